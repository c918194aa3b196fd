/*
 * Unchecked exception that MascotData catches to return null, false or nothing.
 */
package com.ixvano.android.mascot.chara.data.data;

@SuppressWarnings("serial")
public class MascotDataNullException extends RuntimeException {
}
