/*
 * Runnable that holds a LoadingFragment and an int argument, and passes both to
 * invokeSendNotifyParentLambda when mode is 0, or to invokeShowVersionUpViewLambda for any other
 * mode.
 */
package com.ixvano.android.mascot.startup.ui;

public final class LoadingFragmentIndexAction implements Runnable{
	public final int mode;
	public final LoadingFragment fragment;
	public final int argument;

	public LoadingFragmentIndexAction(LoadingFragment fragment, int argument, int mode) {
		this.mode = mode;
		this.fragment = fragment;
		this.argument = argument;
	}

	@Override
	public final void run() {
		switch (mode) {
			case 0:
				LoadingFragment.invokeSendNotifyParentLambda(fragment, argument);
				return;
			default:
				LoadingFragment.invokeShowVersionUpViewLambda(fragment, argument);
				return;
		}
	}
}
