// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings and its Builder, as
// filled by com.google.firebase.remoteconfig.ktx.remoteConfigSettings.
package com.google.firebase.remoteconfig

class FirebaseRemoteConfigSettings internal constructor(val minimumFetchIntervalInSeconds: Long) {

    class Builder {
        var minimumFetchIntervalInSeconds: Long = 43200L
    }
}
