/*
 * Keeps one app-wide FirebaseAnalytics instance; init must run before logEvent, or the lateinit
 * field throws UninitializedPropertyAccessException.
 */
package com.miretra.fleetsmarthub.event

import android.content.Context
import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics

class FirebaseEvent {
    companion object {
        private lateinit var mFirebaseAnalytics: FirebaseAnalytics

        fun init(context: Context) {
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(context)
        }

        fun logEvent(eventName: String, bundle: Bundle?) {
            mFirebaseAnalytics.logEvent(eventName, bundle)
        }
    }
}
