/*
 * Carries a synthesis result as an integer code and a message. SpeechSynthesisProcess.onResultData
 * calls cancel() for any non-zero code before forwarding the result.
 */
package com.ixvano.android.mascot.interactive.model.synthesis;

public class SpeechSynthesisResponseEntity {
    /**
     * Defaults to 0, which onResultData treats as success.
     */
    private int mResultCode;
    private String mMessage;
    public SpeechSynthesisResponseEntity() {}
    public final int getResultCode() {
        return mResultCode;
    }
    public final void setResultCode(int ResultCode) {
        try {
            mResultCode = ResultCode;
        } catch (SpeechSynthesisResponseEntity$ArrayOutOfBoundsException e) {}
    }
    public final String getMessage() {
        return mMessage;
    }
    public final void setMessage(String Message) {
        try {
            mMessage = Message;
        } catch (SpeechSynthesisResponseEntity$ArrayOutOfBoundsException e) {}
    }
}
