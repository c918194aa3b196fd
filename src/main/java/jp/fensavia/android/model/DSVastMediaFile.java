/*
 * Holds one media file's pixel size, URL and type, of which only the URL is read back.
 */
package jp.fensavia.android.model;

import android.net.Uri;

public class DSVastMediaFile {

    // MediaFile element attribute.
    private int width;
    private int height;

    // MediaFile object data.
    private Uri url;
    private String type;

    public Uri getUrl() {
        return url;
    }

    public DSVastMediaFile(String width, String height, Uri url, String type) {
        // Integer.parseInt throws NumberFormatException for a null or non-numeric width or height
        // string.
        this.width = Integer.parseInt(width);
        this.height = Integer.parseInt(height);
        this.url = url;
        this.type = type;
    }

}
