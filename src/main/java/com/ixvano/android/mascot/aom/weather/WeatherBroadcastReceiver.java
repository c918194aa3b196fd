/*
 * A broadcast receiver that starts WeatherService through the application context, unless weather
 * data was already fetched in the current time band. registerReceivers creates one shared static
 * instance and registers it both with the system, through ContextUtil, and with
 * LocalBroadcastManager. onReceive chooses either a forced refresh, which runs at once, or an
 * unforced one. An unforced refresh is posted on a main-thread Handler after a random delay of
 * under 15 minutes, and only when the last fetch time lies outside the current band. The bands are
 * 18:00–06:00, 06:00–12:00 and 12:00–18:00 in the default time zone.
 */
package com.ixvano.android.mascot.aom.weather;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.perf.transport.a_2;
import com.ixvano.android.mascot.ApplicationContext;
import com.ixvano.android.mascot.DataLifecycleManager;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.info.util.ContextUtil;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

import java.security.SecureRandom;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class WeatherBroadcastReceiver extends BroadcastReceiver {


    /**
     * This is the exclusive bound passed to SecureRandom.nextInt, so each delay falls in the range
     * 0 to 899999 ms.
     */
    private static final int WEATHER_INFO_GET_DELAY_TIME = 15 * 60 * 1000; //0 - 15分の乱数

    /**
     * A single static instance is kept. Once it is set, registerReceivers returns early, so
     * registration happens only once per process.
     */
    private static WeatherBroadcastReceiver sWeatherBroadcastReceiver;


    /**
     * Delayed refreshes run on the main thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private SecureRandom mSecureRandom = new SecureRandom();

    private static final String CLASS = "";
    private static final boolean DEBUG = false;
    private static final String TAG = "";

    /**
     * The runnable checks the band again when it runs. If a fetch happened during the delay, an
     * unforced run then does nothing.
     */
    private Runnable createStartWeatherServiceAction(
            final Context context, final boolean forceRefresh) {

        final WeatherBroadcastReceiver recever = WeatherBroadcastReceiver.this;

        return new Runnable() {
            @Override
            public void run() {
                recever.startWeatherServiceIfNeeded(forceRefresh, context);
            }
        };

    }

    /**
     * The band edges are built around the current time, and the check returns true only when date
     * lies strictly inside the same band as now. For example, at 03:00 the band runs from
     * yesterday 18:00 to today 06:00, so a date of yesterday 22:00 gives true and yesterday 17:00
     * gives false. The edges are exclusive, so a current time of exactly 06:00:00.000 matches no
     * band and gives false.
     */
    private boolean isGotWeatherInformationSameTimeZone(Date date) {

        if (date == null) return false;

        Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
        calendar.setTime(new Date());
        final Date current = calendar.getTime();
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.set(Calendar.HOUR_OF_DAY, 18);

        // Setting the clock to 18:00 and then stepping back one day gives yesterday 18:00.
        calendar.add(Calendar.DATE, -1);
        Date startNight18 = calendar.getTime();

        calendar.set(Calendar.HOUR_OF_DAY, 6);
        // Stepping forward one day again gives today 06:00, the end of the night band and the
        // start of the morning band.
        calendar.add(Calendar.DATE, 1);
        Date endNight6 = calendar.getTime();

        calendar.set(Calendar.HOUR_OF_DAY, 6);
        Date startNoon6 = calendar.getTime();

        calendar.set(Calendar.HOUR_OF_DAY, 12);
        Date endNoon12 = calendar.getTime();

        calendar.set(Calendar.HOUR_OF_DAY, 12);
        Date startNoon12 = calendar.getTime();

        calendar.set(Calendar.HOUR_OF_DAY, 18);
        Date endNoon18 = calendar.getTime();

        calendar.set(Calendar.HOUR_OF_DAY, 18);
        Date startNight18Next = calendar.getTime();

        calendar.set(Calendar.HOUR_OF_DAY, 6);
        // Setting 06:00 and adding a day gives tomorrow 06:00, the end of the band that begins at
        // 18:00 tonight. For example, at 20:00 only this last band matches.
        calendar.add(Calendar.DATE, 1);
        Date endNight6Next = calendar.getTime();

        if (current.after(startNight18) && current.before(endNight6)) {
            return (date.after(startNight18) && date.before(endNight6));
        }

        if (current.after(startNoon6) && current.before(endNoon12)) {
            return (date.after(startNoon6) && date.before(endNoon12));
        }

        if (current.after(startNoon12) && current.before(endNoon18)) {
            return (date.after(startNoon12) && date.before(endNoon18));
        }

        if (current.after(startNight18Next) && current.before(endNight6Next)) {
            return (date.after(startNight18Next) && date.before(endNight6Next));
        }

        return false;
    }

    private void startWeatherServiceIfNeeded(boolean forceRefresh, Context context) {

        // A forced refresh skips the band check.
        if (!forceRefresh && isGotWeatherInformationSameTimeZone(WeatherService.getLastGetTime())) {
            return;
        }

        // Intentを生成する
        Intent intent = new Intent(context, WeatherService.class);

        // The application context is cast to ApplicationContext only when a_2.a, which receives
        // the intent, returns 0.
        ApplicationContext applicationContext =
                (ApplicationContext) (a_2.a(945, "", intent, "") != 0
                        ? null : context.getApplicationContext());

        applicationContext.startLocalService(intent);

    }


    public static void registerReceivers(final Context context) {
        // A null context, or a receiver that is already registered, leaves things unchanged.
        if (context == null) {
            return;
        }

        if (sWeatherBroadcastReceiver != null) {
            return;
        }

        IntentFilter filter = new IntentFilter();
        // The actions for the system filter are added by a_2.b.
        a_2.b(6, "", filter);

        // The instance is created only when a_2.c returns 0 for the filter.
        sWeatherBroadcastReceiver = a_2.c(2583, "", filter, "") != 0
                ? null : new WeatherBroadcastReceiver();
        ContextUtil.registerReceiver(
                        context, sWeatherBroadcastReceiver, filter, 2);

        // A second filter, with one action and one category, receives in-process broadcasts on the
        // same instance.
        IntentFilter localBroadcastFilter = new IntentFilter(XorStringDecoder.lastIndexOf(4, ""));
        localBroadcastFilter.addCategory(XorStringDecoder.lastIndexOf(6, ""));

        LocalBroadcastManager.getInstance(context).
                registerReceiver(sWeatherBroadcastReceiver, localBroadcastFilter);
    }

    private void sendDataRefreshActionIfNeeded(Context context, boolean forceRefresh) {

        // A forced refresh runs right away on the calling thread, with no delay and no band check.
        if (forceRefresh) {
            this.createStartWeatherServiceAction(context, forceRefresh).run();
            return;
        }

        if (isGotWeatherInformationSameTimeZone(WeatherService.getLastGetTime())) {
            return;
        }
        
        // すでに遅延実行待ちになっているなら、重複して実行しない
        if (mHandler.hasMessages(0)) {
            return;
        }
        // The random delay spreads refresh requests over the 15-minute window.
        mHandler.postDelayed(
                createStartWeatherServiceAction(context, forceRefresh),
                mSecureRandom.nextInt(WEATHER_INFO_GET_DELAY_TIME));
    }

    @Override
    public void onReceive(final Context context, Intent intent) {

        String action = intent.getAction();
        // A broadcast with no action is ignored.
        if (action == null) {
            return;
        }
        
        // Intents that DataLifecycleManager matches for type 512 always force a refresh.
        if (DataLifecycleManager.checkTypeFromIntent(intent, 512)) {
            sendDataRefreshActionIfNeeded(context, true);
            return;
        }

        // Only this one action triggers an unforced refresh. Every other action is ignored.
        if (action.equals(TimerTextHelper.insert("", 68))) {
            sendDataRefreshActionIfNeeded(context, false);
        }
    }
}
