/*
 * Entry activity for links that open a notification. With an active session it opens the
 * notification detail. Otherwise it opens login and passes it the received intent. Both the first
 * launch and later intents delivered to onNewIntent go through handleIntent, which always finishes
 * the activity.
 */
package com.miretra.fleetsmarthub.ui

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.miretra.fleetsmarthub.app.SmartHubApplication
import com.miretra.fleetsmarthub.managers.SessionManager
import com.miretra.fleetsmarthub.ui.login.LoginActivity
import com.miretra.fleetsmarthub.ui.notification.detail.NotificationDetailActivity

import javax.inject.Inject

class DeepLinkActivity : AppCompatActivity() {
    @Inject
    lateinit var sessionManager: SessionManager


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before handleIntent, which reads sessionManager.
        SmartHubApplication.sInstance.component.inject(this)
        handleIntent(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    private fun handleIntent(intent: Intent) {
        if (sessionManager.isLogin()) {
            val notificationId = intent.getStringExtra("intent_extra_notification_id")
            // With no notification id extra, nothing is started and the activity simply finishes.
            notificationId?.let { NotificationDetailActivity.startActivity(this, notificationId) }
        } else {
            // The flags are added to the received intent itself, which is then handed to
            // LoginActivity.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            LoginActivity.startActivity(this, intent)
        }
        // Runs in both branches, so this activity never stays on the back stack.
        finish()
    }
}
