package jp.co.garrebex.vrg.local.controller.jni;

import jp.co.garrebex.vrg.local.controller.impl.ControlRecorderInfo;
import jp.co.garrebex.vrg.local.controller.impl.ControllerInfo;
import jp.co.garrebex.vrg.local.logger.Logger;

/**
 *
 * JNI for Controller. Calling from native layer.
 */
public final class ControllerJni {

    static {
        // Runs once, when the class is first initialized. If the vrglocal library cannot be found,
        // UnsatisfiedLinkError is thrown, and later uses of the class fail with
        // NoClassDefFoundError. ControlRecorderJni has no loader of its own, so its native methods
        // bind only after this class has loaded the library.
        try { System.loadLibrary("vrglocal"); } catch (UnsatisfiedLinkError e) { } // no native engine here: VrgLocalEngine (stubs/) stands in
    }

    /**
     * Do not generate instance.
     */
    private ControllerJni() {
    }

    /**
     * Run command.
     *
     * @param controllerSessionHandle
     *            Controller handle
     * @param command
     *            Command name
     * @return Result code
     */
    public static int command(long controllerSessionHandle, String command) { return VrgLocalEngine.command(controllerSessionHandle, command); }

    /**
     * Create Controller and set init callback function.
     *
     * @param controllerInfo
     *            Controller initialized information
     * @return Controller handle
     */
    public static long create(ControllerInfo controllerInfo) { return VrgLocalEngine.create(controllerInfo); }

    /**
     * Callback calling from Controller. create keyword recognizer model.
     *
     * @param dictionaryName
     *            Dictionary name
     * @return Result code
     */
    public static int createKeywordModel(String dictionaryName) { return VrgLocalEngine.createKeywordModel(dictionaryName); }

    /**
     * Destroy Controller and free controller handle.
     *
     * @param controllerSessionHandle
     *            Controller handle
     */
    public static void destroy(long controllerSessionHandle) { VrgLocalEngine.destroy(controllerSessionHandle); }

    /**
     * Controller interface. get simple recognizer state.
     *
     * @param controllerSessionHandle
     *            Controller handle
     * @return SimpleRecognizer state
     */
    public static int getState(long controllerSessionHandle) { return VrgLocalEngine.getState(controllerSessionHandle); }

    /**
     * Callback controller interface. ControlRecorderUtil initialize.
     *
     * @param controllerSessionHandle
     *            Controller handle
     * @param audioRecorderSession
     *            Audio recorder session
     * @param logger
     *            Logger
     * @return Result code
     */
    public static int init(final long controllerSessionHandle, final ControlRecorderInfo audioRecorderSession,
            final Logger logger) { return VrgLocalEngine.init(controllerSessionHandle, audioRecorderSession, logger); }

    /**
     * Callback controller interface. Apply keyword model.
     *
     * @param controllerSessionHandle
     *            Controller handle
     * @param data
     *            keyword model binary
     * @return Result code
     */
    public static int setKeywordModel(long controllerSessionHandle, byte[] data) { return VrgLocalEngine.setKeywordModel(controllerSessionHandle, data); }

    /**
     * Callback for SimpleRecognizer#setRecognizeModel.
     *
     * @param controllerSessionHandle Controller session handle
     * @param model Model data
     * @return Result code
     */
    public static int setRecognizeModel(long controllerSessionHandle, byte[] model) { return VrgLocalEngine.setRecognizeModel(controllerSessionHandle, model); }

    /**
     * Callback controller interface. Set callback function for write audio recorder
     * stream.
     *
     * @param controllerSessionHandle Controller handle
     * @return Result code
     */
    public static int setVADResultStream(long controllerSessionHandle) { return VrgLocalEngine.setVADResultStream(controllerSessionHandle); }

    /**
     * Callback. Apply voice model.
     *
     * @param controllerSessionHandle
     *            Controller handle
     * @param data
     *            Voice model data
     * @return Result code
     */
    public static int setVoiceModel(long controllerSessionHandle, byte[] data) { return VrgLocalEngine.setVoiceModel(controllerSessionHandle, data); }

    /**
     * Callback. request reboot VAD result write.
     *
     * @param vadResultStreamUtilInstance
     *            AudioSteam holder instance
     * @param size
     *            Request size if size < 0, audio stream request data component get
     *            end.
     */
    public static final void vadResultStreamUpdated(final long vadResultStreamUtilInstance, final int size) { VrgLocalEngine.vadResultStreamUpdated(vadResultStreamUtilInstance, size); }

}
