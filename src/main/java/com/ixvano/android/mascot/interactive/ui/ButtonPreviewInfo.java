/*
 * Builds a preview holding one horizontal, scrollable row of buttons, one for each entry in the
 * button data, and forwards a tapped button's URL scheme to a click listener. getView inflates the
 * shared root layout and stores it with setPreview. It then inflates the scroll view, hands it to
 * the base class with setButtonView, and calls createButton to fill the row. createButton tags
 * each button with its list index and gives every button the same click listener. execButtonClick
 * reads that tag back to pick the matching entry.
 */
package com.ixvano.android.mascot.interactive.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvano.android.mascot.DcmLog;
import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.model.manager.ButtonEntity;
import com.ixvano.android.mascot.interactive.model.manager.ButtonViewEntity;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.utils.emoji.EmojiUtils;

import java.util.List;

/** Preview that shows a horizontal row of buttons */
public class ButtonPreviewInfo extends PreviewInfo implements PreviewInfo.ClickCallback {

    /**
     * Receives the URL scheme of a tapped button; when it is null, taps only log a warning and do
     * nothing else.
     */
    private OnPreviewClickListener mPreviewListener;

    private static final boolean UI_LOG = false;
    private static final String TAG = "";

    /**
     * constructor
     *
     * @param buttonEntity button preview data
     * @param callback handler
     * @param inflater layoutinflater
     * @param statusCallback status callback
     */
    public ButtonPreviewInfo(ButtonEntity buttonEntity,
                             OnPreviewClickListener callback,
                             LayoutInflater inflater,
                             StatusCallback statusCallback) {
        // Only the button data, inflater and status callback go to the base class; the preview
        // entity and event listener slots are left null.
        super(null, buttonEntity, null, inflater, statusCallback);
        // Registers this object as the base class's ClickCallback, so its execPreviewClick and
        // execButtonClick overrides are the handlers for this preview.
        setCallback(this);
        mPreviewListener = callback;
    }

    /**
     * Taps on the preview body are ignored; only the buttons act.
     */
    @Override
    public void execPreviewClick(View view) {
        // noop
    }

    @Override
    public final void execButtonClick(View view) {
        int buttonIndex = 1;
        // Without a listener or button data there is nowhere to send the tap, so it logs a warning
        // and returns.
        if ((mPreviewListener == null) || (mButtonEntity == null)) {
            final int seed = TimerTextHelper.insert();
            String message = (seed * 4) % seed != 0 ? XorStringDecoder.lastIndexOf(20, "") : "";
            if (Integer.parseInt("") == 0) {
                message = TimerTextHelper.insert(message, 2805);
            }
            final int divisor = TimerTextHelper.insert();
            DcmLog.warning(message,
                    TimerTextHelper.insert((divisor * 3) % divisor != 0 ? XorStringDecoder.lastIndexOf(19, "") : "", 12));
            return;
        }
        // The tag is the Integer index set in createButton; the unboxing cast fails if the view
        // carries no tag or a tag of another type.
        Object tag = view.getTag();
        if (Integer.parseInt("") == 0) {
            buttonIndex = (int) tag;
        }
        List<ButtonViewEntity> buttonViewEntities = mButtonEntity.getButtonViewData();
        // get throws if the index is past the end, so the list must still have at least the size
        // it had when the buttons were built.
        if (buttonViewEntities != null && buttonViewEntities.get(buttonIndex) != null) {
            ButtonViewEntity buttonViewEntity = Integer.parseInt("") != 0? null : buttonViewEntities.get(buttonIndex);
            // Only the entry's URL scheme is passed on, together with the fixed arguments -1 and
            // false.
            mPreviewListener.onPreviewClick(buttonViewEntity.getUrlScheme(), -1, false);
        }
    }

    /**
     * Builds the root view and adds the horizontal button row to it.
     *
     * @param parent parent view group
     * @return root view of this preview
     */
    @Override
    public final ViewGroup getView(ViewGroup parent) {
        // base layoutを取得する
        final ViewGroup rootView = Integer.parseInt("") != 0? null : inflatePreviewBaseLayout(R.layout.voice_preview_root, parent, false);
        // Nothing checks for a stored preview first, so each call inflates a new root and replaces
        // the stored one.
        setPreview(rootView);

        // With no button data the bare root is returned and no row is added.
        if (mButtonEntity != null) {
            final LayoutInflater inflater;
            if (Integer.parseInt("") != 0) {
                inflater = null;
            } else {
                setIsFixPreview(false);
                inflater = mInflater;
            }
            // The scroll view is inflated against rootView for its layout params but not attached;
            // it is added below once filled.
            final View buttonComponentView = inflater.inflate(R.layout.voice_preview_button_component, rootView, false);
            final HorizontalScrollView component = Integer.parseInt("") != 0? null : (HorizontalScrollView) buttonComponentView;
            final PreviewInfo previewInfo = Integer.parseInt("") != 0? null : this;
            // The base class is given the scroll view as this preview's button view.
            previewInfo.setButtonView(component);

            createButton(component);
            rootView.addView(component);
        }
        return rootView;
    }
    
    /**
     * Create a button
     * 
     * @param component button row layout
     */
    private void createButton(ViewGroup component) {
        // This assumes getButtonViewData() is not null; only the button data itself was checked in
        // getView.
        final int buttonSize = mButtonEntity.getButtonViewData().size();
        // An empty list logs an error that includes the count, and the row stays empty.
        if (buttonSize < 1) {
            int seed;
            int key;
            if (Integer.parseInt("") != 0) {
                seed = 1;
                key = 1;
            } else {
                seed = XorStringDecoder.lastIndexOf();
                key = 27;
            }
            final String tag = XorStringDecoder.lastIndexOf(key,
                    (seed * 5) % seed != 0 ? TimerTextHelper.insert("", 69) : "");
            final StringBuilder builder = Integer.parseInt("") != 0 ? null : new StringBuilder();
            final int divisor = Integer.parseInt("") != 0 ? 1 : XorStringDecoder.lastIndexOf();
            DcmLog.error(tag, builder.append(XorStringDecoder.lastIndexOf(174,
                    (divisor * 4) % divisor == 0 ? "" : TimerTextHelper.insert("", 83))).append(buttonSize).toString());
            return;
        }
        // A HorizontalScrollView holds a single child, so the buttons go into the inner
        // LinearLayout found by this id.
        final LinearLayout linearLayout = (LinearLayout) component.findViewById(R.id.buttonComponentRootLinearLayout);
        for (int index = 0; index < buttonSize; index++) {
            final TextView contentsView;
            final View view = Integer.parseInt("") != 0? null : mInflater.inflate(R.layout.voice_preview_button_part, linearLayout, false);
            final PreviewInfo previewInfo = this;
            contentsView = (TextView)view;
            String caption = Integer.parseInt("") != 0? null : previewInfo.mButtonEntity.getButtonViewData().get(index).getCaption();
            // Captions pass through EmojiUtils.changeEmojiString before display.
            caption = Integer.parseInt("") != 0? caption : EmojiUtils.changeEmojiString(caption, 1);
            contentsView.setText(caption);
            
            // 最後のマージンだけは削除
            if ((buttonSize - 1) == index) {
                // The cast works because the button was inflated with linearLayout as its parent.
                // With 3 buttons, only index 2 loses its right margin, so the row ends flush.
                final ViewGroup.MarginLayoutParams marginlayoutParams = Integer.parseInt("") != 0? null : ((ViewGroup.MarginLayoutParams) contentsView.getLayoutParams());
                marginlayoutParams.rightMargin = 0;
                contentsView.setLayoutParams(marginlayoutParams);
            }
            // The index stored here is how execButtonClick finds the tapped entry.
            contentsView.setTag(index);
            if (Integer.parseInt("") == 0) {
                contentsView.setOnClickListener(getButtonClickListener());
            }
            linearLayout.addView(contentsView);
        }
    }

    @Override
    public boolean canHoldOnHistory() {
        return false;
    }

    /**
     * Holds no per-view state, so there is nothing to release.
     */
    @Override
    public void stop() {

    }

    @Override
    public boolean canMultipleShowOnHistory() {
        return true;
    }
}
