/*
 * Adapts one object to many callback interfaces by forwarding each callback to a static helper or
 * listener, passing the stored receiver b and argument c along with the callback's own arguments.
 * The int a picks the target only in execute, onFailed, subscribe and then. The other methods
 * ignore it and always cast b and c to fixed types. A caller must build the instance with a kind,
 * receiver and argument that match the interface it registers the instance through, since
 * otherwise the casts of b and c throw ClassCastException.
 */
package androidx.privacysandbox.ads.adservices.java.internal;

import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient;
import com.ixvano.android.mascot.externals.ads.AlloxManager;
import com.ixvano.android.mascot.home.data.CardDataListRequestResponse;
import com.ixvano.android.mascot.top.network.AdvancedTabContentRequester;
import com.ixvano.android.mascot.top.network.ContentsCreateSupporterCallbackInterface;
import com.ixvano.android.mascot.top.network.LeftMenuRequestHelper;
import com.ixvano.android.mascot.top.ui.advertisement.AdvertisementDetailFragment;
import com.ixvano.android.mascot.utils.network.MultipleImageGetter;
import com.ixvano.android.openidconnectsdk.auth.AuthorizationManager;
import com.ixvano.android.openidconnectsdk.auth.EventSender;
import com.ixvano.android.voicecontrollibrary.BaseRecognitionModeController;
import com.ixvano.android.voicecontrollibrary.VoiceRecognitionController;
import com.ixvano.android.voicecontrollibrary.exception.VCLException;
import jp.co.garrebex.vrg.local.ext.Ret;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.impl.CompletedManager;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.impl.EngineStateManager;
import com.ixvano.android.voicecontrollibrary.RecognitionRequest;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

import java.util.Date;
import java.util.List;
import java.util.Map;

import kotlinx.coroutines.Deferred;

import org.json.JSONObject;

/* Shared callback: each interface call is forwarded to a handler chosen by a, with b and c as the captured values. */
public final class a_2 implements CallbackToFutureAdapter.Resolver, SynchronizationGuard.CriticalSection, Continuation, ObservableOnSubscribe, ContentsCreateSupporterCallbackInterface.CardListListener, Toolbar.OnMenuItemClickListener, AuthorizationManager.RefreshTokenCallback, AuthorizationManager.GetUserInfoCallback, AuthorizationManager.GetTokenCallback, BaseRecognitionModeController.WeakErrorListener, CompletedManager.CompletedManagerCallback {

  /**
   * Argument handed to the forwarding target after b. Its expected type depends on a: for example,
   * it is a Date when a is 3 and a Map when a is 4.
   */
  public final Object c;

  /**
   * Selects the branch in the switch-based methods. Any value not matched by a case falls to that
   * switch's default branch.
   */
  public final int a;

  /**
   * Receiver of the forwarded call, cast to whatever class the chosen branch needs.
   */
  public final Object b;

  /**
   * Constructor argument order differs from field order: the receiver goes to b, the argument to c
   * and the kind to a.
   */
  public a_2(Object receiver, Object argument, int kind) {
    this.a = kind;
    this.b = receiver;
    this.c = argument;
  }

  /**
   * Ignores a. b must be a Deferred, and the completer is bridged to it through
   * CoroutineAdapterKt.a with c as the extra argument.
   */
  @Override
  public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
    Deferred deferred = (Deferred) this.b;
    return CoroutineAdapterKt.a(deferred, this.c, completer);
  }

  @Override
  public Object execute() {
    // Only a equal to 1 sends c as an Iterable to Uploader.e. Every other value, including 0,
    // treats c as a Map for Uploader.h.
    switch (a) {
      case 1:
        return Uploader.e((Uploader) b, (Iterable) c);
      default:
        return Uploader.h((Uploader) b, (Map) c);
    }
  }

  /**
   * Ignores a. c must be the ObservableEmitter, and the four response values are passed through
   * unchanged.
   */
  @Override
  public void onCallback(int op, int statusCode, String description, CardDataListRequestResponse workflow) {
    AdvancedTabContentRequester.handleCardListResponse((AdvancedTabContentRequester) b, (ObservableEmitter) c, op, statusCode, description, workflow);
  }

  /**
   * All three AuthorizationManager callbacks expect b to be the matching callback and c an
   * EventSender, and they pass the result code through unchanged.
   */
  @Override
  public void onCompleteGetToken(int i) {
    AuthorizationManager.forwardToken((AuthorizationManager.GetTokenCallback) b, (EventSender) c, i);
  }

  @Override
  public void onCompleteGetUserInfo(JSONObject jSONObject, int i) {
    AuthorizationManager.forwardUserInfo((AuthorizationManager.GetUserInfoCallback) b, (EventSender) c, jSONObject, i);
  }

  @Override
  public void onCompleteRefreshToken(int i) {
    AuthorizationManager.forwardRefreshToken((AuthorizationManager.RefreshTokenCallback) b, (EventSender) c, i);
  }

  @Override
  public void onFailed(BaseRecognitionModeController baseRecognitionModeController, VCLException vCLException) {
    // A value of 16 forwards to a WeakErrorForwarder. Any other value casts b to
    // WeakErrorNotifier, with identical arguments in both branches.
    switch (this.a) {
      case 16:
        ((VoiceRecognitionController.WeakErrorForwarder) this.b).onWeakError((RecognitionRequest) this.c, baseRecognitionModeController, vCLException);
        return;
      default:
        ((VoiceRecognitionController.WeakErrorNotifier) this.b).onWeakError((RecognitionRequest) this.c, baseRecognitionModeController, vCLException);
        return;
    }
  }

  /**
   * The returned boolean is whatever the fragment's handler returns, which Toolbar reads as
   * whether the click was handled.
   */
  @Override
  public boolean onMenuItemClick(MenuItem menuItem) {
    return AdvertisementDetailFragment.onHeaderMenuItemSelected((AdvertisementDetailFragment) this.b, (Context) this.c, menuItem);
  }

  /**
   * Ignores a. c is passed as the Ret, ahead of the guard flag and the result.
   */
  @Override
  public void result(Boolean onResultGuard, CompletedManager.CompletedResult completedResult) {
    ((EngineStateManager.CompletionHandler) this.b).onCompleted((Ret) this.c, onResultGuard, completedResult);
  }

  @Override
  public void subscribe(ObservableEmitter observableEmitter) {
    // For example, a = 9 makes c an Intent for fetchCardListWithLocation. A value of 8, or any
    // other unlisted value, reaches the default, which needs b to be a MultipleImageGetter and c a
    // List.
    switch (this.a) {
      case 6:
        AlloxManager.requestAds((AlloxManager) this.b, (Context) this.c, observableEmitter);
        return;
      case 7:
        AdvancedTabContentRequester.emitCachedResponseAndAcquire((AdvancedTabContentRequester) this.b, (ContentsCreateSupporterCallbackInterface.CardListResourceListener) this.c, observableEmitter);
        return;
      case 9:
        AdvancedTabContentRequester.fetchCardListWithLocation((AdvancedTabContentRequester) this.b, (Intent) this.c, observableEmitter);
        return;
      case 10:
        LeftMenuRequestHelper.fetchLeftMenuList((LeftMenuRequestHelper) this.b, (Context) this.c, observableEmitter);
        return;
      default:
        MultipleImageGetter.forwardCreateRequest((MultipleImageGetter) this.b, (List) this.c, observableEmitter);
        return;
    }
  }

  @Override
  public Object then(Task task) {
    // Values 3 and 4 pick ConfigFetchHandler helpers that take a Date or a Map. Otherwise b is a
    // ConfigRealtimeHttpClient and c another Task, passed before the completed task.
    switch (this.a) {
      case 3:
        return ConfigFetchHandler.c((ConfigFetchHandler) this.b, (Date) this.c, task);
      case 4:
        return ConfigFetchHandler.d((ConfigFetchHandler) this.b, (Map) this.c, task);
      default:
        return ConfigRealtimeHttpClient.a((ConfigRealtimeHttpClient) this.b, (Task) this.c, task);
    }
  }
}
