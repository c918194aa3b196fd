// Stand-in for Firebase's Deferred component (com.google.firebase:firebase-components, not served): a component
// that may become available later; its handler runs with the component's provider once it is there.
package com.google.firebase.inject;

public interface Deferred<T> {
    interface DeferredHandler<T> {
        void handle(Provider<T> provider);
    }

    void whenAvailable(DeferredHandler<T> handler);
}
