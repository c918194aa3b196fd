/*
 * Shows a sheet listing widgets to add, driven by the App036 request status. The status comes from
 * the constructor; onCreateView builds the list, its adapter and the close and retry buttons,
 * registers onCompleteApp036 with a parent MinusOneWidgetCustomizeFragment and draws the status at
 * once. A completion stores the new status and posts a MinusOneWidgetAddRunnable to a main-looper
 * Handler. Retry resets to unacquired and asks the request listener to reload. Closing animates
 * the sheet down and removes the fragment after the same delay.
 */
package com.ixvano.android.mascot.home.widget;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.utils.network.MultipleImageGetter;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Sheet of the widget customize screen that lists the widgets not yet shown (App036 list): a tap
 * adds the widget, then the sheet slides down. Shows progress while the list is being got and a
 * retry button when it failed.
 */
public class MinusOneWidgetAddFragment extends Fragment {

    /** State of the App036 (widget list) request. */
    public enum App036Status {
        /**
         * Not answered yet: showStatus shows the progress view, and retry returns the status here.
         */
        APP_036_UNACQUIRED,
        APP_036_SUCCESS,
        APP_036_ERROR
    }

    /** Told when the App036 request has ended. */
    public interface App036CommunicationListener {
        void onCompleteApp036(App036Status status);
    }

    /** Taps on a widget of the list. */
    public interface WidgetTapListener {
        void onTaped(String url);

        void onLongTaped(String url);
    }

    MinusOneWidgetCustomizeFragment.WidgetAddActionListener mWidgetAddActionListener;
    /**
     * The sheet that the close button slides down; null before onCreateView.
     */
    View mModalView;

    private App036Status mStatus;
    private MinusOneWidgetCustomizeFragment.App036RequestListener mApp036RequestListener;
    /**
     * Kept so the adapter made later in onCreateView can get it.
     */
    private SampleImageState mSampleImageState;
    private MinusOneWidgetAddFragmentAdapter mAdapter;
    private View mProgressView;
    private View mErrorView;
    /**
     * Bound to the main looper, so posted status updates and the delayed close run on the UI
     * thread whichever thread posts them.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public MinusOneWidgetAddFragment() {
        // The no-argument constructor, which Android uses when it recreates a fragment, starts
        // from UNACQUIRED and so shows progress.
        this(App036Status.APP_036_UNACQUIRED);
    }

    public MinusOneWidgetAddFragment(App036Status status) {
        mStatus = status;
    }

    public void setWidgetAddActionListener(MinusOneWidgetCustomizeFragment.WidgetAddActionListener listener) {
        mWidgetAddActionListener = listener;
    }

    public void setApp036RequestListener(MinusOneWidgetCustomizeFragment.App036RequestListener listener) {
        mApp036RequestListener = listener;
    }

    public void setSampleImageState(SampleImageState state) {
        mSampleImageState = state;
        // Before onCreateView there is no adapter; the stored state is handed over there instead.
        if (mAdapter != null) {
            mAdapter.setSampleImageState(state);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.minus_one_widget_add_fragment, container, false);
        mModalView = root.findViewById(R.id.minus_one_widget_add_modal);
        mProgressView = root.findViewById(R.id.minus_one_widget_add_progress);
        mErrorView = root.findViewById(R.id.minus_one_widget_add_error);
        RecyclerView list = root.findViewById(R.id.minus_one_widget_add_list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new MinusOneWidgetAddFragmentAdapter(getContext(), new MinusOneWidgetAddFragmentListener(this), getActivity());
        if (mSampleImageState != null) {
            mAdapter.setSampleImageState(mSampleImageState);
        }
        list.setAdapter(mAdapter);
        root.findViewById(R.id.minus_one_widget_add_close).setOnClickListener(new MinusOneWidgetAddClickListener(this, 0));
        root.findViewById(R.id.minus_one_widget_add_retry).setOnClickListener(new MinusOneWidgetAddClickListener(this, 1));
        Fragment parent = getParentFragment();
        // Completions arrive only when the parent is that fragment; otherwise the status changes
        // only through retry.
        if (parent instanceof MinusOneWidgetCustomizeFragment) {
            ((MinusOneWidgetCustomizeFragment) parent).setApp036CommunicationListener(this::onCompleteApp036);
        }
        // Draws the constructor status at once: for example, SUCCESS hides progress and error and
        // refreshes the list.
        showStatus();
        return root;
    }

    private void onCompleteApp036(App036Status status) {
        // The status is written on the calling thread; the view work is posted.
        mStatus = status;
        mHandler.post(new MinusOneWidgetAddRunnable(this, 0));
    }

    private void showStatus() {
        // There are no views before onCreateView, so the state is drawn there instead; the error
        // view is assumed found whenever the progress view is.
        if (mProgressView == null) {
            return;
        }
        mProgressView.setVisibility(mStatus == App036Status.APP_036_UNACQUIRED ? View.VISIBLE : View.GONE);
        mErrorView.setVisibility(mStatus == App036Status.APP_036_ERROR ? View.VISIBLE : View.GONE);
        // Only SUCCESS rebinds the whole list; progress and error leave its rows as they are.
        if (mStatus == App036Status.APP_036_SUCCESS && mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /** Slides the sheet down and closes it. */
    public void slideDown(View view, int durationMillis) {
        if (view == null) {
            closeSelf();
            return;
        }
        // Moves the view down by its own height, for example from 0 to 600 px for a 600 px sheet.
        TranslateAnimation animation = new TranslateAnimation(0, 0, 0, view.getHeight());
        animation.setDuration(durationMillis);
        view.startAnimation(animation);
        // Posted with the animation's duration, so the removal lands when the slide ends.
        mHandler.postDelayed(new MinusOneWidgetAddRunnable(this, 1), durationMillis);
    }

    private void closeSelf() {
        // The isAdded check skips a second close or a detached fragment; commitAllowingStateLoss
        // avoids the exception a commit after saved state would throw.
        if (isAdded()) {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }

    /** Observer of the sample images of the list. */
    public Observer<MultipleImageGetter.ImageInfo> createObserver() {
        return new Observer<MultipleImageGetter.ImageInfo>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
            }

            @Override
            public void onNext(@NonNull MultipleImageGetter.ImageInfo imageInfo) {
                // Images arriving before onCreateView or without a sample state are dropped.
                if (mAdapter != null && mSampleImageState != null) {
                    mAdapter.updateWidgetCard(mSampleImageState, imageInfo.mUrl, imageInfo.mImage);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        };
    }

    /** Close button. */
    public static void handleViewClick(MinusOneWidgetAddFragment fragment, View view) {
        // The slide lasts 300 ms.
        fragment.slideDown(fragment.mModalView, 300);
    }

    /** Retry button: the widget list is asked for again. */
    public static void handleAlternateViewClick(MinusOneWidgetAddFragment fragment, View view) {
        // Reset first so progress shows at once; without a request listener it stays until a
        // completion arrives.
        fragment.mStatus = App036Status.APP_036_UNACQUIRED;
        fragment.showStatus();
        if (fragment.mApp036RequestListener != null) {
            fragment.mApp036RequestListener.onReload();
        }
    }

    /** The App036 state changed: the sheet shows it. */
    public static void runPendingTask(MinusOneWidgetAddFragment fragment) {
        fragment.showStatus();
    }

    /** End of the slide-down. */
    public static void runAlternateTask(MinusOneWidgetAddFragment fragment) {
        fragment.closeSelf();
    }
}
