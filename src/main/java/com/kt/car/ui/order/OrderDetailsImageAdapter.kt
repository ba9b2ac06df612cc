/*
 * Shows each OrderDetails image in a list row, loaded by Glide and scaled with fitCenter into
 * item_car_image.
 */
package com.kt.car.ui.order

import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kt.car.R
import com.kt.car.mode.OrderDetails

class OrderDetailsImageAdapter : BaseQuickAdapter<OrderDetails, BaseViewHolder>(R.layout.item_details_car_image_list) {

    override fun convert(holder: BaseViewHolder, item: OrderDetails) {
        Glide.with(context).load(item.image).fitCenter()
            .into(holder.getView<ImageView>(R.id.item_car_image))
    }
}
