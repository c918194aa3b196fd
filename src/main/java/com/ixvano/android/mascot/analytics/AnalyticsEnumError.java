/*
 * Unchecked exception with an empty body; it adds no state.
 */
package com.ixvano.android.mascot.analytics;

public class AnalyticsEnumError extends RuntimeException {

}
