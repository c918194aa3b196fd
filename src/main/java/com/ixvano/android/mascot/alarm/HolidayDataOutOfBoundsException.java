/*
 * Unchecked exception carrying no message or cause; only the no-argument constructor exists.
 */
package com.ixvano.android.mascot.alarm;

public class HolidayDataOutOfBoundsException extends RuntimeException {
    /**
     * プライマリコンストラクタ
     */
    public HolidayDataOutOfBoundsException() {
        super();
    }
}
