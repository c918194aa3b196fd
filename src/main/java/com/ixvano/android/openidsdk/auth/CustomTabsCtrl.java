/*
 * Opens a browser page in a Custom Tab by finding an installed browser package that serves both
 * web views and the Custom Tabs service, binding to that service, and building a launch intent
 * from the bound client. The constructor resolves the package once; bindCustomTabService then
 * connects, and getCustomTabsIntent waits through getCustomTabsClient for the connection before
 * opening a session. A one-shot latch links them: every bind outcome (connected, disconnected,
 * refused or failed) releases it, so the waiting getter returns. unbindCustomTabService drops the
 * connection and the client.
 */
package com.ixvano.android.openidsdk.auth;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.browser.customtabs.CustomTabsCallback;
import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.browser.customtabs.CustomTabsServiceConnection;
import androidx.browser.customtabs.CustomTabsSession;

import com.felicanetworks.mfc.AssetLoader;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public class CustomTabsCtrl {
    /**
     * currentContext
     */
    private final Context mContext;

    /**
     * Written by the connection callbacks and read by getCustomTabsClient, which may run on
     * another thread, so the reference is atomic.
     */
    private final AtomicReference<CustomTabsClient> mCustomTabsClient;

    /**
     * Non-null once a bind has been attempted, which also makes later bind calls return false;
     * only unbindCustomTabService resets it.
     */
    private CustomTabsServiceConnection mConnection;

    /**
     * Null when none of the candidate browsers qualifies, which makes binding refuse and
     * getCustomTabsIntent return null.
     */
    private final String mBrowserPackage;

    /**
     * Starts at 1 and is never reset, so after the first countDown every later await returns at
     * once, including after an unbind and rebind.
     */
    private final CountDownLatch mLatch;


    public CustomTabsCtrl(Context context) {
        this.mContext = context;
        this.mCustomTabsClient = new AtomicReference<>();
        this.mLatch = new CountDownLatch(1);
        this.mBrowserPackage = getCustomTabsPackageName(mContext);
    }

    /**
     * バインドする関数.
     * 既にバインド済みorサポートされていない⇒falseを返す.
     * @return バインド処理結果
     */
    public synchronized boolean bindCustomTabService() {
        LogUtil.d("called.");
        // Counting down on refusal keeps a later getCustomTabsClient from waiting its full second
        // for a callback that will never come.
        if (mConnection != null
                || mContext == null
                || mBrowserPackage == null) {
            LogUtil.d("return false.");
            mLatch.countDown();
            return false;
        }

        // The local is copied into the field before binding, so even a failed bind leaves the
        // field set.
        CustomTabsServiceConnection mConnection = new CustomTabsServiceConnection() {
            @Override
            public void onCustomTabsServiceConnected(ComponentName componentName, CustomTabsClient customTabsClient) {
                LogUtil.d("called.");
                // warmup asks the browser to initialise ahead of the first launch; the client is
                // stored only afterwards.
                customTabsClient.warmup(0);
                mCustomTabsClient.set(customTabsClient);
                /* Initialized the latch. */
                mLatch.countDown();
            }

            @Override
            public void onServiceDisconnected(ComponentName componentName) {
                LogUtil.d("called.");
                mCustomTabsClient.set(null);
                /* Initialized the latch. */
                mLatch.countDown();
            }
        };

        this.mConnection = mConnection;

        boolean ret = CustomTabsClient.bindCustomTabsService(mContext, mBrowserPackage, mConnection);

        /* If return value is false,
        onCustomTabsServiceConnected or onServiceDisconnected will NOT be called. */
        if (!ret){
            LogUtil.d("failed to bind.");
            /* Initialized the latch. */
            mLatch.countDown();
        }

        return ret;
    }

    /**
     * カスタムタブのクライアントを取得する.
     * @return CustomTabsClient
     */
    public CustomTabsClient getCustomTabsClient() {
        try {
            /* Wait until onCustomTabsServiceConnected or onServiceDisconnected is called.
            If the latch is initialized by these callbacks, same as latch=0. */
            mLatch.await(1, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            /* Thread's interrupted. Initialized the latch. */
            mLatch.countDown();
        }
        return mCustomTabsClient.get();
    }

    /**
     * カスタムタブ用Intentを取得する.
     * @param url 表示内容
     * @return Intent
     */
    public Intent getCustomTabsIntent(Uri url) {
        if (TextUtils.isEmpty(mBrowserPackage)) {
            LogUtil.d("browser package is empty.");
            return null;
        }

        CustomTabsClient client = getCustomTabsClient();
        if (client == null) {
            LogUtil.d("client is null.");
            return null;
        }

        // Returns null if no client is bound yet; mayLaunchUrl below hints the URL so the browser
        // can prefetch it.
        CustomTabsSession session = client.newSession(new CustomTabsCallback());
        if (session == null) {
            LogUtil.d("session is null.");
            return null;
        }
        session.mayLaunchUrl(url, null, null);
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder(session);
        CustomTabsIntent customTabsintent = builder.build();

        Intent intent = customTabsintent.intent;
        // Pinning the package makes the intent open in the browser that was bound, not in whatever
        // the system would choose.
        intent.setPackage(mBrowserPackage);
        intent.setData(url);
        return intent;
    }

    /**
     * カスタムタブ対応のpackage名を返す.
     * @param context 現在のActivity
     * @return packageName
     */
     public String getCustomTabsPackageName(Context context) {

        String pkg = null;
        // Array order is the preference order: the first package that passes both checks below
        // wins, and null is returned if none does.
        String target[] = {
                "com.android.chrome",
                "com.chrome.beta",
                "com.chrome.dev",
                "com.google.android.apps.chrome"};

        PackageManager packageManager = context.getPackageManager();
        for (int i = 0; i < target.length; i++) {
            String str = target[i];
            // The http URL is only a probe to ask whether the package has an activity for ordinary
            // web links.
            Intent viewIntent = new Intent("android.intent.action.VIEW", Uri.parse("http://www.example.com"));
            viewIntent.setPackage(str);

            ResolveInfo viewResolveInfo;
            ResolveInfo serviceResolveInfo;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // for API target 33 later
                viewResolveInfo = packageManager.resolveActivity(viewIntent, AssetLoader.resolveInfoFlags());
            } else {
                viewResolveInfo = packageManager.resolveActivity(viewIntent, 0);
            }

            if (viewResolveInfo == null) {
                continue;
            }

            // A package qualifies only if it also exposes the Custom Tabs service, not just a
            // browser activity.
            Intent serviceIntent = new Intent("android.support.customtabs.action.CustomTabsService");
            serviceIntent.setPackage(str);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // for API target 33 later
                serviceResolveInfo = packageManager.resolveService(serviceIntent, AssetLoader.resolveInfoFlags());
            } else {
                serviceResolveInfo = packageManager.resolveService(serviceIntent, 0);
            }

            if (serviceResolveInfo != null) {
                pkg = str;
                break;
            }
        }

        return pkg;
    }

    /**
     * バインド解除する関数.
     */
    public synchronized void unbindCustomTabService() {
        LogUtil.d("called.");
        if (mConnection == null || mContext == null) {
            return;
        }

        mContext.unbindService(mConnection);
        mConnection = null;
        // Clearing the client makes later getCustomTabsIntent calls return null; the latch stays
        // released, so they do not wait.
        mCustomTabsClient.set(null);

    }

}
