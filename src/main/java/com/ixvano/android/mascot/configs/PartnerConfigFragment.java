/*
 * Fragment that shows the partner config page through ConfigWebViewBaseFragment. The page URL is
 * looked up once when the class loads and handed to the base class each time an instance is built.
 * User re-authentication always asks for a dialog.
 */
package com.ixvano.android.mascot.configs;

import com.ixvano.android.mascot.configs.utils.DAgentConfigEnum;

/**
 *パートナーコンフィグ画面fragment
 */
public class PartnerConfigFragment extends ConfigWebViewBaseFragment {

    private static final String CLASS = "PartnerConfigFragment";
    private static final boolean DEBUG = false;


    /** コンフィグ外部ブラウザ起動表示 URL **/
    private static final String SCREEN_DEFAULT_URL ;

    static {
        String tmpUrl;
        try {
            // This runs once per class load and every instance shares the result. If the lookup
            // throws, the URL stays null and null is what reaches setScreenDefaultUrl.
            tmpUrl = ConfigUrlUtils.getWebViewUrl(DAgentConfigEnum.ConfigMenuTop.CONFIG_TOP_PARTNER.getId());
        } catch (final PartnerConfigException e) {
            tmpUrl = null;
        }
        SCREEN_DEFAULT_URL = tmpUrl;
    }

    /**
     * コンストラクタ
     */
    public PartnerConfigFragment() {
        super();

        super.setScreenDefaultUrl(SCREEN_DEFAULT_URL);
    }


    /**
     * ユーザ再認証時にダイアログを表示するか否かを取得する。<br>
     * @return ダイアログ表示するTrue
     */
    @Override
    public boolean isAuthUserChangeShowDialog(){
        return true;
    }

}
