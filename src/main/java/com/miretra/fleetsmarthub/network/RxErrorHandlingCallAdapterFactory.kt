/*
 * Sits in Retrofit's adapter chain and hands each service method's return type to an RxJava2
 * factory bound to the given scheduler. It then wraps the Observable or Completable that adapter
 * builds, so the error is remapped before any subscriber sees it. Return types the RxJava2 factory
 * rejects give null, which lets Retrofit try its other factories. Any other type the delegate
 * produces is returned unchanged.
 */
package com.miretra.fleetsmarthub.network

import com.google.gson.JsonParseException
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Scheduler
import io.reactivex.functions.Function
import java.io.IOException
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

/**
 * Wraps RxJava2CallAdapterFactory so every failure of an Observable or Completable call reaches
 * the subscriber as a RetrofitError: HTTP status errors keep the response and Retrofit (for
 * getErrorBodyAs), IOException becomes a network error, a Gson failure a conversion error, and
 * anything else an unexpected error.
 */
class RxErrorHandlingCallAdapterFactory private constructor(scheduler: Scheduler) : CallAdapter.Factory() {

    /**
     * The delegate subscribes each call on the scheduler; this class only decorates what the
     * delegate produces.
     */
    private val original: RxJava2CallAdapterFactory = RxJava2CallAdapterFactory.createWithScheduler(scheduler)

    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // The cast lets the wrapper hold any delegate adapter as Any to Any; the elvis returns
        // null when the delegate cannot handle returnType.
        @Suppress("UNCHECKED_CAST")
        val wrapped = original.get(returnType, annotations, retrofit) as CallAdapter<Any, Any>? ?: return null
        return RxCallAdapterWrapper(retrofit, wrapped)
    }

    private class RxCallAdapterWrapper(
        private val retrofit: Retrofit,
        private val wrapped: CallAdapter<Any, Any>
    ) : CallAdapter<Any, Any> {

        override fun responseType(): Type {
            return wrapped.responseType()
        }

        @Suppress("UNCHECKED_CAST")
        override fun adapt(call: Call<Any>): Any {
            val result = wrapped.adapt(call)
            // onErrorResumeNext replaces only the error signal; values and completion pass through
            // untouched.
            return when (result) {
                is Observable<*> -> (result as Observable<Any>).onErrorResumeNext(
                    Function<Throwable, ObservableSource<Any>> { throwable ->
                        Observable.error(asRetrofitError(throwable))
                    })
                is Completable -> result.onErrorResumeNext(
                    Function<Throwable, CompletableSource> { throwable ->
                        Completable.error(asRetrofitError(throwable))
                    })
                else -> result
            }
        }

        private fun asRetrofitError(throwable: Throwable): RetrofitError {
            // An error that is already a RetrofitError is returned as it is, so it is never
            // wrapped a second time.
            if (throwable is RetrofitError) {
                return throwable
            }
            if (throwable is HttpException) {
                val response = throwable.response()
                // An HttpException without a response falls through the checks below and ends up
                // as an unexpected error.
                if (response != null) {
                    return RetrofitError.httpError(response, retrofit)
                }
            }
            if (throwable is IOException) {
                return RetrofitError.networkError(throwable)
            }
            if (throwable is JsonParseException) {
                return RetrofitError.conversionError(throwable)
            }
            return RetrofitError.unexpectedError(throwable)
        }
    }

    companion object {
        fun createWithScheduler(scheduler: Scheduler): RxErrorHandlingCallAdapterFactory {
            return RxErrorHandlingCallAdapterFactory(scheduler)
        }
    }
}
