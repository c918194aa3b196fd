package com.ixvano.android.mascot.top.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.ixvano.android.mascot.R;

/** Shown in place of contents that failed to load; its reconnect button asks to load again. */
public class LoadingErrorView extends FrameLayout {
    /** Told when the user asks to reconnect. */
    public interface ReconnectOnClickListener {
        void onClick();
    }

    protected ReconnectOnClickListener mOnClickListener;

    public LoadingErrorView(Context context) {
        this(context, null);
    }

    public LoadingErrorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingErrorView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public LoadingErrorView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        this(context, attrs, defStyleAttr, defStyleRes, true);
    }

    /** @param inflateDefault false for subclasses that inflate their own layout */
    protected LoadingErrorView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes, boolean inflateDefault) {
        super(context, attrs, defStyleAttr, defStyleRes);
        if (inflateDefault) {
            View root = LayoutInflater.from(context).inflate(R.layout.view_loading_error, this, true);
            View button = root.findViewById(R.id.view_loading_error_btn);
            if (button != null) {
                button.setOnClickListener(v -> onErrorViewClick());
            }
        }
    }

    public void setReconnectOnClickListener(ReconnectOnClickListener listener) {
        mOnClickListener = listener;
    }

    /** The reconnect button was tapped. */
    protected void onErrorViewClick() {
        if (mOnClickListener != null) {
            mOnClickListener.onClick();
        }
    }
}
