/*
 * An RxJava Action whose run picks one of three handlers by the index fixed at construction. Index
 * 0 and 1 go to the ContentsLayoutBase complete and finally handlers, and any other value goes to
 * TabContentsFragment. target must be an instance of the class the chosen branch casts to.
 */
package com.ixvano.android.mascot.top.ui;

import io.reactivex.rxjava3.functions.Action;

public final class ContentsRunnableAction implements Action {
    public final int switchIndex;
    public final Object target;

    public ContentsRunnableAction(Object listFilterFragment, int detailFragment) {
        this.switchIndex = detailFragment;
        this.target = listFilterFragment;
    }

    @Override
    public final void run() {
        switch (this.switchIndex) {
            case 0:
                ContentsLayoutBase.onContentsActionComplete((ContentsLayoutBase) this.target);
                return;
            case 1:
                ContentsLayoutBase.onContentsActionFinally((ContentsLayoutBase) this.target);
                return;
            default:
                // Every index other than 0 and 1, for example 2 or -1, lands here.
                TabContentsFragment.clearNullRequestDisposable((TabContentsFragment) this.target);
                return;
        }
    }
}
