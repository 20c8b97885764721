/*
 * Gates app start on a minimum supported version held in Firebase Remote Config. Every onResume
 * switches to fullscreen, sets the fetch settings and defaults, and fetches and activates the
 * remote values. A successful fetch also stores the suspended-login flag and the parsed system
 * notifications in PreferenceManager. A failed fetch stores nothing and checks against the values
 * already held. The version check then either shows an update dialog linking to the store, or
 * marks the app as updated and opens login after a short delay.
 */
package com.miretra.fleetsmarthub.ui.springboard

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageInfo
import android.net.Uri
import android.view.View
import android.widget.ImageView

import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.get
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.google.gson.Gson
import com.miretra.fleetsmarthub.R
import com.miretra.fleetsmarthub.managers.PreferenceManager
import com.miretra.fleetsmarthub.model.SystemNotifications
import com.miretra.fleetsmarthub.ui.base.BaseActivity
import com.miretra.fleetsmarthub.ui.login.LoginActivity
import com.miretra.fleetsmarthub.ui.share.WEXDialogManager

class SplashActivity : BaseActivity() {

    private lateinit var firebaseRemoteConfig: FirebaseRemoteConfig
    /**
     * Remote Config parameter keys; these must match the keys in the console and in the defaults
     * XML.
     */
    val MINIMUM_SUPPORTED_VERSION = "minimum_supported_version_android"
    val ALLOW_SUSPENDED = "allow_suspended_login"

    val SYSTEM_NOTIFICATIONS_ANDROID = "system_notifications_android"
    override fun getLayoutId() = R.layout.activity_splash

    override fun onResume() {
        super.onResume()
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
        // Because this runs on every resume, returning from the store or from another app repeats
        // the fetch and the version check.
        checkMinimumSupportedVersion()
    }

    override fun onBackPressed() {
        // Back is disabled on the splash screen
    }

    fun checkMinimumSupportedVersion() {
        firebaseRemoteConfig = Firebase.remoteConfig
        val configSettings = remoteConfigSettings {
            // 21600 seconds is 6 hours; fetches within that window reuse the cached values instead
            // of contacting the server.
            minimumFetchIntervalInSeconds = 21600
        }
        firebaseRemoteConfig.setConfigSettingsAsync(configSettings)
        firebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
        // The listener is tied to this activity, so it is dropped once the activity stops. After a
        // failed fetch the values already held (the last activated, else the defaults) decide.
        firebaseRemoteConfig.fetchAndActivate().addOnCompleteListener(this) { task ->
            when {
                task.isSuccessful -> {
                    val minimumSupportedVersion =
                        firebaseRemoteConfig[MINIMUM_SUPPORTED_VERSION].asString()
                    PreferenceManager.allowSuspendedLogin =
                        firebaseRemoteConfig[ALLOW_SUSPENDED].asBoolean()
                    // The parameter holds a JSON string, and Gson maps it onto
                    // SystemNotifications.
                    PreferenceManager.systemNotifications =
                        Gson().fromJson(
                            firebaseRemoteConfig[SYSTEM_NOTIFICATIONS_ANDROID].asString(),
                            SystemNotifications::class.java
                        )
                    PreferenceManager.systemNotifications
                    checkAppVersion(minimumSupportedVersion)
                }
                else -> checkAppVersion(firebaseRemoteConfig[MINIMUM_SUPPORTED_VERSION].asString())
            }
        }
    }

    fun checkAppVersion(minimumVersion: String) {
        val pInfo: PackageInfo = packageManager.getPackageInfo(packageName, 0)
        val actualVersion: String = pInfo.versionName
        // replaceAfter keeps the text up to and including the first space, so "7.10.0 (321)"
        // becomes "7.10.0 ", which trim then cleans. A name with no space is left unchanged.
        val actualVersionString = actualVersion.replaceAfter(" ", "")
        // Compared part by part as numbers, so "7.10.0" is above "7.9.0"; a missing part counts as 0.
        val actualParts = actualVersionString.trim().split(".").map { it.toIntOrNull() ?: 0 }
        val minimumParts = minimumVersion.trim().split(".").map { it.toIntOrNull() ?: 0 }
        // The first part that differs decides the result. For example, installed "7.9" against a
        // minimum of "7.10.0" gives [7,9] and [7,10,0]; index 0 ties, and at index 1 9 is below
        // 10, so the order is -1 and the update dialog shows. A suffix such as "9-beta" fails
        // toIntOrNull and counts as 0.
        val order = (0 until maxOf(actualParts.size, minimumParts.size))
            .map { actualParts.getOrElse(it) { 0 }.compareTo(minimumParts.getOrElse(it) { 0 }) }
            .firstOrNull { it != 0 } ?: 0
        // Equal or newer versions, where order is 0 or more, continue to login; only an older
        // installed version blocks.
        if (order < 0) {
            WEXDialogManager.showAlertDialogFragment(
                this,
                getString(R.string.minimum_version_supported_title),
                getString(R.string.minimum_version_supported_message),
                getString(R.string.minimun_version_supported_button),
                "")
            { _, which ->
                if (DialogInterface.BUTTON_POSITIVE == which) {
                    // The market: URI opens the app's store listing; the splash stays behind it,
                    // so coming back reruns the check on resume.
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=com.miretra.fleetsmarthub")
                        )
                    )
                }
            }
        } else {
            // Set only when the version check passes, so screens that read it know this gate was
            // cleared.
            PreferenceManager.isUpdatedApp = true
            // The splash stays up for 2000 ms. finish() then removes it so Back from login does
            // not return here; a start queued again by a later resume then starts nothing.
            findViewById<ImageView>(R.id.image_bg).postDelayed({
                if (!isFinishing) {
                    // Forwards the timeout flag from the intent that started the splash, or false
                    // when that extra is absent.
                    LoginActivity.startActivity(this@SplashActivity, intent.getBooleanExtra("intent_extra_show_TIMEOUT_info", false))
                    finish()
                }
            }, 2000)
        }
    }

    companion object {
        /**
         * No extras are added here, so a splash started this way passes false as the timeout flag
         * to login.
         */
        fun startActivity(activity: Activity) {
            activity.startActivity(Intent(activity, SplashActivity::class.java))
        }
    }
}
