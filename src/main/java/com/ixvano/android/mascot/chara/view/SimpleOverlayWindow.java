/*
 * Manages one view shown as its own window through WindowManager. It tracks whether the view is
 * attached (mShowing) and whether it should stay hidden while keeping its space (mInvisible). The
 * host view and layout params are set before show adds the view. While attached, setHostView is
 * ignored and attribute changes go through updateViewLayout. hide and requestInvisible only change
 * visibility, while dismiss detaches the view.
 */
package com.ixvano.android.mascot.chara.view;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;

import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

public class SimpleOverlayWindow
{
    protected boolean mShowing   = false;
    /**
     * Remembered so show applies INVISIBLE again when the view is re-added; dismiss clears it.
     */
    private boolean mInvisible = false;

    protected Context mContext;
    protected View mHostView;
    /**
     * Owned params object; setters copy into it and never replace it.
     */
    private WindowManager.LayoutParams mWindowParams;
    protected WindowManager mWindowManager;

    public SimpleOverlayWindow(Context context) {
        super();

        mContext       = context;
        mWindowParams  = new WindowManager.LayoutParams();

        int key = TimerTextHelper.insert();
        // The service name comes from TimerTextHelper, and the result is cast to WindowManager, so
        // any other service type would fail here.
        mWindowManager = (WindowManager) mContext.getSystemService( TimerTextHelper.insert( key * 2 % key == 0
                ? "2/),&=" : TimerTextHelper.insert("tqsr t+,g-})wbdgdgy70g:tkj:>focb2:1c", 98), 69 ) );
    }

    public void cancelInvisible() {
        mInvisible = false;
        if( mHostView != null
         && mHostView.getVisibility() == View.INVISIBLE ) {
            mHostView.setVisibility( View.VISIBLE );
        }
    }

    public void dismiss()
    {
        mInvisible = false;
        if( mHostView != null
         && mShowing  != false ) {
            try {
                // On failure the error is logged as a warning and rethrown, and the finally still
                // clears mShowing so a later show adds the view again.
                mWindowManager.removeView(mHostView);
            }
            catch( final RuntimeException e ) {
                int key = TimerTextHelper.insert();
                MascotLog.warning( TimerTextHelper.insert( key * 4 % key != 0
                        ? XorStringDecoder.lastIndexOf(126,
                        "\u001a* bmnp`&Wiek\u007fec\"/~h2wq5ev8kub}hj\u00dc\u00a9-")
                        : "WlkwdlE}i\u007fbniF{}pza9|pivunm% ", 4 ), e );
                throw( e );
            }
            finally
            {
                mShowing = false;
            }
        }
    }

    public final WindowManager.LayoutParams getAttributes()
    {
        // Returns the held object itself, so edits made through it take effect at the next addView
        // or reloadWindow.
        return( mWindowParams );
    }

    public final Context getContext()
    {
        return( mContext );
    }

    public final WindowManager getWindowManager()
    {
        return( mWindowManager );
    }

    public void hide()
    {
        if( mHostView != null ) {
            mHostView.setVisibility( View.GONE );
        }
    }

    public boolean isShowing()
    {
        return( mShowing );
    }

    public boolean isVisible()
    {
        boolean rval = true;
        try {
            // Only GONE counts as not visible: a view made INVISIBLE still reports true, and a
            // missing host view reports false.
            rval = (mHostView != null && mHostView.getVisibility() != View.GONE);
        }
        catch( final OverlayWindowException e ) {
            rval = false;
        }

        return rval;
    }

    public final void reloadWindow()
    {
        // Detaches and re-adds the view with the current params; does nothing when not attached.
        if( mShowing ) {
            mWindowManager.removeView( mHostView );
            mWindowManager.addView( mHostView, mWindowParams );
        }
    }

    public void requestInvisible() {
        mInvisible = true;
        if( mHostView != null
         && mHostView.getVisibility() == View.VISIBLE ) {
            mHostView.setVisibility( View.INVISIBLE );
        }
    }

    public final void setAttributes(final WindowManager.LayoutParams updatedParams)
    {
        mWindowParams.copyFrom( updatedParams );

        if( mShowing ) {
            mWindowManager.updateViewLayout( mHostView  , mWindowParams );
        }
    }

    public final void setHostView(final View hostView)
    {
        try  {
            setHostView( hostView, null );
        }
        catch( final OverlayWindowException e ) {
            ;
        }
    }

    public void show()
    {
        if( mHostView == null ) {
            return;
        }

        final int visibility =
            (mInvisible != false) ? View.INVISIBLE : View.VISIBLE;

        // Visibility is applied even when already attached, so requestInvisible or hide can be
        // undone by show.
        if( mHostView.getVisibility() != visibility ) {
            mHostView.setVisibility( visibility );
        }

        if( mShowing ) {
            return;
        }

        // From API 26 on, without overlay permission the view is not added and mShowing stays
        // false, so a later show tries again.
        if( Build.VERSION.SDK_INT > 25 && !Settings.canDrawOverlays(this.getContext()) ){
            return;
        }

        try {
            mWindowManager.addView( mHostView, mWindowParams );
        }
        catch( final IllegalStateException e ) {
            // If the view is already attached elsewhere, it is removed and added once more; a
            // second failure propagates.
            mWindowManager.removeView( mHostView );
            mWindowManager.addView( mHostView, mWindowParams );
        }

        mShowing = true;
    }

    public final void setHostView(final View hostView, final WindowManager.LayoutParams updatedParams)
    {
        // Ignored while attached, so dismiss always removes the same view that was added.
        if( mShowing ) {
            return;
        }

        mHostView = hostView;

        // Null keeps the current params.
        if (updatedParams != null) {
            mWindowParams.copyFrom(updatedParams);
        }
    }
}
