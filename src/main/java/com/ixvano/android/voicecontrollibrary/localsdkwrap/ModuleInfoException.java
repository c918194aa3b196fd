package com.ixvano.android.voicecontrollibrary.localsdkwrap;

/**
 * Unchecked exception with no message; ModuleInfo's setters catch and ignore it.
 */
public class ModuleInfoException extends RuntimeException{

	public ModuleInfoException() { }

}
