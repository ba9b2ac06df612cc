package com.kt.car.mode

//添加费用返回参数
data class AddCosts(
    val name:String, //费用名称
    val costDescribe:String, //费用描述
    val price:Float, //费用价格
    val type:Int //费用类型
)
