/*
 * Holds process-wide widget state in one eagerly created static instance. That state is the
 * current MascotWidgetControl, which MascotWidget creates, replaces and clears, and one
 * HomeStatusGetter made together with the instance. The control stays null until setControl is
 * called, and the singleton lives only in memory, so callers must handle a null control.
 */
package com.ixvano.android.mascot.widget;

/**
 * マスコットクラスSingleton.
 */
public final class MascotSingleton {

    private static MascotSingleton sSingleton = new MascotSingleton();

    private MascotWidgetControl mWidgetControl;

    private HomeStatusGetter mHomeStatus = new HomeStatusGetter();

    /**
     * Instanceゲッター.
     * 
     * @return Instance
     */
    public static MascotSingleton getInstance() {

        return sSingleton;
    }

    /**
     * MascotWidgetControl取得.
     * @return MascotWidgetControl
     */
    public MascotWidgetControl getControl() {
        
        return mWidgetControl;
    }

    /**
     * MascotWidgetControl設定.
     * @param a_control MascotWidgetControl
     */
    public void setControl(MascotWidgetControl a_control) {
        
        this.mWidgetControl = a_control;
    }

    /**
     * ランチャ取得.
     * @return ランチャ
     */
    public HomeStatusGetter getHomeStatus() {
        
        return mHomeStatus;
    }

}
