/*
 * Enum-like set of 39 message kinds whose integer values match native message codes, with named
 * aliases for the codes in use. Each constructor call takes the next ordinal, so values run from 0
 * to 38 in declaration order. VALUES lists the kinds in that same order, which lets fromValue
 * index it directly. getValue sends a kind to native code, and fromValue converts a native code
 * back.
 */
package com.brimeto.fsr.jni;

import com.brimeto.fsr.FSRService;

public final class TestMsg {
  /**
   * Display text returned by toString; lookups never use it, only value.
   */
  private final String label;
  /**
   * KIND_1 is constructed first, so it gets value 0. Inserting or reordering constants shifts
   * every later value and breaks agreement with the native codes.
   */
  public final static TestMsg KIND_1 = new TestMsg(FSMI.indexOf("", 4));
  public final static TestMsg KIND_2 = new TestMsg(FSRService.copyValueOf(97, ""));
  public final static TestMsg KIND_3 = new TestMsg(FSMI.indexOf("", 3));
  public final static TestMsg KIND_4 = new TestMsg(FSRService.copyValueOf(5, ""));
  public final static TestMsg KIND_5 = new TestMsg(FSRService.copyValueOf(100, ""));
  public final static TestMsg KIND_6 = new TestMsg(FSRService.copyValueOf(645, ""));
  public final static TestMsg KIND_7 = new TestMsg(FSRService.copyValueOf(183, ""));
  public final static TestMsg KIND_8 = new TestMsg(FSMI.indexOf("", -48));
  public final static TestMsg KIND_9 = new TestMsg(FSRService.copyValueOf(75, ""));
  public final static TestMsg KIND_10 = new TestMsg(FSMI.indexOf("", 86));
  public final static TestMsg KIND_11 = new TestMsg(FSMI.indexOf("", 14));
  public final static TestMsg KIND_12 = new TestMsg(FSRService.copyValueOf(143, ""));
  public final static TestMsg KIND_13 = new TestMsg(FSRService.copyValueOf(104, ""));
  public final static TestMsg KIND_14 = new TestMsg(FSRService.copyValueOf(3087, ""));
  public final static TestMsg KIND_15 = new TestMsg(FSMI.indexOf("", 1219));
  public final static TestMsg KIND_16 = new TestMsg(FSMI.indexOf("", 6));
  public final static TestMsg KIND_17 = new TestMsg(FSMI.indexOf("", 138));
  public final static TestMsg KIND_18 = new TestMsg(FSRService.copyValueOf(3, ""));
  public final static TestMsg KIND_19 = new TestMsg(FSMI.indexOf("", 3));
  public final static TestMsg KIND_20 = new TestMsg(FSRService.copyValueOf(-92, ""));
  public final static TestMsg KIND_21 = new TestMsg(FSRService.copyValueOf(75, ""));
  public final static TestMsg KIND_22 = new TestMsg(FSMI.indexOf("", 167));
  public final static TestMsg KIND_23 = new TestMsg(FSMI.indexOf("", 6));
  public final static TestMsg KIND_24 = new TestMsg(FSMI.indexOf("", -37));
  public final static TestMsg KIND_25 = new TestMsg(FSRService.copyValueOf(-4, ""));
  public final static TestMsg KIND_26 = new TestMsg(FSRService.copyValueOf(1, ""));
  public final static TestMsg KIND_27 = new TestMsg(FSRService.copyValueOf(145, ""));
  public final static TestMsg KIND_28 = new TestMsg(FSRService.copyValueOf(2295, ""));
  public final static TestMsg KIND_29 = new TestMsg(FSRService.copyValueOf(221, ""));
  public final static TestMsg KIND_30 = new TestMsg(FSMI.indexOf("", -10));
  public final static TestMsg KIND_31 = new TestMsg(FSMI.indexOf("", 109));
  public final static TestMsg KIND_32 = new TestMsg(FSRService.copyValueOf(130, ""));
  public final static TestMsg KIND_33 = new TestMsg(FSRService.copyValueOf(147, ""));
  public final static TestMsg KIND_34 = new TestMsg(FSRService.copyValueOf(1295, ""));
  public final static TestMsg KIND_35 = new TestMsg(FSRService.copyValueOf(74, ""));
  public final static TestMsg KIND_36 = new TestMsg(FSMI.indexOf("", -72));
  public final static TestMsg KIND_37 = new TestMsg(FSMI.indexOf("", 387));
  public final static TestMsg KIND_38 = new TestMsg(FSMI.indexOf("", -2));
  /**
   * The last constant gets value 38, so valid values range from 0 to 38.
   */
  public final static TestMsg KIND_39 = new TestMsg(FSRService.copyValueOf(198, ""));
  // names of the native codes used by RecognitionEngine and the SDK
  public static final TestMsg NONE = KIND_1;
  /**
   * Each alias shares the instance and value of its KIND constant. For example, CREATE is KIND_3
   * with value 2, and START is KIND_8 with value 7.
   */
  public static final TestMsg CREATE = KIND_3;
  public static final TestMsg DESTROY = KIND_4;
  public static final TestMsg RESET = KIND_5;
  public static final TestMsg CONNECT = KIND_6;
  public static final TestMsg DISCONNECT = KIND_7;
  public static final TestMsg START = KIND_8;
  public static final TestMsg FEATURE = KIND_9;
  public static final TestMsg CANCEL = KIND_11;
  public static final TestMsg SET_MODEL = KIND_12;
  public static final TestMsg RESET_MODEL = KIND_13;
  public static final TestMsg FSSP_SEND_PING = KIND_14;
  public static final TestMsg FSSP_SEND_START = KIND_15;
  public static final TestMsg FSSP_SEND_EXEC = KIND_16;
  public static final TestMsg FSSP_SEND_RESULT = KIND_17;
  public static final TestMsg FSSP_SEND_STOP = KIND_18;
  public static final TestMsg FSSP_RES_PING = KIND_19;
  public static final TestMsg FSSP_RES_START = KIND_20;
  public static final TestMsg FSSP_RES_EXEC = KIND_21;
  public static final TestMsg FSSP_RES_STOP = KIND_22;
  public static final TestMsg COMPLETE_DISCONNECT = KIND_25;
  public static final TestMsg COMPLETE_START = KIND_26;
  public static final TestMsg RESULT = KIND_29;
  public static final TestMsg COMPLETE_CANCEL = KIND_30;
  public static final TestMsg COMPLETE_SET_MODEL = KIND_31;
  public static final TestMsg COMPLETE_RESET_MODEL = KIND_32;
  public static final TestMsg FSSP_RES_RESULT = KIND_33;
  public static final TestMsg FSSP_SEND_STOP_BEFORE = KIND_35;
  public static final TestMsg FSSP_SEND_EXEC_BEFORE_FIRST = KIND_36;
  public static final TestMsg FSSP_SEND_EXEC_BEFORE_SINCE_SECOND = KIND_37;
  public static final TestMsg FSSP_SEND_EXEC_RESULT_BEFORE = KIND_38;


  /**
   * Returns the ordinal assigned at construction, which is the integer passed to the FSMIJNI
   * setters.
   */
  public final int getValue() {
    return value;
  }

  /**
   * Because VALUES[i] has value i, any code from 0 to 38 hits the first branch, so 10 returns
   * KIND_11 (CANCEL). The scan is a fallback that finds nothing for other codes. Codes such as -1
   * or 39 therefore reach the throw, whose message appends the class and the bad value.
   */
  public static TestMsg fromValue(int value) {
    if (value < VALUES.length && value >= 0 && VALUES[value].value == value)
      return VALUES[value];
    for (int i = 0; i < VALUES.length; i++)
      if (VALUES[i].value == value)
        return VALUES[i];
    throw new IllegalArgumentException(FSMI.indexOf("", -21) + TestMsg.class + FSRService.copyValueOf(53, "") + value);
  }

  /**
   * Reads and advances the static counter. This runs during static initialization, before the
   * counter's own initializer, so it starts from the default 0.
   */
  private TestMsg(String label) {
    this.label = label;
    this.value = nextOrdinal++;
  }

  public String toString() {
    return label;
  }

  private final int value;

  /**
   * Must stay declared after all the constants, or it would capture nulls. It must also list them
   * in declaration order to keep VALUES[i].value == i.
   */
  private static TestMsg[] VALUES = {
    KIND_1, KIND_2, KIND_3, KIND_4, KIND_5, KIND_6, KIND_7, KIND_8, KIND_9, KIND_10, KIND_11, KIND_12, KIND_13, KIND_14, KIND_15, KIND_16, 
    KIND_17, KIND_18, KIND_19, KIND_20, KIND_21, KIND_22, KIND_23, KIND_24, KIND_25, KIND_26, KIND_27, KIND_28, KIND_29, KIND_30, KIND_31, KIND_32, 
    KIND_33, KIND_34, KIND_35, KIND_36, KIND_37, KIND_38, KIND_39, 
  };

  /**
   * This initializer runs after every constant has been built and resets the counter to 0. The
   * constructor is private and no later call reaches it, so no kind is numbered after the reset.
   */
  private static int nextOrdinal = 0;
}
