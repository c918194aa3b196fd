/*
 * Performs one HTTP request per call on a new thread and hands the outcome to subclass hooks.
 * startRequest, or getNetInputStream directly, opens the connection using the method and content
 * fields. On a 200 status it reads the whole body and passes it to getResponse; any other status
 * or an IOException goes to onError instead. Both hooks run on that worker thread, never on the
 * caller's thread, so subclass listeners are called from there too. ObjectToArrayString lets
 * subclasses read a JSON response as an array.
 */
package jp.fensavia.android.http;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;

import jp.fensavia.android.LogUtil;

public abstract class DSBaseHttpManager {

    private static final String		TAG				= "HTTPBaseManager";

    /**
     * Read by the worker thread when it runs. Exactly "POST" sends content as the body, and any
     * other value makes a GET.
     */
    public String method = "GET";
    /**
     * Request body, written only when method is "POST".
     */
    public String content;

    /**
     * Kept for subclasses, which pass it to the objects they build.
     */
    protected Context mContext;

    protected DSBaseHttpManager(Context context) {
        mContext = context;
    }

    /**
     * Subclasses may override this, but the default only delegates.
     */
    public void startRequest(final String url) {
        getNetInputStream(url);
    }
 
    protected void getNetInputStream(final String connectUrl) {
        LogUtil.Logcatd(TAG, "getNetInputStream(): FUNC START");
        
        // An empty URL starts no thread, so neither getResponse nor onError is ever called for it.
        if (!connectUrl.isEmpty()) {
            
            // Each call gets its own thread, so several requests on one instance can run at once
            // and finish in any order.
            new Thread() {

                public void run() {
                    LogUtil.Logcatd(TAG, "getNetInputStream(): run() FUNC START");
                    
                    HttpURLConnection urlConnection = null;
                    BufferedReader reader = null;
                    try {
                        LogUtil.Logcatd(TAG,
                                        "at getNetInputStream(): doInBackground(): method = " + method);
                        LogUtil.Logcatd(TAG,
                                        "at getNetInputStream(): doInBackground(): connectUrl = " + connectUrl);
                        // A malformed URL throws MalformedURLException, which is an IOException,
                        // so it also ends in onError.
                        urlConnection = (HttpURLConnection) (new URL(connectUrl))
                                                                                 .openConnection();
                        if (method.equals("POST")) {
                            urlConnection.setRequestMethod("POST");
                            // Output must be enabled before connect() so the body can be written
                            // afterwards.
                            urlConnection.setDoInput(true);
                            urlConnection.setDoOutput(true);
                        } else {
                            urlConnection.setRequestMethod("GET");
                        }
                        
                        urlConnection.connect();

                        if (method.equals("POST")) {
                            PrintWriter out = new PrintWriter(urlConnection
                                                                           .getOutputStream());
                            out.print(content);
                            out.flush();
                            out.close();
                        }

                        int status = urlConnection.getResponseCode();
                        // Only exactly 200 counts as success, so 201 or 204 also go to onError.
                        if (status != 200) {
                            LogUtil.Logcatd(TAG,
                                            "EXCEPTION HTTPManager getNetInputStream: doInBackground(): method = "
                                                    + method);
                            LogUtil.Logcate(TAG,
                                            "EXCEPTION at getNetInputStream(): doInBackground(): connectUrl = "
                                                    + connectUrl);
                            LogUtil.Logcate(TAG,
                                            "EXCEPTION HTTPManager getNetInputStream: HttpURLConnection NG ");
                            onError(new Exception(
                                                  "Network error. HttpURLConnection status code is "
                                                          + urlConnection
                                                                          .getResponseCode()
                                                          + " message: "
                                                          + urlConnection
                                                                          .getResponseMessage()));
                            // Returning skips the body read, and the finally block still
                            // disconnects.
                            return;
                        }
                        
                        reader = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
                        StringBuilder sb = new StringBuilder();

                        String line;
                        // readLine drops line breaks, so a line break is put back between the
                        // lines before the body reaches getResponse.
                        while((line = reader.readLine())!=null ){
                            if (sb.length() > 0) {
                                sb.append('\n');
                            }
                            sb.append(line);
                        }
                        
                        String response = sb.toString();

                        reader.close();

                        LogUtil.Logcatd(TAG,"at getNetInputStream(): SLOT info response");
                        // Runs on the worker thread while the connection is still open. The
                        // connection is released in finally after the subclass returns.
                        getResponse(response);
                    } catch (IOException e) {

                        LogUtil.Logcatd(TAG,
                                        "EXCEPTION at getNetInputStream(): doInBackground(): method = "
                                                + method);
                        LogUtil.Logcatd(TAG,
                                        "EXCEPTION at getNetInputStream(): doInBackground(): connectUrl = "
                                                + connectUrl);
                        LogUtil.Logcate(TAG,
                                        "EXCEPTION at getNetInputStream() IOException ");
                        onError(e);
                    } finally {
                        // Closes the reader on every path, including the error paths that skip the
                        // earlier close.
                        if (reader != null) {
                            try {
                                reader.close();
                            } catch (IOException ignored) {
                                // nothing more can be done here
                            }
                        }
                        if (urlConnection != null) {
                            urlConnection.disconnect();
                        }
                    }
                }
            }.start();
        }
        
        LogUtil.Logcatd(TAG, "getNetInputStream(): FUNC END");
    }

    /**
     * Wraps a lone JSON object in brackets so callers can always parse a JSONArray and take index
     * 0; for example, {"a":1} becomes [{"a":1}]. Text starting with "[" and the empty string are
     * returned unchanged. Only the first character is checked.
     */
    protected String ObjectToArrayString(String property)
    {
        LogUtil.Logcatd(TAG, "ObjectToArrayString() FUNC START");
        String result = property;
        if (!property.isEmpty()) {
            if (!property.substring(0, 1).equals("[")) {
                String perfix = "[";
                String suffix = "]";
                result = perfix + result + suffix;
            }
        }
        
        LogUtil.Logcatd(TAG, "ObjectToArrayString(): FUNC END");
        return result;
    }
    
    /**
     * Receives the full response body. Because it is package-private and abstract, only classes in
     * this package can implement it.
     */
    abstract void getResponse(String property);


    /**
     * Receives the exception for a non-200 status or an I/O failure, also on the worker thread.
     */
    abstract void onError(Exception e);
}
