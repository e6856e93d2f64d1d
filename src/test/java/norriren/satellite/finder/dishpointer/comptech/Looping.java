/*
 * Polls at most 200 rounds with a 25 ms sleep between them, about five seconds in all. Each round
 * first drains the paused main looper so that posted callbacks run, then tests the condition.
 * Returns false if the condition never held.
 */
package norriren.satellite.finder.dishpointer.comptech;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/** Runs the paused main looper until a condition holds, for answers that arrive from other threads. */
public final class Looping {
    private Looping() {
    }

    public static boolean idleUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return true;
            Thread.sleep(25);
        }
        return false;
    }
}
