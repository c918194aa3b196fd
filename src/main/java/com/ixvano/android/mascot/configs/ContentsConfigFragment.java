/*
 * Web-view config screen for the contents entry of the config top menu. A static block resolves
 * its URL once from ConfigUrlUtils using the CONFIG_TOP_CONTENTS id, and each constructor call
 * passes that shared URL to setScreenDefaultUrl. The screen answers true when asked whether to
 * show the auth-user-change dialog.
 */
package com.ixvano.android.mascot.configs;

import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.configs.utils.DAgentConfigEnum;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

public class ContentsConfigFragment extends ConfigWebViewBaseFragment {
    private static final String CLASS = "";
    private static final boolean DEBUG = false;
    private static final String SCREEN_DEFAULT_URL;

    @Override
    public boolean isAuthUserChangeShowDialog() {
        int insert = TimerTextHelper.insert();
        TimerTextHelper.insert(insert * 2 % insert == 0 ? "" : XorStringDecoder.lastIndexOf(27, ""), 6);
        return true;
    }

    static {
        String url;
        try {
            url = ConfigUrlUtils.getWebViewUrl(DAgentConfigEnum.ConfigMenuTop.CONFIG_TOP_CONTENTS.getId());
        } catch (ContentsConfigException ignored) {
            // A ContentsConfigException leaves the shared URL null instead of failing class
            // initialisation.
            url = null;
        }
        SCREEN_DEFAULT_URL = url;
    }

    public ContentsConfigFragment() {
        int insert = TimerTextHelper.insert();
        TimerTextHelper.insert(insert * 3 % insert != 0 ? XorStringDecoder.lastIndexOf(52, "") : "", 1377);
        super.setScreenDefaultUrl(SCREEN_DEFAULT_URL);
    }
}
