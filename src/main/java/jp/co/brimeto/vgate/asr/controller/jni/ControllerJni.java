package jp.co.brimeto.vgate.asr.controller.jni;

import jp.co.brimeto.vgate.asr.controller.handle.ControllerHandle;
import jp.co.brimeto.vgate.asr.controller.handle.ExtractorHandle;
import jp.co.brimeto.vgate.asr.controller.handle.RecognizerHandle;
import jp.co.brimeto.vgate.asr.controller.handle.RecorderHandle;
import jp.co.brimeto.vgate.asr.logger.Logger;

public class ControllerJni {

    static {
        // The other Jni classes in this package declare no loader of their own. ControllerJni must
        // therefore be initialized before their native methods are called, or those calls fail
        // with UnsatisfiedLinkError.
        System.loadLibrary("vgasrmw");
    }

	public static final native int addRecognizer(long handle, int pipeSize, RecognizerHandle h);

	public static final native int cancel(long handle);

	/**
	 * Returns the long handle that the other methods in this class take as their first argument.
	 */
	public static final native long create(ControllerHandle h);

	public static final native void destroy(long handle);

	public static final native int getState(long handle);

	public static final native int getStructureCount(long handle);

	public static final native String getStructureModuleName(long handle, int rank);

	public static final native int getStructureModuleType(long handle, int rank);

	public static final native String getStructureModuleVersion(long handle, int rank);

	public static final native int init(long handle, int inPipeSize,
										RecorderHandle recorder, ExtractorHandle extractor, Logger logger);

	public static final native int removeRecognizer(long handle, int pipeNo, RecognizerHandle h);

	public static final native void reset(long handle);

	public static final native int start(long handle, int pipeNo);

	public static final native int stop(long handle);
}
