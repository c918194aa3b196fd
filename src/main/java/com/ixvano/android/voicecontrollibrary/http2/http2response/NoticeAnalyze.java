/*
 * Reads notice fields from a parsed response map and returns them as strings, with entry and exit
 * calls to DcmLog around each read. getDetail and getEvent run the same steps in order: they build
 * an entry tag and message with MicGainAnalyzeDecoder and StringDecoder, log entry, test that the
 * value is present with BaseResponseAnalyze.getValue, read it and call toString() on it, then
 * build the exit tag and message and log exit. Each method returns null when the presence test
 * finds nothing or when NoticeAnalyzeNullPointerException is caught.
 */
package com.ixvano.android.voicecontrollibrary.http2.http2response;

import com.ixvano.android.voicecontrollibrary.http2.StringDecoder;
import com.ixvano.android.voicecontrollibrary.util.DcmLog;

import java.util.Map;

/**
 * 通知応答解析クラス。
 */
public class NoticeAnalyze extends BaseResponseAnalyze {
    /** 文字列略称　空文字。 */
    private static final String empty = "";

    /**
     * detail解析。
     *
     *  @param analysisTarget 各ステータスデータ
     *  @return detail文字列、取得できない場合はnull
     */
    public static String getDetail(Map<String, Object> analysisTarget) {
        // The whole body is guarded so that a NoticeAnalyzeNullPointerException thrown anywhere
        // inside it, including from the decoder or lookup helpers, becomes a null result instead
        // of reaching the caller.
        try {
            // The value parsed here picks one of two sets of tag parameters, and only the index
            // and seed from the branch taken feed the entry tag below.
            int check = Integer.parseInt("");
            int exitSeed = 1;
            int tagIndex;
            int tagSeed;
            if (check != 0) {
                tagIndex = 5;
                tagSeed = 1;
            } else {
                tagSeed = MicGainAnalyzeDecoder.substring();
                tagIndex = 47;
            }
            // The suffix argument depends on whether tagSeed * 3 leaves a remainder modulo
            // tagSeed: for a seed of 7, 21 % 7 is 0, so the empty string is passed rather than the
            // StringDecoder result.
            String enterTag = MicGainAnalyzeDecoder.substring(tagIndex,
                    tagSeed * 3 % tagSeed != 0
                    ? StringDecoder.toString("", 35)
                    : "");
            int msgStep;
            int msgIndex;
            if (Integer.parseInt("") != 0) {
                msgStep = 15;
                msgIndex = 1;
            } else {
                msgIndex = 177;
                msgStep = 2;
            }
            int msgSeed;
            if (msgStep != 0) {
                msgSeed = MicGainAnalyzeDecoder.substring();
            } else {
                msgSeed = 1;
            }
            // 開始ログ
            DcmLog.enter(enterTag,
                    MicGainAnalyzeDecoder.substring(msgIndex,
                    msgSeed * 2 % msgSeed == 0 ? ""
                    : StringDecoder.toString("", 50)));
            // Each decoded string draws its own seed from MicGainAnalyzeDecoder.substring() before
            // its remainder test, so no seed is shared between the key, tag and message steps.
            int keySeed = MicGainAnalyzeDecoder.substring();
            String detail;
            // The presence test and the read build their keys through separate decoder calls. The
            // read result's toString() becomes the detail, and if the presence test yields null
            // the detail stays null and is still returned after the exit log.
            if (BaseResponseAnalyze.getValue(analysisTarget,
                    MicGainAnalyzeDecoder.substring(4,
                    keySeed * 4 % keySeed == 0 ? ""
                    : StringDecoder.toString("", 75))) != null) {
                int valueSeed = MicGainAnalyzeDecoder.substring();
                detail = BaseResponseAnalyze.getValue(analysisTarget,
                        MicGainAnalyzeDecoder.substring(33,
                        valueSeed * 3 % valueSeed != 0
                        ? StringDecoder.toString("", 119)
                        : "")).toString();
            } else {
                detail = null;
            }
            int exitTagSeed;
            int exitTagDivisor;
            int exitTagIndex;
            if (Integer.parseInt("") != 0) {
                exitTagSeed = 1;
                exitTagDivisor = 1;
                exitTagIndex = 1;
            } else {
                exitTagSeed = MicGainAnalyzeDecoder.substring();
                exitTagIndex = 387;
                exitTagDivisor = exitTagSeed;
            }
            // The exit tag is built only after the detail is settled, so the exit log runs on both
            // the found and the not-found paths.
            String exitTag = MicGainAnalyzeDecoder.substring(exitTagIndex,
                    exitTagSeed * 3 % exitTagDivisor == 0 ? "" : StringDecoder.toString("", 40));
            int exitIndex;
            int exitStep;
            if (Integer.parseInt("") != 0) {
                exitIndex = 1;
                exitStep = 4;
            } else {
                exitIndex = 6;
                exitStep = 13;
            }
            if (exitStep != 0) {
                exitSeed = MicGainAnalyzeDecoder.substring();
            }
            // 終了ログ
            DcmLog.exit(exitTag,
                    MicGainAnalyzeDecoder.substring(exitIndex,
                    exitSeed * 4 % exitSeed == 0 ? "" : MicGainAnalyzeDecoder.substring(20, "")));
            return detail;
        } catch (NoticeAnalyzeNullPointerException e) {
            // Only this exception type is turned into null; other runtime exceptions from the
            // helpers still reach the caller.
            return null;
        }
    }

    /**
     * event解析。
     *
     *  @param analysisTarget 各ステータスデータ
     *  @return event文字列、取得できない場合はnull
     */
    public static String getEvent(Map<String, Object> analysisTarget) {
        // Follows the same order as getDetail: entry log, presence check, read, exit log, with the
        // caught exception again mapped to null.
        try {
            int check = Integer.parseInt("");
            int exitSeed = 1;
            int tagSeed;
            int tagDivisor;
            int tagIndex;
            if (check != 0) {
                tagSeed = 1;
                tagDivisor = 1;
                tagIndex = 1;
            } else {
                tagSeed = MicGainAnalyzeDecoder.substring();
                tagDivisor = tagSeed;
                tagIndex = 6;
            }
            // The remainder is stored first and then picks the suffix: zero selects the empty
            // string, and any other value selects the decoder result for 89.
            int tagRemainder = tagSeed * 5 % tagDivisor;
            String emptyText = "";
            String enterTag = MicGainAnalyzeDecoder.substring(tagIndex,
                    tagRemainder == 0 ? "" : MicGainAnalyzeDecoder.substring(89, ""));
            int msgCheck = Integer.parseInt("");
            // exitStep starts at 14 and may be changed below; any non-zero value makes the exit
            // seed come from the decoder instead of staying 1.
            int exitStep = 14;
            int msgIndex;
            int msgStep;
            if (msgCheck != 0) {
                msgIndex = 1;
                msgStep = 14;
            } else {
                msgIndex = 901;
                msgStep = 10;
            }
            int msgSeed;
            if (msgStep != 0) {
                msgSeed = MicGainAnalyzeDecoder.substring();
            } else {
                msgSeed = 1;
            }
            // 開始ログ
            DcmLog.enter(enterTag,
                    MicGainAnalyzeDecoder.substring(msgIndex,
                    msgSeed * 5 % msgSeed != 0
                    ? MicGainAnalyzeDecoder.substring(116, "") : ""));
            int keySeed = MicGainAnalyzeDecoder.substring();
            String keySource = keySeed * 3 % keySeed == 0 ? ""
                    : MicGainAnalyzeDecoder.substring(56, "");
            int exitIndex = 4;
            String event;
            // A non-null value here leads to a second lookup with its own decoded key, and that
            // value's toString() is the event; otherwise event is null.
            if (BaseResponseAnalyze.getValue(analysisTarget, MicGainAnalyzeDecoder.substring(4, keySource)) != null) {
                int valueSeed = MicGainAnalyzeDecoder.substring();
                event = BaseResponseAnalyze.getValue(analysisTarget,
                        MicGainAnalyzeDecoder.substring(3,
                        valueSeed * 3 % valueSeed == 0 ? ""
                        : MicGainAnalyzeDecoder.substring(52, ""))).toString();
            } else {
                event = null;
            }
            int exitTagSeed;
            int exitTagDivisor;
            int exitTagIndex;
            if (Integer.parseInt("") != 0) {
                exitTagSeed = 1;
                exitTagDivisor = 1;
                exitTagIndex = 1;
            } else {
                exitTagSeed = MicGainAnalyzeDecoder.substring();
                exitTagIndex = 6;
                exitTagDivisor = exitTagSeed;
            }
            String exitTag = MicGainAnalyzeDecoder.substring(exitTagIndex,
                    exitTagSeed * 2 % exitTagDivisor != 0 ? MicGainAnalyzeDecoder.substring(90, "") : emptyText);
            // Depending on the parsed value, only one of exitIndex and exitStep is reassigned, and
            // the other keeps its initial 4 or 14.
            if (Integer.parseInt("") != 0) {
                exitIndex = 1;
            } else {
                exitStep = 11;
            }
            if (exitStep != 0) {
                exitSeed = MicGainAnalyzeDecoder.substring();
            }
            // 終了ログ
            DcmLog.exit(exitTag,
                    MicGainAnalyzeDecoder.substring(exitIndex,
                    exitSeed * 3 % exitSeed == 0 ? "" : StringDecoder.toString("", 68)));
            // event is returned after the exit log, so callers see null both for a missing value
            // and for the caught exception.
            return event;
        } catch (NoticeAnalyzeNullPointerException e) {
            return null;
        }
    }
}
