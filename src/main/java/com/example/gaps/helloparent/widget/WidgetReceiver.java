/*
 * Redraws the message widget whenever FetchMessageWidgetService broadcasts DATA_UPDATE, using the
 * widget id carried in the intent, or 0 when it is absent.
 */
package com.example.gaps.helloparent.widget;

import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import in.welratro.parent.R;

public class WidgetReceiver extends BroadcastReceiver {

    public static final String DATA_UPDATE = "com.example.gaps.helloparent.DATA_UPDATE";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals(DATA_UPDATE)) {
            int appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0);
            Log.e("onReceive", "appWidgetId: " + appWidgetId);
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            appWidgetManager.updateAppWidget(appWidgetId, WidgetProviderMessage.updateWidgetListView(context, appWidgetId));
            // Rebuilding the views alone does not refresh the list rows; this call makes the
            // list's factory reload its data.
            appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.listview_widget_message);
        }
    }
}
