/*
 * Shows the Home tab: the company header, invoice balance, credit and due-date figures, recent
 * transactions, an unread-notification badge and a Pay button, all coloured from the presenter's
 * theme. initViews wires clicks, sizing and colours, and initData asks the presenter for home
 * data. Results come back through the IHomeFragmentView methods: updateHomeScreenUI fills the
 * screen, showPaymentNotAllowed or gotoPaymentCreationView answer a pay attempt, and
 * updateNotificationIcon sets the badge. Payment screens opened with request codes 103 and 105
 * report back through onActivityResult. onResume creates the message subscription and onPause
 * clears it, so the two must stay paired.
 */
package com.miretra.fleetsmarthub.ui.home.home

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.view.WindowManager
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging
import com.miretra.fleetsmarthub.R
import com.miretra.fleetsmarthub.customviews.SmartSnackBar
import com.miretra.fleetsmarthub.event.FirebaseEvent
import com.miretra.fleetsmarthub.ext.applyColor
import com.miretra.fleetsmarthub.ext.hideView
import com.miretra.fleetsmarthub.ext.initRecyclerView
import com.miretra.fleetsmarthub.ext.loadImageWithGlide
import com.miretra.fleetsmarthub.ext.resizeView
import com.miretra.fleetsmarthub.ext.setBrandColor
import com.miretra.fleetsmarthub.ext.showView
import com.miretra.fleetsmarthub.managers.PreferenceManager
import com.miretra.fleetsmarthub.managers.UserDataManager
import com.miretra.fleetsmarthub.model.CurrentInvoiceSummary
import com.miretra.fleetsmarthub.model.HomeData
import com.miretra.fleetsmarthub.model.PaymentAvailability
import com.miretra.fleetsmarthub.model.Transaction
import com.miretra.fleetsmarthub.network.Subscriber
import com.miretra.fleetsmarthub.network.messaging.InAppMessageCenter
import com.miretra.fleetsmarthub.ui.base.BaseMVPFragment
import com.miretra.fleetsmarthub.ui.home.HomeActivity
import com.miretra.fleetsmarthub.ui.home.home.adapter.TransactionRecyclerViewAdapter
import com.miretra.fleetsmarthub.ui.login.notificationSetup.NotificationSetupActivity
import com.miretra.fleetsmarthub.ui.notification.list.NotificationListActivity
import com.miretra.fleetsmarthub.ui.payment.edit.PaymentEditActivity
import com.miretra.fleetsmarthub.ui.share.WEXDialogManager
import com.miretra.fleetsmarthub.ui.transaction.TransactionActivity
import com.miretra.fleetsmarthub.ui.transaction.details.TransactionDetailsActivity
import com.miretra.fleetsmarthub.utils.WEXImageUtils
import com.miretra.fleetsmarthub.utils.WEXUtils
import com.miretra.fleetsmarthub.utils.dpToPx
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.Date
import kotlin.math.abs

class HomeFragment : BaseMVPFragment<HomeFragmentPresenter>(), IHomeFragmentView, TransactionRecyclerViewAdapter.ITransactionListListener,
    View.OnClickListener {

    companion object {
        private val TAG = HomeFragment::class.java.canonicalName
        /**
         * Fallback brand name used to build the brand icon URL when the user has no brand.
         */
        const val WEX_NAME = "WEX"

        fun newInstance(): HomeFragment {
            return HomeFragment()
        }

        fun getTAG(): String {
            return TAG
        }
    }

    /**
     * Guards the one-time list sizing in setupCollapseToolbar. It lives per fragment instance, so
     * a recreated fragment sizes the list again.
     */
    private var toolbarHeightSet = false
    private lateinit var adapter: TransactionRecyclerViewAdapter
    private lateinit var mSubscriptions: CompositeDisposable
    /**
     * Lazy, so the presenter's theme colour is read on first use, which is the first scroll past
     * the collapse threshold. The colour is converted to HSV and only the brightness is scaled, so
     * hue and saturation stay; for example a brightness of 0.5 becomes 0.4. Alpha is then forced
     * to 255, so the status bar colour is opaque.
     */
    private val statusBarDarkerColor by lazy {
        FloatArray(3).run {
            Color.colorToHSV(mPresenter.themePrimaryColor, this)
            // decrease brightness by ~20%
            this[2] *= 0.8F
            ColorUtils.setAlphaComponent(Color.HSVToColor(this), 255)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_home
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results from either payment screen are ignored.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        when (requestCode) {
            // 103 is the request code used when an existing scheduled payment is opened for
            // editing from showPaymentNotAllowed.
            103 -> {
                SmartSnackBar.showSnackBar(
                    requireView().findViewById(R.id.coordinatorlayout_home_tab),
                    getString(R.string.payment_updated),
                    com.miretra.fleetsmarthub.R.drawable.ic_checkmark
                )
            }
            // 105 is the request code from gotoPaymentCreationView. A created payment switches
            // Home to the payments tab and shows the activity's snackbar there.
            105 -> {
                (activity as HomeActivity).showFragment(R.id.menu_navigation_payments)
                (activity as HomeActivity).showSnackbar()
            }
        }
    }

    override fun initViews() {
        val layoutManager = LinearLayoutManager(fragmentActivity)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        // The adapter gets the action colour so rows match the brand theme.
        adapter = TransactionRecyclerViewAdapter(fragmentActivity, this, mPresenter.themeActionPrimaryColor)
        requireView().findViewById<RecyclerView>(R.id.recyclerview_home).initRecyclerView(layoutManager, adapter)
        requireView().findViewById<TextView>(R.id.textview_header_title).text = UserDataManager.user.company.name
        requireView().findViewById<ImageButton>(R.id.imagebutton_header_left_icon).setOnClickListener {
            // Account access is blocked while the user is suspended; the activity shows its alert
            // instead.
            if (!mPresenter.userIsSuspendedStatus)
                (activity as HomeActivity).showAccountActivity()
            else
                (activity as HomeActivity).showSuspendedStatusAlert()
        }
        // The plain bell and the badge layout both open the notification list, but only this plain
        // bell logs the inbox event. updateNotificationIcon shows only one of the two at a time.
        requireView().findViewById<ImageButton>(R.id.imagebutton_header_right_icon).setOnClickListener {
            if (!mPresenter.userIsSuspendedStatus) {
                FirebaseEvent.logEvent("Notification_Inbox", null)
                NotificationListActivity.startActivity(this)
            } else
                (activity as HomeActivity).showSuspendedStatusAlert()
        }

        requireView().findViewById<LinearLayout>(R.id.layout_notification).setOnClickListener {
            if (!mPresenter.userIsSuspendedStatus)
                NotificationListActivity.startActivity(this)
            else
                (activity as HomeActivity).showSuspendedStatusAlert()
        }
        // Only the width changes, to 60% of the window width (1080 px gives 648 px); the layout's
        // own height is passed back unchanged.
        requireView().findViewById<View>(R.id.view_home_brand_curve_bg)
            .resizeView((WEXUtils.windowWidth * 0.6F).toInt(), requireView().findViewById<View>(R.id.view_home_brand_curve_bg).layoutParams.height)
        // Registers the listener that swaps toolbar and status bar colours as the app bar
        // collapses.
        setupToolBarOffsetChangedListener()
        setupThemeColor()
        // The fragment itself handles the Pay click, in onClick.
        requireView().findViewById<AppCompatButton>(R.id.button_home_pay).setOnClickListener(this)
    }

    override fun onClick(v: View) {
        // The click is logged before any gating, so it is recorded even when payment is then
        // blocked.
        FirebaseEvent.logEvent("Pay_Now_Primary", null)
        // With no payment notice, or no attached context, the availability check runs directly.
        val paymentNotificationMessage = mPresenter.getPaymentNotificationMessage()
        if (paymentNotificationMessage != null && context != null) {
            val now = Date().time
            val showBeforeAfterThisTime = WEXUtils.parseDate(paymentNotificationMessage.warn_start_date, requireContext())
            val blockDateFrom = WEXUtils.parseDate(paymentNotificationMessage.from, requireContext())
            val blockDateTo = WEXUtils.parseDate(paymentNotificationMessage.to, requireContext())
            // Three windows are checked in order. From the warning start up to the block start, a
            // warning is shown and OK continues to the availability check. From the block start to
            // the block end, the notice is shown and nothing else happens. Outside both, the check
            // runs at once. A time equal to the block start matches the first window.
            if (now >= showBeforeAfterThisTime!!.time && now <= blockDateFrom!!.time) {
                WEXDialogManager.showAlertDialogFragment(
                    requireActivity(),
                    "Pay now",
                    paymentNotificationMessage.warn_message,
                    getString(R.string.ok)
                ) { _, which ->
                    if (DialogInterface.BUTTON_POSITIVE == which) {
                        // Only the positive button continues; other dismissals drop the payment
                        // attempt.
                        mPresenter.checkPaymentAvailability()
                    }
                }
            } else if (now >= blockDateFrom!!.time && now <= blockDateTo!!.time) {
                // The dialog has an empty handler, so no payment check follows.
                WEXDialogManager.showAlertDialogFragment(
                    requireActivity(),
                    paymentNotificationMessage.title,
                    paymentNotificationMessage.message,
                    getString(R.string.ok)
                ) { _, _ -> }
            } else {
                mPresenter.checkPaymentAvailability()
            }
        } else {
            mPresenter.checkPaymentAvailability()
        }
    }

    private fun setupToolBarOffsetChangedListener() {
        // The ratio runs from 0 when fully expanded to 1 when fully collapsed. For example, an
        // offset of -30 with a scroll range of 300 gives 0.1, which is not below 0.1, so the gray
        // toolbar and darker status bar apply.
        val offsetChangedListener = AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val currentVerticalOffsetRatio = abs(verticalOffset.toFloat()) / appBarLayout.totalScrollRange
            val context = context
            // Offset callbacks can arrive while the fragment is detached; with no context, no
            // colours change.
            context?.run {
                if (currentVerticalOffsetRatio < 0.1) {
                    requireView().findViewById<LinearLayout>(R.id.home_toolbar)?.setBackgroundColor(applyColor(android.R.color.transparent))
                    fragmentActivity.window.statusBarColor = ContextCompat.getColor(fragmentActivity, R.color.black_with_opacity_15)
                } else {
                    requireView().findViewById<LinearLayout>(R.id.home_toolbar)?.setBackgroundColor(applyColor(R.color.btn_gray))
                    fragmentActivity.window.statusBarColor = statusBarDarkerColor
                }
            }
        }
        requireView().findViewById<AppBarLayout>(R.id.appbarlayout_home).addOnOffsetChangedListener(offsetChangedListener)
    }

    private fun setupCollapseToolbar() {
        // The suspended banner is refreshed on every home data update, unlike the sizing below,
        // which runs once.
        if (mPresenter.getSuspendedStatus()) {
            requireView().findViewById<View>(com.miretra.fleetsmarthub.R.id.account_suspended).showView()
        } else {
            requireView().findViewById<View>(com.miretra.fleetsmarthub.R.id.account_suspended).hideView()
        }
        if (toolbarHeightSet) {
            return
        }
        toolbarHeightSet = true
        // Posting defers the measurement until after layout, so the decor view and toolbar heights
        // are non-zero. If the user left Home before it runs, the view is gone and nothing is sized.
        requireView().findViewById<RecyclerView>(R.id.recyclerview_home).post {
            // The view can be gone by the time the posted block runs, for example after leaving
            // Home.
            if (view == null) return@post
            // height left for the list below the toolbar, the header blocks and the status bar
            val recyclerViewPaddingTop: Int = fragmentActivity.window.decorView.height - (requireView().findViewById<Toolbar>(R.id.main_toolbar).height +
                    (context?.dpToPx(40) ?: 0) + WEXUtils.getStatusBarHeight(fragmentActivity) +
                    (context?.dpToPx(56) ?: 0))
            // The width is the full decor width. The params replace the RecyclerView's previous
            // layout params.
            val params = LinearLayout.LayoutParams(fragmentActivity.window.decorView.width, recyclerViewPaddingTop)
            requireView().findViewById<RecyclerView>(R.id.recyclerview_home).layoutParams = params
        }
    }

    private fun setStatusBarColor(color: Int) {
        // The window must not be translucent and must draw system bar backgrounds, or
        // statusBarColor has no visible effect.
        fragmentActivity.window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        fragmentActivity.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // This is the same colour the offset listener uses while the app bar is nearly expanded,
        // so the start matches the expanded state.
        fragmentActivity.window.statusBarColor = ContextCompat.getColor(fragmentActivity, R.color.black_with_opacity_15)
    }

    private fun setupThemeColor() {
        // primary color
        requireView().findViewById<View>(R.id.view_home_brand_bg).setBackgroundColor(mPresenter.themePrimaryColor)

        // button color
        val payButton = requireView().findViewById<AppCompatButton>(R.id.button_home_pay)
        // Primary colour for the background and action colour for the button, the same colour the
        // adapter got in initViews.
        payButton.setBrandColor(mPresenter.themeActionPrimaryColor)

        if (mPresenter.isBrandThemeExist())
            setStatusBarColor(mPresenter.themeActionPrimaryColor)
        else
            setStatusBarColor(ContextCompat.getColor(fragmentActivity, R.color.btn_gray))
    }

    override fun initData() {
        // The fetch result arrives later through updateHomeScreenUI or showErrorLoadingData.
        mPresenter.fetchHomeData()
    }

    override fun onResume() {
        super.onResume()

        // Until the notification setup screen has been seen, it is opened on every resume, and no
        // token or topic registration happens.
        if (!PreferenceManager.hasSeenNotificationScreen) {
            //show the notification setup screen
            NotificationSetupActivity.startActivity(requireActivity())
        } else {
            FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                if (!task.isSuccessful) {
                    // A failed token fetch is only recorded; it registers nothing and the rest of
                    // onResume continues.
                    FirebaseCrashlytics.getInstance().recordException(Exception("NOTIFICATION TOKEN RETRIEVAL FAILED"))
                    return@addOnCompleteListener
                }
                val token = task.result
                if (token != null) {
                    // Topic subscription and channel registration both wait for a non-null token.
                    // Registration is skipped if the fragment has lost its context by the time the
                    // task completes.
                    FirebaseMessaging.getInstance().subscribeToTopic("notification")
                    context?.let { context ->
                        mPresenter.registerChannel(token, context)
                    }
                }
            }
        }

        // A new container on every resume, because onPause clears the previous one. onPause relies
        // on this lateinit field having been set here first.
        mSubscriptions = CompositeDisposable()
        mSubscriptions.add(
            InAppMessageCenter.getMessageSubject().observeOn(AndroidSchedulers.mainThread()).subscribeWith(object : Subscriber<Boolean>() {
                override fun onNext(t: Boolean) {
                    mPresenter.fetchInboxUnreadCount()
                }

                override fun onError(e: Throwable) {
                }
            })
        )
    }

    override fun onPause() {
        super.onPause()
        // clear disposes the subscription, so message events stop while Home is paused.
        mSubscriptions.clear()
    }

    override fun onGeneralError(error: Throwable) {
        TODO("not implemented")
    }

    override fun hideLoadingView() {
        hideProgress()
    }

    override fun showLoadingView() {
        showProgress(WEXDialogManager.ProgressType.WHITE_TRANSPARENT)
    }

    override fun updateHomeScreenUI(homeData: HomeData) {
        // The invoice block and the list stay hidden until the first data arrives.
        requireView().findViewById<View>(R.id.home_invoice).showView()
        requireView().findViewById<RecyclerView>(R.id.recyclerview_home).showView()
        // The order matters: the list is filled, then the invoice figures, then the banner and
        // one-time sizing, and last the rating prompt, so the dialog appears over a filled screen.
        adapter.addInfoToHomeView(homeData)
        setupInvoiceView(homeData.invoiceSummary)
        setupCollapseToolbar()
        tryRatingFlow()
    }

    private fun tryRatingFlow() {
        if (mPresenter.needAppRating()) {
            // The prompt is marked as shown before the dialog opens, so a dialog dismissed without
            // a choice still counts as displayed.
            mPresenter.appRatingDisplayed()
            WEXDialogManager.showRatingDialog(fragmentActivity) { _, which ->
                when (which) {
                    // Rating in Google Play turns the prompt off; "later" asks the presenter to
                    // remind again. Any other button does nothing further.
                    DialogInterface.BUTTON_POSITIVE -> {
                        WEXUtils.gotoGoolePlayRatingView(fragmentActivity)
                        mPresenter.disableAppRating()
                    }

                    DialogInterface.BUTTON_NEGATIVE -> mPresenter.remindAppRating()
                }
            }
        }
    }

    private fun setupInvoiceView(invoiceSummary: CurrentInvoiceSummary) {
        // The balance is written first and formatted even if it is null; the remaining credit
        // needs both values.
        requireView().findViewById<TextView>(R.id.textview_balance_amount).text = WEXUtils.getCurrencyWithUnit(invoiceSummary.currentBalance, true)
        if (invoiceSummary.creditLimit != null && invoiceSummary.currentBalance != null) {
            requireView().findViewById<TextView>(
                R.id.textview_credit_remaining_amount
            ).text =
                WEXUtils.getCurrencyWithUnit(invoiceSummary.creditLimit!!.subtract(invoiceSummary.currentBalance), true)
        } else {
            requireView().findViewById<TextView>(R.id.textview_credit_remaining_amount).text = getString(R.string.not_applicable)
        }
        requireView().findViewById<TextView>(R.id.textview_payment_due_amount).text = WEXUtils.getCurrencyWithUnit(invoiceSummary.minimumPaymentDue, true)
        // The progress drawable changes only above 50%. Up to 50%, the drawable already on the bar
        // stays.
        val percentage = WEXUtils.calculateProgressBarPercentage(invoiceSummary.currentBalance, invoiceSummary.creditLimit)

        // 51 to 75 gets yellow and anything above 75 gets red; for example, 80 is red.
        if (percentage > 50 && percentage <= 75) {
            requireView().findViewById<ProgressBar>(R.id.progressbar_balance_amount).progressDrawable = context?.getDrawable(R.drawable.round_corner_progress_bar_yellow)
        } else if (percentage > 75) {
            requireView().findViewById<ProgressBar>(R.id.progressbar_balance_amount).progressDrawable = context?.getDrawable(R.drawable.round_corner_progress_bar_red)
        }

        // Animates the progress property from the bar's current value to the new percentage.
        val animation = ObjectAnimator.ofInt(requireView().findViewById<ProgressBar>(R.id.progressbar_balance_amount), "progress", percentage)
        animation.duration = 1500 // 1.5 seconds
        animation.start()

        // The due date is formatted as month/day/two-digit year inside the payment_due_date
        // string.
        requireView().findViewById<TextView>(R.id.textview_payment_due_label)
            .text = String.format(getString(R.string.payment_due_date), WEXUtils.getZoneDateTimeStringWithFormatterPattern(invoiceSummary.paymentDueDate, "MM/dd/yy"))

        // set img url
        val defaultSize = resources.getDimensionPixelOffset(R.dimen.icon_size_50dp)
        // Users without a brand fall back to WEX_NAME.
        val brand = UserDataManager.user.brand ?: WEX_NAME
        // A failure building the URL or starting the image load is recorded and leaves the icon
        // unchanged. A blank URL skips loading.
        try {
            val url = WEXImageUtils.getBrandImageUrl(brand, defaultSize, defaultSize * 2)
            if (url.isNotBlank()) {
                requireView().findViewById<ImageView>(R.id.imageview_brand_icon).loadImageWithGlide(url)
            }
        } catch (ex: Exception) {
            FirebaseCrashlytics.getInstance().recordException(ex)
        }
    }

    override fun showPaymentNotAllowed(paymentAvailability: PaymentAvailability?) {
        // A null availability means the check gave no answer, so the generic scheduling error is
        // shown. Otherwise the flags are tested in this order, and only the first true one shows a
        // dialog. When none is set, nothing is shown.
        if (paymentAvailability == null) {
            WEXDialogManager.showMessageDialog(fragmentActivity, getString(R.string.schedule_payment_error), getString(R.string.schedule_payment_error_msg))
        } else if (paymentAvailability.shouldDisplayBankAccountSetupMessage) {
            WEXDialogManager.showMessageDialog(fragmentActivity, getString(R.string.no_bank_account), getString(R.string.no_bank_account_msg))
        } else if (paymentAvailability.shouldDisplayOutstandingPaymentMessage) {
            WEXDialogManager.showAlertDialogFragment(
                fragmentActivity,
                getString(R.string.payment_already_scheduled),
                getString(R.string.payment_already_scheduled_msg),
                getString(R.string.ok),
                getString(R.string.edit_payment)
            ) { _, which ->
                if (DialogInterface.BUTTON_NEGATIVE == which) {
                    val paymentSummary = mPresenter.getScheduledPayment()
                    val invoiceSummary = mPresenter.getInvoiceSummary()
                    if (paymentSummary != null && invoiceSummary != null) {
                        PaymentEditActivity.startActivityForResult(
                            this@HomeFragment,
                            paymentSummary,
                            invoiceSummary,
                            103
                        )
                    }
                }
            }
        } else if (paymentAvailability.shouldDisplayDirectDebitEnabledMessage) {
            WEXDialogManager.showMessageDialog(fragmentActivity, getString(R.string.you_are_all_set), getString(R.string.you_are_all_set_msg))
        } else if (paymentAvailability.shouldDisplayCurrentBalanceDueMessage) {
            WEXDialogManager.showMessageDialog(fragmentActivity, getString(R.string.you_are_paid_up), getString(R.string.you_are_paid_up_msg))
        }
    }

    override fun gotoPaymentCreationView(invoiceSummary: CurrentInvoiceSummary) {
        // Creation result comes back as request code 105 in onActivityResult.
        PaymentEditActivity.startActivityForResult(this, invoiceSummary, 105)
    }

    override fun updateNotificationIcon(unReadNum: Int) {
        // A positive count swaps the plain bell for the badge layout. Zero or a negative count
        // swaps it back.
        if (unReadNum > 0) {
            requireView().findViewById<LinearLayout>(R.id.layout_notification).visibility = View.VISIBLE
            requireView().findViewById<ImageButton>(R.id.imagebutton_header_right_icon).visibility = View.GONE

            // 1 to 99 is shown as digits; 100 or more uses the more_than_99 string.
            if (unReadNum <= 99) {
                requireView().findViewById<TextView>(R.id.textview_notification_num).text = unReadNum.toString()
            } else {
                requireView().findViewById<TextView>(R.id.textview_notification_num).text = getString(R.string.more_than_99)
            }

            // The bell swings on every update with unread messages, not only when the count
            // changes.
            animation()
        } else {
            requireView().findViewById<LinearLayout>(R.id.layout_notification).visibility = View.GONE
            requireView().findViewById<ImageButton>(R.id.imagebutton_header_right_icon).visibility = View.VISIBLE
        }
    }

    override fun showErrorLoadingData() {
        WEXDialogManager.showMessageDialog(fragmentActivity, getString(R.string.unexpected_error), getString(R.string.generic_error_msg))
    }

    /**
     * The runnables are declared in reverse order of use. The bell swings to 60, -60, 60, -60 and
     * 60 degrees, then rests at 0, with each step started from the previous one's end action. A
     * step that ends after the user left Home finds no view and stops the swing.
     */
    private fun animation() {
        // The last step has no end action, so the chain stops with the bell at rest.
        val counterClockwiseRunnable = Runnable { view?.findViewById<ImageView>(R.id.imageview_bell)?.animate()?.rotation(0f)?.start() }
        val clockwiseRunnable =
            Runnable { view?.findViewById<ImageView>(R.id.imageview_bell)?.animate()?.rotation(60f)?.withEndAction(counterClockwiseRunnable)?.start() }
        val counterClockwiseRunnable2 =
            Runnable { view?.findViewById<ImageView>(R.id.imageview_bell)?.animate()?.rotation(-60f)?.withEndAction(clockwiseRunnable)?.start() }
        val clockwiseRunnable2 =
            Runnable { view?.findViewById<ImageView>(R.id.imageview_bell)?.animate()?.rotation(60f)?.withEndAction(counterClockwiseRunnable2)?.start() }
        val counterClockwiseRunnable3 =
            Runnable { view?.findViewById<ImageView>(R.id.imageview_bell)?.animate()?.rotation(-60f)?.withEndAction(clockwiseRunnable2)?.start() }
        // This is the first swing. Unlike the later steps, it needs the view to be present at the
        // time of the call.
        requireView().findViewById<ImageView>(R.id.imageview_bell)?.animate()?.rotation(60f)?.withEndAction(counterClockwiseRunnable3)
            ?.start()
    }

    // rows are clicked on
    override fun transactionRowClicked(transaction: Transaction?) {
        // Null rows open nothing and log nothing.
        if (transaction == null) {
            return
        }
        FirebaseEvent.logEvent("Transaction_Details", null)
        TransactionDetailsActivity.startActivity(fragmentActivity, transaction)
    }

    // view all is clicked on the home list
    override fun viewAllClicked() {
        // The full transaction list is blocked while suspended, like the header buttons.
        if (mPresenter.userIsSuspendedStatus)
            (activity as HomeActivity).showSuspendedStatusAlert()
        else {
            FirebaseEvent.logEvent("View_All_Transactions", null)
            TransactionActivity.startActivity(fragmentActivity)
        }
    }
}
