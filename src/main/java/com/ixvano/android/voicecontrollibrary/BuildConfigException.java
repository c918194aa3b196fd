/*
 * Unchecked exception with no members; BuildConfig's static initializer catches it and leaves the
 * model-name array null.
 */
package com.ixvano.android.voicecontrollibrary;

public class BuildConfigException extends RuntimeException {
}
