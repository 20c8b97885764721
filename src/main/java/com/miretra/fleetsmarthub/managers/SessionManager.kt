/*
 * Ends a user session and keeps a 15-minute inactivity alarm running while a user is logged in.
 * The constructor builds one immutable PendingIntent for SessionTimeoutService, and both methods
 * that touch the alarm use it: startTimeoutAlarm cancels and re-arms the alarm, and logout cancels
 * it. logout wipes the stored token, the user, every repository and the other managers. It then
 * either restarts at SplashActivity or closes the recorded activity's task and shows a toast.
 * Callers must keep isForeground and weakReferenceActivity current, because logout's branch
 * depends on them.
 */
package com.miretra.fleetsmarthub.managers

import android.app.Activity
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.TextUtils
import android.widget.Toast
import com.miretra.fleetsmarthub.R
import com.miretra.fleetsmarthub.app.SmartHubApplication
import com.miretra.fleetsmarthub.repository.BanksRepository
import com.miretra.fleetsmarthub.repository.CardsRepository
import com.miretra.fleetsmarthub.repository.CurrentInvoiceRepository
import com.miretra.fleetsmarthub.repository.DriversRepository
import com.miretra.fleetsmarthub.repository.PaymentsRepository
import com.miretra.fleetsmarthub.service.SessionTimeoutService
import com.miretra.fleetsmarthub.ui.springboard.SplashActivity
import java.lang.ref.WeakReference

class SessionManager(
        val preferenceManager: PreferenceManager,
        val userDataManager: UserDataManager,
        val accountDataManager: AccountDataManager,
        val homeManager: HomeManager,
        val transactionManager: TransactionManager,
        val paymentsRepository: PaymentsRepository,
        val cardsRepository: CardsRepository,
        val currentInvoiceRepository: CurrentInvoiceRepository,
        val driversRepository: DriversRepository,
        val banksRepository: BanksRepository,
        val context: Context
) {

    /**
     * It is built once with request code 0 and a fixed Intent, so the cancel calls match the alarm
     * that startTimeoutAlarm sets.
     */
    private val pendingIntent: PendingIntent

    /**
     * A weak reference does not stop the recorded activity from being garbage collected after it
     * is destroyed.
     */
    var weakReferenceActivity: WeakReference<Activity>? = null

    /**
     * When true, logout restarts at the login screen. When false, it finishes the task and only
     * shows a toast.
     */
    var isForeground = false

    /**
     * Milliseconds from elapsedRealtime, so changes to the wall clock do not affect it.
     */
    var interactionTime = 0L
        private set

    init {

        val intent = Intent(context, SessionTimeoutService::class.java)
        pendingIntent = PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_IMMUTABLE) //no mutability here please

    }

    fun recordActivity(activity: Activity) {
        weakReferenceActivity = WeakReference(activity)
    }

    fun logout(isTimeout: Boolean) {

        // The user id is kept when remember-username is set, so only the token is dropped.
        if (!preferenceManager.rememberUsername) {
            preferenceManager.clearUserId()
        }

        preferenceManager.clearAccessToken()
        preferenceManager.appRatingDisplayedThisSession = false
        userDataManager.logoutUser()

        val mgr = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // Cancelling here stops a timeout from firing after the user has already logged out.
        mgr.cancel(pendingIntent)

        paymentsRepository.clear()
        cardsRepository.clear()
        currentInvoiceRepository.clear()
        driversRepository.clear()
        banksRepository.clear()

        homeManager.clear()
        transactionManager.clear()
        accountDataManager.clear()

        if (isForeground) {

            backToLoginView(isTimeout)

        } else {

            // get() returns null once the activity has been collected. finishAffinity closes it
            // together with the activities below it that share its affinity.
            if(weakReferenceActivity?.get() != null){
                weakReferenceActivity?.get()?.finishAffinity()
            }

            // Posting to the main looper lets the toast show even when logout runs off the main
            // thread.
            Handler(Looper.getMainLooper()).post {
                Toast.makeText(SmartHubApplication.context, R.string.timeout_msg, Toast.LENGTH_SHORT).show()
            }

        }

    }

    fun backToLoginView(isTimeout: Boolean) {
        val intent = Intent(context, SplashActivity::class.java)
        intent.putExtra("intent_extra_no_splash", true)
        intent.putExtra("intent_extra_show_TIMEOUT_info", isTimeout)
        // NEW_TASK lets a non-Activity context start the activity, and CLEAR_TASK removes the old
        // task's activities first.
        intent.flags = (Intent.FLAG_ACTIVITY_CLEAR_TASK
                or Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    fun isLogin(): Boolean {
        // Counts as logged in only when the user id, the token and thisUser are all present. A
        // null or empty string counts as missing.
        return !TextUtils.isEmpty(preferenceManager.userId) &&
                !TextUtils.isEmpty(preferenceManager.accessToken) &&
                userDataManager.thisUser != null
    }

    fun interactionHappened() {
        interactionTime = SystemClock.elapsedRealtime()
    }

    fun onActivityResume() {
        interactionTime = SystemClock.elapsedRealtime()
        startTimeoutAlarm()
    }

    fun startTimeoutAlarm() {
        if (!isLogin()) return
        // 60 * 15 * 1000 = 900000 ms, so the deadline is 15 minutes from now on the wall clock
        // that RTC_WAKEUP uses.
        val triggerTime = System.currentTimeMillis() + (60 * 15 * 1000)

        val mgr = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // Cancelling first leaves at most one pending timeout. setAndAllowWhileIdle can wake the
        // device and fire even during idle.
        mgr.cancel(pendingIntent)
        mgr.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerTime, pendingIntent)
    }

}
