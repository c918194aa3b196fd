/*
 * Builds the free-text answer section of a questionnaire preview. It inflates a layout holding an
 * input area and an add button, and wires each row so that its text view opens an input dialog and
 * its clear button empties it. The rows are tracked in a map from text view to clear button. Each
 * edit or clear re-checks whether the next button may be enabled and reports the non-empty texts
 * through changedAnswer. createSelectAnswerView must run first, because it sets the required flag,
 * the question id and the view fields that the handlers use.
 */
package com.ixvano.android.mascot.interactive.ui;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.model.manager.PreviewEntity;
import com.ixvano.android.mascot.interactive.model.manager.QuestionnaireEntity;
import com.ixvano.android.mascot.interactive.ui.dialog.QuestionnaireFreeInputDialog;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.utils.toast.ToastDialogUtils;
import com.ixvano.android.mascot.utils.view.ClickControlManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class QuestionnaireFreeInputPreviewInfo extends QuestionnairePreviewInfo {

    private static final String TAG = "";
    private static final String CLASS = "";
    private static final boolean UI_LOG = false;

    /**
     * 入力欄の最大数
     */
    private static final int INPUT_AREA_MAX = 5;

    /**
     * When true, canNextQuestion needs at least one non-empty row. It stays false until
     * createSelectAnswerView copies the value from the entity.
     */
    private boolean mIsQuestionRequiredAnswer = false;
    /**
     * Question id passed to changedAnswer with each new answer list.
     */
    private String mQuestionId = null;

    private ViewGroup mAddButton = null;
    private ViewGroup mInputTextArea = null;
    /**
     * The row that the dialog listener writes into. openInputDialog sets it before the dialog is
     * requested, so onTextChanged knows which row to update.
     */
    private TextView mCurrentEditTextView = null;

    /**
     * Keys are the rows' text views and values are their clear buttons, so the map's size is the
     * row count compared with INPUT_AREA_MAX. HashMap iteration order is unspecified, so loops
     * over the keys need not follow the on-screen order.
     */
    private final HashMap<TextView, ImageView> mTextHashMap = new HashMap<>();

    /**
     * All state stays at its defaults until createSelectAnswerView is called.
     */
    public QuestionnaireFreeInputPreviewInfo(PreviewEntity previewEntity, QuestionnairePreviewActionListener actionListener, LayoutInflater layoutInflater, PreviewInfo.StatusCallback statusCallback) {
        super(previewEntity, actionListener, layoutInflater, statusCallback);
    }

    @Override
    public void createSelectAnswerView(ViewGroup parent, QuestionnaireEntity questionnaireEntity) {
        int lastIndexOf;
        int seed;
        if (Integer.parseInt("") != 0) {
            lastIndexOf = 1;
            seed = 1;
        } else {
            lastIndexOf = XorStringDecoder.lastIndexOf();
            seed = 6;
        }
        XorStringDecoder.lastIndexOf(seed, (lastIndexOf * 3) % lastIndexOf != 0 ? XorStringDecoder.lastIndexOf(59, "") : "");

        LayoutInflater inflater = Integer.parseInt("") != 0 ? null : mInflater;
        // Inflated with attachToRoot false so that the view can be wired up completely before it
        // is added to parent at the end.
        View answerView = inflater.inflate(R.layout.voice_preview_questionnaire_free_input_part, parent, false);

        ViewGroup selectAnswerLayout = null;
        QuestionnaireFreeInputPreviewInfo target = null;
        if (Integer.parseInt("") == 0) {
            selectAnswerLayout = (ViewGroup) answerView;
            target = this;
        }
        target.mIsQuestionRequiredAnswer = questionnaireEntity.isQuestionRequiredAnswer();

        String questionId = null;
        target = null;
        if (Integer.parseInt("") == 0) {
            questionId = questionnaireEntity.getQuestionId();
            target = this;
        }
        target.mQuestionId = questionId;
        View inputArea = selectAnswerLayout.findViewById(R.id.input_area);

        if (Integer.parseInt("") == 0) {
            mInputTextArea = (ViewGroup) inputArea;
        }
        // findViewById searches descendants, so this registers the row already inside the input
        // area as the first map entry. Without this call, that row would have no listeners and
        // would not count toward the limit.
        setListener(mInputTextArea);

        View addButton = null;
        target = null;
        if (Integer.parseInt("") == 0) {
            addButton = selectAnswerLayout.findViewById(R.id.add_answer);
            target = this;
        }
        target.mAddButton = (ViewGroup) addButton;
        // Must come after mAddButton is assigned, because showAddAnserButton returns early while
        // that field is null.
        showAddAnserButton();

        parent.addView(selectAnswerLayout);
    }

    /**
     * The inflater's context is cast to Activity, so the inflater must come from an Activity or
     * this throws ClassCastException.
     */
    public void showToast(int resId) {
        int insert = TimerTextHelper.insert();
        String key = (insert * 5) % insert != 0 ? XorStringDecoder.lastIndexOf(32, "") : "";
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.insert(key, 56);
        }

        ToastDialogUtils toastDialogUtils = ToastDialogUtils.getInstance();

        Context context = null;
        QuestionnaireFreeInputPreviewInfo target = null;
        if (Integer.parseInt("") == 0) {
            context = mInflater.getContext();
            target = this;
        }
        Activity activity = (Activity) target.mInflater.getContext();

        boolean showDialog = true;
        if (Integer.parseInt("") != 0) {
            resId = 1;
            showDialog = false;
        }
        toastDialogUtils.showToastOrDialog(context, activity, resId, true, showDialog, null);
    }

    /**
     * 次の質問へ進めるかを判定
     */
    private boolean canNextQuestion() {
        int lastIndexOf;
        int seed;
        if (Integer.parseInt("") != 0) {
            lastIndexOf = 1;
            seed = 1;
        } else {
            lastIndexOf = XorStringDecoder.lastIndexOf();
            seed = 6;
        }
        XorStringDecoder.lastIndexOf(seed, (lastIndexOf * 5) % lastIndexOf != 0 ? TimerTextHelper.insert("", 30) : "");
        boolean reply = true;

        // Optional questions always allow moving on. Required ones allow it once any row has text.
        // For example, rows "" and "abc" give true, and all-empty rows or an empty map give false.
        if (!mIsQuestionRequiredAnswer) {
            reply = true;
        } else {
            reply = false;

            for (Object obj : mTextHashMap.keySet()) {
                TextView ctl = (TextView) obj;
                if (!TextUtils.isEmpty(ctl.getText().toString())) {
                    reply = true;
                    break;
                }
            }

        }

        return reply;
    }

    @NotNull
    private List<String> createAnswerList() {
        int insert = TimerTextHelper.insert();
        String key = (insert * 4) % insert == 0 ? "" : XorStringDecoder.lastIndexOf(79, "");
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.insert(key, -12);
        }
        // Only non-empty texts are collected, so the list can be shorter than the row count, or
        // empty when every row is blank. Its order follows the HashMap's iteration order.
        List<String> reply = new ArrayList<>();

        for (Object obj : mTextHashMap.keySet()) {
            CharSequence text = Integer.parseInt("") != 0 ? null : ((TextView) obj).getText();

            String ans = text.toString();
            if (!TextUtils.isEmpty(ans)) {
                reply.add(ans);
            }
        }

        return reply;
    }

    /**
     * Listenerクラス作成
     *
     * @return　作成Listenerクラス
     */
    private QuestionnaireFreeInputDialog.InputListener createInputListener() {
        try {
            // A new listener is built for each dialog opening. It reads mCurrentEditTextView when
            // text changes, so it always targets the row that was clicked last.
            return new QuestionnaireFreeInputDialog.InputListener() {
                @Override
                public void onTextChanged(final String text) {
                    int lastIndexOf;
                    int seed;
                    if (Integer.parseInt("") != 0) {
                        lastIndexOf = 1;
                        seed = 1;
                    } else {
                        lastIndexOf = XorStringDecoder.lastIndexOf();
                        seed = 3;
                    }
                    XorStringDecoder.lastIndexOf(seed, (lastIndexOf * 3) % lastIndexOf == 0 ? "" : TimerTextHelper.insert("", 47));

                    QuestionnaireFreeInputPreviewInfo outer = Integer.parseInt("") != 0 ? null : QuestionnaireFreeInputPreviewInfo.this;
                    // Only the row equal to mCurrentEditTextView is updated, and its clear button
                    // is shown only while the text is non-empty. If no row matches, nothing is
                    // written, but the checks below still run.
                    for (Object obj : outer.mTextHashMap.keySet()) {
                        TextView ctl = (TextView) obj;
                        if (ctl.equals(mCurrentEditTextView)) {
                            ctl.setText(text);
                            ImageView clearButton = (Integer.parseInt("") != 0 ? null : mTextHashMap).get(ctl);
                            if (clearButton != null) {
                                clearButton.setVisibility((TextUtils.isEmpty(text)) ? View.GONE : View.VISIBLE);
                            }
                            break;
                        }
                    }

                    // These run after setText so that canNextQuestion and createAnswerList see the
                    // new text.
                    boolean canNext = false;
                    if (Integer.parseInt("") == 0) {
                        canNext = canNextQuestion();
                    }
                    enableNextButton(canNext);

                    changedAnswer(Integer.parseInt("") == 0 ? mQuestionId : null, createAnswerList());
                }
            };
        } catch (QuestionnaireFreeInputPreviewInfo$ParseException ignored) {
        }
        return null;
    }

    /**
     * ユーザ入力textView
     *
     * @return 入力View（上限に達している場合はnull）
     */
    private View createinputTextView() {
        try {
            int lastIndexOf;
            int seed;
            if (Integer.parseInt("") != 0) {
                lastIndexOf = 1;
                seed = 1;
            } else {
                lastIndexOf = XorStringDecoder.lastIndexOf();
                seed = 5;
            }
            XorStringDecoder.lastIndexOf(seed, (lastIndexOf * 2) % lastIndexOf == 0 ? "" : XorStringDecoder.lastIndexOf(101, ""));
            // For example, with five rows the size is 5, which is at least 5, so no view is made
            // and null is returned.
            if (mTextHashMap.size() >= INPUT_AREA_MAX) {
                return null;
            }
            int layoutId = 1;
            if (Integer.parseInt("") == 0) {
                layoutId = R.layout.voice_preview_questionnaire_free_input;
            }
            // Inflated with a null parent, so the view is not attached; the caller adds it to the
            // input area.
            View inputView = mInflater.inflate(layoutId, null, false);

            // setListener already puts the new row into mTextHashMap here, before the caller adds
            // it to the screen.
            setListener(inputView);
            return inputView;
        } catch (QuestionnaireFreeInputPreviewInfo$ParseException ignored) {
        }
        return null;
    }

    /**
     * 空欄判定
     *
     * @return trueの場合空
     */
    private boolean isEmptyInputText() {
        int insert = TimerTextHelper.insert();
        String key = (insert * 3) % insert == 0 ? "" : TimerTextHelper.insert("", 123);
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.insert(key, 663);
        }

        boolean isEmptyTextView = false;

        // True as soon as any row is blank. For example, rows "a" and "" give true. With no rows
        // the result is false.
        for (Object obj : mTextHashMap.keySet()) {
            TextView ctl = (TextView) obj;
            if (TextUtils.isEmpty(ctl.getText().toString())) {
                isEmptyTextView = true;
                break;
            }
        }
        return isEmptyTextView;
    }

    private void openInputDialog(String mark, TextView inputText, View v) {
        ClickControlManager clickManager = ClickControlManager.getInstance();
        // The click is ignored while the click manager reports deterrence; otherwise it is
        // recorded with notifyClick before the dialog opens.
        if (clickManager.isDeterrence()) {
            return;
        }
        clickManager.notifyClick();

        TextView clearedView = null;
        QuestionnaireFreeInputPreviewInfo target = null;

        if (Integer.parseInt("") == 0) {
            // v is the clicked view, which is inputText itself because setListener attaches this
            // handler to it, so it becomes the dialog's write-back target.
            clearedView = (TextView) v;
            target = this;
        }

        target.mCurrentEditTextView = clearedView;
        CharSequence text = inputText.getText();

        // The row's current text is passed as the dialog's starting value.
        requestShowInputTextDialog(text.toString(), createInputListener());
    }

    /**
     * inputTextをクリアします
     */
    private void clearInputText(String mark, TextView inputText, ImageView clearButton, View view) {
        if (inputText != null) {
            inputText.setText("");
        }
        // clearButton must be non-null here; setListener only attaches this handler when the clear
        // button exists.
        clearButton.setVisibility(View.GONE);

        boolean canNext = false;
        QuestionnaireFreeInputPreviewInfo target = null;
        if (Integer.parseInt("") == 0) {
            canNext = canNextQuestion();
            target = this;
        }
        // Clearing can remove the last non-empty row of a required question, so the next button
        // and the answer list are recomputed just as after an edit.
        target.enableNextButton(canNext);

        changedAnswer(mQuestionId, createAnswerList());
    }

    /**
     * ユーザ入力Viewを追加します
     */
    private void addInputTextField(String mark, View view) {
        ClickControlManager clickManager = ClickControlManager.getInstance();
        if (clickManager.isDeterrence()) {
            return;
        }
        clickManager.notifyClick();

        // Adding a row is refused while any row is still blank, so there is at most one empty row
        // at a time.
        if (isEmptyInputText()) {
            showToast(R.string.questionnaire_text_box_input_empty);
        } else {
            View inputView = createinputTextView();
            // inputView is null at the row limit, and mInputTextArea is null before
            // createSelectAnswerView, so nothing is added in either case.
            if (inputView != null && mInputTextArea != null) {

                QuestionnaireFreeInputPreviewInfo target = null;
                if (Integer.parseInt("") == 0) {
                    mInputTextArea.addView(inputView);
                    target = this;
                }

                HashMap<TextView, ImageView> textHashMap = target.mTextHashMap;
                View inputText = inputView.findViewById(R.id.input_text);
                TextView textView = null;
                View clearButton = null;
                if (Integer.parseInt("") == 0) {
                    textView = (TextView) inputText;
                    clearButton = inputView.findViewById(R.id.clear_button);
                }
                // The same text view was already put by setListener inside createinputTextView, so
                // this replaces that entry and the size does not grow twice.
                textHashMap.put(textView, (ImageView) clearButton);
                onChangePreviewSize();
            }

            // This is checked even when no row was added. For example, adding the fifth row makes
            // the size 5, so the button loses its listener and is hidden.
            if ((mTextHashMap.size() >= INPUT_AREA_MAX)) {
                mAddButton.setOnClickListener(null);
                mAddButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Used both for the initial input area and for each new row. Only views that contain both an
     * input_text and a clear_button are put into the map.
     */
    private void setListener(final View inputView) {
        int lastIndexOf;
        int seed;
        if (Integer.parseInt("") != 0) {
            lastIndexOf = 1;
            seed = 1;
        } else {
            lastIndexOf = XorStringDecoder.lastIndexOf();
            seed = 483;
        }
        final String mark = XorStringDecoder.lastIndexOf(seed, (lastIndexOf * 5) % lastIndexOf != 0 ? XorStringDecoder.lastIndexOf(58, "") : "");

        if (inputView == null) {
            return;
        }

        final TextView inputText = (TextView) inputView.findViewById(R.id.input_text);
        if (inputText != null) {
            inputText.setOnClickListener(v -> openInputDialog(mark, inputText, v));
        }

        final ImageView clearButton = (ImageView) inputView.findViewById(R.id.clear_button);
        if (clearButton != null) {
            clearButton.setOnClickListener(null);
            clearButton.setOnClickListener(v -> clearInputText(mark, inputText, clearButton, v));
        }
        if (inputText != null && clearButton != null) {
            // put replaces any entry with the same key, so registering a row twice does not raise
            // the count.
            mTextHashMap.put(inputText, clearButton);
        }
    }

    /**
     * 回答追加ボタンを表示します
     */
    private void showAddAnserButton() {
        int lastIndexOf;
        int seed;
        if (Integer.parseInt("") != 0) {
            lastIndexOf = 1;
            seed = 1;
        } else {
            lastIndexOf = XorStringDecoder.lastIndexOf();
            seed = 6;
        }
        final String mark = XorStringDecoder.lastIndexOf(seed, (lastIndexOf * 2) % lastIndexOf == 0 ? "" : TimerTextHelper.insert("", 99));

        // Nothing is shown when the button is missing or the row limit is already reached.
        if (mAddButton == null) {
            return;
        }
        if (mTextHashMap.size() >= INPUT_AREA_MAX) {
            return;
        }

        QuestionnaireFreeInputPreviewInfo target = null;
        if (Integer.parseInt("") == 0) {
            mAddButton.setVisibility(View.VISIBLE);
            target = this;
        }
        target.mAddButton.setOnClickListener(v -> addInputTextField(mark, v));
    }


    // Static entry points of the extracted click listeners.

    public static void onInputTextClick(QuestionnaireFreeInputPreviewInfo info, String mark, TextView inputText, View v) {
        // Each of these delegates to the matching private handler on the given instance, with the
        // same behaviour as the lambdas set in setListener and showAddAnserButton.
        info.openInputDialog(mark, inputText, v);
    }

    static void onAddButtonClick(QuestionnaireFreeInputPreviewInfo info, String mark, View v) {
        info.addInputTextField(mark, v);
    }

    static void onClearButtonClick(QuestionnaireFreeInputPreviewInfo info, String mark, TextView inputText,
            ImageView clearButton, View v) {
        info.clearInputText(mark, inputText, clearButton, v);
    }
}
