/*
 * A VADResultStream that accepts nothing: it ignores the listener and detection info, reports zero
 * writable samples, and returns 0 from write without reading the array.
 */
package com.ixvano.android.voicecontrollibrary.localsdkwrap.impl;

import jp.co.garrebex.vrg.local.common.StreamListener;
import jp.co.garrebex.vrg.local.common.VADResultStream;

public class NullVadResultStream implements VADResultStream {
    @Override
    public void setListener(StreamListener listener) {
    }

    @Override
    public int getWritableSampleCount() {
        return 0;
    }

    @Override
    public int write(short[] samples) {
        return 0;
    }

    @Override
    public void setDetectInfo(DetectType type, byte[] result) {

    }
}
