/*
 * Runs the OTP acquisition flow inside its own activity so that the flow can be handed an
 * activity-result launcher. It is started by AuthenticationSdkOperator.startGetOtpActivity with a
 * boolean login extra. In onCreate it registers a launcher and passes it to the operator's
 * startGetOtp, which starts the SDK flow. A RESULT_OK return is turned into a callbackGetOtp call
 * with the code read from the returned intent, and the activity is then marked complete. If the
 * activity is destroyed without that, onDestroy reports FORCE_CANCEL_ERROR instead.
 */
package com.ixvano.android.mascot.auth.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

/**
 * アクティビティでトークンをリクエストするプロキシクラス.
 */
public class AuthenticationProxyActivity extends AppCompatActivity {

    private static final String CLASS_NAME = "AuthenticationProxyActivity.";

    /**
     * Any nonzero value becomes an ERROR event in callbackGetOtp, so this value only differs from
     * other failures in what the operator receives.
     */
    private static final int FORCE_CANCEL_ERROR = -5; // エラー:強制キャンセル

    private static final String EXTRA_RESULT_KEY = "result";

    private static final boolean DEBUG = false;

    /**
     * Read from the launch intent in onCreate and passed unchanged both to startGetOtp and to
     * every callbackGetOtp call this activity makes.
     */
    private boolean mIsLogin = false;

    /**
     * Set only after a RESULT_OK result has been reported, so onDestroy does not send a second,
     * forced-cancel result for the same launch.
     */
    private boolean mIsComplete = false;

    /**
     * Sends a result obtained elsewhere through the same handling as the launcher registered in
     * onCreate.
     */
    public static void deliverResult(AuthenticationProxyActivity context, ActivityResult result) {
        context.handleActivityResult(result);
    }

    private void handleActivityResult(final ActivityResult result) {
        try {
            int resultCode = result.getResultCode();
            // Stays -1 when the returned intent carries no data, and callbackGetOtp treats that as
            // an error because only 0 counts as success.
            int otp = -1;
            if (resultCode == Activity.RESULT_OK) {
                Intent data = result.getData();
                if (data != null) {
                    // キー文字列を復号して結果コードを取得
                    int seed = TimerTextHelper.seed();
                    otp = data.getIntExtra(TimerTextHelper.decode(seed * 5 % seed != 0
                            ? TimerTextHelper.decode("", 125) : "3'01)2", 481), -1);
                }
                AuthenticationSdkOperator.getInstance().callbackGetOtp(otp, mIsLogin);
                mIsComplete = true;
            }
            // Finishes for every result code, but non-OK results are not reported here, so the
            // notification for them comes from onDestroy.
            finish();
        } catch (AuthenticationProxyException e) {
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // インテントからパラメータを取得
        Intent intent = getIntent();
        int seed = TimerTextHelper.seed();
        mIsLogin = intent.getBooleanExtra(TimerTextHelper.decode(seed * 3 % seed == 0 ? "luKgnce"
                : XorStringDecoder.decode(36, ""), 5), false);

        // The launcher is registered in onCreate because androidx requires registration before the
        // activity reaches STARTED.
        ActivityResultLauncher<Intent> launcher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(), result -> {
                    handleActivityResult(result);
                });
        AuthenticationSdkOperator.getInstance().startGetOtp(this, launcher, mIsLogin);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // This covers both a non-OK result, which finishes without reporting anything, and
        // destruction before any result arrives.
        if (!mIsComplete) {
            // 完了前に破棄された場合は強制キャンセルを通知
            AuthenticationSdkOperator.getInstance().callbackGetOtp(FORCE_CANCEL_ERROR, mIsLogin);
        }
    }
}
