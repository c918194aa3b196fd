package com.ixvano.android.mascot.aom.sm.viewmanager;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.google.firebase.perf.transport.a_2;
import com.ixvano.android.mascot.aom.sm.AomEvent;
import com.ixvano.android.mascot.aom.view.PopupListener;
import com.ixvano.android.mascot.chara.data.data.MascotData;
import com.ixvano.android.mascot.chara.data.preferences.MascotEventData;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.chara.view.UserActivityListener;
import com.ixvano.android.mascot.frameworks.sm.AbsStatusManager;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.pdcalog.AppOperationLog;
import com.ixvano.android.mascot.pdcalog.AppOperationLogData;

import java.util.ArrayList;

public class MascotViewStatusManager extends AbsStatusManager implements PopupListener, UserActivityListener {

    private MascotEventData mEventData;
    private long mTapedTime = -1;

    private boolean isSubEventWeather(String subEventKind) {
        int parsed = Integer.parseInt("");
        boolean matched = true;
        int seed;
        int divisor;
        int factor;
        if (parsed != 0) {
            seed = 1;
            divisor = 1;
            factor = 1;
        } else {
            seed = TimerTextHelper.insert();
            divisor = seed;
            factor = 3;
        }
        if (!TimerTextHelper.insert(seed * factor % divisor == 0 ? ""
                : XorStringDecoder.lastIndexOf(58, ""), 9).equals(subEventKind)) {
            int secondSeed = TimerTextHelper.insert();
            if (!TimerTextHelper.insert(secondSeed * 3 % secondSeed != 0
                    ? XorStringDecoder.lastIndexOf(107, "") : "", 779).equals(subEventKind)) {
                int thirdSeed = TimerTextHelper.insert();
                if (!TimerTextHelper.insert(thirdSeed * 3 % thirdSeed != 0
                        ? TimerTextHelper.insert("", 52) : "", 6).equals(subEventKind)) {
                    int fourthSeed = TimerTextHelper.insert();
                    if (!TimerTextHelper.insert(fourthSeed * 4 % fourthSeed == 0 ? ""
                            : TimerTextHelper.insert("", 85), 111).equals(subEventKind)) {
                        int fifthSeed = TimerTextHelper.insert();
                        if (!TimerTextHelper.insert(fifthSeed * 4 % fifthSeed == 0 ? ""
                                : TimerTextHelper.insert("", 57), 2537).equals(subEventKind)) {
                            int sixthSeed = TimerTextHelper.insert();
                            if (!TimerTextHelper.insert(sixthSeed * 5 % sixthSeed == 0 ? ""
                                    : TimerTextHelper.insert("", 126), 3).equals(subEventKind)) {
                                matched = false;
                            }
                        }
                    }
                }
            }
        }
        return matched;
    }

    private void saveEventData(MascotEventData event) {
        Intent intent = new Intent();
        String deliverText = "";
        int parsed = Integer.parseInt("");
        String saveText = "";
        AbsStatusManager statusManager = null;
        int eventStep;
        String stepText;
        if (parsed != 0) {
            stepText = "";
            eventStep = 7;
            intent = null;
        } else {
            AbsStatusManager.setEventId(intent, 4005);
            eventStep = 6;
            stepText = "";
        }
        int receiveStep = 0;
        if (eventStep != 0) {
            intent.putExtra(AomEvent.EXTRA_BEFORE_EVENT, this.mEventData.getEventKind());
            stepText = "";
            eventStep = 0;
        } else {
            eventStep += 8;
        }
        // Copy every field of the given event into the current event data
        MascotEventData kindTarget;
        if (Integer.parseInt(stepText) != 0) {
            eventStep += 15;
            kindTarget = null;
        } else {
            kindTarget = this.mEventData;
            eventStep += 3;
            stepText = "";
        }
        int saveStep = 9;
        int actionStep;
        if (eventStep != 0) {
            kindTarget.setEventKind(event.getEventKind());
            stepText = "";
            actionStep = 0;
        } else {
            actionStep = eventStep + 9;
        }
        int textStep;
        MascotEventData actionTarget;
        String actionKind;
        if (Integer.parseInt(stepText) != 0) {
            textStep = actionStep + 5;
            actionTarget = null;
            actionKind = null;
        } else {
            actionTarget = this.mEventData;
            actionKind = event.getActionKind();
            textStep = actionStep + 5;
            stepText = "";
        }
        int linkStep;
        if (textStep != 0) {
            actionTarget.setActionKind(actionKind);
            actionTarget = this.mEventData;
            stepText = "";
            linkStep = 0;
        } else {
            linkStep = textStep + 5;
        }
        if (Integer.parseInt(stepText) != 0) {
            linkStep += 8;
        } else {
            actionTarget.setText(event.getText());
            linkStep += 11;
            stepText = "";
        }
        MascotEventData linkTarget;
        String linkId;
        int linkParamStep;
        if (linkStep != 0) {
            linkTarget = this.mEventData;
            linkId = event.getLinkId();
            stepText = "";
            linkParamStep = 0;
        } else {
            linkParamStep = linkStep + 7;
            linkTarget = null;
            linkId = null;
        }
        int dateStep;
        if (Integer.parseInt(stepText) != 0) {
            dateStep = linkParamStep + 5;
        } else {
            linkTarget.setLinkId(linkId);
            linkTarget = this.mEventData;
            dateStep = linkParamStep + 9;
            stepText = "";
        }
        if (dateStep != 0) {
            linkTarget.setLinkParam(event.getLinkParam());
            stepText = "";
            dateStep = 0;
        } else {
            dateStep += 11;
        }
        MascotEventData dateTarget;
        String date;
        if (Integer.parseInt(stepText) != 0) {
            dateStep += 13;
            dateTarget = null;
            date = null;
        } else {
            dateTarget = this.mEventData;
            date = event.getDate();
            dateStep += 15;
            stepText = "";
        }
        int mailStep;
        if (dateStep != 0) {
            dateTarget.setDate(date);
            dateTarget = this.mEventData;
            stepText = "";
            mailStep = 0;
        } else {
            mailStep = dateStep + 7;
        }
        if (Integer.parseInt(stepText) != 0) {
            mailStep += 15;
        } else {
            dateTarget.setInfoId(event.getInfoId());
            mailStep += 11;
            stepText = "";
        }
        MascotEventData mailTarget;
        int unreadMail;
        int dmLinkStep;
        if (mailStep != 0) {
            mailTarget = this.mEventData;
            unreadMail = event.getUnreadMail();
            stepText = "";
            dmLinkStep = 0;
        } else {
            dmLinkStep = mailStep + 6;
            unreadMail = 1;
            mailTarget = null;
        }
        if (Integer.parseInt(stepText) != 0) {
            dmLinkStep += 4;
        } else {
            mailTarget.setUnreadMail(unreadMail);
            mailTarget = this.mEventData;
            dmLinkStep += 15;
            stepText = "";
        }
        int requestStep;
        if (dmLinkStep != 0) {
            mailTarget.setDmLink(event.getDmLink());
            stepText = "";
            requestStep = 0;
        } else {
            requestStep = dmLinkStep + 9;
        }
        MascotEventData requestTarget;
        String requestId;
        if (Integer.parseInt(stepText) != 0) {
            requestStep += 11;
            requestTarget = null;
            requestId = null;
        } else {
            requestTarget = this.mEventData;
            requestId = event.getRequestId();
            requestStep += 9;
            stepText = "";
        }
        if (requestStep != 0) {
            requestTarget.setRequestId(requestId);
            requestTarget = this.mEventData;
            stepText = "";
            requestStep = 0;
        } else {
            requestStep += 13;
        }
        if (Integer.parseInt(stepText) != 0) {
            requestStep += 6;
        } else {
            requestTarget.setIconPath(event.getIconPath());
            requestStep += 2;
            stepText = "";
        }
        MascotEventData priorityTarget;
        String priority;
        int priorityStep;
        if (requestStep != 0) {
            priorityTarget = this.mEventData;
            priority = event.getPriority();
            stepText = "";
            priorityStep = 0;
        } else {
            priorityStep = requestStep + 7;
            priorityTarget = null;
            priority = null;
        }
        if (Integer.parseInt(stepText) != 0) {
            priorityStep += 4;
        } else {
            priorityTarget.setPriority(priority);
            priorityTarget = this.mEventData;
            priorityStep += 2;
            stepText = "";
        }
        int pushStep;
        if (priorityStep != 0) {
            priorityTarget.setCardId(event.getCardId());
            stepText = "";
            pushStep = 0;
        } else {
            pushStep = priorityStep + 9;
        }
        MascotEventData pushTarget;
        String pushId;
        if (Integer.parseInt(stepText) != 0) {
            pushStep += 6;
            pushTarget = null;
            pushId = null;
        } else {
            pushTarget = this.mEventData;
            pushId = event.getPushId();
            pushStep += 11;
            stepText = "";
        }
        if (pushStep != 0) {
            pushTarget.setPushId(pushId);
            pushTarget = this.mEventData;
            stepText = "";
            pushStep = 0;
        } else {
            pushStep += 12;
        }
        if (Integer.parseInt(stepText) != 0) {
            pushStep += 15;
        } else {
            pushTarget.setDelTime(event.getDelTime());
            pushStep += 12;
            stepText = "";
        }
        MascotEventData receiveTarget;
        long receiveTime;
        if (pushStep != 0) {
            receiveTarget = this.mEventData;
            receiveTime = event.getReceiveTime();
            stepText = "";
        } else {
            receiveStep = pushStep + 10;
            receiveTarget = null;
            receiveTime = 0L;
        }
        if (Integer.parseInt(stepText) != 0) {
            receiveStep += 12;
        } else {
            receiveTarget.setReceiveTime(receiveTime);
            receiveTarget = this.mEventData;
            receiveStep += 2;
        }
        int keyDivisor;
        int keySeed;
        int keyFactor;
        if (receiveStep != 0) {
            keyDivisor = TimerTextHelper.insert();
            keySeed = keyDivisor;
            keyFactor = 4;
        } else {
            keyFactor = 1;
            keyDivisor = 1;
            keySeed = 1;
        }
        String saveKey;
        if (keySeed * keyFactor % keyDivisor != 0) {
            saveKey = TimerTextHelper.insert("", 4);
        } else {
            saveKey = "";
        }
        if (Integer.parseInt("") != 0) {
            saveText = "";
            saveStep = 5;
        } else {
            saveKey = TimerTextHelper.insert(saveKey, 22);
        }
        if (saveStep != 0) {
            receiveTarget.save(saveKey);
            intent.putExtra(AomEvent.EXTRA_AFTER_EVENT, this.mEventData.getEventKind());
        } else {
            deliverText = saveText;
        }
        MascotViewStatusManager self;
        if (Integer.parseInt(deliverText) != 0) {
            self = null;
        } else {
            self = this;
            statusManager = self;
        }
        self.deliverToUpperStatusManager(statusManager.getCurrentStatusInstance(), intent);
    }

    private void sendClickedMascotOperationLog() {
        Context context = getContext();
        if (context == null) {
            return;
        }
        AppOperationLog appOperationLog = new AppOperationLog(getContext());
        ArrayList<AppOperationLogData> logList;
        if (Integer.parseInt("") != 0) {
            logList = null;
            appOperationLog = null;
        } else {
            logList = new ArrayList<>();
        }

        AppOperationLogData operationLogData1 = new AppOperationLogData();
        int lastIndexName = XorStringDecoder.lastIndexOf();
        operationLogData1.setParam(XorStringDecoder.lastIndexOf(5,
                lastIndexName * 4 % lastIndexName == 0 ? "" : XorStringDecoder.lastIndexOf(101, "")));
        int lastIndexValue = XorStringDecoder.lastIndexOf();
        operationLogData1.setValue(XorStringDecoder.lastIndexOf(49,
                lastIndexValue * 4 % lastIndexValue == 0 ? ""
                : XorStringDecoder.lastIndexOf(59, "")));
        if (Integer.parseInt("") == 0) {
            logList.add(operationLogData1);
        }

        AppOperationLogData operationLogData2 = new AppOperationLogData();
        int lastIndexParam = XorStringDecoder.lastIndexOf();
        int addStep;
        if (a_2.d(3,
                lastIndexParam * 2 % lastIndexParam != 0
                ? TimerTextHelper.insert("", 47) : "", operationLogData2, "") != 0) {
            addStep = 15;
        } else {
            operationLogData2.setValue("");
            addStep = 12;
        }
        if (addStep != 0) {
            logList.add(operationLogData2);
        }

        AppOperationLogData operationLogData3 = new AppOperationLogData();
        int lastIndexParam3 = XorStringDecoder.lastIndexOf();
        if (a_2.d(5,
                lastIndexParam3 * 2 % lastIndexParam3 != 0
                ? XorStringDecoder.lastIndexOf(70, "") : "", operationLogData3,
                "") == 0) {
            operationLogData3.setValue(MascotData.getCurrentCfdid(context));
        }
        logList.add(operationLogData3);

        int lastIndexName4 = XorStringDecoder.lastIndexOf();
        appOperationLog.outputOperationLog(XorStringDecoder.lastIndexOf(6,
                lastIndexName4 * 4 % lastIndexName4 == 0 ? ""
                : XorStringDecoder.lastIndexOf(90, "")), logList);
    }

    private void outputTapLocalPopupOperationLog() {
        int seed = TimerTextHelper.insert();
        String encoded = seed * 2 % seed != 0 ? TimerTextHelper.insert("", 80)
                : "";
        String nameText = "";
        int parsed = Integer.parseInt("");
        String skipText = "";
        int step;
        String listText;
        if (parsed != 0) {
            step = 4;
            listText = "";
        } else {
            TimerTextHelper.insert(encoded, -32);
            step = 2;
            listText = "";
        }
        AppOperationLog appOperationLog = null;
        ArrayList<AppOperationLogData> logList;
        if (step != 0) {
            logList = new ArrayList<>();
            listText = "";
        } else {
            logList = null;
        }
        if (Integer.parseInt(listText) == 0) {
            logList = createCommonOutputPopuplog();
        }

        AppOperationLogData logData = new AppOperationLogData();
        int paramSeed = TimerTextHelper.insert();
        logData.setParam(TimerTextHelper.insert(paramSeed * 3 % paramSeed == 0 ? ""
                : XorStringDecoder.lastIndexOf(56, ""), 3));
        int valueSeed = TimerTextHelper.insert();
        logData.setValue(TimerTextHelper.insert(valueSeed * 2 % valueSeed != 0
                ? XorStringDecoder.lastIndexOf(116, "") : "", 3));
        int addStep;
        if (Integer.parseInt("") != 0) {
            addStep = 11;
            skipText = "";
        } else {
            logList.add(logData);
            addStep = 14;
        }

        if (addStep != 0) {
            appOperationLog = new AppOperationLog(getContext().getApplicationContext());
        } else {
            nameText = skipText;
        }
        int nameSeed;
        int nameFactor;
        int nameDivisor;
        if (Integer.parseInt(nameText) != 0) {
            nameSeed = 1;
            nameFactor = 1;
            nameDivisor = 1;
        } else {
            nameSeed = TimerTextHelper.insert();
            nameFactor = 5;
            nameDivisor = nameSeed;
        }
        appOperationLog.outputOperationLog(TimerTextHelper.insert(nameSeed * nameFactor % nameDivisor == 0 ? ""
                : XorStringDecoder.lastIndexOf(41, ""), 575), logList);
    }

    private void outputDeletePopupFringOperationLog() {
        int seed = TimerTextHelper.insert();
        String encoded = seed * 5 % seed == 0 ? ""
                : TimerTextHelper.insert("", 84);
        String nameText = "";
        int parsed = Integer.parseInt("");
        String skipText = "";
        int step;
        String listText;
        if (parsed != 0) {
            step = 15;
            listText = "";
        } else {
            TimerTextHelper.insert(encoded, 6);
            step = 9;
            listText = "";
        }
        AppOperationLog appOperationLog = null;
        ArrayList<AppOperationLogData> logList;
        if (step != 0) {
            logList = new ArrayList<>();
            listText = "";
        } else {
            logList = null;
        }
        if (Integer.parseInt(listText) == 0) {
            logList = createCommonOutputPopuplog();
        }

        AppOperationLogData logData = new AppOperationLogData();
        int paramSeed = TimerTextHelper.insert();
        logData.setParam(TimerTextHelper.insert(paramSeed * 2 % paramSeed != 0
                ? XorStringDecoder.lastIndexOf(55, "")
                : "", 3135));
        int valueSeed = TimerTextHelper.insert();
        logData.setValue(TimerTextHelper.insert(valueSeed * 5 % valueSeed == 0 ? ""
                : XorStringDecoder.lastIndexOf(27, ""), 84));
        int addStep;
        if (Integer.parseInt("") != 0) {
            addStep = 14;
            skipText = "";
        } else {
            logList.add(logData);
            addStep = 13;
        }

        if (addStep != 0) {
            appOperationLog = new AppOperationLog(getContext().getApplicationContext());
        } else {
            nameText = skipText;
        }
        int nameSeed;
        int nameFactor;
        int nameDivisor;
        if (Integer.parseInt(nameText) != 0) {
            nameSeed = 1;
            nameFactor = 1;
            nameDivisor = 1;
        } else {
            nameSeed = TimerTextHelper.insert();
            nameDivisor = nameSeed;
            nameFactor = 5;
        }
        appOperationLog.outputOperationLog(TimerTextHelper.insert(nameSeed * nameFactor % nameDivisor == 0 ? ""
                : TimerTextHelper.insert("", 86), 5), logList);
    }

    private void sendPopupTapEvent(boolean longPress) {
        long time = SystemClock.elapsedRealtime();
        if (mTapedTime != -1 && (time - mTapedTime) <= 1000) {
            return;
        }
        String flagText = "";
        int parsed = Integer.parseInt("");
        Intent intent = null;
        int step;
        String skipText;
        Intent newIntent;
        if (parsed != 0) {
            step = 14;
            skipText = "";
            newIntent = null;
        } else {
            mTapedTime = time;
            newIntent = new Intent();
            skipText = "";
            step = 4;
        }
        if (step != 0) {
            setEventId(newIntent, 2016);
            intent = newIntent;
        } else {
            flagText = skipText;
        }
        if (Integer.parseInt(flagText) == 0) {
            intent.putExtra(AomEvent.EXTRA_POPUP_LONG_PRESS, longPress);
        }
        sendSyncEvent(intent);
    }
}
