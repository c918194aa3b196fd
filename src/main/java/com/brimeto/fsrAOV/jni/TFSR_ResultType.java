/*
 * Defines result types as singleton constants with int codes for the native side. All six use the
 * name-only constructor, so swigNext assigns codes 0 to 5 in declaration order. swigToEnum maps a
 * code back to its constant, and toString returns the name.
 */
package com.brimeto.fsrAOV.jni;

public final class TFSR_ResultType {

	public final static TFSR_ResultType EFSR_ResultTypeNormal = new TFSR_ResultType("EFSR_ResultTypeNormal");
	public final static TFSR_ResultType EFSR_ResultTypeProgress = new TFSR_ResultType("EFSR_ResultTypeProgress");
	public final static TFSR_ResultType EFSR_ResultTypeSentence = new TFSR_ResultType("EFSR_ResultTypeSentence");
	public final static TFSR_ResultType EFSR_ResultTypeRTFInfo = new TFSR_ResultType("EFSR_ResultTypeRTFInfo");
	public final static TFSR_ResultType EFSR_ResultTypeKeyword = new TFSR_ResultType("EFSR_ResultTypeKeyword");
	public final static TFSR_ResultType EFSR_ResultTypeDelaySkip = new TFSR_ResultType("EFSR_ResultTypeDelaySkip");

	public final int swigValue()
	{
		return swigValue;
	}

	public String toString()
	{
		return swigName;
	}

	public static TFSR_ResultType swigToEnum(int swigValue)
	{
		// Each code equals its array index, so every value from 0 to 5 returns here; for example,
		// 3 gives RTFInfo. Any other value, such as 6 or -1, fails the scan as well and throws.
		if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
			return swigValues[swigValue];
		for (int i = 0; i < swigValues.length; i++)
			if (swigValues[i].swigValue == swigValue)
				return swigValues[i];
		throw new IllegalArgumentException("No enum " + TFSR_ResultType.class + " with value " + swigValue);
	}

	private TFSR_ResultType(String swigName)
	{
		this.swigName = swigName;
		this.swigValue = swigNext++;
	}

	/**
	 * An explicit code resets swigNext, so name-only constants declared after this one continue
	 * from that code plus one.
	 */
	private TFSR_ResultType(String swigName, int swigValue)
	{
		this.swigName = swigName;
		this.swigValue = swigValue;
		swigNext = swigValue + 1;
	}

	private TFSR_ResultType(String swigName, TFSR_ResultType swigEnum)
	{
		this.swigName = swigName;
		this.swigValue = swigEnum.swigValue;
		swigNext = this.swigValue + 1;
	}

	private static TFSR_ResultType[] swigValues = { EFSR_ResultTypeNormal, EFSR_ResultTypeProgress, EFSR_ResultTypeSentence, EFSR_ResultTypeRTFInfo, EFSR_ResultTypeKeyword, EFSR_ResultTypeDelaySkip };

	private static int swigNext = 0;

	private final int swigValue;

	private final String swigName;

}
