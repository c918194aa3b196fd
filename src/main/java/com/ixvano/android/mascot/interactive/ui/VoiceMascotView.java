/*
 * Mascot view for the voice screen that shows either the animated mascot or a fallback image,
 * depending on voice support, and animates only under the right conditions. Animation runs only
 * when the activity is resumed, the window has focus, and the mascot is drawn and supported.
 * updateAnimation stores the drawing flag and calls changeVisible, which sets both visibilities
 * and then calls playIfNecessary. Focus changes call playIfNecessary directly. init must run
 * first, because it inflates the layout and looks up the fallback image. The support and
 * pause/resume setters only store flags, which take effect on the next updateAnimation or focus
 * change.
 */
package com.ixvano.android.mascot.interactive.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.chara.data.data.MascotContentManager;
import com.ixvano.android.mascot.chara.view.AbsMascotView;
import com.ixvano.android.mascot.chara.view.TranslateControlInterface;

/**
 * 音声画面用のマスコットView
 */
public class VoiceMascotView extends AbsMascotView {
    /**
     * Defaults to supported, so the fallback image stays hidden unless this is set false.
     */
    private boolean mIsVoiceSupported = true;    //音声機能に対応しているかどうか
    private boolean mIsDrawingMascot = false;    //マスコット形状を表示するかどうか
    /**
     * Starts false, so nothing animates until notifyResumeActivity.
     */
    private boolean mIsEnableAnimation = false;//アニメーション再生可否
    /**
     * Assigned in constructOthers; changeVisible dereferences it, so init must have run first.
     */
    private ImageView mUnsupportedView;    //音声未対応の場合に表示するView

    public VoiceMascotView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * マスコット形状を表示するか表示しないかを変更する。
     */
    private void changeVisible() {
        // The two visibilities exclude each other. With drawing on, exactly one shows; with
        // drawing off, neither shows. Example: drawing true and supported false hides the mascot
        // and shows the fallback.
        boolean visibleMascotView = this.mIsDrawingMascot && this.mIsVoiceSupported;
        boolean visibleUnsupported = this.mIsDrawingMascot && !this.mIsVoiceSupported;
        if (Integer.parseInt("0") != 0) {
        } else {
            // Calls the superclass version directly, because this class's override would call
            // changeVisible again.
            super.updateAnimation(visibleMascotView);
        }

        this.mUnsupportedView.setVisibility(visibleUnsupported ? View.VISIBLE : View.GONE);

        // Re-checks playback against the current focus, so hiding stops animation and showing can
        // restart it.
        playIfNecessary(hasWindowFocus());
    }


    /**
     * 必要であればアニメーション開始。
     */
    private void playIfNecessary(final boolean hasWindowFocus) {
        // 条件をすべて満たす場合のみアニメーションを再生し、それ以外は一時停止する。
        if (this.mIsEnableAnimation && hasWindowFocus && this.mIsDrawingMascot && this.mIsVoiceSupported) {
            startAnimationControl();
        } else {
            pause();
        }
    }

    public final void init(MascotContentManager mascotContentsManager, float characterSize) {
        inflatChildLayout();
        // Inflation must come first so that constructOthers can find the fallback view; no
        // translate control, preventLCD false and type 0 are passed.
        constructOthers(getContext(), null, mascotContentsManager, characterSize, false, 0);
    }

    @Override
    public final void constructOthers(final Context context, final TranslateControlInterface translateControl, final MascotContentManager mascotContentsManager,
                                         final float characterSize, final boolean preventLCD, final int type) {
        super.constructOthers(context, translateControl, mascotContentsManager, characterSize, preventLCD, type);

        this.mUnsupportedView = (ImageView) this.findViewById(R.id.unsupported_view);
    }

    /***
     * 音声機能対応設定をする。
     * エラーはスルー
     * @param v 音声機能に対応しているかどうか
     */
    public final void setVoiceSupported(final boolean v) {
        try {
            // Only stores the flag; visibility is recomputed on the next updateAnimation.
            this.mIsVoiceSupported = v;
        } catch (VoiceMascotViewException e) {
        }
        return;
    }

    /**
     * マスコットの表示/非表示を切り替える。<br>
     * 音声機能対応設定がNGの場合、音声未対応メッセージを表示し、マスコットは非表示にする。
     *
     * @param isVisible
     * マスコット表示設定
     */
    @Override
    public final void updateAnimation(final boolean isVisible) {
        try {
            this.mIsDrawingMascot = isVisible;
            changeVisible();
        } catch (VoiceMascotViewException e) {
        }
        return;
    }

    @Override
    public void startLoading() {
        //何もしない
    }

    /**
     * 一時停止状態にする
     */
    final public void pause() {
        stopAnimationControl();
        return;
    }

    public final void notifyPauseActivity() {
        try {
            // Only clears the flag; a running animation pauses at the next focus change or
            // updateAnimation.
            this.mIsEnableAnimation = false;
        } catch (VoiceMascotViewException e) {
        }

        return;
    }

    public final void notifyResumeActivity() {
        try {
            // Only sets the flag; playback starts at the next focus change or updateAnimation if
            // the other conditions hold.
            this.mIsEnableAnimation = true;
        } catch (VoiceMascotViewException e) {
        }

        return;
    }

    @Override
    final public void onWindowFocusChanged(boolean hasFocus) {
        try {
            this.playIfNecessary(hasFocus);
        } catch (VoiceMascotViewException e) {
        }

        return;
    }

    @Override
    public final int getLayout() {
        return R.layout.voice_mascot_view;
    }


    @Override
    public void finishEvacuateEvent() {
        //nothing to do
    }

    @Override
    final public int getSelectPattern() {
        // Fixed value; setSelectPattern ignores its argument, so this never changes.
        return 4;
    }

    @Override
    final public void setSelectPattern(int pattern) {
    }

    @Override
    final public boolean isGetRandomData() {
        return false;
    }
}
