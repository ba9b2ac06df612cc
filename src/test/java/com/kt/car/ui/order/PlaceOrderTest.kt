/*
 * Tests the order-placing screen against the stub server. It covers a new order's shown prices and
 * defaults, repricing as dates, extras and points change, what the submit sends, points-only
 * payment, the pay dialog's two payment paths, missing input and picking an address from the
 * address book. Shared helpers save addresses through the app's own view model, reseed a user's
 * points and verification and log in again so the app stores them, and walk a view tree to reach
 * pickers that have no ids. Each test opens the screen from a seed car, waits until both cost
 * lists and the address have loaded, then acts and reads the stored order back from the server.
 */
package com.kt.car.ui.order

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.NumberPicker
import android.widget.RadioButton
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.kt.car.R
import com.kt.car.StubServerTest
import com.kt.car.mode.CarInfo
import com.kt.car.mode.UpdateAddressRequest
import com.kt.car.ui.address.AddressListActivity
import com.kt.car.ui.address.AddressViewMode
import com.kt.car.ui.contract.OrderSuccessActivity
import com.kt.car.ui.verified.VerifiedActivity
import com.kt.car.utils.MMKVUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import java.text.SimpleDateFormat
import java.util.Locale

/** Saves an address for the logged-in user through the app's own call. */
internal fun StubServerTest.saveAddress(contacts: String) {
    // The view model is created directly, outside any screen; the wait ends as soon as its result
    // LiveData holds any value.
    val viewModel = AddressViewMode()
    // Saved addresses differ only in contacts; the order screen shows address and detail joined,
    // so "浦东新区世纪大道" and "1号" appear as "浦东新区世纪大道1号".
    viewModel.addAddress(UpdateAddressRequest(contacts = contacts, phone = "13812345678", address = "浦东新区世纪大道",
        addressDetail = "1号", alsoAddress = "静安区南京西路", alsoAddressDetail = "2号"))
    waitUntil { viewModel.updateAddressResult.value != null }
}

/** Logs in, sets the user's points and verification in the store, and logs in again to take them. */
internal fun StubServerTest.loginWith(phone: String, score: String, auth: Int): String {
    val userId = login(phone)
    val server = StubServerTest.server
    // The store is changed under the lock; the app only sees the change after the second login.
    synchronized(server) { server.users[userId]!!.apply { this.score = score; this.auth = auth } }
    login(phone)
    // Waits until the app's local store holds the new points and verification.
    waitUntil { MMKVUtils.getStr("login_score") == score && MMKVUtils.getInt("auth") == auth }
    return userId
}

/**
 * Collects the view and every descendant of the given type depth-first, the view itself before its
 * children and children in index order, so element 0 is the first match in tree order.
 */
internal fun <T : View> View.all(type: Class<T>): List<T> =
    (if (type.isInstance(this)) listOf(type.cast(this)!!) else emptyList()) +
        ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all(type) } } ?: emptyList())

class PlaceOrderTest : StubServerTest() {
    // Uses the same pattern as the screen's date texts, so they can be parsed back to times.
    private val fmt = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA)

    /** Opens the order screen as CarDetailsActivity's 下单 does, for the seed's car at index. */
    private fun open(index: Int): ActivityController<PlaceOrderActivity> {
        // The car is read from the server's seed JSON and passed whole as the "car_details_id"
        // extra; setup brings the activity to resumed and visible.
        val car = Gson().fromJson(server.seed.getAsJsonArray("cars")[index], CarInfo::class.java)
        val intent = Intent(RuntimeEnvironment.getApplication(), PlaceOrderActivity::class.java)
        return Robolectric.buildActivity(PlaceOrderActivity::class.java, intent.putExtra("car_details_id", car)).setup()
    }

    private fun PlaceOrderActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    // With the default empty contact any text passes startsWith, so only the "添加地址" placeholder
    // has to be gone.
    private fun PlaceOrderActivity.loaded(contact: String = "") {
        waitUntil {
            findViewById<RecyclerView>(R.id.order_additional_money).adapter?.itemCount == 4 &&
                findViewById<RecyclerView>(R.id.order_reduce_free).adapter?.itemCount == 3 &&
                text(R.id.car_detail_address).startsWith(contact) && text(R.id.car_detail_address) != "添加地址"
        }
    }

    // last over the store's values gives this user's most recently stored order in the map's
    // iteration order.
    private fun userOrder(userId: String): StubServer.Order = synchronized(server) { server.orders.values.last { it.userId == userId } }

    @Test
    fun newOrderShowsCarAndDefaultsRepricesOnPicksAndSendsWhatWasChosen() {
        val userId = login("13700000101")
        saveAddress("张三")
        val a = open(0).get() // 2888 a day, 2588 for members; extras 50/day and 100 once required, 80/day and 150 optional
        a.loaded("张三")
        waitUntil { a.findViewById<ImageView>(R.id.place_order_car_img).drawable != null }
        assertEquals("保时捷 911 Carrera", a.text(R.id.place_order_car_name))
        assertEquals("2888.0", a.text(R.id.car_detail_info_real_price))
        assertEquals("2588.0", a.text(R.id.item_car_info_vip_price))
        assertEquals("张三${System.lineSeparator()}13812345678", a.text(R.id.car_detail_address))
        assertEquals("浦东新区世纪大道1号", a.text(R.id.item_address_detail_address_qu))
        assertEquals("静安区南京西路2号", a.text(R.id.item_address_detail_address_huan))
        val start = fmt.parse(a.text(R.id.car_detail_car_date))!!.time
        // The start defaults to now, within two minutes, and the return to one day later.
        assertTrue(Math.abs(System.currentTimeMillis() - start) < 120_000)
        assertEquals(fmt.format(start + 86_400_000), a.text(R.id.car_detail_return_car_date))
        assertEquals("1天", a.text(R.id.car_detail_use_days))
        assertEquals("2738.0", a.text(R.id.place_order_total_money)) // 2588 + 50 + 100
        val extras = a.findViewById<RecyclerView>(R.id.order_additional_money)
        val box = { i: Int -> extras.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<CheckBox>(R.id.order_cost_cb) }
        // Required extras show no checkbox and optional ones show one: rows 0 and 2 are hidden,
        // rows 1 and 3 are shown.
        assertEquals(listOf(View.GONE, View.VISIBLE, View.GONE, View.VISIBLE), (0..3).map { box(it).visibility })

        a.findViewById<View>(R.id.car_detail_car_date).performClick()
        val timePicker = ShadowDialog.getLatestDialog()
        // The date dialog's pickers are reached by type, so the first NumberPicker in tree order
        // is taken as the year.
        val year = timePicker.window!!.decorView.all(NumberPicker::class.java)[0]
        year.value = year.value + 1
        // NumberPicker.setValue does not call the change listener, so the test calls it with the
        // old and new values, as a user's scroll would.
        shadowOf(year).onValueChangeListener.onValueChange(year, year.value - 1, year.value)
        timePicker.window!!.decorView.all(TextView::class.java).single { it.text == "下一步" }.performClick()
        val daysPicker = ShadowDialog.getLatestDialog()
        val days = daysPicker.findViewById<NumberPicker>(R.id.options1)
        // The day picker offers 1 to 50 days; value 2 selects its third entry, "3", so the rental
        // becomes three days.
        assertEquals((1..50).map { "$it" }, days.displayedValues.toList())
        days.value = 2
        daysPicker.findViewById<View>(R.id.tv_finish).performClick()
        val newStart = fmt.parse(a.text(R.id.car_detail_car_date))!!.time
        // About a year later: more than 360 days after the first start.
        assertTrue(newStart - start > 360 * 86_400_000L)
        assertEquals(fmt.format(newStart + 3 * 86_400_000L), a.text(R.id.car_detail_return_car_date))
        assertEquals("3天", a.text(R.id.car_detail_use_days))
        assertEquals("8014.0", a.text(R.id.place_order_total_money)) // 3 × 2588 + 3 × 50 + 100
        // Row 1 is the first optional extra, at 80 a day.
        box(1).performClick()
        assertEquals("8254.0", a.text(R.id.place_order_total_money)) // + 3 × 80
        a.findViewById<CheckBox>(R.id.car_detail_cb).performClick()
        assertEquals("8154.0", a.text(R.id.place_order_total_money)) // less the user's 100 points
        a.findViewById<EditText>(R.id.car_detail_user_comment).setText("上午取车")

        a.findViewById<View>(R.id.place_order_to_submit).performClick()
        // A positive total ends at the pay dialog, and by then the order is in the store.
        waitUntil { ShadowDialog.getLatestDialog() is PayDialog }
        val order = userOrder(userId)
        // price keeps the full 8254.0 and payPrice subtracts the points; payPrice and useScore are
        // held as strings on the stored order.
        assertEquals(listOf(8254.0, "8154.0", "100.0", "上午取车", 3, 0), listOf(order.price, order.payPrice, order.useScore, order.remark, order.days, order.status))
        // Only the chosen extras are sent: both required ones and the one optional extra that was
        // ticked, but not the 150 one.
        assertEquals(listOf("基础保险", "整备清洁费", "不计免赔"), order.addCosts.map { it.asJsonObject["name"].asString })
        assertEquals("张三", order.addressContacts)
    }

    @Test
    fun pointsCoveringThePriceArePaidAfterConfirmingAndLeadToVerification() {
        // Ten thousand points and verification 0.
        val userId = loginWith("13700000102", "10000", 0)
        saveAddress("李四")
        val a = open(1).get() // 1788 for members + 50 + 100
        a.loaded()
        a.findViewById<CheckBox>(R.id.car_detail_cb).performClick()
        // 1938 is below the 10000 points, so the total is 0.0.
        assertEquals("0.0", a.text(R.id.place_order_total_money))
        a.findViewById<View>(R.id.place_order_to_submit).performClick()
        // A zero total asks for confirmation in an AlertDialog instead of showing the pay dialog.
        waitUntil { ShadowDialog.getLatestDialog() is AlertDialog }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick() // 确认抵扣
        waitUntil { shadowOf(a).peekNextStartedActivity() != null }
        assertEquals(VerifiedActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
        // With nothing to pay, the order goes straight to status 1 and the screen moves on to
        // verification.
        assertEquals(1, userOrder(userId).status)
        // 10000 − 1938 leaves 8062 points, both locally and on the server.
        assertEquals("8062", MMKVUtils.getStr("login_score"))
        assertEquals("8062", synchronized(server) { server.users[userId]!!.score })
    }

    @Test
    fun payDialogHandsWeChatTheServersPayInfoAndAnAlipayOrderLeadsOnOnceMarkedPaid() {
        // Only 100 points and verification 1, and the points box is left unticked, so the full
        // 1938.0 is due.
        val userId = loginWith("13700000103", "100", 1)
        saveAddress("王五")
        val controller = open(1)
        val a = controller.get()
        a.loaded()
        a.findViewById<View>(R.id.place_order_to_submit).performClick()
        waitUntil { ShadowDialog.getLatestDialog() is PayDialog }
        val pay = ShadowDialog.getLatestDialog() as PayDialog
        assertEquals("1938.0元", pay.findViewById<TextView>(R.id.dialog_pay_money)!!.text.toString())
        val viewModel = ViewModelProvider(a)[PlaceOrderViewMode::class.java]
        pay.findViewById<View>(R.id.pay_dialog_btn)!!.performClick() // WeChat is preselected
        waitUntil { viewModel.payInfo.value != null }
        // The pay info comes from the server; the check looks only at its prefix.
        assertTrue(viewModel.payInfo.value!!.prepayId.startsWith("wx"))

        // Switching to Alipay and paying again fills the view model's Alipay info.
        pay.findViewById<RadioButton>(R.id.dialog_ali_pay)!!.performClick()
        pay.findViewById<View>(R.id.pay_dialog_btn)!!.performClick()
        waitUntil { viewModel.aliPayInfo.value != null }
        controller.pause().resume() // back from the payment app: unpaid
        // On resume the screen asks the server for the payment state; "0" leaves the order unpaid,
        // so no screen starts.
        waitUntil { viewModel.payResult.value != null }
        assertEquals("0", viewModel.payResult.value!!.status)
        assertNull(shadowOf(a).nextStartedActivity)
        // Setting the stored order to status 4 makes the next resume report it as paid and open
        // the success screen with success_state 1.
        synchronized(server) { userOrder(userId).status = 4 }
        controller.pause().resume()
        waitUntil { shadowOf(a).peekNextStartedActivity() != null }
        val next = shadowOf(a).nextStartedActivity
        assertEquals(OrderSuccessActivity::class.java.name, next.component!!.className)
        assertEquals(1, next.getIntExtra("success_state", 0))
    }

    @Test
    fun withoutStoredPointsAndBeforeItsListsArriveTheOrderStillPrices() {
        login("13700000106")
        waitUntil { MMKVUtils.getInt("login_vip_level") == 1 } // the login is stored whole
        // With the stored points removed, the screen must price the order without them.
        MMKVUtils.removeData("login_score")
        // The server answers nothing while it is held, so the date is picked before the lists arrive.
        val a = synchronized(server) {
            // The date is taken with the pickers' defaults, which give one day, as the total below
            // shows.
            open(0).get().also {
                it.findViewById<View>(R.id.car_detail_car_date).performClick()
                ShadowDialog.getLatestDialog().window!!.decorView.all(TextView::class.java).single { v -> v.text == "下一步" }.performClick()
                ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_finish).performClick()
            }
        }
        val extras = a.findViewById<RecyclerView>(R.id.order_additional_money)
        waitUntil { extras.adapter?.itemCount == 4 && a.findViewById<RecyclerView>(R.id.order_reduce_free).adapter?.itemCount == 3 }
        assertEquals("2738.0", a.text(R.id.place_order_total_money)) // 2588 + 50 + 100
        row(extras, 1).findViewById<CheckBox>(R.id.order_cost_cb).performClick()
        assertEquals("2818.0", a.text(R.id.place_order_total_money)) // + 80
    }

    @Test
    fun submitWithoutAnAddressAsksForOneAndSendsNothing() {
        val userId = login("13700000104")
        val a = open(0).get()
        // The wait covers only the extras, since no address will ever load.
        waitUntil { a.findViewById<RecyclerView>(R.id.order_additional_money).adapter?.itemCount == 4 }
        a.findViewById<View>(R.id.place_order_to_submit).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("请选择地址", ShadowToast.getTextOfLatestToast())
        // The submit is stopped in the app with a toast, and no order reaches the store.
        assertTrue(synchronized(server) { server.orders.values.none { it.userId == userId } })
    }

    @Test
    fun anAddressChosenFromTheBookFillsTheOrder() {
        login("13700000105")
        saveAddress("赵六")
        saveAddress("孙七")
        val a = open(0).get()
        // The first saved address is the one the screen shows by default.
        a.loaded("赵六")
        a.findViewById<View>(R.id.car_detail_address).performClick()
        val started = shadowOf(a).nextStartedActivityForResult
        assertEquals(AddressListActivity::class.java.name, started.intent.component!!.className)
        // The address book is opened for a result with request code 4353.
        assertEquals(4353, started.requestCode)
        val list = Robolectric.buildActivity(AddressListActivity::class.java, started.intent).setup().get()
        val rows = list.findViewById<RecyclerView>(R.id.address_list)
        waitUntil { rows.adapter?.itemCount == 2 && rows.findViewHolderForAdapterPosition(1) != null }
        // Tapping row 1, the second address, sets the result and finishes the list.
        rows.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertTrue(list.isFinishing)
        // Robolectric does not pass results between separately built activities, so the test hands
        // the list's result code and intent to the order screen itself.
        shadowOf(a).receiveResult(started.intent, shadowOf(list).resultCode, shadowOf(list).resultIntent)
        assertEquals("孙七${System.lineSeparator()}13812345678", a.text(R.id.car_detail_address))
        assertEquals("浦东新区世纪大道1号", a.text(R.id.item_address_detail_address_qu))
        assertEquals("静安区南京西路2号", a.text(R.id.item_address_detail_address_huan))
    }
}
