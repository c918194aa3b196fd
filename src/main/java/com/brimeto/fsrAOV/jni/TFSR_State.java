/*
 * Defines engine states as singleton constants with explicit hexadecimal codes, except StateNone,
 * which takes 0 from swigNext. swigToEnum maps a native code back to its constant, and toString
 * returns the name.
 */
package com.brimeto.fsrAOV.jni;

public final class TFSR_State {

	public final static TFSR_State EFSR_StateNone = new TFSR_State("EFSR_StateNone");
	/**
	 * The codes are sparse: Idle is 0x10 (16), Wait 0x11, Ready 0x20, Start 0x30, and so on up to
	 * Abort at 0x90.
	 */
	public final static TFSR_State EFSR_StateIdle = new TFSR_State("EFSR_StateIdle", 0x10);
	public final static TFSR_State EFSR_StateWait = new TFSR_State("EFSR_StateWait", 0x11);
	public final static TFSR_State EFSR_StateReady = new TFSR_State("EFSR_StateReady", 0x20);
	public final static TFSR_State EFSR_StateStart = new TFSR_State("EFSR_StateStart", 0x30);
	public final static TFSR_State EFSR_StateFeature = new TFSR_State("EFSR_StateFeature", 0x31);
	public final static TFSR_State EFSR_StateStop = new TFSR_State("EFSR_StateStop", 0x32);
	public final static TFSR_State EFSR_StateResult = new TFSR_State("EFSR_StateResult", 0x34);
	public final static TFSR_State EFSR_StateCancel = new TFSR_State("EFSR_StateCancel", 0x40);
	public final static TFSR_State EFSR_StateAbort = new TFSR_State("EFSR_StateAbort", 0x90);

	public final int swigValue()
	{
		return swigValue;
	}

	public String toString()
	{
		return swigName;
	}

	public static TFSR_State swigToEnum(int swigValue)
	{
		// Only StateNone passes this index check, since code 0 sits at index 0. Every other state
		// is found by the scan; for example, 0x31 (49) matches Feature at index 5.
		if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
			return swigValues[swigValue];
		for (int i = 0; i < swigValues.length; i++)
			if (swigValues[i].swigValue == swigValue)
				return swigValues[i];
		// A small code such as 5 indexes Feature, whose code is 49, so the check fails, the scan
		// finds nothing and the call throws.
		throw new IllegalArgumentException("No enum " + TFSR_State.class + " with value " + swigValue);
	}

	private TFSR_State(String swigName)
	{
		this.swigName = swigName;
		this.swigValue = swigNext++;
	}

	private TFSR_State(String swigName, int swigValue)
	{
		this.swigName = swigName;
		this.swigValue = swigValue;
		swigNext = swigValue + 1;
	}

	private TFSR_State(String swigName, TFSR_State swigEnum)
	{
		this.swigName = swigName;
		this.swigValue = swigEnum.swigValue;
		swigNext = this.swigValue + 1;
	}

	/**
	 * The array order sets the scan order but not the codes, which come from the constructors
	 * above.
	 */
	private static TFSR_State[] swigValues = { EFSR_StateNone, EFSR_StateIdle, EFSR_StateWait, EFSR_StateReady, EFSR_StateStart, EFSR_StateFeature, EFSR_StateStop, EFSR_StateResult, EFSR_StateCancel, EFSR_StateAbort };

	private static int swigNext = 0;

	private final int swigValue;

	private final String swigName;

}
