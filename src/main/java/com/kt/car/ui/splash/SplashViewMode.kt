/*
 * Requests the ad list with a body built from BaseRequest(null) through the launch helper. It
 * posts the returned list to splashResponse, which SplashActivity observes.
 */
package com.kt.car.ui.splash

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.kt.car.mode.BaseRequest
import com.kt.car.mode.SplashInfo
import com.kt.car.network.NetClient
import com.kt.car.network.launch

class SplashViewMode : ViewModel() {
    val splashResponse = MutableLiveData<List<SplashInfo>>()
    fun getAdList() {
        launch({
            val request = BaseRequest(null).toRequestBody()
            NetClient.apiService.getAdvertList(request)
        }, {
            splashResponse.postValue(it)
        })
    }
}
