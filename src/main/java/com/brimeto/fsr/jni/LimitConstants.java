/*
 * Shared numeric and character constants; as interface fields they are implicitly public, static
 * and final.
 */
package com.brimeto.fsr.jni;

public interface LimitConstants {
	char NUL_CHAR = '\0';
	int SMALL_BUFFER = 64;
	int MIN_BUFFER = 16;
	int LARGE_BUFFER = 1024;
	int MAX_PORT = 65535;
	int DEFAULT_RETRY = 100;
	int TIMEOUT_MS = 5000;
	int ONE = 1;
	int DEFAULT_LIMIT = 100;
	int MAX_PORT_NO = 65535;
	int MAX_UNSIGNED_16 = 65535;
}
