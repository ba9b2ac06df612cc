/*
 * A ViewModel that sends server requests through the launch helper and puts each successful reply
 * into one of its LiveData fields for screens to observe. Each public method builds a request
 * body, calls the matching NetClient.apiService endpoint inside execute, and posts the result in
 * success. Only enterpriseSave carries user input and the stored access token. Wedding and airport
 * info both post into commonData, so an observer of that field sees whichever reply arrived last.
 * No failure callback is passed here, so a failed call leaves the fields unchanged.
 */
package com.kt.car.ui.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.kt.car.mode.BaseRequest
import com.kt.car.mode.CommomInfo
import com.kt.car.mode.Enterprise
import com.kt.car.mode.ReceptionInfo
import com.kt.car.mode.RuleInfo
import com.kt.car.mode.ShotInfo
import com.kt.car.network.NetClient
import com.kt.car.network.launch
import com.kt.car.utils.MMKVUtils

class CommonViewMode : ViewModel() {

    /**
     * Shared by getWeddingInfo and getAirportInfo, so it can hold either reply.
     */
    val commonData = MutableLiveData<CommomInfo>()
    /**
     * Filled by loadReceptionInfo with the list the server returns.
     */
    val receptionInfo = MutableLiveData<List<ReceptionInfo>>()
    /**
     * Holds the raw string reply of the last successful enterpriseSave.
     */
    val enterpriseSaveResult = MutableLiveData<String>()
    val shotData = MutableLiveData<ShotInfo>()
    val ruleInfo = MutableLiveData<RuleInfo>()

    /**
     * Arguments go to Enterprise by position in a different order from this parameter list (userId
     * first, driver and remark last), so a change to either signature must keep the mapping
     * aligned.
     */
    fun enterpriseSave(
        alsoAddress: String,
        alsoAddressDetail: String,
        contacts: String,
        days: Int,
        driver: Boolean,
        email: String,
        endTime: String,
        name: String,
        phone: String,
        pickAddress: String,
        pickAddressDetail: String,
        remark: String,
        startTime: String,
        userId: String,
    ) {
        // The access token is read inside execute, so each call sends whatever value is stored at
        // that moment. On success the server's string reply goes to enterpriseSaveResult.
        launch(this@CommonViewMode,
            execute = {
                NetClient.apiService.enterpriseSave(
                    MMKVUtils.getStr("access_token"),
                    BaseRequest(
                        Enterprise(
                            userId,
                            name,
                            contacts,
                            phone,
                            email,
                            startTime,
                            days,
                            endTime,
                            pickAddress,
                            pickAddressDetail,
                            alsoAddress,
                            alsoAddressDetail,
                            driver,
                            remark
                        )
                    ).toRequestBody()
                )
            },
            success = {
                enterpriseSaveResult.postValue(it)
            })
    }

    /**
     * postValue can run from a background thread; if several posts land before the main thread
     * runs, observers get only the latest value.
     */
    fun loadReceptionInfo() {
        // The body is a BaseRequest wrapping another BaseRequest holding null, so no
        // caller-supplied fields are sent; the same shape is used by the other fetch methods
        // below.
        launch(this@CommonViewMode,
            execute = {
                NetClient.apiService.getReceptionInfo(
                    BaseRequest(
                        BaseRequest(null)
                    ).toRequestBody()
                )
            },
            success = {
                receptionInfo.postValue(it)
            })
    }

    /**
     * Publishes the member rule reply to ruleInfo.
     */
    fun getMemberRuleInfo() {
        launch(this@CommonViewMode,
            execute = {
                NetClient.apiService.getMemberRuleInfo(
                    BaseRequest(
                        BaseRequest(null)
                    ).toRequestBody()
                )
            },
            success = {
                ruleInfo.postValue(it)
            })
    }

    fun getWeddingInfo() {
        launch(this@CommonViewMode,
            execute = {
                NetClient.apiService.getWeddingInfo(
                    BaseRequest(
                        BaseRequest(null)
                    ).toRequestBody()
                )
            },
            success = {
                commonData.postValue(it)
            })
    }

    fun getAirportInfo() {
        launch(this@CommonViewMode,
            execute = {
                NetClient.apiService.getAirportInfo(
                    BaseRequest(
                        BaseRequest(null)
                    ).toRequestBody()
                )
            },
            success = {
                commonData.postValue(it)
            })
    }

    /**
     * Publishes the shoot info reply to shotData.
     */
    fun getShootInfo() {
        launch(this@CommonViewMode,
            execute = {
                NetClient.apiService.getShootInfo(
                    BaseRequest(
                        BaseRequest(null)
                    ).toRequestBody()
                )
            },
            success = {
                shotData.postValue(it)
            })
    }
}
