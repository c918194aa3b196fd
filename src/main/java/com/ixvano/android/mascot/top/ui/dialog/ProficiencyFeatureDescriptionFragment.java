/*
 * Builds a title-less dialog that shows the proficiency feature description layout and can be
 * closed only through its close-button touch area. onCreateDialog inflates the layout through the
 * activity's inflater service, installs it as the content, makes the fragment non-cancelable and
 * wires the touch area to dismiss. The static dismissFromCloseButton lets an outside click
 * dispatcher reach the same private handler. The tag from getFragmentTag is what UiDialogFragment
 * passes to the hosting activity on show and on dismiss.
 */
package com.ixvano.android.mascot.top.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

public class ProficiencyFeatureDescriptionFragment extends UiDialogFragment {

    private static final boolean DEBUG = false;
    private static final String CLASS_NAME = "";
    public static final String FRAGMENT_TAG = "";

    public ProficiencyFeatureDescriptionFragment() {
    }

    @Override
    public String getFragmentTag() {
        int key;
        int divisor;
        int shift;
        if (Integer.parseInt("") != 0) {
            key = 1;
            divisor = 1;
            shift = 1;
        } else {
            key = XorStringDecoder.key();
            shift = 57;
            divisor = key;
        }
        // The tag must come out the same on every call, because UiDialogFragment uses it to
        // identify this dialog to the host both when it is shown and when it is dismissed.
        return XorStringDecoder.decode(shift, key * 3 % divisor == 0 ? "" : XorStringDecoder.decode(1, ""));
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Activity activity = getActivity();
        // Without an attached activity there is no context for a Dialog, so the base
        // implementation's dialog is returned and no layout or listener setup happens.
        if (activity == null) return super.onCreateDialog(savedInstanceState);
        Dialog dialog = new Dialog(activity);

        int key = XorStringDecoder.key();
        Object inflaterService = activity.getSystemService(XorStringDecoder.decode(175, key * 4 % key == 0 ? "" : TimerTextHelper.decode("`````````", 113)));
        String state = "";
        DialogFragment fragment = null;
        View dialogView;
        if (Integer.parseInt("") != 0) {
            dialogView = null;
        } else {
            dialogView = ((LayoutInflater) inflaterService).inflate(R.layout.proficiency_feature_description_dialog, null);
        }

        // Window features must be requested before setContentView, which is why the no-title
        // request comes ahead of installing the layout.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        int step;
        String nextState;
        if (Integer.parseInt("") != 0) {
            step = 8;
            nextState = "";
        } else {
            dialog.setContentView(dialogView);
            step = 6;
            nextState = "";
        }

        //タッチ領域
        View closeButton;
        if (step != 0) {
            // The touch area is looked up in the inflated view, so the id must exist in
            // proficiency_feature_description_dialog.
            closeButton = dialogView.findViewById(R.id.close_button_touch_area);
        } else {
            closeButton = null;
            state = nextState;
        }

        // 閉じるボタンのリスナ登録
        if (Integer.parseInt(state) != 0) {
            closeButton = null;
        } else {
            fragment = this;
        }
        // With cancelable off, back presses and outside touches do not close the dialog, which
        // leaves the close touch area as the only way out.
        fragment.setCancelable(false);
        closeButton.setOnClickListener(v -> onCloseButtonClick(v));

        return dialog;
    }

    /** ViewClickDispatcher kind 13: the close button. */
    public static void dismissFromCloseButton(ProficiencyFeatureDescriptionFragment fragment, View view) {
        // Delegates to the private handler, so a click routed from outside gets the same dismiss
        // behaviour as the lambda listener.
        fragment.onCloseButtonClick(view);
    }

    /**
     * ダイアログクローズボタン押下
     *
     * @param v View
     */
    private void onCloseButtonClick(View v){
        // Dismissing ends in UiDialogFragment.onDismiss, which reports this dialog's tag back to a
        // notifying host activity.
        dismiss();
    }
}
