/*
 * Tells whether fingerprint sign-in can be offered. isPermissionGranted checks the granted
 * permissions, and isHardwareSupported asks FingerprintManagerCompat whether a sensor exists;
 * neither checks enrolled fingerprints.
 */
package com.miretra.fleetsmarthub.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.core.hardware.fingerprint.FingerprintManagerCompat

object BiometricUtils {

    /**
     * True when the app holds USE_FINGERPRINT, or USE_BIOMETRIC on API 28 and up.
     */
    fun isPermissionGranted(context: Context): Boolean {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.USE_FINGERPRINT) == PackageManager.PERMISSION_GRANTED) {
            return true
        }
        // USE_BIOMETRIC exists only from API 28, so older releases depend on USE_FINGERPRINT
        // alone.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P &&
                ContextCompat.checkSelfPermission(context, Manifest.permission.USE_BIOMETRIC) == PackageManager.PERMISSION_GRANTED
    }

    fun isHardwareSupported(context: Context): Boolean {
        return FingerprintManagerCompat.from(context).isHardwareDetected
    }
}
