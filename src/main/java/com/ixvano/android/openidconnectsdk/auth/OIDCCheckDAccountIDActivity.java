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
 * <p>This class contains the activities of the Check dAccountID API.</p>
 */
public class OIDCCheckDAccountIDActivity extends OIDCBaseActivity {

    /**
     * The same key is used for the start intent extra and for the saved instance state, so
     * onCreate finds the ID by one name on both paths.
     */
    private static final String KEY_DACCOUNT_ID = "d_account_id_key";

    /** intent key (result information) Stores the check result of d Account ID. */
    protected static final String KEY_DACCOUNT_ID_CHECK_RESULT = "d_account_id_check_result";

    /** d Account ID to check. */
    private String mDAccountID;

    /**
     * Create an intent when starting an activity.
     * @param context        Specify the execution environment.
     * @param serviceKey      key to identify the service
     * @param dAccountID     d Account ID
     * @return               intent
     */
    public static Intent createStartForResultIntent(Context context, String serviceKey, String dAccountID) {
        // The service key goes under the literal "SERVICE_KEY", and the d Account ID under
        // KEY_DACCOUNT_ID, which onCreate reads back.
        Intent intent = new Intent(context, OIDCCheckDAccountIDActivity.class);
        intent.putExtra("SERVICE_KEY", serviceKey);
        intent.putExtra(KEY_DACCOUNT_ID, dAccountID);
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
        }

        /**
         * Callback function for Check d Account ID
         * {@inheritDoc}
         */
        @Override
        public void onCompleteCheckDAccountIDOIDC(int resultCode, int checkDAccountIdResult,
                String sessionParam) {

            // This is logged before the sessionParam check, so the log keeps the values exactly as
            // the service sent them.
            Logger.debug("onCompleteCheckDAccountIDOIDC sessionParamcheck before errorCode :",
                    resultCode + " ," + "checkResultCode :" + checkDAccountIdResult + " ," + "sessionParam :"
                    + sessionParam, new Object[0]);

            // Check sessionParam
            if (!mSessionParam.equals(sessionParam)){
                // A reply whose sessionParam differs from this activity's is not passed on. A null
                // one also differs, because equals(null) is false. The code becomes -9003 and the
                // check result NO_CHECK.
                Logger.error("sessionParam no match.");
                resultCode = -9003; // No match for sessionParam
                checkDAccountIdResult = OIDCBaseActivity.OIDCIDCheckResultCode.NO_CHECK.getValue();
            }

            Logger.debug("onCompleteCheckDAccountIDOIDC sessionParamcheck after errorCode :",
                    resultCode + " ," + "checkResultCode :" + checkDAccountIdResult + " ," + "sessionParam :"
                    + sessionParam, new Object[0]);

            // Every reply ends the activity here, whether its sessionParam matched or not.
            finish(resultCode, checkDAccountIdResult);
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

        // Acquire d Account ID (acquire value)
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            mDAccountID = intent.getStringExtra(KEY_DACCOUNT_ID);
        } else {
            // On re-creation the ID comes from saved state. If nothing is stored under
            // KEY_DACCOUNT_ID, getString gives null and the check below ends the activity.
            mDAccountID = savedInstanceState.getString(KEY_DACCOUNT_ID);
        }

        // A null or empty ID ends the activity with -1 and NO_CHECK.
        if (TextUtils.isEmpty(mDAccountID)) {
            finish(-1, OIDCIDCheckResultCode.NO_CHECK.getValue());
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(KEY_DACCOUNT_ID, mDAccountID);
    }

    /**
     * Complete processing of Activity
     * Store resultCode and checkResultCode and send to caller application.
     *
     * @param resultCode      resultCode
     * @param checkResultCode d Account ID check result
     */
    private void finish(int resultCode, int checkResultCode) {
        Logger.debug("dAccount " + "finished " + "resultCode:"
                + resultCode + " ," + "checkResultCode:" + checkResultCode);
        Intent intent = new Intent();
        intent.putExtra("errorCode", resultCode);
        intent.putExtra(KEY_DACCOUNT_ID_CHECK_RESULT, checkResultCode);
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
     * {@inheritDoc}
     */
    @Override
    public synchronized int startApi() throws RemoteException {

        // mSessionParam goes out with the request so the callback can compare it. Only
        // onCompleteCheckDAccountIDOIDC handles a reply, since this is the only call made.
        int ret =  mIdAppOIDCService.checkDAccountIDOIDC(mServiceKey, mDAccountID,
                mSessionParam, mIDimServiceAppOIDCCallbacks);
        return ret;
    }
}
