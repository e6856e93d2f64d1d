/*
 * Inflates the calibrate dialog and attaches the two public click listeners to its set and reset
 * buttons when the view is built. The listeners must be assigned before that point. They are plain
 * fields rather than arguments, so a fragment that the platform recreates starts with both of them
 * null.
 */
package norriren.satellite.finder.dishpointer.comptech;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

/**
 * The bubble level's calibration dialog: its set and reset buttons run the listeners the level
 * puts in setListener and resetListener.
 */
public class CalibrateDialogFragment extends DialogFragment {
    public interface CalibrateListener {
    }

    public View.OnClickListener setListener;
    public View.OnClickListener resetListener;

    public static CalibrateDialogFragment newInstance(CalibrateListener listener) {
        return new CalibrateDialogFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_calibrate, container, false);
        // A null listener leaves its button with no action.
        view.findViewById(R.id.calibrate_set).setOnClickListener(setListener);
        view.findViewById(R.id.calibrate_reset).setOnClickListener(resetListener);
        return view;
    }
}
