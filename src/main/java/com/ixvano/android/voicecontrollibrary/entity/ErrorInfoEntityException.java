/*
 * Empty RuntimeException subclass, so it can be thrown without a throws clause.
 */
package com.ixvano.android.voicecontrollibrary.entity;

public class ErrorInfoEntityException extends RuntimeException {
}
