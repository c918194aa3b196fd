/*
 * Builds one questionnaire question card inside the voice preview and passes user actions on to a
 * QuestionnairePreviewActionListener. getView inflates the root once and caches it through
 * setPreview. It then takes the first entry of the preview data as the question, and
 * createQuestionnaireView fills in the title and text and asks the subclass's
 * createSelectAnswerView to add the answer controls. Subclasses report choices through
 * changedAnswer and enableNextButton. The Next button, the divider and the Completed button are
 * stored in fields only while the card is built, so enableNextButton has an effect only after
 * getView has run. Requests for dialogs are forwarded to the listener, and the web page activity
 * is started from the inflater's context.
 */
package com.ixvano.android.mascot.interactive.ui;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.interactive.model.interpretation.QuestionnaireViewParameter;
import com.ixvano.android.mascot.interactive.model.manager.PreviewEntity;
import com.ixvano.android.mascot.interactive.model.manager.QuestionnaireEntity;
import com.ixvano.android.mascot.interactive.ui.dialog.QuestionnaireDrumPickerDialog;
import com.ixvano.android.mascot.interactive.ui.dialog.QuestionnaireFreeInputDialog;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.AbsTimerStatusStrings;
import com.ixvano.android.mascot.utils.view.ClickControlManager;

import java.util.Date;
import java.util.List;

/**
 * プレビューに表示するアンケートのViewを生成するクラスです。
 *
 */
abstract class QuestionnairePreviewInfo extends PreviewInfo {
    /***
     * UIFlowLog出力フラグUI処理をログに詳細を出す場合on
     */
    private static final boolean UI_LOG = false;
    /**
     * ログ出力用
     */
    private static final String TAG = "";
    /**
     * ログ出力用
     */
    private static final String CLASS = "";

    /**
     * アンケートのアクション通知先Listener
     */
    QuestionnairePreviewActionListener mQuestionnaireActionListener;
    /**
     * 「次へ」ボタン
     */
    private View mNextButton = null;
    /**
     * ボタン区切り線
     */
    View mButtonDivider = null;
    /**
     * 回答完了ボタン
     */
    private View mCompletedAnswerButton = null;

    /**
     *
     *
     * @param preview             情報
     * @param actionListener      プレビューのアクション通知先
     * @param inflater
     * @param statusCallback      状態通知先
     */
    public QuestionnairePreviewInfo(final PreviewEntity preview, final QuestionnairePreviewActionListener actionListener,
                                    LayoutInflater inflater, StatusCallback statusCallback) {
        // The two middle base-class arguments are passed as null; the questionnaire listener is
        // kept in its own field instead.
        super(preview, null, null, inflater, statusCallback);
        mQuestionnaireActionListener = actionListener;

    }

    @Override
    public boolean canHoldOnHistory() {
        return true;
    }

    @Override
    public boolean canMultipleShowOnHistory() {
        return false;
    }


    @Override
    public final ViewGroup getView(ViewGroup parent) {
        // Later calls return the cached view, so the card is built and the unanswered notice is
        // sent at most once per instance.
        ViewGroup preview = getPreview();
        if (preview != null) {
            return preview;
        }

        preview = inflatePreviewBaseLayout(R.layout.voice_preview_root, parent, false);
        preview.setBackgroundResource(R.drawable.voice_preview_common_background);
        // The view is cached before any content is added, so a repeat call returns this same root
        // even when no question data was found.
        setPreview(preview);
        QuestionnaireEntity questionData = null;
        if (null != mPreviewEntity && null != mPreviewEntity.getPreviewData() && !mPreviewEntity.getPreviewData().keySet().isEmpty()) {

            // Only the value under the first key in iteration order is used, because the loop
            // breaks right after the cast and any other entries are ignored. The cast throws
            // ClassCastException if that value is not a QuestionnaireEntity.
            for (Integer key : mPreviewEntity.getPreviewData().keySet()) {
                questionData = (QuestionnaireEntity) mPreviewEntity.getPreviewData().get(key);
                break;
            }
        }
        if (null != questionData) {
            createQuestionnaireView(preview, questionData);
            // For every kind except the start screen, a null answer is reported at once, so the
            // listener starts with this question unanswered until a choice sends an answer list.
            if (questionData.getQuestionKind() != QuestionnaireViewParameter.QuestionnairePreviewType.QUESTIONNAIRE_START.ordinal()) {
                // 質問の回答は無回答で通知
                mQuestionnaireActionListener.onQuestionAnswerChanged(questionData.getQuestionId(), null);
            }
        }
        return preview;
    }

    /**
     * アンケート質問の選択肢を表示するViewを生成します。
     *
     * @param parent            選択肢の親Viewの親となるView
     * @param questionEntity    質問の設定情報
     */
    public abstract void createSelectAnswerView(ViewGroup parent, QuestionnaireEntity questionEntity);

    /**
     * アンケート質問Viewを生成します。
     *
     * @param parent 質問の親Viewの親となるView
     * @param questionEntity 質問の設定情報
     */
    private void createQuestionnaireView(ViewGroup parent, QuestionnaireEntity questionEntity) {
        // With a null parent or question nothing is inflated and the button fields keep their
        // earlier values.
        if (null == parent || null == questionEntity) {
            return;
        }
        ViewGroup questionnaireView = (ViewGroup) mInflater.inflate(R.layout.voice_preview_questionnaire_component, parent, false);
        TextView titleView = questionnaireView.findViewById(R.id.question_title);
        if (null != questionEntity.getQuestionTitle()) {
            titleView.setText(questionEntity.getQuestionTitle());
        } else {
            // With no title, the title view stays visible only for a required question, where it
            // keeps the text set in its layout. For an optional question without a title it is
            // removed.
            if (!questionEntity.isQuestionRequiredAnswer()) {
                titleView.setVisibility(View.GONE);
            }
        }

        TextView questionTextView = questionnaireView.findViewById(R.id.question_text);
        if (null != questionEntity.getQuestionText()) {
            questionTextView.setText(questionEntity.getQuestionText());
        } else {
            questionTextView.setVisibility(View.GONE);
        }
        TextView requiredTextView = questionnaireView.findViewById(R.id.question_required_answer);
        ViewGroup selectAnswerLayout = questionnaireView.findViewById(R.id.select_answer_layout);
        // These views are kept in fields so that enableNextButton and NextButtonClickListener can
        // reach them later; each build overwrites them with the newest card's views.
        mNextButton = questionnaireView.findViewById(R.id.next_button);
        mButtonDivider = questionnaireView.findViewById(R.id.button_divider);
        mCompletedAnswerButton = questionnaireView.findViewById(R.id.completed_answer_button);
        // The start screen shows only the title and the text, in the start text color, with no
        // required label, answer area or buttons, and it needs no answer.
        if (QuestionnaireViewParameter.QuestionnairePreviewType.QUESTIONNAIRE_START.ordinal() == questionEntity.getQuestionKind()) {
            requiredTextView.setVisibility(View.GONE);
            selectAnswerLayout.setVisibility(View.GONE);
            mNextButton.setVisibility(View.GONE);
            mButtonDivider.setVisibility(View.GONE);
            mCompletedAnswerButton.setVisibility(View.GONE);
            questionTextView.setTextColor(ContextCompat.getColor(mInflater.getContext(), R.color.voice_preview_questionnaire_start_text_color));
        } else {
            // The subclass fills the answer area before the buttons are configured, so it may call
            // enableNextButton here without effect on a required question, since the fields are
            // set but then disabled below.
            createSelectAnswerView(selectAnswerLayout, questionEntity);
            if (questionEntity.isQuestionRequiredAnswer()) {
                // A required question starts with both buttons disabled; the subclass's call to
                // enableNextButton(true) turns on whichever one is still visible.
                mNextButton.setEnabled(false);
                mCompletedAnswerButton.setEnabled(false);
            } else {
                requiredTextView.setVisibility(View.GONE);
                // An optional question without a title has neither a title nor a required label
                // above its text, so the text gets the top margin from the dimension resource
                // instead.
                if (questionEntity.getQuestionTitle() == null) {
                    Resources res = parent.getResources();
                    int topTextMargin = res.getDimensionPixelSize(R.dimen.voice_preview_questionnaire_question_text_top_margin);
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) questionTextView.getLayoutParams();
                    params.setMargins(params.leftMargin, topTextMargin, params.rightMargin, params.bottomMargin);
                    questionTextView.setLayoutParams(params);
                }
            }
            // Exactly one button remains for a non-start question: Completed on the final
            // question, Next otherwise.
            if (questionEntity.isFinalQuestion()) {
                //最後の質問
                mNextButton.setVisibility(View.GONE);
                mCompletedAnswerButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // クリック抑止中は何もしない。
                        ClickControlManager clickControlManager = ClickControlManager.getInstance();
                        // ClickControlManager is a shared singleton, so a recent click anywhere
                        // that uses it blocks this one; notifyClick is called only after the check
                        // passes.
                        if (clickControlManager.isDeterrence()) {
                            return;
                        }
                        // クリックあり通知する
                        clickControlManager.notifyClick();

                        if (null != mQuestionnaireActionListener) {
                            mQuestionnaireActionListener.onCompleteQuestionnaireButtonClick();
                        }
                    }
                });
            } else {
                mCompletedAnswerButton.setVisibility(View.GONE);
                // The listener holds this instance so it can reach the action listener and the
                // divider after the click.
                mNextButton.setOnClickListener(new NextButtonClickListener(this));
            }
        }
        parent.addView(questionnaireView);
    }

    /**
     * 選択項目生成時に区切り線を生成します。
     *
     * @param parent
     */
    public void createLineView(ViewGroup parent) {
        View divider = mInflater.inflate(R.layout.voice_preview_hr, parent, false);
        parent.addView(divider);
    }

    /**
     * 回答変更を通知します。
     *
     * @param questionId 対象質問id
     * @param answerId 回答された項目
     */
    public void changedAnswer(final String questionId, final List<String> answerId) {
        if (null != mQuestionnaireActionListener) {
            mQuestionnaireActionListener.onQuestionAnswerChanged(questionId, answerId);
        }
    }

    /**
     * 次へボタンの有効設定を行います
     *
     * @param isEnable 有効にする場合’true’を指定します。
     */
    public void enableNextButton(boolean isEnable) {
        // Hidden buttons are skipped, so enabling never affects the button that
        // createQuestionnaireView removed for this question.
        if (null != mNextButton && mNextButton.getVisibility() != View.GONE) {
            mNextButton.setEnabled(isEnable);
        }
        if (null != mCompletedAnswerButton && mCompletedAnswerButton.getVisibility() != View.GONE) {
            mCompletedAnswerButton.setEnabled(isEnable);
        }
    }

    /**
     * プレビュー画面解像度変更を通知します。
     */
    public void onChangePreviewSize() {
        if (null != mQuestionnaireActionListener) {
            mQuestionnaireActionListener.onChangePreviewSize();
        }
    }

    @Override
    public void stop() {

    }

    /**
     * Input入力ダイアログ表示を要求します
     *
     * @param questionId   質問ID
     * @param inputListener 入力結果を受け取るリスナー
     */
    public void requestShowInputTextDialog(String questionId, QuestionnaireFreeInputDialog.InputListener inputListener) {
        if (null != mQuestionnaireActionListener) {
            mQuestionnaireActionListener.requestShowInputDialog(questionId, inputListener);
        }
    }

    /**
     * picker選択ダイアログ表示を要求します。
     *
     * @param kind     選択ダイアログ種類
     * @param dateTime 選択を受けた日付
     * @param listener 選択結果を受け取るリスナー
     */
    public void requestShowPickerDialog(QuestionnaireDrumPickerPreviewInfo.PickerKind kind, Date dateTime, QuestionnaireDrumPickerDialog.PickerSelectedListener listener) {
        if (null != mQuestionnaireActionListener) {
            mQuestionnaireActionListener.requestShowPickerDialog(kind, dateTime, listener);
        }
    }

    /**
     * WebViewを表示します
     *
     * @param titile 画面名
     * @param url    表示するURL
     */
    public void startWebViewActivity(String titile, String url) {
        // The title and URL travel as extras whose keys are built by AbsTimerStatusStrings.insert,
        // and QuestionnaireWebViewActivity must read them with the same keys.
        Intent intent = new Intent(mInflater.getContext(), QuestionnaireWebViewActivity.class);
        // SINGLE_TOP reuses the activity when it is already on top of the stack instead of
        // stacking another copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(AbsTimerStatusStrings.insert("", 371), titile);
        intent.putExtra(AbsTimerStatusStrings.insert("", 5), url);

        mInflater.getContext().startActivity(intent);
    }

    /**
     * 次へボタンクリックのイベント監視。
     */
    static class NextButtonClickListener implements View.OnClickListener {

        private final QuestionnairePreviewInfo preview;

        public NextButtonClickListener(QuestionnairePreviewInfo preview) {
            this.preview = preview;
        }

        /** Static entry point of PreviewRunnable (kind 1). */
        static void runClickHandler(NextButtonClickListener listener, View view) {
            listener.onClick(view);
        }

        @Override
        public void onClick(final View view) {
            // The click listener is removed first, so a quick second tap cannot send
            // onNextButtonClick twice.
            view.setOnClickListener(null);
            if (null != preview.mQuestionnaireActionListener) {
                preview.mQuestionnaireActionListener.onNextButtonClick();

                // Hiding is posted to the main looper, so it runs after the current click dispatch
                // ends. The Next button and the divider disappear only when a listener was
                // notified; without one the button stays visible but no longer reacts to clicks.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            view.setVisibility(View.GONE);
                            preview.mButtonDivider.setVisibility(View.GONE);
                        } catch (QuestionnairePreviewInfoException e) {

                        }
                    }
                });
            }
        }
    }
}
