/*
 * Robolectric tests of the Home screen, each starting from a signed-in Home built by home(). The
 * tests read the summary, list and dialogs and compare them with values in server.data(). Some
 * tests edit that data or shared preferences between taps so that Home takes a different branch.
 * Clock time is driven by the inherited advance and waitFor helpers, so the UI work that a tap
 * queues has run before each check.
 */
package com.miretra.fleetsmarthub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import com.google.gson.JsonArray;

import com.miretra.fleetsmarthub.ui.home.HomeActivity;
import com.miretra.fleetsmarthub.model.Payment;
import com.miretra.fleetsmarthub.ui.home.payment.PaymentFragment;
import com.miretra.fleetsmarthub.ui.payment.edit.PaymentEditActivity;
import com.miretra.fleetsmarthub.ui.transaction.TransactionActivity;
import com.miretra.fleetsmarthub.ui.transaction.details.TransactionDetailsActivity;

import org.junit.Test;

/** The Home tab after sign-in. */
public class HomeTest extends AppTestSupport {

    /** Signs in as the account manager with the notification setup already seen, and waits for the summary. */
    private HomeActivity home() {
        // The preference is committed before signedInHome builds Home, so the value is already
        // stored when Home starts.
        prefs().edit().putBoolean("notification_key", true).commit();
        HomeActivity home = signedInHome();
        // the login's start of Home stays in the for-result queue
        while (shadowOf(home).getNextStartedActivityForResult() != null) { }
        return home;
    }

    /** Summary, badge, brand colour and icon, recent transactions, rows and view all, tabs. */
    @Test
    public void homeSummaryAndRecentTransactions() {
        HomeActivity home = home();
        // Waiting until the notification layout is shown, then advancing 1600 ms, gives the
        // summary and the delayed UI updates time to land before any figure is read.
        waitFor(() -> home.findViewById(R.id.layout_notification).getVisibility() == View.VISIBLE);
        advance(1600);
        assertEquals("$12,345.67", text(home, R.id.textview_balance_amount));
        assertEquals("$37,654.33", text(home, R.id.textview_credit_remaining_amount));
        assertEquals("$1,234.57", text(home, R.id.textview_payment_due_amount));
        assertTrue(text(home, R.id.textview_payment_due_label).contains("01/10/27"));
        // The expected 24 agrees with the balance over balance plus remaining credit: 12,345.67 /
        // 50,000.00 is about 24.7%, cut to a whole 24.
        assertEquals(24, ((ProgressBar) home.findViewById(R.id.progressbar_balance_amount)).getProgress());
        assertEquals("3", text(home, R.id.textview_notification_num));
        // The colour is read from the served brand theme rather than written as a literal, so this
        // check follows that data if it changes.
        String brandColour = server.data().getAsJsonObject("brandThemes").getAsJsonObject("FLEETSMART").get("primaryColor").getAsString();
        assertEquals(Color.parseColor(brandColour),
                ((ColorDrawable) home.findViewById(R.id.view_home_brand_bg).getBackground()).getColor());
        // the stand-in's logo, at the size that Home asks for, in place of the white placeholder
        ImageView logo = home.findViewById(R.id.imageview_brand_icon);
        // The logo arrives asynchronously; until it does, getDrawable is not a BitmapDrawable and
        // the cast below would throw.
        waitFor(() -> logo.getDrawable() instanceof BitmapDrawable);
        int height = home.getResources().getDimensionPixelOffset(R.dimen.icon_size_50dp);
        assertEquals(height * 2, ((BitmapDrawable) logo.getDrawable()).getBitmap().getWidth());
        // collapsing the app bar recolours the toolbar
        ((AppBarLayout) home.findViewById(R.id.appbarlayout_home)).setExpanded(false, false);
        advance(100);
        assertEquals(home.getColor(R.color.btn_gray),
                ((ColorDrawable) home.findViewById(R.id.home_toolbar).getBackground()).getColor());

        // header, 4 pending, 15 posted, footer
        RecyclerView list = home.findViewById(R.id.recyclerview_home);
        assertEquals(21, list.getAdapter().getItemCount());
        // Scrolling there and advancing lets the list lay out that row, so a view holder exists
        // for position 5.
        list.scrollToPosition(5);
        advance(100);
        // a tap right after a refresh, before the next layout, has no position and does nothing
        View fifth = list.findViewHolderForAdapterPosition(5).itemView;
        // notifyDataSetChanged leaves the held holder without an adapter position until the next
        // layout pass, so the click must come before any advance.
        list.getAdapter().notifyDataSetChanged();
        fifth.performClick();
        assertNull(shadowOf(home).getNextStartedActivity());
        advance(100);
        // After layout the row is bound again, so its holder is looked up afresh rather than
        // reusing fifth.
        list.findViewHolderForAdapterPosition(5).itemView.performClick();
        Intent details = shadowOf(home).getNextStartedActivity();
        assertEquals(TransactionDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertNotNull(details.getParcelableExtra("intent_extra_transaction"));
        list.scrollToPosition(0);
        advance(100);
        // Position 0 is the header row, and tapping it opens the full transaction list.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(TransactionActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // Switching tabs swaps the fragment in fragment_container; on the way back the Home list
        // is looked up again, which shows Home's views are rebuilt.
        home.findViewById(R.id.menu_navigation_payments).performClick();
        advance(100);
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof PaymentFragment);
        home.findViewById(R.id.menu_navigation_home).performClick();
        advance(100);
        assertNotNull(home.findViewById(R.id.recyclerview_home));
    }

    /** Pay now: the notice window, the dialog for the reason (scheduled, with Edit), then the payment screen. */
    @Test
    public void payNowChecksAvailability() {
        HomeActivity home = home();
        // The stored notice has an id of account_payment and a from-to window that is open now, so
        // the pay button shows its title in a blocking dialog instead of going on to payments.
        prefs().edit().putString("systemNotifications", "{\"notifications\":[{\"id\":\"account_payment\","
                + "\"title\":\"Payments unavailable\",\"message\":\"Maintenance\",\"warn_message\":\"Soon\","
                + "\"warn_start_date\":\"01/01/2020\",\"from\":\"01/02/2020\",\"to\":\"12/31/2099\"}]}").commit();
        home.findViewById(R.id.button_home_pay).performClick();
        AlertDialog notice = nextDialog(null);
        assertEquals("Payments unavailable", shadowOf(notice).getTitle().toString());
        tap(notice, DialogInterface.BUTTON_POSITIVE);
        // Removing the notice lets the next tap get past the notice check to the payment check.
        prefs().edit().remove("systemNotifications").commit();

        home.findViewById(R.id.button_home_pay).performClick();
        AlertDialog scheduled = nextDialog(notice);
        assertEquals(home.getString(R.string.payment_already_scheduled), shadowOf(scheduled).getTitle().toString());
        // The negative button starts the edit screen for result, carrying the scheduled payment
        // whose id comes from the served account data.
        tap(scheduled, DialogInterface.BUTTON_NEGATIVE);
        Intent edit = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(PaymentEditActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("PAY01900", ((Payment) edit.getParcelableExtra("intent_extra_payment")).getId());

        JsonArray payments = server.data().getAsJsonObject("accounts").getAsJsonObject("7100301").getAsJsonArray("payments");
        // Every payment of this account whose status is not COMPLETE is removed. The loop walks
        // backwards so that a removal does not shift indexes still to be visited, and with nothing
        // left scheduled the tap goes straight to creating a payment.
        for (int i = payments.size() - 1; i >= 0; i--) {
            if (!payments.get(i).getAsJsonObject().get("status").getAsString().equals("COMPLETE")) payments.remove(i);
        }
        home.findViewById(R.id.button_home_pay).performClick();
        // peek leaves the intent queued, so the get below can still take it.
        waitFor(() -> shadowOf(home).peekNextStartedActivityForResult() != null);
        Intent create = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(PaymentEditActivity.class.getName(), create.getComponent().getClassName());
        // The extra defaults to false, so a true value shows this is the create path and not an
        // edit.
        assertTrue(create.getBooleanExtra("intent_extra_payment_creation_mode", false));
    }

    /** The fourth sign-in brings the rating prompt; "remind me later" raises the bar. */
    @Test
    public void ratingPromptAfterEnoughSignIns() {
        // A stored count of 3 plus the sign-in that home() makes gives the fourth sign-in, which
        // the test expects to bring the prompt.
        prefs().edit().putInt("app_version_code", 90516).putInt("login_success_number", 3).commit();
        HomeActivity home = home();
        AlertDialog rating = nextDialog(null);
        assertEquals(home.getString(R.string.rating_title), shadowOf(rating).getTitle().toString());
        tap(rating, DialogInterface.BUTTON_NEGATIVE);
        assertEquals("remind_me", prefs().getString("app_rating_stage", null));
        // The counter goes back to 0, so the prompt needs a fresh run of sign-ins before it
        // returns.
        assertEquals(0, prefs().getInt("login_success_number", -1));
    }
}
