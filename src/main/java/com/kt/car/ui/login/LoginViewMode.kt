/*
 * Runs the login screen's server calls (SMS code, phone login, WeChat login, phone binding,
 * profile fetch and avatar upload) through the shared launch helper, which takes a request block
 * and a result handler. Results reach the UI only through the LiveData fields, always set with
 * postValue. Profile fields from a login or profile response are cached in MMKV under fixed keys.
 * loginWeChat stores access_token and user_id, and getUserDetails reads both, so it does nothing
 * until a user id has been saved. WeChat login has two steps: weChatLogin starts WeChat
 * authorization, and loginWeChat sends a WeChat code to the server.
 */
package com.kt.car.ui.login

import android.content.Context
import android.content.IntentFilter
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.kt.car.App
import com.kt.car.mode.BaseRequest
import com.kt.car.mode.BindPhoneRequest
import com.kt.car.mode.LoginRequest
import com.kt.car.mode.LoginResponse
import com.kt.car.mode.UserDetailsRequest
import com.kt.car.mode.WeChatLoginRequest
import com.kt.car.network.NetClient
import com.kt.car.network.launch
import com.kt.car.utils.MMKVUtils
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.security.SecureRandom

class LoginViewMode : ViewModel() {
    /**
     * Receives the raw string that the verify-code call returns.
     */
    val getVerifyCodeResult = MutableLiveData<String>()
    /**
     * Only loginWeChat posts this, and only the value true, after the token has been stored.
     */
    val saveTokenSuccess = MutableLiveData<Boolean>()
    val loginResponse = MutableLiveData<LoginResponse>()
    /**
     * Posted instead of loginResponse when the WeChat login returns no access token.
     */
    val newUserWeChatLoginResponse = MutableLiveData<LoginResponse>()

    fun getVerifyCode(phone: String) {
        launch(
            {
                NetClient.getApiService().getVerifyCode(
                    BaseRequest(
                        LoginRequest(phone)
                    ).toRequestBody()
                )
            },
            {
                getVerifyCodeResult.postValue(it)
            }
        )
    }

    /**
     * Both phone login and bindPhone hand their result to PhoneLoginCallback, along with the phone
     * and this ViewModel.
     */
    fun phoneLogin(phone: String, code: String) {
        launch(
            {
                NetClient.getApiService().phoneLogin(
                    BaseRequest(
                        LoginRequest(phone, code)
                    ).toRequestBody()
                )
            },
            PhoneLoginCallback(phone,this@LoginViewMode)
        )
    }

    fun getUserDetails() {
        val userId = MMKVUtils.getStr("user_id")
        // Returns without posting anything when no user id has been cached.
        if (TextUtils.isEmpty(userId)) {
            return
        }
        launch(
            {
                // Sends the cached token string exactly as loginWeChat saved it.
                NetClient.getApiService().getUserDetails(
                    MMKVUtils.getStr("access_token"),
                    BaseRequest(UserDetailsRequest(userId)).toRequestBody()
                )
            },
            {
                App.loginData.postValue(it)
                MMKVUtils.saveInt("auth", it.auth)
                MMKVUtils.saveDouble("free_deposit_amount", it.free_deposit_amount)
                MMKVUtils.saveDouble("level_score", it.level_score)
                MMKVUtils.saveInt("level_rank", it.level_rank)
                MMKVUtils.saveInt("differ_score", it.differ_score)
                it.phone?.let { phone -> MMKVUtils.saveStr("login_phone", phone) }
                // A missing name falls back to a fixed greeting. A null phone or avatar leaves the
                // earlier cached value in place.
                MMKVUtils.saveStr("login_name", it.name ?: "欢迎您");
                MMKVUtils.saveStr("login_score", it.score);
                it.avatar?.let { avatar -> MMKVUtils.saveStr("user_header", avatar) }
                MMKVUtils.saveInt("login_vip_level", it.vip_level);
                // Posted after the cache writes, so observers that read MMKV see the new values.
                loginResponse.postValue(it)
            }
        )
    }

    fun weChatLogin(context: Context) {
        val api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true)
        api.registerApp("YOUR_WECHAT_APP_ID")
        val filter = IntentFilter()
        filter.addAction("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP");
        val wxReceiver = WeChatReceiver(api)
        context.registerReceiver(wxReceiver, filter);
        val request = SendAuth.Req()
        request.scope = "snsapi_userinfo"
        // The state is 1000 plus a random fraction in [0, 1), so it is always at least 1000 and
        // below 1001; for example, 1000.37 becomes "1000.37".
        request.state = (1000 + SecureRandom().nextDouble()).toString()
        api.sendReq(request)
    }

    fun loginWeChat(weChatCode: String) {
        launch(
            {
                NetClient.getApiService().wechatLogin(
                    BaseRequest(WeChatLoginRequest(weChatCode)).toRequestBody()
                )
            },
            {
                // Without an access token the WeChat user is new and still has to bind a phone
                if (!TextUtils.isEmpty(it.access_token)) {
                    App.loginData.postValue(it)
                    // The token type and the token are joined with no separator, and
                    // getUserDetails sends the result as it is.
                    MMKVUtils.saveStr("access_token", it.token_type + it.access_token)
                    // Saving user_id here is what later lets getUserDetails run.
                    MMKVUtils.saveStr("user_id", it.user_id)
                    MMKVUtils.saveInt("auth", it.auth)
                    MMKVUtils.saveDouble("free_deposit_amount", it.free_deposit_amount)
                    MMKVUtils.saveDouble("level_score", it.level_score)
                    MMKVUtils.saveInt("level_rank", it.level_rank)
                    MMKVUtils.saveInt("differ_score", it.differ_score)
                    it.phone?.let { phone -> MMKVUtils.saveStr("login_phone", phone) }
                    MMKVUtils.saveStr("login_name", it.name ?: "欢迎您");
                    MMKVUtils.saveStr("login_score", it.score);
                    it.avatar?.let { avatar -> MMKVUtils.saveStr("user_header", avatar) }
                    MMKVUtils.saveInt("login_vip_level", it.vip_level);
                    saveTokenSuccess.postValue(true)
                    loginResponse.postValue(it)
                } else {
                    newUserWeChatLoginResponse.postValue(it)
                }
            }
        )
    }

    /**
     * Uses the phone from the request, so binding finishes through the same callback as phone
     * login.
     */
    fun bindPhone(bindPhoneRequest: BindPhoneRequest) {
        launch(
            {
                NetClient.getApiService().bindPhone(
                    BaseRequest(bindPhoneRequest).toRequestBody()
                )
            },
            PhoneLoginCallback(bindPhoneRequest.phone, this@LoginViewMode)
        )
    }

    /**
     * The upload response is handled as a LoginResponse and posted to loginResponse before only
     * its avatar is cached.
     */
    fun uploadImg(uploadImage: String) {
        launch(
            {
                NetClient.getApiService().uploadImg(
                    BaseRequest(uploadImage).toRequestBody()
                )
            },
            {
                loginResponse.postValue(it)
                it.avatar?.let { avatar -> MMKVUtils.saveStr("user_header", avatar) }
            }
        )
    }

}
