/*
 * Lists the fingerprint authentication events a listener receives; the dialog's cancel button
 * reports onAuthenticationCancelled, and the rest mirror the compat authentication callback.
 */
package com.miretra.fleetsmarthub.ui.login.biometricSetup

import androidx.core.hardware.fingerprint.FingerprintManagerCompat

interface IBiometricCallback {
    fun onAuthenticationSucceeded(result: FingerprintManagerCompat.AuthenticationResult)
    fun onAuthenticationCancelled()
    fun onAuthenticationError(errorCode: Int, errString: CharSequence?)
    fun onAuthenticationFailed()
    fun onAuthenticationHelp(helpCode: Int, helpString: CharSequence?)
}
