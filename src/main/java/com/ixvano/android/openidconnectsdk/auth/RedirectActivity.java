package com.ixvano.android.openidconnectsdk.auth;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.ixvano.android.openidconnectsdk.auth.internal.Logger;

/**
 * Receives the redirect and forwards its data to the activity that matches the last authorization state.
 */
public class RedirectActivity extends Activity {
    private static final String TAG = "RedirectActivity";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Logger.enter(TAG, "onCreate", this, savedInstanceState);
        super.onCreate(savedInstanceState);
        // データの取得
        Intent intent = null;
        // Last auth state 0, 1 and 2 select the target activity. Any other value sends a
        // redirect-while-not-authorizing event instead.
        switch (AuthorizationManager.getLastAuthState()) {
        case 0:
            intent = new Intent(this, AuthorizationActivity.class);
            break;
        case 1:
            intent = new Intent(this, AuthenticationActivity.class);
            break;
        case 2:
            intent = new Intent(this, RpCookieAuthenticationActivity.class);
            break;
        default:
            // Nothing to do.
            break;
        }

        if (intent != null) {
            // Keep the redirected Uri and pass it on to the target activity.
            AuthorizationManager.sRedirectedUri = getIntent().getData();
            intent.setData(getIntent().getData());
            // An existing target instance in the task receives the Intent via onNewIntent, and
            // activities above it are cleared.
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            Logger.debug(TAG, "onCreate", intent);
            startActivity(intent);
        } else {
            EventSender.redirectWhileNonAuth().eventSend(this);
        }
        // This activity only forwards the redirect, so it always finishes.
        finish();

        Logger.exit(TAG, "onCreate", this);
    }

}
