package androidx.fragment.app;

/**
 * SpecialEffectsController.Operation is package-private in androidx.fragment 1.3.6. The app's shared callback
 * (app.integrations.LibraryCallbackAdapter, as a CancellationSignal listener) cancels an operation through this
 * class, as the operation's own cancellation listener does.
 */
public final class SpecialEffectsOperations {
    private SpecialEffectsOperations() {
    }

    /** operation must be a SpecialEffectsController.Operation. */
    public static void cancel(Object operation) {
        ((SpecialEffectsController.Operation) operation).cancel();
    }
}
