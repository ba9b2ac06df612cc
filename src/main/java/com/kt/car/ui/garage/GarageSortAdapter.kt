/*
 * Lists category names and marks one row selected by setting its text view's selected state,
 * redrawing just the old and new rows when the selection moves.
 */
package com.kt.car.ui.garage

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kt.car.R
import com.kt.car.mode.CarSortInfo

class GarageSortAdapter(layoutResId: Int = R.layout.item_garage_sort) :
    BaseQuickAdapter<CarSortInfo, BaseViewHolder>(layoutResId) {

    /**
     * Starts at 0, which is where the fragment places its "all" entry.
     */
    private var selectedPosition = 0

    init {
        addChildClickViewIds(R.id.item_garage_sort_text)
    }

    override fun convert(holder: BaseViewHolder, item: CarSortInfo) {
        holder.setText(R.id.item_garage_sort_text, item.name)
        // Compared with the holder's current position, so rebinding after a move marks the right
        // row.
        holder.getView<TextView>(R.id.item_garage_sort_text)
            .isSelected = selectedPosition == holder.adapterPosition
    }

    /**
     * Notifies both rows; when they are equal the same row is simply redrawn twice.
     */
    fun setSelectedPosition(position: Int) {
        val previousPosition = selectedPosition
        selectedPosition = position
        notifyItemChanged(previousPosition)
        notifyItemChanged(selectedPosition)
    }
}
