// Stand-in for Google Play services location (not served as a jar): hands on to the framework's
// LocationManager.
// The API client: connect() tells the connection callbacks on the main thread.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;

public class GoogleApiClient {
    public interface ConnectionCallbacks {
        void onConnected(android.os.Bundle bundle);

        void onConnectionSuspended(int cause);
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    public final Context context;
    private ConnectionCallbacks callbacks;
    private boolean connected;

    GoogleApiClient(Context context) {
        this.context = context;
    }

    public void connect() {
        // Marked connected at once, before onConnected runs; the real client reports isConnected
        // false until connected.
        connected = true;
        if (callbacks != null) new Handler(Looper.getMainLooper()).post(() -> callbacks.onConnected(null));
    }

    public void disconnect() {
        connected = false;
    }

    public boolean isConnected() {
        return connected;
    }

    public static class Builder {
        private final GoogleApiClient client;

        public Builder(Context context) {
            client = new GoogleApiClient(context);
        }

        public Builder addConnectionCallbacks(ConnectionCallbacks callbacks) {
            // Keeps only the latest callbacks, where the real builder adds each one.
            client.callbacks = callbacks;
            return this;
        }

        public Builder addOnConnectionFailedListener(OnConnectionFailedListener listener) {
            return this;
        }

        public Builder addApi(Api api) {
            return this;
        }

        public GoogleApiClient build() {
            return client;
        }
    }
}
