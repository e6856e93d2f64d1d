/*
 * Binds Nilesat channel rows for the RecyclerView in TV_nilesat. Three parallel arrays are held by
 * reference, and the row count comes from the name array alone. Each row shows a name, a frequency
 * and a polarity label taken at its position. Tapping a row starts Data_TV_Radio_nilesat with that
 * position as the key, so positions here must match the indexes that screen reads.
 */
package norriren.satellite.finder.dishpointer.comptech.frequency.nailset;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import norriren.satellite.finder.dishpointer.comptech.R;

class NilesatChannelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    String[] names;
    String[] frequencies;
    /**
     * Entries are string resource IDs rather than text, and TextView.setText(int) resolves them
     * when a row is bound.
     */
    int[] polarities;
    private final Context context;

    /**
     * The context is used only to start the detail activity; TV_nilesat passes itself.
     */
    public NilesatChannelAdapter(Context activity, String[] itemName, String[] itemFrequency, int[] itemPol) {
        this.names = itemName;
        this.frequencies = itemFrequency;
        this.polarities = itemPol;
        this.context = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_tv_list_frequency, parent, false);
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        getItemViewType(position);
        ViewHolder vh = (ViewHolder) holder;
        // frequencies and polarities need at least names.length entries, because getItemCount
        // counts only names while the same position indexes all three arrays.
        vh.nameView.setText(names[position]);
        vh.frequencyView.setText(frequencies[position]);
        vh.polarityView.setText(polarities[position]);
        // The listener is set again on every bind, so a recycled view opens the channel for its
        // current position; a row rebound to position 7 opens key 7.
        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openChannel(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return names.length;
    }

    public void openChannel(int value) {
        Intent intent = new Intent(context, Data_TV_Radio_nilesat.class);
        intent.putExtra("Name_Key_Foot_Print", value);
        context.startActivity(intent);
    }

    /**
     * Keeps the three TextViews of item_tv_list_frequency, so binding a row does not repeat
     * findViewById.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        TextView frequencyView;
        TextView polarityView;

        ViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.tv_name);
            frequencyView = (TextView) itemView.findViewById(R.id.tv_frequency);
            polarityView = (TextView) itemView.findViewById(R.id.tv_pol);
        }
    }
}
