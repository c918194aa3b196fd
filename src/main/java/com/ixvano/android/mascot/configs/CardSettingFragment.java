/*
 * Shows the card display settings web page inside the config screen, choosing which settings page
 * to load from a boolean fragment argument. onCreate resolves the URL through ConfigUrlUtils and
 * hands it to the base class as the default URL. onActivityCreated then sets the host toolbar
 * title and hides its close button when the host is a DAgentConfigActivity.
 */
package com.ixvano.android.mascot.configs;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.configs.utils.DAgentConfigEnum;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

/**
 * カード表示設定Fragment.
 */
public class CardSettingFragment extends ConfigWebViewBaseFragment {
    /** デバッグログ出力フラグ. */
    private static final boolean DEBUG = false;
    /** ログ用タグ名. */
    private static final String CLASS = "";

    /**
     * コンストラクタ.
     */
    public CardSettingFragment() {
        super();
        setWebChromeClient(null);
    }

    @Override
    public boolean isAuthUserChangeShowDialog() {
        return true;
    }

    @Override
    public void onActivityCreated(@Nullable final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        final Activity activity = getActivity();
        // Skips the toolbar changes when the host is finishing or destroyed; any host other than
        // DAgentConfigActivity keeps its toolbar as it is.
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            if (activity instanceof DAgentConfigActivity) {
                ((DAgentConfigActivity) activity).setToolbarTitle(getString(R.string.config_card_display_setting_title));
                ((DAgentConfigActivity) activity).setToolbarCloseButtonVisible(false);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        /* 引数取得 */
        String webViewUrl = "";
        final Bundle args = getArguments();
        if (args != null) {
            // A true value selects the minus-one card display page, while a false or absent value,
            // like missing arguments, selects the regular one. The key is built by
            // TimerTextHelper.insert and must match the key used by whoever fills the arguments.
            boolean isMinusOneCalled = args.getBoolean(TimerTextHelper.insert("", 3), false);
            if (isMinusOneCalled) {
                webViewUrl = ConfigUrlUtils.getWebViewUrl(
                        DAgentConfigEnum.ConfigMenuTop.CONFIG_MINUS_ONE_CARD_DISPLAY_SETTINGS.getId());
            } else {
                webViewUrl = ConfigUrlUtils.getWebViewUrl(
                        DAgentConfigEnum.ConfigMenuTop.CONFIG_CARD_DISPLAY_SETTINGS.getId());
            }
        } else {
            webViewUrl = ConfigUrlUtils.getWebViewUrl(
                    DAgentConfigEnum.ConfigMenuTop.CONFIG_CARD_DISPLAY_SETTINGS.getId());
        }

        super.setScreenDefaultUrl(webViewUrl);

        setWebChromeClient(null);
    }

    @Override
    public boolean isMinusOneCalled() {
        return true;
    }

}
