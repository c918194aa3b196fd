/*
 * Handles a button in the update options dialog. It saves the activity's auto-update checkbox into
 * the shared VoiceAgentConfig, then reads the check text view inside the given view. A checked
 * view leads to showing the update for the list entry. An unchecked view leads to the
 * downloaded-voice check, unless an update selection dialog is already on screen.
 */
package com.ixvano.android.mascot.chara.change;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.configs.VoiceAgentConfig;

class UpdateOptionClickListener implements DialogInterface.OnClickListener {
    private final MascotChangeActivity activity;
    private final View view;
    private final MascotChangeMascotListData data;
    private final int charaType;

    public UpdateOptionClickListener(MascotChangeActivity activity, View view, MascotChangeMascotListData data,
                                     int charaType) {
        this.activity = activity;
        this.view = view;
        this.data = data;
        this.charaType = charaType;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        dialog.cancel();
        VoiceAgentConfig mMascotConfig;
        Context context;

        int i;
        // The test is false because parseInt("0") is 0, so i becomes 15 and the config is fetched
        // with the activity's mascot context.
        if (Integer.parseInt("0") != 0) {
            i = 8;
            context = null;
        } else {
            i = 15;
            context = activity.mMascotContext;
        }
        if (i != 0) {
            mMascotConfig = VoiceAgentConfig.getInstance(context);
        } else {
            mMascotConfig = null;
        }
        // The setting is written only when the checkbox differs from the stored value, so an
        // unchanged choice causes no config write.
        if (activity.mAutoUpdate.isChecked() != mMascotConfig.getAutomaticUpdate()) {
            mMascotConfig.setAutomaticUpdate(activity.mAutoUpdate.isChecked());
        }

        // With a null view, the auto-update setting is still saved, but neither follow-up action
        // runs.
        if (view != null) {
            MascotCheckedTextView mMascotCheckedTextView;
            if (Integer.parseInt("0") != 0) {
                mMascotCheckedTextView = (MascotCheckedTextView) view;
            } else {
                mMascotCheckedTextView = (MascotCheckedTextView) view.findViewById(R.id.checkText);
            }
            if (mMascotCheckedTextView.isChecked()) {
                activity.showUpdate(data);
            } else if (null == activity.mUpdateSelectDialog || !activity.mUpdateSelectDialog.isShowing()) {
                activity.checkDownLoadedVoiceCharacter(data, true, charaType);
            }
        }
    }
}
