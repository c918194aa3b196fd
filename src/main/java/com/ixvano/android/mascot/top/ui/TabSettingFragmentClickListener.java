/*
 * One click listener class serves both buttons of TabSettingFragment. A style of 0 routes a click
 * to handleCancelClick, and any other value routes it to handleDecideClick, passing along the
 * fragment and the clicked view.
 */
package com.ixvano.android.mascot.top.ui;

import android.view.View;

public final class TabSettingFragmentClickListener implements View.OnClickListener {
    public final int style;

    /**
     * Custom event listener for the TabSettingFragment
     */
    public final TabSettingFragment fragment;

    /**
     * Constructor
     *
     * @param fragment TabSettingFragment
     * @param mode     0: cancel click, otherwise: decide click
     */
    public TabSettingFragmentClickListener(final TabSettingFragment fragment,
                                           final int mode) {
        style = mode;
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View view) {
        switch (style) {
            case 0 ->
                    TabSettingFragment.handleCancelClick(fragment, view);

            // Any nonzero mode, such as 1 or -1, is treated as a decide click.
            default ->
                    TabSettingFragment.handleDecideClick(fragment, view);
        }
    }
}
