/*
 * Reads and writes boolean flags in the app's default shared preferences, through a shared
 * instance created on first request.
 */
package app.base;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PreferenceStore {

	// instance of our class
	private static PreferenceStore instance = null;
	private String keyPrefix = "";
	private SharedPreferences preferences;

	public PreferenceStore(Context context) {
		preferences = PreferenceManager.getDefaultSharedPreferences(context);
	}

	/**
	 * The first caller's context creates the shared instance, and contexts passed on later calls
	 * are ignored.
	 */
	public static PreferenceStore getInstance(Context context) {
		if (instance != null) return instance;
		instance = new PreferenceStore(context);

		return instance;
	}

	/**
	 * Keys that were never written read as false.
	 */
	public boolean getFlag(String key) {
		return preferences.getBoolean(key, false);
	}

	public void setFlag(String key, boolean value) {
		// apply() updates the in-memory values at once and writes them to disk in the background.
		preferences.edit().putBoolean(key, value).apply();
	}
}
