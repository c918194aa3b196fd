/*
 * Builds analytics data from Android intents. It marks and reads a splash-skip flag, extracts the
 * source app for link-in events, names the destination app for link-out events, and logs a non-tab
 * screen transition through StatisticsLog. Each extra key and app name is produced at run time by
 * XorStringDecoder or TimerTextHelper from a key index and a seed-dependent argument. Link-out
 * lookup first matches the target component's package, then falls back to URL_SCHEMES, a static
 * list filled once when the class is initialized. nonTablogViewTransition calls getFromParam to
 * fill the from parameter of the event it logs.
 */
package com.ixvano.android.mascot.analytics;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.startup.LauncherActivity;
import com.ixvano.android.mascot.top.util.ContentsUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 統計情報ユーティリティークラス
 */
public class AnalyticsUtils {

    /**
     * Shared initial value for the key and name constants below, each of which is assigned from
     * it.
     */
    private static final String CLASS = "";

    private static final String DETAIL_END = "";

    private static final String DETAIL_URL = "";

    /**
     * スプラッシュ画面表示スキップ用エクストラキー
     */
    private static final String EXTRA_KEY_NO_SPLASH = CLASS;

    /**
     * スプラッシュ終了用エクストラキー
     */
    private static final String EXTRA_KEY_SPLASH_END = CLASS;

    /**
     * 統計情報用の遷移元画面エクストラキー
     */
    public static final String EXTRA_KEY_STATISTICS_FROM_SCREEN = CLASS;

    private static final String URL_UTF8 = CLASS;

    /**
     * D-hits用パッケージ名
     */
    private static final String PACKAGE_DHITS = CLASS;

    /**
     * D-hits用アプリ名
     */
    private static final String NAME_DHITS = CLASS;

    /**
     * 音声翻訳用パッケージ名
     */
    private static final String PACKAGE_VOICETRANSLATION = CLASS;

    /**
     * 音声翻訳用アプリ名
     */
    private static final String NAME_VOICETRANSLATION = CLASS;

    /**
     * D-Apps連携アプリ遷移時のエクストラキー
     */
    private static final String EXTRA_KEY_DAPP_FROM = CLASS;

    // スプラッシュ画面表示スキップ
    public static void setNextSplashEnd(Context context, Intent intent, boolean isSkipSplash) {
        if (intent != null) {
            boolean end = isSkipSplash;
            // The skip is kept only when called from LauncherActivity. From any other context the
            // flag is written as false; for example, isSkipSplash true from another activity still
            // stores false.
            if (isSkipSplash && !(context instanceof LauncherActivity)) {
                end = false;
            }
            // The extra key comes from XorStringDecoder.decode with index 12. Its second argument
            // is the empty string when seed*5 divides evenly by seed, and a TimerTextHelper result
            // otherwise.
            int seed = XorStringDecoder.seed();
            intent.putExtra(XorStringDecoder.decode(12,
                    seed * 5 % seed == 0 ? "" : TimerTextHelper.decode("", 56)), end);
        }
    }

    // スプラッシュ画面表示スキップ判定
    public static boolean isNextSplashEnd(Intent intent) {
        // Defaults to false, so a null intent and a missing extra both read as no skip.
        boolean isEnd = false;
        if (intent != null) {
            int seed = XorStringDecoder.seed();
            // Reads the boolean under a key decoded with index 3. That key has to match the one
            // setNextSplashEnd writes with index 12 for the flag to round-trip.
            isEnd = intent.getBooleanExtra(XorStringDecoder.decode(3,
                    seed * 2 % seed != 0 ? TimerTextHelper.decode("", 52) : ""), false);
        }
        return isEnd;
    }

    // 遷移元アプリ存在判定
    @Nullable
    public static Bundle getLinkIn(Intent intent) {
        // A null intent has no link-in source.
        if (intent == null) {
            return null;
        }

        int seed = TimerTextHelper.seed();
        // Presence is checked before reading, so an intent without the source extra returns null
        // without reading any string value.
        if (!intent.hasExtra(TimerTextHelper.decode(seed * 2 % seed != 0
                ? TimerTextHelper.decode("", 62) : "", -11))) {
            // 連携元の指定がないためリンクイン統計情報は対象なし
            return null;
        }

        seed = TimerTextHelper.seed();
        String fromAppName = intent.getStringExtra(TimerTextHelper.decode(seed * 3 % seed != 0
                ? XorStringDecoder.decode(56, "") : "", -44));
        // An extra that is present but null or empty also returns null, so a bundle is built only
        // for a non-empty app name.
        if (fromAppName == null || fromAppName.isEmpty()) {
            return null;
        }

        // Returns a new Bundle holding only the source app name under DAPP_BEFORE_APP_NAME.
        Bundle bundle = new Bundle();
        bundle.putString(AnalyticsEnum.Param.DAPP_BEFORE_APP_NAME.getName(), fromAppName);
        return bundle;
    }

    // リンクアウト用アプリ名取得
    @Nullable
    public static Bundle getLinkOut(Intent intent, Context context) {
        // A null intent skips every lookup and returns null.
        if (intent != null) {
            String appName = null;

            // パッケージ名からアプリ名を取得する
            ComponentName componentName = intent.getComponent();
            // Without an explicit component, package matching is skipped and only the URL scheme
            // lookup below can name the app.
            if (componentName != null) {
                String packageName = componentName.getPackageName();
                int position = -1;
                if (packageName != null) {
                    // Packages are matched by hash code first and then confirmed with equals,
                    // since distinct strings can share a hash. A confirmed match sets position to
                    // 0 or 1; anything else leaves it at -1.
                    switch (packageName.hashCode()) {
                        case -736912047: {
                            int seed = XorStringDecoder.seed();
                            if (packageName.equals(XorStringDecoder.decode(4,
                                    seed * 4 % seed == 0 ? "" : TimerTextHelper.decode("", 84)))) {
                                position = 0;
                            }
                            break;
                        }
                        case -187789198: {
                            int seed = XorStringDecoder.seed();
                            if (packageName.equals(XorStringDecoder.decode(1215,
                                    seed * 5 % seed == 0 ? "" : TimerTextHelper.decode("", 32)))) {
                                position = 1;
                            }
                            break;
                        }
                        default:
                            break;
                    }

                    // Position picks which decoded app name to report. A value of -1 leaves
                    // appName null, so the URL scheme lookup below runs.
                    switch (position) {
                        case 1: {
                            int seed;
                            int divisor;
                            int keyIndex;
                            // When the parsed value is nonzero, all three values are fixed at 1.
                            // Otherwise the seed comes from XorStringDecoder and also serves as
                            // the divisor, with key index 77 for this name.
                            if (Integer.parseInt("") != 0) {
                                seed = 1;
                                divisor = 1;
                                keyIndex = 1;
                            } else {
                                seed = XorStringDecoder.seed();
                                keyIndex = 77;
                                divisor = seed;
                            }
                            appName = XorStringDecoder.decode(keyIndex,
                                    seed * 4 % divisor == 0 ? "" : XorStringDecoder.decode(91, ""));
                            break;
                        }
                        case 0: {
                            int seed;
                            int divisor;
                            int keyIndex;
                            // Same selection as the case above, but with key index 1219 and
                            // multiplier 3 for the other package's app name.
                            if (Integer.parseInt("") != 0) {
                                seed = 1;
                                divisor = 1;
                                keyIndex = 1;
                            } else {
                                seed = XorStringDecoder.seed();
                                keyIndex = 1219;
                                divisor = seed;
                            }
                            appName = XorStringDecoder.decode(keyIndex,
                                    seed * 3 % divisor != 0 ? TimerTextHelper.decode("", 114) : "");
                            break;
                        }
                        default:
                            break;
                    }

                }
            }

            // Runs when no component was set or its package matched neither known package.
            if (appName == null) {
                // URLスキーマからアプリ名を取得する
                int seed = 1;
                int divisor;
                int keyIndex;
                if (Integer.parseInt("") != 0) {
                    divisor = 1;
                    keyIndex = 1;
                } else {
                    seed = XorStringDecoder.seed();
                    keyIndex = 2193;
                    divisor = seed;
                }
                // Only an intent whose action equals the string decoded with index 2193 is checked
                // against the schemes. Any other action leaves appName null, and the method
                // returns null.
                if (XorStringDecoder.decode(keyIndex,
                        seed * 5 % divisor == 0 ? "" : TimerTextHelper.decode("", 93))
                        .equals(intent.getAction())) {
                    // A null or empty data string skips the scheme loop entirely.
                    String uriStr = intent.getDataString();

                    if (uriStr != null && !uriStr.isEmpty()) {
                        // The loop has no break, so when several schemes prefix the data string,
                        // the last matching entry in URL_SCHEMES wins.
                        for (UrlScheme urlSchema : URL_SCHEMES) {
                            // Each scheme prefix is resolved from resources through the passed
                            // context on every comparison.
                            if (uriStr.startsWith(urlSchema.getPath(context))) {
                                appName = urlSchema.getAppName();
                            }
                        }
                    }
                }
            }

            // An empty name is treated like a missing one, so null is returned instead of a bundle
            // with an empty value.
            if (appName != null && !appName.isEmpty()) {
                // リンクアウト
                Bundle bundle = new Bundle();
                bundle.putString(AnalyticsEnum.Param.DAPP_NEXT_APP_NAME.getName(), appName);
                return bundle;
            }
        }
        return null;
    }

    /**
     * タブを持たない画面遷移時の統計
     *
     * @param context Context
     * @param intent  Intent
     * @param tabId   現在のタブID
     */
    public static void nonTablogViewTransition(Context context, Intent intent, String tabId) {
        int seed = TimerTextHelper.seed();
        TimerTextHelper.decode(seed * 5 % seed == 0 ? "" : TimerTextHelper.decode("", 22), -95);
        // A null context or a null intent ends the method without logging anything.
        if (context == null) {
            return;
        }
        if (intent == null) {
            return;
        }

        if (ContentsUtils.isNowTab(tabId)) {
            seed = TimerTextHelper.seed();
            TimerTextHelper.decode(seed * 4 % seed != 0
                    ? XorStringDecoder.decode(59, "") : "", 1435);
        }

        // The from value is resolved before the bundle is built. getFromParam applies its own
        // order: explicit extra, then external-app extras, then other.
        String valueFrom = AnalyticsUtils.getFromParam(intent);

        String flag = "";
        int parsed = Integer.parseInt("");
        Bundle bundle = null;
        int step;
        String nextFlag;
        Bundle newBundle;
        // With parsed equal to zero, a new Bundle is created and step is 4. The tab ID is
        // therefore stored, and that bundle becomes the one logged, while flag keeps the value set
        // above.
        if (parsed != 0) {
            step = 6;
            nextFlag = "";
            valueFrom = null;
            newBundle = null;
        } else {
            newBundle = new Bundle();
            nextFlag = "";
            step = 4;
        }
        if (step != 0) {
            newBundle.putString(AnalyticsEnum.ViewTransitionParam.TAB_ID.getName(), tabId);
            bundle = newBundle;
        } else {
            flag = nextFlag;
        }
        // The from value is added to the bundle only when flag parses to zero.
        if (Integer.parseInt(flag) == 0) {
            bundle.putString(AnalyticsEnum.ViewTransitionParam.FROM.getName(), valueFrom);
        }
        //タブID、 遷移元パラメータ統計送信
        StatisticsLog.getInstance(context)
                .logEvent(AnalyticsEnum.Event.SHOW_NON_TAB_CONTENTS, bundle);
    }

    /**
     * 遷移元パラメータ取得
     *
     * @param intent intent
     * @return 遷移元パラメータ
     */
    public static String getFromParam(Intent intent) {
        int seed;
        int divisor;
        int keyIndex;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            keyIndex = 1;
        } else {
            seed = XorStringDecoder.seed();
            keyIndex = 22;
            divisor = seed;
        }
        XorStringDecoder.decode(keyIndex,
                seed * 4 % divisor == 0 ? "" : TimerTextHelper.decode("", 80));
        // A null intent gives FROM_PARAM_OTHER without reading any extras.
        if (intent == null) {
            return AnalyticsEnum.FromParam.FROM_PARAM_OTHER.getName();
        }

        // 遷移元パラメータが指定されていればそのまま返す
        seed = XorStringDecoder.seed();
        String from = intent.getStringExtra(XorStringDecoder.decode(385,
                seed * 5 % seed != 0 ? TimerTextHelper.decode("", 29) : ""));
        // An explicit from extra takes priority over everything else and is returned unchanged,
        // including an empty string.
        if (from != null) {
            return from;
        }

        seed = XorStringDecoder.seed();
        // The two external-source extras are read under keys decoded with indexes 75 and 25. Only
        // whether each is non-null matters.
        String externalSource = intent.getStringExtra(XorStringDecoder.decode(75,
                seed * 5 % seed == 0 ? "" : TimerTextHelper.decode("", 6)));
        seed = XorStringDecoder.seed();
        String externalParam = intent.getStringExtra(XorStringDecoder.decode(25,
                seed * 2 % seed != 0 ? TimerTextHelper.decode("", 105) : ""));
        // 外部アプリ
        if (externalSource != null || externalParam != null) {
            // Either external extra alone is enough to classify the source as an external app. For
            // example, if only the first one is set, the result is still FROM_PARAM_EXTERNAL_APP.
            return AnalyticsEnum.FromParam.FROM_PARAM_EXTERNAL_APP.getName();
        }

        // No from extra and neither external extra gives FROM_PARAM_OTHER, the same value returned
        // for a null intent.
        return AnalyticsEnum.FromParam.FROM_PARAM_OTHER.getName();
    }

    /**
     * URLスキーマクラス
     */
    public static class UrlScheme {

        /**
         * クラス名
         */
        private static final String CLASS = "";
        /**
         * アプリ名
         */
        private final String mAppName;

        /**
         * リソースID
         */
        private final int mPath;

        /**
         * コンストラクタ
         *
         * @param appName アプリ名
         * @param path    リソースID
         */
        public UrlScheme(@NonNull String appName, @NonNull int path) {
            // mPath holds a string resource id, not the scheme text. getPath resolves it against a
            // Context on each call, so the prefix follows the app's current resources.
            this.mAppName = appName;
            this.mPath = path;
        }

        /**
         * アプリ名を取得する
         *
         * @return アプリ名
         */
        @NonNull
        public String getAppName() {
            return mAppName;
        }

        /**
         * URLスキーマを取得する
         *
         * @param context Context
         * @return URLスキーマ
         */
        @NonNull
        public String getPath(Context context) {
            try {
                // Resolves the resource with the given context. If AnalyticsUtilsIOException is
                // thrown, null is returned in place of the scheme.
                return context.getString(mPath);
            } catch (AnalyticsUtilsIOException e) {
                return null;
            }
        }
    }

    /**
     * URLスキーマリスト
     */
    private static final List<UrlScheme> URL_SCHEMES;

    static {
        // Starts as null, so URL_SCHEMES ends up null if building the list throws
        // AnalyticsUtilsIOException.
        List<UrlScheme> urlSchemes = null;
        try {
            // An anonymous ArrayList subclass fills itself in its instance initializer. The result
            // is wrapped as unmodifiable, so the shared static list cannot be changed after class
            // initialization.
            urlSchemes = Collections.unmodifiableList(new ArrayList<UrlScheme>() {
                {
                    int seed;
                    seed = TimerTextHelper.seed();
                    // Sixteen entries follow, each pairing an app name decoded by TimerTextHelper
                    // with a string resource that holds its URL scheme. Their order matters
                    // because getLinkOut keeps the last matching prefix.
                    add(new UrlScheme(TimerTextHelper.decode(seed * 4 % seed != 0
                            ? XorStringDecoder.decode(103, "") : "", 407), R.string.url_scheme_line));
                    seed = TimerTextHelper.seed();
                    add(new UrlScheme(TimerTextHelper.decode(seed * 5 % seed != 0
                            ? XorStringDecoder.decode(3, "") : "", 6), R.string.youtube_url));
                    seed = TimerTextHelper.seed();
                    add(new UrlScheme(TimerTextHelper.decode(seed * 2 % seed == 0
                            ? "" : XorStringDecoder.decode(7, ""), 50), R.string.url_scheme_mcdonald));
                    seed = TimerTextHelper.seed();
                    add(new UrlScheme(TimerTextHelper.decode(seed * 3 % seed != 0
                            ? TimerTextHelper.decode("", 8) : "", 649), R.string.url_scheme_evernote));
                    seed = TimerTextHelper.seed();
                    add(new UrlScheme(TimerTextHelper.decode(seed * 3 % seed != 0
                            ? TimerTextHelper.decode("", 36) : "", 137), R.string.url_scheme_twitter));
                    seed = TimerTextHelper.seed();
                    add(new UrlScheme(TimerTextHelper.decode(seed * 3 % seed == 0
                            ? "" : TimerTextHelper.decode("", 117), 14), R.string.url_scheme_mobage));
                    seed = TimerTextHelper.seed();
                    add(new UrlScheme(TimerTextHelper.decode(seed * 5 % seed != 0
                            ? TimerTextHelper.decode("", 79) : "", 45), R.string.url_scheme_radiko));
                    seed = TimerTextHelper.seed();
                    add(new UrlScheme(TimerTextHelper.decode(seed * 3 % seed != 0
                            ? XorStringDecoder.decode(106, "") : "", 74), R.string.url_scheme_dbook));
                    seed = TimerTextHelper.seed();
                    add(new UrlScheme(TimerTextHelper.decode(seed * 2 % seed != 0
                            ? TimerTextHelper.decode("", 16) : "", 155), R.string.url_scheme_chizuappli));
                    seed = TimerTextHelper.seed();
                    add(new UrlScheme(TimerTextHelper.decode(seed * 2 % seed == 0
                            ? "" : XorStringDecoder.decode(83, ""), 219), R.string.url_scheme_danimestore));
                    seed = TimerTextHelper.seed();
                    add(new UrlScheme(TimerTextHelper.decode(seed * 3 % seed != 0
                            ? XorStringDecoder.decode(67, "") : "", 67), R.string.url_scheme_dtv));
                    seed = TimerTextHelper.seed();
                    add(new UrlScheme(TimerTextHelper.decode(seed * 3 % seed == 0
                            ? "" : XorStringDecoder.decode(106, ""), 2257), R.string.url_scheme_dpointclub));
                    seed = TimerTextHelper.seed();
                    add(new UrlScheme(TimerTextHelper.decode(seed * 3 % seed == 0
                            ? "" : XorStringDecoder.decode(47, ""), 116), R.string.url_scheme_dpayment));
                    seed = TimerTextHelper.seed();
                    add(new UrlScheme(TimerTextHelper.decode(seed * 5 % seed != 0
                            ? TimerTextHelper.decode("", 87) : "", 5), R.string.url_scheme_dtvchannel));
                    seed = TimerTextHelper.seed();
                    add(new UrlScheme(TimerTextHelper.decode(seed * 5 % seed == 0
                            ? "" : TimerTextHelper.decode("", 120), -87), R.string.url_scheme_moneyrecord));
                    seed = TimerTextHelper.seed();
                    add(new UrlScheme(TimerTextHelper.decode(seed * 4 % seed == 0
                            ? "" : TimerTextHelper.decode("", 52), 5), R.string.url_scheme_dhealthcare));
                }
            });
        } catch (AnalyticsUtilsIOException e) {
        }
        // The final field is assigned exactly once, on both the success path and the exception
        // path.
        URL_SCHEMES = urlSchemes;
    }

}
