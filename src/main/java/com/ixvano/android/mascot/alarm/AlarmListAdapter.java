/*
 * Binds a list of alarm records to rows that show a label, time, repeat text, two early-alarm
 * icons and an on/off switch, with a delete checkbox in place of the switch in REMOVE mode.
 * getView reuses rows through a holder kept in the view tag, and each bind attaches a fresh
 * AlarmCheckedListener to the row's switch. Flipping a switch checks notification permission on
 * Android 13 and later, writes the setting to the alarm database, schedules or cancels the alarm,
 * then starts a server sync behind a loading overlay. That overlay is held in mLoading, shared by
 * every row, and isLoading reports it. On Android 13 and later, turning a switch on without the
 * notification channel enabled calls the notification listener, so the host should set it before
 * the list is used.
 */
package com.ixvano.android.mascot.alarm;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.frameworks.view.TinyLoading;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.top.ui.dialog.AuthenticationErrorDialogFragment;
import com.ixvano.android.mascot.utils.notification.NotificationUtils;
import com.ixvano.android.mascot.utils.view.ClickControlManager;

import java.util.List;

/**
 * アラーム一覧Adapter
 *
 */
public class AlarmListAdapter extends ArrayAdapter<AlarmListData> {

    private static final boolean DEBUG  = false;
    private static final String CLASS   = "";

    /** Inflater */
    private LayoutInflater mInflater = null;

    /** アラーム一覧表示情報 */
    List<AlarmListData> mAlarmDataList = null;

    /** Context */
    Context mContext;

    /**
     * Host for the loading overlay and for the authentication error dialog shown after a failed
     * sync.
     */
    Activity mActivity = null;

    /** ローディング  */
    TinyLoading mLoading = null;

    /** コントラクトステータス */
    private int mContractStatus = 0;

    /** 現在のViewモード */
    private AlarmDefines.ViewMode mViewMode = AlarmDefines.ViewMode.NORMAL;

    /**
     * Told through onNotice when the overlay first appears, and again when a sync completes or
     * fails or a database write fails.
     */
    ExecuteSyncAlarmDataListener mListener = null;

    /**
     * Asked to show the notification appeal dialog when a switch is turned on while the
     * notification channel is disabled.
     */
    private NotificationPermissionListener mNotificationListener = null;

    /**
     * コントラクトステータスを設定する。
     */
    public void setContractStatus() {
        mContractStatus = AlarmUtils.getContractStatus(mContext);
    }

    /**
     * ViewHolderクラス
     */
    public static class AlarmListViewHolder {
        /**
         * Row views are looked up once in createViewHolder, so rebinding a recycled row needs no
         * further findViewById calls.
         */
        private TextView mTitleText     = null;
        private TextView mTimeText      = null;
        private TextView mRepeatText    = null;
        ImageView        mEarlyAlarmWeather = null;
        ImageView        mEarlyAlarmTrain   = null;

        /**
         * The switch is built in code and added to alarm_switch_frame, while the remove checkbox
         * comes from the inflated layout.
         */
        private SwitchCompat mSwitch     = null;
        private CheckBox mRemoveCheckBox = null;

        private AlarmListViewHolder() {
        }
    }

    /**
     * Constructor
     *
     * @param context
     *             Context
     * @param activity
     *             Activity
     * @param menuList
     *             アラーム一覧情報
     */
    public AlarmListAdapter(Context context, Activity activity, List<AlarmListData> menuList) {
        // Resource id 0 is passed because getView inflates alarm_list_item itself. menuList also
        // becomes ArrayAdapter's backing list, so getItem and mAlarmDataList index the same items.
        super(context, 0, menuList);

        // サービス名は暗号化文字列から復元する
        int key = TimerTextHelper.insert();
        // The service name is built by TimerTextHelper.insert from the key fetched above. Because
        // the result is cast to LayoutInflater, that name has to select the layout inflater
        // service.
        mInflater = (LayoutInflater) context.getSystemService(
                TimerTextHelper.insert(key * 5 % key == 0 ? "" : TimerTextHelper.insert("", 98), 68));

        // The same list instance given to super, so flags changed on its items show up in getItem
        // and after notifyDataSetChanged.
        mAlarmDataList = menuList;
        mContext = context;

        mActivity = activity;
    }

    /**
     * View表示
     *
     * @param position
     *          設定行
     * @param convertView
     *          再利用View
     * @param parent
     *          親View
     * @return View 作成View
     */
    @Override
    public final View getView(final int position, final View convertView, final ViewGroup parent) {
        // parent is not passed on: rows are inflated with a null root.
        return getViewExecution(position, convertView);
    }


    /**
     * View表示
     *
     * @param position
     *          設定行
     * @param convertView
     *          再利用View
     * @return View 作成View
     */
    private View getViewExecution(final int position, final View convertView) {
        AlarmListViewHolder holder = null;
        View view = convertView;

        // A new row gets its holder stored as the tag, and a recycled row reads the holder back
        // from the tag.
        if (null == convertView) {
            // 現在Viewが無いので新規作成
            view = mInflater.inflate(R.layout.alarm_list_item, null);

            // Holder作成
            holder = createViewHolder(view);

            // Holderをセット
            view.setTag(holder);

        } else {
            // 既に作成済みのViewを使用する場合
            view = convertView;
            holder = (AlarmListViewHolder) view.getTag();
        }

        // Data取得
        AlarmListData data = null;
        // For a null list or an out-of-range position, data stays null and the row is returned
        // without being bound.
        if (mAlarmDataList != null && position >= 0
                && mAlarmDataList.size() > position) {
            data = mAlarmDataList.get(position);
        }

        if (null != data && null != holder) {
            // アラームタイトル
            holder.mTitleText.setText(data.getLabel());

            // アラームデータ取得
            int hour = data.getAlarmTimeHour();
            int minute = data.getAlarmTimeMinute();

            // アラーム時刻
            String timer = mContext.getString(R.string.alarm_top_timer_text
                    , new Object[]{hour, minute});
            holder.mTimeText.setText(timer);

            // 繰り返し
            int mode = data.getRepeat();
            int[] weeks = data.getRepeatDay();
            // mode and the repeatDay array choose the wording built by AlarmUtils, and the false
            // flag is passed straight through to it.
            String week = AlarmUtils.getTextRepeatSetting(mContext, mode, weeks, false);

            boolean alarmStatus = data.isAlarmSetting();

            holder.mRepeatText.setText(week);

            // INVISIBLE rather than GONE keeps the icon's space, so the row layout does not shift.
            // A shown icon is greyed out through setEnabled while the alarm is off.
            if(data.isEarlyAlarmWeatherOnOff()) {
                holder.mEarlyAlarmWeather.setVisibility(View.VISIBLE);
                holder.mEarlyAlarmWeather.setEnabled(alarmStatus);
            }else{
                holder.mEarlyAlarmWeather.setVisibility(View.INVISIBLE);
            }
            if(data.isEarlyAlarmTrainOnOff()) {
                holder.mEarlyAlarmTrain.setVisibility(View.VISIBLE);
                holder.mEarlyAlarmTrain.setEnabled(alarmStatus);
            }else{
                holder.mEarlyAlarmTrain.setVisibility(View.INVISIBLE);
            }

            // The old listener is removed before setChecked, so binding a recycled row cannot fire
            // the previous row's listener and write to the database. A listener for this position,
            // alarm id and holder is attached afterwards.
            holder.mSwitch.setOnCheckedChangeListener(null);
            holder.mSwitch.setChecked(alarmStatus);
            AlarmCheckedListener listener = new AlarmCheckedListener(position,data.getAlarmId(), holder);
            holder.mSwitch.setOnCheckedChangeListener(listener);
            holder.mSwitch.jumpDrawablesToCurrentState();  // アニメーションを抑止
            setTextColor(holder, alarmStatus); // Color設定

            // In REMOVE mode the switch frame and its click area are hidden, so a tap reaches
            // onItemClick instead of toggling the alarm.
            if (AlarmDefines.ViewMode.REMOVE == mViewMode) {
                holder.mRemoveCheckBox.setVisibility(View.VISIBLE);
                holder.mRemoveCheckBox.setChecked(data.isRemove());
                holder.mRemoveCheckBox.jumpDrawablesToCurrentState();  // アニメーションを抑止
                view.findViewById(R.id.alarm_switch_click_area).setVisibility(View.GONE);
                view.findViewById(R.id.alarm_switch_frame).setVisibility(View.GONE);

            } else {
                holder.mRemoveCheckBox.setVisibility(View.GONE);
                // Cleared so that a recycled row does not carry a stale tick out of REMOVE mode.
                holder.mRemoveCheckBox.setChecked(false);
                holder.mRemoveCheckBox.jumpDrawablesToCurrentState();  // アニメーションを抑止
                view.findViewById(R.id.alarm_switch_click_area).setVisibility(View.VISIBLE);
                view.findViewById(R.id.alarm_switch_frame).setVisibility(View.VISIBLE);
            }
        }


        return view;
    }



    /**
     * Holderを生成する
     * @param view
     *          作成View
     *
     * @return Holder
     */
    private AlarmListViewHolder createViewHolder(View view) {
        // A null view yields a null holder, and getViewExecution then skips binding.
        if (null == view) {
            return null;
        }

        AlarmListViewHolder holder = new AlarmListViewHolder();
        holder.mTitleText       = (TextView)view.findViewById(R.id.alarm_name);
        holder.mTimeText        = (TextView)view.findViewById(R.id.alarm_time);
        holder.mRepeatText      = (TextView)view.findViewById(R.id.alarm_repeat);
        holder.mEarlyAlarmWeather = (ImageView) view.findViewById(R.id.alarm_weather_alert);
        holder.mEarlyAlarmTrain   = (ImageView) view.findViewById(R.id.alarm_train_delay);
        holder.mRemoveCheckBox  = (CheckBox)view.findViewById(R.id.remove_check_box);

        // The switch is built under AppTheme, so its look follows that theme rather than the
        // adapter's context.
        Context switchContext = new ContextThemeWrapper(mContext, R.style.AppTheme);
        holder.mSwitch = new SwitchCompat(switchContext);
        // Not focusable, so that inside a ListView the switch does not take focus and block row
        // clicks from reaching onItemClick.
        holder.mSwitch.setFocusable(false);
        holder.mSwitch.setFocusableInTouchMode(false);

        FrameLayout switchFrame =(FrameLayout)view.findViewById(R.id.alarm_switch_frame);
        View switchClickArea = view.findViewById(R.id.alarm_switch_click_area);
        // 長押しは処理しない
        switchClickArea.setOnLongClickListener(v -> false);

        // クリック領域のタップでスイッチを切り替える
        switchClickArea.setOnClickListener(v -> {
            // ClickControlManager throttles rapid taps. The switch is toggled only when
            // isDeterrence is false, after notifyClick records the tap. setChecked then fires the
            // AlarmCheckedListener attached in getView.
            try {
                ClickControlManager clickControlManager = ClickControlManager.getInstance();
                if(!clickControlManager.isDeterrence()){
                    clickControlManager.notifyClick();
                    holder.mSwitch.setChecked(!holder.mSwitch.isChecked());
                }
            } catch (ArrayIndexOutOfBoundsException e) {
                // 無視する
            }
        });
        // The switch becomes a child of the layout's frame, so hiding the frame in REMOVE mode
        // hides the switch as well.
        switchFrame.addView(holder.mSwitch);

        return holder;
    }

    /**
     * On alarms use three separate colors for name, time and repeat, and off alarms use
     * alarm_list_off for all three.
     */
    private void setTextColor(AlarmListViewHolder holder, boolean alarmStatus){
        // Color設定
        int textColor_Name;
        int textColor_Time;
        int textColor_Repeat;
        if (alarmStatus) {
            textColor_Time = getContext().getColor(R.color.alarm_list_alarm_time);
            textColor_Name = getContext().getColor(R.color.alarm_list_name_color);
            textColor_Repeat = getContext().getColor(R.color.colorPrimaryDark);
        } else {
            textColor_Name = getContext().getColor(R.color.alarm_list_off);
            textColor_Time = textColor_Name;
            textColor_Repeat = textColor_Name;
        }

        holder.mTitleText.setTextColor(textColor_Name);
        holder.mTimeText.setTextColor(textColor_Time);
        holder.mRepeatText.setTextColor(textColor_Repeat);
    }

    /**
     * ViewMode設定を変更する。
     *
     * @param viewMode
     *            変更予定のViewMode
     */
    public void changeViewMode(final AlarmDefines.ViewMode viewMode) {
        // Repeating the current mode skips both the reset below and the redraw.
        if (mViewMode == viewMode) {
            // 同じ設定が来た場合は何もしない
            return;
        }

        mViewMode = viewMode;

        // Only a switch to NORMAL clears every remove flag, so checks made in one REMOVE session
        // do not carry into the next.
        switch (viewMode) {
        case NORMAL:
            if (null == mAlarmDataList) {
                break;
            }

            // 削除チェックをリセット
            for (AlarmListData data : mAlarmDataList) {
                data.setRemove(false);
            }

            break;

        default :
            break;
        }

        // Redraws all rows, so checkboxes and switch areas follow the new mode.
        notifyDataSetChanged();
    }

    /**
     * クリックされた行での処理
     *
     * @param position
     *             ClickされたPosition
     * @return boolean
     *             結果
     */
    public boolean onItemClick(final int position) {
        // Returns true only in REMOVE mode, where the tap flips the item's remove flag and
        // redraws. For example, an item with flag false becomes true and its row's checkbox is
        // drawn checked. In other modes it returns false, leaving the tap to the caller.
        boolean result = false;
        try {
            // 現在のViewModeは共通処理
            switch (mViewMode) {
            case REMOVE:
                AlarmListData data = getItem(position);

                if (null != data) {
                    boolean selected = data.isRemove();
                    if (selected) {
                        data.setRemove(false);
                    } else {
                        data.setRemove(true);
                    }
                }
                notifyDataSetChanged();

                result = true;
                break;

            default:
                break;
            };
        } catch (ArrayIndexOutOfBoundsException ex) {
            // 無視する
        }

        return result;
    }

    /**
     * アラームOnOff
     *
     */
    public class AlarmCheckedListener implements CompoundButton.OnCheckedChangeListener {

        private static final String CLASS   = "";
        /**
         * Position, alarm id and holder are captured at bind time, so the callbacks update the row
         * that was bound when the listener was made.
         */
        int mAlarmId = 0;
        int mPosittion = 0;

        AlarmListViewHolder mHolder = null;

        public AlarmCheckedListener(int position, int alarmId,
                                    AlarmListViewHolder holder) {
            super();
            mAlarmId = alarmId;
            mPosittion = position;

            mHolder = holder;
        }

        /**
         * 作成したアダプターを返す。
         * @return アダプター
         */
        private AlarmListAdapter outerAdapter() {
            // Reaches the enclosing adapter's private notification listener from inside this inner
            // class.
            return AlarmListAdapter.this;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, final boolean isChecked) {
            // On Android 13 and later, only turning a switch on checks a notification channel
            // through NotificationUtils, with the channel id produced by TimerTextHelper.insert.
            // Turning a switch off skips this check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                    && isChecked) {
                boolean isNotificationPermissionGranted = true;

                // Check Notification Permission
                int key = TimerTextHelper.insert();
                if (!NotificationUtils.isNotificationChannelEnabled(
                        AlarmListAdapter.this.getContext(),
                        TimerTextHelper.insert(key * 2 % key != 0 ? XorStringDecoder.lastIndexOf(6, "")
                                : "", 275))) {
                    isNotificationPermissionGranted = false;
                }

                if (!isNotificationPermissionGranted) {
                    // setChecked(false) re-enters this listener with isChecked false and runs the
                    // OFF path. The switch is then stored so that registerAlarm can turn it on
                    // again later.
                    buttonView.setChecked(false);
                    AlarmUtils.setAlarmRegistrationSwitch(buttonView);

                    // アラーム通知設定促しダイアログ表示
                    outerAdapter().mNotificationListener.onRequestAppealDialog();
                    return;
                }
            }

            // Only a flip made while no overlay exists creates it and notifies the listener. Later
            // flips share it, and the first callback to finish clears it.
            if (mLoading == null) {
                mLoading = new TinyLoading(mActivity);
                mLoading.startLoading();
                if (mListener != null) {
                    mListener.onNotice();
                }
            }


            AlarmInfoDbHelper alarmDb = new AlarmInfoDbHelper(mContext);
            // A negative return means the write failed, and the else branch reverts the switch.
            long time = alarmDb.updateAlarmSetting(mAlarmId, isChecked);

            if (time >= 0) { //更新成功
                //アラーム起動処理
                AlarmStateManager alarmManager = new AlarmStateManager(mContext);
                final long ringTime;
                if (isChecked) { //ON
                    // Turning on schedules the next ring, returns its time and resets the stored
                    // state to 0.
                    ringTime = alarmManager.setNextAlarm(mAlarmId);

                    alarmDb.updateState(mAlarmId, 0);
                } else { //OFF
                    // Turning off cancels the alarm and its early ring time only when the stored
                    // state is 0. Any other state leaves both in place.
                    int alarmState = alarmDb.findAlarmState(mAlarmId);
                    if (alarmState == 0) {
                        // 早期アラーム鳴動時刻を削除する
                        AlarmPreference.deleteEarlyAlarmRingTime(mContext, mAlarmId);

                        alarmManager.cancelAlarm(mAlarmId);
                    }
                    // Zero keeps the next-alarm toast in onComplete from showing.
                    ringTime = 0;
                }

                // The item is found by the position captured at bind time, and the row is not
                // rebound here.
                AlarmListData data = mAlarmDataList.get(mPosittion);
                data.setAlarmSetting(isChecked);
                AlarmNotificationManager.setNotification(mContext);

                //アラーム一覧の現在の一覧定義をサーバー告知をするクラスに渡す
                AlarmServerSyncTask syncTask = new AlarmServerSyncTask(mContext, new AlarmServerSyncTask.AlarmInfoDetailListener() {
                    @Override
                    public void onComplete(String message) {
                        if (mLoading != null) {
                            mLoading.stopLoading();
                            mLoading = null;
                        }
                        if(mListener != null) {
                            mListener.onNotice();
                        }
                        // A toast with the next ring time shows only when the alarm was turned on
                        // and a positive ring time came back.
                        if (isChecked && ringTime > 0) {
                            String nextAlarmText = AlarmUtils.getTextNextAlarm(mContext, ringTime);
                            AlarmUtils.showToast(mContext, nextAlarmText );
                        }
                    }

                    @Override
                    public void onError(int code) {
                        // After a failed sync, both early-alarm options are turned off in the
                        // database, in the list item and in the captured row's icons.
                        alarmDb.updateEarlyAlarmSetting(mAlarmId, false, 2);
                        mAlarmDataList.get(mPosittion).setEarlyAlarmTrainOnOff(false);
                        mAlarmDataList.get(mPosittion).setEarlyAlarmWeatherOnOff(false);
                        mHolder.mEarlyAlarmTrain.setVisibility(View.INVISIBLE);
                        mHolder.mEarlyAlarmWeather.setVisibility(View.INVISIBLE);
                        if (mLoading != null) {
                            mLoading.stopLoading();
                            mLoading = null;
                        }
                        if(mListener != null) {
                            mListener.onNotice();
                        }
                        AlarmUtils.showToast(mContext, mContext.getResources().getString(R.string.alarm_server_sync_error_text));
                        // Only code -4 also opens AuthenticationErrorDialogFragment on top of the
                        // toast.
                        if (code == -4) {
                            AuthenticationErrorDialogFragment errorDialog = new AuthenticationErrorDialogFragment();
                            errorDialog.requestShow(mActivity);
                        }
                    }
                });

                // The colors and icon states below are set once executeSyncAlarmData returns,
                // without waiting for either callback.
                syncTask.executeSyncAlarmData();

                setTextColor(mHolder, isChecked); // Color設定
                mHolder.mEarlyAlarmTrain.setEnabled(isChecked);
                mHolder.mEarlyAlarmWeather.setEnabled(isChecked);
            } else {
                if (mLoading != null) {
                    mLoading.stopLoading();
                    mLoading = null;
                }
                if(mListener != null) {
                    mListener.onNotice();
                }
                //トーストエラー出力
                buttonView.setOnCheckedChangeListener(null);
                // The listener is detached around the revert, so restoring the previous state does
                // not start another database write.
                buttonView.setChecked(!isChecked);
                buttonView.setOnCheckedChangeListener(this);
                setTextColor(mHolder, !isChecked);
                mHolder.mEarlyAlarmTrain.setEnabled(!isChecked);
                mHolder.mEarlyAlarmWeather.setEnabled(!isChecked);
                AlarmUtils.showToast(mContext, mContext.getResources().getString(R.string.alarm_db_error_text));
            }
        }
    }

    /**
     *  サービス登録・解除処理時のローディング状態判断処理
     * @return ローディング中の場合true
     */
    public boolean isLoading(){
        // True from the first switch flip until a sync callback or a failed write clears the
        // overlay.
        return (mLoading != null);
    }


    /**
     *　アラーム有効・無効の設定リスナー（トップ画面連動用）
     * @param Listener
     */
    public void setListener(ExecuteSyncAlarmDataListener Listener){
        // Only one listener is kept, and a later call replaces the earlier one.
        mListener = Listener;
    }

    public void setNotificationPermissionListener(NotificationPermissionListener listener) {
        mNotificationListener = listener;
    }

    public void registerAlarm() {
        try {
            // Turns on the switch saved in the permission branch. setChecked fires its listener,
            // which runs the ON path again, permission check included.
            CompoundButton alarmSwitch = AlarmUtils.getAlarmRegistrationSwitch();
            alarmSwitch.setChecked(true);
        } catch (ArrayIndexOutOfBoundsException e) {
            // 無視する
        }
    }

    //アラーム登録/解除処理連動用インターフェース
    public interface ExecuteSyncAlarmDataListener{
        /**
         * Called without arguments both when loading starts and when it ends, so the receiver must
         * check isLoading to tell which.
         */
        void onNotice();
    }

    public interface NotificationPermissionListener {
        void onRequestAppealDialog();
    }

    /** Static entry of AlarmItemClickListener (mode 0): a tap of the click area toggles the switch. */
    static void onSwitchAreaClick(AlarmListViewHolder holder, View view) {
        // Unlike the click-area handler in createViewHolder, this toggle is not throttled by
        // ClickControlManager.
        holder.mSwitch.toggle();
    }

    /** Static entry of AlarmListLongClickListener: long presses of the click area are not consumed. */
    static boolean consumeLongClick(View view) {
        // Returning false leaves long presses unconsumed, so they pass on to other handlers.
        return false;
    }
}
