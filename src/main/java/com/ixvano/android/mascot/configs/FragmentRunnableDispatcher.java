/*
 * A Runnable that shows or hides the device authentication error view on the stored fragment.
 * Selector 0 shows it and any other value hides it, so the same class covers both directions.
 */
package com.ixvano.android.mascot.configs;

public final class FragmentRunnableDispatcher implements Runnable {
    public final int selector;
    public final AlwaysVoiceConfigFragment fragment;

    public FragmentRunnableDispatcher(final AlwaysVoiceConfigFragment fragment, final int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        switch (selector) {
            case 0:
                AlwaysVoiceConfigFragment.showDeviceAuthenticationErrorFragmentNow(fragment);
                break;
            default:
                AlwaysVoiceConfigFragment.hideDeviceAuthenticationErrorFragmentNow(fragment);
        }
    }
}
