/*
 * Unchecked exception type with no added members, caught by the sound model fragment.
 */
package com.ixvano.android.mascot.configs;

public class TrainingRecommendSoundModelChoiceFragment$IOException extends RuntimeException {
}
