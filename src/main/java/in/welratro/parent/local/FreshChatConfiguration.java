package in.welratro.parent.local;

import android.content.Context;

import com.freshchat.consumer.sdk.Freshchat;
import com.freshchat.consumer.sdk.FreshchatConfig;

import in.welratro.parent.R;

/**
 * Starts the support-chat SDK with the app's account, read from string resources.
 */
public class FreshChatConfiguration {

    public static void init(Context context) {
        FreshchatConfig freshchatConfig = new FreshchatConfig(context.getString(R.string.freshchat_app_id),
                context.getString(R.string.freshchat_app_key));
        Freshchat.getInstance(context).init(freshchatConfig);
    }
}
