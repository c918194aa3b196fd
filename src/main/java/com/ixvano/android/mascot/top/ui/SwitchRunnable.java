/*
 * Runs one deferred UI step on a target object; an integer kind fixed at construction picks the
 * step. Kind 2 refreshes a NativeContentsFragment, kind 1 resumes a pending activity start on a
 * ContentsDetailLayout, kind 0 shows an auth error through TabContentsLayout$7, and kind 3
 * completes the left menu on a NonTabContentsLayout. Any other kind runs TabContentsLayout's
 * deferred startup. The target is held as Object and cast only in run, so a target that does not
 * match its kind throws ClassCastException when the runnable executes, not when it is built.
 */
package com.ixvano.android.mascot.top.ui;

/**
 * Top画面用
 * Runnable処理
 *
 */
public final class SwitchRunnable implements Runnable {
    /**
     * TabContentsLayout$7用
     */
    private static final int TAB_CONTENTS_LAYOUT_$7 = 0;
    /**
     * ContentsDetailLayout用
     */
    private static final int CONTENTS_DETAIL_LAYOUT = 1;
    /**
     * NativecontentsFragment用
     */
    private static final int NATIVE_CONTENTS_FRAGMENT = 2;
    /**
     * NonTabContentsLayout用
     */
    private static final int NON_TAB_CONTENTS_LAYOUT = 3;

    /**
     * 実行する処理の種類
     */
    public final int kind;
    /**
     * TargetObject
     */
    public final Object mTargetObject;

    /**
     * constructor
     *
     * @param targetObject TargetObject
     * @param kind         実行する処理の種類(それ以外はTabContentsLayout用)
     */
    public SwitchRunnable(Object targetObject, int kind) {
        this.kind = kind;
        mTargetObject = targetObject;
    }

    /**
     * 実行処理
     */
    @Override
    public final void run() {
        // Java matches case labels by value, not by position, so kinds 0 and 3 still reach their
        // own cases even though default is written before them.
        switch (kind) {
            case NATIVE_CONTENTS_FRAGMENT:
                // NativecontentsFragment refreshFragment
                NativeContentsFragment.refreshFragment((NativeContentsFragment) mTargetObject);
                break;
            case CONTENTS_DETAIL_LAYOUT:
                ContentsDetailLayout.resumePendingStartActivity((ContentsDetailLayout) mTargetObject);
                break;
            // Catches every kind outside 0 to 3, for example 7 or -1, so such a runnable needs a
            // TabContentsLayout target.
            default:
                // TabContentsLayout runDeferredStartup
                TabContentsLayout.runDeferredStartup((TabContentsLayout) mTargetObject);
                break;
            case TAB_CONTENTS_LAYOUT_$7:
                // TabContentsLayout$7 runShowAuthError
                TabContentsLayout$7.runShowAuthError((TabContentsLayout$7) mTargetObject);
                break;
            case NON_TAB_CONTENTS_LAYOUT:
                // NonTabContentsLayout onLeftMenuCompleted
                NonTabContentsLayout.onLeftMenuCompleted((NonTabContentsLayout) mTargetObject);
                break;
        }

    }

}
