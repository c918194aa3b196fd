package com.ixvano.android.voicecontrollibrary;

import android.content.Context;
import android.text.TextUtils;

/**
 * Recording volume per device model, read from the device's voice config file (CommonInfo's key/value file):
 * the value stored under the model name.
 */
public class DeviceVolumeTable extends CommonInfo {

    public DeviceVolumeTable(Context context, boolean allowTest) {
        super(context, allowTest);
    }

    /** The volume for the model, or null when the file has none (or no number) for it. */
    public Float getVolume(String model) {
        String value = model == null ? null : properties.get(model);
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        try {
            return Float.parseFloat(value);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
