/*
 * Binds each withdrawal history row for the violation deposit: time, status text, amount and a
 * fixed title, with the divider shown on the last row.
 */
package com.kt.car.ui.mine

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kt.car.R
import com.kt.car.mode.WithDrawHistory

class ViolationAndDamageAdapter:
    BaseQuickAdapter<WithDrawHistory, BaseViewHolder>(R.layout.item_withdraw_history){
    override fun convert(holder: BaseViewHolder, item: WithDrawHistory) {

        holder.setText(R.id.withdraw_history_time, item.updateTime)
            .setText(R.id.withdraw_history_status, getStatus(item.status))
            .setText(R.id.withdraw_history_money, item.amount)

        holder.setText(R.id.withdraw_history_title, "违章保证金")

        // With 3 rows, only position 2 meets 2 >= 2.
        holder.setVisible(R.id.withdraw_divider, holder.adapterPosition >= data.size -1)
    }

    /**
     * Statuses 1 to 3 map to under review, rejected and completed. Any other code shows blank.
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
