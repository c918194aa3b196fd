/*
 * Sends a view click on the voice-description screen to either its OK or its Cancel handler. The
 * action code given at construction picks which one, so a single listener class serves both
 * buttons.
 */
package dream.config.clicks;

import android.view.View;

import com.ixvano.android.mascot.dream.config.DreamSwVoiceDescriptionActivity;

public final class VoiceDescriptionClickListener implements View.OnClickListener {
    // 0 calls handleOkClick, any other value handleCancelClick
    public final int action;
    public final DreamSwVoiceDescriptionActivity activity;

    public VoiceDescriptionClickListener(DreamSwVoiceDescriptionActivity dreamSwVoiceDescriptionActivity, int action) {
        this.action = action;
        this.activity = dreamSwVoiceDescriptionActivity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        DreamSwVoiceDescriptionActivity dreamSwVoiceDescriptionActivity = this.activity;
        // Case 0 has no body and falls through to the call after the switch. Every other value,
        // such as 1 or -1, hits the default branch and returns before reaching it.
        switch (action) {
            default: {
                DreamSwVoiceDescriptionActivity.handleCancelClick(dreamSwVoiceDescriptionActivity, view);
                return;
            }
            case 0: 
        }
        DreamSwVoiceDescriptionActivity.handleOkClick(dreamSwVoiceDescriptionActivity, view);
    }
}
