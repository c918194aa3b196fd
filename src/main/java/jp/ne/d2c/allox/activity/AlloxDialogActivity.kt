/*
 * Hosts the debug trace dialog: on first creation it copies the message extra from the launching
 * intent into a TraceDialogFragment's arguments and adds that fragment without a container view,
 * so only the dialog appears over this activity's layout.
 */
package jp.ne.d2c.allox.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import jp.ne.d2c.allox.activity.fragment.TraceDialogFragment
import jp.ne.d2c.allox.sdk.R

internal class AlloxDialogActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_allox_dialog)
        // After recreation, the fragment manager restores the existing fragment, so adding another
        // here would stack a second dialog.
        if (savedInstanceState != null) return
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        val bundle = Bundle()
        val fragment: Fragment = TraceDialogFragment()
        val message: String? = intent.getStringExtra(INTENT_KEY_MESSAGE)
        bundle.putString(INTENT_KEY_MESSAGE, message)
        fragment.arguments = bundle
        fragmentTransaction.add(fragment, null)
        fragmentTransaction.commit()
    }

    companion object {
        const val INTENT_KEY_MESSAGE = "message"
    }
}
