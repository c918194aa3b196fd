/*
 * Builds the alarm preview card: a root layout with one row per alarm entry, followed either by a
 * separator and a button bar or by no bottom separator. getView inflates the tree once and caches
 * it with setPreview, so later calls return the same views. Each row's tag is its key in the
 * preview data map, and each button's tag is treated as an index into the button view list.
 * execPreviewClick and execButtonClick read these tags back: a row tap goes to the UIEventListener
 * with the alarm key, and a button tap sends the button's URL scheme to the
 * OnPreviewClickListener.
 */
package com.ixvano.android.mascot.interactive.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvano.android.mascot.DcmLog;
import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.model.manager.AlarmClockEntity;
import com.ixvano.android.mascot.interactive.model.manager.ButtonEntity;
import com.ixvano.android.mascot.interactive.model.manager.ButtonViewEntity;
import com.ixvano.android.mascot.interactive.model.manager.PreviewEntity;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

import java.util.Iterator;
import java.util.List;

/**
 * Alarm preview info.
 */
public class AlarmPreviewInfo extends PreviewInfo implements PreviewInfo.ClickCallback {

    private static final String TAG = "";
    protected static final String CLASS = "";
    private static final boolean UI_LOG = false;

    /**
     * Receives the URL scheme of a tapped button; when it is null, execButtonClick only logs a
     * warning.
     */
    private PreviewInfo.OnPreviewClickListener mPreviewListener;

    public AlarmPreviewInfo(PreviewEntity previewEntity, ButtonEntity buttonEntity,
                     UIViewControl.UIEventListener listener, OnPreviewClickListener previewListener, LayoutInflater inflater,
                     PreviewInfo.StatusCallback statusCallback) {
        super(previewEntity, buttonEntity, listener, inflater, statusCallback);
        // Registers this instance as the ClickCallback, whose methods this class implements as
        // execPreviewClick and execButtonClick.
        setCallback(this);
        mPreviewListener = previewListener;
    }

    /**
     * Adds one inflated row to parent for each entry of the preview data map, in the map's key
     * iteration order; a missing entity or map only logs an error and adds no rows.
     */
    private void createAlarmView(ViewGroup parent) {
        if (mPreviewEntity == null || mPreviewEntity.getPreviewData() == null) {
            int seed;
            int tagKey;
            if (Integer.parseInt("") != 0) {
                seed = 1;
                tagKey = 1;
            } else {
                seed = XorStringDecoder.seed();
                tagKey = 6;
            }
            String tag = XorStringDecoder.decode(tagKey, (seed * 2 % seed == 0) ? "" : XorStringDecoder.decode(34, ""));
            int messageKey = Integer.parseInt("") != 0 ? 1 : 141;
            int seed2 = XorStringDecoder.seed();
            DcmLog.error(tag, XorStringDecoder.decode(messageKey, (seed2 * 4 % seed2 == 0) ? "" : XorStringDecoder.decode(39, "")));
            return;
        }
        Iterator<Integer> iterator = null;
        if (Integer.parseInt("") == 0) {
            iterator = mPreviewEntity.getPreviewData().keySet().iterator();
        }
        while (iterator.hasNext()) {
            Object nextKey = iterator.next();
            Integer key = null;
            PreviewInfo info = null;
            if (Integer.parseInt("") == 0) {
                key = (Integer) nextKey;
                info = this;
            }
            Object object = info.mPreviewEntity.getPreviewData().get(key);
            AlarmClockEntity alarmEntity = null;
            LayoutInflater layoutInflater = null;
            if (Integer.parseInt("") == 0) {
                // Every value in the map must be an AlarmClockEntity; any other type fails this
                // cast.
                alarmEntity = (AlarmClockEntity) object;
                layoutInflater = this.mInflater;
            }
            View inflate = null;
            if (Integer.parseInt("") == 0) {
                inflate = layoutInflater.inflate(R.layout.voice_preview_alarm_component, parent, false);
            }
            ViewGroup root = (ViewGroup) inflate;
            String time = alarmEntity.getViewTime();
            String title = alarmEntity.getViewTitle();
            TextView tv = null;
            // With a title, the combined time-and-title view alarmComponentTimeTitleTextView is
            // used; without one, alarmComponentTimeTextView shows the time alone.
            if (title != null) {
                View titleView = root.findViewById(R.id.alarmComponentTimeTitleTextView);
                StringBuilder time2 = null;
                if (Integer.parseInt("") == 0) {
                    tv = (TextView) titleView;
                    time2 = new StringBuilder();
                }
                time2.append(time);
                time = androidx.activity.result.b.m(time2, System.lineSeparator(), title);
            } else {
                tv = (TextView) root.findViewById(R.id.alarmComponentTimeTextView);
            }
            tv.setText(time);
            if (Integer.parseInt("") == 0) {
                // 0 is View.VISIBLE, so the chosen text view is shown.
                tv.setVisibility(0);
            }
            // The map key stored here is what execPreviewClick passes on as the alarm id; for
            // example, a row built from key 7 reports 7 when tapped.
            root.setTag(key);
            if (Integer.parseInt("") == 0) {
                root.setOnClickListener(getPreviewClickListener());
            }
            parent.addView(root);
            // Each row replaces the previous one, so after the loop the last added row is the
            // recorded last component.
            setLastComponent(root);
        }
    }

    /**
     * Inflates the horizontal separator placed above the button bar and records it with
     * setLastLine, so changeBottomLayout can remove it later.
     */
    private void createLineView(ViewGroup parent) {
        LayoutInflater inflater = this.mInflater;
        View line = null;
        if (Integer.parseInt("") == 0) {
            line = inflater.inflate(R.layout.voice_preview_hr, parent, false);
        }
        parent.addView(line);
        setLastLine(line);
    }

    @Override
    public boolean canHoldOnHistory() {
        // Whether the card stays in history depends on the superclass's fixed-preview flag.
        return getIsFixPreview();
    }

    @Override
    public boolean canMultipleShowOnHistory() {
        // Several alarm cards may appear in history at once.
        return true;
    }

    @Override
    public void changeBottomLayout() {
        try {
            // The view is removed only when both the preview and the recorded last line exist;
            // clearing its animation first stops a running animation before the view is detached.
            if (mPreview != null && this.mLastLine != null) {
                this.mLastLine.clearAnimation();
                mPreview.removeView(this.mLastLine);
            }
        } catch (AlarmPreviewInfo$NullPointerException nullPointerException) {
        }
    }

    @Override
    public final void execButtonClick(View v) {
        // Without a listener or button data the tap cannot be forwarded, so only a warning is
        // logged.
        if (mPreviewListener == null || mButtonEntity == null) {
            int seed = TimerTextHelper.seed();
            String tag = seed * 2 % seed == 0 ? "" : TimerTextHelper.decode("", 52);
            if (Integer.parseInt("") == 0) {
                tag = TimerTextHelper.decode(tag, 44);
            }
            int seed2 = TimerTextHelper.seed();
            DcmLog.warning(tag, TimerTextHelper.decode(seed2 * 4 % seed2 != 0 ? TimerTextHelper.decode("", 115) : "", -23));
        } else {
            Object tag = v.getTag();
            // The clicked view's tag must be an Integer index into the button view list; for
            // example, tag 2 selects the third ButtonViewEntity. An index outside the list makes
            // get throw.
            int index = Integer.parseInt("") != 0 ? 1 : ((Integer) tag).intValue();
            List<ButtonViewEntity> buttonViewEntity = mButtonEntity.getButtonViewData();
            if (buttonViewEntity != null) {
                if (buttonViewEntity.get(index) != null) {
                    // The button's URL scheme is forwarded with -1 and false as the remaining
                    // arguments.
                    mPreviewListener.onPreviewClick(((Integer.parseInt("") != 0 ? null : buttonViewEntity.get(index)).getUrlScheme()), -1, false);
                }
            }
        }
    }

    @Override
    public void stop() {
        // UI not change.
    }

    /**
     * Forwards a row tap to the UIEventListener with the row's tag as the alarm id, together with
     * the whole preview entity; when the listener or the entity is missing, it logs a warning.
     */
    @Override
    public void execPreviewClick(View v) {
        try {
            if (this.mListener != null) {
                if (mPreviewEntity != null) {
                    Object tag = v.getTag();
                    Integer alarmId = Integer.parseInt("") != 0 ? null : (Integer) tag;
                    this.mListener.onPreviewTouched(alarmId, mPreviewEntity);
                    return;
                }
            }
            int seed = TimerTextHelper.seed();
            String logTag = seed * 2 % seed == 0 ? "" : XorStringDecoder.decode(117, "");
            if (Integer.parseInt("") == 0) {
                logTag = TimerTextHelper.decode(logTag, 138);
            }
            int seed2 = TimerTextHelper.seed();
            DcmLog.warning(logTag, TimerTextHelper.decode(seed2 * 5 % seed2 == 0 ? "" : XorStringDecoder.decode(53, ""), 5));
        } catch (AlarmPreviewInfo$NullPointerException nullPointerException) {
        }
    }

    @Override
    public final ViewGroup getView(ViewGroup parent) {
        // Without preview data there is nothing to show, so it logs an error and returns null
        // instead of a view.
        if (this.mPreviewEntity == null) {
            int seed;
            int tagKey;
            if (Integer.parseInt("") != 0) {
                seed = 1;
                tagKey = 1;
            } else {
                seed = XorStringDecoder.seed();
                tagKey = 49;
            }
            String tag = XorStringDecoder.decode(tagKey, (seed * 3 % seed != 0) ? XorStringDecoder.decode(21, "") : "");
            int messageKey = Integer.parseInt("") != 0 ? 1 : -48;
            int seed2 = XorStringDecoder.seed();
            DcmLog.error(tag, XorStringDecoder.decode(messageKey, (seed2 * 3 % seed2 == 0) ? "" : TimerTextHelper.decode("", 72)));
            return null;
        }
        // Returning the cached tree keeps repeated calls from inflating and appending a second set
        // of rows and buttons.
        ViewGroup base = getPreview();
        if (base != null) {
            return base;
        }
        ViewGroup root = null;
        if (Integer.parseInt("") == 0) {
            root = inflatePreviewBaseLayout(R.layout.voice_preview_root, parent, false);
        }
        // Background
        root.setBackgroundResource(R.drawable.voice_preview_common_background);
        // The root is cached before children are added, so any later getView call returns this
        // same tree.
        setPreview(root);

        if (this.mPreviewEntity != null) {
            createAlarmView(root);
        }
        // Button
        if (mButtonEntity == null) {
            changeBottomLayout();
        } else {
            createLineView(root);
            LayoutInflater inflater = Integer.parseInt("") == 0 ? this.mInflater : null;
            int co = Integer.parseInt("") != 0 ? 1 : R.layout.voice_preview_common_button_component;
            View view = inflater.inflate(co, root, false);
            LinearLayout linearLayout = null;
            if (Integer.parseInt("") == 0) {
                linearLayout = (LinearLayout) view;
            }
            // The button bar is recorded with setButtonView and then filled by
            // PreviewInfo.createButtonView, whose buttons use the click listener from
            // getButtonClickListener.
            setButtonView(linearLayout);
            PreviewInfo.createButtonView(this.mInflater,
                    linearLayout, mButtonEntity, getButtonClickListener());
            root.addView(linearLayout);
        }
        return root;
    }
}
