/*
 * Builds the user policy view when attached to an activity. It inflates the policy layout, sets up
 * the expandable terms and the introduction and chapter links in it, and logs a policy-view event
 * before returning the view.
 */
package com.ixvano.android.mascot.top.ui.menu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.analytics.AnalyticsEnum;
import com.ixvano.android.mascot.analytics.StatisticsLog;
import com.ixvano.android.mascot.utils.view.LicenseExpandableUtils;

public class UserPolicyFragment extends Fragment {

	/** クラス名 */
	private static final String CLASS_NAME = "";
	/** デバッグ用 */
	private static final boolean DEBUG = false;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// With no host activity, the base implementation's view is returned and no setup or
		// logging happens.
		if(getActivity() == null) {
			return super.onCreateView(inflater, container, savedInstanceState);
		}

		View view = inflater.inflate(R.layout.userpolicy_fragment, container, false);

		LicenseExpandableUtils.createExpandableTerms(getContext(), getActivity(), view);
		LicenseExpandableUtils.createLinkIntroduction(getContext(), getActivity(), view);
		LicenseExpandableUtils.createLinkChapter2_1(getContext(), getActivity(), view);

        StatisticsLog log = StatisticsLog.getInstance(getContext());
        // The event is logged each time a view is created, so a recreated fragment logs it again.
        log.logEvent(AnalyticsEnum.Event.DAPP_COMMON_POLICY, null);

		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
	}
}
