/*
 * Base activity for presenter-backed screens. It injects itself and its presenter with Dagger
 * before super.onCreate, and it closes the screen at once if the presenter has a session but no
 * logged-in user. Otherwise the layout is set and initViews runs, and initData follows on every
 * onStart. The presenter gets resume, interaction and destroy events. A single progress dialog is
 * tracked in mProgress. Subclasses still supply BaseView's methods.
 */
package com.miretra.fleetsmarthub.ui.base

import android.os.Bundle
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.miretra.fleetsmarthub.ui.share.WEXDialogFragment
import com.miretra.fleetsmarthub.ui.share.WEXDialogManager

import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector

import javax.inject.Inject

abstract class BaseMVPActivity<T : BasePresenter> : AppCompatActivity(), BaseView, HasSupportFragmentInjector {
    @Inject
    lateinit var fragmentDispatchingAndroidInjector: DispatchingAndroidInjector<Fragment>
    @Inject lateinit var mPresenter: T

    private var mProgress: WEXDialogFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection has to come first because the session check below reads mPresenter.
        initInject()
        //Activity level security
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        // super.onCreate must still be called before finish. Passing null stops any saved fragment
        // state from being restored for a screen that is closing.
        if (mPresenter.hasSession() && !mPresenter.isLogin()) {
            super.onCreate(null)
            finish()
            return
        }


        super.onCreate(savedInstanceState)
        //Activity level security
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        FirebaseCrashlytics.getInstance()
        // A layout id of 0 means the subclass sets no content view here.
        if (getLayoutId() != 0) {
            setContentView(getLayoutId())
        }
        initViews()
    }

    override fun onStart() {
        super.onStart()
        // This runs on every start, so it repeats each time the screen returns to view.
        initData()
    }

    override fun onResume() {
        super.onResume()
        mPresenter.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        mPresenter.onDestroy()
    }

    protected abstract fun getLayoutId(): Int

    protected abstract fun initData()

    protected abstract fun initViews()

    override fun onUserInteraction() {
        super.onUserInteraction()
        mPresenter.onUserInteraction()
    }



    fun showProgress() {
        // A dialog already showing is kept, so repeated calls do not stack dialogs.
        if (this.mProgress != null) {
            return
        }

        mProgress = WEXDialogManager.showProgressDialog(this, WEXDialogManager.ProgressType.WHITE_TRANSPARENT)
    }

    fun hideProgress() {
        this.mProgress?.run {
            // Allowing state loss lets this run after onSaveInstanceState without throwing.
            // Clearing mProgress lets showProgress open a new dialog later.
            this.dismissAllowingStateLoss()
            this@BaseMVPActivity.mProgress = null
        }
    }

    private fun initInject() {
        AndroidInjection.inject(this)
    }


    override fun supportFragmentInjector(): AndroidInjector<Fragment> = fragmentDispatchingAndroidInjector

}
