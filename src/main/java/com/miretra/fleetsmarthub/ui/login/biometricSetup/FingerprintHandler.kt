package com.miretra.fleetsmarthub.ui.login.biometricSetup

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.hardware.fingerprint.FingerprintManager
import android.os.Handler
import android.view.View

import androidx.annotation.StringRes
import androidx.core.app.ActivityCompat
import androidx.core.hardware.fingerprint.FingerprintManagerCompat
import androidx.core.os.CancellationSignal

import com.miretra.fleetsmarthub.R
import com.miretra.fleetsmarthub.ui.login.LoginPresenter
import com.miretra.fleetsmarthub.utils.AESUtils

class FingerprintHandler(private val context: Context, private val presenter: LoginPresenter, private val rootView: View) : FingerprintManagerCompat.AuthenticationCallback(), IBiometricCallback {

    private var cancellationSignal: CancellationSignal? = null
    private val RESET_DELAY: Long = 2000
    private var resetStatusRunnable: Runnable = Runnable {
        // Return the dialog to its scanning state
        dialog.resetStatus()
    }
    private var delayHandler: Handler? = null
    private val dismissRunnable = Runnable {
        // hide the dialog
        dialog.dismiss()

        cancellationSignal?.cancel()
    }

    private lateinit var dialog: BiometricDialog

    override fun onAuthenticationFailed() {
        updateDialogStatusText(R.string.fingerprint_error_not_recognized, true)
    }

    override fun onAuthenticationError(errorCode: Int, errString: CharSequence?) {
        when (errorCode) {
            FingerprintManager.FINGERPRINT_ERROR_CANCELED -> {
                updateDialogStatusText(R.string.fingerprint_error_too_fast, true)
            }
            FingerprintManager.FINGERPRINT_ERROR_LOCKOUT -> {
                closeDialogWithMessage(R.string.fingerprint_error_locked_out)
            }
            FingerprintManager.FINGERPRINT_ERROR_LOCKOUT_PERMANENT -> {
                closeDialogWithMessage(R.string.fingerprint_error_locked_out_permanent)
            }
            else -> {
                // starts a timer to tell the user there is an error
                updateDialogStatusText(R.string.fingerprint_error_not_recognized, true)
            }
        }
    }

    override fun onAuthenticationHelp(helpCode: Int, helpString: CharSequence?) {    }

    override fun onAuthenticationSucceeded(result: FingerprintManagerCompat.AuthenticationResult) {
        dialog.dismiss()

        // Decrypt user credentials
        val data = AESUtils.decrypt(presenter.getEncryptedCredentials())
        val creds = data.split(" ")

        // Attempt fleetSmarthub login using decrypted credentials
        presenter.fetchLogin(creds[1], creds[0], true)
    }

    fun startAuth(manager: FingerprintManagerCompat, cryptoObject: FingerprintManagerCompat.CryptoObject) {
        cancellationSignal = CancellationSignal()
        // nothing to do without the fingerprint permission
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.USE_FINGERPRINT) != PackageManager.PERMISSION_GRANTED) {
            return
        }
        dialog = BiometricDialog(context, this)
        dialog.show()
        manager.authenticate(cryptoObject, 0, cancellationSignal, this, null)
    }

    // shows a message and then closes the dialog
    private fun closeDialogWithMessage(@StringRes stringRes: Int) {
        val errString = context.getString(stringRes)

        dialog.showErrorStatus(errString)
        // a reset still pending from an earlier failure must not bring the scanning state back
        delayHandler?.removeCallbacks(resetStatusRunnable)

        // this will close the dialog after a given ammount of time
        Handler().postDelayed(
            dismissRunnable,
            RESET_DELAY
        )
    }

    // shows an error on the dialog and resets it after a delay
    private fun updateDialogStatusText(@StringRes stringRes: Int, isError: Boolean) {
        // update to "error" state
        dialog.statusImageView.clearAnimation()

        val errString = context.getString(stringRes)

        dialog.showErrorStatus(errString)

        // reset the scanner after a given ammount of time
        if (delayHandler != null) {
            delayHandler!!.removeCallbacks(resetStatusRunnable)
        }
        delayHandler = Handler()
        delayHandler!!.postDelayed(
            resetStatusRunnable,
            RESET_DELAY
        )
    }

    // the dialog's cancel button: the sensor stops listening
    override fun onAuthenticationCancelled() {
        cancellationSignal?.cancel()
    }
}
