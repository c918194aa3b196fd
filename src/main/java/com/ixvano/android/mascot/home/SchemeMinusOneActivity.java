/*
 * Short-lived activity that, on creation or on a new intent, optionally applies a screen
 * transition and builds a launch intent when the startup pattern is 12. It then finishes itself.
 * The target action, package and extra depend on which of two candidate strings matches the
 * default home reported by AppUtils. If neither matches, nothing is launched. Before launching, a
 * string extra from the incoming intent decides whether StartupCooperation writes its log. The
 * activity opts out of back-to-top transitions and the auth-user-change dialog.
 */
package com.ixvano.android.mascot.home;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.configs.ActivityTransitions;
import com.ixvano.android.mascot.frameworks.activity.AppCompatBaseActivity;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.startup.StartupCooperation;
import com.ixvano.android.mascot.utils.app.AppUtils;
import com.ixvano.android.mascot.utils.scheme.UrlSchemeParseUtils;

/**
 *  UrlScheme解析後の最初のActivity
 */
public class SchemeMinusOneActivity extends AppCompatBaseActivity {

    private static final String CLASS_NAME = "";
    private static final String EXTRA_KEY_STARTUP_ANIMATION = "";

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();

        // On API 34 and above, an integer extra selects the transition. A value of 0 clears it and
        // 1 plays the enter transition. The default of 2, used when the extra is absent, makes
        // neither call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE
                && intent != null) {
            int exitSeed = TimerTextHelper.insert();
            if (intent.getIntExtra(TimerTextHelper.insert(exitSeed * 5 % exitSeed == 0
                    ? ""
                    : TimerTextHelper.insert("", 84), 1749), 2) == 0) {
                ActivityTransitions.clearSchemeMinusOneTransition(this);
            } else {
                int enterSeed = TimerTextHelper.insert();
                if (intent.getIntExtra(TimerTextHelper.insert(enterSeed * 3 % enterSeed == 0 ? ""
                        : TimerTextHelper.insert("", 35), 34), 2) == 1) {
                    ActivityTransitions.enterSchemeMinusOne(this);
                }
            }
        }
        // Launch handling runs on every create, whether or not a transition was applied, and
        // always ends in finish.
        launchMinusOne(intent);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        // A reused instance handles its new intent the same way as onCreate, but skips the
        // transition step.
        try {
            super.onNewIntent(intent);
            launchMinusOne(intent);
        } catch (SchemeMinusOneActivity$ArrayOutOfBoundsException ignore) {
        }
    }

    /**
     * マイナス1起動処理
     */
    private void launchMinusOne(Intent intent) {
        // Only startup pattern 12 builds a launch intent. Any other pattern goes straight to
        // finish.
        if (12 == UrlSchemeParseUtils.getStartupSequencePattern(this, intent)) {
            int flag = Integer.parseInt("");
            int factor = 4;
            int checkSeed = 1;
            int seed;
            int divisor;
            int multiplier;
            if (flag != 0) {
                seed = 1;
                divisor = 1;
                multiplier = 1;
            } else {
                seed = TimerTextHelper.insert();
                divisor = seed;
                multiplier = 4;
            }
            String homeText;
            if (seed * multiplier % divisor != 0) {
                homeText = XorStringDecoder.lastIndexOf(32, "");
            } else {
                homeText = "";
            }
            // Compares the default home reported by AppUtils with the first candidate string. A
            // match selects the first action and package pair, with extra value 3.
            boolean isFirstHome = (Integer.parseInt("") == 0 ? TimerTextHelper.insert(homeText, 2703) : homeText)
                    .equals(AppUtils.getDefaultHome(this));
            String extraValue = null;
            Intent mOneIntent;
            if (isFirstHome) {
                int actionSeed;
                Intent actionIntent = new Intent(TimerTextHelper.insert((actionSeed = TimerTextHelper.insert()) * 2 % actionSeed
                        == 0 ? ""
                        : XorStringDecoder.lastIndexOf(77, ""),
                        1025));
                int packageSeed;
                if (Integer.parseInt("") != 0) {
                    factor = 1;
                    packageSeed = 1;
                } else {
                    packageSeed = TimerTextHelper.insert();
                }
                String packageText;
                if (packageSeed * factor % packageSeed == 0) {
                    packageText = "";
                } else {
                    packageText = XorStringDecoder.lastIndexOf(37, "");
                }
                Intent packagedIntent = actionIntent.setPackage(Integer.parseInt("") == 0 ? TimerTextHelper.insert(packageText, 11) : packageText);
                int extraSeed = TimerTextHelper.insert();
                String extraKey;
                if (extraSeed * 2 % extraSeed != 0) {
                    extraKey = XorStringDecoder.lastIndexOf(107, "");
                } else {
                    extraKey = "";
                }
                // putExtra returns the same Intent, so mOneIntent is the action intent with its
                // package and extra already applied.
                mOneIntent = packagedIntent.putExtra(Integer.parseInt("") == 0 ? TimerTextHelper.insert(extraKey, 3) : extraKey, 3);
            } else {
                int otherHomeSeed = TimerTextHelper.insert();
                String otherHomeText;
                if (otherHomeSeed * 3 % otherHomeSeed == 0) {
                    otherHomeText = "";
                } else {
                    otherHomeText = XorStringDecoder.lastIndexOf(30, "");
                }
                // Checks the second candidate home. A match builds an intent with a different
                // action and package and extra value 2. Otherwise mOneIntent stays null and
                // nothing is started.
                if ((Integer.parseInt("") == 0 ? TimerTextHelper.insert(otherHomeText, 38) : otherHomeText)
                        .equals(AppUtils.getDefaultHome(this))) {
                    int actionSeed;
                    Intent actionIntent = new Intent(TimerTextHelper.insert((actionSeed = TimerTextHelper.insert()) * 5
                            % actionSeed != 0 ? TimerTextHelper.insert("", 21) : "", 6));
                    int packageSeed;
                    int packageDivisor;
                    int packageFactor;
                    if (Integer.parseInt("") != 0) {
                        packageSeed = 1;
                        packageDivisor = 1;
                        packageFactor = 1;
                    } else {
                        packageSeed = TimerTextHelper.insert();
                        packageFactor = 4;
                        packageDivisor = packageSeed;
                    }
                    String packageText;
                    if (packageSeed * packageFactor % packageDivisor != 0) {
                        packageText = TimerTextHelper.insert("", 81);
                    } else {
                        packageText = "";
                    }
                    int step;
                    if (Integer.parseInt("") != 0) {
                        step = 7;
                    } else {
                        // On the step-9 path, the package string gets a second helper pass before
                        // setPackage is applied.
                        packageText = TimerTextHelper.insert(packageText, 203);
                        step = 9;
                    }
                    int extraSeed;
                    if (step != 0) {
                        actionIntent = actionIntent.setPackage(packageText);
                        extraSeed = TimerTextHelper.insert();
                    } else {
                        extraSeed = 1;
                    }
                    mOneIntent = actionIntent.putExtra(TimerTextHelper.insert(extraSeed * 5 % extraSeed != 0
                            ? TimerTextHelper.insert("", 82) : "", 4), 2);
                } else {
                    mOneIntent = null;
                }
            }
            // 有効な情報があれば起動する
            if (mOneIntent != null) {
                int categorySeed = TimerTextHelper.insert();
                mOneIntent.addCategory(TimerTextHelper.insert(categorySeed * 2 % categorySeed == 0 ? ""
                        : TimerTextHelper.insert("", 46), 113));
                // setFlags overwrites any flags already on the intent instead of adding to them,
                // so FLAG_ACTIVITY_NEW_TASK is the only flag it carries.
                mOneIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                int keySeed = TimerTextHelper.insert();
                // This value comes from the incoming intent, not from AppUtils, and is copied into
                // extraValue for the logging checks below.
                final String defaultHome = intent.getStringExtra(TimerTextHelper.insert(keySeed * 4 % keySeed != 0
                        ? TimerTextHelper.insert("", 125) : "", 163));
                if (Integer.parseInt("") == 0) {
                    checkSeed = TimerTextHelper.insert();
                    extraValue = defaultHome;
                }
                // If extraValue equals the first string, the log is written directly; otherwise it
                // is written only when extraValue equals the second string. A missing extra is
                // null, which matches neither, so it skips logging.
                if (!TimerTextHelper.insert(checkSeed * 5 % checkSeed != 0
                        ? TimerTextHelper.insert("",
                        77) : "", -22).equals(extraValue)) {
                    int otherSeed = TimerTextHelper.insert();
                    if (TimerTextHelper.insert(otherSeed * 3 % otherSeed == 0 ? ""
                            : XorStringDecoder.lastIndexOf(12, ""), -102).equals(extraValue)) {
                        StartupCooperation.outputConductorKindPdcaLog(this);
                    }
                } else {
                    StartupCooperation.outputConductorKindPdcaLog(this);
                }
                // Started after logging. The intent is non-null here and carries the category and
                // new-task flag added above.
                startActivity(mOneIntent);
            }
        }
        // Runs on every path, including when no intent was built, so this activity closes whether
        // or not anything was launched.
        finish();
    }

    /**
     * Returns false so this pass-through activity is excluded from back-to-top transitions. The
     * two auth-user-change hooks below likewise decline the dialog and do nothing.
     */
    @Override
    public boolean canBackTransitionTop() {
        return false;
    }

    @Override
    public boolean isAuthUserChangeShowDialog() {
        return false;
    }

    @Override
    public void notifyShowAuthUserChangeDialog() {

    }
}
