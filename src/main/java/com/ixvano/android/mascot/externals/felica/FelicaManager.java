package com.ixvano.android.mascot.externals.felica;

import android.content.Context;

import com.ixvano.android.mascot.externals.felica.data.FelicaCardData;
import com.ixvano.android.mascot.externals.felica.mfc.FelicaAccessCompleteListener;
import com.ixvano.android.mascot.externals.felica.mfc.FelicaController;
import com.ixvano.android.mascot.home.manager.MinusOneManager;
import com.ixvano.android.mascot.pdcalog.OperationLogUtil;
import com.ixvano.android.mascot.top.ui.card.CardItemInfo;

import java.util.List;

public final class FelicaManager implements FelicaAccessCompleteListener {

    private static FelicaManager sManager;
    private final FelicaController mFelicaController;
    private final FelicaDataCache mFelicaDataCache;
    private static final String CLASS = "";

    public interface NotifyVisibleSwitchCallBack {

        void onNotifyVisibleSwitch();
    }

    private FelicaAccessResultCallback mFelicaAccessResultCallback = null;

    private NotifyVisibleSwitchCallBack mNotifyVisibleSwitchCallBack;

    //リクエストタイムを保持する変数
    private long mRequestTime = -1;

    // 再読み込みのトリガーを保持する変数
    private MinusOneManager.CardListGetFactor mTrigger = MinusOneManager.CardListGetFactor.FROM_OTHER;
    private final FelicaConverter mFelicaConverter;
    private final Context mContext;
    //ウォレットカードを更新するかのフラグ
    private boolean mIsUpdateWalletCard = false;
    private boolean mIsFelicaReadTarget = false;

    private FelicaManager(final Context context) {
        mFelicaController = new FelicaController(context);
        mFelicaController.setCompleteListener(this);
        mFelicaDataCache = new FelicaDataCache();
        mFelicaConverter = new FelicaConverter(context);
        mContext = context;
    }

    /**
     * {@link FelicaManager}のインスタンスを取得
     *
     * @return {@link FelicaManager}のインスタンス
     * Return {@link FelicaManager} instance
     */
    public static FelicaManager getInstance(final Context context) {
        if (null == sManager) {
            sManager = new FelicaManager(context);
        }
        return sManager;
    }

    /**
     * IsUpdateWalletCard
     *
     * @return mIsUpdateWalletCard
     */
    public boolean isUpdateWalletCard() {
        try {
            return mIsUpdateWalletCard;
        } catch (FelicaManager.Exception e) {
            return false;
        }
    }

    /**
     * mIsUpdateWalletCard
     *
     * @param isUpdateWalletCard ウォレットカード更新フラグ
     *                           wallet card update flag
     */
    public void setUpdateWalletCard(final boolean isUpdateWalletCard) {
        mIsUpdateWalletCard = isUpdateWalletCard;
    }

    /**
     * FeliCaデータ読み込み要求
     * 前回読み込みから10分未満かつ前回成功時は、強制でなければ読み込みを行わない。
     * FeliCa data reading request
     * If less than 10 minutes have passed since the previous successful read, nothing is read unless forced.
     *
     * @param isForce 読み込み強制フラグ true: 強制読み込み false: 非強制読み込み
     *                can force reading
     */
    public void requestLoadData(final boolean isForce) {
        if (!isNeedFelicaData()) {
            // Felica不要装置の場合は何もしない
            // Does nothing if the device does not need Felica
            return;
        }
        // キャッシュ有効期限は10分
        if (mFelicaDataCache.isCacheExpired(600000L) || FelicaConstant.FelicaResult.SUCCESS != getFelicaLastTimeResult() || isForce) {
            if (!mFelicaController.isLoadRunning()) {
                mRequestTime = System.currentTimeMillis();
                mFelicaController.startObserveFelicaReadTimeOut();
            }
        }
    }

    /**
     * 読み込み実行中かチェック。
     * check whether is reading
     *
     * @return true: 実行中 false: 非実行中 is reading
     */
    public boolean isLoadRunning() {
        return mFelicaController.isLoadRunning();
    }

    /**
     * 読み込みを中断する。
     * Abort reading
     *
     * @param isRetry 中断後に読み込みをするかどうかのフラグ true: する false: しない
     * whether to read after interrupting
     */
    public void abortLoadData(final boolean isRetry) {
        if (isLoadRunning()) {
            mRequestTime = System.currentTimeMillis();
            mFelicaController.abortReadFelicaData(isRetry);
        }
    }

    /**
     * 読み込み契機を設定。
     * Setting the read timing
     *
     * @param trigger CardListGetFactor
     *                読み込み契機
     *                Read timing
     */
    public void setReadTrigger(final MinusOneManager.CardListGetFactor trigger) {
        try {
            mTrigger = trigger;
        } catch (FelicaManager.Exception e) {
        }
    }

    /**
     * 読み込み契機を取得。
     * Getting the read timing
     *
     * @return CardListGetFactor
     * 読み込み契機
     * Read timing
     */
    public MinusOneManager.CardListGetFactor getReadTrigger() {
        return mTrigger;
    }

    /**
     * データ最終更新時間を取得
     * Get data last update time
     *
     * @return データ最終更新時間
     * Data last update time
     */
    public long getUpdateTime() {
        try {
            return mFelicaDataCache.getTimestamp();
        } catch (FelicaManager.Exception e) {
            return 0;
        }
    }

    /**
     * キャッシュ有効期限切れが強制再読込する場合
     * If the cache expiration period is forced to reload
     *
     * @return 強制再読込の場合true,それ以外false
     */
    public boolean isForceReload() {
        try {
            return mFelicaDataCache.isForceReload();
        } catch (FelicaManager.Exception e) {
            return false;
        }
    }

    /**
     * 現在キャッシュされているFelicaデータをカードアイテムリストに変換して返す
     * Returns the currently cached Felica data converted to a card item list
     *
     * @return List<CardItemInfo> カードアイテムリスト
     * Card item list
     */
    public List<CardItemInfo> getCardItemList() {
        return mFelicaConverter.covertItemInfoList(mFelicaDataCache.getCardDataList());
    }

    /**
     * このデバイスでFeliCaデータの取得が必要かを確認
     * Check if this device needs the FeliCa data
     *
     * @return true:FeliCaデータ要の時 false:不要の時
     * true: When FeliCa data is required false: When not required
     */
    public boolean isNeedFelicaData() {
        try {
            return mFelicaController.isNeedFelicaData();
        } catch (FelicaManager.Exception e) {
            return false;
        }
    }

    /**
     * FeliCa読み込み処理が完了した時コールさせる
     * Call back when the FeliCa reading processing is completed
     *
     * @param result   FelicaResult
     * @param dataList List<FelicaCardData> FeliCaデータリスト
     *                 Felica data list
     */
    @Override
    public void onComplete(final FelicaConstant.FelicaResult result, final List<FelicaCardData> dataList) {
        if (result == FelicaConstant.FelicaResult.ABORT_INIT) {
            // 初期化中断時は何もしない
            // Does nothing when aborted during initialization
            return;
        }

        if (result == FelicaConstant.FelicaResult.ABORT) {
            // 前回結果が未設定の場合のみ、リクエスト時刻を保持させる
            if (FelicaConstant.FelicaResult.NONE == getFelicaLastTimeResult()) {
                mFelicaDataCache.setTimestamp(mRequestTime);
            } else {
                // 実行結果を保持する
                mFelicaDataCache.setFelicaLastTimeResult(result);
            }
        } else {
            // Felicaデータ読み込み完了結果を保持
            List<FelicaCardData> felicaDataList = mFelicaConverter.addAncillaryForCashList(dataList);
            mFelicaDataCache.updateCache(felicaDataList, mRequestTime, result);

            // Wallet Card Log
            OperationLogUtil.outputReadWalletCardInfoLog(mContext);
        }

        if (null != mFelicaAccessResultCallback) {
            if (result != FelicaConstant.FelicaResult.ERROR_TERMINAL_INCOMPATIBLE) {
                mFelicaAccessResultCallback.onComplete();
            }
        } else {
            mIsUpdateWalletCard = true;
        }
    }

    public FelicaConstant.FelicaResult getFelicaLastTimeResult() {
        try {
            return mFelicaDataCache.getFelicaLastTimeResult();
        } catch (FelicaManager.Exception e) {
            return null;
        }
    }


    public boolean isFelicaReadTarget() {
        return this.mIsFelicaReadTarget;
    }

    public void setIsFelicaReadTarget(final boolean isFelicaReadTarget) {
        this.mIsFelicaReadTarget = isFelicaReadTarget;
    }

    public void registerCallback(FelicaAccessResultCallback callback) {
        mFelicaAccessResultCallback = callback;
    }

    public void removeCallback() {
        try {
            mFelicaAccessResultCallback = null;
        } catch (FelicaManager.Exception e) {
        }
    }

    /**
     * NotifyVisibleSwitchCallBack
     *
     * @param callBack NotifyVisibleSwitchCallBack
     */
    public void setNotifyVisibleSwitchCallBack(final NotifyVisibleSwitchCallBack callBack) {
        mNotifyVisibleSwitchCallBack = callBack;
    }

    @Override
    public void onGetSeType() {
        if (null != mNotifyVisibleSwitchCallBack) {
            mNotifyVisibleSwitchCallBack.onNotifyVisibleSwitch();
        }
    }

    @Override
    public void onCatchErrorBeforeGetSeType() {
        if (null != mNotifyVisibleSwitchCallBack) {
            mNotifyVisibleSwitchCallBack.onNotifyVisibleSwitch();
        }
    }

    public void clearFelicaCardDataList() {
        try {
            mFelicaDataCache.clearCache();
        } catch (FelicaManager.Exception e) {
        }
    }

    /** Error caught around the cache and controller calls. */
    public static class Exception extends RuntimeException {
    }
}
