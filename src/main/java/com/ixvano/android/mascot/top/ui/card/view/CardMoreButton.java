/*
 * Provides a toggle button for showing more or less of a card. init inflates the button layout
 * into this FrameLayout and routes clicks on the button area to onClick. onClick only reports the
 * opposite of the current state to the registered listener and changes nothing itself. The icons
 * and label change only when the owner calls setButtonState, so the owner must call it back for
 * the toggle to appear to work.
 */
package com.ixvano.android.mascot.top.ui.card.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

/**
 * カードの続きを見るボタンクラス
 */
public class CardMoreButton extends FrameLayout implements View.OnClickListener {

    /**
     * リスナーインタフェース
     */
    public interface OnMoreButtonListener {
        /**
         * ボタンの状態変更時に呼ばれる
         * @param isOpen true:OPEN false:CLOSE
         */
        void onMoreButtonStateChanged(boolean isOpen);

    }

    private ImageView mChevronUp;
    private ImageView mChevronDown;
    /**
     * Holds the state last passed to setButtonState; init sets it to false (closed).
     */
    private boolean mIsOpenCarousel;
    private TextView mText;

    /**
     * The listener is typed as GroupMoreButton.OnMoreButtonListener, and it is the only listener
     * that onClick notifies.
     */
    private GroupMoreButton.OnMoreButtonListener mListener;


    public static class NullPointerException extends RuntimeException{

    }

    /**
     * コンストラクタ
     *
     * @param context コンテキスト
     */
    public CardMoreButton(Context context) {
        this(context, null);
    }

    /**
     * コンストラクタ
     *
     * @param context コンテキスト
     * @param attrs   アトリビュート
     */
    public CardMoreButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * コンストラクタ
     *
     * @param context  コンテキスト
     * @param attrs    アトリビュート
     * @param defStyle スタイル
     */
    public CardMoreButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Every constructor chains here, so the child views are inflated and found before
        // setButtonState or a click can use them.
        init();
    }

    /**
     * 初期化(カスタムクラスInflator)
     */
    public void init() {
        LayoutInflater.from(getContext())
                .inflate(R.layout.ui_card_parts_more_button, this);
        mIsOpenCarousel = false;
        mChevronUp = findViewById(R.id.more_button_up_icon);
        mChevronDown = findViewById(R.id.more_button_down_icon);
        mText = findViewById(R.id.more_button);

        // Clicks are taken on the inner button area rather than on this FrameLayout itself.
        findViewById(R.id.more_button_area).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (mListener != null) {
            // Example: while closed (false) a click sends true; the view stays closed until
            // setButtonState(true) is called.
            mListener.onMoreButtonStateChanged(!mIsOpenCarousel);
        }
    }

    /**
     * ボタンの状態に合わせた表示変更
     * @param isOpen ボタンの状態
     */
    public void setButtonState(boolean isOpen) {
        MascotLog.debug(TimerTextHelper.insert("", 231) + isOpen);

        mIsOpenCarousel = isOpen;
        // Open shows the up chevron and the close label; closed shows the down chevron and the
        // open label.
        if (mIsOpenCarousel) {
            mChevronUp.setVisibility(View.VISIBLE);
            mChevronDown.setVisibility(View.GONE);
            mText.setText(R.string.group_card_close);
        } else {
            mChevronUp.setVisibility(View.GONE);
            mChevronDown.setVisibility(View.VISIBLE);
            mText.setText(R.string.group_card_open);
        }
    }

    /**
     * リスナーの登録
     * @param listener リスナー
     */
    public void setOnMoreButtonListener(GroupMoreButton.OnMoreButtonListener listener) {
        try {
            // Passing null unregisters the listener, after which onClick does nothing; the catch
            // names this class's nested exception type.
            mListener = listener;
        }catch (NullPointerException e){
            //エラーを吐いてもスロー
        }
    }
}
