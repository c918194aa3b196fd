/*
 * Runs a parsed list of voice-agent commands on its own thread. It dispatches each command by
 * property id to order, general, view or composite handlers, and turns them into previews,
 * balloons, speech, searches and registrations. Work that touches the manager is posted through
 * runOnMainThread to a handler bound to the constructing thread's looper (the handler thread). The
 * worker then blocks in waitComplete until complete, fail or cancel moves mStatus off the running
 * value 1. Failure and cancellation travel as exceptions thrown by waitComplete and checkCancel,
 * and run() turns them into error, cancel or finish notifications. Searches leave their results in
 * static fields (contacts, schedules, memos, alarm id) that later preview and read-out commands
 * read, so a search must run before the command that shows its result.
 */
package com.ixvano.android.mascot.interactive.model.manager;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.ixvano.android.mascot.DcmLog;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.model.interpretation.AudioControlViewParameter;
import com.ixvano.android.mascot.interactive.model.interpretation.AudioStreamViewParameter;
import com.ixvano.android.mascot.interactive.model.interpretation.CommandParameter;
import com.ixvano.android.mascot.interactive.model.interpretation.InputSupportParameter;
import com.ixvano.android.mascot.interactive.model.interpretation.InputSupportViewParameter;
import com.ixvano.android.mascot.interactive.model.interpretation.IntendedInterpretationEntity;
import com.ixvano.android.mascot.interactive.model.interpretation.MascotViewParameter;
import com.ixvano.android.mascot.interactive.model.interpretation.PreViewParameter;
import com.ixvano.android.mascot.interactive.model.interpretation.ViewParameter;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import android.content.Intent;
import com.ixvano.android.mascot.interactive.model.interpretation.BalloonViewParameter;
import com.ixvano.android.mascot.interactive.model.interpretation.GeneralParameter;
import com.ixvano.android.mascot.interactive.model.interpretation.GeneralParameterSendMessage;
import com.ixvano.android.mascot.interactive.model.interpretation.OrderParameter;
import com.ixvano.android.mascot.interactive.model.interpretation.QuestionnaireViewParameter;
import com.ixvano.android.mascot.utils.timer.TimerUtils;
import java.util.Calendar;
import android.content.ActivityNotFoundException;
import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.alarm.AlarmUtils;
import com.ixvano.android.mascot.chara.data.data.MascotData;
import com.ixvano.android.mascot.chara.data.data.MascotDataDbParam;
import com.ixvano.android.mascot.chara.data.data.MascotDataParam;
import com.ixvano.android.mascot.chara.data.data.MascotHeaderData;
import com.ixvano.android.mascot.configs.VoiceAgentConfig;
import com.ixvano.android.mascot.interactive.model.interpretation.MicOnParameter;
import com.ixvano.android.mascot.interactive.ui.PreviewInfo;
import com.ixvano.android.mascot.interactive.model.interpretation.OrderParameterLockSearch;
import java.util.Collection;
import java.util.TreeMap;
import com.ixvano.android.mascot.interactive.model.interpretation.ButtonParameter;
import com.ixvano.android.mascot.interactive.model.interpretation.ButtonViewParameter;
import com.ixvano.android.mascot.interactive.model.interpretation.OrderParameterContactsDetail;
import com.ixvano.android.mascot.interactive.model.interpretation.OrderParameterPhoneCall;
import com.ixvano.android.mascot.interactive.model.interpretation.ShowKeyguardParameter;
import com.ixvano.android.mascot.interactive.model.interpretation.SleepViewParameter;
import com.ixvano.android.mascot.utils.toast.ToastDialogUtils;
import com.ixvano.android.mascot.interactive.model.interpretation.NewsViewParameter;
import com.ixvano.android.mascot.interactive.model.interpretation.TimerViewParameter;
import com.ixvano.android.mascot.interactive.model.interpretation.WebViewParameter;
import com.ixvano.android.mascot.spf.ContentData;
import java.net.URL;
import android.content.ComponentName;
import com.ixvano.android.mascot.chara.data.data.MascotContentManager;
import com.ixvano.android.mascot.interactive.model.interpretation.PreViewParameterAlarmRegistry;
import com.ixvano.android.mascot.interactive.model.interpretation.PreViewParameterMemoRegistry;
import com.ixvano.android.mascot.interactive.model.interpretation.PreViewParameterMemoSearch;
import com.ixvano.android.mascot.interactive.model.interpretation.PreViewParameterScheduleRegistry;
import com.ixvano.android.mascot.interactive.model.interpretation.PreViewParameterScheduleSearch;
import android.os.Build;
import com.ixvano.android.mascot.alarm.AlarmData;
import com.ixvano.android.mascot.interactive.model.interpretation.OrderParameterAlarmRegistry;
import com.ixvano.android.mascot.interactive.model.interpretation.PreViewParameterShoppingMemoRegistry;
import com.ixvano.android.mascot.interactive.model.interpretation.PreViewParameterShoppingMemoSearchAll;
import com.ixvano.android.mascot.interactive.model.interpretation.ReadOutPreViewParameter;
import com.ixvano.android.mascot.interactive.model.synthesis.FixedSpeechRequestEntity;
import com.ixvano.android.mascot.interactive.model.synthesis.SpeechSynthesisUtils;
import com.ixvano.android.mascot.utils.notification.NotificationUtils;
import android.content.pm.PackageManager;
import com.ixvano.android.mascot.interactive.model.interpretation.OrderInfo;
import com.ixvano.android.mascot.interactive.model.interpretation.OrderParameterMemoEdit;
import com.ixvano.android.mascot.interactive.model.interpretation.OrderParameterScheduleEdit;
import android.content.pm.PackageInfo;
import com.ixvano.android.mascot.interactive.model.interpretation.OrderParameterContactsSearch;
import com.ixvano.android.mascot.interactive.model.interpretation.OrderParameterMemoSearch;
import com.ixvano.android.mascot.interactive.model.interpretation.OrderParameterPackageSearch;
import com.ixvano.android.mascot.interactive.model.interpretation.OrderParameterScheduleSearch;
import com.ixvano.android.mascot.interactive.model.interpretation.SearchKeyword;
import com.ixvano.android.mascot.spf.TerminalInfo;
import com.ixvano.android.mascot.top.ui.menu.SystemApiHelper;
import android.net.Uri;
import com.ixvano.android.mascot.interactive.model.interpretation.ActionParameter;
import com.ixvano.android.mascot.interactive.model.interpretation.OrderParameterIntent;
import com.ixvano.android.mascot.interactive.model.interpretation.OrderParameterTimerSearch;
import com.ixvano.android.mascot.utils.scheme.UrlSchemeParseUtils;

/**
 * A Thread can be started only once, so each instance executes a single command run, and its
 * mutable fields describe that one run. Posted runnables call complete, fail and cancel on the
 * handler thread while everything else runs on this thread. For that reason the status, flag and
 * database-holder accessors are synchronized on this object, and waitComplete waits on the same
 * monitor.
 */
class CommandThread extends Thread {
    private static final String CLASS = "";
    private static final boolean DEBUG = false;
    /**
     * Task-id ranges for web previews: MIN_MAP_ID to MAX_MAP_ID (106000 to 106999 inclusive) mark
     * a map, and MIN_VINFO_ID to MAX_VINFO_ID (115010 to 115019) mark vehicle information.
     * createWebView tests the same bounds written as literals, so both places must change
     * together.
     */
    private static final int MAX_MAP_ID = 106999;
    private static final int MAX_VINFO_ID = 115019;
    private static final int MIN_MAP_ID = 106000;
    private static final int MIN_VINFO_ID = 115010;
    /**
     * List caps. remapKeyPhoneBook limits a phone book preview to 100 numbers, addresses or
     * contacts. previewScheduleSearch and createMemoPreviewMap cap their maps at 100 entries using
     * the same value as a literal.
     */
    private static final int PHONEBOOK_VIEW_MAX = 100;
    private static final String READ_OUT_1SPACE = "";
    private static final String READ_OUT_2SPACE = "";
    private static final String READ_OUT_HALFSPACE = "";
    private static final int SCHEDULE_VIEW_MAX = 100;
    /**
     * Values stored in mStatus: 0 idle, 1 a posted step is running and waitComplete blocks, 2
     * completed, 3 canceled, 4 failed. waitComplete throws CancelException for 3 and
     * FailureException for 4. complete, cancel and fail each change the state only while it is 1,
     * so the first of them to arrive decides the outcome of a step.
     */
    private static final int STAT_CANCELED = 3;
    private static final int STAT_COMPLETED = 2;
    private static final int STAT_FAILED = 4;
    private static final int STAT_IDLE = 0;
    private static final int STAT_RUNNING = 1;
    private static final String TAG = "";
    /**
     * Delay in milliseconds used while muted: finishApplication, startApplication (method kinds 1
     * and 2) and the post-registration step of registerAlarm post their task 2000 ms later through
     * runOnMainThreadDelayed instead of at once.
     */
    private static final int TRANSITION_DELAY_TIME = 2000;
    /**
     * Static, so search results outlive this instance. A contact search stores its hits here, and
     * a later phone book preview, phone call, balloon or read-out of a name reads them, even when
     * that command runs in another CommandThread.
     */
    private static volatile PhoneBookDatabase.PhoneBookResult sPhoneBookResult = null;
    /**
     * Last schedule search result, written by searchSchedule and turned into a preview by
     * previewScheduleSearch. It is null until a search stores a list.
     */
    private static volatile List<ScheduleEntity> sScheduleList = null;
    /**
     * Last memo list. searchMemo stores the manager's list as returned, while
     * searchAllShoppingMemo stores filtered copies. Both memo list previews read whichever search
     * ran last.
     */
    private static volatile List<MemoEntity> sMemoList = null;
    /**
     * Id of the last alarm inserted by registerAlarm. It is reset to -1 at the start of each
     * insert and stays -1 unless the insert succeeds. previewAlarmEdit copies it into the alarm
     * preview. Being static and package-private, its latest value is visible to every instance.
     */
    static volatile int sAlarmId = -1;
    private CommandThreadListener mCommandThreadListener;
    /**
     * Database objects are held here only while a query runs, so that cancel() and fail(), called
     * from another thread, can stop the query through cancelInternalQuery. The query methods set
     * them just before querying and reset them to null right after.
     */
    private AbstractDatabase mDbInstance = null;
    private ScheduleMemoDataManager mScheduleMemoDbInstance = null;
    /**
     * Read through isCompositeCommandEnabled. While it is true, runCommands keeps folding the list
     * through CompositeCommand.detect; nothing in this class changes it after construction.
     */
    private boolean mEnableCompositeCommand = true;
    /**
     * Set by the public constructor. Nearly every handler reaches previews, audio, timer, keyguard
     * and recognition state through this manager.
     */
    VoiceAgentManager mManager = null;
    Context mContext = null;
    Activity mActivity = null;
    /**
     * Interpretation table for the run. It supplies the order list when no explicit commands were
     * given, the branch lists fetched through getBranch, the terminal info that searches fill in,
     * web content by content id, and the flag that waives permission checks.
     */
    private IntendedInterpretationEntity mTable = null;
    /**
     * Explicit command list. When non-null, run() executes it instead of the table's order list,
     * and changeActiveCommand passes 3 instead of 1 to the manager.
     */
    List<CommandParameter> mSpecifiedCommands = null;

    private List<Runnable> mHandlerPool = new ArrayList<>();
    /**
     * Created from Looper.myLooper() of the thread that constructs this object, so construction
     * needs a thread with a looper. Every runOnMainThread and runOnMainThreadDelayed task executes
     * on that looper's thread.
     */
    private Handler mHandler = new Handler(Looper.myLooper());
    /**
     * Run state guarded by this object's monitor; see the STAT_* values. It is read only through
     * the synchronized getRunningState and written only through setRunningState.
     */
    private Integer mStatus = 0;
    /**
     * Sticky. Once prepareRecognition sees the recognizer disconnected, this stays true, later
     * calls skip reconnecting, and handleDelayedErrors turns it into a FailureException at the end
     * of runCommands.
     */
    private boolean mRecognitionServerConnectionFailed = false;
    /**
     * Set true by the speech-synthesis runnables once a request has been handed to the manager
     * without an exception. Read through isDoneReadOut.
     */
    private boolean mDoneReadOut = false;
    /**
     * Text recorded by runGeneral, runOrder, runView and runPreview before they dispatch.
     * waitComplete appends it to the cancel or failure message, so the exception names the command
     * that was in progress.
     */
    private String mLastCommand = "";
    /**
     * SID of the last memo, shopping memo or schedule stored by a register order. The registry
     * previews copy it into the entity they create, so a preview built after a registration
     * carries that id, and before any registration it is null.
     */
    private String mStoredSid = null;
    /**
     * キャンセルフラグ
     */
    private boolean mCanceled = false;
    /**
     * Set by fail(), checked by checkCancel and by the wrapper of every posted task. notFailed
     * clears it when a failure has been handled locally, so that later steps are not skipped.
     */
    private boolean mFailed = false;
    /**
     * True only while readOut is reading news titles one by one; exposed through isReadNews.
     */
    private boolean mIsReadNews = false;
    /**
     * Last streaming parameter passed to playStreaming. createAudioControlPanel takes the URL,
     * save flag and play position from it; when nothing was streamed the panel has no stream data.
     */
    private AudioStreamViewParameter mAudioStream = null;
    /**
     * Pending delayed task. It is kept so that run()'s finally block can remove it from the
     * handler when the run ends, and it is cleared by runDelayedTask once it fires.
     */
    private Runnable mDelayRunnable = null;
    /**
     * Resource strings filled by loadResources: the closing phrase appended after schedule and
     * memo read-outs, the word placed after a schedule start time, and the phrase read for a
     * schedule without a title.
     */
    private String mReadOutOver = "";
    private String mReadOutFrom = "";
    private String mReadOutScheduleNoTitle = "";
    private DateFormat mTimeFormat;
    /**
     * Values returned by manager.showBalloon and manager.finishBalloon; finishBalloon sleeps for
     * them. -1 means this thread has not shown a balloon yet.
     */
    private int mStartBalloonTime;
    private int mFinishBalloonTime;
    /**
     * True when the adjusted command list contains a mic-on command. It is copied into every
     * preview and button entity as their incomplete flag.
     */
    private boolean mExistMicOn;
    /**
     * Set once the manager reports that a preview of the automatic-execution type was shown. From
     * then on prepareRecognition returns false, so no later step of this run opens the microphone,
     * and nothing in this class resets it.
     */
    private boolean mIsShowingAutomaticExecutionPreview;
    /**
     * Remaining commands of the current runCommands call. runCommands assigns it and removes the
     * head element just before running that command.
     */
    List<CommandParameter> mExecutingCommands;

    static {
        // Creates the shared phone book result holder once per class load, so that
        // sPhoneBookResult is normally non-null even before any search. previewPhoneBook still
        // checks the saved list inside it for null.
        try {
            sPhoneBookResult = new PhoneBookDatabase.PhoneBookResult();
        } catch (CommandThreadIOException ignored) {
        }
    }

    /**
     * Shared initialisation reached through this() from the public constructor. The thread name
     * and the time format pattern come from helper calls, and both balloon times start at -1 until
     * a balloon is shown.
     */
    private CommandThread() {
        super(XorStringDecoder.lastIndexOf(204,
                XorStringDecoder.lastIndexOf() * 2 % XorStringDecoder.lastIndexOf() != 0
                ? TimerTextHelper.insert("", 102) : ""));
        int seed;
        mTimeFormat = new SimpleDateFormat(XorStringDecoder.lastIndexOf(-26,
                (seed = XorStringDecoder.lastIndexOf()) * 3 % seed != 0
                ? XorStringDecoder.lastIndexOf(120, "") : ""), Locale.JAPAN);
        mStartBalloonTime = -1;
        mFinishBalloonTime = -1;
        mExistMicOn = false;
        mIsShowingAutomaticExecutionPreview = false;
        mExecutingCommands = null;
    }

    /**
     * Called from cancel() and fail(), usually on another thread, to stop a phone book or
     * schedule/memo query that the worker is blocked in. The fields are non-null only between
     * saveDbInstance or saveScheduleMemoDbInstance and the reset to null that follows the query.
     */
    private void cancelInternalQuery() {
        try {
            if (mDbInstance != null) {
                mDbInstance.cancel();
            }
            if (mScheduleMemoDbInstance != null) {
                mScheduleMemoDbInstance.cancel();
            }
        } catch (CommandThreadIOException e) {
            //NOP
        }
    }

    /**
     * Public static forwarder so code outside this class can run the private showPreviewWithFlag
     * on a given thread with the preview and footer button unchanged.
     */
    public static void runShowPreview(CommandThread commandThread, PreviewEntity previewEntity, ButtonEntity buttonEntity) {
        commandThread.showPreviewWithFlag(previewEntity, buttonEntity);
    }

    /**
     * Forwarder to doSearchMascot for the task posted by searchMascot's caller path; kind and
     * entity are passed unchanged.
     */
    public static void runSearchMascot(CommandThread commandThread, int i, MascotEntity mascotEntity) {
        commandThread.doSearchMascot(i, mascotEntity);
    }

    /**
     * Tells the manager, on the handler thread, which command source is active: 1 for the table's
     * order list and 3 for an explicit list. The runnable completes only when the manager returns
     * true; otherwise waitComplete keeps blocking until complete, fail or cancel arrives from
     * elsewhere.
     */
    private void changeActiveCommand() {
        try {
            runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    if (mManager.changeActiveCommand(mSpecifiedCommands == null ? 1 : 3)) {
                        complete();
                    }
                }
            });
            waitComplete();
        } catch (CommandThreadIOException ignored) {
        }
    }

    /**
     * Asks the manager, on the handler thread, to switch to the agent named by the two URL
     * parameters, and returns its answer. The one-element array carries the result out of the
     * runnable; doChangeInteractiveAgent writes it and then calls complete. Because complete and
     * waitComplete synchronize on this object, that write is visible when result[0] is read.
     */
    private boolean changeInteractiveAgent(final String str, final String str2) {
        int index = 1;
        boolean[] result = new boolean[1];
        String flagText = "";
        int parseInt = Integer.parseInt("");
        Runnable runnable = null;
        int step;
        boolean[] target;
        String nextFlagText;
        if (parseInt != 0) {
            step = 4;
            target = null;
            nextFlagText = "";
        } else {
            target = result;
            step = 13;
            nextFlagText = "";
            index = 0;
        }
        CommandThread thread;
        if (step != 0) {
            target[index] = false;
            thread = this;
            step = 0;
        } else {
            step += 7;
            flagText = nextFlagText;
            thread = null;
            result = null;
        }
        if (Integer.parseInt(flagText) != 0) {
            step += 10;
        } else {
            CommandThread self = this;
            boolean[] resultHolder = result;
            // Asks the manager on the main thread and stores its answer in the holder
            runnable = () -> self.doChangeInteractiveAgent(resultHolder, str, str2);
            step += 9;
        }
        if (step != 0) {
            thread.runOnMainThread(runnable);
            waitComplete();
        }
        return result[0];
    }

    /**
     * Moves the manager back to state 2 when it is in state 3, 4, 5 or 7, and leaves any other
     * state untouched. It runs before every view command, before every composite command and
     * inside finish(), then completes and waits.
     */
    private void changeStateRunning() {
        try {
            runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        int state = mManager.getState();
                        if (state == 3 || state == 4 || state == 5 || state == 7) {
                            mManager.changeState(2);
                        }
                        complete();
                    } catch (CommandThreadIOException ignored) {
                    }
                }
            });
            waitComplete();
        } catch (CommandThreadIOException ignored) {
        }
    }

    // Aborts the running command once it has been canceled or has failed
    private void checkCancel() {
        // Cancellation takes precedence over failure when both flags are set. runCommand calls
        // this before and after each command, so a fail() made directly on this thread (for
        // example by createNewsView, createTimerView or createQuestionnaireView) surfaces here as
        // a FailureException even when no wait was pending.
        try {
            if (isCanceled()) {
                int seed;
                throw new CancelException(TimerTextHelper.insert((seed = TimerTextHelper.insert()) * 5 % seed == 0 ? "" : TimerTextHelper.insert("", 87), 195));
            } else if (isFailed()) {
                int seed;
                throw new FailureException(TimerTextHelper.insert((seed = TimerTextHelper.insert()) * 4 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(32, ""), 152));
            }
        } catch (Throwable unused) {
            throw rethrow(unused);
        }
    }

    /**
     * Requests the synthesis connection on the handler thread and reports whether the manager's
     * connect state is then 2. The posted runnable does not call complete itself, so the wait
     * lasts until complete, fail or cancel is called on this thread from elsewhere.
     */
    private boolean connectSpeechSynsthesis() {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                try {
                    mManager.connectSpeechSynsthesis(true);
                } catch (CommandThreadIOException ignored) {
                }
            }
        };
        if (Integer.parseInt("") == 0) {
            runOnMainThread(runnable);
            waitComplete();
        }
        return mManager.getSpeechSynthesisConnectState() == 2;
    }

    private PreviewEntity createAudioControlPanel(ViewParameter viewParameter) {
        AudioControlViewParameter audioControlViewParameter = (AudioControlViewParameter) viewParameter;
        String flagText = "";
        int parseInt = Integer.parseInt("");
        String flagText2 = "";
        PreviewEntity previewEntity = null;
        int step;
        String flagText3;
        AudioControlEntity audioControlEntity;
        if (parseInt != 0) {
            step = 10;
            flagText3 = "";
            audioControlViewParameter = null;
            audioControlEntity = null;
        } else {
            audioControlEntity = new AudioControlEntity();
            flagText3 = "";
            step = 9;
        }
        if (step != 0) {
            audioControlEntity.setCopyRight(audioControlViewParameter.getCopyRight());
            flagText3 = "";
        } else {
            audioControlEntity = null;
        }
        if (Integer.parseInt(flagText3) == 0) {
            audioControlEntity.setSmallThumbnail(audioControlViewParameter.getSmallThumbnail());
        }
        audioControlEntity.setLargeThumbnail(audioControlViewParameter.getLargeThumbnail());
        AudioStreamViewParameter audioStream = this.mAudioStream;
        if (audioStream != null) {
            audioControlEntity.setStreamingUrl(audioStream.getUrl());
            if (Integer.parseInt("") == 0) {
                audioControlEntity.setCompleteMessage(this.mAudioStream.getUrl());
            }
            audioControlEntity.setSavePosition(this.mAudioStream.isSavePosition());
            audioControlEntity.setPlayPosition(this.mAudioStream.getPlayPosition() * 1000);
        }
        PreviewEntity previewEntity3 = new PreviewEntity(null);
        int step2;
        if (Integer.parseInt("") != 0) {
            step2 = 13;
            flagText2 = "";
        } else {
            previewEntity3.setViewType(1010);
            previewEntity = previewEntity3;
            step2 = 11;
        }
        if (step2 != 0) {
            previewEntity.setFixView(isFixPreView(audioControlViewParameter.getStatus()));
        } else {
            flagText = flagText2;
        }
        if (Integer.parseInt(flagText) == 0) {
            previewEntity.setPreviewData(createPreviewMap(audioControlEntity));
        }
        previewEntity.setInvokable(true);
        return previewEntity;
    }

    /**
     * Builds the character list preview (view type 26). searchMascot runs the mascot search for
     * the parameter's target info on the handler thread, and the filled MascotEntity becomes the
     * preview's only data.
     */
    private PreviewEntity createCharaView(ViewParameter viewParameter) {
        MascotViewParameter mascotViewParameter = (MascotViewParameter) viewParameter;
        String flagText = "";
        int parseInt = Integer.parseInt("");
        String flagText2 = "";
        PreviewEntity previewEntity = null;
        int step;
        String flagText3;
        int targetInfo;
        ViewParameter targetParameter;
        CommandThread thread;
        if (parseInt != 0) {
            step = 12;
            flagText3 = "";
            targetInfo = 1;
            targetParameter = null;
            thread = null;
        } else {
            targetInfo = mascotViewParameter.getTargetInfo();
            thread = this;
            flagText3 = "";
            targetParameter = mascotViewParameter;
            step = 9;
        }
        MascotEntity mascotEntity;
        PreviewEntity previewEntity2;
        int step2;
        if (step != 0) {
            mascotEntity = thread.searchMascot(targetInfo);
            previewEntity2 = new PreviewEntity(null);
            step2 = 0;
            flagText3 = "";
        } else {
            step2 = step + 5;
            mascotEntity = null;
            previewEntity2 = null;
        }
        if (Integer.parseInt(flagText3) != 0) {
            step2 += 14;
            flagText2 = flagText3;
        } else {
            previewEntity2.setViewType(26);
            step2 += 11;
            previewEntity = previewEntity2;
        }
        if (step2 != 0) {
            previewEntity.setFixView(isFixPreView(targetParameter.getStatus()));
        } else {
            flagText = flagText2;
        }
        if (Integer.parseInt(flagText) == 0) {
            previewEntity.setPreviewData(createPreviewMap(mascotEntity));
        }
        previewEntity.setInvokable(true);
        return previewEntity;
    }

    /**
     * Close-button preview (view type 29) without data. Only the fixed flag depends on the
     * parameter, and it is not invokable.
     */
    private PreviewEntity createCloseButtonView(ViewParameter viewParameter) {
        PreviewEntity previewEntity = null;
        PreviewEntity previewEntity2 = new PreviewEntity(null);
        int step;
        if (Integer.parseInt("") != 0) {
            step = 7;
        } else {
            previewEntity2.setViewType(29);
            previewEntity = previewEntity2;
            step = 12;
        }
        if (step != 0) {
            previewEntity.setFixView(isFixPreView(viewParameter.getStatus()));
        }
        previewEntity.setInvokable(false);
        return previewEntity;
    }

    /**
     * Turns each input-support item into a caption and URL-scheme view entity, in list order, and
     * wraps them in one preview of view type 28. A parameter without a list returns null; an empty
     * list still yields a preview with no rows.
     */
    private PreviewEntity createInputSupportView(ViewParameter viewParameter) {
        InputSupportViewParameter inputSupportViewParameter = (InputSupportViewParameter) viewParameter;
        ArrayList<InputSupportParameter> inputSupportParameterList = (ArrayList<InputSupportParameter>) inputSupportViewParameter.getInputSupportParameterList();
        PreviewEntity previewEntity = null;
        if (inputSupportParameterList == null) {
            return null;
        }
        InputSupportEntity inputSupportEntity = new InputSupportEntity();
        inputSupportEntity.setInputSupportViewData(new ArrayList<>());
        Iterator<InputSupportParameter> iterator = inputSupportParameterList.iterator();
        String flagText;
        String flagText2;
        while (true) {
            boolean hasNext = iterator.hasNext();
            flagText = "";
            flagText2 = "";
            if (!hasNext) {
                break;
            }
            InputSupportParameter next = iterator.next();
            int step;
            InputSupportParameter inputSupportParameter;
            InputSupportViewEntity inputSupportViewEntity;
            String flagText3;
            if (Integer.parseInt("") != 0) {
                step = 7;
                inputSupportParameter = null;
                inputSupportViewEntity = null;
                flagText3 = "";
            } else {
                inputSupportParameter = next;
                inputSupportViewEntity = new InputSupportViewEntity();
                step = 14;
                flagText3 = "";
            }
            if (step != 0) {
                inputSupportViewEntity.setCaption(inputSupportParameter.getText());
            } else {
                inputSupportViewEntity = null;
                flagText2 = flagText3;
            }
            if (Integer.parseInt(flagText2) == 0) {
                inputSupportViewEntity.setUrlScheme(inputSupportParameter.getUrlScheme());
            }
            inputSupportEntity.getInputSupportViewData().add(inputSupportViewEntity);
        }
        PreviewEntity previewEntity2 = new PreviewEntity(null);
        int step;
        if (Integer.parseInt("") != 0) {
            step = 13;
            flagText = "";
        } else {
            previewEntity2.setViewType(28);
            previewEntity = previewEntity2;
            step = 6;
        }
        if (step != 0) {
            previewEntity.setFixView(isFixPreView(inputSupportViewParameter.getStatus()));
        } else {
            flagText2 = flagText;
        }
        if (Integer.parseInt(flagText2) == 0) {
            previewEntity.setPreviewData(createPreviewMap(inputSupportEntity));
        }
        previewEntity.setInvokable(false);
        return previewEntity;
    }

    /**
     * Phone history preview (view type 27) without a data map; only its fixed flag depends on the
     * parameter, and it is not invokable.
     */
    private PreviewEntity createPhoneHistoryView(ViewParameter viewParameter) {
        PreviewEntity previewEntity = null;
        PreviewEntity previewEntity2 = new PreviewEntity(null);
        int step;
        if (Integer.parseInt("") != 0) {
            step = 13;
        } else {
            previewEntity2.setViewType(27);
            previewEntity = previewEntity2;
            step = 7;
        }
        if (step != 0) {
            previewEntity.setFixView(isFixPreView(viewParameter.getStatus()));
        }
        previewEntity.setInvokable(false);
        return previewEntity;
    }

    /**
     * Maps a view command to its preview. Command ids 20, 11, 12, 13, 14, 15, 63 and 64 have
     * dedicated builders; anything else is treated as a PreViewParameter and dispatched on its
     * pattern. Whatever is returned gets the incomplete flag from mExistMicOn, and a null from a
     * builder is passed through unchanged for the caller to handle.
     */
    private PreviewEntity createPreviewEntity(ViewParameter viewParameter) {
        PreviewEntity previewEntity;
        PreviewEntity previewEntity2;
        try {
            if (viewParameter.getCommandId() == 20) {
                previewEntity2 = createWebView(viewParameter);
            } else if (viewParameter.getCommandId() == 11) {
                previewEntity2 = createNewsView(viewParameter);
            } else if (viewParameter.getCommandId() == 12) {
                previewEntity2 = createTimerView(viewParameter);
            } else if (viewParameter.getCommandId() == 13) {
                previewEntity2 = createCharaView(viewParameter);
            } else if (viewParameter.getCommandId() == 14) {
                previewEntity2 = createPhoneHistoryView(viewParameter);
            } else if (viewParameter.getCommandId() == 15) {
                previewEntity2 = createQuestionnaireView(viewParameter);
            } else if (viewParameter.getCommandId() == 63) {
                previewEntity2 = createInputSupportView(viewParameter);
            } else if (viewParameter.getCommandId() == 64) {
                previewEntity2 = createCloseButtonView(viewParameter);
            } else {
                PreViewParameter preViewParameter = (PreViewParameter) viewParameter;
                int pattern = preViewParameter.getPattern();
                int value = 1;
                switch (pattern) {
                    case 1:
                        // Pattern 1 lists contacts with their numbers and addresses removed.
                        // Pattern 2 keeps phone numbers only and yields view type 2, the only
                        // preview type from which callPhone will place a call.
                        previewEntity = previewPhoneBook(preViewParameter, 1, false, false);
                        break;
                    case 2:
                        previewEntity = previewPhoneBook(preViewParameter, 2, true, false);
                        break;
                    case 3:
                        previewEntity = previewScheduleRegisterEdit(preViewParameter);
                        break;
                    case 4:
                        previewEntity = previewScheduleSearch(preViewParameter);
                        break;
                    case 5:
                        previewEntity = previewMemoRegistryEdit(preViewParameter);
                        break;
                    case 6:
                        previewEntity = previewMemoSearch(preViewParameter);
                        break;
                    case 11:
                        previewEntity = previewAlarmEdit(preViewParameter);
                        break;
                    case 12:
                        previewEntity = previewShoppingMemoRegistry(preViewParameter);
                        break;
                    case 13:
                        previewEntity = previewShoppingMemoSearchAll(preViewParameter);
                        break;
                    default: {
                        // Unknown preview pattern: log it and fail the command
                        int seed = TimerTextHelper.insert();
                        String tag;
                        if (seed * 2 % seed == 0) {
                            tag = "";
                        } else {
                            tag = XorStringDecoder.lastIndexOf(70, "");
                        }
                        if (Integer.parseInt("") == 0) {
                            tag = TimerTextHelper.insert(tag, 88);
                        }
                        StringBuilder builder = new StringBuilder();
                        int factor;
                        int divisor;
                        if (Integer.parseInt("") != 0) {
                            factor = 1;
                            divisor = 1;
                        } else {
                            value = TimerTextHelper.insert();
                            factor = 4;
                            divisor = value;
                        }
                        String message;
                        if (value * factor % divisor != 0) {
                            message = XorStringDecoder.lastIndexOf(98, "");
                        } else {
                            message = "";
                        }
                        // The error log and the exception message both end with the unrecognised
                        // pattern number, so that value appears in the log and in the failure that
                        // run() reports.
                        DcmLog.error(tag,
                                builder.append(Integer.parseInt("") == 0 ? TimerTextHelper.insert(message, 3) : message)
                                .append(pattern).toString());
                        int seed2;
                        throw new FailureException(new StringBuilder()
                                .append(TimerTextHelper.insert((seed2 = TimerTextHelper.insert()) * 4 % seed2 == 0
                                ? "" : TimerTextHelper.insert("", 40), 1035))
                                .append(pattern).toString());
                    }
                }
                // Only pattern-based previews are marked invokable here; the dedicated builders
                // above set or leave that flag themselves.
                if (previewEntity != null) {
                    previewEntity.setInvokable(true);
                }
                previewEntity2 = previewEntity;
            }
            if (previewEntity2 != null) {
                previewEntity2.setIncomplete(this.mExistMicOn);
            }
            return previewEntity2;
        } catch (Throwable unused) {
            throw rethrow(unused);
        }
    }

    /**
     * Keys each sub-view with a fresh parent key in list order. A LinkedHashMap keeps insertion
     * order, so the title view and the questions stay in the order createQuestionnaireView added
     * them.
     */
    private Map<Integer, Object> createQuestionnairePreviewMap(List<PreviewEntity> list) {
        try {
            Map<Integer, Object> map = new LinkedHashMap<>();
            PreviewEntity.Key key = new PreviewEntity.Key();
            for (int i = 0; i < list.size(); i++) {
                map.put(key.nextParent(), list.get(i));
            }
            return map;
        } catch (CommandThreadIOException unused) {
            return null;
        }
    }

    /**
     * アンケート表示用のプレビュー情報を生成するメソッド.<br>
     *
     * @param parameter :画面表示用パラメータ
     * @return アンケート用 PreviewEntity を返す.（失敗時はnull）
     */
    private PreviewEntity createQuestionnaireView(ViewParameter parameter) {
        QuestionnaireViewParameter viewParam = (QuestionnaireViewParameter) parameter;
        List<QuestionnaireViewParameter.Question> questions = viewParam.getQuestionsList();

        // An absent or empty question list logs an error, calls fail() and returns null. With
        // mFailed set, the posted display step and the next checkCancel both see the failure.
        if (questions != null && questions.size() != 0) {
            PreviewEntity questionnaireView;

            List<PreviewEntity> subViews = new ArrayList<PreviewEntity>();

            // --------------------------------------------------
            // アンケート画面のタイトルの表示
            // --------------------------------------------------
            {
                String title = viewParam.getQuestionnaireTitle();
                String text = viewParam.getQuestionnaireText();
                // The title view is added only when the questionnaire has a title or a body text;
                // one with neither starts directly with its first question.
                if (title != null || text != null) {

                    QuestionnaireEntity questionData = new QuestionnaireEntity();
                    questionData.setQuestionTitle(title);

                    questionData.setQuestionText(text);

                    questionData.setQuestionKind(QuestionnaireViewParameter.QuestionnairePreviewType.QUESTIONNAIRE_START.ordinal());

                    PreviewEntity titleView = new PreviewEntity(null);
                    titleView.setViewType(30);
                    titleView.setViewSubType(QuestionnaireViewParameter.QuestionnairePreviewType.QUESTIONNAIRE_START.ordinal());
                    int status = viewParam.getStatus();
                    titleView.setFixView(isFixPreView(status));
                    titleView.setPreviewData(createPreviewMap(questionData));
                    titleView.setInvokable(false);
                    subViews.add(titleView);

                }

            }

            // --------------------------------------------------
            // 設問の表示
            // --------------------------------------------------
            int questions_num = questions.size();
            int num = 0;
            for (QuestionnaireViewParameter.Question question : questions) {
                num++;

                QuestionnaireEntity questionData = new QuestionnaireEntity();
                int questionKind = question.getQuestionKind();
                questionData.setQuestionId(question.getQuestionId());
                questionData.setQuestionKind(questionKind);
                //WebView種別の場合
                if (questionKind == QuestionnaireViewParameter.QuestionnairePreviewType.SETTINGS_WEBVIEW.ordinal()) {
                    // Questions of the web-view kind are always optional, whatever required-answer
                    // value the question itself carries.
                    questionData.setQuestionRequiredAnswer(QuestionnaireViewParameter.QuestionnaireAnswerType.OPTIONAL_ANSWER.ordinal());
                } else {
                    questionData.setQuestionRequiredAnswer(question.getQuestionRequiredAnswer());
                }
                questionData.setQuestionTitle(question.getQuestionTitle());
                questionData.setQuestionText(question.getQuestionText());

                questionData.setQuestionOptions(question.getQuestionOptions());
                questionData.setQuestionDrumPickerKind(question.getQuestionDrumPickerKind());
                questionData.setQuestionUrl(question.getQuestionUrl());
                // Only the last question gets the final flag: with 3 questions, num reaches 3 on
                // the third one and 3 >= 3 is true, while 1 and 2 are not.
                questionData.setFinalQuestionFlag(num >= questions_num);

                PreviewEntity questionView = new PreviewEntity(null);
                questionView.setViewType(30);
                questionView.setViewSubType(question.getQuestionKind());
                questionView.setFixView(isFixPreView(viewParam.getStatus()));
                questionView.setPreviewData(createPreviewMap(questionData));
                questionView.setInvokable(false);
                subViews.add(questionView);
            }

            // --------------------------------------------------
            // アンケートの表示
            // --------------------------------------------------
            {
                questionnaireView = new PreviewEntity(null);
                questionnaireView.setViewType(30);
                questionnaireView.setFixView(isFixPreView(viewParam.getStatus()));
                // The outer questionnaire preview carries the sub-view previews themselves as its
                // data, one under each parent key.
                questionnaireView.setPreviewData(createQuestionnairePreviewMap(subViews));
                questionnaireView.setInvokable(false);
            }

            return questionnaireView;

        } else {
            int seed = TimerTextHelper.insert();
            String tag = TimerTextHelper.insert(seed * 5 % seed == 0 ? ""
                    : TimerTextHelper.insert("", 57), 115);
            int seed2 = TimerTextHelper.insert();
            String message = TimerTextHelper.insert(seed2 * 2 % seed2 == 0 ? ""
                    : TimerTextHelper.insert("", 71), 5);
            DcmLog.error(tag, message);
        }

        fail();
        return null;

    }

    /**
     * 親アプリ終了処理を呼び出す.
     *
     * @param thread :対象スレッド
     */
    public static void runFinishApplication(CommandThread thread) {
        thread.doFinishApplication();
    }

    /**
     * パースした情報のリストにマイクONのコマンドが含まれているかどうか判断する.
     *
     * @param list :パースした情報のリスト
     * @return マイクONのコマンドが含まれている場合にtrue、含まれていない場合はfalseを返す
     */
    public static boolean existMicOnCommand(List<CommandParameter> list) {
        // A composite command counts when its command map has key 90, the mic-on view id. A plain
        // command counts only through isMicOnCommand, which also requires input kind 2. The first
        // match ends the scan.
        try {
            for (int i = 0; i < list.size(); i++) {
                CommandParameter param = list.get(i);
                if (param.getPropertyId() == 1129335896) {
                    CompositeCommand com = (CompositeCommand) param;
                    if (com.getCommands().containsKey(90)) {
                        return true;
                    }
                } else if (isMicOnCommand(param)) {
                    return true;
                }
            }
        } catch (CommandThread$IOException e) {
            return false;
        }

        return false;
    }

    /**
     * メッセージ送信処理を呼び出す.
     *
     * @param thread  :対象スレッド
     * @param text    :送信する文字列
     * @param message :送信メッセージのパラメータ
     */
    public static void runSendMessage(CommandThread thread, String text, GeneralParameterSendMessage message) {
        thread.doSendMessage(text, message);
    }

    /**
     * 実行中状態に変更し、終了の例外を送出する.
     *
     * @param text :例外に設定する文字列
     */
    private void finish(String text) {
        // changeStateRunning always runs first, then FinishException ends the command run. run()
        // ignores FinishException and still calls notifyComplete, so the remaining commands are
        // dropped as a normal finish rather than a failure.
        try {
            try {
                changeStateRunning();
                throw new FinishException(text);
            } catch (CommandThread$IOException e) {
                return;
            }
        } catch (Throwable t) {
            throw rethrow$(t);
        }
    }

    /**
     * 命令解析情報から特定のコマンドリストを取得する.
     *
     * @param obj    :インテント解析オブジェクト
     * @param cmd_id :取得したいコマンドID
     * @return 一致するコマンドリスト
     */
    public static List<CommandParameter> getBranch(IntendedInterpretationEntity obj, int cmd_id) {
        // Returns the branch list stored under cmd_id in the table's order info, or null when the
        // table, its order info or its branch info is missing.
        if (obj == null) {
            return null;
        }
        try {
            return getBranch(obj.getOrderInfo(), cmd_id);
        } catch (CommandThread$IOException e) {
            return null;
        }
    }

    /**
     * コマンドIDを取得する.
     *
     * @param param :インテント解析パラメータ
     * @return コマンドID. 該当する種別でない場合は -1 を返す.
     */
    public static int getCommandId(CommandParameter param) {
        // -1 marks a command that is neither a view (1), an order (0) nor a general command (3),
        // such as a composite command.
        try {
            if (param.getPropertyId() == 1) {
                return ((ViewParameter) param).getCommandId();
            } else if (param.getPropertyId() == 0) {
                return ((OrderParameter) param).getCommandId();
            } else if (param.getPropertyId() == 3) {
                return ((GeneralParameter) param).getCommandId();
            } else {
                return -1;
            }
        } catch (CommandThread$IOException e) {
            return 0;
        }
    }

    /**
     * Joins the last name and first name of the first saved contact with no separator. A missing
     * part is left out, so a contact with only a first name yields just that name, and one with
     * neither yields an empty string.
     */
    private String getPhoneBookName(List<PhoneBookEntity> pList) {

        if (null == pList) {
            return null;
        }

        String pName = "";
        if (null != pList.get(0).getLastName()) {
            pName = pList.get(0).getLastName();
        }
        if (null != pList.get(0).getFirstName()) {
            pName = pName + pList.get(0).getFirstName();
        }

        return pName;
    }

    /**
     * 音声再生 メモプレビュー用
     *
     * @return 読み上げ用文字列(複数メモを結合)
     */
    private String getReadOutMemoString() {
        int readLimit;
        String memoDescription;
        int viewType;
        // Returns null when there is no preview, when it is not a memo list (type 6 or 10), or
        // when it has no data, so that readOut can fall through to the next read-out source.
        PreviewEntity entity = mManager.getPreviewInfo();
        if (entity == null) {
            return null;
        }
        viewType = entity.getViewType();
        // 対象のプレビュー種別以外は読み上げない
        if (viewType != 6
                && viewType != 10) {
            return null;
        }
        if (mManager.getPreviewInfo().getPreviewData() == null
                || mManager.getPreviewInfo().getPreviewData().size() <= 0) {
            return null;
        }
        // 読み上げの項目数
        if (viewType == 10) {
            readLimit = 5;
        } else {
            readLimit = 0;
        }
        // 結合して読み上げるテキスト
        StringBuilder readStr = new StringBuilder();
        // Memo search previews (type 6) read every memo, while shopping memo previews (type 10)
        // stop after 5 memos with text. Memos with empty text are skipped and not counted: of 7
        // shopping memos whose second is empty, memos 1, 3, 4, 5 and 6 are read.
        int readCnt = 0;
        for (Object obj : mManager.getPreviewInfo().getPreviewData().values()) {
            memoDescription = ((MemoEntity) obj).getInvokeDescription();
            if (memoDescription != null && !memoDescription.isEmpty()) {
                readStr.append(memoDescription);
                int seed = XorStringDecoder.lastIndexOf();
                readStr.append(XorStringDecoder.lastIndexOf(4,
                        seed * 4 % seed != 0 ? TimerTextHelper.insert("", 61) : ""));
                // 結合する件数を制限
                readCnt++;
                if (readLimit > 0 && readLimit <= readCnt) {
                    break;
                }
            }
        }
        // 文をまとめる
        if (readStr.length() > 0) {
            // The closing phrase is added only when at least one memo was read. A memo preview
            // with no readable text therefore returns an empty string rather than null.
            readStr.append(mReadOutOver);
        }
        return readStr.toString();
    }

    /**
     * 音声再生 ニュースプレビュー用
     *
     * @return 読み上げ用文字列のリスト(ニュースのタイトル)
     */
    private ArrayList<String> getReadOutNewsString() {
        // Only the first data entry of a news preview (type 24) is read, one title per list
        // element in display order. null means there is no news preview, which readOut reports as
        // a failure.
        NewsEntity newsEntity;
        String newsTitle;
        List<NewsEntity.NewsViewEntity> newsList;
        Object key;
        if (mManager.getPreviewInfo() == null
                || mManager.getPreviewInfo().getViewType() != 24
                || mManager.getPreviewInfo().getPreviewData() == null
                || mManager.getPreviewInfo().getPreviewData().size() <= 0) {
            return null;
        }
        // 読み上げるテキスト
        ArrayList<String> readStrList = new ArrayList<>();
        // 先頭のニュースデータのみ取得
        key = mManager.getPreviewInfo().getPreviewData().keySet().toArray()[0];
        newsEntity = (NewsEntity) mManager.getPreviewInfo().getPreviewData().get(key);
        newsList = newsEntity.getNewsViewData();
        for (int i = 0; i < newsList.size(); i++) {
            newsTitle = newsList.get(i).getNewsTitle();
            readStrList.add(new StringBuilder().append(newsTitle).toString());
        }

        return readStrList;
    }

    /**
     * 音声再生 スケジュールプレビュー用
     *
     * @return 読み上げ用文字列(複数スケジュールを結合)
     */
    private String getReadOutScheduleString() {
        // Builds one phrase per schedule in preview order: the date, then the start time followed
        // by mReadOutFrom unless the entry is all-day or of data type 3, then the title or the
        // no-title phrase, then a separator. The closing phrase follows the last entry, and null
        // is returned unless the current preview is a schedule search (type 4) with data.
        ScheduleEntity scheduleEntity;
        String description;
        Calendar calendar;
        if (mManager.getPreviewInfo() == null
                || mManager.getPreviewInfo().getViewType() != 4
                || mManager.getPreviewInfo().getPreviewData() == null
                || mManager.getPreviewInfo().getPreviewData().size() <= 0) {
            return null;
        }
        // スケジュールの時刻フォーマットのタイプ
        int seed = TimerTextHelper.insert();
        DateFormat presentDateFormat = new SimpleDateFormat(TimerTextHelper.insert(seed * 5 % seed == 0 ? ""
                : XorStringDecoder.lastIndexOf(98, ""), 22), Locale.JAPAN);
        int seed1 = TimerTextHelper.insert();
        DateFormat partTimeDateFormat = new SimpleDateFormat(TimerTextHelper.insert(seed1 * 3 % seed1 == 0 ? ""
                : XorStringDecoder.lastIndexOf(94, ""), -36), Locale.JAPAN);
        int seed2 = TimerTextHelper.insert();
        DateFormat hourDateFormat = new SimpleDateFormat(TimerTextHelper.insert(seed2 * 5 % seed2 == 0 ? ""
                : TimerTextHelper.insert("", 6), 305), Locale.JAPAN);
        // 結合して読み上げるテキスト
        StringBuilder readStr = new StringBuilder();
        for (Object obj : mManager.getPreviewInfo().getPreviewData().values()) {
            scheduleEntity = (ScheduleEntity) obj;
            description = scheduleEntity.getInvokeDescription();
            calendar = scheduleEntity.getInvokeDtstart();
            // スケジュールの時刻(日付)を追加
            if (calendar != null) {
                readStr.append(presentDateFormat.format(calendar.getTime()));
                readStr.append("");
            }
            // スケジュールの時刻(時分)を追加
            if (calendar != null
                    && scheduleEntity.getDataType() != 3
                    && !scheduleEntity.isAllDay()) {
                // スケジュールの時刻のフォーマットを変更
                if (calendar.get(Calendar.MINUTE) == 0) { // 分が"0"の場合は変更する
                    // hourDateFormat is used when the start minute is 0 and partTimeDateFormat
                    // otherwise, so a 14:00 start takes the first and a 14:30 start the second;
                    // both format with Locale.JAPAN.
                    readStr.append(hourDateFormat.format(calendar.getTime()));
                } else {
                    readStr.append(partTimeDateFormat.format(calendar.getTime()));
                }
                readStr.append(mReadOutFrom);
                readStr.append("");
            }
            // スケジュールのタイトル
            if (description != null && !description.isEmpty()) {
                readStr.append(description);
            } else {
                readStr.append(mReadOutScheduleNoTitle);
            }
            int seed3 = TimerTextHelper.insert();
            readStr.append(TimerTextHelper.insert(seed3 * 5 % seed3 == 0 ? ""
                    : XorStringDecoder.lastIndexOf(9, "888888"), 49));
        }
        // 文をまとめる
        if (readStr.length() > 0) {
            readStr.append(mReadOutOver);
        }
        return readStr.toString();
    }

    /**
     * 文字列中のタイマー表示部分を、現在のタイマーカウントの表示文字列に置き換える.
     *
     * @param srcText :置き換え対象の文字列
     * @return 変換後テキスト
     */
    private String getTimerCountText(String srcText) {
        // Reads the current timer count on the handler thread, then replaces every match of a
        // helper-produced pattern with that count formatted by TimerUtils. replaceAll treats the
        // pattern as a regular expression and gives $ and backslash a special meaning in the
        // replacement text.
        final long[] time = new long[1];
        time[0] = 0;

        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                time[0] = mManager.getTimerCount();
                complete();
            }
        });
        waitComplete();
        int seed = XorStringDecoder.lastIndexOf();
        String forpattern = XorStringDecoder.lastIndexOf(493,
                seed * 5 % seed != 0 ? TimerTextHelper.insert("", 50) : "");
        srcText = srcText.replaceAll(forpattern, TimerUtils.formatMillsTimeToDisplayText(time[0], mContext));
        return srcText;
    }

    /**
     * アラーム登録処理を呼び出す.
     *
     * @param thread :対象スレッド
     */
    public static void runRegisterAlarm(CommandThread thread) {
        thread.doRegisterAlarm();
    }

    /**
     * 保留しているエラーを処理する.<br>
     * 音声認識サーバーへの接続に失敗していた場合は例外を送出する.
     */
    private void handleDelayedErrors() {
        // The manager's recognition connection error is passed along with the failure, so the
        // failure that run() reports reflects the recognizer problem rather than the last command.
        try {
            try {
                if (mRecognitionServerConnectionFailed) {
                    int seed = TimerTextHelper.insert();
                    throw new FailureException(TimerTextHelper.insert(seed * 4 % seed == 0 ? ""
                            : TimerTextHelper.insert("", 97), 5),
                            mManager.getRecognitionConnectError());
                }
            } catch (CommandThread$IOException e) {
            }
        } catch (Throwable t) {
            throw rethrow$(t);
        }
    }

    /**
     * 親アプリ起動処理を呼び出す.
     *
     * @param thread :対象スレッド
     * @param intent :親アプリを起動する為のインテント
     * @param code   :起動処理に渡す値
     */
    public static void runStartApplication(CommandThread thread, Intent intent, int code) {
        thread.doStartApplication(intent, code);
    }

    /**
     * ボタンの表示コマンドかどうか判断する.
     *
     * @param param :インテント解析パラメータ
     * @return ボタンの表示コマンド
     */
    public static boolean isButtonCommand(CommandParameter param) {
        // True for a view command with id 60, the id that runView sends to showButton.
        try {
            if (param.getPropertyId() == 1
                    && ((ViewParameter) param).getCommandId() == 60) {
                return true;
            }
        } catch (CommandThread$IOException e) {
        }

        return false;
    }

    /**
     * キャンセル状態を返す.
     *
     * @return true=キャンセルあり, false=キャンセルなし
     */
    private synchronized boolean isCanceled() {
        // Synchronized because cancel() writes the flag from another thread.
        return mCanceled;
    }

    /**
     * クローズボタンの表示コマンドかどうか判断する.
     *
     * @param param :インテント解析パラメータ
     * @return クローズボタンの表示コマンド
     */
    public static boolean isCloseButtonCommand(CommandParameter param) {
        // Any command with property id 1 is cast to ViewParameter before its command id is
        // compared with 64.
        return param.getPropertyId() == 1
                && ((ViewParameter) param).getCommandId() == 64;
    }

    /**
     * このスレッドが実行結果として失敗しているかを判断する.
     *
     * @return true=失敗 false=失敗していない
     */
    private synchronized boolean isFailed() {
        return mFailed;
    }

    /**
     * FEELパラメータを持つ吹き出し表示コマンドかどうかを判断する.
     *
     * @param param :インテント解析パラメータ
     * @return 吹き出し表示コマンドでFEELデータが存在する場合にtrue
     */
    public static boolean isFeelingBalloonCommand(CommandParameter param) {
        // Requires view id 40 (balloon) and a non-zero feeling; finishBalloon returns early for
        // the same zero feeling.
        return (param.getPropertyId() == 1
                && ((ViewParameter) param).getCommandId() == 40
                && ((BalloonViewParameter) param).getFeelings() != 0);
    }

    /**
     * 固定文言かどうか判断する.
     *
     * @param data :音声合成するデータ
     * @return 固定文言の場合にtrue
     */
    public static boolean isFixedPhrase(BalloonViewParameter data) {
        // A balloon with no text, no phone book name and no timer count is a fixed phrase, which
        // showBalloon resolves through its voice id. null data is not one.
        if (data == null) {
            return false;
        }
        try {
            if (data.getText() == null && data.getPhoneBookName() == null && data.getTimerCount() == null) {
                return true;
            }
        } catch (CommandThread$IOException e) {
        }

        return false;
    }

    // Static entry points through which the posted tasks reach the private task bodies.
    public static void invokeDelayedTask(CommandThread thread, Runnable runnable) {
        thread.runDelayedTask(runnable);
    }

    public static void invokePlayStreaming(CommandThread thread, AudioStreamViewParameter parameter) {
        thread.doPlayStreaming(parameter);
    }

    public static void invokePrepareShowPreview(CommandThread thread, PreviewEntity preview, ButtonEntity footerButton) {
        thread.prepareShowPreview(preview, footerButton);
    }

    /**
     * Runs on the handler thread. With savePosition set, the play position, in seconds, is saved
     * to the config in milliseconds (30 becomes 30000) before playback. While muted the manager
     * shows its mute error instead of playing. complete is called in both cases.
     */
    private void doPlayStreaming(AudioStreamViewParameter parameter) {
        // ストリーミング再生
        try {
            int id = parameter.getPlayPosition();
            boolean savePosition = parameter.isSavePosition();
            if (savePosition) {
                VoiceAgentConfig.getInstance(mContext).setAudioPosition(id * 1000);
            }
            if (mManager.isMute()) {
                // MUTE中の場合
                mManager.showAudioPlayErrorWhenMute();
            } else {
                String url;
                if (Integer.parseInt("") != 0) {
                    url = null;
                    id = 1;
                } else {
                    url = parameter.getUrl();
                }
                mManager.playAudioStreaming(url, id, parameter.getUrl(), savePosition);
            }
            this.complete();
        } catch (IOException e) {
        }
    }

    /**
     * Starts input of the given kind without calling complete, so the waiting startInput resumes
     * only once complete, fail or cancel is called from elsewhere.
     */
    private void doStartInput(int inputKind) {
        try {
            mManager.startInput(inputKind, true);
        } catch (IOException e) {
        }
    }

    /**
     * Opens the alarm list and completes; reached through runRegisterAlarm.
     */
    private void doRegisterAlarm() {
        try {
            AlarmUtils.startAlarmList(mContext);
            this.complete();
        } catch (IOException e) {
        }
    }

    /**
     * Shows the preview, and when the manager reports the automatic-execution view type, sets the
     * flag that makes prepareRecognition refuse from then on. Completes in every case.
     */
    private void showPreviewWithFlag(PreviewEntity preview, ButtonEntity footerButton) {
        int result = (Integer.parseInt("") != 0) ? 1 : mManager.showPreview(preview, footerButton);
        if (result == PreviewInfo.VIEW_TYPE_AUTOMATIC_EXECUTION && !mIsShowingAutomaticExecutionPreview) {
            mIsShowingAutomaticExecutionPreview = true;
        }
        this.complete();
    }

    /**
     * Completes only when the manager accepts the preview. When it returns false, the waiting step
     * stays blocked until complete, fail or cancel arrives from elsewhere.
     */
    private void prepareShowPreview(PreviewEntity preview, ButtonEntity footerButton) {
        if (mManager.notifyPrepareShowPreview(preview, footerButton)) {
            this.complete();
        }
    }

    /**
     * Any ActivityNotFoundException, from makeGoodIntent returning null or from the manager, is
     * logged and turned into fail(). The waiting startApplication then raises a failure with code
     * 8.
     */
    private void doStartApplication(Intent intent, int code) {
        try {
            Intent startIntent = makeGoodIntent(intent);
            if (startIntent == null) {
                throw new ActivityNotFoundException();
            }
            // makeGoodIntent may return a launch intent that replaces the original, so the
            // original's non-zero flags are added onto whatever is started.
            if (intent.getFlags() != 0) {
                startIntent.addFlags(intent.getFlags());
            }
            mManager.notifyStartIntent(startIntent, code);
        } catch (ActivityNotFoundException e) {
            int tagSeed;
            int tagKey;
            if (Integer.parseInt("") != 0) {
                tagSeed = 1;
                tagKey = 1;
            } else {
                tagSeed = XorStringDecoder.lastIndexOf();
                tagKey = 517;
            }
            String tag = XorStringDecoder.lastIndexOf(tagKey,
                    tagSeed * 3 % tagSeed != 0 ? TimerTextHelper.insert("", 31) : "");
            int step;
            int messageKey;
            if (Integer.parseInt("") != 0) {
                step = 10;
                messageKey = 1;
            } else {
                messageKey = 5;
                step = 13;
            }
            int seed = 1;
            int factor;
            int divisor;
            if (step != 0) {
                seed = XorStringDecoder.lastIndexOf();
                factor = 3;
                divisor = seed;
            } else {
                factor = 1;
                divisor = 1;
            }
            DcmLog.warning(tag,
                    XorStringDecoder.lastIndexOf(messageKey,
                            seed * factor % divisor != 0 ? XorStringDecoder.lastIndexOf(117, "") : ""), e);
            this.fail();
            return;
        }
        this.complete();
    }

    /**
     * Asks the manager to finish the application and completes; reached through
     * runFinishApplication.
     */
    private void doFinishApplication() {
        try {
            mManager.finishApplication();
            this.complete();
        } catch (IOException e) {
        }
    }

    /**
     * Stores the manager's answer in the caller's array before completing, so the value is in
     * place when waitComplete returns.
     */
    private void doChangeInteractiveAgent(boolean[] retArray, String value, String source) {
        try {
            retArray[0] = mManager.changeInteractiveAgent(value, source);
            this.complete();
        } catch (IOException e) {
        }
    }

    /**
     * Collects the mascot slots that qualify for kind 1: voice data present, content state not 3
     * or 4, no partner id, and a header whose character type is not 3. Any other kind yields an
     * empty list. The result is ordered by sortMascot and stored in the entity. When the mascot
     * data has no slots at all, fail() is called, and the trailing complete then does nothing
     * because the state is no longer 1.
     */
    private void doSearchMascot(int kind, MascotEntity entity) {
        MascotData mascotData = MascotData.getInstance(this.mContext);
        ArrayList<MascotDataParam> paramList = mascotData.getAllList();
        if (null != paramList && paramList.size() > 0) {
            ArrayList<MascotDataParam> mascotDataParamList = new ArrayList<MascotDataParam>();
            for (MascotDataParam item : paramList) {
                String contentsText = "";
                int firstCheck = Integer.parseInt("");
                String fileText = "";
                String headerPath = null;
                MascotDataParam mainParams;
                String stepText;
                MascotDataDbParam mDbParam;
                int step;
                if (firstCheck != 0) {
                    step = 4;
                    stepText = "";
                    mainParams = null;
                    mDbParam = null;
                } else {
                    mainParams = item;
                    mDbParam = mainParams.getDbParam();
                    stepText = "";
                    step = 13;
                }
                int fileStep = 0;
                MascotHeaderData headerData;
                if (step != 0) {
                    headerData = mDbParam.getHeaderData();
                    stepText = "";
                    step = 0;
                } else {
                    step += 9;
                    headerData = null;
                    mDbParam = null;
                }
                StringBuilder append;
                if (Integer.parseInt(stepText) != 0) {
                    step += 13;
                    headerData = null;
                    fileText = stepText;
                    append = null;
                } else {
                    append = new StringBuilder();
                    step += 5;
                }
                String headerContents;
                if (step != 0) {
                    headerContents = mDbParam.getHeaderData().getHeaderContents();
                } else {
                    fileStep = step + 8;
                    contentsText = fileText;
                    headerContents = null;
                }
                MascotHeaderData fileHeader;
                if (Integer.parseInt(contentsText) != 0) {
                    fileStep += 15;
                    fileHeader = null;
                } else {
                    append.append(headerContents);
                    fileHeader = mDbParam.getHeaderData();
                    fileStep += 15;
                }
                if (fileStep != 0) {
                    headerPath = append.append(fileHeader.getHeaderFile()).toString();
                }
                // The header path built above (header contents plus header file name) is the key
                // getCharaType uses; sortMascot builds the same string.
                if (1 == kind && headerData.isVoiceDataFlg() && !isStopContent(mDbParam.getContentState())
                        && (mDbParam.getPartnerId() == null || mDbParam.getPartnerId().isEmpty())
                        && mascotData.getCharaType(headerPath) != 3) {
                    mascotDataParamList.add(mainParams);
                }
            }
            paramList = sortMascot(mascotDataParamList);
            entity.setMascotDataParamList(paramList);
        } else {
            this.fail();
        }
        this.complete();
    }

    /**
     * Runs on the handler thread and completes after handing the terminal info to the manager,
     * with null as the manager's third argument.
     */
    private void doSendTerminalInfo(int id, String src, String msg1, String msg2) {
        try {
            mManager.sendTerminalInfo(id, src, null, msg1, msg2);
            this.complete();
        } catch (IOException e) {
        }
    }

    /**
     * Sends the prepared text with info kind 1 and the scenario id of the message parameter, then
     * completes.
     */
    private void doSendMessage(String useIms, GeneralParameterSendMessage param) {
        try {
            String uuid = param.getScenarioId();
            mManager.sendTerminalInfo(1, useIms, uuid, null, null);
            this.complete();
        } catch (IOException e) {
        }
    }

    /**
     * Body of a delayed task. It first forgets mDelayRunnable so that run() does not try to remove
     * a task that already fired, then re-checks both flags, because cancel or fail may have
     * happened during the delay.
     */
    private void runDelayedTask(Runnable r) {
        mDelayRunnable = null;
        if (this.isCanceled()) {
            this.cancel();
        } else if (this.isFailed()) {
            this.fail();
        } else {
            r.run();
        }
    }

    /**
     * Preview-producing view ids are 10, 11, 12, 13, 15, 20, 63 and 64; the phone history view,
     * 14, is not counted here.
     */
    public static boolean isPreviewCommand(CommandParameter param) {
        if (1 == param.getPropertyId()) {
            ViewParameter vParam = (ViewParameter) param;
            switch (vParam.getCommandId()) {
            case 10:
            case 11:
            case 12:
            case 13:
            case 15:
            case 20:
            case 63:
            case 64:
                return true;
            default:
                break;
            }
        }
        return false;
    }

    /**
     * The read-out view id is 50, the id runView sends to readOut.
     */
    public static boolean isReadOutCommand(CommandParameter param) {
        try {
            if (1 == param.getPropertyId()) {
                ViewParameter vParam = (ViewParameter) param;
                if (50 == vParam.getCommandId()) {
                    return true;
                }
            }
        } catch (IOException e) {
        }
        return false;
    }

    /**
     * A balloon of pattern 1 with read-out 0 is shown but not spoken.
     */
    public static boolean isSilentBalloonCommand(CommandParameter param) {
        if (1 == param.getPropertyId()) {
            ViewParameter vParam = (ViewParameter) param;
            if (40 == vParam.getCommandId()) {
                BalloonViewParameter viewParam = (BalloonViewParameter) param;
                if (viewParam.getPattern() == 1
                        && viewParam.getReadOut() == 0) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Any balloon with read-out 1 counts, whatever its pattern, although showBalloon draws only
     * pattern 1.
     */
    public static boolean isReadBalloonCommand(CommandParameter param) {
        try {
            if (1 == param.getPropertyId()) {
                ViewParameter vParam = (ViewParameter) param;
                if (40 == vParam.getCommandId()) {
                    BalloonViewParameter viewParam = (BalloonViewParameter) param;
                    if (viewParam.getReadOut() == 1) {
                        return true;
                    }
                }
            }
        } catch (IOException e) {
        }
        return false;
    }

    /**
     * Only a preview command (id 10) of pattern 2, the phone number list, counts as a phone call
     * view.
     */
    public static boolean isPhoneCallViewCommand(CommandParameter param) {
        try {
            if (1 == param.getPropertyId()) {
                ViewParameter vParam = (ViewParameter) param;
                switch (vParam.getCommandId()) {
                case 10:
                    PreViewParameter preViewParameter = (PreViewParameter) param;
                    if (preViewParameter.getPattern() == 2) {
                        return true;
                    }
                    break;
                default:
                    break;
                }
            }
        } catch (IOException e) {
        }
        return false;
    }

    public static boolean isPhoneHistoryViewCommand(CommandParameter param) {
        try {
            if (1 == param.getPropertyId()) {
                ViewParameter vParam = (ViewParameter) param;
                switch (vParam.getCommandId()) {
                case 14:
                    return true;
                default:
                    break;
                }
            }
        } catch (IOException e) {
        }
        return false;
    }

    /**
     * True for any command whose property id is 0, that is, every order command.
     */
    public static boolean isStartAppCommand(CommandParameter param) {
        try {
            switch (param.getPropertyId()) {
            case 0:
                return true;
            default:
                break;
            }

        } catch (IOException e) {
        }
        return false;
    }

    /**
     * Mic-on view commands (id 90) count only with input kind 2.
     */
    public static boolean isMicOnCommand(CommandParameter param) {
        if (1 == param.getPropertyId()) {
            ViewParameter vParam = (ViewParameter) param;
            if (90 == vParam.getCommandId()) {
                MicOnParameter micOnParameter = (MicOnParameter) param;
                if (micOnParameter.getInputKind() == 2) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Order command 14 is the one runOrder sends to startTimer.
     */
    public static boolean isStartTimerCommand(CommandParameter param) {
        if (0 == param.getPropertyId()) {
            OrderParameter orderParam = (OrderParameter) param;
            if (orderParam.getCommandId() == 14) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reports the generic error id 9, used when a failure carries no error code of its own.
     */
    private void notifyFailure() {
        try {
            notifyError(9);
        } catch (IOException e) {
        }
    }

    /**
     * Posts the listener's onCancel and waits. Any CommandException from that wait is logged at
     * debug level instead of propagating, and run() returns right after.
     */
    private void notifyCancel() {
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (null != mCommandThreadListener) {
                    mCommandThreadListener.onCancel();
                }
                CommandThread.this.complete();
            }
        });
        try {
            this.waitComplete();
        } catch (CommandException e) {
            String text = "";
            int firstCheck = Integer.parseInt("");
            int seed = 1;
            int tagSeed;
            int tagKey;
            if (firstCheck != 0) {
                tagSeed = 1;
                tagKey = 1;
            } else {
                tagSeed = XorStringDecoder.lastIndexOf();
                tagKey = 32;
            }
            String tag = XorStringDecoder.lastIndexOf(tagKey,
                    tagSeed * 4 % tagSeed != 0 ? TimerTextHelper.insert("", 21) : "");
            int step;
            StringBuilder builder;
            String stepText;
            if (Integer.parseInt("") != 0) {
                step = 10;
                builder = null;
                stepText = "";
            } else {
                builder = new StringBuilder();
                step = 14;
                stepText = "";
            }
            int messageKey;
            if (step != 0) {
                messageKey = 297;
            } else {
                messageKey = 1;
                text = stepText;
            }
            int factor;
            int divisor;
            if (Integer.parseInt(text) != 0) {
                factor = 1;
                divisor = 1;
            } else {
                seed = XorStringDecoder.lastIndexOf();
                factor = 5;
                divisor = seed;
            }
            DcmLog.debug(tag,
                    builder.append(XorStringDecoder.lastIndexOf(messageKey,
                            seed * factor % divisor != 0 ? TimerTextHelper.insert("", 120) : ""))
                            .append(e).toString());
        }
    }

    /**
     * Clears only the flag. A status of 4 already set stays until the next runOnMainThread resets
     * it to 1.
     */
    private synchronized void notFailed() {
        try {
            mFailed = false;
        } catch (IOException e) {
        }
    }

    /**
     * Loads the three read-out phrases from resources: the no-title phrase, the closing phrase and
     * the word placed after a start time.
     */
    private void loadResources(Context context) {
        String text = context.getString(R.string.voice_read_schedule_notitle);
        if (Integer.parseInt("") == 0) {
            mReadOutScheduleNoTitle = text;
            text = context.getString(R.string.voice_read_end);
        }
        mReadOutOver = text;
        mReadOutFrom = context.getString(R.string.voice_read_from);
    }

    /**
     * Posts the listener's onFinish and waits. Any CommandException from that wait is logged at
     * debug level and the run ends normally.
     */
    private void notifyComplete() {
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (CommandThread.this.mCommandThreadListener != null) {
                    CommandThread.this.mCommandThreadListener
                            .onFinish();
                }
                CommandThread.this.complete();
            }
        });
        try {
            this.waitComplete();

        } catch (CommandException e) {
            int tagSeed = TimerTextHelper.insert();
            String tag;
            if (tagSeed * 2 % tagSeed != 0) {
                tag = XorStringDecoder.lastIndexOf(9, "");
            } else {
                tag = "";
            }
            if (Integer.parseInt("") == 0) {
                tag = TimerTextHelper.insert(tag, 25);
            }
            StringBuilder builder = new StringBuilder();
            int seed;
            int factor;
            int divisor;
            if (Integer.parseInt("") != 0) {
                seed = 1;
                factor = 1;
                divisor = 1;
            } else {
                seed = TimerTextHelper.insert();
                factor = 5;
                divisor = seed;
            }
            String message;
            if (seed * factor % divisor != 0) {
                message = XorStringDecoder.lastIndexOf(66, "");
            } else {
                message = "";
            }
            DcmLog.debug(tag,
                    builder.append(Integer.parseInt("") == 0 ? TimerTextHelper.insert(message, -44) : message)
                            .append(e).toString());
        }
    }

    /**
     * Writes the SID returned by a memo insert into the memo shown in the current preview, so
     * later steps see the stored memo's id. It acts only on a memo registry preview (view type 5);
     * any other type is logged with its number and left unchanged.
     */
    private void overrideMemoPreviewSid(final String sid) {
        PreviewEntity previewEntity = mManager.getPreviewInfo();
        int viewType = previewEntity.getViewType();
        StringBuilder builder = null;
        int shownType = 1;

        if (viewType != 5) {
            int tagSeed;
            int tagDivisor;
            int tagKey;
            if (Integer.parseInt("") != 0) {
                tagSeed = 1;
                tagDivisor = 1;
                tagKey = 1;
            } else {
                tagSeed = XorStringDecoder.lastIndexOf();
                tagKey = -10;
                tagDivisor = tagSeed;
            }
            String tag = XorStringDecoder.lastIndexOf(tagKey,
                    tagSeed * 5 % tagDivisor != 0 ? XorStringDecoder.lastIndexOf(112, "") : "");
            int step;
            String stepText;
            if (Integer.parseInt("") != 0) {
                step = 13;
                stepText = "";
            } else {
                builder = new StringBuilder();
                step = 14;
                stepText = "";
            }
            int messageKey;
            if (step != 0) {
                messageKey = 1749;
                stepText = "";
            } else {
                messageKey = 1;
            }
            int seed;
            int divisor;
            int factor;
            if (Integer.parseInt(stepText) != 0) {
                seed = 1;
                divisor = 1;
                factor = 1;
            } else {
                seed = XorStringDecoder.lastIndexOf();
                factor = 3;
                divisor = seed;
            }
            String message = XorStringDecoder.lastIndexOf(messageKey,
                    seed * factor % divisor == 0 ? "" : XorStringDecoder.lastIndexOf(59, ""));
            if (Integer.parseInt("") == 0) {
                builder.append(message);
                shownType = previewEntity.getViewType();
            }
            DcmLog.error(tag, builder.append(shownType).toString());
            return;
        }

        // A memo registry preview without a first data entry is only logged at warning level.
        MemoEntity memoEntity = (MemoEntity) previewEntity.getPreviewData(null);
        if (memoEntity != null) {
            // メモ
            memoEntity.setSid(sid);
        } else {
            int tagSeed;
            if (Integer.parseInt("") != 0) {
                tagSeed = 1;
            } else {
                tagSeed = XorStringDecoder.lastIndexOf();
            }
            String tag = XorStringDecoder.lastIndexOf(1,
                    tagSeed * 5 % tagSeed != 0 ? XorStringDecoder.lastIndexOf(55, "") : "");
            int step;
            int messageKey;
            if (Integer.parseInt("") != 0) {
                step = 6;
                messageKey = 1;
            } else {
                messageKey = 783;
                step = 11;
            }
            int factor;
            int divisor;
            if (step != 0) {
                shownType = XorStringDecoder.lastIndexOf();
                factor = 2;
                divisor = shownType;
            } else {
                factor = 1;
                divisor = 1;
            }
            DcmLog.warning(tag,
                    XorStringDecoder.lastIndexOf(messageKey,
                            shownType * factor % divisor != 0 ? XorStringDecoder.lastIndexOf(58, "") : ""));
        }
    }

    /**
     * Applies a schedule insert result to the schedule in the current preview, which must be view
     * type 3. A String result is a SID. An Integer result is an id and also switches the entity to
     * data type 5. Any other result, including null, is only logged.
     */
    private void overrideSchedulePreviewSid(Object parameter) {
        // プレビュー情報を取得
        PreviewEntity preEntity = mManager.getPreviewInfo();
        if (preEntity.getViewType() != 3) {
            DcmLog.error(XorStringDecoder.lastIndexOf(7, ""), XorStringDecoder.lastIndexOf(130, "") + preEntity.getViewType());
            return;
        }
        // 対象データを取得
        ScheduleEntity sEntity = (ScheduleEntity) preEntity.getPreviewData(null);
        if (sEntity == null) {
            DcmLog.warning(XorStringDecoder.lastIndexOf(4, ""), XorStringDecoder.lastIndexOf(4, ""));
            return;
        }
        // リクエストパラメータの種類に応じて書き換える
        if (parameter instanceof String) {
            // 文字列の場合はSIDを書き換える
            sEntity.setSid((String) parameter);
        } else if (parameter instanceof Integer) {
            // 数値の場合はIDを書き換える
            sEntity.setId((Integer) parameter);
            sEntity.setDataType(5);
        } else {
            // それ以外は書き換えない
            DcmLog.warning(XorStringDecoder.lastIndexOf(441, ""), XorStringDecoder.lastIndexOf(-97, ""));
        }
    }

    /**
     * 効果音再生<br />
     * ミュート中は効果音を鳴らさずに入力を開始する
     */
    private void playSoundEffect() {
        // 音声認識の接続を準備する
        if (!prepareRecognition(true)) {
            return;
        }
        // prepareRecognition above must succeed first. While muted no sound plays and input starts
        // at once with mode 1000. Otherwise the manager plays the effect; the posted runnable does
        // not complete by itself, so the wait lasts until complete, fail or cancel arrives from
        // elsewhere.
        if (mManager.isMute()) {
            startInput(1000);
            return;
        }
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                mManager.playSoundEffect(VoiceAgentManager.RequestFrom.COMMAND_THREAD, false);
            }
        });
        waitComplete();
    }

    private void playSoundEffectNow() {
        // 音声認識の接続を準備する
        if (!prepareRecognition(true)) {
            return;
        }
        // Same flow as playSoundEffect, but muted input starts with mode 0 instead of 1000, and
        // the manager's immediate variant plays the effect.
        if (mManager.isMute()) {
            startInput(0);
            return;
        }
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                mManager.playSoundEffectNow(VoiceAgentManager.RequestFrom.COMMAND_THREAD, false);
            }
        });
        waitComplete();
    }

    /**
     * ストリーミング再生<br />
     * メインスレッドで再生を行い、完了を待つ
     *
     * @param param パラメータ
     */
    private void playStreaming(ViewParameter param) {
        // Remembers the parameter for a later audio control panel before posting playback, so
        // createAudioControlPanel sees this stream even if playback then fails.
        // CommandDispatchTask with mode 1 carries the playback to the handler thread.
        AudioStreamViewParameter streamParam = (AudioStreamViewParameter) param;
        mAudioStream = streamParam;
        runOnMainThread(new CommandDispatchTask(this, streamParam, 1));
        waitComplete();
    }

    /**
     * Returns true only when the mic may be opened: no automatic-execution preview has been shown,
     * the caller asked for it, and the recognizer has not failed before. Otherwise it connects on
     * the handler thread and records a disconnect in the sticky flag. A first call with a
     * disconnected recognizer returns false, and every later call returns false without
     * reconnecting.
     */
    private boolean prepareRecognition(boolean enable) {
        if (mIsShowingAutomaticExecutionPreview) {
            // 自動実行のプレビュー表示中は何もせずに返す
            return false;
        }
        if (!enable) {
            return false;
        }
        if (mRecognitionServerConnectionFailed) {
            return false;
        }

        connectRecognition();

        if (mManager.isDisconnectedRecognition()) {
            mRecognitionServerConnectionFailed = true;
        }

        return !mRecognitionServerConnectionFailed;
    }

    /**
     * @return 各データのキーをKey.nextChild()で振り直したマップ
     */
    private Map<Integer, ContactData> remapKey(PreviewEntity.Key prevKey, Collection<ContactData> orig, final int max) {
        // 新しいキーを割り振る.
        Map<Integer, ContactData> contact = new TreeMap<>();
        // Copies at most max contact entries, in iteration order, under fresh child keys from
        // prevKey into a sorted map. With max 0 or less the result is empty.
        for (ContactData contactData : orig) {
            if (max <= contact.size()) {
                break;
            }
            contact.put(prevKey.nextChild(), contactData);
        }
        return contact;
    }

    /**
     * Rebuilds the saved contacts into a preview map. Each contact gets a parent key, and
     * depending on the flags its phone numbers or mail addresses are re-keyed as children while
     * the other kind is cleared. A shared budget of 100 caps the children across contacts: if the
     * first has 60 numbers and the second 50, the second keeps 40 and the loop stops. With neither
     * flag the budget counts contacts instead.
     */
    private Map<Integer, Object> remapKeyPhoneBook(int startKey, boolean useTel, boolean useEmail) {
        final Map<Integer, Object>[] saveData = new Map[1];
        int count = 0;
        int limit = 100;
        PreviewEntity.Key parentKey = new PreviewEntity.Key();
        saveData[0] = new TreeMap<>();
        List<PhoneBookEntity> savedDataList = sPhoneBookResult.getSavedDataList();
        for (PhoneBookEntity savedData : savedDataList) {
            int index = parentKey.nextParent();
            if (useTel && !useEmail) {
                Map<Integer, ContactData> phoneNo = savedData.getPhoneNo();
                if (phoneNo != null) {
                    savedData.setPhoneNo(remapKey(parentKey, phoneNo.values(), limit - count));
                    count += savedData.getPhoneNo().size();
                }
                savedData.setMailAddress(null);
            } else if (!useTel && useEmail) {
                Map<Integer, ContactData> mailAddress = savedData.getMailAddress();
                if (mailAddress != null) {
                    savedData.setMailAddress(remapKey(parentKey, mailAddress.values(), limit - count));
                    count += savedData.getMailAddress().size();
                }
                savedData.setPhoneNo(null);
            } else if (!useTel && !useEmail) {
                // 電話番号もメールアドレスも使わない場合は両方を外す
                savedData.setMailAddress(null);
                savedData.setPhoneNo(null);
                count++;
            }
            saveData[0].put(index, savedData);
            if (count >= limit) {
                break;
            }
        }
        return saveData[0];
    }

    /**
     * Reads text aloud and, when prepareRecognition allows, asks the manager to open the mic
     * afterwards. While muted nothing is spoken and input starts at once. When the synthesis
     * connection fails, only the immediate sound effect plays, so the mic still opens. The posted
     * runnable does not call complete; a rejected request calls fail(), which the wait below
     * absorbs.
     */
    private void requestSpeechSynthesis(final String toSpeak, final boolean isImmediately) {
        // 音声認識の接続を準備する
        final boolean micOn = prepareRecognition(isImmediately);
        if (mManager.isMute()) {
            if (micOn) {
                startInput(1000);
            }
            return;
        }
        // 音声合成に接続できない場合は読み上げない
        if (!connectSpeechSynsthesis()) {
            if (micOn) {
                playSoundEffectNow();
            }
            return;
        }

        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                try {
                    mManager.startSpeechSynthesis(toSpeak, VoiceAgentManager.RequestFrom.COMMAND_THREAD, micOn);
                    setDoneReadOut(true);
                } catch (IllegalArgumentException e) {
                    DcmLog.error(TimerTextHelper.insert("", 4), TimerTextHelper.insert("", 37), e);
                    // 失敗として処理
                    fail();
                } catch (IOException e) {
                    DcmLog.error(TimerTextHelper.insert("", 3025), TimerTextHelper.insert("", 5), e);
                    // 失敗として処理
                    fail();
                }
            }
        });

        try {
            waitComplete();
        } catch (Exception e) {
            // FailureException以外はそのまま投げ直す
            if (!(e instanceof FailureException)) {
                throw e;
            }
            // Clearing the failure flag lets the rest of the run continue, and the sound effect
            // path then opens the mic that the spoken text would have opened.
            notFailed();
            if (micOn) {
                playSoundEffect();
            }
        }
    }

    /**
     * Forwards the parameter's input kind, input info and its reading and inscription delimited
     * texts to sendTerminalInfo, which waits for the handler thread.
     */
    private void requestTerminalInfo(GeneralParameter parameter) {
        sendTerminalInfo(parameter.getInputKind(), parameter.getInputInfo(),
                parameter.getReadingDelimited(), parameter.getInscriptionDelimited());
    }

    /**
     * Like runOnMainThread, but the task runs after delayed milliseconds, wrapped in
     * CommandDispatchTask with mode 0. The wrapper is kept in mDelayRunnable so that run()'s
     * finally block can remove it if the run ends first; only one delayed task is tracked at a
     * time.
     */
    private synchronized void runOnMainThreadDelayed(Runnable runnable, int delayed) {
        setRunningState(1);
        mDelayRunnable = new CommandDispatchTask(this, runnable, 0);
        // 指定時間後にメインスレッドで実行する
        mHandler.postDelayed(mDelayRunnable, delayed);
        mHandlerPool.add(runnable);
    }

    /**
     * Synchronized with cancel() and fail(), which read these fields through cancelInternalQuery
     * from another thread.
     */
    private synchronized void saveDbInstance(AbstractDatabase dbInstance) {
        mDbInstance = dbInstance;
    }

    private synchronized void saveScheduleMemoDbInstance(ScheduleMemoDataManager dbInstance) {
        mScheduleMemoDbInstance = dbInstance;
    }

    /**
     * Only pattern 1 is handled; any other pattern fails. On a locked screen with the privacy
     * setting off the table's branch 31 runs, otherwise branch 32, each through a nested
     * runCommands. A missing branch does nothing.
     */
    private void searchLock(OrderParameter param) {
        try {
            OrderParameterLockSearch lockParam = (OrderParameterLockSearch) param;
            if (lockParam.getPattern() != 1) {
                throw new FailureException(TimerTextHelper.insert("", 2491));
            }
            List<CommandParameter> commands = null;
            if (mManager.inKeyguard() && !VoiceAgentConfig.getInstance(mContext).getPrivacySetting(mContext)) {
                // キーガード表示中でプライバシー設定が無効の場合
                commands = getBranch(mTable, 31);
            } else {
                // 通常
                commands = getBranch(mTable, 32);
            }
            if (commands != null) {
                runCommands(commands);
            }
        } catch (Throwable t) {
            // 検査例外を宣言せずに投げ直す
            throw sneakyRethrow(t);
        }
    }

    /**
     * The posted MascotCommandTask fills the entity; waitComplete synchronizes with the complete
     * that ends it, so the filled entity is returned.
     */
    private MascotEntity searchMascot(int id) {
        final MascotEntity entity = new MascotEntity();
        runOnMainThread(new MascotCommandTask(this, id, entity));
        waitComplete();
        return entity;
    }

    /**
     * When the message contains the marker text, every match of the second pattern is replaced
     * with the saved audio position converted from milliseconds to whole seconds, so 45500 becomes
     * 45. EventNotifier then sends the message on the handler thread with mode 2, and this thread
     * waits.
     */
    private void sendMessage(GeneralParameter parameter) {
        GeneralParameterSendMessage sendMessageParam = (GeneralParameterSendMessage) parameter;
        String commonMessage = sendMessageParam.getMessage();

        if (commonMessage.contains(XorStringDecoder.lastIndexOf(2655, ""))) {
            // 該当する文字列を再生位置(ミリ秒を秒に変換した値)で置き換える
            int audioPositionSec = VoiceAgentConfig.getInstance(mContext).getAudioPosition() / 1000;
            commonMessage = commonMessage.replaceAll(XorStringDecoder.lastIndexOf(91, ""), String.valueOf(audioPositionSec));
        }

        EventNotifier notifier = new EventNotifier(this,
                commonMessage, sendMessageParam, 2);
        runOnMainThread(notifier);
        waitComplete();
    }

    /**
     * Runs doSendTerminalInfo on the handler thread and blocks until it completes. The searches
     * call this last, after storing their result codes in the table's terminal info.
     */
    private void sendTerminalInfo(final int infoKind, final String readText, final String readingDelimited, final String inscriptionDelimited) {
        Runnable runnable = () -> doSendTerminalInfo(infoKind, readText, readingDelimited, inscriptionDelimited);

        runOnMainThread(runnable);
        waitComplete();
    }

    private void setReadNews(boolean isReadNews) {
        mIsReadNews = isReadNews;
    }

    /**
     * Displays when there is an error in saving the alarm.
     *
     * @return result of showToastOrDialog
     */
    final int showAlarmSaveLimitError() {
        // Shows the alarm save limit message as a toast or dialog and, when the dialog closes,
        // opens the alarm list. The value from ToastDialogUtils is returned unchanged.
        return ToastDialogUtils.getInstance().showToastOrDialog(mContext, mActivity,
                R.string.alarm_save_error_limit, true, true,
                new ToastDialogUtils.ToastDialogCloseListener() {
                    @Override
                    public void onCloseDialog() {
                        int key = XorStringDecoder.lastIndexOf();
                        XorStringDecoder.lastIndexOf(3,
                                key * 3 % key == 0 ? "" : TimerTextHelper.insert("", 65));
                        AlarmUtils.startAlarmList(mContext);
                    }
                });
    }

    /**
     * Audio control panel display process.
     *
     * @param w ViewParameter
     */
    private void showAudioControlPanel(ViewParameter w) {
        // Builds the panel from the last streamed parameter and shows it without a footer button;
        // a CommandException raised while showing is dropped here.
        try {
            showPreview(createAudioControlPanel(w), null);
        } catch (CommandException e) {
        }
    }

    /**
     * Speech balloon processing.
     *
     * @param parameter View part analysis - Balloon part analysis
     */
    private void showBalloon(ViewParameter parameter) {
        // Fixed phrases are resolved through the balloon's voice id and fail when no text is
        // found. Other balloons take their text from getBalloonText and fail when it is null. Both
        // then show the text with feeling 0 and read it out with speak false, so a balloon's
        // read-out never opens the mic.
        try {
            BalloonViewParameter bp = (BalloonViewParameter) parameter;

            if (isFixedPhrase(bp)) {
                FixedPhrase fixedPhrase = getFixedPhrase(bp.getVoiceId());

                if (fixedPhrase.getText() == null) {
                    int key = TimerTextHelper.insert();
                    throw new FailureException(TimerTextHelper.insert(key * 3 % key != 0
                            ? TimerTextHelper.insert("", 31)
                            : "", 138));
                }

                showBalloon(bp, fixedPhrase.getText(), 0);
                // With a partner icon the fixed phrase's text is synthesized as plain text instead
                // of through its voice data or voice id.
                if (isUsePartnerIcon()) {
                    readOutText(bp, fixedPhrase.getText(), false);
                } else {
                    readOutFixedPhrase(bp, fixedPhrase, false);
                }
            } else {
                String text = getBalloonText(bp);

                if (text == null) {
                    int key = TimerTextHelper.insert();
                    throw new FailureException(TimerTextHelper.insert(key * 3 % key == 0
                            ? ""
                            : XorStringDecoder.lastIndexOf(33, ""), 4));
                }

                showBalloon(bp, text, 0);
                readOutText(bp, text, false);
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Character display process.
     *
     * @param w Command information
     */
    private void showCharaView(ViewParameter w) {
        // Shows the character list built by createPreviewEntity without a button; a
        // CommandException raised while showing is dropped here.
        try {
            showPreview(createPreviewEntity(w), null);
        } catch (CommandException e) {
        }
    }

    /**
     * Close button display process.
     *
     * @param w Command information
     */
    private void showCloseButton(ViewParameter w) {
        // Shows the close-button preview without a button; a CommandException raised while showing
        // is dropped here.
        try {
            showPreview(createPreviewEntity(w), null);
        } catch (CommandException e) {
        }
    }

    /**
     * Input Support List display processing.
     *
     * @param w Command information
     */
    private void showInputSupport(ViewParameter w) {
        // Shows the input support list; a null preview from an absent list is passed on to
        // showPreview, and a CommandException is dropped here.
        try {
            showPreview(createPreviewEntity(w), null);
        } catch (CommandException e) {
        }
    }

    /**
     * keyguard_show process.
     *
     * @param w Command information
     */
    private void showKeyguard(GeneralParameter w) {
        // when the privacy setting is on, nothing happens.
        if (VoiceAgentConfig.getInstance(mContext).getPrivacySetting(mContext)) {
            return;
        }

        // if the device has not been locked, do nothing
        if (!mManager.inKeyguard()) {
            return;
        }

        // Lock kind 1 means unlocking. ShowKeyguardTask gets doLock false, and after it completes,
        // finish() stops the remaining commands as a normal end. Any other lock kind shows the
        // keyguard and lets the run continue.
        boolean lock = true;
        ShowKeyguardParameter param = (ShowKeyguardParameter) w;
        if (param.getLockKind() == 1) {
            lock = false;
        }
        final boolean doLock = lock;
        final boolean[] disableKeyguard = new boolean[1];
        disableKeyguard[0] = false;
        runOnMainThread(new ShowKeyguardTask(this, disableKeyguard, doLock));
        waitComplete();
        if (!doLock) {
            int key = XorStringDecoder.lastIndexOf();
            finish(XorStringDecoder.lastIndexOf(57,
                    key * 4 % key != 0 ? XorStringDecoder.lastIndexOf(34, "") : ""));
        }
    }

    /**
     * Questionnaire View Display Processing.
     *
     * @param w Command information
     */
    private void showQuestionnaireView(ViewParameter w) {
        // Shows the questionnaire preview; a CommandException raised while showing is dropped
        // here.
        try {
            showPreview(createPreviewEntity(w), null);
        } catch (CommandException e) {
        }
    }

    /**
     * timer display process.
     *
     * @param w Command information
     */
    private void showTimerView(ViewParameter w) {
        // createTimerView returns null for a missing display or cooperation parameter, and for a
        // cooperation reference to a timer whose state is 0. In that case nothing is shown here.
        try {
            PreviewEntity timerInfo = createPreviewEntity(w);

            if (timerInfo == null) {
                return;
            }

            showPreview(timerInfo, null);
        } catch (CommandException e) {
        }
    }

    /**
     * sleep_command process.
     *
     * @param w Command information
     */
    private void sleepCommand(ViewParameter w) {
        // Pauses the run for the parameter's sleep time: a CompletionTask is posted that many
        // milliseconds later and this thread waits for the state to leave 1. A cancel during the
        // sleep moves the state to 3 and ends the wait at once.
        final SleepViewParameter param = (SleepViewParameter) w;
        runOnMainThreadDelayed(new CompletionTask(this, 0), param.getSleepTime());
        waitComplete();
    }

    /**
     * Sort character slots based on specific conditions.
     *
     * @param dataList Slot list
     * @return Sorted slot list
     */
    private ArrayList<MascotDataParam> sortMascot(ArrayList<MascotDataParam> dataList) {
        // Content types 1, 2 and 3 are kept only with voice data, types 0, 5 and 6 are kept
        // always, and other types are dropped. Among 0, 5 and 6 the first character of type 1 and
        // the first of type 2 move to the front. For A (type 1), B (content 1 with voice), C (type
        // 2) and D (type 1), the result is A, C, B, D.
        try {
            ArrayList<MascotDataParam> retArray = null;
            MascotDataParam motionChara = null;
            MascotDataParam dockedMotionChara = null;
            MascotData mascotData = MascotData.getInstance(mContext);
            retArray = new ArrayList<MascotDataParam>();
            for (MascotDataParam mascotDataParam : dataList) {
                MascotDataDbParam dbParam = mascotDataParam.getDbParam();
                int linkStartType = dbParam.getContentType();
                String fileName = dbParam.getHeaderData().getHeaderContents()
                        + dbParam.getHeaderData().getHeaderFile();
                MascotHeaderData header = dbParam.getHeaderData();

                switch (linkStartType) {
                    case 1:
                    case 2:
                    case 3:
                        if (header.isVoiceDataFlg()) {
                            retArray.add(mascotDataParam);
                        }
                        break;
                    case 0:
                    case 5:
                    case 6:
                        // only the first character of type 1 and of type 2 is kept apart
                        int charaType = mascotData.getCharaType(fileName);
                        switch (charaType) {
                            case 1:
                                if (motionChara == null) {
                                    motionChara = mascotDataParam;
                                } else {
                                    retArray.add(mascotDataParam);
                                }
                                break;
                            case 2:
                                if (dockedMotionChara == null) {
                                    dockedMotionChara = mascotDataParam;
                                } else {
                                    retArray.add(mascotDataParam);
                                }
                                break;
                            default:
                                retArray.add(mascotDataParam);
                                break;
                        }
                        break;
                    default:
                        break;
                }

            }

            // the kept characters go to the front, type 1 first
            if (dockedMotionChara != null) {
                retArray.add(0, dockedMotionChara);
            }

            if (motionChara != null) {
                retArray.add(0, motionChara);
            }

            // A fresh list is returned, so the caller never holds retArray itself.
            ArrayList<MascotDataParam> newRet = new ArrayList<MascotDataParam>();
            if (!retArray.isEmpty()) {
                newRet.addAll(retArray);
            }

            return newRet;
        } catch (CommandException e) {
            return null;
        }
    }

    /**
     * Start recognition.
     *
     * @param inMode input mode
     */
    private void startInput(final int inMode) {
        // if the preparation for recognition is failed,
        // do not process it.
        if (!prepareRecognition(true)) {
            return;
        }

        // Opens the recognizer in the given mode once prepareRecognition above allows it.
        // doStartInput does not complete, so the wait lasts until complete, fail or cancel arrives
        // from elsewhere.
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                doStartInput(inMode);
            }
        });
        waitComplete();
    }

    /**
     * Adjust the execution order of the command.
     *
     * @param commands Command/command list before adjustment
     * @return Command/command list after adjustment
     */
    public List<CommandParameter> adjustmentCommand(List<CommandParameter> commands) {

        // Keeps ordinary commands in order and moves the start-app command and then the mic-on
        // command behind them, so the mic opens last. When several commands match a test, only the
        // last one found is kept: with S matching isStartAppCommand and M matching isMicOnCommand,
        // [S1, B, M, S2] becomes [B, S2, M].
        List<CommandParameter> ret = new ArrayList<CommandParameter>();

        List<CommandParameter> buff = new ArrayList<CommandParameter>();
        CommandParameter startApp = null;
        CommandParameter micOn = null;
        for (int i = 0; i < commands.size(); i++) {
            CommandParameter tmp = commands.get(i);
            if (isStartAppCommand(tmp)) {
                startApp = tmp;
            } else {
                if (isMicOnCommand(tmp)) {
                    micOn = tmp;
                } else {
                    buff.add(tmp);
                }
            }
        }

        if (!buff.isEmpty()) {
            ret.addAll(buff);
        }

        if (startApp != null) {
            ret.add(startApp);
        }

        if (micOn != null) {
            ret.add(micOn);
        }

        return ret;
    }

    /**
     * Phone call processing.
     *
     * @param order Call information after analysis
     */
    public void callPhone(OrderParameter order) {
        // Places the call from the current preview on the handler thread. It needs the phone
        // number preview (view type 2, preview pattern 2); no preview or any other type logs an
        // error and fails the command. callOn 0 skips everything.
        try {
            OrderParameterPhoneCall phoneCall = (OrderParameterPhoneCall) order;

            // No call requested.
            if (phoneCall.getCallOn() == 0) {
                return;
            }

            runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    PreviewEntity previewInfo = mManager.getPreviewInfo();
                    if (previewInfo == null) {
                        int key = TimerTextHelper.insert();
                        String tag = TimerTextHelper.insert(key * 3 % key == 0
                                ? ""
                                : XorStringDecoder.lastIndexOf(89, ""), 52);
                        int key1 = TimerTextHelper.insert();
                        DcmLog.error(tag, TimerTextHelper.insert(key1 * 5 % key1 == 0
                                ? ""
                                : TimerTextHelper.insert("", 12), -23));
                        fail();
                    } else {
                        int viewType =
                                mManager.getPreviewInfo()
                                        .getViewType();
                        if (viewType == 2) {
                            PhoneCooperation.invokePhoneCall(null, null, mManager);
                            complete();
                        } else {
                            int key = TimerTextHelper.insert();
                            String tag = TimerTextHelper.insert(key * 3 % key == 0
                                    ? ""
                                    : TimerTextHelper.insert("", 107), 6);
                            int key1 = TimerTextHelper.insert();
                            DcmLog.error(tag, TimerTextHelper.insert(key1 * 5 % key1 != 0
                                    ? TimerTextHelper.insert("", 78)
                                    : "", 2475) + viewType);
                            fail();
                        }
                    }
                }
            });
            waitComplete();
        } catch (CommandException e) {
        }
    }

    /**
     * End of forced processing
     */
    public synchronized void cancel() {
        // Can be called from any thread. The flag and the query cancel always apply. The state
        // moves to 3 and the waiter wakes only while a step is running; otherwise the next
        // checkCancel or posted wrapper sees the flag.
        mCanceled = true;
        cancelInternalQuery();

        if (getRunningState() != 1) {
            return;
        }

        setRunningState(3);
        notifyAll();
    }

    /**
     * User Variable settings.
     *
     * @param w User Variable Analysis Information
     */
    public void changeSetting(GeneralParameter w) {
        // ChangeSettingTask applies the user variable on the handler thread while this thread
        // waits; a CommandException is dropped here.
        try {
            runOnMainThread(new ChangeSettingTask(this, w));
            waitComplete();
        } catch (CommandException e) {
        }
    }

    /**
     * Verify that the user has write authority to the calendar.
     *
     * @return result of the status flag check
     */
    public boolean checkScheduleWritePermission() {
        // Check the access right of the schedule
        ScheduleMemoDataManager scheduleManager =
                ScheduleMemoDataManager.getInstance(this, mContext, mActivity);
        // Reads status bits from the schedule manager, holding it in the cancellable field
        // meanwhile. The result is false only when bit 0 is set, bit 1 is clear and bit 2 is set:
        // status 5 (binary 101) gives false, while 7, 4 or 1 give true.
        int status = 0;
        saveScheduleMemoDbInstance(scheduleManager);
        status = scheduleManager.getSelectDbStatus();

        // Reset the instance
        saveScheduleMemoDbInstance(null);

        if (((status & 1) == 0)
                || ((status & 2) != 0)
                || ((status & 4) == 0)) {

            return true;
        }

        return false;
    }

    /**
     * Delete timer/stop timer process.
     */
    public void clearTimer(OrderParameter w) {
        // Clears the timer on the handler thread and waits; the parameter is not read.
        try {
            runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        mManager.clearTimer();
                        complete();
                    } catch (CommandException e) {
                    }
                }
            });
            waitComplete();
        } catch (CommandException e) {
        }
    }

    /**
     * Completion process.
     */
    public synchronized void complete() {
        // Wakes the waiting thread only while a step is running. Calls made when the state is not
        // 1, for example after fail() or cancel(), are ignored.
        try {
            if (getRunningState() != 1) {
                return;
            }

            setRunningState(2);
            notifyAll();
        } catch (CommandException e) {
        }
    }

    /**
     * Connect to speech recognition.
     */
    public void connectRecognition() {
        // Connects on the handler thread. prepareRecognition reads the outcome afterwards through
        // isDisconnectedRecognition; the runnable does not complete by itself.
        try {
            runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        mManager.connectRecognition(true);
                    } catch (CommandException e) {
                    }
                }
            });
            waitComplete();
        } catch (CommandException e) {
        }
    }

    /**
     * Start the contact application.
     *
     * @param order Call information after analysis
     */
    public void contactsDetail(OrderParameter order) {
        // Opens the contact view for the current preview on the handler thread; detail 0 skips
        // this.
        try {
            OrderParameterContactsDetail detail = (OrderParameterContactsDetail) order;
            // No need to start the contacts application.
            if (detail.getDetail() == 0) {
                return;
            }

            runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    PhoneCooperation.invokeViewPhonebook(null, null, mManager);
                    complete();
                }
            });
            waitComplete();
        } catch (CommandException e) {
        }
    }

    /**
     * Create button data
     *
     * @param parameter command data
     */
    public ButtonEntity createButtonEntity(ViewParameter parameter) {

        // Copies the caption, URL scheme and vertical flag of each button in order. A null list
        // returns null, which showButton still hands to the manager.
        @SuppressWarnings("unchecked")
        ArrayList<ButtonParameter> buttonLabelList =
                (ArrayList<ButtonParameter>) ((ButtonViewParameter) parameter).getButtonParameterList();

        if (buttonLabelList == null) {
            return null;
        }

        ButtonEntity buttonEntity = new ButtonEntity();

        buttonEntity.setButtonViewData(new ArrayList<ButtonViewEntity>());

        for (ButtonParameter label : buttonLabelList) {
            ButtonViewEntity buttonViewEntity = new ButtonViewEntity();

            buttonViewEntity.setCaption(label.getText());
            buttonViewEntity.setUrlScheme(label.getUrlScheme());
            buttonViewEntity.setVerticalFlag(label.getVerticalFlag());

            buttonEntity.getButtonViewData().add(buttonViewEntity);
        }

        buttonEntity.setIncomplete(mExistMicOn);

        return buttonEntity;
    }

    /**
     * Create a list of Memo Entry data.
     *
     * @param memo memo data list
     * @return List of contents of memo slot
     */
    public Map<Integer, Object> createMemoPreviewMap(List<MemoEntity> memo) {
        // Preparing the contents of the memo slot, at most 100 entries
        try {
            // Keys memos with fresh parent keys in list order and stops after the hundredth, so
            // later entries are not in the map.
            TreeMap<Integer, Object> memoMap = new TreeMap<Integer, Object>();
            PreviewEntity.Key key = new PreviewEntity.Key();

            for (int i = 0; i < memo.size() && i < 100; i++) {
                memoMap.put(key.nextParent(), memo.get(i));
            }
            return memoMap;
        } catch (CommandException e) {
            return null;
        }
    }

	/**
	 * Copies every non-null news item into the view data. null items are dropped, because the list
	 * that received them is replaced by newsViewEntityList. An absent or empty news list logs an
	 * error, calls fail() and returns null, so the next checkCancel throws FailureException.
	 */
	public PreviewEntity createNewsView(ViewParameter viewParam) {
	        PreviewEntity previewEntity = null;
	        NewsViewParameter newsParam = (NewsViewParameter) viewParam;
	        NewsEntity newsEntity = new NewsEntity();
	        newsEntity.setNewsViewData(new ArrayList<NewsEntity.NewsViewEntity>());
	        if (newsParam.getNewsList() != null && newsParam.getNewsList().size() != 0) {
	            ArrayList<NewsEntity.NewsViewEntity> newsViewEntityList = new ArrayList<NewsEntity.NewsViewEntity>();
	            for (int i = 0; i < newsParam.getNewsList().size(); i++) {
	                NewsViewParameter.News newsParam_News = (NewsViewParameter.News) newsParam.getNewsList().get(i);
	                if (newsParam_News == null) {
	                    newsEntity.getNewsViewData().add(null);
	                } else {
	                    NewsEntity.NewsViewEntity newsViewEntity = new NewsEntity.NewsViewEntity();
	                    newsViewEntity.setNewsImageUrl(newsParam_News.getNewsImageUrl());
	                    newsViewEntity.setNewsTitle(newsParam_News.getNewsTitle());
	                    newsViewEntity.setNewsReportService(newsParam_News.getNewsReportService());
	                    newsViewEntity.setNewsTimeStmp(newsParam_News.getTimeStamp());
	                    newsViewEntity.setNewsurl(newsParam_News.getNewsUrl());
	                    newsViewEntityList.add(newsViewEntity);
	                }
	            }
	            newsEntity.setTitle(newsParam.getNewsTopTitle());
	            newsEntity.setLink(newsParam.getNewsLinkText());
	            newsEntity.setLinkUrl(newsParam.getNewsLinkUrl());
	            newsEntity.setProvider(newsParam.getNewsProvider());
	            newsEntity.setNewsViewData(newsViewEntityList);
	            previewEntity = new PreviewEntity(null);
	            previewEntity.setViewType(24);
	            previewEntity.setFixView(isFixPreView(newsParam.getStatus()));
	            previewEntity.setPreviewData(createPreviewMap(newsEntity));
	            previewEntity.setInvokable(true);
	            return previewEntity;
	        }
	        // log tag and message are stored encoded
	        int tagKey = TimerTextHelper.insert();
	        String tag = TimerTextHelper.insert(tagKey * 4 % tagKey != 0
	                ? TimerTextHelper.insert("@'pIS\\pgWYNq`K^u_S0n\\9dejLRaqjVowPM6", 22) : "7:2<9:r", -6);
	        int msgKey = TimerTextHelper.insert();
	        String msg = msgKey * 3 % msgKey == 0 ? "=9:2?86{28),Lhqw$vo}m):"
	                : XorStringDecoder.lastIndexOf(51, "!-,//.\u007f/6\u007fy(~mu'q h$!*qg*(~/yi30b6bb");
	        DcmLog.error(tag, TimerTextHelper.insert(msg, -12));
	        fail();
	        return null;
	}

	/**
	 * Wraps one entity under the first parent key of a fresh Key, the single-item form used by
	 * most previews.
	 */
	public Map<Integer, Object> createPreviewMap(Object entity) {
	        Map<Integer, Object> dataArray = new TreeMap<Integer, Object>();
	        PreviewEntity.Key previewKey = new PreviewEntity.Key();
	        dataArray.put(previewKey.nextParent(), entity);
	        return dataArray;
	}

	/**
	 * Keys up to size entries in list order. The bound is checked after adding, so size 0 or 1
	 * still keeps the first entry; size 101 keeps a new schedule plus up to 100 existing ones.
	 */
	public Map<Integer, Object> createSchedulePreviewMap(List<ScheduleEntity> entity, int size) {
	        Map<Integer, Object> dataArray;
	        try {
	            dataArray = new TreeMap<Integer, Object>();
	            PreviewEntity.Key previewKey = new PreviewEntity.Key();
	            for (int i = 0; i < entity.size(); i++) {
	                dataArray.put(previewKey.nextParent(), entity.get(i));
	                if (i + 1 >= size) {
	                    break;
	                }
	            }
	        } catch (IOException e) {
	            dataArray = null;
	        }
	        return dataArray;
	}

	/**
	 * Needs both the display and the cooperation content; a missing one logs, calls fail() and
	 * returns null. The resulting preview has view type 25.
	 */
	public PreviewEntity createTimerView(ViewParameter viewParam) {
	        PreviewEntity previewEntity = null;
	        TimerViewParameter timerParam = (TimerViewParameter) viewParam;
	        TimerViewParameter.TimerContentParameter displayParam = timerParam.getDisplayContentParameter();
	        TimerViewParameter.TimerContentParameter cooperationParam = timerParam.getCooperationContentParameter();
	        if (displayParam == null || cooperationParam == null) {
	            // log tag and message are stored encoded
	            int tagKey = XorStringDecoder.lastIndexOf();
	            String tag = XorStringDecoder.lastIndexOf(3, tagKey * 4 % tagKey == 0 ? "nekg`m{"
	                    : XorStringDecoder.lastIndexOf(47, "itp*)r!ts\"|\u007f~}'/)y'xp\"p$},{)zv\u007f/+ckjdl3"));
	            int msgKey = XorStringDecoder.lastIndexOf();
	            DcmLog.error(tag, XorStringDecoder.lastIndexOf(1, msgKey * 3 % msgKey != 0
	                    ? TimerTextHelper.insert("}}`}b`|jl{dei", 108) : "hnoabgk(ykym`k{uc2g}xse8zuvq|p{"));
	            fail();
	            return null;
	        }
	        TimerEntity timerEntity = new TimerEntity();
	        TimerEntity.TimerContent displayContent = new TimerEntity.TimerContent();
	        displayContent.setReferenceType(displayParam.getReferenceType());
	        displayContent.setSpecifiedTime(displayParam.getSpecifiedTime());
	        TimerEntity.TimerContent cooperationContent = new TimerEntity.TimerContent();
	        cooperationContent.setSpecifiedTime(cooperationParam.getSpecifiedTime());
	        int cooperation_refType = cooperationParam.getReferenceType();
	        // A cooperation reference type 1 while getTimerState reports 0 returns null without
	        // failing, which showTimerView and showPreview treat as nothing to show.
	        if (cooperation_refType == 1 && getTimerState() == 0) {
	            return null;
	        }
	        cooperationContent.setReferenceType(cooperation_refType);
	        timerEntity.setDisplayContent(displayContent);
	        timerEntity.setCooperationContent(cooperationContent);
	        previewEntity = new PreviewEntity(null);
	        previewEntity.setViewType(25);
	        previewEntity.setFixView(isFixPreView(timerParam.getStatus()));
	        previewEntity.setPreviewData(createPreviewMap(timerEntity));
	        previewEntity.setInvokable(true);
	        return previewEntity;
	}

	/**
	 * Takes page content and charset from the order info by content id. A negative id without
	 * content is silent, a non-negative one is logged, and both leave data and encoding null. The
	 * task id decides the map flag (106000 to 106999) and the vehicle info flag (115010 to
	 * 115019).
	 */
	public PreviewEntity createWebView(ViewParameter viewParam) {
	        PreviewEntity previewEntity = null;
	        WebViewParameter webparam = (WebViewParameter) viewParam;
	        URL baseUrl = webparam.getUrl();
	        String linkUrl = webparam.getLinkUrl();
	        int cotentID = webparam.getContentID();
	        int taskId = webparam.getTaskId();
	        String stringTaskId = webparam.getStringTaskId();
	        WebViewEntity webViewEntity = new WebViewEntity();
	        if (baseUrl != null) {
	            webViewEntity.setBaseUrl(baseUrl.toString());
	        } else {
	            webViewEntity.setBaseUrl(null);
	        }
	        ContentData data = mTable.getOrderInfo().getContentData(cotentID);
	        if (data == null) {
	            if (cotentID >= 0) {
	                // log tag and message are stored encoded
	                int tagKey = XorStringDecoder.lastIndexOf();
	                String tag = XorStringDecoder.lastIndexOf(6, tagKey * 5 % tagKey != 0
	                        ? XorStringDecoder.lastIndexOf(69, "#\"v*s}y)+t|gagi74ncbanmigg>xxxp' s}{|}-") : "kffhmn~");
	                StringBuilder error_msgBuild = new StringBuilder();
	                int msgKey = XorStringDecoder.lastIndexOf();
	                error_msgBuild.append(XorStringDecoder.lastIndexOf(1155, msgKey * 4 % msgKey == 0
	                        ? "@khkffm^c~hok>r`vuas@}{Lryj$?nn\"`kkrbf}*mc\u007f.T"
	                        : TimerTextHelper.insert("$'\"&|&),sq\u007fx*.j5371oe5;;`jk;:euxrz~#sq+", 66)));
	                error_msgBuild.append(cotentID);
	                error_msgBuild.append("]");
	                DcmLog.error(tag, error_msgBuild.toString());
	            }
	            webViewEntity.setData(null);
	            webViewEntity.setEncoding(null);
	        } else {
	            webViewEntity.setData(data.getContentData());
	            webViewEntity.setEncoding(data.getCharset());
	        }
	        if (linkUrl != null) {
	            webViewEntity.setUrl(linkUrl);
	        } else {
	            webViewEntity.setUrl(null);
	        }
	        webViewEntity.setMap(taskId >= 106000 && taskId <= 106999);
	        webViewEntity.setVehicleInfo(taskId >= 115010 && taskId <= 115019);
	        // Unlike the other previews this one carries the order info and both task ids, has
	        // view type 200, and keeps whatever invokable default PreviewEntity has.
	        previewEntity = new PreviewEntity(mTable.getOrderInfo());
	        previewEntity.setViewType(200);
	        previewEntity.setFixView(isFixPreView(webparam.getStatus()));
	        previewEntity.setPreviewData(createPreviewMap(webViewEntity));
	        previewEntity.setTaskId(taskId);
	        previewEntity.setStringTaskId(stringTaskId);
	        return previewEntity;
	}

    /**
     * 失敗の通知。
     */
    public synchronized void fail() {
        // Can be called from any thread. The flag is set and queries are cancelled first. The
        // state moves to 4 and the waiter wakes only while a step is running, so a fail() outside
        // a wait surfaces at the next checkCancel or posted wrapper.
        try {
            if (Integer.parseInt("") == 0) {
                mFailed = true;
                cancelInternalQuery();
            }
            if (getRunningState() != 1) {
                return;
            }
            // 失敗状態にする.
            setRunningState(4);
            // 待ち受けていたスレッドを開放する.
            notifyAll();
        } catch (CommandThread$IOException e) {
        }
    }

    /**
     * ダンプ.
     * @param commands コマンド
     */
    public void dump(List<CommandParameter> commands) {
        // Traces a header, one numbered line per command with CommandVisualizer's text, and a
        // footer. Composite commands are expanded, so each inner command gets its own number: [X,
        // composite(Y, Z), W] is numbered 1 to 4. A RuntimeException while dumping is logged at
        // debug level and not rethrown.
        int errorFactor = 4;
        int errorKey = 1;
        try {
            int key;
            int divisor;
            int factor;
            if (Integer.parseInt("") != 0) {
                key = 1;
                divisor = 1;
                factor = 1;
            } else {
                key = TimerTextHelper.insert();
                divisor = key;
                factor = 2;
            }
            String tag;
            if (key * factor % divisor != 0) {
                tag = TimerTextHelper.insert("", 49);
            } else {
                tag = "";
            }
            int step;
            if (Integer.parseInt("") != 0) {
                step = 5;
            } else {
                tag = TimerTextHelper.insert(tag, 3);
                step = 12;
            }
            int headerKey;
            int headerFactor;
            int headerDivisor;
            if (step != 0) {
                headerKey = TimerTextHelper.insert();
                headerFactor = 4;
                headerDivisor = headerKey;
            } else {
                headerKey = 1;
                headerDivisor = 1;
                headerFactor = 1;
            }
            String header;
            if (headerKey * headerFactor % headerDivisor == 0) {
                header = "";
            } else {
                header = XorStringDecoder.lastIndexOf(111, "");
            }
            DcmLog.trace(tag, Integer.parseInt("") == 0 ? TimerTextHelper.insert(header, 427) : header);
            // count is shared by plain and composite lines, so numbering continues across
            // composite commands.
            Iterator<CommandParameter> iterator = commands.iterator();
            int count = 0;
            int traceStep;
            while (true) {
                boolean hasNext = iterator.hasNext();
                traceStep = 13;
                if (!hasNext) {
                    break;
                }
                CommandParameter command = iterator.next();
                if (command.getPropertyId() == 1129335896) {
                    // 複合コマンドは中のコマンドを1つずつ出力する
                    for (Object element : ((CompositeCommand) command).getCommands()) {
                        int compositeKey;
                        CommandParameter composite;
                        if (Integer.parseInt("") != 0) {
                            compositeKey = 1;
                            composite = null;
                        } else {
                            composite = (CommandParameter) element;
                            compositeKey = TimerTextHelper.insert();
                        }
                        String lineTag;
                        if (compositeKey * 4 % compositeKey == 0) {
                            lineTag = "";
                        } else {
                            lineTag = TimerTextHelper.insert("", 94);
                        }
                        int lineStep;
                        if (Integer.parseInt("") != 0) {
                            lineStep = 15;
                        } else {
                            lineTag = TimerTextHelper.insert(lineTag, 779);
                            lineStep = 8;
                        }
                        int formatKey;
                        int formatFactor;
                        int formatDivisor;
                        if (lineStep != 0) {
                            formatKey = TimerTextHelper.insert();
                            formatFactor = 4;
                            formatDivisor = formatKey;
                        } else {
                            formatKey = 1;
                            formatDivisor = 1;
                            formatFactor = 1;
                        }
                        String format;
                        if (formatKey * formatFactor % formatDivisor != 0) {
                            format = TimerTextHelper.insert("", 12);
                        } else {
                            format = "";
                        }
                        String flag;
                        int argStep;
                        if (Integer.parseInt("") != 0) {
                            argStep = 7;
                            flag = "";
                        } else {
                            format = TimerTextHelper.insert(format, 30);
                            flag = "";
                            argStep = 12;
                        }
                        Object[] args;
                        Object[] target;
                        if (argStep != 0) {
                            args = new Object[2];
                            flag = "";
                            target = args;
                            argStep = 0;
                        } else {
                            argStep += 8;
                            args = null;
                            target = null;
                        }
                        int index;
                        int nextCount;
                        if (Integer.parseInt(flag) != 0) {
                            argStep += 10;
                            index = 1;
                            nextCount = count;
                            count = 1;
                        } else {
                            count++;
                            argStep += 10;
                            flag = "";
                            index = 0;
                            nextCount = count;
                        }
                        if (argStep != 0) {
                            target[index] = count;
                            flag = "";
                            target = args;
                        }
                        target[1] = Integer.parseInt(flag) != 0 ? null : CommandVisualizer.visualize(composite);
                        DcmLog.trace(lineTag, String.format(format, args));
                        count = nextCount;
                    }
                    continue;
                }
                int lineKey = TimerTextHelper.insert();
                String lineTag;
                if (lineKey * 4 % lineKey != 0) {
                    lineTag = XorStringDecoder.lastIndexOf(71, "");
                } else {
                    lineTag = "";
                }
                if (Integer.parseInt("") == 0) {
                    lineTag = TimerTextHelper.insert(lineTag, 4);
                    traceStep = 11;
                }
                int formatKey;
                int formatFactor;
                int formatDivisor;
                if (traceStep != 0) {
                    formatKey = TimerTextHelper.insert();
                    formatFactor = 4;
                    formatDivisor = formatKey;
                } else {
                    formatKey = 1;
                    formatDivisor = 1;
                    formatFactor = 1;
                }
                String format;
                if (formatKey * formatFactor % formatDivisor == 0) {
                    format = "";
                } else {
                    format = XorStringDecoder.lastIndexOf(74, "");
                }
                int argStep;
                String flag;
                if (Integer.parseInt("") != 0) {
                    flag = "";
                    argStep = 4;
                } else {
                    format = TimerTextHelper.insert(format, -113);
                    flag = "";
                    argStep = 5;
                }
                Object[] args;
                Object[] target;
                if (argStep != 0) {
                    args = new Object[2];
                    flag = "";
                    target = args;
                    argStep = 0;
                } else {
                    argStep += 7;
                    args = null;
                    target = null;
                }
                int index;
                int nextCount;
                if (Integer.parseInt(flag) != 0) {
                    argStep += 11;
                    index = 1;
                    nextCount = count;
                    count = 1;
                } else {
                    count++;
                    argStep += 14;
                    nextCount = count;
                    index = 0;
                }
                if (argStep != 0) {
                    args[index] = count;
                    args = target;
                }
                args[1] = CommandVisualizer.visualize(command);
                DcmLog.trace(lineTag, String.format(format, target));
                count = nextCount;
            }
            int footerKey = TimerTextHelper.insert();
            String footerTag;
            if (footerKey * 5 % footerKey != 0) {
                footerTag = XorStringDecoder.lastIndexOf(78, "");
            } else {
                footerTag = "";
            }
            if (Integer.parseInt("") == 0) {
                footerTag = TimerTextHelper.insert(footerTag, -21);
                traceStep = 11;
            }
            int endKey;
            int endDivisor;
            int endFactor;
            if (traceStep != 0) {
                endKey = TimerTextHelper.insert();
                endDivisor = endKey;
                endFactor = 4;
            } else {
                endKey = 1;
                endDivisor = 1;
                endFactor = 1;
            }
            DcmLog.trace(footerTag,
                    TimerTextHelper.insert(endKey * endFactor % endDivisor != 0
                    ? XorStringDecoder.lastIndexOf(57, "") : "",
                    3));
        } catch (RuntimeException e) {
            int catchKey = TimerTextHelper.insert();
            String tag;
            if (catchKey * 2 % catchKey == 0) {
                tag = "";
            } else {
                tag = TimerTextHelper.insert("", 84);
            }
            int step;
            String flag;
            if (Integer.parseInt("") != 0) {
                step = 14;
                flag = "";
            } else {
                tag = TimerTextHelper.insert(tag, 76);
                flag = "";
                step = 4;
            }
            StringBuilder builder;
            if (step != 0) {
                builder = new StringBuilder();
                flag = "";
            } else {
                builder = null;
            }
            int divisor;
            if (Integer.parseInt(flag) != 0) {
                divisor = 1;
                errorFactor = 1;
            } else {
                errorKey = TimerTextHelper.insert();
                divisor = errorKey;
            }
            String message;
            if (errorKey * errorFactor % divisor == 0) {
                message = "";
            } else {
                message = TimerTextHelper.insert("", 71);
            }
            DcmLog.debug(tag,
                    builder.append(Integer.parseInt("") == 0 ? TimerTextHelper.insert(message, 6) : message).append(e)
                    .toString());
        }
    }

    /**
     * 終了.
     * @param param パラメータ
     */
    public void finishApplication(GeneralParameter param) {
        // CompletionTask with mode 2 is posted at once, or 2000 ms later while muted, and this
        // thread waits for it.
        try {
            Runnable runnable = new CompletionTask(CommandThread.this, 2);
            if (mManager.isMute()) {
                // ミュート時は遅らせて実行する。
                runOnMainThreadDelayed(runnable, 2000);
            } else {
                runOnMainThread(runnable);
            }
            waitComplete();
        } catch (CommandThread$IOException e) {
        }
    }

    /**
     * 待ち時間を入れてから吹き出しの終わりを通知.
     * @param param パラメータ
     * @param startTime 経過時間
     */
    public void finishBalloon(final BalloonViewParameter param, long startTime) {
        // Returns at once for a balloon without feeling. Otherwise it sleeps until the start time
        // reported by showBalloon has passed, ends the balloon on the handler thread, and sleeps
        // for the time the manager returns. With a start time of 1500 and startTime 400 it sleeps
        // 1100 ms, and a returned 300 adds another 300 ms.
        if (param.getFeelings() == 0) {
            return;
        }
        // 吹き出し開始までの時間が経過するまで待つ
        if (mStartBalloonTime > startTime) {
            try {
                Thread.sleep(mStartBalloonTime - startTime);
            } catch (InterruptedException ignore) {
            }
        }

        // 吹き出し再生終了処理をメインスレッドで呼ぶ
        Runnable runnable = new Runnable() {
            // ここの処理はUIスレッドで行う。
            @Override
            public void run() {
                VoiceAgentManager manager;
                if (Integer.parseInt("") != 0) {
                    manager = null;
                } else {
                    manager = mManager;
                }
                mFinishBalloonTime = manager.finishBalloon();
                complete();
            }
        };
        if (Integer.parseInt("") == 0) {
            runOnMainThread(runnable);
            waitComplete();
        }

        // 切り替えを待つ
        if (mFinishBalloonTime > 0) {
            try {
                Thread.sleep(mFinishBalloonTime);
            } catch (InterruptedException ignore) {
            }
        }
    }

    /**
     * 吹き出しテキストを取得する.
     * @param param ViewParameter
     * @return テキスト
     */
    public String getBalloonText(BalloonViewParameter param) {
        // Sources in priority order: literal text, then the phone book name template, then the
        // timer count template; null when none is set.
        try {
            // テキストを取得
            String text = param.getText();
            if (text != null) {
                return text;
            }

            // 電話帳
            if (param.getPhoneBookName() != null) {
                // 電話帳名前のキーが合ったら電話帳から指定された名前をとってくる.
                return getPhoneBookNameText(param.getPhoneBookName());
            }

            if (param.getTimerCount() != null) {
                // タイマーカウントのテキスト
                return getTimerCountText(param.getTimerCount());
            }
        } catch (CommandThread$IOException ignore) {
        }

        // 無し.
        return null;
    }

    /**
     * 定型文からインタプリタ済みのものを取得する。
     * @param index インデックス
     * @return 定型文
     */
    public FixedPhrase getFixedPhrase(int index) {
        // With a backup or partner icon in use, the phrase is interpreted without mascot data.
        try {
            MascotContentManager mascotManager = mManager.getMascot();

            // バックアップアイコン or パートナーアイコン を使用している場合
            boolean privateMode = mManager.isUseBackupIcon() || mManager.isUsePartnerIcon();

            if (privateMode) {
                // 定型文スクリプトエンジン用のマスコットデータをnullに.
                mascotManager = null;
            }
            return FixedPhrase.getInterpreted(mContext, mascotManager, index);
        } catch (CommandThread$IOException ignore) {
            return null;
        }
    }

    /**
     * Replaces every match of a helper-produced pattern in the template with the first saved
     * contact's name. Returns null when no saved list exists.
     */
    public String getPhoneBookNameText(String phoneVoice) {
        // 保存データから名前を取ってくる。
        String nameText = getPhoneBookName(sPhoneBookResult.getSavedDataList());
        if (nameText == null) {
            return null;
        }

        // 該当名があった場合、名前を置き換えたテキストを返す。
        int key = XorStringDecoder.lastIndexOf();
        String replace = XorStringDecoder.lastIndexOf(4, key * 3 % key == 0 ? "" : XorStringDecoder.lastIndexOf(23, ""));
        String replacedName = phoneVoice.replaceAll(replace, nameText);
        return replacedName;
    }

    /**
     * 実行状態を取得.
     * @return 実行状態
     */
    public synchronized int getRunningState() {
        // Synchronized so a value written by complete, fail or cancel on another thread is seen
        // here.
        try {
            return mStatus;
        } catch (CommandThread$IOException e) {
            return 0;
        }
    }

    /**
     * タイマーのステータスを取得するメソッド.
     */
    public int getTimerState() {
        // Reads the manager's timer state on the handler thread. The array starts at -1 and the
        // runnable overwrites it before completing; searchTimer and createTimerView act on the
        // value returned.
        final int[] state = new int[1];
        int[] target = null;
        int targetIndex = 1;
        int initialState = 1;
        if (Integer.parseInt("") == 0) {
            initialState = -1;
            target = state;
            targetIndex = 0;
        }
        target[targetIndex] = initialState;
        Runnable runnable = (Integer.parseInt("") != 0) ? null : new Runnable() {
            @Override
            public void run() {
                CommandThread thread = null;
                int index = 1;
                if (Integer.parseInt("") == 0) {
                    thread = CommandThread.this;
                    index = 0;
                }
                state[index] = thread.mManager.getTimerState();
                complete();
            }
        };
        runOnMainThread(runnable);
        waitComplete();
        return state[0];
    }

    /**
     * 複合コマンド実行可能かを返す
     * @return 複合コマンド実行可能か(true:可能)
     */
    public boolean isCompositeCommandEnabled() {
        return mEnableCompositeCommand;
    }
    /**
     * 読み上げ完了か否か.
     * @return 読み上げ完了か否か
     */
    public synchronized boolean isDoneReadOut() {
        return mDoneReadOut;
    }

    /**
     * ニュースを読んでいる状態か否かを取得する
     */
    public boolean isReadNews(){
        return mIsReadNews;
    }

    /**
     * パートナーアイコン使用か否かを取得する.
     * @return パートナーアイコン使用か否か
     */
    public boolean isUsePartnerIcon() {
        try {
            return mManager.isUsePartnerIcon();
        } catch (CommandThread$IOException e) {
            return false;
        }
    }

    /**
     * 起動可能なインテントに補正する.
     * @param intent インテント
     * @return 補正したインテント (起動インテントが取得できない場合はnull)
     */
    public Intent makeGoodIntent(Intent intent) {
        // Intents with no package, or with an explicit component class, are returned unchanged. A
        // package-only intent (no action, data, categories, type or extras) is replaced by the
        // package's launch intent, which is null, and logged, when the package has no launcher
        // entry. Intents with a package and anything else are returned unchanged.
        if (intent.getPackage() == null) {
            // パッケージ名無し
            return intent;
        }

        final ComponentName component = intent.getComponent();
        if (component != null && component.getClassName() != null) {
            // 両方指定済み
            return intent;
        }
        if (intent.getAction() == null
                && intent.getData() == null
                && intent.getCategories() == null
                && intent.getType() == null
                && intent.getExtras() == null) {
            // パッケージのみ指定の場合は起動インテントを取得
            intent = mContext.getPackageManager().getLaunchIntentForPackage(intent.getPackage());
            if (intent == null) {
                int key = 1;
                int divisor = 1;
                int tagKey = 1;
                if (Integer.parseInt("") == 0) {
                    key = XorStringDecoder.lastIndexOf();
                    tagKey = 176;
                    divisor = key;
                }
                String tag = XorStringDecoder.lastIndexOf(tagKey,
                        key * 5 % divisor == 0 ? "" : XorStringDecoder.lastIndexOf(61, ""));
                int messageKey = 1;
                if (Integer.parseInt("") == 0) {
                    messageKey = 71;
                }
                int messageFactor = XorStringDecoder.lastIndexOf();
                DcmLog.debug(tag,
                        XorStringDecoder.lastIndexOf(messageKey,
                        messageFactor * 5 % messageFactor != 0 ? TimerTextHelper.insert("", 79)
                        : ""));
                intent = null;
            }
        }

        return intent;
    }

    /**
     * マイクON.
     * @param param 音声入力のON/OFFに関する情報一式
     */
    public void micOn(ViewParameter param) {
        // Ignores mic-on commands whose input kind is not 2. For kind 2 the sound effect path
        // prepares recognition and then opens the mic.
        try {
            // エレメントがマイクONの場合
            if (!isMicOnCommand(param)) {
                return;
            }

            // 効果音を再生
            playSoundEffect();
        } catch (CommandThread$IOException ignore) {
        }
    }

    /**
     * エラー終了を通知.
     * @param id エラー種別
     */
    public void notifyError(final int id) {
        // エラー終了を返す。
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (mCommandThreadListener != null) {
                    mCommandThreadListener.onFailure(id);
                } else {
                    mManager.notifyError(id, null);
                }
            }
        });
        // The error goes to the listener, or to the manager when no listener is set. The posted
        // runnable does not call complete, so the wait ends only when complete, fail or cancel
        // arrives from elsewhere; any CommandException from it is logged at debug level.
        try {
            if (false) {
                throw (CommandException) null;
            }
            waitComplete();
        } catch (CommandException e) {
            int key = TimerTextHelper.insert();
            String tag;
            if (key * 3 % key == 0) {
                tag = "";
            } else {
                tag = TimerTextHelper.insert("", 101);
            }
            int step;
            String flag;
            if (Integer.parseInt("") != 0) {
                step = 13;
                flag = "";
            } else {
                tag = TimerTextHelper.insert(tag, 7);
                step = 5;
                flag = "";
            }
            StringBuilder builder;
            if (step != 0) {
                builder = new StringBuilder();
                flag = "";
            } else {
                builder = null;
            }
            int messageKey;
            int messageFactor;
            int messageDivisor;
            if (Integer.parseInt(flag) != 0) {
                messageKey = 1;
                messageFactor = 1;
                messageDivisor = 1;
            } else {
                messageKey = TimerTextHelper.insert();
                messageFactor = 2;
                messageDivisor = messageKey;
            }
            String message;
            if (messageKey * messageFactor % messageDivisor == 0) {
                message = "";
            } else {
                message = TimerTextHelper.insert("", 90);
            }
            DcmLog.debug(tag,
                    builder.append(Integer.parseInt("") == 0 ? TimerTextHelper.insert(message, 375) : message).append(e)
                    .toString());
        }
    }

    /**
     * アラームの編集を行うアラーム投入画面のプレビュー表示情報を作成する.
     *
     * @param param スクリプトから抽出した情報一式
     * @return プレビュー表示情報
     */
    public PreviewEntity previewAlarmEdit(PreViewParameter param) {
        // アラーム用のparamに変換
        PreViewParameterAlarmRegistry alarmParam = (PreViewParameterAlarmRegistry) param;
        // Alarm preview (view type 7) built from the parameter's view and invoke texts and
        // calendar, tagged with the id of the last inserted alarm. That id is -1 unless an earlier
        // registerAlarm succeeded.
        PreviewEntity previewEntity = null;
        if (Integer.parseInt("") != 0) {
            alarmParam = null;
        } else {
            previewEntity = new PreviewEntity(null);
        }
        // パラメータのアラームの情報を格納
        AlarmClockEntity alarmClockEntity = new AlarmClockEntity(alarmParam.getViewTime(),
                alarmParam.getViewTitle(), alarmParam.getInvokeTime(), alarmParam.getInvokeTitle(), alarmParam.getInvokeCalender());
        AlarmClockEntity previewAlarm = null;
        if (Integer.parseInt("") == 0) {
            // アラームIDを設定
            alarmClockEntity.setAlarmId(sAlarmId);
            previewAlarm = alarmClockEntity;
        }
        // データのタイプを格納
        previewEntity.setViewType(7);
        if (Integer.parseInt("") == 0) {
            // プレビュー画面を固定表示するか否かを設定
            previewEntity.setFixView(isFixPreView(alarmParam.getStatus()));
        }
        // アラーム情報を格納
        previewEntity.setPreviewData(createPreviewMap(previewAlarm));
        return previewEntity;
    }

    /**
     * Requires saved contacts from an earlier search and refuses both flags at once. The view type
     * is passed through unchanged, so pattern 1 gives type 1 and pattern 2 gives type 2.
     */
    public PreviewEntity previewPhoneBook(final PreViewParameter param, int viewType,
                                          boolean ringFlag, boolean emailFlag) {
        // checked exceptions are rethrown without being declared
        try {
            final List<PhoneBookEntity> pbList = sPhoneBookResult.getSavedDataList();

            if (pbList == null) {
                DcmLog.error(XorStringDecoder.decode(2065, ""), XorStringDecoder.decode(27, ""));
                throw new FailureException(XorStringDecoder.decode(93, ""));
            }
            if (ringFlag && emailFlag) {
                throw new FailureException(XorStringDecoder.decode(5, ""));
            }

            final PreviewEntity preEntity = new PreviewEntity();

            preEntity.setViewType(viewType);
            preEntity.setFixView(isFixPreView(param.getStatus()));
            Map<Integer, Object> viewMap = remapKeyPhoneBook(viewType, ringFlag, emailFlag);
            preEntity.setPreviewData(viewMap);
            return preEntity;
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Memo search preview (view type 6) of the last memo list, capped at 100 entries. It fails
     * when no memo search has stored a list yet.
     */
    public PreviewEntity previewMemoSearch(PreViewParameter param) {
        try {
            // 取得した検索結果を出力
            final PreViewParameterMemoSearch viewParam = (PreViewParameterMemoSearch) param;
            if (sMemoList == null) {
                DcmLog.error(XorStringDecoder.decode(3, ""), XorStringDecoder.decode(82, ""));
                throw new FailureException(XorStringDecoder.decode(46, ""));
            }

            final PreviewEntity preEntity = new PreviewEntity();
            preEntity.setViewType(6);
            preEntity.setFixView(isFixPreView(viewParam.getStatus()));
            preEntity.setPreviewData(createMemoPreviewMap(sMemoList));
            return preEntity;
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Schedule search preview (view type 4) of the last search result, capped at 100 entries. It
     * fails when no schedule search has stored a list yet.
     */
    public PreviewEntity previewScheduleSearch(PreViewParameter param) {
        try {
            // 取得した検索結果を出力
            final PreViewParameterScheduleSearch viewParam = (PreViewParameterScheduleSearch) param;
            if (sScheduleList == null) {
                DcmLog.error(TimerTextHelper.decode("", 47), TimerTextHelper.decode("", 32));
                throw new FailureException(TimerTextHelper.decode("", 5));
            }

            final PreviewEntity preEntity = new PreviewEntity();
            preEntity.setViewType(4);
            preEntity.setFixView(isFixPreView(viewParam.getStatus()));
            preEntity.setPreviewData(createSchedulePreviewMap(sScheduleList, 100));
            return preEntity;
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Memo registry preview (view type 5). The SID comes from mStoredSid, so it is null before any
     * registration and otherwise the id of the last stored item.
     */
    public PreviewEntity previewMemoRegistryEdit(PreViewParameter param) {

        // 登録・変更確認画面用設定データ
        final PreViewParameterMemoRegistry viewParam = (PreViewParameterMemoRegistry) param;
        final MemoEntity memoEntity = new MemoEntity();
        memoEntity.setDescription(viewParam.getViewDetail());
        memoEntity.setInvokeDescription(viewParam.getInvokeDetail());
        memoEntity.setSid(mStoredSid);

        final PreviewEntity preEntity = new PreviewEntity();
        preEntity.setViewType(5);
        preEntity.setFixView(isFixPreView(viewParam.getStatus()));

        preEntity.setPreviewData(createPreviewMap(memoEntity));
        return preEntity;
    }

    /**
     * Both invoke dates are required. They are cloned, so later changes to the parameter's
     * calendars do not reach the entity.
     */
    public PreviewEntity previewScheduleRegisterEdit(PreViewParameter param) {
        try {
            // 登録・変更確認画面用設定データ
            final PreViewParameterScheduleRegistry viewParam = (PreViewParameterScheduleRegistry) param;
            Calendar invokeDTStart = viewParam.getInvokeStartDate();
            Calendar invokeDTEnd = viewParam.getInvokeEndDate();
            if (invokeDTStart == null || invokeDTEnd == null) {
                throw new FailureException(XorStringDecoder.decode(2709, ""));
            }
            final ScheduleEntity scheduleEntity = new ScheduleEntity();
            scheduleEntity.setDataType(1);
            scheduleEntity.setAllDay(viewParam.getIsAllDay() == 1);
            scheduleEntity.setDtstartStr(viewParam.getViewStartDateStr());
            scheduleEntity.setInvokeDtstart((Calendar) invokeDTStart.clone());
            scheduleEntity.setDtendStr(viewParam.getViewEndDateStr());
            scheduleEntity.setInvokeDtend((Calendar) invokeDTEnd.clone());
            scheduleEntity.setDescription(viewParam.getViewDetail());
            scheduleEntity.setInvokeDescription(viewParam.getInvokeDetail());
            scheduleEntity.setLocation(viewParam.getViewLocation());
            scheduleEntity.setInvokeLocation(viewParam.getInvokeLocation());
            scheduleEntity.setSid(mStoredSid);

            List<ScheduleEntity> checkableList = null;
            boolean fixView = isFixPreView(viewParam.getStatus());
            // For a fixed preview with redundancy 1, schedules in the same range are fetched and
            // listed after the new entry. The query runs with the manager held for cancellation,
            // and a cancelled query becomes CancelException.
            if (fixView && (viewParam.getRedundancy() == 1)) {
                ScheduleMemoDataManager dbObj = ScheduleMemoDataManager.getInstance(this,
                        mContext, mActivity);
                saveScheduleMemoDbInstance(dbObj);

                SimpleDateFormat dateFormat = new SimpleDateFormat(
                        XorStringDecoder.decode(5, ""), Locale.JAPAN);
                String dtStart = dateFormat.format(invokeDTStart.getTime());
                String dtend = dateFormat.format(invokeDTEnd.getTime());

                checkableList = dbObj.getScheduleList(1,
                        dtStart, dtend, null);
                saveScheduleMemoDbInstance(null);
                if (dbObj.isCanceled()) {
                    throw new CancelException(XorStringDecoder.decode(1323, ""));
                }
            }

            List<ScheduleEntity> scheduleList = new ArrayList<ScheduleEntity>();
            scheduleList.add(scheduleEntity);
            if (checkableList != null) {
                scheduleList.addAll(checkableList);
            }
            final PreviewEntity preEntity = new PreviewEntity();
            preEntity.setViewType(3);
            preEntity.setFixView(fixView);
            // 101 leaves room for the new entry plus 100 fetched schedules.
            preEntity.setPreviewData(createSchedulePreviewMap(scheduleList, 101));
            return preEntity;
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Builds the preview for a shopping memo registration
     *
     * @param parameter          Shopping memo registration IF parameter
     * @return          Preview information
     */
    public PreviewEntity previewShoppingMemoRegistry(PreViewParameter parameter) {
        // Shopping memo registry preview (view type 9) carrying the last stored SID; entry and
        // exit are logged.
        DcmLog.enter(XorStringDecoder.decode(63, ""), XorStringDecoder.decode(427, ""));
        PreViewParameterShoppingMemoRegistry viewParam = (PreViewParameterShoppingMemoRegistry) parameter;

        MemoEntity memo = new MemoEntity();
        // Register the contents of the shopping memo
        memo.setDescription(viewParam.getViewDetail());
        // Register the invocation content of the shopping memo
        memo.setInvokeDescription(viewParam.getInvokeDetail());
        // Register the stored SID
        memo.setSid(mStoredSid);
        PreviewEntity result = new PreviewEntity(null);
        // Set view type
        result.setViewType(9);
        // Is partial or all
        result.setFixView(isFixPreView(viewParam.getStatus()));
        // Register the preview display map
        result.setPreviewData(createPreviewMap(memo));

        DcmLog.exit(XorStringDecoder.decode(2301, ""), XorStringDecoder.decode(18, ""));
        return result;
    }

    /**
     * Builds the preview listing all shopping memos
     *
     * @param parameter          Shopping memo search all IF parameter
     * @return          Preview information
     */
    public PreviewEntity previewShoppingMemoSearchAll(PreViewParameter parameter) {
        // Shopping memo list preview (view type 10) of the last memo list. Both searchMemo and
        // searchAllShoppingMemo fill that list, so it shows whichever ran last.
        try {
            DcmLog.enter(TimerTextHelper.decode("", -100), TimerTextHelper.decode("", 93));
            PreViewParameterShoppingMemoSearchAll viewParam = (PreViewParameterShoppingMemoSearchAll) parameter;

            if (sMemoList == null) {
                DcmLog.error(TimerTextHelper.decode("", 6), TimerTextHelper.decode("", 3));
                throw new FailureException(TimerTextHelper.decode("", 12));
            }

            PreviewEntity result = new PreviewEntity(null);
            // Setting View Type
            result.setViewType(10);
            // Is partial or all
            result.setFixView(isFixPreView(viewParam.getStatus()));
            // Register the preview display map
            result.setPreviewData(createMemoPreviewMap(sMemoList));

            DcmLog.exit(TimerTextHelper.decode("", 49), TimerTextHelper.decode("", 11));
            return result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Read out
     *
     * @param viewParam parameter
     */
    public void readOut (ViewParameter viewParam) {
        // Read-out view commands never open the mic afterwards, because doStart is false.
        try {
            readOut(viewParam, false);
        } catch (IOException ex) {
            // NOP
        }
    }

    /**
     * Reads out a fixed phrase, using its voice data or voice ID
     *
     * @param preView View parameters of balloons
     * @param fixedPhrase Phrase to read out
     * @param speak Specify whether TTS is to be read out
     */
    public void readOutFixedPhrase(
            BalloonViewParameter preView,
            FixedPhrase fixedPhrase,
            boolean speak) {
        // Return if read aloud is off
        if (preView.getReadOut() != 1) {
            // Play Sound Effects
            if (speak) {
                playSoundEffect();
            }
            return;
        }

        // Voice data takes precedence over the voice id. A phrase with neither only plays the
        // effect, and only when speak is set.
        if (fixedPhrase.getVoiceData() != null) {
            // Synthesize from the voice data
            requestSpeechSynthesis(fixedPhrase.getVoiceData(), speak);
        } else if (fixedPhrase.getVoiceId() != 0) {
            // Synthesize from the voice ID
            requestSpeechSynthesis(fixedPhrase.getVoiceId(), speak);
        } else {
            // Play Sound Effects
            if (speak) {
                playSoundEffect();
            }
        }
    }

    /**
     * Read out process
     * <p>
     * Reads out the body text if read aloud is on and there is a body text.<br>
     * Otherwise plays the sound effect.<br>
     * </p>
     *
     * @param preView Preview parameters of balloons
     * @param bodyText Body text
     * @param speak Whether or not to perform read-out processing
     */
    public void readOutText(
            BalloonViewParameter preView,
            String bodyText,
            boolean speak){
        // Return if read aloud is off
        if (preView.getReadOut() != 1 || bodyText == null) {
            // Play Sound Effects
            if (speak) {
                playSoundEffect();
            }
            return;
        }

        // Call internal method
        readOutText(bodyText, speak);
    }

    /**
     * Reads out the voice ID of the parameter
     *
     * @param parameter read_out_preview_parameter
     * @param speak Specify whether TTS is to be read out
     */
    public void readOutVoiceId(ReadOutPreViewParameter parameter, boolean speak){
        // Voice ids are synthesized only without a mascot-specific speaker and without a backup
        // icon; otherwise the effect plays if speak is set and a debug line is logged. The request
        // carries the sound id plus CFD id and password, taken from the mascot or, with a partner
        // icon, from the partner icon's values.
        MascotContentManager mascot = mManager.getMascot();
        // No read out if a speaker is specified or the backup icon is in use
        if (SpeechSynthesisUtils.isSpeakerSpecified(mascot.getSpeakerId()) || mManager.isUseBackupIcon()) {
            // Play Sound Effects
            if (speak) {
                playSoundEffect();
            }

            DcmLog.debug(TimerTextHelper.decode("", 423), TimerTextHelper.decode("", 3));
            return;
        }

        FixedSpeechRequestEntity info = new FixedSpeechRequestEntity();
        // Setting pronunciation id
        info.setSoundId(parameter.getVoiceIdString());

        // Set CFD_ID and password
        if (!mManager.isUsePartnerIcon()) {
            info.setCfdId(mascot.getCfdId());
            info.setPass(mascot.getVoicePassword());
        } else {
            // Use the partner icon's speaker ID and voice password
            info.setCfdId(SpeechSynthesisUtils.getPartnerIconSpeakerId(mManager.getPartnerId()));
            info.setPass(SpeechSynthesisUtils.getPartnerIdVoicePass());
        }

        requestSpeechSynthesis(info, speak);
    }

    /**
     * Alarm clock / Timer registration process
     *
     * @param parameter Alarm clock registration IF parameter
     */
    public void registerAlarm(OrderParameter parameter) {
        // Registers the alarm shown in the current alarm preview. Content 0 does nothing, and a
        // missing preview or preview data fails. Hour, minute and label from the preview are
        // copied onto default alarm data.
        try {
            OrderParameterAlarmRegistry orderParam = (OrderParameterAlarmRegistry)parameter;

            // Nothing to register
            if (orderParam.getContent() == 0) {
                return;
            }

            // Confirm preview screen information exists
            if (mManager.getPreviewInfo() == null ||
                    mManager.getPreviewInfo().getPreviewData(null) == null) {
                throw new FailureException(XorStringDecoder.decode(69, ""));
            }

            AlarmClockEntity alarmClock = (AlarmClockEntity)mManager.getPreviewInfo().getPreviewData(null);

            ArrayList<AlarmData> storeDataList = new ArrayList<>();
            AlarmData data = AlarmUtils.getDefaultData(mContext);

            Calendar calendar = alarmClock.getInvokeCalendar();
            // Set the hours of the alarm information
            data.setAlarmTimeHour(calendar.get(Calendar.HOUR_OF_DAY));
            // Set the minute of the alarm information
            data.setAlarmTimeMinute(calendar.get(Calendar.MINUTE));
            // Register invocation name
            data.setLabel(alarmClock.getInvokeTitle());

            storeDataList.add(data);

            // Android 13 and later
            if (Build.VERSION.SDK_INT >= 33) {
                // When the notification channel is set to off on the OS side
                if (!NotificationUtils.isNotificationChannelEnabled(mContext,
                        XorStringDecoder.decode(323, ""))) {
                    // On API 33 and above a disabled notification channel stops registration: the
                    // preview gets alarm id -3, is marked registered, and the command fails with
                    // code 19.
                    alarmClock.setAlarmId(-3);
                    if (mManager.getPreviewInfo() != null) {
                        mManager.getPreviewInfo()
                                .setStoreExecuted(PreviewEntity.StoreExecuteStatus.REGISTERD);
                    }
                    throw new FailureException(XorStringDecoder.decode(175, ""), 19);
                }
            }

            // Stays 1 unless the preview has to be completed afterwards
            int[] waitComplete = new int[]{1};
            Runnable resistAlarm = new Runnable() {
                @Override
                public void run() {
                    // Reset first, so any outcome other than SUCCEED leaves -1 and the check at
                    // the end fails with code 11.
                    sAlarmId = -1;
                    AlarmManager.StatusCode code;
                    AlarmManager manager = null;
                    int id = 0;
                    try {
                        manager = AlarmManager.getInstance(mContext);
                        // Different insert overloads are used below and from API 33 (TIRAMISU). In
                        // both cases the manager is marked releasable and released when
                        // isReleasable reports true, even if insert throws.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                            code = manager.insert(mContext, storeDataList.get(0));
                        } else {
                            code = manager.insert(storeDataList.get(0));
                        }
                        id = manager.getInsertData().getId();
                    } finally {
                        if (manager != null) {
                            AlarmManager.markReleasable();
                            if (manager.isReleasable()) {
                                AlarmManager.releaseInstance();
                            }
                        }
                    }
                    if (code == AlarmManager.StatusCode.SUCCEED) {
                        sAlarmId = id;
                        alarmClock.setAlarmId(id);

                        // Requires preview after registration to close
                        waitComplete[0] = 0;

                        // the last screen
                        if (mManager.getInteractiveModel() != null) {
                            mManager.getInteractiveModel().setAlarmIF(alarmClock);
                        }
                    }
                    // The preview receives the id read after the insert in both outcomes.
                    alarmClock.setAlarmId(id);
                    complete();
                }
            };
            runOnMainThread(resistAlarm);
            waitComplete();

            // Only after success is the preview completed, at once or 2000 ms later while muted.
            // On the other path the second waitComplete returns immediately because the state is
            // already 2.
            if (waitComplete[0] != 1) {
                // Preview completion processing settings
                Runnable runnable = () -> completePreview(this);
                if (mManager.isMute()) {
                    // When muted, post the completion after a delay
                    runOnMainThreadDelayed(runnable, 2000);
                } else {
                    runOnMainThread(runnable);
                }
            }
            waitComplete();

            if (sAlarmId <= -1) {
                throw new FailureException(XorStringDecoder.decode(253, ""), 11);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Pattern 0 stores nothing. Otherwise the memo text from the current preview is inserted, the
     * returned SID is kept in mStoredSid and written into the preview, and the preview is marked
     * registered before the SID is checked. A null SID fails with code 11; a missing preview fails
     * without a code.
     */
    public void registerMemo(OrderParameter parameter) {
        try {
            if (((OrderParameterMemoEdit) parameter).getPattern() == 0) {
                return;
            }
            if (mManager.getPreviewInfo() != null && mManager.getPreviewInfo().getPreviewData(null) != null) {
                MemoEntity memo = (MemoEntity) mManager.getPreviewInfo().getPreviewData(null);
                ScheduleMemoDataManager instance = ScheduleMemoDataManager.getInstance(this, mContext, mActivity);
                saveScheduleMemoDbInstance(instance);
                mStoredSid = instance.insertMemo(memo.getInvokeDescription());
                saveScheduleMemoDbInstance(null);
                overrideMemoPreviewSid(mStoredSid);
                mManager.getPreviewInfo().setStoreExecuted(PreviewEntity.StoreExecuteStatus.REGISTERD);
                if (mStoredSid == null) {
                    throw new FailureException(TimerTextHelper.decode("", 1), 11);
                }
                return;
            }
            throw new FailureException(TimerTextHelper.decode("", 4));
        } catch (Throwable thrown) {
            // 検査例外を宣言せずに呼び出し元へ送出する
            throw rethrow(thrown);
        }
    }

    /**
     * The permission check runs before the pattern test, so even pattern 0 fails with code 16 when
     * checkScheduleWritePermission is false, the checked permission is not granted, and the table
     * does not waive the check.
     */
    public void registerSchedule(OrderParameter parameter) {
        try {
            OrderParameterScheduleEdit edit = (OrderParameterScheduleEdit) parameter;
            if (!checkScheduleWritePermission()) {
                if (mContext.checkSelfPermission(XorStringDecoder.decode(1947, "")) != PackageManager.PERMISSION_GRANTED
                        && !mTable.getDoNotCheckPermissionFlag()) {
                    throw new FailureException(XorStringDecoder.decode(-36, ""), 16);
                }
            }
            if (edit.getPattern() == 0) {
                return;
            }
            // Storing needs the current preview to be a schedule registry (type 3) with data;
            // otherwise the command fails. The invoke description is passed as both of the first
            // two arguments of insertSchedule.
            if (mManager.getPreviewInfo() != null && mManager.getPreviewInfo().getPreviewData(null) != null
                    && mManager.getPreviewInfo().getViewType() == 3) {
                ScheduleEntity schedule = (ScheduleEntity) mManager.getPreviewInfo().getPreviewData(null);
                ScheduleMemoDataManager instance = ScheduleMemoDataManager.getInstance(this, mContext, mActivity);
                saveScheduleMemoDbInstance(instance);
                DateFormat format = new SimpleDateFormat(XorStringDecoder.decode(147, ""), Locale.JAPAN);
                String start = format.format(schedule.getInvokeDtstart().getTime());
                String end = format.format(schedule.getInvokeDtend().getTime());
                int allDay = schedule.isAllDay() ? 1 : 0;
                Object result = instance.insertSchedule(schedule.getInvokeDescription(), schedule.getInvokeDescription(),
                        schedule.getInvokeLocation(), start, end, allDay);
                // The insert result may be a String SID or an Integer id. Both become mStoredSid
                // as text, and overrideSchedulePreviewSid applies the result with its original
                // type.
                if (result instanceof String) {
                    mStoredSid = (String) result;
                } else if (result instanceof Integer) {
                    mStoredSid = String.valueOf(result);
                } else {
                    mStoredSid = null;
                }
                saveScheduleMemoDbInstance(null);
                overrideSchedulePreviewSid(result);
                mManager.getPreviewInfo().setStoreExecuted(PreviewEntity.StoreExecuteStatus.REGISTERD);
                if (mStoredSid == null) {
                    throw new FailureException(XorStringDecoder.decode(5, ""), 11);
                }
                return;
            }
            throw new FailureException(XorStringDecoder.decode(165, ""));
        } catch (Throwable thrown) {
            // 検査例外を宣言せずに呼び出し元へ送出する
            throw rethrow(thrown);
        }
    }

    /**
     * Pattern 0 stores nothing. Otherwise the preview's invoke text is split on single spaces, one
     * item per word, so "milk eggs bread" gives three items. The first returned SID stands for the
     * whole set; an empty or null result leaves mStoredSid null and fails with code 11.
     */
    public void registerShoppingMemo(OrderParameter parameter) {
        try {
            if (((OrderParameterMemoEdit) parameter).getPattern() == 0) {
                return;
            }
            if (mManager.getPreviewInfo() != null && mManager.getPreviewInfo().getPreviewData(null) != null) {
                MemoEntity memo = (MemoEntity) mManager.getPreviewInfo().getPreviewData(null);
                ScheduleMemoDataManager instance = ScheduleMemoDataManager.getInstance(this, mContext, mActivity);
                saveScheduleMemoDbInstance(instance);
                List<String> list = instance.insertShoppingMemo(memo.getInvokeDescription().split(" "));
                saveScheduleMemoDbInstance(null);
                if (list != null && !list.isEmpty()) {
                    mStoredSid = list.get(0);
                } else {
                    mStoredSid = null;
                }
                overrideMemoPreviewSid(mStoredSid);
                mManager.getPreviewInfo().setStoreExecuted(PreviewEntity.StoreExecuteStatus.REGISTERD);
                if (mStoredSid == null) {
                    throw new FailureException(XorStringDecoder.decode(159, ""), 11);
                }
                return;
            }
            throw new FailureException(XorStringDecoder.decode(35, ""));
        } catch (Throwable thrown) {
            // 検査例外を宣言せずに呼び出し元へ送出する
            throw rethrow(thrown);
        }
    }

    /**
     * Marks the parameter not done and starts the location request on the handler thread. The
     * runnable does not complete, so the wait lasts until complete, fail or cancel arrives from
     * elsewhere.
     */
    public void requestLocation(final GeneralParameter param) {
        try {
            runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    param.setIsDone(false);
                    mManager.execLocationReq(param);
                }
            });
            waitComplete();
        } catch (CommandThreadIOException ignored) {
        }
    }

    @Override
    public void run() {
        // An explicit list wins over the table's orders. A missing order info or order list
        // reports failure and returns before changeActiveCommand runs.
        List<CommandParameter> commands = mSpecifiedCommands;
        if (commands == null) {
            OrderInfo order = mTable.getOrderInfo();
            if (order == null) {
                notifyFailure();
                DcmLog.error(TimerTextHelper.decode("", 1007), TimerTextHelper.decode("", 2025));
                return;
            }
            commands = order.getOrderParam();
        }
        if (commands == null) {
            DcmLog.error(TimerTextHelper.decode("", 4), TimerTextHelper.decode("", 35));
            notifyFailure();
            return;
        }
        // changeActiveCommand runs first and blocks until the manager accepts the active source;
        // only then do the commands run.
        try {
            changeActiveCommand();
            runCommands(commands);
        } catch (CancelException ex) {
            notifyCancel();
            return;
        } catch (FailureException ex) {
            // Clearing the flag first matters: otherwise the runOnMainThread wrapper used by
            // notifyError would see isFailed and skip the notification.
            notFailed();
            if (ex.hasErrorCode()) {
                notifyError(ex.getErrorCode());
            } else {
                notifyFailure();
            }
            return;
        } catch (FinishException ignored) {
        } finally {
            // Whatever ends the run, a pending delayed task is removed from the handler so it does
            // not fire for a finished run.
            if (mDelayRunnable != null) {
                mHandler.removeCallbacks(mDelayRunnable);
                mDelayRunnable = null;
            }
        }
        // Reached after normal completion and after FinishException, which finish() raises to end
        // the run early without failing.
        notifyComplete();

    }

    /**
     * コマンドをプロパティ種別ごとに実行する.<br>
     *
     * @param parameter コマンド
     */
    public void runCommand(CommandParameter parameter) {
        // Checks the flags before and after each command, so a cancel from another thread or a
        // direct fail() stops the run between commands.
        try {
            checkCancel();
            int guard = Integer.parseInt("");
            int factor = 1;
            int propertyId;
            if (guard != 0) {
                propertyId = 1;
            } else {
                propertyId = parameter.getPropertyId();
            }
            // Composite commands switch the manager back to running state and then run themselves
            // against this thread. An unknown property id is only logged, and the run continues.
            if (propertyId == 1129335896) {
                changeStateRunning();
            }
            switch (propertyId) {
                case 0:
                    runOrder(parameter);
                    break;
                case 3:
                    runGeneral(parameter);
                    break;
                case 1:
                    runView(parameter);
                    break;
                case 1129335896:
                    ((CompositeCommand) parameter).run(this);
                    break;
                default: {
                    int tagDivisor = TimerTextHelper.insert();
                    String tag;
                    if (tagDivisor * 4 % tagDivisor != 0) {
                        tag = XorStringDecoder.lastIndexOf(69, "");
                    } else {
                        tag = "";
                    }
                    int tagGuard = Integer.parseInt("");
                    int multiplier = 4;
                    int builderStep;
                    String guardText;
                    if (tagGuard != 0) {
                        builderStep = 14;
                        guardText = "";
                    } else {
                        tag = TimerTextHelper.insert(tag, -39);
                        guardText = "";
                        builderStep = 4;
                    }
                    StringBuilder builder;
                    if (builderStep != 0) {
                        builder = new StringBuilder();
                        guardText = "";
                    } else {
                        builder = null;
                    }
                    int divisor;
                    if (Integer.parseInt(guardText) != 0) {
                        multiplier = 1;
                        divisor = 1;
                    } else {
                        factor = TimerTextHelper.insert();
                        divisor = factor;
                    }
                    String message;
                    if (factor * multiplier % divisor == 0) {
                        message = "";
                    } else {
                        message = TimerTextHelper.insert("", 76);
                    }
                    DcmLog.error(tag,
                            builder.append(Integer.parseInt("") == 0 ? TimerTextHelper.insert(message, -75) : message)
                            .append(propertyId).toString());
                    break;
                }
                }
            checkCancel();
        } catch (CommandInterruptedException e) {
            // 処理中断
        }
    }

    /**
     * コマンド列を順に実行する.<br>
     *
     * @param list コマンド列
     */
    public void runCommands(List<CommandParameter> list) {
        // Reorders the list, records whether a mic-on command is present, then lets
        // CompositeCommand.detect merge parts of the list until it finds nothing more to merge.
        if (list == null) {
            return;
        }
        list = adjustmentCommand(list);
        mExistMicOn = existMicOnCommand(list);
        while (isCompositeCommandEnabled()) {
            // コマンド列からCompositeCommandに出来る部分を検出する
            CompositeCommand composite = new CompositeCommand(this);
            List<CommandParameter> compositeCommands = composite.detect(list);
            if (compositeCommands == null) {
                // まとめられるコマンドがなければいったん終了する
                break;
            }
            list = compositeCommands;
        }
        // Commands are taken from the head of mExecutingCommands one at a time, size times in all,
        // each removed before it runs.
        mExecutingCommands = list;
        int size = mExecutingCommands.size();
        for (int i = 0; i < size; i++) {
            String guardText = "";
            int guard = Integer.parseInt("");
            List<CommandParameter> executing = null;
            int step;
            String stepText;
            CommandParameter command;
            if (guard != 0) {
                step = 15;
                stepText = "";
                command = null;
            } else {
                command = mExecutingCommands.get(0);
                stepText = "";
                step = 12;
            }
            if (step != 0) {
                executing = mExecutingCommands;
            } else {
                command = null;
                guardText = stepText;
            }
            if (Integer.parseInt(guardText) == 0) {
                executing.remove(0);
            }
            runCommand(command);
        }
        // After the last command, a recognizer connection failure noted along the way becomes a
        // FailureException.
        handleDelayedErrors();
    }
    /**
     * システムコマンドを実行する.<br>
     *
     * @param parameter コマンド
     */
    public void runGeneral(CommandParameter parameter) {
        // Dispatches a general command: 1 finish, 2 location, 3 terminal info, 4 keyguard, 5
        // settings, 30 send message. Any other id is logged and fails the command with the id in
        // the message.
        try {
            GeneralParameter systemCommand = (GeneralParameter) parameter;
            String guardText = "";
            int guard = Integer.parseInt("");
            int arrayStep = 15;
            StringBuilder builder = null;
            int factor = 1;
            String stepText;
            int step;
            int commandId;
            if (guard != 0) {
                stepText = "";
                step = 15;
                systemCommand = null;
                commandId = 1;
            } else {
                commandId = systemCommand.getCommandId();
                step = 10;
                stepText = "";
            }
            int index = 0;
            int formatKey;
            CommandThread thread;
            if (step != 0) {
                formatKey = 35;
                thread = this;
                stepText = "";
            } else {
                thread = null;
                commandId = 1;
                formatKey = 0;
            }
            int formatDivisor;
            if (Integer.parseInt(stepText) != 0) {
                formatKey = 1;
                formatDivisor = 1;
            } else {
                formatKey += 118;
                formatDivisor = XorStringDecoder.lastIndexOf();
            }
            String format = XorStringDecoder.lastIndexOf(formatKey,
                    formatDivisor * 3 % formatDivisor == 0 ? ""
                    : XorStringDecoder.lastIndexOf(15, ""));
            Object[] args;
            if (Integer.parseInt("") != 0) {
                arrayStep = 6;
                args = null;
            } else {
                args = new Object[1];
            }
            Integer boxedId;
            if (arrayStep != 0) {
                boxedId = commandId;
            } else {
                boxedId = null;
                index = 1;
            }
            args[index] = boxedId;
            // 実行中のコマンドを記録する
            thread.mLastCommand = String.format(format, args);
            switch (commandId) {
            case 1:
                // アプリ終了
                finishApplication(systemCommand);
                break;
            case 3:
                // 端末情報取得
                requestTerminalInfo(systemCommand);
                break;
            case 2:
                // 位置情報取得
                requestLocation(systemCommand);
                break;
            case 4:
                // キーガードを表示する
                showKeyguard(systemCommand);
                break;
            case 5:
                changeSetting(systemCommand);
                break;
            case 30:
                sendMessage(systemCommand);
                break;
            default: {
                int multiplier = 3;
                int tagDivisor;
                int tagDivisorCopy;
                int tagKey;
                if (Integer.parseInt("") != 0) {
                    tagDivisor = 1;
                    tagDivisorCopy = 1;
                    tagKey = 1;
                } else {
                    tagDivisor = XorStringDecoder.lastIndexOf();
                    tagKey = 197;
                    tagDivisorCopy = tagDivisor;
                }
                String tag = XorStringDecoder.lastIndexOf(tagKey,
                        tagDivisor * 2 % tagDivisorCopy != 0 ? TimerTextHelper.insert("", 11) : "");
                int builderStep;
                String builderText;
                if (Integer.parseInt("") != 0) {
                    builderStep = 13;
                    builderText = "";
                } else {
                    builder = new StringBuilder();
                    builderText = "";
                    builderStep = 12;
                }
                int messageKey;
                if (builderStep != 0) {
                    messageKey = 14;
                } else {
                    guardText = builderText;
                    messageKey = 1;
                }
                int divisor;
                if (Integer.parseInt(guardText) != 0) {
                    divisor = 1;
                    multiplier = 1;
                } else {
                    factor = XorStringDecoder.lastIndexOf();
                    divisor = factor;
                }
                DcmLog.error(tag,
                        builder.append(XorStringDecoder.lastIndexOf(messageKey,
                        factor * multiplier % divisor != 0
                        ? XorStringDecoder.lastIndexOf(81, "")
                        : "")).append(commandId).toString());
                int failKey;
                throw new FailureException(new StringBuilder()
                        .append(XorStringDecoder.lastIndexOf(110,
                        (failKey = XorStringDecoder.lastIndexOf()) * 4 % failKey != 0
                        ? TimerTextHelper.insert("", 28)
                        : "")).append(commandId).toString());
            }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
    /**
     * メインスレッドで処理を実行する.<br>
     * 実行前に中断・失敗の状態を確認する.
     *
     * @param r 実行する処理
     */
    public synchronized void runOnMainThread(final Runnable r) {
        // Synchronized, so setting the state to 1 and posting cannot interleave with complete,
        // fail or cancel. Callers here follow it with waitComplete, and r, or something it
        // triggers, must call complete, fail or cancel, or the wait does not end.
        String guardText = "";
        int guard = Integer.parseInt("");
        CommandThread thread = null;
        int step;
        Handler handler;
        if (guard != 0) {
            step = 11;
            handler = null;
        } else {
            setRunningState(1);
            handler = mHandler;
            step = 6;
            guardText = "";
        }
        Runnable task;
        if (step != 0) {
            task = new Runnable() {
                @Override
                public void run() {
                    try {
                        // Checked on the handler thread when the task runs, so a cancel or failure
                        // that arrives after posting still keeps r from running and wakes the
                        // waiter through cancel() or fail().
                        if (CommandThread.this.isCanceled()) {
                            CommandThread.this.cancel();
                            return;
                        }
                        if (CommandThread.this.isFailed()) {
                            CommandThread.this.fail();
                            return;
                        }
                        r.run();
                    } catch (CommandInterruptedException e) {
                        // 処理中断
                    }
                }
            };
            guardText = "";
        } else {
            task = null;
        }
        if (Integer.parseInt(guardText) == 0) {
            handler.post(task);
            thread = this;
        }
        thread.mHandlerPool.add(r);
    }
    /**
     * オーダを実行する.<br>
     *
     * @param parameter コマンド
     */
    public void runOrder(CommandParameter parameter) {
        // Dispatches order ids 1 to 18 except 6 and 9 to their handlers. Any other id, including 6
        // and 9, is logged and fails the command with the id in the message.
        try {
            try {
                OrderParameter orderCommand = (OrderParameter) parameter;
                int guard = Integer.parseInt("");
                StringBuilder builder = null;
                int factor = 1;
                int step;
                int commandId;
                if (guard != 0) {
                    step = 14;
                    orderCommand = null;
                    commandId = 1;
                } else {
                    commandId = orderCommand.getCommandId();
                    step = 2;
                }
                int formatDivisor;
                CommandThread thread;
                if (step != 0) {
                    formatDivisor = TimerTextHelper.insert();
                    thread = this;
                } else {
                    thread = null;
                    formatDivisor = 1;
                    commandId = 1;
                }
                String format;
                if (formatDivisor * 3 % formatDivisor == 0) {
                    format = "";
                } else {
                    format = TimerTextHelper.insert("", 108);
                }
                int formatGuard = Integer.parseInt("");
                String guardText = "";
                int arrayStep;
                String arrayText;
                if (formatGuard != 0) {
                    arrayStep = 8;
                    arrayText = "";
                } else {
                    format = TimerTextHelper.insert(format, 493);
                    arrayStep = 12;
                    arrayText = "";
                }
                Object[] args;
                if (arrayStep != 0) {
                    args = new Object[1];
                    arrayText = "";
                } else {
                    args = null;
                }
                Integer boxedId;
                int index;
                if (Integer.parseInt(arrayText) != 0) {
                    boxedId = null;
                    index = 1;
                } else {
                    boxedId = commandId;
                    index = 0;
                }
                args[index] = boxedId;
                // 実行中のコマンドを記録する
                thread.mLastCommand = String.format(format, args);
                switch (commandId) {
                    case 1:
                        searchPhoneBook(orderCommand);
                        break;
                    case 2:
                        contactsDetail(orderCommand);
                        break;
                    case 3:
                        callPhone(orderCommand);
                        break;
                    case 4:
                        registerSchedule(orderCommand);
                        break;
                    case 5:
                        searchSchedule(orderCommand);
                        break;
                    case 7:
                        registerMemo(orderCommand);
                        break;
                    case 8:
                        searchMemo(orderCommand);
                        break;
                    case 10:
                        registerShoppingMemo(orderCommand);
                        break;
                    case 11:
                        searchAllShoppingMemo(orderCommand);
                        break;
                    case 12:
                        registerAlarm(orderCommand);
                        break;
                    case 13:
                        searchTimer(orderCommand);
                        break;
                    case 14:
                        startTimer(orderCommand);
                        break;
                    case 15:
                        clearTimer(orderCommand);
                        break;
                    case 16:
                        searchLock(orderCommand);
                        break;
                    case 17:
                        startApplication(orderCommand);
                        break;
                    case 18:
                        searchPackage(orderCommand);
                        break;
                    default: {
                        int tagDivisor = TimerTextHelper.insert();
                        String tag;
                        if (tagDivisor * 2 % tagDivisor != 0) {
                            tag = TimerTextHelper.insert("", 84);
                        } else {
                            tag = "";
                        }
                        int tagGuard = Integer.parseInt("");
                        int multiplier = 5;
                        int builderStep;
                        if (tagGuard != 0) {
                            guardText = "";
                            builderStep = 5;
                        } else {
                            tag = TimerTextHelper.insert(tag, 137);
                            builderStep = 15;
                        }
                        if (builderStep != 0) {
                            builder = new StringBuilder();
                            guardText = "";
                        }
                        int divisor;
                        if (Integer.parseInt(guardText) != 0) {
                            divisor = 1;
                            multiplier = 1;
                        } else {
                            factor = TimerTextHelper.insert();
                            divisor = factor;
                        }
                        String message;
                        if (factor * multiplier % divisor != 0) {
                            message = TimerTextHelper.insert("", 50);
                        } else {
                            message = "";
                        }
                        DcmLog.error(tag,
                                builder.append(Integer.parseInt("") == 0 ? TimerTextHelper.insert(message, 1475) : message)
                                .append(commandId).toString());
                        int failKey;
                        throw new FailureException(new StringBuilder()
                                .append(TimerTextHelper.insert((failKey = TimerTextHelper.insert()) * 5 % failKey
                                == 0 ? ""
                                : TimerTextHelper.insert("", 97), -23))
                                .append(commandId).toString());
                    }
                }
            } catch (CommandInterruptedException e) {
                // 処理中断
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
    /**
     * プレビュー表示.<br>
     *
     * @param parameter コマンド
     */
    public void runPreview(ViewParameter parameter) {
        // Records the pattern as the current command and shows the preview built from it without a
        // button.
        PreViewParameter previewCommand = (PreViewParameter) parameter;
        String guardText = "";
        int guard = Integer.parseInt("");
        int index = 1;
        int step;
        int pattern;
        if (guard != 0) {
            step = 13;
            pattern = 1;
        } else {
            pattern = previewCommand.getPattern();
            step = 5;
        }
        int formatDivisor;
        CommandThread thread;
        if (step != 0) {
            formatDivisor = TimerTextHelper.insert();
            thread = this;
        } else {
            formatDivisor = 1;
            pattern = 1;
            thread = null;
        }
        String format;
        if (formatDivisor * 4 % formatDivisor == 0) {
            format = "";
        } else {
            format = TimerTextHelper.insert("", 58);
        }
        int formatGuard = Integer.parseInt("");
        String skippedText = "";
        int arrayStep;
        String arrayText;
        if (formatGuard != 0) {
            arrayStep = 7;
            arrayText = "";
        } else {
            format = TimerTextHelper.insert(format, 4);
            arrayText = "";
            arrayStep = 9;
        }
        Object[] args;
        Object[] formatArgs;
        int assignStep;
        if (arrayStep != 0) {
            args = new Object[1];
            arrayText = "";
            formatArgs = args;
            assignStep = 0;
        } else {
            assignStep = arrayStep + 9;
            formatArgs = null;
            args = null;
        }
        Integer boxedPattern;
        if (Integer.parseInt(arrayText) != 0) {
            assignStep += 9;
            boxedPattern = null;
            skippedText = arrayText;
        } else {
            boxedPattern = pattern;
            assignStep += 11;
            index = 0;
        }
        if (assignStep != 0) {
            args[index] = boxedPattern;
            // 実行中のコマンドを記録する
            thread.mLastCommand = String.format(format, formatArgs);
        } else {
            guardText = skippedText;
        }
        showPreview(Integer.parseInt(guardText) != 0 ? null : createPreviewEntity(parameter), null);
    }

    /**
     * ビューコマンドを実行する.<br>
     *
     * @param parameter コマンド
     */
    public void runView(CommandParameter parameter) {
        // Records the command id as the current command, runs changeStateRunning, then dispatches.
        // Ids outside the switch fail the command with the id in the message.
        try {
            ViewParameter viewCommand = (ViewParameter) parameter;
            int guard = Integer.parseInt("");
            StringBuilder builder = null;
            int factor = 1;
            int commandId;
            if (guard != 0) {
                viewCommand = null;
                commandId = 1;
            } else {
                commandId = viewCommand.getCommandId();
            }
            int formatDivisor = TimerTextHelper.insert();
            String format;
            if (formatDivisor * 4 % formatDivisor == 0) {
                format = "";
            } else {
                format = TimerTextHelper.insert("", 39);
            }
            int formatGuard = Integer.parseInt("");
            String guardText = "";
            int multiplier = 2;
            int step;
            String arrayText;
            if (formatGuard != 0) {
                step = 5;
                arrayText = "";
            } else {
                format = TimerTextHelper.insert(format, 106);
                arrayText = "";
                step = 2;
            }
            int index = 0;
            Object[] args;
            Object[] formatArgs;
            if (step != 0) {
                args = new Object[1];
                arrayText = "";
                formatArgs = args;
                step = 0;
            } else {
                step += 8;
                formatArgs = null;
                args = null;
            }
            int arrayGuard = Integer.parseInt(arrayText);
            int builderStep = 6;
            Integer boxedId;
            if (arrayGuard != 0) {
                step += 6;
                boxedId = null;
                index = 1;
            } else {
                boxedId = commandId;
                step += 4;
            }
            if (step != 0) {
                args[index] = boxedId;
                // 実行中のコマンドを記録する
                mLastCommand = String.format(format, formatArgs);
            }
            // The manager is moved back to state 2 before any view is drawn, whatever the view
            // command.
            changeStateRunning();
            switch (commandId) {
                case 10:
                    runPreview(viewCommand);
                    break;
                case 11:
                    showNewsView(viewCommand);
                    break;
                case 12:
                    showTimerView(viewCommand);
                    break;
                case 13:
                    showCharaView(viewCommand);
                    break;
                case 14:
                    showPhoneHistoryView(viewCommand);
                    break;
                case 15:
                    showQuestionnaireView(viewCommand);
                    break;
                case 20:
                    showWebview(viewCommand);
                    break;
                case 40:
                    showBalloon(viewCommand);
                    break;
                case 50:
                    readOut(viewCommand);
                    break;
                case 60:
                    showButton(viewCommand);
                    break;
                case 80:
                    updateAnimation(viewCommand);
                    break;
                case 90:
                    micOn(viewCommand);
                    break;
                case 110:
                    playStreaming(viewCommand);
                    break;
                case 63:
                    showInputSupport(viewCommand);
                    break;
                case 64:
                    showCloseButton(viewCommand);
                    break;
                case 114:
                    showAudioControlPanel(viewCommand);
                    break;
                case 115:
                    sleepCommand(viewCommand);
                    break;
                default: {
                    int tagDivisor = TimerTextHelper.insert();
                    String tag;
                    if (tagDivisor * 5 % tagDivisor == 0) {
                        tag = "";
                    } else {
                        tag = XorStringDecoder.lastIndexOf(25, "");
                    }
                    if (Integer.parseInt("") != 0) {
                        builderStep = 11;
                        guardText = "";
                    } else {
                        tag = TimerTextHelper.insert(tag, 74);
                    }
                    if (builderStep != 0) {
                        builder = new StringBuilder();
                        guardText = "";
                    }
                    int divisor;
                    if (Integer.parseInt(guardText) != 0) {
                        divisor = 1;
                        multiplier = 1;
                    } else {
                        factor = TimerTextHelper.insert();
                        divisor = factor;
                    }
                    String message;
                    if (factor * multiplier % divisor != 0) {
                        message = XorStringDecoder.lastIndexOf(49, "");
                    } else {
                        message = "";
                    }
                    DcmLog.error(tag,
                            builder.append(Integer.parseInt("") == 0
                            ? TimerTextHelper.insert(message, 78) : message)
                            .append(commandId).toString());
                    int failKey;
                    throw new FailureException(new StringBuilder()
                            .append(TimerTextHelper.insert((failKey = TimerTextHelper.insert())
                            * 4 % failKey != 0
                            ? TimerTextHelper.insert("", 114) : "",
                            259)).append(commandId).toString());
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

	/**
	 * Lists all shopping memos, keeps only those with status 1 as fresh entities without a SID,
	 * and stores them in sMemoList for the shopping memo preview. The terminal info gets 1 for
	 * none, 2 for one and 3 for several, and is then sent. A cancelled query throws
	 * CancelException, and a null list fails with code 17.
	 */
	public void searchAllShoppingMemo(OrderParameter orderParameter) {
		try {
			try {
				OrderParameterMemoSearch op = (OrderParameterMemoSearch) orderParameter;
				int step;
				IntendedInterpretationEntity entity;
				String guard;
				if (Integer.parseInt("") != 0) {
					guard = "";
					step = 15;
					op = null;
					entity = null;
				} else {
					entity = mTable;
					step = 4;
					guard = "";
				}
				TerminalInfo terminalInfo;
				CommandThread owner;
				if (step != 0) {
					terminalInfo = entity.getTerminalInfo();
					owner = this;
					guard = "";
					step = 0;
				} else {
					step += 7;
					terminalInfo = null;
					owner = null;
				}
				int contextStep;
				CommandThread activityOwner;
				Context context;
				if (Integer.parseInt(guard) != 0) {
					contextStep = step + 13;
					activityOwner = null;
					context = null;
				} else {
					context = mContext;
					contextStep = step + 2;
					activityOwner = this;
					guard = "";
				}
				ScheduleMemoDataManager instance;
				int managerStep;
				if (contextStep != 0) {
					instance = ScheduleMemoDataManager.getInstance(owner, context, activityOwner.mActivity);
					guard = "";
					managerStep = 0;
				} else {
					managerStep = contextStep + 15;
					instance = null;
				}
				if (Integer.parseInt(guard) != 0) {
					managerStep += 14;
				} else {
					saveScheduleMemoDbInstance(instance);
					managerStep += 15;
				}
				List<MemoEntity> shoppingMemoList;
				if (managerStep != 0) {
					shoppingMemoList = instance.getShoppingMemoList();
				} else {
					shoppingMemoList = null;
				}
				// Reset before the cancel check, so a later cancel() no longer reaches this
				// manager.
				saveScheduleMemoDbInstance(null);
				if (instance.isCanceled()) {
					int lastIndexOf;
					throw new CancelException(XorStringDecoder.lastIndexOf(3,
							(lastIndexOf = XorStringDecoder.lastIndexOf()) * 4 % lastIndexOf != 0
							? TimerTextHelper.insert("", 38) : ""));
				}
				if (shoppingMemoList == null) {
					int lastIndexOf;
					throw new FailureException(XorStringDecoder.lastIndexOf(13,
							(lastIndexOf = XorStringDecoder.lastIndexOf()) * 5 % lastIndexOf != 0
							? XorStringDecoder.lastIndexOf(70, "")
							: ""), 17);
				}
				sMemoList = new ArrayList<>();
				for (MemoEntity memoEntity : shoppingMemoList) {
					// Memos with any status other than 1 are left out of the stored list and of
					// the count.
					if (memoEntity.getShoppingMemoStatus() != 1) {
						continue;
					}
					MemoEntity memoEntity2 = new MemoEntity();
					int copyStep;
					String copyGuard;
					if (Integer.parseInt("") != 0) {
						copyStep = 6;
						copyGuard = "";
						memoEntity2 = null;
					} else {
						memoEntity2.setSid(null);
						copyGuard = "";
						copyStep = 5;
					}
					if (copyStep != 0) {
						memoEntity2.setId(memoEntity.getId());
						copyGuard = "";
						copyStep = 0;
					} else {
						copyStep += 4;
					}
					if (Integer.parseInt(copyGuard) != 0) {
						copyStep += 15;
					} else {
						memoEntity2.setCalendarId(memoEntity.getCalendarId());
						copyStep += 6;
						copyGuard = "";
					}
					if (copyStep != 0) {
						memoEntity2.setDescription(memoEntity.getDescription());
						copyGuard = "";
						copyStep = 0;
					} else {
						copyStep += 8;
					}
					if (Integer.parseInt(copyGuard) != 0) {
						copyStep += 14;
					} else {
						memoEntity2.setInvokeDescription(memoEntity.getInvokeDescription());
						copyStep += 6;
					}
					if (copyStep != 0) {
						memoEntity2.setShoppingMemoStatus(memoEntity.getShoppingMemoStatus());
					}
					sMemoList.add(memoEntity2);
				}
				int size = sMemoList.size();
				if (size == 0) {
					terminalInfo.setSearchResult(1);
				} else if (size == 1) {
					terminalInfo.setSearchResult(2);
				} else {
					terminalInfo.setSearchResult(3);
				}
				sendTerminalInfo(op.getInputKind(), null, null, null);
			} catch (IOException e) {
			}
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}

	/**
	 * Searches memos by the order's text and stores the list as returned in sMemoList. The result
	 * codes are the same as the shopping search (1 none, 2 one, 3 several), and cancel and null
	 * handling match too.
	 */
	public void searchMemo(OrderParameter orderParameter) {
		try {
			OrderParameterMemoSearch op = (OrderParameterMemoSearch) orderParameter;
			String listGuard = "";
			int parseInt = Integer.parseInt("");
			String managerGuard = "";
			int step;
			String guard;
			IntendedInterpretationEntity entity;
			if (parseInt != 0) {
				step = 11;
				guard = "";
				op = null;
				entity = null;
			} else {
				entity = mTable;
				guard = "";
				step = 10;
			}
			TerminalInfo terminalInfo;
			int threadStep;
			if (step != 0) {
				terminalInfo = entity.getTerminalInfo();
				op.getText();
				guard = "";
				threadStep = 0;
			} else {
				threadStep = step + 5;
				terminalInfo = null;
			}
			CommandThread contextOwner;
			CommandThread managerOwner;
			if (Integer.parseInt(guard) != 0) {
				threadStep += 5;
				contextOwner = null;
				managerOwner = null;
			} else {
				threadStep += 14;
				contextOwner = this;
				managerOwner = contextOwner;
				guard = "";
			}
			Context context;
			int managerStep;
			Activity activity;
			if (threadStep != 0) {
				context = contextOwner.mContext;
				activity = this.mActivity;
				managerStep = 0;
				guard = "";
			} else {
				context = null;
				managerStep = threadStep + 12;
				activity = null;
			}
			ScheduleMemoDataManager instance;
			if (Integer.parseInt(guard) != 0) {
				managerStep += 7;
				instance = null;
				managerGuard = guard;
			} else {
				instance = ScheduleMemoDataManager.getInstance(managerOwner, context, activity);
				managerStep += 4;
				managerOwner = this;
			}
			List<MemoEntity> memoList;
			if (managerStep != 0) {
				managerOwner.saveScheduleMemoDbInstance(instance);
				memoList = instance.getMemoList(op.getText());
			} else {
				listGuard = managerGuard;
				memoList = null;
			}
			CommandThread listOwner;
			if (Integer.parseInt(listGuard) != 0) {
				listOwner = null;
			} else {
				sMemoList = memoList;
				listOwner = this;
			}
			listOwner.saveScheduleMemoDbInstance(null);
			if (instance.isCanceled()) {
				int lastIndexOf;
				throw new CancelException(XorStringDecoder.lastIndexOf(5,
						(lastIndexOf = XorStringDecoder.lastIndexOf()) * 3 % lastIndexOf != 0
						? XorStringDecoder.lastIndexOf(92, "") : ""));
			}
			if (sMemoList == null) {
				int lastIndexOf;
				throw new FailureException(XorStringDecoder.lastIndexOf(645,
						(lastIndexOf = XorStringDecoder.lastIndexOf()) * 4 % lastIndexOf != 0
						? XorStringDecoder.lastIndexOf(107, "") : ""),
						17);
			}
			int size = sMemoList.size();
			if (size == 0) {
				terminalInfo.setSearchResult(1);
			} else if (size == 1) {
				terminalInfo.setSearchResult(2);
			} else {
				terminalInfo.setSearchResult(3);
			}
			sendTerminalInfo(op.getInputKind(), null, null, null);
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}

	/**
	 * Reports 5 when the package is installed and, if a version code is requested, the installed
	 * version is at least that number; otherwise it reports 4. A request for 120 with 100
	 * installed, a missing package, or an unparsable version string all give 4.
	 */
	public void searchPackage(OrderParameter orderParameter) {
		OrderParameterPackageSearch op = (OrderParameterPackageSearch) orderParameter;
		int parseInt = Integer.parseInt("");
		int checkResult = 1;
		int step;
		String guard;
		// 1 when the package is installed with at least the requested version
		int packageFlg;
		if (parseInt != 0) {
			step = 14;
			guard = "";
			op = null;
			packageFlg = 1;
		} else {
			guard = "";
			packageFlg = 0;
			step = 5;
		}
		PackageManager packageManager;
		if (step != 0) {
			packageManager = mContext.getPackageManager();
			guard = "";
		} else {
			packageManager = null;
		}
		String packageName;
		if (Integer.parseInt(guard) != 0) {
			packageManager = null;
			packageName = null;
		} else {
			packageName = op.getPackageName();
		}
		String versionCode = op.getVersionCode();
		if (packageName == null) {
			int tagKey;
			int tagSeed;
			if (Integer.parseInt("") != 0) {
				tagKey = 5;
				tagSeed = 1;
			} else {
				tagSeed = XorStringDecoder.lastIndexOf();
				tagKey = 24;
			}
			String tag = XorStringDecoder.lastIndexOf(tagKey,
					tagSeed * 4 % tagSeed != 0 ? XorStringDecoder.lastIndexOf(5, "")
					: "");
			int messageKey;
			int messageStep;
			if (Integer.parseInt("") != 0) {
				messageKey = 1;
				messageStep = 4;
			} else {
				messageKey = 118;
				messageStep = 6;
			}
			int lastIndexOf;
			if (messageStep != 0) {
				lastIndexOf = XorStringDecoder.lastIndexOf();
			} else {
				lastIndexOf = 1;
			}
			DcmLog.warning(tag,
					XorStringDecoder.lastIndexOf(messageKey,
					lastIndexOf * 3 % lastIndexOf != 0
					? XorStringDecoder.lastIndexOf(30, "")
					: ""));
		}
		try {
			int sdkInt = Build.VERSION.SDK_INT;
			PackageInfo packageInfo;
			if (sdkInt < 33) {
				// Flag 1 is PackageManager.GET_ACTIVITIES on releases before API 33; from API 33
				// the flags object comes from SystemApiHelper.
				packageInfo = packageManager.getPackageInfo(packageName, 1);
			} else {
				packageInfo = packageManager.getPackageInfo(packageName, SystemApiHelper.createPackageInfoFlags());
			}
			if (versionCode != null) {
				// On API 28 and later the long version code is narrowed to int for the comparison;
				// older releases use the int field.
				int installedVersionCode = sdkInt >= 28 ? (int) packageInfo.getLongVersionCode() : packageInfo.versionCode;
				if (Integer.parseInt(versionCode) > installedVersionCode) {
					checkResult = packageFlg;
				}
			}
			packageFlg = checkResult;
		} catch (PackageManager.NameNotFoundException | NumberFormatException e) {
		}
		TerminalInfo terminalInfo = this.mTable.getTerminalInfo();
		if (packageFlg != 0) {
			terminalInfo.setSearchResult(5);
		} else {
			terminalInfo.setSearchResult(4);
		}
		sendTerminalInfo(op.getInputKind(), null, null, null);
	}

	/**
	 * Searches contacts by the first keyword, exactly when the pattern is 1, and stores the hits
	 * in sPhoneBookResult for later previews and read-outs. The database is held in mDbInstance
	 * during the query so cancel() can stop it.
	 */
	public void searchPhoneBook(OrderParameter orderParameter) {
		try {
			OrderParameterContactsSearch outp = (OrderParameterContactsSearch) orderParameter;
			String guard = "";
			IntendedInterpretationEntity entity;
			if (Integer.parseInt("") != 0) {
				outp = null;
				entity = null;
			} else {
				entity = this.mTable;
			}
			TerminalInfo terminalInfo = entity.getTerminalInfo();
			Context context = this.mContext;
			int parseInt = Integer.parseInt("");
			int inputKind = 1;
			int keyStep;
			int permissionKey;
			if (parseInt != 0) {
				keyStep = 11;
				permissionKey = 1;
			} else {
				permissionKey = -50;
				keyStep = 13;
			}
			int lastIndexOf;
			int multiplier;
			int divisor;
			if (keyStep != 0) {
				lastIndexOf = XorStringDecoder.lastIndexOf();
				multiplier = 4;
				divisor = lastIndexOf;
			} else {
				lastIndexOf = 1;
				divisor = 1;
				multiplier = 1;
			}
			int remainder = lastIndexOf * multiplier % divisor;
			int sendStep = 14;
			int checkSelfPermission = context.checkSelfPermission(XorStringDecoder.lastIndexOf(permissionKey,
					remainder == 0 ? ""
					: XorStringDecoder.lastIndexOf(14, "")));
			String dbGuard = "";
			int exactPattern = 0;
			if (checkSelfPermission != 0) {
				// Without the checked permission the command fails with code 14, unless the table
				// waived the check. In that case the waiver is consumed, no-result (1) with search
				// logic 3 is reported, and the command ends.
				if (!this.mTable.getDoNotCheckPermissionFlag()) {
					int lastIndexOf1;
					throw new FailureException(XorStringDecoder.lastIndexOf(25,
							(lastIndexOf1 = XorStringDecoder.lastIndexOf()) * 5 % lastIndexOf1 != 0
							? XorStringDecoder.lastIndexOf(25, "")
							: ""), 14);
				}
				IntendedInterpretationEntity table = this.mTable;
				int permissionStep;
				if (Integer.parseInt("") != 0) {
					permissionStep = 8;
					dbGuard = "";
				} else {
					table.setDoNotCheckPermissionFlag(false);
					terminalInfo.setSearchResult(1);
					permissionStep = 5;
				}
				if (permissionStep != 0) {
					terminalInfo.setPhoneBookSearchLogic(3);
				} else {
					guard = dbGuard;
				}
				CommandThread sender;
				if (Integer.parseInt(guard) != 0) {
					sender = null;
				} else {
					inputKind = outp.getInputKind();
					sender = this;
				}
				sender.sendTerminalInfo(inputKind, null, null, null);
				return;
			}
			if (outp.getPattern() == 1) {
				exactPattern = 1;
			}
			PhoneBookDatabase phoneBookDatabase = new PhoneBookDatabase(this.mContext);
			int dbStep;
			if (Integer.parseInt("") != 0) {
				dbGuard = "";
				phoneBookDatabase = null;
				dbStep = 15;
			} else {
				saveDbInstance(phoneBookDatabase);
				dbStep = 6;
			}
			SearchKeyword keyWord1;
			if (dbStep != 0) {
				keyWord1 = outp.getKeyWord1();
				dbGuard = "";
			} else {
				keyWord1 = null;
			}
			int queryResult;
			if (Integer.parseInt(dbGuard) != 0) {
				queryResult = 1;
			} else {
				queryResult = phoneBookDatabase.query(keyWord1, exactPattern, outp.getAttribute(), sPhoneBookResult);
			}
			saveDbInstance(null);
			// Result codes: 1 none, 2 one, 3 several, with 6 and 7 replacing 2 and 3 when the
			// query returned 1. Three hits with query result 1 therefore report 7.
			if (queryResult != 0 && sPhoneBookResult.getSavedDataList() != null) {
				int size = sPhoneBookResult.getSavedDataList().size();
				if (size == 0) {
					terminalInfo.setSearchResult(1);
				} else if (size == 1) {
					if (queryResult == 1) {
						terminalInfo.setSearchResult(6);
					} else {
						terminalInfo.setSearchResult(2);
					}
				} else if (queryResult == 1) {
					terminalInfo.setSearchResult(7);
				} else {
					terminalInfo.setSearchResult(3);
				}
				// The match type sets the search logic: 1 for a perfect match, 2 for a partial
				// match, 3 otherwise.
				switch (sPhoneBookResult.getMatchType()) {
					case PERFECT_MATCH:
						terminalInfo.setPhoneBookSearchLogic(1);
						break;
					case PARTIAL_MATCH:
						terminalInfo.setPhoneBookSearchLogic(2);
						break;
					default:
						terminalInfo.setPhoneBookSearchLogic(3);
						break;
				}
				sendTerminalInfo(outp.getInputKind(), null, null, null);
				return;
			}
			// A zero query result or a null saved list reports no hits with search logic 3.
			terminalInfo.setSearchResult(1);
			if (Integer.parseInt("") == 0) {
				terminalInfo.setPhoneBookSearchLogic(3);
				sendStep = 15;
			}
			CommandThread sender;
			if (sendStep != 0) {
				inputKind = outp.getInputKind();
				sender = this;
			} else {
				sender = null;
			}
			sender.sendTerminalInfo(inputKind, null, null, null);
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}

	/**
	 * Pattern 1 lists schedules in the order's date range with search type 1; pattern 2 adds the
	 * keyword and uses type 3; any other pattern fails. Both dates are formatted with Locale.JAPAN
	 * before the query.
	 */
	public void searchSchedule(OrderParameter orderParameter) {
		try {
			OrderParameterScheduleSearch outp = (OrderParameterScheduleSearch) orderParameter;
			String listGuard = "";
			int parseInt = Integer.parseInt("");
			int step = 7;
			int entityStep;
			IntendedInterpretationEntity entity;
			if (parseInt != 0) {
				entityStep = 15;
				outp = null;
				entity = null;
			} else {
				entity = mTable;
				entityStep = 7;
			}
			TerminalInfo terminalInfo;
			int pattern;
			if (entityStep != 0) {
				terminalInfo = entity.getTerminalInfo();
				pattern = outp.getPattern();
			} else {
				terminalInfo = null;
				pattern = 1;
			}
			String keyWord;
			int searchType;
			if (pattern != 1) {
				if (pattern != 2) {
					int lastIndexOf;
					throw new FailureException(new StringBuilder()
							.append(XorStringDecoder.lastIndexOf(50,
							(lastIndexOf = XorStringDecoder.lastIndexOf()) * 2 % lastIndexOf == 0
							? ""
							: TimerTextHelper.insert("", 12))).append(pattern)
							.toString());
				}
				keyWord = outp.getKeyWord();
				searchType = 3;
			} else {
				keyWord = null;
				searchType = 1;
			}
			Context context;
			Activity activity;
			if (Integer.parseInt("") != 0) {
				context = null;
				activity = null;
			} else {
				context = mContext;
				activity = mActivity;
			}
			ScheduleMemoDataManager instance = ScheduleMemoDataManager.getInstance(this, context, activity);
			saveScheduleMemoDbInstance(instance);
			int lastIndexOf;
			DateFormat sdf = new SimpleDateFormat(XorStringDecoder.lastIndexOf(91,
					(lastIndexOf = XorStringDecoder.lastIndexOf()) * 2 % lastIndexOf != 0
					? TimerTextHelper.insert("", 32) : ""), Locale.JAPAN);
			String dateGuard;
			String startText;
			if (Integer.parseInt("") != 0) {
				dateGuard = "";
				startText = null;
				sdf = null;
			} else {
				startText = sdf.format(outp.getStartDate().getTime());
				dateGuard = "";
				step = 2;
			}
			int listStep;
			String findStartDate;
			String findEndDate;
			if (step != 0) {
				findEndDate = sdf.format(outp.getEndDate().getTime());
				listStep = 0;
				findStartDate = startText;
			} else {
				listStep = 12 + step;
				findStartDate = null;
				findEndDate = startText;
				listGuard = dateGuard;
			}
			List<ScheduleEntity> scheduleList;
			if (Integer.parseInt(listGuard) != 0) {
				listStep += 8;
				scheduleList = null;
			} else {
				scheduleList = instance.getScheduleList(searchType, findStartDate, findEndDate, keyWord);
				listStep += 5;
			}
			CommandThread owner;
			if (listStep != 0) {
				sScheduleList = scheduleList;
				owner = this;
			} else {
				owner = null;
			}
			owner.saveScheduleMemoDbInstance(null);
			// A cancelled query throws CancelException before the result is examined; a null list
			// fails with code 17.
			if (instance.isCanceled()) {
				int lastIndexOf1;
				throw new CancelException(XorStringDecoder.lastIndexOf(4,
						(lastIndexOf1 = XorStringDecoder.lastIndexOf()) * 5 % lastIndexOf1 == 0
						? ""
						: TimerTextHelper.insert("", 16)));
			}
			if (sScheduleList == null) {
				int lastIndexOf1;
				throw new FailureException(XorStringDecoder.lastIndexOf(-40,
						(lastIndexOf1 = XorStringDecoder.lastIndexOf()) * 3 % lastIndexOf1 == 0
						? ""
						: TimerTextHelper.insert("", 108)), 17);
			}
			// Result codes follow the memo searches: 1 none, 2 one, 3 several, then the terminal
			// info is sent.
			int size = sScheduleList.size();
			if (size == 0) {
				terminalInfo.setSearchResult(1);
			} else if (size == 1) {
				terminalInfo.setSearchResult(2);
			} else {
				terminalInfo.setSearchResult(3);
			}
			sendTerminalInfo(outp.getInputKind(), null, null, null);
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}


    /**
     * Sets the listener to be notified of reaching the end of the thread.
     *
     * @param listener listener to set
     */
    public void setCommandThreadListener(CommandThreadListener listener) {
        mCommandThreadListener = listener;
    }

    /**
     * Sets whether speech was read out.
     *
     * @param mDoneReadOut true if speech was read out
     */
    public synchronized void setDoneReadOut(boolean mDoneReadOut) {
        this.mDoneReadOut = mDoneReadOut;
    }

    /**
     * Sets the processing completion status.
     *
     * @param i status to set
     */
    public synchronized void setRunningState(int i) {
        // Only sets the value. Waking the waiter is left to complete, fail and cancel, which also
        // call notifyAll.
        mStatus = i;
    }

    /**
     * Timer search process (processing division purpose).
     *
     * @param parameter for timer search
     */
    public void searchTimer(OrderParameter parameter) {
        // Only search type 1 is supported. The timer state chooses the next branch: 0 runs branch
        // 28, 1 branch 29, 2 branch 30. State 3 only logs a warning, and any other value runs
        // nothing.
        OrderParameterTimerSearch timerParameter = (OrderParameterTimerSearch) parameter;
        List<CommandParameter> nextParameter = null;
        if (Integer.parseInt("") == 0 && timerParameter.getSearchType() != 1) {
            int key = TimerTextHelper.insert();
            throw new FailureException(TimerTextHelper.insert(key * 3 % key != 0
                    ? XorStringDecoder.lastIndexOf(115, "")
                    : "", 13));
        }
        int state = getTimerState();
        switch (state) {
            case 0:
                nextParameter = getBranch(mTable, 28);
                break;
            case 1:
                nextParameter = getBranch(mTable, 29);
                break;
            case 2:
                nextParameter = getBranch(mTable, 30);
                break;
            case 3:
                // No branch for this state, only a warning is logged.
                int tagKey = TimerTextHelper.insert();
                String tag = tagKey * 2 % tagKey != 0 ? XorStringDecoder.lastIndexOf(30, "") : "";
                if (Integer.parseInt("") == 0) {
                    tag = TimerTextHelper.insert(tag, 28);
                }
                int messageKey = TimerTextHelper.insert();
                DcmLog.warning(tag, TimerTextHelper.insert(messageKey * 3 % messageKey == 0
                        ? ""
                        : TimerTextHelper.insert("", 13), 37));
                break;
            default:
                break;
        }
        if (nextParameter != null) {
            runCommands(nextParameter);
        }

    }

    /**
     * Application Booting Processing (Processing Division Purpose).
     *
     * @param parameter Application Booting Parameters
     */
    public void startApplication(OrderParameter parameter) {
        // Starts the order's intent through MascotCommandTask with the method kind. Method kinds 1
        // and 2 are delayed by 2000 ms while muted.
        OrderParameterIntent mascotParameter = (OrderParameterIntent) parameter;
        Intent intent = null;
        int append = 1;
        if (Integer.parseInt("") == 0) {
            intent = mascotParameter.getIntent();
            append = mascotParameter.getMethodKind();
        }
        boolean finished = append == 1 || append == 2;
        if (intent == null) {
            int tagKey = XorStringDecoder.lastIndexOf();
            String tag = XorStringDecoder.lastIndexOf(6, tagKey * 5 % tagKey == 0
                    ? ""
                    : XorStringDecoder.lastIndexOf(64, ""));
            int messageKey = XorStringDecoder.lastIndexOf();
            DcmLog.error(tag, XorStringDecoder.lastIndexOf(21, messageKey * 5 % messageKey != 0
                    ? XorStringDecoder.lastIndexOf(91, "")
                    : ""));
            int errorKey = XorStringDecoder.lastIndexOf();
            throw new FailureException(XorStringDecoder.lastIndexOf(5, errorKey * 3 % errorKey != 0
                    ? XorStringDecoder.lastIndexOf(106, "")
                    : ""));
        }
        Uri uri = intent.getData();
        if (uri != null) {
            // An agent-change URI is first offered to the manager with its two query parameters;
            // when the manager accepts, the command ends without starting the intent.
            if (UrlSchemeParseUtils.isChangeInteractiveAgentUri(mContext, uri)) {
                int packageKey = XorStringDecoder.lastIndexOf();
                String agentPackage = uri.getQueryParameter(XorStringDecoder.lastIndexOf(4, packageKey * 3 % packageKey != 0
                        ? TimerTextHelper.insert("", 126)
                        : ""));
                int apiKey = XorStringDecoder.lastIndexOf();
                String agentApi = uri.getQueryParameter(XorStringDecoder.lastIndexOf(663, apiKey * 2 % apiKey == 0
                        ? ""
                        : XorStringDecoder.lastIndexOf(114, "")));
                if (changeInteractiveAgent(agentPackage, agentApi)) {
                    return;
                }
            }
        }
        Runnable task = new MascotCommandTask(this, intent, append);
        if (finished && mManager.isMute()) {
            runOnMainThreadDelayed(task, 2000);
        } else {
            runOnMainThread(task);
        }
        try {
            waitComplete();
        } catch (FailureException e) {
            // A failure while starting is reported with code 8 after the flag is cleared, so the
            // failure run() reports carries that code.
            notFailed();
            int errorKey = XorStringDecoder.lastIndexOf();
            throw new FailureException(XorStringDecoder.lastIndexOf(455, errorKey * 2 % errorKey == 0
                    ? ""
                    : TimerTextHelper.insert("", 99)), 8);
        }
    }

    /**
     * Timer startup process (process division purpose).
     *
     * @param parameter parameter for timer startup
     */
    public void startTimer(OrderParameter parameter) {
        // Starts the timer on the handler thread and waits; the parameter is not read.
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                mManager.startTimer();
                complete();
            }
        });
        waitComplete();
    }

    /**
     * Waits until the running command is completed.
     *
     * @return the processing completion status
     */
    public synchronized int waitComplete() {
        // Blocks until complete, fail or cancel moves the state off 1. wait() releases the monitor
        // so those synchronized methods can run. State 3 throws CancelException and state 4 throws
        // FailureException, both with mLastCommand appended; otherwise the final state is
        // returned.
        while (getRunningState() == 1) {
            try {
                wait();
            } catch (InterruptedException e) {
                int tagKey = TimerTextHelper.insert();
                String tag = tagKey * 3 % tagKey == 0 ? "" : XorStringDecoder.lastIndexOf(43, "");
                if (Integer.parseInt("") == 0) {
                    tag = TimerTextHelper.insert(tag, 24);
                }
                int messageKey = TimerTextHelper.insert();
                String message = messageKey * 4 % messageKey == 0 ? "" : TimerTextHelper.insert("", 119);
                if (Integer.parseInt("") == 0) {
                    message = TimerTextHelper.insert(message, 25);
                }
                DcmLog.debug(tag, message);
                // An interrupt ends the wait by resetting the state to 0, which leaves the loop
                // and returns 0 without an exception.
                setRunningState(0);
            }
        }
        if (getRunningState() == 3) {
            int key = TimerTextHelper.insert();
            throw new CancelException(TimerTextHelper.insert(key * 3 % key != 0
                    ? XorStringDecoder.lastIndexOf(49, "")
                    : "", 1961) + mLastCommand);
        }
        if (getRunningState() == 4) {
            int key = TimerTextHelper.insert();
            throw new FailureException(TimerTextHelper.insert(key * 5 % key == 0
                    ? ""
                    : XorStringDecoder.lastIndexOf(121, ""), 5) + mLastCommand);
        }
        return getRunningState();
    }


    /**
     * 発話処理(処理分岐用).
     *
     * @param info 発話パラメータ
     */
    public void readOut(ViewParameter info, boolean doStart) {
        // Chooses what to read: literal text; for a preview read-out the schedule preview, else
        // the memo preview, else the news titles; a phone book name template; a timer count
        // template; otherwise the voice id. A chosen text source that yields null fails the
        // command.
        ReadOutPreViewParameter readOutPreViewParameter = (ReadOutPreViewParameter) info;
        String str = null;
        boolean isStr = false;
        boolean isNews = false;
        ArrayList<String> news = Integer.parseInt("") == 0 ? new ArrayList<>() : null;
        if (readOutPreViewParameter.getText() != null) {
            str = Integer.parseInt("") == 0 ?
                    readOutPreViewParameter.getText() : null;
            isStr = true;
        } else if (readOutPreViewParameter.getPewView() != 0) {
            str = getReadOutScheduleString();
            // getReadOutMemoString returns an empty string, not null, for a memo preview without
            // readable text, which stops the fallback to news.
            if (str == null) {
                str = getReadOutMemoString();
            }
            if (str == null) {
                news = getReadOutNewsString();
                isNews = true;
            } else {
                isStr = true;
            }
        } else if (readOutPreViewParameter.getPhoneBookName() != null) {
            str = Integer.parseInt("") == 0 ?
                    getPhoneBookNameText(readOutPreViewParameter.getPhoneBookName()) : null;
            isStr = true;
        } else if (readOutPreViewParameter.getTimerCount() != null) {
            str = getTimerCountText(readOutPreViewParameter.getTimerCount());
            isStr = true;
        }
        if (isStr) {
            if (str == null) {
                int tagKey = TimerTextHelper.insert();
                String tag = tagKey * 3 % tagKey == 0 ? "" : TimerTextHelper.insert("", 118);
                if (Integer.parseInt("") == 0) {
                    tag = TimerTextHelper.insert(tag, 3);
                }
                int messageKey = TimerTextHelper.insert();
                DcmLog.error(tag, TimerTextHelper.insert(messageKey * 4 % messageKey != 0
                        ? TimerTextHelper.insert("", 40)
                        : "", 149));
                int errorKey = TimerTextHelper.insert();
                throw new FailureException(TimerTextHelper.insert(errorKey * 4 % errorKey != 0
                        ? TimerTextHelper.insert("", 26)
                        : "", 3));
            }
            readOutText(str, doStart);
        } else if (isNews) {
            if (news == null) {
                int tagKey = TimerTextHelper.insert();
                String tag = tagKey * 5 % tagKey != 0 ? XorStringDecoder.lastIndexOf(85, "") : "";
                if (Integer.parseInt("") == 0) {
                    tag = TimerTextHelper.insert(tag, 6);
                }
                int messageKey = TimerTextHelper.insert();
                DcmLog.error(tag, TimerTextHelper.insert(messageKey * 4 % messageKey == 0
                        ? ""
                        : XorStringDecoder.lastIndexOf(15, ""), -16));
                int errorKey = TimerTextHelper.insert();
                throw new FailureException(TimerTextHelper.insert(errorKey * 4 % errorKey != 0
                        ? TimerTextHelper.insert("", 21)
                        : "", 123));

            }
            try {
                setReadNews(true);
                // Titles are read one by one, and the manager is told which item has focus before
                // each. The loop stops as soon as the manager is muted, and focus -1 is sent
                // afterwards.
                for (int i = 0; i < news.size(); i++) {
                    if (mManager.isMute()) {
                        break;
                    }
                    mManager.onFocusNewsChanged(i);
                    readOutText(news.get(i), doStart);
                }
            } catch (CommandException e) {
                setReadNews(false);
                throw e;
            }
            mManager.onFocusNewsChanged(-1);
            setReadNews(false);
        } else {
            readOutVoiceId(readOutPreViewParameter, doStart);
        }
    }

    /**
     * View display processing.
     *
     * @param param View Display Parameter
     */
    public void showButton(ViewParameter param) {
        // A null button entity from a parameter without a list is still passed on, and the manager
        // receives null.
        ButtonEntity bt = createButtonEntity(param);
        showButton(bt);
    }


    /**
     * View display processing.
     * @param param View Display Parameters
     */
    public void showNewsView(ViewParameter param) {
        // Shows the news preview; a null preview from an empty news list reaches showPreview as
        // null.
        PreviewEntity entity = createPreviewEntity(param);
        showPreview(entity, null);
    }


    /**
     * View display processing.
     *
     * @param param View Display Parameters
     */
    public void showPhoneHistoryView(ViewParameter param) {
        // Shows the phone history preview without a footer button.
        PreviewEntity entity = createPreviewEntity(param);
        showPreview(entity, null);
    }

    /**
     * View display processing.
     *
     * @param param View Display Parameters
     */
    public void showPreview(ViewParameter param, ViewParameter btn) {
        // Builds the preview and an optional footer: a phone history command as btn only sets a
        // flag on the preview, while any other btn becomes a button entity. A null preview is
        // ignored for the timer view (id 12) and fails for any other command.
        PreviewEntity preview = (Integer.parseInt("") != 0 ? null : this).createPreviewEntity(param);
        ButtonEntity button = null;
        if (preview == null) {
            if (param.getCommandId() == 12) {
                return;
            } else {
                int key = TimerTextHelper.insert();
                throw new FailureException(TimerTextHelper.insert(key * 2 % key == 0
                        ? ""
                        : XorStringDecoder.lastIndexOf(12, ""), -45));
            }
        }
        if (btn != null) {
            if (isPhoneHistoryViewCommand(btn)) {
                preview.setExistPhoneHistoryView(true);
            } else {
                button = createButtonEntity(btn);
            }
        }
        showPreview(preview, button);
    }
    /**
     * View display processing.
     *
     * @param param View Display Parameters
     */
    public void showWebview(ViewParameter param) {
        // Shows the web preview without a footer button.
        PreviewEntity entity = createPreviewEntity(param);
        showPreview(entity, null);
    }

    /**
     * アニメーション更新処理(処理分岐用).
     *
     * @param param アニメーション更新パラメータ
     */
    public void updateAnimation(final ViewParameter param) {
        // Updates the animation on the handler thread with type 3 and the command's event id, then
        // waits.
        final ActionParameter cmd = (ActionParameter) param;
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                int eventId = Integer.parseInt("") == 0 ? cmd.getEventId() : 1;
                int type = 1;
                if (Integer.parseInt("") == 0) {
                    type = 3;
                }
                mManager.updateAnimation(type, eventId);
                complete();
            }
        });
        waitComplete();
    }

    /**
     * 選択肢ボタンを表示
     *
     * @param buttonlist 設定するボタン情報
     */
    public void showButton(final ButtonEntity buttonlist) {
        // Hands the button set to the manager on the handler thread and waits for it to complete.
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                mManager.showButton(Integer.parseInt("") == 0 ? buttonlist : null);
                complete();
            }
        });
        waitComplete();
    }
    /**
     * 後続する分岐処理設定取得（処理分岐用）
     *
     * @param table 想定台詞
     * @param index 後続する分岐処理インデックス
     * @return 後続する分岐処理設定取得
     */

    public static List<CommandParameter> getBranch(final OrderInfo table, final int index) {
        // Returns null for a null table or when no branch info exists, so callers can skip a
        // missing branch.
        if (table == null) {
            return null;
        }
        if (table.getBranchInfo() == null) {
            return null;
        }
        return table.getBranchInfo(index);
    }

    /**
     * Requests speech synthesis of the given text.
     *
     * @param s text to read out
     * @param z flag passed on to the speech synthesis request
     */
    private void readOutText(String s, boolean z) {
        // Both arguments go straight to the text overload of requestSpeechSynthesis.
        requestSpeechSynthesis(s, z);
    }

	/**
	 * Same flow as the text overload: when muted it starts input if allowed, a missing synthesis
	 * connection plays the immediate effect, and a rejected request fails only this step, which is
	 * undone below.
	 */
	private void requestSpeechSynthesis(final FixedSpeechRequestEntity info,boolean banFalse){

		  final boolean isStart = prepareRecognition(banFalse);

		  /* ミュート中短縮化 */
		  if (mManager.isMute()) {
				if(isStart){
					startInput(1000);
				}
			return;
		  }

		  if(!connectSpeechSynsthesis()){
			  if(isStart)playSoundEffectNow();
			  return;
		  }

		  runOnMainThread(new Runnable(){
			  @Override
			  public void run(){
				  int tagStep = 14;
				  int messageStep = 6;
				  int factor = 2;
				  int seed = 1;
				  try{
					  if (false) {
						  throw (IOException) null;
					  }
					  CommandThread thread = CommandThread.this;
					  int check = Integer.parseInt("");
					  VoiceAgentManager.RequestFrom from = null;
					  int branch;
					  VoiceAgentManager manager;
					  FixedSpeechRequestEntity entity;
					  if (check != 0) {
						  branch = 5;
						  manager = null;
						  entity = null;
					  } else {
						  manager = thread.mManager;
						  entity = info;
						  branch = 6;
					  }
					  boolean withMic;
					  if (branch != 0) {
						  from = VoiceAgentManager.RequestFrom.COMMAND_THREAD;
						  withMic = isStart;
					  } else {
						  withMic = false;
					  }
					  manager.startSpeechSynthesis(entity, from, withMic);
					  CommandThread.this.setDoneReadOut(true);
				  }catch (IllegalArgumentException e) {
					  /* 動作優先。ログ対応 */
					  int tagKey;
					  if (Integer.parseInt("") != 0) {
						  tagStep = 5;
						  tagKey = 1;
					  } else {
						  tagKey = 204;
					  }
					  int tagSeed;
					  int tagDivisor;
					  int tagFactor;
					  if (tagStep != 0) {
						  tagSeed = XorStringDecoder.lastIndexOf();
						  tagDivisor = tagSeed;
						  tagFactor = 2;
					  } else {
						  tagSeed = 1;
						  tagDivisor = 1;
						  tagFactor = 1;
					  }
					  String tag = XorStringDecoder.lastIndexOf(tagKey,
							  tagSeed * tagFactor % tagDivisor == 0 ? ""
							  : XorStringDecoder.lastIndexOf(115, ""));
					  int messageKey;
					  if (Integer.parseInt("") != 0) {
						  messageStep = 4;
						  messageKey = 1;
					  } else {
						  messageKey = 2209;
					  }
					  int messageDivisor;
					  if (messageStep != 0) {
						  seed = XorStringDecoder.lastIndexOf();
						  messageDivisor = seed;
					  } else {
						  messageDivisor = 1;
						  factor = 1;
					  }
					  DcmLog.error(tag,
							  XorStringDecoder.lastIndexOf(messageKey,
							  seed * factor % messageDivisor == 0 ? ""
							  : XorStringDecoder.lastIndexOf(53, "")), e);
					  CommandThread.this.fail();
				  } catch (IOException e) {
					  /* 動作優先。ログ対応 */
					  int tagSeed;
					  int tagKey;
					  if (Integer.parseInt("") != 0) {
						  tagSeed = 1;
						  tagKey = 1;
					  } else {
						  tagSeed = XorStringDecoder.lastIndexOf();
						  tagKey = 148;
					  }
					  String tag = XorStringDecoder.lastIndexOf(tagKey,
							  tagSeed * 4 % tagSeed != 0
							  ? XorStringDecoder.lastIndexOf(36, "")
							  : "");
					  int messageKey;
					  if (Integer.parseInt("") != 0) {
						  messageKey = 1;
					  } else {
						  messageKey = 3;
						  tagStep = 11;
					  }
					  int messageDivisor;
					  if (tagStep != 0) {
						  seed = XorStringDecoder.lastIndexOf();
						  messageDivisor = seed;
					  } else {
						  messageDivisor = 1;
						  factor = 1;
					  }
					  DcmLog.error(tag,
							  XorStringDecoder.lastIndexOf(messageKey,
							  seed * factor % messageDivisor == 0 ? ""
							  : XorStringDecoder.lastIndexOf(41, "")), e);
					  CommandThread.this.fail();
				  }
			  }
		  });
		  //戻って来るまで待つ。
		  try {
			  if (false) {
				  throw (FailureException) null;
			  }
			  // A FailureException is absorbed by clearing the flag and, if the mic was wanted,
			  // opening it through the sound effect; other exceptions propagate.
			  waitComplete();
		  } catch (FailureException e) {
			  //エラーが必要な場合はブーブー音を出す。
			  notFailed();
			  if(isStart){
				  playSoundEffect();
			  }
		  }

	}

	/**
	 * Shows a preview in two handler steps, PreviewCommandTask mode 0 and then mode 1, waiting
	 * after each. A failure or cancel in the first step throws from waitComplete before the second
	 * is posted.
	 */
	private void showPreview(PreviewEntity preview , ButtonEntity button){
		int check = Integer.parseInt("");
		PreviewCommandTask noTask = null;
		runOnMainThread(check != 0 ? null : new PreviewCommandTask(this, preview, button, 0));
		//戻って来るまで待つ。
		waitComplete();
		int step;
		CommandThread thread;
		if (Integer.parseInt("") != 0) {
			step = 12;
			thread = null;
		} else {
			step = 3;
			thread = this;
		}
		thread.runOnMainThread(step != 0 ? new PreviewCommandTask(thread, preview, button, 1) : noTask);
		//戻って来るまで待つ。
		waitComplete();
	}

	/**
	 * Only pattern 1 balloons are drawn; other patterns do nothing here. The manager's return
	 * value becomes mStartBalloonTime, which finishBalloon waits for.
	 */
	public void showBalloon(final BalloonViewParameter parameter,final String info,final int feeling){
		try{
			if(parameter.getPattern()==1){
						runOnMainThread(new Runnable(){
							@Override
							public void run(){
								CommandThread thread = CommandThread.this;
								String numberText = "";
								int step;
								String emptyText;
								VoiceAgentManager manager;
								if (Integer.parseInt("") != 0) {
									step = 14;
									emptyText = "";
									manager = null;
								} else {
									manager = CommandThread.this.mManager;
									emptyText = "";
									step = 2;
								}
								int balloonFlag = 0;
								String text;
								if (step != 0) {
									text = info;
									step = 0;
								} else {
									step += 10;
									numberText = emptyText;
									text = null;
								}
								int balloonFeeling;
								if (Integer.parseInt(numberText) != 0) {
									step += 12;
									balloonFlag = 1;
									balloonFeeling = 1;
								} else {
									balloonFeeling = feeling;
									step += 11;
								}
								if (step != 0) {
									// Flag 0, the true argument and the trailing 0 are passed to
									// the manager as written; only text and feeling come from the
									// caller.
									thread.mStartBalloonTime = manager.showBalloon(text, balloonFlag, true, balloonFeeling, 0);
								}

								CommandThread.this.complete();
							}
						});

						waitComplete();

			}
		}
		catch (CommandThreadException e) {
		}
	}

	/**
	 * byte配列からの音声合成。
	 */
	private void requestSpeechSynthesis(final byte[] hiragana,boolean banFalse){

		  // Synthesizes a fixed phrase's voice data. Unlike the text and entity overloads, no
		  // synthesis connection is made before posting; muted handling and recovery from a
		  // rejected request are the same.
		  final boolean isStart = prepareRecognition(banFalse);
		  /* ミュート中短縮化 */
		  if (mManager.isMute()) {
			  if(isStart){
				 startInput(1000);
			  }
			 return;
		  }

		  runOnMainThread(new Runnable(){
			  @Override
			  public void run(){
				  int tagStep = 10;
				  int factor = 4;
				  int seed = 1;
				  try{
					  if (false) {
						  throw (IOException) null;
					  }
					  CommandThread thread = CommandThread.this;
					  int check = Integer.parseInt("");
					  VoiceAgentManager.RequestFrom from = null;
					  int branch;
					  VoiceAgentManager manager;
					  byte[] text;
					  if (check != 0) {
						  branch = 4;
						  manager = null;
						  text = null;
					  } else {
						  manager = thread.mManager;
						  text = hiragana;
						  branch = 12;
					  }
					  boolean withMic;
					  if (branch != 0) {
						  from = VoiceAgentManager.RequestFrom.COMMAND_THREAD;
						  withMic = isStart;
					  } else {
						  withMic = false;
					  }
					  manager.startSpeechSynthesis(text, from, withMic);
					  CommandThread.this.setDoneReadOut(true);
				  }catch (IllegalArgumentException e) {
					  /* 動作優先。ログ対応 */
					  int tagSeed = TimerTextHelper.insert();
					  String tag;
					  if (tagSeed * 2 % tagSeed != 0) {
						  tag = XorStringDecoder.lastIndexOf(25, "");
					  } else {
						  tag = "";
					  }
					  if (Integer.parseInt("") == 0) {
						  tag = TimerTextHelper.insert(tag, 123);
						  tagStep = 4;
					  }
					  if (tagStep != 0) {
						  seed = TimerTextHelper.insert();
					  }
					  String message;
					  if (seed * 2 % seed == 0) {
						  message = "";
					  } else {
						  message = TimerTextHelper.insert("", 24);
					  }
					  DcmLog.error(tag, Integer.parseInt("") == 0 ? TimerTextHelper.insert(message, 39) : message, e);
					  CommandThread.this.fail();
				  } catch (IOException e) {
					  /* 動作優先。ログ対応 */
					  int tagSeed = TimerTextHelper.insert();
					  String tag;
					  if (tagSeed * 2 % tagSeed == 0) {
						  tag = "";
					  } else {
						  tag = TimerTextHelper.insert("", 86);
					  }
					  if (Integer.parseInt("") == 0) {
						  tag = TimerTextHelper.insert(tag, 3);
						  tagStep = 11;
					  }
					  int messageDivisor;
					  if (tagStep != 0) {
						  seed = TimerTextHelper.insert();
						  messageDivisor = seed;
					  } else {
						  messageDivisor = 1;
						  factor = 1;
					  }
					  String message;
					  if (seed * factor % messageDivisor == 0) {
						  message = "";
					  } else {
						  message = TimerTextHelper.insert("", 113);
					  }
					  DcmLog.error(tag, Integer.parseInt("") == 0 ? TimerTextHelper.insert(message, 207) : message, e);
					  CommandThread.this.fail();
				  }
			  }
		  });
		  //戻って来るまで待つ。
		  try {
			  if (false) {
				  throw (FailureException) null;
			  }
			  waitComplete();
		  } catch (FailureException e) {
		  	//エラーが必要な場合はブーブー音を出す。
		  	notFailed();
		  	if(isStart){
		  		playSoundEffect();
		  	}
		  }
	}

	/**
	 * resourceIDを利用した音声合成。
	 */
	private void requestSpeechSynthesis(final int id, boolean isFlag) {

		// Resource-id overload used for a fixed phrase's voice id; it follows the same flow as the
		// byte-array overload.
		final boolean isStart = prepareRecognition(isFlag);

		/* ミュート中短縮化 */
		if (mManager.isMute()) {
			if(isStart){
				startInput(1000);
			}
			return;
		}

		runOnMainThread(new Runnable() {

			@Override
			public void run() {
				int tagStep = 5;
				int factor = 2;
				int seed = 1;
				try{
					if (false) {
						throw (IOException) null;
					}
					CommandThread thread = CommandThread.this;
					int check = Integer.parseInt("");
					VoiceAgentManager.RequestFrom from = null;
					int branch;
					int resId;
					VoiceAgentManager manager;
					if (check != 0) {
						branch = 6;
						resId = 1;
						manager = null;
					} else {
						manager = thread.mManager;
						resId = id;
						branch = 3;
					}
					boolean withMic;
					if (branch != 0) {
						from = VoiceAgentManager.RequestFrom.COMMAND_THREAD;
						withMic = isStart;
					} else {
						withMic = false;
					}
					manager.startSpeechSynthesis(resId, from, withMic);
                      CommandThread.this.setDoneReadOut(true);
				}catch (IllegalArgumentException e) {
					/* 動作優先。ログ対応 */
					int tagSeed;
					int tagKey;
					if (Integer.parseInt("") != 0) {
						tagSeed = 1;
						tagKey = 1;
					} else {
						tagSeed = XorStringDecoder.lastIndexOf();
						tagKey = 54;
					}
					String tag = XorStringDecoder.lastIndexOf(tagKey,
							tagSeed * 2 % tagSeed == 0 ? "" : TimerTextHelper.insert("", 4));
					int messageKey;
					if (Integer.parseInt("") != 0) {
						messageKey = 1;
					} else {
						messageKey = -2;
						tagStep = 6;
					}
					int messageDivisor;
					if (tagStep != 0) {
						seed = XorStringDecoder.lastIndexOf();
						messageDivisor = seed;
					} else {
						messageDivisor = 1;
						factor = 1;
					}
					DcmLog.error(tag,
							XorStringDecoder.lastIndexOf(messageKey,
							seed * factor % messageDivisor != 0 ? XorStringDecoder.lastIndexOf(110, "") : ""),
							e);
					CommandThread.this.fail();
				} catch (IOException e) {
					/* 動作優先。ログ対応 */
					int tagSeed;
					int tagKey;
					if (Integer.parseInt("") != 0) {
						tagSeed = 1;
						tagKey = 1;
					} else {
						tagSeed = XorStringDecoder.lastIndexOf();
						tagKey = 153;
					}
					String tag = XorStringDecoder.lastIndexOf(tagKey,
							tagSeed * 3 % tagSeed == 0 ? "" : XorStringDecoder.lastIndexOf(1, ""));
					int messageKey;
					if (Integer.parseInt("") != 0) {
						tagStep = 14;
						messageKey = 1;
					} else {
						messageKey = 1287;
					}
					int messageDivisor;
					if (tagStep != 0) {
						seed = XorStringDecoder.lastIndexOf();
						messageDivisor = seed;
					} else {
						messageDivisor = 1;
						factor = 1;
					}
					DcmLog.error(tag,
							XorStringDecoder.lastIndexOf(messageKey,
							seed * factor % messageDivisor == 0 ? ""
							: TimerTextHelper.insert("", 63)), e);
					CommandThread.this.fail();
				}

			}
		});

		//戻って来るまで待つ。
		try {
			if (false) {
				throw (FailureException) null;
			}
			waitComplete();
		} catch (FailureException e) {
			//エラーが必要な場合はブーブー音を出す。
			notFailed();
			if(isStart){
				playSoundEffect();
			}

		}

	}

	/**
	 * Delegates with a null command list, so the table's order list is executed.
	 */
	public CommandThread(VoiceAgentManager manager, Context context,
			Activity activity, IntendedInterpretationEntity table) {
		this(manager,context,activity,table,null);
	}

	/**
	 * Must be called on a thread with a looper, because this() creates mHandler from
	 * Looper.myLooper(). The read-out phrases are loaded from the given context here.
	 */
	public CommandThread(VoiceAgentManager manager, Context context,
			Activity activity, IntendedInterpretationEntity table,List<CommandParameter> lists) {
		this();

		this.mManager = manager;
		this.mContext = context;
		this.mActivity = activity;
		this.mTable = table;

		this.mSpecifiedCommands = lists;
		loadResources(context);

	}

	/**
	 * Any non-zero status marks a fixed preview.
	 */
	public static boolean isFixPreView(int lockButton){
		if(lockButton != 0){
			return true;
		}else{
			return false;
		}
	}

	/**
	 * Content states 3 and 4 exclude a mascot from the search in doSearchMascot.
	 */
	public final boolean isStopContent(int regetContentId){
		if(regetContentId == 3
				|| regetContentId == 4){
			return true;
		}else{
			return false;
		}
	}

	// チェック例外を宣言せずに送出する
	private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
	   // T is inferred as RuntimeException at the call site and the cast is unchecked, so a
	   // checked exception passes through unchanged. The method never returns; the
	   // RuntimeException return type only lets callers write throw rethrow$(t).
	   throw (T) thrown;
	}

	// 登録後のプレビュー完了処理: プレビューを登録済みにして待ちを解く
	private static void completePreview(CommandThread thread) {
		// A null preview is tolerated; complete runs in every case, so the waiting registerAlarm
		// resumes.
		if (thread.mManager.getPreviewInfo() != null) {
			thread.mManager.getPreviewInfo().setStoreExecuted(PreviewEntity.StoreExecuteStatus.REGISTERD);
		}
		thread.complete();
	}

	// チェック例外を宣言せずに送出する（rethrow$ と同じ）
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
	   throw (T) thrown;
	}

	/**
	 * Same mechanism as rethrow$; searchLock uses it.
	 */
	private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
	   throw (T) thrown;
	}

	/**
	 * Same mechanism as rethrow$; showBalloon uses it.
	 */
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
	   throw (T) thrown;
	}

}
