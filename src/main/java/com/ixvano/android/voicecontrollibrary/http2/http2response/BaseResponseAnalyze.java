/*
 * Reads fields out of a response held as a map from String to Object. Most public accessors first
 * call getNestedMap to take an inner map stored under a key built at run time, then read one field
 * from that inner map. getString is the exception and reads the top-level map directly. getCharSet
 * and getError go through getValue with keys they build themselves, and getStringList turns byte
 * arrays into strings using a charset name it is given. Each lookup is wrapped in DcmLog.enter and
 * DcmLog.exit calls whose tags and messages come from StringDecoder and StringSlicer. All
 * accessors except getStringList return null when they catch ArrayOutOfBoundsException;
 * getStringList rethrows whatever it catches, unchanged, through sneakyThrow.
 */
package com.ixvano.android.voicecontrollibrary.http2.http2response;

import com.ixvano.android.voicecontrollibrary.exception.OtherAbnormalityException;
import com.ixvano.android.voicecontrollibrary.http2.StringDecoder;
import com.ixvano.android.voicecontrollibrary.util.DcmLog;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Map;

/**
 * レスポンス解析基底クラス。
 */
public abstract class BaseResponseAnalyze {
    private static final String EMPTY = "";
    /**
     * 引数のMapに指定のキーを含めばMapを返します。
     *
     * @param map 解析するのresponseMap
     * @return Map レスポンス解析後のmap
     */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> getNestedMap(Map<String, Object> map) {
        // Tests the given map for a key built by StringDecoder and casts the value found to a map.
        // The result is null when the key is absent. A value that is not a Map fails the cast with
        // ClassCastException, which the catch below does not handle.
        try {
            // ログ出力用の引数を算出する
            int enterTagSeed = StringDecoder.seed();
            String enterTag;
            // For a nonzero seed, seed*2 is a multiple of seed, so the remainder is 0 and the
            // empty string is chosen. For example, seed 7 gives 14 % 7 = 0. An overflowing product
            // could break this, and a zero seed would throw ArithmeticException.
            if (enterTagSeed * 2 % enterTagSeed != 0) {
                enterTag = StringDecoder.toString("", 27);
            } else {
                enterTag = "";
            }
            // The parsed flag picks the step value. The zero branch also passes the tag through
            // StringDecoder.toString with 133. Both branches leave enterStep nonzero (5 or 15), so
            // the message seed is drawn from StringDecoder.seed rather than defaulting to 1.
            int flag = Integer.parseInt("");
            int exitStep = 15;
            int enterStep;
            if (flag != 0) {
                enterStep = 5;
            } else {
                enterTag = StringDecoder.toString(enterTag, 133);
                enterStep = 15;
            }
            int exitSeed = 1;
            int enterMessageSeed;
            if (enterStep != 0) {
                enterMessageSeed = StringDecoder.seed();
            } else {
                enterMessageSeed = 1;
            }
            String enterMessage;
            if (enterMessageSeed * 4 % enterMessageSeed != 0) {
                enterMessage = StringSlicer.substring(122, "");
            } else {
                enterMessage = "";
            }
            // The message goes through StringDecoder.toString with 50 only when the parsed value
            // is zero; otherwise the raw enterMessage is logged.
            DcmLog.enter(enterTag, Integer.parseInt("") == 0 ? StringDecoder.toString(enterMessage, 50) : enterMessage);
            int containsKeySeed = StringDecoder.seed();
            Map<String, Object> nestedMap;
            // The key tested here and the key read below come from separate StringDecoder calls
            // with different numbers, 3 and 363. Presence is checked with one computed key and the
            // value is fetched with another.
            if (map.containsKey(StringDecoder.toString(containsKeySeed * 5 % containsKeySeed == 0 ? ""
                    : StringDecoder.toString("", 3), 3))) {
                int getKeySeed = StringDecoder.seed();
                // The unchecked generic cast accepts any Map. The three public readers that use
                // this method test the result for null before touching it.
                nestedMap = (Map<String, Object>) map.get(StringDecoder.toString(getKeySeed * 3 % getKeySeed == 0
                        ? "" : StringDecoder.toString("", 84), 363));
            } else {
                nestedMap = null;
            }
            int exitTagSeed = StringDecoder.seed();
            String exitTag;
            if (exitTagSeed * 5 % exitTagSeed == 0) {
                exitTag = "";
            } else {
                exitTag = StringDecoder.toString("", 91);
            }
            // exitStep stays 15 on the zero branch, where the tag also passes through toString
            // with 1595, or becomes 10 otherwise. Either value is nonzero, so exitSeed is
            // refreshed from StringDecoder.
            if (Integer.parseInt("") != 0) {
                exitStep = 10;
            } else {
                exitTag = StringDecoder.toString(exitTag, 1595);
            }
            if (exitStep != 0) {
                exitSeed = StringDecoder.seed();
            }
            // The exit entry is written only on the normal path; the catch below returns null
            // without logging an exit.
            DcmLog.exit(exitTag,
                    StringDecoder.toString(exitSeed * 5 % exitSeed != 0
                    ? StringDecoder.toString("", 4) : "", 51));
            return nestedMap;
        } catch (ArrayOutOfBoundsException e) {
            // A caught ArrayOutOfBoundsException is reported the same way as a missing key: as a
            // null nested map.
            return null;
        }
    }

    /**
     * 引数のMapに引数のfieldNameに紐つくListがあればListを返します。
     *
     * @param map 解析するのmap
     * @param fieldName Listを必要とするfield
     * @return List レスポンス解析後のList
     */
    public static ArrayList<Object> getList(Map<String, Object> map, String fieldName){
        // Copies the list stored under fieldName in the nested map into a new ArrayList, so
        // changes to the returned list do not reach the list held in the map. When the nested map
        // or the field is missing, the list created on the zero-flag branch is returned empty.
        try {
            int flag = Integer.parseInt("");
            int exitSeed = 1;
            int enterTagSeed;
            int enterTagDivisor;
            int enterTagOffset;
            if (flag != 0) {
                enterTagSeed = 1;
                enterTagDivisor = 1;
                enterTagOffset = 1;
            } else {
                // StringSlicer.substring with no argument yields an int seed. It serves as both
                // multiplicand and divisor, so seed*4 % seed comes to 0 for a nonzero seed without
                // overflow. For example, seed 9 gives 36 % 9 = 0, which picks the empty source for
                // the tag at offset 11.
                enterTagSeed = StringSlicer.substring();
                enterTagOffset = 11;
                enterTagDivisor = enterTagSeed;
            }
            int exitStep = 4;
            String enterTag = StringSlicer.substring(enterTagOffset,
                    enterTagSeed * 4 % enterTagDivisor != 0
                    ? StringDecoder.toString("", 51)
                    : "");
            int enterMessageOffset;
            int enterStep;
            if (Integer.parseInt("") != 0) {
                enterMessageOffset = 1;
                enterStep = 13;
            } else {
                // On the zero branch the message offset is -69 and enterStep is 15. Both branches
                // leave enterStep nonzero, so the seed is taken from StringSlicer.
                enterMessageOffset = -69;
                enterStep = 15;
            }
            int enterMessageSeed;
            if (enterStep != 0) {
                enterMessageSeed = StringSlicer.substring();
            } else {
                enterMessageSeed = 1;
            }
            String enterMessage = StringSlicer.substring(enterMessageOffset,
                    enterMessageSeed * 4 % enterMessageSeed != 0
                    ? StringSlicer.substring(41, "")
                    : "");
            ArrayList<Object> arrayList;
            // List creation and entry logging happen together, only on the zero branch.
            if (Integer.parseInt("") != 0) {
                arrayList = null;
            } else {
                DcmLog.enter(enterTag, enterMessage);
                arrayList = new ArrayList<Object>();
            }
            Map<String, Object> nestedMap = getNestedMap(map);
            // The null check comes first so that containsKey is never called on a missing nested
            // map. Either miss leaves the list empty.
            if (nestedMap != null && nestedMap.containsKey(fieldName)) {
                // The stored value must be an ArrayList or this cast throws ClassCastException. A
                // key mapped to null makes the for-each throw NullPointerException. Neither
                // exception is caught here.
                ArrayList<Object> tempArray = (ArrayList<Object>) nestedMap.get(fieldName);
                // Elements are appended in their original order, without any check on their type.
                for (Object str : tempArray) {
                    arrayList.add(str);
                }
            }
            int exitTagSeed;
            int exitTagDivisor;
            int exitTagOffset;
            if (Integer.parseInt("") != 0) {
                exitTagSeed = 1;
                exitTagDivisor = 1;
                exitTagOffset = 1;
            } else {
                exitTagSeed = StringSlicer.substring();
                exitTagOffset = 361;
                exitTagDivisor = exitTagSeed;
            }
            // With offset 361 on the zero branch, seed*2 % seed is 0 for a nonzero seed without
            // overflow. This selects the empty source; the other StringSlicer call is used only
            // for a nonzero remainder.
            String exitTag = StringSlicer.substring(exitTagOffset,
                    exitTagSeed * 2 % exitTagDivisor == 0 ? ""
                    : StringSlicer.substring(29, ""));
            int exitMessageOffset;
            if (Integer.parseInt("") != 0) {
                exitMessageOffset = 1;
            } else {
                // On the zero branch exitStep rises from 4 to 13. Either way it is nonzero, so a
                // fresh exitSeed replaces the initial 1 before the exit message is built at offset
                // 495.
                exitMessageOffset = 495;
                exitStep = 13;
            }
            if (exitStep != 0) {
                exitSeed = StringSlicer.substring();
            }
            DcmLog.exit(exitTag,
                    StringSlicer.substring(exitMessageOffset,
                    exitSeed * 3 % exitSeed != 0 ? StringSlicer.substring(47, "")
                    : ""));
            return arrayList;
        } catch (ArrayOutOfBoundsException e) {
            // This failure returns null, while a missing field returns an empty list, so callers
            // that use the result must handle both.
            return null;
        }
    }

    /**
     * 引数のMapに引数のfieldNameに紐つくValueがあればValueを返します。
     *
     * @param map 解析するのmap
     * @param fieldName Valueを必要とするfield
     * @return Object レスポンス解析後のObject
     */
    public static Object getValue(Map<String, Object> map, String fieldName){
        // Returns the raw object stored under fieldName in the nested map. The result is null when
        // the nested map or the key is missing, when the key maps to null, or when
        // ArrayOutOfBoundsException is caught.
        try {
            int flag = Integer.parseInt("");
            int exitSeed = 1;
            int enterTagSeed;
            int enterTagDivisor;
            int enterTagOffset;
            if (flag != 0) {
                enterTagSeed = 1;
                enterTagDivisor = 1;
                enterTagOffset = 1;
            } else {
                enterTagSeed = StringSlicer.substring();
                // On the zero branch the tag offset is -1 and seed and divisor share the
                // StringSlicer value. The other branch sets all three to 1, making the test 2 % 1
                // = 0.
                enterTagOffset = -1;
                enterTagDivisor = enterTagSeed;
            }
            String enterTag = StringSlicer.substring(enterTagOffset,
                    enterTagSeed * 2 % enterTagDivisor != 0
                    ? StringDecoder.toString("", 42)
                    : "");
            int secondFlag = Integer.parseInt("");
            int exitStep = 4;
            int enterStep;
            int enterMessageOffset;
            if (secondFlag != 0) {
                enterStep = 11;
                enterMessageOffset = 1;
            } else {
                enterStep = 4;
                enterMessageOffset = 4;
            }
            int enterMessageSeed;
            int enterMessageDivisor;
            int enterMessageFactor;
            // enterStep is 4 or 11, so this branch runs and sets the factor to 5. With seed 6 the
            // test is 30 % 6 = 0, which picks the empty source for the message at offset 4.
            if (enterStep != 0) {
                enterMessageSeed = StringSlicer.substring();
                enterMessageDivisor = enterMessageSeed;
                enterMessageFactor = 5;
            } else {
                enterMessageSeed = 1;
                enterMessageDivisor = 1;
                enterMessageFactor = 1;
            }
            String enterMessage = StringSlicer.substring(enterMessageOffset,
                    enterMessageSeed * enterMessageFactor % enterMessageDivisor != 0 ? StringDecoder.toString("", 6)
                    : "");
            // Entry is logged only when the parsed value is zero, while the exit call below is
            // made unconditionally.
            if (Integer.parseInt("") == 0) {
                DcmLog.enter(enterTag, enterMessage);
            }
            Object itemObject = null;
            Map<String, Object> nestedMap = getNestedMap(map);
            // Checking containsKey first means an absent key and a key mapped to null both leave
            // itemObject null.
            if (nestedMap != null && nestedMap.containsKey(fieldName)) {
                itemObject = nestedMap.get(fieldName);
            }
            int exitTagSeed;
            int exitTagDivisor;
            int exitTagOffset;
            if (Integer.parseInt("") != 0) {
                exitTagSeed = 1;
                exitTagDivisor = 1;
                exitTagOffset = 1;
            } else {
                exitTagSeed = StringSlicer.substring();
                // The exit tag uses offset 134 on the zero branch; the other branch uses 1 for
                // seed, divisor and offset, and 3 % 1 = 0.
                exitTagOffset = 134;
                exitTagDivisor = exitTagSeed;
            }
            String exitTag = StringSlicer.substring(exitTagOffset,
                    exitTagSeed * 3 % exitTagDivisor != 0 ? StringDecoder.toString("", 89)
                    : "");
            int exitMessageOffset;
            if (Integer.parseInt("") != 0) {
                exitMessageOffset = 1;
            } else {
                // Offset 549 and exitStep 5 apply on the zero branch. exitStep is 4 otherwise, so
                // exitSeed is refreshed in both cases.
                exitMessageOffset = 549;
                exitStep = 5;
            }
            if (exitStep != 0) {
                exitSeed = StringSlicer.substring();
            }
            DcmLog.exit(exitTag,
                    StringSlicer.substring(exitMessageOffset,
                    exitSeed * 5 % exitSeed != 0
                    ? StringDecoder.toString("", 106)
                    : ""));
            return itemObject;
        } catch (ArrayOutOfBoundsException e) {
            return null;
        }
    }

    /**
     * 引数のMapに指定のキーを含めばcharSetを返します。
     *
     * @param map 解析するのmap
     * @return String レスポンス解析後のcharSet
     */
    public static String getCharSet(Map<String, Object> map){
        // Reads the charSet entry of the nested map through getValue, using a key built by
        // StringDecoder with 111. When nothing is found, a second string computed with 80 is
        // returned instead, so the caught exception is the only case that yields null.
        try {
            int enterTagSeed = StringDecoder.seed();
            String enterTag;
            if (enterTagSeed * 5 % enterTagSeed != 0) {
                enterTag = StringSlicer.substring(101, "");
            } else {
                enterTag = "";
            }
            int enterStep;
            if (Integer.parseInt("") != 0) {
                enterStep = 5;
            } else {
                // On the zero branch the tag passes through StringDecoder.toString with 171 and
                // enterStep becomes 12. Otherwise enterStep is 5, so the message seed is drawn
                // either way.
                enterTag = StringDecoder.toString(enterTag, 171);
                enterStep = 12;
            }
            int enterMessageSeed;
            if (enterStep != 0) {
                enterMessageSeed = StringDecoder.seed();
            } else {
                enterMessageSeed = 1;
            }
            DcmLog.enter(enterTag,
                    StringDecoder.toString(enterMessageSeed * 3 % enterMessageSeed != 0
                    ? StringSlicer.substring(75, "")
                    : "", -53));
            int keySeed = StringDecoder.seed();
            // getValue searches the nested map, not map itself. It returns null both for a missing
            // key and for its own caught failure, so both cases fall through to the default below.
            Object itemObject = getValue(map,
                    StringDecoder.toString(keySeed * 3 % keySeed == 0 ? ""
                    : StringSlicer.substring(109, ""), 111));
            String charSet;
            if (itemObject != null) {
                // Any non-null value is turned into text with toString, so a value that is not a
                // String still yields its string form.
                charSet = itemObject.toString();
            } else {
                int defaultSeed = StringDecoder.seed();
                // With seed 4, 12 % 4 = 0 selects the empty source. The fallback is then the
                // StringDecoder result for that source with 80.
                charSet = StringDecoder.toString(defaultSeed * 3 % defaultSeed == 0 ? ""
                        : StringDecoder.toString("", 58), 80);
            }
            int exitTagSeed = StringDecoder.seed();
            String exitTagSource;
            if (exitTagSeed * 2 % exitTagSeed == 0) {
                exitTagSource = "";
            } else {
                exitTagSource = StringSlicer.substring(24, "");
            }
            // The exit tag passes through toString with 121 only when the parsed value is zero;
            // otherwise the raw source is used.
            String exitTag = Integer.parseInt("") == 0 ? StringDecoder.toString(exitTagSource, 121) : exitTagSource;
            int exitMessageSeed = StringDecoder.seed();
            DcmLog.exit(exitTag,
                    StringDecoder.toString(exitMessageSeed * 4 % exitMessageSeed == 0 ? ""
                    : StringSlicer.substring(83, ""), 70));
            return charSet;
        } catch (ArrayOutOfBoundsException e) {
            return null;
        }
    }

    /**
     * 引数のMapに指定のキーを含めばerrorを返します。
     *
     * @param map 解析するのerrorMap
     * @return String レスポンス解析後のerror
     */
    public static String getError(Map<String, Object> map) {
        // Reads the error entry of the nested map through getValue, using a key from StringSlicer
        // with offset 4. It returns the value's toString form, or null when no value exists.
        try {
            int flag = Integer.parseInt("");
            int exitSeed = 1;
            int enterTagSeed;
            int enterTagDivisor;
            int enterTagOffset;
            if (flag != 0) {
                enterTagSeed = 1;
                enterTagDivisor = 1;
                enterTagOffset = 1;
            } else {
                enterTagSeed = StringSlicer.substring();
                enterTagOffset = 651;
                enterTagDivisor = enterTagSeed;
            }
            // exitTagOffset is set early to 3 and is replaced, by 1, only on the nonzero-flag
            // branch further down.
            int exitTagOffset = 3;
            String enterTag = StringSlicer.substring(enterTagOffset,
                    enterTagSeed * 3 % enterTagDivisor == 0 ? ""
                    : StringDecoder.toString("", 27));
            int enterStep;
            int enterMessageOffset;
            if (Integer.parseInt("") != 0) {
                enterStep = 10;
                enterMessageOffset = 1;
            } else {
                // On the zero branch the message offset is 56 and enterStep is 5, which sets the
                // factor to 2. Seed 8, for example, gives 16 % 8 = 0.
                enterMessageOffset = 56;
                enterStep = 5;
            }
            int enterMessageSeed;
            int enterMessageDivisor;
            int enterMessageFactor;
            if (enterStep != 0) {
                enterMessageSeed = StringSlicer.substring();
                enterMessageDivisor = enterMessageSeed;
                enterMessageFactor = 2;
            } else {
                enterMessageSeed = 1;
                enterMessageDivisor = 1;
                enterMessageFactor = 1;
            }
            DcmLog.enter(enterTag,
                    StringSlicer.substring(enterMessageOffset,
                    enterMessageSeed * enterMessageFactor % enterMessageDivisor == 0 ? ""
                    : StringDecoder.toString("", 6)));
            int keySeed = StringSlicer.substring();
            // For a nonzero seed without overflow, keySeed*4 % keySeed is 0, so the key is
            // StringSlicer's result for offset 4 and the empty source.
            Object itemObject = getValue(map,
                    StringSlicer.substring(4,
                    keySeed * 4 % keySeed != 0
                    ? StringDecoder.toString("", 17) : ""));
            String errorString = null;
            // errorString stays null when getValue returns null, so null here means no error entry
            // was found.
            if(itemObject != null){
                errorString = itemObject.toString();
            }
            int exitTagSeed;
            int exitTagDivisor;
            if (Integer.parseInt("") != 0) {
                exitTagSeed = 1;
                exitTagDivisor = 1;
                exitTagOffset = 1;
            } else {
                exitTagSeed = StringSlicer.substring();
                exitTagDivisor = exitTagSeed;
            }
            String exitTag = StringSlicer.substring(exitTagOffset,
                    exitTagSeed * 5 % exitTagDivisor != 0
                    ? StringDecoder.toString("", 104)
                    : "");
            int exitStep;
            int exitMessageOffset;
            if (Integer.parseInt("") != 0) {
                exitStep = 9;
                exitMessageOffset = 1;
            } else {
                // On the zero branch the message offset is 1155 and exitStep is 12. Both branches
                // give a nonzero step, so exitSeed is refreshed.
                exitMessageOffset = 1155;
                exitStep = 12;
            }
            if (exitStep != 0) {
                exitSeed = StringSlicer.substring();
            }
            DcmLog.exit(exitTag,
                    StringSlicer.substring(exitMessageOffset,
                    exitSeed * 2 % exitSeed == 0 ? "" : StringDecoder.toString("", 112)));
            return errorString;
        } catch (ArrayOutOfBoundsException e) {
            return null;
        }
    }

    /**
     * 引数のMapに指定FileTypeがあればValueを返します。
     *
     * @param map 解析するのErrorMap
     * @param fileType 値を取得するfield
     * @param fieldName 使用しない
     * @return String レスポンス解析後のValue
     */
    public static String getFieldType_Recognize_String(Map<String, Object> map, String fileType, String fieldName){
        // Returns the string form of the value stored under fileType in the nested map; fieldName
        // is not read. A missing nested map or key gives null. A key mapped to null makes toString
        // throw NullPointerException, which the catch below does not handle.
        try {
            int flag = Integer.parseInt("");
            int exitSeed = 1;
            int enterTagSeed;
            int enterTagDivisor;
            int enterTagOffset;
            if (flag != 0) {
                enterTagSeed = 1;
                enterTagDivisor = 1;
                enterTagOffset = 1;
            } else {
                enterTagSeed = StringSlicer.substring();
                // On the zero branch the tag offset is 31. Seed and divisor share one StringSlicer
                // value, so 3*seed % seed is 0 for a nonzero seed without overflow.
                enterTagOffset = 31;
                enterTagDivisor = enterTagSeed;
            }
            String enterTag = StringSlicer.substring(enterTagOffset,
                    enterTagSeed * 3 % enterTagDivisor == 0 ? ""
                    : StringDecoder.toString("", 58));
            int enterStep;
            int enterMessageOffset;
            if (Integer.parseInt("") != 0) {
                enterStep = 10;
                enterMessageOffset = 1;
            } else {
                enterMessageOffset = 61;
                enterStep = 8;
            }
            int enterMessageSeed;
            if (enterStep != 0) {
                enterMessageSeed = StringSlicer.substring();
            } else {
                enterMessageSeed = 1;
            }
            String enterMessage = StringSlicer.substring(enterMessageOffset,
                    enterMessageSeed * 5 % enterMessageSeed == 0 ? ""
                    : StringDecoder.toString("", 41));
            // Entry logging depends on the parsed value being zero, while the exit logging below
            // has no such condition.
            if (Integer.parseInt("") == 0) {
                DcmLog.enter(enterTag, enterMessage);
            }
            String value = null;
            Map<String, Object> nestedMap = getNestedMap(map);
            if (nestedMap != null && nestedMap.containsKey(fileType)) {
                value = nestedMap.get(fileType).toString();
            }
            int exitTagSeed;
            int exitTagDivisor;
            int exitTagOffset;
            if (Integer.parseInt("") != 0) {
                exitTagSeed = 1;
                exitTagDivisor = 1;
                exitTagOffset = 1;
            } else {
                exitTagSeed = StringSlicer.substring();
                exitTagOffset = 17;
                exitTagDivisor = exitTagSeed;
            }
            String exitTag = StringSlicer.substring(exitTagOffset,
                    exitTagSeed * 5 % exitTagDivisor == 0 ? ""
                    : StringDecoder.toString("", 70));
            int exitStep;
            int exitMessageOffset;
            if (Integer.parseInt("") != 0) {
                exitStep = 4;
                exitMessageOffset = 1;
            } else {
                // Offset 163 and exitStep 13 on the zero branch, or 4 on the other, both refresh
                // exitSeed before the exit message is built.
                exitMessageOffset = 163;
                exitStep = 13;
            }
            if (exitStep != 0) {
                exitSeed = StringSlicer.substring();
            }
            DcmLog.exit(exitTag,
                    StringSlicer.substring(exitMessageOffset,
                    exitSeed * 2 % exitSeed != 0
                    ? StringDecoder.toString("", 75)
                    : ""));
            return value;
        } catch (ArrayOutOfBoundsException e) {
            return null;
        }
    }

    /**
     * 引数のMapにStringListを含めばListを返します。
     *
     * @param map 解析するのResponseMap
     * @param fieldName Listを必要とするfield
     * @param charSet byte[]をStringへのデコード用の文字列
     * @return List レスポンス解析後のList
     */
    public static ArrayList<Object> getStringList(Map<String, Object> map, String fieldName, String charSet) {
        // Decodes each byte array in the list under fieldName of the nested map into a String
        // using the charset named by charSet, and collects the strings in order in a new list. An
        // unsupported charset name is logged as an error and becomes an OtherAbnormalityException.
        // The outer catch rethrows every Throwable unchanged, so this accessor, unlike the others,
        // does not turn a failure into null.
        try {
            int flag = Integer.parseInt("");
            int exitSeed = 1;
            int enterTagSeed;
            int enterTagDivisor;
            int enterTagOffset;
            if (flag != 0) {
                enterTagSeed = 1;
                enterTagDivisor = 1;
                enterTagOffset = 1;
            } else {
                enterTagSeed = StringSlicer.substring();
                enterTagOffset = 227;
                enterTagDivisor = enterTagSeed;
            }
            String enterTag = StringSlicer.substring(enterTagOffset,
                    enterTagSeed * 5 % enterTagDivisor != 0 ? StringDecoder.toString("", 30)
                    : "");
            int secondFlag = Integer.parseInt("");
            // These values are set before the branch because both the error handler and the normal
            // exit path read them later. The error handler may overwrite errorExitStep and
            // errorMessageOffset.
            int errorExitStep = 8;
            int exitStep = 14;
            int errorMessageOffset = 3;
            int enterMessageOffset;
            int enterStep;
            if (secondFlag != 0) {
                enterMessageOffset = 1;
                enterStep = 14;
            } else {
                enterMessageOffset = 8;
                enterStep = 3;
            }
            int enterMessageSeed;
            if (enterStep != 0) {
                enterMessageSeed = StringSlicer.substring();
            } else {
                enterMessageSeed = 1;
            }
            String enterMessage = StringSlicer.substring(enterMessageOffset,
                    enterMessageSeed * 4 % enterMessageSeed != 0 ? StringSlicer.substring(16, "")
                    : "");
        	ArrayList<Object> arrayList;
            if (Integer.parseInt("") != 0) {
                arrayList = null;
            } else {
                DcmLog.enter(enterTag, enterMessage);
                arrayList = new ArrayList<Object>();
            }
            Map<String, Object> nestedMap = getNestedMap(map);
            // errorMessageStep starts at 2 and becomes 12 only on the nonzero branch inside the
            // handler. Both values are nonzero, so the error message seed is always taken from
            // StringSlicer.
            int errorMessageStep = 2;
            if (nestedMap != null && nestedMap.containsKey(fieldName)) {
                // This cast requires an ArrayList, and a key mapped to null makes the loop throw
                // NullPointerException. Both exceptions reach the Throwable catch and are rethrown
                // as they are.
                ArrayList<Object> tempArray = (ArrayList<Object>) nestedMap.get(fieldName);
                try {
                    for (Object str : tempArray) {
                        // Each element must be a byte[], or the cast throws ClassCastException.
                        // String(byte[], String) throws UnsupportedEncodingException for an
                        // unsupported charset name; the strings already decoded are dropped
                        // because the method then throws instead of returning the list.
                        String newStr = new String((byte[]) str, charSet);
                        arrayList.add(newStr);
                    }
                } catch (UnsupportedEncodingException e) {
                    //byte[]をStringへ変換失敗したら、OtherAbnormalityExceptionを投げる
                    int errorTagSeed;
                    int errorTagOffset;
                    if (Integer.parseInt("") != 0) {
                        errorTagSeed = 1;
                        errorTagOffset = 1;
                    } else {
                        // On the zero branch the error tag is built at offset 217 from a
                        // StringSlicer seed.
                        errorTagSeed = StringSlicer.substring();
                        errorTagOffset = 217;
                    }
                    String errorTag = StringSlicer.substring(errorTagOffset,
                            errorTagSeed * 4 % errorTagSeed != 0
                            ? StringDecoder.toString("", 29)
                            : "");
                    int errorStep;
                    int errorCodeOffset;
                    if (Integer.parseInt("") != 0) {
                        errorStep = 6;
                        errorCodeOffset = 1;
                    } else {
                        // The error code uses offset -65 on the zero branch, where errorStep 5
                        // causes the seed to be drawn.
                        errorCodeOffset = -65;
                        errorStep = 5;
                    }
                    int errorCodeSeed;
                    if (errorStep != 0) {
                        errorCodeSeed = StringSlicer.substring();
                    } else {
                        errorCodeSeed = 1;
                    }
                    String errorCode = StringSlicer.substring(errorCodeOffset,
                            errorCodeSeed * 5 % errorCodeSeed != 0 ? StringSlicer.substring(22, "")
                            : "");
                    int errorFlag = Integer.parseInt("");
                    int errorExitMessageStep = 12;
                    if (errorFlag != 0) {
                        errorMessageOffset = 1;
                        errorMessageStep = 12;
                    }
                    int errorMessageSeed;
                    int errorMessageFactor;
                    int errorMessageDivisor;
                    if (errorMessageStep != 0) {
                        errorMessageSeed = StringSlicer.substring();
                        errorMessageFactor = 5;
                        errorMessageDivisor = errorMessageSeed;
                    } else {
                        errorMessageSeed = 1;
                        errorMessageDivisor = 1;
                        errorMessageFactor = 1;
                    }
                    // errorMessageOffset is still 3 from the start of the method unless the
                    // nonzero branch set it to 1. With factor 5 and seed 3, the test is 15 % 3 =
                    // 0.
                    String errorMessage = StringSlicer.substring(errorMessageOffset,
                            errorMessageSeed * errorMessageFactor % errorMessageDivisor != 0 ? StringSlicer.substring(100, "")
                            : "");
                    int errorExitTagBase;
                    if (Integer.parseInt("") != 0) {
                        errorExitTagBase = 256;
                        errorExitStep = 9;
                    } else {
                        // The error is logged with tag, code, message and the caught exception
                        // before the exit entry, so the cause is recorded before the method
                        // leaves.
                        DcmLog.error(errorTag, errorCode, errorMessage, e);
                        errorExitTagBase = 712;
                    }
                    int errorExitTagOffset;
                    int errorExitTagSeed;
                    if (errorExitStep != 0) {
                        // Integer division gives 712 / 143 = 4 on the logging branch, because
                        // 143*5 = 715 exceeds 712. The other branch gives 256 / 143 = 1.
                        errorExitTagOffset = errorExitTagBase / 143;
                        errorExitTagSeed = StringSlicer.substring();
                    } else {
                        errorExitTagOffset = 1;
                        errorExitTagSeed = 1;
                    }
                    String errorExitTag = StringSlicer.substring(errorExitTagOffset,
                            errorExitTagSeed * 4 % errorExitTagSeed == 0 ? ""
                            : StringSlicer.substring(45, ""));
                    int offsetFactor;
                    int offsetMultiplier;
                    if (Integer.parseInt("") != 0) {
                        offsetFactor = 0;
                        offsetMultiplier = 0;
                        errorExitMessageStep = 9;
                    } else {
                        offsetMultiplier = 29;
                        offsetFactor = 47;
                    }
                    int errorExitMessageSeed;
                    int errorExitMessageOffset;
                    if (errorExitMessageStep != 0) {
                        errorExitMessageSeed = StringSlicer.substring();
                        // On the zero branch the offset is 47 * 29 = 1363. The other branch zeroes
                        // both factors and sets errorExitMessageStep to 9, which still yields
                        // offset 0 here.
                        errorExitMessageOffset = offsetFactor * offsetMultiplier;
                        // Copying the seed into exitSeed makes the test below seed*4 % seed, which
                        // is 0 for a nonzero seed without overflow. When this branch is skipped,
                        // exitSeed keeps its initial 1 and the divisor is 1, so the test is 4 % 1
                        // = 0.
                        exitSeed = errorExitMessageSeed;
                    } else {
                        errorExitMessageSeed = 1;
                        errorExitMessageOffset = 1;
                    }
                    // An exit entry is written on this failure path too, so the entry logged
                    // earlier is matched before the exception leaves.
                    DcmLog.exit(errorExitTag,
                            StringSlicer.substring(errorExitMessageOffset,
                            exitSeed * 4 % errorExitMessageSeed != 0
                            ? StringSlicer.substring(37, "")
                            : ""));
                    // The exception carries no message or cause; the caught encoding exception
                    // appears only in the error log entry above.
                    throw new OtherAbnormalityException();
                }
            }
            int exitTagSeed;
            int exitTagDivisor;
            int exitTagOffset;
            if (Integer.parseInt("") != 0) {
                exitTagSeed = 1;
                exitTagDivisor = 1;
                exitTagOffset = 1;
            } else {
                exitTagSeed = StringSlicer.substring();
                exitTagOffset = 101;
                exitTagDivisor = exitTagSeed;
            }
            String exitTag = StringSlicer.substring(exitTagOffset,
                    exitTagSeed * 3 % exitTagDivisor != 0 ? StringSlicer.substring(92, "")
                    : "");
            int exitMessageOffset;
            if (Integer.parseInt("") != 0) {
                exitMessageOffset = 1;
                // exitStep keeps its initial 14 unless the nonzero branch sets it to 4; the exit
                // message uses offset 108 otherwise.
                exitStep = 4;
            } else {
                exitMessageOffset = 108;
            }
            if (exitStep != 0) {
                exitSeed = StringSlicer.substring();
            }
            DcmLog.exit(exitTag,
                    StringSlicer.substring(exitMessageOffset,
                    exitSeed * 2 % exitSeed != 0 ? StringSlicer.substring(72, "")
                    : ""));
            return arrayList;
        } catch (Throwable thrown) {
            // sneakyThrow lets checked and unchecked exceptions alike leave unwrapped, even though
            // this method declares no throws clause.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * 引数のMapにfieldNameを含めばStringを返します。
     *
     * @param map 解析するのResponseMap
     * @param fieldName 取得するfield
     * @param charSet 使用しない
     * @return String レスポンス解析後のString
     */
    public static String getString(Map<String, Object> map, String fieldName, String charSet){
        // Reads fieldName directly from the top-level map, not the nested one, and returns its
        // toString form; charSet is not read. An absent key gives null. A key mapped to null makes
        // toString throw NullPointerException, which is not caught.
        try {
            int enterTagSeed = StringDecoder.seed();
            String enterTag;
            if (enterTagSeed * 2 % enterTagSeed != 0) {
                enterTag = StringSlicer.substring(79, "");
            } else {
                enterTag = "";
            }
            int flag = Integer.parseInt("");
            int exitStep = 8;
            int enterTagStep;
            if (flag != 0) {
                enterTagStep = 6;
            } else {
                // On the zero branch the tag passes through StringDecoder.toString with 145 and
                // the step becomes 8. Both step values are nonzero, so the message seed is drawn.
                enterTag = StringDecoder.toString(enterTag, 145);
                enterTagStep = 8;
            }
            int exitSeed = 1;
            int enterMessageSeed;
            if (enterTagStep != 0) {
                enterMessageSeed = StringDecoder.seed();
            } else {
                enterMessageSeed = 1;
            }
            String enterMessage;
            if (enterMessageSeed * 3 % enterMessageSeed != 0) {
                enterMessage = StringSlicer.substring(47, "");
            } else {
                enterMessage = "";
            }
            int enterStep;
            if (Integer.parseInt("") != 0) {
                enterStep = 15;
            } else {
                // The message passes through toString with 138 on the zero branch. enterStep is
                // then 10, or 15 otherwise, so entry is logged in both cases.
                enterMessage = StringDecoder.toString(enterMessage, 138);
                enterStep = 10;
            }
            if (enterStep != 0) {
                DcmLog.enter(enterTag, enterMessage);
            }
            String str = null;
            if (map.containsKey(fieldName)) {
                str = map.get(fieldName).toString();
            }
            int exitTagSeed = StringDecoder.seed();
            String exitTag;
            if (exitTagSeed * 5 % exitTagSeed == 0) {
                exitTag = "";
            } else {
                exitTag = StringDecoder.toString("", 50);
            }
            // On the zero branch exitStep drops from 8 to 3 and the tag passes through toString
            // with 65. With a nonzero step the factor is 2: seed 5 gives 10 % 5 = 0 and picks the
            // empty source.
            if (Integer.parseInt("") == 0) {
                exitTag = StringDecoder.toString(exitTag, 65);
                exitStep = 3;
            }
            int exitFactor;
            int exitDivisor;
            if (exitStep != 0) {
                exitSeed = StringDecoder.seed();
                exitFactor = 2;
                exitDivisor = exitSeed;
            } else {
                exitFactor = 1;
                exitDivisor = 1;
            }
            DcmLog.exit(exitTag,
                    StringDecoder.toString(exitSeed * exitFactor % exitDivisor != 0
                    ? StringDecoder.toString("", 50) : "", 15));
            return str;
        } catch (ArrayOutOfBoundsException e) {
            return null;
        }
    }

    /**
     * 引数のMapに引数のfieldNameに紐つくbyte[]のListがあればListを返します。
     *
     * @param map 解析するのmap
     * @param fieldName Listを必要とするfield
     * @return List レスポンス解析後のbyte[]のList
     */
    public static ArrayList<byte[]> getByteArrayList(Map<String, Object> map, String fieldName){
        // Collects the byte arrays listed under fieldName in the nested map into a new ArrayList
        // of byte[], casting each element. A missing nested map or key leaves the list empty.
        try {
            int flag = Integer.parseInt("");
            int exitSeed = 1;
            int enterTagSeed;
            int enterTagDivisor;
            int enterTagOffset;
            if (flag != 0) {
                enterTagSeed = 1;
                enterTagDivisor = 1;
                enterTagOffset = 1;
            } else {
                enterTagSeed = StringSlicer.substring();
                // On the zero branch the tag offset is 1705, with seed and divisor shared; 2*seed
                // % seed is 0 for a nonzero seed without overflow.
                enterTagOffset = 1705;
                enterTagDivisor = enterTagSeed;
            }
            // exitFactor starts at 2 and is set to 1 only when exitStep is zero, in which case the
            // divisor is also 1.
            int exitFactor = 2;
            String enterTag = StringSlicer.substring(enterTagOffset,
                    enterTagSeed * 2 % enterTagDivisor == 0 ? ""
                    : StringDecoder.toString("", 100));
            int enterStep;
            int enterMessageOffset;
            if (Integer.parseInt("") != 0) {
                enterStep = 9;
                enterMessageOffset = 1;
            } else {
                enterMessageOffset = 209;
                enterStep = 3;
            }
            int enterMessageSeed;
            if (enterStep != 0) {
                enterMessageSeed = StringSlicer.substring();
            } else {
                enterMessageSeed = 1;
            }
            // exitTagOffset starts at 5 and is replaced by 1 only on the nonzero-flag branch
            // further down.
            int exitTagOffset = 5;
            String enterMessage = StringSlicer.substring(enterMessageOffset,
                    enterMessageSeed * 5 % enterMessageSeed != 0
                    ? StringDecoder.toString("", 19)
                    : "");
            ArrayList<byte[]> byteArrayList;
            if (Integer.parseInt("") != 0) {
                byteArrayList = null;
            } else {
                DcmLog.enter(enterTag, enterMessage);
                byteArrayList = new ArrayList<byte[]>();
            }
            Map<String, Object> nestedMap = getNestedMap(map);
            if (nestedMap != null && nestedMap.containsKey(fieldName)) {
                // The stored value must be an ArrayList, and a key mapped to null breaks the loop
                // with NullPointerException. Neither exception is caught by this method.
                ArrayList<Object> tempArray = (ArrayList<Object>) nestedMap.get(fieldName);
                for (Object bytes : tempArray) {
                    // An element that is not a byte[] throws ClassCastException at this cast. The
                    // arrays are added as the same references held in the source list.
                    byteArrayList.add((byte[]) bytes);
                }
            }
            int exitTagSeed;
            int exitTagDivisor;
            if (Integer.parseInt("") != 0) {
                exitTagSeed = 1;
                exitTagDivisor = 1;
                exitTagOffset = 1;
            } else {
                exitTagSeed = StringSlicer.substring();
                exitTagDivisor = exitTagSeed;
            }
            int exitStep = 4;
            String exitTag = StringSlicer.substring(exitTagOffset,
                    exitTagSeed * 4 % exitTagDivisor == 0 ? ""
                    : StringSlicer.substring(111, ""));
            int exitMessageOffset;
            if (Integer.parseInt("") != 0) {
                exitMessageOffset = 1;
            } else {
                // On the zero branch the exit message offset is 44 and exitStep becomes 8.
                // Otherwise exitStep stays 4, so a fresh seed and matching divisor are used either
                // way.
                exitMessageOffset = 44;
                exitStep = 8;
            }
            int exitDivisor;
            if (exitStep != 0) {
                exitSeed = StringSlicer.substring();
                exitDivisor = exitSeed;
            } else {
                exitDivisor = 1;
                exitFactor = 1;
            }
            DcmLog.exit(exitTag,
                    StringSlicer.substring(exitMessageOffset,
                    exitSeed * exitFactor % exitDivisor == 0 ? ""
                    : StringSlicer.substring(105, "")));
            return byteArrayList;
        } catch (ArrayOutOfBoundsException e) {
            return null;
        }
    }

    /**
     * 受け取った例外を検査例外かどうかに関わらずそのまま投げ直す。
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type parameter is unchecked and erased, so the compiler accepts the
        // throw while the runtime throws the original object as is. The RuntimeException return
        // type lets callers write throw sneakyThrow(x), which ends the path for the compiler.
        throw (T) thrown;
    }
}// end of class
