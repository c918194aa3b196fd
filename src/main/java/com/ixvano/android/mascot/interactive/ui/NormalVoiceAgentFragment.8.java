package com.ixvano.android.mascot.interactive.ui;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.google.firebase.perf.transport.a_2;
import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.analytics.AnalyticsEnum;
import com.ixvano.android.mascot.chara.data.data.MascotContent;
import com.ixvano.android.mascot.chara.data.data.MascotHeaderData;
import com.ixvano.android.mascot.chara.data.data.SubMascotData;
import com.ixvano.android.mascot.chara.data.parser.Const;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.chara.utils.CharaUtils;
import com.ixvano.android.mascot.configs.VoiceAgentConfig;
import com.ixvano.android.mascot.interactive.chara.InteractiveMascotContentManager;
import com.ixvano.android.mascot.interactive.model.manager.VoiceAgentManager;
import com.ixvano.android.mascot.interactive.ui.hint.HintViewFragment;
import com.ixvano.android.mascot.interactive.ui.interfaces.InteractiveData;
import com.ixvano.android.mascot.interactive.ui.interfaces.InteractiveInterface;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.utils.device.DeviceUtils;
import com.ixvano.android.mascot.utils.scheme.AppLaunchUriFactory;

public class NormalVoiceAgentFragment extends VoiceAgentFragment implements
		HintViewFragment.OnInterPretationListener,
		HintViewFragment.OnHintViewErrorListener, Animation.AnimationListener {

	/** ヒントビュー */
	FrameLayout mHintFrame = null;

	private boolean mHintViewAnimating = false;

	private InteractiveData mShowingInteractiveData = null;
	private String mDefaultFirstWord = null;
	private String mAlarmFirstWord = null;

	private int mMaxPullDistance;

	private BroadcastReceiver mTutorialCharTapReceiver = null;


	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		final Activity activity = this.getActivity();
		if(activity == null){
			return;
		}
		final Context context = activity;
		final Resources resources = context.getResources();

		mDefaultFirstWord = null;
		mAlarmFirstWord = resources.getString(R.string.voice_phrase_first_alarm);

		mTutorialCharTapReceiver = createTutorialCharTapReceiver();
		final IntentFilter intentFilter = new IntentFilter();
		a_2.c(1003, "", intentFilter, "");

		final LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(context);
		localBroadcastManager.registerReceiver(mTutorialCharTapReceiver, intentFilter);
	}

	@Override
	public final View onCreateView(
			final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);

		final Activity activity = this.getActivity();
		if(activity == null){
			return this.getLayoutVoiceAgent();
		}

		this.initView();
		this.initData();
		this.initAnimation();

		return this.getLayoutVoiceAgent();
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();

		final Activity activity = this.getActivity();
		if(activity == null){
			return;
		}
		final Context context = activity;

		stopAnimationHintButton();

		if(mTutorialCharTapReceiver != null) {
			final LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(context);
			localBroadcastManager.unregisterReceiver(mTutorialCharTapReceiver);

			mTutorialCharTapReceiver = null;
		}
	}

	public final void onClickHintButton(View button){

		try {

			if(!this.isUserActionAvailable()){
				return;
			}
			if(button != null && button.getVisibility() != View.VISIBLE){
				return;
			}

			if(mHintViewAnimating){
				return;
			}

			if(mHintFrame.getVisibility() != View.VISIBLE) {
				// Hint: Open
				this.stopAnimationHintButton();

				this.showHintView();
			} else {
				// Hint: Close
				this.closeHintView();
			}

		} catch (AgentOperationException e) {
		}
	}

	@Override
	public void onClickGuidance(View v) {
		try {
			if(this.getActivity() == null){
				return;
			}
			stopAnimationHintButton();

			super.onClickGuidance(v);

		} catch (AgentOperationException e) {
		}
	}

	@Override
	public final void onClick(final View v) {
		super.onClick(v);

		final int viewId = v.getId();
		switch (viewId){
			case R.id.hintButton:
				onClickHintButton(v);
				break;

			case R.id.voice_close_button:
				if(runStoreReviewScenarioIfNeeded(XorStringDecoder.lastIndexOf(1, ""))) {
					break;
				}
				if(!isShowingInteractiveArea()){
					boolean showVoiceAgent = false;
					if(this.getActivity() != null && !DeviceUtils.isTabletMode(this.getActivity())){
						showVoiceAgent = launchChangedPartnerTopIfNeeded();
					}
					flickDownMenu(true, !showVoiceAgent);
					closeIme();
				}
				break;

			case R.id.voice_balloon_tap_area:
				if(isShowingInteractiveArea()){
					showInteractiveInner(
							InteractiveInterface.ShowingMode.VOICE_MENU,
							null, false, XorStringDecoder.lastIndexOf(63, ""), false);
				}
				break;

			case R.id.voice_mascot_icon_tap_area:
				onClickCharaIcon();
				break;

			case R.id.hint_frame:
				closeIme();
				break;

			default:
				break;
		}
	}

	@Override
	public void onClickCloseButton() {
		if(runStoreReviewScenarioIfNeeded(XorStringDecoder.lastIndexOf(2173, ""))) {
			return;
		}
		boolean showOverlayShadowMenu = false;
		if(this.getActivity() != null && !DeviceUtils.isTabletMode(this.getActivity())){
			showOverlayShadowMenu = launchChangedPartnerTopIfNeeded();
		}
		closeInteractiveView(!showOverlayShadowMenu);
	}

	@Override
	public void onClickInteractiveErrorNegative(int error, DialogInterface dialog) {
		if(error == 2) {
			try {
				dialog.cancel();
			} catch (AgentOperationException e) {
			}
		}
	}

	@Override
	public void onClickInteractiveErrorPositive(int error, DialogInterface dialog) {
		switch (error){
			case 2:
			{
				final VoiceAgentConfig voiceAgentConfig = getVoiceAgentConfig();
				if (voiceAgentConfig != null) {
					voiceAgentConfig.setRoaming(true);
				}
				voiceAgentStart(true, VoiceAgentManager.MicroPath.KEEP);
				break;
			}

			case 3:
			{
				final Activity activity = getActivity();
				if (activity != null) {
					final Intent intent = new Intent(TimerTextHelper.insert("", 4), AppLaunchUriFactory.createLaunchTopUri(activity, null, null, false));
					intent.putExtra(TimerTextHelper.insert("", 28), true);
					intent.putExtra(TimerTextHelper.insert("", 63),
							AnalyticsEnum.FromParam.FROM_PARAM_NORMAL_VOICE_AGENT.getName());
					activity.startActivity(intent);
				}
				break;
			}

			default:
				break;
		}
	}

	@Override
	public void onClickUserBalloon(View view) {
		if(mHintFrame != null && mHintFrame.getVisibility() == View.VISIBLE){
			return;
		}
		super.onClickUserBalloon(view);
	}

	@Override
	public void onCompleteChangeInteractiveAgent(
			String agentCd, String partnerId, String talkText,
			Bitmap prevMascotIconBmp, String aiText, String speakText, boolean requestFocus) {
		super.onCompleteChangeInteractiveAgent(
				agentCd, partnerId, talkText,
				prevMascotIconBmp, aiText, speakText, requestFocus);

		getVoiceAgentManager().resetRequestId();

		mShowingInteractiveData = new InteractiveData();
		mShowingInteractiveData.setCfdId(agentCd);
		mShowingInteractiveData.setPartnerId(partnerId);
		mShowingInteractiveData.setScenarioId(talkText);

		this.setCurrentContentCfdId(agentCd);
		String contentFileName = SubMascotData.getInstance(getActivity())
				.getKeyFileName(agentCd);
		setCurrentContentFileName(contentFileName);

		this.updateAgentInfo(mShowingInteractiveData);

		this.updateStartUpInfo();

		this.setInputAssistInfo();

		startInteractiveAfterChangeAgent(aiText, requestFocus, speakText);

		if(this.getActivity() != null && DeviceUtils.isTabletMode(this.getActivity())){
			if(launchChangedPartnerTopIfNeeded()){
				setDeterrenceStopAgentVoice(true);
			}
		}
	}

	@Override
	public void onCompleteMascotContentLoad(MascotContent content, String fileName) {
		final FragmentActivity activity = getActivity();
		if (activity == null) {
			return;
		}

		setIsLoadingContent(false);

		final InteractiveMascotContentManager contentManager = getMascotContentManagerInstance();
		if (contentManager.isCurrentUser(hashCode())) {
			String reLoadFileName = null;

			if (content == null) {
				if (getCurrentContentFileName() != null && fileName != null && !getCurrentContentFileName().equals(fileName)) {
					// 別のファイルの読み込み結果なので、現在のファイルを読み直す
					reLoadFileName = getCurrentContentFileName();
				} else {
					setCurrentContentCfdId(null);
					setCurrentContentFileName(null);

					Bitmap prevMascotIconBmp = null;
					String partnerId = null;
					if (mShowingInteractiveData != null) {
						prevMascotIconBmp = mShowingInteractiveData.getTalkMascotIcon() != null ?
								mShowingInteractiveData.getTalkMascotIcon().copy(Bitmap.Config.ARGB_8888, true) : null;
						partnerId = mShowingInteractiveData.getPartnerId();
					}

					if(null == partnerId) {
						getVoiceMascotIcon().setMascotType(VoiceMascotIcon.MascotType.ICON_MASCOT);
						prevMascotIconBmp = CharaUtils.getConservativeImage(activity);
					} else {
						getVoiceMascotIcon().setMascotType(VoiceMascotIcon.MascotType.ICON_PARTNER_MASCOT);
					}

					getVoiceMascotIcon().setIcon(prevMascotIconBmp);
				}
			} else {
				final MascotHeaderData mascotHeaderData = content.getHeaderList();
				final StringBuilder contentCfdHeader = new StringBuilder();
				contentCfdHeader.append(mascotHeaderData.getHeaderContents());
				contentCfdHeader.append(mascotHeaderData.getHeaderFile());

				final String cfdId = contentCfdHeader.toString();
				final String headerFileName = content.getLoadedFileName();

				final String currentContentFileName = getFileNameShouldLoad();
				if (!headerFileName.equals(currentContentFileName)
						&& !setUpdatedCurrentContentCfdId(cfdId)) {
					reLoadFileName = currentContentFileName;
				} else {
					getMascotContentManagerInstance().requestInit(hashCode(), content);
					getVoiceMascotIcon().onLoadComplete(getMascotContentManager(), !isEnableInteractiveShowingMode());
				}
			}

			if (reLoadFileName != null) {
				loadMascotContent(reLoadFileName);
			} else {
				if(!notifyLoadCompleteToAgentChangeController()){
					this.updateAgentInfo(mShowingInteractiveData);

					this.updateStartUpInfo();

					this.setInputAssistInfo();

					if (getAttachedScreen() == AttachedScreen.MASCOT_ROOM) {
						showMascotStartupInfoIfPossible(getFileNameShouldLoad());
					}

					switchMascotView();

					if(getAttachedScreen() != AttachedScreen.MASCOT_ROOM
						|| getVoiceMascotIcon().isIconMascotType()) {
						showMascotTalkTextIfNeeded();

						if (getShowingMode() == InteractiveInterface.ShowingMode.VOICE_MENU &&
								!getVoiceInteractiveMenuView().isShowFirstWord()) {
							getVoiceInteractiveMenuView().showFirstWord(getCurrentContentCfdId(), getMascotContentManager());
						}
					}
					getVoiceAgentManager().notifyCommandComplete();
				}
			}
		}
	}

	@Override
	public void onGlobalActivityLayout() {
		if(this.getMaxHeight() != 0){
			mMaxPullDistance = (int)((float)this.getMaxHeight() * 0.3f);
		}

	}

	@Override
	public boolean onHandlerBackPressed() {
		if(isDeterrenceVoiceControl()){
			return false;
		}
		boolean eventUsed = super.onHandlerBackPressed();
		if(!eventUsed){
			switch (this.getShowingMode()){
				case VOICE_MENU:
					voiceAgentStandby();
					if(mHintFrame != null && mHintFrame.getVisibility() == View.VISIBLE){
						closeHintView();
					}else{
						flickDownMenu(true, true);
					}
					eventUsed = true;
					break;
				case INTERACTIVE:
					voiceAgentStandby();
					flickDownMenu(true, true);
					eventUsed = true;
					break;
					default:
						break;
			}
		}

		return eventUsed;
	}

	@Override
	public void onHintViewError(final int errorResult) {
		try {
			this.voiceAgentStop();

			switch (errorResult) {
				case 2:
					this.onError(9, null);

					break;
				case 3:
					this.onError(12, null);
					break;
				case 4:
					this.onError(13, null);
					break;
				default:
					break;
			}


		}catch (AgentOperationException e) {
		}
	}

	@Override
	public void onDismissInteractiveError(int error, DialogInterface dialog) {
		if(error != 1){
			closeHintView();
		}
	}

	@Override
	public void onImageLoadComplete(String imageKey) {
		super.onImageLoadComplete(imageKey);
		if (getAttachedScreen() == AttachedScreen.MASCOT_ROOM
				&& getVoiceMascotIcon().getMascotType() == VoiceMascotIcon.MascotType.CFDID_MASCOT
				&& Const.STARTUP.equals(imageKey)) {
			showMascotStartupInfo();
		}
	}
}
