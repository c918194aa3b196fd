/*
 * Runnable that, when run, calls one of three static unlock-and-launch methods on the held
 * fragment, chosen by the mode given at construction: 0 launches a URL, 1 starts the preview app,
 * and any other value launches an app.
 */
package com.ixvano.android.mascot.interactive.ui;

/**
 * 音声エージェントフラグメントの遅延実行タスク.
 */
public final class SimpleVoiceAgentTask implements Runnable {
    public final int mode;
    public final SimpleVoiceAgentFragment fragment;

    /**
     * コンストラクタ.
     *
     * @param fragment フラグメント
     * @param mode モード
     */
    public SimpleVoiceAgentTask(final SimpleVoiceAgentFragment fragment, final int mode) {
        super();

        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0: {
                SimpleVoiceAgentFragment.unlockAndLaunchUrl(fragment);
                break;
            }
            case 1: {
                SimpleVoiceAgentFragment.unlockAndStartPreviewApp(fragment);
                break;
            }
            // Any mode besides 0 and 1 takes this branch.
            default: {
                SimpleVoiceAgentFragment.unlockAndLaunchApp(fragment);
                break;
            }
        }
    }
}
