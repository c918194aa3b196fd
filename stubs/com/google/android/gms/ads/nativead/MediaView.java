// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which no registry serves. There is no ad
// network here: every ad request ends in onAdFailedToLoad with "no fill".
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.widget.FrameLayout;
import com.google.android.gms.ads.MediaContent;

public class MediaView extends FrameLayout {
    private MediaContent mediaContent;

    public MediaView(Context context) {
        super(context);
    }

    public MediaContent getMediaContent() { return mediaContent; }

    public void setMediaContent(MediaContent mediaContent) { this.mediaContent = mediaContent; }
}
