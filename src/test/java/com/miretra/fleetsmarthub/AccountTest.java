/*
 * Robolectric tests that sign in against the test server and walk from Home to the account,
 * settings and support screens. They check what each screen shows, which screen each row opens,
 * and what reaches the server or the preferences. They rely on AppTestSupport: signedInHome signs
 * in, row scrolls a list to a position, follow starts the activity started last, and waitFor pumps
 * the main looper until a condition holds.
 */
package com.miretra.fleetsmarthub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.miretra.fleetsmarthub.managers.PreferenceManager;
import com.miretra.fleetsmarthub.ui.account.account.AccountActivity;
import com.miretra.fleetsmarthub.ui.account.settings.SettingsActivity;
import com.miretra.fleetsmarthub.ui.account.support.SupportActivity;
import com.miretra.fleetsmarthub.ui.home.HomeActivity;
import com.miretra.fleetsmarthub.ui.share.WebViewActivity;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowWebView;

/** Account, settings and support. */
public class AccountTest extends AppTestSupport {

    @Before
    public void setupSeen() {
        // JUnit runs the superclass @Before, startServer, first, so this flag is set after that
        // method clears the preferences.
        PreferenceManager.INSTANCE.setHasSeenNotificationScreen(true);
    }

    /** The account screen shows the user, opens Settings and Support, and sends the test email. */
    @Test
    public void accountShowsUserOpensRowsAndSendsTestEmail() {
        HomeActivity home = signedInHome();
        home.findViewById(R.id.imagebutton_header_left_icon).performClick();
        AccountActivity account = follow(home, AccountActivity.class);
        assertEquals("Harbor Line Logistics LLC", text(account, R.id.textview_account_company_name));
        assertEquals("0496001234501", text(account, R.id.textview_account_number));
        assertEquals("Dana Whitfield", text(account, R.id.textview_account_username));
        assertEquals("D", text(account, R.id.textview_account_circle));

        RecyclerView rows = account.findViewById(R.id.recyclerview_account);
        // Row 0 leads to Settings and row 1 to Support; follow fails the test if any other
        // activity was started.
        row(rows, 0).performClick();
        follow(account, SettingsActivity.class);
        row(rows, 1).performClick();
        follow(account, SupportActivity.class);

        account.findViewById(R.id.send_test_email).performClick();
        // The email goes out through the server, so the test pumps the looper until the server has
        // recorded exactly one.
        waitFor(() -> userData("sentEmails").size() == 1);
        JsonObject mail = userData("sentEmails").get(0).getAsJsonObject();
        assertEquals("Dana Whitfield", mail.get("targetName").getAsString());
        assertEquals("0496001234501", mail.get("targetAccount").getAsString());
        assertEquals("dana.whitfield@example.com", mail.get("targetEmail").getAsString());
    }

    /** The fingerprint switch stores the choice; the notifications switch unsubscribes and registers. */
    @Test
    public void settingsSwitches() {
        signedInHome();
        // Signing in already makes one registration; waiting for it here keeps it from being taken
        // for the one made when notifications are switched back on.
        waitFor(() -> userData("registrations").size() == 1);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        RecyclerView rows = settings.findViewById(R.id.recyclerview_settings_list);

        // Row 1 is the fingerprint switch; one click must leave fingerprint sign-in enabled in the
        // preferences.
        row(rows, 1).performClick();
        assertTrue(PreferenceManager.INSTANCE.getFingerprintAuthenticationEnabled());

        // Row 3 is the notifications switch: the first click turns notifications off, the second
        // turns them on again, and the server then sees a second registration.
        row(rows, 3).performClick();
        assertFalse(PreferenceManager.INSTANCE.getNotificationEnabled());
        row(rows, 3).performClick();
        waitFor(() -> userData("registrations").size() == 2);
        assertTrue(PreferenceManager.INSTANCE.getNotificationEnabled());
    }

    /** Contact us opens the email chooser; terms of use fills the asset page; privacy policy loads its URL. */
    @Test
    public void supportRows() throws Exception {
        signedInHome();
        SupportActivity support = Robolectric.buildActivity(SupportActivity.class).setup().get();
        RecyclerView rows = support.findViewById(R.id.recyclerview_support_list);

        // Row 1 opens a chooser that wraps an ACTION_SEND email, whose subject carries the app
        // version and whose body carries the account number, company and username.
        row(rows, 1).performClick();
        Intent chooser = shadowOf(support).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, email.getAction());
        assertEquals("Fleet SmartHub Android app 7.2.4 feedback", email.getStringExtra(Intent.EXTRA_SUBJECT));
        String body = email.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(body, body.contains("Account number: 0496001234501\nCompany: Harbor Line Logistics LLC\nUsername: fleetmanager"));

        // Row 3 opens the terms of use; the WebView first loads the bundled support page, which
        // must define the replace function and the content element.
        row(rows, 3).performClick();
        WebViewActivity terms = follow(support, WebViewActivity.class);
        WebView termsView = terms.findViewById(R.id.webview_content);
        ShadowWebView termsShadow = shadowOf(termsView);
        assertEquals("file:///android_asset/webview_support_screen.html", termsShadow.getLastLoadedUrl());
        try (InputStream page = terms.getAssets().open("webview_support_screen.html")) {
            String html = new String(page.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(html.contains("function replace(id, html)") && html.contains("id=\"content\""));
        }
        // the page has loaded, as the WebView reports it
        termsShadow.getWebViewClient().onPageFinished(termsView, termsShadow.getLastLoadedUrl());
        // After the page finishes, the app injects every terms_of_use_rows line, joined with no
        // separator, through a javascript: URL that calls replace on the content element.
        String[] lines = terms.getResources().getStringArray(R.array.terms_of_use_rows);
        assertEquals("javascript:replace('content', '" + String.join("", lines) + "')", termsShadow.getLastLoadedUrl());

        // Row 4 loads the privacy policy URL from resources straight into the WebView.
        row(rows, 4).performClick();
        WebViewActivity privacy = follow(support, WebViewActivity.class);
        assertEquals(support.getString(R.string.privacy_policy_url),
                shadowOf((WebView) privacy.findViewById(R.id.webview_content)).getLastLoadedUrl());
    }

    /** A copy of a list that the stand-in keeps for the signed-in user (empty if none yet). */
    private JsonArray userData(String key) {
        // Reads while holding the data object's lock and returns a deep copy, so the caller can
        // inspect the list while requests go on changing the original.
        synchronized (server.data()) {
            JsonElement list = server.data().getAsJsonArray("users").get(0).getAsJsonObject().get(key);
            return list == null ? new JsonArray() : list.getAsJsonArray().deepCopy();
        }
    }

}
