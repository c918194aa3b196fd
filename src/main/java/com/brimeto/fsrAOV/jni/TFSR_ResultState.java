/*
 * Defines result states as singleton constants, each pairing a name with an int code for the
 * native side. A code is either given explicitly or taken from the shared counter swigNext, and
 * each explicit value resets that counter to one past itself. swigToEnum maps a code back to its
 * constant.
 */
package com.brimeto.fsrAOV.jni;

public final class TFSR_ResultState {

	/**
	 * The counter gives Normal 0 and NoText 1, Exec is pinned at 11, and the remaining constants
	 * carry the negative codes shown.
	 */
	public final static TFSR_ResultState EFSR_ResultNormal = new TFSR_ResultState("EFSR_ResultNormal");
	public final static TFSR_ResultState EFSR_ResultNoText = new TFSR_ResultState("EFSR_ResultNoText");
	public final static TFSR_ResultState EFSR_ResultExec = new TFSR_ResultState("EFSR_ResultExec", 11);

	public final static TFSR_ResultState EFSR_ResultNoData = new TFSR_ResultState("EFSR_ResultNoData", -1);

	public final static TFSR_ResultState EFSR_ResultTimeout = new TFSR_ResultState("EFSR_ResultTimeout", -2);

	public final static TFSR_ResultState EFSR_ResultNetTimeout = new TFSR_ResultState("EFSR_ResultNetTimeout", -3);

	public final static TFSR_ResultState EFSR_ResultInvalidID = new TFSR_ResultState("EFSR_ResultInvalidID", -4);

	public final static TFSR_ResultState EFSR_ResultBackendBusy = new TFSR_ResultState("EFSR_ResultBackendBusy", -5);

	public final static TFSR_ResultState EFSR_ResultBackendError = new TFSR_ResultState("EFSR_ResultBackendError", -6);

	public final static TFSR_ResultState EFSR_ResultOverflow = new TFSR_ResultState("EFSR_ResultOverflow", -7);

	public final static TFSR_ResultState EFSR_ResultError = new TFSR_ResultState("EFSR_ResultError", -10);

	public final int swigValue()
	{
		return swigValue;
	}

	public String toString()
	{
		return swigName;
	}

	public static TFSR_ResultState swigToEnum(int swigValue)
	{
		// This is the fast path when a code equals its array index, so 1 returns NoText. 11 is
		// past the last index, 10, and -1 is negative, so both go to the linear scan, which finds
		// Exec and NoData.
		if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
			return swigValues[swigValue];
		for (int i = 0; i < swigValues.length; i++)
			if (swigValues[i].swigValue == swigValue)
				return swigValues[i];
		// A code such as 2 ends here: index 2 holds Exec, whose code is 11, and the scan finds no
		// match.
		throw new IllegalArgumentException("No enum " + TFSR_ResultState.class + " with value " + swigValue);
	}

	private TFSR_ResultState(String swigName)
	{
		this.swigName = swigName;
		this.swigValue = swigNext++;
	}

	private TFSR_ResultState(String swigName, int swigValue)
	{
		this.swigName = swigName;
		this.swigValue = swigValue;
		swigNext = swigValue + 1;
	}

	private TFSR_ResultState(String swigName, TFSR_ResultState swigEnum)
	{
		this.swigName = swigName;
		this.swigValue = swigEnum.swigValue;
		swigNext = this.swigValue + 1;
	}

	/**
	 * Static fields initialise in textual order, so this array is built only after every constant
	 * above exists. A new constant must be declared before it and listed here for swigToEnum to
	 * find it.
	 */
	private static TFSR_ResultState[] swigValues = { EFSR_ResultNormal, EFSR_ResultNoText, EFSR_ResultExec, EFSR_ResultNoData, EFSR_ResultTimeout, EFSR_ResultNetTimeout, EFSR_ResultInvalidID, EFSR_ResultBackendBusy, EFSR_ResultBackendError, EFSR_ResultOverflow, EFSR_ResultError };

	private static int swigNext = 0;

	private final int swigValue;

	private final String swigName;

}
