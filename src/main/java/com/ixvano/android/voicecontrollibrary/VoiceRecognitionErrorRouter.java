/*
 * Forwards weak-error callbacks to the static handleErrorN methods of VoiceRecognitionController.
 * Each listener instance is bound to a controller, a RecognitionRequest and a numeric handlerId.
 * onFailed switches on handlerId and passes the controller, request, failing mode controller and
 * exception unchanged to the matching handler, so this one class stands in for many distinct
 * callbacks. All fields are final, so a given listener always routes to the same handler with the
 * same request.
 */
package com.ixvano.android.voicecontrollibrary;

import com.ixvano.android.voicecontrollibrary.exception.VCLException;

public final class VoiceRecognitionErrorRouter implements BaseRecognitionModeController.WeakErrorListener {
    /**
     * Not read here; passed as-is to whichever handler runs.
     */
    public final RecognitionRequest request;
    public final VoiceRecognitionController recognitionController;
    /**
     * Values 0 through 16 select handleError0 through handleError16 by the same number; for
     * example, id 7 calls handleError7.
     */
    public final int handlerId;

    public VoiceRecognitionErrorRouter(VoiceRecognitionController recognitionController, RecognitionRequest request, int handlerId) {
        this.handlerId = handlerId;
        this.recognitionController = recognitionController;
        this.request = request;
    }

    @Override
    public final void onFailed(BaseRecognitionModeController baseRecognitionModeController, VCLException vCLException) {
        // Every case ends in break, so exactly one handler runs per failure. Any id outside 0 to
        // 16, such as 17 or -1, reaches handleErrorDefault.
        switch (handlerId) {
            case 0:
                VoiceRecognitionController.handleError0(recognitionController, request, baseRecognitionModeController, vCLException);
                break;

            case 1:
                VoiceRecognitionController.handleError1(recognitionController, request, baseRecognitionModeController, vCLException);
                break;

            case 2:
                VoiceRecognitionController.handleError2(recognitionController, request, baseRecognitionModeController, vCLException);
                break;

            case 3:
                VoiceRecognitionController.handleError3(recognitionController, request, baseRecognitionModeController, vCLException);
                break;

            case 4:
                VoiceRecognitionController.handleError4(recognitionController, request, baseRecognitionModeController, vCLException);
                break;

            case 5:
                VoiceRecognitionController.handleError5(recognitionController, request, baseRecognitionModeController, vCLException);
                break;

            case 6:
                VoiceRecognitionController.handleError6(recognitionController, request, baseRecognitionModeController, vCLException);
                break;

            case 7:
                VoiceRecognitionController.handleError7(recognitionController, request, baseRecognitionModeController, vCLException);
                break;

            case 8:
                VoiceRecognitionController.handleError8(recognitionController, request, baseRecognitionModeController, vCLException);
                break;

            case 9:
                VoiceRecognitionController.handleError9(recognitionController, request, baseRecognitionModeController, vCLException);
                break;

            case 10:
                VoiceRecognitionController.handleError10(recognitionController, request, baseRecognitionModeController, vCLException);
                break;

            case 11:
                VoiceRecognitionController.handleError11(recognitionController, request, baseRecognitionModeController, vCLException);
                break;

            case 12:
                VoiceRecognitionController.handleError12(recognitionController, request, baseRecognitionModeController, vCLException);
                break;

            case 13:
                VoiceRecognitionController.handleError13(recognitionController, request, baseRecognitionModeController, vCLException);
                break;

            case 14:
                VoiceRecognitionController.handleError14(recognitionController, request, baseRecognitionModeController, vCLException);
                break;

            case 15:
                VoiceRecognitionController.handleError15(recognitionController, request, baseRecognitionModeController, vCLException);
                break;

            case 16:
                VoiceRecognitionController.handleError16(recognitionController, request, baseRecognitionModeController, vCLException);
                break;

            default:
                VoiceRecognitionController.handleErrorDefault(recognitionController, request, baseRecognitionModeController, vCLException);
                break;
        }
    }
}
