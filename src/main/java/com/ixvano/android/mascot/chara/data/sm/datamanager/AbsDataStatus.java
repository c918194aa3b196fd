/*
 * Dispatches data-management events, which arrive as Intents, to the DataStatusManager and to the
 * other status managers. Request events such as load, list, save, update, delete and change of
 * setting first ask the manager whether the operation is allowed now. If it is not, the intent is
 * put in the manager's queue; if it is, any callback is registered and the intent is forwarded.
 * Completion events in the 4000 range take the next queued event and run it, and finishFileIo
 * reports save results, clears updating flags and may trigger a character switch. A
 * DataStatusIOException anywhere makes the current event be ignored.
 */
package com.ixvano.android.mascot.chara.data.sm.datamanager;

import android.content.Context;
import android.content.Intent;

import com.ixvano.android.mascot.chara.data.data.MascotData;
import com.ixvano.android.mascot.chara.data.data.MascotDataCore;
import com.ixvano.android.mascot.chara.data.data.MascotDataParam;
import com.ixvano.android.mascot.chara.data.data.SDContentData;
import com.ixvano.android.mascot.chara.data.sm.DataEvent;
import com.ixvano.android.mascot.chara.data.sm.DisableContentIntent;
import com.ixvano.android.mascot.chara.data.sm.GetListIntent;
import com.ixvano.android.mascot.chara.data.sm.LoadIntent;
import com.ixvano.android.mascot.chara.data.sm.SaveIntent;
import com.ixvano.android.mascot.frameworks.sm.AbsStatus;
import com.ixvano.android.mascot.frameworks.sm.AbsStatusManager;

import java.util.ArrayList;

/**
 * 内部コンテンツデータを操作するステートクラスのルート（抽象）クラス
 */
public abstract class AbsDataStatus extends AbsStatus {

    /**
     * コンストラクタ
     * @param cntxt コンテキスト
     * @param eventList 受付可イベント一覧
     * @param smgr ステートマネジャ
     */
    public AbsDataStatus(Context cntxt, int[][] eventList, DataStatusManager smgr){
        super(cntxt,eventList,smgr);
    }

    /**
     * ステートマネージャをDataStatusManagerとして取得する
     * @return DataStatusManager
     */
    public final DataStatusManager myStatusManager(){
        // Stays null when getStatusManager throws DataStatusIOException, so callers get null
        // rather than an exception in that case.
        DataStatusManager retSm = null;

        try {
            retSm = (DataStatusManager)getStatusManager();
        } catch (DataStatusIOException e) {
            // 例外発生時はnullを返す
        }

        return retSm;
    }

    /**
     * イベントごとのハンドリング
     * @param intent イベント
     */
    @Override
    public void onHandleEvent(final Intent intent) {
        // Starts at 0, which matches no branch below, so an id that is not listed falls through
        // every branch and nothing happens.
        int event = 0;
        try {
            event = AbsStatusManager.getEventId(intent);

            if (event == 2002) {
                changeCurrentSetting(intent);
            } else if(event == 2003) {
                contentLoad(intent);
            } else if(event == 2004) {
                getContentList(intent);
            } else if(event == 2005) {
                newSave(intent);
            } else if(event == 2006) {
                updateSave(intent);
            } else if(event == 2007) {
                delete(intent);
            } else if(event == 2015) {
                // Event 2015 is handled entirely by the manager and is not forwarded to other
                // status managers.
                myStatusManager().execGetSavedSmsPushInfo();

            } else if(event == 2008) {
                final String contentID = intent.getStringExtra(DataEvent.EXTRA_CFD_CONTENT_ID);
                final String fileID = intent.getStringExtra(DataEvent.EXTRA_CFD_FILE_ID);
                // Events 2008 and 2009 read the content and file ids from extras (null if absent)
                // and pass them to the manager without queuing.
                myStatusManager().execPreDisable(contentID, fileID);

            } else if(event == 2009) {
                final String contentID = intent.getStringExtra(DataEvent.EXTRA_CFD_CONTENT_ID);
                final String fileID = intent.getStringExtra(DataEvent.EXTRA_CFD_FILE_ID);
                myStatusManager().execPreUpdate(contentID, fileID);

            } else if(event == 2010) {
                // 更新中状態を通知する
                deliverToOtherStatusManager(intent);
                // For 2010 the intent is forwarded before the filename is marked as updating
                // (true); 4005 and finishFileIo later clear it with false.
                final String filename = intent.getStringExtra(DataEvent.EXTRA_CONTENT_FILENAME);
                myStatusManager().sendUpdatingStatusChanged(filename, true);

            } else if(event == 2011) {
                execDisable(intent);

            } else if(event == 4001) {
                // Events 4001, 4003 and 4006 only take the next waiting event from the queue and
                // run it.
                myStatusManager().dequeueAndExecEvent(false);
            } else if(event == 4002) {
                final String filename = intent.getStringExtra(DataEvent.EXTRA_CONTENT_FILENAME);
                // Load completion is recorded for the filename before the next queued event is
                // taken.
                myStatusManager().contentLoadComplete(filename);
                myStatusManager().dequeueAndExecEvent(false);

            } else if(event == 4003) {
                myStatusManager().dequeueAndExecEvent(false);

            } else if(event == 4004) {
                // 上書き更新イベントとして送り直す
                myStatusManager().dequeueAndExecEvent(false);
                // The same intent object is relabelled 2006, the id this class routes to
                // updateSave, and sent synchronously between two dequeue calls with false and then
                // true.
                AbsStatusManager.setEventId(intent, 2006);
                sendSyncEvent(intent);
                myStatusManager().dequeueAndExecEvent(true);

            } else if(event == 4005) {
                // 更新中状態を解除する
                final String filename = intent.getStringExtra(DataEvent.EXTRA_CONTENT_FILENAME);
                // Clears the updating flag set by event 2010, then dequeues with false and then
                // with true, in the same order as 4004.
                myStatusManager().sendUpdatingStatusChanged(filename, false);

                myStatusManager().dequeueAndExecEvent(false);
                myStatusManager().dequeueAndExecEvent(true);

            } else if(event == 4006) {
                myStatusManager().dequeueAndExecEvent(false);

            } else if(event == 4007) {
                // File I/O results are processed before the queue advances, so saved results and
                // flags are settled first.
                finishFileIo(intent);
                myStatusManager().dequeueAndExecEvent(false);

            }else if (event == 2013) {
                // 他のステートマネージャにも通知する
                deliverToOtherStatusManager(intent);
                // Other managers receive the 2013 intent before this manager finishes.
                myStatusManager().finish();
            } else if(event == 2012){
                  deliverToOtherStatusManager(intent);
            }else if(event == 2016){
                  deliverToOtherStatusManager(intent);
            }

        } catch(DataStatusIOException e) {
            // 例外発生時はイベントを無視する
        }
    }

    /**
     * コンテンツ切り替え処理
     * 判定結果が取得できない場合は何もしない。
     * 要求されたコンテンツが設定できない場合はデフォルト設定に切り替える。
     *
     * @param intent 　コンテンツ切り替えイベント
     */
    private void changeCurrentSetting(final Intent intent) {
        String filename = intent.getStringExtra(DataEvent.EXTRA_CONTENT_FILENAME);
        // Three-way result: null aborts without forwarding, false swaps in the default setting,
        // true forwards the intent unchanged.
        final Boolean isPossible = myStatusManager().isPossibleSetCurrentContent(filename);
        if (isPossible == null) {
            return;
        }

        if (!isPossible) {
            filename = null;
            if(Integer.parseInt("0")!=0){

            }else{
                filename = myStatusManager().getDefaultSetting();
                // The requested name is removed and the default is written under the same key, so
                // a request for an unsettable "x" reaches receivers carrying only
                // getDefaultSetting()'s value.
                intent.removeExtra(DataEvent.EXTRA_CONTENT_FILENAME);
            }
            intent.putExtra(DataEvent.EXTRA_CONTENT_FILENAME, filename);
        }

        deliverToOtherStatusManager(intent);
    }

    /**
     * コンテンツ読み込み処理
     * @param intent コンテンツ読み込みイベント
     */
    private void contentLoad(final Intent intent) {
        try {
            // When loading is not possible now, the intent is kept in the manager's queue
            // unchanged instead of being forwarded.
            boolean isEnable = myStatusManager().isPossibleLoadCurrentContent();

            if (!isEnable) {
                myStatusManager().enqueueEvent(intent);
            } else {
                if (!(intent instanceof LoadIntent)) {
                    // Only a LoadIntent carries a load callback; this IllegalArgumentException is
                    // not a DataStatusIOException, so it is not caught in this class and leaves
                    // onHandleEvent.
                    throw new IllegalArgumentException();
                }
                final MascotData.LoadCallback callback =
                        ((LoadIntent)intent).getCallback();

                // A null callback is skipped, but the intent is still forwarded.
                if (callback != null) {
                    myStatusManager().registLoadCallback(callback);
                }

                deliverToOtherStatusManager(intent);
            }
        } catch (DataStatusIOException e) {
            // 例外発生時はイベントを無視する
        }
    }

    /**
     * コンテンツ一覧取得処理
     * 一覧取得できない場合はイベントをキューに積む。
     * @param intent コンテンツリスト取得イベント
     */
    private void getContentList(final Intent intent) {
        try {
            // Same pattern as contentLoad: queue when not possible, otherwise require a
            // GetListIntent, register its callback if present and forward.
            boolean isEnable = myStatusManager().isPossibleGetContentList();

            if (!isEnable) {
                myStatusManager().enqueueEvent(intent);
            } else {
                if (!(intent instanceof GetListIntent)) {
                    throw new IllegalArgumentException();
                }

                final MascotData.GetListCallback callback =
                        ((GetListIntent)intent).getCallback();

                if (callback != null) {
                    myStatusManager().registGetListCallback(callback);
                }

                deliverToOtherStatusManager(intent);
            }
        } catch (DataStatusIOException e) {
            // 例外発生時はイベントを無視する
        }
    }

    /**
     * 新規コンテンツ保存処理
     * 保存できない場合はイベントをキューに積む。
     * @param intent コンテンツ保存イベント
     */
    private void newSave(final Intent intent) {
        try {
            // New saves follow the same queue-or-forward pattern, requiring a SaveIntent and
            // registering its SaveCallback.
            boolean isEnable = myStatusManager().isPossibleNewSave();

            if (!isEnable) {
                myStatusManager().enqueueEvent(intent);
            } else {
                if (!(intent instanceof SaveIntent)) {
                    throw new IllegalArgumentException();
                }
                final MascotData.SaveCallback callback =
                        ((SaveIntent)intent).getCallback();

                if (callback != null) {
                    myStatusManager().registSaveCallback(callback);
                }

                deliverToOtherStatusManager(intent);
            }
        } catch (DataStatusIOException e) {
            // 例外発生時はイベントを無視する
        }
    }

    /**
     * コンテンツ上書き更新処理
     * 上書きできない場合はイベントをキューに積む。
     * @param intent コンテンツ更新イベント
     */
    private void updateSave(final Intent intent) {
        try {
            final String filename = intent.getStringExtra(DataEvent.EXTRA_CONTENT_FILENAME);
            // Permission depends on the target filename, which may be null if the extra is
            // missing; it uses the same SaveIntent and callback path as newSave.
            boolean isEnable = myStatusManager().isPossibleUpdateSave(filename);

            if (!isEnable) {
                myStatusManager().enqueueEvent(intent);
            } else {
                if (!(intent instanceof SaveIntent)) {
                    throw new IllegalArgumentException();
                }
                final MascotData.SaveCallback callback =
                        ((SaveIntent)intent).getCallback();

                if (callback != null) {
                    myStatusManager().registSaveCallback(callback);
                }

                deliverToOtherStatusManager(intent);
            }

        } catch (DataStatusIOException e) {
            // 例外発生時はイベントを無視する
        }
    }

    /**
     * コンテンツ削除処理
     * 削除できない場合はイベントをキューに積む。
     * @param intent コンテンツ削除イベント
     */
    private void delete(final Intent intent) {
        try {
            final String filename = intent.getStringExtra(DataEvent.EXTRA_CONTENT_FILENAME);
            // Permission depends on the filename; no callback is registered for deletes.
            boolean isEnable = myStatusManager().isPossibleDelete(filename);

            if (!isEnable) {
                myStatusManager().enqueueEvent(intent);
            } else {
                deliverToOtherStatusManager(intent);
                // Unlike the other handlers, delete advances the queue right away with the async
                // dequeue instead of waiting for a completion event.
                myStatusManager().dequeueAndExecAsyncEvent(false);
            }
        } catch (DataStatusIOException e) {
            // 例外発生時はイベントを無視する
        }
    }

    /**
     * コンテンツ無効化処理
     * 有効化中のコンテンツが無効化された場合、デフォルト設定に切り替える。
     * @param intent コンテンツ無効化イベント
     */
    private void execDisable(final Intent intent) {
        try {
            // Only a DisableContentIntent carries the list of content parameters to disable.
            if (!(intent instanceof DisableContentIntent)) {
                throw new IllegalArgumentException();
            }
            ArrayList<MascotDataParam> list = ((DisableContentIntent)intent).getList();

            if(Integer.parseInt("0")!=0){

            }else{
                myStatusManager().execDisable(list);
            }

            // Checked after execDisable so that it reflects the content just disabled.
            if (myStatusManager().isCurrentCntentDisable()) {
                // 現在利用中の無効化
                String defaultSetting;
                Intent changeIntent;
                if(Integer.parseInt("0")!=0){
                    defaultSetting = null;
                    changeIntent = null;
                }else{
                    defaultSetting = myStatusManager().getDefaultSetting();
                    changeIntent = new Intent();
                    // A new intent with id 2002, the id onHandleEvent routes to
                    // changeCurrentSetting, carries the default filename so the current content is
                    // switched to the default.
                    AbsStatusManager.setEventId(changeIntent, 2002);
                }
                changeIntent.putExtra(DataEvent.EXTRA_CONTENT_FILENAME, defaultSetting);
                sendSyncEvent(changeIntent);

            }
        } catch (DataStatusIOException e) {
            // 例外発生時はイベントを無視する
        }
    }

    /**
     * ファイル入出力終了処理
     * @param intent ファイル入出力イベント
     */
    private void finishFileIo(final Intent intent) {
        String filename = null;

        // A missing type becomes -1, which matches none of the checks below, so nothing is done.
        final int type = intent.getIntExtra(DataEvent.EXTRA_FILE_IO_TYPE, -1);
        // Both new saves (2005) and update saves (2006) report their result; the status code is -1
        // when absent, and the message array may be null.
        if (type == 2005 || type == 2006) {
            int statusCode = intent.getIntExtra(DataEvent.EXTRA_STATUS_CODE, -1);
            String[] messageArray = null;

            if(Integer.parseInt("0")!=0){
                statusCode =1;
            }else{
                messageArray = intent.getStringArrayExtra(DataEvent.EXTRA_ERROR_MESSAGE);
            }
            myStatusManager().sendSaveResult(statusCode, messageArray);
        }

        if (type == 2006) {
            // 上書き更新完了時の処理
            filename = intent.getStringExtra(DataEvent.EXTRA_NEW_CONTENT_FILENAME);
            final String oldFilename = intent.getStringExtra(DataEvent.EXTRA_OLD_CONTENT_FILENAME);

            if (filename != null) {
                boolean isChangeTarget = false;
                String changedFileName=null;
                if(Integer.parseInt("0")!=0){

                }else{
                    // The updating flag is cleared under the new filename, and the current setting
                    // is read for the comparison below.
                    myStatusManager().sendUpdatingStatusChanged(filename, false);
                    changedFileName = myStatusManager().getCurrentSetting();
                }

                // 現在利用中のコンテンツ、または同種のプリセットコンテンツが更新された場合はキャラを切り替える
                if(Integer.parseInt("0")!=0){
                    changedFileName=null;
                }
                // Case one: the updated file is exactly the one in use, so the character is
                // switched.
                if (filename.equals(changedFileName)) {
                    // 新しいファイル名と現在利用中のファイル名が同じとき
                    isChangeTarget = true;
                } else if (SDContentData.isAsset(changedFileName)) {
                    // 現在利用中のファイル名がassetフォルダのものだった場合、
                    // 新しいコンテンツがassetフォルダのコンテンツと同じキャラコンテンツだったかの判断をする
                    MascotDataParam param = myStatusManager().getContentDataParam(filename);
                    if(param != null){
                        int contentType = param.getDbParam().getContentType();
                        if(changedFileName.equals(MascotDataCore.DEFAULT_CONTENTS[1])){
                            if(contentType == 5){
                                isChangeTarget = true;
                            }
                        }else if(changedFileName.equals(MascotDataCore.DEFAULT_CONTENTS[2])){
                            if(contentType == 6){
                                isChangeTarget = true;
                            }
                        }else if(changedFileName.equals(MascotDataCore.DEFAULT_CONTENTS[0])){
                            if(contentType == 7){
                                isChangeTarget = true;
                            }
                        }
                    }
                }

                if (isChangeTarget) {
                    final Intent changeIntent = new Intent();
                    // A fresh intent with id 2014 and no extras is forwarded only when one of the
                    // two cases matched.
                    AbsStatusManager.setEventId(changeIntent, 2014);
                    deliverToOtherStatusManager(changeIntent);
                }
                // Called after every update that has a new filename, whether or not a switch was
                // triggered.
                myStatusManager().notifyUpdateComplete(oldFilename, filename);

            } else {
                // Without a new filename, the updating flag is cleared under the plain content
                // filename instead, and notifyUpdateComplete is not called.
                filename = intent.getStringExtra(DataEvent.EXTRA_CONTENT_FILENAME);
                myStatusManager().sendUpdatingStatusChanged(filename, false);
            }
        }

        if (type == 2004) {
            // List results (type 2004) are passed to the manager as the whole intent.
            myStatusManager().finishGetList(intent);
        }
    }
}
