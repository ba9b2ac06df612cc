package com.kt.car.mode

//订单列表请求, status 为逗号分隔的订单状态, "" 为全部
data class OrderRequest(val userId: String, val pageNumber: String, val status: String)
