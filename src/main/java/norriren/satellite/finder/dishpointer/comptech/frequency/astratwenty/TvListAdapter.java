/*
 * Adapts three parallel arrays to rows that show name, frequency and polarization, and opens the
 * detail screen for a tapped row. The item count comes from names alone, so the other two arrays
 * must be at least as long. Each bind sets a fresh click listener that passes the row position as
 * the detail index, so the list order must match the detail screen's table order.
 */
package norriren.satellite.finder.dishpointer.comptech.frequency.astratwenty;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import norriren.satellite.finder.dishpointer.comptech.R;

class TvListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    String[] names;
    String[] frequencies;
    int [] polarizations;
    /**
     * Held so that row clicks can start the detail activity; the list activity passes itself.
     */
    private final Context context;


    public TvListAdapter(Context context, String[] names, String[] frequencies, int[] polarizations) {
        this.names = names;
        this.frequencies = frequencies;
        this.polarizations = polarizations;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //Inflate the layout, initialize the View Holder
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tv_list_frequency, parent, false);
        RecyclerView.ViewHolder viewHolder = new TvViewHolder(v);
        return viewHolder;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Fills the three views from the arrays at this position. The polarization is an int,
            // so setText(int) treats it as a string resource id.
            getItemViewType(position);
        ((TvViewHolder)holder).tvName.setText(names[position]);
        ((TvViewHolder)holder).tvFrequency.setText(frequencies[position]);
        ((TvViewHolder)holder).tvPol.setText(polarizations[position]);

        ((TvViewHolder)holder).itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener captures the position at bind time. Rows are rebound when recycled,
                // so the captured value matches the row shown.
                openDetail(position);
            }
        });
    }


    @Override
    public int getItemCount() {

        return names.length;
    }

    public class TvViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvFrequency;
        TextView tvPol;


        TvViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvFrequency = itemView.findViewById(R.id.tv_frequency);
            tvPol = itemView.findViewById(R.id.tv_pol);

        }
    }

    public void openDetail(int position){
        Intent intent = new Intent(this.context, Data_TV_Radio_astratwenty.class);
        intent.putExtra("Name_Key_Foot_Print", position);
        context.startActivity(intent);
    }

}
