package com.ixvano.android.mascot.interactive.ui.timer;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.window.OnBackInvokedDispatcher;

import androidx.fragment.app.FragmentActivity;

import com.ixvano.android.mascot.ApplicationContext;
import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.utils.notification.NotificationUtils;

/**
 * Full-screen "time is up" screen of an expired timer, shown over the keyguard. OK (or back)
 * stops the ringing and the time-up notification and closes the screen.
 */
public class TimerExpirationActivity extends FragmentActivity {

    /** The intent that opens this screen (full-screen intent of the time-up notification). */
    public static Intent getLaunchTimerExpirationIntent(Context context) {
        return new Intent(context, TimerExpirationActivity.class);
    }

    /** Back (predictive back, also ActivityBackInvokedCallback kind 8) closes the screen like OK. */
    public static void invokeBackEvent(TimerExpirationActivity activity) {
        activity.finishExpiration();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setShowWhenLocked(true);
        setTurnScreenOn(true);
        setContentView(R.layout.timer_expiration_activity);
        TextView title = findViewById(R.id.timerExpirationTitle);
        title.setText(R.string.timer_time_up_notification_title);
        TextView text = findViewById(R.id.timerExpirationText);
        text.setText(R.string.timer_time_up_notification_text);
        Button ok = findViewById(R.id.timerExpirationOkButton);
        ok.setText(R.string.timer_expiration_ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishExpiration();
            }
        });
        if (Build.VERSION.SDK_INT >= 33) {
            getOnBackInvokedDispatcher().registerOnBackInvokedCallback(
                    OnBackInvokedDispatcher.PRIORITY_DEFAULT, this::finishExpiration);
        }
    }

    @Override
    public void onBackPressed() {
        finishExpiration();
    }

    /** Stops the ringing service and the time-up notification, then closes. */
    void finishExpiration() {
        Context context = getApplicationContext();
        ((ApplicationContext) context).finishLocalService(TimerExpirationService.class.getName());
        context.stopService(new Intent(context, TimerExpirationNotificationService.class));
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancel(NotificationUtils.NotificationEnum.TIME_UP_TIMER.getNotifyId());
        }
        finish();
    }
}
