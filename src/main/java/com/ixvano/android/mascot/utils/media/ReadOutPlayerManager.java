/*
 * Keeps one process-wide registry that maps player ids to ReadOutPlayer objects. createPlayer
 * builds a player through ReadOutPlayerFactory and registers it, getPlayer and isPlaying read the
 * map, and notifyRelease removes an id. The map is created lazily on the first add and set back to
 * null when its last entry is removed, so every reader checks for null first. The add, remove and
 * read methods are synchronized on the instance, but getInstance and allRelease are not.
 */
package com.ixvano.android.mascot.utils.media;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class ReadOutPlayerManager {

    private static final String CLASS = "ReadOutPlayerManager";
    private static final boolean DEBUG = false;

    /**
     * ReadOutPlayerManagerクラスのインスタンス.
     */
    private static ReadOutPlayerManager sReadOutPlayerManager;

    /**
     * ReadOutPlayerを保持するList.
     */
    private Map<Integer, ReadOutPlayer> mPlayerList;

    /**
     * Private, so instances come only from getInstance.
     */
    private ReadOutPlayerManager() {
    }

    /**
     * Playerを管理リストに追加.
     *
     * @param playerphid playerId
     * @param player     ReadOutPlayer
     */
    private synchronized void addPlayerList(int playerphid, ReadOutPlayer player) {

        // The map exists only while at least one player is registered; removePlayerList drops it
        // again when it becomes empty.
        if (mPlayerList == null) {
            mPlayerList = new HashMap<>();
        }

        // A second player with the same id replaces the earlier entry without releasing it.
        mPlayerList.put(playerphid, player);
    }

    /**
     * 管理下の全Playerを追い出す(stop&release).
     */
    private void allRelease() {
        // Stops only the players that are still playing, then releases every entry; the entries
        // themselves stay in the map.
        if (mPlayerList != null) {
            for (Map.Entry<Integer, ReadOutPlayer> playerEntry : mPlayerList
                    .entrySet()) {
                if (playerEntry.getValue().isPlaying()) {
                    playerEntry.getValue().stop();
                }

                playerEntry.getValue().release();
            }
        }
    }

    /**
     * ReadOutPlayerManagerクラスのインスタンスを返却.
     *
     * @return ReadOutPlayerManagerクラスのインスタンス
     */
    public static ReadOutPlayerManager getInstance() {

        // The instance is created on the first call and reused by every later call.
        if (sReadOutPlayerManager == null) {
            sReadOutPlayerManager = new ReadOutPlayerManager();
        }

        return sReadOutPlayerManager;
    }

    /**
     * Playerを管理リストから削除.
     *
     * @param playerphid playerId
     */
    private synchronized void removePlayerList(int playerphid) {

        if (mPlayerList == null) {
            return;
        }

        mPlayerList.remove(playerphid);

        // Dropping the empty map returns the manager to its initial state, and the next
        // addPlayerList creates a fresh map.
        if (mPlayerList.isEmpty()) {
            mPlayerList = null;
        }
    }

    /**
     * ReadOutPlayerオブジェクトを生成して返却する.
     *
     * @param context      Context
     * @param playerphid   PlayerID
     * @param additional   追加読み出し対象のサウンドデータ
     * @param replace      置換読み出し対象のサウンドデータ
     * @return ReadOutPlayerオブジェクト、生成に失敗した場合はnull
     */
    public ReadOutPlayer createPlayer(
            Context context,
            int playerphid,
            ReadOutSoundData additional,
            ReadOutSoundData replace) {

        // パラメータの妥当性チェック
        if (playerphid == 0
                || (additional == null && replace == null)) {
            // Id 0 is rejected, as is a call with neither additional nor replace data; either one
            // of the two may be null on its own.
            return null;
        }

        if (sReadOutPlayerManager == null) {
            getInstance();
        }

        // ReadOutPlayerObjectを作成
        ReadOutPlayer player = ReadOutPlayerFactory.createPlayer(context,
                playerphid, additional, replace);

        // 管理リストに追加
        if (player != null) {
            // Only a non-null player from the factory is registered, so a failed creation leaves
            // the map unchanged and the null is returned to the caller.
            addPlayerList(playerphid, player);
        }

        return player;
    }

    public synchronized ReadOutPlayer getPlayer(int playerphid) {

        try {
            // Returns null both when nothing is registered and when the id is unknown.
            if (mPlayerList == null || mPlayerList.isEmpty()) {
                return null;
            }

            return mPlayerList.get(playerphid);
        } catch (ReadOutPlayerManagerException ex) {
            return null;
        }
    }

    public synchronized boolean isPlaying(int playerphid) {

        // Both lookups run under the same lock, so the synchronized removal cannot drop the entry
        // between the null check and the isPlaying call.
        if(mPlayerList != null && !mPlayerList.isEmpty() && mPlayerList.get(playerphid) != null) {
            return mPlayerList.get(playerphid).isPlaying();
        }

        return false;
    }

    public void notifyRelease(int playerphid) {

        try {
            // Only unregisters the id; it does not stop or release the player, which is left to
            // the caller.
            removePlayerList(playerphid);
        } catch (ReadOutPlayerManagerException ex) {
        }
    }
}
