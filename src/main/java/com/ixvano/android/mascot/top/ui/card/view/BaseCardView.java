/*
 * Base card view that inflates a shared card template and binds one CardInfo into it: initInfo
 * first copies the card's identifiers into fields, then sets up the header (icon, title, clip and
 * feedback), the link area, the open/close button, the background and the content area. Clip and
 * feedback state live in the ClipManager and FeedbackManager singletons, keyed by tab ID and card
 * hash, so every view of the same card sees the same state. User actions leave the view through
 * CardOperationListener, and clip requests go out through MinusOneController or a
 * ContentsCreateSupporter. Images are fetched on one static single-thread executor shared by all
 * cards, and come back through onLoadBitmapImageCompleted, which routes each bitmap by its key. A
 * layout must be inflated (initLayout) before initInfo runs, because every setup step looks up
 * views in it.
 */
package com.ixvano.android.mascot.top.ui.card.view;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SoundEffectConstants;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.alarm.AlarmData;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.home.controller.MinusOneController;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.pdcalog.OperationLogDefines;
import com.ixvano.android.mascot.top.network.ContentsCreateSupporter;
import com.ixvano.android.mascot.top.ui.card.CardInfo;
import com.ixvano.android.mascot.top.ui.card.CardItemInfo;
import com.ixvano.android.mascot.top.ui.card.CardUtil;
import com.ixvano.android.mascot.top.ui.card.ClipManager;
import com.ixvano.android.mascot.top.ui.card.ClipOperationLog;
import com.ixvano.android.mascot.top.ui.card.FeedbackManager;
import com.ixvano.android.mascot.top.ui.card.FeedbackOperationLog;
import com.ixvano.android.mascot.top.ui.card.FocusInfo;
import com.ixvano.android.mascot.top.ui.card.LinkAreaButtonData;
import com.ixvano.android.mascot.top.ui.card.MinusOneViewImpressionHandler;
import com.ixvano.android.mascot.top.ui.card.MinusOneViewImpressionLog;
import com.ixvano.android.mascot.top.util.ContentsUtils;
import com.ixvano.android.mascot.utils.device.DeviceUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * カードデータのレイアウトを表すBaseCardView
 * このクラスは、共通のテンプレートカードレイアウトを実現する
 */
public abstract class BaseCardView extends LinearLayout {

    private static final String CLASS = "";

    /**
     * デバッグログ用フラグ
     */
    private static final boolean DEBUG = false;

    /**
     * カードID文字列
     */
    private static final String INFO_CARD_ID = "";

    private static final String REGEX_STRING = "";

    private static final String REPLACEMENT_STRING = "";

    /**
     * ロードビットマップ用スレッドのExecutorインスタンス
     */
    private static ExecutorService sLoadBitmapCacheExecutor = Executors.newSingleThreadExecutor();

    /**
     * フィードバック／クリップ機能表示抑止対象判定用カードIDリスト
     */
    private static final List<String> CONFIDENTIAL_CARD_ID_LIST = new ArrayList<>();

    /**
     * パーソナルカードアイコン設定用マップ
     * ※パートナーID無しパーソナルカード用
     * ※カードIDとIconResourceIdマップ
     * ※値が-1の場合はresourceIdを設定しない
     */
    private static final Map<String, Integer> PERSONAL_CARD_ICON_MAP =
            new HashMap<>();

    static {
        // The IDs in this list are checked by isConfidentialCard, which matches them only while
        // the view is a minus-one view; changeConfidentialText strips text only when that check
        // and mIsConfidential are both true.
        CONFIDENTIAL_CARD_ID_LIST.add(XorStringDecoder.lastIndexOf(627, ""));
        CONFIDENTIAL_CARD_ID_LIST.add(XorStringDecoder.lastIndexOf(127, ""));

        // This is a HashMap, so the prefix scan in setTitleIconIfNeeded visits entries in hash
        // order, not in the order of these puts; when two keys are prefixes of one card ID, that
        // order decides which icon wins.
        PERSONAL_CARD_ICON_MAP.put(XorStringDecoder.lastIndexOf(4, ""), R.drawable.icons_cardtitle_weather);
        PERSONAL_CARD_ICON_MAP.put(XorStringDecoder.lastIndexOf(3, ""), R.drawable.icons_cardtitle_route);
        PERSONAL_CARD_ICON_MAP.put(XorStringDecoder.lastIndexOf(65, ""), R.drawable.icons_cardtitle_gourmet);
        PERSONAL_CARD_ICON_MAP.put(XorStringDecoder.lastIndexOf(2, ""), R.drawable.icons_cardtitle_odekake);
        PERSONAL_CARD_ICON_MAP.put(XorStringDecoder.lastIndexOf(3, ""), R.drawable.icons_cardtitle_chirashi);
        PERSONAL_CARD_ICON_MAP.put(XorStringDecoder.lastIndexOf(-12, ""), R.drawable.icons_cardtitle_chiiki);
        PERSONAL_CARD_ICON_MAP.put(XorStringDecoder.lastIndexOf(-81, ""), R.drawable.icons_cardtitle_alarm);
        PERSONAL_CARD_ICON_MAP.put(XorStringDecoder.lastIndexOf(3, ""), R.drawable.icons_cardtitle_map);
        PERSONAL_CARD_ICON_MAP.put(XorStringDecoder.lastIndexOf(-19, ""), R.drawable.icons_cardtitle_chara);
        PERSONAL_CARD_ICON_MAP.put(XorStringDecoder.lastIndexOf(6, ""), R.drawable.icons_cardtitle_kaden);
        PERSONAL_CARD_ICON_MAP.put(XorStringDecoder.lastIndexOf(61, ""), R.drawable.icons_cardtitle_info);
        PERSONAL_CARD_ICON_MAP.put(XorStringDecoder.lastIndexOf(121, ""), R.drawable.icons_cardtitle_schehdule);
        PERSONAL_CARD_ICON_MAP.put(XorStringDecoder.lastIndexOf(6, ""), R.drawable.icons_cardtitle_setting);
        PERSONAL_CARD_ICON_MAP.put(XorStringDecoder.lastIndexOf(168, ""), R.drawable.icons_cardtitle_ocation);
        PERSONAL_CARD_ICON_MAP.put(XorStringDecoder.lastIndexOf(135, ""), R.drawable.icons_cardtitle_voice);
        PERSONAL_CARD_ICON_MAP.put(XorStringDecoder.lastIndexOf(6, ""), R.drawable.icons_cardtitle_money);
        PERSONAL_CARD_ICON_MAP.put(XorStringDecoder.lastIndexOf(969, ""), R.drawable.icons_cardtitle_info_gray);
        // An entry whose value is -1 makes setTitleIconIfNeeded return false, so a card whose ID
        // has this prefix shows no header icon instead of falling through to the info icon.
        PERSONAL_CARD_ICON_MAP.put(XorStringDecoder.lastIndexOf(287, ""), -1);
    }

    /**
     * メンバ変数 rootview保存用
     */
    private View mRootView;

    /**
     * メンバ変数 コンテキスト
     */
    private Context mContext;

    /**
     * メンバ変数 カードのposition(header, footer)
     */
    private int mPositionKind;

    /**
     * メンバ変数 カードのタブID
     */
    private String mTabId;

    /**
     * メンバ変数 カードハッシュ
     */
    private String mCardHash;

    /**
     * メンバ変数 カードID
     */
    private String mCardId;

    /**
     * メンバ変数 グループID
     */
    private String mGroupId;

    /**
     * メンバ変数 カード種別
     */
    private CardUtil.CardType mType;

    /**
     * カードの特定キー値
     */
    private String mSpecificKey;

    /**
     * カード操作用リスナ
     */
    CardOperationListener mCardOperationListener = null;

    /**
     * WIDGETカードの追加、削除コールバックインタフェース
     */
    private WidgetEditButtonListener mWidgetEditButtonListener = null;

    /**
     * メンバ変数 常に表示するアイテム数
     */
    private int mAlwaysVisibleItemCount = 0;

    /**
     * リンクエリアが表示されているか
     */
    private boolean mIsLinkAreaDisplayed = false;

    /**
     * リンクエリア(左ボタン)の色
     */
    private String mLeftButtonColor = null;

    /**
     * インタラクティブキャラクターの画像
     */
    private Bitmap mInteractiveCharaImage = null;

    /**
     * メンバ変数 Feedback状態管理
     */
    private FeedbackManager mFeedbackManager = FeedbackManager.getInstance();

    /**
     * メンバ変数 Clip状態管理
     */
    private final ClipManager mClipManager = ClipManager.getInstance();

    /**
     * メンバ変数 切り替え後のClip状態
     */
    private int mAfterSwitchingClipState = 0;

    /**
     * メンバ変数 メニューオブジェクト
     */
    private static View sPopupView;

    /**
     * メンバ変数 メニュー用マイクリップコールバック
     */
    private final MyClipCallback mMyClipCallback = new MyClipCallback(this);

    /**
     * カードの個別View部分のレイアウト変更されるViewをマップで管理する変数
     */
    private ArrayMap<View, Boolean> mItemViewMap = new ArrayMap<View, Boolean>();

    /**
     * メンバ変数 バインドしたカードデータが削除されたことを示す
     */
    private boolean mIsDestroyed = false;

    /**
     * マイナスワンカードかを判定するフラグ
     */
    boolean mIsMinusOneView = false;

    /**
     * リンクエリアカスタマイズカードかを判定するパラメータ
     */
    private boolean mIsCustomizeView = false;

    /**
     * 機密カードのフラグ
     */
    private boolean mIsConfidential = false;

    /**
     * タップ抑止対象カードかを判定するフラグ（描画完了まで対象のカードはタップアクションを発生させない）
     */
    private boolean mIsTapDeterrence = false;

    /**
     * カルーセルカードかを判定するフラグ
     */
    private boolean mIsCarousel = false;

    /**
     * ViewImpressionLogをカウントするためのHandler
     */
    private final MinusOneViewImpressionHandler mMinusOneViewImpressionHandler;

    /**
     * メンバ変数 生成スレッドのHandler
     */
    private Handler mHandler;

    /**
     * 縦スクロールリスナー
     */
    private ViewTreeObserver.OnScrollChangedListener mOnScrollChangedListener;

    /**
     * コンストラクタ
     *
     * @param context コンテキスト
     */
    public BaseCardView(Context context) {
        // The context is stored separately in mContext; getBaseContext returns it, and inflation,
        // resources and the popup background all read from it.
        super(context);
        mContext = context;
        // The handler is tied to the looper of the thread that builds the view. The getHandler
        // override below returns it even before the view is attached, when View's own handler
        // would not yet exist.
        mHandler = new Handler(Looper.myLooper());
        // ViewImpressionLogをカウントするためのHandlerのインスタンス生成
        mMinusOneViewImpressionHandler = new MinusOneViewImpressionHandler(mContext);
        // With clipping turned off, children and their elevation shadows can draw past this
        // layout's padding and bounds instead of being cut off.
        setClipToPadding(false);
        setClipChildren(false);
    }

    /**
     * フィードバック実行ポップアップメニューアイテム選択処理
     *
     * @param popupWindow  フィードバックポップアップウィンドウ
     * @param feedbackType フィードバック設定種別
     * @param item         選択されたカード情報
     */
    private void clickFeedbackItem(PopupWindow popupWindow, int feedbackType, CardInfo item) {
        // 選択済みのフィードバックを再度選択した場合は解除する
        int feedback =
                (feedbackType == mFeedbackManager.getFeedbackState(getTabId(), getCardHash())) ? 0 : feedbackType;

        // UIへのイベント通知
        if (mCardOperationListener != null) {
            // A feedback value of 0 means the selection is cleared. For example, if the stored
            // state is 2 and the user taps positive (2), the listener receives 0; tapping negative
            // (1) in that state sends 1.
            mCardOperationListener.onSelectedFeedback(feedback, item);
        }
        // The popup is dismissed even when no listener is set, so a tap always closes the menu.
        popupWindow.dismiss();
    }

    /**
     * メニュー表示状態を破棄する。
     */
    public static void destroyCardMenuPopup() {
        // Dropping the shared popup view makes the next showPopupWindow inflate a fresh one. Until
        // then, updateFeedbackButton does nothing because getPopupView returns null.
        sPopupView = null;
    }

    /**
     * クリップボタンとフィードバックを非表示に設定
     */
    private void disableClipAndFeedback() {
        // クリップボタンを無効にする
        setClipButton(0);
        // フィードバックを無効にする
        findViewById(R.id.card_header_feed_back_icon_area)
                .setVisibility(View.GONE);
    }

    /**
     * コンテンツ生成サポートを取得する。
     *
     * @return コンテンツ生成サポート（リスナー未設定時はnull）
     */
    private ContentsCreateSupporter getContentsCreateSupporter() {
        ContentsCreateSupporter contentsCreateSupporter = null;
        // Returns null both when no listener is set and when the listener throws
        // CardViewException; startClipCommunication treats either case as "no request sent".
        try {
            if (mCardOperationListener == null) {
                return null;
            }
            contentsCreateSupporter = mCardOperationListener.getContentsCreateSupporter();
        } catch (CardViewException e) {
            return null;
        }
        return contentsCreateSupporter;
    }

    /**
     * popupViewを取得する
     *
     * @return popupView カードメニューのview
     */

    public static View getPopupView() {
        return sPopupView;
    }

    /**
     * カテゴリーマーク表示処理
     *
     * @param item 個別View部分
     */
    private void setCategoryImage(CardInfo item) {
        // Bit 0 of the position kind marks a header position. With position 3, 3 & 1 = 1 and the
        // category image is shown; with 2 it is skipped. Only visibility changes here, the bitmap
        // arrives later through onLoadBitmapImageCompleted, and a null URL leaves the current
        // visibility unchanged.
        if ((mPositionKind & 1) != 0) {
            if (item.getCategoryUrl() != null) {
                mRootView.findViewById(R.id.card_category_image).setVisibility(VISIBLE);
            }

        }
    }

    /**
     * クリップエリア表示処理を行う。
     *
     * @param clipState クリップ状態
     */
    private void setClipArea(int clipState) {
        // For states 1 and 2, the card data updates ClipManager only when the manager says a
        // setting is needed; otherwise the manager's stored state wins over the card data. Any
        // other value, such as 0, goes straight to setClipButton, which hides the clip area.
        switch (clipState) {
            case 1:
            case 2:
                if (mClipManager.getClipStateSettingNecessity(mTabId, mCardHash)) {
                    mClipManager.setClipState(mTabId, mCardHash, clipState);
                    setClipButton(clipState);
                } else {
                    setClipButton(mClipManager.getClipState(mTabId,
                            mCardHash));
                }
                break;
            default:
                setClipButton(clipState);
                break;
        }
        // Passing null marks the tap as coming from this card itself rather than from a group
        // card, so the card ID, not the group ID, is sent with the request.
        findViewById(R.id.clip_area).setOnClickListener(view -> clickClipButton(null));
    }

    /**
     * ヘッダエリアの表示を切り替える
     *
     * @param isDispHeaderArea       true:ヘッダエリアを表示、false:非表示
     * @param isDispAvailableArea    true:ヘッダ下の空白エリアを表示、false:非表示
     * @param isDispUnavailableArea  true:ヘッダオーバーレイ用の空白エリアを表示、false:非表示
     */
    private void setDisplayHeaderArea(boolean isDispHeaderArea, boolean isDispAvailableArea, boolean isDispUnavailableArea) {
        // Each of the three areas is switched on its own flag, so callers can show any
        // combination; setHeaderArea chooses which combination based on overlay, icon, title and
        // card type.
        View headerAvailable = findViewById(R.id.header_area);
        // ヘッダ全体の表示切替
        if (isDispHeaderArea) {
            headerAvailable.setVisibility(View.VISIBLE);
        } else {
            headerAvailable.setVisibility(View.GONE);
        }

        View headerUnavailable = findViewById(R.id.header_blank_area);
        // ヘッダ以外のエリアの表示切替
        if (isDispAvailableArea) {
            headerUnavailable.setVisibility(View.VISIBLE);
        } else {
            headerUnavailable.setVisibility(View.GONE);
        }

        View headerOverlayUnavailable = findViewById(R.id.header_Overlay_blank_area);
        if (isDispUnavailableArea) {
            headerOverlayUnavailable.setVisibility(View.VISIBLE);
        } else {
            headerOverlayUnavailable.setVisibility(View.GONE);
        }
    }

    /**
     * ヘッダエリアのフィードバック部分を表示制御する
     *
     * @param item 個別View部分
     */
    private void setFeedbackArea(CardInfo item) {
        // フィードバックエリアを表示する
        View feedbackArea = findViewById(R.id.card_header_feed_back_icon_area);
        // The area is made visible on every bind, because disableClipAndFeedback may have hidden
        // it during an earlier bind of this recycled view.
        feedbackArea.setVisibility(View.VISIBLE);

        View feedbackIcon = findViewById(R.id.card_header_feed_back_icon);
        // With the don't-show-again flag set to 1, the clip button is hidden and the feedback icon
        // becomes a close icon; the same popup still opens on tap.
        if (item.getDontShowAgainFlag() == 1) {
            //クリップアイコン非表示
            setClipButton(0);

            feedbackIcon.setBackgroundResource(R.drawable.card_icon_close);
        } else {
            feedbackIcon.setBackgroundResource(R.drawable.card_icon_feedback);
        }

        // The listener captures this bind's item, so the popup always acts on the card data bound
        // most recently.
        feedbackArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopupWindow(v, v.getContext(), item);
            }
        });
    }

    /**
     * フィードバック通信中はフィードバックの各項目を無効に切り替える
     *
     * @param popupView フィードバックPopUpウィンドウ
     */
    private void setFeedbackBottomEnabledSwitching(View popupView) {
        try {
            View positiveArea = popupView.findViewById(R.id.positive_area);
            View negativeArea = popupView.findViewById(R.id.negative_area);
            // While a feedback request for this card is in flight, both choices are disabled so a
            // second request cannot be sent before the first returns. If lookups fail with
            // CardViewException, the enabled state is left as it was.
            boolean isRequesting = mFeedbackManager.isRequesting(mTabId, mCardHash);
            positiveArea.setEnabled(!isRequesting);
            negativeArea.setEnabled(!isRequesting);
        } catch (CardViewException e) {
        }
    }

    /**
     * フィードバック画像設定処理
     *
     * @param popupView フィードバックPopUpウィンドウ
     */
    private void setFeedbackImage(View popupView) {
        ImageView positiveUp = popupView.findViewById(R.id.positive_up_icon);
        ImageView positiveCheck = popupView.findViewById(R.id.positive_check_icon);
        ImageView negativeDown = popupView.findViewById(R.id.negative_down_icon);
        ImageView negativeCheck = popupView.findViewById(R.id.negative_check_icon);

        int ic_up_selected = R.drawable.card_icon_up_selected;
        int ic_down_selected = R.drawable.card_icon_down_selected;
        int ic_up = R.drawable.card_icon_up_normal;
        int ic_down = R.drawable.card_icon_down_normal;

        int upIcon = ic_up;
        int downIcon = ic_down;

        // Both check marks are hidden first because the popup view is static and shared, so marks
        // left by a previously shown card would otherwise stay visible.
        positiveCheck.setVisibility(View.GONE);
        negativeCheck.setVisibility(View.GONE);
        // State 2 marks the positive choice and state 1 the negative one; any other state, such as
        // 0, leaves both icons in their normal form.
        switch (mFeedbackManager.getFeedbackState(mTabId, mCardHash)) {
            case 2:
                positiveCheck.setVisibility(View.VISIBLE);
                upIcon = ic_up_selected;
                break;
            case 1:
                negativeCheck.setVisibility(View.VISIBLE);
                downIcon = ic_down_selected;
                break;
            default:
                break;
        }
        positiveUp.setImageResource(upIcon);
        negativeDown.setImageResource(downIcon);
    }

    /**
     * フィードバック通知共通部分
     *
     * @param type フィードバック種別
     */
    private void setFeedbackLog(int type) {
        // Feedback type 2 is logged as operation 1, type 1 as operation 0, and any other type as
        // -1.
        int operation;
        switch (type) {
            case 2:
                operation = 1;
                break;
            case 1:
                operation = 0;
                break;
            default:
                operation = -1;
                break;
        }
        // The state is read before clickFeedbackItem changes it, which is why the popup listeners
        // call this first. For example, stored state 2 and tap type 2 give is_on true, so the log
        // records 0, meaning the selection is being cleared; otherwise it records 1.
        boolean is_on = type == mFeedbackManager.getFeedbackState(getTabId(), getCardHash());
        FeedbackOperationLog.addFeedbackOperationLog(mTabId, mCardId, mSpecificKey, operation, is_on ? 0 : 1, mIsMinusOneView);
    }

    /**
     * フィードバック選択色変更
     *
     * @param popupView フィードバックPopUpウィンドウ
     */
    private void setFeedbackTextColor(View popupView) {
        TextView positiveText = popupView.findViewById(R.id.positive_text);
        TextView negativeText = popupView.findViewById(R.id.negative_text);
        // The "selected" color is used for whichever choice matches the stored state; with no
        // stored feedback, both texts use the unselected color.
        int defaultColor = R.color.card_menu_popup_feedback_selected_text_color;
        int unColor = R.color.card_menu_popup_feedback_unselected_text_color;
        int checkColor = unColor;
        int unCheckColor = unColor;
        // State 2 highlights the positive text and state 1 the negative text, matching the icon
        // choice in setFeedbackImage.
        switch (mFeedbackManager.getFeedbackState(mTabId, mCardHash)) {
            case 2:
                checkColor = defaultColor;
                unCheckColor = unColor;
                break;
            case 1:
                checkColor = unColor;
                unCheckColor = defaultColor;
                break;
            default:
                break;
        }
        positiveText.setTextColor(getResources().getColor(checkColor, null));
        negativeText.setTextColor(getResources().getColor(unCheckColor, null));
    }

    /**
     * ヘッダの共通項目の設定
     *
     * @param item            個別View部分
     * @param isCustomizeCard カスタマイズ用ヘッダを表示するか
     */
    private void setHeaderArea(CardInfo item, boolean isCustomizeCard) {
        ImageView headerIcon = findViewById(R.id.card_header_icon);
        // A header icon click listener is attached only when the card names a transition target
        // and the header is not in customize mode. The listener is looked up when the icon is
        // tapped, not when this line runs.
        String headerTransitionCardId = CardUtil.iconTransitionCardId(item);
        if (headerTransitionCardId != null && !isCustomizeCard) {
            headerIcon.setOnClickListener(
                    v -> mCardOperationListener.onCardIconClick(headerTransitionCardId, item));
        }

        // With a remote icon URL, the view is only made visible here; the bitmap is set later when
        // the load requested by requestLoadCommonBitmap completes.
        String iconUrl = item.getTitleIcon();
        if (iconUrl != null) {
            headerIcon.setVisibility(View.VISIBLE);
        } else {
            // With no icon URL, a bundled drawable is tried, and the icon is hidden when none
            // applies.
            boolean useSelfResource = setTitleIconIfNeeded(item, headerIcon);
            if (useSelfResource) {
                headerIcon.setVisibility(View.VISIBLE);
            } else {
                headerIcon.setVisibility(View.GONE);
            }
        }
        String titleText = item.getTitle();
        TextView titleView = findViewById(R.id.card_header_title);
        // Layouts without a title view are allowed; in that case the title is simply not set.
        if (titleView != null) {
            titleView.setText(titleText);
        }

        // Without a hash or an ID (outside customize mode), binding stops before clip, feedback
        // and header-area visibility, so those views keep whatever state they had.
        if ((mCardHash == null || mCardId == null) && !isCustomizeCard) {
            return;
        }

        // ヘッダエリア表示初期設定
        if (!TextUtils.isEmpty(mGroupId)) {
            // グループカードの場合、クリップとフィードバックのエリアを隠す
            disableClipAndFeedback();
        } else {
            // Customize mode replaces clip and feedback with the widget delete button; group cards
            // (non-empty group ID) get neither.
            if (isCustomizeCard) {
                setHeaderAreaForMinusOneCustomize(item);
            } else {
                // クリップエリアを設定する
                setClipArea(item.getClipFlag());
                // フィードバックエリアを設定する
                setFeedbackArea(item);
            }
        }

        // ヘッダオーバーレイ表示カードの場合はヘッダアイコンを表示しない
        if (isHeaderOverlay(item)) {
            //テンプレートカードの場合はヘッダ下の空白エリアを表示しない
            if (getCardType() == CardUtil.CardType.SAMPLE_WIDGET) {
                // Overlay cards always show the header; the blank area below it is skipped only
                // for SAMPLE_WIDGET. The icon is then hidden even if it was just made visible
                // above.
                setDisplayHeaderArea(true, false, false);
            } else {
                setDisplayHeaderArea(true, true, false);
            }
            headerIcon.setVisibility(View.GONE);
        } else if (iconUrl == null && titleText == null && (getCardType() != CardUtil.CardType.SAMPLE_WIDGET)) {
            //icon,titleどちらもなく、かつタイプがテンプレートカードではない場合はヘッダを表示しない(お知らせ、位置情報利用の許可カードは空白エリアも表示しない)
            setDisplayHeaderArea(
                    false,
                    !(item.getType() == CardUtil.CardType.NOTICE ||
                    item.getType() == CardUtil.CardType.APPEAL_ACCESS_BACKGROUND_LOCATION),
                    false);
        } else {
            //icon,titleのどちらかがある、またはテンプレートカードの場合は、ヘッダオーバーレイ用の空白エリアを表示する
            setDisplayHeaderArea(true, false, true);
        }
    }

    /**
     * 左のリンクボタンの設定
     *
     * @param view 個別Viewの親View
     * @param item 個別View部分
     */
    private void setLeftButton(View view, CardInfo item) {
        // Before this is called, the caller (setLinkArea) has checked that link data exists,
        // because getLinkAreaButtonData is dereferenced right away.
        View leftArea = view.findViewById(R.id.link_button_left_area);
        LinkAreaButtonData data = item.getLinkAreaButtonData();
        String text = data.getLeftButtonName();
        if (!TextUtils.isEmpty(text)) {
            //  leftの設定
            leftArea.setVisibility(View.VISIBLE);
            // A touch listener is used instead of a click listener so the text can change color
            // while pressed. It returns true for every event, so the action runs on ACTION_UP from
            // here rather than through performClick.
            leftArea.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    TextView aLinkLeftTextView = v.findViewById(R.id.link_button_left_text);

                    switch (event.getAction()) {

                        // ボタンが押された時
                        case MotionEvent.ACTION_DOWN: {
                            aLinkLeftTextView.setTextColor(getResources().getColor(R.color.card_link_button_clicked_color, null));
                            break;
                        }

                        // 押された状態で、指をボタン上から外した時
                        case MotionEvent.ACTION_CANCEL: {
                            // mLeftButtonColor is assigned during this same setup call before any
                            // touch can arrive, so the press color is always reverted to this
                            // card's color.
                            aLinkLeftTextView.setTextColor(Color.parseColor(mLeftButtonColor));
                            break;
                        }

                        // ボタンが押されて指が離された時
                        case MotionEvent.ACTION_UP: {
                            aLinkLeftTextView.setTextColor(Color.parseColor(mLeftButtonColor));
                            onLeftButtonClicked(v, item);
                            break;
                        }

                        //　上記以外は何もしない
                        default:
                            break;
                    }
                    return true;
                }
            });

            // Because the touch listener takes over taps, the accessibility click action is
            // replaced so that assistive services reach the same handler as a finger tap.
            ViewCompat.replaceAccessibilityAction(leftArea, AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK, null,
                    (view1, commandArguments) -> {
                        onLeftButtonClicked(view1, item);

                        return true;
                    });

            TextView leftText = view.findViewById(R.id.link_button_left_text);
            leftText.setText(text);

            // The color string falls back to the default resource color when the data gives none
            // or an unparsable one, so parseColor can read it here and in the touch handler.
            mLeftButtonColor = setTextColorBuilder(data.getLeftButtonColor(), R.color.card_link_left_button_default_color);
            leftText.setTextColor(Color.parseColor(mLeftButtonColor));
        } else {
            // INVISIBLE, unlike GONE, keeps the button's layout space, so the right button stays
            // where it would be.
            leftArea.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 左のリンクボタン押下時の処理
     *
     * @param view 左のリンクボタンエリア
     * @param item 個別View部分
     */
    private void onLeftButtonClicked(@NonNull View view, @NonNull CardInfo item) {
        try {
            // The text view is looked up under the view passed in, which is the left button area
            // for both the touch and the accessibility paths. A view without that text acts as a
            // no-op.
            TextView leftText = view.findViewById(R.id.link_button_left_text);
            if (leftText == null) {
                return;
            }
            // The click sound is played by hand because the touch listener consumes the event,
            // which skips the platform's usual click sound.
            leftText.playSoundEffect(SoundEffectConstants.CLICK);
            if (mCardOperationListener != null) {
                LinkAreaButtonData data = item.getLinkAreaButtonData();
                // The left button's URL goes to the generic contents handler together with the
                // card.
                mCardOperationListener.onContentsClick(data.getLeftButtonUrl(), item);
            }
        } catch (CardViewException e) {
        }
    }

    /**
     * 右のリンクボタンの設定
     *
     * @param view 個別Viewの親View
     * @param item 個別View部分
     */
    private void setRightButton(View view, CardInfo item) {
        View rightArea = view.findViewById(R.id.link_button_right_area);
        LinkAreaButtonData data = item.getLinkAreaButtonData();
        String text = data.getRightButtonName();
        // An empty or null name leaves the right button INVISIBLE but still taking up its space.
        if (!TextUtils.isEmpty(text)) {
            //  rightの設定
            rightArea.setVisibility(View.VISIBLE);
            rightArea.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mCardOperationListener != null) {
                        // 「レコメンドアプリ」カードの場合
                        if (CardUtil.CardType.RECOMMEND_APP_CARD.equals(item.getType())) {
                            // For a recommend-app card, the right button counts as its "more"
                            // button: position -1 is the value the listener documents for that
                            // case, instead of a row index.
                            mCardOperationListener.onRecommendAppCardClick(item, -1, OperationLogDefines.RecommendAppTapType.MORE_BUTTON);
                        } else {
                            // Every other card type opens the right button's URL through the
                            // generic contents handler.
                            mCardOperationListener.onContentsClick(data.getRightButtonUrl(), item);
                        }
                    }
                }
            });

            TextView rightText = view.findViewById(R.id.link_button_right_text);
            rightText.setText(text);
        } else {
            rightArea.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * カード種別に応じてタイトルアイコンを設定する。
     *
     * @param item       個別View部分
     * @param headerIcon ヘッダアイコン
     * @return true:アイコンを設定した
     */
    private boolean setTitleIconIfNeeded(CardInfo item, ImageView headerIcon) {
        CardUtil.CardType type = item.getType();
        // Non-contents cards, NOTICE cards and cards with a null title get no built-in icon;
        // returning false makes setHeaderArea hide the icon.
        if (!CardUtil.isContentsCard(type)) {
            return false;
        }
        if (type == CardUtil.CardType.NOTICE) {
            return false;
        }
        String title = item.getTitle();

        // タイトルテキストが存在しなければ表示しない
        if (title == null) {
            return false;
        }
        String partnerId = item.getPartnerId();
        // A card with a partner ID gets a built-in icon only if its ID starts with one fixed
        // prefix; any other partner card falls through to return false.
        if (partnerId != null) {
            if (item.getCardId().startsWith(XorStringDecoder.lastIndexOf(799, ""))) {
                headerIcon.setImageResource(PERSONAL_CARD_ICON_MAP.get(XorStringDecoder.lastIndexOf(-63, "")));
                return true;
            }
        } else {
            Set<Map.Entry<String, Integer>> entrySet = PERSONAL_CARD_ICON_MAP.entrySet();
            // For cards without a partner ID, the first map key that prefixes the card ID decides
            // the result, and the scan stops there either way.
            for (Map.Entry<String, Integer> entry : entrySet) {
                if (item.getCardId().startsWith(entry.getKey())) {
                    int resourceId = entry.getValue();
                    if (resourceId != -1) {
                        headerIcon.setImageResource(resourceId);
                        return true;
                    } else {
                        return false;
                    }
                }
            }

            // With no prefix match, wallet and recommend-app cards get their own icons and every
            // other card gets the gray info icon, so this branch always returns true.
            if (type == CardUtil.CardType.WALLET) {
                headerIcon.setImageResource(R.drawable.wallet_phone);
                return true;
            } else if (type == CardUtil.CardType.RECOMMEND_APP_CARD) {
                headerIcon.setImageResource(R.drawable.recommend_app);
                return true;
            } else {
                //上記以外のパーソナルカードの場合は、インフォメーションアイコンで統一する
                headerIcon.setImageResource(R.drawable.icons_cardtitle_info_gray);
                return true;
            }
        }

        // Reached only for partner cards whose ID lacks the prefix checked above.
        return false;
    }

    /**
     * カードメニューポップアップ表示
     *
     * @param anchor  メニューアイコンのView
     * @param context コンテキスト
     * @param item    カード個別情報
     */
    final void showPopupWindow(View anchor, Context context, CardInfo item) {
        Resources res = context.getResources();

        // A new PopupWindow is created for each display, but its content view is the single static
        // sPopupView. The click listeners are therefore re-bound on every call so that they act on
        // this card and this window.
        PopupWindow popupWindow = new PopupWindow(context);
        LayoutInflater inflater = LayoutInflater.from(context);

        if (sPopupView == null) {
            sPopupView = inflater.inflate(R.layout.ui_card_menu_popup, null);
        }
        View view = sPopupView;

        // The positive choice logs first and then applies; the order matters because
        // setFeedbackLog reads the stored state before clickFeedbackItem changes it.
        view.findViewById(R.id.positive_area).setOnClickListener(v -> {
            setFeedbackLog(2);
            clickFeedbackItem(popupWindow, 2, item);
        });
        //マイナスワン画面（タブレット以外）ではフィードバック説明の文言を切り替える
        TextView feedbackText = (TextView)view.findViewById(R.id.feedback_explanation_text);
        // The minus-one wording is used only on a minus-one card that is not in tablet mode; all
        // other cases get the standard explanation.
        if ((isMinusOneView() == true) && (DeviceUtils.isTabletMode(context) == false)) {
            feedbackText.setText(R.string.feedback_explanation_text_for_minus_one);
        } else {
            feedbackText.setText(R.string.feedback_explanation_text);
        }
        view.findViewById(R.id.negative_area).setOnClickListener(v -> {
            setFeedbackLog(1);
            clickFeedbackItem(popupWindow, 1, item);
        });

        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(view);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setSplitTouchEnabled(false);
        popupWindow.setBackgroundDrawable(mContext.getDrawable(R.drawable.ui_card_menu_popup_background));

        int offsetX = res.getDimensionPixelSize(R.dimen.feedback_popup_x_offset);
        int offsetY = res.getDimensionPixelSize(R.dimen.feedback_popup_y_offset);
        popupWindow.setElevation(
                res.getInteger(R.integer.ui_card_menu_popup_elevation));
        // The shared view is refreshed with this card's enabled state, colors and icons before it
        // is shown, replacing the state of whichever card used it last.
        updateFeedbackButton();

        // Display is done by the listener, so with no listener the popup is prepared but never
        // shown.
        if (mCardOperationListener == null) {
            return;
        }
        // When the anchor contains the feedback icon, the popup is aligned to the icon rather than
        // to the whole tapped area.
        View headerFeedbackIcon = anchor.findViewById(R.id.card_header_feed_back_icon);
        if (headerFeedbackIcon != null) {
            anchor = headerFeedbackIcon;
        }
        // The X offset is negated so that the popup shifts toward the start side. The root view's
        // top is passed so that the listener can place the popup relative to the card.
        mCardOperationListener.showCardMenuPopup(popupWindow, anchor, -offsetX, offsetY, mRootView.getTop());
    }

    /**
     * クリップボタンに対するサーバ通信の開始処理を行う。
     *
     * @param isGroupCard グループカードから操作された場合はそのView、それ以外はnull
     */
    private void startClipCommunication(final View isGroupCard) {
        // Builds the target state by flipping the current one: 1 requests 2 and 2 requests 1. Any
        // other state leaves mAfterSwitchingClipState at its previous value.
        switch (mClipManager.getClipState(mTabId, mCardHash)) {
            case 1:
                mAfterSwitchingClipState = 2;
                break;

            case 2:
                mAfterSwitchingClipState = 1;
                break;

            default:
                break;
        }
        //グループカードからの操作時はグループIDを使う
        String restId = (isGroupCard == null) ? mCardId : mGroupId;
        if (mIsMinusOneView) {
            // Minus-one cards route the request through the controller singleton, which also gets
            // the specific key; when the controller is missing, the request is silently skipped.
            if (MinusOneController.getInstance() != null) {
                MinusOneController.getInstance().requestCardClip(restId, mSpecificKey, mAfterSwitchingClipState, mMyClipCallback);
            }
        } else {
            ContentsCreateSupporter contentsCreateSupporter = getContentsCreateSupporter();
            if (contentsCreateSupporter == null) {
                // Without a supporter, the method returns before the enabled-state update below,
                // so the clip area stays enabled.
                return;
            }
            contentsCreateSupporter.notifyCardClipRequest(restId, mAfterSwitchingClipState, mMyClipCallback);
        }
        // The requesting flag is re-read after the request is sent, so the tapped clip area (in
        // the group view or this card) is disabled while the call is pending.
        setClipButtonEnabledSwitching(isGroupCard);
    }

    /**
     * 機密カードの場合にテキストから所定の文字列を削除する
     *
     * @param text テキスト
     * @return テキスト（機密カードの場合は所定の文字列を削除したもの）
     */
    public String changeConfidentialText(String text) {
        // Text is changed only when this is a minus-one card with a listed ID and
        // setIsConfidential(true) was also called. The pattern goes to replaceAll, so it is
        // treated as a regular expression.
        if (isConfidentialCard() && mIsConfidential) {
            return text.replaceAll(XorStringDecoder.lastIndexOf(969, ""), "");
        } else {
            return text;
        }
    }

    /**
     * クリップボタンのクリックイベント
     *
     * @param isGroupCard グループカードから操作された場合はそのView、それ以外はnull
     */
    public void clickClipButton(View isGroupCard) {
        // The listener can veto the tap by returning false; with no listener, nothing is logged
        // and nothing is requested.
        if (mCardOperationListener == null || !mCardOperationListener.onSelectedClip(mCardHash)) {
            return;
        }

        // The log action is derived from the state before the toggle: state 1 logs 0, and any
        // other state logs 1.
        int logAction = mClipManager.getClipState(mTabId, mCardHash) == 1 ? 0 : 1;
        ClipOperationLog.addClipOperationLog(mTabId, mCardId, mSpecificKey, logAction, mIsMinusOneView);

        startClipCommunication(isGroupCard);
    }


    /**
     * カードのViewが破棄された際に呼ばれる。<br/>
     * このメソッドでリソースの解放を行う。<br/>
     */
    public void destroy() {
        // The destroyed flag makes this safe to call more than once; setCardInfo clears the flag
        // when the view is bound again.
        if (!isDestroyed()) {
            // 破棄状態に変更
            setIsDestroyed(true);

            //カテゴリアイコンを解放する
            ImageView templateCategoryIcon = mRootView.findViewById(R.id.card_category_image);
            // The category image is looked up under mRootView while the header icon is looked up
            // under this view, because the bound root view may differ from this layout.
            if (templateCategoryIcon != null) {
                templateCategoryIcon.setImageBitmap(null);
                templateCategoryIcon.setVisibility(View.GONE);

            }

            ImageView headerArea = findViewById(R.id.card_header_icon);
            if (headerArea != null) {
                headerArea.setImageBitmap(null);
            }
            // The scroll listener is removed here so the content area's tree observer does not
            // keep calling back into a destroyed card.
            destroyScrollChangedListener();

            //インタラクティブキャラクター画像を解放
            if (mInteractiveCharaImage != null && !mInteractiveCharaImage.isRecycled()) {
                // The recycled bitmap is also the one handed out by getInteractiveCharaImage, so
                // callers must not use a reference they obtained before destroy.
                mInteractiveCharaImage.recycle();
                mInteractiveCharaImage = null;
            }

            // The background is reapplied last, which needs mRootView to still hold the
            // content_area_focus card.
            setContentBackGround();
        }
    }

    /**
     * 縦スクロールリスナーの破棄
     */
    public void destroyScrollChangedListener() {
        //リスナーが登録されていれば解除
        if (mOnScrollChangedListener != null) {
            // If the content area cannot be found, the field is kept, so a later call can still
            // remove the listener.
            ViewGroup itemCardArea = findViewById(R.id.card_content_area);
            if (itemCardArea != null) {
                itemCardArea.getViewTreeObserver().removeOnScrollChangedListener(mOnScrollChangedListener);
                mOnScrollChangedListener = null;
            }
        }
    }

    /**
     * 切り替え後のクリップ状態の取得
     *
     * @return clipState クリップの設定状況
     */
    public int getAfterSwitchingClipState() {
        // Holds the target state of the last clip request sent by startClipCommunication, which
        // clip callbacks can read back.
        return mAfterSwitchingClipState;
    }

    /**
     * 常に表示するアイテム数を取得する。<br/>
     *
     * @return 常に表示するアイテム数
     */
    public int getAlwaysVisibleItemCount() {
        // Zero, the default, means setCarouselState never treats the card as a carousel.
        return mAlwaysVisibleItemCount;
    }

    /**
     * コンストラクタで渡されたコンテキストを取得する
     *
     * @return コンテキスト
     */
    public Context getBaseContext() {
        return mContext;
    }

    /**
     * カードハッシュを取得する
     * ※カードを一意に識別するID
     *
     * @return カードハッシュ
     */
    public String getCardHash() {
        return mCardHash;
    }

    /**
     * カードIDを取得する
     *
     * @return カードID
     */
    public String getCardId() {
        return mCardId;
    }

    /**
     * カードに対する操作イベントを通知するリスナーを取得する
     *
     * @return カードに対するUIイベント通知リスナー
     */
    public CardOperationListener getCardOperationListener() {
        return mCardOperationListener;
    }

    /**
     * カード種別を取得する
     *
     * @return カード種別
     */
    public CardUtil.CardType getCardType() {
        return mType;
    }

    /**
     * カードのHandlerを取得する。
     *
     * @return カードのHandlerクラス
     */
    @Override
    public Handler getHandler() {
        // Overrides View.getHandler so that the view returns the handler created in the
        // constructor, whether or not it is attached to a window.
        return mHandler;
    }

    /**
     * インタラクティブキャラクター画像の取得
     *
     * @return インタラクティブキャラクター画像のBitmap
     */
    public Bitmap getInteractiveCharaImage() {
        return mInteractiveCharaImage;
    }

    /**
     * リンクエリアカスタマイズから出力したカードかチェックする<br/>
     *
     * @return true:リンクエリアカスタマイズから出力したカード
     */
    public boolean getIsCustomizeView() {
        return mIsCustomizeView;
    }

    /**
     * カードの個別View部分の変更されるViewをマップで管理する
     *
     * @return カードの個別View部分の変更されるView管理マップ
     */
    public ArrayMap<View, Boolean> getItemViewMap() {
        // Returns the live map, not a copy, so changes made by callers are seen by every other
        // user of this view.
        return mItemViewMap;
    }

    /**
     * カードの縦スクロールリスナーを取得する
     *
     * @return カードの縦スクロールリスナー
     */
    public ViewTreeObserver.OnScrollChangedListener getOnScrollChangedListener() {
        return mOnScrollChangedListener;
    }

    /**
     * カードの子Viewで構成されたルートViewを取得する
     *
     * @return カードの子Viewで構成されたルートView
     */
    @Override
    public View getRootView() {
        // Overrides View.getRootView: it returns the view stored by initMember or setRootView
        // instead of the top of the hierarchy, and it is null before either one has run.
        return mRootView;
    }

    /**
     * 特定キー値を取得する
     *
     * @return 特定キー値
     */
    public String getSpecificKey() {
        return mSpecificKey;
    }

    /**
     * カードが属するタブIDを取得する
     *
     * @return タブID
     */
    public String getTabId() {
        return mTabId;
    }

    /**
     * WIDGETカードの追加、削除コールバックオブジェクトを取得する
     *
     * @return WIDGETカードの追加、削除コールバックオブジェクト
     */
    public WidgetEditButtonListener getWidgetEditButtonListener() {
        return mWidgetEditButtonListener;
    }

    /**
     * タップ抑止対象カードかを取得する。<br/>
     *
     * @return true:タップ抑止対象カード
     */
    public boolean hasTapDeterrence() {
        return mIsTapDeterrence;
    }

    /**
     * 標準のレイアウトでカードを初期化し、カード情報をViewに反映する。<br/>
     *
     * @param item     カード情報
     * @param position カードのポジション
     * @param itemCard ルートView
     */
    public void init(CardInfo item, int position, View itemCard) {
        // Uses the preset base layout; customize-mode header setup is off and the category image
        // is set.
        init(R.layout.ui_card_preset_card_base, item, position, itemCard);
    }

    /**
     * 指定のレイアウトでカードを初期化し、カード情報をViewに反映する。<br/>
     *
     * @param layoutId レイアウトリソースID
     * @param item     カード情報
     * @param position カードのポジション
     * @param itemCard ルートView
     */
    public void init(int layoutId, CardInfo item, int position, View itemCard) {
        // The layout is inflated into this view before binding, because initInfo looks up views
        // that only exist after inflation.
        initLayout(layoutId);
        initInfo(item, position, itemCard, true, false);
    }

    /**
     * カードに情報と機能の初期設定を行う
     *
     * @param item                 カード情報
     * @param position             カードのポジション
     * @param itemCard             ルートView
     * @param isImageSet           カテゴリーマークをセットするか（true:セット、false:セットしない）
     * @param appendHeaderCustomize Header部分へカスタマイズ機能追加をするかのフラグ
     */
    public void initInfo(CardInfo item, int position, View itemCard, boolean isImageSet, boolean appendHeaderCustomize) {
        // メンバ初期化
        initMember(item, position, itemCard);

        // カテゴリーマーク表示処理
        if (isImageSet) {
            setCategoryImage(item);
        }

        // ヘッダ共通項目の設定
        setHeaderArea(item, appendHeaderCustomize);

        // リンクエリアの設定
        setLinkArea(item);

        // 開閉ボタンの設定
        setOpenButtonArea(item);

        // 背景の設定
        setContentBackGround();

        // 表示内容の有無によってコンテンツエリアの表示を切り替える
        updateContentsAreaVisible(item);
    }

    /**
     * 標準のカードレイアウトを展開する。<br/>
     *
     * @return 展開したView（失敗時はnull）
     */
    public View initLayout() {
        View view = null;
        try {
            // Inflates into this view and returns it; if inflation throws CardViewException, null
            // is returned and nothing is attached.
            view = View.inflate(mContext, R.layout.ui_card_preset_card_base, this);
        } catch (CardViewException e) {
        }
        return view;
    }

    /**
     * 指定のカードレイアウトを展開する。<br/>
     *
     * @param layoutId レイアウトリソースID
     * @return 本View
     */
    public View initLayout(int layoutId) {
        // Unlike the no-argument version, exceptions are not caught here, and the method returns
        // this view.
        View.inflate(mContext, layoutId, this);
        return this;
    }

    /**
     * カードメンバ初期化処理
     *
     * @param item     カード情報
     * @param position カードのポジション
     * @param itemCard ルートView
     */
    public void initMember(CardInfo item, int position, View itemCard) {
        // The root view can be a different view from this layout; the category image, focus card
        // and impression checks look up views under it, while header and link views are found
        // under this.
        mRootView = itemCard; // rootview 保存

        // カードのpositon設定
        mPositionKind = position;

        // カードタブ保存
        mTabId = item.getTabId();

        // カードHash保存
        mCardHash = item.getCardHash();

        // カードID保存
        mCardId = item.getCardId();

        // グループID保存
        mGroupId = item.getGroupId();

        // 特定キー値を保存
        mSpecificKey = item.getSpecificKey();

        // カード種別保存
        mType = item.getType();
    }

    /**
     * カルーセルカードかを取得する。<br/>
     *
     * @return true:カルーセルカード
     */
    public boolean isCarouselCard() {
        return mIsCarousel;
    }

    /**
     * 機密カードかどうかを取得する
     *
     * @return true:機密カード
     */
    public boolean isConfidentialCard() {
        try {
            // The ID list is checked only for minus-one views, so the same card ID elsewhere is
            // never treated as confidential.
            return mIsMinusOneView && CONFIDENTIAL_CARD_ID_LIST.contains(mCardId);
        } catch (CardViewException e) {
            return false;
        }
    }

    /**
     * カードが破棄されたかを取得する。<br/>
     *
     * @return true:破棄されている
     */
    public boolean isDestroyed() {
        return mIsDestroyed;
    }

    /**
     * マイナスワンカードかチェックする<br/>
     *
     * @return true:マイナスワンカードView
     */
    public boolean isMinusOneView() {
        return mIsMinusOneView;
    }

    /**
     * 画像ロード処理
     *
     * @param url       取得先URL
     * @param imageType 画像種別
     * @param key       種別Key
     * @return true 完了
     */
    public boolean loadBitmapImage(final String url, final int imageType, final String key) {
        // For two particular keys, the cache is addressed by a fixed helper-made hash instead of
        // this card's hash, so those images are not tied to this card.
        final String cardHash = TimerTextHelper.insert("", 14).equals(key) ? TimerTextHelper.insert("", 33)
                : (TimerTextHelper.insert("", 6).equals(key) ? TimerTextHelper.insert("", -29) : mCardHash);

        // All cards share one single-thread executor, so image loads run one at a time in
        // submission order. The result reaches this view through LoadBitmapCacheRunnable.
        sLoadBitmapCacheExecutor.submit(new LoadBitmapCacheRunnable(this,
                url, cardHash, imageType, key));

        // Returns true once the task is queued; the actual load may still fail.
        return true;
    }

    /**
     * フォーカス状態が変わった時に呼び出される処理
     *
     * @param focusInfo フォーカス情報
     * @param isOnFocus trueならフォーカスが当たっている
     */
    public void onCardFocusChanged(FocusInfo focusInfo, boolean isOnFocus) {
        Resources res = mContext.getResources();
        // The default focus target is this card's content card; for a card inside a group, it is
        // replaced by that inner card's view.
        CardView cardContentAreaCard = mRootView.findViewById(R.id.content_area_focus);
        if (focusInfo.isGroupInnerCard()) {
            ViewGroup groupCard = mRootView.findViewById(R.id.group_card_area);
            if (groupCard != null) {
                // グループ内カードのViewはインデックスの2倍の位置にある
                cardContentAreaCard = (CardView) groupCard.getChildAt(focusInfo.getFocusIndexInGroup() * 2);
            }
        }
        cardContentAreaCard.setCardElevation(res.getDimensionPixelSize(isOnFocus ?
                R.dimen.card_view_focus_elevation : R.dimen.card_view_default_elevation));

        // The background highlight is changed only on tabs where isSupportMutil is true; elsewhere
        // only the elevation shows focus.
        if (ContentsUtils.isSupportMutil(mContext, getTabId())) {
            int color = isOnFocus ? R.color.card_selected_background_color : R.color.card_background_color;
            cardContentAreaCard.setCardBackgroundColor(getResources().getColor(color, null));
        }

    }

    /**
     * 画像ロード完了処理
     *
     * @param imageType 画像種別
     * @param key       種別Key
     * @param bitmap    読み込みデータ
     * @return true:種別Keyに対応する処理を行った
     */
    public boolean onLoadBitmapImageCompleted(int imageType, String key, Bitmap bitmap) {
        boolean result = true;
        // The key decides where the bitmap goes: the interactive character image, the category
        // icon, the footer title icon or the header icon.
        if (XorStringDecoder.lastIndexOf(17, "").equals(key)) {
            //前回の画像があれば解放
            if (mInteractiveCharaImage != null && !mInteractiveCharaImage.isRecycled()) {
                // The previous character image is recycled before it is replaced, so it is not
                // held in memory after the new one is stored.
                mInteractiveCharaImage.recycle();
            }
            // インタラクティブキャラクター画像として保持
            mInteractiveCharaImage = bitmap;
            if (mCardOperationListener != null) {
                // The listener is told, using the card hash, that the character image can now be
                // read through getInteractiveCharaImage.
                mCardOperationListener.onInteractiveCharaImageLoadCompleted(mCardHash);
            }
        } else if (XorStringDecoder.lastIndexOf(-9, "").equals(key)) {
            // カテゴリアイコンに設定
            ImageView categoryImage = mRootView.findViewById(R.id.card_category_image);
            // setImageBitmap recycles the bitmap when the view is missing, so a layout without
            // this image view does not keep it in memory.
            setImageBitmap(categoryImage, bitmap);
        } else if (XorStringDecoder.lastIndexOf(-51, "").equals(key)) {
            // フッタタイトルアイコンに設定
            ImageView headerView = mRootView.findViewById(R.id.minus_one_footer_title_icon);
            // The footer icon is hidden until a bitmap arrives, so it is made visible here.
            headerView.setVisibility(View.VISIBLE);
            setImageBitmap(headerView, bitmap);
        } else if (XorStringDecoder.lastIndexOf(-27, "").equals(key)) {
            // ヘッダアイコンに設定
            setImageBitmap(findViewById(R.id.card_header_icon), bitmap);
        // その他対応範囲外
        } else {
            // False tells the caller that this key was not handled and the bitmap was not stored
            // or recycled here.
            result = false;
        }

        return result;
    }

    /**
     * カードを再表示する際に呼ばれるメソッド。<br/>
     */
    public void onRefreshCard() {
        // Rebinding starts by dropping the old scroll listener, so a fresh one can be registered
        // for the refreshed content.
        destroyScrollChangedListener();
    }

    /**
     * ビットマップ画像の読み込みを要求する。
     *
     * @param url       取得先URL
     * @param imageType 画像種別
     * @param key       種別Key
     */
    public void requestLoadBitmap(String url, int imageType, String key) {
        // For this key, a request from a non-header position (bit 0 of the position clear) is
        // dropped, while a header request is forced to image type 0.
        if (TimerTextHelper.insert("", 4).equals(key)) {
            if ((mPositionKind & 1) != 0) {
                imageType = 0;
            } else {
                return;
            }
        }
        if (TimerTextHelper.insert("", 4).equals(key)) {
            imageType = 0;
        }

        // This key also forces image type 0, whatever the caller passed.
        if (TimerTextHelper.insert("", -23).equals(key)) {
            imageType = 0;
        }
        loadBitmapImage(url, imageType, key);
    }

    /**
     * カテゴリー画像、タイトルアイコン、トークキャラクターアイコンをロードする
     *
     * @param item カード情報
     */
    public void requestLoadCommonBitmap(CardInfo item) {
        // The category image is requested only for header positions, matching the check in
        // setCategoryImage.
        if ((mPositionKind & 1) != 0) {
            // カテゴリー画像（ヘッダ位置のみ）
            String url = item.getCategoryUrl();
            loadBitmapImage(url, 0, XorStringDecoder.lastIndexOf(4, ""));
        }

        // タイトルアイコン
        String iconUrl = item.getTitleIcon();
        // The title icon and talk character icon are requested for every position; each request
        // carries its own key, which onLoadBitmapImageCompleted compares to decide where the
        // bitmap goes.
        loadBitmapImage(iconUrl, 0, XorStringDecoder.lastIndexOf(3, ""));

        // トークキャラクターアイコン
        String talkUrl = item.getTalkCharacterIconUrl();
        loadBitmapImage(talkUrl, 0, XorStringDecoder.lastIndexOf(6, ""));
    }

    /**
     * 常に表示するアイテム数を設定する。<br/>
     *
     * @param alwaysVisibleItemCount 常に表示するアイテム数（0の場合はカルーセルカードとしない）<br/>
     */
    public void setAlwaysVisibleItemCount(int alwaysVisibleItemCount) {
        try {
            // Stores the threshold read by setCarouselState; a value of 0 disables carousel
            // behavior.
            mAlwaysVisibleItemCount = alwaysVisibleItemCount;
        } catch (CardViewException e) {
        }
    }

    /**
     * カード情報を元に、カードをViewに反映する。<br/>
     *
     * @param item             カード情報
     * @param position         カードのポジション
     * @param itemCard         ルートView
     * @param isHeaderComplete Header部分へカスタマイズ機能追加をするかのフラグ
     */
    public void setCardInfo(CardInfo item, int position, View itemCard, boolean isHeaderComplete) {
        // 破棄状態を解除する
        setIsDestroyed(false);

        // カード情報初期設定
        initInfo(item, position, itemCard, true, isHeaderComplete);
    }

    /**
     * 自カードに対しての操作イベントを通知するリスナーを設定する
     *
     * @param listener カードに対するUIイベント通知リスナー
     */
    public void setCardOperationListener(CardOperationListener listener) {
        // The listener is read when taps happen rather than when binding happens, so it can be set
        // after initInfo, but the popup, clip and link actions do nothing while it is null.
        mCardOperationListener = listener;
    }

    /**
     * カルーセルのステータス設定
     *
     * @param item カード情報
     */
    public void setCarouselState(CardInfo item) {
        try {
            List<CardItemInfo> itemInfoList = item.getItemInfoList();
            // A count of 0 never makes a carousel. Otherwise the card is a carousel only when it
            // has more items than the count: a count of 3 with 5 items gives true, and with 3
            // items gives false.
            if (getAlwaysVisibleItemCount() == 0) {
                setIsCarousel(false);
            } else {
                setIsCarousel(itemInfoList.size() > getAlwaysVisibleItemCount());
            }
        } catch (CardViewException e) {
        }
    }

    /**
     * クリップボタン状態変更
     *
     * @param clipState クリップ状態
     */
    public void setClipButton(int clipState) {
        // グループカードではクリップ状態の表示を変更しない
        if (!TextUtils.isEmpty(mGroupId) && (clipState == 2 ||
                clipState == 1)) {
            return;
        }

        //クリップエリアの操作有効：無効切り替え
        setClipButtonEnabledSwitching(null);

        LinearLayout clipArea = findViewById(R.id.clip_area);
        ImageView clipSettingButton = findViewById(R.id.clip_setting_button);
        ImageView clipClearButton = findViewById(R.id.clip_clear_button);

        // State 2 shows the setting button, state 1 shows the clear button, and any other state
        // hides the whole area.
        switch (clipState) {
            case 2:
                clipArea.setVisibility(View.VISIBLE);
                clipSettingButton.setVisibility(View.VISIBLE);
                clipClearButton.setVisibility(View.GONE);
                break;

            case 1:
                clipArea.setVisibility(View.VISIBLE);
                clipSettingButton.setVisibility(View.GONE);
                clipClearButton.setVisibility(View.VISIBLE);
                break;

            default:
                clipArea.setVisibility(View.GONE);
                clipSettingButton.setVisibility(View.GONE);
                clipClearButton.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * クリップ通信中はクリップエリアを操作できないようにする。<br/>
     *
     * @param isGroupCard グループカードから操作された場合はそのView、それ以外はnull
     **/

    public void setClipButtonEnabledSwitching(View isGroupCard) {
        boolean isRequesting = mClipManager.isRequesting(mTabId, mCardHash);
        // For a tap from a group card, that group card's own clip area is switched, and a group
        // view without one is skipped; otherwise this card's clip area is used.
        if (isGroupCard != null) {
            View clipArea = isGroupCard.findViewById(R.id.clip_area);
            if (clipArea != null) {
                clipArea.setEnabled(!isRequesting);
            }
        } else {
            View clipArea = findViewById(R.id.clip_area);
            clipArea.setEnabled(!isRequesting);
        }
    }

    /**
     * カードの背景色と影の高さを設定する
     */
    public void setContentBackGround() {
        View contentsFocusArea = mRootView.findViewById(R.id.content_area_focus);
        CardView contentsFocusCard = (CardView) contentsFocusArea;
        Resources res =  mContext.getResources();

        int color = R.color.white;
        int elevation = R.dimen.card_view_default_elevation;

        // On tabs where isSupportMutil is true, the color depends only on the subclass background:
        // Color.WHITE (which is -1 as an int) selects the card color, and any other value selects
        // the transparent color, with default elevation either way.
        if (ContentsUtils.isSupportMutil(mContext, getTabId())) {
            if (getTransparentBackground(getTabId()) == Color.WHITE) {
                color = R.color.card_background_color;
            } else {
                color = R.color.card_transparent_background_color;
            }
        } else if (mIsMinusOneView) {
            // On minus-one cards with a non-white background, the shadow is removed as well as the
            // color made transparent; white-background minus-one cards keep white with the default
            // elevation.
            if (getTransparentBackground(getTabId()) != Color.WHITE) {
                // マイナスワンかつ透過背景の場合は影をなくして表示する
                elevation = R.dimen.card_view_no_elevation;
                color = R.color.card_transparent_background_color;
            }
        }

        contentsFocusCard.setCardBackgroundColor(res.getColor(color, null));
        contentsFocusCard.setCardElevation(res.getDimensionPixelSize(elevation));
    }

    /**
     * コンテンツ下部の表示切替
     *
     * @param visibility View.VISIBLE、View.GONE等
     */
    public void setContentsBottomVisibility(int visibility) {
        View view;
        try {
            view = findViewById(R.id.contents_bottom);
            // Layouts without a contents_bottom view are skipped without error.
            if (view == null) {
                return;
            }
            view.setVisibility(visibility);
        } catch (CardViewException e) {
        }
    }

    /**
     * ウィジェット追加用カードのヘッダエリアの表示設定。<br/>
     *
     * @param widgetId 追加ボタン押下時に通知するID
     */
    public void setHeaderAreaForMinusOneAddWidget(String widgetId) {
        // The feedback, clip and overlay blank areas are hidden before the add button is shown, so
        // only the add action remains in the header.
        findViewById(R.id.card_header_feed_back_icon_area).setVisibility(View.GONE);
        findViewById(R.id.clip_area).setVisibility(View.GONE);
        findViewById(R.id.header_Overlay_blank_area).setVisibility(View.GONE);

        // 追加ボタンを表示する
        View addWidgetButton = findViewById(R.id.widget_add_button);
        addWidgetButton.setVisibility(View.VISIBLE);
        // The widget ID is captured when this method is called; with no widget listener, the tap
        // is ignored.
        addWidgetButton.setOnClickListener(v -> {
            if (mWidgetEditButtonListener != null) {
                mWidgetEditButtonListener.onClickWidgetAddButton(widgetId);
            }
        });
    }

    /**
     * カスタマイズ用カードのヘッダエリアの表示設定
     *
     * @param item 個別View部分
     */
    public void setHeaderAreaForMinusOneCustomize(CardInfo item) {
        View headerArea = findViewById(R.id.header_area);
        headerArea.setVisibility(View.VISIBLE);

        // クリップエリアとフィードバックエリアを非表示にする
        disableClipAndFeedback();

        View cardLinkCustomize = mRootView;
        if (cardLinkCustomize != null) {
            // グループカードでなければ削除ボタンを表示する
            View deleteButton = cardLinkCustomize.findViewById(R.id.widget_delete_button);
            // The delete button is hidden whenever the group ID is non-null, even when it is
            // empty, whereas other checks use TextUtils.isEmpty and treat an empty ID as no group.
            deleteButton.setVisibility(item.getGroupId() != null ? View.GONE : View.VISIBLE);
            deleteButton.setOnClickListener(v -> {
                if (mWidgetEditButtonListener != null) {
                    mWidgetEditButtonListener.onClickWidgetDeleteButton(item);
                }
            });
        }
    }

    /**
     * イメージViewにビットマップを設定する。
     *
     * @param iconView イメージView
     * @param bitmap   ビットマップ
     */
    public void setImageBitmap(ImageView iconView, Bitmap bitmap) {
        // A null scale lets setImageBitmapInner choose one from the aspect ratios, and -1 means no
        // background color resource.
        setImageBitmap(iconView, bitmap, null, -1);
    }

    /**
     * イメージViewにビットマップを設定する。<br/>
     * Viewのサイズが確定していない場合はレイアウト確定後に設定する。
     *
     * @param iconView        イメージView
     * @param bitmap          ビットマップ
     * @param scale           スケールタイプ
     * @param backGroundColor 背景カラー
     */
    public void setImageBitmap(ImageView iconView, Bitmap bitmap, ImageView.ScaleType scale, int backGroundColor) {
        try {
            // A null bitmap is ignored and the view keeps its current image.
            if (bitmap == null) {
                return;
            }
            if (iconView == null) {
                // When the target view is missing, the bitmap is recycled, because nothing else
                // will own it.
                if (!bitmap.isRecycled()) {
                    bitmap.recycle();
                }
                return;
            }
            // A width of 0 means the view has not been laid out yet, so the bitmap is set on the
            // first layout change; the listener removes itself so that it runs only once.
            if (iconView.getWidth() == 0) {
                iconView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                    @Override
                    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                            int oldLeft, int oldTop, int oldRight, int oldBottom) {
                        v.removeOnLayoutChangeListener(this);
                        setImageBitmapInner(iconView, bitmap, scale, backGroundColor);
                    }
                });
            } else {
                setImageBitmapInner(iconView, bitmap, scale, backGroundColor);
            }
        } catch (CardViewException e) {
        }
    }

    /**
     * イメージViewにビットマップを設定する。
     *
     * @param iconView イメージView
     * @param bitmap   ビットマップ
     * @param scale    スケールタイプ
     * @param backGroundColor    背景カラー
     */
    public void setImageBitmapInner(ImageView iconView, Bitmap bitmap, ImageView.ScaleType scale, int backGroundColor) {
        // Bitmapのアスペクト比と、iconViewのアスペクト比を比較し、スケール調整を行う。
        ImageView.ScaleType scaleType;
        //指定の拡大縮小タイプを指定している場合はその値を採用
        if (scale != null) {
            scaleType = scale;
        } else {
            double viewWidth = iconView.getWidth();
            double viewHeight = iconView.getHeight();
            double bitmapWidth = bitmap.getWidth();
            double bitmapHeight = bitmap.getHeight();
            double viewAspectRate = 0;
            double bitmapAspectRate = 0;
            // The ratios are height over width. With a 100x50 view (0.5) and a 200x50 bitmap
            // (0.25), the bitmap is relatively wider, so FIT_START is used; a 100x100 bitmap (1.0)
            // gets FIT_CENTER. A zero width leaves both ratios at 0, which also gives FIT_CENTER.
            if (viewWidth > 0 && bitmapWidth > 0) {
                viewAspectRate = viewHeight / viewWidth;
                bitmapAspectRate = bitmapHeight / bitmapWidth;
            }
            if (bitmapAspectRate < viewAspectRate) {
                scaleType = ImageView.ScaleType.FIT_START;
            } else {
                scaleType = ImageView.ScaleType.FIT_CENTER;
            }
        }

        iconView.setScaleType(scaleType);
        iconView.setImageBitmap(bitmap);

        // A color of 0 is fully transparent, so -1 or a missing color resource clears any earlier
        // background color instead of keeping it.
        int color = 0;
        if (backGroundColor != -1) {
            try {
                color = this.getResources().getColor(backGroundColor, null);
            } catch (Resources.NotFoundException e) {
                MascotLog.warning(XorStringDecoder.lastIndexOf(-70, ""), e);
            }
        }
        iconView.setBackgroundColor(color);
    }

    /**
     * カルーセルのステータス設定
     *
     * @param isCarousel カルーセルカードかのフラグ
     */
    public void setIsCarousel(boolean isCarousel) {
        mIsCarousel = isCarousel;
    }

    /**
     * 機密カードかどうかを設定する。<br/>
     *
     * @param isConfidential true:機密カードの場合
     */
    public void setIsConfidential(boolean isConfidential) {
        try {
            mIsConfidential = isConfidential;
        } catch (CardViewException e) {
        }

    }

    /**
     * リンクエリアカスタマイズから出力したカードかを設定する<br/>
     *
     * @param isCustomizeView true:リンクエリアカスタマイズから出力したカード
     */
    public void setIsCustomizeView(boolean isCustomizeView) {
        try {
            mIsCustomizeView = isCustomizeView;
        } catch (CardViewException e) {
        }
    }

    /**
     * カードが破棄された場合、trueに設定する。<br/>
     *
     * @param isDestroyed true:カードが破棄された
     */
    public void setIsDestroyed(boolean isDestroyed) {
        try {
            mIsDestroyed = isDestroyed;
        } catch (CardViewException e) {
        }
    }

    /**
     * マイナスワンカードかを設定する<br/>
     *
     * @param isMinusOneView true:マイナスワンカードView
     */
    public void setIsMinusOneView(boolean isMinusOneView) {
        try {
            mIsMinusOneView = isMinusOneView;
        } catch (CardViewException e) {
        }
    }

    /**
     * タップ抑止対象カードかを設定する。<br/>
     *
     * @param isTapDeterrence true:タップ抑止対象カード
     */
    public void setIsTapDeterrence(boolean isTapDeterrence) {
        try {
            mIsTapDeterrence = isTapDeterrence;
        } catch (CardViewException e) {
        }

    }

    /**
     * リンクエリアを設定する
     * リンクエリアのボタン名がない場合、リンクエリアを表示しない
     *
     * @param item 個別View部分
     */
    public void setLinkArea(CardInfo item) {
        try {
            // The flag is reset on every bind, so updateLinkArea acts only when this bind really
            // showed the link area.
            mIsLinkAreaDisplayed = false;
            // コンテンツ下部を表示する
            View contentsBottom = findViewById(R.id.contents_bottom);
            // The bottom area is shown by default, then hidden for NOTICE, background-location
            // appeal and SAMPLE_WIDGET cards, and hidden again below whenever link buttons are
            // shown.
            contentsBottom.setVisibility(View.VISIBLE);

            // NOTICEカード、位置情報利用の許可カード、テンプレートカードの場合、コンテンツ下部は表示しない
            if (getCardType() == CardUtil.CardType.NOTICE || getCardType() == CardUtil.CardType.APPEAL_ACCESS_BACKGROUND_LOCATION ||
                    getCardType() == CardUtil.CardType.SAMPLE_WIDGET) {
                contentsBottom.setVisibility(View.GONE);
            }

            View linkArea = findViewById(R.id.link_area);
            // Layouts without a link area stop here, leaving the flag false and the bottom area as
            // set above.
            if (linkArea == null) {
                return;
            }
            LinkAreaButtonData data = item.getLinkAreaButtonData();
            if (data == null) {
                // ボタンが設定されていない場合は、リンクエリアを表示しない
                linkArea.setVisibility(View.GONE);
            } else {
                String leftText = data.getLeftButtonName();
                String rightText = data.getRightButtonName();
                // The link area appears when at least one button name is non-empty; each side then
                // decides separately whether it is visible or INVISIBLE.
                if (TextUtils.isEmpty(leftText) && TextUtils.isEmpty(rightText)) {
                    linkArea.setVisibility(View.GONE);
                } else {
                    linkArea.setVisibility(View.VISIBLE);
                    setLeftButton(linkArea, item);
                    setRightButton(linkArea, item);
                    mIsLinkAreaDisplayed = true;
                    // When link buttons are shown, they replace the bottom area, so both never
                    // show at the same time.
                    contentsBottom.setVisibility(View.GONE);
                }
            }
        } catch (CardViewException e) {
        }
    }

    /**
     * Link AreaのVisibility変更
     *
     * @param visibility View.VISIBLE または View.GONE
     */
    public void setLinkAreaVisibility(int visibility) {
        View linkArea = findViewById(R.id.link_area);
        if (linkArea == null) {
            return;
        }
        linkArea.setVisibility(visibility);
    }

    /**
     * リストタイプのカードのマージンを設定する
     *
     * @param item       アイテム
     * @param index      インデックス
     * @param isPatternB true:上マージンをパターンBにする
     * @param isPatternR true:上マージンをパターンRにし、左右マージンをなくす
     */
    public void setListTypeMargin(View item, int index, boolean isPatternB, boolean isPatternR) {
        Resources res = mContext.getResources();
        int horizontalSpace = res.getDimensionPixelSize(R.dimen.card_margin_start_end);
        int verticalSpace = res.getDimensionPixelSize(R.dimen.item_padding_top);

        // The item's layout params must be MarginLayoutParams; any other type makes this cast
        // throw ClassCastException.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) item.getLayoutParams();

        // Pattern B takes precedence when both flags are set; pattern R also removes the side
        // margins.
        if (isPatternB) {
            verticalSpace = res.getDimensionPixelSize(R.dimen.item_padding_top_pattern_b);
        } else if (isPatternR) {
            verticalSpace = res.getDimensionPixelSize(R.dimen.item_padding_top_pattern_r);
            horizontalSpace = 0;
        }

        // The first item gets no top margin, and later items get the vertical space. For example,
        // index 2 with pattern R gets margins of 0, R-top, 0 and 0.
        if (index == 0) {
            params.setMargins(horizontalSpace, 0, horizontalSpace, 0);
        } else {
            //　2件目以降は上マージンを設ける
            params.setMargins(horizontalSpace, verticalSpace, horizontalSpace, 0);
        }
        item.setLayoutParams(params);
    }

    public void setOnScrollChangedListener(ViewTreeObserver.OnScrollChangedListener listener) {
        try {
            // The listener is only stored here; destroyScrollChangedListener later removes it from
            // the content area's tree observer, which is where it is expected to be registered.
            mOnScrollChangedListener = listener;
        } catch (CardViewException e) {
        }
    }

    /**
     * 開閉ボタンの設定
     *
     * @param item 個別View部分
     */
    public void setOpenButtonArea(CardInfo item) {
        try {
            CardMoreButton openButtonArea = findViewById(R.id.card_more_button_area);
            View linkButtonView = findViewById(R.id.contents_bottom);
            // The carousel flag is computed first, because the visibility decision below depends
            // on it.
            setCarouselState(item);
            // Non-carousel cards and group cards never show the open/close button.
            if (!isCarouselCard() || !TextUtils.isEmpty(item.getGroupId())) {
                // 開閉ボタン非表示
                openButtonArea.setVisibility(View.GONE);
                return;
            }
            openButtonArea.setVisibility(View.VISIBLE);
            // A carousel card hides the bottom area and shows the link area only while the
            // carousel is open.
            linkButtonView.setVisibility(View.GONE);
            updateLinkArea(item.isOpenCarousel() ? View.VISIBLE : View.GONE);
            openButtonArea.setButtonState(item.isOpenCarousel());
            // This listener repeats the steps of dispatchOpenButtonState: taps are ignored while
            // tap deterrence is on, and otherwise the button, the stored open state, the subclass
            // layout and the link area are updated in that order.
            openButtonArea.setOnMoreButtonListener(isOpen -> {
                if (hasTapDeterrence()) {
                    return;
                }
                openButtonArea.setButtonState(isOpen);
                item.setCarouselOpenStates(isOpen);
                updateCarouselState(item.isOpenCarousel());
                updateLinkArea(item.isOpenCarousel() ? View.VISIBLE : View.GONE);
                if (isMinusOneView()) {
                    // Minus-one cards also report the toggle through onContentsClick, and stop
                    // impression timing when the carousel closes.
                    getCardOperationListener().onContentsClick(XorStringDecoder.lastIndexOf(18, ""), item);
                    if (!item.isOpenCarousel()) {
                        stopViewImpressionTimer();
                    }
                }
            });
        } catch (CardViewException e) {
        }
    }

    /**
     * カードの角丸サイズを設定する。
     *
     * @param roundRectRadius コーナーの角丸サイズのディメンションリソースID
     */
    public void setRadius(int roundRectRadius) {
        if (mRootView != null) {
            CardView cardView = (CardView) mRootView.findViewById(R.id.content_area_focus);
            // The argument is a dimension resource ID, which is turned into pixels here; nothing
            // happens before a root view has been set.
            cardView.setRadius(getContext().getResources().getDimension(roundRectRadius));
        }
    }

    /**
     * ルートViewを設定する。<br/>
     *
     * @param rootView ルートView
     */
    public void setRootView(View rootView) {
        try {
            mRootView = rootView;
        } catch (CardViewException e) {
        }
    }

    /**
     * 色指定文字列から色文字列を生成する。<br/>
     * 色が取得出来ない場合は引数で指定されたカラーリソースを使用する。
     *
     * @param colorString    色指定文字列
     * @param colorId        カラーリソース
     * @return 色文字列
     */
    public String setTextColorBuilder(String colorString, int colorId) {
        String color = null;
        if (colorString == null) {
            // Integer.toHexString writes the ARGB int as lowercase hex without leading zeros; for
            // example, 0xFF336699 becomes ff336699.
            color = "" + Integer.toHexString(this.getResources().getColor(colorId, null));

        } else {
            if (!colorString.startsWith("")) {
                StringBuilder sb = new StringBuilder();
                sb.append("");
                sb.append(colorString);
                color = new String(sb);
            } else {
                color = colorString;
            }
            // The built string is checked with Color.parseColor, and when parsing fails the
            // default resource color is used instead.
            try {
                Color.parseColor(color);
            } catch (IllegalArgumentException e) {
                color = "" + Integer.toHexString(this.getResources().getColor(colorId, null));
            }
        }
        return color;
    }

    /**
     * カードの種別を設定する
     *
     * @param type カード種別
     */
    public void setType(CardUtil.CardType type) {
        try {
            mType = type;
        } catch (CardViewException e) {
        }

    }

    /**
     * WIDGETカードの追加、削除コールバックオブジェクトを設定する
     *
     * @param ceListener WIDGETカードの追加、削除コールバックオブジェクト
     */
    public void setWidgetEditButtonListener(final WidgetEditButtonListener ceListener) {
        mWidgetEditButtonListener = ceListener;
    }

    /**
     * ViewImpression,Visible状態の測定を開始する。<br/>
     * マイナスワンカードに使用
     * Visibleは 詳細はMinusOneViewImpressionHandlerに記載
     */
    public void startViewImpressionTimer() {
        //測定中、カードID未設定、またはViewImpressionログ出力済みの場合は開始しない
        if (!mMinusOneViewImpressionHandler.isHandlerStopped() ||
                mCardId == null ||
                MinusOneViewImpressionLog.isAlreadyOutputViewImpressionLog(mCardHash)) {
            // Timing does not start while a measurement is already running, when no card ID is
            // bound, or when this card hash's impression log has already been written.
            return;
        }
        // The handler receives the identifiers stored by initMember, so this must run after a card
        // has been bound.
        mMinusOneViewImpressionHandler.start(
                mCardId,
                mSpecificKey,
                mCardHash,
                mType);
    }

    /**
     * ViewImpressionの測定を停止する。<br/>
     */
    public void stopViewImpressionTimer() {
        try {
            mMinusOneViewImpressionHandler.stop();
        } catch (CardViewException e) {
        }
    }

    /**
     * ViewImpressionの表示状態が変わった場合に呼ばれる。<br/>
     */
    public void switchViewImpressionTimer() {
        View rootView = mRootView;

        //過半数以上見えているかをチェック
        if (MinusOneViewImpressionLog.checkOverHalfVisible(rootView, this)) {
            //過半数が見えている場合は、測定を開始する
            startViewImpressionTimer();
        } else {
            //過半数見えていない場合は、Timerストップ
            stopViewImpressionTimer();
        }
    }

    /**
     * クリップボタンの表示状態を更新
     */
    public void updateClipButton() {
        try {
            int clipState = mClipManager.getClipState(mTabId, mCardHash);
            View headerArea = findViewById(R.id.card_header_area);
            // When the header is missing or not shown, the listener is asked to show the clip
            // state elsewhere; otherwise the header button itself is updated.
            if (headerArea == null || !headerArea.isShown()) {
                if (mCardOperationListener != null) {
                    mCardOperationListener.updateClipSuggestiveIndication(mTabId, mCardHash, clipState);
                }
            } else {
                setClipButton(clipState);
            }
        } catch (CardViewException e) {
        }
    }

    /**
     * 表示内容領域の表示非表示を制御する。<br/>
     * ※表示内容がない場合は非表示とするため、条件成立時のみ表示とする。
     *
     * @param info カード個別情報
     */
    public void updateContentsAreaVisible(CardInfo info) {
        ViewGroup contentArea = findViewById(R.id.card_content_area);
        if (contentArea == null) {
            return;
        }
        List<CardItemInfo> items = info.getItemInfoList();
        int visibility;
        // The content area is shown when there are items, for a background-location appeal card,
        // or for a SAMPLE_WIDGET card. For example, an empty NOTICE card is hidden. The appeal
        // check reads the item's type, while the widget check reads the stored mType.
        visibility = (items != null && items.size() > 0 || info.getType() == CardUtil.CardType.APPEAL_ACCESS_BACKGROUND_LOCATION
                || getCardType() == CardUtil.CardType.SAMPLE_WIDGET)
                //テンプレートカードの場合はVisibilityをVISIBLEにする
                ? View.VISIBLE
                : View.GONE;
        contentArea.setVisibility(visibility);
        CardMoreButton openButtonArea = findViewById(R.id.card_more_button_area);
        // This only hides the open button when the content area is hidden; it never shows the
        // button.
        if (openButtonArea != null && visibility == View.GONE) {
            openButtonArea.setVisibility(visibility);

        }
    }

    /**
     * フィードバック状況のアップデート
     */
    public void updateFeedbackButton() {
        try {
            View popupView = getPopupView();
            // Does nothing until a popup has been inflated, or after destroyCardMenuPopup has
            // cleared it.
            if (popupView == null) {
                return;
            }
            setFeedbackBottomEnabledSwitching(popupView);
            setFeedbackTextColor(popupView);
            setFeedbackImage(popupView);

        } catch (CardViewException e) {
        }
    }

    /**
     * リンクエリアの表示状態
     *
     * @param visibility View.VISIBLE または View.GONE
     */
    public void updateLinkArea(int visibility) {
        try {
            // Takes effect only when setLinkArea showed link buttons in this bind. For group
            // cards, the bottom area is toggled the opposite way from the link area.
            if (mIsLinkAreaDisplayed) {
                View linkArea = findViewById(R.id.link_area);
                linkArea.setVisibility(visibility);
                if (!TextUtils.isEmpty(mGroupId)) {
                    findViewById(R.id.contents_bottom).setVisibility(visibility == View.VISIBLE
                            ? View.GONE : View.VISIBLE);
                }
            }
        } catch (CardViewException e) {
        }
    }

    /**
     * カード情報をレイアウトに反映する。<br/>
     */
    public abstract boolean applyInfo(CardInfo item, int position);

    /**
     * タブIDに対応する背景色を取得する。<br/>
     * -1以外の場合は透過背景として扱う。
     */
    public abstract int getTransparentBackground(String origin);

    /**
     * ヘッダオーバーレイ表示カードか否かを判定する。
     * 実装は各カードで行うこと。
     *
     * @param item カード情報
     */
    public abstract boolean isHeaderOverlay(CardInfo item);

    /**
     * カードのレイアウトの初期化を行う。<br/>
     */
    public abstract boolean loadLayout(CardInfo item, int position, View itemCard);

    /**
     * マイナスワン用カードレイアウト初期化
     */
    public abstract void loadLayoutMinusOne();

    /**
     * カード開閉状態の設定
     */
    public abstract void updateCarouselState(boolean isOpenCard);

    /**
     * グループカードでカード開閉状態の設定
     */
    public abstract void updateGroupCarouselState(boolean isOpenCard, boolean isBaseView, boolean isGroup, CardInfo item);

    /**
     * カードへのUI操作を通知するinterface。
     */
    public interface CardOperationListener {

        /**
         * コンテンツ生成サポートを取得する。
         */
        ContentsCreateSupporter getContentsCreateSupporter();

        /**
         * キャッシュされた画像データを取得する
         *
         * @param url       画像のURL
         * @param cardHash  カードHash
         * @param imageType 画像種別
         * @param key       種別Key
         * @return Bitmap リクエストの画像Bitmap(存在しない場合はnull)
         */
        Bitmap loadBitmapCache(String url, String cardHash, int imageType, String key);

        /**
         * アラームカードのリストクリック時のリスナ
         *
         * @param intent        インテント
         * @param requestAction カード情報
         */
        void onAlarmListCardClick(Intent intent, CardInfo requestAction);

        /**
         * ヘッダアイコンクリック処理を行う
         *
         * @param transitionCardId アイコンクリック時の遷移先
         * @param item             カード個別情報
         */
        void onCardIconClick(String transitionCardId, CardInfo item);

        /**
         * カルーセルスクロールが始まったら呼ばれる
         */
        void onCarouselScrollStart();

        /**
         * クリップ通信時の認証エラーが発生した
         *
         * @param tabId タブID
         */
        void onClipCommunicatingAuthError(String tabId);

        /**
         * クリップ通信でエラーが発生した
         *
         * @param tabId タブID
         */
        void onClipCommunicatingError(String tabId);

        /**
         * コンテンツで設定されたURLを処理する
         *
         * @param url  コンテンツで設定されたURL
         * @param item カード個別情報
         */
        void onContentsClick(String url, CardInfo item);

        /**
         * アラームカード表示時のリスナ
         *
         * @param intent        インテント
         * @param requestAction カード情報
         */
        void onFirstAlarmCardClick(Intent intent, CardInfo requestAction);

        /**
         * インタラクティブキャラクター画像のダウンロード完了
         *
         * @param cardHash カードHash
         */
        void onInteractiveCharaImageLoadCompleted(String cardHash);

        /**
         * 最適化されたアラームカードクリック時のリスナ
         *
         * @param alarmList     アラーム一覧
         * @param requestAction カード情報
         */
        void onOptimizedAlarmCardClick(ArrayList<AlarmData> alarmList, CardInfo requestAction);

        /**
         * クリップ通信に対してレスポンスがあった
         *
         * @param tabId     タブID
         * @param clipState クリップの状態
         */
        void onReceivedClipResponse(String tabId, int clipState);

        /**
         * レコメンドアプリカードのクリック時のリスナ<br/>
         *
         * @param item     レコメンドアプリカード情報
         * @param position 行クリックされたポジション（もっと見るボタンの場合は-1）
         * @param tapType  タップ種別
         */
        void onRecommendAppCardClick(CardInfo item, int position, OperationLogDefines.RecommendAppTapType tapType);

        /**
         * クリップ操作を行うかを判定する
         *
         * @param cardHash カードHASH
         * @return true:クリップ操作を行う
         */
        boolean onSelectedClip(String cardHash);

        /**
         * フィードバックを行う
         *
         * @param feedback フィードバック種別
         * @param item     カード個別情報
         */
        void onSelectedFeedback(int feedback, CardInfo item);

        /**
         * 当日予定カードがクリックされた時に実行する
         *
         * @param selectedDate 遷移先の日付
         * @param item         カードの個別情報
         */
        void onTransitionDayScheduleCardClick(String selectedDate, CardInfo item);

        /**
         * スケジュール詳細カードがクリックされた時に実行する
         *
         * @param specificKey1 特定キー1
         * @param specificKey2 特定キー2
         * @param specificKey3 特定キー3
         * @param item         カード情報
         */
        void onTransitionScheduleDetailCardClick(int specificKey1, int specificKey2, int specificKey3, CardInfo item);

        /**
         * カードメニューPopupを表示する
         *
         * @param popupWindow メニューPopupwindow
         * @param anchor      表示させる場所
         * @param x           X方向Offset
         * @param y           Y方向Offset
         * @param rootViewTop rootViewのtop値
         */
        void showCardMenuPopup(PopupWindow popupWindow, View anchor, int x, int y, int rootViewTop);

        /**
         * カードのフォーカス更新を要求する。
         *
         * @param isOnFocus フォーカス状態
         */
        void updateCardFocusRequest(boolean isOnFocus);

        /**
         * ヘッダが表示されていない場合にクリップ状態の表示更新を要求する。
         */
        void updateClipSuggestiveIndication(String tabId, String cardHash, int clipState);
    }

    /**
     * WIDGETカードの追加、削除コールバックインタフェース<br/>
     */
    public interface WidgetEditButtonListener {

        /**
         * 追加ボタンをタップした際の処理
         */
        void onClickWidgetAddButton(String widgetCardId);

        /**
         * 削除ボタンがタップされた際の処理<br/>
         *
         * @param item カード個別情報
         */
        void onClickWidgetDeleteButton(CardInfo item);
    }

    // ---- entry points of CardClickListener, CardKindClickListener and CardPopupClickListener

    /** A tapped card flashes, then its link (the link of its first item) opens. */
    public void startCardClickAnimation(View view, Context context, CardInfo cardInfo) {
        // The view dims to 60% opacity for 100 ms and is then restored. After that, the first
        // item's URL is sent, or null when the card has no items.
        view.animate().alpha(0.6f).setDuration(100L).withEndAction(() -> {
            view.setAlpha(1f);
            if (mCardOperationListener != null && cardInfo != null) {
                List<CardItemInfo> items = cardInfo.getItemInfoList();
                mCardOperationListener.onContentsClick(items == null || items.isEmpty() ? null : items.get(0).getUrl(), cardInfo);
            }
        }).start();
    }

    /** ActionClickListener kind 4: the header icon opens the card it names. */
    public static void onCardIconClicked(View view, CardInfo item, String transitionCardId, BaseCardView cardView) {
        // The listener field of the given view is dereferenced directly when the icon is tapped.
        cardView.mCardOperationListener.onCardIconClick(transitionCardId, item);
    }

    /** CardKindClickListener kind 0: a link of the card. */
    public static void forwardStringClick(BaseCardView cardView, String url, View view) {
        if (cardView.mCardOperationListener != null) {
            // No CardInfo is sent with the URL, so the listener receives null as the item.
            cardView.mCardOperationListener.onContentsClick(url, null);
        }
    }

    /** CardKindClickListener other kinds: the left link button of the card. */
    public static void forwardCardInfoClick(BaseCardView cardView, CardInfo cardInfo, View view) {
        // Takes the same path as a left link button tap, including the click sound and the left
        // button URL.
        cardView.onLeftButtonClicked(view, cardInfo);
    }

    /** CardPopupClickListener kind 0: "useful" of the feedback menu. */
    public static void forwardPopupClick(BaseCardView cardView, PopupWindow popupWindow, CardInfo cardInfo, View view) {
        // Applies the positive choice (2), toggling it off when it is already selected; unlike the
        // listener set in showPopupWindow, no feedback operation log is written here.
        cardView.clickFeedbackItem(popupWindow, 2, cardInfo);
    }

    /** CardPopupClickListener other kinds: "no interest" of the feedback menu. */
    public static void forwardPopupOtherClick(BaseCardView cardView, PopupWindow popupWindow, CardInfo cardInfo, View view) {
        // Applies the negative choice (1) under the same toggle rule, also without writing a
        // feedback log.
        cardView.clickFeedbackItem(popupWindow, 1, cardInfo);
    }

    /** Shared callback a_2 (the open/close button's listener): the steps of the listener set in setOpenButtonArea. */
    public static void dispatchOpenButtonState(BaseCardView view, CardMoreButton openButtonArea, CardInfo item,
            boolean isOpen) {
        // Taps are ignored while tap deterrence is set on the card, so the open state cannot
        // change before drawing completes.
        if (view.hasTapDeterrence()) {
            return;
        }
        openButtonArea.setButtonState(isOpen);
        item.setCarouselOpenStates(isOpen);
        view.updateCarouselState(item.isOpenCarousel());
        view.updateLinkArea(item.isOpenCarousel() ? View.VISIBLE : View.GONE);
        if (view.isMinusOneView()) {
            // Only minus-one cards report the toggle and stop impression timing when the carousel
            // is closed.
            view.getCardOperationListener().onContentsClick(XorStringDecoder.lastIndexOf(18, ""), item);
            if (!item.isOpenCarousel()) {
                view.stopViewImpressionTimer();
            }
        }
    }
}
