// Stand-in for Play Core in-app updates (an app-store service, not rebuilt): the store offers no
// update.
package com.google.android.play.core.tasks;

public interface OnSuccessListener<T> {
    void onSuccess(T result);
}
