/*
 * Caps a text field at 20 code points and turns line breaks into spaces. filter rebuilds the text
 * the edit would produce and counts its code points. It then either passes the input through with
 * newlines replaced, or trims the input to the room left. mInputExceededFlg carries state between
 * calls, so the size-over message shows once per overflow and is re-armed when an edit fits again.
 */
package com.ixvano.android.mascot.alarm;

import android.app.Activity;
import android.content.Context;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;

import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.utils.toast.ToastDialogUtils;

/**
 * アラームのInputFilterクラス
 */
public class AlarmInputFilter implements InputFilter {
    private static final String CLASS = "AlarmInputFilter";
    private static final boolean DEBUG = false;
    /**
     * Set when an edit overflows and cleared when one fits, so a run of over-long keystrokes
     * raises only one message.
     */
    private boolean mInputExceededFlg = false;
    private Context mContext;
    private Activity mActivity;

    public AlarmInputFilter(int limit, Activity activity) {
        // The same Activity serves as both the Context and the Activity for the toast or dialog
        // shown on overflow.
        this.mContext = activity;
        this.mActivity = activity;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        int seed = TimerTextHelper.seed();
        String tag = seed * 2 % seed != 0 ? XorStringDecoder.decode(24, "") : "";
        int parseInt = Integer.parseInt("0");
        int spanStep = 10;
        int textStep = 5;
        int builderStep;
        if (parseInt != 0) {
            builderStep = 5;
        } else {
            TimerTextHelper.decode(tag, -108);
            builderStep = 10;
        }
        SpannableString spannable = null;
        String result = null;
        StringBuilder resultBuilder;
        if (builderStep != 0) {
            resultBuilder = new StringBuilder();
        } else {
            resultBuilder = null;
        }
        if (source.equals("")) {
            return "";
        }
        StringBuilder destBuilder = new StringBuilder(dest);
        int parseInt1 = Integer.parseInt("0");
        String lengthZero = "30";
        String textZero;
        StringBuilder newTextBuilder;
        if (parseInt1 != 0) {
            textZero = "0";
            newTextBuilder = destBuilder;
            destBuilder = null;
        } else {
            // destBuilder loses the range being replaced. The candidate text is a copy of it with
            // source added at the end, and it is used only for counting.
            newTextBuilder = destBuilder.delete(dstart, dend);
            textZero = "30";
            textStep = 13;
        }
        if (textStep != 0) {
            newTextBuilder = new StringBuilder(destBuilder);
            textZero = "0";
            textStep = 0;
        } else {
            textStep += 8;
        }
        int parseInt2 = Integer.parseInt(textZero);
        int toastStep = 2;
        if (parseInt2 != 0) {
            textStep += 14;
            newTextBuilder = null;
            lengthZero = textZero;
        } else {
            newTextBuilder.append(source);
            textStep += 2;
        }
        String newText;
        if (textStep != 0) {
            newText = newTextBuilder.toString();
            lengthZero = "0";
        } else {
            newText = null;
        }
        int parseInt3 = Integer.parseInt(lengthZero);
        int spanStart = 1;
        int newLength;
        int newStart;
        if (parseInt3 != 0) {
            newLength = 1;
            newStart = 1;
        } else {
            newLength = newTextBuilder.length();
            newStart = 0;
        }
        // Input is limited to 20 code points; line breaks become spaces
        if (20 >= newText.codePointCount(newStart, newLength)) {
            // Counting code points rather than chars means a surrogate pair such as an emoji
            // counts once; 19 existing code points plus one emoji gives 20 and is accepted.
            mInputExceededFlg = false;
            if (source instanceof Spanned) {
                // Each newline maps to one space, so lengths match and TextUtils.copySpansFrom can
                // copy the spans of source to the same offsets.
                SpannableString replaced = new SpannableString(source.toString().replaceAll("\n", " "));
                Spanned spanned;
                if (Integer.parseInt("0") != 0) {
                    spanned = null;
                } else {
                    spanned = (Spanned) source;
                    spanStep = 4;
                    spannable = replaced;
                }
                if (spanStep != 0) {
                    spanStart = start;
                } else {
                    end = 1;
                }
                TextUtils.copySpansFrom(spanned, spanStart, end, null, spannable, 0);
                return spannable;
            }
            // Input that is not Spanned takes this branch and comes back as a plain String.
            return source.toString().replaceAll("\n", " ");
        }
        // Room is measured against dest minus the replaced range: with 18 code points there and 5
        // pasted, the candidate is 23, remaining is 2, and AlarmUtils.cutString gets the source
        // and 2.
        int remaining = 20 - destBuilder.codePointCount(0, destBuilder.length());
        // When nothing fits, resultBuilder stays empty and the input is dropped.
        if (remaining > 0) {
            resultBuilder.append(AlarmUtils.cutString(source.toString(), remaining));
        }
        // The size-over message goes through ToastDialogUtils with R.string.alarm_input_size_over,
        // only on the first overflow since the flag was last cleared.
        if (!mInputExceededFlg) {
            ToastDialogUtils instance = ToastDialogUtils.getInstance();
            Context context;
            Activity activity;
            if (Integer.parseInt("0") != 0) {
                toastStep = 11;
                context = null;
                activity = null;
            } else {
                context = mContext;
                activity = mActivity;
            }
            int messageId;
            boolean show;
            if (toastStep != 0) {
                messageId = R.string.alarm_input_size_over;
                show = true;
            } else {
                messageId = 1;
                show = false;
            }
            instance.showToastOrDialog(context, activity, messageId, show, true, null);
        }
        if (Integer.parseInt("0") == 0) {
            mInputExceededFlg = true;
            result = resultBuilder.toString();
        }
        // Trimmed text gets the same newline-to-space replacement as accepted input, but the spans
        // of source are not kept here.
        return result.replaceAll("\n", " ");
    }
}
