/*
 * Shows the voice description layout with OK and Cancel text views, each given a
 * VoiceDescriptionClickListener built from this activity and a number. The public static
 * handleOkClick and handleCancelClick methods let code outside the class reach the private
 * handlers. OK turns on the software voice setting in both DreamInfoPreference and
 * VoiceAgentConfig and then closes the screen. Cancel closes it without saving anything.
 */
package com.ixvano.android.mascot.dream.config;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.configs.VoiceAgentConfig;
import com.ixvano.android.mascot.dream.DreamInfoPreference;
import com.ixvano.android.mascot.frameworks.activity.AppCompatBaseActivity;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

import dream.config.clicks.VoiceDescriptionClickListener;

/**
 * 音声説明画面のためのアクティビティ。
 */
public class DreamSwVoiceDescriptionActivity extends AppCompatBaseActivity {
    @SuppressWarnings("unused")
    private static final boolean DEBUG = false;
    @SuppressWarnings("unused")
    private static final String CLASS = "DreamSwVoiceDescriptionActivity";

    /**
     * Static bridge so code outside the class can run the private OK handler on a given activity.
     */
    public static void handleOkClick(final DreamSwVoiceDescriptionActivity activity, final View clickedView){
        activity.okClicked(clickedView);
    }

    /**
     * Static bridge to the private Cancel handler.
     */
    public static void handleCancelClick(final DreamSwVoiceDescriptionActivity activity, final View clickedView){
        activity.cancelClicked(clickedView);
    }
    /**
     * OKボタンがクリックされた場合の処理。
     * @param clickedView クリックされたレイアウト要素。
     */
    private void okClicked(final View clickedView) {
        Context context = this.getApplicationContext();
        DreamInfoPreference.getInstance(context).setVoiceSoftwareConfig(true);
        VoiceAgentConfig
                .getInstance(this.getApplicationContext())
                .setSoftwareAlwaysVoiceSetting(true);
        // finish() runs only after both writes return, so an exception from either store leaves
        // the screen open.
        finish();
    }

    /**
     * キャンセルボタンがクリックされた場合の処理。
     * @param clickedView クリックされたレイアウト要素。
     */
    private void cancelClicked(final View clickedView) {
        // Cancel leaves both stored voice settings unchanged.
        finish();
    }

    /**
     * Fixed answers to base-class hooks: false here and in isAuthUserChangeShowDialog, and an
     * empty body for the dialog notification.
     */
    @Override
    public boolean canBackTransitionTop() {
        return false;
    }

    @Override
    public boolean isAuthUserChangeShowDialog() {
        return false;
    }

    @Override
    public void notifyShowAuthUserChangeDialog() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // 復号結果は使用しない
        int key = XorStringDecoder.key();
        XorStringDecoder.decode(114,
                key * 3 % key != 0 ? TimerTextHelper.decode("ggv`huidpntu", 86) : "|<:\u0016$29-?");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dream_keyword_description);

        TextView okTextView = findViewById(R.id.dream_keyword_description_ok);
        // The second constructor argument tells the listeners apart: 0 for the OK view here, 1 for
        // the Cancel view below.
        okTextView.setOnClickListener(new VoiceDescriptionClickListener(this,0));

        TextView cancelTextView = findViewById(R.id.dream_keyword_description_cancel);
        cancelTextView.setOnClickListener(new VoiceDescriptionClickListener(this,1));
    }

    @Override
    public void onResume() {
        // 復号結果は使用しない
        int key = XorStringDecoder.key();
        XorStringDecoder.decode(855,
                key * 3 % key == 0 ? "y77\b>/(3:" : XorStringDecoder.decode(17, "\ud82c\udf00"));
        // As in the sky config screen, both paths end in super.onResume; the dialog is shown first
        // when multi-window is detected.
        if (isMultiWindowOrShowingMultiWindowDialog()) {
            showMultiWindowDialog();
            super.onResume();
            return;
        }
        super.onResume();
    }
}
