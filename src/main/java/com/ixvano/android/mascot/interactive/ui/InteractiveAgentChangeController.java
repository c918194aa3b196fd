package com.ixvano.android.mascot.interactive.ui;

import com.ixvano.android.mascot.utils.network.NetworkUtils;

/**
 * 双方向エージェント画面切り替えコントローラー: the voice agent screen's change to another partner's agent.
 * Its original is not in the sources (only its exception piece is); written from its one caller, the shared
 * callback app.integrations.LibraryCallbackAdapter, which hands it the answer of the specified-partner-info
 * request (ContentsCreateSupporter.getSpecifiedPartnerInfo, ContentsCreateSupporterCallbackInterface.PartnerInfoListener).
 */
public class InteractiveAgentChangeController {

    private final VoiceAgentFragment mFragment;

    /** Partner of the change in progress, once its information has come back. */
    private String mPartnerId;

    public InteractiveAgentChangeController(VoiceAgentFragment fragment) {
        mFragment = fragment;
    }

    public String getPartnerId() {
        return mPartnerId;
    }

    /**
     * The partner-info answer (request result code, HTTP status, partner). A good answer keeps the partner for the
     * change in progress; any other answer cancels the change waiting on the agent screen.
     */
    public static void onPartnerInfoCallback(InteractiveAgentChangeController controller, int requestCode,
            int resultCode, String partnerId) {
        if (NetworkUtils.isResponseSuccess(requestCode, resultCode) && partnerId != null) {
            controller.mPartnerId = partnerId;
        } else {
            controller.mPartnerId = null;
            controller.mFragment.cancelChangeInteractiveAgent();
        }
    }
}
