package com.kt.car.mode

//绑定手机请求
data class BindPhoneRequest(
    var phone: String,
    var sms_code: String,
    val openid: String,  // 第三方登录的key
    val nickname: String,  // 第三方登录的用户昵称
    val avatar: String?,  // 第三方登录的用户头像
)
