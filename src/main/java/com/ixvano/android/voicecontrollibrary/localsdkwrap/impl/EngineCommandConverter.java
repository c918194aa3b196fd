/*
 * Turns each recognizer command entity (init, reset, start, stop, cancel) into a JSON string,
 * using the Gson instance the caller supplies. All five methods follow the same pattern: a single
 * toJson call whose EngineCommandConverter$ParseException is caught, leaving the result null. Any
 * other exception from Gson reaches the caller.
 */
package com.ixvano.android.voicecontrollibrary.localsdkwrap.impl;

import com.google.gson.Gson;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.impl.param.SimpleRecognizerCancelCommandEntity;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.impl.param.SimpleRecognizerInitCommandEntity;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.impl.param.SimpleRecognizerResetCommandEntity;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.impl.param.SimpleRecognizerStartCommandEntity;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.impl.param.SimpleRecognizerStopCommandEntity;

public class EngineCommandConverter {

    /**
     * A null entity gives the JSON text null rather than a null reference, because Gson serializes
     * null that way.
     */
    public static String init(SimpleRecognizerInitCommandEntity init, Gson gson) {
        // This is returned as null only when toJson throws the caught exception.
        String json = null;
        try {
            json = gson.toJson(init);
        } catch (EngineCommandConverter$ParseException e) {

        }
        return json;
    }

    public static String reset(SimpleRecognizerResetCommandEntity reset, Gson gson) {
        String json = null;
        try {
            json = gson.toJson(reset);
        } catch (EngineCommandConverter$ParseException e) {

        }
        return json;
    }

    public static String start(SimpleRecognizerStartCommandEntity start, Gson gson) {
        String json = null;
        try {
            json = gson.toJson(start);
        } catch (EngineCommandConverter$ParseException e) {

        }
        return json;
    }

    public static String stop(SimpleRecognizerStopCommandEntity result, Gson gson) {
        String json = null;
        try {
            json = gson.toJson(result);
        } catch (EngineCommandConverter$ParseException e) {

        }
        return json;
    }

    public static String cancel(SimpleRecognizerCancelCommandEntity cancel, Gson gson) {
        String json = null;
        try {
            json = gson.toJson(cancel);
        } catch (EngineCommandConverter$ParseException e) {

        }
        return json;
    }


}
