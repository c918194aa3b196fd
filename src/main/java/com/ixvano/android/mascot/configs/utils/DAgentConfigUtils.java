/*
 * Collects static helpers for the settings screens. Voice recognition checks are passed on to
 * VoiceAssistUtils, the HVA availability query goes to the VoiceRecognitionConflictControl
 * singleton, and the screen lock usage flag is read and written through the VoiceAgentConfig
 * singleton. Save results are reported as SUCCESS or ERROR. The back key helpers first try to step
 * back in WebView history and report with a boolean whether they did.
 */
package com.ixvano.android.mascot.configs.utils;

import android.content.Context;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.preference.Preference;

import com.ixvano.android.mascot.configs.AlwaysVoiceConfigFragment;
import com.ixvano.android.mascot.configs.ConfigWebViewBaseFragment;
import com.ixvano.android.mascot.configs.VoiceAgentConfig;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.spf.VoiceRecognitionConflictControl;
import com.ixvano.android.mascot.spf.VoiceRecognitionHvaEnableListener;
import com.ixvano.android.mascot.top.ui.WebViewContentsFragment;
import com.ixvano.android.mascot.utils.voiceassist.VoiceAssistUtils;

/**
 * 設定画面用のユーティリティークラス
 */
public class DAgentConfigUtils {

    private static final boolean DEBUG = false;

    private static final String CLASS = "";

    /** デバッグ用設定値 */
    private static final int CONFIG_DEBUG_NONE = 0;
    private static final int CONFIG_DEBUG_HW = 1;
    private static final int CONFIG_DEBUG_SW = 2;

    /** 強制HVA選択 false:強制しない true:強制する*/
    private static final boolean FORCE_HVA = false;

    /** 常時音声スタイル強制変更 false:強制しない true:強制する*/
    private static final boolean FORCE_SINGLEWAIT = false;

    /** 強制HW選択 */
    private static final int FORCE_HW = 0;

    /*---------------------------------------------------------------------------------------*
     * 定数                                                                                  *
     *---------------------------------------------------------------------------------------*/
    // 実行ステータス用定数
    public static final int SUCCESS = 0;
    public static final int ERROR = 1;

    /**
     * ハードウェア音声エージェント認識スタイル利用可否アクセス
     *
     * @param context アプリケーションコンテキスト
     * @param voiceRecognitionHvaEnableListener VoiceRecognitionHvaEnableListenerインターフェースの実装
     */
    public static void getHwAlwaysEnableHva(Context context, VoiceRecognitionHvaEnableListener voiceRecognitionHvaEnableListener) {

        VoiceRecognitionConflictControl voiceRecognitionConflictControl = null;
        voiceRecognitionConflictControl = VoiceRecognitionConflictControl.getInstance(context);

        // The result is handed to the listener, not returned from this method.
        voiceRecognitionConflictControl.getHwAlwaysEnableHva(voiceRecognitionHvaEnableListener);
    }

    /**
     * 画面ロック使用設定取得
     *
     * @param context アプリケーションコンテキスト
     * @return int 画面ロック使用設定の状態（contextがnullの場合は1）
     */
    public static int getScreenLockUsageSetting(Context context) {
        // A null context yields 1 without reading VoiceAgentConfig.
        int state = 1;
        if (null != context) {
            VoiceAgentConfig voiceAgentConfig = VoiceAgentConfig.getInstance(context);
            state = voiceAgentConfig.getScreenLockUsageSetting();
        }
        return state;
    }

    /**
     * 画面ロック使用設定保存処理
     *
     * @param context アプリケーションコンテキスト
     * @param flag  画面ロック使用設定（0 または 1）
     * @return int フラグ保存を終了の成否判断、正常:SUCCESS 異常:ERROR
     */
    public static int saveScreenLockUsageSetting(Context context, int flag) {

        // state is never reassigned, so ERROR comes only from the early returns below.
        int state = SUCCESS;

        try {
            if (null == context) {
                return  ERROR;
            }
            // 0と1以外は受け付けない
            if (!((flag == 1) || (flag == 0))) {
                // For example, flag 2 or -1 returns ERROR and nothing is saved.
                return  ERROR;
            }

            VoiceAgentConfig voiceAgentConfig = VoiceAgentConfig.getInstance(context);
            // Reached only with a non-null context and a flag of 0 or 1.
            voiceAgentConfig.setScreenLockUsageSetting(flag);

        } catch (DAgentConfigUtilsException e) {
        }

        // Returns SUCCESS once the flag has been passed to VoiceAgentConfig.
        return state;
    }

    /**
     * [ハードウェア音声エージェント サービス対応]チェック
     *
     * @param context Context
     * @return True [ハードウェア音声エージェント サービス対応]である<br/>
     *          False [ハードウェア音声エージェント サービス非対応]<br/>
     */
    public static boolean isSupportHwAlways(Context context) {

        boolean returnFlg = false;

        // The answer comes entirely from VoiceAssistUtils; this wrapper adds no checks.
        returnFlg = VoiceAssistUtils.isSupportHwAlwaysRecognition(context);

        return returnFlg;
    }

    /**
     * singlewaitであるか チェック
     *
     * @param context Context
     * @return True singlewaitのDAgentである<br/>
     *          False それ以外<br/>
     */
    public static boolean isSingleWait(Context context) {

        boolean returnFlg = false;

        // The answer comes entirely from VoiceAssistUtils; this wrapper adds no checks.
        returnFlg = VoiceAssistUtils.isSingleWaitTerminal(context);

        return returnFlg;
    }

    /**
     * [ハードウェア音声エージェント サービスを使用]チェック
     *
     * @param context Context
     * @return True [ハードウェア音声エージェント サービスを使用]である<br/>
     *          False それ以外<br/>
     */
    public static boolean isHva(Context context) {

        boolean returnFlg = false;

        // The answer comes entirely from VoiceAssistUtils; this wrapper adds no checks.
        returnFlg = VoiceAssistUtils.isHwAlwaysRecognitionHva(context);

        return returnFlg;
    }

    /**
     * 定義済みキー設定項目の有効/無効を切り替える
     *
     * @param fragment AlwaysVoiceConfigFragment
     * @param enabled 有効にする場合true
     */
    public static void refreshDefinedKeyEnableStatus(AlwaysVoiceConfigFragment fragment, boolean enabled) {
        // The preference key is produced at runtime by TimerTextHelper.decode and not written here
        // as a literal.
        Preference preference = fragment.findPreference(TimerTextHelper.decode("", -77));
        // If the fragment has no preference with that key, nothing is changed.
        if (preference == null) {
            return;
        }
        preference.setEnabled(enabled);
    }

    /**
     * 戻るボタン押下時での遷移処理呼び出し
     *
     * @param fragment Fragment
     * @return boolean WebViewで戻った場合：true, それ以外:false
     */
    public static boolean backHistoryWebContentView(Fragment fragment) {

        boolean result = false;

        // Fragments that are not WebViewContentsFragment are left untouched and yield false.
        try {
            // フラグメントチェック
            if (fragment instanceof WebViewContentsFragment) {
                // WebViewを取得
                final WebView webView = ((WebViewContentsFragment) fragment).getWebView();
                // 戻るボタン押下イベント（WebViewのバックキー処理）
                if (webView.canGoBack()) {
                    // 読み込み停止
                    webView.stopLoading();
                    // 前の画面に戻る
                    webView.goBack();
                    // 戻る処理を行った場合は処理後リターン
                    result = true;
                    // true tells the caller that the back press was used by WebView history.
                    return result;
                } else {
                    // 戻れない場合はフラグメント側のバック処理を呼ぶ
                    ((WebViewContentsFragment) fragment).onHandlerBackPressedWebView();
                    // With no history left, the fragment's own back handling runs but the method
                    // still returns false.
                    return result;
                }
            }
        } catch (DAgentConfigUtilsException e) {
        }

        return result;
    }

    /**
     * 戻るボタン押下時での遷移処理(WEB遷移)
     *
     * @param fragment ConfigWebViewBaseFragment
     * @return boolean WebViewで戻った場合：true, それ以外:false
     */
    public static boolean backHistoryWebView(ConfigWebViewBaseFragment fragment) {
        // Unlike backHistoryWebContentView, nothing else happens when the WebView is null or has
        // no history; false is returned so the caller handles the back press.
        boolean result = false;

        // WebViewを取得
        final WebView webView = fragment.getWebView();
        // 戻るボタン押下イベント（WebViewのバックキー処理）
        if (null != webView) {
            // Loading is stopped before moving one entry back in history.
            if (webView.canGoBack()) {
                // 読み込み停止
                webView.stopLoading();
                // 前の画面に戻る
                webView.goBack();
                // 戻る処理を行った場合は処理後リターン
                result = true;
            }
        }

        // Returns true only when goBack was called.
        return result;
    }
}
