/*
 * Binds OrderInfo records into item_order_list rows of a BaseQuickAdapter list, choosing labels
 * and button states from the integer status. convert fills the text fields, takes status-dependent
 * labels from getStatusText and getContinueText, sets the continue and cancel buttons, hides the
 * divider on the last row and loads the car image with Glide. The two button ids are registered as
 * child-click views, so the list's child-click listener receives taps on them.
 */
package com.kt.car.ui.verified

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kt.car.R
import com.kt.car.mode.OrderInfo

class DepositFreeAdapter : BaseQuickAdapter<OrderInfo, BaseViewHolder>(R.layout.item_order_list) {

    /**
     * Registered once at construction, so every bound row already reports clicks on both buttons.
     */
    init {
        //对应 adapter 的 item 中的 view id
        addChildClickViewIds(R.id.item_order_info_to_continue, R.id.item_order_cancel)
    }

    override fun convert(holder: BaseViewHolder, item: OrderInfo) {

        // Statuses above 3 label the amount as paid, lower ones as still due. For example, status
        // 4 gets "实付款" and status 1 gets "需付款".
        var payMode = if (item.status > 3) "实付款" else "需付款"

        holder.setText(R.id.item_order_car_name, item.carName)
            .setText(R.id.item_order_info_real_price, item.carPrice.toString())
            .setText(R.id.item_order_info_vip_price, item.carVipPrice.toString())
            .setText(R.id.item_order_info_status, getStatusText(item.status))
            .setText(
                R.id.item_order_info_details,
                "共" + item.days + "天，合计¥" + item.price + "元，" + payMode + item.payPrice + "元"
            )
            .setText(R.id.item_order_info_to_continue, getContinueText(item.status))

        // The continue button is removed for status 2 and for anything above 4. It stays for 0, 1,
        // 3 and 4, exactly the statuses getContinueText gives text for.
        holder.setGone(R.id.item_order_info_to_continue, item.status > 4|| item.status == 2)

        when (item.status) {
            0 -> {
                //待支付
                holder.setText(R.id.item_order_cancel, "取消订单")
                holder.setVisible(R.id.item_order_cancel, true)
            }
            // These statuses all get the refund label, including 2 and 5, which have no continue
            // button.
            1, 2, 3, 4, 5, 11 -> {
                holder.setText(R.id.item_order_cancel, "退款")
                holder.setVisible(R.id.item_order_cancel, true)
            }
            8, 9, 12 -> {
                holder.setVisible(R.id.item_order_cancel, true)
                holder.setText(R.id.item_order_cancel, "删除订单")
            }
            // For these statuses the text is cleared and the button hidden.
            6, 7, 10 -> {
                holder.setText(R.id.item_order_cancel, "")
                holder.setVisible(R.id.item_order_cancel, false)
            }
        }

        // Only the final row hides its divider. With three items, the row at position 2 has none,
        // and positions 0 and 1 show it.
        holder.setVisible(R.id.order_divider, data.size - 1 != holder.adapterPosition)

        Glide.with(context).load(item.carImage)
            .into(holder.getView<ImageView>(R.id.item_order_car_img))
    }

    private fun getContinueText(status: Int): String {
        return when (status) {
            3 -> "重新认证"
            1 -> "去认证"
            0 -> "去支付"
            4 -> "去签约"
            else -> ""
        }
    }

    /**
     * Statuses 9 to 12 have branches in convert but no label here, so their status text is empty.
     */
    private fun getStatusText(status: Int): String {
        return when (status) {
            0 -> "待支付"
            1 -> "待认证"
            2 -> "审核中"
            3 -> "审核不通过"
            4 -> "待签约"
            5 -> "待取车"
            6 -> "租赁中"
            7 -> "待归还"
            8 -> "已完成"
            else -> ""
        }
    }

}
