// Stand-in for androidx.fragment (not served as a jar): the framework Fragment.
package androidx.fragment.app;

public class Fragment extends android.app.Fragment {
}
