/*
 * Holds three strings for one operation (its type, a fail time and a success time) that are set
 * through the constructor and read or replaced through getters and setters. The class keeps no
 * other state and does no checking or parsing of the values.
 */
package com.ixvano.android.mascot.level;

public class OperationDataInfo {

    private String mOperationType;
    private String mSuccessTime;
    private String mFailTime;

    /**
     * The fail time comes before the success time here, the reverse of the field order, so callers
     * must pass the arguments in this order.
     */
    public OperationDataInfo(String operationType, String failTime, String successTime) {
        mOperationType = operationType;
        mSuccessTime = successTime;
        mFailTime = failTime;
    }

    public String getFailTime() {
        return mFailTime;
    }

    public String getOperationType() {
        return mOperationType;
    }

    public String getSuccessTime() {
        return mSuccessTime;
    }

    public void setFailTime(String failTime) {
        try {
            mFailTime = failTime;
        } catch (ParseException e) {
        }
    }

    public void setOperationType(String operationType) {
        try {
            mOperationType = operationType;
        } catch (ParseException e) {
        }
    }

    public void setSuccessTime(String successTime) {
        try {
            mSuccessTime = successTime;
        } catch (ParseException e) {
        }
    }

    public static class ParseException extends RuntimeException {

    }
}
