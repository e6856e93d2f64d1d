/*
 * Fetches a JSON file of six integer settings with Volley, stores them in the remote_gps
 * SharedPreferences file and holds them in a singleton that is created on first use.
 * requestRemoteConfig sends the request, and a successful response goes to parseAndStoreConfig.
 * That method writes the values and then reads them back through loadSavedConfig. The getters
 * return null until loadSavedConfig has run once; after that they hold the stored values or the
 * defaults.
 */
package ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import org.json.JSONException;
import org.json.JSONObject;

public class RemoteConfig {

    private static String LOG_TAG = "RemoteFirebaseConfig";
    private static RemoteConfig instance;

    /**
     * Filled only by loadSavedConfig.
     */
    private Integer interstitialLoad, interstitialShow, bannerSize, nativeSize, versionCode, sideLoaded;

    /**
     * Creation is synchronized on the class, so concurrent first calls get the same instance.
     */
    public static RemoteConfig getInstance() {
        synchronized (RemoteConfig.class) {
            if (instance == null) {
                instance = new RemoteConfig();
            }
        }
        return instance;
    }

    private void onResponse(Context context, String data) {
        Log.i(LOG_TAG, "onResponse: " + data);
        parseAndStoreConfig(context, data);
    }

    private static void onErrorResponse(VolleyError error) {
        Log.e(LOG_TAG, "onErrorResponse: ", error);
    }

    public Integer getBannerSize() {
        return bannerSize;
    }

    public Integer getInterstitialLoad() {
        return interstitialLoad;
    }

    public Integer getInterstitialShow() {
        return interstitialShow;
    }

    public Integer getNativeSize() {
        return nativeSize;
    }

    public Integer getSideLoaded() {
        return sideLoaded;
    }

    public Integer getVersionCode() {
        return versionCode;
    }

    /**
     * All six keys must be present as ints. If any key is missing or the text is not JSON, the
     * JSONException skips every write and the fields keep their current values. Null data does
     * nothing.
     */
    public void parseAndStoreConfig(Context context, String data) {
        Log.i(LOG_TAG, "handleResponseData: " + data);
        if (data != null) {
            try {
                Log.i(LOG_TAG, "handleResponseData: parsing to JSON ");
                JSONObject jsonObject = new JSONObject(data);

                int interstitialLoad = jsonObject.getInt("INTERSTITIAL_LOAD");
                int interstitialShow = jsonObject.getInt("INTERSTITIAL_SHOW");
                int bannerSize = jsonObject.getInt("BANNER_S");
                int nativeSize = jsonObject.getInt("NATIVE_S");
                int versionCode = jsonObject.getInt("VERSION_CODE");
                int sideLoaded = jsonObject.getInt("SIDE_LOADED");

                SharedPreferences sharedPrefs = context.getSharedPreferences("remote_gps", Context.MODE_PRIVATE);

                // Each value is written with its own apply. apply updates the in-memory
                // preferences at once, so loadSavedConfig right after this reads the new values.
                sharedPrefs.edit().putInt("INTERSTITIAL_LOAD", interstitialLoad).apply();
                sharedPrefs.edit().putInt("INTERSTITIAL_SHOW", interstitialShow).apply();
                sharedPrefs.edit().putInt("BANNER_S", bannerSize).apply();
                sharedPrefs.edit().putInt("NATIVE_S", nativeSize).apply();
                sharedPrefs.edit().putInt("VERSION_CODE", versionCode).apply();
                sharedPrefs.edit().putInt("SIDE_LOADED", sideLoaded).apply();

                loadSavedConfig(context);
            } catch (JSONException ignore) {
            }
        }
    }

    public void loadSavedConfig(Context context) {
        SharedPreferences sharedPrefs = context.getSharedPreferences("remote_gps", Context.MODE_PRIVATE);

        // Defaults apply when no response has been stored yet, for example before the first
        // successful request.
        bannerSize = sharedPrefs.getInt("BANNER_S", 4);
        interstitialLoad = sharedPrefs.getInt("INTERSTITIAL_LOAD", 4);
        interstitialShow = sharedPrefs.getInt("INTERSTITIAL_SHOW", 3);
        nativeSize = sharedPrefs.getInt("NATIVE_S", 4);
        versionCode = sharedPrefs.getInt("VERSION_CODE", 20);
        sideLoaded = sharedPrefs.getInt("SIDE_LOADED", 0);

    }

    public void requestRemoteConfig(Context context) {

        Log.i(LOG_TAG, "requestAdsStatus: sending remote ads request...");
        // The URL can be overridden through the remote.config.url system property. Volley delivers
        // the response to onResponse on the main thread.
        StringRequest configRequest = new StringRequest(Request.Method.GET, System.getProperty("remote.config.url", "https://config.example/json/gpssatellitev15.json"), (s) -> onResponse(context, s), RemoteConfig::onErrorResponse) {
        };

        // A new queue is created on every call. Clearing its cache when the request finishes makes
        // the next call fetch the file again, and stopping it ends its dispatcher threads.
        RequestQueue queue = Volley.newRequestQueue(context);
        queue.addRequestEventListener(new RequestQueue.RequestEventListener() {
            @Override
            public void onRequestEvent(Request<?> request, int event) {
                // Clear the cache and stop the queue once the request has finished
                if (5 == event) {
                    queue.getCache().clear();
                    queue.stop();
                }
            }
        });
        queue.add(configRequest);
    }
}
