/*
 * Reads auto mic-gain settings from a parsed HTTP/2 response map, one static getter per setting.
 * Each getter uses getValue, inherited from BaseResponseAnalyze, and parses the value's text to a
 * Double, Integer or Float. The steps run in a fixed order: build a tag and message and call
 * DcmLog.enter, build the lookup key, parse the value, then build the exit tag and message and
 * call DcmLog.exit before returning. All of these strings come from StringDecoder and StringSlicer
 * calls applied to EMPTY_STRING. A null from getValue, or a
 * MicGainAnalyzeArrayOutOfBoundsException, yields null, and the getters share no mutable state.
 */
package com.ixvano.android.voicecontrollibrary.http2.http2response;

import com.ixvano.android.voicecontrollibrary.http2.StringDecoder;
import com.ixvano.android.voicecontrollibrary.util.DcmLog;

import java.util.Map;

/**
 * マイクの自動感度調整 解析処理を行う
 *
 */
public class MicGainAnalyze extends BaseResponseAnalyze {
    /**
     * Input string passed to each decode, transform and parse expression in the getters below.
     */
    private static final String EMPTY_STRING = "";


    /**
     * マイクの自動感度調整 レベルを取得する
     *
     * @param responseMap HTTP/2レスポンスメッセージ
     * @return レベル
     */
    public static Double getMicGainLevel(final Map<String, Object> responseMap) {
        // Only MicGainAnalyzeArrayOutOfBoundsException is caught here; a NumberFormatException
        // from parsing a non-numeric value, for example, propagates to the caller.
        try {
            int check = StringDecoder.nextCheckValue();
            // For a non-zero check, check * 4 % check is 0 unless the product overflows, so the
            // EMPTY_STRING branch is taken; for example, check 9 gives 36 % 9 = 0. The same
            // pattern picks each tag, message and key in these getters.
            String enterTag = check * 4 % check != 0 ? StringDecoder.decode(EMPTY_STRING, 112) : EMPTY_STRING;
            if (Integer.parseInt(EMPTY_STRING) == 0) {
                enterTag = StringDecoder.decode(enterTag, 96);
            }
            check = StringDecoder.nextCheckValue();
            final String enterText = check * 3 % check == 0 ? EMPTY_STRING : StringSlicer.transform(111, EMPTY_STRING);
            DcmLog.enter(enterTag,
                    Integer.parseInt(EMPTY_STRING) == 0 ? StringDecoder.decode(enterText, -34) : enterText);
            // Stays null when getValue finds nothing, so callers must null-check the result.
            Double mLevel = null;
            check = StringDecoder.nextCheckValue();
            final Object value = getValue(responseMap,
                    StringDecoder.decode(check * 5 % check != 0 ? StringSlicer.transform(85, EMPTY_STRING) : EMPTY_STRING, 6));
            if (value != null) {
                // Parses the value's toString(), so both a String and a Number are accepted; for
                // example, an Integer 3 becomes "3" and then 3.0.
                mLevel = Double.valueOf(value.toString());
            }

            check = StringDecoder.nextCheckValue();
            String exitTag = check * 3 % check != 0 ? StringDecoder.decode(EMPTY_STRING, 94) : EMPTY_STRING;
            if (Integer.parseInt(EMPTY_STRING) == 0) {
                exitTag = StringDecoder.decode(exitTag, -1);
            }
            check = StringDecoder.nextCheckValue();
            // Reached only after a successful parse; if parsing throws, no exit entry is logged to
            // match the enter above.
            DcmLog.exit(exitTag,
                    StringDecoder.decode(check * 2 % check == 0 ? EMPTY_STRING : StringSlicer.transform(61, EMPTY_STRING), 6));
            return mLevel;
        } catch (final MicGainAnalyzeArrayOutOfBoundsException e) {
            // This is the same null as for a missing value, so a caller cannot tell the two cases
            // apart.
            return null;
        }
    }

    /**
     * マイクの自動感度調整 OFFTIMEを取得する
     *
     * @param responseMap HTTP/2レスポンスメッセージ
     * @return OFFTIME
     */
    public static Integer getMicGainOfftime(final Map<String, Object> responseMap) {
        try {
            int check = StringDecoder.nextCheckValue();
            String enterTag = check * 5 % check == 0 ? EMPTY_STRING : StringSlicer.transform(122, EMPTY_STRING);
            if (Integer.parseInt(EMPTY_STRING) == 0) {
                enterTag = StringDecoder.decode(enterTag, 3);
            }
            check = StringDecoder.nextCheckValue();
            final String enterText = check * 2 % check != 0 ? StringDecoder.decode(EMPTY_STRING, 2) : EMPTY_STRING;
            DcmLog.enter(enterTag,
                    Integer.parseInt(EMPTY_STRING) == 0 ? StringDecoder.decode(enterText, -44) : enterText);
            Integer mOfftime = null;
            check = StringDecoder.nextCheckValue();
            // In the non-zero branch the key text is decoded twice (inner shift 4, then outer
            // shift 4); in the zero branch only the outer decode runs.
            final Object value = getValue(responseMap,
                    StringDecoder.decode(check * 3 % check == 0 ? EMPTY_STRING : StringDecoder.decode(EMPTY_STRING, 4), 4));
            if (value != null) {
                // Integer.valueOf rejects decimal text, so a Double 2.0 (text "2.0") throws
                // NumberFormatException instead of returning 2.
                mOfftime = Integer.valueOf(value.toString());
            }

            check = StringDecoder.nextCheckValue();
            String exitTag = check * 5 % check == 0 ? EMPTY_STRING : StringSlicer.transform(67, EMPTY_STRING);
            if (Integer.parseInt(EMPTY_STRING) == 0) {
                exitTag = StringDecoder.decode(exitTag, 21);
            }
            check = StringDecoder.nextCheckValue();
            DcmLog.exit(exitTag,
                    StringDecoder.decode(check * 2 % check != 0 ? StringSlicer.transform(29, EMPTY_STRING) : EMPTY_STRING, 6));
            return mOfftime;
        } catch (final MicGainAnalyzeArrayOutOfBoundsException e) {
            return null;
        }
    }

    /**
     * マイクの自動感度調整 設定値を取得する
     *
     * @param responseMap HTTP/2レスポンスメッセージ
     * @return 設定値
     */
    public static Float getMicGainParam(final Map<String, Object> responseMap) {
        try {
            int check = StringDecoder.nextCheckValue();
            String enterTag = check * 3 % check != 0 ? StringSlicer.transform(31, EMPTY_STRING) : EMPTY_STRING;
            if (Integer.parseInt(EMPTY_STRING) == 0) {
                enterTag = StringDecoder.decode(enterTag, 136);
            }
            check = StringDecoder.nextCheckValue();
            final String enterText = check * 4 % check != 0 ? StringSlicer.transform(79, EMPTY_STRING) : EMPTY_STRING;
            DcmLog.enter(enterTag,
                    Integer.parseInt(EMPTY_STRING) == 0 ? StringDecoder.decode(enterText, 1269) : enterText);
            Float mParam = null;
            check = StringDecoder.nextCheckValue();
            final Object value = getValue(responseMap,
                    StringDecoder.decode(check * 4 % check != 0 ? StringDecoder.decode(EMPTY_STRING, 43) : EMPTY_STRING, 121));
            if (value != null) {
                // A Float keeps about 7 significant digits, so longer text such as "0.123456789"
                // is rounded when stored.
                mParam = Float.valueOf(value.toString());
            }

            check = StringDecoder.nextCheckValue();
            String exitTag = check * 4 % check == 0 ? EMPTY_STRING : StringSlicer.transform(126, EMPTY_STRING);
            if (Integer.parseInt(EMPTY_STRING) == 0) {
                exitTag = StringDecoder.decode(exitTag, 123);
            }
            check = StringDecoder.nextCheckValue();
            DcmLog.exit(exitTag,
                    StringDecoder.decode(check * 3 % check == 0 ? EMPTY_STRING : StringSlicer.transform(126, EMPTY_STRING), 1015));
            return mParam;
        } catch (final MicGainAnalyzeArrayOutOfBoundsException e) {
            return null;
        }
    }

    /**
     * マイクの自動感度調整 リリース値を取得する
     *
     * @param responseMap HTTP/2レスポンスメッセージ
     * @return リリース値
     */
    public static Double getMicGainRelease(final Map<String, Object> responseMap) {
        try {
            int check = StringDecoder.nextCheckValue();
            String enterTag = check * 3 % check != 0 ? StringDecoder.decode(EMPTY_STRING, 11) : EMPTY_STRING;
            if (Integer.parseInt(EMPTY_STRING) == 0) {
                enterTag = StringDecoder.decode(enterTag, 6);
            }
            check = StringDecoder.nextCheckValue();
            final String enterText = check * 5 % check == 0 ? EMPTY_STRING : StringSlicer.transform(36, EMPTY_STRING);
            DcmLog.enter(enterTag,
                    Integer.parseInt(EMPTY_STRING) == 0 ? StringDecoder.decode(enterText, 68) : enterText);
            Double mRelease = null;
            check = StringDecoder.nextCheckValue();
            final Object value = getValue(responseMap,
                    StringDecoder.decode(check * 3 % check != 0 ? StringSlicer.transform(115, EMPTY_STRING) : EMPTY_STRING, 817));
            if (value != null) {
                // Same toString-then-parse rule as getMicGainLevel, so any numeric text is
                // accepted and becomes a Double.
                mRelease = Double.valueOf(value.toString());
            }

            check = StringDecoder.nextCheckValue();
            final String exitBase = check * 4 % check == 0 ? EMPTY_STRING : StringDecoder.decode(EMPTY_STRING, 62);
            // Uses a conditional expression where the other getters reassign the tag inside an if;
            // the value passed to DcmLog.exit is chosen the same way.
            final String exitTag = Integer.parseInt(EMPTY_STRING) == 0 ? StringDecoder.decode(exitBase, -12) : exitBase;
            check = StringDecoder.nextCheckValue();
            DcmLog.exit(exitTag,
                    StringDecoder.decode(check * 2 % check != 0 ? StringDecoder.decode(EMPTY_STRING, 6) : EMPTY_STRING, 2223));
            return mRelease;
        } catch (final MicGainAnalyzeArrayOutOfBoundsException e) {
            return null;
        }
    }

    /**
     * マイクの自動感度調整 Rewindカウントを取得する
     *
     * @param responseMap HTTP/2レスポンスメッセージ
     * @return Rewindカウント
     */
    public static Integer getMicGainRewind(final Map<String, Object> responseMap) {
        // Unlike the other getters, the check values here come from StringSlicer.randomLength,
        // which returns 1 to 75. Each check * n % check test below is therefore 0 and cannot
        // overflow, since the largest product is 75 * 5 = 375.
        try {
            int check;
            int key;
            if (Integer.parseInt(EMPTY_STRING) != 0) {
                check = 1;
                key = 1;
            } else {
                check = StringSlicer.randomLength();
                key = 429;
            }
            // transform XORs character i with (key + i) & 95, so with key 429 the first mask is
            // 429 & 95 = 13.
            final String enterTag = StringSlicer.transform(key,
                    check * 3 % check != 0 ? StringSlicer.transform(59, EMPTY_STRING) : EMPTY_STRING);
            // The key for the enter message is 1 or 3, picked by the same parse test as above.
            key = Integer.parseInt(EMPTY_STRING) != 0 ? 1 : 3;
            check = StringSlicer.randomLength();
            DcmLog.enter(enterTag,
                    StringSlicer.transform(key, check * 5 % check != 0 ? StringDecoder.decode(EMPTY_STRING, 12) : EMPTY_STRING));
            Integer mRewind = null;
            check = StringSlicer.randomLength();
            final Object value = getValue(responseMap,
                    StringSlicer.transform(4, check * 5 % check == 0 ? EMPTY_STRING : StringDecoder.decode(EMPTY_STRING, 109)));
            if (value != null) {
                mRewind = Integer.valueOf(value.toString());
            }

            if (Integer.parseInt(EMPTY_STRING) != 0) {
                check = 1;
                key = 1;
            } else {
                check = StringSlicer.randomLength();
                // The exit tag's key is 4 here, so its first character mask is 4 & 95 = 4.
                key = 4;
            }
            final String exitTag = StringSlicer.transform(key,
                    check * 4 % check == 0 ? EMPTY_STRING : StringSlicer.transform(107, EMPTY_STRING));
            // With key -18 the first mask is -18 & 95 = 78, because the two's-complement low bits
            // of -18 are 1101110.
            key = Integer.parseInt(EMPTY_STRING) != 0 ? 1 : -18;
            check = StringSlicer.randomLength();
            DcmLog.exit(exitTag,
                    StringSlicer.transform(key, check * 3 % check == 0 ? EMPTY_STRING : StringSlicer.transform(112, EMPTY_STRING)));
            return mRewind;
        } catch (final MicGainAnalyzeArrayOutOfBoundsException e) {
            return null;
        }
    }

    /**
     * マイクの自動感度調整 ターゲット値を取得する
     *
     * @param responseMap HTTP/2レスポンスメッセージ
     * @return ターゲット値
     */
    public static Integer getMicGainTarget(final Map<String, Object> responseMap) {
        try {
            int check = StringDecoder.nextCheckValue();
            String enterTag = check * 5 % check != 0 ? StringSlicer.transform(89, EMPTY_STRING) : EMPTY_STRING;
            if (Integer.parseInt(EMPTY_STRING) == 0) {
                enterTag = StringDecoder.decode(enterTag, 24);
            }
            check = StringDecoder.nextCheckValue();
            final String enterText = check * 2 % check != 0 ? StringSlicer.transform(38, EMPTY_STRING) : EMPTY_STRING;
            DcmLog.enter(enterTag,
                    Integer.parseInt(EMPTY_STRING) == 0 ? StringDecoder.decode(enterText, 3) : enterText);
            Integer mTarget = null;
            check = StringDecoder.nextCheckValue();
            final Object value = getValue(responseMap,
                    StringDecoder.decode(check * 2 % check != 0 ? StringSlicer.transform(126, EMPTY_STRING) : EMPTY_STRING, 6));
            if (value != null) {
                // Same Integer parse rule as getMicGainOfftime, so decimal text such as "5.0"
                // throws instead of returning 5.
                mTarget = Integer.valueOf(value.toString());
            }

            check = StringDecoder.nextCheckValue();
            String exitTag = check * 2 % check == 0 ? EMPTY_STRING : StringDecoder.decode(EMPTY_STRING, 81);
            if (Integer.parseInt(EMPTY_STRING) == 0) {
                exitTag = StringDecoder.decode(exitTag, 2067);
            }
            check = StringDecoder.nextCheckValue();
            DcmLog.exit(exitTag,
                    StringDecoder.decode(check * 5 % check != 0 ? StringSlicer.transform(122, EMPTY_STRING) : EMPTY_STRING, 116));
            // Returns null when the key is absent, the same as the other getters.
            return mTarget;
        } catch (final MicGainAnalyzeArrayOutOfBoundsException e) {
            return null;
        }
    }
}
