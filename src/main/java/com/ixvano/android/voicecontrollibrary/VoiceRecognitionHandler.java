/*
 * Delivers categorize results and errors to the controller's categorize event listener on the
 * thread of the given Looper. Message 13 carries a two-element array holding the event type and a
 * payload. Message 14 carries an ErrorInfoEntity, and other codes do nothing.
 */
package com.ixvano.android.voicecontrollibrary;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.ixvano.android.voicecontrollibrary.entity.ErrorInfoEntity;
import com.ixvano.android.voicecontrollibrary.enums.CategorizeEventType;

/**
 *  Dispatches categorize messages to the categorize event listener.
 *
 */
public class VoiceRecognitionHandler extends Handler {

    private final VoiceRecognitionController recognitionController;

    public VoiceRecognitionHandler(final VoiceRecognitionController recognitionController, final Looper looper) {
        super(looper);
        this.recognitionController = recognitionController;
    }

    /**
     * notification of message
     *
     * @param msg target message
     */
    @Override
    public void handleMessage(final Message msg) {
        super.handleMessage(msg);

        switch (msg.what) {
            case 13:
                // expects [CategorizeEventType, payload]
                Object[] obj = (Object[]) msg.obj;
                // An array of any other length is dropped without notifying the listener.
                if(obj.length != 2) {
                    return;
                }
                // The first element is cast to CategorizeEventType, so any other type there throws
                // ClassCastException.
                this.recognitionController.mCategorizeEventListener.notifyCategorizeEvent((CategorizeEventType) obj[0], obj[1]);
                break;

            case 14:
                // msg.obj is cast to ErrorInfoEntity; control then runs into default, which does
                // nothing.
                this.recognitionController.mCategorizeEventListener.notifyCategorizeError((ErrorInfoEntity) msg.obj);

            default:
                break;
        }
    }
}
