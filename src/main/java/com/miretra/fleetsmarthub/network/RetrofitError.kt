/*
 * Wraps a failed request as a RuntimeException tagged with a Kind. The companion factories decide
 * which fields are filled in: only httpError keeps the Response and the Retrofit instance, while
 * the network, conversion and unexpected cases keep just the cause and its message. getErrorBodyAs
 * then uses that Retrofit to parse an HTTP error body into a typed model.
 */
package com.miretra.fleetsmarthub.network

import com.google.gson.JsonParseException

import java.io.IOException

import retrofit2.Response
import retrofit2.Retrofit

class RetrofitError(message: String?, val response: Response<*>?, val kind: Kind, exception: Throwable?, private val mRetrofit: Retrofit?) : RuntimeException(message, exception) {

    @Throws(IOException::class)
    fun <T> getErrorBodyAs(type: Class<T>): T? {
        // Errors built by any factory except httpError carry no response, so this returns null for
        // them.
        if (response == null || response.errorBody() == null) {
            return null
        }
        if (mRetrofit == null) {
            return null
        }
        // Retrofit picks a converter registered for the requested type; the empty annotation array
        // means no extra annotations guide that choice.
        val converter = mRetrofit.responseBodyConverter<T>(type, arrayOfNulls<Annotation>(0))
        try {
            return converter.convert(response.errorBody()!!)
        } catch (e: IOException) {
            // A body that cannot be parsed gives null rather than an exception.
            return null
        }

    }

    enum class Kind {
        NETWORK,
        HTTP,
        CONVERSION,
        UNEXPECTED
    }

    companion object {
        fun httpError(response: Response<*>, retrofit: Retrofit): RetrofitError {
            // For example, a 404 with reason "Not Found" gives the message "404 Not Found".
            val message = response.code().toString() + " " + response.message()
            return RetrofitError(message, response, RetrofitError.Kind.HTTP, null, retrofit)
        }

        fun conversionError(exception: JsonParseException): RetrofitError {
            return RetrofitError(exception.message, null, RetrofitError.Kind.CONVERSION, exception, null)
        }

        fun networkError(exception: IOException): RetrofitError {
            return RetrofitError(exception.message, null, RetrofitError.Kind.NETWORK, exception, null)
        }

        fun unexpectedError(exception: Throwable): RetrofitError {
            return RetrofitError(exception.message, null, RetrofitError.Kind.UNEXPECTED, exception, null)
        }
    }
}
