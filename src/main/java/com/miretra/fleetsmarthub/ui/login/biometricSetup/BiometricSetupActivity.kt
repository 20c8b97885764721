/*
 * Asks the user once after login whether to turn on fingerprint sign-in. On every start it marks
 * the screen as seen and stores any credentials passed in the intent. Each button saves the choice
 * and opens HomeActivity.
 */
package com.miretra.fleetsmarthub.ui.login.biometricSetup

import android.app.Activity
import android.content.Intent

import com.miretra.fleetsmarthub.R
import com.miretra.fleetsmarthub.managers.PreferenceManager
import com.miretra.fleetsmarthub.ui.base.BaseActivity
import com.miretra.fleetsmarthub.ui.home.HomeActivity
import kotlinx.android.synthetic.main.activity_biometric_setup.*

class BiometricSetupActivity : BaseActivity() {

    override fun getLayoutId(): Int = R.layout.activity_biometric_setup

    override fun onStart() {
        super.onStart()

        // Set on every start, so leaving without tapping either button still counts as seen.
        PreferenceManager.hasSeenBiometricSetupScreen = true

        val encryptedCreds = intent.getStringExtra(INTENT_EXTRA_ENCRYPTED_CREDS)
        // With no extra, the stored credentials are left unchanged.
        encryptedCreds?.let {
            PreferenceManager.secureCredentials = it
        }

        // Setting a listener again on a later onStart replaces the previous one.
        btn_no_thanks.setOnClickListener {
            PreferenceManager.fingerprintAuthenticationEnabled = false
            startApplication()
        }

        btn_turn_on_now.setOnClickListener {
            PreferenceManager.fingerprintAuthenticationEnabled = true
            startApplication()
        }
    }

    private fun startApplication() {
        HomeActivity.startActivity(this, null)
    }

    companion object {
        private const val INTENT_EXTRA_ENCRYPTED_CREDS = "intent_extra_encrypted_creds"

        /**
         * creds is saved unchanged into PreferenceManager.secureCredentials when the screen
         * starts.
         */
        fun startActivity(context: Activity, creds: String) {
            val intent = Intent(context, BiometricSetupActivity::class.java)
            intent.putExtra(INTENT_EXTRA_ENCRYPTED_CREDS, creds)
            context.startActivity(intent)
        }
    }
}
