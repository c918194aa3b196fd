package com.ixvano.android.openidconnectsdk.auth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;

import com.ixvano.android.idmanager.IDimServiceAppOIDCCallbacks;
import com.ixvano.android.openidconnectsdk.auth.internal.Logger;

/**
 * OpenID Check  Activity
 *
 * <p>This class contains the activities of the Check OpenID API.</p>
 */
public class OIDCCheckOpenIDActivity extends OIDCBaseActivity {

    /** intent key (Caller information) Store Open ID */
    private static final String KEY_OPEN_ID = "open_id_key";
    /** intent key (result information) Store Open ID check result. */
    protected static final String KEY_OPEN_ID_CHECK_RESULT = "open_id_check_result";

    /**
     * Create an intent when starting an activity.
     * @param context    Specify the execution environment.
     * @param serviceKey key to identify the service
     * @param openId     OpenID
     * @return           intent
     */
    public static Intent createStartForResultIntent(Context context, String serviceKey, String openId) {
        // The service key goes under the literal "SERVICE_KEY", and the Open ID under KEY_OPEN_ID,
        // which onCreate reads back.
        Intent intent = new Intent(context, OIDCCheckOpenIDActivity.class);
        intent.putExtra("SERVICE_KEY", serviceKey);
        intent.putExtra(KEY_OPEN_ID, openId);
        return intent;
    }

    /**
     * Callback from the ID service
     */
    private IDimServiceAppOIDCCallbacks mIDimServiceAppOIDCCallbacks = new IDimServiceAppOIDCCallbacks.Stub() {

        /**
         * Callback function for Check Open ID
         * {@inheritDoc}
         */
        @Override
        public void onCompleteCheckOpenIDOIDC(int resultCode, int checkOpenIdResult,
                String sessionParam) {

            // This is logged before the sessionParam check, so the log keeps the values exactly as
            // the service sent them.
            Logger.debug("onCompleteCheckOpenIDOIDC sessionParamcheck before errorCode :",
                    resultCode + " ," + "checkResultCode :" + checkOpenIdResult + " ," + "sessionParam :"
                    + sessionParam, new Object[0]);

            // Check sessionParam
            if (!mSessionParam.equals(sessionParam)){
                // A reply whose sessionParam differs from this activity's is not passed on. A null
                // one also differs, because equals(null) is false. The code becomes -9003 and the
                // check result NO_CHECK.
                Logger.error("sessionParam no match.");
                resultCode = -9003; // No match for sessionParam
                checkOpenIdResult = OIDCBaseActivity.OIDCIDCheckResultCode.NO_CHECK.getValue();
            }

            Logger.debug("onCompleteCheckOpenIDOIDC sessionParamcheck after errorCode :",
                    resultCode + " ," + "checkResultCode :" + checkOpenIdResult + " ," + "sessionParam :"
                    + sessionParam, new Object[0]);

            // Every reply ends the activity here, whether its sessionParam matched or not.
            finish(resultCode, checkOpenIdResult);
        }

        /**
         * Callback function for Check d Account ID
         * {@inheritDoc}
         */
        @Override
        public void onCompleteCheckDAccountIDOIDC(int resultCode, int checkDAccountIdResult,
                String sessionParam) {
        }

        /**
         * Callback function for GetAuthToken
         * {@inheritDoc}
         */
        @Override
        public void onCompleteGetAuthTokenOIDC(int resultCode, String authToken, String sessionParam) {
        }

        /**
         * Callback function for GetOneTimeToken
         * {@inheritDoc}
         */
        @Override
        public void onCompleteGetOneTimeTokenOIDC(int resultCode, String oneTime, String sessionParam) {
        }

        /**
         * Callback function for UpdateExecutionIdInduction
         * {@inheritDoc}
         */
        @Override
        public void onCompleteUpdateExecutionIdInductionOIDC(int resultCode,
                int isExecutableUpdateExecutionIdInduction, String sessionParam) {
        }

        /**
         * Callback function for SetHasIdInduction
         * {@inheritDoc}
         */
        @Override
        public void onCompleteSetHasIdInductionOIDC(int resultCode, String sessionParam) {
        }
    };

    /**
     * {@inheritDoc}
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Acquire Open ID (acquire value)
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            mOpenId = intent.getStringExtra(KEY_OPEN_ID);
        } else {
            // On re-creation the Open ID comes from saved state. If nothing is stored under
            // KEY_OPEN_ID, getString gives null and the check below catches it.
            mOpenId = savedInstanceState.getString(KEY_OPEN_ID);
        }
        // A null ID is treated like an empty one. Unlike the d Account ID check, this path sends
        // no check result through finish(int, int): it records -906 and leaves through
        // errorFinish(-999).
        if (TextUtils.isEmpty(mOpenId)) {
            Logger.debug("getOpenID Error");
            // If OpenID is empty, record the error and end the activity.
            AuthorizationManager.getInstance(this).setErrorCode(-906);
            errorFinish(-999);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(KEY_OPEN_ID, mOpenId);
    }

    /**
     * Complete processing of Activity
     * Store resultCode and checkResultCode and send to caller application.
     *
     * @param resultCode      resultCode
     * @param checkResultCode Open ID check result
     */
    private void finish(int resultCode, int checkResultCode) {
        Logger.debug("OpenID " + "finished " + "resultCode:"
                + resultCode + " ," + "checkResultCode:" + checkResultCode);
        Intent intent = new Intent();
        intent.putExtra("errorCode", resultCode);
        intent.putExtra(KEY_OPEN_ID_CHECK_RESULT, checkResultCode);
        // This is RESULT_OK even on error, so callers must read the "errorCode" extra to tell
        // success from failure.
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int changeErrorResultCode(int errorCode) {
        return Utils.changeResultcodeActivity(this, errorCode);
    }

    /**
     * Start the ID service to execute the API.
     * @return Return value of the API provided by the ID service.
     * @throws RemoteException Error in communication with the ID service.
     */
    @Override
    public synchronized int startApi() throws RemoteException {

        // mSessionParam goes out with the request so the callback can compare it. Only
        // onCompleteCheckOpenIDOIDC handles a reply, since this is the only call made.
        int ret =  mIdAppOIDCService.checkOpenIDOIDC(mServiceKey, mOpenId,
                mSessionParam, mIDimServiceAppOIDCCallbacks);
        return ret;
    }
}
