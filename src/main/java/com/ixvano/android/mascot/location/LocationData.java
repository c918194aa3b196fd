/*
 * Holds one measured position as a plain Serializable value: the eight-argument constructor fixes
 * time, coordinates, altitude, bearing, speed, accuracy and trigger, and the elapsed times,
 * provider and extras are set afterwards through their setters.
 */
package com.ixvano.android.mascot.location;

import android.os.Bundle;

import java.io.Serializable;

/**
 * One measured position: time, coordinates and accuracy, and the trigger of the measurement
 * (LocationConstants.LocationType). It goes through intents as a Serializable extra; the debug values
 * (elapsed time, provider, extras) are kept only outside the production environment.
 */
public class LocationData implements Serializable {

    /**
     * Fixed so that a serialized copy still reads back after fields that keep this version are
     * changed; changing it makes older serialized forms unreadable.
     */
    private static final long serialVersionUID = 1L;

    private long mTime;
    private double mLatitude;
    private double mLongitude;
    private double mAltitude;
    private double mBearing;
    private double mSpeed;
    private double mAccuracy;
    /**
     * Holds LocationType.getInt(), so 0 for REGULAR, 1 for KEEP_ALIVE and 2 for ONESHOT; the
     * constructor does not check the range.
     */
    private int mTrigger;

    private long mElapsedTime;
    private long mElapsedRealTimeNanos;
    private String mProvider;
    /**
     * Bundle is not Serializable, so the field is transient; after a serialization round trip
     * getExtras returns null.
     */
    private transient Bundle mExtras;

    /**
     * Leaves every field at zero or null.
     */
    public LocationData() {
    }

    /**
     * The four debug fields are not set here and stay zero or null until their setters run.
     */
    public LocationData(long time, double latitude, double longitude, double altitude, double bearing,
                        double speed, double accuracy, int trigger) {
        mTime = time;
        mLatitude = latitude;
        mLongitude = longitude;
        mAltitude = altitude;
        mBearing = bearing;
        mSpeed = speed;
        mAccuracy = accuracy;
        mTrigger = trigger;
    }

    public long getTime() {
        return mTime;
    }

    public double getLatitude() {
        return mLatitude;
    }

    public double getLongitude() {
        return mLongitude;
    }

    public double getAltitude() {
        return mAltitude;
    }

    public double getBearing() {
        return mBearing;
    }

    public double getSpeed() {
        return mSpeed;
    }

    public double getAccuracy() {
        return mAccuracy;
    }

    public int getTrigger() {
        return mTrigger;
    }

    public long getElapsedTime() {
        return mElapsedTime;
    }

    public void setElapsedTime(long elapsedTime) {
        mElapsedTime = elapsedTime;
    }

    public long getElapsedRealTimeNanos() {
        return mElapsedRealTimeNanos;
    }

    public void setElapsedRealTimeNanos(long elapsedRealTimeNanos) {
        mElapsedRealTimeNanos = elapsedRealTimeNanos;
    }

    public String getProvider() {
        return mProvider;
    }

    public void setProvider(String provider) {
        mProvider = provider;
    }

    public Bundle getExtras() {
        return mExtras;
    }

    public void setExtras(Bundle extras) {
        mExtras = extras;
    }
}
