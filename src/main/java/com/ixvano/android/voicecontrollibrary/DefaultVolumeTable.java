package com.ixvano.android.voicecontrollibrary;

import android.content.Context;

/**
 * The recording volume used for models the device table lacks: the checked float value of the device's voice
 * config file (CommonInfo).
 */
public class DefaultVolumeTable extends CommonInfo {

    public DefaultVolumeTable(Context context, boolean allowTest) {
        super(context, allowTest);
    }

    public Float getDefaultVolume() {
        return getFloatValueChecked();
    }
}
