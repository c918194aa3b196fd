/*
 * Reads the connection id from a parsed response map as a string decoded with the map's character
 * set, with entry and exit calls to DcmLog around the read. Log tags, messages and the lookup key
 * are built with StringDecoder, each chosen by a seed remainder check. A
 * SpeechAnalyzeNullPointerException anywhere in the body makes the method return null.
 */
package com.ixvano.android.voicecontrollibrary.http2.http2response;

import com.ixvano.android.voicecontrollibrary.http2.StringDecoder;
import com.ixvano.android.voicecontrollibrary.util.DcmLog;

import java.util.Map;

/**
 * Speech応答解析クラス。
 */
public class SpeechAnalyze extends BaseResponseAnalyze {
    /** 文字列略称　空文字。 */
    private final static String empty = "";

    /**
     * 接続ID取得。
     *
     *  @param analysisTarget 各ステータスデータ
     *  @return 接続ID
     */
    public static String getConnectionId(Map<String, Object> analysisTarget){
        try {
            int tagSeed = StringDecoder.getSeed();
            String enterTag;
            if (tagSeed * 2 % tagSeed != 0) {
                enterTag = MicGainAnalyzeDecoder.substring(56, "");
            } else {
                enterTag = "";
            }
            int msgStep;
            if (Integer.parseInt("") != 0) {
                msgStep = 4;
            } else {
                // The entry tag is first chosen by the remainder check and then passed through
                // StringDecoder.toString with 24 on this branch.
                enterTag = StringDecoder.toString(enterTag, 24);
                msgStep = 7;
            }
            int exitSeed = 1;
            int msgSeed;
            if (msgStep != 0) {
                msgSeed = StringDecoder.getSeed();
            } else {
                msgSeed = 1;
            }
            int exitStep = 2;
            // 開始ログ
            DcmLog.enter(enterTag,
                    StringDecoder.toString(msgSeed * 2 % msgSeed != 0
                    ? StringDecoder.toString("", 25)
                    : "", 20));
            int keySeed = StringDecoder.getSeed();
            // getCharSet is evaluated against the same map and passed to getString, so the id is
            // decoded with the response's own charset. Unlike the methods in ResultAnalyze, there
            // is no non-null default, and whatever getString returns is passed through.
            String connectionId = BaseResponseAnalyze.getString(analysisTarget,
                    StringDecoder.toString(keySeed * 5 % keySeed == 0 ? ""
                    : MicGainAnalyzeDecoder.substring(82, ""), 663),
                    BaseResponseAnalyze.getCharSet(analysisTarget));
            int exitTagSeed;
            if (Integer.parseInt("") != 0) {
                // On this branch the id is set to null before the exit log, so the method returns
                // null even if the lookup succeeded.
                connectionId = null;
                exitTagSeed = 1;
            } else {
                exitTagSeed = StringDecoder.getSeed();
            }
            String exitTag;
            if (exitTagSeed * 4 % exitTagSeed != 0) {
                exitTag = StringDecoder.toString("", 47);
            } else {
                exitTag = "";
            }
            if (Integer.parseInt("") != 0) {
                exitStep = 6;
            } else {
                exitTag = StringDecoder.toString(exitTag, -66);
            }
            if (exitStep != 0) {
                exitSeed = StringDecoder.getSeed();
            }
            // 終了ログ
            DcmLog.exit(exitTag,
                    StringDecoder.toString(exitSeed * 5 % exitSeed == 0 ? ""
                    : StringDecoder.toString("", 11), 18));
            // Returned after the exit log, whether the lookup found a value or not.
            return connectionId;
        }catch (SpeechAnalyzeNullPointerException e){
            return null;
        }
    }
}
