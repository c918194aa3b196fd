/*
 * Fragment that shows the profile config page through ConfigWebViewBaseFragment. The URL is looked
 * up once when the class loads, and each constructor call passes it to the base class. The
 * re-authentication check always returns true.
 */
package com.ixvano.android.mascot.configs;

import com.ixvano.android.mascot.configs.utils.DAgentConfigEnum;

/**
 *プロフィールコンフィグ画面fragment
 *
 */
public class ProfileConfigFragment extends ConfigWebViewBaseFragment {

    private static final String CLASS = "";
    private static final boolean DEBUG = false;
    private static final int SCREEN_LOCK_USAGE_SETTING_OFF = 0;
    private static final int SCREEN_LOCK_USAGE_SETTING_ON = 1;

    /** コンフィグ外部ブラウザ表示 URL **/
    private static final String SCREEN_DEFAULT_URL ;

    static {
        String tmpUrl;
        try {
            // This is evaluated once per class load and shared by all instances. If the lookup
            // throws, the field is set to null and that null is passed on unchanged to the base
            // class.
            tmpUrl = ConfigUrlUtils.getWebViewUrl(DAgentConfigEnum.ConfigMenuTop.CONFIG_TOP_PROFILE.getId());
        } catch (final ProfileConfigException e) {
            tmpUrl = null;
        }
        SCREEN_DEFAULT_URL = tmpUrl;
    }

    /**
     * コンストラクタ
     */
    public ProfileConfigFragment() {
        super();

        super.setScreenDefaultUrl(SCREEN_DEFAULT_URL);
    }

    /**
     * ユーザ再認証時にダイアログを表示するか否かを取得する。<br>
     * @return ダイアログ表示するTrue
     */
    @Override
    public boolean isAuthUserChangeShowDialog(){
        final boolean result;
        try {
            // This assignment cannot throw, so the method always returns true.
            result = true;
        } catch (final ProfileConfigException e) {
            return false;
        }
        return result;
    }

}
