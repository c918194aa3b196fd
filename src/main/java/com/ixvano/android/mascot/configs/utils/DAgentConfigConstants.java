package com.ixvano.android.mascot.configs.utils;

/**
 * 設定画面間のやりとりで使用する定数定義
 */
public class DAgentConfigConstants {

    /** 設定トップへ遷移するためのIntent使用時のキー */
    public static final int EXTRA_CONFIG_TOP = 0;
    /** DAgent Top Activity からDAgent マスコット設定 処理への遷移するためのIntent使用時のキー */
    public static final int EXTRA_CONFIG_MASCOT = 1;
    /** DAgent Top Activity からDAgent 常時音声設定 処理への遷移するためのIntent使用時のキー */
    public static final int EXTRA_CONFIG_ALWAYS = 2;
    /** DAgent Top Activity からDAgent プロフィール設定 処理への遷移するためのIntent使用時のキー */
    public static final int EXTRA_CONFIG_PROFILE = 3;
    /** DAgent Top Activity からDAgent コンテンツサービス設定 処理への遷移するためのIntent使用時のキー */
    public static final int EXTRA_CONFIG_CONTENTS = 4;
    /** DAgent Top Activity からDAgent パートナーサービス設定 処理への遷移するためのIntent使用時のキー */
    public static final int EXTRA_CONFIG_PARTNER = 5;
    /** DAgent Top Activity からDAgent 新着お知らせ設定 処理への遷移するためのIntent使用時のキー */
    public static final int EXTRA_CONFIG_INFORMATION_RECEIVE = 6;
    /** DAgent Top Activity からDAgent 基本設定 処理への遷移するためのIntent使用時のキー */
    public static final int EXTRA_CONFIG_BASIC = 7;
    /** DAgent Top Activity からDAgent 位置情報設定 処理への遷移するためのIntent使用時のキー */
    public static final int EXTRA_CONFIG_LOCATION = 8;
    /** DAgent Top Activity からDAgent 外部アプリ設定 処理への遷移するためのIntent使用時のキー */
    public static final int EXTRA_CONFIG_EXTERNAL_APPLICATION = 9;
    /** DAgent Top Activity からDAgent その他設定 処理への遷移するためのIntent使用時のキー */
    public static final int EXTRA_CONFIG_OTHER = 11;
    /** DAgent Top Activity からDAgent 第三者への情報提供 処理への遷移するためのIntent使用時のキー */
    public static final int EXTRA_CONFIG_PROVIDE_THIRD_PARTY = 12;
    /** DAgent Top Activity からDAgent 連続取得(位置情報) 処理への遷移するためのIntent使用時のキー */
    public static final int EXTRA_CONFIG_CONTINUOUS_LOCATION = 13;
    /** 契約促進設定へ遷移するためのIntent使用時のキー */
    public static final int EXTRA_CONFIG_PROMOTE_CONTRACT = 14;
    /** DAgent Top Activity からDAgent カスタムスキーム設定 処理への遷移するためのIntent使用時のキー */
    public static final int EXTRA_CONFIG_CUSTOM_SCHEME = 15;
    /** マスコットクリック時の遷移に使用するIntent使用時のキー */
    public static final int EXTRA_MASCOT_CLICK = 16;
    /** 音声設定へ遷移するためのIntent使用時のキー */
    public static final int EXTRA_CONFIG_VOICE = 17;
    /** 端末内通知読み上げ設定へ遷移するためのIntent使用時のキー */
    public static final int EXTRA_CONFIG_DEVICE_READ_ALOUD = 18;
    /** 通知読み上げ設定へ遷移するためのIntent使用時のキー */
    public static final int EXTRA_CONFIG_NOTIFICATION_READ_ALOUD = 19;
    /** 端末内通知読み上げサンプル再生へ遷移するためのIntent使用時のキー */
    public static final int EXTRA_CONFIG_DEVICE_READ_ALOUD_SAMPLE_PLAY = 20;
    /** 他アプリからの通知読み上げ設定へ遷移するためのIntent使用時のキー */
    public static final int EXTRA_CONFIG_NOTIFICATION_READ_ALOUD_OTHER_APP = 21;
    /** マイナスワン表示カード設定画面へ遷移する際に使うIntent extra */
    public static final int EXTRA_CONFIG_MINUS_ONE_CARD_DISPLAY_SETTINGS = 22;
    /** 表示カード設定画面へ遷移する際に使うIntent extra */
    public static final int EXTRA_CONFIG_CARD_DISPLAY_SETTINGS = 23;
    /** dアカウント情報へ遷移するためのIntent使用時のキー */
    public static final int EXTRA_CONFIG_DOCOMO_ACCOUNT_INFO = 24;


    /** 無効な遷移先であることを示す定数 */
    public static final int EXTRA_NONE = -1;

    /** 設定URLを渡すIntentのキー */
    public static final String EXTRA_CONFIG_URL = "config_url";

    /** 設定画面IDを渡すIntentのキー */
    public static final String EXTRA_CONFIG_SCREEN_ID = "ConfigScreenId";

    /** URL生成フラグを渡すIntentのキー */
    public static final String EXTRA_CONFIG_CREATE_URL_FLAG = "CreateUrlFlag";

    //////////////////////////////////////////////////////////////////////
    // ページ指定用の定数
    //////////////////////////////////////////////////////////////////////

    /**
     * 表示ページを指定するIntentのキー
     */
    public static final String EXTRA_SELECT_PAGE = "page";

    /**
     * トップページ
     */
    public static final int PAGE_TOP = 0;

    /**
     * マスコットのページ
     */
    public static final int PAGE_MASCOT = 1;

    /**
     * 常時音声のページ
     */
    public static final int PAGE_ALWAYS_VOICE = 2;

    /**
     * マイナスワンから起動されたかを示すIntentのキー
     */
    public static final String EXTRA_IS_STARTUP_FROM_MINUS_ONE = "IsStartupFromMinusOne";

    //////////////////////////////////////////////////////////////////////
    // 共通定数
    //////////////////////////////////////////////////////////////////////

    /**
     * ローディング表示のアニメーション時間（ミリ秒）
     */
    public static final int LOADING_SHOW_DURATION = 250;

    /**
     * エラーダイアログからランチャーを閉じる際の結果コード
     */
    public static final int RESULT_ERROR_DIALOG_START_LAUNCHER_CLOSE = -1000;

    /**
     * ローディング非表示のアニメーション時間（ミリ秒）
     */
    public static final int LOADING_DISMISS_DURATION = 250;

    /**
     * 背景表示のアニメーション時間（ミリ秒）
     */
    public static final int BACKGROUND_SHOW_DURATION = 250;

    /**
     * 背景非表示のアニメーション時間（ミリ秒）
     */
    public static final int BACKGROUND_DISMISS_DURATION = 250;

    /**
     * 終了のきっかけとなったActivityを示すキー
     */
    public static final String FINISHED_TRIGGER_ACTIVITY_KEY = "FINISHED_TRIGGER_ACTIVITY";


    /**
     * 機能設定文字列ダミー
     */
    public static final String CONFIG_INTENT_CUSTOM_SCHEME_KEY_DUMMY = "PreferenceConfigIntentCustomScheme";
    /**
     * 機能設定文字列ダミー
     */
    public static final String CONFIG_EXTERNAL_PROMOTE_CONTRACT_KEY_DUMMY = "PreferenceConfigExternalPromoteContract";

    /**
     * リクエストコード
     */
    public static final int REQUEST_PERMISSIONS = 1;
    public static final int REQUEST_REGISTER_HW_ALWAYS_CONFLICT_RECEIVER = 2;
    public static final int REQUEST_GOOGLE_PLAY_SERVICE_DIALOG = 3;

    /** 本人確認を行うかを示すIntentのキー */
    public static final String EXTRA_DO_IDENTITY_CONFIRMATION = "do_identity_confirmation";
}
