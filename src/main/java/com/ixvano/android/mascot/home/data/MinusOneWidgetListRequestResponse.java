/*
 * Models the -1 screen widget list exchange with the front server. convertRequestQuery builds a
 * FrontServerRequestParam from the location and refresh inputs. convertResponse rewrites the JSON
 * reply in two passes and hands it to Gson, which fills this object and its nested NoticeAreaList,
 * CharacterIcon and WidgetList types. The element names used by those rewrite passes are computed
 * once in the static initializer and shared by every call of convertResponse. After parsing,
 * callers read the lists, header and footer through getters. NoticeAreaList's constructor leaves
 * the card hash unset; createCardHash derives it from contentsId and specificKey.
 */
package com.ixvano.android.mascot.home.data;

import com.google.gson.annotations.SerializedName;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.externals.schedulememo.manager.ScheduleEntity;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.top.data.CardListRequestResponse;
import com.ixvano.android.mascot.top.data.FrontServerRequestParam;
import com.ixvano.android.mascot.top.util.ContentsUtils;
import com.ixvano.android.mascot.utils.gson.GsonUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * <P>
 * -1画面のウィジェット一覧取得リクエストレスポンスを保持するクラスです。
 * </P>
 * <P>
 *     MinusOneWidgetListRequestResponseのデータを提供します。
 * </P>
 */
public class MinusOneWidgetListRequestResponse implements Serializable {
    private static final boolean DEBUG = false;
    private static final String CLASS_NAME = "";
    /**
     * リクエスト パラメータ フロム。
     */
    private static final String FROM = "";
    /**
     * リクエスト パラメータ 緯度。
     */
    private static final String LATITUDE = "";
    /**
     * リクエスト パラメータ 経度。
     */
    private static final String LONGITUDE = "";
    /**
     * リクエスト パラメータ リフレッシュ。
     */
    private static final String REFRESH = "";
    /**
     * リクエスト パラメータ カスタマイザブル ウィジェット。
     */
    private static final String CUSTOMIZABLE_WIDGET = "";
    public static final String APP_WIDGET_LIST = "";
    /**
     * プルトゥーリフレッシュ 1.
     */
    private static final int PULL_TO_REFRESH = 1;
    /**
     * レスポンスのウィジェット項目用JSONオブジェクト構成要素。
     */
    private static final List<String> JSON_ELEMENT_WIDGET_ITEMS;
    /**
     * レスポンスの特別通知用JSONオブジェクト構成要素。
     */
    private static final List<String> JSON_ELEMENT_SPECIAL_NOTICE;

    static {
        // Builds both element-name lists once, at class load. Each name comes from
        // TimerTextHelper.insert with a key freshly drawn from insert(). Both lists are fixed-size
        // Arrays.asList views that convertResponse passes on unchanged.
        int decodeKey = TimerTextHelper.insert();
        // The first widget-items name is computed before the key is redrawn on the next line, so
        // each element is produced with its own key value.
        String firstElement = TimerTextHelper.insert(decodeKey * 3 % decodeKey != 0
                ? TimerTextHelper.insert("", 107) : "", 513);
        decodeKey = TimerTextHelper.insert();
        // JSON_ELEMENT_WIDGET_ITEMS holds two element names, which convertResponse uses for its
        // second rewrite pass.
        JSON_ELEMENT_WIDGET_ITEMS = Arrays.asList(firstElement,
                TimerTextHelper.insert(decodeKey * 3 % decodeKey != 0 ? TimerTextHelper.insert("", 112) : "", 78));
        decodeKey = TimerTextHelper.insert();
        // JSON_ELEMENT_SPECIAL_NOTICE holds a single element name, which convertResponse uses for
        // its first rewrite pass.
        JSON_ELEMENT_SPECIAL_NOTICE = Arrays.asList(TimerTextHelper.insert(decodeKey * 2 % decodeKey != 0
                ? XorStringDecoder.lastIndexOf(63, "") : "", 725));
    }

    /**
     * タイムスタンプ。
     */
    @SerializedName("timestamp")
    private String mTimeStamp;

    /**
     * レスポンスコード。
     */
    @SerializedName("responseCode")
    private int mResponseCode;

    /**
     * ウィジェット リスト。
     */
    @SerializedName("widgetList")
    private ArrayList<WidgetList> mWidgetList;

    /**
     * ウィジェット ヘッダ。
     */
    @SerializedName("widgetHeader")
    private CardListRequestResponse.LiveuxHeader mWidgetHeader;

    /**
     * ウィジェット フッタ。
     */
    @SerializedName("widgetFooter")
    private CardListRequestResponse.LiveuxFooter mWidgetFooter;

    /**
     * スペシャル 発表 info。
     */
    @SerializedName("specialNoticeList")
    private ArrayList<CardListRequestResponse.CardList> mSpecialNoticeInfoList;

    /**
     * 通知エリア リスト。
     */
    @SerializedName("noticeAreaList")
    private ArrayList<MinusOneWidgetListRequestResponse.NoticeAreaList> mNoticeAreaList;

    /**
     * カスタマイザブル フラグ。
     */
    @SerializedName("customizableFlag")
    private String mCustomizableFlag;

    /**
     * 通知エリア リスト。
     */
    public static class NoticeAreaList implements Serializable{

        /**
         * コンテンツスId。
         */
        @SerializedName("contentsId")
        private String mContentsId;

        /**
         * スペシフィック鍵。
         */
        @SerializedName("specificKey")
        private String mSpecificKey;

        /**
         * キャラクター アイコン。
         */
        @SerializedName("characterIcon")
        private MinusOneWidgetListRequestResponse.CharacterIcon mCharacterIcon;

        /**
         * メイン テキスト。
         */
        @SerializedName("mainText")
        private String mMainText;

        /**
         * サブ テキスト。
         */
        @SerializedName("subText")
        private String mSubText;

        /**
         * URL。
         */
        @SerializedName("url")
        private String mUrl;

        /**
         * スケジュール 時刻。
         */
        @SerializedName("scheduleTime")
        private int mScheduleTime;

        /**
         *  カードハッシュ。
         */
        private String mCardHash;

        /**
         *  スケジュールメモデータ。
         */
        private ScheduleEntity mScheduleMemoData;

        /**
         * インスタンスを生成します。
         *
         * @param contentsId   コンテンツスId
         * @param specificKey  スペシフィック鍵
         * @param characterIcon  キャラクター アイコン
         * @param mainText  メイン テキスト
         * @param subText  サブ テキスト
         * @param url   URL
         * @param scheduleTime   スケジュール 時刻
         * @param scheduleMemoData  スケジュールメモデータ
         */
        public NoticeAreaList(String contentsId,
                              String specificKey,
                              MinusOneWidgetListRequestResponse.CharacterIcon characterIcon,
                              String mainText,
                              String subText,
                              String url,
                              int scheduleTime,
                              ScheduleEntity scheduleMemoData) {
            // Every field except mCardHash is taken from the arguments. The hash stays null until
            // createCardHash runs, so call it after construction whenever getCardHash will be
            // read.
            mContentsId = contentsId;
            mSpecificKey = specificKey;
            mCharacterIcon = characterIcon;
            mMainText = mainText;
            mSubText = subText;
            mUrl = url;
            mScheduleTime = scheduleTime;
            mScheduleMemoData = scheduleMemoData;
        }


        /**
         * コンテンツスId。
         */
        public String getContentsId() {
            // Identifies the content together with getSpecificKey; createCardHash combines the two
            // values into the card hash.
            return mContentsId;
        }

        /**
         * スペシフィック鍵。
         */
        public String getSpecificKey() {
            return mSpecificKey;
        }
        /**
         * キャラクター アイコン。
         */
        public MinusOneWidgetListRequestResponse.CharacterIcon getCharacterIcon() {
            // Returned exactly as passed to the constructor or set by Gson; nothing here checks it
            // for null.
            return mCharacterIcon;
        }

        /**
         * メイン テキスト。
         */
        public String getMainText() {
            return mMainText;
        }

        /**
         * サブ テキスト。
         */
        public String getSubText() {
            return mSubText;
        }

        /**
         * URL。
         */
        public String getUrl() {
            return mUrl;
        }

        /**
         * スケジュール 時刻。
         */
        public int getScheduleTime() {
            // Plain int from the scheduleTime field; it is 0 when nothing has set it.
            return mScheduleTime;
        }

        /**
         * カードハッシュ。
         */
        public String getCardHash() {
            // On an instance built by the constructor, this returns null until createCardHash has
            // stored a value.
            return mCardHash;
        }

        /**
         * スケジュールメモデータ。
         */
        public ScheduleEntity getScheduleMemoData() {
            // Returns the ScheduleEntity reference given to the constructor, unchanged.
            return mScheduleMemoData;
        }

        /**
         * カードハッシュ生成処理。
         */
        public void createCardHash(){
            try {
                // Derives the hash from contentsId and specificKey together. If
                // ContentsUtils.createCardHash throws
                // MinusOneWidgetListRequestResponseParseException, the assignment is skipped and
                // mCardHash keeps its previous value, which is null on a fresh instance.
                mCardHash = ContentsUtils.createCardHash(mContentsId, mSpecificKey);
            } catch (MinusOneWidgetListRequestResponseParseException e) {
            }
        }

    }

    /**
     * キャラクター アイコン。
     */
    public static class CharacterIcon implements Serializable{

        /**
         * テキスト。
         */
        @SerializedName("text")
        private String mText;

        /**
         * bg 色。
         */
        @SerializedName("bgColor")
        private String mBgColor;

        /**
         * テキスト 色。
         */
        @SerializedName("textColor")
        private String mTextColor;

        /**
         * 境界 色。
         */
        @SerializedName("borderColor")
        private String mBorderColor;

        /**
         * インスタンスを生成します。
         *
         * @param text  テキスト
         * @param bgColor   bg 色
         * @param textColor  テキスト 色
         * @param borderColor  境界 色
         */
        public CharacterIcon(String text,
                             String bgColor,
                             String textColor,
                             String borderColor) {
            // Stores the four strings without parsing, so the colour values stay in whatever
            // format the server or caller supplied.
            mText = text;
            mBgColor = bgColor;
            mTextColor = textColor;
            mBorderColor = borderColor;
        }

        /**
         * テキスト。
         */
        public String getText() {
            return mText;
        }


        /**
         * bg 色。
         */
        public String getBgColor() {
            return mBgColor;
        }

        /**
         * テキスト 色。
         */
        public String getTextColor() {
            return mTextColor;
        }

        /**
         * 境界 色。
         */
        public String getBorderColor() {
            return mBorderColor;
        }
    }

    /**
     * ウィジェット リスト。
     */
    public static class WidgetList implements Serializable{

        /**
             * ウィジェットId。ウィジェット ID
             */
        @SerializedName("widgetId")
        private String mWidgetId;

        /**
             * ウィジェット タイトル。ウィジェットのタイトル
             */
        @SerializedName("widgetTitle")
        private String mWidgetTitle;

        /**
         * ウィジェット情報リスト
         */
        @SerializedName("widgetItems")
        private ArrayList<CardListRequestResponse.CardList> mWidgetItems;

        /**
         * サンプル画像 URL。
         */
        @SerializedName("sampleImageUrl")
        private String mSampleImageUrl;

        /**
         * サンプル画像タップ URL。
         */
        @SerializedName("sampleImageTapUrl")
        private String mSampleImageTapUrl;

        /**
             * ウィジェットId。
             */
        public String getWidgetId() {
            // WidgetList has no constructor or setters here, so its values come only from Gson
            // deserialization in convertResponse.
            return mWidgetId;
        }

        /**
         * ウィジェット タイトル。
         */
        public String getWidgetTitle() {
            return mWidgetTitle;
        }

        /**
         * [Widget Items]ウィジェット情報リスト
         */
        public ArrayList<CardListRequestResponse.CardList> getWidgetItems() {
            // The response is rewritten with JSON_ELEMENT_WIDGET_ITEMS before Gson runs, so this
            // list receives the output of that rewrite rather than the raw reply.
            return mWidgetItems;
        }

        /**
         * サンプル画像 URL。
         */
        public String getSampleImageUrl() {
            return mSampleImageUrl;
        }

        /**
         * サンプル画像タップ URL。
         */
        public String getSampleImageTapUrl() {
            return mSampleImageTapUrl;
        }

    }


    /**
     * フロント サーバー・リクエストパラメータを作成します。
     *
     * @param from   フロム
     * @param latitude 緯度
     * @param longitude 経度
     * @param refresh リフレッシュ
     *
     * @return フロント サーバー・リクエストパラメータを返します。
     */
    public static FrontServerRequestParam convertRequestQuery(final String from,
                                                              final String latitude,
                                                              final String longitude,
                                                              final boolean refresh) {
        int decodeKey = TimerTextHelper.insert();
        TimerTextHelper.insert(decodeKey * 5 % decodeKey != 0 ? TimerTextHelper.insert("", 121) : "", 1007);
        // Entries are put into the map obtained from getParams of this new object, and that same
        // object is returned.
        final FrontServerRequestParam frontServerRequestParam = new FrontServerRequestParam();
        final Map<String, Object> paramMap = frontServerRequestParam.getParams();
        // from and latitude are added only when non-null, so a null argument leaves its key absent
        // rather than mapped to null.
        if (from != null) {
            decodeKey = TimerTextHelper.insert();
            paramMap.put(TimerTextHelper.insert(decodeKey * 4 % decodeKey == 0 ? ""
                    : TimerTextHelper.insert("", 112), 67), from);
        }

        if (latitude != null) {
            decodeKey = TimerTextHelper.insert();
            paramMap.put(TimerTextHelper.insert(decodeKey * 2 % decodeKey == 0 ? ""
                    : XorStringDecoder.lastIndexOf(1, ""), 20), latitude);
        }

        // Unlike latitude, longitude is put with no null check, so a null longitude is stored as a
        // null value under its key.
        decodeKey = TimerTextHelper.insert();
        paramMap.put(TimerTextHelper.insert(decodeKey * 4 % decodeKey != 0 ? TimerTextHelper.insert("", 23)
                : "", 5), longitude);
        // When refresh is true, PULL_TO_REFRESH (1) is added; when false, no key is added at all,
        // rather than 0. Example: from set, latitude null and refresh false yields two entries,
        // from and longitude.
        if (refresh) {
            decodeKey = TimerTextHelper.insert();
            paramMap.put(TimerTextHelper.insert(decodeKey * 4 % decodeKey == 0 ? ""
                    : XorStringDecoder.lastIndexOf(76, ""), 153), PULL_TO_REFRESH);
        }
        return frontServerRequestParam;
    }

    /**
     *  ウィジェットがカスタマイズ可能かどうかを返します。
     */
    public boolean isEnableCustomize() {
        boolean flag = false;

        try {
            // Calling equals on the literal means a null mCustomizableFlag returns false instead
            // of throwing. Only an exact, case-sensitive match of the stored flag string gives
            // true.
            flag = "".equals(mCustomizableFlag);
        } catch (MinusOneWidgetListRequestResponseParseException e) {
            flag = false;
        }

        return flag;
    }

    /**
     * レスポンス変換を行います。
     *
     * @param response レスポンスの内容
     *
     * @return ウィジェットListRequestResponseを返します。
     */
    public static MinusOneWidgetListRequestResponse convertResponse(String response) {
        MinusOneWidgetListRequestResponse info;
        int decodeKey = TimerTextHelper.insert();
        TimerTextHelper.insert(decodeKey * 4 % decodeKey == 0 ? "" : XorStringDecoder.lastIndexOf(10, ""), 36);

        //配列パターンを考慮した共通コンバート処理
        response = CardListRequestResponse.convertObjectToArrayForPatternT(response, JSON_ELEMENT_SPECIAL_NOTICE);
        // The widget-items pass runs on the output of the special-notice pass, so the string Gson
        // receives carries both rewrites.
        response = CardListRequestResponse.convertObjectToArrayForPatternT(response, JSON_ELEMENT_WIDGET_ITEMS);

        // Gson fills the fields by their @SerializedName keys. Whatever GsonUtils.deserializeJson
        // returns is cast and passed back without checking responseCode, so callers must inspect
        // getResponseCode themselves.
        info = (MinusOneWidgetListRequestResponse) GsonUtils.deserializeJson(response, MinusOneWidgetListRequestResponse.class);


        return info;
    }

    /**
     * タイムスタンプ。
     */
    public String getTimeStamp() {
        // Kept as the raw string from the timestamp field; it is not parsed into a date here.
        return mTimeStamp;
    }


    /**
     * レスポンスコード。
     */
    public int getResponseCode() {
        // Taken from the JSON as is; this class does not interpret the code.
        return mResponseCode;
    }

    /**
     * ウィジェットListゲット。
     */
    public ArrayList<MinusOneWidgetListRequestResponse.WidgetList> getWidgetList() {
        // Returns the list object Gson created, not a copy, so changes made by a caller affect
        // this response.
        return mWidgetList;
    }

    /**
     * ウィジェットHeaderゲット。
     */
    public CardListRequestResponse.LiveuxHeader getWidgetHeaders() {
        // The name differs from the field (Headers versus widgetHeader), but it returns the single
        // widgetHeader object.
        return mWidgetHeader;
    }

    /**
     * ウィジェット フッタ。
     */
    public CardListRequestResponse.LiveuxFooter getWidgetFooter() {
        return mWidgetFooter;
    }

    /**
     * スペシャル 発表 info。
     */
    public ArrayList<CardListRequestResponse.CardList> getSpecialNoticeInfo() {
        // Parsed from specialNoticeList after convertResponse's first rewrite pass with
        // JSON_ELEMENT_SPECIAL_NOTICE.
        return mSpecialNoticeInfoList;
    }

    /**
     * 通知エリア リスト。
     */
    public ArrayList<MinusOneWidgetListRequestResponse.NoticeAreaList> getNoticeAreaList() {
        // This class computes no card hash for entries parsed here; call createCardHash on each
        // entry before reading getCardHash.
        return mNoticeAreaList;
    }



}
