/*
 * Runs once per process, before any activity starts: first the ad ids, then the premium flag and
 * the saved config, then a request for a fresh config, and last the native ads.
 */
package norriren.satellite.finder.dishpointer.comptech;

import android.app.Application;

import ads.AdIds;
import ads.NativeAds;
import ads.RemoteConfig;
import app.base.AdSettings;

/**
 * The app's start: the ad ids, the saved remote config and the premium flag are in place before
 * any screen reads them, a fresh config is asked for, and both native ad networks are asked once
 * unless the user is ad-free.
 */
public class SatelliteFinderApp extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        AdIds.initAdIds();
        // The flag must be loaded before the isAdFree check below, because until then it is always
        // false.
        AdSettings.load(this);
        RemoteConfig.getInstance().loadSavedConfig(this);
        RemoteConfig.getInstance().requestRemoteConfig(this);
        if (!AdSettings.isAdFree()) new NativeAds(this).loadAllNativeAds();
    }
}
