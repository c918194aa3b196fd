/*
 * Defines a closed set of 39 named constants of TFSMIF_TestMsg_Dtype, each carrying a name string
 * and an integer code, and maps codes back to constants. Each constant is built in declaration
 * order by the private one-argument constructor, which takes the shared counter swigNext and
 * advances it, so the codes run from 0 to 38 as listed. swigValues holds the same constants in the
 * same order, which lets swigToEnum look a code up by index before it falls back to a scan.
 */
package com.brimeto.fsrAOV.jni;

/**
 * Private constructors mean the only instances are the static constants below, so two references
 * hold the same code exactly when they are the same object.
 */
public final class TFSMIF_TestMsg_Dtype {
  /**
   * Declaration order fixes each code: DISABLE gets 0, USE_RET_TOP gets 1, Create gets 2, and so
   * on; inserting or moving a constant renumbers every one after it and changes what swigToEnum
   * returns for those numbers.
   */
  public final static TFSMIF_TestMsg_Dtype ETESTMSG_Dtype_DISABLE = new TFSMIF_TestMsg_Dtype("ETESTMSG_Dtype_DISABLE");
  public final static TFSMIF_TestMsg_Dtype ETESTMSG_Dtype_USE_RET_TOP = new TFSMIF_TestMsg_Dtype("ETESTMSG_Dtype_USE_RET_TOP");
  public final static TFSMIF_TestMsg_Dtype ETESTMSG_Dtype_Create = new TFSMIF_TestMsg_Dtype("ETESTMSG_Dtype_Create");
  public final static TFSMIF_TestMsg_Dtype ETESTMSG_Dtype_Destroy = new TFSMIF_TestMsg_Dtype("ETESTMSG_Dtype_Destroy");
  public final static TFSMIF_TestMsg_Dtype ETESTMSG_Dtype_Reset = new TFSMIF_TestMsg_Dtype("ETESTMSG_Dtype_Reset");
  public final static TFSMIF_TestMsg_Dtype ETESTMSG_Dtype_Connect = new TFSMIF_TestMsg_Dtype("ETESTMSG_Dtype_Connect");
  public final static TFSMIF_TestMsg_Dtype ETESTMSG_Dtype_Disconnect = new TFSMIF_TestMsg_Dtype("ETESTMSG_Dtype_Disconnect");
  public final static TFSMIF_TestMsg_Dtype ETESTMSG_Dtype_Start = new TFSMIF_TestMsg_Dtype("ETESTMSG_Dtype_Start");
  public final static TFSMIF_TestMsg_Dtype ETESTMSG_Dtype_Feature = new TFSMIF_TestMsg_Dtype("ETESTMSG_Dtype_Feature");
  public final static TFSMIF_TestMsg_Dtype ETESTMSG_Dtype_GetResult = new TFSMIF_TestMsg_Dtype("ETESTMSG_Dtype_GetResult");
  public final static TFSMIF_TestMsg_Dtype ETESTMSG_Dtype_Cancel = new TFSMIF_TestMsg_Dtype("ETESTMSG_Dtype_Cancel");
  public final static TFSMIF_TestMsg_Dtype ETESTMSG_Dtype_SetModel = new TFSMIF_TestMsg_Dtype("ETESTMSG_Dtype_SetModel");
  public final static TFSMIF_TestMsg_Dtype ETESTMSG_Dtype_ResetModel = new TFSMIF_TestMsg_Dtype("ETESTMSG_Dtype_ResetModel");
  public final static TFSMIF_TestMsg_Dtype ETESTMSG_Dtype_FsspSendPing = new TFSMIF_TestMsg_Dtype("ETESTMSG_Dtype_FsspSendPing");
  public final static TFSMIF_TestMsg_Dtype ETESTMSG_Dtype_FsspSendStart = new TFSMIF_TestMsg_Dtype("ETESTMSG_Dtype_FsspSendStart");
  public final static TFSMIF_TestMsg_Dtype ETESTMSG_Dtype_FsspSendExec = new TFSMIF_TestMsg_Dtype("ETESTMSG_Dtype_FsspSendExec");
  public final static TFSMIF_TestMsg_Dtype ETESTMSG_Dtype_FsspSendResult = new TFSMIF_TestMsg_Dtype("ETESTMSG_Dtype_FsspSendResult");
  public final static TFSMIF_TestMsg_Dtype ETESTMSG_Dtype_FsspSendStop = new TFSMIF_TestMsg_Dtype("ETESTMSG_Dtype_FsspSendStop");
  public final static TFSMIF_TestMsg_Dtype ETESTMSG_Dtype_FsspResPing = new TFSMIF_TestMsg_Dtype("ETESTMSG_Dtype_FsspResPing");
  public final static TFSMIF_TestMsg_Dtype ETESTMSG_Dtype_FsspResStart = new TFSMIF_TestMsg_Dtype("ETESTMSG_Dtype_FsspResStart");
  public final static TFSMIF_TestMsg_Dtype ETESTMSG_Dtype_FsspResExec = new TFSMIF_TestMsg_Dtype("ETESTMSG_Dtype_FsspResExec");
  public final static TFSMIF_TestMsg_Dtype ETESTMSG_Dtype_FsspResStop = new TFSMIF_TestMsg_Dtype("ETESTMSG_Dtype_FsspResStop");
  /**
   * USE_PARAM_TOP is numbered like any other constant and gets code 22.
   */
  public final static TFSMIF_TestMsg_Dtype ETESTMSG_Dtype_USE_PARAM_TOP = new TFSMIF_TestMsg_Dtype("ETESTMSG_Dtype_USE_PARAM_TOP");
  public final static TFSMIF_TestMsg_Dtype ETESTMSG_Dtype_CompleteConnect = new TFSMIF_TestMsg_Dtype("ETESTMSG_Dtype_CompleteConnect");
  public final static TFSMIF_TestMsg_Dtype ETESTMSG_Dtype_CompleteDisconnect = new TFSMIF_TestMsg_Dtype("ETESTMSG_Dtype_CompleteDisconnect");
  public final static TFSMIF_TestMsg_Dtype ETESTMSG_Dtype_CompleteStart = new TFSMIF_TestMsg_Dtype("ETESTMSG_Dtype_CompleteStart");
  public final static TFSMIF_TestMsg_Dtype ETESTMSG_Dtype_CompleteFeature = new TFSMIF_TestMsg_Dtype("ETESTMSG_Dtype_CompleteFeature");
  public final static TFSMIF_TestMsg_Dtype ETESTMSG_Dtype_CompleteFeatureLast = new TFSMIF_TestMsg_Dtype("ETESTMSG_Dtype_CompleteFeatureLast");
  public final static TFSMIF_TestMsg_Dtype ETESTMSG_Dtype_Result = new TFSMIF_TestMsg_Dtype("ETESTMSG_Dtype_Result");
  public final static TFSMIF_TestMsg_Dtype ETESTMSG_Dtype_CompleteCancel = new TFSMIF_TestMsg_Dtype("ETESTMSG_Dtype_CompleteCancel");
  public final static TFSMIF_TestMsg_Dtype ETESTMSG_Dtype_CompleteSetModel = new TFSMIF_TestMsg_Dtype("ETESTMSG_Dtype_CompleteSetModel");
  public final static TFSMIF_TestMsg_Dtype ETESTMSG_Dtype_CompleteResetModel = new TFSMIF_TestMsg_Dtype("ETESTMSG_Dtype_CompleteResetModel");
  public final static TFSMIF_TestMsg_Dtype ETESTMSG_Dtype_FsspResResult = new TFSMIF_TestMsg_Dtype("ETESTMSG_Dtype_FsspResResult");
  /**
   * USE_RET_END gets code 33.
   */
  public final static TFSMIF_TestMsg_Dtype ETESTMSG_Dtype_USE_RET_END = new TFSMIF_TestMsg_Dtype("ETESTMSG_Dtype_USE_RET_END");
  public final static TFSMIF_TestMsg_Dtype ETESTMSG_Dtype_FsspSendStop_Before = new TFSMIF_TestMsg_Dtype("ETESTMSG_Dtype_FsspSendStop_Before");
  public final static TFSMIF_TestMsg_Dtype ETESTMSG_Dtype_FsspSendExec_Before_First = new TFSMIF_TestMsg_Dtype("ETESTMSG_Dtype_FsspSendExec_Before_First");
  public final static TFSMIF_TestMsg_Dtype ETESTMSG_Dtype_FsspSendExec_Before_SinceSecond = new TFSMIF_TestMsg_Dtype("ETESTMSG_Dtype_FsspSendExec_Before_SinceSecond");
  public final static TFSMIF_TestMsg_Dtype ETESTMSG_Dtype_FsspSendExecResult_Before = new TFSMIF_TestMsg_Dtype("ETESTMSG_Dtype_FsspSendExecResult_Before");
  /**
   * USE_PARAM_END is last, with code 38, one less than swigValues.length of 39.
   */
  public final static TFSMIF_TestMsg_Dtype ETESTMSG_Dtype_USE_PARAM_END = new TFSMIF_TestMsg_Dtype("ETESTMSG_Dtype_USE_PARAM_END");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  public static TFSMIF_TestMsg_Dtype swigToEnum(int swigValue) {
    // For a code from 0 to 38 the constant sits at that index, so 2 returns swigValues[2], which
    // is Create. The bounds tests run before the array read, so a negative or too large code falls
    // through instead of throwing ArrayIndexOutOfBoundsException, and the equality test covers a
    // table whose positions and codes disagree.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    // A linear scan finds a code stored at some other index; with the constants listed here it
    // matches nothing the indexed lookup missed.
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    // Any code with no constant, such as -1 or 39, ends here rather than returning null.
    throw new IllegalArgumentException("No enum " + TFSMIF_TestMsg_Dtype.class + " with value " + swigValue);
  }

  /**
   * During class setup the counter is read before the swigNext declaration below is reached, so
   * the first constant starts from the int default of 0 and each later one gets the next number.
   */
  private TFSMIF_TestMsg_Dtype(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  /**
   * Sets an explicit code and moves the counter past it, so a later one-argument constant would
   * continue from there: a value of 10 makes the next code 11.
   */
  private TFSMIF_TestMsg_Dtype(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  /**
   * Gives the new constant the same code as an existing one and continues numbering after it;
   * swigToEnum would then return whichever holder of that code it reaches first.
   */
  private TFSMIF_TestMsg_Dtype(String swigName, TFSMIF_TestMsg_Dtype swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  /**
   * Built after every constant above, so none of its entries are null; entry i holds the constant
   * with code i, which the indexed lookup in swigToEnum depends on.
   */
  private static TFSMIF_TestMsg_Dtype[] swigValues = { ETESTMSG_Dtype_DISABLE, ETESTMSG_Dtype_USE_RET_TOP, ETESTMSG_Dtype_Create, ETESTMSG_Dtype_Destroy, ETESTMSG_Dtype_Reset, ETESTMSG_Dtype_Connect, ETESTMSG_Dtype_Disconnect, ETESTMSG_Dtype_Start, ETESTMSG_Dtype_Feature, ETESTMSG_Dtype_GetResult, ETESTMSG_Dtype_Cancel, ETESTMSG_Dtype_SetModel, ETESTMSG_Dtype_ResetModel, ETESTMSG_Dtype_FsspSendPing, ETESTMSG_Dtype_FsspSendStart, ETESTMSG_Dtype_FsspSendExec, ETESTMSG_Dtype_FsspSendResult, ETESTMSG_Dtype_FsspSendStop, ETESTMSG_Dtype_FsspResPing, ETESTMSG_Dtype_FsspResStart, ETESTMSG_Dtype_FsspResExec, ETESTMSG_Dtype_FsspResStop, ETESTMSG_Dtype_USE_PARAM_TOP, ETESTMSG_Dtype_CompleteConnect, ETESTMSG_Dtype_CompleteDisconnect, ETESTMSG_Dtype_CompleteStart, ETESTMSG_Dtype_CompleteFeature, ETESTMSG_Dtype_CompleteFeatureLast, ETESTMSG_Dtype_Result, ETESTMSG_Dtype_CompleteCancel, ETESTMSG_Dtype_CompleteSetModel, ETESTMSG_Dtype_CompleteResetModel, ETESTMSG_Dtype_FsspResResult, ETESTMSG_Dtype_USE_RET_END, ETESTMSG_Dtype_FsspSendStop_Before, ETESTMSG_Dtype_FsspSendExec_Before_First, ETESTMSG_Dtype_FsspSendExec_Before_SinceSecond, ETESTMSG_Dtype_FsspSendExecResult_Before, ETESTMSG_Dtype_USE_PARAM_END };
  /**
   * Used only by the constructors; this initializer runs after the constants have already advanced
   * the counter to 39 and sets it back to 0.
   */
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
