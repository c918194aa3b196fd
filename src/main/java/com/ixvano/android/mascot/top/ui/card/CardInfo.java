/*
 * Holds the data for one card as plain mutable state: its tab, type, insert position, identity,
 * title, item list, launcher and icon data, DPoint values, footer content, validity, category,
 * notice areas, and the schedule and alarm lists attached later. The shorter constructor fills the
 * common fields and derives mCardHash from the card id and specific key through
 * ContentsUtils.createCardHash. The longer constructor first delegates to the shorter one, then
 * sets the carousel, DPoint, footer, widget, validity, category and notice-area fields. Placement
 * id, DPoint display state, schedule memo list, alarm list and the schedule-load calendar are set
 * only through setters, so they stay at their defaults until a caller sets them.
 */
package com.ixvano.android.mascot.top.ui.card;

import com.ixvano.android.mascot.alarm.AlarmListData;
import com.ixvano.android.mascot.externals.schedulememo.manager.ScheduleEntity;
import com.ixvano.android.mascot.home.data.MinusOneWidgetListRequestResponse;
import com.ixvano.android.mascot.top.util.ContentsUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * There is no synchronization, so a card that is read and written from more than one thread needs
 * outside coordination; the getters hand back the stored references, so lists and the Calendar are
 * shared with whoever passed them in.
 */
public class CardInfo {

    private static final String CLASS = "";

    private static final boolean DEBUG = false;
    /**
     * Set only by the constructors and has no setter, so the card type is fixed for the life of
     * the object.
     */
    private CardUtil.CardType mType;
    private String mTabId;
    /**
     * The insert type, widget id and order have no setters and keep the values given at
     * construction.
     */
    private String mInsertType;
    private String mInsertWidgetId;
    /**
     * Boxed Integer, so it can hold null; a caller that unboxes getInsertOrder() when it is null
     * gets a NullPointerException.
     */
    private Integer mInsertOrder;
    private String mCardId;
    private String mSpecificKey;
    private String mTitle;
    private String mTitleIcon;
    private int mClipFlag;

    private LinkAreaButtonData mLinkAreaButtonData;
    private List<CardItemInfo> mItemInfoList;
    /**
     * Stays false when the shorter constructor is used, until setCarouselOpenStates changes it.
     */
    private boolean mIsOpenCarousel;
    private String mCategoryUrl;

    /**
     * Computed once in the constructor from cardId and specificKey; it is replaced only by
     * setCardHash, not by setCardId or setSpecificKey.
     */
    private String mCardHash;
    private String mEngineId;
    private LeftLauncherInfo mLeftLauncherInfo;
    private RightLauncherInfo mRightLauncherInfo;
    private List<IconsInfo> mIconsInfoList;
    private String mTalkCharacterIconUrl;
    private String mPartnerId;
    private String mGroupId;
    private String mGroupTitle;
    /**
     * The DPoint values are kept as the Strings passed in, with no parsing or checking, and stay
     * null after the shorter constructor.
     */
    private String mDPointResultCode;
    private String mDPointDispFlag;
    private String mDPoint;
    private String mDPointStageRank;
    private String mDPointPointRate;
    private DPointAppealTextInfo mDPointAppealTextInfo;
    private String mDpointUnregisteredText;
    private int mDontShowAgainFlag;
    private String mDontShowAgainToastText;
    /**
     * No constructor sets this, so it starts at 0 until setDPointDisplayState is called.
     */
    private int mDPointDisplayState;
    private CardConst.RecommendAppDisplayType mRecommendAppDisplayType;
    private String mFooterIconUrl;
    private String mFooterText;
    private String mFooterTransitionUrl;
    private boolean mIsShowFooterCard;
    private String mWidgetId;
    /**
     * Defaults to true, so cards built by the shorter constructor count as valid; the longer
     * constructor overwrites it with its argument.
     */
    private boolean mIsValidCard = true;
    /**
     * Defaults to CATEGORY_OTHER for the shorter constructor; the longer constructor assigns its
     * argument as given, so passing null there leaves this null.
     */
    private CardUtil.MinusOneCardCategory mMinusOneCardCategory = CardUtil.MinusOneCardCategory.CATEGORY_OTHER;
    /**
     * Never set by a constructor; null until setPlacementId is called.
     */
    private String mPlacementId;

    /**
     * Declared as a concrete ArrayList, set only by the longer constructor, and has no setter, so
     * it is null for cards made with the shorter one.
     */
    private ArrayList<MinusOneWidgetListRequestResponse.NoticeAreaList> mNoticeAreaList;

    /**
     * The schedule memo and alarm lists are attached after construction and stay null until their
     * setters run.
     */
    private List<ScheduleEntity> mScheduleMemoDataList;
    private List<AlarmListData> mAlarmListInfo = null;

    /**
     * Holds the Calendar reference it is given, so later changes the caller makes to that Calendar
     * show through getTodayWhenLoadSchedule.
     */
    private Calendar mTodayWhenLoadSchedule = null;

    /**
     * Assigns each argument to its field without null checks and derives the card hash, so the
     * fields not listed here keep their declared defaults.
     */
    public CardInfo(final String tabId,
                    final CardUtil.CardType type,
                    final String insertType,
                    final String insertWidgetId,
                    final Integer insertOrder,
                    final String cardId,
                    final String specificKey,
                    final String title,
                    final String titleIcon,
                    final int clipFlag,
                    final List<CardItemInfo> itemInfoList,
                    final LinkAreaButtonData linkAreaButtonData,
                    final LeftLauncherInfo leftLauncherInfo,
                    final RightLauncherInfo rightLauncherInfo,
                    final List<IconsInfo> IconsInfoList,
                    final String categoryUrl,
                    final String engineId,
                    final String talkCharacterIconUrl,
                    final String partnerId,
                    final String groupId,
                    final String groupTitle,
                    final int dontShowAgainFlag,
                    final String dontShowAgainToastText,
                    final CardConst.RecommendAppDisplayType recommendAppDisplayType) {

        super();
        mTabId = tabId;
        mType = type;
        mInsertType = insertType;
        mInsertWidgetId = insertWidgetId;
        mInsertOrder = insertOrder;

        mCardId = cardId;
        mSpecificKey = specificKey;
        mTitle = title;
        mTitleIcon = titleIcon;
        mClipFlag = clipFlag;
        mLinkAreaButtonData = linkAreaButtonData;
        mItemInfoList = itemInfoList;

        mCategoryUrl = categoryUrl;
        // The hash depends on both cardId and specificKey as they are at this moment; for example,
        // building with cardId A and specificKey K and then calling setSpecificKey(K2) leaves the
        // hash derived from A and K.
        mCardHash = ContentsUtils.createCardHash(cardId, specificKey);
        mEngineId = engineId;
        mLeftLauncherInfo = leftLauncherInfo;
        mRightLauncherInfo = rightLauncherInfo;
        mIconsInfoList = IconsInfoList;
        mTalkCharacterIconUrl = talkCharacterIconUrl;

        mPartnerId = partnerId;
        mGroupId = groupId;
        mGroupTitle = groupTitle;
        mDontShowAgainFlag = dontShowAgainFlag;
        mDontShowAgainToastText = dontShowAgainToastText;
        mRecommendAppDisplayType = recommendAppDisplayType;
    }

    /**
     * Builds a card with every constructor-settable field filled, including the carousel, DPoint,
     * footer, widget, validity, category and notice-area data.
     */
    public CardInfo(final String tabId,
                    final CardUtil.CardType type,
                    final String insertType,
                    final String insertWidgetId,
                    final Integer insertOrder,
                    final String cardId,
                    final String specificKey,
                    final String title,
                    final String titleIcon,
                    final int clipFlag,
                    final List<CardItemInfo> itemInfoList,
                    final LinkAreaButtonData linkAreaButtonData,
                    final LeftLauncherInfo leftLauncherInfo,
                    final RightLauncherInfo rightLauncherInfo,
                    final List<IconsInfo> iconsInfoList,
                    final String categoryUrl,
                    final String engineId,
                    final String talkCharacterIconUrl,
                    final String partnerId,
                    final boolean isOpenCarousel,
                    final String dPointResultCode,
                    final String dPointDispFlag,
                    final String dPoint,
                    final String dPointStageRank,
                    final String dPointPointRate,
                    final DPointAppealTextInfo dPointAppealTextObj,
                    final String dpointUnregisteredText,
                    final String groupId,
                    final String groupTitle,
                    final int dontShowAgainFlag,
                    final String dontShowAgainToastText,
                    final String footerIconUrl,
                    final String footerText,
                    final String footerTransitionUrl,
                    final boolean isShowFooterCard,
                    final String widgetId,
                    final boolean isValidCard,
                    final CardUtil.MinusOneCardCategory cardCategory,
                    final ArrayList<MinusOneWidgetListRequestResponse.NoticeAreaList> noticeAreaList,
                    final CardConst.RecommendAppDisplayType recommendAppDisplayType) {

        // Delegation runs first, so the common fields and mCardHash are set before the extra
        // fields below are assigned.
        this(tabId,
                type,
                insertType,
                insertWidgetId,
                insertOrder,
                cardId,
                specificKey,
                title,
                titleIcon,
                clipFlag,
                itemInfoList,
                linkAreaButtonData,
                leftLauncherInfo,
                rightLauncherInfo,
                iconsInfoList,
                categoryUrl,
                engineId,
                talkCharacterIconUrl,
                partnerId,
                groupId,
                groupTitle,
                dontShowAgainFlag,
                dontShowAgainToastText,
                recommendAppDisplayType);

        mIsOpenCarousel = isOpenCarousel;
        mDPointResultCode = dPointResultCode;
        mDPointDispFlag = dPointDispFlag;
        mDPoint = dPoint;
        mDPointStageRank = dPointStageRank;
        mDPointPointRate = dPointPointRate;
        mDPointAppealTextInfo = dPointAppealTextObj;
        mDpointUnregisteredText = dpointUnregisteredText;
        mFooterIconUrl = footerIconUrl;
        mFooterText = footerText;
        mFooterTransitionUrl = footerTransitionUrl;
        mIsShowFooterCard = isShowFooterCard;
        mWidgetId = widgetId;
        // Replaces the field's default of true with the value passed in.
        mIsValidCard = isValidCard;
        // Replaces the CATEGORY_OTHER default with whatever the caller passes.
        mMinusOneCardCategory = cardCategory;
        mNoticeAreaList = noticeAreaList;
    }

    public CardUtil.CardType getType() {
        return mType;
    }

    public String getTabId() {
        return mTabId;
    }

    public String getInsertType() {
        return mInsertType;
    }

    public Integer getInsertOrder() {
        return mInsertOrder;
    }

    public String getInsertWidgetId() { return mInsertWidgetId; }

    public String getCardId() {
        return mCardId;
    }

    public String getSpecificKey() {
        return mSpecificKey;
    }

    /**
     * Changes the specific key only; mCardHash keeps the value derived at construction.
     */
    public void setSpecificKey(final String mSpecificKey) {
        this.mSpecificKey = mSpecificKey;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getTitleIcon() {
        return mTitleIcon;
    }

    public int getClipFlag() {
        return mClipFlag;
    }

    public void setClipFlag(final int flag) {
        mClipFlag = flag;
    }

    /**
     * Returns the stored list itself, so a caller that adds or removes items changes this card's
     * items.
     */
    public List<CardItemInfo> getItemInfoList() {
        return mItemInfoList;
    }

    /**
     * Replaces the list reference; the card hash and other fields are unaffected.
     */
    public void setItemInfoList(final List<CardItemInfo> itemInfoList) {
        mItemInfoList = itemInfoList;
    }

    public LinkAreaButtonData getLinkAreaButtonData() {
        return mLinkAreaButtonData;
    }

    public void setLinkAreaButtonData(final LinkAreaButtonData linkAreaButtonData) {
        mLinkAreaButtonData = linkAreaButtonData;
    }

    public boolean isOpenCarousel() {
        return mIsOpenCarousel;
    }

    /**
     * This is the only setter for the flag read by isOpenCarousel.
     */
    public void setCarouselOpenStates(final boolean isOpenCarousel) {
        mIsOpenCarousel = isOpenCarousel;
    }

    public String getCategoryUrl() {
        return mCategoryUrl;
    }

    public String getCardHash() {
        return mCardHash;
    }

    public String getEngineId() {
        return mEngineId;
    }

    public LeftLauncherInfo getLeftLauncherInfo() {
        return mLeftLauncherInfo;
    }

    public RightLauncherInfo getRightLauncherInfo() {
        return mRightLauncherInfo;
    }

    public List<IconsInfo> getIconsInfoList() { return mIconsInfoList; }

    public String getTalkCharacterIconUrl() {
        return mTalkCharacterIconUrl;
    }

    public String getPartnerId() {
        return mPartnerId;
    }

    public String getGroupId() {
        return mGroupId;
    }

    public void setGroupId(final String mGroupId) {
        this.mGroupId = mGroupId;
    }

    public String getGroupTitle() {
        return mGroupTitle;
    }

    public String getDPointResultCode() {
        return mDPointResultCode;
    }

    /**
     * Stores the code exactly as given, including null.
     */
    public void setDPointResultCode(final String resultCode) {
        try {
            mDPointResultCode = resultCode;
        } catch (Exception e) {
        }
    }

    public String getDPointDispFlag() {
        return mDPointDispFlag;
    }

    public void setDPointDispFlag(final String dPointDispFlag) {
        mDPointDispFlag = dPointDispFlag;
    }

    public String getDPoint() {
        return mDPoint;
    }

    public void setDPoint(final String point) {
        mDPoint = point;
    }

    public String getDPointStageRank() {
        return mDPointStageRank;
    }

    public void setDPointStageRank(final String stageRank) {
        mDPointStageRank = stageRank;
    }

    public String getDPointPointRate() {
        return mDPointPointRate;
    }

    public void setDPointPointRate(final String pointRate) {
        mDPointPointRate = pointRate;
    }

    public DPointAppealTextInfo getDPointAppealTextInfo() {
        return mDPointAppealTextInfo;
    }

    public void setDPointAppealTextInfo(final DPointAppealTextInfo addPointTextInfo) {
        mDPointAppealTextInfo = addPointTextInfo;
    }

    public String getDpointUnregisteredText() {
        return mDpointUnregisteredText;
    }

    public void setDpointUnregisteredText(final String dpointUnregisteredText) {
        mDpointUnregisteredText = dpointUnregisteredText;
    }

    public int getDontShowAgainFlag() {
        return mDontShowAgainFlag;
    }

    public void setDontShowAgainFlag(final int dontShowAgainFlag) {
        mDontShowAgainFlag = dontShowAgainFlag;
    }

    public String getDontShowAgainToastText() {
        return mDontShowAgainToastText;
    }

    /**
     * Sets the text returned by getDontShowAgainToastText.
     */
    public void setDontShowAgainToastTex(final String dontShowAgainToastText) {
        mDontShowAgainToastText = dontShowAgainToastText;
    }

    public int getDPointDisplayState() {
        return mDPointDisplayState;
    }

    /**
     * The only way this state changes from its starting value of 0.
     */
    public void setDPointDisplayState(final int state) {
        mDPointDisplayState = state;
    }

    public CardConst.RecommendAppDisplayType getRecommendAppDisplayType() {
        return mRecommendAppDisplayType;
    }

    public String getFooterIconUrl() {
        return mFooterIconUrl;
    }

    public void setFooterIconUrl(final String footerIconUrl) {
        mFooterIconUrl = footerIconUrl;
    }

    public String getFooterText() {
        return mFooterText;
    }

    public void setFooterText(final String footerText) {
        mFooterText = footerText;
    }

    public String getFooterTransitionUrl() {
        return mFooterTransitionUrl;
    }

    public void setFooterTransitionUrl(final String footerTransitionUrl) {
        mFooterTransitionUrl = footerTransitionUrl;
    }

    public boolean isShowFooterCard() {
        return mIsShowFooterCard;
    }

    /**
     * Sets the flag read by isShowFooterCard, independent of whether footer text or URLs are
     * present.
     */
    public void setIsShowFooterCard(final boolean isShowFooterCard) {
        mIsShowFooterCard = isShowFooterCard;
    }

    public String getWidgetId() {
        return mWidgetId;
    }

    public void setWidgetId(final String widgetId) {
        mWidgetId = widgetId;
    }

    public boolean isValidCard() {
        return mIsValidCard;
    }

    /**
     * Overrides both the default true and any value given to the longer constructor.
     */
    public void setIsValidCard(final boolean isValidCard) {
        mIsValidCard = isValidCard;
    }

    public CardUtil.MinusOneCardCategory getMinusOneCardCategory() {
        return mMinusOneCardCategory;
    }

    public void setMinusOneCardCategory(final CardUtil.MinusOneCardCategory minusOneCardCategory) {
        mMinusOneCardCategory = minusOneCardCategory;
    }

    public String getPlacementId() {
        return mPlacementId;
    }

    public void setPlacementId(final String placementId) {
        mPlacementId = placementId;
    }

    /**
     * Returns the list from the longer constructor, or null for cards made with the shorter one,
     * since there is no setter.
     */
    public ArrayList<MinusOneWidgetListRequestResponse.NoticeAreaList> getNoticeArealist() {
        return mNoticeAreaList;
    }

    public List<ScheduleEntity> getScheduleMemoDataList() {
        return mScheduleMemoDataList;
    }

    /**
     * Stores the list reference as given; the schedule-load calendar is a separate field and is
     * not updated here.
     */
    public void setScheduleMemoDataList(final List<ScheduleEntity> list) {
        mScheduleMemoDataList = list;
    }

    public List<AlarmListData> getAlarmListInfo() {
        return mAlarmListInfo;
    }

    public void setAlarmListInfo(final List<AlarmListData> alarmList) {
        mAlarmListInfo = alarmList;
    }

    public Calendar getTodayWhenLoadSchedule() {
        return mTodayWhenLoadSchedule;
    }

    /**
     * Stores the caller's Calendar reference rather than a copy, so the caller should not change
     * it afterwards if the stored date must stay fixed.
     */
    public void setTodayWhenLoadSchedule(final Calendar today) {
        mTodayWhenLoadSchedule = today;
    }

    /**
     * Changes only the card id; mCardHash is left as it was, so call setCardHash as well when the
     * hash must match the new id.
     */
    public void setCardId(final String mCardId) {
        this.mCardId = mCardId;
    }

    /**
     * Overwrites the derived hash directly; nothing here checks that it agrees with the current
     * card id and specific key.
     */
    public void setCardHash(final String mCardHash) {
        this.mCardHash = mCardHash;
    }

    /**
     * Replaces the title given at construction; the title icon is unchanged.
     */
    public void setTitle(final String mTitle) {
        this.mTitle = mTitle;
    }

    /**
     * Replaces the group title only; the group id keeps its own value and has a separate setter.
     */
    public void setGroupTitle(final String mGroupTitle) {
        this.mGroupTitle = mGroupTitle;
    }
}
