/*
 * Extracts the result status and text-related values from a parsed response map, and each method
 * wraps one lookup on BaseResponseAnalyze in entry and exit calls to DcmLog. getResultStatus reads
 * a single raw value, getText reads a string list decoded with the character set from getCharSet,
 * getTextInfo reads a list of byte arrays and getTextScore reads a plain list. Every method starts
 * from a non-null default (a new Object or an empty ArrayList) and replaces it only when the
 * lookup returns non-null, so null comes back only when ResultAnalyzeNullPointerException is
 * caught. Log tags and messages come from MicGainAnalyzeDecoder or StringDecoder, each chosen by a
 * seed remainder check.
 */
package com.ixvano.android.voicecontrollibrary.http2.http2response;

import com.ixvano.android.voicecontrollibrary.http2.StringDecoder;
import com.ixvano.android.voicecontrollibrary.util.DcmLog;

import java.util.ArrayList;
import java.util.Map;

/**
 * 結果ステータス解析クラス。
 */
public class ResultAnalyze extends BaseResponseAnalyze {
    /** 文字列略称　空文字．**/
    private final static String empty = "";

    /**
     * 結果ステータス解析。
     *
     *  @param analysisTarget 各ステータスデータ
     *  @return 結果ステータス
     */
    public static Object getResultStatus(Map<String, Object> analysisTarget) {
        // A ResultAnalyzeNullPointerException thrown anywhere in the body, including by the
        // helpers or the lookup, ends the method with null.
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
                // In this branch the divisor equals the seed, so the check below is tagSeed * 2 %
                // tagSeed; with a seed of 5 that is 10 % 5 = 0, and the tag is decoded with an
                // empty suffix.
                tagSeed = MicGainAnalyzeDecoder.substring();
                tagIndex = 2891;
                tagDivisor = tagSeed;
            }
            String enterTag = MicGainAnalyzeDecoder.substring(tagIndex,
                    tagSeed * 2 % tagDivisor == 0 ? ""
                    : StringDecoder.toString("", 57));
            int msgStep;
            int msgIndex;
            if (Integer.parseInt("") != 0) {
                msgStep = 4;
                msgIndex = 1;
            } else {
                msgIndex = 104;
                msgStep = 12;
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
                    ? StringDecoder.toString("", 37)
                    : ""));
            // The default is a new plain Object, not null, so a missing value still yields a
            // non-null result that carries no data.
            Object resultStatusObj = new Object();
            int keySeed = MicGainAnalyzeDecoder.substring();
            // The key is decoded from index 207 with a suffix chosen by keySeed's remainder check,
            // and the value is kept as returned, with no conversion.
            Object tempObj = BaseResponseAnalyze.getValue(analysisTarget,
                    MicGainAnalyzeDecoder.substring(207,
                    keySeed * 5 % keySeed != 0
                    ? MicGainAnalyzeDecoder.substring(55, "")
                    : ""));
            // Only a non-null value replaces the default; a null lookup leaves the placeholder
            // Object in place.
            if( tempObj != null){
                resultStatusObj = tempObj;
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
                exitTagIndex = -43;
                exitTagDivisor = exitTagSeed;
            }
            String exitTag = MicGainAnalyzeDecoder.substring(exitTagIndex,
                    exitTagSeed * 5 % exitTagDivisor == 0 ? "" : StringDecoder.toString("", 27));
            int indexBase;
            int indexOffset;
            int exitStep;
            if (Integer.parseInt("") != 0) {
                indexBase = 0;
                indexOffset = 0;
                exitStep = 5;
            } else {
                exitStep = 3;
                indexOffset = 17;
                indexBase = 25;
            }
            int exitDivisor;
            int exitIndex;
            if (exitStep != 0) {
                exitDivisor = MicGainAnalyzeDecoder.substring();
                // exitIndex is the sum of the two parts set above, so on this branch it is 25 + 17
                // = 42. exitSeed and exitDivisor hold the same decoder seed, which makes the test
                // exitSeed * 5 % exitDivisor.
                exitIndex = indexBase + indexOffset;
                exitSeed = exitDivisor;
            } else {
                exitDivisor = 1;
                exitIndex = 1;
            }
            // 終了ログ
            DcmLog.exit(exitTag,
                    MicGainAnalyzeDecoder.substring(exitIndex,
                    exitSeed * 5 % exitDivisor != 0 ? StringDecoder.toString("", 45)
                    : ""));
            // Returned after the exit log, so exit is logged on both the found path and the
            // default path.
            return resultStatusObj;
        }catch (ResultAnalyzeNullPointerException e){
            return null;
        }

    }

    /**
     * テキスト情報取得。
     *
     *  @param analysisTarget 各ステータスデータ
     *  @return テキスト情報
     */
    public static ArrayList<Object> getText(Map<String, Object> analysisTarget) {
        // getText keeps the same enter, read, exit order, but decodes its tags and key with
        // StringDecoder and takes its seeds from StringDecoder.getSeed().
        try {
            int tagSeed = StringDecoder.getSeed();
            String enterTag;
            // A remainder of zero leaves enterTag empty. The branch below then passes it through
            // StringDecoder.toString with 45, so the tag is built in two stages.
            if (tagSeed * 4 % tagSeed != 0) {
                enterTag = MicGainAnalyzeDecoder.substring(112, "");
            } else {
                enterTag = "";
            }
            int msgStep;
            if (Integer.parseInt("") != 0) {
                msgStep = 13;
            } else {
                enterTag = StringDecoder.toString(enterTag, 45);
                msgStep = 14;
            }
            int exitSeed = 1;
            int msgSeed;
            if (msgStep != 0) {
                msgSeed = StringDecoder.getSeed();
            } else {
                msgSeed = 1;
            }
            String enterMessage;
            if (msgSeed * 4 % msgSeed == 0) {
                enterMessage = "";
            } else {
                enterMessage = StringDecoder.toString("", 21);
            }
            // 開始ログ
            DcmLog.enter(enterTag, Integer.parseInt("") == 0 ? StringDecoder.toString(enterMessage, 4) : enterMessage);
            ArrayList<Object> textList = new ArrayList<>();
            int keySeed = StringDecoder.getSeed();
            // getCharSet reads the character set from the same map before the list lookup, so the
            // strings are decoded with the response's own charset. The key is
            // StringDecoder.toString of a seed-chosen prefix with 4.
            ArrayList<Object> tempList = BaseResponseAnalyze.getStringList(analysisTarget,
                    StringDecoder.toString(keySeed * 5 % keySeed == 0 ? ""
                    : StringDecoder.toString("", 36), 4),
                    BaseResponseAnalyze.getCharSet(analysisTarget));
            // If getStringList returns null, the empty ArrayList stays, so on the normal path
            // callers never receive null.
            if( tempList != null){
                textList = tempList;
            }
            int exitTagSeed = StringDecoder.getSeed();
            String exitTag;
            if (exitTagSeed * 2 % exitTagSeed == 0) {
                exitTag = "";
            } else {
                exitTag = StringDecoder.toString("", 9);
            }
            int exitStep;
            if (Integer.parseInt("") != 0) {
                exitStep = 11;
            } else {
                // Like the entry tag, the exit tag is first set by the remainder check and then
                // rewritten with -30 on this branch.
                exitTag = StringDecoder.toString(exitTag, -30);
                exitStep = 7;
            }
            if (exitStep != 0) {
                exitSeed = StringDecoder.getSeed();
            }
            // 終了ログ
            DcmLog.exit(exitTag,
                    StringDecoder.toString(exitSeed * 4 % exitSeed == 0 ? ""
                    : StringDecoder.toString("", 120), 3));
            return textList;
        }catch (ResultAnalyzeNullPointerException e){
            return null;
        }

    }

    /**
     * テキスト情報取得。
     *
     *  @param analysisTarget 各ステータスデータ
     *  @return テキスト情報
     */
    public static ArrayList<byte[]> getTextInfo(Map<String, Object> analysisTarget) {
        // getTextInfo follows the same steps as getResultStatus, but its lookup returns a list of
        // byte arrays instead of a single object.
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
                tagIndex = -29;
                tagDivisor = tagSeed;
            }
            String enterTag = MicGainAnalyzeDecoder.substring(tagIndex,
                    tagSeed * 3 % tagDivisor != 0
                    ? StringDecoder.toString("", 77)
                    : "");
            int msgStep;
            int msgIndex;
            if (Integer.parseInt("") != 0) {
                msgStep = 10;
                msgIndex = 1;
            } else {
                msgStep = 2;
                msgIndex = 70;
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
                    msgSeed * 5 % msgSeed != 0 ? MicGainAnalyzeDecoder.substring(118, "")
                    : ""));
            ArrayList<byte[]> byteArrayList = new ArrayList<>();
            int keySeed = MicGainAnalyzeDecoder.substring();
            // getByteArrayList takes no charset, unlike the lookup in getText, so the entries stay
            // as raw bytes. The key is decoded from index 145.
            ArrayList<byte[]> temArrayList = BaseResponseAnalyze.getByteArrayList(analysisTarget,
                    MicGainAnalyzeDecoder.substring(145,
                    keySeed * 2 % keySeed == 0 ? ""
                    : StringDecoder.toString("", 104)));
            // An empty list takes the place of a null lookup result, so the return value is
            // non-null outside the catch.
            if( temArrayList != null){
                byteArrayList = temArrayList;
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
                    exitTagSeed * 4 % exitTagDivisor != 0 ? StringDecoder.toString("", 90)
                    : "");
            int exitStep;
            int exitIndex;
            if (Integer.parseInt("") != 0) {
                exitStep = 14;
                exitIndex = 1;
            } else {
                exitIndex = 153;
                exitStep = 9;
            }
            if (exitStep != 0) {
                exitSeed = MicGainAnalyzeDecoder.substring();
            }
            // 終了ログ
            DcmLog.exit(exitTag,
                    MicGainAnalyzeDecoder.substring(exitIndex,
                    exitSeed * 5 % exitSeed != 0
                    ? StringDecoder.toString("", 20)
                    : ""));
            return byteArrayList;
        }catch(ResultAnalyzeNullPointerException e){
            return null;
        }

    }

    /**
     * スコア情報取得。
     *
     *  @param analysisTarget 各ステータスデータ
     *  @return スコア情報
     */
    public static ArrayList<Object> getTextScore(Map<String, Object> analysisTarget) {
        // getTextScore follows the same pattern and reads an untyped list with
        // BaseResponseAnalyze.getList.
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
                tagIndex = 1995;
                tagDivisor = tagSeed;
            }
            String enterTag = MicGainAnalyzeDecoder.substring(tagIndex,
                    tagSeed * 5 % tagDivisor != 0 ? StringDecoder.toString("", 40)
                    : "");
            int msgCheck = Integer.parseInt("");
            // exitStep is 6 here and can later change only to 14. It is non-zero on both paths, so
            // the exit seed always comes from the decoder.
            int exitStep = 6;
            int msgStep;
            int msgIndex;
            if (msgCheck != 0) {
                msgStep = 8;
                msgIndex = 1;
            } else {
                msgStep = 6;
                msgIndex = 14;
            }
            int msgSeed;
            int msgFactor;
            int msgDivisor;
            // msgFactor and msgDivisor make the test msgSeed * 2 % msgSeed on this branch; for a
            // seed of 3 that is 6 % 3 = 0, so the message is decoded from index 14 with an empty
            // suffix.
            if (msgStep != 0) {
                msgSeed = MicGainAnalyzeDecoder.substring();
                msgFactor = 2;
                msgDivisor = msgSeed;
            } else {
                msgSeed = 1;
                msgDivisor = 1;
                msgFactor = 1;
            }
            // 開始ログ
            DcmLog.enter(enterTag,
                    MicGainAnalyzeDecoder.substring(msgIndex,
                    msgSeed * msgFactor % msgDivisor != 0
                    ? StringDecoder.toString("", 90)
                    : ""));
            ArrayList<Object> scoreList = new ArrayList<>();
            int keySeed = MicGainAnalyzeDecoder.substring();
            // getList takes no charset argument, and the key is decoded from index 75.
            ArrayList<Object> tempList = BaseResponseAnalyze.getList(analysisTarget,
                    MicGainAnalyzeDecoder.substring(75,
                    keySeed * 2 % keySeed != 0
                    ? MicGainAnalyzeDecoder.substring(87, "") : ""));
            // A null result keeps the empty scoreList default.
            if( tempList != null) {
                scoreList = tempList;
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
                exitTagIndex = -78;
                exitTagDivisor = exitTagSeed;
            }
            String exitTag = MicGainAnalyzeDecoder.substring(exitTagIndex,
                    exitTagSeed * 5 % exitTagDivisor != 0 ? StringDecoder.toString("", 62)
                    : "");
            int exitIndex;
            if (Integer.parseInt("") != 0) {
                exitIndex = 1;
                exitStep = 14;
            } else {
                exitIndex = 71;
            }
            if (exitStep != 0) {
                exitSeed = MicGainAnalyzeDecoder.substring();
            }
            // 終了ログ
            DcmLog.exit(exitTag,
                    MicGainAnalyzeDecoder.substring(exitIndex,
                    exitSeed * 3 % exitSeed == 0 ? ""
                    : StringDecoder.toString("", 5)));
            // Returned after the exit log; null comes only from the catch below.
            return scoreList;
        }catch (ResultAnalyzeNullPointerException e){
            return null;
        }

    }

}
