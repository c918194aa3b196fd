/*
 * Packs one callback object that can stand in for several listener interfaces. The constructor
 * captures a kind code and three objects, and each interface method casts those objects to the
 * types its target needs and passes them, plus the callback's own arguments, to a static method.
 * Where one interface serves several targets, the kind code picks one in a switch, and any code
 * not listed falls to the default branch. All fields are final, so an instance can be invoked
 * repeatedly; a cast throws ClassCastException if the captured objects do not fit the method
 * called.
 */
package com.google.firebase.crashlytics.internal.concurrency;

import android.content.Context;
import android.view.View;

import androidx.core.view.accessibility.AccessibilityViewCommand;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient;
import com.google.firebase.remoteconfig.internal.rollouts.RolloutsStateSubscriptionsHandler;
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsStateSubscriber;
import com.ixvano.android.mascot.auth.AuthenticationCallback;
import com.ixvano.android.mascot.location.LocationData;
import com.ixvano.android.mascot.location.LocationSettingSendExecutor;
import com.ixvano.android.mascot.location.stub.LocationLogStore;
import com.ixvano.android.mascot.optout.communication.OptOutRequestExecutor;
import com.ixvano.android.mascot.top.network.core.ResourceAcquirer;
import com.ixvano.android.mascot.top.ui.card.CardInfo;
import com.ixvano.android.mascot.top.ui.card.CardItemInfo;
import com.ixvano.android.mascot.top.ui.card.view.BaseCardView;
import com.ixvano.android.mascot.top.ui.card.view.CardMoreButton;
import com.ixvano.android.mascot.top.ui.card.view.GroupMoreButton;
import com.ixvano.android.mascot.top.ui.card.view.WeatherForecastCardView;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public final /* synthetic */ class a_2 implements Continuation, OnSuccessListener, AuthenticationCallback, ObservableOnSubscribe, GroupMoreButton.OnMoreButtonListener, AccessibilityViewCommand, SynchronizationGuard.CriticalSection {
    /**
     * Kind code, read only by onCompleteGetAuthentication, subscribe and then; the other three
     * methods ignore it.
     */
    public final /* synthetic */ int a;
    /**
     * Target object, passed first to every static method after a cast to that method's receiver
     * type.
     */
    public final /* synthetic */ Object b;
    /**
     * Second and third captured arguments; their types vary by target, for example a String and an
     * ObservableEmitter for the authentication callbacks, or two Tasks for then with kind 1.
     */
    public final /* synthetic */ Object c;
    public final /* synthetic */ Object d;

    /**
     * Parameter order differs from field order: the target goes into b and the kind into a.
     */
    public /* synthetic */ a_2(Object target, int kind, Object first, Object second) {
        this.a = kind;
        this.b = target;
        this.c = first;
        this.d = second;
    }

    @Override // com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection
    public Object execute() {
        // There is no switch here, so every call forwards to the scheduler helper whatever the
        // kind code.
        return DefaultScheduler.a((DefaultScheduler) this.b, (TransportContext) this.c, (EventInternal) this.d);
    }

    @Override // com.ixvano.android.mascot.auth.AuthenticationCallback
    public void onCompleteGetAuthentication(int errorCode, ArrayList authList, boolean otpFlag) {
        // Kind 4 sends the result to the location-setting executor; any other code sends it to the
        // opt-out executor with the same arguments.
        switch (this.a) {
            case 4:
                LocationSettingSendExecutor.handleAuthenticationResult((LocationSettingSendExecutor) this.b, (String) this.c, (ObservableEmitter) this.d, errorCode, authList, otpFlag);
                return;
            default:
                OptOutRequestExecutor.handleAuthenticationResult((OptOutRequestExecutor) this.b, (String) this.c, (ObservableEmitter) this.d, errorCode, authList, otpFlag);
                return;
        }
    }

    @Override // com.ixvano.android.mascot.top.ui.card.view.GroupMoreButton.OnMoreButtonListener
    public void onMoreButtonStateChanged(boolean isExpand) {
        // Forwards the expand state together with the captured card view, button and card info.
        BaseCardView.dispatchOpenButtonState((BaseCardView) this.b, (CardMoreButton) this.c, (CardInfo) this.d, isExpand);
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public void onSuccess(Object result) {
        // The result is cast to ConfigContainer, so this listener only works on a task whose
        // result has that type.
        RolloutsStateSubscriptionsHandler.a((RolloutsStateSubscriptionsHandler) this.b, (Task) this.c, (RolloutsStateSubscriber) this.d, (ConfigContainer) result);
    }

    @Override // androidx.core.view.accessibility.AccessibilityViewCommand
    public boolean perform(View view, AccessibilityViewCommand.CommandArguments commandArguments) {
        // The helper's boolean is returned unchanged as whether the accessibility action was
        // handled.
        return WeatherForecastCardView.performCardItemAccessibilityAction((WeatherForecastCardView) this.b, (CardInfo) this.c, (CardItemInfo) this.d, view, commandArguments);
    }

    @Override // io.reactivex.rxjava3.core.ObservableOnSubscribe
    public void subscribe(ObservableEmitter observableEmitter) {
        // Kind 5 hands the emitter to the location-log store with a Context and LocationData; any
        // other code takes the cached-bitmap path with a String and a listener.
        switch (this.a) {
            case 5:
                LocationLogStore.emitStoreLocationLog((LocationLogStore) this.b, (Context) this.c, (LocationData) this.d, observableEmitter);
                return;
            default:
                ResourceAcquirer.emitCachedBitmap((ResourceAcquirer) this.b, (String) this.c, (ResourceAcquirer.ResourceAcquireListener) this.d, observableEmitter);
                return;
        }
    }

    @Override // com.google.android.gms.tasks.Continuation
    public Object then(Task task) {
        // Kinds 0 and 1 each pick their own target; any other code, 2 for example, falls to the
        // default and forwards to the realtime HTTP client helper, with the incoming task passed
        // last in every branch.
        switch (this.a) {
            case 0:
                return CrashlyticsTasks.a((TaskCompletionSource) this.b, (AtomicBoolean) this.c, (CancellationTokenSource) this.d, task);
            case 1:
                return FirebaseRemoteConfig.h((FirebaseRemoteConfig) this.b, (Task) this.c, (Task) this.d, task);
            default:
                return ConfigRealtimeHttpClient.b((ConfigRealtimeHttpClient) this.b, (Task) this.c, (Task) this.d, task);
        }
    }
}
