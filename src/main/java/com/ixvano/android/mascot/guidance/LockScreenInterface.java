/*
 * Declares requests to show the lock screen, dismiss it with a failsafe flag, and force the
 * microphone state.
 */
package com.ixvano.android.mascot.guidance;

public interface LockScreenInterface {

	/**
	 * ロック画面の表示を要求する。
	 */
	void requestLockScreen();

	/**
	 * ロック画面の解除を要求する。
	 */
	void requestUnLockScreen(boolean failsafe);

	/**
	 * マイクを強制的に無効化する。
	 */
	void forceDisableMic(boolean enabled);

}
