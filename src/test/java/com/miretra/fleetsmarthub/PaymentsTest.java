/*
 * Drives the Payments tab end to end: each test signs in, opens the tab, follows the activities
 * the app starts for a result and hands their results back with returnResult. Assertions check
 * both the screens and the payments array of account 7100301 in the server's data. Tests edit that
 * array directly, before sign-in to change what the tab loads, or after it to mimic changes made
 * elsewhere. A synchronized block on the same data holds the server's reply while the list is
 * scrolled again.
 */
package com.miretra.fleetsmarthub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.miretra.fleetsmarthub.ui.home.HomeActivity;
import com.miretra.fleetsmarthub.ui.payment.PaymentDetailActivity;
import com.miretra.fleetsmarthub.ui.payment.edit.PaymentEditActivity;
import com.miretra.fleetsmarthub.ui.payment.item.ItemEditActivity;

import java.time.LocalDate;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** The Payments tab, payment detail, making and editing a payment. */
public class PaymentsTest extends AppTestSupport {

    /**
     * Gson returns the array object held in the server's data, not a copy, so adds and removes
     * through it change that data directly.
     */
    private JsonArray payments() {
        return server.data().getAsJsonObject("accounts").getAsJsonObject("7100301").getAsJsonArray("payments");
    }

    /**
     * Scans by id and returns null when nothing matches, which cancelScheduledPayment uses to
     * check the deletion; payments() is looked up again on each pass.
     */
    private JsonObject payment(String id) {
        for (int i = 0; i < payments().size(); i++) {
            JsonObject p = payments().get(i).getAsJsonObject();
            if (p.get("id").getAsString().equals(id)) return p;
        }
        return null;
    }

    /** Signs in as the account manager and opens the Payments tab. */
    private HomeActivity paymentsTab() {
        // Written before signedInHome() builds Home, so the value is already there on Home's first
        // start.
        prefs().edit().putBoolean("notification_key", true).commit();
        HomeActivity home = signedInHome();
        // Waiting for the invoice view means Home has loaded before the tab switch.
        waitFor(() -> home.findViewById(R.id.home_invoice).getVisibility() == View.VISIBLE);
        // the login's start of Home stays in the for-result queue
        while (shadowOf(home).getNextStartedActivityForResult() != null) { }
        home.findViewById(R.id.menu_navigation_payments).performClick();
        // Row 0 is the invoice, so a count above one means at least one payment row has arrived.
        waitFor(() -> list(home) != null && list(home).getAdapter() != null && list(home).getAdapter().getItemCount() > 1);
        return home;
    }

    private static RecyclerView list(Activity home) {
        return home.findViewById(R.id.recyclerview_payment);
    }

    private static View row(Activity home, int position) {
        return row(list(home), position);
    }

    /** Starts the activity that was started for a result last. */
    private static <T extends Activity> T followForResult(Activity from, Class<T> expected) {
        // Getting the entry removes it from the queue, so consecutive calls follow consecutive
        // starts.
        Intent next = shadowOf(from).getNextStartedActivityForResult().intent;
        assertEquals(expected.getName(), next.getComponent().getClassName());
        // The started intent is reused so its extras reach the new activity.
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    /** 21 more completed payments: 37 in all, three pages of 15. */
    private void addOldPayments() {
        // Copy i gets id "PAYOLD" + i and the date 2024-01-(i+1); for example i = 0 gives
        // "PAYOLD0" on "2024-01-01T14:00:00Z", and i = 20 gives day 21.
        for (int i = 0; i < 21; i++) {
            JsonObject p = payment("PAY01001").deepCopy();
            p.addProperty("id", "PAYOLD" + i);
            p.addProperty("scheduledDate", String.format("2024-01-%02dT14:00:00Z", i + 1));
            payments().add(p);
        }
    }

    /** Pay now on the tab's invoice row; returns the payment screen once its default bank is in. */
    private PaymentEditActivity payNow(HomeActivity home) {
        // The pay-now button sits on the invoice row at position 0.
        row(home, 0).findViewById(R.id.pay_now_btn).performClick();
        // Peeking leaves the entry in the queue for followForResult to take.
        waitFor(() -> shadowOf(home).peekNextStartedActivityForResult() != null);
        PaymentEditActivity edit = followForResult(home, PaymentEditActivity.class);
        // The default bank has loaded once its field shows the digits 4821.
        waitFor(() -> text(edit.findViewById(R.id.include_bank), R.id.edittext_amount).contains("4821"));
        return edit;
    }

    /** The invoice and the history, page after page past the second. */
    @Test
    public void paymentsTabPagesThroughHistory() {
        // Added before sign-in so the tab's first load already sees all 37 payments.
        addOldPayments();
        HomeActivity home = paymentsTab();
        View invoice = row(home, 0);
        assertTrue(text(invoice, R.id.textview_invoice_num).contains("2026-11-4501"));
        assertEquals("$12,345.67", text(invoice, R.id.textview_current_balance));
        assertEquals("$1,234.57", text(invoice, R.id.textview_min_amount));
        // 16 is the invoice row plus a first page of 15 payments.
        assertEquals(16, list(home).getAdapter().getItemCount());
        // 31 is 16 plus a second page of 15; 38 is the invoice plus all 37 payments, the third
        // page holding the last 7.
        for (int expected : new int[] {31, 38}) {
            // the server holds the page back: a second scroll meanwhile asks for no second copy
            synchronized (server.data()) {
                // Scrolling to the last row asks for the next page, and the scroll up by 10 pixels
                // and back is a second scroll while that request waits.
                list(home).smoothScrollToPosition(list(home).getAdapter().getItemCount() - 1);
                advance(2000);
                list(home).smoothScrollBy(0, -10);
                advance(2000);
            }
            // Only after the lock is released does the page arrive, and the count must match
            // exactly, so a duplicate page would fail here.
            waitFor(() -> list(home).getAdapter().getItemCount() == expected);
        }
        // Row 37 is the last row and shows the oldest copy, PAYOLD0, dated 2024-01-01 by
        // addOldPayments.
        assertEquals("Jan 1, 2024", text(row(home, 37), R.id.textview_date));
    }

    /** The scheduled payment's detail; cancelling deletes it and the tab drops it. */
    @Test
    public void cancelScheduledPayment() {
        HomeActivity home = paymentsTab();
        // a tap right after a refresh, before the next layout, has no position and does nothing
        View scheduled = row(home, 1);
        list(home).getAdapter().notifyDataSetChanged();
        scheduled.performClick();
        // The stale tap must not start anything.
        assertNull(shadowOf(home).peekNextStartedActivityForResult());
        // A fresh lookup of row 1 is tapped, and this tap does start the detail.
        row(home, 1).performClick();
        PaymentDetailActivity detail = followForResult(home, PaymentDetailActivity.class);
        assertEquals(detail.getString(R.string.scheduled), text(detail.getWindow().getDecorView(), R.id.textview_status));
        assertEquals("$2,500.00", text(detail.findViewById(R.id.include_amount), R.id.edittext_amount));
        detail.findViewById(R.id.button_cancel).performClick();
        // The cancel confirmation is accepted with its negative button; the deletion checked below
        // follows from this tap.
        tap(nextDialog(null), DialogInterface.BUTTON_NEGATIVE);
        // Handing the detail's result back to Home is what makes the tab drop the payment.
        returnResult(detail, home);
        assertNull(payment("PAY01900"));
        assertEquals(15, list(home).getAdapter().getItemCount());
        // Row 1, which held the scheduled payment, now shows a completed one.
        assertEquals("Complete", text(row(home, 1), R.id.textview_status));
    }

    /** Bank, amount (above the balance is refused), date; schedule posts it and the tab shows it first. */
    @Test
    public void makePayment() {
        // Walks backwards so removals do not shift indices still to visit; only COMPLETE payments
        // remain, leaving pay-now free to schedule a new one.
        for (int i = payments().size() - 1; i >= 0; i--) {
            if (!payments().get(i).getAsJsonObject().get("status").getAsString().equals("COMPLETE")) payments().remove(i);
        }
        HomeActivity home = paymentsTab();
        PaymentEditActivity edit = payNow(home);

        edit.findViewById(R.id.include_amount).findViewById(R.id.imageview_edit).performClick();
        ItemEditActivity amount = followForResult(edit, ItemEditActivity.class);
        amount.findViewById(R.id.include_custom).performClick();
        EditText other = amount.findViewById(R.id.include_custom).findViewById(R.id.edittext_amount);
        // The typed digits are read as cents: 1234568 becomes $12,345.68, one cent above the
        // $12,345.67 balance on the invoice row.
        other.setText("1234568");
        assertEquals("$12,345.68", other.getText().toString());
        amount.findViewById(R.id.imagebutton_header_left_icon).performClick();
        AlertDialog refused = nextDialog(null);
        assertEquals(amount.getString(R.string.amount_cannot_greater_than_balance), shadowOf(refused).getTitle().toString());
        tap(refused, DialogInterface.BUTTON_POSITIVE);
        // The refused amount keeps the amount screen open.
        assertFalse(amount.isFinishing());
        // 50000 cents gives $500.00, within the balance.
        other.setText("50000");
        amount.findViewById(R.id.imagebutton_header_left_icon).performClick();
        returnResult(amount, edit);
        assertEquals("$500.00", text(edit.findViewById(R.id.include_amount), R.id.edittext_amount));

        edit.findViewById(R.id.include_date).findViewById(R.id.imageview_edit).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        LocalDate date = LocalDate.now().plusDays(3);
        // The picker's months count from zero, hence getMonthValue() - 1.
        picker.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The dialog must close before saving so the picked date is applied.
        waitFor(() -> !picker.isShowing());

        edit.findViewById(R.id.button_save).performClick();
        returnResult(edit, home);
        // The new payment is taken as the last entry of the server's array.
        JsonObject created = payments().get(payments().size() - 1).getAsJsonObject();
        assertEquals("SCHEDULED", created.get("status").getAsString());
        assertEquals(500, created.get("amount").getAsInt());
        assertEquals("BNK011", created.getAsJsonObject("bankAccount").get("id").getAsString());
        // LocalDate.toString() gives yyyy-MM-dd, the date part of the stored ISO timestamp.
        assertTrue(created.get("scheduledDate").getAsString().startsWith(date.toString()));
        assertEquals(17, list(home).getAdapter().getItemCount());
        // The new payment is shown directly below the invoice row.
        assertEquals("$500.00", text(row(home, 1), R.id.edittext_amount));
        // 1200 ms passes the snackbar's one-second delay so its text can be found.
        advance(1200);
        assertTrue(texts(home.getWindow().getDecorView()).contains(home.getString(R.string.payment_scheduled)));
    }

    /** After the scheduled payment was cancelled elsewhere: the new one comes first, older pages still load. */
    @Test
    public void payNowAfterScheduledPaymentCancelledElsewhere() {
        addOldPayments();
        HomeActivity home = paymentsTab();
        // Removed after the tab loaded, so the app still shows it while the server no longer has
        // it.
        payments().remove(payment("PAY01900"));
        PaymentEditActivity edit = payNow(home);
        edit.findViewById(R.id.button_save).performClick();
        returnResult(edit, home);
        // 17 rows before paging; scrolling to the last, position 16, loads the next page of 15,
        // giving 32.
        assertEquals(17, list(home).getAdapter().getItemCount());
        list(home).smoothScrollToPosition(16);
        advance(2000);
        waitFor(() -> list(home).getAdapter().getItemCount() == 32);
    }

    /** A failed user reload after the save still reports the payment; leaving the tab before its snackbar is fine. */
    @Test
    public void payNowWhenUserReloadFails() {
        HomeActivity home = paymentsTab();
        payments().remove(payment("PAY01900"));
        PaymentEditActivity edit = payNow(home);
        // users/current now answers with a first name that the app cannot read
        server.data().getAsJsonArray("users").get(0).getAsJsonObject().getAsJsonObject("currentUser").add("firstName", new JsonObject());
        edit.findViewById(R.id.button_save).performClick();
        waitFor(edit::isFinishing);
        // the result comes back and the user leaves the tab within the snackbar's one-second delay
        shadowOf(home).receiveResult(edit.getIntent(), shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        assertEquals(17, list(home).getAdapter().getItemCount());
        home.findViewById(R.id.menu_navigation_home).performClick();
        // Running past the delay after the tab switch checks that the late snackbar does not break
        // the Home screen.
        advance(1200);
        assertNotNull(home.findViewById(R.id.recyclerview_home));
    }

    /** Edit the scheduled payment's amount; the detail and the tab show the change. */
    @Test
    public void editScheduledPayment() {
        HomeActivity home = paymentsTab();
        row(home, 1).performClick();
        PaymentDetailActivity detail = followForResult(home, PaymentDetailActivity.class);
        detail.findViewById(R.id.imagebutton_header_right_icon).performClick();
        PaymentEditActivity edit = followForResult(detail, PaymentEditActivity.class);
        // Save stays disabled until a value has changed.
        assertFalse(edit.findViewById(R.id.button_save).isEnabled());
        edit.findViewById(R.id.include_amount).findViewById(R.id.imageview_edit).performClick();
        ItemEditActivity amount = followForResult(edit, ItemEditActivity.class);
        // The minimum choice takes the invoice's minimum amount, $1,234.57.
        amount.findViewById(R.id.include_min).performClick();
        amount.findViewById(R.id.imagebutton_header_left_icon).performClick();
        returnResult(amount, edit);
        assertTrue(edit.findViewById(R.id.button_save).isEnabled());
        edit.findViewById(R.id.button_save).performClick();
        returnResult(edit, detail);
        // A delta of zero requires the stored amount to be exactly 1234.57.
        assertEquals(1234.57, payment("PAY01900").get("amount").getAsDouble(), 0);
        assertEquals("$1,234.57", text(detail.findViewById(R.id.include_amount), R.id.edittext_amount));
        detail.findViewById(R.id.imagebutton_header_left_icon).performClick();
        returnResult(detail, home);
        assertEquals("$1,234.57", text(row(home, 1), R.id.edittext_amount));
    }
}
