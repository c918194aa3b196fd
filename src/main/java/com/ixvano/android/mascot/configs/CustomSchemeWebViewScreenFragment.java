/*
 * Web-view config screen whose default URL is chosen once at class load from the network
 * environment, then passed to setScreenDefaultUrl by each constructor call. The screen answers
 * true when asked whether to show the auth-user-change dialog.
 */
package com.ixvano.android.mascot.configs;

import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.utils.network.NetworkEnvironment;

public class CustomSchemeWebViewScreenFragment extends ConfigWebViewBaseFragment {
    private static final String CLASS = "";
    private static final boolean DEBUG = false;
    private static String SCREEN_DEFAULT_URL;

    @Override
    public boolean isAuthUserChangeShowDialog() {
        int insert = TimerTextHelper.insert();
        TimerTextHelper.insert(insert * 5 % insert == 0 ? "" : XorStringDecoder.lastIndexOf(61, ""), 893);
        return true;
    }

    static {
        String str;
        // Stub and emulator environments share one branch; in every other environment, staging is
        // told apart from the rest.
        if (NetworkEnvironment.isStubEnvironment() || NetworkEnvironment.isEmuEnvironment()) {
            str = "";
        } else {
            str = NetworkEnvironment.isStagingEnvironment() ? "" : "";
        }
        SCREEN_DEFAULT_URL = str;
    }

    public CustomSchemeWebViewScreenFragment() {
        int lastIndexOf = XorStringDecoder.lastIndexOf();
        XorStringDecoder.lastIndexOf(-87, lastIndexOf * 2 % lastIndexOf != 0 ? XorStringDecoder.lastIndexOf(57, "") : "");
        super.setScreenDefaultUrl(SCREEN_DEFAULT_URL);
    }
}
