/*
 * Static entry points that drive an external measurement library without ever blocking the caller.
 * accumulateNetworkData creates one MeasurementId and starts a location-and-network measurement
 * and an RTT measurement on it. Each measurement is launched as a GlobalScope future whose body is
 * a RequestDispatchFunction, and a dedicated thread then waits on that future and drops its
 * result. Sending results and deleting measurements each run on a thread of their own. The static
 * *Coroutine methods are the targets RequestDispatchFunction calls back into. DAppModuleException
 * is caught and discarded on these paths, so callers get no error signal, and the inner helpers
 * return null instead.
 */
package com.ixvano.android.mascot.utils.dappmodule;

import java.util.Calendar;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;

import jp.co.ixvano.dappmodule.library.DAppModule;
import jp.co.ixvano.dappmodule.library.domain.request.DeleteMeasurementsRequest;
import jp.co.ixvano.dappmodule.library.domain.request.MeasureLocationAndNetworkRequest;
import jp.co.ixvano.dappmodule.library.domain.request.MeasureRttRequest;
import jp.co.ixvano.dappmodule.library.domain.request.SendMeasurementResultRequest;
import jp.co.ixvano.dappmodule.library.domain.result.MeasureLocationAndNetworkResult;
import jp.co.ixvano.dappmodule.library.domain.result.MeasureRttResult;
import jp.co.ixvano.dappmodule.library.domain.vo.MeasurementId;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.future.FutureKt;

public class DAppModuleWrapper {
    private static final String CLASS = "DAppModuleWrapper";

    /**
     * Both measurements use the same id and are launched one after the other without waiting, so
     * they run concurrently and this method returns before either finishes. If getId swallowed a
     * failure, the null it returns is passed on to both request builders.
     */
    public static void accumulateNetworkData() {
        try {
            final MeasurementId id = getId();
            locationAndNetworkQualityCollection(id);
            measureRtt(id);
        } catch (DAppModuleException e) {
        }
    }

    /**
     * Returns as soon as the thread is started. This catch only covers creating and starting the
     * thread; failures during the send are caught inside the thread's run().
     */
    public static void sendNetworkPerformanceLog() {
        try {
            SendMeasurementResultThread sendMeasurementResultThread = new SendMeasurementResultThread();
            sendMeasurementResultThread.start();
        } catch (DAppModuleException e) {
        }
    }

    /**
     * Deletes from the epoch up to a fixed far-future instant in the device's default time zone,
     * so the range spans everything recorded before that instant. Every field down to MILLISECOND
     * is set explicitly, so no part of the current time is left in the upper bound.
     */
    public static void deleteMeasurements() {
        final Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, 2099);
        calendar.set(Calendar.MONTH, 12);
        calendar.set(Calendar.DAY_OF_MONTH, 31);
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);

        // Zero is the epoch in milliseconds, the lowest bound the range can take for past
        // timestamps.
        final long since = 0L;
        final long until = calendar.getTimeInMillis();
        deleteMeasurements(since, until);
    }

    /**
     * Both bounds are epoch milliseconds and are handed unchanged to the request builder inside
     * DeleteMeasurementsThread. The method returns immediately, and deletion happens later on that
     * thread.
     */
    public static void deleteMeasurements(long since, long until) {
        try {
            DeleteMeasurementsThread deleteMeasurementsThread = new DeleteMeasurementsThread(since, until);
            deleteMeasurementsThread.start();
        } catch (DAppModuleException e) {
        }
    }

    /**
     * Target of RequestDispatchFunction for any index other than 0 or 1. It hands the continuation
     * straight to the library's suspending call, so under the Kotlin continuation convention the
     * return value is either the result or the suspension marker.
     */
    public static Object measureLocationAndNetworkCoroutine(MeasureLocationAndNetworkRequest request
            , CoroutineScope coroutineScope, Continuation continuation) {
        return measureLocationAndNetworkInner(request, coroutineScope, continuation);
    }

    /**
     * Returns null only when the library call throws DAppModuleException synchronously. Any other
     * exception propagates into the future.
     */
    private static Object measureLocationAndNetworkInner(MeasureLocationAndNetworkRequest request
            , CoroutineScope coroutineScope, Continuation continuation) {
        try {
            return DAppModule.measureLocationAndNetwork(request, continuation);
        } catch (DAppModuleException e) {
        }
        return null;
    }

    /**
     * Target of RequestDispatchFunction for index 1, and it returns the library's result or
     * suspension marker.
     */
    public static Object measureRttCoroutine(MeasureRttRequest request, CoroutineScope coroutineScope, Continuation continuation) {
        return measureRttInner(request, coroutineScope, continuation);
    }

    private static Object measureRttInner(MeasureRttRequest request, CoroutineScope coroutineScope, Continuation continuation) {
        try {
            return DAppModule.measureRtt(request, continuation);
        } catch (DAppModuleException e) {
        }
        return null;
    }

    /**
     * The future returned by getNetworkInfoResult is ignored here because the watcher thread
     * started there waits on it.
     */
    private static void locationAndNetworkQualityCollection(MeasurementId id) {
        try {
            final MeasureLocationAndNetworkRequest networkRequest =
                    new MeasureLocationAndNetworkRequest.Builder(id).build();
            getNetworkInfoResult(networkRequest);
        } catch (DAppModuleException e) {
        }
    }

    /**
     * Builds an RTT request for the shared id. As with the location request, the returned future
     * is left to its watcher thread.
     */
    private static void measureRtt(MeasurementId id) {
        try {
            final MeasureRttRequest request =
                    new MeasureRttRequest.Builder(id).build();
            getMttResult(request);
        } catch (DAppModuleException e) {
        }
    }

    /**
     * FutureKt.future starts the coroutine at once (CoroutineStart.DEFAULT), and with GlobalScope
     * and an empty context it runs on the default dispatcher. Index 1 makes
     * RequestDispatchFunction call measureRttCoroutine. A thread is then started to block on the
     * future, so this method itself never waits.
     */
    private static CompletableFuture<MeasureRttResult> getMttResult(MeasureRttRequest request) {
        final CompletableFuture<MeasureRttResult> result =
                FutureKt.future(GlobalScope.INSTANCE,
                        EmptyCoroutineContext.INSTANCE,
                        CoroutineStart.DEFAULT,
                        new RequestDispatchFunction(request, 1));
        final RttInfoResultThread rttInfoResultThread = new RttInfoResultThread(result);
        rttInfoResultThread.start();
        return result;
    }

    /**
     * Same pattern as getMttResult, but index 2 falls into RequestDispatchFunction's default
     * branch, which routes to measureLocationAndNetworkCoroutine.
     */
    private static CompletableFuture<MeasureLocationAndNetworkResult> getNetworkInfoResult(MeasureLocationAndNetworkRequest request) {
        final CompletableFuture<MeasureLocationAndNetworkResult> result =
                FutureKt.future(GlobalScope.INSTANCE,
                        EmptyCoroutineContext.INSTANCE,
                        CoroutineStart.DEFAULT,
                        new RequestDispatchFunction(request, 2));
        final NetworkInfoResultThread networkInfoResultThread = new NetworkInfoResultThread(result);
        networkInfoResultThread.start();
        return result;
    }

    /**
     * Returns null if MeasurementId.create throws DAppModuleException, and callers carry on with
     * that null.
     */
    private static MeasurementId getId() {
        try {
            return MeasurementId.create();
        } catch (DAppModuleException e) {
        }
        return null;
    }

    /**
     * Waits on one RTT future off the caller's thread. The value read is assigned to a local and
     * dropped, so the thread only observes completion.
     */
    public static class RttInfoResultThread extends Thread {
        private static final String LOCAL_THREAD_CLASS = "RTTInfoResultThread";

        /**
         * Static, so every instance shares it, and run() reads whichever future the most recent
         * constructor call stored.
         */
        private static CompletableFuture<MeasureRttResult> sResult;

        public RttInfoResultThread(CompletableFuture<MeasureRttResult> result) {
            sResult = result;
        }

        @Override
        public void run() {
            // get() blocks until the coroutine completes. A failure inside the coroutine arrives
            // as ExecutionException, and both that and an interrupt are ignored.
            try {
                final MeasureRttResult result = sResult.get();
            } catch (ExecutionException e) {
            } catch (InterruptedException e) {
            }
        }
    }

    /**
     * Waits on one location-and-network future and drops the value, mirroring RttInfoResultThread.
     */
    public static class NetworkInfoResultThread extends Thread {
        private static final String LOCAL_THREAD_CLASS = "NetworkInfoResultThread";

        /**
         * Shared across all instances, and it holds the future from the latest constructor call.
         */
        private static CompletableFuture<MeasureLocationAndNetworkResult> sResult;

        public NetworkInfoResultThread(CompletableFuture<MeasureLocationAndNetworkResult> result) {
            sResult = result;
        }

        @Override
        public void run() {
            try {
                final MeasureLocationAndNetworkResult result = sResult.get();
            } catch (ExecutionException e) {
            } catch (InterruptedException e) {
            }
        }
    }

    /**
     * The constructor is private, so only the enclosing class creates this thread, through
     * sendNetworkPerformanceLog.
     */
    public static class SendMeasurementResultThread extends Thread {
        private static final String LOCAL_THREAD_CLASS = "SendMeasurementResultThread";

        private SendMeasurementResultThread() {
        }


        @Override
        public void run() {
            // Builds a request with no parameters set and calls the library directly, without a
            // continuation, so the send runs on this thread.
            try {
                final SendMeasurementResultRequest request
                        = new SendMeasurementResultRequest.Builder().build();
                DAppModule.sendMeasurementResult(request);
            } catch (DAppModuleException e) {
            }

        }
    }

    /**
     * Carries the delete bounds to a background thread and also hosts the static target for
     * dispatch index 0.
     */
    public static class DeleteMeasurementsThread extends Thread {
        private static final String LOCAL_THREAD_CLASS = "DeleteMeasurementsThread";

        /**
         * Static, so the bounds are shared by all instances and hold the values from the latest
         * constructor call.
         */
        private static long sSince;
        private static long sUntil;

        public DeleteMeasurementsThread(long since, long until) {
            sSince = since;
            sUntil = until;
        }

        /**
         * Called by RequestDispatchFunction for index 0, and it returns the library's result or
         * suspension marker.
         */
        public static Object deleteMeasurementsCoroutine(DeleteMeasurementsRequest request
                , CoroutineScope coroutineScope, Continuation continuation) {
            return deleteMeasurementsInner(request, coroutineScope, continuation);
        }

        /**
         * Returns null only if the library throws DAppModuleException before suspending.
         */
        private static Object deleteMeasurementsInner(DeleteMeasurementsRequest request
                , CoroutineScope coroutineScope, Continuation continuation) {
            try {
                return DAppModule.deleteMeasurements(request, continuation);
            } catch (DAppModuleException e) {
            }
            return null;
        }


        @Override
        public void run() {
            // Launches the delete coroutine with index 0 and ends straight away. Nothing keeps or
            // waits on the returned future, so any outcome of the delete is never observed.
            final DeleteMeasurementsRequest request =
                    new DeleteMeasurementsRequest.Builder()
                            .since(sSince)
                            .until(sUntil)
                            .build();
            FutureKt.future(GlobalScope.INSTANCE,
                    EmptyCoroutineContext.INSTANCE,
                    CoroutineStart.DEFAULT,
                    new RequestDispatchFunction(request, 0));
        }
    }

}
