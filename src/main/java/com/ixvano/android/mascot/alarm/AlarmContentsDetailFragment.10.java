package com.ixvano.android.mascot.alarm;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.Ringtone;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.frameworks.activity.AppCompatBaseActivity;
import com.ixvano.android.mascot.top.ui.NonTabContentsActivity;
import com.ixvano.android.mascot.top.ui.TabContentsActivity;
import com.ixvano.android.mascot.utils.device.DeviceUtils;
import com.ixvano.android.mascot.utils.notification.NotificationUtils;
import com.ixvano.android.mascot.utils.toast.ToastDialogUtils;
import com.ixvano.android.mascot.utils.ui.DrumPickerDialog;

public class AlarmContentsDetailFragment extends Fragment implements View.OnClickListener, AlarmDialog.AlarmOkCancelListener, DrumPickerDialog.DrumPickerListener {

    private static final int FONTCOLOR_PREF_SUMMARY;

    FragmentActivity mActivity = null;
    AlarmData mAlarmData = null;
    /** ダイアログ */
    private AlarmDialog mDialogManager = null;
    private View mView = null;
    private EditText mAlarmName = null;
    private TextView mAlarmNameView = null;
    private TextView mAlarmRinger = null;
    private int mAlarmID = 0;
    private boolean mIsEarlyAlarmRecommendFirst = false;
    private boolean mIsStartActivity = false;
    private int mDrumPickerItem = -1;
    /** 通知設定画面から復帰したかどうかフラグ */
    private boolean mIsNotificationSetting = false;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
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
        mAlarmData.setAlarmId(mAlarmID);
        outState.putSerializable(XorStringDecoder.decode(-6, ""), mAlarmData);
        outState.putBoolean(XorStringDecoder.decode(11, ""), mIsEarlyAlarmRecommendFirst);
        outState.putInt(XorStringDecoder.decode(8, ""), mDrumPickerItem);
        super.onSaveInstanceState(outState);
    }

    // マルチディスプレイの場合のみ、トップでなくなったときにキーボードを閉じる
    public void onTopResumedActivityChanged(boolean isTopResumedActivity) {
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

    public void setDialog(AlarmDialog dialogFragment) {
        mDialogManager = dialogFragment;

    }
}
