/*
 * Shows a notice's details as a two-level list: each NoticeDetailsResponse is a header row showing
 * its title, and each NoticeSecondNode under it is a content row showing its text. getItemType
 * maps each node's class to a view type, and the provider with the same itemViewType inflates and
 * binds that row. Tapping a header expands or collapses its child rows.
 */
package com.kt.car.ui.use_car

import android.view.View
import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kt.car.R
import com.kt.car.mode.NoticeDetailsResponse
import com.kt.car.mode.NoticeSecondNode

class NoticeDetailsNodeAdapter: BaseNodeAdapter() {

    init {
        addNodeProvider(RootNodeProvider())
        addNodeProvider(SecondNodeProvider())
    }

    /**
     * The 0 and 1 returned here must match the itemViewType values of RootNodeProvider and
     * SecondNodeProvider.
     */
    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        return when (data[position]) {
            is NoticeDetailsResponse -> 0
            is NoticeSecondNode -> 1
            else -> -1
        }
    }

    inner class RootNodeProvider: BaseNodeProvider() {
        override val itemViewType = 0
        override val layoutId: Int = R.layout.notice_details_header
        override fun convert(helper: BaseViewHolder, item: BaseNode) {
            val bean = item as NoticeDetailsResponse
            helper.setText(R.id.notice_details_list_title, bean.title)
        }
        override fun onClick(
            helper: BaseViewHolder,
            view: View,
            data: BaseNode,
            position: Int
        ) {
            // Shows or hides the child rows of the tapped header.
            getAdapter()?.expandOrCollapse(position)
        }
    }

    inner class SecondNodeProvider: BaseNodeProvider() {
        override val itemViewType = 1

        override val layoutId: Int = R.layout.notice_details_content
        override fun convert(helper: BaseViewHolder, item: BaseNode) {
            val bean = item as NoticeSecondNode
            helper.setText(R.id.notice_details_content_tv, bean.content)
        }
    }
}
