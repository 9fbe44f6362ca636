// Stand-in for com.google.firebase.messaging.FirebaseMessagingService (Firebase Cloud Messaging),
// which is not served here. No push transport exists on this host: the callbacks run only when
// something calls them (a test, for example).
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
