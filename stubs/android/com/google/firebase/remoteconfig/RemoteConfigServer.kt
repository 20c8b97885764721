// Stand-in for the Remote Config server: the values that a fetch returns. fetchAndActivate
// activates them over the defaults; tests put or remove values here, or make it unreachable. It
// starts with the one value that the app reads without a default (SmartHubApplication:
// certificates_sha256, parsed as certificate pins): no pins, since no pin could name a local
// server's certificate.
package com.google.firebase.remoteconfig

object RemoteConfigServer {
    val values: MutableMap<String, String> = mutableMapOf("certificates_sha256" to "{\"certs\":[]}")
    var reachable = true
}
