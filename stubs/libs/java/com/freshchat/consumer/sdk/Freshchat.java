// Stand-in for com.freshchat.consumer.sdk.Freshchat (Freshchat support-chat SDK, not served here).
// Plain: there is no chat service, so no push message is a chat message and there is no user to reset.
package com.freshchat.consumer.sdk;

import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;

public class Freshchat {

    private static Freshchat instance;

    private Freshchat() {
    }

    public static synchronized Freshchat getInstance(Context context) {
        if (instance == null) {
            instance = new Freshchat();
        }
        return instance;
    }

    public void init(FreshchatConfig config) {
    }

    public static boolean isFreshchatNotification(RemoteMessage remoteMessage) {
        return false;
    }

    public static void handleFcmMessage(Context context, RemoteMessage remoteMessage) {
    }

    public static void resetUser(Context context) {
    }
}
