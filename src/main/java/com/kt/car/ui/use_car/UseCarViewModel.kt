/*
 * Fetches notices through NetClient.apiService and publishes them in LiveData for the list and
 * detail screens to observe. Both calls wrap their input in a BaseRequest body, and the lambda
 * after each request takes its result and posts it.
 */
package com.kt.car.ui.use_car

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.kt.car.mode.BaseRequest
import com.kt.car.mode.NoticeDetailsRequest
import com.kt.car.mode.NoticeDetailsResponse
import com.kt.car.mode.NoticeList
import com.kt.car.mode.NoticeSecondNode
import com.kt.car.network.NetClient
import com.kt.car.network.launch

class UseCarViewModel : ViewModel() {

    val noticeList = MutableLiveData<List<NoticeList>>()
    val noticeDetailsList = MutableLiveData<List<NoticeDetailsResponse>>()

    fun getNoticeList() {
        launch(this, {
            val body = BaseRequest(null).toRequestBody()
            NetClient.apiService.getNoticeList(body)
        }, {
            noticeList.postValue(it)
        })
    }

    fun getNoticeDetailsList(noticeId: String) {
        launch(this, {
            val requestEntity = NoticeDetailsRequest(noticeId)
            val body = BaseRequest(requestEntity).toRequestBody()
            NetClient.apiService.getNoticeDetailsList(body)
        }, {
            // Gives each response exactly one child NoticeSecondNode with the same content, so a
            // response becomes a header plus one content row; three responses yield three headers,
            // each with one child.
            it.forEach { response ->
                val list = mutableListOf<NoticeSecondNode>()
                list.add(NoticeSecondNode(response.content, null))
                response.childNode = list.toMutableList()
            }

            noticeDetailsList.postValue(it)
        })
    }
}
