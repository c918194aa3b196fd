/*
 * Defines a fixed set of two int-coded flag constants and a lookup from the code back to the
 * constant. Each constant carries a text for toString and an int for native calls.
 */
package com.brimeto.fsr.jni;

import com.brimeto.fsr.FSRService;

public final class ModeFlag {
   /**
    * Static fields initialize in textual order: FLAG_A takes value 1 and sets the counter to 2, so
    * FLAG_B gets 2.
    */
   public static final ModeFlag FLAG_A = new ModeFlag(FSMI.indexOf("", 315), 1);
   public static final ModeFlag FLAG_B = new ModeFlag(FSRService.copyValueOf(-42, ""));
  // names of the native codes used by RecognitionEngine and the SDK
  public static final ModeFlag SJIS = FLAG_A;
  public static final ModeFlag UTF8 = FLAG_B;

   private static ModeFlag[] VALUES;
   private static int nextOrdinal;
   private final int value;
   private final String text;

   static {
      VALUES = new ModeFlag[]{FLAG_A, FLAG_B};
      nextOrdinal = 0;
   }

   private ModeFlag(String text) {
      this.text = text;
      this.value = nextOrdinal++;
   }

   public final int getValue() {
      return this.value;
   }

   private ModeFlag(String text, int value) {
      this.text = text;
      this.value = value;
      nextOrdinal = value + 1;
   }

   public static ModeFlag fromValue(int value) {
      // For these constants the index shortcut misses. For 1, VALUES[1] is FLAG_B with value 2, so
      // the loop finds FLAG_A. For 2, the bounds test fails and the loop finds FLAG_B. Any other
      // value throws.
      if (value < VALUES.length && value >= 0 && VALUES[value].value == value) {
         return VALUES[value];
      }
      for (int i = 0; i < VALUES.length; ++i) {
         if (VALUES[i].value == value) {
            return VALUES[i];
         }
      }
      throw new IllegalArgumentException(FSMI.indexOf("", -70) + String.valueOf(ModeFlag.class)
              + FSMI.indexOf("", 57) + value);
   }

   public String toString() {
      return this.text;
   }
}
