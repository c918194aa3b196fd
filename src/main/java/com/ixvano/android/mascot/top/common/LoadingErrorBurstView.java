/*
 * Shows an error screen with a reload button above a column of promotional "burst" cards, and
 * records which cards are tapped or scrolled into view. The constructor inflates the layout,
 * adjusts it for phone or tablet, and builds the cards through settingBurstCard from the
 * RemoteConfigManager list. It then registers a scroll listener that runs
 * sendOnScreenBurstTrafficCardLog. Two static lists are shared by every instance: the link URLs of
 * the current cards, in tag order, and the URLs whose impression has already been logged. Card
 * lookup depends on the tag number matching the URL's index in the first list.
 */
package com.ixvano.android.mascot.top.common;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.analytics.AnalyticsEnum;
import com.ixvano.android.mascot.analytics.StatisticsLog;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.frameworks.view.CustomLoadingErrorView;
import com.ixvano.android.mascot.home.ui.view.card.ActionClickListener;
import com.ixvano.android.mascot.home.ui.view.card.AppealCardView;
import com.ixvano.android.mascot.interactive.ui.MultiModeClickListener;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.remoteconfig.BurstTrafficData;
import com.ixvano.android.mascot.remoteconfig.RemoteConfigManager;
import com.ixvano.android.mascot.utils.device.DeviceUtils;
import com.ixvano.android.mascot.utils.scheme.CooperationUtil;
import com.ixvano.android.mascot.utils.view.ClickControlManager;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * エラー対応バーストビュー
 */
@SuppressWarnings("PMD.AvoidDuplicateLiterals")
public class LoadingErrorBurstView extends LoadingErrorView {
    private static final String CLASS = "";
    /**
     * 自分の親
     */
    private View mParent = null;
    /**
     * バーストトラフィックカードデータ一覧
     */
    public static ArrayList<String> mBurstTrafficCardURLData;
    /**
     *すでにログを取得したバーストトラフィックカードデータ一覧
     */
    public static ArrayList<String> mAlreadyOutputCardDataList;
    /**
     * スクロールイベントリスナー
     */
    private ViewTreeObserver.OnScrollChangedListener mOnScrollChangedListener;

    static {
        // Runs once when the class loads, so both lists are shared by every LoadingErrorBurstView.
        // Each rebuild clears the URL list, but nothing in this class removes entries from the
        // already-logged list.
        try {
            mAlreadyOutputCardDataList = new ArrayList<>();
            mBurstTrafficCardURLData = new ArrayList<>();
        } catch (LoadingErrorBurstViewException e) {}
    }

    /**
     * @param context Context
     */
    public LoadingErrorBurstView(final Context context) {
        // Delegates through the constructor chain to the four-argument constructor, so the whole
        // layout and card setup is finished before the TimerTextHelper calls below run.
        this(context, null);
        int insert = TimerTextHelper.insert();
        TimerTextHelper.insert(insert * 4 % insert != 0 ? TimerTextHelper.insert("", 56) : "", 49);
    }

    /**
     * @param context Context
     * @param attrs   AttributeSet
     */
    public LoadingErrorBurstView(final Context context, final AttributeSet attrs) {
        // Delegates with defStyleAttr 0. All the real setup happens in the four-argument
        // constructor before the XorStringDecoder calls that follow.
        this(context, attrs, 0);
        int lastIndexOf = XorStringDecoder.lastIndexOf();
        XorStringDecoder.lastIndexOf(141, lastIndexOf * 2 % lastIndexOf != 0 ? XorStringDecoder.lastIndexOf(31, "") : "");
    }

    /**
     * @param context      Context
     * @param attrs        AttributeSet
     * @param defStyleAttr int
     */
    public LoadingErrorBurstView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        // Delegates with defStyleRes 0, then makes TimerTextHelper calls whose results are
        // discarded.
        this(context, attrs, defStyleAttr, 0);
        int insert = TimerTextHelper.insert();
        TimerTextHelper.insert(insert * 2 % insert == 0 ? "" : TimerTextHelper.insert("", 5), -5);
    }

    /**
     * @param context      Context
     * @param attrs        AttributeSet
     * @param defStyleAttr int
     * @param defStyleRes  int
     */
    @SuppressWarnings("PMD.CyclomaticComplexity")
    public LoadingErrorBurstView(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes, false);

        int insert = TimerTextHelper.insert();
        TimerTextHelper.insert(insert * 2 % insert != 0 ? TimerTextHelper.insert("", 59) : "", 194);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Because attachToRoot is true, inflate returns the root, which is this view.
        // mParent.findViewById therefore searches this view's own inflated subtree.
        mParent = inflater.inflate(R.layout.view_loading_error_burst, this, true);
        // descriptionCardの対応
        LinearLayout descriptionCard = mParent.findViewById(R.id.view_loading_error_burst_description_card);
        // On phones the description card gets a white background. Tablets keep the background
        // defined in the layout.
        if (!DeviceUtils.isTabletMode(context)) {
            descriptionCard.setBackgroundColor(Color.WHITE);
        }
        // descriptionCardのマージン
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) descriptionCard.getLayoutParams();
        // The card is stretched to full width with no top or side margins, which overrides any
        // values in the layout file.
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.topMargin = 0;
        params.leftMargin = 0;
        params.rightMargin = 0;
        descriptionCard.setLayoutParams(params);
        // scrollView
        View scrollView = mParent.findViewById(R.id.view_loading_error_burst_scroll);
        if (!DeviceUtils.isTabletMode(context)) {
            scrollView.setBackgroundColor(getResources().getColor(R.color.minus_one_appeal_region_background, null));
        }
        // cardSpace
        LinearLayout cardSpace = mParent.findViewById(R.id.view_loading_error_burst_card_space);
        // resourcesの取得
        Resources resources = getResources();
        // If getResources returned null, this whole block is skipped. That means no cards are
        // built and no scroll listener is registered, although the button listener below is still
        // attached.
        if (resources != null) {
            // 画像
            ImageView attention = mParent.findViewById(R.id.view_loading_error_burst_description_card_attention);
            ViewGroup.MarginLayoutParams attentionParams = (ViewGroup.MarginLayoutParams) attention.getLayoutParams();
            // Icon size and top margin come from dimension resources that have already been
            // converted to pixels.
            attentionParams.width = resources.getDimensionPixelSize(R.dimen.loading_error_burst_icon_large_width);
            attentionParams.height = resources.getDimensionPixelSize(R.dimen.loading_error_burst_icon_large_height);
            attentionParams.topMargin = resources.getDimensionPixelSize(R.dimen.burst_description_top_margin);
            attention.setLayoutParams(attentionParams);
            // タイトル
            TextView title = mParent.findViewById(R.id.view_loading_error_burst_description_title);
            ViewGroup.MarginLayoutParams titleParams = (ViewGroup.MarginLayoutParams) title.getLayoutParams();
            titleParams.topMargin = resources.getDimensionPixelSize(R.dimen.burst_card_title_text_margin_vertical);
            title.setLayoutParams(titleParams);

            //再読み込みボタン
            TextView button = mParent.findViewById(R.id.view_loading_error_burst_btn);
            ViewGroup.LayoutParams buttonParams = button.getLayoutParams();
            buttonParams.height = resources.getDimensionPixelSize(R.dimen.loading_error_burst_btn_height);
            // This cast only works if the button's parent in the layout produces margin-capable
            // layout params. Otherwise a ClassCastException is thrown here.
            ViewGroup.MarginLayoutParams buttonparams = (ViewGroup.MarginLayoutParams) buttonParams;
            buttonparams.topMargin = resources.getDimensionPixelSize(R.dimen.loading_error_burst_btn_vertical_margin);
            buttonparams.bottomMargin = resources.getDimensionPixelSize(R.dimen.burst_description_bottom_margin);
            button.setLayoutParams(buttonparams);
            button.setTextColor(resources.getColor(R.color.loading_error_reconnection_button_text_color, null));
            button.setBackgroundResource(R.drawable.selector_selectable_button_selected);

            // Phones tint the card area and show the spacer view. Tablets instead get a
            // fixed-width card area in the else branch.
            if (!DeviceUtils.isTabletMode(context)) {
                cardSpace.setBackgroundColor(resources.getColor(R.color.minus_one_appeal_region_background, null));
                LinearLayout blank = mParent.findViewById(R.id.view_loading_error_burst_card_blank);
                blank.setVisibility(View.VISIBLE);
            } else {
                // タブレットではカード領域の幅を固定する
                ViewGroup.LayoutParams params1 = cardSpace.getLayoutParams();
                // For example, if burst_card_max_width_tablet is 600 pixels, the card column stays
                // 600 pixels wide however wide the screen is.
                params1.width = getResources().getDimensionPixelOffset(R.dimen.burst_card_max_width_tablet);
                cardSpace.setLayoutParams(params1);
            }
            // リモートコンフィグ呼び出し
            RemoteConfigManager configManager = RemoteConfigManager.getInstance(context);
            // The cards are built once from the list held at construction time.
            // setVisibility(VISIBLE) rebuilds them from a fresh call later.
            BurstTrafficData[] burstTrafficList = configManager.getBurstTrafficList();
            // バーストカードセット
            settingBurstCard(burstTrafficList);
            // スクロールイベントの対応
            setOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
                @Override
                public void onScrollChanged() {
                    // Both branches pass this view's context. They differ only in the log type
                    // string they pass, which is chosen by the tab-sending flag.
                    Context scrollContext = null;
                    // The log type selected here decides which rectangle
                    // sendOnScreenBurstTrafficCardLog uses for its visibility test: the minus-one
                    // screen or the scroll view.
                    if (StatisticsLog.getInstance(getContext()).getIsTabSendingLastTime()) {
                        if (Integer.parseInt("") == 0) {
                            scrollContext = getContext();
                        }
                        int scrollInsert = TimerTextHelper.insert();
                        sendOnScreenBurstTrafficCardLog(scrollView, scrollContext, TimerTextHelper.insert(scrollInsert * 5 % scrollInsert != 0 ? TimerTextHelper.insert("", 63) : "", 18));
                    } else {
                        if (Integer.parseInt("") == 0) {
                            scrollContext = getContext();
                        }
                        int scrollInsert = TimerTextHelper.insert();
                        sendOnScreenBurstTrafficCardLog(scrollView, scrollContext, TimerTextHelper.insert(scrollInsert * 3 % scrollInsert == 0 ? "" : TimerTextHelper.insert("", 58), 4));
                    }
                }
            });
            // A ViewTreeObserver belongs to the whole window, so this listener fires for any
            // scroll in the window, not only the card area. The setter must run before this line,
            // or the getter returns null.
            cardSpace.getViewTreeObserver().addOnScrollChangedListener(getOnScrollChangedListener());
        }
        // ボタンイベント登録
        mParent.findViewById(R.id.view_loading_error_burst_btn).setOnClickListener(new ActionClickListener(this, 3, mParent, context));
        RemoteConfigManager insttance = RemoteConfigManager.getInstance(getContext());
        // The sync is started only after the cards have been built. Cards already on screen keep
        // the list read above until setVisibility(VISIBLE) rebuilds them.
        insttance.executeSyncRemoteConfigInterval();
    }

    /**
     * Burstカードクリック処理の呼び出し
     */
    public static void dispatchBurstCardClick(final LoadingErrorBurstView view, final Intent intent, final Bundle sendLogBundle, final BurstTrafficData burstTrafficData, final View burstCard) {
        // A static entry point so that outside listener classes can reach the private card-click
        // handler on a particular instance.
        view.handleBurstCardClick(intent, sendLogBundle, burstTrafficData, burstCard);
    }

    /**
     * 対象ボタンオンクリックの呼び出し
     */
    public static void dispatchErrorViewClick(final LoadingErrorBurstView view, final View parent, final Context context, final View button) {
        // A static entry point for the reload button's listener, forwarding to the private handler
        // on the given view.
        view.handleErrorViewClick(parent, context, button);
    }

    /**
     * 対象ボタンオンクリック
     *
     * @param button     ボタン
     * @param parent     親
     * @param context    コンテキスト
     */
    private void handleErrorViewClick(final View parent, final Context context, @SuppressWarnings("unused") final View button) {
        // The nested error view is looked up in the parent passed in. If it is absent, the click
        // does nothing.
        CustomLoadingErrorView errorView = parent.findViewById(R.id.view_custom_loading_error_view);
        if (errorView == null) {
            return;
        }
        // An error type of -1 means the inherited mOnClickListener, if one is set, handles the
        // click. Any other type opens the error view's link URL instead.
        if (errorView.getErrorType() == -1) {
            if (mOnClickListener != null) {
                mOnClickListener.onClick();
            }
        } else {
            String linkUrl = errorView.getLinkUrl();
            // A null or empty link URL is ignored, so no browser is launched.
            if (!TextUtils.isEmpty(linkUrl)) {
                CooperationUtil.launchBrowser(context, linkUrl);
            }
        }
    }

    /**
     * Burstカードクリック処理
     *
     * @param intent          インテント
     * @param sendLogBundle   送付するバンドル
     * @param burstTrafficData データ
     * @param burstCard       バーストカード
     */
    private void handleBurstCardClick(final Intent intent, final Bundle sendLogBundle, final BurstTrafficData burstTrafficData, @SuppressWarnings("unused") final View burstCard) {
        // Returns without launching or logging while ClickControlManager reports deterrence, which
        // suppresses rapid repeated taps.
        if (ClickControlManager.getInstance().isDeterrence()) {
            return;
        }
        Context context = getContext();
        // インテント起動
        if (Integer.parseInt("") == 0) {
            // The activity is started before the log is sent. If startActivity throws, for example
            // because no handler exists, no tap event is logged.
            context.startActivity(intent);
        }
        // タップログの表示イベント名を bundle に格納
        if (StatisticsLog.getInstance(getContext()).getIsTabSendingLastTime()) {
            // The display-name value stored in the bundle depends on the tab-sending flag from
            // StatisticsLog.
            int lastIndexOf = XorStringDecoder.lastIndexOf();
            sendLogBundle.putString(AnalyticsEnum.Param.DISPLAY_BURST_TRAFFIC_TAP.getName(), XorStringDecoder.lastIndexOf(1053, lastIndexOf * 3 % lastIndexOf == 0 ? "" : XorStringDecoder.lastIndexOf(98, "")));
        } else {
            int lastIndexOf2 = XorStringDecoder.lastIndexOf();
            sendLogBundle.putString(AnalyticsEnum.Param.DISPLAY_BURST_TRAFFIC_TAP.getName(), XorStringDecoder.lastIndexOf(21, lastIndexOf2 * 5 % lastIndexOf2 == 0 ? "" : TimerTextHelper.insert("", 56)));
        }
        // This bundle is shared by every card built in the same settingBurstCard call. Each tap
        // overwrites both keys before logging, so a previous card's values are never sent.
        sendLogBundle.putString(AnalyticsEnum.Param.BURST_TRAFFIC_CONTENTS_URL_TAP.getName(), burstTrafficData.getLinkUrl());
        // バーストコンテンツタップログ送付
        StatisticsLog statisticsLog = null;
        if (Integer.parseInt("") == 0) {
            statisticsLog = StatisticsLog.getInstance(getContext());
        }
        // Sends the BURST_TRAFFIC_TAP event with the display name and the tapped card's link URL.
        statisticsLog.logEvent(AnalyticsEnum.Event.BURST_TRAFFIC_TAP, sendLogBundle);
    }

    /**
     * スクリーンのRectを返す
     *
     * @param view View
     * @return Rect
     */
    private static Rect getScreenRect(final View view) {
        int insert = TimerTextHelper.insert();
        String decoded = insert * 3 % insert == 0 ? "" : XorStringDecoder.lastIndexOf(17, "");
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.insert(decoded, 5);
        }
        int[] location = new int[2];
        if (Integer.parseInt("") == 0) {
            view.getLocationOnScreen(location);
        }
        int x = location[0];
        int y = location[1];
        int width = view.getWidth();
        int height = view.getHeight();
        // For example, a view at screen position (40, 300) that is 200 by 120 pixels gives
        // Rect(40, 300, 240, 420). A view that has not been laid out has width and height 0.
        return new Rect(x, y, x + width, y + height);
    }

    /**
     * viewのRectを返す
     *
     * @param view View
     * @return Rect
     */
    public static Rect getViewRect(final View view) {
        int lastIndexOf = 1;
        if (Integer.parseInt("") == 0) {
            lastIndexOf = XorStringDecoder.lastIndexOf();
        }
        XorStringDecoder.lastIndexOf(133, lastIndexOf * 4 % lastIndexOf != 0 ? TimerTextHelper.insert("", 113) : "");
        int[] location = null;
        if (Integer.parseInt("") == 0) {
            location = new int[2];
        }
        // Does the same as getScreenRect: it takes the on-screen position plus the view's width
        // and height. It is used for the individual cards.
        view.getLocationOnScreen(location);
        int x = location[0];
        int y = location[1];
        int width = view.getWidth();
        int height = view.getHeight();
        return new Rect(x, y, x + width, y + height);
    }

    /**
     * スクロール毎のログ送付
     *
     * @param scrollView スクロールビュー
     * @param context    コンテキスト
     * @param logType    ログタイプ
     */
    @SuppressWarnings("PMD.AvoidInstantiatingObjectsInLoops")
    public static void sendOnScreenBurstTrafficCardLog(final View scrollView, final Context context, final String logType) {
        int lastIndexOf = 1;
        if (Integer.parseInt("") == 0) {
            lastIndexOf = XorStringDecoder.lastIndexOf();
        }
        XorStringDecoder.lastIndexOf(76, lastIndexOf * 5 % lastIndexOf == 0 ? "" : TimerTextHelper.insert("", 37));
        int cardNumber = 0;
        LinearLayout[] linearLayouts = null;
        if (Integer.parseInt("") == 0) {
            // The array has one slot per URL in the shared list. Card k is expected to carry the
            // tag built from the prefix plus k.
            linearLayouts = new LinearLayout[LoadingErrorBurstView.mBurstTrafficCardURLData.size()];
        }

        StatisticsLog instance = null;
        if (Integer.parseInt("") == 0) {
            instance = StatisticsLog.getInstance(context);
        }
        // When StatisticsLog says impression logging is off, the method returns before looking up
        // any card or computing any rectangle.
        if (!instance.getIsSendingShowDisplayLog()) {
            return;
        }
        // タグ付きのカードを取得する
        for (int i2 = 0; i2 < linearLayouts.length; i2++) {
            StringBuilder cardTag = new StringBuilder();
            int decodeKey = 1;
            if (Integer.parseInt("") == 0) {
                decodeKey = 161;
            }
            int lastIndexOf2 = XorStringDecoder.lastIndexOf();
            String tagPrefix = XorStringDecoder.lastIndexOf(decodeKey, lastIndexOf2 * 5 % lastIndexOf2 != 0 ? XorStringDecoder.lastIndexOf(84, "") : "");
            if (Integer.parseInt("") == 0) {
                cardTag.append(tagPrefix);
                cardTag.append(cardNumber);
            }
            // Looks up the card by its tag inside the scroll view. A card that is missing or was
            // removed leaves a null slot, which the loop below skips.
            linearLayouts[i2] = scrollView.findViewWithTag(cardTag.toString());
            cardNumber++;
        }
        // スクロールした状態で描画領域を取得
        Rect all_screen_rect = null;
        if (Integer.parseInt("") == 0) {
            // This is the scroll view's rectangle in screen coordinates. Because
            // getLocationOnScreen reflects the current scroll, the test below checks what is
            // visible right now.
            all_screen_rect = getScreenRect(scrollView);
        }
        // マイナスワン画面の描画領域を取得
        Rect minus_one_screen_rect = AppealCardView.getMinusOneScreenRect(context);
        // One bundle is reused for every card logged in this call. Each visible card overwrites
        // the URL key before its event is sent.
        Bundle send_p = null;
        if (Integer.parseInt("") == 0) {
            send_p = new Bundle();
        }
        int burstCardNumber = 0;
        for (LinearLayout childCardView : linearLayouts) {
            // Skips cards with no URL, cards whose URL has already been logged, and cards not
            // found by tag. burstCardNumber is still advanced so that it stays aligned with the
            // array index.
            if (LoadingErrorBurstView.mBurstTrafficCardURLData.get(burstCardNumber) == null
                    || LoadingErrorBurstView.mAlreadyOutputCardDataList.contains(LoadingErrorBurstView.mBurstTrafficCardURLData.get(burstCardNumber))
                    || childCardView == null) {
                burstCardNumber++;
                continue;
            }

            /* カードのRectを取得 */
            Rect child_card_rect = getViewRect(childCardView);
            // A card with any edge at 0 is treated as not placed and is skipped. This includes a
            // card whose left edge sits exactly at screen x = 0.
            if (child_card_rect.top == 0) {
                burstCardNumber++;
                continue;
            }
            if (child_card_rect.bottom == 0) {
                burstCardNumber++;
                continue;
            }
            if (child_card_rect.left == 0) {
                burstCardNumber++;
                continue;
            }
            if (child_card_rect.right == 0) {
                burstCardNumber++;
                continue;
            }
            boolean show_flg;
            int lastIndexOf3 = XorStringDecoder.lastIndexOf();
            // The logType string chosen by the scroll listener selects the visibility test. A
            // match means the card is tested against the minus-one screen rectangle.
            if (logType.equals(XorStringDecoder.lastIndexOf(98, lastIndexOf3 * 3 % lastIndexOf3 != 0 ? TimerTextHelper.insert("", 85) : ""))) {
                // Rect.contains(Rect) is true only when the card lies entirely inside. A card that
                // is half scrolled off is not counted as shown.
                show_flg = minus_one_screen_rect.contains(child_card_rect);
                if (show_flg) {
                    int lastIndexOf4 = XorStringDecoder.lastIndexOf();
                    // display_event_nameの差し替え
                    send_p.putString(AnalyticsEnum.Param.DISPLAY_BURST_TRAFFIC_CONTENTS.getName(), XorStringDecoder.lastIndexOf(6, lastIndexOf4 * 4 % lastIndexOf4 == 0 ? "" : XorStringDecoder.lastIndexOf(28, "")));
                }
            } else {
                // For other log types, the card must lie entirely within the scroll view's
                // on-screen rectangle.
                show_flg = all_screen_rect.contains(child_card_rect);
                if (show_flg) {
                    if (instance.getIsTabSendingLastTime()) {
                        int lastIndexOf4 = XorStringDecoder.lastIndexOf();
                        // display_event_nameの差し替え
                        send_p.putString(AnalyticsEnum.Param.DISPLAY_BURST_TRAFFIC_CONTENTS.getName(), XorStringDecoder.lastIndexOf(5, lastIndexOf4 * 5 % lastIndexOf4 == 0 ? "" : XorStringDecoder.lastIndexOf(12, "")));
                    } else {
                        int lastIndexOf4 = XorStringDecoder.lastIndexOf();
                        // display_event_nameの差し替え
                        send_p.putString(AnalyticsEnum.Param.DISPLAY_BURST_TRAFFIC_CONTENTS.getName(), XorStringDecoder.lastIndexOf(169, lastIndexOf4 * 5 % lastIndexOf4 != 0 ? XorStringDecoder.lastIndexOf(91, "") : ""));
                    }
                }
            }
            // A shown card is logged once, and its URL is then recorded. Duplicate URLs across
            // cards therefore produce only one impression event.
            if (show_flg) {
                send_p.putString(AnalyticsEnum.Param.BURST_TRAFFIC_CONTENTS_URL.getName(), LoadingErrorBurstView.mBurstTrafficCardURLData.get(burstCardNumber));
                /* バーストトラフィックログ送付 */
                if (Integer.parseInt("") == 0) {
                    instance.logEvent(AnalyticsEnum.Event.BURST_TRAFFIC_CONTENTS, send_p);
                }
                /* すでにデータを送付したことを表す */
                LoadingErrorBurstView.mAlreadyOutputCardDataList.add(LoadingErrorBurstView.mBurstTrafficCardURLData.get(burstCardNumber));
            }
            // The index advances once per array slot, keeping burstCardNumber equal to the
            // position of childCardView in linearLayouts.
            burstCardNumber++;
        }
    }

    /**
     * バーストカード設定
     */
    @SuppressWarnings({"PMD.AvoidInstantiatingObjectsInLoops"})
    private void settingBurstCard(final BurstTrafficData[] burstTrafficArray) {
        // Inflates one card for each valid entry, tags it with a sequence number, gives it a click
        // intent if a handler exists, and appends a bottom spacer.
        int insert = TimerTextHelper.insert();
        String decoded = insert * 4 % insert != 0 ? XorStringDecoder.lastIndexOf(56, "") : "";
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.insert(decoded, -64);
        }
        LinearLayout cardSpace = null;
        if (Integer.parseInt("") == 0) {
            cardSpace = findViewById(R.id.view_loading_error_burst_card_space);
        }
        // タブレットはカードを中央寄せとする
        if (DeviceUtils.isTabletMode(getContext())) {
            // On tablets the fixed-width column is centred horizontally. Phones keep the layout's
            // own gravity.
            cardSpace.setGravity(Gravity.CENTER_HORIZONTAL);
        }
        Bundle send_p = null;
        Resources resources = getResources();
        // With no resources, no cards are added and the URL list is left unchanged.
        if (resources != null) {
            int i = 0;
            if (!LoadingErrorBurstView.mBurstTrafficCardURLData.isEmpty()) {
                // The URL list is cleared before rebuilding so that index k again matches the card
                // tagged with k.
                LoadingErrorBurstView.mBurstTrafficCardURLData.clear();
            }
            if (Integer.parseInt("") == 0) {
                // A single bundle is created for all cards in this pass and handed to each card's
                // click listener.
                send_p = new Bundle();
            }
            for (BurstTrafficData burstTraffic : burstTrafficArray) {
                // Entries with a null or empty thumbnail URL, title, or link are skipped. They get
                // neither a card nor a slot in the URL list.
                if (burstTraffic == null || burstTraffic.getThumbnailUrl() == null || burstTraffic.getTitleText() == null
                        || burstTraffic.getLinkUrl() == null || burstTraffic.getThumbnailUrl().isEmpty() || burstTraffic.getTitleText().isEmpty() || burstTraffic.getLinkUrl().isEmpty()) {
                    int insert1 = TimerTextHelper.insert();
                    MascotLog.debug(TimerTextHelper.insert(insert1 * 5 % insert1 != 0 ? XorStringDecoder.lastIndexOf(16, "") : "", -6));
                    continue;
                }
                if (Integer.parseInt("") == 0) {
                    // The URL is added in the same iteration that assigns the card's tag number,
                    // which keeps list index and tag number in step.
                    LoadingErrorBurstView.mBurstTrafficCardURLData.add(burstTraffic.getLinkUrl());
                }
                LayoutInflater inflater = LayoutInflater.from(getContext());
                View burstCard = null;
                if (Integer.parseInt("") == 0) {
                    // Passing this view as the root without attaching lets the card receive layout
                    // params that are later cast to MarginLayoutParams.
                    burstCard = inflater.inflate(R.layout.view_loading_error_burst_card, this, false);
                }
                StringBuilder cardTag = new StringBuilder();
                int insert2 = 1;
                if (Integer.parseInt("") == 0) {
                    insert2 = TimerTextHelper.insert();
                }
                String tagPrefix = insert2 * 5 % insert2 == 0 ? "" : XorStringDecoder.lastIndexOf(60, "");
                if (Integer.parseInt("") == 0) {
                    tagPrefix = TimerTextHelper.insert(tagPrefix, 1281);
                }
                cardTag.append(tagPrefix);
                // カード番号の連番でタグを作る
                String cardTagText = null;
                if (Integer.parseInt("") == 0) {
                    // The tag is the prefix followed by i. For example, the third valid entry gets
                    // the prefix followed by 2, even if invalid entries came before it.
                    cardTagText = cardTag.append(i).toString();
                }
                burstCard.setTag(cardTagText);
                // i increases only for accepted entries, so tag numbers have no gaps.
                i++;
                int insert4 = TimerTextHelper.insert();
                // The intent pairs an action string from TimerTextHelper with the card's link URL
                // as its data.
                Intent urlIntent = new Intent(TimerTextHelper.insert(insert4 * 4 % insert4 == 0 ? "" : TimerTextHelper.insert("", 88), -87), Uri.parse(burstTraffic.getLinkUrl()));
                if (Integer.parseInt("") == 0) {
                    // Starts the target in a new task, which startActivity needs when the calling
                    // context is not an activity.
                    urlIntent = urlIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                int insert5 = TimerTextHelper.insert();
                String insert3 = insert5 * 3 % insert5 == 0 ? "" : XorStringDecoder.lastIndexOf(111, "");
                if (Integer.parseInt("") == 0) {
                    insert3 = TimerTextHelper.insert(insert3, 37);
                }
                urlIntent = urlIntent.addCategory(insert3);
                // 起動可能なアプリがインストールされているかを判定する
                ComponentName componentName = urlIntent.resolveActivity(getContext().getPackageManager());
                // The click listener is attached only when some installed activity resolves the
                // intent with a non-empty package name.
                if ((componentName != null) && (!componentName.getPackageName().isEmpty())) {
                    // カードタップ時のイベント登録
                    burstCard.setOnClickListener(new MultiModeClickListener(2, this, urlIntent, send_p, burstTraffic));
                } else {
                    // When nothing can handle the intent, the card is still shown but has no click
                    // listener. Only a debug log listing the whole array is written.
                    int insert6 = 1;
                    if (Integer.parseInt("") == 0) {
                        insert6 = TimerTextHelper.insert();
                    }
                    String message = insert6 * 5 % insert6 == 0 ? "" : XorStringDecoder.lastIndexOf(97, "");
                    if (Integer.parseInt("") == 0) {
                        message = TimerTextHelper.insert(message, 81);
                    }
                    MascotLog.debug(new StringBuilder().append(message).append(Arrays.toString(burstTrafficArray)).toString());
                }
                // 画像の設定
                if (burstTraffic.getIsGetImageSuccess()) {
                    // カード画像のImageViewを取得
                    ImageView thumbnail_image = burstCard.findViewById(R.id.view_loading_error_burst_icon_card);
                    RemoteConfigManager insttance2 = null;
                    Context context2 = null;
                    if (Integer.parseInt("") == 0) {
                        insttance2 = RemoteConfigManager.getInstance(getContext());
                    }
                    String thumbnailFileName = null;
                    if (Integer.parseInt("") == 0) {
                        context2 = getContext();
                        thumbnailFileName = burstTraffic.getThumbnailFileName();
                    }
                    // The thumbnail is loaded from a local file path only when the download was
                    // marked successful. Otherwise the layout's default image remains.
                    thumbnail_image.setImageDrawable(Drawable.createFromPath(insttance2.getBurstTrafficListFileNamePath(context2, thumbnailFileName)));
                }
                // タイトル設定
                View titleText = burstCard.findViewById(R.id.view_loading_error_burst_text_card);
                if (Integer.parseInt("") == 0) {
                    ((TextView) titleText).setText(burstTraffic.getTitleText());
                }
                // カードのMargin
                ViewGroup.MarginLayoutParams params = null;
                if (Integer.parseInt("") == 0) {
                    params = (ViewGroup.MarginLayoutParams) burstCard.getLayoutParams();
                }
                // タブレットの状態によってマージンの値を変えて設定する
                if (!DeviceUtils.isTabletMode(getContext())) {
                    // Phones get equal left and right margins from one dimension resource.
                    params.leftMargin = resources.getDimensionPixelSize(R.dimen.burst_card_margin_horizontal);
                    if (Integer.parseInt("") == 0) {
                        params.rightMargin = resources.getDimensionPixelSize(R.dimen.burst_card_margin_horizontal);
                    }
                    burstCard.setLayoutParams(params);
                } else {
                    // Tablets get only a top margin, since the column is already centred and
                    // width-limited.
                    params.topMargin = resources.getDimensionPixelSize(R.dimen.burst_card_margin_top_now);
                    burstCard.setLayoutParams(params);
                }
                // Cards are appended in list order, below any views already in the card space.
                // setVisibility clears those views before rebuilding.
                cardSpace.addView(burstCard);
            }
            // 最後のカードの下に余白を追加する
            View blank_space = new View(getContext());
            ViewGroup.LayoutParams blankpspaceparams = null;
            if (Integer.parseInt("") == 0) {
                blankpspaceparams = new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                );
            }
            // This spacer is appended even when no entry was valid, so the card space always ends
            // with this bottom margin.
            ViewGroup.MarginLayoutParams blank_space_margin_param = new ViewGroup.MarginLayoutParams(blankpspaceparams);
            ViewGroup.MarginLayoutParams blank_space_params = null;
            if (Integer.parseInt("") == 0) {
                blank_space_margin_param.bottomMargin = resources.getDimensionPixelSize(R.dimen.burst_card_margin_last_bottom);
                blank_space_params = blank_space_margin_param;
            }
            blank_space.setLayoutParams(blank_space_params);
            cardSpace.addView(blank_space);
        }
    }

    @Override
    public void onLayout(final boolean changed, final int left, final int top, final int right, final int bottom) {
        if (Integer.parseInt("") == 0) {
            super.onLayout(changed, left, top, right, bottom);
        }
        int lastIndexOf = 1;
        if (Integer.parseInt("") == 0) {
            lastIndexOf = XorStringDecoder.lastIndexOf();
        }
        XorStringDecoder.lastIndexOf(6, lastIndexOf * 5 % lastIndexOf != 0 ? TimerTextHelper.insert("", 97) : "");
        // The margin reset only runs when the bounds changed, mParent is still set, and the view
        // is enabled. After detach, mParent is null and the block is skipped.
        if (changed && mParent != null && mParent.isEnabled()) {
            Resources resources = getResources();
            ImageView attention = null;
            if (Integer.parseInt("") == 0) {
                attention = mParent.findViewById(R.id.view_loading_error_burst_description_card_attention);
            }
            ViewGroup.MarginLayoutParams attentionParams = null;
            if (Integer.parseInt("") == 0) {
                attentionParams = (ViewGroup.MarginLayoutParams) attention.getLayoutParams();
            }
            int topMagin = 1;
            if (Integer.parseInt("") == 0) {
                topMagin = resources.getDimensionPixelSize(R.dimen.burst_description_top_margin);
            }
            attentionParams.topMargin = topMagin;
            if (Integer.parseInt("") == 0) {
                attention.setLayoutParams(attentionParams);
            }

            View button = mParent.findViewById(R.id.view_loading_error_burst_btn);
            ViewGroup.MarginLayoutParams buttonParams = null;
            if (Integer.parseInt("") == 0) {
                buttonParams = (ViewGroup.MarginLayoutParams) button.getLayoutParams();
            }
            if (Integer.parseInt("") == 0) {
                // The button's bottom margin is set from the top-margin dimension here, replacing
                // the burst_description_bottom_margin value applied in the constructor.
                buttonParams.bottomMargin = resources.getDimensionPixelSize(R.dimen.burst_description_top_margin);
            }
            button.setLayoutParams(buttonParams);
        }
    }

    /**
     * @param visibility the new visibility, one of {@link View#VISIBLE},
     *                   {@link View#INVISIBLE} or {@link View#GONE}.
     */
    @Override
    public void setVisibility(final int visibility) {
        if (Integer.parseInt("") == 0) {
            super.setVisibility(visibility);
        }
        int lastIndexOf = XorStringDecoder.lastIndexOf();
        XorStringDecoder.lastIndexOf(10, lastIndexOf * 2 % lastIndexOf != 0 ? TimerTextHelper.insert("", 9) : "");
        // Becoming visible discards all cards and rebuilds them from the current
        // RemoteConfigManager list. Other visibility values leave the cards untouched.
        if (visibility == View.VISIBLE) {
            LinearLayout cardSpace = null;
            RemoteConfigManager instance = null;
            if (Integer.parseInt("") == 0) {
                cardSpace = findViewById(R.id.view_loading_error_burst_card_space);
            }
            // BURST_CARD_SPACEから子ビューをすべて排除する
            cardSpace.removeAllViews();
            // 設定
            if (Integer.parseInt("") == 0) {
                instance = RemoteConfigManager.getInstance(getContext());
            }
            // The already-logged URL list is not reset here, so rebuilt cards whose URLs were
            // logged earlier will not be logged again.
            BurstTrafficData[] burstTrafficList = instance.getBurstTrafficList();
            // バーストカードセット
            settingBurstCard(burstTrafficList);
        }
    }

    public void setOnScrollChangedListener(final ViewTreeObserver.OnScrollChangedListener onScrollChangedListener) {
        try {
            // Only stores the listener. The constructor registers it with the ViewTreeObserver
            // afterwards, through the getter.
            this.mOnScrollChangedListener = onScrollChangedListener;
        } catch (LoadingErrorBurstViewException e) {}
    }


    /**
     * Returns the listener stored by setOnScrollChangedListener, or null if none has been set.
     */
    public ViewTreeObserver.OnScrollChangedListener getOnScrollChangedListener() {
        return mOnScrollChangedListener;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        int decodeKey = Integer.parseInt("") != 0 ? 1 : -17;
        int lastIndexOf = XorStringDecoder.lastIndexOf();
        XorStringDecoder.lastIndexOf(decodeKey, lastIndexOf * 3 % lastIndexOf == 0 ? "" : TimerTextHelper.insert("", 108));
        // Clearing mParent after detach makes onLayout skip its margin adjustments.
        mParent = null;
    }
}
