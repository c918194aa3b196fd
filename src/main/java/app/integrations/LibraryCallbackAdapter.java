/*
 * Adapts one object to many library and app callback interfaces: each instance holds a target and
 * a kind fixed at construction, and every callback casts the target to the type it needs and
 * forwards its arguments to a method of that type. The callbacks that serve several targets
 * (execute, handle, onPreferenceClick, subscribe and then(Task)) switch on kind and send any
 * unlisted value to their default branch. An instance works only through the interface its target
 * was meant for; calling another casts the target to an unrelated type and throws
 * ClassCastException.
 */
package app.integrations;

import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;

import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.state.Transition;
import androidx.core.os.CancellationSignal;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentResultListener;
import androidx.fragment.app.SpecialEffectsOperations;
import androidx.preference.Preference;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.datatransport.Transformer;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener;
import com.google.firebase.crashlytics.internal.RemoteConfigDeferredProxy;
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.firebase.crashlytics.internal.common.Utils;
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.sessions.EventGDTLogger;
import com.google.firebase.sessions.SessionEvent;
import com.ixvano.android.mascot.auth.AuthenticationCallback;
import com.ixvano.android.mascot.configs.ConfigBaseFragment;
import com.ixvano.android.mascot.configs.ConfigWebViewBaseFragment;
import com.ixvano.android.mascot.configs.VoiceAgentConfigFragment;
import com.ixvano.android.mascot.externals.ads.AlloxManager;
import com.ixvano.android.mascot.externals.felica.mfc.FelicaController;
import com.ixvano.android.mascot.frameworks.rx.RxHttpObservableBuilder;
import com.ixvano.android.mascot.frameworks.rx.RxStateMachine;
import com.ixvano.android.mascot.frameworks.view.DAgentWebView;
import com.ixvano.android.mascot.home.ui.MinusOneAdapter;
import com.ixvano.android.mascot.home.ui.MinusOneBaseFragment;
import com.ixvano.android.mascot.info.util.AuthUtils;
import com.ixvano.android.mascot.interactive.ui.InteractiveAgentChangeController;
import com.ixvano.android.mascot.interactive.ui.QuestionnaireWebViewFragment;
import com.ixvano.android.mascot.startup.ui.StartupDialogActionListener;
import com.ixvano.android.mascot.top.common.LoadingErrorView;
import com.ixvano.android.mascot.top.network.ContentsCreateSupporterCallbackInterface;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;

import kotlin.jvm.functions.Function2;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.internal.Util;

import org.json.JSONException;

public final class LibraryCallbackAdapter implements EventListener.Factory, Interpolator, InputConnectionCompat.OnCommitContentListener, FragmentResultListener, CancellationSignal.OnCancelListener, SynchronizationGuard.CriticalSection, Deferred.DeferredHandler, Continuation, SuccessContinuation, Transformer, Preference.OnPreferenceClickListener, ObservableOnSubscribe, StartupDialogActionListener, AlloxManager.AdLoadedCallback, SwipeRefreshLayout.OnChildScrollUpCallback, AuthenticationCallback, ContentsCreateSupporterCallbackInterface.PartnerInfoListener, LoadingErrorView.ReconnectOnClickListener {

    // Selects which handler a multi-use callback dispatches to.
    public final int kind;
    /**
     * Cast on every callback to the type that callback expects, for example EventGDTLogger in
     * apply or a View in onCommitContent; it is never checked up front.
     */
    public final Object target;

    /**
     * Nothing is validated here, so a wrong target shows up only when a callback runs.
     */
    public LibraryCallbackAdapter(Object delegate, int kind) {
        this.kind = kind;
        this.target = delegate;
    }

    /**
     * Transformer entry point: the incoming object must be a SessionEvent, and the result is
     * whatever the logger's static a returns.
     */
    @Override
    public Object apply(Object sessionEvent) {
        EventGDTLogger logger = (EventGDTLogger) this.target;
        return EventGDTLogger.a(logger, (SessionEvent) sessionEvent);
    }

    @Override
    public boolean canChildScrollUp(SwipeRefreshLayout swipeRefreshLayout, View view) {
        MinusOneBaseFragment fragment = (MinusOneBaseFragment) this.target;
        return MinusOneBaseFragment.checkCanChildScrollUp(fragment, swipeRefreshLayout, view);
    }

    /**
     * A fresh factory is wrapped around the stored listener on each call and asked at once for
     * this call's listener.
     */
    @Override
    public EventListener create(Call call) {
        EventListener listener = (EventListener) this.target;
        return Util.asFactory(listener).create(call);
    }

    /**
     * Work run inside a synchronization guard: kind 5 cleans the event store, 6 loads client
     * health metrics, 7 goes to the uploader and any other value to the work initializer, each
     * returning that call's result.
     */
    @Override
    public Object execute() {
        switch (this.kind) {
            case 5:
                EventStore eventStore = (EventStore) this.target;
                return eventStore.cleanUp();
            case 6:
                ClientHealthMetricsStore clientHealthMetricsStore = (ClientHealthMetricsStore) this.target;
                return clientHealthMetricsStore.loadClientMetrics();
            case 7:
                Uploader uploader = (Uploader) this.target;
                return Uploader.c(uploader);
            default:
                WorkInitializer initializer = (WorkInitializer) this.target;
                return WorkInitializer.a(initializer);
        }
    }

    /**
     * The target is an easing description string; it is resolved to an interpolator on every call
     * and the double result narrowed to float, so frequent calls repeat the lookup.
     */
    @Override
    public float getInterpolation(float input) {
        String transition = (String) this.target;
        return (float) androidx.constraintlayout.core.motion.utils.Easing.getInterpolator(transition).get(input);
    }

    /**
     * When a deferred provider arrives, kind 9 hands it to the native-component proxy and every
     * other kind to the remote-config path along with the stored listener.
     */
    @Override
    public void handle(Provider provider) {
        switch (this.kind) {
            case 9:
                CrashlyticsNativeComponentDeferredProxy proxy = (CrashlyticsNativeComponentDeferredProxy) this.target;
                CrashlyticsNativeComponentDeferredProxy.b(proxy, provider);
                break;
            default:
                CrashlyticsRemoteConfigListener listener = (CrashlyticsRemoteConfigListener) this.target;
                RemoteConfigDeferredProxy.a(listener, provider);
                break;
        }
    }

    @Override
    public void onAdLoaded() {
        MinusOneAdapter adapter = (MinusOneAdapter) this.target;
        MinusOneAdapter.onAdLoaded(adapter);
    }

    @Override
    public void onCallback(int requestCode, int resultCode, String data) {
        InteractiveAgentChangeController controller = (InteractiveAgentChangeController) this.target;
        InteractiveAgentChangeController.onPartnerInfoCallback(controller, requestCode, resultCode, data);
    }

    @Override
    public void onCancel() {
        // target is a fragment SpecialEffectsController.Operation (package-private in fragment 1.3.6).
        SpecialEffectsOperations.cancel(this.target);
    }

    @Override
    public void onClick() {
        QuestionnaireWebViewFragment fragment = (QuestionnaireWebViewFragment) this.target;
        fragment.reloadWebView();
    }

    /**
     * Returns true only when the view consumed all committed content; see commitContentToView.
     */
    @Override
    public boolean onCommitContent(InputContentInfoCompat info, int flags, Bundle opts) {
        View view = (View) this.target;
        return commitContentToView(view, info, flags, opts);
    }

    /**
     * The target is the emitter of an observable being subscribed, and it is passed with the
     * authentication result to AuthUtils.emitCookieResult.
     */
    @Override
    public void onCompleteGetAuthentication(int result, ArrayList authenticationInfoList, boolean isPreference) {
        ObservableEmitter emitter = (ObservableEmitter) this.target;
        AuthUtils.emitCookieResult(emitter, result, authenticationInfoList, isPreference);
    }

    @Override
    public void onDialogActionPerformed(int requestCode, int resultCode, DialogFragment dialogFragment) {
        DAgentWebView view = (DAgentWebView) this.target;
        DAgentWebView.onStartupDialogAction(view, requestCode, resultCode, dialogFragment);
    }

    /**
     * Forwards key and bundle to the stored two-argument function; its return value is dropped.
     */
    @Override
    public void onFragmentResult(String requestKey, Bundle result) {
        Function2 callback = (Function2) this.target;
        callback.invoke(requestKey, result);
    }

    /**
     * Kind 18 routes to the general config fragment's click handler and any other kind to the
     * voice-agent fragment's background preference handler; the boolean says whether the click was
     * handled.
     */
    @Override
    public boolean onPreferenceClick(Preference preference) {
        switch (this.kind) {
            case 18:
                ConfigBaseFragment fragment = (ConfigBaseFragment) this.target;
                return ConfigBaseFragment.handlePreferenceClick(fragment, preference);
            default:
                VoiceAgentConfigFragment voiceFragment = (VoiceAgentConfigFragment) this.target;
                return VoiceAgentConfigFragment.onRunInBackgroundPreferenceClick(voiceFragment, preference);
        }
    }

    /**
     * Observable source body: kind 19 emits through the config web view fragment, 21 through the
     * controller, 22 through the HTTP builder and any other value through the state machine;
     * checked exceptions from these paths propagate to whoever subscribes.
     */
    @Override
    public void subscribe(ObservableEmitter emitter) throws RemoteException, InterruptedException, ExecutionException, JSONException {
        switch (this.kind) {
            case 19:
                ConfigWebViewBaseFragment fragment = (ConfigWebViewBaseFragment) this.target;
                ConfigWebViewBaseFragment.emitUserAgent(fragment, emitter);
                break;
            case 21:
                FelicaController controller = (FelicaController) this.target;
                FelicaController.runReadFelicaData(controller, emitter);
                break;
            case 22:
                RxHttpObservableBuilder builder = (RxHttpObservableBuilder) this.target;
                RxHttpObservableBuilder.subscribeRequest(builder, emitter);
                break;
            default:
                RxStateMachine machine = (RxStateMachine) this.target;
                RxStateMachine.runConnect(machine, emitter);
                break;
        }
    }

    /**
     * SuccessContinuation step: the previous task's result must be a ConfigContainer, and it is
     * paired with the stored fetch response to produce the next task.
     */
    @Override
    public Task then(Object result) {
        ConfigFetchHandler.FetchResponse response = (ConfigFetchHandler.FetchResponse) this.target;
        return ConfigFetchHandler.b(response, (ConfigContainer) result);
    }

    /**
     * Continuation step for a finished task: kinds 11 to 14 forward the task with the coordinator,
     * latch, runnable or success continuation in that order, and any other kind with the stored
     * task; the returned value becomes the continuation's result.
     */
    @Override
    public Object then(Task task) throws InterruptedException, ExecutionException, JSONException {
        switch (this.kind) {
            case 11:
                SessionReportingCoordinator coordinator = (SessionReportingCoordinator) this.target;
                return SessionReportingCoordinator.b(coordinator, task);
            case 12:
                CountDownLatch latch = (CountDownLatch) this.target;
                return Utils.a(latch, task);
            case 13:
                Runnable runnable = (Runnable) this.target;
                return CrashlyticsWorker.d(runnable, task);
            case 14:
                SuccessContinuation successContinuation = (SuccessContinuation) this.target;
                return CrashlyticsWorker.e(successContinuation, task);
            default:
                Task task2 = (Task) this.target;
                return FirebaseRemoteConfig.d(task2, task);
        }
    }

    /**
     * The view's receive-content path for content an input method commits (what core's
     * InputConnectionCompat listener does): read permission is taken when the flags ask for it, and the
     * content goes to the view as a ClipData; true when the view took it.
     */
    private static boolean commitContentToView(View view, InputContentInfoCompat info, int flags, Bundle opts) {
        // Stays the caller's bundle unless a read permission is granted below.
        Bundle extras = opts;
        // InputContentInfo exists only from API 25, and permission is requested only when the
        // input method set the grant flag; otherwise the content goes on without it.
        if (android.os.Build.VERSION.SDK_INT >= 25
                && (flags & InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
            try {
                // If the grant fails, nothing is delivered and false is returned, so the view
                // never receives a URI it cannot read.
                info.requestPermission();
            } catch (Exception e) {
                return false;
            }
            // Copied or newly made so the caller's bundle stays untouched when the extra is added;
            // a null opts becomes an empty bundle.
            extras = opts == null ? new Bundle() : new Bundle(opts);
            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO",
                    (android.view.inputmethod.InputContentInfo) info.unwrap());
        }
        // Wraps the single content URI and its description in a one-item clip, the form
        // performReceiveContent expects.
        android.content.ClipData clip = new android.content.ClipData(info.getDescription(),
                new android.content.ClipData.Item(info.getContentUri()));
        // Marked as coming from an input method; the link URI may be null, and extras is null only
        // when opts was null and no permission was requested.
        androidx.core.view.ContentInfoCompat payload = new androidx.core.view.ContentInfoCompat.Builder(clip,
                androidx.core.view.ContentInfoCompat.SOURCE_INPUT_METHOD)
                .setLinkUri(info.getLinkUri())
                .setExtras(extras)
                .build();
        // performReceiveContent returns the part the view did not consume: null means everything
        // was taken, giving true, and any leftover, even a partial one, gives false.
        return androidx.core.view.ViewCompat.performReceiveContent(view, payload) == null;
    }
}
