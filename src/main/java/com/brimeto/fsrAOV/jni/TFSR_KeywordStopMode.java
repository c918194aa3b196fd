/*
 * Three named int constants mapped to and from ints by swigValue and swigToEnum. Only the first is
 * given a number; the others take theirs from the swigNext counter as they are built.
 */
package com.brimeto.fsrAOV.jni;

public final class TFSR_KeywordStopMode {
  /**
   * Explicit 0 sets swigNext to 1, so EFSR_WordStopKeyword becomes 1 and
   * EFSR_WordStopKeywordSentence becomes 2.
   */
  public final static TFSR_KeywordStopMode EFSR_WordStopManual = new TFSR_KeywordStopMode("EFSR_WordStopManual", 0);
  public final static TFSR_KeywordStopMode EFSR_WordStopKeyword = new TFSR_KeywordStopMode("EFSR_WordStopKeyword");
  public final static TFSR_KeywordStopMode EFSR_WordStopKeywordSentence = new TFSR_KeywordStopMode("EFSR_WordStopKeywordSentence");

  public final int swigValue() {
    return swigValue;
  }

  @Override
  public String toString() {
    return swigName;
  }

  /**
   * Index lookup first, then a linear scan, then IllegalArgumentException. swigToEnum(2) returns
   * EFSR_WordStopKeywordSentence directly; swigToEnum(-1) skips the index path, finds nothing and
   * throws.
   */
  public static TFSR_KeywordStopMode swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + TFSR_KeywordStopMode.class + " with value " + swigValue);
  }

  /**
   * Takes the current counter and advances it, so numbering depends on declaration order.
   */
  private TFSR_KeywordStopMode(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private TFSR_KeywordStopMode(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private TFSR_KeywordStopMode(String swigName, TFSR_KeywordStopMode swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  private static TFSR_KeywordStopMode[] swigValues = { EFSR_WordStopManual, EFSR_WordStopKeyword, EFSR_WordStopKeywordSentence };
  /**
   * Static initializers run in textual order, so this reset to 0 happens after all three constants
   * are numbered and does not change their values.
   */
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
