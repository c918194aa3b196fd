/*
 * Reads single connection values out of a response header map and wraps each read in DcmLog enter
 * and exit tracing. Both static methods run the same sequence: build a tag and an enter message
 * through MicGainStringDecoder, call DcmLog.enter, look up one header through BaseResponseAnalyze,
 * build the exit tag and message, call DcmLog.exit, then return the value. The header key names
 * come from MicGainStringDecoder rather than literals, so the key that is looked up cannot be read
 * from this code. A ConnectionAnalyze$Exception thrown anywhere in a body becomes a null result,
 * while other exceptions propagate. The class keeps no mutable state.
 */
package com.ixvano.android.voicecontrollibrary.http2.http2response;

import com.ixvano.android.voicecontrollibrary.http2.StringDecoder;
import com.ixvano.android.voicecontrollibrary.util.DcmLog;

import java.util.Map;

/**
 * Connection analyst
 */
public class ConnectionAnalyze extends BaseResponseAnalyze{
    private static final String EMPTY = "";

    // Log tags and header keys are decoded at runtime from encoded strings.
    public static String getConnectionId(Map<String,Object> headMap){
        try {
            int flag = Integer.parseInt("");
            int fallback = 1;
            int tagSeed;
            int tagDivisor;
            int tagKey;
            // Either branch leaves the divisor equal to the seed: 1 and 1 here, or the decoder
            // seed twice in the else branch.
            if (flag != 0) {
                tagSeed = 1;
                tagDivisor = 1;
                tagKey = 1;
            } else {
                tagSeed = MicGainStringDecoder.substring();
                tagKey = 15;
                tagDivisor = tagSeed;
            }
            // For a nonzero seed, seed*2 % seed is 0. For example, seed 5 gives 10 % 5 = 0, so the
            // empty string is passed. A zero seed would throw ArithmeticException instead.
            String tag = MicGainStringDecoder.substring(tagKey,
                    tagSeed * 2 % tagDivisor == 0 ? ""
                    : MicGainStringDecoder.substring(68, ""));
            int step;
            int enterKey;
            if (Integer.parseInt("") != 0) {
                step = 6;
                enterKey = 1;
            } else {
                enterKey = 47;
                step = 10;
            }
            int enterSeed;
            // Step is 6 or 10 and never 0, so enterSeed always comes from the decoder.
            if (step != 0) {
                enterSeed = MicGainStringDecoder.substring();
            } else {
                enterSeed = 1;
            }
            // Enter is logged before the header read, so the trace brackets the lookup.
            DcmLog.enter(tag,
                    MicGainStringDecoder.substring(enterKey,
                    enterSeed * 4 % enterSeed == 0 ? ""
                    : StringDecoder.toString("", 115)));
            int nameSeed = MicGainStringDecoder.substring();
            // The charset taken from the same map is passed to getString along with the decoded
            // key.
            String result = BaseResponseAnalyze.getString(headMap,
                    MicGainStringDecoder.substring(3,
                    nameSeed * 2 % nameSeed == 0 ? ""
                    : MicGainStringDecoder.substring(74, "")),
                    BaseResponseAnalyze.getCharSet(headMap));
            int keyBase;
            int keyOffset;
            if (Integer.parseInt("") != 0) {
                keyBase = 0;
                keyOffset = 0;
                // This branch discards the value just read, so null would be returned.
                result = null;
            } else {
                keyOffset = -3;
                keyBase = -42;
            }
            // In the else branch this is -42 - (-3) = -39; the other branch gives 0.
            int exitTagKey = keyBase - keyOffset;
            int exitTagSeed = MicGainStringDecoder.substring();
            String exitTag = MicGainStringDecoder.substring(exitTagKey,
                    exitTagSeed * 3 % exitTagSeed != 0
                    ? StringDecoder.toString("", 102)
                    : "");
            int exitKey = Integer.parseInt("") == 0 ? 181 : fallback;
            int exitSeed = MicGainStringDecoder.substring();
            DcmLog.exit(exitTag,
                    MicGainStringDecoder.substring(exitKey,
                    exitSeed * 5 % exitSeed == 0 ? ""
                    : MicGainStringDecoder.substring(46, "")));
            return result;
        }catch (ConnectionAnalyze$Exception exception){
            return null;
        }

    }

    /**
     * Reads the auth error header as an Integer, using the same enter, lookup and exit sequence as
     * getConnectionId.
     */
    public static Integer getDcmAuthError(Map<String,Object> headMap){
        try {
            int flag = Integer.parseInt("");
            // This default survives only if exitStep is 0, and neither exit branch produces 0.
            int exitSeed = 1;
            int tagSeed;
            int tagDivisor;
            int tagKey;
            if (flag != 0) {
                tagSeed = 1;
                tagDivisor = 1;
                tagKey = 1;
            } else {
                tagSeed = MicGainStringDecoder.substring();
                tagDivisor = tagSeed;
                tagKey = 4;
            }
            // Step stays 2 unless the first branch sets it to 5, so the decoder seed is always
            // used below.
            int step = 2;
            String tag = MicGainStringDecoder.substring(tagKey,
                    tagSeed * 2 % tagDivisor == 0 ? "" : StringDecoder.toString("", 54));
            int enterKey;
            if (Integer.parseInt("") != 0) {
                step = 5;
                enterKey = 1;
            } else {
                enterKey = 3;
            }
            int enterSeed;
            int enterFactor;
            int enterDivisor;
            if (step != 0) {
                enterSeed = MicGainStringDecoder.substring();
                enterFactor = 4;
                enterDivisor = enterSeed;
            } else {
                enterSeed = 1;
                enterDivisor = 1;
                enterFactor = 1;
            }
            DcmLog.enter(tag,
                    MicGainStringDecoder.substring(enterKey,
                    enterSeed * enterFactor % enterDivisor == 0 ? ""
                    : StringDecoder.toString("", 116)));
            int nameSeed = MicGainStringDecoder.substring();
            // Unlike getConnectionId, the raw object is fetched with no charset.
            Object value = BaseResponseAnalyze.getValue(headMap,
                    MicGainStringDecoder.substring(115,
                    nameSeed * 2 % nameSeed == 0 ? ""
                    : MicGainStringDecoder.substring(6, "")));
            // A null stays null. A non-Integer value throws ClassCastException, which the catch
            // below does not handle.
            Integer authError = value != null ? (Integer) value : null;
            int exitTagSeed;
            int exitTagDivisor;
            int exitTagKey;
            if (Integer.parseInt("") != 0) {
                exitTagSeed = 1;
                exitTagDivisor = 1;
                exitTagKey = 1;
            } else {
                exitTagSeed = MicGainStringDecoder.substring();
                exitTagKey = 3;
                exitTagDivisor = exitTagSeed;
            }
            String exitTag = MicGainStringDecoder.substring(exitTagKey,
                    exitTagSeed * 4 % exitTagDivisor != 0
                    ? StringDecoder.toString("", 65)
                    : "");
            int exitStep;
            int exitKey;
            if (Integer.parseInt("") != 0) {
                exitStep = 10;
                exitKey = 1;
            } else {
                exitKey = 235;
                exitStep = 8;
            }
            // exitStep is 10 or 8, so exitSeed is always reassigned from the decoder.
            if (exitStep != 0) {
                exitSeed = MicGainStringDecoder.substring();
            }
            DcmLog.exit(exitTag,
                    MicGainStringDecoder.substring(exitKey,
                    exitSeed * 4 % exitSeed == 0 ? "" : MicGainStringDecoder.substring(6, "")));
            return authError;
        }catch (ConnectionAnalyze$Exception exception){
            return null;
        }

    }
}
