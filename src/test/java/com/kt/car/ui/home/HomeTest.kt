/*
 * Covers MainActivity's home tab and its startup dialogs: the banner, the eleven-entry grid, the
 * paged on-sale car list, the version check and the privacy agreement links. The started helper
 * consumes the next started intent, so each tap is paired with the intent it produced, or with
 * null. The update tests change the seed's mustUpdate flag under the server lock and restore it in
 * finally, so later tests see the optional update again.
 */
package com.kt.car.ui.home

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.kt.car.R
import com.kt.car.StubServerTest
import com.kt.car.mode.CarInfo
import com.kt.car.ui.DevelopingActivity
import com.kt.car.ui.detail.CarDetailsActivity
import com.kt.car.ui.garage.GarageActivity
import com.kt.car.ui.main.MainActivity
import com.kt.car.ui.main.PrivacyAgreementDialog
import com.kt.car.ui.webview.WebViewActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.youth.banner.Banner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog

class HomeTest : StubServerTest() {

    /**
     * Returns the controller rather than the activity, so the forced-update test can pause and
     * resume it.
     */
    private fun main() = Robolectric.buildActivity(MainActivity::class.java).setup()

    @Test
    fun homeShowsBannersEntriesAndPagedCarsAndRoutesTaps() {
        val main = main().get()
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        val view = home.requireView()
        val started = { shadowOf(main).nextStartedActivity }

        val banner = view.findViewById<Banner<*, *>>(R.id.home_banner)
        waitUntil { banner.adapter != null }
        assertEquals(3, banner.adapter.realCount)
        // Stopping autoplay keeps the chosen page fixed while its row is clicked.
        banner.stop()
        // Banner rows are clicked through ViewPager2's internal RecyclerView, which is its first
        // child.
        val pages = banner.viewPager2.getChildAt(0) as RecyclerView
        banner.setCurrentItem(1, false) // the first banner, which has no URL
        row(pages, 1).performClick()
        assertNull(started())
        banner.setCurrentItem(2, false)
        // The second banner has a URL and opens it in the web view under web_view_url.
        row(pages, 2).performClick()
        assertEquals(server.url() + "page/banner", started().getStringExtra("web_view_url"))

        val grid = view.findViewById<RecyclerView>(R.id.home_sort_enter)
        waitUntil { grid.adapter?.itemCount == 11 }
        // Entry 1 is null because, without a login, it opens the Login fragment instead of an
        // activity. After login, the same entry starts BusinessActivity.
        val routes = listOf(GarageActivity::class, null, DevelopingActivity::class, WeddingActivity::class,
            AirPortActivity::class, ReceptionActivity::class, ShootActivity::class, ImageActivity::class,
            WebViewActivity::class, GarageActivity::class, TypeCarListActivity::class)
        val intents = routes.mapIndexed { i, screen ->
            row(grid, i).performClick()
            started().also { assertEquals(screen?.java?.name, it?.component?.className) }
        }
        // The login dialog from entry 1 lives in the home fragment's child fragment manager, not
        // in the activity's.
        waitUntil { home.childFragmentManager.findFragmentByTag("Login") != null }
        assertEquals("自驾游", intents[2]!!.getStringExtra("develop_title"))
        assertEquals("婚庆车队", intents[3]!!.getStringExtra("type"))
        assertEquals("custom_use_car.png", intents[7]!!.getStringExtra("assets_name"))
        assertEquals("定制用车", intents[7]!!.getStringExtra("image_title"))
        assertEquals(server.url() + "page/activity", intents[8]!!.getStringExtra("web_view_url"))
        assertEquals("2", intents[9]!!.getStringExtra("car_key"))
        assertEquals("3", intents[10]!!.getStringExtra("car_type"))
        login("13800000401")
        row(grid, 1).performClick()
        assertEquals(BusinessActivity::class.java.name, started().component!!.className)

        val list = view.findViewById<RecyclerView>(R.id.home_car_list)
        val cars = list.adapter as HomeCarListAdapter
        val refresh = view.findViewById<SmartRefreshLayout>(R.id.home_refresh_layout)
        // Home lists only seed cars with status "1", in seed order, so the first page holds the
        // first 20 of them.
        val onSale = carIds { it["status"].asString == "1" }
        waitUntil { cars.data.size == 20 }
        assertEquals(onSale.take(20), cars.data.map { it.id })
        refresh.autoLoadMore()
        // The test also waits for the None state, so the load-more has settled before the refresh.
        waitUntil { cars.data.size > 20 && refresh.state == RefreshState.None }
        assertEquals(onSale, cars.data.map { it.id })
        refresh.autoRefresh()
        waitUntil { cars.data.size == 20 }
        // Loading more after a refresh yields the same full list, which shows that paging restarts
        // from the first page without duplicates.
        refresh.autoLoadMore()
        waitUntil { cars.data.size > 20 }
        assertEquals(onSale, cars.data.map { it.id })
        row(list, 0).performClick()
        val details = started()
        assertEquals(CarDetailsActivity::class.java.name, details.component!!.className)
        assertEquals(cars.data[0], details.getParcelableExtra<CarInfo>("car_details_id"))
    }

    @Test
    fun newerVersionOffersItsDownloadPage() {
        val main = main().get()
        waitUntil { ShadowAlertDialog.getLatestAlertDialog() != null }
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("发现新版本1.2, 请前往更新后再使用", shadowOf(dialog).message) // newer than 1.1.9
        // The positive button starts ACTION_VIEW on the server's download page. Idling runs the
        // posted click handling first.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val download = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, download.action)
        assertEquals(server.url() + "page/download", download.dataString)
    }

    @Test
    fun forcedUpdateCannotBePutOffAndComesBackOnReturn() {
        val version = server.seed.getAsJsonObject("version")
        // The seed is changed under the server lock because the server reads it from its own
        // thread.
        synchronized(server) { version.addProperty("mustUpdate", true) }
        try {
            val main = main()
            waitUntil { ShadowAlertDialog.getLatestAlertDialog() != null }
            val dialog = ShadowAlertDialog.getLatestAlertDialog()
            // A forced update hides the negative button, so the update cannot be put off.
            assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).visibility)
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            shadowOf(Looper.getMainLooper()).idle() // the dialog closes
            // Pausing and resuming triggers the check again, which must show a new dialog
            // instance.
            main.pause().resume()
            assertTrue(ShadowAlertDialog.getLatestAlertDialog().let { it !== dialog && it.isShowing })
        } finally {
            synchronized(server) { version.addProperty("mustUpdate", false) }
        }
    }

    @Test
    fun privacyLinksOpenTheirPagesWithTitles() {
        val main = main().get()
        val dialog = ShadowDialog.getShownDialogs().filterIsInstance<PrivacyAgreementDialog>().single()
        val content = dialog.findViewById<TextView>(R.id.privacy_agreement_content)
        val text = content.text as Spanned
        // Spans are sorted by their start so that links are visited in text order. Each onClick
        // must start WebViewActivity, whose title is the link text without the 《》 marks.
        val opened = text.getSpans(0, text.length, ClickableSpan::class.java).sortedBy { text.getSpanStart(it) }.map {
            it.onClick(content)
            val page = shadowOf(main).nextStartedActivity
            assertEquals(WebViewActivity::class.java.name, page.component!!.className)
            listOf(text.substring(text.getSpanStart(it), text.getSpanEnd(it)),
                page.getStringExtra("web_view_title"), page.getStringExtra("web_view_url"))
        }
        assertEquals(listOf(listOf("《服务协议》", "服务协议", "https://www.app.example/service.html"),
            listOf("《隐私政策》", "隐私政策", "https://www.app.example/privacy.html")), opened)
    }
}
