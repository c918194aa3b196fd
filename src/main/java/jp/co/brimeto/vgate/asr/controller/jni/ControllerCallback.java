/*
 * Static entry points that deliver controller-level events to the listener on a ControllerHandle
 * and do nothing when the handle or the listener is null. Each method builds a ModuleInfo only
 * when success is true, filling it from the native module type, name and module result and leaving
 * its module object null; otherwise the listener receives null info.
 */
package jp.co.brimeto.vgate.asr.controller.jni;

import jp.co.brimeto.vgate.asr.ModuleInfo;
import jp.co.garrebex.vrg.local.ext.Ret;
import jp.co.brimeto.vgate.asr.StopCause;
import jp.co.brimeto.vgate.asr.common.util.NativeResultConverter;
import jp.co.brimeto.vgate.asr.controller.handle.ControllerHandle;

public class ControllerCallback {

	public static void recognizeCompleted(Object handle, 
			int ret, boolean success, int type, String modName, int moduleRet) {
		
		Ret cRet = Ret.OK;
		if (handle == null) {
			return;
		}
		ControllerHandle h = (ControllerHandle)handle;
		if (h.getListener() == null) {
			return;
		}
		ModuleInfo info = null;
		// Unlike recordStopped, recognizeCompleted and recordStarted convert ret to a Ret.
		cRet = NativeResultConverter.toRet(ret);
		if (success) {
			info = new ModuleInfo();
			info.setType(NativeResultConverter.toModuleType(type));
			info.setName(modName);
			info.setModule(null);
			info.setRet(moduleRet);
		}
		h.getListener().recognizeCompleted(cRet, info);
	}

	public static void recordStarted(Object handle, 
			int ret, boolean success, int type, String modName, int moduleRet) {
		
		Ret cRet = Ret.OK;
		if (handle == null) {
			return;
		}
		ControllerHandle h = (ControllerHandle)handle;
		if (h.getListener() == null) {
			return ;
		}
		ModuleInfo info = null;
		cRet = NativeResultConverter.toRet(ret);
		if (success) {
			info = new ModuleInfo();
			info.setType(NativeResultConverter.toModuleType(type));
			info.setName(modName);
			info.setModule(null);
			info.setRet(moduleRet);
		}
		h.getListener().recordStarted(cRet, info);
	}

	public static void recordStopped(Object handle, 
			int ret, boolean success, int type, String modName, int moduleRet) {
		
		StopCause cCause = StopCause.API;
		if (handle == null) {
			return;
		}
		ControllerHandle h = (ControllerHandle)handle;
		if (h.getListener() == null) {
			return;
		}
		ModuleInfo info = null;
		// Here ret is converted with toStopCause and delivered as the stop cause.
		cCause = NativeResultConverter.toStopCause(ret);
		if (success) {
			info = new ModuleInfo();
			info.setType(NativeResultConverter.toModuleType(type));
			info.setName(modName);
			info.setModule(null);
			info.setRet(moduleRet);
		}
		h.getListener().recordStopped(cCause, info);
	}
}
