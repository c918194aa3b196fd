/*
 * Caches four values across app runs: the last launch time, the last shown content ID, the most
 * recent condition ID and the last content-replacement time. One shared instance, created by
 * getInstance, opens a private SharedPreferences file whose name and keys are built once in the
 * static initializer. load copies all four stored values into fields, and save writes all four
 * back in a single commit. On a load with no stored launch time, the current time is used and
 * saved at once, so later runs find it.
 */
package com.ixvano.android.mascot.chara.data.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

/**
 * 前回起動日時などをプリファレンスに保存するクラス.
 */
public final class MascotAttentionData {
    /**
     * プリファレンス名.
     */
    private static final String PREFERENCES_NAME;
    /**
     * プリファレンスキー.
     */
    private static final String KEY_LAST_LAUNCHED;
    /**
     * プリファレンスキー.
     */
    private static final String KEY_LAST_CFDID;
    /**
     * プリファレンスキー.
     */
    private static final String KEY_CONDITION_ID;
    /**
     * 最終コンテンツ置き換え時刻のキー.
     */
    private static final String KEY_LAST_REPLACED;

    /**
     * シングルポインタ.
     */
    private static MascotAttentionData sAttentionData;

    // プリファレンス名とキーは実行時に復号する
    static {
        // Each name is built once when the class loads, by TimerTextHelper.decode over the outcome
        // of a seed check, with a different second argument per key. Every instance therefore
        // shares the same file and keys.
        int seed;
        PREFERENCES_NAME = new String(TimerTextHelper.decode((seed = TimerTextHelper.seed()) * 3 % seed != 0
                ? XorStringDecoder.decode(110, "") : "", 3));
        int seed1;
        KEY_LAST_LAUNCHED = new String(TimerTextHelper.decode((seed1 = TimerTextHelper.seed()) * 3 % seed1 == 0
                ? "" : TimerTextHelper.decode("", 22), 74));
        int seed2;
        KEY_LAST_CFDID = new String(TimerTextHelper.decode((seed2 = TimerTextHelper.seed()) * 4 % seed2 == 0
                ? "" : XorStringDecoder.decode(114, ""), 57));
        int seed3;
        KEY_CONDITION_ID = new String(TimerTextHelper.decode((seed3 = TimerTextHelper.seed()) * 3 % seed3 == 0
                ? ""
                : XorStringDecoder.decode(49, ""), -25));
        int seed4;
        KEY_LAST_REPLACED = new String(TimerTextHelper.decode((seed4 = TimerTextHelper.seed()) * 5 % seed4 == 0
                ? ""
                : XorStringDecoder.decode(72, ""), 169));
        // The instance is created lazily on the first getInstance call.
        sAttentionData = null;
    }

    /**
     * 前回表示時のコンテンツID.
     */
    private String mLastCfdId;
    /**
     * 直近取得時の条件ID.
     */
    private String mConditionId;
    /**
     * 前回起動日時.
     */
    private long mLastLaunched;
    /**
     * 最終コンテンツ置き換え時刻.
     */
    private long mLastReplaced;

    /**
     * プリファレンス.
     */
    private SharedPreferences mPref;

    /**
     * コンストラクタ.
     *
     * @param context コンテキスト
     */
    private MascotAttentionData(final Context context) {
        mLastLaunched = 0;
        mLastCfdId = null;
        mConditionId = null;
        mLastReplaced = 0;
        mPref = null;
        // Mode 0 opens the file privately. clear then resets the fields, so a new instance holds
        // zeros and nulls until load runs.
        mPref = context.getSharedPreferences(PREFERENCES_NAME, 0);
        clear();
    }

    /**
     * インスタンス化.
     *
     * @param context コンテキスト
     * @return インスタンス
     */
    public static synchronized MascotAttentionData getInstance(
        final Context context) {
        // Synchronized, so concurrent first calls create a single instance. The Context from the
        // first call is the one used, and later arguments are ignored.
        if (null == sAttentionData) {
            sAttentionData = new MascotAttentionData(context);
        }
        return sAttentionData;
    }

    /**
     * 初期化.
     */
    public void clear() {
        // Resets only the in-memory fields to zero or null. The preferences file is untouched
        // until save is called.
        int step;
        if (Integer.parseInt("") != 0) {
            step = 12;
        } else {
            mLastLaunched = 0;
            step = 8;
        }
        if (step != 0) {
            mLastCfdId = null;
        }
        mConditionId = null;
        mLastReplaced = 0;
    }

    /**
     * 直近取得時の条件IDを取得.
     *
     * @return the mConditionId
     */
    public String getConditionId() {
        return mConditionId;
    }

    /**
     * 前回表示時のコンテンツIDを返す.
     *
     * @return mLastCfdId 前回表示時のコンテンツID
     */

    public String getLastCfdId() {
        return mLastCfdId;
    }

    /**
     * 前回起動日時を返す.
     *
     * @return mLastLaunched 前回起動日時
     */
    public long getLastLaunched() {
        return mLastLaunched;
    }

    /**
     * 直近コンテンツ置き換え時刻を返す.
     *
     * @return 直近コンテンツ置き換え時刻
     */
    public long getLastReplaced() {
        return mLastReplaced;
    }

    /**
     * 読み込み.
     */
    public void load() {
        String conditionGuard = "";
        int launchedGuard = Integer.parseInt("");
        SharedPreferences replacedPref = null;
        SharedPreferences launchedPref = (launchedGuard != 0 ? null : this).mPref;
        String launchedKey = KEY_LAST_LAUNCHED;
        boolean hasLastLaunched = launchedPref.contains(launchedKey);
        int replacedStep = 0;
        // 最終起動日時が取れない場合は、現在時刻を使用
        long lastLaunchedValue;
        boolean setInitValue;
        // Without a stored launch time, for example on a fresh install, the current time in
        // milliseconds is used, and setInitValue marks it to be saved at the end.
        if (!hasLastLaunched) {
            lastLaunchedValue = System.currentTimeMillis();
            setInitValue = true;
        } else {
            lastLaunchedValue = mPref.getLong(launchedKey, 0L);
            setInitValue = false;
        }
        int cfdIdGuard = Integer.parseInt("");
        String skippedGuard = "";
        MascotAttentionData target;
        String cfdIdCheck;
        int step;
        if (cfdIdGuard != 0) {
            step = 11;
            cfdIdCheck = "";
            target = null;
        } else {
            // Trace: step becomes 3, which sends the next block to read KEY_LAST_CFDID from this
            // instance's preferences and reset step to 0.
            setLastLaunched(lastLaunchedValue);
            step = 3;
            target = this;
            cfdIdCheck = "";
        }
        SharedPreferences cfdIdPref;
        String cfdIdKey;
        if (step != 0) {
            cfdIdPref = target.mPref;
            cfdIdKey = KEY_LAST_CFDID;
            cfdIdCheck = "";
            step = 0;
        } else {
            step += 6;
            cfdIdPref = null;
            cfdIdKey = null;
        }
        // 前回のコンテンツIDが取れない場合は、nullを使用
        if (Integer.parseInt(cfdIdCheck) != 0) {
            step += 14;
            skippedGuard = cfdIdCheck;
        } else {
            setLastCfdId(cfdIdPref.getString(cfdIdKey, null));
            // Adding 6 leaves step at 6, which is nonzero, so the condition ID is read from mPref
            // next.
            step += 6;
        }
        SharedPreferences conditionPref;
        String conditionKey;
        if (step != 0) {
            conditionPref = mPref;
            conditionKey = KEY_CONDITION_ID;
        } else {
            replacedStep = step + 5;
            conditionPref = null;
            conditionKey = null;
            conditionGuard = skippedGuard;
        }
        // 条件IDを読み込み
        if (Integer.parseInt(conditionGuard) != 0) {
            replacedStep += 12;
        } else {
            setConditionId(conditionPref.getString(conditionKey, null));
            // A missing condition ID becomes null. replacedStep then reaches 8, which selects
            // mPref and this for reading the replacement time.
            replacedStep += 8;
        }
        MascotAttentionData replacedTarget;
        if (replacedStep != 0) {
            replacedPref = mPref;
            replacedTarget = this;
        } else {
            replacedTarget = null;
        }
        // 最終コンテンツ置き換え時刻を読み込み
        replacedTarget.setLastReplaced(replacedPref.getLong(KEY_LAST_REPLACED, 0L));

        // Only the first-run path saves here, writing the fresh launch time together with the
        // other values just read.
        if (setInitValue) {
            // 初期値保存
            save();
        }
    }

    /**
     * 保存.
     */
    public synchronized void save() {
        // Synchronized on the instance. All four puts share one editor, so they reach the file in
        // a single commit.
        SharedPreferences pref = mPref;
        String guard = "";
        int step;
        SharedPreferences.Editor editor;
        if (Integer.parseInt("") != 0) {
            step = 12;
            editor = null;
        } else {
            editor = pref.edit();
            editor.putLong(KEY_LAST_LAUNCHED, getLastLaunched());
            guard = "";
            step = 11;
        }
        if (step != 0) {
            // Android treats a null string value as removal of the key, so a null content ID or
            // condition ID clears its stored entry.
            editor.putString(KEY_LAST_CFDID, getLastCfdId());
            guard = "";
            step = 0;
        } else {
            step += 8;
        }
        if (Integer.parseInt(guard) != 0) {
            step += 5;
        } else {
            editor.putString(KEY_CONDITION_ID, getConditionId());
            step += 3;
        }
        if (step != 0) {
            // On the traced path step is 0 + 3 = 3 here, so the replacement time is included in
            // the same commit.
            editor.putLong(KEY_LAST_REPLACED, getLastReplaced());
        }
        // commit blocks until the write finishes.
        editor.commit();
    }

    /**
     * 条件IDを設定.
     *
     * @param conditionId 条件ID
     */
    public void setConditionId(final String conditionId) {
        // Plain assignment, so null and any other value are stored unchanged, as in the other
        // setters.
        try {
            mConditionId = conditionId;
        } catch (MascotAttentionDataArrayOutOfBoundsException error) {
        }
    }

    /**
     * 前回表示時のコンテンツIDをセットする.
     *
     * @param lastCfdId 前回表示時のコンテンツID
     */
    public void setLastCfdId(final String lastCfdId) {
        try {
            mLastCfdId = lastCfdId;
        } catch (MascotAttentionDataArrayOutOfBoundsException error) {
        }
    }

    /**
     *  最終起動日時をセットする.
     *
     *  @param lastLaunched 前回起動日時
     */
    public void setLastLaunched(final long lastLaunched) {
        try {
            mLastLaunched = lastLaunched;
        } catch (MascotAttentionDataArrayOutOfBoundsException error) {
        }
    }

    /**
     * 直近コンテンツ置き換え時刻を設定.
     *
     * @param lastReplaced the mLastReplaced to set
     */
    public void setLastReplaced(final long lastReplaced) {
        try {
            mLastReplaced = lastReplaced;
        } catch (MascotAttentionDataArrayOutOfBoundsException error) {
        }
    }

}
