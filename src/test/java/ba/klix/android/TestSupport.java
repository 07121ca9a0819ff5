/*
 * Lets tests wait for results that background threads post to the main thread, by draining
 * Robolectric's main looper and polling a condition until it holds or 10 seconds pass.
 */
package ba.klix.android;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Waits for the app's background work (server calls, cache reads) to reach the main thread.
 */
public final class TestSupport {

    private TestSupport() {
    }

    public static void waitUntil(String what, BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10000;
        while (true) {
            // Runs every task queued on the main looper so far, so posted results are handled
            // before the check.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // fail throws, which ends the loop. The condition is always checked at least once.
            if (System.currentTimeMillis() > deadline) {
                fail("Timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
