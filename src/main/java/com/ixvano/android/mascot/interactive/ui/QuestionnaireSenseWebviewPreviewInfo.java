/*
 * Shows a questionnaire answer row whose choice is picked on a separate web view screen, then
 * displays the returned text. createSelectAnswerView stores the question id, URL and required flag
 * and wires the row's listeners. Tapping the row registers a local broadcast receiver and then
 * opens the web view; that receiver accepts one broadcast for this question id, shows the answer,
 * swaps the chevron for the clear icon, enables the next button, reports the answer, and
 * unregisters itself. Clearing reports an empty answer list, and stop sends a synchronous
 * broadcast with the question id if a receiver is still registered, then unregisters it.
 */
package com.ixvano.android.mascot.interactive.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.google.firebase.perf.transport.FirebasePerfTransportHelper;

import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.model.manager.PreviewEntity;
import com.ixvano.android.mascot.interactive.model.manager.QuestionnaireEntity;
import com.ixvano.android.mascot.utils.view.ClickControlManager;

import java.util.ArrayList;
import java.util.List;

/**
 * アンケート部分の選択肢エリアを実装するクラス
 */
public class QuestionnaireSenseWebviewPreviewInfo extends QuestionnairePreviewInfo {

    private static final boolean UI_LOG = false;
    private static final String TAG = "";
    private static final String CLASS = "";

    /**
     * Copied from the questionnaire in createSelectAnswerView; after a clear, the next button
     * stays enabled only when this is false.
     */
    private boolean mIsQuestionRequiredAnswer = false;

    /**
     * Stays null until createSelectAnswerView runs, and while it is empty the receiver drops every
     * broadcast.
     */
    String mQuestionId = null;
    String mUrl = null;
    /**
     * Non-null exactly while a receiver is registered, so it guards against double registration
     * and tells stop whether a selection is still pending.
     */
    private BroadcastReceiver mQuestinnaireAnswerReceiver = null;

    /** 選択肢の入力エリア */
    private View mInputAreaView = null;
    /** Viewにインテントで受け取った選択肢のテキストを表示する */
    private TextView mDisplaTextView = null;
    /** 選択解除ボタン */
    private ImageView mClearIcon = null;
    /** 選択画面へ遷移ボタン */
    private ImageView mChevronIcon = null;


    /**
     *
     * @param previewEntity previewEntity
     * @param actionListener actionListener
     * @param inflater inflater
     * @param statusCallback statusCallback
     */
    public QuestionnaireSenseWebviewPreviewInfo(final PreviewEntity previewEntity,
                                      final QuestionnairePreviewActionListener actionListener,
                                      final LayoutInflater inflater,
                                      final PreviewInfo.StatusCallback statusCallback) {
        super(previewEntity, actionListener, inflater, statusCallback);
    }

    /**
     * アンケート選択結果のインテントを受け取るようにする
     */
    final void registerQuestionnaireAnswerReceiver() {
        // A second tap before any answer arrives reuses the registered receiver rather than
        // stacking another one.
        if (mQuestinnaireAnswerReceiver != null) {
            return;
        }

        final IntentFilter intentFilter = new IntentFilter();
        mQuestinnaireAnswerReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(final Context context, final Intent intent) {
                if (!XorStringDecoder.lastIndexOf(6, "").equals(intent.getAction())) {
                    return;
                }

                //先に送ったアンケートIDで無ければ受け取らない
                final String questionId = intent.getStringExtra(XorStringDecoder.lastIndexOf(59, ""));
                // A broadcast carrying another question's id, or none, is ignored, and the
                // receiver stays registered for the right one.
                if (TextUtils.isEmpty(mQuestionId) || !mQuestionId.equals(questionId)) {
                    return;
                }

                final String answerText = intent.getStringExtra(XorStringDecoder.lastIndexOf(28, ""));

                // With empty answer text the display and buttons are left unchanged, but the
                // receiver is still unregistered after this block.
                if (mDisplaTextView != null && !TextUtils.isEmpty(answerText)) {
                    // 選択肢のテキストを表示
                    mDisplaTextView.setText(answerText);
                    // 選択ボタン → 解除ボタン
                    updateButtonDisplay(true);
                    // 選択済みにする
                    enableNextButton(true);
                    // アンケートに選択済の内容を通知
                    final List<String> answerTextList = new ArrayList<>();
                    answerTextList.add(answerText);
                    // changedAnswer takes a list, so the single chosen text is wrapped as a
                    // one-element list.
                    changedAnswer(mQuestionId, answerTextList);
                }

                //一度取得したらもう受け取る必要は無いので解除
                unregisterQuestionnaireAnswerReceiver();
            }
        };

        // 受信するアクションをフィルタに追加する
        FirebasePerfTransportHelper.addAction("", 4, intentFilter, "");
        // The application context is used here and in every other LocalBroadcastManager lookup, so
        // register, unregister and sendBroadcastSync all reach the same manager.
        LocalBroadcastManager.getInstance(mInflater.getContext().getApplicationContext())
                .registerReceiver(mQuestinnaireAnswerReceiver, intentFilter);
    }

    /**
     * アンケート選択結果のインテントを受け取らないようにする
     */
    private void unregisterQuestionnaireAnswerReceiver() {
        if (mQuestinnaireAnswerReceiver != null) {
            LocalBroadcastManager.getInstance(mInflater.getContext().getApplicationContext())
                    .unregisterReceiver(mQuestinnaireAnswerReceiver);
        }

        // Reset even when nothing was registered so that the next tap can register a new receiver.
        mQuestinnaireAnswerReceiver = null;
    }

    /**
     * 選択肢の表示領域の右にあるアイコンを変更する
     * @param isSelected 選択済ならtrue
     */
    private void updateButtonDisplay(final boolean isSelected) {
        // Before createSelectAnswerView has found the views this call does nothing.
        if (mDisplaTextView == null || mChevronIcon == null || mClearIcon == null) {
            return;
        }
        if (!isSelected) {
            // 選択ボタン
            mChevronIcon.setVisibility(View.VISIBLE);
            mClearIcon.setVisibility(View.GONE);
        } else {
            // 選択解除ボタン
            mChevronIcon.setVisibility(View.GONE);
            mClearIcon.setVisibility(View.VISIBLE);
        }
    }

    private View.OnClickListener mSelectClickListener = new View.OnClickListener() {

        @Override
        public void onClick(final View v) {
            final ClickControlManager clickControlManager = ClickControlManager.getInstance();
            // The tap is ignored while the shared ClickControlManager reports deterrence;
            // otherwise notifyClick records it before the selector is opened.
            if (clickControlManager.isDeterrence()) {
                return;
            }

            clickControlManager.notifyClick();

            // The receiver is registered before the web view starts so that its reply cannot
            // arrive unheard.
            registerQuestionnaireAnswerReceiver();
            startWebViewActivity(mQuestionId, mUrl);
        }
    };

    private View.OnClickListener mClearClickListener = new View.OnClickListener() {

        @Override
        public void onClick(final View v) {
            final ClickControlManager clickControlManager = ClickControlManager.getInstance();
            if (clickControlManager.isDeterrence()) {
                return;
            }

            // mDisplaTextView is not null-checked because this listener is attached only after the
            // views have been found.
            clickControlManager.notifyClick();
            // 選択肢のテキストを消す
            mDisplaTextView.setText(mInflater.getContext().getResources().getText(R.string.questionnaire_button_tap_to_select));
            // 解除ボタン → 選択ボタン
            updateButtonDisplay(false);
            // 選択内容を空にして通知し、次へボタンを活性化する/しないを判定する
            changedAnswer(mQuestionId, new ArrayList<String>());
            // For example, a required question gets enableNextButton(false) after a clear, while
            // an optional one keeps next enabled with no answer.
            enableNextButton(!mIsQuestionRequiredAnswer);
        }
    };


    @Override
    public void createSelectAnswerView(final ViewGroup questionnaireArea, final QuestionnaireEntity questionnaire) {
        // Reads the question's settings before inflating because the listeners later rely on
        // mQuestionId, mUrl and the required flag.
        mIsQuestionRequiredAnswer = questionnaire.isQuestionRequiredAnswer();
        mQuestionId = questionnaire.getQuestionId();
        mUrl = questionnaire.getQuestionUrl();

        final ViewGroup questionArea =
                (ViewGroup) mInflater.inflate(R.layout.voice_preview_questionnaire_sense_webview_part, questionnaireArea, false);
        mDisplaTextView = (TextView) questionArea.findViewById(R.id.input_text);

        mInputAreaView = questionArea.findViewById(R.id.input_area);
        mClearIcon = (ImageView) mInputAreaView.findViewById(R.id.clear_button);
        mChevronIcon = (ImageView) mInputAreaView.findViewById(R.id.chevron_button);

        // The whole input area opens the selector, while the clear icon inside it has its own
        // listener.
        mInputAreaView.setOnClickListener(mSelectClickListener);
        mClearIcon.setOnClickListener(mClearClickListener);

        questionnaireArea.addView(questionArea);
    }

    @Override
    public void stop() {
        super.stop();

        // A non-null receiver means a selection is still pending, and sendBroadcastSync delivers
        // this notice to registered receivers before returning, so it goes out before the
        // unregister below.
        if (mQuestinnaireAnswerReceiver != null) {
            final LocalBroadcastManager localBroadcastManager =
                    LocalBroadcastManager.getInstance(mInflater.getContext().getApplicationContext());
            final Intent i = new Intent(XorStringDecoder.lastIndexOf(30, ""));
            i.putExtra(XorStringDecoder.lastIndexOf(1755, ""), mQuestionId);
            localBroadcastManager.sendBroadcastSync(i);
        }

        // Runs even with no receiver registered, since the unregister method tolerates null.
        unregisterQuestionnaireAnswerReceiver();
    }
}
