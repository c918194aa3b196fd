/*
 * Wraps the fused location provider to fetch either the last known location or a stream of
 * updates, turning each Location into a LocationData for a LocationAcquirerCallback.
 * requestLocationUpdates builds a high-accuracy request whose interval, displacement and update
 * count depend on the LocationType, then registers mLocationCallback. It marks the acquirer
 * running until stopLocationUpdates removes the callback, or until missing permission or a failed
 * registration calls onStopLocationUpdates. Outside production and FT environments, mStartedTime
 * records when a request began. getLocationData then uses it with the shared SimpleDateFormat to
 * stamp elapsed time, provider and extras, and resets it so that each fix measures from the one
 * before.
 */
package com.ixvano.android.mascot.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.os.Looper;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Task;
import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.utils.app.AppUtils;
import com.ixvano.android.mascot.utils.network.NetworkEnvironment;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

class LocationAcquirer {
    private static final String CLASS = "";
    private static final String DATE_PATTERN = "";
    private static final int INTERVAL_DISTANCE_KEEP_ALIVE = 0;
    private static final int INTERVAL_DISTANCE_ONESHOT = 0;
    /**
     * In regular tracking, a new fix is delivered only after the device has moved at least 50
     * metres.
     */
    private static final int INTERVAL_DISTANCE_REGULAR = 50;
    private static final int INTERVAL_TIME_KEEP_ALIVE = 0;
    private static final int INTERVAL_TIME_ONESHOT = 0;
    /**
     * 300000 ms is five minutes; regular tracking uses it for both the normal and the fastest
     * interval.
     */
    private static final int INTERVAL_TIME_REGULAR = 300000;
    private Context mContext;
    private FusedLocationProviderClient mFusedLocationProviderClient = null;
    /**
     * Set to true at the end of requestLocationUpdates and cleared by stopLocationUpdates; while
     * it is true, a repeat request returns early.
     */
    private boolean mIsRunning = false;
    private LocationAcquirerCallback mLocationAcquirerCallback;
    /**
     * Gets batches of fixes from the fused client on the looper given at registration and forwards
     * only the last location of each batch.
     */
    private LocationCallback mLocationCallback = new LocationCallback() {

        @Override
        public void onLocationResult(LocationResult locationResult) {
            Location lastLocation = locationResult.getLastLocation();
            if (LocationAcquirer.this.mLocationAcquirerCallback != null) {
                LocationAcquirer outer = LocationAcquirer.this;
                LocationAcquirer locationAcquirer;
                LocationAcquirerCallback callback;
                if (Integer.parseInt("") != 0) {
                    locationAcquirer = null;
                    callback = null;
                } else {
                    callback = outer.mLocationAcquirerCallback;
                    locationAcquirer = LocationAcquirer.this;
                }
                LocationData locationData;
                try {
                    // Passing false keeps the fix's own timestamp, while the last-known-location
                    // path passes true.
                    locationData = locationAcquirer.getLocationData(lastLocation, false);
                } catch (LocationAcquirer$Exception e) {
                    locationData = null;
                }
                callback.onLocationResult(locationData);
            }
        }
    };
    private LocationRequest mLocationRequest = null;
    private LocationConstants.LocationType mLocationType;
    private SimpleDateFormat mSimpleDateFormat;
    /**
     * The formatted start time of the current measurement; it stays empty until a request or a
     * delivered fix sets it.
     */
    private String mStartedTime = "";

    /**
     * onStopLocationUpdates tells the owner that updates ended, either because no location
     * permission was granted or because the update request failed.
     */
    public interface LocationAcquirerCallback {
        void onLocationResult(LocationData locationData);

        void onStopLocationUpdates();
    }

    public LocationAcquirer(Context context, LocationAcquirerCallback locationAcquirerCallback, LocationConstants.LocationType locationType) {
        this.mContext = context;
        this.mLocationAcquirerCallback = locationAcquirerCallback;
        this.mLocationType = locationType;
        int insert = TimerTextHelper.insert();
        // The pattern string comes from helper calls and is used in the Japanese locale;
        // getDateString sets the formatter to the default time zone each time it formats.
        this.mSimpleDateFormat = new SimpleDateFormat(TimerTextHelper.insert(insert * 3 % insert != 0 ? XorStringDecoder.lastIndexOf(73, "") : "", 1197), Locale.JAPAN);
    }

    /**
     * Formats the current time with the shared formatter, so getLocationData can parse the result
     * back with the same formatter; returns null if the class's own exception is thrown.
     */
    private String getDateString() {
        String str = null;
        try {
            DateFormat dateFormat = this.mSimpleDateFormat;
            LocationAcquirer locationAcquirer;
            if (Integer.parseInt("") != 0) {
                locationAcquirer = null;
            } else {
                dateFormat.setTimeZone(TimeZone.getDefault());
                locationAcquirer = this;
            }
            str = locationAcquirer.mSimpleDateFormat.format(new Date());
        } catch (LocationAcquirer$Exception e) {
        }
        return str;
    }

    /**
     * Returns null for a null location. With useCurrentTime set, the wall clock replaces the fix's
     * time, so a cached fix taken at 10:00:00 and delivered at 10:05:00 is stamped 10:05:00.
     */
    private LocationData getLocationData(Location location, boolean useCurrentTime) {
        LocationData locationData;
        if (location != null) {
            long time = location.getTime();
            long timestamp = useCurrentTime ? System.currentTimeMillis() : time;
            // Every fix carries the acquirer's LocationType as its integer code.
            locationData = new LocationData(timestamp, location.getLatitude(), location.getLongitude(), location.getAltitude(), location.getBearing(), location.getSpeed(), location.getAccuracy(), this.mLocationType.getInt());
            // The extra debug fields below are filled only outside production and FT environments.
            if (!NetworkEnvironment.isProductionOrFtEnvironment()) {
                locationData.setElapsedRealTimeNanos(location.getElapsedRealtimeNanos());
                try {
                    DateFormat dateFormat = this.mSimpleDateFormat;
                    int step;
                    String guard;
                    Date startedDate;
                    if (Integer.parseInt("") != 0) {
                        step = 6;
                        guard = "";
                        startedDate = null;
                    } else {
                        // Parses the stored start time back into a Date; an empty or malformed
                        // mStartedTime throws ParseException, which is logged and leaves the
                        // elapsed time unset.
                        startedDate = dateFormat.parse(this.mStartedTime);
                        step = 4;
                        guard = "";
                    }
                    long startedTime;
                    LocationAcquirer locationAcquirer;
                    if (step != 0) {
                        startedTime = startedDate.getTime();
                        locationAcquirer = this;
                        guard = "";
                    } else {
                        startedTime = 0L;
                        locationAcquirer = null;
                    }
                    DateFormat nowFormat;
                    String nowString;
                    if (Integer.parseInt(guard) != 0) {
                        nowFormat = null;
                        nowString = null;
                    } else {
                        nowFormat = locationAcquirer.mSimpleDateFormat;
                        nowString = getDateString();
                    }
                    // Elapsed time is now minus the start, both kept only to the precision of the
                    // pattern; for example, a start of 12:00:00 and a now of 12:00:30 give 30000
                    // ms.
                    locationData.setElapsedTime(nowFormat.parse(nowString).getTime() - startedTime);
                } catch (ParseException e) {
                    int seed;
                    int key;
                    if (Integer.parseInt("") != 0) {
                        seed = 1;
                        key = 1;
                    } else {
                        seed = XorStringDecoder.lastIndexOf();
                        key = 66;
                    }
                    MascotLog.warning(XorStringDecoder.lastIndexOf(key, seed * 4 % seed == 0 ? "" : TimerTextHelper.insert("", 67)));
                }
                locationData.setProvider(location.getProvider());
                if (Integer.parseInt("") == 0) {
                    locationData.setExtras(location.getExtras());
                }
                // Resets the start so the next fix's elapsed time counts from this one, not from
                // the original request.
                this.mStartedTime = getDateString();
            }
        } else {
            locationData = null;
        }
        return locationData;
    }

    /**
     * Handles the last known location, stamped with the current time; a null location reaches the
     * callback as null.
     */
    private void onLastLocationResult(Location location) {
        LocationAcquirerCallback callback = this.mLocationAcquirerCallback;
        if (callback != null) {
            callback.onLocationResult(getLocationData(location, true));
        }
    }

    /**
     * Clears the client and the running state before notifying, so the owner can call
     * requestLocationUpdates again from inside onStopLocationUpdates without hitting the early
     * return.
     */
    private void onLocationUpdatesFailure(Exception e) {
        stopLocationUpdates();
        LocationAcquirerCallback callback = this.mLocationAcquirerCallback;
        if (callback != null) {
            callback.onStopLocationUpdates();
        }
    }

    public boolean isRunning() {
        return this.mIsRunning;
    }

    /**
     * Needs no earlier requestLocationUpdates: it asks a new fused client for the cached location,
     * and the result arrives asynchronously in onLastLocationResult. A missing permission shows up
     * as SecurityException and is only logged.
     */
    public void requestLastLocation() {
        try {
            if (!NetworkEnvironment.isProductionOrFtEnvironment()) {
                this.mStartedTime = getDateString();
            }
            Context context = this.mContext;
            (Integer.parseInt("") != 0 ? null
                    : LocationServices.getFusedLocationProviderClient(context).getLastLocation())
                    .addOnSuccessListener(this::onLastLocationResult);
        } catch (SecurityException e) {
            int insert = TimerTextHelper.insert();
            MascotLog.warning(TimerTextHelper.insert(insert * 4 % insert == 0 ? "" : TimerTextHelper.insert("", 46), 159));
        }
    }

    @SuppressLint("MissingPermission")
    public void requestLocationUpdates() {
        // A repeat call while updates are running returns without registering a second callback.
        if (isRunning()) {
            return;
        }
        // Without any location permission no request is made; state is cleared and the callback is
        // told that updates stopped, the same as on failure.
        if (AppUtils.getLocationPermissionState(this.mContext) == AppUtils.LocationPermissionState.PERMISSION_NONE) {
            stopLocationUpdates();
            LocationAcquirerCallback stopCallback = this.mLocationAcquirerCallback;
            if (stopCallback != null) {
                stopCallback.onStopLocationUpdates();
            }
            return;
        }
        if (!NetworkEnvironment.isProductionOrFtEnvironment()) {
            this.mStartedTime = getDateString();
        }
        LocationRequest request = LocationRequest.create();
        String listenerGuard = "";
        int guardValue = Integer.parseInt("");
        String requestGuard = "";
        LocationAcquirer listenerOwner = null;
        String priorityGuard;
        int step;
        if (guardValue != 0) {
            priorityGuard = "";
            step = 5;
            request = null;
        } else {
            this.mLocationRequest = request;
            step = 3;
            priorityGuard = "";
        }
        int clientStep = 0;
        if (step != 0) {
            // 100 is LocationRequest's high-accuracy priority.
            request.setPriority(100);
            priorityGuard = "";
            step = 0;
        } else {
            step += 6;
        }
        int interval;
        if (Integer.parseInt(priorityGuard) != 0) {
            step += 10;
            interval = 1;
        } else {
            step += 12;
            interval = 0;
        }
        int[] typeMap;
        LocationAcquirer typeOwner;
        int displacement;
        if (step != 0) {
            typeMap = LocationAcquirer$2.$SwitchMap$com$ixvano$android$mascot$location$LocationConstants$LocationType;
            typeOwner = this;
            displacement = 0;
        } else {
            typeMap = null;
            typeOwner = null;
            displacement = 1;
        }
        // The switch map turns the type's ordinal into a case number. Case 1 gets the regular
        // five-minute interval and 50-metre distance. Cases 2 and 3 ask for a single update with
        // zero interval and distance. Any other type keeps zero interval and distance with no
        // limit on the number of updates.
        int typeCase = typeMap[typeOwner.mLocationType.ordinal()];
        if (typeCase != 1) {
            if (typeCase != 2) {
                if (typeCase == 3) {
                    LocationAcquirer owner;
                    if (Integer.parseInt("") != 0) {
                        owner = null;
                        displacement = 1;
                    } else {
                        owner = this;
                        displacement = 0;
                    }
                    owner.mLocationRequest.setNumUpdates(1);
                    interval = 0;
                }
            } else {
                LocationAcquirer owner;
                if (Integer.parseInt("") != 0) {
                    owner = null;
                    displacement = 1;
                } else {
                    owner = this;
                    displacement = 0;
                }
                owner.mLocationRequest.setNumUpdates(1);
                interval = 0;
            }
        } else {
            interval = INTERVAL_TIME_REGULAR;
            displacement = INTERVAL_DISTANCE_REGULAR;
        }
        LocationRequest locationRequest = this.mLocationRequest;
        int phase;
        String phaseGuard;
        if (Integer.parseInt("") != 0) {
            phase = 9;
            phaseGuard = "";
        } else {
            // The same value is used for both setInterval and setFastestInterval, so in regular
            // mode fixes arrive no more often than every five minutes.
            locationRequest = locationRequest.setInterval(interval);
            phaseGuard = "";
            phase = 4;
        }
        if (phase != 0) {
            locationRequest = this.mLocationRequest;
            phaseGuard = "";
            phase = 0;
        } else {
            phase += 11;
        }
        if (Integer.parseInt(phaseGuard) != 0) {
            phase += 8;
        } else {
            locationRequest = locationRequest.setFastestInterval(interval);
            phase += 3;
            phaseGuard = "";
        }
        if (phase != 0) {
            locationRequest = this.mLocationRequest;
            phaseGuard = "";
            phase = 0;
        } else {
            phase += 15;
        }
        if (Integer.parseInt(phaseGuard) != 0) {
            phase += 4;
        } else {
            // A displacement of 0 turns off distance filtering, so every fix the interval allows
            // is delivered.
            locationRequest.setSmallestDisplacement(displacement);
            phase += 6;
            phaseGuard = "";
        }
        LocationAcquirer source;
        LocationAcquirer target;
        if (phase != 0) {
            source = this;
            target = source;
            phaseGuard = "";
            phase = 0;
        } else {
            phase += 6;
            source = null;
            target = null;
        }
        if (Integer.parseInt(phaseGuard) != 0) {
            phase += 14;
        } else {
            // The client is kept in a field so stopLocationUpdates can later remove the callback
            // from the same client.
            target.mFusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(source.mContext);
            phase += 12;
            phaseGuard = "";
        }
        FusedLocationProviderClient client;
        LocationAcquirer requestOwner;
        if (phase != 0) {
            client = this.mFusedLocationProviderClient;
            requestOwner = this;
            phaseGuard = "";
        } else {
            clientStep = phase + 15;
            client = null;
            requestOwner = null;
        }
        LocationRequest updateRequest;
        LocationCallback callback;
        if (Integer.parseInt(phaseGuard) != 0) {
            clientStep += 10;
            updateRequest = null;
            callback = null;
            requestGuard = phaseGuard;
        } else {
            updateRequest = requestOwner.mLocationRequest;
            callback = this.mLocationCallback;
            clientStep += 5;
        }
        Task<Void> task;
        if (clientStep != 0) {
            // Fixes are delivered on the calling thread's looper, so this must be called from a
            // thread that has one, such as the main thread.
            task = client.requestLocationUpdates(updateRequest, callback, Looper.myLooper());
            listenerOwner = this;
        } else {
            listenerGuard = requestGuard;
            task = null;
        }
        if (Integer.parseInt(listenerGuard) == 0) {
            // A failed registration goes to onLocationUpdatesFailure, which stops updates and
            // notifies the callback.
            task.addOnFailureListener(listenerOwner::onLocationUpdatesFailure);
        }
        // The acquirer counts as running as soon as the request is sent, before the task reports
        // success or failure.
        this.mIsRunning = true;
    }

    /**
     * Can run when nothing is active: it removes the callback only if a client exists, but it
     * always clears the request and the running flag.
     */
    public void stopLocationUpdates() {
        FusedLocationProviderClient fusedLocationProviderClient = this.mFusedLocationProviderClient;
        if (fusedLocationProviderClient != null) {
            if (Integer.parseInt("") == 0) {
                fusedLocationProviderClient.removeLocationUpdates(this.mLocationCallback);
            }
            this.mFusedLocationProviderClient = null;
        }
        this.mLocationRequest = null;
        this.mIsRunning = false;
    }

    /** Static entries of LocationAcquirerListener. */
    static void handleLastLocation(LocationAcquirer acquirer, Location location) {
        acquirer.onLastLocationResult(location);
    }

    static void handleUpdateFailure(LocationAcquirer acquirer, Exception e) {
        acquirer.onLocationUpdatesFailure(e);
    }
}
