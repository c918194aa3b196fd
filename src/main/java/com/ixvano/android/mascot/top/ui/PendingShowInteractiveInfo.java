/*
 * Holds the showing mode, interpretation text, launch flag and area-animation flag needed to run a
 * showInteractive call later. All four values are set only in the constructor and read back
 * through getters, so an instance keeps the request exactly as it was when it was deferred.
 */
package com.ixvano.android.mascot.top.ui;

import com.ixvano.android.mascot.interactive.ui.interfaces.InteractiveInterface;

/**
 * showInteractiveを保留する際の情報を保持するデータ
 */
class PendingShowInteractiveInfo {

    /** タグ用 */
    private static final String CLASS = "";
    /** デバッグ用 */
    private static final boolean DEBUG = false;
    /** ShowingMode **/

    private InteractiveInterface.ShowingMode mMode;
    /**
     * 発話内容
     */
    private String mInterpretationText;
    /** LaunchからのshowInteractiveか否か */
    private boolean mIsLaunch;
    /** エリア情報用のリプレイをするか否か */
    private boolean mIsAreaAnim;

    /**
     * Arguments are stored as given with no null checks; the nlu argument becomes the
     * interpretation text returned by getInterpretationText.
     */
    public PendingShowInteractiveInfo(final InteractiveInterface.ShowingMode mode, final String nlu, final boolean isLaunch, final boolean isAreaAnim) {
        mMode = mode;
        mInterpretationText = nlu;
        mIsLaunch = isLaunch;
        mIsAreaAnim = isAreaAnim;
    }

    /**
     * モードデータを取得する
     * @return モードデータ
     */
    public InteractiveInterface.ShowingMode getMode() {
        return mMode;
    }

    /**
     * 発話内容
     * @return 発話内容
     */
    public String getInterpretationText() {
        return mInterpretationText;
    }

    /**
     * Launchからのシナリオか否か
     * @return true:Launchからのシナリオ
     */
    public boolean isLaunch() {
        return mIsLaunch;
    }

    /**
     * エリア情報用のリプレイをするか否か
     * @return true:エリア情報用
     */
    public boolean isAreaAnim() {
        return mIsAreaAnim;
    }

}
