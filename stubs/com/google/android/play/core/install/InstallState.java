// Stand-in for Play Core in-app updates (an app-store service, not rebuilt): the store offers no
// update.
package com.google.android.play.core.install;

/**
 * Holds only a status, no progress.
 */
public class InstallState {
    private final int status;

    public InstallState(int status) {
        this.status = status;
    }

    public int installStatus() {
        return status;
    }
}
