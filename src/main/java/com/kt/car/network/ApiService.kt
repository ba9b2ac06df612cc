/*
 * Declares the backend's HTTP endpoints for Retrofit, which builds the implementation. Each
 * suspend function sends one request and returns the decoded reply. Most calls post a RequestBody
 * and get back a NetResponse wrapping a payload, which ViewModel.launch unwraps, treating any code
 * other than 200 as an error. Calls that take a token give it no default, so each caller passes
 * it; uploadImg alone fills it in by default. getLocation is a GET with a query string and returns
 * its reply unwrapped.
 */
package com.kt.car.network

import com.kt.car.mode.AddressResponse
import com.kt.car.mode.AliPayInfo
import com.kt.car.mode.CarListWrapper
import com.kt.car.mode.CarSortInfo
import com.kt.car.mode.CommomInfo
import com.kt.car.mode.FreePageWrapper
import com.kt.car.mode.HomeCommonInfo
import com.kt.car.mode.LocationResponse
import com.kt.car.mode.LoginResponse
import com.kt.car.mode.NetResponse
import com.kt.car.mode.NoticeDetailsResponse
import com.kt.car.mode.NoticeList
import com.kt.car.mode.OrderAdditionalCostInfo
import com.kt.car.mode.OrderDetails
import com.kt.car.mode.OrderListWrapper
import com.kt.car.mode.PayInfo
import com.kt.car.mode.PayResult
import com.kt.car.mode.PayScoreResponse
import com.kt.car.mode.ReceptionInfo
import com.kt.car.mode.ReduceFree
import com.kt.car.mode.RuleInfo
import com.kt.car.mode.ShareListWrapper
import com.kt.car.mode.ShotInfo
import com.kt.car.mode.SplashInfo
import com.kt.car.mode.VersionInfo
import com.kt.car.mode.WithDrawWrapper
import com.kt.car.utils.MMKVUtils
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * The backend's calls. Bodies are the BaseRequest envelope; token is the stored access_token
 * (token_type + access_token), sent as the Authorization header.
 */
interface ApiService {
    @POST("api/getAdvertList")
    suspend fun getAdvertList(@Body body: RequestBody?): NetResponse<List<SplashInfo>>

    @POST("api/getHomeCommonInfo")
    suspend fun getHomeCommonInfo(@Body body: RequestBody?): NetResponse<HomeCommonInfo>

    @POST("api/getHomeCarList")
    suspend fun getHomeCarList(@Body body: RequestBody?): NetResponse<CarListWrapper>

    /**
     * Needs no token, like the other calls before enterpriseSave except none of them take one.
     */
    @POST("api/checkVersion")
    suspend fun checkVersion(@Body body: RequestBody?): NetResponse<VersionInfo>

    @POST("api/enterpriseSave")
    suspend fun enterpriseSave(@Header("Authorization") token: String?, @Body body: RequestBody?): NetResponse<String>

    @POST("api/getReceptionInfo")
    suspend fun getReceptionInfo(@Body body: RequestBody?): NetResponse<List<ReceptionInfo>>

    @POST("api/getMemberRuleInfo")
    suspend fun getMemberRuleInfo(@Body body: RequestBody?): NetResponse<RuleInfo>

    @POST("api/getWeddingInfo")
    suspend fun getWeddingInfo(@Body body: RequestBody?): NetResponse<CommomInfo>

    @POST("api/getAirportInfo")
    suspend fun getAirportInfo(@Body body: RequestBody?): NetResponse<CommomInfo>

    @POST("api/getShootInfo")
    suspend fun getShootInfo(@Body body: RequestBody?): NetResponse<ShotInfo>

    @POST("api/getGarageSortList")
    suspend fun getGarageSortList(@Body body: RequestBody?): NetResponse<List<CarSortInfo>>

    @POST("api/getCarDetails")
    suspend fun getCarDetails(@Body body: RequestBody?): NetResponse<List<String>>

    @POST("api/getNoticeList")
    suspend fun getNoticeList(@Body body: RequestBody?): NetResponse<List<NoticeList>>

    @POST("api/getNoticeDetailsList")
    suspend fun getNoticeDetailsList(@Body body: RequestBody?): NetResponse<List<NoticeDetailsResponse>>

    @POST("api/getVerifyCode")
    suspend fun getVerifyCode(@Body body: RequestBody?): NetResponse<String>

    /**
     * phoneLogin, wechatLogin and bindPhone take no token parameter and all answer with
     * LoginResponse.
     */
    @POST("api/phoneLogin")
    suspend fun phoneLogin(@Body body: RequestBody?): NetResponse<LoginResponse>

    @POST("api/wechatLogin")
    suspend fun wechatLogin(@Body body: RequestBody?): NetResponse<LoginResponse>

    @POST("api/bindPhone")
    suspend fun bindPhone(@Body body: RequestBody?): NetResponse<LoginResponse>

    /**
     * Returns the same LoginResponse type as the login calls, but with a token sent.
     */
    @POST("api/getUserDetails")
    suspend fun getUserDetails(@Header("Authorization") token: String?, @Body body: RequestBody?): NetResponse<LoginResponse>

    /**
     * The default argument is evaluated on each call, so it picks up whatever MMKVUtils holds
     * under access_token at that moment. Passing a value overrides it.
     */
    @POST("api/uploadImg")
    suspend fun uploadImg(@Body body: RequestBody?, @Header("Authorization") token: String? = MMKVUtils.getStr("access_token")): NetResponse<LoginResponse>

    @POST("api/withdrawMoney")
    suspend fun withdrawMoney(@Header("Authorization") token: String?, @Body body: RequestBody?): NetResponse<String>

    @POST("api/queryShareList")
    suspend fun queryShareList(@Header("Authorization") token: String?, @Body body: RequestBody?): NetResponse<ShareListWrapper>

    @POST("api/queryWithdrawHistory")
    suspend fun queryWithdrawHistory(@Header("Authorization") token: String?, @Body body: RequestBody?): NetResponse<WithDrawWrapper>

    /**
     * The only call typed to ArrayList, so Gson builds that concrete list for the payload.
     */
    @POST("api/getAddressList")
    suspend fun getAddressList(@Header("Authorization") token: String?, @Body body: RequestBody?): NetResponse<ArrayList<AddressResponse>>

    @POST("api/createAddress")
    suspend fun createAddress(@Header("Authorization") token: String?, @Body body: RequestBody?): NetResponse<String>

    @POST("api/updateAddress")
    suspend fun updateAddress(@Header("Authorization") token: String?, @Body body: RequestBody?): NetResponse<String>

    /**
     * Needs no token. ReduceFree's fields are non-null in Kotlin, yet Gson can still leave them
     * null when the JSON omits them, since it does not run the Kotlin constructor checks.
     */
    @POST("api/getDeuceFreeList")
    suspend fun getDeuceFreeList(@Body body: RequestBody?): NetResponse<List<ReduceFree>>

    /**
     * Every order and payment call from here through signContract takes the token.
     */
    @POST("api/createOrder")
    suspend fun createOrder(@Header("Authorization") token: String?, @Body body: RequestBody?): NetResponse<String>

    @POST("api/updateOrder")
    suspend fun updateOrder(@Header("Authorization") token: String?, @Body body: RequestBody?): NetResponse<String>

    @POST("api/refundOrder")
    suspend fun refundOrder(@Header("Authorization") token: String?, @Body body: RequestBody?): NetResponse<String>

    @POST("api/getOrderList")
    suspend fun getOrderList(@Header("Authorization") token: String?, @Body body: RequestBody?): NetResponse<OrderListWrapper>

    @POST("api/getOrderDetails")
    suspend fun getOrderDetails(@Header("Authorization") token: String?, @Body body: RequestBody?): NetResponse<List<OrderDetails>>

    @POST("api/getOrderCost")
    suspend fun getOrderCost(@Header("Authorization") token: String?, @Body body: RequestBody?): NetResponse<MutableList<OrderAdditionalCostInfo>>

    @POST("api/getOrderDetailsCost")
    suspend fun getOrderDetailsCost(@Header("Authorization") token: String?, @Body body: RequestBody?): NetResponse<MutableList<OrderAdditionalCostInfo>>

    @POST("api/getPayInfo")
    suspend fun getPayInfo(@Header("Authorization") token: String?, @Body body: RequestBody?): NetResponse<PayInfo>

    /**
     * T is AliPayInfo?, so a 200 reply reaches the success callback with a possibly null payload
     * that the callback must handle.
     */
    @POST("api/getAliPayInfo")
    suspend fun getAliPayInfo(@Header("Authorization") token: String?, @Body body: RequestBody?): NetResponse<AliPayInfo?>

    @POST("api/payScore")
    suspend fun payScore(@Header("Authorization") token: String?, @Body body: RequestBody?): NetResponse<PayScoreResponse>

    /**
     * checkWxPay and checkAliPay share PayResult, so one status check serves both payment routes.
     */
    @POST("api/checkWxPay")
    suspend fun checkWxPay(@Header("Authorization") token: String?, @Body body: RequestBody?): NetResponse<PayResult>

    @POST("api/checkAliPay")
    suspend fun checkAliPay(@Header("Authorization") token: String?, @Body body: RequestBody?): NetResponse<PayResult>

    @POST("api/getContract")
    suspend fun getContract(@Header("Authorization") token: String?, @Body body: RequestBody?): NetResponse<String>

    @POST("api/signContract")
    suspend fun signContract(@Header("Authorization") token: String?, @Body body: RequestBody?): NetResponse<String>

    @POST("api/getFreeList")
    suspend fun getFreeList(@Header("Authorization") token: String?, @Body body: RequestBody?): NetResponse<List<FreePageWrapper>>

    @Multipart
    @POST("api/userVerify")
    suspend fun userVerify(@Header("Authorization") token: String?, @Part parts: List<MultipartBody.Part>): NetResponse<String>

    @Multipart
    @POST("api/freeSave")
    suspend fun freeSave(@Header("Authorization") token: String?, @Part parts: List<MultipartBody.Part>): NetResponse<String>

    /**
     * Not wrapped in NetResponse, so it cannot go through ViewModel.launch, whose block must
     * return NetResponse; its caller handles failures itself. Retrofit encodes location into the
     * URL query.
     */
    @GET("api/getLocation")
    suspend fun getLocation(@Query("location") location: String): LocationResponse
}
