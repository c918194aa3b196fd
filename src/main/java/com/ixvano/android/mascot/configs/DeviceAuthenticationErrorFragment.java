/*
 * Shows a device authentication error with a title, a message and a retry button, and passes the
 * retry tap to a listener. newInstance puts the texts in the arguments bundle and keeps the
 * listener in a plain field. onCreateView fills the views from that bundle and hooks up the
 * button. handleReauthenticateClick then notifies the field's listener; when the field is empty,
 * it first searches the sibling fragments and then the host activity for one.
 */
package com.ixvano.android.mascot.configs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ixvano.android.mascot.R;

/**
 * Shown over a settings screen when the device (screen lock) authentication failed: a title, a
 * message and a button that asks the screen to authenticate again.
 */
public class DeviceAuthenticationErrorFragment extends Fragment {
    /**
     * Argument keys; newInstance and onCreateView must use the same ones.
     */
    private static final String ARG_TITLE = "title";
    private static final String ARG_MESSAGE = "message";

    /** Told when the user asks to authenticate again. */
    public interface ReauthenticationPressedListener {
        void onReauthenticationPressed();
    }

    private ReauthenticationPressedListener mListener;

    public static DeviceAuthenticationErrorFragment newInstance(final String title, final String message,
                                                                final ReauthenticationPressedListener listener) {
        DeviceAuthenticationErrorFragment fragment = new DeviceAuthenticationErrorFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putString(ARG_MESSAGE, message);
        fragment.setArguments(args);
        // The listener lives only in this field, not in the bundle, so a fragment the system
        // recreates starts with it null.
        fragment.mListener = listener;
        return fragment;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.device_authentication_error_fragment, container, false);
        Bundle args = getArguments();
        // Without arguments, the title and message keep the layout's own text.
        if (args != null) {
            ((TextView) view.findViewById(R.id.device_auth_error_title)).setText(args.getString(ARG_TITLE));
            ((TextView) view.findViewById(R.id.device_auth_error_message)).setText(args.getString(ARG_MESSAGE));
        }
        view.findViewById(R.id.device_auth_error_reauthenticate).setOnClickListener(new ViewClickDispatcher(this, 1));
        return view;
    }

    /** The re-authenticate button (ViewClickDispatcher case 1). */
    static void handleReauthenticateClick(final DeviceAuthenticationErrorFragment fragment, final View view) {
        ReauthenticationPressedListener listener = fragment.mListener;
        if (listener == null) {
            // Recreated without the listener given to newInstance: ask the screen it covers.
            for (Fragment other : fragment.getParentFragmentManager().getFragments()) {
                if (other instanceof ReauthenticationPressedListener) {
                    listener = (ReauthenticationPressedListener) other;
                }
            }
            if (listener == null && fragment.getActivity() instanceof ReauthenticationPressedListener) {
                listener = (ReauthenticationPressedListener) fragment.getActivity();
            }
            // Cached so later taps skip the search; if nothing was found it stays null and the
            // next tap searches again.
            fragment.mListener = listener;
        }
        if (listener != null) {
            listener.onReauthenticationPressed();
        }
    }
}
