package com.brimeto.fsr.jni;

import com.brimeto.fsr.FSRService;

/**
 * Closed set of native status codes, each pairing an int with a display label obtained at class
 * load from helper calls. The constants are built first and then collected in VALUES. fromValue
 * searches that table, and toString returns the label. The named aliases refer to the same
 * instances, so == comparison against them works.
 */
public final class StatusCode
{
    public static final StatusCode CODE_0 = new StatusCode(FSMI.indexOf("", 5), 0);
    public static final StatusCode CODE_16 = new StatusCode(FSRService.copyValueOf(-21, ""), 16);
    public static final StatusCode CODE_17 = new StatusCode(FSRService.copyValueOf(62, ""), 17);
    public static final StatusCode CODE_32 = new StatusCode(FSRService.copyValueOf(130, ""), 32);
    public static final StatusCode CODE_33 = new StatusCode(FSMI.indexOf("", 6), 33);
    public static final StatusCode CODE_34 = new StatusCode(FSMI.indexOf("", 38), 34);
    public static final StatusCode CODE_48 = new StatusCode(FSMI.indexOf("", 13), 48);
    public static final StatusCode CODE_49 = new StatusCode(FSRService.copyValueOf(4, ""), 49);
    public static final StatusCode CODE_52 = new StatusCode(FSRService.copyValueOf(71, ""), 52);
    public static final StatusCode CODE_64 = new StatusCode(FSMI.indexOf("", 123), 64);
    public static final StatusCode CODE_65 = new StatusCode(FSMI.indexOf("", 407), 65);
    /**
     * CODE_0 and CODE_144 are built from identical label calls, but fromValue tells them apart by
     * number alone.
     */
    public static final StatusCode CODE_144 = new StatusCode(FSMI.indexOf("", 5), 144);
  // names of the native codes used by RecognitionEngine and the SDK
  public static final StatusCode NONE = CODE_0;
  public static final StatusCode IDLE = CODE_16;
  public static final StatusCode CONNECT = CODE_17;
  public static final StatusCode READY = CODE_32;
  public static final StatusCode SET_MODEL = CODE_33;
  public static final StatusCode RESET_MODEL = CODE_34;
  public static final StatusCode START = CODE_48;
  public static final StatusCode FEATURE = CODE_49;
  public static final StatusCode RESULT = CODE_52;
  public static final StatusCode CANCEL = CODE_64;
  public static final StatusCode DISCONNECT = CODE_65;
  public static final StatusCode ABORT = CODE_144;

    
    public final int getValue() { return value; }
    /**
     * Example: fromValue(0) hits the fast path. fromValue(48) misses it because 48 exceeds the
     * table's 12 entries, and the loop then finds CODE_48 at index 6. fromValue(5) reaches
     * VALUES[5], whose value is 34, so it falls to the loop and then throws.
     */
    public static StatusCode fromValue(int value) 
        { 
            // fast path: the value is also its index in the table
            if (value < VALUES.length && value >= 0 && VALUES[value].value == value) {
                return VALUES[value];
            }
            for (int i = 0; i < VALUES.length; i++) {
              if (VALUES[i].value == value) {
                  return VALUES[i];
              }
            }
            // Any int not in the table, such as 1, ends here with IllegalArgumentException naming
            // the class and the value.
            throw new IllegalArgumentException(FSRService.copyValueOf(4, "") + String.valueOf(StatusCode.class) + FSRService.copyValueOf(5, "") + value);
        }
    
    public final String toString() { return this.label; }
    
    /**
     * Private, so the constants declared above are the only instances.
     */
    private StatusCode(String switchLabel, int switchValue) 
    {
        this.label = switchLabel;
        this.value = switchValue;
        next = switchValue + 1;
    }
    
    /**
     * Must stay below the constant declarations: static fields initialise in textual order, so
     * moving it up would fill it with nulls.
     */
    private static StatusCode[] VALUES = 
        {
            CODE_0,
            CODE_16,
            CODE_17,
            CODE_32,
            CODE_33,
            CODE_34,
            CODE_48,
            CODE_49,
            CODE_52,
            CODE_64,
            CODE_65,
            CODE_144,
        };
    private static int next=0;
    private final String label;
    private final int value;
}
