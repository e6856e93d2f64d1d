/*
 * Shows a static calibration layout and finishes when its done button is pressed; it reads no
 * sensors and keeps no state.
 */
package norriren.satellite.finder.dishpointer.comptech.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import norriren.satellite.finder.dishpointer.comptech.R;

/**
 * Tells how to calibrate the compass; its button closes it.
 */
public class CalibrateActivityNew extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calibrate);
        findViewById(R.id.calibrate_done).setOnClickListener(view -> finish());
    }
}
