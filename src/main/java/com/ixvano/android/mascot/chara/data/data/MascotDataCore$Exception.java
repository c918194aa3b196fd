/*
 * Unchecked exception that adds no fields or constructors to RuntimeException, so it carries no
 * message of its own.
 */
package com.ixvano.android.mascot.chara.data.data;

public class MascotDataCore$Exception extends RuntimeException {
}
