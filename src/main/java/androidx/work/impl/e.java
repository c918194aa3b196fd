// Not AndroidX WorkManager: a shrinker-made dispatcher class of the app kept under this package name
// (TodayScheduleControlService). Kind 1 emits the number of today's schedules.
package androidx.work.impl;

import android.content.Context;

import com.ixvano.android.mascot.info.push.service.TodayScheduleControlService;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

public final class e implements ObservableOnSubscribe {
    private final Context context;
    private final int kind;

    public e(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void subscribe(ObservableEmitter emitter) {
        if (kind == 1) {
            TodayScheduleControlService.emitTodayScheduleCount(context, emitter);
        } else {
            emitter.onError(new IllegalArgumentException("kind " + kind));
        }
    }
}
