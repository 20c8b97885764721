// Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig.FirebaseRemoteConfig),
// whose fetch needs Google's servers. Defaults come from the XML resource given to
// setDefaultsAsync (<defaultsMap><entry><key>k</key><value>v</value></entry></defaultsMap>);
// fetchAndActivate activates RemoteConfigServer.values over them, or fails while that server is
// unreachable. A key found in neither gives "".
package com.google.firebase.remoteconfig

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import org.xmlpull.v1.XmlPullParser

class FirebaseRemoteConfig internal constructor() {

    private var configSettings: FirebaseRemoteConfigSettings? = null
    private val defaults = HashMap<String, String>()
    private val activated = HashMap<String, String>()

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> {
        configSettings = settings
        return Tasks.forResult<Void?>(null)
    }

    fun setDefaultsAsync(resourceId: Int): Task<Void?> {
        val values = readDefaults(currentApplication(), resourceId)
        defaults.clear()
        defaults.putAll(values)
        return Tasks.forResult<Void?>(null)
    }

    fun fetchAndActivate(): Task<Boolean> {
        if (!RemoteConfigServer.reachable) {
            return Tasks.forException(java.io.IOException("Remote Config server unreachable"))
        }
        activated.clear()
        activated.putAll(RemoteConfigServer.values)
        return Tasks.forResult(true)
    }

    internal fun valueOf(key: String): FirebaseRemoteConfigValue {
        return FirebaseRemoteConfigValue(activated[key] ?: defaults[key] ?: "")
    }

    private fun readDefaults(context: Context, resourceId: Int): Map<String, String> {
        val values = HashMap<String, String>()
        val parser = context.resources.getXml(resourceId)
        var key: String? = null
        var value: String? = null
        var event = parser.eventType
        while (event != XmlPullParser.END_DOCUMENT) {
            if (event == XmlPullParser.START_TAG) {
                when (parser.name) {
                    "entry" -> {
                        key = null
                        value = null
                    }
                    "key" -> key = parser.nextText()
                    "value" -> value = parser.nextText()
                }
            } else if (event == XmlPullParser.END_TAG && parser.name == "entry") {
                val entryKey = key
                if (entryKey != null) {
                    values[entryKey] = value ?: ""
                }
            }
            event = parser.next()
        }
        parser.close()
        return values
    }

    /**
     * The app hands over only a resource id, so the application Context comes from
     * ActivityThread.currentApplication() (a hidden API, reached by reflection; it answers on
     * devices and under Robolectric).
     */
    private fun currentApplication(): Context {
        return Class.forName("android.app.ActivityThread")
            .getMethod("currentApplication")
            .invoke(null) as Context
    }
}
