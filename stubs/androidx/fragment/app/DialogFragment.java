// Stand-in for androidx.fragment's DialogFragment (not served as a jar): the framework
// DialogFragment, K1 dismissing it and W1 showing it.
package androidx.fragment.app;

public class DialogFragment extends android.app.DialogFragment {
    public void K1() {
        dismiss();
    }

    public void W1(FragmentManager fragmentManager, String tag) {
        show(fragmentManager.manager, tag);
    }
}
