/*
 * Lists the stored mascot contents and lets the user pick one as the active mascot or delete one.
 * waitDialog builds the list on a worker thread while a non-cancelable spinner shows, then posts
 * back through mListHandler to attach the adapter. Picking an item asks for confirmation, stores
 * the new content file name, and runs settingDialog, which updates MascotContent, starts
 * MascotIntentService and finishes. Deleting the active content switches the setting to a fixed
 * default file. The flags mDispDialog, mIsOnPause, mLoadFinish, mIsSetting and mSetDeleteMascot
 * tie worker completion to pause and resume, so a job that ends while paused closes its spinner in
 * onResume.
 */
package com.ixvano.android.mascot.setting;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.MascotUtils;
import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.data.DownloadData;
import com.ixvano.android.mascot.data.MascotContent;
import com.ixvano.android.mascot.data.MascotContentBuilder;
import com.ixvano.android.mascot.data.MascotContentsList;
import com.ixvano.android.mascot.data.MascotSettingData;
import com.ixvano.android.mascot.service.MascotIntentService;
import com.ixvano.android.mascoti;
import com.ixvano.android.mascotj;

import java.util.ArrayList;

public class MascotSettingMascotList extends Activity implements View.OnClickListener,
AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener
{
    /**
     * Backing data for the adapter, replaced by getListData on the worker thread; setCharacter
     * reads the entry at mClickNum from it.
     */
    private ArrayList<MascotSettingMascotListData> mMascotData = null;
    /**
     * Position of the last tapped item; it stays -1 until onItemClick runs.
     */
    private int mClickNum = -1;
    private Thread mListLoadThread = null;
    /**
     * The spinner currently shown by waitDialog or settingDialog; it is set to null once
     * dismissed.
     */
    private ProgressDialog mWaitProgress = null;
    /**
     * True while a spinner is shown; waitDialog and settingDialog do nothing while it is set, so
     * at most one background job runs at a time.
     */
    private boolean mDispDialog = false;

    //リスト再読み込みフラッグ
    private boolean mRenew = false;
    //OnPause状態を表すフラッグ
    private boolean mIsOnPause = false;
    //マスコットコンテンツ設定中を判別するフラッグ
    private boolean mIsSetting = false;
    //ポーズ中に処理が完了した状態を表す
    private boolean mLoadFinish = false;
    //subThreadでの操作完了時にUI操作を行うためHandler
    private final Handler mListHandler = new Handler();

    /**
     * Built on the worker thread in getListData and attached on the UI thread in setListData;
     * deleteListData sets it back to null.
     */
    private MascotSettingMascotListAdapter mListAdapter = null;
    private Toast mNoMenuToast = null;
    private Toast mNoSearchToast = null;

    /**
     * Written from worker threads: waitDialog's job rebuilds it, and settingDialog's job updates
     * it in place when it already exists.
     */
    private MascotContent mMascotContent = null;
    /**
     * The application context, captured in onCreate and used inside the worker threads and by the
     * content helpers.
     */
    private Context mMascotContext = null;

    //　設定されていたマスコットキャラをDeleteを行ったときの
    //　利用対処
    private boolean mSetDeleteMascot = false;
    
    //*************************************************
    // onCreate
    // 画面生成時の初回表示処理
    //*************************************************
    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        MascotLog.enter("MascotSettingMascotList.onCreate");

        if (MascotUtils.isPortraitOnlyAPILevel()) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.setting_mascotsettingmascotlist);

        // Loading starts as soon as the screen is created, so the spinner covers the first display
        // of the list.
        waitDialog();



        //クリックリスナ追加
        ((Button)findViewById(R.id.mascotsettingmascotlistBtnSerchButton))
        .setOnClickListener(this);

        mMascotContext = getApplicationContext();

        //Toast初期化
        mNoMenuToast = Toast.makeText(this,
                R.string.view_info_menu_key_non_correspondence,
                Toast.LENGTH_SHORT);
        mNoSearchToast = Toast.makeText(this,
                R.string.view_info_search_key_non_correspondence,
                Toast.LENGTH_SHORT);

        MascotLog.exit("MascotSettingMascotList.onCreate");
    }

    //*************************************************
    // onDestroy
    // 画面、インテントが消されるときのイベント
    //*************************************************
    @Override
    public final void onDestroy() {
        MascotLog.enter("MascotSettingMascotList.onDestroy");

        //Progressのクローズ
        if (mWaitProgress != null && mWaitProgress.isShowing()) {
            mWaitProgress.dismiss();
            mDispDialog = false;
            mWaitProgress = null;
        }

        super.onDestroy();

        MascotLog.exit("MascotSettingMascotList.onDestroy");
    }

    //*************************************************
    // onPause
    // 他ウインドウへの操作移行の際のイベント
    // (待受画面/他インテント)
    //*************************************************
    @Override
    public final void onPause() {
        MascotLog.enter("MascotSettingMascotList.onPause");

        super.onPause();

        //リスト再読み込みのフラッグをON
        mRenew = true;
        //OnPause状態を表すフラッグ
        mIsOnPause = true;

        MascotLog.exit("MascotSettingMascotList.onPause");
    }

    //*************************************************
    // onRestart
    // アプリ復帰のイベント
    //*************************************************
    @Override
    public final void onRestart() {
        MascotLog.enter("MascotSettingMascotList.onRestart");

        super.onRestart();

        MascotLog.exit("MascotSettingMascotList.onRestart");
    }

    //*************************************************
    // onResume
    // ポーズ状態からの復帰
    //*************************************************
    @Override
    public final void onResume() {
        MascotLog.enter("MascotSettingMascotList.onResume");

        super.onResume();

        //他画面からの復帰時
        if (mRenew) {

            //ポーズを行っている間にダウンロード完了している場合、
            //ダウンロード完了データ保存情報を参照するとTRUEになっているため、
            //本画面に復帰後にダウンロード完了時にて再度LISTデータ生成を
            //行う。
            DownloadData downloaddata = new DownloadData(getApplicationContext());
            // DownloadData records whether a download finished while this screen was not in front.
            downloaddata.load();

            //ダウンロード完了している場合、Dialogを生成する
            if (downloaddata.getDoDownload()) {
                //リロード画面
                waitDialog();

                //データの生成を行ったのでフラッグを元に戻しておく
                downloaddata.setDoDownload(false);
                // The download flag is cleared after starting the reload, so the list is rebuilt
                // only once for each finished download.
                downloaddata.save();
            }
            mRenew = false;
        }
        //ポーズ中に処理が完了していた場合にProgressDialogを閉じる
        if (mLoadFinish && mWaitProgress != null) {
            //Progressのクローズ
            mWaitProgress.dismiss();
            mDispDialog = false;
            mLoadFinish = false;
            mWaitProgress = null;

            // This clears the list's drawing cache so no old image cache is kept.
            ListView list = (ListView) findViewById(R.id.mascotsettingmascotlistLstMascotList);

            //ListのDrawingCacheの破棄(画像キャッシュを残さないため)
            list.destroyDrawingCache();
            
            // Example: the active mascot was deleted and settingDialog finished while paused, so a
            // list reload starts here. A deferred setting job finishes the activity, while a
            // deferred list load leaves it open because waitDialog set mIsSetting to false.
            if (mSetDeleteMascot == true) {
                waitDialog();
                mSetDeleteMascot = false;
            } else {
                if (mIsSetting == true) {
                    //終了する
                    finish();
                }
            }
        }

        // This flag is cleared last, so callbacks that complete after this point close the spinner
        // themselves.
        mIsOnPause = false;

        MascotLog.exit("MascotSettingMascotList.onResume");
    }

    //*************************************************
    // onStart
    // 回転時、ポーズ状態からの復帰
    //*************************************************
    @Override
    public final void onStart() {
        MascotLog.enter("MascotSettingMascotList.onStart");

        super.onStart();

        MascotLog.exit("MascotSettingMascotList.onStart");
    }

    //*************************************************
    // onStop
    // 画面が見えなくなる際のイベント
    //*************************************************
    @Override
    public final void onStop() {
        MascotLog.enter("MascotSettingMascotList.onStop");

        super.onStop();

        MascotLog.exit("MascotSettingMascotList.onStop");
    }


    //共通イベント
    @Override
    public final void onClick(View view) {
        MascotLog.enter("MascotSettingMascotList.onClick");

        switch (view.getId()) {
        case R.id.mascotsettingmascotlistBtnSerchButton:
            //ブラウザ遷移を行う
            Uri uri = Uri.parse("http://mascot.example/shortcut/src/shortcut_004.html");

            // The fixed page opens in whatever app handles ACTION_VIEW; startActivity throws
            // ActivityNotFoundException if no app can handle it.
            Intent intent = new Intent(android.content.Intent.ACTION_VIEW,uri);
            startActivity(intent);

            break;
        default:
            //処理
            break;
        }
        MascotLog.exit("MascotSettingMascotList.onClick");
    }

    //Key、ハードウェアボタン押下、変化
    @Override
    public final boolean onKeyUp(int keyCode, KeyEvent event) {
        MascotLog.enter("MascotSettingMascotList.onKeyUp");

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
            MascotLog.trace("MascotSetting.onKeyUp: not the menu key and search key.");
            break;
        }

        MascotLog.exit("MascotSettingMascotList.onKeyUp");
        return super.onKeyUp(keyCode, event);
    }

    //***********************************************
    // WaitDialog(リストデータを別スレッドで取得する間Dialogを表示する）
    //***********************************************
    private final void waitDialog() {
        MascotLog.enter("MascotSettingMascotList.waitDialog");

        // If a spinner is already shown, the call is ignored and no second loader thread starts.
        if (!mDispDialog) {
            //リソースの生成
            Resources resourse = getResources();

            //WaitDialogの表示を行う
            //ロードダイアログを表示
            ProgressDialog listprogress = new ProgressDialog(this);

            //メッセージ設定
            listprogress.setMessage(
                    resourse.getString(R.string.view_info_acquired_please_wait));
            listprogress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            listprogress.setCancelable(false);

            //Dialogの表示を行う
            listprogress.show();
            // Setting mIsSetting to false marks this job as a list load, so a deferred completion
            // in onResume keeps the screen open.
            mIsSetting = false;
            mDispDialog = true;
            mWaitProgress = listprogress;

            //リストデータ生成・リストデータセットを行うThreadHandlerを生成し、コールする
            mListLoadThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    
                    // On the worker thread, the stored content file name is read again and
                    // MascotContent is rebuilt before the list data is built.
                    MascotSettingData md = new MascotSettingData(MascotSettingMascotList.this);
                    md.load();
                    String cfile = md.getContentFileName();
                    
                    mMascotContent = MascotContentBuilder.getInstance(
                            mMascotContext,cfile);
                    
                    //リストデータを取得する
                    getListData();

                    // View work must run on the main thread; mListHandler is created with the
                    // activity, so posted runnables run there.
                    mListHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            //リストデータをセットする
                            setListData();

                            //Progressのクローズ
                            if (!mIsOnPause) {
                                mWaitProgress.dismiss();
                                mDispDialog = false;
                                mWaitProgress = null;

                                ListView list = (ListView) findViewById(R.id.mascotsettingmascotlistLstMascotList);

                                //ListのDrawingCacheの破棄(画像キャッシュを残さないため)
                                list.destroyDrawingCache();

                                mLoadFinish = false;

                            } else {
                                //ポーズ中のため復帰時に閉じる
                                mLoadFinish = true;
                            }
                        }
                    });
                }
            });

            mListLoadThread.start();

            MascotLog.exit("MascotSettingMascotList.waitDialog");
        }
    }
    //***********************************************
    // SettingDialog(設定を別スレッドで反映する間Dialogを表示する）
    //***********************************************
    private final void settingDialog(final String setFilename) {
        MascotLog.enter("MascotSettingMascotList.settingDialog");

        if (!mDispDialog) {
            //リソースの生成
            Resources resourse = getResources();

            //WaitDialogの表示を行う
            //ロードダイアログを表示
            ProgressDialog settingprogress = new ProgressDialog(this);

            //メッセージ設定
            settingprogress.setMessage(
                    resourse.getString(R.string.view_info_established_please_wait));
            settingprogress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            settingprogress.setCancelable(false);

            //Dialogの表示を行う
            settingprogress.show();
            // Setting mIsSetting to true makes onResume finish the activity if this job completes
            // while paused.
            mIsSetting = true;
            mDispDialog = true;
            // mIsOnPause is cleared so this job starts assuming the screen is in front.
            mIsOnPause = false;
            mWaitProgress = settingprogress;

            //マスコットコンテンツ更新・サービス起動を行うThreadを生成し、コールする
            mListLoadThread = new Thread(new Runnable() {
                @Override
                public void run() {

                    //マスコットコンテンツインスタンスの生成/更新処理
                    if (mMascotContent == null) {
                        mMascotContent =
                                MascotContentBuilder.getInstance(
                                        mMascotContext,setFilename);
                    } else {
                        //マスコットコンテンツインスタンスの更新
                        mMascotContent.loadUpdateData(mMascotContext, setFilename);
                    }
                    
                    Intent intent = new Intent(MascotSettingMascotList.this,
                            MascotIntentService.class);
                    intent.setAction("com.ixvano.android.mascot.SettingDataUpdata");
                    startService(intent);

                    mListHandler.post(new Runnable() {
                        @Override
                        public void run() {

                            // The isShowing check skips the close when onDestroy has already
                            // dismissed the spinner and set the field to null.
                            if (mWaitProgress != null && mWaitProgress.isShowing()) {
                                if (!mIsOnPause) {
                                    mWaitProgress.dismiss();
                                    mDispDialog = false;
                                    mWaitProgress = null;

                                    // Example: deleting the active mascot makes removeCharacter
                                    // call settingDialog with the default file; when that
                                    // finishes, the list reloads instead of the screen closing.
                                    if (mSetDeleteMascot == true) {
                                        waitDialog();
                                        mSetDeleteMascot = false;
                                    } else {
                                        //終了する
                                        finish();
                                    }

                                    mLoadFinish = false;

                                } else {
                                    //ポーズ中のため復帰時に閉じる
                                    mLoadFinish = true;
                                }
                            }
                        }
                    });
                }
            });

            mListLoadThread.start();

            MascotLog.exit("MascotSettingMascotList.settingDialog");
        }
    }

    @Override
    public final void onItemClick(
            AdapterView<?> parent, View view, int position, long id) {
        MascotLog.enter("MascotSettingMascotList.onItemClick");

        switch (parent.getId()) {
        case R.id.mascotsettingmascotlistLstMascotList:
            MascotSettingMascotListAdapter mmYla = (MascotSettingMascotListAdapter) parent.getAdapter();
            MascotSettingMascotListData download = (MascotSettingMascotListData) mmYla.getItem(position);
            // The adapter is built from the same list as mMascotData, so this position also
            // indexes mMascotData when setCharacter runs later from the dialog's OK button.
            mClickNum = position;
            createSettingDialog(download);
            break;
        default:
            break;
        }

        MascotLog.exit("MascotSettingMascotList.onItemClick");
    }

    private final void createSettingDialog(final MascotSettingMascotListData mascotdata) {
        MascotLog.enter("MascotSettingMascotList.createSettingDialog");

        //リソースの生成
        Resources resourse = getResources();

        String mok = resourse.getString(R.string.view_button_ok);
        String mca = resourse.getString(R.string.view_button_cancel);
        String mti = resourse.getString(R.string.view_title_character_contents_setting);
        // The mascot's name is inserted into the localized confirmation message through its format
        // placeholder.
        String mme = String.format(
                resourse.getString(R.string.view_info_character_contents_setting),
                mascotdata.getMascotName());

        //AlertDialog表示
        //OKボタンにてSettingを行う
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(mti);
        builder.setMessage(mme);
        builder.setPositiveButton(mok,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // The dialog is closed before setCharacter, which may open a spinner or
                        // finish the activity.
                        dialog.cancel();
                        setCharacter();
                    }
                });
        builder.setNegativeButton(mca,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        //ダイアログ閉じる
                        dialog.cancel();
                    }
                });
        //表示
        builder.show();

        MascotLog.exit("MascotSettingMascotList.createSettingDialog");
    }

    /**
     * Example: if the stored file is A and A is chosen, the activity just finishes; if B is
     * chosen, B is saved and settingDialog applies it and starts the service.
     */
    private final void setCharacter() {
        String setFile = mMascotData.get(mClickNum).getFilePath();

        MascotSettingData md = new MascotSettingData(this);
        md.load();

        //現在の設定内容と異なる場合は新しい設定へ変更
        if (!md.getContentFileName().equals(setFile)) {
            //マスコットコンテンツ設定を変更し、サービスを起動する
            md.setContentFileName(setFile);
            md.save();
            MascotLog.debug("MascotSettingMascotList.createSettingDialog:setFile=" + setFile);
            settingDialog(setFile);
        } else {
            //このActivityを終了する
            finish();
        }
    }

    @Override
    public final boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {

        //削除ダイアログ表示
        switch (parent.getId()) {
        case R.id.mascotsettingmascotlistLstMascotList:
            MascotSettingMascotListAdapter mmYla = (MascotSettingMascotListAdapter) parent.getAdapter();
            MascotSettingMascotListData download = (MascotSettingMascotListData) mmYla.getItem(position);
            if (download != null) {
                // Delete is offered, and the long press consumed, only when mascotj.f returns
                // false for the entry's path; otherwise false is returned.
                if(!mascotj.f(download.getFilePath())){
                    createDeleteDialog(download);
                    return true;
                } 
            }
            break;
        default:
            break;
        }
        return false;
    }

    private final void createDeleteDialog(final MascotSettingMascotListData mascotdata) {
        MascotLog.enter("MascotSettingMascotList.createDeleteDialog");

        //リソースの生成
        Resources resourse = getResources();

        String mok = resourse.getString(R.string.view_button_ok);
        String mca = resourse.getString(R.string.view_button_cancel);
        String mti = resourse.getString(R.string.view_title_character_contents_delete);
        String mme = String.format(
                resourse.getString(R.string.view_info_character_contents_delete),
                mascotdata.getMascotName());
        
        // The flag is set before the dialog opens so the OK path knows whether the active content
        // is being removed; Cancel resets it.
        if (mascotdata.isSetMascotData()) {
            mSetDeleteMascot = true;
        } else {
            mSetDeleteMascot = false;
        }
        
        
        //AlertDialog表示
        //OKボタンにて削除を行う
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(mti);
        builder.setMessage(mme);
        builder.setPositiveButton(mok,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                        //削除処理実行
                        removeCharacter(mascotdata.getFilePath());
                    }
                });
        builder.setNegativeButton(mca,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        //ダイアログ閉じる
                        dialog.cancel();
                        
                        //削除しなかったためフラッグを元に戻す
                        if (mSetDeleteMascot == true) {
                            mSetDeleteMascot = false;
                        }
                    }
                });
        //表示
        builder.show();

        MascotLog.exit("MascotSettingMascotList.createDeleteDialog");
    }

    /**
     * The removal is done only when mascotj.f returns false for the file; the two paths then
     * differ on whether the deleted content was the active one.
     */
    private final void removeCharacter(final String mainfilename) {

        Intent intent = new Intent(MascotSettingMascotList.this,
                MascotIntentService.class);
        intent.setAction("com.ixvano.android.mascot.SettingDataUpdata");

        //Data処理
        if (!mascotj.f(mainfilename)) {
            //マスコットコンテンツ
            mascoti contentsList = new mascoti(mMascotContext);
            //data処理
            if (contentsList.f(mainfilename)) {
                //リストのデータを破棄する
                deleteListData();
            }
            contentsList.m();

            if (mSetDeleteMascot) {
                //削除してしまったコンテンツが設定されている場合設定を変更する必要がある。
                //マスコットコンテンツ設定ファイルに設定状態をセーブし、サービスを起動する
                MascotSettingData md = new MascotSettingData(MascotSettingMascotList.this);
                md.load();
                
                String cname = md.getContentFileName();
                // The comparison ignores case, so the stored name "A.mcc" matches the deleted
                // "a.mcc". The setting then falls back to a fixed built-in content file, and
                // settingDialog starts the service.
                if (cname != null && cname.equalsIgnoreCase(mainfilename)) {
                    //設定していた状況である場合、マスコット指定を変更する
                    cname = "assets://hitsujinoshitsuji.mcc";
                    
                    //マスコットコンテンツ設定を変更し、サービスを起動する
                    md.setContentFileName(cname);
                    md.save();
                    //設定の変更が行われている場合は、サービスの起動は、
                    //settingDialog内で実施される
                    settingDialog(cname);
                }
            } else {
                // A non-active content was removed, so the service is told the data changed and
                // the list is rebuilt.
                startService(intent);
                
                //Listデータの再生成を行う
                waitDialog();
            }
        }
    }


    /**
     * Runs on the worker thread started by waitDialog and only prepares data; setListData attaches
     * it later on the UI thread.
     */
    private final void getListData() {
        //初期化
        ArrayList<MascotSettingMascotListData> mascotData =
                new ArrayList<MascotSettingMascotListData>(4000);

        //マスコットコンテンツ一覧取得
        MascotContentsList contentsList = new MascotContentsList();
        ArrayList<MascotContentsList.MascotListData> msdata = contentsList.getList(getApplicationContext());
        
        boolean selDataMcCcontens = false;

        // On a null or empty result, mMascotData and mListAdapter keep their previous values, so
        // setListData re-attaches the old adapter, or null on first load.
        if (msdata == null || msdata.isEmpty()) {
            //情報取得失敗のため生成しない
            MascotLog.error("MascotSettingMascotList:getListData msdata null");
        } else {
            
            //現在設定されているデータを取得する。
            MascotSettingData cdt =
                new MascotSettingData(MascotSettingMascotList.this);
            
            cdt.load();
            String conf = cdt.getContentFileName();
            
            for(MascotContentsList.MascotListData ci : msdata) {
                
                // Marks the entry whose file name equals the stored content file name, so the
                // adapter can show which mascot is active.
                if (conf != null && conf.equals(ci.getFileName())) {
                    selDataMcCcontens = true;
                } else {
                    selDataMcCcontens = false;
                }

                //データ情報取得
                mascoti setting = new mascoti(mMascotContext);
                // Element 2 of the returned array is used as the mascot name; entries whose name
                // is an empty string are skipped.
                String[] hepdata = setting.v(ci.getFileName());

                if (hepdata != null) {
                    //相棒名を取得する。
                    String jpname = hepdata[2];
                    if (jpname != null && jpname.equals("")) {
                        continue;
                    }
                    
                    String setFilepath =ci.getFileName();
                            
                    //Listに追加する
                    mascotData.add(new MascotSettingMascotListData(jpname,
                            setFilepath,
                            ci.getImage(),ci.getFileTime(),
                            ci.getFileSize(),
                            jpname,
                            selDataMcCcontens));
                }
                // An entry without data is not added; the list goes on with the next one.
                
                setting.m();
            }

            //このデータの保持
            mMascotData = mascotData;
            // The adapter is created here on the worker thread but is not attached to the ListView
            // until setListData runs on the UI thread.
            mListAdapter = new MascotSettingMascotListAdapter(this, mascotData);
        }
    }

    /**
     * With a null mListAdapter the list shows nothing, yet the click listeners are still set.
     */
    private final void setListData() {
        //リスト画面
        ListView listcharacter = (ListView) findViewById(R.id.mascotsettingmascotlistLstMascotList);
        listcharacter.setAdapter(mListAdapter);
        listcharacter.setOnItemClickListener(this);
        listcharacter.setOnItemLongClickListener(this);
    }

    /**
     * The adapter and listeners are detached first, so the list no longer draws or reacts to items
     * whose icons and data are about to be cleared.
     */
    private final void deleteListData() {
        //リスト画面
        ListView listcharacter = (ListView) findViewById(R.id.mascotsettingmascotlistLstMascotList);
        listcharacter.buildDrawingCache(true);
        listcharacter.setAdapter(null);
        listcharacter.setOnItemClickListener(null);
        listcharacter.setOnItemLongClickListener(null);

        //Listのデータ破棄
        MascotSettingMascotListAdapter mda = mListAdapter;
        if (mda != null) {
            //Icon破棄
            for (int i = 0; i < mda.getCount(); i++) {
                // Each item's icon is released and its data cleared, so the adapter set to null
                // afterwards holds no loaded images.
                MascotSettingMascotListData msd = (MascotSettingMascotListData) mda.getItem(i);
                msd.setmResourceIcon(null);
                msd.clear();
            }
        }
        mListAdapter = null;
    }
}
