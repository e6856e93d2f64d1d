// Stand-in for Google Mobile Ads (an ad service, not rebuilt): ads never fill.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows nothing here, unlike the SDK, which displays the ad's media.
     */
    public void setMediaContent(MediaContent content) {
    }
}
