package com.ixvano.android.mascot.interactive.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.ixvano.android.mascot.configs.ActivityTransitions;

/**
 * Trampoline from a tap on the mascot (mascot view, lock screen) to the voice agent: hands the
 * intent, with its extras, data and categories, on to {@link SimpleVoiceAgentActivity} and closes
 * without a transition.
 */
public class VoiceAgentProxy extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent forward = new Intent(getIntent());
        forward.setClass(this, SimpleVoiceAgentActivity.class);
        forward.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            startActivity(forward);
        } catch (ActivityNotFoundException e) {
            // nothing to hand over to: just close
        }
        finish();
        if (Build.VERSION.SDK_INT >= 34) {
            ActivityTransitions.resetVoiceAgentProxy(this);
        } else {
            overridePendingTransition(0, 0);
        }
    }
}
