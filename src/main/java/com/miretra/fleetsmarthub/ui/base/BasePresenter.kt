/*
 * Shared presenter base that collects RxJava disposables and Retrofit calls so onDestroy can
 * cancel them together. It can wrap a SessionManager and forward resume and interaction events to
 * it.
 */
package com.miretra.fleetsmarthub.ui.base

import com.miretra.fleetsmarthub.managers.SessionManager

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import retrofit2.Call

open class BasePresenter {
    private var mCompositeSubscription: CompositeDisposable? = null
    private val mCallList = ArrayList<Call<*>>()
    protected var mSessionManager: SessionManager? = null

    /**
     * The CompositeDisposable is created on first use, so presenters that never subscribe do not
     * allocate one.
     */
    private val subscription: CompositeDisposable
        get() {
            if (mCompositeSubscription == null) {
                mCompositeSubscription = CompositeDisposable()
            }
            return mCompositeSubscription!!
        }

    constructor() {}

    constructor(sessionManager: SessionManager) {
        this.mSessionManager = sessionManager
    }


    fun hasSession(): Boolean {
        // This is true only when the SessionManager constructor was used.
        return mSessionManager != null
    }

    fun isLogin(): Boolean {
        // Without a session manager this answers false.
        return mSessionManager?.isLogin() ?: false
    }

    fun onResume() {
        mSessionManager?.onActivityResume()
    }

    fun onUserInteraction() {
        mSessionManager?.interactionHappened()
    }

    fun onDestroy() {
        unSubscribe()
    }

    private fun unSubscribe() {
        // clear() disposes the current subscriptions but leaves the composite usable. The call
        // list is not emptied, so later onDestroy calls cancel the same calls again.
        mCompositeSubscription?.clear()
        for (call in mCallList) {
            call.cancel()
        }
    }

    protected fun subscribe(sub: Disposable) {
        subscription.add(sub)
    }

    protected fun addSubscription(sub: Disposable) {
        subscription.add(sub)
    }

    protected fun addNonJsonCall(call: Call<*>) {
        mCallList.add(call)
    }
}
