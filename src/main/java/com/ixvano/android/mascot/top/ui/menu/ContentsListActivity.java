/*
 * Hosts the contents list screen: after permission and data checks, it places a
 * ContentsListFragment in R.id.base_content and logs the screen's start and end as view-transition
 * events. Back presses, back callbacks and the action bar home button all run the activity's back
 * or finish handling first, then tell the fragment through onBackPressed. Exit animations are
 * chosen by SDK level in both finish paths. When the system recreates the activity from saved
 * state, it finishes straight away rather than rebuilding, and may open TabContentsActivity
 * depending on a boolean taken from the fragment's isFinishedTriggerActivity at save time.
 */
package com.ixvano.android.mascot.top.ui.menu;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.analytics.AnalyticsEnum;
import com.ixvano.android.mascot.analytics.StatisticsLog;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.chara.download.ActivityBackInvokedCallback;
import com.ixvano.android.mascot.configs.ActivityTransitions;
import com.ixvano.android.mascot.configs.BackCallbackRegistry;
import com.ixvano.android.mascot.frameworks.activity.AppCompatBaseActivity;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.top.ui.TabContentsActivity;
import com.ixvano.android.mascot.top.ui.contentslist.ContentsListFragment;
import com.ixvano.android.mascot.top.util.ContentsUtils;
import com.ixvano.android.mascot.top.util.IntentUtils;
import com.ixvano.android.mascot.utils.app.AppUtils;

public class ContentsListActivity extends AppCompatBaseActivity {
    private static final String CLASS_NAME;
    public static final String FINISHED_TRIGGER_ACTIVITY_KEY;
    private static final boolean DEBUG;
    /**
     * Set only on the full onCreate path; it stays null whenever onCreate finishes early, which is
     * why every later use checks for null.
     */
    private ContentsListFragment mFragment;

    static {
        DEBUG = false;
        CLASS_NAME = "";
        FINISHED_TRIGGER_ACTIVITY_KEY = "";
    }

    public ContentsListActivity() {
        mFragment = null;
    }

    /**
     * Static entry point that lets code outside the class run the private back handler for a given
     * instance.
     */
    public static void triggerBackEvent(ContentsListActivity activity) {
        activity.onBackEventFromCallback();
    }

    private void onBackEventFromCallback() {
        onBackEvent();
    }

    @Override
    public void finish() {
        // super.finish runs first, then the exit transition is set: API 34 and up uses the
        // ActivityTransitions helper, and older levels use overridePendingTransition with no enter
        // animation (0) and the contents finish-out animation.
        super.finish();
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            ActivityTransitions.exitContentsList(this);
        } else {
            overridePendingTransition(0, R.anim.ui_contents_finish_out);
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
            key = 3;
            divisor = seed;
        }
        // the decoded value is not used
        XorStringDecoder.lastIndexOf(key,
                seed * 2 % divisor != 0 ? TimerTextHelper.insert("", 96) : "");
        // After the base class's own transition, this applies the same exit animation as finish,
        // so leaving by the home button looks the same as finishing.
        super.finishTransitionTop();

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            ActivityTransitions.exitContentsList(this);
        } else {
            overridePendingTransition(0, R.anim.ui_contents_finish_out);
        }

    }

    @Override
    public void onBackEvent() {
        int seed;
        int divisor;
        int key;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            key = 1;
        } else {
            seed = XorStringDecoder.lastIndexOf();
            key = 183;
            divisor = seed;
        }
        // the decoded value is not used
        XorStringDecoder.lastIndexOf(key,
                seed * 2 % divisor == 0 ? "" : TimerTextHelper.insert("", 103));
        
        // Before API 33 the framework's onBackPressed is called on super, not this class's
        // override, so there is no loop back into onBackEvent; from API 33 the base class's
        // onBackEvent handles it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            super.onBackPressed();
        } else {
            super.onBackEvent();
        }
        // The fragment is told only after the activity's back action has run.
        if (mFragment != null) {
            mFragment.onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        int seed = TimerTextHelper.insert();
        String decoded = seed * 2 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(78, "");
        if (Integer.parseInt("") == 0) {
            // the decoded value is not used
            TimerTextHelper.insert(decoded, 1113);
        }
        // Routes the key-based back press into the same path as the back callback.
        onBackEvent();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        Intent intentTopEnterAnimation = getIntent();
        // The custom entry animation runs only on API 34 and up, and only when the int extra
        // equals 1; a missing extra yields the default 2, so no animation is set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE
                && intentTopEnterAnimation != null) {
            int seed = TimerTextHelper.insert();
            int statusIntentValue = intentTopEnterAnimation.getIntExtra(
                    TimerTextHelper.insert(seed * 4 % seed == 0
                            ? "" : XorStringDecoder.lastIndexOf(81, ""), 110),
                    2);
             if (statusIntentValue == 1) {
                 ActivityTransitions.enterContentsList(this);
            }
        }
        
        // Without the required permissions, including exact alarms, the top screen is launched
        // instead and this activity finishes; returning here leaves mFragment null.
        if (!AppUtils.isGrantedRequiredPermissionsWithExactAlarm(this)) {
            Intent i = IntentUtils.createLaunchTopIntent(this, false);
            startActivity(i);
            finish();
            return;
        }
        FragmentTransaction ft;
        // Non-null saved state means the system recreated the activity; it finishes at once and
        // never builds the layout, so mFragment stays null.
        if (savedInstanceState != null) {
            finish();
            int seed = TimerTextHelper.insert();
            if (savedInstanceState.getBoolean(TimerTextHelper.insert(seed * 2 % seed != 0
                    ? XorStringDecoder.lastIndexOf(96, "") : "", 4))) {
                Intent intent = new Intent(this, TabContentsActivity.class);
                int extraSeed = TimerTextHelper.insert();
                intent.putExtra(TimerTextHelper.insert(extraSeed * 5 % extraSeed == 0
                                ? "" : TimerTextHelper.insert("", 1), -14),
                        (String) null);
                startActivity(intent);
            }
            return;
        }

        // The layout provides R.id.base_content, the container used by the fragment transaction
        // below.
        setContentView(R.layout.contentslist_activity);

        // With no content list information stored, a long error toast is shown and the activity
        // finishes before any header or fragment setup.
        if (ContentsUtils.checkContentListInformationExists(
                getApplicationContext()) == false) {
            Context applicationContext = getApplicationContext();
            int textId = 1;
            int duration = 0;
            if (Integer.parseInt("") == 0) {
                duration = Toast.LENGTH_LONG;
                textId = R.string.app_start_error_toast;
            }
            Toast.makeText(applicationContext, textId, duration).show();
            finish();
            return;
        }

        //prepare header
        ActionBar bar = getSupportActionBar();
        // The action bar can be absent; when present, enabling home-as-up makes the up arrow
        // arrive as android.R.id.home in onOptionsItemSelected.
        if (bar != null) {
            bar.setHomeButtonEnabled(true);
            bar.setDisplayHomeAsUpEnabled(true);
        }

        // prepare content
        ContentsListFragment fragment = new ContentsListFragment();
        FragmentManager manager;
        if (Integer.parseInt("") != 0) {
            manager = null;
        } else {
            mFragment = fragment;
            manager = getSupportFragmentManager();
        }
        ft = manager.beginTransaction();
        ft.replace(R.id.base_content, Integer.parseInt("") != 0 ? null : mFragment, null);
        // commitAllowingStateLoss lets the commit proceed even after state has been saved, at the
        // cost of the transaction not being kept in that saved state.
        ft.commitAllowingStateLoss();

        StatisticsLog log = null;
        AnalyticsEnum.ViewTransitionTrigger trigger;
        if (Integer.parseInt("") != 0) {
            trigger = null;
        } else {
            log = StatisticsLog.getInstance(this);
            trigger = AnalyticsEnum.ViewTransitionTrigger.TRIGGER_START_CONTENTS_LIST;
        }
        // Logs the start of the contents list; onDestroy logs the matching end event.
        log.logViewTransitionEvent(trigger);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // From API 33, a back callback with id 11 is registered through the registry, next to
            // the onBackPressed override used on older levels.
            BackCallbackRegistry.registerDownloadCallbackForStop(getOnBackInvokedDispatcher(), new ActivityBackInvokedCallback(this, 11));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        StatisticsLog log;
        AnalyticsEnum.ViewTransitionTrigger trigger;
        if (Integer.parseInt("") != 0) {
            log = null;
            trigger = null;
        } else {
            log = StatisticsLog.getInstance(this);
            trigger = AnalyticsEnum.ViewTransitionTrigger.TRIGGER_END_CONTENTS_LIST;
        }
        // onDestroy runs even when onCreate finished early, so an end event can be logged with no
        // matching start event.
        log.logViewTransitionEvent(trigger);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int seed;
        int divisor;
        int key;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            key = 1;
        } else {
            seed = XorStringDecoder.lastIndexOf();
            key = 43;
            divisor = seed;
        }
        // the decoded value is not used
        XorStringDecoder.lastIndexOf(key,
                seed * 2 % divisor != 0 ? XorStringDecoder.lastIndexOf(14, "") : "");
        
        // The home button finishes with the top transition, then notifies the fragment, and
        // returns true to consume the event; any other item goes to the base class.
        switch (item.getItemId()) {
        case android.R.id.home:
            finishTransitionTop();
            if (mFragment != null) {
                mFragment.onBackPressed();
            }
            return true;
        default:
            break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume () {
        // super.onResume is called on both paths, whether or not the multi-window dialog is shown;
        // a ContentsListException is caught and ignored.
        try {
            if( isMultiWindowOrShowingMultiWindowDialog() ){
                showMultiWindowDialog();
                super.onResume();
                return;
            }
            super.onResume();

        } catch( ContentsListException e ){
        }
    }

    @Override
    public void onSaveInstanceState( Bundle outState ) {
        int seed = TimerTextHelper.insert();
        String decoded = seed * 5 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(25, "");
        if (Integer.parseInt("") == 0) {
            // the decoded value is not used
            TimerTextHelper.insert(decoded, -88);
        }
        super.onSaveInstanceState( outState );
        // The fragment's boolean is saved only when the fragment exists, so a recreation after an
        // early finish saves nothing here.
        if( mFragment != null ){
            int keySeed = TimerTextHelper.insert();
            outState.putBoolean( TimerTextHelper.insert(keySeed * 4 % keySeed == 0
                    ? "" : TimerTextHelper.insert("", 124), -44), mFragment.isFinishedTriggerActivity() );
        }
    }

    @Override
    public boolean canBackTransitionTop() {
        // Always allows the back transition to the top screen.
        return true;
    }

    @Override
    public void notifyShowAuthUserChangeDialog() {

    }

    /**
     * Always returns true; the notify callback above is left empty.
     */
    @Override
    public boolean isAuthUserChangeShowDialog(){
        return true;
    }

}
