/*
 * Account screen. It shows the company name, the account number, the user's full name and initial,
 * and a list built by AccountRecyclerViewAdapter, plus log-out and test-email actions.
 * BaseMVPActivity supplies mPresenter and the layout and init hooks; all UI setup happens in
 * initViews through setupUI. User data is read from the presenter's userDataManager. Actions go to
 * AccountPresenter: logout ends the session and doSendEmail sends the request. onGeneralError,
 * showSettings, showSupport and initData are empty, so those calls have no visible effect here.
 */
package com.miretra.fleetsmarthub.ui.account.account

import android.app.Activity
import android.content.Intent
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.miretra.fleetsmarthub.R
import com.miretra.fleetsmarthub.event.FirebaseEvent
import com.miretra.fleetsmarthub.ext.initRecyclerView
import com.miretra.fleetsmarthub.model.CurrentUser
import com.miretra.fleetsmarthub.ui.account.account.adapter.AccountRecyclerViewAdapter
import com.miretra.fleetsmarthub.ui.base.BaseMVPActivity

class AccountActivity : BaseMVPActivity<AccountPresenter>(), IAccountView {
    override fun showLoadingView() {
        showProgress()
    }

    override fun hideLoadingView() {
        hideProgress()
    }

    override fun onGeneralError(error: Throwable) {}
    override fun getLayoutId(): Int {
        return R.layout.activity_account
    }

    override fun initViews() {
        setupUI()
    }

    override fun initData() {}
    override fun onSupportNavigateUp(): Boolean {
        finish()
        // The activity is finished before the base navigate-up result is returned.
        return super.onSupportNavigateUp()
    }

    override fun doLogOut() {
        // The analytics event is logged before the presenter ends the session.
        FirebaseEvent.logEvent("Log_out", null)
        mPresenter.logout()
    }

    override fun showSettings() {}
    override fun showSupport() {}
    private fun setupUI() {
        supportActionBar?.setTitle(R.string.account)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_close_black_24dp)
        val user = mPresenter.userDataManager.user
        findViewById<TextView>(R.id.textview_account_company_name).text = user.company.name
        // CLASSIC users see the company's wexAccountNumber; every other onlineApplication value
        // shows accountNumber.
        findViewById<TextView>(R.id.textview_account_number).text =
            when (user.onlineApplication) {
                CurrentUser.OnlineApplication.CLASSIC -> user.company.wexAccountNumber
                else -> user.company.accountNumber
            }
        findViewById<TextView>(R.id.textview_account_username).text =
            "${user.firstName}" + " ${user.lastName}"
        // The first character of the first name fills the circular avatar text.
        findViewById<TextView>(R.id.textview_account_circle).text = "${user.firstName[0]}"
        val layoutManager = LinearLayoutManager(this).apply {
            orientation = LinearLayoutManager.VERTICAL
        }

        val rvAdapter = AccountRecyclerViewAdapter(this)
        findViewById<RecyclerView>(R.id.recyclerview_account).initRecyclerView(layoutManager, rvAdapter)

        findViewById<TextView>(R.id.textview_log_out).setOnClickListener { doLogOut() }

        //  Esse botão envia um email de teste.
        findViewById<TextView>(R.id.send_test_email).setOnClickListener {
            // The user is read again at click time rather than reusing the one from setupUI, so
            // the email uses the current user data.
            val user = mPresenter.userDataManager.user
            mPresenter.doSendEmail(user)
        }
    }

    companion object {
        /**
         * Plain launch with no extras; the screen reads everything it needs from the user data
         * manager.
         */
        fun startActivity(activity: Activity) {
            activity.startActivity(Intent(activity, AccountActivity::class.java))
        }
    }
}
