package com.ixvano.android.voicecontrollibrary;

import android.content.Context;
import android.hardware.soundtrigger.SoundTrigger;

import com.ixvano.android.voicecontrollibrary.exception.RecognitionEngineAbnormalityException;
import com.ixvano.android.voicecontrollibrary.util.SoundTriggerWrapper;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.UUID;

/**
 * Helpers of the hardware wake word mode: builds the keyphrase sound model handed to the sound trigger
 * from a sound model file that the library created under its files directory.
 */
public class HWAlwaysRecognitionModeControllerUtil {

    /** SoundTrigger.RECOGNITION_MODE_VOICE_TRIGGER */
    private static final int RECOGNITION_MODE_VOICE_TRIGGER = 1;

    private HWAlwaysRecognitionModeControllerUtil() {
    }

    /**
     * Reads the sound model file named {@code modelName} and wraps it as a keyphrase sound model whose one
     * keyphrase is the model's name.
     *
     * @throws RecognitionEngineAbnormalityException when the model file is missing or can't be read
     */
    public static SoundTrigger.KeyphraseSoundModel getKeyphraseSoundModel(Context context, String modelName)
            throws RecognitionEngineAbnormalityException {
        if (context == null || modelName == null || modelName.isEmpty()) {
            throw new RecognitionEngineAbnormalityException("no sound model name");
        }
        String path = Util.getFilesPath(context) + modelName;
        ByteBuffer buffer = SoundModelUtil.readModelFileIfExists(path);
        if (buffer == null) {
            throw new RecognitionEngineAbnormalityException("sound model not found: " + path);
        }
        byte[] data = new byte[buffer.remaining()];
        buffer.duplicate().get(data);
        SoundTrigger.Keyphrase keyphrase = SoundTriggerWrapper.KeyphraseWrapper.createSoundTriggerKeyphrase(0,
                RECOGNITION_MODE_VOICE_TRIGGER, Locale.getDefault().toLanguageTag(), modelName, new int[0]);
        if (keyphrase == null) {
            throw new RecognitionEngineAbnormalityException("keyphrase not created");
        }
        UUID uuid = UUID.nameUUIDFromBytes(modelName.getBytes(StandardCharsets.UTF_8));
        return new SoundTrigger.KeyphraseSoundModel(uuid, null, data, new SoundTrigger.Keyphrase[] {keyphrase});
    }
}
