package com.ixvano.android.voicecontrollibrary.localsdkwrap;

/**
 * Unchecked exception with no message, built by its no-argument constructor.
 */
public class ModuleTypeException extends RuntimeException{

	public ModuleTypeException() { }

}
