/*
 * Keeps located data in a database through LocationStorageManager and marks each row as not yet
 * notified, notifying, or handled by other status values. doStorageLocationData validates and
 * stores a reading, remembers it as the latest, and starts LocationNotifyService. The notify path
 * then calls getNotNotifyDataAndChangeStatusNotifying to take pending rows and mark them as
 * notifying. It passes the send result to changeStatusOrDeleteNotifyingByNotifyResult, which
 * settles those rows. The single instance holds the application context and the latest reading in
 * memory only.
 */
package com.ixvano.android.mascot.location;

import android.content.Context;
import android.content.Intent;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvano.android.mascot.ApplicationContext;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.location.stub.LocationLogStore;
import com.ixvano.android.mascot.utils.network.NetworkEnvironment;

import java.util.ArrayList;

/**
 * 位置情報の格納を管理する
 */
class LocationStorage {

    private static final String CLASS_TAG = LocationStorage.class.getSimpleName() + ".";

    /**
     * Lazily created by getInstance and then shared for the life of the process.
     */
    private static LocationStorage sLocationStorage = null;
    private Context mContext;
    /**
     * Lives only in memory, so it is null after a restart or initializeStorage until a new reading
     * is stored.
     */
    private LocationData mLatestData = null;

    private LocationStorage(Context context) {
        // The application context is kept rather than the caller's, so the singleton does not hold
        // an Activity alive.
        mContext = context.getApplicationContext();
    }

    /**
     * 単一インスタンスを取得する。 インスタンスが未作成の場合は作成する。
     *
     * @param context Context
     * @return インスタンス
     */
    public static synchronized LocationStorage getInstance(Context context) {
        // Only the first creation in a process moves rows left in status 2 (notifying) back to
        // status 1 (not notified). Rows whose send was cut off by the process dying are then
        // picked up again.
        if (LocationStorage.sLocationStorage == null) {
            LocationStorage.sLocationStorage = new LocationStorage(context);
            // 通知中データを未通知に遷移する。
            LocationStorageManager.getInstance(context).changeStatus(
                    2,
                    1
            );
        }
        return LocationStorage.sLocationStorage;
    }

    /**
     * 通知結果をもとに、ステータス遷移または削除を行う。
     *
     * @param locationDataPair 通知結果とステータス遷移対象データ
     */
    public void changeStatusOrDeleteNotifyingByNotifyResult(
            @NonNull Pair<LocationConstants.ConnectResult, ArrayList<LocationData>> locationDataPair) {
        // Failures of type LocationStorage$IOException are dropped, so the rows simply keep their
        // current status.
        try {
            LocationStorageManager locationStorageManager = LocationStorageManager.getInstance(mContext);
            // 通知結果に応じてデータの削除、または遷移を行う。
            switch (locationDataPair.first) {
                // On success only the rows actually sent, carried in the pair, are moved on by the
                // manager.
                case COMPLETE:
                    locationStorageManager.changeTargetNotifyStatus(
                            locationDataPair.second, mContext);
                    break;
                case ERROR:
                    // An error result drops every row still in status 2, so those readings are not
                    // retried.
                    locationStorageManager.deleteData(2);
                    break;
                case FAILED:
                    // A failed send puts all notifying rows back to not notified so that the next
                    // notify pass sends them again.
                    locationStorageManager.changeStatus(
                            2,
                            1
                    );
                    break;
                // no default
            }
        } catch (LocationStorage$IOException ignored) {
        }
    }

    /**
     * 指定された状態のデータを削除する。
     * ステータスが有効な値でない場合は削除を行わない。
     *
     * @param status スレータス
     */
    public void deleteLocationData(int status) {
        // Only statuses 1 to 3 reach the database; for example, 0 or 4 returns without touching
        // storage.
        switch (status) { // 値の検証
            case 1:
            case 2:
            case 3:
                break; // 値が正常であるため処理を続ける
            default:
                return;
        }

        try {
            // 指定した状態のデータを削除する。
            LocationStorageManager.getInstance(mContext).deleteData(status);
        } catch (LocationStorage$IOException ignored) {
            // 処理なし
        }
    }

    /**
     * 位置情報データをストレージに格納する。
     *
     * @param data 位置情報データ
     */
    public synchronized void doStorageLocationData(LocationData data) {
        // The method is synchronized on the singleton, so a store cannot interleave with
        // getNotNotifyDataAndChangeStatusNotifying.
        try {
            // 位置情報が正常な値か確認する
            if (!LocationUtils.isLocationDataNormal(data)) {
                return;
            }

            LocationStorageManager locationStorageManager = LocationStorageManager.getInstance(mContext);
            // データベースに追加されなかった場合は終了する。
            if (!locationStorageManager.addToDatabase(data, mContext)) {
                // A rejected insert leaves the latest reading unchanged and starts no notify
                // service.
                return;
            }

            // 最後に取得した位置情報データを保存する。
            setLatestData(data);

            // LocationNotifyServiceを起動
            Context context;
            Intent intent;
            if (Integer.parseInt("0") != 0) {
                context = null;
                intent = null;
            } else {
                Context context2 = mContext;
                // Each stored reading targets LocationNotifyService explicitly, with an action
                // string passed through XorStringDecoder.
                intent = new Intent(context2, LocationNotifyService.class);
                context = mContext;
            }
            int decodeKey = XorStringDecoder.lastIndexOf();
            intent.setAction(XorStringDecoder.lastIndexOf(-87,
                    decodeKey * 2 % decodeKey != 0 ? TimerTextHelper.insert("daevjjuesol3", 117)
                            : "@d\u007ficzNse{|zFbvjmTthtxf\f.!\"0,))"));
            ApplicationContext appContext;
            if (Integer.parseInt("0") != 0) {
                appContext = null;
            } else {
                appContext = (ApplicationContext) context.getApplicationContext();
            }
            // Starting is done through the application's own startLocalService helper rather than
            // directly on the context.
            appContext.startLocalService(intent);

            // 位置情報ログを出力
            if (!NetworkEnvironment.isProductionOrFtEnvironment()) {
                // The log copy is written only outside production and FT environments.
                LocationLogStore.getInstance().storeLocationLog(mContext, data);
            }

        } catch (LocationStorage$IOException ignored) {
            // 処理なし
        }
    }

    /**
     * シングルトンのインスタンスから、最後に取得した位置情報データを返す。
     * 未設定の場合は、{@code null}を返す。
     *
     * @return 最後に取得した位置情報データ
     */
    @Nullable
    public LocationData getLatestData() {
        // This read is not synchronized and returns whatever reading was last set.
        return mLatestData;
    }

    /**
     * 指定された状態の位置情報データを取得する。
     *
     * @param status 位置情報データの状態
     * @return
     * ・データが存在する場合は、取得した位置情報データ<br>
     * ・データが存在しない場合は、要素数={@code 0}のリスト<br>
     * ・ステータスが有効な値でない場合は、要素数={@code 0}のリスト
     */
    @NonNull
    public synchronized ArrayList<LocationData> getLocationData(int status) {

        // The same 1-to-3 range check as deleteLocationData; an out-of-range status yields a new
        // empty list instead of null.
        switch (status) { // 値の検証
            case 1:
            case 2:
            case 3:
                break; // 値が正常であるため処理を続ける
            default:
                return new ArrayList<>();
        }

        // 指定した状態の位置情報データを取得する。
        return LocationStorageManager.getInstance(mContext).getLocationData(status);
    }

    /**
     * 未通知ステータスのデータを取得し、通知中へ遷移する。<br>
     * 対象のデータが存在しない場合は、要素数={@code 0}で返却する。
     *
     * @return 未通知ステータスのデータ
     */
    @NonNull
    public synchronized ArrayList<LocationData> getNotNotifyDataAndChangeStatusNotifying() {

        // 未通知データを取得する。
        ArrayList<LocationData> locationDataList = getLocationData(1);

        // 取得したデータが存在する場合、通知中へステータスを遷移させる。
        if (!locationDataList.isEmpty()) {
            // changeStatus moves every status 1 row, not just the returned list. Both methods lock
            // the singleton, so no row stored through doStorageLocationData can slip in between
            // the read and the change.
            LocationStorageManager.getInstance(mContext)
                    .changeStatus(
                            1,
                            2);
        }

        return locationDataList;
    }

    /**
     * ストレージの初期化を行う。 データベースを初期化する。
     */
    public void initializeStorage() {
        // Clears the database and then the in-memory latest reading, so getLatestData returns null
        // afterwards.
        try {
            // データベースの初期化
            LocationStorageManager.getInstance(mContext).initializeDatabase();
            // 最後に格納された位置情報データの初期化
            setLatestData(null);
        } catch (LocationStorage$IOException ignored) {
            // 処理なし
        }
    }

    /**
     * シングルトンのインスタンスに、最後に取得した位置情報データを設定する。
     *
     * @param locationData 最後に取得した位置情報データ
     */
    public void setLatestData(LocationData locationData) {
        try {
            this.mLatestData = locationData;
        } catch (LocationStorage$IOException ignored) {
        }
    }

}
