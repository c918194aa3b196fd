/*
 * Builds and hands out the program's shared OkHttp client, and derives clients with other timeouts
 * from it. The private constructor makes one client with 30-second connect, read and write
 * timeouts that may connect only under the RESTRICTED_TLS spec. That object is held in the static
 * instance, created when the class loads or again by getInstance if that failed. customizeOkHttp
 * asks getInstance for the shared client, cancels every call on its dispatcher and returns a new
 * client built from its settings. The shared client itself is never replaced. Where an
 * OkHttpSingletonException is caught, the public methods return null.
 */
package com.ixvano.android.voicecontrollibrary.http2;

import com.ixvano.android.voicecontrollibrary.util.DcmLog;
import okhttp3.ConnectionPool;
import okhttp3.ConnectionSpec;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

/**
 *  OkHttpインスタンス作成クラス
 *
 *  Http2リクエストのOkHttpSingletonクラスを提供します。
 */
public class OkHttpSingleton {

    private static final String EMPTY = "";
    /**
     * Set once in the constructor; customizeOkHttp only reads it as a template and never
     * overwrites it.
     */
    private OkHttpClient client;

    static {
        // If the constructor throws OkHttpSingletonException, instance stays null and getInstance
        // tries to build it again later.
        try{
            instance = new OkHttpSingleton();
        }catch (OkHttpSingletonException ex){
            instance = null;
        }
    }

    private OkHttpSingleton() {
        DcmLog.enter(StringDecoder.decode("", 407), StringDecoder.decode("", 3));

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // All three timeouts are 30000 ms, that is 30 seconds each.
        builder.connectTimeout(30000, TimeUnit.MILLISECONDS);
        builder.readTimeout(30000, TimeUnit.MILLISECONDS);
        builder.writeTimeout(30000, TimeUnit.MILLISECONDS);

        ConnectionSpec spec = ConnectionSpec.RESTRICTED_TLS;
        builder.connectionSpecs(Collections.singletonList(spec));

        client = builder.build();

        DcmLog.exit(StringDecoder.decode("", 95), StringDecoder.decode("", -43));
    }

    private OkHttpClient getClient() {
        return client;
    }


    private static OkHttpSingleton instance;

    /**
     * インスタンス作成
     *
     * @param timeout タイムアウト値(ミリセカンド)
     * @return OkHttpClientインスタンス
     */
    public static OkHttpClient customizeOkHttp(int timeout) {
        try{
        DcmLog.enter(StringDecoder.decode("", 205), StringDecoder.decode("", 63));

        OkHttpClient newClient;
        OkHttpClient old = getInstance().getClient();

        // Cancel any request
        Dispatcher dispatcher = old.dispatcher();
        // Cancels the queued and running calls of the shared client, so any request still in
        // flight on it ends.
        dispatcher.cancelAll();
        // A new dispatcher keeps the new client's calls apart from the one just cancelled.
        dispatcher = new Dispatcher();

        // The pool keeps at most 5 idle connections and drops each one after 1 minute unused.
        ConnectionPool pool = new ConnectionPool(5, 1, TimeUnit.MINUTES);
        OkHttpClient.Builder builder = old.newBuilder();
        // For example, customizeOkHttp(10000) gives a client whose connect, read and write
        // timeouts are each 10 seconds.
        builder.connectTimeout(timeout, TimeUnit.MILLISECONDS).readTimeout(timeout, TimeUnit.MILLISECONDS).writeTimeout(timeout, TimeUnit.MILLISECONDS);
        builder.dispatcher(dispatcher).connectionPool(pool);

        newClient = builder.build();

        DcmLog.exit(StringDecoder.decode("", 627), StringDecoder.decode("", 38));

        return newClient;
        }catch (OkHttpSingletonException ex){
            return null;
        }
    }


    /**
     * インスタンス取得
     *
     * @return OkHttpSingletonインスタンス
     */
    public static OkHttpSingleton getInstance() {
        try{
            // Builds the instance again when the static block left it null.
            if (instance == null) {
                instance = new OkHttpSingleton();
            }
            return instance;
        }catch (OkHttpSingletonException ex){
            return null;
        }
    }

}
