/*
 * Presenter that sends the messaging token, together with the device locale's language and
 * country, to WebService.fetchRegisterChannel. It stores the outcome in
 * preferenceManager.notificationEnabled and keeps the subscription through
 * BasePresenter.addSubscription.
 */
package com.miretra.fleetsmarthub.ui.login.notificationSetup

import android.content.Context
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.miretra.fleetsmarthub.managers.PreferenceManager
import com.miretra.fleetsmarthub.network.WebService
import com.miretra.fleetsmarthub.ui.base.BasePresenter
import com.miretra.fleetsmarthub.utils.WEXUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject

internal class NotificationSetupPresenter @Inject constructor(
    private val context: Context,
    private val webService: WebService,
    private val preferenceManager: PreferenceManager
) : BasePresenter() {

    fun registerChannel(channelId: String?) {
        val currentLocale = WEXUtils.getCurrentLocale(context)
        // Results are observed on the main thread, so the preference writes below happen there.
        val subscription = webService.fetchRegisterChannel(channelId,
            currentLocale.language,
            currentLocale.country)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    preferenceManager.notificationEnabled = true
                },
                { error ->
                    preferenceManager.notificationEnabled = false
                    FirebaseCrashlytics.getInstance().recordException(error)
                }
            )

        addSubscription(subscription)
    }
}
