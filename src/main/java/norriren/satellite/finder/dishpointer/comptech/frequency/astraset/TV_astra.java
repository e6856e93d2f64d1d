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

/**
 * Channel list for this satellite, with a button that opens name search.
 */
public class TV_astra extends AppCompatActivity {
    private RecyclerView recyclerView;
    public FrequencyTable channelData = new FrequencyTable();
    public PolarityTable extraData = new PolarityTable();

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView((int) R.layout.activity_listview_frequency);
        RecyclerView listView = (RecyclerView) findViewById(R.id.listView);
        this.recyclerView = listView;
        // Fixed size holds because the tables are built once in field initializers and never
        // change here.
        listView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        this.recyclerView.setLayoutManager(linearLayoutManager);
        FrequencyTable frequencyTable = this.channelData;
        // The adapter counts rows by names and indexes all three arrays by position, so
        // frequencies and polarizations must be at least as long as names.
        this.recyclerView.setAdapter(new ChannelListAdapter(this, frequencyTable.names, frequencyTable.frequencies, this.extraData.primaryPolarities));
        findViewById(R.id.search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Search builds its own FrequencyTable instance, so its row indexes match this
                // list only while every instance keeps the same order.
                TV_astra.this.startActivity(new Intent(TV_astra.this, Search_TV_astra.class));
            }
        });
    }
}
