package com.ixvano.android.mascot.home.manager;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Parcelable;
import android.provider.Settings;

import com.ixvano.android.mascot.home.data.CardDataListRequestResponse;
import com.ixvano.android.mascot.home.data.MinusOneCardCache;
import com.ixvano.android.mascot.home.data.MinusOneWidgetListRequestResponse;
import com.ixvano.android.mascot.home.data.WidgetCustomizeListInfo;
import com.ixvano.android.mascot.home.ui.MinusOneFragment;
import com.ixvano.android.mascot.home.widget.App036Response;
import com.ixvano.android.mascot.home.widget.SampleImageState;
import com.ixvano.android.mascot.pdcalog.OperationLogUtil;
import com.ixvano.android.mascot.top.data.CardListRequestResponse;
import com.ixvano.android.mascot.top.network.ContentsCreateSupporterCallbackInterface;
import com.ixvano.android.mascot.top.ui.card.CardDataGenerator;
import com.ixvano.android.mascot.top.ui.card.CardInfo;
import com.ixvano.android.mascot.top.ui.card.CardUtil;
import com.ixvano.android.mascot.utils.network.MultipleImageGetter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Card pipeline of the -1 screen: asks the front server for the card list (first part, then the
 * rest), turns the answer into cards, keeps them in {@link MinusOneCardCache} and hands them to the
 * -1 screen's listener. Also keeps the widget customize list.
 */
public class MinusOneManager {

    /** Stage of the card-list request. */
    public enum RequestStatus {
        NONE,
        GET_FIRST,
        GET_REMAINING
    }

    /** What asked for the card list. */
    public enum CardListGetFactor {
        FROM_START,
        FROM_PULL_TO_REFRESH,
        FROM_RESUME,
        FROM_WIDGET,
        FROM_OTHER
    }

    /** Told of the cards to show. */
    public interface CardInfoListener {
        /** @param isComplete true when no more cards will come for this request */
        void onCardInfoList(List<CardInfo> cardInfoList, boolean isComplete);

        void onCardInfoError(int errorCode);
    }

    private static MinusOneManager sInstance;

    private final Context mContext;
    private final MinusOneContentsCreateSupporter mSupporter;
    final MinusOneCardCache mCardCache;
    final Set<String> mInsertedAdverstimendIds = new HashSet<>();
    RequestStatus mRequestStatus = RequestStatus.NONE;
    CardListRequestResponse mCardListRequestResponse;
    MinusOneWidgetListRequestResponse mMinusOneWidgetListRequestResponse;

    private MinusOneFragment mMinusOneFragment;
    private CardInfoListener mCardInfoListener;
    private ContentsCreateSupporterCallbackInterface.CardListResourceListener mResourceListener;
    private CardListGetFactor mFactor = CardListGetFactor.FROM_OTHER;
    private int mCardCount;
    private boolean mRemaining;
    private boolean mComplete;
    private int mUnsupportedWalletCardIndex = -1;
    private final List<WidgetCustomizeListInfo> mWidgetCustomizeList = new ArrayList<>();
    private final SampleImageState mSampleImageState = new SampleImageState();
    private MultipleImageGetter mMultipleImageGetter;

    private MinusOneManager(Context context) {
        mContext = context;
        mSupporter = new MinusOneContentsCreateSupporter(context);
        mCardCache = new MinusOneCardCache(context);
    }

    public static synchronized MinusOneManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new MinusOneManager(context.getApplicationContext());
        }
        return sInstance;
    }

    public Context getContext() {
        return mContext;
    }

    /** The -1 screen's fragment (one for the process). */
    public synchronized MinusOneFragment getMinusOneFragment() {
        if (mMinusOneFragment == null) {
            mMinusOneFragment = new MinusOneFragment();
        }
        return mMinusOneFragment;
    }

    public MinusOneCardCache getCardCache() {
        return mCardCache;
    }

    public void saveScreenCache(Parcelable parcelable) {
        mCardCache.saveScreenCache(parcelable);
    }

    /** Stage of the running request; the listener is told of its result. */
    public synchronized RequestStatus getCardProcessing(CardInfoListener listener) {
        if (mRequestStatus != RequestStatus.NONE) {
            mCardInfoListener = listener;
        }
        return mRequestStatus;
    }

    // ---- card list

    /**
     * Gives the cards: the cached cards at once when asked and present, and a new request when
     * requestCardList is set (or nothing is cached).
     *
     * @return true when cards were given from the cache
     */
    public synchronized boolean getCardInfoList(boolean requestCardList, CardListGetFactor factor, CardInfoListener listener,
                                                ContentsCreateSupporterCallbackInterface.CardListResourceListener resourceListener,
                                                boolean isNeedCache) {
        boolean fromCache = false;
        if (isNeedCache && mCardCache.hasCardCache()) {
            if (listener != null) {
                listener.onCardInfoList(mCardCache.getCardCacheCopy(), !requestCardList);
            }
            fromCache = true;
        }
        if (requestCardList || !fromCache) {
            requestCardList(factor, listener, resourceListener);
        }
        return fromCache;
    }

    /** Asks the front server for the first part of the card list (skipped while one runs). */
    public synchronized void requestCardList(CardListGetFactor factor, CardInfoListener listener,
                                             ContentsCreateSupporterCallbackInterface.CardListResourceListener resourceListener) {
        mCardInfoListener = listener;
        mResourceListener = resourceListener;
        if (mRequestStatus != RequestStatus.NONE) {
            return;
        }
        mFactor = factor == null ? CardListGetFactor.FROM_OTHER : factor;
        mRequestStatus = RequestStatus.GET_FIRST;
        mSupporter.minusOneDataListRequest(null, mFactor == CardListGetFactor.FROM_PULL_TO_REFRESH, true,
                mFactor == CardListGetFactor.FROM_WIDGET, this::onCardListResponse, resourceListener);
    }

    /** Asks for the rest of the card list. */
    public synchronized void getRemainingCardInfoList() {
        mRequestStatus = RequestStatus.GET_REMAINING;
        mSupporter.minusOneDataListRequest(null, false, false, false, this::onCardListResponse, mResourceListener);
    }

    private void onCardListResponse(int httpRequestCode, int httpResponseCode, String key, CardDataListRequestResponse response) {
        if (httpRequestCode != 0 || response == null) {
            CardInfoListener listener = mCardInfoListener;
            clearRequestState();
            if (listener != null) {
                listener.onCardInfoError(httpResponseCode);
            }
            return;
        }
        mCardListRequestResponse = response.getCardResponse();
        mMinusOneWidgetListRequestResponse = response.getWidgetResponse();
        mRemaining = response.isRemaining();
        new CardDataGenerator().createData(mContext, response.getCardListArray(), mMinusOneWidgetListRequestResponse,
                response.getTabId(), null, new MinusOneManagerCardInfoListener(this));
    }

    public synchronized void clearRequestState() {
        mRequestStatus = RequestStatus.NONE;
    }

    /** Keeps the answer that the card list was made from (null to forget it). */
    public static void resetCardListRequestResponse(MinusOneManager manager, CardListRequestResponse response) {
        if (response != null) {
            manager.mCardListRequestResponse = response;
        }
    }

    /**
     * Stops here when the request was given up (no request running any more).
     *
     * @return true when the cards are not to be used
     */
    public static boolean handleRequestResult(MinusOneManager manager, RequestStatus status, List<CardInfo> list,
                                              CardDataListRequestResponse response) {
        if (status == null || status == RequestStatus.NONE || list == null) {
            manager.clearRequestState();
            return true;
        }
        return false;
    }

    public static void setCardCount(MinusOneManager manager, int count) {
        manager.mCardCount = count;
    }

    public int getCardCount() {
        return mCardCount;
    }

    public static void updateRequestState(MinusOneManager manager, RequestStatus status, CardDataListRequestResponse response) {
        manager.mRemaining = response != null && response.isRemaining();
        if (status == RequestStatus.GET_FIRST) {
            manager.mCardCache.setLastGetCardTime(System.currentTimeMillis());
        }
    }

    /** Takes the footer and the customize flag of the answer into the cache. */
    public static void applyCardListResponse(MinusOneManager manager, CardDataListRequestResponse response) {
        if (response == null) {
            return;
        }
        CardListRequestResponse.LiveuxFooter footer = response.getMinusOneFooters();
        if (footer == null && response.getWidgetResponse() != null) {
            footer = response.getWidgetResponse().getWidgetFooter();
        }
        if (footer != null) {
            manager.mCardCache.updateFooterInfo(true, footer.getCardId(), footer.getIconUrl(), footer.getText(), footer.getUrl());
        }
        manager.mCardCache.updateCustomizeButton(response.isEnableCustomize());
    }

    public static void updateCardStatus(MinusOneManager manager, boolean isGetFirst, boolean isComplete, int count) {
        manager.mComplete = isComplete;
        if (!isGetFirst) {
            manager.mCardCount += count;
        }
    }

    /** Gives the cached cards to the listener. */
    public static void showCardInfo(MinusOneManager manager, boolean update, boolean isComplete) {
        CardInfoListener listener = manager.mCardInfoListener;
        if (listener != null && update) {
            listener.onCardInfoList(manager.mCardCache.getCardCacheCopy(), isComplete);
        }
    }

    public static void setRemainingFlag(MinusOneManager manager, boolean remaining) {
        manager.mRemaining = remaining;
    }

    public boolean isRemaining() {
        return mRemaining;
    }

    // ---- appeal cards

    /** Adds the permission appeal card when a needed permission is not granted. */
    public void checkRequiredPermission() {
        boolean granted = mContext.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        if (!granted) {
            mCardCache.addAppInnerCardCache(CardUtil.CardType.APPEAL_PERMISSION);
        } else {
            mCardCache.removeAppealCardCache(CardUtil.CardType.APPEAL_PERMISSION);
        }
    }

    /** Adds the overlay-permission appeal card when drawing over other apps is not allowed. */
    public void checkSystemAlertWindow() {
        if (!Settings.canDrawOverlays(mContext)) {
            mCardCache.addAppInnerCardCache(CardUtil.CardType.APPEAL_SYSTEM_ALERT_WINDOW);
        } else {
            mCardCache.removeAppealCardCache(CardUtil.CardType.APPEAL_SYSTEM_ALERT_WINDOW);
        }
    }

    /** Adds the widget customize appeal card when no widget is shown. */
    public void checkWidgetCustomize() {
        boolean anyVisible = false;
        for (WidgetCustomizeListInfo info : mWidgetCustomizeList) {
            for (WidgetCustomizeListInfo.WidgetListData data : info.getWidgetInfoList()) {
                anyVisible |= data.isIsVisible();
            }
        }
        if (!anyVisible && !mWidgetCustomizeList.isEmpty()) {
            mCardCache.addAppInnerCardCache(CardUtil.CardType.APPEAL_WIDGET_CUSTOMIZE);
        } else if (anyVisible) {
            mCardCache.removeAppealCardCache(CardUtil.CardType.APPEAL_WIDGET_CUSTOMIZE);
        }
    }

    // ---- clip, feedback, carousel

    public void requestCardClip(String cardId, String clipToken, int requestPin,
                                ContentsCreateSupporterCallbackInterface.CardClipListener listener) {
        mSupporter.notifyCardClipRequest(cardId, requestPin, listener);
    }

    public void requestFeedback(String cardId, String tabId, String cardHash, String specificKey, int previous, int current,
                                ContentsCreateSupporterCallbackInterface.CardFeedbackListener listener) {
        mSupporter.notifyCardFeedbackRequest(cardId, tabId, cardHash, specificKey, previous, current, listener);
    }

    public void updateCarouselStateForCardCache(String cardId, String specificKey, boolean openCarousel) {
        mCardCache.updateCarouselState(cardId, specificKey, openCarousel);
    }

    public void updateClipStateForCardCache(String cardHash, int clipFlag) {
        mCardCache.updateClipState(cardHash, clipFlag);
    }

    public void outputShowRecommendAppCardLog(Context context, CardInfo cardInfo) {
        OperationLogUtil.outputShowRecommendAppCardLog(context, cardInfo);
    }

    // ---- wallet

    /** Position of the wallet card when the device can't read it, or -1. */
    public int getUnsupportedWalletCardIndex() {
        return mUnsupportedWalletCardIndex;
    }

    /** Notes where the wallet card stands among the cached cards. */
    public void setUnsupportedWalletCardIndex() {
        List<CardInfo> cards = mCardCache.getCardCache();
        mUnsupportedWalletCardIndex = -1;
        for (int i = 0; i < cards.size(); i++) {
            if (cards.get(i).getType() == CardUtil.CardType.WALLET) {
                mUnsupportedWalletCardIndex = i;
                break;
            }
        }
    }

    // ---- widget customize

    public List<WidgetCustomizeListInfo> getWidgetCustomizeList() {
        return mWidgetCustomizeList;
    }

    /** Builds the customize list from the App036 answer: the categories, then the setting anchor. */
    public void createWidgetCustomizeList(App036Response response) {
        mWidgetCustomizeList.clear();
        if (response == null || response.getCustomizeList() == null) {
            return;
        }
        Set<String> visible = visibleWidgetIds();
        for (App036Response.CustomizeList category : response.getCustomizeList()) {
            List<WidgetCustomizeListInfo.WidgetListData> widgets = new ArrayList<>();
            if (category.getWidgetList() != null) {
                for (App036Response.CustomizeList.WidgetList w : category.getWidgetList()) {
                    widgets.add(new WidgetCustomizeListInfo.WidgetListData(w.getWidgetId(), w.getSampleImageUrl(),
                            w.getSampleImageTapUrl(), visible.contains(w.getWidgetId())));
                }
            }
            mWidgetCustomizeList.add(new WidgetCustomizeListInfo(WidgetCustomizeListInfo.ViewType.CATEGORY,
                    category.getContentsName(), widgets));
        }
        mWidgetCustomizeList.add(new WidgetCustomizeListInfo(WidgetCustomizeListInfo.ViewType.SETTING_ANCHOR, null, null));
    }

    private Set<String> visibleWidgetIds() {
        Set<String> ids = new HashSet<>();
        if (mMinusOneWidgetListRequestResponse != null && mMinusOneWidgetListRequestResponse.getWidgetList() != null) {
            for (MinusOneWidgetListRequestResponse.WidgetList w : mMinusOneWidgetListRequestResponse.getWidgetList()) {
                ids.add(w.getWidgetId());
            }
        }
        return ids;
    }

    /** All widgets of the customize list. */
    public List<WidgetCustomizeListInfo.WidgetListData> createWidgetListDataList() {
        List<WidgetCustomizeListInfo.WidgetListData> list = new ArrayList<>();
        for (WidgetCustomizeListInfo info : mWidgetCustomizeList) {
            list.addAll(info.getWidgetInfoList());
        }
        return list;
    }

    /** Rows of the customize list shown on the add screen: categories with a hidden widget, and the anchor. */
    public List<Integer> getShowAddFragmentIndexList() {
        List<Integer> indexes = new ArrayList<>();
        for (int i = 0; i < mWidgetCustomizeList.size(); i++) {
            WidgetCustomizeListInfo info = mWidgetCustomizeList.get(i);
            if (info.getType() == WidgetCustomizeListInfo.ViewType.SETTING_ANCHOR) {
                indexes.add(i);
                continue;
            }
            for (WidgetCustomizeListInfo.WidgetListData data : info.getWidgetInfoList()) {
                if (!data.isIsVisible()) {
                    indexes.add(i);
                    break;
                }
            }
        }
        return indexes;
    }

    /** Row of the customize list shown at the position of the add screen, or -1. */
    public int convertPositionToAddFragmentIndex(int position) {
        List<Integer> indexes = getShowAddFragmentIndexList();
        return position >= 0 && position < indexes.size() ? indexes.get(position) : -1;
    }

    /** Shows or hides a widget on the -1 screen. */
    public void changeWidgetIsVisible(String widgetId, boolean isVisible) {
        if (widgetId == null) {
            return;
        }
        for (WidgetCustomizeListInfo info : mWidgetCustomizeList) {
            for (WidgetCustomizeListInfo.WidgetListData data : info.getWidgetInfoList()) {
                if (widgetId.equals(data.getWidgetId())) {
                    data.setIsVisible(isVisible);
                }
            }
        }
    }

    public SampleImageState getSampleImageState() {
        return mSampleImageState;
    }

    public synchronized MultipleImageGetter getMultipleImageGetter() {
        if (mMultipleImageGetter == null) {
            mMultipleImageGetter = new MultipleImageGetter(mContext);
        }
        return mMultipleImageGetter;
    }
}
