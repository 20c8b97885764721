package com.miretra.fleetsmarthub.ui.notification.list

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

class NotificationListPresenter @Inject constructor(
    context: Context,
    private val webService: WebService,
    sessionManager: SessionManager,
    private val iView: INotificationListView,
    userManager: UserDataManager,
    private val smartRetrofit: SmartRetrofit)
    : BasePresenter(sessionManager) {

    /**
     * The inbox body is a JSON array of InboxItem. Shows loading first; every path hides it again,
     * except a cancelled call.
     */
    fun fetchInbox() {
        iView.showLoadingView()

        val doFetch = webService.fetchInbox()
        addNonJsonCall(doFetch)
        doFetch.enqueue(object : Callback<String> {
            override fun onResponse(call: Call<String>, response: Response<String>) {
                iView.hideLoadingView()
                try {
                    // A failed response has no body, so the non-null type check throws and the
                    // general error is shown.
                    val items: Array<InboxItem> = smartRetrofit.gson.fromJson(response.body(), Array<InboxItem>::class.java)
                    iView.updateView(items)
                } catch (e: Exception) {
                    iView.onGeneralError(e)
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }

            override fun onFailure(call: Call<String>, t: Throwable) {
                // A cancelled call returns silently and never touches the view.
                if (call.isCanceled) return
                iView.hideLoadingView()
                iView.onGeneralError(t)
                FirebaseCrashlytics.getInstance().recordException(t)
            }
        })
    }

    /**
     * Called as the screen is left. The call is not added to the presenter's call list, so
     * onDestroy does not cancel it before it is sent.
     */
    fun markInboxRead() {
        webService.postInboxRead().enqueue(object : Callback<Void> {
            override fun onResponse(call: Call<Void>, response: Response<Void>) {
            }

            override fun onFailure(call: Call<Void>, t: Throwable) {
                FirebaseCrashlytics.getInstance().recordException(t)
            }
        })
    }
}
