/*
 * Wraps overridePendingTransition with four fixed pairs of the platform's stock enter and exit
 * animations. Each method must be called right after startActivity or finish on the given activity
 * for its pair to apply.
 */
package anim;

import android.app.Activity;

/**
 * The screen transitions the menu plays when it opens a screen.
 */
public class Transitions {
    public static void animateSatellite(Activity activity) {
        activity.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

    public static void animateStandard(Activity activity) {
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    public static void animateAlternate(Activity activity) {
        activity.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.fade_out);
    }

    public static void animateAr(Activity activity) {
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.slide_out_right);
    }
}
