/*
 * Fills each share-history row with the phone number the share went to and the time it was
 * created.
 */
package com.kt.car.ui.mine

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kt.car.R
import com.kt.car.mode.ShareHistory

class ShareListAdapter : BaseQuickAdapter<ShareHistory,BaseViewHolder>(R.layout.item_share_history){
    override fun convert(holder: BaseViewHolder, item: ShareHistory) {
        holder.setText(R.id.share_history_phone,item.sharePhone)
            .setText(R.id.share_history_date,item.createTime)
    }

}
