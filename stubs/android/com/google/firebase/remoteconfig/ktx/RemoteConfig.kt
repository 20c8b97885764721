// Stand-in for the Remote Config Kotlin extensions (com.google.firebase.remoteconfig.ktx):
// Firebase.remoteConfig (one instance for the process), the get operator and remoteConfigSettings.
package com.google.firebase.remoteconfig.ktx

import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue

private val remoteConfigInstance = FirebaseRemoteConfig()

val Firebase.remoteConfig: FirebaseRemoteConfig
    get() = remoteConfigInstance

operator fun FirebaseRemoteConfig.get(key: String): FirebaseRemoteConfigValue = valueOf(key)

fun remoteConfigSettings(init: FirebaseRemoteConfigSettings.Builder.() -> Unit): FirebaseRemoteConfigSettings {
    val builder = FirebaseRemoteConfigSettings.Builder()
    builder.init()
    return FirebaseRemoteConfigSettings(builder.minimumFetchIntervalInSeconds)
}
