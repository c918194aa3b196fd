/*
 * Public calls such as setUrl, requestStartVoiceData, playById, suspendNavigation and
 * stopNavigation pass the event to the current AbsState, and changeState moves to whatever state
 * it returns. Playback is a separate path: startNavigation posts a PlayGuidanceRunnable to
 * mMainHandler, which reaches playGuidance; when the voice ends or fails, finishPlaying reports
 * the outcome back to the state machine. mMainHandler's queue holds both the pending plays and the
 * timed balloon dismissals, and stopAll empties that whole queue. The interrupted URL lives in
 * SharedPreferences, so it survives the manager: suspendNavigation writes it, stopNavigation
 * removes it, and the notice and resume intent read it.
 */
package com.ixvano.android.mascot.guidance;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.guidance.load.GuidanceController;
import com.ixvano.android.mascot.guidance.load.GuidanceData;
import com.ixvano.android.mascot.guidance.sensor.DirectionManager;
import com.ixvano.android.mascot.guidance.state.AbsState;
import com.ixvano.android.mascot.guidance.state.StateIdle;
import com.ixvano.android.mascot.guidance.state.StateInit;
import com.ixvano.android.mascot.guidance.state.StateLoading;
import com.ixvano.android.mascot.guidance.state.StatePlaying;
import com.ixvano.android.mascot.top.ui.ContentsDetailActivity;
import com.ixvano.android.mascot.top.util.ContentsUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Voice guidance of a web content (a singleton per process). It runs the guidance state machine
 * (StateInit → StateIdle → StateLoading → StatePlaying; each state answers an event with the next state), carries
 * out the states' requests (ProcHandle, through StateHandler on the main thread), plays the guidance voice files
 * of GuidanceController, shows the navigation balloon through the screen's OnGuidancePlayListener, follows the
 * device direction (DirectionManager) and remembers the URL of a guidance that was interrupted.
 */
public class NavigationManager {

    /** Requests of the guidance states to the manager (Message.what = ordinal). */
    public enum ProcHandle {
        /**
         * Because the ordinal is the message code, inserting or reordering constants changes the
         * meaning of every later code, so senders and the handler must share this exact order.
         */
        HANDLE_REQUEST_START_VOICE_DATA,
        HANDLE_PLAY_BY_ID,
        HANDLE_GET_DATA_SUCCESS,
        HANDLE_GET_DATA_FAIL,
        HANDLE_REMOVE_DATA,
        HANDLE_DATA_SUSPENSION,
        HANDLE_PLAY_SUSPENSION,
        HANDLE_DISPLAY_URL,
        HANDLE_SAVE_URL,
        HANDLE_REMOVE_URL,
        HANDLE_HIDE_NOTIFICATION;

        /** @return the request with this ordinal, or null */
        public static ProcHandle valueOf(int ordinal) {
            // This overload takes an int, unlike Enum's valueOf(String). With eleven constants, 0
            // to 10 map to requests, and anything else (for example -1 or 11) gives null.
            ProcHandle[] values = values();
            return ordinal >= 0 && ordinal < values.length ? values[ordinal] : null;
        }
    }

    /**
     * The same preferences file and key are shared by suspend, stop, isInterruptedNavigation and
     * getInterruptedNavigationIntent.
     */
    private static final String PREFERENCE_NAME = "guidance_navigation";
    private static final String KEY_INTERRUPTED_URL = "interrupted_url";
    private static final String CHANNEL_ID = "guidance_navigation";
    /**
     * Used as the notice id for notify and cancel, and also as the PendingIntent request code.
     */
    private static final int NOTIFICATION_ID = 7301;

    /**
     * Only assigned inside the synchronized getInstance.
     */
    private static NavigationManager sInstance;

    private final Context mContext;
    private final Handler mMainHandler;
    private final StateHandler mStateHandler;
    private final EnumMap<AbsState.State, AbsState> mStates = new EnumMap<>(AbsState.State.class);
    private AbsState mState;
    private GuidanceController mGuidanceController;
    private DirectionManager mDirectionManager;
    /**
     * Package-private; getInstance replaces it only with a non-null listener. It is read by
     * stopAll and onChangedDirection, while playGuidance uses the listener it is handed.
     */
    OnGuidancePlayListener mOnGuidancePlayListener;
    private MediaPlayer mPlayer;
    /**
     * Held so that the next playGuidance can cancel a pending dismissal before the old timer hides
     * the new balloon.
     */
    private Runnable mDismissBalloonRunnable;
    /**
     * Set by playById and startNavigation and cleared only by clear or the setter. It decides
     * whether suspendNavigation saves the URL.
     */
    private boolean mIsNavigationStart;
    private boolean mIsSimpleVoiceAgentActivity;
    private boolean mIsTopContentsDetailLayout;
    private String mUrl;

    private NavigationManager(Context context) {
        mContext = context;
        mMainHandler = new Handler(Looper.getMainLooper());
        // Both handlers run on the main looper, so state changes and playback callbacks never run
        // at the same time.
        mStateHandler = new StateHandler(Looper.getMainLooper(), context, this);
        mStates.put(AbsState.State.INIT, new StateInit(mStateHandler));
        mStates.put(AbsState.State.IDLE, new StateIdle(mStateHandler));
        mStates.put(AbsState.State.LOADING, new StateLoading(mStateHandler));
        mStates.put(AbsState.State.PLAYING, new StatePlaying(mStateHandler));
        // The four state objects are built once and reused. The machine starts in INIT without
        // calling its entry().
        mState = mStates.get(AbsState.State.INIT);
    }

    /**
     * @param listener the screen that shows the guidance; null keeps the current one
     * @return the manager, or null without a context
     */
    public static synchronized NavigationManager getInstance(Context context, OnGuidancePlayListener listener) {
        if (sInstance == null) {
            if (context == null) {
                return null;
            }
            // The application context is preferred so the singleton does not keep the caller's
            // context. Calls after the first ignore the context argument entirely.
            Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            sInstance = new NavigationManager(app);
        }
        if (listener != null) {
            sInstance.mOnGuidancePlayListener = listener;
        }
        return sInstance;
    }

    // ---- state machine ----

    private void changeState(AbsState.State next) {
        // Null, NONE or the current state cause no exit/entry pair. For example, PLAYING answering
        // PLAYING does not restart it.
        if (next == null || next == AbsState.State.NONE || next == mState.getState()) {
            return;
        }
        AbsState nextState = mStates.get(next);
        if (nextState == null) {
            return;
        }
        // The order is old state's exit, then the swap, then the new state's entry.
        mState.exit();
        mState = nextState;
        mState.entry();
    }

    /** The page of the web content changed. */
    public void setUrl(String url) {
        // The URL is stored even if the state answers NONE.
        mUrl = url;
        changeState(mState.displayUrl(url));
    }

    /** The page asks for guidance voices (a list of guidance data). */
    public void requestStartVoiceData(GuidanceData data) {
        changeState(mState.requestStartVoiceData(data));
    }

    /** The page asks to play one guidance. */
    public void playById(GuidanceData data, boolean canMerge) {
        // The flag is set before the state replies, whatever state results.
        mIsNavigationStart = true;
        changeState(mState.playById(data, canMerge));
    }

    /** Stops the guidance and forgets the interrupted URL. */
    public void stopNavigation() {
        // The state is destroyed first, then the player and the queued main-thread work are
        // cleared. Removing the key last makes isInterruptedNavigation report false afterwards.
        changeState(mState.destroy());
        stopAll();
        deletePreference(mContext, KEY_INTERRUPTED_URL);
    }

    /** Pauses the guidance (the screen went away); it can be resumed from the saved URL. */
    public void suspendNavigation() {
        changeState(mState.suspend());
        // The URL is saved only once a page URL is known and guidance has started.
        if (mUrl != null && mIsNavigationStart) {
            savePreference(mContext, KEY_INTERRUPTED_URL, mUrl);
        }
    }

    /** Everything of the guidance is dropped (user changed). */
    public void clear() {
        // Clearing the flag first makes isNavigationStartUrl false afterwards. The controller's
        // data is dropped only if a controller was ever created.
        mIsNavigationStart = false;
        stopNavigation();
        if (mGuidanceController != null) {
            mGuidanceController.clear();
        }
        hideNotification();
    }

    public boolean isNavigationStart() {
        return mIsNavigationStart;
    }

    public void setIsNavigationStart(boolean isNavigationStart) {
        mIsNavigationStart = isNavigationStart;
    }

    /** @return true while a guidance runs on a page (the launcher then leaves the screen as it is) */
    public boolean isNavigationStartUrl() {
        // Guidance that has started with no URL set yet still gives false.
        return mIsNavigationStart && !TextUtils.isEmpty(mUrl);
    }

    public boolean isInterruptedNavigation() {
        // This reads the saved preference rather than mUrl, so the answer holds after the process
        // restarts.
        return !TextUtils.isEmpty(getPreferences(mContext).getString(KEY_INTERRUPTED_URL, null));
    }

    /** @return the screen that resumes the interrupted guidance, or null */
    public Intent getInterruptedNavigationIntent() {
        String url = getPreferences(mContext).getString(KEY_INTERRUPTED_URL, null);
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        Intent intent = new Intent(mContext, ContentsDetailActivity.class);
        intent.putExtra(ContentsUtils.EXTRA_URL, url);
        return intent;
    }

    public GuidanceController getGuidanceController() {
        // Created lazily and given this manager.
        if (mGuidanceController == null) {
            mGuidanceController = new GuidanceController(mContext, this);
        }
        return mGuidanceController;
    }

    /** @return the list without a second entry of the same guidance id */
    public static ArrayList<GuidanceData> getUniqueGuidanceIdList(ArrayList<GuidanceData> list) {
        // Null entries are skipped and list order is kept, with the first of each id winning. Ids
        // are compared as strings, so the ids 3, 5, 3 keep the first 3 and the 5.
        if (list == null) {
            return null;
        }
        ArrayList<GuidanceData> result = new ArrayList<>();
        Set<String> ids = new LinkedHashSet<>();
        for (GuidanceData data : list) {
            if (data != null && ids.add(String.valueOf(data.getGuidanceId()))) {
                result.add(data);
            }
        }
        return result;
    }

    // ---- playing ----

    /** Plays one guidance on the main thread. */
    public void startNavigation(GuidanceData data) {
        // The flag is set at once, while playback itself happens later on the main thread.
        mIsNavigationStart = true;
        mMainHandler.post(new PlayGuidanceRunnable(this, data));
    }

    /** PlayGuidanceRunnable's bridge to the private player. */
    static void access$200(NavigationManager manager, GuidanceData data, OnGuidancePlayListener listener) {
        manager.playGuidance(data, listener);
    }

    private void playGuidance(final GuidanceData data, final OnGuidancePlayListener listener) {
        if (data == null) {
            return;
        }
        // Any earlier voice is released and its dismissal timer cancelled so that it cannot hide
        // this balloon.
        releasePlayer();
        if (mDismissBalloonRunnable != null) {
            mMainHandler.removeCallbacks(mDismissBalloonRunnable);
            mDismissBalloonRunnable = null;
        }
        if (listener != null && !TextUtils.isEmpty(data.getGuidanceText())) {
            listener.showNaviBalloon(data.getGuidanceText());
        }
        String path = data.getGuidanceSynthesisSoundPath();
        // With no sound path, playback finishes at once with code 0, so the state machine sees a
        // normal completion.
        if (TextUtils.isEmpty(path)) {
            finishPlaying(data, listener, 0);
            return;
        }
        if (listener != null) {
            // The microphone is locked only when there is a sound, and finishPlaying unlocks it.
            listener.forceDisableMic(true);
        }
        MediaPlayer player = new MediaPlayer();
        // The player is stored before setup so that releasePlayer and stopAll can free it even if
        // setup fails.
        mPlayer = player;
        try {
            player.setDataSource(path);
            player.setOnCompletionListener(mp -> finishPlaying(data, listener, 0));
            // Returning true stops MediaPlayer from also calling the completion listener, so
            // finishPlaying runs once per error.
            player.setOnErrorListener((mp, what, extra) -> {
                finishPlaying(data, listener, what);
                return true;
            });
            // prepare runs synchronously on the main thread; any failure in setup is reported as
            // code -1.
            player.prepare();
            player.start();
        } catch (IOException | RuntimeException e) {
            finishPlaying(data, listener, -1);
        }
    }

    private void finishPlaying(final GuidanceData data, final OnGuidancePlayListener listener, int errorCode) {
        releasePlayer();
        if (listener != null) {
            listener.forceDisableMic(false);
            // The balloon is dismissed only if it is still visible when the timer fires.
            mDismissBalloonRunnable = () -> {
                if (listener.isVisibleNaviBalloon()) {
                    listener.dismissNaviBalloon();
                }
            };
            // A negative erase delay is clamped to 0; for example, -500 posts the dismissal for
            // the next looper turn.
            mMainHandler.postDelayed(mDismissBalloonRunnable, Math.max(0, data.getGuidanceTextEraseDelay()));
        }
        // Code 0 means completion and always reports audio id 0. Any other code, including -1 from
        // a setup failure, goes to onPlayFail.
        changeState(errorCode == 0 ? mState.onPlayComplete(0) : mState.onPlayFail(errorCode));
    }

    private void releasePlayer() {
        if (mPlayer != null) {
            try {
                // stop throws IllegalStateException in some player states, such as after a failed
                // setDataSource. It is ignored so that release still runs.
                mPlayer.stop();
            } catch (IllegalStateException ignored) {
            }
            mPlayer.release();
            mPlayer = null;
        }
    }

    /** Stops the voice and the balloon. */
    public void stopAll() {
        releasePlayer();
        // Drops every pending runnable on mMainHandler, including queued plays and balloon
        // dismissals. StateHandler's own queue is separate and is not touched.
        mMainHandler.removeCallbacksAndMessages(null);
        OnGuidancePlayListener listener = mOnGuidancePlayListener;
        if (listener != null) {
            listener.forceDisableMic(false);
            listener.dismissNaviBalloon();
        }
    }

    // ---- direction ----

    public void setScreenRotation(int rotation) {
        // getDirectionManager creates the DirectionManager on first use.
        getDirectionManager().setScreenRotation(rotation);
    }

    public void startDetectDirection(String json) {
        getDirectionManager().startDetectDirection(json);
    }

    public void stopDetectDirection() {
        // This does nothing if direction detection was never started, and it creates no manager.
        if (mDirectionManager != null) {
            mDirectionManager.stopDetectDirection();
        }
    }

    private DirectionManager getDirectionManager() {
        if (mDirectionManager == null) {
            mDirectionManager = new DirectionManager(mContext, this);
        }
        return mDirectionManager;
    }

    /** DirectionManager: the direction changed (a javascript URL for the page). */
    public void onChangedDirection(String direction) {
        // Without a listener the direction update is dropped.
        if (mOnGuidancePlayListener != null) {
            mOnGuidancePlayListener.onChangedDirection(direction);
        }
    }

    // ---- screens ----

    public boolean isSimpleVoiceAgentActivity() {
        return mIsSimpleVoiceAgentActivity;
    }

    /** The simple voice agent came to the front: guidance voice loading waits, the notice goes. */
    public void showSimpleVoiceAgentActivity() {
        mIsSimpleVoiceAgentActivity = true;
        hideNotification();
    }

    public void setIsSimpleVoiceAgentActivity(boolean isShown) {
        mIsSimpleVoiceAgentActivity = isShown;
    }

    public void setIsTopContentsDetailLayout(boolean isShow) {
        mIsTopContentsDetailLayout = isShow;
    }

    public boolean isTopContentsDetailLayout() {
        return mIsTopContentsDetailLayout;
    }

    // ---- notice of an interrupted guidance ----

    /** Shows a notice that opens the interrupted guidance again. */
    public void showNotification() {
        // No notice is posted unless an interrupted URL is saved.
        Intent intent = getInterruptedNavigationIntent();
        NotificationManager manager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        if (intent == null || manager == null) {
            return;
        }
        // The channel is created on every call, before the notice that uses it.
        manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                mContext.getString(R.string.interrupted_navigation_dialog_title), NotificationManager.IMPORTANCE_LOW));
        // Needed because the activity is started from the application context rather than from an
        // activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // FLAG_UPDATE_CURRENT makes an existing PendingIntent with the same request code carry the
        // latest URL extra.
        PendingIntent pending = PendingIntent.getActivity(mContext, NOTIFICATION_ID, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Notification notification = new Notification.Builder(mContext, CHANNEL_ID)
                .setSmallIcon(R.drawable.co_g_aos_notifi_small_icon)
                .setContentTitle(mContext.getString(R.string.interrupted_navigation_dialog_title))
                .setContentText(mContext.getString(R.string.interrupted_navigation_dialog_text))
                .setContentIntent(pending)
                .setAutoCancel(true)
                .build();
        // Reusing the same id replaces any earlier notice instead of adding another.
        manager.notify(NOTIFICATION_ID, notification);
    }

    public void hideNotification() {
        NotificationManager manager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancel(NOTIFICATION_ID);
        }
    }

    // ---- preferences ----

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    public void savePreference(Context context, String key, String value) {
        // A null context falls back to the manager's own. apply writes asynchronously.
        getPreferences(context != null ? context : mContext).edit().putString(key, value).apply();
    }

    public void deletePreference(Context context, String key) {
        getPreferences(context != null ? context : mContext).edit().remove(key).apply();
    }
}
