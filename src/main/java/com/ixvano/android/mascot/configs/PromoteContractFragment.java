/*
 * Fragment that shows the promote contract page through ConfigWebViewBaseFragment. Its URL is
 * resolved once when the class loads and given to the base class by each constructor call.
 * Re-authentication always requests a dialog.
 */
package com.ixvano.android.mascot.configs;

import com.ixvano.android.mascot.configs.utils.DAgentConfigEnum;

/**
 * プロモート契約画面fragment
 *
 */
public class PromoteContractFragment extends ConfigWebViewBaseFragment {

    private static final String CLASS = "";
    private static final boolean DEBUG = false;

    /** コンフィグ外部ブラウザ表示 URL **/
    private static final String SCREEN_DEFAULT_URL ;

    static {
        String tmpUrl;
        try {
            // The lookup runs once and its result is shared by all instances. If it throws, the
            // field is null and setScreenDefaultUrl receives null.
            tmpUrl = ConfigUrlUtils.getWebViewUrl(DAgentConfigEnum.ConfigMenuTop.CONFIG_EXTERNAL_PROMOTE_CONTRACT.getId());
        } catch (final PromoteContractException e) {
            tmpUrl = null;
        }
        SCREEN_DEFAULT_URL = tmpUrl;
    }

    /**
     * コンストラクタ
     */
    public PromoteContractFragment() {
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
