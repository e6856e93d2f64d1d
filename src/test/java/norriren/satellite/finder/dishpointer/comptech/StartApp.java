/*
 * Runs as a single JUnit test that boots MainActivity and writes its visible text to standard
 * output.
 */
package norriren.satellite.finder.dishpointer.comptech;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ads.RemoteConfig;
import server.StandInServer;

/**
 * The start command (README): launches the main menu under Robolectric, with the
 * stand-in server answering the outside services, and prints what the screen shows.
 * Surefire leaves it out of the ordinary test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // One StandInServer serves the whole class and is closed once after it, not per test.
        server = new StandInServer().use();
    }

    @AfterClass
    public static void stopServer() {
        server.close();
    }

    @Test
    public void start() throws Exception {
        // Waits until RemoteConfig reports getSideLoaded() as 1, so the menu is built only after
        // that value is in place.
        Looping.idleUntil(() -> RemoteConfig.getInstance().getSideLoaded() == 1);
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        System.out.println("== " + activity.getClass().getSimpleName() + " shows:");
        print(activity.getWindow().getDecorView());
    }

    /**
     * Walks the view tree depth first. A view that is not VISIBLE is skipped together with all its
     * children, and only TextViews, buttons among them as subclasses, print their class and text.
     */
    static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            System.out.println(view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
