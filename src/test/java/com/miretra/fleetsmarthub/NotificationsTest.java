package com.miretra.fleetsmarthub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.miretra.fleetsmarthub.managers.PreferenceManager;
import com.miretra.fleetsmarthub.network.firebase.messaging.WexMessagingService;
import com.miretra.fleetsmarthub.network.firebase.messaging.WexWorker;
import com.miretra.fleetsmarthub.ui.home.HomeActivity;
import com.miretra.fleetsmarthub.ui.login.LoginActivity;
import com.miretra.fleetsmarthub.ui.login.notificationSetup.NotificationSetupActivity;
import com.miretra.fleetsmarthub.ui.notification.detail.NotificationDetailActivity;
import com.miretra.fleetsmarthub.ui.notification.list.NotificationListActivity;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Notification setup, inbox, notification detail and push messages. */
public class NotificationsTest extends AppTestSupport {

    /** The first Home visit offers the setup; turn on registers the messaging token; it shows once. */
    @Test
    public void turnOnRegistersTokenAndSetupShowsOnce() {
        HomeActivity home = signedInHome();
        NotificationSetupActivity setup = follow(home, NotificationSetupActivity.class);
        setup.findViewById(R.id.btn_turn_on_now).performClick();
        // the system asks for the notification permission, and the user allows it
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(setup).getNextStartedActivity().getAction());
        PermissionsRequest request = shadowOf(setup).getLastRequestedPermission();
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, request.requestedPermissions[0]);
        setup.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED});
        String token = FirebaseMessaging.getInstance().getToken().getResult();
        waitFor(() -> userData("registrations").size() > 0);
        assertEquals(token, userData("registrations").get(0).getAsString());
        assertTrue(setup.isFinishing());

        HomeActivity again = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    /** No thanks closes the setup without registering, and it does not show again. */
    @Test
    public void noThanksClosesSetup() {
        HomeActivity home = signedInHome();
        NotificationSetupActivity setup = follow(home, NotificationSetupActivity.class);
        setup.findViewById(R.id.btn_no_thanks).performClick();
        assertTrue(setup.isFinishing());
        HomeActivity again = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    /** From the list: day headers, a row opens its detail, leaving marks all read. */
    @Test
    public void inboxUnderDayHeadersAndLeavingMarksAllRead() {
        PreferenceManager.INSTANCE.setHasSeenNotificationScreen(true);
        ActivityController<HomeActivity> homeController = signedInHomeController();
        HomeActivity home = homeController.get();
        waitFor(() -> home.findViewById(R.id.layout_notification).getVisibility() == View.VISIBLE);
        assertEquals("3", text(home, R.id.textview_notification_num));

        home.findViewById(R.id.layout_notification).performClick();
        homeController.pause().stop();
        NotificationListActivity list = follow(home, NotificationListActivity.class);
        RecyclerView messages = list.findViewById(R.id.recyclerview_messages);
        waitFor(() -> messages.getAdapter().getItemCount() == 4);
        StickyRecyclerHeadersDecoration headers = (StickyRecyclerHeadersDecoration) messages.getItemDecorationAt(0);
        assertEquals("Dec 16", ((TextView) headers.getHeaderView(messages, 0).findViewById(R.id.textview_header)).getText().toString());
        assertEquals("Dec 15", ((TextView) headers.getHeaderView(messages, 1).findViewById(R.id.textview_header)).getText().toString());
        View first = row(messages, 0);
        assertEquals("James Walker", text(first, R.id.textview_name));

        first.performClick();
        NotificationDetailActivity detail = follow(list, NotificationDetailActivity.class);
        assertEquals("Northside Fuel Stop", text(detail, R.id.textview_merchant_name));
        assertEquals("James Walker", markerTitle(detail));

        list.findViewById(R.id.imagebutton_header_left_icon).performClick();
        assertTrue(list.isFinishing());
        // the mark-read call is not awaited by the app; Home comes back once it has landed
        waitFor(() -> userData("inbox").toString().indexOf("\"read\":false") < 0);
        homeController.restart().resume();
        waitFor(() -> home.findViewById(R.id.layout_notification).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, home.findViewById(R.id.imagebutton_header_right_icon).getVisibility());
    }

    /** An empty inbox shows the no-messages layout instead of the list. */
    @Test
    public void emptyInboxShowsEmptyState() {
        PreferenceManager.INSTANCE.setHasSeenNotificationScreen(true);
        synchronized (server.data()) {
            user().add("inbox", new JsonArray());
        }
        HomeActivity home = signedInHome();
        home.findViewById(R.id.imagebutton_header_right_icon).performClick();
        NotificationListActivity list = follow(home, NotificationListActivity.class);
        waitFor(() -> list.findViewById(R.id.layout_no_messages).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.findViewById(R.id.recyclerview_messages).getVisibility());
    }

    /** By id: the detail fetches the item and puts its marker on the map. */
    @Test
    public void detailById() {
        PreferenceManager.INSTANCE.setHasSeenNotificationScreen(true);
        signedInHome();
        NotificationDetailActivity detail = detailFromHome("2");
        waitFor(() -> "Riverbend Truck Plaza".equals(text(detail, R.id.textview_merchant_name)));
        assertEquals("4410 River Rd, Bay 3, San Marcos, TX", text(detail, R.id.textview_merchant_address));
        assertEquals(detail.getString(R.string.unknown_driver), markerTitle(detail));
    }

    /** Error path: an id that the server does not know gets the notification error and closes. */
    @Test
    public void unknownIdShowsErrorAndCloses() {
        PreferenceManager.INSTANCE.setHasSeenNotificationScreen(true);
        signedInHome();
        NotificationDetailActivity detail = detailFromHome("999");
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(detail.getString(R.string.notification_error_msg), shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(detail::isFinishing);
    }

    /** A data message runs WexWorker (the manifest starts WorkManager) and refreshes Home's unread count; a new token is registered. */
    @Test
    public void pushMessageAndNewToken() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        PreferenceManager.INSTANCE.setHasSeenNotificationScreen(true);
        HomeActivity home = signedInHome();
        waitFor(() -> "3".equals(text(home, R.id.textview_notification_num)));

        synchronized (server.data()) {
            user().getAsJsonArray("inbox").get(3).getAsJsonObject().addProperty("read", false);
        }
        WexMessagingService service = Robolectric.setupService(WexMessagingService.class);
        service.onMessageReceived(new RemoteMessage(Collections.singletonMap("id", "4")));
        waitFor(() -> "4".equals(text(home, R.id.textview_notification_num)));
        waitFor(() -> workState(app) == WorkInfo.State.SUCCEEDED);

        waitFor(() -> userData("registrations").size() == 1);
        service.onNewToken("new-device-token");
        waitFor(() -> userData("registrations").size() == 2);
        assertEquals("new-device-token", userData("registrations").get(1).getAsString());
    }

    /** A token that arrives signed out is not sent, so no 401 logs out or turns notifications off. */
    @Test
    public void newTokenWhileSignedOutChangesNothing() {
        // a call that the service makes runs to its end on this thread
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        try {
            Robolectric.setupService(WexMessagingService.class).onNewToken("early-token");
        } finally {
            RxJavaPlugins.reset();
        }
        advance(100);
        assertNull(ShadowToast.getLatestToast());
        assertTrue(PreferenceManager.INSTANCE.getNotificationEnabled());
        assertEquals(0, userData("registrations").size());
    }

    /** The state of the WexWorker run that a message enqueued. */
    private static WorkInfo.State workState(Context app) {
        try {
            List<WorkInfo> work = WorkManager.getInstance(app).getWorkInfosByTag(WexWorker.class.getName()).get();
            return work.isEmpty() ? null : work.get(0).getState();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Signs in as signedInHome() does, but keeps Home's controller to drive its lifecycle. */
    private static ActivityController<HomeActivity> signedInHomeController() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.textinputedittext_id)).setText("fleetmanager");
        ((EditText) login.findViewById(R.id.textinputedittext_password)).setText("Harbor#2026");
        login.findViewById(R.id.btn_login).performClick();
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(HomeActivity.class, next).setup();
    }

    /** Home opened with a notification id, as after a deep link, starts the detail by id. */
    private static NotificationDetailActivity detailFromHome(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)
                .putExtra("intent_extra_notification_id", id);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        return follow(home, NotificationDetailActivity.class);
    }

    /** The title of the one marker on the detail's map. */
    private static String markerTitle(NotificationDetailActivity detail) {
        SupportMapFragment fragment = (SupportMapFragment) detail.getSupportFragmentManager().findFragmentById(R.id.fragment_map);
        GoogleMap[] map = new GoogleMap[1];
        fragment.getMapAsync(m -> map[0] = m);
        waitFor(() -> map[0] != null && !map[0].getMarkers().isEmpty());
        List<Marker> markers = map[0].getMarkers();
        assertEquals(1, markers.size());
        assertFalse(map[0].getCameraUpdates().isEmpty());
        return markers.get(0).getTitle();
    }

    private JsonObject user() {
        return server.data().getAsJsonArray("users").get(0).getAsJsonObject();
    }

    /** A copy of a list that the stand-in keeps for the signed-in user (empty if none yet). */
    private JsonArray userData(String key) {
        synchronized (server.data()) {
            JsonElement list = user().get(key);
            return list == null ? new JsonArray() : list.getAsJsonArray().deepCopy();
        }
    }

}
