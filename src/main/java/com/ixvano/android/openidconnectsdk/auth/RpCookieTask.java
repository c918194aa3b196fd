/*
 * One Runnable class carries four background steps of RpCookieAuthenticationActivity. The step is
 * fixed at construction, and run passes the stored activity to the matching static method.
 */
package com.ixvano.android.openidconnectsdk.auth;

// Runs the RpCookieAuthenticationActivity task selected by caseIndex.
public final class RpCookieTask implements Runnable {
    public final int caseIndex;
    public final RpCookieAuthenticationActivity activity;

    public RpCookieTask(
                 RpCookieAuthenticationActivity activity,
                 int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.caseIndex) {
            case 0:
                RpCookieAuthenticationActivity.runUpdateExecutionIdInduction(this.activity);
                return;
            case 1:
                RpCookieAuthenticationActivity.runRequestAuthOrExtractResponse(this.activity);
                return;
            case 2:
                RpCookieAuthenticationActivity.runPrepareGetOneTimeToken(this.activity);
                return;
            // Any index other than 0, 1 or 2 falls through to runPrepareIdApp.
            default:
                RpCookieAuthenticationActivity.runPrepareIdApp(this.activity);
                return;
        }
    }
}
