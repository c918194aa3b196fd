/*
 * Forwards SharedPreferences changes to one of two TabContentsLayout handlers chosen by index,
 * passing the preferences and the changed key through.
 */
package com.ixvano.android.mascot.top.ui;

import android.content.SharedPreferences;

public final class TabPreferenceChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final int switchIndex;
    public final TabContentsLayout layout;

    public TabPreferenceChangeListener(TabContentsLayout layout, int i) {
        this.switchIndex = i;
        this.layout = layout;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        switch (this.switchIndex) {
            case 0:
                TabContentsLayout.handlePreferenceChanged(this.layout, sharedPreferences, key);
                return;
            default:
                // Any non-zero index, for example 1, picks onPreferenceChanged.
                TabContentsLayout.onPreferenceChanged(this.layout, sharedPreferences, key);
                return;
        }
    }
}
