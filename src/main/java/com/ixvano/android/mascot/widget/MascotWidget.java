/*
 * AppWidgetProvider that receives widget lifecycle callbacks plus tap, animation, orientation and
 * app-cooperation-failure broadcasts. It routes them to the shared MascotWidgetControl held in
 * MascotSingleton. onEnabled and onUpdate create and start a control when needed, and onReceive
 * creates one lazily for most actions after a restart leaves it null. onDisabled shuts the control
 * down, clears the saved event and wake data, blanks the lock screen and drops the control. A
 * control must exist before the animation and tap branches run.
 */
package com.ixvano.android.mascot.widget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.data.MascotEventData;
import com.ixvano.android.mascot.data.MascotWidgetWakeInfo;
import com.ixvano.android.mascot.service.MascotIntentService;

/**
 * ウィジェットのイベント監視クラス.
 */
public final class MascotWidget extends AppWidgetProvider {

    /**
     * 1つ目のウィジェットが追加されたときに呼び出される
     * 
     * @param a_context コンテキスト
     */
    @Override
    public void onEnabled(Context a_context) {
        MascotLog.enter("MascotWidget onEnable");

        super.onEnabled(a_context);
        
        // 既存のControlクラスを停止して再生成
        MascotWidgetControl control = MascotSingleton.getInstance().getControl();
                
        // Any existing control is stopped before it is replaced, so two controls never run at
        // once.
        if (null != control) {
            control.stop();
        }

        // The application context is used because the control outlives this receiver call.
        control = new MascotWidgetControl(a_context.getApplicationContext());
        control.start();

        MascotSingleton.getInstance().setControl(control);
        
        MascotLog.exit("MascotWidget onEnable");
    }

    /**
     * ブロードキャストを受信したときに呼び出される.
     * 
     * @param a_context コンテキスト
     * @param a_intent インテント
     */
    @Override
    public void onReceive(Context a_context, Intent a_intent) {

        // Widget deletion is handed straight to onDeleted, skipping super.onReceive and the
        // control logic. The intent is expected to carry extras.
        if (a_intent.getAction().equals("android.appwidget.action.APPWIDGET_DELETED")) {
            onDeleted(a_context, a_intent.getExtras().getIntArray(AppWidgetManager.EXTRA_APPWIDGET_IDS));
        } else {
            // The base class dispatches standard widget actions to onUpdate, onEnabled, onDisabled
            // and the like. That may already have created the control before the lookup below.
            super.onReceive(a_context, a_intent);
            
            // Controlクラスの遅延初期化
            MascotWidgetControl control = MascotSingleton.getInstance().getControl();
            // The control is null when the in-memory singleton has been lost, for example after
            // the process restarts.
            if (null == control) {
                MascotLog.error("MascotWidget onReceive: CAN'T GET CONTROL :" + a_intent.getAction());
                // No control is created for DISABLED, since that is teardown, or for ANIMATION
                // timer ticks. Any other action, a tap for instance, recreates and starts one.
                if (!a_intent.getAction().equals("android.appwidget.action.APPWIDGET_DISABLED")
                            && !a_intent.getAction().equals("com.ixvano.android.mascot.widget.MascotWidget.ACTION_WIDGET_ANIMATION")) {
                    MascotLog.error("MascotWidget onReceive: Create Control");
                    MascotSingleton.getInstance().getHomeStatus().setHomeAplList(a_context);
                    control = new MascotWidgetControl(a_context.getApplicationContext());
                    control.start();

                    MascotSingleton.getInstance().setControl(control);
                }
                // ポップアップタップ時はアプリ連携をサービスに依頼する
                if (a_intent.getAction().equals("com.ixvano.android.mascot.widget.MascotWidget.ACTION_POPUP_CLICK")) {
                    Intent tap = new Intent(a_context, MascotIntentService.class);
                    tap.setAction("com.ixvano.android.mascot.AppCooperation");
                    a_context.startService(tap);
                }
                // マスコットタップ以外はここで終了
                if (a_intent.getAction().equals("com.ixvano.android.mascot.widget.MascotWidget.ACTION_MASCOT_CLICK")) {
                    //何もしない
                } else {
                    MascotLog.exit("MascotWidget onReceive");
                    return;
                }
            }

            // アニメーション動作
            if (a_intent.getAction().equals("com.ixvano.android.mascot.widget.MascotWidget.ACTION_WIDGET_ANIMATION")) {

                // The home-top state is recorded on every tick, but the frame only advances while
                // the home screen is on top.
                boolean currentHomeTop = MascotSingleton.getInstance().getHomeStatus().isHomeTop(a_context);

                control.setWasHomeTopLast(currentHomeTop);

                if (currentHomeTop) {
                    control.doAnimation();
                }

             // マスコット部分タップ
            } else if (a_intent.getAction().equals("com.ixvano.android.mascot.widget.MascotWidget.ACTION_MASCOT_CLICK")) {
              
                MascotLog.trace("MascotWidget onReceive ACTION_WIDGET_MASCOT_CLICK");
    
                control.clickedMascot(a_context);
                
            // ポップアップ部分タップ
            } else if (a_intent.getAction().equals("com.ixvano.android.mascot.widget.MascotWidget.ACTION_POPUP_CLICK")) {

                MascotLog.trace("MascotWidget onReceive ACTION_WIDGET_POPUP_CLICK");
                
                control.clickedPopup();
                
              // ポップアップウィジェットが回転した場合
            } else if (a_intent.getAction().equals("mobi.intuitit.android.hpp.ACTION_READY")) {

                MascotLog.trace("MascotWidget onReceive mobi.intuitit.android.hpp.ACTION_READY");

                Bundle extras = a_intent.getExtras();

                // ACTION_READY carries the widget id in its extras; after changing orientation,
                // only that widget is redrawn. A missing id reads as 0, the Bundle default.
                if (null != extras) {

                    control.changeOrientation();
                    
                    control.updateWidget(new int[] {
                        extras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID)
                    });
                }
            // アプリ連携失敗
            } else if (a_intent.getAction().equals("com.ixvano.android.mascot.widget.MascotWidget.ACTION_FAILED_APP_COOPERATION")) {
    
                MascotLog.trace("MascotWidget onReceive ACTION_FAILED_APP_COOPERATION");

                Bundle data = a_intent.getExtras();
                if (null != data) {

                    // event_kind is mapped to an error-string resource; schedule and alarm share
                    // one message, as do mail arriving and unread mail.
                    String eventKind = data.getString("event_kind");

                    if (null != eventKind) {

                        int appCoopType = 0;

                        MascotLog.trace("Application Cooperate False");

                        if (eventKind.equals("schedule")
                                || eventKind.equals("alarm")) {
                            appCoopType = R.string.widget_error_schedule_exec_failure;
                        } else if (eventKind.equals("information")) {
                            appCoopType = R.string.widget_error_iconcier_exec_failure;
                        } else if (eventKind.equals("absent arriving")) {
                            appCoopType = R.string.widget_error_phonebook_exec_failure;
                        } else if (eventKind.equals("mail arriving")
                                || eventKind.equals("unread mail")) {
                            appCoopType = R.string.widget_error_spmode_mail_exec_failure;
                        } else {
                            MascotLog.trace(": No event matched");
                            // An unrecognised event kind returns without showing a toast.
                            return;
                        }

                        // The toast is shown with the application context.
                        Toast.makeText(a_context.getApplicationContext(),
                                appCoopType, Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                MascotLog.trace("MascotWidget onReceive action = " + a_intent.getAction());
            }
        }
    }

    /**
     * ウィジェットが更新されたときに呼び出される.
     * 
     * @param a_context コンテキスト
     * @param a_appWidgetManager AppWidgetManagerオブジェクト
     * @param a_appWidgetIds AppWidgetIdsオブジェクト
     */
    @Override
    public void onUpdate(Context a_context, AppWidgetManager a_appWidgetManager, int[] a_appWidgetIds) {

        MascotLog.enter("MascotWidget onUpdate:");

        super.onUpdate(a_context, a_appWidgetManager, a_appWidgetIds);

        // The home-app list is refreshed on every update before the control is used.
        MascotSingleton.getInstance().getHomeStatus().setHomeAplList(a_context);

        MascotWidgetControl control = MascotSingleton.getInstance().getControl();

        if (null == control) {
            
            MascotLog.checkIf("MascotWidget onUpdate: control is null");

            control = new MascotWidgetControl(a_context.getApplicationContext());
            control.start();

            MascotSingleton.getInstance().setControl(control);
        }
        
        // Only the ids in this update are redrawn, not every instance.
        control.updateWidget(a_appWidgetIds);

        MascotLog.exit("MascotWidget onUpdate:");
    }

    /**
     * ウィジェットが削除されたときに呼び出される.
     * @param a_context コンテキスト
     * @param a_appWidgetIds AppWidgetIdsオブジェクト
     */
    @Override
    public void onDeleted(Context a_context, int[] a_appWidgetIds) {

        MascotLog.enter("MascotWidget onDeleted:");
        
        // Deletion of individual widgets does nothing beyond logging; teardown happens in
        // onDisabled once the last one goes.
        super.onDeleted(a_context, a_appWidgetIds);

        MascotLog.exit("MascotWidget onDeleted:");
    }

    /**
     * 最後のウィジェットが削除された際に呼び出される
     * 
     * @param a_context コンテキスト
     */
    @Override
    public void onDisabled(Context a_context) {

        MascotLog.enter("MascotWidget onDisabled:");
        
        super.onDisabled(a_context);
        MascotWidgetControl control = MascotSingleton.getInstance().getControl();
        if (null != control) {
            // Queued events are cleared before the control is stopped and then destroyed.
            control.clearEvent();
            control.stop();
            control.destroy();
        }

        MascotEventData eventAlw = new MascotEventData(a_context);
        
        // Clearing and then saving persists empty event data, so no earlier events carry over to a
        // new widget.
        eventAlw.clear();
        eventAlw.save();

        // ウィジェット起動情報の初期化（未初期化にする等）
        MascotWidgetWakeInfo mascotWakeInfo = new MascotWidgetWakeInfo(a_context);

        // The wake info is reset to an empty id and a false flag, then saved.
        mascotWakeInfo.setCfdId("");
        mascotWakeInfo.setMascotWidgetInfo(false);
        mascotWakeInfo.save();
        
        // Passing two null bitmaps takes the final branch of sendForLockScreen, which hides both
        // the mascot and the popup.
        MascotSendRemoteViews.sendForLockScreen(a_context, null, null);
        // The singleton is cleared last, so a later onEnabled, onUpdate or tap builds a fresh
        // control.
        MascotSingleton.getInstance().setControl(null);

        MascotLog.exit("MascotWidget onDisabled:");
    }
}
