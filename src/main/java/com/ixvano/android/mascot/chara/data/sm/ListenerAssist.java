/*
 * Static helpers that deliver notifications to listener lists held as WeakReference entries. Each
 * method first collects the still-live listeners through the inherited getLiveObject, then calls
 * one callback method on each. The load, save and list-result lists are cleared before delivery,
 * so each registered callback gets one result. Data-change, icon-status and current-content
 * listeners stay registered. Most methods swallow ListenerAssistException, but onDataChanged,
 * notifyUpdateComplete and onListResult let any exception reach the caller.
 */
package com.ixvano.android.mascot.chara.data.sm;

import com.ixvano.android.mascot.chara.data.data.MascotContent;
import com.ixvano.android.mascot.chara.data.data.MascotData;
import com.ixvano.android.mascot.chara.data.data.MascotDataParam;
import com.ixvano.android.mascot.frameworks.util.AbsWeakReferenceArrayListAssist;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * MascotFileIOManager が持つListenerListの要素へ通知を行うユーティリティクラス。
 *
 */
public final class ListenerAssist extends AbsWeakReferenceArrayListAssist {
    /**
     * コンストラクタ。インスタンスの取得を禁止する。
     */
    private ListenerAssist() {
    }

    /**
     * ローカル状態に変化のあったコンテンツのDB要素を伝えること
     *
     * @param middleWareList  使用
     * @param mascotDataParam 対象コンテンツのDB要素
     * @param dataChange      ローカルデータに変化があったか
     */
    public static void onDataChanged(ArrayList<WeakReference<MascotData.DataChangeListener>> middleWareList, String dbUuid, MascotDataParam mascotDataParam, boolean dataChange) {
        // getLiveObject returns a list of plain listeners, a different element type from the
        // WeakReference list, so the loop does not walk middleWareList itself.
        Iterator<MascotData.DataChangeListener> iterator = getLiveObject(middleWareList).iterator();
        while (iterator.hasNext()) {
            MascotData.DataChangeListener l = iterator.next();
            // Each listener receives its own MascotDataParam built from mascotDataParam, not the
            // shared instance.
            l.onDataChanged(dbUuid, new MascotDataParam(mascotDataParam), dataChange);
        }
    }

    /**
     * コンテンツ一覧の変化のあったことを伝える
     *
     * @param middleWareList 使用
     */
    public static void onDataListChanged(ArrayList<WeakReference<MascotData.DataChangeListener>> middleWareList) {
        try {
            Iterator<MascotData.DataChangeListener> iterator = getLiveObject(middleWareList).iterator();
            while (iterator.hasNext()) {
                MascotData.DataChangeListener l = iterator.next();
                l.onDataListChanged();
            }
        } catch (ListenerAssistException e) {
        }
    }

    /**
     * 更新完了を伝えること
     *
     * @param middleWareList 要素を持ったリスト
     */
    public static void notifyUpdateComplete(ArrayList<WeakReference<MascotData.DataChangeListener>> middleWareList, String tempName, String cachePath) {
        Iterator<MascotData.DataChangeListener> iterator = getLiveObject(middleWareList).iterator();
        while (iterator.hasNext()) {
            MascotData.DataChangeListener l = iterator.next();
            // Every listener gets the same tempName and cachePath, with no copying.
            l.onCompleteUpdateContent(tempName, cachePath);
        }
    }

    /**
     * 読み込み結果を伝えること
     *
     * @param middleWareList 使用
     * @param content        読み込んだデータ内容
     */
    public static void onLoadComplete(ArrayList<WeakReference<MascotData.LoadCallback>> middleWareList, MascotContent content, String e) {
        try {
            ArrayList<MascotData.LoadCallback> list = getLiveObject(middleWareList);
            // Cleared after the live callbacks are taken and before they run, so a callback that
            // registers again during onLoadComplete is kept for the next load and not wiped.
            middleWareList.clear();
            Iterator<MascotData.LoadCallback> iterator = list.iterator();
            while (iterator.hasNext()) {
                MascotData.LoadCallback l = iterator.next();
                l.onLoadComplete(content, e);
            }
        } catch (ListenerAssistException ex) {
        }
    }


    /**
     * 保存結果を伝えること
     *
     * @param middleWareList 使用
     * @param statusCode     status
     * @param features       args
     */
    public static void onSaveResult(ArrayList<WeakReference<MascotData.SaveCallback>> middleWareList, int statusCode, String[] features) {
        try {
            ArrayList<MascotData.SaveCallback> temporaryList = getLiveObject(middleWareList);
            // Same one-shot order as onLoadComplete: save callbacks are dropped before any of them
            // is called.
            middleWareList.clear();

            Iterator<MascotData.SaveCallback> iterator = temporaryList.iterator();
            while (iterator.hasNext()) {
                MascotData.SaveCallback l = iterator.next();
                // Every callback receives the same features array instance.
                l.onSaveResult(statusCode, features);
            }
        } catch (ListenerAssistException e) {
        }
    }


    /**
     * UpdateIconStatusListener のメソッド実行時処理を行う。
     *
     * @param isActive 状態
     */
    public static void onUpdateIconStatusChanged(ArrayList<WeakReference<MascotData.UpdateIconStatusListener>> middleWareList, boolean isActive) {
        try {
            ArrayList<MascotData.UpdateIconStatusListener> recommendIconStatusChangeListenerList = getLiveObject(middleWareList);
            Iterator<MascotData.UpdateIconStatusListener> iterator = recommendIconStatusChangeListenerList.iterator();
            while (iterator.hasNext()) {
                final MascotData.UpdateIconStatusListener l = iterator.next();
                // Listeners stay registered, so every later call notifies them again.
                l.onUpdateIconStatusChanged(isActive);
            }
        } catch (ListenerAssistException e) {
        }
    }

    /**
     * CurrentContentStatusListener のメソッド実行時処理を行う。
     *
     * @param newSettingPath 新しく設定されたMascotDataParam の UUID
     * @param oldSettingPath 削除または無効になったMascotDataParam の UUID
     */
    public static void onCurrentSetteingChanged(ArrayList<WeakReference<MascotData.CurrentContentStatusListener>> middleWareList, String newSettingPath, String oldSettingPath, MascotDataParam currentParam) {
        try {
            ArrayList<MascotData.CurrentContentStatusListener> currentContentStatusListenerList = getLiveObject(middleWareList);
            Iterator<MascotData.CurrentContentStatusListener> iterator = currentContentStatusListenerList.iterator();
            while (iterator.hasNext()) {
                final MascotData.CurrentContentStatusListener l = iterator.next();
                // All listeners share one currentParam instance, unlike onDataChanged, which
                // builds a separate param for each listener.
                l.onCurrentSetteingChanged(newSettingPath, oldSettingPath, currentParam);
            }
        } catch (ListenerAssistException e) {
        }
    }

    /**
     * CurrentContentStatusListener のメソッド実行時処理を行う。
     */
    public static void onReloadRequest(ArrayList<WeakReference<MascotData.CurrentContentStatusListener>> middleWareList) {
        try {
            ArrayList<MascotData.CurrentContentStatusListener> currentContentStatusListenerList = getLiveObject(middleWareList);
            Iterator<MascotData.CurrentContentStatusListener> iterator = currentContentStatusListenerList.iterator();
            while (iterator.hasNext()) {
                final MascotData.CurrentContentStatusListener l = iterator.next();
                // Takes no arguments; the listener decides how to reload.
                l.onReloadRequest();
            }
        } catch (ListenerAssistException e) {
        }
    }

    /**
     * CurrentContentStatusListener のメソッド実行時処理を行う。
     */
    public static void onLoadDataDestroyed(ArrayList<WeakReference<MascotData.CurrentContentStatusListener>> middleWareList) {
        try {
            ArrayList<MascotData.CurrentContentStatusListener> currentContentStatusListenerList = getLiveObject(middleWareList);
            Iterator<MascotData.CurrentContentStatusListener> iterator = currentContentStatusListenerList.iterator();
            while (iterator.hasNext()) {
                final MascotData.CurrentContentStatusListener l = iterator.next();
                // Delivered to the same listener list as onCurrentSetteingChanged and
                // onReloadRequest.
                l.onLoadDataDestroyed();
            }
        } catch (ListenerAssistException e) {
        }
    }

    /**
     * リスト取得要求への応答を伝える。
     *
     * @param result         成否
     * @param middleWareList 要素を持ったリスト
     * @param informations   リスト本体
     */
    public static void onListResult(ArrayList<WeakReference<MascotData.GetListCallback>> middleWareList, boolean result, ArrayList<MascotDataParam> informations) {
        // リストをクリアしてから通知する
        ArrayList<MascotData.GetListCallback> list = getLiveObject(middleWareList);
        // Clearing before delivery makes list callbacks one-shot, as in onLoadComplete.
        middleWareList.clear();

        // Stays null when result is false, so a failed request delivers null rather than an empty
        // list.
        ArrayList<MascotDataParam> parcelList = null;
        for (MascotData.GetListCallback getListCallback : list) {
            if (result) {
                // A new list of copied params is built for each callback, so no callback can alter
                // another's list or informations. For example, two callbacks and three params make
                // two lists of three new MascotDataParam each.
                parcelList = new ArrayList<>();
                // informations is read only when result is true; when result is false it is never
                // touched.
                for (MascotDataParam f : informations) {
                    parcelList.add(new MascotDataParam(f));
                }
            }
            getListCallback.onListResult(result, parcelList);
        }
    }
}
