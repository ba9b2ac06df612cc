package com.kt.car.mode

/**
 * 取消订单信息model
 *
 * @param id 订单id
 * @param status 0：待付款，1:逾期未支付，2:取消， 3:待出行，4:请还车，10:交易完成
 * */
data class CancelOrderItemMode(var id:String ,var status:String)
