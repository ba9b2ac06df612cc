/*
 * Checks SettingActivity: rows that request the camera and storage permissions, clearing the
 * cache, and logging out, plus how the screen looks when logged out. The first test reaches the
 * screen from a logged-in Mine tab and keeps the tab's root view so its logged-out state can be
 * checked after the activity resumes. Each permission row is granted through Robolectric and its
 * result is passed back to the activity by hand.
 */
package com.kt.car.ui.mine

import android.Manifest
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.kt.car.R
import com.kt.car.StubServerTest
import com.kt.car.ui.login.LoginFragment
import com.kt.car.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class SettingTest : StubServerTest() {

    @Test
    fun permissionRowsClearCacheAndLogoutBackToTheLoggedOutMineTab() {
        login("13700000521")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        main.get().findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_mine
        shadowOf(Looper.getMainLooper()).idle()
        val mine = main.get().supportFragmentManager.fragments.filterIsInstance<MineFragment>().single().requireView()
        // Waiting for the masked phone makes sure the tab has loaded the logged-in user before
        // Settings is opened.
        waitUntil { mine.findViewById<TextView>(R.id.mine_user_phone).text == "137****0521" }
        mine.findViewById<View>(R.id.mine_setting).performClick()
        val setting = Robolectric.buildActivity(SettingActivity::class.java, shadowOf(main.get()).nextStartedActivity).setup().get()

        // Each row starts as "去开启 >", asks for exactly its own permission, and shows 允许访问 once the
        // grant is passed back.
        for ((row, label, permission) in listOf(
            Triple(R.id.setting_camera_wrapper, R.id.setting_camera_allow, Manifest.permission.CAMERA),
            Triple(R.id.setting_read_wrapper, R.id.setting_read_allow, Manifest.permission.READ_EXTERNAL_STORAGE))) {
            assertEquals("去开启 >", setting.findViewById<TextView>(label).text)
            setting.findViewById<View>(row).performClick()
            val ask = shadowOf(setting).lastRequestedPermission
            assertEquals(listOf(permission), ask.requestedPermissions.toList())
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permission)
            setting.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
            assertEquals("允许访问", setting.findViewById<TextView>(label).text)
        }
        setting.findViewById<View>(R.id.setting_remove_cache).performClick()
        // After clearing, the cache size reads 0.0M.
        assertEquals("0.0M", setting.findViewById<TextView>(R.id.setting_cache_size).text)

        // Logging out shows a toast, finishes SettingActivity and clears the login state.
        setting.findViewById<View>(R.id.login_out).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("退出登陆成功", ShadowToast.getTextOfLatestToast())
        assertTrue(setting.isFinishing)
        assertFalse(LoginFragment.isLogin())
        // Resuming MainActivity redraws the same tab view as logged out: 一键登陆, phone and
        // verification badge hidden, and "--" for the score.
        main.pause().resume()
        assertEquals("一键登陆", mine.findViewById<TextView>(R.id.mine_user_name).text)
        assertEquals(View.GONE, mine.findViewById<View>(R.id.mine_user_phone).visibility)
        assertEquals(View.GONE, mine.findViewById<View>(R.id.mine_none_verified).visibility)
        assertEquals("--", mine.findViewById<TextView>(R.id.tv_yue).text)
    }

    @Test
    fun loggedOutHasNoLogoutAndGrantedPermissionsReadAllowed() {
        // The camera grant is made before the activity is created, so its label already reads 允许访问
        // at setup, while the storage permission, never granted, keeps "去开启 >".
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val setting = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        // No login happens in this test, so the logout button is hidden.
        assertEquals(View.GONE, setting.findViewById<View>(R.id.login_out).visibility)
        assertEquals("允许访问", setting.findViewById<TextView>(R.id.setting_camera_allow).text)
        assertEquals("去开启 >", setting.findViewById<TextView>(R.id.setting_read_allow).text)
    }
}
