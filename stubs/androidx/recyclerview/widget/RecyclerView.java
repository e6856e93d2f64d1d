// Stand-in for androidx.recyclerview (not served as a jar): a vertical list that creates and binds
// a holder for every row of its adapter, all at once.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class RecyclerView extends LinearLayout {
    private Adapter<?> adapter;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * Ignored here, as is setLayoutManager below; rows always stack vertically.
     */
    public void setHasFixedSize(boolean hasFixedSize) {
    }

    public void setLayoutManager(LayoutManager layoutManager) {
    }

    public void setAdapter(Adapter<?> adapter) {
        this.adapter = adapter;
        // A null adapter throws here, where RecyclerView accepts null to clear the list.
        adapter.recyclerView = this;
        showRows();
    }

    public Adapter<?> getAdapter() {
        return adapter;
    }

    private <VH extends ViewHolder> void bind(Adapter<VH> rows) {
        // Each rebuild makes a fresh holder for every row and recycles none, unlike RecyclerView.
        removeAllViews();
        for (int position = 0; position < rows.getItemCount(); position++) {
            VH holder = rows.onCreateViewHolder(this, rows.getItemViewType(position));
            rows.onBindViewHolder(holder, position);
            addView(holder.itemView);
        }
    }

    void showRows() {
        bind(adapter);
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        RecyclerView recyclerView;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public final void notifyDataSetChanged() {
            if (recyclerView != null) recyclerView.showRows();
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    public abstract static class LayoutManager {
    }
}
