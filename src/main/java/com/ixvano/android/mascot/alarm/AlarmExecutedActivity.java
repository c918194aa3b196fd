package com.ixvano.android.mascot.alarm;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.utils.notification.NotificationUtils;

/**
 * The ringing screen of an alarm. It shows over the lock screen with the time and the name of the alarm,
 * and stops or snoozes the alarm. When the app rings without the foreground service (AlarmReceiver starts
 * this screen directly) the screen rings the alarm itself through AlarmExecutedManager; when the service
 * rings (full-screen notification), the buttons act on the same alarm and stop the service.
 * AlarmExecutedReceiver hands the operations broadcast by the service and the notification to this screen.
 */
public class AlarmExecutedActivity extends AppCompatActivity {

    /** True while the screen was opened from the alarm notification. */
    public static boolean mIsReceivedAlarmFromNotification = false;

    /** Set by AlarmExecutedReceiver when the service removed the task of this screen. */
    boolean mTaskRemoved = false;
    /** Set by AlarmExecutedReceiver when the service asked this screen to finish. */
    boolean mFinishRequested = false;

    private AlarmExecutedManager mAlarmExecutedManager;
    private AlarmExecutedReceiver mAlarmExecutedReceiver;
    private AlarmData mAlarmData;
    private boolean mMoveToBackBySnooze = false;

    /**
     * @return the intent that opens the ringing screen (the caller puts the alarm id in it).
     */
    public static Intent getLaunchAlarmExecutedIntent(Context context) {
        return new Intent(context, AlarmExecutedNewActivity.class);
    }

    /**
     * Click of the stop and snooze buttons.
     */
    public static void handleViewClick(AlarmExecutedActivity activity, View view) {
        if (activity.mAlarmData == null) {
            activity.finish();
            return;
        }
        int id = view.getId();
        if (id == R.id.alarm_executed_snooze) {
            activity.mAlarmExecutedManager.transitionToSnoozeState(false);
        } else if (id == R.id.alarm_executed_stop) {
            activity.mAlarmExecutedManager.stopAlarm();
        } else {
            return;
        }
        AlarmUtils.setStartFlag(false);
        activity.stopService(new Intent(activity, AlarmExecutedService.class));
        activity.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setShowWhenLocked(true);
        setTurnScreenOn(true);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.alarm_executed);

        mAlarmExecutedManager = new AlarmExecutedManager(this);
        findViewById(R.id.alarm_executed_snooze).setOnClickListener(new AlarmItemClickListener(this, 1));
        findViewById(R.id.alarm_executed_stop).setOnClickListener(new AlarmItemClickListener(this, 1));

        mAlarmExecutedReceiver = new AlarmExecutedReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction(TimerTextHelper.decode("", 1525));
        filter.addAction(TimerTextHelper.decode("", 4));
        filter.addAction(TimerTextHelper.decode("", -32));
        filter.addAction(TimerTextHelper.decode("", 14));
        filter.addAction(TimerTextHelper.decode("", 279));
        LocalBroadcastManager.getInstance(this).registerReceiver(mAlarmExecutedReceiver, filter);

        showAlarm(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        showAlarm(intent);
    }

    private void showAlarm(Intent intent) {
        AlarmUtils.setStartFlag(false);
        int alarmId = intent == null ? -1 : intent.getIntExtra(XorStringDecoder.decode(1221, ""), -1);
        if (!AlarmUtils.checkIsAlarmId(alarmId)) {
            finish();
            return;
        }
        AlarmData data = new AlarmInfoDbHelper(this).findAlarmData(alarmId);
        if (data == null) {
            finish();
            return;
        }
        mAlarmData = data;
        mAlarmExecutedManager.setAlarmData(data);
        ((TextView) findViewById(R.id.alarm_executed_time)).setText(
                AlarmUtils.changeStringAlarmSettingsTime(data.getAlarmTimeHour(), data.getAlarmTimeMinute()));
        ((TextView) findViewById(R.id.alarm_executed_label)).setText(data.getLabel());
        findViewById(R.id.alarm_executed_snooze).setVisibility(
                data.getSnoozeRemainingCount() >= 1 ? View.VISIBLE : View.GONE);
        if (!NotificationUtils.isFullScreenIntent() && !mAlarmExecutedManager.isRinging()) {
            mAlarmExecutedManager.createExecutionRinging(true);
        }
    }

    /**
     * Called by AlarmExecutedReceiver before the screen goes behind others.
     *
     * @param snooze true when the alarm went to snooze
     */
    void prepareMoveToBack(boolean snooze) {
        mMoveToBackBySnooze = snooze;
        mIsReceivedAlarmFromNotification = false;
        AlarmUtils.setStartFlag(false);
    }

    /**
     * Called by AlarmExecutedReceiver when the ringing ended elsewhere (notification, expiration).
     */
    void onNotifyFinishExecution() {
        AlarmUtils.setStartFlag(false);
        mFinishRequested = true;
        finish();
    }

    @Override
    protected void onDestroy() {
        if (mAlarmExecutedReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mAlarmExecutedReceiver);
        }
        if (mAlarmExecutedManager != null) {
            if (!NotificationUtils.isFullScreenIntent() && mAlarmExecutedManager.isRinging()
                    && isFinishing() && !mFinishRequested && !mMoveToBackBySnooze) {
                mAlarmExecutedManager.transitionToSnoozeState(false);
            }
            mAlarmExecutedManager.onDestroy();
        }
        mIsReceivedAlarmFromNotification = false;
        super.onDestroy();
    }
}
