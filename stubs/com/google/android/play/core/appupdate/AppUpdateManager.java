// Stand-in for Play Core in-app updates (an app-store service, not rebuilt): the store offers no
// update.
package com.google.android.play.core.appupdate;

import android.app.Activity;
import android.content.IntentSender;

import com.google.android.play.core.install.InstallStateListener;
import com.google.android.play.core.tasks.Task;

public class AppUpdateManager {
    public Task<AppUpdateInfo> getAppUpdateInfo() {
        return new Task<>(new AppUpdateInfo());
    }

    /**
     * Listeners are never called here, since no install ever runs.
     */
    public void registerListener(InstallStateListener listener) {
    }

    public void unregisterListener(InstallStateListener listener) {
    }

    public boolean startUpdateFlowForResult(AppUpdateInfo info, int type, Activity activity, int requestCode) throws IntentSender.SendIntentException {
        return false;
    }

    public void completeUpdate() {
    }
}
