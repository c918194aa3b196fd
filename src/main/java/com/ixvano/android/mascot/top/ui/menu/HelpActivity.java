/*
 * Hosts the help screen: after a permission check it installs a HelpFragment in R.id.base_content
 * and sets up a DialogStore that owns the UI dialog fragments. The UiDialogNotifier callbacks pass
 * show and dismiss requests to that store, and its state is saved with the activity's. On creation
 * the store restores its state and then dismisses every dialog, so none reappears after
 * recreation. Back presses go to the fragment when it exists and to the framework otherwise. A
 * modal error dialog can be shown whose click handler is built with DialogClickDispatcher, and the
 * static bridges give outside code a way to relaunch the top screen or ignore a click.
 */
package com.ixvano.android.mascot.top.ui.menu;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.alarm.BackInvokedRouter;
import com.ixvano.android.mascot.auth.delegate.DialogClickDispatcher;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.chara.download.ActivityBackInvokedCallback;
import com.ixvano.android.mascot.frameworks.activity.AppCompatBaseActivity;
import com.ixvano.android.mascot.frameworks.dialog.DialogFactory;
import com.ixvano.android.mascot.frameworks.dialog.DialogStore;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.top.ui.dialog.UiDialogFragment;
import com.ixvano.android.mascot.top.util.IntentUtils;
import com.ixvano.android.mascot.utils.app.AppUtils;
import com.ixvano.android.mascot.utils.device.DeviceUtils;

public class HelpActivity extends AppCompatBaseActivity implements UiDialogFragment.UiDialogNotifier {
    private static final String CLASS_NAME;
    private static final String EXTRA_KEY_STARTUP_ANIMATION;
    private static final boolean DEBUG;
    static {
        DEBUG = false;
        CLASS_NAME = "";
        EXTRA_KEY_STARTUP_ANIMATION = "";
    }

    private HelpFragment mFragment;

    /**
     * Null until onCreate passes the permission check; the dialog callbacks and
     * onSaveInstanceState dereference it without a null check.
     */
    private DialogStore mUiDialogStore = null;

    public HelpActivity() {
    }

    /**
     * Static bridge with a dialog click-listener signature that relaunches the top screen for the
     * given activity.
     */
    public static void onStartLauncherClicked(HelpActivity activity, DialogInterface dialog, int which) {
        activity.launchTopFromDialog( dialog, which );
    }

    public static void triggerBackEvent(HelpActivity activity) {
        activity.onBackEventFromCallback();
    }

    /**
     * Static no-op that runs ignoreClick.
     */
    public static void doNothing() {
        ignoreClick();
    }

    private void onBackEventFromCallback() {
        onBackEvent();
    }

    /**
     * The dialog and button index are not used; the top screen is launched with the false flag,
     * this activity finishes, and a HelpException is caught and ignored.
     */
    private void launchTopFromDialog( final DialogInterface dialog, final int which ){
        try {
            Intent intentLaunch = IntentUtils.createLaunchTopIntent(this, false);
            startActivity(intentLaunch);
            finish();
        } catch( HelpException e ){
        }
    }

    /**
     * Nothing is shown when the factory returns no builder, and a positive button is added only
     * when a listener is given.
     */
    private void showErrorDialogModal(DialogInterface.OnClickListener listener, String title, String message, String positiveText) {
        AlertDialog.Builder builder = DialogFactory.createDefaultDialog(this, title, message);
        if (builder == null) {
            return;
        }
        if (listener != null) {
            builder.setPositiveButton(positiveText, listener);
        }
        // Back is blocked in two ways by SDK level: below API 33 through a key listener, and from
        // 33 through a top-priority back callback on the dialog's own dispatcher, built with
        // router id 26. Outside touches don't cancel it either, so the dialog closes only by its
        // button.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            builder.setOnKeyListener(DialogFactory.createIgnoredBackpressDialogKeyListener());
        }
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            SystemApiHelper.registerTopPriorityBackCallback(dialog.getOnBackInvokedDispatcher(), new BackInvokedRouter( 26 ));
        }
        dialog.show();
    }

    @Override
    public void finish() {
        try {
            super.finish();
            // On API 34 and up the help close animation is used; older levels use
            // overridePendingTransition with no enter animation and the contents finish-out
            // animation.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE){
                ActivityTransitions.overrideCloseHelpWithFinishAnim(this);
            } else {
                overridePendingTransition(0, R.anim.ui_contents_finish_out);
            }
        } catch( HelpException e ){
        }
    }

    @Override
    public void finishTransitionTop() {
        int seed;
        int divisor;
        int key;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            key = 1;
        } else {
            seed = XorStringDecoder.lastIndexOf();
            key = 525;
            divisor = seed;
        }
        // the decoded value is not used
        XorStringDecoder.lastIndexOf(key,
                seed * 5 % divisor != 0 ? TimerTextHelper.insert("", 4) : "");
        super.finishTransitionTop();
        // The extra close animation is applied only in tablet mode; otherwise the transition set
        // by the base class stands.
        if( DeviceUtils.isTabletMode( this ) ){
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE){
                ActivityTransitions.overrideCloseHelpWithFinishAnim(this);
            } else {
                overridePendingTransition(0, R.anim.ui_contents_finish_out);
            }
        }
    }

    @Override
    public void onBackEvent() {
        // When the fragment exists, back is passed to it alone and the activity does not finish
        // here; only without a fragment does the framework or base class handle it.
        if( mFragment != null ){
            mFragment.onBackPressed();
        } else {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                super.onBackPressed();
            } else {
                super.onBackEvent();
            }
        }
    }

    @Override
    public void onBackPressed() {
        onBackEvent();
    }

    @Override
    public void onCreate( Bundle bundle ) {
        super.onCreate( bundle );
        Intent intentTopEnterAnimation = getIntent();
        // On API 34 and up, an int extra of 0 clears the open transition and a second int extra of
        // 1 sets the help start animation; a missing extra defaults to 2, which does neither.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && intentTopEnterAnimation != null) {
            int seed = TimerTextHelper.insert();
            if (intentTopEnterAnimation.getIntExtra(TimerTextHelper.insert(seed * 2 % seed != 0
                    ? XorStringDecoder.lastIndexOf(60, "") : "", 4), 2) == 0) {
                ActivityTransitions.clearOpenTransition(this);
            } else {
                int startSeed = TimerTextHelper.insert();
                if (intentTopEnterAnimation.getIntExtra(TimerTextHelper.insert(startSeed * 4 % startSeed == 0
                        ? "" : XorStringDecoder.lastIndexOf(41, ""), 137), 2) == 1) {
                    ActivityTransitions.overrideOpenHelpWithStartAnim(this);
                }
            }
        }
        // Without the required permissions, the top screen is launched and this activity finishes
        // before the store or fragment exists.
        if (!AppUtils.isGrantedRequiredPermissionsWithExactAlarm(this)) {
        	startActivity(IntentUtils.createLaunchTopIntent(this, false));
            finish();
            return;
        }
        int tagSeed;
        // The store is tied to the support fragment manager and a tag string; it restores from the
        // bundle, which is null on first creation, and then dismisses all dialog fragments.
        DialogStore store = new DialogStore(getSupportFragmentManager(),
                TimerTextHelper.insert((tagSeed = TimerTextHelper.insert()) * 4 % tagSeed != 0
                        ? XorStringDecoder.lastIndexOf(46, "") : "", 13));
        if (Integer.parseInt("") != 0) {
            store = null;
        } else {
            mUiDialogStore = store;
        }
        store.onRestoreInstanceState(bundle);
        if (Integer.parseInt("") == 0) {
            mUiDialogStore.dismissAllDialogFragment();
        }
        // The layout supplies R.id.base_content for the fragment replace that follows.
        setContentView(R.layout.help_activity);
        mFragment = Integer.parseInt("") != 0 ? null : new HelpFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = Integer.parseInt("") != 0 ? null : fragmentManager.beginTransaction();
        transaction.replace(R.id.base_content, mFragment, null).commitAllowingStateLoss();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // From API 33, a back callback with id 12 is registered on the activity's dispatcher.
            SystemApiHelper.registerDownloadBackCallback(getOnBackInvokedDispatcher(), new ActivityBackInvokedCallback(this, 12));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDismissUiDialog( String tag ){
        try {
            // Dismissal goes through the store; a HelpException is caught and ignored.
            mUiDialogStore.dismissDialog( tag );
        } catch( HelpException _e ){
        }
    }

    @Override
    public void onRequestShowUiDialog( UiDialogFragment dialog, String tag ){
        try {
            // The store is asked to show the dialog under the given tag, rather than the dialog
            // being shown directly.
            mUiDialogStore.requestShowDialog( dialog, tag );
        } catch( HelpException e ){
        }
    }

    @Override
    public void onResume() {
        try {
            if( isMultiWindowOrShowingMultiWindowDialog() ){
                showMultiWindowDialog();
                super.onResume();
                return;
            }
            super.onResume();
        } catch( HelpException e ){
        }
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        try {
            // The store's state is written into the same bundle that onCreate later passes to
            // onRestoreInstanceState.
            super.onSaveInstanceState( bundle );
            mUiDialogStore.onSaveInstanceState( bundle );
        } catch( HelpException _e ){
        }
    }

    @Override
    public boolean canBackTransitionTop(){
        return true;
    }

    @Override
    public boolean isAuthUserChangeShowDialog(){
        return false;
    }

    @Override
    public boolean isTabletBeltLayout(){
        return false;
    }

    @Override
    public void notifyShowAuthUserChangeDialog() {
    }

    /**
     * Shows the session ID error dialog with its title, message and positive-button text from
     * resources; the click handler is a DialogClickDispatcher built with this activity and id 8.
     */
    public void showErrorDialogStartLauncher() {
        int seed;
        int divisor;
        int key;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            key = 1;
        } else {
            seed = XorStringDecoder.lastIndexOf();
            key = 35;
            divisor = seed;
        }
        // the decoded value is not used
        XorStringDecoder.lastIndexOf(key,
                seed * 2 % divisor != 0 ? XorStringDecoder.lastIndexOf(46, "") : "");
        HelpActivity activity = Integer.parseInt("") != 0 ? null : this;
        DialogClickDispatcher clickListener = new DialogClickDispatcher(activity, 8);
        String title = Integer.parseInt("") != 0 ? null : getString(R.string.session_id_error_dialog_title);
        activity.showErrorDialogModal(
                clickListener,
                title,
                getString(R.string.session_id_error_dialog_message),
                getString(R.string.startup_dialog_autherror_positive)
        );
    }

    /**
     * Empty body, used as a click action that does nothing.
     */
    private static void ignoreClick(){

    }

}
