package com.lanrania.dinosaur.utils

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/**
 * Decrypts the media URLs the server sends: Base64 of AES/ECB/PKCS5Padding ciphertext.
 */
object AESUtil {
    const val KEY = "LanraniaDinoKey1"

    fun decrypt(content: String): String {
        val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(KEY.toByteArray(Charsets.UTF_8), "AES"))
        return String(cipher.doFinal(Base64.decode(content, Base64.DEFAULT)), Charsets.UTF_8)
    }
}
