/*
 * Drives a room-themed dream screen on top of DreamBaseService. It supplies the dream_room layout
 * and the room analytics type, and starts the character, clock and whole-screen animations through
 * the shared animation controller. DreamInfoPreference settings decide whether the date, weather
 * content and battery readout appear. initDisplayView sets up the window image, date, voice timer,
 * day name and battery views. It requests content data only when agreement and the room weather
 * setting are both on. refreshView updates the weather icon, restarts the window animation,
 * schedules the next refresh and redraws the day name.
 */
package com.ixvano.android.mascot.dream;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.analytics.AnalyticsEnum;

/**
 * 部屋ドリーム
 */
public class DreamRoomService extends DreamBaseService {
    private final static String CLASS_TAG = "";
    private final static boolean DEBUG = false;

    @Override
    public AnalyticsEnum.DappDreamType getTypeParam() {
        // Reports this dream as the room type for analytics.
        return AnalyticsEnum.DappDreamType.DAPP_DREAM_TYPE_ROOM;
    }

    @Override
    public void setupAnimation() {
        // キャラクターアニメーション
        setupCharaAnimation();
        // 時計アニメーション
        setupClockAnimation();
        // 画面全体のアニメーション
        setupAllTranslationAnimation();
    }

    /**
     * キャラクターアニメーション
     */
    private void setupCharaAnimation() {
        ImageView charaView = findViewById(R.id.dream_chara);
        // The balloon and balloon-text views are looked up only in this branch, so the plain
        // overload below never touches them.
        if (DreamUtil.isEnableAlwaysVoiceConfig(getApplicationContext()) || !isAgreement()) {
            // 話しかけ設定ON、またはsorryの場合、吹き出し・テキストを設定する
            TextView speechBalloonText = null;
            FrameLayout speechBalloon = (FrameLayout) findViewById(R.id.dream_balloon);
            speechBalloonText = (TextView) findViewById(R.id.dream_text_balloon);
            getAnimationController().startRoomCharaAnimation(charaView, speechBalloon, speechBalloonText);
        } else {
            // Only the character image is animated, with no speech balloon.
            getAnimationController().startRoomCharaAnimation(charaView);
        }
    }

    /**
     * 時計アニメーション
     */
    @Override
    public void setupClockAnimation() {
        // 時
        ImageView baseHour = findViewById(R.id.dream_clock_patapata_base_hour);
        TextView textHour = findViewById(R.id.dream_text_clock_hour);
        // 分
        ImageView baseMin = findViewById(R.id.dream_clock_patapata_base_min);
        TextView textMin = findViewById(R.id.dream_text_clock_min);

        getAnimationController().startRoomClockAnimation(baseHour, textHour, baseMin, textMin);
    }

    /**
     * 画面全体のアニメーション
     */
    private void setupAllTranslationAnimation() {
        // 変化を行いたいレイアウト
        FrameLayout containerRoom = (FrameLayout) findViewById(R.id.dream_container);

        // 画面全体のアニメーション
        getAnimationController().startAllTranslationAnimation(containerRoom);
    }

    /**
     * 窓アニメーションメイン処理
     */
    private void setupWindowAnimation() {
        // The view is cast to ImageView, so dream_room_window must be an ImageView in the layout
        // or a ClassCastException follows.
        View view = findViewById(R.id.dream_room_window);
        ImageView window = (ImageView) view;
        getAnimationController().startRoomWindowChangeAnimation(window);
    }

    @Override
    public int getLayoutId() {
        // Supplies the layout in which every view id looked up in this class is searched.
        return R.layout.dream_room;
    }

    /**
     * 日付を見せるか見せないかの設定を行う。
     */
    private void settingDayView() {
        View timeView = findViewById(R.id.dream_date);
        // If the layout has no date view, the setting is not read and nothing changes.
        if (timeView != null) {
            final  DreamInfoPreference dreamInfo = DreamInfoPreference.getInstance(getApplicationContext());
            // The room date setting picks visibility; GONE rather than INVISIBLE also frees the
            // space the date took.
            final boolean isAlwaysVoice = dreamInfo.getRoomDateConfig();
            if (isAlwaysVoice) {
                timeView.setVisibility(View.VISIBLE);
            } else {
                timeView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 時間帯に応じて窓の画像を設定する。
     */
    private void settingDayOrNight() {
        ImageView roomWindow = (ImageView) findViewById(R.id.dream_room_window);
        // A missing window view is skipped; otherwise DreamUtil supplies the image resource for
        // the current time of day.
        if(roomWindow != null){
            roomWindow.setImageResource(DreamUtil.getRoomWindowResource());
        }
    }

    @Override
    public void refreshView(final DreamWeatherInfo weatherInfo) {
        final Context applicationContext = getApplicationContext();
        final  DreamInfoPreference dreamInfo = DreamInfoPreference.getInstance(applicationContext);
        // The room weather setting is handed to updateWeatherIcon together with the weather info.
        final boolean isRoomWeather = dreamInfo.getRoomWeatherConfig();
        // 天気アイコンの更新
        updateWeatherIcon(weatherInfo, isRoomWeather);
        // 窓の天気アニメーション
        setupWindowAnimation();
        // 更新時間を送る
        setNextRefresh();
        // 曜日の表示
        setupDayName();
    }

    @Override
    public void initDisplayView() {
        // 天気情報の更新
        settingWeatherView();
        // 天気情報の表示制御
        // アプリ同意がされているか確認する。
        boolean isWeatherConfig = DreamUtil.isAgreement(getApplicationContext());
        // 部屋ドリームの天気表示設定
        final  DreamInfoPreference dreamInfo = DreamInfoPreference.getInstance(getApplicationContext());
        boolean isRoomWeatherConfig = dreamInfo.getRoomWeatherConfig();
        // Both must hold: agreement true but room weather off gives false, so no content data is
        // fetched, yet the remaining setup below still runs.
        isWeatherConfig = isWeatherConfig && isRoomWeatherConfig;
        if (isWeatherConfig) {
            // 天気情報の表示が有効な場合
            // 表示用データを取得する。
            getController().getContentData();
        }
        // 昼・夜の切り替え
        settingDayOrNight();
        // 日付の表示・非表示の設定
        settingDayView();
        // 話しかけタイマーの表示
        settingAlwaysVoiceView();
        // 曜日の表示
        setupDayName();
        // バッテリー表示の設定
        setupBatteryView();
    }

    @Override
    public void updateBattery(int chargePercent, boolean isCharging) {
        final  DreamInfoPreference dreamInfo = DreamInfoPreference.getInstance(getApplicationContext());
        boolean isRoomBattery = dreamInfo.getRoomBatteryConfig();
        // With the room battery setting off, neither text nor icon is touched and whatever was
        // shown before stays.
        if(! isRoomBattery){
            return;
        }
        // The raw percent is rounded by getRoundPercent before display, and the text shows only
        // the number.
        int rounded = getRoundPercent(chargePercent);
        TextView roomBatteryNum = (TextView) findViewById(R.id.dream_text_battery_percent_num);
        if (roomBatteryNum != null) {
            roomBatteryNum.setText(String.valueOf(rounded));
        }
        // 充電かどうか
        int batteryResource = 0;
        // Charging selects battery_on, otherwise battery_off; the icon is set only if its view
        // exists.
        if (isCharging) {
            // 充電
            batteryResource = R.drawable.battery_on;
        } else {
            // 未充電
            batteryResource = R.drawable.battery_off;
        }
        ImageView batteryIcon = (ImageView) findViewById(R.id.dream_battery_icon);
        if (batteryIcon != null) {
            batteryIcon.setImageResource(batteryResource);
        }
    }

    @Override
    public boolean isSkyDream(){
        // Always false for the room dream, unlike a sky dream.
        return false;
    }
}
