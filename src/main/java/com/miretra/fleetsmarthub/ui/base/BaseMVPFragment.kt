/*
 * Base fragment for presenter-backed screens. It injects itself in onAttach before super.onAttach
 * and keeps the host as a FragmentActivity. It then inflates getLayoutId, calls initViews once the
 * view exists, and calls initData on every onStart. When the view is destroyed, the presenter is
 * torn down and any progress dialog is dismissed.
 */
package com.miretra.fleetsmarthub.ui.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity

import com.miretra.fleetsmarthub.ui.share.WEXDialogFragment
import com.miretra.fleetsmarthub.ui.share.WEXDialogManager

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

abstract class BaseMVPFragment<T : BasePresenter> : androidx.fragment.app.Fragment(), BaseView {
    @Inject
    lateinit var mPresenter: T
    lateinit var fragmentActivity: FragmentActivity
    private var fRootView: View? = null
    private var fragmentContext: Context? = null
    private var mProgress: WEXDialogFragment? = null

    override fun onAttach(context: Context) {
        initInject()
        super.onAttach(context)
        // The host must be a FragmentActivity or this cast throws; showProgress relies on this
        // lateinit field, so it cannot run before attach.
        fragmentActivity = context as FragmentActivity
        fragmentContext = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?  {
        // Unlike the activity, there is no check for 0 here, so getLayoutId must return a real
        // layout.
        fRootView = inflater.inflate(getLayoutId(), container, false)
        return fRootView
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    override fun onStart() {
        super.onStart()
        initData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Presenter work is cancelled when the view goes, even if the fragment itself stays on the
        // back stack.
        mPresenter.onDestroy()
        hideProgress()
    }

    private fun initInject() {
        AndroidSupportInjection.inject(this)
    }


    protected abstract fun getLayoutId(): Int

    protected abstract fun initData()

    protected abstract fun initViews()


    fun showProgress(progressType: WEXDialogManager.ProgressType) {
        if(this.mProgress != null) {
            return
        }

        mProgress = WEXDialogManager.showProgressDialog(this.fragmentActivity, progressType)
    }

    fun hideProgress() {
        this.mProgress?.run {
            this.dismissAllowingStateLoss()
            this@BaseMVPFragment.mProgress = null
        }
    }

    /**
     * Errors are ignored unless a subclass overrides this.
     */
    override fun onGeneralError(error: Throwable) {

    }
}
