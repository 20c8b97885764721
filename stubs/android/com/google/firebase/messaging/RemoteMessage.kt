// Stand-in for com.google.firebase.messaging.RemoteMessage: a push message with its data payload
// and optional notification payload, made with a public constructor.
package com.google.firebase.messaging

class RemoteMessage @JvmOverloads constructor(
    val data: Map<String, String>,
    val notification: Notification? = null
) {

    class Notification(val body: String?)
}
