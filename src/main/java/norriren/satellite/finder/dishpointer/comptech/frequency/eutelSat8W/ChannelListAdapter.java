/*
 * Fills a vertical list with one row per channel, taken from three parallel arrays the caller
 * hands in: name, frequency and a polarity resource id, all at the same index. Holders are
 * inflated once and then rebound as rows scroll. Each bind also sets a click handler that starts
 * the detail activity with the row's position as an int extra. These arrays must therefore be
 * ordered like the ones the detail screen reads.
 */
package norriren.satellite.finder.dishpointer.comptech.frequency.eutelSat8W;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import norriren.satellite.finder.dishpointer.comptech.R;

class ChannelListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Parallel arrays: index i of each describes the same channel. names alone sets the row count,
     * so the other two must be at least as long.
     */
    String[] names;
    String[] frequencies;
    /**
     * Each entry goes to TextView.setText(int), which treats it as a string resource id rather
     * than printing the number.
     */
    int[] polarities;
    private final Context context;


    public ChannelListAdapter(Context context, String[] names, String[] frequencies, int[] polarities) {
        this.names=names;
        this.frequencies = frequencies;
        this.polarities=polarities;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return names.length;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        getItemViewType(position);
        ChannelViewHolder channelViewHolder = (ChannelViewHolder)holder;
        channelViewHolder.nameView.setText(names[position]);
        channelViewHolder.frequencyView.setText(frequencies[position]);
        channelViewHolder.polarityView.setText(polarities[position]);
        // The listener is replaced on every bind, so a recycled row opens the channel it currently
        // shows, not the one it showed before.
        channelViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openChannel(position);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; the parent is passed
        // only so the row's layout params resolve.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_tv_list_frequency, parent, false);

        return new ChannelViewHolder(itemView);
    }

    public void openChannel(int channelToOpen) {

        Intent toChannelActivityIntent = new Intent(context, Data_TV_RadioEutelSat.class);

        // the key carries the channel's position in the channel arrays
        toChannelActivityIntent.putExtra("Name_Key_Foot_Print", channelToOpen);

        context.startActivity(toChannelActivityIntent);

    }


    /**
     * Keeps the three text views found once per inflated row, so binding doesn't search the view
     * tree again.
     */
    public class ChannelViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        TextView frequencyView;
        TextView polarityView;

        ChannelViewHolder(View channelView) {
            super(channelView);
            nameView = (TextView) channelView.findViewById(R.id.tv_name);
            frequencyView = (TextView) channelView.findViewById(R.id.tv_frequency);
            polarityView = (TextView) channelView.findViewById(R.id.tv_pol);

        }

    }
}
