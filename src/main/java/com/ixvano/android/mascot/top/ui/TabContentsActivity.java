package com.ixvano.android.mascot.top.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.top.ui.tablet.ContentsInfo;
import com.ixvano.android.mascot.utils.device.DeviceUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The main tab screen: hosts {@link TabContentsLayout} (tab pager of web and native card contents,
 * left drawer menu, tutorial and start-up dialogs). It is the last step of the start-up sequence.
 * In tablet mode the non-tab (2) and contents-detail (3) screens are shown here too, stacked in
 * the right pane over the tab contents; the contents type comes with the intent.
 */
public class TabContentsActivity extends UiBaseActivity {

    private static final long FADE_MILLIS = 200L;

    /** Contents shown in tablet mode, keyed by contents type, in showing order (last = front). */
    final LinkedHashMap<Integer, ContentsInfo> mContentsLayoutStack = new LinkedHashMap<>();

    private TabContentsLayout mTabContentsLayout;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_tab_contents;
    }

    @Override
    public boolean isTabcontentActivity() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        mCurrentContentsType = readContentsType(getIntent());
        super.onCreate(savedInstanceState);
        if (DeviceUtils.isTabletMode(this) && mTabContentsLayout != null
                && mTabContentsLayout.getParent() instanceof ViewGroup) {
            mContentsLayoutStack.put(CONTENTS_TYPE_TAB, new ContentsInfo(getIntent(), mTabContentsLayout,
                    (ViewGroup) mTabContentsLayout.getParent(), false));
        }
        if (DeviceUtils.isTabletMode(this) && mCurrentContentsType != CONTENTS_TYPE_TAB) {
            pushContents(getIntent(), mCurrentContentsType);
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        mTabContentsLayout = findViewById(R.id.tab_contents_layout);
        mCurrentContentsLayout = mTabContentsLayout;
    }

    @Override
    public void onNewIntent(Intent intent) {
        int type = readContentsType(intent);
        if (DeviceUtils.isTabletMode(this) && type != CONTENTS_TYPE_TAB) {
            setIntent(intent);
            pushContents(intent, type);
            return;
        }
        super.onNewIntent(intent);
    }

    @Override
    public int getCurrentContentsType() {
        return mCurrentContentsType;
    }

    /** Layout view that shows the given contents type, or null when it is not shown. */
    public View getContentsLayout(int contentsType) {
        if (contentsType == CONTENTS_TYPE_TAB) {
            return mTabContentsLayout;
        }
        ContentsInfo info = mContentsLayoutStack.get(contentsType);
        return info == null ? null : info.getContentsView();
    }

    /** Closes the contents of the given type (tablet right pane); the one below comes back. */
    @Override
    public void finishContents(int contentsType) {
        ContentsInfo info = mContentsLayoutStack.get(contentsType);
        if (info == null) {
            finish();
            return;
        }
        Animation anim = new AlphaAnimation(1.0f, 0f);
        anim.setDuration(FADE_MILLIS);
        anim.setAnimationListener(new ContentsHideListener(this, info, contentsType));
        View view = info.getContentsView();
        view.startAnimation(anim);
    }

    static int readContentsType(Intent intent) {
        return intent == null ? CONTENTS_TYPE_TAB : intent.getIntExtra(EXTRA_KEY_CONTENTS_TYPE, CONTENTS_TYPE_TAB);
    }

    /** Inflates the non-tab or detail contents into the right pane and shows it over the others. */
    void pushContents(Intent intent, int contentsType) {
        ViewGroup container = findViewById(R.id.tablet_right_pane);
        if (container == null) {
            container = findViewById(R.id.contents_over_voice_screen_base);
        }
        if (container == null) {
            return;
        }
        ContentsInfo old = mContentsLayoutStack.remove(contentsType);
        if (old != null) {
            finishContentsCore(contentsType, old, true);
        }
        int layoutId = contentsType == CONTENTS_TYPE_DETAIL ? R.layout.contents_detail_base : R.layout.activity_nontab_contents;
        View root = LayoutInflater.from(this).inflate(layoutId, container, false);
        container.addView(root);
        ContentsInfo info = new ContentsInfo(intent, root, container, contentsType == CONTENTS_TYPE_DETAIL);
        ContentsLayoutBase prev = mCurrentContentsLayout;
        mContentsLayoutStack.put(contentsType, info);
        mCurrentContentsType = contentsType;
        ContentsLayoutBase next = showContentsCore(contentsType, root);
        if (next == null) {
            return;
        }
        mCurrentContentsLayout = next;
        next.setVoiceAgentFragment(mVoiceAgentFragment);
        next.onCreate(this, null);
        next.onStart();
        next.onResume();
        if (prev != null && prev != next) {
            Animation anim = new AlphaAnimation(1.0f, 0f);
            anim.setDuration(FADE_MILLIS);
            anim.setAnimationListener(new PrevContentsHideListener(this, prev, false));
            prev.startAnimation(anim);
        } else {
            hideCurrentContentsCore(false, false);
        }
    }

    /** Finds the contents layout in the given contents view and makes it visible. */
    ContentsLayoutBase showContentsCore(int contentsType, View contentsView) {
        if (contentsView == null) {
            return null;
        }
        ContentsLayoutBase layout;
        if (contentsView instanceof ContentsLayoutBase) {
            layout = (ContentsLayoutBase) contentsView;
        } else {
            int id = contentsType == CONTENTS_TYPE_DETAIL ? R.id.contents_detail_container : R.id.non_tab_content_container;
            if (contentsType == CONTENTS_TYPE_TAB) {
                return mTabContentsLayout;
            }
            layout = contentsView.findViewById(id);
        }
        if (layout != null) {
            contentsView.setVisibility(View.VISIBLE);
        }
        return layout;
    }

    /**
     * Ends the hide of the layout that was in front: the new front layout is shown; when the contents
     * restart, the tab contents reload.
     */
    void hideCurrentContentsCore(boolean animate, boolean isContentsRestart) {
        if (mCurrentContentsLayout == null) {
            return;
        }
        mCurrentContentsLayout.setVisibility(View.VISIBLE);
        if (animate) {
            Animation anim = new AlphaAnimation(0f, 1.0f);
            anim.setDuration(FADE_MILLIS);
            mCurrentContentsLayout.startAnimation(anim);
        }
        if (isContentsRestart && mTabContentsLayout != null) {
            mTabContentsLayout.onRefresh(null);
        }
    }

    /** Removes a stacked contents: its layout gets pause, stop and destroy, and leaves the pane. */
    void finishContentsCore(int contentsType, ContentsInfo info, boolean force) {
        View view = info.getContentsView();
        ContentsLayoutBase layout = null;
        if (view instanceof ContentsLayoutBase) {
            layout = (ContentsLayoutBase) view;
        } else if (view != null) {
            layout = view.findViewById(contentsType == CONTENTS_TYPE_DETAIL
                    ? R.id.contents_detail_container : R.id.non_tab_content_container);
        }
        if (layout != null && layout != mTabContentsLayout) {
            layout.onPause();
            layout.onStop();
            layout.onDestroy();
        }
        info.getContentsContainer().removeView(view);
        if (!force && mContentsLayoutStack.isEmpty()) {
            mCurrentContentsType = CONTENTS_TYPE_TAB;
        }
    }

    /** Brings the front contents above the other panes. */
    void moveContentsLayoutToForeground() {
        if (mCurrentContentsLayout == null) {
            return;
        }
        List<Map.Entry<Integer, ContentsInfo>> list = new ArrayList<>(mContentsLayoutStack.entrySet());
        if (!list.isEmpty()) {
            list.get(list.size() - 1).getValue().getContentsView().bringToFront();
        } else {
            mCurrentContentsLayout.bringToFront();
        }
    }

    /** Whether the screen may show over the lock screen (privacy setting). */
    boolean isShowWhenLockedEnabled() {
        return isShowWhenLockedIfPrivacySettingEnabled();
    }

    void removeShowWhenLocked() {
        setShowWhenLocked(false);
    }
}
