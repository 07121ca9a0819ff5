/**
 * Stand-in for Firebase Cloud Messaging (not served by the registry here): the service apps extend
 * to receive messages. Nothing arrives from a server; FirebaseMessaging.deliver hands a message to a
 * service instance as the real service would.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.NonNull;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
    }

    public void onDeletedMessages() {
    }

    public void onNewToken(@NonNull String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** Used by FirebaseMessaging.deliver, since attachBaseContext is protected. */
    void attachContext(Context context) {
        attachBaseContext(context);
    }

    /** Used by FirebaseMessaging.deliver. */
    void create() {
        onCreate();
    }
}
