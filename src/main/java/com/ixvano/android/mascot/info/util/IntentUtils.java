/*
 * Builds Uris and launches activities for moving to external apps or other screens. createDagUri
 * assembles a Uri from a decoded scheme, an authority, path segments and query parameters. Every
 * startActivity overload ends in the Intent overload, which adds FLAG_ACTIVITY_NEW_TASK and starts
 * through the application context. On success it logs a link-out analytics event when one applies.
 * Failure is reported as false instead of being thrown. The Uri overloads also add
 * FLAG_ACTIVITY_CLEAR_TOP, while the String overload does not.
 */
package com.ixvano.android.mascot.info.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.analytics.AnalyticsEnum;
import com.ixvano.android.mascot.analytics.AnalyticsUtils;
import com.ixvano.android.mascot.analytics.StatisticsLog;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

import java.util.List;
import java.util.Map;

/**
 * IntentUtils.java
 * <p>
 * 外部アプリや他画面などに遷移する際に使用する
 */

public class IntentUtils {
    /**
     * クラス名.
     */
    private static final String CLASS_NAME = "";

    /**
     * dagのURLのscheme
     */
    public static final String SCHEME_DAG = "";

    /**
     * dagのURLを作成.
     *
     * @param authority Authority.null非対応
     * @param path   Path.ひとつずつ. null可
     * @param params Map{param1,param2}.null可
     * @return Uri Uri
     */
    @NonNull
    public static Uri createDagUri(@NonNull final String authority, @Nullable final List<String> path, @Nullable final Map<String, String> params) {
        // The scheme string comes from XorStringDecoder. Path segments are appended in list order
        // and query parameters in the map's iteration order, so authority a, path [b, c] and
        // params {k=v} give a Uri with authority a, path /b/c and query k=v.
        final Uri.Builder uriBuilder = new Uri.Builder();
        final int schemeKey = XorStringDecoder.lastIndexOf();
        uriBuilder.scheme(XorStringDecoder.lastIndexOf(4, schemeKey * 2 % schemeKey == 0 ? "" : TimerTextHelper.insert("", 60)));
        uriBuilder.authority(authority);
        // A null path or null params just skips that part, which leaves a Uri with only scheme and
        // authority.
        if (path != null) {
            for (final String str : path) {
                uriBuilder.appendPath(str);
            }
        }
        if (params != null) {
            for (final Map.Entry<String, String> param : params.entrySet()) {
                // appendQueryParameter encodes both key and value, so reserved characters in them
                // are escaped rather than breaking the query string.
                uriBuilder.appendQueryParameter(param.getKey(), param.getValue());
            }
        }
        return uriBuilder.build();
    }

    /**
     * Call startActivity.
     *
     * @param context Context.
     * @param url     URI{@link String}.
     * @return true: success, false: error.
     */
    public static boolean startActivity(final Context context, final String url) {
        try {
            final int actionKey = XorStringDecoder.lastIndexOf();
            // The string is parsed with Uri.parse and the intent goes straight to the Intent
            // overload, so unlike the Uri overloads no FLAG_ACTIVITY_CLEAR_TOP is added. An
            // IntentUtilsNullException raised here becomes false.
            return startActivity(context, new Intent(XorStringDecoder.lastIndexOf(4, actionKey * 2 % actionKey == 0 ? "" : TimerTextHelper.insert("", 54)), Uri.parse(url)));
        } catch (final IntentUtilsNullException e) {
            return false;
        }
    }

    /**
     * Call startActivity.
     *
     * @param context Context.
     * @param uri     URI{@link Uri}.
     * @return true: success, false: error.
     */
    public static boolean startActivity(final Context context, final Uri uri) {
        final int actionKey = XorStringDecoder.lastIndexOf();
        final Intent intent = new Intent(XorStringDecoder.lastIndexOf(3, actionKey * 3 % actionKey != 0 ? TimerTextHelper.insert("", 45) : ""), uri);
        // CLEAR_TOP brings an existing instance of the target activity to the front and finishes
        // the activities above it, instead of stacking a new copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return startActivity(context, intent);
    }

    /**
     * Call startActivity.
     *
     * @param context Context.
     * @param uri     URI{@link Uri}.
     * @param value   extra value.
     * @return true: success, false: error.
     */
    public static boolean startActivity(final Context context, final Uri uri, final String value) {
        try {
            final int actionKey = XorStringDecoder.lastIndexOf();
            final Intent intent = new Intent(XorStringDecoder.lastIndexOf(37, actionKey * 4 % actionKey != 0 ? XorStringDecoder.lastIndexOf(64, "") : ""), uri);

            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            final int extraKey = XorStringDecoder.lastIndexOf();
            // The value travels as a String extra under a decoded key, so the receiving screen
            // must read it with that same key.
            intent.putExtra(XorStringDecoder.lastIndexOf(527, extraKey * 4 % extraKey == 0 ? "" : XorStringDecoder.lastIndexOf(37, "")), value);
            return startActivity(context, intent);

        } catch (final IntentUtilsNullException e) {
            return false;
        }
    }

    /**
     * Call startActivity.
     *
     * @param context Context.
     * @param intent  Intent.
     * @return true: success, false: error.
     */
    public static boolean startActivity(final Context context, final Intent intent) {

        try {
            // Starting from the application context rather than an Activity requires
            // FLAG_ACTIVITY_NEW_TASK. addFlags changes the caller's Intent object itself, so the
            // caller sees the added flags afterwards.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.getApplicationContext().startActivity(intent);

            // The link-out event is logged only after startActivity has returned without throwing,
            // and only when AnalyticsUtils yields a bundle for this intent and context.
            final Bundle linkOut = AnalyticsUtils.getLinkOut(intent, context);
            if (linkOut != null) {
                StatisticsLog.getInstance(context).logEvent(AnalyticsEnum.Event.DAPP_LINK_OUT, linkOut);
            }
            return true;
        } catch (final RuntimeException e) {
            // Any RuntimeException is caught here, such as ActivityNotFoundException when no app
            // handles the intent. It is logged as one warning built from two decoded strings plus
            // the exception message, and the method returns false.
            final int prefixKey = XorStringDecoder.lastIndexOf();
            final String prefix = XorStringDecoder.lastIndexOf(139, prefixKey * 2 % prefixKey == 0 ? "" : TimerTextHelper.insert("", 126));
            final int messageKey = XorStringDecoder.lastIndexOf();
            final String message = XorStringDecoder.lastIndexOf(-80, messageKey * 5 % messageKey != 0 ? XorStringDecoder.lastIndexOf(58, "") : "");
            MascotLog.warning(TextUtils.concat(new CharSequence[]{prefix, message, e.getMessage()}).toString());
            return false;
        }
    }
}
