/*
 * Binds each OrderInfo to one row of the order list: car name, prices, status label, a
 * days-and-payment summary, the car image, and two buttons whose text and visibility follow the
 * numeric status. Both buttons are registered as child click views. The owning fragment picks the
 * cancel button's action by reading the text set here, so these labels and that dispatch must
 * change together.
 */
package com.kt.car.ui.order

import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kt.car.R
import com.kt.car.mode.OrderInfo

class OrderListAdapter :  BaseQuickAdapter<OrderInfo, BaseViewHolder>(R.layout.item_order_list) {
    init {
        // Registering these ids routes their clicks to the child click listener instead of the row
        // click listener.
        addChildClickViewIds(R.id.item_order_info_to_continue,R.id.item_order_cancel)
    }

    override fun convert(holder: BaseViewHolder, item: OrderInfo) {
        // Above status 3 the amount reads as paid, otherwise as due; for example, status 5 gives
        // "实付款" and status 3 gives "需付款".
        val orderText = if (item.status > 3){
            "实付款"
        }else{
            "需付款"
        }
        // With days 3, price 300, payPrice 300 and status 0, the summary reads
        // 共3天，合计¥300元，需付款300元.
        holder.setText(R.id.item_order_car_name,item.carName)
            .setText(R.id.item_order_info_real_price, "${item.carPrice}")
            .setText(R.id.item_order_info_vip_price, "${item.carVipPrice}")
            .setText(R.id.item_order_info_status, getStatusText(item.status))
            .setText(R.id.item_order_info_details, "共${item.days}天，合计\u00a5${item.price}元，${orderText}${item.payPrice}元")
            .setText(R.id.item_order_info_to_continue,getContinueText(item.status))
        // Among statuses 0 to 12, the continue button stays visible only for 0, 1, 3 and 4, which
        // are the codes getContinueText labels.
        if (item.status > 4 || item.status == 2){
            holder.setGone(R.id.item_order_info_to_continue,true)
        }else{
            holder.setGone(R.id.item_order_info_to_continue,false)
        }
        when{
            // This when has no else branch, so a status outside every case keeps whatever text and
            // visibility the recycled view last had.
            item.status == 0 ->{
                holder.setText(R.id.item_order_cancel,"取消订单")
                holder.setVisible(R.id.item_order_cancel,true)
            }
            item.status == 1 || item.status == 2 || item.status == 3 || item.status == 4 || item.status == 5 || item.status == 11 ->{
                holder.setText(R.id.item_order_cancel,"退款")
                holder.setVisible(R.id.item_order_cancel,true)
            }
            item.status == 8 || item.status == 9 || item.status == 12 ->{
                holder.setVisible(R.id.item_order_cancel,true)
                holder.setText(R.id.item_order_cancel,"删除订单")
            }
            item.status == 6 || item.status == 7 || item.status == 10 ->{
                holder.setText(R.id.item_order_cancel,"")
                holder.setVisible(R.id.item_order_cancel,false)
            }
        }

        val index = holder.adapterPosition
        // Only the last row hides its divider. The fragment calls notifyDataSetChanged after
        // appending a page, so the former last row is rebound and shows its divider again.
        holder.setVisible(R.id.order_divider,index != data.size - 1)

        Glide.with(context)
            .load(item.carImage)
            .into(holder.getView<ImageView>(R.id.item_order_car_img))

    }
    /**
     * Codes outside 0 to 12 give an empty label.
     */
    private fun getStatusText(status: Int): String {
        return when (status) {
            0 -> "待支付"
            1 -> "待认证"
            2 -> "审核中"
            3 -> "审核不通过"
            4 -> "待签约"
            5 -> "待取车"
            6 -> "租赁中"
            7 -> "事故"
            8 -> "已完成"
            9 -> "已取消"
            10 -> "退款中"
            11 -> "退款失败"
            12 -> "已退款"
            else -> ""
        }
    }
    private fun getContinueText(status: Int):String{
        return when(status){
            0 -> {//未支付
                "去支付"
            }
            1 -> {//待认证
                "去认证"
            }
            3 -> {//审核不通过
                "重新认证"
            }
            4 -> {//待签约
                "去签约"
            }
            else -> ""

        }
    }
}
