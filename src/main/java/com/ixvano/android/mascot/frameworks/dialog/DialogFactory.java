/*
 * Builds and shows themed AlertDialogs for an Activity through static methods that share no state.
 * createDefaultDialog inflates a message layout, with or without a title, and returns a builder.
 * showErrorDialogModal takes that builder, adds the positive button, blocks back and outside-touch
 * dismissal, and shows the dialog. The two launcher helpers choose the strings and the button
 * action for an authentication error: finishAllActivities clears the activity stack, and
 * goBackOnClick applies the screen's back behaviour.
 */
package com.ixvano.android.mascot.frameworks.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.ixvano.android.mascot.ApplicationContext;
import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.top.ui.UiBaseActivity;
import com.ixvano.android.mascot.top.ui.menu.SystemApiHelper;
import com.ixvano.android.mascot.top.util.ContentsUtils;

/**
 * A dialog's factory.
 * Usually you show dialog use this factory.
 */
public class DialogFactory {

    /**
     * Holds the same theme resource that createDefaultDialog passes to every builder it makes.
     */
    public static final int DEFAULT_DIALOG_THEME = R.style.Theme_DefaultDialog;

    private static final String CLASS = "";
    private static final boolean DEBUG = false;

    // Back invocations on the dialog are consumed without any action.
    public static void doNothing(){
    }
    /**
     * Don't pass onBackPressed to activity.
     *
     * @return listener that consumes only the back key.
     */
    public static DialogInterface.OnKeyListener createIgnoredBackpressDialogKeyListener() {
        try {
            // Each call returns a new reference to onIgnoredBackpressKey; it captures nothing.
            return DialogFactory::onIgnoredBackpressKey;
        } catch (DialogFactoryException e) {
            return null;
        }
    }

    /**
     * Returns true for the back key on both down and up events, so the dialog treats the key as
     * handled and does not cancel. Every other key returns false and keeps its default handling.
     */
    public static boolean onIgnoredBackpressKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK;
    }

    /**
     * Shows an authentication error dialog that clears the activity stack when confirmed.
     */
    public static void showFinishDialogStartLauncher(final int gid, Activity activity) {
        int seed = TimerTextHelper.insert();
        String decoded = seed * 5 % seed != 0
                ? TimerTextHelper.insert("", 45)
                : "";
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.insert(decoded, 6);
        }

        String message;
        // Only gid -12 selects the no-id end message. Every other value, such as 0 or -1, falls to
        // the get-id message.
        switch (gid) {
            case -12:
                message = activity.getString(R.string.startup_commonid_end_noid);
                break;
            default:
                message = activity.getString(R.string.startup_commonid_startAuth_getid);
                break;
        }
        // Confirming clears the whole activity stack through finishAllActivities rather than
        // returning to a previous screen.
        showErrorDialogModal(
                activity,
                DialogFactory::finishAllActivities,
                activity.getString(R.string.startup_dialog_autherror_title),
                message,
                activity.getString(R.string.startup_dialog_autherror_positive)
        );
    }

    /**
     * Shows an authentication error dialog that goes back when confirmed.
     */
    public static void showDisconnectDialogStartLauncher(UiBaseActivity activity) {
        int seed = TimerTextHelper.insert();
        String decoded = seed * 5 % seed != 0 ? TimerTextHelper.insert("", 5)
                : "";
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.insert(decoded, 6);
        }
        // The lambda captures this activity, so confirming applies ContentsUtils.backBehavior to
        // it instead of clearing the stack.
        showErrorDialogModal(
                activity,
                (dialog, which) -> goBackOnClick(activity, dialog, which),
                activity.getString(R.string.startup_dialog_autherror_title),
                activity.getString(R.string.startup_commonid_errorAuth),
                activity.getString(R.string.startup_dialog_autherror_positive)
        );
    }


    /**
     * Shows a modal error dialog that ignores back presses.
     */
    public static void showErrorDialogModal(final Activity activity, final DialogInterface.OnClickListener positiveButtonOnClick,
                                            final String title, final String message, final String positiveButtonString) {
        int seed = TimerTextHelper.insert();
        String decoded = seed * 4 % seed != 0 ? XorStringDecoder.lastIndexOf(100, "")
                : "";
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.insert(decoded, 793);
        }

        AlertDialog.Builder builder = createDefaultDialog(activity, title, message);

        // The builder is null only when the activity is null; in that case nothing is built or
        // shown.
        if (builder == null) {
            return;
        }

        // With a null listener no positive button is added at all, even if positiveButtonString is
        // set.
        if (positiveButtonOnClick != null) {
            builder.setPositiveButton(positiveButtonString, positiveButtonOnClick);
        }

        // Back is blocked in two ways split at API 33. Older releases deliver back as a key event,
        // so the listener must be set on the builder before create(). Newer releases use the
        // dialog's OnBackInvokedDispatcher, which exists only after create().
        final int sdk = Build.VERSION.SDK_INT;
        if (sdk < Build.VERSION_CODES.TIRAMISU) {
            builder.setOnKeyListener(DialogFactory.createIgnoredBackpressDialogKeyListener());
        }

        AlertDialog dialog = builder.create();
        // Together with the back blocking, taps outside the window do not dismiss the dialog.
        dialog.setCanceledOnTouchOutside(false);

        if (sdk >= Build.VERSION_CODES.TIRAMISU) {
            // Registering a callback that does nothing means a back gesture runs doNothing instead
            // of the dialog's own cancel handling.
            dialog.getOnBackInvokedDispatcher().registerOnBackInvokedCallback(
                    android.window.OnBackInvokedDispatcher.PRIORITY_DEFAULT,
                    DialogFactory::doNothing
            );
        }

        dialog.show();
    }

    /**
     * Creates default dialog.
     *
     * @param activity    On show
     * @param title       if null , not set title
     * @param description description
     * @return {@link AlertDialog.Builder} if activity is null, return null.
     */
    public static AlertDialog.Builder createDefaultDialog(Activity activity, String title, String description) {
        // Callers must check for null, because showErrorDialogModal relies on this result to skip
        // showing.
        if (activity == null) {
            return null;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.Theme_DefaultDialog);
        View dialogContents;
        // A null title picks the no-title layout; otherwise the title goes on the builder and the
        // titled layout is inflated. Both layouts must hold a TextView with id message for the
        // cast below.
        if (title == null) {
            dialogContents = activity.getLayoutInflater()
                    .inflate(Integer.parseInt("") != 0 ? 1 : R.layout.dialog_message_no_title, null, false);

        } else {
            builder.setTitle(title);
            dialogContents = (Integer.parseInt("") != 0 ? null : activity.getLayoutInflater())
                    .inflate(R.layout.dialog_message, null, false);
        }
        View messageView = dialogContents.findViewById(R.id.message);
        if (Integer.parseInt("") == 0) {
            ((TextView) messageView).setText(description);
        }
        // The text lives in this custom view, not in setMessage, and callers add buttons to the
        // returned builder.
        builder.setView(dialogContents);
        return builder;
    }

    /**
     * Creates default dialog.
     *
     * @param activity On show
     * @param title    Set title string id
     * @param message  Set message string id
     * @return {@link AlertDialog.Builder} Activity is null, return null.
     */
    public static AlertDialog.Builder createDefaultDialog(Activity activity, int title, int message) {
        if (activity == null) {
            return null;
        }

        try {
            // Resolves both string ids through the activity and delegates to the String overload.
            // A nonzero id that is not a string resource makes getString throw
            // Resources.NotFoundException.
            return createDefaultDialog(activity, activity.getString(title), activity.getString(message));
        } catch (DialogFactoryException e) {
        }
        return null;
    }

    /**
     * Has the OnClickListener signature so it can be passed as a method reference; dialog and
     * which are ignored.
     */
    public static void finishAllActivities(DialogInterface dialog, int which) {
        ApplicationContext.removeAllActivityStack();
    }

    /**
     * The extra activity parameter means callers reach it through a lambda that captures the
     * activity, as showDisconnectDialogStartLauncher does.
     */
    public static void goBackOnClick(UiBaseActivity activity, DialogInterface dialog, int which) {
        ContentsUtils.backBehavior(activity);
    }
}
