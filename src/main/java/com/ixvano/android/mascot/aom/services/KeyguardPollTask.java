/*
 * Waits for the keyguard to unlock, then forwards an intent to the AOM status manager as event
 * 2022. Each run reads the keyguard state. While it is locked, the task reposts
 * AomService.mGetKeyguardRunnable on mGetKeyguardHandler with a 100 ms delay. Once unlocked, it
 * tags and sends the intent. The counter belongs to this instance, so the 30-run cap applies only
 * if the reposted runnable is this same object.
 */
package com.ixvano.android.mascot.aom.services;

import android.app.KeyguardManager;
import android.content.Intent;
import android.os.Build;

import com.ixvano.android.mascot.frameworks.sm.AbsStatusManager;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

/**
 * Polls the keyguard state (up to 30 times) and forwards the intent once the keyguard is no longer locked
 */
class KeyguardPollTask implements Runnable {
    final AomService aomService;
    final Intent intent;
    int keyguardCount;

    public KeyguardPollTask(final AomService pCtrl, final Intent pIntent) {
        super();
        this.aomService = pCtrl;
        this.intent = pIntent;
        this.keyguardCount = 0;
    }

    @Override
    public void run() {
        this.keyguardCount++;
        // Example: at 100 ms between runs, 30 runs cover about 3 seconds; run 31 and later do
        // nothing.
        if(this.keyguardCount <= 30) {
            int key = TimerTextHelper.insert();
            final KeyguardManager km = (KeyguardManager) this.aomService.
                    getSystemService(TimerTextHelper.insert(key * 2 % key == 0
                            ? "" : TimerTextHelper.insert("", 54), 319));
            // A missing KeyguardManager counts as unlocked, so the intent is sent at once.
            boolean keyguardRestrictedInputMode = false;
            if(km != null) {
                // API 28 and above use isKeyguardLocked; older releases use
                // inKeyguardRestrictedInputMode.
                if (Build.VERSION.SDK_INT >= 28) {
                    keyguardRestrictedInputMode = km.isKeyguardLocked();
                } else {
                    keyguardRestrictedInputMode = km.inKeyguardRestrictedInputMode();
                }
            }
            if(keyguardRestrictedInputMode) {
                this.aomService.mGetKeyguardHandler.postDelayed(this.aomService.mGetKeyguardRunnable, 100);
            } else {
                AbsStatusManager.setEventId(this.intent, 2022);
                this.aomService.mAomServiceStatusManager.sendSyncEvent(this.intent);
            }
        }
    }
}
