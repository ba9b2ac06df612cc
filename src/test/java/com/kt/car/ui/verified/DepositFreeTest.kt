/*
 * Robolectric tests of the deposit-free screen, run against the stub server. Each test seeds users
 * and free applications under the server's lock and opens DepositFreeActivity. It then waits until
 * the total amount and the tab lists settle before asserting. The helpers find a tab's fragment by
 * the ViewPager's fragment tag and flatten each list row into one string: an icon-loaded flag
 * followed by the visible texts. Tab 0 lists every type, and tab n lists type n-1, so type 3 shows
 * on tab 4.
 */
package com.kt.car.ui.verified

import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.kt.car.R
import com.kt.car.StubServerTest
import com.kt.car.ui.contract.OrderSuccessActivity
import com.kt.car.utils.MMKVUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer

/**
 * rows() reads only the RecyclerView's attached children, so the tall screen lets every row of the
 * short lists be laid out at once and counted.
 */
@Config(qualifiers = "h2000dp")
class DepositFreeTest : StubServerTest() {

    /** The view of the list on a tab. */
    private fun page(free: DepositFreeActivity, tab: Int) =
        free.supportFragmentManager.findFragmentByTag("android:switcher:${R.id.tabmain_viewPager}:$tab")!!.requireView()

    /** Each row of the list on a tab: icon shown, type, time, review state and the amount when shown. */
    private fun rows(free: DepositFreeActivity, tab: Int): List<String> {
        // Each attached child becomes one string. It starts with "true" or "false" for whether the
        // type icon has a drawable, so shown() can tell a row whose icon has not loaded yet.
        return page(free, tab).findViewById<RecyclerView>(R.id.order_list_rcy).let { list -> (0 until list.childCount).map { list.getChildAt(it) } }.map { row ->
            val icon = row.findViewById<ImageView>(R.id.item_free_type).drawable != null
            // Views are read in the order type name, price symbol, review state and amount. Hidden
            // views drop out, so a row without an amount ends at its review state.
            listOf(R.id.item_free_type_name, R.id.item_order_car_real_price_symbol, R.id.item_free_pass_name, R.id.item_free_price)
                .map { row.findViewById<TextView>(it) }.filter { it.visibility == View.VISIBLE }.joinToString(" ", "$icon ") { it.text }
        }
    }

    /** Whether the tab lists rows and every row's icon has loaded. */
    private fun shown(free: DepositFreeActivity, tab: Int) = rows(free, tab).let { it.isNotEmpty() && it.all { row -> row.startsWith("true") } }

    /**
     * The day digit of the creation time is the type, so type 3 gives a day ending in 3. Each row
     * string therefore shows which seeded application it came from.
     */
    private fun application(userId: String, type: Int, status: Int, amount: Int) = StubServer.FreeApplication().also {
        it.userId = userId
        it.type = type
        it.status = status
        it.amount = amount
        it.createTime = "2024-05-1$type 10:00:00"
    }

    @Test
    fun mineTabListsApplicationsByTypeWithReviewStateAndApprovedTotal() {
        val userId = login("13900008101")
        // The user is marked verified, and three applications are added: type 0 approved (status
        // 1), type 1 pending (0) and type 3 rejected (2). A fourth, approved one belongs to
        // another user and must be neither listed nor counted.
        synchronized(server) {
            server.users[userId]!!.auth = 1
            server.freeApplications += listOf(application(userId, 0, 1, 5000), application(userId, 1, 0, 0),
                application(userId, 3, 2, 0), application("someone else", 0, 1, 900))
        }
        val main = mineTab()
        // The deposit-free entry is tapped only once the mine tab has stored the server's auth
        // value.
        waitUntil { MMKVUtils.getInt("auth") == 1 }
        main.findViewById<View>(R.id.ll_deposit_free).performClick()
        val free = Robolectric.buildActivity(DepositFreeActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()

        val total = free.findViewById<TextView>(R.id.tv_free_total_amount)
        // The total is 5000. The other user's 900 is excluded, and the pending and rejected
        // applications carry 0.
        waitUntil { total.text.toString() == "5000" && shown(free, 0) && shown(free, 1) }
        assertEquals(listOf("true 车辆行驶证 2024-05-10 10:00:00 审核通过 5000", "true 房产证 2024-05-11 10:00:00 审核中",
            "true 芝麻信用 2024-05-13 10:00:00 审核不通过"), rows(free, 0))
        // The indicator's first child holds one TextView per tab, in tab order.
        val tabs = free.findViewById<ViewGroup>(R.id.tabmain_indicator).getChildAt(0) as ViewGroup
        assertEquals("全部,车辆行驶证,房产证,营业执照,芝麻信用", (0 until tabs.childCount).joinToString(",") { (tabs.getChildAt(it) as TextView).text.trim() })
        // Tab 1 lists only type 0, and tab 4 lists only type 3.
        assertEquals(listOf("true 车辆行驶证 2024-05-10 10:00:00 审核通过 5000"), rows(free, 1))
        tabs.getChildAt(4).performClick()
        waitUntil { shown(free, 4) }
        assertEquals(listOf("true 芝麻信用 2024-05-13 10:00:00 审核不通过"), rows(free, 4))
    }

    @Test
    fun newApplicationUploadsItsPictureAndShowsAsPending() {
        val userId = login("13900008102")
        // Car details opens the list with no extras, whatever the user's verification.
        val free = Robolectric.buildActivity(DepositFreeActivity::class.java).setup().get()
        free.findViewById<View>(R.id.tv_submit).performClick()
        (ShadowDialog.getLatestDialog() as FreeUploadTypeDialog).findViewById<View>(R.id.ll_upload_house).performClick()
        // Choosing the house-certificate item starts UploadActivity, whose title names that type.
        val upload = Robolectric.buildActivity(UploadActivity::class.java, shadowOf(free).nextStartedActivity).setup().get()
        assertEquals("上传房产证", upload.findViewById<TextView>(R.id.tv_car).text)

        upload.findViewById<View>(R.id.ll_upload).performClick()
        grantRequested(upload)
        answerPicker(upload)
        // A second pick replaces the first.
        upload.findViewById<View>(R.id.ll_upload).performClick()
        // answerPicker returns the bytes it answered, so the uploaded picture can be compared byte
        // for byte with the server's copy.
        val chosen = answerPicker(upload, 0x00FF00)
        val picture = upload.findViewById<ImageView>(R.id.iv_car)
        waitUntil { picture.drawable is BitmapDrawable }
        upload.findViewById<TextView>(R.id.et_desc).text = "一套住房"
        upload.findViewById<View>(R.id.verified_upload).performClick()
        waitUntil { upload.isFinishing }
        val success = shadowOf(upload).nextStartedActivity
        assertEquals(OrderSuccessActivity::class.java.name, success.component!!.className)
        // The success screen gets state 2 after this submission.
        assertEquals(2, success.getIntExtra(OrderSuccessActivity.SUCCESS_STATE, 0))
        synchronized(server) {
            val saved = server.freeApplications.last()
            // The saved application has type 1, status 0 (pending), the typed remark and exactly
            // one picture. That picture is the second pick, not the first.
            assertEquals(listOf(userId, "1", "一套住房", "0", "file_1"),
                listOf(saved.userId, "${saved.type}", saved.remark, "${saved.status}", saved.pictures.single().name))
            assertTrue(chosen.contentEquals(saved.pictures.single().bytes))
        }
        // Applying for deposit-free rental does not verify the user.
        assertEquals(0, MMKVUtils.getInt("auth"))

        // A fresh screen must show the new application on tab 2, the type-1 tab, as pending.
        val again = Robolectric.buildActivity(DepositFreeActivity::class.java).setup().get()
        waitUntil { shown(again, 2) }
        val row = rows(again, 2).single()
        assertTrue(row, row.startsWith("true 房产证 ") && row.endsWith(" 审核中"))
    }

    @Test
    fun listsPageByTwoHundredAndKeepTheirTypeWhenTheScreenIsRebuilt() {
        val userId = login("13900008103")
        // One pending type-1 application of amount 7 is seeded with 200 approved type-0
        // applications of amount 1, giving 201 rows in all.
        synchronized(server) { server.freeApplications += listOf(application(userId, 1, 0, 7)) + (1..200).map { application(userId, 0, 1, 1) } }
        val screen = Robolectric.buildActivity(DepositFreeActivity::class.java).setup()
        fun list(tab: Int) = page(screen.get(), tab).findViewById<RecyclerView>(R.id.order_list_rcy)
        val total = { screen.get().findViewById<TextView>(R.id.tv_free_total_amount).text.toString() }
        // Page one holds 200 rows: the type-1 row, whose time is later, plus 199 of amount 1. The
        // total is 7 + 199 = 206.
        waitUntil { list(0).adapter?.itemCount == 200 && total() == "206" }
        // Loading more fetches the one remaining row, so the count becomes 201 and the total 207.
        page(screen.get(), 0).findViewById<SmartRefreshLayout>(R.id.order_list_refresh_layout).autoLoadMore()
        waitUntil { list(0).adapter?.itemCount == 201 && total() == "207" }
        // Going to the last tab and back rebuilds the first tab's view, which loads page 1 again.
        val tabs = screen.get().findViewById<ViewGroup>(R.id.tabmain_indicator).getChildAt(0) as ViewGroup
        tabs.getChildAt(4).performClick()
        tabs.getChildAt(0).performClick()
        // The tab switches' posted work is run before waiting, so the list checked is the rebuilt
        // one.
        shadowOf(Looper.getMainLooper()).idle()
        waitUntil { list(0).adapter?.itemCount == 200 && total() == "206" }

        // Recreating the activity rebuilds every fragment. Tab 0 must again list all types with
        // the type-1 row first, and tab 1 must still list only type 0.
        screen.recreate()
        waitUntil { list(0).adapter?.itemCount == 200 && list(1).adapter?.itemCount == 200 && shown(screen.get(), 0) && shown(screen.get(), 1) }
        assertTrue(rows(screen.get(), 0)[0].startsWith("true 房产证"))
        assertTrue(rows(screen.get(), 1).all { it.startsWith("true 车辆行驶证") })
    }
}
