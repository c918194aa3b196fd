/*
 * Wraps one command parameter given at construction; there is no setter, so getOrderParam always
 * returns that same reference.
 */
package com.ixvano.android.mascot.externals.schedulememo.interpretation;

final public class OrderInfo {
    private static final boolean DEBUG = false;

    private CommandParameter mOrderParam;

    public OrderInfo(CommandParameter param) {
        mOrderParam = param;
    }

    public CommandParameter getOrderParam() {
        return mOrderParam;
    }
}
