/*
 * Carries one toast action for a MascotDownloaderService start id, so it can be posted and run
 * later. Action 0 shows the finish toast, and every other value shows the start toast.
 */
package com.ixvano.android.mascot.chara.download;

/**
 * Runs one of the {@link MascotDownloaderService} toast actions for the given start id.
 */
public final class MascotDownloaderRunnable implements Runnable {
    public final int action;
    public final MascotDownloaderService service;
    public final int startId;

    public MascotDownloaderRunnable(MascotDownloaderService service, int startId, int action) {
        this.action = action;
        this.service = service;
        this.startId = startId;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                MascotDownloaderService.showFinishToastById(service, startId);
                break;
            // Any non-zero action, not only one value, takes this branch.
            default:
                MascotDownloaderService.showStartToastById(service, startId);
                break;

        }
    }
}
