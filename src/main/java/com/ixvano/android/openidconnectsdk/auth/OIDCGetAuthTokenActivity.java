package com.ixvano.android.openidconnectsdk.auth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;

import com.ixvano.android.idmanager.IDimServiceAppOIDCCallbacks;
import com.ixvano.android.openidconnectsdk.auth.internal.Logger;

/**
 * GetAuthToken Activity
 *
 * <p>This class contains the activities of the GetAuthToken API.</p>
 */
public class OIDCGetAuthTokenActivity extends OIDCBaseActivity {

    /** intent key (result information) Store authToken. */
    protected static final String KEY_AUTH_TOKEN = "auth_token_key";

    /**
     * Create an intent when starting an activity.
     * @param context    Specify the execution environment.
     * @param serviceKey key to identify the service
     * @return           intent
     */
    public static Intent createStartForResultIntent (Context context, String serviceKey) {
        // Only the service key is passed, because GetAuthToken takes no other caller input.
        Intent intent = new Intent(context, OIDCGetAuthTokenActivity.class);
        intent.putExtra("SERVICE_KEY", serviceKey);
        return intent;
    }

    /**
     * Callback from the ID service
     */
    private IDimServiceAppOIDCCallbacks miDimServiceAppOIDCCallbacks = new IDimServiceAppOIDCCallbacks.Stub() {
        /**
         * Callback function for authToken
         * {@inheritDoc}
         */
        @Override
        public void onCompleteGetAuthTokenOIDC(int resultCode, String authToken, String sessionParam) {
            // This is logged before the sessionParam check. The token itself is left out of the
            // log.
            Logger.debug("onCompleteGetAuthTokenOIDC sessionParamcheck before errorCode :",
                    resultCode + " ," + "sessionParam :"
                    + sessionParam, new Object[0]);

            // Check sessionParam
            if (!mSessionParam.equals(sessionParam)){
                // A reply whose sessionParam differs, or is null, is not passed on. The code
                // becomes -8003 and the token is blanked to "", so a token meant for another
                // request is never handed back.
                Logger.error("sessionParam no match.");
                resultCode = -8003; // No match for sessionParam
                authToken = "";
            }
            Logger.debug("onCompleteGetAuthTokenOIDC sessionParamcheck after errorCode :",
                    resultCode + " ," + "sessionParam :"
                    + sessionParam, new Object[0]);
            // Every reply ends the activity here, whether its sessionParam matched or not.
            finish(resultCode, authToken);
        }

        /**
         * Callback function for Check Open ID
         * {@inheritDoc}
         */
        @Override
        public void onCompleteCheckOpenIDOIDC(int resultCode, int checkOpenIdResult, String sessionParam) {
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
     * Complete processing of Activity
     * Store resultCode and authToken and send to caller application.
     *
     * @param resultCode Error Code
     * @param authToken authToken
     */
    private void finish(int resultCode, String authToken) {
        // Only the result code is logged, and the token value is not written out.
        Logger.debug("authToken finished "
                + "resultCode :" + resultCode);
        Intent intent = new Intent();
        intent.putExtra("errorCode", resultCode);
        intent.putExtra(KEY_AUTH_TOKEN, authToken);
        // This is RESULT_OK even on error, so callers must read the "errorCode" extra before using
        // the token.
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
        // onCompleteGetAuthTokenOIDC handles a reply.
        int ret = mIdAppOIDCService.getAuthTokenOIDC(mServiceKey, mSessionParam,
                miDimServiceAppOIDCCallbacks);
        return ret;
    }
}
