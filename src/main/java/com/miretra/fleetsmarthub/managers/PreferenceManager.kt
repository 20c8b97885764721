/*
 * Wraps one private SharedPreferences file in typed properties, each getter with a fixed default
 * and each setter writing through apply(). The rating values work together: appRatingEnabled
 * resets the stage, session flag, login count and yearly display count when the version code
 * changes, while recordLoginNumber and increaseRatingDisplayedNumberOfThisVersion advance the
 * counters. The file is opened on the object's first use, so SmartHubApplication.context must be
 * ready by then.
 */
package com.miretra.fleetsmarthub.managers

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import com.google.gson.Gson
import com.miretra.fleetsmarthub.BuildConfig
import com.miretra.fleetsmarthub.app.SmartHubApplication
import com.miretra.fleetsmarthub.model.SystemNotifications
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime

object PreferenceManager {
    // region Constants
    private const val SHARED_PREFERENCES_NAME = "smarthub_preferences"

    private const val AUTH_ACCESS_TOKEN = "auth_access_token"

    /**
     * The three URL keys are only read, through storedUrl; nothing in this object writes them.
     */
    private const val BASE_AUTH_URL_KEY = "base_auth_url_key"
    private const val BASE_URL_KEY = "base_url_key"
    private const val BASE_IMAGE_URL_KEY = "base_image_url_key"
    private const val USER_ID_KEY = "user_id"
    private const val SECURE_CREDENTIALS = "secure_credentials"
    private const val FINGERPRINT_AUTHENTICATION_ENABLED_KEY = "fingerprint_authentication_enabled_key"
    private const val NOTIFICATION_AUTHENTICATION_ENABLED_KEY = "notification_authentication_enabled_key"
    private const val TRANSACTION_TAB_MODE_KEY = "transaction_tab_mode"
    private const val REMEMBER_USERNAME = "remember_username"
    private const val NOTIFICATION_KEY = "notification_key"
    private const val BIOMETRICS_SETUP_KEY = "biometrics_setup_key"
    private const val ACCOUNT_STATUS = "account_status"
    private const val ALLOW_SUSPENDED_LOGIN = "allowSuspendedLogin"
    private const val SYSTEM_NOTIFICATIONS = "systemNotifications"
    private const val LOGIN_SUCCESS_NUMBER = "login_success_number"
    private const val APP_RATING_ENABLED = "app_rating_enabled"
    private const val APP_RATING_STAGE = "app_rating_stage"
    private const val APP_VERSION_CODE = "app_version_code"
    private const val APP_RATING_DISPLAYED_THIS_SESSION = "app_rating_displayed_this_session"
    private const val APP_RATING_DISPLAYED_NUMBER_TIME_THIS_VERSION = "app_rating_displayed_number_time_this_version"
    private const val CRASH_USER_ID = "crash_user_id"
    private const val IS_UPDATED_APP = "is_updated_app"
    private const val NOT_SHOW_EV_SURVEY = "not_show_ev_survey"
    // endregion

    private val mSharedPreferences: SharedPreferences =
        SmartHubApplication.context.getSharedPreferences(SHARED_PREFERENCES_NAME,
            Context.MODE_PRIVATE)

    fun <T> modelToJson(model: T): String {
        val gson = Gson()
        return gson.toJson(model)
    }

    /**
     * The reified type lets callers write modelFromJson<T>(json) without a Class argument; being
     * public inline, it can use only public API, so it builds its own Gson.
     */
    inline fun<reified T> modelFromJson(json: String): T {
        val gson = Gson()
        return gson.fromJson(json, T::class.java)
    }

    /**
     * Removing the key makes accessToken read back as its empty-string default.
     */
    fun clearAccessToken() {
        mSharedPreferences.edit().remove(AUTH_ACCESS_TOKEN).apply()
    }

    var hasSeenBiometricSetupScreen: Boolean
        get() = mSharedPreferences.getBoolean(BIOMETRICS_SETUP_KEY, false)
        set(status) {
            mSharedPreferences.edit().putBoolean(BIOMETRICS_SETUP_KEY, status).apply()
        }

    /**
     * Whether the notification screen has been seen, stored in preferences
     */
    var hasSeenNotificationScreen: Boolean
        get() = mSharedPreferences.getBoolean(NOTIFICATION_KEY, false)
        set(status) {
            mSharedPreferences.edit().putBoolean(NOTIFICATION_KEY, status).apply()
        }


    /**
     * Never null: a missing key gives the "" default and the elvis covers a null return.
     */
    var accessToken: String
        get() = mSharedPreferences.getString(AUTH_ACCESS_TOKEN, "") ?: ""
        set(token) {
            mSharedPreferences.edit().putString(AUTH_ACCESS_TOKEN, token).apply()
        }

    var accountSuspended: Boolean
        get() = mSharedPreferences.getBoolean(ACCOUNT_STATUS, false)
        set(status) {
            mSharedPreferences.edit().putBoolean(ACCOUNT_STATUS, status).apply()
        }

    var allowSuspendedLogin: Boolean
        get() = mSharedPreferences.getBoolean(ALLOW_SUSPENDED_LOGIN, false)
        set(status) {
            mSharedPreferences.edit().putBoolean(ALLOW_SUSPENDED_LOGIN, status).apply()
        }

    var systemNotifications: SystemNotifications?
        get() {
            val json = mSharedPreferences.getString(SYSTEM_NOTIFICATIONS, "") ?: ""
            // An unset key reads as an empty string, which Gson parses to null, so this stays null
            // until first set.
            return Gson().fromJson(json, SystemNotifications::class.java)
        }
        set(notifications) {
            mSharedPreferences.edit().putString(SYSTEM_NOTIFICATIONS, Gson().toJson(notifications)).apply()
        }

    var rememberUsername: Boolean
        get() = mSharedPreferences.getBoolean(REMEMBER_USERNAME, false)
        set(remember) {
            mSharedPreferences.edit().putBoolean(REMEMBER_USERNAME, remember).apply()
        }

    /**
     * Read-only here; the default applies whenever nothing, or an empty string, is stored.
     */
    val baseAuthenticationURL: String
        get() = storedUrl(BASE_AUTH_URL_KEY, "https://backend.example/smarthub-service/")

    /** The URL stored under key; an unset or empty stored value falls back to the built-in default. */
    private fun storedUrl(key: String, default: String): String {
        val url = mSharedPreferences.getString(key, "") ?: ""
        return if (TextUtils.isEmpty(url)) default else url
    }

    var secureCredentials: String
        get() = mSharedPreferences.getString(SECURE_CREDENTIALS, "")!!
        set(secureCredentials) {
            mSharedPreferences.edit().putString(SECURE_CREDENTIALS, secureCredentials).apply()
        }

    var userId: String
        get() = mSharedPreferences.getString(USER_ID_KEY, "")!!
        set(userId) {
            mSharedPreferences.edit().putString(USER_ID_KEY, userId).apply()
        }

    /**
     * Defaults to 1, not 0, when nothing is stored.
     */
    var transactionTabMode: Int
        get() = mSharedPreferences.getInt(TRANSACTION_TAB_MODE_KEY, 1)
        set(tabMode) {
            mSharedPreferences.edit().putInt(TRANSACTION_TAB_MODE_KEY, tabMode).apply()
        }

    var fingerprintAuthenticationEnabled: Boolean
        get() = mSharedPreferences.getBoolean(FINGERPRINT_AUTHENTICATION_ENABLED_KEY, false)
        set(enabled) {
            mSharedPreferences.edit().putBoolean(FINGERPRINT_AUTHENTICATION_ENABLED_KEY, enabled)
                .apply()
        }

    /**
     * Unlike the other flags this defaults to true, so notifications count as enabled until turned
     * off.
     */
    var notificationEnabled: Boolean
    get() = mSharedPreferences.getBoolean(NOTIFICATION_AUTHENTICATION_ENABLED_KEY, true)
    set(enabled) {
        mSharedPreferences.edit().putBoolean(
            NOTIFICATION_AUTHENTICATION_ENABLED_KEY,
            enabled).apply()
    }


    /**
     * In SharedPreferences a null string value removes the key, so userId then reads the ""
     * default instead of hitting its !!.
     */
    fun clearUserId() {
        mSharedPreferences.edit().putString(USER_ID_KEY, null).apply()
    }

    var successLoginNumber: Int
        get() = mSharedPreferences.getInt(LOGIN_SUCCESS_NUMBER, 0)
        set(number) {
            mSharedPreferences.edit().putInt(LOGIN_SUCCESS_NUMBER, number).apply()
        }

    fun recordLoginNumber() {
        // Reads then writes through the property, e.g. 2 becomes 3; apply() updates the in-memory
        // copy at once, so the next read already sees 3.
        successLoginNumber += 1
    }

    fun clearLoginNumber() {
        successLoginNumber = 0
    }

    /**
     * Persisted, so it outlives a process restart; the version-change reset in appRatingEnabled
     * sets it back to false.
     */
    var appRatingDisplayedThisSession: Boolean
        get() = mSharedPreferences.getBoolean(APP_RATING_DISPLAYED_THIS_SESSION, false)
        set(displayed) {
            mSharedPreferences.edit().putBoolean(APP_RATING_DISPLAYED_THIS_SESSION, displayed).apply()
        }

    /**
     * Decodes the "count:year" text and returns the count only for the current year: "2:Y" gives 2
     * during year Y and 0 in any other year, as does blank or malformed text.
     */
    val ratingDisplayedNumberOfThisVersionThisYear: Int
        get() {
            val encoded = mSharedPreferences.getString(APP_RATING_DISPLAYED_NUMBER_TIME_THIS_VERSION, "") ?: ""
            if (!encoded.isBlank()) {
                val parts = encoded.split(":")
                if (parts.size == 2) {
                    // toInt throws NumberFormatException if either part is not a whole number.
                    val number = parts[0].toInt()
                    val year = parts[1].toInt()
                    if (year == ZonedDateTime.now(ZoneId.systemDefault()).year) {
                        return number
                    }
                }
            }
            return 0
        }

    // Stored as "count:year"; the count restarts at 1 in a new year
    fun increaseRatingDisplayedNumberOfThisVersion() {
        val year = ZonedDateTime.now(ZoneId.systemDefault()).year
        // Written when nothing is stored or the text does not split into two parts, as well as for
        // a stale year.
        var combine = String.format("%d:%d", 1, year)
        val encoded = mSharedPreferences.getString(APP_RATING_DISPLAYED_NUMBER_TIME_THIS_VERSION, "") ?: ""
        if (!encoded.isBlank()) {
            val parts = encoded.split(":")
            if (parts.size == 2) {
                val number = parts[0].toInt()
                val encodedYear = parts[1].toInt()
                if (year == encodedYear) {
                    // Caps the count at 4: a stored 3 becomes 4, and from 4 on the method returns
                    // without writing.
                    if (number > 3) {
                        return
                    }
                    combine = String.format("%d:%d", number + 1, encodedYear)
                }
            }
        }
        mSharedPreferences.edit().putString(APP_RATING_DISPLAYED_NUMBER_TIME_THIS_VERSION, combine)
            .apply()
    }

    /**
     * "initial" matches the value appRatingEnabled writes on a version change; the elvis turns a
     * null return into "", not "initial".
     */
    var appRatingStage: String
        get() = mSharedPreferences.getString(APP_RATING_STAGE, "initial") ?: ""
        set(stage) {
            mSharedPreferences.edit().putString(APP_RATING_STAGE, stage).apply()
        }

    /**
     * A read has side effects: a missing stored code reads as 0 and is compared with
     * BuildConfig.VERSION_CODE; when they match, reads return the stored flag, true by default.
     */
    var appRatingEnabled: Boolean
        get() {
            val installedAppCode = mSharedPreferences.getInt(APP_VERSION_CODE, 0)
            val currentAppCode = BuildConfig.VERSION_CODE
            if (currentAppCode != installedAppCode) {
                // All resets share one editor and one apply(), so they take effect as a single
                // change.
                mSharedPreferences.edit()
                    .putInt(APP_VERSION_CODE, currentAppCode)
                    .putString(APP_RATING_STAGE, "initial")
                    .putBoolean(APP_RATING_ENABLED, true)
                    .putBoolean(APP_RATING_DISPLAYED_THIS_SESSION, false)
                    .putInt(LOGIN_SUCCESS_NUMBER, 0)
                    .putString(APP_RATING_DISPLAYED_NUMBER_TIME_THIS_VERSION, "")
                    .apply()
                // Returns true without rereading, since the same edit just set the flag to true.
                return true
            }
            return mSharedPreferences.getBoolean(APP_RATING_ENABLED, true)
        }
        set(enabled) {
            mSharedPreferences.edit().putBoolean(APP_RATING_ENABLED, enabled).apply()
        }

    /**
     * Defaults to null, unlike the other strings here, so callers can tell whether an ID was ever
     * stored.
     */
    var crashUserID: String?
        get() {
            return mSharedPreferences.getString(CRASH_USER_ID, null)
        }
        set(uuid) {
            mSharedPreferences.edit().putString(CRASH_USER_ID, uuid).apply()
        }
    var isUpdatedApp: Boolean
    get() = mSharedPreferences.getBoolean(IS_UPDATED_APP, false)
    set(status) {
        mSharedPreferences.edit().putBoolean(IS_UPDATED_APP, status).apply()
    }

    var notShowEvSurvey: Boolean
        get() = mSharedPreferences.getBoolean(NOT_SHOW_EV_SURVEY, false)
        set(status) {
            mSharedPreferences.edit().putBoolean(NOT_SHOW_EV_SURVEY, status).apply()
        }

    val baseUrl: String
        get() = storedUrl(BASE_URL_KEY, "https://backend.example/online-service/")

    /**
     * Same fallback as baseAuthenticationURL, but the default comes from a build-config constant.
     */
    val baseImageUrl: String
        get() = storedUrl(BASE_IMAGE_URL_KEY, BuildConfig.WEXONLINE_IMAGE_URL)

    /**
     * Not backed by preferences: always the same fixed URL.
     */
    val enrollmentUrl: String
        get() {
            return "https://enroll.example/enrollment/startEnrollment"
        }
}
