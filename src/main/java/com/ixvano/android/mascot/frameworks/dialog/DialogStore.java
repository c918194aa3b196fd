package com.ixvano.android.mascot.frameworks.dialog;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

/**
 * Memory dialog current showing dialogs tags.
 */
public class DialogStore {

    private static final String CLASS = "DialogStore";
    private static final boolean DEBUG = false;

    public static final String BUNDLE_KEY_UI_DIALOG = "bundle_key_ui_dialog";
    public static final String BUNDLE_KEY_INTERACTIVE_DIALOG = "bundle_key_interactive_dialog";

    private final FragmentManager mFragmentManager;
    private String mBundleKey;
    private ArrayList<String> mDialogFragmentTags = null;


    /**
     * Constructor
     *
     * @param fragmentManager source
     * @param bundleKey       key of the saved tags in the bundle
     */
    public DialogStore(FragmentManager fragmentManager, String bundleKey) {
        this.mFragmentManager = fragmentManager;
        this.mBundleKey = bundleKey;
    }

    /**
     * Close all stored dialogs in FragmentManager.
     */
    public void dismissAllDialogFragment() {
        if (isShowAnyDialog()) {
            for (String tag : mDialogFragmentTags) {
                Fragment fragment = mFragmentManager.findFragmentByTag(tag);
                if (fragment != null) {
                    ((DialogFragment) fragment).dismissAllowingStateLoss();
                }
            }
            mDialogFragmentTags.clear();
        }
    }

    /**
     * remove tag from list
     *
     * @param tag when dialog showing. tag of fragment
     */
    public void dismissDialog(String tag) {
        try {
            mDialogFragmentTags.remove(tag);

        } catch (DialogStoreException e) {
        }
    }

    /**
     * @return return false when dialog not showing, return true when dialog showing.
     */
    public boolean isShowAnyDialog() {
        return !mDialogFragmentTags.isEmpty();
    }


    /**
     * {@link android.app.Activity#onRestoreInstanceState(Bundle)}
     *
     * @param savedInstanceState if null, not saved
     */
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            mDialogFragmentTags = savedInstanceState.getStringArrayList(mBundleKey);
        }
        if (mDialogFragmentTags == null) {
            mDialogFragmentTags = new ArrayList<>();
        }
    }

    /**
     * {@link android.app.Activity#onSaveInstanceState(Bundle)}
     *
     * @param outState destination bundle
     */
    public void onSaveInstanceState(Bundle outState) {
        try {
            outState.putStringArrayList(mBundleKey, (ArrayList<String>) mDialogFragmentTags.clone());

        } catch (DialogStoreException e) {
        }
    }

    /**
     * Shows the dialog and stores its tag.
     *
     * @param dialog if null, nothing is shown
     */
    public void requestShowDialog(DialogFragment dialog, String tag) {
        if (dialog != null) {
            dialog.show(mFragmentManager, tag);
            mDialogFragmentTags.add(tag);
        }
    }
}
