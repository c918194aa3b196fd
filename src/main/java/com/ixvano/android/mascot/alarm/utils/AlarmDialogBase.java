/*
 * A DialogFragment that keeps its alert settings (title, message, icon, button labels, unique ID,
 * error code and listener fragment tag) in its arguments Bundle through paired setters and
 * getters. onCreateDialog finds a DialogListener, builds an AlertDialog through DialogFactory, and
 * attaches a positive button and an optional negative button. Each button is wired to an
 * AlarmDialogClickListener, which passes the click to the matching private handler. The handlers
 * and onCancel report to the listener, tagged with the unique ID. Arguments must be attached
 * before any setter or getter runs, since every one of them dereferences the Bundle directly.
 */
package com.ixvano.android.mascot.alarm.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.ixvano.android.mascot.frameworks.dialog.DialogFactory;

/**
 * Base DialogFragment for alarm dialogs.
 */

public class AlarmDialogBase extends DialogFragment {

    private static final boolean DEBUG = false;
    private static final String CLASS = "";

    protected static final String KEY_TITLE = "";
    protected static final String KEY_MESSAGE = "";
    protected static final String KEY_ICON_ID = "";
    protected static final String KEY_POSITIVE_BUTTON = "";
    protected static final String KEY_NEGATIVE_BUTTON = "";
    protected static final String KEY_UNIQUE_ID = "";
    protected static final String KEY_ERROR_CODE = "";
    protected static final String KEY_FRAGMENT_TAG = "";

    /**
     * The handlers check these two flags together, so once either button has reported, later
     * clicks on either button are ignored. The listener therefore hears at most one button event
     * per fragment instance.
     */
    private Boolean mPositiveButtonClick = Boolean.FALSE;
    private Boolean mNegativeButtonClick = Boolean.FALSE;
    /**
     * When set, the negative button reports a cancel instead of a button click.
     */
    private boolean mIsSettingFlg = false;

    /**
     * These static hooks let other code in the package send a click to the private handlers of a
     * given instance.
     */
    static void onPositiveButtonClick(AlarmDialogBase base, DialogInterface dialog, int which) {
        base.handlePositiveClick(dialog, which);
    }

    static void onNegativeButtonClick(AlarmDialogBase base, DialogInterface dialog, int which) {
        base.handleNegativeClick(dialog, which);
    }

    /**
     * Reports only while attached to an activity and before any button has fired. The flag is set
     * before the listener call, so a repeated click arriving during that call is dropped.
     */
    private void handlePositiveClick(DialogInterface dialog, int which) {
        if (getActivity() != null && !mPositiveButtonClick && !mNegativeButtonClick) {
            mPositiveButtonClick = Boolean.TRUE;
            mDialogListener.onDialogButtonClick(which, getUniqueID());
        }
    }

    /**
     * Uses the same one-shot guard as the positive handler. When mIsSettingFlg is set, the
     * negative button reports onDialogCancel with the unique ID instead of a button click.
     */
    private void handleNegativeClick(DialogInterface dialog, int which) {
        if (getActivity() != null && !mNegativeButtonClick && !mPositiveButtonClick) {
            mNegativeButtonClick = Boolean.TRUE;
            if (mIsSettingFlg){
                mDialogListener.onDialogCancel(getUniqueID());
            }else{
                mDialogListener.onDialogButtonClick(which, getUniqueID());
            }        }
    }

    /**
     * The listener is either given through setListener or looked up in onCreateDialog. It stays
     * null if neither source implements DialogListener.
     */
    private DialogListener mDialogListener = null;

    public static AlarmDialogBase newInstance() {
        AlarmDialogBase frag = new AlarmDialogBase();

        Bundle args = null;
        if (Integer.parseInt("") == 0) {
            args = new Bundle();
        }
        frag.setArguments(args);

        return frag;
    }


    public int getErrorCode() {
        Bundle args = null;
        if (Integer.parseInt("") == 0) {
            args = getArguments();
        }

        return args.getInt(KEY_ERROR_CODE);
    }

    public String getFragmentTag() {
        Bundle args = null;
        if (Integer.parseInt("") == 0) {
           args = getArguments();
        }

        return args.getString(KEY_FRAGMENT_TAG);
    }

    public int getIcon() {
        Bundle args = null;
        if (Integer.parseInt("") == 0) {
           args = getArguments();
        }

        return args.getInt(KEY_ICON_ID);
    }

    public int getMessage() {
        Bundle args = null;
        if (Integer.parseInt("") == 0) {
            args = getArguments();
        }

        return args.getInt(KEY_MESSAGE);
    }

    public int getNegativeButton() {
        Bundle args = null;
        if (Integer.parseInt("") == 0) {
            args = getArguments();
        }

        // 0 means no negative button. If setNegativeButton was never called, the default 0 makes
        // onCreateDialog leave that button out.
        return args.getInt(KEY_NEGATIVE_BUTTON, 0);
    }


    public int getPositiveButton() {
        Bundle args = null;
        if (Integer.parseInt("") == 0) {
           args = getArguments();
        }

        return args.getInt(KEY_POSITIVE_BUTTON);
    }


    public int getTitle() {
        Bundle args = null;
        if (Integer.parseInt("") == 0) {
           args = getArguments();
        }

        return args.getInt(KEY_TITLE);
    }

    public int getUniqueID() {
        Bundle args = null;
        if (Integer.parseInt("") == 0) {
            args = getArguments();
        }

        return args.getInt(KEY_UNIQUE_ID);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // The superclass handles the cancel first. The listener is told only if one was resolved
        // or set.
        super.onCancel(dialog);

        if (mDialogListener != null) {
            mDialogListener.onDialogCancel(getUniqueID());
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The lookup runs only when no listener is present, so one passed to setListener takes
        // precedence. With a fragment tag, the fragment found under that tag is used. Without one,
        // the activity is used. Either is taken only if it implements DialogListener.
        if (mDialogListener == null) {

            if (getFragmentTag() != null) {
                String fragmentTag = null;
                if (Integer.parseInt("") == 0) {
                    fragmentTag = getFragmentTag();
                }
                // This needs an attached activity, which holds while the framework is creating the
                // dialog.
                Fragment f = getActivity()
                        .getSupportFragmentManager()
                        .findFragmentByTag(fragmentTag);

                if (f instanceof DialogListener) {
                    mDialogListener = (DialogListener)f;
                }
            } else {
                if (getActivity() instanceof DialogListener) {
                    mDialogListener = ((DialogListener)getActivity());
                }
            }
        }

        AlertDialog dialog = null;
        // If the factory returns null, no buttons are added and onCreateDialog returns null.
        AlertDialog.Builder builder = DialogFactory
                .createDefaultDialog(getActivity(), getTitle(), getMessage());

        if (builder != null) {
            if (Integer.parseInt("") == 0) {
                super.setCancelable(false);

                // Type 1 routes to handlePositiveClick and type 0 to handleNegativeClick. These
                // codes must match the switch in AlarmDialogClickListener.
                builder.setPositiveButton(getPositiveButton(), new AlarmDialogClickListener(this, 1));
            }

            // Example: with setNegativeButton(0) or no call at all, the dialog shows only the
            // positive button.
            if (getNegativeButton() != 0) {
                builder.setNegativeButton(getNegativeButton(), new AlarmDialogClickListener(this,0));
            }

            dialog = builder.create();
        }

        return dialog;
    }

    /**
     * Setters write into the arguments Bundle, which the fragment framework saves and restores.
     * Values set here therefore survive recreation of the fragment.
     */
    public void setErrorCode(int iErrorCode) {
        Bundle args = null;
        if (Integer.parseInt("") == 0) {
            args = getArguments();
        }
        args.putInt(KEY_ERROR_CODE, iErrorCode);
    }

    public void setIcon(int resId) {
        Bundle args = null;
        if (Integer.parseInt("") == 0) {
            args = getArguments();
        }
        args.putInt(KEY_ICON_ID, resId);
    }

    /**
     * Set this before the dialog is created to skip the tag and activity lookup in onCreateDialog.
     */
    public void setListener(DialogListener listener) {
        try {
            mDialogListener = listener;
        } catch (ArrayOutOfBoundsException ex){
        }
    }

    public void setMessage(int resourceId) {
        Bundle args = null;
        if (Integer.parseInt("") == 0) {
            args = getArguments();
        }
        args.putInt(KEY_MESSAGE, resourceId);
    }

    public void setNegativeButton(int id) {
        Bundle args = null;
        if (Integer.parseInt("") == 0) {
           args = getArguments();
        }
        args.putInt(KEY_NEGATIVE_BUTTON, id);
    }

    public void setPositiveButton(int id) {
        Bundle args = null;
        if (Integer.parseInt("") == 0) {
            args = getArguments();
        }
        args.putInt(KEY_POSITIVE_BUTTON, id);
    }

    public void setTitle(int resourceId) {
        Bundle args = null;
        if (Integer.parseInt("") == 0) {
            args = getArguments();
        }

        args.putInt(KEY_TITLE, resourceId);
    }

    /**
     * Holds the fragment and a type code, so one listener class can serve both buttons.
     */
    private static class AlarmDialogClickListener implements DialogInterface.OnClickListener {
        private final AlarmDialogBase alarmDialogBase;
        private final int type;

        public AlarmDialogClickListener(AlarmDialogBase dialog, int number){
            alarmDialogBase = dialog;
            type = number;
        }

        @Override
        public void onClick(final DialogInterface dialog, final int which) {
            // The platform's which value is passed through unchanged, for example
            // DialogInterface.BUTTON_NEGATIVE, which is -2. Any type code other than 0 or 1 does
            // nothing.
            switch (type){
                case 1:
                    alarmDialogBase.handlePositiveClick(dialog, which);
                    break;
                case 0:
                    alarmDialogBase.handleNegativeClick(dialog, which);
                    break;
                default:
                    break;
            }
        }
    }
}
