// Stand-in for com.google.firebase.ktx.Firebase, the receiver of the Firebase Kotlin extensions
// (here only com.google.firebase.remoteconfig.ktx.remoteConfig).
package com.google.firebase.ktx

object Firebase
