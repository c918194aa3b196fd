/*
 * Builds the sound model choice screen in code. The root is a vertical LinearLayout holding a
 * close-bar row above the choice content, and in tablet mode the content is wrapped in a belt
 * layout. The toolbar gets a title and a menu, and the theme's homeAsUpIndicator drawable is
 * looked up and tinted with the back button color. The close button gets a ViewClickDispatcher,
 * and handleCloseClick, reached through invokeCloseClick or forwardCloseClick, calls closeClick on
 * a TrainingRecommendActivity host. The PDK and UDK training items are wired to onClick, which
 * reports them to a host implementing SoundModelChoiceClickListener, and a screen-show event is
 * logged each time the view is built.
 */
package com.ixvano.android.mascot.configs;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.BlendMode;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.analytics.AnalyticsEnum;
import com.ixvano.android.mascot.analytics.StatisticsLog;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.utils.device.DeviceUtils;

/**
 * サウンドモデル選択画面Fragment
 */
public class TrainingRecommendSoundModelChoiceFragment extends Fragment implements
        View.OnClickListener {
    /**
     * ログ出力用クラス名
     */
    private static final String CLASS_NAME = "";

    /**
     * Set in onCreateView when the host activity implements SoundModelChoiceClickListener;
     * otherwise it stays null and onClick does nothing.
     */
    private SoundModelChoiceClickListener mSoundModelChoiceClickListener = null;

    /**
     * デバッグモードフラグ
     */
    private static final boolean DEBUG = false;

    /**
     * 閉じるボタンのクリック処理を呼び出す
     */
    public static void invokeCloseClick(TrainingRecommendSoundModelChoiceFragment fragment, View view) {
        // Static entry point that lets code holding only the fragment and a view run the private
        // close handling.
        fragment.handleCloseClick(view);
    }

    private void handleCloseClick(View view) {
        final FragmentActivity parentActivity = getActivity();
        // Only a TrainingRecommendActivity host is told about the close; any other host, or a null
        // activity when detached (instanceof is false for null), makes this a no-op.
        if (parentActivity instanceof TrainingRecommendActivity) {
            ((TrainingRecommendActivity) parentActivity).closeClick(view);
        }
    }
    /**
     * ViewのonClickメソッド
     *
     * @param view 押されたView
     */
    @Override
    public void onClick(View view) {
        // Only TrainingRecommendSoundModelChoiceFragment$IOException thrown by the listener is
        // caught and discarded; any other runtime exception propagates to the caller.
        try {
            // Only the PDK and UDK training items reach the listener; other ids are ignored.
            switch (view.getId()) {
                case R.id.pdk_training:
                    if (null != mSoundModelChoiceClickListener) {
                        mSoundModelChoiceClickListener.onClickPdkTraining();
                    }
                    break;
                case R.id.udk_training:
                    if (null != mSoundModelChoiceClickListener) {
                        mSoundModelChoiceClickListener.onClickUdkTraining();
                    }
                    break;
            }
        } catch (TrainingRecommendSoundModelChoiceFragment$IOException e) {
        }
    }

    /**
     * Fragmentクラスの onCreateView メソッドです。
     *
     * @param inflater           Viewオブジェクトの生成に使用
     * @param container          レイアウト設定の参照先コンテナ
     * @param savedInstanceState 状態復帰用Bundleオブジェクト
     * @return Viewオブジェクト
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        final Context parentActivity = getActivity();
        // Without an activity, the superclass view is returned and none of the listener binding,
        // view building or logging below runs.
        if (null == parentActivity) {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        if (parentActivity instanceof SoundModelChoiceClickListener) {
            mSoundModelChoiceClickListener = (SoundModelChoiceClickListener) parentActivity;
        }
        // The root is built in code, and its vertical orientation fixes the order of the rows
        // added to it below.
        LinearLayout parentLayout = new LinearLayout(getContext());
        String clickFlag = "";
        Fragment fragment = null;
        int layoutState;
        if (Integer.parseInt("") != 0) {
            layoutState = 10;
            parentLayout = null;
        } else {
            parentLayout.setOrientation(LinearLayout.VERTICAL);
            layoutState = 2;
        }
        int clickState = 0;

        // Inflated against parentLayout with attachToRoot false so it gets LinearLayout layout
        // params, then added to the root explicitly further down.
        final ViewGroup closeButtonLayout = (ViewGroup) (layoutState != 0
                ? inflater.inflate(R.layout.custom_actionbar_contents_close, parentLayout, false) : null);

        ViewGroup fragmentLayout;

        // On tablets the choice content sits inside base_content of the belt layout, and the belt
        // root becomes the block added to the screen; on phones the choice layout is that block
        // directly.
        if (DeviceUtils.isTabletMode(getContext())) {
            View beltContent = inflater.inflate(R.layout.base_belt_layout, parentLayout, false);
            if (Integer.parseInt("") != 0) {
                fragmentLayout = null;
            } else {
                fragmentLayout = (ViewGroup) beltContent;
                // beltContent is repointed to the inner container that receives the choice layout,
                // while fragmentLayout keeps the belt root.
                beltContent = fragmentLayout.findViewById(R.id.base_content);
            }

            ((ViewGroup) beltContent)
                    .addView(inflater.inflate(R.layout.training_recommend_soundmodel_choice_fragment, parentLayout, false));
        } else {
            fragmentLayout =
                    (ViewGroup) inflater.inflate(R.layout.training_recommend_soundmodel_choice_fragment, parentLayout, false);
        }

        // Adding the close bar before the content places it at the top of the vertical layout.
        parentLayout.addView(closeButtonLayout);
        String nextClickFlag = "";
        int addState;
        String themeFlag;
        if (Integer.parseInt("") != 0) {
            themeFlag = "";
            addState = 13;
        } else {
            parentLayout.addView(fragmentLayout);
            addState = 5;
            themeFlag = "";
        }

        View toolbarView;
        int toolbarState;
        if (addState != 0) {
            // The toolbar is looked up under parentLayout, which finds it only because the close
            // bar was added to it just above.
            toolbarView = parentLayout.findViewById(R.id.toolbar_close);
            themeFlag = "";
            toolbarState = 0;
        } else {
            toolbarState = addState + 13;
            toolbarView = null;
        }
        int menuState = 7;
        int themeState;
        Toolbar toolbar;
        Resources.Theme theme;
        if (Integer.parseInt(themeFlag) != 0) {
            themeState = toolbarState + 7;
            toolbar = null;
            theme = null;
        } else {
            toolbar = (Toolbar) toolbarView;
            // The activity theme resolves the attribute against the AppTheme style requested
            // below.
            theme = parentActivity.getTheme();
            themeState = toolbarState + 2;
            themeFlag = "";
        }

        int themeResId;
        int attrCount;
        int attrState;
        if (themeState != 0) {
            themeFlag = "";
            themeResId = R.style.AppTheme;
            attrCount = 1;
            attrState = 0;
        } else {
            attrState = themeState + 7;
            themeResId = 1;
            attrCount = 0;
        }
        int[] attrs;
        int[] attrValues;
        if (Integer.parseInt(themeFlag) != 0) {
            attrState += 12;
            attrs = null;
            attrValues = null;
        } else {
            attrValues = new int[attrCount];
            attrState += 5;
            themeFlag = "";
            attrs = attrValues;
        }
        if (attrState != 0) {
            // The one requested attribute; its position 0 matches the getResourceId(0, 0) read
            // below.
            attrValues[0] = R.attr.homeAsUpIndicator;
            themeFlag = "";
        }

        TypedArray ta;
        int backIconResId;
        if (Integer.parseInt(themeFlag) != 0) {
            ta = null;
            backIconResId = 1;
        } else {
            ta = theme.obtainStyledAttributes(themeResId, attrs);
            // The second argument 0 is returned when the style gives no resource for
            // homeAsUpIndicator.
            backIconResId = ta.getResourceId(0, 0);
        }
        final int sdkInt = Build.VERSION.SDK_INT;
        Drawable d = getContext().getDrawable(backIconResId);
        if (null != d) {
            // From Android Q the filter is built with BlendMode.SRC_IN; earlier versions use
            // PorterDuff.Mode.SRC_IN, the API available before Q. Both replace the icon's color
            // with action_bar_back_button_color.
            if (sdkInt >= Build.VERSION_CODES.Q) {
                com.google.firebase.messaging.m.m();
                d.setColorFilter(com.google.firebase.messaging.m.d(getContext()
                        .getColor(R.color.action_bar_back_button_color), BlendMode.SRC_IN));
            } else {
                d.setColorFilter(getContext().getColor(R.color.action_bar_back_button_color), PorterDuff.Mode.SRC_IN);
            }
        }
        // The TypedArray is recycled once the resource id is read and must not be used afterwards.
        ta.recycle();

        String menuFlag;
        if (Integer.parseInt("") != 0) {
            menuFlag = "";
        } else {
            // The title is set before the menu is inflated, on the toolbar found in the close bar.
            toolbar.setTitle(R.string.training_recommend_model_title);
            menuState = 9;
            menuFlag = "";
        }
        if (menuState != 0) {
            // メニューをセット
            toolbar.inflateMenu(R.menu.training_recommend_toolbar_menu);
            menuFlag = "";
            menuState = 0;
        } else {
            menuState += 6;
        }

        View closeItem;
        if (Integer.parseInt(menuFlag) != 0) {
            menuState += 10;
            closeItem = null;
        } else {
            // Looked up under parentLayout only after the close bar and its menu are in place.
            closeItem = parentLayout.findViewById(R.id.soundmodel_choice_toolbar_close_button);
            menuState += 11;
            menuFlag = "";
        }
        if (menuState != 0) {
            // Unlike the training items, the close button does not go through onClick; it gets a
            // separate dispatcher built with this fragment and the code 4.
            closeItem.setOnClickListener(new ViewClickDispatcher(this, 4));
            menuFlag = "";
        } else {
            clickState = menuState + 14;
        }

        View trainingItem;
        if (Integer.parseInt(menuFlag) != 0) {
            clickState += 5;
            nextClickFlag = menuFlag;
            trainingItem = null;
        } else {
            // trainingItem first holds the PDK item; after that item is wired, it is repointed to
            // the UDK item and wired by the next block.
            trainingItem = parentLayout.findViewById(R.id.pdk_training);
            clickState += 15;
        }
        if (clickState != 0) {
            trainingItem.setOnClickListener(this);
            trainingItem = parentLayout.findViewById(R.id.udk_training);
        } else {
            clickFlag = nextClickFlag;
        }
        if (Integer.parseInt(clickFlag) == 0) {
            trainingItem.setOnClickListener(this);
            fragment = this;
        }

        // The context comes from this fragment, and logging is skipped when the fragment has no
        // context.
        Context context = fragment.getContext();
        if (context != null) {
            // Logs SHOW_SCREEN_SOUND_MODE_CHOICE on every view creation, including recreations.
            StatisticsLog.getInstance(context).logStartUpEvent(context, AnalyticsEnum.ShowScreenParam.SHOW_SCREEN_SOUND_MODE_CHOICE);
        }

        // Returns the code-built root holding both the close bar and the content.
        return parentLayout;
    }

    /**
     * フラグメントに関連するビューが破棄される前の後処理
     */
    @Override
    public void onDestroyView() {
        try {
            int key = TimerTextHelper.insert();
            String text = key * 3 % key == 0 ? ""
                    : TimerTextHelper.insert("", 97);
            if (Integer.parseInt("") == 0) {
                TimerTextHelper.insert(text, 114);
            }
            super.onDestroyView();
        } catch (TrainingRecommendSoundModelChoiceFragment$IOException e) {
        }
    }

    /**
     * インターフェース。
     */
    public interface SoundModelChoiceClickListener {

        /**
         * UDKトレーニングボタンのクリック通知。
         */
        void onClickUdkTraining();

        /**
         * PDKトレーニングボタンのクリック通知。
         */
        void onClickPdkTraining();
    }

    /** ViewClickDispatcher 4: the close button. */
    static void forwardCloseClick(TrainingRecommendSoundModelChoiceFragment fragment, View view) {
        // Runs the same private handler as invokeCloseClick, but is visible only inside the
        // package.
        fragment.handleCloseClick(view);
    }
}
