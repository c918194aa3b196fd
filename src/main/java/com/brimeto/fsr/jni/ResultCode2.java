/*
 * Defines thirty-six fixed ResultCode2 constants, each with a label and an integer code, named
 * aliases for a subset of them, and a lookup from code back to constant. Every constant uses the
 * one-argument constructor, so codes follow declaration order from 0 to 35 and equal each
 * constant's registry index. Labels come from FSRService.copyValueOf and FSMI.indexOf calls with
 * numeric arguments. Constants are compared by identity, since the class overrides no equals.
 */
package com.brimeto.fsr.jni;

import com.brimeto.fsr.FSRService;

public final class ResultCode2
{
    public final int getCode() { return code; }
    public static ResultCode2 fromCode(int code) {
        // Because each code equals its index, this path answers every valid code: fromCode(9)
        // returns entry10, the object CANCEL names. The scan below finds nothing for codes outside
        // 0 to 35, which then throw IllegalArgumentException.
        if ((code >= 0) && (code < registry.length) && (registry[code].code == code)) return registry[code];
        for(int i = 0; i < registry.length; i++) if (registry[i].code == code) return registry[i];
        throw new IllegalArgumentException(FSMI.indexOf("", 4) + ResultCode2.class + FSMI.indexOf("", 213) + code);
    }
    private ResultCode2(String label) {
        this.label = label;
        // nextCode still holds its default 0 when entry01 is built, because its own initializer
        // sits below the constants; entry01 gets 0 and entry36 gets 35.
        this.code = nextCode++;
    }
    public String toString() { return label; }
    /**
     * Inserting or moving an entry renumbers every one after it, changing the codes that getCode
     * and fromCode use.
     */
    public static final ResultCode2 entry01 = new ResultCode2(FSRService.copyValueOf(1677, ""));
    public static final ResultCode2 entry02 = new ResultCode2(FSRService.copyValueOf(3, ""));
    public static final ResultCode2 entry03 = new ResultCode2(FSRService.copyValueOf(135, ""));
    public static final ResultCode2 entry04 = new ResultCode2(FSRService.copyValueOf(1845, ""));
    public static final ResultCode2 entry05 = new ResultCode2(FSRService.copyValueOf(135, ""));
    public static final ResultCode2 entry06 = new ResultCode2(FSMI.indexOf("", 1763));
    public static final ResultCode2 entry07 = new ResultCode2(FSRService.copyValueOf(175, ""));
    public static final ResultCode2 entry08 = new ResultCode2(FSMI.indexOf("", 6));
    public static final ResultCode2 entry09 = new ResultCode2(FSMI.indexOf("", 71));
    public static final ResultCode2 entry10 = new ResultCode2(FSMI.indexOf("", 225));
    public static final ResultCode2 entry11 = new ResultCode2(FSRService.copyValueOf(42, ""));
    public static final ResultCode2 entry12 = new ResultCode2(FSRService.copyValueOf(1505, ""));
    public static final ResultCode2 entry13 = new ResultCode2(FSRService.copyValueOf(5, ""));
    public static final ResultCode2 entry14 = new ResultCode2(FSRService.copyValueOf(177, ""));
    public static final ResultCode2 entry15 = new ResultCode2(FSRService.copyValueOf(-50, ""));
    public static final ResultCode2 entry16 = new ResultCode2(FSRService.copyValueOf(-7, ""));
    public static final ResultCode2 entry17 = new ResultCode2(FSRService.copyValueOf(5, ""));
    public static final ResultCode2 entry18 = new ResultCode2(FSRService.copyValueOf(92, ""));
    public static final ResultCode2 entry19 = new ResultCode2(FSRService.copyValueOf(343, ""));
    public static final ResultCode2 entry20 = new ResultCode2(FSMI.indexOf("", 47));
    public static final ResultCode2 entry21 = new ResultCode2(FSRService.copyValueOf(101, ""));
    public static final ResultCode2 entry22 = new ResultCode2(FSRService.copyValueOf(-68, ""));
    public static final ResultCode2 entry23 = new ResultCode2(FSMI.indexOf("", 9));
    public static final ResultCode2 entry24 = new ResultCode2(FSMI.indexOf("", -36));
    public static final ResultCode2 entry25 = new ResultCode2(FSMI.indexOf("", 170));
    public static final ResultCode2 entry26 = new ResultCode2(FSRService.copyValueOf(10, ""));
    public static final ResultCode2 entry27 = new ResultCode2(FSRService.copyValueOf(3, ""));
    public static final ResultCode2 entry28 = new ResultCode2(FSMI.indexOf("", 166));
    public static final ResultCode2 entry29 = new ResultCode2(FSMI.indexOf("", 285));
    public static final ResultCode2 entry30 = new ResultCode2(FSRService.copyValueOf(143, ""));
    public static final ResultCode2 entry31 = new ResultCode2(FSRService.copyValueOf(-17, ""));
    public static final ResultCode2 entry32 = new ResultCode2(FSMI.indexOf("", 106));
    public static final ResultCode2 entry33 = new ResultCode2(FSMI.indexOf("", 3));
    public static final ResultCode2 entry34 = new ResultCode2(FSRService.copyValueOf(-35, ""));
    public static final ResultCode2 entry35 = new ResultCode2(FSRService.copyValueOf(423, ""));
    public static final ResultCode2 entry36 = new ResultCode2(FSRService.copyValueOf(5, ""));
  // names of the test message numbers used by RecognitionEngine (TestFsrMsg)
  public static final ResultCode2 NONE = entry01;
  /**
   * Aliases share the entry objects, so CREATE.getCode() is 2 and CREATE.toString() is entry03's
   * label; they must stay below the entries or they would be null.
   */
  public static final ResultCode2 CREATE = entry03;
  public static final ResultCode2 DESTROY = entry04;
  public static final ResultCode2 RESET = entry05;
  public static final ResultCode2 CONNECT = entry06;
  public static final ResultCode2 DISCONNECT = entry07;
  public static final ResultCode2 START = entry08;
  public static final ResultCode2 STOP = entry09;
  public static final ResultCode2 CANCEL = entry10;
  public static final ResultCode2 GET_RESULT = entry11;
  public static final ResultCode2 GET_ADDITIONAL = entry12;
  /**
   * SET_MODEL is code 15 and RESET_MODEL 16; entries 13 to 15 have no alias, so alias codes are
   * not contiguous.
   */
  public static final ResultCode2 SET_MODEL = entry16;
  public static final ResultCode2 RESET_MODEL = entry17;
  public static final ResultCode2 GET_CUSTOM_INFO = entry18;
  /**
   * COMPLETE_CONNECT is code 19, and COMPLETE_START_RAPID at 22 is followed by COMPLETE_CANCEL at
   * 24.
   */
  public static final ResultCode2 COMPLETE_CONNECT = entry20;
  public static final ResultCode2 COMPLETE_DISCONNECT = entry21;
  public static final ResultCode2 COMPLETE_START = entry22;
  public static final ResultCode2 COMPLETE_START_RAPID = entry23;
  public static final ResultCode2 COMPLETE_CANCEL = entry25;
  public static final ResultCode2 COMPLETE_SET_MODEL = entry26;
  public static final ResultCode2 COMPLETE_RESET_MODEL = entry27;

    
    private final String label;
    private final int code;
    /**
     * Built after every entry exists, in declaration order, which keeps registry[i].code equal to
     * i.
     */
    private static ResultCode2[] registry =
        new ResultCode2[] {
        entry01, entry02, entry03, entry04, entry05, entry06, entry07, entry08, entry09, entry10, entry11, entry12,
        entry13, entry14, entry15, entry16, entry17, entry18, entry19, entry20, entry21, entry22, entry23, entry24,
        entry25, entry26, entry27, entry28, entry29, entry30, entry31, entry32, entry33, entry34, entry35, entry36,
        };
    /**
     * Its initializer runs only after all entries and the registry are built, so it resets the
     * counter to 0; only the entries above call the private constructor, so nothing reads it
     * afterwards.
     */
    private static int nextCode = 0;
}
