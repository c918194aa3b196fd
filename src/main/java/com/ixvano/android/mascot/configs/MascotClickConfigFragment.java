/*
 * Shows a settings screen where the user picks what a tap on the mascot does, and saves that
 * choice as an integer click type in VoiceAgentConfig. onCreateView inflates the layout and builds
 * a list of option views, each tagged with a click type, and checks the one matching the stored
 * value. Tapping an option checks only that one, and the save button stores the checked option's
 * type and leaves the screen. onResume leaves the screen again whenever a partner is set for the
 * current content or the AOM setting reads false. The toolbar close button and the two static
 * bridge methods lead to the same exit and save paths.
 */
package com.ixvano.android.mascot.configs;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.aom.services.AomService;
import com.ixvano.android.mascot.chara.data.data.MascotData;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * マスコットクリック設定フラグメント
 */
public class MascotClickConfigFragment extends ConfigBaseFragment {
    /**
     * DEBUG is false, so none of the entry and exit logging blocks in this class ever run and the
     * strings they build are never used.
     */
    private static final String CLASS = "";
    private static final Boolean DEBUG = false;

    /**
     * Holds the option views in the order they were added, two or three of them. Only views in
     * this list can be checked or saved. It is emptied and refilled on each setup and cleared on
     * detach.
     */
    private List<MascotClickSettingView> mMascotClickSettingViewList = new ArrayList<>();

    /**
     * フラグメントを戻す処理
     */
    private void backFragment() {
        if (DEBUG) {
            int key = XorStringDecoder.lastIndexOf();
            MascotLog.enter(XorStringDecoder.lastIndexOf(5, key * 3 % key == 0 ? "" : XorStringDecoder.lastIndexOf(77, "")));
        }
        Activity activity = getActivity();
        if (activity == null) {
            if (DEBUG) {
                int key = XorStringDecoder.lastIndexOf();
                MascotLog.exit(XorStringDecoder.lastIndexOf(-50, key * 4 % key != 0 ? XorStringDecoder.lastIndexOf(6, "") : ""));
            }
            return;
        }
        // Leaves the screen: with a back stack of one entry or none (say a count of 1), this
        // fragment is the only page, so the whole activity is finished. With two or more entries,
        // only this fragment is popped and the previous config page shows again.
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager.getBackStackEntryCount() <= 1) {
            activity.finish();
        } else {
            fragmentManager.popBackStack();
        }
        if (DEBUG) {
            int key = XorStringDecoder.lastIndexOf();
            MascotLog.exit(XorStringDecoder.lastIndexOf(649, key * 2 % key == 0 ? "" : XorStringDecoder.lastIndexOf(101, "")));
        }
    }

    /**
     * セーブボタンを押した時の処理
     */
    private void onClickSettingButton() {
        if (DEBUG) {
            int key = XorStringDecoder.lastIndexOf();
            MascotLog.enter(XorStringDecoder.lastIndexOf(4, key * 2 % key == 0 ? "" : XorStringDecoder.lastIndexOf(42, "")));
        }
        Context context = getActivity();
        if (context == null) {
            if (DEBUG) {
                int key = XorStringDecoder.lastIndexOf();
                MascotLog.exit(XorStringDecoder.lastIndexOf(4, key * 3 % key == 0 ? "" : TimerTextHelper.insert("", 64)));
            }
            return;
        }
        // Stores the type of the first checked view only. If no view is checked, nothing is
        // written, but the screen is still closed below.
        for (MascotClickSettingView mascotClickSettingView : mMascotClickSettingViewList) {
            // 選択されている設定項目のクリックタイプを保存する
            if (mascotClickSettingView.isChecked()) {
                VoiceAgentConfig.getInstance(context.getApplicationContext()).setMascotClickType(mascotClickSettingView.getClickType());
                break;
            }
        }
        // Closing happens after the write, so the stored value is updated before the previous page
        // resumes.
        backFragment();
        if (DEBUG) {
            int key = XorStringDecoder.lastIndexOf();
            MascotLog.exit(XorStringDecoder.lastIndexOf(32, key * 3 % key != 0 ? TimerTextHelper.insert("", 94) : ""));
        }
    }

    /**
     * RadioButtonViewを押した時の処理
     */
    private void onClickSettingView(MascotClickSettingView selectSettingView) {
        if (DEBUG) {
            int key = XorStringDecoder.lastIndexOf();
            MascotLog.enter(XorStringDecoder.lastIndexOf(-19, key * 4 % key == 0 ? "" : TimerTextHelper.insert("", 115))
                    + selectSettingView.getClickType());
        }
        if (getActivity() == null) {
            if (DEBUG) {
                int key = XorStringDecoder.lastIndexOf();
                MascotLog.exit(XorStringDecoder.lastIndexOf(3, key * 3 % key != 0 ? XorStringDecoder.lastIndexOf(107, "") : ""));
            }
            return;
        }
        // The equality test leaves exactly one checked view, the tapped one, and unchecks every
        // other view in the list, so the options behave like a radio group.
        for (MascotClickSettingView mascotClickSettingView : mMascotClickSettingViewList) {
            // 選択されたクリック設定のチェックボックスのON・OFFを切り替える
            mascotClickSettingView.setChecked(selectSettingView.equals(mascotClickSettingView));
        }
        if (DEBUG) {
            int key = XorStringDecoder.lastIndexOf();
            MascotLog.exit(XorStringDecoder.lastIndexOf(53, key * 5 % key == 0 ? "" : XorStringDecoder.lastIndexOf(31, "")));
        }
    }

    /**
     * マスコットクリック設定の操作View
     */
    private void setupMascotClickSettingView(View view) {
        if (DEBUG) {
            int key = XorStringDecoder.lastIndexOf();
            MascotLog.enter(XorStringDecoder.lastIndexOf(1127, key * 3 % key != 0 ? TimerTextHelper.insert("", 126) : ""));
        }
        if (view == null) {
            if (DEBUG) {
                int key = XorStringDecoder.lastIndexOf();
                MascotLog.exit(XorStringDecoder.lastIndexOf(4, key * 3 % key == 0 ? "" : TimerTextHelper.insert("", 40)));
            }
            return;
        }
        Context context = getActivity();
        if (context == null) {
            if (DEBUG) {
                int key = XorStringDecoder.lastIndexOf();
                MascotLog.exit(XorStringDecoder.lastIndexOf(35, key * 3 % key == 0 ? "" : XorStringDecoder.lastIndexOf(21, "")));
            }
            return;
        }
        // Clearing first keeps the list from growing with duplicate views when the layout is set
        // up again.
        mMascotClickSettingViewList.clear();
        // インタラクティブを起動
        MascotClickSettingView mascotToInteractiveView = view.findViewById(R.id.transition_interactive_view);
        mascotToInteractiveView.setRadioButtonName(getString(R.string.mascot_click_config_to_interactive));
        // Click type 0 matches the interactive option and type 1 the keep-current-app option.
        // These values are what setMascotClickType stores and what the stored value is compared
        // with below.
        mascotToInteractiveView.setClickType(0);
        mMascotClickSettingViewList.add(mascotToInteractiveView);
        // 現在起動しているアプリを維持
        MascotClickSettingView mascotToNowView = view.findViewById(R.id.transition_now_view);
        mascotToNowView.setRadioButtonName(getString(R.string.mascot_click_config_to_now));
        mascotToNowView.setClickType(1);
        mMascotClickSettingViewList.add(mascotToNowView);
        // VoiceAgentConfigから現在の設定値を取得する
        VoiceAgentConfig voiceAgentConfig = VoiceAgentConfig.getInstance(context.getApplicationContext());
        int clickType = voiceAgentConfig.getMascotClickType();
        // マイキャラ設定を確認してからマスコットルームを選択肢に追加する
        MascotData mascotData = MascotData.getInstance(getContext().getApplicationContext());
        // When the content is personal or a partner is set, the mascot room option and its divider
        // are hidden and never added to the list. So only types 0 and 1 can be chosen.
        if (mascotData.isPersonalContent() == true || mascotData.getPartnerIdFromCurrentContent() != null) {
            // マイキャラの場合、パートナーがセットされてる場合は非表示にする
            view.findViewById(R.id.transition_mascot_room_view).setVisibility(View.GONE);
            view.findViewById(R.id.transition_mascot_room_line_view).setVisibility(View.GONE);
            // マスコットルームに設定されていたら、デフォルト表示に戻す。
            if (clickType == 2) {
                voiceAgentConfig.setMascotClickType(0);
                clickType = 0;
            }
        }else {
            // マスコットルームを起動
            MascotClickSettingView mascotToMascotRoomView = view.findViewById(R.id.transition_mascot_room_view);
            mascotToMascotRoomView.setRadioButtonName(getString(R.string.mascot_click_config_to_mascot_room));
            mascotToMascotRoomView.setClickType(2);
            mMascotClickSettingViewList.add(mascotToMascotRoomView);
        }

        // クリックタイプに応じて、選択項目を変更する。
        for (MascotClickSettingView mascotClickSettingView : mMascotClickSettingViewList) {
            mascotClickSettingView.setChecked(mascotClickSettingView.getClickType() == clickType);
            // The lambda captures the loop's own view, so each listener reports the option it
            // belongs to.
            mascotClickSettingView.setOnClickListener(v -> onClickSettingView(mascotClickSettingView));
        }
        if (DEBUG) {
            int key = XorStringDecoder.lastIndexOf();
            MascotLog.exit(XorStringDecoder.lastIndexOf(2793, key * 2 % key == 0 ? "" : XorStringDecoder.lastIndexOf(5, "")));
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        if (DEBUG) {
            int key = TimerTextHelper.insert();
            MascotLog.enter(TimerTextHelper.insert(key * 5 % key == 0 ? "" : TimerTextHelper.insert("", 114), 3));
        }
        super.onActivityCreated(savedInstanceState);
        Activity activity = getActivity();
        if (activity == null) {
            if (DEBUG) {
                int key = TimerTextHelper.insert();
                MascotLog.exit(TimerTextHelper.insert(key * 4 % key == 0 ? "" : XorStringDecoder.lastIndexOf(125, ""), 915));
            }
            return;
        }
        // The cast assumes the host activity is a DAgentConfigActivity. Any other host throws
        // ClassCastException here.
        DAgentConfigActivity dAgentConfigActivity = (DAgentConfigActivity) activity;
        dAgentConfigActivity.setToolbarTitle(getString(R.string.mascot_config_mascot_click_title));
        dAgentConfigActivity.setToolbarCloseButtonVisible(true);
        // ツールバーの閉じるボタンを押した時の処理をセット
        View toolbarCloseView = activity.findViewById(R.id.toolbar_close_button);
        if (toolbarCloseView != null) {
            toolbarCloseView.setOnClickListener(v -> backFragment());
        }
        if (DEBUG) {
            int key = TimerTextHelper.insert();
            MascotLog.exit(TimerTextHelper.insert(key * 4 % key == 0 ? "" : XorStringDecoder.lastIndexOf(51, ""), 2961));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (DEBUG) {
            int key = XorStringDecoder.lastIndexOf();
            MascotLog.enter(XorStringDecoder.lastIndexOf(140, key * 3 % key == 0 ? "" : XorStringDecoder.lastIndexOf(67, "")));
        }
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.config_mascot_click_fragment, container, false);
        // Setup runs before the view is returned, so the options are already checked to match the
        // stored value when the screen first appears.
        setupMascotClickSettingView(view);
        // セーブボタンを押した時の処理をセット
        view.findViewById(R.id.setting_button).setOnClickListener(v -> onClickSettingButton());
        if (DEBUG) {
            int key = XorStringDecoder.lastIndexOf();
            MascotLog.exit(XorStringDecoder.lastIndexOf(33, key * 4 % key != 0 ? XorStringDecoder.lastIndexOf(26, "") : ""));
        }
        return view;
    }

    @Override
    public void onDetach() {
        if (DEBUG) {
            int key = XorStringDecoder.lastIndexOf();
            MascotLog.enter(XorStringDecoder.lastIndexOf(-44, key * 2 % key == 0 ? "" : XorStringDecoder.lastIndexOf(59, "")));
        }
        super.onDetach();
        // Emptying the list drops the references to the option views after detach. The next
        // onCreateView builds it again.
        mMascotClickSettingViewList.clear();
        if (DEBUG) {
            int key = XorStringDecoder.lastIndexOf();
            MascotLog.exit(XorStringDecoder.lastIndexOf(144, key * 3 % key != 0 ? TimerTextHelper.insert("", 60) : ""));
        }
    }

    @Override
    public void onResume() {
        if (DEBUG) {
            int key = TimerTextHelper.insert();
            MascotLog.enter(TimerTextHelper.insert(key * 3 % key == 0 ? "" : XorStringDecoder.lastIndexOf(19, ""), 172));
        }
        super.onResume();
        FragmentActivity activity = getActivity();
        if (activity == null) {
            if (DEBUG) {
                int key = TimerTextHelper.insert();
                MascotLog.exit(TimerTextHelper.insert(key * 5 % key != 0 ? XorStringDecoder.lastIndexOf(109, "") : "", 465));
            }
            return;
        }

        // This check runs on every resume, not just the first. So the screen closes as soon as a
        // partner gets set or the AOM setting turns off while it is in the background.
        MascotData mascotData = MascotData.getInstance(activity);
        // パートナーが存在する、または、AOMの項目が無効の場合、フラグメントを戻す
        if (mascotData.getPartnerIdFromCurrentContent() != null) {
            backFragment();
        } else {
            int key = TimerTextHelper.insert();
            // The setting name passed here is built by TimerTextHelper.insert. A false result
            // closes the screen the same way a set partner does.
            if (AomService.getAomSetting(activity,
                    TimerTextHelper.insert(key * 5 % key == 0 ? "" : XorStringDecoder.lastIndexOf(35, ""), 24)) == false) {
                backFragment();
            }
        }
        if (DEBUG) {
            int key = TimerTextHelper.insert();
            MascotLog.exit(TimerTextHelper.insert(key * 2 % key != 0 ? XorStringDecoder.lastIndexOf(42, "") : "", 245));
        }
    }

    // Bridges of MascotClickConfigListener.
    static void onCreateViewClick(MascotClickConfigFragment fragment, View view) {
        // Lets code outside the class trigger the save path on a given fragment. The view argument
        // is not read.
        fragment.onClickSettingButton();
    }

    static void onToolbarCloseClick(MascotClickConfigFragment fragment, View view) {
        // Runs the same exit path as the toolbar close button.
        fragment.backFragment();
    }
}
