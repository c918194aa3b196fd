/*
 * Checks that emitFromStream splits an input stream into byte-array chunks of the given size.
 */
package com.ixvano.android.mascot.ciel;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.util.List;

import io.reactivex.rxjava3.core.Observable;

import org.junit.Test;

public class CielRxFunctionFactoryTest {

    @Test
    public void theHeadsetStreamIsReadInChunks() {
        byte[] data = {1, 2, 3, 4, 5};
        List<Object> chunks = Observable.create(emitter ->
                CielRxFunctionFactory.emitFromStream(2, new ByteArrayInputStream(data), emitter))
                .toList().blockingGet();
        // Five bytes at chunk size 2 give 2 + 2 + 1, so three chunks, the last holding one byte.
        // The stream's end must also complete the Observable, or toList would not return.
        assertEquals(3, chunks.size());
        assertEquals(1, ((byte[]) chunks.get(2)).length);
    }
}
