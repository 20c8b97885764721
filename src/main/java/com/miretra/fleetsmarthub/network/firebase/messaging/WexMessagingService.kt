/*
 * Handles Firebase Cloud Messaging callbacks. Each incoming message pings InAppMessageCenter. A
 * message with a data payload also queues a one-time WexWorker job. A new token is sent to the
 * backend through WebService, but only while PreferenceManager.notificationEnabled is set and a
 * session is logged in. The outcome of that call writes the same flag back, so one failed call
 * stops later token refreshes from registering.
 */
package com.miretra.fleetsmarthub.network.firebase.messaging

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.miretra.fleetsmarthub.app.SmartHubApplication
import com.miretra.fleetsmarthub.managers.PreferenceManager
import com.miretra.fleetsmarthub.network.WebService
import com.miretra.fleetsmarthub.network.messaging.InAppMessageCenter
import com.miretra.fleetsmarthub.ui.home.HomeActivity
import com.miretra.fleetsmarthub.utils.WEXUtils

class WexMessagingService : FirebaseMessagingService() {
    /**
     * Firebase calls this for data messages, and for notification messages only while the app is
     * in the foreground. The unread ping below is sent for every message, whatever its payload.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        if (remoteMessage.data.isNotEmpty()) {
            scheduleJob()
        }

        val notification = remoteMessage.notification
        if (notification != null) {
            // The notification body is only logged, and this path posts no notification.
            Log.d("Message Notification Body", ": " + notification.body)
        }
        // While the app runs, HomeFragment listens here and refreshes the unread count.
        InAppMessageCenter.newMessageComing(true)
    }

    /**
     * Firebase calls this when it issues a new registration token, for example on first install or
     * after rotation.
     */
    override fun onNewToken(token: String) {
        sendRegistrationToServer(token)
    }

    private fun sendRegistrationToServer(token: String) {
        // As HomeFragmentPresenter.registerChannel: only while notifications are enabled. Signed
        // out, the call would get a 401; Home registers the current token when it opens.
        if (!PreferenceManager.notificationEnabled || !SmartHubApplication.sInstance.sessionManager.isLogin()) {
            return
        }
        // The token is sent with the language and country of the current locale; a French-Canadian
        // locale, for example, gives "fr" and "CA".
        val locale = WEXUtils.getCurrentLocale(this)
        WebService(SmartHubApplication.sInstance.smartRetrofit)
            .fetchRegisterChannel(token, locale.language, locale.country)
            .subscribe({
                PreferenceManager.notificationEnabled = true
            }, {
                // On failure the flag turns off, so later onNewToken calls stop at the guard above
                // until something sets it again.
                PreferenceManager.notificationEnabled = false
                FirebaseCrashlytics.getInstance().recordException(it)
            })
    }

    private fun scheduleJob() {
        val work = OneTimeWorkRequest.Builder(WexWorker::class.java).build()
        // Each data message queues its own request with no unique name, so messages that arrive
        // close together produce separate jobs.
        WorkManager.getInstance(this).beginWith(work).enqueue()
    }

    private fun handleNow() {}

    private fun sendNotification(messageBody: String) {
        val intent = Intent(this, HomeActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        val pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
            PendingIntent.FLAG_IMMUTABLE)

        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val channelId = "SmarthubChannel"
        val notificationBuilder = NotificationCompat.Builder(this, channelId)
            .setContentText(messageBody)
            .setAutoCancel(true)
            .setSound(defaultSoundUri)
            .setContentIntent(pendingIntent)

        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val channel =
            NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_DEFAULT)
        notificationManager.createNotificationChannel(channel)
        notificationManager.notify(0 /* ID of notification */, notificationBuilder.build())
    }
}
