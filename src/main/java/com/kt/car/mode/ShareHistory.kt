package com.kt.car.mode

//分享注册记录
data class ShareHistory(val sharePhone: String, val createTime: String)
