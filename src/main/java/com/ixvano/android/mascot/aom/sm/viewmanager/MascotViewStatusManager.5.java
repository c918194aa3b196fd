package com.ixvano.android.mascot.aom.sm.viewmanager;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import com.ixvano.android.mascot.aom.externals.MailAppCooperation;
import com.ixvano.android.mascot.aom.services.AomConstant;
import com.ixvano.android.mascot.aom.sm.datamanager.DataStatusManager;
import com.ixvano.android.mascot.aom.stack.PopupInformationStackManager;
import com.ixvano.android.mascot.aom.view.AomWindow;
import com.ixvano.android.mascot.aom.view.PopupListener;
import com.ixvano.android.mascot.aom.view.PopupParts;
import com.ixvano.android.mascot.aom.view.PopupWindow;
import com.ixvano.android.mascot.chara.data.parser.Const;
import com.ixvano.android.mascot.chara.data.preferences.MascotEventData;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.chara.view.UserActivityListener;
import com.ixvano.android.mascot.frameworks.sm.AbsStatus;
import com.ixvano.android.mascot.frameworks.sm.AbsStatusManager;
import com.ixvano.android.mascot.frameworks.sm.ParentManagerCallback;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.remoteconfig.RemoteConfigManager;
import com.ixvano.android.mascot.service.MascotIntentService;

public class MascotViewStatusManager extends AbsStatusManager implements PopupListener, UserActivityListener {
    boolean mSentInitialEvent = true;
    private PopupWindow mPopupWindow;
    private ParentManagerCallback mPlayStatusManager;
    private AomWindow mAomWindow;
    private DataStatusManager mDataStatusManager;
    private MascotEventData mTappedEventDataOnLock;

    private PopupInformationStackManager mPopupInformationStackManager = null;

    public final MascotEventData createEventDataFromIntent(Intent intent, Context context) {
        MascotEventData eventData = new MascotEventData(context);
        String action = intent.getAction();
        // extras shared by all popup kinds
        int seed = XorStringDecoder.lastIndexOf();
        String eventId = intent.getStringExtra(XorStringDecoder.lastIndexOf(1007,
                seed * 2 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(72, "")));
        seed = XorStringDecoder.lastIndexOf();
        String title = intent.getStringExtra(XorStringDecoder.lastIndexOf(63,
                seed * 4 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(31, "")));
        seed = XorStringDecoder.lastIndexOf();
        String body = intent.getStringExtra(XorStringDecoder.lastIndexOf(221,
                seed * 4 % seed != 0 ? XorStringDecoder.lastIndexOf(22, "") : ""));
        seed = XorStringDecoder.lastIndexOf();
        String intentPriority = intent.getStringExtra(XorStringDecoder.lastIndexOf(5,
                seed * 2 % seed != 0 ? TimerTextHelper.insert("", 65) : ""));
        String guard = "";
        long receiveTime;
        if (Integer.parseInt("") != 0) {
            intentPriority = null;
            receiveTime = 0L;
        } else {
            receiveTime = intent.getLongExtra(AomConstant.EXTRA_RECEIVE_TIME, 0L);
        }
        // defaults to one day after the receive time
        long delTime =
                intent.getLongExtra(AomConstant.EXTRA_DELTIME, receiveTime + 86400000L);
        seed = XorStringDecoder.lastIndexOf();
        String subtext = intent.getStringExtra(XorStringDecoder.lastIndexOf(-45,
                seed * 2 % seed != 0 ? XorStringDecoder.lastIndexOf(72, "") : ""));
        seed = XorStringDecoder.lastIndexOf();
        int badge = intent.getIntExtra(XorStringDecoder.lastIndexOf(-6,
                seed * 4 % seed != 0 ? XorStringDecoder.lastIndexOf(40, "") : ""), 0);
        RemoteConfigManager remoteConfig;
        if (Integer.parseInt("") != 0) {
            remoteConfig = null;
            badge = 1;
        } else {
            remoteConfig = RemoteConfigManager.getInstance(context);
        }
        if (action.equals(MascotIntentService.ACTION_ENABLE_POPUP_ALARM)) {
            seed = XorStringDecoder.lastIndexOf();
            String extra = intent.getStringExtra(XorStringDecoder.lastIndexOf(-34,
                    seed * 5 % seed != 0 ? XorStringDecoder.lastIndexOf(35, "") : ""));
            MascotViewStatusManager target;
            MascotEventData.EventKind kind;
            if (Integer.parseInt("") != 0) {
                extra = null;
                target = null;
                kind = null;
            } else {
                kind = MascotEventData.EventKind.ALARM;
                target = this;
            }
            eventData =
                    target.createEventData(
                            kind,
                            eventId,
                            title,
                            body,
                            intentPriority,
                            extra,
                            0,
                            0,
                            null,
                            null,
                            null,
                            remoteConfig.getScheduleAlarmPriority(),
                            null,
                            null,
                            delTime,
                            receiveTime);
        }

        if (action.equals(MascotIntentService.ACTION_ENABLE_POPUP_SCHEDULE)) {
            BaseBundle option = intent.getBundleExtra(AomConstant.EXTRA_OPTIONS);
            String allDay;
            if (option != null) {
                seed = XorStringDecoder.lastIndexOf();
                allDay = option.getString(XorStringDecoder.lastIndexOf(-16,
                        seed * 4 % seed != 0 ? XorStringDecoder.lastIndexOf(54, "") : ""));
            } else {
                allDay = null;
            }
            MascotEventData.EventKind kind = MascotEventData.EventKind.SCHEDULE;
            seed = XorStringDecoder.lastIndexOf();
            eventData =
                    createEventData(
                            kind,
                            eventId,
                            title,
                            body,
                            intentPriority,
                            null,
                            0,
                            0,
                            null,
                            subtext,
                            null,
                            XorStringDecoder.lastIndexOf(95,
                                    seed * 2 % seed == 0 ? "" : TimerTextHelper.insert("", 15)),
                            null,
                            allDay,
                            delTime,
                            receiveTime);
        }

        if (action.equals(MascotIntentService.ACTION_ENABLE_POPUP_INFORMATION)) {
            if (eventId != null) {
                eventData =
                        createEventData(
                                MascotEventData.EventKind.INFORMATION,
                                eventId,
                                title,
                                body,
                                intentPriority,
                                null,
                                badge,
                                0,
                                null,
                                null,
                                null,
                                remoteConfig.getIConciergePopupMessagePriority(),
                                null,
                                null,
                                delTime,
                                receiveTime);
            }
        }

        boolean isFcmInformation = action.equals(AomConstant.ACTION_ENABLE_POPUP_FCM_INFORMATION);
        int step = 7;
        if (isFcmInformation) {
            seed = XorStringDecoder.lastIndexOf();
            String fcmTopImage = intent.getStringExtra(XorStringDecoder.lastIndexOf(3,
                    seed * 2 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(4, "")));
            int offset;
            int base;
            int stage;
            if (Integer.parseInt("") != 0) {
                offset = 0;
                base = 0;
                stage = 15;
                fcmTopImage = null;
            } else {
                base = 64;
                offset = -13;
                stage = 7;
            }
            int idKey;
            int seedCopy;
            if (stage != 0) {
                seed = XorStringDecoder.lastIndexOf();
                idKey = base + offset;
                seedCopy = seed;
            } else {
                seed = 1;
                idKey = 1;
                seedCopy = 1;
            }
            String id = XorStringDecoder.lastIndexOf(idKey,
                    seedCopy * 4 % seed == 0 ? "" : TimerTextHelper.insert("", 84));
            seed = XorStringDecoder.lastIndexOf();
            String topImage = intent.getStringExtra(XorStringDecoder.lastIndexOf(5,
                    seed * 5 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(9, "")));
            seed = XorStringDecoder.lastIndexOf();
            String detailImage = intent.getStringExtra(XorStringDecoder.lastIndexOf(135,
                    seed * 4 % seed == 0 ? "" : TimerTextHelper.insert("", 98)));
            BaseBundle actionParams;
            if (Integer.parseInt("") != 0) {
                actionParams = null;
                detailImage = null;
            } else {
                actionParams = intent.getBundleExtra(AomConstant.EXTRA_OPTIONS);
            }
            String detailText;
            String detailButtonText;
            if (actionParams != null) {
                seed = XorStringDecoder.lastIndexOf();
                detailText = actionParams.getString(XorStringDecoder.lastIndexOf(-8,
                        seed * 4 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(11, "")));
                seed = XorStringDecoder.lastIndexOf();
                detailButtonText = actionParams.getString(XorStringDecoder.lastIndexOf(2067,
                        seed * 2 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(88, "")));
            } else {
                detailText = null;
                detailButtonText = null;
            }
            eventData =
                    createEventData(
                            MascotEventData.EventKind.FCM_INFORMATION,
                            id,
                            title,
                            body,
                            intentPriority,
                            null,
                            badge,
                            0,
                            topImage,
                            subtext,
                            detailImage,
                            fcmTopImage,
                            detailText,
                            detailButtonText,
                            delTime,
                            receiveTime);
        }

        boolean isContacts = action.equals(MascotIntentService.ACTION_ENABLE_POPUP_CONTACTS);
        String pendingGuard = "";
        if (isContacts) {
            int seedCopy;
            int idKey;
            if (Integer.parseInt("") != 0) {
                seedCopy = 1;
                idKey = 1;
                seed = 1;
            } else {
                seed = XorStringDecoder.lastIndexOf();
                idKey = -17;
                seedCopy = seed;
            }
            String id = XorStringDecoder.lastIndexOf(idKey,
                    seed * 2 % seedCopy == 0 ? "" : TimerTextHelper.insert("", 2));
            if (title == null) {
                seed = XorStringDecoder.lastIndexOf();
                String phonebooks = intent.getStringExtra(XorStringDecoder.lastIndexOf(3,
                        seed * 4 % seed == 0 ? "" : TimerTextHelper.insert("", 32)));
                seed = XorStringDecoder.lastIndexOf();
                int length = intent.getIntExtra(XorStringDecoder.lastIndexOf(363,
                        seed * 3 % seed == 0 ? "" : TimerTextHelper.insert("", 41)),
                        1);
                String arrayGuard;
                int stage;
                String[] arrayOfString;
                if (Integer.parseInt("") != 0) {
                    length = 1;
                    arrayGuard = "";
                    stage = 14;
                    arrayOfString = null;
                } else {
                    arrayOfString = new String[2];
                    stage = 3;
                    arrayGuard = "";
                }
                String[] targetArray;
                int progress;
                int index;
                if (stage != 0) {
                    targetArray = arrayOfString;
                    arrayGuard = "";
                    progress = 0;
                    index = 0;
                } else {
                    progress = stage + 8;
                    index = 1;
                    length = 1;
                    targetArray = null;
                }
                if (Integer.parseInt(arrayGuard) != 0) {
                    progress += 12;
                } else {
                    targetArray[index] = String.valueOf(length);
                    progress += 5;
                    targetArray = arrayOfString;
                    arrayGuard = "";
                }
                if (progress != 0) {
                    targetArray[1] = phonebooks;
                    arrayGuard = "";
                }
                Context popupContext;
                if (Integer.parseInt(arrayGuard) != 0) {
                    arrayOfString = null;
                    popupContext = null;
                } else {
                    popupContext = getContext();
                }
                title =
                        PopupParts.getConfirmPopupText(
                                popupContext, MascotEventData.EventKind.CONTACTS.getKindId(), null, arrayOfString);
            }
            String ihponeBookExchangeMessagePriority =
                    remoteConfig.getPhoneBookUpdatePriority();
            eventData =
                    createEventData(
                            MascotEventData.EventKind.CONTACTS,
                            id,
                            title,
                            body,
                            intentPriority,
                            null,
                            badge,
                            0,
                            null,
                            null,
                            null,
                            ihponeBookExchangeMessagePriority,
                            null,
                            null,
                            delTime,
                            receiveTime);
        }

        if (action.equals(AomConstant.ACTION_ENABLE_POPUP_ABSENT_ARRIVING)) {
            MascotEventData.EventKind kind = MascotEventData.EventKind.ABSENT_ARRIVING;
            String absentTitle;
            String guardText;
            String absentMessage;
            if (Integer.parseInt("") != 0) {
                absentTitle = null;
                guardText = "";
                step = 4;
                absentMessage = null;
            } else {
                absentMessage = "";
                absentTitle = "";
                guardText = "";
            }
            String absentBody;
            int progress;
            if (step != 0) {
                absentBody = "";
                guardText = "";
                progress = 0;
            } else {
                progress = step + 13;
                absentBody = null;
            }
            String absentPriority;
            if (Integer.parseInt(guardText) != 0) {
                progress += 11;
                absentPriority = null;
            } else {
                progress += 15;
                absentPriority = "";
                guardText = "";
            }
            int count;
            if (progress != 0) {
                guardText = "";
                count = 0;
            } else {
                count = 1;
            }
            String missedCallPriority =
                    Integer.parseInt(guardText) != 0 ? null : remoteConfig.getMissedCallPriority();
            eventData =
                    createEventData(
                            kind,
                            absentMessage,
                            absentTitle,
                            absentBody,
                            absentPriority,
                            null,
                            count,
                            count,
                            null,
                            null,
                            null,
                            missedCallPriority,
                            null,
                            null,
                            delTime,
                            receiveTime);
        }

        if (action.equals(AomConstant.ACTION_ENABLE_POPUP_MAIL_ARRIVING)) {
            int unreadMail = MailAppCooperation.getUnreadMail(getContext());
            if (unreadMail >= getUnreadMailThreshold()) {
                MascotEventData.EventKind kind = MascotEventData.EventKind.UNREAD_MAIL;
                String unreadMailMessage;
                String unreadMailCountMessage;
                String guardText;
                int stage;
                if (Integer.parseInt("") != 0) {
                    unreadMailMessage = null;
                    unreadMailCountMessage = null;
                    guardText = "";
                    stage = 9;
                } else {
                    unreadMailMessage = "";
                    unreadMailCountMessage = "";
                    stage = 11;
                    guardText = "";
                }
                String str;
                int progress;
                if (stage != 0) {
                    str = "";
                    guardText = "";
                    progress = 0;
                } else {
                    progress = stage + 5;
                    str = null;
                }
                String mailPriorityText;
                if (Integer.parseInt(guardText) != 0) {
                    progress += 12;
                    mailPriorityText = null;
                    pendingGuard = guardText;
                } else {
                    progress += 12;
                    mailPriorityText = "";
                }
                int count;
                if (progress != 0) {
                    progress = 0;
                    count = 0;
                } else {
                    progress += 14;
                    count = 1;
                    unreadMail = 1;
                    guard = pendingGuard;
                }
                String unreadMailPriority;
                if (Integer.parseInt(guard) != 0) {
                    progress += 14;
                    unreadMailPriority = null;
                } else {
                    unreadMailPriority = remoteConfig.getUnreadMailPriority();
                    progress += 15;
                }
                eventData =
                        createEventData(
                                kind,
                                unreadMailMessage,
                                unreadMailCountMessage,
                                str,
                                mailPriorityText,
                                null,
                                count,
                                unreadMail,
                                null,
                                null,
                                null,
                                unreadMailPriority,
                                null,
                                null,
                                progress != 0 ? delTime : 0L,
                                receiveTime);
            } else if (unreadMail > 0) {
                MascotEventData.EventKind kind = MascotEventData.EventKind.MAIL_ARRIVING;
                String unreadMailMessage;
                String mailArrivingMessage;
                String guardText;
                int stage;
                if (Integer.parseInt("") != 0) {
                    unreadMailMessage = null;
                    mailArrivingMessage = null;
                    guardText = "";
                    stage = 8;
                } else {
                    stage = 5;
                    unreadMailMessage = "";
                    mailArrivingMessage = "";
                    guardText = "";
                }
                String str;
                int progress;
                if (stage != 0) {
                    str = "";
                    guardText = "";
                    progress = 0;
                } else {
                    progress = stage + 9;
                    str = null;
                }
                String mailPriorityText;
                if (Integer.parseInt(guardText) != 0) {
                    progress += 14;
                    mailPriorityText = null;
                    pendingGuard = guardText;
                } else {
                    progress += 5;
                    mailPriorityText = "";
                }
                int count;
                if (progress != 0) {
                    count = 0;
                } else {
                    count = 1;
                    unreadMail = 1;
                    guard = pendingGuard;
                }
                String incomingMailPriority =
                        Integer.parseInt(guard) != 0 ? null : remoteConfig.getIncomingMailPriority();
                eventData =
                        createEventData(
                                kind,
                                unreadMailMessage,
                                mailArrivingMessage,
                                str,
                                mailPriorityText,
                                null,
                                count,
                                unreadMail,
                                null,
                                null,
                                null,
                                incomingMailPriority,
                                null,
                                null,
                                delTime,
                                receiveTime);
            }
        }
        return eventData;
    }

    public void deleteSameEventInStack(Intent intent) {
        MascotEventData event = createEventDataFromIntent(intent, getContext());
        if (event.hasEvent()) {
            String eventKindId = event.getEventKind();
            // alarm and FCM information events are left in the stack
            if (!Const.ALARM.equals(eventKindId) && !Const.FCM_INFORMATION.equals(eventKindId)) {
                mPopupInformationStackManager.deleteSpecifiedEventInStack("", eventKindId);
            }
        }
    }

    public void deleteSpecifiedEventAndSortInStack(String eventId) {
        try {
            mPopupInformationStackManager.deleteSpecifiedEventAndSort("", eventId);
        } catch (MascotViewStatusManager$ArrayOutOfBoundsException e) {
            // ignored
        }
    }

    public void deleteTappedEventOnLockInStack() {
        if (mTappedEventDataOnLock != null) {
            mPopupInformationStackManager.deleteExactMatchEventAndSort(mTappedEventDataOnLock);
        }
    }

    @Override
    public final void deliverToLowerStatusManager(AbsStatus status, Intent intent) {
        if (mDataStatusManager != null) {
            mDataStatusManager.sendSyncEvent(intent);
        }
    }

    @Override
    public final void deliverToUpperStatusManager(AbsStatus status, Intent intent) {
        if (mPlayStatusManager != null) {
            mPlayStatusManager.sendSyncEvent(intent);
        }
    }

    public final void dismissPopupWindow() {
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
            mSentInitialEvent = true;
        }
    }

    public final void dismissWindow() {
        if (mAomWindow != null) {
            if (Integer.parseInt("") == 0) {
                mAomWindow.dismiss();
                changeShakeDetection();
            }
            dismissAllSubWindow();
            stopWatchingPhoneState();
            mSentInitialEvent = true;
        }
    }

}
