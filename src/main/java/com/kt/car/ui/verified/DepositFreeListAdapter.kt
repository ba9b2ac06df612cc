/*
 * Binds FreePageWrapper records into item_deposit_free_list rows: the amount, creation time,
 * review status name, and type name with its icon. The status and type integers go through three
 * lookup functions; values outside their ranges yield empty text, or -1 for the icon.
 */
package com.kt.car.ui.verified

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kt.car.R
import com.kt.car.mode.FreePageWrapper

class DepositFreeListAdapter: BaseQuickAdapter<FreePageWrapper,BaseViewHolder>(R.layout.item_deposit_free_list) {
    override fun convert(holder: BaseViewHolder, item: FreePageWrapper) {

        holder.setText(R.id.item_free_price, item.amount.toString())
            .setText(R.id.item_order_car_real_price_symbol, item.createTime)
            .setText(R.id.item_free_pass_name, getPassName(item.status))
            .setText(R.id.item_free_type_name, getTypeName(item.type))

        // The amount stays visible only for status 1, the approved state in getPassName; every
        // other status hides it.
        holder.setVisible(R.id.item_free_price,item.status == 1)

        Glide.with(context).load(getTypeNameIcon(item.type))
            .into(holder.getView<ImageView>(R.id.item_free_type))
    }

    private fun getPassName(status: Int): String {
        return when (status) {
            0 -> "审核中"
            1 -> "审核通过"
            2 -> "审核不通过"
            else -> ""
        }
    }

    /**
     * Type codes 0 to 3 follow the same order as the tabs after "全部" in DepositFreeActivity, whose
     * fragments pass "0" to "3".
     */
    private fun getTypeName(type: Int): String {
        return when (type) {
            0 -> "车辆行驶证"
            1 -> "房产证"
            2 -> "营业执照"
            3 -> "芝麻信用"
            else -> ""
        }
    }
    /**
     * This uses the same type order as getTypeName; an unknown type sends -1 to Glide as the
     * resource.
     */
    private fun getTypeNameIcon(type: Int): Int {
        return when (type) {
            0 -> R.drawable.ic_free_car
            1 -> R.drawable.ic_free_house
            2 -> R.drawable.ic_free_yyzz
            3 -> R.drawable.ic_free_zhima
            else -> -1
        }
    }

}
