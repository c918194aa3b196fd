/*
 * Receives user-activity notices with a reason code, optionally with rule and option strings.
 */
package com.ixvano.android.mascot.chara.view;

public interface UserActivityListener
{
    int REASON_TOUCH_DOWN   =   1;

    int REASON_UPDATE_EVENT =   2;

    void onUserActivity(int reason);

    void onUserActivity(int reason, String rule, String option);
}
