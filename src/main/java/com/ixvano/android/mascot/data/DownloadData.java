/*
 * Keeps one download flag in memory and persists it in the private "DoDownload" preferences under
 * "DOWNLOAD_INFO"; load copies the stored value into the field and save writes the field back.
 */
package com.ixvano.android.mascot.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixvano.android.mascot.MascotLog;

/**
 * ダウンロードフラグを格納するクラス
 * 
 */
public class DownloadData {

	/** ダウンロードフラグ. */
    private boolean mDownload = false;
    
    /** プリファレンス. */
    private SharedPreferences mPref = null;

    /**
     * コンストラクタ.
     * @param context コンテキスト
     */
    public DownloadData(Context context) {
    	mPref = context.getSharedPreferences("DoDownload", Context.MODE_PRIVATE);
    }

    /**
     * ダウンロードフラグ取得.
     * @return ダウンロードフラグ
     */
    public final boolean getDoDownload() {
        // Returns only the in-memory value, which stays false until load or setDoDownload runs.
        return mDownload;
    }

    /**
     * ダウンロードフラグ設定.
     * 
     * @param doDownload
     *            ダウンロードフラグ
     */
    public final void setDoDownload(Boolean doDownload) {
        // Auto-unboxing throws NullPointerException if null is passed.
        mDownload = doDownload;
    }

    /**
     * ロード.
     */
    public final void load() {
    	MascotLog.enter("DownloadData.load");
    	setDoDownload(mPref.getBoolean("DOWNLOAD_INFO", false));
    	MascotLog.exit("DownloadData.load");
    }

    /** セーブ. */
    public final void save() {
    	MascotLog.enter("DownloadData.save");
    	SharedPreferences.Editor pref = mPref.edit();
    	pref.putBoolean("DOWNLOAD_INFO", this.getDoDownload());
    	// commit writes synchronously and blocks until the preferences are stored.
    	pref.commit();
    	MascotLog.exit("DownloadData.save");
    }
}
