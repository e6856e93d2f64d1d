// Stand-in for Material's Snackbar (not served as a jar): its message and action are shown in a
// dialog.
package com.google.android.material.snackbar;

import android.app.AlertDialog;
import android.view.View;

public class Snackbar {
    public static final int LENGTH_INDEFINITE = -2;

    private final AlertDialog.Builder builder;

    private Snackbar(View view, CharSequence text) {
        builder = new AlertDialog.Builder(view.getContext()).setMessage(text);
    }

    /**
     * The duration is ignored: the dialog stays until dismissed, unlike a timed Snackbar.
     */
    public static Snackbar make(View view, CharSequence text, int duration) {
        return new Snackbar(view, text);
    }

    public Snackbar setAction(CharSequence text, View.OnClickListener listener) {
        builder.setPositiveButton(text, (dialog, which) -> listener.onClick(null));
        return this;
    }

    public Snackbar setActionTextColor(int color) {
        return this;
    }

    public void show() {
        builder.show();
    }
}
