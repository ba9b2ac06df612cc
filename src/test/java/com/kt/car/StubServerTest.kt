package com.kt.car

import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.kt.car.ui.login.LoginFragment
import com.kt.car.ui.login.LoginViewMode
import com.kt.car.utils.MMKVUtils
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import java.time.Duration

/**
 * Runs the app under Robolectric against the stand-in server, which starts once per sandbox; the
 * system property kt.server points NetClient and HTTPClient at it.
 */
@RunWith(RobolectricTestRunner::class)
abstract class StubServerTest {
    companion object {
        val server: StubServer by lazy {
            StubServer.start().also { System.setProperty("kt.server", it.url()) }
        }
    }

    @Before
    fun pointAppAtServer() {
        server
        App.loginData = MutableLiveData() // the last test's login would otherwise paint the Mine tab
    }

    /**
     * Logs in through the app's own phone login (LoginViewMode and PhoneLoginCallback), reading
     * the code from the stand-in SMS gateway; answers the user id.
     */
    fun login(phone: String): String {
        val viewModel = LoginViewMode()
        val earlier = server.lastSmsCode(phone)
        viewModel.getVerifyCode(phone)
        waitUntil { server.lastSmsCode(phone).let { it != null && it != earlier } }
        viewModel.phoneLogin(phone, server.lastSmsCode(phone))
        waitUntil { LoginFragment.isLogin() }
        return MMKVUtils.getStr("user_id")!!
    }

    /** Runs the main looper (and its clock) until the condition holds; the calls run on real threads. */
    fun waitUntil(timeoutMs: Long = 10000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }
}
