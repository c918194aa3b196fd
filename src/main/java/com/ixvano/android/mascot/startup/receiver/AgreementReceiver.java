/*
 * Runs a chain of steps started by one broadcast action: API-level permission gates and a roaming
 * check, a version-up server request, a license authentication, a license-agreement update, saving
 * the license version and, when Google Play services are present, registering a local receiver and
 * a token. Each step starts the next from a server callback or a Runnable posted to the main
 * looper, usually after 100 ms, and the inner listeners read the outer instance's context and
 * flags. Failure branches end in terminate, which clears the static in-progress flag and runs any
 * registration task stored through setTask. After the agreement step succeeds, a local broadcast
 * received by mReceiver ends the chain instead.
 */
package com.ixvano.android.mascot.startup.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.perf.transport.a_2;
import com.ixvano.android.mascot.auth.AuthenticationCallback;
import com.ixvano.android.mascot.auth.AuthenticationManager;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.configs.VoiceAgentConfig;
import com.ixvano.android.mascot.info.registration.service.TokenRegisterService;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.startup.StartupControllerFactory;
import com.ixvano.android.mascot.startup.StartupCooperation;
import com.ixvano.android.mascot.startup.StartupUseCase;
import com.ixvano.android.mascot.startup.network.Information;
import com.ixvano.android.mascot.startup.network.LicenseAgreementInformation;
import com.ixvano.android.mascot.startup.network.ServerAccess;
import com.ixvano.android.mascot.startup.network.VersionUpInformation;
import com.ixvano.android.mascot.startup.store.StartupDataStore;
import com.ixvano.android.mascot.startup.task.RegistrationTokenTask;
import com.ixvano.android.mascot.utils.app.AppUtils;
import com.ixvano.android.mascot.utils.gms.GooglePlayServicesUtil;

import java.util.ArrayList;

/**
 * ライセンス同意画面へのインテント受信処理
 */
public class AgreementReceiver extends BroadcastReceiver {

    /** 2重起動防止フラグ */
    private static boolean sIsProceed = false;

    /** 登録タスク */
    private static RegistrationTokenTask sTask;

    /** ライセンス取得Action定義 */
    public static final String ACTION_UPDATE_AGREEMENT = "";
    /** 自身で利用するコンテキスト */
    private Context mContext = null;
    /** ライセンス取得パラメータ */
    private boolean mIsMarketPermitted = false;
    /** 再認証の有無 */
    private boolean mIsRetryAuth = false;

    /** オンラインストア利用明示フラグ */
    public static final String EXTRA_IS_MARKET_PERMITTED = "";

    /** 特権電話状態読み取り権限 */
    public static final String READ_PRIVILEGED_PHONE_STATE = "";

    /** 認証処理遅延時間 */
    private static final long AUTHENTICATION_START_DELAY_TIME = 100;

    /** デバッグログ用クラス名定数 */
    private static final String CLASS = "";

    /**
     * デバッグログ出力用の固定値 true:ログ出力 false:ログ出力しない
     */
    private static final boolean DEBUG = false;

    /**
     * 処理中であるかどうか (true:処理中/false:処理中でない)
     */
    public static boolean isProceed() {
        // The flag is static, so it is shared by every instance; it is true from the start of
        // onReceive until the next terminate call.
        return sIsProceed;
    }

    /**
     * ライセンス認証の成否を取得する
     *
     * @param resultCode   結果コード
     * @param tokenDataArr Tokenデータ群
     * @return 成否(true:成功/false:失敗)
     */
    private boolean isSuccessAuth(final int resultCode,
                                  final ArrayList<String> tokenDataArr) {
        int seed = TimerTextHelper.seed();
        TimerTextHelper.decode(seed * 5 % seed == 0 ? ""
                : XorStringDecoder.decode(23, ""), 4);
        // Success needs all four conditions: result code 0, a non-null list, at least one element,
        // and a non-null first element. For example, resultCode 0 with a list holding only null
        // gives false, and resultCode 1 with a full list also gives false.
        return ((resultCode == 0) && tokenDataArr != null && tokenDataArr
                .size() > 0 && tokenDataArr.get(0) != null);
    }

    /**
     * Replaces any task stored earlier without running it; only the task stored last is run by the
     * next terminate.
     */
    public static void setTask(RegistrationTokenTask task) {
        sTask = task;
    }

    /**
     * 実行したタスクを一括で終了させる
     */
    private void terminate() {
        // The flag is cleared first, so isProceed already reports false while the stored task
        // runs.
        sIsProceed = false;

        // The stored task runs once and the reference is then dropped, so a second terminate call
        // does not run it again.
        if (sTask != null) {
            sTask.executeRegistrationToken();
            sTask = null;
        }
    }

    /*
     * @see android.content.BroadcastReceiver#onReceive(android.content.Context, android.content.Intent)
     */
    @Override
    public void onReceive(final Context context, final Intent intent) {
        // Each early return below goes through terminate, while the version-up path returns
        // without it because its listener ends the chain later.
        int seed = TimerTextHelper.seed();
        String tag = seed * 5 % seed == 0 ? ""
                : TimerTextHelper.decode("", 20);
        String numberText = "";
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.decode(tag, 114);
        }
        // Starts at 1 and becomes 0 only on the branch that builds the VersionUpInformation, so
        // the server request uses type 0 together with that information.
        int requestType = 1;
        // Set before any check, so callers see the chain as running even when it is about to stop
        // on a permission or roaming gate.
        sIsProceed = true;
        // The listeners and posted Runnables run after onReceive returns and read this field, so
        // it must be set before any request is made.
        mContext = context;

        int extraSeed = TimerTextHelper.seed();
        // Defaults to false when the extra is absent; the value is carried later into the
        // LicenseAgreementInformation sent by AuthenticationListener.
        mIsMarketPermitted = intent.getBooleanExtra(TimerTextHelper.decode(extraSeed * 2 % extraSeed == 0
                        ? "" : XorStringDecoder.decode(104, ""), 1323),
                false);

        String action = intent.getAction();
        // A null action skips every step and reaches the terminate call at the end of the method.
        if (action != null) {
            int actionSeed = TimerTextHelper.seed();
            // Only this one action starts the chain; any other action falls through to terminate.
            if (action.equals(TimerTextHelper.decode(actionSeed * 3 % actionSeed == 0
                    ? ""
                    : XorStringDecoder.decode(39, ""), 289))) {
                // アドオン or dアプリパーミッションチェック
                Context appContext = mContext;
                boolean isDocomo;
                if (Integer.parseInt("") != 0) {
                    isDocomo = true;
                } else {
                    // The add-on application check feeds both the API 30+ gate and the API 26–29
                    // gate below.
                    isDocomo = AppUtils.isDocomoAddonApplication(appContext);
                }

                int sdkVersion = Build.VERSION.SDK_INT;
                // パーミッションチェック
                boolean checkPrivilegedPhoneState = false;
                // Below API 26 the privileged-state flag stays false, so only the later permission
                // checks decide whether the chain goes on.
                if (sdkVersion >= 26) {
                    int permissionSeed;
                    int divisor;
                    int factor;
                    if (Integer.parseInt("") != 0) {
                        permissionSeed = 1;
                        divisor = 1;
                        factor = 1;
                    } else {
                        permissionSeed = TimerTextHelper.seed();
                        factor = 4;
                        divisor = permissionSeed;
                    }
                    // Sets the flag only when the permission is granted; a denial just leaves it
                    // false.
                    if (mContext.checkSelfPermission(TimerTextHelper.decode(permissionSeed * factor % divisor == 0
                            ? ""
                            : TimerTextHelper.decode("", 26), 50))
                            == PackageManager.PERMISSION_GRANTED) {
                        checkPrivilegedPhoneState = true;
                    }
                }

                // API Level 30 以上でアドオン or dアプリかつ、パーミッションが取れなかった場合は、自分では制御しない
                if (sdkVersion >= 30 && isDocomo && !checkPrivilegedPhoneState) {
                    // Example: API 31, an add-on application, no privileged permission; the chain
                    // ends here before any server request is made.
                    terminate();
                    return;
                }

                int phoneSeed;
                int phoneDivisor;
                int phoneFactor;
                if (Integer.parseInt("") != 0) {
                    phoneSeed = 1;
                    phoneDivisor = 1;
                    phoneFactor = 1;
                } else {
                    phoneSeed = TimerTextHelper.seed();
                    phoneFactor = 3;
                    phoneDivisor = phoneSeed;
                }
                // When this permission is granted, the whole nested block is skipped and control
                // goes straight to the roaming check.
                if (mContext.checkSelfPermission(TimerTextHelper.decode(phoneSeed * phoneFactor % phoneDivisor != 0
                        ? XorStringDecoder.decode(27, "")
                        : "", 6)) != PackageManager.PERMISSION_GRANTED) {

                    // API Level 26 以上29 以下 + アドオン or dアプリ かつ、パーミッションが取れなかった場合は、自分では制御しない
                    if (sdkVersion >= 26 && sdkVersion <= 29 && isDocomo && !checkPrivilegedPhoneState) {
                        // Example: API 28, an add-on application, no privileged permission and no
                        // permission from the check above; the chain stops here.
                        terminate();
                        return;
                    }

                    // Any level below 29 without the permission stops here, so only API 29 and
                    // higher reach the third check.
                    if (sdkVersion < 29) {
                        terminate();
                        return;
                    }
                    // API Level 29 以上でパーミッションがない状態の場合、終了
                    int retrySeed;
                    int retryDivisor;
                    int retryFactor;
                    if (Integer.parseInt("") != 0) {
                        retrySeed = 1;
                        retryDivisor = 1;
                        retryFactor = 1;
                    } else {
                        retrySeed = TimerTextHelper.seed();
                        retryFactor = 5;
                        retryDivisor = retrySeed;
                    }
                    // On API 29 and higher this third permission must be granted, or the chain
                    // ends.
                    if (mContext.checkSelfPermission(TimerTextHelper.decode(retrySeed * retryFactor % retryDivisor == 0
                            ? ""
                            : XorStringDecoder.decode(30, ""), 6))
                            != PackageManager.PERMISSION_GRANTED) {
                        terminate();
                        return;
                    }
                }

                // When the cooperation check reports roaming, the chain stops before the
                // external-application flag is set.
                if (StartupCooperation.callGetRoaming(mContext)) {
                    terminate();
                    return;
                }

                // Marks the startup flow as started from an external application before the
                // version-up request is sent.
                StartupControllerFactory.setFromExternalApplication(true);

                int step;
                String currentVersion;
                String emptyText;
                if (Integer.parseInt("") != 0) {
                    step = 15;
                    currentVersion = null;
                    emptyText = "";
                } else {
                    // The installed app version goes into VersionUpInformation so the server can
                    // judge whether an update is needed.
                    currentVersion = AppUtils.getCurrentVersion(mContext);
                    emptyText = "";
                    step = 2;
                }
                Context requestContext;
                if (step != 0) {
                    requestContext = mContext;
                } else {
                    requestContext = null;
                    currentVersion = null;
                    numberText = emptyText;
                }
                VersionUpInformation information;
                if (Integer.parseInt(numberText) != 0) {
                    information = null;
                } else {
                    information = new VersionUpInformation(currentVersion);
                    requestType = 0;
                }

                // The request is asynchronous; VersionUpListener receives the result and decides
                // whether to go on to authentication.
                ServerAccess.request(requestContext, requestType, information,
                        new VersionUpListener());
                // Returns without terminate so that the in-progress flag stays set while the
                // server request is pending.
                return;
            }
        }
        // Reached only when the action is null or does not match.
        terminate();
    }

    /**
     * バージョンアップの判断をします。
     */
    public class VersionUpListener implements ServerAccess.RequestTaskClientListener {

        /**
         * The constructor is private, so only this file creates the listener for the version-up
         * request.
         */
        private VersionUpListener() {
        }

        @Override
        public void onCompleted(Information information) {
            int seed;
            int divisor;
            int key;
            if (Integer.parseInt("") != 0) {
                seed = 1;
                divisor = 1;
                key = 1;
            } else {
                seed = XorStringDecoder.seed();
                key = 86;
                divisor = seed;
            }
            // The decoded text is captured by the Runnable below and appended to the name passed
            // to getAuthentication.
            final String method = XorStringDecoder.decode(key,
                    seed * 3 % divisor == 0 ? ""
                            : TimerTextHelper.decode("", 7));

            // Only a VersionUpInformation result goes on; any other result type reaches terminate
            // at the end of the method.
            if (information instanceof VersionUpInformation) {
                VersionUpInformation vInfo = (VersionUpInformation) information;

                // A value of 1 means an update is needed and the chain stops; any other value goes
                // on to authentication.
                if (vInfo.getNeedAppUpdate() == 1) {
                    // バージョンアップが必要な場合
                    terminate();
                    return;
                }

                // Authentication is started on the main looper 100 ms later, not inside this
                // callback.
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(Integer.parseInt("") != 0 ? null : new Runnable() {
                    @Override
                    public void run() {
                        AuthenticationManager manager = new AuthenticationManager(mContext);
                        int nameSeed = XorStringDecoder.seed();
                        // The third argument is false here and true in the retry path of
                        // LicenseAgreementListener; a non-zero return ends the chain, while zero
                        // leaves the result to AuthenticationListener.
                        if (manager.getAuthentication(mContext, 2, false,
                                new AuthenticationListener(),
                                new StringBuilder().append(XorStringDecoder.decode(-19,
                                        nameSeed * 4 % nameSeed == 0 ? ""
                                                : XorStringDecoder.decode(41, "")))
                                        .append(method).toString()) != 0) {
                            terminate();
                        }
                    }
                }, AUTHENTICATION_START_DELAY_TIME);
                return;
            }

            terminate();
        }

        @Override
        public void onError(int errorCode, Information information,
                            String message) {
            int seed;
            int divisor;
            int key;
            if (Integer.parseInt("") != 0) {
                seed = 1;
                divisor = 1;
                key = 1;
            } else {
                seed = XorStringDecoder.seed();
                key = 106;
                divisor = seed;
            }
            // The decoded value is discarded; every error from the version-up request ends the
            // chain.
            XorStringDecoder.decode(key,
                    seed * 3 % divisor == 0 ? ""
                            : XorStringDecoder.decode(108, ""));

            // エラー時は終了
            terminate();
        }
    }

    /**
     * 認証サーバーレスポンスからの取得ハンドラ
     *
     */
    public class AuthenticationListener implements AuthenticationCallback {

        /**
         * Created by the version-up and retry paths; on success it sends the license-agreement
         * update, and on failure it calls terminate.
         */
        private AuthenticationListener() {
        }

        @Override
        public void onCompleteGetAuthentication(final int resultCode,
                                                final ArrayList<String> tokenDataArr,
                                                final boolean isDocomoAuthentication) {
            int seed = TimerTextHelper.seed();
            String tag = seed * 2 % seed == 0 ? ""
                    : XorStringDecoder.decode(5, "");
            String numberText = "";
            int parsed = Integer.parseInt("");
            int step = 7;
            int checkStep;
            if (parsed != 0) {
                checkStep = 7;
            } else {
                TimerTextHelper.decode(tag, 106);
                checkStep = 3;
            }
            Runnable task = null;
            // Uses the outer receiver's isSuccessAuth, so a non-zero result code or a missing
            // first token ends the chain here.
            if (!(checkStep != 0 ? AgreementReceiver.this : null).isSuccessAuth(resultCode, tokenDataArr)) {
                // 認証失敗
                terminate();
                return;
            }

            // ライセンス更新
            // ライセンス認証に成功したら、ライセンス同意を更新する.
            AgreementReceiver receiver = AgreementReceiver.this;
            int parsedConfig = Integer.parseInt("");
            String infoText = "";
            String configText;
            VoiceAgentConfig config;
            if (parsedConfig != 0) {
                step = 10;
                configText = "";
                config = null;
            } else {
                // The continuous-location setting is read from the shared VoiceAgentConfig
                // instance and sent with the agreement.
                config = VoiceAgentConfig.getInstance(receiver.mContext);
                configText = "";
            }
            boolean isContinuousLocationSetting;
            if (step != 0) {
                isContinuousLocationSetting = config.getContinuousLocationSetting();
                configText = "";
                step = 0;
            } else {
                step += 15;
                isContinuousLocationSetting = true;
            }
            Information info;
            if (Integer.parseInt(configText) != 0) {
                step += 11;
                infoText = configText;
                info = null;
            } else {
                // Carries false, the location setting, the market-permission extra read in
                // onReceive, and 2.
                info = new LicenseAgreementInformation(
                        false, isContinuousLocationSetting, mIsMarketPermitted, 2);
                step += 6;
            }
            Handler handler;
            if (step != 0) {
                // The agreement request is also posted to the main looper, so it runs after this
                // callback returns.
                handler = new Handler(Looper.getMainLooper());
            } else {
                numberText = infoText;
                handler = null;
                info = null;
            }
            if (Integer.parseInt(numberText) == 0) {
                final Information request = info;
                task = new Runnable() {
                    @Override
                    public void run() {
                        int requestType;
                        Context context;
                        if (Integer.parseInt("") != 0) {
                            requestType = 1;
                            context = null;
                        } else {
                            context = mContext;
                            // Request type 3 is used for the agreement update, while type 0 is
                            // used for the version-up request in onReceive.
                            requestType = 3;
                        }
                        // The result goes to LicenseAgreementListener, which saves the license
                        // version or retries authentication.
                        ServerAccess.request(context, requestType, request,
                                new LicenseAgreementListener());
                    }
                };
            }
            // Posted with the same 100 ms delay used before authentication.
            handler.postDelayed(task, AUTHENTICATION_START_DELAY_TIME);
        }
    }

    /**
     * ライセンス同意更新のクライアントリスナー
     *
     */
    public class LicenseAgreementListener implements ServerAccess.RequestTaskClientListener {

        /**
         * Handles the agreement-update result: on success it saves the version and registers a
         * token, and on error it either retries authentication once or ends the chain.
         */
        private LicenseAgreementListener() {
        }

        @Override
        public void onCompleted(final Information information) {
            int seed = TimerTextHelper.seed();
            String suffix;
            if (seed * 4 % seed != 0) {
                suffix = XorStringDecoder.decode(68, "");
            } else {
                suffix = "";
            }
            int step;
            if (Integer.parseInt("") != 0) {
                step = 14;
            } else {
                suffix = TimerTextHelper.decode(suffix, 5);
                step = 10;
            }
            Runnable task = null;
            String version;
            if (step != 0) {
                // The version comes from StartupUseCase and is written to StartupDataStore before
                // the Play services check, so it is saved on both branches.
                version = StartupUseCase.getLicenseVersion();
            } else {
                suffix = null;
                version = null;
            }
            // ライセンスバージョンの保存
            StartupDataStore pref = new StartupDataStore(mContext);
            int keySeed = TimerTextHelper.seed();
            pref.setString(TimerTextHelper.decode(keySeed * 3 % keySeed == 0 ? ""
                    : TimerTextHelper.decode("", 69), 5), version);

            // Google Play services 有効チェック
            if (!GooglePlayServicesUtil.isGooglePlayServicesAvailable(mContext)) {
                // Without Google Play services the token is not registered, and the chain ends on
                // the main thread.
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            terminate();
                        } catch (LicenseAgreementListenerException e) {
                        }
                    }
                });
            } else {
                // With Google Play services present, the local receiver and token registration run
                // on the main looper after 100 ms.
                Handler handler = new Handler(Looper.getMainLooper());
                if (Integer.parseInt("") == 0) {
                    final String method = suffix;
                    task = new Runnable() {
                        @Override
                        public void run() {
                            IntentFilter filter = new IntentFilter();
                            int filterSeed = XorStringDecoder.seed();
                            // The filter is passed into this call, and a zero result selects the
                            // branch that later registers mReceiver with that filter.
                            int result = a_2.c(41,
                                    filterSeed * 5 % filterSeed != 0 ? TimerTextHelper.decode("", 104)
                                            : "", filter, "");
                            String numberText = "";
                            StringBuilder builder = null;
                            int factor = 5;
                            String stepText;
                            AgreementReceiver receiver;
                            int stepCount;
                            if (result != 0) {
                                stepCount = 13;
                                stepText = "";
                                receiver = null;
                            } else {
                                receiver = AgreementReceiver.this;
                                stepText = "";
                                stepCount = 5;
                            }
                            int offset = 0;
                            LocalBroadcastManager broadcastManager;
                            if (stepCount != 0) {
                                broadcastManager = LocalBroadcastManager.getInstance(receiver.mContext);
                                stepText = "";
                                stepCount = 0;
                            } else {
                                stepCount += 6;
                                broadcastManager = null;
                            }
                            if (Integer.parseInt(stepText) != 0) {
                                stepCount += 6;
                            } else {
                                // mReceiver is registered before registerToken is called, so a
                                // matching local broadcast that arrives afterwards can end the
                                // chain.
                                broadcastManager.registerReceiver(mReceiver, filter);
                                stepCount += 2;
                                stepText = "";
                            }
                            AgreementReceiver owner;
                            if (stepCount != 0) {
                                owner = AgreementReceiver.this;
                                stepText = "";
                            } else {
                                offset = stepCount + 11;
                                owner = null;
                            }
                            int nextStep;
                            Context context;
                            if (Integer.parseInt(stepText) != 0) {
                                nextStep = offset + 5;
                                context = null;
                                numberText = stepText;
                            } else {
                                context = owner.mContext;
                                builder = new StringBuilder();
                                nextStep = offset + 5;
                            }
                            int prefixSeed = 1;
                            int key;
                            if (nextStep != 0) {
                                key = -7;
                                numberText = "";
                            } else {
                                key = 1;
                            }
                            int divisor;
                            if (Integer.parseInt(numberText) != 0) {
                                divisor = 1;
                                factor = 1;
                            } else {
                                prefixSeed = XorStringDecoder.seed();
                                divisor = prefixSeed;
                            }
                            // The decoded prefix is put first in the builder, and the suffix
                            // decoded at the start of onCompleted comes after it.
                            String prefix = XorStringDecoder.decode(key,
                                    prefixSeed * factor % divisor != 0
                                            ? XorStringDecoder.decode(23, "")
                                            : "");
                            if (Integer.parseInt("") == 0) {
                                builder.append(prefix);
                                prefix = method;
                            }
                            // The token is registered with the receiver's context and the combined
                            // name; the chain stays open until mReceiver sees its action.
                            TokenRegisterService
                                    .registerToken(context, builder.append(prefix).toString());
                        }
                    };
                }
                handler.postDelayed(task, AUTHENTICATION_START_DELAY_TIME);
            }
        }

        @Override
        public void onError(final int errorCode, final Information information,
                            final String message) {
            String numberText = "";
            int seed;
            int divisor;
            int key;
            if (Integer.parseInt("") != 0) {
                seed = 1;
                divisor = 1;
                key = 1;
            } else {
                seed = XorStringDecoder.seed();
                key = 131;
                divisor = seed;
            }
            // The decoded text is appended to the authentication name if a retry is started.
            final String method = XorStringDecoder.decode(key,
                    seed * 2 % divisor != 0 ? TimerTextHelper.decode("", 66)
                            : "");
            // Only error code 3001 allows a retry, and only once: for example, a first 3001 sets
            // mIsRetryAuth and retries, while a second 3001 or any other code calls terminate.
            if (errorCode == 3001 && !mIsRetryAuth) {
                // リトライ判定
                int step;
                String stepText;
                if (Integer.parseInt("") != 0) {
                    step = 13;
                    stepText = "";
                } else {
                    // Set before the retry is posted, so an error that reaches this listener again
                    // ends the chain instead of looping.
                    mIsRetryAuth = true;
                    step = 11;
                    stepText = "";
                }
                Runnable task = null;
                Handler handler;
                if (step != 0) {
                    handler = new Handler(Looper.getMainLooper());
                } else {
                    numberText = stepText;
                    handler = null;
                }
                handler.postDelayed(Integer.parseInt(numberText) == 0 ? new Runnable() {

                    @Override
                    public void run() {
                        AuthenticationManager manager = new AuthenticationManager(mContext);
                        int nameSeed = TimerTextHelper.seed();
                        // The third argument is true on this retry, and a new
                        // AuthenticationListener repeats the agreement request on success.
                        if (manager.getAuthentication(mContext, 2, true,
                                new AuthenticationListener(),
                                new StringBuilder().append(TimerTextHelper.decode(nameSeed * 5 % nameSeed == 0
                                        ? "" : TimerTextHelper.decode("", 96), 82))
                                        .append(method).toString()) != 0) {
                            // 認証リクエストエラーなので、そのまま終了させる.
                            terminate();
                        }
                    }
                } : task, AUTHENTICATION_START_DELAY_TIME);
            } else {
                // レスポンスエラーなので、そのまま終了させる.
                terminate();
            }
        }
    }

    /** インテントリシーバー */
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        // Registered in LicenseAgreementListener; it ends the chain only when the received action
        // matches the decoded name.
        @Override
        public void onReceive(final Context context, final Intent intent) {

            String action = intent.getAction();
            int offset;
            int step;
            int base;
            if (Integer.parseInt("") != 0) {
                offset = 0;
                step = 10;
                action = null;
                base = 0;
            } else {
                base = -8;
                step = 11;
                offset = 22;
            }
            int key;
            int seed;
            if (step != 0) {
                key = offset + base;
                seed = XorStringDecoder.seed();
            } else {
                key = 1;
                seed = 1;
            }
            // 受信したアクションが復号したアクション名と一致した場合に終了する
            if (XorStringDecoder.decode(key,
                    seed * 5 % seed != 0
                            ? TimerTextHelper.decode("", 34) : "").equals(action)) {
                // Ends the chain and then unregisters itself, so it handles at most one matching
                // broadcast for each registration.
                terminate();
                LocalBroadcastManager.getInstance(context).unregisterReceiver(this);
            }
        }
    };
}
