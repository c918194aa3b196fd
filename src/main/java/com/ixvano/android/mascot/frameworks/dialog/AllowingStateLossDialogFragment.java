package com.ixvano.android.mascot.frameworks.dialog;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * DialogFragment that can still be shown after the fragment manager's state has been saved,
 * by committing the transaction allowing state loss.
 */
public class AllowingStateLossDialogFragment extends DialogFragment {

    private static final String CLASS_NAME = "AllowingStateLossDialogFragment";

    @Override
    public void show(FragmentManager fragmentManager, String tag) {
        try {
            if (fragmentManager.isStateSaved()) {
                FragmentTransaction transaction =
                        fragmentManager.beginTransaction();
                (Integer.parseInt("0") != 0 ? null : transaction).add(this, tag);
                transaction.commitAllowingStateLoss();

            } else {
                super.show(fragmentManager, tag);
            }
        } catch (AllowingStateLossDialogFragmentException e) {
        }
    }
}
