/*
 * Home screen that sends each tool button to its feature screen, manages Play in-app updates, and
 * hosts a navigation drawer and a native ad. onCreate wires the listeners, registers an
 * install-state listener and starts the first update check. onClick builds an Intent for the
 * tapped button and passes it to openWithInterstitial, whose nested load and full-screen callbacks
 * hide the progress overlay and then either start the target after the ad closes or hand it to
 * InterstitialAds. The AR button goes through a permission request answered in
 * onRequestPermissionsResult. updateManager is shared by onCreate, onResume and onDestroy, and the
 * listener registered in onCreate is unregistered in onDestroy.
 */
package norriren.satellite.finder.dishpointer.comptech;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import app.base.AdSettings;
import app.base.AppSettings;
import app.base.BaseActivity;

import ads.BannerAds;
import ads.InterstitialAds;
import ads.NativeAds;
import ads.RemoteConfig;

import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateListener;
import com.google.android.play.core.tasks.OnSuccessListener;
import com.google.android.play.core.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.ironsource.mediationsdk.IronSource;

import anim.Transitions;

import norriren.satellite.finder.dishpointer.comptech.activities.BackActivitycom;
import norriren.satellite.finder.dishpointer.comptech.alititude.AltitudeActivity;
import norriren.satellite.finder.dishpointer.comptech.frequency.MainActivityFrequency;
import norriren.satellite.finder.dishpointer.comptech.mainAr.MainComp;
import norriren.satellite.finder.dishpointer.comptech.weather.activities.WeatherMainActivity;

/**
 * Acts as the click listener for every tool button and as the drawer's item listener, so both
 * routing paths live in this class.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener, NavigationView.OnNavigationItemSelectedListener {
    AppSettings appSettings;
    DrawerLayout drawerLayout;
    ImageView drawerButton;
    private FirebaseAnalytics firebaseAnalytics;
    /**
     * Created in onCreate. onResume and onDestroy use it without a null check, so they depend on
     * onCreate having run first.
     */
    private AppUpdateManager updateManager;
    /**
     * Passed both to isUpdateTypeAllowed and to startUpdateFlowForResult, so the check and the
     * flow always use the same type.
     */
    private int updateType;
    /**
     * The info request made once in onCreate; startUpdateIfAvailable attaches its listener to this
     * same task.
     */
    private Task<AppUpdateInfo> updateInfoTask;
    /**
     * Kept in a field so onDestroy can unregister the exact instance that onCreate registered.
     */
    private InstallStateListener installStateListener;

    final String prefsName = "MyPrefsFile";
    int prefsMode = 1;
    String firstTimeKey = "my_first_time";
    int firstTimeDefault = 0;
    /**
     * Matched in onRequestPermissionsResult to recognise the reply to the AR permission request.
     */
    private int permissionRequestCode = 25;
    /**
     * Passed to every startUpdateFlowForResult call and matched in onActivityResult.
     */
    private int updateRequestCode = 999;
    /**
     * The last dialog built by showUpdateAlert. It is checked there so a second one is not
     * stacked, and dismissed in onDestroy.
     */
    private AlertDialog updateDialog;


    protected int getLayoutId() {
        return R.layout.activity_dersign;
    }


    @Override
    public void onClick(View v) {
        // Stays null for taps handled on this screen (upgrade, AR), so those never reach the ad
        // step at the end.
        Intent intent = null;

        switch (v.getId()) {
            case R.id.satellite_btn:
                intent = new Intent(this, SatliteFinderMainActivity.class);
                Transitions.animateSatellite(this);
                break;
            case R.id.weather_btn:
                intent = new  Intent(this , WeatherMainActivity.class);
                Transitions.animateStandard(this);
                break;
            case R.id.upgrade_btn:
                // Opens the premium dialog on this screen; no activity is launched.
                showPremiumDialog(this);
                break;
            case R.id.compass_btn:
                intent = new Intent(this, CompassActivity.class);
                Transitions.animateStandard(this);
                break;
            case R.id.altitude_btn:
                intent = new Intent(this, AltitudeActivity.class);
                Transitions.animateAlternate(this);
                break;
            case R.id.frequency_btn:
                intent = new Intent(this, MainActivityFrequency.class);
                Transitions.animateStandard(this);
                break;
            case R.id.accelero_btn:
                intent = new Intent(this, AcceleroMeterActivity.class);
                Transitions.animateStandard(this);
                break;
            case R.id.bubble_btn:
                intent = new Intent(this, BubbleActivity.class);
                Transitions.animateStandard(this);
                break;
            case R.id.ar_btn:
                // Runtime permissions exist only from API 23 (M), so older devices get a toast
                // instead of the AR screen.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    this.requestArPermissions();
                } else {
                    Toast.makeText(this, "sorry your device does not support Ar", Toast.LENGTH_LONG).show();
                }

                break;
            case R.id.live_btn:
                intent = new  Intent(this , LiveTrafficActivityNew.class);
                Transitions.animateStandard(this);
                break;


        }
                          // Every tap that built an intent is launched through
                          // openWithInterstitial, never through startActivity directly.
                          if (intent != null) {
                              openWithInterstitial(intent);
                          }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(getLayoutId());

        drawerLayout = findViewById(R.id.drawer_layout);
        drawerButton = findViewById(R.id.drawer_btn);
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        appSettings = AppSettings.getInstance(this);

        //Check for update
        updateManager = AppUpdateManagerFactory.create(this);
        // Update info is fetched once here, and the listener is registered before any flow starts,
        // so a download that finishes during this session still reaches onInstallStateChanged.
        updateInfoTask = updateManager.getAppUpdateInfo();
        installStateListener = state -> onInstallStateChanged(state);
        updateManager.registerListener(installStateListener);

        // Must be set before startUpdateIfAvailable, because its success listener reads
        // updateType.
        updateType = 0;
        startUpdateIfAvailable();
        // The ten tool buttons share this activity as their listener; onClick tells them apart by
        // view id.
        findViewById(R.id.satellite_btn).setOnClickListener(this);
        findViewById(R.id.compass_btn).setOnClickListener(this);
        findViewById(R.id.altitude_btn).setOnClickListener(this);
        findViewById(R.id.frequency_btn).setOnClickListener(this);
        findViewById(R.id.accelero_btn).setOnClickListener(this);
        findViewById(R.id.bubble_btn).setOnClickListener(this);
        findViewById(R.id.ar_btn).setOnClickListener(this);
        findViewById(R.id.weather_btn).setOnClickListener(this);
        findViewById(R.id.live_btn).setOnClickListener(this);
        findViewById(R.id.upgrade_btn).setOnClickListener(this);

        drawerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A single button toggles the start-side drawer: it opens the drawer when closed
                // and closes it otherwise.
                if (!drawerLayout.isDrawerOpen(GravityCompat.START)) {
                    drawerLayout.openDrawer(GravityCompat.START);
                } else {
                    drawerLayout.closeDrawer(GravityCompat.START);
                }
            }
        });

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        navigationView.getMenu();

        // INVISIBLE rather than GONE keeps the upgrade button's space in the layout while it can
        // no longer be tapped.
        if (AdSettings.isPremium()) {
            View btn = findViewById(R.id.upgrade_btn);
            btn.setVisibility(View.INVISIBLE);
        }


        //view group which contains admob and facebook native ads
        ConstraintLayout mNativeContainer = findViewById(R.id.native_container);
        //fb native container
        NativeAdLayout mFbNativeLayout = findViewById(R.id.fb_native_container);
        //admob native container
        FrameLayout mGoogleNativeLayout = findViewById(R.id.admob_native_container);
        //native ads wrapper
        NativeAds mNativeAds = new NativeAds(this);
        // Passes both the Facebook and the AdMob containers, each with its own layout, plus a size
        // read from RemoteConfig.
        mNativeAds.showNativeAd(mNativeContainer,
                mFbNativeLayout,
                mGoogleNativeLayout,
                R.layout.native_gps_fb,
                R.layout.native_admob_gps,
                RemoteConfig.getInstance().getNativeSize());


    }
    /**
     * Both fine location and camera are needed. If either is missing, both are requested and the
     * answer arrives in onRequestPermissionsResult; otherwise MainComp opens at once with the AR
     * transition.
     */
    private void requestArPermissions() {
        String[] perms = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA};
        if (!hasPermissions(this, perms)) {
            ActivityCompat.requestPermissions(this, perms, this.permissionRequestCode);
        } else {
            openActivity(MainComp.class);
            Transitions.animateAr(this);
        }
    }
    /**
     * Returns false at the first permission that is not granted. Below API 23, or with a null
     * context or null array, it returns true without checking anything, and an empty array also
     * yields true.
     */
    public static boolean hasPermissions(Context context, String... perms) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null && perms != null) {
            for (String perm : perms) {
                if (ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }
    /**
     * Listens on the task fetched in onCreate. The flow starts only when availability equals 2 and
     * updateType is allowed; a SendIntentException from starting it is caught and dropped.
     */
    private void startUpdateIfAvailable() {
        try {
            this.updateInfoTask.addOnSuccessListener(new OnSuccessListener<AppUpdateInfo>() {
                public void onSuccess(AppUpdateInfo appUpdateInfo) {
                    if (appUpdateInfo.updateAvailability() == 2 && appUpdateInfo.isUpdateTypeAllowed(updateType)) {
                        try {
                            // The user's choice comes back to onActivityResult under
                            // updateRequestCode.
                            updateManager.startUpdateFlowForResult(appUpdateInfo, updateType, MainActivity.this, updateRequestCode);
                        } catch (IntentSender.SendIntentException e) {
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called for each install-state change through the listener from onCreate. Only status 11
     * shows the restart snackbar, the same code checkDownloadedUpdate tests on resume.
     */
    private void onInstallStateChanged(InstallState installState) {
        if (installState.installStatus() == 11) {
            showUpdateSnackbar();
        }
    }

    /**
     * Called on every resume. When availability reads 3, it starts the flow again with the same
     * updateType and request code as the first start.
     */
    private void startImmediateUpdate(AppUpdateInfo appUpdateInfo) {
        if (appUpdateInfo.updateAvailability() == 3) {
            try {
                updateManager.startUpdateFlowForResult(appUpdateInfo, updateType, this, updateRequestCode);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }
    }

    private void checkDownloadedUpdate(AppUpdateInfo appUpdateInfo) {
        // Runs on every resume, so the snackbar comes back each time the screen returns while a
        // downloaded update is still waiting to install.
        if (appUpdateInfo.installStatus() == 11) {
            showUpdateSnackbar();
        }
    }

    /**
     * Asks the update manager to install the downloaded update. The null check covers a call made
     * before onCreate assigned the manager.
     */
    private void completeUpdate(View view) {
        AppUpdateManager appUpdateManager = this.updateManager;
        if (appUpdateManager != null) {
            appUpdateManager.completeUpdate();
        }
    }

    /**
     * The indefinite snackbar stays until INSTALL is tapped, which calls completeUpdate. If the
     * colour lookup throws NotFoundException, show is never reached and only the snackbar is lost.
     */
    private void showUpdateSnackbar() {
        try {
            Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), "An update has just been downloaded.\nRestart to update", Snackbar.LENGTH_INDEFINITE);
            View.OnClickListener installAction = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    completeUpdate(view);
                }
            };
            snackbar.setAction("INSTALL", installAction);
            snackbar.setActionTextColor(getResources().getColor(R.color.colorPrimaryDark));
            snackbar.show();
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }


    /**
     * Every item, including unmatched ids, closes the drawer and returns true, so the selection
     * always counts as handled.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        //drawer Listener
        if (id == R.id.nav_share) {
            shareApp();
        } else if (id == R.id.nav_rate) {
            openStoreListing();
        } else if (id == R.id.privacy_policy) {
            showPrivacyPolicy();
        } else if (id == R.id.nav_more) {
            openDeveloperPage();
        }

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);

        return true;
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(MainActivity.this, BackActivitycom.class);
        Transitions.animateAlternate(this);
        startActivity(intent);
    }

    /**
     * A static nested class that holds the activity, overlay and target intent in explicit fields.
     * Both load outcomes hide the overlay. After a successful load the target starts only when the
     * ad is dismissed; after a failed load the intent is handed to
     * InterstitialAds.showInterstitial with the RemoteConfig show setting.
     */
    static class InterstitialLoadCallback extends InterstitialAdLoadCallback {
        final MainActivity activity;
        final RelativeLayout layout;
        final Intent intent;

        InterstitialLoadCallback(MainActivity callback, RelativeLayout layout, Intent intent) {
            this.activity = callback;
            this.layout = layout;
            this.intent = intent;
        }

        @Override
        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
            layout.setVisibility(View.GONE);
            // The intent is not started here; it is passed on to the shared interstitial helper.
            InterstitialAds.showInterstitial(this.activity, intent, RemoteConfig.getInstance().getInterstitialShow());
        }

        @Override
        public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
            layout.setVisibility(View.GONE);
            // The callback is attached before show() so that dismissal or a show failure of this
            // ad reaches it.
            interstitialAd.setFullScreenContentCallback(new FullScreenCallback(this));
            interstitialAd.show(this.activity);
        }

        /**
         * Reaches the activity, overlay and intent through the load callback it wraps.
         */
        static class FullScreenCallback extends FullScreenContentCallback {
            final InterstitialLoadCallback callback;

            FullScreenCallback(InterstitialLoadCallback callback) {
                this.callback = callback;
            }

            @Override
            public void onAdShowedFullScreenContent() {

            }

            @Override
            public void onAdDismissedFullScreenContent() {
                // The target screen opens only after the user closes the ad.
                this.callback.activity.startActivity(this.callback.intent);
            }

            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                // A failure to show takes the same fallback as a failure to load.
                this.callback.layout.setVisibility(View.GONE);
                InterstitialAds.showInterstitial(this.callback.activity, callback.intent, RemoteConfig.getInstance().getInterstitialShow());
            }
        }
    }

    /**
     * Shows the progress overlay, then starts the target. Premium users get it directly, with the
     * overlay hidden. For everyone else the load callbacks hide it and decide when the target starts.
     */
    public void openWithInterstitial(final Intent intent) {
        final RelativeLayout layout = (RelativeLayout) findViewById(R.id.progress_lay);
        layout.setVisibility(View.VISIBLE);

        //initialize mobile ads SDK
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {

            }
        });

        if (!AdSettings.isPremium()) {
            // Each tap makes a fresh load request, and nothing is cached between taps.
            InterstitialAd.load(this, "ca-app-pub-0000000000000000/0000000000", new AdRequest.Builder().build(), new InterstitialLoadCallback(this, layout, intent));
        } else {
            layout.setVisibility(View.GONE);
            startActivity(intent);
        }
    }

    /**
     * Every resume calls showUpdateAlert, then makes two new update-info requests: one may restart
     * an update flow, the other may show the install snackbar. IronSource is notified before
     * super.onResume.
     */
    @Override
    protected void onResume() {
        showUpdateAlert();
        try {
            // Uses new requests instead of updateInfoTask, so the info reflects the state at
            // resume time rather than at creation.
            this.updateManager.getAppUpdateInfo().addOnSuccessListener(new OnSuccessListener<AppUpdateInfo>() {
                public void onSuccess(AppUpdateInfo appUpdateInfo) {
                    startImmediateUpdate(appUpdateInfo);
                }
            });
            this.updateManager.getAppUpdateInfo().addOnSuccessListener(new OnSuccessListener<AppUpdateInfo>() {
                public void onSuccess(AppUpdateInfo appUpdateInfo) {
                    checkDownloadedUpdate(appUpdateInfo);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        IronSource.onResume(this);
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        showUpdateAlert();
        // Pairs with IronSource.onResume in onResume.
        IronSource.onPause(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        showUpdateAlert();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the same listener instance that onCreate registered, then releases the
        // shared ad helpers and closes any update dialog still showing.
        this.updateManager.unregisterListener(this.installStateListener);
        InterstitialAds.releaseInterstitials();
        BannerAds.destroyBanners();
        if (updateDialog != null) updateDialog.dismiss();

    }

    /**
     * Reacts only to the update flow's result. RESULT_OK and RESULT_CANCELED are the Activity
     * constants, 1 is matched as a raw value, and any other code shows nothing.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == this.updateRequestCode) {
            if (resultCode == RESULT_OK) {
                Toast.makeText(this, "App download starts...", Toast.LENGTH_LONG).show();
            } else if (resultCode == RESULT_CANCELED) {
                Toast.makeText(this, "App download canceled.", Toast.LENGTH_LONG).show();
            } else if (resultCode == 1) {
                Toast.makeText(this, "App download failed.", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Both requested permissions, location and camera, must be granted. A cancelled request
     * arrives with an empty array and counts as denied. Unlike the already-granted path, this
     * opens MainComp without the AR transition.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == this.permissionRequestCode) {
            // Indexes 0 and 1 follow the order of the perms array in requestArPermissions:
            // location first, then camera.
            if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED || grantResults[1] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "You Denied Permission..", Toast.LENGTH_LONG).show();
                return;
            }
            startActivity(new Intent(this, MainComp.class));
        }
    }

    /**
     * Builds a new untitled dialog on each call. Its width matches the screen, and the transparent
     * window background means only the layout's own drawing shows. The back button inside it
     * closes it.
     */
    public final void showPrivacyPolicy() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.privacy_policy);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ((ImageButton) dialog.findViewById(R.id.back_privacy)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        dialog.show();

    }

    /**
     * Called from onStart, onResume and onPause. While the remote version code stays above 20, a
     * call shows the non-cancelable dialog unless it is already showing. The Update button
     * dismisses it, and it comes back on the next lifecycle call.
     */
    void showUpdateAlert() {
        if (RemoteConfig.getInstance().getVersionCode() > 20 && (updateDialog == null || !updateDialog.isShowing())) {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
            alertDialog.setTitle("Update Alert !!");
            alertDialog.setMessage("New version of application is available. Please Update to enjoy the new features");
            alertDialog.setCancelable(false);
            alertDialog.setPositiveButton("Update", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // Opens this app's store page through a market URI, using its package id.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=norriren.satellite.finder.dishpointer.comptech")));
                }
            });
            updateDialog = alertDialog.create();
            updateDialog.show();
        }
    }


}
