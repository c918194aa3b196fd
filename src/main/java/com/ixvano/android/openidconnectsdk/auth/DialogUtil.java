/*
 * Builds modal AlertDialogs from string resource ids, with a title, a message and a positive and a
 * negative button. The second overload also inflates a layout holding a CheckBox, sets its label
 * and starting state, and places it in the dialog as the content view. Neither overload shows the
 * dialog; the caller gets it back and must call show(). Each call is bracketed by Logger.enter and
 * Logger.exit, and the exit log records the built dialog.
 */
package com.ixvano.android.openidconnectsdk.auth;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.ixvano.android.mascot.R;
import com.ixvano.android.openidconnectsdk.auth.internal.Logger;

/**
 * Util classes related to dialog
 */
class DialogUtil {

    private static final String TAG = DialogUtil.class.getSimpleName();

    public static AlertDialog generateAlertDialog(final Context context,
                                                  final int titleId,
                                                  final int messageId,
                                                  final int positiveId,
                                                  final int negativeId,
                                                  final DialogInterface.OnClickListener positiveListener,
                                                  final DialogInterface.OnClickListener negativeListener) {
        Logger.enter(TAG, "generateAlertDialog", null,
                     context, titleId, messageId, positiveId, negativeId, positiveListener, negativeListener);
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(titleId);
        builder.setMessage(messageId);
        builder.setPositiveButton(positiveId, positiveListener);
        builder.setNegativeButton(negativeId, negativeListener);
        // With cancelable off, the back key and touches outside do not close the dialog, so it
        // only closes through the positive or negative button.
        builder.setCancelable(false);
        final AlertDialog dialog = builder.create();

        Logger.exit(TAG, "generateAlertDialog", null, dialog);
        return dialog;
    }

    public static AlertDialog generateAlertDialog(final Context context,
                                                  final int titleId,
                                                  final int messageId,
                                                  final int positiveId,
                                                  final int negativeId,
                                                  final int textId,
                                                  final boolean isChecked,
                                                  final DialogInterface.OnClickListener positiveListener,
                                                  final DialogInterface.OnClickListener negativeListener,
                                                  final CompoundButton.OnCheckedChangeListener checkedListener) {
        Logger.enter(TAG, "generateAlertDialog", null,
                     context, titleId, messageId, positiveId, negativeId, textId, isChecked,
                     positiveListener, negativeListener, checkedListener);
        // A null root means the layout is not attached to a parent here, and the dialog builder
        // becomes its host through setView below.
        final View v = LayoutInflater.from(context).inflate(R.layout.layout_dialog_checkbox, null);
        // The layout must hold a view with id checkbox; without it this lookup gives null and the
        // next line throws.
        final CheckBox checkBox = v.findViewById(R.id.checkbox);
        checkBox.setText(context.getText(textId));
        checkBox.setChecked(isChecked);
        // The listener is attached after setChecked, so setting the starting state does not fire
        // it; only later user toggles do.
        checkBox.setOnCheckedChangeListener(checkedListener);
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // The checkbox view is added alongside the message, so the text from messageId stays
        // visible.
        builder.setTitle(titleId)
               .setView(v)
               .setMessage(messageId)
               .setPositiveButton(positiveId, positiveListener)
               .setNegativeButton(negativeId, negativeListener)
               .setCancelable(false);
        final AlertDialog dialog = builder.create();

        Logger.exit(TAG, "generateAlertDialog", null, dialog);
        return dialog;
    }
}
