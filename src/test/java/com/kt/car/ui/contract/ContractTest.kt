/*
 * Drives the contract-signing screen and the order success page through Robolectric, against the
 * server that StubServerTest provides. Each test builds its activity from an explicit Intent
 * through sign or success, clicks views, and polls with waitUntil because server replies arrive
 * asynchronously. The signing tests first store an order for a fresh login with a chosen status,
 * and the server's verdict follows that status: an order at 4 is signed and moves to 5, while an
 * order already at 5 is refused.
 */
package com.kt.car.ui.contract

import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.TextView
import com.kt.car.R
import com.kt.car.StubServerTest
import com.kt.car.ui.main.MainActivity
import com.kt.car.ui.order.storeOrder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class ContractTest : StubServerTest() {

    /** Opens the contract as PlaceOrderActivity's 去签约 does. */
    private fun sign(orderId: String): SignContractActivity {
        // The order id is passed only as the order_id string extra. setup() runs create, start and
        // resume, so the returned screen is live and has begun loading the contract.
        val intent = Intent(RuntimeEnvironment.getApplication(), SignContractActivity::class.java).putExtra("order_id", orderId)
        return Robolectric.buildActivity(SignContractActivity::class.java, intent).setup().get()
    }

    private fun success(state: Int): OrderSuccessActivity {
        // The success page learns which hint to show only from the success_state integer. The last
        // test reads states 1 to 3 as payment, verification and contract.
        val intent = Intent(RuntimeEnvironment.getApplication(), OrderSuccessActivity::class.java).putExtra("success_state", state)
        return Robolectric.buildActivity(OrderSuccessActivity::class.java, intent).setup().get()
    }

    @Test
    fun tickedContractIsSignedAndLeadsToTheSuccessPage() {
        val order = storeOrder(login("13700000401"), 4)
        val a = sign(order.id)
        val web = shadowOf(a.findViewById<WebView>(R.id.sign_contract_wv))
        // The contract HTML reaches the WebView through loadDataWithBaseURL only after the fetch
        // completes. Reading the shadow earlier would find null, so the test waits for that call
        // to be recorded.
        waitUntil { web.lastLoadDataWithBaseURL != null }
        assertTrue(web.lastLoadDataWithBaseURL.data.contains("合同编号：${order.id}"))
        a.findViewById<CheckBox>(R.id.sign_contract_checkbox).performClick()
        a.findViewById<View>(R.id.sign_contract_submit_btn).performClick()
        // Peeking leaves the intent queued, so the next line can still consume and inspect it.
        waitUntil { shadowOf(a).peekNextStartedActivity() != null }
        val next = shadowOf(a).nextStartedActivity
        assertEquals(OrderSuccessActivity::class.java.name, next.component!!.className)
        // State 3 is the contract-signed case, which matches the third hint checked in the
        // success-page test.
        assertEquals(3, next.getIntExtra("success_state", 0))
        assertTrue(a.isFinishing)
        // Signing moves the stored order from status 4 to 5.
        assertEquals(5, order.status)
    }

    @Test
    fun signingWantsTheBoxTickedAndFailsOnAnyOtherReply() {
        val order = storeOrder(login("13700000402"), 5)
        val a = sign(order.id)
        a.findViewById<View>(R.id.sign_contract_submit_btn).performClick()
        // With the box unticked, the screen answers with a local toast asking the user to read and
        // agree first.
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("请先阅读并同意合同", ShadowToast.getTextOfLatestToast())
        // Resetting the toast means the next waitUntil can only be satisfied by the reply to the
        // second click, not by the earlier toast.
        ShadowToast.reset()
        a.findViewById<CheckBox>(R.id.sign_contract_checkbox).performClick()
        a.findViewById<View>(R.id.sign_contract_submit_btn).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        // Status 5 is past signing, so the reply is shown as a failure toast and no next screen is
        // started.
        assertEquals("当前订单不可签约", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(a).nextStartedActivity)
    }

    @Test
    fun successPageHintsByStateItsButtonOpensHomeAndBackCloses() {
        // success(it) builds a fresh page for each state 1, 2 and 3, so each hint comes from its
        // own activity.
        val hints = (1..3).map { success(it).findViewById<TextView>(R.id.order_success_hint).text.toString() }
        assertEquals(listOf("支付完成，请等待处理", "认证完成，请等待处理", "合同签约成功，请等待取车"), hints)
        val page = success(3)
        page.findViewById<View>(R.id.order_success_btn).performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(page).nextStartedActivity.component!!.className)
        assertTrue(page.isFinishing)
        val other = success(1)
        // The back view only finishes the page, while the main button also starts MainActivity.
        other.findViewById<View>(R.id.order_success_back).performClick()
        assertTrue(other.isFinishing)
        assertNull(shadowOf(other).nextStartedActivity)
    }
}
