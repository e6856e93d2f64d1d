// Stand-in for androidx.fragment (not served as a jar): the activity's framework fragment manager.
package androidx.fragment.app;

public class FragmentManager {
    final android.app.FragmentManager manager;

    public FragmentManager(android.app.FragmentManager manager) {
        this.manager = manager;
    }

    /** Finds a fragment by its id. */
    public Fragment g0(int id) {
        return (Fragment) manager.findFragmentById(id);
    }
}
