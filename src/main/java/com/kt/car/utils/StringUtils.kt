/*
 * Holds input checks and number formatting. The ID check first matches the shape and date ranges
 * by regex, then verifies the last character with a weighted checksum.
 */
package com.kt.car.utils

import java.text.DecimalFormat

object StringUtils {
    private val PHONE = Regex("^1[3-9]\\d{9}$")
    private val ID_NUMBER = Regex("^[1-9]\\d{5}(18|19|20)\\d{2}(0[1-9]|1[0-2])(0[1-9]|[12]\\d|3[01])\\d{3}[0-9Xx]$")
    private val ID_WEIGHTS = intArrayOf(7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2)
    private const val ID_CHECK_CODES = "10X98765432"

    /**
     * 中国大陆 11 位手机号
     */
    fun checkPhoneNum(phone: String?): Boolean = phone != null && PHONE.matches(phone)

    /**
     * 18 位居民身份证号, 含出生日期格式与末位校验码
     */
    fun isIDNumber(idNumber: String?): Boolean {
        if (idNumber == null || !ID_NUMBER.matches(idNumber)) {
            return false
        }
        // The regex has already made the first 17 characters digits, so char minus '0' gives each
        // one's value.
        val sum = (0 until 17).sumOf { (idNumber[it] - '0') * ID_WEIGHTS[it] }
        // sum % 11 indexes the check-code string; for example, remainder 2 requires X. A lowercase
        // x passes because the last character is upper-cased.
        return ID_CHECK_CODES[sum % 11] == idNumber[17].uppercaseChar()
    }

    /**
     * 最多保留两位小数, 如 12.345 为 "12.35", 12.0 为 "12"
     */
    fun getNoMoreThanTwoDigits(number: Double): String = DecimalFormat("0.##").format(number)

    fun getNoMoreThanTwoDigits(number: Int): String = getNoMoreThanTwoDigits(number.toDouble())
}
