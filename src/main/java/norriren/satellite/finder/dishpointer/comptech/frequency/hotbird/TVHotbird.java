/*
 * List screen for this satellite: it fills a RecyclerView with every channel through
 * ChannelListAdapter, and a tap on the search view opens the search screen. Row clicks go through
 * the adapter to the detail screen. Polarities come from primaryPolarizations in the polarization
 * table, the same array the detail screen reads, so list and detail show the same value for a
 * given index.
 */
package norriren.satellite.finder.dishpointer.comptech.frequency.hotbird;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import norriren.satellite.finder.dishpointer.comptech.R;

public class TVHotbird extends AppCompatActivity {
    public app.polarization.HotbirdChannels channels = new app.polarization.HotbirdChannels();
    public polarization.PolarizationTable polarities  = new polarization.PolarizationTable();
    RecyclerView channelList;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listview_frequency);
        channelList = (RecyclerView) findViewById(R.id.listView);
        // Declares that content changes won't resize the RecyclerView, so it can skip measuring
        // itself again on updates.
        channelList.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        channelList.setLayoutManager (layoutManager);
        // Names and frequencies come from the channel table and polarities from a second table;
        // the adapter reads all three at one index, so their orders must agree.
        ChannelListAdapter adapter = new ChannelListAdapter(this, channels.channelNames,channels.frequencies,polarities.primaryPolarizations);
       channelList.setAdapter(adapter);

        View.OnClickListener txtviewOnclickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TVHotbird.this, Search_TV_hotbird.class);

                startActivity(intent);

            }
        };
        View textViewButton = findViewById(R.id.search);
        textViewButton.setOnClickListener(txtviewOnclickListener);

    }
}
