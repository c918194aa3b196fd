/*
 * Holds a package name in memory and persists it in the private "PackageName" preferences under
 * "PACKAGE_INFO"; load reads it into the field and save writes it back.
 */
package com.ixvano.android.mascot.data;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * HOMEアプリを格納するクラス
 * 
 */
public class HomeApplicationData {

	/** パッケージ名. */
    private String mPackageName = "";
    
    /** プリファレンス. */
    private SharedPreferences mPref = null;

    /**
     * コンストラクタ.
     * @param context コンテキスト
     */
    public HomeApplicationData(Context context) {
    	mPref = context.getSharedPreferences("PackageName", Context.MODE_PRIVATE);
    }

    /**
     * パッケージ名を取得.
     * @return パッケージ名
     */
    public final String getPackageName() {
        // Stays empty until load or setPackageName runs.
        return mPackageName;
    }

    /**
     * パッケージ名を設定.
     * 
     * @param packageName
     *            パッケージ名
     */
    public final void setPackageName(String packageName) {
        mPackageName = packageName;
    }

    /**
     * ロード.
     */
    public final void load() {
    	// Falls back to an empty string when nothing has been saved yet.
    	setPackageName(mPref.getString("PACKAGE_INFO", ""));
    }

    /** セーブ. */
    public final void save() {
    	SharedPreferences.Editor pref = mPref.edit();
    	pref.putString("PACKAGE_INFO", this.getPackageName());
    	// commit writes synchronously, so the value is stored when save returns.
    	pref.commit();
    }
}
