/*
 * Unchecked exception with no members of its own, caught and ignored in
 * DreamSkyConfigActivity.onCreate.
 */
package com.ixvano.android.mascot.dream.config;

public class DreamSkyConfigActivityException extends RuntimeException {
}
