/*
 * Drives app start-up under Robolectric: the splash ad and its skip countdown, the tabs surviving
 * recreation, the countdown opening home unaided, and the privacy dialog appearing only until the
 * user agrees.
 */
package com.kt.car

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.kt.car.ui.home.HomeFragment
import com.kt.car.ui.main.MainActivity
import com.kt.car.ui.main.PrivacyAgreementDialog
import com.kt.car.ui.mine.MineFragment
import com.kt.car.ui.splash.SplashActivity
import com.kt.car.utils.MMKVUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class StartTest : StubServerTest() {

    @Test
    fun splashShowsTheServersAdCountsDownAndTapOpensHome() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val ad = splash.findViewById<View>(R.id.iv_ad)
        // The ad turns visible only after the server's ad list arrives, and the slogan is then
        // hidden.
        waitUntil { ad.visibility == View.VISIBLE }
        assertEquals(View.GONE, splash.findViewById<View>(R.id.iv_slogan).visibility)
        val jump = splash.findViewById<TextView>(R.id.tv_jump)
        assertTrue(jump.text.startsWith("跳过 "))
        val before = jump.text.toString()
        // The label changes as the countdown ticks, which waitUntil's clock steps advance.
        waitUntil { jump.text.toString() != before }

        jump.performClick()
        // nextStartedActivity consumes the recorded Intent, which is then replayed into a fresh
        // MainActivity.
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertTrue(splash.isFinishing)
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        assertTrue(main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single().isVisible)
    }

    @Test
    fun rebuiltMainKeepsOneFragmentPerTabAndTheTabShown() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        val nav = { main.get().findViewById<BottomNavigationView>(R.id.nav_view) }
        nav().selectedItemId = R.id.navigation_mine
        shadowOf(Looper.getMainLooper()).idle()
        // recreate rebuilds the activity from its saved state, as after a configuration change.
        main.recreate()
        val tabs = { main.get().supportFragmentManager.fragments.filter { it is HomeFragment || it is MineFragment } }
        // Only the Mine fragment is unhidden, so the selected tab came back.
        assertEquals(listOf(MineFragment::class.java), tabs().filter { !it.isHidden }.map { it::class.java })
        nav().selectedItemId = R.id.navigation_home
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(HomeFragment::class.java), tabs().filter { !it.isHidden }.map { it::class.java })
        // Two fragments in all shows that recreation reused the restored fragments rather than
        // adding new ones.
        assertEquals(2, tabs().size)
    }

    @Test
    fun countdownEndOpensHome() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // With no tap, the wait advances the looper clock until the countdown starts MainActivity.
        // peek leaves the Intent for the next line to read.
        waitUntil { shadowOf(splash).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }

    @Test
    fun privacyDialogShowsOnFirstRunAndAgreeKeepsItAway() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val dialog = ShadowDialog.getShownDialogs().filterIsInstance<PrivacyAgreementDialog>().single()
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(R.id.privacy_agreement_agree).performClick()
        assertFalse(dialog.isShowing)
        assertTrue(MMKVUtils.getBoolean(MainActivity.IS_SHOW_PRIVACY_AGREEMENT))

        // reset clears the recorded dialogs, so the check below sees only the second launch.
        ShadowDialog.reset()
        Robolectric.buildActivity(MainActivity::class.java).setup()
        assertTrue(ShadowDialog.getShownDialogs().none { it is PrivacyAgreementDialog })
    }
}
