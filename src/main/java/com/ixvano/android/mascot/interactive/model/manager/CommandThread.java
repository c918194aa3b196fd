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

class CommandThread extends Thread {
    private static final String CLASS = "";
    private static final boolean DEBUG = false;
    private static final int MAX_MAP_ID = 106999;
    private static final int MAX_VINFO_ID = 115019;
    private static final int MIN_MAP_ID = 106000;
    private static final int MIN_VINFO_ID = 115010;
    private static final int PHONEBOOK_VIEW_MAX = 100;
    private static final String READ_OUT_1SPACE = "";
    private static final String READ_OUT_2SPACE = "";
    private static final String READ_OUT_HALFSPACE = "";
    private static final int SCHEDULE_VIEW_MAX = 100;
    private static final int STAT_CANCELED = 3;
    private static final int STAT_COMPLETED = 2;
    private static final int STAT_FAILED = 4;
    private static final int STAT_IDLE = 0;
    private static final int STAT_RUNNING = 1;
    private static final String TAG = "";
    private static final int TRANSITION_DELAY_TIME = 2000;
    private static volatile PhoneBookDatabase.PhoneBookResult sPhoneBookResult;
    private static volatile List<ScheduleEntity> sScheduleList = null;
    private static volatile List<MemoEntity> sMemoList = null;
    static volatile int sAlarmId = -1;
    private CommandThreadListener mCommandThreadListener;
    private AbstractDatabase mDbInstance;
    private ScheduleMemoDataManager mScheduleMemoDbInstance;
    private boolean mEnableCompositeCommand = true;
    VoiceAgentManager mManager = null;
    Context mContext = null;
    Activity mActivity = null;
    private IntendedInterpretationEntity mTable = null;
    List<CommandParameter> mSpecifiedCommands = null;

    private List<Runnable> mHandlerPool = new ArrayList<>();
    private Handler mHandler = new Handler(Looper.myLooper());
    private Integer mStatus = 0;
    private boolean mRecognitionServerConnectionFailed = false;
    private boolean mDoneReadOut = false;
    private String mLastCommand = "";

    private String mStoredSid;

    private boolean mCanceled;
    private boolean mFailed = false;
    private boolean mIsReadNews = false;

    private AudioStreamViewParameter mAudioStream;
    private Runnable mDelayRunnable = null;
    private String mReadOutOver = "";
    private String mReadOutFrom = "";
    private String mReadOutScheduleNoTitle = "";
    private DateFormat mTimeFormat;
    private int mStartBalloonTime;
    private int mFinishBalloonTime;
    private boolean mExistMicOn;
    private boolean mIsShowingAutomaticExecutionPreview;
    List<CommandParameter> mExecutingCommands;

    static {
        try {
            sPhoneBookResult = new PhoneBookDatabase.PhoneBookResult();
        } catch (CommandThreadIOException ignored) {
        }
    }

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

    public static void runShowPreview(CommandThread commandThread, PreviewEntity previewEntity, ButtonEntity buttonEntity) {
        commandThread.applyShowPreview(previewEntity, buttonEntity);
    }

    public static void runSearchMascot(CommandThread commandThread, int i, MascotEntity mascotEntity) {
        commandThread.applySearchMascot(i, mascotEntity);
    }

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
            runnable = () -> self.applyChangeInteractiveAgent(resultHolder, str, str2);
            step += 9;
        }
        if (step != 0) {
            thread.runOnMainThread(runnable);
            waitComplete();
        }
        return result[0];
    }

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

}
