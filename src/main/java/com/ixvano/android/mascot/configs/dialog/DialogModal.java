/*
 * Base for simple modal alert dialogs. Subclasses supply the texts, a positive-button listener and
 * an optional dismiss listener, and onCreateDialog builds them into an AlertDialog that outside
 * taps cannot cancel. Older API levels get a key listener from DialogFactory, while Android 13 and
 * later register a back callback on the dialog's dispatcher. On dismiss, the subclass's listener
 * is preferred, and the host captured in onAttach is used when it is null, which covers instances
 * recreated through the no-arg constructor.
 */
package com.ixvano.android.mascot.configs.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.ixvano.android.mascot.alarm.BackInvokedRouter;
import com.ixvano.android.mascot.configs.BackCallbackRegistry;
import com.ixvano.android.mascot.frameworks.dialog.DialogFactory;

public abstract class DialogModal extends DialogFragment {
    private static final String                           CLASS = "";
    private static final boolean                          DEBUG = false;

    /** 画面の再生成で生成時のリスナがないときに使う、画面の閉じるリスナ */
    private DismissDialogListener mHostDismissListener;

    public DialogModal() {
        super();
    }

    /**
     * 何もしない処理を呼び出す。
     */
    public static void runEmptyAction() {
        emptyAction();
    }

    /**
     * 何もしない。
     */
    private static void emptyAction() {
        return;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {

        AlertDialog.Builder builder = DialogFactory.createDefaultDialog(
                getActivity(),
                getTitle(),
                getMsg()
        );

        // A null listener means no positive button at all, so getTextOkButton is then never
        // consulted.
        if (getListener() != null) {
            builder.setPositiveButton(getTextOkButton(), getListener());
        }
        if (getTextCancelButton() != null) {
            // The no-op listener still adds the button, and AlertDialog dismisses itself after any
            // button click, which then reaches onDismiss.
            builder.setNegativeButton(getTextCancelButton(), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // 何もしない
                }
            });
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            builder.setOnKeyListener(DialogFactory.createIgnoredBackpressDialogKeyListener());
        }
        final AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            BackCallbackRegistry.registerAlarmCallbackForSync(dialog.getOnBackInvokedDispatcher(), new BackInvokedRouter(24));
        }
        return dialog;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof DismissDialogListener) {
            mHostDismissListener = (DismissDialogListener) context;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs after super.onDismiss so the DialogFragment's own teardown comes first. The cast to
        // AlertDialog holds because onCreateDialog always returns one.
        DismissDialogListener listener = dimiss();
        (listener != null ? listener : mHostDismissListener).dimissDialog((AlertDialog) dialog);
    }

    abstract public DismissDialogListener dimiss();

    abstract public String getMsg();

    abstract public String getTitle();

    abstract public DialogInterface.OnClickListener getListener();

    abstract public String getTextCancelButton();

    abstract public String getTextOkButton();

    public interface DismissDialogListener {
        public void dimissDialog(AlertDialog dialog);

    }
}
