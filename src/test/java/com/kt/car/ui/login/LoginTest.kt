/*
 * Drives the login dialog end to end against the stub server under Robolectric: phone plus SMS
 * code, WeChat sign-in with phone binding, and login started from a car's order button. openLogin
 * reaches the dialog through MainActivity's Mine tab while logged out, requestCode gets the code
 * the server recorded for that phone, and logIn fills the code, ticks the agreement and submits.
 * The WeChat helpers register a fake WeChat package and replay its SendAuth answer into
 * WXEntryActivity. Results are checked in MMKV, in the server's users and sessions, and in the
 * toasts shown.
 */
package com.kt.car.ui.login

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.Gson
import com.kt.car.R
import com.kt.car.StubServerTest
import com.kt.car.mode.CarInfo
import com.kt.car.ui.detail.CarDetailsActivity
import com.kt.car.ui.main.MainActivity
import com.kt.car.ui.mine.MineFragment
import com.kt.car.ui.order.PlaceOrderActivity
import com.kt.car.utils.MMKVUtils
import com.kt.car.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelmsg.SendAuth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

class LoginTest : StubServerTest() {
    /**
     * A getter, so the application is looked up on each use rather than captured when the test
     * instance is created.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** The login dialog, opened by tapping the name on the Mine tab while logged out. */
    private fun openLogin(): LoginFragment {
        // setup() runs the activity through create, start and resume; the main looper is idled
        // after each tap so the fragment transactions commit before the fragments are looked up.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_mine
        shadowOf(Looper.getMainLooper()).idle()
        val mine = main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().single()
        mine.requireView().findViewById<View>(R.id.mine_user_name).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Requires a logged-out state: if tapping the name opened no dialog, the lookup returns
        // null and the cast throws.
        return mine.childFragmentManager.findFragmentByTag("Login") as LoginFragment
    }

    /**
     * T is chosen by the caller and not checked here, so asking for the wrong view type fails with
     * ClassCastException where the result is used.
     */
    private fun <T : View> LoginFragment.view(id: Int): T = requireView().findViewById(id)

    /** Types the phone, taps 获取验证码 and answers the code the SMS gateway "sent". */
    private fun LoginFragment.requestCode(phone: String): String {
        view<EditText>(R.id.login_input_phone).setText(phone)
        view<View>(R.id.login_get_verify_code).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "验证码已发送" }
        // The code comes from the stub server's record for this phone, not from the UI.
        return server.lastSmsCode(phone)
    }

    /**
     * The default is evaluated only when code is omitted, so logIn(phone) first requests a fresh
     * code and logIn(phone, code) types the given code without another request.
     */
    private fun LoginFragment.logIn(phone: String, code: String = requestCode(phone)) {
        view<EditText>(R.id.login_input_code).setText(code)
        view<CheckBox>(R.id.login_agreement_cb).isChecked = true
        view<View>(R.id.login_to_login).performClick()
    }

    @Test
    fun phoneLoginFromTheMineTabStoresTheLoginAndCloses() {
        val login = openLogin()
        assertEquals("一键登陆", (login.parentFragment as MineFragment).requireView().findViewById<TextView>(R.id.mine_user_name).text)
        val code = login.requestCode("13700000501")
        val getCode = login.view<TextView>(R.id.login_get_verify_code)
        // While the countdown runs the button's text ends in 秒 and the button is disabled.
        assertTrue(getCode.text.endsWith("秒"))
        assertFalse(getCode.isEnabled)
        // Advancing the main looper's clock by 60 seconds runs the whole countdown, after which
        // the button reads 重新获取 and is enabled again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60))
        assertEquals("重新获取", getCode.text)
        assertTrue(getCode.isEnabled)

        // Submitting with the agreement box still unticked must be refused with the agreement
        // toast and must not close the dialog.
        login.view<EditText>(R.id.login_input_code).setText(code)
        login.view<View>(R.id.login_to_login).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("请先阅读并同意用户协议与隐私协议", ShadowToast.getTextOfLatestToast())
        // The code is passed in explicitly so that no second code is requested; the countdown has
        // already ended, so the button would accept another tap.
        login.logIn("13700000501", code)
        waitUntil { ShadowToast.getTextOfLatestToast() == "登陆成功" }
        assertFalse(login.isAdded)
        val token = MMKVUtils.getStr("access_token")!!
        // Ties the stored user_id to the server session for the stored access_token: both must
        // name the same user.
        assertEquals(server.users[MMKVUtils.getStr("user_id")]!!.user_id, server.sessions[token]!!.userId)
        assertEquals("13700000501", MMKVUtils.getStr("login_phone"))
        // A newly created user is stored with a score of 100.
        assertEquals("100", MMKVUtils.getStr("login_score"))
    }

    @Test
    fun badPhoneShortCodeAndWrongCodeAreRefusedAndNothingIsStored() {
        val login = openLogin()
        // Ten digits instead of eleven: the phone is refused in the app, so the server never
        // records a code for it.
        login.view<EditText>(R.id.login_input_phone).setText("1370000050")
        login.view<View>(R.id.login_get_verify_code).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("请输入正确的电话号码", ShadowToast.getTextOfLatestToast())
        assertNull(server.lastSmsCode("1370000050"))

        val code = login.requestCode("13700000502")
        // take(5) leaves five characters, which the app refuses before any request is made.
        login.logIn("13700000502", code.take(5))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("请输入正确的短信验证码", ShadowToast.getTextOfLatestToast())
        // Picks a six-digit code that differs from the real one ("111111" when the real code is
        // "000000", otherwise "000000"), so this refusal comes from the server.
        login.logIn("13700000502", if (code == "000000") "111111" else "000000")
        waitUntil { ShadowToast.getTextOfLatestToast() == "验证码错误" }
        assertFalse(LoginFragment.isLogin())
        assertNull(MMKVUtils.getStr("login_phone"))
        // After every refusal the dialog stays open and nothing is written to MMKV.
        assertTrue(login.isAdded)
    }

    /** WeChat, as installed on a phone: its package signed with the certificate the SDK checks. */
    private fun installWeChat() {
        // Reads the SDK's private static signature constant by reflection so the fake package is
        // signed with exactly the value the SDK compares against.
        val field = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE")
        field.isAccessible = true
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.tencent.mm"
            applicationInfo = ApplicationInfo().apply { packageName = "com.tencent.mm" }
            signatures = arrayOf(Signature(field.get(null) as String))
        })
    }

    /** Taps the WeChat button; WeChat gets the SendAuth request and answers the app with the code. */
    private fun weChatLogin(login: LoginFragment, code: String) {
        login.view<CheckBox>(R.id.login_agreement_cb).isChecked = true
        login.view<View>(R.id.login_we_chat_to_login).performClick()
        // The SDK's request is a started activity in WeChat's package; its extras parse back into
        // a SendAuth.Req with scope snsapi_userinfo.
        val request = shadowOf(app).nextStartedActivity
        assertEquals("com.tencent.mm", request.component!!.packageName)
        assertEquals("snsapi_userinfo", SendAuth.Req(request.extras).scope)

        val answer = Bundle()
        SendAuth.Resp().apply { this.code = code }.toBundle(answer)
        answer.putString("wx_token_key", "com.tencent.mm.openapi.token")
        MMessageActV2.send(app, MMessageActV2.Args().apply {
            targetPkgName = app.packageName
            content = "weixin://sendresp"
            bundle = answer
        })
        // MMessageActV2.send starts an activity in the app; running that intent as WXEntryActivity
        // delivers the answer as if WeChat had returned it.
        Robolectric.buildActivity(WXEntryActivity::class.java, shadowOf(app).nextStartedActivity).setup()
    }

    @Test
    fun weChatNewUserBindsAPhoneAndLaterLogsInDirectly() {
        installWeChat()
        val login = openLogin()
        weChatLogin(login, "i5-wechat-0503")
        // For a code with no bound user, the dialog stays open, its button switches to 绑定手机 and
        // the WeChat nickname is shown, while the app is still logged out.
        waitUntil { login.view<TextView>(R.id.login_to_login).text == "绑定手机" }
        assertEquals("微信用户0503", login.view<TextView>(R.id.login_we_chat_nick_name).text)
        assertFalse(LoginFragment.isLogin())
        login.logIn("13700000503")
        waitUntil { ShadowToast.getTextOfLatestToast() == "登陆成功" }
        val user = server.users[MMKVUtils.getStr("user_id")]!!
        assertEquals("13700000503", user.phone)
        // After binding, the new user record holds the phone, an openid derived from the same
        // WeChat code, and the WeChat nickname.
        assertEquals("wx-i5-wechat-0503", user.openid)
        assertEquals("微信用户0503", user.nickname)

        // Logging out and signing in again with the same WeChat code must find the bound user and
        // close the dialog with no binding step, keeping the same user_id.
        LoginFragment.loginOut()
        val again = openLogin()
        weChatLogin(again, "i5-wechat-0503")
        waitUntil { !again.isAdded }
        assertEquals(user.user_id, MMKVUtils.getStr("user_id"))
    }

    @Test
    fun loginFromACarsOrderButtonOpensPlaceOrderWithThatCar() {
        // Uses the second seeded car so that the car handed on to PlaceOrderActivity can be
        // compared with the one that was opened.
        val car = Gson().fromJson(server.seed.getAsJsonArray("cars")[1], CarInfo::class.java)
        val intent = Intent(app, CarDetailsActivity::class.java).putExtra(CarDetailsActivity.CAR_DETAILS_ITEM, car)
        val details = Robolectric.buildActivity(CarDetailsActivity::class.java, intent).setup().get()
        details.findViewById<View>(R.id.car_detail_order).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // While logged out, the order button shows the login dialog in the details activity's own
        // fragment manager under the tag Login.
        val login = details.supportFragmentManager.findFragmentByTag("Login") as LoginFragment
        login.logIn("13700000504")
        waitUntil { shadowOf(details).peekNextStartedActivity() != null }
        val next = shadowOf(details).nextStartedActivity
        assertEquals(PlaceOrderActivity::class.java.name, next.component!!.className)
        // After login, PlaceOrderActivity receives the same CarInfo under CAR_DETAILS_ITEM.
        assertEquals(car, next.getParcelableExtra<CarInfo>(CarDetailsActivity.CAR_DETAILS_ITEM))
    }
}
