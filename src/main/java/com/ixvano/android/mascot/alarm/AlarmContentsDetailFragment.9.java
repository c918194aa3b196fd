package com.ixvano.android.mascot.alarm;

import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.utils.permission.PermissionUtils;
import com.ixvano.android.mascot.utils.toast.ToastDialogUtils;
import com.ixvano.android.mascot.utils.ui.DrumPickerDialog;
import java.util.ArrayList;

public class AlarmContentsDetailFragment extends Fragment implements View.OnClickListener, AlarmDialog.AlarmOkCancelListener, DrumPickerDialog.DrumPickerListener {
    private static boolean sIsDisplayRingTone = false;

    /** カードID */
    private String mCardId;

    FragmentActivity mActivity = null;

    AlarmData mAlarmData = null;

    /**
     * 設定関連用DB操作クラス
     */
    AlarmInfoDbHelper mHelper = null;

    private AlarmDialog mDialogManager = null;

    AudioManager mAudioManager = null;

    private View mView = null;

    private int mAlarmID = 0;

    /**
     * 選択したアラームKind
     */
    private int mKind = 1;

    private int mRecommendTime = 30;

    private int mContractStatus = 0;

    private boolean mIsEarlyAlarmRecommendFirst = false;

    /** 通知の設定かどうか */
    private boolean mIsNotificationSetting = false;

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
                    new SyncAlarmDataCallback(this, restTime, uniqueid)
            );
            alarmServerSyncTask.executeSyncAlarmData();
        }
    }

    public void onCloseNotificationPermissionAppealDialog() {
        // 通知権限をリクエストする
        mIsNotificationSetting = PermissionUtils.requestNotificationPermission(getActivity(), this, TimerTextHelper.insert("", 186), 11);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // 親クラスの処理
        super.onCreate(savedInstanceState);

        setRetainInstance(true);
        mHelper = new AlarmInfoDbHelper(mActivity);
        // オーディオマネージャ取得
        mAudioManager = (AudioManager) mActivity.getSystemService(TimerTextHelper.insert("", 5));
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
            return mView;
        }

        // アラームID取得
        final Intent callIntent = mActivity.getIntent();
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

            mIsEarlyAlarmRecommendFirst = mActivity.getIntent().getBooleanExtra(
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
}
