/*
 * Builds a free-text questionnaire dialog: an AlertDialog whose inflated layout holds an EditText,
 * prefilled from any text given earlier through setCurrentText, with a positive and a negative
 * button routed through DialogButtonListener. Text is checked against a length limit of 100 in two
 * complementary places: a TextWatcher handles text that TextUtil.isTextFixed accepts, and the
 * positive button handles the text it rejects. A positive press reports the resulting text to the
 * registered InputListener, and a negative press dismisses the dialog. onCreateDialog must run
 * before the button handlers or focusAndShowKeyboard, because those use the EditText it stores.
 */
package com.ixvano.android.mascot.interactive.ui.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.utils.text.TextUtil;
import com.ixvano.android.mascot.utils.toast.ToastDialogUtils;

/**
 * アンケートテキストボックス入力ダイアログ
 */
public class QuestionnaireFreeInputDialog extends VoiceAgentDialogFragment {

    private static final String TAG = "";
    private static final String CLASS = "";

    private static final boolean UI_LOG = false;
    public static final String FRAGMENT_TAG = "";

    /**
     * Passed to TextUtil.checkAndFixText by both the watcher and the positive button, so both
     * paths are held to the same bound.
     */
    private static final int QUESTIONNAIRE_FREE_INPUT_MAX_LENGTH = 100;
    /**
     * Delay in milliseconds before the keyboard is requested, as used by Handler.postDelayed.
     */
    private static final int IME_DISPLAY_DELAY = 100;

    /**
     * Stays null until setInputListener is called. With no listener, a positive press still runs
     * the length check but reports nothing.
     */
    private InputListener mInputListener = null;

    /**
     * Only set by setCurrentText with non-empty text, so it is either null or non-empty. It is
     * read when the dialog is created.
     */
    private String mCurrentText = null;
    /**
     * Assigned in onCreateDialog from the layout's input_text view, then read by the button
     * handlers, the watcher setup and focusAndShowKeyboard.
     */
    private EditText mEditText = null;

    /**
     * Receives the text of a positive press after it has passed through the length check.
     */
    public interface InputListener {
        /**
         * テキスト入力ハンドリング通知
         *
         * @param text テキスト
         */
        void onTextChanged(String text);
    }

    public QuestionnaireFreeInputDialog() {
    }


    /**
     * Returns the superclass's plain dialog when the fragment has no activity. Otherwise it wires
     * up the layout, watcher, prefill, title and buttons, posts a delayed keyboard request, and
     * returns the built AlertDialog.
     */
    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // decoded string is not used
        int seed = TimerTextHelper.insert();
        String tag = seed * 5 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(66, "");
        String number = "";
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.insert(tag, 39);
        }

        Context context = getActivity();
        // Without an activity there is no inflater or context for the builder, so none of the
        // input setup below happens.
        if (context == null) {
            return super.onCreateDialog(savedInstanceState);
        }
        Activity activity = getActivity();
        int flag = Integer.parseInt("");
        int step = 0;
        View layout;
        if (flag != 0) {
            layout = null;
        } else {
            layout = activity.getLayoutInflater().inflate(R.layout.voice_preview_questionnaire_free_input_dialog, null, false);
        }
        View inputView = layout.findViewById(R.id.input_text);
        if (Integer.parseInt("") == 0) {
            mEditText = (EditText) inputView;
        }
        // The watcher is attached before the prefill, so setting mCurrentText below also reaches
        // afterTextChanged.
        setListener(mEditText);
        if (!TextUtils.isEmpty(mCurrentText)) {
            if (Integer.parseInt("") == 0) {
                mEditText.setText(mCurrentText);
            }
            // Places the caret after the prefilled text, for example at position 5 for "hello".
            mEditText.setSelection(mCurrentText.length());
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        String negativeNumber = "";
        int titleStep;
        String viewNumber;
        if (Integer.parseInt("") != 0) {
            titleStep = 9;
            viewNumber = "";
            builder = null;
        } else {
            builder.setTitle(context.getString(R.string.questionnaire_free_input_dialog_title));
            viewNumber = "";
            titleStep = 10;
        }
        if (titleStep != 0) {
            builder.setView(layout);
            viewNumber = "";
        }

        int buttonStep;
        if (Integer.parseInt(viewNumber) != 0) {
            buttonStep = 6;
            negativeNumber = viewNumber;
        } else {
            // Index 0 makes DialogButtonListener call onPositiveButtonClicked.
            builder.setPositiveButton(context.getString(R.string.questionnaire_free_input_dialog_positive_button), new DialogButtonListener(this, 0));
            buttonStep = 8;
        }
        if (buttonStep != 0) {
            // Index 1 makes DialogButtonListener call onNegativeButtonClicked.
            builder.setNegativeButton(context.getString(R.string.questionnaire_free_input_dialog_negative_button), new DialogButtonListener(this, 1));
        } else {
            step = buttonStep + 13;
            number = negativeNumber;
        }

        Handler handler;
        if (Integer.parseInt(number) != 0) {
            step += 4;
            handler = null;
        } else {
            // A main-looper handler runs the delayed focusAndShowKeyboard on the UI thread, after
            // this method has returned the dialog.
            handler = new Handler(Looper.getMainLooper());
            step += 11;
        }

        // IMEを遅延表示する
        handler.postDelayed(step != 0 ? () -> focusAndShowKeyboard((Activity) context) : null, IME_DISPLAY_DELAY);

        return builder.create();
    }

    /**
     * Invoked through DialogButtonListener with index 0 and relies on mEditText having been set by
     * onCreateDialog.
     */
    void onPositiveButtonClicked(DialogInterface dialogInterface, int type) {
        Editable editable = mEditText.getText();
        if (editable == null) {
            return;
        }

        StringBuilder builder = new StringBuilder(editable.toString());
        // The watcher returns early for text that isTextFixed rejects, so only that text still
        // needs the check here. For fixed text, && keeps checkAndFixText from running a second
        // time.
        if (!TextUtil.isTextFixed(editable) && TextUtil.checkAndFixText(builder, QUESTIONNAIRE_FREE_INPUT_MAX_LENGTH)) {
            showToast(R.string.questionnaire_text_box_input_over);
        }
        // The listener receives the builder's content, which checkAndFixText may have changed,
        // even when the over-limit toast was shown.
        notifyInputTextChanged(builder.toString());
    }

    /**
     * dismissAllowingStateLoss lets the dismissal proceed even after the host's state has been
     * saved; the base class's onDismiss then tells the activity.
     */
    void onNegativeButtonClicked(DialogInterface dialogInterface, int type) {
        dismissAllowingStateLoss();
    }

    /**
     * Focuses the input field and asks the input method to show the soft keyboard. It is posted
     * from onCreateDialog after IME_DISPLAY_DELAY.
     */
    void focusAndShowKeyboard(final Activity activity) {
        mEditText.requestFocus();
        int seed = TimerTextHelper.insert();
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(
                TimerTextHelper.insert(seed * 4 % seed != 0 ? TimerTextHelper.insert("", 2) : "", 5));
        // A flags value of 0 requests display with neither the implicit nor the forced option.
        inputMethodManager.showSoftInput(mEditText, 0);
    }

    /**
     * テキスト入力通知
     *
     * @param text テキスト
     */
    private void notifyInputTextChanged(String text) {
        // Copied to a local so that the null check and the call see the same listener.
        InputListener listener = mInputListener;
        if (listener != null) {
            listener.onTextChanged(text);
        }
    }

    /**
     * EditTextのテキスト変更listener
     *
     * @param editText
     */
    private void setListener(final EditText editText) {
        try {
            int seed;
            int divisor;
            int key;
            if (Integer.parseInt("") != 0) {
                seed = 1;
                divisor = 1;
                key = 1;
            } else {
                seed = XorStringDecoder.lastIndexOf();
                key = 62;
                divisor = seed;
            }
            // decoded string is not used
            XorStringDecoder.lastIndexOf(key, seed * 4 % divisor != 0 ? TimerTextHelper.insert("", 17) : "");
            // With a null field, no watcher is attached and the method returns quietly.
            if (editText == null) {
                return;
            }
            // Only afterTextChanged does length work; the other two callbacks leave the text
            // untouched.
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    try {
                        int seed = TimerTextHelper.insert();
                        TimerTextHelper.insert(seed * 4 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(45, ""), 86);
                    } catch (QuestionnaireFreeInputDialogException e) {
                    }
                }


                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    int seed;
                    int divisor;
                    int key;
                    if (Integer.parseInt("") != 0) {
                        seed = 1;
                        divisor = 1;
                        key = 1;
                    } else {
                        seed = XorStringDecoder.lastIndexOf();
                        divisor = seed;
                        key = 4;
                    }
                    XorStringDecoder.lastIndexOf(key, seed * 4 % divisor != 0 ? XorStringDecoder.lastIndexOf(20, "") : "");
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    int seed = TimerTextHelper.insert();
                    String tag = seed * 4 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(83, "");
                    if (Integer.parseInt("") == 0) {
                        TimerTextHelper.insert(tag, 28);
                    }
                    // Text that TextUtil.isTextFixed rejects is left as it is here, and
                    // onPositiveButtonClicked checks it instead.
                    if (!TextUtil.isTextFixed(editable)) {
                        return;
                    }
                    StringBuilder builder = new StringBuilder(editable.toString());

                    boolean isOver;
                    if (Integer.parseInt("") != 0) {
                        isOver = false;
                        builder = null;
                    } else {
                        // True when checkAndFixText reports the text as over
                        // QUESTIONNAIRE_FREE_INPUT_MAX_LENGTH; the call may also rewrite the
                        // builder.
                        isOver = TextUtil.checkAndFixText(builder, QUESTIONNAIRE_FREE_INPUT_MAX_LENGTH);
                    }
                    // setText fires this watcher again, so text is written back only when it
                    // differs. Once the rewritten text comes back from the check unchanged, no
                    // further setText happens and the callback stops.
                    if (!editable.toString().equals(builder.toString())) {
                        updateValidateText(editText, builder.toString(), isOver);
                    }
                    // The toast depends only on isOver, so it can appear even when the text was
                    // not rewritten.
                    if (isOver) {
                        showToast(R.string.questionnaire_text_box_input_over);
                    }
                }
            });
        } catch (QuestionnaireFreeInputDialogException e) {
        }
    }


    /**
     * Null or empty text is ignored and keeps any earlier value. It must be called before the
     * dialog is created for the prefill to appear.
     */
    public void setCurrentText(String text) {
        if (!TextUtils.isEmpty(text)) {
            mCurrentText = text;
        }
    }

    @Override
    public void requestShowDialog(Activity activity) {
        int seed = TimerTextHelper.insert();
        // Hands itself to the base class with a tag from TimerTextHelper.insert; the base class
        // stores that tag for onDismiss.
        requestShowDialog(activity, this,
                TimerTextHelper.insert(seed * 2 % seed == 0 ? "" : TimerTextHelper.insert("", 11), 89));
    }

    /**
     * Replaces any earlier listener; passing null turns notifications off.
     */
    public void setInputListener(InputListener listener) {
        try {
            mInputListener = listener;
        } catch (QuestionnaireFreeInputDialogException e) {
        }
    }

    /**
     * トーストを表示する
     *
     * @param resId R.string
     */
    public void showToast(int resId) {
        try {
            int seed = TimerTextHelper.insert();
            String tag = seed * 5 % seed != 0 ? XorStringDecoder.lastIndexOf(122, "") : "";
            if (Integer.parseInt("") == 0) {
                TimerTextHelper.insert(tag, -49);
            }

            // A detached fragment has no activity, so the toast is skipped silently.
            FragmentActivity activity = getActivity();
            if (activity == null) {
                return;
            }
            // Passes both the application context and the activity to ToastDialogUtils.
            ToastDialogUtils.getInstance().showToastOrDialog(activity.getApplicationContext(), activity, resId, true, true, null);
        } catch (QuestionnaireFreeInputDialogException e) {
        }
    }

    /**
     * Replaces the field's text and then restores a caret. It keeps the previous selection end
     * unless isOver is true, in which case it moves the caret to the end, and it clamps the result
     * to the new length.
     */
    public void updateValidateText(EditText editText, String updateText, boolean isOver) {
        int seed;
        int divisor;
        int key;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            key = 1;
        } else {
            seed = XorStringDecoder.lastIndexOf();
            key = -36;
            divisor = seed;
        }
        // decoded string is not used
        XorStringDecoder.lastIndexOf(key, seed * 2 % divisor == 0 ? "" : TimerTextHelper.insert("", 116));

        // Read before setText replaces the content.
        int selectionEndPosition = editText.getSelectionEnd();
        if (isOver) {
            // When over the limit, the caret goes to the end: an updateText of length 100 puts it
            // at 100.
            selectionEndPosition = updateText.length();
        }
        editText.setText(updateText);
        // Clamping handles a caret that was past the new end. A caret at 8 in an 8-character text
        // rewritten to 5 characters lands at 5, while a caret at 3 stays at 3.
        editText.setSelection(selectionEndPosition > updateText.length() ? updateText.length() : selectionEndPosition);
    }
}
