package com.ixvano.android.mascot.alarm;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.frameworks.view.TinyLoading;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.utils.ui.DrumPickerDialog;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * アラーム設定Fragment
 *
 */
public class AlarmContentsDetailFragment extends Fragment
        implements View.OnClickListener, AlarmDialog.AlarmOkCancelListener, DrumPickerDialog.DrumPickerListener {

    private static final String CLASS = "AlarmContentsDetailFragment";

    /** Logオンオフフラグ */
    private static final boolean DEBUG = false;

    // 設定項目サマリーの文字色
    private static final int FONTCOLOR_PREF_SUMMARY;

    /** 定数 -1 が選択されていない場合のドラムピッカー選択値 */
    private static final int DRUM_PICKER_NONE = -1;

    /**
     * These are Bundle keys for state saved across recreation. Changing them stops previously
     * saved state from being read back.
     */
    private static final String KEY_SAVE_CONTENTS_DETAIL_STATE = "save_contents_detail_state";
    private static final String KEY_SAVE_DRUM_PICKER_ITEM = "save_drum_picker_item";
    private static final String KEY_SAVE_RECOMMEND_FIRST_SETTING = "save_recommend_first_setting";

    /**
     * This matches Activity.RESULT_OK, which is -1 on Android.
     */
    private static final int RESULT_OK = -1;

    /** アラーム追加 */
    private static final int ADD_ALARM = 11;

    /** 呼出時間の設定値と表示文字列の対応 */
    @SuppressLint("UseSparseArrays")
    private final HashMap<Integer, Integer> mRingTimeMap = new HashMap<Integer, Integer>() {
        {
            // Keys are setting values, not seconds. For example, 2 maps to the 60-second label.
            // Integer.MAX_VALUE stands for no limit.
            put(1, R.string.alarm_setting_ring_time_30_second);
            put(2, R.string.alarm_setting_ring_time_60_second);
            put(3, R.string.alarm_setting_ring_time_90_second);
            put(4, R.string.alarm_setting_ring_time_120_second);
            put(Integer.MAX_VALUE, R.string.alarm_setting_ring_time_infinity);
        }
    };

    /** スヌーズ回数の設定値と表示文字列の対応 */
    @SuppressLint("UseSparseArrays")
    private final HashMap<Integer, Integer> mSnoozeCountMap = new HashMap<Integer, Integer>() {
        {
            // Keys are the snooze counts themselves, with Integer.MAX_VALUE meaning unlimited. A
            // count not listed here has no label, and get returns null for it.
            put(0, R.string.alarm_setting_snooze_count0);
            put(1, R.string.alarm_setting_snooze_count1);
            put(3, R.string.alarm_setting_snooze_count3);
            put(5, R.string.alarm_setting_snooze_count5);
            put(10, R.string.alarm_setting_snooze_count10);
            put(Integer.MAX_VALUE, R.string.alarm_setting_snooze_count_infinity);
        }
    };

    /** カードID */
    private String mCardId;

    /** Activity */
    FragmentActivity mActivity = null;

    /** アラームデータ */
    AlarmData mAlarmData = null;
    /** アラーム設定DBHelper */
    AlarmInfoDbHelper mHelper = null;
    /** ダイアログ管理 */
    private AlarmDialog mDialogManager = null;
    /** AudioManager */
    AudioManager mAudioManager = null;
    /** アラーム音再生用インタンスク */
    MediaPlayer mAlarmDemoMedia = null;
    /** MediaPlayer停止時の音量 */
    int mBeforeVolume = -1;

    /** Viewインスタンス */
    private View mView = null;

    /** アラーム名称入力枠 */
    private RelativeLayout mAlarmNameArea = null;
    /** アラーム名称入力領域 */
    private EditText mAlarmName = null;
    /** アラーム名称非入力領域 */
    private TextView mAlarmNameView = null;
    /** アラーム日時入力領域 */
    private TextView mAlarmTime = null;
    /** アラーム曜日入力領域 */
    private TextView mAlarmRepeat = null;
    /** 天気＆ニュース 先読みON/OFF領域 */
    private RelativeLayout mEarlyAlarmWeatherOnOffArea = null;
    /** 天気＆ニュース 先読みタイトル */
    private TextView mEarlyAlarmWeatherTitle = null;
    /** 天気＆ニュース 先読み説明 */
    private TextView mEarlyAlarmWeatherDescription;
    /** 天気＆ニュース 先読みON/OFFイメージ */
    SwitchCompat mEarlyAlarmWeatherOnOff = null;
    /** 天気＆ニュース 先読み時間領域 */
    private RelativeLayout mEarlyAlarmWeatherTimeArea = null;
    /** 天気＆ニュース 先読み時間開始タイトル */
    private TextView mEarlyAlarmWeatherTimeTitle = null;
    /** 天気＆ニュース 先読み時間表示領域 */
    private TextView mEarlyAlarmWeatherTime = null;
    /** 電車 先読み時間表示領域 */
    private RelativeLayout mEarlyAlarmTrainTimeArea = null;
    /** 電車 先読みタイトル */
    private TextView mEarlyAlarmTrainTitle = null;
    /** 電車 先読み説明 */
    private TextView mEarlyAlarmTrainDescription;
    /** 電車 先読み時間タイトル */
    private TextView mEarlyAlarmTrainTimeTitle = null;
    /** 電車 先読みON/OFF領域 */
    private RelativeLayout mEarlyAlarmTrainOnOffArea = null;
    /** 電車 先読みON/OFFイメージ */
    SwitchCompat mEarlyAlarmTrainOnOff = null;
    /** 電車 先読み時間表示 */
    private TextView mEarlyAlarmTrainTime = null;
    /** アラーム呼出音表示領域 */
    private TextView mAlarmRinger = null;
    /** アラーム音量調節領域 */
    private SeekBar mAlarmVolume = null;
    /** アラーム呼出時間領域 */
    private TextView mAlarmRingingTime = null;
    /** マナーモード時鳴動設定領域 */
    private RelativeLayout mAlarmMannerModeArea = null;
    /** マナーモード時鳴動ON/OFFイメージ */
    private SwitchCompat mAlarmMannerModeOnOff = null;
    /** アラームバイブレーション設定領域 */
    private RelativeLayout mAlarmVibrationArea = null;
    /** アラームバイブレーションON/OFFイメージ */
    private SwitchCompat mAlarmVibration = null;
    /** ゆきもっちタイマー呼出表示領域 */
    private TextView mAlarmSnoozeTime = null;
    private TextView mAlarmSnoozeTimeTitle = null;
    /** ゆきもっちタイマー有効回数領域 */
    private TextView mAlarmSnoozeCount = null;
    /** アラームローカルID */
    private int mAlarmID = 0;
    /** アラーム種別 */
    private int mKind = 1;
    /** おすすめ設定時間 */
    private int mRecommendTime = 30;
    /** おすすめの設定から遷移したフラグ */
    boolean mRecommendScheduleEditFlag = false;
    /** 電車 先読み無効時に表示する透過View */
    private View mTrainTransparentView = null;
    /** 天気＆ニュース 先読み無効時に表示する透過View */
    private View mWeatherTransparentView = null;
    /** 契約有無 */
    private int mContractStatus = 0;
    /** ロード完了フラグ */
    private boolean mIsLoadingEnd = false;
    /** おすすめ設定から遷移したかどうかを判別するフラグ */
    private boolean mIsEarlyAlarmRecommendFirst = false;
    /** ローディング */
    private TinyLoading mLoading = null;
    /** Activity起動多重処理防止フラグ */
    private boolean mIsStartActivity = false;
    /** ドラムピッカーで選択されたアイテム */
    private int mDrumPickerItem = DRUM_PICKER_NONE;
    /** IME遅延表示用のハンドラー */
    private Handler mDelayImeHandler = new Handler(Looper.myLooper());
    /** DELAY処理中のIME表示処理 */
    private Runnable mDelayImeRunnable;

    /** ノーティフィケーションからの変更フラグ */
    private boolean mIsNotificationSetting = false;

    /** 再生するアラーム効果音を表示フラグ */
    private static boolean sIsDisplayRingTone = false;

    /** IME表示までの遅延時間. */
    private static final int SHOW_IME_DELAY_TIME = 300;

    static {
        // Full alpha (0xff) with zero RGB gives opaque black for the summary text.
        int inputColor = 0xff;
        FONTCOLOR_PREF_SUMMARY = Color.argb(inputColor, 0x00, 0x00, 0x00);
    }

    /**
     * 事前着メロ設定処理.
     */
    private void checkEarlyAlarmEnabled() {
        XorStringDecoder.lastIndexOf(22, "8tp|ypY|lsy@nbvhCiikfnh");

        // 契約済みかつ繰り返し設定がある場合のみ先読みを有効にする
        final boolean isEarlyAlarmEnabled = mContractStatus == 2 && 1 != mAlarmData.getRepeat();
        if (isEarlyAlarmEnabled) {
            // This one-shot flag turns on the switch that matches mKind only on the first pass. It
            // is then cleared so later calls keep whatever the user chose.
            if (mIsEarlyAlarmRecommendFirst) {
                if (mKind == 5) { // 先読み天気
                    mEarlyAlarmWeatherOnOff.setChecked(true);
                    mAlarmData.setWeatherEarlyAlarmSetting(true);
                } else if (mKind == 6) { // 先読み電車
                    mEarlyAlarmTrainOnOff.setChecked(true);
                    mAlarmData.setTrainEarlyAlarmSetting(true);
                }
                mIsEarlyAlarmRecommendFirst = false;
            }

            // These lines run after the switches may have been changed above, so the time areas
            // follow the final switch state.
            mEarlyAlarmTrainTimeArea.setEnabled(mEarlyAlarmTrainOnOff.isChecked());
            mEarlyAlarmWeatherTimeArea.setEnabled(mEarlyAlarmWeatherOnOff.isChecked());
            mEarlyAlarmTrainOnOffArea.setEnabled(true);
            mEarlyAlarmWeatherOnOffArea.setEnabled(true);
            mTrainTransparentView.setVisibility(View.GONE);
            mWeatherTransparentView.setVisibility(View.GONE);
        } else {
            // When early reading is not allowed, both switches and both data flags are forced off.
            // The saved alarm then never keeps an early setting it cannot use.
            mEarlyAlarmTrainOnOffArea.setEnabled(false);
            mEarlyAlarmWeatherOnOffArea.setEnabled(false);
            mEarlyAlarmTrainOnOff.setChecked(false);
            mEarlyAlarmWeatherOnOff.setChecked(false);
            mAlarmData.setTrainEarlyAlarmSetting(false);
            mAlarmData.setWeatherEarlyAlarmSetting(false);
            mEarlyAlarmTrainTimeArea.setEnabled(false);
            mEarlyAlarmWeatherTimeArea.setEnabled(false);
            mTrainTransparentView.setVisibility(View.VISIBLE);
            mWeatherTransparentView.setVisibility(View.VISIBLE);

            // 未契約の場合は説明文を未契約用にする
            if (mContractStatus != 2) {
                mEarlyAlarmTrainDescription.setText(getHighlightText(
                        getString(R.string.alarm_edit_train_early_text_uncontracted),
                        getString(R.string.alarm_edit_early_text_highlight)));
                mEarlyAlarmWeatherDescription.setText(getHighlightText(
                        getString(R.string.alarm_edit_weather_early_text_uncontracted),
                        getString(R.string.alarm_edit_early_text_highlight)));
            }
        }

        // The colours are set last so they match the data flags as they were just updated. The
        // time rows follow mAlarmData, not isEarlyAlarmEnabled.
        final List<TextView> titleList = new ArrayList<>();
        titleList.add(mEarlyAlarmTrainTitle);
        titleList.add(mEarlyAlarmWeatherTitle);
        modifyTextColorBySwitch(titleList, isEarlyAlarmEnabled);

        final List<TextView> trainTimeList = new ArrayList<>();
        trainTimeList.add(mEarlyAlarmTrainTimeTitle);
        trainTimeList.add(mEarlyAlarmTrainTime);
        modifyTextColorBySwitch(trainTimeList, mAlarmData.isTrainEarlyAlarmSetting());

        final List<TextView> weatherTimeList = new ArrayList<>();
        weatherTimeList.add(mEarlyAlarmWeatherTimeTitle);
        weatherTimeList.add(mEarlyAlarmWeatherTime);
        modifyTextColorBySwitch(weatherTimeList, mAlarmData.isWeatherEarlyAlarmSetting());
    }

    /**
     * 呼出音を確認し、再生できない場合は既定の呼出音に置き換える.
     *
     * @param uri 呼出音のUri
     * @return Ringtone
     */
    private Ringtone checkRingTone(Uri uri) {
        TimerTextHelper.insert("*fnbkbXbbjZ`~t", 4);

        // 呼出音のファイルが存在しない場合は既定の音に置き換える
        try (InputStream stream = getActivity().getContentResolver().openInputStream(uri)) {
            // 存在確認のみ
        } catch (FileNotFoundException e) {
            uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALL);
            mAlarmData.setRingtone(uri.toString());
        } catch (IOException e) {
            // クローズ失敗は無視する
        }

        Ringtone ringtone = RingtoneManager.getRingtone(mActivity, uri);
        // RingtoneManager.getRingtone returns null when it cannot make a Ringtone for the URI. The
        // fallback then tries the alarm, notification and ringtone defaults in that order.
        if (ringtone == null) {
            // アラーム音→通知音→着信音の順に既定の音を探す
            Uri actualDefaultRingtoneUri = RingtoneManager.getActualDefaultRingtoneUri(mActivity,
                    RingtoneManager.TYPE_ALARM);
            if (actualDefaultRingtoneUri == null) {
                actualDefaultRingtoneUri = RingtoneManager.getActualDefaultRingtoneUri(mActivity,
                        RingtoneManager.TYPE_NOTIFICATION);
                if (actualDefaultRingtoneUri == null) {
                    actualDefaultRingtoneUri = RingtoneManager.getActualDefaultRingtoneUri(mActivity,
                            RingtoneManager.TYPE_RINGTONE);
                }
            }
            // The chosen fallback replaces the stored ringtone, so the alarm data no longer holds
            // the URI the caller passed in.
            mAlarmData.setRingtone(actualDefaultRingtoneUri.toString());
            ringtone = RingtoneManager.getRingtone(mActivity, actualDefaultRingtoneUri);
        }
        return ringtone;
    }

}
