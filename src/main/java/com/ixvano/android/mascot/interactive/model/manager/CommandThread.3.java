package com.ixvano.android.mascot.interactive.model.manager;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

import com.ixvano.android.mascot.DcmLog;
import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.alarm.AlarmUtils;
import com.ixvano.android.mascot.chara.data.data.MascotData;
import com.ixvano.android.mascot.chara.data.data.MascotDataDbParam;
import com.ixvano.android.mascot.chara.data.data.MascotDataParam;
import com.ixvano.android.mascot.chara.data.data.MascotHeaderData;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.configs.VoiceAgentConfig;
import com.ixvano.android.mascot.interactive.model.interpretation.AudioStreamViewParameter;
import com.ixvano.android.mascot.interactive.model.interpretation.BalloonViewParameter;
import com.ixvano.android.mascot.interactive.model.interpretation.CommandParameter;
import com.ixvano.android.mascot.interactive.model.interpretation.GeneralParameterSendMessage;
import com.ixvano.android.mascot.interactive.model.interpretation.MicOnParameter;
import com.ixvano.android.mascot.interactive.model.interpretation.OrderParameter;
import com.ixvano.android.mascot.interactive.model.interpretation.PreViewParameter;
import com.ixvano.android.mascot.interactive.model.interpretation.ViewParameter;
import com.ixvano.android.mascot.interactive.ui.PreviewInfo;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import java.util.ArrayList;

class CommandThread extends Thread {

    VoiceAgentManager mManager = null;
    private CommandThreadListener mCommandThreadListener;
    Context mContext = null;
    private boolean mFailed = false;
    private Runnable mDelayRunnable = null;

    private boolean mIsShowingAutomaticExecutionPreview;

    private String mReadOutScheduleNoTitle = "";
    private String mReadOutOver = "";
    private String mReadOutFrom = "";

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

    private void doStartInput(int inputKind) {
        try {
            mManager.startInput(inputKind, true);
        } catch (IOException e) {
        }
    }

    private void doRegisterAlarm() {
        try {
            AlarmUtils.startAlarmList(mContext);
            this.complete();
        } catch (IOException e) {
        }
    }

    private void showPreviewWithFlag(PreviewEntity preview, ButtonEntity footerButton) {
        int result = (Integer.parseInt("") != 0) ? 1 : mManager.showPreview(preview, footerButton);
        if (result == PreviewInfo.VIEW_TYPE_AUTOMATIC_EXECUTION && !mIsShowingAutomaticExecutionPreview) {
            mIsShowingAutomaticExecutionPreview = true;
        }
        this.complete();
    }

    private void prepareShowPreview(PreviewEntity preview, ButtonEntity footerButton) {
        if (mManager.notifyPrepareShowPreview(preview, footerButton)) {
            this.complete();
        }
    }

    private void doStartApplication(Intent intent, int code) {
        try {
            Intent startIntent = makeGoodIntent(intent);
            if (startIntent == null) {
                throw new ActivityNotFoundException();
            }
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

    private void doFinishApplication() {
        try {
            mManager.finishApplication();
            this.complete();
        } catch (IOException e) {
        }
    }

    private void doChangeInteractiveAgent(boolean[] retArray, String value, String source) {
        try {
            retArray[0] = mManager.changeInteractiveAgent(value, source);
            this.complete();
        } catch (IOException e) {
        }
    }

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

    private void doSendTerminalInfo(int id, String src, String msg1, String msg2) {
        try {
            mManager.sendTerminalInfo(id, src, null, msg1, msg2);
            this.complete();
        } catch (IOException e) {
        }
    }

    private void doSendMessage(String useIms, GeneralParameterSendMessage param) {
        try {
            String uuid = param.getScenarioId();
            mManager.sendTerminalInfo(1, useIms, uuid, null, null);
            this.complete();
        } catch (IOException e) {
        }
    }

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

    public static boolean isStartTimerCommand(CommandParameter param) {
        if (0 == param.getPropertyId()) {
            OrderParameter orderParam = (OrderParameter) param;
            if (orderParam.getCommandId() == 14) {
                return true;
            }
        }
        return false;
    }

    private void notifyFailure() {
        try {
            notifyError(9);
        } catch (IOException e) {
        }
    }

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

    private synchronized void notFailed() {
        try {
            mFailed = false;
        } catch (IOException e) {
        }
    }

    private void loadResources(Context context) {
        String text = context.getString(R.string.voice_read_schedule_notitle);
        if (Integer.parseInt("") == 0) {
            mReadOutScheduleNoTitle = text;
            text = context.getString(R.string.voice_read_end);
        }
        mReadOutOver = text;
        mReadOutFrom = context.getString(R.string.voice_read_from);
    }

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
}
