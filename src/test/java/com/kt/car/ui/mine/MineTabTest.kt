/*
 * Checks the Mine tab of MainActivity against the stub server: the cached values shown first, then
 * the server's user details and the level pager, routing by the user's auth state, avatar pick,
 * crop and upload, denied permissions, and the plain menu entries. Each test logs a phone in,
 * showMineTab builds MainActivity and selects the tab, and the small helpers read views, tap them
 * and consume the intents MainActivity starts. The user record on the server is edited under its
 * lock, and pausing and resuming the activity makes the tab fetch the details again. Started
 * activities are rebuilt with Robolectric from the captured intents so their screens can be
 * checked too.
 */
package com.kt.car.ui.mine

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.kt.car.R
import com.kt.car.StubServerTest
import com.kt.car.ui.detail.ContactDialog
import com.kt.car.ui.home.MemberRuleActivity
import com.kt.car.ui.main.MainActivity
import com.kt.car.ui.order.OrderListActivity
import com.kt.car.ui.verified.DepositFreeActivity
import com.kt.car.ui.verified.VerfiedSuccessActivity
import com.kt.car.ui.verified.VerifiedActivity
import com.kt.car.ui.webview.WebViewActivity
import com.kt.car.utils.MMKVUtils
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

class MineTabTest : StubServerTest() {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * The controller is kept, not only the activity, so that refresh can drive the activity's
     * lifecycle.
     */
    private lateinit var main: ActivityController<MainActivity>
    private lateinit var mine: MineFragment

    private fun showMineTab() {
        main = Robolectric.buildActivity(MainActivity::class.java).setup()
        main.get().findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_mine
        shadowOf(Looper.getMainLooper()).idle()
        mine = main.get().supportFragmentManager.fragments.filterIsInstance<MineFragment>().single()
    }

    private fun <T : View> view(id: Int): T = mine.requireView().findViewById(id)
    private fun text(id: Int) = view<TextView>(id).text.toString()
    private fun tap(id: Int) = view<View>(id).performClick()
    /**
     * Each call consumes the next started intent, so every expected navigation must be read
     * exactly once and in order.
     */
    private fun next(): Intent = shadowOf(main.get()).nextStartedActivity
    /**
     * Builds the activity from the intent MainActivity just started, so the screen sees the same
     * extras the app passed.
     */
    private fun <T : Activity> open(type: Class<T>): T = Robolectric.buildActivity(type, next()).setup().get()

    /** Pauses and resumes the app (as when the user comes back to it), which refreshes the tab. */
    private fun refresh(until: () -> Boolean) {
        main.pause().resume()
        waitUntil(condition = until)
    }

    @Test
    fun mineTabPaintsTheCacheThenTheServersDetailsAndTheLevelPager() {
        val id = login("13700000511")
        // The record is edited and the tab first painted while the server's lock is held, so the
        // asserts inside the block see the values cached at login (score 100, 欢迎您) and not the
        // edited ones, which appear only after the block.
        synchronized(server) {
            // Each edit maps to an assertion below: auth 2 shows 审核中, vip_level 2 selects pager
            // page 2, differ_score 300 gives "还需300成长值可升级", score 88 replaces 100, and
            // violate_deposit 1500.5 shows as "1500.5".
            server.users[id]!!.apply { name = "李四"; auth = 2; vip_level = 2; differ_score = 300; score = "88"; violate_deposit = 1500.5 }
            showMineTab()
            assertEquals("100", text(R.id.tv_yue))
            assertEquals("欢迎您", text(R.id.mine_user_name))
        }
        waitUntil { text(R.id.tv_yue) == "88" }
        assertEquals("李四", text(R.id.mine_user_name))
        // The phone is masked as its first three digits, four stars and its last four digits:
        // 13700000511 becomes 137****0511.
        assertEquals("137****0511", text(R.id.mine_user_phone))
        assertEquals("审核中", text(R.id.mine_none_verified))
        assertEquals(View.VISIBLE, view<View>(R.id.mine_none_verified).visibility)
        assertEquals("已开通", text(R.id.mine_vip_text))
        assertEquals("1500.5", text(R.id.tv_wzbzj))
        assertEquals("3000", text(R.id.tv_csbzj))
        assertEquals("已达成该等级", text(R.id.tv_level_tip2))
        assertEquals("还需300成长值可升级", text(R.id.tv_level_tip3))
        assertEquals("需要成长值20000以上", text(R.id.tv_level_tip4))
        val pager = view<ViewPager>(R.id.vp)
        assertEquals(2, pager.currentItem)
        // ViewPager only holds the pages it has created as children, so the page is found by its
        // tip text rather than by position.
        val pages = (0 until pager.childCount).map { pager.getChildAt(it) }
        pages.single { it.findViewById<TextView>(R.id.tv_level_tip).text == "还需300成长值可升级" }.performClick()
        assertEquals(MemberRuleActivity::class.java.name, next().component!!.className)
    }

    @Test
    fun verificationAndDepositFreeRouteByAuth() {
        // With the user as created at login, both the verification row and the deposit-free row
        // open VerifiedActivity.
        val id = login("13700000512")
        showMineTab()
        tap(R.id.ll_verified)
        assertEquals(VerifiedActivity::class.java.name, next().component!!.className)
        tap(R.id.ll_deposit_free)
        assertEquals(VerifiedActivity::class.java.name, next().component!!.className)

        // With auth 1, sex false is shown as 女, and the ID number keeps its first six and last
        // four digits with eight stars in between.
        synchronized(server) { server.users[id]!!.apply { auth = 1; name = "张三"; sex = false; id_card = "110101199001011248" } }
        refresh { text(R.id.mine_none_verified) == "已认证" }
        tap(R.id.ll_verified)
        val verified = open(VerfiedSuccessActivity::class.java)
        assertEquals("张三", verified.findViewById<TextView>(R.id.tv_name).text)
        assertEquals("女", verified.findViewById<TextView>(R.id.tv_sex).text)
        assertEquals("110101********1248", verified.findViewById<TextView>(R.id.tv_id).text)
        tap(R.id.ll_deposit_free)
        assertEquals(DepositFreeActivity::class.java.name, next().component!!.className)

        // With auth 2 neither row navigates; each shows a dialog with its own review message,
        // which is dismissed before the next tap.
        synchronized(server) { server.users[id]!!.auth = 2 }
        refresh { text(R.id.mine_none_verified) == "审核中" }
        for ((row, message) in listOf(R.id.ll_verified to "认证信息审核中…", R.id.ll_deposit_free to "实名信息正在审核…")) {
            tap(row)
            val dialog = ShadowDialog.getLatestDialog()
            assertEquals(message, dialog.findViewById<TextView>(android.R.id.message).text)
            dialog.dismiss()
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun avatarIsPickedCroppedUploadedAndKeptByTheServer() {
        val id = login("13700000513")
        showMineTab()
        tap(R.id.mine_user_head_icon)
        val ask = shadowOf(main.get()).lastRequestedPermission
        assertEquals(setOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE),
            ask.requestedPermissions.toSet())
        // Robolectric does not call back on its own, so the permissions are granted and the result
        // is passed to the activity by hand, with all three marked granted.
        shadowOf(app).grantPermissions(*ask.requestedPermissions)
        main.get().onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, IntArray(3) { PackageManager.PERMISSION_GRANTED })

        // A red picture, then a blue one: each crop is uploaded under its own path and shown.
        val paths = listOf(Color.RED, Color.BLUE).map { colour ->
            if (colour == Color.BLUE) tap(R.id.mine_user_head_icon)
            val pick = shadowOf(main.get()).nextStartedActivityForResult.intent
            assertEquals(Intent.ACTION_GET_CONTENT, pick.action)
            val picture = File(app.cacheDir, "picked.png")
            // Writes an 800×600 solid-colour PNG for the picker result; a new file is written for
            // each colour under the same name.
            picture.outputStream().use { Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888).apply { eraseColor(colour) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
            shadowOf(main.get()).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
            // After the pick, the activity starts uCrop for a result; the real UCropActivity is
            // run and its result code and intent are fed back to MainActivity.
            val crop = shadowOf(main.get()).nextStartedActivityForResult.intent
            val cropper = Robolectric.buildActivity(UCropActivity::class.java, crop).setup().get()
            shadowOf(main.get()).receiveResult(crop, shadowOf(cropper).resultCode, shadowOf(cropper).resultIntent)

            val cropped = UCrop.getOutput(shadowOf(cropper).resultIntent)!!.path!!
            val bitmap = BitmapFactory.decodeFile(cropped)
            // The cropped output is 400×400 and its centre pixel has the picked colour.
            assertEquals(listOf(400, 400, colour), listOf(bitmap.width, bitmap.height, bitmap.getPixel(200, 200)))
            // The crop's path is stored in MMKV under user_header and becomes the user's avatar on
            // the server.
            waitUntil { MMKVUtils.getStr("user_header") == cropped }
            assertEquals(cropped, synchronized(server) { server.users[id]!!.avatar })
            val icon = view<ImageView>(R.id.mine_user_head_icon)
            // The head icon is compared by its centre pixel, so it must show the bitmap of the new
            // crop.
            waitUntil { (icon.drawable as? BitmapDrawable)?.bitmap?.let { it.getPixel(it.width / 2, it.height / 2) } == colour }
            cropped
        }
        // The two crops must not share a path.
        assertNotEquals(paths[0], paths[1])
    }

    @Test
    fun deniedAvatarPermissionOffersTheAppsSettings() {
        login("13700000514")
        showMineTab()
        tap(R.id.mine_user_head_icon)
        next() // the system's permission request
        val ask = shadowOf(main.get()).lastRequestedPermission
        // Denying all three permissions shows an AlertDialog whose positive button opens the
        // system's details page for this app's package.
        main.get().onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, IntArray(3) { PackageManager.PERMISSION_DENIED })
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val settings = next()
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:com.kt.car", settings.dataString)
    }

    @Test
    fun ordersAboutVipPointsAndContactEntries() {
        login("13700000515")
        showMineTab()
        tap(R.id.mine_order)
        assertEquals(OrderListActivity::class.java.name, next().component!!.className)
        tap(R.id.mine_about)
        val about = open(AboutActivity::class.java)
        // AboutActivity shows the version as v1.1.9, and each of its two links opens
        // WebViewActivity with its own title under web_view_title.
        assertEquals("v1.1.9", about.findViewById<TextView>(R.id.app_version).text)
        for ((link, title) in listOf(R.id.about_service_agreement to "服务协议", R.id.about_private_policy to "隐私政策")) {
            about.findViewById<View>(link).performClick()
            val page = shadowOf(about).nextStartedActivity
            assertEquals(WebViewActivity::class.java.name, page.component!!.className)
            assertEquals(title, page.getStringExtra("web_view_title"))
        }
        tap(R.id.mine_vip_level)
        assertEquals(AboutVipActivity::class.java.name, next().component!!.className)
        tap(R.id.mine_integral)
        // MineScoreActivity shows the fresh user's score of 100.
        assertEquals("100", open(MineScoreActivity::class.java).findViewById<TextView>(R.id.mine_score_money).text)
        tap(R.id.mine_contact_us)
        assertTrue(ShadowDialog.getLatestDialog() is ContactDialog && ShadowDialog.getLatestDialog().isShowing)
    }
}
