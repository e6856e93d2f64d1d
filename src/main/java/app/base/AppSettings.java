/*
 * Reads and writes the chosen language index in the private app_settings preferences file.
 * getInstance builds a new wrapper on each call, but every wrapper reads the same stored values.
 */
package app.base;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The user's app settings, kept in SharedPreferences.
 */
public class AppSettings {
    private final SharedPreferences preferences;

    private AppSettings(Context context) {
        preferences = context.getSharedPreferences("app_settings", Context.MODE_PRIVATE);
    }

    public static AppSettings getInstance(Context context) {
        return new AppSettings(context);
    }

    /** Index into R.array.language_code; -1 until a language is set. */
    public int getLanguageIndex() {
        return preferences.getInt("language_index", -1);
    }

    public void setLanguageIndex(int index) {
        // apply writes to disk in the background, but later reads see the new value at once.
        preferences.edit().putInt("language_index", index).apply();
    }
}
