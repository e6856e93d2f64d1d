// Stand-in for Google Play services location (not served as a jar): hands on to the framework's
// LocationManager.
package com.google.android.gms.common.api;

public interface ResultCallback<R> {
    void onResult(R result);
}
