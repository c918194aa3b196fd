/*
 * Decides which read-out playback threads may start and which must stop, weighing phone call
 * state, two local broadcasts, a numeric priority and audio focus. A start overload runs its
 * checks in a fixed order, allocates a player id and requests focus. It then warns lower and equal
 * priority entries, records a ReadOutData and starts a ReadOutSpeechSynthesisThread that reports
 * back through this class's OnReadOutPlayListener methods. Those methods forward each event to the
 * caller's callback and drop finished entries. The shared state is the singleton and mPlayingList:
 * both are built lazily, cleared by destroy once no entry remains, and built again on a later
 * start.
 */
package com.ixvano.android.mascot.utils.media;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyCallback;
import android.telephony.TelephonyManager;

import androidx.annotation.RequiresApi;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ixvano.android.mascot.ActivityMonitor;
import com.ixvano.android.mascot.ApplicationContext;
import com.ixvano.android.mascot.alarm.AlarmSystemHelper;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.guidance.GuidanceConflictResolver;
import com.ixvano.android.mascot.guidance.load.GuidanceData;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.spf.VoiceRecognitionConflictControl;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The class implements OnReadOutPlayListener because every synthesis thread it creates receives
 * this manager as its listener, so all thread events pass through here before reaching the
 * caller's callback.
 */
public class ReadOutConflictManager implements OnReadOutPlayListener {
    public static final String TAG = "";
    private static final String CLASS = "";
    private static final boolean DEBUG = false;
    /**
     * Set by getInstance(Context) and reset to null by destroy, so it exists only while playback
     * is registered or starting.
     */
    private static ReadOutConflictManager sInstance;

    /**
     * Holds the state of one registered player: its priority for conflict checks, its thread for
     * stopping, the caller's callback, and the resolver that is asked whether to keep playing.
     */
    public static class ReadOutData {
        public OnReadOutPlayListener mCallback;
        public ReadOutConflictResolver mResolver;
        int mPriority;
        ReadOutSpeechSynthesisThread mThread;
        /**
         * Null when the player started with FOCUS_TYPE_NONE; when set, removePlayingList passes it
         * to releaseFocus so the matching focus request is abandoned.
         */
        public AudioManager.OnAudioFocusChangeListener mFocusChange;
        public ReadOutData(int priority, ReadOutSpeechSynthesisThread thread, OnReadOutPlayListener callback, ReadOutConflictResolver resolver,
                AudioManager.OnAudioFocusChangeListener listener) {
            mPriority = priority;
            mThread = thread;
            mCallback = callback;
            mResolver = resolver;
            mFocusChange = listener;
        }

    }

    /**
     * Maps player id to its ReadOutData; it is null before the first addPlayingList and again
     * after destroy, which is why every reader checks for null first.
     */
    private HashMap<Integer, ReadOutData> mPlayingList;
    private Context mContext;
    private PhoneStateListener mPhoneStateListener;
    private BroadcastReceiver mScreenStateReceiver;
    /**
     * Used only on API 31 and above; older devices use mPhoneStateListener instead, and destroy
     * unregisters whichever one was set.
     */
    private TelephonyCallback mTelephonyCallback = null;
    /**
     * Fetched lazily on the first acquireFocus call and reused by releaseFocus.
     */
    private AudioManager mAudioManager;

    /**
     * Both start overloads accept only values 0 to 4; acquireFocus maps 1 to 4 onto AudioManager
     * gain modes, and 0 skips the focus request.
     */
    public static final int FOCUS_TYPE_NONE = 0;
    public static final int FOCUS_TYPE_GAIN = 1;
    public static final int FOCUS_TYPE_TRANSIENT = 2;
    public static final int FOCUS_TYPE_EXCLUSIVE = 3;
    public static final int FOCUS_TYPE_DUCK = 4;

    /**
     * A larger number wins: a request at 100 refuses to start while something at a higher value
     * plays, and it asks entries at 1 or 50 to yield.
     */
    public static final int PRIORITY_READALOUD_LOW = 1;
    public static final int PRIORITY_READALOUD_HIGH = 50;
    public static final int PRIORITY_GUIDANCE_DEFAULT = 100;

    /**
     * Results of checkPriority: NG blocks the start, PARITY means an equal-priority entry is
     * playing and the new resolver must agree, OK means no equal or higher entry exists.
     */
    private static final int PRIORITY_CHECK_NG = -1;
    private static final int PRIORITY_CHECK_PARITY = 0;
    private static final int PRIORITY_CHECK_OK = 1;

    static final String TEMP_FILE_FULL_PATH = "";
    static final String TEMP_FILE_DIRECTORY = "";

    /**
     * Returns null for a null context or player id 0, because 0 is the id the start methods use
     * for a rejected call; otherwise the format string, cache directory, a name part and the id
     * are combined into the path.
     */
    public static String getTempFilePath(Context context, int playerId) {
        if((context == null) || (playerId == 0)) {
            return null;
        }
        int formatKey = XorStringDecoder.lastIndexOf();
        String format = XorStringDecoder.lastIndexOf(3, formatKey * 2 % formatKey == 0 ? "" : XorStringDecoder.lastIndexOf(35, ""));
        String cacheDir = context.getCacheDir().getAbsolutePath();
        int nameKey = XorStringDecoder.lastIndexOf();
        String name = XorStringDecoder.lastIndexOf(-8, nameKey * 4 % nameKey == 0 ? "" : XorStringDecoder.lastIndexOf(2, ""));
        String prefix = String.format(Locale.JAPAN, format, cacheDir, name, playerId);
        return prefix;
    }

    /**
     * Does not create anything, so it returns null before the first getInstance(Context) call and
     * after destroy has run.
     */
    public static synchronized ReadOutConflictManager getInstance() {
        return sInstance;
    }

    /**
     * Creates the singleton on first use; a null context, or a ReadOutConflictManager$IOException
     * thrown by the constructor, gives null instead of an instance.
     */
    public static synchronized ReadOutConflictManager getInstance(Context context) {
        if(context == null) {
            return null;
        }
        try {
            if(sInstance == null) {
                sInstance = new ReadOutConflictManager(context);
            }
            return sInstance;
        } catch (ReadOutConflictManager$IOException e) {
            return null;
        }
    }

    private ReadOutConflictManager() {
    }

    /**
     * Registers the call-state listener and the broadcast receiver once per instance; destroy
     * removes both, so they stay active only while the singleton exists.
     */
    private ReadOutConflictManager(Context context) {
        // The long-lived singleton keeps the application context rather than the caller's context.
        mContext = context.getApplicationContext();
        int telephonyKey = XorStringDecoder.lastIndexOf();
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(XorStringDecoder.lastIndexOf(559, telephonyKey * 3 % telephonyKey == 0 ? "" : XorStringDecoder.lastIndexOf(36, "")));
        if(telephonyManager != null) {
            // TelephonyCallback with the main executor needs API 31; older releases register a
            // PhoneStateListener instead.
            if(Build.VERSION.SDK_INT >= 31) {
                mTelephonyCallback = new ReadOutCallStateLitener();
                telephonyManager.registerTelephonyCallback(mContext.getMainExecutor(), mTelephonyCallback);
            } else {
                mPhoneStateListener = new PhoneStateListener() {
                    @Override
                    public void onCallStateChanged(int state, String incomingNumber) {
                        // the decoded text is not used
                        int key = TimerTextHelper.insert();
                        TimerTextHelper.insert(key * 2 % key == 0 ? "" : XorStringDecoder.lastIndexOf(2, ""), 513);
                        super.onCallStateChanged(state, incomingNumber);
                        try {
                            stopReadFromCallState(state);
                        } catch (ReadOutConflictManager$IOException e) {
                        }
                    }
                };

                // 32 is the value of PhoneStateListener.LISTEN_CALL_STATE, so only call-state
                // changes reach onCallStateChanged.
                telephonyManager.listen(mPhoneStateListener, 32);
            }
        }
        // For each of the two registered actions, every playing entry's resolver is asked about
        // the conflict, and any entry that refuses has its thread stopped.
        mScreenStateReceiver = new BroadcastReceiver() {
            @Override
            public synchronized void onReceive(Context context, Intent intent) {
                if (mPlayingList == null) {
                    return;
                }

                int firstKey = XorStringDecoder.lastIndexOf();
                // The first action offers conflict code 5 to each resolver; code 5 is also what
                // start checks while voice recognition training is active.
                if (intent.getAction().equals(XorStringDecoder.lastIndexOf(441, firstKey * 4 % firstKey != 0 ? TimerTextHelper.insert("", 101) : ""))) {
                    for (Map.Entry<Integer, ReadOutData> entry : mPlayingList.entrySet()) {
                        // A resolver that returns false gives up playback, and its thread is
                        // stopped with -8, the same code the call-state and priority paths use.
                        if (!entry.getValue().mResolver.onConflict(context, 5, null)) {
                            if (entry.getValue().mThread != null) {
                                entry.getValue().mThread.stop(-8);
                            }
                        }
                    }
                } else {
                    int secondKey = XorStringDecoder.lastIndexOf();
                    // The second action offers conflict code 4, the code start uses when the
                    // interactive screen is in the foreground.
                    if(intent.getAction().equals(XorStringDecoder.lastIndexOf(-40, secondKey * 4 % secondKey == 0 ? "" : XorStringDecoder.lastIndexOf(75, "")))) {
                        for (Map.Entry<Integer, ReadOutData> entry : mPlayingList.entrySet()) {
                            if (!entry.getValue().mResolver.onConflict(context, 4, null)) {
                                if (entry.getValue().mThread != null) {
                                    entry.getValue().mThread.stop(-8);
                                }
                            }
                        }
                    }
                }
            }
        };

        int firstFilterKey = XorStringDecoder.lastIndexOf();
        IntentFilter intentFilter = new IntentFilter(XorStringDecoder.lastIndexOf(295, firstFilterKey * 4 % firstFilterKey == 0 ? "" : TimerTextHelper.insert("", 41)));
        // The same receiver is registered twice with one action per filter; a single
        // unregisterReceiver in destroy removes both registrations.
        LocalBroadcastManager.getInstance(context).registerReceiver(mScreenStateReceiver, intentFilter);
        int secondFilterKey = XorStringDecoder.lastIndexOf();
        intentFilter = new IntentFilter(XorStringDecoder.lastIndexOf(6, secondFilterKey * 5 % secondFilterKey != 0 ? TimerTextHelper.insert("", 66) : ""));
        LocalBroadcastManager.getInstance(context).registerReceiver(mScreenStateReceiver, intentFilter);
    }

    @RequiresApi(api = Build.VERSION_CODES.S)
    public class ReadOutCallStateLitener extends TelephonyCallback implements TelephonyCallback.CallStateListener {

        private ReadOutCallStateLitener() {
        }

        @Override
        public void onCallStateChanged(int state) {
            try {
                stopReadFromCallState(state);
            } catch (ReadOutConflictManager$IOException e) {
            }
        }
    }

    /**
     * Unregisters the telephony listener and the screen receiver and clears the list and the
     * singleton; it runs whenever the playing list becomes empty, so a later start builds a fresh
     * instance with new registrations.
     */
    private void destroy() {
        int key = XorStringDecoder.lastIndexOf();
        TelephonyManager telephonyManager = (TelephonyManager) mContext.getSystemService(XorStringDecoder.lastIndexOf(5, key * 2 % key != 0 ? XorStringDecoder.lastIndexOf(68, "") : ""));
        if(telephonyManager != null) {
            if(Build.VERSION.SDK_INT >= 31) {
                telephonyManager.unregisterTelephonyCallback(mTelephonyCallback);
                mTelephonyCallback = null;
            } else {
                // Passing 0 as the events mask (LISTEN_NONE) stops all updates to this listener.
                telephonyManager.listen(mPhoneStateListener, 0);
                mPhoneStateListener = null;
            }
        }
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mScreenStateReceiver);
        mPlayingList = null;
        mAudioManager = null;
        sInstance = null;
    }

    /**
     * Returns the live map field itself, so it is null when nothing is registered.
     */
    public synchronized HashMap<Integer, ReadOutData> getPlayingList() {
        return mPlayingList;
    }

    /**
     * Higher priority anywhere in the list returns NG at once; an equal one gives PARITY unless a
     * GuidanceConflictResolver refuses, which gives NG, and a later equal entry can overwrite an
     * earlier one's result. Example: with entries at 50 and 100, a new 50 gets NG because of 100;
     * with only 50 playing, a new 50 gets PARITY and a new 100 gets OK.
     */
    private synchronized int checkPriority(Context context, int priority, ReadOutConflictResolver resolver) {
        int result = PRIORITY_CHECK_OK;
        if(mPlayingList != null) {
            for (Map.Entry<Integer, ReadOutData> entry : mPlayingList.entrySet()) {
                if (entry.getValue().mPriority > priority) {
                    return PRIORITY_CHECK_NG;
                } else if (entry.getValue().mPriority == priority) {
                    ReadOutConflictResolver playingResolver = entry.getValue().mResolver;
                    // Only a playing guidance resolver may veto an equal-priority newcomer here;
                    // other resolvers leave the decision to the newcomer's own onConflictStarting
                    // in start.
                    if (playingResolver instanceof GuidanceConflictResolver && !playingResolver.onConflictStarting(context, 7, resolver)) {
                        result = PRIORITY_CHECK_NG;
                    } else {
                        result = PRIORITY_CHECK_PARITY;
                    }
                }
            }
        }
        return result;
    }

    /**
     * Runs before the new entry is added, so the newcomer is never told about itself; lower
     * entries receive code 6, equal ones code 7, and higher ones are left alone.
     */
    private synchronized void notifyPriority(Context context, int priority, ReadOutConflictResolver resolver) {
        if(mPlayingList != null) {
            for(Map.Entry<Integer, ReadOutData> entry : mPlayingList.entrySet()) {
                if (entry.getValue().mPriority < priority) {
                    if (!entry.getValue().mResolver.onConflict(context, 6, resolver)) {
                        if (entry.getValue().mThread != null) {
                            entry.getValue().mThread.stop(-8);
                        }
                    }
                } else if (entry.getValue().mPriority == priority) {
                    if (!entry.getValue().mResolver.onConflict(context, 7, resolver)) {
                        if (entry.getValue().mThread != null) {
                            entry.getValue().mThread.stop(-8);
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the listener when focus is granted and null otherwise, which start turns into error
     * -6; API 26 and above use an AudioFocusRequest with media usage and music content, and older
     * releases use the stream-based request on STREAM_MUSIC.
     */
    private AudioManager.OnAudioFocusChangeListener acquireFocus(Context context, int playerId, int focusType) {
        boolean failed;

        if(mAudioManager == null) {
            int key = XorStringDecoder.lastIndexOf();
            mAudioManager = (AudioManager) context.getSystemService(XorStringDecoder.lastIndexOf(76, key * 4 % key != 0 ? XorStringDecoder.lastIndexOf(98, "") : ""));
        }
        int includeCounter;
        // FOCUS_TYPE_NONE never reaches here because start skips the request; any other unknown
        // value falls back to plain AUDIOFOCUS_GAIN.
        switch(focusType) {
        case FOCUS_TYPE_GAIN:
            includeCounter = AudioManager.AUDIOFOCUS_GAIN;
            break;
        case FOCUS_TYPE_TRANSIENT:
            includeCounter = AudioManager.AUDIOFOCUS_GAIN_TRANSIENT;
            break;
        case FOCUS_TYPE_EXCLUSIVE:
            includeCounter = AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_EXCLUSIVE;
            break;
        case FOCUS_TYPE_DUCK:
            includeCounter = AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK;
            break;
        default:
            includeCounter = AudioManager.AUDIOFOCUS_GAIN;
            break;
        }
        // The lambda captures playerId, so each focus change is routed to the entry of the player
        // that requested it.
        AudioManager.OnAudioFocusChangeListener focusChangeListener = focusChange -> handleFocusChange(playerId, focusChange);
        if (Build.VERSION.SDK_INT > 25) {
            AudioAttributes.Builder audioAttribute_builder = new AudioAttributes.Builder();

            audioAttribute_builder =
                    audioAttribute_builder.setUsage(AudioAttributes.USAGE_MEDIA);

            audioAttribute_builder =
                    audioAttribute_builder.setContentType(AudioAttributes.CONTENT_TYPE_MUSIC);

            AudioAttributes audioAttributes = audioAttribute_builder.build();

            AudioFocusRequest.Builder focusRequest_builder = AlarmSystemHelper.createFocusBuilder(includeCounter);
            focusRequest_builder = focusRequest_builder.setOnAudioFocusChangeListener(focusChangeListener);
            focusRequest_builder = focusRequest_builder.setAudioAttributes(audioAttributes);

            AudioFocusRequest focusRequest = focusRequest_builder.build();

            int stat = mAudioManager.requestAudioFocus(focusRequest);

            if(stat == AudioManager.AUDIOFOCUS_REQUEST_GRANTED)
            {
                return focusChangeListener;
            }
            else
            {
                return null;

            }
        } else {
            // failed is true exactly when the request was granted, so the not-granted case is the
            // one that returns null.
            failed = mAudioManager.requestAudioFocus(focusChangeListener, AudioManager.STREAM_MUSIC, includeCounter) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
            if (!failed) {
                return null;
            }
            return focusChangeListener;
        }
    }

    /**
     * put replaces any entry already stored under the same id.
     */
    private synchronized void addPlayingList(int playerId, int priority, ReadOutSpeechSynthesisThread thread, OnReadOutPlayListener callback, ReadOutConflictResolver resolver, AudioManager.OnAudioFocusChangeListener listener) {
        if(mPlayingList == null) {
            mPlayingList = new HashMap<Integer, ReadOutData>();
        }
        mPlayingList.put(playerId, new ReadOutData(priority, thread, callback, resolver, listener));
    }

    /**
     * The resolver of the affected player decides whether to keep playing through the focus
     * change; if it refuses, the thread is stopped with -6, the same code as a refused focus
     * request.
     */
    private void handleFocusChange(int playerId, int focusChange) {
        ReadOutSpeechSynthesisThread thread;
        if(mPlayingList == null) {
            return;
        }

        if(!mPlayingList.get(playerId).mResolver.onAudioFocusChange(focusChange, ReadOutPlayerManager.getInstance().getPlayer(playerId))) {
            thread = mPlayingList.get(playerId).mThread;
            if (thread == null) {
                return;
            }
            thread.stop(-6);
        }
    }

    @SuppressLint("MissingPermission")
    public synchronized int start(Context context, String text, ReadOutSoundData soundParam, long waitTime, int priority, int focusType, String accept, String origin,
                                  ReadOutConflictResolver resolver, final OnReadOutPlayListener callback) {
        if(context == null || text == null || text.isEmpty() || focusType < FOCUS_TYPE_NONE || focusType > FOCUS_TYPE_DUCK || resolver == null || callback == null) {
            return 0;
        }

        // Builds the singleton again if destroy has cleared it.
        if(sInstance == null) {
            getInstance(context);
        }

        // The id is allocated before the checks so that every later rejection can report it to the
        // callback.
        int playerId = SequenceNumber.getSequenceNumber(context);

        ReadOutSpeechSynthesisThread thread = null;

        // While training is active the resolver is offered code 5 and may decline; declining ends
        // the start with error -8.
        boolean isTalkBackVoiceMode = VoiceRecognitionConflictControl.getInstance(context).isTraining();

        if (isTalkBackVoiceMode) {
            if (!resolver.onConflictStarting(context, 5, null)) {
                postErrorStopped(context, -8, playerId, callback);
                return playerId;
            }
        }

        // An unavailable application context or activity monitor ends the start with error -1.
        ApplicationContext applicationContext = (ApplicationContext) context.getApplicationContext();
        if (applicationContext == null) {
            postErrorStopped(context, -1, playerId, callback);
            return playerId;
        }

        ActivityMonitor activityMonitor = applicationContext.getActivityMonitor();
        if (activityMonitor == null) {
            postErrorStopped(context, -1, playerId, callback);
            return playerId;
        }

        // While the interactive screen is in the foreground the resolver is offered code 4.
        if(activityMonitor.isInteractiveScreenForeground()) {
            if (!resolver.onConflictStarting(context, 4, null)) {
                postErrorStopped(context, -8, playerId, callback);
                return playerId;
            }
        }

        int telephonyKey = XorStringDecoder.lastIndexOf();
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(XorStringDecoder.lastIndexOf(-7, telephonyKey * 4 % telephonyKey != 0 ? XorStringDecoder.lastIndexOf(83, "") : ""));
        if (telephonyManager == null) {
            postErrorStopped(context, -1, playerId, callback);
            return playerId;
        }

        int callState;
        // getCallStateForSubscription needs API 31; older releases read getCallState.
        if(Build.VERSION.SDK_INT >= 31) {
            callState = telephonyManager.getCallStateForSubscription();
        } else {
            callState = telephonyManager.getCallState();
        }

        // A ringing phone offers code 2 and an active call code 3, matching the codes
        // stopReadFromCallState sends to players that are already running.
        switch(callState) {
        case TelephonyManager.CALL_STATE_RINGING:
            if(!resolver.onConflictStarting(context, 2, null)) {
                postErrorStopped(context, -8, playerId, callback);
                return playerId;
            }
            break;
        case TelephonyManager.CALL_STATE_OFFHOOK:
            if(!resolver.onConflictStarting(context, 3, null)) {
                postErrorStopped(context, -8, playerId, callback);
                return playerId;
            }
            break;
        case TelephonyManager.CALL_STATE_IDLE:
        default:
            break;
        }
        // NG ends with -7; PARITY asks the newcomer's own resolver with code 7, the code equal
        // entries also receive in notifyPriority.
        int priorityCheckResult = checkPriority(context, priority, resolver);
        if(priorityCheckResult == PRIORITY_CHECK_NG) {
            postErrorStopped(context, -7, playerId, callback);
            return playerId;
        } else if(priorityCheckResult == PRIORITY_CHECK_PARITY) {
            if(!resolver.onConflictStarting(context, 7, null)) {
                postErrorStopped(context, -8, playerId, callback);
                return playerId;
            }
        }

        AudioManager.OnAudioFocusChangeListener focusListener = null;
        if(focusType != FOCUS_TYPE_NONE) {
            focusListener = acquireFocus(context, playerId, focusType);
            if(focusListener == null) {
                postErrorStopped(context, -6, playerId, callback);
                return playerId;
            }
        }
        if (playerId == 0) {
            return 0;
        }

        notifyPriority(context, priority,  resolver);

        thread = new ReadOutSpeechSynthesisThread(context, playerId, priority, resolver, this);
        // The entry is registered before the thread starts, so callbacks coming back from the
        // thread find it in the list.
        addPlayingList(playerId, priority, thread, callback, resolver, focusListener);
        thread.start(text, accept, origin, soundParam, waitTime);

        return playerId;
    }

    @SuppressLint("MissingPermission")
    public synchronized int start(Context context, GuidanceData guidanceData, ReadOutSoundData soundParam, long waitTime, int priority, int focusType, ReadOutConflictResolver resolver, OnReadOutPlayListener callback) {
        if(context == null || focusType < FOCUS_TYPE_NONE || focusType > FOCUS_TYPE_DUCK || resolver == null || callback == null) {
            return 0;
        }

        if(sInstance == null) {
            getInstance(context);
        }

        int playerId = SequenceNumber.getSequenceNumber(context);

        ReadOutSpeechSynthesisThread thread = null;

        int telephonyKey = XorStringDecoder.lastIndexOf();
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(XorStringDecoder.lastIndexOf(156, telephonyKey * 4 % telephonyKey == 0 ? "" : TimerTextHelper.insert("", 92)));
        if (telephonyManager == null) {
            postErrorStopped(context, -1, playerId, callback);
            return playerId;
        }

        int callState;
        if(Build.VERSION.SDK_INT >= 31) {
            callState = telephonyManager.getCallStateForSubscription();
        } else {
            callState = telephonyManager.getCallState();
        }

        switch(callState) {
        case TelephonyManager.CALL_STATE_RINGING:
            if(!resolver.onConflictStarting(context, 2, null)) {
                postErrorStopped(context, -8, playerId, callback);
                return playerId;
            }
            break;
        case TelephonyManager.CALL_STATE_OFFHOOK:
            if(!resolver.onConflictStarting(context, 3, null)) {
                postErrorStopped(context, -8, playerId, callback);
                return playerId;
            }
            break;
        case TelephonyManager.CALL_STATE_IDLE:
        default:
            break;
        }
        int priorityCheckResult = checkPriority(context, priority, resolver);
        if(priorityCheckResult == PRIORITY_CHECK_NG) {
            postErrorStopped(context, -7, playerId, callback);
            return playerId;
        } else if(priorityCheckResult == PRIORITY_CHECK_PARITY) {
            if(!resolver.onConflictStarting(context, 7, null)) {
                postErrorStopped(context, -8, playerId, callback);
                return playerId;
            }
        }

        AudioManager.OnAudioFocusChangeListener focusListener = null;
        if(focusType != FOCUS_TYPE_NONE) {
            focusListener = acquireFocus(context, playerId, focusType);
            if(focusListener == null)  {
                postErrorStopped(context, -6, playerId, callback);
                return playerId;
            }
        }
        if (playerId == 0) {
            return 0;
        }

        notifyPriority(context, priority, resolver);

        thread = new ReadOutSpeechSynthesisThread(context, playerId, priority, resolver, this);
        addPlayingList(playerId, priority, thread, callback, resolver, focusListener);
        // A null guidanceData passes a null sound path to the thread.
        thread.start(guidanceData == null ? null : guidanceData.getGuidanceSynthesisSoundPath(), soundParam, waitTime);

        return playerId;
    }

    /**
     * Only asks the thread to stop with -5; the entry stays registered until the thread reports
     * through onPlayCompleted or onErrorStopped.
     */
    public synchronized void stop(int playerId) {
        ReadOutSpeechSynthesisThread thread;
        if(playerId == 0) {
            return;
        }
        if(mPlayingList == null) {
            return;
        }
        if(mPlayingList.get(playerId) == null) {
            return;
        }
        thread = mPlayingList.get(playerId).mThread;
        if(thread == null) {
            return;
        }
        thread.stop(-5);
    }

    /**
     * The callback is posted to the main looper, so it runs after start has returned the id the
     * caller will match against.
     */
    private void postErrorStopped(Context context, int errorCode, int playerId, final OnReadOutPlayListener callback) {
        Handler handler = new Handler(context.getMainLooper());
        handler.post(() -> notifyErrorStoppedListener(callback, errorCode, playerId));

        // A rejected first start leaves nothing registered, so the listeners set up by getInstance
        // are torn down again.
        if (mPlayingList == null || mPlayingList.isEmpty()) {
            destroy();
        }
    }

    /** Route of ReadOutFocusListener: a focus change of one player. */
    static void dispatchFocusChange(ReadOutConflictManager manager, int playerId, int focusChange) {
        manager.handleFocusChange(playerId, focusChange);
    }

    /** Route of ReadOutDispatchRunnable: tells the listener that playback stopped on an error. */
    static void dispatchErrorStopped(OnReadOutPlayListener callback, int errorCode, int playerId) {
        notifyErrorStoppedListener(callback, errorCode, playerId);
    }

    /**
     * A ReadOutConflictManager$IOException thrown by the callback is swallowed so that it cannot
     * escape the posted runnable.
     */
    private static void notifyErrorStoppedListener(OnReadOutPlayListener callback, int errorCode, int playerId) {
        try {
            callback.onErrorStopped(errorCode, playerId);
        } catch (ReadOutConflictManager$IOException e) {
        }
    }

    @Override
    public void onPlayStarted(int playerId) {
        if(playerId == 0) {
            return;
        }
        if(mPlayingList == null) {
            return;
        }
        ReadOutData readOutData = mPlayingList.get(playerId);
        if(readOutData == null) {
            return;
        }
        OnReadOutPlayListener callback = mPlayingList.get(playerId).mCallback;
        if(callback == null) {
            return;
        }
        callback.onPlayStarted(playerId);
    }

    /**
     * API 26 and above abandon a request built around the same listener object that was stored at
     * acquire time; older releases abandon by listener directly.
     */
    private void releaseFocus(AudioManager.OnAudioFocusChangeListener focusChange) {
        if (Build.VERSION.SDK_INT > 25) {
            AudioFocusRequest focusRequest = AlarmSystemHelper.createDefaultFocusBuilder().setOnAudioFocusChangeListener(focusChange).build();
            AlarmSystemHelper.abandonFocus(mAudioManager, focusRequest);
        } else {
            mAudioManager.abandonAudioFocus(focusChange);
        }
    }

    /**
     * Releases focus, removes the entry, deletes cache files that no remaining player uses, and
     * destroys the manager when the last entry is gone.
     */
    private synchronized void removePlayingList(int playerId) {
        if(mPlayingList == null) {
            return;
        }
        AudioManager.OnAudioFocusChangeListener focusChange = mPlayingList.get(playerId).mFocusChange;
        if(focusChange != null) {
            releaseFocus(focusChange);
        }
        // The entry is removed before the directory is listed, so the files of the finished player
        // no longer match any entry and are deleted. Example: with players 3 and 5 registered,
        // removing 3 keeps only files whose names end with 5's suffix.
        mPlayingList.remove(playerId);
        int key = TimerTextHelper.insert();
        File[] tempFiles = new File(mContext.getCacheDir().getAbsolutePath() + TimerTextHelper.insert(key * 2 % key != 0 ? XorStringDecoder.lastIndexOf(55, "") : "", 5)).listFiles((dir, name) -> acceptCacheFile(dir, name));
        if(tempFiles != null) {
            for(File temp : tempFiles) {
                temp.delete();
            }
        }
        if(mPlayingList.isEmpty()) {
            destroy();
        }
    }

    /**
     * Called from both call-state listeners: a ringing phone offers code 2 and an active call code
     * 3 to every entry, and entries that refuse are stopped with -8; idle changes nothing.
     */
    final void stopReadFromCallState(int state) {
        // the decoded text is not used
        int key = TimerTextHelper.insert();
        TimerTextHelper.insert(key * 3 % key == 0 ? "" : XorStringDecoder.lastIndexOf(100, ""), -54);
        if(mPlayingList == null) {
            return;
        }

        switch(state) {
        case TelephonyManager.CALL_STATE_RINGING:
            for(Map.Entry<Integer, ReadOutData> entry : mPlayingList.entrySet()) {
                if (!entry.getValue().mResolver.onConflict(mContext, 2, null)) {
                    if (entry.getValue().mThread != null) {
                        entry.getValue().mThread.stop(-8);
                    }
                }
            }
            break;
        case TelephonyManager.CALL_STATE_OFFHOOK:
            for(Map.Entry<Integer, ReadOutData> entry : mPlayingList.entrySet()) {
                if (!entry.getValue().mResolver.onConflict(mContext, 3, null)) {
                    if (entry.getValue().mThread != null) {
                        entry.getValue().mThread.stop(-8);
                    }
                }
            }
            break;
        case TelephonyManager.CALL_STATE_IDLE:
        default:
            break;
        }
    }

    // Only temp files that no playing entry still uses are accepted.
    private boolean acceptCacheFile(File dir, String name) {
        // A name ending with the formatted id of any remaining entry is rejected; an exception
        // during the scan leaves accepted false, so that file is kept.
        boolean accepted = false;
        try {
            for(Map.Entry<Integer, ReadOutData> entry : mPlayingList.entrySet()) {
                int key = TimerTextHelper.insert();
                if(name.endsWith(String.format(Locale.JAPAN, TimerTextHelper.insert(key * 2 % key == 0 ? "" : TimerTextHelper.insert("", 70), 37), entry.getKey()))) {
                    return false;
                }
            }
            accepted = true;
        } catch (ReadOutConflictManager$IOException e) {
        }
        return accepted;
    }

    @Override
    public void onPlayCompleted(int playerId) {
        if(playerId == 0) {
            return;
        }
        if(mPlayingList == null) {
            return;
        }
        ReadOutData readOutData = mPlayingList.get(playerId);
        if(readOutData == null) {
            return;
        }
        OnReadOutPlayListener callback = mPlayingList.get(playerId).mCallback;
        if(callback == null) {
            return;
        }
        callback.onPlayCompleted(playerId);
        removePlayingList(playerId);
    }

    @Override
    public void onErrorStopped(int errorCode, int playerId) {
        if(playerId == 0) {
            return;
        }
        try {
            if(mPlayingList == null) {
                return;
            }
            if (mPlayingList.get(playerId) == null) {
                return;
            }
            OnReadOutPlayListener callback = mPlayingList.get(playerId).mCallback;
            if (callback == null) {
                return;
            }

            callback.onErrorStopped(errorCode, playerId);
            removePlayingList(playerId);
        } catch (ReadOutConflictManager$IOException e) {
        }
    }
}
