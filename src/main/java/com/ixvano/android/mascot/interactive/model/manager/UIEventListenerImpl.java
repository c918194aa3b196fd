/*
 * Receives UI events (audio controls, phone buttons and preview taps) and turns each one into
 * calls on the shared VoiceAgentManager. Preview taps are dispatched by view type.
 * Registration-type previews go through helpers that check the store state: a registered item
 * opens its viewer after donePreviewTouch moves the manager to state 6, while an item still being
 * stored or a cancelled one produces a warning code instead. The handlers catch
 * UIEventListenerException and drop it. The UI context is held only for showing the mute toast.
 */
package com.ixvano.android.mascot.interactive.model.manager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.ixvano.android.mascot.DcmLog;
import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.interactive.ui.UIViewControl;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

/**
 * 画面処理側のイベントを通知するリスナーの実装クラス.
 */
class UIEventListenerImpl implements UIViewControl.UIEventListener {

    private static final String TAG = "";
    private static final String CLASS = "";
    private static final boolean DEBUG = false;
    private VoiceAgentManager mVoiceAgentManager;
    private Context mContextUI;
    /**
     * The last toast shown, kept so that a new mute warning cancels the previous one instead of
     * stacking on it.
     */
    private Toast mErrorToast = null;

    /**
     * コンストラクタ.
     *
     * @param voiceAgentManager VoiceAgentManager
     * @param contextUI コンテキスト
     */
    public UIEventListenerImpl(VoiceAgentManager voiceAgentManager, Context contextUI) {
        mVoiceAgentManager = voiceAgentManager;
        mContextUI = contextUI;
    }

    /**
     * アラーム登録シナリオ.
     *
     * @param key           キー（複数件の場合を想定）
     * @param previewEntity プレビュー情報
     */
    private void alarmRegistry(Integer key, PreviewEntity previewEntity) {
        // Only the three store states below are handled, and any other state does nothing. The
        // viewer opens only once the alarm is REGISTERD, and donePreviewTouch runs first so the
        // state change comes before the app is launched.
        switch (previewEntity.getStoreExecuted()) {
            case REGISTERD: //登録済み
                donePreviewTouch();
                AlarmCooperation.invokeViewAlarm(key, previewEntity, mVoiceAgentManager);
                break;
            case PROCESSING: //登録中
                mVoiceAgentManager.notifyWarning(10, null);
                break;
            case CANCELED: //登録キャンセル済み
                mVoiceAgentManager.notifyWarning(18, null);
                break;
            default:
                break;
        }
    }

    /**
     * プレビューがタッチされた時の後処理. <br>
     */
    private void donePreviewTouch() {
        // State 6 is set before each cooperation launch in this class. A UIEventListenerException
        // from changeState is swallowed here, so the caller still goes on to start the app.
        try {
            // 状態チェンジ
            mVoiceAgentManager.changeState(6);
        } catch (UIEventListenerException e1) {
            // 何もしない
        }
    }

    /**
     * メモ登録シナリオ.
     *
     * @param key キー（複数件の場合を想定）
     * @param previewEntity プレビュー情報
     */
    private void memoRegistry(Integer key, PreviewEntity previewEntity) {
        try {
            // A fixed view is gated on the store state, like the other registration scenarios.
            // Otherwise the key decides: when PreviewEntity.Key.isFirst(key) holds the memo editor
            // opens, and for any other key the viewer opens.
            if (previewEntity.isFixView()) {
                switch (previewEntity.getStoreExecuted()) {
                    case REGISTERD: //登録済み
                        donePreviewTouch();
                        ScheduleMemoCooperation.invokeViewMemo(key, previewEntity, mVoiceAgentManager);
                        break;
                    case PROCESSING: //登録中
                        mVoiceAgentManager.notifyWarning(10, null);
                        break;
                    case CANCELED: //登録キャンセル済み
                        mVoiceAgentManager.notifyWarning(18, null);
                        break;
                    default:
                        break;
                }
            } else {
                if (PreviewEntity.Key.isFirst(key)) {
                    donePreviewTouch();
                    ScheduleMemoCooperation.invokeEditMemo(key, previewEntity, mVoiceAgentManager);
                } else {
                    donePreviewTouch();
                    ScheduleMemoCooperation.invokeViewMemo(key, previewEntity, mVoiceAgentManager);
                }
            }
        } catch (UIEventListenerException e1) {
            // 何もしない
        }
    }

    /**
     * スケジュール登録シナリオ.
     *
     * @param key キー（複数件の場合を想定）
     * @param previewEntity プレビュー情報
     */
    private void scheduleRegistry(Integer key, PreviewEntity previewEntity) {
        try {
            // Unlike memoRegistry, a schedule preview that is not a fixed view does nothing at
            // all.
            if (previewEntity.isFixView()) {
                switch (previewEntity.getStoreExecuted()) {
                    case REGISTERD: //登録済み
                        donePreviewTouch();
                        ScheduleMemoCooperation.invokeViewSchedule(key, previewEntity, mVoiceAgentManager);
                        break;
                    case PROCESSING: //登録中
                        mVoiceAgentManager.notifyWarning(10, null);
                        break;
                    case CANCELED: //登録キャンセル済み
                        mVoiceAgentManager.notifyWarning(18, null);
                        break;
                    default:
                        break;
                }
            }
        } catch (UIEventListenerException e1) {
            // 何もしない
        }
    }

    /**
     * 買い物メモ登録シナリオ.
     *
     * @param key キー（複数件の場合を想定）
     * @param previewEntity プレビュー情報
     */
    private void shoppingMemoRegistry(Integer key, PreviewEntity previewEntity) {
        try {
            // Shopping memos are gated on the store state whatever isFixView returns.
            switch (previewEntity.getStoreExecuted()) {
                case REGISTERD: //登録済み
                    donePreviewTouch();
                    ScheduleMemoCooperation.invokeViewShoppingMemo(key, previewEntity, mVoiceAgentManager);
                    break;
                case PROCESSING: //登録中
                    mVoiceAgentManager.notifyWarning(10, null);
                    break;
                case CANCELED: //登録キャンセル済み
                    mVoiceAgentManager.notifyWarning(18, null);
                    break;
                default:
                    break;
            }
        } catch (UIEventListenerException e1) {
            // 何もしない
        }
    }

    @Override
    public void onClickAudioPauseButton() {
        try {
            // 音声一時停止処理
            mVoiceAgentManager.pauseAudio();
        } catch (UIEventListenerException e1) {
            // 何もしない
        }
    }

    @Override
    public void onClickAudioPlayButton(String url, int position, boolean start) {
        try {
            // すべての処理をキャンセル
            mVoiceAgentManager.cancelAll();
            // cancelAll runs first even when muted, so a tap while muted still stops current
            // processing, but then only the toast is shown and nothing plays.
            if (mVoiceAgentManager.isMute()) {
                showToastAudioPlayErrorWhenMute();
            } else {
                // The state is moved to 2 only when nothing is playing and the state is not
                // already 2, so it is not set again on a replay. startAudio is called in either
                // case.
                if (!mVoiceAgentManager.getAudioPlayer().isPlaying() && mVoiceAgentManager.getState() != 2) {
                    // 状態を変更
                    mVoiceAgentManager.changeState(2);
                }
                // 音声再生処理
                mVoiceAgentManager.startAudio(url, position, start);
            }
        } catch (UIEventListenerException e1) {
            // 何もしない
        }
    }

    @Override
    public void onPhoneBookAppButtonTouched() {
        try {
            // The phonebook intent is built from the manager's context, unlike the history intent
            // below. The second argument to startApplication is null here.
            Intent intent = IntentMaker.makeIntentViewPhonebook(mVoiceAgentManager.getContext());
            mVoiceAgentManager.startApplication(intent, null);
        } catch (UIEventListenerException e1) {
            // 何もしない
        }
    }

    @Override
    public void onPhoneHistoryButtonTouched() {
        try {
            Intent intent = IntentMaker.makeIntentViewPhoneBookHistory();
            mVoiceAgentManager.startApplication(intent, null);
        } catch (UIEventListenerException e1) {
            // 何もしない
        }
    }

    @Override
    public void onPreviewTouched(Integer key,
                                 PreviewEntity previewEntity) {
        try {
            // The view type chooses the action. Registration types (3, 5, 7, 9) go through the
            // store-state checks. Display and phone types call donePreviewTouch and launch
            // directly. 200 only logs, and any other value, such as 8, is logged together with the
            // type.
            int viewType = previewEntity.getViewType();
            switch (viewType) {
                case 1: // 電話帳表示
                    donePreviewTouch();
                    PhoneCooperation.invokeViewPhonebook(key, previewEntity, mVoiceAgentManager);
                    break;
                case 2: // 電話発信
                    donePreviewTouch();
                    PhoneCooperation.invokePhoneCall(key, previewEntity, mVoiceAgentManager);
                    break;
                case 3: // スケジュール登録
                    scheduleRegistry(key, previewEntity);
                    break;
                case 4: // スケジュール表示
                    donePreviewTouch();
                    ScheduleMemoCooperation.invokeViewSchedule(key, previewEntity, mVoiceAgentManager);
                    break;
                case 5: // メモ登録
                    memoRegistry(key, previewEntity);
                    break;
                case 6: // メモ表示
                    donePreviewTouch();
                    ScheduleMemoCooperation.invokeViewMemo(key, previewEntity, mVoiceAgentManager);
                    break;
                case 7: // アラーム登録
                    alarmRegistry(key, previewEntity);
                    break;
                case 9: // 買い物メモ登録
                    shoppingMemoRegistry(key, previewEntity);
                    break;
                case 10: // 買い物メモ表示
                    donePreviewTouch();
                    ScheduleMemoCooperation.invokeViewShoppingMemo(key, previewEntity, mVoiceAgentManager);
                    break;
                case 200: // ログ出力のみ
                    DcmLog.error(TimerTextHelper.insert("", 242), TimerTextHelper.insert("", -40));
                    break;
                default:
                    // The unhandled view type is appended to the log message, so the value that
                    // caused it can be traced.
                    DcmLog.error(TimerTextHelper.insert("", 6), TimerTextHelper.insert("", 18) + viewType);
                    break;
            }
        } catch (UIEventListenerException e1) {
            // 何もしない
        }
    }

    @Override
    public void onSeekAudioControl(int position) {
        // The position is passed on unchanged, with no range check against the audio length here.
        try {
            // 音声シーク処理
            mVoiceAgentManager.seekAudio(position);
        } catch (UIEventListenerException e1) {
            // 何もしない
        }
    }

    /**
     * ミュートON時の音声再生表示.
     */
    @SuppressLint("ShowToast")
    public void showToastAudioPlayErrorWhenMute() {
        // Cancelling the previous toast first means repeated taps while muted replace the message
        // instead of queuing several long toasts.
        if (null != mErrorToast) {
            mErrorToast.cancel();
        }
        // With no UI context no toast is created, and mErrorToast keeps the old, already cancelled
        // instance.
        if (mContextUI != null) {
            mErrorToast = Toast.makeText(mContextUI, mContextUI.getString(R.string.audio_play_error_mute), Toast.LENGTH_LONG);
            mErrorToast.show();

        }
    }

}
