package ba.klix.android.service.events;

/**
 * Posted on the default EventBus by App whenever the device's connectivity changes.
 */
public class ConnectivityEvent {

    private final boolean connected;

    public ConnectivityEvent(boolean connected) {
        this.connected = connected;
    }

    public boolean isConnected() {
        return connected;
    }

    @Override
    public String toString() {
        return "ConnectivityEvent{connected=" + connected + "}";
    }
}
