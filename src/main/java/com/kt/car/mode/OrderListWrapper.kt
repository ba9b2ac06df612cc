package com.kt.car.mode

//订单分页结果
data class OrderListWrapper(val list: List<OrderInfo>)
