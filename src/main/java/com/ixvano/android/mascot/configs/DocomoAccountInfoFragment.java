/*
 * Shows the stored d account id and d point club number and refreshes them from the server.
 * onCreateView binds the two text views, shows what DocomoAccountInfoManager already holds, then
 * starts a request that may be served from the cache; the reload button repeats the request
 * without the cache. Results arrive through static handlers that redraw from the manager, so the
 * views are filled only from the manager's values, never from a callback's arguments.
 */
package com.ixvano.android.mascot.configs;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.auth.daccount.DocomoAccountInfoManager;
import com.ixvano.android.mascot.auth.daccount.DocomoAccountInfoRequestServer;

import java.util.ArrayList;

/**
 * The d account information screen of the settings (screen id EXTRA_CONFIG_DOCOMO_ACCOUNT_INFO):
 * it asks the front server for the account info (DocomoAccountInfoRequestServer) and shows the
 * saved account id and d point club number. Its callbacks come through
 * DocomoAccountInfoFragmentCallback, its clicks through ViewClickDispatcher case 2.
 */
public class DocomoAccountInfoFragment extends Fragment {
    private TextView mAccountIdView;
    private TextView mClubNoView;
    /**
     * Stays -1 until an authentication or log-send callback stores its status.
     */
    private int mLastStatus = -1;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.docomo_account_info_fragment, container, false);
        mAccountIdView = (TextView) view.findViewById(R.id.docomo_account_info_id);
        mClubNoView = (TextView) view.findViewById(R.id.docomo_account_info_club_no);
        view.findViewById(R.id.docomo_account_info_reload).setOnClickListener(new ViewClickDispatcher(this, 2));
        // Saved values go up first, so the screen is not blank while the request runs.
        showAccountInfo();
        requestAccountInfo(false);
        return view;
    }

    private void requestAccountInfo(final boolean isNotCache) {
        DocomoAccountInfoRequestServer server = new DocomoAccountInfoRequestServer(requireContext());
        server.setDAccountInfoLoadedCallback(new DocomoAccountInfoFragmentCallback(this));
        server.requestDAccountInfo(isNotCache);
    }

    private void showAccountInfo() {
        // Guards against callbacks that arrive after the fragment is detached or before its views
        // exist; requireContext would throw when the fragment is not added.
        if (!isAdded() || mAccountIdView == null) {
            return;
        }
        DocomoAccountInfoManager manager = DocomoAccountInfoManager.getInstance(requireContext());
        mAccountIdView.setText(manager.getDAccountId());
        mClubNoView.setText(manager.getDPointClubNo());
    }

    /** The reload button asks the server again, without its cache. */
    static void handleViewClick(final DocomoAccountInfoFragment fragment, final View view) {
        if (view.getId() == R.id.docomo_account_info_reload && fragment.isAdded()) {
            fragment.requestAccountInfo(true);
        }
    }

    static void handleDAccountInfoComplete(final DocomoAccountInfoFragment fragment) {
        fragment.showAccountInfo();
    }

    /**
     * Only the status is kept; the id list and the prepaid flag are ignored here.
     */
    static void handleAuthenticationComplete(final DocomoAccountInfoFragment fragment, final int status,
                                             final ArrayList mdidAuthAl, final boolean isPrepaidLEnable) {
        fragment.mLastStatus = status;
        fragment.showAccountInfo();
    }

    static void handleSendOperationLogComplete(final DocomoAccountInfoFragment fragment, final int status) {
        fragment.mLastStatus = status;
    }

    /** Posted to the activity (ActivityRunnableDispatcher case 1): leaves the screen. */
    static void runActivityTask(final Activity activity) {
        // Skipped when the activity is already finishing, so a finishing activity gets no second
        // back press.
        if (!activity.isFinishing()) {
            activity.onBackPressed();
        }
    }
}
