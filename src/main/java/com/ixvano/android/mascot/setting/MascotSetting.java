/*
 * Shows a settings screen with one checkbox that turns the mascot display on or off. onCreate
 * loads MascotSettingData, turns its stored on/off string into mCharacterDispSet, and sets the
 * checkbox to match. It also builds a MascotContent for the stored content file. Tapping the info
 * row toggles the box, and the set button saves the new state only when it differs from the loaded
 * one, asks MascotIntentService to refresh, and closes the screen. The menu and search keys only
 * show a short toast.
 */
package com.ixvano.android.mascot.setting;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.MascotUtils;
import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.data.MascotContent;
import com.ixvano.android.mascot.data.MascotContentBuilder;
import com.ixvano.android.mascot.data.MascotSettingData;
import com.ixvano.android.mascot.service.MascotIntentService;

public class MascotSetting extends Activity implements View.OnClickListener{
    /**
     * Both toasts are built once in onCreate and reused by onKeyUp, so onKeyUp must not run before
     * onCreate has finished.
     */
    private Toast mNoMenuToast = null;
    private Toast mNoSearchToast = null;

    /**
     * Holds the on/off state read in onCreate; the set button compares the checkbox against it to
     * decide whether anything changed.
     */
    private boolean mCharacterDispSet = false;

    /**
     * Built in onCreate from the content file name stored in MascotSettingData, using the
     * application context.
     */
    private MascotContent mContent = null;

    //*************************************************
    // onSavedInstanceState
    // データ保持
    //*************************************************
    @Override
    public final void onSaveInstanceState(final Bundle savedInstanceState) {
        MascotLog.enter("MascotSetting.onSaveInstanceState");

        super.onSaveInstanceState(savedInstanceState);

        MascotLog.exit("MascotSetting.onSaveInstanceState");
    }

    //*************************************************
    // onCreate
    // 画面生成時の初回表示処理
    //*************************************************
    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        MascotLog.enter("MascotSetting.OnCreate");

        // Portrait is locked only on the API levels that MascotUtils.isPortraitOnlyAPILevel
        // reports.
        if (MascotUtils.isPortraitOnlyAPILevel()) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        super.onCreate(savedInstanceState);

        // requestWindowFeature must come before setContentView, or Android throws when the feature
        // is requested after the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.setting_mascotsetting);
        ((LinearLayout)findViewById(R.id.mascotsettingLloInfo))
        .setOnClickListener(this);

        CheckBox setCheck = (CheckBox)findViewById(R.id.mascotsettingCbtnSetMascot);
        
        //登録状態を取得
        MascotSettingData setData = new MascotSettingData(this);
        setData.load();
        String setInfo = setData.getOnOffInfo();
        // Only these two exact strings are recognised; any other stored value leaves
        // mCharacterDispSet at its default of false, so the box starts unchecked.
        if (setInfo.equals("mascotsettingdata on")) {
            mCharacterDispSet = true;
        } else if (setInfo.equals("mascotsettingdata off")) {
            mCharacterDispSet = false;
        }
        
        setCheck.setChecked(mCharacterDispSet);
        MascotLog.info("MascotSetting:CheckBox=" + mCharacterDispSet);

        
        //クリックリスナ追加
        ((Button)findViewById(R.id.mascotsettingBtnSetButton))
        .setOnClickListener(this);
        
        //設定されているマスコットコンテンツを取得する
        String map = setData.getContentFileName();
        mContent = MascotContentBuilder.getInstance(
                this.getApplicationContext(),map);
        
        //Toast初期化
        mNoMenuToast = Toast.makeText(this,
                R.string.view_info_menu_key_non_correspondence,
                Toast.LENGTH_SHORT);
        mNoSearchToast = Toast.makeText(this,
                R.string.view_info_search_key_non_correspondence,
                Toast.LENGTH_SHORT);

        MascotLog.exit("MascotSetting.OnCreate");
    }

    //*************************************************
    // onDestroy
    // 画面、インテントが消されるときのイベント
    //*************************************************
    @Override
    public final void onDestroy() {
        MascotLog.enter("MascotSetting.onDestroy");

        super.onDestroy();

        MascotLog.exit("MascotSetting.onDestroy");
    }

    //*************************************************
    // onPause
    // 他ウインドウへの操作移行の際のイベント
    // (待受画面/他インテント)
    //*************************************************
    @Override
    public final void onPause() {
        MascotLog.enter("MascotSetting.onPause");

        super.onPause();

        MascotLog.exit("MascotSetting.onPause");
    }

    //*************************************************
    // onRestart
    // アプリ復帰のイベント
    //*************************************************
    @Override
    public final void onRestart() {
        MascotLog.enter("MascotSetting.onRestart");

        super.onRestart();

        MascotLog.exit("MascotSetting.onRestart");
    }

    //*************************************************
    // onResume
    // ポーズ状態からの復帰
    //*************************************************
    @Override
    public final void onResume() {
        MascotLog.enter("MascotSetting.onResume");

        super.onResume();

        MascotLog.exit("MascotSetting.onRestart");
    }

    //*************************************************
    // onStart
    // 回転時、ポーズ状態からの復帰
    //*************************************************
    @Override
    public final void onStart() {
        MascotLog.enter("MascotSetting.onStart");

        super.onStart();

        MascotLog.exit("MascotSetting.onStart");
    }

    //*************************************************
    // onStop
    // 画面が見えなくなる際のイベント
    //*************************************************
    @Override
    public final void onStop() {
        MascotLog.enter("MascotSetting.onStop");

        super.onStop();

        MascotLog.exit("MascotSetting.onStop");
    }
    //Key、ハードウェアボタン押下、変化
    @Override
    public final boolean onKeyUp(int keyCode, KeyEvent event) {
        MascotLog.enter("MascotSetting.onKeyUp");

        switch (keyCode) {
        case KeyEvent.KEYCODE_MENU:
            //メニュー
            mNoMenuToast.cancel();
            mNoMenuToast.show();
            break;
        case KeyEvent.KEYCODE_SEARCH:
            //検索
            mNoSearchToast.cancel();
            mNoSearchToast.show();
            break;
        default:
            //処理
            MascotLog.trace("MascotSetting.onKeyUp: not the menu key and search key.");
            break;
        }

        MascotLog.exit("MascotSetting.onKeyUp");
        // The key is still passed to the superclass after the toast, so default handling such as
        // back navigation continues.
        return super.onKeyUp(keyCode, event);
    }


    //共通イベント
    @Override
    public final void onClick(View view) {
        MascotLog.enter("MascotSetting.onClick");

        switch (view.getId()) {
        // Tapping anywhere on the info row flips the checkbox, for example checked becomes
        // unchecked, so the user need not hit the box itself.
        case R.id.mascotsettingLloInfo:
            //表示指定のチェックボックスON/OFF
            CheckBox cb = (CheckBox)findViewById(R.id.mascotsettingCbtnSetMascot);
            if (cb != null && cb.isChecked()){
                cb.setChecked(false);
            } else if (cb != null && !cb.isChecked()) {
                cb.setChecked(true);
            } else {
                MascotLog.error("MascotSetting.onClick:checkbox null");
            }
            break;
        case R.id.mascotsettingBtnSetButton:
            //チェック状態を取得し、終了する
            //マスコットコンテンツ設定ファイルに設定状態をセーブし、サービスを起動する
            //登録する・登録しないを判定

            //マスコットコンテンツ設定ファイルに設定状態をセーブし、サービスを起動する
            MascotSettingData setData = new MascotSettingData(this);
            // Settings are reloaded here so the save below starts from the currently stored
            // values, not from the copy read in onCreate.
            setData.load();
            
            boolean checkset = false;
            CheckBox cbs = (CheckBox)findViewById(R.id.mascotsettingCbtnSetMascot);
            if (cbs != null){
                checkset = cbs.isChecked();
            } else {
                //エラー処理
                MascotLog.error("MascotSetting.onClick:set checkbox null");
                //エラーのため終了
                finish();
            }
            
            Intent intent = new Intent(MascotSetting.this, MascotIntentService.class);
            // This action is the same one the mascot list screen sends when its settings change.
            intent.setAction("com.ixvano.android.mascot.SettingDataUpdata");
            // Example: loaded state off and box checked saves "on" and starts the service; box
            // unchanged from the loaded state saves nothing and starts no service; the activity
            // finishes in every case.
            if (checkset == true && checkset != mCharacterDispSet) {
            //checkboxが前の設定状態と異なる場合、登録状態に変更
                setData.setOnOffInfo("mascotsettingdata on");
                setData.save();
                MascotLog.info("MascotSetting.onClick:set setdata="
                        + "mascotsettingdata on");
                startService(intent);

            } else if (checkset == false && checkset != mCharacterDispSet) {
                //前の設定が登録状態である場合、削除となる
                setData.setOnOffInfo("mascotsettingdata off");
                setData.save();
                MascotLog.info("MascotSetting.onClick:set setdata="
                        + "mascotsettingdata off");
                startService(intent);
            }
            //Activityを終了する
            finish();
            break;
        default:
            break;
        }
        MascotLog.exit("MascotSetting.onClick");
    }


}
