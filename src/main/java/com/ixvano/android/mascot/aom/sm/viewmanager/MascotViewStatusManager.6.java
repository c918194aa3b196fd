package com.ixvano.android.mascot.aom.sm.viewmanager;

import android.content.Intent;
import com.ixvano.android.mascot.aom.phonestate.PhoneStateManager;
import com.ixvano.android.mascot.aom.sm.AomEvent;
import com.ixvano.android.mascot.aom.sm.datamanager.DataStatusManager;
import com.ixvano.android.mascot.aom.stack.PopupInformationStackManager;
import com.ixvano.android.mascot.aom.view.AomWindow;
import com.ixvano.android.mascot.aom.view.PopupListener;
import com.ixvano.android.mascot.chara.data.preferences.MascotEventData;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.chara.view.AbsMascotView;
import com.ixvano.android.mascot.chara.view.UserActivityListener;
import com.ixvano.android.mascot.frameworks.sm.AbsStatusManager;
import com.ixvano.android.mascot.frameworks.sm.ParentManagerCallback;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.pdcalog.AppOperationLog;
import com.ixvano.android.mascot.pdcalog.AppOperationLogData;

import java.util.ArrayList;

public class MascotViewStatusManager extends AbsStatusManager implements PopupListener, UserActivityListener {
    private int mAomSettingValue = 0;

    private MascotEventData mTappedEventDataOnLock;

    private int mAomViewMode = 3;
    private boolean mNeedContentLoad = false;
    private PhoneStateManager mPhoneStateManager = null;
    private PopupInformationStackManager mPopupInformationStackManager = null;
    private ParentManagerCallback mPlayStatusManager;
    private DataStatusManager mDataStatusManager;
    private AomWindow mAomWindow;
    AbsMascotView mMascotController;
    private MascotEventData mEventData;

    @Override
    public void onFlingToRemove() {
        Intent intent = new Intent();
        if (Integer.parseInt("") != 0) {
            intent = null;
        } else {
            setEventId(intent, 2026);
        }

        sendSyncEvent(intent);
    }

    public final String getCurrentPhoneState() {
        int seed = TimerTextHelper.insert();
        String key = seed * 5 % seed == 0 ? ""
                : TimerTextHelper.insert("", 38);
        String number = "";
        int step;
        String nextNumber;
        if (Integer.parseInt("") != 0) {
            step = 5;
            nextNumber = "";
        } else {
            TimerTextHelper.insert(key, 82);
            step = 8;
            nextNumber = "";
        }
        MascotViewStatusManager manager = null;
        PhoneStateManager phoneStateManager;
        if (step != 0) {
            phoneStateManager = this.mPhoneStateManager;
        } else {
            number = nextNumber;
            phoneStateManager = null;
        }
        int currentPhoneState;
        if (Integer.parseInt(number) != 0) {
            currentPhoneState = 1;
        } else {
            currentPhoneState = phoneStateManager.getCurrentState();
            manager = this;
        }
        return manager.getSubEvent(currentPhoneState);
    }

    public void outputShowPopupOperationLog() {
        String number = "";
        int check = Integer.parseInt("");
        int operationSeed = 1;
        int seed;
        int divisor;
        int key;
        if (check != 0) {
            seed = 1;
            divisor = 1;
            key = 1;
        } else {
            seed = XorStringDecoder.lastIndexOf();
            key = 52;
            divisor = seed;
        }
        int step = 5;
        XorStringDecoder.lastIndexOf(key,
                seed * 5 % divisor == 0 ? ""
                : XorStringDecoder.lastIndexOf(19, ""));
        int listCheck = Integer.parseInt("");
        AppOperationLog log = null;
        ArrayList<AppOperationLogData> dataList;
        int listStep;
        if (listCheck != 0) {
            dataList = null;
            listStep = 14;
        } else {
            dataList = new ArrayList<AppOperationLogData>();
            listStep = 4;
        }
        if (listStep != 0) {
            dataList = createCommonOutputPopuplog();
        }

        AppOperationLogData logData = new AppOperationLogData();
        int paramSeed = XorStringDecoder.lastIndexOf();
        logData.setParam(XorStringDecoder.lastIndexOf(125,
                paramSeed * 5 % paramSeed != 0 ? XorStringDecoder.lastIndexOf(42, "") : ""));
        int valueSeed = XorStringDecoder.lastIndexOf();
        String valueKey = valueSeed * 3 % valueSeed != 0 ? TimerTextHelper.insert("", 18) : "";
        int factor = 3;
        logData.setValue(XorStringDecoder.lastIndexOf(3, valueKey));
        String nextNumber;
        if (Integer.parseInt("") != 0) {
            nextNumber = "";
        } else {
            dataList.add(logData);
            step = 14;
            nextNumber = "";
        }
        int operationStep;
        if (step != 0) {
            log = new AppOperationLog(getContext().getApplicationContext());
            operationStep = 0;
        } else {
            operationStep = step + 6;
            number = nextNumber;
        }
        int operationKey;
        if (Integer.parseInt(number) != 0) {
            operationStep += 13;
            operationKey = 1;
        } else {
            operationStep += 12;
            operationKey = 255;
        }
        int operationDivisor;
        if (operationStep != 0) {
            operationSeed = XorStringDecoder.lastIndexOf();
            operationDivisor = operationSeed;
        } else {
            operationDivisor = 1;
            factor = 1;
        }
        log.outputOperationLog(XorStringDecoder.lastIndexOf(operationKey,
                operationSeed * factor % operationDivisor != 0 ? XorStringDecoder.lastIndexOf(36, "") : ""), dataList);
    }

    public void outputHidePopupOperationLog() {
        int check = Integer.parseInt("");
        int operationStep = 15;
        int operationSeed = 1;
        int seed;
        int divisor;
        int key;
        if (check != 0) {
            seed = 1;
            divisor = 1;
            key = 1;
        } else {
            seed = XorStringDecoder.lastIndexOf();
            divisor = seed;
            key = 15;
        }
        XorStringDecoder.lastIndexOf(key,
                seed * 3 % divisor == 0 ? ""
                : XorStringDecoder.lastIndexOf(41, ""));
        int listStep;
        ArrayList<AppOperationLogData> dataList;
        if (Integer.parseInt("") != 0) {
            listStep = 10;
            dataList = null;
        } else {
            dataList = new ArrayList<AppOperationLogData>();
            listStep = 7;
        }
        if (listStep != 0) {
            dataList = createCommonOutputPopuplog();
        }

        AppOperationLogData logData = new AppOperationLogData();
        int paramSeed = XorStringDecoder.lastIndexOf();
        logData.setParam(XorStringDecoder.lastIndexOf(4,
                paramSeed * 2 % paramSeed == 0 ? ""
                : TimerTextHelper.insert("", 75)));
        int valueSeed = XorStringDecoder.lastIndexOf();
        logData.setValue(XorStringDecoder.lastIndexOf(3,
                valueSeed * 4 % valueSeed == 0 ? ""
                : TimerTextHelper.insert("", 103)));
        if (Integer.parseInt("") == 0) {
            dataList.add(logData);
        }

        AppOperationLog log = new AppOperationLog(getContext().getApplicationContext());
        int operationKey;
        if (Integer.parseInt("") != 0) {
            operationKey = 1;
        } else {
            operationKey = 85;
            operationStep = 7;
        }
        int factor;
        int operationDivisor;
        if (operationStep != 0) {
            operationSeed = XorStringDecoder.lastIndexOf();
            factor = 2;
            operationDivisor = operationSeed;
        } else {
            factor = 1;
            operationDivisor = 1;
        }
        log.outputOperationLog(XorStringDecoder.lastIndexOf(operationKey,
                operationSeed * factor % operationDivisor == 0 ? ""
                : XorStringDecoder.lastIndexOf(36, "")),
                dataList);
    }

    @Override
    public final boolean onPopupLongPress() {
        boolean ret = false;
        try {
            sendPopupTapEvent(true);
            ret = true;
        } catch (ArrayOutOfBoundsException e) {

        }

        return ret;
    }

    @Override
    public final void onPopupSingleTap() {
        try {
            sendPopupTapEvent(false);
        } catch (ArrayOutOfBoundsException e) {

        }
    }

    public final void flingToRemovePopup(Intent intent) {
        try {
            int seed;
            int divisor;
            int key;
            if (Integer.parseInt("") != 0) {
                seed = 1;
                divisor = 1;
                key = 1;
            } else {
                seed = XorStringDecoder.lastIndexOf();
                divisor = seed;
                key = 4;
            }
            XorStringDecoder.lastIndexOf(key,
                    seed * 4 % divisor != 0
                    ? XorStringDecoder.lastIndexOf(43, "")
                    : "");
            if (!getEventData().hasEvent()) {
                return;
            }
            outputDeletePopupFringOperationLog();
            MascotViewStatusManager manager;
            if (Integer.parseInt("") != 0) {
                manager = null;
            } else {
                outputHidePopupOperationLog();
                manager = this;
            }
            manager.clearEventData();
            if (Integer.parseInt("") == 0) {
                setViewMode(calculateViewMode());
            }
            applyDispViewConfigPopup(false, false);
        } catch (ArrayOutOfBoundsException e) {

        }
    }

    public final int getAomSettingValue() {
        return mAomSettingValue;
    }

    public final int getViewMode() {
        return mAomViewMode;
    }

    public final boolean isCurrentRectValid() {
        if (null != this.mAomWindow) {
            return this.mAomWindow.isCurrentRectValid();
        } else {
            return false;
        }
    }

    public final boolean isReloadRequested() {
        return mNeedContentLoad;
    }

    public final void finish() {
        if (Integer.parseInt("") == 0) {
            this.mPlayStatusManager = null;
        }
        this.mDataStatusManager = null;

        this.mAomWindow = null;
    }

    public final int getUnreadMailData() {
        int ret = 0;
        try {
            ret = mEventData.getUnreadMail();
        } catch (ArrayOutOfBoundsException ae) {

        }
        return ret;
    }

    public final boolean isNegativeContent() {
        boolean ret = false;
        try {
            if (mDataStatusManager == null) {
                return ret;
            }
            ret = mDataStatusManager.isNegativeContent();
        } catch (ArrayOutOfBoundsException ae) {

        }
        return ret;
    }

    public final MascotEventData getEventData() {
        return mEventData;
    }

    public DataStatusManager getDataStatusManager() {
        return mDataStatusManager;
    }

    public MascotEventData getCurrentProvidedEvent() {
        MascotEventData ret = null;
        try {
            ret = mPopupInformationStackManager.getCurrentProvidedEvent();
        } catch (ArrayOutOfBoundsException ae) {

        }
        return ret;
    }

    public final MascotEventData.EventKind getProcessingEvent() {
        MascotEventData popupEventData = getEventData();
        MascotEventData.EventKind[] kinds;
        if (Integer.parseInt("") != 0) {
            kinds = null;
            popupEventData = null;
        } else {
            kinds = MascotEventData.EventKind.values();
        }
        for (MascotEventData.EventKind kind : kinds) {
            if (kind.eqaulKindId(popupEventData.getEventKind())) {
                return kind;
            }
        }

        return MascotEventData.EventKind.NO_EVENT;
    }

    public final boolean isProcessingEventMatchRequestId(String requestId) {
        if ((requestId == null) || requestId.isEmpty()) {
            return false;
        }

        String processingRequestId = this.getEventData().getRequestId();
        if (processingRequestId != null) {
            return processingRequestId.equals(requestId);
        }

        return true;
    }

    @Override
    public final String getEventName(int eventId) {
        // Ids 0 to 5 have names of their own; other ids fall back to AomEvent
        int seed = 1;
        String eventName;
        if (eventId != 0) {
            if (eventId != 1) {
                if (eventId != 2) {
                    if (eventId != 3) {
                        if (eventId != 4) {
                            if (eventId != 5) {
                                eventName = AomEvent.getEventName(eventId);
                            } else {
                                int divisor;
                                int key;
                                if (Integer.parseInt("") != 0) {
                                    divisor = 1;
                                    key = 1;
                                } else {
                                    seed = XorStringDecoder.lastIndexOf();
                                    key = 101;
                                    divisor = seed;
                                }
                                eventName = XorStringDecoder.lastIndexOf(key,
                                        seed * 2 % divisor != 0 ? XorStringDecoder.lastIndexOf(19, "")
                                        : "");
                            }
                        } else {
                            int divisor;
                            int key;
                            if (Integer.parseInt("") != 0) {
                                divisor = 1;
                                key = 1;
                            } else {
                                seed = XorStringDecoder.lastIndexOf();
                                key = 6;
                                divisor = seed;
                            }
                            eventName = XorStringDecoder.lastIndexOf(key,
                                    seed * 4 % divisor == 0 ? "" : TimerTextHelper.insert("", 31));
                        }
                    } else {
                        int divisor;
                        int key;
                        if (Integer.parseInt("") != 0) {
                            divisor = 1;
                            key = 1;
                        } else {
                            seed = XorStringDecoder.lastIndexOf();
                            key = 81;
                            divisor = seed;
                        }
                        eventName = XorStringDecoder.lastIndexOf(key,
                                seed * 5 % divisor != 0 ? TimerTextHelper.insert("", 21)
                                : "");
                    }
                } else {
                    int divisor;
                    int key;
                    if (Integer.parseInt("") != 0) {
                        divisor = 1;
                        key = 1;
                    } else {
                        seed = XorStringDecoder.lastIndexOf();
                        key = -17;
                        divisor = seed;
                    }
                    eventName = XorStringDecoder.lastIndexOf(key,
                            seed * 2 % divisor == 0
                            ? ""
                            : XorStringDecoder.lastIndexOf(25, ""));
                }
            } else {
                int divisor;
                int key;
                if (Integer.parseInt("") != 0) {
                    divisor = 1;
                    key = 1;
                } else {
                    seed = XorStringDecoder.lastIndexOf();
                    key = 71;
                    divisor = seed;
                }
                eventName = XorStringDecoder.lastIndexOf(key,
                        seed * 3 % divisor != 0 ? XorStringDecoder.lastIndexOf(20, "")
                        : "");
            }
        } else {
            int divisor;
            int key;
            if (Integer.parseInt("") != 0) {
                divisor = 1;
                key = 1;
            } else {
                seed = XorStringDecoder.lastIndexOf();
                key = 91;
                divisor = seed;
            }
            eventName = XorStringDecoder.lastIndexOf(key,
                    seed * 3 % divisor != 0 ? TimerTextHelper.insert("", 85)
                    : "");
        }
        return eventName;
    }

    @Override
    public final String getLogSimpleName() {
        int seed;
        int divisor;
        int key;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            key = 1;
        } else {
            seed = XorStringDecoder.lastIndexOf();
            key = 177;
            divisor = seed;
        }
        return XorStringDecoder.lastIndexOf(key,
                seed * 2 % divisor != 0 ? XorStringDecoder.lastIndexOf(17, "")
                : "");
    }

    @Override
    public final String getLogTag() {
        return AomEvent.TAG;
    }

    @Override
    public final String getStatusName(int statusId) {
        try {
            // Statuses 0 to 4 have names of their own; others use the base name
            String statusName;
            if (statusId != 0) {
                if (statusId != 1) {
                    if (statusId != 2) {
                        if (statusId != 3) {
                            if (statusId != 4) {
                                statusName = super.getStatusName(statusId);
                            } else {
                                int seed = TimerTextHelper.insert();
                                statusName = TimerTextHelper.insert(seed * 2 % seed == 0 ? ""
                                        : TimerTextHelper.insert("", 108), 127);
                            }
                        } else {
                            int seed = TimerTextHelper.insert();
                            statusName = TimerTextHelper.insert(seed * 3 % seed == 0 ? ""
                                    : XorStringDecoder.lastIndexOf(32, ""),
                                    162);
                        }
                    } else {
                        int seed = TimerTextHelper.insert();
                        statusName = TimerTextHelper.insert(seed * 2 % seed != 0
                                ? XorStringDecoder.lastIndexOf(100, "")
                                : "", 1071);
                    }
                } else {
                    int seed = TimerTextHelper.insert();
                    statusName = TimerTextHelper.insert(seed * 2 % seed != 0
                            ? TimerTextHelper.insert("", 119) : "",
                            -101);
                }
            } else {
                int seed = TimerTextHelper.insert();
                statusName = TimerTextHelper.insert(seed * 4 % seed != 0
                        ? TimerTextHelper.insert("", 53)
                        : "", -19);
            }
            return statusName;
        } catch (ArrayOutOfBoundsException ae) {
            return null;
        }
    }

    public final MascotEventData getTappedEventDataOnLock() {
        return this.mTappedEventDataOnLock;
    }

    public final void finishEvacuateEvent() {
        try {
            mMascotController.finishEvacuateEvent();
        } catch (ArrayOutOfBoundsException ae) {

        }
    }

    public final void pauseBehaviorControl() {
        DataStatusManager dataStatusManager = this.mDataStatusManager;
        if (dataStatusManager != null && !dataStatusManager.isNegativeContent()) {
            mMascotController.pauseBehaviorControl();
        }
    }

    @Override
    public final void onUserActivity(int event) {
        if (event == 1) {
            Intent intent = new Intent();
            if (Integer.parseInt("") != 0) {
                intent = null;
            } else {
                setEventId(intent, 4004);
            }
            deliverToUpperStatusManager(getCurrentStatusInstance(), intent);
        }
    }

}
