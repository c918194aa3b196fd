package com.ixvano.android.mascot.top.ui;

import android.view.View;

public final class TabSettingAdapterClickListener implements View.OnClickListener {
    public final int style;

    public final TabSettingAdapter adapter;

    /**
     * Click Listener for the TabSettingAdapter
     *
     * @param adapter  TabSettingAdapter
     * @param styleInt 0: move to hidden, otherwise: move to display
     */
    public TabSettingAdapterClickListener(final TabSettingAdapter adapter,
                                          final int styleInt) {
        style = styleInt;

        this.adapter = adapter;
    }

    /**
     * Handles click events by using the View that was interacted with the user.
     *
     * @param view View
     */
    @Override
    public void onClick(final View view) {
        switch (style) {
            case 0 ->
                    TabSettingAdapter.moveToHidden(adapter, view);

            default ->
                    TabSettingAdapter.moveToDisplay(adapter, view);
        }
    }
}
