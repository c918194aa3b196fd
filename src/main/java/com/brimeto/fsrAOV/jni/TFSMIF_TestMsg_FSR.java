/*
 * Defines a fixed set of named message constants, each pairing a name with an int value, and
 * converts between the two. The constants are built in declaration order, so each takes the next
 * number from a shared counter, 0 for the first through 35 for the last. swigValues holds the same
 * constants in the same order, which lets swigToEnum use a value directly as an array index before
 * falling back to a scan. Because every constructor is private, these are the only instances, and
 * they can be compared by identity.
 */
package com.brimeto.fsrAOV.jni;

public final class TFSMIF_TestMsg_FSR {
    /**
     * Each one-argument construction takes swigNext as its value and then increments it. swigNext
     * still holds its default 0 here because its own initializer comes later in the file, so this
     * constant gets 0, ETESTMSG_FSR_USE_RET_TOP gets 1, ETESTMSG_FSR_Create gets 2, and so on.
     */
    public final static TFSMIF_TestMsg_FSR ETESTMSG_FSR_DISABLE = new TFSMIF_TestMsg_FSR("ETESTMSG_FSR_DISABLE");
    public final static TFSMIF_TestMsg_FSR ETESTMSG_FSR_USE_RET_TOP = new TFSMIF_TestMsg_FSR("ETESTMSG_FSR_USE_RET_TOP");
    public final static TFSMIF_TestMsg_FSR ETESTMSG_FSR_Create = new TFSMIF_TestMsg_FSR("ETESTMSG_FSR_Create");
    public final static TFSMIF_TestMsg_FSR ETESTMSG_FSR_Destroy = new TFSMIF_TestMsg_FSR("ETESTMSG_FSR_Destroy");
    public final static TFSMIF_TestMsg_FSR ETESTMSG_FSR_Reset = new TFSMIF_TestMsg_FSR("ETESTMSG_FSR_Reset");
    public final static TFSMIF_TestMsg_FSR ETESTMSG_FSR_Connect = new TFSMIF_TestMsg_FSR("ETESTMSG_FSR_Connect");
    public final static TFSMIF_TestMsg_FSR ETESTMSG_FSR_Disconnect = new TFSMIF_TestMsg_FSR("ETESTMSG_FSR_Disconnect");
    public final static TFSMIF_TestMsg_FSR ETESTMSG_FSR_Start = new TFSMIF_TestMsg_FSR("ETESTMSG_FSR_Start");
    public final static TFSMIF_TestMsg_FSR ETESTMSG_FSR_Stop = new TFSMIF_TestMsg_FSR("ETESTMSG_FSR_Stop");
    public final static TFSMIF_TestMsg_FSR ETESTMSG_FSR_Cancel = new TFSMIF_TestMsg_FSR("ETESTMSG_FSR_Cancel");
    public final static TFSMIF_TestMsg_FSR ETESTMSG_FSR_GetResult = new TFSMIF_TestMsg_FSR("ETESTMSG_FSR_GetResult");
    public final static TFSMIF_TestMsg_FSR ETESTMSG_FSR_GetAdditional = new TFSMIF_TestMsg_FSR("ETESTMSG_FSR_GetAdditional");
    public final static TFSMIF_TestMsg_FSR ETESTMSG_FSR_GetFeatureData = new TFSMIF_TestMsg_FSR("ETESTMSG_FSR_GetFeatureData");
    public final static TFSMIF_TestMsg_FSR ETESTMSG_FSR_SetFeatureData = new TFSMIF_TestMsg_FSR("ETESTMSG_FSR_SetFeatureData");
    public final static TFSMIF_TestMsg_FSR ETESTMSG_FSR_StartFeature = new TFSMIF_TestMsg_FSR("ETESTMSG_FSR_StartFeature");
    public final static TFSMIF_TestMsg_FSR ETESTMSG_FSR_SetModel = new TFSMIF_TestMsg_FSR("ETESTMSG_FSR_SetModel");
    public final static TFSMIF_TestMsg_FSR ETESTMSG_FSR_ResetModel = new TFSMIF_TestMsg_FSR("ETESTMSG_FSR_ResetModel");
    public final static TFSMIF_TestMsg_FSR ETESTMSG_FSR_GetCustomInfo = new TFSMIF_TestMsg_FSR("ETESTMSG_FSR_GetCustomInfo");
    public final static TFSMIF_TestMsg_FSR ETESTMSG_FSR_USE_PARAM_TOP = new TFSMIF_TestMsg_FSR("ETESTMSG_FSR_USE_PARAM_TOP");
    public final static TFSMIF_TestMsg_FSR ETESTMSG_FSR_CompleteConnect = new TFSMIF_TestMsg_FSR("ETESTMSG_FSR_CompleteConnect");
    public final static TFSMIF_TestMsg_FSR ETESTMSG_FSR_CompleteDisconnect = new TFSMIF_TestMsg_FSR("ETESTMSG_FSR_CompleteDisconnect");
    public final static TFSMIF_TestMsg_FSR ETESTMSG_FSR_CompleteStart_FSRM = new TFSMIF_TestMsg_FSR("ETESTMSG_FSR_CompleteStart_FSRM");
    public final static TFSMIF_TestMsg_FSR ETESTMSG_FSR_CompleteStart_FSBM = new TFSMIF_TestMsg_FSR("ETESTMSG_FSR_CompleteStart_FSBM");
    public final static TFSMIF_TestMsg_FSR ETESTMSG_FSR_CompleteStop = new TFSMIF_TestMsg_FSR("ETESTMSG_FSR_CompleteStop");
    public final static TFSMIF_TestMsg_FSR ETESTMSG_FSR_CompleteCancel = new TFSMIF_TestMsg_FSR("ETESTMSG_FSR_CompleteCancel");
    public final static TFSMIF_TestMsg_FSR ETESTMSG_FSR_CompleteSetModel = new TFSMIF_TestMsg_FSR("ETESTMSG_FSR_CompleteSetModel");
    public final static TFSMIF_TestMsg_FSR ETESTMSG_FSR_CompleteResetModel = new TFSMIF_TestMsg_FSR("ETESTMSG_FSR_CompleteResetModel");
    public final static TFSMIF_TestMsg_FSR ETESTMSG_FSR_NotifyAutoStart = new TFSMIF_TestMsg_FSR("ETESTMSG_FSR_NotifyAutoStart");
    public final static TFSMIF_TestMsg_FSR ETESTMSG_FSR_NotifyVoiceInfo = new TFSMIF_TestMsg_FSR("ETESTMSG_FSR_NotifyVoiceInfo");
    public final static TFSMIF_TestMsg_FSR ETESTMSG_FSR_NotifyAutoStop = new TFSMIF_TestMsg_FSR("ETESTMSG_FSR_NotifyAutoStop");
    public final static TFSMIF_TestMsg_FSR ETESTMSG_FSR_NotifySessionResult = new TFSMIF_TestMsg_FSR("ETESTMSG_FSR_NotifySessionResult");
    public final static TFSMIF_TestMsg_FSR ETESTMSG_FSR_NotifyEndRecognition = new TFSMIF_TestMsg_FSR("ETESTMSG_FSR_NotifyEndRecognition");
    public final static TFSMIF_TestMsg_FSR ETESTMSG_FSR_NotifyAbort = new TFSMIF_TestMsg_FSR("ETESTMSG_FSR_NotifyAbort");
    public final static TFSMIF_TestMsg_FSR ETESTMSG_FSR_NotifyLevel = new TFSMIF_TestMsg_FSR("ETESTMSG_FSR_NotifyLevel");
    public final static TFSMIF_TestMsg_FSR ETESTMSG_FSR_USE_RET_END = new TFSMIF_TestMsg_FSR("ETESTMSG_FSR_USE_RET_END");
    public final static TFSMIF_TestMsg_FSR ETESTMSG_FSR_USE_PARAM_END = new TFSMIF_TestMsg_FSR("ETESTMSG_FSR_USE_PARAM_END");

    /**
     * Returns the number assigned at construction, for example 7 for ETESTMSG_FSR_Start, the
     * eighth constant.
     */
    public final int swigValue() {
        return swigValue;
    }

    public String toString() {
        return swigName;
    }

    /**
     * Maps an int back to its constant, and throws IllegalArgumentException when no constant has
     * that value, for example -1 or 36.
     */
    public static TFSMIF_TestMsg_FSR swigToEnum(int swigValue) {
        // This is the fast path. Because values are numbered from 0 in array order, a value is
        // also its index, so swigToEnum(7) checks swigValues[7], finds ETESTMSG_FSR_Start with
        // value 7, and returns it. Both bounds are tested before indexing, so a negative or
        // too-large value goes to the scan instead of going out of range.
        if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
            return swigValues[swigValue];
        // The scan handles values whose index does not match, as with explicitly numbered or
        // shared values, and returns the first constant that matches.
        for (int i = 0; i < swigValues.length; i++)
            if (swigValues[i].swigValue == swigValue)
                return swigValues[i];
        throw new IllegalArgumentException("No enum " + TFSMIF_TestMsg_FSR.class + " with value " + swigValue);
    }

    /**
     * Every constant here uses this constructor, which takes the current counter value and
     * advances the counter by one.
     */
    private TFSMIF_TestMsg_FSR(String swigName) {
        this.swigName = swigName;
        this.swigValue = swigNext++;
    }

    /**
     * Sets an explicit value and restarts numbering after it, so a later one-argument construction
     * would get swigValue+1.
     */
    private TFSMIF_TestMsg_FSR(String swigName, int swigValue) {
        this.swigName = swigName;
        this.swigValue = swigValue;
        swigNext = swigValue+1;
    }

    /**
     * Gives a second name the same value as an existing constant, and numbering then continues
     * after that value.
     */
    private TFSMIF_TestMsg_FSR(String swigName, TFSMIF_TestMsg_FSR swigEnum) {
        this.swigName = swigName;
        this.swigValue = swigEnum.swigValue;
        swigNext = this.swigValue+1;
    }

    /**
     * This field must stay below the constant declarations. Static fields are initialized in
     * textual order, so placing it above them would fill the array with nulls.
     */
    private static TFSMIF_TestMsg_FSR[] swigValues = { ETESTMSG_FSR_DISABLE, ETESTMSG_FSR_USE_RET_TOP, ETESTMSG_FSR_Create, ETESTMSG_FSR_Destroy, ETESTMSG_FSR_Reset, ETESTMSG_FSR_Connect, ETESTMSG_FSR_Disconnect, ETESTMSG_FSR_Start, ETESTMSG_FSR_Stop, ETESTMSG_FSR_Cancel, ETESTMSG_FSR_GetResult, ETESTMSG_FSR_GetAdditional, ETESTMSG_FSR_GetFeatureData, ETESTMSG_FSR_SetFeatureData, ETESTMSG_FSR_StartFeature, ETESTMSG_FSR_SetModel, ETESTMSG_FSR_ResetModel, ETESTMSG_FSR_GetCustomInfo, ETESTMSG_FSR_USE_PARAM_TOP, ETESTMSG_FSR_CompleteConnect, ETESTMSG_FSR_CompleteDisconnect, ETESTMSG_FSR_CompleteStart_FSRM, ETESTMSG_FSR_CompleteStart_FSBM, ETESTMSG_FSR_CompleteStop, ETESTMSG_FSR_CompleteCancel, ETESTMSG_FSR_CompleteSetModel, ETESTMSG_FSR_CompleteResetModel, ETESTMSG_FSR_NotifyAutoStart, ETESTMSG_FSR_NotifyVoiceInfo, ETESTMSG_FSR_NotifyAutoStop, ETESTMSG_FSR_NotifySessionResult, ETESTMSG_FSR_NotifyEndRecognition, ETESTMSG_FSR_NotifyAbort, ETESTMSG_FSR_NotifyLevel, ETESTMSG_FSR_USE_RET_END, ETESTMSG_FSR_USE_PARAM_END };
    /**
     * This resets the counter to 0 after all the constants above have already taken their values,
     * so only later constructions would read it.
     */
    private static int swigNext = 0;
    private final int swigValue;
    private final String swigName;
}
