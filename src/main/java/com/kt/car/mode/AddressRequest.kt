package com.kt.car.mode

//地址请求
data  class AddressRequest(

    val userId: String?

)
