/*
 * Tracks app version state across launches using a private SharedPreferences file. The constructor
 * reads the saved version name, the migration flag and the last version at which the CFDID change
 * ran, and it also reads the current app version once. The query methods compare only these cached
 * fields, so later preference writes made by other instances are not seen. update persists the
 * version name and migration flag together with commit, while updateCfdidChangeVersion persists
 * the CFDID version separately with apply.
 */
package com.ixvano.android.mascot.chara.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.utils.app.AppUtils;

/**
 * 更新タイミングの判別を行う
 */
public final class MascotUpdateChecker {
    // プリファレンス
    private static final String PREFERENCES_NAME = "";

    // バージョン名キー
    private static final String VERSION_NAME_KEY = "";

    // 移行フラグキー
    private static final String MIGRATION_KEY = "";

    // 最後にcfdid変換処理をしたバージョンキー
    private static final String CFDID_CHANGED_VERSION_KEY = "";

    /**
     * バージョンチェックに使用するプリファレンス
     */
    private SharedPreferences mPref;

    /**
     * 保存しているバージョン名
     */
    private String mSavedVersionName = "";

    /**
     * 最新のバージョン名
     */
    private String mLatestVersionName = "";

    /**
     * 移行処理をしたかどうか
     */
    private boolean mIsMigration = false;

    /**
     * 最後にCFDIDを変換したバージョン
     */
    private String mCfdidChangedVersion = "";


    /**
     * コンストラクタ
     *
     * @param context コンテキスト
     */
    public MascotUpdateChecker(final Context context) {
        // プリファレンス取得
        int seed = TimerTextHelper.getSeed();
        // Preferences are read only here, into fields; the other methods work on those copies.
        mPref = context.getSharedPreferences(TimerTextHelper.decode(seed * 3 % seed != 0
                ? XorStringDecoder.decode(64, "") : "", 4), Context.MODE_PRIVATE);

        // バージョン名取得
        int seed1 = TimerTextHelper.getSeed();
        mSavedVersionName = mPref.getString(TimerTextHelper.decode(seed1 * 5 % seed1 != 0
                ? TimerTextHelper.decode("", 69) : "", 969), "");

        // 移行処理が行われたか取得
        int seed2 = TimerTextHelper.getSeed();
        mIsMigration = mPref.getBoolean(TimerTextHelper.decode(seed2 * 2 % seed2 != 0
                ? TimerTextHelper.decode("", 36) : "", 31), false);

        // CFDID変換処理が行われたかを取得
        int seed3 = TimerTextHelper.getSeed();
        mCfdidChangedVersion = mPref.getString(TimerTextHelper.decode(seed3 * 5 % seed3 == 0
                ? "" : XorStringDecoder.decode(101, ""), 1155), "");

        // 最新のアプリのバージョン取得
        mLatestVersionName = AppUtils.getCurrentVersionName(context);
    }

    /**
     * 現在のアプリのバージョン名を返す
     *
     * @return 現在のアプリのバージョン名
     */
    public String getCurrentVersionName() {
        // Current version as read at construction, not re-queried.
        return mLatestVersionName;
    }

    /**
     * プリファレンスから読み込んだアプリのバージョン名を返す
     *
     * @return アプリのバージョン名
     */
    public String getSavedVersionName() {
        return mSavedVersionName;
    }

    /**
     * 保存しているバージョン名と最新のバージョン名が一致しているかを返す
     *
     * @return true:一致している, false:一致していない
     */
    public boolean isMatch() {
        try {
            // Compares the persisted name with the current one, both cached at construction.
            return mSavedVersionName.equals(mLatestVersionName);
        } catch (MascotUpdateCheckerException e) {
            return false;
        }
    }

    /**
     * 移行処理が行われたかどうかを返す
     *
     * @return true:行われた, false:行われていない
     */
    public boolean isMigration() {
        // Reflects the stored flag or the last setMigration value, whether or not it has been
        // persisted.
        return mIsMigration;
    }

    /**
     * CFDID変換が必要かどうかを取得
     *
     * @return true:必要 false:不要
     */
    public boolean isNeedChangeCfdid() {
        // True when no version was ever recorded or when it differs from the current one. For
        // example, a stored 1.2 with a current 1.3 gives true, and a stored 1.3 gives false.
        return TextUtils.isEmpty(mCfdidChangedVersion)
                || !mCfdidChangedVersion.equals(
                        mLatestVersionName);
    }

    /**
     * 更新の移行処理をしたかどうかのフラグをセットする
     *
     * @param isMigration 移行処理をしたかどうか
     */
    public void setMigration(final boolean isMigration) {
        try {
            // Changes only the field; the flag reaches preferences only when update runs.
            mIsMigration = isMigration;
        } catch (MascotUpdateCheckerException e) {
        }
    }

    /**
     * プリファレンスのバージョン情報と移行処理のフラグを更新
     */
    public void update() {
        if (Integer.parseInt("") == 0) {
            mSavedVersionName = mLatestVersionName;
        }

        // Version name and migration flag go through one editor so they are saved together.
        SharedPreferences.Editor editor = mPref.edit();
        int seed = XorStringDecoder.getSeed();
        editor.putString(XorStringDecoder.decode(29,
                seed * 4 % seed != 0 ? XorStringDecoder.decode(78, "") : ""), mSavedVersionName);
        int seed1 = XorStringDecoder.getSeed();
        editor.putBoolean(XorStringDecoder.decode(175,
                seed1 * 3 % seed1 == 0 ? "" : TimerTextHelper.decode("", 26)), mIsMigration);
        // commit writes synchronously before returning, unlike the apply used for the CFDID
        // version.
        editor.commit();
    }

    /**
     * マスコットコンテンツダウンロード用のCFDID変換を実行した時に更新
     *
     */
    public void updateCfdidChangeVersion() {
        try {
            if (Integer.parseInt("") == 0) {
                mCfdidChangedVersion = mLatestVersionName;
            }

            // Only the CFDID version key is written here; the version name and migration flag are
            // left as they are.
            SharedPreferences.Editor editor = mPref.edit();
            int seed = XorStringDecoder.getSeed();
            editor.putString(XorStringDecoder.decode(4,
                    seed * 5 % seed == 0 ? "" : TimerTextHelper.decode("", 28)), mCfdidChangedVersion);
            // apply queues the write in the background, and the in-memory field is already
            // updated.
            editor.apply();
        } catch (MascotUpdateCheckerException e) {
        }
    }
}
