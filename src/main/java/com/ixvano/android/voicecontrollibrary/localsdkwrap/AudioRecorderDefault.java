package com.ixvano.android.voicecontrollibrary.localsdkwrap;

import android.content.Context;

import jp.co.garrebex.vrg.local.exception.InvalidParameterException;
import jp.co.garrebex.vrg.local.logger.Logger;

/**
 * The microphone recorder of the local recognizer as the library creates it (with its Context): the local
 * engine's own AudioRecorderDefault (jp.co.garrebex), which records through android.media.AudioRecord.
 */
public class AudioRecorderDefault extends jp.co.garrebex.vrg.local.audiorecorder.impl.AudioRecorderDefault {
    private final Context context;

    public AudioRecorderDefault(Context context, Logger logger) throws InvalidParameterException {
        super(logger);
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
