/*
 * Holds the fields of one stored mascot content record, including record id, file name, type,
 * state, flags, key inputs and an optional MascotHeaderData, behind plain getters and setters. Two
 * checks are derived from the fields: isStoppedContent tests the state code, and
 * isValidDecodeCpKeyParam tests that the three key inputs are present. The copy constructor builds
 * an independent instance that allocates its own header object.
 */
package com.ixvano.android.mascot.chara.data.data;

import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

public class MascotDataDbParam {
    private static final String CLASS_TAG = "";
    /**
     * Starts at 0; isStoppedContent treats only states 3 and 4 as stopped.
     */
    private int mContentState = 0;
    /**
     * -1 until a type is set; the copy constructor carries it over unchanged.
     */
    private int mContentType = -1;
    private String mContentUpdateParam = null;
    private int mDecodableInfo = 0;
    private String mFilename = null;
    /**
     * Null when no header is attached, in which case the copy constructor leaves the copy without
     * one as well.
     */
    private MascotHeaderData mHeaderData = null;
    private boolean mIsCurrentContent = false;
    private boolean mIsDefaultContent = false;
    private String mPartnerId = null;
    /**
     * Random, SIM info and timestamp must all be non-null for isValidDecodeCpKeyParam to return
     * true.
     */
    private String mRandom = null;
    private int mRecordId = 0;
    private String mSimInfo = null;
    private String mTimestamp = null;

    public MascotDataDbParam() {
    }

    public final int getContentState() {
        return this.mContentState;
    }

    public final int getContentType() {
        return this.mContentType;
    }

    public final String getContentUpdateParam() {
        return this.mContentUpdateParam;
    }

    public final int getDecodableInfo() {
        return this.mDecodableInfo;
    }

    public final String getFilename() {
        return this.mFilename;
    }

    public final MascotHeaderData getHeaderData() {
        return this.mHeaderData;
    }

    public final String getPartnerId() {
        return this.mPartnerId;
    }

    public final String getRandom() {
        return this.mRandom;
    }

    public final int getRecordId() {
        return this.mRecordId;
    }

    public final String getSimInfo() {
        return this.mSimInfo;
    }

    public final String getTimestamp() {
        return this.mTimestamp;
    }

    public final boolean isCurrentContent() {
        return this.mIsCurrentContent;
    }

    public final boolean isDefaultContent() {
        return this.mIsDefaultContent;
    }

    /**
     * State codes 3 and 4 count as stopped; any other value, including the default 0, does not.
     */
    public final boolean isStoppedContent() {
        try {
            if (this.mContentState == 3 || this.mContentState == 4) {
                return true;
            }
            return false;
        } catch (MascotDataDbParamParseException e) {
            return false;
        }
    }

    /**
     * Requires all three key inputs; any one being null gives false, while empty strings still
     * pass.
     */
    public final boolean isValidDecodeCpKeyParam() {
        try {
            if (this.mRandom == null || this.mTimestamp == null || this.mSimInfo == null) {
                return false;
            }
            return true;
        } catch (MascotDataDbParamParseException e) {
            return false;
        }
    }

    public final void setContentState(int contentState) {
        try {
            this.mContentState = contentState;
        } catch (MascotDataDbParamParseException e) {
        }
    }

    public final void setContentType(int contentType) {
        try {
            this.mContentType = contentType;
        } catch (MascotDataDbParamParseException e) {
        }
    }

    public final void setContentUpdateParam(String contentUpdateParam) {
        try {
            this.mContentUpdateParam = contentUpdateParam;
        } catch (MascotDataDbParamParseException e) {
        }
    }

    public final void setCurrentContentFlag(boolean isCurrentContent) {
        try {
            this.mIsCurrentContent = isCurrentContent;
        } catch (MascotDataDbParamParseException e) {
        }
    }

    public final void setDecodableInfo(int decodableInfo) {
        try {
            this.mDecodableInfo = decodableInfo;
        } catch (MascotDataDbParamParseException e) {
        }
    }

    public final void setDefaultContentFlag(boolean isDefaultContent) {
        try {
            this.mIsDefaultContent = isDefaultContent;
        } catch (MascotDataDbParamParseException e) {
        }
    }

    public final void setFilename(String filename) {
        try {
            this.mFilename = filename;
        } catch (MascotDataDbParamParseException e) {
        }
    }

    public final void setHeaderData(MascotHeaderData headerData) {
        try {
            this.mHeaderData = headerData;
        } catch (MascotDataDbParamParseException e) {
        }
    }

    public final void setPartnerId(String partnerId) {
        try {
            this.mPartnerId = partnerId;
        } catch (MascotDataDbParamParseException e) {
        }
    }

    public final void setRandom(String random) {
        try {
            this.mRandom = random;
        } catch (MascotDataDbParamParseException e) {
        }
    }

    public final void setRecordId(int recordId) {
        try {
            this.mRecordId = recordId;
        } catch (MascotDataDbParamParseException e) {
        }
    }

    public final void setSimInfo(String simInfo) {
        try {
            this.mSimInfo = simInfo;
        } catch (MascotDataDbParamParseException e) {
        }
    }

    public final void setTimestamp(String timestamp) {
        try {
            this.mTimestamp = timestamp;
        } catch (MascotDataDbParamParseException e) {
        }
    }

    /**
     * Copies every field from param, which must not be null because its getters are called
     * directly. Null string fields in the source are skipped, which leaves this copy's own
     * defaults, also null, so the result is the same either way.
     */
    public MascotDataDbParam(MascotDataDbParam param) {
        int seed = TimerTextHelper.insert();
        TimerTextHelper.insert(seed * 2 % seed == 0 ? "" : TimerTextHelper.insert("", 85), 6);
        setRecordId(param.getRecordId());
        if (param.getFilename() != null) {
            // The filename gets a new String object, while the other strings are assigned by
            // reference.
            setFilename(new String(param.getFilename()));
        }
        setContentType(param.getContentType());
        setDefaultContentFlag(param.isDefaultContent());
        setCurrentContentFlag(param.isCurrentContent());
        setContentState(param.getContentState());
        setDecodableInfo(param.getDecodableInfo());
        if (param.getSimInfo() != null) {
            setSimInfo(param.getSimInfo());
        }
        if (param.getRandom() != null) {
            setRandom(param.getRandom());
        }
        if (param.getTimestamp() != null) {
            setTimestamp(param.getTimestamp());
        }
        if (param.getContentUpdateParam() != null) {
            setContentUpdateParam(param.getContentUpdateParam());
        }
        // Partner id is copied without a null check, which gives the same result as the guarded
        // fields because its default is null.
        setPartnerId(param.getPartnerId());
        if (param.getHeaderData() != null) {
            // The header is rebuilt field by field into a new MascotHeaderData so the copy does
            // not share the source's header object. Any field later added to MascotHeaderData must
            // also be copied here, or the copy will hold that field's default.
            MascotHeaderData headerData = new MascotHeaderData();
            headerData.setHeaderVersion(param.getHeaderData().getHeaderVersion());
            headerData.setHeaderContents(param.getHeaderData().getHeaderContents());
            headerData.setHeaderFile(param.getHeaderData().getHeaderFile());
            headerData.setHeaderTitle(param.getHeaderData().getHeaderTitle());
            headerData.setHeaderThumbnailImage(param.getHeaderData().getHeaderThumbnailImage());
            headerData.setHeaderThumbnailImageFile(param.getHeaderData().getHeaderThumbnailImageFile());
            headerData.setHeaderFormat(param.getHeaderData().getHeaderFormat());
            headerData.setHeaderUrl(param.getHeaderData().getHeaderUrl());
            headerData.setHeaderRestartUrl(param.getHeaderData().getHeaderRestartUrl());
            headerData.setHeaderUpdateUrl(param.getHeaderData().getHeaderUpdateUrl());
            headerData.setVoiceDataFlg(param.getHeaderData().isVoiceDataFlg());
            setHeaderData(headerData);
        }
    }
}
