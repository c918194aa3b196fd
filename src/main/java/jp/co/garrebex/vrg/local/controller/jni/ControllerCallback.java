package jp.co.garrebex.vrg.local.controller.jni;

import jp.co.garrebex.vrg.local.SimpleRecognizerEventListener;
import jp.co.garrebex.vrg.local.common.StreamListener;
import jp.co.garrebex.vrg.local.common.VADResultStream;
import jp.co.garrebex.vrg.local.controller.impl.ControllerInfo;
import jp.co.garrebex.vrg.local.exception.InvalidParameterException;
import jp.co.garrebex.vrg.local.exception.InvalidStateException;
import jp.co.garrebex.vrg.local.exception.StreamException;
import jp.co.garrebex.vrg.local.ext.ConvertCode;
import jp.co.garrebex.vrg.local.ext.Ret;

/**
 * Callback to native layer.
 *
 */
public final class ControllerCallback {
    // Do not generate instance.
    private ControllerCallback() {
    }

    /**
     * Callback for getWritableSampleCount.
     *
     * @param vadResultStreamUtilObject Holder of stream instance for VAD result.
     * @return Return sample that able to write in one writing.
     */
    public static int getWritableSampleCount(final Object vadResultStreamUtilObject) {
        // ESTREAM_ERROR (-2) is returned for a null holder or a StreamException. Because it is
        // negative, it cannot be mistaken for a sample count.
        int ret = ConvertCode.ESTREAM_ERROR;

        if (null != vadResultStreamUtilObject) {
            final ControllerInfo controllerInfo = (ControllerInfo) vadResultStreamUtilObject;
            final VADResultStream vadResultStream = controllerInfo.getVADResultStream();
            try {
                ret = vadResultStream.getWritableSampleCount();
            } catch (StreamException ie) {
                // Do nothing.
            }
        }
        return ret;
    }

    /**
     * Callback for notify event.
     *
     * @param vadResultStreamUtilObject SimpleRecognizerEventListener instance
     * @param event Event id
     * @param data Event data
     */
    public static void notifyEvent(final Object vadResultStreamUtilObject, final String event, final short[] data) {
        // A null holder drops the event. Otherwise the event listener must be non-null.
        if (null != vadResultStreamUtilObject) {
            final ControllerInfo controllerInfo = (ControllerInfo) vadResultStreamUtilObject;
            final SimpleRecognizerEventListener listener = controllerInfo.getEventListener();
            listener.notify(event, data);
        }
    }

    /**
     * Callback for setDetectInfo.
     *
     * @param vadResultStreamUtilObject Holder of stream instance for VAD result.
     * @param detectTypeCode Detect information.
     * @param detectInfo Extended information for detect info.
     * @return Result code.
     */
    public static int setDetectInfo(final Object vadResultStreamUtilObject, final int detectTypeCode,
            final byte[] detectInfo) {
        Ret ret = Ret.OK;
        // Placeholder only. It is overwritten below whenever a holder is given.
        VADResultStream.DetectType detectType = VADResultStream.DetectType.START_OF_UTTERANCE;

        if (null != vadResultStreamUtilObject) {
            // Unknown codes, as well as 0, become START_OF_UTTERANCE in the conversion.
            detectType = ConvertCode.toJavaDetectType(detectTypeCode);

            try {
                final ControllerInfo vadResultStreamInfo = (ControllerInfo) vadResultStreamUtilObject;
                final VADResultStream vadResultStream = vadResultStreamInfo.getVADResultStream();
                vadResultStream.setDetectInfo(detectType, detectInfo);
            } catch (InvalidParameterException | StreamException exception) {
                ret = Ret.ERROR_INVALID_PARAMETER;
            }

            return ConvertCode.toNativeRetCode(ret);
        }

        // A null holder reports ERET_OK (0) without storing anything.
        return ConvertCode.ERET_OK;
    }

    /**
     * Callback for setVadResultListener.
     *
     * @param vadResultStreamUtilObject Holder of stream instance for VAD result.
     * @param vadResultStreamListener VadResultStreamListener instance
     * @return Set status. True if success to change setting.
     */
    public static boolean setVadResultListener(final Object vadResultStreamUtilObject,
            final long vadResultStreamListener) {
        boolean ret = false;

        if (null != vadResultStreamUtilObject) {
            final ControllerInfo controllerInfo = (ControllerInfo) vadResultStreamUtilObject;
            // The native handle is stored before setListener runs, so it stays recorded even if
            // the stream rejects the change.
            controllerInfo.setNativeVadResultStreamListener(vadResultStreamListener);
            StreamListener listener = null;
            // A zero handle detaches the listener by passing null to the stream.
            if (vadResultStreamListener != 0) {
                listener = controllerInfo.getVadResultStreamListener();
            }

            try {
                final VADResultStream vadResultStream = controllerInfo.getVADResultStream();
                vadResultStream.setListener(listener);
                // True only when the stream accepted the change. A null holder or either exception
                // returns false.
                ret = true;
            } catch (InvalidStateException | StreamException e) {
                // Do nothing.
            }
        }
        return ret;
    }

    /**
     * Callback for write.
     *
     * @param vadResultStreamUtilObject Holder of stream instance for VAD result.
     * @param data Data to write
     * @return result write sample count.
     */
    public static int write(final Object vadResultStreamUtilObject, final short[] data) {
        // Returns ESTREAM_ERROR (-2) for a null holder or a failed write. Otherwise it returns the
        // sample count written by the stream.
        int writeSampleCount = ConvertCode.ESTREAM_ERROR;

        if (null != vadResultStreamUtilObject) {
            try {
                final ControllerInfo vadResultStreamInfo = (ControllerInfo) vadResultStreamUtilObject;
                final VADResultStream vadResultStream = vadResultStreamInfo.getVADResultStream();
                writeSampleCount = vadResultStream.write(data);
            } catch (InvalidParameterException | StreamException se) {
                // Do nothing.
            }
        }
        return writeSampleCount;
    }
}
