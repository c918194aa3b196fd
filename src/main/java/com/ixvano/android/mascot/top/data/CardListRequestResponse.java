/*
 * Holds the mascot server's /card/list reply as a tree of Gson-mapped objects: the top-level
 * response carries status, tab, display type, header, footer and a list of CardList entries, and
 * each entry nests launcher, button, item and alarm sub-objects. convertResponse first rewrites
 * the raw JSON text with convertObjectToArrayForPatternT. That method walks the key path in
 * JSON_ELEMENT_CARD_LIST through recursiveSearchForCardList, and
 * convertObjectToArrayForPatternTFromJsonArray wraps a lone object in a one-element array for
 * matching elements. Only then does GsonUtils map the text. convertRequestQuery builds the
 * outgoing parameter map, and getCardList and removeCardList find or drop a card by its cardId and
 * specificKey pair.
 */
package com.ixvano.android.mascot.top.data;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.home.data.RecommendAppDataInfo;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.utils.gson.GsonUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * マスコットサーバへの/card/listアクセスでの問い合わせ結果を格納
 */
public class CardListRequestResponse implements Serializable {
    private static final String CLASS_NAME = "CardListRequestResponse";

    @SerializedName("talkCharacterMotionId")
    private String mTalkCharacterMotionId;
    /**
     * Primitive int, so a reply without this key deserializes as 0, the same value as
     * CARD_LIST_RESPONSE_CODE_OK. Callers cannot tell a missing code from an OK one by this field
     * alone.
     */
    @SerializedName("responseCode")
    private int mResponseCode;
    /**
     * Kept as the raw string from the reply; nothing here parses it into a time value.
     */
    @SerializedName("timestamp")
    private String mTimeStamp;
    @SerializedName("title")
    private String mTitle;
    @SerializedName("tabId")
    private String mTabId;
    @SerializedName("categoryImageUrl")
    private String mCategoryImageUrl;
    /**
     * Left at 0 when the key is absent, which matches neither DISPLAY_TYPE_CARD (1) nor
     * DISPLAY_TYPE_WEBVIEW (2), so a caller comparing against those two sees neither case.
     */
    @SerializedName("displayType")
    private int mDisplayType;
    /**
     * Stays null when the reply has no card list; getCardList and removeCardList check for null
     * before iterating. removeCardList edits this list in place, so a list obtained earlier from
     * getCardListArray reflects the removal too.
     */
    @SerializedName("cardList")
    private ArrayList<CardList> mCardListArray;
    /**
     * Null when the reply carries no header object; getLiveuxHeaderInfo passes that null through.
     */
    @SerializedName("liveuxHeader")
    private LiveuxHeader mLiveuxHeader;
    @SerializedName("liveuxFooter")
    private LiveuxFooter mLiveuxFooter;

    @SerializedName("")
    private WebView mWebView;

    /**
     * Held as a string and interpreted only by isRemaining; null and empty values both read as not
     * remaining there.
     */
    @SerializedName("remainingFlag")
    private String mRemainingFlag;
    private static final String REMAINING_YES = "";

    /**
     * TOPカードレスポンスコード
     */
    public static final int CARD_LIST_RESPONSE_CODE_OK = 0;
    public static final int CARD_LIST_RESPONSE_CODE_NG = 1;

    /**
     * 一件の情報を格納
     */
    public static class CardList implements Serializable {
        /**
         * One card of the list. Gson fills it field by field from the card's JSON object, and
         * mRecommendAppDataInfo is the only field with a setter for changing it after parsing.
         */
        private static final String CLASS_NAME = "CardList";

        @SerializedName("cardId")
        private String mCardId;
        /**
         * Primitive int; a card without alarmId reads back as 0.
         */
        @SerializedName("alarmId")
        private int mAlarmId;
        @SerializedName("deviceId")
        private String mDeviceId;
        @SerializedName("layoutPatternId")
        private String mLayoutPatternId;

        @SerializedName("image")
        private String mImage;
        @SerializedName("title")
        private String mTitle;
        @SerializedName("titleIcon")
        private String mTitleIcon;
        @SerializedName("talkCharacterIconUrl")
        private String mTalkCharacterIconUrl;
        @SerializedName("subText")
        private String mSubText;

        /**
         * Null when the card has no alarm data; each entry converts its repeat setting only when
         * getRepeatSetting is called.
         */
        @SerializedName("recAlarmData")
        private ArrayList<RecAlarmData> mRecAlarmData;
        @SerializedName("talkScenarioId")
        private String mTalkScenarioId;
        @SerializedName("talkText")
        private String mTalkText;

        @SerializedName("stTime")
        private String mStTime;
        @SerializedName("icons")
        private ArrayList<Icons> mIcons;

        @SerializedName("engineId")
        private String mEngineId;
        @SerializedName("adjustText")
        private String mAdjustText;
        @SerializedName("adjustTextColor")
        private String mAdjustTextColor;
        @SerializedName("url")
        private String mUrl;
        @SerializedName("mainText")
        private String mMainText;
        /**
         * Primitive int, so an absent flag and an explicit 0 look the same to
         * getHeaderOverlayFlag.
         */
        @SerializedName("headerOverlayFlag")
        private int mHeaderOverlayFlag;
        /**
         * Boxed Integer, unlike the int flags around it, so a card without clipFlag yields null
         * from getClipFlag rather than 0. Callers must check for null before unboxing, or an
         * absent flag throws NullPointerException.
         */
        @SerializedName("clipFlag")
        private Integer mClipFlag;
        @SerializedName("insertWidgetId")
        private String mInsertWidgetId;
        @SerializedName("insertType")
        private String mInsertType;
        /**
         * Both times are primitive ints and default to 0 when the key is missing.
         */
        @SerializedName("scheduleTime")
        private int mScheduleTime;
        @SerializedName("recommendTime")
        private int mRecommendTime;
        @SerializedName("dontShowAgainToastText")
        private String mDontShowAgainToastText;
        /**
         * Primitive int like the other flags; absent means 0.
         */
        @SerializedName("dontShowAgainFlag")
        private int mDontShowAgainFlag;

        @SerializedName("groupId")
        private String mGroupId;
        @SerializedName("groupTitle")
        private String mGroupTitle;
        @SerializedName("forecasterComment")
        private ForecasterComment mForecasterComment;
        @SerializedName("weatherName")
        private String mWeatherName;

        @SerializedName("cfdId")
        private String mCfdId;
        @SerializedName("partnerId")
        private String mPartnerId;
        @SerializedName("leftLauncher")
        private LeftLauncher mLeftLauncher;
        @SerializedName("rightLauncher")
        private RightLauncher mRightLauncher;
        @SerializedName("button")
        private Button mButton;

        @SerializedName("wordFirst")
        private String mWordFirst;

        /**
         * Boxed Integer, so getInsertOrder returns null when the key is missing and callers must
         * not unbox it blindly.
         */
        @SerializedName("insertOrder")
        private Integer mInsertOrder;

        @SerializedName("specificKey")
        private String mSpecificKey;

        /**
         * Null when absent; entries pair a text with a URL, see InputList.
         */
        @SerializedName("inputList")
        private ArrayList<InputList> mInputList;

        private RecommendAppDataInfo mRecommendAppDataInfo;

        /**
         * Maps the card's height key into an int, 0 when the key is missing.
         */
        @SerializedName("height")
        private int mWebViewHeight;
        @SerializedName("")
        private String mWebViewUrl;

        /**
         * Gson reads this key only as a JSON array into the ArrayList; a lone JSON object under
         * the key would make mapping fail.
         */
        @SerializedName("item")
        private ArrayList<LayoutPatternItem> mItem;

        /**
         * Null when the card has no button object.
         */
        public Button getButton() {
            return mButton;
        }

        public int getWebViewHeight() {
            return mWebViewHeight;
        }

        public String getWebViewUrl() {
            return mWebViewUrl;
        }

        public String getSpecificKey() {
            return mSpecificKey;
        }

        /**
         * Returns the list instance held by this card, not a copy; null when the key was missing.
         */
        public ArrayList<InputList> getInputList() {
            return mInputList;
        }

        /**
         * May be null; see mInsertOrder.
         */
        public Integer getInsertOrder() {
            return mInsertOrder;
        }

        /**
         * Returns mItem itself, so changes to the returned list change this card; null when the
         * card has no items.
         */
        public ArrayList<LayoutPatternItem> getLayoutPatternItemList() {
            return mItem;
        }

        public String getWordFirst() {
            return mWordFirst;
        }

        public String getCardId() {
            return mCardId;
        }

        public int getAlarmId() {
            return mAlarmId;
        }

        public String getDeviceId() {
            return mDeviceId;
        }

        public String getTitleIcon() {
            return mTitleIcon;
        }

        public String getTalkCharacterIconUrl() {
            return mTalkCharacterIconUrl;
        }

        public String getImage() {
            return mImage;
        }

        public String getTitle() {
            return mTitle;
        }

        public String getSubText() {
            return mSubText;
        }

        public String getEngineId() {
            return mEngineId;
        }

        public String getAdjustText() {
            return mAdjustText;
        }

        public String getAdjustTextColor() {
            return mAdjustTextColor;
        }

        public String getUrl() {
            return mUrl;
        }

        public String getMainText() {
            return mMainText;
        }

        public int getHeaderOverlayFlag() {
            return mHeaderOverlayFlag;
        }

        public String getInsertType() {
            return mInsertType;
        }

        public String getInsertWidgetId() {
            return mInsertWidgetId;
        }

        public ForecasterComment getForecasterComment() {
            return mForecasterComment;
        }

        public String getLayoutPatternId() {
            return mLayoutPatternId;
        }

        /**
         * May be null when clipFlag was absent in the reply.
         */
        public Integer getClipFlag() {
            return mClipFlag;
        }

        public int getScheduleTime() {
            return mScheduleTime;
        }

        public String getGroupTitle() {
            return mGroupTitle;
        }

        public String getGroupId() {
            return mGroupId;
        }

        public String getStTime() {
            return mStTime;
        }

        public String getWeatherName() {
            return mWeatherName;
        }

        public int getRecommendTime() {
            return mRecommendTime;
        }

        public int getDontShowAgainFlag() {
            return mDontShowAgainFlag;
        }

        public String getDontShowAgainToastText() {
            return mDontShowAgainToastText;
        }

        public String getCfdId() {
            return mCfdId;
        }

        public String getPartnerId() {
            return mPartnerId;
        }

        public LeftLauncher getLeftLauncher() {
            return mLeftLauncher;
        }

        public RightLauncher getRightLauncher() {
            return mRightLauncher;
        }

        /**
         * Returns the parsed list itself, or null when the card carried no alarm data.
         */
        public ArrayList<RecAlarmData> getRecAlarmDataList() {
            return mRecAlarmData;
        }

        public String getTalkScenarioId() {
            return mTalkScenarioId;
        }

        public String getTalkText() {
            return mTalkText;
        }

        public ArrayList<Icons> getIcons() {
            return mIcons;
        }

        public RecommendAppDataInfo getRecommendAppDataInfo() {
            return mRecommendAppDataInfo;
        }

        /**
         * Replaces any earlier value; null is stored as given.
         */
        public void setRecommendAppDataInfo(RecommendAppDataInfo recommendAppDataInfo) {
            try {
                mRecommendAppDataInfo = recommendAppDataInfo;
            } catch (CardListRequestResponse$ArrayOutOfBoundsException e) {
            }
        }

    }

    /**
     * One alarm suggestion attached to a card. Days and time stay raw strings, and only the repeat
     * setting is converted to a number, on each read.
     */
    public static class RecAlarmData implements Serializable {
        private static final String CLASS_NAME = "RecAlarmData";
        @SerializedName("alarmDays")
        private String mAlarmDays;
        @SerializedName("alarmTime")
        private String mAlarmTime;
        @SerializedName("repeatSetting")
        private String mRepeatSetting;

        public String getAlarmDays() {
            return mAlarmDays;
        }

        public String getAlarmTime() {
            return mAlarmTime;
        }

        /**
         * Parses mRepeatSetting on every call rather than once at load. A null or non-numeric
         * value makes Integer.parseInt throw NumberFormatException, which is logged as a warning
         * and turned into 0. For example "2" returns 2, "x" returns 0, and a missing value also
         * returns 0, so callers cannot tell these cases apart from a real 0.
         */
        public int getRepeatSetting() {
            int ret = 0;
            try {
                ret = Integer.parseInt(mRepeatSetting);
            } catch (NumberFormatException nfe) {
                int seed = TimerTextHelper.insert();
                MascotLog.warning(TimerTextHelper.insert(seed * 3 % seed == 0
                        ? ""
                        : TimerTextHelper.insert("", 60), 157), nfe);
            }
            // ret keeps its initial 0 whenever parsing failed.
            return ret;
        }

    }

    /**
     * Icon entry of a card: id, image, label text and link, all held as raw strings.
     */
    public static class Icons implements Serializable {
        @SerializedName("iconId")
        private String mIconId;
        @SerializedName("image")
        private String mImage;
        @SerializedName("text")
        private String mText;
        @SerializedName("url")
        private String mUrl;

        public String getIconId() {
            return mIconId;
        }

        public String getImage() {
            return mImage;
        }

        public String getText() {
            return mText;
        }

        public String getUrl() {
            return mUrl;
        }
    }

    public String getCategoryImageUrl() {
        return mCategoryImageUrl;
    }

    /**
     * Returns the live list, not a copy; null when the reply carried no card list.
     */
    public ArrayList<CardList> getCardListArray() {
        return mCardListArray;
    }

    public String getTabId() {
        return mTabId;
    }

    public String getTalkCharacterMotionId() {
        return mTalkCharacterMotionId;
    }

    public int getDisplayType() {
        return mDisplayType;
    }

    /**
     * See mResponseCode for the missing-key default.
     */
    public int getResponseCode() {
        return mResponseCode;
    }

    public String getTimeStamp() {
        return mTimeStamp;
    }

    public String getTitle() {
        return mTitle;
    }

    /**
     * Title and body pair attached to a card through its forecasterComment key.
     */
    public static class ForecasterComment implements Serializable {
        @SerializedName("body")
        private String mBody;
        @SerializedName("title")
        private String mTitle;

        public String getBody() {
            return mBody;
        }

        public String getTitle() {
            return mTitle;
        }
    }

    /**
     * Pairs a label text with the URL it leads to; a card can hold several in its input list.
     */
    public static class InputList implements Serializable {
        private static final String CLASS_NAME = "InputList";
        @SerializedName("inputText")
        private String mInputText;
        @SerializedName("inputUrl")
        private String mInputUrl;

        public String getInputText() {
            return mInputText;
        }

        public String getInputUrl() {
            return mInputUrl;
        }
    }

    /**
     * Header block of the reply. Every value, including points, rank, rate and the display flag,
     * stays a string, so any numeric reading is left to callers.
     */
    public static class LiveuxHeader implements Serializable {
        private static final String CLASS_NAME = "LiveuxHeader";
        @SerializedName("resultCode")
        private String mResultCode;
        @SerializedName("dPoint")
        private String mDPoint;
        @SerializedName("stageRank")
        private String mStageRank;
        @SerializedName("pointRate")
        private String mPointRate;
        @SerializedName("unregisteredText")
        private String mUnregisteredText;
        @SerializedName("userInfoDispFlag")
        private String mUserInfoDispFlag;

        /**
         * Nested object holding the main and sub appeal texts, each with its own style values.
         */
        @SerializedName("dPointAppealText")
        private DPointAppealText mDPointAppealText;

        public String getResultCode() {
            return mResultCode;
        }

        public String getDPoint() {
            return mDPoint;
        }

        public String getStageRank() {
            return mStageRank;
        }

        public String getPointRate() {
            return mPointRate;
        }

        public String getUnregisteredText() {
            return mUnregisteredText;
        }

        public String getUserInfoDispFlag() {
            return mUserInfoDispFlag;
        }

        public DPointAppealText getDPointAppealText() {
            return mDPointAppealText;
        }

    }

    /**
     * Footer block: label, link, icon and the id of a card it refers to, all strings.
     */
    public static class LiveuxFooter implements Serializable {
        private static final String CLASS_NAME = "LiveuxFooter";
        @SerializedName("text")
        private String mText;
        @SerializedName("url")
        private String mUrl;
        @SerializedName("cardId")
        private String mCardId;
        @SerializedName("iconUrl")
        private String mIconUrl;

        public String getText() {
            return mText;
        }

        public String getUrl() {
            return mUrl;
        }

        public String getCardId() {
            return mCardId;
        }

        public String getIconUrl() {
            return mIconUrl;
        }

    }

    /**
     * Holds only the URL from the reply's web-view object; mapped into mWebView on the response.
     */
    public static class WebView implements Serializable {
        private static final String CLASS_NAME = "WebView";

        public String getUrl() {
            return mUrl;
        }

        @SerializedName("url")
        private String mUrl;
    }

    /**
     * Same shape as RightLauncher but a separate type, so each side can be read with its own
     * getters.
     */
    public static class LeftLauncher implements Serializable {
        @SerializedName("subText")
        private String mSubText;
        @SerializedName("text")
        private String mText;
        @SerializedName("url")
        private String mUrl;
        @SerializedName("image")
        private String mImage;

        public String getSubText() {
            return mSubText;
        }

        public String getText() {
            return mText;
        }

        public String getUrl() {
            return mUrl;
        }

        public String getImage() {
            return mImage;
        }

    }

    /**
     * Mirror of LeftLauncher for the right-hand side.
     */
    public static class RightLauncher implements Serializable {
        @SerializedName("subText")
        private String mSubText;
        @SerializedName("text")
        private String mText;
        @SerializedName("url")
        private String mUrl;
        @SerializedName("image")
        private String mImage;

        public String getSubText() {
            return mSubText;
        }

        public String getText() {
            return mText;
        }

        public String getUrl() {
            return mUrl;
        }

        public String getImage() {
            return mImage;
        }

    }

    /**
     * Left button has a name, color and URL; the right button has only name and URL, with no color
     * field.
     */
    public static class Button implements Serializable {
        private static final String CLASS_NAME = "Button";
        @SerializedName("leftButtonName")
        private String mLeftButtonName;
        @SerializedName("leftButtonColor")
        private String mLeftButtonColor;
        @SerializedName("leftButtonUrl")
        private String mLeftButtonUrl;
        @SerializedName("rightButtonName")
        private String mRightButtonName;
        @SerializedName("rightButtonUrl")
        private String mRightButtonUrl;

        public String getLeftButtonName() {
            return mLeftButtonName;
        }

        public String getLeftButtonColor() {
            return mLeftButtonColor;
        }

        public String getLeftButtonUrl() {
            return mLeftButtonUrl;
        }

        public String getRightButtonName() {
            return mRightButtonName;
        }

        public String getRightButtonUrl() {
            return mRightButtonUrl;
        }
    }

    /**
     * Icon reference carrying only an id; used in LayoutPatternItem's displayIcons list.
     */
    public static class DisplayIcons implements Serializable {
        @SerializedName("iconId")
        private String mIconId;

        public String getIconId() {
            return mIconId;
        }
    }

    /**
     * Groups two AppealText values, each with its own text, color, size and style.
     */
    public static class DPointAppealText {
        public AppealText getMainText() {
            return mMainText;
        }

        public AppealText getSubText() {
            return mSubText;
        }

        @SerializedName("mainText")
        private AppealText mMainText;
        @SerializedName("subText")
        private AppealText mSubText;
    }

    /**
     * Flat superset of the fields that different layout patterns use; any one item fills only some
     * of them and the rest stay null. Numbered names form parallel series, e.g. image1 to image3
     * and adjustText2 to adjustText6, each with a matching color.
     */
    public static class LayoutPatternItem implements Serializable {
        private static final String CLASS_NAME = "LayoutPatternItem";
        @SerializedName("engineId")
        private String mEngineId;
        @SerializedName("itemId")
        private String mItemId;
        @SerializedName("itemTypeFlg")
        private String mItemTypeFlg;

        @SerializedName("image")
        private String image;
        @SerializedName("image1")
        private String image1;
        @SerializedName("image2")
        private String image2;
        @SerializedName("image3")
        private String image3;

        @SerializedName("startTime")
        private String startTime;

        @SerializedName("mainText")
        private String mainText;
        @SerializedName("mainText1")
        private String mainText1;
        @SerializedName("mainText2")
        private String mainText2;
        @SerializedName("mainText3")
        private String mainText3;

        @SerializedName("subText")
        private String subText;

        @SerializedName("information")
        private String information;
        @SerializedName("informationTextColor")
        private String informationTextColor;

        @SerializedName("adjustText")
        private String adjustText;
        @SerializedName("adjustTextColor")
        private String adjustTextColor;
        @SerializedName("address")
        private String address;
        @SerializedName("adjustText1")
        private String adjustText1;
        @SerializedName("adjustText2")
        private String adjustText2;
        @SerializedName("adjustText2Color")
        private String adjustText2Color;
        @SerializedName("adjustText3")
        private String adjustText3;
        @SerializedName("adjustText3Color")
        private String adjustText3Color;
        @SerializedName("adjustText4")
        private String adjustText4;
        @SerializedName("adjustText4Color")
        private String adjustText4Color;
        @SerializedName("adjustText5")
        private String adjustText5;
        @SerializedName("adjustText5Color")
        private String adjustText5Color;
        @SerializedName("adjustText6")
        private String adjustText6;
        @SerializedName("adjustText6Color")
        private String adjustText6Color;

        /**
         * Raw string flag taken as-is from favoriteShopFlg; null when absent.
         */
        public String getFavoriteShopFlg() {
            return mFavoriteShopFlg;
        }

        @SerializedName("favoriteShopFlg")
        private String mFavoriteShopFlg;

        public String getShoppingMemoFlg() {
            return mShoppingMemoFlg;
        }

        @SerializedName("shoppingMemoFlg")
        private String mShoppingMemoFlg;

        public String getDisplayUrl() {
            return mDisplayUrl;
        }

        @SerializedName("displayUrl")
        private String mDisplayUrl;

        public String getNumerTitle() {
            return mNumerTitle;
        }

        public String getNumerText() {
            return mNumerText;
        }

        public String getDenomTitle() {
            return mDenomTitle;
        }

        public String getDenomText() {
            return mDenomText;
        }

        /**
         * Numerator and denominator each carry a title and a text, read through the four getters
         * above.
         */
        @SerializedName("numerTitle")
        private String mNumerTitle;
        @SerializedName("numerText")
        private String mNumerText;
        @SerializedName("denomTitle")
        private String mDenomTitle;
        @SerializedName("denomText")
        private String mDenomText;

        public String getItemId() {
            return mItemId;
        }

        public String getEngineId() {
            return mEngineId;
        }

        /**
         * Getter name ends in Flag while the field and JSON key end in Flg.
         */
        public String getItemTypeFlag() {
            return mItemTypeFlg;
        }

        public String getMainText1() {
            return mainText1;
        }

        @SerializedName("url")
        private String url;

        @SerializedName("endTime")
        private String endTime;

        @SerializedName("startStation")
        private String startStation;
        @SerializedName("endStation")
        private String endStation;
        @SerializedName("time")
        private String time;
        @SerializedName("price")
        private String price;
        /**
         * Null when absent; each entry carries only an icon id.
         */
        @SerializedName("displayIcons")
        private ArrayList<DisplayIcons> displayIcons;

        public String getAddress() {
            return address;
        }

        /**
         * Returns the list held by this item, not a copy.
         */
        public ArrayList<DisplayIcons> getDisplayIcons() {
            return displayIcons;
        }

        public String getAdjustText1() {
            return adjustText1;
        }

        public String getAdjustText2() {
            return adjustText2;
        }

        public String getAdjustText2Color() {
            return adjustText2Color;
        }

        public String getAdjustText3() {
            return adjustText3;
        }

        public String getAdjustText3Color() {
            return adjustText3Color;
        }

        public String getAdjustText4() {
            return adjustText4;
        }

        public String getAdjustText4Color() {
            return adjustText4Color;
        }

        public String getAdjustText5() {
            return adjustText5;
        }

        public String getAdjustText5Color() {
            return adjustText5Color;
        }

        public String getAdjustText6Color() {
            return adjustText6Color;
        }

        public String getAdjustText6() {
            return adjustText6;
        }

        public String getPrice() {
            return price;
        }

        public String getTime() {
            return time;
        }

        public String getEndStation() {
            return endStation;
        }

        public String getStartStation() {
            return startStation;
        }

        public String getImage() {
            return image;
        }

        public String getUrl() {
            return url;
        }

        public String getMainText2() {
            return mainText2;
        }

        public String getMainText3() {
            return mainText3;
        }

        public String getMainText() {
            return mainText;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getInformationTextColor() {
            return informationTextColor;
        }

        public String getSubText() {
            return subText;
        }

        public String getAdjustText() {
            return adjustText;
        }

        public String getAdjustTextColor() {
            return adjustTextColor;
        }

        public String getImage2() {
            return image2;
        }

        public String getImage1() {
            return image1;
        }

        public String getInformation() {
            return information;
        }

        public String getImage3() {
            return image3;
        }

    }

    /**
     * Styled text used by DPointAppealText. Size is a double and style an int, and both read back
     * as 0 when the keys are missing.
     */
    public static class AppealText {
        @SerializedName("text")
        private String mText;
        @SerializedName("textColor")
        private String mTextColor;
        @SerializedName("textSize")
        private double mTextSize;
        @SerializedName("textStyle")
        private int mTextStyle;

        public String getText() {
            return mText;
        }

        public String getTextColor() {
            return mTextColor;
        }

        public double getTextSize() {
            return mTextSize;
        }

        public int getTextStyle() {
            return mTextStyle;
        }
    }

    public static final String CARD_ID_CNF04C002 = "";

    public static final String ALARM_DAYS_WITHOUT_HOLIDAY = "";
    public static final String ALARM_DAYS_FRIDAY = "";
    public static final String ALARM_DAYS_THURSDAY = "";
    public static final String ALARM_DAYS_WEDNESDAY = "";
    public static final String ALARM_DAYS_TUESDAY = "";
    public static final String ALARM_DAYS_MONDAY = "";
    public static final String ALARM_DAYS_SATURDAY = "";
    public static final String ALARM_DAYS_SUNDAY = "";

    public static final String LAYOUT_PATTERN_ID_A = "";
    public static final String LAYOUT_PATTERN_ID_B = "";
    public static final String LAYOUT_PATTERN_ID_C = "";
    public static final String LAYOUT_PATTERN_ID_D = "";
    public static final String LAYOUT_PATTERN_ID_E = "";
    public static final String LAYOUT_PATTERN_ID_F = "";
    public static final String LAYOUT_PATTERN_ID_G = "";
    public static final String LAYOUT_PATTERN_ID_H = "";
    public static final String LAYOUT_PATTERN_ID_I = "";
    public static final String LAYOUT_PATTERN_ID_J = "";
    public static final String LAYOUT_PATTERN_ID_J_SDM01C001 = "";

    public static final String LAYOUT_PATTERN_ID_J_SDM05C001 = "";

    public static final String LAYOUT_PATTERN_ID_J_SDM03A001 = "";

    public static final String LAYOUT_PATTERN_ID_J_SDM03C001 = "";

    public static final String LAYOUT_PATTERN_ID_J_SDM04C001 = "";

    public static final String LAYOUT_PATTERN_ID_K = "";
    public static final String LAYOUT_PATTERN_ID_N = "";
    public static final String LAYOUT_PATTERN_ID_P = "";
    public static final String LAYOUT_PATTERN_ID_Q = "";
    public static final String LAYOUT_PATTERN_ID_R = "";

    public static final String LAYOUT_PATTERN_ID_T = "";

    public static final String LAYOUT_PATTERN_ID_U = "";
    public static final String LAYOUT_PATTERN_ID_U_WLT01C001 = "";
    public static final String LAYOUT_PATTERN_ID_V = "";
    public static final String LAYOUT_PATTERN_ID_X = "";
    public static final String LAYOUT_PATTERN_ID_X_ALM01C001 = "";

    public static final String LAYOUT_PATTERN_ID_X_ALM01C002 = "";

    public static final String LAYOUT_PATTERN_ID_X_ALM01C003 = "";

    public static final String LAYOUT_PATTERN_ID_X_ALM03C001 = "";

    public static final String LAYOUT_PATTERN_ID_X_ALM04C001 = "";

    public static final String ITEM_TYPE_FLG_NORMAL = "";
    public static final String ITEM_TYPE_FLG_BARGAIN_TIMESALE = "";

    public static final String FAVORITE_SHOP_FLG_NONE = "";
    public static final String FAVORITE_SHOP_FLG_AVAILABLE = "";

    public static final String SHOPPING_MEMO_FLG_NONE = "";
    public static final String SHOPPING_MEMO_FLG_AVAILABLE = "";

    public static final String DPOINT_LONGTERM_SHOW = "";
    public static final String DPOINT_LONGTERM_NOT_SHOW = "";

    public static final String DPOINT_STAGE_RANK_1 = "";
    public static final String DPOINT_STAGE_RANK_2 = "";
    public static final String DPOINT_STAGE_RANK_3 = "";
    public static final String DPOINT_STAGE_RANK_4 = "";
    public static final String DPOINT_STAGE_RANK_5 = "";

    /**
     * Numeric counterparts of the int kept in mDisplayType.
     */
    public static final int DISPLAY_TYPE_CARD = 1;
    public static final int DISPLAY_TYPE_WEBVIEW = 2;

    public static final String CARD_CLIP_FLAG_NONE = "";
    public static final String CARD_CLIP_FLAG_AVAILABLE = "";

    /**
     * Literal key strings; the category and footer image keys have the same text as
     * CARD_HASH_CATEGORY_IMAGE_URL and CARD_HASH_FOOTER_IMAGE_URL below.
     */
    public static final String RESOURCE_KEY_CATEGORY_IMAGE_URL = "categoryImageUrl";
    public static final String RESOURCE_KEY_FOOTER_IMAGE_URL = "footerImageUrl";
    public static final String RESOURCE_KEY_TALK_CHARACTER_ICON_URL = "talkCharacterIconUrl";
    public static final String RESOURCE_KEY_LAYOUT_PATTERN_A_TO_E_N_Q_IMAGE = "layoutPattern_AtoE_N_Q_image";
    public static final String RESOURCE_KEY_LAYOUT_PATTERN_F_IMAGE = "layoutPattern_F_image";
    public static final String RESOURCE_KEY_LAYOUT_PATTERN_H_IMAGE1 = "layoutPattern_H_image1";
    public static final String RESOURCE_KEY_LAYOUT_PATTERN_H_IMAGE2 = "layoutPattern_H_image2";
    public static final String RESOURCE_KEY_LAYOUT_PATTERN_H_IMAGE3 = "layoutPattern_H_image3";
    public static final String RESOURCE_KEY_LAYOUT_PATTERN_I_IMAGE = "layoutPattern_I_image";
    public static final String RESOURCE_KEY_LAYOUT_PATTERN_K_IMAGE = "layoutPattern_K_image";
    public static final String RESOURCE_KEY_LAYOUT_PATTERN_K_R_IMAGE3 = "layoutPattern_K_R_image3";
    public static final String RESOURCE_KEY_LAYOUT_PATTERN_K_R_IMAGE4 = "layoutPattern_K_R_image4";
    public static final String RESOURCE_KEY_LAYOUT_PATTERN_TITLE_ICON = "titleIcon";
    public static final String RESOURCE_KEY_LAYOUT_PATTERN_T_IMAGE = "layoutPattern_T_image";
    public static final String RESOURCE_KEY_LAYOUT_PATTERN_V_IMAGE = "layoutPattern_V_image";
    public static final String RESOURCE_KEY_LAYOUT_PATTERN_R_IMAGE1 = "layoutPattern_R_image1";
    public static final String RESOURCE_KEY_LAYOUT_PATTERN_R_IMAGE2 = "layoutPattern_R_image2";
    public static final String RESOURCE_KEY_LAYOUT_PATTERN_R_IMAGE5 = "layoutPattern_R_image5";

    public static final String TAB_ID = "tabId";

    /**
     * Request paths as literal strings; the second one names a separate list endpoint.
     */
    public static final String APP_CARD_LIST = "/card/list";
    public static final String APP_CARD_LIST_MINUS_ONE = "/card/liveuxList";
    private static final String CLASS = "CardListRequestResponse";
    private static final boolean DEBUG = false;

    private static final String DISPLAY_HEIGHT = "displayHeight";
    private static final String DISPLAY_WIDTH = "displayWidth";
    private static final String DPI = "dpi";
    private static final String IS_AUTO_POSITIONING_PERMITTED = "isAutoPositioningPermitted";
    private static final String LATITUDE = "latitude";
    private static final String LONGITUDE = "longitude";
    private static final String FIRST_BOOT_DATE = "firstBootDate";
    private static final String HW_CARD_TAPPED_DATE = "hwCardTappedDate";
    private static final String PDK_UDK_REGIST = "";
    private static final String REFRESH = "refresh";
    private static final String HW_CONSTANCT_SETTING = "hwConstantSetting";
    private static final String FROM = "from";

    private static final int PULL_TO_REFRESH = 1;

    /**
     * Key path walked by recursiveSearchForCardList. It is set once in the static block below to a
     * one-name list, or left null if building it throws.
     */
    private static final List<String> JSON_ELEMENT_CARD_LIST;
    private static final String JSON_ELEMENT_PATTERN_ID = "layoutPatternId";
    public static final String CARD_HASH_CATEGORY_IMAGE_URL = "categoryImageUrl";
    public static final String CARD_HASH_FOOTER_IMAGE_URL = "footerImageUrl";

    private static final String JSON_ELEMENT_ITEM = "item";

    private static final String REMAINING_NO = "";

    static {
        // Starts as null so the final field can still be assigned exactly once after the try,
        // whether or not the decode inside it succeeds.
        List<String> cardListElements = null;
        try {
            int seed = XorStringDecoder.lastIndexOf();
            // Arrays.asList gives a fixed-size list with one name, so recursiveSearchForCardList
            // reaches its last-name case at the top level and normalizes that array directly.
            cardListElements = Arrays.asList(new String[]{XorStringDecoder.lastIndexOf(595,
                    seed * 5 % seed != 0 ? XorStringDecoder.lastIndexOf(119, "")
                    : "")});
        } catch (CardListRequestResponse$ArrayOutOfBoundsException e) {
        }
        // The final field is assigned outside the try so Java's definite-assignment rule is met on
        // both the normal path and the catch path.
        JSON_ELEMENT_CARD_LIST = cardListElements;
    }

    /**
     * Parses the text as a JSONObject, normalizes the arrays along the elements path, then
     * serializes the result back to text. If cardList is not a JSON object, the JSONException is
     * swallowed and the original text is returned unchanged, so Gson then maps it as it arrived.
     */
    public static String convertObjectToArrayForPatternT(String cardList, List<String> elements) {
        int seed;
        int divisor;
        int key;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            key = 1;
        } else {
            seed = XorStringDecoder.lastIndexOf();
            key = 2537;
            divisor = seed;
        }
        XorStringDecoder.lastIndexOf(key,
                seed * 5 % divisor == 0 ? ""
                : TimerTextHelper.insert("", 100));
        try {
            JSONObject jsonObject = new JSONObject(cardList);
            if (Integer.parseInt("") == 0) {
                // recursiveSearchForCardList changes jsonObject in place and returns the same
                // instance, so the toString below sees the rewritten shape.
                jsonObject = recursiveSearchForCardList(jsonObject, elements);
            }
            // Output is compact JSON from JSONObject, so the whitespace layout of the input is not
            // kept.
            cardList = jsonObject.toString();
        } catch (JSONException e) {
        }
        return cardList;
    }

    /**
     * Edits jsonArray in place and returns the same instance; the only caller ignores the return
     * value and relies on the mutation.
     */
    private static JSONArray convertObjectToArrayForPatternTFromJsonArray(JSONArray jsonArray) {
        int seed = TimerTextHelper.insert();
        TimerTextHelper.insert(seed * 4 % seed == 0 ? ""
                : TimerTextHelper.insert("", 22), 3);
        try {
            // One try covers the whole loop, so a JSONException from getJSONObject, for example on
            // a non-object element, or from inside the inner catch ends processing of all later
            // elements. Elements already rewritten stay rewritten.
            for (int index = 0; index < jsonArray.length(); index++) {
                JSONObject element = jsonArray.getJSONObject(index);
                try {
                    int patternSeed = TimerTextHelper.insert();
                    // getString throws when the key is missing, so an element without this field
                    // also falls into the wrapping path in the catch below.
                    String pattern = element.getString(TimerTextHelper.insert(patternSeed * 2 % patternSeed == 0
                            ? ""
                            : TimerTextHelper.insert("", 115), 5));
                    // Only elements whose value equals this fixed string get the array probe; all
                    // others pass through untouched.
                    if (pattern != null && pattern.equals("")) {
                        int itemSeed = TimerTextHelper.insert();
                        // 取得に失敗した場合は catch 側で JSONArray に包み直す
                        element.getJSONArray(TimerTextHelper.insert(itemSeed * 3 % itemSeed != 0
                                ? TimerTextHelper.insert("", 125) : "", 6));
                    }
                } catch (JSONException e) {
                    int itemSeed = TimerTextHelper.insert();
                    // Reads the value under the key as an object; if it is neither present nor an
                    // object, this throws to the outer catch and stops the loop.
                    JSONObject item = element.getJSONObject(TimerTextHelper.insert(itemSeed * 4 % itemSeed == 0
                            ? ""
                            : TimerTextHelper.insert("", 80), 22));
                    JSONArray array;
                    if (Integer.parseInt("") != 0) {
                        array = null;
                        item = null;
                    } else {
                        array = new JSONArray();
                    }
                    // The single object becomes the sole element of a new array; for example an
                    // object value {a:1} turns into [{a:1}].
                    array.put(item);
                    int removeSeed = TimerTextHelper.insert();
                    // The old entry is dropped and the array stored on the same element object, so
                    // the enclosing jsonArray sees the new shape without any reinsertion.
                    element.remove(TimerTextHelper.insert(removeSeed * 5 % removeSeed != 0
                            ? XorStringDecoder.lastIndexOf(117, "")
                            : "", 5));
                    int putSeed = TimerTextHelper.insert();
                    element.put(TimerTextHelper.insert(putSeed * 2 % putSeed == 0 ? ""
                            : XorStringDecoder.lastIndexOf(82, ""), 196), array);
                }
            }
        } catch (JSONException e) {
        }
        return jsonArray;
    }

    /**
     * Walks a path of array keys, one name per level. The list must hold at least one name,
     * because get(0) on an empty list throws IndexOutOfBoundsException and this catch does not
     * handle it.
     */
    private static JSONObject recursiveSearchForCardList(JSONObject jsonObject, List<String> subplasticJson) {
        int seed = TimerTextHelper.insert();
        TimerTextHelper.insert(seed * 3 % seed == 0 ? ""
                : XorStringDecoder.lastIndexOf(84, ""), 6);
        try {
            // A missing key or a non-array value throws JSONException; that is swallowed, and the
            // object is returned with whatever was already changed.
            JSONArray jsonArray = jsonObject.getJSONArray(subplasticJson.get(0));
            // When only one name is left this array is the target; otherwise the walk goes one
            // level deeper.
            if (subplasticJson.size() <= 1) {
                convertObjectToArrayForPatternTFromJsonArray(jsonArray);
            } else {
                // Each child must be a JSONObject; a non-object child throws and ends the walk for
                // all remaining children at this level.
                for (int index = 0; index < jsonArray.length(); index++) {
                    JSONObject childJsonObject = jsonArray.getJSONObject(index);
                    // 更に子階層を検索
                    recursiveSearchForCardList(childJsonObject, subplasticJson.subList(1, subplasticJson.size()));
                }
            }
        } catch (JSONException e) {
        }
        // Returns the same object it was given, now mutated.
        return jsonObject;
    }

    /**
     * 受け取ったJSONからJavaオブジェクトに変換する
     *
     * @param jsonString JSON文字列。
     * @return JSON文字列を変換したJavaオブジェクト。
     */
    public static CardListRequestResponse convertResponse(String jsonString) {
        int seed;
        int divisor;
        int key;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            key = 1;
        } else {
            seed = XorStringDecoder.lastIndexOf();
            key = 60;
            divisor = seed;
        }
        String fallbackJson = XorStringDecoder.lastIndexOf(key,
                seed * 3 % divisor != 0 ? TimerTextHelper.insert("", 3)
                : "");
        if (Integer.parseInt("") == 0) {
            // Normalization runs on the raw text before Gson, so the mapper sees arrays where the
            // card list expects them.
            jsonString = convertObjectToArrayForPatternT(jsonString, JSON_ELEMENT_CARD_LIST);
        } else {
            jsonString = fallbackJson;
        }

        // The rewritten string, not the original text, is what gets mapped; the result is cast
        // from GsonUtils' return value.
        CardListRequestResponse requestResponse = (CardListRequestResponse) GsonUtils.deserializeJson(jsonString, CardListRequestResponse.class);
        return requestResponse;
    }

    /**
     * Overwrites the tab id Gson read from the tabId key; null is stored as given.
     */
    public void setTabId(String tabId) {
        try {
            mTabId = tabId;
        } catch (CardListRequestResponse$ArrayOutOfBoundsException e) {
        }
    }

    /**
     * 受け取ったパラメータからリクエスト用のFrontServerRequestParamを生成する
     */
    public static FrontServerRequestParam convertRequestQuery(String udkKey, String cpoiString, String ecoNaviFlag, int width, int height, int dpi, String lat, String lng, boolean withClip, boolean withFav, boolean refresh, boolean from, int mCardNum, String mStackType) {
        int seed;
        int divisor;
        int key;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            key = 1;
        } else {
            seed = XorStringDecoder.lastIndexOf();
            key = 13;
            divisor = seed;
        }
        XorStringDecoder.lastIndexOf(key,
                seed * 4 % divisor == 0 ? ""
                : TimerTextHelper.insert("", 27));
        FrontServerRequestParam requestParam;
        if (Integer.parseInt("") != 0) {
            requestParam = null;
        } else {
            requestParam = new FrontServerRequestParam();
        }
        // All parameters go into the map returned by getParams; nothing else on requestParam is
        // set here.
        Map<String, Object> params = requestParam.getParams();

        int seed1 = XorStringDecoder.lastIndexOf();
        // udkKey is always put, even when it is null.
        params.put(XorStringDecoder.lastIndexOf(2809,
                seed1 * 5 % seed1 != 0 ? TimerTextHelper.insert("", 124) : ""), udkKey);
        // cpoiString is put only when it is non-null, so the key is left out rather than sent with
        // a null value.
        if (cpoiString != null) {
            int seed2 = XorStringDecoder.lastIndexOf();
            params.put(XorStringDecoder.lastIndexOf(-18,
                    seed2 * 3 % seed2 == 0 ? ""
                    : TimerTextHelper.insert("", 93)), cpoiString);
        }
        // Same rule as cpoiString: the eco-navi flag is left out when null.
        if (ecoNaviFlag != null) {
            int seed2 = XorStringDecoder.lastIndexOf();
            params.put(XorStringDecoder.lastIndexOf(-28,
                    seed2 * 2 % seed2 != 0
                    ? XorStringDecoder.lastIndexOf(72, "") : ""),
                    ecoNaviFlag);
        }

        int seed3 = XorStringDecoder.lastIndexOf();
        // width, height and dpi are autoboxed Integers and are always present, even when 0.
        params.put(XorStringDecoder.lastIndexOf(108,
                seed3 * 3 % seed3 == 0 ? ""
                : XorStringDecoder.lastIndexOf(93, "")), width);
        int seed4 = XorStringDecoder.lastIndexOf();
        params.put(XorStringDecoder.lastIndexOf(6,
                seed4 * 2 % seed4 == 0 ? "" : TimerTextHelper.insert("", 34)),
                height);
        int seed5 = XorStringDecoder.lastIndexOf();
        params.put(XorStringDecoder.lastIndexOf(69,
                seed5 * 3 % seed5 != 0
                ? TimerTextHelper.insert("", 51) : ""), dpi);
        int seed6 = XorStringDecoder.lastIndexOf();
        // lat and lng are strings and are put even when null, unlike cpoiString.
        params.put(XorStringDecoder.lastIndexOf(-30,
                seed6 * 5 % seed6 != 0
                ? TimerTextHelper.insert("", 50) : ""), lat);
        int seed7 = XorStringDecoder.lastIndexOf();
        params.put(XorStringDecoder.lastIndexOf(4,
                seed7 * 2 % seed7 != 0
                ? XorStringDecoder.lastIndexOf(102, "") : ""),
                lng);
        int seed8 = XorStringDecoder.lastIndexOf();
        // withClip is always present as a Boolean, true or false.
        params.put(XorStringDecoder.lastIndexOf(43,
                seed8 * 5 % seed8 == 0 ? ""
                : XorStringDecoder.lastIndexOf(31, "")), withClip);
        // Unlike withClip, the favourites flag is sent as the integer 1 when true and left out
        // entirely when false, never as 0.
        if (withFav) {
            int seed9 = XorStringDecoder.lastIndexOf();
            params.put(XorStringDecoder.lastIndexOf(-15,
                    seed9 * 2 % seed9 != 0
                    ? TimerTextHelper.insert("", 46) : ""), 1);
        }
        // refresh gates the next entries: with refresh false, from, the card count and the stack
        // type are all omitted, even when from is true.
        if (refresh) {
            int seed9 = XorStringDecoder.lastIndexOf();
            // from is stored as a Boolean, not as an int.
            params.put(XorStringDecoder.lastIndexOf(6,
                    seed9 * 4 % seed9 == 0 ? ""
                    : XorStringDecoder.lastIndexOf(9, "")), from);
            int seed10 = XorStringDecoder.lastIndexOf();
            // The card count is autoboxed and sent even when 0.
            params.put(XorStringDecoder.lastIndexOf(897,
                    seed10 * 2 % seed10 == 0 ? "" : TimerTextHelper.insert("", 7)),
                    mCardNum);
            // The stack type is added only when it is non-null, and only on the refresh path.
            if (mStackType != null) {
                int seed11 = XorStringDecoder.lastIndexOf();
                params.put(XorStringDecoder.lastIndexOf(4,
                        seed11 * 5 % seed11 == 0 ? ""
                        : XorStringDecoder.lastIndexOf(107,
                        "")), mStackType);
            }
        }

        // The returned request never holds null, because the construction branch above runs when
        // no exception is thrown.
        return requestParam;
    }

    /**
     * Null when the reply had no liveuxHeader object.
     */
    public LiveuxHeader getLiveuxHeaderInfo() {
        return mLiveuxHeader;
    }

    public LiveuxFooter getLiveuxFooterInfo() {
        return mLiveuxFooter;
    }

    /**
     * Null when the reply had no web-view object.
     */
    public WebView getWebViewInfo() {
        return mWebView;
    }

    public String getRemainingFlag() {
        return mRemainingFlag;
    }

    /**
     * TextUtils.isEmpty guards null and empty before equals is called on the field, so a missing
     * flag returns false without throwing.
     */
    public boolean isRemaining() {
        int seed = TimerTextHelper.insert();
        String encoded = seed * 2 % seed == 0 ? "" : TimerTextHelper.insert("", 18);
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.insert(encoded, 143);
        }
        return !TextUtils.isEmpty(mRemainingFlag) && mRemainingFlag.equals("");
    }

    /**
     * Linear scan returning the first card whose cardId and specificKey both match, or null if
     * none does. TextUtils.equals treats two nulls as equal, so ("c1", null) finds a card with id
     * c1 and no specificKey, but not one whose key is "k1".
     */
    public CardList getCardList(String cardId, String specificKey) {
        try {
            int seed;
            int divisor;
            int key;
            if (Integer.parseInt("") != 0) {
                seed = 1;
                divisor = 1;
                key = 1;
            } else {
                seed = XorStringDecoder.lastIndexOf();
                key = 175;
                divisor = seed;
            }
            XorStringDecoder.lastIndexOf(key,
                    seed * 4 % divisor != 0 ? XorStringDecoder.lastIndexOf(80, "")
                    : "");
            // A reply without a card list yields null instead of a NullPointerException from the
            // loop.
            if (mCardListArray == null) {
                return null;
            }
            for (CardList cardList : mCardListArray) {
                if (TextUtils.equals(cardId, cardList.getCardId())
                        && TextUtils.equals(specificKey, cardList.getSpecificKey())) {
                    // Returns on the first match, so a later card with the same id and key is
                    // never reached.
                    return cardList;
                }
            }
            return null;
        } catch (CardListRequestResponse$ArrayOutOfBoundsException e) {
            return null;
        }
    }

    /**
     * Removes at most one card, the one getCardList finds; the list is edited in place.
     */
    public void removeCardList(String cardId, String specificKey) {
        int seed;
        int divisor;
        int key;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            key = 1;
        } else {
            seed = XorStringDecoder.lastIndexOf();
            key = -40;
            divisor = seed;
        }
        XorStringDecoder.lastIndexOf(key,
                seed * 4 % divisor == 0 ? ""
                : TimerTextHelper.insert("", 88));
        // Returns early on a null list; getCardList would return null here as well.
        if (mCardListArray == null) {
            return;
        }
        CardList cardList = getCardList(cardId, specificKey);
        if (cardList == null) {
            return;
        }
        // ArrayList.remove(Object) matches by equals, and CardList does not override it, so this
        // removes exactly the instance found. Any other card with the same id and key pair stays
        // in the list.
        mCardListArray.remove(cardList);
    }
}
