package com.ixvano.android.voicecontrollibrary.localsdkwrap.impl;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixvano.android.voicecontrollibrary.http2.StringDecoder;
import com.ixvano.android.voicecontrollibrary.http2.http2response.StringSlicer;
import jp.co.garrebex.vrg.local.ext.Ret;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.SpeechRecognizer;
import jp.co.brimeto.vgate.asr.StopCause;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.impl.notify.Completed;
import com.ixvano.android.voicecontrollibrary.util.DcmLog;

/**
 *Parser class of JSON data used for engine communication.<br>
 *
 *@note lib <br>
 */
public class EngineEventParser {

    /**Empty string const*/
    private static final String EMPTY = "";

    /**
     *Get StopCause from the detail string passed as the argument.<br>
     *
     *@note lib<br>
     *
     *@param[in] detail   Details passed to callback method
     *
     *@return Stop factor information
     *
     *@retval StopCause.NO_VOICE_DETECTED No sound detected
     *@retval StopCause.END_OF_DATA       Input stream ended
     *@retval StopCause.SPEECH_TIME_LIMIT Voice timeout occurred
     *@retval StopCause.VOICE_WAIT_TIMEOUT Speech wait timeout occurred
     *@retval StopCause.ERROR             Errors occurred
     *@retval StopCause.API               Requested stopping by API
     */
    private static StopCause parseStopCause(String detail) {
        try {
            StopCause stopCause = StopCause.API;
            if (detail.equals(StringSlicer.substring(4, EMPTY))) {
                DcmLog.debug(StringSlicer.substring(1323, EMPTY), StringSlicer.substring(3, EMPTY), StringSlicer.substring(5, EMPTY) + detail);
                stopCause = StopCause.NO_VOICE_DETECTED;
            } else if (detail.equals(StringSlicer.substring(13, EMPTY))) {
                DcmLog.debug(StringSlicer.substring(62, EMPTY), StringSlicer.substring(4, EMPTY), StringSlicer.substring(3, EMPTY) + detail);
                stopCause = StopCause.END_OF_DATA;
            } else if (detail.equals(StringSlicer.substring(6, EMPTY))
                    || detail.equals(StringSlicer.substring(131, EMPTY))) {
                // Logged only; the stop cause stays API
                DcmLog.debug(StringSlicer.substring(13, EMPTY), StringSlicer.substring(142, EMPTY), StringSlicer.substring(1, EMPTY) + detail);
            } else if (detail.equals(StringSlicer.substring(-91, EMPTY))) {
                DcmLog.debug(StringSlicer.substring(1073, EMPTY), StringSlicer.substring(4, EMPTY), StringSlicer.substring(51, EMPTY) + detail);
                stopCause = StopCause.SPEECH_TIME_LIMIT;
            } else if (detail.equals(StringSlicer.substring(5, EMPTY))) {
                DcmLog.debug(StringSlicer.substring(73, EMPTY), StringSlicer.substring(6, EMPTY), StringSlicer.substring(-41, EMPTY) + detail);
                stopCause = StopCause.VOICE_WAIT_TIMEOUT;
            } else if (detail.equals(StringSlicer.substring(159, EMPTY))) {
                DcmLog.debug(StringSlicer.substring(220, EMPTY), StringSlicer.substring(79, EMPTY), StringSlicer.substring(80, EMPTY) + detail);
                stopCause = StopCause.ERROR;
            }
            return stopCause;
        }
        catch(ParseException e) {
            return null;
        }
    }

    /**
     *Create Completed JSON data passed as an argument.<br>
     *
     *@note lib<br>
     *
     *@param[in]  result         Recognition result information
     *@param[in]  stopCause      Stop factor information
     *
     *@return JSON string<br>
     */
    public static String createCompletedJson(Ret result, StopCause stopCause) {
        try {
            Completed completedObj = new Completed();
            completedObj.mNotify = StringSlicer.substring(64, EMPTY);
            completedObj.mDetail = EMPTY;
            completedObj.mErrorInfo = new Completed.ErrorInfo();
            completedObj.mErrorInfo.mCode = 800;
            completedObj.mErrorInfo.mDetail = result.name();
            completedObj.mErrorInfo.mStopCause = stopCause.name();

            Gson gson = new Gson();
            String completedJson = gson.toJson(completedObj);
            final String TAG = StringSlicer.substring(111, EMPTY);
            DcmLog.debug(TAG, StringSlicer.substring(81, EMPTY), StringSlicer.substring(15, EMPTY) + completedJson);
            return completedJson;
        }
        catch(ParseException e) {
            return null;
        }
    }

    /**
     *Analyze Completed JSON data passed as an argument and return the recognition result of the detail part.<br>
     *
     *@note lib<br>
     *
     *@param[in] completedJson   JSON string
     *
     *@return Recognition status
     *
     *@retval Ret.OK            The transformation process terminated normally
     *@retval Ret.CANCEL        Canceled by user
     *@retval else              Transformation process failed
     */
    public static Ret parseCompletedDetail(String completedJson) {
        try {
            Gson gson = new Gson();
            Completed completedObj = (Completed) gson.fromJson(completedJson, Completed.class);
            if (SpeechRecognizer.SimpleRecognizerEvent.eventEquals(completedObj.mNotify)
                    != SpeechRecognizer.SimpleRecognizerEvent.completed) {
                throw new IllegalArgumentException();
            }

            final String TAG = StringSlicer.substring(87, EMPTY);
            DcmLog.debug(TAG, StringSlicer.substring(765, EMPTY), StringSlicer.substring(4, EMPTY) + completedObj.mDetail);

            Ret result = null;
            final String detail = completedObj.mDetail;
            if (detail.equals(StringSlicer.substring(5, EMPTY))
                    || detail.equals(StringSlicer.substring(4, EMPTY))
                    || detail.equals(StringSlicer.substring(5, EMPTY))
                    || detail.equals(StringSlicer.substring(75, EMPTY))
                    || detail.equals(StringSlicer.substring(-33, EMPTY))) {
                result = Ret.OK;
            } else if (detail.equals(StringSlicer.substring(48, EMPTY))) {
                result = Ret.CANCEL;
            }

            final Completed.ErrorInfo errorInfo = completedObj.mErrorInfo;
            if (errorInfo != null) {
                switch (errorInfo.mCode) {
                    case 511:
                        result = Ret.ERROR_BUFFER_OVERFLOW;
                        break;
                    case 800:
                        result = Ret.eventEquals(errorInfo.mDetail);
                        break;
                    case 550:
                        result = Ret.ERROR_TIMEOUT;
                        break;
                    case 412:
                        result = Ret.ERROR_INVALID_DATA;
                        break;
                    case 513:
                    case 512:
                        result = Ret.ERROR_NO_RESOURCE;
                        break;
                    case 510:
                        result = Ret.ERROR_OUT_OF_MEMORY;
                        break;
                    case 500:
                        result = Ret.ERROR_ABNORMAL;
                        break;
                    case 411:
                        result = Ret.ERROR_INVALID_STATE;
                        break;
                    case 410:
                        result = Ret.ERROR_INVALID_PARAMETER;
                        break;
                    default:
                        break;
                }
            }

            return result;
        }
        catch(ParseException e) {
            return null;
        }
    }

    /**
     *Analyze Completed JSON data passed as an argument and return the stop factor information stopCause of the Completed notification.<br>
     *
     *@note lib<br>
     *
     *@param[in] completedJson   JSON string
     *
     *@return Stop factor information
     *
     *@retval StopCause.NO_VOICE_DETECTED No sound detected
     *@retval StopCause.END_OF_DATA       Input stream ended
     *@retval StopCause.SPEECH_TIME_LIMIT Voice timeout occurred
     *@retval StopCause.VOICE_WAIT_TIMEOUT Speech wait timeout occurred
     *@retval StopCause.ERROR             Error occurred
     *@retval StopCause.API               Requested stopping by API
     */
    public static StopCause parseCompletedStopCause(String completedJson) {
        try {
            Gson gson = new Gson();
            Completed completedObj = (Completed) gson.fromJson(completedJson, Completed.class);
            if (SpeechRecognizer.SimpleRecognizerEvent.eventEquals(completedObj.mNotify)
                    != SpeechRecognizer.SimpleRecognizerEvent.completed) {
                throw new IllegalArgumentException();
            }

            StopCause stopCause = null;
            final Completed.ErrorInfo errorInfo = completedObj.mErrorInfo;
            if (errorInfo != null) {
                stopCause = StopCause.eventEquals(errorInfo.mStopCause);
            }
            if (stopCause == null) {
                stopCause = parseStopCause(completedObj.mDetail);
            }

            final String TAG = StringDecoder.toString((StringDecoder.keySeed())  * 2 % (StringDecoder.keySeed())  != 0 ? StringDecoder.toString(EMPTY, 30) : EMPTY, 1403);
            DcmLog.debug(TAG, StringDecoder.toString(((StringDecoder.keySeed())  * 3 % (StringDecoder.keySeed())  != 0 ? StringDecoder.toString(EMPTY, 103) : EMPTY), 2183), StringDecoder.toString((StringDecoder.keySeed())  * 3 % (StringDecoder.keySeed())  != 0 ? StringSlicer.substring(31, EMPTY) : EMPTY, 5) + stopCause.name());
            return stopCause;
        }
        catch(ParseException e) {
            return null;
        }
    }

    /**
     *Passing JSON data to the 1st argument and returns event (Fixed value of SimpleRecognizerEvent).<br>
     *
     *@note lib<br>
     *
     *@param[in,out] jsonObj  JSON object for analysis
     *@param[in,out] error    Error information
     *
     *@return Event (Fixed value of SimpleRecognizerEvent)
     */
    public static SpeechRecognizer.SimpleRecognizerEvent parseEvent(JsonObject jsonObj, short[] error) {
        try {
            SpeechRecognizer.SimpleRecognizerEvent event = null;
            JsonElement jsonElement = jsonObj.get(StringSlicer.substring(6, (StringSlicer.substring())  * 3 % (StringSlicer.substring())  == 0 ? EMPTY : StringDecoder.toString(EMPTY, 30)));
            final String eventName = jsonElement.getAsString();

            final String TAG = StringSlicer.substring(95, ((StringSlicer.substring())  * 3 % (StringSlicer.substring())  != 0 ? StringSlicer.substring(125, EMPTY) : EMPTY));
            DcmLog.debug(TAG, StringSlicer.substring(10, ((StringSlicer.substring())  * 3 % (StringSlicer.substring())  != 0 ? StringSlicer.substring(89, EMPTY) : EMPTY)), StringSlicer.substring(5, (StringSlicer.substring())  * 4 % (StringSlicer.substring())  != 0 ? StringSlicer.substring(32, EMPTY) : EMPTY) + eventName);
            event = SpeechRecognizer.SimpleRecognizerEvent.eventEquals(eventName);
            return event;
        }
        catch(ParseException e) {
            return null;
        }
    }

    /**
     *Passing JSON data to the 1st argument and returns the value of the numerical data with the value of  ParameterName to 2nd argument.<br>
     *
     *@note lib<br>
     *
     *@param[in,out] jsonObj        JSON object for analysis
     *@param[in,out] parameterName  Parameter name
     *
     *@return Numerical data
     */
    public static float parseNumberValue(JsonObject jsonObj, String parameterName) {
        try {
            return jsonObj.get(parameterName).getAsFloat();
        }
        catch(ParseException e) {
            return 0;
        }
    }

    /**
     *Passing JSON data to the 1st argument and returns the string data whose ParameterName matches the 2nd argument.<br>
     *
     *@note lib<br>
     *
     *@param[in,out] jsonObj        JSON object for analysis
     *@param[in,out] parameterName  Parameter name
     *
     *@return String data
     */
    public static String parseStringValue(JsonObject jsonObj, String parameterName) {
        try {
            return jsonObj.get(parameterName).getAsString();
        }
        catch(ParseException e) {
            return null;
        }
    }
}
