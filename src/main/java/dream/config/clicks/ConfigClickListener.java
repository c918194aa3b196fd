/*
 * Sends a view click to one of two static handlers on DreamConfigBaseActivity. The action code
 * fixed at construction picks the handler, so one listener class can serve both buttons.
 */
package dream.config.clicks;

import android.view.View;

import com.ixvano.android.mascot.dream.config.DreamConfigBaseActivity;

public final class ConfigClickListener implements View.OnClickListener {
    // 0 calls onBackEventViewClick, any other value onBackPressedViewClick
    public final int action;
    public final DreamConfigBaseActivity activity;

    public ConfigClickListener(DreamConfigBaseActivity dreamConfigBaseActivity, int action) {
        this.action = action;
        this.activity = dreamConfigBaseActivity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        DreamConfigBaseActivity dreamConfigBaseActivity = this.activity;
        // The default branch returns, so it skips the call below. Case 0 has no body and falls out
        // of the switch to reach that call.
        switch (action) {
            default: {
                DreamConfigBaseActivity.onBackPressedViewClick(dreamConfigBaseActivity, view);
                return;
            }
            case 0: 
        }
        DreamConfigBaseActivity.onBackEventViewClick(dreamConfigBaseActivity, view);
    }
}
