// Stand-in for androidx.fragment's DialogFragment (not served as a jar): the framework
// DialogFragment, shown through the androidx fragment manager.
package androidx.fragment.app;

public class DialogFragment extends android.app.DialogFragment {
    public void show(FragmentManager fragmentManager, String tag) {
        show(fragmentManager.manager, tag);
    }
}
