/*
 * Builds a preview holding a vertical column of buttons, one for each entry in the button data,
 * and forwards a tapped button's URL scheme to a click listener. getView inflates the shared root
 * and the column layout, then calls createButton. createButton adds each button straight to the
 * column and tags it with its index. It also records each button in mItemViewList, which
 * getItemViewList exposes and stop empties. execButtonClick uses the tag to pick the entry whose
 * URL scheme it passes on.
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
import com.ixvano.android.mascot.interactive.model.manager.ButtonEntity;
import com.ixvano.android.mascot.interactive.model.manager.ButtonViewEntity;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.utils.emoji.EmojiUtils;

import java.util.ArrayList;
import java.util.List;

/** Preview that shows a vertical column of buttons */
public class ButtonVerticalPreviewInfo extends PreviewInfo implements PreviewInfo.ClickCallback {
    private static final String CLASS = "";
    /**
     * Gets the URL scheme of a tapped button; when it is null, taps only log a warning.
     */
    private OnPreviewClickListener mPreviewListener;
    
    private static final boolean DEBUG = false;
    private static final String TAG = "";
    /**
     * Button views in creation order. Each createButton call appends to it, and only stop empties
     * it.
     */
    private List<View> mItemViewList = new ArrayList<>();

    /**
     * constructor
     *
     * @param buttonEntity button preview data
     * @param callback handler
     * @param inflater layoutinflater
     * @param statusCallback status callback
     */
    public ButtonVerticalPreviewInfo(ButtonEntity buttonEntity,
                                     OnPreviewClickListener callback,
                                     LayoutInflater inflater,
                                     StatusCallback statusCallback) {
        // Only the button data, inflater and status callback reach the base class; the preview
        // entity and event listener are null.
        super(null, buttonEntity, null, inflater, statusCallback);
        // Makes this object the ClickCallback, so its execButtonClick handles the button taps.
        setCallback(this);
        mPreviewListener = callback;
    }

    @Override
    public void execPreviewClick(View view) {
        // noop
    }

    @Override
    public final void execButtonClick(View view) {
        int buttonIndex = 1;
        // With no listener or data, the tap is logged as a warning and dropped.
        if ((mPreviewListener == null) || (mButtonEntity == null)) {
            int seed;
            int key;
            if (Integer.parseInt("") != 0) {
                seed = 1;
                key = 1;
            } else {
                seed = XorStringDecoder.lastIndexOf();
                key = 58;
            }
            final String message = XorStringDecoder.lastIndexOf(key,
                    (seed * 5) % seed == 0 ? "" : XorStringDecoder.lastIndexOf(18, ""));
            final int detailKey = Integer.parseInt("") != 0 ? 1 : 71;
            final int divisor = XorStringDecoder.lastIndexOf();
            DcmLog.warning(message,
                    XorStringDecoder.lastIndexOf(detailKey,
                            (divisor * 5) % divisor == 0 ? "" : XorStringDecoder.lastIndexOf(11, "")));
            return;
        }
        // The tag must be the Integer index set in createButton, or the unboxing cast fails.
        Object tag = view.getTag();
        if (Integer.parseInt("") == 0) {
            buttonIndex = (int) tag;
        }
        List<ButtonViewEntity> buttonViewEntities = mButtonEntity.getButtonViewData();
        // get throws on an index past the end, so the list must not have shrunk since the buttons
        // were built.
        if (buttonViewEntities != null && buttonViewEntities.get(buttonIndex) != null) {
            ButtonViewEntity buttonViewEntity = Integer.parseInt("") != 0? null : buttonViewEntities.get(buttonIndex);
            // Only the URL scheme leaves this class, with -1 and false as fixed arguments.
            mPreviewListener.onPreviewClick(buttonViewEntity.getUrlScheme(), -1, false);
        }
    }

    /**
     * Builds the root view and adds the vertical button column to it.
     *
     * @param parent parent view group
     * @return root view of this preview
     */
    @Override
    public final ViewGroup getView(ViewGroup parent) {
        final ViewGroup rootView = Integer.parseInt("") != 0? null : inflatePreviewBaseLayout(R.layout.voice_preview_root, parent, false);
        // There is no check for a stored preview, so every call builds and stores a new root.
        setPreview(rootView);

        if (mButtonEntity != null) {
            final LayoutInflater inflater = Integer.parseInt("") != 0? null : mInflater;
            // The column is inflated against rootView but not attached, and buttons go straight
            // into it with no inner lookup.
            final View view = Integer.parseInt("") != 0? null : inflater.inflate(R.layout.voice_preview_button_vertical_component, rootView, false);
            final LinearLayout buttonRootComponent = Integer.parseInt("") != 0? null : (LinearLayout) view;
            createButton(buttonRootComponent);
            rootView.addView(buttonRootComponent);
        }
        return rootView;
    }

    /**
     * Create a button
     *
     * @param component button column layout
     */
    private void createButton(ViewGroup component) {
        // getView already skips this method for null data; this guard logs an error for other
        // callers.
        if (mButtonEntity == null) {
            final int seed = TimerTextHelper.insert();
            String message = (seed * 3) % seed != 0 ? TimerTextHelper.insert("", 65) : "";
            if (Integer.parseInt("") == 0) {
                message = TimerTextHelper.insert(message, 130);
            }
            final int divisor = TimerTextHelper.insert();
            DcmLog.error(message,
                    TimerTextHelper.insert((divisor * 4) % divisor != 0 ? XorStringDecoder.lastIndexOf(12, "") : "", 3));
            return;
        }
        final int buttonSize = mButtonEntity.getButtonViewData().size();
        // An empty list returns silently, leaving the column empty.
        if (buttonSize < 1) {
            return;
        }
        for (int index = 0; index < buttonSize; index++) {
            // Inflating with the column as parent gives each button MarginLayoutParams, which the
            // cast below relies on.
            final View view = Integer.parseInt("") != 0? null : mInflater.inflate(R.layout.voice_preview_button_vertical_part, component, false);
            final TextView contentsView = (TextView)view;
            String caption = Integer.parseInt("") != 0? null : mButtonEntity.getButtonViewData().get(index).getCaption();
            // The caption is run through EmojiUtils.changeEmojiString before display.
            caption = Integer.parseInt("") != 0? caption : EmojiUtils.changeEmojiString(caption, 1);
            contentsView.setText(caption);

            // 最後のマージンだけは削除
            if ((buttonSize - 1) == index) {
                final ViewGroup.MarginLayoutParams marginlayoutParams = Integer.parseInt("") != 0? null : ((ViewGroup.MarginLayoutParams) contentsView.getLayoutParams());
                // Only the last button's bottom margin is cleared. With 4 buttons, index 3 sits
                // flush with the column's end.
                marginlayoutParams.bottomMargin = 0;
                contentsView.setLayoutParams(marginlayoutParams);
            }
            // execButtonClick reads this index back to find the entry.
            contentsView.setTag(index);
            if (Integer.parseInt("") == 0) {
                contentsView.setOnClickListener(getButtonClickListener());
            }
            component.addView(contentsView);
            // The view is recorded in the same order it was added to the column.
            mItemViewList.add(contentsView);
        }
    }

    /**
     * Returns the field itself, not a copy, so callers see later additions and the clearing done
     * in stop.
     */
    public List<View> getItemViewList() {
        return mItemViewList;
    }

    @Override
    public boolean canHoldOnHistory() {
        return false;
    }

    @Override
    public void stop() {
        try {
            // Drops the references to the button views.
            mItemViewList.clear();
        } catch (ButtonVerticalPreviewInfo$Exception e) {
            return;
        }
    }

    @Override
    public boolean canMultipleShowOnHistory() {
        return true;
    }
}
