/*
 * Sets up process-wide state before any activity runs. It stores itself in a static field, builds
 * and caches the Dagger graph, and injects its own fields. It then starts date-time and analytics
 * support, foreground tracking, certificate pinning and the network client. Injection has to come
 * first, because every later step reads the lateinit sessionManager or smartRetrofit. Two paths
 * end in sessionManager calls: the activity lifecycle callbacks keep a started-activity count to
 * toggle isForeground, and a local broadcast with the action timeout_action logs the user out.
 */
package com.miretra.fleetsmarthub.app

import android.app.Activity
import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.get
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.jakewharton.threetenabp.AndroidThreeTen
import com.miretra.fleetsmarthub.app.di.AppComponent
import com.miretra.fleetsmarthub.app.di.DaggerAppComponent
import com.miretra.fleetsmarthub.event.FirebaseEvent
import com.miretra.fleetsmarthub.managers.SessionManager
import com.miretra.fleetsmarthub.network.SmartRetrofit
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasActivityInjector
import javax.inject.Inject
import sdk.pendo.io.Pendo

/**
 * Implementing HasActivityInjector lets dagger.android reach the per-activity injectors through
 * the application object.
 */
class SmartHubApplication : Application(), HasActivityInjector {

    /**
     * Filled by inject(this); it maps each activity class bound in ActivityProvider to an
     * injector, and activityInjector hands it out.
     */
    @Inject
    lateinit var mActivityAndroidInjector: DispatchingAndroidInjector<Activity>

    @Inject
    lateinit var sessionManager: SessionManager

    @Inject
    lateinit var smartRetrofit: SmartRetrofit

    /**
     * Any local broadcast that matches the filter registered at the end of onCreate ends the
     * session with logout(true), whatever the intent carries.
     */
    private val mBroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            sessionManager.logout(true)
        }
    }

    /**
     * Built once by the component getter and then kept for the life of the application object.
     */
    private var mAppComponent: AppComponent? = null

    override fun onCreate() {
        super.onCreate()
        // Set before injection so that getsInstance and context in the companion work for code
        // reached from the steps below.
        sInstance = this
        createAndInjectComponent()

        AndroidThreeTen.init(this)
        FirebaseEvent.init(this)

        monitorActivities()

        // Certificate pins and the Pendo key come from remote config
        val remoteConfig = Firebase.remoteConfig
        // The pins already held (those of the last activated fetch) apply from the start and stay
        // when the fetch fails; a successful fetch replaces them. Pendo is set up only then.
        remoteConfig["certificates_sha256"].asString().takeIf { it.isNotEmpty() }?.let { smartRetrofit.applyCertificatePinning(it) }
        // On a failed fetch nothing happens here, so the earlier pins stay and Pendo is not set up
        // for this launch; the listener runs on the main thread.
        remoteConfig.fetchAndActivate().addOnCompleteListener(applicationContext.mainExecutor) { task ->
            if (task.isSuccessful) {
                val sha = remoteConfig["certificates_sha256"].asString()
                val key = remoteConfig["pendo_key_android"].asString()
                smartRetrofit.applyCertificatePinning(sha)
                setupPendo(key)
            }
        }
        // Runs right away, before the remote config fetch finishes, so the fetched pins are
        // applied later to a client that is already set up.
        smartRetrofit.setup(sessionManager)

        LocalBroadcastManager.getInstance(this).registerReceiver(mBroadcastReceiver, IntentFilter("timeout_action"))
    }

    // Number of started activities; zero means the app is in the background
    private var mSessionDepth = 0

    /**
     * Example of the count: A starts (1, foreground), B starts over it (2), A stops (1), B stops
     * (0, background).
     */
    private fun monitorActivities() {
        this.registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                sessionManager.recordActivity(activity)
            }

            override fun onActivityStarted(activity: Activity) {
                mSessionDepth += 1
                if (mSessionDepth == 1) {
                    sessionManager.isForeground = true
                }
            }

            override fun onActivityResumed(activity: Activity) {

            }

            override fun onActivityPaused(activity: Activity) {

            }

            override fun onActivityStopped(activity: Activity) {
                // Keeps the count from going below zero, so a later start still brings it back to
                // 1 and marks the app foreground.
                if (mSessionDepth > 0) {
                    mSessionDepth -= 1
                }

                if (mSessionDepth == 0) {
                    sessionManager.isForeground = false
                }
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

            }

            override fun onActivityDestroyed(activity: Activity) {
            }

        })
    }

    private fun setupPendo(key: String){
        Pendo.setup(this, key, null, null)
    }

    /**
     * Reading component builds the graph as a side effect, so mAppComponent is already set when
     * inject runs.
     */
    private fun createAndInjectComponent() {
        component
        mAppComponent?.inject(this)
    }

    val component: AppComponent
        get() {
            if (mAppComponent == null) {
                mAppComponent = DaggerAppComponent
                    .builder()
                    .application(this)
                    .build()
            }
            return mAppComponent as AppComponent
        }

    override fun activityInjector(): AndroidInjector<Activity>? {
        return mActivityAndroidInjector
    }

    companion object {

        /**
         * Reading it before onCreate has run throws UninitializedPropertyAccessException.
         */
        lateinit var sInstance: SmartHubApplication

        fun getsInstance(): SmartHubApplication {
            return sInstance
        }

        val context: Context
            get() = sInstance.applicationContext
    }
}
