/*
 * Bundles an Intent with the view that shows its contents, the container that holds that view, and
 * a flag for whether the contents sit over the voice screen. All four values are set by the
 * constructor and have no setters, so callers can only read them afterwards.
 */
package com.ixvano.android.mascot.top.ui.tablet;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

public class ContentsInfo {
    private ViewGroup mContentsContainer;
    private View mContentsView;
    private Intent mIntent;
    private boolean mIsOverVoiceScreen;

    public ContentsInfo(@NonNull Intent intent, @NonNull View contentsView, @NonNull ViewGroup contentsContainer, boolean isOverVoiceScreen)
    {
        this.mIntent = intent;
        this.mContentsView = contentsView;
        this.mContentsContainer = contentsContainer;
        this.mIsOverVoiceScreen = isOverVoiceScreen;
    }

    public ViewGroup getContentsContainer()
    {
        return this.mContentsContainer;
    }

    public View getContentsView()
    {
        return this.mContentsView;
    }

    public Intent getIntent()
    {
        return this.mIntent;
    }

    public boolean isOverVoiceScreen()
    {
        return mIsOverVoiceScreen;
    }
}
