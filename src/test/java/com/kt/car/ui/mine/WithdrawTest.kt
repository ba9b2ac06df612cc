/*
 * Exercises the withdrawal screens against the stub server: the share-bonus history, the two
 * deposit screens and refused withdrawals. Each test logs in and seeds earlier withdrawals into
 * the server's store while holding the server's lock. It then opens a screen through Robolectric
 * and waits on the RecyclerView and on toasts, because answers arrive after the click returns. The
 * pull helper keeps asking the refresh layout for a refresh or a load-more until the layout
 * accepts it. It then waits for both a row count and the first row's amount, so a test can check
 * paging and that a refresh goes back to a single page.
 */
package com.kt.car.ui.mine

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.kt.car.R
import com.kt.car.StubServerTest
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

class WithdrawTest : StubServerTest() {

    /** Puts n earlier withdrawals of the type in the user's history, amounts 1..n, statuses 1, 2, 3 in turn. */
    private fun withdrawn(userId: String, type: String, n: Int) = synchronized(server) {
        // Holds the server's monitor, the same one the tests take before reading the store, so
        // requests never see the list half filled.
        repeat(n) {
            server.withdrawals += StubServer.Withdrawal().apply {
                this.userId = userId; this.type = type; status = it % 3 + 1; amount = "${it + 1}"
                // The day part repeats every nine entries, so many entries share a timestamp; for
                // n = 21 the last one (index 20) gets day 20 % 9 + 1 = 3.
                createTime = "2024-01-0${it % 9 + 1} 10:00:00"; updateTime = createTime
            }
        }
    }

    private fun rows(screen: AppCompatActivity) = screen.findViewById<RecyclerView>(R.id.withdraw_refresh_list)

    /**
     * getChildAt counts laid-out child views, not adapter positions, so row 0 is the top visible
     * row and a row that is not laid out has no child to read.
     */
    private fun text(screen: AppCompatActivity, row: Int, id: Int) =
        rows(screen).getChildAt(row).findViewById<TextView>(id).text.toString()

    private fun pull(screen: AppCompatActivity, more: Boolean, rows: Int, firstAmount: String) {
        val layout = screen.findViewById<SmartRefreshLayout>(R.id.withdraw_refresh_layout)
        // autoRefresh and autoLoadMore return false while the layout is still busy, so waitUntil
        // repeats the call until one is accepted.
        waitUntil { if (more) layout.autoLoadMore() else layout.autoRefresh() } // once the last pull has settled
        // Checking the first amount as well as the count tells a finished reload from the list
        // before it; after a refresh the count is again 20, so only row 0's amount shows the new
        // data arrived.
        waitUntil { rows(screen).adapter?.itemCount == rows && text(screen, 0, R.id.withdraw_history_money) == firstAmount }
    }

    private fun withdraw(screen: AppCompatActivity, button: Int, toast: String) {
        // Clearing earlier toasts lets the wait below see only the toast caused by this click.
        ShadowToast.reset()
        screen.findViewById<View>(button).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(toast, ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun shareBonusHistoryListsItsOwnWithdrawalsAndKeepsEveryPageUntilRefresh() {
        val userId = login("13970000001")
        // Twenty-one share withdrawals fill a page of 20 plus one row; the single type "1" entry
        // must stay out, or the counts below would be 21 and 22.
        withdrawn(userId, "3", 21)
        withdrawn(userId, "1", 1)
        val share = Robolectric.buildActivity(ShareActivity::class.java, tapOnMineTab(userId, R.id.mine_distribution_money)).setup().get()
        share.findViewById<View>(R.id.share_withdraw_details).performClick()
        val details = Robolectric.buildActivity(WithDrawDetailsActivity::class.java, shadowOf(share).nextStartedActivity).setup().get()
        // The first page stops at 20 of the 21 entries.
        waitUntil { rows(details).adapter?.itemCount == 20 }
        // Newest first: amounts 21, 20, 19 with statuses 3, 2, 1.
        assertEquals(listOf("2024-01-03 10:00:00", "21"), listOf(text(details, 0, R.id.withdraw_history_time), text(details, 0, R.id.withdraw_history_money)))
        assertEquals(listOf("已完成", "审核不通过", "审核中"), (0..2).map { text(details, it, R.id.withdraw_history_status) })
        // Load-more adds the 21st and oldest entry, amount "1", at the end; the refresh after it
        // drops back to the first 20 rows.
        pull(details, more = true, rows = 21, firstAmount = "21")
        assertEquals("1", (rows(details).adapter as WithDrawAdapter).data[20].amount)
        pull(details, more = false, rows = 20, firstAmount = "21")
    }

    @Test
    fun depositsShowTheirAmountWithdrawItAndListTheirOwnHistory() {
        val userId = login("13970000002")
        // Each call seeds 20 withdrawals of its own type, so after the new withdrawal the list has
        // 20 rows on the first page and 21 after load-more; the second call's type "2" list must
        // not show the first call's type "1" entries.
        fun deposit(entry: Int, screen: Class<out AppCompatActivity>, money: Int, button: Int, type: String, amount: String, title: String) {
            withdrawn(userId, type, 20)
            val intent = tapOnMineTab(userId, entry)
            assertEquals(screen.name, intent.component!!.className)
            val deposit = Robolectric.buildActivity(screen, intent).setup().get()
            assertEquals(amount, deposit.findViewById<TextView>(money).text)
            waitUntil { rows(deposit).adapter?.itemCount == 20 }
            withdraw(deposit, button, "提现申请已提交")
            // The server records the request under the screen's type, with the shown deposit
            // written as a decimal: "2000" becomes "2000.0".
            synchronized(server) { assertEquals(listOf(type, "$amount.0"), server.withdrawals.last().let { listOf(it.type, it.amount) }) }
            // A refresh puts the new withdrawal first, with that same decimal amount.
            pull(deposit, more = false, rows = 20, firstAmount = "$amount.0")
            assertEquals(title, text(deposit, 0, R.id.withdraw_history_title))
            pull(deposit, more = true, rows = 21, firstAmount = "$amount.0")
        }
        deposit(R.id.earnest_money, ViolationAndDamageActivity::class.java, R.id.violation_money, R.id.violation_withdraw_money, "1", "2000", "违章保证金")
        deposit(R.id.mine_earnest_money, ViolationAndDamageActivity2::class.java, R.id.damage_money, R.id.damage_withdraw_money, "2", "3000", "车损保证金")
        // After both withdrawals the user's two deposits on the server are zero.
        synchronized(server) { server.users[userId]!!.let { assertEquals(listOf(0.0, 0.0), listOf(it.violate_deposit, it.damage_deposit)) } }
    }

    @Test
    fun withdrawalRefusedByTheServerCanBeTriedAgainAndZeroIsNeverSent() {
        val userId = login("13970000003")
        val share = Robolectric.buildActivity(ShareActivity::class.java, tapOnMineTab(userId, R.id.mine_distribution_money)).setup().get()
        // The bonus is lowered on the server after the screen has read its amount, so the screen
        // still asks for more than the balance and the server refuses.
        synchronized(server) { server.users[userId]!!.bonus_amount = 20.0 }
        withdraw(share, R.id.share_withdraw_money, "提现金额超出余额")
        // A second click after the refusal reaches the server again and gets the same answer, so
        // the button still works after a failure.
        withdraw(share, R.id.share_withdraw_money, "提现金额超出余额")

        // A screen started with SHARE_MONEY of 0.0 refuses without asking the server.
        val nothing = Intent(RuntimeEnvironment.getApplication(), ShareActivity::class.java).putExtra(ShareActivity.SHARE_MONEY, 0.0)
        withdraw(Robolectric.buildActivity(ShareActivity::class.java, nothing).setup().get(), R.id.share_withdraw_money, "当前没有可提现金额")
        // None of the three clicks left a withdrawal for this user: neither the two refused ones
        // nor the zero one.
        synchronized(server) { assertEquals(0, server.withdrawals.count { it.userId == userId }) }
    }
}
