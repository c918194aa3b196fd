/*
 * Tracks which completion events a run must wait for and what each one reported, so callers learn
 * when every expected step has finished or one has failed. addNeedCheckCompletedKind registers a
 * kind as pending, setResult marks it done and hands the callback an overall verdict, and reset
 * empties the list between runs. Every method except getItemList reads or changes the list only
 * while holding lock. findByKind relies on its callers to hold that lock.
 */
package com.ixvano.android.voicecontrollibrary.localsdkwrap.impl;

import com.ixvano.android.voicecontrollibrary.LogMessageBuilder;
import com.ixvano.android.voicecontrollibrary.http2.http2response.MicGainAnalyze$1;
import jp.co.garrebex.vrg.local.ext.Ret;
import jp.co.brimeto.vgate.asr.StopCause;
import com.ixvano.android.voicecontrollibrary.util.DcmLog;

import java.util.ArrayList;
import java.util.List;

public class CompletedManager {
    private static final String EMPTY = "";
    private final Object lock = new Object();
    /**
     * Entries stay in registration order, and setResult walks them in that order, which decides
     * which entry it reports.
     */
    private List<CompletedResult> completedResults = new ArrayList<>();

    /**
     * One expected completion. It starts pending, and only setResult fills it in, by writing the
     * private fields directly.
     */
    public class CompletedResult {
        private final CompletedKind kind;
        private boolean completed;
        private Ret ret;
        private StopCause stopCause;
        private int moduleRet;

        public CompletedResult(CompletedKind kind) {
            this.kind = kind;
            this.completed = false;
        }

        public boolean isCompleted() { return completed; }

        public void setCompleted(boolean completed) { this.completed = completed; }

        public Ret getRet() { return ret; }

        public StopCause getStopCause() { return stopCause; }

        public CompletedKind getCompletedKind() { return kind; }

        public int getModuleRet() {
            return moduleRet;
        }
    }

    /**
     * Returns the first entry whose kind isSame as the argument, or null if none does; every
     * caller holds lock while calling it.
     */
    private CompletedResult findByKind(CompletedKind kind) {
        CompletedResult result = null;

        try {
            for (CompletedResult item : completedResults) {
                if (item.kind.isSame(kind)) {
                    result = item;
                    break;
                }
            }
        } catch (CompletedManager$ArrayOutOfBoundsException e) {
        }

        return result;
    }

    public CompletedResult getCompletedResultByKind(CompletedKind kind) {
        synchronized (lock) {
            CompletedResult item = findByKind(kind);
            return item;
        }
    }

    /**
     * When the recording stop cause is API or END_OF_DATA, the cause from the VRVAD entry is
     * returned instead, or failing that the one from the ATSR recognizer entry. The result is null
     * when no record-stopped entry exists, and also when a substitute entry exists but has no
     * result yet.
     */
    public StopCause getRecordStoppedStopCause() {
        StopCause stopCause = null;

        synchronized (lock) {
            CompletedResult completedResult = findByKind(CompletedKind.KIND_RECORD_STOPPED);
            if (completedResult != null) {
                stopCause = completedResult.stopCause;
            }

            if (stopCause == StopCause.API || stopCause == StopCause.END_OF_DATA) {
                CompletedResult vrVad = findByKind(CompletedKind.KIND_VRVAD);
                if (vrVad == null) {
                    vrVad = findByKind(CompletedKind.KIND_RECOGNIZER_ATSR);
                }
                if (vrVad != null) {
                    stopCause = vrVad.stopCause;
                }
            }
        }
        return stopCause;
    }

    public void addNeedCheckCompletedKind(CompletedKind kind) {
        StringBuilder message = new StringBuilder();
        message.append(MicGainAnalyze$1.substring(3, ""));
        LogMessageBuilder.appendAndLog(message, kind.getString(),
                MicGainAnalyze$1.substring(741, ""), MicGainAnalyze$1.substring(5, ""));

        // An existing entry of the same kind is removed first, so the kind appears once, at the
        // end of the list, and any earlier result for it is discarded.
        synchronized (lock) {
            CompletedResult item = findByKind(kind);
            if (item != null) {
               DcmLog.debug(MicGainAnalyze$1.substring(969, ""), MicGainAnalyze$1.substring(611, ""),
                        new StringBuilder().append(MicGainAnalyze$1.substring(5, "")).append(kind.getString()).toString());
                completedResults.remove(item);
            }

            if (completedResults != null) {
                completedResults.add(new CompletedResult(kind));
            }
        }
    }

    /**
     * Records the result on every entry of the given kind, then reports allCompleted as true only
     * when no entry is still pending. Example: with A and B pending, setResult(A, OK) reports
     * false with A, and a later setResult(B, OK) reports true with B.
     */
    public void setResult(CompletedKind kind, Ret ret, StopCause stopCause,
            int moduleRet, CompletedManagerCallback callback) {

        CompletedResult completedResult = null;

        boolean allCompleted = true;
        synchronized (lock) {
            for (CompletedResult item : completedResults) {
                if (item.kind.isSame(kind)) {
                    item.completed = true;
                    item.ret = ret;
                    item.stopCause = stopCause;
                    item.moduleRet = moduleRet;
                    completedResult = item;
                }
                // a completed item with a non-OK result ends the check early
                if (item.completed && item.ret != Ret.OK) {
                    allCompleted = true;
                    completedResult = item;
                    break;
                }
                if (!item.completed) {
                    allCompleted = false;
                }
            }
        }
        // The callback runs after the lock is released. completedResult is null when no entry
        // matched and none had failed.
        if (callback != null) { callback.result(allCompleted, completedResult); }
    }
    public void reset() {
        synchronized (lock) {
            if (completedResults != null) {
                completedResults.clear();
            }
        }
    }

    public List<CompletedResult> getItemList() { return completedResults; }

    public interface CompletedManagerCallback {
        void result(Boolean allCompleted, CompletedResult completedResult);
    }
}
