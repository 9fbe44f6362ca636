/*
 * Builds the message widget's views and keeps the polling service alive. updateWidgetListView,
 * also called from WidgetReceiver after each fetch, points taps at MessageActivity and binds the
 * list to WidgetServiceMessage. onUpdate draws nothing itself: it schedules a static runnable that
 * every 10 s starts FetchMessageWidgetService when it is not already running, passing the last
 * widget id it saw, and onDeleted and onDisabled cancel that runnable.
 */
package com.example.gaps.helloparent.widget;

import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.widget.RemoteViews;

import in.welratro.parent.R;
import in.welratro.parent.utils.AppUtil;
import in.welratro.parent.view.message.MessageActivity;

 public class WidgetProviderMessage extends AppWidgetProvider {
        private int appWidgetId = 0;
        public static final String EXTRA_LABEL = "TASK_TEXT";

        private static Handler handler = new Handler();
        /**
         * Static because the system makes a new provider instance for each broadcast; a later
         * onUpdate, onDeleted or onDisabled can cancel the loop only through this shared
         * reference.
         */
        private static Runnable runnable;

        public static RemoteViews updateWidgetListView(Context context, int appWidgetId) {

            RemoteViews remoteView = new RemoteViews(context.getPackageName(), R.layout.widget_layout_message);
                // Tapping the widget outside the list opens MessageActivity.
                PendingIntent pendingIntent= PendingIntent.getActivity((context),0,
                        new Intent(context, MessageActivity.class),PendingIntent.FLAG_IMMUTABLE);
                remoteView.setOnClickPendingIntent(R.id.widget_message_layout_id,pendingIntent);

            final Intent onItemClick = new Intent(context, MessageActivity.class);
            // Template for list-item taps: FLAG_MUTABLE lets each item's fill-in intent be merged
            // into it, and the task stack builds the back stack from MessageActivity's declared
            // parents.
            PendingIntent clickPendingIntentTemplate = TaskStackBuilder.create(context)
                    .addNextIntentWithParentStack(onItemClick)
                    .getPendingIntent(0,
                            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
            remoteView.setPendingIntentTemplate(R.id.listview_widget_message, clickPendingIntentTemplate);

            Intent svcIntent = new Intent(context, WidgetServiceMessage.class);
            svcIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
            // Intents that differ only in extras compare equal, so the URI form is set as data to
            // keep each widget id's adapter intent distinct.
            svcIntent.setData(Uri.parse(svcIntent.toUri(Intent.URI_INTENT_SCHEME)));
            remoteView.setRemoteAdapter(R.id.listview_widget_message, svcIntent);
            remoteView.setEmptyView(R.id.listview_widget_message, R.id.empty_view_message);
            return remoteView;
        }

        @Override
        public void onUpdate(Context context, AppWidgetManager appWidgetManager,
                             int[] appWidgetIds) {
            // Only the last id survives; with ids 12 and 15, 15 is the one passed to the service.
            for (int id : appWidgetIds) {
                    appWidgetId = id;
            }

                // Cancels the previous loop so repeated updates do not stack several 10 s loops.
                if (runnable != null) handler.removeCallbacks(runnable);
                runnable = new Runnable() {
                @Override
                public void run() {
                    // A running service is left alone, so its onStartCommand is not called again
                    // on every tick.
                    if (!AppUtil.isServiceRunning(FetchMessageWidgetService.class)) {
                        Intent intent = new Intent(context, FetchMessageWidgetService.class);
                        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
                            // From API 26 a background start must go through
                            // startForegroundService; the service then calls startForeground in
                            // onCreate.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                context.startForegroundService(intent);
                            } else {
                                context.startService(intent);
                            }
                    }
                    handler.postDelayed(runnable, 10000L);
                }
            };
            // The first check happens 10 s after the update, not immediately.
            handler.postDelayed(runnable, 10000L);
            super.onUpdate(context, appWidgetManager, appWidgetIds);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
                super.onReceive(context, intent);
        }

        @Override
        public void onDeleted(Context context, int[] appWidgetIds) {
            if (handler != null && runnable != null) {
                handler.removeCallbacks(runnable);
            }
            super.onDeleted(context, appWidgetIds);
        }

        @Override
        public void onEnabled(Context context) {
            super.onEnabled(context);
        }

        @Override
        public void onDisabled(Context context) {
            if (handler != null && runnable != null) {
                handler.removeCallbacks(runnable);
            }
            super.onDisabled(context);
        }

        @Override
        public void onRestored(Context context, int[] oldWidgetIds, int[] newWidgetIds) {
            super.onRestored(context, oldWidgetIds, newWidgetIds);
        }


    }
