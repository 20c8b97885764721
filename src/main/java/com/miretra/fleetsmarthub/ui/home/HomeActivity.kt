/*
 * Runs the signed-in home screen, where a bottom navigation bar swaps four fragments into one
 * container. The presenter supplies the theme colour and the suspension flag that blocks two of
 * the tabs. initViews first opens any notification id passed in the launch intent, then wires the
 * bar, caches the home fragment and shows the home tab. openPayment relies on that cached
 * fragment, so it must only run after initViews. Each fragment is looked up by its tag before a
 * new one is built, so an instance already held by the fragment manager is reused, and back press
 * turns into a logout prompt.
 */
package com.miretra.fleetsmarthub.ui.home

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.res.ColorStateList
import android.view.View
import androidx.fragment.app.FragmentTransaction
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.miretra.fleetsmarthub.R
import com.miretra.fleetsmarthub.customviews.SmartSnackBar
import com.miretra.fleetsmarthub.event.FirebaseEvent
import com.miretra.fleetsmarthub.ui.account.account.AccountActivity
import com.miretra.fleetsmarthub.ui.base.BaseMVPActivity
import com.miretra.fleetsmarthub.ui.home.cards.CardsFragment
import com.miretra.fleetsmarthub.ui.home.drivers.DriversFragment
import com.miretra.fleetsmarthub.ui.home.home.HomeFragment
import com.miretra.fleetsmarthub.ui.home.payment.PaymentFragment
import com.miretra.fleetsmarthub.ui.notification.detail.NotificationDetailActivity
import com.miretra.fleetsmarthub.ui.share.WEXDialogManager

class HomeActivity : BaseMVPActivity<HomePresenter>(),
    IHomeActivityView {
    override fun getLayoutId() = R.layout.activity_home

    /**
     * Set once in initViews and used by the home tab and by openPayment; reading it before
     * initViews throws UninitializedPropertyAccessException.
     */
    private lateinit var _homeFragment: HomeFragment

    companion object {
        /**
         * startActivity writes the notification id under this key and initViews reads it back.
         */
        private const val NOTIFICATION_ID = "intent_extra_notification_id"
        /**
         * A null notificationId leaves the extra out, so initViews finds nothing and skips the
         * detail screen.
         */
        fun startActivity(activity: Activity, notificationId: String?) {
            val intent = Intent(activity, HomeActivity::class.java)
            if(notificationId != null) intent.putExtra(NOTIFICATION_ID, notificationId)
            activity.startActivity(intent)
        }
    }

    override fun initViews() {
        val notificationId = this.intent.getStringExtra(NOTIFICATION_ID)
        // With an id, the detail screen is started on top while this activity still builds its own
        // UI underneath.
        if (notificationId != null) {
            NotificationDetailActivity.startActivity(this, notificationId)
        }
        setupUI()
        // Must be assigned before showFragment, whose home branch puts this field into the
        // container.
        _homeFragment = getHomeFragment()
        showFragment(R.id.menu_navigation_home)
    }

    override fun initData() {}

    override fun changeTextLabel(text: String) {}

    fun setupUI() {
        val navView: BottomNavigationView = findViewById(R.id.bottomnavigationview_home)

        // Returning true lets the bar mark the tapped item as selected. Returning false for
        // drivers or cards while the account is suspended keeps the previous tab highlighted and
        // shows the alert instead.
        navView.setOnNavigationItemSelectedListener {
            when (it.itemId) {
                R.id.menu_navigation_home -> {
                    showFragment(it.itemId)
                    return@setOnNavigationItemSelectedListener true
                }
                R.id.menu_navigation_payments -> {
                    showFragment(it.itemId)
                    return@setOnNavigationItemSelectedListener true
                }
                R.id.menu_navigation_drivers -> {
                    // The flag is read through the presenter on every tap, so a change to the
                    // stored value takes effect on the next tap.
                    if (mPresenter.getUserIsSuspendedStatus()) {
                        showSuspendedStatusAlert()
                        return@setOnNavigationItemSelectedListener false
                    } else {
                        showFragment(it.itemId)
                        return@setOnNavigationItemSelectedListener true
                    }
                }
                R.id.menu_navigation_cards -> {
                    if (mPresenter.getUserIsSuspendedStatus()) {
                        showSuspendedStatusAlert()
                        return@setOnNavigationItemSelectedListener false
                    } else {
                        showFragment(it.itemId)
                        return@setOnNavigationItemSelectedListener true
                    }
                }
                else -> false
            }
        }

        val primaryColor = mPresenter.themeActionPrimaryColor
        // The first matching state wins: checked items take the theme primary colour and all
        // others are gray, so right after launch only the home tab is tinted with the theme
        // colour.
        val states = arrayOf(
            intArrayOf(android.R.attr.state_checked),
            intArrayOf(-android.R.attr.state_checked)
            )
        val colors = intArrayOf(primaryColor, getColor(R.color.gray))
        val colorStateList = ColorStateList(states, colors)
        navView.itemIconTintList =colorStateList
        navView.setItemTextColor(colorStateList)
    }

    /**
     * Replaces the contents of fragment_container with the tab's fragment and tags it so the
     * get…Fragment helpers can find it later. An id outside the four menu ids commits an empty
     * transaction but still updates the bar.
     */
    fun showFragment(itemId: Int) {
        val ft: FragmentTransaction = supportFragmentManager.beginTransaction()
        when (itemId) {
            R.id.menu_navigation_home -> {
                ft.replace(R.id.fragment_container, _homeFragment, HomeFragment.getTAG())
            }
            R.id.menu_navigation_payments -> {
                ft.replace(
                    R.id.fragment_container,
                    getPaymentFragment(),
                    PaymentFragment.TAG
                )
            }
            R.id.menu_navigation_drivers -> {
                ft.replace(
                    R.id.fragment_container,
                    getDriversFragment(),
                    DriversFragment.TAG,
                )
            }
            R.id.menu_navigation_cards -> {
                ft.replace(
                    R.id.fragment_container,
                    getCardsFragment(),
                    CardsFragment.TAG,
                )
            }
        }
        // commit is asynchronous, so the new fragment appears on a later frame, while the bar
        // below is updated at once.
        ft.commit()
        // Needed because initViews calls showFragment directly, where the bar's own selection
        // handling never runs.
        updateNavigationBarState(itemId)
    }

    fun showSuspendedStatusAlert() {
        // Pay now routes to the payment check through openPayment, and the negative button only
        // dismisses the dialog.
        val dialog = MaterialAlertDialogBuilder(this, R.style.AppCompatAlertDialogStyle)
            .setPositiveButton(R.string.pay_now) { _, _ -> openPayment() }
            .setNegativeButton(R.string.do_later) { _, _ -> }
            .setMessage(getString(R.string.account_suspended_message))
            .setTitle(getString(R.string.account_suspended_title))
        dialog.show()
    }

    fun openPayment() {
        // The check goes through the home fragment's presenter, whichever tab is showing.
        _homeFragment.mPresenter.checkPaymentAvailability()
    }

    /**
     * Scans the menu in order and checks the first item whose id matches; an unknown id leaves the
     * selection unchanged.
     */
    private fun updateNavigationBarState(actionId: Int) {
        val navigationView = findViewById<BottomNavigationView>(R.id.bottomnavigationview_home)
        val menu = navigationView.menu
        var i = 0
        val size = menu.size()
        while (i < size) {
            val item = menu.getItem(i)
            if (item.itemId == actionId) {
                item.isChecked = true
                break
            }
            i++
        }
    }

    fun showSnackbar() {
        // The snackbar is anchored to the bottom bar view.
        val view: View = findViewById<BottomNavigationView>(R.id.bottomnavigationview_home)
        SmartSnackBar.showSnackBar(view, getString(R.string.payment_scheduled), R.drawable.ic_calendar)
    }

    fun showAccountActivity() {
        AccountActivity.startActivity(this)
    }

    /**
     * The loading and error callbacks of the view contract do nothing on this screen.
     */
    override fun showLoadingView() {}

    override fun hideLoadingView() {}

    override fun onGeneralError(error: Throwable) {}

    /**
     * Returns the fragment already registered under the home tag, if any, and otherwise a new
     * instance. The other three getters follow the same pattern with their own tags.
     */
    private fun getHomeFragment(): HomeFragment {
        val homeFrag  = supportFragmentManager.findFragmentByTag(HomeFragment.getTAG()) as HomeFragment?
        if(homeFrag == null){
            return HomeFragment.newInstance()
        }else{
            return homeFrag
        }
    }

    private fun getPaymentFragment(): PaymentFragment {
        val paymentFrag  = supportFragmentManager.findFragmentByTag(PaymentFragment.TAG)as PaymentFragment?
        if(paymentFrag == null){
            return PaymentFragment.newInstance()
        }else{
            return paymentFrag
        }
    }

    private fun getDriversFragment(): DriversFragment {
        val driverFrag  = supportFragmentManager.findFragmentByTag(DriversFragment.TAG)as DriversFragment?
        if(driverFrag == null){
            return DriversFragment.newInstance()
        }else{
            return driverFrag
        }
    }

    private fun getCardsFragment(): CardsFragment {
        val cardsFrag  = supportFragmentManager.findFragmentByTag(CardsFragment.TAG)as CardsFragment?
        if(cardsFrag == null){
            return CardsFragment.newInstance()
        }else{
            return cardsFrag
        }
    }

    // Back press asks to log out instead of leaving the screen
    override fun onBackPressed() {
        val message = getString(R.string.want_log_out)
        val btnOk = getString(R.string.ok)
        val btnDecline = getString(R.string.cancel)
        // Only the positive button logs the Log_out event and asks the presenter to log out; any
        // other choice leaves the screen as it is.
        WEXDialogManager.showAlertDialogFragment(this, null, message, btnOk, btnDecline) { _, which ->
            if (DialogInterface.BUTTON_POSITIVE == which) {
                FirebaseEvent.logEvent("Log_out", null)
                mPresenter.logout()
            }
        }
    }

}
