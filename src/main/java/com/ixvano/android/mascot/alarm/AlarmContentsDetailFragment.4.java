package com.ixvano.android.mascot.alarm;

import android.media.AudioManager;
import android.media.Ringtone;
import android.net.Uri;
import android.os.Build;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.utils.ui.DrumPickerDialog;

/**
 * Alarm detail screen. It fills its views from one AlarmData and listens for clicks, alarm
 * OK/cancel dialogs and drum picker results.
 */
public class AlarmContentsDetailFragment extends Fragment implements View.OnClickListener,
        AlarmDialog.AlarmOkCancelListener, DrumPickerDialog.DrumPickerListener {

    FragmentActivity mActivity = null;
    AlarmData mAlarmData = null;
    AudioManager mAudioManager = null;
    /*---------- view ----------*/
    // アラーム名
    private RelativeLayout mAlarmNameArea = null;
    private EditText mAlarmName = null;
    private TextView mAlarmNameView = null;
    // アラーム時刻
    private TextView mAlarmTime = null;
    // 繰り返し
    private TextView mAlarmRepeat = null;
    // 早め通知(天気)設定
    private RelativeLayout mEarlyAlarmWeatherOnOffArea = null;
    private TextView mEarlyAlarmWeatherTitle = null;
    SwitchCompat mEarlyAlarmWeatherOnOff = null;
    private RelativeLayout mEarlyAlarmWeatherTimeArea = null;
    private TextView mEarlyAlarmWeatherTimeTitle = null;
    private TextView mEarlyAlarmWeatherTime = null;
    private TextView mEarlyAlarmWeatherDescription;
    // 早め通知(電車)設定
    private RelativeLayout mEarlyAlarmTrainTimeArea = null;
    private TextView mEarlyAlarmTrainTitle = null;
    private TextView mEarlyAlarmTrainTimeTitle = null;
    private TextView mEarlyAlarmTrainDescription;
    private RelativeLayout mEarlyAlarmTrainOnOffArea = null;
    SwitchCompat mEarlyAlarmTrainOnOff = null;
    private TextView mEarlyAlarmTrainTime = null;
    // アラーム音設定
    private TextView mAlarmRinger = null;
    // アラーム音量設定
    private SeekBar mAlarmVolume = null;
    // アラーム動作時間設定
    private TextView mAlarmRingingTime = null;
    // マナーモード
    private RelativeLayout mAlarmMannerModeArea = null;
    private SwitchCompat mAlarmMannerModeOnOff = null;
    // バイブ
    private RelativeLayout mAlarmVibrationArea = null;
    private SwitchCompat mAlarmVibration = null;
    // スヌーズ時間設定
    private TextView mAlarmSnoozeTime = null;
    private TextView mAlarmSnoozeTimeTitle = null;
    // スヌーズ回数設定
    private TextView mAlarmSnoozeCount = null;

    /**
     * Kind 5 and kind 6 make the weather and train early-alarm rows show mRecommendTime instead of
     * the saved time.
     */
    private int mKind = 1;

    private final static int FONTCOLOR_PREF_SUMMARY;

    /**
     * Recommended early-alarm time for kinds 5 and 6. With the default, the row text is formatted
     * with 30.
     */
    private int mRecommendTime = 30;

    private View mTrainTransparentView = null;
    private View mWeatherTransparentView = null;

    /**
     * Fills every setting row from mAlarmData. mActivity, mAlarmData and mAudioManager must
     * already be set, because each is dereferenced here.
     */
    private void setAlarmDetailDisplay(View view){
        // On API 35 and above, the decor view is padded by the system bar insets so content does
        // not sit under the status or navigation bar.
        if (Build.VERSION.SDK_INT >= 35) {
            ViewCompat.setOnApplyWindowInsetsListener(getActivity().getWindow().getDecorView(),
                    new OnApplyWindowInsetsListener() {
                        @Override
                        public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
                            Insets systemInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                            v.setPadding(systemInsets.left, systemInsets.top, systemInsets.right, systemInsets.bottom);
                            // The insets are returned unconsumed, so child views still receive
                            // them.
                            return insets;
                        }
                    });
        }
        mAlarmNameArea = view.findViewById(R.id.alarm_name);
        mAlarmNameArea.requestFocus();
        mAlarmNameView = view.findViewById(R.id.alarm_name_text_view);
        mAlarmNameView.setText(mAlarmData.getLabel());

        mAlarmName = view.findViewById(R.id.alarm_name_text);
        // The filter is installed before setText because TextView runs its filters on setText too.
        // A saved label is then held to the same limit of 40 as typed input.
        mAlarmName.setFilters(new InputFilter[] { new AlarmInputFilter(40, mActivity) });
        mAlarmName.setText(mAlarmData.getLabel());

        mAlarmTime = view.findViewById(R.id.alarm_time_text);
        mAlarmTime.setText(mActivity.getString(R.string.alarm_edit_time_text,
                mAlarmData.getAlarmTimeHour(), mAlarmData.getAlarmTimeMinute()));

        mAlarmRepeat = view.findViewById(R.id.alarm_repeat_text);
        mAlarmRepeat.setText(AlarmUtils.getTextRepeatSetting(mActivity, mAlarmData.getRepeat(),
                mAlarmData.getRepeatDay(), false));

        // 早め通知(電車)設定
        mEarlyAlarmTrainOnOffArea = view.findViewById(R.id.alarm_train_early_setting);
        mTrainTransparentView = view.findViewById(R.id.alarm_train_cover_view);
        mWeatherTransparentView = view.findViewById(R.id.alarm_weather_cover_view);
        mEarlyAlarmTrainTitle = view.findViewById(R.id.alarm_early_title);
        mEarlyAlarmTrainDescription = view.findViewById(R.id.alarm_early_text);
        mEarlyAlarmTrainOnOff = view.findViewById(R.id.alarm_train_early_setting_switch);
        mEarlyAlarmTrainOnOff.setChecked(mAlarmData.isTrainEarlyAlarmSetting());
        // 早め通知(電車)設定テキスト設定
        mEarlyAlarmTrainTimeArea = view.findViewById(R.id.alarm_train_early_time_setting);
        mEarlyAlarmTrainTimeTitle = view.findViewById(R.id.alarm_train_early_time_setting_title);
        mEarlyAlarmTrainTime = view.findViewById(R.id.alarm_train_early_time_setting_text);

        // 種別に応じて表示する早め通知時間を切り替え
        if(mKind == 6) {
            mEarlyAlarmTrainTime.setText(getString(
                    R.string.alarm_edit_early_setting_text, mRecommendTime));
        }else{
            mEarlyAlarmTrainTime.setText(getString(
                    R.string.alarm_edit_early_setting_text, mAlarmData.getTrainEarlyAlarmTime()));
        }

        // 早め通知(天気)設定
        mEarlyAlarmWeatherOnOffArea = view.findViewById(R.id.alarm_weather_early_setting);
        mEarlyAlarmWeatherTitle = view.findViewById(R.id.alarm_early_weather_title);
        mEarlyAlarmWeatherDescription = view.findViewById(R.id.alarm_early_weather_text);
        mEarlyAlarmWeatherOnOff = view.findViewById(R.id.alarm_weather_early_setting_switch);
        mEarlyAlarmWeatherOnOff.setChecked(mAlarmData.isWeatherEarlyAlarmSetting());
        // 早め通知(天気)設定テキスト設定
        mEarlyAlarmWeatherTimeArea = view.findViewById(R.id.alarm_weather_early_time_setting);
        mEarlyAlarmWeatherTimeTitle = view.findViewById(R.id.alarm_weather_early_time_setting_title);
        mEarlyAlarmWeatherTime = view.findViewById(R.id.alarm_weather_early_time_setting_text);



        // 種別に応じて表示する早め通知時間を切り替え
        if(mKind == 5) {
            mEarlyAlarmWeatherTime.setText(getString(
                    R.string.alarm_edit_early_setting_text, mRecommendTime));
        }else{
            mEarlyAlarmWeatherTime.setText(getString(
                    R.string.alarm_edit_early_setting_text, mAlarmData.getWeatherEarlyAlarmTime()));
        }


        mAlarmRinger = view.findViewById(R.id.alarm_ringer_text);
        String ringtoneUri = mAlarmData.getRingtone();
        int key = TimerTextHelper.insert();
        // 現在設定されている着信音のタイトル名を取得して表示
        if(ringtoneUri.equals(TimerTextHelper.insert(key * 4 % key != 0
                ? TimerTextHelper.insert("5\u00157r", 105) : "p~rfxIeqw}oss{@3(.&*1", 49))){
            mAlarmRinger.setText(mActivity.getString(R.string.alarm_setting_ringtone_silent_title));
            mAlarmRinger.setTextColor(FONTCOLOR_PREF_SUMMARY);
        }
        else{
            // 着信音を設定した場合
            Uri uri = Uri.parse(mAlarmData.getRingtone());
            Ringtone ringTone = checkRingTone(uri);
            // The shown title comes from the Ringtone that checkRingTone returns for the stored
            // URI.
            mAlarmRinger.setText(ringTone.getTitle(mActivity));
            mAlarmRinger.setTextColor(FONTCOLOR_PREF_SUMMARY);
        }
        mAlarmVolume = view.findViewById(R.id.alarm_volume_seekbar);
        // The maximum is set before the progress. The saved volume is then measured against the
        // alarm stream's range, not SeekBar's default of 100. For example, with a stream maximum
        // of 7, a saved 5 puts the thumb at 5 of 7.
        mAlarmVolume.setMax(mAudioManager.getStreamMaxVolume(AudioManager.STREAM_ALARM));
        mAlarmVolume.setProgress(mAlarmData.getVolume());

        // アラーム動作時間設定
        mAlarmRingingTime = view.findViewById(R.id.alarm_ringing_time_text);
        mAlarmRingingTime.setText(mRingTimeMap.get(mAlarmData.getRingTime()));

        mAlarmMannerModeArea = view.findViewById(R.id.alarm_manner_mode);
        mAlarmMannerModeOnOff = view.findViewById(R.id.alarm_manner_mode_switch);
        mAlarmMannerModeOnOff.setChecked(mAlarmData.isMannerModeSetting());

        // アラームバイブ設定
        mAlarmVibrationArea = view.findViewById(R.id.alarm_vibration);
        mAlarmVibration = view.findViewById(R.id.alarm_vibration_switch);
        mAlarmVibration.setChecked(mAlarmData.isVibrate());

        // スヌーズ設定
        mAlarmSnoozeTimeTitle = view.findViewById(R.id.alarm_snooze_time_title);
        mAlarmSnoozeTime = view.findViewById(R.id.alarm_snooze_time_text);
        // mAlarmSnoozeTime must be assigned before this call, since the helper writes the interval
        // text into it.
        setSnoozeTimeText(mAlarmData.getInterval());
        mAlarmSnoozeCount = view.findViewById(R.id.alarm_snooze_count_text);
        mAlarmSnoozeCount.setText(mSnoozeCountMap.get(mAlarmData.getSnoozeCount()));
    }

}
