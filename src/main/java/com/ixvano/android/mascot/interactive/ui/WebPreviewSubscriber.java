/*
 * Serves as both an RxJava ObservableOnSubscribe and a web view load listener, holding an owner
 * and an argument as plain Objects that each path casts differently. The load callback ignores the
 * kind and always forwards to VoiceInteractiveView. subscribe uses the kind to start either an
 * audio preview image fetch or a news list fetch, handing over the emitter.
 */
package com.ixvano.android.mascot.interactive.ui;

import android.webkit.WebView;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

import java.net.MalformedURLException;

/**
 * サブスクライブ処理とWebViewのロード完了通知を振り分けるクラス。
 */
public final class WebPreviewSubscriber
implements ObservableOnSubscribe,
        WebViewPreviewInfo.WebEventListener {
    /** データ処理用オブジェクト */
    public final Object owner;
    /** 選択処理用パラメータ */
    public final Object argument;
    /** 処理分岐用のタイプ */
    public final int kind;

    /**
     * コンストラクタ
     * @param _owner オブジェクト
     * @param _argument パラメータ
     * @param _kind 処理分岐のためのタイプ
     */
    public WebPreviewSubscriber(final Object _owner,
                                final Object _argument,
                                final int _kind) {
        super();
        this.kind = _kind;
        this.owner = _owner;
        this.argument = _argument;
    }

    /**
     * WebViewのロード完了時に呼ばれる
     * @param webView ロードされたwebView
     * @param mostRecentVisitedUrl 呼び出しURL
     */
    @Override
    public void onLoadFinished(final WebView webView,
                               final String mostRecentVisitedUrl) {
        // Works only when the instance was built with a VoiceInteractiveView owner and a
        // PreviewInfo argument; other pairings fail with ClassCastException here.
        VoiceInteractiveView.onWebViewLoadRequest(
                (VoiceInteractiveView) this.owner,
                (PreviewInfo) this.argument,
                webView,
                mostRecentVisitedUrl);
    }

    /**
     * 処理のサブスクライブを実行する
     * @param emitter エミッター
     * @throws MalformedURLException URLが不正な場合
     */
    @Override
    public void subscribe(final ObservableEmitter emitter) throws MalformedURLException {
        // Both branches read the argument as a String, and any MalformedURLException from either
        // is not caught here but leaves subscribe to its caller.
        switch (this.kind) {
            // 処理内容に対応する場合分け
            case 0: {
                AudioControlPreviewInfo.fetchImage(
                        (AudioControlPreviewInfo) this.owner,
                        (String) this.argument, emitter);
                break;
            }
            // Every kind other than 0 treats the owner as a NewsListAdapter.
            default: {
                NewsPreviewInfo.NewsListAdapter.fetchFromUrl(
                        (NewsPreviewInfo.NewsListAdapter) this.owner,
                        (String) this.argument, emitter);
                break;
            }
        }
    }
}
