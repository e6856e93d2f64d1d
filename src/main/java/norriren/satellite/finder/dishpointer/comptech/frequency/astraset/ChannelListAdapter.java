/*
 * Adapter that binds three parallel arrays into rows of item_tv_list_frequency: names, frequencies
 * and polarity string resource ids. Tapping a row opens Data_TV_Radio_astra with that row's index.
 * The arrays given here must therefore be in the same order as the tables that screen reads.
 */
package norriren.satellite.finder.dishpointer.comptech.frequency.astraset;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import norriren.satellite.finder.dishpointer.comptech.R;

class ChannelListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    String[] frequencies;
    String[] names;
    /**
     * These values are read through TextView.setText(int), so each entry is a string resource id
     * rather than a number to display.
     */
    int[] polarizations;

    public class ChannelViewHolder extends RecyclerView.ViewHolder {
        TextView frequencyView;
        TextView nameView;
        TextView polView;

        ChannelViewHolder(View view) {
            super(view);
            this.nameView = (TextView) view.findViewById(R.id.tv_name);
            this.frequencyView = (TextView) view.findViewById(R.id.tv_frequency);
            this.polView = (TextView) view.findViewById(R.id.tv_pol);
        }
    }

    public ChannelListAdapter(Context context, String[] names, String[] frequencies, int[] polarizations) {
        this.names = names;
        this.frequencies = frequencies;
        this.polarizations = polarizations;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // The row count comes from names alone. frequencies and polarizations must be at least as
        // long, or binding throws ArrayIndexOutOfBoundsException.
        return this.names.length;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        getItemViewType(position);
        ChannelViewHolder channelViewHolder = (ChannelViewHolder) holder;
        channelViewHolder.nameView.setText(this.names[position]);
        channelViewHolder.frequencyView.setText(this.frequencies[position]);
        channelViewHolder.polView.setText(this.polarizations[position]);
        // The listener captures the position bound here, so tapping the third row sends 2.
        channelViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ChannelListAdapter.this.openChannel(position);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With attachToRoot false, RecyclerView adds the row itself while the parent still
        // supplies its layout params.
        return new ChannelViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tv_list_frequency, parent, false));
    }

    public void openChannel(int position) {
        Intent intent = new Intent(this.context, Data_TV_Radio_astra.class);
        // This key must match the one Data_TV_Radio_astra reads.
        intent.putExtra("Name_Key_Foot_Print", position);
        this.context.startActivity(intent);
    }
}
