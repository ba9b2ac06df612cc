/*
 * Binds Sport items to item_shoot_info rows, with the shared header shown only on the first row,
 * followed by the name, three yuan-prefixed prices and the seat count.
 */
package com.kt.car.ui.home

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kt.car.R
import com.kt.car.mode.Sport

class ShootListAdapter(layoutResId: Int=R.layout.item_shoot_info): BaseQuickAdapter<Sport, BaseViewHolder>(layoutResId = layoutResId) {
    override fun convert(holder: BaseViewHolder, item: Sport) {
        // Rows are recycled, so the else branch must hide the header again; otherwise a reused
        // first-row view would keep it.
        when(holder.adapterPosition)
        {
            0->holder.setVisible(R.id.ll_header,true)
            else->holder.setGone(R.id.ll_header,true)
        }

        holder.setText(R.id.tv_common_name,item.name).setText(R.id.tv_price1,"￥"+item.price1)
            .setText(R.id.tv_price2,"￥"+item.price2).setText(R.id.tv_price3,"￥"+item.price3)
            .setText(R.id.tv_common_seat,"${item.seat.toString()}")
    }
}
