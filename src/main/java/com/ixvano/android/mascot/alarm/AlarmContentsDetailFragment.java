/*
 * Edits one alarm: loads its AlarmData, shows it in editable rows, writes each change back, then
 * saves, schedules and syncs it. onAttach caches mActivity, onCreate builds the DB helper and
 * audio manager, onCreateView reads the launch intent and builds and fills the views, and
 * onActivityCreated wires the listeners and the loading indicator. Taps go through onClick, which
 * opens AlarmDialog or DrumPickerDialog pickers; their results come back through the listener
 * callbacks and update mAlarmData and the matching row. mDialogManager, mDrumPickerItem and
 * sIsDisplayRingTone together say whether a picker is open, and most actions check that first. OK
 * stores the alarm through AlarmInfoDbHelper, arms it with AlarmStateManager, syncs it with
 * AlarmServerSyncTask and opens the alarm list.
 */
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
import android.content.Intent;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;
import com.ixvano.android.mascot.externals.utils.ExternalApplicationNotice;
import com.ixvano.android.mascot.utils.device.DeviceUtils;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.text.InputFilter;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import android.os.BaseBundle;
import com.ixvano.android.mascot.ApplicationContext;
import java.util.Set;
import android.app.Dialog;
import android.content.Context;
import androidx.fragment.app.DialogFragment;
import android.content.res.Resources;
import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.frameworks.activity.AppCompatBaseActivity;
import com.ixvano.android.mascot.top.ui.NonTabContentsActivity;
import com.ixvano.android.mascot.top.ui.TabContentsActivity;
import com.ixvano.android.mascot.top.ui.dialog.AuthenticationErrorDialogFragment;
import android.os.Parcelable;
import com.ixvano.android.mascot.utils.notification.NotificationUtils;
import com.ixvano.android.mascot.utils.toast.ToastDialogUtils;
import com.ixvano.android.mascot.utils.view.ClickControlManager;
import android.text.TextUtils;
import com.ixvano.android.mascot.utils.permission.PermissionUtils;
import android.content.pm.PackageManager;
import android.text.Editable;
import android.text.TextWatcher;
import androidx.annotation.NonNull;

/**
 * onClick handles every tappable row and button, matched by view id. AlarmOkCancelListener carries
 * back the results of AlarmDialog choices. DrumPickerListener carries back the result of the time
 * and snooze-interval pickers.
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

    private static final String KEY_SAVE_CONTENTS_DETAIL_STATE = "save_contents_detail_state";
    private static final String KEY_SAVE_DRUM_PICKER_ITEM = "save_drum_picker_item";
    private static final String KEY_SAVE_RECOMMEND_FIRST_SETTING = "save_recommend_first_setting";

    /**
     * Same value as Activity.RESULT_OK; onActivityResult compares resultCode against the literal
     * -1 instead.
     */
    private static final int RESULT_OK = -1;

    /** アラーム追加 */
    private static final int ADD_ALARM = 11;

    /** 呼出時間の設定値と表示文字列の対応 */
    @SuppressLint("UseSparseArrays")
    private final HashMap<Integer, Integer> mRingTimeMap = new HashMap<Integer, Integer>() {
        {
            // Keys are stored ring-time values and values are string resource ids.
            // setAlarmDetailDisplay passes the looked-up id straight to setText, so the stored
            // ring time must be one of these keys.
            put(1, R.string.alarm_setting_ring_time_30_second);
            put(2, R.string.alarm_setting_ring_time_60_second);
            put(3, R.string.alarm_setting_ring_time_90_second);
            put(4, R.string.alarm_setting_ring_time_120_second);
            // Integer.MAX_VALUE is the key for the infinity label.
            put(Integer.MAX_VALUE, R.string.alarm_setting_ring_time_infinity);
        }
    };

    /** スヌーズ回数の設定値と表示文字列の対応 */
    @SuppressLint("UseSparseArrays")
    private final HashMap<Integer, Integer> mSnoozeCountMap = new HashMap<Integer, Integer>() {
        {
            // A snooze count of 0 also makes setEnableSnoozeTime disable the snooze-interval row
            // and grey out its texts.
            put(0, R.string.alarm_setting_snooze_count0);
            put(1, R.string.alarm_setting_snooze_count1);
            put(3, R.string.alarm_setting_snooze_count3);
            put(5, R.string.alarm_setting_snooze_count5);
            put(10, R.string.alarm_setting_snooze_count10);
            // Integer.MAX_VALUE is the key for the infinity label, in the same way as in
            // mRingTimeMap.
            put(Integer.MAX_VALUE, R.string.alarm_setting_snooze_count_infinity);
        }
    };

    /**
     * Read from the launch intent in onCreateView and sent to the server by executeDeleteCard;
     * null when the intent has no such extra.
     */
    private String         mCardId           = null;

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
    /**
     * Grouped with mAlarmSnoozeTime so that both are recolored when the snooze count turns the
     * interval row on or off.
     */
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
    /**
     * Holds the delayed show-keyboard task posted on multi-display devices, so that
     * dismissKeyboard can cancel it before it runs. The task sets this back to null once it has
     * run.
     */
    private Runnable       mDelayImeRunnable = null;

    /** ノーティフィケーションからの変更フラグ */
    private boolean mIsNotificationSetting = false;

    /** 再生するアラーム効果音を表示フラグ */
    private static boolean sIsDisplayRingTone = false;

    /** IME表示までの遅延時間. */
    private static final int SHOW_IME_DELAY_TIME = 300;

    static {
        // Full alpha with zero red, green and blue gives opaque black, 0xFF000000, for the
        // ringtone summary text.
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
        // Early alarms are allowed only when mContractStatus is 2 and the repeat setting is not 1.
        // For example, status 2 with repeat 3 enables both rows, while status 2 with repeat 1, or
        // any other status, disables them.
        if (isEarlyAlarmEnabled) {
            // One-shot switch-on for screens opened from a recommendation: kind 5 turns on the
            // weather early alarm and kind 6 the train one. The flag is then cleared, so later
            // calls made after the repeat setting changes do not force the switch again.
            if (mIsEarlyAlarmRecommendFirst) {
                if (mKind == 5) { // 先読み天気
                    // On the first call from onCreateViewExecution no checked-change listeners are
                    // attached yet, so mAlarmData has to be updated here directly and not through
                    // the switch listener.
                    mEarlyAlarmWeatherOnOff.setChecked(true);
                    mAlarmData.setWeatherEarlyAlarmSetting(true);
                } else if (mKind == 6) { // 先読み電車
                    mEarlyAlarmTrainOnOff.setChecked(true);
                    mAlarmData.setTrainEarlyAlarmSetting(true);
                }
                mIsEarlyAlarmRecommendFirst = false;
            }

            // Each time row is enabled only when its own switch is on, even though both switches
            // themselves are enabled.
            mEarlyAlarmTrainTimeArea.setEnabled(mEarlyAlarmTrainOnOff.isChecked());
            mEarlyAlarmWeatherTimeArea.setEnabled(mEarlyAlarmWeatherOnOff.isChecked());
            mEarlyAlarmTrainOnOffArea.setEnabled(true);
            mEarlyAlarmWeatherOnOffArea.setEnabled(true);
            // Hiding the cover views lets taps reach the rows under them. While a cover is
            // visible, onClick gets the tap and shows a toast explaining why the row is locked.
            mTrainTransparentView.setVisibility(View.GONE);
            mWeatherTransparentView.setVisibility(View.GONE);
        } else {
            // Both switches and both stored flags are forced off, so an alarm that no longer meets
            // the contract or repeat rule cannot be saved with an early alarm still on.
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
                // Highlights the shared highlight phrase inside the uncontracted description.
                // getHighlightText needs that phrase to occur in the text.
                mEarlyAlarmTrainDescription.setText(getHighlightText(
                        getString(R.string.alarm_edit_train_early_text_uncontracted),
                        getString(R.string.alarm_edit_early_text_highlight)));
                mEarlyAlarmWeatherDescription.setText(getHighlightText(
                        getString(R.string.alarm_edit_weather_early_text_uncontracted),
                        getString(R.string.alarm_edit_early_text_highlight)));
            }
        }

        // Titles follow the overall enable state, while each time row follows its own stored flag.
        // So when early alarms are allowed but the train flag is off, the train title is
        // enabled-colored and its time row is disabled-colored.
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
            // A missing file is replaced by the system default alarm URI, and that URI is written
            // into mAlarmData, so a later save keeps the replacement.
            uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);
            mAlarmData.setRingtone(uri.toString());
        } catch (IOException e) {
            // クローズ失敗は無視する
        }

        // RingtoneManager.getRingtone can return null for a URI it cannot resolve. The fallback
        // then tries the actual default alarm, then notification, then ringtone sound, and stores
        // the one it picks in mAlarmData.
        Ringtone ringtone = RingtoneManager.getRingtone(mActivity, uri);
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
            mAlarmData.setRingtone(actualDefaultRingtoneUri.toString());
            ringtone = RingtoneManager.getRingtone(mActivity, actualDefaultRingtoneUri);
        }
        // The returned Ringtone may be for a replacement URI; callers only read its title for
        // display.
        return ringtone;
    }

    /***
     * Keyboard Close Processing
     *
     */
    private void dismissKeyboard() {
        int key = XorStringDecoder.lastIndexOf();
        XorStringDecoder.lastIndexOf(112, key * 3 % key != 0 ? XorStringDecoder.lastIndexOf(66, "") : "");
        // Moving focus from the EditText to its area makes the name field's focus listener run
        // with hasFocus false, which swaps back to the TextView and hides the keyboard.
        if (mAlarmName.isFocused()) {
            mAlarmNameArea.requestFocus();
        }

        // Cancels a show-keyboard task that is still waiting, so the keyboard does not pop up
        // after the screen has lost focus or paused.
        if (mDelayImeHandler != null) {
            mDelayImeHandler.removeCallbacks(mDelayImeRunnable);
            mDelayImeRunnable = null;
        }
    }

    /**
     * Pads the view by the system-bar insets. While the keyboard is visible, the bottom padding is
     * the keyboard inset instead; for example a 48 px navigation bar and a 900 px keyboard give a
     * bottom padding of 900. Returning CONSUMED stops the insets from reaching child views.
     */
    private static WindowInsetsCompat _lambda$setAlarmDetailDisplay$5(View view, WindowInsetsCompat windowInsetsCompat) {
        boolean imeVisible =
                windowInsetsCompat.isVisible(WindowInsetsCompat.Type.ime());//Keyboard Conditions
        Insets insets =
                windowInsetsCompat.getInsets(WindowInsetsCompat.Type.systemBars());
        // Get automatic padding values from WindowInsets
        // Leave keyboard bottom space
        if (imeVisible) {
            Insets keyboardInsets =
                    windowInsetsCompat.getInsets(WindowInsetsCompat.Type.ime());
            //Apply Padding Values
            view.setPadding(insets.left, insets.top,
                            insets.right,keyboardInsets.bottom);
        } else {
            //Apply Padding Values
            view.setPadding(insets.left, insets.top,
                            insets.right, insets.bottom);
        }
        return WindowInsetsCompat.CONSUMED;
    }

    /**
     * Public static entry point for the same padding logic as the private method above.
     */
    public static WindowInsetsCompat applyWindowInsetsPadding(View view, WindowInsetsCompat windowInsetsCompat) {
        return _lambda$setAlarmDetailDisplay$5(view, windowInsetsCompat);
    }

    /**
     * Returns the current on/off state of the early alarm that matches mKind: weather for 5, train
     * for 6, and false for any other kind. It does not compare against an earlier value.
     * onClickOkButton uses it on the update path to set the recommend-alarm flag.
     */
    final boolean isRecommendEarlyAlarmSettingChanged() {
        int key = TimerTextHelper.insert();
        TimerTextHelper.insert(key * 5 % key == 0 ? "" : TimerTextHelper.insert("", 120), 429);
        boolean isChanged = false;
        switch(mKind) {
        case 5:
            isChanged = mAlarmData.isWeatherEarlyAlarmSetting();
            break;
        case 6:
            isChanged = mAlarmData.isTrainEarlyAlarmSetting();
            break;
        default:
            break;
        }
        return isChanged;
    }

    private int getColorId(final int id) {
        int key = XorStringDecoder.lastIndexOf();
        XorStringDecoder.lastIndexOf(5, key * 4 % key != 0 ? XorStringDecoder.lastIndexOf(72, "") : "");
        // Context.getColor turns a color resource id into a packed ARGB int, as setTextColor and
        // ForegroundColorSpan need.
        return getContext().getColor(id);
    }

    /**
     * Focus listener of the name EditText. Gaining focus shows the soft keyboard; losing it
     * switches back to the read-only TextView and hides the keyboard.
     */
    private void _lambda$onActivityCreatedExecution$0(View view, boolean b) {
        int key = XorStringDecoder.lastIndexOf();
        XorStringDecoder.lastIndexOf(5, key * 2 % key != 0 ? XorStringDecoder.lastIndexOf(15, "") : "");
        int serviceKey = XorStringDecoder.lastIndexOf();
        InputMethodManager inputMethodManager = (InputMethodManager) mActivity.getSystemService(XorStringDecoder.lastIndexOf(5,
                serviceKey * 4 % serviceKey == 0 ? "" : XorStringDecoder.lastIndexOf(40, "")));
        // Without an InputMethodManager the method returns early, so the view swap in the
        // lose-focus branch is skipped as well.
        if (inputMethodManager == null) {
            return;
        }

        if (b) {
            // On multi-display devices the keyboard is shown after a 300 ms delay, the same value
            // as SHOW_IME_DELAY_TIME. The task is kept in mDelayImeRunnable so that
            // dismissKeyboard can cancel it.
            if (DeviceUtils.isMultiDisplay(getContext())) {
                mDelayImeHandler.postDelayed(mDelayImeRunnable = new Runnable() {
                    @Override
                    public void run() {
                        // Below Android 13 SHOW_FORCED is passed; from Android 13 on the flag is
                        // 0. The same split is used in the immediate branch below.
                        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                            inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_FORCED);
                        } else {
                            inputMethodManager.showSoftInput(view, 0);
                        }
                        mDelayImeRunnable = null;
                    }
                }, 300);
            } else {
                if(Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_FORCED);
                } else {
                    inputMethodManager.showSoftInput(view, 0);
                }
            }
        } else {
            // Goes back to display mode; the TextView already shows the latest text because
            // AlarmTextWatcher mirrors every edit into it.
            mAlarmName.setVisibility(View.INVISIBLE);
            mAlarmNameView.setVisibility(View.VISIBLE);

            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Train early-alarm switch handler; isVibrate carries the new checked state. While any picker
     * is open the change is undone by checking the opposite value, so a tap on the switch cannot
     * change the alarm behind a dialog.
     */
    private void _lambda$onActivityCreatedExecution$1(CompoundButton compoundButton, boolean isVibrate) {
        stopAndReleaseMedia();//Stop and release media

        // If a dialog is showing, revert the switch
        if (isShowingDialog()) {
            compoundButton.setChecked(! isVibrate);
        } else {

            // Stores the new state, then recolors and enables or disables the train time row to
            // match it, as checkEarlyAlarmEnabled does.
            mAlarmData.setTrainEarlyAlarmSetting(isVibrate);

            List<TextView> textViews = new ArrayList<>();
            textViews.add(mEarlyAlarmTrainTimeTitle);
            textViews.add(mEarlyAlarmTrainTime);
            modifyTextColorBySwitch(textViews, isVibrate);
            mEarlyAlarmTrainTimeArea.setEnabled(isVibrate);

        }
    }

    /**
     * Weather early-alarm switch handler with the same revert-while-a-dialog-is-open rule as the
     * train handler, working on the weather flag and rows.
     */
    private void _lambda$onActivityCreatedExecution$2(CompoundButton compoundButton, boolean isVibrate) {
        try {
            stopAndReleaseMedia();//Stop and release media

            if (isShowingDialog()) {//If a dialog is showing, revert the switch
                compoundButton.setChecked(! isVibrate);
            } else {

                mAlarmData.setWeatherEarlyAlarmSetting(isVibrate);

                List<TextView> textViews = new ArrayList<>();
                textViews.add(mEarlyAlarmWeatherTimeTitle);
                textViews.add(mEarlyAlarmWeatherTime);
                modifyTextColorBySwitch(textViews, isVibrate);
                //Make it selectable based on setting on / off
                mEarlyAlarmWeatherTimeArea.setEnabled(isVibrate);
            }
        } catch(AlarmContentsDetailFragment.ParseException e) {}
    }

    /**
     * Manner-mode switch handler: stores the new state in mAlarmData, with no dialog check.
     */
    private void _lambda$onActivityCreatedExecution$3(CompoundButton compoundButton, boolean isVibrate) {
        try {
            stopAndReleaseMedia();//Stop and release media
            mAlarmData.setMannerModeSetting(isVibrate);
        } catch(AlarmContentsDetailFragment.ParseException e) {}
    }

    /**
     * Vibration switch handler: stores the new state in mAlarmData, with no dialog check.
     */
    private void _lambda$onActivityCreatedExecution$4(CompoundButton compoundButton, boolean isVibrate) {
        try {
            stopAndReleaseMedia();//Stop and release media
            mAlarmData.setVibrate(isVibrate);
        } catch(AlarmContentsDetailFragment.ParseException e) {}
    }

    /**
     * Static wrappers that forward a switch change to the matching private handler: vibrate,
     * manner mode, train early alarm and weather early alarm.
     */
    public static void onVibrateSwitchChanged(AlarmContentsDetailFragment fragment, CompoundButton button, boolean isChecked) {
        fragment._lambda$onActivityCreatedExecution$4(button, isChecked);
    }

    public static void onMannerModeSwitchChanged(AlarmContentsDetailFragment fragment, CompoundButton button, boolean isChecked) {
        fragment._lambda$onActivityCreatedExecution$3(button, isChecked);
    }

    public static void onTrainEarlyAlarmSwitchChanged(AlarmContentsDetailFragment fragment, CompoundButton button, boolean isChecked) {
        fragment._lambda$onActivityCreatedExecution$1(button, isChecked);
    }

    public static void onWeatherEarlyAlarmSwitchChanged(AlarmContentsDetailFragment fragment, CompoundButton button, boolean isChecked) {
        fragment._lambda$onActivityCreatedExecution$2(button, isChecked);
    }

    /** Only caught. */
    static class ParseException extends RuntimeException {
    }

    /**
     * Deletes the card on the server and returns the result to the caller.
     *
     * @param next next
     * @param intent result intent
     */
    final void executeDeleteCard(final long next, final Intent intent) {
        int key = XorStringDecoder.lastIndexOf();
        XorStringDecoder.lastIndexOf(3363, key * 2 % key == 0 ? "" : XorStringDecoder.lastIndexOf(77, ""));
        // Both callbacks stop loading, show the next-alarm toast for next and open the alarm list
        // with intent. Only a successful completion also sends the card-update notice.
        AlarmServerSyncTask task = new AlarmServerSyncTask(mActivity,
                new AlarmServerSyncTask.AlarmInfoDetailListener() {
            @Override
            public void onError(int message) {
                int errorKey = TimerTextHelper.insert();
                TimerTextHelper.insert(errorKey * 5 % errorKey != 0 ? XorStringDecoder.lastIndexOf(21, "") : "", 151);
                // Receipt of server error
                stopLoadingWhenActivityFinish();
                showResultToast(next);
                //card update
                startAlarmListActivity(intent);
            }

            @Override
            public void onComplete(String result) {
                int completeKey = TimerTextHelper.insert();
                TimerTextHelper.insert(completeKey * 4 % completeKey != 0 ? TimerTextHelper.insert("", 64) : "", 3);
                stopLoadingWhenActivityFinish();
                showResultToast(next);
                ExternalApplicationNotice.sendResultCardUpdate(getContext());
                //card update
                startAlarmListActivity(intent);
            }
        });

        // The server call runs with mCardId. setResult is called right after starting it, before
        // either callback fires, so the result code 1 is already set when the activity finishes.
        task.executeDeleteCard(mCardId);
        mActivity.setResult(1, intent);
    }

    private SpannableString getHighlightText( final String text, String word ) {
        int key = XorStringDecoder.lastIndexOf();
        XorStringDecoder.lastIndexOf(-42, key * 3 % key != 0 ? XorStringDecoder.lastIndexOf(67, "") : "");
        // Only the first occurrence of word is colored: start comes from indexOf and finish is
        // start plus the word length. For example, a 4-char word found at index 10 is colored over
        // 10 to 14, end excluded.
        SpannableString highlightText = new SpannableString(text);
        int start = text.indexOf(word);
        int finish = start + word.length();
        highlightText.setSpan(new ForegroundColorSpan(getColorId(R.color.alarm_setting_highlight_color)), start, finish, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return highlightText;
    }

    private void modifyTextColorBySwitch(List<TextView> textViews, boolean IsEnable ) {
        int key = TimerTextHelper.insert();
        TimerTextHelper.insert(key * 5 % key == 0 ? "" : XorStringDecoder.lastIndexOf(6, ""), 2695);
        // One color is chosen per call and applied to every TextView in the list: the enable color
        // when IsEnable is true, otherwise the disable color.
        int colorId = IsEnable ? getColorId(R.color.alarm_setting_enable_color) : getColorId(R.color.alarm_setting_disable_color);
        for ( TextView textView : textViews ) {
            textView.setTextColor(colorId);
        }
    }

    /**
     * Runs after the view exists: it attaches click, focus, text, seek-bar and checked-change
     * listeners to the fields that setAlarmDetailDisplay bound. It also sets the title and back
     * button and creates the loading indicator. mActivity must be an AlarmContentsDetailActivity,
     * because it is cast to that type here.
     */
    private void onActivityCreatedExecution() {
                {

                    {
                        /**
                         * 編集画面アラームタイトル表示エリア
                         */
                        mAlarmNameArea.setOnClickListener(AlarmContentsDetailFragment.this);
                    }
                    // Tapping either the name area or the TextView opens edit mode through the
                    // same onClick case.
                    mAlarmNameView.setOnClickListener(AlarmContentsDetailFragment.this);

                    // The cover views take taps only while they are visible, which is when
                    // checkEarlyAlarmEnabled has locked the early-alarm rows.
                    mTrainTransparentView.setOnClickListener(AlarmContentsDetailFragment.this);
                    mWeatherTransparentView.setOnClickListener(AlarmContentsDetailFragment.this);

                    // 文字入力のリスナー設定
                    mAlarmName.addTextChangedListener(new AlarmTextWatcher());
                    // The focus listener switches between the EditText and the TextView and shows
                    // or hides the keyboard.
                    mAlarmName.setOnFocusChangeListener((v, hasFocus) -> {
                        _lambda$onActivityCreatedExecution$0(v, hasFocus);

                    });
                }
                {
                    {
                        /**
                         * アラーム時刻表示エリア
                         */
                        ((RelativeLayout) mView.findViewById(R.id.alarm_time)).setOnClickListener(AlarmContentsDetailFragment.this);
                    }
                    {
                        /**
                         * 繰り返し設定エリア
                         */
                        ((RelativeLayout) mView
                                .findViewById(R.id.alarm_repeat))
                                .setOnClickListener(AlarmContentsDetailFragment.this);
                    }
                    {
                        /**
                         * 電車アラーム推奨時間設定エリア
                         */
                        mEarlyAlarmTrainTimeArea.setOnClickListener(AlarmContentsDetailFragment.this);
                        /**
                         * 電車アラーム設定エリア
                         */
                        mEarlyAlarmTrainOnOffArea.setOnClickListener(AlarmContentsDetailFragment.this);
                        /**
                         * 電車アラーム設定
                         */
                        mEarlyAlarmTrainOnOff.setOnCheckedChangeListener(
                                new AlarmCheckedChangeListener(AlarmContentsDetailFragment.this, 0)
                        );
                    }
                    {
                        /**
                         * 天気アラーム時間表示エリア
                         */
                        mEarlyAlarmWeatherTimeArea.setOnClickListener(AlarmContentsDetailFragment.this);
                        /**
                         * 天気アラーム設定エリア
                         */
                        mEarlyAlarmWeatherOnOffArea.setOnClickListener(AlarmContentsDetailFragment.this);
                        /**
                         * 天気アラーム設定
                         */
                        mEarlyAlarmWeatherOnOff.setOnCheckedChangeListener(
                                new AlarmCheckedChangeListener(AlarmContentsDetailFragment.this, 2)
                        );
                    }
                    {
                        /**
                         * 音設定エリア
                         */
                        ((RelativeLayout) mView
                                .findViewById(R.id.alarm_ringer))
                                .setOnClickListener(AlarmContentsDetailFragment.this);
                    }
                    {
                        /**
                         * 音量設定エリア
                         */
                        mAlarmVolume.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                            // Progress changes are ignored while dragging. Only releasing the
                            // thumb does any work, through a new AlarmDemoSeekBarListener built
                            // for each release.
                            @Override
                            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                                //進捗が変わった場合
                            }

                            @Override
                            public void onStartTrackingTouch(SeekBar seekBar) {
                                //進捗の変更が始まった(つまみをつかんだ)時
                            }

                            // A fresh listener is constructed with this fragment each time and
                            // given the released seek bar.
                            @Override
                            public void onStopTrackingTouch(SeekBar seekBar) {
                                //進捗の変更が終わった(つまみを離した)時
                                new AlarmDemoSeekBarListener(AlarmContentsDetailFragment.this).onStopTrackingTouch(seekBar);
                            }
                        });
                        ((RelativeLayout) mView
                                .findViewById(R.id.alarm_ringing_time))
                                .setOnClickListener(AlarmContentsDetailFragment.this);

                    }
                    {
                        /**
                         * マナーモード設定エリア
                         */
                        mAlarmMannerModeArea.setOnClickListener(AlarmContentsDetailFragment.this);
                        /**
                         * マナーモード設定
                         */
                        mAlarmMannerModeOnOff.setOnCheckedChangeListener(
                                new AlarmCheckedChangeListener(AlarmContentsDetailFragment.this, 3)
                        );
                    }
                    {
                        /**
                         * バイブ設定エリア
                         */
                        mAlarmVibrationArea.setOnClickListener(AlarmContentsDetailFragment.this);
                        /**
                         * バイブ設定
                         */
                        mAlarmVibration.setOnCheckedChangeListener(
                                new AlarmCheckedChangeListener(AlarmContentsDetailFragment.this, 1)
                        );
                    }
                    {
                        /**
                         * スヌーズ時間設定エリア
                         */
                        ((RelativeLayout) mView
                                .findViewById(R.id.alarm_snooze_time))
                                .setOnClickListener(AlarmContentsDetailFragment.this);
                    }
                    {
                        /**
                         * スヌーズ回数設定エリア
                         */
                        ((RelativeLayout) mView
                                .findViewById(R.id.alarm_snooze_count))
                                .setOnClickListener(AlarmContentsDetailFragment.this);
                        /**
                         * スヌーズ回数設定に応じて、スヌーズ時間の設定活性有無を設定
                         */
                        setEnableSnoozeTime();
                    }
                    {
                        /** 画面下部のボタン表示 */
                        RelativeLayout deleteBtn = (RelativeLayout) mView.findViewById(R.id.alarm_delete_btn_area);
                        // mAlarmID 11 marks a new alarm, the same value as ADD_ALARM, so there is
                        // nothing to delete and the delete button is hidden.
                        if (mAlarmID == 11) {
                            // 追加時はできないようにする
                            deleteBtn.setVisibility(View.GONE);
                        } else {
                            deleteBtn.setVisibility(View.VISIBLE);
                            Button deleteBTN = (Button) mView.findViewById(R.id.alarm_delete_btn);
                            deleteBTN.setOnClickListener(AlarmContentsDetailFragment.this);
                        }
                        // OK and Cancel both go through onClick, where they are blocked while a
                        // picker is open.
                        mView.findViewById(R.id.btn_alarm_settings_ok).setOnClickListener(AlarmContentsDetailFragment.this);
                        mView.findViewById(R.id.btn_alarm_settings_cancel).setOnClickListener(AlarmContentsDetailFragment.this);
                    }
                }

                //タイトル設定
                ((AlarmContentsDetailActivity) mActivity).setTitle(R.string.alarm_edit_header_title);
                // 戻りボタンを表示
                ((AlarmContentsDetailActivity) mActivity).setActionBarBackButtonEnable(true);
                // startLoading, stopLoading and stopLoadingWhenActivityFinish use mLoading, so
                // they must not run before this point.
                mLoading = new TinyLoading(mActivity);
    }

    private void onAttachExecution() {
                // onCreate uses this activity reference to build the DB helper and audio manager,
                // which works because onAttach always runs before onCreate.
                mActivity = (FragmentActivity) super.getActivity();
    }

    /**
     * Gets the AlarmData from one of three sources, inflates the layout, fills it and applies the
     * early-alarm rules.
     */
    private View onCreateViewExecution(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
                /** アラーム編集フラグメントのレイアウトを読み込む */
                View view = inflater.inflate(R.layout.alarm_detail, container, false);

                // On restore, the saved AlarmData and picker state win over the database.
                if (savedInstanceState != null) {
                    /** アラームデータの取得 */
                    mAlarmData = (AlarmData) savedInstanceState.getSerializable(XorStringDecoder.decode(6, ""));

                    if (mAlarmData != null) {
                        //アラームID取得
                        mAlarmID = mAlarmData.getAlarmId();
                    }
                    // A restored alarm with id 0 is treated as the new-alarm case 11.
                    if (mAlarmID == 0) {
                        mAlarmID = 11;
                    }
                    /** DrumPickerの選択項目を復元 */
                    mDrumPickerItem = savedInstanceState.getInt(XorStringDecoder.decode(2907, ""));
                } else {
                    // An existing id is looked up in the database. When no row is found, defaults
                    // are used, so the screen still opens.
                    if (mAlarmID != 11) {
                        mAlarmData = mHelper.findAlarmData(mAlarmID);
                        if (mAlarmData == null) {
                            //見つからなかった場合はデフォルト値を作成
                            mAlarmData = AlarmUtils.getDefaultData(mActivity.getApplicationContext());
                        }

                    } else {
                        //新規追加時はデフォルト値を作成
                        mAlarmData = AlarmUtils.getDefaultData(mActivity.getApplicationContext()
                        );
                    }
                }

                // For kinds 6 and 5 the recommended lead time overwrites the stored train or
                // weather early-alarm time on every build, including after a restore.
                if (mAlarmData != null) {
                    if (mKind == 6) {
                        mAlarmData.setTrainEarlyAlarmTime(mRecommendTime);
                    } else if (mKind == 5) {
                        mAlarmData.setWeatherEarlyAlarmTime(mRecommendTime);
                    }
                }

                // setAlarmDetailDisplay must run first, because checkEarlyAlarmEnabled reads the
                // switches, rows and cover views that it binds.
                if (view != null) {
                    /** アラーム編集画面の表示設定 */
                    setAlarmDetailDisplay(view);
                    checkEarlyAlarmEnabled();
                }
                return view;
    }

    private void setAlarmDetailDisplay(View view){
        // From API level 35 the decor view pads itself by the system-bar insets. It returns the
        // insets unconsumed, unlike applyWindowInsetsPadding.
        if (Build.VERSION.SDK_INT >= 35) {
            ViewCompat.setOnApplyWindowInsetsListener(getActivity().getWindow().getDecorView(),
                    new OnApplyWindowInsetsListener() {
                        @Override
                        public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
                            Insets systemInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                            v.setPadding(systemInsets.left, systemInsets.top, systemInsets.right, systemInsets.bottom);
                            return insets;
                        }
                    });
        }
        mAlarmNameArea = view.findViewById(R.id.alarm_name);
        // Focus goes to the name area and not to the EditText, so the keyboard does not open when
        // the screen appears.
        mAlarmNameArea.requestFocus();
        mAlarmNameView = view.findViewById(R.id.alarm_name_text_view);
        mAlarmNameView.setText(mAlarmData.getLabel());

        mAlarmName = view.findViewById(R.id.alarm_name_text);
        // The name input goes through AlarmInputFilter, built with 40 and the activity.
        mAlarmName.setFilters(new InputFilter[] { new AlarmInputFilter(40, mActivity) });
        mAlarmName.setText(mAlarmData.getLabel());

        mAlarmTime = view.findViewById(R.id.alarm_time_text);
        // The time row is formatted from the stored hour and minute through alarm_edit_time_text.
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
        // A stored ringtone equal to a fixed marker string shows the silent title. Any other value
        // is parsed as a URI and checked.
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
            // checkRingTone may replace a missing or unresolvable ringtone and write the
            // replacement into mAlarmData before its title is shown.
            Ringtone ringTone = checkRingTone(uri);
            mAlarmRinger.setText(ringTone.getTitle(mActivity));
            mAlarmRinger.setTextColor(FONTCOLOR_PREF_SUMMARY);
        }
        mAlarmVolume = view.findViewById(R.id.alarm_volume_seekbar);
        // The seek bar's range is the device's maximum alarm-stream volume, and its position is
        // the stored volume.
        mAlarmVolume.setMax(mAudioManager.getStreamMaxVolume(AudioManager.STREAM_ALARM));
        mAlarmVolume.setProgress(mAlarmData.getVolume());

        // アラーム動作時間設定
        mAlarmRingingTime = view.findViewById(R.id.alarm_ringing_time_text);
        // The stored ring time must be a key of mRingTimeMap, since the looked-up value is passed
        // to setText as a resource id.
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
        // mAlarmSnoozeTime is bound on the line before, and setSnoozeTimeText writes into it, so
        // this order is required.
        setSnoozeTimeText(mAlarmData.getInterval());
        mAlarmSnoozeCount = view.findViewById(R.id.alarm_snooze_count_text);
        // The stored snooze count must be a key of mSnoozeCountMap.
        mAlarmSnoozeCount.setText(mSnoozeCountMap.get(mAlarmData.getSnoozeCount()));
    }

    /**
     * 設定のアラーム時間を設定する
     *
     * @param time アラーム時間（計測時間（分））
     */
    private void setAlarmTimeText(long time) {
        // In the pair returned by changeMinutesToHoursAndMinutes, element 0 is used as hours and
        // element 1 as minutes throughout this class.
        long[] hoursAndMinutes = AlarmUtils.changeMinutesToHoursAndMinutes(time);
        String guard = "";
        int parsed = Integer.parseInt("");
        String guard1 = "";
        String timeText = null;
        int resId;
        Fragment fragment;
        String guard2;
        int step;
        if (parsed != 0) {
            step = 8;
            guard2 = "";
            resId = 1;
            hoursAndMinutes = null;
            fragment = null;
        } else {
            fragment = this;
            guard2 = "";
            step = 3;
            resId = R.string.alarm_edit_time_text;
        }
        int step2 = 0;
        Object[] args;
        if (step != 0) {
            args = new Object[2];
            guard2 = "";
            step = 0;
        } else {
            step += 13;
            args = null;
        }
        int parsed1 = Integer.parseInt(guard2);
        long minutes = 0L;
        int index;
        Object[] target;
        long hours;
        if (parsed1 != 0) {
            step += 15;
            index = 1;
            target = null;
            guard1 = guard2;
            hours = 0L;
        } else {
            hours = hoursAndMinutes[0];
            step += 4;
            target = args;
            index = 0;
        }
        if (step != 0) {
            target[index] = hours;
            target = args;
        } else {
            step2 = step + 14;
            guard = guard1;
        }
        if (Integer.parseInt(guard) == 0) {
            minutes = hoursAndMinutes[1];
        }
        step2 += 14;
        if (step2 != 0) {
            target[1] = minutes;
            timeText = fragment.getString(resId, args);
        }
        mAlarmTime.setText(timeText);
    }

    /**
     * スヌーズ間隔の表示設定を行う。
     */
    private void setEnableSnoozeTime() {
        int seed = TimerTextHelper.insert();
        String label = seed * 5 % seed == 0 ? "" : TimerTextHelper.insert("", 30);
        String guard = "";
        int step;
        String guard1;
        if (Integer.parseInt("") != 0) {
            step = 13;
            guard1 = "";
        } else {
            TimerTextHelper.insert(label, -69);
            step = 12;
            guard1 = "";
        }
        List<TextView> list = null;
        View rootView;
        if (step != 0) {
            rootView = this.mView;
            guard1 = "";
        } else {
            rootView = null;
        }
        View snoozeView = (RelativeLayout) (Integer.parseInt(guard1) == 0
                ? rootView.findViewById(R.id.alarm_snooze_time) : rootView);
        // The interval row is enabled only when the snooze count is not 0; the same boolean drives
        // the text color of the interval and its title.
        boolean bool = mAlarmData.getSnoozeCount() != 0;
        snoozeView.setEnabled(bool);
        int step2;
        String guard2;
        List<TextView> list2;
        if (Integer.parseInt("") != 0) {
            step2 = 7;
            guard2 = "";
            list2 = null;
        } else {
            list2 = new ArrayList<>();
            step2 = 10;
            guard2 = "";
        }
        if (step2 != 0) {
            list2.add(mAlarmSnoozeTime);
            list = list2;
        } else {
            guard = guard2;
        }
        if (Integer.parseInt(guard) == 0) {
            list.add(mAlarmSnoozeTimeTitle);
        }
        modifyTextColorBySwitch(list, bool);
        // With snooze on, the stored interval is shown. With snooze off, 5 minutes is shown and
        // the stored interval is left unchanged.
        if (bool) {
            setSnoozeTimeText(mAlarmData.getInterval());
        } else {
            setSnoozeTimeText(5L);
        }
    }

    /**
     * スヌーズ間隔時間を表示する。
     *
     * @param time 計測時間
     */
    private void setSnoozeTimeText(long time) {
        // The text format depends on the hours part of the split. Element 1 is always the minutes
        // shown.
        long[] hoursAndMinutes = AlarmUtils.changeMinutesToHoursAndMinutes(time);
        int index = 0;
        long hours = hoursAndMinutes[0];
        long value = 0L;
        String guard = "";
        Object[] target = null;
        String format;
        // With zero hours, a minutes-only string with one argument is used. Otherwise an
        // hours-and-minutes string with two arguments is used.
        if (hours == 0L) {
            int step;
            Object[] args;
            if (Integer.parseInt("") != 0) {
                step = 14;
                args = null;
            } else {
                args = new Object[1];
                step = 13;
            }
            if (step != 0) {
                value = hoursAndMinutes[1];
                target = args;
            } else {
                index = 1;
            }
            target[index] = value;
            format = getString(R.string.alarm_setting_snooze_interval_text, args);
        } else {
            int step;
            String guard1;
            Object[] args;
            if (Integer.parseInt("") != 0) {
                step = 4;
                guard1 = "";
                args = null;
            } else {
                args = new Object[2];
                guard1 = "";
                step = 12;
            }
            long hourValue;
            int step2;
            if (step != 0) {
                hourValue = hoursAndMinutes[0];
                step2 = 0;
                target = args;
            } else {
                step2 = step + 11;
                index = 1;
                guard = guard1;
                hourValue = 0L;
            }
            if (Integer.parseInt(guard) != 0) {
                step2 += 9;
            } else {
                target[index] = hourValue;
                step2 += 5;
                target = args;
            }
            target[1] = step2 != 0 ? hoursAndMinutes[1] : value;
            format = getString(R.string.alarm_setting_snooze_interval_text_hour, args);
        }
        mAlarmSnoozeTime.setText(format);
    }

    /**
     * ドラムピッカーダイアログを表示する。
     *
     * @param pickerId 時刻用か、スヌーズ用かのID
     */
    private void showDrumPickerDialog(int pickerId) {
        // A detached fragment has no FragmentManager to show the picker with, so it returns.
        if (getActivity() == null) {
            return;
        }
        long max = 0L;
        int listenerStep = 0;
        DrumPickerDialog dialog = null;
        String guard = "";
        String guard1 = "";
        String title;
        long value;
        DrumPickerDialog.PickerType type;
        // Only picker ids 1, for the alarm time, and 7, for the snooze interval, are handled; any
        // other id returns without showing anything.
        if (pickerId != 1) {
            if (pickerId != 7) {
                return;
            }
            // スヌーズ間隔用
            int step;
            String guard2;
            if (Integer.parseInt("") != 0) {
                step = 4;
                title = null;
                guard2 = "";
            } else {
                title = getString(R.string.alarm_setting_snooze_interval_title);
                step = 14;
                guard2 = "";
            }
            int interval;
            if (step != 0) {
                interval = mAlarmData.getInterval();
                guard2 = "";
            } else {
                interval = 1;
            }
            if (Integer.parseInt(guard2) != 0) {
                value = 0L;
            } else {
                // The snooze picker works in minutes with a ceiling of INTERVAL_MAX_MINUTES.
                max = AlarmDefines.INTERVAL_MAX_MINUTES;
                value = interval;
            }
            type = DrumPickerDialog.PickerType.MINUTES;
        } else {
            // アラーム時刻用
            int step;
            String guard2;
            if (Integer.parseInt("") != 0) {
                step = 14;
                title = null;
                guard2 = "";
            } else {
                title = getString(R.string.alarm_setting_time_title);
                step = 13;
                guard2 = "";
            }
            int minutes;
            int step2;
            if (step != 0) {
                minutes = mAlarmData.getAlarmTimeHour();
                step2 = 0;
                guard2 = "";
            } else {
                step2 = step + 6;
                minutes = 1;
            }
            AlarmContentsDetailFragment fragment;
            if (Integer.parseInt(guard2) != 0) {
                step2 += 11;
                fragment = null;
            } else {
                // The time picker works in minutes since midnight: hour times 60 plus minute, so
                // 7:30 becomes 450, capped by ALARM_TIME_MAX.
                minutes *= 60;
                step2 += 4;
                fragment = this;
                guard2 = "";
            }
            if (step2 != 0) {
                minutes += fragment.mAlarmData.getAlarmTimeMinute();
                guard2 = "";
            }
            if (Integer.parseInt(guard2) != 0) {
                value = 0L;
            } else {
                max = AlarmDefines.ALARM_TIME_MAX;
                value = minutes;
            }
            type = DrumPickerDialog.PickerType.TIMES;
        }
        DrumPickerDialog newDialog;
        String guard3;
        int step;
        if (Integer.parseInt("") != 0) {
            newDialog = null;
            guard3 = "";
            step = 7;
        } else {
            // Setting mDrumPickerItem tells onClickDrumPickerPositiveButton which field to update,
            // and makes isShowingDialog block other pickers until it is reset to -1.
            this.mDrumPickerItem = pickerId;
            newDialog = new DrumPickerDialog();
            step = 6;
            guard3 = "";
        }
        int step2;
        if (step != 0) {
            // The picker cannot be dismissed by back or outside taps, so it always closes through
            // its buttons, which reset mDrumPickerItem.
            newDialog.setCancelable(false);
            dialog = newDialog;
            step2 = 0;
            guard3 = "";
        } else {
            step2 = step + 6;
        }
        if (Integer.parseInt(guard3) != 0) {
            step2 += 12;
        } else {
            dialog.setTitle(title);
            step2 += 15;
            guard3 = "";
        }
        int step3;
        if (step2 != 0) {
            dialog.setIsAttachToActivity(true);
            step3 = 0;
            guard3 = "";
        } else {
            step3 = step2 + 4;
        }
        if (Integer.parseInt(guard3) != 0) {
            step3 += 14;
            guard = guard3;
        } else {
            dialog.setInKeyguard(true);
            step3 += 8;
        }
        if (step3 != 0) {
            // The picker starts at value, with max as its ceiling and the minutes or time-of-day
            // type.
            dialog.setPickerValue(value, max, type);
        } else {
            listenerStep = step3 + 15;
            guard1 = guard;
        }
        if (Integer.parseInt(guard1) != 0) {
            listenerStep += 15;
        } else {
            dialog.setOnDrumPickerListener(this);
            listenerStep += 3;
        }
        if (listenerStep != 0) {
            // The picker is registered for restore with this fragment, so that it can reconnect
            // after recreation.
            dialog.enableRestoreDialog(this);
        }
        dialog.show(getFragmentManager(), getTag());
    }

    /**
     * 次回予約アラーム表示用のTOAST表示メソッド。
     * 引数のアラーム時間から次回予約アラームを算出する。
     *
     * @param time 計測時間
     */
    final void showResultToast(long time) {
        int seed;
        int divisor;
        int key;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            key = 1;
        } else {
            seed = XorStringDecoder.lastIndexOf();
            key = -9;
            divisor = seed;
        }
        XorStringDecoder.lastIndexOf(key,
                seed * 4 % divisor == 0 ? ""
                : XorStringDecoder.lastIndexOf(77, ""));
        int parsed = Integer.parseInt("");
        String defaultText = null;
        int step;
        FragmentActivity activity;
        if (parsed != 0) {
            step = 7;
            activity = null;
        } else {
            activity = mActivity;
            step = 15;
        }
        // The toast text is the next-alarm message that AlarmUtils builds from time, which is the
        // rest time that the sync listeners pass in.
        String message = step != 0 ? AlarmUtils.getTextNextAlarm(activity, time) : defaultText;
        AlarmUtils.showToast(mActivity, message);
    }

    /**
     * アラーム一覧画面を起動する。
     * アプリがフォアグラウンドでない場合は起動を保留する。
     *
     * @param intent 次画面のintent
     */
    final void startAlarmListActivity(Intent intent) {
        int parsed = Integer.parseInt("");
        int keySeed = 1;
        int seed;
        int divisor;
        int key;
        if (parsed != 0) {
            seed = 1;
            divisor = 1;
            key = 1;
        } else {
            seed = XorStringDecoder.lastIndexOf();
            divisor = seed;
            key = 14;
        }
        int multiplier = 5;
        XorStringDecoder.lastIndexOf(key,
                seed * 5 % divisor != 0 ? XorStringDecoder.lastIndexOf(88, "")
                : "");
        // Navigation happens only while the app is in the foreground. Otherwise mIsStartActivity
        // is set, and onResume rebuilds the list intent and calls this again.
        if (mActivity.getApplicationContext() != null
                && ((ApplicationContext) mActivity.getApplicationContext()).isAppForeground()) {
            mIsStartActivity = false;
            int seed1 = XorStringDecoder.lastIndexOf();
            int remainder = seed1 * 3 % seed1;
            int flagStep = 4;
            String extraKey = XorStringDecoder.lastIndexOf(6,
                    remainder == 0 ? ""
                    : XorStringDecoder.lastIndexOf(4,
                    ""));
            int seed2 = XorStringDecoder.lastIndexOf();
            intent.putExtra(extraKey,
                    XorStringDecoder.lastIndexOf(187,
                    seed2 * 4 % seed2 == 0 ? ""
                    : TimerTextHelper.insert("",
                    77)));
            int parsed1 = Integer.parseInt("");
            int step = 13;
            if (parsed1 == 0) {
                // setFlags replaces any flags already on the intent with CLEAR_TOP, so the
                // existing list screen is reused and the screens above it are closed.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                flagStep = 13;
            }
            BaseBundle extras = (flagStep != 0 ? mActivity : null).getIntent().getExtras();
            // When the launching intent carries a certain extra, a boolean read from that intent
            // is copied onto the next intent.
            if (extras != null) {
                Set<String> keys = extras.keySet();
                int keyId;
                if (Integer.parseInt("") != 0) {
                    keyId = 1;
                } else {
                    keyId = 30;
                    step = 7;
                }
                int keyDivisor;
                if (step != 0) {
                    keySeed = XorStringDecoder.lastIndexOf();
                    keyDivisor = keySeed;
                } else {
                    keyDivisor = 1;
                    multiplier = 1;
                }
                // 起動元のIntentが持つフラグを次画面へ引き継ぐ
                if (keys.contains(XorStringDecoder.lastIndexOf(keyId,
                        keySeed * multiplier % keyDivisor == 0 ? "" : TimerTextHelper.insert("", 14)))) {
                    int seed3 = XorStringDecoder.lastIndexOf();
                    String copyKey = XorStringDecoder.lastIndexOf(107,
                            seed3 * 2 % seed3 != 0
                            ? TimerTextHelper.insert("", 80) : "");
                    Intent sourceIntent = mActivity.getIntent();
                    int seed4 = XorStringDecoder.lastIndexOf();
                    intent.putExtra(copyKey,
                            sourceIntent.getBooleanExtra(XorStringDecoder.lastIndexOf(146,
                            seed4 * 3 % seed4 == 0 ? ""
                            : TimerTextHelper.insert("", 65)), false));
                }
            }
            // The list screen is started first and this activity is finished afterwards.
            startActivity(intent);
            mActivity.finish();
        } else {
            mIsStartActivity = true;
        }
    }

    /**
     * loading表示を開始する。
     */
    private void startLoading() {
        int key;
        int seed;
        if (Integer.parseInt("") != 0) {
            key = 3;
            seed = 1;
        } else {
            seed = XorStringDecoder.lastIndexOf();
            key = 153;
        }
        XorStringDecoder.lastIndexOf(key,
                seed * 2 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(79, ""));
        (Integer.parseInt("") != 0 ? null : mLoading).startLoading();
        // The cast needs the fragment to be attached. While loading runs, the activity's back key
        // is turned off.
        if (isAdded()) {
            ((AlarmContentsDetailActivity) getActivity()).setBackKeyEnabled(false);
        }
    }

    /**
     * 使用中のMediaPlayerの解放と元のボリュームの復元を行う。
     */
    private void stopAndReleaseMedia() {
        int seed;
        int divisor;
        int key;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            key = 1;
        } else {
            seed = XorStringDecoder.lastIndexOf();
            key = 2565;
            divisor = seed;
        }
        XorStringDecoder.lastIndexOf(key,
                seed * 5 % divisor == 0 ? "" : TimerTextHelper.insert("", 81));
        // Releases the demo player if one exists, nulls the field and restores the alarm-stream
        // volume. The stored alarm volume is used unless it is -1, in which case mBeforeVolume is
        // used; mBeforeVolume is then reset to -1.
        MediaPlayer media = this.mAlarmDemoMedia;
        if (media != null) {
            if (Integer.parseInt("") == 0) {
                media.stop();
                media = this.mAlarmDemoMedia;
            }
            media.release();
            int parsed = Integer.parseInt("");
            AlarmData data = null;
            if (parsed == 0) {
                this.mAlarmDemoMedia = null;
                data = mAlarmData;
            }
            int volume = data.getVolume();
            if (volume != -1) {
                mAudioManager.setStreamVolume(AudioManager.STREAM_ALARM, volume, 0);
            } else {
                mAudioManager.setStreamVolume(AudioManager.STREAM_ALARM, mBeforeVolume, 0);
            }
            mBeforeVolume = -1;
        }
    }

    /**
     * ローディングを終了する。
     */
    final void stopLoading() {
        int seed;
        int divisor;
        int key;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            key = 1;
        } else {
            seed = XorStringDecoder.lastIndexOf();
            key = 3;
            divisor = seed;
        }
        XorStringDecoder.lastIndexOf(key,
                seed * 2 % divisor != 0 ? TimerTextHelper.insert("", 100) : "");
        (Integer.parseInt("") != 0 ? null : mLoading).stopLoading();
        // Turns the back key back on, in contrast to startLoading.
        if (isAdded()) {
            ((AlarmContentsDetailActivity) getActivity()).setBackKeyEnabled(true);
        }
    }

    /**
     * アクティビティ終了時のローディングを終了する。
     */
    final void stopLoadingWhenActivityFinish() {
        int seed = TimerTextHelper.insert();
        String label = seed * 4 % seed != 0 ? XorStringDecoder.lastIndexOf(6, "")
                : "";
        String guard = "";
        int step;
        String guard1;
        if (Integer.parseInt("") != 0) {
            step = 8;
            guard1 = "";
        } else {
            TimerTextHelper.insert(label, -83);
            step = 4;
            guard1 = "";
        }
        AlarmContentsDetailFragment fragment = null;
        View volumeView;
        if (step != 0) {
            // The volume bar is disabled and mIsLoadingEnd is set, so onClick ignores further taps
            // while the screen is leaving. Unlike stopLoading, this does not turn the back key
            // back on.
            volumeView = this.mAlarmVolume;
        } else {
            guard = guard1;
            volumeView = null;
        }
        if (Integer.parseInt(guard) == 0) {
            volumeView.setEnabled(false);
            fragment = this;
        }
        fragment.mIsLoadingEnd = true;
        mLoading.stopLoading();
    }

    public AlarmDialog getDialog() {
        return mDialogManager;
    }

    /**
     * A picker counts as open if an AlarmDialog is held, the ringtone picker activity is open, or
     * a drum picker is pending. Any one of the three blocks new dialogs and switch changes.
     */
    public boolean isShowingDialog() {
        return mDialogManager != null || sIsDisplayRingTone || mDrumPickerItem != -1;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        int seed;
        int divisor;
        int key;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            key = 1;
        } else {
            seed = XorStringDecoder.lastIndexOf();
            key = 143;
            divisor = seed;
        }
        XorStringDecoder.lastIndexOf(key,
                seed * 4 % divisor == 0 ? ""
                : XorStringDecoder.lastIndexOf(60,
                ""));
        super.onActivityCreated(savedInstanceState);
        // Listener wiring runs only after super.onActivityCreated, once the views from
        // onCreateView exist.
        onActivityCreatedExecution();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        int seed = TimerTextHelper.seed();
        String key = seed * 3 % seed != 0 ? XorStringDecoder.decode(124, "")
                : "";
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.decode(key, 2107);
        }
        int step = 0;
        // The ringtone-picker block is cleared for every result, including a cancel, so the screen
        // always unlocks after returning. Only requestCode 0 with resultCode -1 updates the
        // ringtone.
        sIsDisplayRingTone = false;
        if (resultCode == -1 && requestCode == 0) {
            int seed1 = TimerTextHelper.seed();
            String extraKey = seed1 * 3 % seed1 == 0 ? ""
                    : XorStringDecoder.decode(88, "");
            int branch = 5;
            Uri uri = (Uri) data.getParcelableExtra(TimerTextHelper.decode(extraKey, 5));
            AlarmContentsDetailFragment fragment = null;
            AlarmData alarmData = null;
            // A null URI in the result means silent: the silent title is shown and a fixed marker
            // string is stored as the ringtone.
            if (uri == null) {
                Context activity = this.mActivity;
                String numText;
                int state;
                String ringtoneName;
                if (Integer.parseInt("") != 0) {
                    numText = "";
                    state = 5;
                    ringtoneName = null;
                } else {
                    ringtoneName = activity.getString(R.string.alarm_setting_ringtone_silent_title);
                    state = 3;
                    numText = "";
                }
                TextView ringerView;
                if (state != 0) {
                    ringerView = this.mAlarmRinger;
                    numText = "";
                } else {
                    step = state + 12;
                    ringtoneName = null;
                    ringerView = null;
                }
                int nextStep;
                AlarmContentsDetailFragment owner;
                if (Integer.parseInt(numText) != 0) {
                    nextStep = step + 14;
                    owner = null;
                } else {
                    ringerView.setText(ringtoneName);
                    nextStep = step + 5;
                    owner = this;
                }
                AlarmData ownerData;
                int seed2;
                int divisor;
                if (nextStep != 0) {
                    ownerData = owner.mAlarmData;
                    seed2 = TimerTextHelper.seed();
                    divisor = seed2;
                } else {
                    seed2 = 1;
                    divisor = 1;
                    ownerData = null;
                }
                String ringtoneUri;
                if (seed2 * 5 % divisor == 0) {
                    ringtoneUri = "";
                } else {
                    ringtoneUri = XorStringDecoder.decode(95, "");
                }
                if (Integer.parseInt("") == 0) {
                    ringtoneUri = TimerTextHelper.decode(ringtoneUri, 1071);
                    branch = 13;
                }
                if (branch != 0) {
                    ownerData.setRingtone(ringtoneUri);
                    fragment = this;
                }
                fragment.mAlarmRinger.setTextColor(FONTCOLOR_PREF_SUMMARY);
            } else {
                // A chosen URI is checked, its title is shown and its string form is stored in
                // mAlarmData.
                Ringtone ringtone = checkRingTone(uri);
                String ringtoneName = Integer.parseInt("") != 0 ? null : ringtone.getTitle(this.mActivity);
                TextView ringerView = this.mAlarmRinger;
                AlarmContentsDetailFragment owner;
                if (Integer.parseInt("") != 0) {
                    branch = 14;
                    owner = null;
                } else {
                    ringerView.setText(ringtoneName);
                    owner = this;
                }
                String ringtoneUri;
                if (branch != 0) {
                    alarmData = owner.mAlarmData;
                    ringtoneUri = uri.toString();
                } else {
                    ringtoneUri = null;
                }
                alarmData.setRingtone(ringtoneUri);
                this.mAlarmRinger.setTextColor(FONTCOLOR_PREF_SUMMARY);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAlarmDialogChoice(int get, String value, int[] days) {
        int seed = TimerTextHelper.seed();
        TimerTextHelper.decode(seed * 2 % seed != 0
                ? XorStringDecoder.decode(63, "")
                : "", 2679);
        String emptyText = "";
        int step1 = 14;
        int step2 = 2;
        String parseText = "";
        AlarmContentsDetailFragment fragment = null;
        // get 2 opens the repeat-day dialog (type 3) with the current days. get 3 applies the
        // chosen days, stores repeat 3 and checks the early-alarm rules again. Other values do
        // nothing.
        if (get != 2) {
            if (get == 3) {
                TextView repeatView = this.mAlarmRepeat;
                int repeat;
                String numText;
                FragmentActivity activity;
                if (Integer.parseInt("") != 0) {
                    repeat = 1;
                    step2 = 14;
                    numText = "";
                    activity = null;
                } else {
                    activity = mActivity;
                    numText = "";
                    repeat = 3;
                }
                int state;
                String repeatText;
                if (step2 != 0) {
                    state = 0;
                    repeatText = AlarmUtils.getTextRepeatSetting(activity, repeat, days, false);
                } else {
                    parseText = numText;
                    state = step2 + 15;
                    repeatText = null;
                }
                AlarmData alarmData;
                if (Integer.parseInt(parseText) != 0) {
                    state += 8;
                    alarmData = null;
                } else {
                    repeatView.setText(repeatText);
                    alarmData = mAlarmData;
                    state += 13;
                }
                if (state != 0) {
                    alarmData.setRepeat(3);
                    fragment = this;
                }
                fragment.mAlarmData.setRepeatDay(days);
                checkEarlyAlarmEnabled();
            }
        } else {
            AlarmData alarmData;
            AlarmContentsDetailFragment listener;
            if (Integer.parseInt("") != 0) {
                emptyText = "";
                alarmData = null;
                listener = null;
            } else {
                alarmData = mAlarmData;
                listener = this;
                step1 = 3;
            }
            if (step1 != 0) {
                mDialogManager = AlarmDialog.newInstance(3, listener, alarmData.getRepeatDay());
            } else {
                parseText = emptyText;
            }
            DialogFragment dialog;
            if (Integer.parseInt(parseText) != 0) {
                dialog = null;
            } else {
                dialog = mDialogManager;
                fragment = this;
            }
            dialog.show(fragment.getFragmentManager(), getTag());
        }
    }

    @Override
    public void onAlarmDialogNegativeClick() {
        int seed = TimerTextHelper.seed();
        String key = seed * 2 % seed == 0 ? ""
                : XorStringDecoder.decode(39, "");
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.decode(key, -28);
        }
        // The dialog reference is dropped only when its Dialog is gone or no longer showing, so a
        // dialog that is still visible keeps blocking other pickers.
        if (mDialogManager != null) {
            Dialog tmp = mDialogManager.getDialog();
            if (tmp == null || !tmp.isShowing()) {
                mDialogManager = null;
            }
        }
    }

	@Override
	public void onAlarmDialogPositiveClick(final int dialogType, final String value, final int option) {
		XorStringDecoder.lastIndexOf(38, "");
		if (mActivity == null) {
			return;
		}
		Context applicationContext = null;
		applicationContext =mActivity;

		final Resources res = applicationContext.getResources();
		// The gate is cleared first, so isShowingDialog works for later steps; case 10 may open an
		// error dialog again.
		this.mDialogManager = null;
		StringBuilder onAlarmDialog;
		switch (dialogType) {

			case 2:
				// Option 2 keeps the current repeat and is handled through onAlarmDialogChoice.
				// Any other option stores option plus 1 and resets the day list to {-1}; for
				// example option 0 stores repeat 1, which checkEarlyAlarmEnabled treats as early
				// alarms not allowed.
				if (option != 2) {
					this.mAlarmRepeat.setText(AlarmUtils.getTextRepeatSetting(this.mActivity, option + 1, this.mAlarmData.getRepeatDay(), false));
					this.mAlarmData.setRepeat(option + 1);
					checkEarlyAlarmEnabled();
					final int[] repeatDay = new int[1];
					repeatDay[0] = -1;
					this.mAlarmData.setRepeatDay(repeatDay);
				}

				break;

			case 4:
				// value must be a decimal integer string of minutes, because it is parsed both for
				// the label and for the stored lead time.
				this.mEarlyAlarmTrainTime.setText(this.getString(R.string.alarm_edit_early_setting_text, Integer.parseInt(value)));
				this.mAlarmData.setTrainEarlyAlarmTime(Integer.parseInt(value));
				break;

			case 5:
				this.mEarlyAlarmWeatherTime.setText(this.getString(R.string.alarm_edit_early_setting_text, Integer.parseInt(value)));
				this.mAlarmData.setWeatherEarlyAlarmTime(Integer.parseInt(value));
				break;

			case 6:
				final int[] ringTimeValue = res.getIntArray(R.array.alarm_setting_ring_value);
				// option indexes alarm_setting_ring_value. An index of -1 or past the end only
				// logs a warning and leaves the ring time and its label unchanged.
				if ((option != -1) && (ringTimeValue.length > option)) {
					this.mAlarmRingingTime.setText(value);
					this.mAlarmData.setRingTime(ringTimeValue[option]);
				} else {
					onAlarmDialog = new StringBuilder();
					onAlarmDialog.append(XorStringDecoder.lastIndexOf(11, ""));
					onAlarmDialog.append(option);
					MascotLog.warning(onAlarmDialog.append("").toString());
				}

				break;

			case 8:
				// The label is updated from value before the index is checked. Only a valid option
				// updates the stored count and recomputes the snooze-interval row.
				this.mAlarmSnoozeCount.setText(value);
				final int[] snoozeCountValue = res.getIntArray(R.array.alarm_setting_snooze_count_value);
				if ((option != -1) && (snoozeCountValue.length > option)) {
					this.mAlarmData.setSnoozeCount(snoozeCountValue[option]);
					this.setEnableSnoozeTime();
				} else {
					onAlarmDialog = new StringBuilder();
					onAlarmDialog.append(XorStringDecoder.lastIndexOf(116, ""));
					onAlarmDialog.append(option);
					MascotLog.warning(onAlarmDialog.append("").toString());
				}

				break;
			case 9:
				if (this.mActivity != null) {
					// Cancel confirmed: AppCompatBaseActivity closes through finishTransitionTop,
					// and any other activity simply finishes.
					if (this.mActivity instanceof AppCompatBaseActivity) {
					((AppCompatBaseActivity)this.mActivity).finishTransitionTop();
					} else {
					this.mActivity.finish();
					}
				}
				break;

			case 10:
				// Delete confirmed: loading starts, the alarm row is removed, and on failure (-1)
				// loading stops and error dialog 11 opens unless another picker is already up.
				this.startLoading();
				final int deleteAlarmId = this.mAlarmData.getAlarmId();
				AlarmUtils.matchingAlarmState(this.mActivity);
				final AlarmInfoDbHelper dbHelper = new AlarmInfoDbHelper(this.mActivity);
				if (dbHelper.deleteAlarm(deleteAlarmId) == -1) {
					this.stopLoading();
					if (!this.isShowingDialog()) {
						mDialogManager = AlarmDialog.newInstance(11, this);
						mDialogManager.show(getFragmentManager(), getTag());
					}
					break;
				}
				final Intent intent = new Intent();
				// In tablet mode the tab-based screen is the target, with an extra set to 2;
				// otherwise the non-tab screen is used.
				if (DeviceUtils.isTabletMode(mActivity)) {
					intent.setClass(mActivity, TabContentsActivity.class);
					intent.putExtra(XorStringDecoder.lastIndexOf(4, ""), 2);
				} else {
					intent.setClass(mActivity, NonTabContentsActivity.class);
				}
				// Navigation waits for the server sync. Status -4 shows the authentication error
				// dialog and does not navigate; any other error still opens the list.
				final AlarmServerSyncTask alarmServerSyncTask = new AlarmServerSyncTask(this.mActivity, new AlarmServerSyncTask.AlarmInfoDetailListener() {
					@Override
					public void onComplete(String status) {
						stopLoadingWhenActivityFinish();
						startAlarmListActivity(intent);
					}

					@Override
					public void onError(int returnStatus) {
						stopLoadingWhenActivityFinish();
						if (returnStatus == -4) {
							new AuthenticationErrorDialogFragment().requestShow(mActivity);
						} else {
							startAlarmListActivity(intent);
						}
					}
				});
				alarmServerSyncTask.executeSyncAlarmData();

				// Local cleanup runs right after the sync starts without waiting for it: the early
				// ring time is removed, the scheduled alarm is cancelled and the notification is
				// refreshed.
				AlarmPreference.deleteEarlyAlarmRingTime(this.mActivity, deleteAlarmId);
				// アラームセット制御
				final AlarmStateManager stateManager = new AlarmStateManager(this.mActivity);
				stateManager.cancelAlarm(deleteAlarmId);
				AlarmNotificationManager.setNotification(this.mActivity);

				break;

			default:
				break;
		}
	}

	@Override
	public void onAttach(final Context context) {
		TimerTextHelper.insert("", 132);
		super.onAttach(context);
		onAttachExecution();
	}

	@Override
	public void onCancelDrumPickerDialog() {
		// Resets the pending picker so that isShowingDialog no longer blocks.
		this.mDrumPickerItem = -1;
	}

    /**
     * 各種View系の制御
     *
     * @param view  クリックされたView
     */
    @Override
    public void onClick(View view) {
        int key = XorStringDecoder.getKey();
        XorStringDecoder.decode(3, key * 4 % key == 0 ? "" : TimerTextHelper.decode("", 16));

        // 画面がDetach状態の場合は何もしない
        if (getActivity() == null) {
            return;
        }

        // ロード状態フラグが立っている場合は何もしない
        if (mIsLoadingEnd) {
            return;
        }

        // Any demo playback is stopped before handling a tap.
        stopAndReleaseMedia();

        ClickControlManager clickControl = ClickControlManager.getInstance();
        // ClickControlManager drops taps that come too soon after the last one. Taps that get
        // through are recorded with notifyClick.
        boolean isDeterrence = clickControl.isDeterrence();
        if (isDeterrence) {
            return;
        } else {
            clickControl.notifyClick();
        }

        // 名前エリアにフォーカスを移す
        mAlarmNameArea.requestFocus();

        switch (view.getId()) {
            // アラームの名称
            case R.id.alarm_name:
            case R.id.alarm_name_text_view: {
                // 名前変更モード
                mAlarmNameView.setVisibility(View.INVISIBLE);
                mAlarmName.setVisibility(View.VISIBLE);
                mAlarmName.requestFocus();
                mAlarmName.requestFocusFromTouch();
                // The cursor starts at the beginning of the name.
                mAlarmName.setSelection(0);
                break;
            }
            // 繰り返し設定
            case R.id.alarm_repeat: {
                if (!isShowingDialog()) {
                    // The dialog gets the repeat value minus 1 as the selected index, the inverse
                    // of the option plus 1 stored on positive click; repeat 3 selects index 2.
                    mDialogManager = AlarmDialog.newInstance(
                            2,
                            this,
                            mAlarmData.getRepeat() - 1);
                    mDialogManager.show(getFragmentManager(), getTag());
                }
                break;
            }

            // 時刻設定
            case R.id.alarm_time: {
                if (!isShowingDialog()) {

                    showDrumPickerDialog(1);

                }
                break;
            }

            // スヌーズ回数
            case R.id.alarm_snooze_count: {
                if (!isShowingDialog()) {
                    mDialogManager = AlarmDialog.newInstance(8, this, mAlarmData.getSnoozeCount());
                    mDialogManager.show(getFragmentManager(), getTag());
                }
                break;
            }

            // スヌーズ間隔
            case R.id.alarm_snooze_time: {
                if (!isShowingDialog()) {
                    showDrumPickerDialog(7);
                }
                break;
            }

            // マナーモード
            case R.id.alarm_manner_mode: {
                // ダブルタップ時に動作させないようにする
                clickControl.setViewSuppressClickable(view);
                if (!isShowingDialog()) {
                    boolean isMannerMode = mAlarmMannerModeOnOff.isChecked();
                    mAlarmMannerModeOnOff.setChecked(!isMannerMode);
                }
                break;
            }

            // 着信音
            case R.id.alarm_ringer: {
                // Opens the ringtone picker activity for result code 0. sIsDisplayRingTone stays
                // true until onActivityResult, which keeps other pickers blocked meanwhile.
                if (!isShowingDialog() && !mActivity.isFinishing()) {
                    sIsDisplayRingTone = true;
                    mAlarmDemoMedia = null;
                    key = XorStringDecoder.getKey();
                    Intent intent = new Intent(XorStringDecoder.decode(4,
                            key * 4 % key != 0 ? TimerTextHelper.decode("", 19) : ""));
                    key = XorStringDecoder.getKey();
                    intent.putExtra(XorStringDecoder.decode(115,
                            key * 3 % key != 0 ? XorStringDecoder.decode(35, "") : ""), 7);

                    String ringtone = mAlarmData.getRingtone();
                    key = XorStringDecoder.getKey();
                    // The silent marker is passed to the picker as a null existing URI; any other
                    // value is passed as a parsed URI.
                    if (ringtone.equals(XorStringDecoder.decode(85,
                            key * 2 % key == 0 ? "" : XorStringDecoder.decode(20, "")))) {
                        key = XorStringDecoder.getKey();
                        intent.putExtra(XorStringDecoder.decode(130,
                                key * 2 % key == 0 ? "" : XorStringDecoder.decode(94, "")),
                                (Parcelable) null);
                    } else {
                        Uri uri = Uri.parse(mAlarmData.getRingtone());
                        key = XorStringDecoder.getKey();
                        intent.putExtra(XorStringDecoder.decode(163,
                                key * 5 % key == 0 ? "" : XorStringDecoder.decode(71, "")), uri);
                    }
                    key = XorStringDecoder.getKey();
                    intent.putExtra(XorStringDecoder.decode(663,
                            key * 2 % key == 0 ? "" : TimerTextHelper.decode("", 32)),
                            getText(R.string.alarm_edit_ringer_title));
                    key = XorStringDecoder.getKey();
                    intent.putExtra(XorStringDecoder.decode(184,
                            key * 5 % key == 0 ? "" : XorStringDecoder.decode(98, "")), true);
                    key = XorStringDecoder.getKey();
                    intent.putExtra(XorStringDecoder.decode(44,
                            key * 3 % key == 0 ? "" : XorStringDecoder.decode(95, "")), true);
                    startActivityForResult(intent, 0);
                }
                break;
            }

            // 鳴動時間
            case R.id.alarm_ringing_time: {
                if (!isShowingDialog()) {
                    mDialogManager = AlarmDialog.newInstance(6, this, mAlarmData.getRingTime());
                    mDialogManager.show(getFragmentManager(), getTag());
                }
                break;
            }

            // 早出し設定
            case R.id.alarm_weather_early_setting: {
                // ダブルタップ時に動作させないようにする
                clickControl.setViewSuppressClickable(view);
                if (!isShowingDialog()) {
                    boolean isWeatherFlag = mEarlyAlarmWeatherOnOff.isChecked();
                    mEarlyAlarmWeatherOnOff.setChecked(!isWeatherFlag);
                }
                break;
            }

            // 早出し時間
            case R.id.alarm_weather_early_time_setting: {
                if (!isShowingDialog()) {
                    mDialogManager = AlarmDialog.newInstance(5, this, mAlarmData.getWeatherEarlyAlarmTime());
                    mDialogManager.show(getFragmentManager(), getTag());
                }
                break;
            }

            // 早出し設定(電車)
            case R.id.alarm_train_early_setting: {
                // ダブルタップ時に動作させないようにする
                clickControl.setViewSuppressClickable(view);
                if (!isShowingDialog()) {
                    boolean isTrainFlag = mEarlyAlarmTrainOnOff.isChecked();
                    mEarlyAlarmTrainOnOff.setChecked(!isTrainFlag);
                }
                break;
            }

            // 早出し時間(電車)
            case R.id.alarm_train_early_time_setting: {
                if (!isShowingDialog()) {
                    mDialogManager = AlarmDialog.newInstance(4, this, mAlarmData.getTrainEarlyAlarmTime());
                    mDialogManager.show(getFragmentManager(), getTag());
                }
                break;
            }
            // バイブレーション設定
            case R.id.alarm_vibration:
                // ダブルタップ時に動作させないようにする
                clickControl.setViewSuppressClickable(view);
                if (!isShowingDialog()) {
                    boolean isVibrate = mAlarmVibration.isChecked();
                    mAlarmVibration.setChecked(!isVibrate);
                }
                break;
            case R.id.btn_alarm_settings_cancel:
                if (!isShowingDialog()) {
                    // Cancel asks for confirmation through dialog type 9, whose positive click
                    // closes the activity.
                    mDialogManager = AlarmDialog.newInstance(9, this);
                    mDialogManager.show(getFragmentManager(), getTag());
                }
                break;
            case R.id.btn_alarm_settings_ok:
                // ダイアログ表示中もしくはActivityが終了処理中の場合は機能しない
                if (!isShowingDialog() && !mActivity.isFinishing()) {
                    // From Android 13, saving first requires a notification channel to be enabled.
                    // If it is off, an explanation is shown, closing it requests the permission,
                    // and saving is left to the permission result or onResume.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        Context context = getContext();
                        key = XorStringDecoder.getKey();
                        boolean isNotificationChannelsEnabled = NotificationUtils.isNotificationChannelEnabled(
                                context,
                                XorStringDecoder.decode(20,
                                        key * 5 % key == 0 ? "" : XorStringDecoder.decode(20, "")));

                        if (!isNotificationChannelsEnabled) {
                            ToastDialogUtils.getInstance().showToastOrDialog(
                                    getContext(),
                                    getActivity(),
                                    getString(R.string.alarm_registration_notification_permission_setting),
                                    true,
                                    true,
                                    true,
                                    new ToastDialogUtils.ToastDialogCloseListener() {
                                        @Override
                                        public void onCloseDialog() {
                                            onCloseNotificationPermissionAppealDialog();
                                        }
                                    });
                            return;
                        }
                    }
                    onClickOkButton();
                }
                break;
            case R.id.alarm_train_cover_view: // intentionally continues
            case R.id.alarm_weather_cover_view: // intentionally continues
                // Taps on a lock cover show why the row is locked: with a contract but repeat 1, a
                // toast asks for a repeat setting; otherwise a toast says a contract is needed.
                if (mContractStatus == 2 &&
                        1 == mAlarmData.getRepeat()) {
                    // 繰り返し設定を促すトーストを表示する
                    AlarmUtils.showToast(mActivity, getString(R.string.alarm_request_repeat));
                } else {
                    // 契約が必要な旨のトーストを表示する
                    AlarmUtils.showToast(mActivity, getString(R.string.alarm_need_contract));
                }
                break;
            case R.id.alarm_delete_btn:
                if (!isShowingDialog()) {

                    mDialogManager = AlarmDialog.newInstance(10, this);
                    mDialogManager.show(getFragmentManager(), getTag());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onClickDrumPickerPositiveButton(long selectTime) {
        // Alarm-time picker: the row label and the stored hour and minute are updated. For kind 4,
        // a value that differs from the stored one sets mRecommendScheduleEditFlag.
        if (mDrumPickerItem == 1) {
            setAlarmTimeText(selectTime);
            long[] time=AlarmUtils.changeMinutesToHoursAndMinutes(selectTime);
            if (mKind == 4 && (mAlarmData.getAlarmTimeHour() != time[0] ||
                    mAlarmData.getAlarmTimeMinute() != time[1])){
                // 推奨アラーム(決定用)編集フラグON
                mRecommendScheduleEditFlag = true;
            }
            mAlarmData.setAlarmTimeHour((int) (time[0]));
            mAlarmData.setAlarmTimeMinute((int) (time[1]));
        }

        // Snooze picker: the selected minutes become the stored interval.
        if (mDrumPickerItem == 7) {
            setSnoozeTimeText(selectTime);
            mAlarmData.setInterval((int) selectTime);
        }
        // Clearing the pending picker lets isShowingDialog open other pickers again.
        mDrumPickerItem = -1;
    }

    /**
     * Saves the alarm. A new alarm (id 11) is inserted. An existing one is marked with state 0 and
     * alarm setting true and updated, and inserted instead when the update returns 0. The
     * resulting id picks the outcome: -2 for the record limit, -1 for an error, anything else for
     * success.
     */
    public void onClickOkButton() {
        // ローディング処理
        startLoading();

        // アラームIDを取得
        int uniqueid;
        // 新規アラーム
        if(mAlarmID == 11) {
            ArrayList<AlarmData> alarmList = new ArrayList<>();
            alarmList.add(mAlarmData);
            uniqueid = (int) mHelper.insertAlarm(alarmList, 1);
        }
        // アラーム修正
        else {
            // 早起き推奨アラーム設定に変更があった場合
            if(isRecommendEarlyAlarmSettingChanged()) {
                // 推奨アラームフラグを設定
                mAlarmData.setRecommendAlarmFlag(1);
            }

            // アラーム登録
            mAlarmData.setState(0);
            mAlarmData.setAlarmSetting(true);
            uniqueid = mHelper.updateAlarmData(mAlarmData);
            if (uniqueid == 0) {
            // データがない場合は新規追加
                ArrayList<AlarmData> alarmList = new ArrayList<>();
                alarmList.add(mAlarmData);
                uniqueid = (int) mHelper.insertAlarm(alarmList, 1);
            }
        }

        // オペレーション実行
        if(uniqueid == -2) {
            // レコード上限以上の場合
            stopLoadingWhenActivityFinish();
            final ToastDialogUtils toastDialogUtils = ToastDialogUtils.getInstance();
            ToastDialogUtils.ToastDialogCloseListener listener = new ToastDialogUtils.ToastDialogCloseListener() {
                @Override
                public void onCloseDialog() {
                    mActivity.finish();
                }
            };
            int alertResult = toastDialogUtils.showToastOrDialog(mActivity, mActivity, R.string.alarm_save_error_limit, true, true, listener);
            if(alertResult != 1) {
                mActivity.finish();
            }
        }
        else if(uniqueid == -1) {
            // エラーの場合ダイアログ表示
            stopLoading();
            mDialogManager = AlarmDialog.newInstance(11, this);
            mDialogManager.show(getFragmentManager(), getTag());
        }
        else {
            // アラームセット処理の実行
            final AlarmStateManager sManager = new AlarmStateManager(mActivity);
            // アラームセット処理
            final long restTime = sManager.setNextAlarm(uniqueid);
            // 早期アラームの鳴動時間情報を削除
            AlarmPreference.deleteEarlyAlarmRingTime(mActivity, uniqueid);

            // サーバー同期処理を行う
            AlarmServerSyncTask alarmServerSyncTask = new AlarmServerSyncTask(
                    mActivity,
                    new AlarmContentsDetailInfoListener(this, restTime, uniqueid)
            );
            alarmServerSyncTask.executeSyncAlarmData();
        }
    }

    /**
     * Asks for notification permission with request code 11, which onRequestPermissionsResult
     * handles. The returned flag is stored so that onResume can retry the save once on Android 13
     * or later.
     */
    public void onCloseNotificationPermissionAppealDialog() {
        // 通知権限をリクエストする
        mIsNotificationSetting = PermissionUtils.requestNotificationPermission(getActivity(), this, TimerTextHelper.insert("", 186), 11);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // 親クラスの処理
        super.onCreate(savedInstanceState);

        // The retained instance keeps fields such as mAlarmID and mView across configuration
        // changes, which onCreateView relies on to skip rebuilding.
        setRetainInstance(true);
        mHelper = new AlarmInfoDbHelper(mActivity);
        // オーディオマネージャ取得
        mAudioManager = (AudioManager) mActivity.getSystemService(TimerTextHelper.insert("", 5));
        // A placeholder only; onCreateViewExecution replaces it with saved, stored or default
        // data.
        mAlarmData = new AlarmData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // サウンド設定表示フラグ初期化
        sIsDisplayRingTone = false;

        // 契約形態を取得
        mContractStatus = AlarmUtils.getContractStatus(mActivity);

        // アラームIDが設定済みで、状態復元でもない場合は画面を作り直さない
        if(mAlarmID != 0 && savedInstanceState == null) {
            // A retained fragment that already has an alarm id and is not restoring saved state
            // reuses its existing view.
            return mView;
        }

        // アラームID取得
        final Intent callIntent = mActivity.getIntent();
        // Without the extra the id defaults to 11, meaning a new alarm; the kind defaults to 1.
        mAlarmID = callIntent.getIntExtra(XorStringDecoder.lastIndexOf(3, ""), 11);

        final Intent intent = mActivity.getIntent();
        mKind = intent.getIntExtra(XorStringDecoder.lastIndexOf(279, ""), 1);

        final Intent intent2 = mActivity.getIntent();
        mCardId = intent2.getStringExtra(XorStringDecoder.lastIndexOf(-2, ""));

        // 推奨時刻を受け取る種別の場合
        if (mKind == 6 || mKind == 5) {
            final String recCount = mActivity.getIntent().getStringExtra(XorStringDecoder.lastIndexOf(92, ""));
            if (!TextUtils.isEmpty(recCount)) {
               mRecommendTime = Integer.parseInt(mActivity.getIntent().getStringExtra(XorStringDecoder.lastIndexOf(-55, "")));
            }

            // The recommend-first flag comes from saved state (default false) on restore, or from
            // the intent (default true) on first launch, so the one-time switch-on in
            // checkEarlyAlarmEnabled is not repeated after recreation.
            mIsEarlyAlarmRecommendFirst = savedInstanceState != null
                ? savedInstanceState.getBoolean(XorStringDecoder.decode(11, ""), false)
                : mActivity.getIntent().getBooleanExtra(
                XorStringDecoder.lastIndexOf(4, ""),
                true
            );
        }
        setHasOptionsMenu(true);
        super.onCreateView(inflater, container, savedInstanceState);

        // 画面生成
        mView = onCreateViewExecution(inflater, container, savedInstanceState);

        return mView;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only request 11, from the notification permission appeal, is handled. A grant saves the
        // alarm at once; a denial shows a toast saying it could not be registered.
        if (requestCode == 11) {
            if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                onClickOkButton();  // 登録処理
            } else {
                AlarmUtils.showToast(mActivity, getResources().getString(R.string.alarm_could_not_register));
            }
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        stopAndReleaseMedia();
        // マルチディスプレイではキーボード非表示しない
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || !DeviceUtils.isMultiDisplay(this.getContext())) {
            dismissKeyboard();
        }
    }

    // ---------------------------------------------------------------
    // ライフサイクル
    // ---------------------------------------------------------------

    @Override
    public final void onResume() {
        //マルチウィンドウ対応中は処理を止める。
        if (!(mActivity instanceof AppCompatBaseActivity)) {
        } else if (((AppCompatBaseActivity) mActivity).isMultiWindowOrShowingMultiWindowDialog()) {
            super.onResume();
            return;
        }

        // A navigation that was held back while the app was in the background is carried out now,
        // to the tab or non-tab list depending on tablet mode.
        if (mIsStartActivity) {
            super.onResume();
            Intent intent = new Intent();
            if (DeviceUtils.isTabletMode(this.mActivity)) {
                intent.setClass(this.mActivity, TabContentsActivity.class);
                intent.putExtra(XorStringDecoder.decode(101, ""), 2);
            } else {
                intent.setClass(this.mActivity, NonTabContentsActivity.class);
            }
            startAlarmListActivity(intent);
            return;
        }

        AlarmUtils.matchingAlarmState(this.mActivity);
        AlarmInfoDbHelper db = new AlarmInfoDbHelper(this.mActivity);
        int[] items = db.findAllAlarmId();

        // アラームが既に10件ある時、上限エラーを出す。
        if ((items != null) && (items.length == 10)
                && (mAlarmID == 11)) {
            ToastDialogUtils dialog = ToastDialogUtils.getInstance();
            int result = dialog.showToastOrDialog(this.mActivity, this.mActivity, R.string.alarm_save_error_limit, true,
                    true, new ToastDialogUtils.ToastDialogCloseListener() {
                        @Override
                        public void onCloseDialog() {
                            mActivity.finish();
                        }
                    });
            // 戻り値が1以外ならその場で画面を閉じる
            if (result != 1) {
                mActivity.finish();
            }
        }

        // 着信音の表示を更新する
        View parentView = mView;
        // The ringtone label is refreshed on every resume, so a sound that was removed in the
        // meantime is replaced by checkRingTone.
        if (parentView != null) {
            mAlarmRinger = (TextView) parentView.findViewById(R.id.alarm_ringer_text);
            if (mAlarmRinger != null) {
                if (mAlarmData.getRingtone().equals(XorStringDecoder.decode(-39, ""))) {
                    mAlarmRinger.setText(mActivity.getString(R.string.alarm_setting_ringtone_silent_title));
                    mAlarmRinger.setTextColor(FONTCOLOR_PREF_SUMMARY);
                } else {
                    Ringtone ringtone = checkRingTone(Uri.parse(mAlarmData.getRingtone()));
                    mAlarmRinger.setText(ringtone.getTitle(mActivity));
                    mAlarmRinger.setTextColor(FONTCOLOR_PREF_SUMMARY);
                }
            }
        }

        // Below Android 13 with full-screen intents, a warning is shown when the notification
        // channel is turned off.
        if (NotificationUtils.isFullScreenIntent() && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            boolean isEnabledChannel = NotificationUtils.isNotificationChannelEnabled(getContext(), XorStringDecoder.decode(1075, ""));
            if (!isEnabledChannel) {
                ToastDialogUtils dialog = ToastDialogUtils.getInstance();
                String message = getString(R.string.alarm_registration_warning_notification_setting_off);
                dialog.showToastOrDialog(getContext(), getActivity(), message, true, true, true, null);
            }
        }

        super.onResume();

        //通知設定画面から復帰したときに１度のみok動作を行う。
        //チャンネル名の有効・無効状態確認
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) && mIsNotificationSetting) {
            mIsNotificationSetting = false;

            if (!NotificationUtils.isNotificationChannelEnabled(getContext(), XorStringDecoder.decode(86, ""))) {
                AlarmUtils.showToast(mActivity, getResources().getString(R.string.alarm_could_not_register));
            } else {
                //通知画面戻りでok処理(登録処理)を行う。
                onClickOkButton();
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The id is written into the data before saving, so that onCreateViewExecution can read it
        // back on restore.
        mAlarmData.setAlarmId(mAlarmID);
        outState.putSerializable(XorStringDecoder.decode(-6, ""), mAlarmData);
        outState.putBoolean(XorStringDecoder.decode(11, ""), mIsEarlyAlarmRecommendFirst);
        // The pending picker id is saved so that the restored picker still updates the right
        // field.
        outState.putInt(XorStringDecoder.decode(8, ""), mDrumPickerItem);
        super.onSaveInstanceState(outState);
    }

    // マルチディスプレイの場合のみ、トップでなくなったときにキーボードを閉じる
    public void onTopResumedActivityChanged(boolean isTopResumedActivity) {
        // Only multi-display devices react; losing top-resumed status dismisses the keyboard,
        // since onPause skips that on these devices.
        if (!DeviceUtils.isMultiDisplay(this.getContext())) {
            return;
        }

        if (!isTopResumedActivity) {
            dismissKeyboard();
        }
    }

    // ---------------------------------------------------------------
    // アラーム名の EditText の TextChangedListener
    // ---------------------------------------------------------------

    /**
     * TextWatcher
     */
    public class AlarmTextWatcher implements TextWatcher {

        /**
         * Every edit is copied into the alarm label and mirrored into the read-only TextView, so
         * both stay in step with the input.
         */
        @Override
        public void afterTextChanged(Editable editTextEditable) {
            // 入力された文字列を表示する
            mAlarmData.setLabel(mAlarmName.getText().toString());
            mAlarmNameView.setText(mAlarmName.getText().toString());
        }

        @Override
        public void beforeTextChanged(
                CharSequence text,
                int start,
                int count,
                int after) {
        }

        @Override
        public void onTextChanged(
                CharSequence text,
                int start,
                int before,
                int count) {
        }
    }

    /**
     * Lets a recreated AlarmDialog register itself again, so that isShowingDialog and getDialog
     * reflect it.
     */
    public void setDialog(AlarmDialog dialogFragment) {
        mDialogManager = dialogFragment;

    }
}
