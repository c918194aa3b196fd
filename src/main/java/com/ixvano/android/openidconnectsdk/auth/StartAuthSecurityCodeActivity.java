/*
 * Bridges a caller and an external app's security-code screen. The caller builds the launch Intent
 * with createStartForResultIntent, onCreate validates the service key and option, and the first
 * onResume checks that the external app is installed and starts its screen for a result. When that
 * result arrives, onActivityResult maps the code through changeResultCode and returns "result" and
 * "id" extras. Success and error alike come back with RESULT_OK, so the caller must read the
 * "result" extra. mReqStarted is saved with the other parameters so a recreated Activity does not
 * launch the external screen twice.
 */
package com.ixvano.android.openidconnectsdk.auth;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.ixvano.android.openidconnectsdk.auth.internal.Logger;

/**
 * 二段階認証の照合コード入力アプリを起動し、その結果を返すActivity。
 *
 */
public class StartAuthSecurityCodeActivity extends Activity {

    /** IDManagerアプリ内のアクティビティパス */
    private static final String IDAPP_SECURITYCODEAUTH_ACTIVITY =
            "com.ixvano.android.idmanager.activity.SecurityCodeAuthActivity";
    /** IDManagerアプリのパッケージ名 */
    private static final String IDAPP_PACKAGE =
            "com.ixvano.android.idmanager";
    /** KEYオプション ID */
    private static final String KEY_ID = "ID";
    /** KEYオプション SERVICE_KEY */
    private static final String KEY_SERVICE_KEY = "SERVICE_KEY";
    /** KEYオプション OPTION */
    private static final String KEY_OPTION = "OPTION";
    /** 入力受付アプリを起動したかどうかのキー名 */
    private static final String KEY_REQUEST_STARTED = "REQUEST_STARTED";
    /** リクエストコードのキー名 */
    protected static final String KEY_REQUEST_CODE = "REQUEST_CODE";

    /**
     * Copied from the launch Intent on first creation and from saved state after recreation.
     */
    private int mRequestCode;
    private String mId;
    private String mServiceKey;
    private String mOption;
    /**
     * Set before the external app is launched and saved in onSaveInstanceState, so the launch
     * happens at most once even if the Activity is recreated.
     */
    private boolean mReqStarted = false;

    /**
     * 入力受付アプリの呼び出しを行うためのIntentを生成して返す。
     * 本Activityを呼び出す者は、このメソッドで生成したIntentでStartActivityForResult()を呼び出す。
     * @param activity 呼出元Activity
     * @param requestCode リクエストコード
     * @param id ユーザID
     * @param serviceKey サービスキー
     * @param option オプション。省略時はnull
     * @return Intent
     */
    public static Intent createStartForResultIntent(Activity activity, int requestCode,
                                                    String id, String serviceKey, String option) {
        // The application context only supplies the package for the component; the caller must
        // start this Intent with startActivityForResult from its own Activity, and onCreate reads
        // back the same extra keys.
        return new Intent(activity.getApplicationContext(), StartAuthSecurityCodeActivity.class) {{
            putExtra(KEY_REQUEST_CODE, requestCode);
            putExtra(KEY_ID, id);
            putExtra(KEY_SERVICE_KEY, serviceKey);
            putExtra(KEY_OPTION, option);
        }};
    }

    /**
     * 入力受付アプリが未インストールである場合は、エラーを返して終了する。
     * 既にインストール済みであれば、入力受付アプリの起動を実行する。
     */
    private void executeStartApp() {
        // Any state other than INSTALLED ends with -10997, and a failed launch ends with -10999.
        IdAppUtil.IdAppInstallState state = IdAppUtil.getIdAppInstallStateWithoutOidc(this);
        if(state == IdAppUtil.IdAppInstallState.INSTALLED) {
            // IDManagerアプリが既にインストールされている場合
            if(!this.startApp()) {
                // IDManagerアプリを開くことが出来なかった場合（想定していない例外が発生した場合）は、
                // 失敗としてエラーを返す。
                errorFinish(-10999);
            }
        } else {
            // インストールされていない場合は、失敗としてエラーを返す
            errorFinish(-10997);
        }
    }

    /**
     * 処理結果を引数に受け取り、結果をIntentに詰めて自身が開始されたリクエストコードにより
     * このActivityを開始したActivityへ返す。
     * @param result 戻り値
     * @param id ユーザID
     */
    private void finish(int result, String id) {
        Logger.debug("startAuthSecurityCode result: "+ result);

        // Maps the external app's code to this library's codes before it is returned.
        result = changeResultCode(result);

        final int finalResult = result;
        final String finalId = id;
        Intent intent = new Intent() {{
            putExtra("result", finalResult);
            putExtra("id", finalId);
        }};
        // RESULT_OK is used even for mapped error codes; the outcome travels only in the result
        // extra.
        final int resultOK = Activity.RESULT_OK;
        this.setResult(resultOK, intent);
        // Calls the no-argument Activity.finish, not this two-argument overload.
        this.finish();
    }

    /**
     * 入力受付アプリの起動を実行する。
     */
    private boolean startApp() {
        Logger.debug("StartAuthSecurityCodeActivity mRequestCode: " + mRequestCode
                + ", mId: " + mId
                + ", mServiceKey: " + mServiceKey
                + ", mOption: " + mOption
        );
        boolean result = false;

        try {
            // The service key and ID are forwarded under the same extra names this Activity
            // received them with, and setClassName targets the external package and activity
            // directly.
            Intent intent = new Intent() {{
                putExtra(KEY_SERVICE_KEY, mServiceKey);
                putExtra(KEY_ID, mId);
                setClassName(IDAPP_PACKAGE, IDAPP_SECURITYCODEAUTH_ACTIVITY);
            }};
            if (!TextUtils.isEmpty(mOption)) {
                // onCreate has already limited the option to "0" or "1", and it is forwarded as an
                // int although it arrives as a string.
                intent.putExtra(KEY_OPTION, Integer.parseInt(mOption));
            }
            // The caller's request code is reused; onActivityResult does not check it.
            this.startActivityForResult(intent, mRequestCode);
            result = true;
        } catch (Exception e) {
            // Any exception, such as the target activity not being found, is logged and reported
            // as false, which executeStartApp turns into -10999.
            Logger.debugWithStack(e, "Failed to startApp");
        }

        return result;
    }

    /**
     * エラーを引数に受け取り、エラーコードをIntentに詰めて自身が開始されたリクエストコードによりこのActivityを開始したActivityへ返す。
     * @param error エラーコード
     */
    public void errorFinish(int error) {
        Logger.debug("error finished: "+ error);
        // Error results never carry an ID.
        final String finalId = null;
        final int finalError = error;
        final Intent intentBase = new Intent() {
            {
                putExtra("result", finalError);
                putExtra("id", finalId);
            }
        };
        // Same RESULT_OK convention as the success path; the negative code is the only sign of
        // failure.
        setResult(Activity.RESULT_OK, intentBase);
        finish();
    }

    /**
     * 本クラスを起動したActivityが開始されたResultCodeを受取り、処理結果を返す。
     * @param requestCode リクエストコード
     * @param resultCode IDManagerからの戻り値
     * @param data Intent
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Skips returning a second result if this Activity is already finishing.
        if(!isFinishing()) {
            // A null data Intent yields a null ID.
            String id = data != null ? data.getStringExtra(KEY_ID) : null;
            Logger.debug("onCompleteStartAuthSecurityCode requestCode: ", requestCode + ", resultCode: " + resultCode + ", id: " + id);
            this.finish(resultCode, id);
        }
    }

    /**
     * Left empty so a back press does not finish this Activity through the default handling.
     */
    @Override
    public void onBackPressed() {
        // dispose event
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Utils.registerBackDisableCallback(this);

        // Without saved state this is a fresh launch, so parameters come from the Intent;
        // otherwise they and mReqStarted come from the bundle, so a launch already made is not
        // repeated.
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            mRequestCode = intent.getIntExtra(KEY_REQUEST_CODE, 0);
            mId = intent.getStringExtra(KEY_ID);
            mServiceKey = intent.getStringExtra(KEY_SERVICE_KEY);
            mOption = intent.getStringExtra(KEY_OPTION);
        } else {
            mRequestCode = savedInstanceState.getInt(KEY_REQUEST_CODE, 0);
            mId = savedInstanceState.getString(KEY_ID, null);
            mServiceKey = savedInstanceState.getString(KEY_SERVICE_KEY, null);
            mOption = savedInstanceState.getString(KEY_OPTION, null);
            mReqStarted = savedInstanceState.getBoolean(KEY_REQUEST_STARTED, false);
        }

        // パラメータチェック（serviceKeyは必須、optionは0か1のみ）
        if (TextUtils.isEmpty(mServiceKey)) {
            // onCreate keeps running after errorFinish, so an invalid option can call it again
            // with the same -10998. A finish from onCreate makes the system skip onResume, so the
            // external app is not launched.
            errorFinish(-10998);
        }
        if (!TextUtils.isEmpty(mOption)) {
            // Only the exact strings "0" and "1" pass; "01" or " 1" are rejected.
            if (!mOption.equals(String.valueOf(0)) && !mOption.equals(String.valueOf(1))) {
                errorFinish(-10998);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Paired with the register call in onCreate.
        Utils.unregisterBackDisableCallback(this);
    }

    /**
     * onResume時に本Activityを呼び出すIntentから作成したパラメータを用いて入力受付アプリの起動を実行する。
     */
    @Override
    public void onResume() {
        super.onResume();

        // onResume also runs on return from the external screen; the flag stops that second call
        // from launching it again.
        if (!mReqStarted) {
            mReqStarted = true;
            executeStartApp();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putInt(KEY_REQUEST_CODE, mRequestCode);
        outState.putString(KEY_ID, mId);
        outState.putString(KEY_SERVICE_KEY, mServiceKey);
        outState.putString(KEY_OPTION, mOption);
        // The started flag must be saved with the parameters, or a restored Activity would launch
        // the external screen a second time.
        outState.putBoolean(KEY_REQUEST_STARTED, mReqStarted);
    }

    /**
     * IDManagerアプリからの戻り値を本SDKの戻り値に変換する。
     * @param resultCode IDManagerからの戻り値
     * @return 変換後の戻り値
     */
    public int changeResultCode(int resultCode) {
        int ret;
        // Example: -3 becomes -10003 and -12 becomes -10012 by subtracting 10000; -10, -4 and -14
        // get their own fixed codes; 0 stays 0. Anything else, including -1 (the platform's
        // RESULT_OK value) and positive codes, becomes -10001.
        switch (resultCode) {
            case 0:
                ret = 0;
                break;
            case -2:
            case -3:
            case -5:
            case -12:
            case -11:
                ret = resultCode - 10000;
                break;
            case -10:
                ret = -10010;
                break;
            case -4:
                ret = -10004;
                break;
            case -14:
                ret = -10014;
                break;
            default:
                ret = -10001;
                break;
        }
        return ret;
    }
}
