package com.ixvano.android.mascot.interactive.model.manager;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.ixvano.android.mascot.DcmLog;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.model.interpretation.CommandParameter;
import com.ixvano.android.mascot.interactive.model.interpretation.GeneralParameter;
import com.ixvano.android.mascot.interactive.model.interpretation.IntendedInterpretationEntity;
import com.ixvano.android.mascot.interactive.model.interpretation.OrderInfo;
import com.ixvano.android.mascot.interactive.model.interpretation.OrderParameter;
import com.ixvano.android.mascot.interactive.model.interpretation.OrderParameterMemoEdit;
import com.ixvano.android.mascot.interactive.model.interpretation.OrderParameterScheduleEdit;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

/**
 * 音声対話の実行処理
 */
class CommandThread extends Thread {

    VoiceAgentManager mManager = null;
    Context mContext = null;
    Activity mActivity = null;
    private IntendedInterpretationEntity mTable = null;
    List<CommandParameter> mSpecifiedCommands = null;

    private Handler mHandler = new Handler(Looper.myLooper());
    private String mStoredSid = null;
    private Runnable mDelayRunnable = null;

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
        try {
            changeActiveCommand();
            runCommands(commands);
        } catch (CancelException ex) {
            notifyCancel();
            return;
        } catch (FailureException ex) {
            notFailed();
            if (ex.hasErrorCode()) {
                notifyError(ex.getErrorCode());
            } else {
                notifyFailure();
            }
            return;
        } catch (FinishException ignored) {
        } finally {
            if (mDelayRunnable != null) {
                mHandler.removeCallbacks(mDelayRunnable);
                mDelayRunnable = null;
            }
        }
        notifyComplete();

    }
}
