/*
 * Adapts a CategoryDownloadService callback to an RxJava Action, so one of its two static handlers
 * can run where an Action is expected.
 */
package com.ixvano.android.mascot.interactive.category;

import io.reactivex.rxjava3.functions.Action;

public final class CategoryDownloadAction implements Action {

    public final CategoryDownloadService service;

    public final int mode;

    public CategoryDownloadAction(CategoryDownloadService service, int mode) {
        this.mode = mode;
        this.service = service;
    }

    @Override
    public void run() {
        // Mode 0 picks the completion handler; any other value, not just 1, picks the finish
        // handler.
        if(mode == 0) CategoryDownloadService.onDownloadCompleted(service);
        else CategoryDownloadService.onDownloadFinished(service);
    }

}
