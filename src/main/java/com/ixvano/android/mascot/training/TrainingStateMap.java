/*
 * Filled once by the static initializer when the class loads; SoundModelTrainingFragment$10 points
 * its field at this same array, so both names read one table.
 */
package com.ixvano.android.mascot.training;

/**
 * Switch table of SoundModelTrainingFragment over SoundModelTrainingManager.TrainingState (index = ordinal,
 * value = the case number the fragment uses).
 */
final class TrainingStateMap {
    /**
     * Sized by values().length, so each constant has a slot; a constant left out of the block
     * below would keep the default 0, while every number set here is at least 1.
     */
    static final int[] $SwitchMap$com$ixvano$android$mascot$training$SoundModelTrainingManager$TrainingState =
            new int[SoundModelTrainingManager.TrainingState.values().length];

    static {
        int[] map = $SwitchMap$com$ixvano$android$mascot$training$SoundModelTrainingManager$TrainingState;
        // Indexing by ordinal() ties each slot to its constant; for example SPEECH_RESULT_SUCCESS,
        // ordinal 5, gets 6, as each number here is its ordinal plus one.
        map[SoundModelTrainingManager.TrainingState.WAITING.ordinal()] = 1;
        map[SoundModelTrainingManager.TrainingState.GENERATION_START_WAITING.ordinal()] = 2;
        map[SoundModelTrainingManager.TrainingState.SPEECH_START_WAITING.ordinal()] = 3;
        map[SoundModelTrainingManager.TrainingState.SPEECH_RECEPTION.ordinal()] = 4;
        map[SoundModelTrainingManager.TrainingState.SPEECH_STOP_WAITING.ordinal()] = 5;
        map[SoundModelTrainingManager.TrainingState.SPEECH_RESULT_SUCCESS.ordinal()] = 6;
        map[SoundModelTrainingManager.TrainingState.SPEECH_RESULT_FAILURE.ordinal()] = 7;
        map[SoundModelTrainingManager.TrainingState.RESTART_HW_ALWAYS_VOICE_RECOGNITION_WAITING.ordinal()] = 8;
        map[SoundModelTrainingManager.TrainingState.COMPLETION.ordinal()] = 9;
        map[SoundModelTrainingManager.TrainingState.DESCRIPTION.ordinal()] = 10;
        map[SoundModelTrainingManager.TrainingState.SPEECH_START_WAITING_RETRAINING.ordinal()] = 11;
    }

    private TrainingStateMap() {
    }
}
