/*
 * Binds each Sport to an item_airport_info row, filling the name, seat count and two prices, each
 * price prefixed with a yuan sign.
 */
package com.kt.car.ui.home

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kt.car.R
import com.kt.car.mode.Sport

class AirPortListAdapter(layoutId: Int = R.layout.item_airport_info)  :BaseQuickAdapter< Sport, BaseViewHolder>(layoutId) {
    override fun convert(holder: BaseViewHolder, item: Sport) {
        // Only the row at position 0 shows ll_header; all other rows collapse it, so the column
        // header appears once, at the top.
        if(holder.adapterPosition==0){
            holder.setVisible(R.id.ll_header,true)
        }else{
            holder.setGone(R.id.ll_header,true)
        }
        holder.setText(R.id.tv_common_name,item.name)
            .setText(R.id.tv_common_over_time_price,"￥"+item.standPrice)
            .setText(R.id.tv_common_seat,item.seat.toString())
            .setText(R.id.tv_common_price,"￥"+item.planePrice)




    }
}
