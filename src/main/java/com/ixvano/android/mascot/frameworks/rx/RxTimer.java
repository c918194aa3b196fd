/*
 * Builds RxJava timers: a chain that fires one step per array entry, single delayed timers, and a
 * periodic counter. Each chain step's timer emits its own index and, when a later step exists, a
 * -1 marker. ChainTimerFunction, applied through concatMap, passes indexes on and turns -1 into
 * the next step's timer, so the steps run one after another.
 */
package com.ixvano.android.mascot.frameworks.rx;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableEmitter;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableSource;

import java.util.concurrent.TimeUnit;

public class RxTimer {
  private static final boolean DEBUG = false;
  private static final String CLASS = "RxFactory.";

  private static void emitSingleValue(ObservableEmitter<Integer> emitter) {
    if (emitter.isDisposed()) {
      return;
    }
    emitter.onNext(0);
    emitter.onComplete();
  }

  /**
   * Example: {5, 10} emits 0 after 5 s, then its -1 starts a 10 s timer that emits 1 and
   * completes, near 15 s.
   */
  public static Observable<Integer> createChainTimer(int[] unixTimeArray) {
  // - - - A missing or empty array gives no timer
    if ((unixTimeArray == null) || (unixTimeArray.length <= 0)) {
      return null;
    }
  // - - - Get the count of the steps in the array
    int count = unixTimeArray.length;
  // - - - The first step of the chain
    Observable <Integer> chainExecution = createTimer(0, unixTimeArray[0], count > 1);

    for (int i = 1; i < count; i++)
    {
      int index = i;
      // Each pass wraps the previous stream, so layer i only starts step i when the -1 from step
      // i-1 reaches it.
      chainExecution = chainExecution.concatMap((io.reactivex.rxjava3.functions.Function) new ChainTimerFunction(index, count, unixTimeArray));
    }
    return chainExecution;
  }

  public static ObservableSource chainTimerStep(int index, int[] unixTimeArray, int count, Integer finalValue) {
      // A negative value requests the next step, any other value is passed on
      if (finalValue < 0) {
        return createChainStep(index, unixTimeArray, count, finalValue);
      }
      return Observable.just(finalValue);
  }

  private static ObservableSource createChainStep(int index, int[] unixTimeArray, int maxCount, Integer finalValue) {
   // Whether index has a successor decides if this step emits -1 for the next layer or completes
   // instead.
   return createTimer(index, unixTimeArray[index], maxCount > index + 1);
  }

  /**
   * Emits i after the given number of seconds; when a next step follows,
   * -1 is emitted as well instead of completing.
   */
  private static Observable<Integer> createTimer(int i, int time, boolean hasNextStep) {
    Observable <Integer> timerInstance = Observable.create(
        (ObservableEmitter<Integer> emitter) -> {
            if (emitter.isDisposed()) {
              return;
            }
            if (hasNextStep) {
              emitter.onNext(i);
              emitter.onNext(Integer.valueOf(-1));
            } else {
              emitter.onNext(i);
              emitter.onComplete();
            }
        });
    // delay shifts both the emissions and the completion by time seconds, so the step's wait
    // happens here rather than in the emitter.
    return timerInstance.delay(time, TimeUnit.SECONDS);
  }

  private static void completeTimer(CompletableEmitter emitter) {
      emitter.onComplete();
  }

  public static Completable createSingleTimer(int time) {
    Completable.create(RxTimer::emitCompletableTimer);
    return Completable.timer(time, TimeUnit.MILLISECONDS);
  }

  public static Observable createSingleTimer2(int time) {
    Observable.create(RxTimer::emitImmediateTimer);
    return Observable.timer(time, TimeUnit.MILLISECONDS);
  }

  public static void emitCompletableTimer(CompletableEmitter emitter) {
    completeTimer(emitter);
  }

  public static void emitImmediateTimer(ObservableEmitter emitter) {
    emitSingleValue(emitter);
  }

  /**
   * Emits 1, 2, 3 and so on once per interval on the subscribing thread, which the loop blocks
   * until disposal or interruption ends it.
   */
  public static Observable<Integer> createPeriodicTimer(int intervalToCountInMs) {
    return Observable.create(
        (ObservableEmitter<Integer> emitter) -> {
          int i = 1;
          while (true) {
            try {
              Thread.sleep(intervalToCountInMs);
            } catch (InterruptedException e) {
              return;
            } 
            // Disposal is checked only after each sleep, so a stop can lag by up to one interval.
            if (emitter.isDisposed()) {
              return;
            } 
            emitter.onNext(Integer.valueOf(i));
            i++;
          } 
        });
  }

}
