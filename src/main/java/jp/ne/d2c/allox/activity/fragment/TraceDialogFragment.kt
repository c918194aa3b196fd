/*
 * Builds the alert dialog shown inside AlloxDialogActivity, with its message taken from the
 * fragment arguments. Pressing OK or cancelling finishes the hosting activity, so the dialog and
 * its activity close together.
 */
package jp.ne.d2c.allox.activity.fragment

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import jp.ne.d2c.allox.activity.AlloxDialogActivity

internal class TraceDialogFragment : DialogFragment(), DialogInterface.OnCancelListener {
    /**
     * Starts empty and is replaced only when the arguments carry a message, so an absent message
     * keeps the previous or empty text.
     */
    var message: String = ""

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val newMessage = arguments?.getString(AlloxDialogActivity.INTENT_KEY_MESSAGE)
        if (newMessage != null) {
            message = newMessage
        }

        val dialog = AlertDialog
            .Builder(activity)
            .setTitle(DIALOG_TITLE)
            .setMessage(message)
            .setPositiveButton(DIALOG_POSITIVE_BUTTON) { _, _ ->
                activity?.finish()
            }
            .setOnCancelListener(this)
            .create()

        // A touch outside cancels the dialog, which reaches onCancel below and finishes the
        // activity.
        dialog.setCanceledOnTouchOutside(true)
        dialog.show()
        return dialog
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        activity?.finish()
    }

    companion object {
        const val DIALOG_TITLE = "AlloxDebugMessage"
        const val DIALOG_POSITIVE_BUTTON = "OK"
    }
}
