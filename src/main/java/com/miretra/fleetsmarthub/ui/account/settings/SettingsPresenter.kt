/*
 * Registers the device's messaging token with the backend, sending the token along with the
 * language and country of the current locale.
 */
package com.miretra.fleetsmarthub.ui.account.settings

import android.content.Context
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.miretra.fleetsmarthub.managers.PreferenceManager
import com.miretra.fleetsmarthub.network.WebService
import com.miretra.fleetsmarthub.ui.base.BasePresenter
import com.miretra.fleetsmarthub.utils.WEXUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.Locale
import javax.inject.Inject

class SettingsPresenter @Inject
constructor(private val context: Context,
            private val webService: WebService,
            private val preferenceManager: PreferenceManager) : BasePresenter() {

    // The result is observed on the main thread. Success stores notifications as enabled, and
    // failure stores them as disabled and records the error to Crashlytics. The subscription is
    // handed to the base presenter through addSubscription.
    fun registerChannel(channelId: String) {
        val currentLocale: Locale = WEXUtils.getCurrentLocale(context)
        val disposable = webService.fetchRegisterChannel(channelId, currentLocale.language, currentLocale.country)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                preferenceManager.notificationEnabled = true
            }, {
                preferenceManager.notificationEnabled = false
                FirebaseCrashlytics.getInstance().recordException(it)
            })
        addSubscription(disposable)
    }
}
