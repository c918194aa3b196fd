/*
 * Turns horizontal drags on a view into movement of an alarm slider bar, and reports drag start,
 * drag end and completion to a registered callback. setPosition stores the bar's home left and
 * right bounds, which initSliderPosition uses to lay the bar back out. Each touch event reads the
 * raw screen X, and the change since the previous event's X (mOldX) shifts the bar's left edge.
 * Completion is reported during a move once the icon would reach the text view's right edge, or on
 * release once the icon centre passes half the frame width; otherwise the bar returns home.
 */
package com.ixvano.android.mascot.alarm;

import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * アラームスライダーの動作を処理するクラス
 */
public class AlarmSliderListener implements View.OnTouchListener {

    /**
     * クラス名
     */
    private static final String CLASS = "AlarmSliderListener";

    /**
     * デバッグ用フラグ
     */
    private static final boolean DEBUG = false;

    /**
     * スライダーのバーの最初の位置
     */
    private int mPositionX;

    /**
     * スライダーのバーの最後の位置
     */
    private int mPositionRightX;

    /**
     * スライダーを背景画像
     */
    private FrameLayout mSliderFrame;

    /**
     * スライダーのバー
     */
    private View mAlarmSlider;

    /**
     * スライダーアイコン画像
     */
    private View mSliderIconView;

    /**
     * スライダー上配置テキスト.
     */
    private View mTextSlider;

    /**
     * 処理完了を伝えるリスナー
     */
    private AlarmStopSliderListener mListener = null;


    /**
     * ドラッグ座標保持用
     */
    private int mOldX = 0;


    /**
     * コンストラクタ
     */
    public AlarmSliderListener(FrameLayout frameLayout,
                               View sliderView,
                               View sliderIconView,
                               View textSlider) {
        // The views are only stored here; until setPosition runs, both home bounds are zero.
        mSliderFrame = frameLayout;
        mAlarmSlider = sliderView;
        mSliderIconView = sliderIconView;
        mTextSlider = textSlider;

    }

    /**
     * スライダーの位置調整
     * リスナー監視処理完了後、スライダーは最初の位置に移動する
     */
    private void initSliderPosition(){
        try{
            // Only left and right come from setPosition; top and bottom keep the bar's current
            // layout, so a reset moves it horizontally only.
            mAlarmSlider.layout(
                    mPositionX,
                    mAlarmSlider.getTop(),
                    mPositionRightX,
                    mAlarmSlider.getBottom());


        }catch(AlarmSliderListenerException e){
        }
    }

    /**
     * アラームスライダーを移動させるメッソド
     *
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        //アラームスライダーのX座標を取得
        int position_X = (int) event.getRawX();

        // Every branch falls through to the mOldX update below, so the first move's delta is
        // measured from the touch-down point.
        switch(event.getAction()){
            case MotionEvent.ACTION_DOWN:
                //ドラッグ開始を通知
                if( mListener != null ){
                    mListener.onDragStart();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                //移動量に合わせてスライダーを動かす
                /* アラームスライダーが動くほうのX座標を算出 */
                int calcScroll = mAlarmSlider.getLeft() + (position_X - mOldX);
                // Example: bar left 100 plus delta 30 gives 130, icon right 60 and text right 180;
                // 190 >= 180, so completion is reported and the bar is not moved, possibly on
                // every later move too.
                if( calcScroll + mSliderIconView.getRight() >= mTextSlider.getRight() ){
                    mListener.onNotifyFinish();
                }else{ //スクロールが可能
                    // A drag to the left of the home position leaves the bar where it was rather
                    // than pinning it to mPositionX.
                    if( calcScroll > mPositionX ){
                        /* スライダーバーの左端よりも大きい */
                        mAlarmSlider.layout(
                                calcScroll,
                                mAlarmSlider.getTop(),
                                calcScroll + mAlarmSlider.getWidth(),
                                mAlarmSlider.getBottom());
                    }
                }
                break;
            case MotionEvent.ACTION_UP :
                //スライダーアイコンの中心座標
                int centerLeft = mSliderIconView.getLeft() + mSliderIconView.getWidth()/2;
                //スライダーバーの位置を加算
                centerLeft += mAlarmSlider.getLeft();

                // コンテナの半分の位置よりアイコン中心が右にある場合は終了を通知する
                if ( mSliderFrame.getWidth() / 2 <= centerLeft) {
                    mListener.onNotifyFinish();


                    // スライダーボタンの移動
                    mAlarmSlider.layout(
                            mTextSlider.getRight() - mSliderIconView.getRight(),
                            mAlarmSlider.getTop(),
                            mAlarmSlider.getWidth() + mTextSlider.getRight() - mSliderIconView.getRight(),
                            mAlarmSlider.getBottom());
                }else {
                    //移動した座業を元に戻す処理
                    initSliderPosition();
                    if( mListener != null ){
                        mListener.onDragEnd();
                    }

                }

                break;
            // A cancelled gesture is handled like a release short of the midpoint.
            case MotionEvent.ACTION_CANCEL:
                //最初の位置に戻す処理
                initSliderPosition();
                if( mListener != null ){
                    mListener.onDragEnd();
                }
                break;
            default:
                break;
        }

        //最後に必ず、現在の位置を記録する
        mOldX = position_X;

        // Returning true keeps this view receiving the later move and up events of the gesture.
        return true;
    }

    /**
     * リスナーをセットする関数
     * @param sliderListener リスナー
     */
    public void setListener(AlarmStopSliderListener sliderListener)  {
        //nullチェックなし
        try{
            // A null callback is accepted; the down, cancel and short-release paths then skip
            // their notifications.
            mListener = sliderListener;
        }catch(AlarmSliderListenerException e){
        }
    }

    /**
     * スライダー初期位置情報を登録する関数
     */
    public void setPosition(int x, int rightx) {
        try{
            // x is the reset left edge and also the lower limit a move must exceed; rightx is the
            // reset right edge.
            mPositionX = x;
            mPositionRightX = rightx;
        }catch(AlarmSliderListenerException e){
        }
    }

    /**
     * ALARM処理を完了させるにあたっての
     * スクロール後の処理を伝えるインターフェース
     *
     */
    public interface AlarmStopSliderListener{

        /**
         * スクロールの処理完了を告知
         */
        void onNotifyFinish();

        /**
         * ドラッグ開始を告知
         */
        void onDragStart();

        /**
         * ドラッグ終了を告知
         */
        void onDragEnd();
    }

}
