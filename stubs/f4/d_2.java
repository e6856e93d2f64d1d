// Stand-in for Google Maps (a renderer, not rebuilt): it keeps what it is told and calls its listeners.
// The map view: a(callback) hands over its map once the view is attached, b is its create, c its resume.
package f4;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class d_2 extends FrameLayout {
    private final c_2 map = new c_2();

    public d_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void a(f_2 callback) {
        post(() -> callback.l(map));
    }

    public void b(Bundle savedInstanceState) {
    }

    public void c() {
    }
}
