/*
 * Sends a view click to one of two static HelpFragment handlers, chosen by the kind fixed at
 * construction: 0 closes the activity, and any other value calls the back-button handler.
 */
package com.ixvano.android.mascot.top.ui.menu;

import android.view.View;

public final class HelpFragmentClickListener implements View.OnClickListener {

	public final int kind;
	public final HelpFragment fragment;

	public HelpFragmentClickListener(HelpFragment fragment, final int kind) {
		this.kind = kind;
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View view) {
		switch (kind) {
            case 0:
				HelpFragment.closeActivity(fragment, view);
                break;

            default:
				HelpFragment.onBackButtonClick(fragment, view);
				break;
		}
	}
}
