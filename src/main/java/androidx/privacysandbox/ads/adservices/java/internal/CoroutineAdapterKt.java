package androidx.privacysandbox.ads.adservices.java.internal;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import kotlin.Unit;
import kotlinx.coroutines.Deferred;

/**
 * The body of the app's Deferred-to-ListenableFuture adapter (the shared callback a_2 calls it
 * as its Resolver): the completer gets the Deferred's value, its failure, or its cancellation.
 */
public final class CoroutineAdapterKt {
    private CoroutineAdapterKt() {
    }

    @SuppressWarnings("unchecked")
    public static Object a(Deferred deferred, Object tag, CallbackToFutureAdapter.Completer completer) {
        deferred.invokeOnCompletion(cause -> {
            if (cause instanceof java.util.concurrent.CancellationException) {
                completer.setCancelled();
            } else if (cause != null) {
                completer.setException(cause);
            } else {
                completer.set(deferred.getCompleted());
            }
            return Unit.INSTANCE;
        });
        return tag;
    }
}
