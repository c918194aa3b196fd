package com.ixvano.android.mascot.aom.sm.viewmanager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Vibrator;
import android.os.VibratorManager;
import com.ixvano.android.mascot.alarm.AlarmSystemHelper;
import com.ixvano.android.mascot.aom.phonestate.PhoneStateManager;
import com.ixvano.android.mascot.aom.services.AomService;
import com.ixvano.android.mascot.aom.sm.datamanager.DataStatusManager;
import com.ixvano.android.mascot.aom.stack.PopupInformationStackManager;
import com.ixvano.android.mascot.aom.view.AomWindow;
import com.ixvano.android.mascot.aom.view.PopupListener;
import com.ixvano.android.mascot.aom.view.PopupView;
import com.ixvano.android.mascot.aom.view.PopupWindow;
import com.ixvano.android.mascot.chara.data.data.MascotContentManager;
import com.ixvano.android.mascot.chara.data.parser.Const;
import com.ixvano.android.mascot.chara.data.preferences.MascotEventData;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.chara.view.AbsMascotView;
import com.ixvano.android.mascot.chara.view.UserActivityListener;
import com.ixvano.android.mascot.frameworks.sm.AbsStatusManager;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import java.util.HashMap;

public class MascotViewStatusManager extends AbsStatusManager implements PopupListener, UserActivityListener {
    /**
     * イベントデータ
     */
    private MascotEventData          mEventData;
    /**
     * モード設定
     */
    private int                      mAomSettingValue    = 0;
    /**
     * 画面密度
     */
    private int                      mDensityDpi;
    /**
     * 画面表示モード
     */
    private int                      mAomViewMode        = 3;
    /**
     * 再読み込み要求情報
     */
    private boolean                  mNeedContentLoad    = false;
    /**
     * SubAOMウィンドウ
     */
    @SuppressLint("UseSparseArrays")
    HashMap<Integer, AomWindow>      mAomSubWindows      = new HashMap<>();
    /**
     * マスコットコントローラー
     */
    AbsMascotView                    mMascotController;
    /**
     * AOMウィンドウ
     */
    private AomWindow                mAomWindow;
    /**
     * ポップアップコントローラー
     */
    private PopupView              mMascotPopupController;
    /**
     * ポップアップウィンドウ
     */
    private PopupWindow              mPopupWindow;
    /**
     * マスコットコンテンツのデータ管理
     */
    private MascotContentManager     mDataProvider;
    /**
     * 電話状態制御
     */
    private PhoneStateManager        mPhoneStateManager  = null;
    /**
     * タップイベント情報
     */
    private MascotEventData          mTappedEventDataOnLock;
    /**
     * 初回表示制御フラグ
     */
    boolean                          mSentInitialEvent   = true;
    /**
     * AOM表示テクスト管理
     */
    private PopupInformationStackManager mPopupInformationStackManager = null;
    /**
     * 各表示対象のステータス値
     */
    private DataStatusManager mDataStatusManager;
    /**
     * マスコットコントローラーリスナー
     */
    private AbsMascotView.MascotControlListener   mMascotControlListener   = new AbsMascotView.MascotControlListener() {
        /**
         * 指定口パク画像の表示要求
         *
         * @param index
         *            指定した口パク画像のインデックス値
         * @param show
         *            口パク画像表示有無
         */
        @Override
        public void requestSpeachAnimationImage(int index, boolean show, int srcId) {
            (mAomWindow != null ? mAomWindow : mAomSubWindows.get(srcId)).onSpeachAnimationImage(index, show);
        }
    };

    public void pushPopupStack(Intent intent) {
        MascotEventData eventData = createEventDataFromIntent(intent, getContext());
        if (eventData.hasEvent()) {
            mPopupInformationStackManager.sortAndPush(eventData);
        }
    }

    /**
     * AOMサイズ・座標の再計算
     */
    public final void recreateAomWindowIfNeeded() {
        Context context = getContext();

        int densityDpi;
        if (Integer.parseInt("") != 0) {
            densityDpi = 1;
        } else {
            densityDpi = context.getResources().getConfiguration().densityDpi;
        }

        if (mDensityDpi != densityDpi) {
            int orientation   = Integer.parseInt("") != 0 ? 1 : mAomWindow.getOrientation();
            Rect currentRect   = null;
            if (Integer.parseInt("") == 0) {
                currentRect = mAomWindow.getCurrentRect();
            }
            if (Integer.parseInt("") == 0) {
                unregistTouchEventListener();
            }
            PopupWindow newPopupWindow = null;
            if (Integer.parseInt("") == 0) {
                mPopupWindow.dismiss();
            }
            if (Integer.parseInt("") == 0) {
                newPopupWindow = new PopupWindow(getContext());
            }
            if (Integer.parseInt("") == 0) {
                mPopupWindow = newPopupWindow;
            }
            PopupWindow tmpWindow = null;
            if (Integer.parseInt("") == 0) {
                tmpWindow = mPopupWindow;
            }
            if (Integer.parseInt("") == 0) {
                tmpWindow.updateWindowPosition(orientation, true, currentRect);
            }
            if (Integer.parseInt("") == 0) {
                tmpWindow = mPopupWindow;
            }
            if (Integer.parseInt("") == 0) {
                mMascotPopupController = tmpWindow.getAomMascotController();
            }
            AomWindow newAomWindow = null;
            if (Integer.parseInt("") == 0) {
                mAomWindow.dismiss();
            }
            if (Integer.parseInt("") == 0) {
                newAomWindow = new AomWindow(getContext(), mDataProvider, 0);
            }
            AomWindow tmpAomWindow = null;
            if (Integer.parseInt("") == 0) {
                tmpAomWindow = newAomWindow;
            }
            if (Integer.parseInt("") == 0) {
                mAomWindow = tmpAomWindow;
            }
            if (Integer.parseInt("") == 0) {
                tmpAomWindow = mAomWindow;
            }
            if (Integer.parseInt("") == 0) {
                tmpAomWindow.updateWindowPosition(orientation, true, currentRect);
            }
            if (Integer.parseInt("") == 0) {
                tmpAomWindow = mAomWindow;
            }
            boolean isEnabledScaling = false;
            if (Integer.parseInt("") == 0) {
                isEnabledScaling = mDataProvider.isEnabledScaling();
            }
            if (Integer.parseInt("") == 0) {
                tmpAomWindow.setEnabledScaling(isEnabledScaling);
            }
            if (Integer.parseInt("") == 0) {
                tmpAomWindow = mAomWindow;
            }
            if (Integer.parseInt("") == 0) {
                mMascotController = tmpAomWindow.getAomMascotController();
            }
            AbsMascotView tmpMascotController = null;
            AbsMascotView.MascotControlListener tmpListener = null;
            if (Integer.parseInt("") == 0) {
                tmpMascotController = mMascotController;
                tmpListener         = mMascotControlListener;
            }
            if (Integer.parseInt("") == 0) {
                tmpMascotController.setMascotControlListener(tmpListener);
            }
            if (Integer.parseInt("") == 0) {
                applyDispViewConfig(false, false);
            }
            if (Integer.parseInt("") == 0) {
                registTouchEventListener();
            }
            if (Integer.parseInt("") == 0) {
                startBehaviorControl();
            }
            startAnimationControl();
            mDensityDpi = densityDpi;
        }
    }

    /**
     * タッチイベントリスナー登録
     */
    public final void registTouchEventListener() {
        if (Integer.parseInt("") == 0) {
            mMascotPopupController.setPopupListener(this);
        }
        mMascotController.setUserActivityListener(this);
    }

    /**
     * AOMコントローラーのレイアウト更新
     */
    public final void requestLayoutAomWindow() {
        if (mAomWindow != null) {
            mAomWindow.getAomMascotController().requestLayout();
        }
    }

    /**
     * ポップアップコントローラーのレイアウト更新
     */
    public final void requestLayoutPopupWindow() {
        if (mPopupWindow != null) {
            mPopupWindow.getAomMascotController().requestLayout();
        }
    }

    /**
     * コンテンツ再読み込み要求の設定
     */
    public final void requestReload(boolean required) {
        try {
            mNeedContentLoad = required;
        } catch (ArrayOutOfBoundsException e) {
        }
    }

    /**
     * コンテンツデータに応じた監視対象の再設定
     */
    public final void resetContentsData() {
        int seed = TimerTextHelper.getSeed();
        String text = seed * 4 % seed != 0 ? XorStringDecoder.decodeString(124, "") : "";
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.decodeString(text, 71);
        }
        boolean isEnabledScaling = false;
        if (Integer.parseInt("") == 0) {
            isEnabledScaling = mDataProvider.isEnabledScaling();
        }
        if (Integer.parseInt("") == 0) {
            mAomWindow.setEnabledScaling(isEnabledScaling);
        }
        if (Integer.parseInt("") == 0) {
            mPhoneStateManager.resetTarget();
        }
        if (mDataProvider.hasHeadsetData()) {
            mPhoneStateManager.addTarget(3, 0);
        }
        if (mDataProvider.hasChargingData()) {
            mPhoneStateManager.addTarget(1, 0);
        }
        if (mDataProvider.hasCategoryEventData()) {
            mPhoneStateManager.addTarget(5, 1);
        }
        if (mDataProvider.hasBatteryTemperatureData()) {
            mPhoneStateManager.addTarget(2, 2);
        }
        if (mDataProvider.hasLightData()) {
            mPhoneStateManager.addTarget(4, 2);
        }
    }

    /**
     * AOM設定値変更時処理
     *
     * @param setting
     *            AOM設定値
     */
    public final void setAomSettingValue(int setting) {
        try {
            mAomSettingValue = setting;
        } catch (ArrayOutOfBoundsException e) {
        }
    }

    /**
     * ポップアップウィンドウ非表示
     */
    public final void setPopupWindowInvisible() {
        if (mPopupWindow != null) {
            if (shouldOutputPopupOperationLog() && mPopupWindow.isVisible()) {
                outputHidePopupOperationLog();
            }
            mPopupWindow.hide();
            mSentInitialEvent = true;
        }
    }

    /**
     * ポップアップウィンドウ表示
     */
    public final void setPopupWindowVisible() {
        try {
            setPopupWindowVisible(true);
        } catch (ArrayOutOfBoundsException e) {
        }
    }

    public void setReceivedPopTrigger(boolean received) {
        try {
            mPopupInformationStackManager.setReceivedPopTrigger(received);
        } catch (ArrayOutOfBoundsException e) {
        }
    }

    /**
     * 選択パターンを設定する。
     *
     * @param type
     *            選択パターン
     */
    public final void setSelectPattern(int type) {
        if (mMascotController != null) {
            mMascotController.setSelectPattern(type);
        }
    }

    /**
     * 初回表示フラグを設定
     *
     * @param sent
     *            初回表示フラグ
     */
    public final void setSentInitialEvent(boolean sent) {
        try {
            mSentInitialEvent = sent;
        } catch (ArrayOutOfBoundsException e) {
        }
    }

    /**
     * タップイベント情報の保持
     */
    public final void setTappedEventDataOnLock() {
        try {
            mTappedEventDataOnLock = mPopupInformationStackManager.getCurrentProvidedEvent();
        } catch (ArrayOutOfBoundsException e) {
        }
    }

    /**
     * AOMモード設定
     *
     * @param aomMode
     *            AOMモード
     */
    public final void setViewMode(int aomMode) {
        try {
            mAomViewMode = aomMode;
            changeShakeDetection();
            startWatchingPhoneState();
        } catch (ArrayOutOfBoundsException e) {
        }
    }

    /**
     * メインウィンドウ・サブウィンドウ非表示
     */
    public final void setWindowInvisible() {
        if (mAomWindow != null) {
            if (Integer.parseInt("") == 0) {
                mAomWindow.hide();
            }
            if (Integer.parseInt("") == 0) {
                changeShakeDetection();
            }
            if (Integer.parseInt("") == 0) {
                dismissAllSubWindow();
            }
            if (Integer.parseInt("") == 0) {
                stopWatchingPhoneState();
            }
            if (Integer.parseInt("") == 0) {
                mSentInitialEvent = true;
            }
        }
    }

    /**
     * ウィンドウ表示
     */
    public final void setWindowVisible() {
        try {
            setWindowVisible(true);
        } catch (ArrayOutOfBoundsException e) {
        }
    }

    public boolean shouldOutputPopupOperationLog() {
        int seed;
        int divisor;
        int key;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            key = 1;
        } else {
            seed = XorStringDecoder.getSeed();
            key = 17;
            divisor = seed;
        }
        XorStringDecoder.decodeString(key, seed * 3 % divisor != 0 ? XorStringDecoder.decodeString(57, "") : "");
        return canDrawOverlays() && mEventData.hasEvent() && AomService.getAomSetting(getContext()).getShowPopupSetting();
    }

    /**
     * SubAOMの表示依頼
     */
    public final void showSubAom() {
        int seed = TimerTextHelper.getSeed();
        String text = seed * 2 % seed != 0 ? TimerTextHelper.decodeString("", 93) : "";
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.decodeString(text, 6);
        }
        if (mAomViewMode != 0 && mAomViewMode != 2) {
            return;
        }
        if (5 <= mAomSubWindows.size()) {
            return;
        }
        int unique = AbsMascotView.createUniqueNumber();
        AomWindow aomWindow = null;
        if (Integer.parseInt("") == 0) {
            aomWindow = new AomWindow(getContext(), mDataProvider, unique);
        }
        HashMap<Integer, AomWindow> tmpMap = null;
        if (Integer.parseInt("") == 0) {
            tmpMap = mAomSubWindows;
        }
        if (Integer.parseInt("") == 0) {
            tmpMap.put(unique, aomWindow);
        }
        if (Integer.parseInt("") == 0) {
            aomWindow.updateWindowPosition(mAomWindow.getOrientation(), true, mAomWindow.getCurrentRect());
        }
        if (Integer.parseInt("") == 0) {
            aomWindow.show();
        }
        if (Integer.parseInt("") == 0) {
            aomWindow.setRandamWindowPosition(mAomWindow.getViewRect());
        }
        if (Integer.parseInt("") == 0) {
            updateEventData(Const.DEFAULT, "", "", "", 0, false, unique);
        }
        AbsMascotView aomMascotController = null;
        if (Integer.parseInt("") == 0) {
            aomMascotController = aomWindow.getAomMascotController();
        }
        if (Integer.parseInt("") == 0) {
            aomMascotController.setMascotControlListener(mMascotControlListener);
        }
        if (Integer.parseInt("") == 0) {
            aomMascotController = aomWindow.getAomMascotController();
        }
        if (Integer.parseInt("") == 0) {
            aomMascotController.updateAnimation(true);
        }
        if (Integer.parseInt("") == 0) {
            startAnimationControl(unique);
        }
        if (Integer.parseInt("") == 0) {
            startBehaviorControl(unique);
        }
        Vibrator v;
        if (Build.VERSION.SDK_INT >= 31) {
            Context context = getContext();
            int serviceSeed = 1;
            if (Integer.parseInt("") == 0) {
                serviceSeed = TimerTextHelper.getSeed();
            }
            String serviceName = serviceSeed * 2 % serviceSeed != 0 ? TimerTextHelper.decodeString("", 70) : "";
            if (Integer.parseInt("") == 0) {
                serviceName = TimerTextHelper.decodeString(serviceName, 3);
            }
            v = ((VibratorManager) context.getSystemService(serviceName)).getDefaultVibrator();
        } else {
            Context context = getContext();
            int serviceSeed = 1;
            if (Integer.parseInt("") == 0) {
                serviceSeed = TimerTextHelper.getSeed();
            }
            v = (Vibrator) context.getSystemService(TimerTextHelper.decodeString(serviceSeed * 5 % serviceSeed != 0
                    ? TimerTextHelper.decodeString("", 57) : "", 1435));
        }
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
            v.vibrate(AlarmSystemHelper.createOneShotVibration());
        } else {
            v.vibrate(500L);
        }
    }

    /**
     * アニメーション制御開始
     */
    public final void startAnimationControl() {
        if (mDataStatusManager != null && !mDataStatusManager.isNegativeContent()) {
            mMascotController.startAnimationControl();
        }
    }

    /**
     * 行動制御開始
     */
    public final void startBehaviorControl() {
        try {
            mMascotController.startBehaviorControl();
        } catch (ArrayOutOfBoundsException e) {
        }
    }

    /**
     * 連携アプリの起動
     */
    public final void startRelationalApplication(boolean isForce) {
        try {
            startRelationalApplication(isForce, false);
        } catch (ArrayOutOfBoundsException e) {
        }
    }

}
