/*
 * Reads balances from the device's FeliCa chip and a wallet library, then hands a list of
 * per-service card entries and a result code to a completion listener.
 * startObserveFelicaReadTimeOut starts a run on a new thread that binds the FeliCa service. The
 * service connection calls onResult, which activates the library, and the library calls finished()
 * or errorOccurred() back on this object. finished() runs the wallet operations, reactivates with
 * an environment-specific permit, and on that second callback reads common-point services. Every
 * step reports through the shared mFelicaResult, where NONE means carry on and anything else stops
 * the chain. completeNotice then unwinds mFelicaStatus (connected, activated, opened), notifies
 * the listener and resets both fields.
 */
package com.ixvano.android.mascot.externals.felica.mfc;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.felicanetworks.mfc.AppInfo;
import com.felicanetworks.mfc.Block;
import com.felicanetworks.mfc.BlockList;
import com.felicanetworks.mfc.Data;
import com.felicanetworks.mfc.Felica;
import com.felicanetworks.mfc.FelicaEventListener;
import com.felicanetworks.mfc.FelicaException;
import com.felicanetworks.mfc.mfi.LocalPartialCardInfo;
import com.felicanetworks.mfc.mfi.MfiClient;
import com.felicanetworks.mfc.mfi.MfiClientException;
import com.felicanetworks.mfc.mfi.SeInfo;
import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.configs.BackCallbackRegistry;
import com.ixvano.android.mascot.configs.PackageUtils;
import com.ixvano.android.mascot.externals.felica.FelicaConstant;
import com.ixvano.android.mascot.externals.felica.FelicaConverter;
import com.ixvano.android.mascot.externals.felica.FelicaPreference;
import com.ixvano.android.mascot.externals.felica.data.FelicaCardData;
import com.ixvano.android.mascot.externals.felica.data.FelicaCardDataFormat;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.utils.app.AppUtils;
import com.ixvano.android.mascot.utils.network.NetworkEnvironment;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * FeliCa利用クラス
 */
public class FelicaController implements ServiceConnectionResultListener, FelicaEventListener {
    /**
     * デバッグ用フラグ
     */
    private static final boolean DEBUG = false;
    /**
     * ログ用classタグ
     */
    private static final String CLASS = "";
    /**
     * 本クラス用コンテキスト
     */
    private final Context mContext;
    /**
     * Felica利用可能かどうかの結果ステータス
     */
    private FelicaConstant.FelicaResult mFelicaResult;
    /**
     * Felica利用可能かどうかのステータス
     */
    private FelicaConstant.FelicaStatus mFelicaStatus;
    /**
     * FeliCaライブラリオブジェクト
     */
    private Felica mFelica = null;
    /**
     * ウォレットライブラリオブジェクト
     */
    private MfiClient mMfiClient = null;
    /**
     * ライブラリ利用可承認ID
     */
    private String mPermit;
    /**
     * FeliCa接続インスタンス
     */
    private final FelicaServiceConnection mFelicaServiceConnection = new FelicaServiceConnection();
    /**
     * コントロールクラスへのFeliCa読み込み完了通知
     */
    private FelicaAccessCompleteListener mCompleteListener = null;
    /**
     * 読み込んだ電子マネー情報のリスト
     */
    private List<FelicaCardData> mServiceDataList = new ArrayList<>();
    /**
     * FeliCa読み込み実行中かどうかのフラグ
     */
    private boolean mIsLoadRunning = false;
    /**
     * 読み込み処理の非同期処理用
     */
    private Disposable mDisposable;

    /**
     * コンストラクタ
     *
     * @param context 本クラス用コンテキスト
     */
    public FelicaController(Context context) {
        mContext = context;

        // Registering this object as the connection's listener is what routes the binding outcome
        // to onResult, which starts activation.
        mFelicaServiceConnection.setListener(this);

        // 本クラス及び接続ステータス初期化
        mFelicaStatus = FelicaConstant.FelicaStatus.NONE;
        // 読み込み結果ステータスを初期化
        mFelicaResult = FelicaConstant.FelicaResult.NONE;
    }

    /**
     * Felicaライブラリをアクティベートする
     *
     * @param permit ライブラリ利用可承認ID
     */
    private void activate(String permit) {
        // ライブラリ利用可承認IDを設定
        mPermit = permit;
        // 特定の承認IDの場合のみFelicaの利用可否を確認する
        if (mPermit.equals(XorStringDecoder.lastIndexOf(6, ""))) {
            // The library and device checks run only when the permit equals this decoded value.
            // checkValidAccessFelica reports only by setting mFelicaResult, so any value other
            // than NONE ends the run before activation.
            checkValidAccessFelica();
            if (mFelicaResult != FelicaConstant.FelicaResult.NONE) {
                completeNotice();
                return;
            }
        }
        // If the MFC application package is disabled, activation is not attempted and the run ends
        // as ERROR_INVALID_APP.
        if (!PackageUtils.isApplicationEnabledSetting(mContext, FelicaConstant.MFC_APP_PACKAGE)) {
            mFelicaResult = FelicaConstant.FelicaResult.ERROR_INVALID_APP;
            completeNotice();
            return;
        }

        // activateFelica does not return the outcome. The library later calls finished() or
        // errorOccurred() on this listener, and those callbacks continue the sequence.
        try {
            // ライブラリ利用可承認IDを指定してアクティベートする
            mFelica.activateFelica(new String[]{permit}, this);
        } catch (FelicaException e) {
            // エラー発生時の例外処理
            mFelicaResult = FelicaConstant.FelicaResult.ERROR_ACCESS;
            completeNotice();
        }
    }

    /**
     * 形式違反エラーが発生しているか確認する
     *
     * @param e 発生した例外
     * @return true:形式違反エラー発生 false:エラー無し
     */
    private boolean checkFormatError(FelicaException e) {
        // ステータスコード8、ステータスコード種別31：形式違反の場合
        if (e.getID() == 8 && e.getType() == 31) {
            // 残高0円のデータでリストを作成
            // 交通系サービス
            mServiceDataList.clear();
            // A format violation (ID 8, type 31) is not treated as a failure. The list is rebuilt
            // with one zero-balance, not-installed entry per transport service and then per
            // common-point service, and callers map true to SUCCESS. For example, two transport
            // IDs and three common IDs give five entries.
            for (String serviceId : FelicaConstant.FELICA_TRANSPORT_SERVICE_ID_LIST) {
                mServiceDataList.add(new FelicaCardData(serviceId, false, 0L, false));
            }
            // 共通ポイントサービス
            for (String serviceId : FelicaConstant.FELICA_COMMON_SERVICE_ID_LIST) {
                mServiceDataList.add(new FelicaCardData(serviceId, false, 0L, false));
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Felicaへアクセス可能かどうかを確認する
     */
    private void checkValidAccessFelica() {
        // Felicaインスタンスの生成に失敗していた場合
        if (mFelica == null) {
            // A null instance means onResult never stored a library object, so the device is
            // reported as incompatible.
            mFelicaResult = FelicaConstant.FelicaResult.ERROR_TERMINAL_INCOMPATIBLE;
            return;
        }

        // Felicaサポート機種かどうか確認し、確認結果を保存する
        if (FelicaPreference.getIsFelicaSupported(mContext).equals(XorStringDecoder.lastIndexOf(1083, ""))) {
            // The support flag is cached in preferences. The library is asked only while the
            // stored value equals this decoded marker, and the answer is written back.
            boolean isSupported = Felica.isFelicaSupported();
            FelicaPreference.setIsFelicaSupported(mContext, isSupported);
            // Felicaサポート外機種である場合はエラー
            if (!isSupported) {
                mFelicaResult = FelicaConstant.FelicaResult.ERROR_TERMINAL_INCOMPATIBLE;
                return;
            }
        }

        // The two version calls are only probes: their return values are discarded, and only a
        // thrown exception changes the result. Type 151 maps to ERROR_INVALID_APP and anything
        // else maps to ERROR_ACCESS.
        try {
            // Felica通信ライブラリのバージョンを確認
            Felica.getMFCVersion(mContext);
            // ウォレットライブラリのバージョンを確認
            Felica.getMfiClientVersion(mContext);

        } catch (FelicaException e) {
            if (e.getType() == 151) {
                // APPINFOエラー
                mFelicaResult = FelicaConstant.FelicaResult.ERROR_INVALID_APP;
            } else {
                mFelicaResult = FelicaConstant.FelicaResult.ERROR_ACCESS;
            }
        }
    }

    /**
     * ウォレットライブラリとWalletアプリのバージョンチェックを行う
     */
    private void checkWalletVersion() {
        try {
            String mfiClientVersion = Felica.getMfiClientVersion(mContext);
            // Each comparison result is mapped in the same way: -1 gives ERROR_ACCESS, 0 gives
            // ERROR_VERSION, and any other value leaves NONE so operationMfi continues. The wallet
            // version passed in is null when the package is not found.
            int mfiCompareResult = AppUtils.compareVersion(mfiClientVersion, FelicaConstant.CHECK_MFI_VERSION);
            // Walletアプリのバージョンチェック
            int walletCompareResult = AppUtils.compareVersion(getWalletApplicationVersionName(),
                    FelicaConstant.CHECK_WALLET_APP_VERSION);

            // 比較結果が-1の場合はアクセスエラー、0の場合はバージョンエラーとする
            if (mfiCompareResult == -1 || walletCompareResult == -1) {
                mFelicaResult = FelicaConstant.FelicaResult.ERROR_ACCESS;
            } else if (mfiCompareResult == 0 || walletCompareResult == 0) {
                mFelicaResult = FelicaConstant.FelicaResult.ERROR_VERSION;
            }
        } catch (FelicaException e) {
            if (e.getType() == 151) {
                // APPINFOエラー
                mFelicaResult = FelicaConstant.FelicaResult.ERROR_INVALID_APP;
            } else {
                mFelicaResult = FelicaConstant.FelicaResult.ERROR_ACCESS;
            }
        }
    }

    /**
     * Felicaサービスをクローズする
     */
    private void closeFelica() {
        try {
            mFelica.close();
            // Closing steps the status back to ACTIVATED, so a later teardown inactivates without
            // closing again. A failure overwrites whatever result was set before with
            // ERROR_STATUS.
            mFelicaStatus = FelicaConstant.FelicaStatus.ACTIVATED;
        } catch (FelicaException e) {
            mFelicaResult = FelicaConstant.FelicaResult.ERROR_STATUS;
        }
    }

    /**
     * FeliCa操作完了時の通知処理
     */
    private synchronized void completeNotice() {
        // すでに処理が中断されていれば処理を行わない
        if (mDisposable == null) {
            // mDisposable is null once a run has already been notified or disposed. A second call,
            // for example an abort after completion, therefore neither tears down nor notifies
            // again.
            return;
        }

        // 状態に合わせて、非アクティブ化、コネクションを切断
        switch (mFelicaStatus) {
            case SERVICE_CONNECTED:
                mFelicaServiceConnection.disconnect(mContext);
                break;
            case OPENED:
                closeFelica();
                inactivate();
                mFelicaServiceConnection.disconnect(mContext);
                break;
            case ACTIVATED:
                inactivate();
                mFelicaServiceConnection.disconnect(mContext);
                break;
        }

        // Felicaが成功していた場合のみ、サービスリストにFelicaダミーデータを追加
        if (mFelicaResult == FelicaConstant.FelicaResult.SUCCESS) {
            // The extra installed entry with the FeliCa service ID marks a successful run. It is
            // appended after all the service entries.
            FelicaCardData felicaDummyCardData
                    = new FelicaCardData(FelicaConstant.FELICA_SERVICE_ID_FELICA, true, 0L, false);
            mServiceDataList.add(felicaDummyCardData);
        }

        // SE Typeが特定の値でアクセス系のエラーが発生した場合はコントロールクラスへ通知
        if (FelicaPreference.getWalletSeType(mContext).equals(TimerTextHelper.insert("", 3363))
                && (mFelicaResult == FelicaConstant.FelicaResult.ERROR_ACCESS
                || mFelicaResult == FelicaConstant.FelicaResult.ERROR_ACCESS_TIMEOUT
                || mFelicaResult == FelicaConstant.FelicaResult.ERROR_INVALID_APP)) {
            // This callback fires before onComplete, and only for access, timeout and invalid-app
            // errors while the stored SE type still equals the decoded value. mCompleteListener
            // must already be set, because it is used without a null check.
            mCompleteListener.onCatchErrorBeforeGetSeType();
        }

        // 読み込み中フラグを下す
        mIsLoadRunning = false;

        // タイムアウト処理を中止する
        if (mDisposable != null) {
            // タイムアウトの場合はdisposeしない
            if (mFelicaResult != FelicaConstant.FelicaResult.ERROR_ACCESS_TIMEOUT) {
                // After a timeout the stream has already ended with an error, so dispose is
                // skipped. The field is cleared in every case.
                mDisposable.dispose();
            }
            mDisposable = null;
        }

        // コントロールクラスへFeliCa読み込み完了を通知
        mCompleteListener.onComplete(mFelicaResult, mServiceDataList);
        // 本クラス及び接続ステータス等初期化
        mFelicaStatus = FelicaConstant.FelicaStatus.NONE;
        // 読み込み結果ステータスを初期化
        mFelicaResult = FelicaConstant.FelicaResult.NONE;
    }

    /**
     * ログ用エラーメッセージを取得する
     *
     * @param felicaException 発生した例外
     * @return エラーメッセージ
     */
    private String getErrorMessage(FelicaException felicaException) {
        try {
            StringBuilder error = new StringBuilder();
            // The message is the exception text followed by the descriptions looked up for its ID
            // and type. A key missing from a map appends the text "null".
            error.append(felicaException);
            error.append(XorStringDecoder.lastIndexOf(4, ""));
            error.append(FelicaConstant.FELICA_ERROR_ID_MAP.get(felicaException.getID()));
            error.append(XorStringDecoder.lastIndexOf(43, ""));
            error.append(FelicaConstant.FELICA_ERROR_TYPE_MAP.get(felicaException.getType()));

            // statusflag1、statusflag2を付加するのはステータスID：5/6/9/11/13の場合のみ
            StringBuilder flag = new StringBuilder();
            // Status flags are appended only for IDs 5, 6, 9, 11 and 13. Other IDs give the
            // message without them.
            if (felicaException.getID() == 5 || felicaException.getID() == 6 ||
                    felicaException.getID() == 9 || felicaException.getID() == 11 || felicaException.getID() == 13) {
                flag.append(XorStringDecoder.lastIndexOf(31, ""));
                flag.append(felicaException.getStatusFlag1());
                flag.append(XorStringDecoder.lastIndexOf(-19, ""));
                flag.append(felicaException.getStatusFlag2());
            }
            return error.append(flag).toString();
        } catch (ArrayIndexOutOfBoundsException e) {
            // An out-of-range index while building the message yields null instead of a partial
            // message.
            return null;
        }
    }

    /**
     * Walletアプリのバージョン名を取得する
     *
     * @return 取得したWalletアプリのバージョン
     */
    private String getWalletApplicationVersionName() {
        // The result stays null when the package is missing or the info is null, and
        // checkWalletVersion passes that null straight to compareVersion.
        String walletVersionName = null;
        try {
            PackageManager packageManager = mContext.getPackageManager();
            PackageInfo packageInfo;
            // API 33以上はPackageInfoFlagsを指定する
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                packageInfo = packageManager.getPackageInfo(FelicaConstant.PACKAGE_NAME_WALLET,
                        BackCallbackRegistry.packageInfoFlags());
            }else{
                packageInfo = packageManager.getPackageInfo(FelicaConstant.PACKAGE_NAME_WALLET, PackageManager.GET_META_DATA);
            }
            if (packageInfo != null) {
                walletVersionName = packageInfo.versionName;
            }
        } catch (PackageManager.NameNotFoundException e) {
            // エラー処理無し
        }
        return walletVersionName;
    }

    /**
     * Felicaライブラリを非アクティベート化する。
     */
    private void inactivate() {
        try {
            mFelica.inactivateFelica();
            // Inactivation steps the status back to SERVICE_CONNECTED, so completeNotice then only
            // disconnects. On failure the status stays unchanged and ERROR_STATUS is set.
            mFelicaStatus = FelicaConstant.FelicaStatus.SERVICE_CONNECTED;
        } catch (FelicaException e) {
            mFelicaResult = FelicaConstant.FelicaResult.ERROR_STATUS;
        }
    }

    /**
     * Felicaサービスをオープンする
     */
    private void openFelica() {
        try {
            mFelica.open();
            // OPENED tells completeNotice to close before inactivating.
            mFelicaStatus = FelicaConstant.FelicaStatus.OPENED;
        } catch (FelicaException e) {
            // Either branch sets a non-NONE result, so the caller stops. A format violation ends
            // as SUCCESS with the zero-balance list, and any other error ends as ERROR_READ.
            mFelicaResult = checkFormatError(e) ? FelicaConstant.FelicaResult.SUCCESS
                    : FelicaConstant.FelicaResult.ERROR_READ;
        }
    }

    /**
     * MFC操作処理一覧
     * 共通ポイントサービスの残高を読み込む
     */
    private void operationMfc() {
        // Opens once, then for each common-point service with a known format selects by system
        // code alone and reads it with card position 1. The first non-NONE result ends the loop,
        // and services missing from the format map are skipped.
        openFelica();
        if (mFelicaResult != FelicaConstant.FelicaResult.NONE) {
            return;
        }

        for (String serviceId : FelicaConstant.FELICA_COMMON_SERVICE_ID_LIST) {
            FelicaCardDataFormat format = FelicaConstant.FELICA_SERVICE_CODE_MAP.get(serviceId);
            if (format != null) {
                select(format.getSystemCode(), null);
                if (mFelicaResult != FelicaConstant.FelicaResult.NONE) {
                    return;
                }
                read(serviceId, format, 1);
                if (mFelicaResult != FelicaConstant.FelicaResult.NONE) {
                    return;
                }
            }
        }
    }

    /**
     * MFI操作処理一覧
     */
    private void operationMfi() {
        try {
            // ウォレットライブラリのオブジェクトを取得
            mMfiClient = mFelica.getMfiClient();
        } catch (MfiClientException e) {
            // Without a wallet client no wallet step can run, so the run ends as ERROR_ACCESS.
            mFelicaResult = FelicaConstant.FelicaResult.ERROR_ACCESS;
            return;
        }

        // 保存済みのSE Typeが特定の値の場合はSE情報を取得する
        if (FelicaPreference.getWalletSeType(mContext).equals(TimerTextHelper.insert("", 1))) {
            // SE information is fetched only while the stored SE type equals this decoded value. A
            // failed fetch leaves the result NONE, so the run goes on.
            readSeInfo();
            if (mFelicaResult != FelicaConstant.FelicaResult.NONE) {
                return;
            }
        }

        // ウォレットライブラリを使うAPI群を呼び出す前に利用規約への同意を確認する
        if (!FelicaPreference.getIsAgreedShowingWalletInfo(mContext)) {
            // Consent is checked before any version or card query through the wallet library.
            mFelicaResult = FelicaConstant.FelicaResult.FELICA_SHOW_DISAGREE;
            return;
        }

        // ウォレットライブラリのバージョンチェック
        checkWalletVersion();
        if (mFelicaResult != FelicaConstant.FelicaResult.NONE) {
            return;
        }

        // 交通系ICカード情報の読み込み
        readTransportService();
        if (mFelicaResult != FelicaConstant.FelicaResult.NONE) {
            return;
        }

        // This inactivation is possible because readTransportService has already closed anything
        // it opened. It leaves the status at SERVICE_CONNECTED, ready for finished() to activate
        // again with the MFC permit.
        inactivate();
    }

    /**
     * サービスIDから残高を読み込む。
     *
     * @param serviceId    読み込むサービスID
     * @param format       サービスのデータフォーマット
     * @param cardPosition カード位置
     */
    private void read(String serviceId, FelicaCardDataFormat format, int cardPosition) {
        final int FELICA_BLOCK_COUNT = 6;
        FelicaConverter converter = new FelicaConverter(mContext);

        // ブロックリストの入力（読み出しのみ）
        BlockList readBlockList = new BlockList();

        // For the FELICA_SERVICE_ID_WAON service, blocks 0 to 5 of its service code are read.
        // Every other service reads the single block number given by its format.
        if (FelicaConstant.FELICA_SERVICE_ID_WAON.equals(serviceId)) {
            // WAONは6ブロック分取得する
            for (int i = 0; i < FELICA_BLOCK_COUNT; i++) {
                readBlockList.add(new Block(format.getServiceCode(), i));
            }
        } else {
            readBlockList.add(new Block(format.getServiceCode(), format.getBlockNo()));
        }

        Data[] iDmBlockData;
        boolean isInstall;
        try {
            // A missing service (ID 5, type 11) is recorded as not installed with null data and
            // the caller's loop continues. Any other error stops the run with ERROR_READ.
            iDmBlockData = mFelica.read(readBlockList);
            isInstall = true;
        } catch (FelicaException e) {
            // ステータスコード5、ステータスコード種別11：該当サービスが存在しない場合
            if (e.getID() == 5 && e.getType() == 11) {
                // 該当サービスのデータが存在しない、だが取り出し処理は中断しない
                iDmBlockData = null;
                isInstall = false;
            } else {
                mFelicaResult = FelicaConstant.FelicaResult.ERROR_READ;
                return;
            }
        }
        // 読み込み結果をリストに追加する
        FelicaCardData cardData = new FelicaCardData(serviceId, isInstall,
                converter.convertBalance(serviceId, iDmBlockData, format), cardPosition == 0);
        mServiceDataList.add(cardData);
    }

    /**
     * 全てのサービスデータを読み込む。
     */
    private void readFelicaData() {
        // FeliCaサービスにバインディングされていなければ、バインディングを実行し、
        // 失敗した場合は読み込み失敗するため、終了
        if (mFelicaStatus == FelicaConstant.FelicaStatus.NONE
                && !mFelicaServiceConnection.connect(mContext)) {
            mFelicaResult = FelicaConstant.FelicaResult.ERROR_ACCESS;
            completeNotice();
            return;
        }
        mServiceDataList = new ArrayList<>();

    }

    /**
     * ウォレットライブラリから実行環境を取得する
     */
    private void readSeInfo() {
        SeInfo seInfo;
        try {
            // On failure the method returns with the result still NONE. On success the SE type is
            // stored and reported before it is compared.
            seInfo = mMfiClient.getSeInformation();
        } catch (MfiClientException e) {
            // 取得失敗時は何もせず終了する
            return;
        }
        String seType = seInfo.getSeType();
        FelicaPreference.setWalletSeType(mContext, seType);
        // SE Typeの取得に成功したことをコントロールクラスへ通知する
        mCompleteListener.onGetSeType();

        if (seType.equals(XorStringDecoder.lastIndexOf(4, ""))) {
            // This SE type ends the run as ERROR_TERMINAL_INCOMPATIBLE.
            mFelicaResult = FelicaConstant.FelicaResult.ERROR_TERMINAL_INCOMPATIBLE;
        }
    }

    /**
     * 交通系ICカード情報を取得する。
     */
    private void readTransportService() {
        HashMap<String, LocalPartialCardInfo[]> infos = new HashMap<>();
        try {
            // If the call throws, the format-violation check decides between SUCCESS with
            // zero-balance entries and ERROR_READ.
            infos = mMfiClient.getLocalPartialCardInfoList(FelicaConstant.FELICA_TRANSPORT_SERVICE_ID_LIST);
        } catch (MfiClientException e) {
            // 形式違反エラーかどうかを確認
            mFelicaResult = checkFormatError(e) ? FelicaConstant.FelicaResult.SUCCESS
                    : FelicaConstant.FelicaResult.ERROR_READ;
            return;
        }
        // The library is opened only when the wallet returned at least one entry. The close at the
        // end uses the inverted condition, so every open here has a matching close.
        if (infos != null && !infos.isEmpty()) {
            // 電子マネー読み込み操作群呼び出し
            openFelica();
        }
        if (mFelicaResult != FelicaConstant.FelicaResult.NONE) {
            return;
        }

        for (String serviceId : FelicaConstant.FELICA_TRANSPORT_SERVICE_ID_LIST) {
            FelicaCardDataFormat format = FelicaConstant.FELICA_SERVICE_CODE_MAP.get(serviceId);
            // With a null map every service is skipped, and no entries are added.
            if (format == null || infos == null) {
                continue;
            }

            LocalPartialCardInfo[] partialCardInfoList = infos.get(serviceId);
            // Each card the wallet lists for a service is selected by its card ID and read
            // separately, so one service can produce several entries.
            if (partialCardInfoList != null && partialCardInfoList.length != 0) {
                for (LocalPartialCardInfo info : partialCardInfoList) {
                    select(format.getSystemCode(), info.getCid());
                    if (mFelicaResult != FelicaConstant.FelicaResult.NONE) {
                        return;
                    }
                    read(serviceId, format, info.getCardPosition());
                    if (mFelicaResult != FelicaConstant.FelicaResult.NONE) {
                        return;
                    }
                }
            } else {
                // ウォレットへのインストール有無がとれなかった場合の処理
                StringBuilder message = new StringBuilder();
                message.append(TimerTextHelper.insert("", 85));
                message.append(serviceId);
                MascotLog.debug(message.append(TimerTextHelper.insert("", 3)).toString());
                // A service the wallet did not report still gets a not-installed, zero-balance
                // entry with the last flag true.
                mServiceDataList.add(new FelicaCardData(serviceId, false, 0L, true));
            }
        }

        if (infos == null || infos.isEmpty()) {
            return;
        }
        closeFelica();
    }

    /**
     * カードを選択する。
     *
     * @param systemCode システムコード
     * @param cardId     カードID
     */
    private void select(int systemCode, String cardId) {
        try {
            // A null or empty card ID selects by system code only, as operationMfc does.
            if (TextUtils.isEmpty(cardId)) {
                mFelica.select(systemCode);
            } else {
                mFelica.select(systemCode, cardId);
            }
        } catch (FelicaException e) {
            mFelicaResult = FelicaConstant.FelicaResult.ERROR_READ;
        }
    }

    /**
     * 読み込み中止処理
     *
     * @param canStartNext true:ABORT_INITとして中止する,false:ABORTとして中止する
     */
    public void abortReadFelicaData(boolean canStartNext) {
        // An already set ABORT_INIT is never downgraded to ABORT. When no run is pending,
        // completeNotice returns early and the abort value stays in mFelicaResult.
        if (canStartNext) {
            mFelicaResult = FelicaConstant.FelicaResult.ABORT_INIT;
        } else {
            // ABORT_INITが設定済みの場合は状態を変化させない
            if (mFelicaResult != FelicaConstant.FelicaResult.ABORT_INIT) {
                mFelicaResult = FelicaConstant.FelicaResult.ABORT;
            }
        }
        completeNotice();
    }

    @Override
    public void errorOccurred(int id, String errorMessage, AppInfo appInfo) {
        // エラーIDに応じたエラー文字列を組み立てる（出力はしない）
        StringBuilder error = new StringBuilder();
        // The assembled text is not used: every error ID ends the run as ERROR_READ.
        switch (id) {
            case 1:
                error.append("");
                error.append(TimerTextHelper.insert("", 11));
                break;
            case 3:
                error.append("");
                error.append(TimerTextHelper.insert("", -78));
                break;
            case 4:
                error.append("");
                error.append(TimerTextHelper.insert("", 83));
                break;
            case 7:
                error.append("");
                error.append(TimerTextHelper.insert("", 133));
                break;
            case 8:
                error.append("");
                error.append(TimerTextHelper.insert("", 21));
                break;
            case 9:
                error.append("");
                error.append(TimerTextHelper.insert("", 48));
                break;
            default:
                error.append("");
                error.append(TimerTextHelper.insert("", -8));
                break;
        }

        mFelicaResult = FelicaConstant.FelicaResult.ERROR_READ;
        completeNotice();
    }

    @Override
    public void finished() {
        // Activation succeeded, so the status becomes ACTIVATED and any teardown must inactivate.
        mFelicaStatus = FelicaConstant.FelicaStatus.ACTIVATED;
        String permit = null;
        if (mPermit == null) {
            mFelicaResult = FelicaConstant.FelicaResult.ERROR_ACCESS;
            completeNotice();
            return;
        }
        if (NetworkEnvironment.isProductionOrFtEnvironment()) {
            permit = FelicaConstant.FELICA_MFC_PERMIT_FOR_MARKET;
        } else {
            permit = FelicaConstant.FELICA_MFC_PERMIT_FOR_TEST;
        }

        // This is a two-phase dispatch. With the decoded permit, wallet operations run and
        // activate() starts a second activation whose finished() takes the else branch. A permit
        // matching neither case leaves the run to the timeout or an abort.
        if (mPermit.equals(TimerTextHelper.insert("", -20))) {
            // ウォレットライブラリに対する操作
            operationMfi();
            if (mFelicaResult != FelicaConstant.FelicaResult.NONE) {
                completeNotice();
                return;
            }
            activate(permit);
        } else {
            // Felicaライブラリに対する操作
            if (mPermit.equals(permit)) {
                operationMfc();
                if (mFelicaResult != FelicaConstant.FelicaResult.NONE) {
                    completeNotice();
                    return;
                }
                // SUCCESS is set only after every common-point read has left the result at NONE.
                mFelicaResult = FelicaConstant.FelicaResult.SUCCESS;
                completeNotice();
            }
        }
    }

    /**
     * FeliCa読み込み中かどうかを返す
     *
     * @return true:読み込み中 / false:読み込み中でない
     */
    public boolean isLoadRunning() {
        return mIsLoadRunning;
    }

    /**
     * FeliCaの読み込みが必要かどうか<br>
     * 1、Felicaの対応状況<br>
     * 2、SE Type<br>
     *
     * @return true=利用可能 / false=利用不可
     */
    public boolean isNeedFelicaData() {
        // Felica対応状況とSE Typeから判定
        boolean canUse = !FelicaPreference.getIsFelicaSupported(mContext).equals(TimerTextHelper.insert("", 5));
        // Reading is needed only when neither the stored support flag nor the stored SE type
        // equals its decoded marker.
        canUse = canUse && !FelicaPreference.getWalletSeType(mContext).equals(TimerTextHelper.insert("", 132));

        return canUse;
    }

    @Override
    public void onResult(boolean isSuccess, Felica felica) {
        // The status is set even on failure, so completeNotice disconnects the binding that was
        // attempted.
        mFelicaStatus = FelicaConstant.FelicaStatus.SERVICE_CONNECTED;
        if (isSuccess) {
            // Felicaオブジェクトを受け取る
            mFelica = felica;
            // The first activation always uses this decoded permit, which decides whether
            // activate() checks the device first.
            activate(XorStringDecoder.lastIndexOf(-89, ""));
        } else {
            // エラー処理
            mFelicaResult = FelicaConstant.FelicaResult.ERROR_ACCESS;
            completeNotice();
        }
    }

    /**
     * FeliCa読み込み結果を通知するリスナーを設定する。
     *
     * @param listener FeliCa読み込み結果を通知するリスナー
     */
    public void setCompleteListener(FelicaAccessCompleteListener listener) {
        try {
            mCompleteListener = listener;
        } catch (ArrayIndexOutOfBoundsException e) {
        }
    }

    /**
     * FeliCa読み込み時のタイムアウト監視を開始する。
     */
    public void startObserveFelicaReadTimeOut() {
        mIsLoadRunning = true;
        // readFelicaData runs on a new thread and never uses the emitter, so the stream emits
        // nothing and does not complete. If completeNotice disposes it first, for example 5 s in,
        // the 12-second timeout never fires; otherwise onError reports ERROR_ACCESS_TIMEOUT on the
        // main thread.
        Observable.create(emitter -> readFelicaData())
                //タイムアウトの設定
                .timeout(12L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnDispose(() -> mDisposable = null)
                .subscribeOn(Schedulers.newThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Storing the handle is what lets completeNotice's guard treat the run as
                        // pending.
                        mDisposable = disposable;
                    }

                    @Override
                    public void onNext(Object o) {
                        // 何もしない
                    }

                    @Override
                    public void onError(Throwable e) {
                        // タイムアウトとして扱う
                        mFelicaResult = FelicaConstant.FelicaResult.ERROR_ACCESS_TIMEOUT;
                        // The timeout ends the run from the main thread, even if library callbacks
                        // could still arrive afterwards. The guard in completeNotice then ignores
                        // any later notice.
                        completeNotice();
                    }

                    @Override
                    public void onComplete() {
                        // 何もしない
                    }
                });
    }

    /** Dispose action of the read observable (ActionRouter index 1): forgets the subscription. */
    public static void clearDisposable(FelicaController controller) {
        // Clearing the field has the same effect as the doOnDispose action: any later
        // completeNotice returns without notifying.
        controller.mDisposable = null;
    }

    /** Static entry point of the shared callback LibraryCallbackAdapter (kind 21): the read that startObserveFelicaReadTimeOut subscribes. */
    public static void runReadFelicaData(FelicaController controller, io.reactivex.rxjava3.core.ObservableEmitter<Object> emitter) {
        // The emitter is ignored, as in the lambda passed to Observable.create.
        controller.readFelicaData();
    }
}
