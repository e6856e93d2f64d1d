/*
 * Base activity that the app's screens extend. Its onCreate sets up the analytics instance, the
 * location and sensor services, the last GPS fix wrapped as an ObserverPosition, and the chosen UI
 * language, so subclasses can read these protected fields after calling super.onCreate. Helper
 * methods open store pages, share the app, log named analytics events and show an upgrade dialog
 * whose accept button starts an AdSettings purchase.
 */
package app.base;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.analytics.FirebaseAnalytics;
import norriren.satellite.finder.dishpointer.comptech.R;

import java.util.Locale;

import geo.ObserverPosition;
import kotlin.text.StringsKt;

public abstract class BaseActivity extends AppCompatActivity {
    private final String TAG = BaseActivity.class.getSimpleName();
    Context activityContext;
    protected Sensor accelerometer = null;
    protected LocationManager locationManager = null;
    protected Sensor magnetometer = null;
    protected SensorManager sensorManager = null;
    /**
     * Null until onCreate runs, which is why logEvent checks it before use.
     */
    private FirebaseAnalytics analytics;
    protected ObserverPosition locationData;

    protected void openDeveloperPage() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=ExampleStudio")));
    }

    public void logEvent(String name) {
        // The event name is used as both the bundle key and its value, so the event premium_yes
        // carries one parameter, premium_yes=premium_yes.
        if (analytics != null) {
            Bundle bundle = new Bundle();
            bundle.putString(name, name);
            analytics.logEvent(name, bundle);
        }
    }

    protected void openStoreListing() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
    }

    /**
     * Changes the configuration of the given context's Resources in place, so strings and layouts
     * loaded through it afterwards follow the language code, for example "fr".
     */
    public final void setAppLocale(Context context, String code) {
        Resources resources = context.getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(new Locale(code));
        resources.updateConfiguration(configuration, displayMetrics);
    }

    protected final void shareApp() {
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
            // trimIndent strips the shared leading whitespace and the blank first and last lines,
            // leaving the description line followed by the store link.
            intent.putExtra(Intent.EXTRA_TEXT, StringsKt.trimIndent("\n                " + getString(R.string.share_desc) + "      \n                https://play.google.com/store/apps/details?id=com.example.whistlephonefinder\n                "));
            startActivity(Intent.createChooser(intent, "choose one"));
        } catch (Exception e) {
            // Any exception is logged at info level and swallowed, so a failed share leaves the
            // screen running.
            Log.i(TAG, "share: " + e.getMessage());
        }
    }

    public final void showPremiumDialog(Context context) {
        // Premium users get no dialog at all.
        if (!AdSettings.isPremium()) {
            View dialogView = LayoutInflater.from(context).inflate(R.layout.premium_dialog, null);
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setView(dialogView);
            AlertDialog dialog = builder.create();
            if (dialog.getWindow() != null) {
                // A transparent window background lets the inflated layout's own shape show
                // without the default dialog frame.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.getWindow().setWindowAnimations(R.style.popUpAnimation);
            }
            dialog.show();
            // The listeners are attached after show(), which works because the views already exist
            // from inflation.
            dialogView.findViewById(R.id.yes).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    logEvent("premium_yes");
                    dialog.dismiss();
                    // Starts the purchase of the product remove_ads_gps with this activity as
                    // host, after the dialog has been dismissed.
                    new AdSettings(context).purchase(BaseActivity.this, "remove_ads_gps");
                }
            });
            dialogView.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    logEvent("premium_no");
                    dialog.dismiss();
                }
            });
        }
    }

    protected void openActivity(Class cls) {
        startActivity(new Intent(this, cls));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityContext = this;
        analytics = FirebaseAnalytics.getInstance(this);
        locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        // getDefaultSensor returns null on devices that lack the sensor, so subclasses must check
        // these fields before registering listeners.
        magnetometer = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        Location location = null;
        try {
            // Without location permission this call throws SecurityException. The exception is
            // ignored, and like a device with no stored fix, it leaves location null when it is
            // wrapped.
            location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        } catch (SecurityException ignored) {
        }
        locationData = new ObserverPosition(location);
        String[] languageCodes = getResources().getStringArray(R.array.language_code);
        AppSettings appSettings = AppSettings.getInstance(this);
        // A stored index other than -1 means a language was already chosen, so its code is applied
        // and the device-language matching below is skipped.
        if (appSettings.getLanguageIndex() != -1) {
            setAppLocale(this, languageCodes[appSettings.getLanguageIndex()]);
            return;
        }
        // While no index is stored, the device language is matched against the list and the index
        // of the last match is saved. The locale is only applied on a later onCreate, and if
        // nothing matches the index stays -1 and the default resources are used.
        for (int i = 0; i < languageCodes.length; i++) {
            if (Locale.getDefault().getLanguage().equals(languageCodes[i])) {
                appSettings.setLanguageIndex(i);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
