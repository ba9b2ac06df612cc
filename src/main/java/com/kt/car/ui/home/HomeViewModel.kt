/*
 * Holds home-screen data as LiveData and fills it from network calls. Each getter builds a
 * BaseRequest body, hands a NetClient.apiService call to launch, and posts the result in launch's
 * second block. The getters return nothing, so callers must observe the fields.
 */
package com.kt.car.ui.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.kt.car.mode.BaseRequest
import com.kt.car.mode.CarInfo
import com.kt.car.mode.HomeCommonInfo
import com.kt.car.mode.PageRequestMode
import com.kt.car.mode.VersionInfo
import com.kt.car.network.NetClient
import com.kt.car.network.launch

class HomeViewModel : ViewModel() {
    var homeCommonInfo = MutableLiveData<HomeCommonInfo>()
    fun getHomeCommonInfo() {
        launch({
            val body = BaseRequest(null).toRequestBody()
            NetClient.apiService.getHomeCommonInfo(body)
        }, {
            homeCommonInfo.postValue(it)
        })
    }

    var homeCarList = MutableLiveData<List<CarInfo>>()

    /**
     * pageNum defaults to 0 and is sent as a string, so page 2 goes out as "2". Only the
     * response's list reaches homeCarList.
     */
    fun getHomeListCar(pageNum: Int = 0) {
        launch({
            val body =
                BaseRequest(PageRequestMode(pageNum.toString(), status = "1")).toRequestBody()
            NetClient.apiService.getHomeCarList(body)
        }, {
            homeCarList.postValue(it.list)
        })
    }

    /**
     * Sends the same request as getHomeListCar and posts to the same homeCarList, so that field's
     * observers receive results from both.
     */
    fun getCarInfo(pageNum: Int = 0) {
        launch({
            val body =
                BaseRequest(PageRequestMode(pageNum.toString(), status = "1")).toRequestBody()
            NetClient.apiService.getHomeCarList(body)
        }, {
            homeCarList.postValue(it.list)
        })
    }

    var versionInfo = MutableLiveData<VersionInfo>()
    fun getVersionInfo() {
        launch({
            val body = BaseRequest(null).toRequestBody()
            NetClient.apiService.checkVersion(body)
        }, {
            versionInfo.postValue(it)
        })
    }

}
