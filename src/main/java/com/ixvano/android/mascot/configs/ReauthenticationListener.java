/*
 * Links the error fragment's reauthenticate button to the activity: a press calls
 * DAgentConfigActivity.access$100 with false, the opposite flag to the one the success path
 * passes.
 */
package com.ixvano.android.mascot.configs;

class ReauthenticationListener implements DeviceAuthenticationErrorFragment.ReauthenticationPressedListener {
    final DeviceAuthResultListener listener;

    public ReauthenticationListener(DeviceAuthResultListener deviceAuthResultListener) {
        this.listener = deviceAuthResultListener;
    }

    @Override
    public void onReauthenticationPressed() {
        try {
            DAgentConfigActivity activity = this.listener.activity;
            DAgentConfigActivity.access$100(activity, false);
        } catch (DeviceAuthResultListenerException ignored) {
        }
    }
}
