/*
 * Binds each NoticeList to a grid cell, setting its name as the text and loading its image with
 * Glide into the cell's ImageView.
 */
package com.kt.car.ui.use_car

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kt.car.R
import com.kt.car.mode.NoticeList

class UseCarNoticeAdapter: BaseQuickAdapter<NoticeList, BaseViewHolder>(R.layout.item_notice_list) {

    override fun convert(holder: BaseViewHolder, item: NoticeList) {
        holder.setText(R.id.item_notice_text_content, item.name)
        Glide.with(context)
            .load(item.image)
            .into(holder.getView<ImageView>(R.id.item_notice_img_content))
    }
}
