/*
 * Defines twenty int-coded status constants plus descriptive aliases, and maps an int from native
 * code back to its constant. CODE_A is fixed at 0 and each later constant takes the next counter
 * value, so the codes run 0 through 19 and match their VALUES index. Each constant also carries a
 * text that toString returns.
 */
package com.brimeto.fsr.jni;

import com.brimeto.fsr.FSRService;

public final class StatusCode2 {
   /**
    * Static initializers run top to bottom. This one sets the counter to 1, so CODE_B gets 1,
    * CODE_C gets 2, and so on up to CODE_T at 19.
    */
   public static final StatusCode2 CODE_A = new StatusCode2(FSRService.copyValueOf(-49, ""), 0);
   public static final StatusCode2 CODE_B = new StatusCode2(FSRService.copyValueOf(108, ""));
   public static final StatusCode2 CODE_C = new StatusCode2(FSMI.indexOf("", 9));
   public static final StatusCode2 CODE_D = new StatusCode2(FSRService.copyValueOf(3, ""));
   public static final StatusCode2 CODE_E = new StatusCode2(FSRService.copyValueOf(6, ""));
   public static final StatusCode2 CODE_F = new StatusCode2(FSRService.copyValueOf(36, ""));
   public static final StatusCode2 CODE_G = new StatusCode2(FSMI.indexOf("", 3));
   public static final StatusCode2 CODE_H = new StatusCode2(FSMI.indexOf("", 6));
   public static final StatusCode2 CODE_I = new StatusCode2(FSRService.copyValueOf(5, ""));
   /**
    * Built from the same call as CODE_G, but lookup and identity go by value, not text: CODE_G is
    * 6 and CODE_J is 9. CODE_K and CODE_H, and CODE_D, CODE_Q and CODE_S, pair up the same way.
    */
   public static final StatusCode2 CODE_J = new StatusCode2(FSMI.indexOf("", 3));
   public static final StatusCode2 CODE_K = new StatusCode2(FSMI.indexOf("", 6));
   public static final StatusCode2 CODE_L = new StatusCode2(FSRService.copyValueOf(27, ""));
   public static final StatusCode2 CODE_M = new StatusCode2(FSRService.copyValueOf(-67, ""));
   public static final StatusCode2 CODE_N = new StatusCode2(FSRService.copyValueOf(893, ""));
   public static final StatusCode2 CODE_O = new StatusCode2(FSMI.indexOf("", 65));
   public static final StatusCode2 CODE_P = new StatusCode2(FSMI.indexOf("", 621));
   public static final StatusCode2 CODE_Q = new StatusCode2(FSRService.copyValueOf(3, ""));
   public static final StatusCode2 CODE_R = new StatusCode2(FSMI.indexOf("", 1));
   public static final StatusCode2 CODE_S = new StatusCode2(FSRService.copyValueOf(3, ""));
   public static final StatusCode2 CODE_T = new StatusCode2(FSMI.indexOf("", 152));
  // names of the native codes used by RecognitionEngine and the SDK
  public static final StatusCode2 COMPLETE_CONNECT = CODE_A;
  /**
   * Each alias is the same object as its CODE constant, so == holds between them; CODE_H is the
   * only constant without an alias.
   */
  public static final StatusCode2 COMPLETE_DISCONNECT = CODE_B;
  public static final StatusCode2 COMPLETE_START = CODE_C;
  public static final StatusCode2 COMPLETE_STOP = CODE_D;
  public static final StatusCode2 COMPLETE_CANCEL = CODE_E;
  public static final StatusCode2 COMPLETE_SET_MODEL = CODE_F;
  public static final StatusCode2 NOTIFY_AUTO_START = CODE_G;
  public static final StatusCode2 NOTIFY_LEVEL = CODE_I;
  public static final StatusCode2 NOTIFY_AUTO_STOP_TIMEOUT_1 = CODE_J;
  public static final StatusCode2 NOTIFY_AUTO_STOP_SILENCE = CODE_K;
  public static final StatusCode2 NOTIFY_AUTO_STOP_TIMEOUT_2 = CODE_L;
  public static final StatusCode2 NOTIFY_AUTO_STOP_TIMEOUT_3 = CODE_M;
  public static final StatusCode2 NOTIFY_AUTO_STOP_TIMEOUT_4 = CODE_N;
  public static final StatusCode2 NOTIFY_SESSION_RESULT = CODE_O;
  public static final StatusCode2 NOTIFY_END_RECOGNITION = CODE_P;
  public static final StatusCode2 NOTIFY_RESULT_DATA = CODE_Q;
  public static final StatusCode2 NOTIFY_AUTO_CANCEL = CODE_R;
  public static final StatusCode2 NOTIFY_RESPONSE = CODE_S;
  public static final StatusCode2 NONE = CODE_T;

   /**
    * Filled only after every constant is built, in value order, so fromValue can index it
    * directly.
    */
   private static StatusCode2[] VALUES;
   /**
    * Matters only while the constants are being built; the reset to 0 afterwards changes no
    * existing value.
    */
   private static int nextOrdinal;
   private final int value;
   private final String text;

   static {
      VALUES = new StatusCode2[]{
              CODE_A, CODE_B, CODE_C, CODE_D, CODE_E,
              CODE_F, CODE_G, CODE_H, CODE_I, CODE_J,
              CODE_K, CODE_L, CODE_M, CODE_N, CODE_O,
              CODE_P, CODE_Q, CODE_R, CODE_S, CODE_T};
      nextOrdinal = 0;
   }

   private StatusCode2(String text) {
      this.text = text;
      this.value = nextOrdinal++;
   }

   public final int getValue() {
      return this.value;
   }

   private StatusCode2(String text, int value) {
      this.text = text;
      this.value = value;
      nextOrdinal = value + 1;
   }

   public static StatusCode2 fromValue(int value) {
      // Fast path: for 0 to 19 the element at that index holds that value, so fromValue(5) returns
      // VALUES[5], which is CODE_F and also COMPLETE_SET_MODEL. The loop covers arrays where index
      // and value differ. Here 20, -1 or any other value falls through and throws
      // IllegalArgumentException, with the class and the value in its message.
      if (value < VALUES.length && value >= 0 && VALUES[value].value == value) {
         return VALUES[value];
      }
      for (int i = 0; i < VALUES.length; ++i) {
         if (VALUES[i].value == value) {
            return VALUES[i];
         }
      }
      throw new IllegalArgumentException(FSRService.copyValueOf(162, "")
              + String.valueOf(StatusCode2.class) + FSMI.indexOf("", 1521) + value);
   }

   /**
    * Returns the stored text, not the constant's field name.
    */
   public String toString() {
      return this.text;
   }
}
