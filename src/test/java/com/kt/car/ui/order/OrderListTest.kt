/*
 * Tests the My Orders list and the order screen it opens, with orders put straight into the stub
 * server's store. storeOrder builds one fixed order and returns the same object it registers, so a
 * test can later read the status the server wrote back. OrderListActivity holds one
 * OrderListFragment per tab. page() settles the main looper and picks the resumed fragment, tab()
 * clicks a label first, and row() waits for a bound view holder. confirm() checks the open
 * AlertDialog's message and presses its confirm button, after which the tests wait for the tab to
 * reload.
 */
package com.kt.car.ui.order

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.Gson
import com.kt.car.R
import com.kt.car.StubServerTest
import com.kt.car.mode.AddCosts
import com.kt.car.mode.OrderInfo
import com.kt.car.ui.contract.SignContractActivity
import com.kt.car.ui.main.MainActivity
import com.kt.car.ui.verified.VerifiedActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer

/** Puts an order of the seed's second car (two days, 100 points used) in the store. */
internal fun StubServerTest.storeOrder(userId: String, status: Int): StubServer.Order {
    val server = StubServerTest.server
    return synchronized(server) {
        StubServer.Order().apply {
            // Ids count up from the store's size, so the first order is "T1" and the 23rd is
            // "T23".
            id = "T${server.orders.size + 1}"; this.userId = userId; carInfoId = 2; carName = "宝马 M4 双门轿跑"
            carImage = server.url() + "img/car2.png"; carPrice = 1988.0; carVipPrice = 1788.0
            addressContacts = "张三"; addressPhone = "13812345678"; pickAddress = "浦东新区世纪大道1号"; alsoAddress = "静安区南京西路2号"
            startTime = "2030-01-01 10:00"; endTime = "2030-01-03 10:00"; days = 2; remark = "上午取车"
            // The prices follow the car's member price and the two extras over two days: 2 × 1788
            // + 2 × 50 + 100 = 3776, and 100 points off leaves 3676.
            price = 3776.0; payPrice = "3676.0"; useScore = "100.0"; this.status = status
            // Gson turns the AddCosts list into the JSON array that the Order field holds.
            addCosts = Gson().toJsonTree(listOf(AddCosts("基础保险", "按天", 50f, 1), AddCosts("整备清洁费", "每单", 100f, 2))).asJsonArray
            // The order is registered under its id while the lock is still held, so the size read
            // for the id and the insert happen together.
            server.orders[id] = this
        }
    }
}

class OrderListTest : StubServerTest() {

    private fun openFromMine(): OrderListActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_mine
        // Idling the main looper lets the tab switch add the Mine fragment before its button is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle()
        main.findViewById<View>(R.id.mine_order).performClick()
        // The click only records the intent and Robolectric does not start it, so the list screen
        // is built from that intent.
        return Robolectric.buildActivity(OrderListActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
    }

    private fun OrderListActivity.page(): OrderListFragment {
        // Idling first finishes pending fragment transactions from a tab click; single fails if no
        // page, or more than one, is resumed.
        shadowOf(Looper.getMainLooper()).idle()
        return supportFragmentManager.fragments.filterIsInstance<OrderListFragment>().single { it.isResumed }
    }

    private fun OrderListActivity.tab(name: String): OrderListFragment {
        // The label is matched by trimmed text among all TextViews under the tab indicator.
        findViewById<View>(R.id.tabmain_indicator).all(TextView::class.java).single { it.text.trim() == name }.performClick()
        return page()
    }

    private fun OrderListFragment.list() = requireView().findViewById<RecyclerView>(R.id.order_list_rcy)
    private fun OrderListFragment.rows() = (list().adapter as OrderListAdapter).data
    private fun OrderListFragment.row(i: Int): View {
        // A position with no view holder is not yet bound or is off screen, so this waits until
        // the RecyclerView has laid it out.
        waitUntil { list().findViewHolderForAdapterPosition(i) != null }
        return list().findViewHolderForAdapterPosition(i)!!.itemView
    }

    private fun confirm(message: String) {
        // The latest dialog must be an AlertDialog; its message is compared and its negative
        // button carries the confirm action.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(message, dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick() // 确认
    }

    @Test
    fun myOrdersOpenOnUnpaidTwentyAPageAndACancelReloadsTheTab() {
        val userId = login("13700000201")
        // Twenty-two unpaid orders, T1 to T22, and one of status 8 that the unpaid tab must leave
        // out.
        val unpaid = (1..22).map { storeOrder(userId, 0) }
        storeOrder(userId, 8)
        val page = openFromMine().page()
        // The list opens on the tab whose type is "0", the unpaid one.
        assertEquals("0", page.mType)
        waitUntil { page.rows().size == 20 }
        // Newest first: T22 down to T3.
        assertEquals(unpaid.reversed().take(20).map { it.id }, page.rows().map { it.id })
        val refresh = page.requireView().findViewById<SmartRefreshLayout>(R.id.order_list_refresh_layout)
        refresh.autoLoadMore()
        // The next pull is made only once the layout is idle again, since a busy layout ignores
        // it.
        waitUntil { page.rows().size == 22 && refresh.state == RefreshState.None }
        // The second page holds the last two, T2 then T1.
        assertEquals(listOf(unpaid[1].id, unpaid[0].id), page.rows().drop(20).map { it.id })

        page.row(0).findViewById<View>(R.id.item_order_cancel).performClick() // 取消订单
        confirm("您确定要取消订单信息吗？")
        // Cancelling T22 sets its status to 9 and reloads the tab from page 1, so the list is cut
        // back to 20 rows, T21 down to T2.
        waitUntil { page.rows().none { it.id == unpaid[21].id } && page.rows().size == 20 }
        assertEquals(9, unpaid[21].status)
        assertEquals(unpaid.reversed().drop(1).take(20).map { it.id }, page.rows().map { it.id })
        // The reload from page 1 lets load-more reach the 21st order again.
        waitUntil { refresh.state == RefreshState.None }
        refresh.autoLoadMore()
        waitUntil { page.rows().size == 21 }
        // T1 is the 21st row again.
        assertEquals(unpaid[0].id, page.rows()[20].id)
        // This one is T24, since 23 orders are already stored.
        val newer = storeOrder(userId, 0)
        waitUntil { refresh.state == RefreshState.None }
        refresh.autoRefresh()
        // The refresh shows the newest order first and again only one page of 20.
        waitUntil { page.rows().firstOrNull()?.id == newer.id }
        assertEquals(20, page.rows().size)
    }

    @Test
    fun eachTabListsItsStatusesAndRefundOrDeleteReloadIt() {
        val userId = login("13700000202")
        // One order per status from 0 to 12, ids T1 to T13, so orders[i] has status i.
        val orders = (0..12).map { storeOrder(userId, it) }
        val list = openFromMine()
        // Each tab name with the statuses it lists; the wait sorts the statuses, so the order
        // within a tab does not matter.
        val tabs = listOf("全部" to (0..12).toList(), "待支付" to listOf(0), "待认证" to listOf(1, 3), "待审核" to listOf(2),
            "待签约" to listOf(4), "待取车" to listOf(5), "租赁中" to listOf(6), "事故/退款" to listOf(7, 10, 11, 12),
            "已完成" to listOf(8), "已取消" to listOf(9))
        for ((name, statuses) in tabs) {
            val page = list.tab(name)
            waitUntil { page.rows().map { it.status }.sorted() == statuses }
        }

        // Newest first puts T4, of status 3, at row 0 and T2 at row 1.
        val verifying = list.tab("待认证")
        verifying.row(1).findViewById<View>(R.id.item_order_cancel).performClick() // 退款 on the status 1 order
        confirm("您确定要退款吗？")
        // The refund moves the order to status 10, which this tab does not list, and the reload
        // leaves only the status 3 order.
        waitUntil { verifying.rows().map { it.status } == listOf(3) }
        assertEquals(10, orders[1].status)

        val done = list.tab("已完成")
        done.row(0).findViewById<View>(R.id.item_order_cancel).performClick() // 删除订单
        confirm("您确定要删除订单信息吗？")
        waitUntil { done.rows().isEmpty() }
        // The deleted order is marked invalid in the store and drops out of the tab.
        assertFalse(orders[8].valid)
    }

    @Test
    fun aRebuiltScreenListsTheSameTabsOrders() {
        val userId = login("13700000205")
        storeOrder(userId, 0)
        storeOrder(userId, 8)
        // recreate destroys and rebuilds the activity; the rebuilt one must still show the unpaid
        // tab with only the status 0 order.
        val screen = Robolectric.buildActivity(OrderListActivity::class.java).setup()
        screen.recreate()
        val page = screen.get().page()
        assertEquals("0", page.mType)
        waitUntil { page.rows().map { it.status } == listOf(0) }
    }

    @Test
    fun tappingARowShowsTheOrderReadOnlyWithItsImagesAndExtras() {
        // A status 4 order appears on the 待签约 tab.
        val order = storeOrder(login("13700000203"), 4)
        val list = openFromMine()
        val page = list.tab("待签约")
        waitUntil { page.rows().size == 1 }
        page.row(0).performClick()
        val a = Robolectric.buildActivity(PlaceOrderActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        val images = a.findViewById<RecyclerView>(R.id.car_detail_car_image_list)
        val extras = a.findViewById<RecyclerView>(R.id.order_additional_money)
        // The wait also needs the second extra's view holder bound before its checkbox is read.
        waitUntil { images.adapter?.itemCount == 3 && extras.adapter?.itemCount == 2 && extras.findViewHolderForAdapterPosition(1) != null }
        val text = { id: Int -> a.findViewById<TextView>(id).text.toString() }
        // The values all come from storeOrder: contact and phone on two lines, price 3776.0, 100
        // points off, pay price 3676.0, the order id, and a submit button labelled for signing
        // because the status is 4.
        assertEquals(listOf("张三${System.lineSeparator()}13812345678", "浦东新区世纪大道1号", "静安区南京西路2号",
            "2030-01-01 10:00", "2030-01-03 10:00", "2", "上午取车", "订单金额:     3776.0", "积分抵扣:     - 100.0",
            "3676.0元", "订单编号: ${order.id}", "去签约"),
            listOf(R.id.car_detail_address, R.id.item_address_detail_address_qu, R.id.item_address_detail_address_huan,
                R.id.car_detail_car_date, R.id.car_detail_return_car_date, R.id.car_detail_use_days, R.id.car_detail_user_comment,
                R.id.car_detail_score_order_money, R.id.car_detail_score_use, R.id.place_order_total_money, R.id.place_order_id,
                R.id.place_order_to_submit).map(text))
        // The date field is disabled, so the stored order's dates cannot be changed from this
        // screen.
        assertFalse(a.findViewById<View>(R.id.car_detail_car_date).isEnabled)
        // The extras' checkbox is hidden, so the stored extras cannot be changed either.
        assertEquals(View.GONE, extras.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<CheckBox>(R.id.order_cost_cb).visibility)
    }

    @Test
    fun continuingAnOrderPaysVerifiesOrSignsByItsStatus() {
        val userId = login("13700000204")
        // Each call stores a new order with the given status and opens the order screen with it as
        // the "order_data" extra; the Gson round trip maps the server's Order onto the app's
        // OrderInfo by field name.
        fun submit(status: Int): Pair<PlaceOrderActivity, Intent?> {
            val info = Gson().fromJson(Gson().toJson(storeOrder(userId, status)), OrderInfo::class.java)
            val intent = Intent(RuntimeEnvironment.getApplication(), PlaceOrderActivity::class.java).putExtra("order_data", info)
            val a = Robolectric.buildActivity(PlaceOrderActivity::class.java, intent).setup().get()
            a.findViewById<View>(R.id.place_order_to_submit).performClick()
            // nextStartedActivity is null when the click started nothing.
            return a to shadowOf(a).nextStartedActivity
        }
        // Statuses 1 and 3 both lead to verification, and status 4 to signing.
        assertEquals(VerifiedActivity::class.java.name, submit(1).second!!.component!!.className)
        assertEquals(VerifiedActivity::class.java.name, submit(3).second!!.component!!.className)
        val sign = submit(4).second!!
        assertEquals(SignContractActivity::class.java.name, sign.component!!.className)
        // The signing intent carries the id of the order just stored, taken as the last value in
        // the store's map.
        assertEquals(synchronized(server) { server.orders.values.last().id }, sign.getStringExtra("order_id"))

        val (a, next) = submit(0)
        // An unpaid order starts no screen and opens the pay dialog instead, showing the stored
        // pay price.
        assertEquals(null, next)
        val pay = ShadowDialog.getLatestDialog() as PayDialog
        assertEquals("3676.0元", pay.findViewById<TextView>(R.id.dialog_pay_money)!!.text.toString())
        pay.findViewById<View>(R.id.pay_dialog_btn)!!.performClick()
        val viewModel = ViewModelProvider(a)[PlaceOrderViewMode::class.java]
        // The pay button asks the server for pay info, and the view model receives it.
        waitUntil { viewModel.payInfo.value != null }
    }
}
