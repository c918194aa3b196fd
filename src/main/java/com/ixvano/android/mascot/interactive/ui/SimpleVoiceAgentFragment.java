/*
 * Drives the simple-mode voice conversation screen on top of VoiceAgentFragment. It decides from
 * the launch intent whether to show the user's mascot, a mascot chosen by cfdid, a partner icon or
 * the default icon, and it starts the kind of conversation the launch trigger asks for. It also
 * manages the screen-on window flag and two idle auto-finish timers. When the device is locked,
 * launches from preview, web view or error flows are parked in the mWaitingUnlock* fields, and
 * showKeyguard records what to do after unlock; onUnlockedKeyguard then replays it. Intents that
 * arrive before mascot interaction is enabled wait in mReservedActionIntent until content load
 * completes.
 */
package com.ixvano.android.mascot.interactive.ui;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.os.VibratorManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

import com.ixvano.android.mascot.DcmLog;
import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.alarm.AlarmSystemHelper;
import com.ixvano.android.mascot.analytics.AnalyticsEnum;
import com.ixvano.android.mascot.analytics.StatisticsLog;
import com.ixvano.android.mascot.auth.GetAuthentication;
import com.ixvano.android.mascot.chara.data.data.MascotContent;
import com.ixvano.android.mascot.chara.data.data.MascotData;
import com.ixvano.android.mascot.chara.data.data.MascotDataDbParam;
import com.ixvano.android.mascot.chara.data.data.MascotDataParam;
import com.ixvano.android.mascot.chara.data.data.MascotHeaderData;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.chara.defines.MascotDefines;
import com.ixvano.android.mascot.chara.utils.CharaUtils;
import com.ixvano.android.mascot.configs.VoiceAgentConfig;
import com.ixvano.android.mascot.devicestate.RoamingStateObserver;
import com.ixvano.android.mascot.interactive.category.CategoryUtil;
import com.ixvano.android.mascot.interactive.chara.InteractiveMascotContentManager;
import com.ixvano.android.mascot.interactive.model.manager.FixedPhrase;
import com.ixvano.android.mascot.interactive.model.manager.InputSupportEntity;
import com.ixvano.android.mascot.interactive.model.manager.VoiceAgentManager;
import com.ixvano.android.mascot.interactive.ui.interfaces.InteractiveInterface;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.interactive.ui.utils.InteractiveUtils;
import com.ixvano.android.mascot.startup.network.ServerAccess;
import com.ixvano.android.mascot.startup.network.VersionUpInformation;
import com.ixvano.android.mascot.top.network.database.PartnerInfoAccessor;
import com.ixvano.android.mascot.top.util.ContentsUtils;
import com.ixvano.android.mascot.top.util.IntentUtils;
import com.ixvano.android.mascot.utils.app.AppUtils;
import com.ixvano.android.mascot.utils.device.DeviceUtils;
import com.ixvano.android.mascot.utils.scheme.AppLaunchUriFactory;
import com.ixvano.android.mascot.utils.voiceassist.VoiceAssistUtils;
import com.ixvano.android.mascot.voiceassist.service.AlwaysVoiceRecognitionService;

import java.io.IOException;

/**
 * かんたんモード画面のFragmentの制御
 */
public class SimpleVoiceAgentFragment extends VoiceAgentFragment {

	private static final String TAG = "";
	private static final String CLASS = "";
	private static final boolean UI_LOG = false;	// UIログ

    /**
     * キーガードをおろす時のVibratorのパターン
     */
    private static final long[] SHOW_KEYGUARD_VIBRATION_PATTERN = new long[]{};

    /**
     * キーガードをおろした後に、intentを開く時のハンドラに渡す遅延時間
     */
    private static final int START_ACTIVITY_AFTER_UNLOCK_DELAY = 500;	// ms

    /**
     * 画面点灯維持中か
     */
    private boolean mWakeLock;

	/**
     * キーガード解除待ちの間に表示するプログレス
     */
    private View mWaitingUnlockKeyguardIntentProgress = null;

    /**
     * プレビューからの起動時にキーガードを表示可能か
     */
    private boolean mIsEnableShowKeyguardByPreviewClick = false;

    /**
     * ロック解除後の実行処理<br>
     * URLを開く
     */
    public static void unlockAndLaunchUrl(SimpleVoiceAgentFragment simpleVoiceAgentFragment) {
        // Replays the held browser launch through doUrlLaunch, so the keyguard check runs again;
        // once the device is unlocked inKeyguard() is false and the superclass launch runs with
        // the stored intent and browser flag.
        simpleVoiceAgentFragment.launchUrlAfterUnlock();
    }

    /**
     * ロック解除後の実行処理<br>
     * プレビューからアプリを起動する
     */
    public static void unlockAndStartPreviewApp(SimpleVoiceAgentFragment simpleVoiceAgentFragment) {
        // Replays the held preview launch through onStartApplicationFromPreview, so the keyguard
        // check is repeated before the superclass starts the application.
        simpleVoiceAgentFragment.startPreviewAfterUnlock();
    }

    /**
     * ロック解除後の実行処理<br>
     * アプリを起動する
     */
    public static void unlockAndLaunchApp(SimpleVoiceAgentFragment simpleVoiceAgentFragment) {
        // Replays the held web-view-to-app launch through doAppLaunch with the stored intent and
        // keyword.
        simpleVoiceAgentFragment.launchAppAfterUnlock();
    }

    /**
     * キーガード解除後に行う処理の種別
     */
    private UIViewControl.WaitingUnlockKeyguardState mWaitingUnlockKeyguardState = UIViewControl.WaitingUnlockKeyguardState.NONE;

    /**
     * All waiting states share this intent, so a later keyguard request overwrites an earlier one
     * that has not yet been replayed.
     */
    private Intent mWaitingUnlockKeyguardIntent = null;
    /**
     * Holds the keyword argument of doAppLaunch until the unlock replay passes it back.
     */
    private String mWaitingUnlockKeyguardUrl = null;
    /**
     * Holds the isFromBrowserApp argument of doUrlLaunch until the unlock replay passes it back.
     */
    private boolean mIsBrowserWaitingUnlockKeyguardIntent = false;

    /**
     * Bound to the looper of the thread that builds the fragment; it carries the 500 ms delayed
     * launches posted by onUnlockedKeyguard.
     */
    private Handler mStartActivityAfterUnlockHandler = new Handler(Looper.myLooper());

    /**
     * Set in onCreateView only when the activity implements ShowKeyguardListener; while null,
     * showKeyguard skips notifying the activity.
     */
    private ShowKeyguardListener mShowKeyguardListener = null;

	/**
     * マスコット対話が有効になるまで保留したIntent
     */
    private Intent mReservedActionIntent = null;

	/**
	 * ハンドラー
	 */
	private Handler mHandler = new SimpleVoiceAgentHandler(Looper.getMainLooper(), this);

	/**
	 * パートナーID
	 */
	private String mPartnerId = null;

	/**
	 * シナリオID
	 */
	private String mScenarioId = null;

	/**
     * 起動Intentで渡されたマスコットID
     */
    private String mMascotId = null;

	/**
	 * フロントサーバからのバージョンアップ判定のリクエストコールバック
	 */
	private FrontServerRequestCallback mFrontServerRequestCallback = null;

	/**
	 * Fragment全体のレイアウトを返却
	 * @param inflater LayoutInflater
	 * @param container ViewGroup
	 * @return レイアウト
	 */
	@Override
	public ViewGroup getLayout(LayoutInflater inflater, ViewGroup container) {
		// attachToRoot is false, so the inflated root itself is returned and the caller decides
		// where to attach it.
		return (ViewGroup) inflater.inflate(R.layout.interactive_simple, container, false);
	}

    /**
     * キーガードを表示可能か
     *
     * @param ignoreExceptPreviewMethod
     *            true : プレビューからの起動時のみ表示可能とする
     * @return 表示可能な場合 true
     */
    private boolean isEnableShowKeyguard(boolean ignoreExceptPreviewMethod) {
        // Example: when the device is locked and ignoreExceptPreviewMethod is true, the result
        // equals mIsEnableShowKeyguardByPreviewClick, so with that flag false the launch goes
        // ahead directly. When the device is not locked, the result is always false.
        boolean isEnableShowKeyguard = false;
        // The preview flag is set only by showKeyguard(state, true) and cleared by
        // changeActiveCommand(1).
        if (inKeyguard()) {
            isEnableShowKeyguard = ignoreExceptPreviewMethod ? mIsEnableShowKeyguardByPreviewClick : true;
        }
        return isEnableShowKeyguard;
    }

    private void launchAppAfterUnlock() {
        // Replays doAppLaunch with the stored intent and keyword.
        doAppLaunch(mWaitingUnlockKeyguardIntent, mWaitingUnlockKeyguardUrl);
    }

    private void launchUrlAfterUnlock() {
        // Replays doUrlLaunch with the stored intent and browser flag.
        doUrlLaunch(mWaitingUnlockKeyguardIntent, mIsBrowserWaitingUnlockKeyguardIntent);
    }

    private void startPreviewAfterUnlock() {
        // Replays the preview launch with the stored intent.
        onStartApplicationFromPreview(mWaitingUnlockKeyguardIntent);
    }

    @Override
    public void onStartApplicationFromPreview(Intent intent) {
        // While locked with the preview flag armed, the intent is stored and the keyguard is shown
        // with the INTENT_FROM_PREVIEW state; otherwise the superclass starts it immediately.
        if (isEnableShowKeyguard(true)) {
            mWaitingUnlockKeyguardIntent = intent;
            showKeyguard(UIViewControl.WaitingUnlockKeyguardState.INTENT_FROM_PREVIEW);
        } else {
            super.onStartApplicationFromPreview(intent);
        }
    }

    @Override
    public void doUrlLaunch(Intent intent, boolean isFromBrowserApp) {
        // Same pattern as the preview path: store the intent and browser flag, show the keyguard,
        // and let the post-unlock task replay the launch.
        if (isEnableShowKeyguard(true)) {
            mIsBrowserWaitingUnlockKeyguardIntent = isFromBrowserApp;
            mWaitingUnlockKeyguardIntent = intent;
            showKeyguard(UIViewControl.WaitingUnlockKeyguardState.INTENT_FROM_WEBVIEW_TO_BROWSER);
        } else {
            super.doUrlLaunch(intent, isFromBrowserApp);
        }
    }

    @Override
    public void doAppLaunch(Intent intent, String keyword) {
        // Same pattern for launching an app from the web view; the keyword is kept so the replay
        // can pass it back to doAppLaunch.
        if (isEnableShowKeyguard(true)) {
            mWaitingUnlockKeyguardUrl = keyword;
            mWaitingUnlockKeyguardIntent = intent;
            showKeyguard(UIViewControl.WaitingUnlockKeyguardState.INTENT_FROM_WEBVIEW_TO_APP);
        } else {
            super.doAppLaunch(intent, keyword);
        }
    }

    /**
     * 必要であればキーガードを表示してからActivityを起動する
     */
    public void doStartActivityWithShowKeyguardIfNeeded(Intent intent) {
        // Without an attached activity nothing is started.
        if (getActivity() == null) {
            return;
        }
        // Uses the unrestricted check, so any locked state qualifies, not only an armed preview
        // flag.
        if (isEnableShowKeyguard(false)) {
            mWaitingUnlockKeyguardIntent = intent;
            showKeyguard(UIViewControl.WaitingUnlockKeyguardState.INTENT);
        }
        // The activity is started whether or not the keyguard was requested; the INTENT waiting
        // state only makes onUnlockedKeyguard finish this activity afterwards.
        startActivity(intent);
    }

	/**
	 * View初期化
	 */
	@Override
	public void initView() {
		// The superclass builds the shared views first; the button wiring below depends on
		// getLayoutVoiceAgent and getInteractiveAgentChangingView being ready.
		super.initView();

		FragmentActivity activity = getActivity();
		View voiceAgent = getLayoutVoiceAgent();
		// The whole voice_layout area is wired to onClick, which passes unknown ids on to the
		// superclass.
		View cancelButton = voiceAgent.findViewById(R.id.voice_layout);
		cancelButton.setOnClickListener(this);
		View backTopButton = getLayoutVoiceAgent()
				.findViewById(R.id.voice_back_top_button);
		View closeButton = getLayoutVoiceAgent()
				.findViewById(R.id.voice_close_button);
		View mascotContentButton = getLayoutVoiceAgent()
				.findViewById(R.id.voice_mascot_room_button);

		// Exactly one of the three header buttons is shown, with precedence mascot-room tap, then
		// back-to-top, then close. The same choice is mirrored in the agent-changing view so that
		// switching views keeps the same button. The cast requires the host to be a
		// SimpleVoiceAgentActivity.
		if (activity != null && ((SimpleVoiceAgentActivity) activity).isCpMascotTap()) {
			mascotContentButton.setOnClickListener(this);
			mascotContentButton.setVisibility(View.VISIBLE);
			backTopButton.setVisibility(View.GONE);
			closeButton.setVisibility(View.GONE);
			View interactiveAgentChanging = getInteractiveAgentChangingView();
			interactiveAgentChanging.findViewById(R.id.voice_mascot_room_button).setVisibility(View.VISIBLE);
			getInteractiveAgentChangingView().findViewById(R.id.voice_back_top_button).setVisibility(View.GONE);
			getInteractiveAgentChangingView().findViewById(R.id.voice_close_button).setVisibility(View.GONE);
		} else if (activity != null && ((SimpleVoiceAgentActivity) activity).isEnableBackTop()) {
			backTopButton.setOnClickListener(this);
			backTopButton.setVisibility(View.VISIBLE);
			closeButton.setVisibility(View.GONE);
			mascotContentButton.setVisibility(View.GONE);
			View interactiveAgentChanging = getInteractiveAgentChangingView();
			interactiveAgentChanging.findViewById(R.id.voice_back_top_button).setVisibility(View.VISIBLE);
			getInteractiveAgentChangingView().findViewById(R.id.voice_close_button).setVisibility(View.GONE);
			getInteractiveAgentChangingView().findViewById(R.id.voice_mascot_room_button).setVisibility(View.GONE);
		} else {
			closeButton.setOnClickListener(this);
			closeButton.setVisibility(View.VISIBLE);
			backTopButton.setVisibility(View.GONE);
			mascotContentButton.setVisibility(View.GONE);
			View interactiveAgentChanging = getInteractiveAgentChangingView();
			interactiveAgentChanging.findViewById(R.id.voice_back_top_button).setVisibility(View.GONE);
			getInteractiveAgentChangingView().findViewById(R.id.voice_close_button).setVisibility(View.VISIBLE);
			getInteractiveAgentChangingView().findViewById(R.id.voice_mascot_room_button).setVisibility(View.GONE);
		}

        // The icon registers with the content manager under this fragment's hashCode();
        // onCompleteMascotContentLoad compares against the same key to ignore loads that belong to
        // another user.
        setVoiceMascotIcon((VoiceMascotIcon) getLayoutVoiceAgent().findViewById(R.id.voice_mascot_icon));
        getVoiceMascotIcon().setFragment(this);
        getVoiceMascotIcon().init(getMascotContentManagerInstance(), hashCode());
        getVoiceMascotIcon().setOnClickListener(this);

        // This progress view is shown while a launch waits for unlock and hidden again in onResume
        // or onFailedStartActivity.
        mWaitingUnlockKeyguardIntentProgress = getLayoutVoiceAgent()
                .findViewById(R.id.waitingUnlockKeyguardIntentProgress);
	}

	/**
	 * 初期化
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		// Without an activity, only the superclass initialisation runs; mascot selection and the
		// version check are skipped.
		FragmentActivity activity = getActivity();
		if (activity == null) {
			super.onActivityCreated(savedInstanceState);
			return;
		}

		// マスコットのロード
		Intent intent = mReservedActionIntent == null ? activity.getIntent() : mReservedActionIntent;
		// An intent parked before interaction was enabled takes precedence over the activity's
		// launch intent when the trigger is determined.
		AppUtils.Trigger trigger = AppUtils.getTrigger(activity.getApplicationContext(), intent);
		// Outside the simple scheme and the mascot-room tap, the user's own mascot is shown and no
		// content is picked here.
		if (trigger != AppUtils.Trigger.SIMPLE_VOICE_AGENT_SCHEME && !((SimpleVoiceAgentActivity) activity).isCpMascotTap()) {
			getVoiceMascotIcon().setMascotType(VoiceMascotIcon.MascotType.PERSONAL_MASCOT);
		} else {
			// The current content is cleared and the default first load is disabled, so only the
			// mascot chosen below is loaded.
			setCurrentContentCfdId(null);
			setCurrentContentFileName(null);
			setIsEnableFirstDefaultContentLoad(false);

			MascotDataDbParam mascotDataDbParam = null;
			String cfdId = null;
			if (trigger == AppUtils.Trigger.SIMPLE_VOICE_AGENT_SCHEME) {

				// schemeからcfdidを取得する
				Uri uri = intent.getData();
				// The scheme URI supplies the cfdid, partner tab id and scenario id as query
				// parameters, whose names come from string resources.
				cfdId = uri.getQueryParameter(activity.getString(R.string.query_parameter_cfdid));

				mPartnerId = uri.getQueryParameter(activity.getString(R.string.query_parameter_tab_partner_id));
				mScenarioId = uri.getQueryParameter(activity.getString(R.string.query_parameter_scenario_id));

				mascotDataDbParam = CharaUtils.getMascotDbData(activity, cfdId);

			} else {
				// マスコットアプリが選択されたマスコットを取得
				cfdId = MascotData.getCurrentCfdid(getContext());
				// For a mascot-room tap, the mascot currently selected in the mascot app is used;
				// its db param stays null when there is no current data param.
				MascotData mascotData = MascotData.getInstance(getActivity());
				MascotDataParam mascotDataParam = mascotData.getCurrentContentDataParam();
				if (mascotDataParam != null) {
					mascotDataDbParam = mascotDataParam.getDbParam();
				}
			}

			if (mascotDataDbParam == null) {
				// Falls back to preinstalled data. The cfdid is then rebuilt by concatenating
				// header contents and header file; for example, "A" and "B" give "AB".
				mascotDataDbParam = CharaUtils.getMascotDbDataForPreIn(cfdId, getActivity());
				if (mascotDataDbParam != null && mascotDataDbParam.getHeaderData() != null) {
					MascotHeaderData headerData = mascotDataDbParam.getHeaderData();
                    cfdId = new StringBuilder().append(headerData.getHeaderContents())
                            .append(headerData.getHeaderFile()).toString();
				}
			}

			// マスコットもパートナーアイコンも表示できなかった場合はデフォルトアイコンを表示する
			boolean showDefaultIcon = true;
			// Stopped content is treated the same as missing data.
			if (mascotDataDbParam == null || mascotDataDbParam.isStoppedContent()) {
				// 有効なデータなし
                if (mPartnerId != null && setPartnerIconIfExist(mPartnerId)) {
                    getVoiceMascotIcon().setMascotType(VoiceMascotIcon.MascotType.ICON_PARTNER_MASCOT);
                    getVoiceMascotIcon().showIconView();
                    showDefaultIcon = false;
				}
			} else {
                // Chooses PERSONAL_MASCOT or CFDID_MASCOT from the cfdid; later code such as the
                // input assist and category logic only acts for PERSONAL_MASCOT.
                boolean personalContent = CharaUtils.isPersonalContentsFromCfdId(getContext(), cfdId);
                if (personalContent) {
                    getVoiceMascotIcon().setMascotType(VoiceMascotIcon.MascotType.PERSONAL_MASCOT);
                } else {
                    getVoiceMascotIcon().setMascotType(VoiceMascotIcon.MascotType.CFDID_MASCOT);
                }

                String fileNameShouldLoad = mascotDataDbParam.getFilename();
                // Unless a forced load is requested, a file matching the already loaded content is
                // reused from the content manager through onLoadComplete instead of being loaded
                // again.
                if (!VoiceAgentFragment.isForceLoad() && fileNameShouldLoad.equals(getLoadedContentFileName())) {
                    setCurrentContentCfdId(cfdId);
                    setCurrentContentFileName(fileNameShouldLoad);
                    // 以前に読み込んだマスコットと同じため、スキップする
                    onLoadComplete(getMascotContentManager().getContent(), mascotDataDbParam.getFilename());
                    showDefaultIcon = false;
                } else if (loadMascotContent(fileNameShouldLoad)) {
                    // ロードしたマスコットを記憶
                    setCurrentContentCfdId(cfdId);
                    setCurrentContentFileName(fileNameShouldLoad);
                    showDefaultIcon = false;
                }
            }
			// Reached when no mascot or partner icon could be used; the cfdid is cleared so that
			// updateAgentInfo sends the unused marker.
			if (showDefaultIcon) {
				setCurrentContentCfdId(null);
				getVoiceMascotIcon().setMascotType(VoiceMascotIcon.MascotType.ICON_MASCOT);
				getVoiceMascotIcon().setIcon(CharaUtils.getConservativeImage(activity));
				getVoiceMascotIcon().showIconView();
			}
		}

        PartnerInfoAccessor.PartnerInfo pi = null;
        // The partner name is looked up only for partner-tab ids; otherwise it is set to null.
        if (ContentsUtils.isPartnerTab(mPartnerId)) {
            pi = PartnerInfoAccessor.getInstance(activity.getApplicationContext()).getPartnerInfo(mPartnerId);
        }
        setPartnerName(pi != null ? pi.getName() : null);
        setBackground();
        updateAgentInfo();
        updateStartUpInfo();
        setInputAssistInfo();

		super.onActivityCreated(savedInstanceState);

		// Roaming handling: roaming without permission defers the version check and sets
		// mIsRoamingErrorWhenLaunched; roaming with permission checks at once; not roaming with
		// stored permission resets that permission to false and then checks; not roaming without
		// permission just checks.
		Context context = activity.getApplicationContext();
		VoiceAgentConfig config = getVoiceAgentConfig();
		boolean isRoaming = RoamingStateObserver.getInstance(context).isRoaming();
		boolean hasAuth = config.getRoaming();
		// ローミング中で未許可の場合は、バージョンアップチェックを許可後まで保留する
		boolean isRoamingError = isRoaming && !hasAuth;
        if (!isRoamingError) {
			if (!isRoaming && hasAuth) {
				config.setRoaming(false);
			}
			requestVersionUpCheck();
		}
		// Consumed by the type 2 positive button of onClickInteractiveErrorPositive, which sends
		// the deferred version check once.
		mIsRoamingErrorWhenLaunched = isRoamingError;
	}

	@Override
    public boolean isDuringFlickDownAnimation()
    {
        // Simple mode never runs a flick-down animation, so this is always false.
        return false;
    }

	/**
	 * View作成時に呼び出される
	 * @param inflater LayoutInflater
	 * @param container ViewGroup
	 * @param savedInstanceState Bundle
	 * @return View
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// 音声対話画面のViewを作成
		FragmentActivity activity = getActivity();
		// Without an activity, the bare layout is returned uninitialised.
		if (activity == null) {
			return getLayoutVoiceAgent();
		} else if (activity instanceof ShowKeyguardListener) {
            // キーガード表示の通知先
            mShowKeyguardListener = (ShowKeyguardListener) activity;
        }

		// The superclass view creation must run before initView, which reads the layouts it
		// prepares.
		super.onCreateView(inflater, container, savedInstanceState);

        setShowingMode(InteractiveInterface.ShowingMode.VOICE_SCREEN);

        // If the device was idle when the keyword was detected, and the terminal is not an
        // always-one-shot one, the conversation start is posted 400 ms later.
        if (InteractiveUtils.wasDeviceIdleModeWhenDetectKeyword(getActivity())
                && !VoiceAssistUtils.isAlwaysOneShotEnableTerminal(activity)) {
            // キーワード検出時に端末がアイドル状態だった場合は、一定時間後に音声対話を開始する
            getStartVoiceAgentDelayWhenIdleModeHandler().sendEmptyMessageDelayed(0, 400);
        }

		Intent intent = activity.getIntent();
		// A mascot id passed as an intent extra is kept for the remote-config first word and input
		// assist; an empty value leaves any earlier id in place.
		String mascotId = intent.getStringExtra(TimerTextHelper.insert("", 1363));
        if (!TextUtils.isEmpty(mascotId)) {
            // Intentで渡されたマスコットIDを保持する
            mMascotId = mascotId;
        }

		initView();

        // The stored category is cleared on every view creation.
        CategoryUtil.clearCategory(getContext());
		return getLayoutVoiceAgent();
	}

	/**
	 * アクティビティ停止時に呼び出される
	 */
	@Override
	public void onStop() {
		super.onStop();
	}

	/**
	 * アクティビティ破棄時に呼び出される
	 */
	@Override
	public void onDestroy() {
		// Without an activity, even the superclass teardown is skipped.
		if (getActivity() == null) {
			return;
		}

		super.onDestroy();
		// Drops pending what-0 messages on the post-unlock handler.
		if (mStartActivityAfterUnlockHandler != null) {
			mStartActivityAfterUnlockHandler.removeMessages(0);
		}
		// 画面点灯維持を確実に解除する
		mWakeLock = true;
		setWakeLock(false);
		// Stops both auto-finish timers so they cannot fire after destruction.
		removeAllHandlerMessages();
		// Cancels the in-flight version-up request so its callback no longer runs against this
		// fragment.
		if (mFrontServerRequestCallback != null) {
			mFrontServerRequestCallback.cancel();
			mFrontServerRequestCallback = null;
		}
	}

	/**
	 * クリック
	 * @param view View
	 */
	@Override
	public void onClick(View view) {
		FragmentActivity activity = getActivity();
		if (activity == null) {
			return;
		}

		int id = view.getId();
		// Back-to-top opens the top screen tagged with the simple voice agent as origin and
		// finishes this screen.
		if (id == R.id.voice_back_top_button) {
			clearStoreReviewData();
			Intent intent = IntentUtils.createLaunchTopIntent(getContext(), false);
            intent.putExtra(XorStringDecoder.lastIndexOf(101, ""), AnalyticsEnum.FromParam.FROM_PARAM_SIMPLE_VOICE_AGENT.getName());
			activity.startActivity(intent);
		    activity.finish();
		} else if (id == R.id.voice_close_button) {
			// Closing is left to the store review scenario when one runs; only otherwise is the
			// review data cleared and the activity finished.
			if (!runStoreReviewScenarioIfNeeded(XorStringDecoder.lastIndexOf(125, ""))) {
				clearStoreReviewData();
				activity.finish();
			}
		} else if (id == R.id.voice_mascot_room_button) {
			// The mascot-room button opens the mascot room URI tagged with this screen as origin
			// and finishes this screen.
			clearStoreReviewData();
			Intent intentMascot = new Intent();
			intentMascot.setData(AppLaunchUriFactory.createLaunchMascotRoomUri(getContext(), false));
			intentMascot.putExtra(XorStringDecoder.lastIndexOf(2009, ""), AnalyticsEnum.FromParam.FROM_PARAM_SIMPLE_VOICE_AGENT.getName());
			activity.startActivity(intentMascot);
			activity.finish();
		} else {
			super.onClick(view);
		}
	}

	@Override
	public void onClickCloseButton() {
		// When a store review scenario starts, the view stays open.
		if (runStoreReviewScenarioIfNeeded(XorStringDecoder.lastIndexOf(2173, ""))) {
			return;
		}
		closeInteractiveView(true);
	}

	@Override
	public void onClickInteractiveErrorPositive(int type, DialogInterface dialog) {
		FragmentActivity activity = getActivity();
		if (activity == null) {
			return;
		}

		// For type 2 the positive button stores roaming permission, sends the version check held
		// back at launch once, and starts listening with the microphone path kept.
		switch (type) {
		case 2:
			VoiceAgentConfig config = getVoiceAgentConfig();
			if (config != null) {
				config.setRoaming(true);
			}

			if (mIsRoamingErrorWhenLaunched) {
	            mIsRoamingErrorWhenLaunched = false;
	            requestVersionUpCheck();
	        }
			voiceAgentStart(true, VoiceAgentManager.MicroPath.KEEP);
			break;

		case 3:
			// For type 3 the top screen is opened through the keyguard-aware start before this
			// screen finishes.
			Intent interactiveActionIntent = new Intent(XorStringDecoder.lastIndexOf(-48, ""),
					AppLaunchUriFactory.createLaunchTopUri(activity, null, null, false));
			doStartActivityWithShowKeyguardIfNeeded(interactiveActionIntent);
			activity.finish();
            break;

		default:
			break;
		}
	}

	@Override
	public void onClickInteractiveErrorNegative(int type, DialogInterface dialog) {
		// Only type 2 reacts; the dialog is cancelled, and onCancelInteractiveError finishes the
		// activity for that type.
		if (type == 2) {
			dialog.cancel();
		}
	}

	@Override
	public void onClickInteractiveErrorNeutral(int type, DialogInterface dialog) {
	}

	@Override
	public void onDismissInteractiveError(int type, DialogInterface dialog) {
	}

	@Override
	public void onCancelInteractiveError(int type, DialogInterface dialog) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        // Cancelling a type 2 dialog ends the screen.
        if (type == 2) {
            activity.finish();
        }
	}

	@Override
	public void onGlobalActivityLayout() {
	}

	@Override
	public void onPause() {
		// Leaving the foreground drops the keep-screen-on flag and stops both timers; onResume
		// starts the timers again.
		super.onPause();

		// スクリーンオンを解除
		setWakeLock(false);

        // タッチ操作による自動終了タイマを停止する
        stopAutoFinishTimer();
	}

	/**
	 * タッチイベントを処理する
	 * @return true:処理済み, false:未処理
	 */
	public boolean dispatchTouchEvent(MotionEvent event) {
		// タッチ操作時に自動終了タイマを停止
		stopAutoFinishTimer();

		// Every touch stops the timers, and lifting or cancelling the touch starts them again, so
		// the idle countdown restarts after each gesture.
		int action = event.getAction();
		if (action == MotionEvent.ACTION_UP
				|| action == MotionEvent.ACTION_CANCEL) {
			// タッチ操作による自動終了タイマを設定する
			startAutoFinishTimer();
		}

		// Returns false so the touch continues to normal dispatch.
		return false;	// 非処理
	}

	@Override
	public boolean onHandlerBackPressed() {
		// Store review data is cleared only when the superclass did not consume the back press.
		boolean canceled = super.onHandlerBackPressed();
		if (!canceled) {
			clearStoreReviewData();
		}
		return canceled;
	}

	@Override
	public boolean changeActiveCommand(int activeCommand) {
		boolean ret = super.changeActiveCommand(activeCommand);

		// Active command 1 disarms the preview keyguard flag.
		if (activeCommand == 1) {
			mIsEnableShowKeyguardByPreviewClick = false;
		}
		return ret;
	}

	@Override
	public void onResume() {
		super.onResume();

		FragmentActivity activity = getActivity();
		if (activity == null) {
			// A mascot whose use was stopped while the screen was in the background ends the
			// screen.
			return;
		} else if (getCurrentContentCfdId() != null) {
            // 利用停止されたマスコットの場合は終了する
            MascotDataDbParam mascotDataDbParam = CharaUtils.getMascotDbData(activity, getCurrentContentCfdId());
            if (mascotDataDbParam != null && mascotDataDbParam.isStoppedContent()) {
                activity.finish();
                return;
            }
        }

		VoiceAgentConfig voiceConfig = getVoiceAgentConfig();
		// Settings are reloaded on every resume.
		voiceConfig.preferenceLoad(activity);

		// Hides the waiting progress when the device is unlocked and no post-unlock action is
		// pending, which covers returning to the screen after a replayed launch.
		if (!inKeyguard()
				&& mWaitingUnlockKeyguardState == UIViewControl.WaitingUnlockKeyguardState.NONE
				&& mWaitingUnlockKeyguardIntentProgress.getVisibility() == View.VISIBLE) {
			mWaitingUnlockKeyguardIntentProgress.setVisibility(View.GONE);
		}

		if (isMascotInteractiveEnable()) {
            startMascotAnimationIfPending();
        }

        // 自動終了タイマを再生成する
        stopAutoFinishTimer();
		startAutoFinishTimer();

		updateAgentInfo();
		updateStartUpInfo();
		setInputAssistInfo();
	}

    @Override
	public void onCompleteMascotContentLoad(MascotContent content, String loadedContentFileName) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }

		// The loading flag is cleared before the ownership check, so it is reset even for loads
		// that are then ignored.
		setIsLoadingContent(false);
		InteractiveMascotContentManager manager = getMascotContentManagerInstance();
		// Loads requested under another hashCode() are ignored.
		boolean isSameId = manager.isCurrentUser(hashCode());
		if (!isSameId) {
			return;
		}
        String reloadTargetFileName = null;
        // On failure, if the current file differs from the one that failed, the current file is
        // loaded again; for example, current "b" and failed "a" gives a reload of "b". Otherwise
        // the current content is cleared and a partner or default icon is shown.
        if (content == null) {
            if (getCurrentContentFileName() != null
                    && loadedContentFileName != null
                    && !getCurrentContentFileName().equals(loadedContentFileName))
            {
                // 現在表示中のキャラクタと異なる場合、再ロードする
                reloadTargetFileName = getCurrentContentFileName();
            } else {
				setCurrentContentCfdId(null);
                setCurrentContentFileName(null);

                // ロードに失敗した場合、デフォルトマスコットを表示する
                if (setPartnerIconIfExist(mPartnerId)) {
                    getVoiceMascotIcon().setMascotType(VoiceMascotIcon.MascotType.ICON_PARTNER_MASCOT);
                } else {
					getVoiceMascotIcon().setIcon(CharaUtils.getConservativeImage(activity));
                    getVoiceMascotIcon().setMascotType(VoiceMascotIcon.MascotType.ICON_MASCOT);
                }
                getVoiceMascotIcon().showIconView();
            }
        } else {
            MascotHeaderData mhd = content.getHeaderList();
            // The cfdid is rebuilt as header contents followed by header file, as in
            // onActivityCreated.
            String cfdid = new StringBuilder().append(mhd.getHeaderContents())
                    .append(mhd.getHeaderFile()).toString();
            String loadedFileName = content.getLoadedFileName();
            // ロードすべきマスコットと異なる場合は、そのマスコットを再ロードする
            reloadTargetFileName = getFileNameShouldLoad();
            // The content is accepted when it is the file that should be loaded, or when
            // setUpdatedCurrentContentCfdId accepts its cfdid; otherwise reloadTargetFileName
            // keeps the file that should be loaded, and it is loaded below.
            if (loadedFileName.equals(reloadTargetFileName) || setUpdatedCurrentContentCfdId(cfdid))
			{
				MascotDataDbParam mascotDataDbParam = CharaUtils.getMascotDbDataFromFileName(getActivity(), loadedContentFileName);
                // Content without voice data still initialises, but the icon switches to
                // ICON_MASCOT with the conservative image.
                if (!mascotDataDbParam.getHeaderData().isVoiceDataFlg()) {
                    getVoiceMascotIcon().setMascotType(VoiceMascotIcon.MascotType.ICON_MASCOT);
                    getVoiceMascotIcon().setIcon(CharaUtils.getConservativeImage(activity));
                }
                getMascotContentManagerInstance().requestInit(hashCode(), content);
                getVoiceMascotIcon().onLoadComplete(getMascotContentManager(), false);
                getVoiceMascotIcon().showMascotView();
				getVoiceMascotIcon().playStartUpEvent();
				// Clearing the reload target marks the content as accepted, so no reload follows.
				reloadTargetFileName = null;
            }
        }

        // A reload returns early; the info updates and first-word display wait for the next
        // completion.
        if (reloadTargetFileName != null) {
            loadMascotContent(reloadTargetFileName);
            return;
        }
        // When the agent change controller takes the notification, the rest is handled by the
        // change flow.
        if (notifyLoadCompleteToAgentChangeController()) {
            return;
        }

        updateAgentInfo();
        updateStartUpInfo();
        setInputAssistInfo();

        // The balloon and intent action run here only with window focus; without it,
        // onGetFirstWindowFocus shows the balloon later.
        if (InteractiveUtils.hasWindowFocus(getActivity())) {
            boolean isEnableShowFirstWord = InteractiveUtils.isEnableSimpleVoiceInputSupportEntityWithMascotFromRemoteConfig(getContext(), activity.getIntent(), mMascotId);
            boolean isEnableWithCategory = getVoiceMascotIcon().getMascotType() == VoiceMascotIcon.MascotType.PERSONAL_MASCOT
                    && CategoryUtil.isEnableCategoryForVoice(getContext().getApplicationContext());

            showFirstWord(isEnableShowFirstWord, isEnableWithCategory);
            showInputAssistText(isEnableShowFirstWord, isEnableWithCategory);
            // The parked intent is used once and then cleared, so the launch intent is not
            // replayed after it.
            if (mReservedActionIntent != null) {
                startIntentAction(mReservedActionIntent);
                mReservedActionIntent = null;
            } else {
				startIntentAction(activity.getIntent());
            }
        }
        // Reached on every path except the early returns above.
        getVoiceAgentManager().notifyCommandComplete();
	}

    @Override
    public void onFailedStartActivity() {
        super.onFailedStartActivity();
        // A failed start ends any wait, so the unlock progress is hidden.
        if (mWaitingUnlockKeyguardIntentProgress.getVisibility() == View.VISIBLE) {
            mWaitingUnlockKeyguardIntentProgress.setVisibility(View.GONE);
        }
    }

    /**
     * 終了時の処理
     */
    public void onFinish() {
        // The audio focus is released first; the conversation is stopped only when its state is
        // not 0.
        if (getAudioFocusController() != null) {
            getAudioFocusController().releaseFocus();
        }
        if (getVoiceAgentState() != 0) {
            voiceAgentStop();
        }
    }

    /**
     * 初回のウィンドウフォーカス取得時の処理
     */
    public void onGetFirstWindowFocus() {
        // Runs only once mascot interaction is enabled, using the same first-word and input-assist
        // choice as onCompleteMascotContentLoad.
        if (isMascotInteractiveEnable()) {
            boolean isEnableWithMascot = InteractiveUtils.isEnableSimpleVoiceInputSupportEntityWithMascotFromRemoteConfig(getContext(),
                    getActivity().getIntent(), mMascotId);
            boolean isEnableWithCategory = getVoiceMascotIcon().getMascotType() == VoiceMascotIcon.MascotType.PERSONAL_MASCOT
                    && CategoryUtil.isEnableCategoryForVoice(getContext().getApplicationContext());
            showFirstWord(isEnableWithMascot, isEnableWithCategory);
            showInputAssistText(isEnableWithMascot, isEnableWithCategory);
            startMascotAnimationIfPending();
        }
    }

    /**
     * Priority: remote-config mascot word, then category word, then the scheme's first_word
     * parameter (only for scheme_simple URIs), then the loaded mascot's startup phrase (not for
     * icon types), then the default startup text.
     */
    private String getFirstWord(boolean isEnableWithMascot, boolean isEnableWithCategory) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return null;
        }

        String word = null;
        if (isEnableWithMascot) {
            word = InteractiveUtils.getFitrstWordTextWithMascotFromRemoteConfig(getContext(), mMascotId);
        } else if (isEnableWithCategory) {
            // Assumes getCategoryItem returns an item for the stored category id.
            word = CategoryUtil.getCategoryItem(getContext(), CategoryUtil.getCategoryId(getContext())).getWordFirst();
        } else {
            Intent intent = mReservedActionIntent == null ? activity.getIntent() : mReservedActionIntent;

            // 音声対話ウインドウで表示するテキストを、schemeから取得する
            Uri uri = intent.getData();
            if (uri != null && activity.getString(R.string.scheme_simple).equals(uri.getScheme())) {
                word = uri.getQueryParameter(activity.getString(R.string.query_parameter_first_word));
            }
            VoiceMascotIcon.MascotType type = getVoiceMascotIcon().getMascotType();
            // アイコン表示でなければ、マスコットの起動時フレーズを使う
            if (word == null
                    && type != VoiceMascotIcon.MascotType.ICON_MASCOT
                    && type != VoiceMascotIcon.MascotType.ICON_PARTNER_MASCOT) {

                InteractiveMascotContentManager mdpm = getMascotContentManager();
                if (mdpm != null) {
                    word = FixedPhrase.getStartupPhrase(activity, mdpm).getText();
                }
            }

            // 取得できなかった場合は、デフォルト文言を表示させる
            if (word == null) {
                word = FixedPhrase.getDefaultStartup(activity);
            }
        }
        return word;
    }

    private InputSupportEntity getInputSupportEntity(Activity activity, boolean isEnableMascot, boolean isEnableCategory) {
        // The remote-config entity is always created; the mascot variant replaces it, and the
        // category variant adds category entries to it.
        InputSupportEntity inputSupportEntity = InteractiveUtils.createSimpleVoiceInputSupportEntityFromRemoteConfig(getContext());
        if (isEnableMascot) {
            inputSupportEntity = InteractiveUtils.createSimpleVoiceInputSupportEntityWithMascotFromRemoteConfig(getContext(), mMascotId);
            // Clearing mMascotId means later remote-config lookups receive null, so the
            // mascot-specific assist is used once.
            mMascotId = null;
        } else if (isEnableCategory) {
            inputSupportEntity.setInputSupportViewData(
                    CategoryUtil.addCategoryInputAssist(getContext(), inputSupportEntity.getInputSupportViewData()));
        }
        return inputSupportEntity;
    }

    /**
     * 最初の吹き出しを表示する
     */
    private void showFirstWord(boolean isEnableWithMascot, boolean isEnableWithCategory) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        Intent intent = mReservedActionIntent == null ? activity.getIntent() : mReservedActionIntent;
        // Launches from a timer notification show no first-word balloon.
        if (AppUtils.getTrigger(activity.getApplicationContext(), intent) == AppUtils.Trigger.TIMER_NOTIFICATION) {
            return;
        }
        // Category words use balloon kind 11; others use -1.
        int balloonKind = isEnableWithCategory ? 11 : -1;
        showBalloon(getFirstWord(isEnableWithMascot, isEnableWithCategory), 0, true, balloonKind, 0);
    }

    /**
     * インプットアシストを表示する
     */
    private void showInputAssistText(boolean isEnableWithMascot, boolean isEnableWithCategory) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        Intent intent = mReservedActionIntent == null ? activity.getIntent() : mReservedActionIntent;
        // Launches from a timer notification show no input assist.
        if (AppUtils.getTrigger(activity.getApplicationContext(), intent) == AppUtils.Trigger.TIMER_NOTIFICATION) {
            return;
        }
        // Input assist is previewed only for the user's own mascot.
        if (getVoiceMascotIcon().getMascotType() == VoiceMascotIcon.MascotType.PERSONAL_MASCOT) {
            showInputAssistPreview(getInputSupportEntity(activity, isEnableWithMascot, isEnableWithCategory));
        }
    }

    @Override
    public void onClickUserBalloon(View view) {
		super.onClickUserBalloon(view);
	}

    @Override
    public void onError(int interactiveError, String errorMessage) {
        // Errors 14 and 16 are held while the device is locked; after unlock, onUnlockedKeyguard
        // calls the superclass onError with the same code. Error 14 on an unlocked device falls
        // through to the superclass at once.
        if (interactiveError == 14) {
            if (isEnableShowKeyguard(false)) {
                showKeyguard(UIViewControl.WaitingUnlockKeyguardState.READ_CONTACT_PERMISSION);
                return;
            }
        } else if (interactiveError == 16 && isEnableShowKeyguard(false)) {
            showKeyguard(UIViewControl.WaitingUnlockKeyguardState.SCHEDULE_MEMO_PERMISSION);
            return;
        }
        super.onError(interactiveError, errorMessage);
    }

	@Override
    public void onStateChanged(int newState, int oldState) {
        super.onStateChanged(newState, oldState);
        // States 1 to 5 and 7 keep the screen on; state 6 releases it.
        switch (newState) {
            case 1:
            case 2:
                // スクリーンオンを設定
                setWakeLock(true);
                break;
            case 3:
                // スクリーンオンを設定
                setWakeLock(true);
                break;
            case 4:
            case 5:
            case 7:
                // スクリーンオンを設定
                setWakeLock(true);
                break;
            case 6:
                // スクリーンオンを解除
                setWakeLock(false);
                break;
            default:
                break;
        }
        // The auto-finish timers run only in state 6, matching the state check in
        // startAutoFinishTimer.
        if (newState == 6) {
            startAutoFinishTimer();
        } else {
            stopAutoFinishTimer();
        }
    }

	@Override
	public void onImeShowingStateChanged(boolean showing) {
		// The timers stop while the keyboard is shown and restart when it hides;
		// startAutoFinishTimer also refuses to run while the IME is on.
		if (showing) {
			stopAutoFinishTimer();
		} else {
			startAutoFinishTimer();
		}
    }

    /**
     * Intent受信時の処理
     *
     * @param intent 受信したIntent
     * @param isRetry 再試行か
     */
    public void onReceivedIntent(Intent intent, boolean isRetry) {
        // Before interaction is enabled, the intent is parked and replayed when content load
        // completes.
        if (isMascotInteractiveEnable()) {
            startIntentAction(intent);
        } else {
            mReservedActionIntent = intent;
        }
        setReadRetry(intent, isRetry);
        setStartKind(InteractiveUtils.getStartKind(intent, getContext()));
        if (!isRetry) {
            // A first delivery carrying this boolean extra only refreshes the startup info and
            // skips logging.
            if (intent.getBooleanExtra(XorStringDecoder.lastIndexOf(3245, ""), false)) {
                updateStartUpInfo();
                return;
            }
        }
        InteractiveUtils.sendShowSimpleVoiceOperationLog(getStartKind(), getContext(), getCurrentContentCfdId());

        // The category id is logged only for the user's own mascot with an unexpired category;
        // otherwise null is sent.
        String categoryId = getVoiceMascotIcon().getMascotType() == VoiceMascotIcon.MascotType.PERSONAL_MASCOT
                && !CategoryUtil.isExpiredCategory(getContext()) ? CategoryUtil.getCategoryId(getContext()) : null;
        StatisticsLog log = StatisticsLog.getInstance(getContext());
        log.logViewTransitionEvent(
                AnalyticsEnum.ViewTransitionTrigger.TRIGGER_START_VOICE_SCREEN_SIMPLE,
                new String[][] {
                        new String[] {AnalyticsEnum.ViewTransitionParam.CATEGORY_ID.getName(), categoryId},
                        new String[] {AnalyticsEnum.ViewTransitionParam.FROM.getName(), getStartKind()}
                });
        updateStartUpInfo();
    }

    /**
     * 待機中であれば自動終了タイマ、入力開始タイマを起動する
     */
    private void startAutoFinishTimer() {
        // Requires the fragment to be resumed, the state to be 6 and the IME to be off; otherwise
        // nothing is scheduled.
        if (isResumed() && getVoiceAgentState() == 6 && !isImeOn()) {
            // タッチ操作等、無操作による自動終了タイマを起動する
            if (!isShowInteractiveDialog()) {
                // The no-operation timeout is 10 seconds and is not started while an interactive
                // dialog is showing.
                sendHandlerMessage(0, 10000);
            }
            // 音声入力による自動終了タイマを起動する
            sendHandlerMessage(1, 100);
        }
    }

    /**
     * 音声操作時の自動終了タイマ、入力開始タイマを停止する
     */
	private void stopAutoFinishTimer() {
        // Removes both timer messages; removeAllHandlerMessages covers the same ids.
        removeHandlerMessage(0);
        removeHandlerMessage(1);
    }

	/**
	 * キーガードが解除された時の処理
	 */
	public void onUnlockedKeyguard() {
		FragmentActivity activity = getActivity();
		if (activity == null) {
			return;
		}
		VoiceAgentManager voiceAgent = getVoiceAgentManager();
		// Without a voice agent manager the error is logged and the waiting state is left
		// unchanged.
		if (voiceAgent == null) {
			DcmLog.error(TimerTextHelper.insert("", 3), TimerTextHelper.insert("", 46));
			return;
		} else if (voiceAgent.getState() != 0) {
			// A running conversation is stopped before the waiting action is replayed.
			voiceAgentStop();
		}
		switch (mWaitingUnlockKeyguardState) {
		// The held interpretation result is retried, held errors are passed to the superclass, and
		// the INTENT state finishes the screen because its activity was already started.
		case INTERPRETATION:
			voiceAgent.retryInterpretationResult();
			break;
		case SCHEDULE_MEMO_PERMISSION:
			super.onError(16, null);
			break;
		case READ_CONTACT_PERMISSION:
			super.onError(14, null);
			break;
		case INTENT:
			activity.finish();
			break;
		case INTENT_FROM_WEBVIEW_TO_APP:
			// Launch replays are posted 500 ms after unlock with a task kind: 2 for app, 0 for
			// browser and 1 for preview. The stored intent fields must stay set until the task
			// runs.
			mStartActivityAfterUnlockHandler.postDelayed(new SimpleVoiceAgentTask(this, 2), START_ACTIVITY_AFTER_UNLOCK_DELAY);
			break;
		case INTENT_FROM_WEBVIEW_TO_BROWSER:
			mStartActivityAfterUnlockHandler.postDelayed(new SimpleVoiceAgentTask(this, 0), START_ACTIVITY_AFTER_UNLOCK_DELAY);
			break;
		case INTENT_FROM_PREVIEW:
			mStartActivityAfterUnlockHandler.postDelayed(new SimpleVoiceAgentTask(this, 1), START_ACTIVITY_AFTER_UNLOCK_DELAY);
			break;
		default:
			break;
		}
		// The state returns to NONE on every path past the manager check, so onResume can hide the
		// progress.
		mWaitingUnlockKeyguardState = UIViewControl.WaitingUnlockKeyguardState.NONE;
	}

	public void removeAllHandlerMessages() {
		// Covers exactly the two timer ids, 0 and 1.
		for (int what = 0; what < 2; what++) {
			removeHandlerMessage(what);
		}
	}

	public void removeHandlerMessage(int what) {
		mHandler.removeMessages(what);
	}

	public void sendHandlerMessage(int what, int delayMillis) {
		// A pending message keeps its original delay, so callers that need a fresh countdown must
		// remove it first.
		if (!mHandler.hasMessages(what)) {
			mHandler.sendEmptyMessageDelayed(what, delayMillis);
		}
	}

	/**
	 * 端末のキーガードを表示
	 *
	 * @param waitingUnlockState キーガード解除後に行う処理の種別
	 * @return ロック画面表示の再生結果
	 */
	private boolean showKeyguard(UIViewControl.WaitingUnlockKeyguardState waitingUnlockState) {
		FragmentActivity activity = getActivity();
		if (activity == null) {
			return false;
		}

		VoiceAgentManager voiceAgent = getVoiceAgentManager();
		if (voiceAgent == null) {
			return false;
		}

		VoiceAgentManager.RequestFrom requestFrom = VoiceAgentManager.RequestFrom.OTHER;
		// The state is recorded before any call that can fail, so onUnlockedKeyguard replays it
		// even when the lock screen display fails.
		mWaitingUnlockKeyguardState = waitingUnlockState;
		switch (waitingUnlockState) {
		case INTERPRETATION:
			// Only INTERPRETATION reports the command thread as the request source; the launch
			// states show the waiting progress instead.
			requestFrom = VoiceAgentManager.RequestFrom.COMMAND_THREAD;
			break;
		case INTENT_FROM_WEBVIEW_TO_APP:
		case INTENT_FROM_WEBVIEW_TO_BROWSER:
		case INTENT_FROM_PREVIEW:
			mWaitingUnlockKeyguardIntentProgress.setVisibility(View.VISIBLE);
			break;
		default:
			break;
		}

		// 解釈結果待ち以外では音声対話を待機状態にする
		boolean shouldCallStandby = waitingUnlockState != UIViewControl.WaitingUnlockKeyguardState.INTERPRETATION;
		if (shouldCallStandby) {
			voiceAgentStandby();
		}

		closeContentWebViewDialog();

		boolean isKeyguardDisplayed = false;
		try {
			// Returns the display result; an IOException leaves it false and puts the conversation
			// on standby again.
			isKeyguardDisplayed = voiceAgent.playLockScreenDisplay(getMascotContentManager(), requestFrom);
		} catch (IOException e) {
			if (shouldCallStandby) {
				voiceAgentStandby();
			}
		}

		Vibrator vibrator;
		// From Android 12 the vibrator is taken from VibratorManager, and from Android 8 a
		// waveform effect is used; older versions use the pattern API with no repeat.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
			VibratorManager vibratorManager = (VibratorManager) activity.getSystemService(TimerTextHelper.insert("", 50));
			vibrator = vibratorManager.getDefaultVibrator();
		} else {
			vibrator = (Vibrator) activity.getSystemService(TimerTextHelper.insert("", 5));
		}
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			vibrator.vibrate(AlarmSystemHelper.createWaveformVibration(SHOW_KEYGUARD_VIBRATION_PATTERN));
		} else {
			vibrator.vibrate(SHOW_KEYGUARD_VIBRATION_PATTERN, -1);
		}

		// The activity is notified after the vibration, whatever the display result.
		if (mShowKeyguardListener != null) {
			mShowKeyguardListener.showKeyguard();
		}
		return isKeyguardDisplayed;
	}

    @Override
    public boolean showKeyguard(UIViewControl.WaitingUnlockKeyguardState waitingUnlockState, boolean forceShowKeyguard) {
        // A forced request does not show the keyguard; it only arms the preview flag so the next
        // preview or web-view launch while locked goes through the keyguard, and it returns false.
        if (forceShowKeyguard) {
            mIsEnableShowKeyguardByPreviewClick = true;
            return false;
        }
        return showKeyguard(waitingUnlockState);
    }

    @Override
    public UIViewControl.WaitingUnlockKeyguardState getWaitingUnlockKeyguardState() {
        return mWaitingUnlockKeyguardState;
    }

    public String getPartnerId() {
        return mPartnerId;
    }

    @Override
    public void onShowingModeChanged(InteractiveInterface.ShowingMode oldShowingMode, InteractiveInterface.ShowingMode newShowingMode) {
    }

    @Override
    public int getVoiceAgentType() {
        return 2;
    }

	@Override
	public VoiceAgentManager createVoiceAgentManager() {
		FragmentActivity activity = getActivity();
		// Builds the manager for the simple user kind, with tablet mode taken from the device.
		return new VoiceAgentManager(activity, activity, DeviceUtils.isTabletMode(activity), getVoiceAgentConfig(), VoiceAgentManager.USER_KIND_SIMPLE);
	}

	/**
	 * Returns true only when partner info with an icon bitmap exists, and sets the icon only in
	 * that case.
	 */
	private boolean setPartnerIconIfExist(String partnerId) {
		FragmentActivity activity = getActivity();
		if (activity == null) {
			return false;
		} else if (partnerId == null) {
			return false;
		}
		PartnerInfoAccessor.PartnerInfo pi = PartnerInfoAccessor.getInstance(activity.getApplicationContext()).getPartnerInfo(mPartnerId);
		Bitmap icon = pi != null ? pi.getIcon() : null;
		if (icon != null) {
			getVoiceMascotIcon().setIcon(icon);
		}
		return icon != null;
	}

	private void setReadRetry(Intent intent, boolean isRetry) {
		VoiceAgentManager voiceAgentManager = getVoiceAgentManager();
		if (voiceAgentManager == null) {
			return;
		}

		// The start kind extra decides the read-retry flag: a retry whose kind matches the first
		// constant disables it; otherwise it is enabled unless the kind equals the second
		// constant, and a missing extra enables it.
		String startKind = intent.getStringExtra(XorStringDecoder.lastIndexOf(137, ""));
        if (isRetry) {
            if (XorStringDecoder.lastIndexOf(162, "").equals(startKind)) {
                voiceAgentManager.setIsReadRetry(false);
                return;
            }
        }

        boolean isNotSame = !XorStringDecoder.lastIndexOf(-22, "").equals(startKind);
		voiceAgentManager.setIsReadRetry(isNotSame);
	}

	@Override
	public void closeInteractiveView(boolean animeClose) {
		Activity activity = getActivity();
		if (activity == null) {
			return;
		}

		// Review data is cleared and the activity finished whatever the animation argument is.
		clearStoreReviewData();
		activity.finish();
	}

	private void setWakeLock(boolean isOn) {
		// 画面点灯維持の設定・解除
		Activity activity = getActivity();
		if (activity == null) {
			return;
		}

        // The window flag changes only on a transition, and mWakeLock mirrors the flag applied to
        // the window.
        if (mWakeLock != isOn) {
			int flags = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
			if (isOn) {
				activity.getWindow().addFlags(flags);
			} else {
				activity.getWindow().clearFlags(flags);
			}
			mWakeLock = isOn;
        }
	}

	/**
	 * True when the launch deferred the version check because roaming was not permitted.
	 */
	private boolean mIsRoamingErrorWhenLaunched = false;

	private void requestVersionUpCheck() {
		FragmentActivity activity = getActivity();
		if (activity == null) {
			return;
		}

		// A previous request is cancelled so that only the newest callback stays live; onDestroy
		// cancels it as well.
		if (mFrontServerRequestCallback != null) {
			mFrontServerRequestCallback.cancel();
		}

        FrontServerRequestCallback frontServerRequestCallback = new FrontServerRequestCallback(getActivity(), this);
		mFrontServerRequestCallback = frontServerRequestCallback;
		Context context = activity.getApplicationContext();
		// フロントサーバからのバージョンアップ情報を取得する
		VersionUpInformation versionUpInformation = new VersionUpInformation(AppUtils.getCurrentVersion(activity));
		// Sends the current app version to the front server with the callback kept in
		// mFrontServerRequestCallback.
		ServerAccess.request(context, 0, versionUpInformation, mFrontServerRequestCallback);
	}

	private void updateAgentInfo() {
		// The icon-only mascot reports the unused cfdid marker instead of the current cfdid.
		setAgentInfo(getVoiceMascotIcon().getMascotType() == VoiceMascotIcon.MascotType.ICON_MASCOT
				? MascotDefines.CFDID_UNUSED : getCurrentContentCfdId(), mPartnerId, mScenarioId, null);
	}

	/**
	 * 起動トリガーに応じた音声対話を開始する
	 *
	 * @param intent 起動Intent
	 */
	private void startIntentAction(Intent intent) {
		// A null intent is ignored, as is an activity that is finishing or destroyed.
		if (intent == null) {
			return;
		}

		FragmentActivity activity = getActivity();
		if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
			// Continuous recognition is switched off here and turned back on only for keyword
			// notifications on always-one-shot terminals.
			setContinuallyRecognition(false);
			Context context = activity.getApplicationContext();
			AppUtils.Trigger trigger = AppUtils.getTrigger(context, intent);
			// While the agent is changing, the intent is dropped; voice-assist launches restart
			// the always-on recognition service so listening resumes.
			if (isChangingInteractiveAgent()) {
				if (trigger == AppUtils.Trigger.VOICE_ASSIST) {
					// 常駐を再開
					AlwaysVoiceRecognitionService.createAlwaysRecognitionAuto(activity);
				}
				return;
			} else if (null == new GetAuthentication().getCookie(activity)) {
				// 認証チェック
				onError(3, null);
				if (AppUtils.Trigger.VOICE_ASSIST == trigger) {
					// 常駐を再開
					AlwaysVoiceRecognitionService.createAlwaysRecognitionAuto(activity);
				}
				return;
			}

			switch (trigger) {
				case SIMPLE_VOICE_AGENT_SCHEME: {
					// schemeからシナリオIDを取得する
					Uri uri = intent.getData();
					String schemeScenarioId = uri.getQueryParameter(activity.getString(R.string.query_parameter_scenario_id));
					// A new scenario id resets the request id and refreshes the agent, startup and
					// input-assist info before the conversation starts.
					if (!TextUtils.equals(mScenarioId, schemeScenarioId)) {
						mScenarioId = schemeScenarioId;
						getVoiceAgentManager().resetRequestId();
						updateAgentInfo();
						updateStartUpInfo();
						setInputAssistInfo();
					}
					String text = uri.getQueryParameter(activity.getString(R.string.query_parameter_text));
					// A text parameter is sent as typed input; otherwise listening starts on the
					// device microphone.
					if (text != null) {
						voiceAgentInputText(text, false, 1);
					} else {
						voiceAgentStart(true, VoiceAgentManager.MicroPath.DEVICE);
					}
					break;
				}
				case TIMER_NOTIFICATION:
					// Timer state 0 starts listening; any other state sends the timer
					// interpretation text.
					if (getTimerDelegate().getTimerState() == 0) {
						voiceAgentStart(true, VoiceAgentManager.MicroPath.DEVICE);
					} else {
						voiceAgentInputText(activity.getString(R.string.voice_timer_interpretation_text), false, 1);
					}
					break;
				case VOICE_ASSIST: {
					AlwaysVoiceRecognitionService.VoiceAssistIntentType intentType = AlwaysVoiceRecognitionService.getVoiceAssistIntentType(intent);

					switch (intentType) {
						case NOTIFY_KEYWORD:
							if (VoiceAssistUtils.isAlwaysOneShotEnableTerminal(getActivity())) {
								setContinuallyRecognition(true);
							}
							voiceAgentStart(true, VoiceAgentManager.MicroPath.BLUETOOTH);
							break;
						case NOTIFY_RECOGNIZED_DATA:
							voiceAgentStart(true, VoiceAgentManager.MicroPath.BLUETOOTH);
							break;
						case COMMUNICATION_ABNORMALITY:
							// Abnormal communication maps to error 4 and authorisation to error 3;
							// other voice-assist types do nothing.
							onError(4, null);
							break;
						case COMMUNICATION_AUTHORIZE:
							onError(3, null);
							break;
						default:
							break;
					}
					break;
				}
				default: {
					String scenarioIntentString = intent.getStringExtra(XorStringDecoder.lastIndexOf(-84, ""));
					String textIntentString = intent.getStringExtra(XorStringDecoder.lastIndexOf(1677, ""));
					// The scenario and text extras work like the scheme parameters; a null
					// scenario extra leaves the current scenario.
					if (scenarioIntentString != null && !TextUtils.equals(mScenarioId, scenarioIntentString)) {
						mScenarioId = scenarioIntentString;
						getVoiceAgentManager().resetRequestId();
						updateAgentInfo();
						updateStartUpInfo();
						setInputAssistInfo();
					}
					if (textIntentString != null) {
						voiceAgentInputText(textIntentString, false, 1);
					} else {
						// Voice-command triggers listen over Bluetooth; all others use the device
						// microphone.
						VoiceAgentManager.MicroPath micPath = trigger != AppUtils.Trigger.MASCOT_VOICE_COMMAND
								&& trigger != AppUtils.Trigger.VOICE_COMMAND
								? VoiceAgentManager.MicroPath.DEVICE : VoiceAgentManager.MicroPath.BLUETOOTH;
						voiceAgentStart(true, micPath);
					}
					break;
				}
			}
		}
	}

	@Override
	public void onCompleteChangeInteractiveAgent(String mascotCfdId, String partnerId, String scenarioId, Bitmap defaultImage, String mascotJson, String emotionJson, boolean isDummy) {
        super.onCompleteChangeInteractiveAgent(mascotCfdId, partnerId, scenarioId, defaultImage, mascotJson, emotionJson, isDummy);

		// After the superclass switch, the request id is reset and the new cfdid, partner and
		// scenario ids are stored before the info is refreshed and the interaction restarts with
		// the new mascot.
		getVoiceAgentManager().resetRequestId();
		setCurrentContentCfdId(mascotCfdId);
		mPartnerId = partnerId;
		mScenarioId = scenarioId;
		updateAgentInfo();
		updateStartUpInfo();
		setInputAssistInfo();

		startInteractiveAfterChangeAgent(mascotJson, isDummy, emotionJson);
	}
}
