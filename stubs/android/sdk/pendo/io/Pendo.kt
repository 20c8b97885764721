// Stand-in for the Pendo analytics SDK (sdk.pendo.io.Pendo), which no registry serves: a no-op
// with only the calls the app makes.
package sdk.pendo.io

import android.app.Application

object Pendo {

    fun setup(application: Application, appKey: String, options: Any?, callback: Any?) {
    }

    fun startSession(visitorId: String?, accountId: String?, visitorData: Map<String, Any>?, accountData: Map<String, Any>?) {
    }
}
