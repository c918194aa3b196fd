/*
 * Unchecked exception for sound model training that declares no fields or constructors, so it
 * carries no message of its own.
 */
package com.ixvano.android.mascot.training;

public class SoundModelTrainingException extends RuntimeException {

}
