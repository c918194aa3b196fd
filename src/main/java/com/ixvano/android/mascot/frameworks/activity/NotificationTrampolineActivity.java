/*
 * Relays its launching intent as a local broadcast, then finishes and removes its task, so it
 * shows no UI. The action extra is read first, and when it is empty nothing is sent. Otherwise, an
 * optional receiver class name targets the broadcast at one component. sendBroadcastSync delivers
 * it to registered receivers before onCreate goes on to finish.
 */
package com.ixvano.android.mascot.frameworks.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

public class NotificationTrampolineActivity extends Activity {
    private static final String CLASS = "NotificationTrampolineActivity";
    private static final boolean DEBUG = false;
    public static final String EXTRA_KEY_BROADCAST_RECEIVER_CLASS_NAME           = "extra_key_broadcast_receiver_class_name";
    public static final String EXTRA_KEY_SEND_BROADCAST_ACTION                   = "extra_key_send_broadcast_action";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        int guard = XorStringDecoder.lastIndexOf();
        String action = intent.getStringExtra(XorStringDecoder.lastIndexOf(4,
                guard * 5 % guard == 0 ? ""
                : XorStringDecoder.lastIndexOf(124, "")));
        // TextUtils.isEmpty covers both a missing extra (null) and an empty string.
        if (!TextUtils.isEmpty(action)) {
            Intent sendIntent = new Intent();
            int guard1 = XorStringDecoder.lastIndexOf();
            String className = intent.getStringExtra(XorStringDecoder.lastIndexOf(20,
                    guard1 * 5 % guard1 == 0 ? ""
                    : TimerTextHelper.insert("", 19)));
            // Without a class name the intent stays untargeted and matches receivers by action
            // alone.
            if (!TextUtils.isEmpty(className)) {
                sendIntent.setClassName(getApplicationContext(), className);
            }
            sendIntent.setAction(action);
            if (Integer.parseInt("") == 0) {
                // Copies every launching extra, including the two routing keys, onto the relayed
                // intent.
                sendIntent.putExtras(intent.getExtras());
            }
            LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcastSync(sendIntent);
        }
        finishAndRemoveTask();
    }
}
