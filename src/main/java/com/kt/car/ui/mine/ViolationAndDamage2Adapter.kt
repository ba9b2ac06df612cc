/*
 * Fills withdrawal-history rows with an item's update time, status text and amount. Every row gets
 * the same fixed title.
 */
package com.kt.car.ui.mine

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kt.car.R
import com.kt.car.mode.WithDrawHistory

class ViolationAndDamage2Adapter : BaseQuickAdapter<WithDrawHistory, BaseViewHolder>(R.layout.item_withdraw_history) {
    override fun convert(holder: BaseViewHolder, item: WithDrawHistory) {
        holder
            .setText(R.id.withdraw_history_time, item.updateTime)
            .setText(R.id.withdraw_history_status, getStatus(item.status))
            .setText(R.id.withdraw_history_money, item.amount)
        holder.setText(R.id.withdraw_history_title,"车损保证金")
        // The divider is visible only on the last row: with 5 items, only position 4 passes the
        // check.
        holder.setVisible(R.id.withdraw_divider, holder.adapterPosition >= data.size - 1)
    }
    /**
     * Status codes map to under review (1), rejected (2) and completed (3). Any other code shows
     * an empty string.
     */
    private fun getStatus(status: Int) = when (status) {
        1 -> "审核中"
        2 -> "审核不通过"
        3 -> "已完成"
        else -> ""
    }

}
