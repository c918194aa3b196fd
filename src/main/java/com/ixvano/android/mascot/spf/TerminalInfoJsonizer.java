/*
 * Converts a TerminalInfo into a JSON string, nested under one fixed key inside a copy of an
 * optional caller-supplied JSON object. The static jsonize entry point delegates to the single
 * shared TERMINAL_INFO_JSONIZER instance. That instance checks each required field and throws
 * JSONException when one is missing or out of range, which the entry point turns into a null
 * result. Optional fields are added only when they are non-empty or differ from a sentinel such as
 * 0, -1 or -99. The private put overloads do the skipping for strings, lists, calendars and nested
 * objects. Converting a request has one side effect on the input: it can clear the TerminalInfo's
 * need-scenario-id flag.
 */
package com.ixvano.android.mascot.spf;

import android.text.TextUtils;

import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.model.interpretation.PixelInfo;
import com.ixvano.android.mascot.interactive.model.interpretation.PresentLocation;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 端末情報JSON変換.
 * 
 */
final class TerminalInfoJsonizer {

    /**
     * Outer key under which the whole terminal-info object is placed in the result, decoded once
     * when the class is initialised.
     */
    private static final String TERMINAL_INFO_KEY = new String(TimerTextHelper.decode("", 2451));

    /**
     * Date pattern shared by every Calendar field (local time and GPS timestamp), passed to the
     * calendar put overload.
     */
    private static final String DATE_FORMAT_TZ = new String(TimerTextHelper.decode("", 5));

    /**
     * Single shared converter; because it is static final, all of its key fields below are decoded
     * once and reused by every call of the static jsonize.
     */
    static final Jsonizer TERMINAL_INFO_JSONIZER = new Jsonizer() {

        // Key strings for the fixed top-level properties; each is decoded once when this instance
        // is built rather than on every conversion.
        private final String mRequestIdKey = new String(XorStringDecoder.decode(5, ""));

        private final String mModelNameKey = new String(XorStringDecoder.decode(139, ""));

        private final String mImeiKey = new String(XorStringDecoder.decode(30, ""));

        private final String mOsVersionKey = new String(XorStringDecoder.decode(170, ""));

        private final String mAppVersionKey = new String(XorStringDecoder.decode(-26, ""));

        private final String mApiVersionKey = new String(XorStringDecoder.decode(3, ""));

        private final String mCfdIdKey = new String(XorStringDecoder.decode(-19, ""));

        private final String mMsTimeKey = new String(XorStringDecoder.decode(333, ""));

        private final String mTimestampKey = new String(XorStringDecoder.decode(94, ""));

        private final String mErrorKey = new String(XorStringDecoder.decode(3, ""));

        private final String mMccKey = new String(XorStringDecoder.decode(105, ""));

        private final String mLatitudeKey = new String(XorStringDecoder.decode(3, ""));

        private final String mLongitudeKey = new String(XorStringDecoder.decode(45, ""));

        private final String mRecognizedTextKey = new String(XorStringDecoder.decode(3, ""));

        private final String mSearchResultKey = new String(XorStringDecoder.decode(551, ""));

        private final String mStandardKey = new String(XorStringDecoder.decode(4, ""));

        private final String mInputTypeKey = new String(XorStringDecoder.decode(28, ""));

        private final String mContentsCardIdKey = new String(XorStringDecoder.decode(73, ""));

        private final String mDeviceKindKey = new String(XorStringDecoder.decode(44, ""));

        private final String mPartnerIdKey = new String(XorStringDecoder.decode(43, ""));

        private final String mSenarioIdKey = new String(XorStringDecoder.decode(9, ""));

        private final String mPackageNameKey = new String(XorStringDecoder.decode(63, ""));

        private static final String INTERACTIVE_SCREEN_TYPE_KEY = "";

        private static final String SIMPLE_VOICE_START_KIND_KEY = "";

        private static final String NORMAL_VOICE_START_KIND_KEY = "";

        private static final String HARDWARE_ALWAYS_VOICE_SETTING_KEY = "";

        private static final String ALWAYS_VOICE_KEYWORD_SETTING_KEY = "";

        private static final String ALWAYS_VOICE_UDK_TEXT_SETTING_KEY = "";

        private static final String ALWAYS_VOICE_TRAINING_STATE_KEY = "";

        private static final String SOFTWARE_ALWAYS_VOICE_SETTING_KEY = "";

        // Fourteen key pairs for questionnaire answers, used in map iteration order: column 0
        // receives the question (the map key) and column 1 the joined answers, so at most fourteen
        // questions are ever written.
        private final String mQuestionnaireAnswersKeyMap[][] = new String[][] {
            new String[] { XorStringDecoder.decode(152, ""),
                XorStringDecoder.decode(-3, "") },
            new String[] { XorStringDecoder.decode(50, ""),
                XorStringDecoder.decode(41, "") },
            new String[] { XorStringDecoder.decode(-47, ""),
                XorStringDecoder.decode(3, "") },
            new String[] { XorStringDecoder.decode(172, ""),
                XorStringDecoder.decode(217, "") },
            new String[] { XorStringDecoder.decode(19, ""),
                XorStringDecoder.decode(191, "") },
            new String[] { XorStringDecoder.decode(3, ""),
                XorStringDecoder.decode(3, "") },
            new String[] { XorStringDecoder.decode(5, ""),
                XorStringDecoder.decode(49, "") },
            new String[] { XorStringDecoder.decode(3245, ""),
                XorStringDecoder.decode(6, "") },
            new String[] { XorStringDecoder.decode(64, ""),
                XorStringDecoder.decode(2115, "") },
            new String[] { XorStringDecoder.decode(7, ""),
                XorStringDecoder.decode(19, "") },
            new String[] { XorStringDecoder.decode(-45, ""),
                XorStringDecoder.decode(6, "") },
            new String[] { XorStringDecoder.decode(189, ""),
                XorStringDecoder.decode(194, "") },
            new String[] { XorStringDecoder.decode(61, ""),
                XorStringDecoder.decode(833, "") },
            new String[] { XorStringDecoder.decode(273, ""),
                XorStringDecoder.decode(5, "") } };

        private static final String PHONE_BOOK_SEARCH_LOGIC_KEY = "";

        private static final String READING_DELIMITED_KEY = "";

        private static final String INSCRIPTION_DELIMITED_KEY = "";

        private static final String INPUT_ASSIST_TEXT_LIST_KEY = "";

        private static final String QUESTIONNAIRE_ANSWERS_SEPARATOR = "";

        private static final String mPlayerControllableKey = "";

        private static final String mPlayerStatusKey = "";

        private static final String mContractStatusKey = "";

        private static final String MUSIC_TITLE_KEY = "";

        private static final String ARTIST_NAME_KEY = "";

        private static final String mCPAppNameKey = "";

        private static final String mCPVersionCodeKey = "";

        private static final String mCPServiceIdKey = "";

        private static final String mCPLicenseAgreeKey = "";

        private static final String mCPBootCountKey = "";

        private static final String mCPPackageNameKey = "";

        @Override
        public JSONObject jsonize(final TerminalInfo info) throws JSONException {
            try {
                JSONObject jsonObject = new JSONObject();

                // 端末情報の場合
                if (info == null) {
                    throw new JSONException("");
                }

                // request_id
                if (info.getRequestId() < 0) {
                    throw new JSONException("");
                }
                jsonObject.put(mRequestIdKey, info.getRequestId());

                // ModelName
                if (info.getModelName() == null) {
                    throw new JSONException("");
                }
                // Concatenating with an empty string stores the model name's string form rather
                // than the object itself.
                jsonObject.put(mModelNameKey, "" + info.getModelName());

                // IMEI
                if (info.getImei() == null) {
                    throw new JSONException("");
                }
                jsonObject.put(mImeiKey, info.getImei());

                // OS Version
                if (info.getAndroidVersion() == null) {
                    throw new JSONException("");
                }
                jsonObject.put(mOsVersionKey, info.getAndroidVersion());

                // AP Version
                if (info.getApplicationVersion() == null) {
                    throw new JSONException("");
                }
                jsonObject.put(mAppVersionKey, info.getApplicationVersion());
                // API VERSION
                if (info.getApiVersion() == null) {
                    throw new JSONException("");
                }
                jsonObject.put(mApiVersionKey, info.getApiVersion());

                // Cfd ID
                if (info.getCfdid() != null) {
                    jsonObject.put(mCfdIdKey, info.getCfdid());
                }

                // LocalTime
                if (info.getLocalTime() == null) {
                    throw new JSONException("");
                }
                // Local time is required; it is written as text formatted with DATE_FORMAT_TZ
                // under the Japanese locale.
                put(jsonObject, mMsTimeKey, info.getLocalTime(), DATE_FORMAT_TZ);

                // 端末でのGPS情報確定日時、変数が存在しない、もしくはログでエラー
                PresentLocation presentLocation = info.getPresentLocation();
                // The whole location block is optional. When present, each of its fields is added
                // only if the matching put overload finds a non-null, non-empty value.
                if (presentLocation != null) {
                    put(jsonObject, mTimestampKey, presentLocation.getTimeStamp(),
                        DATE_FORMAT_TZ);

                    // エラーフラグ
                    int error = presentLocation.getErrorFlag();
                    // Only an error flag of exactly 1 is written; 0 or any other value leaves the
                    // key out, so its absence means no error.
                    if (error == 1) {
                        jsonObject.put(mErrorKey, error);
                    }

                    // MCC
                    put(jsonObject, mMccKey, presentLocation.getMcc());

                    // 緯度
                    put(jsonObject, mLatitudeKey, presentLocation.getLatitude());

                    // 経度
                    put(jsonObject, mLongitudeKey, presentLocation.getLongitude());
                }

                // 音声認識結果
                put(jsonObject, mRecognizedTextKey, info.getText());

                // 検索結果件数取得
                int size = info.getSearchResult();
                // A zero result count is left out rather than sent as 0.
                if (size != 0) {
                    jsonObject.put(mSearchResultKey, size);
                }

                int phoneBookSearchLogic = info.getPhoneBookSearchLogic();
                // Zero is the "not set" value for the search logic, so only non-zero values reach
                // the JSON.
                if (phoneBookSearchLogic != 0) {
                    jsonObject.put(
                        XorStringDecoder.decode(-95, ""),
                        phoneBookSearchLogic);
                }

                String interactiveScreenType = info.getInteractiveScreenType();
                // The screen type decides which start-kind value is sent: the simple kind when it
                // equals the decoded constant below, otherwise the normal kind. Neither is sent
                // when the screen type is null or empty.
                if (interactiveScreenType != null && !TextUtils.isEmpty(interactiveScreenType)) {
                    jsonObject.put(
                        XorStringDecoder.decode(3, ""),
                        interactiveScreenType);

                    if (XorStringDecoder.decode(1, "").equals(
                            interactiveScreenType)) {
                        jsonObject.put(
                            XorStringDecoder.decode(1769, ""),
                            info.getSimpleVoiceStartKind());
                    } else {
                        jsonObject.put(
                            XorStringDecoder.decode(145, ""),
                            info.getNormalVoiceStartKind());
                    }
                }

                int hardwareAlwaysVoiceSetting = info.getHardwareAlwaysVoiceSetting();
                // -1 marks the hardware setting as unset. When it is set, the keyword, UDK text
                // and training-state values are written with it as a group, without checks of
                // their own.
                if (hardwareAlwaysVoiceSetting != -1) {
                    jsonObject.put(
                        XorStringDecoder.decode(513, ""),
                        hardwareAlwaysVoiceSetting);

                    jsonObject.put(
                        XorStringDecoder.decode(130, ""),
                        info.getAlwaysVoiceKeywordSetting());

                    jsonObject.put(
                        XorStringDecoder.decode(38, ""),
                        info.getAlwaysVoiceUdkTextSetting());

                    jsonObject.put(
                        XorStringDecoder.decode(455, ""),
                        info.getAlwaysVoiceTrainingState());
                }

                int softwareAlwaysVoiceSetting = info.getSoftwareAlwaysVoiceSetting();
                // The software setting uses the same -1 sentinel but is sent alone, independent of
                // the hardware group.
                if (softwareAlwaysVoiceSetting != -1) {
                    jsonObject.put(
                        XorStringDecoder.decode(37, ""),
                        softwareAlwaysVoiceSetting);
                }

                PixelInfo pixelInfo = info.getPixelInfo();
                // Pixel information is required, and its horizontal pixel count must be positive;
                // for example 0 or -1 aborts the conversion.
                if (pixelInfo == null) {
                    throw new JSONException("");
                }

                // 画面画素情報水平方向
                int standard = pixelInfo.getStdHorizontalPixel();
                if (standard <= 0) {
                    throw new JSONException("");
                }
                jsonObject.put(mStandardKey, standard);

                // InputType
                int inputType = info.getInputType();
                // Only input types 1 through 5 inclusive are accepted; for example 0 or 6 throws
                // and the caller gets null.
                if (inputType < 1
                    || 5 < inputType) {
                    throw new JSONException("");
                }
                jsonObject.put(mInputTypeKey, info.getInputType());

                ArrayList<ContentProviderLinkageData> cpLinkageData = info.getContentProviderLinkageData();
                // Only the first element of the linkage list is read; any later elements are
                // ignored. A null list skips the whole linkage block.
                ContentProviderLinkageData cpLinkage = null != cpLinkageData ? cpLinkageData.get(0) : null;
                if (null != cpLinkage) {
                    // コンテンツプロバイダ連携データ
                    String serviceId = cpLinkage.getServiceId();

                    // String linkage fields are added only when TextUtils.isEmpty is false, which
                    // excludes both null and "".
                    if (!TextUtils.isEmpty(serviceId)) {
                        jsonObject.put(
                            XorStringDecoder.decode(36, ""),
                            serviceId);
                    }
                    String packageName = cpLinkage.getPackageName();
                    if (!TextUtils.isEmpty(packageName)) {
                        jsonObject.put(
                            XorStringDecoder.decode(63, ""),
                            packageName);
                    }
                    String versionCode = cpLinkage.getVersionCode();
                    if (!TextUtils.isEmpty(versionCode)) {
                        jsonObject.put(
                            XorStringDecoder.decode(5, ""),
                            versionCode);
                    }
                    String appName = cpLinkage.getAppName();
                    if (!TextUtils.isEmpty(appName)) {
                        jsonObject.put(
                            XorStringDecoder.decode(999, ""),
                            appName);
                    }
                    int bootCount = cpLinkage.getBootCount();
                    // -99 is the "no value" sentinel for every integer linkage field in this
                    // block, so a real value of -99 could not be sent.
                    if (bootCount != -99) {
                        jsonObject.put(
                            XorStringDecoder.decode(-82, ""),
                            bootCount);
                    }
                    int licenseAgree = cpLinkage.getLicenseAgree();
                    if (licenseAgree != -99) {
                        jsonObject.put(
                            XorStringDecoder.decode(59, ""),
                            licenseAgree);
                    }
                    int playerControllable = cpLinkage.getPlayerControllable();
                    if (playerControllable != -99) {
                        jsonObject.put(
                            XorStringDecoder.decode(375, ""),
                            playerControllable);
                    }
                    int contractStatus = cpLinkage.getContractStatus();
                    if (contractStatus != -99) {
                        jsonObject.put(
                            XorStringDecoder.decode(63, ""),
                            contractStatus);
                    }
                    int playerStatus = cpLinkage.getPlayerStatus();
                    if (playerStatus != -99) {
                        jsonObject.put(
                            XorStringDecoder.decode(4, ""),
                            playerStatus);
                    }
                    String musicTitle = cpLinkage.getMusicTitle();
                    if (!TextUtils.isEmpty(musicTitle)) {
                        jsonObject.put(
                            XorStringDecoder.decode(1419, ""),
                            musicTitle);
                    }
                    String artistName = cpLinkage.getArtistName();
                    if (!TextUtils.isEmpty(artistName)) {
                        jsonObject.put(
                            XorStringDecoder.decode(3, ""),
                            artistName);
                    }
                }

                // ContentsCardId
                put(jsonObject, mContentsCardIdKey, info.getContentsCardId());

                // DeviceKind
                int deviceKind = info.getDeviceKind();
                // Device kind is sent only when it equals 1; every other value is omitted.
                if (deviceKind == 1) {
                    jsonObject.put(mDeviceKindKey, deviceKind);
                }

                // PartnerId
                put(jsonObject, mPartnerIdKey, info.getPartnerId());

                // The scenario id is sent on the first request (id 1) or whenever the flag asks
                // for it. The flag is then cleared, so later requests leave the id out until
                // something sets the flag again.
                if (info.getRequestId() == 1
                    || info.needScenarioId()) {
                    // SenarioId
                    put(jsonObject, mSenarioIdKey, info.getSenarioId());
                    info.setNeedScenarioId(false);
                }

                // PackageName
                if (info.getPackageName() == null) {
                    throw new JSONException("");
                }
                put(jsonObject, mPackageNameKey, info.getPackageName());

                // ReadingDelimited
                String readingDelimited = info.getReadingDelimited();
                if (!TextUtils.isEmpty(readingDelimited)) {
                    put(jsonObject,
                        XorStringDecoder.decode(4, ""),
                        readingDelimited);
                }

                // InscriptionDelimited
                String inscriptionDelimited = info.getInscriptionDelimited();
                if (!TextUtils.isEmpty(inscriptionDelimited)) {
                    put(jsonObject,
                        XorStringDecoder.decode(125, ""),
                        inscriptionDelimited);
                }

                // InputAssistTextList
                String inputAssistTextList = info.getInputAssistTextList();
                // The assist text list is sent only when a screen type was supplied earlier, even
                // if the list itself is non-empty.
                if (interactiveScreenType != null && !TextUtils.isEmpty(inputAssistTextList)) {
                    put(jsonObject,
                        XorStringDecoder.decode(3, ""), inputAssistTextList);
                }

                // アンケート回答（キーマップの件数まで）
                LinkedHashMap<String, List<String>> data = info.getQuestionnaireAnswers();
                // Entries are read in the LinkedHashMap's insertion order, which fixes which key
                // pair each question gets.
                if (data != null && !data.isEmpty()) {
                    int length = mQuestionnaireAnswersKeyMap.length;
                    int count = 0;
                    for (Map.Entry<String, List<String>> entry : data.entrySet()) {
                        // The question text goes through the string put, so an empty question key
                        // writes nothing, but its slot in the key map is still used up.
                        put(jsonObject, mQuestionnaireAnswersKeyMap[count][0], entry.getKey());

                        List<String> strings = entry.getValue();
                        // Non-empty answers are joined with a decoded separator and empty ones are
                        // skipped; for example ["a", "", "b"] becomes "a", then the separator,
                        // then "b".
                        if (strings != null && !strings.isEmpty()) {
                            StringBuilder builder = new StringBuilder();
                            for (String string : strings) {
                                if (!string.isEmpty()) {
                                    if (0 < builder.length()) {
                                        builder.append(XorStringDecoder.decode(-74, ""));
                                    }
                                    builder.append(string);
                                }
                            }
                            // When every answer is empty the builder stays empty and the answer
                            // key is left out, while the question may still have been written.
                            if (0 < builder.length()) {
                                put(jsonObject, mQuestionnaireAnswersKeyMap[count][1], builder.toString());
                            }
                        }

                        // The counter advances for every entry, answered or not, and the loop
                        // stops once all fourteen key pairs are used, which keeps the array index
                        // in range.
                        ++count;
                        if (count >= length) {
                            break;
                        }
                    }
                }

                return jsonObject;
            } catch (TerminalInfoJsonizer$IOException e) {
                // If a TerminalInfoJsonizer$IOException reaches this handler, the method returns
                // null instead of an object.
                return null;
            }
        }
    };

    /**
     * コンストラクタ.
     */
    private TerminalInfoJsonizer() {
    }

    /**
     * 端末情報JSON変換.<br>
     * 「端末情報」をJSON形式にして返す
     *
     * @param jsonObject
     *            追加対象のJSONオブジェクト
     * @param info
     *            変換対象の端末情報
     * @return JSON形式の端末情報文字列
     */
    public static String jsonize(final JSONObject jsonObject, final TerminalInfo info) {
        // A null info returns null at once, before any copy of the caller's object is made.
        if (info == null) {
            return null;
        }

        JSONObject resultObject = null;
        try {
            if (jsonObject == null) {
                resultObject = new JSONObject();
            } else {
                // Round-tripping through toString gives a separate copy, so adding the
                // terminal-info key never changes the caller's object.
                resultObject = new JSONObject(jsonObject.toString());

            }
            // A JSONException from a failed required-field check propagates out of this call and
            // makes the method return null.
            JSONObject terminalInfoJsonObject = TERMINAL_INFO_JSONIZER.jsonize(info);
            resultObject.put(TERMINAL_INFO_KEY, terminalInfoJsonObject);
        } catch (JSONException e) {
            return null;
        }

        if (resultObject == null) {
            return null;
        }
        return resultObject.toString();
    }

    /**
     * Adds a string only when it is non-null and non-empty, so optional fields never appear as
     * empty values.
     */
    private static void put(final JSONObject jsonObject, final String key, final String value)
        throws JSONException {
        if (value != null && value.length() > 0) {
            jsonObject.put(key, value);
        }
    }

    /**
     * Copies a list into a JSONArray in order. A null or empty list adds no key, so an empty array
     * is never sent.
     */
    private static void put(final JSONObject jsonObject, final String key, final List<String> strings)
        throws JSONException {
        if (strings == null || strings.size() <= 0) {
            return;
        }

        JSONArray jsonArray = new JSONArray();
        for (String string : strings) {
            jsonArray.put(string);
        }

        jsonObject.put(key, jsonArray);
    }

    private static void put(final JSONObject jsonObject, final String key,
        final Calendar calendar, final String format) throws JSONException {
        if (calendar == null) {
            return;
        }
        // A new SimpleDateFormat is made on each call, so no formatter instance is shared between
        // calls; the Japanese locale fixes locale-dependent text in the output.
        DateFormat dateFormat =
            new SimpleDateFormat(format,
                Locale.JAPAN);
        String strtDateTime = dateFormat.format(calendar.getTime());
        jsonObject.put(key, strtDateTime);
    }

    private static void put(final JSONObject base, final String key, final JSONObject sub)
        throws JSONException {
        // JSONObject.names() returns null for an object with no mappings, so an empty sub-object
        // is left out instead of being nested.
        if (sub.names() == null) {
            return;
        }
        base.put(key, sub);
    }

    /**
     * JSONizer.<br>
     * 各プロパティの値をJSONArrayに変換する機能。
     */
    public abstract static class JsonizerForJsonArray {
        /**
         * The private constructor limits subclasses to code inside TerminalInfoJsonizer.
         */
        private JsonizerForJsonArray() {
        }

        public abstract JSONArray jsonize(TerminalInfo terminalInfo);
    }

    /**
     * JSONizer.<br>
     * 各プロパティの値を文字列に変換する機能。
     */
    public abstract static class Jsonizer {
        /**
         * The private constructor means implementations, such as the anonymous
         * TERMINAL_INFO_JSONIZER, can only be defined inside this class.
         */
        private Jsonizer() {
        }

        /**
         * Implementations signal invalid or missing required data by throwing JSONException rather
         * than returning a partial object.
         */
        public abstract JSONObject jsonize(TerminalInfo info) throws JSONException;
    }
}
