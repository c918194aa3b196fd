/*
 * Holds one speech recognition result: the recognized text, a numeric info value and a response
 * string kept as data. The response goes through decorateDataIfNeeded in both the three-argument
 * constructor and setData, so either path stores it in the same normalized form. Text and number
 * info are stored exactly as given.
 */
package com.ixvano.android.voicecontrollibrary.entity;

import com.ixvano.android.voicecontrollibrary.http2.http2response.StringSlicer;
import com.ixvano.android.voicecontrollibrary.util.DcmLog;

public class SpeechRecognitionResultEntity {

    private static final String TAG = "";
    private String mText = null;
    /**
     * Starts at -1, the same value as NUMBER_INFO_NONE, so an entity built with the no-argument
     * constructor reports no number info.
     */
    private long mNumberInfo = -1;
    private String mData = null;

    public static final int NUMBER_INFO_NONE = -1;

    public SpeechRecognitionResultEntity(String text, long numberInfo, String response) {
        mText = text;
        mNumberInfo = numberInfo;
        mData = decorateDataIfNeeded(response);
    }

    /**
     * Leaves text and data null and number info at -1.
     */
    public SpeechRecognitionResultEntity() {

    }

    public final String getText() {
        return mText;
    }

    public final void setText(String text) {
        mText = text;
    }

    public final long getNumberInfo() {
        return mNumberInfo;
    }

    public final void setNumberInfo(long numberInfo) {
        mNumberInfo = numberInfo;
    }

    public final String getData() {
        return mData;
    }

    /**
     * Decorates like the constructor, so getData never returns the raw response unless it is null
     * or empty.
     */
    public final void setData(String response) {
        mData = decorateDataIfNeeded(response);
    }

    private static String decorateDataIfNeeded(String response) {
        DcmLog.enter(StringSlicer.substring(131, ""), StringSlicer.substring(76, ""));
        DcmLog.debug(StringSlicer.substring(3, ""), StringSlicer.substring(203, ""), StringSlicer.substring(1365, "") + response);

        // Null or empty input is returned unchanged before endsWith or substring runs, so null
        // never reaches those calls.
        if (response == null || response.isEmpty()) {
            DcmLog.debug(StringSlicer.substring(4, ""), StringSlicer.substring(4, ""), StringSlicer.substring(4, "") + response);
            DcmLog.exit(StringSlicer.substring(40, ""), StringSlicer.substring(6, ""));
            return response;
        }

        // truncate '\r'
        if (response.endsWith("\r")) {
            // Only one trailing carriage return is removed; for example "ab\r\r" becomes "ab\r".
            response = response.substring(0, response.length()-1);
        }

        // wrap the response unless it is already wrapped at either end
        boolean doneDecorate = false;
        if (!(doneDecorate = response.startsWith(""))) {
            doneDecorate = response.endsWith("");
        }
        if (!doneDecorate) {
            StringBuilder sb = new StringBuilder();
            response = sb.append("").append(response).append("").toString();
        }
        DcmLog.debug(StringSlicer.substring(1665, ""), StringSlicer.substring(60, ""), StringSlicer.substring(6, "") + response);
        DcmLog.exit(StringSlicer.substring(98, ""), StringSlicer.substring(205, ""));
        return response;
    }
}
