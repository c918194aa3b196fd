/*
 * Shows the startup guide: a pager of guide images with a row of page indicators beneath it and an
 * OK button. onCreateView inflates the layout and attaches StartupGuidePagerAdapter, which creates
 * one StartupGuidePagerFragment per entry of sPageImageResources. It also registers
 * StartupGuidePageChangeObserver, which builds one indicator ImageView per page and lights the one
 * for the selected page. The adapter, the page fragments and the indicators all take their count
 * from sPageImageResources, so they stay in step. onAttach(Context) must run before onCreateView,
 * because onCreateView reads the window through the activity stored there.
 */
package com.ixvano.android.mascot.startup.ui;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.analytics.AnalyticsEnum;
import com.ixvano.android.mascot.analytics.StatisticsLog;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;

/**
 *  前面紹介用画面を保持するフラグメント
 *
 */
public final class StartupGuideFragment extends BaseStartupFragment {
    private static final String CLASS_NAME = "";
    /**
     * Margin in pixels, applied on all four sides of each indicator image.
     */
    private static final int MARGIN_VALUE = 20;
    /**
     * Page backgrounds indexed by pager position; its length sets both the adapter page count and
     * the number of indicators, so adding an entry adds a page and an indicator together.
     */
    private static final int sPageImageResources[];
    private static final int sPageIndicatorImageResources[];
    static {
        sPageImageResources = new int [] {
                R.drawable.img_co_i_2,
                R.drawable.img_co_i_2b,
                R.drawable.img_co_i_2c
        };
        // Index 0 is the unselected indicator image and index 1 the selected one; createImageView
        // and onPageSelected depend on this order.
        sPageIndicatorImageResources = new int []{
                R.drawable.startup_guide_indicator_off,
                R.drawable.startup_guide_indicator_on
        };
    }
    private ViewGroup mRootView;
    /**
     * Set in onAttach(Context) and cleared in onDetach; onCreateView dereferences it, so it is
     * only usable between those two calls.
     */
    private Activity mActivity;

    /**
     * 紹介画面ページで使われる Fragment のアダプタ
     *
     */
    public static class StartupGuidePagerAdapter extends FragmentPagerAdapter {
        /**
         * コンストラクタ
         *
         * @param fm getChildFragmentManager()を使う
         */
        public StartupGuidePagerAdapter(@NonNull final FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return sPageImageResources.length;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when it holds no fragment for the position, so
            // each call builds a fresh page carrying its position.
            return StartupGuidePagerFragment.newInstance(position);
        }
    }

    /**
     * 紹介画面ページで使われる Fragment
     *
     */
    public static class StartupGuidePagerFragment extends Fragment {
        private static final String TAG_ID = "";

        @NonNull
        public static Fragment newInstance(int id) {
            final Fragment fragment = new StartupGuidePagerFragment();

            final Bundle bundle = new Bundle();
            // The argument key is computed at runtime from XorStringDecoder, and onCreateView
            // rebuilds its own key the same way. If the two keys differ, getInt falls back to 0
            // and every page shows the first image.
            final int seed = XorStringDecoder.lastIndexOf();
            bundle.putInt(XorStringDecoder.lastIndexOf(-101, seed * 2 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(65, "")), id);
            fragment.setArguments(bundle);

            return fragment;
        }

        @NonNull
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            // Inflated with a null parent, so layout parameters from the pager container are not
            // applied to the page root.
            final View view = inflater.inflate(R.layout.startup_fragment_guide_pager, null);

            // 画像をセットする
            final View image = view.findViewById(R.id.startup_guide_pager_image);

            final int[] pageImageResources = StartupGuideFragment.sPageImageResources;
            final int seed = XorStringDecoder.lastIndexOf();
            // The stored position indexes sPageImageResources directly; getCount keeps positions
            // below the array length, so the lookup cannot go out of bounds.
            image.setBackgroundResource(pageImageResources[getArguments().getInt(XorStringDecoder.lastIndexOf(153, seed * 3 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(42, "")))]);

            return view;
        }
    }

    /**
     * 紹介画面ページ監視用
     *
     */
    public static class StartupGuidePageChangeObserver implements ViewPager.OnPageChangeListener {
        /**
         * One indicator per page, in page order, so onPageSelected can index this array by the
         * pager position.
         */
        private final ImageView[] mImages = new ImageView[sPageImageResources.length];
        private final StartupGuideFragment mParent;

        public StartupGuidePageChangeObserver(@NonNull final Context context,
                                              @NonNull final StartupGuideFragment parent,
                                              @NonNull final LinearLayout pageLayout) {
            mParent = parent;
            for (int i = 0; i < sPageImageResources.length; ++i) {
                // Only the first indicator starts selected, matching the pager's initial page 0.
                mImages[i] = createImageView(context, pageLayout, (i == 0));
            }
        }

        @NonNull
        private ImageView createImageView(@NonNull final Context context,
                                          @NonNull final LinearLayout pageLayout,
                                          final boolean isInitSelect) {
            final ImageView imageView = new ImageView(context);
            imageView.setImageResource(isInitSelect ? sPageIndicatorImageResources[1] : sPageIndicatorImageResources[0]);

            // LinearLayout.LayoutParams is used so that the margins are honoured when the image is
            // added to the LinearLayout holder.
            final ViewGroup.MarginLayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(MARGIN_VALUE, MARGIN_VALUE, MARGIN_VALUE, MARGIN_VALUE);

            pageLayout.addView(imageView, layoutParams);
            return imageView;
        }

        @Override
        public void onPageScrolled(int i, float v, int i2) {
            // none
        }

        @Override
        public void onPageSelected(int i) {
            // Resets every indicator to unselected, then lights only the new page. For example,
            // selecting page 2 leaves indices 0 and 1 off and index 2 on.
            for (ImageView view : mImages) {
                view.setImageResource(sPageIndicatorImageResources[0]);
            }
            mImages[i].setImageResource(sPageIndicatorImageResources[1]);
        }

        @Override
        public void onPageScrollStateChanged(int i) {
            // none
        }
    }

    @NonNull
    public static BaseStartupFragment newInstance(int code) {
        final BaseStartupFragment fragment = new StartupGuideFragment();

        final Bundle bundle = new Bundle();
        final int seed = XorStringDecoder.lastIndexOf();
        // Stores the caller's code in the arguments under a key computed at runtime by
        // XorStringDecoder.
        bundle.putInt(XorStringDecoder.lastIndexOf(103, seed * 4 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(15, "")), code);

        fragment.setArguments(bundle);
        return fragment;
    }

    public StartupGuideFragment() {
        super();
    }

    @Override
    @TargetApi(23)
    public void onAttach(@NonNull final Context context) {
        super.onAttach(context);

        // Assumes the host context is an Activity; any other Context type throws
        // ClassCastException here.
        mActivity = (Activity) context;
    }

    @Override
    public void onAttach(@NonNull final Activity activity) {
        super.onAttach(activity);
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = super.onCreateView(inflater, container, savedInstanceState), root;
        root = inflater.inflate(R.layout.startup_fragment_guide, container, false);

        final LinearLayout pageLayout = root.findViewById(R.id.startup_guide_indicator_holder);

        final ViewPager viewPager = root.findViewById(R.id.startup_guide_viewpager);
        viewPager.setAdapter(new StartupGuidePagerAdapter(getChildFragmentManager()));
        viewPager.addOnPageChangeListener(new StartupGuidePageChangeObserver(getContext(), this, pageLayout));

        // Reads the decor view through mActivity, so onAttach(Context) must already have run.
        mRootView = (ViewGroup) mActivity.getWindow().getDecorView();

        final Button button = root.findViewById(R.id.button_ok);
        // The location and notification permission screens pass the same argument 1 for their OK
        // buttons.
        button.setOnClickListener(new OneShotClickObserver(1));

        // Analyticsイベント送信(DAPP_GUIDANCE)
        StatisticsLog.getInstance(this.getContext()).logEvent(AnalyticsEnum.Event.DAPP_GUIDANCE, null);

        // Analyticsスタートアップイベント送信(SHOW_SCREEN_GUIDE)
        StatisticsLog.getInstance(this.getContext()).logStartUpEvent(this.getContext(), AnalyticsEnum.ShowScreenParam.SHOW_SCREEN_GUIDE);

        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDetach() {
        // Drops the references to the activity and its decor view, so the detached fragment no
        // longer holds them.
        if (mRootView != null) {
            this.mRootView = null;
        }
        if (this.mActivity != null) {
            this.mActivity = null;
        }
        super.onDetach();
    }

    @Override
    public boolean enableTabletCropLayout(Activity activity) {
        return false;
    }

    @Override
    public int getCancelMode() {
        // The guide returns 1 here, while the location and notification permission screens return
        // 3.
        return 1;
    }
}
