/**
 * Stand-in for Firebase Cloud Messaging (not served by the registry here). There is no FCM server
 * to register with: getToken answers with a device token made here (a random UUID-based string),
 * generated on the first call and kept in memory for the life of the process. deliver hands a data
 * message to an app's service on the main thread, as the real service would deliver it.
 */
package com.google.firebase.messaging;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Map;
import java.util.UUID;

public class FirebaseMessaging {

    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();
    private static String token;

    private FirebaseMessaging() {
    }

    @NonNull
    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    @NonNull
    public Task<String> getToken() {
        synchronized (FirebaseMessaging.class) {
            if (token == null) {
                token = "standin-" + UUID.randomUUID();
            }
            return Tasks.forResult(token);
        }
    }

    /**
     * Not part of the real API. Posts on the main looper: creates the service, attaches the
     * context, calls onCreate and then onMessageReceived with the given data.
     */
    public static void deliver(Class<? extends FirebaseMessagingService> serviceClass,
                               Context context, Map<String, String> data) {
        new Handler(Looper.getMainLooper()).post(() -> {
            FirebaseMessagingService service;
            try {
                service = serviceClass.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot create " + serviceClass.getName(), e);
            }
            service.attachContext(context);
            service.create();
            service.onMessageReceived(new RemoteMessage(data));
        });
    }
}
