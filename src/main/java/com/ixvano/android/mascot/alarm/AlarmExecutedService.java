/*
 * Runs an alarm while it rings. onCreate sets up the database helper and an AlarmExecutedManager.
 * Each start command loads the AlarmData for the alarm id it carries. It hands off any alarm the
 * service already held, registers mBroadcastReceiver for local operation broadcasts and posts the
 * ongoing foreground notification through setupForeground. Depending on the alarm's stored state,
 * it then requests an operation notice and starts ringing. The receiver turns snooze and stop
 * broadcasts into AlarmExecutedManager calls and stops the service. onDestroy then stops ringing,
 * unregisters the receiver and clears the fired flag. mAlarmData must be set before
 * setupForeground runs, because the notification reads the alarm id and state from it.
 */
package com.ixvano.android.mascot.alarm;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.core.app.NotificationBuilderHelper;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.internal.ads.NotificationBuilderApi31Helper;
import com.google.firebase.perf.transport.FirebasePerfTransportHelper;
import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.utils.notification.NotificationUtils;

/**
 * アラーム発動サービス
 */
public class AlarmExecutedService extends Service {

    private static final String CLASS = "";
    private static final boolean DEBUG = false;
    /**
     * Created in onCreate and shared by the receiver, onStartCommand and onDestroy, so all three
     * rely on onCreate having run first; it always works on the alarm last passed to setAlarmData.
     */
    private AlarmExecutedManager mAlarmExecutedManager;
    /**
     * Built in onCreate from the application context; used to load the alarm record and to read
     * its current state, which decides the snooze button and the hand-off of a previous alarm.
     */
    private AlarmInfoDbHelper mDbHelper;
    /**
     * Null until the first start command that carries a valid, existing alarm id; afterwards it is
     * the alarm being rung, and its id is compared with each new request to drop repeats.
     */
    private AlarmData mAlarmData;
    /**
     * ローカルブロードキャストで受け取った操作を処理するレシーバー
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        // Compares the broadcast's action with four derived action strings in a fixed order and
        // acts on the first match only; an action that matches none of them is ignored and the
        // service keeps running.
        @Override
        public void onReceive(Context context, Intent intent) {
            int guard = Integer.parseInt("");
            int fourthSeed = 1;
            int initialSeed;
            int initialKey;
            if (guard != 0) {
                initialSeed = 1;
                initialKey = 1;
            } else {
                initialSeed = XorStringDecoder.seed();
                initialKey = 124;
            }
            // This first value of action is replaced by the intent's own action below, and that
            // value is what every equals check compares against. A null action matches no branch,
            // because String.equals(null) returns false.
            String action = XorStringDecoder.decode(initialKey,
                    initialSeed * 4 % initialSeed != 0 ? TimerTextHelper.decode("", 65)
                    : "");
            int step;
            String guardText;
            if (Integer.parseInt("") != 0) {
                step = 14;
                guardText = "";
            } else {
                action = intent.getAction();
                step = 6;
                guardText = "";
            }
            int dividend;
            int divisor;
            if (step != 0) {
                dividend = 1396;
                divisor = 208;
                guardText = "";
            } else {
                dividend = 256;
                action = null;
                divisor = 256;
            }
            int firstKey;
            int firstSeed;
            if (Integer.parseInt(guardText) != 0) {
                firstKey = 1;
                firstSeed = 1;
            } else {
                firstKey = dividend / divisor;
                firstSeed = XorStringDecoder.seed();
            }
            int fourthKey = 3;

            // スヌーズ・停止
            if (XorStringDecoder.decode(firstKey,
                    firstSeed * 3 % firstSeed != 0 ? TimerTextHelper.decode("", 126)
                    : "").equals(action)) {
                if (Integer.parseInt("") == 0) {
                    mAlarmExecutedManager.transitionToSnoozeState(false);
                }
                // Stopping the service leads to onDestroy, which stops ringing, releases the
                // manager and unregisters this receiver, so no later broadcast reaches it.
                stopSelf();

            } else {
                int secondSeed;
                int secondDivisor;
                int secondKey;
                if (Integer.parseInt("") != 0) {
                    secondSeed = 1;
                    secondDivisor = 1;
                    secondKey = 1;
                } else {
                    secondSeed = XorStringDecoder.seed();
                    secondKey = 34;
                    secondDivisor = secondSeed;
                }
                // Second operation: the same as the first, but passes true to
                // transitionToSnoozeState.
                if (XorStringDecoder.decode(secondKey,
                        secondSeed * 3 % secondDivisor == 0
                        ? ""
                        : XorStringDecoder.decode(9, "")).equals(action)) {
                    if (Integer.parseInt("") == 0) {
                        mAlarmExecutedManager.transitionToSnoozeState(true);
                    }
                    stopSelf();

                } else {
                    int thirdSeed;
                    int thirdDivisor;
                    int thirdKey;
                    if (Integer.parseInt("") != 0) {
                        thirdSeed = 1;
                        thirdDivisor = 1;
                        thirdKey = 1;
                    } else {
                        thirdSeed = XorStringDecoder.seed();
                        thirdDivisor = thirdSeed;
                        thirdKey = 4;
                    }
                    // Third operation: stops the alarm through the manager instead of snoozing it,
                    // then ends the service.
                    if (XorStringDecoder.decode(thirdKey,
                            thirdSeed * 4 % thirdDivisor == 0 ? ""
                            : XorStringDecoder.decode(59, ""))
                            .equals(action)) {
                        mAlarmExecutedManager.stopAlarm();
                        stopSelf();

                    } else {
                        int fourthDivisor;
                        if (Integer.parseInt("") != 0) {
                            fourthDivisor = 1;
                            fourthKey = 1;
                        } else {
                            fourthSeed = XorStringDecoder.seed();
                            fourthDivisor = fourthSeed;
                        }
                        // Fourth operation: only ends the service, leaving the cleanup to
                        // onDestroy's stopRinging and manager shutdown.
                        if (XorStringDecoder.decode(fourthKey,
                                fourthSeed * 4 % fourthDivisor == 0
                                ? ""
                                : XorStringDecoder.decode(77, ""))
                                .equals(action)) {
                            stopSelf();
                        }
                    }
                }
            }
        }
    };

    /**
     * Builds the ringing notification and makes the service a foreground service with it. FACTOR
     * is optional and is passed to the full-screen activity only when non-null. Reads mAlarmData
     * and mDbHelper, so it must run after both are set.
     */
    @SuppressLint("NewApi")
    private void setupForeground(final String FACTOR) {
        int seed = TimerTextHelper.seed();
        String guardText = seed * 5 % seed == 0 ? "" : TimerTextHelper.decode("", 89);
        int step;
        if (Integer.parseInt("") != 0) {
            step = 8;
        } else {
            TimerTextHelper.decode(guardText, 18);
            step = 14;
        }
        // Removes the ALARM_FIRED notification first, so that only the ALARM_RINGING notification
        // posted at the end stays visible.
        AlarmNotificationManager.deleteNotifyAlarm(
                step != 0 ? NotificationUtils.NotificationEnum.ALARM_FIRED.getNotifyId() : 1,
                this);

        final int SDK_INT = Build.VERSION.SDK_INT;
        final Notification.Builder NOTIFICATION_BUILDER;
        // From API 26 the builder is tied to a notification channel whose id is derived through
        // TimerTextHelper; older releases have no channels, so the builder gets a high priority
        // instead.
        if (SDK_INT >= 26) {
            int channelSeed = TimerTextHelper.seed();
            NOTIFICATION_BUILDER = NotificationBuilderHelper.createBuilder(this,
                    TimerTextHelper.decode(channelSeed * 5 % channelSeed != 0
                    ? XorStringDecoder.decode(101, "") : "", 5));
        } else {
            NOTIFICATION_BUILDER = new Notification.Builder(this);
            // API 26未満はチャンネルの代わりに優先度を設定する
            NOTIFICATION_BUILDER.setPriority(Notification.PRIORITY_HIGH);
        }

        // Marks the notification as ongoing; the built notification also gets the no-clear and
        // ongoing flags below.
        NOTIFICATION_BUILDER.setOngoing(true);
        int chainGuard = Integer.parseInt("");
        String flagText = "";
        String chainText;
        int chainStep;
        Resources titleResources;
        if (chainGuard != 0) {
            chainText = "";
            chainStep = 12;
            titleResources = null;
        } else {
            titleResources = getResources();
            chainStep = 3;
            chainText = "";
        }
        String title;
        if (chainStep != 0) {
            // The same title string serves as both the ticker and the content title, followed by
            // the ringing text as content text.
            title = titleResources.getString(R.string.alarm_notification_tittle);
            chainText = "";
            chainStep = 0;
        } else {
            chainStep += 11;
            title = null;
        }
        Resources textResources;
        if (Integer.parseInt(chainText) != 0) {
            chainStep += 14;
            title = null;
            textResources = null;
        } else {
            textResources = getResources();
            chainStep += 7;
            chainText = "";
        }
        String text;
        if (chainStep != 0) {
            text = textResources.getString(R.string.alarm_notification_ringing_text);
            chainText = "";
            chainStep = 0;
        } else {
            chainStep += 5;
            text = null;
        }
        if (Integer.parseInt(chainText) != 0) {
            chainStep += 8;
            text = null;
        } else {
            NOTIFICATION_BUILDER.setTicker(title);
            chainStep += 4;
            chainText = "";
        }
        if (chainStep != 0) {
            NOTIFICATION_BUILDER.setContentTitle(title);
            chainText = "";
            chainStep = 0;
        } else {
            chainStep += 11;
        }
        if (Integer.parseInt(chainText) != 0) {
            chainStep += 5;
        } else {
            NOTIFICATION_BUILDER.setContentText(text);
            chainStep += 3;
            chainText = "";
        }
        Resources iconResources;
        if (chainStep != 0) {
            iconResources = getResources();
            chainText = "";
            chainStep = 0;
        } else {
            chainStep += 9;
            iconResources = null;
        }
        Bitmap largeIcon;
        if (Integer.parseInt(chainText) != 0) {
            chainStep += 12;
            largeIcon = null;
        } else {
            // The large icon is decoded from a drawable resource into a Bitmap; the small icon is
            // passed as a resource id.
            largeIcon = BitmapFactory.decodeResource(iconResources, R.drawable.icons_alarm_blue);
            chainStep += 3;
            chainText = "";
        }
        if (chainStep != 0) {
            NOTIFICATION_BUILDER.setLargeIcon(largeIcon);
            chainText = "";
            chainStep = 0;
        } else {
            chainStep += 9;
        }
        if (Integer.parseInt(chainText) != 0) {
            chainStep += 7;
        } else {
            NOTIFICATION_BUILDER.setSmallIcon(R.drawable.icons_alarm_gray);
            chainStep += 2;
        }
        // The snooze button is offered only while the stored state of this alarm is 1. State 1 is
        // also the state that onStartCommand snoozes on hand-off and answers with
        // requestOperationNotice.
        if ((chainStep != 0 ? mDbHelper : null).findAlarmState(mAlarmData.getAlarmId()) == 1) {
            final Intent SNOOZE_INTENT = new Intent(this, AlarmReceiver.class);
            int snoozeActionSeed = TimerTextHelper.seed();
            SNOOZE_INTENT.setAction(TimerTextHelper.decode(snoozeActionSeed * 3 % snoozeActionSeed != 0
                    ? TimerTextHelper.decode("", 30)
                    : "", 85));
            int snoozeExtraSeed = TimerTextHelper.seed();
            SNOOZE_INTENT.putExtra(TimerTextHelper.decode(snoozeExtraSeed * 3 % snoozeExtraSeed == 0 ? ""
                    : TimerTextHelper.decode("", 41), 4), mAlarmData.getAlarmId());
            String snoozeText;
            AlarmExecutedService snoozeContext;
            int snoozeStep;
            if (Integer.parseInt("") != 0) {
                snoozeText = "";
                snoozeContext = null;
                snoozeStep = 6;
            } else {
                snoozeContext = this;
                snoozeText = "";
                snoozeStep = 5;
            }
            PendingIntent snoozePendingIntent;
            if (snoozeStep != 0) {
                // Snooze and stop both target AlarmReceiver with request code 0, so the two
                // PendingIntents are told apart only by their actions. FLAG_UPDATE_CURRENT
                // refreshes the alarm-id extra of a PendingIntent that already exists.
                snoozePendingIntent = PendingIntent.getBroadcast(snoozeContext, 0, SNOOZE_INTENT,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                snoozeText = "";
            } else {
                snoozePendingIntent = null;
            }
            Notification.Action.Builder snoozeBuilder;
            if (Integer.parseInt(snoozeText) != 0) {
                snoozeBuilder = null;
            } else {
                String snoozeLabel = getString(R.string.alarm_ringer_btn_snooze);
                // The action has no icon, only the localized snooze label.
                snoozeBuilder = new Notification.Action.Builder(null, snoozeLabel, snoozePendingIntent);
            }
            NOTIFICATION_BUILDER.addAction(snoozeBuilder.build());
        }

        // Unlike snooze, the stop button is always added. Like snooze, it carries the alarm id
        // under a derived extra key.
        final Intent STOP_INTENT = new Intent(this, AlarmReceiver.class);
        int stopActionSeed = TimerTextHelper.seed();
        STOP_INTENT.setAction(TimerTextHelper.decode(stopActionSeed * 2 % stopActionSeed == 0
                ? ""
                : TimerTextHelper.decode("", 8), 3));
        int stopExtraSeed = TimerTextHelper.seed();
        STOP_INTENT.putExtra(TimerTextHelper.decode(stopExtraSeed * 3 % stopExtraSeed != 0
                ? XorStringDecoder.decode(94, "") : "", 23),
                mAlarmData.getAlarmId());
        String stopText;
        int stopStep;
        AlarmExecutedService stopContext;
        if (Integer.parseInt("") != 0) {
            stopText = "";
            stopStep = 11;
            stopContext = null;
        } else {
            stopContext = this;
            stopText = "";
            stopStep = 14;
        }
        PendingIntent stopPendingIntent;
        if (stopStep != 0) {
            stopPendingIntent = PendingIntent.getBroadcast(stopContext, 0, STOP_INTENT,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            stopText = "";
        } else {
            stopPendingIntent = null;
        }
        int addStep;
        Notification.Action.Builder stopBuilder;
        if (Integer.parseInt(stopText) != 0) {
            addStep = 15;
            stopBuilder = null;
        } else {
            String stopLabel = getString(R.string.alarm_ringer_stop);
            stopBuilder = new Notification.Action.Builder(null, stopLabel, stopPendingIntent);
            addStep = 5;
        }
        if (addStep != 0) {
            NOTIFICATION_BUILDER.addAction(stopBuilder.build());
        }

        // Holds the alarm id; the same bundle goes into both the tap PendingIntent and the delete
        // intent, so AlarmNotificationReceiver gets the id either way.
        final Bundle NOTIFICATION_BUNDLE = new Bundle();
        int bundleSeed = TimerTextHelper.seed();
        NOTIFICATION_BUNDLE.putInt(TimerTextHelper.decode(bundleSeed * 5 % bundleSeed != 0
                ? TimerTextHelper.decode("", 26) : "", -41),
                mAlarmData.getAlarmId());

        // タップ挙動用のPendingIntent
        AlarmExecutedService tapContext;
        int tapSeed;
        int tapDivisor;
        if (Integer.parseInt("") != 0) {
            tapContext = null;
            tapSeed = 1;
            tapDivisor = 1;
        } else {
            tapSeed = TimerTextHelper.seed();
            tapContext = this;
            tapDivisor = tapSeed;
        }
        String tapAction;
        if (tapSeed * 4 % tapDivisor != 0) {
            tapAction = XorStringDecoder.decode(108, "");
        } else {
            tapAction = "";
        }
        int tapStep;
        String tapText;
        if (Integer.parseInt("") != 0) {
            tapStep = 14;
            tapText = "";
        } else {
            tapAction = TimerTextHelper.decode(tapAction, 6);
            tapText = "";
            tapStep = 2;
        }
        String receiverName;
        if (tapStep != 0) {
            receiverName = AlarmNotificationReceiver.class.getName();
            tapText = "";
        } else {
            receiverName = null;
        }
        // Tapping the notification sends a broadcast to AlarmNotificationReceiver, named by class,
        // through the NotificationUtils helper. FLAG_CANCEL_CURRENT replaces any earlier
        // PendingIntent that matches this one.
        final PendingIntent CONTENT_PENDING_INTENT = Integer.parseInt(tapText) != 0 ? null
                : NotificationUtils.createTapBroadcastPendingIntentWithStartActivity(
                        tapContext,
                        tapAction,
                        receiverName,
                        NOTIFICATION_BUNDLE,
                        PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE,
                        0);

        final Context APPLICATION_CONTEXT = getApplicationContext();
        final Intent INTENT_DELETE = new Intent(APPLICATION_CONTEXT, AlarmNotificationReceiver.class);
        int deleteSeed = TimerTextHelper.seed();
        INTENT_DELETE.setAction(TimerTextHelper.decode(deleteSeed * 3 % deleteSeed != 0
                ? TimerTextHelper.decode("", 4)
                : "",
                6));
        int deleteStep;
        String deleteText;
        if (Integer.parseInt("") != 0) {
            deleteStep = 10;
            deleteText = "";
        } else {
            INTENT_DELETE.putExtras(NOTIFICATION_BUNDLE);
            deleteText = "";
            deleteStep = 2;
        }
        Context deleteContext;
        if (deleteStep != 0) {
            deleteContext = getApplicationContext();
            deleteText = "";
        } else {
            deleteContext = null;
        }
        int intentStep;
        PendingIntent pendingDelete;
        if (Integer.parseInt(deleteText) != 0) {
            pendingDelete = null;
            flagText = deleteText;
            intentStep = 11;
        } else {
            // Fires when the notification is dismissed. The request code comes from
            // NotificationUtils.getIncrementRequestCode, and FLAG_ONE_SHOT lets the PendingIntent
            // be sent only once.
            pendingDelete = PendingIntent.getBroadcast(deleteContext,
                    NotificationUtils.getIncrementRequestCode(),
                    INTENT_DELETE,
                    PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
            intentStep = 5;
        }

        if (intentStep != 0) {
            NOTIFICATION_BUILDER.setContentIntent(CONTENT_PENDING_INTENT);
            flagText = "";
        } else {
            pendingDelete = null;
        }
        if (Integer.parseInt(flagText) == 0) {
            NOTIFICATION_BUILDER.setDeleteIntent(pendingDelete);
        }

        /**
         * 全画面表示設定
         */
        final Intent FULL_SCREEN_INTENT = AlarmExecutedActivity.getLaunchAlarmExecutedIntent(this);
        // The full-screen intent opens AlarmExecutedActivity with the alarm id and, when present,
        // the factor, under derived extra keys.
        int fullScreenActionSeed = TimerTextHelper.seed();
        FULL_SCREEN_INTENT.setAction(TimerTextHelper.decode(fullScreenActionSeed * 4 % fullScreenActionSeed == 0
                ? ""
                : XorStringDecoder.decode(13, ""), 4));
        // FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a service context, which has
        // no task of its own.
        FULL_SCREEN_INTENT.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_USER_ACTION);
        int fullScreenIdSeed = TimerTextHelper.seed();
        FULL_SCREEN_INTENT.putExtra(TimerTextHelper.decode(fullScreenIdSeed * 5 % fullScreenIdSeed != 0
                ? TimerTextHelper.decode("", 101) : "", 51), mAlarmData.getAlarmId());
        if (FACTOR != null) {
            int factorSeed = TimerTextHelper.seed();
            FULL_SCREEN_INTENT.putExtra(TimerTextHelper.decode(factorSeed * 4 % factorSeed == 0
                    ? "" : TimerTextHelper.decode("", 64), 98), FACTOR);
        }
        // Request code 2 keeps this activity PendingIntent apart from the broadcast ones. The
        // second argument, true, marks the full-screen intent as high priority.
        NOTIFICATION_BUILDER.setFullScreenIntent(PendingIntent.getActivity(this, 2, FULL_SCREEN_INTENT,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE), true);
        // On API 31 and above the builder gets further setup from NotificationBuilderApi31Helper
        // before it is built.
        if (SDK_INT >= Build.VERSION_CODES.S) {
            NotificationBuilderApi31Helper.configure(NOTIFICATION_BUILDER);
        }

        Notification NOTIFIFICATION = NOTIFICATION_BUILDER.build();
        if (Integer.parseInt("") != 0) {
            NOTIFIFICATION = null;
        } else {
            // The flags are ORed into the built notification, so the user cannot clear it and it
            // stays an ongoing event for as long as it is shown.
            NOTIFIFICATION.flags |= Notification.FLAG_NO_CLEAR | Notification.FLAG_ONGOING_EVENT;
        }
        // Promotes the service to the foreground under the ALARM_RINGING id, which differs from
        // the ALARM_FIRED id deleted at the top.
        startForeground(NotificationUtils.NotificationEnum.ALARM_RINGING.getNotifyId(), NOTIFIFICATION);
    }

    /**
     * Binding is not supported: returning null means clients can only start this service, not bind
     * to it.
     */
    @Override
    public final IBinder onBind(final Intent INTENT) {
        int seed = TimerTextHelper.seed();
        String guardText = seed * 2 % seed == 0 ? ""
                : XorStringDecoder.decode(102, "");
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.decode(guardText, 73);
        }
        return null;
    }

    /**
     * Calls super first, then creates the database helper on the application context and the
     * AlarmExecutedManager for this service. Every later callback depends on these two objects.
     */
    @Override
    public void onCreate() {
        int seed = TimerTextHelper.seed();
        String guardText = seed * 4 % seed != 0
                ? XorStringDecoder.decode(47, "")
                : "";
        String flagText = "";
        int step;
        String stepText;
        if (Integer.parseInt("") != 0) {
            step = 11;
            stepText = "";
        } else {
            TimerTextHelper.decode(guardText, 1357);
            step = 12;
            stepText = "";
        }
        if (step != 0) {
            super.onCreate();
        } else {
            flagText = stepText;
        }
        AlarmExecutedService service;
        AlarmInfoDbHelper helper;
        if (Integer.parseInt(flagText) != 0) {
            service = null;
            helper = null;
        } else {
            helper = new AlarmInfoDbHelper(getApplicationContext());
            service = this;
        }
        service.mDbHelper = helper;

        mAlarmExecutedManager = new AlarmExecutedManager(this);
    }

    /**
     * Tears down in a fixed order: super, then stopRinging, then the manager's own onDestroy, then
     * unregistering the local receiver. Finally the fired flag is set back to false through
     * AlarmUtils.
     */
    @Override
    public void onDestroy() {
        int seed = TimerTextHelper.seed();
        String guardText = seed * 5 % seed != 0
                ? XorStringDecoder.decode(93, "") : "";
        String flagText = "";
        int guard = Integer.parseInt("");
        String fallbackText = "";
        int step;
        String stepText;
        if (guard != 0) {
            step = 13;
            stepText = "";
        } else {
            TimerTextHelper.decode(guardText, 315);
            step = 11;
            stepText = "";
        }
        if (step != 0) {
            super.onDestroy();
            stepText = "";
            step = 0;
        } else {
            step += 15;
        }
        if (Integer.parseInt(stepText) != 0) {
            step += 6;
            fallbackText = stepText;
        } else {
            mAlarmExecutedManager.stopRinging();
            step += 2;
        }
        if (step != 0) {
            mAlarmExecutedManager.onDestroy();
        } else {
            flagText = fallbackText;
        }
        final LocalBroadcastManager LOCAL_BROADCAST_MANAGER = Integer.parseInt(flagText) != 0 ? null
                : LocalBroadcastManager.getInstance(getApplicationContext());
        LOCAL_BROADCAST_MANAGER.unregisterReceiver(mBroadcastReceiver);
        AlarmUtils.setFiredFlag(false);
    }

    /**
     * Returns START_NOT_STICKY on every path, so the system does not recreate the service after
     * killing it. A new alarm start has to come from a fresh intent.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        int startSeed;
        int startDivisor;
        int startKey;
        if (Integer.parseInt("") != 0) {
            startSeed = 1;
            startDivisor = 1;
            startKey = 1;
        } else {
            startSeed = XorStringDecoder.seed();
            startKey = 4;
            startDivisor = startSeed;
        }
        XorStringDecoder.decode(startKey,
                startSeed * 5 % startDivisor == 0 ? ""
                : XorStringDecoder.decode(14, ""));

        super.onStartCommand(intent, flags, startId);
        // A null intent carries no alarm id, so the command ends before any state is touched.
        if (intent == null) {
            return android.app.Service.START_NOT_STICKY;
        }

        int idSeed = XorStringDecoder.seed();
        String idKey = XorStringDecoder.decode(11,
                idSeed * 2 % idSeed != 0 ? XorStringDecoder.decode(46, "")
                : "");
        int factorIndex = -1;
        // -1 is the fallback when the extra is missing. Such a start is dropped without ringing.
        final int ALARM_ID = intent.getIntExtra(idKey, -1);
        if (ALARM_ID == -1) {
            return android.app.Service.START_NOT_STICKY;
        }
        // The id points to no stored alarm. AlarmUtils.matchingAlarmState is run on the
        // application context, and nothing rings.
        final AlarmData ALARM_DATA = mDbHelper.findAlarmData(ALARM_ID);
        if (ALARM_DATA == null) {
            AlarmUtils.matchingAlarmState(getApplicationContext());
            return android.app.Service.START_NOT_STICKY;
        }

        // Handles a second alarm arriving while one is held. The same id is treated as a duplicate
        // start and ignored. For a different id, the old alarm is settled by its stored state
        // first: state 1 is snoozed, and state 3 gets a notification expiration and is stopped.
        // Example: alarm 5 is ringing in state 1 and a start for alarm 7 arrives. Alarm 5 is
        // snoozed, then mAlarmData becomes alarm 7. Other states of the old alarm are left as they
        // are.
        final AlarmData CURRENT_ALARM_DATA = this.mAlarmData;
        if (CURRENT_ALARM_DATA != null) {
            final int BEFORE_ALARM_ID_FROM_SERVICE = CURRENT_ALARM_DATA.getAlarmId();
            if (BEFORE_ALARM_ID_FROM_SERVICE == ALARM_ID) {
                return android.app.Service.START_NOT_STICKY;
            }
            // Serviceで管理しているアラームデータのステートを取得
            final int BEFORE_ALARM_STATE_FROM_SERVICE = mDbHelper.findAlarmState(BEFORE_ALARM_ID_FROM_SERVICE);
            if (BEFORE_ALARM_STATE_FROM_SERVICE == 1) {
                mAlarmExecutedManager.transitionToSnoozeState(false);
            } else if (BEFORE_ALARM_STATE_FROM_SERVICE == 3) {
                AlarmNotificationManager.setNotificationExpiration(getApplicationContext());
                mAlarmExecutedManager.stopAlarm();
            }
        }

        // Assigned only after the previous alarm is settled, because the manager calls above still
        // act on the old alarm.
        this.mAlarmData = ALARM_DATA; // ALARM_DATAを最新のDBから取得したものに更新

        // AlarmExecutedManagerに設定しているアラームデータの更新
        int guard = Integer.parseInt("");
        AlarmExecutedManager executedManager;
        AlarmExecutedService service;
        if (guard != 0) {
            executedManager = null;
            service = null;
        } else {
            executedManager = mAlarmExecutedManager;
            service = this;
        }
        // The manager receives the new alarm only here, after the hand-off, so later ringing and
        // notices apply to the new id.
        executedManager.setAlarmData(service.mAlarmData);

        // The filter gets four actions added through FirebasePerfTransportHelper. Each call
        // returns a seed that feeds the next one, so the four calls must keep this order.
        IntentFilter intentFilter = new IntentFilter();
        int filterSeed = XorStringDecoder.seed();
        int firstActionSeed = FirebasePerfTransportHelper.addDecodedAction(71,
                filterSeed * 5 % filterSeed == 0
                ? ""
                : XorStringDecoder.decode(118, ""), intentFilter);
        int secondActionSeed = FirebasePerfTransportHelper.addDecodedAction(105,
                firstActionSeed * 3 % firstActionSeed == 0 ? ""
                : TimerTextHelper.decode("", 69), intentFilter);
        int thirdActionSeed = FirebasePerfTransportHelper.addDecodedAction(75,
                secondActionSeed * 3 % secondActionSeed == 0
                ? ""
                : XorStringDecoder.decode(35, ""), intentFilter);
        final LocalBroadcastManager LOCAL_BROADCAST_MANAGER = FirebasePerfTransportHelper.addDecodedActionAndParse(357,
                thirdActionSeed * 4 % thirdActionSeed == 0 ? ""
                : XorStringDecoder.decode(120, ""), intentFilter, "") != 0 ? null
                : LocalBroadcastManager.getInstance(getApplicationContext());
        LOCAL_BROADCAST_MANAGER.registerReceiver(mBroadcastReceiver, intentFilter);
        int syncSeed;
        // sendBroadcastSync delivers the intent to every matching local receiver before it
        // returns, so they have handled it before the notification is built.
        LocalBroadcastManager.getInstance(this)
                .sendBroadcastSync(new Intent(XorStringDecoder.decode(731,
                (syncSeed = XorStringDecoder.seed()) * 5 % syncSeed == 0
                ? ""
                : XorStringDecoder.decode(102, ""))));

        int factorKeySeed = XorStringDecoder.seed();
        // An intent without this extra, or with an empty one, falls back to the factor stored for
        // this alarm id in AlarmPreference.
        String factor = intent.getStringExtra(XorStringDecoder.decode(111,
                factorKeySeed * 4 % factorKeySeed == 0 ? ""
                : XorStringDecoder.decode(3, "")));
        if (TextUtils.isEmpty(factor)) {
            factor = AlarmPreference.getFactor(getApplicationContext(), ALARM_ID);
        }
        // Runs before the channel check below, so the foreground notification is already posted
        // when that check returns early.
        setupForeground(factor);

        //アプリ・ブロック判定
        int channelStep;
        AlarmExecutedService channelContext;
        int channelKeyPart;
        int channelKeyBase;
        if (Integer.parseInt("") != 0) {
            channelStep = 7;
            channelContext = null;
            channelKeyPart = 0;
            channelKeyBase = 0;
        } else {
            channelContext = this;
            channelKeyPart = 103;
            channelStep = 15;
            channelKeyBase = 114;
        }
        int channelKey;
        int channelSeed;
        if (channelStep != 0) {
            channelKey = channelKeyBase + channelKeyPart;
            channelSeed = XorStringDecoder.seed();
        } else {
            channelSeed = 1;
            channelKey = 1;
        }
        // The channel id is decoded with key 217 (114 plus 103). If that channel is disabled, a
        // local error broadcast carries the alarm id and the command returns without ringing.
        boolean isNotificationEnable = NotificationUtils.isNotificationChannelEnabled(channelContext,
                XorStringDecoder.decode(channelKey,
                channelSeed * 5 % channelSeed == 0 ? ""
                : XorStringDecoder.decode(76, "")));
        if (!isNotificationEnable) {
            int errorActionSeed;
            Intent errIntent = new Intent(XorStringDecoder.decode(24,
                    (errorActionSeed = XorStringDecoder.seed()) * 3 % errorActionSeed != 0
                    ? TimerTextHelper.decode("", 68)
                    : ""));
            int errorExtraSeed = XorStringDecoder.seed();
            errIntent.putExtra(XorStringDecoder.decode(3,
                    errorExtraSeed * 4 % errorExtraSeed == 0 ? ""
                    : XorStringDecoder.decode(101, "")),
                    ALARM_ID);
            (Integer.parseInt("") == 0 ? LocalBroadcastManager.getInstance(this) : null).sendBroadcast(errIntent);
            return android.app.Service.START_NOT_STICKY;
        }
        // Read from the record just loaded from the database, not from any earlier copy.
        final int MY_ALARM_STATE = this.mAlarmData.getState();

        if (!TextUtils.isEmpty(factor)) {
            // The hash code is only a pre-filter: 1536 leads to an equals check that can set index
            // 0, and 1537 to one that can set index 1. Any other factor keeps index -1.
            int hashCode = factor.hashCode();
            if (hashCode != 1536) {
                if (hashCode == 1537) {
                    int secondFactorSeed = XorStringDecoder.seed();
                    if (factor.equals(XorStringDecoder.decode(3599,
                            secondFactorSeed * 5 % secondFactorSeed == 0 ? "" : TimerTextHelper.decode("", 50)))) {
                        factorIndex = 1;
                    }
                }
            } else {
                int firstFactorSeed = XorStringDecoder.seed();
                if (factor.equals(XorStringDecoder.decode(27,
                        firstFactorSeed * 4 % firstFactorSeed != 0
                        ? TimerTextHelper.decode("", 27) : ""))) {
                    factorIndex = 0;
                }
            }
            // The next standard time is updated in the database only for a recognized factor
            // (index 0 or 1) on an alarm in state 1. Any non-empty factor is saved back to
            // AlarmPreference afterwards.
            if ((factorIndex == 0 || factorIndex == 1) && MY_ALARM_STATE == 1) {
                mDbHelper.updateNextStandardTime(ALARM_ID);
            }
            AlarmPreference.setFactor(getApplicationContext(), ALARM_ID, factor);
        }

        // State 1 is the same state that gets a snooze button in the notification; only in that
        // state is an operation notice requested.
        if (MY_ALARM_STATE == 1) {
            mAlarmExecutedManager.requestOperationNotice();
        }

        // Ringing starts for every state except 2. For example, a state 3 alarm rings without an
        // operation notice, and a state 2 alarm gets neither.
        if (MY_ALARM_STATE != 2) {
            mAlarmExecutedManager.createExecutionRinging(false);
        }
        return android.app.Service.START_NOT_STICKY;
    }
}
