/*
 * Sits between ConnectAuthTask and a Custom Tab: it starts the tab intent it was launched with,
 * and on later resumes reports back to the task through local broadcasts. A resume with a data
 * URI, as launchByRedirect supplies, sends that URI; a resume after the tab was started with no
 * URI sends a cancel. Each report is followed by finish, and the started flag and tab intent
 * survive recreation through the saved state.
 */
package com.ixvano.android.openidsdk.auth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ixvano.android.openidconnectsdk.auth.internal.Logger;

public class CustomTabsAuthActivity extends Activity {

    private static final String TAG = "CustomTabsAuthActivity";

    private static final String KEY_CUSTOM_TABS_STARTED = "customTabsStarted";

    private static final String KEY_CUSTOM_TABS_INTENT = "customTabsIntent";

    /**
     * True once the tab intent has been started; a later resume without a URI is then read as the
     * user leaving the tab.
     */
    private boolean mCustomTabsStarted = false;

    private Intent mCustomTabsIntent;

    /**
     * Returns null when the extra is missing or is not an instance of clazz, so the unchecked cast
     * below only returns a value of the requested type.
     */
    public static <T extends Parcelable> T getParcelableExtraWrapper(@NonNull Intent intent, @Nullable String name, @NonNull Class<T> clazz) {
        Logger.enter(TAG, "getParcelableExtraWrapper", null, intent, name, clazz);
        Parcelable parcelable = intent.getParcelableExtra(name);
        if (parcelable != null && !clazz.isInstance(parcelable)) {
            parcelable = null;
        }
        Logger.exit(TAG, "getParcelableExtraWrapper", null, parcelable);
        return (T) parcelable;
    }

    /**
     * Applies the same type guard as getParcelableExtraWrapper to a saved Bundle.
     */
    public static <T extends Parcelable> T getParcelableWrapper(@NonNull Bundle bundle, @Nullable String name, @NonNull Class<T> clazz) {
        Logger.enter(TAG, "getParcelableWrapper", null, bundle, name, clazz);
        Parcelable parcelable = bundle.getParcelable(name);
        if (parcelable != null && !clazz.isInstance(parcelable)) {
            parcelable = null;
        }
        Logger.exit(TAG, "getParcelableWrapper", null, parcelable);
        return (T) parcelable;
    }

    public static void launch(Context context, Intent customTabsIntent) {
        Intent intent = new Intent(context, CustomTabsAuthActivity.class);
        intent.putExtra(KEY_CUSTOM_TABS_INTENT, customTabsIntent);
        context.startActivity(intent);
    }

    /**
     * Carries no tab intent and no data. With CLEAR_TOP and SINGLE_TOP an existing instance is
     * brought forward and the activities above it are cleared, and its onResume then sends a
     * cancel.
     */
    public static void launchForCloseCustomTabs(Context context) {
        Intent intent = new Intent(context, CustomTabsAuthActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    /**
     * When an instance already exists, the data URI reaches onResume through onNewIntent and
     * setIntent.
     */
    public static void launchByRedirect(Context context, Uri uri) {
        Intent intent = new Intent(context, CustomTabsAuthActivity.class);
        intent.setData(uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    private void sendCancel() {
        LogUtil.d("called.");
        final Intent intentCustomTabResult = new Intent(ConnectAuthTask.ACTION_CUSTOMTAB_RESULT);
        intentCustomTabResult.putExtra(ConnectAuthTask.EXTRA_USER_CANCELED, true);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intentCustomTabResult);
    }

    private void sendURL(String url) {
        LogUtil.d("called.");
        final Intent intentCustomTabResult = new Intent(ConnectAuthTask.ACTION_CUSTOMTAB_RESULT);
        intentCustomTabResult.putExtra(ConnectAuthTask.EXTRA_RESPONSE_URI, url);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intentCustomTabResult);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // After recreation the saved flag keeps the tab from being launched a second time.
        if (savedInstanceState != null) {
            LogUtil.d("restore");
            mCustomTabsIntent = getParcelableWrapper(savedInstanceState, KEY_CUSTOM_TABS_INTENT, Intent.class);
            mCustomTabsStarted = savedInstanceState.getBoolean(KEY_CUSTOM_TABS_STARTED, false);
        } else {
            Intent intent = getIntent();
            if (intent != null) {
                mCustomTabsIntent = getParcelableExtraWrapper(intent, KEY_CUSTOM_TABS_INTENT, Intent.class);
            }
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        LogUtil.d("called.");
        super.onNewIntent(intent);
        // Without setIntent, onResume would still read the launching intent and miss the redirect
        // URI.
        setIntent(intent);
    }

    @Override
    public void onResume() {
        LogUtil.d("called.");
        super.onResume();

        // A redirect URI takes priority: it is forwarded to ConnectAuthTask and the activity
        // closes.
        Uri uri = getIntent().getData();
        if (uri != null) {
            sendURL(uri.toString());
            finish();
            return;
        }

        if (!mCustomTabsStarted) {
            if (mCustomTabsIntent != null) {
                LogUtil.d("start custom tabs.");
                startActivity(mCustomTabsIntent);
                mCustomTabsStarted = true;
            } else {
                LogUtil.d("mCustomTabsIntent is null.");
                // With no tab to show, the activity closes without a broadcast, and
                // ConnectAuthTask keeps waiting until its poll times out.
                finish();
            }
        } else {
            // Returning here without a URI means the tab was left; the cancel broadcast carries no
            // URI, so ConnectAuthTask fails with 9081.
            sendCancel();
            finish();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(KEY_CUSTOM_TABS_STARTED, mCustomTabsStarted);
        outState.putParcelable(KEY_CUSTOM_TABS_INTENT, mCustomTabsIntent);
    }
}
