/*
 * Binds each CarInfo to a car row, showing the name, the price, a VIP price with a per-day suffix
 * and the car image.
 */
package com.kt.car.ui.garage

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kt.car.R
import com.kt.car.mode.CarInfo

class GarageCarInfoAdapter(layoutResId: Int = R.layout.item_garage_car_info) :
    BaseQuickAdapter<CarInfo, BaseViewHolder>(layoutResId) {

    override fun convert(holder: BaseViewHolder, item: CarInfo) {
        holder.setText(R.id.item_garage_car_name, item.name)
            .setText(R.id.item_garage_car_real_price, item.price.toString())
            .setText(R.id.item_garage_car_vip_price, "${item.priceVip}/天")
        // Glide loads the image asynchronously; calling into on a recycled view replaces that
        // view's earlier request.
        Glide.with(context).load(item.image).into(holder.getView<ImageView>(R.id.item_garage_car_icon))
    }
}
