// Stand-in for com.google.firebase.messaging.FirebaseMessaging (Firebase Cloud Messaging), which is
// not served here. getToken() succeeds with a registration token made up once per process.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.UUID;

public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();
    private final String token = UUID.randomUUID().toString();

    private FirebaseMessaging() {
    }

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public Task<String> getToken() {
        TaskCompletionSource<String> source = new TaskCompletionSource<>();
        source.setResult(token);
        return source.getTask();
    }
}
