/*
 * Holds the display data for one entry of the card list: texts with their colors, flyer price
 * details, data usage fractions, transit route details, alarm and warning notices, weather web
 * view settings, icon lists and link URLs. Static factory methods, one per card layout, check a
 * layout-specific set of arguments, return null when a required one is missing, and otherwise fill
 * a new instance with the subset of fields that layout uses. Getters and setters then read or
 * replace single fields. Several layouts share fields, so mMainText, mSubText, mUrl and mImageUrl
 * hold different content depending on which factory built the object. Most factories and accessors
 * first call XorStringDecoder or TimerTextHelper and discard the results before touching any
 * field.
 */
package com.ixvano.android.mascot.top.ui.card;

import android.text.TextUtils;

import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.top.data.CardListRequestResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * カードリストのカードの情報管理クラス
 * Class managing card information of CARD list
 * Each method starts with decoder calls whose results are not used.
 */
public class CardItemInfo {
    private static final String CLASS = "";
    private static final boolean DEBUG = false;

    // Text type
    private String mMainText;//メインテキスト
    /**
     * Second text line. createListIconDataUsageInfo stores its barUnit argument here, so for data
     * usage cards getSubText returns the bar unit string.
     */
    private String mSubText;//サブテキスト
    /**
     * Tax string for flyer cards, set by createFlyerListThumbnailInfo or setTaxText. That factory
     * rejects a value equal to the empty string but lets null through.
     */
    private String mTaxText;
    /**
     * The only flyer price field that createFlyerListThumbnailInfo checks with TextUtils.isEmpty,
     * so a null or empty price makes that factory return null.
     */
    private String mPriceText;
    /**
     * Color paired with mPriceText. The flyer factory rejects it only when it equals the empty
     * string, so null is stored as given.
     */
    private String mPriceTextColor;
    /**
     * Unit text and unit color come from createFlyerListThumbnailInfo or from setUnitText and the
     * one-argument getUnitTextColor overload, which assigns the color.
     */
    private String mUnitText;
    private String mUnitTextColor;
    /**
     * Campaign, bargain and capacity texts and their colors are filled by
     * createFlyerListThumbnailInfo. The three texts also have setters, but the three colors have
     * no setter, so only that factory can fill them.
     */
    private String mCampaignText;
    private String mCampaignTextColor;
    private String mBargainText;
    private String mBargainTextColor;
    private String mCapacityText;
    private String mCapacityTextColor;
    /**
     * Numerator and denominator titles and texts are filled together by
     * createListIconDataUsageInfo, which requires all four to be non-null. Each of the four also
     * has its own setter.
     */
    private String mNumerTitle; //分子タイトル
    private String mNumerText;  //分子テキスト
    private String mDenomTitle; //分母タイトル
    private String mDenomText;  //分母テキスト
    /**
     * Extra modifier text shown with the main text. It is filled by the list text, list icon,
     * thumbnail, compact, carousel, carousel icon and web view factories, and by setAdjustText.
     */
    private String mAdjustText;//追加テキスト
    /**
     * Color for mAdjustText, filled by the same factories as that text and by setAdjustTextColor.
     */
    private String mAdjustTextColor;

    /**
     * Transit route fields are filled by createTransitRouteInfo, which requires the start and end
     * times and stations, duration, fare and information to be non-null. Each field also has a
     * setter; the fare is set through the getPrice(String) overload.
     */
    private String mStartTime;//出発時刻
    private String mStartStation;//出発駅
    private String mEndTime;//到着時刻
    private String mEndStation;//到着駅
    private String mTime;//所要時間
    /**
     * Fare string, written by createTransitRouteInfo and by the one-argument getPrice overload,
     * and read by the no-argument getPrice.
     */
    private String mPrice;//運賃
    private String mInformation;//運行情報
    /**
     * Unlike the other route fields, createTransitRouteInfo does not require this color to be
     * non-null, so it may be stored as null.
     */
    private String mInformationTextColor;//運行情報色情報

    /**
     * Holds the int passed to createScheduleInfo or setScheduleTime. No other factory assigns it,
     * so cards built any other way read the int default of 0.
     */
    private int mScheduleTime;//予定カードの時間
    /**
     * Item id, required non-null by createCompactInfo and createDpoitPayListInfo. The other list
     * factories store it unchecked.
     */
    private String mItemId;//商品ID
    /**
     * Engine id. createCompactInfo, createDpoitPayListInfo and createFlyerListThumbnailInfo reject
     * it only when it equals the empty string, so null passes those checks.
     */
    private String mEngineId;//エンジンID
    /**
     * URL loaded into the weather forecast web view. createWeatherForecastInfo requires it to be
     * non-null, and setWebViewUrl can replace it afterwards.
     */
    private String mWebViewUrl;//web表示したいURL

    //WeatherForecast
    private int mWebViewHeight;
    /**
     * Forecaster comment title and body have getters but no setters, so only
     * createWeatherForecastInfo fills them. Null arguments are stored as given.
     */
    private String mForecasterCommentTitle;
    private String mForecasterCommentBody;
    /**
     * Int flag from createWeatherForecastInfo with no setter; other cards read the default 0.
     */
    private int mHeaderOverlayFlag;//ヘッダーオーバーレイ表示指示

    //AlarmList
    private int mAlarmId;      //アラームID
    /**
     * Alarm list fields are filled by createAlarmListInfo, which only requires the card URL. The
     * weather name and start time strings may therefore be null.
     */
    private String mWeatherName;//天気
    private String mStTime;    //開始時刻
    /**
     * Recommended start time as an int. getRecommendTime also returns 0 when its preamble catches
     * CardItemInfoException, so a stored 0 and a failed read look the same.
     */
    private int mRecommendTime;//推奨開始時間
    /**
     * createAlarmListInfo and setAlarmData store the caller's list reference without copying it,
     * so later changes the caller makes to that list show through getAlarmData.
     */
    private List<CardListRequestResponse.RecAlarmData> mAlarmData;  //詳細データ

    //CarouselBanner
    private String mImageUrl;  //画像URL

    //AlarmWarning
    private String mAddress;            //住所
    /**
     * Alarm warning texts are filled by createAlarmWarningInfo, which requires only the address
     * and the card URL. Each of these three texts can be null.
     */
    private String mSpecialAlarmText;   //特別警報
    private String mAlarmText;          //警報
    private String mWarningText;        //注意報
    /**
     * The three icon URLs have no setters and are filled only by createAlarmWarningInfo. Their
     * getters return the fields directly, with no decoder calls first.
     */
    private String mSpecialAlarmIconUrl;//特別警報アイコンURL
    private String mAlarmIconUrl;       //警報アイコンURL
    private String mWarningIconUrl;     //注意報アイコンURL

    //共通
    private String mUrl;        //飛び先URL
    /**
     * Written only by createDpoitPayListInfo from its imageUrl argument and read by getImage. The
     * other image factories write mImageUrl instead, so this stays null for their cards.
     */
    private String mImage;      //イメージ画像URL
    /**
     * Display URL for the web view card, required non-null by createImageHtmlInfo and kept
     * separate from mImageUrl and mImage.
     */
    private String mDisplayUrl; //表示したい画像のアドレス
    /**
     * Item type flag for flyer cards. createFlyerListThumbnailInfo requires it to be non-empty,
     * but setItemTypeFlg accepts anything.
     */
    private String mItemTypeFlg;//商品タイプフラグ
    /**
     * createFlyerListThumbnailInfo copies this flag without any check, so it may be null or empty.
     */
    private String mShoppingMemoFlg;//買い物メモ商品区別
    /**
     * Favorite shop flag. createFlyerListThumbnailInfo rejects null or empty via
     * TextUtils.isEmpty, while setFavoriteShopFlg accepts any value.
     */
    private String mFavoriteShopFlg;//お気に入りショップ判別
    /**
     * Icon list used by the pay list and flyer factories, stored by reference. The pay list
     * factory requires at least one icon with a non-empty id; the flyer factory stores the list
     * even when it is null.
     */
    private List<CardListRequestResponse.DisplayIcons> mDisplayIcons;//アイコン表示情報

    /**
     * Device id from createAlarmListInfo. There is no setter, so other cards return null from
     * getDeviceId.
     */
    private String mDeviceId;

    //経路情報
    private String mOperationInformationIconUrl;//画像URL

    /**
     * Package name from createRecommendItemInfo, read back through getPacakageName.
     */
    private String mPackageName;//パッケージ名

    //Wallet
    private int mImageId;

    /**
     * Leaves every field at its default: null for references and 0 for the int fields. The
     * factories build on this and assign only the fields their layout uses, so unused getters
     * return null or 0.
     */
    public CardItemInfo() {
    }

    /**
     * カード情報のクリエイター（ScheduleのrichText用）
     * @param schedule int displaySchedule
     * @return result CardItemInfo
     */
    static public CardItemInfo createScheduleInfo(final int schedule) {
        // Preamble: one branch sets seed, divisor and code to 1, the other takes seed from
        // XorStringDecoder.seed() and code from a constant. The decode call that follows uses
        // them, and its result is discarded.
        int seed;
        int divisor;
        int code;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            code = 1;
        } else {
            seed = XorStringDecoder.seed();
            code = 68;
            divisor = seed;
        }
        // The modulus test only chooses which string is passed to decode. Nothing below uses what
        // decode returns.
        XorStringDecoder.decode(code, seed * 5 % divisor == 0 ? "" : XorStringDecoder.decode(32, ""));
        CardItemInfo result;
        // The Integer.parseInt test chooses the path. On the path that creates the object, the
        // schedule time is stored and the instance returned; there is no argument check because
        // the input is a primitive int.
        if (Integer.parseInt("") != 0) {
            result = null;
        } else {
            result = new CardItemInfo();
        }
        result.mScheduleTime = schedule;
        return result;
    }

    /**
     * カード情報のクリエイター（TextListのrichText用）
     * @param mainText String メインテキスト
     * @param subText String サブテキスト
     * @param adjustText String 修飾・部分テキスト
     * @param adjustTextColor String 修飾・部分テキスト色
     * @param itemId String 商品ID
     * @param engineId String エンジンID
     * @param url String 商品固有URL
     * @return result CardItemInfo
     */
    static public CardItemInfo createListTextInfo(
            final String mainText, final String subText,
            final String adjustText, final String adjustTextColor,
            final String itemId, final String engineId, final String url) {
        // flag, pendingFlag and stepFlag hold strings that are parsed with Integer.parseInt to
        // steer the assignment chain below. Together with the step counters they decide which
        // fields are written.
        String flag = "";
        int seed;
        int divisor;
        int code;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            code = 1;
        } else {
            seed = XorStringDecoder.seed();
            code = 5;
            divisor = seed;
        }
        // The decode result is discarded; the conditional only picks its string argument.
        XorStringDecoder.decode(code, seed * 3 % divisor != 0 ? TimerTextHelper.decode("", 64) : "");
        CardItemInfo result = null;
        // Only mainText and url are required: if either is null the method returns null. subText,
        // adjustText, adjustTextColor, itemId and engineId may each be null and are stored as
        // given.
        if (null != mainText && null != url) {
            CardItemInfo created = new CardItemInfo();
            int branch = Integer.parseInt("");
            String pendingFlag = "";
            String stepFlag;
            int step;
            // Traced with each parsed flag zero: branch 0 stores mainText and sets step 4. Nonzero
            // step stores subText and resets step to 0. A zero stepFlag stores adjustText with
            // step 6, which stores adjustTextColor. A zero flag stores itemId with nextStep 14,
            // which stores engineId.
            if (branch != 0) {
                stepFlag = "";
                step = 14;
            } else {
                created.mMainText = mainText;//メインテキスト
                step = 4;
                // result is first set here, and every later statement writes through result, so
                // this assignment has to come before them.
                result = created;
                stepFlag = "";
            }
            int nextStep = 0;
            if (step != 0) {
                result.mSubText = subText;//サブテキスト
                stepFlag = "";
                step = 0;
            } else {
                step += 8;
            }
            if (Integer.parseInt(stepFlag) != 0) {
                step += 7;
                pendingFlag = stepFlag;
            } else {
                result.mAdjustText = adjustText;//追加テキスト
                step += 6;
            }
            if (step != 0) {
                result.mAdjustTextColor = adjustTextColor;//追加テキスト色情報
            } else {
                nextStep = step + 11;
                flag = pendingFlag;
            }
            if (Integer.parseInt(flag) != 0) {
                nextStep += 8;
            } else {
                result.mItemId = itemId;//商品ID
                nextStep += 14;
            }
            if (nextStep != 0) {
                result.mEngineId = engineId;//エンジンID
            }
            // url is stored without a further test once the null checks at the top have passed.
            result.mUrl = url;//商品固有URL
        }
        return result;
    }

    /**
     * カード情報のクリエイター（IconListのrichText用）
     * @param mainText String メインテキスト
     * @param subText String サブテキスト
     * @param adjustText String 修飾・部分テキスト
     * @param adjustTextColor String 修飾・部分テキスト色
     * @param itemId String 商品ID
     * @param engineId String エンジンID
     * @param url String 商品固有URL
     * @param iconUrl String アイコンURL
     * @return result CardItemInfo
     */
    static public CardItemInfo createListIconInfo(
            final String mainText, final String subText,
            final String adjustText, final String adjustTextColor,
            final String itemId, final String engineId, final String url,
            final String iconUrl) {
        // Takes a seed from TimerTextHelper.seed() and passes a conditionally chosen string to
        // TimerTextHelper.decode; the result is not kept.
        int seed = TimerTextHelper.seed();
        TimerTextHelper.decode(seed * 3 % seed == 0 ? "" : XorStringDecoder.decode(81, ""), 6);
        CardItemInfo result = null;
        // Same requirement as the text list factory: mainText and url must be non-null. iconUrl
        // and the remaining arguments may be null.
        if (null != mainText && null != url) {
            CardItemInfo created = new CardItemInfo();
            String flag = "";
            int branch = Integer.parseInt("");
            String pendingFlag = "";
            int step;
            String stepFlag;
            // Traced with each parsed flag zero: mainText is stored with step 3; subText follows
            // and step resets to 0; adjustText is stored with step 12, which stores
            // adjustTextColor. itemId is stored with nextStep 9, which stores engineId, and the
            // last flag test stores url.
            if (branch != 0) {
                step = 6;
                stepFlag = "";
            } else {
                created.mMainText = mainText;//メインテキスト
                step = 3;
                result = created;
                stepFlag = "";
            }
            int nextStep = 0;
            if (step != 0) {
                result.mSubText = subText;//サブテキスト
                stepFlag = "";
                step = 0;
            } else {
                step += 12;
            }
            if (Integer.parseInt(stepFlag) != 0) {
                step += 10;
            } else {
                result.mAdjustText = adjustText;//追加テキスト
                step += 12;
                stepFlag = "";
            }
            if (step != 0) {
                result.mAdjustTextColor = adjustTextColor;//追加テキスト色情報
                stepFlag = "";
            } else {
                nextStep = step + 12;
            }
            if (Integer.parseInt(stepFlag) != 0) {
                nextStep += 6;
                pendingFlag = stepFlag;
            } else {
                result.mItemId = itemId;//商品ID
                nextStep += 9;
            }
            if (nextStep != 0) {
                result.mEngineId = engineId;//エンジンID
            } else {
                flag = pendingFlag;
            }
            if (Integer.parseInt(flag) == 0) {
                result.mUrl = url;//商品固有URL
            }
            // iconUrl goes into mImageUrl, the field that thumbnail, carousel and banner factories
            // also use, so getImageUrl returns the icon for this layout.
            result.mImageUrl = iconUrl;//アイコンURL
        }
        return result;
    }

    /**
     * カード情報のクリエイター（IconListDataUsageのrichText用）
     * @param numerTitle String 分子タイトル
     * @param numerText String  分子テキスト
     * @param denomTitle String 分母タイトル
     * @param denomText String  分母テキスト
     * @param barUnit String    サブテキスト
     * @param morning String    URL
     * @param holiday String    画像URL
     * @return result CardItemInfo
     */
    static public CardItemInfo createListIconDataUsageInfo(
            final String numerTitle, final String numerText,
            final String denomTitle, final String denomText,
            final String barUnit, final String morning,
            final String holiday) {
        String flag = "";
        int seed;
        int divisor;
        int code;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            code = 1;
        } else {
            seed = XorStringDecoder.seed();
            code = 5;
            divisor = seed;
        }
        // Preamble of the same shape as the text list factory, with a different second argument to
        // TimerTextHelper.decode; its value is discarded.
        XorStringDecoder.decode(code, seed * 3 % divisor != 0 ? TimerTextHelper.decode("", 48) : "");
        CardItemInfo result = null;
        // All six of numerTitle, numerText, denomTitle, denomText, barUnit and morning must be
        // non-null, or the method returns null. holiday is the only argument allowed to be null.
        if (null != numerTitle && null != numerText && null != denomTitle
                && null != denomText && null != barUnit && null != morning) {
            CardItemInfo created = new CardItemInfo();
            // On the path where the parsed value is zero, numerTitle is stored and result is set.
            // numerText is written through result right after, so this block must stay first.
            if (Integer.parseInt("") == 0) {
                created.mNumerTitle = numerTitle;//分子タイトル
                result = created;
            }
            result.mNumerText = numerText;  //分子テキスト
            int step;
            String pendingFlag;
            if (Integer.parseInt("") != 0) {
                step = 4;
                pendingFlag = "";
            } else {
                result.mDenomTitle = denomTitle;//分母タイトル
                step = 8;
                pendingFlag = "";
            }
            // Traced with zero flags: denomTitle is stored and step becomes 8, so denomText is
            // stored and step resets to 0. A zero flag then stores barUnit into mSubText with step
            // 10, and that nonzero step stores morning into mUrl.
            if (step != 0) {
                result.mDenomText = denomText;  //分母テキスト
                step = 0;
            } else {
                step += 9;
                flag = pendingFlag;
            }
            if (Integer.parseInt(flag) != 0) {
                step += 4;
            } else {
                result.mSubText = barUnit;      //サブテキスト
                step += 10;
            }
            if (step != 0) {
                result.mUrl = morning;          //URL
            }
            // holiday becomes mImageUrl, read back through getImageUrl.
            result.mImageUrl = holiday;     //画像URL
        }
        return result;
    }

    /**
     * カード情報のクリエイター（ThumbnailList1のrichText用）
     * @param mainText String メインテキスト
     * @param subText String サブテキスト
     * @param adjustText String 修飾・部分テキスト
     * @param adjustTextColor String 修飾・部分テキスト色
     * @param itemId String 商品ID
     * @param engineId String エンジンID
     * @param url String 商品固有URL
     * @param imageUrl String イメージ画像URL
     * @return result CardItemInfo
     */
    static public CardItemInfo createListThumbnailInfo(
            final String mainText, final String subText,
            final String adjustText, final String adjustTextColor,
            final String itemId, final String engineId, final String url,
            final String imageUrl) {
        // Preamble through TimerTextHelper only; both decode results are discarded before any
        // field is touched.
        int seed = TimerTextHelper.seed();
        TimerTextHelper.decode(seed * 4 % seed != 0 ? TimerTextHelper.decode("", 126) : "", 2135);
        CardItemInfo result = null;
        // mainText and url must be non-null; imageUrl, itemId, engineId and the other texts may be
        // null.
        if (null != mainText && null != url) {
            CardItemInfo created = new CardItemInfo();
            String flag = "";
            int branch = Integer.parseInt("");
            String pendingFlag = "";
            int step;
            String stepFlag;
            // Traced with zero flags: mainText is stored with step 13, so subText is stored and
            // step resets to 0. adjustText follows with step 3, which stores adjustTextColor.
            // itemId is stored with nextStep 15, which stores engineId, and the final flag test
            // stores url.
            if (branch != 0) {
                step = 4;
                stepFlag = "";
            } else {
                created.mMainText = mainText;//メインテキスト
                step = 13;
                result = created;
                stepFlag = "";
            }
            int nextStep = 0;
            if (step != 0) {
                result.mSubText = subText;//サブテキスト
                stepFlag = "";
                step = 0;
            } else {
                step += 7;
            }
            if (Integer.parseInt(stepFlag) != 0) {
                step += 8;
            } else {
                result.mAdjustText = adjustText;//追加テキスト
                step += 3;
                stepFlag = "";
            }
            if (step != 0) {
                result.mAdjustTextColor = adjustTextColor;//追加テキスト色情報
                stepFlag = "";
            } else {
                nextStep = step + 10;
            }
            if (Integer.parseInt(stepFlag) != 0) {
                nextStep += 8;
                pendingFlag = stepFlag;
            } else {
                result.mItemId = itemId;//商品ID
                nextStep += 15;
            }
            if (nextStep != 0) {
                result.mEngineId = engineId;//エンジンID
            } else {
                flag = pendingFlag;
            }
            if (Integer.parseInt(flag) == 0) {
                result.mUrl = url;//商品固有URL
            }
            // The thumbnail image is stored in the shared mImageUrl field.
            result.mImageUrl = imageUrl;//画像URL
        }
        return result;
    }

    /**
     * カード情報のクリエイター
     * @param imageUrl String イメージ画像URL
     * @param mainText String メインテキスト
     * @param subText String サブテキスト
     * @param adjustText String 修飾・部分テキスト
     * @param adjustTextColor String 修飾・部分テキスト色
     * @param url String 商品固有URL
     * @param engineId String エンジンID
     * @param itemId String 商品ID
     * @return result CardItemInfo
     */
    static public CardItemInfo createCompactInfo(
            final String imageUrl, final String mainText, final String subText,
            final String adjustText, final String adjustTextColor, final String url,
            final String engineId, final String itemId) {
        // The whole body sits in a try block. A caught CardItemInfoException skips the rest and
        // falls through to the final return null.
        try {
            String flag = "";
            int seed;
            int divisor;
            int code;
            if (Integer.parseInt("") != 0) {
                seed = 1;
                divisor = 1;
                code = 1;
            } else {
                seed = XorStringDecoder.seed();
                code = 55;
                divisor = seed;
            }
            XorStringDecoder.decode(code, seed * 5 % divisor == 0 ? "" : TimerTextHelper.decode("", 26));
            // Most checks use "".equals, which is false for null, so a null imageUrl, mainText,
            // subText, adjustText, adjustTextColor or engineId passes and only an exactly empty
            // string is rejected. url goes through TextUtils.isEmpty and must be non-null and
            // non-empty. itemId must be non-null but may be empty.
            if (!"".equals(imageUrl) && !"".equals(mainText) && !"".equals(subText) && !"".equals(adjustText)
                    && !"".equals(adjustTextColor) && !TextUtils.isEmpty(url)
                    && !"".equals(engineId) && null != itemId) {
                CardItemInfo result = new CardItemInfo();
                int branch = Integer.parseInt("");
                String pendingFlag = "";
                int step;
                String stepFlag;
                // The first branch either stores imageUrl or sets result to null. The chain after
                // it writes through result.
                if (branch != 0) {
                    step = 12;
                    stepFlag = "";
                    result = null;
                } else {
                    result.mImageUrl = imageUrl;//画像URL
                    // Traced with zero flags: step 3 stores mainText and resets step to 0. A zero
                    // stepFlag stores subText with step 10, which stores adjustText. The next zero
                    // flag stores adjustTextColor with nextStep 4, which stores url, and the final
                    // flag stores engineId.
                    step = 3;
                    stepFlag = "";
                }
                int nextStep = 0;
                if (step != 0) {
                    result.mMainText = mainText;//メインテキスト
                    stepFlag = "";
                    step = 0;
                } else {
                    step += 11;
                }
                if (Integer.parseInt(stepFlag) != 0) {
                    step += 10;
                } else {
                    result.mSubText = subText;//サブテキスト
                    step += 10;
                    stepFlag = "";
                }
                if (step != 0) {
                    result.mAdjustText = adjustText;//追加テキスト
                    stepFlag = "";
                } else {
                    nextStep = step + 15;
                }
                if (Integer.parseInt(stepFlag) != 0) {
                    nextStep += 5;
                    pendingFlag = stepFlag;
                } else {
                    result.mAdjustTextColor = adjustTextColor;//追加テキスト色情報
                    nextStep += 4;
                }
                if (nextStep != 0) {
                    result.mUrl = url;//商品固有URL
                } else {
                    flag = pendingFlag;
                }
                if (Integer.parseInt(flag) == 0) {
                    result.mEngineId = engineId;//エンジンID
                }
                // itemId is written last, after the chain, and the filled object is returned from
                // inside the try block.
                result.mItemId = itemId;//商品ID
                return result;
            }
        } catch (CardItemInfoException e) {
        }
        // Reached when any input check fails or when CardItemInfoException was caught.
        return null;
    }

    /**
     * カード情報のクリエイター（CarouselのRichText用）
     * @param mainText メインテキスト
     * @param subText サブテキスト
     * @param adjustText 追加テキスト
     * @param adjustTextColor テキスト色
     * @param itemId 商品ID
     * @param engineId エンジンID
     * @param url 商品固有URL
     * @param imageUrl イメージ画像URL
     * @return CardItemInfo result
     */
    static public CardItemInfo createCarouselInfo(
            final String mainText, final String subText,
            final String adjustText, final String adjustTextColor,
            final String itemId, final String engineId, final String url,
            final String imageUrl) {
        // The body is wrapped so that a caught CardItemInfoException returns null instead of a
        // partly filled card.
        try {
            String flag = "";
            int seed = TimerTextHelper.seed();
            TimerTextHelper.decode(seed * 5 % seed == 0 ? "" : XorStringDecoder.decode(124, ""), 81);
            // url is the only argument checked here; mainText and the other strings may be null
            // and are stored as given.
            if (null == url) {
                return null;
            }
            CardItemInfo cardInfo = new CardItemInfo();
            int branch = Integer.parseInt("");
            String pendingFlag = "";
            int step;
            String stepFlag;
            // Traced with zero flags: mainText is stored with step 5, so subText is stored and
            // step resets to 0. adjustText is stored with step 6, which stores the color. itemId
            // is stored with nextStep 3, which stores engineId, and a zero flag stores url before
            // imageUrl.
            if (branch != 0) {
                step = 9;
                stepFlag = "";
                cardInfo = null;
            } else {
                cardInfo.mMainText = mainText; //メインテキスト
                stepFlag = "";
                step = 5;
            }
            int nextStep = 0;
            if (step != 0) {
                cardInfo.mSubText = subText; //サブテキスト
                stepFlag = "";
                step = 0;
            } else {
                step += 4;
            }
            if (Integer.parseInt(stepFlag) != 0) {
                step += 4;
            } else {
                cardInfo.mAdjustText = adjustText; //追加テキスト
                step += 6;
                stepFlag = "";
            }
            if (step != 0) {
                cardInfo.mAdjustTextColor = adjustTextColor; //テキスト色
                stepFlag = "";
            } else {
                nextStep = step + 5;
            }
            if (Integer.parseInt(stepFlag) != 0) {
                nextStep += 13;
                pendingFlag = stepFlag;
            } else {
                cardInfo.mItemId = itemId; //商品ID
                nextStep += 3;
            }
            if (nextStep != 0) {
                cardInfo.mEngineId = engineId; //エンジンID
            } else {
                flag = pendingFlag;
            }
            if (Integer.parseInt(flag) == 0) {
                cardInfo.mUrl = url; //商品固有URL
            }
            cardInfo.mImageUrl = imageUrl; //イメージ画像URL
            return cardInfo;
        } catch (CardItemInfoException e) {
            // Returning null here keeps callers from receiving an object whose fields were only
            // partly assigned.
            return null;
        }
    }

    /**
     * カード情報のクリエイター（IconListでCarouselのRichText用）
     * @param mainText メインテキスト
     * @param subText サブテキスト
     * @param adjustText 追加テキスト
     * @param adjustTextColor テキスト色
     * @param url 商品固有URL
     * @param imageUrl イメージ画像URL
     * @return CardItemInfo cardInfo
     */
    static public CardItemInfo createCarouselIconInfo(
            final String mainText, final String subText,
            final String adjustText, final String adjustTextColor,
            final String url, final String imageUrl) {
        // Discarded TimerTextHelper.decode call; the conditional inside picks the argument string.
        int seed = TimerTextHelper.seed();
        TimerTextHelper.decode(seed * 5 % seed == 0 ? "" : TimerTextHelper.decode("", 30), 85);
        CardItemInfo cardInfo = null;
        // mainText and url must be non-null. This layout takes no itemId or engineId, so those
        // fields stay null on the result.
        if (null != mainText && null != url) {
            CardItemInfo created = new CardItemInfo();
            String flag = "";
            int branch = Integer.parseInt("");
            String pendingFlag = "";
            int step;
            String stepFlag;
            // Traced with zero flags: mainText is stored with step 3, so subText is stored and
            // step resets to 0. adjustText is stored with step 3, which stores adjustTextColor,
            // and a zero flag stores url before imageUrl.
            if (branch != 0) {
                step = 7;
                stepFlag = "";
            } else {
                created.mMainText = mainText; //メインテキスト
                cardInfo = created;
                stepFlag = "";
                step = 3;
            }
            if (step != 0) {
                cardInfo.mSubText = subText; //サブテキスト
                step = 0;
                stepFlag = "";
            } else {
                step += 4;
            }
            if (Integer.parseInt(stepFlag) != 0) {
                step += 13;
                pendingFlag = stepFlag;
            } else {
                cardInfo.mAdjustText = adjustText; //追加テキスト
                step += 3;
            }
            if (step != 0) {
                cardInfo.mAdjustTextColor = adjustTextColor; //テキスト色
            } else {
                flag = pendingFlag;
            }
            if (Integer.parseInt(flag) == 0) {
                cardInfo.mUrl = url; //商品固有URL
            }
            cardInfo.mImageUrl = imageUrl; //イメージ画像URL
        }
        return cardInfo;
    }

    /**
     * カード情報のクリエイター（InformationのrichText用）
     * @param viewText String View(Text表示)のテキスト
     * @param url String 商品固有URL
     * @return result CardItemInfo
     */
    static public CardItemInfo createNoticeInfo(
            final String viewText, final String url) {
        int seed;
        int divisor;
        int code;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            code = 1;
        } else {
            seed = XorStringDecoder.seed();
            code = -32;
            divisor = seed;
        }
        // Discarded decode call chosen by the modulus test, as in the other preambles.
        XorStringDecoder.decode(code, seed * 2 % divisor == 0 ? "" : XorStringDecoder.decode(28, ""));
        CardItemInfo result = null;
        // Both viewText and url must be non-null. viewText is stored in mMainText, so notice cards
        // read it back through getMainText.
        if (null != viewText && null != url) {
            CardItemInfo created = new CardItemInfo();
            if (Integer.parseInt("") == 0) {
                created.mMainText = viewText;//View(Text表示)のテキスト
                result = created;
            }
            result.mUrl = url;//商品固有URL
        }
        return result;
    }

    /**
     * カード情報のクリエイター（WebViewのrichText用）
     * @param mainText String メインテキスト
     * @param subText String サブテキスト
     * @param adjustText String 修飾・部分テキスト
     * @param adjustTextColor String 修飾・部分テキスト色
     * @param url String 商品固有URL
     * @param displayUrl String 表示URL
     * @return result CardItemInfo
     */
    static public CardItemInfo createImageHtmlInfo(
            final String mainText, final String subText,
            final String adjustText, final String adjustTextColor,
            final String url, final String displayUrl) {
        // Discarded TimerTextHelper preamble.
        int seed = TimerTextHelper.seed();
        TimerTextHelper.decode(seed * 2 % seed == 0 ? "" : XorStringDecoder.decode(50, ""), 945);
        CardItemInfo result = null;
        // Here url and displayUrl are the required pair. mainText may be null, unlike in the list
        // factories.
        if (null != url && null != displayUrl) {
            CardItemInfo created = new CardItemInfo();
            String flag = "";
            int branch = Integer.parseInt("");
            String pendingFlag = "";
            int step;
            String stepFlag;
            // Traced with zero flags: mainText is stored with step 3, so subText is stored and
            // step resets to 0. adjustText is stored with step 3, which stores adjustTextColor,
            // and a zero flag stores url before displayUrl.
            if (branch != 0) {
                step = 14;
                stepFlag = "";
            } else {
                created.mMainText = mainText; //メインテキスト
                result = created;
                stepFlag = "";
                step = 3;
            }
            if (step != 0) {
                result.mSubText = subText; //サブテキスト
                step = 0;
                stepFlag = "";
            } else {
                step += 4;
            }
            if (Integer.parseInt(stepFlag) != 0) {
                step += 9;
                pendingFlag = stepFlag;
            } else {
                result.mAdjustText = adjustText; //追加テキスト
                step += 3;
            }
            if (step != 0) {
                result.mAdjustTextColor = adjustTextColor; //追加テキスト色
            } else {
                flag = pendingFlag;
            }
            if (Integer.parseInt(flag) == 0) {
                result.mUrl = url; //商品固有URL
            }
            // displayUrl goes into mDisplayUrl, separate from mImageUrl and mImage.
            result.mDisplayUrl = displayUrl; //表示URL
        }
        return result;
    }

    /**
     * カード情報のクリエイター（WeatherForecastのrichText用）
     * @return CardItemInfo result
     */
    static public CardItemInfo createWeatherForecastInfo(
            final String webViewUrl,final int webViewHeight, final String url,
            final String forecasterCommentTitle,final String forecasterCommentBody,
            final int headerOverlayFlag) {
        // A caught CardItemInfoException falls through to the final return null.
        try {
            String flag = "";
            int code;
            int seed;
            // This preamble keeps no separate divisor: the modulus takes seed on both sides before
            // the discarded decode call.
            if (Integer.parseInt("") != 0) {
                code = 3;
                seed = 1;
            } else {
                seed = XorStringDecoder.seed();
                code = 33;
            }
            XorStringDecoder.decode(code, seed * 2 % seed == 0 ? "" : XorStringDecoder.decode(16, ""));
            // webViewUrl and url must be non-null. The height, overlay flag and comment title and
            // body are not checked.
            if (null != webViewUrl && null != url) {
                CardItemInfo result = new CardItemInfo();
                int branch = Integer.parseInt("");
                String pendingFlag = "";
                int step;
                String stepFlag;
                // Traced with zero flags: webViewUrl is stored with step 2, so the height is
                // stored and step resets to 0. url is stored with step 2, which stores the comment
                // title, and a zero flag stores the body before the overlay flag.
                if (branch != 0) {
                    step = 6;
                    stepFlag = "";
                    result = null;
                } else {
                    result.mWebViewUrl = webViewUrl;
                    stepFlag = "";
                    step = 2;
                }
                if (step != 0) {
                    result.mWebViewHeight = webViewHeight;
                    step = 0;
                    stepFlag = "";
                } else {
                    step += 14;
                }
                if (Integer.parseInt(stepFlag) != 0) {
                    step += 11;
                    pendingFlag = stepFlag;
                } else {
                    result.mUrl = url; //商品固有URL
                    step += 2;
                }
                if (step != 0) {
                    result.mForecasterCommentTitle = forecasterCommentTitle;
                } else {
                    flag = pendingFlag;
                }
                if (Integer.parseInt(flag) == 0) {
                    result.mForecasterCommentBody = forecasterCommentBody;
                }
                result.mHeaderOverlayFlag = headerOverlayFlag; //ヘッダーオーバーレイ表示指示
                return result;
            }
        } catch (CardItemInfoException e) {
        }
        return null;
    }

    /**
     * カード情報のクリエイター
     * @param mainText メインテキスト
     * @param subText サブテキスト
     * @param arrFraction 表示アイコン情報
     * @param url 商品固有URL
     * @param imageUrl イメージ画像URL
     * @param engineId エンジンID
     * @param itemId 商品ID
     * @return CardItemInfo cardInfo
     */
    static public CardItemInfo createDpoitPayListInfo(
            final String mainText, final String subText,
            final ArrayList<CardListRequestResponse.DisplayIcons> arrFraction, final String url,
            final String imageUrl, final String engineId, final String itemId) {
        // Here the string is chosen first, and TimerTextHelper.decode runs on the path where the
        // parsed value is zero; neither result is used.
        int seed = TimerTextHelper.seed();
        String decoded = seed * 2 % seed != 0 ? XorStringDecoder.decode(86, "") : "";
        String flag = "";
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.decode(decoded, 1911);
        }
        CardItemInfo result = null;
        // Checks run in order and return null at the first failure. mainText, url and imageUrl
        // must be non-empty. subText and engineId must not equal the empty string but may be null.
        // arrFraction must be non-null and non-empty, and itemId must be non-null.
        if (TextUtils.isEmpty(mainText)) {
            return result;
        }

        if ("".equals(subText)) {
            return result;
        }

        if (null == arrFraction || arrFraction.size() == 0) {
            return result;
        }

        if (TextUtils.isEmpty(url)) {
            return result;
        }

        if (TextUtils.isEmpty(imageUrl)) {
            return result;
        }

        if ("".equals(engineId)) {
            return result;
        }

        if (null == itemId) {
            return result;
        }

        int nextStep = 0;
        int nullcount = 0;
        // Counts icons whose id is null or empty, and returns null once the count equals the list
        // size, meaning no icon has an id. Example: three icons with ids null, empty and set give
        // a count of 2, which never reaches 3, so the card is built. The count can equal the size
        // only on the last element.
        for (CardListRequestResponse.DisplayIcons f : arrFraction) {
            //取得したiconIdがnullの場合カウントアップ
            if (TextUtils.isEmpty(f.getIconId())) {
                nullcount++;
            }

            //取得したiconIdが全てnullの時は処理終了
            if (nullcount == arrFraction.size()) {
                return result;
            }
        }

        CardItemInfo created = new CardItemInfo();
        int branch = Integer.parseInt("");
        String pendingFlag = "";
        String stepFlag;
        int step;
        // Traced with zero flags: mainText is stored with step 6, so subText is stored and step
        // resets to 0. The icon list is stored with step 9, which stores url. A zero flag stores
        // the image with nextStep 3, which stores engineId before itemId.
        if (branch != 0) {
            stepFlag = "";
            step = 4;
        } else {
            created.mMainText = mainText; //メインテキスト
            result = created;
            stepFlag = "";
            step = 6;
        }
        if (step != 0) {
            result.mSubText = subText; //サブテキスト
            stepFlag = "";
            step = 0;
        } else {
            step += 10;
        }
        if (Integer.parseInt(stepFlag) != 0) {
            step += 15;
            pendingFlag = stepFlag;
        } else {
            // The caller's list is stored by reference, not copied, so getDisPlayIcons later
            // returns that same list.
            result.mDisplayIcons = arrFraction; //iconId、display
            step += 9;
        }
        if (step != 0) {
            result.mUrl = url; //商品固有URL
        } else {
            nextStep = step + 4;
            flag = pendingFlag;
        }
        if (Integer.parseInt(flag) != 0) {
            nextStep += 6;
        } else {
            // imageUrl goes to mImage, read through getImage, rather than to mImageUrl as in the
            // other factories.
            result.mImage = imageUrl; //イメージ画像URL
            nextStep += 3;
        }
        if (nextStep != 0) {
            result.mEngineId = engineId; //エンジンID
        }
        result.mItemId = itemId;

        return result;
    }

    /**
     * カード情報のクリエイター
     * @param mainText String メインテキスト
     * @param subText String サブテキスト
     * @param taxText String 税情報
     * @param priceText String メインとなる値段
     * @param priceTextColor String 上記の値段の色
     * @param unitText String 同上の単位
     * @param unitTextColor String 同上のテキスト情報
     * @param campaignText String キャンペーン情報
     * @param campaignTextColor String    同上のテキスト情報
     * @param bargainText String お買い得情報
     * @param bargainTextColor String     同上のテキスト情報
     * @param capacityText String キャパシティ情報
     * @param capacityTextColor String    同上のテキスト情報
     * @param itemId String 商品ID
     * @param engineId String エンジンID
     * @param url String 商品固有URL
     * @param imageUrl String イメージ画像URL
     * @param itemTypeFlg String 商品タイプフラグ
     * @param shoppingMemoFlg String 買い物メモ商品区別
     * @param favoriteShop String お気に入りショップ判別
     * @param arrFraction 表示アイコン情報
     * @return result CardItemInfo
     */
    static public CardItemInfo createFlyerListThumbnailInfo(
            final String mainText, final String subText,
            final String taxText, final String priceText,
            final String priceTextColor, final String unitText,
            final String unitTextColor, final String campaignText,
            final String campaignTextColor, final String bargainText,
            final String bargainTextColor, final String capacityText,
            final String capacityTextColor, final String itemId,
            final String engineId, final String url,
            final String imageUrl, final String itemTypeFlg,
            final String shoppingMemoFlg, final String favoriteShop,
            final ArrayList<CardListRequestResponse.DisplayIcons> arrFraction) {
        // Discarded TimerTextHelper calls run before validation starts.
        int seed = TimerTextHelper.seed();
        String decoded = seed * 3 % seed != 0 ? TimerTextHelper.decode("", 72) : "";
        String flag = "";
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.decode(decoded, 49);
        }
        CardItemInfo result = null;
        // TextUtils.isEmpty checks mainText, priceText, url, imageUrl, itemTypeFlg and
        // favoriteShop, rejecting null and empty. "".equals checks subText, taxText,
        // priceTextColor, the unit, campaign, bargain and capacity texts and colors, and engineId,
        // rejecting only the empty string. itemId, shoppingMemoFlg and arrFraction are not
        // checked.
        if (TextUtils.isEmpty(mainText)) {
            return result;
        }

        if ("".equals(subText)) {
            return result;
        }

        if ("".equals(taxText)) {
            return result;
        }

        if (TextUtils.isEmpty(priceText)) {
            return result;
        }

        if ("".equals(priceTextColor)) {
            return result;
        }

        if ("".equals(unitText)) {
            return result;
        }

        if ("".equals(unitTextColor)) {
            return result;
        }

        if ("".equals(campaignText)) {
            return result;
        }

        if ("".equals(campaignTextColor)) {
            return result;
        }

        if ("".equals(bargainText)) {
            return result;
        }

        if ("".equals(bargainTextColor)) {
            return result;
        }

        if ("".equals(capacityText)) {
            return result;
        }

        if ("".equals(capacityTextColor)) {
            return result;
        }

        if ("".equals(engineId)) {
            return result;
        }

        if (TextUtils.isEmpty(url)) {
            return result;
        }

        if (TextUtils.isEmpty(imageUrl)) {
            return result;
        }

        if (TextUtils.isEmpty(itemTypeFlg)) {
            return result;
        }

        if (TextUtils.isEmpty(favoriteShop)) {
            return result;
        }
        CardItemInfo created = new CardItemInfo();
        int branch = Integer.parseInt("");
        String pendingFlag = "";
        String stepFlag;
        int step;
        // With zero flags, step reads 12 after mainText, 0 after subText, then 2, 0, 15, 0, 14, 0,
        // 14, 0, 13, 0, 7, 0, 8 and 0, and 11 after itemTypeFlg. Each step test thus sees the
        // nonzero value left by the flag branch before it. The tail stores shoppingMemoFlg and
        // favoriteShop, then imageUrl once nextStep is 2.
        if (branch != 0) {
            stepFlag = "";
            step = 11;
        } else {
            created.mMainText = mainText; //メインテキスト
            result = created;
            step = 12;
            stepFlag = "";
        }
        int nextStep = 0;
        if (step != 0) {
            result.mSubText = subText; //サブテキスト
            stepFlag = "";
            step = 0;
        } else {
            step += 8;
        }
        if (Integer.parseInt(stepFlag) != 0) {
            step += 7;
        } else {
            result.mTaxText = taxText;
            step += 2;
            stepFlag = "";
        }
        if (step != 0) {
            result.mPriceText = priceText;
            stepFlag = "";
            step = 0;
        } else {
            step += 12;
        }
        if (Integer.parseInt(stepFlag) != 0) {
            step += 15;
        } else {
            result.mPriceTextColor = priceTextColor;
            step += 15;
            stepFlag = "";
        }
        if (step != 0) {
            result.mUnitText = unitText;
            stepFlag = "";
            step = 0;
        } else {
            step += 12;
        }
        if (Integer.parseInt(stepFlag) != 0) {
            step += 4;
        } else {
            result.mUnitTextColor = unitTextColor;
            step += 14;
            stepFlag = "";
        }
        if (step != 0) {
            result.mCampaignText = campaignText;
            stepFlag = "";
            step = 0;
        } else {
            step += 10;
        }
        if (Integer.parseInt(stepFlag) != 0) {
            step += 7;
        } else {
            result.mCampaignTextColor = campaignTextColor;
            step += 14;
            stepFlag = "";
        }
        if (step != 0) {
            result.mBargainText = bargainText;
            stepFlag = "";
            step = 0;
        } else {
            step += 7;
        }
        if (Integer.parseInt(stepFlag) != 0) {
            step += 7;
        } else {
            result.mBargainTextColor = bargainTextColor;
            step += 13;
            stepFlag = "";
        }
        if (step != 0) {
            result.mCapacityText = capacityText;
            stepFlag = "";
            step = 0;
        } else {
            step += 12;
        }
        if (Integer.parseInt(stepFlag) != 0) {
            step += 7;
        } else {
            result.mCapacityTextColor = capacityTextColor;
            step += 7;
            stepFlag = "";
        }
        if (step != 0) {
            result.mItemId = itemId; //商品ID
            stepFlag = "";
            step = 0;
        } else {
            step += 9;
        }
        if (Integer.parseInt(stepFlag) != 0) {
            step += 13;
        } else {
            result.mEngineId = engineId; //エンジンID
            step += 8;
            stepFlag = "";
        }
        if (step != 0) {
            result.mUrl = url;//商品固有URL
            stepFlag = "";
            step = 0;
        } else {
            step += 4;
        }
        if (Integer.parseInt(stepFlag) != 0) {
            step += 13;
            pendingFlag = stepFlag;
        } else {
            result.mItemTypeFlg = itemTypeFlg;
            step += 11;
        }
        if (step != 0) {
            result.mShoppingMemoFlg = shoppingMemoFlg;
        } else {
            nextStep = step + 14;
            flag = pendingFlag;
        }
        if (Integer.parseInt(flag) != 0) {
            nextStep += 13;
        } else {
            result.mFavoriteShopFlg = favoriteShop;
            nextStep += 2;
        }
        if (nextStep != 0) {
            result.mImageUrl = imageUrl; //イメージ画像URL
        }
        // The icon list is stored as given, which for this factory may be null or empty.
        result.mDisplayIcons = arrFraction; //iconId、display

        return result;
    }

    /**
     * カード情報のクリエイター
     * @return result
     */
    static public CardItemInfo createRecommendItemInfo(
            final String mainText, final String subText,
            final String imageUrl, final String url,
            final String packageName) {
        // No argument is checked here, so any of the five strings may be null and is stored as
        // given.
        int seed = TimerTextHelper.seed();
        String decoded = seed * 4 % seed == 0 ? "" : TimerTextHelper.decode("", 29);
        String flag = "";
        int branch = Integer.parseInt("");
        String pendingFlag = "";
        int step;
        String stepFlag;
        // The zero branch makes the discarded decode call and sets step 14, which later decides
        // whether the object is created.
        if (branch != 0) {
            stepFlag = "";
            step = 5;
        } else {
            TimerTextHelper.decode(decoded, 32);
            stepFlag = "";
            step = 14;
        }
        CardItemInfo result = null;
        int nextStep = 0;
        CardItemInfo created;
        int createStep;
        // The object is created behind the step test: step 14 from the zero path makes a new
        // instance and resets createStep to 0. A zero flag then stores mainText with createStep
        // 11, which lets subText be stored. The final flag stores imageUrl with nextStep 5, which
        // stores url.
        if (step != 0) {
            created = new CardItemInfo();
            stepFlag = "";
            createStep = 0;
        } else {
            createStep = step + 14;
            created = null;
        }
        if (Integer.parseInt(stepFlag) != 0) {
            createStep += 6;
            pendingFlag = stepFlag;
        } else {
            created.mMainText = mainText; //メインテキスト
            createStep += 11;
            result = created;
        }
        if (createStep != 0) {
            result.mSubText = subText; //サブテキスト
        } else {
            nextStep = createStep + 11;
            flag = pendingFlag;
        }
        if (Integer.parseInt(flag) != 0) {
            nextStep += 8;
        } else {
            result.mImageUrl = imageUrl; //イメージ画像URL
            nextStep += 5;
        }
        if (nextStep != 0) {
            result.mUrl = url; //商品固有URL
        }
        // packageName is written last and read back through getPacakageName.
        result.mPackageName = packageName; //パッケージ名
        return result;
    }

    /**
     * カード情報のクリエイター（PayWalletのrichText用）
     * @return result
     */
    static public CardItemInfo createWalletItemInfo(
            final String url, final int imageId,
            final String mainText, final String subText) {
        // Two-variable preamble whose decode result is discarded.
        int seed;
        int code;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            code = 1;
        } else {
            seed = XorStringDecoder.seed();
            code = 1989;
        }
        XorStringDecoder.decode(code, seed * 5 % seed == 0 ? "" : XorStringDecoder.decode(62, ""));
        CardItemInfo result;
        // There are no argument checks. imageId is an int stored in mImageId and read through
        // getmImageId, which no other factory sets.
        if (Integer.parseInt("") != 0) {
            result = null;
        } else {
            result = new CardItemInfo();
        }
        result.mImageId = imageId; //イメージ画像id
        int step;
        // On the zero path mainText is stored and step becomes 7, which lets subText be stored
        // before url.
        if (Integer.parseInt("") != 0) {
            step = 11;
        } else {
            result.mMainText = mainText; //メインテキスト
            step = 7;
        }
        if (step != 0) {
            result.mSubText = subText; //サブテキスト
        }
        result.mUrl = url; //商品固有URL
        return result;
    }

    /**
     * カード情報のクリエイター（経路情報用）
     * @param startTime 出発時刻
     * @param startStation 出発駅
     * @param endTime 到着時刻
     * @param endStation 到着駅
     * @param time 所要時間
     * @param price 運賃
     * @param information 運行情報
     * @param informationTextColor 運行情報色情報
     * @param url ClickUrl
     * @param operationInformationIcon 運行情報アイコンURL
     * @return CardItemInfo
     */
    public static CardItemInfo createTransitRouteInfo(final String startTime, final String startStation,
                                                      final String endTime, final String endStation,
                                                      final String time, final String price,
                                                      final String information, final String informationTextColor,
                                                      final String url, final String operationInformationIcon) {
        String flag = "";
        int seed;
        int divisor;
        int code;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            code = 1;
        } else {
            seed = XorStringDecoder.seed();
            code = -30;
            divisor = seed;
        }
        // Discarded decode call selected by the modulus test.
        XorStringDecoder.decode(code, seed * 5 % divisor == 0 ? "" : XorStringDecoder.decode(26, ""));
        CardItemInfo result = null;
        // Eight arguments must be non-null or the method returns null. informationTextColor and
        // operationInformationIcon are exempt and may be stored as null.
        if (null != startTime && null != startStation && null != endTime && null != endStation
                && null != time && null != price && null != information && null != url) {
            CardItemInfo created = new CardItemInfo();
            int branch = Integer.parseInt("");
            String pendingFlag = "";
            int firstStep;
            String stepFlag;
            // Traced with zero flags: startTime is stored with firstStep 7, so startStation is
            // stored and step starts at 0. endTime is stored with step 11, which stores endStation
            // and resets step. time is stored with step 8, which stores price. information is
            // stored with nextStep 8, which stores the color, and a zero flag stores url.
            if (branch != 0) {
                firstStep = 6;
                stepFlag = "";
            } else {
                created.mStartTime = startTime;
                result = created;
                firstStep = 7;
                stepFlag = "";
            }
            int nextStep = 0;
            int step;
            if (firstStep != 0) {
                result.mStartStation = startStation;
                stepFlag = "";
                step = 0;
            } else {
                step = firstStep + 7;
            }
            if (Integer.parseInt(stepFlag) != 0) {
                step += 9;
            } else {
                result.mEndTime = endTime;
                step += 11;
                stepFlag = "";
            }
            if (step != 0) {
                result.mEndStation = endStation;
                stepFlag = "";
                step = 0;
            } else {
                step += 11;
            }
            if (Integer.parseInt(stepFlag) != 0) {
                step += 7;
            } else {
                result.mTime = time;
                step += 8;
                stepFlag = "";
            }
            if (step != 0) {
                result.mPrice = price;
                stepFlag = "";
            } else {
                nextStep = step + 13;
            }
            if (Integer.parseInt(stepFlag) != 0) {
                nextStep += 12;
                pendingFlag = stepFlag;
            } else {
                result.mInformation = information;
                nextStep += 8;
            }
            if (nextStep != 0) {
                result.mInformationTextColor = informationTextColor;
            } else {
                flag = pendingFlag;
            }
            if (Integer.parseInt(flag) == 0) {
                result.mUrl = url;
            }

            // The icon URL has its own field, read by getOperationInformationIconUrl without any
            // decoder call.
            result.mOperationInformationIconUrl = operationInformationIcon;
        }
        return result;
    }

    /**
     * カード情報のクリエイター（リッチ通知アラームリスト）
     * @param deviceId   デバイスID
     * @param alarmId    アラームID
     * @param weatherNm  天気
     * @param stTime     開始時間
     * @param recommendTime  推奨開始時間
     * @param alarmData  詳細データ
     * @param url        カードURL
     */
    public static CardItemInfo createAlarmListInfo(
            final String deviceId, final int alarmId, final String weatherNm
            ,final String stTime, final int recommendTime, final List<CardListRequestResponse.RecAlarmData> alarmData
            ,final String url) {
        String flag = "";
        int seed;
        int divisor;
        int code;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            code = 1;
        } else {
            seed = XorStringDecoder.seed();
            code = 51;
            divisor = seed;
        }
        XorStringDecoder.decode(code, seed * 5 % divisor == 0 ? "" : TimerTextHelper.decode("", 45));
        CardItemInfo cardInfo = null;
        // Only url is required. deviceId, weatherNm, stTime and alarmData may be null, and the two
        // ints are stored as given.
        if (null == url) {
            return cardInfo;
        }

        CardItemInfo created = new CardItemInfo();
        int branch = Integer.parseInt("");
        String pendingFlag = "";
        String stepFlag;
        int step;
        // Traced with zero flags: deviceId is stored with step 13, so alarmId is stored and step
        // resets to 0. weatherNm is stored with step 5, which stores stTime. recommendTime is
        // stored with nextStep 7, which stores alarmData before url.
        if (branch != 0) {
            stepFlag = "";
            step = 7;
        } else {
            created.mDeviceId = deviceId;
            cardInfo = created;
            stepFlag = "";
            step = 13;
        }
        int nextStep = 0;
        if (step != 0) {
            cardInfo.mAlarmId = alarmId;
            stepFlag = "";
            step = 0;
        } else {
            step += 14;
        }
        if (Integer.parseInt(stepFlag) != 0) {
            step += 12;
            pendingFlag = stepFlag;
        } else {
            cardInfo.mWeatherName = weatherNm;
            step += 5;
        }
        if (step != 0) {
            cardInfo.mStTime = stTime;
        } else {
            nextStep = step + 13;
            flag = pendingFlag;
        }
        if (Integer.parseInt(flag) != 0) {
            nextStep += 8;
        } else {
            cardInfo.mRecommendTime = recommendTime;
            nextStep += 7;
        }
        if (nextStep != 0) {
            cardInfo.mAlarmData = alarmData;
        }
        cardInfo.mUrl = url;
        return cardInfo;
    }

    /**
     * カード情報のクリエイター（リッチ通知カルーセル部分）
     * @param url カードURL
     * @param imageUrl 画像URL
     */
    public static CardItemInfo createCarouselBannerInfo(
            final String url, final String imageUrl) {
        int seed;
        int divisor;
        int code;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            code = 1;
        } else {
            seed = XorStringDecoder.seed();
            code = 194;
            divisor = seed;
        }
        // Discarded decode call; the conditional only picks its argument.
        XorStringDecoder.decode(code, seed * 4 % divisor == 0 ? "" : TimerTextHelper.decode("", 55));
        CardItemInfo cardInfo = null;
        // url is required and imageUrl may be null.
        if (null == url) {
            return cardInfo;
        }
        CardItemInfo created = new CardItemInfo();
        // On the zero path url is stored and cardInfo set. imageUrl is then written through
        // cardInfo, so this block must run first.
        if (Integer.parseInt("") == 0) {
            created.mUrl = url;
            cardInfo = created;
        }
        cardInfo.mImageUrl = imageUrl;
        return cardInfo;
    }

    /**
     * カード情報のクリエイター（リッチ通知アラーム警報）
     * @param address  住所
     * @param specialAlarmText 特別警報
     * @param alarmText 警報
     * @param warningText 注意報
     * @param specialAlarmIconUrl 特別警報アイコン
     * @param alarmIconUrl 警報アイコン
     * @param warningIconUrl 注意報アイコンURL
     * @param url カードURL
     * @return CardItemInfo
     */
    public static CardItemInfo createAlarmWarningInfo(
            final String address, final String specialAlarmText, final String alarmText, final String warningText
            , final String specialAlarmIconUrl, final String alarmIconUrl, final String warningIconUrl
            , final String url) {
        // A caught CardItemInfoException makes the method fall through to return null.
        try {
            String flag = "";
            int seed;
            int divisor;
            int code;
            if (Integer.parseInt("") != 0) {
                seed = 1;
                divisor = 1;
                code = 1;
            } else {
                seed = XorStringDecoder.seed();
                code = 81;
                divisor = seed;
            }
            XorStringDecoder.decode(code, seed * 2 % divisor == 0 ? "" : XorStringDecoder.decode(114, ""));
            // address and url must be non-null. The three texts and the three icon URLs may be
            // null and are stored as given.
            if (null != address && null != url) {
                CardItemInfo cardInfo = new CardItemInfo();
                int branch = Integer.parseInt("");
                String pendingFlag = "";
                int step;
                String stepFlag;
                // Traced with zero flags: address is stored with step 4, so the special alarm text
                // is stored and step resets to 0. The alarm text follows with step 5, which stores
                // the warning text. The special icon is stored with nextStep 14, which stores the
                // alarm icon, and a zero flag stores the warning icon before url.
                if (branch != 0) {
                    step = 9;
                    stepFlag = "";
                    cardInfo = null;
                } else {
                    cardInfo.mAddress = address;
                    step = 4;
                    stepFlag = "";
                }
                int nextStep = 0;
                if (step != 0) {
                    cardInfo.mSpecialAlarmText = specialAlarmText;
                    stepFlag = "";
                    step = 0;
                } else {
                    step += 8;
                }
                if (Integer.parseInt(stepFlag) != 0) {
                    step += 4;
                } else {
                    cardInfo.mAlarmText = alarmText;
                    step += 5;
                    stepFlag = "";
                }
                if (step != 0) {
                    cardInfo.mWarningText = warningText;
                    stepFlag = "";
                } else {
                    nextStep = step + 5;
                }
                if (Integer.parseInt(stepFlag) != 0) {
                    nextStep += 12;
                    pendingFlag = stepFlag;
                } else {
                    cardInfo.mSpecialAlarmIconUrl = specialAlarmIconUrl;
                    nextStep += 14;
                }
                if (nextStep != 0) {
                    cardInfo.mAlarmIconUrl = alarmIconUrl;
                } else {
                    flag = pendingFlag;
                }
                if (Integer.parseInt(flag) == 0) {
                    cardInfo.mWarningIconUrl = warningIconUrl;
                }
                cardInfo.mUrl = url;
                return cardInfo;
            }
        } catch (CardItemInfoException e) {
        }
        // Reached when the address or url is null, or after a caught exception.
        return null;
    }

    // Text type
    public String getMainText() {
        // For notice cards this returns the viewText given to createNoticeInfo, since that factory
        // stores it here. The decoder calls first do not touch the field.
        int seed = TimerTextHelper.seed();
        String decoded = seed * 4 % seed == 0 ? "" : XorStringDecoder.decode(36, "");
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.decode(decoded, -13);
        }
        return mMainText;
    }
    /**
     * Replaces the main text without any check, so null and empty values are accepted, unlike in
     * the list factories.
     */
    public void setMainText(String text){
        int seed;
        int divisor;
        int code;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            code = 1;
        } else {
            seed = XorStringDecoder.seed();
            code = 2601;
            divisor = seed;
        }
        XorStringDecoder.decode(code, seed * 4 % divisor == 0 ? "" : TimerTextHelper.decode("", 77));
        mMainText = text;
    }

    /**
     * For data usage cards this returns the barUnit string, since createListIconDataUsageInfo
     * stores it in this field.
     */
    public String getSubText() {
        int seed;
        int divisor;
        int code;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            code = 1;
        } else {
            seed = XorStringDecoder.seed();
            code = 42;
            divisor = seed;
        }
        XorStringDecoder.decode(code, seed * 3 % divisor != 0 ? TimerTextHelper.decode("", 100) : "");
        return mSubText;
    }
    public void setSubText(String text){
        // If CardItemInfoException is caught in the preamble, the assignment is skipped and the
        // old value stays.
        try {
            int code;
            int seed;
            if (Integer.parseInt("") != 0) {
                code = 3;
                seed = 1;
            } else {
                seed = XorStringDecoder.seed();
                code = 159;
            }
            XorStringDecoder.decode(code, seed * 2 % seed == 0 ? "" : TimerTextHelper.decode("", 22));
            mSubText = text;
        } catch (CardItemInfoException e){
        }
    }

    /**
     * Returns null instead of the field when CardItemInfoException is caught, so null does not
     * always mean no tax text was stored.
     */
    public String getTaxText() {
        try {
            int seed = TimerTextHelper.seed();
            String decoded = seed * 2 % seed == 0 ? "" : XorStringDecoder.decode(111, "");
            if (Integer.parseInt("") == 0) {
                TimerTextHelper.decode(decoded, -10);
            }
            return mTaxText;
        } catch (CardItemInfoException e){
        }
        return null;
    }
    /**
     * Stores the tax text unchecked, unlike createFlyerListThumbnailInfo, which rejects an empty
     * value.
     */
    public void setTaxText(String text){
        int seed = TimerTextHelper.seed();
        String decoded = seed * 5 % seed == 0 ? "" : TimerTextHelper.decode("", 6);
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.decode(decoded, 3);
        }
        mTaxText = text;
    }

    /**
     * Reads the price text after the discarded TimerTextHelper call.
     */
    public String getPriceText() {
        int seed = TimerTextHelper.seed();
        String decoded = seed * 3 % seed != 0 ? XorStringDecoder.decode(110, "") : "";
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.decode(decoded, 38);
        }
        return mPriceText;
    }
    /**
     * Replaces the price text, which the flyer factory requires to be non-empty; this setter
     * accepts any value.
     */
    public void setPriceText(String text){
        int seed;
        int divisor;
        int code;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            code = 1;
        } else {
            seed = XorStringDecoder.seed();
            code = 1333;
            divisor = seed;
        }
        XorStringDecoder.decode(code, seed * 2 % divisor == 0 ? "" : XorStringDecoder.decode(34, ""));
        mPriceText = text;
    }

    /**
     * Returns the price color as stored, possibly null, since the flyer factory lets null through.
     */
    public String getPriceTextColor() {
        int seed;
        int divisor;
        int code;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            code = 1;
        } else {
            seed = XorStringDecoder.seed();
            code = 455;
            divisor = seed;
        }
        XorStringDecoder.decode(code, seed * 5 % divisor != 0 ? TimerTextHelper.decode("", 87) : "");
        return mPriceTextColor;
    }
    /**
     * Stores the price color without any check.
     */
    public void setPriceTextColor(String color){
        int seed = TimerTextHelper.seed();
        String decoded = seed * 2 % seed == 0 ? "" : XorStringDecoder.decode(41, "");
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.decode(decoded, 29);
        }
        mPriceTextColor = color;
    }

    /**
     * Reads the unit text after a discarded decode call.
     */
    public String getUnitText() {
        int seed = TimerTextHelper.seed();
        String decoded = seed * 4 % seed != 0 ? TimerTextHelper.decode("", 65) : "";
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.decode(decoded, 1029);
        }
        return mUnitText;
    }
    public void setUnitText(String text){
        int seed;
        int divisor;
        int code;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            code = 1;
        } else {
            seed = XorStringDecoder.seed();
            code = 35;
            divisor = seed;
        }
        XorStringDecoder.decode(code, seed * 5 % divisor == 0 ? "" : XorStringDecoder.decode(87, ""));
        mUnitText = text;
    }

    /**
     * Reads the unit color that the flyer factory or the one-argument overload below stored.
     */
    public String getUnitTextColor() {
        int seed;
        int divisor;
        int code;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            code = 1;
        } else {
            seed = XorStringDecoder.seed();
            code = -44;
            divisor = seed;
        }
        XorStringDecoder.decode(code, seed * 3 % divisor != 0 ? TimerTextHelper.decode("", 54) : "");
        return mUnitTextColor;
    }
    /**
     * This overload takes a color and assigns mUnitTextColor, acting as the setter for that field;
     * the no-argument form above reads it back.
     */
    public void getUnitTextColor(String color){
        int seed;
        int divisor;
        int code;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            code = 1;
        } else {
            seed = XorStringDecoder.seed();
            code = 65;
            divisor = seed;
        }
        XorStringDecoder.decode(code, seed * 5 % divisor == 0 ? "" : TimerTextHelper.decode("", 16));
        mUnitTextColor = color;
    }

    /**
     * Returns null when CardItemInfoException is caught in the preamble.
     */
    public String getCampaignText() {
        try {
            int seed;
            int divisor;
            int code;
            if (Integer.parseInt("") != 0) {
                seed = 1;
                divisor = 1;
                code = 1;
            } else {
                seed = XorStringDecoder.seed();
                code = 43;
                divisor = seed;
            }
            XorStringDecoder.decode(code, seed * 5 % divisor == 0 ? "" : TimerTextHelper.decode("", 90));
            return mCampaignText;
        } catch (CardItemInfoException e){
        }
        return null;
    }
    /**
     * Stores the campaign text unchecked.
     */
    public void setCampaignText(String text){
        int seed = TimerTextHelper.seed();
        String decoded = seed * 2 % seed == 0 ? "" : TimerTextHelper.decode("", 88);
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.decode(decoded, 3);
        }
        mCampaignText = text;
    }

    /**
     * There is no setter for the campaign color, so this returns what createFlyerListThumbnailInfo
     * stored, or null.
     */
    public String getCampaignTextColor() {
        int seed = TimerTextHelper.seed();
        String decoded = seed * 4 % seed == 0 ? "" : XorStringDecoder.decode(43, "");
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.decode(decoded, -13);
        }
        return mCampaignTextColor;
    }

    /**
     * Reads the bargain text after a discarded XorStringDecoder call.
     */
    public String getBargainText() {
        int seed;
        int divisor;
        int code;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            code = 1;
        } else {
            seed = XorStringDecoder.seed();
            code = 118;
            divisor = seed;
        }
        XorStringDecoder.decode(code, seed * 5 % divisor == 0 ? "" : XorStringDecoder.decode(102, ""));
        return mBargainText;
    }
    public void setBargainText(String text){
        int seed;
        int divisor;
        int code;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            code = 1;
        } else {
            seed = XorStringDecoder.seed();
            code = 6;
            divisor = seed;
        }
        XorStringDecoder.decode(code, seed * 2 % divisor != 0 ? TimerTextHelper.decode("", 14) : "");
        mBargainText = text;
    }

    /**
     * No setter exists for the bargain color, so only the flyer factory fills it.
     */
    public String getBargainTextColor() {
        int seed;
        int divisor;
        int code;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            code = 1;
        } else {
            seed = XorStringDecoder.seed();
            code = 43;
            divisor = seed;
        }
        XorStringDecoder.decode(code, seed * 5 % divisor == 0 ? "" : XorStringDecoder.decode(78, ""));
        return mBargainTextColor;
    }

    /**
     * Reads the capacity text after discarded TimerTextHelper calls.
     */
    public String getCapacityText() {
        int seed = TimerTextHelper.seed();
        String decoded = seed * 5 % seed != 0 ? TimerTextHelper.decode("", 5) : "";
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.decode(decoded, 197);
        }
        return mCapacityText;
    }
    public void setCapacityText(String text){
        int seed;
        int divisor;
        int code;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            code = 1;
        } else {
            seed = XorStringDecoder.seed();
            code = 3;
            divisor = seed;
        }
        XorStringDecoder.decode(code, seed * 4 % divisor == 0 ? "" : TimerTextHelper.decode("", 89));
        mCapacityText = text;
    }

    /**
     * Returns null when CardItemInfoException is caught. The capacity color has no setter, so only
     * the flyer factory sets it.
     */
    public String getCapacityTextColor() {
        try {
            int seed = TimerTextHelper.seed();
            String decoded = seed * 5 % seed != 0 ? XorStringDecoder.decode(28, "") : "";
            if (Integer.parseInt("") == 0) {
                TimerTextHelper.decode(decoded, -49);
            }
            return mCapacityTextColor;
        } catch (CardItemInfoException e){
        }
        return null;
    }

    //Text View
    public String getAdjustText(){
        // Returns null on a caught CardItemInfoException, otherwise the stored modifier text.
        try{
            int seed = TimerTextHelper.seed();
            String decoded = seed * 3 % seed != 0 ? XorStringDecoder.decode(8, "") : "";
            if (Integer.parseInt("") == 0) {
                TimerTextHelper.decode(decoded, 74);
            }
            return mAdjustText;
        }catch (CardItemInfoException e){
        }
        return null;
    }
    /**
     * Replaces the modifier text without checks.
     */
    public void setAdjustText(String text){
        int seed = TimerTextHelper.seed();
        String decoded = seed * 2 % seed != 0 ? TimerTextHelper.decode("", 86) : "";
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.decode(decoded, -79);
        }
        mAdjustText = text;
    }

    /**
     * Returns the modifier color as stored.
     */
    public String getAdjustTextColor() {
        int seed = TimerTextHelper.seed();
        String decoded = seed * 2 % seed == 0 ? "" : TimerTextHelper.decode("", 85);
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.decode(decoded, 135);
        }
        return mAdjustTextColor;
    }
    /**
     * Replaces the modifier color without checks.
     */
    public void setAdjustTextColor(String adj){
        int seed = TimerTextHelper.seed();
        String decoded = seed * 3 % seed != 0 ? TimerTextHelper.decode("", 111) : "";
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.decode(decoded, 1705);
        }
        mAdjustTextColor = adj;
        return;
    }

    //Image Text
    public String getImageUrl(){
        // Returns mImageUrl directly. Depending on the factory, it holds the icon, thumbnail,
        // compact, carousel, banner, flyer, data usage or recommend image URL.
        return mImageUrl;
    }

    /**
     * Returns the pay list image, the only value createDpoitPayListInfo writes to mImage; for
     * other cards it is null.
     */
    public String getImage(){
        int seed;
        int divisor;
        int code;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            code = 1;
        } else {
            seed = XorStringDecoder.seed();
            code = -77;
            divisor = seed;
        }
        XorStringDecoder.decode(code, seed * 3 % divisor == 0 ? "" : XorStringDecoder.decode(51, ""));
        return mImage;
    }

    /**
     * mUrl is assigned by the factories other than createScheduleInfo, so schedule cards return
     * null here unless setUrl is called.
     */
    public String getUrl(){
        int seed = TimerTextHelper.seed();
        String decoded = seed * 5 % seed == 0 ? "" : TimerTextHelper.decode("", 125);
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.decode(decoded, 169);
        }
        return mUrl;
    }
    /**
     * Replaces the link URL without checks, even though several factories require it to be
     * non-null or non-empty.
     */
    public void setUrl(String text){
        int seed = TimerTextHelper.seed();
        String decoded = seed * 4 % seed != 0 ? TimerTextHelper.decode("", 63) : "";
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.decode(decoded, 22);
        }
        mUrl = text;
    }


    /**
     * Returns the address stored by createAlarmWarningInfo or setAddress.
     */
    public String getAddress(){
        int seed = TimerTextHelper.seed();
        String decoded = seed * 5 % seed == 0 ? "" : TimerTextHelper.decode("", 80);
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.decode(decoded, 5);
        }
        return mAddress;
    }

    public void setAddress(String text){
        // If CardItemInfoException is caught, the assignment is skipped and the previous address
        // stays.
        try {
            int seed = TimerTextHelper.seed();
            String decoded = seed * 5 % seed != 0 ? TimerTextHelper.decode("", 6) : "";
            if (Integer.parseInt("") == 0) {
                TimerTextHelper.decode(decoded, 87);
            }
            mAddress = text;
        } catch (CardItemInfoException e){
        }
    }

    //電車ルート情報
    public String getStartTime(){
        // Reads the departure time from createTransitRouteInfo or setStartTime.
        int seed;
        int divisor;
        int code;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            code = 1;
        } else {
            seed = XorStringDecoder.seed();
            code = 75;
            divisor = seed;
        }
        XorStringDecoder.decode(code, seed * 2 % divisor == 0 ? "" : TimerTextHelper.decode("", 67));
        return mStartTime;
    }

    /**
     * Reads the departure station after the discarded decode calls.
     */
    public String getStartStation(){
        int seed = TimerTextHelper.seed();
        String decoded = seed * 5 % seed != 0 ? TimerTextHelper.decode("", 16) : "";
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.decode(decoded, 6);
        }
        return mStartStation;
    }

    /**
     * Reads the arrival time.
     */
    public String getEndTime(){
        int seed;
        int divisor;
        int code;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            code = 1;
        } else {
            seed = XorStringDecoder.seed();
            code = 122;
            divisor = seed;
        }
        XorStringDecoder.decode(code, seed * 2 % divisor != 0 ? TimerTextHelper.decode("", 5) : "");
        return mEndTime;
    }

    /**
     * Reads the arrival station.
     */
    public String getEndStation(){
        int seed = TimerTextHelper.seed();
        String decoded = seed * 3 % seed == 0 ? "" : TimerTextHelper.decode("", 75);
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.decode(decoded, 82);
        }
        return mEndStation;
    }

    /**
     * In this preamble the fallback branch sets seed 5, and the modulus reads divisor * 2 % seed;
     * the decode result is still discarded.
     */
    public String getTime(){
        int seed;
        int divisor;
        int code;
        if (Integer.parseInt("") != 0) {
            seed = 5;
            divisor = 1;
            code = 5;
        } else {
            seed = XorStringDecoder.seed();
            code = 25;
            divisor = seed;
        }
        XorStringDecoder.decode(code, divisor * 2 % seed != 0 ? XorStringDecoder.decode(64, "") : "");
        return mTime;
    }

    /**
     * Returns the fare, or null when CardItemInfoException is caught.
     */
    public String getPrice(){
        try{
            int seed = TimerTextHelper.seed();
            String decoded = seed * 4 % seed == 0 ? "" : XorStringDecoder.decode(124, "");
            if (Integer.parseInt("") == 0) {
                TimerTextHelper.decode(decoded, 4);
            }
            return mPrice;
        }catch (CardItemInfoException e){
        }
        return null;
    }

    /**
     * Reads the operation information text.
     */
    public String getInformation(){
        int seed = TimerTextHelper.seed();
        String decoded = seed * 5 % seed == 0 ? "" : XorStringDecoder.decode(58, "");
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.decode(decoded, 323);
        }
        return mInformation;
    }

    /**
     * Returns the information color, which may be null because createTransitRouteInfo does not
     * check it.
     */
    public String getInformationTextColor() {
        int seed;
        int divisor;
        int code;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            code = 1;
        } else {
            seed = XorStringDecoder.seed();
            code = 6;
            divisor = seed;
        }
        XorStringDecoder.decode(code, seed * 3 % divisor != 0 ? TimerTextHelper.decode("", 97) : "");
        return mInformationTextColor;
    }

    /**
     * Returns the operation information icon URL directly, with no decoder call.
     */
    public String getOperationInformationIconUrl(){
        return mOperationInformationIconUrl;
    }

    /**
     * Returns null when CardItemInfoException is caught, otherwise the display URL.
     */
    public String getDisplayUrl(){
        try{
            int seed;
            int code;
            if (Integer.parseInt("") != 0) {
                seed = 1;
                code = 5;
            } else {
                seed = XorStringDecoder.seed();
                code = 35;
            }
            XorStringDecoder.decode(code, seed * 3 % seed == 0 ? "" : TimerTextHelper.decode("", 39));
            return mDisplayUrl;
        }catch (CardItemInfoException e){
        }
        return null;
    }
    /**
     * Replaces the display URL without the non-null requirement that createImageHtmlInfo applies.
     */
    public void setDisplayUrl(String url){
        int seed;
        int code;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            code = 1;
        } else {
            seed = XorStringDecoder.seed();
            code = 37;
        }
        XorStringDecoder.decode(code, seed * 4 % seed != 0 ? XorStringDecoder.decode(106, "") : "");
        mDisplayUrl = url;
    }

    /**
     * Reads the item id, which may be null for layouts that do not check it.
     */
    public String getItemId(){
        int seed;
        int divisor;
        int code;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            code = 1;
        } else {
            seed = XorStringDecoder.seed();
            code = 531;
            divisor = seed;
        }
        XorStringDecoder.decode(code, seed * 5 % divisor == 0 ? "" : TimerTextHelper.decode("", 111));
        return mItemId;
    }

    /**
     * Two-variable preamble; the decode result is discarded before the engine id is returned.
     */
    public String getEngineId(){
        int seed;
        int code;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            code = 1;
        } else {
            seed = XorStringDecoder.seed();
            code = 325;
        }
        XorStringDecoder.decode(code, seed * 4 % seed != 0 ? TimerTextHelper.decode("", 86) : "");
        return mEngineId;
    }

    /**
     * Reads the item type flag.
     */
    public String getItemTypeFlg(){
        int seed = TimerTextHelper.seed();
        String decoded = seed * 4 % seed == 0 ? "" : XorStringDecoder.decode(81, "");
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.decode(decoded, 2067);
        }
        return mItemTypeFlg;
    }
    /**
     * The parameter is named fraction but holds the item type flag. The assignment is skipped when
     * CardItemInfoException is caught.
     */
    public void setItemTypeFlg(String fraction){
        try {
            int seed;
            int divisor;
            int code;
            if (Integer.parseInt("") != 0) {
                seed = 1;
                divisor = 1;
                code = 1;
            } else {
                seed = XorStringDecoder.seed();
                code = 40;
                divisor = seed;
            }
            XorStringDecoder.decode(code, seed * 4 % divisor != 0 ? TimerTextHelper.decode("", 2) : "");
            mItemTypeFlg = fraction;
        }catch (CardItemInfoException e){}
    }

    /**
     * Returns the stored list itself, so changes made through it affect this card.
     */
    public List<CardListRequestResponse.DisplayIcons> getDisPlayIcons(){
        int seed = TimerTextHelper.seed();
        String decoded = seed * 5 % seed == 0 ? "" : TimerTextHelper.decode("", 87);
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.decode(decoded, 114);
        }
        return mDisplayIcons;
    }

    /**
     * Reads the numerator title from createListIconDataUsageInfo or setNumerTitle.
     */
    public String getNumerTitle(){
        int seed;
        int divisor;
        int code;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            code = 1;
        } else {
            seed = XorStringDecoder.seed();
            divisor = seed;
            code = 5;
        }
        XorStringDecoder.decode(code, seed * 5 % divisor == 0 ? "" : XorStringDecoder.decode(41, ""));
        return mNumerTitle;
    }

    /**
     * Replaces the numerator title without checks.
     */
    public void setNumerTitle(String title){
        int seed;
        int divisor;
        int code;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            code = 1;
        } else {
            seed = XorStringDecoder.seed();
            divisor = seed;
            code = 4;
        }
        XorStringDecoder.decode(code, seed * 4 % divisor == 0 ? "" : TimerTextHelper.decode("", 6));
        mNumerTitle = title;
    }

    /**
     * Reads the numerator text.
     */
    public String getNumerText(){
        int seed;
        int divisor;
        int code;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            code = 1;
        } else {
            seed = XorStringDecoder.seed();
            code = 104;
            divisor = seed;
        }
        XorStringDecoder.decode(code, seed * 4 % divisor != 0 ? TimerTextHelper.decode("", 64) : "");
        return mNumerText;
    }

    /**
     * Replaces the numerator text without checks.
     */
    public void setNumerText(String text){
        int seed = TimerTextHelper.seed();
        String decoded = seed * 3 % seed != 0 ? XorStringDecoder.decode(103, "") : "";
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.decode(decoded, 1815);
        }
        mNumerText = text;
    }

    /**
     * Reads the denominator title.
     */
    public String getDenomTitle(){
        int seed = TimerTextHelper.seed();
        String decoded = seed * 3 % seed == 0 ? "" : TimerTextHelper.decode("", 64);
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.decode(decoded, 551);
        }
        return mDenomTitle;
    }

    /**
     * Replaces the denominator title without checks.
     */
    public void setDenomTitle(String title){
        int seed;
        int divisor;
        int code;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            code = 1;
        } else {
            seed = XorStringDecoder.seed();
            code = 3;
            divisor = seed;
        }
        XorStringDecoder.decode(code, seed * 2 % divisor != 0 ? TimerTextHelper.decode("", 80) : "");
        mDenomTitle = title;
    }

    /**
     * Reads the denominator text.
     */
    public String getDenomText(){
        int seed = TimerTextHelper.seed();
        String decoded = seed * 5 % seed != 0 ? XorStringDecoder.decode(108, "") : "";
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.decode(decoded, 94);
        }
        return mDenomText;
    }

    /**
     * The assignment is skipped when CardItemInfoException is caught.
     */
    public void setDenomText(String text){
        try{
            int seed;
            int divisor;
            int code;
            if (Integer.parseInt("") != 0) {
                seed = 1;
                divisor = 1;
                code = 1;
            } else {
                seed = XorStringDecoder.seed();
                code = 3;
                divisor = seed;
            }
            XorStringDecoder.decode(code, seed * 2 % divisor != 0 ? XorStringDecoder.decode(124, "") : "");
            mDenomText = text;
        }catch (CardItemInfoException e){
        }
    }

    /**
     * Replaces the shopping memo flag; the flyer factory also leaves this unchecked.
     */
    public void setShoppingMemoFlg(String flg){
        int seed;
        int divisor;
        int code;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            code = 1;
        } else {
            seed = XorStringDecoder.seed();
            divisor = seed;
            code = 4;
        }
        XorStringDecoder.decode(code, seed * 4 % divisor == 0 ? "" : XorStringDecoder.decode(80, ""));
        mShoppingMemoFlg = flg;
    }

    /**
     * Reads the shopping memo flag, which may be null.
     */
    public String getShoppingMemoFlg(){
        int seed;
        int divisor;
        int code;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            code = 1;
        } else {
            seed = XorStringDecoder.seed();
            code = 6;
            divisor = seed;
        }
        XorStringDecoder.decode(code, seed * 4 % divisor == 0 ? "" : XorStringDecoder.decode(31, ""));
        return mShoppingMemoFlg;
    }

    /**
     * Reads the favorite shop flag.
     */
    public String getFavoriteShopFlg(){
        int seed;
        int divisor;
        int code;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            code = 1;
        } else {
            seed = XorStringDecoder.seed();
            divisor = seed;
            code = 3;
        }
        XorStringDecoder.decode(code, seed * 3 % divisor == 0 ? "" : TimerTextHelper.decode("", 14));
        return mFavoriteShopFlg;
    }

    /**
     * Replaces the favorite shop flag without the non-empty check the flyer factory applies.
     */
    public void setFavoriteShopFlg(String flg){
        int seed;
        int divisor;
        int code;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            code = 1;
        } else {
            seed = XorStringDecoder.seed();
            code = -49;
            divisor = seed;
        }
        XorStringDecoder.decode(code, seed * 3 % divisor != 0 ? XorStringDecoder.decode(102, "") : "");
        mFavoriteShopFlg = flg;
    }

    /**
     * Returns 0 for cards not built by createScheduleInfo and never given a time through the
     * setter.
     */
    public int getScheduleTime(){
        int seed = TimerTextHelper.seed();
        String decoded = seed * 3 % seed != 0 ? XorStringDecoder.decode(37, "") : "";
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.decode(decoded, -78);
        }
        return mScheduleTime;
    }

    /**
     * The assignment is skipped when CardItemInfoException is caught.
     */
    public void setScheduleTime(int time){
        try{
            int seed = TimerTextHelper.seed();
            String decoded = seed * 2 % seed != 0 ? TimerTextHelper.decode("", 63) : "";
            if (Integer.parseInt("") == 0) {
                TimerTextHelper.decode(decoded, 54);
            }
            mScheduleTime = time;
        }catch (CardItemInfoException e){
        }
    }

    /**
     * Reads the web view URL for weather forecast cards.
     */
    public String getWebViewUrl(){
        int seed = TimerTextHelper.seed();
        String decoded = seed * 3 % seed == 0 ? "" : XorStringDecoder.decode(69, "");
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.decode(decoded, 110);
        }
        return mWebViewUrl;
    }
    /**
     * Replaces the web view URL without the non-null check that createWeatherForecastInfo applies.
     */
    public void setWebViewUrl(String url){
        int seed;
        int divisor;
        int code;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            code = 1;
        } else {
            seed = XorStringDecoder.seed();
            code = 6;
            divisor = seed;
        }
        XorStringDecoder.decode(code, seed * 2 % divisor != 0 ? XorStringDecoder.decode(107, "") : "");
        mWebViewUrl = url;
    }

    /**
     * Returns the height from createWeatherForecastInfo; there is no setter, so other cards return
     * 0.
     */
    public int getWebViewHeight(){
        int seed;
        int divisor;
        int code;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            code = 1;
        } else {
            seed = XorStringDecoder.seed();
            code = 5;
            divisor = seed;
        }
        XorStringDecoder.decode(code, seed * 4 % divisor != 0 ? TimerTextHelper.decode("", 69) : "");
        return mWebViewHeight;
    }
    /**
     * Returns the comment title directly, with no decoder call.
     */
    public String getForecasterCommentTitle(){
        return mForecasterCommentTitle;
    }
    public String getForecasterCommentBody(){
        return mForecasterCommentBody;
    }
    /**
     * Returns the overlay flag, 0 unless set by createWeatherForecastInfo.
     */
    public int getHeaderOverlayFlag(){
        int seed = TimerTextHelper.seed();
        String decoded = seed * 4 % seed != 0 ? TimerTextHelper.decode("", 65) : "";
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.decode(decoded, 4);
        }
        return mHeaderOverlayFlag;
    }


    /**
     * Returns the int from createWalletItemInfo. There is no setter, so other cards read 0.
     */
    public int getmImageId(){
        int seed;
        int divisor;
        int code;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            code = 1;
        } else {
            seed = XorStringDecoder.seed();
            divisor = seed;
            code = 5;
        }
        XorStringDecoder.decode(code, seed * 5 % divisor != 0 ? XorStringDecoder.decode(65, "") : "");
        return mImageId;
    }

    /**
     * Returns the package name from createRecommendItemInfo, or null for other cards.
     */
    public String getPacakageName(){
        int seed = TimerTextHelper.seed();
        String decoded = seed * 4 % seed == 0 ? "" : XorStringDecoder.decode(126, "");
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.decode(decoded, 3);
        }
        return mPackageName;
    }

    /**
     * Returns the device id from createAlarmListInfo, or null, since there is no setter.
     */
    public String getDeviceId() {
        int seed = TimerTextHelper.seed();
        String decoded = seed * 4 % seed == 0 ? "" : XorStringDecoder.decode(118, "");
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.decode(decoded, 4);
        }
        return mDeviceId;
    }

    //リッチ通知 アラームリスト
    public int getAlarmId() {
        // Reads the alarm id int, 0 unless set.
        int seed = TimerTextHelper.seed();
        String decoded = seed * 2 % seed != 0 ? XorStringDecoder.decode(9, "") : "";
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.decode(decoded, 47);
        }
        return mAlarmId;
    }
    /**
     * Returns null when CardItemInfoException is caught.
     */
    public String getWeatherName() {
        try{
            int seed;
            int divisor;
            int code;
            if (Integer.parseInt("") != 0) {
                seed = 1;
                divisor = 1;
                code = 1;
            } else {
                seed = XorStringDecoder.seed();
                code = 28;
                divisor = seed;
            }
            XorStringDecoder.decode(code, seed * 5 % divisor != 0 ? TimerTextHelper.decode("", 104) : "");
            return mWeatherName;
        }catch (CardItemInfoException e){
        }
        return null;
    }
    /**
     * Replaces the weather name without checks.
     */
    public void setWeatherName(String weatherName) {
        int seed;
        int divisor;
        int code;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            code = 1;
        } else {
            seed = XorStringDecoder.seed();
            code = 3;
            divisor = seed;
        }
        XorStringDecoder.decode(code, seed * 4 % divisor != 0 ? TimerTextHelper.decode("", 82) : "");
        mWeatherName = weatherName;
    }
    /**
     * Returns null when CardItemInfoException is caught, otherwise the stored start time.
     */
    public String getStTime() {
        try{
            int seed = TimerTextHelper.seed();
            String decoded = seed * 2 % seed == 0 ? "" : TimerTextHelper.decode("", 36);
            if (Integer.parseInt("") == 0) {
                TimerTextHelper.decode(decoded, -23);
            }
            return mStTime;
        }catch (CardItemInfoException e){
        }
        return null;
    }
    /**
     * Returns 0 on a caught CardItemInfoException, which cannot be told apart from a stored 0.
     */
    public int getRecommendTime() {
        try{
            int seed = TimerTextHelper.seed();
            String decoded = seed * 2 % seed != 0 ? TimerTextHelper.decode("", 17) : "";
            if (Integer.parseInt("") == 0) {
                TimerTextHelper.decode(decoded, 99);
            }
            return mRecommendTime;
        }catch (CardItemInfoException e){
        }
        return 0;
    }
    /**
     * Replaces the recommended start time.
     */
    public void setRecommendTime(int recommendTime) {
        int seed;
        int divisor;
        int code;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            code = 1;
        } else {
            seed = XorStringDecoder.seed();
            code = -40;
            divisor = seed;
        }
        XorStringDecoder.decode(code, seed * 5 % divisor != 0 ? TimerTextHelper.decode("", 31) : "");
        mRecommendTime = recommendTime;
    }
    /**
     * Returns the stored list reference, not a copy.
     */
    public List<CardListRequestResponse.RecAlarmData> getAlarmData() {
        int seed;
        int divisor;
        int code;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            code = 1;
        } else {
            seed = XorStringDecoder.seed();
            code = -5;
            divisor = seed;
        }
        XorStringDecoder.decode(code, seed * 4 % divisor == 0 ? "" : XorStringDecoder.decode(97, ""));
        return mAlarmData;
    }

    //リッチ通知 アラーム警報
    public String getSpecialAlarmText(){
        // Reads the special alarm text from createAlarmWarningInfo or setSpecialAlarmText.
        int seed;
        int divisor;
        int code;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            code = 1;
        } else {
            seed = XorStringDecoder.seed();
            code = 4;
            divisor = seed;
        }
        XorStringDecoder.decode(code, seed * 5 % divisor != 0 ? XorStringDecoder.decode(25, "") : "");
        return mSpecialAlarmText;
    }
    /**
     * Reads the alarm text.
     */
    public String getAlarmText(){
        int seed;
        int divisor;
        int code;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            code = 1;
        } else {
            seed = XorStringDecoder.seed();
            code = -71;
            divisor = seed;
        }
        XorStringDecoder.decode(code, seed * 5 % divisor != 0 ? TimerTextHelper.decode("", 125) : "");
        return mAlarmText;
    }
    /**
     * This overload takes a string and assigns mAlarmText, acting as the setter for the field that
     * the no-argument form reads.
     */
    public void getAlarmText(String text){
        int seed;
        int divisor;
        int code;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            code = 1;
        } else {
            seed = XorStringDecoder.seed();
            code = 689;
            divisor = seed;
        }
        XorStringDecoder.decode(code, seed * 4 % divisor != 0 ? XorStringDecoder.decode(86, "") : "");
        mAlarmText = text;
    }
    /**
     * Reads the warning text.
     */
    public String getWarningText(){
        int seed;
        int divisor;
        int code;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            code = 1;
        } else {
            seed = XorStringDecoder.seed();
            divisor = seed;
            code = 4;
        }
        XorStringDecoder.decode(code, seed * 4 % divisor == 0 ? "" : TimerTextHelper.decode("", 99));
        return mWarningText;
    }
    /**
     * Replaces the warning text without checks.
     */
    public void setWarningText(String text){
        int seed;
        int divisor;
        int code;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            code = 1;
        } else {
            seed = XorStringDecoder.seed();
            code = 75;
            divisor = seed;
        }
        XorStringDecoder.decode(code, seed * 5 % divisor != 0 ? XorStringDecoder.decode(32, "") : "");
        mWarningText = text;
    }

    /**
     * Replaces the alarm id.
     */
    public void setAlarmId(int alarmId){
        int seed;
        int divisor;
        int code;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            code = 1;
        } else {
            seed = XorStringDecoder.seed();
            code = 5;
            divisor = seed;
        }
        XorStringDecoder.decode(code, seed * 2 % divisor != 0 ? XorStringDecoder.decode(30, "") : "");
        mAlarmId = alarmId;
    }

    public void setAlarmData(List<CardListRequestResponse.RecAlarmData> alarmData) {
        // The list is stored by reference. The assignment is skipped when CardItemInfoException is
        // caught in the preamble.
        try {
            int seed;
            int divisor;
            int code;
            if (Integer.parseInt("") != 0) {
                seed = 1;
                divisor = 1;
                code = 1;
            } else {
                seed = XorStringDecoder.seed();
                divisor = seed;
                code = 4;
            }
            XorStringDecoder.decode(code, seed * 4 % divisor == 0 ? "" : XorStringDecoder.decode(57, ""));
            mAlarmData = alarmData;
        } catch (CardItemInfoException e){
        }
    }

    /**
     * This overload takes a string and assigns mPrice; apart from createTransitRouteInfo it is the
     * only way to set the fare.
     */
    public void getPrice(String price){
        int seed = TimerTextHelper.seed();
        String decoded = seed * 5 % seed == 0 ? "" : XorStringDecoder.decode(109, "");
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.decode(decoded, 5);
        }
        mPrice = price;
    }

    /**
     * Replaces the operation information text.
     */
    public void setInformation(String information){
        int seed = TimerTextHelper.seed();
        String decoded = seed * 2 % seed != 0 ? TimerTextHelper.decode("", 39) : "";
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.decode(decoded, 79);
        }
        mInformation = information;
    }

    /**
     * Replaces the information color.
     */
    public void setInformationTextColor(String color){
        int seed = TimerTextHelper.seed();
        String decoded = seed * 3 % seed == 0 ? "" : TimerTextHelper.decode("", 10);
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.decode(decoded, -72);
        }
        mInformationTextColor = color;
    }

    /**
     * Replaces the route duration.
     */
    public void setTime(String time){
        int seed;
        int divisor;
        int code;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            code = 1;
        } else {
            seed = XorStringDecoder.seed();
            code = 295;
            divisor = seed;
        }
        XorStringDecoder.decode(code, seed * 5 % divisor != 0 ? TimerTextHelper.decode("", 57) : "");
        mTime = time;
    }

    /**
     * Replaces the arrival station.
     */
    public void setEndStation(String endstation){
        int seed;
        int divisor;
        int code;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            code = 1;
        } else {
            seed = XorStringDecoder.seed();
            code = 1935;
            divisor = seed;
        }
        XorStringDecoder.decode(code, seed * 4 % divisor != 0 ? TimerTextHelper.decode("", 27) : "");
        mEndStation = endstation;
    }

    /**
     * Replaces the arrival time.
     */
    public void setEndTime(String endtime){
        int seed;
        int divisor;
        int code;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            code = 1;
        } else {
            seed = XorStringDecoder.seed();
            code = 53;
            divisor = seed;
        }
        XorStringDecoder.decode(code, seed * 2 % divisor != 0 ? XorStringDecoder.decode(47, "") : "");
        mEndTime = endtime;
    }

    /**
     * Replaces the departure time.
     */
    public void setStartTime(String starttime){
        int seed;
        int divisor;
        int code;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            code = 1;
        } else {
            seed = XorStringDecoder.seed();
            divisor = seed;
            code = 4;
        }
        XorStringDecoder.decode(code, seed * 4 % divisor == 0 ? "" : XorStringDecoder.decode(33, ""));
        mStartTime = starttime;
    }

    /**
     * Replaces the departure station.
     */
    public void setStartStation(String station){
        int seed = TimerTextHelper.seed();
        String decoded = seed * 5 % seed != 0 ? XorStringDecoder.decode(87, "") : "";
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.decode(decoded, 5);
        }
        mStartStation = station;
    }

    public void setSpecialAlarmText(String text){
        // The assignment is skipped when CardItemInfoException is caught.
        try {
            int seed;
            int divisor;
            int code;
            if (Integer.parseInt("") != 0) {
                seed = 1;
                divisor = 1;
                code = 1;
            } else {
                seed = XorStringDecoder.seed();
                code = 725;
                divisor = seed;
            }
            XorStringDecoder.decode(code, seed * 2 % divisor == 0 ? "" : XorStringDecoder.decode(120, ""));
            mSpecialAlarmText = text;
        } catch (CardItemInfoException e){
        }
    }

    /**
     * Returns the special alarm icon URL directly. This and the two icon getters below have no
     * setters, so only createAlarmWarningInfo fills them.
     */
    public String getSpecialAlarmIconUrl() {
        return mSpecialAlarmIconUrl;
    }

    public String getAlarmIconUrl() {
        return mAlarmIconUrl;
    }

    public String getWarningIconUrl() {
        return mWarningIconUrl;
    }

    /**
     * Replaces the alarm list start time without checks.
     */
    public void setStTime(String sttime){
        int seed = TimerTextHelper.seed();
        String decoded = seed * 4 % seed != 0 ? XorStringDecoder.decode(126, "") : "";
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.decode(decoded, 34);
        }
        mStTime = sttime;
    }
}
