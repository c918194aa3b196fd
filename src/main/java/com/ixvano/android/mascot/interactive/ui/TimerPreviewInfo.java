/*
 * Shows a timer as a preview card. The constructor picks a TimerEntity from the preview data, and
 * getView inflates the card once with minute and second text plus clear, start and stop buttons.
 * Each click is passed to an OnClickTimerViewListener that the caller sets. The shown time and the
 * counting flag are kept in fields, so updateTimer and updateCountingState may run before the card
 * exists, and getView applies both when it builds it. stop resets the time to zero and drops the
 * listener, after which clicks reach no one.
 */
package com.ixvano.android.mascot.interactive.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvano.android.mascot.DcmLog;
import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.model.manager.ButtonEntity;
import com.ixvano.android.mascot.interactive.model.manager.PreviewEntity;
import com.ixvano.android.mascot.interactive.model.manager.TimerEntity;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.utils.timer.TimerUtils;

import java.util.Iterator;

public class TimerPreviewInfo extends PreviewInfo implements View.OnClickListener {
    /**
     * Null when the preview data is absent or empty; getView then logs an error and returns null
     * instead of a view.
     */
    private TimerEntity mTimerEntity = null;

    private Context mContext;
    private TextView mMinuteTimerTextView = null;
    private TextView mSecondTimerTextView = null;
    private OnClickTimerViewListener mOnClickTimerViewListener = null;
    private View mStartButton = null;
    private View mStopButton = null;
    /**
     * Last time passed to updateTimer, in milliseconds; it is shown again whenever getView builds
     * the text views.
     */
    private long mCurrentDisplayTime = 0;
    /**
     * True while counting, which shows the stop button and hides the start button.
     */
    private boolean mIsCounting = false;

    public interface OnClickTimerViewListener {
        void onClickTimerTextView();

        void onClickClearButton();

        void onClickStartButton();

        void onClickStopButton();
    }

    public TimerPreviewInfo(PreviewEntity previewEntity, ButtonEntity buttonEntity, UIViewControl.UIEventListener callback, LayoutInflater inflater, PreviewInfo.StatusCallback statusCallback) {
        super(previewEntity, buttonEntity, callback, inflater, statusCallback);
        //PreviewDataの先頭に設定された情報を取得します。
        if (previewEntity != null) {
            if (previewEntity.getPreviewData() != null) {
                // Only one entry is read: the loop breaks after the first key the map's iterator
                // yields, so the chosen entity follows the map's iteration order. A value that is
                // not a TimerEntity fails the cast with ClassCastException.
                Iterator<Integer> iterator = previewEntity.getPreviewData().keySet().iterator();
                while (iterator.hasNext()) {
                    Integer key = iterator.next();
                    mTimerEntity = (TimerEntity) previewEntity.getPreviewData().get(key);
                    break;
                }
            }
        }
    }

    @Override
    public boolean canHoldOnHistory() {
        return true;
    }

    @Override
    public boolean canMultipleShowOnHistory() {
        return false;
    }

    public TimerEntity getTimerEntity() {
        return mTimerEntity;
    }

    @Override
    public ViewGroup getView(ViewGroup parent) {
        // Stored before the null check because updateTimer needs this context to format the time
        // text.
        mContext = parent.getContext();
        if (mTimerEntity == null) {
            int key = TimerTextHelper.insert();
            final String CLASS = TimerTextHelper.insert(key * 4 % key == 0 ? "" : XorStringDecoder.lastIndexOf(18, ""), 1785);
            key = TimerTextHelper.insert();
            final String METHOD = TimerTextHelper.insert(key * 4 % key == 0 ? "" : XorStringDecoder.lastIndexOf(9, ""), 75);
            // Logs an error under a class and method tag, and no view is built when there is no
            // timer entity.
            DcmLog.error(CLASS, METHOD);
            return null;
        }

        ViewGroup previewContainer = getPreview();

        // A card built by an earlier call is returned as is, without re-applying the stored time
        // or counting state to it.
        if (previewContainer != null) {
            return previewContainer;
        }

        //Rootを生成します。
        ViewGroup previewRoot = inflatePreviewBaseLayout(R.layout.voice_preview_root, parent, false);
        //Backgroundを設定します。
        previewRoot.setBackgroundResource(R.drawable.voice_preview_common_background);
        //Previewを設定します。
        setPreview(previewRoot);

        //1列を生成。
        View v = mInflater.inflate(R.layout.voice_preview_timer_component, previewRoot, false);

        ViewGroup parentView = (ViewGroup) v;
        //Labelを設定します。
        mMinuteTimerTextView = (TextView) parentView.findViewById(R.id.minutesTimeText);
        mSecondTimerTextView = (TextView) parentView.findViewById(R.id.secondsTimeText);
        // Shows the stored time, which is zero unless updateTimer ran before the view existed.
        updateTimer(mCurrentDisplayTime);
        View timerTextViewContainer = parentView.findViewById(R.id.timeTextContainer);
        // Tapping anywhere in the time container, not just the digits, reports
        // onClickTimerTextView.
        timerTextViewContainer.setOnClickListener(this);
        previewRoot.addView(v);
        setLastComponent(v);
        //最後のLineを削除
        removeLastLine();

        //Buttonを設定
        View clearButton = parentView.findViewById(R.id.clearButton);
        clearButton.setOnClickListener(this);
        mStartButton = parentView.findViewById(R.id.startButton);
        mStartButton.setOnClickListener(this);
        mStopButton = parentView.findViewById(R.id.stopButton);
        mStopButton.setOnClickListener(this);
        // カウント中か否かに応じてボタンの表示を切り替える
        switchButtonVisibility(mIsCounting);
        return previewRoot;
    }

    @Override
    public void onClick(View v) {
        try {
            // Clicks are ignored while the superclass marks the view as not clickable.
            if (!mIsViewClickable) {
                return;
            }
            // Dispatches by view id to the matching listener method. The null checks matter
            // because stop clears the listener while the views keep this object as their click
            // handler.
            switch (v.getId()) {
                case R.id.stopButton:
                    if (mOnClickTimerViewListener != null) {
                        mOnClickTimerViewListener.onClickStopButton();
                    }
                    break;
                case R.id.startButton:
                    if (mOnClickTimerViewListener != null) {
                        mOnClickTimerViewListener.onClickStartButton();
                    }
                    break;
                case R.id.clearButton:
                    if (mOnClickTimerViewListener != null) {
                        mOnClickTimerViewListener.onClickClearButton();
                    }
                    break;
                case R.id.timeTextContainer:
                    if (mOnClickTimerViewListener != null) {
                        mOnClickTimerViewListener.onClickTimerTextView();
                    }
                    break;
            }
        } catch (TimerPreviewNullPointerException e) {
        }
    }

    public void setOnClickTimerViewListener(OnClickTimerViewListener listener) {
        try {
            mOnClickTimerViewListener = listener;
        } catch (TimerPreviewNullPointerException e) {
        }
    }

    public void updateCountingState(boolean isActive) {
        try {
            mIsCounting = isActive;
            switchButtonVisibility(isActive);
        } catch (TimerPreviewNullPointerException e) {
        }
    }

    public void updateTimer(long milliTime) {
        // The value is stored even when the text views are null, so a later getView shows it. The
        // true call fills the minute view and the false call fills the second view, both from the
        // same millisecond value.
        mCurrentDisplayTime = milliTime;
        if (mMinuteTimerTextView != null && mSecondTimerTextView != null) {
            mMinuteTimerTextView.setText(TimerUtils.formatMillsTimeToTimerText(mContext, mCurrentDisplayTime, true));
            mSecondTimerTextView.setText(TimerUtils.formatMillsTimeToTimerText(mContext, mCurrentDisplayTime, false));
        }
    }

    @Override
    public void stop() {
        try {
            // Leaves the text views, the counting flag and the button states as they are; only the
            // stored time and the listener are reset.
            mCurrentDisplayTime = 0;
            mOnClickTimerViewListener = null;
        } catch (TimerPreviewNullPointerException e) {
        }
    }

    private void switchButtonVisibility(boolean showStopButton) {
        if (mStartButton != null && mStopButton != null) {
            // Exactly one of start and stop is visible at a time, and GONE also frees that
            // button's layout space.
            if (showStopButton) {
                mStartButton.setVisibility(View.GONE);
                mStopButton.setVisibility(View.VISIBLE);
            } else {
                mStartButton.setVisibility(View.VISIBLE);
                mStopButton.setVisibility(View.GONE);
            }
        }
    }
}
