/*
 * Wraps one of two static BalloonInfo leader-animation calls in an RxJava Action. It carries the
 * balloon and its TypedArray, and both are handed unchanged to whichever call the kind picks at
 * run time.
 */
package com.ixvano.android.mascot.interactive.ui;

import android.content.res.TypedArray;

import io.reactivex.rxjava3.functions.Action;

/**
 * BalloonInfo の処理を実行する Action クラス
 */
public final class BalloonAction
implements Action {
    /** 処理対象の吹き出し情報 */
    public final BalloonInfo info;
    /** 属性情報 */
    public final TypedArray array;
    // 処理タイプ
    public final int kind;

    /**
     * コンストラクタ
     * @param owner BalloonInfo
     * @param kindArray 属性情報
     * @param _kind 処理タイプ
     */
    public BalloonAction(final BalloonInfo owner, final TypedArray kindArray, final int _kind) {
        super();
        this.kind = _kind;
        this.info = owner;
        this.array = kindArray;
    }

    /**
     * 処理タイプに応じた処理を実行する
     * */
    @Override
    public final void run() {
        switch (this.kind) {
            // 処理内容に対応する場合分け
            case 0: {
                BalloonInfo.stopLeaderAnimation(this.info, this.array);
                break;
            }
            // Any kind other than 0 releases rather than stops the leader animation, with the same
            // TypedArray as argument.
            default: {
                BalloonInfo.releaseLeaderAnimation(this.info, this.array);
                break;
            }
        }
    }
}
