package com.kt.car

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.kt.car.ui.login.LoginFragment
import com.kt.car.ui.login.LoginViewMode
import com.kt.car.ui.main.MainActivity
import com.kt.car.utils.MMKVUtils
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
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

    /** The row of the list at the position, once the list has laid it out. */
    fun row(list: RecyclerView, position: Int): View {
        waitUntil { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** The ids of the seed cars that pass the filter, in the server's order. */
    fun carIds(filter: (JsonObject) -> Boolean): List<Long> =
        server.seed.getAsJsonArray("cars").map { it.asJsonObject }.filter(filter).map { it["id"].asLong }

    /** Opens the app's Mine tab, waits for the user's details and taps the view; answers the Intent it starts. */
    fun tapOnMineTab(userId: String, viewId: Int): Intent {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_mine
        waitUntil { App.loginData.value?.user_id == userId && main.findViewById<View>(viewId) != null }
        main.findViewById<View>(viewId).performClick()
        return shadowOf(main).nextStartedActivity
    }
}
