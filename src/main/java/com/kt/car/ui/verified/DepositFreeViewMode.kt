/*
 * Loads one page of a list from the network for a given type and page number, and publishes the
 * accumulated result through orderList for observers of this ViewModel.
 */
package com.kt.car.ui.verified

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.kt.car.mode.BaseRequest
import com.kt.car.mode.FreePageWrapper
import com.kt.car.mode.FreeRequest
import com.kt.car.network.NetClient
import com.kt.car.network.launch
import com.kt.car.utils.MMKVUtils

class DepositFreeViewMode : ViewModel() {
    val orderList = MutableLiveData<List<FreePageWrapper>>()

    fun getFreeList(type: String, pageNumber: Int) {
        launch({
            // The stored user id is required here; !! throws inside the request block when no
            // user_id has been saved.
            val userId = MMKVUtils.getStr("user_id")!!

            NetClient.apiService.getFreeList(
                MMKVUtils.getStr("access_token"),
                BaseRequest(FreeRequest(userId, type, pageNumber.toString())).toRequestBody()
            )
        }, {
            // postValue can be called from any thread. Page 1 replaces the list, a later page is
            // appended to it.
            orderList.postValue(if (pageNumber == 1) it else orderList.value.orEmpty() + it)
        })
    }
}
