/*
 * Backs a list view of satellites. The constructor parses each entry of the satellites string
 * array and fixes its azimuth and elevation for the given observer once. filter rebuilds the shown
 * list from that full list. The list view reads counts, items and rows only from the shown list,
 * so each filter call replaces what it sees and reports it through notifyDataSetChanged.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import model.Satellite;
import model.SatelliteItem;
import norriren.satellite.finder.dishpointer.comptech.R;

/**
 * The satellites of R.array.satellites with their azimuth and elevation for the observer;
 * filter narrows the rows to the names that contain the typed text.
 */
public class SatelliteAdapter extends BaseAdapter {
    private final Context context;
    private final List<SatelliteItem> all = new ArrayList<>();
    private final List<SatelliteItem> shown = new ArrayList<>();

    public SatelliteAdapter(Context context, double longitude, double latitude) {
        this.context = context;
        for (String satellite : context.getResources().getStringArray(R.array.satellites)) {
            // SatelliteItem takes latitude first, the reverse of this constructor's order. An
            // entry that Satellite.fromString rejects throws out of the constructor.
            all.add(new SatelliteItem(Satellite.fromString(satellite), latitude, longitude));
        }
        shown.addAll(all);
    }

    public void filter(String text) {
        // Both sides are lower-cased with the root locale, so the match ignores case. An empty
        // text is contained in every name and shows all rows.
        String wanted = text.toLowerCase(Locale.ROOT);
        shown.clear();
        for (SatelliteItem item : all) {
            if (item.getName().toString().toLowerCase(Locale.ROOT).contains(wanted)) shown.add(item);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return shown.size();
    }

    @Override
    public Object getItem(int position) {
        return shown.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the row's position in the filtered list, so the same satellite can get a
        // different id after each filter.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is; both of its text views are overwritten below, so
        // nothing from the satellite it showed before remains.
        View row = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
        SatelliteItem item = shown.get(position);
        ((TextView) row.findViewById(android.R.id.text1)).setText(item.getName().toString());
        ((TextView) row.findViewById(android.R.id.text2)).setText(String.format(Locale.US,
                "%s %.1f°   Elevation %.1f°", context.getString(R.string.azimuth), item.getAzimuth(), item.getElevation()));
        return row;
    }
}
