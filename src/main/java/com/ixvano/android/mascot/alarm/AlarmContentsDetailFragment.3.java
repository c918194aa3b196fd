package com.ixvano.android.mascot.alarm;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.ixvano.android.mascot.utils.ui.DrumPickerDialog;

public class AlarmContentsDetailFragment extends Fragment implements View.OnClickListener, AlarmDialog.AlarmOkCancelListener, DrumPickerDialog.DrumPickerListener {

    /** 編集画面アクティビティのインスタンス */
    FragmentActivity mActivity = null;
    /** アラームデータ */
    AlarmData mAlarmData = null;
    /** DBヘルパー */
    AlarmInfoDbHelper mHelper = null;

    /** フラグメントのビューインスタンス */
    private View mView = null;
    /** アラーム名エリア */
    private RelativeLayout mAlarmNameArea = null;
    /** アラーム名入力欄 */
    private EditText mAlarmName = null;
    /** アラーム名表示 */
    private TextView mAlarmNameView = null;
    /** 天気アラーム設定エリア */
    private RelativeLayout mEarlyAlarmWeatherOnOffArea = null;
    /** 天気アラーム設定 */
    SwitchCompat mEarlyAlarmWeatherOnOff = null;
    /** 天気アラーム時間表示エリア */
    private RelativeLayout mEarlyAlarmWeatherTimeArea = null;
    /** 電車アラーム時間表示エリア */
    private RelativeLayout mEarlyAlarmTrainTimeArea = null;
    /** 電車アラーム設定エリア */
    private RelativeLayout mEarlyAlarmTrainOnOffArea = null;
    /** 電車アラーム設定 */
    SwitchCompat mEarlyAlarmTrainOnOff = null;

    /** 音量調整SeekBar */
    private SeekBar mAlarmVolume = null;
    /** マナーモード設定エリア */
    private RelativeLayout mAlarmMannerModeArea = null;
    /** マナーモード設定スイッチ */
    private SwitchCompat mAlarmMannerModeOnOff = null;

    /** バイブ設定エリア */
    private RelativeLayout mAlarmVibrationArea = null;
    /** バイブ設定スイッチ */
    private SwitchCompat mAlarmVibration = null;

    /** アラームIDの値 新規追加時は11 */
    private int mAlarmID = 0;
    /** 表示種別判別用 1 アラーム、5 天気アラーム、6 電車アラーム */
    private int mKind = 1;
    /** 早めアラームの推奨時間 */
    private int mRecommendTime = 30;
    /** 透過表示viewの参照格納 電車アラーム用 */
    private View mTrainTransparentView = null;
    /** 透過表示viewの参照格納 天気アラーム用 */
    private View mWeatherTransparentView = null;

    /** ローディング表示 */
    private TinyLoading mLoading = null;

    /** 時間設定DrumPickerで選択した項目 */
    private int mDrumPickerItem = -1;

    private void onActivityCreatedExecution() {
                {

                    {
                        /**
                         * 編集画面アラームタイトル表示エリア
                         */
                        mAlarmNameArea.setOnClickListener(AlarmContentsDetailFragment.this);
                    }
                    mAlarmNameView.setOnClickListener(AlarmContentsDetailFragment.this);

                    mTrainTransparentView.setOnClickListener(AlarmContentsDetailFragment.this);
                    mWeatherTransparentView.setOnClickListener(AlarmContentsDetailFragment.this);

                    // 文字入力のリスナー設定
                    mAlarmName.addTextChangedListener(new AlarmTextWatcher());
                    mAlarmName.setOnFocusChangeListener((v, hasFocus) -> {
                        onAlarmNameFocusChange(v, hasFocus);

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
                            @Override
                            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                                //進捗が変わった場合
                            }

                            @Override
                            public void onStartTrackingTouch(SeekBar seekBar) {
                                //進捗の変更が始まった(つまみをつかんだ)時
                            }

                            @Override
                            public void onStopTrackingTouch(SeekBar seekBar) {
                                //進捗の変更が終わった(つまみを離した)時
                                setRinging();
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
                        if (mAlarmID == 11) {
                            // 追加時はできないようにする
                            deleteBtn.setVisibility(View.GONE);
                        } else {
                            deleteBtn.setVisibility(View.VISIBLE);
                            Button deleteBTN = (Button) mView.findViewById(R.id.alarm_delete_btn);
                            deleteBTN.setOnClickListener(AlarmContentsDetailFragment.this);
                        }
                        mView.findViewById(R.id.btn_alarm_settings_ok).setOnClickListener(AlarmContentsDetailFragment.this);
                        mView.findViewById(R.id.btn_alarm_settings_cancel).setOnClickListener(AlarmContentsDetailFragment.this);
                    }
                }

                //タイトル設定
                ((AlarmContentsDetailActivity) mActivity).setTitle(R.string.alarm_edit_header_title);
                // 戻りボタンを表示
                ((AlarmContentsDetailActivity) mActivity).setActionBarBackButtonEnable(true);
                mLoading = new TinyLoading(mActivity);
    }

    private void onAttachExecution() {
                mActivity = (FragmentActivity) super.getActivity();
    }

    private View onCreateViewExecution(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
                /** アラーム編集フラグメントのレイアウトを読み込む */
                View view = inflater.inflate(R.layout.alarm_detail, container, false);

                if (savedInstanceState != null) {
                    /** アラームデータの取得 */
                    mAlarmData = (AlarmData) savedInstanceState.getSerializable(XorStringDecoder.decode(6, ""));

                    if (mAlarmData != null) {
                        //アラームID取得
                        mAlarmID = mAlarmData.getAlarmId();
                    }
                    if (mAlarmID == 0) {
                        mAlarmID = 11;
                    }
                    /** DrumPickerの選択項目を復元 */
                    mDrumPickerItem = savedInstanceState.getInt(XorStringDecoder.decode(2907, ""));
                } else {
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

                if (mAlarmData != null) {
                    if (mKind == 6) {
                        mAlarmData.setTrainEarlyAlarmTime(mRecommendTime);
                    } else if (mKind == 5) {
                        mAlarmData.setWeatherEarlyAlarmTime(mRecommendTime);
                    }
                }

                if (view != null) {
                    /** アラーム編集画面の表示設定 */
                    setAlarmDetailDisplay(view);
                    checkEarlyAlarmEnabled();
                }
                return view;
    }
}
