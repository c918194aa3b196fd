package com.ixvano.android.mascot.interactive.ui;

import android.animation.AnimatorSet;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;

import androidx.fragment.app.FragmentActivity;
import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.chara.data.data.MascotDataDbParam;
import com.ixvano.android.mascot.chara.data.data.SubMascotData;
import com.ixvano.android.mascot.chara.utils.CharaUtils;
import com.ixvano.android.mascot.interactive.model.manager.FixedPhrase;
import com.ixvano.android.mascot.interactive.ui.hint.HintViewFragment;
import com.ixvano.android.mascot.interactive.ui.interfaces.InteractiveData;
import com.ixvano.android.mascot.interactive.ui.interfaces.InteractiveInterface;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.AbsTimerStatusStrings;
import com.ixvano.android.mascot.utils.emoji.EmojiUtils;
import java.util.Arrays;
import java.util.List;

public class NormalVoiceAgentFragment extends VoiceAgentFragment implements
        HintViewFragment.OnInterPretationListener,
        HintViewFragment.OnHintViewErrorListener,
        Animation.AnimationListener {

    View mHintButton;

    private Handler mHintHandler = new Handler(Looper.myLooper());
    AnimatorSet mHintButtonAnimator = null;
    int mHintAnimationCount = 0;
    private AnimationSet mVoiceBackgroundUpAnimation;
    private InteractiveData mContentInteractiveData = null;
    private InteractiveData mOneShotInteractiveData = null;
    private InteractiveData mShowingInteractiveData = null;
    private String mDefaultFirstWord = null;
    private String mAlarmFirstWord = null;
    private Runnable mStartAnimationHintButton = new Runnable() {
        @Override
        public void run() {
            if (mHintButtonAnimator != null) {
                mHintButton.setSelected(false);
                mHintButtonAnimator.start();
            }
        }
    };
    private Animation mHintButtonDismissAnimation;

    private void showInteractiveData(InteractiveInterface.ShowingMode mode, boolean keepOneShot) {
        boolean withOneShotData = (mOneShotInteractiveData != null);
        InteractiveData showData = (withOneShotData ? mOneShotInteractiveData : mContentInteractiveData);
        String text = null;
        String firstWord = null;
        List<String[]> inputAssistList = null;
        boolean withoutMascot = (showData.getTalkMascotIconUrl() == null
                && showData.getTalkMascotIcon() == null && showData.getCfdId() == null);
        if (mode == InteractiveInterface.ShowingMode.VOICE_AREA_SCROLLING && withoutMascot) {
            // マスコット指定が無い場合はマスコット動作を差し替える。
            InteractiveData changeMotionData = showData.clone();
            int key = AbsTimerStatusStrings.insert();
            changeMotionData.setTalkMascotActionId(AbsTimerStatusStrings.insert(key * 4 % key != 0
                    ? AbsTimerStatusStrings.insert("", 31) : "", 5));
            showData = changeMotionData;
        }
        switch (getAttachedScreen()) {
            default:
                if (!keepOneShot && !withOneShotData || !withoutMascot) {
                    break;
                }
            case MASCOT_ROOM:
                showData = showData.clone();
                if (getAttachedScreen() == AttachedScreen.ALARM) {
                    // アラーム用の内容に切り替え
                    firstWord = mAlarmFirstWord;
                    inputAssistList = getAlarmInputAssistListData();
                } else {
                    // デフォルトの内容に切り替え
                    firstWord = mDefaultFirstWord;
                    inputAssistList = getDefaultInputAssistListData();
                }
                showData.setFirstWord(firstWord);
                showData.setInputSupportList(inputAssistList);
                break;
            case ALARM:
                break;
        }
        if (!showData.equals(mShowingInteractiveData)) {
            String cfdId = showData.getCfdId();
            String fileName = showData.getFileName();
            String partnerId = showData.getPartnerId();
            Bitmap icon = (showData.getTalkMascotIcon() != null ? showData.getTalkMascotIcon().copy(Bitmap.Config.ARGB_8888, true) : null);
            String url = showData.getTalkMascotIconUrl();
            String actionId = showData.getTalkMascotActionId();
            updateMascotView(cfdId, fileName, partnerId, icon, url, actionId, false);
            firstWord = showData.getFirstWord();
            inputAssistList = showData.getInputSupportList();
            updateFirstWord(firstWord);
            updateInputAssistList(inputAssistList);
            String talkText = showData.getTalkText();
            FragmentActivity activity = getActivity();
            if (activity != null && showData.getIsTalkMascotText() && getPersonalContentCfdId().equals(getLoadedContentCfdId())) {
                // パーソナルマスコット表示中は起動時の定型文を表示する。
                FixedPhrase startUpPhrase = FixedPhrase.getStartupPhrase(activity, getMascotContentManager());
                text = startUpPhrase.getText();
            } else {
                text = talkText;
            }
            updateTalkText(text);
        }
        if (isResumed()) {
            updateAgentInfo(showData);
            updateStartUpInfo();
            setInputAssistInfo();
        }
        mShowingInteractiveData = showData.clone();
        mOneShotInteractiveData = null;
    }

    /**
     * 表示中のマスコットに起動時の先頭フレーム画像、つぶやきテキスト、ファーストワードを適用する。
     */
    private void showMascotStartupInfo() {
        FragmentActivity activity = getActivity();
        if (activity == null) { // null 回避
            return;
        }
        final VoiceMascotIcon mascotIcon = getVoiceMascotIcon();
        final Bitmap currentEventFirstFrameBitmap = mascotIcon.getCurrentEventFirstFrameBitmap();
        getVoiceMascotIcon().setIcon(currentEventFirstFrameBitmap);
        final FixedPhrase startUpPhrase = FixedPhrase.getStartupPhrase(activity, getMascotContentManager());
        final String text = startUpPhrase.getText();
        updateTalkText(text);
        updateFirstWord(text);
        getVoiceInteractiveMenuView().showFirstWord(getCurrentContentCfdId(), getMascotContentManager());
    }

    /**
     * 指定ファイルのコンテンツが読み込み済みの場合のみ起動時の情報表示を行う。
     */
    private void showMascotStartupInfoIfPossible(String path) {
        try {
            if (path == null) {
                return;
            }
            if (!path.equals(getLoadedContentFileName())) {
                // 読み込み済みでなければアイコンをクリアする。
                getVoiceMascotIcon().setIcon(null);
                return;
            }
            getVoiceMascotIcon().playStartUpEvent();
            if (!getMascotContentManagerInstance().isAnimationGifContent()) {
                showMascotStartupInfo();
            }
        } catch (IOException ignore) {
        }
    }

    private void showRightWing() {
        try {
            final View rightWing = getVoiceLayout().findViewById(R.id.voice_layout_wing);
            if (rightWing == null) {
                return; // null 回避
            }
            rightWing.setVisibility(View.VISIBLE);
            rightWing.setAnimation(mVoiceBackgroundUpAnimation);
        } catch (IOException ignore) {
        }
    }

    /**
     * ヒントボタンアニメーション タイマ起動
     */
    private void startHintButtonAnimationTimer() {
        final int voiceAgentState = getVoiceAgentState();
        if (voiceAgentState != 6 && voiceAgentState != 1) {
            return;
        }
        if (getShowingMode() != InteractiveInterface.ShowingMode.VOICE_MENU) {
            return;
        }
        if (!mHintHandler.hasMessages(0)) {
            mHintHandler.postDelayed(mStartAnimationHintButton, 3000L);
        }
    }

    /**
     * ヒントボタンアニメーション 停止
     */
    private void stopAnimationHintButton() {
        if (mHintHandler != null) {
            mHintHandler.removeMessages(0);
        }
        if (mHintButtonAnimator != null && mHintButtonAnimator.isRunning()) {
            mHintButtonAnimator.cancel();
            mHintButton.setScaleX(1.0F);
            mHintButton.setScaleY(1.0F);
        }
        mHintAnimationCount = 0;
    }

    private void switchInteractiveLayout(InteractiveInterface.ShowingMode newMode, boolean keepOneShot) {
        try {
            if (newMode == getShowingMode()) {
                if (!keepOneShot) {
                    cancelInteractiveAreaFadeInAnimation();
                    cancelInteractiveAreaFadeOutAnimation();
                }
                return; // 同一表示の場合は切り替えない
            }
            getVoiceTextBox().setText(""); // 表示切替時はテキストボックスをクリアする。
            closeIme();
            switch (newMode) {
                case VOICE_MENU:
                    switch (getShowingMode()) {
                        case VOICE_SCREEN:
                            changeLayoutToClose();
                            flickUpInteractive(true);
                            break;
                        case HIDE:
                            flickUpInteractive(true);
                            break;
                        case VOICE_AREA_SCROLLING:
                        case VOICE_AREA:
                            flickUpInteractive(true);
                            break;
                        default:
                            break;
                    }
                    break;
                case VOICE_SCREEN:
                    switch (getShowingMode()) {
                        case VOICE_MENU:
                            switchMenuAndScreen();
                            break;
                        case HIDE:
                        case VOICE_AREA_SCROLLING:
                        case VOICE_AREA:
                            flickUpInteractive(false);
                            break;
                        default:
                            break;
                    }
                    break;
                case HIDE:
                    hideInteractiveArea(keepOneShot);
                    break;
                case VOICE_AREA_SCROLLING:
                    switch (getShowingMode()) {
                        case HIDE:
                            showInteractiveArea(true, keepOneShot);
                            break;
                        case VOICE_AREA:
                            setShowingMode(InteractiveInterface.ShowingMode.VOICE_AREA_SCROLLING);
                            break;
                        default:
                            break;
                    }
                    break;
                case VOICE_AREA:
                    switch (getShowingMode()) {
                        case VOICE_MENU:
                        case VOICE_SCREEN:
                            flickDownMenu(true, false);
                            break;
                        case HIDE:
                            showInteractiveArea(false, keepOneShot);
                            break;
                        case VOICE_AREA_SCROLLING:
                            setShowingMode(InteractiveInterface.ShowingMode.VOICE_AREA);
                            break;
                        default:
                            break;
                    }
                    break;
                default:
                    break;
            }
        } catch (IOException ignore) {
        }
    }

    /**
     * メニューを隠して対話画面を表示する。
     * メニュー非表示アニメーション中は何もしない。
     */
    private void switchMenuAndScreen() {
        if (getVoiceHideMenuAnimation().hasStarted() && !getVoiceHideMenuAnimation().hasEnded()) {
            return;
        }
        // メニューを隠し、対話画面を表示させる。
        getVoiceInteractiveMenuView().startAnimation(getVoiceHideMenuAnimation());
        getVoiceInteractiveView().startAnimation(getVoiceShowScreenAnimation());
        // ヒントボタン非表示
        if (mHintButton.getVisibility() == View.VISIBLE) {
            closeHintView();
            mHintButton.animate().cancel();
            mHintButton.startAnimation(mHintButtonDismissAnimation);
        }
    }

    private void updateAgentInfo(InteractiveData data) {
        String partnerId = null;
        String contentsId = null;
        String scenarioId = null;
        if (data != null) {
            contentsId = data.getContentsId();
            partnerId = data.getPartnerId();
            scenarioId = data.getScenarioId();
        }
        setAgentInfo(getCurrentContentCfdId(), partnerId, scenarioId, contentsId);
    }

    private void updateFirstWord(String firstWord) {
        try {
            getVoiceInteractiveMenuView().setFirstWord(firstWord);
        } catch (IOException ignore) {
        }
    }

    private void updateHintButton(boolean isHint) {
        try {
            mHintButton.setSelected(isHint);
        } catch (IOException ignore) {
        }
    }

    private void updateInputAssistList(List<String[]> list) {
        if (list != null) {
            VoiceInteractiveMenuView menuView = getVoiceInteractiveMenuView();
            menuView.setTextList(Arrays.asList(list.get(0)), Arrays.asList(list.get(1)));
        } else {
            getVoiceInteractiveMenuView().setTextList(null, null);
        }
    }

    private void updateMascotView(String cfdId, String fileName, String talkPartnerId, Bitmap talkMascotIcon, String talkMascotIconUrl, String talkMascotActionId, boolean clearOneShotWithInvalid) {
        FragmentActivity activity = getActivity();
        if (activity == null) { // null 回避
            return;
        }
        boolean cardDetailMotion = getVoiceMascotIcon().isCardMenuAction();
        boolean motionChanged = getVoiceMascotIcon().setTalkMascotActionId(talkMascotActionId, clearOneShotWithInvalid);
        MascotDataDbParam mascotData = CharaUtils.getMascotDbDataFromFileName(getActivity(), fileName);
        if (mascotData == null) {
            if (talkMascotIcon != null) {
                // アイコン画像を表示
                setCurrentContentCfdId(null);
                setCurrentContentFileName(null);
                if (talkPartnerId != null) {
                    getVoiceMascotIcon().setMascotType(VoiceMascotIcon.MascotType.ICON_PARTNER_MASCOT);
                } else {
                    getVoiceMascotIcon().setMascotType(VoiceMascotIcon.MascotType.ICON_MASCOT);
                }
                getVoiceMascotIcon().setIcon(talkMascotIcon);
            } else if (cfdId == null && talkMascotIconUrl == null) {
                // 表示データなし->パーソナルマスコット表示
                if (getVoiceMascotIcon().getMascotType() != VoiceMascotIcon.MascotType.PERSONAL_MASCOT) {
                    setCurrentContentCfdId(getPersonalContentCfdId());
                    setCurrentContentFileName(SubMascotData.getInstance(activity).getKeyFileName(getPersonalContentCfdId()));
                    getVoiceMascotIcon().setMascotType(VoiceMascotIcon.MascotType.PERSONAL_MASCOT);
                    if (!loadMascotContentFromCfdId(getPersonalContentCfdId())) {
                        getVoiceMascotIcon().playTalkMascotEvent();
                    }
                }
            } else {
                setCurrentContentCfdId(null);
                setCurrentContentFileName(null);
                getVoiceMascotIcon().setMascotType(VoiceMascotIcon.MascotType.ICON_MASCOT);
                getVoiceMascotIcon().setIcon(null);
            }
        } else {
            if (mascotData.getHeaderData().isVoiceDataFlg()) {
                setCurrentContentCfdId(cfdId);
                setCurrentContentFileName(fileName);
                getVoiceMascotIcon().setMascotType(VoiceMascotIcon.MascotType.CFDID_MASCOT);
                if (getAttachedScreen() == AttachedScreen.MASCOT_ROOM) {
                    showMascotStartupInfoIfPossible(fileName);
                } else {
                    getVoiceMascotIcon().setIcon(mascotData.getHeaderData().getHeaderThumbnailImageFile());
                }
            } else { // 音声データ非対応コンテンツ
                getVoiceMascotIcon().setMascotType(VoiceMascotIcon.MascotType.ICON_MASCOT);
                getVoiceMascotIcon().setIcon(CharaUtils.getConservativeImage(activity));
            }
        }

        // マスコット動作が変わった場合はマスコット動作を更新
        if (motionChanged) {
            if (cardDetailMotion && getVoiceMascotIcon().getMascotType() != VoiceMascotIcon.MascotType.PERSONAL_MASCOT) {
                getVoiceMascotIcon().clearMascotViewImage(); // カードメニュー動作中だった場合は既存画像をクリア
            }
            if (getPersonalContentCfdId().equals(getLoadedContentCfdId())) {
                getVoiceMascotIcon().playTalkMascotEvent();
            }
        }
        switchMascotView();
    }

    /**
     * つぶやきテキストを更新する。
     */
    private void updateTalkText(String text) {
        try {
            getBalloon().setText(EmojiUtils.changeEmojiString(text, 1));
            updateTalkTextDisplay(text != null && !text.isEmpty());
        } catch (IOException ignore) {
        }
    }

    private void updateTalkTextCardMenu(int type) {
        try {
            Context activity = getActivity();
            if (activity == null) { // null 回避
                return;
            }
            switch (type) {
                case 1:
                    updateTalkText(activity.getString(R.string.feedback_notification_text));
                    break;
                case 2:
                    updateTalkText(activity.getString(R.string.clip_notification_text));
                    break;
            }
        } catch (IOException ignore) {
        }
    }

}
