// Stand-in for Play Core in-app updates (an app-store service, not rebuilt): the store offers no
// update.
// Availability 1 is "no update"; install status 0 is "unknown".
package com.google.android.play.core.appupdate;

public class AppUpdateInfo {
    public int updateAvailability() {
        return 1;
    }

    public boolean isUpdateTypeAllowed(int type) {
        return false;
    }

    public int installStatus() {
        return 0;
    }
}
