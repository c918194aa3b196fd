package com.ixvano.android.mascot.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixvano.android.mascot.MascotLog;

/** SIM情報のプリファレンスを管理するクラス.
 *
 */
public class MascotSimInfo {
    /** 設定ファイル名. */
    private static final String PREF_SETTING = "SimInfoData";
    /** カード情報. */
    private String mSimInfo = "";
    /** コンストラクタ.
     * @param context 呼び出し元context
     */
    public MascotSimInfo(final Context context) {
        // SIM data is kept in its own private "SimInfoData" preferences file.
        mPref = context.getSharedPreferences(PREF_SETTING, Context.MODE_PRIVATE);
    }
    /** プリファレンス. */
    private SharedPreferences mPref = null;
    /**
     * SIM情報 The getter for the field SimInfo.
     * @return SIM情報
     */
    public final String getSimInfo() {
        return mSimInfo;
    }
    /**
     * SIM情報 The setter for the field SimInfo.
     * @param data SIM情報
     */
    public final void setSimInfo(final String data) {
        mSimInfo = data;
    }

    /**
     * ロード.
     */
    public final void load() {
        MascotLog.enter("MascotSimInfo.load");
        // An empty string means that no value has been saved yet.
        setSimInfo(mPref.getString("SIM_INFO", ""));
        MascotLog.exit("MascotSimInfo.load");
    }
    /**
     * 保存.
     */
    public final void save() {
        MascotLog.enter("MascotSimInfo.save");
        SharedPreferences.Editor editor = mPref.edit();

        editor.putString("SIM_INFO", getSimInfo());
        // commit writes synchronously before returning.
        editor.commit();
        MascotLog.exit("MascotSimInfo.save");
    }
}
