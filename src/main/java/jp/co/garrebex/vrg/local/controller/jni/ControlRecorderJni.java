package jp.co.garrebex.vrg.local.controller.jni;

/**
 * JNI for ControlRecorder. Calling from native layer.
 *
 */
public final class ControlRecorderJni {
    /**
     * Do not generate instance.
     */
    private ControlRecorderJni() {
    }

    /**
     * Callback. Get free sample count of write buffer.
     *
     * @param audioRecorderUtilInstance
     *            AudioRecorderUtil instance
     * @return Write data sample count. if error, return less zero.
     */
    public static int audioGetWritableSampleCount(final long audioRecorderUtilInstance) { return VrgLocalEngine.audioGetWritableSampleCount(audioRecorderUtilInstance); }

    /**
     * Callback. Set listener.
     *
     * @param audioRecorderUtilInstance
     *            AudioRecorderUtil instance
     * @param isOn
     *            If listener update, is on is OK.
     * @return result.
     */
    public static boolean audioSetListener(final long audioRecorderUtilInstance, final boolean isOn) { return VrgLocalEngine.audioSetListener(audioRecorderUtilInstance, isOn); }

    /**
     * Callback. Write data.
     *
     * @param audioRecorderUtilInstance
     *            AudioRecorderUtil instance
     * @param data
     *            Write data.
     * @return Write data sample count. if error, return less zero.
     */
    public static int audioWrite(final long audioRecorderUtilInstance, final short[] data) { return VrgLocalEngine.audioWrite(audioRecorderUtilInstance, data); }

    /**
     * Callback. Notify to native that record started.
     *
     * @param audioRecorderUtilInstance
     *            ControlRecorderUtil instance
     * @param startData
     *            Record start result data
     * @param retCode
     *            result code
     */
    public static void eventRecordStarted(final long audioRecorderUtilInstance, final int startData,
            final int retCode) { VrgLocalEngine.eventRecordStarted(audioRecorderUtilInstance, startData, retCode); }

    /**
     * Callback. Notify to native that record stopped.
     *
     * @param audioRecorderUtilInstance
     *            ControlRecorderUtil instance
     * @param endData
     *            Record end result data
     * @param retCode
     *            result code
     * @param recordTime
     *            Recorded time
     */
    public static void eventRecordStopped(final long audioRecorderUtilInstance, final int endData,
            final int retCode, final int recordTime) { VrgLocalEngine.eventRecordStopped(audioRecorderUtilInstance, endData, retCode, recordTime); }
}
