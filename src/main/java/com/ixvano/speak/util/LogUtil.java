package com.ixvano.speak.util;

/**
 * Every method has an empty body, so nothing is logged. Callers still build their message strings
 * before each call.
 */
public class LogUtil {

	/* does not throw */
public static void v(String tag, String msg) {
}
	/* does not throw */
public static void d(String tag, String msg) {
}
	/* does not throw */
public static void i(String tag, String msg) {
}
	/* does not throw */
public static void w(String tag, String msg) {
}
	/* does not throw */
public static void e(String tag, String msg) {
}
	/* does not throw */
public static void v(String tag, String msg, Throwable ex) {
}
	/* does not throw */
public static void d(String tag, String msg, Throwable ex) {
}
	/* does not throw */
public static void i(String tag, String msg, Throwable ex) {
}
	/* does not throw */
public static void w(String tag, String msg, Throwable ex) {
}
	/* does not throw */
public static void e(String tag, String msg, Throwable ex) {
}
	/* does not throw */
public static void w(String tag, Throwable ex) {
}
}
