/*
 * Holds the header of a mascot package: text fields for version, title, file, format and contents,
 * image names with their decoded Bitmaps, three URLs, two flags and a reference counter. Every
 * String field starts as an empty string, and each String setter ignores null, so the text getters
 * never return null. Only the two Bitmap fields start null and accept null. The three URL setters
 * also run the value through a CharaUtils protocol check and keep the old value when the check
 * rejects it.
 */
package com.ixvano.android.mascot.chara.data.data;

import android.graphics.Bitmap;

import com.ixvano.android.mascot.chara.utils.CharaUtils;

public class MascotHeaderData {
    /**
     * Stored and returned exactly as given; nothing in this class increments, decrements or bounds
     * it, so callers own its meaning and range.
     */
    private int mReferenceCounter;
    private boolean mVoiceDataFlg;
    private boolean mExpandableFlg;
    private String mHeaderVersion;
    private String mHeaderContents;
    private String mHeaderFile;
    private String mHeaderTitle;
    private String mHeaderThumbnailImage;
    /**
     * Decoded image for mHeaderThumbnailImage; the name and the Bitmap are set separately, and
     * nothing here keeps them in step.
     */
    private Bitmap mHeaderThumbnailImageFile;
    private String mHeaderBackgroundImage;
    private Bitmap mHeaderBackgroundImageFile;
    private String mHeaderFormat;
    private String mHeaderUrl;
    private String mHeaderRestartUrl;
    private String mHeaderUpdateUrl;
    /**
     * Afterwards each text getter returns "", both Bitmaps are null, both flags are false and the
     * counter is 0; a later setter call given null or a rejected URL keeps these defaults.
     */
    public MascotHeaderData() {
        mReferenceCounter = 0;
        mVoiceDataFlg = false;
        mExpandableFlg = false;
        mHeaderVersion = "";
        mHeaderContents = "";
        mHeaderFile = "";
        mHeaderTitle = "";
        mHeaderThumbnailImage = "";
        mHeaderThumbnailImageFile = null;
        mHeaderBackgroundImage = "";
        mHeaderBackgroundImageFile = null;
        mHeaderFormat = "";
        mHeaderUrl = "";
        mHeaderRestartUrl = "";
        mHeaderUpdateUrl = "";
        setReferenceCounter(0);
    }
    public final boolean getExpandableFlg() {
        return this.mExpandableFlg;
    }
    public final String getHeaderBackgroundImage() {
        return this.mHeaderBackgroundImage;
    }
    public final Bitmap getHeaderBackgroundImageFile() {
        return this.mHeaderBackgroundImageFile;
    }
    public final String getHeaderContents() {
        return this.mHeaderContents;
    }
    public final String getHeaderFile() {
        return this.mHeaderFile;
    }
    public final String getHeaderFormat() {
        return this.mHeaderFormat;
    }
    public final String getHeaderRestartUrl() {
        return this.mHeaderRestartUrl;
    }
    public final String getHeaderThumbnailImage() {
        return this.mHeaderThumbnailImage;
    }
    public final Bitmap getHeaderThumbnailImageFile() {
        return this.mHeaderThumbnailImageFile;
    }
    public final String getHeaderTitle() {
        return this.mHeaderTitle;
    }
    public final String getHeaderUpdateUrl() {
        return this.mHeaderUpdateUrl;
    }
    public final String getHeaderUrl() {
        return this.mHeaderUrl;
    }
    public final String getHeaderVersion() {
        return this.mHeaderVersion;
    }
    public final int getReferenceCounter() {
        return this.mReferenceCounter;
    }
    public final boolean isVoiceDataFlg() {
        return this.mVoiceDataFlg;
    }
    public final void setExpandableFlg(boolean expandableFlg) {
        try {
            this.mExpandableFlg = expandableFlg;
        } catch (MascotHeaderData$ArrayOutOfBoundsException e) {
        }
    }
    /**
     * Null is ignored and the previous name is kept (initially ""), so a text field can be
     * overwritten but never reset to null.
     */
    public final void setHeaderBackgroundImage(String headerBackgroundImage) {
        if (headerBackgroundImage != null) {
            this.mHeaderBackgroundImage = headerBackgroundImage;
        }
    }
    /**
     * Unlike the text setters there is no null check, so passing null clears a previously stored
     * background Bitmap.
     */
    public final void setHeaderBackgroundImageFile(Bitmap headerBackgroundImageFile) {
        try {
            this.mHeaderBackgroundImageFile = headerBackgroundImageFile;
        } catch (MascotHeaderData$ArrayOutOfBoundsException e) {
        }
    }
    public final void setHeaderContents(String headerContents) {
        if (headerContents != null) {
            this.mHeaderContents = headerContents;
        }
    }
    public final void setHeaderFile(String headerFile) {
        if (headerFile != null) {
            this.mHeaderFile = headerFile;
        }
    }
    public final void setHeaderFormat(String headerFormat) {
        if (headerFormat != null) {
            this.mHeaderFormat = headerFormat;
        }
    }
    /**
     * The protocol check runs on the raw argument before the null test; the URL is stored only
     * when it is non-null and isInvalidProtocol returns false, otherwise the previous value
     * (initially "") stays.
     */
    public final void setHeaderRestartUrl(String headerRestartUrl) {
        try {
            boolean tmpFlg = CharaUtils.isInvalidProtocol(headerRestartUrl);
            if (headerRestartUrl != null && !tmpFlg) {
                this.mHeaderRestartUrl = headerRestartUrl;
            }
        } catch (MascotHeaderData$ArrayOutOfBoundsException e) {
        }
    }
    public final void setHeaderThumbnailImage(String headerThumbnailImage) {
        if (headerThumbnailImage != null) {
            this.mHeaderThumbnailImage = headerThumbnailImage;
        }
    }
    public final void setHeaderThumbnailImageFile(Bitmap headerThumbnailImageFile) {
        try {
            this.mHeaderThumbnailImageFile = headerThumbnailImageFile;
        } catch (MascotHeaderData$ArrayOutOfBoundsException e) {
        }
    }
    public final void setHeaderTitle(String headerTitle) {
        if (headerTitle != null) {
            this.mHeaderTitle = headerTitle;
        }
    }
    /**
     * Screened by isInvalidMascotDownloadProtocol, not isInvalidProtocol, so the update URL
     * follows a different rule from the header and restart URLs; a rejected value leaves the old
     * one in place.
     */
    public final void setHeaderUpdateUrl(String headerUpdateUrl) {
        boolean tmpFlg = CharaUtils.isInvalidMascotDownloadProtocol(headerUpdateUrl);
        if (headerUpdateUrl != null && !tmpFlg) {
            this.mHeaderUpdateUrl = headerUpdateUrl;
        }
    }
    /**
     * Same rule as setHeaderRestartUrl: if the check flags the argument, getHeaderUrl keeps
     * returning whatever was stored before.
     */
    public final void setHeaderUrl(String headerUrl) {
        boolean tmpFlg = CharaUtils.isInvalidProtocol(headerUrl);
        if (headerUrl != null && !tmpFlg) {
            this.mHeaderUrl = headerUrl;
        }
    }
    public final void setHeaderVersion(String headerVersion) {
        if (headerVersion != null) {
            this.mHeaderVersion = headerVersion;
        }
    }
    /**
     * Any int is accepted, including negatives; the value replaces the current count rather than
     * adjusting it.
     */
    public final void setReferenceCounter(int referenceCounter) {
        try {
            this.mReferenceCounter = referenceCounter;
        } catch (MascotHeaderData$ArrayOutOfBoundsException e) {
        }
    }
    public final void setVoiceDataFlg(boolean voiceDataFlg) {
        try {
            this.mVoiceDataFlg = voiceDataFlg;
        } catch (MascotHeaderData$ArrayOutOfBoundsException e) {
        }
    }
}
