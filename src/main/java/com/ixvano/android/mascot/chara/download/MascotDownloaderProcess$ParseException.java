/*
 * Unchecked exception type with nothing beyond RuntimeException.
 */
package com.ixvano.android.mascot.chara.download;

public class MascotDownloaderProcess$ParseException extends RuntimeException {
}
