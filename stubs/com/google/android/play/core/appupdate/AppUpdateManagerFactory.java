// Stand-in for Play Core in-app updates (an app-store service, not rebuilt): the store offers no
// update.
package com.google.android.play.core.appupdate;

import android.content.Context;

/**
 * Creates a manager; context ignored.
 */
public class AppUpdateManagerFactory {
    public static AppUpdateManager create(Context context) {
        return new AppUpdateManager();
    }
}
