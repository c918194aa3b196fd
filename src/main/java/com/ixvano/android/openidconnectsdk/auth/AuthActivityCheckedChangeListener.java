/*
 * Routes a checkbox's checked-state change to a static handler on one of two activity classes,
 * picked by the kind tag given at construction.
 */
package com.ixvano.android.openidconnectsdk.auth;

import android.app.Activity;
import android.widget.CompoundButton;

public final class AuthActivityCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * 0 sends the change to AuthenticationActivity; any other value sends it to
     * RpCookieAuthenticationActivity.
     */
    public final int kind;
    public final Activity activity;

    public AuthActivityCheckedChangeListener(Activity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (kind) {
            case 0:
                // The creator must pair kind with a matching activity, or this cast throws
                // ClassCastException.
                AuthenticationActivity.onDoNotAskAgainChanged((AuthenticationActivity)activity, buttonView, isChecked);
                break;
            default:
                RpCookieAuthenticationActivity.onDoNotAskAgainChanged((RpCookieAuthenticationActivity)activity, buttonView, isChecked);
                break;
        }
    }
}
