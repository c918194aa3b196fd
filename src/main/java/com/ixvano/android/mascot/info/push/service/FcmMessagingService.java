/*
 * Receives Firebase Cloud Messaging callbacks. A message with a data payload is passed, as its
 * key/value map, to PushMessageHandleService; a message carrying a notification block is ignored.
 * A new registration token is passed to TokenRegisterService along with a string built through
 * TimerTextHelper. Both callbacks catch and discard FcmMessagingServiceException, so that failure
 * silently ends the callback.
 */
package com.ixvano.android.mascot.info.push.service;

import androidx.annotation.NonNull;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.info.registration.service.TokenRegisterService;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

/**
 * fcm受信用サービス
 */
public class FcmMessagingService extends FirebaseMessagingService {

    private static final String CLASS_NAME = "";

    /**
     * プッシュ通知の受信処理
     * @param remoteMessage
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        try {
            // Returning here drops any message that has a notification block, even if it also
            // carries data.
            if (remoteMessage.getNotification() != null) {
                // notificationの場合は処理しない
                return;
            }
            // An empty data map is skipped, so the handler is only called with at least one entry.
            if (remoteMessage.getData().size() > 0) {
                PushMessageHandleService.onReceivePushMessage(this, remoteMessage.getData());
            }
        } catch (FcmMessagingServiceException e) {
        }
    }

    /**
     * tokenの値を受信したら行う処理
     * TokenRegisterServiceで登録を行う
     * @param token
     */
    @Override
    public void onNewToken(@NonNull String token) {
        try {
            int checkValue = TimerTextHelper.insert();
            // The token is registered exactly as received; the extra argument is whatever
            // TimerTextHelper.insert returns for selector 3.
            TokenRegisterService.registerToken(this,
                    TimerTextHelper.insert(checkValue * 3 % checkValue == 0 ? ""
                    : XorStringDecoder.lastIndexOf(88, ""), 3));
        } catch (FcmMessagingServiceException e) {
        }
    }

}
