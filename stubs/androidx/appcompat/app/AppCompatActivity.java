// Stand-in for androidx.appcompat's AppCompatActivity (not served as a jar): a plain framework Activity.
package androidx.appcompat.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
}
