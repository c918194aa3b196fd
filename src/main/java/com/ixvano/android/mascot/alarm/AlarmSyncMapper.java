/*
 * RxJava Function that turns each incoming request id into the post observable that
 * AlarmServerSyncTask builds from the stored task and parameter map.
 */
package com.ixvano.android.mascot.alarm;

import io.reactivex.rxjava3.functions.Function;

import java.util.HashMap;
import java.util.Map;

public final class AlarmSyncMapper implements Function {
    public final AlarmServerSyncTask synctask;
    public final Map requestParams;

    /**
     * The map is kept as given, without a copy.
     */
    public AlarmSyncMapper(AlarmServerSyncTask task, HashMap lambdaHash) {
        this.synctask = task;
        this.requestParams = lambdaHash;
    }

    @Override
    public final Object apply(Object requestId) {
        AlarmServerSyncTask task = this.synctask;
        Map params = this.requestParams;
        // Items must be Strings; anything else fails here with ClassCastException.
        String requestIdStr = (String) requestId;
        return AlarmServerSyncTask.createPostObservable(task, params, requestIdStr);
    }
}
