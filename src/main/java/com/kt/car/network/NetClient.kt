package com.kt.car.network

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Retrofit client of the backend. The system property "kt.server" points the app at another
 * server (the stub server in tests and in the start); its default is the production host.
 */
object NetClient {
    val BASE_URL: String
        get() = System.getProperty("kt.server") ?: "https://api.ktcar.example.com/"

    val okHttpClient: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .build()

    @get:JvmName("apiService")
    val apiService: ApiService by lazy {
        Retrofit.Builder()
            .baseUrl(BASE_URL)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiService::class.java)
    }

    fun getApiService(): ApiService = apiService

    /**
     * 分享落地页, 被邀请人在此页留下手机号后记为该用户的邀请
     */
    fun getShareUrl(userId: String?): String = "${BASE_URL}share?inviter=$userId"
}
