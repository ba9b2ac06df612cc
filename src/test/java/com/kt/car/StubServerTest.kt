package com.kt.car

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.google.android.material.bottomnavigation.BottomNavigationView
import androidx.lifecycle.MutableLiveData
import com.kt.car.ui.login.LoginFragment
import com.kt.car.ui.login.LoginViewMode
import com.kt.car.ui.main.MainActivity
import com.kt.car.utils.MMKVUtils
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import java.awt.image.BufferedImage
import java.io.File
import java.time.Duration
import javax.imageio.ImageIO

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
        val main = mineTab()
        waitUntil { App.loginData.value?.user_id == userId && main.findViewById<View>(viewId) != null }
        main.findViewById<View>(viewId).performClick()
        return shadowOf(main).nextStartedActivity
    }

    /** MainActivity showing its Mine tab. */
    fun mineTab(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also {
        it.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_mine
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Grants the permissions the activity asked for last and hands it the result. */
    fun grantRequested(activity: Activity) {
        val request = shadowOf(activity).lastRequestedPermission
        shadowOf(activity.application).grantPermissions(*request.requestedPermissions)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size))
    }

    /** Answers the image picker the activity opened last with a small JPEG file of one colour; answers its bytes. */
    fun answerPicker(activity: Activity, rgb: Int = 0): ByteArray {
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        val image = BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB).apply { for (x in 0 until 8) for (y in 0 until 8) setRGB(x, y, rgb) }
        val file = File.createTempFile("pick", ".jpg").also { ImageIO.write(image, "jpg", it) }
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        return file.readBytes()
    }
}
