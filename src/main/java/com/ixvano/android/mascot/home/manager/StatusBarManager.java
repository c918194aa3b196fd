/*
 * Keeps the latest window insets in a lazily created singleton, with at most one listener that
 * setWindowInsets notifies after storing them. The size getters read the bottom or top system bar
 * inset from the stored insets. Until any insets are set, they return the dimension resource
 * instead.
 */
package com.ixvano.android.mascot.home.manager;

import android.content.Context;
import android.os.Build;
import android.view.WindowInsets;

import com.ixvano.android.mascot.R;

/**
 * WindowInsetsに対応した場合に、ナビゲーションバー・ステータスバーのサイズを取得するためのクラス
 */
public class StatusBarManager {
    private static final String CLASS = "";
    private static final boolean DEBUG = false;

    private static StatusBarManager sStatusBarManager;

    private WindowInsetsChangeListener mListener;
    private WindowInsets mWindowInsets;

    public interface WindowInsetsChangeListener {
        void onChangeWindowInsets();
    }

    private StatusBarManager(){
        // nop
    }

    /**
     * Created on the first call; every later call returns that same instance.
     */
    public static StatusBarManager getInstance(){
        if(sStatusBarManager == null){
            sStatusBarManager = new StatusBarManager();
        }

        return sStatusBarManager;
    }

    public void setWindowInsets(final WindowInsets windowInsets){
        mWindowInsets = windowInsets;
        if(mListener != null) {
            mListener.onChangeWindowInsets();
        }
    }

    /**
     * Replaces any previous listener, since only one is held.
     */
    public void addWindowInsetsChangeListener(WindowInsetsChangeListener listener){
        mListener = listener;
    }

    public int getNavigationBarSize(Context context){
        int height;

        final int defaultNavigationBarSize = context.getResources().getDimensionPixelSize(R.dimen.navigation_bar_height);

        // Before setWindowInsets is called, the resource dimension is the only source.
        if (mWindowInsets == null) {
            height = defaultNavigationBarSize;
        } else {
            // API 29 and below read the older per-edge inset; WindowInsets.Type.systemBars needs
            // API 30 or above.
            if(Build.VERSION.SDK_INT <= 29) {
                height = mWindowInsets.getSystemWindowInsetBottom();
            } else {
                height = mWindowInsets.getInsets(WindowInsets.Type.systemBars()).bottom;
            }
        }

        return height;
    }

    public int getStatusBarSize(Context context){
        int height;

        final int defaultStatusBarSize = context.getResources().getDimensionPixelSize(R.dimen.status_bar_height);

        // Same fallback as the navigation bar: the resource height until insets arrive.
        if (mWindowInsets == null) {
            height = defaultStatusBarSize;
        } else {
            if(Build.VERSION.SDK_INT <= 29) {
                height = mWindowInsets.getSystemWindowInsetTop();
            } else {
                height = mWindowInsets.getInsets(WindowInsets.Type.systemBars()).top;
            }
        }

        return height;
    }

    /**
     * Clears whichever listener is held, without checking which one.
     */
    public void removeWindowInsetsChangeListener(){
        mListener = null;
    }
}
