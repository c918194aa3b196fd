package com.ixvano.android.mascot.startup.ui;

/**
 * The screen (activity) told of the button chosen in a start-up dialog of a sequence step.
 */
public interface StartupDialogActivityActionListener {
    /**
     * @param id       id of the controller (0: any)
     * @param prev     the step that showed the dialog
     * @param next     the dialog's request id
     * @param exitCode the chosen result
     */
    void onDialogActionPerformed(long id, int prev, int next, int exitCode);
}
