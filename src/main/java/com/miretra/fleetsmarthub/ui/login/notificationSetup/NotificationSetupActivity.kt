/*
 * Screen that offers to turn on notifications. It marks itself as seen on start, and "No thanks"
 * just closes it. "Turn on now" goes straight to token retrieval below Android 13; on newer
 * versions it goes through askNotificationPermission, which either proceeds, shows a rationale
 * dialog or asks for the permission via requestPermissionLauncher. When a token arrives, the
 * activity subscribes to the "notification" topic and passes the token to the presenter's
 * registerChannel.
 */
package com.miretra.fleetsmarthub.ui.login.notificationSetup

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import com.google.android.gms.tasks.Task
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging
import com.miretra.fleetsmarthub.R
import com.miretra.fleetsmarthub.managers.PreferenceManager
import com.miretra.fleetsmarthub.ui.base.BaseMVPActivity
import com.miretra.fleetsmarthub.ui.share.WEXDialogManager

internal class NotificationSetupActivity : BaseMVPActivity<NotificationSetupPresenter>(),
    INotificationSetupView {

    /**
     * Registered as a property initializer so registration happens before the activity is started,
     * as the Activity Result API requires; a denial simply closes the screen.
     */
    private val requestPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted: Boolean ->
            if (isGranted) {
                getNotificationToken()
            } else {
                finish()
            }
        }

    override fun initViews() {}

    override fun initData() {}

    override fun getLayoutId(): Int {
        return R.layout.activity_notification_setup
    }

    override fun onStart() {
        super.onStart()
        // Set on every start, before the user chooses anything, so backing out still counts as
        // having seen the screen.
        PreferenceManager.hasSeenNotificationScreen = true
        val btnNoThanks = findViewById<AppCompatButton>(R.id.btn_no_thanks)
        btnNoThanks.setOnClickListener { finish() }
        val btnNotificationOn = findViewById<AppCompatButton>(R.id.btn_turn_on_now)
        btnNotificationOn.setOnClickListener {
            // Below API 33 there is no runtime notification permission, so the token can be
            // fetched directly.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                getNotificationToken()
            } else {
                askNotificationPermission()
            }
        }
    }

    override fun onGeneralError(error: Throwable) {
        // NO-OP
    }

    override fun showLoadingView() {
        // NO-OP
    }

    override fun hideLoadingView() {
        // NO-OP
    }

    /**
     * Only reached on API 33 and up, where the third branch's version check always holds.
     */
    private fun askNotificationPermission() {
        // This is only necessary for API level >= 33 (TIRAMISU)
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // FCM SDK (and your app) can post notifications.
            getNotificationToken()
        } else if (shouldShowRequestPermissionRationale(
                Manifest.permission.POST_NOTIFICATIONS
            )
        ) {
            WEXDialogManager.showAlertDialogFragment(
                this,
                "Get Transaction Alerts",
                "Get alerts for every purchase with your Driver ID, mobile or plastic.\"",
                // OK asks again
                { _, _ -> requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS) }
            )
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Directly ask for the permission
            requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }

    private fun getNotificationToken() {
        val task = FirebaseMessaging.getInstance().token
        // On failure only a Crashlytics exception is recorded; a successful but null token also
        // skips registration.
        task.addOnCompleteListener { completedTask: Task<String?> ->
            if (!completedTask.isSuccessful) {
                FirebaseCrashlytics.getInstance()
                    .recordException(java.lang.Exception("NOTIFICATION TOKEN RETRIEVAL FAILED"))
                return@addOnCompleteListener
            }
            val token = completedTask.result
            if (token != null) {
                FirebaseMessaging.getInstance().subscribeToTopic("notification")
                mPresenter.registerChannel(token);
            }
        }
        // Runs right after the listener is attached, so the screen closes without waiting for the
        // token; the listener still fires when the task completes.
        finish()
    }

    companion object {
        fun startActivity(context: Activity) {
            context.startActivity(Intent(context, NotificationSetupActivity::class.java))
        }
    }
}
