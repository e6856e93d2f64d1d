/*
 * Shows a privacy policy bundled in the app's assets inside a WebView. If loading throws, it logs
 * and finishes at once; the back control logs an analytics event and closes the screen.
 */
package norriren.satellite.finder.dishpointer.comptech;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;

import app.base.BaseActivity;

public class PrivacyActivity extends BaseActivity {

    protected int getLayoutId() {
        return R.layout.activity_privacy;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        WebView webView = (WebView) findViewById(R.id.webview);
        try {
            webView.loadUrl("file:///android_asset/privacy_policy_new.html");
        } catch (Exception e) {
            Log.i("TAG", "onCreate: failed");
            finish();
        }

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                logEvent("privacy_back");
                finish();
            }
        });
    }
}
