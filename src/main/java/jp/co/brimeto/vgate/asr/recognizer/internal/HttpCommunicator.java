/*
 * Performs the recognizer's HTTP exchanges. Parameters are stored by name, and each sendRecv
 * builds the server address from them. It then posts the data with the remaining parameters as
 * headers and copies the whole answer into the caller's buffer. The open connection is kept in a
 * volatile field so that cancel, reset or terminate called from another thread can disconnect a
 * request in progress. The key given to init is only stored and returned.
 */
package jp.co.brimeto.vgate.asr.recognizer.internal;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;

import jp.co.garrebex.vrg.local.ext.Ret;

/**
 * The server recognizer's HTTP I/O, called by the middleware through HttpCommunicatorCallback. Parameters
 * set by the middleware are kept by name: "url" (or "backendUrl" with "backendPort") names the server,
 * "networkTimeout" the time limit in ms, and any other string parameter becomes a request header.
 * sendRecv posts the data and copies the answer into the given buffer.
 */
public class HttpCommunicator {
    /**
     * Insertion order is kept, so headers go out in the order their names were first set. Setting
     * a name again replaces its value.
     */
    private final Map<String, String> parameters = new LinkedHashMap<>();
    private long key;
    private volatile HttpURLConnection current;

    public Ret init(long key) {
        this.key = key;
        return Ret.OK;
    }

    public long getKey() {
        return key;
    }

    public Ret setParameter(String name, int nameLength, String value, int valueLength, int type) {
        // Only the first nameLength and valueLength characters are kept. A null string, or a
        // length beyond its string, gives ERROR_INVALID_PARAMETER.
        if (name == null || value == null || nameLength > name.length() || valueLength > value.length()) {
            return Ret.ERROR_INVALID_PARAMETER;
        }
        parameters.put(name.substring(0, nameLength), value.substring(0, valueLength));
        return Ret.OK;
    }

    private String url() {
        String url = parameters.get("url");
        if (url == null && parameters.get("backendUrl") != null) {
            url = parameters.get("backendUrl");
            String port = parameters.get("backendPort");
            if (port != null && !"0".equals(port)) {
                URLParts parts = URLParts.of(url);
                url = parts.withPort(port);
            }
        }
        return url;
    }

    public Ret sendRecv(int type, byte[] sendData, byte[] recvData) {
        String url = url();
        if (url == null || recvData == null) {
            return Ret.ERROR_INVALID_PARAMETER;
        }
        int timeout = 10000;
        try {
            // A networkTimeout that is not an integer fails here, before any connection is made.
            // The same value bounds both connecting and reading.
            timeout = Integer.parseInt(parameters.getOrDefault("networkTimeout", "10000"));
        } catch (NumberFormatException e) {
            return Ret.ERROR_INVALID_PARAMETER;
        }
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // Published before any network step so that a concurrent cancel can disconnect it.
            current = connection;
            connection.setConnectTimeout(timeout);
            connection.setReadTimeout(timeout);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/octet-stream");
            connection.setRequestProperty("X-Send-Type", String.valueOf(type));
            // Request properties must be set before getOutputStream connects, or HttpURLConnection
            // rejects them. Names starting with "url", "backend" or "proxy", and networkTimeout
            // itself, are not sent as headers.
            for (Map.Entry<String, String> e : parameters.entrySet()) {
                if (!e.getKey().startsWith("url") && !e.getKey().startsWith("backend") && !e.getKey().startsWith("proxy")
                        && !e.getKey().equals("networkTimeout")) {
                    connection.setRequestProperty(e.getKey(), e.getValue());
                }
            }
            try (OutputStream out = connection.getOutputStream()) {
                if (sendData != null) {
                    out.write(sendData);
                }
            }
            // Any status outside 200..299 counts as a network error, and no body is read.
            if (connection.getResponseCode() / 100 != 2) {
                connection.disconnect();
                return Ret.ERROR_NETWORK;
            }
            ByteArrayOutputStream answer = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buf = new byte[4096];
                for (int n; (n = in.read(buf)) > 0; ) {
                    answer.write(buf, 0, n);
                }
            }
            byte[] bytes = answer.toByteArray();
            // On overflow, recvData is left untouched. Otherwise only the first bytes.length
            // entries are written and the rest keep their old contents, since no length is
            // reported back.
            if (bytes.length > recvData.length) {
                return Ret.ERROR_BUFFER_OVERFLOW;
            }
            System.arraycopy(bytes, 0, recvData, 0, bytes.length);
            return Ret.OK;
        } catch (SocketTimeoutException e) {
            // The connection is dropped on a timeout or any I/O failure. SocketTimeoutException is
            // caught first because it is also an IOException.
            cancel();
            return Ret.ERROR_TIMEOUT;
        } catch (IOException e) {
            cancel();
            return Ret.ERROR_NETWORK;
        } finally {
            // Cleared on every exit, so a later cancel does not act on a finished request.
            current = null;
        }
    }

    public Ret reset() {
        cancel();
        return Ret.OK;
    }

    public Ret cancel() {
        HttpURLConnection connection = current;
        if (connection != null) {
            connection.disconnect();
        }
        return Ret.OK;
    }

    public Ret terminate() {
        cancel();
        parameters.clear();
        return Ret.OK;
    }

    /** Puts a port into a URL that has none. */
    private static final class URLParts {
        private final URL url;

        private URLParts(URL url) {
            this.url = url;
        }

        static URLParts of(String s) {
            try {
                return new URLParts(new URL(s));
            } catch (IOException e) {
                // A malformed URL yields an instance whose withPort returns null.
                return new URLParts(null);
            }
        }

        String withPort(String port) {
            if (url == null) {
                return null;
            }
            // Rebuilt from protocol, host and file (path plus query), so any port already in the
            // URL is replaced and user info or a fragment is dropped.
            return url.getProtocol() + "://" + url.getHost() + ":" + port + url.getFile();
        }
    }
}
