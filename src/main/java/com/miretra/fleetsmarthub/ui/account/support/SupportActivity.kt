/*
 * Shows the support screen as a list of header and action rows built in onCreate. The list goes to
 * a SupportRecyclerViewAdapter, which reports row taps back by position. A tapped position indexes
 * the same list, and the option's activity string picks the action: a marker for the contact
 * email, a marker for the privacy policy URL, or WebViewActivity's class name for terms of use
 * from an array resource. The contact email opens through a chooser, with subject and body filled
 * from the package version, the presenter's user data and device build fields.
 */
package com.miretra.fleetsmarthub.ui.account.support

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.miretra.fleetsmarthub.R
import com.miretra.fleetsmarthub.ext.initRecyclerView
import com.miretra.fleetsmarthub.model.CurrentUser
import com.miretra.fleetsmarthub.model.SupportOption
import com.miretra.fleetsmarthub.ui.account.support.adapter.ISupportSelectListener
import com.miretra.fleetsmarthub.ui.account.support.adapter.SupportRecyclerViewAdapter
import com.miretra.fleetsmarthub.ui.account.support.adapter.SupportRowDetail
import com.miretra.fleetsmarthub.ui.base.BaseMVPActivity
import com.miretra.fleetsmarthub.ui.share.WebViewActivity

class SupportActivity : BaseMVPActivity<SupportPresenter>(), ISupportSelectListener {
    /**
     * Marker strings stored in an option's activity slot and matched in getActivityForNavigation,
     * not real class names.
     */
    private val emailIntent = "email_intent"
    private val urlIntent = "url_intent"

    companion object {
        fun startActivity(activity: Activity) {
            activity.startActivity(Intent(activity, SupportActivity::class.java))
        }
    }

    private lateinit var adapter: SupportRecyclerViewAdapter
    private var supportList: MutableList<SupportRowDetail> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Filled before super.onCreate, so supportList is already complete if the base class calls
        // initViews during it. List order is the position order the adapter reports.
        supportList = mutableListOf<SupportRowDetail>().apply {
            // Header rows carry a null activity, so tapping one, e.g. position 0 or 2, matches no
            // branch and does nothing.
            this.add(SupportRowDetail(R.layout.item_list_header, SupportOption(resources.getString(R.string.support_header_help), null, null)))
            this.add(SupportRowDetail(R.layout.item_support_row, SupportOption(resources.getString(R.string.support_contact_us), emailIntent, null)))
            this.add(SupportRowDetail(R.layout.item_list_header, SupportOption(resources.getString(R.string.support_header_legal), null, null)))
            // Matched by WebViewActivity's canonical name, and its array resource becomes the page
            // content.
            this.add(SupportRowDetail(R.layout.item_support_row, SupportOption(resources.getString(R.string.support_terms_of_use), activity = WebViewActivity::class.java.canonicalName, resource = R.array.terms_of_use_rows)))
            this.add(SupportRowDetail(R.layout.item_support_row, SupportOption(resources.getString(R.string.support_privacy_policy), urlIntent, null)))
        }
        super.onCreate(savedInstanceState)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_support
    }

    override fun showLoadingView() {
    }

    override fun hideLoadingView() {
    }

    override fun onGeneralError(error: Throwable) {
    }

    override fun initData() {
    }

    /**
     * setupUI must run first because it assigns the lateinit adapter that the next line uses.
     */
    override fun initViews() {
        setupUI()

        adapter.initSupportViewStack(supportList)
    }

    override fun getActivityForNavigation(position: Int) {
        // Works because the adapter was given this same list, e.g. position 1 is "contact us" and
        // opens the email.
        val supportRowDetail = supportList[position]
        val privacyLink = getString(R.string.privacy_policy_url)
        when {
            supportRowDetail.supportOption.activity == emailIntent -> {
                initializeEmailIntent()
            }
            supportRowDetail.supportOption.activity == urlIntent -> {
                // URL mode passes no resource and loads the privacy policy link.
                WebViewActivity.startActivity(this, null, privacyLink, supportRowDetail.supportOption.title, WebViewActivity.URL_TYPE)
            }
            supportRowDetail.supportOption.activity == WebViewActivity::class.java.canonicalName -> {
                // Data mode passes the row's array resource and no URL.
                WebViewActivity.startActivity(this, supportRowDetail.supportOption.resource, null, supportRowDetail.supportOption.title, WebViewActivity.DATA_TYPE)
            }
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return super.onSupportNavigateUp()
    }

    fun setupUI() {
        // Set ActionBar Title and Back Arrow
        supportActionBar?.setTitle(R.string.support)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Setup List Layout Manager
        val linearLayoutManager = LinearLayoutManager(this).apply {
            orientation = LinearLayoutManager.VERTICAL
        }

        // The activity serves both as the adapter's context and as its tap listener.
        adapter = SupportRecyclerViewAdapter(this, this)

        // Init RecyclerView
        findViewById<RecyclerView>(R.id.recyclerview_support_list).initRecyclerView(linearLayoutManager, adapter)
    }

    private fun initializeEmailIntent() {
        val emailLink = Intent(android.content.Intent.ACTION_SEND)
        // Read only for versionName, which fills the subject template.
        val packageInfo = packageManager.getPackageInfo(packageName, 0)

        emailLink.type = "text/plain"
        emailLink.putExtra(Intent.EXTRA_EMAIL, arrayOf("mobile@support.example"))
        emailLink.putExtra(Intent.EXTRA_SUBJECT, String.format(resources.getString(R.string.contact_us_email_subject_template), packageInfo.versionName))
        // The arguments fill the template's placeholders in order: account number, billing company
        // name, username, OS release, device model.
        emailLink.putExtra(Intent.EXTRA_TEXT, String.format(
                resources.getString(R.string.contact_us_email_template),
                when (mPresenter.userDataManager.user.onlineApplication) {
                    CurrentUser.OnlineApplication.CLASSIC -> mPresenter.userDataManager.user.company.wexAccountNumber
                    else -> mPresenter.userDataManager.user.company.accountNumber
                },
                mPresenter.userDataManager.user.billingCompany.name,
                mPresenter.userDataManager.user.username,
                Build.VERSION.RELEASE,
                Build.MODEL
        ))

        startActivity(Intent.createChooser(emailLink, "Send mail..."))
    }
}
