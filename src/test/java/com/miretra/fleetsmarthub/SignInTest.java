/*
 * Signs in through the login screen and checks that Home opens and the user id is stored.
 */
package com.miretra.fleetsmarthub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.miretra.fleetsmarthub.ui.home.HomeActivity;
import com.miretra.fleetsmarthub.ui.login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Id and password, the three calls, then Home. */
public class SignInTest extends AppTestSupport {
    @Test
    public void signInReachesHome() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The login button starts disabled, before any id or password is entered.
        assertFalse(login.findViewById(R.id.btn_login).isEnabled());
        HomeActivity home = signIn(login, "fleetmanager", "Harbor#2026");
        assertTrue(home.findViewById(R.id.fragment_container) != null);
        // The id typed at sign-in is kept in the preferences under "user_id".
        assertEquals("fleetmanager", prefs().getString("user_id", null));
    }
}
