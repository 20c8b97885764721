// Stand-in for Firebase Cloud Messaging (com.google.firebase.messaging.FirebaseMessaging), which
// gets its token from Google's servers: the token is made on the device (a random UUID kept for
// the process); topic calls complete at once.
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class FirebaseMessaging private constructor() {

    private val deviceToken = UUID.randomUUID().toString()

    val token: Task<String?>
        get() = Tasks.forResult<String?>(deviceToken)

    fun subscribeToTopic(topic: String): Task<Void?> {
        return Tasks.forResult<Void?>(null)
    }

    fun unsubscribeFromTopic(topic: String): Task<Void?> {
        return Tasks.forResult<Void?>(null)
    }

    companion object {
        private val instance = FirebaseMessaging()

        @JvmStatic
        fun getInstance(): FirebaseMessaging = instance
    }
}
