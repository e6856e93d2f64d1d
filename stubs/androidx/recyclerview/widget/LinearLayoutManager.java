// Stand-in for androidx.recyclerview (not served as a jar): rows one under another, which is how
// the RecyclerView stand-in always lays them out.
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public LinearLayoutManager(Context context) {
    }
}
