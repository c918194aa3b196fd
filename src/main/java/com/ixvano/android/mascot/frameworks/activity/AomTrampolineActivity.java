/*
 * Reads a fixed set of extras from its launching intent and passes them to
 * MascotAppCooperation.startApplication. It then closes itself and its task in the same onCreate,
 * so it never shows a screen. Every extra key is computed by TimerTextHelper.insert rather than
 * taken from the EXTRA_KEY constants. When the start call returns false, one more extra is read
 * and handed to showStartAppErrorToast before the finish.
 */
package com.ixvano.android.mascot.frameworks.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.ixvano.android.mascot.aom.externals.MascotAppCooperation;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

public class AomTrampolineActivity extends Activity {
    private static final String CLASS = "AomTrampolineActivity";
    private static final boolean DEBUG = false;
    /**
     * These public keys are for callers that build the intent for this activity; onCreate computes
     * its lookup keys separately.
     */
    public static final String EXTRA_KEY_ACTION_KIND = "actionKind";
    public static final String EXTRA_KEY_CARD_ID = "cardId";
    public static final String EXTRA_KEY_DATE = "date";
    public static final String EXTRA_KEY_DM_LINK = "dmLink";
    public static final String EXTRA_KEY_EVENT_KIND = "eventKind";
    public static final String EXTRA_KEY_INFORMATION_ID = "informationId";
    public static final String EXTRA_KEY_LINK_ID = "linkId";
    public static final String EXTRA_KEY_LINK_PARAM = "linkParam";
    public static final String EXTRA_KEY_PUSH_ID = "pushId";
    public static final String EXTRA_KEY_REQEST_ID = "reqId";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Context context = getApplicationContext();
        // Each guard is a fresh value that only selects the first argument of the key computation.
        // With guard 7, 7*3%7 is 0, so the empty string is used.
        int guard = TimerTextHelper.insert();
        String cardId = intent.getStringExtra(TimerTextHelper.insert(guard * 3 % guard == 0 ? ""
                : TimerTextHelper.insert("", 11), 77));
        int guard1 = TimerTextHelper.insert();
        String publicId = intent.getStringExtra(TimerTextHelper.insert(guard1 * 5 % guard1 == 0 ? ""
                : XorStringDecoder.lastIndexOf(87, ""), 22));
        int guard2 = TimerTextHelper.insert();
        String linkId = intent.getStringExtra(TimerTextHelper.insert(guard2 * 2 % guard2 == 0 ? ""
                : XorStringDecoder.lastIndexOf(65, ""), 121));
        int guard3 = TimerTextHelper.insert();
        String dmLink = intent.getStringExtra(TimerTextHelper.insert(guard3 * 2 % guard3 == 0 ? ""
                : TimerTextHelper.insert("", 6), -44));
        int guard4 = TimerTextHelper.insert();
        String date = intent.getStringExtra(TimerTextHelper.insert(guard4 * 2 % guard4 == 0 ? ""
                : XorStringDecoder.lastIndexOf(47, ""), 59));
        int guard5 = TimerTextHelper.insert();
        // pushId is the only integer extra and falls back to 0 when the key is absent. This
        // ternary tests != 0, so a guard of 4 gives 4*2%4 = 0 and still selects the empty string.
        int pushId = intent.getIntExtra(TimerTextHelper.insert(guard5 * 2 % guard5 != 0
                ? TimerTextHelper.insert("", 48) : "", 1), 0);
        int guard6 = TimerTextHelper.insert();
        String eventKind = intent.getStringExtra(TimerTextHelper.insert(guard6 * 4 % guard6 == 0 ? ""
                : XorStringDecoder.lastIndexOf(84, ""), 158));
        int guard7 = TimerTextHelper.insert();
        String linkParam = intent.getStringExtra(TimerTextHelper.insert(guard7 * 3 % guard7 == 0 ? ""
                : TimerTextHelper.insert("", 61), 102));
        int guard8 = TimerTextHelper.insert();
        String reqId = intent.getStringExtra(TimerTextHelper.insert(guard8 * 5 % guard8 == 0 ? ""
                : XorStringDecoder.lastIndexOf(79, ""), 6));
        int guard9 = TimerTextHelper.insert();
        String actionKind = intent.getStringExtra(TimerTextHelper.insert(guard9 * 5 % guard9 != 0
                ? TimerTextHelper.insert("", 44) : "", 217));
        // The last two arguments are the literal flags false and true. The boolean result alone
        // decides whether the error toast is shown.
        boolean started = MascotAppCooperation.startApplication(context, cardId, publicId, linkId, dmLink, date, pushId, eventKind, linkParam, reqId, actionKind, false, true);
        if (!started) {
            // The information id is fetched only on the failure path, because only the toast needs
            // it.
            Context toastContext = getApplicationContext();
            int guard10 = TimerTextHelper.insert();
            String informationId = intent.getStringExtra(TimerTextHelper.insert(guard10 * 4 % guard10 == 0 ? ""
                    : XorStringDecoder.lastIndexOf(1, ""), 1333));
            MascotAppCooperation.showStartAppErrorToast(toastContext, informationId);
        }
        // This runs on both paths, so the trampoline ends and removes its task whether or not the
        // start succeeded.
        finishAndRemoveTask();
    }
}
