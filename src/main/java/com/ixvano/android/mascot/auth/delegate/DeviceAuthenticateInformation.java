/*
 * Supplies the device-authentication title and subtitle from string resources and returns null
 * when the Context is null. excludeDeviceAuthenthication ignores its argument and always returns
 * false.
 */
package com.ixvano.android.mascot.auth.delegate;

import android.content.Context;

import com.ixvano.android.mascot.R;

public class DeviceAuthenticateInformation {
    public boolean excludeDeviceAuthenthication(Context context) {
        return false;
    }

    /**
     * Callers must handle a null result, which only occurs for a null context.
     */
    public String getDeviceAuthenticateSubTitle(Context context) {
        if (context != null) {
            return context.getString(R.string.profile_device_authenticate_subtitle);
        }
        return null;
    }

    public String getDeviceAuthenticateTitle(Context context) {
        if (context != null) {
            return context.getString(R.string.profile_device_authenticate_title);
        }
        return null;
    }
}
