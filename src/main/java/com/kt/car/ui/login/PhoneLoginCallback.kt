package com.kt.car.ui.login

import com.kt.car.App
import com.kt.car.mode.LoginResponse
import com.kt.car.utils.MMKVUtils

/**
 * Success of a phone login: stores the token (token_type + access_token, as getUserDetails sends
 * it back) and the profile, then reports the login. The phone typed is kept when the reply has none.
 */
class PhoneLoginCallback(private val phone: String, private val viewModel: LoginViewMode) :
    (LoginResponse) -> Unit {

    override fun invoke(it: LoginResponse) {
        App.loginData.postValue(it)
        MMKVUtils.saveStr("access_token", it.token_type + it.access_token)
        MMKVUtils.saveStr("user_id", it.user_id)
        MMKVUtils.saveInt("auth", it.auth)
        MMKVUtils.saveDouble("free_deposit_amount", it.free_deposit_amount)
        MMKVUtils.saveDouble("level_score", it.level_score)
        MMKVUtils.saveInt("level_rank", it.level_rank)
        MMKVUtils.saveInt("differ_score", it.differ_score)
        MMKVUtils.saveStr("login_phone", it.phone ?: phone)
        MMKVUtils.saveStr("login_name", it.name ?: "欢迎您")
        MMKVUtils.saveStr("login_score", it.score)
        it.avatar?.let { avatar -> MMKVUtils.saveStr("user_header", avatar) }
        MMKVUtils.saveInt("login_vip_level", it.vip_level)
        viewModel.saveTokenSuccess.postValue(true)
        viewModel.loginResponse.postValue(it)
    }
}
