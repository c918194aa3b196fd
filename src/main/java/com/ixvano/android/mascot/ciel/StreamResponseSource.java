/*
 * One class that fills two roles, set by its constructor. Built with an InputStream, it acts as an
 * ObservableOnSubscribe that passes the stream and value to CielRxFunctionFactory.emitFromStream.
 * Built with a Context, it acts as an HTTP response parser that passes them to
 * RemoteConfigUtils.parseConfigResponse. Each method casts target to the type it needs, so calling
 * the method of the other role throws ClassCastException.
 */
package com.ixvano.android.mascot.ciel;

import android.content.Context;

import com.ixvano.android.mascot.frameworks.rx.RxHttpObservableBuilder;
import com.ixvano.android.mascot.remoteconfig.RemoteConfigUtils;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

public final class StreamResponseSource implements ObservableOnSubscribe, RxHttpObservableBuilder.ResponseParseInterface {
    public final int value;
    /**
     * Holds either the InputStream or the Context, depending on which constructor was used.
     */
    public final Object target;

    public StreamResponseSource(int i, InputStream inputStream) {
        this.value = i;
        this.target = inputStream;
    }

    @Override
    public Object parseResponse(HttpURLConnection httpURLConnection) throws IOException {
        return RemoteConfigUtils.parseConfigResponse((Context) this.target, this.value, httpURLConnection);
    }

    @Override
    public void subscribe(ObservableEmitter observableEmitter) throws IOException {
        CielRxFunctionFactory.emitFromStream(this.value, (InputStream) this.target, observableEmitter);
    }

    public StreamResponseSource(Context context, int i) {
        this.target = context;
        this.value = i;
    }

}
