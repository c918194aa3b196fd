// Stand-in for Firebase Performance Monitoring's FirebasePerfHttpClient (Firebase is not served):
// execute() would time the request; here the request is executed by the given client as it is.
package com.google.firebase.perf.network;

import java.io.IOException;

import org.apache.http.HttpHost;
import org.apache.http.HttpRequest;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.ResponseHandler;

public final class FirebasePerfHttpClient {

    private FirebasePerfHttpClient() {
    }

    public static <T> T execute(HttpClient client, HttpHost target, HttpRequest request,
            ResponseHandler<? extends T> responseHandler) throws IOException, ClientProtocolException {
        return client.execute(target, request, responseHandler);
    }
}
