/*
 * Unchecked exception type; only RuntimeException's behaviour applies here.
 */
package com.ixvano.android.voicecontrollibrary.http2.util;

public class HashCryptManagerUtil$IOException extends RuntimeException {
}
