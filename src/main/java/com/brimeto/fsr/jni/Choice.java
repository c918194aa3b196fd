/*
 * Defines six fixed Choice constants, each pairing a label with an integer code, and finds a
 * constant again from its code. option01 sets its code explicitly and the rest take theirs from a
 * shared counter during static initialization, so declaration order decides each code and its
 * registry slot.
 */
package com.brimeto.fsr.jni;

import com.brimeto.fsr.FSRService;

public final class Choice
{
    public final int getCode() { return code; }
    public static Choice fromCode(int code) {
        // Codes 0 to 5 match their registry index, so fromCode(3) returns option04 at once; any
        // other value falls to the linear scan, and an unmatched code such as 9 throws
        // IllegalArgumentException.
        if ((code >= 0) && (code < registry.length) && (registry[code].code == code)) return registry[code];
        for(int i = 0; i < registry.length; i++) if (registry[i].code == code) return registry[i];
        throw new IllegalArgumentException(FSRService.copyValueOf(-11, "") + Choice.class + FSRService.copyValueOf(96, "") + code);
    }
    private Choice(String label) {
        this.label = label;
        this.code = nextCode++;
    }
    public String toString() { return label; }
    /**
     * The explicit 0 sets nextCode to 1, so the next five constants get codes 1 to 5.
     */
    public static final Choice option01 = new Choice(FSMI.indexOf("", 765), 0);
    public static final Choice option02 = new Choice(FSMI.indexOf("", 235));
    public static final Choice option03 = new Choice(FSRService.copyValueOf(2107, ""));
    public static final Choice option04 = new Choice(FSRService.copyValueOf(30, ""));
    public static final Choice option05 = new Choice(FSMI.indexOf("", 18));
    public static final Choice option06 = new Choice(FSMI.indexOf("", 35));
  // names of the native codes used by RecognitionEngine and the SDK
  public static final Choice GET_RESULT = option01;
  public static final Choice CANCEL = option02;
  public static final Choice NEGOTIATE = option03;
  public static final Choice RECOGNIZE = option04;
  public static final Choice CLOSE = option05;
  public static final Choice UNKNOWN = option06;

    
    private final String label;
    private final int code;
    /**
     * Static fields initialize in source order, so this array must stay below the constants or it
     * would hold nulls.
     */
    private static Choice[] registry =
        new Choice[] {
        option01, option02, option03, option04, option05, option06,
        };
    private static int nextCode=0;
    private Choice(String label, int code)
    {
        this.label = label;
        this.code = code;
        nextCode = code+1;
    }
}
