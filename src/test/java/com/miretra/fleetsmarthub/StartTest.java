/*
 * Starts the splash with values placed in the shared remote config server and checks whether it
 * goes on to login or shows the forced-update dialog. Each test sets the minimum supported version
 * or the server's reachability before building the splash, then advances time past the splash
 * delay.
 */
package com.miretra.fleetsmarthub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import com.google.firebase.remoteconfig.RemoteConfigServer;
import com.miretra.fleetsmarthub.app.SmartHubApplication;
import com.miretra.fleetsmarthub.ui.login.LoginActivity;
import com.miretra.fleetsmarthub.ui.springboard.SplashActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The application starts, the splash checks the remote config and moves on to login. */
public class StartTest extends AppTestSupport {
    /**
     * The remote config server is a singleton that outlives a test, so the minimum version and
     * reachability are reset after each one.
     */
    @After
    public void resetRemoteConfig() {
        RemoteConfigServer.INSTANCE.getValues().remove("minimum_supported_version_android");
        RemoteConfigServer.INSTANCE.setReachable(true);
    }

    @Test
    public void splashMovesOnToLogin() {
        assertEquals(SmartHubApplication.class, RuntimeEnvironment.getApplication().getClass());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // 2500 ms of time covers the splash's wait before it moves on.
        advance(2500);
        LoginActivity login = follow(splash, LoginActivity.class);
        assertNotNull(login.findViewById(R.id.btn_login));
    }

    @Test
    public void versionBelowMinimumGetsForcedUpdate() {
        // 99.0.0 is above the app's version, so the splash must stop and start nothing.
        RemoteConfigServer.INSTANCE.getValues().put("minimum_supported_version_android", "99.0.0");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        advance(2500);
        assertNull(shadowOf(splash).getNextStartedActivity());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(splash.getString(R.string.minimum_version_supported_title),
                shadowOf(dialog).getTitle().toString());
    }

    /** A newer version whose part has two digits is not taken for an older one. */
    @Test
    public void versionsCompareAsNumbers() {
        // With 7.10.0 against a minimum of 7.9.0, a part-by-part numeric compare sees 10 > 9 and
        // passes, while a text compare of "10" and "9" would not.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).versionName = "7.10.0";
        RemoteConfigServer.INSTANCE.getValues().put("minimum_supported_version_android", "7.9.0");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        advance(2500);
        follow(splash, LoginActivity.class);
    }

    /** Without the remote config, the values already held decide, and the splash moves on. */
    @Test
    public void unreachableRemoteConfigStillMovesOnToLogin() {
        // Unreachable, so the check falls back to the values already held, which have no minimum
        // set.
        RemoteConfigServer.INSTANCE.setReachable(false);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        advance(2500);
        follow(splash, LoginActivity.class);
    }
}
