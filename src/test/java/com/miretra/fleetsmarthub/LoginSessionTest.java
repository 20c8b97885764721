/*
 * Robolectric tests that drive sign-in and the session from start to end. They enter credentials
 * on LoginActivity, follow the activities the app starts, and check SessionManager and stored
 * preferences. The helpers at the bottom work together: tapSignIn fills the form and clicks,
 * assertLoginError matches the refusal dialog against parallel resource arrays, started drains the
 * app's started-activity queue until a given class appears, and start builds that activity from
 * its intent.
 */
package com.miretra.fleetsmarthub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.view.MotionEvent;
import android.widget.EditText;

import com.google.firebase.remoteconfig.RemoteConfigServer;
import com.miretra.fleetsmarthub.app.SmartHubApplication;
import com.miretra.fleetsmarthub.service.SessionTimeoutService;
import com.miretra.fleetsmarthub.ui.DeepLinkActivity;
import com.miretra.fleetsmarthub.ui.account.account.AccountActivity;
import com.miretra.fleetsmarthub.ui.home.HomeActivity;
import com.miretra.fleetsmarthub.ui.login.LoginActivity;
import com.miretra.fleetsmarthub.ui.login.biometricSetup.BiometricSetupActivity;
import com.miretra.fleetsmarthub.ui.notification.detail.NotificationDetailActivity;
import com.miretra.fleetsmarthub.ui.springboard.SplashActivity;
import com.miretra.fleetsmarthub.utils.AESUtils;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowFingerprintManager;

/** The refused account, biometrics, sign-out, timeout, forced logout, deep link. */
public class LoginSessionTest extends AppTestSupport {
    private static final long MINUTE = 60 * 1000;

    @After
    public void resetRemoteConfig() {
        // RemoteConfigServer.INSTANCE outlives a single test, so a value put by one test would
        // leak into the next without this removal.
        RemoteConfigServer.INSTANCE.getValues().remove("allow_suspended_login");
    }

    @Test
    public void wrongPasswordGetsMappedErrorAndA401EndsTheSession() {
        // The activity is built directly, without the splash, so the test begins at the form.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tapSignIn(login, "fleetmanager", "wrong");
        // Entry 0 of the error arrays is the one a wrong password is expected to bring, and no
        // queued start shows that sign-in went no further.
        assertLoginError(login, 0);
        assertNull(shadowOf(login).peekNextStartedActivity());

        HomeActivity home = signedInHome();
        // The server no longer takes the stored token, as when it has expired.
        prefs().edit().putString("auth_access_token", AESUtils.INSTANCE.encrypt("expired")).commit();
        home.findViewById(R.id.button_home_pay).performClick();
        started(SplashActivity.class);
        assertFalse(app().getSessionManager().isLogin());
        assertEquals("", prefs().getString("auth_access_token", ""));
    }

    @Test
    public void suspendedAccountIsRefusedUnlessAllowedAndPastDue() {
        // Without the allow_suspended_login flag, a suspended user gets error entry 5. The dialog
        // is checked against the application's resources because that login activity is not kept.
        tapSignIn(loginAfterSplash(), "suspendeduser", "Summit#2026");
        assertLoginError(app(), 5);

        // With the flag on, a suspended account is still refused with entry 5, while a past-due
        // one goes through to Home.
        RemoteConfigServer.INSTANCE.getValues().put("allow_suspended_login", "true");
        LoginActivity login = loginAfterSplash();
        tapSignIn(login, "suspendeduser", "Summit#2026");
        assertLoginError(login, 5);
        tapSignIn(login, "pastdueuser", "Prairie#2026");
        started(HomeActivity.class);
    }

    @Test
    public void biometricSetupThenPromptSignsIn() {
        Application app = app();
        // Permission, system feature and detected hardware are all set here, so the app sees
        // fingerprint hardware that can be used.
        shadowOf(app).grantPermissions(Manifest.permission.USE_FINGERPRINT);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        ((ShadowFingerprintManager) Shadow.extract(app.getSystemService(FingerprintManager.class))).setIsHardwareDetected(true);

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertNull(ShadowBiometricPrompt.getCurrentPrompt());
        tapSignIn(login, "fleetmanager", "Harbor#2026");
        // With fingerprint available, sign-in leads to the setup screen before Home.
        BiometricSetupActivity setup = start(BiometricSetupActivity.class);
        setup.findViewById(R.id.btn_turn_on_now).performClick();
        started(HomeActivity.class);

        app().getSessionManager().logout(false);
        // After logout, a new login screen is expected to raise the biometric prompt by itself,
        // and passing that prompt signs in as the user stored earlier.
        Robolectric.buildActivity(LoginActivity.class).setup();
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        started(HomeActivity.class);
        assertTrue(app().getSessionManager().isLogin());
        assertEquals("fleetmanager", prefs().getString("user_id", null));
    }

    @Test
    public void signOutFromHomeBackAndFromAccount() {
        HomeActivity home = signedInHome();
        // On Home, back asks for confirmation to log out, and advance(0) runs the posted dialog so
        // it can be read.
        home.onBackPressed();
        advance(0);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(home.getString(R.string.want_log_out), shadowOf(confirm).getMessage().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        advance(0);
        assertFalse(app().getSessionManager().isLogin());
        // After logout the app goes to splash, which moves on to login once 2500 ms of clock have
        // passed.
        start(SplashActivity.class);
        advance(2500);
        start(LoginActivity.class);

        // Clearing the earlier starts stops the first half's SplashActivity start from satisfying
        // the check at the end.
        shadowOf(app()).clearNextStartedActivities();
        signedInHome().findViewById(R.id.imagebutton_header_left_icon).performClick();
        start(AccountActivity.class).findViewById(R.id.textview_log_out).performClick();
        assertFalse(app().getSessionManager().isLogin());
        started(SplashActivity.class);
    }

    @Test
    public void interactionKeepsTheSessionAndFifteenIdleMinutesLogOut() {
        HomeActivity home = signedInHome();
        // The touch at minute 10 resets the idle clock, so at minute 20 only 10 idle minutes have
        // passed and the alarm's run leaves the session open.
        advance(10 * MINUTE);
        home.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        advance(10 * MINUTE);
        runTimeoutAlarm();
        assertTrue(app().getSessionManager().isLogin());

        // Sixteen more minutes with no input go past the fifteen-minute limit, so this run logs
        // the user out.
        advance(16 * MINUTE);
        runTimeoutAlarm();
        assertFalse(app().getSessionManager().isLogin());
        start(SplashActivity.class);
        advance(2500);
        LoginActivity login = start(LoginActivity.class);
        advance(0);
        // Login then shows the timeout message, which tells the user why they were signed out.
        assertEquals(login.getString(R.string.timeout_msg),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void deepLinkOpensTheDetailAfterLoginOrAtOnce() {
        Intent link = new Intent(app(), DeepLinkActivity.class).putExtra("intent_extra_notification_id", "1");
        DeepLinkActivity deepLink = Robolectric.buildActivity(DeepLinkActivity.class, link).setup().get();
        // With no session, the deep link finishes at once and hands off to login. Signing in there
        // carries notification id 1 on to the detail screen.
        assertTrue(deepLink.isFinishing());
        signIn(follow(deepLink, LoginActivity.class), "fleetmanager", "Harbor#2026");
        assertEquals("1", started(NotificationDetailActivity.class).getStringExtra("intent_extra_notification_id"));

        link = new Intent(app(), DeepLinkActivity.class).putExtra("intent_extra_notification_id", "2");
        // Now signed in, a second link goes straight to the detail screen with its own id.
        Robolectric.buildActivity(DeepLinkActivity.class, link).setup();
        assertEquals("2", started(NotificationDetailActivity.class).getStringExtra("intent_extra_notification_id"));
    }

    private static SmartHubApplication app() {
        return (SmartHubApplication) RuntimeEnvironment.getApplication();
    }

    private static void tapSignIn(LoginActivity login, String userId, String password) {
        ((EditText) login.findViewById(R.id.textinputedittext_id)).setText(userId);
        ((EditText) login.findViewById(R.id.textinputedittext_password)).setText(password);
        // Clearing earlier dialogs makes getLatestAlertDialog return only this attempt's refusal.
        ShadowAlertDialog.reset();
        login.findViewById(R.id.btn_login).performClick();
    }

    /** Waits for the refusal dialog and checks it shows entry {@code index} of the login error arrays. */
    private static void assertLoginError(android.content.Context context, int index) {
        // Title and message come from the same index of two parallel arrays. The positive button
        // then dismisses the dialog so the next attempt starts clean.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(context.getResources().getStringArray(R.array.login_error_titles)[index],
                shadowOf(dialog).getTitle().toString());
        assertEquals(context.getResources().getStringArray(R.array.login_error_messages)[index],
                shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        advance(0);
    }

    private static LoginActivity loginAfterSplash() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        advance(2500);
        return start(LoginActivity.class);
    }

    /** Runs the main looper until the app starts an activity of the given class; other starts are passed over. */
    private static Intent started(Class<? extends Activity> expected) {
        // A one-slot array lets the lambda hand back the match, because locals it captures must be
        // effectively final.
        Intent[] found = new Intent[1];
        waitFor(() -> {
            Intent next;
            // Each start checked here is taken off the queue, so starts that do not match are
            // dropped and a later call will not see them.
            while ((next = shadowOf(app()).getNextStartedActivity()) != null) {
                if (expected.getName().equals(next.getComponent().getClassName())) {
                    found[0] = next;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** Starts, as Android would, the activity of the given class that the app asked for. */
    private static <T extends Activity> T start(Class<T> expected) {
        // The captured intent is passed on so that the new activity gets the extras the app put on
        // it.
        return Robolectric.buildActivity(expected, started(expected)).setup().get();
    }

    /** Does what the alarm that SessionManager arms does: runs SessionTimeoutService with its intent. */
    private static void runTimeoutAlarm() {
        AlarmManager alarms = app().getSystemService(AlarmManager.class);
        // The next scheduled alarm's PendingIntent is unwrapped to its saved intent, and peek
        // leaves that alarm scheduled.
        Intent intent = shadowOf(shadowOf(alarms).peekNextScheduledAlarm().operation).getSavedIntent();
        // startCommand(0, 1) delivers the intent as a first start, and advance(0) then runs
        // whatever the service posted.
        Robolectric.buildService(SessionTimeoutService.class, intent).create().startCommand(0, 1);
        advance(0);
    }
}
