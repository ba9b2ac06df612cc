/*
 * Binds each ReceptionInfo to an item_reception_info row. The row shows the name, a line joining
 * seat count and carry capacity, and an image.
 */
package com.kt.car.ui.home

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kt.car.R
import com.kt.car.mode.ReceptionInfo

class ReceptionListAdapter(layoutResId: Int=R.layout.item_reception_info):BaseQuickAdapter<ReceptionInfo, BaseViewHolder>(layoutResId) {
    override fun convert(holder: BaseViewHolder, item: ReceptionInfo)
    {
        holder.setText(R.id.tv_car_name,item.name)
            .setText(R.id.tv_desc,"可载${item.seat}人  | 可携：${item.carry}")
        // Glide loads the image asynchronously, so it appears after the row's text is set.
        Glide.with(context).load(item.image).into(holder.getView<ImageView>(R.id.iv_car))
    }
}
