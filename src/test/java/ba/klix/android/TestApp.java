package ba.klix.android;

import ba.klix.android.di.Injector;
import ba.klix.server.ApiServer;

import java.lang.reflect.Field;

import org.greenrobot.eventbus.EventBus;

/**
 * Robolectric uses this in place of App in tests (it is named "Test" + the app's class): before
 * the app starts, the local API server runs and the endpoint setting points the app at it.
 */
public class TestApp extends App {

    @Override
    public void onCreate() {
        System.setProperty(Injector.ENDPOINT_PROPERTY, ApiServer.shared().baseUrl());
        resetEventBus();
        super.onCreate();
    }

    /**
     * Each test gets a fresh default EventBus: Robolectric drops what a test leaves queued on the
     * main looper, which would leave the shared bus's main-thread poster stalled for later tests.
     */
    private static void resetEventBus() {
        try {
            Field field = EventBus.class.getDeclaredField("defaultInstance");
            field.setAccessible(true);
            field.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
