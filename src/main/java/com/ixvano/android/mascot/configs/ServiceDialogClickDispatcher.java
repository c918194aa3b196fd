/*
 * A dialog click listener whose targets each need two objects, an owner and an argument. Both are
 * kept as plain Object and cast for the chosen selector only when a button is pressed. The first
 * constructor stores a fragment as owner. The second fixes selector 2 and takes an activity as
 * owner and a preference as argument, which is what case 2 casts to.
 */
package com.ixvano.android.mascot.configs;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;

import com.ixvano.android.mascot.top.ui.dialog.AuthenticationErrorDialogFragment;
import com.ixvano.android.mascot.top.ui.dialog.ContentsDialogFragment;

public final class ServiceDialogClickDispatcher implements DialogInterface.OnClickListener {
    public final int selector;
    public final Object owner;
    public final Object argument;

    /**
     * Here the owner is always a Fragment, so selector 2, which casts the owner to Activity, has
     * to be built through the other constructor.
     */
    public ServiceDialogClickDispatcher(final Fragment fragment, final Object argument, final int selector) {
        this.selector = selector;
        owner = fragment;
        this.argument = argument;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        // Each case casts owner and argument to fixed types, so a mismatch raises
        // ClassCastException on click rather than at construction. Case 2 reverses the order and
        // passes the argument first.
        switch (selector) {
            case 0:
                AlwaysVoiceConfigFragment.onEnableAlwaysVoiceConfirmed((AlwaysVoiceConfigFragment) owner, (Preference) argument, dialog, which);
                break;
            case 1:
                AlwaysVoiceServiceDescriptionFragment.confirmUseRoaming((AlwaysVoiceServiceDescriptionFragment) owner, (Activity) argument, dialog, which);
                break;
            case 2:
                LocationConfigFragment.agreePerformanceDiagnosis((Preference) argument, (Activity) owner, dialog, which);
                break;
            case 3:
                AuthenticationErrorDialogFragment.onPositiveButtonClicked((AuthenticationErrorDialogFragment) owner, (Activity) argument, dialog, which);
                break;
            default:
                ContentsDialogFragment.openDownloadPage((ContentsDialogFragment) owner, (FragmentActivity) argument, dialog, which);
                break;
        }
    }

    /**
     * Fixes selector 2, the performance diagnosis agreement, so these argument types cannot be
     * paired with another case.
     */
    public ServiceDialogClickDispatcher(final Preference argument, final FragmentActivity owner) {
        selector = 2;
        this.argument = argument;
        this.owner = owner;
    }
}
