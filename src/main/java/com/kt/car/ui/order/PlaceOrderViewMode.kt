/*
 * Holds the order screens' state as LiveData fields and fills them from backend calls for
 * addresses, vouchers, order create/update/refund, order lists and details, contracts, extra costs
 * and WeChat, Alipay and score payments. Most methods hand two blocks to the shared launch helper:
 * the first builds a BaseRequest body and calls NetClient.apiService, mostly with the access_token
 * read from MMKVUtils, and the second posts what it gets back into one field. getAliPayInfo
 * instead runs its own coroutine so the Alipay SDK call can follow the request directly. The UI
 * observes the fields, and nothing here clears a field once it is set.
 */
package com.kt.car.ui.order

import android.app.Activity
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alipay.sdk.app.PayTask
import com.kt.car.mode.AddressRequest
import com.kt.car.mode.AddressResponse
import com.kt.car.mode.Additional
import com.kt.car.mode.BaseRequest
import com.kt.car.mode.CancelOrderItemMode
import com.kt.car.mode.CreateOrderMode
import com.kt.car.mode.DelOrderItemMode
import com.kt.car.mode.OrderAdditionalCostInfo
import com.kt.car.mode.OrderDetails
import com.kt.car.mode.OrderInfo
import com.kt.car.mode.OrderRequest
import com.kt.car.mode.PayInfo
import com.kt.car.mode.PayRequest
import com.kt.car.mode.PayRequestInfo
import com.kt.car.mode.PayResult
import com.kt.car.mode.PayScoreRequest
import com.kt.car.mode.PayScoreResponse
import com.kt.car.mode.ReduceFree
import com.kt.car.mode.RefundOrderItemMode
import com.kt.car.network.NetClient
import com.kt.car.network.NetErrorHandler
import com.kt.car.network.ServiceErrorException
import com.kt.car.network.launch
import com.kt.car.utils.MMKVUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Fields are only written with postValue, so the success blocks may run off the main thread.
 */
class PlaceOrderViewMode : ViewModel() {

    // 地址列表
    val addressList:MutableLiveData<ArrayList<AddressResponse>> = MutableLiveData()

    // 获取抵扣券
    val freeList:MutableLiveData<List<ReduceFree>> = MutableLiveData()

    // 提交订单结果
    val orderNumber:MutableLiveData<String> = MutableLiveData()

    // 修改成功的订单id
    val updateOrderId:MutableLiveData<String> = MutableLiveData()

    // 订单列表
    val orderList:MutableLiveData<List<OrderInfo>> = MutableLiveData()

    // 获取微信支付信息
    val payInfo:MutableLiveData<PayInfo> = MutableLiveData()

    // 支付宝支付结果
    val aliPayInfo:MutableLiveData<Map<String,String>> = MutableLiveData()

    // 支付结果查询
    val payResult:MutableLiveData<PayResult> = MutableLiveData()

    // 订单详情
    val payDetails:MutableLiveData<List<OrderDetails>> = MutableLiveData()

    // 获取合同
    val contractContent:MutableLiveData<String> = MutableLiveData()

    /**
     * Only ever set to true, and only when the sign call returns its exact success text; a failed
     * signing leaves the old value.
     */
    val signContractResult:MutableLiveData<Boolean> = MutableLiveData()

    // 信用分支付返回信息
    val payScoreResponse:MutableLiveData<PayScoreResponse> = MutableLiveData()

    // 获取订单费用信息
    val additionalCostInfo:MutableLiveData<MutableList<OrderAdditionalCostInfo>> = MutableLiveData()

    /**
     * 获取地址列表
     */
    fun loadAddressList(){
        // Unlike most calls here, the access token goes in the header argument and user_id goes
        // inside the body.
        launch({
            NetClient.apiService.getAddressList(
                MMKVUtils.getStr("access_token"), BaseRequest(
                    AddressRequest(MMKVUtils.getStr("user_id"))
                ).toRequestBody()
            )
        }, {
            addressList.postValue(it)
        })
    }

    /**
     * 获取抵扣券列表
     */
    fun getDeductFreeList(){
        launch({
            // No access token is passed; the body is a BaseRequest wrapping another BaseRequest
            // with a null payload.
            NetClient.apiService.getDeuceFreeList(
                BaseRequest(BaseRequest(null)).toRequestBody()
            )
        }, {
            freeList.postValue(it)
        })
    }

    /**
     * 提交订单
     */
    fun createOrder(createOrderMode: CreateOrderMode){
        launch({
            NetClient.apiService.createOrder(MMKVUtils.getStr("access_token"),
                BaseRequest(createOrderMode).toRequestBody())
        },{
            orderNumber.postValue(it)
        })
    }

    /**
     * 删除租车订单
     */
    fun delOrder(orderItem: DelOrderItemMode){
        launch({
            // Deleting and cancelling share the updateOrder endpoint and differ only in the item
            // type that is sent.
            NetClient.apiService.updateOrder(MMKVUtils.getStr("access_token"),
                BaseRequest(orderItem).toRequestBody())
        },{
            // Success is an exact text match; any other reply posts nothing, so the observer never
            // sees the id.
            if ("修改成功" == it){
                updateOrderId.postValue(orderItem.id)
            }
        })
    }

    /**
     * 退款
     */
    fun refundOrder(orderItem: RefundOrderItemMode){
        launch({
            NetClient.apiService.refundOrder(MMKVUtils.getStr("access_token"),
                BaseRequest(orderItem).toRequestBody())
        },{
            if ("修改成功" == it){
                // Refunds report orderId while delete and cancel report id, yet all three go into
                // updateOrderId, so an observer cannot tell which action finished.
                updateOrderId.postValue(orderItem.orderId)
            }
        })
    }

    /**
     * 取消租车订单
     */
    fun cancelOrder(orderItem: CancelOrderItemMode){
        launch({
            NetClient.apiService.updateOrder(MMKVUtils.getStr("access_token"),
                BaseRequest(orderItem).toRequestBody())
        },{
            if ("修改成功" == it){
                updateOrderId.postValue(orderItem.id)
            }
        })
    }

    /**
     * 租车订单列表
     */
    fun getOrderList(pageNumber:Int,status:String){
        launch({
            // user_id is force-unwrapped, so a missing stored id throws inside the request block;
            // the page is sent as text, so page 2 becomes "2".
            NetClient.apiService.getOrderList(MMKVUtils.getStr("access_token"),
                BaseRequest(
                    OrderRequest(MMKVUtils.getStr("user_id")!!,
                        pageNumber.toString(),status)
                ).toRequestBody())
        },{
            // Only the list part of the paged reply is kept.
            orderList.postValue(it.list)
        })
    }

    /**
     * 获取订单详情
     */
    fun getImageList(orderId:String){
        launch({
            // Despite the method name, this loads order details into payDetails.
            NetClient.apiService.getOrderDetails(MMKVUtils.getStr("access_token"),
                BaseRequest(PayRequestInfo(orderId)).toRequestBody())
        },{
            payDetails.postValue(it)
        })
    }

    /**
     * 获取微信支付信息
     */
    fun getWeChatPayInfo(orderId:String){
        launch({
            NetClient.apiService.getPayInfo(MMKVUtils.getStr("access_token"),
                BaseRequest(PayRequestInfo(orderId)).toRequestBody())
        },{
            payInfo.postValue(it)
        })
    }

    /**
     * 获取合同
     */
    fun getContract(orderId:String){
        launch({
            NetClient.apiService.getContract(MMKVUtils.getStr("access_token"),
                BaseRequest(PayRequestInfo(orderId)).toRequestBody())
        },{
            contractContent.postValue(it)
        })
    }

    /**
     * 签署合同
     */
    fun signContract(orderId:String){
        launch({
            NetClient.apiService.signContract(MMKVUtils.getStr("access_token"),
                BaseRequest(PayRequestInfo(orderId)).toRequestBody())
        },{
            if ("合同签订成功" == it){
                signContractResult.postValue(true)
            }
        })
    }

    /**
     * 获取附加费用
     */
    fun getAdditional(carInfoId: Long?,orderId: String?){
        // carInfoId wins when both ids are set: carInfoId 12 sends Additional("12"). orderId is
        // used only when carInfoId is null, and with both null no request is made and
        // additionalCostInfo keeps its old value.
        if (carInfoId != null){
            launch({
                NetClient.apiService.getOrderCost(MMKVUtils.getStr("access_token"),
                    BaseRequest(Additional(carInfoId.toString())).toRequestBody())
            },{
                additionalCostInfo.postValue(it)
            })
        }else if (orderId != null){
            launch({
                NetClient.apiService.getOrderDetailsCost(MMKVUtils.getStr("access_token"),
                    BaseRequest(Additional(null,orderId)).toRequestBody())
            },{
                additionalCostInfo.postValue(it)
            })
        }
    }

    /**
     * 获取支付宝支付信息
     */
    fun getAliPayInfo(orderId:String,activity: Activity){
        // The IO dispatcher keeps both the request and the blocking payV2 call, which waits for
        // the Alipay flow, off the main thread.
        viewModelScope.launch (Dispatchers.IO){
            //调用网络请求
            try {
                val response = NetClient.apiService.getAliPayInfo(MMKVUtils.getStr("access_token"),
                    BaseRequest(PayRequestInfo(orderId)).toRequestBody())
                // Only code 200 continues to payment; other codes are turned into an exception so
                // they take the same error path as network failures.
                if (response.code == 200){
                    val alipay = PayTask(activity)
                    val data = response.data
                    // A null data also throws here and lands in the catch below.
                    val result = alipay.payV2(data!!.alipay_data,true)
                    // postValue is needed because this runs on the IO dispatcher.
                    aliPayInfo.postValue(result)

                }else{
                    // The message joins text and code with no separator, so msg "fail" with code
                    // 500 gives "fail500".
                    throw ServiceErrorException(response.msg + response.code)
                }
            } catch (e: Exception) {
                // The error handler is called on the main thread, since it may touch the UI.
                withContext(Dispatchers.Main) {
                    NetErrorHandler.errorHandle(e)
                }
            }
        }



    }

    /**
     * 信用分支付
     */
    fun payScore(orderId:String){
        launch({
            NetClient.apiService.payScore(MMKVUtils.getStr("access_token"),
                BaseRequest(PayScoreRequest(orderId)).toRequestBody())
        },{
            // The score is saved before posting, so observers that read login_score from MMKV
            // already see the new value.
            MMKVUtils.saveStr("login_score",it.score)
            payScoreResponse.postValue(it)
        })
    }

    /**
     * 查询支付结果
     * @param orderId String 订单编号
     * @param isWx Boolean 微信还是支付宝 true微信 false 支付宝
     */
    fun checkWxPay(orderId:String,isWx:Boolean){
        launch({
            // One result type serves both providers; isWx only chooses the endpoint.
            if (isWx){
                NetClient.apiService.checkWxPay(MMKVUtils.getStr("access_token"),
                    BaseRequest(PayRequest(orderId)).toRequestBody())
            }else{
                NetClient.apiService.checkAliPay(MMKVUtils.getStr("access_token"),
                    BaseRequest(PayRequest(orderId)).toRequestBody())
            }

        },{
            // An empty score is not saved, so a reply without a score keeps the last stored
            // login_score.
            if (!TextUtils.isEmpty(it.score)){
               MMKVUtils.saveStr("login_score",it.score)
            }
            payResult.postValue(it)
        })
    }

}
