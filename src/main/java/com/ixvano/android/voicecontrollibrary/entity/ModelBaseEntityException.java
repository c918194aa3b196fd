/*
 * Unchecked exception with an empty body and only the implicit no-argument constructor.
 */
package com.ixvano.android.voicecontrollibrary.entity;

public class ModelBaseEntityException extends RuntimeException {
}
