// Stand-in for Google datatransport's Transformer (com.google.android.datatransport:transport-api, not served):
// turns an event payload into the bytes a transport sends.
package com.google.android.datatransport;

public interface Transformer<T, U> {
    U apply(T input);
}
