// Stand-in for com.freshchat.consumer.sdk.Freshchat (Freshchat support-chat SDK, not served here).
// Plain: there is no chat service. A push is a chat push when its data names Freshchat as its source,
// as the SDK's own are marked; the SDK keeps those it is handed (it shows no chat here), and there
// is no user to reset.
package com.freshchat.consumer.sdk;

import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;

import java.util.ArrayList;
import java.util.List;

public class Freshchat {

    private static Freshchat instance;
    private static final List<RemoteMessage> handled = new ArrayList<>();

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
        return "freshchat_user".equals(remoteMessage.getData().get("source"));
    }

    public static void handleFcmMessage(Context context, RemoteMessage remoteMessage) {
        handled.add(remoteMessage);
    }

    /** The chat pushes the app handed to the SDK, oldest first. */
    public static List<RemoteMessage> handledMessages() {
        return handled;
    }

    public static void resetUser(Context context) {
    }
}
