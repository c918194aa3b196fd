/*
 * Adapts one KeyWordModelInfoManager and one ModelDownloadInfo to both the RxJava subscribe
 * callback and the HTTP response-parsing interface. Each callback is forwarded to a static method
 * on KeyWordModelInfoManager together with the stored pair. The class holds no other state, and
 * both fields are fixed at construction.
 */
package com.ixvano.android.mascot.voiceassist.keyword;

import com.ixvano.android.mascot.frameworks.rx.RxHttpObservableBuilder;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

import java.io.IOException;
import java.net.HttpURLConnection;

/**
 * ダウンロード処理を行う.
 */
public final class ModelDownloadSubscriber implements
        ObservableOnSubscribe, RxHttpObservableBuilder.ResponseParseInterface
{
    public final KeyWordModelInfoManager.ModelDownloadInfo downloadInfo;
    public final KeyWordModelInfoManager manager;


    public ModelDownloadSubscriber(KeyWordModelInfoManager manager,
                                           KeyWordModelInfoManager.ModelDownloadInfo downloadInfo)
    {
        this.manager = manager;
        this.downloadInfo = downloadInfo;
    }


    @Override
    public void subscribe(ObservableEmitter response)
    {
        // Runs when an observer subscribes; the emitter is passed on unchanged along with the
        // stored manager and download info.
        KeyWordModelInfoManager.subscribeModelDownload(manager, downloadInfo,
                response);
    }


    @Override
    public Object parseResponse(
            HttpURLConnection response) throws IOException
    {
        // Whatever the manager returns becomes this parser's result, and an IOException raised
        // while reading the connection propagates to the caller.
        return KeyWordModelInfoManager.parseModelResponse(manager, downloadInfo,
                response);
    }
}
