/*
 * Binds each withdrawal history row with its time, status text and amount, and leaves the layout's
 * title untouched. The divider appears on the last row.
 */
package com.kt.car.ui.mine

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kt.car.R
import com.kt.car.mode.WithDrawHistory

class WithDrawAdapter:
    BaseQuickAdapter<WithDrawHistory, BaseViewHolder>(R.layout.item_withdraw_history){
    override fun convert(holder: BaseViewHolder, item: WithDrawHistory) {

        holder.setText(R.id.withdraw_history_time, item.updateTime)
            .setText(R.id.withdraw_history_status, getStatus(item.status))
            .setText(R.id.withdraw_history_money, item.amount)
        // For 4 rows, only position 3 passes 3 >= 3.
        holder.setVisible(R.id.withdraw_divider, holder.adapterPosition >= data.size -1)
    }

    /**
     * Codes 1 to 3 get status text. Any other code shows blank.
     */
    private fun getStatus(status: Int): String {
        return when (status) {
            1 -> "审核中"
            2 -> "审核不通过"
            3 -> "已完成"
            else -> ""
        }
    }
}
