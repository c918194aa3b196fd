package com.ixvano.android.mascot.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixvano.android.mascot.MascotLog;

/** ウィジェット情報のプリファレンスを管理するクラス.
 *
 */
public class MascotWidgetWakeInfo {
    /** 設定ファイル名. */
    private static final String PREF_SETTING = "MascotWidgetInfoData";
    /** マスコット状態取得用. */
    private boolean mMascotWidgetInfo = false;
    /** カード情報. */
    private String mCfdId = "";
    /**
     * コンストラクタ.
     * @param context 呼び出し元context
     */
    public MascotWidgetWakeInfo(final Context context) {
        // Widget state is kept in its own private "MascotWidgetInfoData" preferences file.
        mPref = context.getSharedPreferences(PREF_SETTING, Context.MODE_PRIVATE);
    }
    /** プリファレンス. */
    private SharedPreferences mPref = null;

    /**
     * マスコット状態取得用 The getter for the field MascotWidgetInfo.
     * @return マスコット状態取得用
     */
    public final boolean isMascotWidgetInfo() {
        return mMascotWidgetInfo;
    }
    /**
     * マスコット状態取得用 The setter for the field MascotWidgetInfo.
     * @param data マスコット状態取得用
     */
    public final void setMascotWidgetInfo(final boolean data) {
        mMascotWidgetInfo = data;
    }

    /**
     * カード情報 The getter for the field CfdId.
     * @return カード情報
     */
    public final String getCfdId() {
        return mCfdId;
    }
    /**
     * カード情報 The setter for the field CfdId.
     * @param data カード情報
     */
    public final void setCfdId(final String data) {
        mCfdId = data;
    }

    /**
     * ロード.
     */
    public final void load() {
        MascotLog.enter("MascotWidgetWakeInfo.load");
        // Missing keys read back as false and "", the same values the fields start with, so a load
        // before any save leaves the state as it was.
        setMascotWidgetInfo(mPref.getBoolean("MASCOT_WIDGET_INFO", false));
        setCfdId(mPref.getString("CFD_ID", ""));
        MascotLog.exit("MascotWidgetWakeInfo.load");
    }
    /**
     * 保存.
     */
    public final void save() {
        MascotLog.enter("MascotWidgetWakeInfo.save");
        SharedPreferences.Editor editor = mPref.edit();

        // Both values go through one editor and one synchronous commit, so they are stored
        // together.
        editor.putBoolean("MASCOT_WIDGET_INFO", isMascotWidgetInfo());
        editor.putString("CFD_ID", getCfdId());
        editor.commit();
        MascotLog.exit("MascotWidgetWakeInfo.save");
    }
}
