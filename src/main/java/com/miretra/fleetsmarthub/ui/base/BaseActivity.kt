/*
 * Base activity for screens without a presenter. It sets the layout, injects the SessionManager
 * through the application component, and blocks screenshots. It then reports each resume and each
 * user interaction to the session manager.
 */
package com.miretra.fleetsmarthub.ui.base

import android.os.Bundle
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.miretra.fleetsmarthub.app.SmartHubApplication
import com.miretra.fleetsmarthub.managers.SessionManager

import javax.inject.Inject

abstract class BaseActivity : AppCompatActivity() {
    abstract fun getLayoutId(): Int
    @Inject
    lateinit var sessionManager: SessionManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        // sessionManager is lateinit, so this injection must run in onCreate before onResume or
        // onUserInteraction use it.
        SmartHubApplication.getsInstance().component.inject(this)
        // FLAG_SECURE blocks screenshots and screen recording and hides the window's content in
        // the recent-apps view.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        // The returned instance is discarded.
        FirebaseCrashlytics.getInstance()
    }

    override fun onResume() {
        super.onResume()
        sessionManager.onActivityResume()
    }

    override fun onUserInteraction() {
        sessionManager.interactionHappened()
    }
}
