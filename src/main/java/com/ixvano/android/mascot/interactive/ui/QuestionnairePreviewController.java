/*
 * Drives a questionnaire shown as a series of previews inside a VoiceInteractiveView.
 * startQuestionnaire must run first: it binds the view and both listeners, flattens the root
 * entity's data map into an ordered list, and shows the first preview, plus the next one when the
 * first is a start screen. Each next-button click then reveals one more preview, tracked by a
 * counter that indexes the list. Answers reported by the view are collected per question id and,
 * once required items are checked, handed to the action listener unless a send is in progress.
 */
package com.ixvano.android.mascot.interactive.ui;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.interactive.model.interpretation.QuestionnaireViewParameter;
import com.ixvano.android.mascot.interactive.model.manager.PreviewEntity;
import com.ixvano.android.mascot.interactive.model.manager.QuestionnaireEntity;
import com.ixvano.android.mascot.interactive.ui.dialog.QuestionnaireDrumPickerDialog;
import com.ixvano.android.mascot.interactive.ui.dialog.QuestionnaireFreeInputDialog;
import com.ixvano.android.mascot.utils.toast.ToastDialogUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class QuestionnairePreviewController implements QuestionnairePreviewActionListener {

    private static final String TAG = "ui";
    private static final String CLASS = "QuestionnairePreviewController";
    private static final boolean UI_LOG = false;

    private Activity mContext = null;
    private VoiceInteractiveView mVoiceInteractiveView;
    private QuestionnaireActionListener mQuestionnaireActionListener;
    private QuestionnairePreviewDialogListener mQuestionnairePreviewDialogListener;
    /**
     * Previews in display order; filled only by decomposePreviewEntity and emptied by close.
     */
    private List<PreviewEntity> mPreviewEntityList = new ArrayList<>();
    /**
     * Latest answers keyed by question id; replacing an id's answers keeps that id's original
     * position in iteration order.
     */
    private LinkedHashMap<String, List<String>> mQuestionnarieAnswersMap = new LinkedHashMap<>();
    /**
     * Number of previews shown so far, which is also the index of the next one to show.
     */
    private int mCurrentQuestionPreviewNumber = 0;
    /**
     * Set by onStartSendAnswers and cleared by onCancelSendAnswers or close; while set, completion
     * clicks are ignored.
     */
    private boolean mIsSendingAnswers = false;

    public QuestionnairePreviewController(Activity activity) {
        mContext = activity;
    }

    @Override
    public void onNextButtonClick() {
        // The next preview is shown, with the top view cleared first, before the listener hears of
        // the transition.
        showNextPreview(true);
        if (mQuestionnaireActionListener != null) {
            mQuestionnaireActionListener.onTransitionToNextQuestion();
        }
    }

    @Override
    public void onCompleteQuestionnaireButtonClick() {
        if (isAllRequiredAnswerExists()) {
            if (mQuestionnaireActionListener != null && !mIsSendingAnswers) {
                // Passes the map itself, so a listener that keeps it will see it emptied when
                // close runs.
                mQuestionnaireActionListener.onCompleteQuestionnaire(mQuestionnarieAnswersMap);
            }
        } else {
            // Reached whenever a required answer is missing, even while a send is in progress.
            ToastDialogUtils.getInstance().showToastOrDialog(mContext, mContext,
                    R.string.questionnaire_unanswered_required_items, true, true, null);
        }
    }

    private void decomposePreviewEntity(PreviewEntity previewEntity) {
        if (previewEntity == null) {
            return;
        }

        Map<Integer, Object> dataMap = previewEntity.getPreviewData();
        if (dataMap != null) {
            // Values are appended in the map's key iteration order, each cast to PreviewEntity;
            // null values are skipped.
            for (Integer key : dataMap.keySet()) {
                PreviewEntity entity = (PreviewEntity) previewEntity.getPreviewData().get(key);
                if (entity != null) {
                    mPreviewEntityList.add(entity);
                }
            }
        }
    }

    private boolean isAllRequiredAnswerExists() {
        // Returns true for an empty list; a missing or empty answer list for any required question
        // returns false at once.
        for (PreviewEntity previewEntity : mPreviewEntityList) {
            // Start screens hold no question to check.
            if (previewEntity.getViewSubType() == QuestionnaireViewParameter.QuestionnairePreviewType.QUESTIONNAIRE_START.ordinal()) {
                continue;
            }

            // 先頭のキーの項目のみを判定対象とする。
            QuestionnaireEntity entity = null;
            Set<Integer> previewDataKeys = previewEntity.getPreviewData().keySet();
            Iterator iterator = previewDataKeys.iterator();
            if (iterator.hasNext()) {
                Integer key = (Integer) iterator.next();
                entity = (QuestionnaireEntity) previewEntity.getPreviewData().get(key);
            }
            // A preview with no entries, or a null first value, counts as satisfied.
            if (entity != null) {
                if (entity.isQuestionRequiredAnswer()) {
                    List<String> answers = mQuestionnarieAnswersMap.get(entity.getQuestionId());
                    if (answers == null || answers.isEmpty()) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * 次のプレビューを表示する。
     *
     * @param isClearTopView 表示前にトップビューをクリアするか否か。
     */
    private void showNextPreview(boolean isClearTopView) {
        // Example: with three previews and the counter at 1, index 1 is shown and the counter
        // becomes 2; once the counter reaches 3 nothing more is shown.
        if (!mPreviewEntityList.isEmpty() && mPreviewEntityList.size() > mCurrentQuestionPreviewNumber) {

            final PreviewEntity previewEntity = mPreviewEntityList.get(mCurrentQuestionPreviewNumber);
            if (previewEntity != null) {
                if (isClearTopView) {
                    mVoiceInteractiveView.clearTopView();
                }
                mVoiceInteractiveView.showPreview(previewEntity, null);
                // The counter only advances after a preview is shown, so a null entry leaves it
                // unchanged.
                mCurrentQuestionPreviewNumber++;
            }
        }
    }

    /**
     * アンケート開始処理。
     */
    public void startQuestionnaire(@NonNull PreviewEntity previewEntity,
                                   @NonNull VoiceInteractiveView voiceInteractiveView,
                                   @NonNull QuestionnaireActionListener questionnaireActionListener,
                                   @NonNull QuestionnairePreviewDialogListener questionnairePreviewDialogListener) {
        mVoiceInteractiveView = voiceInteractiveView;
        mQuestionnaireActionListener = questionnaireActionListener;
        mQuestionnairePreviewDialogListener = questionnairePreviewDialogListener;
        // Registers this controller before any preview is shown so button and answer callbacks
        // from the view reach it.
        mVoiceInteractiveView.setOnQuestionnairePreviewActionListener(this);
        decomposePreviewEntity(previewEntity);
        if (mPreviewEntityList.isEmpty()) {
            return;
        }
        // 最初のプレビューを表示する。
        PreviewEntity nextPreviewEntity = mPreviewEntityList.get(0);
        if (nextPreviewEntity != null) {
            mVoiceInteractiveView.showPreview(nextPreviewEntity, null);
            mCurrentQuestionPreviewNumber++;
        }
        // The start screen stays visible because the following preview is added without clearing
        // the top view, leaving the counter at 2.
        if (nextPreviewEntity.getViewSubType() == QuestionnaireViewParameter.QuestionnairePreviewType.QUESTIONNAIRE_START.ordinal()) {
            // 開始画面の場合は続けて次のプレビューも表示する。
            showNextPreview(false);
        }
    }

    /**
     * アンケート回答送信前処理開始（アンケート送信抑制用）。
     */
    public void onStartSendAnswers() {
        mIsSendingAnswers = true;
    }

    /**
     * アンケート送信抑制解除（アンケート回答送信前処理キャンセル）。
     */
    public void onCancelSendAnswers() {
        mIsSendingAnswers = false;
    }

    /**
     * アンケート回答送信中か否か。
     */
    public boolean isSendingAnswers() {
        return mIsSendingAnswers;
    }

    /**
     * アンケートプレビューの表示準備。
     * @return すべて表示できるか否か。
     */
    public boolean onPrepareShowPreview() {
        // Before startQuestionnaire has shown anything there is nothing to prepare, so true is
        // returned.
        if (!mPreviewEntityList.isEmpty() && this.mCurrentQuestionPreviewNumber > 0) {
            boolean isAllPreparableToShow = true;
            for (PreviewEntity previewEntity : mPreviewEntityList) {
                // Every entity is offered to the view even after one fails, so no preparation is
                // skipped.
                if (!mVoiceInteractiveView.onPrepareShowPreview(previewEntity, null)) {
                    isAllPreparableToShow = false;
                }
            }
            return isAllPreparableToShow;
        }
        return true;
    }

    public void finishQuestionnaire() {
        if (mVoiceInteractiveView != null) {
            mVoiceInteractiveView.removeAllQuestionnairePreview();
        }
        close();
    }

    public void close() {
        // Resetting the counter and both collections lets a later startQuestionnaire begin from
        // the first preview; the dialog listener and activity are kept.
        mCurrentQuestionPreviewNumber = 0;
        mIsSendingAnswers = false;
        mQuestionnaireActionListener = null;
        if (mVoiceInteractiveView != null) {
            // Detaches the callbacks so the view no longer reports to this controller.
            mVoiceInteractiveView.setOnQuestionnairePreviewActionListener(null);
            mVoiceInteractiveView = null;
        }
        mPreviewEntityList.clear();
        mQuestionnarieAnswersMap.clear();
    }

    @Override
    public void onQuestionAnswerChanged(String questionId, List<String> answers) {
        // Replaces any earlier answers for the same question; an empty list counts as unanswered
        // for required questions.
        mQuestionnarieAnswersMap.put(questionId, answers);
    }

    @Override
    public void onChangePreviewSize() {
        if (mVoiceInteractiveView != null) {
            // Keeps the view from scrolling on its own once after a preview resizes.
            mVoiceInteractiveView.disableAutoScrollOneTime();
        }
    }

    @Override
    public void requestShowPickerDialog(QuestionnaireDrumPickerPreviewInfo.PickerKind pickerKind, Date date, QuestionnaireDrumPickerDialog.PickerSelectedListener pickerSelectedListener) {
        // Requests that arrive before startQuestionnaire has set a dialog listener are dropped.
        if (mQuestionnairePreviewDialogListener != null) {
            mQuestionnairePreviewDialogListener.requestShowPickerDialog(pickerKind, date, pickerSelectedListener);
        }
    }

    @Override
    public void requestShowInputDialog(String title, QuestionnaireFreeInputDialog.InputListener inputListener) {
        // Forwarded unchanged, and dropped when no dialog listener has been set.
        if (mQuestionnairePreviewDialogListener != null) {
            mQuestionnairePreviewDialogListener.requestShowInputDialog(title, inputListener);
        }
    }
}
