// Stand-in for Play Core in-app updates (an app-store service, not rebuilt): the store offers no
// update.
package com.google.android.play.core.install;

import com.google.android.play.core.install.InstallState;

public interface InstallStateListener {
    void onStateUpdate(InstallState state);
}
