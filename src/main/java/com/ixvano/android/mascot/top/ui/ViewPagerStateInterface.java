/*
 * Contract for receiving a true/false view pager state flag.
 */
package com.ixvano.android.mascot.top.ui;

/**
 * ViewPagerの状態を設定するインターフェース
 */
public interface ViewPagerStateInterface {
    public void setViewPagerStatus(boolean state);
}
