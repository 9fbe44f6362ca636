/*
 * Tests the home-screen message widget through Robolectric's app widget host. After signing in and
 * reaching the dashboard, the test adds the widget and checks that its provider starts
 * FetchMessageWidgetService for that widget id. It runs the service and compares the rows from
 * WidgetServiceMessage's factory with the inbox it fetches itself over REST. Signing out then
 * makes the next poll empty the rows and broadcast WidgetReceiver.DATA_UPDATE, and a tap on the
 * widget starts MessageActivity.
 */
package in.welratro.parent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.view.View;
import android.widget.RemoteViewsService;
import android.widget.TextView;

import com.example.gaps.helloparent.widget.FetchMessageWidgetService;
import com.example.gaps.helloparent.widget.WidgetProviderMessage;
import com.example.gaps.helloparent.widget.WidgetReceiver;
import com.example.gaps.helloparent.widget.WidgetServiceMessage;

import in.welratro.parent.model.CollectionResponse;
import in.welratro.parent.model.Message;
import in.welratro.parent.model.RequestMessageCall;
import in.welratro.parent.pref.PreferenceService;
import in.welratro.parent.service.BaseService;
import in.welratro.parent.service.MessageService;
import in.welratro.parent.view.dashboard.DashboardActivity;
import in.welratro.parent.view.message.MessageActivity;
import in.welratro.parent.view.splash.SplashActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import retrofit2.Response;

/** Job 15.1: the home-screen message widget lists the selected child's inbox and opens messages. */
public class MessageWidgetTest extends AppTest {

    @Test
    public void widgetListsTheInboxAndRefreshesOnDataUpdate() throws Exception {
        storeSession(PARENT_WITH_STUDENTS);
        launch(SplashActivity.class);
        // Two seconds of clock let the splash screen hand over to the dashboard.
        idleFor(2000);
        next(DashboardActivity.class);
        Application app = RuntimeEnvironment.getApplication();

        // the host adds the widget; its provider starts the fetch service ten seconds later
        ShadowAppWidgetManager host = shadowOf(AppWidgetManager.getInstance(app));
        int widgetId = host.createWidget(WidgetProviderMessage.class, R.layout.widget_layout_message);
        // Advancing the clock lets the provider's delayed start run, so the started service intent
        // can be read.
        idleFor(10_000);
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(FetchMessageWidgetService.class.getName(), start.getComponent().getClassName());
        // The -1 default makes a missing extra fail the check.
        assertEquals(widgetId, start.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1));

        // the rows are the inbox the server gives the selected child (the route the message screen calls)
        List<Message> inbox = inbox();
        assertEquals("Sports day practice", inbox.get(0).getSubject());
        // Builds the service from the very intent the provider sent, then runs onCreate and
        // onStartCommand with flags 0 and start id 1.
        FetchMessageWidgetService service = Robolectric.buildService(FetchMessageWidgetService.class, start).create().startCommand(0, 1).get();
        // started through startForegroundService, it stays in the foreground so its polling is not stopped
        assertFalse(shadowOf(service).isForegroundStopped());
        RemoteViewsService.RemoteViewsFactory rows = rows(widgetId);
        // The fetch runs in the background, so each poll reloads the factory's data before
        // counting.
        Waits.until("the widget's rows", () -> {
            rows.onDataSetChanged();
            return rows.getCount() == inbox.size();
        });
        for (int i = 0; i < inbox.size(); i++) {
            // apply inflates the RemoteViews into real views so their text can be read.
            View row = rows.getViewAt(i).apply(app, null);
            assertEquals(inbox.get(i).getSenderName(), text(row, R.id.txt_message_sender));
            assertEquals(inbox.get(i).getSubject(), text(row, R.id.txt_message_subject));
        }

        // signed out, the next poll clears the list and its DATA_UPDATE redraws the widget
        PreferenceService.getInstance().clearByKey(PreferenceService.PFAuthKey);
        // Another ten seconds lets the service poll again, now without an auth key.
        idleFor(10_000);
        Intent update = shadowOf(app).getBroadcastIntents().stream()
                .filter(i -> WidgetReceiver.DATA_UPDATE.equals(i.getAction())).reduce((a, b) -> b).get();
        assertEquals(widgetId, update.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1));
        // Exactly one registered receiver matches the broadcast.
        assertEquals(1, shadowOf(app).getReceiversForIntent(update).size());
        rows.onDataSetChanged();
        assertEquals(0, rows.getCount());

        // a tap on the widget opens the inbox
        host.getViewFor(widgetId).findViewById(R.id.widget_message_layout_id).performClick();
        // The widget's click is a PendingIntent, so the started activity is read from the
        // application.
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(MessageActivity.class.getName(), opened.getComponent().getClassName());
    }

    private static List<Message> inbox() throws Exception {
        // Page 1 with 20 rows; a failed reply yields an empty list.
        RequestMessageCall request = new RequestMessageCall();
        request.page_no = 1;
        request.page_size = 20;
        Response<CollectionResponse<Message>> answer = new BaseService().getRestClient().create(MessageService.class)
                .getInboxMessageList(request).execute();
        return answer.isSuccessful() ? answer.body().getData() : new ArrayList<>();
    }

    private static RemoteViewsService.RemoteViewsFactory rows(int widgetId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WidgetServiceMessage.class);
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
        // onGetViewFactory returns the factory a host would use for this widget id's rows.
        return Robolectric.buildService(WidgetServiceMessage.class, intent).create().get().onGetViewFactory(intent);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
