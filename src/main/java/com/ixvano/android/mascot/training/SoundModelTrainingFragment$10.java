package com.ixvano.android.mascot.training;

/** The same switch table as TrainingStateMap, under the name TrainingHandler uses. */
final class SoundModelTrainingFragment$10 {
    static final int[] $SwitchMap$com$ixvano$android$mascot$training$SoundModelTrainingManager$TrainingState =
            TrainingStateMap.$SwitchMap$com$ixvano$android$mascot$training$SoundModelTrainingManager$TrainingState;

    private SoundModelTrainingFragment$10() {
    }
}
