/*
 * Lists Nilesat channels in a vertical RecyclerView through NilesatChannelAdapter, using names and
 * frequencies from NilesatChannelData and polarity label resource IDs from PolarizationLabels. Row
 * taps open the detail screen through the adapter, and a search button opens Search_TV_nilesat.
 */
package norriren.satellite.finder.dishpointer.comptech.frequency.nailset;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import polarity.NilesatChannelData;
import polarity.PolarizationLabels;
import norriren.satellite.finder.dishpointer.comptech.R;

public class TV_nilesat extends androidx.appcompat.app.AppCompatActivity {
    RecyclerView channelList;
    public NilesatChannelData channelData = new NilesatChannelData();
    public PolarizationLabels resourceData = new PolarizationLabels();
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listview_frequency);
        channelList = (RecyclerView) findViewById(R.id.listView);
        // Tells the RecyclerView that its own size does not change with adapter content, so it can
        // skip relayout on item changes.
        channelList.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        channelList.setLayoutManager(mLayoutManager);
        // These are the same arrays the detail screen reads, so a row's position and the detail
        // key line up.
        NilesatChannelAdapter adapter = new NilesatChannelAdapter(TV_nilesat.this, channelData.channelNames,channelData.frequencies,resourceData.secondaryPolarityLabels);
        channelList.setAdapter(adapter);
        findViewById(R.id.search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(TV_nilesat.this, Search_TV_nilesat.class));
            }
        });
    }

}
