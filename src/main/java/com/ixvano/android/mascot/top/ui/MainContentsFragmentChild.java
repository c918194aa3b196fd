/*
 * Abstract base Fragment for one content page that relays card, scroll, clip and feedback events
 * to the host activity, but only while the page is current. It also buffers interactive data, a
 * talk-character icon and a pending conversation request, and pushes them to the host through
 * InteractiveInterface once every piece is present and the page is current.
 * onReceiveConversationScheme stores the request, while applyInteractiveData and
 * applyTalkCharaIcon supply data and the icon. Each of these calls retries either the menu path
 * (when a request is pending, after which it is cleared) or the area path. The host reports mode
 * changes back through onShowingModeChanged, and every host call carries mContentsType.
 */
package com.ixvano.android.mascot.top.ui;

import android.graphics.Bitmap;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ixvano.android.mascot.interactive.ui.interfaces.InteractiveData;
import com.ixvano.android.mascot.interactive.ui.interfaces.InteractiveInterface;
import com.ixvano.android.mascot.top.common.OnCreatedPageListener;
import com.ixvano.android.mascot.top.data.CardListRequestResponse;
import com.ixvano.android.mascot.top.util.ContentsUtils;
import com.ixvano.android.mascot.utils.app.AppUtils;

/**
 * コンテンツのFragment共通抽出項目画面を制御する抽象クラス.
 */
public abstract class MainContentsFragmentChild extends Fragment {

    private final static boolean DEBUG = false;
    private final static String CLASS = "";

    /**
     * レイアウトビュー.
     */
    protected ViewGroup mLayoutView;

    /**
     * カードリスト.
     */
    protected CardListRequestResponse mCardListRequestResponse = null;

    /**
     * インタラクティブ表示種別.
     */
    protected InteractiveInterface.ShowingMode mShowingMode = InteractiveInterface.ShowingMode.VOICE_GONE;

    /**
     * 現在表示のページか.
     */
    protected boolean mIsCurrent = false;

    /**
     * インタラクティブデータ.
     */
    protected InteractiveData mInteractiveData = null;

    /**
     * 対話アイコンURL.
     */
    protected String mTalkCharacterIconUrl = null;

    /**
     * 対話アイコン画像.
     */
    protected Bitmap mTalkCharacterIcon = null;

    /**
     * Set by startObserveCreatedPage and exposed to subclasses as a protected field; this class
     * itself never invokes it.
     */
    protected OnCreatedPageListener mOnCreatedPageListener = null;

    /**
     * Pending conversation request; while non-null, every apply call takes the menu path instead
     * of the area path, and it survives failed attempts until a menu is actually shown.
     */
    private ContentsUtils.ConversationInfo mConversationInfo = null;

    /**
     * Passed unchanged as the last argument of every host call; stays 0 until setContentsType is
     * called.
     */
    private int mContentsType = 0;

    /**
     * タブIDを取得する抽象メソッド.
     *
     * @return タブID
     */
    public abstract String getTabId();

    /**
     * 現在表示のページになった時の処理.
     */
    public abstract void onDisplayCurrent();

    /**
     * 現在表示のページでなくなった時の処理.
     */
    public abstract void onHideCurrent();

    /**
     * Webビューか検知する抽象メソッド.
     *
     * @return Webビューか
     */
    public abstract boolean isWebView();

    /**
     * 左メニューの再読み込み完了処理.
     */
    public abstract void onCompleteGetLeftMenu();

    /**
     * Subclasses report whether a refresh is in progress; this base class never reads it.
     */
    public abstract boolean isRefreshing();

    /**
     * Webビュー使用ページからの戻る制御.
     *
     * @return Trueはアプリ内での戻る、Falseはシステムでの戻る
     */
    public boolean onHandlerBackPressedWebView() {
        // Returning false by default leaves back handling to the system; pages with a WebView
        // override this to consume the press.
        return false;
    }

    /**
     * スクロール中か判定する.
     *
     * @return スクロール中か
     */
    public boolean isScrolling() {
        // Base pages never report scrolling, so requestShowInteractiveArea always passes false as
        // the first argument to showInteractiveArea unless a subclass overrides this.
        return false;
    }

    /**
     * カードスクロールスタート通知.
     */
    public void notifyCarouselScrollStart() {
        // Only the visible page relays events, so off-screen pages kept alive by the pager cannot
        // drive the host.
        if (!mIsCurrent) {
            return;
        }

        // getActivity is null while detached, and instanceof is false for null, so nothing is sent
        // in that case.
        FragmentActivity activity = getActivity();
        if (activity instanceof CardActionInterface) {
            ((CardActionInterface) activity).onCarouselScrollStart();
        }
    }

    /**
     * カードスクロールスタート通知.
     */
    public void notifyScrollStart(String tabId) {
        if (!mIsCurrent) {
            return;
        }

        // The tab ID is forwarded so the host can tell which tab started scrolling.
        FragmentActivity activity = getActivity();
        if (activity instanceof CardActionInterface) {
            ((CardActionInterface) activity).onContentScrollStart(tabId);
        }
    }

    /**
     * カードスクロール停止通知.
     */
    public void notifyScrollStop(String tabId) {
        if (!mIsCurrent) {
            return;
        }

        FragmentActivity activity = getActivity();
        if (activity instanceof CardActionInterface) {
            ((CardActionInterface) activity).onContentScrollStop(tabId);
        }
    }

    /**
     * クリップ選択通知.
     */
    public void onSelectedClipAction() {
        if (!mIsCurrent) {
            return;
        }

        FragmentActivity activity = getActivity();
        if (activity instanceof CardActionInterface) {
            ((CardActionInterface) activity).onSelectedClipAction();
        }
    }

    /**
     * フィードバック.
     */
    public void onSelectedFeedbackAction() {
        if (!mIsCurrent) {
            return;
        }

        FragmentActivity activity = getActivity();
        if (activity instanceof CardActionInterface) {
            ((CardActionInterface) activity).onSelectedFeedbackAction();
        }
    }

    /**
     * 対話トリガーの返却処理.
     */
    public void onReceiveConversationScheme(String tabId, String scenarioId, String interpretationText, AppUtils.Trigger trigger, boolean isLaunch) {
        // A new request replaces any earlier pending one, so only the latest is kept; the show
        // attempt below may fail and leave it pending for a later apply call.
        mConversationInfo = new ContentsUtils.ConversationInfo(tabId, scenarioId, interpretationText, trigger, isLaunch);
        requestShowInteractiveMenu();
    }

    /**
     * アニメーションコンテンツ画面情報の更新処理.
     */
    public void applyInteractiveData(InteractiveData data, String talkCharaIconUrl, Bitmap icon, boolean needHideTimer) {

        // Only the reference is stored; a copy is made each time it is sent to the host.
        mInteractiveData = data;

        // パラメータをURLの場合とアイコンの場合で使い分ける
        mTalkCharacterIconUrl = talkCharaIconUrl;
        mTalkCharacterIcon = icon;

        // A pending conversation takes priority, so the area is not redrawn on this call even if
        // the menu attempt returns early.
        if (mConversationInfo != null) {
            requestShowInteractiveMenu();

        } else {
            // The caller's needHideTimer is forwarded to requestShowInteractiveArea unchanged.
            requestShowInteractiveArea(needHideTimer);
        }
    }

    /**
     * アニメーションコンテンツ画面情報の更新処理.
     */
    public void applyTalkCharaIcon(Bitmap icon) {

        // パラメータをURLの場合とアイコンの場合で使い分ける
        mTalkCharacterIcon = icon;

        if (mInteractiveData != null) {
            // Keeps the stored data's icon in step so later copies and the one-shot conversation
            // data carry the new bitmap.
            mInteractiveData.setTalkMascotIcon(icon);
        }

        if (mConversationInfo != null) {
            requestShowInteractiveMenu();

        } else {
            // An icon update never asks for the hide timer.
            requestShowInteractiveArea(false);
        }
    }

    /**
     * アニメーションコンテンツ画面情報の更新処理.
     */
    public void initInteractiveInfo() {

        // インタラクティブ表示情報の初期化処理
        mInteractiveData = null;
        // After this, both request methods stop at their null-data check until new data arrives; a
        // pending conversation request is not cleared and survives the reset.
        mTalkCharacterIconUrl = null;
        mTalkCharacterIcon = null;
    }

    /**
     * インタラクションエリアの再描画処理.
     */
    private void requestShowInteractiveArea(boolean needHideTimer) {

        // インタラクティブ表示情報を保持してない場合は何もしない
        if (mInteractiveData == null) {
            return;
        }

        // タブアイコンを取得していない場合は何もしない
        if (mTalkCharacterIconUrl != null && mTalkCharacterIcon == null) {
            // A URL without a bitmap means the icon is still loading; applyTalkCharaIcon retries
            // once it arrives, whereas a null URL needs no icon at all.
            return;
        }

        // カレントでない場合は停止中
        if (!mIsCurrent) {
            // Values stay stored when the page is not current, but this class itself does not
            // retry when it becomes current.
            return;
        }

        // インタラクティブ情報をメインにセット
        updateInteractive(cloneInteractiveData(mInteractiveData), false);
        // The host's data is updated even in menu or screen mode; only the area display request is
        // skipped.
        if (mShowingMode == InteractiveInterface.ShowingMode.VOICE_MENU || mShowingMode == InteractiveInterface.ShowingMode.VOICE_SCREEN) {
            // ミニマムモード、スクリーンモードだった場合は何もしない
            return;
        }

        // The first argument is true only while this page scrolls and its tab is the one
        // ContentsUtils reports as current, selecting VOICE_AREA_SCROLLING; the caller's
        // needHideTimer fills the second parameter, which reaches the host as needTalking.
        showInteractiveArea(isScrolling() && ContentsUtils.isNowTab(getTabId()), needHideTimer);
    }

    /**
     * インタラクティブデータのクローン生成.
     */
    private InteractiveData cloneInteractiveData(final InteractiveData interactiveData) {
        if (interactiveData == null) {
            return null;
        }

        // Field-by-field copy through getters and setters, so later setter calls on
        // mInteractiveData, such as setTalkMascotIcon, do not alter the object already handed to
        // the host.
        final InteractiveData cloneInteractiveData = new InteractiveData();
        cloneInteractiveData.setTalkMascotActionId(interactiveData.getTalkMascotActionId());
        cloneInteractiveData.setTalkMascotIcon(interactiveData.getTalkMascotIcon());
        cloneInteractiveData.setTalkMascotIconUrl(interactiveData.getTalkMascotIconUrl());
        cloneInteractiveData.setCfdId(interactiveData.getCfdId());
        cloneInteractiveData.setScenarioId(interactiveData.getScenarioId());
        cloneInteractiveData.setPartnerId(interactiveData.getPartnerId());
        cloneInteractiveData.setTalkText(interactiveData.getTalkText());
        cloneInteractiveData.setFirstWord(interactiveData.getFirstWord());
        cloneInteractiveData.setInputSupportList(interactiveData.getInputSupportList());
        cloneInteractiveData.setContentsId(interactiveData.getContentsId());
        cloneInteractiveData.setTrigger(interactiveData.getTrigger());
        cloneInteractiveData.setIsTalkMascotText(interactiveData.getIsTalkMascotText());

        return cloneInteractiveData;
    }

    /**
     * インタラクションメニューの再描画処理.
     */
    private void requestShowInteractiveMenu() {

        // リクエストデータを保持してない場合は何もしない
        if (mConversationInfo == null) {
            // Same checks as the area path plus a pending request; any failed check leaves
            // mConversationInfo set for the next apply call.
            return;
        }

        // インタラクティブ表示情報を保持してない場合は何もしない
        if (mInteractiveData == null) {
            return;
        }

        // タブアイコンを取得していない場合は何もしない
        if (mTalkCharacterIconUrl != null && mTalkCharacterIcon == null) {
            return;
        }

        // カレントでない場合は停止中
        if (!mIsCurrent) {
            return;
        }

        // The one-shot conversation data is sent with onceOnly true before the regular area copy
        // is sent with false, so the host receives both, in that order.
        InteractiveData conversationInteractiveData = createOneshotInteractiveData();
        // インタラクティブ情報をメインにセット
        updateInteractive(conversationInteractiveData, true);

        // インタラクティブ情報がある場合
        InteractiveData areaInteractiveData = cloneInteractiveData(mInteractiveData);
        updateInteractive(areaInteractiveData, false);

        String interpretationText = mConversationInfo.getInterpretationText();
        boolean isLaunch = mConversationInfo.getIsLaunch();

        // The menu is requested regardless of mShowingMode, unlike the area path; afterwards the
        // request is cleared so it runs only once.
        showInteractiveMenu(interpretationText, isLaunch);

        // 一度実行したら保持する必要はないので削除
        mConversationInfo = null;
    }

    /**
     * Returns null if either source is missing, although requestShowInteractiveMenu has already
     * checked both.
     */
    private InteractiveData createOneshotInteractiveData() {
        if (mInteractiveData == null) {
            return null;
        }

        if (mConversationInfo == null) {
            return null;
        }

        // 対話単体のインタラクティブ情報
        InteractiveData conversationInteractiveData = new InteractiveData();

        final String talkCharacterTabId = mConversationInfo.getTabId();
        // For a tab ID of exactly 11 characters, the character fields are copied and the tab ID
        // becomes the partner ID; for a null ID or any other length, the result carries only a
        // scenario ID and a trigger.
        if (talkCharacterTabId != null && talkCharacterTabId.length() == 11) {
            // タブIDが11文字の場合はキャラクターのリソースを引き継ぐ
            conversationInteractiveData.setTalkMascotActionId(mInteractiveData.getTalkMascotActionId());
            conversationInteractiveData.setTalkMascotIconUrl(mInteractiveData.getTalkMascotIconUrl());
            conversationInteractiveData.setCfdId(mInteractiveData.getCfdId());
            conversationInteractiveData.setTalkMascotIcon(mInteractiveData.getTalkMascotIcon());
            conversationInteractiveData.setPartnerId(talkCharacterTabId);
            conversationInteractiveData.setTalkText(mInteractiveData.getTalkText());
            conversationInteractiveData.setFirstWord(mInteractiveData.getFirstWord());
            conversationInteractiveData.setInputSupportList(mInteractiveData.getInputSupportList());
            conversationInteractiveData.setContentsId(mInteractiveData.getContentsId());
        }
        // Scenario and trigger always come from the conversation request, never from
        // mInteractiveData.
        conversationInteractiveData.setScenarioId(mConversationInfo.getScenarioId());
        conversationInteractiveData.setTrigger(mConversationInfo.getTrigger());

        return conversationInteractiveData;
    }

    /**
     * インタラクティブ情報更新.
     */
    public void updateInteractive(InteractiveData data, boolean onceOnly) {
        // No-op when the activity is null or does not implement InteractiveInterface; the same
        // pattern guards every show and dismiss method below.
        FragmentActivity activity = getActivity();
        InteractiveInterface mainActivity = null;
        if (activity instanceof InteractiveInterface) {
            mainActivity = (InteractiveInterface) activity;
        }

        if (mainActivity != null) {
            mainActivity.updateInteractiveData(data, onceOnly, mContentsType);
        }
    }

    /**
     * インタラクションエリアの表示.
     */
    public void showInteractiveArea(boolean needHideTimer, boolean needTalking) {
        FragmentActivity activity = getActivity();
        InteractiveInterface mainActivity = null;
        if (activity instanceof InteractiveInterface) {
            mainActivity = (InteractiveInterface) activity;
        }

        if (mainActivity != null) {
            // needHideTimer true selects VOICE_AREA_SCROLLING, otherwise VOICE_AREA; no text is
            // sent, and the launch flag is false.
            InteractiveInterface.ShowingMode showingMode = InteractiveInterface.ShowingMode.VOICE_AREA;
            if (needHideTimer) {
                showingMode = InteractiveInterface.ShowingMode.VOICE_AREA_SCROLLING;
            }

            mainActivity.showInteractive(showingMode, null, false, needTalking, mContentsType);
        }
    }

    /**
     * インタラクションメニューの表示.
     */
    public void showInteractiveMenu(String interpretationText, boolean isLaunch) {
        FragmentActivity activity = getActivity();
        InteractiveInterface mainActivity = null;
        if (activity instanceof InteractiveInterface) {
            mainActivity = (InteractiveInterface) activity;
        }

        if (mainActivity != null) {
            // The menu call always passes needTalking as false.
            mainActivity.showInteractive(InteractiveInterface.ShowingMode.VOICE_MENU, interpretationText, isLaunch, false, mContentsType);
        }
    }

    /**
     * インタラクションエリア非表示.
     */
    public void dismissInteractive(boolean needTalking) {
        FragmentActivity activity = getActivity();
        InteractiveInterface mainActivity = null;
        if (activity instanceof InteractiveInterface) {
            mainActivity = (InteractiveInterface) activity;
        }

        if (mainActivity != null) {
            // VOICE_GONE hides the interactive UI; needTalking is passed through from the caller.
            mainActivity.showInteractive(InteractiveInterface.ShowingMode.VOICE_GONE, null, false, needTalking, mContentsType);
        }
    }

    /**
     * 可視の切り替え通知時の処理.
     */
    public void onShowingModeChanged(InteractiveInterface.ShowingMode toMode, InteractiveInterface.ShowingMode fromMode) {

        // fromMode is ignored; the stored mode is what makes requestShowInteractiveArea skip the
        // area while in menu or screen mode.
        mShowingMode = toMode;
    }

    /**
     * カレントページ判定.
     *
     * @return カレントページ
     */
    public boolean isCurrent() {
        return mIsCurrent;
    }

    /**
     * 初回描画完了の監視開始.
     *
     * @param listener 初回描画完了リスナ
     */
    public void startObserveCreatedPage(OnCreatedPageListener listener) {
        mOnCreatedPageListener = listener;
    }

    /**
     * コンテンツタイプを設定する.
     *
     * @param contentsType コンテンツタイプ
     */
    public void setContentsType(int contentsType) {
        // Call this before any interactive request, since every host call reads the current value.
        mContentsType = contentsType;
    }

    /**
     * コンテンツタイプを取得する.
     *
     * @return コンテンツタイプ
     */
    public int getContentsType() {
        return mContentsType;
    }

}
