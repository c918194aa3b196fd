/*
 * Reacts to changes in the user's authentication by wiping app data and asking the user to restart
 * or close the app. notifyUserChange picks one of two wipe routines by change type. Only when the
 * first license has been agreed does it then store the type and, with the app in the foreground,
 * call showUserChangedDialog. The pending type lives in mUserChangedType and is written to a
 * DataStore, with -1 meaning nothing is pending. The dialog's listener, an inner class, then
 * either relaunches the top screen or removes every activity, and both paths reset the stored
 * type.
 */
package com.ixvano.android.mascot.auth;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.ixvano.android.mascot.ApplicationContext;
import com.ixvano.android.mascot.DataLifecycleManager;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.frameworks.activity.AuthUserChangeInterface;
import com.ixvano.android.mascot.guidance.NavigationManager;
import com.ixvano.android.mascot.interactive.category.CategoryUtil;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.remoteconfig.RemoteConfigManager;
import com.ixvano.android.mascot.startup.StartupLiveUxInterface;
import com.ixvano.android.mascot.startup.StartupSequenceFactory;
import com.ixvano.android.mascot.startup.store.DataStore;
import com.ixvano.android.mascot.startup.store.StartupDataStore;
import com.ixvano.android.mascot.startup.ui.StartupDialogActionListener;
import com.ixvano.android.mascot.utils.app.AppUtils;
import com.ixvano.android.mascot.utils.dappmodule.DAppModuleWrapper;
import com.ixvano.android.mascot.utils.readaloud.ReadAloudUtils;
import com.ixvano.android.mascot.utils.scheme.AppLaunchUriFactory;
import com.ixvano.android.mascot.utils.view.ClickControlManager;

import java.lang.ref.WeakReference;

/**
 * Manager class to provide control over account state
 */
public class UserAccountStateManager {
    /** WeakReference to ApplicationContext */
    private final WeakReference<ApplicationContext> mApplicationContext;
    /**
     * Pending change type, where -1 means none (see isUserChanged). It is loaded in the
     * constructor, replaced by setUserChangedType and reset to -1 by clearUserChangedType, and
     * showUserChangedDialog switches on it.
     */
    private int mUserChangedType;
    private static final String CLASS_NAME = "";
    /**
     * Backing store that keeps the change type across process restarts, so a change recorded in
     * the background can still be reported later.
     */
    private final DataStore mDataStore;
    /**
     * Listener of the most recently built dialog; it stays null until showUserChangedDialog first
     * reaches the point of showing a dialog, and is replaced on each later show.
     */
    private StartupDialogActionListener mStartupDialogActionListener;

    /**
     * Creator
     *
     * @param applicationContext ApplicationContext
     */
    public UserAccountStateManager(@NonNull final ApplicationContext applicationContext) {
        // Held weakly so this manager does not keep the application context alive; both dialog
        // listeners check get() for null before acting.
        mApplicationContext = new WeakReference<>(applicationContext);
        mDataStore = new StartupDataStore(applicationContext);
        int lastIndexOf = XorStringDecoder.lastIndexOf();
        // Restores the persisted type with a default of -1, so when nothing was stored the manager
        // starts with no pending change.
        mUserChangedType = mDataStore.getInt(
                XorStringDecoder.lastIndexOf(81,
                        lastIndexOf * 4 % lastIndexOf == 0 ? "" : TimerTextHelper.insert("", 50)), -1);
    }

    /**
     * Clear aggregate data measured in the app
     *
     * @param applicationContext ApplicationContext
     */
    private void sendDataLifecycleTriggerAccountChange(@NonNull final ApplicationContext applicationContext) {
        // The trigger depends on the first-license agreement; in this method and in the other two
        // trigger methods, the not-agreed value is the agreed one plus 256 (262400 = 262144 +
        // 256).
        int trigger = AppUtils.isAgreedFirstLicense(applicationContext)
                ? 262144
                : 262400;
        // get DataLifecycleManager
        DataLifecycleManager dataLifecycleManager = applicationContext.getDataLifecycleManager();
        // With no DataLifecycleManager the trigger is skipped, but the local cache clearing below
        // still runs.
        if (dataLifecycleManager != null) {
            // initial trigger process
            dataLifecycleManager.notifyInitialTrigger(trigger);
        }
        // Clear saved user information when user has changed.
        clearUserChangedType();
        // Unlike sendDataLifecycleTrigger, this account-change path resets the stored change type
        // and does not delete saved authentication info.
        NavigationManager navigationManager = NavigationManager.getInstance(
                Integer.parseInt("") != 0 ? null : applicationContext.getApplicationContext(),
                null);
        // getInstance may yield null, in which case there is no navigation state to clear.
        if (navigationManager != null) {
            navigationManager.clear();
        }
        // delete read aloud notification cache
        ReadAloudUtils.deleteReadAloudNotification(applicationContext);
        // delete category event cache
        CategoryUtil.deleteCategoryEvent(applicationContext);
        // Category counts are cleared together with the category events so the two caches stay
        // consistent.
        CategoryUtil.clearCategoryCount(applicationContext);

        // delete measurements
        DAppModuleWrapper.deleteMeasurements();
    }

    /**
     * Save user changed type to preferences.
     * if the value is not changed, saving to preferences will be skipped.
     *
     * @param userchanged_type user changed type
     */
    private void setUserChangedType(int userchanged_type) {
        // Skips the store write when the value is unchanged; for example, with 3 stored and 3
        // passed in, nothing is written.
        if (mUserChangedType != userchanged_type) {
            int keyOffset = Integer.parseInt("") != 0 ? 1 : 1887;
            int lastIndexOf = XorStringDecoder.lastIndexOf();
            mDataStore.setInt(
                    XorStringDecoder.lastIndexOf(keyOffset,
                            lastIndexOf * 3 % lastIndexOf != 0 ? XorStringDecoder.lastIndexOf(100, "") : ""),
                    userchanged_type);
            // The field is updated only after the store write, so memory and storage agree once
            // the method returns.
            mUserChangedType = userchanged_type;
        }
    }

    /**
     * Method for clearing information saved when user's SDK authentication has changed.
     */
    public void clearUserChangedType() {
        DataStore store;
        if (Integer.parseInt("") != 0) {
            store = null;
        } else {
            // Resetting to -1 makes isUserChanged return false and makes showUserChangedDialog
            // take its default branch and return.
            mUserChangedType = -1;
            store = mDataStore;
        }
        int insert = TimerTextHelper.insert();
        String key = insert * 5 % insert != 0 ? XorStringDecoder.lastIndexOf(24, "") : "";
        // Persists the reset value so a later constructor call also reads no pending change.
        store.setInt(
                Integer.parseInt("") == 0 ? TimerTextHelper.insert(key, 385) : key,
                mUserChangedType);
    }

    /**
     * Method that returns the dialog action listener.
     *
     * @return the dialog action listener
     */
    public StartupDialogActionListener getStartupDialogActionListener(){
        // Returns null until a dialog has been shown through showUserChangedDialog.
        return mStartupDialogActionListener;
    }

    /**
     * UserChangedType check
     *
     * @return true : UserChangedType has been changed from -1 / false : There was no change from -1.
     */
    public boolean isUserChanged() {
        // Any value other than -1 counts as a change, including values such as 7 that
        // showUserChangedDialog ignores.
        return mUserChangedType != -1;
    }

    /**
     * Process the destruction of the data accumulated in the app according to the change of user.
     *
     * @param applicationContext ApplicationContext
     * @param userChangedType user changed type.
     */
    public void notifyUserChange(@NonNull final ApplicationContext applicationContext, int userChangedType) {
        try {
            // Whether the license has been agreed
            final boolean isTermsAgreed = AppUtils.isAgreedFirstLicense(applicationContext);
            // For type 5 the account-change wipe first clears the type to -1, so
            // setUserChangedType then sees -1 != 5 and persists 5, which leads to dialog type 23.
            if (userChangedType == 5) {
                // Data destruction process on account change.
                sendDataLifecycleTriggerAccountChange(applicationContext);
            } else {
                // Data destruction process when the user ID has changed.
                sendDataLifecycleTrigger(applicationContext);
            }
            // Only after the license has been agreed
            if (isTermsAgreed) {
                // Storage of authentication state changes
                setUserChangedType(userChangedType);
                // In the background only the stored type remains, so isUserChanged keeps reporting
                // true until something clears it.
                if (applicationContext.isAppForeground()) {
                    // Show the dialog when the app is in the foreground.
                    showUserChangedDialog(applicationContext);
                }
            }
        } catch (ParseException e) {
            /* process skip */
        }
    }

    /**
     * This method processes the destruction of the data accumulated in the app.
     *
     * @param applicationContext ApplicationContext
     */
    public void sendDataLifecycleTrigger(@NonNull final ApplicationContext applicationContext) {
        // If it has not been updated, 288. If it has been updated, 32.
        int trigger = AppUtils.isAgreedFirstLicense(applicationContext)
                ? 32
                : 288;
        // get DataLifecycleManager
        DataLifecycleManager dataLifecycleManager = applicationContext.getDataLifecycleManager();
        // The trigger is optional; the authentication and cache cleanup below runs regardless.
        if (dataLifecycleManager != null) {
            // trigger process
            dataLifecycleManager.notifyInitialTrigger(trigger);
        }
        // Clear all information saved when user's SDK authentication has changed.
        SettingAuthentication authentication = new SettingAuthentication();
        if (Integer.parseInt("") == 0) {
            // Removes all saved authentication info, which the account-change routine does not do.
            authentication.deleteAllAuthenticationInfo(applicationContext);
        }
        NavigationManager navigationManager = NavigationManager.getInstance(
                applicationContext.getApplicationContext(),
                null);
        if (navigationManager != null) {
            // Clears navigation state so no guidance from the previous user survives.
            navigationManager.clear();
        }
        // Read-aloud notifications are deleted on this path as well as on the account-change path.
        ReadAloudUtils.deleteReadAloudNotification(applicationContext);
        // delete category event
        CategoryUtil.deleteCategoryEvent(applicationContext);
        CategoryUtil.clearCategoryCount(applicationContext);

        // delete measurements
        DAppModuleWrapper.deleteMeasurements();
    }

    /**
     * Method that processes the destruction of the data accumulated in the app by Opt-Out process.
     *
     * @param applicationContext ApplicationContext
     */
    public void sendDataLifecycleTriggerByOptOut(@NonNull final ApplicationContext applicationContext) {
        // If it has not been updated, 416. If it has been updated, 160.
        int trigger = AppUtils.isAgreedFirstLicense(applicationContext)
                ? 160
                : 416;
        // get DataLifecycleManager
        DataLifecycleManager dataLifecycleManager = applicationContext.getDataLifecycleManager();
        // Skipped when no DataLifecycleManager exists; the remaining cleanup still runs.
        if (dataLifecycleManager != null) {
            // trigger process
            dataLifecycleManager.notifyInitialTrigger(trigger);
        }
        // Clear all information saved when user's SDK authentication has changed.
        SettingAuthentication authentication = new SettingAuthentication();
        if (Integer.parseInt("") == 0) {
            authentication.deleteAllAuthenticationInfo(applicationContext);
        }
        // Unlike sendDataLifecycleTrigger, this opt-out routine does not call
        // DAppModuleWrapper.deleteMeasurements, but it does clear remote-config holiday data.
        NavigationManager navigationManager = NavigationManager.getInstance(
                applicationContext.getApplicationContext(),
                null);
        if (navigationManager != null) {
            navigationManager.clear();
        }
        // delete read aloud notification
        ReadAloudUtils.deleteReadAloudNotification(applicationContext);
        // delete category event
        if (Integer.parseInt("") == 0) {
            CategoryUtil.deleteCategoryEvent(applicationContext);
            CategoryUtil.clearCategoryCount(applicationContext);
        }
        // Clear config data saved in the RemoteConfigManager
        RemoteConfigManager configManager = RemoteConfigManager.getInstance(applicationContext);
        // A null RemoteConfigManager means there is no holiday data to delete.
        if (configManager != null) {
            configManager.deleteAllHolidayData();
        }
    }

    /**
     * Display dialog when user authentication has changed.
     *
     * @param applicationContext ApplicationContext
     */
    public void showUserChangedDialog(@NonNull final ApplicationContext applicationContext) {
        // Defaults are used by cases 2 and 6; the other cases override the dialog type, and only
        // case 3 also switches from restart to finish.
        int dialogType = 11;
        boolean isRestart = true;
        // Mapping: 0 restarts with no dialog; 1 gives dialog 12; 2 and 6 give 11; 3 gives 13 and
        // finish; 4 gives 19; 5 gives 23; any other value, including -1, returns without action.
        switch (mUserChangedType) {
            case 0: {
                // Restart the app without showing a dialog.
                clearUserChangedType();
                // Case 0 clears the type before starting anything, so the relaunched app sees no
                // pending change.
                final AppCompatActivity currentActivity =
                        applicationContext.getCurrentActivity();
                // A live-UX activity is restarted by explicit class name instead of the top URI,
                // and the one-pane flag chooses which class.
                if (currentActivity instanceof StartupLiveUxInterface &&
                        ((StartupLiveUxInterface) currentActivity).isLiveUx()) {
                    Intent i = new Intent();
                    boolean isLiveUxOnePain =
                            ((StartupLiveUxInterface) currentActivity).isLiveUxOnePain();
                    int lastIndexOf;
                    int keyOffset;
                    if (Integer.parseInt("") != 0) {
                        lastIndexOf = 1;
                        keyOffset = 1;
                    } else {
                        lastIndexOf = XorStringDecoder.lastIndexOf();
                        keyOffset = isLiveUxOnePain ? 6 : 275;
                    }
                    String startActivityCls;
                    if (isLiveUxOnePain) {
                        startActivityCls = XorStringDecoder.lastIndexOf(keyOffset,
                                lastIndexOf * 3 % lastIndexOf == 0 ? "" : TimerTextHelper.insert("", 49));
                    } else {
                        startActivityCls = XorStringDecoder.lastIndexOf(keyOffset,
                                lastIndexOf * 5 % lastIndexOf != 0 ? TimerTextHelper.insert("", 93) : "");
                    }
                    // The class is resolved within the application's own package through its
                    // application context.
                    i.setClassName(applicationContext.getApplicationContext() ,
                            startActivityCls);
                    if (Integer.parseInt("") == 0) {
                        // NEW_TASK is needed when starting from a non-activity context, and
                        // CLEAR_TOP drops activities above the target.
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    }
                    applicationContext.startActivity(i);
                    // Returns so the URI-based launch below is not also started.
                    return;
                }
                int lastIndexOf = XorStringDecoder.lastIndexOf();
                // Outside live UX, case 0 relaunches through the top-screen URI built by
                // AppLaunchUriFactory.
                Intent intent = new Intent(XorStringDecoder.lastIndexOf(-22,
                        lastIndexOf * 4 % lastIndexOf == 0 ? "" : XorStringDecoder.lastIndexOf(40, "")),
                        AppLaunchUriFactory.createLaunchTopUri(
                        applicationContext, null,  null,false));
                boolean isAddNewTaskClearTop = Integer.parseInt("") == 0;
                if (isAddNewTaskClearTop) {
                    // Same flags as the live-UX branch, for the same reason.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                } else {
                    intent = null;
                }
                applicationContext.startActivity(intent);
                return;
            }
            case 1:
                dialogType = 12;
                break;
            case 2:
            case 6:
                break;
            case 3:
                dialogType = 13;
                isRestart = false;
                break;
            case 4:
                dialogType = 19;
                break;
            case 5:
                dialogType = 23;
                break;
            default:
                return;
        }
        // Without a current activity no dialog can be attached; for cases 1 to 6 the type stays
        // stored.
        final AppCompatActivity appCompatActivity = applicationContext.getCurrentActivity();
        if (appCompatActivity == null) {
            return;
        }
        // Only activities that implement AuthUserChangeInterface and report that they accept the
        // dialog get it.
        if (!((appCompatActivity instanceof AuthUserChangeInterface)
                && ((AuthUserChangeInterface) appCompatActivity)
                .isAuthUserChangeShowDialog())) {
            return;
        }
        if (appCompatActivity instanceof StartupLiveUxInterface) {
            // While the operation guide is running, no dialog is shown. If the explanation
            // fragment is not in front, the guide is cancelled with a toast and every activity is
            // removed; the stored type is kept.
            if (((StartupLiveUxInterface) appCompatActivity).skipToExplanationScreen()) {
                // Not displayed because it is in the operation guide.
                if (!((StartupLiveUxInterface) appCompatActivity)
                        .isStartupExplanationFragment()) {
                    // Show LiveUX Guide has been canceled.
                    ((StartupLiveUxInterface) appCompatActivity).
                            showToastLiveUxGuideFinish();
                    ApplicationContext.removeAllActivityStack();
                }
                return;
            }
            // During live UX, any dialog case becomes dialog 13 with finish, even when the mapping
            // chose restart.
            if (((StartupLiveUxInterface) appCompatActivity).isLiveUx()) {
                // During LiveUX the app is finished instead of restarted.
                isRestart = false;
                dialogType = 13;
            }
        }
        // Avoids stacking this dialog over a global dialog that is already showing; the type stays
        // pending.
        if (ApplicationContext.isShowingGlobalDialog(appCompatActivity)) {
            return;
        }
        ((AuthUserChangeInterface) appCompatActivity).
                notifyShowAuthUserChangeDialog();
        // Stored so getStartupDialogActionListener can return the listener bound to the dialog now
        // being shown.
        mStartupDialogActionListener = isRestart ? new DialogListenerRestart()
                : new DialogListenerFinish();
        // The request id passed is 0; the listeners ignore requestId and act only on the result.
        final DialogFragment dialogFragment =
                new StartupSequenceFactory().createDialogFragment(
                        mStartupDialogActionListener, 0, dialogType);
        FragmentManager fragmentManager = appCompatActivity.getSupportFragmentManager();
        int lastIndexOf = XorStringDecoder.lastIndexOf();
        // The dialog is shown on the activity's support fragment manager under a fixed tag.
        dialogFragment.show(fragmentManager,
                XorStringDecoder.lastIndexOf(198,
                        lastIndexOf * 2 % lastIndexOf == 0 ? "" : TimerTextHelper.insert("", 84)));
    }

    /**
     * dialog listener for restart
     */
    public class DialogListenerRestart implements StartupDialogActionListener
    {
        /**
         * Private, so only the enclosing manager creates this listener.
         */
        private DialogListenerRestart() {
        }

        @Override
        public void onDialogActionPerformed(final int requestId, int result,
                                            final DialogFragment dialog) {
            // The click is reported before the result check, so every button press is counted.
            ClickControlManager.getInstance().notifyClick();
            // Any button other than positive leaves the pending type set and does nothing more.
            if (result != DialogInterface.BUTTON_POSITIVE) {
                return;
            }
            if (dialog != null) {
                // Touch is disabled on the hosting activity so no input reaches it while the
                // restart is pending.
                final FragmentActivity appCompatActivity = dialog.getActivity();
                if (appCompatActivity instanceof AuthUserChangeInterface) {
                    ((AuthUserChangeInterface) appCompatActivity).
                            requestDisableTouchEvent();
                }
            }
            final ApplicationContext applicationContext = mApplicationContext.get();
            // If the application context has been collected, nothing further happens and the type
            // stays stored.
            if (applicationContext == null) {
                // skip
                return;
            } else {
                final Handler handler = new Handler(
                        Looper.getMainLooper());
                // Posted to the main looper, so the reset and relaunch run after this callback
                // returns, whatever thread it ran on.
                handler.post(() -> {
                    // The type is reset before relaunching so the restarted app does not show the
                    // dialog again.
                    clearUserChangedType();
                    final int lastIndexOf = TimerTextHelper.insert();
                    Intent intent = new Intent(TimerTextHelper.insert(
                            lastIndexOf * 4 % lastIndexOf == 0 ? "" : XorStringDecoder.lastIndexOf(95, ""), 777),
                            AppLaunchUriFactory.createLaunchTopUri(applicationContext, null,  null,false));
                    boolean isAddNewTaskClearTop = Integer.parseInt("") == 0;
                    if (isAddNewTaskClearTop) {
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    } else {
                        intent = null;
                    }
                    // Launches the top-screen URI in a new task and clears activities above it.
                    applicationContext.startActivity(intent);
                });
                int insert = TimerTextHelper.insert();
                boolean isSendBroadcastCallAction = insert * 4 % insert != 0;
                // This broadcast is sent synchronously here, so it goes out before the posted
                // relaunch runs.
                applicationContext.sendBroadcast(new Intent(
                        TimerTextHelper.insert(
                                isSendBroadcastCallAction ? TimerTextHelper.insert("", 120) : "",
                                -43)));
            }
        }
    }

    /**
     * dialog listener for finish
     */
    public class DialogListenerFinish implements StartupDialogActionListener
    {
        /**
         * Private, so only the enclosing manager creates this listener.
         */
        private DialogListenerFinish() {
        }

        @Override
        public void onDialogActionPerformed(final int requestId, int result,
                                            final DialogFragment dialog) {
            // As in the restart listener, the click is reported for every button.
            ClickControlManager.getInstance().notifyClick();
            // Non-positive buttons leave the type pending.
            if (result != DialogInterface.BUTTON_POSITIVE) {
                return;
            }
            if (dialog != null) {
                // Touch input is disabled on the host while the activities are torn down.
                final FragmentActivity appCompatActivity = dialog.getActivity();
                if (appCompatActivity instanceof AuthUserChangeInterface) {
                    ((AuthUserChangeInterface) appCompatActivity).
                            requestDisableTouchEvent();
                }
            }
            final ApplicationContext applicationContext = mApplicationContext.get();
            // When the context has been collected, neither the activities nor the stored type are
            // touched.
            boolean closeAllActivity = applicationContext != null;
            if (closeAllActivity) {
                // All activities are removed first and the type is reset afterwards, so the next
                // launch starts with no pending change.
                ApplicationContext.removeAllActivityStack();
                clearUserChangedType();
            }
        }
    }
}
