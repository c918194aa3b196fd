package jp.co.garrebex.vrg.local.controller.jni;

import jp.co.garrebex.vrg.local.Ret;
import jp.co.garrebex.vrg.local.audiorecorder.AudioRecorder;
import jp.co.garrebex.vrg.local.common.impl.ConvertCode;
import jp.co.garrebex.vrg.local.controller.impl.ControlRecorderInfo;
import jp.co.garrebex.vrg.local.exception.InvalidParameterException;
import jp.co.garrebex.vrg.local.exception.InvalidStateException;

/**
 * Callback for ControlRecorder.
 */
public final class ControlRecorderCallback {
    // Do not generate instance.
    private ControlRecorderCallback() {
    }

    /**
     * Callback for audio recorder cancel.
     *
     * @param audioRecorderUtilObject control recorder info
     * @return Result code
     */
    public static int cancel(final Object audioRecorderUtilObject) {
        // Native result code returned when no recorder info is given.
        int retCode = 6;
        // A null info leaves the preset code. Only InvalidStateException is mapped here, so
        // unchecked exceptions from cancel reach the native caller.
        if (null != audioRecorderUtilObject) {
            final ControlRecorderInfo controlRecorderInfo = (ControlRecorderInfo) audioRecorderUtilObject;
            final AudioRecorder audioRecorder = controlRecorderInfo.getAudioRecorder();
            Ret ret = Ret.OK;
            try {
                audioRecorder.cancel();
            } catch (InvalidStateException e) {
                ret = Ret.ERROR_INVALID_STATE;
            }
            retCode = ConvertCode.toNativeRetCode(ret);
        }
        return retCode;
    }

    /**
     * Callback for audio recorder get property.
     *
     * @param audioRecorderUtilObject control recorder info
     * @param keyCode                  properties key
     * @return Property value
     */
    public static String getProperty(final Object audioRecorderUtilObject, final int keyCode) {
        String ret = null;

        // Returns null when no recorder info is given. The native key code is converted to a Java
        // property key before the lookup.
        if (null != audioRecorderUtilObject) {
            final ControlRecorderInfo controlRecorderInfo = (ControlRecorderInfo) audioRecorderUtilObject;
            final AudioRecorder audioRecorder = controlRecorderInfo.getAudioRecorder();
            ret = audioRecorder.getProperty(ConvertCode.toJavaPropertyKey(keyCode));
        }

        return ret;
    }

    /**
     * Callback for audio recorder stream reboot.
     *
     * @param audioRecorderUtilObject control recorder info
     * @param size                     Input size for buffer. if size < 0, audio
     *                                 stream request data component get end.
     */
    public static void notifyAudioWriteStreamUpdated(final Object audioRecorderUtilObject,
            final int size) {
        // A size below zero tells the listener that the data request has ended. start clears this
        // listener, so one must be set after start before this is called.
        if (null != audioRecorderUtilObject) {
            final ControlRecorderInfo controlRecorderInfo = (ControlRecorderInfo) audioRecorderUtilObject;
            controlRecorderInfo.getAudioWriteStreamListener().notify(size);
        }
    }

    /**
     * Callback for audio recorder reset.
     *
     * @param audioRecorderUtilObject control recorder info
     */
    public static void reset(final Object audioRecorderUtilObject) {
        // Reset reports no result to native code, and a null info is silently ignored.
        if (null != audioRecorderUtilObject) {
            final ControlRecorderInfo controlRecorderInfo = (ControlRecorderInfo) audioRecorderUtilObject;
            final AudioRecorder audioRecorder = controlRecorderInfo.getAudioRecorder();
            audioRecorder.reset();
        }
    }

    /**
     * Callback for audio recorder start.
     *
     * @param audioRecorderUtilObject control recorder info
     * @param mode                     record mode
     * @return Result code
     */
    public static int start(final Object audioRecorderUtilObject, final int mode) {
        // Native result code returned when no recorder info is given.
        int retCode = 6;
        if (null != audioRecorderUtilObject) {
            final ControlRecorderInfo controlRecorderInfo = (ControlRecorderInfo) audioRecorderUtilObject;
            final AudioRecorder audioRecorder = controlRecorderInfo.getAudioRecorder();
            // Clears any listener left from an earlier recording before the recorder starts on the
            // new stream.
            controlRecorderInfo.setAudioWriteStreamListener(null);
            Ret ret = Ret.OK;
            // Catch order matters: the two specific exceptions get their own codes, and any other
            // exception, including runtime ones, becomes ERROR_ABNORMAL.
            try {
                audioRecorder.start(mode, controlRecorderInfo.getAudioWriteStream(),
                        controlRecorderInfo.getResultListener());
            } catch (InvalidParameterException e) {
                ret = Ret.ERROR_INVALID_PARAMETER;
            } catch (InvalidStateException e) {
                ret = Ret.ERROR_INVALID_STATE;
            } catch (Exception e) {
                ret = Ret.ERROR_ABNORMAL;
            }
            retCode = ConvertCode.toNativeRetCode(ret);
        }
        return retCode;
    }

    /**
     * Callback for audio recorder stop.
     *
     * @param audioRecorderUtilObject control recorder info
     * @return Result code
     */
    public static int stop(final Object audioRecorderUtilObject) {
        // Native result code returned when no recorder info is given.
        int retCode = 6;
        if (null != audioRecorderUtilObject) {
            final ControlRecorderInfo controlRecorderInfo = (ControlRecorderInfo) audioRecorderUtilObject;
            final AudioRecorder audioRecorder = controlRecorderInfo.getAudioRecorder();
            Ret ret = Ret.OK;
            try {
                // As in cancel, only InvalidStateException is mapped, and other unchecked
                // exceptions propagate to the native caller.
                audioRecorder.stop();
            } catch (InvalidStateException e) {
                ret = Ret.ERROR_INVALID_STATE;
            }
            retCode = ConvertCode.toNativeRetCode(ret);
        }
        return retCode;
    }
}
