/*
 * Holds the state for withdrawing money and for paging through share and withdrawal histories.
 * Each method builds a request with the user id stored in MMKV, wraps it in BaseRequest, and sends
 * it with the stored access token inside launch. Launch's second lambda then posts the result to a
 * LiveData. shareList and withdrawList grow page by page: page 1 resets them and later pages
 * append. A private flag refuses a new withdrawal while one is pending.
 */
package com.kt.car.ui.mine

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.kt.car.mode.BaseRequest
import com.kt.car.mode.ShareHistory
import com.kt.car.mode.ShareListRequest
import com.kt.car.mode.WithDrawHistory
import com.kt.car.mode.WithdrawRequest
import com.kt.car.network.NetClient
import com.kt.car.network.NetErrorHandler
import com.kt.car.network.launch
import com.kt.car.utils.MMKVUtils
import com.kt.car.utils.ToastUtils

class MineViewMode : ViewModel() {
    val shareList = MutableLiveData<List<ShareHistory>>()

    val withdrawList = MutableLiveData<List<WithDrawHistory>>()

    /**
     * Used as a re-entry guard. It is set with value, which must run on the main thread, and
     * cleared with postValue from the callbacks, so it stays true until that posted update runs.
     */
    private var isWithdrawing = MutableLiveData<Boolean>()

    /**
     * type 提现类型
     */
    fun withdrawMoney(money: Double?, type: Int) {
        // A null or non-positive amount, such as 0.0, is rejected with a toast and no request is
        // sent.
        if (money == null || money <= 0.0) {
            ToastUtils.showLong("当前没有可提现金额")
            return
        }
        // Before the first withdrawal the value is null, which counts as not withdrawing.
        if (isWithdrawing.value == true) {
            ToastUtils.showLong("请稍等.....")
            return
        }
        // The flag is set before launch, so a second tap during the request hits the check above.
        isWithdrawing.value = true
        launch({
            val request = WithdrawRequest(
                userId = MMKVUtils.getStr("user_id"),
                amount = money.toString(),
                type = type.toString(),
            )

            val base = BaseRequest(request)

            NetClient.apiService
                .withdrawMoney(MMKVUtils.getStr("access_token"), base.toRequestBody())
        }, { msg ->
            ToastUtils.showLong(msg)
            // Clearing the flag here, and on a refusal below, lets the next withdrawal through.
            isWithdrawing.postValue(false)
        }) { e ->
            NetErrorHandler.errorHandle(e)
            // Without clearing the flag here too, a failed request would leave the guard set and
            // block every later withdrawal.
            isWithdrawing.postValue(false)
        }
    }


    fun queryShareList(pageNumber: Int){
        launch({
            val request = ShareListRequest(userId = MMKVUtils.getStr("user_id"), pageNum = pageNumber.toString())

            val base = BaseRequest(request)

            NetClient.apiService
                .queryShareList(MMKVUtils.getStr("access_token"), base.toRequestBody())
        }, {
            // orEmpty covers the first load. For example, 10 items on page 1 plus 10 from page 2
            // gives 20. Requesting the same page twice appends its items twice.
            shareList.postValue(if (pageNumber == 1) it.list else shareList.value.orEmpty() + it.list)
        })
    }

    fun queryShareWithdraw(pageNumber: Int) {
        launch({
            // The three withdraw-history queries differ only in type ("3", "1", "2") and
            // all post into withdrawList: page 1 replaces the list, a later page is appended to it.
            val request = ShareListRequest(userId = MMKVUtils.getStr("user_id"), pageNum = pageNumber.toString(), type = "3")
            val base = BaseRequest(request)
            NetClient.apiService.queryWithdrawHistory(MMKVUtils.getStr("access_token"), base.toRequestBody())
        },{
            withdrawList.postValue(if (pageNumber == 1) it.list else withdrawList.value.orEmpty() + it.list)
        })
    }

    fun queryViolationWithdraw(pageNumber: Int) {
        launch({
            val request = ShareListRequest(userId = MMKVUtils.getStr("user_id"), pageNum = pageNumber.toString(), type = "1")
            val base = BaseRequest(request)
            NetClient.apiService.queryWithdrawHistory(MMKVUtils.getStr("access_token"), base.toRequestBody())
        },{
            withdrawList.postValue(if (pageNumber == 1) it.list else withdrawList.value.orEmpty() + it.list)
        })
    }
    fun queryDamageWithdraw(pageNumber: Int) {
        launch({
            val request = ShareListRequest(userId = MMKVUtils.getStr("user_id"), pageNum = pageNumber.toString(), type = "2")
            val base = BaseRequest(request)
            NetClient.apiService.queryWithdrawHistory(MMKVUtils.getStr("access_token"), base.toRequestBody())
        },{
            // Because all three types share withdrawList, switching type must start again from
            // page 1. Otherwise the new type's items are appended after the old type's.
            withdrawList.postValue(if (pageNumber == 1) it.list else withdrawList.value.orEmpty() + it.list)
        })
    }
}
