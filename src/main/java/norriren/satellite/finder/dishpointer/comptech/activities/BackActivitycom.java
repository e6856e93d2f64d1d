/*
 * A confirmation screen. The yes button calls finishAffinity, which closes this activity and every
 * activity below it in the task that shares its affinity. The no button finishes only this screen
 * and uncovers the one beneath it.
 */
package norriren.satellite.finder.dishpointer.comptech.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import norriren.satellite.finder.dishpointer.comptech.R;

/**
 * Asked on back from the main menu: exit closes the whole app, stay goes back to the menu.
 */
public class BackActivitycom extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_back);
        findViewById(R.id.exit_yes).setOnClickListener(view -> finishAffinity());
        findViewById(R.id.exit_no).setOnClickListener(view -> finish());
    }
}
