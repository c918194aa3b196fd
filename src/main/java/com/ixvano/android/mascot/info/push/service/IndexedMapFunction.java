/*
 * One RxJava Function class that stands in for twenty-one different single-argument mappings,
 * chosen by the index given to the constructor. apply casts its input to the type the chosen case
 * expects, forwards it to a static helper on another class, and returns that helper's result
 * unchanged. Seven cases (0, 1, 11, 12, 14, 15, 16) take a Throwable and map an error to a value.
 * Twelve cases hand AudioPlayer, VoiceControlLibFSM or recognition manager objects to their
 * helpers. The remaining two convert a Pair or an Integer. The index is final, so each instance
 * always performs the same mapping.
 */
package com.ixvano.android.mascot.info.push.service;

import android.util.Pair;

import com.ixvano.android.mascot.info.util.AuthUtils;
import com.ixvano.android.mascot.interactive.audio.AudioPlayer;
import com.ixvano.android.mascot.interactive.model.manager.VoiceControlLibFSM;
import com.ixvano.android.mascot.location.LocationNotifyService;
import com.ixvano.android.mascot.location.SuspendNotifyService;
import com.ixvano.android.mascot.top.network.AdvancedTabContentRequester;
import com.ixvano.android.mascot.top.ui.NonTabContentsLayout;
import com.ixvano.android.mascot.top.ui.TabContentsFragment;
import com.ixvano.android.mascot.voiceassist.manager.HardwareAlwaysVoiceRecognitionManager;
import com.ixvano.android.mascot.voiceassist.manager.SoftwareAlwaysVoiceRecognitionManager;

import io.reactivex.rxjava3.functions.Function;

import java.util.concurrent.ExecutionException;

import org.json.JSONException;

public final class IndexedMapFunction implements Function {
    /**
     * Picks the branch in apply. Values from 0 to 19 select their own case; every other value,
     * including negatives, falls through to the default case.
     */
    public final int caseIndex;

    public IndexedMapFunction(int i) {
        this.caseIndex=i;
    }

    /**
     * If the input type does not match the chosen index, the cast fails with ClassCastException
     * before any helper runs. Checked exceptions from the helpers are not wrapped here; they
     * propagate to the Rx operator that calls apply.
     */
    @Override
    public final Object apply(Object targetobj) throws InterruptedException, ExecutionException, JSONException, java.io.IOException {
        switch (caseIndex){
            case 0:
                return TodayScheduleControlService.zeroOnError((Throwable) targetobj);
            case 1:
                return AuthUtils.logAuthError((Throwable) targetobj);
            case 2:
                return AudioPlayer.prepareBlocking((AudioPlayer) targetobj);
            case 3:
                return AudioPlayer.startBlocking((AudioPlayer) targetobj);
            case 4:
                return AudioPlayer.pauseBlocking((AudioPlayer) targetobj);
            case 5:
                return AudioPlayer.stopBlocking((AudioPlayer) targetobj);
            case 6:
                return VoiceControlLibFSM.initBlocking((VoiceControlLibFSM) targetobj);
            case 7:
                return VoiceControlLibFSM.startBlocking((VoiceControlLibFSM) targetobj);
            case 8:
                return VoiceControlLibFSM.stopBlocking((VoiceControlLibFSM) targetobj);
            case 9:
                return VoiceControlLibFSM.releaseBlocking((VoiceControlLibFSM) targetobj);
            case 10:
                return LocationNotifyService.pairToObservable((Pair) targetobj);
            case 11:
                return LocationNotifyService.throwableToResult((Throwable) targetobj);
            case 12:
                return SuspendNotifyService.errorAsResult((Throwable) targetobj);
            case 13:
                return SuspendNotifyService.resultToSource((Integer) targetobj);
            case 14:
                return AdvancedTabContentRequester.emptyLocationOnError((Throwable) targetobj);
            case 15:
                return NonTabContentsLayout.createLocationDataOnError((Throwable) targetobj);
            case 16:
                return TabContentsFragment.createEmptyLocationData((Throwable) targetobj);
            case 17:
                return HardwareAlwaysVoiceRecognitionManager.startRecognitionBlocking((HardwareAlwaysVoiceRecognitionManager) targetobj);
            case 18:
                return HardwareAlwaysVoiceRecognitionManager.stopRecognitionBlocking((HardwareAlwaysVoiceRecognitionManager) targetobj);
            case 19:
                return SoftwareAlwaysVoiceRecognitionManager.startRecognitionBlocking((SoftwareAlwaysVoiceRecognitionManager) targetobj);
            // Any index outside 0–19, for example 20 or -1, lands here, so the input must then be
            // a SoftwareAlwaysVoiceRecognitionManager.
            default:
                return SoftwareAlwaysVoiceRecognitionManager.stopRecognitionBlocking((SoftwareAlwaysVoiceRecognitionManager) targetobj);
        }
    }
}
