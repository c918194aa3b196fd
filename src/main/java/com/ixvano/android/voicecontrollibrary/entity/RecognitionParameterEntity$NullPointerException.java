/*
 * Unchecked exception type with no members, named in the catch clauses of the
 * RecognitionParameterEntity setters.
 */
package com.ixvano.android.voicecontrollibrary.entity;

public class RecognitionParameterEntity$NullPointerException extends RuntimeException {

}
