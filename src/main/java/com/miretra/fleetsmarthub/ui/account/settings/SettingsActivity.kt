/*
 * Settings screen that lists fingerprint and notification toggles under section headers and saves
 * each change to PreferenceManager. On every resume the activity rebuilds the rows from the
 * current preferences and hands them to the adapter. The adapter calls back through toggleSetting
 * with the tapped row's position. Turning notifications on fetches the Firebase messaging token
 * and passes it to the presenter to register, while turning them off unsubscribes from the
 * messaging topic. Each toggle is also logged as an analytics event.
 */
package com.miretra.fleetsmarthub.ui.account.settings

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.core.app.NotificationManagerCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging
import com.miretra.fleetsmarthub.R
import com.miretra.fleetsmarthub.event.FirebaseEvent
import com.miretra.fleetsmarthub.ext.initRecyclerView
import com.miretra.fleetsmarthub.managers.PreferenceManager
import com.miretra.fleetsmarthub.model.SettingsOption
import com.miretra.fleetsmarthub.ui.account.settings.adapter.ISettingsToggleListener
import com.miretra.fleetsmarthub.ui.account.settings.adapter.SettingsRecyclerViewAdapter
import com.miretra.fleetsmarthub.ui.account.settings.adapter.SettingsRowDetail
import com.miretra.fleetsmarthub.ui.base.BaseMVPActivity

class SettingsActivity : BaseMVPActivity<SettingsPresenter>(), ISettingsView, ISettingsToggleListener {
    private lateinit var adapter: SettingsRecyclerViewAdapter
    /**
     * Replaced wholesale by buildSettingsList. Because toggleSetting indexes into it, it must hold
     * the same rows, in the same order, as the list the adapter was last given.
     */
    private var settingsList: MutableList<SettingsRowDetail> = mutableListOf()

    override fun getLayoutId(): Int {
        return R.layout.activity_settings
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The layout is set before setupUI looks up the RecyclerView in it. setupUI must run here,
        // before onResume, because it creates the adapter that onResume fills.
        setContentView(getLayoutId())
        super.onCreate(savedInstanceState)
        setupUI()
    }

    override fun onResume() {
        // The rows are rebuilt on each resume so the switches show the latest stored values and
        // any change to notification permission made while this screen was in the background.
        buildSettingsList()
        adapter.initSettingsViewStack(settingsList)
        super.onResume()
    }

    override fun initData() {
        //No Action Required
    }

    override fun initViews() {
        //No Action Required
    }

    private fun buildSettingsList() {
        val fingerPrintAuthenticationEnabled = PreferenceManager.fingerprintAuthenticationEnabled
        // The notification switch shows as on only when the stored flag is set and the system
        // still allows notifications for the app.
        val notificationEnabled = PreferenceManager.notificationEnabled && NotificationManagerCompat.from(this).areNotificationsEnabled()

        // Row order matters to toggleSetting: 0 is the login header, 1 the fingerprint switch, 2
        // the notifications header and 3 the notification switch. Headers carry false and have no
        // body text.
        settingsList = mutableListOf(
            SettingsRowDetail(R.layout.item_list_header,
                SettingsOption(
                    resources.getString(R.string.settings_header_login),
                    null,
                    false,
                    SettingsOption.SettingTypes.HEADER)),
            SettingsRowDetail(R.layout.item_selection_row,
                SettingsOption(
                    resources.getString(R.string.settings_fingerprint_title),
                    null,
                    fingerPrintAuthenticationEnabled,
                    SettingsOption.SettingTypes.FINGERPRINT_AUTHENTICATION)),
            SettingsRowDetail(R.layout.item_list_header,
                SettingsOption(
                    resources.getString(R.string.settings_header_notifications),
                    null,
                    false,
                    SettingsOption.SettingTypes.HEADER)),
            SettingsRowDetail(R.layout.item_selection_row,
                SettingsOption(
                    resources.getString(R.string.settings_notification_decline_title),
                    resources.getString(R.string.settings_notification_decline_body),
                    notificationEnabled,
                    SettingsOption.SettingTypes.NOTIFICATION_AUTHENTICATION)))
    }

    override fun toggleSetting(position: Int, isChecked: Boolean) {
        // For example, position 3 gives the NOTIFICATION_AUTHENTICATION option, while a header
        // position falls to the else branch and changes nothing.
        val settingsOption = settingsList[position].settingsOption

        when (settingsOption.type) {
            SettingsOption.SettingTypes.FINGERPRINT_AUTHENTICATION -> {
                PreferenceManager.fingerprintAuthenticationEnabled = isChecked
                if (isChecked) {
                    FirebaseEvent.logEvent("Turn_on_Biometrics_settings", null)
                } else {
                    FirebaseEvent.logEvent("Turn_off_Biometrics_settings", null)
                }
            }

            SettingsOption.SettingTypes.NOTIFICATION_AUTHENTICATION -> {
                // The flag is stored before the token is requested. If the presenter's channel
                // registration fails, it sets the flag back to false.
                PreferenceManager.notificationEnabled = isChecked
                if (isChecked) {
                    getNotificationToken()
                } else {
                    FirebaseMessaging.getInstance().unsubscribeFromTopic("notification")
                }
                if (isChecked) {
                    FirebaseEvent.logEvent("Turn_on_Notifications_Settings", null)
                } else {
                    FirebaseEvent.logEvent("Turn_off_Notifications_Settings", null)
                }
            }
            else -> {}
        }
    }

    private fun getNotificationToken() {
        // The token arrives asynchronously. A failed task is recorded to Crashlytics and nothing
        // is registered, and a null result is skipped as well.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                FirebaseCrashlytics.getInstance().recordException(Exception("NOTIFICATION TOKEN RETRIEVAL FAILED"))
                return@addOnCompleteListener
            }

            val token = task.result
            if (token != null) {
                mPresenter.registerChannel(token)
            }
        }
    }

    override fun showLoadingView() {
        // Not Implemented
    }

    override fun hideLoadingView() {
        // Not Implemented
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up navigation simply closes this screen and returns to the activity that started it.
        finish()
        return super.onSupportNavigateUp()
    }

    override fun onGeneralError(error: Throwable) {
        // Not implemented for Settings
    }

    private fun setupUI() {
        supportActionBar?.setTitle(R.string.settings)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL

        adapter = SettingsRecyclerViewAdapter(this, this)
        findViewById<RecyclerView>(R.id.recyclerview_settings_list).initRecyclerView(linearLayoutManager, adapter)
    }

    companion object {
        /**
         * Entry point used by the account list; no extras are passed to the new screen.
         */
        fun startActivity(activity: Activity) {
            activity.startActivity(Intent(activity, SettingsActivity::class.java))
        }
    }

}
