/*
 * Preference fragment for the sky dream settings. On creation it lets the base fragment
 * initialize, then loads its entries from the dream_sky_config_preference XML resource.
 */
package com.ixvano.android.mascot.dream.config;

import android.os.Bundle;

import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;

public class DreamSkyConfigFragment extends DreamConfigBaseFragment {
    private static final boolean DEBUG = false;
    private static final String CLASS = "DreamSkyConfigFragment";

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // 復号結果は使用しない
        int key = XorStringDecoder.key();
        XorStringDecoder.decode(4,
                key * 5 % key != 0 ? XorStringDecoder.decode(34, "dg43<a:8?1<:?7*( &,/ r|x /-{.%xrst~st~,")
                : "*jhDzlk\u007fi");
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.dream_sky_config_preference);
    }
}
