/*
 * Lets the user pick a satellite from a searchable list built for the caller's longitude and
 * latitude, and returns the chosen name as an activity result. A tap builds the result intent and
 * passes it to finishWithResult. That method shows a progress overlay and, for non-premium users,
 * loads an interstitial; every outcome of the load or of the shown ad ends in setResult(RESULT_OK)
 * and finish, while premium users return at once. The cancel handler returns RESULT_CANCELED, and
 * typing in the action-bar search view filters the adapter.
 */
package norriren.satellite.finder.dishpointer.comptech;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SearchView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import model.SatelliteItem;
import adapter.SatelliteAdapter;

import ads.BannerAds;
import app.base.AdSettings;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.Comparator;

public class SatSelectActivity extends AppCompatActivity implements SearchView.OnQueryTextListener {
    ListView satelliteList;
    SearchView searchView;
    SatelliteAdapter adapter = null;


    /**
     * Orders items by the string form of their names using String.compareTo, which compares
     * character codes and is therefore case-sensitive.
     */
    final Comparator<SatelliteItem> nameComparator = new Comparator<SatelliteItem>() {
        public int compare(SatelliteItem o1, SatelliteItem o2) {
            return o1.getName().toString().compareTo(o2.getName().toString());
        }
    };

    /**
     * The caller always receives RESULT_OK with the given intent, whether the ad loads, fails to
     * load, is shown or fails to show; only the timing differs.
     */
    public void finishWithResult(final Intent intent) {
        final RelativeLayout layout = (RelativeLayout) findViewById(R.id.progress_lay);
        layout.setVisibility(View.VISIBLE);

        //initialize mobile ads SDK
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {

            }
        });

        if (!AdSettings.isPremium()) {
            InterstitialAd.load(this, "ca-app-pub-0000000000000000/0000000000", new AdRequest.Builder().build(), new InterstitialLoadCallback(this, layout, intent));
        } else {
            layout.setVisibility(View.GONE);
            setResult(RESULT_OK, intent);
            finish();
        }

    }
    /**
     * A static nested callback carrying the activity, overlay and result intent. The overlay is
     * hidden on both load outcomes, and a loaded ad delays the result until it is dismissed.
     */
    static class InterstitialLoadCallback extends InterstitialAdLoadCallback {
        final SatSelectActivity activity;
        final RelativeLayout layout;
        final Intent intent;

        InterstitialLoadCallback(SatSelectActivity callback, RelativeLayout layout, Intent intent) {
            this.activity = callback;
            this.layout = layout;
            this.intent = intent;
        }

        @Override
        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
            layout.setVisibility(View.GONE);
            // setResult must come before finish for the caller to receive this intent.
            this.activity.setResult(RESULT_OK, intent);
            this.activity.finish();

        }

        @Override
        public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
            layout.setVisibility(View.GONE);
            interstitialAd.setFullScreenContentCallback(new FullScreenCallback(this));
            interstitialAd.show(this.activity);
        }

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
                // The result is delivered only after the user closes the ad.
                this.callback.activity.setResult(RESULT_OK, callback.intent);
                this.callback.activity.finish();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                this.callback.layout.setVisibility(View.GONE);
                this.callback.activity.setResult(RESULT_OK, callback.intent);
                this.callback.activity.finish();
            }
        }
    }
    /**
     * Sets no data intent, so the caller receives RESULT_CANCELED with null data.
     */
    public void onCancleClick(View view) {
        setResult(RESULT_CANCELED);
        finish();
    }

    public void onSatSelect(View view) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_sat_select_comp);
        setTitle(R.string.Select_Satellite);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar();

        getParent();

        final Intent intent = getIntent();

        // Coordinates come from the launching intent, longitude first; each extra defaults to 0.0
        // when it is absent.
        adapter = new SatelliteAdapter(this, intent.getDoubleExtra("MESSAGE_LONGITUDE", 0.0),intent.getDoubleExtra("MESSAGE_LATITUDE", 0.0));
        satelliteList = (ListView) findViewById(R.id.satList);
        satelliteList.setAdapter(adapter);

        satelliteList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                SatelliteItem item = (SatelliteItem) adapter.getItem(pos);

                Intent intent = new Intent();
                // Only the selected item's name is returned, under the MESSAGE_SELECTED_SATELLITE
                // key that the caller must read.
                intent.putExtra("MESSAGE_SELECTED_SATELLITE", item.getName());
                finishWithResult(intent);
            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.search_menu, menu);

        // Associate searchable configuration with the SearchView
        SearchManager searchManager =
                (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        // searchView is assigned only here, and the listener is attached afterwards, so
        // onQueryTextSubmit always finds it set.
        searchView = (SearchView)
                menu.findItem(R.id.search).getActionView();
        searchView.setSearchableInfo(
                searchManager.getSearchableInfo(getComponentName()));
        searchView.setOnQueryTextListener(this);
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Submitting only clears focus, because the list is already filtered as the user types.
        searchView.clearFocus();
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Filters on every keystroke. Returning false leaves the SearchView's default handling in
        // place.
        adapter.filter(newText);
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears banner ads through the shared helper when this screen is destroyed.
        BannerAds.destroyBanners();
    }
}
