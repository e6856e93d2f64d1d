/*
 * Builds a vertical list from TurkSatChannelData's names, frequencies and polarityLabels through
 * TurkSatChannelAdapter. Row taps open Data_TV_RadioTurkSat via the adapter, with the row position
 * as the channel key.
 */
package norriren.satellite.finder.dishpointer.comptech.frequency.turkSat;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.polarization2.TurkSatChannelData;
import norriren.satellite.finder.dishpointer.comptech.R;

/**
 * Lists TurkSat channels; the search button opens the channel search.
 */
public class TVTurkSat extends androidx.appcompat.app.AppCompatActivity {
    private RecyclerView channelList;
    public TurkSatChannelData channelData = new TurkSatChannelData();
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listview_frequency);
        channelList = (RecyclerView) findViewById(R.id.listView);
        channelList.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        channelList.setLayoutManager(mLayoutManager);
        TurkSatChannelAdapter adapter;
        // polarityLabels fills the adapter's int array and is shown as string resource IDs. The
        // detail screen instead reads alternatePolarizations from PolarizationTable for its
        // description.
        adapter = new TurkSatChannelAdapter(TVTurkSat.this, channelData.channelNames,channelData.frequencies,channelData.polarityLabels);
        channelList.setAdapter(adapter);
        // Inside the lambda, this still refers to the activity, because lambdas do not rebind
        // this.
        findViewById(R.id.search).setOnClickListener(view -> startActivity(new Intent(this, Search_TVTurkSat.class)));
    }
}
