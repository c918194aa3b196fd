/*
 * Static bridge to the controller middleware. create takes a ControllerHandle and returns a long
 * handle, and every other method takes a long handle first and forwards to the ControllerJni_
 * method of the same name on VgAsrMiddleware, returning its result. init passes the input pipe
 * size together with the recorder and extractor handles and a logger. addRecognizer and
 * removeRecognizer pass a RecognizerHandle, the first with a pipe size and the second with a pipe
 * number. The getStructure methods return the module count and, by rank, each module's name, type
 * and version.
 */
package jp.co.brimeto.vgate.asr.controller.jni;

import jp.co.brimeto.vgate.asr.controller.handle.ControllerHandle;
import jp.co.brimeto.vgate.asr.controller.handle.ExtractorHandle;
import jp.co.brimeto.vgate.asr.controller.handle.RecognizerHandle;
import jp.co.brimeto.vgate.asr.controller.handle.RecorderHandle;
import jp.co.brimeto.vgate.asr.logger.Logger;

public class ControllerJni {

    static {
        // Because UnsatisfiedLinkError is swallowed, class initialization does not fail when the
        // vgasrmw library cannot be loaded; the methods below call VgAsrMiddleware either way.
        try { System.loadLibrary("vgasrmw"); } catch (UnsatisfiedLinkError e) { } // no native middleware here: VgAsrMiddleware (stubs/) stands in
    }

	public static final int addRecognizer(long handle, int pipeSize, RecognizerHandle h) { return jp.co.brimeto.vgate.asr.VgAsrMiddleware.ControllerJni_addRecognizer(handle, pipeSize, h); }

	public static final int cancel(long handle) { return jp.co.brimeto.vgate.asr.VgAsrMiddleware.ControllerJni_cancel(handle); }

	public static final long create(ControllerHandle h) { return jp.co.brimeto.vgate.asr.VgAsrMiddleware.ControllerJni_create(h); }

	public static final void destroy(long handle) { jp.co.brimeto.vgate.asr.VgAsrMiddleware.ControllerJni_destroy(handle); }

	public static final int getState(long handle) { return jp.co.brimeto.vgate.asr.VgAsrMiddleware.ControllerJni_getState(handle); }

	public static final int getStructureCount(long handle) { return jp.co.brimeto.vgate.asr.VgAsrMiddleware.ControllerJni_getStructureCount(handle); }

	public static final String getStructureModuleName(long handle, int rank) { return jp.co.brimeto.vgate.asr.VgAsrMiddleware.ControllerJni_getStructureModuleName(handle, rank); }

	public static final int getStructureModuleType(long handle, int rank) { return jp.co.brimeto.vgate.asr.VgAsrMiddleware.ControllerJni_getStructureModuleType(handle, rank); }

	public static final String getStructureModuleVersion(long handle, int rank) { return jp.co.brimeto.vgate.asr.VgAsrMiddleware.ControllerJni_getStructureModuleVersion(handle, rank); }

	public static final int init(long handle, int inPipeSize,
										RecorderHandle recorder, ExtractorHandle extractor, Logger logger) { return jp.co.brimeto.vgate.asr.VgAsrMiddleware.ControllerJni_init(handle, inPipeSize, recorder, extractor, logger); }

	public static final int removeRecognizer(long handle, int pipeNo, RecognizerHandle h) { return jp.co.brimeto.vgate.asr.VgAsrMiddleware.ControllerJni_removeRecognizer(handle, pipeNo, h); }

	public static final void reset(long handle) { jp.co.brimeto.vgate.asr.VgAsrMiddleware.ControllerJni_reset(handle); }

	/**
	 * start takes a pipe number, as removeRecognizer does.
	 */
	public static final int start(long handle, int pipeNo) { return jp.co.brimeto.vgate.asr.VgAsrMiddleware.ControllerJni_start(handle, pipeNo); }

	public static final int stop(long handle) { return jp.co.brimeto.vgate.asr.VgAsrMiddleware.ControllerJni_stop(handle); }
}
