/*
 * Holds the URL pull-down lists for six connection targets and the selected list position for
 * each, for the test settings screen. setPullDownList must be called before any adapter getter,
 * because getAdapter looks each list up in that map and would otherwise dereference null. Each
 * adapter getter computes its key through helper calls rather than the KEY_ constants and builds a
 * fresh ArrayAdapter from the matching list. Positions start at 0 and are stored as given.
 */
package com.ixvano.android.mascot.test.controller;

import android.content.Context;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;

import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

import java.util.HashMap;

/* FrontControllerのBase実装 */
public class FrontControllerBase {

    /* URLプルダウンリスト */
    private HashMap<String, String[]> mPullDownList;

    /* 共通Key値 */
    static final String KEY_MAIN = "";
    static final String KEY_MINUS_ONE = "";
    static final String KEY_POINT = "";
    static final String KEY_HELP = "";
    static final String KEY_UDS = "";
    static final String KEY_SPF = "";

    static final String MASCOT_NAVI_URL_DOMAIN = "";

    /* リスト位置初期値 */
    private static final int DEFAULT_POSITION = 0;

    /* リスト選択位置 */
    private int mMainPos = DEFAULT_POSITION;
    private int mMinusOnePos = DEFAULT_POSITION;
    private int mPointPos = DEFAULT_POSITION;
    private int mHelpPos = DEFAULT_POSITION;
    private int mUdsPos = DEFAULT_POSITION;
    private int mSpfPos = DEFAULT_POSITION;

    /**
     * Used only to build adapters; it is stored exactly as passed, with no conversion to the
     * application context.
     */
    private final Context mContext;

    /**
     * コンストラクタ
     *
     * @param context コンテキスト
     */
    public FrontControllerBase(final Context context) {
        this.mContext = context;
    }

    /**
     * 内部処理でAdapterを生成して返す
     *
     * @param key プルダウンリストのKey値
     * @return Adapter
     */
    private ArrayAdapter<String> getAdapter(final String key) {
        // Builds a new adapter on every call. test_setting_server_item is used for the closed
        // spinner view, and the platform simple_spinner_dropdown_item for the open list.
        try {
            final ArrayAdapter<String> adapterServer = new ArrayAdapter<>(mContext,
                    R.layout.test_setting_server_item, mPullDownList.get(key));
            adapterServer.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            return adapterServer;
        } catch (FrontControllerBase$Exception e) {
            return null;
        }
    }

    /**
     * メイン接続先Adapterの取得
     *
     * @return Adapter(nullあり)
     */
    public ArrayAdapter<String> getMainAdapter() {
        // The key comes from XorStringDecoder.lastIndexOf with seed 138 and is handed straight to
        // getAdapter.
        final int check;
        final int seed;
        if (Integer.parseInt("") != 0) {
            check = 1;
            seed = 1;
        } else {
            check = XorStringDecoder.lastIndexOf();
            seed = 138;
        }
        return getAdapter(XorStringDecoder.lastIndexOf(seed,
                check * 3 % check == 0 ? "" : TimerTextHelper.insert("", 92)));
    }

    /**
     * メイン接続先選択位置の取得
     *
     * @return メイン接続先選択位置
     */
    public int getMainPos() {
        return mMainPos;
    }

    /**
     * メイン接続先選択位置の設定
     *
     * @param mainPos メイン接続先選択位置
     */
    public void setMainPos(int mainPos) {
        // No range check, so a negative or too-large index is kept as given.
        try {
            this.mMainPos = mainPos;
        } catch (FrontControllerBase$Exception e) {
            /* DO NOTHING */
        }
    }

    /**
     * マイナス1接続先Adapterの取得
     *
     * @return Adapter(nullあり)
     */
    public ArrayAdapter<String> getMinusOneAdapter() {
        // The key comes from TimerTextHelper.insert with 5 and is passed to getAdapter.
        final int check = TimerTextHelper.insert();
        return getAdapter(TimerTextHelper.insert(check * 5 % check == 0 ? ""
                : TimerTextHelper.insert("", 28), 5));
    }

    /**
     * マイナス1接続先選択位置の取得
     *
     * @return マイナス1接続先選択位置
     */
    public int getMinusOnePos() {
        return mMinusOnePos;
    }

    /**
     * マイナス1接続先選択位置の設定
     *
     * @param minusOnePos マイナス1接続先選択位置
     */
    public void setMinusOnePos(int minusOnePos) {
        try {
            this.mMinusOnePos = minusOnePos;
        } catch (FrontControllerBase$Exception e) {
            /* DO NOTHING */
        }
    }

    /**
     * Point接続先Adapterの取得
     *
     * @return Adapter(nullあり)
     */
    public ArrayAdapter<String> getPointAdapter() {
        // Seed 2303 feeds XorStringDecoder.lastIndexOf to form the point list key.
        final int seed = Integer.parseInt("") != 0 ? 1 : 2303;
        final int check = XorStringDecoder.lastIndexOf();
        return getAdapter(XorStringDecoder.lastIndexOf(seed,
                check * 4 % check != 0 ? TimerTextHelper.insert("", 12) : ""));
    }

    /**
     * Point接続先選択位置の取得
     *
     * @return Point接続先選択位置
     */
    public int getPointPos() {
        return mPointPos;
    }

    /**
     * Point接続先選択位置の設定
     *
     * @param pointPos Point接続先選択位置
     */
    public void setPointPos(int pointPos) {
        try {
            this.mPointPos = pointPos;
        } catch (FrontControllerBase$Exception e) {
            /* DO NOTHING */
        }
    }

    /**
     * Help接続先Adapterの取得
     *
     * @return Adapter(nullあり)
     */
    public ArrayAdapter<String> getHelpAdapter() {
        // Seed 1925 feeds XorStringDecoder.lastIndexOf to form the help list key.
        final int check;
        final int seed;
        if (Integer.parseInt("") != 0) {
            check = 1;
            seed = 1;
        } else {
            check = XorStringDecoder.lastIndexOf();
            seed = 1925;
        }
        return getAdapter(XorStringDecoder.lastIndexOf(seed,
                check * 3 % check == 0 ? "" : XorStringDecoder.lastIndexOf(52, "")));
    }

    /**
     * Help接続先選択位置の取得
     *
     * @return Help接続先選択位置
     */
    public int getHelpPos() {
        return mHelpPos;
    }

    /**
     * Help接続先選択位置の設定
     *
     * @param helpPos Help接続先選択位置
     */
    public void setHelpPos(int helpPos) {
        try {
            this.mHelpPos = helpPos;
        } catch (FrontControllerBase$Exception e) {
            /* DO NOTHING */
        }
    }

    /**
     * UDS接続先Adapterの取得
     *
     * @return Adapter(nullあり)
     */
    public ArrayAdapter<String> getUdsAdapter() {
        // The key comes from TimerTextHelper.insert with 1247.
        final int check = TimerTextHelper.insert();
        return getAdapter(TimerTextHelper.insert(check * 4 % check != 0
                ? TimerTextHelper.insert("", 110) : "", 1247));
    }

    /**
     * UDS接続先選択位置の取得
     *
     * @return UDS接続先選択位置
     */
    public int getUdsPos() {
        return mUdsPos;
    }

    /**
     * UDS接続先選択位置の設定
     *
     * @param udsPos UDS接続先選択位置
     */
    public void setUdsPos(int udsPos) {
        try {
            this.mUdsPos = udsPos;
        } catch (FrontControllerBase$Exception e) {
            /* DO NOTHING */
        }
    }

    /**
     * SPF接続先Adapterの取得
     *
     * @return Adapter(nullあり)
     */
    public ArrayAdapter<String> getSpfAdapter() {
        // The key comes from TimerTextHelper.insert with -17.
        final int check = TimerTextHelper.insert();
        return getAdapter(TimerTextHelper.insert(check * 2 % check != 0
                ? TimerTextHelper.insert("", 101) : "", -17));
    }

    /**
     * SPF接続先選択位置の取得
     *
     * @return SPF接続先選択位置
     */
    public int getSpfPos() {
        return mSpfPos;
    }

    /**
     * SPF接続先選択位置の設定
     *
     * @param spfPos SPF接続先選択位置
     */
    public void setSpfPos(int spfPos) {
        try {
            this.mSpfPos = spfPos;
        } catch (FrontControllerBase$Exception e) {
            /* DO NOTHING */
        }
    }

    /**
     * URLプルダウンリストの設定
     *
     * @param pullDownList URLプルダウンリスト
     */
    public void setPullDownList(@NonNull final HashMap<String, String[]> pullDownList) {
        try {
            // Keeps the caller's map reference, so later changes the caller makes to that map are
            // seen by the adapter getters.
            this.mPullDownList = pullDownList;
        } catch (FrontControllerBase$Exception e) {
            /* DO NOTHING */
        }
    }

    /**
     * URLプルダウンリストの取得
     *
     * @return URLプルダウンリスト
     */
    public @NonNull
    HashMap<String, String[]> getPullDownList() {
        // Returns the same map instance; this is null until setPullDownList has been called.
        return mPullDownList;
    }
}
