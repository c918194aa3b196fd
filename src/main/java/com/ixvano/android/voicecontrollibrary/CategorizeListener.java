package com.ixvano.android.voicecontrollibrary;

import com.ixvano.android.voicecontrollibrary.entity.ErrorInfoEntity;
import com.ixvano.android.voicecontrollibrary.enums.CategorizeEventType;

/**
 * A listener for categorize events and errors.
 */
public interface CategorizeListener {
    /**
     * Notifies a categorize event.
     * @param event : CategorizeEventType
     * @param result : Object
     */
    void notifyCategorizeEvent(CategorizeEventType event, Object result);

    /**
     * Notifies a categorize error.
     * @param error : ErrorInfoEntity
     */
    void notifyCategorizeError(ErrorInfoEntity error);
}
