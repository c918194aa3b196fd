/*
 * Runs a screen-saver scene: it sizes and scales a fixed-size container to the screen, shows
 * weather, battery, the day name and either a microphone or an appeal button, and hands animations
 * and view refreshes to subclasses. On attach it inflates the subclass layout, sets the
 * orientation background, raises the process-wide started flag, builds the controller, animation
 * controller and handler, and registers a time-change receiver and a finish receiver with the
 * local broadcast manager; only then does it set up the views. Dreaming start triggers subclass
 * animation, and dreaming stop stops control and animation, clears pending handler work,
 * unregisters both receivers and nulls the shared fields. A handler runnable refreshes the view at
 * each next full hour, and a time-change broadcast triggers an immediate refresh. An orientation
 * change rebuilds the views without repeating init.
 */
package com.ixvano.android.mascot.dream;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.service.dreams.DreamService;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.WindowInsetsApiHelper;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ixvano.android.mascot.ApplicationContext;
import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.analytics.AnalyticsEnum;
import com.ixvano.android.mascot.analytics.StatisticsLog;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.dream.animation.DreamAnimationController;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.utils.pixel.PixelUtils;
import com.ixvano.android.mascot.utils.view.ClickControlManager;
import com.google.firebase.perf.transport.FirebasePerfTransportHelper;

import java.util.Calendar;
import java.util.Locale;

/**
 * ドリーム画面基本クラス
 */
public abstract class DreamBaseService extends DreamService implements DreamViewInterface {

    private static final String CLASS_TAG = "";
    private static final boolean DEBUG = false;

    /**
     * Process-wide flag shared by all instances; it is touched only through the synchronized
     * static accessors, set true on attach and false on detach.
     */
    private static boolean sIsStartedDreamService = false;

    /**
     * ドリーム画面を閉じる際に使用するアクション
     */
    public static final String ACTION_FINISH_DREAM_SERVICE = "";

    /**
     * 縦画面時の背景の幅（dip）
     */
    private static final int PORTRAIT_BACKGROUND_WIDTH = 600;
    /**
     * 縦画面時の背景の高さ（dip）
     */
    private static final int PORTRAIT_BACKGROUND_HEIGHT = 860;
    /**
     * 横画面時の背景の幅（dip）
     */
    private static final int LANDSCAPE_BACKGROUND_WIDTH = 1500;
    /**
     * 横画面時の背景の高さ（dip）
     */
    private static final int LANDSCAPE_BACKGROUND_HEIGHT = 700;
    /**
     * 縦画面で縦横比がWIDE_CHECK_RATIO以下の場合の基準サイズ（画面の高さに対する比率計算時に使用）
     */
    private static final int BASE_DIP_WIDE = 800;
    /**
     * 縦長画面の基準サイズ（画面の幅に対する比率計算時に使用）
     */
    private static final int BASE_DIP_PHONE = 360;
    /**
     * 横画面時の基準サイズ（画面の高さに対する比率計算時に使用）
     */
    private static final int BASE_DIP_LANDSCAPE = 640;
    /**
     * バッテリーMIN（0%）
     */
    private static final int BATTERY_MIN = 0;
    /**
     * バッテリーMAX（100%）
     */
    private static final int BATTERY_MAX = 100;

    /**
     * 画面の縦横比の判定閾値
     */
    private static final float WIDE_CHECK_RATIO = 1.76f;

    /**
     * 天気アイコン表示の遅延時間（ms）
     */
    private static final int SHOW_ICON_DELAY = 2500;

    /**
     * Read once in init from DreamUtil; gates weather code and temperature, the sky image choice,
     * temperature text and whether the mic or the use-appeal button is shown.
     */
    private boolean mIsAgreement = false;                       // 規約同意か
    /**
     * Recorded in initContentView and compared in onConfigurationChanged, so the views are rebuilt
     * only when the orientation really changes.
     */
    private int mOrientation;                                   // 画面方向
    /**
     * Created in init and nulled in onDreamingStopped; onConfigurationChanged treats null as the
     * not-running state.
     */
    private DreamController mController;                        // コントローラー
    private DreamAnimationController mAnimController;           // アニメーションコントローラー
    /**
     * Bound to the looper of the thread that ran init; it carries the hourly refresh and the
     * delayed weather-icon updates, and removeCallbacksAndMessages(null) clears both kinds at
     * once.
     */
    private Handler mHandler;                                   // 画面更新用ハンドラ
    /**
     * Both receivers are set to null after being unregistered, so a later stop skips unregistering
     * them a second time.
     */
    private BroadcastReceiver mChangeTimeReceiver;              // 時刻変更受信
    private BroadcastReceiver mFinishReceiver;                  // 終了要求受信

    /**
     * プロセス終了処理の遅延時間（ms）
     */
    private static final int DELAY_KILL_PROCESS = 200;
    /**
     * シンプルボイス起動の遅延時間（ms）
     */
    private static final int DELAY_LAUNCH_SIMPLE_VOICE = 100;

    /**
     * コンストラクタ
     */
    public DreamBaseService() {
        mIsAgreement = false;
        mChangeTimeReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if (TimerTextHelper.insert("", 465).equals(action)
                        || TimerTextHelper.insert("", 5).equals(action)) {
                    // Drops every pending runnable, including the hourly refresh and any delayed
                    // icon update, before redrawing, so stale work does not overwrite the fresh
                    // view.
                    mHandler.removeCallbacksAndMessages(null);
                    if (mController != null) {
                        // Uses the controller's weather info while it exists and passes null after
                        // the controller has been released.
                        refreshView(mController.getWeatherInfo());
                    } else {
                        refreshView(null);
                    }
                    // Restarts the subclass clock animation so it follows the changed time.
                    setupClockAnimation();
                }
            }
        };
        mFinishReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                // Only an action that compares equal here closes the dream; other actions
                // delivered by the filter are ignored.
                if (TimerTextHelper.insert("", 231).equals(action)) {
                    finish();
                }
            }
        };
    }

    /**
     * ドリームサービスが開始済みかを返す。
     *
     * @return status
     */
    public synchronized static boolean isStartedDreamService() {
        // Synchronized so callers on other threads see the value last written by attach or detach.
        return sIsStartedDreamService;
    }

    /**
     * ドリームサービスの開始状態を設定する。
     *
     * @param status 開始済みならtrue
     */
    private synchronized static void setDreamServiceStatus(boolean status) {
        sIsStartedDreamService = status;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // The layout must be set first, because the background lookup and every later findViewById
        // depend on it.
        setContentView(getLayoutId());

        setRoomBackgroundResource(getResources().getConfiguration().orientation);

        setDreamServiceStatus(true);

        // init runs before the view steps so the controller, animation controller, handler and
        // agreement flag exist when initContentView and the subclass initDisplayView run.
        init();
        initContentView();
        initDisplayView();
        // Sends the screen-saver shown event, tagged with the type the subclass reports.
        logSendDappDreamEvent();
    }

    @Override
    public void onDreamingStarted() {
        super.onDreamingStarted();

        // Animation starts only once dreaming begins, not when the window is attached.
        setupAnimation();
    }

    @Override
    public void onDreamingStopped() {
        super.onDreamingStopped();

        // Mirrors settingAlwaysVoiceView, which starts the always-voice recognition service only
        // on devices that are not HW voice devices.
        if (!DreamUtil.isHwVoiceDevice(getApplicationContext())) {
            mController.stopAlwaysVoiceRecognitionService();
        }

        mController.stopControl();
        mAnimController.stopAllAnimation();
        // Removing callbacks before the handler is nulled keeps the hourly refresh and delayed
        // icon updates from firing after teardown.
        mHandler.removeCallbacksAndMessages(null);

        LocalBroadcastManager manager = LocalBroadcastManager.
                getInstance(getApplicationContext());
        if (mChangeTimeReceiver != null) {
            manager.unregisterReceiver(mChangeTimeReceiver);
        }
        if (mFinishReceiver != null) {
            manager.unregisterReceiver(mFinishReceiver);
        }

        // After this, the getters return null and onConfigurationChanged returns early.
        mChangeTimeReceiver = null;
        mFinishReceiver = null;
        mHandler = null;
        mController = null;
        mAnimController = null;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Nothing is rebuilt when the controller is absent, that is before init or after dreaming
        // stopped.
        if (mController == null) {
            return;
        }

        // For example, portrait to landscape stops animations, re-inflates the layout, sets the
        // landscape room image, recomputes size and scale, lets the subclass set up its views
        // again and restarts animation; controllers and receivers from init are kept.
        if (mOrientation != newConfig.orientation) {
            mAnimController.stopAllAnimation();
            setContentView(getLayoutId());
            setRoomBackgroundResource(newConfig.orientation);

            initContentView();
            initDisplayView();
            setupAnimation();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clears the started flag, then after DELAY_KILL_PROCESS ms asks the application to end
        // the process if it is limited, ignoring that one exception type.
        setDreamServiceStatus(false);
        (new Handler(Looper.myLooper())).postDelayed(() -> {
            try {
                ((ApplicationContext) getApplicationContext()).killProcessIfLimited();
            } catch (DreamBaseService$ArrayOutOfBoundsException e) {
                // 無視する
            }
        }, DELAY_KILL_PROCESS);
    }

    /**
     * refreshView()を呼び出す処理
     */
    private final Runnable mRefreshView = () -> refreshView(mController.getWeatherInfo());

    /**
     * 初期化処理
     */
    private void init() {
        // The controller gets this service as its view interface for callbacks.
        mController = new DreamController(getApplicationContext(), this);
        mAnimController = new DreamAnimationController(getApplicationContext());
        mController.init();
        mHandler = new Handler(Looper.myLooper());

        // Read once here; later changes to the agreement state are not picked up until the next
        // attach.
        mIsAgreement = DreamUtil.isAgreement(getApplicationContext());

        // ローカルブロードキャスト配信準備を行う。
        IntentFilter filter1 = new IntentFilter();
        // Actions are added through helper calls; the receiver then compares the action itself, so
        // only the actions it names cause a refresh.
        FirebasePerfTransportHelper.addFilterAction(63, "", filter1);
        FirebasePerfTransportHelper.addFilterActionAndCheck(5, "", filter1, "");
        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(getApplicationContext());
        // Local broadcasts reach this receiver only from inside the same process.
        manager.registerReceiver(mChangeTimeReceiver, filter1);

        IntentFilter filter2 = new IntentFilter();
        // The finish receiver gets its own filter so its action never reaches the time-change
        // receiver.
        filter2.addAction(XorStringDecoder.lastIndexOf(-101, ""));
        manager.registerReceiver(mFinishReceiver, filter2);
    }

    /**
     * 画面の初期化処理
     */
    private void initContentView() {
        final View contentView = findViewById(R.id.dream_container);

        // Up to Android Q the legacy fullscreen and immersive flags hide system UI; newer releases
        // hide the status and navigation bars through the insets controller.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            contentView.setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_IMMERSIVE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LOW_PROFILE);
        } else {
            Window window = getWindow();
            WindowInsetsController controller = window.getDecorView().getWindowInsetsController();
            controller.hide(WindowInsets.Type.systemBars() | WindowInsets.Type.statusBars()
                    | WindowInsets.Type.navigationBars());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                WindowInsetsApiHelper.configureInsetsController(controller);
            } else {
                WindowInsetsApiHelper.configureInsetsController(controller);
            }
            // Extra window setup runs only below Vanilla Ice Cream.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                WindowInsetsApiHelper.configureWindow(window);
            }
        }

        // An interactive dream delivers touches to its views instead of ending on touch; a tap on
        // the container then reaches onOptionClick, whose default case finishes.
        setInteractive(true); // タッチ操作を受け付ける
        contentView.setOnClickListener(mOnClickListener);

        // 画面サイズ取得
        WindowManager wm = (WindowManager) getSystemService(TimerTextHelper.insert("", 4));
        if (wm != null) {
            Point point = new Point();
            // Up to Q the real display size is read; newer releases use the current window bounds.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                Display display = wm.getDefaultDisplay();
                // With no display or bounds the method returns early, leaving the container's
                // layout size and scale as they were.
                if (display == null)
                    return;
                display.getRealSize(point);
            } else {
                final Rect bounds = wm.getCurrentWindowMetrics().getBounds();
                if (bounds == null)
                    return;
                // A new Point starts at (0, 0), so offsetting it by the bounds sets x to the width
                // and y to the height.
                point.offset(bounds.width(), bounds.height());
            }

            Context context = getApplicationContext();
            mOrientation = getResources().getConfiguration().orientation;
            // The container gets a fixed dip size per orientation; the scale is the screen length
            // divided by a dip reference, so the whole scene grows or shrinks uniformly.
            int width = PixelUtils.getPixelByDip(context, PORTRAIT_BACKGROUND_WIDTH);
            int height = PixelUtils.getPixelByDip(context, PORTRAIT_BACKGROUND_HEIGHT);
            int baseWidth = point.x;
            int baseHeight = point.y;
            if (Configuration.ORIENTATION_LANDSCAPE == mOrientation) {
                width = PixelUtils.getPixelByDip(context, LANDSCAPE_BACKGROUND_WIDTH);
                height = PixelUtils.getPixelByDip(context, LANDSCAPE_BACKGROUND_HEIGHT);
                baseWidth = PixelUtils.getPixelByDip(context, BASE_DIP_LANDSCAPE);
                baseHeight = point.y;
            } else {
                // Example: a 1080x2400 px phone at density 3 gives ratio 2.22, above 1.76, so the
                // reference is 360 dip = 1080 px against the width 1080, scale 1.0; a 1600x2560 px
                // tablet at density 2 gives 1.6, so 800 dip = 1600 px against the height 2560,
                // scale 1.6.
                float screenRatio = (float) point.y / point.x;
                if (screenRatio <= WIDE_CHECK_RATIO) {
                    baseWidth = PixelUtils.getPixelByDip(context, BASE_DIP_WIDE);
                    baseHeight = point.y;
                } else {
                    baseWidth = PixelUtils.getPixelByDip(context, BASE_DIP_PHONE);
                    baseHeight = point.x;
                }
            }
            // Landscape example: 2400x1080 px at density 3 compares the height 1080 with 640 dip =
            // 1920 px, giving scale 0.5625.
            float ratio = (float) baseHeight / baseWidth;
            ViewGroup.LayoutParams params = contentView.getLayoutParams();
            params.width = width;
            params.height = height;
            contentView.requestLayout();

            // Scaling applies around the view's pivot, by default its centre, after the fixed
            // layout size is set.
            contentView.setScaleX( ratio );
            contentView.setScaleY( ratio );
        }
    }

    /**
     * 規約同意していた場合のマイクボタンと常時音声OFF設定の場合のキーワードアピールボタンを表示する。
     */
    public void settingAlwaysVoiceView() {
        // Without agreement only the use-appeal button shows and the mic is hidden and
        // unclickable.
        if (!mIsAgreement) {
            // 利用アピールボタンの表示
            enableUseAppealView();
            disableMicView();
        } else {
            boolean isCiel = DreamUtil.isCielConnected();    // CIEL接続しているか

            // マイクボタンの表示
            mController.registerCielConnectionReceiver();
            enableMicView();

            // キーワードアピールボタンの表示
            boolean isEnableAlwaysVoice = DreamUtil.isEnableAlwaysVoiceConfig(getApplicationContext());
            // The keyword-appeal button appears only when always-voice is switched off in the
            // settings.
            if (!isEnableAlwaysVoice) {
                enableKeywordAppealView();
            }

            // A CIEL connection forces the active mic animation; otherwise, with always-voice on,
            // the mic follows the keyword-detection state and recognition is started; with
            // neither, the mic is shown with no animation change.
            if (isCiel) {
                updateMicState(true);   // マイクアニメーション開始
            } else if (isEnableAlwaysVoice) {
                updateMicState(mController.isAlwaysVoiceDetectingKeyword());   // 音声待機アニメーション開始

                mController.registerVoiceRecognizedReceiver();
                if (!DreamUtil.isHwVoiceDevice(getApplicationContext())) {
                    mController.startAlwaysVoiceRecognitionService();
                }
            }
        }
    }

    /**
     * 天気情報の表示を設定する。
     */
    public void settingWeatherView() {
        // 天気情報表示設定
        boolean isVisibleWeatherInfo;
        // Sky and room scenes keep separate visibility settings.
        if (isSkyDream()) {
            isVisibleWeatherInfo = DreamInfoPreference.getInstance(getApplicationContext()).getSkyWeatherConfig();
        } else {
            isVisibleWeatherInfo = DreamInfoPreference.getInstance(getApplicationContext()).getRoomWeatherConfig();
        }

        // 天気情報を取得
        DreamWeatherInfo info = mController.getWeatherInfo();
        DreamWeatherInfo.WeatherInfo w = mController.getCurrentWeatherInfo(info);
        String value = null;
        String temperature = null;
        // Weather code and temperature stay null unless weather exists, agreement is given and
        // display is enabled, so the sky image and icon are then chosen from a null code.
        if (w != null) {
            if (mIsAgreement && isVisibleWeatherInfo) {
                value = w.getWeatherCode();
                temperature = w.getTemperature();
            }
        }

        // 天気によってスカイ画像を切り替え
        int skyId = DreamUtil.getSkyBackgroundResource(value,
                mIsAgreement, getResources().getConfiguration().orientation);

        ImageView skyImage = findViewById(R.id.dream_background_current);
        if (null != skyImage) {
            skyImage.setImageResource(skyId);
        }

        // 天気情報表示位置設定
        final View weather = findViewById(R.id.dream_weather);
        if (null != weather) {
            // The weather block shows only with agreement and enabled display, and is removed from
            // layout otherwise.
            if (mIsAgreement && isVisibleWeatherInfo) {

                weather.setVisibility(View.VISIBLE);

                int weatherIcon = DreamUtil.getWeatherIcon(getApplicationContext(), value);
                ImageView weatherImage = findViewById(R.id.dream_weather_icon);
                if (null != weatherImage) {
                    weatherImage.setImageResource(weatherIcon);
                }
                updateTemperature(temperature);
            } else {
                weather.setVisibility(View.GONE);
            }
        }

        // Every call reschedules the hourly refresh.
        setNextRefresh();
    }

    /**
     * クリック処理
     */
    private final View.OnClickListener mOnClickListener = view -> onOptionClick(view);

    /**
     * オプション処理
     *
     * @param view view
     */
    private void onOptionClick(View view) {

        ClickControlManager control = ClickControlManager.getInstance();
        // Clicks that arrive while the manager is deterring are dropped; an accepted click is
        // recorded so the next rapid click is held back.
        if (control.isDeterrence()) {
            return; // 連打抑制
        }
        control.notifyClick();

        int id = view.getId();
        // All buttons and the container share one listener, so the view id decides the action; any
        // id not listed, such as the container itself, closes the dream.
        switch (id) {
            case R.id.dream_use_appeal_button:
                DreamUtil.startDAgentNowTop(getApplicationContext());
                finish();
                break;
            case R.id.dream_keyword_appeal_button:
                DreamUtil.startConfig(getApplicationContext()); // ドリーム設定を開く
                finish();
                break;
            case R.id.dream_mic_image:
                // シンプルボイスの起動
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                    DreamUtil.startSimpleVoice(getApplicationContext());
                } else {
                    finish();
                    (new Handler(Looper.myLooper())).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                DreamUtil.startSimpleVoice(getApplicationContext());
                            } catch (DreamBaseService$ArrayOutOfBoundsException e) {
                                // start service error.
                            }
                        }
                    }, DELAY_LAUNCH_SIMPLE_VOICE);
                }
                // The voice-stop restraint is set on both branches after the launch is started or
                // scheduled.
                mController.setRestraintStopVoice(true);
                break;
            default:
                finish();
                break;
        }
    }

    /**
     * 次の正時に天気情報を更新する。
     */
    public void setNextRefresh() {
        // Example: at 14:37:12.500 one hour is added, giving 15:37:12.500, and the lower fields
        // are zeroed to 15:00:00.000, so the delay is 1,367,500 ms; exactly at 14:00:00.000 the
        // delay is 3,600,000 ms, and Calendar rolls the day past midnight.
        Calendar calendar = Calendar.getInstance();
        long now = calendar.getTimeInMillis();
        calendar.add(Calendar.HOUR_OF_DAY, 1);
        // Calendar インスタンスの分以下のフィールドを初期化する
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long future = calendar.getTimeInMillis();

        long next = future - now;

        // Removing first keeps at most one refresh pending however often this is called.
        mHandler.removeCallbacks(mRefreshView);
        mHandler.postDelayed(mRefreshView, next);
    }

    /**
     * 利用アピールボタン表示
     */
    private void enableUseAppealView() {
        // Showing a button also attaches the shared click listener.
        View useAppealButton = findViewById(R.id.dream_use_appeal_button);
        if (null != useAppealButton) {
            useAppealButton.setVisibility(View.VISIBLE);
            useAppealButton.setOnClickListener(mOnClickListener);
        }
    }

    /**
     * キーワードアピールボタン表示
     */
    private void enableKeywordAppealView() {
        View useAppealButton = findViewById(R.id.dream_keyword_appeal_button);
        if (null != useAppealButton) {
            useAppealButton.setVisibility(View.VISIBLE);
            useAppealButton.setOnClickListener(mOnClickListener);
        }
    }

    /**
     * マイク画像表示
     */
    private void enableMicView() {
        View micImage = findViewById(R.id.dream_mic_image);
        if (null != micImage) {
            micImage.setVisibility(View.VISIBLE);
            micImage.setOnClickListener(mOnClickListener);
        }
    }

    /**
     * マイク画像非表示
     */
    private void disableMicView() {
        // Hiding the mic also removes its listener so a hidden mic cannot be clicked.
        ImageView micImage = findViewById(R.id.dream_mic_image);
        if (null != micImage) {
            micImage.setVisibility(View.GONE);
            micImage.setOnClickListener(null);
        }
    }

    /**
     * 部屋背景画像をセットする。
     *
     * @param orientation Screen Orientation
     */
    private void setRoomBackgroundResource(int orientation) {
        ImageView roomImage = findViewById(R.id.dream_background);
        if (null != roomImage) {
            // The old background is cleared before the orientation-specific room image is set.
            roomImage.setBackground(null);
            roomImage.setBackgroundResource((Configuration.ORIENTATION_LANDSCAPE == orientation)
                    ? R.drawable.bg_room_vector_land
                    : R.drawable.bg_room_vector_port);
        }
    }

    /**
     * Animation設定
     */
    public abstract void setupAnimation();

    /**
     * 壁掛け時計のanimationを行う
     */
    public abstract void setupClockAnimation();

    /**
     * 規約同意が済んでいる状態かどうかを返します。
     *
     * @return
     *   <ul>
     *     <li>true : 規約同意済み</li>
     *     <li>false : 未同意</li>
     *   </ul>
     */
    public boolean isAgreement() {
        return mIsAgreement;
    }

    public abstract boolean isSkyDream();

    @Override
    public abstract void updateBattery(int percent, boolean isCharging);

    @Override
    public void updateMicState(final boolean active){
        // The mic view is passed to the animation controller even when the lookup finds nothing;
        // the one exception type caught here is ignored.
        try {
            ImageView micImage = findViewById(R.id.dream_mic_image);
            if (active) {
                mAnimController.startMicAnimation(micImage);
            } else {
                mAnimController.stopMicAnimation();
            }
        } catch(DreamBaseService$ArrayOutOfBoundsException e){
            // 無視する
        }
    }

    @Override
    public abstract void refreshView(DreamWeatherInfo info);

    /**
     * Returns null once dreaming has stopped.
     */
    public DreamController getController(){
        return mController;
    }
    public DreamAnimationController getAnimationController(){
        return mAnimController;
    }

    /**
     * 曜日を更新します。
     */
    public void setupDayName() {
        int titleId = R.id.dream_text_day_name;

        final TextView view = (TextView) findViewById(titleId);
        if (view != null) {
            Calendar calendar = Calendar.getInstance();
            // The short weekday name is always taken in Japanese, whatever the device locale, and
            // inserted into the string resource.
            String name = calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT_FORMAT, Locale.JAPANESE);
            Resources res = getResources();
            String day = res.getString(R.string.dream_calendar_day_name, name);
            view.setText(day);
        }
    }

    /**
     * ViewをセットアップするLayout IDを返却します。
     * @return layout ID
     */
    public abstract int getLayoutId();

    /**
     * ドリーム画面に表示用のコンポーネントの
     * 初期化を行います。
     */
    public abstract void initDisplayView();

    /**
     * スクリーンセーバーのドリーム画面の種類を返却します。
     *
     * @return 送信イベント用にenum値を返却します。
     */
    public abstract AnalyticsEnum.DappDreamType getTypeParam();

    /**
     * 割合をパーセントの値で取得します。
     *
     * @param percent 割合
     * @return 0～100に丸めた値
     */
    public final int getRoundPercent(int percent) {
        // Clamps into BATTERY_MIN..BATTERY_MAX; for example, -5 becomes 0, 120 becomes 100 and 57
        // stays 57.
        int roundValue = percent;
        if (roundValue < BATTERY_MIN) {
            roundValue = BATTERY_MIN;
        } else if (roundValue > BATTERY_MAX) {
            roundValue = BATTERY_MAX;
        }
        return roundValue;
    }

    // スクリーンセーバー表示イベントを送信する
    private void logSendDappDreamEvent() {
        // The bundle carries the subclass's dream type under the view-transition type key.
        Bundle bundle = new Bundle();
        bundle.putString(AnalyticsEnum.ViewTransitionParam.TYPE.getName(), getTypeParam().getName());

        StatisticsLog log = StatisticsLog.getInstance(getApplicationContext());
        log.logEvent(AnalyticsEnum.Event.SHOW_SCREENSAVER, bundle);
    }

    // 気温表示を更新する
    private void updateTemperature(String temperature) {
        // Both branches use the same format resource; without agreement or a valid temperature,
        // the placeholder string takes the temperature's place.
        boolean isValid = DreamUtil.isValidTemperature(temperature);
        StringBuilder builder = new StringBuilder();
        if (isAgreement() && isValid) {
            builder.append(getApplication().getResources().getString(R.string.dream_temperature_format, temperature));
        } else {
            builder.append(getApplicationContext().getResources().getString(R.string.dream_temperature_format,
                    getApplicationContext().getResources().getString(R.string.dream_temperature_nothing)));
        }
        TextView temperatureText = findViewById(R.id.dream_weather_temperature);
        if (null != temperatureText) {
            temperatureText.setText(builder.toString());
        }
    }

    // バッテリー表示を設定する
    public final void setupBatteryView() {
        // Visibility comes from the sky or room setting; when shown, the controller supplies the
        // battery intent, and the charging state and percent read from it go to the subclass.
        final int batteryLevelViewId = R.id.dream_battery;
        final View batteryLevel = findViewById(batteryLevelViewId);
        if (null != batteryLevel) {
            boolean isVisibleBatteryInfo;
            if (isSkyDream()) {
                isVisibleBatteryInfo = DreamInfoPreference.getInstance(getApplicationContext()).getSkyBatteryConfig();
            } else {
                isVisibleBatteryInfo = DreamInfoPreference.getInstance(getApplicationContext()).getRoomBatteryConfig();
            }

            if (isVisibleBatteryInfo) {
                batteryLevel.setVisibility(View.VISIBLE);
                Intent battery = getController().registerBatteryChange();
                boolean isCharge = getController().isCharging(battery);
                int chargePercent = getController().getChargePercent(battery);
                updateBattery(chargePercent, isCharge);
            } else {
                batteryLevel.setVisibility(View.GONE);
            }
        }
    }

    // 天気アイコンと気温を遅延して更新し、天気コードを返す
    public String updateWeatherIcon(DreamWeatherInfo info, final boolean isSky) {
        // Unlike settingWeatherView, the caller's isSky flag gates the data instead of the saved
        // preference.
        DreamWeatherInfo.WeatherInfo w = mController.getCurrentWeatherInfo(info);
        String value = null;
        String temperature = null;
        if (w != null) {
            if (mIsAgreement && isSky) {
                value = w.getWeatherCode();
                temperature = w.getTemperature();
            }
        }

        final boolean isViewWeatherIcon = mIsAgreement && isSky;

        // The icon and temperature appear SHOW_ICON_DELAY ms later on mHandler, so the time-change
        // receiver or teardown can cancel them; the weather code is returned at once, and is null
        // without agreement, without isSky or without current weather.
        if (isViewWeatherIcon) {
            final int iconResourceId = DreamUtil.getWeatherIcon(getApplicationContext(), value);
            final String temp = temperature;
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    final ImageView weatherImage = findViewById(R.id.dream_weather_icon);
                    if (null != weatherImage) {
                        weatherImage.setImageResource(iconResourceId);
                    }
                    updateTemperature(temp);
                }
            }, SHOW_ICON_DELAY);
        }
        return value;
    }

    // Bridges of the extracted listeners (DreamServiceTask, configs.ViewClickDispatcher 5).
    /** Shows the weather and time again. */
    static void handlePrimaryTask(DreamBaseService service) {
        // Static bridges let other classes reach private members; this one refreshes with the
        // controller's current weather info.
        service.refreshView(service.mController.getWeatherInfo());
    }

    /** Ends the process if the app limits it (after the screen saver closed). */
    static void handleSecondaryTask(DreamBaseService service) {
        ((ApplicationContext) service.getApplicationContext()).killProcessIfLimited();
    }

    /**
     * Routes through onOptionClick so outside clicks get the same throttling and id dispatch.
     */
    public static void handleViewClick(DreamBaseService service, View view) {
        service.onOptionClick(view);
    }
}
