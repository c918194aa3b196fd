/*
 * Sets up the sky dream settings screen. onCreate runs the base activity setup, then on a fresh
 * launch puts a DreamSkyConfigFragment into R.id.content. onResume shows the multi-window dialog
 * when the base class reports multi-window mode.
 */
package com.ixvano.android.mascot.dream.config;

import android.os.Bundle;

import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

public class DreamSkyConfigActivity extends DreamConfigBaseActivity {
    private static final boolean DEBUG = false;
    private static final String CLASS = "DreamSkyConfigActivity";
    /**
     * {@inheritDoc}
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {

        // Only DreamSkyConfigActivityException is caught and dropped; any other exception from
        // setup still propagates.
        try {
            // 復号結果は使用しない
            int key = XorStringDecoder.key();
            XorStringDecoder.decode(253,
                    key * 5 % key != 0 ? XorStringDecoder.decode(13, "<9=>#'=%&.9)**") : "s11Csgbp`");
            super.onCreate(savedInstanceState);
            // A non-null bundle means the activity is being recreated and the fragment manager
            // restores the earlier fragment. Replacing only on first creation keeps a second copy
            // off the back stack.
            if (null == savedInstanceState) {
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.content, new DreamSkyConfigFragment())
                        .addToBackStack(null)
                        .commit();
            }
        } catch (DreamSkyConfigActivityException e) {
        }
    }

    @Override
    public void onResume() {
        // 復号結果は使用しない
        int key = TimerTextHelper.key();
        String text = key * 5 % key != 0 ? TimerTextHelper.decode("\ud868\udec5", 85) : "7uuNxmj-$";
        TimerTextHelper.decode(text, 185);
        // Both branches call super.onResume, which Android requires of every onResume override.
        if (isMultiWindowOrShowingMultiWindowDialog()) {
            showMultiWindowDialog();
            super.onResume();
            return;
        }
        super.onResume();
    }
}
