/*
 * Shows the current mascot character in a room view with its background, NEW, おすすめ and update
 * marks, and buttons for choosing, configuring, visiting the character site and searching. It
 * registers with the MascotData singleton for content, data and update-icon changes, and with
 * CharaRecommendInfoManager for recommendation state. Personal or partner content gets a fixed
 * background and a search button and is never loaded. Other content is requested through
 * MascotData.requestLoadCurrentContent, and onLoadComplete feeds the result to
 * MascotContentManager, RoomView and the interactive area. The host drives visibility through
 * onDisplayCurrent, onHideCurrent and pager scroll callbacks, and mIsShowing gates loading,
 * animation and interactive updates.
 */
package com.ixvano.android.mascot.chara.room;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.chara.data.data.MascotContent;
import com.ixvano.android.mascot.chara.data.data.MascotContentManager;
import com.ixvano.android.mascot.chara.data.data.MascotData;
import com.ixvano.android.mascot.chara.data.data.MascotDataDbParam;
import com.ixvano.android.mascot.chara.data.data.MascotDataParam;
import com.ixvano.android.mascot.chara.data.data.MascotHeaderData;
import com.ixvano.android.mascot.chara.data.recommend.CharaRecommendInfo;
import com.ixvano.android.mascot.chara.data.recommend.CharaRecommendInfoManager;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.chara.utils.CharaUtils;
import com.ixvano.android.mascot.frameworks.view.TinyLoading;
import com.ixvano.android.mascot.interactive.ui.interfaces.InteractiveData;
import com.ixvano.android.mascot.interactive.ui.interfaces.InteractiveInterface;
import com.ixvano.android.mascot.interactive.ui.interfaces.InteractiveShowingModeListener;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.top.data.CardListRequestResponse;
import com.ixvano.android.mascot.top.ui.ContentsFragmentInterface;
import com.ixvano.android.mascot.top.ui.PagerContentsActivityInterface;
import com.ixvano.android.mascot.top.util.IntentUtils;
import com.ixvano.android.mascot.utils.app.AppUtils;
import com.ixvano.android.mascot.utils.device.DeviceUtils;
import com.ixvano.android.mascot.utils.view.ViewUtils;

/**
 * The host must be a FragmentActivity. The chat area works only when the host also implements
 * InteractiveInterface, and scroll detection only when it implements
 * PagerContentsActivityInterface; otherwise those calls are skipped.
 */
public class MascotRoomFragment extends Fragment
        implements MascotData.CurrentContentStatusListener,
        MascotData.LoadCallback,
        View.OnClickListener,
        ContentsFragmentInterface,
        InteractiveShowingModeListener,
        RoomView.RoomViewListener{

    private static final String TAG = "";
    private static final String CLASS = "";
    /**
     * While false, every caught exception in this class is swallowed with no output.
     */
    private static final boolean DEBUG = false;

    /**
     * フラグメントを特定するタグ
     */
    public static final String FRAGMENT_TAG = "";

    /**
     * String resource id, resolved with getString only when the search button is clicked.
     */
    private static final int CHARACTER_SEARCH_URL = R.string.character_search_url;

    /**
     * The same category is passed to requestLoadCurrentContent and to
     * isCurrentContentLoadedAndNeedNotReload, so the progress check matches the request actually
     * made.
     */
    private static final int LOAD_REQUEST_CATEGORY = 1;

    private CharaRecommendInfoManager mCharaRecommendInfoManager = null; // おすすめ機能のマネージャクラスのインスタンス
    private ImageView mNewMark;            // "NEW"マークアイコン
    private ImageView mOsusumeMark;        // "おすすめ"マークアイコン

    private ImageView mUpdateMark;    // "アップデート"アイコン

    /**
     * Assigned in onCreateView, so it is null until the view exists.
     */
    private RoomView mRoomView;
    private ImageView mRoomBackground;
    private FrameLayout mRoomLayout;
    /**
     * True from onDisplayCurrent until onHideCurrent. While false, content loads are deferred,
     * animation does not play and the interactive area is not updated.
     */
    private boolean mIsShowing = false;

    /**
     * 現在のチャット領域の表示モード
     */
    private InteractiveInterface.ShowingMode mInteractiveShowingMode = null;

    /**
     * Text sent with the pending showing mode. It is set from a conversation scheme and cleared
     * each time updateInteractiveArea gets past its activity and showing checks.
     */
    private String mInteractiveSendText = null;

    /**
     * Cached result of MascotData.isContentPersonalOrPartner, computed in onCreate and recomputed
     * in onCurrentSetteingChanged.
     */
    private boolean mIsCurrentContentPersonalOrPartner = false;

    /**
     * コンテンツマネージャクラスのインスタンスを保持するメンバ変数
     */
    private MascotContentManager mMascotContentManager;

    /**
     * True between onStart and onStop. onReceiveConversationScheme pushes to the interactive area
     * only while this is set.
     */
    private boolean mIsStarted = false;

    /**
     * Set by onReloadRequest and consumed by reloadContent, which runs only when pager scrolling
     * ends while this tab is showing.
     */
    private boolean mIsNeedCharaReload = false;

    /**
     * Starts true. Cleared once a load is requested or when the content is personal or partner.
     * Set again when the setting changes while hidden, or when an update finishes for the content
     * now held.
     */
    private boolean mIsNeedLoadMascot = true;

    /**
     * タイプ用のフィールド
     */
    private int mContentsType = 0;

    /**
     * プログレス表示用のフィールド
     */
    private TinyLoading mLoadingProgress;

    @Override
    public String getTabId() {
        int seed = XorStringDecoder.lastIndexOf();
        return XorStringDecoder.lastIndexOf(3009, seed * 3 % seed != 0 ? TimerTextHelper.insert("", 38) : "");
    }

    @Override
    public final void onLoadDataDestroyed() {

    }

    /**
     * Only raises a flag; the actual reload waits for the next scroll end in
     * onPagerScrollStateChanged.
     */
    @Override
    public final void onReloadRequest() {
        try {
            mIsNeedCharaReload = true;
        } catch (Exception ignored) {

        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Listeners are registered on the application-context singleton and removed in onDestroy.
        // If the activity is null, the method returns before the content manager is created.
        super.onCreate(savedInstanceState);

        final FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }

        final Context context = activity.getApplicationContext();

        MascotData mascotData = MascotData.getInstance(context);
        mascotData.registCurrentContentStatusListener(this);
        mascotData.registDataChangeListener(mDataChangeListener);
        mIsCurrentContentPersonalOrPartner = MascotData.isContentPersonalOrPartner(activity, mascotData.getCurrentContentDataParam());
        // Personal or partner content is never loaded through MascotData, so no load is marked as
        // pending.
        if (isCurrentContentPersonalOrPartner()) {
            mIsNeedLoadMascot = false;
        }

        // Must exist before onCreateView, which hands it to RoomView.initRoomView.
        mMascotContentManager = new MascotContentManager(context);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Builds the room view, shows the recommendation or update mark, and wires the four
        // buttons. It depends on mMascotContentManager from onCreate.
        View rootView = inflater.inflate(R.layout.mascot_room, container, false);

        // Only tablets resize and clip the room frame; on phones mRoomLayout stays null.
        if (DeviceUtils.isTabletMode(getContext())) {
            mRoomLayout = rootView.findViewById(R.id.mascot_room_layout);

            updateRoomLayout();
        }

        final View roomView = rootView.findViewById(R.id.roomView);

        mRoomView = (RoomView) roomView;
        mRoomView.setRoomViewListener(this);
        mRoomBackground = rootView.findViewById(R.id.roomBackground); // 背景画像用のImageViewインスタンスの取得
        mRoomView.initRoomView(mMascotContentManager, 0.0f);          // RoomViewの初期化

        mNewMark = rootView.findViewById(R.id.newMark);            // "NEW"マークアイコンを取得
        mOsusumeMark = rootView.findViewById(R.id.osusumeMark);    // "おすすめ"マークアイコンを取得

        mUpdateMark = rootView.findViewById(R.id.updateMark);    // "アップデート"アイコンを取得

        Context applicationContext = getActivity().getApplicationContext();

        // マネージャクラス取得
        mCharaRecommendInfoManager = CharaRecommendInfoManager.getInstance(applicationContext);
        // リスナの登録
        mCharaRecommendInfoManager.setRecommendListener(mRecommendListener);

        // The recommendation marks are set first so the update-icon check below can override them.
        if (mCharaRecommendInfoManager.getRecommendState() == 2) {
            // おすすめキャラが設定されているなら、おすすめマークアイコンを表示する
            CharaRecommendInfo.CharaInfo recommendData = mCharaRecommendInfoManager.getRecommendData();

            if (recommendData != null) {
                showCharaMark(recommendData);
            }
        }

        // hideCharaMark also hides the update mark, so the update mark is made visible again right
        // after. Update status therefore wins over a recommendation mark.
        MascotData mascotData = MascotData.getInstance(applicationContext);
        //アップデートステータスの通知を受け取るために、リスナーを登録。
        mascotData.registUpdateIconStatusListener(mUpdateIconStatusListener);
        //リスナー登録後に、updateIconStatusの判定を行う。
        if (mascotData.getUpdateIconStatus()) {
            //他のアイコンは非表示にする
            hideCharaMark();
            mUpdateMark.setVisibility(View.VISIBLE);
        }

        View charaSelectButton  = rootView.findViewById(R.id.openCharaSelectButton);
        charaSelectButton.setOnClickListener(this);

        View charaSettingButton  = rootView.findViewById(R.id.openCharaSettingButton);
        charaSettingButton.setOnClickListener(this);

        // This button lives inside RoomView, so it is looked up there rather than in rootView.
        mRoomView.findViewById(R.id.searchCharaButton).setOnClickListener(this);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        try {
            super.onViewCreated(view, savedInstanceState);

            // Shows or hides the site button from the current content's header URL before any load
            // finishes.
            updateCurrentContentCharacterSiteButton();
        } catch (Exception e) {
            if (DEBUG) { e.printStackTrace(); }
        }
    }

    @Override
    public void onStart() {
        // Set before super.onStart so that callbacks fired during start already see the fragment
        // as started.
        mIsStarted = true;
        super.onStart();

        if (!isCurrentContentPersonalOrPartner()) {
            if (mIsNeedLoadMascot) {
                if (mIsShowing) {
                    // A mode set earlier, such as VOICE_MENU from onReceiveConversationScheme, is
                    // kept. Otherwise VOICE_AREA is used so the chat area opens once the load
                    // completes.
                    if (mInteractiveShowingMode == null) {
                        mInteractiveShowingMode = InteractiveInterface.ShowingMode.VOICE_AREA;
                    }
                    loadMascotContent(LOAD_REQUEST_CATEGORY);
                }
            }
        } else {
            // Personal or partner content needs no load, so its fixed look and the interactive
            // area are set up directly.
            initForPersonalOrPartnerContent();
            updateInteractiveArea();
        }

    }

    @Override
    public final void onResume() {
        super.onResume();

        // If this tab is showing and the current content is disabled, the chat area is closed,
        // reopened in VOICE_AREA, and the mascot change screen is started.
        if (mIsShowing && MascotData.isDisableCurrentContent(getActivity())) {
            dismissInteractive();
            showInteractiveArea();
            startActivity(IntentUtils.createMascotChangeIntent(getContext()));
        } else {
            if (mRoomView != null) {
                // Otherwise RoomView is told the activity resumed, and animation restarts only if
                // content is already loaded.
                mRoomView.notifyResumeActivity();

                if (MascotData.isCurrentContentLoaded(getActivity(), mMascotContentManager)) {
                    playRoomMascotAnimation();
                }
            }
        }
    }

    /**
     * Sends VOICE_GONE with no text to close the chat area, only while this tab is showing. The
     * instanceof test is false for a null activity, so no separate null check is needed.
     */
    private void dismissInteractive() {

        final FragmentActivity activity = getActivity();

        //　自タブがアクティブ化状態
        if (mIsShowing) {

            if(activity instanceof  InteractiveInterface) {

                InteractiveInterface interactiveInterface = (InteractiveInterface) activity;

                //DismisMode
                InteractiveInterface.ShowingMode dismissMode = InteractiveInterface.ShowingMode.VOICE_GONE;

                interactiveInterface.showInteractive(dismissMode, null, false, false, mContentsType);
            }
        }
    }

    /**
     * 保持ダイアログ消去
     */
    private void dismissLoadingProgress() {
        // Nulled after stopping so showLoadingProgress can create a fresh indicator next time.
        if (mLoadingProgress != null) {
            mLoadingProgress.stopLoading();
            mLoadingProgress = null;
        }
    }

    /**
     * キャラマークを非表示
     */
    private void hideCharaMark() {
        // All three marks are hidden here, including the update mark. Callers that want one mark
        // visible set it after this call.
        mNewMark.setVisibility(View.GONE);            // "NEW"マークアイコンを非表示
        mOsusumeMark.setVisibility(View.GONE);        // "おすすめ"マークアイコンを非表示

        mUpdateMark.setVisibility(View.GONE);
    }

    /**
     * Same effect as dismissInteractive, with early returns for a missing activity or a hidden
     * tab.
     */
    private void hideInteractiveArea() {
        final FragmentActivity activity = getActivity();
        if (activity == null) {
            return ;
        }

        //　自タブがアクティブ化状態
        if (!mIsShowing) {
            return;
        }

        if (activity instanceof  InteractiveInterface) {
            InteractiveInterface interactiveInterface = (InteractiveInterface) activity;

            //DismisMode
            InteractiveInterface.ShowingMode dismissMode = InteractiveInterface.ShowingMode.VOICE_GONE;

            interactiveInterface.showInteractive(dismissMode, null, false, false, mContentsType);
        }
    }

    private void initForPersonalOrPartnerContent() {
        // Uses mRoomBackground and mRoomView without null checks, so it requires onCreateView to
        // have run. Only the site-button lookup is guarded by getView.
        if (getView() != null) {
            View charaSiteButton = getView().findViewById(R.id.openCharaSiteButton);
            charaSiteButton.setEnabled(false);
            charaSiteButton.setVisibility(View.INVISIBLE);
        }

        mRoomBackground.setImageResource(R.drawable.s_d_3_illust_07);

        mRoomView.showSearchCharaButton();
    }

    private boolean isCurrentContentPersonalOrPartner() {
        return mIsCurrentContentPersonalOrPartner;
    }

    /**
     * キャラ画面での、ページスクロール中フラグ取得
     *
     * @return　boolean ページスクロール中の場合true、指定ページ表示中の場合false
     **/
    private boolean isPagerScrolling() {
        // Returns false when the activity is null or does not implement
        // PagerContentsActivityInterface.
        boolean isScrolling = false;

        FragmentActivity activity = getActivity();
        if (activity instanceof PagerContentsActivityInterface) {
            isScrolling = ((PagerContentsActivityInterface) activity).isPagerScrolling();
        }

        return isScrolling;
    }

    /**
     * マスコットデータ読込要求
     *
     * @param loadRequestCategory 取得するコンテンツの種類
     */
    private void loadMascotContent(int loadRequestCategory) {

        // preLoadMascotContent clears the room and decides whether a spinner is needed. The
        // request then uses this fragment as its callback, so the result arrives in
        // onLoadComplete. If anything throws before the last step, mIsNeedLoadMascot stays true
        // and a later display retries.
        try {
            Context context = this.getActivity();
            if (context == null) {
                return;
            }

            if (preLoadMascotContent()) {
                // プログレスバー表示
                showLoadingProgress();
            }

            MascotData mascotData = MascotData.getInstance(context.getApplicationContext());

            mascotData.requestLoadCurrentContent(loadRequestCategory, this);

            mIsNeedLoadMascot = false;

        } catch (Exception e) {

            if (DEBUG) {
                e.printStackTrace();
            }

        }

    }

    private void onClickOpenCharacterSelect() {

        final FragmentActivity activity = getActivity();
        if (activity == null) {
            return ;
        }

        // 画面操作可・不可の判定
        if (!CharaUtils.isUserActionAvailable(activity)) {
            return;
        }

        Context context = activity.getApplicationContext();

        // おすすめキャラをチェック済みにする
        CharaRecommendInfoManager recommendInfoManager = CharaRecommendInfoManager.getInstance(context);
        // Opening the selection screen marks both the recommendation and the update icon as seen,
        // before the screen starts.
        recommendInfoManager.confirmCheckedRecommend();

        MascotData mascotData = MascotData.getInstance(context);
        mascotData.confirmCheckedUpdateIcon();

        Intent intent = IntentUtils.createMascotChangeIntent(context);

        startActivity(intent);
    }

    private void onClickOpenCharacterSetting() {

        final FragmentActivity activity = getActivity();
        if (activity == null) {
            return ;
        }

        // 画面操作可・不可の判定
        if (!CharaUtils.isUserActionAvailable(activity)) {
            return;
        }

        Intent intent = IntentUtils.createSettingIntent(activity.getApplicationContext());

        startActivity(intent);
    }

    private void onClickOpenCharacterSite() {

        final FragmentActivity activity = getActivity();
        if (activity == null) {
            return ;
        }

        // 画面操作可・不可の判定
        if (!CharaUtils.isUserActionAvailable(activity)) {
            return;
        }

        // The site URL comes from the loaded content, so nothing happens until a load has
        // completed.
        if (mMascotContentManager != null && MascotData.isCurrentContentLoaded(activity, mMascotContentManager)) {
            String url = mMascotContentManager.getSiteAddress();

            IntentUtils.startBrowserActivity(activity , getContext() , url);
        }
    }

    private void onClickSearchCharacter() {

        final FragmentActivity activity = getActivity();
        if (activity == null) {
            return ;
        }

        // 画面操作可・不可の判定
        if (!CharaUtils.isUserActionAvailable(activity)) {
            return;
        }

        IntentUtils.startBrowserActivity(activity , getContext() , getString(CHARACTER_SEARCH_URL));
    }

    private void pauseRoomMascotAnimation() {

        if (mRoomView != null) {
            mRoomView.pauseAnimation();
        }
    }

    /**
     * Animation plays only if all three hold: this tab is showing, the pager is not scrolling, and
     * RoomView has started. onStartRoomView calls back here for the case where loading finished
     * before RoomView started.
     */
    private void playRoomMascotAnimation() {
        // 自画面への遷移完了後に処理
        if (!mIsShowing) {
            return;
        }

        // ページスクロール中
        if (isPagerScrolling()) {
            return;
        }

        if (mRoomView != null && mRoomView.isStarted()) {
            mRoomView.playAnimation();
        }
    }

    /**
     * 読込前に表示を初期化し、ロード中表示が必要かを判定する
     *
     * @return　boolean  true:ロード中表示が必要 false:不要
     **/
    private boolean preLoadMascotContent() {

        // Resets the character position, hides the search button, clears the background, empties
        // the content manager and closes the chat area. It returns true only when a real load is
        // needed.
        boolean isNeed = false;

        final Context activity = getActivity();
        if (activity == null) {
            return isNeed;
        }

        if (mRoomView != null) {
            mRoomView.resetCharacterPosition();           // キャラクターの位置を初期化
            mRoomView.hideSearchCharaButton();
            mRoomBackground.setImageDrawable(null);
        }

        // mMascotContentManager is used without a null check, so onCreate must have created it.
        mMascotContentManager.clearMascotContent();

        hideInteractiveArea();

        Context applicationContext = activity.getApplicationContext();
        MascotData mascotData = MascotData.getInstance(applicationContext);

        updateCurrentContentCharacterSiteButton();

        // A null result means the content is not already loaded or must be reloaded. In that case
        // the caller shows the spinner; a non-null result skips it.
        if (mascotData.isCurrentContentLoadedAndNeedNotReload(LOAD_REQUEST_CATEGORY) == null) {
            isNeed = true;
        }


        return isNeed;

    }

    private void reloadContent() {

        // 戻り値は使用しない
        int seed = XorStringDecoder.lastIndexOf();
        XorStringDecoder.lastIndexOf(5, seed * 2 % seed == 0 ? "" : TimerTextHelper.insert("", 89));

        // Does nothing unless onReloadRequest set the flag. The flag is cleared only after the new
        // load request.
        if (!mIsNeedCharaReload) {
            return;
        }

        if (mIsShowing) {
            // Resets any pending chat request so the area reopens in VOICE_AREA after the reload.
            mInteractiveShowingMode = InteractiveInterface.ShowingMode.VOICE_AREA;
            mInteractiveSendText = null;
        }

        // Stops animation and blanks the background so the old character is not shown during
        // loading.
        mRoomView.updateMascotAnimation(false);
        mRoomBackground.setImageDrawable(null);

        loadMascotContent(LOAD_REQUEST_CATEGORY);

        mIsNeedCharaReload = false;
    }

    /**
     * キャラマーク表示
     * @param    info おすすめキャラ情報
     **/
    private void showCharaMark(CharaRecommendInfo.CharaInfo info) {

        // Hiding everything first leaves at most one of NEW and おすすめ visible. It also clears a
        // visible update mark. Button types other than 1 or 2 leave all marks hidden.
        hideCharaMark();

        if (info == null) { //非表示のケース
            return;
        }

        if (info.getButtonType() == 1) {          // "NEW"
            mNewMark.setVisibility(View.VISIBLE);
        } else if (info.getButtonType() == 2) {   // "おすすめ"
            mOsusumeMark.setVisibility(View.VISIBLE);
        }
    }

    private void showInteractiveArea() {

        try {
            // Forces VOICE_AREA regardless of any pending mode or text set earlier.
            mInteractiveShowingMode = InteractiveInterface.ShowingMode.VOICE_AREA;

            updateInteractiveArea();
        } catch (Exception ignored) {

        }
    }

    /**
     * プログレス表示
     */
    private void showLoadingProgress() {
        try {
            final FragmentActivity activity = getActivity();
            if (activity == null) {
                return;
            }

            // At most one TinyLoading exists at a time. Repeated load requests do not stack
            // spinners.
            if (mLoadingProgress == null) {

                mLoadingProgress = new TinyLoading(activity);
                mLoadingProgress.startLoading();
            }
        } catch (Exception e) {
            if (DEBUG) {
                e.printStackTrace();
            }
        }

    }

    private void updateCharacterSiteButton(String url) {

        View rootView = getView();
        if (rootView == null) {
            return;
        }

        View charaSiteButton =  rootView.findViewById(R.id.openCharaSiteButton);

        // A null or empty URL, or personal or partner content, disables and hides the button. Its
        // click listener is attached only here, in the enabled branch.
        if (url == null || url.isEmpty() || isCurrentContentPersonalOrPartner()) {
            charaSiteButton.setEnabled(false);
            charaSiteButton.setVisibility(View.INVISIBLE);
        } else {
            charaSiteButton.setEnabled(true);
            charaSiteButton.setVisibility(View.VISIBLE);
            charaSiteButton.setOnClickListener(this);
        }
    }

    private void updateCurrentContentCharacterSiteButton() {

        Context context = getActivity();
        if (context == null) {
            return;
        }

        MascotData mascotData = MascotData.getInstance(context.getApplicationContext());
        MascotDataParam mascotDataParam = mascotData.getCurrentContentDataParam();
        // Walks from the data param to its db param to its header data. If any link is null, the
        // button is left in its previous state.
        MascotDataDbParam dbParam = mascotDataParam == null ? null : mascotDataParam.getDbParam();
        MascotHeaderData headerData = dbParam == null ? null : dbParam.getHeaderData();
        if (headerData != null) {
            updateCharacterSiteButton(headerData.getHeaderUrl());
        }
    }

    private void updateInteractiveArea() {

        // Returns early when there is no activity or the tab is hidden, leaving the pending mode
        // and text for a later call. Otherwise it builds InteractiveData, sends it, then shows the
        // pending mode.
        final Context activity = getActivity();
        if (activity == null) {
            return;
        }

        if (!mIsShowing) {
            return;
        }

        if (mInteractiveShowingMode != null && activity instanceof InteractiveInterface ) {

            InteractiveData data = new InteractiveData();

            // コンテンツIDの設定
            int seed = TimerTextHelper.insert();
            data.setContentsId(TimerTextHelper.insert(seed * 5 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(57, ""), 87));

            MascotData mascotData = MascotData.getInstance(activity.getApplicationContext());
            MascotDataParam currentContentDataParam = mascotData.getCurrentContentDataParam();
            MascotDataDbParam dbParam = null;
            if (currentContentDataParam != null) {
                dbParam = currentContentDataParam.getDbParam();
            }
            MascotHeaderData headerData = null;
            if (dbParam != null) {
                headerData = dbParam.getHeaderData();
            }

            // Voice data is used only for non-personal content whose header has its voice flag
            // set. Everything else gets the default startup phrase and icon.
            if (!isCurrentContentPersonalOrPartner() && headerData != null && headerData.isVoiceDataFlg()) {

                // ボイスデータあり
                data.setCfdId(new StringBuilder().append(headerData.getHeaderContents()).append(headerData.getHeaderFile()).toString());
                // currentContentDataParam is non-null here, because headerData was non-null only
                // if that param and its db param were.
                data.setFileName(currentContentDataParam.getDbParam().getFilename());

            } else {
                Resources resource = this.getResources();
                String startupText = resource.getString(R.string.voice_fixed_phrase_default_startup);
                data.setTalkText(startupText);
                data.setFirstWord(startupText);
                data.setTalkMascotIcon(CharaUtils.getConservativeImage(activity));

            }

            InteractiveInterface interactiveInterface = (InteractiveInterface) activity;

            // Data is updated before showInteractive so the chat area opens with this content's
            // voice or phrase.
            interactiveInterface.updateInteractiveData(data, false, mContentsType);
            interactiveInterface.showInteractive(mInteractiveShowingMode, mInteractiveSendText, false, false, mContentsType);

        }

        // Cleared even when nothing was sent, such as a null mode or a host without
        // InteractiveInterface, so a pending request is used at most once.
        mInteractiveShowingMode = null;
        mInteractiveSendText = null;

    }

    /*
     * タブレット用のmRoomLayoutのレイアウト設定
     */
    private void updateRoomLayout() {
        final FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }

        View layout = mRoomLayout;
        if (layout == null) {
            return;
        }

        // Clips the room contents to the frame outline, then applies tablet margins from
        // ViewUtils. This runs on view creation and on each configuration change.
        layout.setClipToOutline(true);

        Context context = getActivity();
        FrameLayout roomLayout = mRoomLayout;

        ViewGroup.MarginLayoutParams layoutParams = ViewUtils.getLayoutParamTablet(getActivity(), roomLayout);

        mRoomLayout.setLayoutParams(layoutParams);
    }

    public void setContentsType(int mContentsType) {
        // 戻り値は使用しない
        int seed = TimerTextHelper.insert();
        String text = seed * 5 % seed != 0 ? TimerTextHelper.insert("", 19) : "";
        TimerTextHelper.insert(text, 124);
        // Stored and passed with every updateInteractiveData and showInteractive call this
        // fragment makes.
        this.mContentsType = mContentsType;
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {

        super.onConfigurationChanged(newConfig);

        // Tablet margins are recomputed after each configuration change, such as rotation.
        if (DeviceUtils.isTabletMode(getContext())) {
            updateRoomLayout();
        }
    }

    @Override
    public void onShowingModeChanged(InteractiveInterface.ShowingMode fromShowingMode, InteractiveInterface.ShowingMode toShowingMode) {

        //  toShowingModeが音声選択モードまたは音声パネルモードで、fromShowingModeが音声エリアモードの場合、音声エリアモードにする
        if (toShowingMode == InteractiveInterface.ShowingMode.VOICE_MENU || toShowingMode == InteractiveInterface.ShowingMode.VOICE_SCREEN) {
            if (fromShowingMode == InteractiveInterface.ShowingMode.VOICE_AREA) {
                if (isResumed() && MascotData.isDisableCurrentContent(getActivity())) {
                    startActivity(IntentUtils.createMascotChangeIntent(getActivity()));
                } else {
                    mInteractiveShowingMode = InteractiveInterface.ShowingMode.VOICE_AREA;
                    updateInteractiveArea();
                }
            }
        }

        // On tablets, animation stops when the previous mode was VOICE_MENU or VOICE_SCREEN and
        // plays for any other previous mode.
        if (DeviceUtils.isTabletMode(getContext())) {
            if (fromShowingMode == InteractiveInterface.ShowingMode.VOICE_MENU || fromShowingMode == InteractiveInterface.ShowingMode.VOICE_SCREEN) {
                // fromShowingModeが音声選択モードまたは音声パネルモードならアニメーション停止
                mRoomView.updateMascotAnimation(false);
            } else {
                // 上記以外はアニメーションを再生
                mRoomView.updateMascotAnimation(true);
            }
        }

    }

    @Override
    public void onPagerScrollStateChanged(boolean scrolling) {
        // ページスクロール終了時
        if (scrolling) {
            return;
        }

        try {
            // 自画面のタブをアクティブにしていない場合は何もしない
            if (!mIsShowing) {
                return;
            }

            if (!isCurrentContentPersonalOrPartner()) {
                reloadContent();

                if (MascotData.isCurrentContentLoaded(getActivity(), mMascotContentManager)) {
                    updateInteractiveArea();
                    playRoomMascotAnimation();
                }
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onReceiveConversationScheme(String encodedQuery, String appId, String userId, AppUtils.Trigger trigger, boolean isNeedSkipCheck) {
        // The request is stored as pending and pushed at once only if content is ready and the
        // fragment is started. Otherwise it waits for a later updateInteractiveArea, such as from
        // onLoadComplete; onDisplayCurrent replaces it with VOICE_AREA.
        mInteractiveShowingMode = InteractiveInterface.ShowingMode.VOICE_MENU;
        mInteractiveSendText = encodedQuery;

        if (MascotData.isCurrentContentLoaded(getActivity(), mMascotContentManager) || isCurrentContentPersonalOrPartner()) {
            if (mIsStarted) {
                updateInteractiveArea();
            }
        }
    }

    @Override
    public final void onPause() {
        super.onPause();

        if (mRoomView != null) {
            // RoomView is notified of the pause here; notifyResumeActivity in onResume is its
            // counterpart.
            mRoomView.notifyPauseActivityAndPause();
        }
    }

    @Override
    public void onStop() {
        try {
            // Cleared before super.onStop so that later conversation schemes only store their
            // request.
            mIsStarted = false;

            super.onStop();
        } catch (Exception ignored) {

        }
    }

    @Override
    public final void onDestroy() {
        // Removes the two listeners registered in onCreate. If the activity is already gone, it
        // returns without removing them.
        super.onDestroy();

        final Context activity = getActivity();
        if (activity == null) {
            return;
        }

        Context context = activity.getApplicationContext();

        MascotData mascotData = MascotData.getInstance(context);
        mascotData.unregistCurrentContentStatusListener(this);

        mascotData.unregistDataChangeListener(mDataChangeListener);
    }

// interface override ------------------------------------------------------------------------------

    @Override
    public final void onCurrentSetteingChanged(String currentContentId, String currentContentType, MascotDataParam param) {

        // Re-evaluates the content type, stops animation and clears the background. Personal or
        // partner content is set up at once with no load. Other content is loaded now if the tab
        // is showing, or marked for loading when it is next displayed.
        try {
            mIsCurrentContentPersonalOrPartner = MascotData.isContentPersonalOrPartner(getActivity(), param);

            mRoomView.updateMascotAnimation(false);
            mRoomBackground.setImageDrawable(null);

            if (mIsShowing) {
                mInteractiveShowingMode = InteractiveInterface.ShowingMode.VOICE_AREA;
                mInteractiveSendText = null;
            }

            if (isCurrentContentPersonalOrPartner()) {
                initForPersonalOrPartnerContent();
                updateInteractiveArea();

                mIsNeedLoadMascot = false;
            } else {
                // While hidden, the load is deferred through mIsNeedLoadMascot to onDisplayCurrent
                // or onStart.
                if (mIsShowing) { // 自タブ表示中にコンテンツ設定変更された場合
                    loadMascotContent(LOAD_REQUEST_CATEGORY);
                } else {
                    mIsNeedLoadMascot = true;
                }
            }
        } catch (Exception ignored) {

        }
    }

    @Override
    public void onDisplayCurrent() {
        final FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }

        // Set first so that loading, animation and updateInteractiveArea treat the tab as visible.
        mIsShowing = true;

        // Disabled content is not loaded. The chat area is shown and the mascot change screen
        // opens instead.
        if (MascotData.isDisableCurrentContent(activity)) {
            showInteractiveArea();
            startActivity(IntentUtils.createMascotChangeIntent(activity));
        } else {

            // Any pending request, including one from a conversation scheme, is replaced by a
            // plain VOICE_AREA.
            mInteractiveShowingMode = InteractiveInterface.ShowingMode.VOICE_AREA;
            mInteractiveSendText = null;

            if (isCurrentContentPersonalOrPartner()) {

                updateInteractiveArea();

            } else {

                if (mIsNeedLoadMascot) {
                    loadMascotContent(LOAD_REQUEST_CATEGORY);
                }

                // When content is already loaded, the chat area and animation start here; after a
                // fresh load, onLoadComplete does the same.
                if (MascotData.isCurrentContentLoaded(activity, mMascotContentManager)) {
                    updateInteractiveArea();

                    playRoomMascotAnimation();
                }
            }

        }
    }

    @Override
    public void onHideCurrent() {
        try {
            // Clearing the pending mode and text means nothing queued while showing is sent after
            // the tab is hidden.
            mIsShowing = false;

            mInteractiveShowingMode = null;
            mInteractiveSendText = null;

            pauseRoomMascotAnimation();
        } catch (Exception ignored) {

        }
    }

    @Override
    public void onContentLoadStarted() {

    }

    @Override
    public void onContentLoadComplete(CardListRequestResponse response) {

    }

    @Override
    public void onContentLoadFailed() {

    }

    @Override
    public void onContentRefreshStarted() {

    }

    @Override
    public void onClick(View view) {

        try {

            // Dispatches by view id; unknown ids are ignored and handler exceptions are swallowed.
            int viewId = view.getId();
            switch (viewId) {
                case R.id.openCharaSelectButton:
                    onClickOpenCharacterSelect();
                    break;

                case R.id.openCharaSettingButton:
                    onClickOpenCharacterSetting();
                    break;

                case R.id.openCharaSiteButton:
                    onClickOpenCharacterSite();
                    break;

                case R.id.searchCharaButton:
                    onClickSearchCharacter();
                    break;
            }

        } catch (Exception ignored) {

        }

    }

    @Override
    public void onLoadComplete(MascotContent content, String contentCode) {

        // The spinner is dismissed first in either branch. The content type is checked again
        // because the setting may have changed since the request.
        dismissLoadingProgress();

        if (isCurrentContentPersonalOrPartner()) {

            initForPersonalOrPartnerContent();

        } else {
            // The content manager must be filled before RoomView.loadComplete and getSiteAddress,
            // which read from it.
            mMascotContentManager.init(content);

            if (mRoomView != null) {
                mRoomView.loadComplete();

                playRoomMascotAnimation();
            }

            String charaSiteUrl = mMascotContentManager != null ? mMascotContentManager.getSiteAddress() : null;

            updateCharacterSiteButton(charaSiteUrl);
        }

        // Called in both branches, so a pending VOICE_AREA or conversation request is delivered
        // once loading ends.
        updateInteractiveArea();
    }

    @Override
    public void onStartRoomView() {
        // RoomView reports that it has started, which satisfies the isStarted check in
        // playRoomMascotAnimation.
        playRoomMascotAnimation();
    }

    @Override
    public boolean onBackButtonPressed() {
        // Returns false so the host handles the back press.
        return false;
    }

    @Override
    public boolean onCloseButtonPressed() {
        return false;
    }

    @Override
    public void onCompleteLeftMenu() {

    }

    private MascotData.DataChangeListener mDataChangeListener = new MascotData.DataChangeListener() {
        @Override
        public void onDataChanged(String fileName, MascotDataParam param, boolean add) {

        }

        @Override
        public void onDataListChanged() {

        }

        @Override
        public void onCompleteUpdateContent(String code, String font) {
            // Only an update for the content currently held marks a reload. The flag is read by
            // onDisplayCurrent and onStart, not by pager scrolling.
            if (mMascotContentManager.isMatchContent(code)) {
                mIsNeedLoadMascot = true;
            }
        }

    };

    /**アップデートステータス変更時の通知を受け取るためのリスナー**/
    private MascotData.UpdateIconStatusListener mUpdateIconStatusListener = new MascotData.UpdateIconStatusListener() {

        @Override
        public void onUpdateIconStatusChanged(boolean isUpdate) {

            try {

                // A true status hides the recommendation marks and shows the update mark. A false
                // status clears the marks only if the update mark was visible.
                if (isUpdate) {
                    hideCharaMark();
                    mUpdateMark.setVisibility(View.VISIBLE);
                } else {

                    if (mUpdateMark.getVisibility() == View.VISIBLE) {
                        hideCharaMark();
                    }
                }

            } catch (Exception e) {
                if (DEBUG) { e.printStackTrace(); }
            }
        }
    };

    /**
     * おすすめデータの状態変化を受け取るためのリスナー
     */
    private CharaRecommendInfoManager.RecommendTimerListener mRecommendListener = new CharaRecommendInfoManager.RecommendTimerListener() {


        @Override
        public void onChangeRecommend(int recommendState) {

            try {

                // おすすめ状態に応じてマークの表示を切り替える
                if (recommendState == 2) {
                    final CharaRecommendInfo.CharaInfo recommendData = mCharaRecommendInfoManager.getRecommendData();
                    if (recommendData != null) {

                        showCharaMark(recommendData);

                    }
                } else {

                    if (mNewMark.getVisibility() == View.VISIBLE || mOsusumeMark.getVisibility() == View.VISIBLE) {
                        hideCharaMark();
                    }
                }
            } catch (Exception e) {
                if (DEBUG) { e.printStackTrace(); }
            }
        }
    };

}
