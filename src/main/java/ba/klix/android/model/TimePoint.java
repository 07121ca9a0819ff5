package ba.klix.android.model;

/**
 * One selectable time label of a TimePointsLayout.
 */
public class TimePoint {
    private final String time;

    public TimePoint(String time) {
        this.time = time;
    }

    /**
     * The label shown for this point.
     */
    public String getTime() {
        return time;
    }
}
