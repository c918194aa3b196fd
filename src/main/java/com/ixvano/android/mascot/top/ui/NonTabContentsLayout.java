/*
 * Runs a non-tab contents screen inside its hosting UiBaseActivity. onCreate reads the launch
 * extras and puts a NonTabContentsFragment into the contents container. It then either waits for
 * that fragment's view to show the alarm list, or starts a LoadingFragment through load(), which
 * records the kind in mPendingLoadKind. When the loading fragment reports success,
 * notifyStartUpLoadingComplete either fans out the non-tab requests through requestAllNonTabData,
 * or, for reload kinds 2 to 4, loads only the current tab's card list. Card and recommendation
 * requests are Observable.create wrappers whose emitters the response handlers complete or fail,
 * and failures reach showLoadingError, whose display depends on mPendingLoadKind. The public
 * static forwarders let lambdas, callbacks and NonTabContentsObserver reach private
 * implementations and fields.
 */
package com.ixvano.android.mascot.top.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ixvano.android.mascot.ApplicationContext;
import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.analytics.AnalyticsEnum;
import com.ixvano.android.mascot.analytics.AnalyticsUtils;
import com.ixvano.android.mascot.analytics.StatisticsLog;
import com.ixvano.android.mascot.chara.data.recommend.CharaRecommendInfoManager;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.configs.ActivityTransitions;
import com.ixvano.android.mascot.configs.VoiceAgentConfig;
import com.ixvano.android.mascot.home.data.CardDataListRequestResponse;
import com.ixvano.android.mascot.interactive.ui.interfaces.InteractiveInterface;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.location.LocationData;
import com.ixvano.android.mascot.location.LocationUtils;
import com.ixvano.android.mascot.pdcalog.AppOperationLog;
import com.ixvano.android.mascot.startup.ui.LoadingFragment;
import com.ixvano.android.mascot.top.common.LoadingErrorBurstView;
import com.ixvano.android.mascot.top.common.LoadingErrorView;
import com.ixvano.android.mascot.top.common.RequestGetLeftMenuCallback;
import com.ixvano.android.mascot.top.data.CardListRequestResponse;
import com.ixvano.android.mascot.top.data.CharacterRecommendRequestResponse;
import com.ixvano.android.mascot.top.network.ContentsCreateSupporter;
import com.ixvano.android.mascot.top.ui.card.CardFocusLog;
import com.ixvano.android.mascot.top.ui.card.ClipManager;
import com.ixvano.android.mascot.top.ui.card.ClipOperationLog;
import com.ixvano.android.mascot.top.ui.card.FeedbackManager;
import com.ixvano.android.mascot.top.ui.card.FeedbackOperationLog;
import com.ixvano.android.mascot.top.ui.card.view.BaseCardView;
import com.ixvano.android.mascot.top.util.ContentsUtils;
import com.ixvano.android.mascot.top.util.ScreenResolution;
import com.ixvano.android.mascot.top.util.UiObservableUtils;
import com.ixvano.android.mascot.utils.app.AppUtils;
import com.ixvano.android.mascot.utils.device.DeviceUtils;
import com.ixvano.android.mascot.utils.scheme.UrlSchemeParseUtils;
import com.ixvano.android.mascot.voiceassist.service.AlwaysVoiceRecognitionService;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Subclass of ContentsLayoutBase whose lifecycle methods are called by the hosting UiBaseActivity.
 * It reports contents type 2, answers true to canBackTransitionTop and isAuthUserChangeShowDialog,
 * and gates onCreate, onStart, onStop, onPause and onWindowFocusChanged through
 * isContentsLayoutStatusUpdateExecutable before calling the base class.
 */
public class NonTabContentsLayout extends ContentsLayoutBase {
    private static final String CLASS = "";
    private static final boolean DEBUG = false;
    /**
     * Subscription of the fan-out started by requestAllNonTabData. A new run disposes it first,
     * and onDestroy disposes it. The stream's doOnTerminate and doOnDispose hooks set it back to
     * null, and access$302 is the static setter that writes it from outside the instance.
     */
    Disposable mDisposable;
    /**
     * Launch extra read in onCreate. requestOneCardListImpl turns it into the request's apiFrom
     * through ContentsUtils.convertExtraFromToApiFrom, but only when mExtraTrackId is null.
     */
    String mExtraFrom;
    /**
     * Track id from the launch intent. When non-null it is sent as apiFrom instead of the
     * converted mExtraFrom, and gotoNowTopIfNeeded adds it as a query parameter to the top-screen
     * URI.
     */
    private String mExtraTrackId;
    /**
     * Error view found in onCreate, using the tablet id or the non-tab id. showLoadingError shows
     * it only for load kinds 1 and 5, and hideLoadingError and onDestroy on tablets hide it.
     * onResume re-sends the burst-traffic display log while it is visible. hideLoadingError uses
     * it without a null check, so onCreate must have assigned it first.
     */
    private LoadingErrorView mLoadingErrorView;
    /**
     * Created and committed in onCreate. Most methods here call it without a null check, so they
     * assume onCreate ran past the fragment transaction. getContentContainerHeight,
     * showLoadingError and onLeftMenuCompletedImpl are the ones that test for null.
     */
    NonTabContentsFragment mNonTabContentsFragment;
    /**
     * A conversation request that arrived while the loading container was visible. A later request
     * overwrites it. onPause drops it unless the device is in the keyguard and the window has
     * never had focus.
     */
    UpdateConversationRequest mPendingUpdateConversationRequest = null;
    /**
     * Kind last passed to load(). Kinds 2, 3 and 4 are content reloads and make
     * notifyStartUpLoadingComplete load one card list. Other kinds trigger the full fan-out, and
     * kinds 1 and 5 make showLoadingError use the full-screen error view instead of the fragment's
     * error.
     */
    int mPendingLoadKind = 0;
    /**
     * Set by onActivityResult (request 2, result 1) and by onChangedAlarmDeleteComplete. onStart
     * reads it once to refresh the contents with kind 3, then clears it.
     */
    private boolean mOneCardRequesting = false;
    /**
     * Shared per-card feedback state. requestOneCardListImpl clears the entry for the requested
     * card before asking for it again, so feedback from the previous copy of that card does not
     * carry over.
     */
    private FeedbackManager mFeedbackManager = FeedbackManager.getInstance();
    /**
     * Shared per-card clip state, cleared per card id in requestOneCardListImpl for the same
     * reason as mFeedbackManager.
     */
    private final ClipManager mClipManager = ClipManager.getInstance();
    /**
     * Becomes true the first time the window gains focus, and nothing in this class sets it back.
     * onPause uses it to tell a layout shown behind the keyguard without ever being focused from
     * one the user has seen.
     */
    private boolean mIsGotFocus = false;
    /**
     * Set by finishFromCloseButton before it finishes the activity. finish() then skips the
     * top-screen navigation and its own exit transition, because finishFromCloseButton has already
     * chosen where to go.
     */
    private boolean mFinishingFromCloseButton = false;
    /**
     * From the launch extras, defaulting to true when the extra is absent. When true, leaving the
     * screen goes to the top screen through an app-scheme intent, and on tablets the close button
     * calls finishContents(2) instead of finishing and restarting TabContentsActivity.
     */
    private boolean mIsWebStarted = false;
    /**
     * Turned on in onCreate for a partner tab on a fresh start (no saved state). It can also be
     * written through access$702.
     */
    boolean mEnableOneShotStartTransitionLog = false;

    /**
     * Shows the alarm list once the contents fragment has created its view, then unregisters itself.
     */
    private FragmentManager.FragmentLifecycleCallbacks mFragmentLifecycleCallbacks = new FragmentManager.FragmentLifecycleCallbacks() {
        @Override
        public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle savedInstanceState) {
            int seed;
            int divisor;
            int shift;
            if (Integer.parseInt("") != 0) {
                seed = 1;
                divisor = 1;
                shift = 1;
            } else {
                seed = XorStringDecoder.lastIndexOf();
                shift = -104;
                divisor = seed;
            }
            XorStringDecoder.lastIndexOf(shift,
                    seed * 3 % divisor != 0 ? TimerTextHelper.insert("", 13)
                    : "");
            // The base callback runs for every fragment. Only the contents fragment created in
            // onCreate triggers the alarm list below.
            super.onFragmentViewCreated(fm, f, v, savedInstanceState);
            // Lifecycle callbacks fire for every fragment the manager shows, including the loading
            // fragment, so the identity check ties this to our contents fragment. Unregistering
            // right after means the alarm list is shown once, even if the view is later recreated.
            if (f != null && f.equals(NonTabContentsLayout.this.mNonTabContentsFragment)) {
                NonTabContentsLayout layout = NonTabContentsLayout.this;
                if (Integer.parseInt("") == 0) {
                    layout.showAlarmList();
                    layout = NonTabContentsLayout.this;
                }
                layout.getUiBaseActivity().getSupportFragmentManager()
                        .unregisterFragmentLifecycleCallbacks(NonTabContentsLayout.this.mFragmentLifecycleCallbacks);
            }
        }
    };
    /**
     * Registered with the ContentsCreateSupporter each time the left-menu request is chosen. On
     * completion it is told whether a refresh should follow, and only true posts
     * onLeftMenuCompleted to the UI thread.
     */
    private RequestGetLeftMenuCallback mRequestGetLeftMenuCallback = isPostRefresh -> postRefreshIfNeeded(this, isPostRefresh);

    /**
     * The context-only and attribute constructors chain down to the four-argument one, which calls
     * the ContentsLayoutBase constructor with default style values of 0.
     */
    public NonTabContentsLayout(@NonNull Context context) {
        this(context, null);
    }

    /**
     * Static setter: it assigns the field on the given instance and returns the assigned value, so
     * it can be used inside an expression. access$402, access$602, access$702 and access$802 do
     * the same for their fields, and access$500 calls showLoadingError.
     */
    public static Disposable access$302(NonTabContentsLayout layout, Disposable mDisposable) {
        try {
            layout.mDisposable = mDisposable;
            return mDisposable;
        } catch (NonTabContentsLayout$ArrayOutOfBoundsException e) {
            return null;
        }
    }

    public static UpdateConversationRequest access$402(NonTabContentsLayout layout,
            UpdateConversationRequest mPendingUpdateConversationRequest) {
        try {
            layout.mPendingUpdateConversationRequest = mPendingUpdateConversationRequest;
            return mPendingUpdateConversationRequest;
        } catch (NonTabContentsLayout$ArrayOutOfBoundsException e) {
            return null;
        }
    }

    public static void access$500(NonTabContentsLayout layout, String property) {
        try {
            layout.showLoadingError(property);
        } catch (NonTabContentsLayout$ArrayOutOfBoundsException e) {}
    }

    public static String access$602(NonTabContentsLayout layout, String mExtraFrom) {
        try {
            layout.mExtraFrom = mExtraFrom;
            return mExtraFrom;
        } catch (NonTabContentsLayout$ArrayOutOfBoundsException e) {
            return null;
        }
    }

    public static boolean access$702(NonTabContentsLayout layout, boolean mEnableOneShotStartTransitionLog) {
        try {
            layout.mEnableOneShotStartTransitionLog = mEnableOneShotStartTransitionLog;
            return mEnableOneShotStartTransitionLog;
        } catch (NonTabContentsLayout$ArrayOutOfBoundsException e) {
            return false;
        }
    }

    public static int access$802(NonTabContentsLayout layout, int mPendingLoadKind) {
        try {
            layout.mPendingLoadKind = mPendingLoadKind;
            return mPendingLoadKind;
        } catch (NonTabContentsLayout$ArrayOutOfBoundsException e) {
            return 0;
        }
    }

    /**
     * Static forwarders such as this one let the request callbacks and lambdas reach private
     * instance methods. Each passes its arguments unchanged to the matching Impl method.
     */
    public static void applyCardListBitmap(NonTabContentsLayout layout, String absoluteCardId, String uri, int rowNum,
            String cardName, String mediaHash) {
        layout.applyCardListBitmapImpl(absoluteCardId, uri, rowNum, cardName, mediaHash);
    }

    public static void handleCardListResponse(NonTabContentsLayout layout, ObservableEmitter e, int responce,
            int responseCode, String uuid, CardDataListRequestResponse response) {
        layout.handleCardListResponseImpl(e, responce, responseCode, uuid, response);
    }

    public static void requestOneCardList(NonTabContentsLayout layout, String absoluteCardId, boolean isImmediate,
            ObservableEmitter e) {
        layout.requestOneCardListImpl(absoluteCardId, isImmediate, e);
    }

    /**
     * Cold Observable. Nothing is requested until subscription, and the request then runs on the
     * subscribing thread. The response handler emits a single true and completes, or signals an
     * error. isImmediate is passed through to the server request.
     */
    private Observable<Boolean> getCardList(String path, boolean isImmediate) {
        try {
            return Observable.create(emitter -> requestOneCardList(this, path, isImmediate, emitter));
        } catch (NonTabContentsLayout$ArrayOutOfBoundsException e) {
            return null;
        }
    }

    /**
     * Cold Observable for the character recommendation. On success the response is stored through
     * CharaRecommendInfoManager before the single true is emitted.
     */
    private Observable<Boolean> getCharRecommend() {
        try {
            return Observable.create(emitter -> requestCharacterRecommend(this, emitter));
        } catch (NonTabContentsLayout$ArrayOutOfBoundsException e) {
            return null;
        }
    }

    /**
     * Emits the keys of the contents to fetch, one string each, synchronously on subscription.
     * requestAllNonTabData maps each key to its request through selectRequestForTab.
     */
    private Observable<String> getNonTabContents() {
        try {
            return Observable.create(emitter -> emitNonTabContents(this, emitter));
        } catch (NonTabContentsLayout$ArrayOutOfBoundsException e) {
            return null;
        }
    }

    /**
     * Opens the top screen, either through the app scheme when started from the web or directly.
     */
    private void gotoNowTopIfNeeded() {
        // Nothing is started when checkOtherActivityStack reports another activity stack for the
        // hosting activity, so leaving this screen does not open a second top screen.
        UiBaseActivity uiBaseActivity = getUiBaseActivity();
        if (ApplicationContext.checkOtherActivityStack(uiBaseActivity)) {
            return;
        }
        // Screens not started from the web open TabContentsActivity directly. Web-started ones
        // build an app-scheme URI with the top-screen host, so the app's own scheme handling opens
        // the top screen.
        if (!mIsWebStarted) {
            startTopActivity();
            return;
        }
        Context toAppContext = uiBaseActivity.getApplicationContext();
        int flag = Integer.parseInt("");
        Intent intent = null;
        int step;
        String text;
        Resources resources;
        Uri.Builder builder;
        if (flag != 0) {
            step = 6;
            text = "";
            resources = null;
            builder = null;
        } else {
            resources = toAppContext.getResources();
            builder = new Uri.Builder();
            text = "";
            step = 4;
        }
        if (step != 0) {
            builder.scheme(resources.getString(R.string.scheme_app));
            text = "";
        } else {
            builder = null;
        }
        if (Integer.parseInt(text) == 0) {
            builder.authority(resources.getString(R.string.host_app_top));
        }
        // The track id is added only when present, so a screen opened without one produces a URI
        // with no track-id query parameter.
        if (mExtraTrackId != null) {
            builder.appendQueryParameter(resources.getString(R.string.query_parameter_track_id), mExtraTrackId);
        }
        int seed;
        Intent viewIntent = new Intent(TimerTextHelper.insert((seed = TimerTextHelper.insert()) * 3 % seed == 0
                ? ""
                : XorStringDecoder.lastIndexOf(22,
                ""),
                2067), builder.build());
        if (Integer.parseInt("") == 0) {
            // The intent is started from the application context, which has no task of its own, so
            // FLAG_ACTIVITY_NEW_TASK is needed. FLAG_ACTIVITY_CLEAR_TASK clears that task first,
            // so the top screen starts as its only activity.
            viewIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent = viewIntent;
        }
        uiBaseActivity.getApplicationContext().startActivity(intent);
    }

    public static void clearDisposableOnTerminate(NonTabContentsLayout layout) {
        layout.clearDisposableOnTerminateImpl();
    }

    /**
     * Hides the full-screen loading error view. Called before a reconnect reload and, on tablets,
     * from onDestroy.
     */
    private void hideLoadingError() {
        try {
            int seed;
            int divisor;
            int shift;
            if (Integer.parseInt("") != 0) {
                seed = 1;
                divisor = 1;
                shift = 1;
            } else {
                seed = XorStringDecoder.lastIndexOf();
                shift = 187;
                divisor = seed;
            }
            XorStringDecoder.lastIndexOf(shift,
                    seed * 4 % divisor == 0 ? ""
                    : XorStringDecoder.lastIndexOf(49,
                    ""));
            mLoadingErrorView.setVisibility(View.GONE);
        } catch (NonTabContentsLayout$ArrayOutOfBoundsException e) {}
    }

    public static void reloadAfterError(NonTabContentsLayout layout) {
        layout.reloadAfterErrorImpl();
    }

    public static void clearDisposableOnDispose(NonTabContentsLayout layout) {
        layout.clearDisposableOnDisposeImpl();
    }

    public static void postRefreshIfNeeded(NonTabContentsLayout layout, boolean isPostRefresh) {
        layout.postRefreshIfNeededImpl(isPostRefresh);
    }

    public static void notifyCardListLoaded(NonTabContentsLayout layout, ObservableEmitter e) {
        layout.notifyCardListLoadedImpl(e);
    }

    /**
     * Fallback for a failed location lookup. It returns an empty LocationData so the card request
     * can still be sent, with whatever coordinates that object holds by default.
     */
    private static LocationData createLocationDataOnErrorImpl(Throwable throwable) {
        try {
            return new LocationData();
        } catch (NonTabContentsLayout$ArrayOutOfBoundsException e) {
            return null;
        }
    }

    /**
     * Runs after the fragment has applied the card response. The emitter gets its one item and
     * completes, so the subscriber sees success only after the UI is updated. Kinds 2 to 4 come
     * from startContentPageLoading, whose observer does nothing on success, so the fragment's stop
     * animation is started here.
     */
    private void notifyCardListLoadedImpl(ObservableEmitter e) {
        try {
            e.onNext(Boolean.TRUE);
            e.onComplete();
            int loadKind = this.mPendingLoadKind;
            if (loadKind == 2 || loadKind == 3 || loadKind == 4) {
                mNonTabContentsFragment.startLoadingStopAnimation();
            }
        } catch (NonTabContentsLayout$ArrayOutOfBoundsException exception) {}
    }

    /**
     * Branches on the request outcome. responce 1 marks a character room and succeeds. responce 0
     * with HTTP 200 applies the card response if its body code is 0. Any other pair fails, and
     * codes 400 and 499 also show the auth error. For example, responce 0 with HTTP 500 fails
     * without the auth error, while responce 2 with HTTP 200 also fails, since it is neither 400
     * nor 499.
     */
    private void handleCardListResponseImpl(ObservableEmitter e, int responce, int responseCode, String uuid,
            CardDataListRequestResponse response) {
        int seed = TimerTextHelper.insert();
        String tag = seed * 3 % seed == 0 ? ""
                : TimerTextHelper.insert("", 106);
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.insert(tag, 6);
        }
        // A disposed emitter means the subscription was dropped, for example by a new
        // requestAllNonTabData run. Returning here keeps a late response from changing the
        // fragment.
        if (e.isDisposed()) {
            return;
        }
        if (responce == 1) {
            this.mNonTabContentsFragment.setCharacterRoom();
            e.onNext(Boolean.TRUE);
            e.onComplete();
        } else if (responce == 0 && responseCode == 200) {
            // HTTP 200 alone is not success. A missing body or a body code other than 0 is
            // reported as an error, and the fragment is not touched.
            if (response == null || response.getResponseCode() != 0) {
                int errorSeed;
                e.onError(new Throwable(TimerTextHelper.insert((errorSeed = TimerTextHelper.insert()) * 3
                        % errorSeed == 0 ? ""
                        : TimerTextHelper.insert("", 109), 4)));
                return;
            }
            NonTabContentsFragment fragment = this.mNonTabContentsFragment;
            NonTabContentsLayout layout;
            CardListRequestResponse cardResponse;
            if (Integer.parseInt("") != 0) {
                layout = null;
                cardResponse = null;
            } else {
                cardResponse = response.getCardResponse();
                layout = this;
            }
            NonTabContentsLayout owner = layout;
            // The emitter is finished only from the fragment's completion callback, so a content
            // update still in progress is not reported as done.
            fragment.setContent(cardResponse, () -> notifyCardListLoaded(owner, e));
        } else if (responseCode != 400 && responseCode != 499) {
            int errorSeed;
            e.onError(new Throwable(TimerTextHelper.insert((errorSeed = TimerTextHelper.insert()) * 5 % errorSeed
                    != 0 ? TimerTextHelper.insert("", 60) : "", 3)));
        } else {
            // The auth error is shown before the emitter fails, so it is already visible when the
            // subscriber's onError runs.
            showAuthError();
            int errorSeed;
            e.onError(new Throwable(TimerTextHelper.insert((errorSeed = TimerTextHelper.insert()) * 2 % errorSeed
                    != 0 ? TimerTextHelper.insert("", 55)
                    : "", 5)));
        }
    }

    /**
     * The fragment's applyCardListBitmap takes the media hash first. The other arguments keep the
     * order used by the bitmap callback.
     */
    private void applyCardListBitmapImpl(String absoluteCardId, String uri, int rowNum, String cardName, String mediaHash) {
        try {
            mNonTabContentsFragment.applyCardListBitmap(mediaHash, absoluteCardId, uri, rowNum, cardName);
        } catch (NonTabContentsLayout$ArrayOutOfBoundsException e) {}
    }

    /**
     * Blocks on blockingFirst for a location and gathers screen size, dpi, the first-boot date,
     * the continuous-location setting and the request source. It then sends the one-card request,
     * and handleCardListResponse finishes the emitter. The shown callers subscribe on
     * Schedulers.newThread, so the blocking wait does not run on the main thread.
     */
    private void requestOneCardListImpl(String absoluteCardId, boolean isImmediate, ObservableEmitter e) {
        String tail = "";
        int seed = TimerTextHelper.insert();
        TimerTextHelper.insert(seed * 5 % seed == 0 ? ""
                : TimerTextHelper.insert("", 78), 85);
        // Only a non-null empty id is rejected. A null id passes on to the server request
        // unchanged.
        if (absoluteCardId != null && TextUtils.isEmpty(absoluteCardId)) {
            int errorSeed;
            e.onError(new Throwable(TimerTextHelper.insert((errorSeed = TimerTextHelper.insert()) * 2 % errorSeed
                    != 0 ? TimerTextHelper.insert("", 35) : "", 3)));
            return;
        }
        int step = 4;
        int factor = 5;
        int seedValue = 1;
        LocationData loc;
        // onErrorReturn turns a failed lookup into an empty LocationData. blockingFirst can still
        // throw, for instance when the source completes without an item, and that case is logged
        // in the catch below.
        try {
            loc = (LocationData) UiObservableUtils.getLocationData(getUiBaseActivity())
                    .onErrorReturn(NonTabContentsLayout::createLocationDataOnError).blockingFirst();
        } catch (RuntimeException e1) {
            StringBuilder builder = new StringBuilder();
            int divisor;
            if (Integer.parseInt("") != 0) {
                factor = 1;
                divisor = 1;
            } else {
                seedValue = TimerTextHelper.insert();
                divisor = seedValue;
            }
            String message;
            if (seedValue * factor % divisor == 0) {
                message = "";
            } else {
                message = XorStringDecoder.lastIndexOf(57,
                        "");
            }
            if (Integer.parseInt("") == 0) {
                message = TimerTextHelper.insert(message, 83);
                step = 8;
            }
            if (step != 0) {
                builder.append(message);
                message = e1.toString();
            }
            // On this path the method logs the exception and returns without calling the emitter
            // and without sending a request.
            MascotLog.error(builder.append(message).toString());
            return;
        }
        String trackId = this.mExtraTrackId;
        // A track id takes priority as the request source. Without one, the launch extra
        // mExtraFrom is converted into the value sent.
        String apiFrom = trackId == null ? ContentsUtils.convertExtraFromToApiFrom(mExtraFrom) : trackId;
        UiBaseActivity uiBaseActivity = getUiBaseActivity();
        int flag = Integer.parseInt("");
        String pending = "";
        NonTabContentsLayout layout = null;
        int progress;
        ContentsLayoutBase owner;
        String firstBoot;
        String text;
        if (flag != 0) {
            text = "";
            progress = 10;
            owner = null;
            firstBoot = null;
        } else {
            firstBoot = ContentsUtils.getFirstBoolDateStr(uiBaseActivity);
            progress = 14;
            text = "";
            owner = this;
        }
        int offset = 0;
        ScreenResolution screen;
        if (progress != 0) {
            screen = ContentsUtils.getScreenResolution(owner.getUiBaseActivity().getApplicationContext());
            text = "";
            progress = 0;
        } else {
            progress += 13;
            screen = null;
        }
        int width;
        if (Integer.parseInt(text) != 0) {
            progress += 12;
            screen = null;
            width = 1;
        } else {
            width = screen.getWidth();
            progress += 5;
            text = "";
        }
        int height;
        int heightProgress;
        if (progress != 0) {
            height = screen.getHeight();
            text = "";
            heightProgress = 0;
        } else {
            heightProgress = progress + 10;
            height = width;
            width = 1;
        }
        int dpi;
        int configProgress;
        if (Integer.parseInt(text) != 0) {
            configProgress = heightProgress + 5;
            dpi = height;
            height = 1;
        } else {
            dpi = screen.getDpi();
            configProgress = heightProgress + 4;
            text = "";
        }
        Context activityContext;
        if (configProgress != 0) {
            activityContext = getUiBaseActivity();
            text = "";
            configProgress = 0;
        } else {
            configProgress += 15;
            dpi = 1;
            activityContext = null;
        }
        VoiceAgentConfig voiceAgentConfig;
        if (Integer.parseInt(text) != 0) {
            configProgress += 4;
            voiceAgentConfig = null;
        } else {
            voiceAgentConfig = VoiceAgentConfig.getInstance(activityContext.getApplicationContext());
            configProgress += 2;
            text = "";
        }
        boolean isOn;
        if (configProgress != 0) {
            // The user's continuous-location setting is sent with the request as isOn.
            isOn = voiceAgentConfig.getContinuousLocationSetting();
            text = "";
            configProgress = 0;
        } else {
            configProgress += 11;
            isOn = true;
        }
        int locationProgress;
        String latitudeFormat;
        if (Integer.parseInt(text) != 0) {
            locationProgress = configProgress + 10;
            latitudeFormat = null;
        } else {
            // Latitude and longitude are formatted with
            // LocationUtils.formatByMaxDigitsFromServerCardList, so the request carries
            // coordinates limited to the digits the card-list server accepts.
            latitudeFormat = LocationUtils.formatByMaxDigitsFromServerCardList(loc.getLatitude());
            locationProgress = configProgress + 5;
            text = "";
        }
        double longitude;
        if (locationProgress != 0) {
            longitude = loc.getLongitude();
            text = "";
        } else {
            offset = locationProgress + 6;
            longitude = 1.0;
            latitudeFormat = null;
        }
        String longitudeFormat;
        if (Integer.parseInt(text) != 0) {
            offset += 15;
            longitudeFormat = null;
            pending = text;
        } else {
            longitudeFormat = LocationUtils.formatByMaxDigitsFromServerCardList(longitude);
            offset += 2;
            layout = this;
        }
        if (offset != 0) {
            // Cached feedback and clip state for this card are cleared before the request, so the
            // new copy of the card starts without them.
            layout.mFeedbackManager.clear(absoluteCardId);
        } else {
            tail = pending;
        }
        if (Integer.parseInt(tail) == 0) {
            mClipManager.clear(absoluteCardId);
        }
        // The first callback finishes the emitter through handleCardListResponse. The second is
        // called for card images and forwards each one to the fragment through
        // applyCardListBitmap.
        getContentsCreateSupporter()
                .getOneCardListRequest(absoluteCardId, latitudeFormat, longitudeFormat, width, height, dpi, apiFrom,
                firstBoot, isOn, isImmediate,
                (responce, responseCode, uuid, response) -> handleCardListResponse(this, e, responce, responseCode, uuid, response),
                (cardId, uri, rowNum, cardName, mediaHash) -> applyCardListBitmap(this, cardId, uri, rowNum, cardName, mediaHash));
    }

    /**
     * Same outcome rules as handleCardListResponseImpl, but with no character-room case. Only
     * responce 0 with HTTP 200 and body code 0 succeeds, and 400 or 499 also shows the auth error.
     */
    private void handleCharacterRecommendResponseImpl(ObservableEmitter e, int responce, int responseCode,
            CharacterRecommendRequestResponse response) {
        int seed;
        int divisor;
        int shift;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            shift = 1;
        } else {
            seed = XorStringDecoder.lastIndexOf();
            shift = 1173;
            divisor = seed;
        }
        XorStringDecoder.lastIndexOf(shift,
                seed * 2 % divisor == 0 ? ""
                : XorStringDecoder.lastIndexOf(79, ""));
        if (e.isDisposed()) {
            return;
        }
        if (responce == 0 && responseCode == 200) {
            if (response == null || response.getResponseCode() != 0) {
                int errorSeed;
                e.onError(new Throwable(XorStringDecoder.lastIndexOf(245,
                        (errorSeed = XorStringDecoder.lastIndexOf()) * 3 % errorSeed == 0
                        ? ""
                        : TimerTextHelper.insert("", 88))));
                return;
            }
            // The recommendation is stored before onNext, so whoever reacts to success can already
            // read it from CharaRecommendInfoManager.
            onReceiveRecommendInformation(response);
            e.onNext(Boolean.TRUE);
            e.onComplete();
        } else if (responseCode != 400 && responseCode != 499) {
            int errorSeed;
            e.onError(new Throwable(XorStringDecoder.lastIndexOf(18,
                    (errorSeed = XorStringDecoder.lastIndexOf()) * 4 % errorSeed == 0
                    ? "" : XorStringDecoder.lastIndexOf(109, ""))));
        } else {
            showAuthError();
            int errorSeed;
            e.onError(new Throwable(XorStringDecoder.lastIndexOf(1849,
                    (errorSeed = XorStringDecoder.lastIndexOf()) * 3 % errorSeed != 0
                    ? XorStringDecoder.lastIndexOf(119, "") : "")));
        }
    }

    /**
     * Sends the recommendation request. Its callback finishes the emitter through
     * handleCharacterRecommendResponse.
     */
    private void requestCharacterRecommendImpl(ObservableEmitter e) {
        int seed = TimerTextHelper.insert();
        String tag = seed * 3 % seed == 0 ? "" : TimerTextHelper.insert("", 80);
        int step;
        if (Integer.parseInt("") != 0) {
            step = 10;
        } else {
            TimerTextHelper.insert(tag, 6);
            step = 15;
        }
        (step != 0 ? getContentsCreateSupporter() : null).getCharacterRecommendRequest(
                (responce, responseCode, response) -> handleCharacterRecommendResponse(this, e, responce, responseCode, response));
    }

    /**
     * Emits two keys, or three when AppUtils.isPreinApplication is true for this context, then
     * completes. The order is the order in which flatMap starts the requests, not the order their
     * results arrive.
     */
    private void emitNonTabContentsImpl(ObservableEmitter e) {
        int seed = TimerTextHelper.insert();
        TimerTextHelper.insert(seed * 4 % seed != 0 ? TimerTextHelper.insert("", 99)
                : "", 137);
        int firstSeed = TimerTextHelper.insert();
        e.onNext(TimerTextHelper.insert(firstSeed * 3 % firstSeed != 0
                ? TimerTextHelper.insert("", 14) : "", 84));
        if (AppUtils.isPreinApplication(getContext())) {
            int preinSeed = TimerTextHelper.insert();
            e.onNext(TimerTextHelper.insert(preinSeed * 2 % preinSeed != 0
                    ? XorStringDecoder.lastIndexOf(103, "")
                    : "", 4));
        }
        int lastSeed = TimerTextHelper.insert();
        e.onNext(TimerTextHelper.insert(lastSeed * 5 % lastSeed != 0
                ? TimerTextHelper.insert("", 70) : "", 6));
        e.onComplete();
    }

    /**
     * Called on the UI thread after the left-menu request reports that a refresh is due. A missing
     * or detached fragment is skipped.
     */
    private void onLeftMenuCompletedImpl() {
        try {
            Fragment fragment = this.mNonTabContentsFragment;
            if (fragment != null && !fragment.isDetached()) {
                this.mNonTabContentsFragment.onCompleteGetLeftMenu();
            }
        } catch (NonTabContentsLayout$ArrayOutOfBoundsException e) {}
    }

    /**
     * Sends the completion to the UI thread with runOnUiThread before it touches the fragment.
     * isPostRefresh false does nothing.
     */
    private void postRefreshIfNeededImpl(boolean isPostRefresh) {
        if (isPostRefresh) {
            getUiBaseActivity().runOnUiThread(() -> onLeftMenuCompleted(this));
        }
    }

    /**
     * Listener of the error view's reconnect button. It hides the error first, so the refresh with
     * kind 5 starts from a cleared screen.
     */
    private void reloadAfterErrorImpl() {
        try {
            hideLoadingError();
            onReload(mCurrentTabId, 5);
        } catch (NonTabContentsLayout$ArrayOutOfBoundsException e) {}
    }

    /**
     * Maps a key from getNonTabContents to its request. The hash check narrows the candidates and
     * equals confirms the match, since different strings can share a hash. Card list,
     * recommendation and left menu each subscribe on their own new thread, so flatMap runs them in
     * parallel. A null or unknown key returns null; as a flatMap mapper result, RxJava reports
     * that to the observer as a NullPointerException.
     */
    private ObservableSource selectRequestForTabImpl(String tab) {
        if (tab == null) {
            return null;
        }
        int hashCode = tab.hashCode();
        int index;
        if (hashCode != -856558701) {
            if (hashCode != -8480818) {
                if (hashCode == 1718210054) {
                    int seed = TimerTextHelper.insert();
                    if (tab.equals(TimerTextHelper.insert(seed * 4 % seed != 0
                            ? TimerTextHelper.insert("", 53) : "",
                            135))) {
                        index = 2;
                    } else {
                        index = -1;
                    }
                } else {
                    index = -1;
                }
            } else {
                int seed = TimerTextHelper.insert();
                if (tab.equals(TimerTextHelper.insert(seed * 3 % seed == 0 ? ""
                        : XorStringDecoder.lastIndexOf(76, ""), 41))) {
                    index = 0;
                } else {
                    index = -1;
                }
            }
        } else {
            int seed = TimerTextHelper.insert();
            if (tab.equals(TimerTextHelper.insert(seed * 5 % seed != 0
                    ? TimerTextHelper.insert("", 12)
                    : "", 64))) {
                index = 1;
            } else {
                index = -1;
            }
        }
        if (index != 0) {
            if (index != 1) {
                if (index != 2) {
                    int seed = TimerTextHelper.insert();
                    String message;
                    if (seed * 4 % seed != 0) {
                        message = XorStringDecoder.lastIndexOf(35, "");
                    } else {
                        message = "";
                    }
                    MascotLog.warning(Integer.parseInt("") == 0 ? TimerTextHelper.insert(message, 179) : message);
                    return null;
                }
                // The left-menu callback is registered before the request is subscribed, so a
                // completion is not missed.
                ContentsCreateSupporter supporter = getContentsCreateSupporter();
                if (Integer.parseInt("") == 0) {
                    supporter.addCompleteGetLeftMenuCallback(mRequestGetLeftMenuCallback);
                }
                return getLeftMenu().subscribeOn(Schedulers.newThread());
            }
            return getCharRecommend().subscribeOn(Schedulers.newThread());
        }
        // The card-list request uses the layout's current tab id, not the matched key, and is sent
        // with isImmediate false.
        return getCardList(mCurrentTabId, false).subscribeOn(Schedulers.newThread());
    }

    /**
     * Both terminate and dispose end a run, so each hook only drops the stored subscription.
     * Neither starts new work.
     */
    private void clearDisposableOnTerminateImpl() {
        try {
            mDisposable = null;
        } catch (NonTabContentsLayout$ArrayOutOfBoundsException e) {}
    }

    private void clearDisposableOnDisposeImpl() {
        try {
            mDisposable = null;
        } catch (NonTabContentsLayout$ArrayOutOfBoundsException e) {}
    }

    /**
     * Shows the loading fragment for the given load kind.
     */
    private void load(boolean eluin, int kind) {
        // Before the kind is checked, an operation log is sent with trigger
        // NON_TAB_LAYOUT_STARTUP. An unsupported kind still sends the log, then returns without
        // showing anything.
        int seed = TimerTextHelper.insert();
        String tag = seed * 4 % seed != 0
                ? XorStringDecoder.lastIndexOf(83, "") : "";
        int step;
        String text;
        if (Integer.parseInt("") != 0) {
            step = 6;
            text = "";
        } else {
            TimerTextHelper.insert(tag, 495);
            text = "";
            step = 4;
        }
        FragmentManager manager = null;
        AppOperationLog appOperationLog;
        if (step != 0) {
            appOperationLog = new AppOperationLog(getUiBaseActivity());
            text = "";
        } else {
            appOperationLog = null;
        }
        if (Integer.parseInt(text) == 0) {
            appOperationLog.sendOperationLog(getUiBaseActivity().getApplicationContext(),
                    AppOperationLog.SendLogTrigger.NON_TAB_LAYOUT_STARTUP);
        }
        int animationType = 2;
        int containerId = 0;
        // Kinds 1 and 5 keep animation type 2 and hide the voice area. Kind 2 uses type 0 and
        // leaves the voice area unchanged. Kinds 3 and 4 hide the voice area and use type 0 only
        // when the contents fragment already has a child fragment, which then starts its own
        // loading. For example, kind 3 with no child fragment keeps type 2 and gets the tinted
        // background below.
        showMode: {
            if (kind != 1) {
                if (kind == 2) {
                    animationType = 0;
                    break showMode;
                }
                if (kind == 3 || kind == 4) {
                    if (mNonTabContentsFragment.getFragment() != null) {
                        mNonTabContentsFragment.startLoading();
                        animationType = 0;
                    }
                    showInteractive(InteractiveInterface.ShowingMode.VOICE_GONE, null, false, false);
                    break showMode;
                }
                if (kind != 5) {
                    return;
                }
            }
            InteractiveInterface.ShowingMode mode;
            ContentsLayoutBase owner;
            if (Integer.parseInt("") != 0) {
                mode = null;
                owner = null;
            } else {
                mode = InteractiveInterface.ShowingMode.VOICE_GONE;
                owner = this;
            }
            owner.showInteractive(mode, null, false, false);
        }
        int viewStep;
        AppCompatActivity activity;
        if (Integer.parseInt("") != 0) {
            viewStep = 14;
            activity = null;
        } else {
            // The kind is recorded before the loading fragment is committed, so the kind-dependent
            // paths in notifyCardListLoadedImpl, notifyStartUpLoadingComplete and showLoadingError
            // see it.
            this.mPendingLoadKind = kind;
            activity = getUiBaseActivity();
            viewStep = 10;
        }
        View viewFindViewById;
        if (viewStep != 0) {
            viewFindViewById = activity.findViewById(getLoadingFragmentLayoutResId());
        } else {
            viewFindViewById = null;
        }
        // Making the container visible is what isLoading reports. Type 0 leaves the background
        // fully transparent, while other types show the translucent loading colour over the
        // contents.
        viewFindViewById.setVisibility(View.VISIBLE);
        if (animationType == 0) {
            viewFindViewById.setBackgroundColor(0);
        } else {
            viewFindViewById.setBackgroundColor(ContextCompat.getColor(getUiBaseActivity(), R.color.transparency_loading_background));
        }
        // While the start-up dialogs are showing, the container id is passed to LoadingFragment,
        // so the loading is shown inside that container. Otherwise the fragment gets 0.
        if (isDisableInteractiveShowingModeChange()) {
            containerId = getLoadingFragmentLayoutResId();
        }
        int fragmentStep;
        LoadingFragment fragment;
        if (Integer.parseInt("") != 0) {
            fragmentStep = 12;
            fragment = null;
        } else {
            fragment = LoadingFragment.newInstance(eluin, animationType, containerId);
            fragmentStep = 9;
        }
        FragmentTransaction transaction = (fragmentStep != 0 ? getUiBaseActivity().getSupportFragmentManager() : manager)
                .beginTransaction();
        int loadingFragmentLayoutResId = getLoadingFragmentLayoutResId();
        int tagSeed = TimerTextHelper.insert();
        // replace drops a previous loading fragment in the container. The tag is what stopLoading
        // and onDestroy use to find it. commitAllowingStateLoss allows the commit after the
        // activity has saved its state, in which case the transaction is not restored.
        transaction.replace(loadingFragmentLayoutResId, fragment,
                TimerTextHelper.insert(tagSeed * 5 % tagSeed == 0
                ? ""
                : XorStringDecoder.lastIndexOf(59,
                ""),
                3)).commitAllowingStateLoss();
        // Focus is cleared after the loading fragment is placed, so nothing behind the loading
        // screen keeps keyboard focus.
        clearCurrentFocus();
    }

    public static void requestCharacterRecommend(NonTabContentsLayout layout, ObservableEmitter e) {
        layout.requestCharacterRecommendImpl(e);
    }

    public static ObservableSource selectRequestForTab(NonTabContentsLayout layout, String tab) {
        return layout.selectRequestForTabImpl(tab);
    }

    /**
     * Called when the loading fragment reports status 1. Start-up kinds fetch all non-tab data.
     * Reload kinds 2 to 4 remove the loading fragment first, show the always-on restriction toast
     * once if a Bluetooth check was requested, and then load the current tab's card list.
     */
    private void notifyStartUpLoadingComplete() {
        int seed;
        int shift;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            shift = 1;
        } else {
            seed = XorStringDecoder.lastIndexOf();
            shift = 837;
        }
        XorStringDecoder.lastIndexOf(shift,
                seed * 3 % seed != 0 ? XorStringDecoder.lastIndexOf(52, "")
                : "");
        int loadKind = this.mPendingLoadKind;
        if (loadKind != 2 && loadKind != 3 && loadKind != 4) {
            requestAllNonTabData();
        } else {
            stopLoading();
            if (isCheckBluetoothConnected()) {
                showSwAlwaysRestrictionToastIfNeeded();
                setIsCheckBluetoothConnected(false);
            }
            startContentPageLoading();
        }
    }

    /**
     * Public and static so it can be passed as a method reference to onErrorReturn in
     * requestOneCardListImpl.
     */
    public static LocationData createLocationDataOnError(Throwable throwable) {
        return createLocationDataOnErrorImpl(throwable);
    }

    /**
     * Hands the recommendation response to the app-wide CharaRecommendInfoManager.
     */
    private void onReceiveRecommendInformation(CharacterRecommendRequestResponse response) {
        Context uiBaseActivity = getUiBaseActivity();
        (Integer.parseInt("") != 0 ? null
                : CharaRecommendInfoManager.getInstance(uiBaseActivity.getApplicationContext()))
                .entryRecommendData(response);
    }

    public static void onLeftMenuCompleted(NonTabContentsLayout layout) {
        layout.onLeftMenuCompletedImpl();
    }

    public static void handleCharacterRecommendResponse(NonTabContentsLayout layout, ObservableEmitter e, int responce,
            int responseCode, CharacterRecommendRequestResponse response) {
        layout.handleCharacterRecommendResponseImpl(e, responce, responseCode, response);
    }

    public static void emitNonTabContents(NonTabContentsLayout layout, ObservableEmitter e) {
        layout.emitNonTabContentsImpl(e);
    }

    /**
     * Requests every non-tab content kind in parallel and collects the results.
     */
    private void requestAllNonTabData() {
        // The order matters. Pending supporter requests are cancelled and the old subscription
        // disposed before the new run starts, so responses from an earlier run reach disposed
        // emitters and are dropped.
        int seed = TimerTextHelper.insert();
        int remainder = seed * 5 % seed;
        int step = 2;
        String tag = remainder == 0 ? ""
                : XorStringDecoder.lastIndexOf(2,
                "");
        String text = "";
        int cancelStep;
        if (Integer.parseInt("") != 0) {
            cancelStep = 8;
        } else {
            TimerTextHelper.insert(tag, -63);
            cancelStep = 10;
        }
        Action action = null;
        (cancelStep != 0 ? getContentsCreateSupporter() : null).cancel();
        Disposable disposable = this.mDisposable;
        if (disposable != null) {
            disposable.dispose();
        }
        Observable nonTabContents = getNonTabContents();
        String pending;
        if (Integer.parseInt("") != 0) {
            pending = "";
            step = 4;
        } else {
            // Each key becomes its request Observable. flatMap merges them, so results reach the
            // observer in the order they complete.
            nonTabContents = nonTabContents.flatMap(tab -> selectRequestForTab(this, (String) tab));
            pending = "";
        }
        Scheduler scheduler;
        int actionStep;
        if (step != 0) {
            // observeOn puts every NonTabContentsObserver callback on the main thread. subscribeOn
            // only moves the emission of the keys to a new thread, since the inner requests choose
            // their own threads.
            nonTabContents = nonTabContents.observeOn(AndroidSchedulers.mainThread());
            scheduler = Schedulers.newThread();
            actionStep = 0;
        } else {
            text = pending;
            actionStep = step + 4;
            scheduler = null;
        }
        if (Integer.parseInt(text) != 0) {
            actionStep += 13;
        } else {
            nonTabContents = nonTabContents.subscribeOn(scheduler);
            action = () -> clearDisposableOnTerminate(this);
            actionStep += 3;
        }
        if (actionStep != 0) {
            // Completion, error and dispose each set mDisposable back to null, so a later
            // requestAllNonTabData or onDestroy does not dispose a finished run.
            nonTabContents = nonTabContents.doOnTerminate(action);
            action = () -> clearDisposableOnDispose(this);
        }
        nonTabContents.doOnDispose(action).subscribe(new NonTabContentsObserver(this));
    }

    /**
     * Called when the contents fragment's view is first created for the alarm tab, and when
     * onRefreshScreen switches to it. The fragment shows the alarm list and its stop animation
     * starts right away.
     */
    private void showAlarmList() {
        int seed;
        int divisor;
        int shift;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            shift = 1;
        } else {
            seed = XorStringDecoder.lastIndexOf();
            shift = 17;
            divisor = seed;
        }
        XorStringDecoder.lastIndexOf(shift,
                seed * 2 % divisor == 0 ? "" : TimerTextHelper.insert("", 12));
        (Integer.parseInt("") != 0 ? null : mNonTabContentsFragment).setAlarmList();
        mNonTabContentsFragment.startLoadingStopAnimation();
    }

    /**
     * Shows the loading error for the current load kind.
     */
    final void showLoadingError(String property) {
        int seed = TimerTextHelper.insert();
        String tag = seed * 3 % seed != 0
                ? XorStringDecoder.lastIndexOf(61, "")
                : "";
        String text = "";
        int flag = Integer.parseInt("");
        String pending = "";
        int step;
        String keyText;
        if (flag != 0) {
            step = 14;
            keyText = "";
        } else {
            TimerTextHelper.insert(tag, 162);
            step = 7;
            keyText = "";
        }
        int viewId = 1;
        int isSilent;
        if (step != 0) {
            keyText = "";
            isSilent = 0;
        } else {
            isSilent = 1;
        }
        int keyFlag = Integer.parseInt(keyText);
        int logStep = 4;
        int keySeed;
        int divisor;
        int factor;
        if (keyFlag != 0) {
            keySeed = 1;
            divisor = 1;
            factor = 1;
        } else {
            keySeed = TimerTextHelper.insert();
            divisor = keySeed;
            factor = 4;
        }
        String key;
        if (keySeed * factor % divisor != 0) {
            key = XorStringDecoder.lastIndexOf(97,
                    "");
        } else {
            key = "";
        }
        // A property equal to the key decoded here makes the error silent, so only the voice area
        // is hidden and no error UI is shown. A null property never equals a String key, so
        // showLoadingError(null) from onLoadingFragmentResult is never silent.
        if ((Integer.parseInt("") == 0 ? TimerTextHelper.insert(key, 343) : key).equals(property)) {
            isSilent = 1;
        }
        int loadKind = this.mPendingLoadKind;
        // Reload kinds let the fragment show its own inline error over the current contents. Kinds
        // 1 and 5 have no contents to keep, so the contents are hidden and the full-screen error
        // view is used.
        if (loadKind != 1 && loadKind != 5) {
            if (isSilent == 0) {
                NonTabContentsFragment fragment = this.mNonTabContentsFragment;
                if (fragment != null) {
                    fragment.showLoadingError();
                }
            } else {
                showInteractive(InteractiveInterface.ShowingMode.VOICE_GONE, null, false, false);
            }
        } else {
            NonTabContentsFragment fragment = this.mNonTabContentsFragment;
            if (fragment != null) {
                fragment.setNonTabContentsVisibility(false);
            }
            if (isSilent == 0) {
                View errorView = this.mLoadingErrorView;
                if (errorView != null) {
                    NonTabContentsLayout layout;
                    if (Integer.parseInt("") != 0) {
                        layout = null;
                    } else {
                        errorView.setVisibility(View.VISIBLE);
                        layout = this;
                    }
                    // The StatisticsLog flag makes the burst-traffic display event be sent once.
                    // onResume also sets it, and onRefresh clears it, so the next error after a
                    // refresh logs again.
                    if (!StatisticsLog.getInstance(layout.mLoadingErrorView.getContext()).getIsSendingShowDisplayLog()) {
                        Bundle bundle = new Bundle();
                        View contextView;
                        if (Integer.parseInt("") != 0) {
                            bundle = null;
                            contextView = null;
                        } else {
                            contextView = this.mLoadingErrorView;
                        }
                        StatisticsLog sl = StatisticsLog.getInstance(contextView.getContext());
                        String name = AnalyticsEnum.Param.DISPLAY_BURST_TRAFFIC.getName();
                        int valueSeed = TimerTextHelper.insert();
                        bundle.putString(name,
                                TimerTextHelper.insert(valueSeed * 5 % valueSeed == 0 ? ""
                                : TimerTextHelper.insert("", 51), -21));
                        if (Integer.parseInt("") != 0) {
                            pending = "";
                        } else {
                            sl.logEvent(AnalyticsEnum.Event.BURST_TRAFFIC, bundle);
                            logStep = 8;
                        }
                        if (logStep != 0) {
                            sl.setIsSendingShowDisplayLog(true);
                            logStep = 0;
                        } else {
                            logStep += 6;
                            text = pending;
                        }
                        if (Integer.parseInt(text) != 0) {
                            logStep += 5;
                        } else {
                            sl.setIsTabSendingLastTime(false);
                            logStep += 10;
                        }
                        View scrollParent;
                        if (logStep != 0) {
                            scrollParent = this.mLoadingErrorView;
                            viewId = R.id.view_loading_error_burst_scroll;
                        } else {
                            scrollParent = null;
                        }
                        // The scroll view is looked up inside the error view. When it is missing,
                        // the display event above is still sent but the on-screen card log is not.
                        View view = scrollParent.findViewById(viewId);
                        if (view != null) {
                            // The card log is posted, so it runs on a later UI pass after the
                            // visibility change instead of during this call.
                            view.post(new Runnable() {
                                @Override
                                public void run() {
                                    View target = view;
                                    int runFlag = Integer.parseInt("");
                                    Context context = null;
                                    int runStep;
                                    View sourceView;
                                    if (runFlag != 0) {
                                        runStep = 4;
                                        sourceView = null;
                                    } else {
                                        sourceView = NonTabContentsLayout.this.mLoadingErrorView;
                                        runStep = 5;
                                    }
                                    int screenSeed;
                                    if (runStep != 0) {
                                        context = sourceView.getContext();
                                        screenSeed = TimerTextHelper.insert();
                                    } else {
                                        screenSeed = 1;
                                    }
                                    LoadingErrorBurstView.sendOnScreenBurstTrafficCardLog(target, context,
                                            TimerTextHelper.insert(screenSeed * 2 % screenSeed == 0 ? ""
                                            : TimerTextHelper.insert("", 18), 147));
                                }
                            });
                        }
                    }
                }
            }
            // Both the silent and the visible full-screen cases end with the voice area hidden.
            showInteractive(InteractiveInterface.ShowingMode.VOICE_GONE, null, false, false);
        }
    }

    /**
     * Loads only the current tab's card list after a reload. isImmediate is true only for kind 2.
     * Success is handled in notifyCardListLoadedImpl, which starts the stop animation, so this
     * observer reacts only to errors.
     */
    private void startContentPageLoading() {
        int seed = TimerTextHelper.insert();
        String tag = seed * 3 % seed != 0 ? XorStringDecoder.lastIndexOf(113, "")
                : "";
        int step;
        if (Integer.parseInt("") != 0) {
            step = 15;
        } else {
            TimerTextHelper.insert(tag, 216);
            step = 7;
        }
        NonTabContentsLayout layout;
        if (step != 0) {
            layout = this;
        } else {
            layout = null;
        }
        Observable<Boolean> cardList = layout.getCardList(layout.mCurrentTabId, mPendingLoadKind == 2);
        Scheduler scheduler = AndroidSchedulers.mainThread();
        (Integer.parseInt("") == 0 ? cardList.observeOn(scheduler).subscribeOn(Schedulers.newThread()) : cardList)
                .subscribe(new Observer() {
            @Override
            public void onComplete() {
                int seed;
                int divisor;
                int shift;
                if (Integer.parseInt("") != 0) {
                    seed = 1;
                    divisor = 1;
                    shift = 1;
                } else {
                    seed = XorStringDecoder.lastIndexOf();
                    shift = 87;
                    divisor = seed;
                }
                XorStringDecoder.lastIndexOf(shift,
                        seed * 2 % divisor != 0 ? TimerTextHelper.insert("", 40)
                        : "");
            }

            @Override
            public void onError(Throwable e) {
                int seed = TimerTextHelper.insert();
                String tag;
                if (seed * 5 % seed == 0) {
                    tag = "";
                } else {
                    tag = TimerTextHelper.insert("", 61);
                }
                int step;
                if (Integer.parseInt("") != 0) {
                    step = 12;
                } else {
                    tag = TimerTextHelper.insert(tag, 1247);
                    step = 7;
                }
                String message = step != 0 ? e.getMessage() : tag;
                // The Throwable's message is passed on as showLoadingError's property, so that
                // message decides whether the error is shown or stays silent.
                NonTabContentsLayout.access$500(NonTabContentsLayout.this, message);
            }

            @Override
            public void onNext(Object value) {
                try {
                    onNext((Boolean) value);
                } catch (NonTabContentsLayout$ArrayOutOfBoundsException e) {}
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                int seed = TimerTextHelper.insert();
                TimerTextHelper.insert(seed * 3 % seed == 0 ? ""
                        : TimerTextHelper.insert("", 84), 4);
            }

            public void onNext(Boolean loaded) {
                int seed = TimerTextHelper.insert();
                TimerTextHelper.insert(seed * 4 % seed == 0 ? ""
                        : TimerTextHelper.insert("", 24), 4);
            }
        });
    }

    /**
     * Opens TabContentsActivity from the hosting activity with a single extra whose value is a
     * null String. Nothing happens when the layout is not attached to an activity.
     */
    private void startTopActivity() {
        if (getUiBaseActivity() != null) {
            Intent intent = new Intent(getUiBaseActivity(), TabContentsActivity.class);
            int seed = XorStringDecoder.lastIndexOf();
            intent.putExtra(XorStringDecoder.lastIndexOf(98,
                    seed * 5 % seed == 0
                    ? ""
                    : XorStringDecoder.lastIndexOf(47, "")), (String) null);
            getUiBaseActivity().startActivity(intent);
        }
    }

    @Override
    public void finish() {
        int seed = TimerTextHelper.insert();
        String tag = seed * 3 % seed != 0
                ? TimerTextHelper.insert("", 73) : "";
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.insert(tag, 81);
        }
        // A close-button exit has already chosen its destination and transition, so only other
        // finishes go to the top screen. A launch intent with the start-up omission flag skips
        // that navigation but still gets the exit transition.
        if (getUiBaseActivity() != null && !mFinishingFromCloseButton) {
            if (!UrlSchemeParseUtils.getStartupOmissionFlag(getUiBaseActivity().getIntent())) {
                gotoNowTopIfNeeded();
            }
            // From API 34 the transition is set through
            // ActivityTransitions.overrideFinishTransition. Older versions use
            // overridePendingTransition with no enter animation and ui_contents_finish_out as the
            // exit animation.
            if (Build.VERSION.SDK_INT >= 34) {
                ActivityTransitions.overrideFinishTransition(getUiBaseActivity());
            } else {
                getUiBaseActivity().overridePendingTransition(0, R.anim.ui_contents_finish_out);
            }
        }
        super.finish();
    }

    @Override
    public void finishFromCloseButton() {
        int flag = Integer.parseInt("");
        boolean closing = true;
        int seed;
        int divisor;
        int shift;
        if (flag != 0) {
            seed = 1;
            divisor = 1;
            shift = 1;
        } else {
            seed = XorStringDecoder.lastIndexOf();
            shift = 6;
            divisor = seed;
        }
        XorStringDecoder.lastIndexOf(shift,
                seed * 2 % divisor != 0 ? TimerTextHelper.insert("", 74) : "");
        NonTabContentsLayout layout;
        if (Integer.parseInt("") != 0) {
            layout = null;
            closing = false;
        } else {
            layout = this;
        }
        // The flag is set before any finish call, so finish() on this layout skips its own
        // top-screen navigation.
        layout.mFinishingFromCloseButton = closing;
        // On tablets a non-web screen finishes and restarts TabContentsActivity, while a
        // web-started one calls finishContents(2). On phones the activity only finishes.
        if (DeviceUtils.isTabletMode(getUiBaseActivity())) {
            if (!mIsWebStarted) {
                getUiBaseActivity().finish();
                startTopActivity();
            } else {
                getUiBaseActivity().finishContents(2);
            }
        } else {
            getUiBaseActivity().finish();
        }
        if (Build.VERSION.SDK_INT >= 34) {
            ActivityTransitions.overrideFinishTransition(getUiBaseActivity());
        } else {
            getUiBaseActivity().overridePendingTransition(0, R.anim.ui_contents_finish_out);
        }
    }

    /**
     * Returns 0 until the contents fragment exists.
     */
    @Override
    public int getContentContainerHeight() {
        int height = 0;
        try {
            NonTabContentsFragment fragment = this.mNonTabContentsFragment;
            if (fragment != null) {
                height = fragment.getContentContainerHeight();
            }
        } catch (NonTabContentsLayout$ArrayOutOfBoundsException e) {}
        return height;
    }

    /**
     * Constant 2 for this layout type. The getUiBaseActivity call result is not used.
     */
    @Override
    public int getContentsType() {
        int seed;
        int divisor;
        int shift;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            shift = 1;
        } else {
            seed = XorStringDecoder.lastIndexOf();
            shift = -10;
            divisor = seed;
        }
        XorStringDecoder.lastIndexOf(shift,
                seed * 2 % divisor != 0
                ? TimerTextHelper.insert("", 60)
                : "");
        getUiBaseActivity();
        return 2;
    }

    /**
     * The current tab id is reported as the contents id for screen-rotation logs.
     */
    @Override
    public String getPdcaScreenRotetionParamContentsId() {
        int seed = TimerTextHelper.insert();
        String tag = seed * 2 % seed != 0 ? TimerTextHelper.insert("", 110)
                : "";
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.insert(tag, 249);
        }
        return mCurrentTabId;
    }

    /**
     * Returns a fixed value built by XorStringDecoder from constants. It does not depend on any
     * state of the layout.
     */
    @Override
    public String getPdcaScreenRotetionParamScene() {
        int flag = Integer.parseInt("");
        int sceneSeed = 1;
        int seed;
        int divisor;
        int shift;
        if (flag != 0) {
            seed = 1;
            divisor = 1;
            shift = 1;
        } else {
            seed = XorStringDecoder.lastIndexOf();
            shift = -47;
            divisor = seed;
        }
        XorStringDecoder.lastIndexOf(shift,
                seed * 3 % divisor != 0 ? XorStringDecoder.lastIndexOf(35, "")
                : "");
        int left;
        int right;
        int step;
        if (Integer.parseInt("") != 0) {
            left = 0;
            right = 0;
            step = 4;
        } else {
            left = 17;
            right = 23;
            step = 11;
        }
        int sceneDivisor;
        int sceneShift;
        if (step != 0) {
            sceneDivisor = XorStringDecoder.lastIndexOf();
            sceneShift = left * right;
            sceneSeed = sceneDivisor;
        } else {
            sceneDivisor = 1;
            sceneShift = 1;
        }
        return XorStringDecoder.lastIndexOf(sceneShift,
                sceneSeed * 4 % sceneDivisor == 0 ? "" : XorStringDecoder.lastIndexOf(10, ""));
    }

    /**
     * True while the loading container is VISIBLE. load() sets it visible and stopLoading() hides
     * it, so this follows those two calls rather than the loading fragment's own state.
     */
    @Override
    public boolean isLoading() {
        int seed = TimerTextHelper.insert();
        String tag = seed * 2 % seed == 0 ? "" : TimerTextHelper.insert("", 50);
        String text = "";
        int step;
        String pending;
        if (Integer.parseInt("") != 0) {
            step = 15;
            pending = "";
        } else {
            TimerTextHelper.insert(tag, 204);
            step = 13;
            pending = "";
        }
        View view = null;
        AppCompatActivity activity;
        if (step != 0) {
            activity = getUiBaseActivity();
        } else {
            text = pending;
            activity = null;
        }
        return (Integer.parseInt(text) == 0 ? activity.findViewById(getLoadingFragmentLayoutResId()) : view)
                .getVisibility() == View.VISIBLE;
    }

    /**
     * Start-up loading and any other loading are not told apart here, so this gives the same
     * answer as isLoading.
     */
    @Override
    public boolean isStartUpLoading() {
        int shift;
        int seed;
        if (Integer.parseInt("") != 0) {
            shift = 3;
            seed = 1;
        } else {
            seed = XorStringDecoder.lastIndexOf();
            shift = 129;
        }
        XorStringDecoder.lastIndexOf(shift,
                seed * 2 % seed == 0 ? ""
                : TimerTextHelper.insert("", 111));
        return isLoading();
    }

    /**
     * The interactive area is told first, then the open dialog fragments are dismissed.
     */
    @Override
    public void notifyShowAuthUserChangeDialog() {
        try {
            notifyShowAuthUserChangeDialogToInteractive();
            dismissAllDialogFragment();
        } catch (NonTabContentsLayout$ArrayOutOfBoundsException e) {}
    }

    /**
     * ContentsLayoutBase gets the result first. For request 2 the tab id is re-read from the
     * fragment, and result 1 marks a one-card refresh that onStart carries out.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            int seed = TimerTextHelper.insert();
            String tag = seed * 2 % seed != 0
                    ? XorStringDecoder.lastIndexOf(27, "")
                    : "";
            int step;
            if (Integer.parseInt("") != 0) {
                step = 4;
            } else {
                TimerTextHelper.insert(tag, 627);
                step = 2;
            }
            ContentsLayoutBase owner;
            int code;
            if (step != 0) {
                owner = this;
                code = requestCode;
            } else {
                owner = null;
                code = 1;
            }
            ((NonTabContentsLayout) owner).callSuperOnActivityResult(code, resultCode, data);
            if (requestCode == 2) {
                if (Integer.parseInt("") == 0) {
                    mCurrentTabId = mNonTabContentsFragment.getCurrentTabId();
                }
                if ((ContentsUtils.isNowTab(mCurrentTabId) || !"".equals(mCurrentTabId)) && resultCode == 1) {
                    mOneCardRequesting = true;
                }
            }
        } catch (NonTabContentsLayout$ArrayOutOfBoundsException e) {}
    }

    /**
     * The loading fragment gets the back press first. On the alarm tab, a back press during alarm
     * loading is consumed. Otherwise ContentsLayoutBase decides.
     */
    @Override
    public boolean onBackPressed() {
        int seed = TimerTextHelper.insert();
        String tag = seed * 5 % seed != 0 ? XorStringDecoder.lastIndexOf(32, "") : "";
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.insert(tag, -2);
        }
        if (notifyBackPressedToLoadingFragment()) {
            return true;
        }
        if (mCurrentTabId != null) {
            int alarmSeed = TimerTextHelper.insert();
            String alarmTag;
            if (alarmSeed * 4 % alarmSeed == 0) {
                alarmTag = "";
            } else {
                alarmTag = TimerTextHelper.insert("", 16);
            }
            if ((Integer.parseInt("") == 0 ? TimerTextHelper.insert(alarmTag, 1035) : alarmTag).equals(mCurrentTabId)
                    && mNonTabContentsFragment.isAlarmLoading()) {
                return true;
            }
        }
        return super.onBackPressed();
    }

    /**
     * After the base handling, the tab id is re-read from the fragment and a one-card refresh is
     * marked for the next onStart.
     */
    @Override
    public void onChangedAlarmDeleteComplete() {
        int shift;
        int seed;
        if (Integer.parseInt("") != 0) {
            shift = 3;
            seed = 1;
        } else {
            seed = XorStringDecoder.lastIndexOf();
            shift = 57;
        }
        XorStringDecoder.lastIndexOf(shift,
                seed * 4 % seed == 0 ? ""
                : TimerTextHelper.insert("", 51));
        int step;
        if (Integer.parseInt("") != 0) {
            step = 11;
        } else {
            super.onChangedAlarmDeleteComplete();
            step = 15;
        }
        NonTabContentsFragment fragment;
        ContentsLayoutBase owner;
        if (step != 0) {
            fragment = this.mNonTabContentsFragment;
            owner = this;
        } else {
            fragment = null;
            owner = null;
        }
        owner.mCurrentTabId = fragment.getCurrentTabId();
        if (ContentsUtils.isNowTab(mCurrentTabId) || !"".equals(mCurrentTabId)) {
            mOneCardRequesting = true;
        }
    }

    @Override
    public void onCreate(@NonNull UiBaseActivity uiBaseActivity, Bundle savedInstanceState) {
        int seed;
        int divisor;
        int shift;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            shift = 1;
        } else {
            seed = XorStringDecoder.lastIndexOf();
            shift = 39;
            divisor = seed;
        }
        XorStringDecoder.lastIndexOf(shift,
                seed * 3 % divisor == 0 ? "" : TimerTextHelper.insert("", 118));
        // A CREATED transition the status check rejects, such as a repeat, returns before any
        // setup. An activity that is already finishing after super.onCreate also skips all of it.
        if (!isContentsLayoutStatusUpdateExecutable(ContentsLayoutBase.ContentsLayoutStatus.CREATED, true)) {
            return;
        }
        super.onCreate(uiBaseActivity, savedInstanceState);
        if (getUiBaseActivity().isFinishing()) {
            return;
        }
        Activity activity = getUiBaseActivity();
        int flag = Integer.parseInt("");
        int lifecycleStep = 2;
        View analyticsView = null;
        String text;
        int step;
        Intent it;
        NonTabContentsLayout layout;
        if (flag != 0) {
            text = "";
            step = 4;
            it = null;
            layout = null;
        } else {
            it = activity.getIntent();
            layout = this;
            text = "";
            step = 2;
        }
        BaseBundle extras;
        int keyBase;
        if (step != 0) {
            extras = it.getExtras();
            keyBase = 21;
            text = "";
        } else {
            extras = null;
            keyBase = 0;
        }
        int keySeed;
        int keyShift;
        if (Integer.parseInt(text) != 0) {
            keySeed = 1;
            keyShift = 1;
        } else {
            keyShift = keyBase * keyBase;
            keySeed = XorStringDecoder.lastIndexOf();
        }
        // extras.getBoolean defaults to true, so a launch without this extra counts as started
        // from the web. The separate diff flag below defaults to false.
        layout.mIsWebStarted = extras.getBoolean(XorStringDecoder.lastIndexOf(keyShift,
                keySeed * 2 % keySeed != 0 ? TimerTextHelper.insert("", 124)
                : ""), true);
        int diffSeed = XorStringDecoder.lastIndexOf();
        boolean diffWebStart = it.getBooleanExtra(XorStringDecoder.lastIndexOf(112,
                diffSeed * 3 % diffSeed == 0
                ? ""
                : TimerTextHelper.insert("", 63)), false);
        int tabSeed = XorStringDecoder.lastIndexOf();
        String tabId = it.getStringExtra(XorStringDecoder.lastIndexOf(105,
                tabSeed * 3 % tabSeed != 0 ? XorStringDecoder.lastIndexOf(50, "")
                : ""));
        ContentsLayoutBase owner;
        if (Integer.parseInt("") != 0) {
            owner = null;
        } else {
            mCurrentTabId = tabId;
            owner = this;
        }
        // The attached screen is updated with the tab id from the intent before the fragment is
        // created.
        updateAttachScreen(owner.mCurrentTabId);
        int fromSeed = XorStringDecoder.lastIndexOf();
        mExtraFrom = it.getStringExtra(XorStringDecoder.lastIndexOf(-44,
                fromSeed * 4 % fromSeed != 0
                ? XorStringDecoder.lastIndexOf(68,
                "")
                : ""));
        int trackSeed = XorStringDecoder.lastIndexOf();
        String trackId = it.getStringExtra(XorStringDecoder.lastIndexOf(-18,
                trackSeed * 2 % trackSeed == 0
                ? ""
                : TimerTextHelper.insert("", 108)));
        ContentsLayoutBase trackOwner;
        if (Integer.parseInt("") != 0) {
            trackOwner = null;
        } else {
            mExtraTrackId = trackId;
            trackOwner = this;
        }
        LoadingErrorView errorView = (LoadingErrorView) trackOwner.getUiBaseActivity()
                .findViewById(DeviceUtils.isTabletMode(getUiBaseActivity()) ? R.id.tab_view_loading_error
                : R.id.non_tab_view_loading_error);
        if (Integer.parseInt("") != 0) {
            errorView = null;
        } else {
            mLoadingErrorView = errorView;
        }
        // The reconnect button calls reloadAfterError, which hides the error and refreshes with
        // kind 5.
        errorView.setReconnectOnClickListener(() -> reloadAfterError(this));
        NonTabContentsFragment fragment;
        NonTabContentsLayout fragmentOwner;
        int fragmentStep;
        String fragmentText;
        if (Integer.parseInt("") != 0) {
            fragmentText = "";
            fragment = null;
            fragmentOwner = null;
            fragmentStep = 15;
        } else {
            fragment = new NonTabContentsFragment();
            fragmentOwner = this;
            fragmentText = "";
            fragmentStep = 2;
        }
        FragmentActivity fragmentActivity;
        if (fragmentStep != 0) {
            fragmentOwner.mNonTabContentsFragment = fragment;
            fragmentActivity = getUiBaseActivity();
            fragmentText = "";
            fragmentStep = 0;
        } else {
            fragmentStep += 11;
            fragmentActivity = null;
        }
        int containerId;
        FragmentTransaction transaction;
        if (Integer.parseInt(fragmentText) != 0) {
            fragmentStep += 9;
            containerId = 1;
            transaction = null;
        } else {
            transaction = fragmentActivity.getSupportFragmentManager().beginTransaction();
            fragmentStep += 6;
            containerId = R.id.non_tab_content_container;
            fragmentText = "";
        }
        NonTabContentsFragment contentsFragment;
        if (fragmentStep != 0) {
            contentsFragment = this.mNonTabContentsFragment;
            fragmentText = "";
            fragmentStep = 0;
        } else {
            fragmentStep += 6;
            contentsFragment = null;
        }
        int tagShift;
        if (Integer.parseInt(fragmentText) != 0) {
            fragmentStep += 4;
            tagShift = 1;
        } else {
            fragmentStep += 12;
            tagShift = 1575;
        }
        int tagSeed;
        int tagFactor;
        int tagDivisor;
        if (fragmentStep != 0) {
            tagSeed = XorStringDecoder.lastIndexOf();
            tagFactor = 2;
            tagDivisor = tagSeed;
        } else {
            tagSeed = 1;
            tagDivisor = 1;
            tagFactor = 1;
        }
        String fragmentTag = XorStringDecoder.lastIndexOf(tagShift,
                tagSeed * tagFactor % tagDivisor != 0
                ? TimerTextHelper.insert("", 34)
                : "");
        int commitStep;
        String commitText;
        if (Integer.parseInt("") != 0) {
            commitStep = 10;
            commitText = "";
        } else {
            // The contents fragment is committed with a tag. commitAllowingStateLoss lets this
            // happen even after state saving, at the cost of not restoring the transaction.
            transaction.replace(containerId, contentsFragment, fragmentTag).commitAllowingStateLoss();
            commitText = "";
            commitStep = 15;
        }
        int alarmShift;
        if (commitStep != 0) {
            alarmShift = -12;
            commitText = "";
        } else {
            alarmShift = 1;
        }
        int alarmSeed;
        int alarmFactor;
        int alarmDivisor;
        if (Integer.parseInt(commitText) != 0) {
            alarmSeed = 1;
            alarmFactor = 1;
            alarmDivisor = 1;
        } else {
            alarmSeed = XorStringDecoder.lastIndexOf();
            alarmDivisor = alarmSeed;
            alarmFactor = 4;
        }
        // For the tab matching this key, no loading fragment is started. The lifecycle callback
        // shows the alarm list once the contents fragment's view exists, and the view-transition
        // log is sent here instead.
        if (XorStringDecoder.lastIndexOf(alarmShift,
                alarmSeed * alarmFactor % alarmDivisor != 0 ? TimerTextHelper.insert("", 33)
                : "").equals(mCurrentTabId)) {
            FragmentActivity alarmActivity = getUiBaseActivity();
            FragmentManager manager;
            FragmentManager.FragmentLifecycleCallbacks callbacks;
            if (Integer.parseInt("") != 0) {
                manager = null;
                callbacks = null;
                lifecycleStep = 15;
            } else {
                manager = alarmActivity.getSupportFragmentManager();
                callbacks = mFragmentLifecycleCallbacks;
            }
            if (lifecycleStep != 0) {
                // false registers for fragments of this manager only, not their child fragments.
                // That is enough for the contents fragment committed just above.
                manager.registerFragmentLifecycleCallbacks(callbacks, false);
                analyticsView = this;
            }
            AnalyticsUtils.nonTablogViewTransition(analyticsView.getContext(), it, mCurrentTabId);
            return;
        }
        boolean eluIn;
        // On a fresh start eluIn is the inverse of the diff web-start extra, and the voice-model
        // download and Bluetooth check flags are read. A recreated activity uses eluIn true and
        // skips these flags.
        if (savedInstanceState == null) {
            eluIn = !diffWebStart;
            getUiBaseActivity();
            int downloadSeed = XorStringDecoder.lastIndexOf();
            if (it.getBooleanExtra(XorStringDecoder.lastIndexOf(150,
                    downloadSeed * 2 % downloadSeed == 0
                    ? ""
                    : XorStringDecoder.lastIndexOf(7, "")), false)) {
                // Marks that onLoadingFragmentResult should start the recognition model download
                // after a successful load. The Bluetooth check is requested only when the second
                // extra is false.
                setVoiceRecognitionDownload(true);
                int bluetoothSeed = XorStringDecoder.lastIndexOf();
                if (!it.getBooleanExtra(XorStringDecoder.lastIndexOf(215,
                        bluetoothSeed * 4 % bluetoothSeed == 0
                        ? ""
                        : TimerTextHelper.insert("", 5)), false)) {
                    setIsCheckBluetoothConnected(true);
                }
            }
            if (ContentsUtils.isPartnerTab(mCurrentTabId)) {
                mEnableOneShotStartTransitionLog = true;
            }
        } else {
            eluIn = true;
        }
        // Start-up uses kind 1, so a failure shows the full-screen error view and a success
        // requests all non-tab data.
        load(eluIn, 1);
    }

    @Override
    public void onDestroy() {
        int seed = TimerTextHelper.insert();
        String tag = seed * 2 % seed != 0 ? XorStringDecoder.lastIndexOf(51, "")
                : "";
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.insert(tag, 441);
        }
        // The base is destroyed first, then the running fan-out is disposed, so its responses
        // reach disposed emitters and are dropped.
        super.onDestroy();
        Disposable disposable = this.mDisposable;
        if (disposable != null) {
            disposable.dispose();
        }
        // On tablets the loading UI and error view are torn down here. After the card menu popup
        // is destroyed, a tagged fragment is also removed when present.
        if (DeviceUtils.isTabletMode(getUiBaseActivity())) {
            stopLoading();
            hideLoadingError();
        }
        BaseCardView.destroyCardMenuPopup();
        if (DeviceUtils.isTabletMode(getUiBaseActivity())) {
            FragmentActivity activity = getUiBaseActivity();
            int tagSeed;
            FragmentManager fragmentManager;
            if (Integer.parseInt("") != 0) {
                tagSeed = 1;
                fragmentManager = null;
            } else {
                fragmentManager = activity.getSupportFragmentManager();
                tagSeed = TimerTextHelper.insert();
            }
            Fragment fragmentFindFragmentByTag = fragmentManager.findFragmentByTag(TimerTextHelper.insert(tagSeed * 5 % tagSeed == 0
                    ? "" : TimerTextHelper.insert("", 67), 3));
            if (fragmentFindFragmentByTag != null) {
                getUiBaseActivity().getSupportFragmentManager().beginTransaction().remove(fragmentFindFragmentByTag)
                        .commitAllowingStateLoss();
            }
        }
    }

    /**
     * The contents fragment decides whether its web view consumed the back press.
     */
    @Override
    public boolean onHandlerBackPressedWebView() {
        int seed = TimerTextHelper.insert();
        String tag = seed * 5 % seed == 0 ? ""
                : TimerTextHelper.insert("", 80);
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.insert(tag, -36);
        }
        return mNonTabContentsFragment.onHandlerBackPressedWebView();
    }

    /**
     * Status 1 means loading finished: the voice model download starts if it was flagged, then
     * loading is completed. Statuses 2 and 3 do nothing. Status 6 shows the auth error and hides
     * the voice area, 8 and 9 remove the loading and show a non-silent error, and 6, 8, 9 and
     * every other status send the screen-transition log.
     */
    @Override
    public void onLoadingFragmentResult(int status) {
        int seed = TimerTextHelper.insert();
        TimerTextHelper.insert(seed * 5 % seed == 0 ? ""
                : XorStringDecoder.lastIndexOf(119, ""),
                40);
        if (status != 1) {
            if (status != 2 && status != 3) {
                if (status != 6) {
                    if (status != 8 && status != 9) {
                        sendScreenTransitionAnalyticsLogEvent();
                    } else {
                        stopLoading();
                        showLoadingError(null);
                        sendScreenTransitionAnalyticsLogEvent();
                    }
                } else {
                    showAuthError();
                    InteractiveInterface.ShowingMode mode;
                    ContentsLayoutBase owner;
                    if (Integer.parseInt("") != 0) {
                        mode = null;
                        owner = null;
                    } else {
                        mode = InteractiveInterface.ShowingMode.VOICE_GONE;
                        owner = this;
                    }
                    owner.showInteractive(mode, null, false, false);
                    sendScreenTransitionAnalyticsLogEvent();
                }
            }
        } else {
            if (isVoiceRecognitionDownload()) {
                AlwaysVoiceRecognitionService.startDownloadRecognitionModel(getUiBaseActivity());
                setVoiceRecognitionDownload(false);
            }
            notifyStartUpLoadingComplete();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        int seed = TimerTextHelper.insert();
        String tag = seed * 4 % seed == 0 ? "" : TimerTextHelper.insert("", 22);
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.insert(tag, -27);
        }
        if (mCurrentTabId != null) {
            int tabSeed = TimerTextHelper.insert();
            String tabTag;
            if (tabSeed * 5 % tabSeed != 0) {
                tabTag = TimerTextHelper.insert("", 64);
            } else {
                tabTag = "";
            }
            // On this tab, a boolean extra in the new intent passes a back press to the voice
            // agent fragment, when one exists.
            if ((Integer.parseInt("") == 0 ? TimerTextHelper.insert(tabTag, -68) : tabTag).equals(mCurrentTabId)) {
                boolean backPressed = false;
                if (intent != null) {
                    int extraSeed = TimerTextHelper.insert();
                    backPressed = intent.getBooleanExtra(TimerTextHelper.insert(extraSeed * 3 % extraSeed != 0
                            ? TimerTextHelper.insert("", 89)
                            : "", 3), false);
                }
                if (getVoiceAgentFragment() != null && backPressed) {
                    getVoiceAgentFragment().onHandlerBackPressed();
                }
            }
        }
        // setIntent comes before super.onNewIntent, so the base class and later getIntent calls in
        // finish and requestUpdateConversation see the new intent.
        getUiBaseActivity().setIntent(intent);
        super.onNewIntent(intent);
    }

    @Override
    public void onPause() {
        try {
            int seed = TimerTextHelper.insert();
            String tag = seed * 2 % seed == 0 ? ""
                    : XorStringDecoder.lastIndexOf(41, "");
            if (Integer.parseInt("") == 0) {
                TimerTextHelper.insert(tag, -77);
            }
            // Only a RESUMED status change the check accepts reaches the base class.
            if (!isContentsLayoutStatusUpdateExecutable(ContentsLayoutBase.ContentsLayoutStatus.RESUMED, false)) {
                return;
            }
            super.onPause();
            // A pending conversation request is kept only when the device is in the keyguard and
            // the window has never had focus. For example, keyguard true with mIsGotFocus false
            // keeps it, while any focused session drops it.
            if (!DeviceUtils.isInKeyguard(getUiBaseActivity()) || mIsGotFocus) {
                mPendingUpdateConversationRequest = null;
            }
        } catch (NonTabContentsLayout$ArrayOutOfBoundsException e) {}
    }

    @Override
    public void onRefresh(String contentsType) {
        String text = "";
        int seed;
        int divisor;
        int shift;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            shift = 1;
        } else {
            seed = XorStringDecoder.lastIndexOf();
            shift = 875;
            divisor = seed;
        }
        XorStringDecoder.lastIndexOf(shift,
                seed * 3 % divisor == 0 ? ""
                : TimerTextHelper.insert("", 37));
        int flag = Integer.parseInt("");
        StatisticsLog statisticsLog = null;
        int step;
        String pending;
        NonTabContentsFragment fragment;
        if (flag != 0) {
            step = 14;
            pending = "";
            fragment = null;
        } else {
            fragment = mNonTabContentsFragment;
            pending = "";
            step = 5;
        }
        View view;
        if (step != 0) {
            // The fragment refreshes with kind 2. The display-log flag is then reset and the
            // already-output burst card list cleared, so the next error display logs again.
            fragment.onRefreshContents(2);
            view = this;
        } else {
            view = null;
            text = pending;
        }
        (Integer.parseInt(text) == 0 ? StatisticsLog.getInstance(view.getContext()) : statisticsLog)
                .setIsSendingShowDisplayLog(false);
        LoadingErrorBurstView.mAlreadyOutputCardDataList.clear();
    }

    @Override
    public final void onRefreshScreen(String property, String arg) {
        int seed = TimerTextHelper.insert();
        String tag = seed * 4 % seed != 0 ? XorStringDecoder.lastIndexOf(11, "")
                : "";
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.insert(tag, -3);
        }
        // The same tab, with no web view content showing, only scrolls back to the top. Any other
        // case switches tabs.
        if (TextUtils.equals(property, this.mCurrentTabId) && !mNonTabContentsFragment.isShowingWebViewContent()) {
            mNonTabContentsFragment.scrollToTop();
        } else {
            this.mCurrentTabId = property;
            int step;
            String tabId;
            ContentsLayoutBase owner;
            String text;
            if (Integer.parseInt("") != 0) {
                step = 8;
                tabId = null;
                owner = null;
                text = "";
            } else {
                tabId = this.mCurrentTabId;
                text = "";
                owner = this;
                step = 14;
            }
            InteractiveInterface.ShowingMode mode;
            if (step != 0) {
                owner.updateAttachScreen(tabId);
                mode = InteractiveInterface.ShowingMode.VOICE_GONE;
                owner = this;
                text = "";
                step = 0;
            } else {
                step += 15;
                mode = null;
            }
            boolean isVisible;
            if (Integer.parseInt(text) != 0) {
                step += 13;
                isVisible = true;
            } else {
                step += 2;
                isVisible = false;
            }
            int alarmSeed;
            if (step != 0) {
                // The voice area is hidden with its visible flag set to false. The new tab then
                // shows the alarm list or refreshes its contents with kind 1.
                owner.showInteractive(mode, null, isVisible, false);
                alarmSeed = TimerTextHelper.insert();
            } else {
                alarmSeed = 1;
            }
            String alarmTag;
            if (alarmSeed * 4 % alarmSeed == 0) {
                alarmTag = "";
            } else {
                alarmTag = TimerTextHelper.insert("", 30);
            }
            if ((Integer.parseInt("") == 0 ? TimerTextHelper.insert(alarmTag, 649) : alarmTag).equals(this.mCurrentTabId)) {
                showAlarmList();
            } else {
                mNonTabContentsFragment.onRefreshContents(1);
            }
        }
    }

    /**
     * Only the kind is used. The property argument is ignored, and the fragment refreshes
     * whichever tab it holds.
     */
    @Override
    public void onReload(String property, int kind) {
        try {
            int seed;
            int divisor;
            int shift;
            if (Integer.parseInt("") != 0) {
                seed = 1;
                divisor = 1;
                shift = 1;
            } else {
                seed = XorStringDecoder.lastIndexOf();
                shift = 76;
                divisor = seed;
            }
            XorStringDecoder.lastIndexOf(shift,
                    seed * 5 % divisor != 0 ? TimerTextHelper.insert("", 6) : "");
            mNonTabContentsFragment.onRefreshContents(kind);
        } catch (NonTabContentsLayout$ArrayOutOfBoundsException e) {}
    }

    @Override
    public void onResume() {
        String text = "";
        int seed;
        int divisor;
        int shift;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            shift = 1;
        } else {
            seed = XorStringDecoder.lastIndexOf();
            shift = 943;
            divisor = seed;
        }
        int logStep = 4;
        XorStringDecoder.lastIndexOf(shift,
                seed * 4 % divisor != 0 ? TimerTextHelper.insert("", 13) : "");
        super.onResume();
        View errorView = this.mLoadingErrorView;
        // While the error view is still visible, the burst-traffic display event is logged again
        // on each resume. The scroll view is looked up inside this layout, and when it is missing
        // the method returns before logging.
        if (errorView != null && errorView.getVisibility() == View.VISIBLE) {
            Bundle bundle = new Bundle();
            int flag = Integer.parseInt("");
            View scrollView = null;
            int viewStep;
            int viewId;
            View owner;
            if (flag != 0) {
                viewStep = 6;
                viewId = 1;
                bundle = null;
                owner = null;
            } else {
                owner = this;
                viewId = R.id.view_loading_error_burst_scroll;
                viewStep = 10;
            }
            if (viewStep != 0) {
                scrollView = owner.findViewById(viewId);
            }
            StatisticsLog sl = StatisticsLog.getInstance(getContext());
            if (scrollView == null) {
                return;
            }
            String name = AnalyticsEnum.Param.DISPLAY_BURST_TRAFFIC.getName();
            int valueSeed = XorStringDecoder.lastIndexOf();
            bundle.putString(name,
                    XorStringDecoder.lastIndexOf(11,
                    valueSeed * 2 % valueSeed != 0 ? XorStringDecoder.lastIndexOf(28, "") : ""));
            String pending;
            if (Integer.parseInt("") != 0) {
                pending = "";
            } else {
                sl.logEvent(AnalyticsEnum.Event.BURST_TRAFFIC, bundle);
                pending = "";
                logStep = 10;
            }
            if (logStep != 0) {
                sl.setIsSendingShowDisplayLog(true);
            } else {
                text = pending;
            }
            if (Integer.parseInt(text) == 0) {
                sl.setIsTabSendingLastTime(false);
            }
            View view = scrollView;
            // Posted so the on-screen card log runs after the current UI pass, like the one in
            // showLoadingError.
            scrollView.post(new Runnable() {
                @Override
                public void run() {
                    View target = view;
                    Context context = Integer.parseInt("") != 0 ? null : NonTabContentsLayout.this.getContext();
                    int screenSeed;
                    int factor;
                    int screenDivisor;
                    if (Integer.parseInt("") != 0) {
                        screenSeed = 1;
                        factor = 1;
                        screenDivisor = 1;
                    } else {
                        screenSeed = XorStringDecoder.lastIndexOf();
                        factor = 3;
                        screenDivisor = screenSeed;
                    }
                    LoadingErrorBurstView.sendOnScreenBurstTrafficCardLog(target, context,
                            XorStringDecoder.lastIndexOf(35,
                            screenSeed * factor % screenDivisor != 0 ? TimerTextHelper.insert("", 65)
                            : ""));
                }
            });
        }
    }

    @Override
    public void onShowingModeChanged(InteractiveInterface.ShowingMode showingMode,
            InteractiveInterface.ShowingMode currentShowingMode) {
        try {
            // The base class gets the new showing mode first, then the contents fragment.
            super.onShowingModeChanged(showingMode, currentShowingMode);
            mNonTabContentsFragment.onShowingModeChanged(showingMode, currentShowingMode);
        } catch (NonTabContentsLayout$ArrayOutOfBoundsException e) {}
    }

    @Override
    public void onStart() {
        int seed = TimerTextHelper.insert();
        String tag = seed * 2 % seed != 0 ? TimerTextHelper.insert("", 79) : "";
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.insert(tag, 195);
        }
        if (!isContentsLayoutStatusUpdateExecutable(ContentsLayoutBase.ContentsLayoutStatus.STARTED, true)) {
            return;
        }
        super.onStart();
        // A one-card refresh marked earlier is carried out with kind 3, except on the tab matching
        // this key. The mark is cleared after the base onStart either way, unless the status check
        // returned first.
        if (mOneCardRequesting) {
            int alarmSeed = TimerTextHelper.insert();
            String alarmTag;
            if (alarmSeed * 4 % alarmSeed == 0) {
                alarmTag = "";
            } else {
                alarmTag = TimerTextHelper.insert("", 104);
            }
            if (!(Integer.parseInt("") == 0 ? TimerTextHelper.insert(alarmTag, 3111) : alarmTag).equals(mCurrentTabId)) {
                mNonTabContentsFragment.onRefreshContents(3);
            }
        }
        mOneCardRequesting = false;
    }

    @Override
    public void onStop() {
        int seed = TimerTextHelper.insert();
        String tag = seed * 5 % seed == 0 ? ""
                : TimerTextHelper.insert("", 57);
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.insert(tag, 14);
        }
        // A STARTED status change the check accepts lets the pending operation logs go out on
        // stop: card focus, feedback and clip, in that order.
        if (!isContentsLayoutStatusUpdateExecutable(ContentsLayoutBase.ContentsLayoutStatus.STARTED, false)) {
            return;
        }
        super.onStop();
        int step;
        if (Integer.parseInt("") != 0) {
            step = 11;
        } else {
            CardFocusLog.outputFocusCardInfoLog(getUiBaseActivity());
            step = 12;
        }
        if (step != 0) {
            FeedbackOperationLog.outputFeedbackOperationLog(getUiBaseActivity());
        }
        ClipOperationLog.outputClipOperationLog(getUiBaseActivity());
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        try {
            if (!isContentsLayoutStatusUpdateExecutable(ContentsLayoutBase.ContentsLayoutStatus.WINDOW_FOCUSED, hasFocus)) {
                return;
            }
            super.onWindowFocusChanged(hasFocus);
            // Losing focus does not reset the flag. Only gaining it is recorded.
            if (hasFocus) {
                mIsGotFocus = true;
            }
        } catch (NonTabContentsLayout$ArrayOutOfBoundsException e) {}
    }

    @Override
    public void requestStartUpLoading(int kind) {
        try {
            // External reload requests always pass eluin true and let load() decide by kind
            // whether anything is shown.
            load(true, kind);
        } catch (NonTabContentsLayout$ArrayOutOfBoundsException e) {}
    }

    /**
     * Keeps the conversation request while loading, otherwise hands it to the contents fragment.
     */
    @Override
    public void requestUpdateConversation(String text, int uid, String accountId, String object, boolean eluShow) {
        int seed = TimerTextHelper.insert();
        String tag = seed * 4 % seed != 0 ? XorStringDecoder.lastIndexOf(4, "")
                : "";
        int flag = Integer.parseInt("");
        String pending = "";
        String stepText;
        int step;
        if (flag != 0) {
            stepText = "";
            step = 6;
        } else {
            TimerTextHelper.insert(tag, 61);
            stepText = "";
            step = 3;
        }
        if (step != 0) {
            // The base class handles the request first. Only uid 2 is then kept or forwarded.
            super.requestUpdateConversation(text, uid, accountId, object, eluShow);
            step = 0;
            stepText = "";
        } else {
            step += 5;
        }
        int loadingFlag = Integer.parseInt(stepText);
        boolean logValue = true;
        boolean loading;
        if (loadingFlag != 0) {
            step += 5;
            pending = stepText;
            loading = true;
        } else {
            loading = isLoading();
            step += 6;
        }
        Intent intent = null;
        StringBuilder builder;
        if (step != 0) {
            builder = new StringBuilder();
            pending = "";
        } else {
            builder = null;
        }
        int messageSeed;
        int messageDivisor;
        int messageFactor;
        if (Integer.parseInt(pending) != 0) {
            messageSeed = 1;
            messageDivisor = 1;
            messageFactor = 1;
        } else {
            messageSeed = TimerTextHelper.insert();
            messageFactor = 3;
            messageDivisor = messageSeed;
        }
        String message;
        if (messageSeed * messageFactor % messageDivisor != 0) {
            message = TimerTextHelper.insert("", 67);
        } else {
            message = "";
        }
        int appendStep;
        if (Integer.parseInt("") != 0) {
            appendStep = 11;
        } else {
            message = TimerTextHelper.insert(message, 169);
            appendStep = 8;
        }
        if (appendStep != 0) {
            builder.append(message);
            logValue = loading;
        }
        MascotLog.debug(builder.append(logValue).toString());
        if (uid == 2) {
            AppUtils.Trigger trigger = AppUtils.getTrigger(getUiBaseActivity(),
                    Integer.parseInt("") == 0 ? getUiBaseActivity().getIntent() : intent);
            // While the loading container is visible the request is saved, replacing any earlier
            // one. Otherwise it goes to the fragment with the trigger taken from the current
            // launch intent.
            if (loading) {
                mPendingUpdateConversationRequest = new UpdateConversationRequest(text, accountId, object, trigger, eluShow);
            } else {
                mNonTabContentsFragment.onReceiveConversationScheme(text, accountId, object, trigger, eluShow);
            }
        }
    }

    /**
     * Hides the loading container first, so isLoading turns false even when no tagged loading
     * fragment is found to remove.
     */
    @Override
    public void stopLoading() {
        try {
            String text = "";
            int flag = Integer.parseInt("");
            int tagSeed = 1;
            int seed;
            int shift;
            if (flag != 0) {
                seed = 1;
                shift = 1;
            } else {
                seed = XorStringDecoder.lastIndexOf();
                shift = 83;
            }
            XorStringDecoder.lastIndexOf(shift,
                    seed * 3 % seed == 0 ? ""
                    : XorStringDecoder.lastIndexOf(119, ""));
            int viewFlag = Integer.parseInt("");
            String pending = "";
            FragmentManager fragmentManager = null;
            String stepText;
            int step;
            AppCompatActivity activity;
            if (viewFlag != 0) {
                stepText = "";
                step = 15;
                activity = null;
            } else {
                activity = getUiBaseActivity();
                step = 2;
                stepText = "";
            }
            int offset = 0;
            View viewFindViewById;
            if (step != 0) {
                viewFindViewById = activity.findViewById(getLoadingFragmentLayoutResId());
                stepText = "";
                step = 0;
            } else {
                step += 13;
                viewFindViewById = null;
            }
            int hideFlag = Integer.parseInt(stepText);
            int factor = 4;
            int managerStep;
            if (hideFlag != 0) {
                managerStep = step + 15;
                pending = stepText;
            } else {
                viewFindViewById.setVisibility(View.GONE);
                managerStep = step + 4;
            }
            if (managerStep != 0) {
                fragmentManager = getUiBaseActivity().getSupportFragmentManager();
            } else {
                offset = managerStep + 13;
                text = pending;
            }
            int tagShift;
            if (Integer.parseInt(text) != 0) {
                offset += 10;
                tagShift = 1;
            } else {
                offset += 8;
                tagShift = 27;
            }
            int tagDivisor;
            if (offset != 0) {
                tagSeed = XorStringDecoder.lastIndexOf();
                tagDivisor = tagSeed;
            } else {
                tagDivisor = 1;
                factor = 1;
            }
            Fragment fragmentFindFragmentByTag = fragmentManager.findFragmentByTag(XorStringDecoder.lastIndexOf(tagShift,
                    tagSeed * factor % tagDivisor != 0
                    ? TimerTextHelper.insert("",
                    57) : ""));
            if (fragmentFindFragmentByTag == null) {
                return;
            }
            // Removed with commitAllowingStateLoss, so stopping works even after the activity has
            // saved its state.
            getUiBaseActivity().getSupportFragmentManager().beginTransaction().remove(fragmentFindFragmentByTag)
                    .commitAllowingStateLoss();
        } catch (NonTabContentsLayout$ArrayOutOfBoundsException e) {}
    }

    public NonTabContentsLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NonTabContentsLayout(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public NonTabContentsLayout(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr,
            @StyleRes int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean canBackTransitionTop() {
        return true;
    }

    @Override
    public boolean isAuthUserChangeShowDialog() {
        return true;
    }

    /**
     * Lets onActivityResult call ContentsLayoutBase's version through an instance reference.
     */
    private void callSuperOnActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /** NonTabContentsAction kind 0: the contents request ended. */
    public static void clearDisposable(NonTabContentsLayout layout) {
        // Same effect as terminate: the stored subscription is set to null.
        clearDisposableOnTerminate(layout);
    }

    // ---- state used by NonTabContentsObserver (the contents request observer)

    /** Subscription of the running contents request. */
    Disposable mContentsLoadDispose;
    /** Contents request in progress (null when none). */
    Object mLoadingContents;
    /** Times the contents request was given up in a row. */
    int mNonTabAbortCnt;

    /** While the start-up dialogs are shown, the voice area keeps its mode (the loading is shown inside). */
    boolean isDisableInteractiveShowingModeChange() {
        // load() reads this to decide whether to pass the loading container id to LoadingFragment.
        return isShowingUiStartupDialog();
    }

    /** The contents could not be got: the loading error is shown with the server's message. */
    void showContentWebViewWarningPopup(String message) {
        // A null message is replaced before the call, so showLoadingError never receives null from
        // here.
        showLoadingError(message == null ? "" : message);
    }
}
