/*
 * Keeps the mascot's on/off state, the current content file name and the initial content file
 * name, backed by a private SharedPreferences file named SettingData. load fills all three fields
 * with stored values or defaults. save writes back the on/off state and the current content file
 * name, but not the initial one.
 */
package com.ixvano.android.mascot.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixvano.android.mascot.MascotLog;

/**
 * マスコット設定.
 *
 */
public class MascotSettingData
{
    /** 稼動状態 ON. */
    public static final String MASCOTSETTING_DATA_ON = "mascotsettingdata on";
    /** 稼動状態 OFF. */
    public static final String MASCOTSETTING_DATA_OFF = "mascotsettingdata off";

    /** マスコット込み稼動か タイマーの稼動状態を格納. */
    private String mOnOffInfo = "";
    /** コンテンツファイル名. */
    private String mContentFileName = "";
    /** 初期コンテンツファイル名. */
    private String mDefaultContentFileName = "";

    /** コンストラクタ.
     * @param context 呼び出し元context
     */
    public MascotSettingData(final Context context) {
        mPref = context.getSharedPreferences("SettingData", Context.MODE_PRIVATE);
    }
    /** プリファレンス. */
    private SharedPreferences mPref = null;

    /**
     * マスコット込み稼動か タイマーの稼動状態を格納 .
     * @return マスコット込み稼動状態 {@link #MASCOTSETTING_DATA_ON}=ON {@link #MASCOTSETTING_DATA_OFF}=OFF
     */
    public final String getOnOffInfo() {
        return mOnOffInfo;
    }
    /**
     * マスコット込み稼動か タイマーの稼動状態を格納.
     * @param data マスコット込み稼動状態 {@link #MASCOTSETTING_DATA_ON}=ON {@link #MASCOTSETTING_DATA_OFF}=OFF
     */
    public final void setOnOffInfo(final String data) {
        // No check against the two constants is made, so any string, including null, is stored and
        // later saved.
        mOnOffInfo = data;
    }

    /**
     * コンテンツファイル名.
     * @return コンテンツファイル名.
     */
    public final String getContentFileName() {
        return mContentFileName;
    }
    /**
     * コンテンツファイル名.
     * @param data コンテンツファイル名.
     */
    public final void setContentFileName(final String data) {
        mContentFileName = data;
    }

    /**
     * 初期コンテンツファイル名.
     * @return 初期コンテンツファイル名
     */
    public final String getDefaultContentFileName() {
        return mDefaultContentFileName;
    }
    /**
     * 初期コンテンツファイル名.
     * @param data 初期コンテンツファイル名
     */
    public final void setDefaultContentFileName(final String data) {
        mDefaultContentFileName = data;
    }

    /**
     * 設定データをロードする.
     */
    public final void load() {
        MascotLog.enter("MascotSettingData.load");
        // When the key is absent the state defaults to ON, so a load before any save yields
        // MASCOTSETTING_DATA_ON.
        setOnOffInfo(mPref.getString("ON_OFF_INFO", MASCOTSETTING_DATA_ON));
        setContentFileName (mPref.getString("CONTENT_FILE_NAME", "assets://hitsujinoshitsuji.mcc"));
        setDefaultContentFileName (mPref.getString("DEFAULT_CONTENT_FILE_NAME", "assets://hitsujinoshitsuji.mcc"));
        MascotLog.exit("MascotSettingData.load");
    }
    /**
     * 設定データを保存する.
     */
    public final void save() {
        MascotLog.enter("MascotSettingData.save");
        SharedPreferences.Editor editor = mPref.edit();
        // putString with a null value removes the key, so saving a null field makes the next load
        // return the default instead.
        editor.putString("ON_OFF_INFO", getOnOffInfo());
        editor.putString("CONTENT_FILE_NAME", getContentFileName());
        editor.commit();
        MascotLog.exit("MascotSettingData.save");
    }
}
