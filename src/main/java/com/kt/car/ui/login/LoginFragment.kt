/*
 * Shows a full-screen login dialog that signs a user in with a phone number and SMS code or with
 * WeChat. When the view model reports a new WeChat user, it switches the same form to binding a
 * phone number. Clicks are checked locally and then forwarded to LoginViewMode, whose LiveData
 * results come back to the observers registered in onViewCreated. Once the token is saved, the
 * dialog dismisses itself and runs the follow-up action given in its arguments. The companion
 * holds the storage keys, the shared weChatCode LiveData, and helpers that read or clear the
 * stored session through MMKVUtils.
 */
package com.kt.car.ui.login

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.gyf.immersionbar.ImmersionBar
import com.gyf.immersionbar.ktx.destroyImmersionBar
import com.kt.car.databinding.FragmentLoginBinding
import com.kt.car.mode.BindPhoneRequest
import com.kt.car.mode.CarInfo
import com.kt.car.ui.order.PlaceOrderActivity
import com.kt.car.ui.webview.WebViewActivity
import com.kt.car.utils.MMKVUtils
import com.kt.car.utils.StringUtils
import com.kt.car.utils.ToastUtils

class LoginFragment : DialogFragment() {
    private lateinit var loginBinding: FragmentLoginBinding
    private lateinit var loginViewMode: LoginViewMode

    /**
     * Null means plain phone login. It is set when the view model reports a new WeChat user, and
     * from then on the login button binds the entered phone and code to that user's openid,
     * nickname and avatar.
     */
    private var bindPhoneRequest: BindPhoneRequest? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before the dialog is built, for the theme without a title
        // bar to apply.
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Wallpaper_NoTitleBar)
        // The view model is scoped to this fragment, so its LiveData survives configuration
        // changes but not the dialog's destruction.
        loginViewMode = ViewModelProvider(this).get(LoginViewMode::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        loginBinding = FragmentLoginBinding.inflate(inflater, container, false)
        return loginBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The ImmersionBar state set up here is released in onDismiss.
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .init()
        loginBinding.run {
            loginClose.setOnClickListener { dismiss() }
            loginGetVerifyCode.setOnClickListener {
                val inputPhone = loginInputPhone.text.toString().trim()
                if (StringUtils.checkPhoneNum(inputPhone)) {
                    loginViewMode.getVerifyCode(inputPhone)
                    // The button is disabled only after a valid number is sent, so another code
                    // cannot be requested until the timer's onFinish re-enables it 60 seconds
                    // later.
                    loginGetVerifyCode.isEnabled = false
                    getCodeDownTimer.start()
                } else {
                    ToastUtils.showLong("请输入正确的电话号码")
                }
            }
            loginToLogin.setOnClickListener {
                if (!loginAgreementCb.isChecked) {
                    ToastUtils.showLong("请先阅读并同意用户协议与隐私协议")
                    return@setOnClickListener
                }
                val inputPhone = loginInputPhone.text.toString().trim()
                if (!StringUtils.checkPhoneNum(inputPhone)) {
                    ToastUtils.showLong("请输入正确的电话号码")
                    return@setOnClickListener
                }
                val inputCode = loginInputCode.text.toString().trim()
                // Codes shorter than six characters are rejected. Longer ones still pass, so a
                // seven-digit entry goes on to the view model.
                if (TextUtils.isEmpty(inputCode) || inputCode.length < 6) {
                    ToastUtils.showLong("请输入正确的短信验证码")

                    return@setOnClickListener
                }
                // The mode is chosen only by whether a new WeChat user has been reported.
                if (bindPhoneRequest == null) {
                    loginViewMode.phoneLogin(inputPhone, inputCode)
                } else {
                    bindPhoneRequest?.phone = inputPhone
                    bindPhoneRequest?.sms_code = inputCode
                    loginViewMode.bindPhone(bindPhoneRequest!!)
                }
            }
            loginAgreementService.setOnClickListener {
                val intent = Intent(activity, WebViewActivity::class.java)
                intent.putExtra("web_view_title", "服务协议")
                intent.putExtra("web_view_url", "https://www.carrental.example/service.html")
                startActivity(intent)
            }
            // 隐私政策
            loginAgreementPrivate.setOnClickListener {
                val intent = Intent(activity, WebViewActivity::class.java)
                intent.putExtra("web_view_title", "隐私政策")
                intent.putExtra("web_view_url", "https://www.carrental.example/privacy.html")
                startActivity(intent)
            }
            // 登陆成功并保存的信息
            loginViewMode.saveTokenSuccess.observe(viewLifecycleOwner) {
                if (it) {
                    ToastUtils.showLong("登陆成功")
                    dismiss()
                    executeAction()
                }
            }
            loginViewMode.getVerifyCodeResult.observe(viewLifecycleOwner) { ToastUtils.showLong(it) }

            loginWeChatToLogin.setOnClickListener {
                if (!loginAgreementCb.isChecked) {
                    ToastUtils.showLong("请先阅读并同意用户协议与隐私协议")
                    return@setOnClickListener
                }
                // A new observer is added on each click. It skips null or empty values, including
                // the null it posts itself. On a real code, it sends the code, clears the shared
                // value so a later attempt cannot reuse it, and removes itself. It is registered
                // before weChatLogin so that the returned code is caught.
                weChatCode.observe(viewLifecycleOwner) {
                    if (TextUtils.isEmpty(it)) return@observe
                    loginViewMode.loginWeChat(it)
                    weChatCode.postValue(null)
                    weChatCode.removeObservers(viewLifecycleOwner)
                }
                activity?.let { activity -> loginViewMode.weChatLogin(activity) }
            }
            // Switches the form to bind mode. INVISIBLE hides the other login method, the WeChat
            // button and the agreement views while keeping their layout space. The user's nickname
            // and circle-cropped avatar are shown instead.
            loginViewMode.newUserWeChatLoginResponse.observe(viewLifecycleOwner) {
                bindPhoneRequest = BindPhoneRequest(
                    "",
                    "",
                    it.openid,
                    it.nickname,
                    it.avatar
                )
                loginHint.text = "绑定手机"
                loginToLogin.text = "绑定手机"

                loginToOtherMethod.visibility = View.INVISIBLE
                loginWeChatToLogin.visibility = View.INVISIBLE
                loginAgreementHint01.visibility = View.INVISIBLE
                loginAgreementHint02.visibility = View.INVISIBLE
                loginAgreementPrivate.visibility = View.INVISIBLE
                loginAgreementService.visibility = View.INVISIBLE

                loginWeChatNickName.text = it.nickname
                Glide.with(requireContext())
                    .load(it.avatar)
                    .apply(RequestOptions.bitmapTransform(CircleCrop()))
                    .into(loginWeChatIcon)

            }
        }
    }

    /**
     * Runs for 60 000 ms and ticks every 1 000 ms, showing whole seconds left. For example, 59 500
     * ms remaining shows 59. One timer is created per fragment and restarted on each valid
     * request.
     */
    private val getCodeDownTimer = object : CountDownTimer(60 * 1000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            loginBinding.loginGetVerifyCode.text = "${millisUntilFinished / 1000}秒"
        }

        override fun onFinish() {
            loginBinding.loginGetVerifyCode.text = "重新获取"
            loginBinding.loginGetVerifyCode.isEnabled = true
        }
    }

    /**
     * Returns silently when there are no arguments or no ACTION_LOGIN entry. The value is cast to
     * Int, so a non-Int entry throws. Only ACTION_TO_DETAILS does anything: it requires a CarInfo
     * under PARAMETER_01 and passes it to PlaceOrderActivity.
     */
    private fun executeAction() {
        val action = arguments?.get(ACTION_LOGIN) ?: return
        when (action as Int) {
            ACTION_TO_DETAILS -> {
                val intent = Intent(requireContext(), PlaceOrderActivity::class.java)
                intent.putExtra(
                    "car_details_id",
                    requireArguments().get(PARAMETER_01) as CarInfo
                )
                startActivity(intent)
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Releases the ImmersionBar state set up in onViewCreated for this dialog, and stops the
        // code countdown, which updates this dialog's view.
        getDialog()?.let { destroyImmersionBar(it) }
        getCodeDownTimer.cancel()
    }

    companion object {
        /**
         * Kept in the companion so a WeChat code can be posted without a reference to any dialog
         * instance, and so it outlives each dialog.
         */
        val weChatCode = MutableLiveData<String>()
        const val IS_AUTH = "auth"
        const val USER_ID = "user_id"
        const val USER_HEADER = "user_header"
        const val LOGIN_NAME = "login_name"
        const val LOGIN_PHONE = "login_phone"
        const val LOGIN_TOKEN = "access_token"
        const val LOGIN_VIP_LEVEL = "login_vip_level"
    
        const val LOGIN_SCORE = "login_score"
        // 等级分
        const val LEVEL_SCORE = "level_score"
    
        //距离下一级的差距等级分
        const val DIFFER_SCORE = "differ_score"
    
        //等级编号
        const val LEVEL_RANK = "level_rank"
    
    
        const val violate_deposit = "violate_deposit"
        const val damage_deposit = "damage_deposit"
        const val FREE_DEPOSIT_AMOUNT = "free_deposit_amount"
    
        //决定在登录成功之后的操作
        const val ACTION_LOGIN = "action_login"
        /**
         * Stored under ACTION_LOGIN in the arguments and read by executeAction after a successful
         * login.
         */
        const val ACTION_TO_DETAILS = 1
    
        //Action所需要的参数
        const val PARAMETER_01 = "parameter_01"
    
        /**
         * A null argument bundle is allowed, in which case no action runs after login.
         */
        fun show(manager: FragmentManager, argument: Bundle? = null) {
            val loginFragment = LoginFragment()
            loginFragment.arguments = argument
            loginFragment.show(manager, "Login")
        }
    
        /**
         * True only when both the token and the user id are stored and non-empty, so losing either
         * one counts as logged out.
         */
        fun isLogin(): Boolean =
            !TextUtils.isEmpty(MMKVUtils.getStr(LOGIN_TOKEN)) && !TextUtils.isEmpty(MMKVUtils.getStr(USER_ID))
    
        /**
         * Returns whatever integer MMKVUtils holds under IS_AUTH.
         */
        fun getAuth(): Int = MMKVUtils.getInt(IS_AUTH)
    
        /**
         * Removing LOGIN_TOKEN and USER_ID is enough to make isLogin return false. The other
         * removals clear profile and deposit values saved under these keys.
         */
        fun loginOut() {
            MMKVUtils.removeData(LOGIN_NAME)
            MMKVUtils.removeData(LOGIN_TOKEN)
            MMKVUtils.removeData(USER_ID)
            MMKVUtils.removeData(IS_AUTH)
            MMKVUtils.removeData(ACTION_LOGIN)
            MMKVUtils.removeData(LOGIN_PHONE)
            MMKVUtils.removeData(LOGIN_VIP_LEVEL)
            MMKVUtils.removeData(LOGIN_SCORE)
            MMKVUtils.removeData(violate_deposit)
            MMKVUtils.removeData(damage_deposit)
        }
    }
}
