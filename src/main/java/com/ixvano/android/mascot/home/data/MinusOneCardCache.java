/*
 * Keeps the ordered list of cards for the minus-one screen, plus a version counter that most
 * mutations increment; equals compares only that counter. clearCardCache rebuilds the list's frame
 * of in-app cards: a header at index 0, a footer, and on phones a widget-customize card. Content
 * cards from addCardCache go just before the footer, which is found by identity through
 * mFooterCard. Appeal and notice-area cards go into positions computed by walking the list. Most
 * mutators are synchronized on the instance, while getCardCache hands out the live list and
 * getCardCacheCopy builds per-card copies. isPossibleTimeForGetCardList throttles fetches using
 * the time that callers record with setLastGetCardTime.
 */
package com.ixvano.android.mascot.home.data;

import android.content.Context;
import android.os.Parcelable;
import android.os.SystemClock;
import android.text.TextUtils;

import com.ixvano.android.mascot.alarm.AlarmListData;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.externals.schedulememo.manager.ScheduleEntity;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.remoteconfig.RemoteConfigManager;
import com.ixvano.android.mascot.top.ui.card.CardInfo;
import com.ixvano.android.mascot.top.ui.card.CardUtil;
import com.ixvano.android.mascot.top.ui.card.CardUtil.CardType;
import com.ixvano.android.mascot.top.ui.card.CardUtil.NoticeType;
import com.ixvano.android.mascot.top.ui.card.DPointAppealTextInfo;
import com.ixvano.android.mascot.utils.device.DeviceUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * カードのリストを保持するクラス
 */
public class MinusOneCardCache {

    /**
     * Index where addAppInnerCardCache inserts MINUS_ONE_HEADER; updateDPoint expects the header
     * at this same position.
     */
    private static final int HEADER_CARD_INDEX = 0;

    // カードリストの初期枚数
    private static final int CARD_INFO_LIST_INIT_NUM_PHONE = 3;
    /**
     * These values equal the number of cards clearCardCache adds: header, footer and
     * widget-customize on a phone (3), header and footer on a tablet (2). A list longer than this
     * therefore holds at least one card beyond that frame.
     */
    private static final int CARD_INFO_LIST_INIT_NUM_TABLET = 2;
    private static final int INDEX_NONE = -1;

    /**
     * After clearCardCache on a phone the order is [HEADER, FOOTER, WIDGET_CUSTOMIZE]; later cards
     * are mostly inserted before the footer, so the footer and customize cards stay at the end.
     */
    private List<CardInfo> mCardList = new ArrayList<>();
    /**
     * Reference to the footer card inside mCardList, used with indexOf to find the insertion
     * point; until a footer is added, getFooterCardIndex returns -1.
     */
    private CardInfo mFooterCard = null;
    private CardInfo mCustomizeButtonCard = null;
    private Context mContext;

    /**
     * Saved screen state handed back by getScreenCache; clearCardCache drops it so stale state is
     * not restored over a rebuilt list.
     */
    private Parcelable mScreenParcel = null;
    /**
     * Incremented by most changes to the list or its cards; getCacheVersion and equals expose it
     * so callers can detect a change without comparing cards.
     */
    private int mCardCacheVersion = 0;
    /**
     * SystemClock.elapsedRealtime value of the last fetch; 0 means no fetch has been recorded,
     * which lets the first fetch through.
     */
    private long mLastGetCardTime = 0;




    /**
     * baseNum passed to addCardInfoIntoSelectPosition for APPEAL_WIDGET_CUSTOMIZE, so the card
     * lands after the second counted group.
     */
    private static final int APPEAL_WIDGET_CUSTMIZE_SHOW_POSITION = 3;
    private static final String CLASS = "";
    private static final boolean DEBUG = false;

    /**
     * The context is kept for the phone-or-tablet checks that decide the frame size and which
     * cards are counted.
     */
    public MinusOneCardCache(Context context) {
        mContext = context;
    }

    /**
     * Returns false only when a fetch was recorded and the remote-config limit has not yet passed;
     * the limit is added directly to elapsedRealtime milliseconds. Example: last fetch at 10000
     * with a limit of 5000 gives false at 15000 because the test is <=, and true at 15001.
     */
    public boolean isPossibleTimeForGetCardList(Context context) {
        if (context == null) {
            return false;
        }
        RemoteConfigManager remoteConfigManager = RemoteConfigManager.getInstance(context);
        long defaultTimeLimit = 0;
        long timeLimit = remoteConfigManager.getCacheTimeMinusOne();
        long currentTime = SystemClock.elapsedRealtime();
        // A value of 0 is treated as "never fetched", so the time window is skipped.
        if (mLastGetCardTime != defaultTimeLimit) {
            if (currentTime <= mLastGetCardTime + timeLimit) {
                return false;
            }
        }

        return true;
    }

    /**
     * The value must come from SystemClock.elapsedRealtime, because isPossibleTimeForGetCardList
     * compares it with that clock.
     */
    public void setLastGetCardTime(long time) {
        mLastGetCardTime = time;
    }

    /**
     * Builds a placeholder card for an in-app card type: only the type, the tab id, isValidCard
     * true and the CATEGORY_OTHER category are set, and every content field is null, 0 or false.
     */
    private CardInfo createAppealCardInfo(CardType cardType) {
        int decodeKey = XorStringDecoder.lastIndexOf();
        return new CardInfo(XorStringDecoder.lastIndexOf(104,
                decodeKey * 2 % decodeKey != 0 ? TimerTextHelper.insert("", 89) : ""), // tabId
                cardType, // type
                null, // insertType
                null, // insertWidgetId
                null, // insertOrder
                null, // cardId
                null, // specificKey
                null, // title
                null, // titleIcon
                0, // clipFlag
                null, // itemInfoList
                null, // linkAreaButtonData
                null, // leftLauncherInfo
                null, // rightLauncherInfo
                null,  // iconsInfoList
                null,  // categoryUrl
                null,  // engineId
                null,  // talkCharacterIconUrl
                null,  // partnerId
                false,  // openCarousel
                null,  // dPointResultCode
                null, // dPointDispFlag
                null, // dPoint
                null, // dPointStageRank
                null, // dPointPointRate
                null, // dpointAppealTextInfo
                null, // dpointUnregisteredText
                null, // groupId
                null, // groupTitle
                0, // dontShowAgainFlag
                null, // dontShowAgainToastText
                null, // footerIconUrl
                null, // footerText
                null, // footerTransitionUrl
                false, // isShowFooterCard
                null, // widgetId
                true, // isValidCard
                CardUtil.MinusOneCardCategory.CATEGORY_OTHER,
                null, // NoticeArea
                null); // RecommendAppDisplayType
    }

    /**
     * カード情報をディープコピーする
     */
    private CardInfo deepCopyCard(CardInfo cardInfo){
        // Read once to choose which type-specific collections are rebuilt after construction.
        CardType cardType = cardInfo.getType();
        // The constructor receives the source's own field references; only the schedule list, its
        // calendar and the alarm list are rebuilt explicitly below.
        CardInfo copyCardInfo = new CardInfo(cardInfo.getTabId(),
                cardInfo.getType(),
                cardInfo.getInsertType(),
                cardInfo.getInsertWidgetId(),
                cardInfo.getInsertOrder(),
                cardInfo.getCardId(),
                cardInfo.getSpecificKey(),
                cardInfo.getTitle(),
                cardInfo.getTitleIcon(),
                cardInfo.getClipFlag(),
                cardInfo.getItemInfoList(),
                cardInfo.getLinkAreaButtonData(),
                cardInfo.getLeftLauncherInfo(),
                cardInfo.getRightLauncherInfo(),
                cardInfo.getIconsInfoList(),
                cardInfo.getCategoryUrl(),
                cardInfo.getEngineId(),
                cardInfo.getTalkCharacterIconUrl(),
                cardInfo.getPartnerId(),
                cardInfo.isOpenCarousel(),
                cardInfo.getDPointResultCode(),
                cardInfo.getDPointDispFlag(),
                cardInfo.getDPoint(),
                cardInfo.getDPointStageRank(),
                cardInfo.getDPointPointRate(),
                cardInfo.getDPointAppealTextInfo(),
                cardInfo.getDpointUnregisteredText(),
                cardInfo.getGroupId(),
                cardInfo.getGroupTitle(),
                cardInfo.getDontShowAgainFlag(),
                cardInfo.getDontShowAgainToastText(),
                cardInfo.getFooterIconUrl(),
                cardInfo.getFooterText(),
                cardInfo.getFooterTransitionUrl(),
                cardInfo.isShowFooterCard(),
                cardInfo.getWidgetId(),
                cardInfo.isValidCard(),
                cardInfo.getMinusOneCardCategory(),
                cardInfo.getNoticeArealist(),
                cardInfo.getRecommendAppDisplayType());
        // Cloning the Calendar keeps a change to the copy's date from reaching the cached card.
        if (CardType.SCHEDULE == cardType) {
            Calendar todayWhenLoadSchedule = cardInfo.getTodayWhenLoadSchedule();
            if (todayWhenLoadSchedule != null) {
                copyCardInfo.setTodayWhenLoadSchedule((Calendar) todayWhenLoadSchedule.clone());
            }
            ArrayList<ScheduleEntity> newScheduleMemoDataList = new ArrayList<>();
            List<ScheduleEntity> scheduleMemoDataList = cardInfo.getScheduleMemoDataList();
            if (scheduleMemoDataList != null) {
                for (ScheduleEntity data : scheduleMemoDataList) {
                    ScheduleEntity newData = new ScheduleEntity();
                    // A null entry becomes a default-constructed entity instead of being dropped,
                    // so the copied list keeps the same size and positions.
                    if (data != null) {
                        newData.setDataType(data.getDataType());
                        newData.setSid(data.getSid());
                                                    newData.setId(data.getId());
                            newData.setCalendarId(data.getCalendarId());
                            newData.setAllDay(data.isAllDay());
                            newData.setDtstartStr(data.getDtstartStr());
                            newData.setDtendStr(data.getDtendStr());
                            newData.setDescription(data.getDescription());
                            newData.setLocation(data.getLocation());
                            newData.setInvokeDtstart(data.getInvokeDtstart());
                            newData.setInvokeDtend(data.getInvokeDtend());
                            newData.setInvokeDescription(data.getInvokeDescription());
                            newData.setInvokeLocation(data.getInvokeLocation());
                        newData.setRrule(data.getRrule());
                        newData.setShpooingMemoStatus(data.getShpooingMemoStatus());
                    }
                    newScheduleMemoDataList.add(newData);
                }
                // When the source list is null the copy's list is left as the constructor set it.
                copyCardInfo.setScheduleMemoDataList(newScheduleMemoDataList);
            }
                    } else if (CardType.ALARM == cardType) {
            ArrayList<AlarmListData> newAlarmListInfo = new ArrayList<>();
            List<AlarmListData> alarmListInfo = cardInfo.getAlarmListInfo();
            if (alarmListInfo != null) {
                for (AlarmListData data : alarmListInfo) {
                    AlarmListData newData = new AlarmListData();
                    if (data != null) {
                        newData.setAlarmId(data.getAlarmId());
                                                    newData.setAlarmSetting(data.isAlarmSetting());
                            newData.setLabel(data.getLabel());
                            newData.setAlarmTimeHour(data.getAlarmTimeHour());
                            newData.setAlarmTimeMinute(data.getAlarmTimeMinute());
                            newData.setRepeat(data.getRepeat());
                            newData.setEarlyAlarmWeatherOnOff(data.isEarlyAlarmWeatherOnOff());
                            newData.setEarlyAlarmTrainOnOff(data.isEarlyAlarmTrainOnOff());
                        newData.setRepeatDay(data.getRepeatDay());
                        newData.setRemove(data.isRemove());
                    }
                    newAlarmListInfo.add(newData);
                }
                copyCardInfo.setAlarmListInfo(newAlarmListInfo);
            }
                    } else if (CardType.ADVERTISEMENT == cardType) {
            // placementId is not a constructor argument, so advertisement cards need it set
            // separately.
            copyCardInfo.setPlacementId(cardInfo.getPlacementId());
                    }
        return copyCardInfo;
    }

    /**
     * Resets the list to its bare frame. On a phone the result is [HEADER, FOOTER,
     * WIDGET_CUSTOMIZE] with size 3, which equals the init number, so hasCardCache then returns
     * false. The version rises once here and again for each card added.
     */
    public synchronized void clearCardCache() {

        mCardList.clear();
        mScreenParcel = null;
        mCustomizeButtonCard = null;
        mCardCacheVersion++;
        // Order matters: the header goes in at index 0 of the empty list, then the footer and
        // customize cards are appended at the current size, so they follow it.
        addAppInnerCardCache(CardType.MINUS_ONE_HEADER);
        addAppInnerCardCache(CardType.MINUS_ONE_FOOTER);
        if (!DeviceUtils.isTabletMode(mContext)) {
            addAppInnerCardCache(CardType.WIDGET_CUSTOMIZE);
        }
    }

    /**
     * Adds an in-app (non-content) card at the place its type requires. Content card types are
     * ignored here and go through addCardCache instead.
     */
    public synchronized void addAppInnerCardCache(CardType cardType) {
        try {
            if (CardUtil.isContentsCard(cardType)) {
                return;
            }

            CardInfo appInnerCard = createAppealCardInfo(cardType);
            // -1 means no direct insert below: either the type was placed by a helper or no valid
            // position exists.
            int cardListIndex = -1;
            switch (cardType) {
                case MINUS_ONE_HEADER:
                    cardListIndex = HEADER_CARD_INDEX;
                    break;

                case MINUS_ONE_FOOTER:
                    mFooterCard = appInnerCard;
                    // The footer is appended at the end, and later inserts use its index as the
                    // point just before it.
                    cardListIndex = mCardList.size();
                    break;

                case WIDGET_CUSTOMIZE:
                    mCustomizeButtonCard = appInnerCard;
                    cardListIndex = mCardList.size();
                    break;

                case APPEAL_PERMISSION:
                case APPEAL_SYSTEM_ALERT_WINDOW:
                case APPEAL_SYSTEM_ALERT_WINDOW_DISAGREEMENT:
                    // addAppealCardInfo inserts the card itself before the footer, so the index
                    // stays -1 to avoid a second insert.
                    addAppealCardInfo(appInnerCard);
                    break;

                case APPEAL_WIDGET_CUSTOMIZE:
                    // The helper does the positioning; the index stays -1 so nothing more is
                    // inserted here.
                    addCardInfoIntoSelectPosition(appInnerCard, APPEAL_WIDGET_CUSTMIZE_SHOW_POSITION);
                    break;

                default:
                    // Other in-app types go before the footer. If no footer is in the list,
                    // indexOf gives -1 and the card is not added; an empty list gets it at the
                    // header slot.
                    if ( mCardList.size() >= 1 ) {
                        cardListIndex = getFooterCardIndex();
                    } else {
                        cardListIndex = HEADER_CARD_INDEX;
                    }
                    break;
            }

            // Both the insert and the version bump are skipped when no position was chosen.
            if (cardListIndex >= 0) {
                mCardList.add(cardListIndex, appInnerCard);
                mCardCacheVersion++;
            }
        } catch (MinusOneCardCache$ArrayOutOfBoundsException e) {
        }
    }

    /**
     * Inserts cardInfo after the (baseNum-1)th counted group of cards. Example with baseNum 3 and
     * [HEADER, A(g1), B(g1), C(no group), FOOTER], with no widget ids: A sets idx 2 and count 1, B
     * sets idx 3 and leaves the count at 1 because g1 is already seen, and C sets idx 4 and count
     * 2, so the card is inserted at 4, right after C. Nothing is inserted when the list has no
     * content cards.
     */
    public synchronized void addCardInfoIntoSelectPosition(CardInfo cardInfo, int baseNum) {
        if (cardInfo != null && !isOnlyAppInnerCard()) {
            List<String> groupIdList = new ArrayList<>();
            // Starts at 1 so that positions are counted after the header at index 0.
            int cardListIdx = 1;
            int groupCount = 0;

            for (CardInfo info : mCardList) {
                // Notice-area and list-top cards only push the position down, and they never count
                // toward baseNum.
                if (CardType.NOTICE_AREA.equals(info.getType())
                        || (NoticeType.LIST_TOP.getNoticeType()).equals(info.getInsertType())) {
                    cardListIdx++;
                    continue;
                }

                if (!isCountTargetCard(info.getType())) {
                    continue;
                }

                // With baseNum 1 the card goes in front of the first counted card. The method
                // returns at once, so the list is not iterated after it has been changed.
                if (baseNum == 1) {
                    mCardList.add(cardListIdx, cardInfo);
                    return;
                }

                String groupId = info.getGroupId();
                cardListIdx++;
                int index = mCardList.indexOf(info);

                // If this card and the next share a widget id (widgetId, else insertWidgetId),
                // they form one widget. The position moves past this card, but counting waits for
                // the last card of the run.
                if (index + 1 < mCardList.size()) {
                    CardInfo nextInfo = mCardList.get(index + 1);
                    String targetWidgetId = null;
                    String nextWidgetId = null;

                    if (info.getWidgetId() != null) {
                        targetWidgetId = info.getWidgetId();
                    } else {
                        targetWidgetId = info.getInsertWidgetId();
                    }

                    if (nextInfo.getWidgetId() != null) {
                        nextWidgetId = nextInfo.getWidgetId();
                    } else {
                        nextWidgetId = nextInfo.getInsertWidgetId();
                    }

                    if (targetWidgetId != null
                            && !targetWidgetId.isEmpty()
                            && targetWidgetId.equals(nextWidgetId)) {
                        continue;
                    }
                }

                // Only valid cards count. A null groupId counts every time, while a non-null
                // groupId counts once.
                if (info.isValidCard() && (groupId == null || !groupIdList.contains(groupId))) {
                    groupIdList.add(groupId);
                    groupCount++;
                }

                // The card goes directly after the card that completed the needed count; break
                // stops the loop before the changed list is iterated again.
                if (groupCount == baseNum - 1) {
                    mCardList.add(cardListIdx, cardInfo);
                    break;
                }
            }

            // With too few groups, the card goes after the last counted position; if no group was
            // counted at all, nothing is inserted.
            if (groupCount != 0 && groupCount < baseNum - 1) {
                mCardList.add(cardListIdx, cardInfo);
            }
        }
    }

    /**
     * Builds a NOTICE_AREA card carrying noticeArealist and inserts it into mCardList. The
     * position is counted over the cardList argument: 1, plus one for each leading list-top NOTICE
     * card whose cardId has the matched prefix. Nothing is inserted if cardList is empty or every
     * card in it matches.
     */
    public void addNoticeAreaCardInfo(List<CardInfo> cardList, ArrayList<MinusOneWidgetListRequestResponse.NoticeAreaList> noticeArealist) {
        int decodeKey = TimerTextHelper.insert();
        CardInfo noticeAreaCardInfo = new CardInfo(TimerTextHelper.insert(decodeKey * 3 % decodeKey != 0 ? XorStringDecoder.lastIndexOf(58, "") : "", -62), // tabId
                CardType.NOTICE_AREA, // type
                null, // insertType
                null, // insertWidgetId
                null, // insertOrder
                null, // cardId
                null, // specificKey
                null, // title
                null, // titleIcon
                0, // clipFlag
                null, // itemInfoList
                null, // linkAreaButtonData
                null, // leftLauncherInfo
                null, // rightLauncherInfo
                null,  // iconsInfoList
                null,  // categoryUrl
                null,  // engineId
                null,  // talkCharacterIconUrl
                null,  // partnerId
                false,  // openCarousel
                null,  // dPointResultCode
                null, // dPointDispFlag
                null, // dPoint
                null, // dPointStageRank
                null, // dPointPointRate
                null, // dpointAppealTextInfo
                null, // dpointUnregisteredText
                null, // groupId
                null, // groupTitle
                0, // dontShowAgainFlag
                null, // dontShowAgainToastText
                null, // footerIconUrl
                null, // footerText
                null, // footerTransitionUrl
                false, // isShowFooterCard
                null, // widgetId
                true, // isValidCard
                CardUtil.MinusOneCardCategory.CATEGORY_OTHER,
                noticeArealist,
                null); // RecommendAppDisplayType
        // Starts at 1 to leave the header at index 0 in front of the notice area.
        int cardListIndex = 1;
        for (CardInfo cardInfo : cardList) {
            if (NoticeType.LIST_TOP.getNoticeType().equals(cardInfo.getInsertType())
                    && CardType.NOTICE.equals(cardInfo.getType())
                    && cardInfo.getCardId() != null) {
                int prefixKey = TimerTextHelper.insert();
                if (cardInfo.getCardId().startsWith(TimerTextHelper.insert(prefixKey * 4 % prefixKey != 0 ? TimerTextHelper.insert("", 96) : "", 341))) {
                    cardListIndex++;
                    continue;
                }
            }
            // The first card that is not a matching list-top notice fixes the position, and the
            // loop ends after this one insert.
            mCardList.add(cardListIndex, noticeAreaCardInfo);
            break;
        }
    }

    /**
     * Inserts the given cards as a block before the footer, keeping their order; without a footer
     * they are appended. Null or empty input leaves the list and version untouched.
     */
    public synchronized void addCardCache(List<CardInfo> cardInfoList) {

        if (cardInfoList == null || cardInfoList.isEmpty()) {
            return;
        }
        int cardListIndex = mCardList.size();
        if ( mFooterCard != null ) {
            cardListIndex = getFooterCardIndex();
        }
        mCardList.addAll(cardListIndex, cardInfoList);
        mCardCacheVersion++;
    }


    /**
     * Returns the live list, so changes made through it reach the cache without raising the
     * version.
     */
    public List<CardInfo> getCardCache() {

        return mCardList;
    }

    /**
     * Builds a new list of per-card copies from deepCopyCard, so changes to the schedule and alarm
     * data in the result do not reach the cached cards.
     */
    public List<CardInfo> getCardCacheCopy() {

        List<CardInfo> cardList = new ArrayList<>();
        for (CardInfo cardInfo : mCardList) {
            cardList.add(deepCopyCard(cardInfo));
        }
        return cardList;
    }

    /**
     * True only when the list holds more than its frame; on a phone a size of 4 gives true and 3
     * gives false.
     */
    public boolean hasCardCache() {

        boolean hasCard = (mCardList.size() > getCardInfoListInitNum());
        return hasCard;
    }

    /**
     * Every card whose hash matches is updated and raises the version once per match. A null or
     * empty hash returns without change.
     */
    public synchronized void updateClipState(String cardHash, int clipFlag) {

        if (TextUtils.isEmpty(cardHash)) {
            return;
        }

        for (CardInfo info : mCardList) {
            if (cardHash.equals(info.getCardHash())) {
                info.setClipFlag(clipFlag);
                mCardCacheVersion++;
            }
        }
    }

    /**
     * An empty specificKey updates every card with this cardId; otherwise both the id and the key
     * must match. Each match raises the version.
     */
    public synchronized void updateCarouselState(String cardId, String specificKey, boolean openCarousel) {

        if (TextUtils.isEmpty(cardId)) {
            return;
        }

        for (CardInfo info : mCardList) {
            if (cardId.equals(info.getCardId())
                    && (TextUtils.isEmpty(specificKey) || specificKey.equals(info.getSpecificKey()))) {
                info.setCarouselOpenStates(openCarousel);
                mCardCacheVersion++;
            }
        }
    }

    /**
     * Writes d-point data into the header card at index 0, so the list must not be empty when this
     * is called. The point fields change only when resultCode is non-empty, but the appeal text is
     * always set, even to null.
     */
    public synchronized void updateDPoint(String resultCode, String dispFlag, String dPoint, String dPointStageRank, String dPointPointRate, DPointAppealTextInfo dpointAppealTextInfo, String dpointUnregisteredText) {

        int headerCardIndex = 0;
        CardInfo headerCardInfo = mCardList.get(headerCardIndex);
        if (headerCardInfo != null && headerCardInfo.getType() == CardType.MINUS_ONE_HEADER) {
            if (!TextUtils.isEmpty(resultCode)) {
                headerCardInfo.setDPointResultCode(resultCode);
                headerCardInfo.setDPointDispFlag(dispFlag);
                headerCardInfo.setDPoint(dPoint);
                headerCardInfo.setDPointStageRank(dPointStageRank);
                headerCardInfo.setDPointPointRate(dPointPointRate);
                headerCardInfo.setDpointUnregisteredText(dpointUnregisteredText);
            }
            headerCardInfo.setDPointAppealTextInfo(dpointAppealTextInfo);
        }
    }

    /**
     * Found by identity through mFooterCard; -1 when no footer card is in the list.
     */
    public int getFooterCardIndex() {
        return mCardList.indexOf(mFooterCard);
    }

    /**
     * Card id, text and transition URL must all be non-empty or nothing changes, while the icon
     * URL may be empty. The card is updated in place and the version is raised.
     */
    public synchronized void updateFooterInfo(boolean isShowFooterCard, String footerCardId, String footerIconUrl,
                                              String footerText, String footerTransitionUrl) {
        if (TextUtils.isEmpty(footerCardId) || TextUtils.isEmpty(footerText) || TextUtils.isEmpty(footerTransitionUrl)) {
            return;
        }

        if (mFooterCard != null) {
            mFooterCard.setIsShowFooterCard(isShowFooterCard);
            mFooterCard.setCardId(footerCardId);
            mFooterCard.setFooterText(footerText);
            mFooterCard.setFooterIconUrl(footerIconUrl);
            mFooterCard.setFooterTransitionUrl(footerTransitionUrl);
            mCardCacheVersion++;
        }
    }

    /**
     * The flag is stored in the customize card's isShowFooterCard field. The method does nothing
     * while no customize card is held, for example after clearCardCache on a tablet.
     */
    public void updateCustomizeButton(boolean flag) {
        if (mCustomizeButtonCard != null) {
            int customizeButtonIndex = mCardList.indexOf(mCustomizeButtonCard);
            CardInfo footerWidgetCardInfo = mCardList.get(customizeButtonIndex);
            footerWidgetCardInfo.setIsShowFooterCard(flag);
        }
    }

    /**
     * Returns the last parcel passed to saveScreenCache, or null once clearCardCache has run.
     */
    public Parcelable getScreenCache() {
        try {
            return mScreenParcel;
        } catch (MinusOneCardCache$ArrayOutOfBoundsException e) {
            return null;
        }
    }

    /**
     * Stored as given and kept until the next save or clearCardCache.
     */
    public void saveScreenCache(Parcelable listParcel) {
        mScreenParcel = listParcel;
    }

    /**
     * Callers compare this value with an earlier reading to see whether the list has changed since
     * then.
     */
    public int getCacheVersion() {
        try {
            return mCardCacheVersion;
        } catch (MinusOneCardCache$ArrayOutOfBoundsException e) {
            return 0;
        }
    }

    /**
     * Removes only the first card of the given type; with two cards of that type, one call removes
     * the earlier one. The version rises only if a card was found.
     */
    public synchronized void removeAppealCardCache(CardType cardType) {
        int pos = -1;
        int i = 0;
        for (CardInfo cardInfo : mCardList) {
            if (cardInfo.getType() == cardType) {
                pos = i;
                break;
            }
            i++;
        }

        if (pos >= 0) {
            mCardList.remove(pos);
            mCardCacheVersion++;
        }
    }

    /**
     * Even if a card of that type is present, this returns false while the list holds only its
     * frame. For example, asking for MINUS_ONE_HEADER on a phone list of size 3 gives false.
     */
    public boolean hasCardCacheForCardType(CardType cardType) {
        boolean hasCard = false;
        if (mCardList.size() > getCardInfoListInitNum()) {
            for (CardInfo info : mCardList) {
                if (info.getType() == cardType) {
                    hasCard = true;
                }
            }
        }
        return hasCard;
    }

    /**
     * True when exactly one card sits beyond the frame (size 4 on a phone, 3 on a tablet) and any
     * card in the list is a one-appeal type per CardUtil.isOneAppealCard.
     */
    public boolean hasAppealCardOnlyDisplay() {
        boolean ret = false;
        int baseNum = 1;
        int listSizeNum = mCardList.size();

        if (listSizeNum == getCardInfoListInitNum() + baseNum) {
            for (CardInfo info : mCardList) {
                CardType cardType = info.getType();
                ret = CardUtil.isOneAppealCard(cardType);
                if (ret) {
                    break;
                }
            }
        }
        return ret;
    }

    /**
     * Only the system-alert-window disagreement card gets past the first check when the list has
     * no content cards. Any card still needs the list to be longer than its frame before it is
     * inserted before the footer. The version rises even when nothing is inserted.
     */
    private synchronized void addAppealCardInfo(CardInfo appealCardInfo) {
        boolean isNotOSCacheCard;
        if (appealCardInfo != null
                && appealCardInfo.getType() == CardType.APPEAL_SYSTEM_ALERT_WINDOW_DISAGREEMENT) {
            isNotOSCacheCard = false;
        } else {
            isNotOSCacheCard = true;
        }


        if (isOnlyAppInnerCard() && isNotOSCacheCard) {
            return;
        }
        if (mCardList != null && mCardList.size() > getCardInfoListInitNum()) {
            int appealCardsIndex = getFooterCardIndex();
            mCardList.add(appealCardsIndex, appealCardInfo);
        }
        mCardCacheVersion++;
    }

    /**
     * Evaluated on each call, so the frame size follows the current tablet mode: 3 on a phone and
     * 2 on a tablet.
     */
    private int getCardInfoListInitNum() {

        int num = 0;
        try {

            if (!DeviceUtils.isTabletMode(mContext)) {
                num = CARD_INFO_LIST_INIT_NUM_PHONE;
            } else {
                num = CARD_INFO_LIST_INIT_NUM_TABLET;
            }
        } catch (MinusOneCardCache$ArrayOutOfBoundsException e) {
            num = 0;
        }

        return num;
    }

    /**
     * Two caches are equal when their version counters match, whatever cards they hold, so this
     * works as a change check rather than a content comparison.
     */
    @Override
    public boolean equals(Object obj) {
        boolean isEquals = false;
        if (obj == null) {
            return isEquals;
        }
        if (obj instanceof MinusOneCardCache) {
            int version = ((MinusOneCardCache) obj).getCacheVersion();
            if (mCardCacheVersion == version) {
                isEquals = true;
            }
        }
        return isEquals;
    }

    /**
     * True when the list is no longer than its frame, or when no card in it is a content card per
     * CardUtil.isContentsCard.
     */
    private boolean isOnlyAppInnerCard() {
        boolean isOnlyInnerCard = true;
        if (!hasCardCache()) {
            return isOnlyInnerCard;
        }
        for (CardInfo cardInfo : mCardList) {
            if (CardUtil.isContentsCard(cardInfo.getType())) {
                isOnlyInnerCard = false;
                return isOnlyInnerCard;
            }
        }
        return isOnlyInnerCard;
    }

    /**
     * Decides which cards addCardInfoIntoSelectPosition counts. Phones count content cards and
     * SAMPLE_WIDGET; tablets also count the permission, background-location and
     * system-alert-window appeal cards.
     */
    private boolean isCountTargetCard(CardType cardType) {
        boolean isCount = false;
        try {
            if (!DeviceUtils.isTabletMode(mContext)) {
                isCount = CardUtil.isContentsCard(cardType)
                        || cardType == CardType.SAMPLE_WIDGET;
            } else {
                isCount = CardUtil.isContentsCard(cardType)
                        || cardType == CardType.SAMPLE_WIDGET
                        || cardType == CardType.APPEAL_PERMISSION
                        || cardType == CardType.APPEAL_ACCESS_BACKGROUND_LOCATION
                        || cardType == CardType.APPEAL_SYSTEM_ALERT_WINDOW;
            }
        } catch (MinusOneCardCache$ArrayOutOfBoundsException e) {
            return false;
        }

        return isCount;
    }

}
