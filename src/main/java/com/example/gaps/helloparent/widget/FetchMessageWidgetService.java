/*
 * Keeps the message widget fed by polling the inbox from a foreground service. onStartCommand
 * stores the widget id from the starting intent and runs mHandlerTask at once; each run requests
 * page 1 of 20 inbox messages and reposts itself 10 s later. A successful reply, or an empty list
 * when the auth key or student id is missing, replaces the static listItemList and then broadcasts
 * DATA_UPDATE with the widget id to the WidgetReceiver that onCreate registered, which redraws the
 * widget. onDestroy drops the pending run and unregisters that receiver.
 */
package com.example.gaps.helloparent.widget;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import in.welratro.parent.local.NotificationHelper;
import in.welratro.parent.model.CollectionResponse;
import in.welratro.parent.model.Message;
import in.welratro.parent.model.RequestMessageCall;
import in.welratro.parent.service.BaseService;
import in.welratro.parent.service.MessageService;
import in.welratro.parent.utils.AppUtil;

import java.util.ArrayList;
import java.util.Random;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FetchMessageWidgetService extends Service {
        /**
         * Static and filled in place by processResult: after it is first created it is cleared and
         * refilled, never swapped for a new list.
         */
        public static ArrayList<Message> listItemList;
        private static String TAG = "com.example.gaps.helloparent.widget.FetchMessageWidgetService";
        private MessageService messageService;
        /**
         * Stays 0 until an intent supplies an id; 0 is AppWidgetManager.INVALID_APPWIDGET_ID, so
         * broadcasts sent before then name no real widget.
         */
        private int appWidgetId = 0;

        /**
         * Created while the service is constructed, which happens on the main thread, so the
         * polling task runs there too.
         */
        Handler mHandler = new Handler();

        Runnable mHandlerTask = new Runnable()
        {
            @Override
            public void run() {
                // The service stays in the foreground that onCreate started, so the system does
                // not stop the polling while the app idles.
                fetchDataFromWeb();

                // Reposts itself every 10000 ms; only the removeCallbacks in onDestroy stops the
                // chain.
                mHandler.postDelayed(mHandlerTask, 10000L);
            }
        };

        private WidgetReceiver widgetReceiver;

        @Override
    public void onCreate() {
        super.onCreate();
            // The receiver is registered before any fetch so the first DATA_UPDATE is not missed.
            registerReceiver();
            // A service started with startForegroundService on API 26 and later must call
            // startForeground soon after, or the system stops it.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                createServiceNotificationOreo();
            }
    }

        public void createServiceNotificationOreo() {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                NotificationHelper notificationHelper = new NotificationHelper(this);
                notificationHelper.createChannelWidget();
                PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, new Intent(), PendingIntent.FLAG_IMMUTABLE);
                Notification notification = notificationHelper.getNotificationWidget("Widget started", pendingIntent).build();
                // nextInt(100) + 1 gives 1 to 100, which keeps the id off 0, a value
                // startForeground does not accept.
                startForeground(new Random().nextInt(100) + 1, notification);
            }
        }

        @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

            // A START_STICKY restart may pass a null intent; the previously stored id is then
            // kept.
            if (intent != null && intent.hasExtra(AppWidgetManager.EXTRA_APPWIDGET_ID)) {
                appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0);
            }
            // Runs the first fetch immediately instead of waiting 10 s.
            mHandlerTask.run();
        return Service.START_STICKY;
    }

        private void fetchDataFromWeb() {
            if (AppUtil.getAuthKey() != null && AppUtil.getStudentId() != null) {
                RequestMessageCall requestMessageCall = new RequestMessageCall();
                requestMessageCall.page_no = 1;
                requestMessageCall.page_size = 20;
                getMessageInstance().getInboxMessageList(requestMessageCall).enqueue(new Callback<CollectionResponse<Message>>() {
                    @Override
                    public void onResponse(Call<CollectionResponse<Message>> call, Response<CollectionResponse<Message>> response) {
                        if (response.isSuccessful()) {
                            CollectionResponse<Message> collectionResponse = response.body();
                            if (collectionResponse != null && collectionResponse.getData() != null) {
                                // The reply's data is copied into a new list before processResult
                                // clears and refills listItemList.
                                processResult(new ArrayList<>(collectionResponse.getData()));
                                Log.d(TAG, "Widget DATA Success");
                            }
                        }
                    }

                    // A failed request changes nothing; the widget keeps the last list until a
                    // later run succeeds.
                    @Override
                    public void onFailure(Call<CollectionResponse<Message>> call, Throwable t) {

                    }
                });
            } else {
                // Without login data the list is emptied and the widget still gets an update.
                processResult(new ArrayList<>());
            }
        }

        private void processResult(ArrayList<Message> messageArrayList) {
            if (listItemList == null) {
                listItemList = new ArrayList<>();
            } else {
                listItemList.clear();
            }
            if (messageArrayList != null) {
                listItemList.addAll(messageArrayList);
            }
            populateWidget();
        }

        private void populateWidget() {
            Intent intent = new Intent();
            intent.setAction(WidgetReceiver.DATA_UPDATE);
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
            sendBroadcast(intent);
        }

        private MessageService getMessageInstance() {
            // The REST client is built once and reused by every later poll.
            if (messageService == null) {
                messageService = new BaseService().getRestClient().create(MessageService.class);
                }
            return messageService;
            }


    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

        @Override
        public void onDestroy() {
            if (mHandler != null && mHandlerTask != null) {
                mHandler.removeCallbacks(mHandlerTask);
            }
            if (widgetReceiver != null) {
                unregisterReceiver(widgetReceiver);
            }
            super.onDestroy();
        }

        private void registerReceiver() {
            widgetReceiver = new WidgetReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction(WidgetReceiver.DATA_UPDATE);
            registerReceiver(widgetReceiver, filter);
        }

    }
