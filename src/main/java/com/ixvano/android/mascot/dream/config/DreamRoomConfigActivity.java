/*
 * Settings activity built on the base screen. Only on first creation it puts a
 * DreamRoomConfigFragment into R.id.content as the back stack's single entry, so one back press
 * closes the activity.
 */
package com.ixvano.android.mascot.dream.config;

import android.os.Bundle;

import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

public class DreamRoomConfigActivity extends DreamConfigBaseActivity {
    private static final String CLASS = "";
    private static final boolean DEBUG = false;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        final int seed = XorStringDecoder.lastIndexOf();
        XorStringDecoder.lastIndexOf(198, seed * 5 % seed == 0 ? "" : TimerTextHelper.insert("", 23));
        super.onCreate(savedInstanceState);

        // Skipped on restore because the fragment manager recreates the fragment itself; adding
        // again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content, new DreamRoomConfigFragment())
                    .addToBackStack(null)
                    .commit();
        }
    }

    @Override
    public void onResume() {
        final int seed = XorStringDecoder.lastIndexOf();
        XorStringDecoder.lastIndexOf(106, seed * 5 % seed == 0 ? "" : TimerTextHelper.insert("", 121));

        // In multi-window mode, or while its dialog is pending, the dialog is shown before
        // super.onResume. Both paths call super.onResume exactly once, which the framework
        // requires.
        if (isMultiWindowOrShowingMultiWindowDialog()) {
            showMultiWindowDialog();
            super.onResume();
            return;
        }
        super.onResume();
    }
}
