/*
 * Forwards to androidx.activity.result.b.c, passing the number first and the text second.
 */
package com.ixvano.okhttp3;

public final class StringHelper {

	public static String wrap(String text, int number) {
		return androidx.activity.result.b.c(number, text);
	}
}
