/*
 * Binds each Sport into an item_common_info row through BaseQuickAdapter's convert callback, with
 * one Sport per row.
 */
package com.kt.car.ui.home

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kt.car.R
import com.kt.car.mode.Sport

/**
 * Lists vehicles with seats and prices; the header row is shown only above the first item.
 */
class CommonListAdapter(layoutResId: Int = R.layout.item_common_info) : BaseQuickAdapter<Sport, BaseViewHolder>(layoutResId) {

    override fun convert(holder: BaseViewHolder, item: Sport) {
        // Visibility is set on every bind because rows are reused; without the else branch, a
        // recycled first row would keep its header.
        if (holder.adapterPosition == 0) {
            holder.setVisible( R.id.ll_header,true)
        } else {
            holder.setGone( R.id.ll_header,true)
        }
        holder
            .setText(R.id.tv_common_name, item.name)
            .setText(R.id.tv_common_over_km_price, "￥" + item.overKmPrice)
            .setText(R.id.tv_common_over_time_price, "￥" + item.overTimePrice)
            .setText(R.id.tv_common_seat, item.seat.toString())
            .setText(R.id.tv_common_price, "￥" + item.price)

    }
}
