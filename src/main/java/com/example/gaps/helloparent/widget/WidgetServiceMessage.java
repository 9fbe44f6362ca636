/*
 * Hands the widget's list a ListProviderMessage factory, built from the application context and
 * the intent that carries the widget id.
 */
package com.example.gaps.helloparent.widget;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.widget.RemoteViewsService;

public class WidgetServiceMessage extends RemoteViewsService {

    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0);
        return (new ListProviderMessage(this.getApplicationContext(), intent));
    }
}
