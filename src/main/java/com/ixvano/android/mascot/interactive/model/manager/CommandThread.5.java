package com.ixvano.android.mascot.interactive.model.manager;

import android.app.Activity;
import android.content.Context;

import com.ixvano.android.mascot.DcmLog;
import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.alarm.AlarmUtils;
import com.ixvano.android.mascot.chara.data.data.MascotData;
import com.ixvano.android.mascot.chara.data.data.MascotDataDbParam;
import com.ixvano.android.mascot.chara.data.data.MascotDataParam;
import com.ixvano.android.mascot.chara.data.data.MascotHeaderData;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.configs.VoiceAgentConfig;
import com.ixvano.android.mascot.interactive.model.interpretation.BalloonViewParameter;
import com.ixvano.android.mascot.interactive.model.interpretation.ButtonParameter;
import com.ixvano.android.mascot.interactive.model.interpretation.ButtonViewParameter;
import com.ixvano.android.mascot.interactive.model.interpretation.CommandParameter;
import com.ixvano.android.mascot.interactive.model.interpretation.GeneralParameter;
import com.ixvano.android.mascot.interactive.model.interpretation.OrderParameter;
import com.ixvano.android.mascot.interactive.model.interpretation.OrderParameterContactsDetail;
import com.ixvano.android.mascot.interactive.model.interpretation.OrderParameterPhoneCall;
import com.ixvano.android.mascot.interactive.model.interpretation.ShowKeyguardParameter;
import com.ixvano.android.mascot.interactive.model.interpretation.SleepViewParameter;
import com.ixvano.android.mascot.interactive.model.interpretation.ViewParameter;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.utils.toast.ToastDialogUtils;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

class CommandThread extends Thread {

    /**
     * voice agent manager
     */
    VoiceAgentManager mManager = null;

    /**
     * context
     */
    Context mContext = null;

    /**
     * activity
     */
    Activity mActivity = null;

    /**
     * flag during cancellation
     */
    private boolean mCanceled = false;

    private boolean mExistMicOn;

    /**
     * Displays when there is an error in saving the alarm.
     *
     * @return result of showToastOrDialog
     */
    final int showAlarmSaveLimitError() {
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

        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                beginInput(inMode);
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
        try {
            runOnMainThread(new SettingHandler(this, w));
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
}
