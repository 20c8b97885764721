package com.miretra.fleetsmarthub.utils

import android.content.Context
import android.util.Base64
import com.miretra.fleetsmarthub.app.SmartHubApplication
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * AES-256/GCM for the strings kept in PreferenceManager (token, credentials). The key is made once
 * from SecureRandom and kept Base64 in its own private preferences file, so it works on a device
 * and on the JVM alike. Output is Base64 of a fresh 12-byte IV followed by the ciphertext.
 */
object AESUtils {
    private const val KEY_PREFERENCES_NAME = "smarthub_key_store"
    private const val KEY_NAME = "aes_key"
    private const val TRANSFORMATION = "AES/GCM/NoPadding"
    private const val KEY_LENGTH = 32
    private const val IV_LENGTH = 12
    private const val TAG_LENGTH_BITS = 128

    private val secretKey: SecretKey by lazy { loadOrCreateKey() }

    fun encrypt(plainText: String): String {
        val iv = ByteArray(IV_LENGTH)
        SecureRandom().nextBytes(iv)
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.ENCRYPT_MODE, secretKey, GCMParameterSpec(TAG_LENGTH_BITS, iv))
        val encrypted = cipher.doFinal(plainText.toByteArray(Charsets.UTF_8))
        return Base64.encodeToString(iv + encrypted, Base64.NO_WRAP)
    }

    /**
     * Null, "" and anything that was not made by encrypt with this key give "".
     */
    fun decrypt(encryptedText: String?): String {
        if (encryptedText.isNullOrEmpty()) {
            return ""
        }
        return try {
            val bytes = Base64.decode(encryptedText, Base64.NO_WRAP)
            val cipher = Cipher.getInstance(TRANSFORMATION)
            cipher.init(Cipher.DECRYPT_MODE, secretKey, GCMParameterSpec(TAG_LENGTH_BITS, bytes, 0, IV_LENGTH))
            String(cipher.doFinal(bytes, IV_LENGTH, bytes.size - IV_LENGTH), Charsets.UTF_8)
        } catch (e: Exception) {
            ""
        }
    }

    private fun loadOrCreateKey(): SecretKey {
        val preferences = SmartHubApplication.context.getSharedPreferences(KEY_PREFERENCES_NAME, Context.MODE_PRIVATE)
        val stored = preferences.getString(KEY_NAME, null)
        if (stored != null) {
            return SecretKeySpec(Base64.decode(stored, Base64.NO_WRAP), "AES")
        }
        val keyBytes = ByteArray(KEY_LENGTH)
        SecureRandom().nextBytes(keyBytes)
        // commit, not apply: the key must be on disk before anything encrypted with it is kept.
        preferences.edit().putString(KEY_NAME, Base64.encodeToString(keyBytes, Base64.NO_WRAP)).commit()
        return SecretKeySpec(keyBytes, "AES")
    }
}
