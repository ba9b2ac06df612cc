package com.kt.car.mode

//微信登录请求
data class WeChatLoginRequest(val code: String)
