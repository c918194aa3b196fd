/*
 * Empty RuntimeException subclass; only the default constructor exists, so it carries no message.
 */
package com.ixvano.android.mascot.chara.data.data;

public class DrmUtilsException extends RuntimeException {
}
