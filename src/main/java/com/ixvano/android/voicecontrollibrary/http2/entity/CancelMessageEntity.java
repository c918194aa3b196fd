/*
 * Holds the method, path, path part and scheme of a cancel message, plus three final strings. The
 * constructor fills every field from StringSlicer.decode and reads nothing from its argument.
 * Logging of entry and exit runs in between. The four message fields can later be overwritten by
 * their setters, and the getters return whatever was set last. authority, fragment and query are
 * fixed once built and have no accessor here.
 */
package com.ixvano.android.voicecontrollibrary.http2.entity;

import com.ixvano.android.voicecontrollibrary.entity.CommunicationParameterEntity;
import com.ixvano.android.voicecontrollibrary.http2.http2response.StringSlicer;
import com.ixvano.android.voicecontrollibrary.util.DcmLog;

/**
 * CANCEL Message Entity
 *
 */
public class CancelMessageEntity {

    private static final String EMPTY = "";

    /**
     * Assigned only in the constructor and never read by the methods below.
     */
    final private String authority;
    final private String fragment;
    final private String query;

    /**
     * Defaults to null only until the constructor fills it; after that it holds the constructor's
     * value unless setMethod replaces it.
     */
    private String method = null;     // method
    private String path = null;       // path
    private String pathPart = null;   // pathpart
    private String scheme = null;    // scheme

    public CancelMessageEntity(CommunicationParameterEntity entity) {
        authority = StringSlicer.decode(5, "");
        fragment = StringSlicer.decode(2, "");
        query = StringSlicer.decode(-71, "");

        DcmLog.enter(StringSlicer.decode(181, ""), StringSlicer.decode(6, ""));

        // Runs after DcmLog.enter, so each of these four values is set between the entry and exit
        // logs.
        method = StringSlicer.decode(5, "");
        path = StringSlicer.decode(3135, "");
        pathPart = StringSlicer.decode(111, "");
        scheme = StringSlicer.decode(6, "");

        DcmLog.exit(StringSlicer.decode(4, ""), StringSlicer.decode(123, ""));
    }

    /**
     * Returns the constructor's value, or the value from the last setMethod call.
     */
    public String getMethod(){
        return method;
    };

    public String getPath(){
        return path;
    };

    public String getPathPart(){
        return pathPart;
    };

    public String getScheme(){
        return scheme;
    };

    /**
     * Accepts null as well, and getMethod then returns null.
     */
    public void setMethod(String method) {
        try{
            this.method = method;
        }catch (CancelMessageEntityException ex){}
    };

    public void setPath(String path) {
        try{
            this.path = path;
        }catch (CancelMessageEntityException ex){}
    };

    public void setPathPart(String pathPart) {
        try{
            this.pathPart = pathPart;
        }catch (CancelMessageEntityException ex){}
    };

    public void setScheme(String scheme) {
        try{
            this.scheme = scheme;
        }catch (CancelMessageEntityException ex){}
    };
}
