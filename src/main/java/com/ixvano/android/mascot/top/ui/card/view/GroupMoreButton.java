/*
 * Expand and collapse button for a group card. The button inflates its own layout and listens for
 * clicks on the button area. A click does not change the button. It only reports the opposite of
 * the current state to the listener, and the chevrons and label change only when the owner calls
 * setButtonState.
 */
package com.ixvano.android.mascot.top.ui.card.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvano.android.mascot.R;

/**
 * Groupカードの展開ボタン.
 */
public class GroupMoreButton extends FrameLayout implements View.OnClickListener {

    private ImageView mChevronUp;
    private ImageView mChevronDown;
    private TextView mText;

    private OnMoreButtonListener mListener;

    /**
     * True when the carousel is open. It starts false in init and is changed only by
     * setButtonState.
     */
    private boolean mIsOpenCarousel;


    public GroupMoreButton(@NonNull final Context context) {
        this(context, null);
    }

    public GroupMoreButton(@NonNull final Context context, @Nullable final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GroupMoreButton(@NonNull final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * The constructor calls this; calling it again would inflate a second copy of the layout into
     * this view.
     */
    public void init() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.ui_card_parts_group_more_button, this);
        // カルーセルが開いているかどうかの状態
        mIsOpenCarousel = false;

        mChevronUp = findViewById(R.id.group_more_button_up_icon);
        mChevronDown = findViewById(R.id.group_more_button_down_icon);
        mText = findViewById(R.id.group_more_button);
        int groupMoreButton = R.id.group_more_button_area;
        findViewById(groupMoreButton).setOnClickListener(this);
    }

    @Override
    public void onClick(final View view) {

        // With no listener set, a click does nothing.
        OnMoreButtonListener onMoreButtonListener = mListener;

        if (onMoreButtonListener != null) {
            // Passes the requested state, for example true when currently closed, not the state
            // the button shows.
            onMoreButtonListener.onMoreButtonStateChanged(!mIsOpenCarousel);
        }
    }

    /**
     * ボタン制御用リスナー.
     */
    public interface OnMoreButtonListener {

        /**
         * ボタンの表示状態が変化した時のコールバック.
         *
         * @param isOpenCarousel ボタンの表示状態
         */
        void onMoreButtonStateChanged(boolean isOpenCarousel);
    }

    /**
     * ボタンの表示状態設定.
     * @param isOpenCarousel trueで開いた状態
     */
    public void setButtonState(boolean isOpenCarousel) {
        // An unchanged state returns early, so an initial setButtonState(false) leaves the views
        // as the layout defines them.
        if (mIsOpenCarousel == isOpenCarousel) {
            return;
        }
        mIsOpenCarousel = isOpenCarousel;

        // Open shows the up chevron and the close label; closed shows the down chevron and the
        // open label.
        if (isOpenCarousel) {

            mChevronUp.setVisibility(View.VISIBLE);

            ImageView chevronDown = mChevronDown;

            chevronDown.setVisibility(View.GONE);
            TextView text = mText;
            int stringId = R.string.group_card_close;
            text.setText(stringId);
        } else {
            mChevronUp.setVisibility(View.GONE);
            mChevronDown.setVisibility(View.VISIBLE);
            mText.setText(R.string.group_card_open);
        }
    }

    /**
     * リスナ設定.
     *
     * @param listener リスナ
     */
    public void setOnMoreButtonListener(OnMoreButtonListener listener) {
        // Replaces any earlier listener; null stops clicks from being reported.
        mListener = listener;
    }
}
