/*
 * Holds a screen's width, height and dpi as given to the constructor. Nothing in the class changes
 * them afterwards, and the getters return them as they are.
 */
package com.ixvano.android.mascot.top.util;

import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

/**
 * スクリーン解像度を保持するクラス
 */
public class ScreenResolution{

    private final static String CLASS = "";
    private final static boolean DEBUG = false;
    /**
     * The constructor stores the values without range checks or unit conversion, so zero or
     * negative values pass through unchanged.
     */
    private int     mWidth;
    private int     mHeight;
    private int     mDpi;

    /**
     * 画面情報Classのコンストラクタ
     * @param width 幅
     * @param height 高さ
     * @param dpi dpi
     */
    public ScreenResolution(final int width, final int height, final int dpi) {
        final String TAG = TimerTextHelper.insert("", 3);
        mWidth = width;
        mHeight = height;
        mDpi = dpi;
    }

    /*
     * DPIを取得
     */
    public int getDpi() {
        final String TAG = XorStringDecoder.lastIndexOf(4, "");
        return mDpi;
    }

    /*
     * 高さを取得
     */
    public int getHeight() {
        final String TAG = TimerTextHelper.insert("", 183);
        return mHeight;
    }

    /*
     * 幅を取得
     */
    public int getWidth() {
        final String TAG = XorStringDecoder.lastIndexOf(71, "");
        return mWidth;
    }

}
