/*
 * Connects TabContentsFragment's first-tab loading callbacks to an RxJava ObservableEmitter held
 * for the life of the listener. On success it records the loaded tab id as the layout's
 * mCurrentTabId, emits Boolean.TRUE and completes. On failure it emits an error built from the
 * second argument. Both callbacks return at once if the subscriber has already disposed.
 */
package com.ixvano.android.mascot.top.ui;

import io.reactivex.rxjava3.core.Emitter;
import io.reactivex.rxjava3.core.ObservableEmitter;

class TabContentsLayout$5 implements TabContentsFragment.OnFirstTabContentLoadingListener {
    final TabContentsLayout this$0;
    final ObservableEmitter val$emitter;

    public TabContentsLayout$5(TabContentsLayout this$0, ObservableEmitter observableEmitter) {
        this.this$0 = this$0;
        this.val$emitter = observableEmitter;
    }

    @Override
    public void onComplete(String str) {
        // A disposed emitter means no subscriber is listening any more, so neither the tab id nor
        // any event is delivered.
        if (this.val$emitter.isDisposed()) {
            return;
        }
        ContentsLayoutBase contentsLayoutBase = this.this$0;
        int parseInt = Integer.parseInt("0");
        Emitter emitter = null;
        int i;
        TabContentsLayout$5 listener;
        if (parseInt != 0) {
            i = 13;
            listener = null;
        } else {
            // The current tab id is stored before emitting, so subscribers reacting to the TRUE
            // value already see the new tab.
            contentsLayoutBase.mCurrentTabId = str;
            i = 10;
            listener = this;
        }
        Boolean bool;
        if (i != 0) {
            emitter = listener.val$emitter;
            bool = Boolean.TRUE;
        } else {
            bool = null;
        }
        // onNext has to come before onComplete, because items emitted after completion are not
        // delivered.
        emitter.onNext(bool);
        this.val$emitter.onComplete();
    }

    @Override
    public void onFailed(String str, String str2) {
        try {
            if (this.val$emitter.isDisposed()) {
                return;
            }
            // Only the second argument becomes the Throwable message, and the first argument is
            // not used.
            this.val$emitter.onError(new Throwable(str2));
        } catch (TabContentsLayout$IOException e) {
        }
    }
}
