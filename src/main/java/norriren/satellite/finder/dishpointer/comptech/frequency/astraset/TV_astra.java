/*
 * Channel list for the Astra satellite, plus a search button that opens Search_TV_astra. A
 * RecyclerView is fed by ChannelListAdapter with names, frequencies and polarity resource ids from
 * fresh FrequencyTable and PolarityTable instances. Row positions here are the indexes the detail
 * screen later looks up in its own copies of the same tables.
 */
package norriren.satellite.finder.dishpointer.comptech.frequency.astraset;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import tables.FrequencyTable;
import app.polarity.PolarityTable;

import norriren.satellite.finder.dishpointer.comptech.R;

public class TV_astra extends AppCompatActivity {
    private RecyclerView recyclerView;
    public FrequencyTable channelData = new FrequencyTable();
    public PolarityTable polarityTable = new PolarityTable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listview_frequency);
        this.recyclerView = (RecyclerView) findViewById(R.id.listView);
        // The list contents are set once below, so the fixed-size hint fits.
        this.recyclerView.setHasFixedSize(true);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.recyclerView.setAdapter(new ChannelListAdapter(this, this.channelData.names, this.channelData.frequencies, this.polarityTable.primaryPolarities));
        findViewById(R.id.search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TV_astra.this.startActivity(new Intent(TV_astra.this, Search_TV_astra.class));
            }
        });
    }
}
