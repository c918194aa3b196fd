package com.ixvano.android.voicecontrollibrary;

import com.ixvano.android.voicecontrollibrary.entity.ErrorInfoEntity;
import com.ixvano.android.voicecontrollibrary.enums.CategorizeEventType;

/** Receives the result of WordCategorizeModeController.categorizeText (the host's categorize callback). */
public interface CategorizeEventListener {
    void notifyCategorizeEvent(CategorizeEventType type, Object result);

    void notifyCategorizeError(ErrorInfoEntity error);
}
