package com.kt.car.utils

import android.util.Base64
import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/**
 * The request envelope's protocol: json is AES (ECB, PKCS5) of the payload in Base64, signature
 * the MD5 of the payload in hex. The key is shared with the server: the system property
 * "kt.aes.key" sets it (16 characters).
 */
object EncryptUtils {
    private val key: String
        get() = System.getProperty("kt.aes.key") ?: "ktcar0123456789a"

    fun AESEncrypt(content: String): String {
        val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key.toByteArray(), "AES"))
        return Base64.encodeToString(cipher.doFinal(content.toByteArray()), Base64.NO_WRAP)
    }

    fun MD5Encrypt(content: String): String {
        return MessageDigest.getInstance("MD5").digest(content.toByteArray())
            .joinToString("") { "%02x".format(it) }
    }
}
