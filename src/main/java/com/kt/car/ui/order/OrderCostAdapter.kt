/*
 * Binds each OrderAdditionalCostInfo to a cost row with its name, bullet description, price and
 * unit. Required items show the "need" label, and optional items show a checkbox only when
 * isShowAdditionalCheckBox is true. Checkbox changes are passed to the listener set through
 * setOnItemCheckChangeListener, together with the row position and the item.
 */
package com.kt.car.ui.order

import android.view.View
import android.widget.CheckBox
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kt.car.R
import com.kt.car.mode.OrderAdditionalCostInfo

class OrderCostAdapter(val isShowAdditionalCheckBox: Boolean) :
    BaseQuickAdapter<OrderAdditionalCostInfo, BaseViewHolder>(R.layout.item_additation_cost) {

    private var onCheckBoxListener: ((Boolean, Int, OrderAdditionalCostInfo) -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: OrderAdditionalCostInfo) {
        holder.setText(R.id.order_cost_title, item.name)
            .setText(R.id.order_const_content, "·" + item.costDescribe.replace("\n", "\n·"))
            .setText(R.id.order_cost_money, item.price.toString())
            .setText(R.id.order_cost_unit, if (item.type == 1) "/天" else "/次")
        holder.getView<CheckBox>(R.id.order_cost_cb).visibility =
            if (!item.need && isShowAdditionalCheckBox) View.VISIBLE else View.GONE
        holder.getView<TextView>(R.id.order_cost_need_text).visibility =
            if (item.need) View.VISIBLE else View.GONE
        // The listener is reassigned on every bind, so a reused row reports its current item and
        // position. If no listener is set, changes are ignored.
        holder.getView<CheckBox>(R.id.order_cost_cb).setOnCheckedChangeListener { _, isChecked ->
            onCheckBoxListener?.invoke(isChecked, holder.adapterPosition, item)
        }
    }

    // 设置勾选状态变化的回调
    fun setOnItemCheckChangeListener(onCheck: (Boolean, Int, OrderAdditionalCostInfo) -> Unit) {
        onCheckBoxListener = onCheck
    }
}
