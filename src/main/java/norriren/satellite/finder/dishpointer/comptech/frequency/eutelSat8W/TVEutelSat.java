/*
 * Main list screen for this satellite. It builds the channel table, shows every channel in a
 * RecyclerView through ChannelListAdapter, and opens the search screen when the search view is
 * tapped. Row clicks are handled by the adapter, which opens the detail screen.
 */
package norriren.satellite.finder.dishpointer.comptech.frequency.eutelSat8W;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import norriren.satellite.finder.dishpointer.comptech.R;

public class TVEutelSat extends AppCompatActivity {
    public polarization2.EutelSat8WChannels channels = new polarization2.EutelSat8WChannels();
    RecyclerView channelList;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listview_frequency);
        channelList = (RecyclerView) findViewById(R.id.listView);
        // Tells the RecyclerView that adapter content changes don't alter its own size, so it can
        // skip relaying itself out.
        channelList.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        channelList.setLayoutManager (layoutManager);
        // Polarities here come from the channel table, while the detail screen reads a separate
        // polarization table, so both must follow the same channel order.
        ChannelListAdapter adapter = new ChannelListAdapter(this, channels.channelNames,channels.frequencies,channels.polarizations);

       channelList.setAdapter(adapter);

        View.OnClickListener txtviewOnclickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TVEutelSat.this, Search_TVEutelSat.class);

                startActivity(intent);

            }
        };
        View textViewButton = findViewById(R.id.search);
        textViewButton.setOnClickListener(txtviewOnclickListener);

    }
}
