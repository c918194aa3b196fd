/*
 * Forwards a checked change of one alarm detail switch to the matching static handler of
 * AlarmContentsDetailFragment, chosen by the mode fixed when the listener is built; each handler
 * gets the fragment, the switch and its new state.
 */
package com.ixvano.android.mascot.alarm;

import android.widget.CompoundButton;

/**
 * Switch listener of the alarm detail screen: 0 early alarm by train, 1 vibration, 2 early alarm by
 * weather, 3 manner mode.
 */
public final class AlarmCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    private final AlarmContentsDetailFragment mFragment;
    private final int mMode;

    public AlarmCheckedChangeListener(AlarmContentsDetailFragment fragment, int mode) {
        mFragment = fragment;
        mMode = mode;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        switch (mMode) {
            case 0:
                AlarmContentsDetailFragment.onTrainEarlyAlarmSwitchChanged(mFragment, button, isChecked);
                break;
            case 1:
                AlarmContentsDetailFragment.onVibrateSwitchChanged(mFragment, button, isChecked);
                break;
            case 2:
                AlarmContentsDetailFragment.onWeatherEarlyAlarmSwitchChanged(mFragment, button, isChecked);
                break;
            // Any mode other than 0, 1 or 2 lands here, so it is handled as the manner mode
            // switch.
            default:
                AlarmContentsDetailFragment.onMannerModeSwitchChanged(mFragment, button, isChecked);
                break;
        }
    }
}
