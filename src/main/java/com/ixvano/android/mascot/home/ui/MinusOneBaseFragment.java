package com.ixvano.android.mascot.home.ui;

import android.content.Context;
import android.os.SystemClock;

import androidx.fragment.app.Fragment;

import com.ixvano.android.mascot.top.ui.card.ClipManager;

/** Base of the -1 screen fragments: the context to use and the guard against overlapping operations. */
public abstract class MinusOneBaseFragment extends Fragment {

    /** Taps closer together than this are taken as one. */
    private static final long OPERATION_INTERVAL_MILLIS = 500L;

    private long mLastOperationTime;
    private boolean mOperating;

    /** Context of the fragment, or of the app while it is not attached. */
    public Context getContextMinusOneBase() {
        Context context = getContext();
        return context != null ? context : mAppContext;
    }

    private Context mAppContext;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mAppContext = context.getApplicationContext();
    }

    /**
     * Whether another operation is still running (or came too soon), so this one is to be dropped.
     *
     * @param isBlocking true to mark this operation as running until {@link #endOperation()}
     * @param checkInterval true to drop taps that come too soon after the previous one
     * @return true when the operation is to be dropped
     */
    public boolean checkOtherOperation(boolean isBlocking, boolean checkInterval) {
        long now = SystemClock.elapsedRealtime();
        if (mOperating) {
            return true;
        }
        if (checkInterval && now - mLastOperationTime < OPERATION_INTERVAL_MILLIS) {
            return true;
        }
        mLastOperationTime = now;
        mOperating = isBlocking;
        return false;
    }

    /** The blocking operation has ended. */
    public void endOperation() {
        mOperating = false;
    }

    public ClipManager getClipManager() {
        return ClipManager.getInstance();
    }

    /** Shared callback LibraryCallbackAdapter (the pull-to-refresh scroll-up check): true while the child can still scroll up. */
    public static boolean checkCanChildScrollUp(MinusOneBaseFragment fragment,
            androidx.swiperefreshlayout.widget.SwipeRefreshLayout layout, android.view.View child) {
        return child != null && child.canScrollVertically(-1);
    }
}
