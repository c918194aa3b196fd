/*
 * Adapts one object to many callback interfaces: each instance holds a target and a kind, and
 * every callback casts target to the type that callback expects and forwards its arguments, either
 * to a static helper on that type or to the same-named method of an oidcsdk-package interface.
 * Only onClick, parseResponse and subscribe read kind, which picks among several possible targets,
 * and the other callbacks ignore it. The creator must pair the target's real type with the
 * callback that will fire and, for the three switching methods, with the matching kind, or the
 * cast throws ClassCastException when the callback runs.
 */
package com.ixvano.android.mascot.pdcalog;

import androidx.preference.Preference;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.ixvano.android.mascot.dream.config.DreamConfigBaseFragment;
import com.ixvano.android.mascot.externals.dhits.DhitsDataAcquirer;
import com.ixvano.android.mascot.frameworks.rx.RxHttpObservableBuilder;
import com.ixvano.android.mascot.service.ResidentForegroundService;
import com.ixvano.android.mascot.startup.network.InformationForRx;
import com.ixvano.android.mascot.top.common.LoadingErrorView;
import com.ixvano.android.mascot.top.network.AdvancedTabContentRequester;
import com.ixvano.android.mascot.top.network.ContentsCreateSupporterCallbackInterface;
import com.ixvano.android.mascot.top.network.core.GeneralHttpTask;
import com.ixvano.android.mascot.top.ui.advertisement.AdvertisementDetailFragment;
import com.ixvano.android.mascot.top.ui.menu.HelpFragment;
import com.ixvano.android.mascot.top.ui.menu.PartnerAddEditFragment;
import com.ixvano.android.openidconnectsdk.auth.AuthorizationManager;
import com.ixvano.android.openidconnectsdk.auth.DocomoIdEventReceiver;
import com.ixvano.android.openidconnectsdk.auth.IdAppServiceBridge;
import com.ixvano.android.openidsdk.auth.DocomoIdBridge;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.impl.EngineStateManager;
import okhttp3.Call;
import okhttp3.EventListener;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

import java.io.IOException;
import java.net.HttpURLConnection;

import jp.co.garrebex.vrg.local.common.StreamListener;
import jp.ne.d2c.allox.gam_adapter.native_.GAMNativeAd;

import kotlinx.coroutines.CompletableDeferred;

import org.json.JSONObject;

/**
 * Dispatches to different handler methods
 */
public final class ListenerDispatcher implements ObservableOnSubscribe,
        RxHttpObservableBuilder.ResponseParseInterface,
        ContentsCreateSupporterCallbackInterface.CardListResourceListener,
        LoadingErrorView.ReconnectOnClickListener, AuthorizationManager.GetUserInfoCallback,
        AuthorizationManager.RefreshTokenCallback,
        IdAppServiceBridge.IdentityVerificationRequestCallback,
        AuthorizationManager.GetTokenCallback,
        DocomoIdBridge.EventListener,
        DocomoIdEventReceiver.IdEventListener,
        StreamListener,
        NativeAd.OnNativeAdLoadedListener,
        Preference.OnPreferenceClickListener,
        OnCompleteListener,
        EventListener.Factory {
    /**
     * Receiver of every forwarded call; typed only as Object, so its real type is checked by a
     * cast inside each callback rather than at construction.
     */
    public final Object target;
    /**
     * Selector read by onClick (5, 6, else), parseResponse (2, else) and subscribe (0, 1, else);
     * the value ranges overlap, so for example kind 2 used with subscribe falls to the default
     * branch.
     */
    public final int kind;

    /**
     * Stores both values as given, with no validation of either.
     */
    public ListenerDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public EventListener create(Call call) {
        Object listener = target; // EventListener.asFactory: the same listener for every call
        // The cast runs on each call, so a target that is not an EventListener fails only when
        // OkHttp first asks the factory for a listener.
        return (EventListener) listener;
    }

    /**
     * Passes the stream state straight through to the EngineStateManager helper, with target as
     * its first argument.
     */
    @Override
    public void notify(int state) {
        EngineStateManager.onStreamNotify((EngineStateManager) target, state);
    }

    @Override
    public void onAcquiredBitmap(String fileName, String dir, int markerType, String latitude, String longitude) {
        AdvancedTabContentRequester.notifyAcquiredBitmap((AdvancedTabContentRequester) target, fileName, dir, markerType, latitude, longitude);
    }

    /**
     * The event arrives typed by the openidsdk DocomoIdBridge, while the target is cast to the
     * oidcsdk package's listener and handed with the event to that package's static notifier.
     */
    @Override
    public void onAuthStatusChanged(DocomoIdBridge.EventListener.Event event) {
        com.ixvano.android.oidcsdk.auth.DocomoIdBridge.notifyAuthStatusChanged((com.ixvano.android.oidcsdk.auth.DocomoIdBridge.EventListener) target, event);
    }

    /**
     * kind 5 reloads an AdvertisementDetailFragment, kind 6 a HelpFragment's web view, and any
     * other value, such as 0, is treated as a PartnerAddEditFragment.
     */
    @Override
    public void onClick() {
        switch (kind) {
            case 5:
                AdvertisementDetailFragment.onViewCreatedReload((AdvertisementDetailFragment) target);
                break;
            case 6:
                HelpFragment.reloadWebView((HelpFragment) target);
                break;
            default:
                PartnerAddEditFragment.reloadPartnerDisplayUrl((PartnerAddEditFragment) target);
                break;
        }
    }

    @Override
    public void onComplete(Task task) {
        // Task.asDeferred: completes the deferred with the task's outcome
        CompletableDeferred deferred = (CompletableDeferred) target;
        // Failure is checked before cancellation and success, so task.getResult is reached only
        // when there is neither an exception nor a cancel; a cancel passes a null cause to the
        // deferred.
        if (task.getException() != null) {
            deferred.completeExceptionally(task.getException());
        } else if (task.isCanceled()) {
            deferred.cancel((java.util.concurrent.CancellationException) null);
        } else {
            deferred.complete(task.getResult());
        }
    }

    /**
     * This and the next three token, user-info and verification callbacks hand their arguments
     * unchanged to the matching oidcsdk AuthorizationManager interface implemented by target.
     */
    @Override
    public void onCompleteGetToken(int result) {
        ((com.ixvano.android.oidcsdk.auth.AuthorizationManager.GetTokenCallback) target).onCompleteGetToken(result);
    }

    @Override
    public void onCompleteGetUserInfo(JSONObject userInfo, int result) {
        ((com.ixvano.android.oidcsdk.auth.AuthorizationManager.GetUserInfoCallback) target).onCompleteGetUserInfo(userInfo, result);
    }

    @Override
    public void onCompleteIdentityVerification(int result, int errorCode, String id, String token, String message) {
        ((com.ixvano.android.oidcsdk.auth.AuthorizationManager.IdentityVerificationRequestCallback) target).onCompleteIdentityVerification(result, errorCode, id, token, message);
    }

    @Override
    public void onCompleteRefreshToken(int result) {
        ((com.ixvano.android.oidcsdk.auth.AuthorizationManager.RefreshTokenCallback) target).onCompleteRefreshToken(result);
    }

    @Override
    public void onIdEvent(DocomoIdEventReceiver.IdEventType type) {
        com.ixvano.android.oidcsdk.auth.DocomoIdEventReceiver.dispatchIdEvent((com.ixvano.android.oidcsdk.auth.DocomoIdEventReceiver.IdEventListener) target, type);
    }

    @Override
    public void onNativeAdLoaded(NativeAd ad) {
        GAMNativeAd.handleNativeAdLoaded((GAMNativeAd) target, ad);
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        // Returns the fragment helper's answer, which the Preference API treats as whether the
        // click was handled.
        return DreamConfigBaseFragment.dispatchPreferenceClick((DreamConfigBaseFragment) target, preference);
    }

    /**
     * kind 2 hands the connection to InformationForRx.parse, and every other kind reads it through
     * GeneralHttpTask; an IOException from either reaches the caller, and the result is returned
     * untyped.
     */
    @Override
    public Object parseResponse(HttpURLConnection connection) throws IOException {
        switch (kind) {
            case 2:
                return ((InformationForRx) target).parse(connection);

            default:
                return GeneralHttpTask.readResponseBody((GeneralHttpTask) target, connection);
        }
    }

    /**
     * The emitter is passed unchanged, so emitting and completing are left to the chosen helper:
     * kind 0 goes to AppOperationLog, kind 1 to ResidentForegroundService, and any other value to
     * DhitsDataAcquirer.
     */
    @Override
    public void subscribe(ObservableEmitter emitter) throws Throwable {
        switch (kind) {
            case 0:
                AppOperationLog.emitOperationLog((AppOperationLog) target, emitter);
                break;
            case 1:
                ResidentForegroundService.emitResidentNotification((ResidentForegroundService) target, emitter);
                break;
            default:
                DhitsDataAcquirer.runReadDhitsData((DhitsDataAcquirer) target, emitter);
                break;
        }
    }
}
