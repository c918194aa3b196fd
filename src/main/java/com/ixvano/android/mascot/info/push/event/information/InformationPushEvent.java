/*
 * Represents a notice push built from a payload map and shows it on the device. execute turns the
 * stored payload into an Information object and hands it with the context to
 * InformationPushService.showInformation, returning true once that call returns. A null context
 * instead produces a warning built from two decoded parts and a false result, and an
 * InformationPushParseException thrown while building or showing the notice also yields false. The
 * getters each read one payload entry through a key computed at call time by XorStringDecoder or
 * TimerTextHelper rather than through the KEY_PAYLOAD constants.
 */
package com.ixvano.android.mascot.info.push.event.information;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.info.push.event.PushEvent;
import com.ixvano.android.mascot.info.push.service.InformationPushService;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * お知らせプッシュ通知
 * お客様への情報提供を実施するプッシュ通知に使用します。
 */

public class InformationPushEvent extends PushEvent {
    private static final String CLASS_NAME = "InformationPushEvent";
    public static final String KEY_PAYLOAD_TITLE = "Title";         //title
    public static final String KEY_PAYLOAD_FREEWORD = "Freeword";   //message
    public static final String KEY_PAYLOAD_ICONURL = "Iconurl";     //pictureUrl
    public static final String KEY_PAYLOAD_DMLINK = "DMlink";       //deeplink
    public static final String KEY_PAYLOAD_PRIORITY = "Priority";   //priority
    public static final String KEY_PAYLOAD_ICONID = "Iconid";       //iconId
    public static final String KEY_PAYLOAD_ICONPID = "Iconpid";     //iconPId
    public static final String KEY_PAYLOAD_CARDID = "cardId";
    public static final String KEY_PAYLOAD_TTITLE = "TTitle";       // Title翻訳
    public static final String KEY_PAYLOAD_TFREEWORD = "TFreeword"; //Freeword翻訳
    public static final String KEY_PAYLOAD_TAPPNAME = "TAppname";   // アプリ名の多言語対応
    public static final String KEY_PAYLOAD_NOTTALKFLG = "NotTalkFlg";// 喋らせないフラグ
    public static final String KEY_PAYLOAD_DMALARM_DEVICEID = "DMalarm_deviceId";
    public static final int LENGTH_CARDID = 9;
    public static final int LENGTH_PRIORITY = 2;
    public static final int LENGTH_ICONID = 2;
    public static final int LENGTH_ICONPID = 11;

    /**
     * コンストラクタ
     *
     * @param payloadParam 「payload」内の情報
     */
    public InformationPushEvent(Map<String, String> payloadParam) {
        // Only stores the payload in PushEvent and checks nothing, so a malformed payload is
        // accepted here and any InformationPushParseException appears later in execute.
        super(payloadParam);
    }

    @Override
    public boolean execute(Context context) {
        // Default for the second-part test; it is replaced by a fresh seed on the branch that runs
        // when flag parses to zero.
        int secondSeed = 1;
        try {
            if (context == null) {
                // 難読化された文字列を復号してログを組み立てる
                CharSequence[] messages = new CharSequence[2];
                int firstIndex;
                CharSequence[] parts;
                int firstSeed;
                // Integer.parseInt("0") is zero, so the else branch always runs: a seed is fetched
                // and slot 0 of messages is targeted.
                if (Integer.parseInt("0") != 0) {
                    firstIndex = 1;
                    parts = null;
                    firstSeed = 1;
                } else {
                    firstSeed = TimerTextHelper.getSeed();
                    parts = messages;
                    firstIndex = 0;
                }
                String firstPart;
                // For a seed s, s*5 % s is zero whenever s*5 is an exact multiple, e.g. s = 7
                // gives 35 % 7 = 0, and then the first part starts empty before it is decoded with
                // -28.
                if (firstSeed * 5 % firstSeed != 0) {
                    firstPart = XorStringDecoder.decode(91, "");
                } else {
                    firstPart = "";
                }
                int step;
                String flag;
                if (Integer.parseInt("0") != 0) {
                    step = 13;
                    flag = "0";
                } else {
                    firstPart = TimerTextHelper.decode(firstPart, -28);
                    flag = "33";
                    step = 9;
                }
                int secondIndex;
                // step is 9 after the branch above, so the first part lands in slot 0 and flag
                // becomes "0", which sends the next test to fetch a second seed.
                if (step != 0) {
                    parts[firstIndex] = firstPart;
                    parts = messages;
                    flag = "0";
                    secondIndex = 1;
                } else {
                    secondIndex = 0;
                }
                int divisor;
                int factor;
                if (Integer.parseInt(flag) != 0) {
                    divisor = 1;
                    factor = 1;
                    secondIndex = 1;
                } else {
                    secondSeed = TimerTextHelper.getSeed();
                    factor = 5;
                    divisor = secondSeed;
                }
                String secondPart;
                // Same multiple test with factor 5 and the second seed as divisor; an exact
                // multiple leaves the text empty before it is decoded with 147.
                if (secondSeed * factor % divisor == 0) {
                    secondPart = "";
                } else {
                    secondPart = XorStringDecoder.decode(4, "");
                }
                parts[secondIndex] = Integer.parseInt("0") == 0 ? TimerTextHelper.decode(secondPart, 147) : secondPart;
                // TextUtils.concat joins both slots in order, so the warning is the first part
                // followed by the second.
                MascotLog.warning(TextUtils.concat(messages).toString());
                // Nothing can be shown without a context, so false reports that the event was not
                // handled.
                return false;
            }

            //お知らせパラメータを生成
            Information information = new Information(getLawData());
            // The context and the parsed notice go straight to the service; true means
            // showInformation returned without throwing.
            InformationPushService.showInformation(context, information);
            return true;

        } catch (InformationPushParseException e) {
            // A parse failure while building or showing the notice is reported as false instead of
            // being thrown to the caller.
            return false;
        }
    }

    /**
     * ペイロードから復号したキーの値を返す
     * @return ペイロードにある値
     */
    @NonNull
    public String getDmLink() {
        // The result is the raw payload entry for a key built at call time, and no default is
        // substituted when the map has no such entry.
        HashMap<String, String> lawData = getLawData();
        int zero = Integer.parseInt("0");
        int factor = 2;
        int seed = 1;
        int step;
        int keyCode;
        // zero is always 0, so keyCode becomes 1219 and step 2, which leads to fetching the seed
        // from XorStringDecoder.
        if (zero != 0) {
            step = 7;
            keyCode = 1;
        } else {
            keyCode = 1219;
            step = 2;
        }
        int divisor;
        if (step != 0) {
            seed = XorStringDecoder.getSeed();
            divisor = seed;
        } else {
            divisor = 1;
            factor = 1;
        }
        return lawData.get(XorStringDecoder.decode(keyCode,
                seed * factor % divisor == 0 ? ""
                : XorStringDecoder.decode(37, "")));
    }

    @Nullable
    public String getIconId() {
        // Same lookup as getDmLink but with keyCode 437 and factor 3 in the multiple test, so the
        // key comes from decoding with 437.
        HashMap<String, String> lawData = getLawData();
        int zero = Integer.parseInt("0");
        int seed = 1;
        int step;
        int keyCode;
        if (zero != 0) {
            step = 10;
            keyCode = 1;
        } else {
            keyCode = 437;
            step = 2;
        }
        int factor;
        int divisor;
        if (step != 0) {
            seed = XorStringDecoder.getSeed();
            factor = 3;
            divisor = seed;
        } else {
            factor = 1;
            divisor = 1;
        }
        return lawData.get(XorStringDecoder.decode(keyCode,
                seed * factor % divisor == 0 ? ""
                : XorStringDecoder.decode(46, "")));
    }

    @Nullable
    public String getIconPid() {
        // Reads its entry through TimerTextHelper instead of XorStringDecoder, with factor 4 and
        // outer key 1071.
        HashMap<String, String> lawData = getLawData();
        int seed;
        int factor;
        int divisor;
        if (Integer.parseInt("0") != 0) {
            seed = 1;
            factor = 1;
            divisor = 1;
        } else {
            seed = TimerTextHelper.getSeed();
            factor = 4;
            divisor = seed;
        }
        // The inner decode with 115 runs only when seed*4 is not an exact multiple of seed;
        // otherwise the empty text is decoded with 1071 to form the lookup key.
        return lawData.get(TimerTextHelper.decode(seed * factor % divisor != 0 ? TimerTextHelper.decode("", 115)
                : "", 1071));
    }
}
