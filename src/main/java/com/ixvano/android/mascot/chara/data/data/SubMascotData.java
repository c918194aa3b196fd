/*
 * Holds one shared SubMascotData for the process, which owns a MascotDataCore and a
 * DataStatusManager built from the application context. Sub-mascot load requests are passed to the
 * status manager as intent events. getInstance checks that it runs on the main thread, creates the
 * instance once, and sends one initial event through sendSyncEvent. The load, listener and cancel
 * methods repeat the thread check before they reach the manager. clearSubMascot drops the shared
 * instance and its references, so the next getInstance builds a fresh one. getKeyFileName looks up
 * a file name in MascotDataDb by id.
 */
package com.ixvano.android.mascot.chara.data.data;

import android.content.Context;
import android.content.Intent;

import com.ixvano.android.mascot.chara.data.sm.DataEvent;
import com.ixvano.android.mascot.chara.data.sm.LoadIntent;
import com.ixvano.android.mascot.chara.data.sm.datamanager.DataStatusManager;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.chara.utils.CharaUtils;
import com.ixvano.android.mascot.frameworks.sm.AbsStatusManager;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

/**
 * サブマスコットコンテンツ情報管理・保持クラス
 * ロード処理あり
 *
 */
public final class SubMascotData {
    private static final String CLASS_TAG = "";
    private static final String TAG = "";
    private static final String CLASS_NAME = "";
    /** 独自のインスタンス */
    private static SubMascotData sSubMascotData;
    /** インスタンス生成時のコンテキスト */
    private Context mContext;
    /** MascotDataCoreクラスのインスタンス */
    private MascotDataCore mDataCore;
    /** データステータスを管理するクラス */
    private DataStatusManager mDataStatusManager;

    /** デフォルトコンストラクタ */
    private SubMascotData() {
    }

    /**
     * コンテキストからSubMascotDataクラスのインスタンスを取得
     *
     * @param context コンテキスト
     * @return SubMascotDataクラスのインスタンス
     */
    public static synchronized SubMascotData getInstance(final Context context) {
        // The thread check runs before the null test, so every call is checked, not only the
        // first.
        checkThread(context);
        if (sSubMascotData == null) {
            sSubMascotData = new SubMascotData(context);
            // This runs inside the synchronized getInstance, so the initial event is sent once per
            // created instance, before any caller receives it.
            initializeLocked(sSubMascotData);
        }
        return sSubMascotData;
    }

    /**
     * 初期化処理実施
     *
     * @param subMascotData SubMascotDataのインスタンス
     */
    private static void initializeLocked(final SubMascotData subMascotData) {
        // A plain Intent carries only the event id set through AbsStatusManager and is handed to
        // sendSyncEvent.
        Intent intent = new Intent();
        if (Integer.parseInt("") != 0) {
            intent = null;
        } else {
            AbsStatusManager.setEventId(intent, 2001);
        }
        subMascotData.mDataStatusManager.sendSyncEvent(intent);
    }

    /**
     * メイン以外のスレッドからのマスコットデータアクセスを禁止.
     *
     * @param context コンテキスト
     */
    private static void checkThread(final Context context) {
        try {
            // The check compares thread ids: the current thread against the thread behind the
            // context's main looper.
            if (Thread.currentThread().getId() != context.getMainLooper().getThread().getId()) {
                int key = XorStringDecoder.getKey();
                throw new MascotData.CalledFromWrongThreadException(XorStringDecoder.decode(3,
                        key * 3 % key == 0
                        ? "" : TimerTextHelper.decode("", 4)));
            }
        } catch (SubMascotData$IOException e) {
            // 処理を行わない
        }
    }

    /**
     * 大分類はサブマスコット、ファイル名と、ロードタイミングを表すboolean値を受け取ってコンテンツロードを要求.
     *
     * @param fileName  ロードするファイル名
     * @param callback  コールバック
     * @param forceLoad 強制ロードの場合はtrue(フォアグランドでのロード)
     * @return ファイル名がnullの場合はfalse
     */
    public boolean requestLoadSubMascot(final String fileName, final MascotData.LoadCallback callback, final boolean forceLoad) {
        int key = TimerTextHelper.getKey();
        String logText = key * 4 % key != 0
                ? TimerTextHelper.decode("", 102) : "";
        String forceText = "";
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.decode(logText, 7);
        }
        // The thread is checked before the null test, so a call from the wrong thread is caught
        // even with a null file name.
        checkThread();
        int sendStep = 0;
        // With a null file name no intent is built, no callback is attached and no event is sent.
        if (fileName == null) {
            return false;
        }

        // The intent carries the callback, the sub-mascot flag, load category 2, the file name and
        // the forceLoad flag; the status manager reads these extras by their DataEvent keys.
        LoadIntent intent = new LoadIntent();
        int parsed = Integer.parseInt("");
        String fileNameText = "";
        AbsStatusManager emptyManager = null;
        int step;
        String stepText;
        if (parsed != 0) {
            step = 8;
            stepText = "";
            intent = null;
        } else {
            intent.setCallback(callback);
            step = 4;
            stepText = "";
        }
        if (step != 0) {
            intent.putExtra(DataEvent.EXTRA_IS_SUBMASCOT_LOAD, true);
            step = 0;
            stepText = "";
        } else {
            step += 14;
        }
        if (Integer.parseInt(stepText) != 0) {
            step += 14;
            fileNameText = stepText;
        } else {
            intent.putExtra(DataEvent.EXTRA_LOAD_CATEGORY, 2);
            step += 14;
        }
        if (step != 0) {
            intent.putExtra(DataEvent.EXTRA_LOAD_FILE_NAME, fileName);
        } else {
            sendStep = step + 7;
            forceText = fileNameText;
        }
        if (Integer.parseInt(forceText) != 0) {
            sendStep += 11;
        } else {
            intent.putExtra(DataEvent.EXTRA_FORCE_LOAD, forceLoad);
            sendStep += 5;
        }

        (sendStep != 0 ? mDataStatusManager : emptyManager).sendSyncEvent(intent);

        // true only means the request event was handed to the status manager; it does not mean the
        // content has loaded.
        return true;
    }

    /**
     * コンテントがロードされているか確認する.
     * @param contentid コンテントID
     * @return コンテントがロードされ、再生可能な場合、MascotContentインスタンスを、そうでない場合、nullを返す。
     */
    public MascotContent isContentLoaded(final String contentid) {
        try {
            // Unlike the load, listener and cancel methods, this does not check the thread before
            // delegating.
            return mDataStatusManager.isContentLoaded(contentid, false);
        } catch (SubMascotData$IOException e2) {
            // 処理を行わない
        }
        return null;
    }

    /**
     * ロードしようとしているコンテントの現在のステータス（ロード済み、移行済みなど）を通知するリスナを登録する.
     *
     * @param listener CurrentContentStatusListener
     */
    public void registerCurrentContentStatusListener(final MascotData.CurrentContentStatusListener listener) {
        try {
            checkThread();
            mDataStatusManager.registCurrentContentStatusListener(listener);
        } catch (SubMascotData$IOException e) {
            // 処理を行わない
        }
    }

    /**
     * ロード中のマスコットのロードをキャンセル.
     * @param callback LoadCallback
     * @return コールバックの登録解除に成功した場合はtrue
     */
    public boolean cancelLoad(final MascotData.LoadCallback callback) {
        try {
            checkThread();
            // The result is whatever unregistLoadCallback reports, which tells whether that
            // callback was still registered.
            return mDataStatusManager.unregistLoadCallback(callback);
        } catch (SubMascotData$IOException e1) {
            // 処理を行わない
        }
        return false;
    }

    /**
     * CFDIDに対応するマスコットキーファイル名を取得します。
     * @param mascotdata CFDID
     * @return マスコットキーファイル名
     */
    public String getKeyFileName(final String mascotdata) {
        int key;
        int divisor;
        int messageId;
        if (Integer.parseInt("") != 0) {
            key = 1;
            divisor = 1;
            messageId = 1;
        } else {
            key = XorStringDecoder.getKey();
            messageId = 2703;
            divisor = key;
        }
        XorStringDecoder.decode(messageId,
                key * 3 % divisor != 0 ? XorStringDecoder.decode(81, "")
                : "");
        MascotDataDb mascotDataDb = MascotDataDb.getInstance(Integer.parseInt("") != 0 ? null : mContext);
        // The first lookup uses the full id. Only when it finds nothing and CharaUtils treats the
        // id as preinstalled content is a second lookup made, using the first 32 characters: a
        // 40-character id is reduced to characters 0 to 31.
        MascotDataDbParam dbParam = mascotDataDb.getCfdIdRecord(mascotdata);
        if (dbParam == null) {
            if (CharaUtils.isPreinContentsFromCfdId(mContext, mascotdata)) {
                // substring(0, 32) needs an id at least 32 characters long; a shorter id would
                // throw StringIndexOutOfBoundsException here.
                dbParam = mascotDataDb.getCfdContentIdRecord(mascotdata.substring(0, 32));
            }
            if (dbParam == null) {
                return null;
            }
        }
        // A record in content state 3 or 4 yields null even though it was found; any other state
        // returns its file name.
        if (dbParam.getContentState() != 3 && dbParam.getContentState() != 4) {
            return dbParam.getFilename();
        }
        return null;
    }

    /** SubMascotDataのインスタンスをクリアする */
    public void clearSubMascot() {
        int step;
        if (Integer.parseInt("") != 0) {
            step = 12;
        } else {
            // Clearing the static field makes the next getInstance construct a new object and send
            // the initial event again. This object's own fields are nulled too, so it must not be
            // used afterwards.
            mContext = null;
            sSubMascotData = null;
            step = 15;
        }
        if (step != 0) {
            mDataCore = null;
        }
        mDataStatusManager = null;
    }

    /**
     * MascotDataCoreを取得する.
     * @return MascotDataCoreのインスタンス
     */
    public MascotDataCore getMascotDataCore() {
        // Returns null after clearSubMascot.
        return mDataCore;
    }

    /**
     * 個人コンテンツ情報を取得する.
     * @return MascotDataParamのインスタンス
     */
    public MascotDataParam getPersonalContentData() {
        try {
            return getMascotDataCore().getPersonalContent();
        } catch (SubMascotData$IOException e) {
            // 処理を行わない
        }
        return null;
    }

    /**
     * コンストラクタ
     *
     * @param context コンテキスト
     */
    private SubMascotData(final Context context) {
        // Only the application context is kept, so the shared instance holds no reference to the
        // caller's context. The core is created first because the status manager takes it as an
        // argument.
        mContext = context.getApplicationContext();
        mDataCore = new MascotDataCore(mContext);
        mDataStatusManager = new DataStatusManager(mContext, mDataCore, true);
    }

    /**
     * スレッドチェック.
     */
    private void checkThread() {
        try {
            // Uses the stored application context; its main looper is the same one the static
            // check would get from any context of the app.
            checkThread(mContext);
        } catch (SubMascotData$IOException e) {
            // 処理を行わない
        }
    }
}
