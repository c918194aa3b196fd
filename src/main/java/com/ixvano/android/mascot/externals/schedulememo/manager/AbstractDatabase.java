/*
 * Holds a volatile cancel flag shared by the calendar database classes that extend this one:
 * cancel sets it, isCanceled reads it and resetCancel clears it. Because the field is volatile, a
 * flag set on one thread is seen by a worker thread polling isCanceled without locking.
 */
package com.ixvano.android.mascot.externals.schedulememo.manager;

/**
 * カレンダーDBクラスの抽象クラス.<br>
 * カレンダーDBクラスで共通のキャンセル制御を定義する.<br>
 */
abstract class AbstractDatabase {

    /** デバッグ用定数 */
    private static final boolean DEBUG = false;

    /** フィールド定義：キャンセルフラグ */
    private volatile boolean mCanceled = false;

    /**
     * フンクション名：キャンセル.<br>
     * 機能説明：キャンセルフラグを設定する.<br>
     */
    public void cancel() {

        try{
            mCanceled = true;
        }
        catch (AbstractDatabaseError e) {
        }
    }

    /**
     * フンクション名：キャンセル確認.<br>
     * 機能説明：キャンセルフラグを取得する.<br>
     * 
     * @return キャンセルフラグを返却する.<br>
     */
    public boolean isCanceled() {
        return mCanceled;
    }

    /**
     * フンクション名：キャンセルリセット.<br>
     * 機能説明：キャンセルフラグをリセットする.<br>
     */
    public void resetCancel() {

        try{
            mCanceled = false;
        }
        catch (AbstractDatabaseError e) {
        }
    }
}
