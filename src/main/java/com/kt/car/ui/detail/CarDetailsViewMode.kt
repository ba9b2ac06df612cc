/*
 * Requests one car's images by its id, sent as a string inside the request body, and posts the
 * returned URL list to carImgList from the network callback.
 */
package com.kt.car.ui.detail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.kt.car.mode.BaseRequest
import com.kt.car.mode.CarDetailsRequest
import com.kt.car.network.NetClient
import com.kt.car.network.launch

class CarDetailsViewMode : ViewModel() {
    val carImgList = MutableLiveData<List<String>>()

    fun getCarDetails(carId: Long) {
        launch({ NetClient.apiService.getCarDetails(BaseRequest(CarDetailsRequest(carId.toString())).toRequestBody()) }, success = {
            carImgList.postValue(it)
        })
    }
}
