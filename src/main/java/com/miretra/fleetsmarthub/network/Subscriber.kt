/*
 * RxJava observer base whose onComplete does nothing, so subclasses supply only onNext and
 * onError.
 */
package com.miretra.fleetsmarthub.network

import io.reactivex.observers.DisposableObserver

abstract class Subscriber<T> : DisposableObserver<T>() {

    override fun onComplete() {

    }
}
