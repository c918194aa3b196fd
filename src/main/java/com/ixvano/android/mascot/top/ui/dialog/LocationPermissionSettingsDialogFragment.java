/*
 * Shows a non-cancelable alert about approximate location and reports the user's choice back to a
 * target fragment. newInstance stores the target fragment and request code. Each button records
 * the click with ClickControlManager and dismisses the dialog, then calls the target's
 * onActivityResult with that request code, RESULT_CODE_POSITIVE_CLICK or
 * RESULT_CODE_NEGATIVE_CLICK, and null data.
 */
package com.ixvano.android.mascot.top.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.frameworks.dialog.DialogFactory;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.utils.view.ClickControlManager;

public class LocationPermissionSettingsDialogFragment extends UiDialogFragment {
    private static final String CLASS_NAME = "";
    public static final String FRAGMENT_TAG = "";
    /**
     * These result codes go to the target's onActivityResult: 0 for the positive button and 1 for
     * the negative.
     */
    public static final int RESULT_CODE_POSITIVE_CLICK = 0;
    public static final int RESULT_CODE_NEGATIVE_CLICK = 1;

    /**
     * Both fields are set only in newInstance, so a fragment built any other way keeps a null
     * target, and its buttons dismiss without reporting.
     */
    private Fragment mTargetFragment = null;
    private int mRequestCode = 0;

    /**
     * Use this factory so the callback target and request code are in place before the dialog is
     * shown.
     */
    @NonNull
    public static LocationPermissionSettingsDialogFragment newInstance(@NonNull final Fragment targetFragment, final int requestCode) {
        final String METHOD_NAME = TimerTextHelper.decode("", 97);
        LocationPermissionSettingsDialogFragment dialog = new LocationPermissionSettingsDialogFragment();
        dialog.mTargetFragment = targetFragment;
        dialog.mRequestCode = requestCode;
        return dialog;
    }

    @Override
    public String getFragmentTag() {
        return TimerTextHelper.decode("", 4);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable final Bundle savedInstanceState) {
        final String METHOD_NAME = TimerTextHelper.decode("", 176);

        final FragmentActivity activity = getActivity();
        // Falls back to the base dialog when there is no activity or DialogFactory returns no
        // builder, and in that case none of the listeners below are attached.
        if (activity == null) {
            // 呼び出し元画面から破棄された場合
            return super.onCreateDialog(savedInstanceState);
        }
        AlertDialog.Builder builder = DialogFactory.createDefaultDialog(activity, R.string.approximate_location_dialog_title, R.string.approximate_location_dialog_message);
        if (builder == null) {
            return super.onCreateDialog(savedInstanceState);
        }

        // positive
        builder.setPositiveButton(R.string.approximate_location_dialog_positive, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(@NonNull DialogInterface dialog, int id) {
                // The click goes to ClickControlManager before the dismiss, and the result reaches
                // the target after it. The request code lets the target tell this dialog's result
                // apart from its other requests.
                ClickControlManager.getInstance().notifyClick();
                dialog.dismiss();
                if (mTargetFragment != null) {
                    mTargetFragment.onActivityResult(mRequestCode, RESULT_CODE_POSITIVE_CLICK, null);
                }
            }
        });

        // negative
        builder.setNegativeButton(R.string.approximate_location_dialog_negative, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(@NonNull DialogInterface dialog, int id) {
                ClickControlManager.getInstance().notifyClick();
                dialog.dismiss();
                if (mTargetFragment != null) {
                    mTargetFragment.onActivityResult(mRequestCode, RESULT_CODE_NEGATIVE_CLICK, null);
                }
            }
        });

        // Because the dialog cannot be cancelled, it closes only through a button, so with a
        // target set every close delivers one result.
        setCancelable(false);
        return builder.create();
    }
}
