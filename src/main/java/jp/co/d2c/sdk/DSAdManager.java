/*
 * Static entry points of the ad SDK. setup prepares the advertising-ID manager and the settings,
 * registers both sync managers with the ID manager, and starts a background opt-out check. load
 * builds a request URL from the settings, advertising ID, UUID and device info, fetches an ad
 * through DSAdHttpManager, and hands a DSAd or DSError to the AdListener. setup must run first, or
 * load reports an initialization error. Results from load and checkSync that arrive off the main
 * thread are posted to it, while early errors in load are reported on the calling thread.
 */
package jp.co.d2c.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import java.net.URLEncoder;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import jp.fensavia.android.DSListener;
import jp.fensavia.android.DSSettingData;
import jp.fensavia.android.DSUserAgentLocator;
import jp.fensavia.android.LogUtil;
import jp.fensavia.android.http.DSAdHttpManager;
import jp.fensavia.android.manager.DSAdidManager;
import jp.fensavia.android.model.DSWebViewJavascript;
import jp.fensavia.android.sync.DSACIDSyncManager;
import jp.fensavia.android.sync.DSSUIDSyncManager;

public class DSAdManager {
    private static String TAG = "DSAdManager";

    /**
     * 初期化
     */
    public static void setup(final Context applicationContext) {
        LogUtil.Logcatd(TAG, "setup(): FUNC START");

        // The ad-ID thread is started before the settings are read from resources. The two sync
        // managers are then added as observers of the ID manager.
        DSAdidManager.getInstance().initAdIdThread(applicationContext);
        DSSettingData.initialize(applicationContext.getResources());
        DSAdidManager.getInstance().addObserver(DSSUIDSyncManager.getInstance());
        DSAdidManager.getInstance().addObserver(DSACIDSyncManager.getInstance());

        // The opt-out check runs on its own thread, so setup returns without waiting. When the
        // check reports that a sync is needed, optOut runs on whatever thread delivers that
        // callback.
        new Thread(new Runnable() {
            @Override
            public void run() {
                DSACIDSyncManager.getInstance().checkSyncOptOut(applicationContext, new DSCheckSyncListener() {
                    @Override
                    public void onCompletion(boolean needSync) {
                        if (needSync) {
                            DSACIDSyncManager.getInstance().optOut(applicationContext);
                        }
                    }
                });
            }
        }).start();

        LogUtil.Logcatd(TAG, "setup(): FUNC END");
    }

    /**
     * ACID同期
     * @param acid    acid
     * @param context Context
     */
    public static void syncAcid(String acid, Context context) {
        DSACIDSyncManager.getInstance().syncAcid(acid, context);
    }

    /**
     * 広告を取得し、結果をAdListenerへ通知する
     *
     * @param applicationContext Application Context
     * @param slot スロット名
     * @param adListener AdListener
     */
    public static void load(final Context applicationContext, final String slot, final AdListener adListener) {
        LogUtil.Logcatd(TAG, "load(): FUNC START");
        try {
            // An exception kept from DSSettingData.initialize is reported as
            // DAISY_ERR_DEFINE_PLIST (101), and no request is made.
            if (DSSettingData.getInitializeException() != null) {
                adListener.onReceiveErr(new DSError(
                        DSError.DSERROR_CODE.DAISY_ERR_DEFINE_PLIST, DSSettingData.getInitializeException()));
                return;
            }
            DSSettingData settings = DSSettingData.getInstance();
            // A missing settings instance is reported as DAISY_ERR_DEFINE_NOT_INITIALIZE (102).
            if (settings == null) {
                adListener.onReceiveErr(new DSError(
                        DSError.DSERROR_CODE.DAISY_ERR_DEFINE_NOT_INITIALIZE, new Exception()));
                return;
            }
            // The exceptions that createParam declares fall through to the catch at the bottom of
            // this method.
            String target_url = createParam(applicationContext, slot);
            // The slot "MOVIE-TEST" swaps the built URL for a fixed test address. A null slot is
            // appended as "null" by createParam and then fails here with NullPointerException,
            // which is reported through the catch below.
            if (slot.equals("MOVIE-TEST")) {
                target_url = "https://test.example/movie3.json";
            }
            new DSAdHttpManager(applicationContext, new DSListener() {
                @Override
                public void onSuccess(Object data) {
                    // When the result arrives on the main thread, the listener is called directly.
                    // Otherwise the result is posted to a main-looper Handler, so the listener
                    // always runs on the main thread. The data is cast to DSAd.
                    if (Thread.currentThread().equals(applicationContext.getMainLooper().getThread())) {
                        adListener.onReceiveAd((DSAd) data);
                    } else {
                        final DSAd ad = (DSAd) data;
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                adListener.onReceiveAd(ad);
                            }
                        });
                    }
                }

                @Override
                public void onError(final DSError error) {
                    LogUtil.Logcatd(TAG, error.toTraceString());
                    if (Thread.currentThread().equals(applicationContext.getMainLooper().getThread())) {
                        adListener.onReceiveErr(error.addException(new Exception()));
                    } else {
                        // The exception is created before posting, so its stack trace records the
                        // thread that delivered the error rather than the Handler's dispatch.
                        final Exception ex = new Exception();
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                adListener.onReceiveErr(error.addException(ex));
                            }
                        });
                    }
                }
            }).startRequest(target_url);
        } catch (Exception e) {
            // Any exception from the checks, URL building or request start becomes
            // DAISY_ERR_MOVIE_VAST_NETWORK (301) and is reported on the caller's thread.
            adListener.onReceiveErr(new DSError(DSError.DSERROR_CODE.DAISY_ERR_MOVIE_VAST_NETWORK, e));
        }
        LogUtil.Logcatd(TAG, "load(): FUNC START");
    }

    /**
     * WebViewのJavascript設定
     * @param target  対象とするWebView
     * @param context Context
     */
    public static void setJavascript(WebView target, Context context) {

        // Page script can reach the DSWebViewJavascript object under the name "daisy". Android
        // exposes it only to pages loaded after this call.
        target.addJavascriptInterface(new DSWebViewJavascript(context), "daisy");
    }

    /**
     * WebViewでdaisyによるViewableActionを使用する
     * @param target  対象とするWebView
     */
    public static void enableViewable(WebView target) {
        // The value returned by the script is only logged.
        target.evaluateJavascript(DSWebViewJavascript.enableViewableScript(), new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                LogUtil.Logcatd(TAG, "enableViewable: " + value);
            }
        });
    }

    /**
     * 再同期用チェック
     * @param context  Context
     * @param listener コールバック
     */
    public static void checkSync(final Context context, final DSCheckSyncListener listener) {

        // The check runs off the caller's thread. Its result is handed to the listener on the main
        // thread, either directly or through a posted Runnable.
        new Thread(new Runnable() {
            @Override
            public void run() {
                DSACIDSyncManager.getInstance().checkSync(context, new DSCheckSyncListener() {
                    @Override
                    public void onCompletion(final boolean isSyncNeeded) {
                        if (Thread.currentThread().equals(context.getMainLooper().getThread())) {
                            listener.onCompletion(isSyncNeeded);
                        } else {
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    listener.onCompletion(isSyncNeeded);
                                }
                            });
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * 再同期実行許可用：再同期チェック状態をリセット
     * @param context Context
     */
    public static void resetSyncCondition(Context context) {
        DSACIDSyncManager.resetSyncCondition(context);
    }

    /**
     * 広告取得URL生成
     *
     * @param slot スロット名
     * @return 要求URL
     */
    private static String createParam(final Context context, final String slot)
            throws NoSuchAlgorithmException, InvalidKeyException, BadPaddingException, NoSuchPaddingException,
            IllegalBlockSizeException {
        LogUtil.Logcatd(TAG, "createParam(): FUNC START");
        DSSettingData settings = DSSettingData.getInstance();
        StringBuilder sb = new StringBuilder();
        sb.append(settings.getBaseUrl());
        sb.append("");
        sb.append(settings.getAid());
        sb.append("&_slot=");
        sb.append(slot);

        // adid
        String adid = DSAdidManager.getInstance().getAdid();
        // The uniq parameter is added only for a non-null, non-empty ad ID, so an ID that is not
        // yet known leaves it out.
        if (adid != null && !adid.isEmpty())
            sb.append("&uniq=" + adid);
        // uuid
        if (settings.getUuid() != null)
            sb.append("" + settings.getUuid());
        // info
        try {
            // Device info is URL-encoded as UTF-8. If this fails, the error is logged and the URL
            // is returned without the info parameter.
            String info = URLEncoder.encode(DSUserAgentLocator.getInstance(context).getInfo(), "UTF-8");
            sb.append("&info=" + info);
        } catch (Exception e) {
            LogUtil.Logcate(TAG, "EXCEPTION at createParam() info param create");
        }

        LogUtil.Logcatd(TAG, "createParam(): FUNC START");
        return sb.toString();
    }

}
