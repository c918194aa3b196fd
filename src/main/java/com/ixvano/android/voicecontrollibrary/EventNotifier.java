package com.ixvano.android.voicecontrollibrary;

import com.ixvano.android.voicecontrollibrary.entity.ErrorInfoEntity;
import com.ixvano.android.voicecontrollibrary.enums.EventType;

/**
 * Receives recognition events and aborts.
 */
public interface EventNotifier {
    /**
     * Notifies an event.
     * @param event : EventType
     * @param result : Object result
     */
    void notifyEvent(EventType event, Object result);

    /**
     * Notifies an event.
     * @param event : EventType
     * @param result : Object result
     * @param httpModel : SoundModel
     */
    void notifyEvent(EventType event, Object result, SoundModel httpModel);

    /**
     * Notifies an abort.
     * @param error : ErrorInfoEntity error
     * @param httpModel : BaseRecognitionModeController
     */
    void notifyAbort(ErrorInfoEntity error, BaseRecognitionModeController httpModel);

    /**
     * Notifies an abort.
     * @param error : ErrorInfoEntity error
     * @param httpModel : SoundModel
     */
    void notifyAbort(ErrorInfoEntity error, SoundModel httpModel);
}
