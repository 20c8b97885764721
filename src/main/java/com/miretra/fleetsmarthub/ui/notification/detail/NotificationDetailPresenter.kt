/*
 * Loads one inbox item by id for the detail screen. fetchInboxItem shows the view's loading state,
 * registers the Retrofit call through addNonJsonCall and then enqueues it. The response body
 * arrives as a raw string and is parsed with SmartRetrofit's Gson instance before being passed to
 * updateView. Failures go to onGeneralError and are recorded in Crashlytics.
 */
package com.miretra.fleetsmarthub.ui.notification.detail

import android.content.Context
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.miretra.fleetsmarthub.managers.SessionManager
import com.miretra.fleetsmarthub.managers.UserDataManager
import com.miretra.fleetsmarthub.model.InboxItem
import com.miretra.fleetsmarthub.network.SmartRetrofit
import com.miretra.fleetsmarthub.network.WebService
import com.miretra.fleetsmarthub.ui.base.BasePresenter
import javax.inject.Inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NotificationDetailPresenter @Inject constructor(
    context: Context,
    private val webService: WebService,
    sessionManager: SessionManager,
    private val iView: INotificationDetailView,
    private val userManager: UserDataManager,
    private val smartRetrofit: SmartRetrofit)
    : BasePresenter(sessionManager) {

    /**
     * Delegates to UserDataManager; nothing in this screen's flow calls it.
     */
    fun isClassicAccount(): Boolean {
        return userManager.isClassicUser()
    }

    fun fetchInboxItem(id: String) {
        iView.showLoadingView()

        val doFetch = webService.fetchInboxItem(id)
        addNonJsonCall(doFetch)
        doFetch.enqueue(object : Callback<String> {
            override fun onResponse(call: Call<String>, response: Response<String>) {
                // The loading state is hidden before parsing, so it is cleared on the success path
                // and the error path alike.
                iView.hideLoadingView()
                // Any exception from parsing the body or updating the view goes to the error
                // dialog instead of crashing.
                try {
                    val inboxItem = smartRetrofit.gson.fromJson(response.body(), InboxItem::class.java)
                    iView.updateView(inboxItem)
                } catch (e: Exception) {
                    iView.onGeneralError(e)
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }

            override fun onFailure(call: Call<String>, t: Throwable) {
                // A cancelled call returns silently, leaving the loading state as it is and
                // showing no error.
                if(call.isCanceled)return
                iView.hideLoadingView()
                iView.onGeneralError(t)
                FirebaseCrashlytics.getInstance().recordException(t)
            }
        })
    }
}
