package com.miretra.fleetsmarthub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.miretra.fleetsmarthub.managers.UserDataManager;
import com.miretra.fleetsmarthub.ui.home.HomeActivity;
import com.miretra.fleetsmarthub.ui.home.payment.PaymentFragment;
import com.miretra.fleetsmarthub.ui.transaction.TransactionActivity;
import com.miretra.fleetsmarthub.ui.transaction.details.TransactionDetailsActivity;

import org.junit.Test;

/** J8-J10: the Home tab after sign-in. */
public class HomeTest extends AppTestSupport {

    /** Signs in as the account manager with the notification setup already seen, and waits for the summary. */
    private HomeActivity home() {
        prefs().edit().putBoolean("notification_key", true).commit();
        HomeActivity home = signedInHome();
        waitFor(() -> home.findViewById(R.id.home_invoice).getVisibility() == View.VISIBLE);
        return home;
    }

    private static String text(android.app.Activity root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** J8: summary, badge, brand colour and icon, recent transactions, rows and view all, tabs. */
    @Test
    public void homeSummaryAndRecentTransactions() {
        HomeActivity home = home();
        waitFor(() -> home.findViewById(R.id.layout_notification).getVisibility() == View.VISIBLE);
        advance(1600);
        assertEquals("$12,345.67", text(home, R.id.textview_balance_amount));
        assertEquals("$37,654.33", text(home, R.id.textview_credit_remaining_amount));
        assertEquals("$1,234.57", text(home, R.id.textview_payment_due_amount));
        assertTrue(text(home, R.id.textview_payment_due_label).contains("01/10/27"));
        assertEquals(24, ((ProgressBar) home.findViewById(R.id.progressbar_balance_amount)).getProgress());
        assertEquals("3", text(home, R.id.textview_notification_num));
        assertEquals(UserDataManager.INSTANCE.getPrimaryColor(),
                ((ColorDrawable) home.findViewById(R.id.view_home_brand_bg).getBackground()).getColor());
        assertNotNull(((ImageView) home.findViewById(R.id.imageview_brand_icon)).getDrawable());

        // header, 4 pending, 15 posted, footer
        RecyclerView list = home.findViewById(R.id.recyclerview_home);
        assertEquals(21, list.getAdapter().getItemCount());
        list.scrollToPosition(5);
        advance(100);
        list.findViewHolderForAdapterPosition(5).itemView.performClick();
        Intent details = shadowOf(home).getNextStartedActivity();
        assertEquals(TransactionDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertNotNull(details.getParcelableExtra("intent_extra_transaction"));
        list.scrollToPosition(0);
        advance(100);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(TransactionActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        home.findViewById(R.id.menu_navigation_payments).performClick();
        advance(100);
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof PaymentFragment);
        home.findViewById(R.id.menu_navigation_home).performClick();
        advance(100);
        assertNotNull(home.findViewById(R.id.recyclerview_home));
    }
}
