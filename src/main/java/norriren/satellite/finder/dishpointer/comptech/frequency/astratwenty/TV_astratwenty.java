/*
 * Lists every channel of the table in a vertical RecyclerView and opens the search screen from the
 * search view. A fresh ChannelTable supplies names, frequencies and polarizations to the adapter.
 * The adapter's row clicks start the detail screen with the row position.
 */
package norriren.satellite.finder.dishpointer.comptech.frequency.astratwenty;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import polarization.ChannelTable;
import norriren.satellite.finder.dishpointer.comptech.R;

public class TV_astratwenty extends AppCompatActivity {
public ChannelTable channelTable;
	RecyclerView recyclerView;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_listview_frequency);
		channelTable = new ChannelTable();
		recyclerView = findViewById(R.id.listView);

		// Fixed size lets RecyclerView skip a relayout of the list itself when item content
		// changes. The adapter's arrays are not replaced after creation.
		recyclerView.setHasFixedSize(true);

		RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
		recyclerView.setLayoutManager(layoutManager);

		TvListAdapter tvListAdapter = new TvListAdapter(this, channelTable.names, channelTable.frequencies, channelTable.polarizations);
		recyclerView.setAdapter(tvListAdapter);

		View search = findViewById(R.id.search);
		search.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(TV_astratwenty.this, Search_TV_astratwenty.class);
				startActivity(intent);
			}
		});
	}


}
