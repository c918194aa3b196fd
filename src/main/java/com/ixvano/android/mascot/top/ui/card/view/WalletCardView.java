/*
 * A carousel card view for the wallet (FeliCa) feature. It picks which status view to show from
 * three things: the shared FelicaManager's last read result, whether a load is running, and
 * whether the user has agreed to show wallet info. loadLayoutMinusOne inflates the layout, reads
 * the agreement flag and may request a load. applyInfo registers a callback that reruns
 * switchShowCard and updateContentAreaVisible on the main thread when a load completes.
 * switchShowCard first hides every status view, then shows at most one of them;
 * updateContentAreaVisible then sets the header, the item grid and the bottom buttons. Taps on
 * those views go to onClick, and the static needShowWalletCard decides whether the card appears at
 * all.
 */
package com.ixvano.android.mascot.top.ui.card.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.b;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.perf.transport.a_2;
import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.configs.PackageUtils;
import com.ixvano.android.mascot.externals.felica.FelicaAccessResultCallback;
import com.ixvano.android.mascot.externals.felica.FelicaConstant;
import com.ixvano.android.mascot.externals.felica.FelicaConstant.FelicaResult;
import com.ixvano.android.mascot.externals.felica.FelicaManager;
import com.ixvano.android.mascot.externals.felica.FelicaPreference;
import com.ixvano.android.mascot.home.manager.MinusOneManager;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.pdcalog.OperationLogUtil;
import com.ixvano.android.mascot.top.ui.card.CardInfo;
import com.ixvano.android.mascot.top.ui.card.CardUtil;
import com.ixvano.android.mascot.top.ui.card.FocusInfo;
import com.ixvano.android.mascot.top.util.ContentsUtils;
import com.ixvano.android.mascot.utils.scheme.CooperationUtil;
import com.ixvano.android.mascot.utils.view.ClickControlManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * おサイフケータイ
 */
public class WalletCardView extends CarouselBaseCardView implements View.OnClickListener {
    private static final String CLASS = "";
    private static final boolean DEBUG = false;
    /**
     * おサイフケータイカードID
     */
    public static String WALLET_CARD_WIDGET_ID;
    /**
     * Agreement to show wallet info. It is read from FelicaPreference in loadLayoutMinusOne and
     * set to true when the agreement button is tapped. It decides which branch switchShowCard
     * takes, whether the grid is filled, and whether the header gets a timestamp.
     */
    private boolean mAgreedInfoShow;
    private final Context mContext;
    /**
     * Stays null until applyInfo accepts a card; setupWalletInfoShowArea dereferences it, so the
     * content area must not be filled before applyInfo has stored it.
     */
    private CardInfo mCardInfo = null;
    /**
     * Created only in setupWalletInfoShowArea, and only when the span count is non-zero, so it can
     * stay null; destroy and updateCarouselState check for that.
     */
    private CarouselAdapter mCarouselAdapter;
    /**
     * Registered in applyInfo unless the customize view is active, and removed in destroy.
     */
    private final FelicaAccessResultCallback mFelicaAccessResultCallback = new FelicaAccessResultCallback() {
        @Override
        public void onComplete() {
            try {
                // Completion may be reported off the UI thread, so the view refresh is posted to
                // the main looper, where Android requires view changes to happen.
                new Handler(Looper.getMainLooper()).post(() -> {
                    try {
                        switchShowCard();
                        updateContentAreaVisible();
                    } catch (WalletCardViewNullPointerException exception) {
                        // 例外は無視する
                    }
                });
            } catch (WalletCardViewNullPointerException exception) {
                // 例外は無視する
            }
        }
    };
    /**
     * Singleton obtained with the application context; its load-running flag, last result, update
     * time and card list are the state every method below reads.
     */
    private final FelicaManager mFelicaManager;

    static {
        int seed = TimerTextHelper.insert();
        WALLET_CARD_WIDGET_ID = TimerTextHelper.insert(seed * 5 % seed != 0 ? TimerTextHelper.insert("", 117) : "", 112);
    }

    /**
     * Wallet Card Viewコンストラクタ
     * 
     * @param context コンテキスト
     */
    public WalletCardView(Context context, List<CardInfo> pinnedCardInfoList) {
        super(context);
        int seed = XorStringDecoder.lastIndexOf();
        XorStringDecoder.lastIndexOf(111, seed * 2 % seed != 0 ? XorStringDecoder.lastIndexOf(109, "") : "");
        mContext = context;
        // The application context is passed so the shared manager does not hold on to the hosting
        // screen's context.
        mFelicaManager = FelicaManager.getInstance(context.getApplicationContext());
        // The number of always-visible items comes from the column-count integer resource, so it
        // tracks the grid width for the current configuration.
        setAlwaysVisibleItemCount(getResources().getInteger(R.integer.contents_u_column_count));
    }

    /**
     * Sets the header text to the plain title, or to the title followed by the last update time
     * when isChangeHeaderTitleTime allows it.
     */
    private void changeHeaderTitle() {
        int seed = Integer.parseInt("") != 0 ? 1 : XorStringDecoder.lastIndexOf();
        XorStringDecoder.lastIndexOf(825, seed * 3 % seed != 0 ? TimerTextHelper.insert("", 93) : "");
        String headerTitle = Integer.parseInt("") != 0 ? null : mContext.getString(R.string.wallet_card_header_title_text);
        // The timestamp is added only after a finished load, with agreement, and a result of
        // SUCCESS or one counted by isReloadError.
        if (isChangeHeaderTitleTime((Integer.parseInt("") == 0 ? this : null).mFelicaManager.getFelicaLastTimeResult())) {
            // The manager's update time is a long; Date reads it as milliseconds since the epoch
            // and the date format turns it into the header text.
            Date updateDate = new Date(mFelicaManager.getUpdateTime());
            SimpleDateFormat sdf = Integer.parseInt("") != 0 ? null : new SimpleDateFormat(FelicaConstant.TITLE_TIME_FORMAT, Locale.getDefault());
            headerTitle = b.m(new StringBuilder(),
                    headerTitle,
                    Integer.parseInt("") != 0 ? null : sdf.format(updateDate));
        }
        (Integer.parseInt("") != 0 ? null : (TextView) findViewById(R.id.card_header_title)).setText(headerTitle);
    }

    /**
     * Returns false while a load is running. Example: agreed, not loading and ERROR_READ gives
     * true; ERROR_VERSION gives false; not agreed always gives false.
     */
    private boolean isChangeHeaderTitleTime(FelicaResult result) {
        int seed = Integer.parseInt("") != 0 ? 1 : XorStringDecoder.lastIndexOf();
        XorStringDecoder.lastIndexOf(3, seed * 3 % seed != 0 ? XorStringDecoder.lastIndexOf(38, "") : "");
        boolean isChangeHeaderTitleTime = Integer.parseInt("") != 0;
        if (!mFelicaManager.isLoadRunning()) {
            isChangeHeaderTitleTime = mAgreedInfoShow && (result == FelicaResult.SUCCESS || isReloadError(result));
        }
        return isChangeHeaderTitleTime;
    }

    /**
     * 読み込みトリガー条件、強制リロード要否を取得
     */
    private boolean isForceReloadTrigger() {
        int seed = TimerTextHelper.insert();
        String seedText = seed * 2 % seed != 0 ? XorStringDecoder.lastIndexOf(70, "") : "";
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.insert(seedText, 4);
        }

        // Forces a reload only when the manager's force flag is set and the read was triggered by
        // anything other than FROM_OTHER.
        boolean isForceReloadTrigger = mFelicaManager.getReadTrigger() != MinusOneManager.CardListGetFactor.FROM_OTHER && mFelicaManager.isForceReload();
        return isForceReloadTrigger;
    }

    private boolean isReloadError(FelicaResult result) {
        int seed = Integer.parseInt("") != 0 ? 1 : XorStringDecoder.lastIndexOf();
        XorStringDecoder.lastIndexOf(-59, seed * 4 % seed != 0 ? XorStringDecoder.lastIndexOf(17, "") : "");
        // Because && binds tighter than ||, NONE counts as an error only when an update time other
        // than -1 has been recorded. NONE with -1 (nothing read yet) gives false.
        boolean isReloadError = result == FelicaResult.ERROR_ACCESS_TIMEOUT ||
                result == FelicaResult.ERROR_STATUS ||
                result == FelicaResult.ERROR_ACCESS ||
                result == FelicaResult.ERROR_READ ||
                result == FelicaResult.ERROR_PURSE ||
                result == FelicaResult.NONE && mFelicaManager.getUpdateTime() != -1L;
        return isReloadError;
    }

    @Override
    public boolean applyInfo(CardInfo pinnedCardInfoList, int cardInfo) {
        int seed = TimerTextHelper.insert();
        String seedText = seed * 2 % seed == 0 ? "" : TimerTextHelper.insert("", 114);
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.insert(seedText, 2145);
        }
        if (!getIsCustomizeView()) {
            // The callback is registered before the visibility check, so it is in place even when
            // the method then returns false.
            mFelicaManager.registerCallback(mFelicaAccessResultCallback);
        }
        // Passing false means only the not-agreed support value and the SE-type rules in
        // needShowWalletCard decide the result.
        if (!needShowWalletCard(mContext, false)) {
            return false;
        }
        mCardInfo = pinnedCardInfoList;
        // The manager's update flag is consumed here and cleared, so a pending refresh redraws the
        // status views once per set.
        if (!getIsCustomizeView() && mFelicaManager.isUpdateWalletCard()) {
            switchShowCard();
            mFelicaManager.setUpdateWalletCard(false);
        }
        updateContentAreaVisible();
        // Cards without a group id get the tab's transparent background; -1 from
        // getTransparentBackground means no colour applies and the content area keeps its own.
        if (TextUtils.isEmpty(mCardInfo.getGroupId())) {
            View rootView = getRootView();
            View contentAreaView = rootView.findViewById(R.id.content_area);
            if (contentAreaView != null) {
                int backgroundColor = getTransparentBackground(getTabId());
                if (backgroundColor != -1) {
                    contentAreaView.setBackgroundColor(backgroundColor);
                }
            }
        }
        return true;
    }

    @Override
    public void destroy() {
        int seed = TimerTextHelper.insert();
        String seedText = seed * 3 % seed != 0 ? TimerTextHelper.insert("", 29) : "";
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.insert(seedText, 185);
        }
        super.destroy();

        if (mCarouselAdapter != null) {
            mCarouselAdapter.destroy();
        }

        mFelicaManager.removeCallback();
    }

    @Override
    public boolean loadLayout(CardInfo pinnedCardInfoList, int num, View rootView) {
        int seed = Integer.parseInt("") != 0 ? 1 : XorStringDecoder.lastIndexOf();
        XorStringDecoder.lastIndexOf(158, seed * 2 % seed == 0 ? "" : TimerTextHelper.insert("", 5));
        // Always returns false; the layout for this card is built in loadLayoutMinusOne instead.
        return false;
    }

    @Override
    public void loadLayoutMinusOne() {
        int seed = TimerTextHelper.insert();
        String seedText = seed * 3 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(3, "");
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.insert(seedText, 651);
        }
        // The layout must be inflated before any findViewById call made by switchShowCard or by
        // the setup methods.
        initLayout(R.layout.ui_card_preset_card_carousel_with_appeal_message_base);
        mAgreedInfoShow = FelicaPreference.getIsAgreedShowingWalletInfo(Integer.parseInt("") != 0 ? null : mContext);

        boolean felicaReadTarget = (Integer.parseInt("") != 0 ? null : mFelicaManager).isFelicaReadTarget();
        if (felicaReadTarget) {
            if (!getIsCustomizeView()) {
                // Without agreement, a load is still requested when the stored SE type equals one
                // specific value; any other SE type skips the load.
                if (!mAgreedInfoShow) {
                    String walletSeType = Integer.parseInt("") != 0 ? null : FelicaPreference.getWalletSeType(mContext);
                    int seTypeSeed = TimerTextHelper.insert();
                    if (walletSeType.equals(TimerTextHelper.insert(seTypeSeed * 5 % seTypeSeed != 0 ? XorStringDecoder.lastIndexOf(16, "") : "", 1517))) {
                        mFelicaManager.requestLoadData(isForceReloadTrigger());
                    }
                } else {
                    // 同意後はデータを取得する
                    (Integer.parseInt("") != 0 ? null : mFelicaManager).requestLoadData(isForceReloadTrigger());
                }
            }
        }
        // The read-target flag is passed on so the show-card operation logs are written only for a
        // pass that was a read target.
        switchShowCard(felicaReadTarget);

        // Cleared after use, so the next layout load requests data only if the manager sets the
        // flag again.
        mFelicaManager.setIsFelicaReadTarget(false);
    }

    /**
     * フォーカスが変わったときに呼び出される
     */
    @Override
    public void onCardFocusChanged(FocusInfo holder, boolean scrollCB) {
        int seed = Integer.parseInt("") != 0 ? 1 : XorStringDecoder.lastIndexOf();
        XorStringDecoder.lastIndexOf(5, seed * 4 % seed != 0 ? XorStringDecoder.lastIndexOf(58, "") : "");

        // パートナータブでは親の処理を行わない
        if (!ContentsUtils.isPartnerTab(getTabId())) {
            super.onCardFocusChanged(holder, scrollCB);
        }
    }

    @Override
    public void onClick(View v) {
        int seed = Integer.parseInt("") != 0 ? 1 : XorStringDecoder.lastIndexOf();
        XorStringDecoder.lastIndexOf(6, seed * 4 % seed == 0 ? "" : TimerTextHelper.insert("", 6));

        ClickControlManager clickControlManager = Integer.parseInt("") != 0 ? null : ClickControlManager.getInstance();
        // Clicks arriving while the shared click control is in deterrence are dropped; otherwise
        // notifyClick records the click before it is handled.
        if (clickControlManager.isDeterrence()) {
            return;
        }
        clickControlManager.notifyClick();
        // A null view is logged and ignored, so the switch below never sees a null view.
        if (v == null) {
            int exitSeed = Integer.parseInt("") != 0 ? 1 : XorStringDecoder.lastIndexOf();
            MascotLog.exit(XorStringDecoder.lastIndexOf(3, exitSeed * 3 % exitSeed == 0 ? "" : XorStringDecoder.lastIndexOf(16, "")));
            return;
        }

        Intent intent = Integer.parseInt("") != 0 ? null : new Intent();
        // Leaving customize mode first lets switchShowCard handle the progress bar in the reload
        // branches below.
        setIsCustomizeView(false);
        // Intent.addFlags returns the same Intent, so flags and intent are one object with
        // FLAG_ACTIVITY_NEW_TASK, which is needed to start an activity from a non-activity
        // context.
        Intent flags = intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        switch (v.getId()) {
            case R.id.wallet_appeal_message_area:
                int actionSeed = XorStringDecoder.lastIndexOf();
                flags.setAction(XorStringDecoder.lastIndexOf(58, actionSeed * 2 % actionSeed == 0 ? "" : TimerTextHelper.insert("", 41)));
                CooperationUtil.startActivityAndToast(flags, mContext, -1);
                break;

            case R.id.wallet_app_update_appeal_view:
                CooperationUtil.startActivityWallet(mContext, FelicaConstant.FELICA_SERVICE_ID_FELICA, true, false);
                break;

            // Forces a reload; while it runs, switchShowCard shows only the progress bar, and the
            // callback redraws the card when it finishes.
            case R.id.wallet_reload_error_view:
                (Integer.parseInt("") != 0 ? null : mFelicaManager).requestLoadData(true);
                switchShowCard();
                updateContentAreaVisible();
                break;

            // The agreement is stored, the prompt hidden and the flag set before reloading. The
            // cached card list is cleared first so no data read before agreement is shown.
            case R.id.wallet_infomation_show_agreement_button:
                FelicaPreference.setWalletInfoShowAgreeKey(true, mContext);
                LinearLayout infomationShow = (LinearLayout) (Integer.parseInt("") != 0 ? null : this).findViewById(R.id.wallet_info_show_before_agree_view);
                if (infomationShow != null) {
                    infomationShow.setVisibility(View.GONE);
                }
                (Integer.parseInt("") != 0 ? null : this).mAgreedInfoShow = true;
                // 表示同意後 データをクリアが必要あり
                mFelicaManager.clearFelicaCardDataList();
                (Integer.parseInt("") != 0 ? null : mFelicaManager).requestLoadData(true);
                switchShowCard();
                updateContentAreaVisible();
                break;

            // The wallet package is checked first, then the MFC package, and the first disabled
            // one is built into the URI. If both are enabled, the error is treated as stale and a
            // forced reload runs instead.
            case R.id.wallet_app_invalid_view:
                String intentUri = "";
                if (!PackageUtils.isApplicationEnabledSetting(mContext, FelicaConstant.PACKAGE_NAME_WALLET)) {
                    intentUri = new StringBuilder()
                            .append(FelicaConstant.PACKAGE_TITLE)
                            .append(Integer.parseInt("") != 0 ? null : FelicaConstant.PACKAGE_NAME_WALLET).toString();
                } else if (!PackageUtils.isApplicationEnabledSetting(mContext, FelicaConstant.MFC_APP_PACKAGE)) {
                    intentUri = FelicaConstant.PACKAGE_TITLE + FelicaConstant.MFC_APP_PACKAGE;
                }
                if (intentUri.isEmpty()) {
                    (Integer.parseInt("") != 0 ? null : mFelicaManager).requestLoadData(true);
                    switchShowCard();
                    updateContentAreaVisible();
                } else {
                    int uriSeed = XorStringDecoder.lastIndexOf();
                    if (a_2.a(21, uriSeed * 4 % uriSeed == 0 ? "" : XorStringDecoder.lastIndexOf(73, ""), intent, "") == 0) {
                        intent.setData(Uri.parse(intentUri)); // intent にURIを設定
                    }
                    // The activity is started with whatever intent was built, with the URI set as
                    // its data only when that branch ran.
                    CooperationUtil.startActivityAndToast(intent, mContext, -1);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void updateCarouselState(boolean isBackground) {
        int seed = Integer.parseInt("") != 0 ? 1 : XorStringDecoder.lastIndexOf();
        XorStringDecoder.lastIndexOf(121, seed * 2 % seed != 0 ? XorStringDecoder.lastIndexOf(48, "") : "");
        (Integer.parseInt("") != 0 ? null : this).updateRecyclerCarouselState(mCarouselAdapter,
                mCarouselAdapter == null ? null : mCarouselAdapter.getCardInfo());
    }

    private void switchShowCard(boolean isReadTarget) {
        int seed = Integer.parseInt("") != 0 ? 1 : XorStringDecoder.lastIndexOf();
        XorStringDecoder.lastIndexOf(1131, seed * 2 % seed != 0 ? TimerTextHelper.insert("", 65) : "");
        (Integer.parseInt("") != 0 ? null : this).resetViews();
        FelicaResult result = mFelicaManager.getFelicaLastTimeResult();
        // カスタマイズ表示中はプログレスバーを扱わない
        if (!getIsCustomizeView()) {
            // While loading, only the progress bar is shown and the method returns early; the
            // loading log is written only with agreement on a read-target pass.
            if (mFelicaManager.isLoadRunning()) {
                setupProgressBar(true);
                // 読み込み中は同意後のみ
                if (mAgreedInfoShow && isReadTarget) {
                    OperationLogUtil.outputShowWalletCardLogForLoading(mContext);
                }
                return;
            }
            setupProgressBar(false);
        }
        // 表示未同意
        if (!mAgreedInfoShow) {
            if (result == FelicaResult.ERROR_INVALID_APP) {
                setupAppInvalidView();
            } else if (result == FelicaResult.ERROR_ACCESS || result == FelicaResult.ERROR_ACCESS_TIMEOUT) {
                setupReloadUpdateError();
            } else {
                setupWalletInfoBeforeAgreeView();
            }
        } else {
            switch (result) {
                case SUCCESS:
                    setupWalletAppealMessageArea();
                    break;
                case ERROR_INVALID_APP:
                    setupAppInvalidView();
                    break;
                case ERROR_VERSION:
                    setupUpdateAppealView();
                    break;
                case ERROR_ACCESS_TIMEOUT:
                case ERROR_STATUS:
                case ERROR_ACCESS:
                case ERROR_READ:
                case ERROR_PURSE:
                    setupReloadUpdateError();
                    break;
                // NONE shows the reload error in the customize view, or after an earlier update
                // was recorded. A first run with update time -1 shows no status view.
                case NONE:
                    if (getIsCustomizeView() || mFelicaManager.getUpdateTime() != -1L) {
                        setupReloadUpdateError();
                    }
                    break;
                default:
                    break;
            }
        }
        // The show log is skipped in the customize view and on passes that are not a read target.
        if (!getIsCustomizeView() && isReadTarget) {
            OperationLogUtil.outputShowWalletCardLog(mContext);
        }
    }

    private void switchShowCard() {
        // Used by the callback, applyInfo and onClick; always counts as a read-target pass and
        // swallows WalletCardViewNullPointerException.
        try {
            switchShowCard(true);
        } catch (WalletCardViewNullPointerException exception) {
            // 例外は無視する
        }
    }

    private void updateContentAreaVisible() {
        int seed = Integer.parseInt("") != 0 ? 1 : XorStringDecoder.lastIndexOf();
        XorStringDecoder.lastIndexOf(-9, seed * 5 % seed == 0 ? "" : TimerTextHelper.insert("", 73));
        (Integer.parseInt("") != 0 ? null : this).changeHeaderTitle();

        View contentAreaView = (Integer.parseInt("") != 0 ? null : (RecyclerView) findViewById(R.id.card_content_area));
        CardMoreButton moreContentAreaView = (CardMoreButton) (Integer.parseInt("") != 0 ? null : this).findViewById(R.id.card_more_button_area);
        View bottonView = (Integer.parseInt("") != 0 ? null : this).findViewById(R.id.contents_bottom);
        FelicaResult result = mFelicaManager.getFelicaLastTimeResult();
        // If any of the three views is missing from the current layout, nothing else is changed.
        if (contentAreaView == null || moreContentAreaView == null || bottonView == null) {
            return;
        }
        // 正常取得完了時
        if (result == FelicaResult.SUCCESS && mAgreedInfoShow && !mFelicaManager.isLoadRunning()) {
            setupWalletInfoShowArea();
            if (Integer.parseInt("") == 0) {
                contentAreaView.setVisibility(View.VISIBLE);
            }
            setOpenButtonArea(mCardInfo);
            if (isCarouselCard()) {
                moreContentAreaView.setVisibility(View.VISIBLE);
                bottonView.setVisibility(View.GONE);
            } else {
                moreContentAreaView.setVisibility(View.GONE);
                bottonView.setVisibility(View.VISIBLE);
            }
        } else {
            // In every other state the appeal message and the grid are hidden, so no content from
            // an earlier success stays visible.
            View appealMessageArea = findViewById(R.id.wallet_appeal_message_area);
            if (appealMessageArea != null) {
                appealMessageArea.setVisibility(View.GONE);
            }

            contentAreaView.setVisibility(View.GONE);
            if (mAgreedInfoShow) {
                bottonView.setVisibility(View.VISIBLE);
            } else {
                // 表示未同意、ともにエラーの場合はボタン表示
                if (result == FelicaResult.ERROR_INVALID_APP || result == FelicaResult.ERROR_ACCESS || result == FelicaResult.ERROR_ACCESS_TIMEOUT) {
                    bottonView.setVisibility(View.VISIBLE);
                } else {
                    bottonView.setVisibility(View.GONE);
                }
            }
            if (isCarouselCard()) {
                moreContentAreaView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows the update prompt; a tap reaches the onClick branch that opens the wallet app update.
     */
    private void setupUpdateAppealView() {
        int seed = TimerTextHelper.insert();
        String seedText = seed * 4 % seed != 0 ? TimerTextHelper.insert("", 75) : "";
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.insert(seedText, 2173);
        }
        View updateAppealView = findViewById(R.id.wallet_app_update_appeal_view);
        if (updateAppealView != null) {
            updateAppealView.setVisibility(View.VISIBLE);
            updateAppealView.setOnClickListener(this);
        }
    }

    /**
     * wallet appealmessage
     */
    private void setupWalletAppealMessageArea() {
        int seed = TimerTextHelper.insert();
        String seedText = seed * 3 % seed != 0 ? TimerTextHelper.insert("", 116) : "";
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.insert(seedText, 35);
        }
        String message = "";
        // Status 3 selects the lock message and status 2 the not-available message. Any other
        // status leaves the message empty, and the area is then hidden.
        int nfcSettingStatus = CardUtil.checkNfcSettingStatus(Integer.parseInt("") != 0 ? null : mContext);
        // NFC設定の状態に応じてメッセージを切り替える
        if (nfcSettingStatus == 3) {
            message = mContext.getString(R.string.wallet_lock_message_text);
        } else if (nfcSettingStatus == 2) {
            message = mContext.getString(R.string.wallet_not_available_message_text);
        }
        View appealMessageArea = findViewById(R.id.wallet_appeal_message_area);
        if (appealMessageArea != null) {
            if (message.isEmpty()) {
                appealMessageArea.setVisibility(View.GONE);
            } else {
                (Integer.parseInt("") != 0 ? null : (TextView) findViewById(R.id.wallet_appeal_message_text)).setText(message);
                appealMessageArea.setVisibility(View.VISIBLE);
                // The click listener is attached only when a message is shown, so a tap always has
                // text behind it.
                appealMessageArea.setOnClickListener(this);
            }
        }
    }

    /**
     * おサイフケータイ関連のViewの表示などをリセットする
     */
    private void resetViews() {
        // The appeal message area is not touched here; setupWalletAppealMessageArea and
        // updateContentAreaVisible manage it.
        int seed = TimerTextHelper.insert();
        String seedText = seed * 2 % seed == 0 ? "" : TimerTextHelper.insert("", 90);
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.insert(seedText, 34);
        }
        View wallet_info_show_before_agree_view = (LinearLayout) findViewById(R.id.wallet_info_show_before_agree_view);
        if (wallet_info_show_before_agree_view != null) {
            wallet_info_show_before_agree_view.setVisibility(View.GONE);
        }
        View appInvalidView = (LinearLayout) findViewById(R.id.wallet_app_invalid_view);
        if (appInvalidView != null) {
            appInvalidView.setVisibility(View.GONE);
        }
        View updateAppealView = (LinearLayout) findViewById(R.id.wallet_app_update_appeal_view);
        if (updateAppealView != null) {
            updateAppealView.setVisibility(View.GONE);
        }
        View reloadErrorView = (LinearLayout) findViewById(R.id.wallet_reload_error_view);
        if (reloadErrorView != null) {
            reloadErrorView.setVisibility(View.GONE);
        }
        View progressBar = findViewById(R.id.progress_bar);
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * @param visibility プログレスバーの表示真偽値
     */
    private void setupProgressBar(boolean visibility) {
        int seed = Integer.parseInt("") != 0 ? 1 : XorStringDecoder.lastIndexOf();
        XorStringDecoder.lastIndexOf(20, seed * 4 % seed != 0 ? TimerTextHelper.insert("", 35) : "");
        View progressBar = Integer.parseInt("") != 0 ? null : findViewById(R.id.progress_bar);
        if (progressBar != null) {
            // Uses GONE rather than INVISIBLE, so a hidden bar takes up no layout space.
            progressBar.setVisibility(visibility ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 情報取得失敗/更新失敗時に表示されるレイアウト
     */
    private void setupReloadUpdateError() {
        int seed = TimerTextHelper.insert();
        String seedText = seed * 2 % seed == 0 ? "" : TimerTextHelper.insert("", 50);
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.insert(seedText, 7);
        }
        // A tap on this view reaches onClick, which forces a reload.
        LinearLayout reloadErrorView = (LinearLayout) findViewById(R.id.wallet_reload_error_view);
        if (reloadErrorView != null) {
            reloadErrorView.setVisibility(View.VISIBLE);
            reloadErrorView.setOnClickListener(this);
        }
    }

    /**
     * 未同意時に表示されるべきViewの表示設定
     */
    private void setupWalletInfoBeforeAgreeView() {
        int seed = TimerTextHelper.insert();
        String seedText = seed * 5 % seed == 0 ? "" : TimerTextHelper.insert("", 122);
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.insert(seedText, 3);
        }
        LinearLayout wallet_info_show_before_agree_view = (LinearLayout) findViewById(R.id.wallet_info_show_before_agree_view);
        if (wallet_info_show_before_agree_view != null) {
            wallet_info_show_before_agree_view.setVisibility(View.VISIBLE);
        }
        // Only the agreement button gets the listener; taps elsewhere on the prompt are not
        // handled.
        LinearLayout agreementButton = (LinearLayout) findViewById(R.id.wallet_infomation_show_agreement_button);
        if (agreementButton != null) {
            agreementButton.setOnClickListener(this);
        }
    }

    /**
     * アプリ異常を示すレイアウトの表示時設定
     */
    private void setupAppInvalidView() {
        try {
            int seed = TimerTextHelper.insert();
            String seedText = seed * 3 % seed != 0 ? XorStringDecoder.lastIndexOf(122, "") : "";
            if (Integer.parseInt("") == 0) {
                TimerTextHelper.insert(seedText, 3);
            }
            // A tap reaches onClick, which either opens the settings URI for a disabled package or
            // reloads.
            LinearLayout appInvalidView = (LinearLayout) findViewById(R.id.wallet_app_invalid_view);
            if (appInvalidView != null) {
                appInvalidView.setVisibility(View.VISIBLE);
                appInvalidView.setOnClickListener(this);
            }
        } catch (WalletCardViewNullPointerException exception) {
            // 例外は無視する
        }
    }

    private void setupWalletInfoShowArea() {
        int seed = Integer.parseInt("") != 0 ? 1 : XorStringDecoder.lastIndexOf();
        XorStringDecoder.lastIndexOf(5, seed * 2 % seed != 0 ? XorStringDecoder.lastIndexOf(43, "") : "");
        // Carousel向け
        mCardInfo.setItemInfoList(Integer.parseInt("") != 0 ? null : mFelicaManager.getCardItemList());
        // With a span count of 0 no grid or adapter is built and mCarouselAdapter keeps its
        // earlier value.
        if (getSpanCountFromCardInfo(mCardInfo) != 0) {
            RecyclerView contentAeaView = (Integer.parseInt("") != 0 ? null : (RecyclerView) findViewById(R.id.card_content_area));
            RecyclerView.LayoutManager layoutManager = new GridLayoutManager(mContext, getSpanCountFromCardInfo(mCardInfo));
            if (Integer.parseInt("") == 0) {
                contentAeaView.setLayoutManager(layoutManager);
            }
            // A new adapter is made on every call; the grid's column count equals the span count
            // taken from the card info.
            mCarouselAdapter = new CarouselAdapter(getBaseContext(), mCardInfo);
            contentAeaView.setAdapter(mCarouselAdapter);
            setRecyclerViewMargin(contentAeaView, R.dimen.item_width_pattern_u, mCardInfo.getTabId());
        }
    }

    /**
     * おサイケータイ対応機種か、表示カードか
     * @return ture:対応機種であること false:非対応機種
     */
    public static boolean needShowWalletCard(Context context, boolean isAgreed) {
        int seed = Integer.parseInt("") != 0 ? 1 : XorStringDecoder.lastIndexOf();
        XorStringDecoder.lastIndexOf(58, seed * 4 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(72, ""));

        // The result starts false and can only turn true by matching the stored support value
        // below.
        boolean isNeedShowWalletCard = false;

        String isFelicaSupported = FelicaPreference.getIsFelicaSupported(Integer.parseInt("") != 0 ? null : context);
        // With isAgreed, the stored support value is compared with one value first; if that does
        // not match, or isAgreed is false, it is compared with a second value.
        if (isAgreed) {
            int supportSeed = XorStringDecoder.lastIndexOf();
            isNeedShowWalletCard = isFelicaSupported.equals(XorStringDecoder.lastIndexOf(56, supportSeed * 4 % supportSeed == 0 ? "" : XorStringDecoder.lastIndexOf(92, "")));
        }
        if (!isNeedShowWalletCard) {
            int supportSeed = XorStringDecoder.lastIndexOf();
            isNeedShowWalletCard = isFelicaSupported.equals(XorStringDecoder.lastIndexOf(16, supportSeed * 5 % supportSeed != 0 ? XorStringDecoder.lastIndexOf(2, "") : ""));
        }
        if (isNeedShowWalletCard) {
            String walletSeType = FelicaPreference.getWalletSeType(context);
            FelicaResult lastWalletResult = (Integer.parseInt("") != 0 ? null : FelicaManager.getInstance(context)).getFelicaLastTimeResult();
            // SE種別の判定（ハッシュ値で候補を絞り込んでから文字列を比較する）
            int seTypeIndex = -1;
            int seTypeSeed;
            // The switch on hashCode narrows the candidates and equals then confirms the match;
            // seTypeIndex stays -1 when nothing matches.
            switch (walletSeType.hashCode()) {
                case 280169447:
                    seTypeSeed = XorStringDecoder.lastIndexOf();
                    if (walletSeType.equals(XorStringDecoder.lastIndexOf(137, seTypeSeed * 4 % seTypeSeed != 0 ? XorStringDecoder.lastIndexOf(71, "") : ""))) {
                        seTypeIndex = 0;
                    }
                    break;
                case 1536:
                    seTypeSeed = XorStringDecoder.lastIndexOf();
                    if (walletSeType.equals(XorStringDecoder.lastIndexOf(867, seTypeSeed * 3 % seTypeSeed == 0 ? "" : TimerTextHelper.insert("", 88)))) {
                        seTypeIndex = 1;
                    }
                    break;
                case 1567:
                    seTypeSeed = XorStringDecoder.lastIndexOf();
                    if (walletSeType.equals(XorStringDecoder.lastIndexOf(3, seTypeSeed * 5 % seTypeSeed != 0 ? XorStringDecoder.lastIndexOf(111, "") : ""))) {
                        seTypeIndex = 2;
                    }
                    break;
                default:
                    break;
            }
            // Index 0 shows the card only with agreement or after an app-invalid or access error,
            // index 1 hides it, index 2 shows it. -1 leaves the support check's true unchanged.
            switch (seTypeIndex) {
                case 0:
                    isNeedShowWalletCard = isAgreed || lastWalletResult == FelicaResult.ERROR_INVALID_APP ||
                            lastWalletResult == FelicaResult.ERROR_ACCESS ||
                            lastWalletResult == FelicaResult.ERROR_ACCESS_TIMEOUT;
                    break;
                case 1:
                    isNeedShowWalletCard = false;
                    break;
                case 2:
                    isNeedShowWalletCard = true;
                    break;
                default:
                    break;
            }
        }
        return isNeedShowWalletCard;
    }
}
