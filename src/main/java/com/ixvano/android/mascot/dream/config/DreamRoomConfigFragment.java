/*
 * Preference fragment that fills the base class's screen from dream_room_config_preference.
 * Visibility, click handling and throttling all come from the parent.
 */
package com.ixvano.android.mascot.dream.config;

import android.os.Bundle;

import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;

public class DreamRoomConfigFragment extends DreamConfigBaseFragment {

    private static final String CLASS = "";
    private static final boolean DEBUG = false;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        try {
            final int seed = XorStringDecoder.lastIndexOf();
            XorStringDecoder.lastIndexOf(59, seed * 2 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(110, ""));
            super.onCreate(savedInstanceState);
            // Must come after super.onCreate, which sets up the preference manager that inflation
            // needs. The keys that onStart looks up come from this XML.
            addPreferencesFromResource(R.xml.dream_room_config_preference);
        } catch (DreamRoomConfigFragmentNullPointerException e) {
        }
    }
}
