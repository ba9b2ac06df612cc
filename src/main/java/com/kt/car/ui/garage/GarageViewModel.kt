/*
 * Loads the garage category list and pages of cars from NetClient.apiService through launch, then
 * publishes each result on a LiveData field that screens observe. Both car queries write to the
 * same carList field, so an observer gets pages from either query without knowing which one
 * produced them. postValue is used, so the callbacks may run on any thread.
 */
package com.kt.car.ui.garage

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.kt.car.mode.BaseRequest
import com.kt.car.mode.CarInfo
import com.kt.car.mode.CarSortInfo
import com.kt.car.mode.PageRequestMode
import com.kt.car.network.NetClient
import com.kt.car.network.launch

class GarageViewModel: ViewModel() {

    val carSortInfo = MutableLiveData<List<CarSortInfo>>()
    /**
     * Holds only the most recent page (it.list); callers decide whether to append it or replace
     * earlier pages.
     */
    val carList = MutableLiveData<List<CarInfo>>()

    fun getGarageList() {
        launch({
            NetClient.apiService.getGarageSortList(BaseRequest(null).toRequestBody())
        }, {
            carSortInfo.postValue(it)
        })
    }

    fun getGarInfoById(pageNum :Int = 1, carCategoryId: String = "") {
        var id = carCategoryId
        // a literal "null" category id is sent as "0"
        if ("null" == carCategoryId) {
            id = "0"
        }
        launch({
            NetClient.apiService.getHomeCarList(BaseRequest(
                PageRequestMode(carCategoryId = id, pageNum = pageNum.toString())
            ).toRequestBody())
        }, {
            carList.postValue(it.list)
        })
    }

    /**
     * Unlike getGarInfoById, the default page here is 0; SearchActivity always passes the page
     * explicitly.
     */
    fun searchCar(pageNum: Int = 0, name: String = "") {
        launch({
            NetClient.apiService.getHomeCarList(BaseRequest(
                PageRequestMode(carName = name, pageNum = pageNum.toString())
            ).toRequestBody())
        }, {
            carList.postValue(it.list)
        })
    }
}
