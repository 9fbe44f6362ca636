package com.example.gaps.helloparent.widget;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import androidx.core.content.ContextCompat;

import in.welratro.parent.R;
import in.welratro.parent.model.Message;
import in.welratro.parent.utils.AppUtil;
import in.welratro.parent.utils.DateTimeFormatter;

import java.util.ArrayList;

/**
 * Builds widget rows from a snapshot of FetchMessageWidgetService.listItemList. The snapshot is
 * refreshed on each onDataSetChanged.
 */
public class ListProviderMessage implements RemoteViewsService.RemoteViewsFactory {
    private ArrayList<Message> listItemList = new ArrayList<>();
    private Context context;
    private int appWidgetId;
    private static final int ID_CONSTANT = 0x0101010;

    ListProviderMessage(Context context, Intent intent) {
        this.context = context;
        this.appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0);
        populateListItem();
    }

        private void populateListItem() {
        if (FetchMessageWidgetService.listItemList != null) {
            // A shallow copy, so clearing or refilling the service's list does not change count or
            // positions while rows are being built.
            listItemList = (ArrayList<Message>) FetchMessageWidgetService.listItemList.clone();
        } else {
            listItemList = new ArrayList<>();
        }
    }

    @Override
    public void onCreate() {}

    @Override
    public void onDataSetChanged() {
        populateListItem();
    }

    @Override
    public void onDestroy() {}

    @Override
    public int getCount() {
        return listItemList.size();
    }

    @Override
    public RemoteViews getViewAt(int position) {
        RemoteViews remoteView =  new RemoteViews(context.getPackageName(), R.layout.item_widget_message);
        Message listItem = listItemList.get(position);
            // String.valueOf shows the text "null" when SenderName or Subject is null.
            remoteView.setTextViewText(R.id.txt_message_sender, String.valueOf(listItem.getSenderName()));
            remoteView.setTextViewText(R.id.txt_message_subject, String.valueOf(listItem.getSubject()));
            remoteView.setTextViewText(R.id.txt_message_body, AppUtil.convertHtmlToString(listItem.getBody()));
            remoteView.setTextViewText(R.id.txt_time, DateTimeFormatter.setFormattedDatTime(DateTimeFormatter.convertToCurrentTimeZone(listItem.getCreatedAt())));

            if (listItem.getSenderName() != null && listItem.getSenderName().length() > 0) {
                // The avatar letter is the first non-space character of the sender name. A missing
                // or empty name falls back to "H".
                remoteView.setTextViewText(R.id.txt_username_caps, String.valueOf(listItem.getSenderName().trim().charAt(0)).toUpperCase());
            } else {
                remoteView.setTextViewText(R.id.txt_username_caps, ("H").toUpperCase());
            }

            if (listItem.getStarredDate() != null) {
                remoteView.setImageViewResource(R.id.img_star,R.drawable.ic_star_blue_24dp);
            } else {
                remoteView.setImageViewResource(R.id.img_star,R.drawable.ic_star_border_blue_24dp);
            }

            // No ReadTime means unread, so sender and time are shown in red.
            if (listItem.getReadTime() == null) {
                remoteView.setTextColor(R.id.txt_message_sender, ContextCompat.getColor(context, R.color.red));
                remoteView.setTextColor(R.id.txt_time, ContextCompat.getColor(context, R.color.red));
            } else {
                remoteView.setTextColor(R.id.txt_message_sender, ContextCompat.getColor(context, R.color.theme_text_primary));
                remoteView.setTextColor(R.id.txt_time, ContextCompat.getColor(context, R.color.theme_text_secondary));
            }

        Intent clickIntent = new Intent();
        // Merged into the pending intent template set on the list in WidgetProviderMessage, so
        // every row opens MessageActivity.
        clickIntent.putExtra(WidgetProviderMessage.EXTRA_LABEL, "1");
        remoteView.setOnClickFillInIntent(R.id.layout_item_click_message, clickIntent);
        return remoteView;
    }

    @Override
    public RemoteViews getLoadingView() {
        // null makes the widget host use its default loading view.
        return null;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }
}
