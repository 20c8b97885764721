/*
 * Signs a user in through a chain of four web calls (token, current user, brand theme, account),
 * then hands an encrypted credential string to the view. Each step starts the next from its onNext
 * on the main thread. The fields tempUserId and tempPassword carry the typed credentials from
 * fetchLogin to doEnterApp. The fields accountSuspended and the stored user, theme and account
 * link the steps. The presenter also reads and writes login-screen preferences and sets the
 * Crashlytics user id.
 */
package com.miretra.fleetsmarthub.ui.login

import android.content.Context
import android.os.Bundle
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.miretra.fleetsmarthub.R
import com.miretra.fleetsmarthub.event.FirebaseEvent
import com.miretra.fleetsmarthub.managers.AccountDataManager
import com.miretra.fleetsmarthub.managers.PreferenceManager
import com.miretra.fleetsmarthub.managers.UserDataManager
import com.miretra.fleetsmarthub.model.Account
import com.miretra.fleetsmarthub.model.BrandTheme
import com.miretra.fleetsmarthub.model.CurrentUser
import com.miretra.fleetsmarthub.model.User
import com.miretra.fleetsmarthub.network.Subscriber
import com.miretra.fleetsmarthub.network.WebService
import com.miretra.fleetsmarthub.ui.base.BasePresenter
import com.miretra.fleetsmarthub.ui.home.home.HomeFragment
import com.miretra.fleetsmarthub.utils.AESUtils
import com.miretra.fleetsmarthub.utils.ErrUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.UUID
import javax.inject.Inject
import sdk.pendo.io.Pendo

/**
 * Drives sign-in as a chain: login token, then current user, then brand theme, then account details,
 * and only then doEnterApp. Any failure along the chain but the theme's ends it with handleBadLogin.
 */
class LoginPresenter @Inject
constructor(private val context: Context,
            private val webService: WebService,
            private val iView: ILoginView,
            private val userDataManager: UserDataManager,
            private val accountManager : AccountDataManager,
            private val preferenceManager: PreferenceManager) : BasePresenter() {
    // Set by fetchLogin and kept until doEnterApp or a failing step clears them, so that the
    // credential string can be built once the chain ends.
    private var tempUserId: String? = null
    private var tempPassword: String? = null

    // Defines which index of the error title/message arrays displays for which type of error
    // Default (2) is used if there's no error keyword returned or the error keyword isn't in this map
    val errorTypeMap : HashMap<String,Int> = hashMapOf(
            "AUTHORIZATION_FAILED" to 0,
            "REQUIRED_PERMISSIONS" to 1,
            "NO_BILLING_ACCOUNT" to 1,
            "MULTIPLE_HIERARCHY_ROOT" to 1,
            "SYSTEM_USER_NOT_ALLOWED" to 1,
            "UNSUPPORTED_CARD_TYPES" to 1,
            "DEFAULT" to 2,
            "PASSWORD_CHANGED" to 3,
            "PASSWORD_EXPIRED" to 4,
            "UNKNOWN_ERROR" to 5,
            "TOKEN_EXPIRED" to 6,
            "USER_LOCKED" to 7,
            "USER_MUST_ACCEPT_TERMS" to 8,
            "USER_MUST_SETUP_SECURITY_QUESTIONS" to 9,
            "USER_NOT_ACTIVE" to 10
    )

    // Pendo visitor and account data are kept separately
    val visitorData : HashMap<String, Any> = HashMap()
    // Both maps live as long as the presenter; a later login overwrites the same keys with put
    // rather than starting new maps.
    val accountData : HashMap<String, Any> = HashMap()

    // Runs on the error paths of the login, current-user and account calls, and after doEnterApp.
    private fun clearTempCredential() {
        tempUserId = null
        tempPassword = null
    }

    // These arrays are complimentary, so you can index into either to find its counterpart
    val titleArray = context.resources.getTextArray(R.array.login_error_titles)
    // Both arrays are loaded once, when the presenter is built. Every index used below (0 to 10)
    // must exist in both arrays.
    val msgArray = context.resources.getTextArray(R.array.login_error_messages)

    // Call API to Get Token if Username & Password matches
    fun fetchLogin(userId: String, password: String, isBiometricMode: Boolean) {
        // Stored before the request so that doEnterApp, reached several callbacks later, can still
        // read them.
        tempUserId = userId
        tempPassword = password

        iView.showLoadingView()

        // observeOn moves every callback to the main thread, because each branch calls into the
        // view. The subscription is handed to the base presenter's subscribe at the end.
        var observer = webService.fetchLogin(userId, password)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : Subscriber<User>() {
                    override fun onError(e: Throwable) {
                        clearTempCredential()
                        iView.hideLoadingView()

                        // When the error cannot be parsed or has no description, the generic
                        // strings are shown and the Reason_Code is "unknown".
                        val error = ErrUtils.tryGetParsedError(e)
                        if (error == null || error.errorDescription.isNullOrEmpty()) {
                            iView.handleBadLogin(context.getString(R.string.general_error_title), context.getString(R.string.login_error))
                            val bundle = Bundle()
                            bundle.putString("Reason_Code", "unknown")
                            FirebaseCrashlytics.getInstance().recordException(e)
                            FirebaseEvent.logEvent("Log_in_Failure", bundle)
                            return
                        }

                        // The lookup is case-insensitive because the description is upper-cased
                        // first. For example, "user_locked" becomes "USER_LOCKED", which gives
                        // index 7. Any keyword missing from the map gives null, which falls back
                        // to 2.
                        var errorType = errorTypeMap.get(error.errorDescription.uppercase())

                        if (errorType == null){
                            errorType = 2 // This is our default error message
                        }

                        iView.handleBadLogin(titleArray[errorType].toString(), msgArray[errorType].toString())
                        val bundle = Bundle()
                        bundle.putString("Reason_Code", error.errorDescription)
                        FirebaseCrashlytics.getInstance().recordException(e)
                        FirebaseEvent.logEvent("Log_in_Failure", bundle)
                    }

                    // The token is encrypted before it is stored. fetchCurrentUser starts before
                    // the success event is logged, so the event is recorded even if a later step
                    // refuses entry.
                    override fun onNext(user: User) {
                        preferenceManager.userId = userId
                        preferenceManager.accessToken = AESUtils.encrypt(user.access_token)

                        fetchCurrentUser()

                        if(isBiometricMode) {
                            FirebaseEvent.logEvent("Login_Biometric_Success",null)
                        } else {
                            FirebaseEvent.logEvent("Login_Manual_Success",null)
                        }
                    }
                })

        subscribe(observer)
    }

    // Call API to Get User Information on our side
    private fun fetchCurrentUser() {
        val observer = webService.fetchCurrentUser()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : Subscriber<CurrentUser>() {
                    override fun onError(e: Throwable) {
                        clearTempCredential()
                        iView.hideLoadingView()
                        iView.handleBadLogin(titleArray[2].toString(), msgArray[2].toString())
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }

                    override fun onNext(user: CurrentUser) {
                        // The visitor map holds the name, application and email. The account map
                        // takes its ids from billingCompany, while startSession is passed
                        // company.accountId.
                        visitorData.put("name", user.firstName + " " + user.lastName)
                        visitorData.put("onlineApplication", user.onlineApplication.name)
                        visitorData.put("email", user.email)
                        accountData.put("accountId", user.billingCompany.accountId)
                        accountData.put("accountNumber", user.billingCompany.accountNumber)
                        Pendo.startSession(user.id, user.company.accountId,visitorData,accountData)
                        // The user is stored before the suspension check, so it stays set even
                        // when the branch below refuses entry.
                        userDataManager.thisUser = user

                        // save whether both company and billingCompany are suspended
                        preferenceManager.accountSuspended = (user.company.status == "SUSPENDED" && user.billingCompany.status == "SUSPENDED")

                        // check if account is suspended & suspended login is disabled, prevent user from logging in
                        if (preferenceManager.accountSuspended && !preferenceManager.allowSuspendedLogin) {
                            // Reached only when both the company and the billingCompany are
                            // SUSPENDED and suspended login is off. A suspended company with an
                            // active billingCompany sets accountSuspended to false and goes on.
                            // Index 5 is the same slot that errorTypeMap gives to UNKNOWN_ERROR.
                            iView.hideLoadingView()
                            iView.handleBadLogin(titleArray[5].toString(), msgArray[5].toString())
                            FirebaseCrashlytics.getInstance().recordException(Exception("SUSPENDED USER LOGGED IN: Company account " + user.company.accountId + " User ID: " + user.id))
                        } else {
                            // otherwise, load the brand theme, then get account details
                            fetchBrandTheme(user.brand ?: HomeFragment.WEX_NAME, user.company.accountId)
                            // The Partner event is logged right after the theme request starts,
                            // not after it succeeds.
                            val bundle = Bundle()
                            bundle.putString("partner_name", user.company.name)
                            FirebaseEvent.logEvent("Partner",bundle)
                        }
                    }
                })

        subscribe(observer)
    }

    // Home draws its colours once when it opens, so the theme is loaded before doEnterApp. When the
    // call fails, sign-in goes on with no theme and the colour fallbacks apply.
    private fun fetchBrandTheme(brand: String, accountId: String) {
        // Both outcomes go on to fetchAccount. On failure the theme is set to null, so a theme
        // stored by an earlier login is not shown.
        val observer = webService.getBrandTheme(brand)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : Subscriber<BrandTheme>() {
                    override fun onError(e: Throwable) {
                        userDataManager.brandTheme = null
                        fetchAccount(accountId)
                    }

                    override fun onNext(theme: BrandTheme) {
                        userDataManager.brandTheme = theme
                        fetchAccount(accountId)
                    }
                })

        subscribe(observer)
    }

    private fun fetchAccount(accountId: String) {
        // The account id comes from user.company.accountId, passed down through fetchBrandTheme.
        val observer = webService.fetchAccountDetail(accountId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : Subscriber<Account>() {
                    override fun onError(e: Throwable) {
                        clearTempCredential()
                        iView.hideLoadingView()
                        iView.handleBadLogin(titleArray[2].toString(), msgArray[2].toString())
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }

                    override fun onNext(account: Account) {
                        accountManager.thisAccount = account
                        // The loading view is hidden here for every outcome of this step, before
                        // the suspension branches run.
                        iView.hideLoadingView()

                        // Check if account's suspended
                        if (preferenceManager.accountSuspended) {
                            // if it is, display message if the reason's not a past due balance, only allow login if so
                            if (account.statusReason == REASON_PAST_DUE_BALANCE) {
                                // accountSuspended was saved in fetchCurrentUser. A suspended
                                // account enters only when statusReason equals
                                // REASON_PAST_DUE_BALANCE exactly, since the string compare is
                                // case-sensitive. For example, "Past Due Balance" enters and "past
                                // due balance" gets the index 5 message.
                                doEnterApp()
                            } else {
                                iView.handleBadLogin(titleArray[5].toString(), msgArray[5].toString())
                                FirebaseCrashlytics.getInstance().recordException(Exception("SUSPENDED ACCOUNT LOGGED IN: Account " + account.accountId + " Reason: " + account.statusReason))
                            }
                        } else {
                            // otherwise, can enter app normally
                            doEnterApp()
                        }
                    }
                })

        subscribe(observer)
    }

    fun doEnterApp() {
        // The plain text is the password, a space, then the user id; it is encrypted and handed to
        // the view before the fields are cleared. Any call the view makes to
        // setEncryptedCredentials from inside handleGoodLogin still sees both values.
        iView.handleGoodLogin(AESUtils.encrypt("${tempPassword} ${tempUserId}"))
        clearTempCredential()
        // The login count is recorded only on this path, so refused or failed sign-ins are not
        // counted.
        preferenceManager.recordLoginNumber()
    }

    fun getSignUpUrl() : String = preferenceManager.enrollmentUrl

    fun getRememberUsername() : Boolean = preferenceManager.rememberUsername
    fun setRememberUsername(remember : Boolean) { preferenceManager.rememberUsername = remember }

    fun getUserId() : String? = preferenceManager.userId

    fun getIsBiometricsEnabled() : Boolean= preferenceManager.fingerprintAuthenticationEnabled

    fun getEncryptedCredentials() : String? = preferenceManager.secureCredentials

    fun getShouldShowBiometricsSetup() : Boolean = !preferenceManager.hasSeenBiometricSetupScreen

    fun setEncryptedCredentials(){

        // Builds the same password-space-userId string as doEnterApp, so the value read back by
        // getEncryptedCredentials matches what handleGoodLogin received. It reads the temp fields,
        // so it depends on running before clearTempCredential.
        preferenceManager.secureCredentials = AESUtils.encrypt("${tempPassword} ${tempUserId}")
    }

    // returns the Crashlytics Tracking UserID (stored in Shared Preference)
    // If it doesn't exist, creates a new random UUID as the UserID
    fun getOrSetCrashlyticsTrackingUserID() {
       // The stored id is reused, so Crashlytics reports keep the same user id across launches. A
       // new UUID is made and saved only when none is stored.
       var crashUserID = preferenceManager.crashUserID

        if(crashUserID == null) {
            crashUserID = UUID.randomUUID().toString()
            preferenceManager.crashUserID = crashUserID
        }

        FirebaseCrashlytics.getInstance().setUserId(crashUserID)
    }

    companion object {
        /**
         * Compared with Account.statusReason to decide whether a suspended account may still
         * enter.
         */
        const val REASON_PAST_DUE_BALANCE = "Past Due Balance"
    }
}
