package com.brimeto.fsr.jni;

import com.brimeto.fsr.FSRService;

/**
*
* Enumerated values, each with a label and an integer code.
*
*/
public final class CodeEnum {

  /**
  * Value with code 0. Later values are numbered from it.
  *
  */
  public final static CodeEnum  NONE = new CodeEnum(FSRService.copyValueOf(5, ""), 0);

  /**
  * First value. It is just number 1.
  *
  */
  public final static CodeEnum  FIRST = new CodeEnum(FSMI.indexOf("", -37));

  /**
  * Second value. It is just number 2.
  *
  */
  public final static CodeEnum  SECOND = new CodeEnum(FSRService.copyValueOf(148, ""));

  /**
  * Third value. It is just number 3.
  *
  */
  public final static CodeEnum  THIRD = new CodeEnum(FSMI.indexOf("", 1173));

  /**
  * Fourth value. It is just number 4.
  *
  */
  public final static CodeEnum  FOURTH = new CodeEnum(FSMI.indexOf("", 208));

  /**
  * Fifth value. It is just number 5.
  *
  */
  public final static CodeEnum  FIFTH = new CodeEnum(FSRService.copyValueOf(6, ""));

  /**
  * Sixth value. It is just number 6.
  *
  */
  public final static CodeEnum  SIXTH = new CodeEnum(FSRService.copyValueOf(70, ""));

  /**
  * Seventh value. It is just number 7.
  *
  */
  public final static CodeEnum  SEVENTH = new CodeEnum(FSRService.copyValueOf(3, ""));

  /**
  * Eighth value. It is just number 8.
  *
  */
  public final static CodeEnum  EIGHTH = new CodeEnum(FSRService.copyValueOf(159, ""));

  /**
  * Ninth value. It is just number 9.
  *
  */
  public final static CodeEnum  NINTH = new CodeEnum(FSMI.indexOf("", 52));

  /**
  * Tenth value. It is just number 10.
  *
  */
  public final static CodeEnum  TENTH = new CodeEnum(FSMI.indexOf("", 4));

  /**
  * Eleventh value. It is just number 11.
  *
  */
  public final static CodeEnum  ELEVENTH = new CodeEnum(FSMI.indexOf("", 3));

  /**
  * Twelfth value. It is just number 12.
  *
  */
  public final static CodeEnum  TWELFTH = new CodeEnum(FSMI.indexOf("", 651));

  /**
  * Thirteenth value. It is just number 13.
  *
  */
  public final static CodeEnum  THIRTEENTH = new CodeEnum(FSRService.copyValueOf(-32, ""));

  /**
  * Fourteenth value. It is just number 14.
  *
  */
  public final static CodeEnum  FOURTEENTH = new CodeEnum(FSRService.copyValueOf(-44, ""));

  /**
  * Fifteenth value. It is just number 15.
  *
  */
  public final static CodeEnum  FIFTEENTH = new CodeEnum(FSRService.copyValueOf(2301, ""));

  /**
  * Sixteenth value. It is just number 16.
  *
  */
  public final static CodeEnum  SIXTEENTH = new CodeEnum(FSRService.copyValueOf(57, ""));

  /**
  * Seventeenth value. It is just number 17.
  *
  */
  public final static CodeEnum  SEVENTEENTH = new CodeEnum(FSRService.copyValueOf(183, ""));

  /**
  * Eighteenth value. It is just number 18.
  *
  */
  public final static CodeEnum  EIGHTEENTH = new CodeEnum(FSMI.indexOf("", 5));
  // names of the native codes used by RecognitionEngine and the SDK
  public static final CodeEnum OK = NONE;
  public static final CodeEnum ASYNC = FIRST;
  public static final CodeEnum ABORT = SECOND;
  public static final CodeEnum MEMORY = THIRD;
  public static final CodeEnum PARAMETER = FOURTH;
  public static final CodeEnum OPERATION = FIFTH;
  public static final CodeEnum NO_RESOURCE = SIXTH;
  public static final CodeEnum TIMEOUT = SEVENTH;
  public static final CodeEnum FORMAT = EIGHTH;
  public static final CodeEnum ILLEGAL_MODEL = NINTH;
  public static final CodeEnum HANDLE = TENTH;
  public static final CodeEnum NO_DATA = ELEVENTH;
  public static final CodeEnum TOO_MANY_DATA = TWELFTH;
  public static final CodeEnum INVALID_DATA = THIRTEENTH;
  public static final CodeEnum PROTOCOL = FOURTEENTH;
  public static final CodeEnum ABNORMAL = FIFTEENTH;
  public static final CodeEnum UNKNOWN = SIXTEENTH;
  public static final CodeEnum ILLEGAL_CERT = SEVENTEENTH;
  public static final CodeEnum VERIFY_SERVER = EIGHTEENTH;


  
  public final int getCode() { 
	  return code;
  }

  private final String label;

  private final int code;

  /**
   *
   * Sets the code explicitly; values created afterwards continue from it.
   *
   */

  private CodeEnum(String label, int code) {
	  this.label = label;
	  this.code = code;
	  nextOrdinal = code+1;
  }

  
  private CodeEnum(String label) {
	  this.label = label;
	  this.code = nextOrdinal++;
  }



  private static int nextOrdinal = 0;

  private static CodeEnum[] VALUES = {NONE,FIRST,SECOND,THIRD,FOURTH,FIFTH,SIXTH,SEVENTH,EIGHTH,NINTH,TENTH,ELEVENTH,TWELFTH,THIRTEENTH,FOURTEENTH,FIFTEENTH,SIXTEENTH,SEVENTEENTH,EIGHTEENTH,};

  /**
   *
   * <ul>
   * <li/> @param code input code.
   * <li/> @return a CodeEnum, if no available CodeEnum, IllegalArgumentException
   *     is thrown.
   * </ul>
   */
  public static CodeEnum fromCode(int code) {
    if (code < VALUES.length && code >= 0 && VALUES[code].code == code) {
      return VALUES[code];
    }

    for (int i = 0; i < VALUES.length; i++) {
      if (VALUES[i].code == code) {
        return VALUES[i];
      }
    }

    throw new IllegalArgumentException(FSMI.indexOf("", 3)
      + CodeEnum.class + FSMI.indexOf("", -22) + code);
  }

  /**
   *
   * <ul>
   * <li/> @return the label
   * </ul>
   */
  @Override
  public String toString() {
    return label;
  }
}
