// Stand-in for Play Core in-app updates (an app-store service, not rebuilt): the store offers no
// update.
// A finished task: its listeners get the result at once.
package com.google.android.play.core.tasks;

public class Task<T> {
    private final T result;

    public Task(T result) {
        this.result = result;
    }

    public Task<T> addOnSuccessListener(OnSuccessListener<T> listener) {
        // Synchronous, unlike Play Core's main-thread callback.
        listener.onSuccess(result);
        return this;
    }
}
