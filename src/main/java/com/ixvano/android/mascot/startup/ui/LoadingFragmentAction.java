/*
 * Wraps a LoadingFragment in a Runnable whose run() calls LoadingFragment.invokePrimaryLambda when
 * mode is 0, and invokeSecondaryLambda for any other mode.
 */
package com.ixvano.android.mascot.startup.ui;

public final class LoadingFragmentAction implements Runnable{
	public final int mode;
	public final LoadingFragment fragment;

	public LoadingFragmentAction(LoadingFragment fragment, int mode) {
		this.mode = mode;
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		switch (mode) {
			case 0:
				LoadingFragment.invokePrimaryLambda(fragment);
				return;
			default:
				LoadingFragment.invokeSecondaryLambda(fragment);
				return;
		}
	}
}
