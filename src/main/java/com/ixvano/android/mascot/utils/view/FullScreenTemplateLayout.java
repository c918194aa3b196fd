/*
 * Sizes this RelativeLayout's height on tablets. If the real screen height is below the
 * start_version_height dimension, the layout fills its parent; otherwise its height is fixed to
 * that dimension. Every constructor chains to the four-argument one, which posts a first update to
 * the main looper, and onConfigurationChanged repeats the update. On non-tablets only an exit log
 * is written and the inflated height is kept. The hosting context must be an Activity.
 */
package com.ixvano.android.mascot.utils.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.utils.device.DeviceUtils;

public class FullScreenTemplateLayout extends RelativeLayout {
    private static final String CLASS_NAME = "";


    public FullScreenTemplateLayout(Context context) {
        this(context, null);
    }

    public FullScreenTemplateLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public FullScreenTemplateLayout(final Context context, final AttributeSet attributeSet, final int defStyle) {
        this(context, attributeSet, defStyle, 0);
    }

    /**
     * Reached only through the static refreshContentArea, which the constructor's posted runnable
     * calls.
     */
    private void refreshContentAreaNow() {
        updateContentArea();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        try {
            super.onConfigurationChanged(newConfig);
            // Runs after the super call so that a rotation or screen change gets a height computed
            // from the new real screen size.
            updateContentArea();
        } catch (FullScreenTemplateLayout$Exception e) {
        }
    }

    public void updateContentArea() {
        // the decoded value is not used
        XorStringDecoder.lastIndexOf(4, "");

        // The cast throws ClassCastException if the view was built with a context that is not an
        // Activity.
        final Activity activity = (Activity) this.getContext();

        if (activity == null) {
            MascotLog.exit(XorStringDecoder.lastIndexOf(6, ""));
            return;
        }

        if (DeviceUtils.isTabletMode(activity)) {

            /*端末全画面のサイズ*/
            int realDeviceHeight = DeviceUtils.getRealHeightScreen(activity);
            /*minimumScreenSize 端末の最小サイズ*/
            int minimumScreenSize = 0;

            // The view must already carry MarginLayoutParams from its parent, or the cast or the
            // height assignment below fails.
            final RelativeLayout.MarginLayoutParams layoutParams = (RelativeLayout.MarginLayoutParams) this.getLayoutParams();

            // get default size
            minimumScreenSize = getResources().getDimensionPixelSize(R.dimen.start_version_height);

            // For example, a real height of 1200 px against a 1500 px dimension gives
            // MATCH_PARENT, while a real height of 2000 px gives a fixed 1500 px.
            if (realDeviceHeight < minimumScreenSize) {
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            } else {
                layoutParams.height = minimumScreenSize;
            }

            // Reassigning the params makes the new height take effect on the next layout pass.
            this.setLayoutParams(layoutParams);
        } else {
            MascotLog.exit(XorStringDecoder.lastIndexOf(72, ""));
        }
    }

    public FullScreenTemplateLayout(final Context context, final AttributeSet attributeSet, final int defStyleAttr, final int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);

        // Posting defers the first update until after construction instead of running it inside
        // the constructor.
        final Handler handler = new Handler(context.getMainLooper());
        handler.post(() -> refreshContentArea(this));
    }

    public static void refreshContentArea(final FullScreenTemplateLayout fullScreenTemplateLayout) {
        fullScreenTemplateLayout.refreshContentAreaNow();
    }
}
