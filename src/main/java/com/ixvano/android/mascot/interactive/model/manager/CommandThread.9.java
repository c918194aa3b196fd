package com.ixvano.android.mascot.interactive.model.manager;
import android.content.Context;
import android.os.Build;

import com.ixvano.android.mascot.DcmLog;
import com.ixvano.android.mascot.alarm.AlarmData;
import com.ixvano.android.mascot.alarm.AlarmUtils;
import com.ixvano.android.mascot.chara.data.data.MascotContentManager;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.model.interpretation.BalloonViewParameter;
import com.ixvano.android.mascot.interactive.model.interpretation.OrderParameter;
import com.ixvano.android.mascot.interactive.model.interpretation.OrderParameterAlarmRegistry;
import com.ixvano.android.mascot.interactive.model.interpretation.PreViewParameter;
import com.ixvano.android.mascot.interactive.model.interpretation.PreViewParameterShoppingMemoRegistry;
import com.ixvano.android.mascot.interactive.model.interpretation.PreViewParameterShoppingMemoSearchAll;
import com.ixvano.android.mascot.interactive.model.interpretation.ReadOutPreViewParameter;
import com.ixvano.android.mascot.interactive.model.interpretation.ViewParameter;
import com.ixvano.android.mascot.interactive.model.synthesis.FixedSpeechRequestEntity;
import com.ixvano.android.mascot.interactive.model.synthesis.SpeechSynthesisUtils;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.utils.notification.NotificationUtils;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

class CommandThread extends Thread {

    /**
     * <code>VoiceAgentManager</code>
     */
    VoiceAgentManager mManager = null;

    /** Context */
    Context mContext = null;

    /** SID set on registered memos */
    private String mStoredSid = null;

    /** ID of the last registered alarm, negative on failure */
    static volatile int sAlarmId;

    /** Preview memo list */
    private static volatile List<MemoEntity> sMemoList;

    /**
     * Builds the preview for a shopping memo registration
     *
     * @param parameter          Shopping memo registration IF parameter
     * @return          Preview information
     */
    public PreviewEntity previewShoppingMemoRegistry(PreViewParameter parameter) {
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
                    sAlarmId = -1;
                    AlarmManager.StatusCode code;
                    AlarmManager manager = null;
                    int id = 0;
                    try {
                        manager = AlarmManager.getInstance(mContext);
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
                    alarmClock.setAlarmId(id);
                }
            };
            runOnMainThread(resistAlarm);
            waitComplete();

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
}
