/*
 * Checks, each time the service is started, whether the logged-in user has been idle long enough
 * to end the session. It compares the session manager's last interaction time with the
 * elapsed-realtime clock. On timeout it sends a local "timeout_action" broadcast that only
 * receivers in this process get. Otherwise it asks the session manager to arm the next check.
 * Injection in onCreate must happen before onStartCommand reads the lateinit field.
 */
package com.miretra.fleetsmarthub.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import android.os.SystemClock

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.miretra.fleetsmarthub.app.SmartHubApplication
import com.miretra.fleetsmarthub.managers.SessionManager

import javax.inject.Inject

class SessionTimeoutService : Service() {
    @Inject
    lateinit var sessionManager: SessionManager

    override fun onCreate() {
        // Fills sessionManager; onStartCommand depends on this having run, or the lateinit access
        // throws.
        SmartHubApplication.sInstance.component.inject(this)
    }

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        doCheckForSessionTimeout()
        // START_STICKY asks the system to recreate the service if it is killed, so the timeout
        // check keeps running.
        return START_STICKY
    }

    // Broadcasts a timeout after 15 minutes without interaction, otherwise re-arms the alarm
    private fun doCheckForSessionTimeout() {
        val lastAppOpenTimeMS = sessionManager.interactionTime
        // Both times must come from elapsedRealtime. Example: interaction at 1,000,000 ms, now
        // 1,900,000 ms, difference 900,000, so the broadcast is sent. A logged-out user also takes
        // the else branch, so the alarm is re-armed.
        if (SystemClock.elapsedRealtime() - lastAppOpenTimeMS >= 900000L && sessionManager.isLogin()) {
            val localBroadcastManager = LocalBroadcastManager.getInstance(this)
            val localIntent = Intent("timeout_action")
            localBroadcastManager.sendBroadcast(localIntent)
        } else sessionManager.startTimeoutAlarm()
    }
}
