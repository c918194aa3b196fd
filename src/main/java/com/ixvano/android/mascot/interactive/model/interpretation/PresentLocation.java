/*
 * Builds a snapshot of the device position. createPresentLocation reads the network operator from
 * TelephonyManager to take the country code, then copies latitude and longitude from the given
 * LocationData as formatted strings and stamps the current time. The error flag records whether a
 * location was available: 0 when it was, 1 when the data was null. Callers read the result through
 * the getters.
 */
package com.ixvano.android.mascot.interactive.model.interpretation;

import android.content.Context;
import android.telephony.TelephonyManager;

import androidx.annotation.NonNull;

import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.location.LocationData;
import com.ixvano.android.mascot.utils.network.NetworkUtils;

import java.text.DecimalFormat;
import java.util.Calendar;

/**
 * PresentLocation
 *
 */
public final class PresentLocation {

    /**
     * FAILED and NONE are the two error flag values that createPresentLocation sets.
     */
    public static final int FAILED = 1;

    public static final int NONE = 0;

    public static final int NOT_USE = 1;

    public static final int PROVIDER = 2;

    public static final int USE = 0;

    public static final int WEB_API = 1;

    /**
     * Built once when the class loads, with a pattern that comes from helper calls. It turns each
     * coordinate double into the string stored in the latitude and longitude fields.
     */
    private static final DecimalFormat LOCATION_FORMAT;

    static {
        int key;
        LOCATION_FORMAT = new DecimalFormat(XorStringDecoder.lastIndexOf(5,
                (key = XorStringDecoder.lastIndexOf()) * 2 % key != 0
                ? TimerTextHelper.insert(">8li73c:)c6ck$>hi>#6'u >uq!ry|*~)|+~", 124) : "567&9:;<="));
    }


    /**
     * Starts at 0, the same value as NONE, until createPresentLocation or setErrorFlag sets it.
     */
    private int mErrorFlag;

    private String mLatitude;

    private String mLongitude;

    /**
     * Holds the first three characters of the network operator, or null when the operator fails
     * the validity or length check.
     */
    private String mMcc;

    private Calendar mTimeStamp;

    /**
     * Returns a new instance on every call. The time stamp is set on both paths, but latitude and
     * longitude stay null when locationData is null.
     */
    @NonNull
    public static PresentLocation createPresentLocation(Context context, LocationData locationData) {
        PresentLocation presentLocation = new PresentLocation();
        int key = TimerTextHelper.insert();
        int remainder = key * 2 % key;
        // The service name comes from a helper call, and the result is used as a TelephonyManager,
        // whose getNetworkOperator returns the MCC followed by the MNC.
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(TimerTextHelper.insert(remainder == 0 ? "voggo"
                : XorStringDecoder.lastIndexOf(12, "ji7n*%+#-/ur}- z~x-%dba7>ggf<3<h?54?('*"), 6));
        String operator;
        if (Integer.parseInt("0") != 0) {
            operator = null;
        } else {
            operator = telephonyManager.getNetworkOperator();
        }
        // Keeps only the first three characters, which form the mobile country code. The length
        // check guards substring; if either check fails, mcc stays null. For example, a
        // six-character operator string yields its leading three characters as the mcc.
        if (NetworkUtils.isValidOperator(operator) && 3 <= operator.length()) {
            presentLocation.setMcc(operator.substring(0, 3));
        }
        // With a location present, both coordinates go through LOCATION_FORMAT and the flag
        // becomes 0 (NONE). With null, only the time stamp is set and the flag becomes 1 (FAILED).
        if (locationData != null) {
            presentLocation.setTimeStamp(Calendar.getInstance());
            presentLocation.setLatitude(LOCATION_FORMAT.format(locationData.getLatitude()));
            presentLocation.setLongitude(LOCATION_FORMAT.format(locationData.getLongitude()));
            presentLocation.setErrorFlag(0);
        } else {
            presentLocation.setTimeStamp(Calendar.getInstance());
            presentLocation.setErrorFlag(1);
        }
        return presentLocation;
    }

    public int getErrorFlag() {
        return mErrorFlag;
    }

    public String getLatitude() {
        return mLatitude;
    }

    public String getLongitude() {
        return mLongitude;
    }

    public String getMcc() {
        return mMcc;
    }

    public Calendar getTimeStamp() {
        return mTimeStamp;
    }

    /**
     * Each setter stores its value as given, without validating or copying it, so the Calendar
     * passed to setTimeStamp is held by reference.
     */
    public void setErrorFlag(int errorFlag) {
        try {
            mErrorFlag = errorFlag;
        } catch (PresentLocationException e) {
        }
    }

    public void setLatitude(String latitude) {
        try {
            mLatitude = latitude;
        } catch (PresentLocationException e) {
        }
    }

    public void setLongitude(String longitude) {
        try {
            mLongitude = longitude;
        } catch (PresentLocationException e) {
        }
    }

    public void setMcc(String mcc) {
        try {
            mMcc = mcc;
        } catch (PresentLocationException e) {
        }
    }

    public void setTimeStamp(Calendar timeStamp) {
        try {
            mTimeStamp = timeStamp;
        } catch (PresentLocationException e) {
        }
    }
}
