/*
 * Feeds a RecyclerView with a vertical list of cards. Each row is a container layout whose
 * content_container holds one BaseCardView chosen by view type. Two lists are kept: mCardInfoList
 * has every card, including each member of a group, while mCardInfoGroupedList has one entry per
 * row and is built from it by GroupCardManager. Adapter positions always index the grouped list,
 * and add, remove and swap edit the full list and then rebuild or adjust the row list before
 * notifying. Lookups by card hash turn into a FocusInfo and then a live card view through
 * mAttachedRecyclerView, so they only reach rows that are currently laid out. The header and
 * footer roots are cached when created, so later calls can update them directly.
 */
package com.ixvano.android.mascot.home.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.analytics.AnalyticsEnum;
import com.ixvano.android.mascot.analytics.StatisticsLog;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.externals.ads.AlloxManager;
import com.ixvano.android.mascot.externals.felica.FelicaManager;
import com.ixvano.android.mascot.home.manager.StatusBarManager;
import com.ixvano.android.mascot.home.ui.view.card.FooterCardView;
import com.ixvano.android.mascot.home.ui.view.card.HeaderCardView;
import com.ixvano.android.mascot.home.ui.view.card.NoticeAreaCardView;
import com.ixvano.android.mascot.home.widget.SampleImageState;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.top.common.LoadingErrorBurstView;
import com.ixvano.android.mascot.top.ui.card.AdapterUtil;
import com.ixvano.android.mascot.top.ui.card.CardInfo;
import com.ixvano.android.mascot.top.ui.card.CardUtil;
import com.ixvano.android.mascot.top.ui.card.FocusInfo;
import com.ixvano.android.mascot.top.ui.card.GroupCardManager;
import com.ixvano.android.mascot.top.ui.card.view.AdvertisementCardView;
import com.ixvano.android.mascot.top.ui.card.view.BaseCardView;
import com.ixvano.android.mascot.top.ui.card.view.ListIconCardView;
import com.ixvano.android.mascot.top.ui.card.view.ListIconDataUsageCardView;
import com.ixvano.android.mascot.top.ui.card.view.WalletCardView;
import com.ixvano.android.mascot.top.ui.card.view.WeatherForecastCardView;
import com.ixvano.android.mascot.top.ui.card.view.WidgetSampleCardView;
import com.ixvano.android.mascot.utils.device.DeviceUtils;

import java.util.Iterator;
import java.util.List;

/**
 * マイナスワンのRecyclerViewアダプタクラス
 */
public class MinusOneAdapter extends RecyclerView.Adapter {
    private final static String CLASS = "";

    private final static boolean DEBUG = false;

    /**
     * Package-private flag; in this class it is only ever cleared, in onViewRecycled, when a
     * holder no longer has an adapter position.
     */
    boolean mIsDelete = false;

    /**
     * Sentinel for FocusInfo: getCardView rejects a parent index at or below it, and an in-group
     * index equal to it means the card is the row's own card rather than a child inside a group.
     */
    private static final int INVALID_POSITION = -1;
    /**
     * 操作ガイド/ミッション画面の表示基準カード枚数
     */
    public static final int OPERATION_GUIDE_DISPLAY_CARD_NUMBER = 3;

    /**
     * レイアウト更新実行後のカード数
     */
    private static final int UPDATE_LAYOUT_CARD_NUMBER = 2;

    /* コンテキスト */
    final Context mContext;

    /** ヘッダカード */
    public static View mHeaderViewRoot;

    /** フッタカード */
    private View mFooterViewRoot;

    /** Ｄポイント */
    private HeaderCardView.DPointShowStatus mDpointStatus = null;

    /**
     * Handed to AdapterUtil.getCardViewMinusOne when a row's card is created, so a footer built
     * later starts with the latest progress state; changeRemainProgress updates it.
     */
    private boolean mRemainProgress = false;

    /**
     * One listener instance bound to this adapter; every bind and every widget-sample replacement
     * gives this same object to the card.
     */
    private final BaseCardView.WidgetEditButtonListener mWidgetEditButtonListener = new MinusOneAdapterWidgetEditListener(this);

    /** タップ抑止 */
    private boolean mIsRefreshing = false;

    /** 操作：受付対象は各カード */
    private final BaseCardView.CardOperationListener mListener;

    /**
     * Registered with the FelicaManager singleton whenever a WalletCardView is created in
     * onCreateViewHolder_2.
     */
    private final FelicaManager.NotifyVisibleSwitchCallBack mOnNotifyVisibleSwitchCallBack = new MinusOneAdapterVisibleSwitchListener(this);

    /** カードデータ */
    private final List<CardInfo> mCardInfoList;
    /**
     * Row list that adapter positions index. It is rebuilt from mCardInfoList by GroupCardManager
     * in addCards, addWidget and grouped removals, but removeItem's plain branch and swapCard edit
     * it in place.
     */
    List<CardInfo> mCardInfoGroupedList;

    /** グループカードデータ */
    private final GroupCardManager mGroupCardManager;

    /**
     * Kept as a field so the same callback object is handed to AlloxManager on every registration.
     */
    private final AlloxManager.AdLoadedCallback mAdLoadedCallback = this::onAdLoaded;

    /**
     * Confidential display flag given to each newly created card and to widget sample cards;
     * changeCaptureScreen updates it along with the cards already on screen.
     */
    private boolean mIsCache;

    /**
     * Sample image download states for two image sets. isImageDownloadError checks both, and
     * updateWidgetCard replaces them when new images arrive.
     */
    private SampleImageState mSampleImageStateApp035;
    private SampleImageState mSampleImageStateApp036;

    /**
     * Read once in the constructor; it chooses card widths, margins, corner radius, group header
     * styling and, in addCards, where new cards are inserted.
     */
    private final boolean mIsTablet;

    /**
     * カスタマイズ画面判定用
     */
    private final boolean mIsCustomizeView;

    /**
     * Optional view whose visibility showOperationGuide ties to the row count; nothing happens
     * while it is null.
     */
    private View mOperationGuideView;

    /**
     * Set in onAttachedToRecyclerView and cleared on detach; getCardView, the clip-button helpers
     * and updateWidgetCard use it to find live view holders.
     */
    private RecyclerView mAttachedRecyclerView;

    /**
     * コンストラクタ
     *
     * @param context          context
     * @param list             list
     * @param isCache          isCache
     * @param touchListener    touchListener
     * @param isCustomizeView  isCustomizeView
     */
    public MinusOneAdapter(
            Context context,
            List<CardInfo> list,
            boolean isCache,
            BaseCardView.CardOperationListener touchListener,
            boolean isCustomizeView) {
        mContext = context;
        // The caller's list object itself is stored, so every later add, remove or clear here
        // changes that same list.
        mCardInfoList = list;
        mIsCache = isCache;
        mListener = touchListener;
        mIsCustomizeView = isCustomizeView;
        // The group manager's starting mode follows the customize flag, so the customize screen
        // and the normal screen group cards through different paths.
        mGroupCardManager = new GroupCardManager(
                context,
                isCustomizeView
                    ? GroupCardManager.StartFrom.CUSTOMIZE
                    : GroupCardManager.StartFrom.MINUS_ONE);
        // The row list is built once here; after this, only the mutation methods rebuild or change
        // it.
        mCardInfoGroupedList = mGroupCardManager.createGroupedList(list);
        mIsTablet = DeviceUtils.isTabletMode(context);
        // With true, setAdsCallback registers only when AlloxManager already has a callback set;
        // onCreateViewHolder_2 later calls it with false, which registers only when none is set.
        setAdsCallback(true);
    }

    @Override
    public long getItemId(int position) {
        // Every position reports the same id of 0.
        return 0;
    }

    /**
     * 保持しているMinusOneCardの枚数
     *
     * @return list size
     */
    @Override
    public int getItemCount() {
        // Counts rows, not cards: a group of three cards shown in one row adds 1 to the count.
        if (null != mCardInfoGroupedList) {
            return mCardInfoGroupedList.size();
        }

        return 0;
    }

    /**
     * Indexes the full card list rather than the row list, so with groups present this position is
     * not an adapter position.
     */
    public Object getItem(int position) {
        if (null == mCardInfoList) {
            return null;
        }

        // Bounds check: with 5 cards, position 5 gives 5 < 6 and returns null, while position 4
        // returns the last card.
        if (position < 0 || mCardInfoList.size() < position + 1) {
            return null;
        }

        return mCardInfoList.get(position);
    }

    public Object getItem(FocusInfo focusInfo) {
        // Resolution of a FocusInfo to its CardInfo is left to AdapterUtil, which receives both
        // the full and the grouped list.
        return AdapterUtil.getCardInfo(focusInfo, mCardInfoList, mCardInfoGroupedList);
    }

    /**
     * Get item view type int.
     *
     * @param position the position
     * @return the int
     */
    @Override
    public int getItemViewType(int position) {
        try {
            // Known rows map to their card type's view type; a position past the row list is
            // returned as its own view type.
            if (mCardInfoGroupedList != null && this.mCardInfoGroupedList.size() > position) {
                // 仕様にあるタイプに変換する
                return mCardInfoGroupedList.get(position).getType().getViewType();
            }
            return position;
        } catch (MinusOneAdapter$ParseException e) {
            return 0;
        }
    }

    /**
     * MinusOneCard をセットする
     *
     * @param parent   ViewGroup
     * @param viewType 値
     * @return CardViewHolder
     */
    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        try {
            // Delegates to the typed version, which builds the container and its card.
            return onCreateViewHolder_2(parent, viewType);
        } catch (MinusOneAdapter$ParseException e) {
            return null;
        }
    }

    /**
     * MinusOneCard をセットする
     *
     * @param parent   ViewGroup
     * @param viewType 値
     * @return CardViewHolder
     */
    @NonNull
    public CardViewHolder onCreateViewHolder_2(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the item view itself.
        View rootCardView = LayoutInflater.from(mContext).inflate(R.layout.ui_card_preset_container, parent, false);
        ((LinearLayout) rootCardView.findViewById(R.id.preset_card_base)).setGravity(Gravity.CENTER_HORIZONTAL);
        // The cover area is shown only on the customize screen.
        setCoverViewVisibility(rootCardView);
        // Each new container starts with the standard bottom spacer height; resetBottomMergin may
        // later zero it for a hidden wallet or advertisement card.
        rootCardView.findViewById(R.id.bottom_margin)
                .getLayoutParams().height = mContext.getResources().getDimensionPixelSize(R.dimen.minus_one_card_bottom_margin);
        ViewGroup contentContainer = (ViewGroup) rootCardView.findViewById(R.id.content_container);
        // The container is emptied so the card added below becomes child 0, which is where
        // getBaseCardView looks for it.
        contentContainer.removeAllViews();
        CardUtil.CardType viewCard = CardUtil.CardType.getByViewType(viewType);

        //ヘッダ,フッタカード判別
        if (CardUtil.CardType.MINUS_ONE_HEADER == viewCard) {
            // Cached so updateHeaderDate, changeDPointDisplay and updateHeaderHeight reach the
            // header without a position lookup; the field is static, so the most recently created
            // header of any adapter instance is the one used.
            mHeaderViewRoot = rootCardView;

        } else if (CardUtil.CardType.MINUS_ONE_FOOTER == viewCard) {
            // Cached so changeRemainProgress can update the footer directly.
            mFooterViewRoot = rootCardView;
        }

        // The factory receives the current dPoint status and remain-progress flag, so a card
        // created after those changes starts in the matching state.
        BaseCardView cardView = AdapterUtil.getCardViewMinusOne(mContext, viewCard, mCardInfoGroupedList, mDpointStatus, mRemainProgress);
        if (cardView != null) {
            cardView.setRootView(rootCardView);
            cardView.setIsCustomizeView(mIsCustomizeView);

            // A wallet card makes this adapter's visibility-switch callback the one held by the
            // FelicaManager singleton, looked up with the application context.
            if (cardView instanceof WalletCardView) {
                FelicaManager.getInstance(mContext.getApplicationContext()).setNotifyVisibleSwitchCallBack(mOnNotifyVisibleSwitchCallBack);
            }

            // An advertisement card registers the ad-loaded callback if none is set yet, so
            // onAdLoaded can refresh ad rows when loading finishes.
            if (cardView instanceof AdvertisementCardView) {
                setAdsCallback(false);
            }

            cardView.loadLayoutMinusOne();
            cardView.setIsMinusOneView(true);
            cardView.setIsConfidential(mIsCache);
            // Added as child 0 with full width and wrapping height; when the factory returns null,
            // the holder wraps an empty container and onBindViewHolder returns early for it.
            contentContainer.addView(cardView, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        /* 新カードViewHolderの作成 */
        return new CardViewHolder(rootCardView);
    }

    /**
     * MinusOneCard の情報を変更する
     *
     * @param holder   CardViewHolder
     * @param position The position of the item within the adapter's data set.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        try {
            // Every holder this adapter creates is a CardViewHolder, so the cast targets the typed
            // bind below.
            onBindViewHolder((CardViewHolder) holder, position);
        } catch (MinusOneAdapter$ParseException e) {
        }
    }

    /**
     * MinusOneCard の情報を変更する
     *
     * カードデータは setCardInfo(holder)内にてセットする
     *
     * カードの更新処理は applyInfo(holder)内で実施する
     *
     * @param holder   CardViewHolder
     * @param position The position of the item within the adapter's data set.
     */
    public void onBindViewHolder(@NonNull CardViewHolder holder, int position) {
        // Holders whose container has no card at child 0 are skipped, so they keep whatever they
        // showed before.
        if (null == holder.getRootCardView()) {
            return;
        }

        BaseCardView cardView = getBaseCardView(holder.getRootCardView());
        if (null == cardView) {
            return;
        }
        // mCardInfoGroupedListの情報数がonCreateViewに追加されたviewより小さいことがある
        if (this.mCardInfoGroupedList.size() <= position){
            return;
        }
        CardInfo cardInfo = mCardInfoGroupedList.get(position);
        CardUtil.CardType type = cardInfo.getType();

        // バーストカード表示ログの送信
        StatisticsLog log = StatisticsLog.getInstance(mContext);
        // The burst-traffic display event is logged only while StatisticsLog's sending flag is
        // false; the flags set right after it keep later binds of this card from logging it again.
        if (CardUtil.CardType.APPEAL_GET_CARD_ERROR_BURST.equals(type) &&
                !log.getIsSendingShowDisplayLog()) {
            Bundle params = new Bundle();
            int burstSeed = TimerTextHelper.insert();
            params.putString(AnalyticsEnum.Param.DISPLAY_BURST_TRAFFIC.getName(),
                    TimerTextHelper.insert(burstSeed * 2 % burstSeed == 0 ? ""
                            : TimerTextHelper.insert("", 83), 27));
            log.logEvent(AnalyticsEnum.Event.BURST_TRAFFIC, params);
            log.setIsSendingShowDisplayLog(true);
            log.setIsTabSendingLastTime(true);
            View scrollView = cardView.findViewById(R.id.view_loading_error_burst_scroll);
            if (scrollView != null) {
                // Posted to the scroll view, so the on-screen log runs after this bind returns
                // rather than during it.
                scrollView.post(new Runnable() {
                    @Override
                    public void run() {
                        int runSeed = XorStringDecoder.lastIndexOf();
                        LoadingErrorBurstView.sendOnScreenBurstTrafficCardLog(
                                scrollView, mContext,
                                XorStringDecoder.lastIndexOf(343, runSeed * 2 % runSeed == 0 ? ""
                                        : XorStringDecoder.lastIndexOf(9, "")));
                    }
                });
            }
        }

        // Listeners and the tap-deterrence state are set on every bind because a holder may come
        // back for a different position.
        cardView.setIsTapDeterrence(mIsRefreshing);
        cardView.setCardOperationListener(mListener);
        cardView.setWidgetEditButtonListener(mWidgetEditButtonListener);
        cardView.setIsMinusOneView(true);

        // Content cards have their content area emptied before setCardInfo fills it, so a reused
        // holder keeps no children from the card it showed before.
        if (CardUtil.isContentsCard(type)) {
            ViewGroup parent = (ViewGroup) cardView.findViewById(R.id.card_content_area);
            if (null != parent) {
                parent.removeAllViews();
            }
        }

        // Card info is set before the root view and applyInfo, and the same index 0 is passed here
        // and to applyInfo.
        cardView.setCardInfo(cardInfo, 0, holder.getRootCardView(), mIsCustomizeView);

        //基準になるViewを設定
        cardView.setRootView(holder.mRootCardView);
        // Wallet and advertisement cards get their bottom spacer restored when shown and zeroed
        // when hidden.
        boolean isResetMargin = CardUtil.CardType.WALLET.equals(type) || CardUtil.CardType.ADVERTISEMENT.equals(type);

        // A card is shown only if its info is valid and applyInfo reports success; otherwise the
        // branches below either replace it with a widget sample or hide it.
        if (cardInfo.isValidCard()
                && cardView.applyInfo(cardInfo, 0)) {
            cardView.setVisibility(View.VISIBLE);
            cardView.requestLoadCommonBitmap(cardInfo);
            int backgroundSeed = TimerTextHelper.insert();
            int color = cardView.getTransparentBackground(TimerTextHelper.insert(backgroundSeed * 2 % backgroundSeed != 0
                    ? TimerTextHelper.insert("", 106) : "", 5));
            // -1 means no transparent background. A grouped card that has a color keeps that color
            // and its holder is made non-recyclable so the colored view is not reused; all other
            // cases turn recycling back on.
            if (color != -1 && !TextUtils.isEmpty(cardInfo.getGroupId())) {
                cardView.setBackgroundColor(color);
                holder.setIsRecyclable(false);
            } else {
                holder.setIsRecyclable(true);
            }
            cardView.updateFeedbackButton();
            if (isResetMargin) {
                holder.getRootCardView().findViewById(R.id.bottom_margin)
                        .getLayoutParams().height = mContext.getResources().getDimensionPixelSize(R.dimen.minus_one_card_bottom_margin);
            }
        } else if (mIsCustomizeView) {
            if (!CardUtil.CardType.SAMPLE_WIDGET.equals(type)) {
                // The replacement becomes child 0, and cardView now refers to it, so setRadius and
                // isHeaderOverlay below act on the sample.
                cardView = replaceCardToWidgetSample(holder.getRootCardView(), cardInfo, 0);
            } else {
                if (cardView instanceof WidgetSampleCardView) {
                    if (isImageDownloadError(cardInfo.getWidgetId())) {
                        ((WidgetSampleCardView) cardView).setError();
                    }
                }
                cardView.applyInfo(cardInfo, 0);
            }
        } else {
            // Outside customize the failed card is hidden but the row stays in the list.
            cardView.setVisibility(View.GONE);

            if (isResetMargin) {
                resetBottomMergin(holder);
            }
        }

        if (TextUtils.isEmpty(cardInfo.getGroupId())) {
            // Group views left from a previous binding of this holder are removed before an
            // ungrouped card is styled.
            mGroupCardManager.removeGroupLayout(holder.getRootCardView());

            setRadius(cardView, type);
        } else {
            LayoutInflater inflater = LayoutInflater.from(mContext);
            View rootCardView = holder.getRootCardView();
            int groupSeed = TimerTextHelper.insert();
            // Builds one child view per group member beside the row's own card; the holder keeps
            // the returned views.
            List<View> groupCardViews = mGroupCardManager.setGroupCard(inflater, rootCardView, cardInfo,
                    TimerTextHelper.insert(groupSeed * 4 % groupSeed == 0 ? ""
                            : XorStringDecoder.lastIndexOf(71, ""), 6));
            holder.setGroupCardView(groupCardViews);

            if (null != groupCardViews && !groupCardViews.isEmpty()) {
                int groupPosition = 0;

                // groupPosition counts child views, including those without a card, so it stays
                // aligned with the group's card list.
                for (View groupCardView : groupCardViews) {
                    BaseCardView groupCard = null;
                    ViewGroup contentContainer = groupCardView.findViewById(R.id.content_container);
                    if (null != contentContainer) {
                        // Each group child holds its card as child 0 of its own content_container,
                        // the same layout as a top-level row.
                        if ((contentContainer.getChildAt(0)) instanceof BaseCardView) {
                            groupCard = (BaseCardView) contentContainer.getChildAt(0);
                            groupCard.setCardOperationListener(mListener);
                            int groupCardSeed = TimerTextHelper.insert();
                            int groupCardColor = groupCard.getTransparentBackground(TimerTextHelper.insert(groupCardSeed * 3
                                    % groupCardSeed == 0 ? "" : XorStringDecoder.lastIndexOf(77, ""), 4));
                            if (groupCardColor != -1) {
                                groupCard.setBackgroundColor(groupCardColor);
                            }
                        }
                    }

                    // The group's card list starts with the parent card shown in the row itself,
                    // so child view i shows list entry i + 1: for a group [A, B, C], child 0 shows
                    // B and child 1 shows C.
                    List<CardInfo> groupCardInfoList = mGroupCardManager.getGroupCardInfo(cardInfo.getGroupId());
                    if (null != groupCard && !groupCardInfoList.isEmpty()) {
                        groupCard.setRootView(groupCardView);
                        groupCard.loadLayoutMinusOne();
                        CardInfo groupCardInfo = groupCardInfoList.get(groupPosition + 1);
                        groupCard.setIsMinusOneView(true);
                        groupCard.setCardInfo(groupCardInfo, 0, groupCardView, mIsCustomizeView);

                        // On phones an inner weather card takes its reload state from whether the
                        // parent row's carousel is open.
                        if (groupCard instanceof WeatherForecastCardView &&
                                !DeviceUtils.isTabletMode(this.mContext)) {
                            ((WeatherForecastCardView) groupCard).setStatus(
                                    cardInfo.isOpenCarousel()
                                            ? WeatherForecastCardView.InnerCardWeatherCardReloadState.OPENED
                                            : WeatherForecastCardView.InnerCardWeatherCardReloadState.NEED_RELOAD);
                        }

                        // Tablets update the carousel state for every child; phones update it for
                        // every child after the first.
                        if (groupCardInfo.isValidCard() && groupCard.applyInfo(groupCardInfo, 0)) {
                            groupCard.requestLoadCommonBitmap(groupCardInfo);
                            if (mIsTablet || groupPosition != 0) {
                                groupCard.updateGroupCarouselState(true, groupCard.isCarouselCard(), false, groupCardInfo);
                            }
                        } else {
                            // A failed child follows the same rule as a top-level card: a widget
                            // sample on the customize screen, hidden elsewhere.
                            if (mIsCustomizeView) {
                                groupCard = replaceCardToWidgetSample(groupCardView, groupCardInfo, 0);
                            } else {
                                groupCard.setVisibility(View.GONE);
                            }
                        }

                        // Phone-only height adjustments for the child card's header, link and
                        // blank areas.
                        if (!mIsTablet) {
                            changeCardLayout(groupCardInfo.getType(), groupCardView, groupCard.isHeaderOverlay(groupCardInfo));
                        }
                    }

                    groupPosition++;
                }
            }

            // The group's more button is set up only on phones.
            if (!mIsTablet) {
                mGroupCardManager.setGroupMoreButton(holder.getRootCardView(), cardInfo);
            }

        }

        if (type == CardUtil.CardType.MINUS_ONE_HEADER) {
            // The header row's height depends on status bar size and orientation, so it is
            // recomputed each time the header is bound.
            updateHeaderHeight();
        }

        // Width stays MATCH_PARENT unless the row spans every column; the customize screen always
        // keeps MATCH_PARENT.
        int cardWidth = ViewGroup.LayoutParams.MATCH_PARENT;
        if (!mIsCustomizeView) {
            // The cast assumes the RecyclerView uses a StaggeredGridLayoutManager.
            StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) (holder.itemView.getLayoutParams());
            // A row spans all columns if its type is full-span or getCardNum() is 1; with 3 rows,
            // getCardNum() is 3 - 2 = 1, so every row spans.
            if (!CardUtil.isFullSpan(type) && getCardNum() != 1) {
                params.setFullSpan(false);
            } else {
                params.setFullSpan(true);

                //カード幅を設定する
                if (CardUtil.CardType.MINUS_ONE_FOOTER == type) {
                    // Full-span widths: the footer uses its own dimension, the header keeps
                    // MATCH_PARENT, and other cards use a tablet dimension or the screen's short
                    // side minus both side margins, for example 1080 - 2 × 32 = 1016 px.
                    cardWidth = mContext.getResources().getDimensionPixelSize(R.dimen.minus_one_footer_card_width);
                } else if (CardUtil.CardType.MINUS_ONE_HEADER != type) {
                    if (mIsTablet) {
                        cardWidth = mContext.getResources().getDimensionPixelSize(R.dimen.minus_one_card_width);
                    } else {
                        cardWidth = DeviceUtils.getDisplayShortSize(mContext)
                                - getCardStartEndMargin() * 2;
                    }
                }
            }
        }
        CardView cardParent = holder.getRootCardView().findViewById(R.id.content_area_focus);
        // The width goes on the focusable card frame inside the container, not on the item view.
        cardParent.getLayoutParams().width = cardWidth;

        if (mIsCustomizeView) {
            // On the customize screen, every card except notice and blank cards has clipping
            // turned off on its frame and every ancestor, so content can draw outside its bounds.
            if (!(type == CardUtil.CardType.NOTICE || type == CardUtil.CardType.WIDGET_CUSTOMIZE_BLANK_CARD)) {
                setClipSetting(cardParent);
            }
        }

        if (!TextUtils.isEmpty(cardInfo.getGroupId())) {
            // Group headers, more buttons and child cards get the same width as the row's card.
            changeGroupCardLayout(type, holder.getRootCardView(), cardWidth);
        }

        if (!mIsTablet) {
            // Margins must be set before the layout heights below, which apply to phones only.
            setCardStartEndMergin(holder);
            changeCardLayout(type, holder.getRootCardView(), cardView.isHeaderOverlay(cardInfo));
        }
    }

    /**
     * Zeroes the bottom spacer and the cover area's margins, so a hidden wallet or advertisement
     * card takes no vertical space.
     */
    private void resetBottomMergin(@NonNull CardViewHolder holder) {
        View rootCardView = holder.getRootCardView();
        View bottomMargin = rootCardView.findViewById(R.id.bottom_margin);
        View baseCoverContents = rootCardView.findViewById(R.id.base_cover_contents);
        ViewGroup.MarginLayoutParams baseCoverContentsLayoutParams = (ViewGroup.MarginLayoutParams) baseCoverContents.getLayoutParams();
        bottomMargin.getLayoutParams().height = 0;
        baseCoverContentsLayoutParams.setMargins(0, 0, 0, 0);
    }

    /**
     * リサイクルされたカードを破棄する
     *
     * @param holder  CardViewHolder
     */
    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        try {
            onViewRecycled((CardViewHolder) holder);
        } catch (MinusOneAdapter$ParseException e) {
        }
    }

    /**
     * リサイクルされたカードを破棄する
     *
     * @param holder  CardViewHolder
     */
    public void onViewRecycled(@NonNull CardViewHolder holder) {
        // A holder removed from the adapter has NO_POSITION when it is recycled.
        if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
            // アダプタから削除する際に NO_POSITION になる
            mIsDelete = false;
        }

        View rootCardView = holder.getRootCardView();
        BaseCardView cardView = null;
        if (rootCardView != null) {
            cardView = getBaseCardView(rootCardView);

            // 設定ボタン
            View settingButton = rootCardView.findViewById(R.id.sample_setting_button);
            // 削除ボタン
            View widgetDeleteButton = rootCardView.findViewById(R.id.widget_delete_button);

            // The sample settings and delete buttons are hidden so a reused holder does not start
            // with them visible.
            if (null != settingButton) {
                settingButton.setVisibility(View.GONE);
            }

            if (null != widgetDeleteButton) {
                widgetDeleteButton.setVisibility(View.GONE);
            }
        }

        if (null != cardView) {
            // The card is given this holder's root before destroy so it tears down against the
            // container it was shown in.
            cardView.setRootView(rootCardView);
            cardView.destroy();
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        try {
            onViewDetachedFromWindow((CardViewHolder) holder);
        } catch (MinusOneAdapter$ParseException e) {
        }
    }

    /**
     * Stops impression timing when a row leaves the window; notice-area cards use their own timer
     * switch with true instead of the common stop call.
     */
    public void onViewDetachedFromWindow(@NonNull CardViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        View rootCardView = holder.getRootCardView();
        if (rootCardView != null) {
            BaseCardView cardView = getBaseCardView(rootCardView);
            if (cardView != null) {
                if (cardView instanceof NoticeAreaCardView) {
                    ((NoticeAreaCardView) cardView).switchNoticeViewImpressionTimer(true);
                } else {
                    cardView.stopViewImpressionTimer();
                }
            }
        }
    }


    /**
     * Replaces the first sample image state that isImageDownloadError checks.
     */
    public void setSampleImageStateApp035(SampleImageState sampleImageState) {try {mSampleImageStateApp035 = sampleImageState;} catch (MinusOneAdapter$ParseException e) {}}

    /**
     * Replaces the second sample image state that isImageDownloadError checks.
     */
    public void setSampleImageStateApp036(SampleImageState sampleImageState) {try {mSampleImageStateApp036 = sampleImageState;} catch (MinusOneAdapter$ParseException e) {}}

    /**
     * Builds a FocusInfo for a card hash. For full list [H, A, B, C, F] where A, B and C share a
     * group shown in row 1, looking up C gives flat index 3, row 1 (found at A, the first row of
     * that group) and in-group index 1, since index starts at -1 and rises for A and B. A hash
     * that is missing, or belongs to the group's parent card, gives an in-group index of -1.
     */
    private FocusInfo getPositionFromCardInfoList(String cardHash) {
        FocusInfo focusInfo;
        int groupIndex = 0;
        boolean isFocus = false;
        boolean isInGroup = false;
        String focusGroupId = null;

        for (CardInfo cardInfo : this.mCardInfoList) {
            String hash = cardInfo.getCardHash();

            // groupIndex stays the card's index in the full list; a null or missing hash makes the
            // method return null.
            if (null != hash && hash.equals(cardHash)) {
                isFocus = true;
                focusGroupId = cardInfo.getGroupId();
                break;
            }
            ++groupIndex;
        }

        if (!isFocus) {
            return null;
        }

        int position = 0;
        for (CardInfo cardInfo : this.mCardInfoGroupedList) {
            String hash = cardInfo.getCardHash();
            // A direct hash match ends the row search first, so a group's own parent card is found
            // as a plain row and isInGroup stays false.
            if (null != hash && hash.equals(cardHash)) {
                break;
            }

            if (!TextUtils.isEmpty(focusGroupId) && focusGroupId.equals(cardInfo.getGroupId())) {
                isInGroup = true;
                break;
            }

            ++position;
        }

        // グループ先頭の親カードを除いた位置
        int index = -1;
        if (isInGroup) {
            Iterator<CardInfo> iterator = mGroupCardManager.getGroupCardInfo(focusGroupId).iterator();
            // Counts the group members before the target; the parent at the head is not counted,
            // which matches child view numbering in onBindViewHolder.
            while (iterator.hasNext() && !cardHash.equals(iterator.next().getCardHash())) {
                ++index;
            }
        }

        focusInfo = new FocusInfo(position, groupIndex, isInGroup, index);

        return focusInfo;
    }

    /**
     * Turns a FocusInfo into the live card view, returning null for a null focus, a negative row,
     * a missing RecyclerView or a row that has no holder on screen.
     */
    private BaseCardView getCardView(FocusInfo focusInfo) {
        if (null == focusInfo) {
            return null;
        }

        int position = focusInfo.getFocusParentIndex();
        if (position <= INVALID_POSITION) {
            return null;
        }

        BaseCardView baseCardView = null;


        RecyclerView recyclerView = mAttachedRecyclerView;
        if (null == recyclerView) {
            return null;
        }

        // グループカードの場合はポジションではなく、グループカード内の位置を指定しなければならない
        View focusView;
        RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(position);
        if (viewHolder instanceof CardViewHolder) {
            focusView = ((CardViewHolder) viewHolder).getRootCardView();
            if (focusView == null) {
                return null;
            }
        } else {
            return null;
        }

        if (focusInfo.getFocusIndexInGroup() != INVALID_POSITION) {
            ViewGroup groupCardArea = focusView.findViewById(R.id.group_card_area);
            if (null != groupCardArea) {
                // Group children sit at even positions of group_card_area, two children per
                // member, so in-group index 1 reads child 2.
                int index = focusInfo.getFocusIndexInGroup() * 2;
                View groupCard = groupCardArea.getChildAt(index);

                if (null != groupCard) {
                    baseCardView = getBaseCardView(groupCard);
                }

            }
        } else {
            baseCardView = getBaseCardView(focusView);
        }

        return baseCardView;
    }

    /**
     * Matches by card id and, when a specific key is given, by that key too; an empty key matches
     * any key, and the last match in the list wins because the loop does not stop.
     */
    public CardInfo getCacheCardInfo(String cardId, String specificKey) {
        if (TextUtils.isEmpty(cardId)) {
            return null;
        }

        CardInfo cardInfo = null;
        for (CardInfo info : mCardInfoList) {
            if (cardId.equals(info.getCardId()) && (TextUtils.isEmpty(specificKey) || specificKey.equals(info.getSpecificKey()))) {
                cardInfo = info;
            }
        }

        return cardInfo;
    }

    /**
     * Returns the first card in the full list with this hash, or null for an empty hash or no
     * match.
     */
    private CardInfo getCardInfo(String cardHash) {
        if (TextUtils.isEmpty(cardHash)) {
            return null;
        }

        CardInfo cardInfo = null;
        for (CardInfo info : mCardInfoList) {
            if (cardHash.equals(info.getCardHash())) {
                cardInfo = info;
                break;
            }
        }

        return cardInfo;
    }

    /**
     * Reads child 0 of content_container, the slot onCreateViewHolder_2 and
     * replaceCardToWidgetSample fill; anything else there yields null.
     */
    public static BaseCardView getBaseCardView(View rootCardView) {
        try {
            if (rootCardView == null) {
                return null;
            }
            ViewGroup layout = rootCardView.findViewById(R.id.content_container);
            if (layout == null) {
                return null;
            }
            View baseCardView = layout.getChildAt(0);
            if (!(baseCardView instanceof BaseCardView)) {
                return null;
            }
            return (BaseCardView) baseCardView;
        } catch (MinusOneAdapter$ParseException e) {
            return null;
        }
    }

    /**
     * グループ化したカード一覧を取得する
     *
     * @return グループ化したカード一覧
     */
    public List<CardInfo> getCardInfoGroupedList() {
        return this.mCardInfoGroupedList;
    }

    /**
     * カード一覧内のフッタカードの位置を取得する
     *
     * @return ret
     */
    public int getFooterCardIndex(boolean isCardList) {
        // true searches the full list and false the row list; the first footer's index is
        // returned, or -1 when there is none.
        List<CardInfo> list = isCardList ? mCardInfoList : mCardInfoGroupedList;
        if (list != null) {
            for (CardInfo card : list) {
                if (CardUtil.CardType.MINUS_ONE_FOOTER.equals(card.getType())) {
                    return list.indexOf(card);
                }
            }
        }
        return -1;
    }

    private int getCardNum() {
        try {
            // Row count minus 2, so 5 rows give 3 and a single row gives -1; a null row list gives
            // 0.
            return mCardInfoGroupedList != null ? mCardInfoGroupedList.size() - UPDATE_LAYOUT_CARD_NUMBER : 0;
        } catch (MinusOneAdapter$ParseException e) {
            return 0;
        }
    }

    private int getCardStartEndMargin() {
        return mContext.getResources().getDimensionPixelSize(R.dimen.minus_one_card_area_margin_start_end);
    }

    /**
     * Swaps a row's card for a new widget sample: the container is emptied so the sample becomes
     * child 0, and it gets the edit listener, error state and operation listener. With a null root
     * the sample is returned without any info applied.
     */
    public BaseCardView replaceCardToWidgetSample(View root, CardInfo info, int itemPosition) {
        WidgetSampleCardView sampleCard = new WidgetSampleCardView(mContext);
        sampleCard.setRootView(root);
        if (null != root) {
            ViewGroup layout = (ViewGroup) root.findViewById(R.id.content_container);
            if (null != layout) {
                layout.removeAllViews();

                sampleCard.loadLayoutMinusOne();
                sampleCard.setIsMinusOneView(true);
                sampleCard.setIsConfidential(this.mIsCache);
                layout.addView(sampleCard, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            sampleCard.setCardInfo(info, itemPosition, root, mIsCustomizeView);
            sampleCard.setLinkAreaVisibility(View.GONE);
            sampleCard.setWidgetEditButtonListener(this.mWidgetEditButtonListener);
            if (isImageDownloadError(info.getWidgetId())) {
                sampleCard.setError();
            }
            sampleCard.applyInfo(info, itemPosition);
            sampleCard.setCardOperationListener(this.mListener);
        }

        return sampleCard;
    }

    /**
     * An empty widget id counts as an error, as does a failed download in either sample image
     * state.
     */
    private boolean isImageDownloadError(String widgetId) {
        if (TextUtils.isEmpty(widgetId)) {
            return true;
        }

        if (null != mSampleImageStateApp035
                && mSampleImageStateApp035.isSampleImageDownloadFailed(widgetId)) {
            return true;
        }

        return null != mSampleImageStateApp036
                && mSampleImageStateApp036.isSampleImageDownloadFailed(widgetId);
    }

    /**
     * Link, header-blank and content-bottom heights are always reset to the phone values; header
     * heights are set only when the card does not overlay its header.
     */
    private void changeCardLayout(CardUtil.CardType type, View rootCardView, boolean isHeaderOverlay) {
        // リンク表示エリア
        View linkArea = rootCardView.findViewById(R.id.link_area);
        if (null != linkArea) {
            linkArea.getLayoutParams().height = mContext.getResources().getDimensionPixelSize(R.dimen.minus_one_card_link_area_height);
        }

        // ヘッダカードブランクエリア
        View headerBlankArea = rootCardView.findViewById(R.id.header_blank_area);
        if (null != headerBlankArea) {
            headerBlankArea.getLayoutParams().height = mContext.getResources().getDimensionPixelSize(R.dimen.minus_one_card_header_blank_area_height);
        }

        // コンテンツ下のブランクエリア
        View contentsBottom = rootCardView.findViewById(R.id.contents_bottom);
        if (null != contentsBottom) {
            contentsBottom.getLayoutParams().height = mContext.getResources().getDimensionPixelSize(R.dimen.minus_one_card_contents_bottom_height);
        }

        if (isHeaderOverlay) {
            return;
        }

        int height;

        height = mContext.getResources().getDimensionPixelSize(R.dimen.minus_one_card_header_height);

        // ヘッダエリア
        View headerArea = rootCardView.findViewById(R.id.header_area);
        if (null != headerArea) {
            headerArea.getLayoutParams().height = height;
        }

        //ブランクヘッダエリア（ヘッダオーバーレイ時）
        View headerOverlayBlankArea= rootCardView.findViewById(R.id.header_Overlay_blank_area);
        if (null != headerOverlayBlankArea) {
            headerOverlayBlankArea.getLayoutParams().height = height;
        }
    }

    /**
     * Gives the group header, more button and every child of group_card_area the row's width; on
     * phones the header and more button also get their heights and backgrounds.
     */
    private void changeGroupCardLayout(CardUtil.CardType type, View rootCardView, int width) {
        // ヘッダエリア
        View header = rootCardView.findViewById(R.id.group_header_area);

        View moreButton = rootCardView.findViewById(R.id.group_more_button_layout);

        if (null != header) {
            header.getLayoutParams().width = width;
            if (!mIsTablet) {
                header.getLayoutParams().height = mContext.getResources().getDimensionPixelSize(R.dimen.minus_one_card_header_height);
                header.setBackgroundResource(R.drawable.minus_one_card_group_header_area_background);
            }

        }

        if (null != moreButton) {
            moreButton.getLayoutParams().width = width;
            if (!mIsTablet) {
                moreButton.setMinimumHeight(mContext.getResources().getDimensionPixelSize(R.dimen.minus_one_card_contents_view_more_button_min_height));
                moreButton.setBackgroundResource(R.drawable.minus_one_card_group_more_button_area_background);
                View moreButtonArea = moreButton.findViewById(R.id.more_button_area);
                if (null != moreButtonArea) {
                    moreButtonArea.getLayoutParams().height = mContext.getResources().getDimensionPixelSize(R.dimen.parts_card_more_button_area_height);
                }
            }

        }

        ViewGroup groupLayout = rootCardView.findViewById(R.id.group_card_area);
        if (null != groupLayout) {
            int viewCount = groupLayout.getChildCount();

            for (int i = 0; i < viewCount; ++i) {
                View view = groupLayout.getChildAt(i);
                view.getLayoutParams().width = width;
            }
        }
    }

    /**
     * Applies the same start and end margin to six parts of the container; each is looked up and
     * used without a null check, so the container layout must contain all six ids.
     */
    private void setCardStartEndMergin(@NonNull CardViewHolder holder) {
        View rootCardView = holder.getRootCardView();
        int margin = getCardStartEndMargin();

        // カード
        View card = rootCardView.findViewById(R.id.content_area_focus);
        ViewGroup.MarginLayoutParams cardMarginLayoutParams =
                (ViewGroup.MarginLayoutParams) card.getLayoutParams();

        //カルーセル（左.右）カード
        View secondCard = rootCardView.findViewById(R.id.second_card);
        ViewGroup.MarginLayoutParams secondCardMarginLayoutParams =
                (ViewGroup.MarginLayoutParams) secondCard.getLayoutParams();

        //グループカードエリア（カード＋ヘッダ）
        View groupCardArea = rootCardView.findViewById(R.id.group_card_area);
        ViewGroup.MarginLayoutParams groupCardAreaMarginLayoutParams =
                (ViewGroup.MarginLayoutParams) groupCardArea.getLayoutParams();

        //グループカードのheader
        View groupCardHeadarArea = rootCardView.findViewById(R.id.group_header_area);
        ViewGroup.MarginLayoutParams groupCardHeadarAreaMarginLayoutParams =
                (ViewGroup.MarginLayoutParams) groupCardHeadarArea.getLayoutParams();

        //グループカードのmoreボタン
        View groupCardMoreButton = rootCardView.findViewById(R.id.group_more_button_layout);
        ViewGroup.MarginLayoutParams groupCardMoreButtonMarginLayoutParams =
                (ViewGroup.MarginLayoutParams) groupCardMoreButton.getLayoutParams();

        //カード表示エリア
        View contentContainer = rootCardView.findViewById(R.id.base_cover_contents);
        ViewGroup.MarginLayoutParams contentContainerMarginLayoutParams =
                (ViewGroup.MarginLayoutParams) contentContainer.getLayoutParams();

        //カード
        cardMarginLayoutParams.setMarginStart(margin);
        cardMarginLayoutParams.setMarginEnd(margin);

        //カルーセル左.右カード
        secondCardMarginLayoutParams.setMarginStart(margin);
        secondCardMarginLayoutParams.setMarginEnd(margin);

        //グループカードエリア（カード＋ヘッダ）
        groupCardAreaMarginLayoutParams.setMarginStart(margin);
        groupCardAreaMarginLayoutParams.setMarginEnd(margin);

        //グループカードのheader
        groupCardHeadarAreaMarginLayoutParams.setMarginStart(margin);
        groupCardHeadarAreaMarginLayoutParams.setMarginEnd(margin);

        //グループカードのmoreボタン
        groupCardMoreButtonMarginLayoutParams.setMarginStart(margin);
        groupCardMoreButtonMarginLayoutParams.setMarginEnd(margin);

        //カード表示エリア
        contentContainerMarginLayoutParams.setMarginStart(margin);
        contentContainerMarginLayoutParams.setMarginEnd(margin);
    }

    /**
     * The cover area is visible only on the customize screen and gone elsewhere.
     */
    public void setCoverViewVisibility(View rootCardView) {
        int visibility = View.GONE;

        if (mIsCustomizeView) {
            visibility = View.VISIBLE;
        }


        // 設定ボタンに紐づくエリア
        View contentContainer = rootCardView.findViewById(R.id.base_cover_contents);
        if (contentContainer != null) {
            contentContainer.setVisibility(visibility);
        }

    }

    /**
     * Merges fresh cards into the full list by type. A header replaces the card at the same index.
     * Customize cards replace the last entry and a footer replaces the last entry (tablet) or the
     * one before it (phone). Other cards are inserted there only when their index is at or after
     * the old footer index. In a list of size 4 on a phone, an ordinary card goes in at index 2,
     * pushing the last two entries down.
     */
    public void addCards(List<CardInfo> appendedCardList) {
        if (mCardInfoList == null || appendedCardList == null) {
            return;
        }
        int cardNum = getCardNum();
        // Taken once before the loop, so inserts made during the loop do not move this index; -1,
        // meaning no footer, lets every ordinary card be inserted.
        int footerCardIndex = getFooterCardIndex(true);
        for (int i = 0; i < appendedCardList.size(); i++) {
            CardInfo card = appendedCardList.get(i);
            if (card.getType() == CardUtil.CardType.MINUS_ONE_HEADER) {
                this.mCardInfoList.set(i, card);
                notifyItemChanged(i);
            } else {
                int insertTargetIndex = this.mCardInfoList.size() - 1;
                if (card.getType() == CardUtil.CardType.WIDGET_CUSTOMIZE) {
                    this.mCardInfoList.set(insertTargetIndex, card);
                } else if (card.getType() == CardUtil.CardType.MINUS_ONE_FOOTER) {
                    if (!mIsTablet) {
                        insertTargetIndex--;
                    }
                    this.mCardInfoList.set(insertTargetIndex, card);
                } else if (footerCardIndex <= i) {
                    if (!mIsTablet) {
                        insertTargetIndex--;
                    }
                    this.mCardInfoList.add(insertTargetIndex, card);
                }
            }
        }
        // The row list is rebuilt after all edits, then rows from cardNum + 1 onward are redrawn.
        this.mCardInfoGroupedList = mGroupCardManager.createGroupedListRemaining(mCardInfoList);
        if (!appendedCardList.isEmpty()) {
            notifyItemRangeChanged(cardNum + 1, mCardInfoGroupedList.size());
        }
        // A full refresh runs when the count moves from 1 to at least 2, since full-span layout in
        // onBindViewHolder depends on getCardNum() being 1.
        if (cardNum != 0 && cardNum < UPDATE_LAYOUT_CARD_NUMBER && getCardNum() >= UPDATE_LAYOUT_CARD_NUMBER) {
            notifyDataSetChanged();
        }
    }

    /**
     * Appends to the end of the full list, rebuilds the rows, redraws from the previous row count
     * on, and then rechecks the operation guide.
     */
    public void addWidget(CardInfo cardInfo) {
        if (mCardInfoList == null) {
            return;
        }
        int previousCount = mCardInfoGroupedList.size();
        mCardInfoList.add(cardInfo);
        mCardInfoGroupedList = mGroupCardManager.createGroupedListRemaining(mCardInfoList);
        notifyItemRangeChanged(previousCount, mCardInfoGroupedList.size());
        showOperationGuide();
    }

    /**
     * カードを削除する
     *
     * @param cardInfo 削除するカード
     */
    public void removeItem(CardInfo cardInfo) {
        // グループカードが存在する場合は、同じグループカードも削除する
        String groupId = cardInfo.getGroupId();

        // A card with a group id and a widget id takes its whole group with it and the rows are
        // rebuilt; any other card is removed from both lists directly. No notify call is made
        // here.
        if (groupId != null && cardInfo.getWidgetId() != null) {
            for (Iterator<CardInfo> iterator = mCardInfoList.iterator(); iterator.hasNext(); ) {
                CardInfo groupCardInfo = iterator.next();
                if (groupId.equals(groupCardInfo.getGroupId())) {
                    iterator.remove();
                }
            }

            mCardInfoGroupedList = mGroupCardManager.createGroupedListRemaining(mCardInfoList);

        } else {
            mCardInfoList.remove(cardInfo);
            mCardInfoGroupedList.remove(cardInfo);
        }
    }

    /** Removes the card shown at the position. */
    public void removeAt(int position) {
        // The row's card is read before removal, since removeItem changes the row list.
        removeItem(mCardInfoGroupedList.get(position));
        notifyItemRemoved(position);
    }

    /**
     * Removes all items.
     */
    public void removeAllItem() {
        // The old row count is kept so the removal notice covers every row that was shown.
        int previousCount = mCardInfoGroupedList.size();
        mCardInfoGroupedList.clear();
        this.mCardInfoList.clear();

        notifyItemRangeRemoved(0, previousCount);
    }

    /**
     * カードを入れ替える
     *
     * @param fromPosition
     * @param toPosition
     */
    public void swapCard(int fromPosition, int toPosition) {
        // Moves a row and keeps the full list in the same order. For [H, A, B, C, F], moving row 1
        // to 3 removes A, finds C at index 2 and, because it moves down, inserts after C at 3,
        // giving [H, B, C, A, F]. Moving row 3 to 1 inserts C at A's index 1, giving [H, C, A, B,
        // F]. Grouped cards move as a block, and a down move skips the whole target group.
        if (fromPosition < 0 || toPosition < 0 ||
                mCardInfoGroupedList.size() <= fromPosition || mCardInfoGroupedList.size() <= toPosition) {
            return;
        }

        CardInfo cardInfoTarget = mCardInfoGroupedList.get(fromPosition);
        CardInfo cardInfoMoveTo = mCardInfoGroupedList.get(toPosition);
        List<CardInfo> targetCardInfoList = mGroupCardManager.getGroupCardInfo(cardInfoTarget.getGroupId());
        List<CardInfo> moveToCardInfoList = mGroupCardManager.getGroupCardInfo(cardInfoMoveTo.getGroupId());

        // The row list is edited in place here instead of being rebuilt, so the rows keep the new
        // order.
        mCardInfoGroupedList.add(toPosition, mCardInfoGroupedList.remove(fromPosition));

        if (targetCardInfoList.isEmpty()) {
            mCardInfoList.remove(cardInfoTarget);
        } else {
            mCardInfoList.removeAll(targetCardInfoList);
        }

        int index = mCardInfoList.indexOf(cardInfoMoveTo);
        if (fromPosition < toPosition) {
            index += !moveToCardInfoList.isEmpty() ? moveToCardInfoList.size() : 1;
        }

        if (targetCardInfoList.isEmpty()) {
            mCardInfoList.add(index, cardInfoTarget);
        } else {
            mCardInfoList.addAll(index, targetCardInfoList);
        }

        notifyItemMoved(fromPosition, toPosition);
    }

    /**
     * ヘッダのマスコットアニメーションを切り替える
     *
     * @param isStart 開始する場合はtrue
     */
    public void switchAnimation(boolean isStart, RecyclerView recyclerView) {
        // The header is expected at adapter position 0, and nothing happens unless it is on screen
        // as a HeaderCardView.
        if (recyclerView == null) {
            return;
        }
        RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(0);
        if (viewHolder instanceof CardViewHolder) {
            CardViewHolder cardViewHolder = (CardViewHolder) viewHolder;
            View rootView = cardViewHolder.getRootCardView();
            BaseCardView baseCardView = getBaseCardView(rootView);
            if (baseCardView instanceof HeaderCardView) {
                if (isStart) {
                    ((HeaderCardView) baseCardView).startMascot();
                } else {
                    ((HeaderCardView) baseCardView).stopMascot();
                }
            }
        }
    }

    /**
     * フィードバックボタンを更新する
     *
     * @param cardHash 対象カードハッシュ
     */
    public void updateFeedbackButton(String cardHash) {
        // Only a card whose row is currently laid out is refreshed.
        BaseCardView baseCardView = getCardView(getPositionFromCardInfoList(cardHash));
        if (baseCardView != null) {
            baseCardView.updateFeedbackButton();
        }
    }

    /**
     * クリップアニメーション
     *
     * @param cardHash 対象カードハッシュ
     */
    public void updateClipSuggestiveIndication(String cardHash, int position) {
        FocusInfo focusInfo = getPositionFromCardInfoList(cardHash);
        CardInfo cardInfo = getCardInfo(cardHash);
        // A card outside any group, or one that cannot be found, updates its own clip button; a
        // grouped card updates the clip button in its group header through the group manager.
        if (null == focusInfo || null == cardInfo || TextUtils.isEmpty(cardInfo.getGroupId())) {
            BaseCardView baseCardView = getCardView(focusInfo);
            if (baseCardView != null) {
                baseCardView.setClipButton(position);
            }
        } else {
            RecyclerView recyclerView = mAttachedRecyclerView;
            RecyclerView.ViewHolder holder = null;
            if (null != recyclerView) {
                holder = recyclerView.findViewHolderForAdapterPosition(focusInfo.getFocusParentIndex());
            }
            View groupCardHeader = holder instanceof CardViewHolder
                    ? ((CardViewHolder) holder).getRootCardView().findViewById(R.id.group_header_area) : null;
            int seed = XorStringDecoder.lastIndexOf();
            mGroupCardManager.setGroupClipButton(groupCardHeader, position,
                    XorStringDecoder.lastIndexOf(30, seed * 4 % seed == 0 ? ""
                            : TimerTextHelper.insert("", 10)), cardHash);
        }
    }

    /**
     * Refreshes the cached header's data and redraws row 0; without a cached header only a debug
     * message is logged.
     */
    public void updateHeaderDate() {
        try {
            if (mHeaderViewRoot != null) {
                BaseCardView card = getBaseCardView(mHeaderViewRoot);
                if (card instanceof HeaderCardView) {
                    ((HeaderCardView) card).updateHeaderData();
                    notifyItemChanged(0);
                }
            } else {
                int seed = TimerTextHelper.insert();
                MascotLog.debug(TimerTextHelper.insert(seed * 5 % seed == 0 ? ""
                        : XorStringDecoder.lastIndexOf(15, ""), 3));
            }
        } catch (MinusOneAdapter$ParseException e) {
        }
    }

    /**
     * クリップボタンの有効状態を切り替える
     */
    public void enableGroupClip(String clipCardId) {
        // Acts only on grouped cards whose row is on screen, switching the clip button state in
        // the group header.
        FocusInfo focusInfo = getPositionFromCardInfoList(clipCardId);
        CardInfo cardInfo = getCardInfo(clipCardId);
        if (null != focusInfo && null != cardInfo && !TextUtils.isEmpty(cardInfo.getGroupId())) {
            RecyclerView recyclerView = mAttachedRecyclerView;
            RecyclerView.ViewHolder viewHolder = null;
            if (null != recyclerView) {
                viewHolder = recyclerView.findViewHolderForAdapterPosition(focusInfo.getFocusParentIndex());
            }
            View groupCardHeader = null;
            if (viewHolder instanceof CardViewHolder) {
                groupCardHeader = ((CardViewHolder) viewHolder).getRootCardView().findViewById(R.id.group_header_area);
            }
            if (groupCardHeader != null) {
                int seed = XorStringDecoder.lastIndexOf();
                mGroupCardManager.setClipButtonEnabledSwitching(groupCardHeader,
                        XorStringDecoder.lastIndexOf(5, seed * 4 % seed != 0
                                ? XorStringDecoder.lastIndexOf(111, "") : ""),
                        clipCardId);
            }
        }
    }

    /**
     * Notify bitmap loaded.
     *
     * @param widgetId     the widget id
     * @param focusAtypeId the card hash
     * @param type         the type
     * @param appId        the app id
     */
    public void onUpdateBitmap(String widgetId, String focusAtypeId, int type, String appId) {
        int seed = XorStringDecoder.lastIndexOf();
        // When appId equals the helper-produced string, the footer row of the row list is targeted
        // as a plain row; otherwise the row is found from the card hash.
        FocusInfo focusInfo = XorStringDecoder.lastIndexOf(4, seed * 4 % seed != 0
                ? TimerTextHelper.insert("", 65) : "").equals(appId)
                ? new FocusInfo(getFooterCardIndex(false), 0, false, -1)
                : getPositionFromCardInfoList(focusAtypeId);
        BaseCardView cardView = getCardView(focusInfo);
        if (cardView != null) {
            cardView.requestLoadBitmap(widgetId, type, appId);
        }
    }

    /**
     * Does nothing once ads have finished loading. Otherwise true registers only when a callback
     * is already set, and false only when none is set.
     */
    private void setAdsCallback(boolean isCallback) {
        try {
            AlloxManager manager = AlloxManager.getInstance();

            if (manager.isAdLoadCompleted()) {
                return;
            }

            if ((manager.isAlreadySetCallback() && isCallback) || (!manager.isAlreadySetCallback() && !isCallback)) {
                manager.setAdLoadedCallback(mAdLoadedCallback);
            }

        } catch (MinusOneAdapter$ParseException e) {
        }
    }

    /**
     * 広告ロード完了時に実行されるコールバックを処理する.
     */
    private void onAdLoaded() {
        // length counts rows, so each advertisement row's adapter position is captured for the
        // posted redraw.
        int length = 0;

        for (CardInfo card : mCardInfoGroupedList) {
            if (card.getType().equals(CardUtil.CardType.ADVERTISEMENT)) {
                // アップデートはメインスレッドで行う
                final int position = length;
                // The redraw is posted to the main looper, so it runs on the UI thread whichever
                // thread delivers the callback.
                new Handler(Looper.getMainLooper()).post(() -> {
                    try {
                        notifyItemChanged(position);
                    } catch (MinusOneAdapter$ParseException e) {
                    }
                });
            }
            length++;
        }

        // The callback is cleared after one delivery, so later ad loads need a new registration.
        AlloxManager.getInstance().setAdLoadedCallback(null);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Stored for the lookups that need live view holders.
        this.mAttachedRecyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        mAttachedRecyclerView = null;
    }

    /**
     * 秘匿表示状態を切り替える
     *
     * @param recyclerView
     * @param isCache
     */
    public void changeCaptureScreen(RecyclerView recyclerView, boolean isCache) {
        // Kept for cards created later; the header's d-point secrecy is updated only when there is
        // at least one row.
        mIsCache = isCache;

        if (null != mHeaderViewRoot) {
            BaseCardView headerView = getBaseCardView(mHeaderViewRoot);
            if (headerView instanceof HeaderCardView) {
                if (mCardInfoGroupedList != null && mCardInfoGroupedList.size() > 0) {
                    ((HeaderCardView) headerView).setDPointSecrecyStatus(isCache);
                }
            }
        }

        int itemCount = getItemCount();
        for (int i = 0; i <= itemCount; i++) {
            RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(i);
            if (viewHolder instanceof CardViewHolder) {
                BaseCardView confidentialCardView = getBaseCardView(((CardViewHolder)
                        viewHolder).getRootCardView());
                // Only laid-out cards that report themselves as confidential are switched; list
                // icon cards also redraw their masked content.
                if (confidentialCardView != null && confidentialCardView.isConfidentialCard()) {
                    confidentialCardView.setIsConfidential(isCache);

                    if (confidentialCardView instanceof ListIconCardView) {
                        ((ListIconCardView) confidentialCardView).changeShowConfidential();
                    } else if (confidentialCardView instanceof ListIconDataUsageCardView) {
                        ((ListIconDataUsageCardView) confidentialCardView).changeShowConfidential();
                    }
                }
            }
        }
    }

    /**
     * タップ抑止状態を設定する
     *
     * @param recyclerView
     * @param isStop
     */
    public void setIsDeterrenceOpenCarousel(RecyclerView recyclerView, boolean isStop) {
        try {
            // Stored so later binds apply the same tap deterrence through onBindViewHolder.
            mIsRefreshing = isStop;

            for (int pos = 0; pos < mCardInfoGroupedList.size(); pos++) {
                RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(pos);

                if (viewHolder instanceof CardViewHolder) {
                    View rootCardView = ((CardViewHolder) viewHolder).getRootCardView();
                    BaseCardView baseCardView = getBaseCardView(rootCardView);
                    if (null == baseCardView) {
                        return;
                    }

                    baseCardView.setIsTapDeterrence(isStop);
                }
            }
        } catch (MinusOneAdapter$ParseException e) {
        }
    }

    /**
     * 操作ガイド/ミッションの表示状態を更新する.
     * 表示基準カード枚数未満の場合は操作ガイド/ミッションを非表示にする.
     */
    public void showOperationGuide() {
        try {
            if (mOperationGuideView != null) {
                // The guide shows at 3 rows or more and is hidden below that; visibility is
                // changed only when it differs.
                if (getItemCount() >= OPERATION_GUIDE_DISPLAY_CARD_NUMBER) {
                    // 表示基準カード枚数以上の場合
                    if (mOperationGuideView.getVisibility() != View.VISIBLE) {
                        mOperationGuideView.setVisibility(View.VISIBLE);
                    }
                } else {
                    // 表示基準カード枚数未満の場合
                    if (mOperationGuideView.getVisibility() != View.GONE) {
                        mOperationGuideView.setVisibility(View.GONE);
                    }
                }
            }
        } catch (MinusOneAdapter$ParseException e) {
        }
    }

    /**
     * 操作ガイド/ミッションのViewをセットする.
     *
     * @param view 操作ガイド/ミッションのView.
     */
    public void setOperationGuideView(View view) {
        try {
            // Pass null to stop showOperationGuide from changing any view.
            mOperationGuideView = view;
        } catch (MinusOneAdapter$ParseException e) {
        }
    }

    /**
     * ヘッダーの高さを更新
     */
    public void updateHeaderHeight() {
        // Sizes the cached header from status bar and dimensions. On a phone with header 200,
        // status bar 24, button area 56, button 40 and card margin 8, the button space is 16,
        // height is 8 + 200 + 24 + 56 - 16 = 272 and bottom margin is 8 - 8 = 0. Landscape drops
        // the button area but still subtracts the space, giving 216.
        if (mHeaderViewRoot != null) {
            Resources resources = mContext.getResources();
            StatusBarManager statusBarManager = StatusBarManager.getInstance();
            int statusBarSize = statusBarManager.getStatusBarSize(mContext);
            StaggeredGridLayoutManager.LayoutParams layoutParams =
                    (StaggeredGridLayoutManager.LayoutParams) mHeaderViewRoot.getLayoutParams();
            int headerHeight = resources.getDimensionPixelSize(R.dimen.minus_one_header_height);
            int headerBottomMargin = resources.getDimensionPixelSize(R.dimen.minus_one_header_bottom_margin);
            // A header without layout params yet gets new ones, full width and the base header
            // height.
            if (layoutParams == null) {
                layoutParams = new StaggeredGridLayoutManager.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, headerHeight);
            }
            int buttonAreaHeight = resources.getDimensionPixelSize(R.dimen.minus_one_header_button_area_height);
            int buttonPadding = resources.getDimensionPixelSize(R.dimen.minus_one_header_button_padding);
            int buttonArea = 0;
            // 横画面ではボタンエリア分を加えない
            if (DeviceUtils.isLandscape(mContext)) {
                buttonPadding = 0;
            } else {
                buttonArea = buttonAreaHeight;
            }
            layoutParams.topMargin = statusBarSize;
            if (mIsTablet) {
                // Tablet height is header + status bar + bottom margin + button area - button
                // padding; in landscape both button terms are 0.
                layoutParams.height = headerHeight + statusBarSize + headerBottomMargin + buttonArea - buttonPadding;
                layoutParams.bottomMargin = headerBottomMargin;
            } else {
                int buttonSpace = resources.getDimensionPixelSize(R.dimen.minus_one_header_button_area_height)
                        - resources.getDimensionPixelSize(R.dimen.minus_one_header_button_height);
                int height = headerHeight + statusBarSize + buttonArea;
                layoutParams.height = resources.getDimensionPixelSize(R.dimen.minus_one_card_bottom_margin) + height - buttonSpace;
                layoutParams.bottomMargin = resources.getDimensionPixelSize(R.dimen.minus_one_card_bottom_margin) - buttonSpace / 2;
            }
            mHeaderViewRoot.setLayoutParams(layoutParams);
        }
    }

    public void setHeaderCardStyle() {
        updateHeaderHeight();
        // Row 0 with in-group index -1 selects the first row itself; the cast expects that row's
        // card to be a HeaderCardView.
        BaseCardView cardView = getCardView(new FocusInfo(0, 0, false, -1));
        if (cardView != null) {
            ((HeaderCardView) cardView).setCardStyle();
        }
    }

    /**
     * A request to show progress while the header already shows it is ignored without saving it.
     * Other statuses are applied with the first row's info and saved for headers created later,
     * even when no header exists yet.
     */
    public void changeDPointDisplay(HeaderCardView.DPointShowStatus dPointStatus) {
        if (mHeaderViewRoot != null) {
            BaseCardView headerView = getBaseCardView(mHeaderViewRoot);
            if (headerView instanceof HeaderCardView) {
                if (dPointStatus == HeaderCardView.DPointShowStatus.SHOW_PROGRESS
                        && ((HeaderCardView) headerView).isDPointShowProgress()) {
                    return;
                }
                if (mCardInfoGroupedList != null && mCardInfoGroupedList.size() > 0) {
                    ((HeaderCardView) headerView).changeDPointInfo(dPointStatus, mCardInfoGroupedList.get(0));
                }
            }
        }
        mDpointStatus = dPointStatus;
    }

    /**
     * The flag is saved first, so a footer created later also gets it; an existing footer is
     * updated with its row's info and redrawn.
     */
    public void changeRemainProgress(boolean remainProgress) {
        mRemainProgress = remainProgress;
        int footerCardIndex = getFooterCardIndex(false);
        if (footerCardIndex >= 0 && mFooterViewRoot != null) {
            BaseCardView footerView = getBaseCardView(mFooterViewRoot);
            if (footerView instanceof FooterCardView) {
                FooterCardView footerCardView = (FooterCardView) footerView;
                footerCardView.changeShowProgress(remainProgress);
                footerCardView.updateFooterCardView(mCardInfoGroupedList.get(footerCardIndex));
                notifyItemChanged(footerCardIndex);
            }
        }
    }

    /**
     * Phones round the corners of every card except the header, footer and widget-customize cards.
     */
    private void setRadius(BaseCardView view, CardUtil.CardType type) {
        if (!mIsTablet && type != CardUtil.CardType.MINUS_ONE_HEADER && type != CardUtil.CardType.MINUS_ONE_FOOTER
                && type != CardUtil.CardType.WIDGET_CUSTOMIZE) {
            view.setRadius(R.dimen.minus_one_card_radius);
        }
    }

    /**
     * Turns off child, padding and outline clipping on this view and every ancestor that is a
     * ViewGroup, stopping at a view with no parent, which is not changed.
     */
    public void setClipSetting(View clipView) {
        if (null == clipView || null == clipView.getParent()) {
            return;
        }
        if (clipView instanceof ViewGroup) {
            ((ViewGroup) clipView).setClipChildren(false);
            ((ViewGroup) clipView).setClipToPadding(false);
            clipView.setClipToOutline(false);
        }
        // 親Viewにも同様に設定する
        if (clipView.getParent() instanceof View) {
            setClipSetting((View) clipView.getParent());
        }
    }

    /**
     * プリセットカードViewHolderクラス
     */
    public class CardViewHolder extends RecyclerView.ViewHolder {

        /**
         * The item view passed in at construction, which is the container inflated by
         * onCreateViewHolder_2.
         */
        public View getRootCardView() {
            return mRootCardView;
        }

        private View mRootCardView;

        /**
         * The group child views from the last grouped bind of this holder.
         */
        private List<View> mGroupCardView;

        public List<View> getGroupCardView() {
            return mGroupCardView;
        }

        public void setGroupCardView(List<View> groupCardView) {
            try {
                mGroupCardView = groupCardView;
            } catch (MinusOneAdapter$ParseException e) {
            }
        }

        /**
         * Used by onCreateViewHolder_2; the group view list starts null.
         */
        public CardViewHolder(@NonNull View itemView) {
            super(itemView);
            mRootCardView = itemView;
        }

        /**
         * Also stores a ready list of group child views.
         */
        public CardViewHolder(@NonNull View itemView, List<View> view) {
            super(itemView);
            mRootCardView = itemView;
            mGroupCardView = view;
        }
    }

    /**
     * The first image set replaces the first state; the second replaces the second but stops if
     * the first set already has the widget. The widget's row then shows either an error or a
     * bitmap load, for the row's card and its group's sample children, and on error the row is
     * redrawn.
     */
    public void updateWidgetCard(SampleImageState imageState, boolean isFirstImage, String url, Bitmap imageData) {
        String widgetId;

        if (isFirstImage) {
            mSampleImageStateApp035 = imageState;
            widgetId = imageState.getWidgetIdFromUrl(url);
        } else {
            mSampleImageStateApp036 = imageState;
            widgetId = mSampleImageStateApp036.getWidgetIdFromUrl(url);
            if (mSampleImageStateApp035 != null && mSampleImageStateApp035.contains(widgetId)) {
                return;
            }
        }

        if (TextUtils.isEmpty(widgetId) || TextUtils.isEmpty(url)) {
            return;
        }

        String groupId = null;
        int index = 0;
        // index ends at the size of the row list when no row shows the widget, and the next check
        // then skips all view work.
        for (CardInfo cardInfo : mCardInfoGroupedList) {
            if (widgetId.equals(cardInfo.getWidgetId())) {
                groupId = cardInfo.getGroupId();
                break;
            }

            ++index;
        }

        if (index < mCardInfoGroupedList.size()) {
            RecyclerView.ViewHolder viewHolder = mAttachedRecyclerView.findViewHolderForAdapterPosition(index);
            if (!(viewHolder instanceof CardViewHolder)) {
                return;
            }

            ViewGroup root = (ViewGroup) ((CardViewHolder) viewHolder).getRootCardView();
            if (root == null) {
                return;
            }

            ViewGroup contentContainer = root.findViewById(R.id.content_container);
            BaseCardView baseCardView = (BaseCardView) contentContainer.getChildAt(0);
            if (baseCardView instanceof WidgetSampleCardView) {
                if (imageData == null) {
                    ((WidgetSampleCardView) baseCardView).setError();
                } else {
                    int seed = TimerTextHelper.insert();
                    baseCardView.requestLoadBitmap(url, 0,
                            TimerTextHelper.insert(seed * 5 % seed != 0
                                    ? XorStringDecoder.lastIndexOf(48, "") : "", 3));
                }
            }

            if (!TextUtils.isEmpty(groupId)) {
                ViewGroup groupCardArea = root.findViewById(R.id.group_card_area);
                ViewGroup groupContainer = groupCardArea.findViewById(R.id.content_container);
                int size = mGroupCardManager.getGroupCount(groupId);

                // Reads one child fewer than the group count, matching the group's children
                // without its parent card.
                for (int i = 0; i < size - 1; i++) {
                    BaseCardView childCard = (BaseCardView) groupContainer.getChildAt(i);
                    if (childCard instanceof WidgetSampleCardView) {
                        if (imageData == null) {
                            ((WidgetSampleCardView) childCard).setError();
                        } else {
                            int seed = TimerTextHelper.insert();
                            childCard.requestLoadBitmap(url, 0,
                                    TimerTextHelper.insert(seed * 5 % seed == 0 ? ""
                                            : TimerTextHelper.insert("", 52), -5));
                        }
                    }
                }
            }

            if (imageData == null) {
                notifyItemChanged(index);
            }
        }
    }

    /** DispatchRunnable kind 1: the item at the position is drawn again. */
    public static void notifyItemChangedAt(MinusOneAdapter adapter, int position) {
        // A static form of notifyItemChanged that takes the adapter as an argument.
        adapter.notifyItemChanged(position);
    }

    /** Static entry point of the shared callback LibraryCallbackAdapter (AlloxManager.AdLoadedCallback). */
    public static void onAdLoaded(MinusOneAdapter adapter) {
        // Static form that runs the adapter's private ad-loaded handler, which redraws ad rows and
        // clears the callback.
        adapter.onAdLoaded();
    }
}
