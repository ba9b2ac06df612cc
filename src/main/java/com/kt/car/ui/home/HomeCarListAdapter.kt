/*
 * Binds each CarInfo to one list row, showing its name, its regular price, its VIP price with a
 * per-day suffix and its image.
 */
package com.kt.car.ui.home

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kt.car.R
import com.kt.car.mode.CarInfo

class HomeCarListAdapter(layoutResId : Int = R.layout.item_home_car_info ) : BaseQuickAdapter<CarInfo,BaseViewHolder>(layoutResId) {
    override fun convert(holder: BaseViewHolder, item: CarInfo) {
        // setText returns the holder, so the three text bindings chain.
        holder.setText(R.id.item_car_info_name, item.name)
            .setText(R.id.item_car_info_real_price, item.price.toString())
            .setText(R.id.item_car_info_vip_price, "${item.priceVip}/天")
        // Glide loads the image from item.image into the row's icon view.
        Glide.with(context).load(item.image)
            .into(holder.getView<ImageView>(R.id.item_car_info_icon))
    }
}
