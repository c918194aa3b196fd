package com.ixvano.android.mascot.interactive.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ixvano.android.mascot.chara.data.data.MascotContentManager;
import com.ixvano.android.mascot.chara.data.parser.Const;
import com.ixvano.android.mascot.interactive.chara.InteractiveMascotContentManager;

import java.lang.ref.WeakReference;

/**
 * The mascot of the voice agent panel: either its animation ({@link VoiceMascotView}, events such
 * as start-up and talk) or a still icon (a partner's or the user's icon, a snapshot of the
 * animation).
 */
public class VoiceMascotIcon extends FrameLayout {
    /** What the icon shows. */
    public enum MascotType {
        PERSONAL_MASCOT,
        ICON_MASCOT,
        ICON_PARTNER_MASCOT,
        CFDID_MASCOT
    }

    /** An event to play once the current animation ends. */
    static final class ReservedEvent {
        final String mEventKind;
        final String mEventId;
        final String mActionId;
        final int mRepeat;

        ReservedEvent(String eventKind, String eventId, String actionId, int repeat) {
            mEventKind = eventKind;
            mEventId = eventId;
            mActionId = actionId;
            mRepeat = repeat;
        }
    }

    private final ImageView mIconView;
    private final VoiceMascotView mMascotView;
    private MascotType mMascotType = MascotType.PERSONAL_MASCOT;
    WeakReference<VoiceAgentFragment> mVoiceAgentFragment = new WeakReference<>(null);
    ReservedEvent mReservedEvent;
    boolean mAgreementStoreReview;
    private boolean mInformationPlaying;
    private boolean mInitialized;
    private boolean mCardMenuAction;
    private String mTalkMascotActionId;
    private int mUserHashCode;

    public VoiceMascotIcon(Context context) {
        this(context, null);
    }

    public VoiceMascotIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
        mMascotView = new VoiceMascotView(context, null);
        mMascotView.setMascotControlListener(new MascotControlHandler(this));
        addView(mMascotView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIconView = new ImageView(context);
        mIconView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(mIconView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIconView.setVisibility(View.GONE);
    }

    // Entry points of MascotControlHandler and PreviewRunnable (the names their callers use).

    static boolean access$102(VoiceMascotIcon icon, boolean playing) {
        icon.mInformationPlaying = playing;
        return playing;
    }

    static ReservedEvent access$202(VoiceMascotIcon icon, ReservedEvent event) {
        icon.mReservedEvent = event;
        return event;
    }

    static void access$700(VoiceMascotIcon icon, String eventKind, String eventId, String actionId, int life,
                           int repeat, boolean reserve, boolean interrupt) {
        icon.playEvent(eventKind, eventId, actionId, repeat, reserve);
    }

    static boolean access$802(VoiceMascotIcon icon, boolean agreement) {
        icon.mAgreementStoreReview = agreement;
        return agreement;
    }

    static void runCallback(VoiceMascotIcon icon, Runnable callback) {
        icon.post(callback);
    }

    public void setFragment(VoiceAgentFragment fragment) {
        mVoiceAgentFragment = new WeakReference<>(fragment);
    }

    /** Prepares the animation with the panel's mascot content. */
    public void init(InteractiveMascotContentManager manager, int userHashCode) {
        mUserHashCode = userHashCode;
        if (!mInitialized && manager != null) {
            mMascotView.init(manager, 1.0f);
            mInitialized = true;
        }
    }

    /** The content is loaded: shows the animation (or the icon when not showing the mascot). */
    public void onLoadComplete(MascotContentManager manager, boolean showMascot) {
        if (showMascot && !isIconMascotType()) {
            showMascotView();
        } else {
            showIconView();
        }
    }

    public MascotType getMascotType() {
        return mMascotType;
    }

    public void setMascotType(MascotType type) {
        mMascotType = type;
    }

    public boolean isIconMascotType() {
        return mMascotType == MascotType.ICON_MASCOT || mMascotType == MascotType.ICON_PARTNER_MASCOT;
    }

    public void setIcon(Bitmap icon) {
        mIconView.setImageBitmap(icon);
    }

    public void showIconView() {
        mIconView.setVisibility(View.VISIBLE);
        mMascotView.updateAnimation(false);
    }

    public void showMascotView() {
        mIconView.setVisibility(View.GONE);
        mMascotView.updateAnimation(true);
    }

    /** Shows a still of the current animation in place of it. */
    public void showSnapshot() {
        Bitmap snapshot = mMascotView.getCurrentEventFirstFrameBitmap();
        if (snapshot != null) {
            setIcon(snapshot);
        }
        showIconView();
    }

    public Bitmap getCurrentEventFirstFrameBitmap() {
        return mMascotView.getCurrentEventFirstFrameBitmap();
    }

    public void clearMascotViewImage() {
        mMascotView.clearMascotViewImage();
    }

    /** The panel shows its menu: the animation (when it may) runs. */
    public void onShowInteractiveMenu(boolean showMascot) {
        if (showMascot && !isIconMascotType()) {
            showMascotView();
        }
    }

    /** The panel shows its interactive area: the mascot is shown as an icon while it is small. */
    public void onShowInteractiveArea(boolean small) {
        if (small) {
            showSnapshot();
        } else if (!isIconMascotType()) {
            showMascotView();
        }
    }

    /** The action the mascot plays while talking (a card/menu action); null: none. */
    public boolean setTalkMascotActionId(String actionId, boolean clearOneShotWithInvalid) {
        boolean changed = actionId == null ? mTalkMascotActionId != null : !actionId.equals(mTalkMascotActionId);
        mTalkMascotActionId = actionId;
        mCardMenuAction = actionId != null && !actionId.isEmpty();
        if (clearOneShotWithInvalid && !mCardMenuAction) {
            mReservedEvent = null;
        }
        return changed;
    }

    public boolean isCardMenuAction() {
        return mCardMenuAction;
    }

    /** Plays the start-up event of the mascot. */
    public void playStartUpEvent() {
        playEvent(Const.STARTUP, null, null, 1, false);
    }

    /** Plays the talk (conversation) event, with the card/menu action when one is set. */
    public void playTalkMascotEvent() {
        playEvent(Const.CONVERSATION, null, mTalkMascotActionId, 1, false);
    }

    private void playEvent(String eventKind, String eventId, String actionId, int repeat, boolean reserve) {
        if (!mInitialized) {
            return;
        }
        if (reserve && mInformationPlaying) {
            mReservedEvent = new ReservedEvent(eventKind, eventId, actionId, repeat);
            return;
        }
        if (mMascotView.getAnimationControl() != null
                && mMascotView.getAnimationControl().updateEventData(eventKind, eventId, actionId, null)) {
            mInformationPlaying = Const.INFOMATION.equals(eventKind);
            mMascotView.updateAnimation(!isIconMascotType());
        }
    }
}
