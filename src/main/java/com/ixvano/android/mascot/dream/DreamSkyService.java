/*
 * Sky variant of the dream screen, filling in the base service's hooks to inflate the dream_sky
 * layout and show weather, date, battery, voice and day-name views, each gated by its sky-specific
 * preference. Cloud, voice and background animations are started through the shared animation
 * controller. initDisplayView sets up the views and may request fresh content from the controller.
 * refreshView takes weather info, updates the icon, swaps the background and redraws the day name.
 * updateBattery writes one rounded charge value into text, icon and progress bar.
 */
package com.ixvano.android.mascot.dream;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.analytics.AnalyticsEnum;

/**
 * ドリームサービスソラクラス
 */
public class DreamSkyService extends DreamBaseService {
    private static final boolean DEBUG = false;
    private static final String CLASS_TAG = "";

    @Override
    public void initDisplayView() {
        // 天気表示初期設定
        settingWeatherView();

        // 天気アイコン表示・設定
        boolean dispEnable = DreamInfoPreference.getInstance(getApplicationContext()).getSkyWeatherConfig();
        // Weather content is requested only when both the agreement check and the sky weather
        // setting pass; otherwise no request is made here.
        if (DreamUtil.isAgreement(getApplicationContext()) && dispEnable) {
            // 天気情報更新を行う。
            getController().getContentData();
        }

        // 日付表示初期設定
        settingDayView();

        // 残量表示初期設定
        setupBatteryView();

        // 常時音声認識表示初期設定
        settingAlwaysVoiceView();

        // 曜日背景表示初期設定
        setupDayName();
    }

    @Override
    public void refreshView(DreamWeatherInfo dreamWeatherInfo) {
        // 天気アイコン更新
        boolean dispEnable = DreamInfoPreference.getInstance(getApplicationContext()).getSkyWeatherConfig();
        // The word returned by the icon update feeds the background change, so the icon must be
        // updated before the background animation starts.
        String replaceWord = updateWeatherIcon(dreamWeatherInfo, dispEnable);
        // 曜日背景の切り替え
        setupBackgroundAnimation(replaceWord);
        setNextRefresh();
        setupDayName();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dream_sky;
    }

    @Override
    public void setupAnimation() {
        // 沸き立ちアニメーション開始
        setupVoiceCommandAnimation();
        // アニメーション設定(核雲、中雲、外雲)
        setupAllTranslationAnimation();
    }

    @Override
    public void setupClockAnimation() {
        // ソラドリームでは時計アニメーションなし
    }

    @Override
    public void updateBattery(final int percent, final boolean chargeFlag) {
        //  処理の頭でバッテリー振り分けチェック
        if (!DreamInfoPreference.getInstance(getApplicationContext()).getSkyBatteryConfig()) {
            // With the sky battery setting off, no battery view is touched, so they keep whatever
            // they showed before.
            return;
        }
        // バッテリー表示値四捨五入対応
        int roundPercent = getRoundPercent(percent);
        // バッテリーの残量表示
        TextView txtBattery = (TextView) findViewById(R.id.dream_text_battery_percent_num);
        // Each view lookup is null-checked, and a view missing from the layout is skipped without
        // error.
        if (txtBattery != null) {
            txtBattery.setText(String.valueOf(roundPercent));
        }
        // 残量アイコンの制御
        int batteryResId = chargeFlag ? R.drawable.battery_on : R.drawable.battery_off;
        ImageView batteryIcon = (ImageView) findViewById(R.id.dream_battery_icon);
        if (batteryIcon != null) {
            batteryIcon.setImageResource(batteryResId);
        }
        // プログレスバーの制御
        ProgressBar batteryProgress = (ProgressBar) findViewById(R.id.dream_battery_progress);
        if (batteryProgress != null) {
            batteryProgress.setProgress(roundPercent);
        }
    }

    @Override
    public boolean isSkyDream() {
        return true;
    }

    @Override
    public AnalyticsEnum.DappDreamType getTypeParam() {
        return AnalyticsEnum.DappDreamType.DAPP_DREAM_TYPE_SKY;
    }

    /**
     * ソラドリーム用
     * 曜日背景表示設定
     */
    private void setupBackgroundAnimation(final String replaceWord) {
        ImageView imageOld = (ImageView) findViewById(R.id.dream_background_current);
        ImageView imageNew = (ImageView) findViewById(R.id.dream_background_next);
        getAnimationController().startSkyBackgroundChangeAnimation(imageOld, imageNew, replaceWord);
    }

    /**
     * ソラドリーム用
     * 常時音声アニメーションを開始する
     */
    private void setupVoiceCommandAnimation() {
        // The voice animation starts only when both the agreement check and the always-voice
        // setting pass.
        if (!isAgreement() || !DreamUtil.isEnableAlwaysVoiceConfig(getApplicationContext())) {
            return;
        }
        FrameLayout aOLayout = (FrameLayout) findViewById(R.id.dream_balloon);
        TextView directionImage = (TextView) findViewById(R.id.dream_text_balloon);
        getAnimationController().startSkyVoiceCommandAnimation(aOLayout, directionImage);
    }

    /**
     * ソラドリーム用
     * 雲のアニメーションを開始する
     */
    private void setupAllTranslationAnimation() {
        FrameLayout dreamContainer = (FrameLayout) findViewById(R.id.dream_container);
        getAnimationController().startAllTranslationAnimation(dreamContainer);
    }

    /**
     * ソラドリーム用
     * 日付表示設定
     *
     */
    private void settingDayView() {
        // 日付のテキスト表示・設定
        View skyDate = findViewById(R.id.dream_date);
        // Visibility follows the sky date setting, using GONE rather than INVISIBLE so the hidden
        // date takes no layout space.
        if (skyDate != null) {
            boolean dateConfig = DreamInfoPreference.getInstance(getApplicationContext()).getSkyDateConfig();
            if (dateConfig) {
                skyDate.setVisibility(View.VISIBLE);
            } else {
                skyDate.setVisibility(View.GONE);
            }
        }
    }

}
