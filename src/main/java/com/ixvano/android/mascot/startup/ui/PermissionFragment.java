/*
 * Decides, each time it resumes, whether the app holds its mandatory runtime permissions and,
 * unless arguments turn them off, exact-alarm scheduling, location and overlay permission. When
 * the mandatory, alarm and location checks all pass, it closes any guide or settings dialog and
 * reports RESULT_PERMISSION_OK. When one of the three optional checks fails, it starts the top
 * screen and closes its own UI. Otherwise it reports RESULT_PERMISSION_VIEW and adds a
 * PermissionGuideFragment, whose OK button calls back through onActivityResult to request
 * permissions or show SettingsDialogFragment. Results reach the host through OnPermissionListener
 * and through the target fragment, if one is set.
 */
package com.ixvano.android.mascot.startup.ui;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ixvano.android.mascot.ApplicationContext;
import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.frameworks.activity.AppCompatBaseActivity;
import com.ixvano.android.mascot.frameworks.dialog.DialogFactory;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.startup.StartupSystem;
import com.ixvano.android.mascot.startup.StartupUseCase;
import com.ixvano.android.mascot.startup.store.StartupDataStore;
import com.ixvano.android.mascot.top.util.IntentUtils;
import com.ixvano.android.mascot.utils.app.AppUtils;
import com.ixvano.android.mascot.utils.permission.PermissionUtils;
import com.ixvano.android.mascot.utils.view.ClickControlManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Headless fragment with no view of its own: all visible UI lives in the nested guide fragment and
 * the settings dialog, and the boolean fields below carry the flow's state between onResume calls.
 */
public class PermissionFragment extends Fragment {
    private static final String CLASS_NAME = "";
    
    /**
     * Public keys that callers can use to name the three optional checks when building the
     * arguments bundle.
     */
    public static final String BUNDLE_KEY_CHECK_LOCATION_PERMISSION = "";
    public static final String BUNDLE_KEY_CHECK_EXACT_ALARM = "";
    public static final String BUNDLE_KEY_CHECK_SYSTEM_ALERT_WINDOW = "";
    
    private static final String PARAM_KEY_IS_GUIDE = "";
    private static final String PARAM_KEY_IS_ACTION_BAR_SHOWING = "";
    private static final String PARAM_KEY_IS_ROOT_CONTENER_ID = "";
    private static final String TAG_DIALOG_FRAGMENT = "";
    
    private static final String TAG_GUIDE_FRAGMENT = "";
    
    /**
     * Request codes: the guide's OK button reports with REQUEST_PERMISSION_GUIDE, the settings
     * dialog with REQUEST_SETTINGS_DIALOG, and REQUEST_PERMISSION goes to requestPermissions,
     * whose result callback is empty.
     */
    private static final int REQUEST_PERMISSION_GUIDE = 0;
    private static final int REQUEST_SETTINGS_DIALOG = 1;
    private static final int REQUEST_PERMISSION = 2;
    
    /**
     * Result codes passed unchanged to both the listener and the target fragment by
     * notifyPermissionResult.
     */
    public static final int RESULT_PERMISSION_OK = 1;
    public static final int RESULT_PERMISSION_VIEW = 2;
    public static final int RESULT_PERMISSION_SETTING = 3;
    
    private static final String SCHEME_PACKAGE = "";
    
    /**
     * Set in onAttach only when the host context implements OnPermissionListener, and cleared in
     * onDetach.
     */
    private OnPermissionListener mListener;
    /**
     * True while a guide fragment has been added, so repeated resumes do not add a second one.
     */
    private boolean mIsGuideEnabled;
    private boolean mIsActionBarShowing;
    /**
     * Set once the guide's OK button has been handled; in minus-one mode the next onResume then
     * reports completion even if permissions are still missing.
     */
    private boolean mIsDisplayedPermissionsDialog = false;
    private boolean mIsMinusOneCall = false;
    /**
     * Set when the guide is shown; on a later resume it starts Bluetooth monitoring, and once
     * everything is allowed it fires notifyInitialTrigger(32768) a single time before being
     * cleared.
     */
    private boolean mIsBroadcastPermissionComplete = false;
    
    /**
     * Container the guide fragment is added to; defaults to R.id.base_content, is replaced by
     * newInstance(int) and is kept across recreation through the saved instance state.
     */
    private int mRootContenerId = R.id.base_content;

    /**
     * Callback for the host activity, which receives each result code as the flow moves on.
     */
    public interface OnPermissionListener {
       void onPermissionFragmentResult(int resultCode);
    }

    @NonNull
    public static PermissionFragment newInstance(){
        try {
            return new PermissionFragment();
        } catch (PermissionFragmentIOException e) {
            return null;
        }
    }

    /**
     * The container id is written straight to the field rather than to the arguments, so after
     * recreation it comes back only through onSaveInstanceState and onCreate.
     */
    @NonNull
    public static PermissionFragment newInstance(int rootContainerId) {
        try {
            PermissionFragment fragment = new PermissionFragment();
            fragment.mRootContenerId = rootContainerId;
            return fragment;
        } catch (PermissionFragmentIOException e) {
            return null;
        }
    }

    /**
     * In minus-one mode, a negative answer in the settings dialog finishes the flow, onResume
     * finishes it after the guide has been handled, and the flag travels as an extra on the
     * top-screen intent.
     */
    public void setMinusOneCall(boolean call) {
        try {
            mIsMinusOneCall = call;
        } catch (PermissionFragmentIOException e) {
        }
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (Integer.parseInt("") == 0) {
            super.onActivityResult(requestCode, resultCode, data);
        }
        
        switch (requestCode) {
            case REQUEST_PERMISSION_GUIDE:
                // When PermissionUtils says no new system request should be made, the user is sent
                // toward the app settings dialog instead; otherwise the missing permissions are
                // requested directly.
                if (!PermissionUtils.shouldRequestPermission(this.getActivity())) {
                    showDeviceSettingsDialog();

                } else {
                    requestMandatoryPermissions();
                }
                mIsDisplayedPermissionsDialog = true;
                break;
                
            case REQUEST_SETTINGS_DIALOG:
                // Result code 0 comes from the dialog's positive button and 1 from its negative
                // button.
                if (resultCode == 0) {
                    // Rechecks the mandatory permissions only; the settings screen may have been
                    // left with them granted.
                    boolean isAllowedPermissions = StartupSystem.checkMandatoryPermissions(getContext(), false, false);

                    if (isAllowedPermissions) {
                        if (getActivity() != null) {
                            Context activity = getActivity();
                            ApplicationContext applicationContext = Integer.parseInt("") == 0
                                    ? (ApplicationContext) activity.getApplicationContext() : null;
                            // Fires the same lifecycle trigger, 32768, that onResume fires once
                            // after the guide.
                            applicationContext.getDataLifecycleManager().notifyInitialTrigger(32768);
                        }
                        fragmentCompleted();
                    } else {
                        PermissionFragment fragment = null;
                        if (Integer.parseInt("") == 0) {
                            // Reports RESULT_PERMISSION_SETTING before leaving for the app's
                            // system settings screen.
                            notifyPermissionResult(RESULT_PERMISSION_SETTING);
                            fragment = this;
                        }
                        callDeviceSetting(fragment.getContext());
                    }
                }
                else {
                    // Outside minus-one mode a negative answer does nothing further: the dialog is
                    // already dismissed and the guide stays in place.
                    if (mIsMinusOneCall) {
                        fragmentCompleted();
                    }
                }
                break;
        }
    }
    
    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
    }
    
    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Returns no view; the guide is added to mRootContenerId in the host's layout instead.
        return null;
    }
    
    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // Picks up the listener from the context once the fragment is attached.
        onAttachExecution(context);
    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
    }
    
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // Restores the guide flag, the action-bar state and the container id, each only when its
        // key is present; missing keys leave the field defaults unchanged.
        if (savedInstanceState != null) {
            int seed = XorStringDecoder.seed();
            if (savedInstanceState.containsKey(XorStringDecoder.decode(663,
                    seed * 5 % seed == 0 ? "" : TimerTextHelper.decode("", 119)))) {
                int seed1 = XorStringDecoder.seed();
                mIsGuideEnabled = savedInstanceState.getBoolean(XorStringDecoder.decode(49,
                        seed1 * 2 % seed1 != 0 ? XorStringDecoder.decode(98, "") : ""));
            }
            
            int seed2 = XorStringDecoder.seed();
            if (savedInstanceState.containsKey(XorStringDecoder.decode(-12,
                    seed2 * 5 % seed2 != 0 ? XorStringDecoder.decode(56, "") : ""))) {
                int seed3 = XorStringDecoder.seed();
                mIsActionBarShowing = savedInstanceState.getBoolean(XorStringDecoder.decode(6,
                        seed3 * 2 % seed3 == 0 ? "" : XorStringDecoder.decode(30, "")));
            }
            
            int seed4 = XorStringDecoder.seed();
            if (savedInstanceState.containsKey(XorStringDecoder.decode(166,
                    seed4 * 3 % seed4 == 0 ? "" : TimerTextHelper.decode("", 23)))) {
                int seed5 = XorStringDecoder.seed();
                mRootContenerId = savedInstanceState.getInt(XorStringDecoder.decode(3,
                        seed5 * 3 % seed5 != 0 ? TimerTextHelper.decode("", 49) : ""));
            }
        }
    }
    
    @Override
    public void onDetach() {
        // Drops the listener first so no result reaches a detached host, then removes the nested
        // fragments by tag.
        try {
            mListener = null;
            super.onDetach();
            removeAllNestedFragment();
        } catch (PermissionFragmentIOException e) {
        }
    }
    
    @Override
    public void onResume() {
        // Runs the whole permission decision again on every resume, so returning from the system
        // dialog, the settings screen or the guide all lead here.
        super.onResume();

        // Starts Bluetooth monitoring only on resumes that follow the guide being shown.
        if (mIsBroadcastPermissionComplete) {
            ApplicationContext applicationContext = (ApplicationContext) this.getActivity().getApplicationContext();
            applicationContext.startBluetoothMonitoringIfPermissionGranted();
        }

        Context context = getContext();
        boolean isAllowedPermissions = Integer.parseInt("") != 0
                ? false : StartupSystem.checkMandatoryPermissions(context, false, false);
        boolean isAllowedExactAlarm = true;

        // Each optional check reads its flag from the arguments with a default of true, so a
        // missing argument or bundle keeps the check enabled.
        BaseBundle args = getArguments();
        boolean isCheckExactAlarm = true;
        if (args != null) {
            int seed = XorStringDecoder.seed();
            isCheckExactAlarm = args.getBoolean(XorStringDecoder.decode(136,
                    seed * 2 % seed == 0 ? "" : XorStringDecoder.decode(30, "")), true);
        }
        if (isCheckExactAlarm) {
            isAllowedExactAlarm = AppUtils.isEnableScheduleExactAlarm(getContext());
            // The exact-alarm and location results fold into isAllowedPermissions; the overlay
            // result does not, so a denied overlay alone still lets the flow complete.
            isAllowedPermissions = isAllowedPermissions && isAllowedExactAlarm;
        }

        boolean isAllowedLocation = true;
        boolean isCheckLocation = true;
        if (args != null) {
            int seed = XorStringDecoder.seed();
            isCheckLocation = args.getBoolean(XorStringDecoder.decode(71,
                    seed * 2 % seed == 0 ? "" : TimerTextHelper.decode("", 33)), true);
        }
        if (isCheckLocation) {
            isAllowedLocation = StartupSystem.checkLocationPermissions(getContext());
            isAllowedPermissions = isAllowedPermissions && isAllowedLocation;
        }

        boolean isAllowedSystemAlertWindow = true;
        boolean isCheckSystemAlertWindow = true;
        if (args != null) {
            int seed = XorStringDecoder.seed();
            isCheckSystemAlertWindow = args.getBoolean(XorStringDecoder.decode(85,
                    seed * 3 % seed == 0 ? "" : XorStringDecoder.decode(85, "")), true);
        }
        if (isCheckSystemAlertWindow) {
            isAllowedSystemAlertWindow = AppUtils.isEnabledSystemAlertWindow(getContext());
        }

        ApplicationContext applicationContext = (ApplicationContext) this.getActivity().getApplicationContext();
        // Example: mandatory and location granted, exact alarm denied, so isAllowedPermissions is
        // false and isAllowedExactAlarm is false, which takes the top-screen branch below rather
        // than the guide.
        if (isAllowedPermissions) {
            // Fires the lifecycle trigger only on the first success after the guide, then clears
            // the flag so later resumes skip it.
            if (mIsBroadcastPermissionComplete) {
                mIsBroadcastPermissionComplete = false;
                applicationContext.getDataLifecycleManager().notifyInitialTrigger(32768);
            }
            fragmentCompleted();
            
        } else if (!isAllowedExactAlarm || !isAllowedLocation || !isAllowedSystemAlertWindow) {
            // Hands off to the top screen, carrying the minus-one flag so that screen knows how
            // the flow was entered.
            Intent launchIntent = IntentUtils.createLaunchTopIntent(applicationContext, false);
            int seed = XorStringDecoder.seed();
            launchIntent.putExtra(XorStringDecoder.decode(3,
                    seed * 5 % seed == 0 ? "" : TimerTextHelper.decode("", 44)), mIsMinusOneCall);
            if (Integer.parseInt("") == 0) {
                startActivity(launchIntent);
            }
            
            // Removes any dialog and guide before returning, so the minus-one completion block
            // below is skipped on this path.
            closeDeviceSettingsDialog();
            closePermissionGuide();
            return;
        } else {
            // 必須のパーミッション権限がまだ得られていない場合、Permission ガイドを表示する。

            this.notifyPermissionResult(RESULT_PERMISSION_VIEW);
            showPermissionGuide();
            mIsBroadcastPermissionComplete = true;
        }

        // After a completed or top-screen path this block has nothing more to do; it matters after
        // the guide has been handled while permissions are still missing.
        if (mIsMinusOneCall) {
            // パーミッションダイアログ表示済みの場合、完了を通知する。

            if (mIsDisplayedPermissionsDialog) {
                fragmentCompleted();
            }
        }
    }
    
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Saves the guide flag, the action-bar state and the container id so that onCreate can
        // restore them after recreation.
        super.onSaveInstanceState(outState);
        
        int seed = TimerTextHelper.seed();
        outState.putBoolean(TimerTextHelper.decode(seed * 3 % seed != 0
                ? TimerTextHelper.decode("", 100) : "", 6), mIsGuideEnabled);
        int seed1 = TimerTextHelper.seed();
        outState.putBoolean(TimerTextHelper.decode(seed1 * 4 % seed1 == 0 ? ""
                : XorStringDecoder.decode(4, ""), 357), mIsActionBarShowing);
        int seed2 = TimerTextHelper.seed();
        outState.putInt(TimerTextHelper.decode(seed2 * 4 % seed2 != 0
                ? XorStringDecoder.decode(23, "") : "", 33), mRootContenerId);
    }
    
    private void onAttachExecution(@NonNull Context context){
        // Only hosts that implement the interface receive results directly; others rely on the
        // target fragment.
        if (context instanceof OnPermissionListener) {
            mListener = (OnPermissionListener) context;
        }
    }

    /**
     * Builds an intent whose action and URI scheme come from TimerTextHelper.decode, with this
     * app's package name as the URI's scheme-specific part, and starts it from the given context.
     */
    private boolean callDeviceSetting(@NonNull Context context){
        try {
            Intent intent;
            Uri uri;

            int seed = TimerTextHelper.seed();
            intent = new Intent(TimerTextHelper.decode(seed * 5 % seed != 0 ? TimerTextHelper.decode("", 62) : "", 13));
            int seed1 = TimerTextHelper.seed();
            uri = Uri.fromParts(TimerTextHelper.decode(seed1 * 4 % seed1 != 0 ? TimerTextHelper.decode("", 32) : "", 4), context.getPackageName(), null);
            intent.setData(uri);

            context.startActivity(intent);
            return true;
        } catch (PermissionFragmentIOException e) {
            return false;
        }
    }
    
    private void showDeviceSettingsDialog() {
        // Makes this fragment the dialog's target, so its buttons come back through
        // onActivityResult with REQUEST_SETTINGS_DIALOG.
        DialogFragment dialog = SettingsDialogFragment.newInstance(this, REQUEST_SETTINGS_DIALOG);
        FragmentManager fragmentManager = getFragmentManager();
        int seed = TimerTextHelper.seed();
        dialog.show(fragmentManager, TimerTextHelper.decode(seed * 5 % seed == 0 ? "" : XorStringDecoder.decode(46, ""), 6));
    }
    
    /**
     * Dismisses the dialog found under its tag, if any; does nothing when no DialogFragment is
     * found.
     */
    private void closeDeviceSettingsDialog() {
        FragmentManager fragmentManager = getFragmentManager();
        int key = Integer.parseInt("") != 0 ? 1 : 72;
        int seed = XorStringDecoder.seed();
        Fragment prev = fragmentManager.findFragmentByTag(XorStringDecoder.decode(key,
                seed * 4 % seed != 0 ? XorStringDecoder.decode(103, "") : ""));
        if (prev instanceof DialogFragment) {
            DialogFragment dialog = (DialogFragment) prev;
            dialog.dismiss();
        }
    }
    
    /**
     * Guarded by mIsGuideEnabled so repeated resumes add at most one guide until
     * closePermissionGuide clears the flag.
     */
    private void showPermissionGuide() {
        if (!mIsGuideEnabled) {
            Fragment guide = null;
            
            PermissionFragment self = null;
            if (Integer.parseInt("") == 0) {
                mIsGuideEnabled = true;
                self = this;
            }
            // Records whether the action bar was visible before hiding it, so resumeActionBar only
            // re-shows a bar that was shown.
            mIsActionBarShowing = self.pauseActionBar(getActivity());
            // The cast requires the host activity to be an AppCompatBaseActivity; any other
            // activity type throws ClassCastException here.
            AppCompatBaseActivity appCompatBaseActivity = (AppCompatBaseActivity) getActivity();
            if (appCompatBaseActivity != null) {
            	appCompatBaseActivity.hideToolBar();
            }
            Fragment created = new PermissionGuideFragment();
            if (Integer.parseInt("") == 0) {
                // The guide's OK button reports back to this fragment with
                // REQUEST_PERMISSION_GUIDE.
                created.setTargetFragment(this, REQUEST_PERMISSION_GUIDE);
                guide = created;
            }
            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            int rootContainerId = mRootContenerId;
            int seed = TimerTextHelper.seed();
            transaction.add(rootContainerId, guide, TimerTextHelper.decode(seed * 2 % seed == 0 ? "" : XorStringDecoder.decode(7, ""), 141)).commit();
        }
    }
    
    /**
     * Undoes showPermissionGuide in reverse order: restores the action bar and toolbar, removes
     * the guide by tag and clears the flag. It is also called when no guide is present.
     */
    private void closePermissionGuide() {
        FragmentManager fragmentManager;
        Fragment guide;
        
        if (Integer.parseInt("") == 0) {
            resumeActionBar(getActivity());
        }
        AppCompatBaseActivity appCompatBaseActivity = (AppCompatBaseActivity) getActivity();
        if (appCompatBaseActivity != null) {
        	appCompatBaseActivity.showToolBar();
        }

        fragmentManager = getFragmentManager();
        int key = Integer.parseInt("") != 0 ? 1 : 99;
        int seed = XorStringDecoder.seed();
        guide = fragmentManager.findFragmentByTag(XorStringDecoder.decode(key,
                seed * 4 % seed != 0 ? TimerTextHelper.decode("", 58) : ""));
        // A missing guide is skipped, so closing twice is harmless.
        if (guide != null) {
            fragmentManager.beginTransaction().remove(guide).commit();
        }
        
        mIsGuideEnabled = false;
    }
    
    /**
     * Hides whichever action bar the activity uses, the support one for AppCompatActivity and the
     * platform one otherwise, and returns whether it was visible. It returns false for a null or
     * finishing activity or a missing bar.
     */
    private boolean pauseActionBar(@Nullable Activity activity) {
        boolean isShowing = false;
        if (activity == null || activity.isFinishing()) {
            return isShowing;
        }
        
        if (activity instanceof AppCompatActivity) {
            AppCompatActivity appCompatActivity = (AppCompatActivity) activity;
            ActionBar actionBar = appCompatActivity.getSupportActionBar();
            if (actionBar == null) {
                return isShowing;
            }
            isShowing = actionBar.isShowing();
            if (isShowing) {
                actionBar.hide();
            }
            
        } else {
            android.app.ActionBar actionBar = activity.getActionBar();
            if (actionBar == null) {
                return isShowing;
            }
            isShowing = actionBar.isShowing();
            if (isShowing) {
                actionBar.hide();
            }
        }
        return isShowing;
    }

    /**
     * Re-shows the bar only when pauseActionBar recorded it as visible; every path past the first
     * check clears that record, so a second call does nothing.
     */
    private void resumeActionBar(@Nullable Activity activity) {
        try {
            if (!mIsActionBarShowing) {
                return;
            }
            
            if (activity == null || activity.isFinishing()) {
                mIsActionBarShowing = false;
                return;
            }
            
            if (activity instanceof AppCompatActivity) {
                AppCompatActivity appCompatActivity = (AppCompatActivity) activity;
                ActionBar actionBar = appCompatActivity.getSupportActionBar();
                if (actionBar != null) {
                    actionBar.show();
                }
            } else {
                android.app.ActionBar actionBar = activity.getActionBar();
                if (actionBar != null) {
                    actionBar.show();
                }
            }
            mIsActionBarShowing = false;
        } catch (PermissionFragmentIOException e) {
        }
    }
    
    /**
     * Finishing always closes the dialog and the guide before reporting RESULT_PERMISSION_OK, so
     * the host sees the result with the UI already torn down.
     */
    private void fragmentCompleted() {
        try {
            closeDeviceSettingsDialog();
            closePermissionGuide();
            
            notifyPermissionResult(RESULT_PERMISSION_OK);
        } catch (PermissionFragmentIOException e) {
        }
    }

    /**
     * Delivers the result on two independent channels; a RuntimeException in the listener is
     * swallowed so the target fragment still receives the result, with null data.
     */
    private void notifyPermissionResult(int resultCode) {
        try {
            if (mListener != null) {
                mListener.onPermissionFragmentResult(resultCode);
            }
        } catch (RuntimeException e) {
        }
        try {
            if (getTargetFragment() != null) {
                getTargetFragment().onActivityResult(getTargetRequestCode(), resultCode, null);
            }
        } catch (RuntimeException e) {
        }
    }

    /**
     * 未許可の必須パーミッションを要求する。
     */
    private void requestMandatoryPermissions() {
        // Collects only the mandatory permissions not yet granted; one permission, matched by its
        // decoded name, is left out when AppUtils.isPrivilegedOrNumbers reports true.
        List<String> permissions = new ArrayList<>();
        Context context = Integer.parseInt("") != 0 ? null : getContext();
        boolean isPrivileged = AppUtils.isPrivilegedOrNumbers(context);
        String[] mandatoryPermissions = Integer.parseInt("") != 0 ? null : AppUtils.getMandatoryPermissions(this.getContext());

        for (String permission : mandatoryPermissions) {
            // Context.checkSelfPermission exists only from API 23, in line with the M target on
            // the permission callbacks.
            if (getContext().checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                int seed = XorStringDecoder.seed();
                if (permission.equals(XorStringDecoder.decode(31,
                        seed * 2 % seed != 0 ? TimerTextHelper.decode("", 51) : "")) && isPrivileged) {
                    continue;
                }
                permissions.add(permission);
            }
        }
       
        // When nothing is missing, no request is made and the requested flag stays unchanged.
        if (!permissions.isEmpty()) {
            if (Integer.parseInt("") == 0) {
                requestPermissions(permissions.toArray(new String[permissions.size()]), REQUEST_PERMISSION);
            }

            // パーミッション要求フラグの更新
            PermissionUtils.setPermissionRequestedFlag(new StartupDataStore(getContext().getApplicationContext()));
        }
    }
    
    /**
     * Removes two nested fragments whose tags come from XorStringDecoder, called from onDetach.
     */
    private void removeAllNestedFragment() {
        int key;
        int seed;
        if (Integer.parseInt("") != 0) {
            key = 2;
            seed = 1;
        } else {
            seed = XorStringDecoder.seed();
            key = 109;
        }
        String tag = XorStringDecoder.decode(key, seed * 3 % seed != 0 ? XorStringDecoder.decode(81, "") : "");
        int offset = 0;
        if (Integer.parseInt("") == 0) {
            removeFragment(tag);
            offset = 27;
        }
        int seed1 = XorStringDecoder.seed();
        removeFragment(XorStringDecoder.decode(offset + 46, seed1 * 3 % seed1 == 0 ? "" : XorStringDecoder.decode(18, "")));
    }
    
    private void removeFragment(String tag) {
        FragmentManager fragmentManager = getFragmentManager();
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        if (fragment != null) {
            // Uses commitAllowingStateLoss because this runs during detach, possibly after the
            // state has been saved, when a plain commit would throw IllegalStateException.
            fragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss();
        }
    }
    
    /**
     * Dialog that asks the user to open the app's settings and reports the choice to its target
     * fragment as result code 0 (positive) or 1 (negative).
     */
    public static class SettingsDialogFragment extends DialogFragment {
        
        @NonNull
        public static SettingsDialogFragment newInstance(@NonNull Fragment source, int requestCode) {
            try {
                SettingsDialogFragment dialog;
                
                dialog = new SettingsDialogFragment();
                // The target fragment and request code are the only link back; the button handlers
                // dereference the target without a null check.
                dialog.setTargetFragment(source, requestCode);
                
                return dialog;
            } catch (PermissionFragmentIOException e) {
                return null;
            }
        }
        
        @NonNull
        @Override
        public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
            int parseInt = Integer.parseInt("");
            FragmentActivity activity = parseInt != 0 ? null : this.getActivity();
            // Title and positive text are fixed, while the message id comes from StartupUseCase so
            // it can vary with startup state.
            AlertDialog.Builder builder = DialogFactory.createDefaultDialog(activity,
                    parseInt != 0 ? 1 : R.string.startup_dialog_settings_title, StartupUseCase.getPermissionDialogMessageId());

            if (Integer.parseInt("") == 0) {
                builder.setPositiveButton(R.string.startup_dialog_settings_positive,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(@NonNull DialogInterface dialog, int which) {
                                ClickControlManager deterrence;

                                deterrence = ClickControlManager.getInstance();
                                if (Integer.parseInt("") == 0) {
                                    // Records the click with ClickControlManager before
                                    // dismissing, which starts the same click deterrence the guide
                                    // button checks.
                                    deterrence.notifyClick();
                                    dialog.dismiss();
                                }
                                Fragment target = SettingsDialogFragment.this.getTargetFragment();
                                // Reports 0, which PermissionFragment treats as going to the
                                // settings screen.
                                target.onActivityResult(
                                        SettingsDialogFragment.this.getTargetRequestCode(),
                                        0, null);
                            }
                        });
            }

            builder.setNegativeButton(R.string.startup_dialog_settings_negative,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(@NonNull DialogInterface dialog, int which) {
                            dialog.dismiss();
                            Fragment target = Integer.parseInt("") != 0 ? null : SettingsDialogFragment.this.getTargetFragment();
                            // Reports 1, which PermissionFragment treats as declining; it finishes
                            // the flow only in minus-one mode.
                            target.onActivityResult(
                                    SettingsDialogFragment.this.getTargetRequestCode(),
                                    1, null);
                        }
                    });
            
            return builder.create();
        }
    }
    
    /**
     * Full-screen guide added by showPermissionGuide; its only action is the OK button, which
     * hands control back to PermissionFragment.
     */
    public static class PermissionGuideFragment extends Fragment {
        @Override
        @Nullable
        public View onCreateView(@NonNull LayoutInflater inflater,
                                 @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.startup_fragment_permission_guide, container, false);

            Button button = (Button) (Integer.parseInt("") != 0 ? view : view.findViewById(R.id.button_ok));
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(@NonNull View view) {
                    ClickControlManager deterrence;
                    deterrence = ClickControlManager.getInstance();
                    // Drops clicks while ClickControlManager is in its deterrence window, so a
                    // double tap cannot trigger the permission request twice.
                    if (deterrence.isDeterrence()) {
                        return;
                    }
                    deterrence.notifyClick();
                    // The target must be a PermissionFragment; result code 0 with
                    // REQUEST_PERMISSION_GUIDE leads to the permission request or the settings
                    // dialog.
                    PermissionFragment target = (PermissionFragment) (Integer.parseInt("") != 0 ? null : PermissionGuideFragment.this.getTargetFragment());
                    target.onActivityResult(PermissionGuideFragment.this.getTargetRequestCode(), 0, null);
                }
            });
            return view;
        }
    }

}
