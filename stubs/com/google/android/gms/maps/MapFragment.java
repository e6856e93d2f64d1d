// Stand-in for Google Maps (a renderer, not rebuilt): a framework fragment holding a map view.
package com.google.android.gms.maps;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class MapFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new MapView(inflater.getContext(), null);
    }

    /** Hands the map to the callback once the view is there. */
    public void getMapAsync(OnMapReadyCallback callback) {
        ((MapView) getView()).getMapAsync(callback);
    }
}
