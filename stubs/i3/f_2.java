// Stand-in for Google Play services location (not served as a jar): hands on to the framework's
// LocationManager.
// The API client: d() connects (and tells the connection callbacks), e() disconnects, k() is
// whether it is connected.
package i3;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;

public class f_2 {
    /** Connection callbacks: P connected, G suspended. */
    public interface b_2 {
        void P(android.os.Bundle bundle);

        void G(int cause);
    }

    /** Connection failure listener. */
    public interface c_2 {
        void N(ConnectionResult result);
    }

    public final Context context;
    private b_2 callbacks;
    private boolean connected;

    f_2(Context context) {
        this.context = context;
    }

    public void d() {
        connected = true;
        if (callbacks != null) new Handler(Looper.getMainLooper()).post(() -> callbacks.P(null));
    }

    public void e() {
        connected = false;
    }

    public boolean k() {
        return connected;
    }

    /** Builder: b callbacks, c failure listener, a API, d build. */
    public static class a_2 {
        private final f_2 client;

        public a_2(Context context) {
            client = new f_2(context);
        }

        public a_2 b(b_2 callbacks) {
            client.callbacks = callbacks;
            return this;
        }

        public a_2 c(c_2 listener) {
            return this;
        }

        public a_2 a(Api api) {
            return this;
        }

        public f_2 d() {
            return client;
        }
    }
}
