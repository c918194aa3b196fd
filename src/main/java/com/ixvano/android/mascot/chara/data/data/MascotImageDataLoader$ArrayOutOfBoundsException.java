/*
 * Unchecked exception with no members; the image loader's methods catch and ignore it.
 */
package com.ixvano.android.mascot.chara.data.data;

public class MascotImageDataLoader$ArrayOutOfBoundsException extends RuntimeException {
}
