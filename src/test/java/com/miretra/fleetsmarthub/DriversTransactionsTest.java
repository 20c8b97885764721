/*
 * Drives the driver and transaction screens under Robolectric against the JSON held by `server`,
 * edited in place and read back to check what was sent. `driversTab` and `openDriver` mirror the
 * card tests: Home on the Drivers tab, then a row followed into `DriverDetailsActivity`, whose
 * five rows lead to status, contact and transaction flows. `requestCount` reads the
 * `MockWebServer` inside `StubServer` by reflection, so tests can prove a request was or was not
 * sent. The all-transactions tests build `TransactionActivity` directly after `home()` signs in,
 * and check its date, driver and card tabs, paging, and guards against duplicate or stale actions.
 */
package com.miretra.fleetsmarthub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.miretra.fleetsmarthub.model.Card;
import com.miretra.fleetsmarthub.model.Driver;
import com.miretra.fleetsmarthub.model.Transaction;
import com.miretra.fleetsmarthub.ui.drivers.DriverDetailsActivity;
import com.miretra.fleetsmarthub.ui.drivers.status.DriverStatusActivity;
import com.miretra.fleetsmarthub.ui.home.HomeActivity;
import com.miretra.fleetsmarthub.ui.home.cards.transactions.CardTransactionsActivity;
import com.miretra.fleetsmarthub.ui.home.drivers.adapter.DriversRecyclerViewAdapter;
import com.miretra.fleetsmarthub.ui.transaction.TransactionActivity;
import com.miretra.fleetsmarthub.ui.transaction.adapter.TransactionActivityRVAdapter;
import com.miretra.fleetsmarthub.ui.transaction.details.TransactionDetailsActivity;
import com.miretra.fleetsmarthub.ui.transaction.driver.DriverTransactionListActivity;
import com.miretra.fleetsmarthub.utils.WEXUtils;
import com.miretra.stubserver.StubServer;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Date;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The Drivers tab, a driver's detail, status and transactions, all transactions and their details. */
public class DriversTransactionsTest extends AppTestSupport {

    /**
     * Masking prefix put before the last digits of a card number in transaction titles and detail
     * rows; the trailing space is part of the match.
     */
    private static final String BULLETS5 = "\u2022\u2022\u2022\u2022\u2022 ";

    private HomeActivity home() {
        // Set before Home starts, so the notification prompt counts as already seen; tests that
        // never open a Home tab still call this for the sign-in.
        prefs().edit().putBoolean("notification_key", true).commit();
        return signedInHome();
    }

    /** Home on the Drivers tab with its first load shown. */
    private HomeActivity driversTab(int expectedRows) {
        HomeActivity home = home();
        home.findViewById(R.id.menu_navigation_drivers).performClick();
        advance(100);
        // The expected count is the first page: 25 with the account as given, or 100 once a test
        // pads it to 105.
        waitFor(() -> driversList(home).getAdapter().getItemCount() == expectedRows);
        advance(100);
        return home;
    }

    private static RecyclerView driversList(HomeActivity home) {
        return home.findViewById(R.id.recyclerview_drivers);
    }

    /**
     * Renders the sticky header for a position through the decoration at index 0 and reads its
     * label, so a header can be checked at any row, not only at the top of the screen.
     */
    private static String header(RecyclerView list, int position) {
        StickyRecyclerHeadersDecoration headers = (StickyRecyclerHeadersDecoration) list.getItemDecorationAt(0);
        return text(headers.getHeaderView(list, position), R.id.textview_sticky_header_text);
    }

    /** Taps the driver's row on the Drivers tab and opens the detail. */
    private static DriverDetailsActivity openDriver(HomeActivity home, String promptId) {
        RecyclerView list = driversList(home);
        DriversRecyclerViewAdapter adapter = (DriversRecyclerViewAdapter) list.getAdapter();
        // Matches on prompt id in the adapter's current rows, then opens the detail and gives it a
        // moment to draw its rows before returning it.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (promptId.equals(adapter.getItem(i).getDriver().getPromptId())) {
                row(list, i).performClick();
                DriverDetailsActivity details = follow(home, DriverDetailsActivity.class);
                advance(100);
                return details;
            }
        }
        throw new AssertionError("no driver " + promptId);
    }

    private JsonObject account() {
        return server.data().getAsJsonObject("accounts").getAsJsonObject("7100301");
    }

    /**
     * Returns the driver's `JsonObject` itself, not a copy, so reads show what the server holds
     * after each update.
     */
    private JsonObject serverDriver(String promptId) {
        for (JsonElement e : account().getAsJsonArray("drivers")) {
            if (e.getAsJsonObject().get("promptId").getAsString().equals(promptId)) return e.getAsJsonObject();
        }
        throw new AssertionError("no driver " + promptId);
    }

    /** How many requests the server stand-in has received. */
    private int requestCount() throws Exception {
        // The count is read from the `MockWebServer` in `StubServer`'s private `server` field.
        // `getRequestCount` includes every request received so far, so tests compare before and
        // after rather than expect an absolute value.
        Field field = StubServer.class.getDeclaredField("server");
        field.setAccessible(true);
        return ((MockWebServer) field.get(server)).getRequestCount();
    }

    private static RecyclerView detailRows(DriverDetailsActivity details) {
        return details.findViewById(R.id.recyclerview_driver_details);
    }

    /** Active, suspended, terminated, each by last name, under sticky headers; search; more on scroll. */
    @Test
    public void driversListGroupedSortedSearchedAndPaged() {
        // 105 drivers: a first page of 100, the rest on the second
        JsonArray drivers = account().getAsJsonArray("drivers");
        // 80 copies of the first driver with fresh ids, prompt ids 5000 to 5079 and the same name.
        // With the 25 drivers already there that makes 105, one page of 100 plus 5.
        for (int i = 0; i < 80; i++) {
            JsonObject extra = drivers.get(0).getAsJsonObject().deepCopy();
            extra.addProperty("driverId", "DRVX" + i);
            extra.addProperty("promptId", String.valueOf(5000 + i));
            extra.addProperty("firstName", "Extra");
            extra.addProperty("lastName", "Zimmer");
            drivers.add(extra);
        }
        HomeActivity home = driversTab(100);
        RecyclerView list = driversList(home);
        row(list, 99);
        waitFor(() -> list.getAdapter().getItemCount() == 105);

        DriversRecyclerViewAdapter adapter = (DriversRecyclerViewAdapter) list.getAdapter();
        String[] groups = {"ACTIVE", "SUSPENDED", "TERMINATED"};
        int group = 0;
        // Compares each row with the one before it. A status change must move to the next entry of
        // `groups`, and within a group last names must not decrease, ignoring case.
        for (int i = 1; i < adapter.getItemCount(); i++) {
            Driver previous = adapter.getItem(i - 1).getDriver();
            Driver driver = adapter.getItem(i).getDriver();
            if (!driver.getStatus().equals(previous.getStatus())) {
                assertEquals(groups[++group], driver.getStatus());
            } else {
                assertTrue(previous.getLastName().compareToIgnoreCase(driver.getLastName()) <= 0);
            }
        }
        // Ending on index 2 means all three groups appeared, in order.
        assertEquals(2, group);
        View first = row(list, 0);
        assertEquals("Robert Bennett", text(first, R.id.textview_driver_name));
        assertEquals("1003", text(first, R.id.textview_account_id));
        // Header labels change at positions 98 and 102, where the suspended and then the
        // terminated groups begin.
        assertEquals("Active", header(list, 0));
        assertEquals("Jason Barnes", adapter.getItem(98).getDriver().getDriverName());
        assertEquals("Suspended", header(list, 98));
        assertEquals("Lisa Perry", adapter.getItem(102).getDriver().getDriverName());
        assertEquals("Terminated", header(list, 102));

        SearchView search = home.findViewById(R.id.searchview_driver);
        // A lower-case fragment matches the last name `Garcia`, so name search ignores case and
        // matches inside names.
        search.setQuery("gar", false);
        advance(100);
        assertEquals(1, adapter.getItemCount());
        assertEquals("Maria Garcia", adapter.getItem(0).getDriver().getDriverName());
        // A prompt id is searchable too; `1019` belongs to the Barnes driver.
        search.setQuery("1019", false);
        advance(100);
        assertEquals(1, adapter.getItemCount());
        assertEquals("Barnes", adapter.getItem(0).getDriver().getLastName());
        search.setQuery("", false);
        advance(100);
        // Clearing the query restores all 105 rows, the second page included.
        assertEquals(105, adapter.getItemCount());
    }

    /** Call and message sheet, email, and a new phone number saved with PUT v1/drivers. */
    @Test
    public void driverDetailsContactAndPhoneEdit() {
        HomeActivity home = driversTab(25);
        DriverDetailsActivity details = openDriver(home, "1001");
        RecyclerView rows = detailRows(details);
        // Five rows: name header, status, contact, email and transactions, at positions 0 to 4,
        // which the tests below tap by index.
        assertEquals(5, rows.getAdapter().getItemCount());
        assertEquals("James Walker", text(row(rows, 0), R.id.textview_header_driver_name));
        assertEquals("Contact James", text(row(rows, 2), R.id.textview_title_text));
        assertEquals("(512) 555-0100", text(row(rows, 2), R.id.textview_subtitle_text));

        row(rows, 2).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals("Contact James Walker", ((TextView) sheet.findViewById(R.id.textview_title)).getText().toString());
        sheet.findViewById(R.id.layout_call).performClick();
        Intent call = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        // The formatted number `(512) 555-0100` is dialled and messaged as its digits only.
        assertEquals("tel:5125550100", call.getData().toString());
        row(rows, 2).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.layout_message).performClick();
        Intent sms = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:5125550100", sms.getData().toString());
        row(rows, 3).performClick();
        // The email row opens a chooser; the `mailto` intent sits in its `EXTRA_INTENT`.
        Intent chooser = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto", email.getData().getScheme());
        assertEquals("james.walker@example.com", email.getData().getSchemeSpecificPart());

        // The edit icon turns the contact row into an editable phone field and shows the header's
        // save button.
        row(rows, 2).findViewById(R.id.framelayout_edit_icon).performClick();
        EditText phone = row(rows, 2).findViewById(R.id.edittext_phone);
        assertEquals(View.VISIBLE, phone.getVisibility());
        assertEquals(View.VISIBLE, details.findViewById(R.id.imagebutton_header_right_icon).getVisibility());
        phone.setText("5127340199");
        details.findViewById(R.id.imagebutton_header_right_icon).performClick();
        waitFor(() -> texts(details.getWindow().getDecorView()).contains("Driver details updated"));
        advance(100);
        assertEquals("5127340199", serverDriver("1001").get("cellPhoneNumber").getAsString());
        // Digits are compared because the row shows the saved number formatted.
        assertEquals("5127340199", text(row(rows, 2), R.id.textview_subtitle_text).replaceAll("\\D", ""));
        // After a successful save both the field and the save button are hidden again.
        assertEquals(View.GONE, phone.getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.imagebutton_header_right_icon).getVisibility());
    }

    /** Error path: an invalid number is refused with bad_phone_number and nothing is sent. */
    @Test
    public void invalidPhoneNumberIsRefusedAndNotSent() throws Exception {
        HomeActivity home = driversTab(25);
        DriverDetailsActivity details = openDriver(home, "1001");
        RecyclerView rows = detailRows(details);
        row(rows, 2).findViewById(R.id.framelayout_edit_icon).performClick();
        ((EditText) row(rows, 2).findViewById(R.id.edittext_phone)).setText("123");
        advance(100);
        // Taken after typing and before saving, so only the save tap could add a request.
        int sent = requestCount();

        details.findViewById(R.id.imagebutton_header_right_icon).performClick();
        advance(100);
        AlertDialog refused = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(details.getString(R.string.bad_phone_number), shadowOf(refused).getMessage().toString());
        // An equal count shows validation refused the three-digit number before any request went
        // out; the server keeps the old number.
        assertEquals(sent, requestCount());
        assertEquals("5125550100", serverDriver("1001").get("cellPhoneNumber").getAsString());
    }

    /** Terminate, then activate again; the detail shows each new status. */
    @Test
    public void driverStatusTerminateAndActivate() {
        HomeActivity home = driversTab(25);
        DriverDetailsActivity details = openDriver(home, "1001");
        RecyclerView rows = detailRows(details);
        assertEquals("Active", text(row(rows, 1), R.id.textview_subtitle_text));

        row(rows, 1).performClick();
        DriverStatusActivity terminate = follow(details, DriverStatusActivity.class);
        // Each status option is an included layout with its own `radiobutton_select`, so a radio
        // is found through its option's view.
        assertTrue(((RadioButton) terminate.findViewById(R.id.include_active).findViewById(R.id.radiobutton_select)).isChecked());
        // Tapping an option sends the update at once; the `Driver details updated` message marks
        // the reply.
        terminate.findViewById(R.id.include_terminated).performClick();
        waitFor(() -> texts(terminate.getWindow().getDecorView()).contains("Driver details updated"));
        assertEquals("TERMINATED", serverDriver("1001").get("status").getAsString());
        assertTrue(((RadioButton) terminate.findViewById(R.id.include_terminated).findViewById(R.id.radiobutton_select)).isChecked());
        // Leaving the status screen and handing its result to the detail makes the status row
        // redraw.
        terminate.onBackPressed();
        returnResult(terminate, details);
        advance(100);
        assertEquals("Terminated", text(row(rows, 1), R.id.textview_subtitle_text));

        row(rows, 1).performClick();
        DriverStatusActivity activate = follow(details, DriverStatusActivity.class);
        activate.findViewById(R.id.include_active).performClick();
        waitFor(() -> texts(activate.getWindow().getDecorView()).contains("Driver details updated"));
        assertEquals("ACTIVE", serverDriver("1001").get("status").getAsString());
        activate.onBackPressed();
        returnResult(activate, details);
        advance(100);
        assertEquals("Active", text(row(rows, 1), R.id.textview_subtitle_text));

        // a phone saved after the status change is the one the contact row edits next
        row(rows, 2).findViewById(R.id.framelayout_edit_icon).performClick();
        EditText phone = row(rows, 2).findViewById(R.id.edittext_phone);
        phone.setText("5127340199");
        details.findViewById(R.id.imagebutton_header_right_icon).performClick();
        // The field hiding marks a finished save. Reopening the editor must show the new number,
        // not the one the detail loaded before the status changes.
        waitFor(() -> phone.getVisibility() == View.GONE);
        row(rows, 2).findViewById(R.id.framelayout_edit_icon).performClick();
        assertEquals("5127340199", phone.getText().toString().replaceAll("\\D", ""));
    }

    /** A driver without a prompt id can't be updated; the radios go back to the status it has. */
    @Test
    public void statusOfDriverWithoutPromptIdStaysShown() {
        home();
        // A driver built with a null prompt id, opened straight into the status screen without a
        // list, so the update cannot be sent.
        Driver driver = new Driver(null, "DRV01001", null, "7100301", null, null, "James", null, "Walker", "ACTIVE", null, false, null);
        DriverStatusActivity status = Robolectric.buildActivity(DriverStatusActivity.class,
                new Intent().putExtra("intent_extra_driver", driver)).setup().get();
        status.findViewById(R.id.include_terminated).performClick();
        advance(100);
        // After the failed update the active radio is checked again and terminated is not.
        assertTrue(((RadioButton) status.findViewById(R.id.include_active).findViewById(R.id.radiobutton_select)).isChecked());
        assertFalse(((RadioButton) status.findViewById(R.id.include_terminated).findViewById(R.id.radiobutton_select)).isChecked());
    }

    /** The driver's pending and posted transactions by card number, on every page. */
    @Test
    public void driverTransactionsPagedWithCardNumberTitles() {
        // driver 1001 gets 17 posted transactions: a page of 15, then 2
        JsonArray posted = account().getAsJsonArray("postedTransactions");
        JsonObject model = null;
        for (JsonElement e : posted) {
            // The loop does not stop early, so `model` is the last posted transaction with prompt
            // id 1001.
            if (e.getAsJsonObject().get("promptId").getAsString().equals("1001")) model = e.getAsJsonObject();
        }
        // Ten copies with new ids and distinct dates; per the comment above the driver then has
        // 17, one page of 15 and 2 more.
        for (int i = 0; i < 10; i++) {
            JsonObject extra = model.deepCopy();
            extra.addProperty("transactionId", "PTX" + i);
            extra.addProperty("transactionDate", "2026-09-" + (10 + i) + "T08:00:00Z");
            posted.add(extra);
        }
        HomeActivity home = driversTab(25);
        DriverDetailsActivity details = openDriver(home, "1001");
        row(detailRows(details), 4).performClick();
        DriverTransactionListActivity transactions = follow(details, DriverTransactionListActivity.class);
        // The screen's title is the driver's name, while each row is titled by masked card number.
        assertEquals("James Walker", transactions.getSupportActionBar().getTitle().toString());
        RecyclerView list = transactions.findViewById(R.id.recyclerview_transaction_list);
        // One pending row plus the first 15 posted.
        waitFor(() -> list.getAdapter().getItemCount() == 1 + 15);
        assertEquals(BULLETS5 + "10112", text(row(list, 0), R.id.textview_transaction_name));

        list.smoothScrollToPosition(15);
        advance(3000);
        // After scrolling to the end there are 18 rows, 1 pending and 17 posted, and each title
        // starts with the mask on both pages.
        waitFor(() -> list.getAdapter().getItemCount() == 1 + 17);
        for (int i = 0; i < 18; i++) {
            assertTrue(text(row(list, i), R.id.textview_transaction_name).startsWith(BULLETS5));
        }
        // Row 17 is the last and holds `PTX0`, the copy with the earliest added date.
        row(list, 17).performClick();
        Intent details17 = shadowOf(transactions).getNextStartedActivity();
        assertEquals(TransactionDetailsActivity.class.getName(), details17.getComponent().getClassName());
        assertEquals("PTX0", ((Transaction) details17.getParcelableExtra("intent_extra_transaction")).getTransactionId());
    }

    /** The date tab with paging, the drivers and cards tabs, tap through; the tab is remembered. */
    @Test
    public void allTransactionsTabsPagingAndTapThrough() {
        home();
        TransactionActivity transactions = Robolectric.buildActivity(TransactionActivity.class).setup().get();
        RecyclerView list = transactions.findViewById(R.id.recyclerview_transaction_list);
        TransactionActivityRVAdapter adapter = (TransactionActivityRVAdapter) list.getAdapter();
        // Four pending rows under a `Pending` header come first, so the first posted row, under
        // its date header, is at position 4.
        waitFor(() -> adapter.getItemCount() == 4 + 15);
        advance(100);
        assertEquals("Pending", header(list, 0));
        assertEquals("Linda Nguyen", text(row(list, 0), R.id.textview_transaction_name));
        assertEquals("Dec 9", header(list, 4));
        assertEquals("Robert Bennett", text(row(list, 4), R.id.textview_transaction_name));
        list.smoothScrollToPosition(18);
        advance(3000);
        // Scrolling to row 18, the last of 19, loads the second page of 15: 4 plus 30.
        waitFor(() -> adapter.getItemCount() == 4 + 30);
        row(list, 4).performClick();
        Intent details = shadowOf(transactions).getNextStartedActivity();
        assertEquals(TransactionDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("PT010030", ((Transaction) details.getParcelableExtra("intent_extra_transaction")).getTransactionId());

        TabLayout tabs = transactions.findViewById(R.id.tablayout_transaction_mode);
        tabs.getTabAt(1).view.performClick();
        // Tab 1 replaces the rows with 25 driver rows; the wait checks both the count and the
        // first row's view type, so leftover rows from the date tab cannot satisfy it.
        waitFor(() -> adapter.getItemCount() == 25 && adapter.getItemViewType(0) == TransactionActivityRVAdapter.VIEW_DRIVER_ROW);
        assertEquals("Robert Bennett", text(row(list, 0), R.id.textview_driver_name));
        assertEquals("Active", header(list, 0));
        row(list, 0).performClick();
        Intent driver = shadowOf(transactions).getNextStartedActivity();
        assertEquals(DriverTransactionListActivity.class.getName(), driver.getComponent().getClassName());
        // Tapping a driver row opens that driver's transaction list with the `Driver` as
        // `intent_extra_driver`.
        assertEquals("1003", ((Driver) driver.getParcelableExtra("intent_extra_driver")).getPromptId());

        tabs.getTabAt(2).view.performClick();
        // Tab 2 shows the 25 cards, and a tap opens that card's transactions.
        waitFor(() -> adapter.getItemCount() == 25 && adapter.getItemViewType(0) == TransactionActivityRVAdapter.VIEW_CARD_ROW);
        assertEquals("Active", header(list, 0));
        row(list, 0).performClick();
        Intent card = shadowOf(transactions).getNextStartedActivity();
        assertEquals(CardTransactionsActivity.class.getName(), card.getComponent().getClassName());
        assertEquals("10112", ((Card) card.getParcelableExtra("intent_extra_card")).getEmbossedCardNumber());

        // A fresh `TransactionActivity` opens on tab 2, the last one picked, and loads card rows
        // for it.
        TransactionActivity again = Robolectric.buildActivity(TransactionActivity.class).setup().get();
        TransactionActivityRVAdapter againAdapter = (TransactionActivityRVAdapter)
                ((RecyclerView) again.findViewById(R.id.recyclerview_transaction_list)).getAdapter();
        assertEquals(2, ((TabLayout) again.findViewById(R.id.tablayout_transaction_mode)).getSelectedTabPosition());
        waitFor(() -> againAdapter.getItemCount() == 25 && againAdapter.getItemViewType(0) == TransactionActivityRVAdapter.VIEW_CARD_ROW);
    }

    /** Two stops at the end before the next page arrives ask for it once; a row tapped as the list reloads is let go. */
    @Test
    public void transactionsPageAskedOnceAndStaleRowTapIgnored() throws Exception {
        home();
        TransactionActivity transactions = Robolectric.buildActivity(TransactionActivity.class).setup().get();
        RecyclerView list = transactions.findViewById(R.id.recyclerview_transaction_list);
        TransactionActivityRVAdapter adapter = (TransactionActivityRVAdapter) list.getAdapter();
        waitFor(() -> adapter.getItemCount() == 4 + 15);
        // Asks for row 18, the last of the first load, so the list stands at its end before the
        // scroll states are played.
        row(list, 18);
        int sent = requestCount();
        // `setScrollState` is private to `RecyclerView`. Calling it fires scroll-state changes
        // with no real scroll: two drags, each ending in idle, as two stops at the end before any
        // reply.
        Method scrollState = RecyclerView.class.getDeclaredMethod("setScrollState", int.class);
        scrollState.setAccessible(true);
        for (int i = 0; i < 2; i++) {
            scrollState.invoke(list, RecyclerView.SCROLL_STATE_DRAGGING);
            scrollState.invoke(list, RecyclerView.SCROLL_STATE_IDLE);
        }
        waitFor(() -> adapter.getItemCount() >= 4 + 30);
        // Waits half a second of wall time after the page arrives, so a duplicate request would
        // have time to show up in the count.
        long settled = System.currentTimeMillis() + 500;
        waitFor(() -> System.currentTimeMillis() > settled);
        assertEquals(4 + 30, adapter.getItemCount());
        // Still 34 rows and one new request: the second idle did not ask again.
        assertEquals(sent + 1, requestCount());

        // A row view from the date tab, kept for a tap after the tab switch has replaced the data
        // it was bound to.
        View stale = row(list, 4);
        ((TabLayout) transactions.findViewById(R.id.tablayout_transaction_mode)).getTabAt(1).view.performClick();
        waitFor(() -> adapter.getItemViewType(0) == TransactionActivityRVAdapter.VIEW_DRIVER_ROW);
        stale.performClick();
        // The tap on the old row starts nothing.
        assertNull(shadowOf(transactions).getNextStartedActivity());
    }

    /** A posted transaction's details: header and the 10 labelled rows. */
    @Test
    public void transactionDetailsHeaderAndTenRows() {
        home();
        TransactionActivity transactions = Robolectric.buildActivity(TransactionActivity.class).setup().get();
        RecyclerView list = transactions.findViewById(R.id.recyclerview_transaction_list);
        waitFor(() -> list.getAdapter().getItemCount() == 4 + 15);
        row(list, 4).performClick();
        TransactionDetailsActivity details = follow(transactions, TransactionDetailsActivity.class);
        RecyclerView rows = details.findViewById(R.id.recyclerview_transaction_details);
        // One header plus the ten labelled rows listed in `expected`.
        assertEquals(11, rows.getAdapter().getItemCount());
        View header = row(rows, 0);
        assertEquals("$229.87", text(header, R.id.textview_transaction_detail_amount));
        assertEquals("Canyon Creek Fuel", text(header, R.id.textview_transaction_detail_merchant_name));
        assertEquals("December 10, 2026", text(header, R.id.textview_transaction_detail_date));
        String[][] expected = {
                {"Card number", BULLETS5 + "10482"}, {"Date", "Dec 9, "}, {"Transaction ID", "PT010030"},
                {"Product", "Car Wash"}, {"Gross cost", "$229.87"}, {"Net cost", "$229.87"},
                {"Driver", "Robert Bennett"}, {"Vehicle ID", "UNIT 111"}, {"Odometer", "29019"},
                {"Location", "Georgetown, TX"}};
        for (int i = 0; i < expected.length; i++) {
            View item = row(rows, i + 1);
            assertEquals(expected[i][0], text(item, R.id.textview_transaction_detail_left_text));
            // Prefix checks, because some values, such as the date, carry more text after the
            // expected start.
            assertTrue(text(item, R.id.textview_transaction_detail_right_text).startsWith(expected[i][1]));
        }
    }

    /** The transactions' toDate keeps its milliseconds, in the six fraction digits. */
    @Test
    public void toDateFractionHoldsTheMilliseconds() {
        // `Date(1234)` is 1234 ms after the epoch: 1 s and 234 ms, so the fraction reads `234`
        // padded to six digits.
        assertEquals("1970-01-01T00:00:01.234000Z", WEXUtils.Companion.getISO8601FromDate(new Date(1234)));
    }
}
