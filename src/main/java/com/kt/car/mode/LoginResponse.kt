/*
 * Holds the account data returned after login; phone is its only var, so it alone can be
 * reassigned after construction.
 */
package com.kt.car.mode

/**
 * Only id_card and phone default to null; other nullable fields, such as sex, must still be passed
 * explicitly.
 */
data class LoginResponse (
        val access_token: String,
        val token_type: String,
        val refresh_token: String,
        val scope: String,
        val user_id: String,
        val level_score: Double,
        val level_rank: Int,
        val differ_score: Int,
        val free_deposit_amount: Double,
        val auth: Int,
        val id_card: String? = null,
        val sex: Boolean?,
        val vip_level: Int,
        val name: String?,
        var phone: String? = null,
        val score: String,
        val nickname: String,
        val openid: String,
        val avatar: String?,
        val violate_deposit: Double?,/*违章押金*/
        val damage_deposit: Double?, /*损坏押金*/
        val bonus_amount: Double?,
)
