package com.ixvano.android.mascot.top.ui.tablet;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Left pane of the tablet screen (landscape): the mascot and microphone area beside the contents.
 * It is shown in landscape only; its microphone follows the voice area and can be turned off.
 */
public class TabletLeftPane extends FrameLayout {

    private boolean mStarted;
    private boolean mMicDisabled;
    private boolean mVoiceAreaShown;

    public TabletLeftPane(Context context) {
        super(context);
    }

    public TabletLeftPane(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TabletLeftPane(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    /** The screen started: the pane starts following the voice area. */
    public void init() {
        mStarted = true;
        updateMic();
    }

    /** The screen stopped. */
    public void revocation() {
        mStarted = false;
        updateMic();
    }

    public void forceDisableMic(boolean disable) {
        mMicDisabled = disable;
        updateMic();
    }

    /** The voice area opened (true) or closed: the pane's microphone is not used while it is open. */
    public void onChangeVoiceArea(boolean shown) {
        mVoiceAreaShown = shown;
        updateMic();
    }

    /** Whether the pane's microphone can be used now. */
    public boolean isMicEnabled() {
        return mStarted && !mMicDisabled && !mVoiceAreaShown;
    }

    private void updateMic() {
        setEnabled(isMicEnabled());
    }
}
