/*
 * Drives the card screens under Robolectric against the JSON held by `server`. Each test edits
 * that JSON in place before or during a flow, then reads it back to see what the app sent.
 * `cardsTab` opens Home on the Cards tab and waits for a given row count. `openCard` finds a row
 * by embossed number and follows the tap into `CardDetailActivity`, from which most tests walk on
 * to the status, replace, report or transactions screens. Results travel back with `returnResult`,
 * so `follow` and `returnResult` must pair in order. Paging is exercised by padding the account's
 * cards or posted transactions past one page.
 */
package com.miretra.fleetsmarthub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.miretra.fleetsmarthub.model.Card;
import com.miretra.fleetsmarthub.model.Transaction;
import com.miretra.fleetsmarthub.ui.home.HomeActivity;
import com.miretra.fleetsmarthub.ui.home.cards.adapter.CardsRVAdapter;
import com.miretra.fleetsmarthub.ui.home.cards.detail.CardDetailActivity;
import com.miretra.fleetsmarthub.ui.home.cards.replace.CardReplaceActivity;
import com.miretra.fleetsmarthub.ui.home.cards.report.CardReportActivity;
import com.miretra.fleetsmarthub.ui.home.cards.status.CardStatusActivity;
import com.miretra.fleetsmarthub.ui.home.cards.transactions.CardTransactionsActivity;
import com.miretra.fleetsmarthub.ui.transaction.TransactionActivity;
import com.miretra.fleetsmarthub.ui.transaction.adapter.TransactionActivityRVAdapter;
import com.miretra.fleetsmarthub.ui.transaction.details.TransactionDetailsActivity;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The Cards tab, a card's detail, status, replacement, report and transactions. */
public class CardsTest extends AppTestSupport {

    /** Home signed in (notification setup already seen), on the Cards tab with its first load shown. */
    private HomeActivity cardsTab(int expectedRows) {
        // Set before Home starts, so the prompt keyed by `notification_key` counts as already seen
        // and does not cover the tab being tested.
        prefs().edit().putBoolean("notification_key", true).commit();
        HomeActivity home = signedInHome();
        home.findViewById(R.id.menu_navigation_cards).performClick();
        advance(100);
        // The expected count is the size of the first page that arrives, for example 25 with the
        // unmodified data or 100 when a test has padded the account to 105 cards.
        waitFor(() -> cardsList(home).getAdapter().getItemCount() == expectedRows);
        advance(100);
        return home;
    }

    /**
     * Looks the list up anew from Home on every call, so callers always get the `RecyclerView` the
     * tab currently shows.
     */
    private static RecyclerView cardsList(HomeActivity home) {
        return home.findViewById(R.id.recyclerview_cards);
    }

    /**
     * Scans the adapter's current rows, which are filtered by any search still in effect. It
     * returns the first row whose embossed number matches and throws `AssertionError` with the
     * number when none does, so a missing card fails the test by name.
     */
    private static int positionOf(RecyclerView list, String cardNumber) {
        CardsRVAdapter adapter = (CardsRVAdapter) list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (cardNumber.equals(adapter.getItem(i).getCard().getEmbossedCardNumber())) return i;
        }
        throw new AssertionError("no card " + cardNumber);
    }

    /** Taps the card's row on the Cards tab and opens its detail. */
    private static CardDetailActivity openCard(HomeActivity home, String cardNumber) {
        // The position comes from the adapter's data, not from the screen, so a card beyond the
        // visible rows is still found; `row` is then asked for that position before the click.
        RecyclerView list = cardsList(home);
        row(list, positionOf(list, cardNumber)).performClick();
        return follow(home, CardDetailActivity.class);
    }

    /**
     * Returns the card's `JsonObject` from account 7100301 itself, not a copy, so reading its
     * fields shows what the server now holds. Writing to it, as the refused-change test does,
     * alters the data later requests see.
     */
    private JsonObject serverCard(String cardNumber) {
        for (JsonElement e : server.data().getAsJsonObject("accounts").getAsJsonObject("7100301").getAsJsonArray("cards")) {
            if (e.getAsJsonObject().get("embossedCardNumber").getAsString().equals(cardNumber)) return e.getAsJsonObject();
        }
        throw new AssertionError("no card " + cardNumber);
    }

    /**
     * Gathers every text under the activity's decor view and checks for an exact match, so a
     * message shown anywhere in the window counts.
     */
    private static boolean anyTextIs(Activity activity, String expected) {
        return texts(activity.getWindow().getDecorView()).contains(expected);
    }

    /** Grouped by status under sticky headers, searched by number and embossing, more on scroll. */
    @Test
    public void cardsListGroupedSearchedAndPaged() {
        // 105 cards: a first page of 100, the rest on the second
        JsonArray cards = server.data().getAsJsonObject("accounts").getAsJsonObject("7100301").getAsJsonArray("cards");
        // Adds 80 deep copies of the first card with fresh ids, numbers 20000 to 20079 and a
        // shared embossing. With the account's 25 cards that makes 105, so the first load fills a
        // page of 100.
        for (int i = 0; i < 80; i++) {
            JsonObject extra = cards.get(0).getAsJsonObject().deepCopy();
            extra.addProperty("cardId", "CRDX" + i);
            extra.addProperty("embossedCardNumber", String.valueOf(20000 + i));
            extra.addProperty("embossingValue3", "SPARE DRIVER");
            cards.add(extra);
        }
        HomeActivity home = cardsTab(100);
        RecyclerView list = cardsList(home);
        // Asks for position 99, the last row of the first page; the wait that follows relies on
        // this to bring in the remaining 5.
        row(list, 99);
        waitFor(() -> list.getAdapter().getItemCount() == 105);

        CardsRVAdapter adapter = (CardsRVAdapter) list.getAdapter();
        // The sticky-header decoration is expected at decoration index 0; the cast fails the test
        // if something else sits there.
        StickyRecyclerHeadersDecoration headers = (StickyRecyclerHeadersDecoration) list.getItemDecorationAt(0);
        String previous = null;
        int groups = 0;
        // Walks the 105 rows in order and counts a new group at each status change. Within a group
        // neighbouring rows must share a header id, and across a change the ids must differ.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            String status = adapter.getItem(i).getCard().getStatus();
            if (!status.equals(previous)) {
                groups++;
                String label = ((TextView) headers.getHeaderView(list, i).findViewById(R.id.textview_header_label)).getText().toString();
                // The header label is the status with all but its first letter lower-cased, so
                // `SUSPENDED` must read `Suspended`.
                assertEquals(status.charAt(0) + status.substring(1).toLowerCase(), label);
                if (previous != null) assertTrue(adapter.getHeaderId(i) != adapter.getHeaderId(i - 1));
            } else {
                assertEquals(adapter.getHeaderId(i - 1), adapter.getHeaderId(i));
            }
            previous = status;
        }
        // Exactly three status groups, with `TERMINATED` last, proves the list is ordered by group
        // rather than just interleaved.
        assertEquals(3, groups);
        assertEquals("TERMINATED", previous);
        View first = row(list, 0);
        assertEquals("\u2022\u2022\u2022\u2022 10112", ((TextView) first.findViewById(R.id.textview_card_list_card_number)).getText().toString());
        assertEquals("PICKUP | JAMES WALKER | UNIT 101", ((TextView) first.findViewById(R.id.textview_card_list_embossing)).getText().toString());

        SearchView search = home.findViewById(R.id.searchView);
        // The query is lower-case while the embossing is upper-case, so search must ignore case;
        // it matches two cards sharing that embossing line.
        search.setQuery("james walker", false);
        advance(100);
        assertEquals(2, adapter.getItemCount());
        assertEquals("10112", adapter.getItem(0).getCard().getEmbossedCardNumber());
        assertEquals("10926", adapter.getItem(1).getCard().getEmbossedCardNumber());
        // A search by number finds one card, whose first embossing value confirms it is the right
        // one.
        search.setQuery("10556", false);
        advance(100);
        assertEquals(1, adapter.getItemCount());
        assertEquals("UNIT 113", adapter.getItem(0).getCard().getEmbossingValue1());
        // Clearing the query must restore all 105 rows, the second page included, not only the
        // first.
        search.setQuery("", false);
        advance(100);
        assertEquals(105, adapter.getItemCount());

        // a refresh that fails (the server errs) keeps the shown cards for the search
        JsonObject account = server.data().getAsJsonObject("accounts").getAsJsonObject("7100301");
        // Removing the `cards` array makes the server fail the next card request; the array is
        // kept in `saved` and put back at the end of this block.
        JsonElement saved = account.remove("cards");
        // Remembered so the wait below can tell the refresh's new dialog from the one left over by
        // the first load.
        Dialog loaded = ShadowDialog.getLatestDialog();
        // Stopping and starting Home is what triggers the refresh. The wait then holds until a
        // newer dialog exists and is no longer showing, meaning the failed load has ended.
        InstrumentationRegistry.getInstrumentation().callActivityOnStop(home);
        InstrumentationRegistry.getInstrumentation().callActivityOnStart(home);
        waitFor(() -> ShadowDialog.getLatestDialog() != loaded && !ShadowDialog.getLatestDialog().isShowing());
        // After the failed refresh the same two cards are still found, so the error left the
        // list's earlier data in place.
        search.setQuery("james walker", false);
        advance(100);
        assertEquals(2, adapter.getItemCount());
        // Restores the cards so the transactions screen below can load them.
        account.add("cards", saved);

        // the cards tab of all transactions shows the first page, not the second that the list loaded last
        TransactionActivity transactions = Robolectric.buildActivity(TransactionActivity.class).setup().get();
        RecyclerView byCard = transactions.findViewById(R.id.recyclerview_transaction_list);
        waitFor(() -> byCard.getAdapter().getItemCount() > 0);
        ((TabLayout) transactions.findViewById(R.id.tablayout_transaction_mode)).getTabAt(2).view.performClick();
        waitFor(() -> byCard.getAdapter().getItemViewType(0) == TransactionActivityRVAdapter.VIEW_CARD_ROW);
        // The cards tab of the transactions screen is at index 2; it holds 100 rows, the first
        // page, not the 105 the Home list had reached.
        assertEquals(100, byCard.getAdapter().getItemCount());
    }

    /** The detail shows the card and the options that its status allows. */
    @Test
    public void cardDetailShowsTheOptionsOfItsStatus() {
        // 25 is the account's card count with no padding.
        HomeActivity home = cardsTab(25);

        CardDetailActivity active = openCard(home, "10112");
        assertEquals("\u2022\u2022\u2022\u2022 10112", active.getSupportActionBar().getTitle().toString());
        assertEquals("Active", text(active, R.id.textview_change_status_status));
        assertEquals("Change status", text(active, R.id.textview_change_status));
        assertEquals("UNIT 101", text(active, R.id.textview_embossline_one));
        assertEquals(View.VISIBLE, active.findViewById(R.id.textview_replace_card).getVisibility());
        assertEquals(View.VISIBLE, active.findViewById(R.id.textview_replace_lost_or_stolen).getVisibility());
        active.findViewById(R.id.linearlayout_status).performClick();
        // `getNextStartedActivity` consumes the intent it returns, so each later click is checked
        // against only the intent it started.
        assertEquals(CardStatusActivity.class.getName(), shadowOf(active).getNextStartedActivity().getComponent().getClassName());
        active.findViewById(R.id.textview_replace_card).performClick();
        assertEquals(CardReplaceActivity.class.getName(), shadowOf(active).getNextStartedActivity().getComponent().getClassName());
        active.findViewById(R.id.textview_replace_lost_or_stolen).performClick();
        assertEquals(CardReportActivity.class.getName(), shadowOf(active).getNextStartedActivity().getComponent().getClassName());
        active.findViewById(R.id.textview_view_transaction).performClick();
        Intent transactions = shadowOf(active).getNextStartedActivity();
        assertEquals(CardTransactionsActivity.class.getName(), transactions.getComponent().getClassName());
        // The transactions screen receives the whole card as the `intent_extra_card` parcelable,
        // not just its number.
        assertEquals("10112", ((Card) transactions.getParcelableExtra("intent_extra_card")).getEmbossedCardNumber());

        // a suspended card of this (WOL NP) account: status still changeable, no replacement
        CardDetailActivity suspended = openCard(home, "10149");
        assertEquals("Suspended", text(suspended, R.id.textview_change_status_status));
        assertEquals(View.GONE, suspended.findViewById(R.id.textview_replace_card).getVisibility());
        assertEquals(View.GONE, suspended.findViewById(R.id.textview_replace_lost_or_stolen).getVisibility());
        // A suspended card keeps a click listener on its status row, so it can still be changed,
        // while both replacement options are gone.
        assertTrue(suspended.findViewById(R.id.linearlayout_status).hasOnClickListeners());

        CardDetailActivity terminated = openCard(home, "10223");
        assertEquals("Terminated", text(terminated, R.id.textview_change_status_status));
        // For a terminated card the row label switches from `Change status` to `Status` and the
        // row loses its click listener, leaving it read only.
        assertEquals("Status", text(terminated, R.id.textview_change_status));
        assertEquals(View.GONE, terminated.findViewById(R.id.textview_replace_card).getVisibility());
        assertFalse(terminated.findViewById(R.id.linearlayout_status).hasOnClickListeners());
    }

    /** Suspend, then terminate after the confirmation; the new status shows on the detail and the list. */
    @Test
    public void cardStatusChangeComesBackToTheDetailAndTheList() {
        HomeActivity home = cardsTab(25);
        CardDetailActivity detail = openCard(home, "10112");

        detail.findViewById(R.id.linearlayout_status).performClick();
        CardStatusActivity status = follow(detail, CardStatusActivity.class);
        // The status screen opens with the radio of the card's current status checked.
        assertTrue(((RadioButton) status.findViewById(R.id.radio_button_status_active)).isChecked());
        // Tapping the suspended option sends the change at once, with no confirmation; the wait
        // ends when the radio shows the accepted status, and the server's JSON confirms it.
        status.findViewById(R.id.view_suspended_status_listener).performClick();
        waitFor(() -> ((RadioButton) status.findViewById(R.id.radio_button_status_suspended)).isChecked());
        assertEquals("SUSPENDED", serverCard("10112").get("status").getAsString());
        // Leaving the status screen and then handing its result to the detail is what makes the
        // detail redraw with the new status.
        status.onSupportNavigateUp();
        returnResult(status, detail);
        assertEquals("Suspended", text(detail, R.id.textview_change_status_status));

        detail.findViewById(R.id.linearlayout_status).performClick();
        CardStatusActivity terminate = follow(detail, CardStatusActivity.class);
        terminate.findViewById(R.id.button_status_terminated).performClick();
        advance(100);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Terminate this card?", shadowOf(confirm).getTitle().toString());
        // Still `SUSPENDED` while the dialog is open: terminating sends nothing until the positive
        // button is pressed.
        assertEquals("SUSPENDED", serverCard("10112").get("status").getAsString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The suspended radio clearing is the sign the terminate request returned; the server's
        // status is checked right after.
        waitFor(() -> !((RadioButton) terminate.findViewById(R.id.radio_button_status_suspended)).isChecked());
        assertEquals("TERMINATED", serverCard("10112").get("status").getAsString());
        advance(100);
        terminate.onSupportNavigateUp();
        returnResult(terminate, detail);
        assertEquals("Terminated", text(detail, R.id.textview_change_status_status));
        assertEquals("Status", text(detail, R.id.textview_change_status));
        assertEquals(View.GONE, detail.findViewById(R.id.textview_replace_card).getVisibility());

        // back on Home: the list loads again and shows the card under its new status
        detail.onSupportNavigateUp();
        // The detail reports the change to its caller with `intent_extra_card_updated` set to
        // true.
        assertTrue(shadowOf(detail).getResultIntent().getBooleanExtra("intent_extra_card_updated", false));
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        // Replays a return to Home in the platform's order: stop, restart and start, then the
        // result, then resume. The result arrives before resume, which is when Home must react to
        // it.
        instrumentation.callActivityOnStop(home);
        instrumentation.callActivityOnRestart(home);
        instrumentation.callActivityOnStart(home);
        shadowOf(home).receiveResult(detail.getIntent(), Activity.RESULT_OK, shadowOf(detail).getResultIntent());
        instrumentation.callActivityOnResume(home);
        RecyclerView list = cardsList(home);
        CardsRVAdapter adapter = (CardsRVAdapter) list.getAdapter();
        // Waits until the reloaded list shows card 10112 as `TERMINATED`, then checks the last row
        // is in that group, the one ordered last.
        waitFor(() -> adapter.getItem(positionOf(list, "10112")).getCard().getStatus().equals("TERMINATED"));
        assertEquals("TERMINATED", adapter.getItem(adapter.getItemCount() - 1).getCard().getStatus());
    }

    /** Error path: the server refuses the change (the card was terminated meanwhile): general error dialog. */
    @Test
    public void refusedStatusChangeShowsTheGeneralError() {
        // Card 10186 starts active here, since its status screen offers suspension below.
        HomeActivity home = cardsTab(25);
        CardDetailActivity detail = openCard(home, "10186");
        detail.findViewById(R.id.linearlayout_status).performClick();
        CardStatusActivity status = follow(detail, CardStatusActivity.class);
        // Terminated on the server only after the status screen opened, so the screen still offers
        // suspension and the server refuses the request.
        serverCard("10186").addProperty("status", "TERMINATED");

        status.findViewById(R.id.view_suspended_status_listener).performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Something went wrong", shadowOf(error).getTitle().toString());
        assertEquals(status.getString(R.string.general_error_message), shadowOf(error).getMessage().toString());
        // After the refusal the radios show the card's last known status, active, not the one
        // tapped.
        assertTrue(((RadioButton) status.findViewById(R.id.radio_button_status_active)).isChecked());
        assertFalse(((RadioButton) status.findViewById(R.id.radio_button_status_suspended)).isChecked());
    }

    /** For a distributor account without shipping methods: no active option to tap, no order to send. */
    @Test
    public void distributorWithoutShippingMethods() {
        // The first user becomes a distributor and the account's shipping carrier gets an empty
        // method list, both before Home signs in and loads them.
        server.data().getAsJsonArray("users").get(0).getAsJsonObject().getAsJsonObject("currentUser").addProperty("onlineApplication", "DISTRIBUTOR");
        server.data().getAsJsonObject("accounts").getAsJsonObject("7100301").getAsJsonObject("account")
                .getAsJsonObject("cardShippingCarrier").add("shippingMethods", new JsonArray());
        CardDetailActivity detail = openCard(cardsTab(25), "10112");
        detail.findViewById(R.id.linearlayout_status).performClick();
        CardStatusActivity status = follow(detail, CardStatusActivity.class);
        // Both the active radio and its tap target are hidden, so there is nothing to select.
        assertEquals(View.GONE, status.findViewById(R.id.radio_button_status_active).getVisibility());
        assertEquals(View.GONE, status.findViewById(R.id.view_active_status_listener).getVisibility());

        detail.findViewById(R.id.textview_replace_card).performClick();
        CardReplaceActivity replace = follow(detail, CardReplaceActivity.class);
        replace.findViewById(R.id.btn_submit_order).performClick();
        advance(100);
        // With no method to ship by, submitting neither closes the screen nor changes the card on
        // the server.
        assertFalse(replace.isFinishing());
        assertEquals("ACTIVE", serverCard("10112").get("status").getAsString());
    }

    /** Replace with a shipping method picked by cost; report stolen goes through the same reissue. */
    @Test
    public void replaceAndReportStolenReissueTheCard() {
        HomeActivity home = cardsTab(25);
        CardDetailActivity detail = openCard(home, "10112");

        detail.findViewById(R.id.textview_replace_card).performClick();
        CardReplaceActivity replace = follow(detail, CardReplaceActivity.class);
        LinearLayout methods = replace.findViewById(R.id.linearlayout_button_group);
        // Three shipping methods appear as children of the button group in the order Standard, Two
        // Day, Overnight.
        assertEquals(3, methods.getChildCount());
        assertTrue(((TextView) methods.getChildAt(0)).getText().toString().startsWith("Standard"));
        assertTrue(((TextView) methods.getChildAt(1)).getText().toString().startsWith("Two Day"));
        assertTrue(((TextView) methods.getChildAt(2)).getText().toString().startsWith("Overnight"));
        methods.getChildAt(1).performClick();
        // Picking the second method puts its cost on the submit button, here `$12.5`.
        assertEquals("Submit order ($12.5)", text(replace, R.id.btn_submit_order));
        replace.findViewById(R.id.btn_submit_order).performClick();
        waitFor(replace::isFinishing);
        // Replacing terminates the old card on the server and records `DAMAGED` as the reissue
        // reason.
        assertEquals("TERMINATED", serverCard("10112").get("status").getAsString());
        assertEquals("DAMAGED", serverCard("10112").get("reissueReason").getAsString());
        returnResult(replace, detail);
        advance(100);
        // The detail shows the confirmation once the replace screen's result has been handed back
        // to it.
        assertTrue(anyTextIs(detail, "Your replacement card has been ordered."));

        CardDetailActivity other = openCard(home, "10186");
        other.findViewById(R.id.textview_replace_lost_or_stolen).performClick();
        CardReportActivity report = follow(other, CardReportActivity.class);
        // Next stays disabled until a reason is picked.
        assertFalse(report.findViewById(R.id.btn_next).isEnabled());
        report.findViewById(R.id.btn_report_stolen).performClick();
        report.findViewById(R.id.btn_next).performClick();
        // Report hands over to the same replace screen, which is why the server records the same
        // termination below, this time with `STOLEN`.
        CardReplaceActivity reissue = follow(report, CardReplaceActivity.class);
        reissue.findViewById(R.id.btn_submit_order).performClick();
        waitFor(reissue::isFinishing);
        returnResult(reissue, report);
        // The report screen closes once the reissue's result comes back to it, and then passes its
        // own result on to the detail.
        assertTrue(report.isFinishing());
        returnResult(report, other);
        advance(100);
        assertTrue(anyTextIs(other, "Your replacement card has been ordered."));
        assertEquals("TERMINATED", serverCard("10186").get("status").getAsString());
        assertEquals("STOLEN", serverCard("10186").get("reissueReason").getAsString());
        // The account held 25 cards; each of the two reissues added one, making 27.
        assertEquals(27, server.data().getAsJsonObject("accounts").getAsJsonObject("7100301").getAsJsonArray("cards").size());
    }

    /** The card's pending and posted transactions, more on scroll, a row opens its details. */
    @Test
    public void cardTransactionsPendingPostedPagedAndTapped() {
        // card 10112 gets 21 posted transactions: a page of 15, then 6
        JsonArray posted = server.data().getAsJsonObject("accounts").getAsJsonObject("7100301").getAsJsonArray("postedTransactions");
        // The loop does not stop early, so `model` is the last posted transaction with card id
        // `CRD01001`.
        JsonObject model = null;
        for (JsonElement e : posted) {
            if (e.getAsJsonObject().get("cardId").getAsString().equals("CRD01001")) model = e.getAsJsonObject();
        }
        // Ten copies with new ids and distinct dates; per the comment above they bring that card
        // to 21 posted transactions.
        for (int i = 0; i < 10; i++) {
            JsonObject extra = model.deepCopy();
            extra.addProperty("transactionId", "PTX" + i);
            extra.addProperty("transactionDate", "2026-09-" + (10 + i) + "T08:00:00Z");
            posted.add(extra);
        }
        // and card 10186 gets 14 more to its one: 15, one full page
        for (int i = 0; i < 14; i++) {
            // These copies keep the model's date and only change owner to card `CRD01003`.
            JsonObject extra = model.deepCopy();
            extra.addProperty("transactionId", "PTY" + i);
            extra.addProperty("cardId", "CRD01003");
            posted.add(extra);
        }
        HomeActivity home = cardsTab(25);
        CardDetailActivity detail = openCard(home, "10112");
        detail.findViewById(R.id.textview_view_transaction).performClick();
        CardTransactionsActivity transactions = follow(detail, CardTransactionsActivity.class);
        RecyclerView list = transactions.findViewById(R.id.recyclerview_transaction_list);
        // One pending row plus the first page of 15 posted rows.
        waitFor(() -> list.getAdapter().getItemCount() == 1 + 15);
        TransactionActivityRVAdapter adapter = (TransactionActivityRVAdapter) list.getAdapter();
        assertEquals(TransactionActivityRVAdapter.VIEW_PENDING_TRANSACTION_ROW, adapter.getItemViewType(0));
        assertEquals(TransactionActivityRVAdapter.VIEW_TRANSACTION_ROW, adapter.getItemViewType(1));
        View pending = row(list, 0);
        assertEquals("Interstate Fuel Center", ((TextView) pending.findViewById(R.id.textview_transaction_subtitle)).getText().toString());
        assertEquals("$93.93", ((TextView) pending.findViewById(R.id.textview_transaction_amount)).getText().toString());

        // Scrolling to position 15, the last loaded row, brings in the second page: 1 plus all 21
        // posted.
        list.smoothScrollToPosition(15);
        advance(3000);
        waitFor(() -> list.getAdapter().getItemCount() == 1 + 21);
        // Position 21 is the last of 22 rows and holds `PTX0`, the copy with the earliest of the
        // added dates.
        assertEquals("PTX0", adapter.getItem(21).getTransaction().getTransactionId());

        row(list, 1).performClick();
        Intent details = shadowOf(transactions).getNextStartedActivity();
        assertEquals(TransactionDetailsActivity.class.getName(), details.getComponent().getClassName());
        // Row 1 is the first posted transaction; the whole `Transaction` travels as the
        // `intent_extra_transaction` parcelable.
        assertEquals("PT010028", ((Transaction) details.getParcelableExtra("intent_extra_transaction")).getTransactionId());

        // card 10186 has exactly one full page: the empty page after it is asked for once, not at every stop
        CardDetailActivity other = openCard(home, "10186");
        other.findViewById(R.id.textview_view_transaction).performClick();
        CardTransactionsActivity full = follow(other, CardTransactionsActivity.class);
        RecyclerView fullList = full.findViewById(R.id.recyclerview_transaction_list);
        waitFor(() -> fullList.getAdapter().getItemCount() == 1 + 15);
        fullList.smoothScrollToPosition(15);
        advance(3000);
        // Card 10186's 15 transactions fill one page exactly, so scrolling to the end still asks
        // once for a following page, which comes back empty. This wait lets that load's dialog
        // close.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        Dialog emptyPage = ShadowDialog.getLatestDialog();
        fullList.smoothScrollToPosition(0);
        advance(3000);
        fullList.smoothScrollToPosition(15);
        advance(3000);
        // Scrolling away and back to the end opens no newer dialog, so the empty page was not
        // requested again.
        assertSame(emptyPage, ShadowDialog.getLatestDialog());
    }
}
