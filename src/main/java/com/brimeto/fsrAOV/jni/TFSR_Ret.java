/*
 * Defines the return codes of native calls as seventeen singleton constants. All of them are built
 * with the name-only constructor, so their codes run from 0 to 16 in declaration order. swigToEnum
 * turns a native int back into its constant, and toString returns the constant's name.
 */
package com.brimeto.fsrAOV.jni;

public final class TFSR_Ret {

	/**
	 * Declaration order fixes each code: RetOk is 0, RetASync 1, ErrorAbort 2 and ErrorUnknown 16.
	 * Inserting or reordering a constant shifts every code after it.
	 */
	public final static TFSR_Ret EFSR_RetOk = new TFSR_Ret("EFSR_RetOk");
	public final static TFSR_Ret EFSR_RetASync = new TFSR_Ret("EFSR_RetASync");
	public final static TFSR_Ret EFSR_ErrorAbort = new TFSR_Ret("EFSR_ErrorAbort");
	public final static TFSR_Ret EFSR_ErrorMemory = new TFSR_Ret("EFSR_ErrorMemory");
	public final static TFSR_Ret EFSR_ErrorParameter = new TFSR_Ret("EFSR_ErrorParameter");
	public final static TFSR_Ret EFSR_ErrorOperation = new TFSR_Ret("EFSR_ErrorOperation");
	public final static TFSR_Ret EFSR_ErrorNoResource = new TFSR_Ret("EFSR_ErrorNoResource");
	public final static TFSR_Ret EFSR_ErrorTimeout = new TFSR_Ret("EFSR_ErrorTimeout");
	public final static TFSR_Ret EFSR_ErrorFormat = new TFSR_Ret("EFSR_ErrorFormat");
	public final static TFSR_Ret EFSR_ErrorIllegalModel = new TFSR_Ret("EFSR_ErrorIllegalModel");
	public final static TFSR_Ret EFSR_ErrorHandle = new TFSR_Ret("EFSR_ErrorHandle");
	public final static TFSR_Ret EFSR_ErrorNoData = new TFSR_Ret("EFSR_ErrorNoData");
	public final static TFSR_Ret EFSR_ErrorTooManyData = new TFSR_Ret("EFSR_ErrorTooManyData");
	public final static TFSR_Ret EFSR_ErrorInvalidData = new TFSR_Ret("EFSR_ErrorInvalidData");
	public final static TFSR_Ret EFSR_ErrorProtocol = new TFSR_Ret("EFSR_ErrorProtocol");
	public final static TFSR_Ret EFSR_ErrorAbnormal = new TFSR_Ret("EFSR_ErrorAbnormal");
	public final static TFSR_Ret EFSR_ErrorUnknown = new TFSR_Ret("EFSR_ErrorUnknown");

	public final int swigValue()
	{
		return swigValue;
	}

	public String toString()
	{
		return swigName;
	}

	public static TFSR_Ret swigToEnum(int swigValue)
	{
		// Index and code coincide for all seventeen constants, so any value from 0 to 16 returns
		// on this check; for example, 7 gives ErrorTimeout.
		if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
			return swigValues[swigValue];
		for (int i = 0; i < swigValues.length; i++)
			if (swigValues[i].swigValue == swigValue)
				return swigValues[i];
		// Values outside 0 to 16, such as 17 or -1, reach this throw after the scan finds no
		// match.
		throw new IllegalArgumentException("No enum " + TFSR_Ret.class + " with value " + swigValue);
	}

	private TFSR_Ret(String swigName)
	{
		this.swigName = swigName;
		this.swigValue = swigNext++;
	}

	private TFSR_Ret(String swigName, int swigValue)
	{
		this.swigName = swigName;
		this.swigValue = swigValue;
		// Following constants continue from here, so an explicit code of 20 would give the next
		// name-only constant 21.
		swigNext = swigValue + 1;
	}

	private TFSR_Ret(String swigName, TFSR_Ret swigEnum)
	{
		this.swigName = swigName;
		this.swigValue = swigEnum.swigValue;
		swigNext = this.swigValue + 1;
	}

	/**
	 * This array must list the constants in declaration order, because the fast path in swigToEnum
	 * relies on each index equaling its code.
	 */
	private static TFSR_Ret[] swigValues = { EFSR_RetOk, EFSR_RetASync, EFSR_ErrorAbort, EFSR_ErrorMemory, EFSR_ErrorParameter, EFSR_ErrorOperation, EFSR_ErrorNoResource, EFSR_ErrorTimeout, EFSR_ErrorFormat, EFSR_ErrorIllegalModel, EFSR_ErrorHandle, EFSR_ErrorNoData, EFSR_ErrorTooManyData, EFSR_ErrorInvalidData, EFSR_ErrorProtocol, EFSR_ErrorAbnormal, EFSR_ErrorUnknown };

	private static int swigNext = 0;

	private final int swigValue;

	private final String swigName;

}
