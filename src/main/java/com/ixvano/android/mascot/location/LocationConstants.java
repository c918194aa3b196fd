package com.ixvano.android.mascot.location;

/**
 * Constants of the positioning and the upload of positions.
 */
public final class LocationConstants {

    /** Upload of the stored positions (the local stand-in server). */
    public static final String SERVER_URL_LOCATION = "http://localhost:8080/location_notify";
    /** Notice that the positioning was suspended (the local stand-in server). */
    public static final String SERVER_URL_SUSPEND = "http://localhost:8080/location_suspend";

    private LocationConstants() {
    }

    /** Result of a request to the location server. */
    public enum ConnectResult {
        /** Accepted. */
        COMPLETE,
        /** Refused or broken answer: the data are not sent again. */
        ERROR,
        /** Not reached: sent again later. */
        FAILED,
        /** The authentication expired: authenticate and send again. */
        REAUTHENTICATION
    }

    /** Trigger of a positioning; the int is stored with each position. */
    public enum LocationType {
        REGULAR(0),
        KEEP_ALIVE(1),
        ONESHOT(2);

        private final int mValue;

        LocationType(int value) {
            mValue = value;
        }

        public int getInt() {
            return mValue;
        }
    }
}
