/*
 * Lists reduce-free rules and shows each one with the clock time that falls the rule's number of
 * hours before a stored start time. setStartTime must run before rows are bound, because convert
 * reads the milliseconds it stores. Only the first row shows the rule title.
 */
package com.kt.car.ui.order

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kt.car.R
import com.kt.car.mode.ReduceFree
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Locale

class ReduceFreeListAdapter : BaseQuickAdapter<ReduceFree, BaseViewHolder>(R.layout.item_reduce_free_info) {
    private var mStartTime: Long = 0

    fun setStartTime(date: String) {
        mStartTime = SimpleDateFormat("yyyy-MM-dd HH:mm").parse(date, ParsePosition(0)).time
    }

    override fun convert(holder: BaseViewHolder, item: ReduceFree) {
        // Converts hours to milliseconds. For example, a start time of 12:00 with timePeriod 2
        // gives 10:00.
        val beforeTime = mStartTime - item.timePeriod * 3600 * 1000
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA)
        val timeStr = format.format(beforeTime)
        if (holder.adapterPosition == 0) {
            holder.setVisible(R.id.tv_rule_title, true)
        } else {
            holder.setGone(R.id.tv_rule_title, true)
        }
        holder.setText(R.id.tv_rule, item.rule)
            .setText(R.id.tv_desc, timeStr + "前")
            .setText(R.id.tv_desc_right, "（取车前${item.timePeriod}小时）")
        // A zero-hour rule overwrites the two texts set just above, so the time reads as after
        // pickup.
        if (item.timePeriod == 0) {
            holder.setText(R.id.tv_desc, timeStr + "后")
            holder.setText(R.id.tv_desc_right, "（取车时间后）")
        }
    }

}
