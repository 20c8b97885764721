/*
 * A process-wide singleton that holds the logged-in user and the brand theme. The account-type
 * checks compare onlineApplication and return false when no user is set. The colour getters parse
 * the theme's primaryColor and fall back to resource colours when the theme is absent or
 * unparseable. The user getter always returns an object: with no user, it logs the exception,
 * forces a timeout logout and returns an empty placeholder.
 */
package com.miretra.fleetsmarthub.managers

import android.graphics.Color
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.miretra.fleetsmarthub.R
import com.miretra.fleetsmarthub.app.SmartHubApplication
import com.miretra.fleetsmarthub.model.BrandTheme
import com.miretra.fleetsmarthub.model.CurrentUser

object UserDataManager {

    var thisUser: CurrentUser? = null

    var brandTheme: BrandTheme? = null

    fun isClassicUser(): Boolean {
        return thisUser?.onlineApplication == CurrentUser.OnlineApplication.CLASSIC
    }

    fun isDistributorAccount(): Boolean {
        return thisUser?.onlineApplication == CurrentUser.OnlineApplication.DISTRIBUTOR
    }

    fun isWOLNPAccount(): Boolean {
        return thisUser?.onlineApplication == CurrentUser.OnlineApplication.WOL_NP
    }

    fun logoutUser() {
        thisUser = null
    }

    fun getPrimaryColor(): Int {
        val brandTheme = brandTheme

        brandTheme?.let {
            try {
                // parseColor accepts forms such as "#RRGGBB" and throws IllegalArgumentException
                // for anything it cannot read. That lands in the fallback below.
                return Color.parseColor(it.primaryColor)
            } catch (e: IllegalArgumentException) {
                return SmartHubApplication.context.getColor(R.color.colorPrimaryDark)
            }

        } ?: return SmartHubApplication.context.getColor(R.color.colorPrimaryDark)
    }

    fun getActionPrimaryColor(): Int {
        val brandTheme = brandTheme

        brandTheme?.let {
            try {
                return Color.parseColor(it.primaryColor)
            } catch (e: IllegalArgumentException) {
                return SmartHubApplication.context.getColor(R.color.colorAccent)
            }

        } ?: return SmartHubApplication.context.getColor(R.color.colorAccent)
    }

    val user: CurrentUser
        get() {
            try {
                // When thisUser is null, !! throws a NullPointerException, which the catch
                // handles.
                return thisUser!!
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e.fillInStackTrace())
                // logout(true) also nulls thisUser, so every later read takes this path again
                // until a user is set.
                SmartHubApplication.sInstance.sessionManager.logout(true)
                // Placeholder with empty strings and CLASSIC, so callers get no crash.
                // isClassicUser still returns false because thisUser stays null.
                return CurrentUser(
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        CurrentUser.OnlineApplication.CLASSIC,
                        CurrentUser.Company("", "", "", "", "", "", ""),
                        CurrentUser.Company("", "", "", "", "", "", "")
                )
            }
        }

}
