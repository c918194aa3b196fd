/*
 * Immutable pair of content text and its charset name. The public constructor takes the charset
 * from Const.DEFAULT_CHARSET, while the two-argument form stays private.
 */
package com.ixvano.android.mascot.spf;

public final class ContentData {
    private final String mCharset;
    private final String mContent;

    private ContentData(String content, String charset) {
        this.mCharset = charset;
        this.mContent = content;
    }

    public ContentData(String content) {
        this(content, Const.DEFAULT_CHARSET);
    }

    public final String getCharset() {
        return this.mCharset;
    }

    public final String getContentData() {
        return this.mContent;
    }
}
