/*
 * Local service that, once started with its prepare action, listens for the broadcast reporting
 * that an AOM popup was disabled and hides the matching notification. prepareService builds the
 * start intent on the application context. onStartCommand compares the intent's action with a
 * string built through TimerTextHelper and, only on a match, calls registerBroadcastReceiver. That
 * method unregisters any earlier receiver and then registers a fresh AomDeleteReceiver. The
 * receiver routes on popup kind: information popups go to InformationPushService, and schedule
 * popups go to TodayScheduleControlService, which may also log a tap. A null context passed to
 * prepareService, or a broadcast with an unexpected action, only produces a warning log.
 */
package com.ixvano.android.mascot.info.push.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import com.ixvano.android.mascot.ApplicationContext;
import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.aom.services.AomConstant;
import com.ixvano.android.mascot.chara.data.parser.Const;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.frameworks.service.LocalService;
import com.ixvano.android.mascot.info.util.ContextUtil;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.pdcalog.OperationLogUtil;

public class InformationReceiveService extends LocalService {

    /** アクション：準備 */
    private static final String ACTION_PREPARE = "";
    private static final String CLASS_NAME = "";
    /** ブロードキャストレシーバ：AOM削除 */
    private AomDeleteReceiver mAomDeleteReceiver;

    /**
     * IntentでActionを渡してサービス起動
     * @param context コンテキスト
     */
    public static void prepareService(Context context) {

        // A null context has no application context to start the service from, so the method logs
        // a warning and returns without starting anything.
        if (context == null) {
            // 警告メッセージを組み立てて出力
            CharSequence[] messages = new CharSequence[2];
            CharSequence[] target;
            int checkValue;
            int index;
            if (Integer.parseInt("") != 0) {
                target = null;
                checkValue = 1;
                index = 1;
            } else {
                checkValue = TimerTextHelper.insert();
                index = 0;
                target = messages;
            }
            String firstPart;
            if (checkValue * 3 % checkValue == 0) {
                firstPart = "";
            } else {
                firstPart = TimerTextHelper.insert("", 61);
            }
            int step;
            String source;
            if (Integer.parseInt("") != 0) {
                step = 12;
                source = "";
            } else {
                firstPart = TimerTextHelper.insert(firstPart, 2397);
                step = 13;
                source = "";
            }
            if (step != 0) {
                target[index] = firstPart;
                target = messages;
                source = "";
            }
            int secondCheck;
            if (Integer.parseInt(source) != 0) {
                secondCheck = 1;
            } else {
                secondCheck = TimerTextHelper.insert();
            }
            String secondPart;
            if (secondCheck * 5 % secondCheck != 0) {
                secondPart = TimerTextHelper.insert("", 98);
            } else {
                secondPart = "";
            }
            target[1] = Integer.parseInt("") == 0 ? TimerTextHelper.insert(secondPart, 38) : secondPart;
            // The two parts written into messages are joined into a single warning line.
            MascotLog.warning(TextUtils.concat(messages).toString());
            return;
        }

        // The cast requires the application object to be ApplicationContext, which provides
        // startLocalService; any other Application subclass would fail here with
        // ClassCastException.
        ApplicationContext appliCon = (ApplicationContext) context.getApplicationContext();

        Intent intent = new Intent(appliCon, InformationReceiveService.class);
        int checkValue = TimerTextHelper.insert();
        // The action set here must equal the string onStartCommand rebuilds; if the two differ,
        // the service still starts but never registers its receiver.
        intent.setAction(TimerTextHelper.insert(checkValue * 3 % checkValue != 0
                ? XorStringDecoder.lastIndexOf(70, "")
                : "",
                5));
        // The service is started through the application's local service mechanism rather than
        // Context.startService.
        appliCon.startLocalService(intent);
    }

    /**
     * AOM削除監視レシーバ登録
     */
    private void registerBroadcastReceiver() {
        IntentFilter browserIntent = new IntentFilter(AomConstant.ACTION_NOTIFY_DISABLED_POPUP);
        String source = "";
        int check = Integer.parseInt("");
        InformationReceiveService registered = null;
        String pending;
        int step;
        InformationReceiveService current;
        InformationReceiveService service;
        if (check != 0) {
            pending = "";
            step = 6;
            browserIntent = null;
            current = null;
            service = null;
        } else {
            pending = "";
            current = this;
            service = current;
            step = 15;
        }
        int offset;
        if (step != 0) {
            // The previous receiver is removed before a new one is created, so calling prepare
            // repeatedly does not leave several receivers registered for the same broadcast.
            ContextUtil.unregisterLocalReceiverSafely(service, current.mAomDeleteReceiver);
            offset = 0;
            service = this;
        } else {
            offset = step + 15;
            source = pending;
        }
        AomDeleteReceiver receiver;
        if (Integer.parseInt(source) != 0) {
            offset += 4;
            receiver = null;
        } else {
            // The new receiver is stored in mAomDeleteReceiver before registration. The next call
            // can then unregister exactly this instance.
            receiver = new AomDeleteReceiver();
            offset += 6;
        }
        if (offset != 0) {
            service.mAomDeleteReceiver = receiver;
            registered = this;
            service = registered;
        }
        // Registers the receiver now held in the field for ACTION_NOTIFY_DISABLED_POPUP, using the
        // filter built at the top of the method.
        ContextUtil.registerLocalBroadcastSafely(service, registered.mAomDeleteReceiver, browserIntent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags,  int startId) {
        // 2 is Service.START_NOT_STICKY. If the process is killed, the system does not recreate
        // this service until something starts it again.
        int ret = 2;
        if (null == intent) {
            // 異常時はなにもしない
            return ret;
        }
        int checkValue = TimerTextHelper.insert();
        String action;
        if (checkValue * 4 % checkValue != 0) {
            action = TimerTextHelper.insert("", 74);
        } else {
            action = "";
        }
        // Only an intent whose action matches the rebuilt prepare action triggers registration.
        // Any other action returns without touching the receiver.
        if ((Integer.parseInt("") == 0 ? TimerTextHelper.insert(action, 651) : action).equals(intent.getAction())) {
            registerBroadcastReceiver();
        }
        return ret;
    }

    /**
     * AOM削除監視レシーバ
     */
    public static class AomDeleteReceiver extends BroadcastReceiver {

        /**
         * The constructor is private, so only the enclosing service can create receivers. That
         * service also owns the single registered instance.
         */
        private AomDeleteReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Any other action falls through to the warning branch, which only logs.
            if (AomConstant.ACTION_NOTIFY_DISABLED_POPUP.equals(action)) {
                String whatPopup = intent.getStringExtra(AomConstant.EXTRA_POPUP_KIND);
                // A null or unknown popup kind matches neither branch, so such a broadcast is
                // ignored without a warning.
                if (Const.FCM_INFORMATION.equals(whatPopup)) {
                    // The request id extra tells InformationPushService which information
                    // notification to hide. It may be null if the sender omitted it.
                    InformationPushService.hideNotification(
                            context, intent.getStringExtra(AomConstant.EXTRA_REQ_ID));
                } else if (Const.TODAY.equals(whatPopup)) {
                    // The schedule notification is hidden first, whether or not a tap is logged
                    // afterwards.
                    TodayScheduleControlService.hideNotification(context);
                    // スケジュール通知削除のタップ操作ログを出力
                    if (intent.getBooleanExtra(AomConstant.EXTRA_POPUP_CLEAR_TAP_FLAG, false)) {
                        // The push id and request id extras are passed to the log as the schedule
                        // id and timing code. Either may be null if the broadcast lacks it.
                        String mscIdId = intent.getStringExtra(AomConstant.EXTRA_PUSH_ID);
                        String timingCd = intent.getStringExtra(AomConstant.EXTRA_REQ_ID);
                        int checkValue = XorStringDecoder.lastIndexOf();
                        OperationLogUtil.outputTapScheduleNotificationLog(context,
                                mscIdId, timingCd,
                                XorStringDecoder.lastIndexOf(1,
                                        checkValue * 5 % checkValue == 0 ? ""
                                        : XorStringDecoder.lastIndexOf(37, "")));
                    }
                }
            } else {
                // 警告メッセージを組み立てて出力
                int checkValue = 1;
                int step = 2;
                CharSequence[] messages = new CharSequence[2];
                String source = "";
                int index;
                int keyBase;
                CharSequence[] target;
                int branch;
                if (Integer.parseInt("") != 0) {
                    index = 1;
                    keyBase = 256;
                    target = null;
                    branch = 11;
                } else {
                    branch = 10;
                    index = 0;
                    keyBase = 238;
                    target = messages;
                }
                int key;
                int firstCheck;
                if (branch != 0) {
                    key = keyBase / 73;
                    firstCheck = XorStringDecoder.lastIndexOf();
                } else {
                    firstCheck = 1;
                    key = 1;
                }
                String firstPart = XorStringDecoder.lastIndexOf(key,
                        firstCheck * 2 % firstCheck == 0 ? ""
                        : XorStringDecoder.lastIndexOf(81, ""));
                int nextIndex;
                String pending;
                if (Integer.parseInt("") != 0) {
                    nextIndex = 0;
                    step = 11;
                    pending = "";
                } else {
                    target[index] = firstPart;
                    pending = "";
                    target = messages;
                    nextIndex = 1;
                }
                int secondKey;
                if (step != 0) {
                    secondKey = 45;
                } else {
                    source = pending;
                    secondKey = 1;
                    nextIndex = 1;
                }
                int multiplier;
                int divisor;
                if (Integer.parseInt(source) != 0) {
                    multiplier = 1;
                    divisor = 1;
                } else {
                    checkValue = XorStringDecoder.lastIndexOf();
                    multiplier = 4;
                    divisor = checkValue;
                }
                target[nextIndex] = XorStringDecoder.lastIndexOf(secondKey,
                        checkValue * multiplier % divisor != 0 ? TimerTextHelper.insert("", 41)
                        : "");
                // The two parts written into messages are joined and logged as one warning line.
                // Nothing else is done for the unexpected action.
                MascotLog.warning(TextUtils.concat(messages).toString());
            }
        }
    }
}
