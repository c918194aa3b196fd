/*
 * Shows a dialog for a multi-window operation that cannot be carried out, whose message has one
 * segment drawn as the refresh_copy drawable. The text comes from a string resource, indexOf finds
 * the segment, and an ImageSpan covers that many characters. The dialog is non-cancelable and has
 * no buttons, so the returned reference is how a caller closes it.
 */
package com.ixvano.android.mascot.frameworks.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;

import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

public class MultiWindowDialog {

    private static final String CLASS = "";
    private static final boolean DEBUG = false;
    private static final String REPLACE_IMAGE_STRING = "";

    public static AlertDialog showMultiWindowDialog(Activity activity) {
        int seed;
        int decodeKey;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            decodeKey = 1;
        } else {
            seed = XorStringDecoder.lastIndexOf();
            decodeKey = 6;
        }
        XorStringDecoder.lastIndexOf(decodeKey, seed * 2 % seed == 0 ? "" : TimerTextHelper.insert("", 62));
        String stringContents = (String) (Integer.parseInt("") != 0 ? null : activity.getResources())
                .getText(R.string.multi_window_cannot_operate_dialog_message);
        int indexSeed = XorStringDecoder.lastIndexOf();
        // The resource text must contain the searched substring; otherwise indexOf gives -1 and
        // setSpan rejects the negative start.
        int indexReplace = stringContents.indexOf(XorStringDecoder.lastIndexOf(119,
                indexSeed * 3 % indexSeed == 0 ? "" : TimerTextHelper.insert("", 112)));
        int lengthSeed = XorStringDecoder.lastIndexOf();
        String replaceString = XorStringDecoder.lastIndexOf(142,
                lengthSeed * 5 % lengthSeed != 0 ? TimerTextHelper.insert("", 55) : "");
        // end of the replaced text
        int lengthReplace = replaceString.length() + indexReplace;
        SpannableStringBuilder span = new SpannableStringBuilder(stringContents);
        ImageSpan imgSpan = new ImageSpan(activity, R.drawable.refresh_copy);
        // With exclusive-exclusive flags, text inserted at either edge of the covered range stays
        // outside the image span.
        span.setSpan(imgSpan, indexReplace, lengthReplace, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // No buttons are set and setCancelable(false) blocks back, so only a programmatic dismiss
        // on the returned dialog closes it.
        AlertDialog dialog = new AlertDialog.Builder(activity).setTitle(R.string.multi_window_cannot_operate_dialog_title).setMessage(span).setCancelable(false).create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        return dialog;
    }

}
