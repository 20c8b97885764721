/*
 * Login screen that sends the typed user id and password to the presenter and acts on the result
 * it reports back. Text watchers enable the login button only while both fields hold non-blank
 * text, and a global layout listener detects the soft keyboard and tightens the layout. If
 * biometrics are enabled, a login prompt starts from initViews: on API 28 and up a BiometricPrompt
 * whose success decrypts stored credentials and logs in, and below that an Android keystore AES
 * key whose cipher goes in a CryptoObject to FingerprintHandler. handleGoodLogin opens biometric
 * setup or the home screen; handleBadLogin clears fields and shows a dialog.
 */
package com.miretra.fleetsmarthub.ui.login

import android.app.Activity
import android.app.KeyguardManager
import android.content.Intent
import android.graphics.Rect
import android.hardware.biometrics.BiometricPrompt
import android.os.Build
import android.os.Bundle
import android.os.CancellationSignal
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyPermanentlyInvalidatedException
import android.security.keystore.KeyProperties
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.annotation.RequiresApi
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.hardware.fingerprint.FingerprintManagerCompat
import com.miretra.fleetsmarthub.R
import com.miretra.fleetsmarthub.ext.hideView
import com.miretra.fleetsmarthub.ext.showView
import com.miretra.fleetsmarthub.ui.base.BaseMVPActivity
import com.miretra.fleetsmarthub.ui.home.HomeActivity
import com.miretra.fleetsmarthub.ui.login.biometricSetup.BiometricSetupActivity
import com.miretra.fleetsmarthub.ui.login.biometricSetup.FingerprintHandler
import com.miretra.fleetsmarthub.ui.share.WEXDialogManager
import com.miretra.fleetsmarthub.utils.AESUtils
import com.miretra.fleetsmarthub.utils.BiometricUtils
import com.miretra.fleetsmarthub.utils.WEXUtils
import kotlinx.android.synthetic.main.activity_login.*
import java.io.IOException
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.security.UnrecoverableKeyException
import java.security.cert.CertificateException
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.NoSuchPaddingException
import javax.crypto.SecretKey

class LoginActivity : BaseMVPActivity<LoginPresenter>(), ILoginView, TextWatcher {

    /**
     * Assigned only in presentBiometricsLoginOptionSupport after initCipher succeeds, so it stays
     * uninitialised on API 28 and up or when no fingerprint prompt starts.
     */
    private lateinit var cryptoObject: FingerprintManagerCompat.CryptoObject

    companion object {
        const val KEY_NAME = "signInKey"

        /**
         * The extra key must match the one handleIntent reads, or the timeout dialog never shows.
         */
        fun startActivity(activity: Activity, showTimeoutInfo: Boolean) {
            val intent = Intent(activity, LoginActivity::class.java)
            intent.putExtra("intent_extra_show_TIMEOUT_info", showTimeoutInfo)
            activity.startActivity(intent)
        }

        /**
         * The caller's intent is redirected to this class, so any extras it carries, such as a
         * notification id, reach handleIntent.
         */
        fun startActivity(activity: Activity, intent: Intent) {
            intent.setClass(activity, LoginActivity::class.java)
            activity.startActivity(intent)
        }
    }

    /**
     * Global Variables
     */
    private var notificationId: String? = null
    /**
     * Set from the timeout extra; when true, initViews shows the timeout message dialog.
     */
    private var showLogoutInfo = false

    /**
     * Only refreshes the extras; initViews does not run again, so the updated notificationId takes
     * effect at the next good login and no new timeout dialog is shown.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    override fun getLayoutId(): Int = R.layout.activity_login

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        detectSoftkeyBoardDisplay()
        mPresenter.getOrSetCrashlyticsTrackingUserID()
    }

    /**
     * Leaving the screen always clears the password, and also clears the user id unless the user
     * chose to have it remembered.
     */
    override fun onStop() {
        super.onStop()
        if (!mPresenter.getRememberUsername()) {
            textinputedittext_id.setText("")
        }
        textinputedittext_password.setText("")
    }

    override fun initViews() {
        // Runs first so showLogoutInfo is set before the timeout check below.
        handleIntent(intent)
        /**
         * Add text change listener to the input fields
         */
        textinputedittext_password.addTextChangedListener(this)
        textinputedittext_id.addTextChangedListener(this)
        /**
         * Set user information if "remember me" was checked
         */
        checkbox_remember_username.isChecked = mPresenter.getRememberUsername()
        if (mPresenter.getRememberUsername()) {
            // The text watchers are already attached, so filling the remembered id also re-runs
            // the button enable rule.
            textinputedittext_id.setText(mPresenter.getUserId())
        }
        /**
         * Set button listener
         */
        btn_login.setOnClickListener {
            val email = textinputedittext_id.text.toString()
            val password = textinputedittext_password.text.toString()
            mPresenter.setRememberUsername(checkbox_remember_username.isChecked)
            // false marks this as a typed login; the biometric success path passes true.
            mPresenter.fetchLogin(email, password, false)
        }

        // Sets the starting state, since the watchers only react to later edits; a remembered id
        // with an empty password leaves the button disabled.
        btn_login.isEnabled = !textinputedittext_id.text.isNullOrBlank() && !textinputedittext_password.text.isNullOrBlank()

        //Biometrics
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            presentBiometricsLoginOption()
        } else {
            presentBiometricsLoginOptionSupport()
        }

        if (showLogoutInfo) {
            WEXDialogManager.showMessageDialog(
                this,
                "",
                getString(R.string.timeout_msg)
            )
        }
    }

    /**
     * Control for visual effects
     */

    private fun detectSoftkeyBoardDisplay() {
        linearlayout_login_root.viewTreeObserver
            .addOnGlobalLayoutListener {
                val r = Rect()
                linearlayout_login_root.getWindowVisibleDisplayFrame(r)
                val screenHeight = linearlayout_login_root.height

                val keypadHeight = screenHeight - r.bottom
                // The keyboard counts as shown when it covers more than 15 percent of the root
                // height: a height of 2000 px with a visible bottom of 1200 gives 800 > 300, so
                // skbShowed runs; a bottom of 1950 gives 50, so skbHidden runs.
                if (keypadHeight > screenHeight * 0.15) {
                    skbShowed()
                } else {
                    skbHidden()
                }
            }
    }

    private fun changeViewTopMargin(view: View, topMargin: Int) {
        // The cast requires each view passed in to be a direct child of a ConstraintLayout; the
        // margin is given in dp and converted to pixels.
        val cl = view.layoutParams as ConstraintLayout.LayoutParams
        val margin = WEXUtils.convertDpToPixel(topMargin.toFloat(), this).toInt()
        // Setting unchanged params would request a new layout, and so another global layout pass.
        if (cl.topMargin == margin) return
        cl.topMargin = margin
        view.layoutParams = cl
    }

    /**
     * Hides the title and shrinks the margins so the fields and button stay visible above the
     * keyboard.
     */
    private fun skbShowed() {
        textview_login_title.hideView()
        changeViewTopMargin(checkbox_remember_username, 0)
        changeViewTopMargin(btn_login, 4)
    }

    /**
     * Restores the title and the wider margins used when no keyboard is showing.
     */
    private fun skbHidden() {
        textview_login_title.showView()
        changeViewTopMargin(checkbox_remember_username, 41)
        changeViewTopMargin(btn_login, 16)
    }

    override fun initData() {
        // no-op
    }

    //region Biometrics
    @RequiresApi(Build.VERSION_CODES.P)
    private fun presentBiometricsLoginOption() {
        if(!mPresenter.getIsBiometricsEnabled()) return

        // The prompt uses the activity title; only the cancel button and the success callback are
        // handled.
        val biometricPrompt = BiometricPrompt.Builder(this)
            .setTitle(title)
            .setSubtitle(getString(R.string.fingerprint_authentication))
            .setDescription(getString(R.string.fingerprint_instructions))
            .setNegativeButton(
                getString(R.string.cancel),
                mainExecutor,
                { _, _ -> onAuthenticationCancelled() }
            )
            .build()
        val cancellationSignal = CancellationSignal()

        biometricPrompt.authenticate(cancellationSignal, mainExecutor, getAuthenticationCallback())
    }

    @RequiresApi(Build.VERSION_CODES.P)
    private fun getAuthenticationCallback(): BiometricPrompt.AuthenticationCallback {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            object : BiometricPrompt.AuthenticationCallback() {

                /**
                 * The stored credentials decrypt to a single string split on a space: element 1 is
                 * passed as the user id and element 0 as the password, with true marking a
                 * biometric login.
                 */
                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    val encryptedCredentials = mPresenter.getEncryptedCredentials()
                    val decryptedCreds = AESUtils.decrypt(encryptedCredentials).split(" ")
                    mPresenter.fetchLogin(decryptedCreds[1], decryptedCreds[0], true)
                    super.onAuthenticationSucceeded(result)
                }
            }
        } else {
            throw NotImplementedError("An operation is not implemented: VERSION.SDK_INT < P")
        }
    }

    /**
     * Both getKeyStore and getCipher run before the device lock check, so their failures surface
     * even on a device with no screen lock.
     */
    private fun presentBiometricsLoginOptionSupport() {
        if(!mPresenter.getIsBiometricsEnabled()) return

        val keyStore: KeyStore = getKeyStore()
        val cipher: Cipher = getCipher()

        val keyguardManager = getSystemService(KeyguardManager::class.java)
        val fingerprintManager: FingerprintManagerCompat = FingerprintManagerCompat.from(this)

        // With no secure screen lock there is nothing to authenticate against, so no key is made
        // and no prompt starts.
        if (keyguardManager.isDeviceSecure) {
            try {
                // Runs on each call, so a new key is generated under KEY_NAME every time this
                // screen sets up fingerprint login.
                generateKey()
            } catch (e: FingerprintException) {
                e.printStackTrace()
            }

            // false means the key was permanently invalidated, for example by a change in enrolled
            // fingerprints, or never generated, and then no fingerprint prompt is started.
            if (initCipher(cipher, keyStore, KEY_NAME)) {
                cryptoObject = FingerprintManagerCompat.CryptoObject(cipher)
                val helper = FingerprintHandler(
                    this@LoginActivity,
                    mPresenter,
                    btn_login
                )
                helper.startAuth(fingerprintManager, cryptoObject)
            }
        }

    }

    /**
     * Returns a new, unloaded instance on each call; callers must call load(null) before reading
     * keys.
     */
    private fun getKeyStore(): KeyStore {
        return KeyStore.getInstance("AndroidKeyStore")
    }

    private fun getCipher(): Cipher {
        try {
            // The block mode and padding must match the key spec in generateKey, or cipher.init
            // rejects the key.
            return Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/"
                    + KeyProperties.BLOCK_MODE_CBC + "/"
                    + KeyProperties.ENCRYPTION_PADDING_PKCS7)
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException("Failed to get an instance of Cipher", e)
        } catch (e: NoSuchPaddingException) {
            throw RuntimeException("Failed to get an instance of Cipher", e)
        }
    }

    private fun onAuthenticationCancelled() {
        //no op
    }

    private inner class FingerprintException(e: Exception) : Exception(e)

    private fun generateKey() {
        try {
            // Obtain a reference to the Keystore using the standard Android keystore container identifier.
            getKeyStore().load(null)

            // Set the alias of the entry in Android KeyStore where the key will appear
            // and the constrains (purposes) in the constructor of the Builder
            val keyGenerator: KeyGenerator = KeyGenerator
                .getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore")

            // The key can be used for encryption and decryption only after the user authenticates,
            // which is why the cipher is wrapped in a CryptoObject for the fingerprint prompt.
            keyGenerator.init(
                KeyGenParameterSpec.Builder(
                    KEY_NAME,
                    KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
                )
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    .setUserAuthenticationRequired(true)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                    .build()
            )
            keyGenerator.generateKey()
        } catch (exc: KeyStoreException) {
            exc.printStackTrace()
        } catch (exc: NoSuchAlgorithmException) {
            exc.printStackTrace()
        } catch (exc: NoSuchProviderException) {
            exc.printStackTrace()
        } catch (exc: InvalidAlgorithmParameterException) {
            exc.printStackTrace()
        } catch (exc: CertificateException) {
            exc.printStackTrace()
        } catch (exc: IOException) {
            exc.printStackTrace()
        }
    }

    /**
     * A null keyStore, a missing key or a key that is not a SecretKey all yield false instead of
     * an exception.
     */
    private fun initCipher(cipher: Cipher, keyStore: KeyStore?, keyName: String): Boolean {
        try {
            keyStore?.load(null)
            val key = keyStore?.getKey(keyName, null)
            // Encrypt mode with CBC lets the cipher pick its own IV.
            cipher.init(Cipher.ENCRYPT_MODE, key as? SecretKey ?: return false)
            return true
        } catch (e: KeyPermanentlyInvalidatedException) {
            // This case and a missing key are reported through the return value; every other
            // keystore failure is rethrown as a RuntimeException.
            return false
        } catch (e: KeyStoreException) {
            throw RuntimeException("Failed to init Cipher", e)
        } catch (e: CertificateException) {
            throw RuntimeException("Failed to init Cipher", e)
        } catch (e: UnrecoverableKeyException) {
            throw RuntimeException("Failed to init Cipher", e)
        } catch (e: IOException) {
            throw RuntimeException("Failed to init Cipher", e)
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException("Failed to init Cipher", e)
        } catch (e: InvalidKeyException) {
            throw RuntimeException("Failed to init Cipher", e)
        }
    }
    //endregion Biometric

    //region CallBacks
    override fun afterTextChanged(s: Editable?) {
        // no op
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // no op
    }

    /**
     * Both fields share this watcher, so an edit to either one re-evaluates the same enable rule
     * used in initViews.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        btn_login.isEnabled = !textinputedittext_id.text.isNullOrBlank() && !textinputedittext_password.text.isNullOrBlank()
    }
    //endregion Callbacks


    /**
     * Read the extras passed with the intent
     * @param intent Intent
     */
    private fun handleIntent(intent: Intent) {
        // Absent extras give a null notification id and a false timeout flag.
        this.notificationId = intent.getStringExtra("intent_extra_notification_id")
        this.showLogoutInfo =
            intent.getBooleanExtra("intent_extra_show_TIMEOUT_info", false)
    }

    /**
     * Show loading view
     */
    override fun showLoadingView() {
        showProgress()
    }

    /**
     * Hide loading view
     */
    override fun hideLoadingView() {
        hideProgress()
    }

    /**
     * Handle a successful login (decides where to navigate to)
     * @param encryptedCreds the users credentials data
     */
    override fun handleGoodLogin(encryptedCreds: String) {
        // The credentials are stored by the presenter; the encryptedCreds argument goes only to
        // the biometric setup screen.
        mPresenter.setEncryptedCredentials()
        // finish only schedules the close, so the next activity below is still started.
        finish()
        // Biometric setup opens only when permission is granted, hardware supports it and the
        // presenter says setup should be offered; any other case goes home with the notification
        // id, which may be null.
        if (BiometricUtils.isPermissionGranted(this) && BiometricUtils.isHardwareSupported(this) && mPresenter.getShouldShowBiometricsSetup()) {
            BiometricSetupActivity.startActivity(this, encryptedCreds)
        } else {
            HomeActivity.startActivity(this, notificationId)
        }
    }

    /**
     * Handle a failed login (clears the inputs and shows an error dialog)
     * @param title dialog title
     * @param msg dialog message string
     */
    override fun handleBadLogin(title: String, msg: String) {
        // Clears the fields by the same rule as onStop before showing the error.
        if (!mPresenter.getRememberUsername()) {
            textinputedittext_id.setText("")
        }
        textinputedittext_password.setText("")
        //show error dialog
        WEXDialogManager.showMessageDialog(
            this,
            title,
            msg
        )
    }

    /**
     * Handle errors (ignored here)
     * @param error The Throwable Error
     */
    override fun onGeneralError(error: Throwable) {
        // no op
    }
}
