package ba.klix.android;

import ba.klix.android.di.Injector;
import ba.klix.server.ApiServer;

/**
 * Robolectric uses this in place of App in tests (it is named "Test" + the app's class): before
 * the app starts, the local API server runs and the endpoint setting points the app at it.
 */
public class TestApp extends App {

    @Override
    public void onCreate() {
        System.setProperty(Injector.ENDPOINT_PROPERTY, ApiServer.shared().baseUrl());
        super.onCreate();
    }
}
