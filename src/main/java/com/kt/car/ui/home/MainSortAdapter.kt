/*
 * Binds each CarSortInfo to a row, setting its name text and loading its image into the icon view
 * with Glide.
 */
package com.kt.car.ui.home

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kt.car.R
import com.kt.car.mode.CarSortInfo

/**
 * Any layout passed in must contain the home_sort_name and home_sort_icon views that convert looks
 * up.
 */
class MainSortAdapter(layoutResId: Int = R.layout.home_sort_item_view) :
    BaseQuickAdapter<CarSortInfo, BaseViewHolder>(layoutResId) {
    override fun convert(holder: BaseViewHolder, item: CarSortInfo) {
        holder.setText(R.id.home_sort_name, item.name)
        Glide.with(context).load(item.image).into(holder.getView(R.id.home_sort_icon))
    }
}
