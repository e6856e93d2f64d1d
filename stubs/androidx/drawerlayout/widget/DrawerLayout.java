// Stand-in for androidx.drawerlayout (not served as a jar): its last child is the drawer, shown
// over the content while open.
package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class DrawerLayout extends FrameLayout {
    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private View drawer() {
        return getChildAt(getChildCount() - 1);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        drawer().setVisibility(GONE);
    }

    /**
     * Gravity is ignored and the last child shows or hides at once, where DrawerLayout slides the
     * drawer that matches the gravity.
     */
    public boolean isDrawerOpen(int gravity) {
        return drawer().getVisibility() == VISIBLE;
    }

    public void openDrawer(int gravity) {
        drawer().setVisibility(VISIBLE);
    }

    public void closeDrawer(int gravity) {
        drawer().setVisibility(GONE);
    }
}
