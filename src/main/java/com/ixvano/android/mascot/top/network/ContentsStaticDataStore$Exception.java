/*
 * Declares an unchecked exception type that adds nothing to RuntimeException.
 */
package com.ixvano.android.mascot.top.network;

public class ContentsStaticDataStore$Exception extends RuntimeException {
}
