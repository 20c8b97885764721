package com.miretra.fleetsmarthub;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Retrofit runs enqueue() callbacks on the main thread on Android (its Android platform) but on
 * OkHttp's thread on a plain JVM, as under Robolectric. The presenters enqueue calls and touch
 * views in their callbacks, so the JVM platform gets Android's main-thread executor here.
 */
@Implements(className = "retrofit2.Platform", isInAndroidSdk = false)
public class ShadowRetrofitPlatform {
    @Implementation
    protected Executor defaultCallbackExecutor() {
        Handler main = new Handler(Looper.getMainLooper());
        return main::post;
    }
}
