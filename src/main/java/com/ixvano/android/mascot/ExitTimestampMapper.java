/*
 * Maps an ApplicationExitInfo to its timestamp, boxed as a Long, for use as a Function over exit
 * records.
 */
package com.ixvano.android.mascot;

import android.app.ApplicationExitInfo;

import java.util.function.Function;

public final class ExitTimestampMapper implements Function {

    @Override
    public final Object apply(Object obj) {
        return ((ApplicationExitInfo) obj).getTimestamp();
    }
}
