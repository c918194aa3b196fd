/*
 * Click handler for the tab contents menu: it routes each tapped view, by id, to the screen that
 * view opens, and shares state with the outer TabContentsLayout. A tap that did not come from the
 * menu button must first pass the layout's deterrence check. A tap that did come from the menu
 * button is reported to ClickControlManager, and mIsMenuButtonTap is cleared. Most branches start
 * an activity with a paired slide-in transition, then dismiss the proficiency description fragment
 * and pass true to TabContentsLayout.access$402. Every id except the header touch area then stops
 * the show-display statistics log and empties the static already-output card list.
 */
package com.ixvano.android.mascot.top.ui;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.analytics.StatisticsLog;
import com.ixvano.android.mascot.applogger.AppLoggerDialogActivity;
import com.ixvano.android.mascot.auth.delegate.DeviceAuthenticateDelegate;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.configs.DAgentConfigActivity;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.top.common.LoadingErrorBurstView;
import com.ixvano.android.mascot.top.ui.dialog.ProficiencyFeatureDescriptionFragment;
import com.ixvano.android.mascot.top.ui.menu.AppsInfoActivity;
import com.ixvano.android.mascot.top.ui.menu.ContentsListActivity;
import com.ixvano.android.mascot.top.ui.menu.HelpActivity;
import com.ixvano.android.mascot.top.ui.menu.PartnerAddEditActivity;
import com.ixvano.android.mascot.top.ui.menu.UserPolicyActivity;
import com.ixvano.android.mascot.utils.authentication.AuthenticationUtils;
import com.ixvano.android.mascot.utils.view.AnimationUtils;
import com.ixvano.android.mascot.utils.view.ClickControlManager;

import java.util.ArrayList;

class TabContentsLayout$3 implements View.OnClickListener {
    /**
     * Outer layout whose activity, flags and callbacks every branch reads and changes.
     */
    final TabContentsLayout this$0;

    public TabContentsLayout$3(TabContentsLayout this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onClick(View v) {
        // Captured before any branch runs, so the choice between the deterrence check and the
        // click-control path depends on the flag as it was when the tap arrived.
        boolean z = this.this$0.mIsMenuButtonTap;
        DeviceAuthenticateDelegate deviceAuthenticateDelegate = null;
        TabContentsLayout tabContentsLayout = null;
        // A tap coming from the menu button skips the deterrence check
        if (!z) {
            // When checkDeterrence returns true, the tap is dropped entirely. No screen opens, and
            // the trailing statistics and card-list reset does not run either.
            if (this.this$0.checkDeterrence()) {
                return;
            }
        } else {
            // On this path the click is reported to the shared ClickControlManager singleton, and
            // mIsMenuButtonTap is set back to false. The next tap is therefore checked for
            // deterrence again unless the menu button sets the flag once more.
            ClickControlManager clickControlManager = ClickControlManager.getInstance();
            TabContentsLayout$3 listener;
            if (Integer.parseInt("") != 0) {
                listener = null;
            } else {
                clickControlManager.notifyClick();
                listener = this;
            }
            listener.this$0.mIsMenuButtonTap = false;
        }
        int id = v.getId();
        String str = "";
        int i = 5;
        switch (id) {
            // Card settings opens DAgentConfigActivity for result with request code 0. It adds an
            // int extra of 23 and a boolean extra of true. The settings entry below opens the same
            // activity with 0 in place of 23, so that int value is what tells the two entry points
            // apart.
            case R.id.menu_card_setting_view: {
                Intent intent = new Intent(this.this$0.getUiBaseActivity().getApplicationContext(), DAgentConfigActivity.class);
                int seed = TimerTextHelper.insert();
                intent.putExtra(TimerTextHelper.insert(seed * 4 % seed == 0 ? ""
                        : TimerTextHelper.insert("", 105), -34), 23);
                int seed2 = TimerTextHelper.insert();
                intent.putExtra(TimerTextHelper.insert(seed2 * 3 % seed2 != 0
                        ? TimerTextHelper.insert("", 62) : str, 3), true);
                // From SDK 34 the transition animations are attached to the intent before the
                // start. Below 34, overridePendingTransition is called right after the start,
                // because it only affects the transition that was just started.
                int i2 = Build.VERSION.SDK_INT;
                if (i2 >= 34) {
                    AnimationUtils.setOverrideActivityTransitionParams(intent, R.anim.ui_contents_start_in, R.anim.ui_contents_start_out);
                }
                this.this$0.getUiBaseActivity().startActivityForResult(intent, 0);
                if (i2 < 34) {
                    this.this$0.getUiBaseActivity().overridePendingTransition(R.anim.ui_contents_start_in, R.anim.ui_contents_start_out);
                }
                // After the new screen is launched, any open proficiency description fragment is
                // dismissed. A flag on the layout is then set through access$402, and the later
                // branches that open screens repeat this pair of steps.
                TabContentsLayout tabContentsLayout2 = this.this$0;
                if (Integer.parseInt("") == 0) {
                    tabContentsLayout2.dismissProficiencyFeatureDescriptionFragment();
                    tabContentsLayout2 = this.this$0;
                }
                TabContentsLayout.access$402(tabContentsLayout2, true);
                break;
            }
            // Unless the authentication status is RP_COOKIE, this builds a list of device
            // authentication sequences and hands it to a new DeviceAuthenticateDelegate, which
            // reports back through the layout's mDeviceAuthenticationCallback. In the RP_COOKIE
            // state, the layout's account-info method runs instead.
            case R.id.menu_daccount_view: {
                if (AuthenticationUtils.getStatus(this.this$0.getContext()) != AuthenticationUtils.AuthenticationStatus.RP_COOKIE) {
                    // The list is filled in the order RP authenticate, OIDC authenticate, retake
                    // session id, and then retake session id without check. The counters i and
                    // step only decide which of the adds run.
                    ArrayList<DeviceAuthenticateDelegate.DeviceAuthenticationSequence> arrayList = new ArrayList<>();
                    int parseInt = Integer.parseInt("");
                    String str2 = "";
                    String str3;
                    if (parseInt != 0) {
                        arrayList = null;
                        str3 = "";
                    } else {
                        arrayList.add(DeviceAuthenticateDelegate.DeviceAuthenticationSequence.SEQUENCE_RP_AUTHENTICATE);
                        str3 = "";
                        i = 3;
                    }
                    if (i != 0) {
                        arrayList.add(DeviceAuthenticateDelegate.DeviceAuthenticationSequence.SEQUENCE_OIDC_AUTHENTICATE);
                        i = 0;
                        str3 = "";
                    } else {
                        i += 9;
                    }
                    int step;
                    if (Integer.parseInt(str3) != 0) {
                        step = i + 8;
                        str2 = str3;
                    } else {
                        arrayList.add(DeviceAuthenticateDelegate.DeviceAuthenticationSequence.SEQUENCE_RP_RETAKE_SESSION_ID);
                        step = i + 4;
                    }
                    if (step != 0) {
                        arrayList.add(DeviceAuthenticateDelegate.DeviceAuthenticationSequence.SEQUENCE_RP_RETAKE_SESSION_ID_NO_CHECK);
                        str2 = "";
                    }
                    (Integer.parseInt(str2) == 0 ? new DeviceAuthenticateDelegate() : deviceAuthenticateDelegate)
                            .execDeviceAuthenticationSequence(this.this$0.getUiBaseActivity(), arrayList, null, null, this.this$0.mDeviceAuthenticationCallback);
                } else {
                    this.this$0.startDocomoAccountInfo();
                }
                // This branch sets no SDK 34 intent parameters, because the activity is started
                // inside the delegate or the account-info method. Only the pre-34 pending
                // transition is applied here.
                if (Build.VERSION.SDK_INT < 34) {
                    this.this$0.getUiBaseActivity().overridePendingTransition(R.anim.ui_contents_start_in, R.anim.ui_contents_start_out);
                }
                TabContentsLayout tabContentsLayout4 = this.this$0;
                if (Integer.parseInt("") == 0) {
                    tabContentsLayout4.dismissProficiencyFeatureDescriptionFragment();
                    tabContentsLayout4 = this.this$0;
                }
                TabContentsLayout.access$402(tabContentsLayout4, true);
                break;
            }
            // The header touch area only shows the proficiency feature description. It skips the
            // dismiss and flag steps, and the check at the end also skips the statistics reset for
            // this id.
            case R.id.menu_header_touch_area:
                new ProficiencyFeatureDescriptionFragment().requestShow(this.this$0.getUiBaseActivity());
                break;
            // Help is started with startActivity, not for result, with an int extra of 1.
            case R.id.menu_help_view: {
                Intent intent2 = new Intent(this.this$0.getUiBaseActivity().getApplicationContext(), HelpActivity.class);
                int seed = TimerTextHelper.insert();
                intent2.putExtra(TimerTextHelper.insert(seed * 5 % seed != 0
                        ? XorStringDecoder.lastIndexOf(20, "")
                        : "", 507), 1);
                (Integer.parseInt("") == 0 ? this.this$0 : tabContentsLayout).getUiBaseActivity().startActivity(intent2);
                if (Build.VERSION.SDK_INT < 34) {
                    this.this$0.getUiBaseActivity().overridePendingTransition(R.anim.ui_contents_start_in, R.anim.ui_contents_start_out);
                }
                TabContentsLayout tabContentsLayout7 = this.this$0;
                if (Integer.parseInt("") == 0) {
                    tabContentsLayout7.dismissProficiencyFeatureDescriptionFragment();
                    tabContentsLayout7 = this.this$0;
                }
                TabContentsLayout.access$402(tabContentsLayout7, true);
                break;
            }
            // The improvement report starts AppLoggerDialogActivity with no extras, no transition
            // override, no fragment dismissal and no flag change.
            case R.id.menu_improvement_report_view: {
                Intent intent3 = new Intent(this.this$0.getUiBaseActivity().getApplicationContext(), AppLoggerDialogActivity.class);
                if (Integer.parseInt("") != 0) {
                    intent3 = null;
                } else {
                    tabContentsLayout = this.this$0;
                }
                tabContentsLayout.getUiBaseActivity().startActivity(intent3);
                break;
            }
            // Adding a partner passes PartnerAddEditActivity.STRING_PARTNER_ADD_URL as a string
            // extra and a boolean extra of true. This case uses the same SDK 34 split as card
            // settings.
            case R.id.menu_partner_add_view: {
                Intent intent4 = new Intent(this.this$0.getUiBaseActivity().getApplicationContext(), PartnerAddEditActivity.class);
                int seed = TimerTextHelper.insert();
                intent4.putExtra(TimerTextHelper.insert(seed * 3 % seed == 0
                        ? ""
                        : XorStringDecoder.lastIndexOf(35, ""), 5),
                        PartnerAddEditActivity.STRING_PARTNER_ADD_URL);
                int seed2 = TimerTextHelper.insert();
                intent4.putExtra(TimerTextHelper.insert(seed2 * 4 % seed2 != 0
                        ? XorStringDecoder.lastIndexOf(101, "") : str, 3), true);
                int i3 = Build.VERSION.SDK_INT;
                if (i3 >= 34) {
                    AnimationUtils.setOverrideActivityTransitionParams(intent4, R.anim.ui_contents_start_in, R.anim.ui_contents_start_out);
                }
                this.this$0.getUiBaseActivity().startActivity(intent4);
                if (i3 < 34) {
                    this.this$0.getUiBaseActivity().overridePendingTransition(R.anim.ui_contents_start_in, R.anim.ui_contents_start_out);
                }
                TabContentsLayout tabContentsLayout9 = this.this$0;
                if (Integer.parseInt("") == 0) {
                    tabContentsLayout9.dismissProficiencyFeatureDescriptionFragment();
                    tabContentsLayout9 = this.this$0;
                }
                TabContentsLayout.access$402(tabContentsLayout9, true);
                break;
            }
            // Settings opens the same DAgentConfigActivity as card settings, for result with
            // request code 0, but its int extra is 0.
            case R.id.menu_setting_view: {
                Intent intent5 = new Intent(this.this$0.getUiBaseActivity().getApplicationContext(), DAgentConfigActivity.class);
                int seed = TimerTextHelper.insert();
                intent5.putExtra(TimerTextHelper.insert(seed * 4 % seed == 0 ? ""
                        : XorStringDecoder.lastIndexOf(4, ""), 123), 0);
                int seed2 = TimerTextHelper.insert();
                intent5.putExtra(TimerTextHelper.insert(seed2 * 2 % seed2 != 0
                        ? TimerTextHelper.insert("", 64)
                        : "", 118), true);
                int i4 = Build.VERSION.SDK_INT;
                if (i4 >= 34) {
                    AnimationUtils.setOverrideActivityTransitionParams(intent5, R.anim.ui_contents_start_in, R.anim.ui_contents_start_out);
                }
                this.this$0.getUiBaseActivity().startActivityForResult(intent5, 0);
                if (i4 < 34) {
                    this.this$0.getUiBaseActivity().overridePendingTransition(R.anim.ui_contents_start_in, R.anim.ui_contents_start_out);
                }
                TabContentsLayout tabContentsLayout10 = this.this$0;
                if (Integer.parseInt("") == 0) {
                    tabContentsLayout10.dismissProficiencyFeatureDescriptionFragment();
                    tabContentsLayout10 = this.this$0;
                }
                TabContentsLayout.access$402(tabContentsLayout10, true);
                break;
            }
            // Tab settings is started for result with request code 1, which keeps its result apart
            // from the request code 0 used by the two DAgentConfigActivity entries.
            case R.id.menu_tab_setting_view: {
                Intent intent6 = new Intent(this.this$0.getUiBaseActivity().getApplicationContext(), TabSettingActivity.class);
                int seed = TimerTextHelper.insert();
                intent6.putExtra(TimerTextHelper.insert(seed * 4 % seed == 0
                        ? ""
                        : TimerTextHelper.insert("", 74), 193), 1);
                (Integer.parseInt("") == 0 ? this.this$0 : tabContentsLayout).getUiBaseActivity().startActivityForResult(intent6, 1);
                if (Build.VERSION.SDK_INT < 34) {
                    this.this$0.getUiBaseActivity().overridePendingTransition(R.anim.ui_contents_start_in, R.anim.ui_contents_start_out);
                }
                TabContentsLayout tabContentsLayout13 = this.this$0;
                if (Integer.parseInt("") == 0) {
                    tabContentsLayout13.dismissProficiencyFeatureDescriptionFragment();
                    tabContentsLayout13 = this.this$0;
                }
                TabContentsLayout.access$402(tabContentsLayout13, true);
                break;
            }
            // User policy is started without a result, with an int extra of 1 and only the pre-34
            // transition override.
            case R.id.menu_user_policy_view: {
                Intent intent7 = new Intent(this.this$0.getUiBaseActivity().getApplicationContext(), UserPolicyActivity.class);
                int seed = TimerTextHelper.insert();
                intent7.putExtra(TimerTextHelper.insert(seed * 3 % seed == 0
                        ? ""
                        : XorStringDecoder.lastIndexOf(62, ""), 627), 1);
                (Integer.parseInt("") == 0 ? this.this$0 : tabContentsLayout).getUiBaseActivity().startActivity(intent7);
                if (Build.VERSION.SDK_INT < 34) {
                    this.this$0.getUiBaseActivity().overridePendingTransition(R.anim.ui_contents_start_in, R.anim.ui_contents_start_out);
                }
                TabContentsLayout tabContentsLayout16 = this.this$0;
                if (Integer.parseInt("") == 0) {
                    tabContentsLayout16.dismissProficiencyFeatureDescriptionFragment();
                    tabContentsLayout16 = this.this$0;
                }
                TabContentsLayout.access$402(tabContentsLayout16, true);
                break;
            }
            // The partner contents list receives a boolean extra of true and an int extra of 1
            // before ContentsListActivity starts.
            case R.id.contents_partner_list_view: {
                Intent intent8 = new Intent(this.this$0.getUiBaseActivity().getApplicationContext(), ContentsListActivity.class);
                int seed = TimerTextHelper.insert();
                intent8.putExtra(TimerTextHelper.insert(seed * 4 % seed != 0
                        ? TimerTextHelper.insert("", 108)
                        : "", 8), true);
                int seed2 = TimerTextHelper.insert();
                intent8.putExtra(TimerTextHelper.insert(seed2 * 5 % seed2 != 0
                        ? XorStringDecoder.lastIndexOf(124, "")
                        : "", 106), 1);
                (Integer.parseInt("") == 0 ? this.this$0 : tabContentsLayout).getUiBaseActivity().startActivity(intent8);
                if (Build.VERSION.SDK_INT < 34) {
                    this.this$0.getUiBaseActivity().overridePendingTransition(R.anim.ui_contents_start_in, R.anim.ui_contents_start_out);
                }
                TabContentsLayout tabContentsLayout18 = this.this$0;
                if (Integer.parseInt("") == 0) {
                    tabContentsLayout18.dismissProficiencyFeatureDescriptionFragment();
                    tabContentsLayout18 = this.this$0;
                }
                TabContentsLayout.access$402(tabContentsLayout18, true);
                break;
            }
            // Application info is started with an int extra of 1, and then follows the same
            // transition, dismiss and flag steps.
            case R.id.menu_application_info_view: {
                Intent intent10 = new Intent(this.this$0.getUiBaseActivity().getApplicationContext(), AppsInfoActivity.class);
                int seed = TimerTextHelper.insert();
                intent10.putExtra(TimerTextHelper.insert(seed * 3 % seed == 0 ? ""
                        : TimerTextHelper.insert("", 27), 15), 1);
                (Integer.parseInt("") == 0 ? this.this$0 : tabContentsLayout).getUiBaseActivity().startActivity(intent10);
                if (Build.VERSION.SDK_INT < 34) {
                    this.this$0.getUiBaseActivity().overridePendingTransition(R.anim.ui_contents_start_in, R.anim.ui_contents_start_out);
                }
                TabContentsLayout tabContentsLayout21 = this.this$0;
                if (Integer.parseInt("") == 0) {
                    tabContentsLayout21.dismissProficiencyFeatureDescriptionFragment();
                    tabContentsLayout21 = this.this$0;
                }
                TabContentsLayout.access$402(tabContentsLayout21, true);
                break;
            }
            // Ids with no case open nothing, but they still reach the statistics reset below.
            default:
                break;
        }
        // Every handled tap except the header area turns off the show-display log flag and empties
        // the static card list. The list is static, so it is cleared for every
        // LoadingErrorBurstView user, not only this layout.
        if (v.getId() != R.id.menu_header_touch_area) {
            StatisticsLog.getInstance(this.this$0.getContext()).setIsSendingShowDisplayLog(false);
            LoadingErrorBurstView.mAlreadyOutputCardDataList.clear();
        }
    }
};
