/*
 * Shows the training recommendation description screen. onCreateView inflates the layout, binds
 * the host activity as the click listener when it implements the nested interface, wires the OK
 * and cancel buttons to this fragment, and logs a screen-show event. onClick then maps the OK
 * button to onClickNextButton and the cancel button to onClickLaterButton, and does nothing when
 * no listener was bound. onResume hides the support action bar of an AppCompatActivity host while
 * this screen is showing.
 */
package com.ixvano.android.mascot.configs;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.analytics.AnalyticsEnum;
import com.ixvano.android.mascot.analytics.StatisticsLog;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

/**
 * トレーニング促しの説明画面Fragment
 */
public class TrainingRecommendFragment extends Fragment implements
        View.OnClickListener {

    /**
     * デバッグモードフラグ
     */
    private static final boolean DEBUG = false;
    /**
     * クラス名
     */
    private static final String CLASS = "";
    /**
     * アクティビティのクリックリスナー
     */
    private TrainingRecommendClickListener mTrainingRecommendClickListener = null;

    /**
     * ViewのonClickメソッド
     *
     * @param v 押されたView
     */
    @Override
    public void onClick(View v) {
        // Dispatches by view id; any id other than the two buttons falls through with no effect.
        switch (v.getId()) {
            case R.id.okButton:
                // The listener stays null when the host activity does not implement
                // TrainingRecommendClickListener, so the click is dropped instead of throwing.
                if (null != mTrainingRecommendClickListener) {
                    mTrainingRecommendClickListener.onClickNextButton();
                }
                break;
            case R.id.cancelButton:
                if (null != mTrainingRecommendClickListener) {
                    mTrainingRecommendClickListener.onClickLaterButton();
                }
                break;
        }
    }

    /**
     * Fragmentクラスの onCreateView メソッドです。
     *
     * @param inflater Viewオブジェクトの生成に使用
     * @param container レイアウト設定の参照先コンテナ
     * @param savedInstanceState 状態復帰用Bundleオブジェクト
     * @return Viewオブジェクト
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState) {
        // ヘルパーによる文字列の前処理
        int key = TimerTextHelper.insert();
        int check = key * 3 % key;
        int step = 8;
        String text = check != 0 ? XorStringDecoder.lastIndexOf(8, "") : "";
        String clickFlag = "";
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.insert(text, 50);
        }
        final Activity activity = getActivity();
        // With no activity, or one already finishing, the superclass view is returned and the
        // listener, button wiring and analytics log are all left undone.
        if (activity == null || activity.isFinishing()) {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        // The host activity itself acts as the listener; any other host leaves both buttons
        // without a receiver.
        if (activity instanceof TrainingRecommendClickListener) {
            mTrainingRecommendClickListener = (TrainingRecommendClickListener) activity;
        }
        // attachToRoot is false, so the root is not added to container here; the view returned
        // from this method is what the fragment manager attaches.
        View button = inflater.inflate(R.layout.training_recommend_description, container, false);
        Fragment fragment = null;
        ViewGroup viewGroup;
        String nextFlag;
        if (Integer.parseInt("") != 0) {
            step = 13;
            viewGroup = null;
            nextFlag = "";
        } else {
            viewGroup = (ViewGroup) button;
            // viewGroup keeps the inflated root for the cancel lookup and the return value, while
            // button is repointed from the root to the OK button.
            button = viewGroup.findViewById(R.id.okButton);
            nextFlag = "";
        }
        if (step != 0) {
            button.setOnClickListener(this);
            // After the OK button is wired, the same variable is repointed at the cancel button,
            // which the next block wires to the same onClick.
            button = viewGroup.findViewById(R.id.cancelButton);
        } else {
            clickFlag = nextFlag;
        }
        if (Integer.parseInt(clickFlag) == 0) {
            button.setOnClickListener(this);
            fragment = this;
        }

        // The context is taken from this fragment, and logging is skipped when the fragment has no
        // context.
        Context context = fragment.getContext();
        if (context != null) {
            // Logs SHOW_SCREEN_TRAINING_RECOMMEND on every view creation, so a recreated view logs
            // the event again.
            StatisticsLog.getInstance(context).logStartUpEvent(context, AnalyticsEnum.ShowScreenParam.SHOW_SCREEN_TRAINING_RECOMMEND);
        }
        // Returns the inflated root, not the button last looked up.
        return viewGroup;
    }

    /**
     * フラグメントが破棄される前に呼び出されます。
     */
    @Override
    public void onDestroy() {
        int key;
        int divisor;
        int index;
        if (Integer.parseInt("") != 0) {
            key = 1;
            divisor = 1;
            index = 1;
        } else {
            key = XorStringDecoder.lastIndexOf();
            index = -55;
            divisor = key;
        }
        XorStringDecoder.lastIndexOf(index,
                key * 3 % divisor != 0 ? TimerTextHelper.insert("", 122) : "");
        super.onDestroy();
    }

    /**
     * フラグメントに関連するビューが破棄される前の後処理
     */
    @Override
    public final void onDestroyView() {
        int key;
        int divisor;
        int index;
        if (Integer.parseInt("") != 0) {
            key = 1;
            divisor = 1;
            index = 1;
        } else {
            key = XorStringDecoder.lastIndexOf();
            index = 2183;
            divisor = key;
        }
        XorStringDecoder.lastIndexOf(index,
                key * 3 % divisor != 0 ? XorStringDecoder.lastIndexOf(118, "") : "");
        super.onDestroyView();
    }

    /**
     * フラグメントが一時停止の状態に達した状態で通知
     */
    @Override
    public final void onPause() {
        int key;
        int divisor;
        int index;
        if (Integer.parseInt("") != 0) {
            key = 1;
            divisor = 1;
            index = 1;
        } else {
            key = XorStringDecoder.lastIndexOf();
            index = 6;
            divisor = key;
        }
        XorStringDecoder.lastIndexOf(index,
                key * 4 % divisor == 0 ? "" : TimerTextHelper.insert("", 8));
        super.onPause();
    }

    /**
     * フラグメントが再開の状態に達した状態で通知
     */
    @Override
    public final void onResume() {
        int key;
        int divisor;
        int index;
        if (Integer.parseInt("") != 0) {
            key = 1;
            divisor = 1;
            index = 1;
        } else {
            key = XorStringDecoder.lastIndexOf();
            index = 697;
            divisor = key;
        }
        XorStringDecoder.lastIndexOf(index,
                key * 2 % divisor != 0 ? TimerTextHelper.insert("", 35) : "");
        if (Integer.parseInt("") == 0) {
            super.onResume();
        }
        final Activity activity = getActivity();
        // The bar is hidden only for a live AppCompatActivity host that has a support action bar;
        // other hosts keep theirs.
        if (null != activity && !activity.isFinishing()) {
            if (activity instanceof AppCompatActivity) {
                ActionBar actionBar = ((AppCompatActivity) activity).getSupportActionBar();
                if (actionBar != null) {
                    // This class never calls show(), so the bar stays hidden after this screen
                    // pauses or is destroyed unless the activity shows it again.
                    actionBar.hide();
                }
            }
        }
    }

    /**
     * フラグメントが開始の状態に達した状態で通知
     */
    @Override
    public final void onStart() {
        int key = TimerTextHelper.insert();
        String text = key * 2 % key != 0 ? TimerTextHelper.insert("", 104) : "";
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.insert(text, 705);
        }
        super.onStart();
    }

    /**
     * インターフェース。
     */
    public interface TrainingRecommendClickListener {

        /**
         * あとでボタンのクリック通知。
         */
        void onClickLaterButton();

        /**
         * 次へボタンのクリック通知。
         */
        void onClickNextButton();
    }

}
