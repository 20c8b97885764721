/*
 * Builds the Authorization value "Bearer <token>" by decrypting the stored access token on every
 * read, so a newly saved token is picked up without any cached copy.
 */
package com.miretra.fleetsmarthub.network

import com.miretra.fleetsmarthub.managers.PreferenceManager
import com.miretra.fleetsmarthub.utils.AESUtils

object HeaderConfig {
    val authHeader: String
        get() {
            val encryptedAccessToken = PreferenceManager.accessToken
            return String.format("Bearer %s", AESUtils.decrypt(encryptedAccessToken))
        }
}
