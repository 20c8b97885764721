// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfigValue: one Remote Config value,
// read as the app reads it.
package com.google.firebase.remoteconfig

class FirebaseRemoteConfigValue internal constructor(private val value: String) {

    fun asString(): String = value

    fun asBoolean(): Boolean = value.toBoolean()
}
