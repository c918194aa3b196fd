/*
 * Loads a VAST XML document and gives the listener the map that XmlParser builds from it. It can
 * parse a Reader directly on the caller's thread. It can also fetch a URL through the base class
 * and parse the body on the worker thread in getResponse. Parse and read failures are reported as
 * a VAST parse error, while failed downloads are reported as a VAST network error, so the listener
 * can tell the two apart.
 */
package jp.fensavia.android.http;

import android.content.Context;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;

import jp.co.d2c.sdk.DSError;
import jp.fensavia.android.DSListener;
import jp.fensavia.android.LogUtil;
import jp.fensavia.android.XmlParser;

import org.xmlpull.v1.XmlPullParserException;

public class DSVastHttpManager extends DSBaseHttpManager {

    private static String TAG = "DSVastHttpManager";

    private DSListener listener;

    public DSVastHttpManager(Context context, DSListener listener) {
        super(context);
        this.listener = listener;
    }
    
    /**
     * Synchronous: the listener is called on the caller's thread before this method returns.
     */
    public void getVastData(Reader reader){

        try {
            XmlParser<String> parser = new XmlParser<String>(reader);
            listener.onSuccess(parser.getMap());
        } catch (IOException e) {
            DSError dsError = new DSError(DSError.DSERROR_CODE.DAISY_ERR_MOVIE_VAST_PARSE, e);
            dsError.addException(new Exception());
            listener.onError(dsError);
        } catch (XmlPullParserException e) {
            DSError dsError = new DSError(DSError.DSERROR_CODE.DAISY_ERR_MOVIE_VAST_PARSE, e);
            dsError.addException(new Exception());
            listener.onError(dsError);
        }
    }
    
    /**
     * Asynchronous: returns at once, and the listener is called later from the worker thread. An
     * empty URL starts nothing and calls nothing.
     */
    public void getVastData(String vastXmlUrlString){
        getNetInputStream(vastXmlUrlString);
    }

    @Override
    protected void getResponse(String property) {
        LogUtil.Logcatd(TAG, "getResponse(): FUNC START");
        
        // The base reader keeps the line breaks between the lines of this XML.
        Reader reader = new StringReader(property);
        
        // Same parsing and error mapping as getVastData(Reader), applied to the downloaded body.
        try {
            XmlParser<String> parser = new XmlParser<String>(reader);
            LogUtil.Logcatd(TAG, "getResponse(): FUNC END");
            listener.onSuccess(parser.getMap());
        } catch (IOException e) {
            DSError dsError = new DSError(DSError.DSERROR_CODE.DAISY_ERR_MOVIE_VAST_PARSE, e);
            dsError.addException(new Exception());
            LogUtil.Logcatd(TAG, "getResponse(): FUNC END");
            listener.onError(dsError);
        } catch (XmlPullParserException e) {
            DSError dsError = new DSError(DSError.DSERROR_CODE.DAISY_ERR_MOVIE_VAST_PARSE, e);
            dsError.addException(new Exception());
            LogUtil.Logcatd(TAG, "getResponse(): FUNC END");
            listener.onError(dsError);
        }
    }

    /**
     * Called for a non-200 status or an I/O failure during the download.
     */
    @Override
    protected void onError(Exception e) {
        LogUtil.Logcate(TAG, "EXCEPTION prepareAdvSync: retry CALLED ");
        DSError error = new DSError(DSError.DSERROR_CODE.DAISY_ERR_MOVIE_VAST_NETWORK, e);
        error.addException(new Exception());
        listener.onError(error);
    }
}
