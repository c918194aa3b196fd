/*
 * Activity launched when a widget is being added. It counts the existing MascotWidget ids and
 * cancels creation when there are more than N. When creation is allowed, it saves the calling
 * package into HomeApplicationData and returns OK. Either way it finishes at once and shows no
 * screen, only a toast on cancel.
 */
package com.ixvano.android.mascot.widget;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.data.HomeApplicationData;

/**
 * 2個以上のウィジェット作成を防ぐクラス.
 */
public class MascotWidgetConfigActivity extends Activity {

    /** 1 */
    public static final int N = 1;

    /**
     * Activity開始
     */
    @Override
    public final void onCreate(Bundle a_bundle) {

        super.onCreate(a_bundle);
        
        MascotLog.enter("MascotWidgetConfigActivity#onCreate()");

        // 現在のウィジェットIDを取得
        int currentWidgetId = 0;
        Bundle extras = getIntent().getExtras();
        if (null != extras) {
            // With no extras the id stays 0; with extras that lack an id it becomes
            // INVALID_APPWIDGET_ID.
            currentWidgetId = extras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
        }

        // ウィジェットが二つ以上あるか
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(MascotWidgetConfigActivity.this);
        ComponentName thisWidget = new ComponentName(MascotWidgetConfigActivity.this, MascotWidget.class);
        int[] allWidgetIds = appWidgetManager.getAppWidgetIds(thisWidget);

        Intent resultValue = new Intent();
        // The widget id is echoed back in the result, as the widget host expects from a
        // configuration activity.
        resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, currentWidgetId);

        // With N equal to 1, two or more ids cancel; one or zero allow creation.
        if (MascotWidgetConfigActivity.N < allWidgetIds.length) {
            // すでにウィジェットが作成されているのでキャンセルする。
            this.setResult(RESULT_CANCELED, resultValue);

            Toast.makeText(MascotWidgetConfigActivity.this, 
                    getResources().getString(R.string.widget_already_exists), Toast.LENGTH_SHORT).show();
            MascotLog.exit("MascotWidgetConfigActivity#onCreate()　Cancel");
            finish();
        } else {

            // 呼び出し元のパッケージ名を保存
            HomeApplicationData data = new HomeApplicationData(getApplicationContext());
            // Loading before setting keeps the record's other saved fields when it is written
            // back.
            data.load();
            // getCallingPackage is non-null only when the activity was started for a result.
            data.setPackageName(getCallingPackage());
            data.save();

            // 作成許可
            this.setResult(RESULT_OK, resultValue);
            MascotLog.exit("MascotWidgetConfigActivity#onCreate()　Create");
            finish();
        }
    }

}
