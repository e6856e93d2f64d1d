// Stand-in for the Google Places picker's screen (its UI can't be had): a text field and a button.
// The typed name is looked up with the platform's Geocoder, and the first match goes back as
// RESULT_OK in the extras that PlacePicker reads. A name the geocoder can't find keeps the picker open
// with a short message; Back returns RESULT_CANCELED.
package com.google.android.gms.location.places.ui;

import android.app.Activity;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.io.IOException;
import java.util.List;

public class PlacePickerActivity extends Activity {
    private EditText nameField;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        nameField = new EditText(this);
        nameField.setHint("Place name");
        Button pick = new Button(this);
        pick.setText("Pick");
        pick.setOnClickListener(v -> pick(nameField.getText().toString()));
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(nameField);
        layout.addView(pick);
        setContentView(layout);
    }

    private void pick(String name) {
        List<Address> found = null;
        try {
            found = new Geocoder(this).getFromLocationName(name, 1);
        } catch (IOException ignored) {
        }
        if (found == null || found.isEmpty()) {
            Toast.makeText(this, "No place found for " + name, Toast.LENGTH_SHORT).show();
            return;
        }
        Address place = found.get(0);
        String line = place.getAddressLine(0);
        setResult(RESULT_OK, new Intent()
                .putExtra("name", place.getFeatureName() == null ? name : place.getFeatureName())
                .putExtra("address", line == null ? "" : line)
                .putExtra("latitude", place.getLatitude())
                .putExtra("longitude", place.getLongitude()));
        finish();
    }
}
