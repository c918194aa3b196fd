/*
 * Lets a host Activity own the showing and dismissal of dialogs. requestShowDialog stores a tag
 * and asks an activity that implements InteractiveDialogNotifier to show the fragment under that
 * tag, and onDismiss hands the same stored tag back to the activity. When the activity is null or
 * does not implement the interface, each path logs an error through DcmLog with the activity's
 * string form appended instead of acting. Subclasses implement the one-argument requestShowDialog
 * by passing themselves and their own tag; nothing here shows the fragment directly.
 */
package com.ixvano.android.mascot.interactive.ui.dialog;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.ixvano.android.mascot.DcmLog;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.frameworks.dialog.AllowingStateLossDialogFragment;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

/**
 * ダイアログをActivity側で管理・表示させる機構をサポートするためのDialogFragment
 */
public abstract class VoiceAgentDialogFragment extends AllowingStateLossDialogFragment {
    private static final String TAG = "";
    private static final String CLASS = "";

    private static final boolean UI_LOG = false;
    
    /**
     * Set only by requestShowDialog, so a dialog dismissed without a prior request reports null
     * here.
     */
    private String mTargetFragmentTag;

    /**
     * Requests an activity to show an {@link DialogFragment} dialog.
     *
     * @param activity Activity
     */
    public abstract void requestShowDialog(final Activity activity);

    /**
     * Requests an activity to show an {@link DialogFragment} dialog.
     *
     * @param activity  Activity
     * @param fragment  target DialogFragment
     * @param fragmentTag target DialogFragment tag
     */
    public void requestShowDialog(final Activity activity, final DialogFragment fragment,
                                  final String fragmentTag) {
        // Stored before the activity check, so onDismiss reports the same tag even when the
        // request was only logged.
        mTargetFragmentTag = fragmentTag;

        // instanceof is false for null, so a null activity also takes the logging branch.
        if (activity != null && activity instanceof InteractiveDialogNotifier) {
            ((InteractiveDialogNotifier) activity).onRequestShowInteractiveDialog(
                    fragment, fragmentTag);
        } else {
            String number = "";
            int flag = Integer.parseInt("");
            int messageSeed = 1;
            int tagSeed;
            int tagDivisor;
            int tagKey;
            if (flag != 0) {
                tagSeed = 1;
                tagDivisor = 1;
                tagKey = 1;
            } else {
                tagSeed = XorStringDecoder.lastIndexOf();
                tagKey = -21;
                tagDivisor = tagSeed;
            }
            String tag = XorStringDecoder.lastIndexOf(tagKey,
                    tagSeed * 4 % tagDivisor == 0 ? "" : XorStringDecoder.lastIndexOf(58, ""));

            int step;
            StringBuilder builder;
            String nextNumber;
            if (Integer.parseInt("") != 0) {
                step = 10;
                builder = null;
                nextNumber = "";
            } else {
                builder = new StringBuilder();
                step = 6;
                nextNumber = "";
            }

            int messageKey;
            if (step != 0) {
                messageKey = 429;
            } else {
                messageKey = 1;
                number = nextNumber;
            }

            int multiplier;
            int messageDivisor;
            if (Integer.parseInt(number) != 0) {
                multiplier = 1;
                messageDivisor = 1;
            } else {
                messageSeed = XorStringDecoder.lastIndexOf();
                multiplier = 5;
                messageDivisor = messageSeed;
            }
            // The message is a prefix from XorStringDecoder followed by the activity. A null
            // activity appends the text "null" through StringBuilder.append(Object).
            DcmLog.error(tag, builder.append(XorStringDecoder.lastIndexOf(messageKey,
                    messageSeed * multiplier % messageDivisor == 0 ? "" : XorStringDecoder.lastIndexOf(59, "")))
                    .append(activity).toString());
        }
    }

    @Override
    public void onDismiss(final DialogInterface dialog) {
        // The base DialogFragment handles the dismissal before the activity is notified.
        super.onDismiss(dialog);
        // This can be null if the fragment is already detached, which leads to the logging branch.
        FragmentActivity activity = getActivity();

        // Hands back the tag stored by requestShowDialog, so the activity can match this dismissal
        // to the earlier show request.
        if (activity != null && activity instanceof InteractiveDialogNotifier) {
            ((InteractiveDialogNotifier) activity).onDismissInteractiveDialog(mTargetFragmentTag);
        } else {
            String number = "";
            int flag = Integer.parseInt("");
            int messageSeed = 1;
            int tagSeed;
            int tagDivisor;
            int tagKey;
            if (flag != 0) {
                tagSeed = 1;
                tagDivisor = 1;
                tagKey = 1;
            } else {
                tagSeed = XorStringDecoder.lastIndexOf();
                tagDivisor = tagSeed;
                tagKey = 3;
            }
            String tag = XorStringDecoder.lastIndexOf(tagKey,
                    tagSeed * 3 % tagDivisor == 0 ? "" : TimerTextHelper.insert("", 20));

            int step;
            StringBuilder builder;
            String nextNumber;
            if (Integer.parseInt("") != 0) {
                step = 15;
                builder = null;
                nextNumber = "";
            } else {
                builder = new StringBuilder();
                step = 6;
                nextNumber = "";
            }

            int messageKey;
            if (step != 0) {
                messageKey = 47;
            } else {
                messageKey = 1;
                number = nextNumber;
            }

            int multiplier;
            int messageDivisor;
            if (Integer.parseInt(number) != 0) {
                multiplier = 1;
                messageDivisor = 1;
            } else {
                messageSeed = XorStringDecoder.lastIndexOf();
                multiplier = 4;
                messageDivisor = messageSeed;
            }
            // Follows the same logging pattern as requestShowDialog, with a different tag and
            // message from XorStringDecoder.
            DcmLog.error(tag, builder.append(XorStringDecoder.lastIndexOf(messageKey,
                    messageSeed * multiplier % messageDivisor == 0 ? "" : TimerTextHelper.insert("", 39)))
                    .append(activity).toString());
        }
    }
    
    /**
     * Implemented by the host Activity. onRequestShowInteractiveDialog receives the fragment and
     * its tag, and onDismissInteractiveDialog later receives that tag back, or null when no
     * request set it.
     */
    public interface InteractiveDialogNotifier {
        void onRequestShowInteractiveDialog(final DialogFragment fragment,
                                            final String fragmentTag);

        void onDismissInteractiveDialog(final String fragmentTag);
    }
}
