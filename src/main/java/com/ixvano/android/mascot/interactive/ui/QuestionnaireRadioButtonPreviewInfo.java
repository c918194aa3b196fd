/*
 * Shows a question's options as radio buttons, each preceded by a divider, and keeps the single
 * choice in a field instead of a button group. Each click goes to selectRadioButton, which
 * unchecks the previously clicked button, reports the new button's label as a one-element answer
 * list and enables the Next or Completed button. The answer is the label text, so the listener
 * receives the option string rather than its position.
 */
package com.ixvano.android.mascot.interactive.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.interactive.model.manager.PreviewEntity;
import com.ixvano.android.mascot.interactive.model.manager.QuestionnaireEntity;

import java.util.ArrayList;

/**
 * ラジオボタン型選択肢を表示するアンケートのViewを生成するクラスです。
 */
public class QuestionnaireRadioButtonPreviewInfo extends QuestionnairePreviewInfo {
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
     * 最後のアクセスされたラジオボタン
     */
    private RadioButton mSelectedRadioButton = null;

    /**
     * アンケートビューを生成します
     *
     * @param preview             情報
     * @param actionListener      プレビューのアクション通知先
     * @param inflater
     * @param statusCallback      状態通知先
     */
    public QuestionnaireRadioButtonPreviewInfo(PreviewEntity preview, QuestionnairePreviewActionListener actionListener,
                                               LayoutInflater inflater, StatusCallback statusCallback) {
        super(preview, actionListener, inflater, statusCallback);

    }

    /**
     * 選択されたラジオボタンオブジェクトを最後にクリックされたラジオボタンと異なる場合は
     * 切り替えます
     */
    private void selectRadioButton(RadioButton button, String id, View view) {
        // Clicking the already selected button sends no new notification. For example, with
        // options A and B: clicking A reports [A], clicking A again reports nothing, and clicking
        // B unchecks A and reports [B].
        if (!button.equals(mSelectedRadioButton)) {
            if (null != mSelectedRadioButton) {
                mSelectedRadioButton.setChecked(false);
            }

            // 通知
            changedAnswer(id, createAnswerList(button));
        }
        // The field and the button state are updated on every click, including repeats, so the
        // button stays enabled once any option has been chosen.
        mSelectedRadioButton = button;

        enableNextButton(true);
    }

    /**
     * 選択されたボタンのラベルを回答リストにします。
     *
     * @param selectedButton 選択されたラジオボタン
     */
    private ArrayList<String> createAnswerList(RadioButton selectedButton){
        ArrayList<String> answers = new ArrayList<String>();
        // Only the label is returned, so two options with the same text give the same answer.
        answers.add(selectedButton.getText().toString());
        return answers;
    }

    @Override
    public void createSelectAnswerView(ViewGroup parent, QuestionnaireEntity questionEntity) {
        ViewGroup rootView = (ViewGroup) mInflater.inflate(R.layout.voice_preview_questionnaire_radio_button_part, parent, false);
        // An empty option list still adds the empty container, leaving a required question with
        // its buttons disabled.
        if (null != questionEntity && !questionEntity.getQuestionOptions().isEmpty()) {
            for (String answer : questionEntity.getQuestionOptions()) {
                ViewGroup radio = createRadioButton(mInflater.getContext(), questionEntity.getQuestionId(), answer);

                if (null != radio) {
                    // The divider goes before each radio, so n shown options give n dividers with
                    // the first one above the first option.
                    createLineView(rootView);
                    rootView.addView(radio);
                }
            }
        }
        parent.addView(rootView);
    }

    /**
     * ラジオボタンViewを生成します。
     *
     * @param context
     * @param titleId  アンケートid
     * @param btnValue ボタンラベル
     * @return 生成したViewを返します。
     */
    private ViewGroup createRadioButton(Context context, String titleId, String btnValue) {
        // Options with empty text return null and are skipped by the caller, so they also get no
        // divider.
        if (null != context && !TextUtils.isEmpty(btnValue)) {
            LinearLayout root = (LinearLayout) mInflater.inflate(R.layout.voice_preview_questionnaire_radio_button, null, false);
            RadioButton selectButton = root.findViewById(R.id.RadioButton);
            selectButton.setText(btnValue);
            selectButton.setClickable(true);
            // The lambda captures this button and the question id, so each click reports against
            // the question that built it.
            selectButton.setOnClickListener(view -> selectRadioButton(selectButton, titleId, view));
            return root;
        }

        return null;
    }

    /** Static entry point of the extracted click listener. */
    public static void handleRadioClick(QuestionnaireRadioButtonPreviewInfo info, RadioButton button, String id, View view) {
        // Runs the same selection path as a real click on the button.
        info.selectRadioButton(button, id, view);
    }
}
