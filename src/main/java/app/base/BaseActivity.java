package app.base;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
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
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.analytics.FirebaseAnalytics;
import norriren.satellite.finder.dishpointer.comptech.R;

import java.util.Locale;

import geo.ObserverPosition;
import kotlin.text.StringsKt;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Built from BaseActivity itself, so every subclass logs under this same tag.
     */
    private final String TAG = BaseActivity.class.getSimpleName();
    Context activityContext;
    protected Sensor accelerometer = null;
    protected LocationManager locationManager = null;
    protected Sensor magnetometer = null;
    protected SensorManager sensorManager = null;
    private FirebaseAnalytics analytics;
    protected ObserverPosition locationData;

    protected void openDeveloperPage() {
        startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/developer?id=ExampleStudio")));
    }

    /**
     * Does nothing until onCreate has set analytics; the name is sent as both the parameter key
     * and its value.
     */
    public void logEvent(String str) {
        if (analytics != null) {
            Bundle bundle = new Bundle();
            bundle.putString(str, str);
            analytics.logEvent(str, bundle);
        }
    }

    protected void openStoreListing() {
        startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
    }

    /**
     * Changes the configuration of the context's resources in place, so only resources read
     * afterwards use the new language.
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
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType("text/plain");
            intent.putExtra("android.intent.extra.SUBJECT", getString(R.string.app_name));
            intent.putExtra("android.intent.extra.TEXT", StringsKt.trimIndent("\n                " + getString(norriren.satellite.finder.dishpointer.comptech.R.string.share_desc) + "      \n                https://play.google.com/store/apps/details?id=com.example.whistlephonefinder\n                "));
            startActivity(Intent.createChooser(intent, "choose one"));
        } catch (Exception e) {
            Log.i(TAG, "share: " + e.getMessage());
        }
    }

    public final void showPremiumDialog(Context context) {
        // The dialog is shown only to users who are not premium.
        if (!AdSettings.isPremium()) {
            View inflate = LayoutInflater.from(context).inflate(norriren.satellite.finder.dishpointer.comptech.R.layout.premium_dialog, null);
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setView(inflate);
            AlertDialog create = builder.create();
            if (create.getWindow() != null) {
                // Color 0 is fully transparent, so only the layout's own background shows.
                create.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                create.getWindow().setWindowAnimations(norriren.satellite.finder.dishpointer.comptech.R.style.popUpAnimation);
            }
            create.show();
            // The layout must make yes a Button and close an ImageView, or the casts below fail.
            View findViewById = inflate.findViewById(norriren.satellite.finder.dishpointer.comptech.R.id.yes);
            View findViewById2 = inflate.findViewById(norriren.satellite.finder.dishpointer.comptech.R.id.close);
            ((Button) findViewById).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    logEvent("premium_yes");
                    // The dialog is dismissed before the purchase flow for "remove_ads_gps"
                    // starts.
                    create.dismiss();
                    new AdSettings(context).purchase(BaseActivity.this, "remove_ads_gps");
                }
            });
            ((ImageView) findViewById2).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    logEvent("premium_no");
                    create.dismiss();
                }
            });
        }
    }

    protected void openActivity(Class cls) {
        startActivity(new Intent(this, cls));
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        activityContext = this;
        analytics = FirebaseAnalytics.getInstance(this);
        locationManager = (LocationManager) getSystemService("location");
        sensorManager = (SensorManager) getSystemService("sensor");
        // sensor type 2 is the magnetic field sensor, type 1 the accelerometer
        magnetometer = sensorManager.getDefaultSensor(2);
        accelerometer = sensorManager.getDefaultSensor(1);
        // Without location permission the lookup throws; location then stays null and is passed on
        // as null.
        Location location = null;
        try {
            location = locationManager.getLastKnownLocation("gps");
        } catch (SecurityException unused) {
        }
        locationData = new ObserverPosition(location);
        String[] stringArray = getResources().getStringArray(norriren.satellite.finder.dishpointer.comptech.R.array.language_code);
        AppSettings appSettings = AppSettings.getInstance(this);
        // -1 means no language has been chosen yet; any other value must be a valid index into
        // language_code.
        if (appSettings.getLanguageIndex() != -1) {
            setAppLocale(this, stringArray[appSettings.getLanguageIndex()]);
            return;
        }
        // Saves the index of the code that equals the device language but does not apply it now;
        // it takes effect on the next onCreate. There is no break, so the last match wins. For
        // example, a device language of "fr" at index 3 saves 3.
        int length = stringArray.length;
        for (int i = 0; i < length; i++) {
            if (Locale.getDefault().getLanguage().equals(stringArray[i])) {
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
