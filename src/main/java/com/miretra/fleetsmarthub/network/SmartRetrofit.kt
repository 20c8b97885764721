/*
 * Builds and caches the app's Retrofit services on one shared OkHttp client and one configured
 * Gson. Every request runs through three interceptors in the order added: the first adds a
 * crash-user header and, unless an "SH" header is present, an Authorization header; the second
 * logs; the third logs the session out on a 401 or 403 without "SH". Each of the three service
 * getters builds its Retrofit on first read and reuses it after that. Certificate pinning
 * therefore only reaches services first read after applyCertificatePinning runs, while setup can
 * come at any time before an auth error must trigger a logout.
 */
package com.miretra.fleetsmarthub.network

import android.util.Log

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.orhanobut.logger.Logger
import com.miretra.fleetsmarthub.managers.PreferenceManager
import com.miretra.fleetsmarthub.managers.SessionManager
import com.miretra.fleetsmarthub.model.CertificatePinData
import com.miretra.fleetsmarthub.network.json.BigDecimalTypeAdapter
import com.miretra.fleetsmarthub.network.json.ZoneDateTimeAdapter

import io.reactivex.schedulers.Schedulers

import java.math.BigDecimal
import java.util.concurrent.TimeUnit

import okhttp3.CertificatePinner
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import org.threeten.bp.ZonedDateTime

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

class SmartRetrofit {
    private var mSessionManager: SessionManager? = null
    private var mRxApiService: APIService? = null
    private var mRxApiAuthService: APIService? = null
    private var mRxApiAuthNonJsonService: APINonJsonService? = null
    private var okHttpClient: OkHttpClient
    /**
     * Kept after init so applyCertificatePinning can add to the same configuration and rebuild
     * okHttpClient from it.
     */
    private var builder: OkHttpClient.Builder
    /**
     * Public so other code can parse with the same BigDecimal and ZonedDateTime adapters the JSON
     * services use.
     */
    val gson: Gson

    init {
        // Application interceptors run in the order added, so the logging and auth-error
        // interceptors see the request with the headers already added. The interceptor properties
        // are getters with no backing field, so reading them here works even though they are
        // declared below, and each read builds a new instance.
        builder = OkHttpClient.Builder()
                .cache(null)
                .retryOnConnectionFailure(true)
                .addInterceptor(urlAndHeaderInterceptor)
                .addInterceptor(httpLoggingInterceptor)
                .addInterceptor(authErrorInterceptor)
                .connectTimeout(30L, TimeUnit.SECONDS)
                .readTimeout(30L, TimeUnit.SECONDS)

        gson = createGson()
        okHttpClient = builder.build()
    }

    val rxAPIService: APIService
        get() {
            // The base URL is read only on this first build; later changes to
            // PreferenceManager.baseUrl or to okHttpClient do not reach the cached service. The
            // check and the write are not synchronized, so two threads reading first at once may
            // each build a service, and the last write is kept.
            val apiService = mRxApiService
                    ?: createRxInternalRetrofit(PreferenceManager.baseUrl).create(APIService::class.java)
            mRxApiService = apiService
            return apiService
        }

    val rxAuthAPIService: APIService
        get() {
            val authApiService = mRxApiAuthService
                    ?: createRxInternalRetrofit(PreferenceManager.baseAuthenticationURL).create(APIService::class.java)
            mRxApiAuthService = authApiService
            return authApiService
        }

    /**
     * Same base URL as rxAuthAPIService, but with a scalars converter and no Rx call adapter, so
     * its methods hand back plain Calls of raw strings.
     */
    val rxAuthNonJsonAPIService: APINonJsonService
        get() {
            val apiAuthNonJsonService = mRxApiAuthNonJsonService
                    ?: createRxInternalNonJsonRetrofit(PreferenceManager.baseAuthenticationURL).create(APINonJsonService::class.java)
            mRxApiAuthNonJsonService = apiAuthNonJsonService
            return apiAuthNonJsonService
        }

    /**
     * Until this runs, mSessionManager is null and authErrorInterceptor passes 401 and 403
     * responses through without logging out.
     */
    fun setup(sessionManager: SessionManager) {
        mSessionManager = sessionManager
    }

    private val httpLoggingInterceptor: HttpLoggingInterceptor
        get() {
            // Messages starting with "{" are pretty-printed as JSON through Logger; all other
            // lines go to Logcat under the "okhttp" tag.
            val logger = HttpLoggingInterceptor.Logger { message ->
                if (message.startsWith("{")) {
                    Logger.json(message)
                } else {
                    Log.i("okhttp", message)
                }
            }
            val loggingInterceptor = HttpLoggingInterceptor(logger)
            // LOG_LEVEL is NONE, so as configured this logger receives no messages.
            loggingInterceptor.setLevel(LOG_LEVEL)
            return loggingInterceptor
        }

    // An unauthorized response to a request without the "SH" header ends the session.
    private val authErrorInterceptor: Interceptor
        get() = Interceptor { chain ->
            val response = chain.proceed(chain.request())
            // chain.request() here is the request as passed on by the earlier interceptors, so it
            // still carries any "SH" header the caller set; an empty value counts as absent.
            val sh = chain.request().header("SH")
            if ((sh == null || sh.length == 0)
                    && (response.code() == 401 || response.code() == 403)) {
                // The response is still returned to the caller unchanged after the logout.
                mSessionManager?.logout(false)
            }

            response
        }

    fun applyCertificatePinning(certInfo: String) {
        // Uses a plain Gson rather than the configured gson; the JSON must hold a certs list whose
        // entries give a host and a sha256 hash.
        val certificatePinData = Gson().fromJson(certInfo, CertificatePinData::class.java)
        val builder = CertificatePinner.Builder()
        for (child in certificatePinData.certs) {
            // OkHttp expects pins as "sha256/" plus the base64 hash; several entries for one host
            // all become accepted pins for that host.
            builder.add(child.host, "sha256/" + child.sha256)
        }
        val certificatePinner = builder.build()

        // Only okHttpClient is replaced; any service already cached by a getter keeps the client
        // it was built with and stays unpinned.
        this.builder = this.builder.certificatePinner(certificatePinner)
        okHttpClient = this.builder.build()
    }

    private fun createGson(): Gson {
        val builder = GsonBuilder()
        // Both adapters are used for reading and writing these types in request and response
        // bodies.
        builder
                .registerTypeAdapter(BigDecimal::class.java, BigDecimalTypeAdapter())
                .registerTypeAdapter(ZonedDateTime::class.java, ZoneDateTimeAdapter())

        return builder.create()
    }

    private fun createRxInternalRetrofit(inputBaseUrl: String): Retrofit {
        val retrofitBuilder = Retrofit.Builder()
        return retrofitBuilder
                .baseUrl(inputBaseUrl)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxErrorHandlingCallAdapterFactory.createWithScheduler(Schedulers.io()))
                .build()
    }

    private fun createRxInternalNonJsonRetrofit(inputBaseUrl: String): Retrofit {
        val retrofitBuilder = Retrofit.Builder()
        return retrofitBuilder
                .baseUrl(inputBaseUrl)
                .client(okHttpClient)
                .addConverterFactory(ScalarsConverterFactory.create())
                .build()
    }

    // Every request carries the crash user id; requests with an "SH" header go out without the Authorization header.
    private val urlAndHeaderInterceptor: Interceptor
        get() = Interceptor { chain ->
            val requestBuilder = chain.request().newBuilder()
            // A null crash user id still sends the header, with an empty value; addHeader appends
            // rather than replacing an existing header.
            val user = PreferenceManager.crashUserID ?: ""
            requestBuilder.addHeader("X-CRASH_USER", user)
            val request = requestBuilder.build()

            val headerValue = request.header("SH")
            // Any "SH" value, even an empty one, skips the Authorization header here.
            if (headerValue != null) {
                chain.proceed(request)
            } else {
                val originalUrl = request.url()
                val httpUrl = originalUrl.newBuilder().build()
                val newRequest = request.newBuilder()
                        .url(httpUrl)
                        .addHeader("Authorization", HeaderConfig.authHeader)
                        .build()

                chain.proceed(newRequest)
            }
        }

    companion object {
        private val LOG_LEVEL = HttpLoggingInterceptor.Level.NONE
        private val DEBUG_LOG_LEVEL = HttpLoggingInterceptor.Level.BODY
    }

}
