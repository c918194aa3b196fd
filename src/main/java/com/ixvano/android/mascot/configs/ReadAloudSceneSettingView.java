/*
 * A compound row that inflates a radio button and a title into itself when constructed, so
 * setChecked and setTitle can use those views straight away; it also keeps an integer scene type
 * that callers set and read back but that nothing here displays.
 */
package com.ixvano.android.mascot.configs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.ixvano.android.mascot.R;

public class ReadAloudSceneSettingView extends LinearLayout {
    private static final String CLASS = "";
    private static final boolean DEBUG = false;

    private Context mContext;
    private RadioButton mReadAloudItemButton = null;
    private TextView mTitle = null;
    /**
     * Stays -1 until setSceneType is called.
     */
    private int mSceneType = -1;

    public ReadAloudSceneSettingView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        mContext = context;

        createView();
    }

    private void createView() {
        // Passing this as root attaches the inflated children to this LinearLayout and returns it,
        // so the lookups below search this view's own tree.
        final View view = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.config_notification_read_aloud_scene_view, this);

        mReadAloudItemButton = view.findViewById(R.id.radio_read_aloud_scene);
        mTitle = view.findViewById(R.id.radio_read_aloud_scene_name);
    }

    public int getSceneType() {
        return mSceneType;
    }

    public void setChecked(final boolean checked) {
        mReadAloudItemButton.setChecked(checked);
    }

    public void setSceneType(final int type) {
        mSceneType = type;
    }

    public void setTitle(final String title) {
        mTitle.setText(title);
    }
}
