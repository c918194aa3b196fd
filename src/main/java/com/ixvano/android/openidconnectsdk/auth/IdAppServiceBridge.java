/*
 * Connects an SDK to an external app whose package is IDAPP_PACKAGE. Identity verification goes to
 * that app's AIDL service, and its answer comes back on dimCallback. That answer is converted by
 * changeResultCode and passed to the callback stored by the most recent
 * identityVerificationRequest. Broadcast intents from the app go to onReceive, which maps them to
 * IdEventType values for a single registered listener. Other methods read the app's content
 * provider, open one of its activities by explicit component, or start SDK activities for a
 * result.
 */
package com.ixvano.android.openidconnectsdk.auth;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.RemoteException;
import android.text.TextUtils;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

import com.ixvano.android.idmanager.IDimServiceAppCallbacks21s;
import com.ixvano.android.idmanager.IDimServiceAppService21s;
import com.ixvano.android.openidconnectsdk.auth.internal.Logger;

import java.util.concurrent.atomic.AtomicReference;

public class IdAppServiceBridge {
    private static final String TAG = "IdAppServiceBridge";

    /**
     * Holds the one shared bridge; it is set on the first getInstance call, and no shown code
     * clears it.
     */
    private static final AtomicReference<IdAppServiceBridge> INSTANCE_REF =
            new AtomicReference<>();
    /**
     * Always the application context, because getInstance passes context.getApplicationContext(),
     * so the bridge keeps no Activity alive.
     */
    protected Context mContext;

    /**
     * Shared between identityVerificationRequest, which overwrites it, and dimCallback, which
     * reads it, so only the latest request's callback gets an asynchronous result.
     */
    private IdentityVerificationRequestCallback mCallback = null;

    /*--------------------------------------------------------------------------------------------*/
    /* idアプリからのBroadcastのaction */
    /*--------------------------------------------------------------------------------------------*/
    protected static final String ACTION_LINKED_LINE =
            "com.ixvano.android.idmanager.action.DOCOMOID_LINKED_LINE";
    protected static final String ACTION_REMOVED =
            "com.ixvano.android.idmanager.action.DOCOMOID_REMOVED";
    protected static final String ACTION_AUTHENTICATED =
            "com.ixvano.android.idmanager.action.DOCOMOID_AUTHENTICATED";
    protected static final String ACTION_SET_DEFAULT =
            "com.ixvano.android.idmanager.action.DOCOMOID_SET_DEFAULT";
    /**
     * In onReceive this action may carry an int extra "REASON", which is rewritten before the
     * listener sees it.
     */
    protected static final String ACTION_SERVICEAPP_REMOVED =
            "com.ixvano.android.idmanager.action.SERVICEAPP_REMOVED";
    /** 無効化されたときのaction. */
    protected static final String ACTION_INVALIDATE =
            "com.ixvano.android.idmanager.action.DOCOMOID_INVALIDATE";

    /*--------------------------------------------------------------------------------------------*/
    /* Constants */
    /*--------------------------------------------------------------------------------------------*/
    // idアプリ関連
    /** idアプリのデータprovider. */
    protected static final String IDAPP_URI_GETSTATEIDSETTING =
            "content://com.ixvano.android.idmanager.idstateprovider/id_state";
    /** id アプリのパッケージ名"com.ixvano.android.idmanager". */
    protected static final String IDAPP_PACKAGE = "com.ixvano.android.idmanager";
    /** id リンク済みのFIDO機種用設定のActivity名. */
    protected static final String IDAPP_FIDOLINKSETTINGSACTIVITY =
            "com.ixvano.android.idmanager.activity.FidoLinkSettingsActivity";

    /**** コンストラクタ ************************************************************************************************************************/
    /**
     * コンストラクタ
     */
    private IdAppServiceBridge(Context context) {
        // Only getInstance calls this private constructor, so there is at most one bridge per
        // stored reference.
        mContext = context;
    }

    /**
     * Get the instance of {@link IdAppServiceBridge}.
     */
    @AnyThread
    public static IdAppServiceBridge getInstance(@NonNull Context context) {
        // The context argument matters only when no instance is stored yet; later calls return the
        // stored bridge and ignore the context passed in.
        IdAppServiceBridge instance = INSTANCE_REF.get();
        if (instance == null) {
            instance = new IdAppServiceBridge(context.getApplicationContext());
            INSTANCE_REF.set(instance);
        }
        return instance;
    }

    /**
     * Get whether there is an instance of {@link IdAppServiceBridge}.
     *
     * @return {@code false} if there is no instance.
     */
    public static boolean hasInstance() {
        // Becomes true after the first getInstance and stays true, since INSTANCE_REF is never
        // reset here.
        return INSTANCE_REF.get() != null;
    }

    /**
     * The result value is either an SDK code from changeResultCode, sent later through
     * dimCallback, or -1 or -999, sent at once by identityVerificationRequest when it cannot make
     * the call.
     */
    public interface IdentityVerificationRequestCallback {
        void onCompleteIdentityVerification(int requestCode, int result, String data,
                                            String signature, String callerData);
    }

    /**
     * Binder stub handed to the remote service with each request. Only
     * onCompleteIdentityVerification does any work; every other callback is an empty body, so
     * those results are dropped.
     */
    protected IDimServiceAppCallbacks21s dimCallback = new IDimServiceAppCallbacks21s.Stub() {

        @Override
        public void onCompleteCheckService(int requestCode, int status, String data,
                                           String signature) {
            /* サポートしない */
        }

        @Override
        public void onCompleteGetAuthToken(int requestCode, int status, String uid, String today,
                                           String counter) {
            /* サポートしない */
        }

        @Override
        public void onCompleteGetIdStatus(int requestCode, int status, String state,
                                          boolean force_id, boolean err, boolean back) {
            /* サポートしない */
        }

        @Override
        public void onCompleteGetOneTimePassword(int requestCode, int status, String state,
                                                 String data, String signature) {
            /* サポートしない */
        }

        @Override
        public void onCompleteRegistService(int requestCode, int status) {
            /* サポートしない */
        }

        @Override
        public void onCompleteVerifyReceiptInfo(int requestCode, int status, String state) {
            /* サポートしない */
        }

        @Override
        public void onCompleteIdentityVerification(int requestCode, int status, String data,
                                                   String signature, String callerData) {
            Logger.enter(TAG, "onCompleteIdentityVerification", null,
                    requestCode, status, data, signature, callerData);

            // エラーコード変換
            status = changeResultCode(status);

            // mCallback is null until identityVerificationRequest has run once; in that case the
            // converted result is only logged.
            if (mCallback != null) {
                mCallback.onCompleteIdentityVerification(
                        requestCode, status, data, signature, callerData);
            }

            Logger.exit(TAG, "onCompleteIdentityVerification", null);
            return;
        }
    };

    /**
     * Stores the callback first, so any later dimCallback result goes to it even when this call
     * fails early. Success here only means the request was accepted; the verification result
     * arrives later through dimCallback.
     */
    public void identityVerificationRequest(int requestCode, String accountHint,
            String accessToken, int idSettingState, String callerData,
            IDimServiceAppService21s idAppV2Service,
            IdentityVerificationRequestCallback callback) {
        Logger.enter(TAG, "identityVerificationRequest", null,
                requestCode, accountHint, accessToken, idSettingState, callerData,
                idAppV2Service, callback);

        // 接続用コールバックインスタンスの保持
        mCallback = callback;

        // Precondition check: a non-empty token, a bound service and idSettingState of exactly 0
        // or 1 are required. For example, idSettingState 2 reports -1 at once and never reaches
        // the service.
        if (TextUtils.isEmpty(accessToken)
                || idAppV2Service == null
                || (idSettingState != 0
                && 1 != idSettingState)) {
            // 状態異常
            callback.onCompleteIdentityVerification(
                    requestCode, -1, null, null, callerData);
            Logger.exit(TAG, "identityVerificationRequest", null);
            return;
        }

        try {
            // dimCallback is a non-final protected field, so it is checked before being passed as
            // the result channel.
            if (dimCallback != null) {
                int ret = idAppV2Service.identityVerificationRequest(requestCode,
                        accountHint, accessToken, idSettingState, callerData, dimCallback);
                // A nonzero return from the service means it did not accept the request. Error
                // code -907 is recorded on AuthorizationManager, -999 is reported to the caller,
                // and no result should follow on dimCallback.
                if (ret != 0) {
                    // 呼び出し失敗
                    AuthorizationManager.getInstance(mContext)
                            .setErrorCode(-907);
                    callback.onCompleteIdentityVerification(
                            requestCode, -999, null, null, callerData);
                    Logger.exit(TAG, "identityVerificationRequest", null);
                    return;
                }
            } else {
                // This branch records -917 rather than -907, so callers can tell a missing result
                // channel from a refused call. It then falls through to the shared exit log.
                AuthorizationManager.getInstance(mContext)
                        .setErrorCode(-917);
                callback.onCompleteIdentityVerification(
                        requestCode, -999, null, null, callerData);
            }
        } catch (RemoteException e) {
            // A RemoteException from the binder call is handled the same way as a refused call:
            // -907 is recorded and -999 is reported.
            Logger.error(TAG, "identityVerificationRequest", this, e);
            // 呼び出し失敗
            AuthorizationManager.getInstance(mContext)
                    .setErrorCode(-907);
            callback.onCompleteIdentityVerification(
                    requestCode, -999, null, null, callerData);
        }

        Logger.exit(TAG, "identityVerificationRequest", null);
        return;
    }

    /**
     * Only one listener is held; registering replaces the previous one and unregistering drops it.
     */
    private com.ixvano.android.oidcsdk.auth.AuthorizationManager.IdEventListener mIdEventListener;

    public void registerIdEventListener(com.ixvano.android.oidcsdk.auth.AuthorizationManager
            .IdEventListener listener) {
        mIdEventListener = listener;
    }

    public void unregisterIdEventListener() {
        mIdEventListener = null;
    }


    /**
     * Maps the broadcast action to an IdEventType, normalises some extras in place, clears the
     * action and then notifies the listener. The intent passed in is changed even when no event
     * type matches.
     */
    public void onReceive(Intent intent) {
        Logger.debug("IdAppServiceBridge.onReceive(%s) action=%s", intent, intent.getAction());

        com.ixvano.android.oidcsdk.auth.AuthorizationManager.IdEventType eventType = null;

        /* アクションの種類をセット */
        switch (intent.getAction()) {
            /* docomo IDによるリンクが完了した場合 */
            case ACTION_LINKED_LINE:
                eventType = com.ixvano.android.oidcsdk.auth.AuthorizationManager.IdEventType.DOCOMOID_LINKED_LINE;
                break;
            /* ServiceAppの登録解除を行った場合 */
            case ACTION_SERVICEAPP_REMOVED: {
                eventType = com.ixvano.android.oidcsdk.auth.AuthorizationManager.IdEventType.SERVICEAPP_REMOVED;
                // REASON is forwarded only when it is 0 or 1. Any other value, for example 5, is
                // removed, so the listener sees no REASON at all. A missing extra, or a value of
                // -1, is left untouched.
                int reason = intent.getIntExtra("REASON", -1);
                if (reason != -1) {
                    intent.removeExtra("REASON");
                    if (reason == 0) {
                        intent.putExtra("REASON", 0);
                        break;
                    }
                    if (reason == 1) {
                        intent.putExtra("REASON", 1);
                    }
                }
                break;
            }
            /* docomo IDが認証された場合 */
            case ACTION_AUTHENTICATED:
                eventType = com.ixvano.android.oidcsdk.auth.AuthorizationManager.IdEventType.DOCOMOID_AUTHENTICATED;
                break;
            /* docomo IDが無効になった場合*/
            case ACTION_INVALIDATE:
                eventType = com.ixvano.android.oidcsdk.auth.AuthorizationManager.IdEventType.DOCOMOID_INVALIDATE;
                break;
            /* デフォルトのdocomo IDが設定された場合 */
            case ACTION_SET_DEFAULT: {
                eventType = com.ixvano.android.oidcsdk.auth.AuthorizationManager.IdEventType.DOCOMOID_SET_DEFAULT;
                // CALLER_FLAG follows the same rule as REASON: 1 or 0 is put back, another value
                // such as 3 is removed, and a missing extra or -1 is left as it was.
                int callerFlag = intent.getIntExtra("CALLER_FLAG", -1);
                if (callerFlag != -1) {
                    intent.removeExtra("CALLER_FLAG");
                    if (callerFlag == 1) {
                        intent.putExtra("CALLER_FLAG", 1);
                        break;
                    }
                    if (callerFlag == 0) {
                        intent.putExtra("CALLER_FLAG", 0);
                    }
                }
                break;
            }
            /* docomo IDが削除された場合 */
            case ACTION_REMOVED:
                eventType = com.ixvano.android.oidcsdk.auth.AuthorizationManager.IdEventType.DOCOMOID_REMOVED;
                break;
            /* それ以外の場合、nullのまま */
            default:
                break;
        }

        // action値をnullとしておく
        intent.setAction(null);

        // By this point the action is already null, so the listener must use eventType, not
        // intent.getAction(). An unknown action leaves eventType null, and no event is sent.
        if (mIdEventListener != null && eventType!=null) {
            mIdEventListener.onIdEvent(eventType, intent);
        }

        return;
    }

    /**
     * 設定されているidの状態を取得する.
     * @return    idの状態
     *            取得に失敗した場合、nullをセットして返す
     */
    public com.ixvano.android.oidcsdk.auth.AuthorizationManager.IdSettingState getStateIdSetting() {
        // Stays null unless the provider query returns a cursor and both columns can be read.
        com.ixvano.android.oidcsdk.auth.AuthorizationManager.IdSettingState retValue = null;

        try {
            Uri uri = Uri.parse(IDAPP_URI_GETSTATEIDSETTING);
            // ContentUris.withAppendedId appends row id 0, so the query targets
            // IDAPP_URI_GETSTATEIDSETTING followed by "/0".
            Cursor cursor = mContext.getContentResolver()
                    .query(ContentUris.withAppendedId(uri, 0), null, null, null, null);

            if (cursor != null) {
                try {
                    // Only the first row is read. If the cursor is empty, or a column is missing,
                    // the read throws, the outer catch handles it and null is returned.
                    cursor.moveToFirst();
                    int idState = cursor.getInt(cursor.getColumnIndex("id_state"));
                    int fidoState = cursor.getInt(cursor.getColumnIndex("bio_state"));
                    retValue = new com.ixvano.android.oidcsdk.auth.AuthorizationManager.IdSettingState(idState, fidoState);
                } finally {
                    // The cursor is closed in finally, even when reading a column throws.
                    cursor.close();
                }
            }
        } catch (Exception e) {
            // Any failure, including a missing provider or a denied permission, is only logged and
            // ends up as a null return.
            Logger.debugWithStack(e, "Failed to getStateIdSetting");
        }
        return retValue;
    }

    /**
     * リンク機種デバイス情報選択画面を表示する
     */
    public int showFidoLinkSettings(Activity activity) {
        int retValue;

        // Returns 0 when the activity was started, -10997 when the app is not reported INSTALLED,
        // and -10999 when startActivity throws.
        if (IdAppUtil.getIdAppInstallStateWithoutOidc(activity)
                == IdAppUtil.IdAppInstallState.INSTALLED ) {
            // idアプリが入っていれば
            try {
                // The anonymous Intent subclass uses an instance initialiser to set an explicit
                // component, IDAPP_PACKAGE plus IDAPP_FIDOLINKSETTINGSACTIVITY, so no intent
                // resolution takes place.
                activity.startActivity(new Intent() {
                    {
                        setClassName(IDAPP_PACKAGE, IDAPP_FIDOLINKSETTINGSACTIVITY);
                    }
                });

                retValue = 0;
            } catch (Exception e) {
                Logger.debugWithStack(e, "Failed to showFidoLinkSettings");
                retValue = -10999;
            }
        } else {
            retValue = -10997;
        }
        return retValue;
    }

    /**
     * セキュリティコード認証画面を起動する.
     *
     * @param authNextUri       認証Callback
     * @param authFinishUri     認証Callback
     * @param responseActionUri 認証Callback
     */
    public void startAuthSecurityCode(Activity activity,
                                      int requestCode,
                                      String authNextUri,
                                      String authFinishUri,
                                      String responseActionUri) {

        // The same requestCode is both passed into the intent built by
        // StartAuthSecurityCodeActivity and used as the result code, so onActivityResult on the
        // given activity receives it.
        activity.startActivityForResult(
                StartAuthSecurityCodeActivity.createStartForResultIntent(
                        activity, requestCode, authNextUri, authFinishUri, responseActionUri),
                requestCode);
    }

    /**
     * id状態取得画面を起動する.
     */
    public void getIdStatus(
            Activity activity,
            int requestCode,
            String accountHint,
            String accessToken,
            String callerData) {

        // The intent is built with the application context held in mContext, not the activity.
        // requestCode is used only for startActivityForResult and is not put into the intent.
        Intent intent =
                GetIdStatusActivity.createStartForResultIntent(
                        mContext, accountHint, accessToken, callerData);

        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * idアプリAIDLの戻り値をSDKのエラーコードに変換する.
     */
    public int changeResultCode(int status) {
        int errorCode;
        // Maps the AIDL status codes to SDK codes. For example -14 becomes -12005, -10 becomes
        // -4010, and 0 stays 0.
        switch (status) {
            case 0:  // idアプリAIDLの戻り値 SUCCESS
                errorCode = 0;
                break;
            case -14:
                errorCode = -12005;
                break;
            case -5:
                errorCode = -12003;
                break;
            case -4:
                errorCode = -12004;
                break;
            case -3:
                errorCode = -12006;
                break;
            case -2:
                errorCode = -12007;
                break;
            case -12:
                errorCode = -12001;
                break;
            case -11:
                errorCode = -12002;
                break;
            case -10:
                errorCode = -4010;
                break;
            // Any status not listed above, including positive values, becomes -12008.
            default:
                errorCode = -12008;
                break;
        }
        return errorCode;
    }
}
