/*
 * Runs the full startup flow as a state machine. execMessage receives a Message in which what
 * picks the sequence, arg1 the phase and arg2 a result or variant code. Each branch shows a screen
 * or dialog, starts a task built by the StartupSequenceFactory, or moves on with nextStage. In
 * most sequences phase 0 decides whether the sequence runs, phase 1 shows its screen or starts its
 * task, phase 2 reacts to what comes back, and phase 3 names the sequence that follows. Following
 * those phase-3 jumps gives the order 0, 1, 2, 25, 28, 26, 27, 3, 4, 5, 9, 6, 7, 8, 10, 11, 13,
 * 12, 14, 24, 23, 20, 19, with 21 as a side path and 19 ending the activity. Dialog button codes
 * and network results go through handlingAuthentication and networkTaskResult, and
 * StartupDataStore keeps the flags and timestamps that limit how often promotion dialogs reappear.
 */
package com.ixvano.android.mascot.startup;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.ixvano.android.mascot.ApplicationContext;
import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.aom.services.AomService;
import com.ixvano.android.mascot.aom.settings.AomSettingUtils;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.location.LocationUtils;
import com.ixvano.android.mascot.startup.store.DataStore;
import com.ixvano.android.mascot.startup.store.StartupDataStore;
import com.ixvano.android.mascot.startup.ui.BaseStartupFragment;
import com.ixvano.android.mascot.startup.ui.StartupPermissionFragment;
import com.ixvano.android.mascot.utils.app.AppUtils;
import com.ixvano.android.mascot.utils.notification.NotificationUtils;

import java.lang.ref.WeakReference;

/**
 * 起動処理（フルシーケンス）のコントローラ
 */
class StartupFullSequenceController extends StartupController {
    private static final String CLASS_NAME = "";
    /**
     * 位置情報促進ダイアログの表示間隔
     */
    private static final long SHOW_INTERVAL = 30L * 24 * 60 * 60 * 1000;

    /**
     * コンストラクタ
     *
     * @param activity      StartupActivity
     * @param factory       シーケンスチェーン
     * @param isCalledForIm 判定メソッドから呼び出された実行の場合true
     */
    public StartupFullSequenceController(@NonNull final AppCompatActivity activity, @NonNull final StartupSequenceChain factory,
                                  final boolean isCalledForIm) {
        // The superclass takes the activity, factory and flag first. The listener check runs only
        // after that, so an activity that does not also implement StartupSequenceListener fails
        // construction with IllegalArgumentException and can never own this controller.
        super(activity, factory, isCalledForIm);
        if (!(activity instanceof StartupSequenceListener)) {
            // StartupSequenceListenerを実装していないActivityの場合
            throw new IllegalArgumentException();
        }
    }

    /**
     * メッセージ実行
     *
     * @param msg メッセージ
     */
    @Override
    public void execMessage(@NonNull final Message msg) {
        // The whole dispatch sits in one try block. If a
        // StartupFullSequenceController$ArrayOutOfBoundsException is thrown in any branch, the
        // call simply returns and no transition is made for that message.
        try {
            // msg.what is recorded as the current sequence before any branch runs. The
            // setResultCode calls and inherited helpers used below therefore act within the
            // sequence that is being handled.
            setSequence(msg.what);
            switch (msg.what) { // NOSONAR 分岐が多くなるため
                // Sequence 0 opens the flow and leaves through phase 3 to sequence 1. Its phase 2
                // starts a factory-built task instead of reading a result, and it has no result
                // handling of its own.
                case 0:
                    switch (msg.arg1) {
                        case 3:
                            nextStage(1, 0);
                            break;
                        case 2: {
                            StartupSequenceFactory factory;
                            WeakReference<AppCompatActivity> reference;
                            if (Integer.parseInt("") != 0) {
                                factory = null;
                                reference = null;
                            } else {
                                factory = getStartupSequenceFactory();
                                reference = getWeakReferenceActivity();
                            }
                            // The task is given the weak activity reference, this controller and
                            // the current message, with a final argument of 0. The same call shape
                            // is used for every task-starting phase in this class.
                            startTask(factory.createStartupTask(reference, this, msg, 0));
                            break;
                        }
                        case 1: {
                            // 初回起動時画面を表示します。
                            int step = 13;
                            BaseStartupFragment fragment = null;
                            StartupSequenceFactory factory;
                            Controller controller;
                            if (Integer.parseInt("") != 0) {
                                step = 4;
                                factory = null;
                                controller = null;
                            } else {
                                factory = getStartupSequenceFactory();
                                controller = this;
                            }
                            // The first-launch screen is built by the chain's factory from this
                            // controller, the weak activity reference and the message. The factory
                            // therefore sees both the sequence and the phase that asked for it.
                            changeFragment(step != 0
                                    ? factory.createFragment(controller, controller.getWeakReferenceActivity(), msg)
                                    : fragment);
                            // The loading indicator is started here only on Android 12 (API 31,
                            // VERSION_CODES.S) and later. setIsLoading(true) is recorded on every
                            // version. The message is then handed on at once, without waiting for
                            // input on the screen.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                startLoading();
                            }
                            setIsLoading(true);
                            nextStage(msg);
                            break;
                        }
                        case 0:
                            // The screen is shown only when both conditions hold. A message that
                            // arrives with a nonzero arg2 skips sequence 0 even when
                            // isExecSequence allows it.
                            if (isExecSequence(msg.what) && msg.arg2 == 0) {
                                nextStage(msg);
                            } else {
                                // Outside live UX the loading indicator starts before the jump to
                                // sequence 1. In live UX the jump happens without it.
                                if (!isLiveUx()) {
                                    startLoading();
                                }
                                nextStage(1, 0);
                            }
                            break;
                    }
                    break;
                // Sequence 1 is the guide, and its phase 3 leads to the permission guide, sequence
                // 2.
                case 1:
                    switch (msg.arg1) {
                        case 3:
                            nextStage(2, 0);
                            break;
                        case 2:
                            // seqGuidePost runs before the message is handed on, so its work is
                            // done whichever way the guide screen was left.
                            seqGuidePost();
                            nextStage(msg);
                            break;
                        case 1: {
                            // ガイド画面を表示します。
                            WeakReference<AppCompatActivity> reference = getWeakReferenceActivity();
                            int step = 12;
                            String text = "";
                            String numberText = "";
                            AppCompatActivity actRef;
                            if (Integer.parseInt("") != 0) {
                                text = "";
                                actRef = null;
                            } else {
                                // WeakReference.get can return null once the activity has been
                                // collected. In that case outputFirstStartUpPdcaLog receives null
                                // here.
                                actRef = reference.get();
                                step = 11;
                            }
                            Controller controller;
                            if (step != 0) {
                                StartupCooperation.outputFirstStartUpPdcaLog(actRef);
                                controller = this;
                            } else {
                                numberText = text;
                                controller = null;
                            }
                            StartupSequenceFactory factory;
                            StartupFullSequenceController owner;
                            if (Integer.parseInt(numberText) != 0) {
                                factory = null;
                                owner = null;
                            } else {
                                factory = getStartupSequenceFactory();
                                owner = this;
                            }
                            // The guide screen is installed through the same factory call used in
                            // the other screen phases.
                            controller.changeFragment(factory.createFragment(owner, getWeakReferenceActivity(), msg));
                            break;
                        }
                        case 0:
                            if (isExecSequence(msg.what)) {
                                // seqGuidePre chooses the path. A result of 1 skips the guide and
                                // goes to sequence 2, and a result of 2 shows the guide. Any other
                                // value makes no transition, so the flow waits on whatever is
                                // currently displayed.
                                final int result = seqGuidePre();
                                switch (result) {
                                    case 1:
                                        nextStage(2, 0);
                                        break;
                                    case 2:
                                        nextStage(msg);
                                        break;
                                    default:
                                        break;
                                }
                            } else {
                                nextStage(2, 0);
                            }
                            break;
                    }
                    break;
                // Sequence 2 is the permission guide, and its phase 3 continues with the location
                // permission sequence 25.
                case 2:
                    switch (msg.arg1) {
                        case 3:
                            nextStage(25, 0);
                            break;
                        case 2:
                            // In phase 2, arg2 holds a request from the view or a dialog button
                            // code. A value of 1 is the screen's exit request, and 2005 is handled
                            // in a similar way with fewer results. A value of -1 opens device
                            // settings. 1011 and 1012 are the OK codes of dialogs 16 and 20 below,
                            // and -2 and -4 are their NG and cancel codes.
                            switch (msg.arg2) {
                                case -4:
                                case -2:
                                    // NG or cancel closes the activity when isRequestPermission is
                                    // true. Otherwise sequence 2 is entered again from phase 0, so
                                    // the pre-check runs again.
                                    if (isRequestPermission()) {
                                        seqExitActivity();
                                    } else {
                                        nextStage(2, 0);
                                    }
                                    break;
                                case 1: {
                                    int result = seqPermissionGuidePost();
                                    // The post-check result is kept through setResultCode and then
                                    // picks the action. A result of 0 continues, 1 or 2 requests
                                    // permissions, and 3 starts the battery-optimisation request.
                                    // Any other value does nothing.
                                    setResultCode(result);
                                    switch (result) {
                                        case 0:
                                            nextStage(msg);
                                            break;
                                        case 1:
                                        case 2:
                                            // This applies on Android 11 (API 30, VERSION_CODES.R)
                                            // only. When AppUtils reports the add-on application
                                            // and location permissions are still missing, dialog
                                            // 20 is shown before the system request. Its OK code
                                            // 1012 reaches seqPermissionRequest through the 1012
                                            // case below.
                                            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.R
                                                    && AppUtils.isDocomoAddonApplication(getCurrentFragment().getContext())
                                                    && !StartupSystem.checkLocationPermissions((Context) getWeakReferenceActivity().get())) {
                                                showDialog(getCurrentFragment(), msg, 20, 1012, -2, -4);
                                            } else {
                                                seqPermissionRequest(msg);
                                            }
                                            break;
                                        case 3: {
                                            // Dialog 16 is offered only if the current fragment is
                                            // a StartupPermissionFragment with a context and a
                                            // stored boolean flag reads true. The read defaults to
                                            // false, so an absent flag means the dialog is not
                                            // offered.
                                            seqBatteryOptimizeRequest();
                                            if ((getCurrentFragment() instanceof StartupPermissionFragment)
                                                    && getCurrentFragment().getContext() != null) {
                                                StartupDataStore store = new StartupDataStore(getCurrentFragment().getContext());
                                                int multiplier = 2;
                                                int seed = 1;
                                                int divisor;
                                                if (Integer.parseInt("") != 0) {
                                                    divisor = 1;
                                                    multiplier = 1;
                                                } else {
                                                    seed = TimerTextHelper.seed();
                                                    divisor = seed;
                                                }
                                                if (store.getBoolean(TimerTextHelper.decode(seed * multiplier % divisor == 0
                                                        ? "" : TimerTextHelper.decode("", 101), 3), false)) {
                                                    // When dialog 16 is shown, its time is saved and the
                                                    // break leaves the result switch without calling
                                                    // nextStage. The flow resumes when the dialog's OK
                                                    // code 1011 comes back and reaches the 1011 case.
                                                    showDialog(getCurrentFragment(), msg, 16, 1011, -2, -4);
                                                    saveLastShowedTimeOfRecommendIgnoreBatteryDialog();
                                                    break;
                                                }
                                            }
                                            // This is reached when dialog 16 is not offered. In
                                            // that case the message moves on directly after the
                                            // battery-optimisation request.
                                            nextStage(msg);
                                            break;
                                        }
                                        default:
                                            break;
                                    }
                                    break;
                                }
                                case 2005: {
                                    // Result 0 continues here. Result 2 restarts sequence 2 only
                                    // when isRequestPermission is true, and otherwise leaves the
                                    // screen as it is. Result 3 follows the same
                                    // battery-optimisation path as in the exit-request case. Any
                                    // other result does nothing.
                                    int result = seqPermissionGuidePost();
                                    setResultCode(result);
                                    switch (result) {
                                        case 0:
                                            nextStage(msg);
                                            break;
                                        case 2:
                                            if (isRequestPermission()) {
                                                nextStage(2, 0);
                                            }
                                            break;
                                        case 3: {
                                            seqBatteryOptimizeRequest();
                                            if ((getCurrentFragment() instanceof StartupPermissionFragment)
                                                    && getCurrentFragment().getContext() != null) {
                                                StartupDataStore store = new StartupDataStore(getCurrentFragment().getContext());
                                                int multiplier = 3;
                                                int seed = 1;
                                                int divisor;
                                                if (Integer.parseInt("") != 0) {
                                                    multiplier = 1;
                                                    divisor = 1;
                                                } else {
                                                    seed = TimerTextHelper.seed();
                                                    divisor = seed;
                                                }
                                                if (store.getBoolean(TimerTextHelper.decode(seed * multiplier % divisor == 0
                                                        ? "" : TimerTextHelper.decode("", 113), 12), false)) {
                                                    showDialog(getCurrentFragment(), msg, 16, 1011, -2, -4);
                                                    saveLastShowedTimeOfRecommendIgnoreBatteryDialog();
                                                    break;
                                                }
                                            }
                                            nextStage(msg);
                                            break;
                                        }
                                        default:
                                            break;
                                    }
                                    break;
                                }
                                case -1: {
                                    // Device settings are opened only while the activity is still
                                    // alive. Sequence 2 is then entered at phase 0 either way, so
                                    // seqPermissionGuidePre is called again.
                                    Activity activity = getWeakReferenceActivity().get();
                                    if (activity != null) {
                                        StartupSystem.callDeviceSetting(activity);
                                    }
                                    nextStage(2, 0);
                                    break;
                                }
                                case 1011:
                                    // This is the OK code of dialog 16. It hands the message on,
                                    // picking up the flow that the dialog branch paused.
                                    nextStage(msg);
                                    break;
                                case 1012:
                                    // This is the OK code of dialog 20. It issues the permission
                                    // request that dialog 20 was shown in front of.
                                    seqPermissionRequest(msg);
                                    break;
                                default:
                                    break;
                            }
                            break;
                        case 1:
                            // パーミッションガイド画面を表示します。
                            if (skipFirstCreateFragment()) {
                                msg.arg2 = 1;
                                nextStage(msg);
                            } else {
                                int step = 4;
                                BaseStartupFragment fragment = null;
                                StartupSequenceFactory factory;
                                Controller controller;
                                if (Integer.parseInt("") != 0) {
                                    step = 10;
                                    factory = null;
                                    controller = null;
                                } else {
                                    factory = getStartupSequenceFactory();
                                    controller = this;
                                }
                                changeFragment(step != 0
                                        ? factory.createFragment(controller, controller.getWeakReferenceActivity(), msg)
                                        : fragment);
                                // In live UX, the need to show the system-alert-window guide is
                                // recorded here. needShowSystemAlertWindow(act) reads it back
                                // through needShowSystemAlertWindow() when deciding on sequence
                                // 27.
                                if (isLiveUx()) {
                                    // システムアラートパーミッション表示必要を保持しておく。
                                    setNeedShowSystemAlertWindow(true);
                                }
                            }
                            break;
                        case 0:
                            if (isExecSequence(msg.what)) {
                                // A nonzero pre-check result is stored as the result code and in
                                // arg2. skipToExplanationScreen can then divert to sequence 21
                                // instead of the screen. A result of 0, or a disabled sequence,
                                // skips straight to sequence 25.
                                final int result = seqPermissionGuidePre();
                                setResultCode(result);
                                if (result != 0) {
                                    msg.arg2 = result;
                                    if (skipToExplanationScreen()) {
                                        nextStage(21, 0);
                                    } else {
                                        nextStage(msg);
                                    }
                                } else {
                                    nextStage(25, 0);
                                }
                            } else {
                                nextStage(25, 0);
                            }
                            break;
                    }
                    break;
                case 3:
                    // The battery-optimisation dialog flag is cleared on every phase of sequence
                    // 3, before the phase switch. This is the roaming sequence, which follows the
                    // permission sequences.
                    setIsBatteryOptimizeDialog(false);
                    switch (msg.arg1) {
                        case 3:
                            nextStage(4, 0);
                            break;
                        case 2:
                            switch (msg.arg2) {
                                case -4:
                                case -2:
                                    // NG or cancel on the roaming dialog ends the application
                                    // rather than just leaving the sequence.
                                    seqExitApplication();
                                    break;
                                case -1:
                                    // ローミング時ダイアログの表示
                                    seqRoamingPost();
                                    nextStage(msg);
                                    break;
                                default:
                                    break;
                            }
                            break;
                        case 1: {
                            int step = 14;
                            String text = "";
                            String numberText = "";
                            StartupFullSequenceController owner = null;
                            StartupSequenceFactory factory;
                            Controller controller;
                            if (Integer.parseInt("") != 0) {
                                step = 12;
                                text = "";
                                factory = null;
                                controller = null;
                            } else {
                                factory = getStartupSequenceFactory();
                                controller = this;
                            }
                            BaseStartupFragment created;
                            if (step != 0) {
                                created = factory.createFragment(controller, controller.getWeakReferenceActivity(), msg);
                            } else {
                                numberText = text;
                                created = null;
                            }
                            if (Integer.parseInt(numberText) == 0) {
                                changeFragment(created);
                                owner = this;
                            }
                            // After the screen swap, dialog 2 is shown over the fragment that
                            // getCurrentFragment returns.
                            showDialog(owner.getCurrentFragment(), msg, 2);
                            break;
                        }
                        case 0:
                            if (isExecSequence(msg.what)) {
                                // ROAMING_NO_DISPLAY skips to sequence 4 and ROAMING_NEED_DISPLAY
                                // shows the screen. Any other value makes no transition.
                                switch (seqRoamingPre()) {
                                    case ROAMING_NO_DISPLAY:
                                        nextStage(4, 0);
                                        break;
                                    case ROAMING_NEED_DISPLAY:
                                        nextStage(msg);
                                        break;
                                    default:
                                        break;
                                }
                            } else {
                                nextStage(4, 0);
                            }
                            break;
                    }
                    break;
                case 4:
                    switch (msg.arg1) {
                        case 3:
                            // Unlike the other sequences, phase 3 here carries arg2 into sequence
                            // 5 instead of resetting it to 0. This is how a 5000 result reaches
                            // the check in sequence 5's phase 0.
                            nextStage(5, msg.arg2);
                            break;
                        case 2:
                            switch (msg.arg2) {
                                // -5 is ignored. -4, -2 and -1 end the application; they are the
                                // button codes that networkTaskResult(msg) gives its dialogs. For
                                // example, code 3001 opens dialog 6, and any button on it comes
                                // back as one of these codes.
                                case -5:
                                    break;
                                case -4:
                                case -2:
                                case -1:
                                    seqExitApplication();
                                    break;
                                case 2000:
                                    // Both 2000 and 5000 hand the message on. Other codes fall to
                                    // networkTaskResult, which shows a dialog only for codes it
                                    // knows.
                                    nextStage(msg);
                                    break;
                                case 5000:
                                    nextStage(msg);
                                    break;
                                default:
                                    networkTaskResult(msg);
                                    break;
                            }
                            break;
                        case 1: {
                            StartupSequenceFactory factory;
                            WeakReference<AppCompatActivity> reference;
                            if (Integer.parseInt("") != 0) {
                                factory = null;
                                reference = null;
                            } else {
                                factory = getStartupSequenceFactory();
                                reference = getWeakReferenceActivity();
                            }
                            // Phase 1 of sequence 4 starts the network task whose outcome returns
                            // to the phase 2 switch above.
                            startTask(factory.createStartupTask(reference, this, msg, 0));
                            break;
                        }
                        case 0:
                            if (isExecSequence(msg.what)) {
                                nextStage(msg);
                            } else {
                                nextStage(9, 0);
                            }
                            break;
                    }
                    break;
                case 5:
                    switch (msg.arg1) {
                        case 3:
                            nextStage(9, 0);
                            break;
                        case 2:
                            switch (msg.arg2) {
                                case 2:
                                    // A result of 2 declines the optional update (isUpdate false)
                                    // and continues. 3 accepts it, 4 forces the update and 5
                                    // follows the maintenance link. None of 3, 4 or 5 moves to
                                    // another sequence here.
                                    seqVersionUpOptional(false /* isUpdate */);
                                    nextStage(msg);
                                    break;
                                case 3:
                                    seqVersionUpOptional(true /* isUpdate */);
                                    break;
                                case 4:
                                    seqVersionUpForce();
                                    break;
                                case 5:
                                    seqMaintenanceLinkClick();
                                    break;
                                default:
                                    break;
                            }
                            break;
                        case 1:
                            switch (msg.arg2) {
                                case 2:
                                    // Variant 2 resets the optional-update state and jumps to
                                    // sequence 6, passing over token registration in sequence 9.
                                    // Variants 3, 4 and 5 install a screen built from the message,
                                    // and any other value goes to sequence 9.
                                    seqVersionUpOptionalReset();
                                    nextStage(6, 0);
                                    break;
                                case 3:
                                case 4:
                                case 5: {
                                    StartupFullSequenceController owner = null;
                                    StartupSequenceFactory factory;
                                    StartupFullSequenceController controller;
                                    if (Integer.parseInt("") != 0) {
                                        factory = null;
                                        controller = null;
                                    } else {
                                        factory = getStartupSequenceFactory();
                                        controller = this;
                                        owner = controller;
                                    }
                                    changeFragment(factory.createFragment(controller, owner.getWeakReferenceActivity(), msg));
                                    break;
                                }
                                default:
                                    nextStage(9, 0);
                                    break;
                            }
                            break;
                        case 0:
                            // 5000 is carried over from sequence 4 and rewritten to variant 5. Its
                            // screen's phase 2 code 5 calls seqMaintenanceLinkClick. When
                            // skipToExplanationScreen is true, the explanation sequence 21 is
                            // taken instead.
                            if (msg.arg2 == 5000) {
                                if (skipToExplanationScreen()) {
                                    nextStage(21, 0);
                                } else {
                                    msg.arg2 = 5;
                                    nextStage(msg);
                                }
                            } else if (isExecSequence(msg.what)) {
                                // The version pre-check becomes arg2 and chooses the variant.
                                // Outside live UX every value goes on to phase 1. In live UX, 3
                                // skips to sequence 9 and 4 may divert to sequence 21.
                                msg.arg2 = seqVersionUpPre();
                                if (!isLiveUx()) {
                                    nextStage(msg);
                                } else {
                                    switch (msg.arg2) {
                                        case 3:
                                            nextStage(9, 0);
                                            break;
                                        case 4:
                                            if (skipToExplanationScreen()) {
                                                nextStage(21, 0);
                                            } else {
                                                nextStage(msg);
                                            }
                                            break;
                                        default:
                                            nextStage(msg);
                                            break;
                                    }
                                }
                            } else {
                                nextStage(9, 0);
                            }
                            break;
                    }
                    break;
                case 6:
                    switch (msg.arg1) {
                        case 3:
                            nextStage(7, 0);
                            break;
                        case 2:
                            // Sequence 6 is the authentication step. 2000 and 2006 both count as
                            // success and run seqAuthenticationCompleted.
                            final int resultId2 = msg.arg2;
                            switch (resultId2) {
                                case 2000:
                                case 2006:
                                    seqAuthenticationCompleted();
                                    nextStage(msg);
                                    break;
                                default:
                                    // Other codes go to handlingAuthentication first, and
                                    // networkTaskResult runs only if that returns false. These
                                    // button codes, 1004, 1005 and 1006, are ones
                                    // handlingAuthentication turns into seqExitApplication.
                                    if (!handlingAuthentication(msg)) {
                                        networkTaskResult(msg, 1004, 1005, 1006);
                                    }
                                    break;
                            }
                            break;
                        case 1: {
                            StartupSequenceFactory factory;
                            WeakReference<AppCompatActivity> reference;
                            if (Integer.parseInt("") != 0) {
                                factory = null;
                                reference = null;
                            } else {
                                factory = getStartupSequenceFactory();
                                reference = getWeakReferenceActivity();
                            }
                            // Phase 1 starts the authentication task, and its code comes back to
                            // phase 2.
                            startTask(factory.createStartupTask(reference, this, msg, 0));
                            break;
                        }
                        case 0:
                            if (isExecSequence(msg.what)) {
                                nextStage(msg);
                            } else {
                                nextStage(7, 0);
                            }
                            break;
                    }
                    break;
                case 7:
                    switch (msg.arg1) {
                        case 3:
                            nextStage(8, 0);
                            break;
                        case 2:
                            // Sequence 7 runs a task with the same result shape as sequences 4 and
                            // 8. -5 is ignored, the default button codes exit, and 2000 continues.
                            // Other codes go to handlingAuthentication and then networkTaskResult.
                            final int resultId2 = msg.arg2;
                            switch (resultId2) {
                                case -5:
                                    break;
                                case -4:
                                case -2:
                                case -1:
                                    seqExitApplication();
                                    break;
                                case 2000:
                                    nextStage(msg);
                                    break;
                                default:
                                    if (!handlingAuthentication(msg)) {
                                        networkTaskResult(msg);
                                    }
                                    break;
                            }
                            break;
                        case 1: {
                            StartupSequenceFactory factory;
                            WeakReference<AppCompatActivity> reference;
                            if (Integer.parseInt("") != 0) {
                                factory = null;
                                reference = null;
                            } else {
                                factory = getStartupSequenceFactory();
                                reference = getWeakReferenceActivity();
                            }
                            startTask(factory.createStartupTask(reference, this, msg, 0));
                            break;
                        }
                        case 0:
                            if (isExecSequence(msg.what)) {
                                nextStage(msg);
                            } else {
                                nextStage(8, 0);
                            }
                            break;
                    }
                    break;
                case 8:
                    switch (msg.arg1) {
                        case 3:
                            nextStage(10, 0);
                            break;
                        case 2:
                            // In sequence 8, other codes are handled as in sequence 7:
                            // handlingAuthentication first, then networkTaskResult with its
                            // default -1, -2 and -4 button codes.
                            final int resultId2 = msg.arg2;
                            switch (resultId2) {
                                case -5:
                                    break;
                                case -4:
                                case -2:
                                case -1:
                                    seqExitApplication();
                                    break;
                                case 2000:
                                    nextStage(msg);
                                    break;
                                default:
                                    if (!handlingAuthentication(msg)) {
                                        networkTaskResult(msg);
                                    }
                                    break;
                            }
                            break;
                        case 1: {
                            StartupSequenceFactory factory;
                            WeakReference<AppCompatActivity> reference;
                            if (Integer.parseInt("") != 0) {
                                factory = null;
                                reference = null;
                            } else {
                                factory = getStartupSequenceFactory();
                                reference = getWeakReferenceActivity();
                            }
                            startTask(factory.createStartupTask(reference, this, msg, 0));
                            break;
                        }
                        case 0:
                            if (isExecSequence(msg.what)) {
                                nextStage(msg);
                            } else {
                                nextStage(10, 0);
                            }
                            break;
                    }
                    break;
                case 9:
                    switch (msg.arg1) {
                        case 3:
                            nextStage(6, 0);
                            break;
                        case 2:
                            // 2800 and 2801 both lead to sequence 6. 2802 goes to sequence 21 only
                            // when skipToExplanationScreen is true, and otherwise causes no
                            // transition.
                            switch (msg.arg2) {
                                case 2800:
                                    nextStage(6, 0);
                                    break;
                                case 2801:
                                    nextStage(6, 0);
                                    break;
                                case 2802:
                                    if (skipToExplanationScreen()) {
                                        nextStage(21, 0);
                                    }
                                    break;
                                default:
                                    break;
                            }
                            break;
                        case 1: {
                            // トークン登録シーケンス実行
                            seqRegistrationTokenStart();
                            StartupSequenceFactory factory;
                            Controller controller;
                            int step;
                            if (Integer.parseInt("") != 0) {
                                factory = null;
                                controller = null;
                                step = 5;
                            } else {
                                factory = getStartupSequenceFactory();
                                step = 15;
                                controller = this;
                            }
                            StartupFullSequenceController owner;
                            WeakReference<AppCompatActivity> reference;
                            if (step != 0) {
                                reference = getWeakReferenceActivity();
                                owner = this;
                            } else {
                                reference = null;
                                owner = null;
                            }
                            controller.startTask(factory.createStartupTask(reference, owner, msg, 0));
                            break;
                        }
                        case 0:
                            if (isExecSequence(msg.what)) {
                                nextStage(msg);
                            } else {
                                nextStage(6, 0);
                            }
                            break;
                    }
                    break;
                case 10:
                    switch (msg.arg1) {
                        case 3:
                            nextStage(11, 0);
                            break;
                        case 2:
                            // In this sequence, code 2 ends the application just like the NG and
                            // cancel codes, and only 1 continues.
                            switch (msg.arg2) {
                                case -4:
                                case -2:
                                case -1:
                                    seqExitApplication();
                                    break;
                                case 1:
                                    nextStage(msg);
                                    break;
                                case 2:
                                    seqExitApplication();
                                    break;
                                default:
                                    break;
                            }
                            break;
                        case 1: {
                            // Phase 1 of sequence 10 reads arg2 like a task result. Anything other
                            // than 2000 goes to the authentication and network handlers, and no
                            // screen is shown. Only 2000 installs the screen.
                            if (msg.arg2 != 2000) {
                                if (!handlingAuthentication(msg)) {
                                    networkTaskResult(msg);
                                }
                                break;
                            }
                            int step = 4;
                            String text = "";
                            String numberText = "";
                            WeakReference<AppCompatActivity> reference = null;
                            StartupSequenceFactory factory;
                            Controller controller;
                            Controller target;
                            if (Integer.parseInt("") != 0) {
                                text = "";
                                factory = null;
                                controller = null;
                                target = null;
                            } else {
                                factory = getStartupSequenceFactory();
                                controller = this;
                                target = controller;
                                step = 5;
                            }
                            BaseStartupFragment created;
                            if (step != 0) {
                                created = factory.createFragment(target, controller.getWeakReferenceActivity(), msg);
                            } else {
                                numberText = text;
                                created = null;
                            }
                            if (Integer.parseInt(numberText) == 0) {
                                changeFragment(created);
                                reference = getWeakReferenceActivity();
                            }
                            // Once the screen is up, the activity must still be alive to start the
                            // overlay-permission and usage-access notifications. Both are started,
                            // where needed, with CHARACTER_ON_OR_POPUP_ON.
                            Activity activity = reference.get();
                            if (activity == null) {
                                break;
                            }
                            AomService.ShowEnum showEnum = AomService.ShowEnum.CHARACTER_ON_OR_POPUP_ON;
                            AomSettingUtils.startManageOverlayPermissionNotificationIfNeeded(activity, showEnum, false);
                            AomSettingUtils.startUsageAccessNotificationIfNeeded(activity, showEnum);
                            break;
                        }
                        case 0:
                            // startHwVoice runs on every phase-0 entry of sequence 10, before
                            // isExecSequence is checked.
                            startHwVoice();
                            if (isExecSequence(msg.what)) {
                                // ALREADY_AGREEMENT goes to sequence 21 or 13 and passes over
                                // sequence 11. Any other result starts the task straight from
                                // phase 0, and its code is what phase 1 examines.
                                switch (seqLicenseAgreementPre()) {
                                    case ALREADY_AGREEMENT:
                                        if (skipToExplanationScreen()) {
                                            nextStage(21, 0);
                                        } else {
                                            nextStage(13, 0);
                                        }
                                        break;
                                    default: {
                                        StartupSequenceFactory factory;
                                        WeakReference<AppCompatActivity> reference;
                                        if (Integer.parseInt("") != 0) {
                                            factory = null;
                                            reference = null;
                                        } else {
                                            factory = getStartupSequenceFactory();
                                            reference = getWeakReferenceActivity();
                                        }
                                        startTask(factory.createStartupTask(reference, this, msg, 0));
                                        break;
                                    }
                                }
                            } else {
                                nextStage(13, 0);
                            }
                            break;
                    }
                    break;
                case 11:
                    switch (msg.arg1) {
                        case 3:
                            nextStage(13, 0);
                            break;
                        case 2:
                            switch (msg.arg2) {
                                case -5:
                                    break;
                                case -4:
                                case -2:
                                case -1:
                                    seqExitApplication();
                                    break;
                                case 2000:
                                    // seqLicenseAgreementCompleted runs and 2000 is recorded as
                                    // the result code before the flow continues.
                                    seqLicenseAgreementCompleted();
                                    if (Integer.parseInt("") == 0) {
                                        setResultCode(2000);
                                    }
                                    nextStage(msg);
                                    break;
                                default:
                                    if (!handlingAuthentication(msg)) {
                                        networkTaskResult(msg);
                                    }
                                    break;
                            }
                            break;
                        case 1: {
                            StartupSequenceFactory factory;
                            WeakReference<AppCompatActivity> reference;
                            if (Integer.parseInt("") != 0) {
                                factory = null;
                                reference = null;
                            } else {
                                factory = getStartupSequenceFactory();
                                reference = getWeakReferenceActivity();
                            }
                            startTask(factory.createStartupTask(reference, this, msg, 0));
                            break;
                        }
                        case 0:
                            if (isExecSequence(msg.what)) {
                                // An agreement already made skips this sequence's task and goes to
                                // sequence 13.
                                switch (seqLicenseAgreementPre()) {
                                    case ALREADY_AGREEMENT:
                                        nextStage(13, 0);
                                        break;
                                    default:
                                        nextStage(msg);
                                        break;
                                }
                            } else {
                                nextStage(13, 0);
                            }
                            break;
                    }
                    break;
                case 12:
                    switch (msg.arg1) {
                        case 3:
                            nextStage(14, 0);
                            break;
                        case 2:
                            nextStage(msg);
                            break;
                        case 1: {
                            BaseStartupTask task = null;
                            StartupSequenceFactory factory;
                            WeakReference<AppCompatActivity> reference;
                            int step;
                            if (Integer.parseInt("") != 0) {
                                factory = null;
                                reference = null;
                                step = 8;
                            } else {
                                factory = getStartupSequenceFactory();
                                reference = getWeakReferenceActivity();
                                step = 7;
                            }
                            // The task is started and the message is handed on immediately,
                            // without waiting for the task. Phase 2 of this sequence then simply
                            // hands it on again.
                            startTask(step != 0 ? factory.createStartupTask(reference, this, msg, 0) : task);
                            nextStage(msg);
                            break;
                        }
                        case 0:
                            if (isExecSequence(msg.what)) {
                                // When seqProfilingScheMemoPre returns true, sequence 12 is
                                // skipped and the flow goes to sequence 14.
                                if (seqProfilingScheMemoPre()) {
                                    nextStage(14, 0);
                                } else {
                                    nextStage(msg);
                                }
                            } else {
                                nextStage(14, 0);
                            }
                            break;
                    }
                    break;
                case 13:
                    switch (msg.arg1) {
                        case 3:
                            nextStage(12, 0);
                            break;
                        case 2:
                            switch (msg.arg2) {
                                case -5:
                                    break;
                                case -4:
                                case -2:
                                case -1:
                                    seqExitApplication();
                                    break;
                                case 2000:
                                    // On 2000, seqInformationPost runs before the message moves
                                    // on.
                                    seqInformationPost();
                                    nextStage(msg);
                                    break;
                                default:
                                    networkTaskResult(msg);
                                    break;
                            }
                            break;
                        case 1: {
                            StartupSequenceFactory factory;
                            WeakReference<AppCompatActivity> reference;
                            if (Integer.parseInt("") != 0) {
                                factory = null;
                                reference = null;
                            } else {
                                factory = getStartupSequenceFactory();
                                reference = getWeakReferenceActivity();
                            }
                            startTask(factory.createStartupTask(reference, this, msg, 0));
                            break;
                        }
                        case 0:
                            if (isExecSequence(msg.what)) {
                                // INFORMATION_COMPLETED goes to sequence 12 and
                                // INFORMATION_NEED_PROCESS shows the screen. Other values make no
                                // transition.
                                switch (seqInformationPre()) {
                                    case INFORMATION_COMPLETED:
                                        nextStage(12, 0);
                                        break;
                                    case INFORMATION_NEED_PROCESS:
                                        nextStage(msg);
                                        break;
                                    default:
                                        break;
                                }
                            } else {
                                nextStage(12, 0);
                            }
                            break;
                    }
                    break;
                case 14:
                    switch (msg.arg1) {
                        case 3:
                            nextStage(24, 0);
                            break;
                        case 2:
                            switch (msg.arg2) {
                                case -4:
                                case -2:
                                    nextStage(msg);
                                    break;
                                case -1:
                                    // -1 runs seqDeviceLocationPost before continuing. -2 and -4
                                    // continue without it.
                                    seqDeviceLocationPost();
                                    nextStage(msg);
                                    break;
                                default:
                                    break;
                            }
                            break;
                        case 1: {
                            // && binds tighter than ||. On API 28 (VERSION_CODES.P) and later, any
                            // pre-check other than LOCATION_VIEW_ENABLED skips to sequence 24. On
                            // every version, a promotion shown within SHOW_INTERVAL also skips.
                            // For example, a dialog last shown 10 days ago gives 864,000,000 ms,
                            // which is below the interval, so the flow goes to 24.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
                                    && seqDeviceLocationPre() != StartupController.ResultLocationView.LOCATION_VIEW_ENABLED
                                    || !shouldShowLocationPromotionDialog()) {
                                nextStage(24, 0);
                                break;
                            }
                            String text = "";
                            String numberText = "";
                            StartupFullSequenceController owner = null;
                            StartupSequenceFactory factory;
                            Controller controller;
                            Controller target;
                            int step;
                            if (Integer.parseInt("") != 0) {
                                text = "";
                                factory = null;
                                controller = null;
                                target = null;
                                step = 5;
                            } else {
                                factory = getStartupSequenceFactory();
                                step = 2;
                                controller = this;
                                target = controller;
                            }
                            BaseStartupFragment created;
                            if (step != 0) {
                                created = factory.createFragment(target, controller.getWeakReferenceActivity(), msg);
                            } else {
                                numberText = text;
                                created = null;
                            }
                            if (Integer.parseInt(numberText) == 0) {
                                changeFragment(created);
                                owner = this;
                            }
                            // Dialog 4 is shown and the current time is saved afterwards, so the
                            // interval check counts from this showing.
                            showDialog(owner.getCurrentFragment(), msg, 4);
                            saveLastShowedTimeOfLocationPromotionDialog();
                            break;
                        }
                        case 0:
                            if (isExecSequence(msg.what)) {
                                AppCompatActivity activity = getWeakReferenceActivity().get();
                                // On API 28 and later, a LocationUtils result of -1 starts a task
                                // from phase 0 in place of the pre-check. The break leaves the
                                // phase switch.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && activity != null
                                        && LocationUtils.getLocationEnable(activity) == -1) {
                                    StartupSequenceFactory factory;
                                    WeakReference<AppCompatActivity> reference;
                                    if (Integer.parseInt("") != 0) {
                                        factory = null;
                                        reference = null;
                                    } else {
                                        factory = getStartupSequenceFactory();
                                        reference = getWeakReferenceActivity();
                                    }
                                    startTask(factory.createStartupTask(reference, this, msg, 0));
                                    break;
                                }
                                // LOCATION_VIEW_SKIP goes to sequence 24 and LOCATION_VIEW_ENABLED
                                // continues. Other values make no transition.
                                switch (seqDeviceLocationPre()) {
                                    case LOCATION_VIEW_SKIP:
                                        nextStage(24, 0);
                                        break;
                                    case LOCATION_VIEW_ENABLED:
                                        nextStage(msg);
                                        break;
                                    default:
                                        break;
                                }
                            } else {
                                nextStage(24, 0);
                            }
                            break;
                    }
                    break;
                case 19:
                    switch (msg.arg1) {
                        case 1:
                            // This is the last sequence of the chain. Phase 1 marks startup
                            // completed and then closes the activity, and it has no phase 3.
                            seqStartupCompleted();
                            seqExitActivity();
                            break;
                        case 0:
                            nextStage(msg);
                            break;
                        default:
                            break;
                    }
                    break;
                case 20:
                    switch (msg.arg1) {
                        case 2:
                            // Both branches hand the message on, so every button code in this
                            // sequence continues the same way.
                            if (msg.arg2 != -1) {
                                nextStage(msg);
                            } else {
                                nextStage(msg);
                            }
                            break;
                        case 1: {
                            // The contract-change kind picks the dialog: 1 shows dialog 14, 2
                            // shows dialog 15, and any other kind continues without a dialog.
                            int contractChangeDialogFlagKind = super.getContractChangeDialogFlagKind();
                            if (contractChangeDialogFlagKind == 1) {
                                int step = 4;
                                String text = "";
                                String numberText = "";
                                StartupFullSequenceController owner = null;
                                StartupSequenceFactory factory;
                                Controller controller;
                                if (Integer.parseInt("") != 0) {
                                    step = 11;
                                    text = "";
                                    factory = null;
                                    controller = null;
                                } else {
                                    factory = getStartupSequenceFactory();
                                    controller = this;
                                }
                                BaseStartupFragment created;
                                if (step != 0) {
                                    created = factory.createFragment(controller,
                                            controller.getWeakReferenceActivity(), msg);
                                } else {
                                    numberText = text;
                                    created = null;
                                }
                                if (Integer.parseInt(numberText) == 0) {
                                    changeFragment(created);
                                    owner = this;
                                }
                                showDialog(owner.getCurrentFragment(), msg, 14);
                                break;
                            }
                            if (contractChangeDialogFlagKind == 2) {
                                int step;
                                String text = "";
                                String numberText = "";
                                StartupFullSequenceController owner = null;
                                StartupSequenceFactory factory;
                                Controller controller;
                                Controller target;
                                if (Integer.parseInt("") != 0) {
                                    step = 7;
                                    text = "";
                                    factory = null;
                                    controller = null;
                                    target = null;
                                } else {
                                    factory = getStartupSequenceFactory();
                                    controller = this;
                                    target = controller;
                                    step = 15;
                                }
                                BaseStartupFragment created;
                                if (step != 0) {
                                    created = factory.createFragment(target,
                                            controller.getWeakReferenceActivity(), msg);
                                } else {
                                    numberText = text;
                                    created = null;
                                }
                                if (Integer.parseInt(numberText) == 0) {
                                    changeFragment(created);
                                    owner = this;
                                }
                                showDialog(owner.getCurrentFragment(), msg, 15);
                                break;
                            }
                            nextStage(msg);
                            break;
                        }
                        case 0:
                            if (isExecSequence(msg.what)) {
                                nextStage(msg);
                            } else {
                                nextStage(19, 0);
                            }
                            break;
                        case 3:
                        default:
                            // Phase 3 and any unknown phase lead to sequence 19, so sequence 20
                            // cannot leave the flow stuck on an unexpected arg1.
                            nextStage(19, 0);
                            break;
                    }
                    break;
                // Sequence 21 is the explanation screen, reached from sequences 2, 5, 9 and 10
                // when skipToExplanationScreen is true. It has no phase 3. A phase-2 arg2 of 1
                // ends the application, and other codes leave the screen up.
                case 21:
                    switch (msg.arg1) {
                        case 2:
                            if (msg.arg2 == 1) {
                                seqExitApplication();
                            }
                            break;
                        case 1: {
                            StartupFullSequenceController owner = null;
                            StartupSequenceFactory factory;
                            StartupFullSequenceController controller;
                            if (Integer.parseInt("") != 0) {
                                factory = null;
                                controller = null;
                            } else {
                                factory = getStartupSequenceFactory();
                                controller = this;
                                owner = controller;
                            }
                            changeFragment(factory.createFragment(controller, owner.getWeakReferenceActivity(), msg));
                            break;
                        }
                        case 0:
                            if (isExecSequence(msg.what)) {
                                nextStage(msg);
                            } else {
                                // If sequence 21 is not to be run, the application ends instead of
                                // returning to the chain.
                                seqExitApplication();
                            }
                            break;
                        default:
                            break;
                    }
                    break;
                case 22:
                    switch (msg.arg1) {
                        case 1:
                            // Activityを破棄します。
                            seqExitActivity();
                            break;
                        case 0:
                            nextStage(msg);
                            break;
                        default:
                            break;
                    }
                    break;
                case 23:
                    switch (msg.arg1) {
                        case 2:
                            nextStage(msg);
                            break;
                        case 1:
                            // seqTrainingRecommendMain runs and the message moves on. Phase 3 and
                            // unknown phases lead to sequence 20.
                            seqTrainingRecommendMain();
                            nextStage(msg);
                            break;
                        case 0:
                            if (isExecSequence(msg.what)) {
                                nextStage(msg);
                            } else {
                                nextStage(20, 0);
                            }
                            break;
                        case 3:
                        default:
                            nextStage(20, 0);
                            break;
                    }
                    break;
                case 24:
                    switch (msg.arg1) {
                        case 3:
                            nextStage(23, 0);
                            break;
                        case 2:
                            switch (msg.arg2) {
                                case -4:
                                case -2:
                                    nextStage(msg);
                                    break;
                                case -1: {
                                    // -1 opens device settings while the activity is alive and
                                    // then continues. -2 and -4 continue without opening them.
                                    Activity activity = getWeakReferenceActivity().get();
                                    if (activity != null) {
                                        StartupSystem.callDeviceSetting(activity);
                                    }
                                    nextStage(msg);
                                    break;
                                }
                                default:
                                    break;
                            }
                            break;
                        case 1: {
                            // The background-location dialog 21 is shown and its time saved only
                            // when shouldShowAccessBackgroundLocationDialog agrees. Otherwise the
                            // flow goes to sequence 23.
                            if (shouldShowAccessBackgroundLocationDialog()) {
                                int step;
                                String text = "";
                                String numberText = "";
                                StartupFullSequenceController owner = null;
                                StartupSequenceFactory factory;
                                Controller controller;
                                Controller target;
                                if (Integer.parseInt("") != 0) {
                                    step = 12;
                                    text = "";
                                    factory = null;
                                    controller = null;
                                    target = null;
                                } else {
                                    factory = getStartupSequenceFactory();
                                    controller = this;
                                    target = controller;
                                    step = 8;
                                }
                                BaseStartupFragment created;
                                if (step != 0) {
                                    created = factory.createFragment(target,
                                            controller.getWeakReferenceActivity(), msg);
                                } else {
                                    numberText = text;
                                    created = null;
                                }
                                if (Integer.parseInt(numberText) == 0) {
                                    changeFragment(created);
                                    owner = this;
                                }
                                showDialog(owner.getCurrentFragment(), msg, 21);
                                saveLastShowedTimeOfAccessBackgroundLocationDialog();
                            } else {
                                nextStage(23, 0);
                            }
                            break;
                        }
                        case 0:
                            if (isExecSequence(msg.what)) {
                                AppCompatActivity activity = getWeakReferenceActivity().get();
                                // This check runs only above Android 10 (API 29, VERSION_CODES.Q)
                                // and for the add-on application. Everyone else skips to sequence
                                // 23. Within it, a LocationUtils result of -1 starts a task, and
                                // any other result shows the screen phase.
                                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q
                                        && AppUtils.isDocomoAddonApplication(activity)) {
                                    if (activity != null && LocationUtils.getLocationEnable(activity) == -1) {
                                        StartupSequenceFactory factory;
                                        WeakReference<AppCompatActivity> reference;
                                        if (Integer.parseInt("") != 0) {
                                            factory = null;
                                            reference = null;
                                        } else {
                                            factory = getStartupSequenceFactory();
                                            reference = getWeakReferenceActivity();
                                        }
                                        startTask(factory.createStartupTask(reference, this, msg, 0));
                                    } else {
                                        nextStage(msg);
                                    }
                                } else {
                                    nextStage(23, 0);
                                }
                            } else {
                                nextStage(23, 0);
                            }
                            break;
                        default:
                            break;
                    }
                    break;
                case 25:
                    // Sequences 25 to 28 have their own handlers below and are listed in chain
                    // order 25, 28, 26, 27. Each one ends by jumping to the next, and 27 hands
                    // back to sequence 3.
                    doSequenceLocationPermission(msg);
                    break;
                case 26:
                    doSequenceScheduleAlarm(msg);
                    break;
                case 27:
                    doSequenceSystemAlertWindow(msg);
                    break;
                case 28:
                    doSequencePostNotifications(msg);
                    break;
                default:
                    break;
            }
        } catch (StartupFullSequenceController$ArrayOutOfBoundsException e) {
        }
    }

    /**
     * ネットワークタスクの結果に応じて、次のシーケンスへの遷移またはダイアログ表示を行う。
     *
     * @param msg           前シーケンスからのメッセージ
     * @param okMessageId   OKボタンが押された場合のメッセージID
     * @param ngMessageId   NGボタンが押された場合のメッセージID
     * @param cancelMessage キャンセルされた場合のメッセージID
     * @return 結果を処理した場合true
     */
    private boolean networkTaskResult(@NonNull final Message msg, final int okMessageId, final int ngMessageId,
                                      final int cancelMessage) {
        // Maps a network result code in arg2 to a dialog or a transition, passing through the
        // given button codes. It returns true for every code it handles and false for unknown
        // codes, which leave the screen unchanged.
        boolean isComplete = false;
        try {
            switch (msg.arg2) {
                case 2000:
                    // 2000 is success and hands the message on. The dialog cases do not move to
                    // another sequence, so the flow resumes only when a button code comes back.
                    nextStage(msg);
                    break;
                case 2001:
                    showDialog(getCurrentFragment(), msg, 5, okMessageId, ngMessageId, cancelMessage);
                    break;
                case 2820: {
                    Fragment currentFragment = getCurrentFragment();
                    int step;
                    Handler handler;
                    if (Integer.parseInt("") != 0) {
                        currentFragment = null;
                        step = 11;
                        handler = null;
                    } else {
                        handler = new Handler(Looper.getMainLooper());
                        step = 9;
                    }
                    // Code 2820 shows no dialog. It posts to the main looper a notifyUserChange(6)
                    // on the ApplicationContext. The fragment is captured now but checked when the
                    // runnable runs, and the call is skipped if the fragment is null, detached or
                    // has no activity by then.
                    if (step != 0) {
                        final Fragment fragment = currentFragment;
                        // メインスレッドでユーザ変更を通知する
                        handler.post(() -> {
                            if (fragment != null && !fragment.isDetached()) {
                                Context activity = fragment.getActivity();
                                if (activity != null) {
                                    ((ApplicationContext) activity.getApplicationContext()).notifyUserChange(6);
                                }
                            }
                        });
                    }
                    break;
                }
                case 6000:
                    showDialog(getCurrentFragment(), msg, 18, okMessageId, ngMessageId, cancelMessage);
                    break;
                case 2500:
                case 2501:
                case 2502:
                case 2503:
                case 2504:
                case 2505:
                case 2506:
                case 2507:
                case 2508:
                case 2509:
                case 2510:
                    // For codes 2500 to 2510, the dialog id is the code itself. For example, 2503
                    // opens dialog 2503.
                    showDialog(getCurrentFragment(), msg, msg.arg2, okMessageId, ngMessageId, cancelMessage);
                    break;
                case 3000:
                case 3002:
                    // 3000 and 3002 share dialog 5, the same dialog used for 2001, while 3001 and
                    // 3003 get dialogs 6 and 7.
                    showDialog(getCurrentFragment(), msg, 5, okMessageId, ngMessageId, cancelMessage);
                    break;
                case 3001:
                    showDialog(getCurrentFragment(), msg, 6, okMessageId, ngMessageId, cancelMessage);
                    break;
                case 3003:
                    showDialog(getCurrentFragment(), msg, 7, okMessageId, ngMessageId, cancelMessage);
                    break;
                default:
                    // Unknown codes return false at once, without showing anything and without the
                    // isComplete update below.
                    return isComplete;
            }
            isComplete = true;
        } catch (StartupFullSequenceController$ArrayOutOfBoundsException e) {
        }
        return isComplete;
    }

    /**
     * ネットワークタスクの成功失敗判定
     *
     * @param msg message
     * @return ネットワークタスクの成功失敗判定
     */
    private boolean networkTaskResult(@NonNull final Message msg) {
        try {
            // The generic form uses -1, -2 and -4 as OK, NG and cancel codes. Most task sequences
            // that call it map these to seqExitApplication in their phase-2 switches.
            return networkTaskResult(msg, -1, -2, -4);
        } catch (StartupFullSequenceController$ArrayOutOfBoundsException e) {
            return false;
        }
    }

    /**
     * 認証処理のハンドリング
     *
     * @param msg message
     * @return detail : true 処理完了 false 処理未完了
     */
    private boolean handlingAuthentication(@NonNull final Message msg) {
        // Handles button codes 1000 to 1014 from the dialogs shown here, plus account-related
        // result codes. It returns true when it has dealt with the code. 1013, 1014 and unknown
        // codes return false, so callers then try networkTaskResult, which has no case for 1013 or
        // 1014.
        boolean isComplete = true;
        switch (msg.arg2) {
            case 1013:
                // 1013 is the OK code of dialog 2810. It clears every activity in the
                // ApplicationContext stack and makes no transition.
                ApplicationContext.removeAllActivityStack();
                isComplete = false;
                break;
            case 1014: {
                // LauncherActivityを新しいタスクとして起動し直す
                String text = "";
                Intent intent = new Intent();
                Fragment fragment = null;
                int step;
                String numberText;
                if (Integer.parseInt("") != 0) {
                    step = 13;
                    intent = null;
                    numberText = "";
                } else {
                    intent.setClass(getCurrentFragment().getContext(), LauncherActivity.class);
                    numberText = "";
                    step = 12;
                }
                if (step != 0) {
                    // 268468224 is 0x10008000, which is Intent.FLAG_ACTIVITY_NEW_TASK combined
                    // with FLAG_ACTIVITY_CLEAR_TASK. LauncherActivity therefore starts in a fresh
                    // task with the old task cleared. This is the NG code 1014 of dialog 2810.
                    intent.setFlags(268468224);
                } else {
                    text = numberText;
                }
                (Integer.parseInt(text) == 0 ? getCurrentFragment() : fragment).getContext().startActivity(intent);
                isComplete = false;
                break;
            }
            case 1000:
                // 1000 is the OK code of the account dialogs. It runs seqDAccountRegistration, and
                // only a result other than OK shows dialog 2508, whose buttons all lead to exit
                // codes 1004 to 1006.
                if (seqDAccountRegistration() != StartupCooperation.ResultIdManager.OK) {
                    showDialog(getCurrentFragment(), msg, 2508, 1004, 1005, 1006);
                }
                break;
            case 1001:
                if (Integer.parseInt("") == 0) {
                    showDialog(getCurrentFragment(), msg, 2004, 1003, 1003, 1003);
                }
                // 1001 shows dialog 2004, whose buttons all return 1003, and marks the promotion
                // as completed.
                seqDAccountPromotionCompleted();
                break;
            case 1002:
                showDialog(getCurrentFragment(), msg, 2501, 1004, 1005, 1006);
                break;
            case 1003:
                // 1003 sets arg1 back to 0 before handing the message on, so the message carries
                // the entry phase of the current sequence.
                msg.arg1 = 0;
                nextStage(msg);
                break;
            case 1004:
            case 1005:
            case 1006:
                // 1004, 1005 and 1006 are the exit codes used by most dialogs here, and each one
                // ends the application.
                seqExitApplication();
                break;
            case 1007:
                // 1007 and 1009 both run seqVersionUpIdm; they are the OK codes of dialogs 2512
                // and 2514. 1008 is dialog 2513's OK code and forces the version update.
                seqVersionUpIdm();
                break;
            case 1008:
                seqVersionUpForce();
                break;
            case 1009:
                seqVersionUpIdm();
                break;
            case 1010:
                seqExitApplication();
                break;
            case 2001:
                showDialog(getCurrentFragment(), msg, 5, 1004, 1005, 1006);
                break;
            case 2002:
                // The first time code 2002 arrives, dialog 2002 offers registration: OK is 1000,
                // and NG or cancel is 1002, which leads to dialog 2501 and exit. The promotion is
                // then marked completed, so later 2002 results go straight to dialog 2501.
                if (checkDAccountPromotionCompleted()) {
                    showDialog(getCurrentFragment(), msg, 2501, 1004, 1005, 1006);
                } else {
                    showDialog(getCurrentFragment(), msg, 2002, 1000, 1002, 1002);
                    seqDAccountPromotionCompleted();
                }
                break;
            case 2003:
                if (Integer.parseInt("") == 0) {
                    showDialog(getCurrentFragment(), msg, 2002, 1000, 1001, 1001);
                }
                seqDAccountPromotionCompleted();
                break;
            case 2007:
                showDialog(getCurrentFragment(), msg, 2007, 1000, 1002, 1002);
                break;
            case 2501:
                showDialog(getCurrentFragment(), msg, 2501, 1004, 1005, 1006);
                break;
            case 2511:
                // If the promotion has already been completed, 2511 re-enters phase 0 just as 1003
                // does. Otherwise it shows dialog 2511 once, with 1003 on every button, and marks
                // the promotion completed.
                if (checkDAccountPromotionCompleted()) {
                    msg.arg1 = 0;
                    nextStage(msg);
                } else {
                    showDialog(getCurrentFragment(), msg, 2511, 1003, 1003, 1003);
                    seqDAccountPromotionCompleted();
                }
                break;
            case 2512:
                showDialog(getCurrentFragment(), msg, 2512, 1007, 1005, 1006);
                break;
            case 2513:
                showDialog(getCurrentFragment(), msg, 2513, 1008, 1005, 1006);
                break;
            case 2514:
                showDialog(getCurrentFragment(), msg, 2514, 1009, 1010, 1010);
                break;
            case 2515:
                showDialog(getCurrentFragment(), msg, 2515, 1004, 1005, 1006);
                break;
            case 2704:
            case 2710:
                // For 2704 and 2710, dialog 2002 is shown once with OK 1000 and exit code 1005 on
                // the other buttons. Later arrivals show the generic dialog 5 with exit codes.
                if (checkDAccountPromotionCompleted()) {
                    showDialog(getCurrentFragment(), msg, 5, 1004, 1005, 1006);
                } else {
                    showDialog(getCurrentFragment(), msg, 2002, 1000, 1005, 1005);
                    seqDAccountPromotionCompleted();
                }
                break;
            case 2810:
                // Dialog 2810 uses 1013 for OK, 1014 for NG and 0 for cancel. Code 0 has no case
                // here, so cancelling falls to the default branch.
                showDialog(getCurrentFragment(), msg, 2810, 1013, 1014, 0);
                break;
            default:
                isComplete = false;
                break;
        }
        return isComplete;
    }

    /**
     * Stores the current time as the last showing of the battery-optimisation dialog. Nothing is
     * stored once the activity has been collected.
     */
    private void saveLastShowedTimeOfRecommendIgnoreBatteryDialog() {
        Activity activity = getWeakReferenceActivity().get();
        if (activity == null) {
            return;
        }
        StartupDataStore store = new StartupDataStore(activity);
        int seed = TimerTextHelper.seed();
        store.setLong(TimerTextHelper.decode(seed * 5 % seed == 0
                ? "" : XorStringDecoder.decode(49, ""), 51), System.currentTimeMillis());
    }

    /**
     * Stores the current time for the location promotion dialog, so the next showing can be spaced
     * by SHOW_INTERVAL. It does nothing without a live activity.
     */
    private void saveLastShowedTimeOfLocationPromotionDialog() {
        Activity activity = getWeakReferenceActivity().get();
        if (activity == null) {
            return;
        }
        StartupDataStore store = new StartupDataStore(activity);
        int seed = XorStringDecoder.seed();
        long saveTime = System.currentTimeMillis();
        store.setLong(XorStringDecoder.decode(-10,
                seed * 3 % seed != 0 ? XorStringDecoder.decode(26, "") : ""), saveTime);
    }

    /**
     * Decides whether the location promotion may be shown again. The stored time defaults to -1
     * when none was saved, so the elapsed time is huge and the result is true.
     */
    private boolean shouldShowLocationPromotionDialog() {
        boolean result = false;
        try {
            Activity activity = getWeakReferenceActivity().get();
            if (activity == null) {
                return false;
            }

            long currentTime = System.currentTimeMillis();
            StartupDataStore store = new StartupDataStore(activity);
            int seed = TimerTextHelper.seed();
            long lastTime = store.getLong(TimerTextHelper.decode(seed * 3 % seed == 0
                    ? "" : XorStringDecoder.decode(115, ""), 43), -1L);

            // 前回表示から表示間隔が経過していない場合は表示しない
            if (currentTime >= lastTime && currentTime - lastTime < SHOW_INTERVAL) {
                // This returns false only when the clock has not moved behind the stored time and
                // less than 30 days have passed. A stored time in the future, after a clock
                // change, allows the dialog again.
                return false;
            }
            result = true;
        } catch (StartupFullSequenceController$ArrayOutOfBoundsException e) {
        }
        return result;
    }

    /**
     * シーケンス開始時のログを出力する。
     *
     * @param msg メッセージ
     */
    private void sequenceEnterLog(@NonNull final Message msg) {
        // Builds an entry log line from a prefix, the sequence name, an arg1 label with msg.arg1
        // and an arg2 label with msg.arg2, and passes it to MascotLog.enter.
        int what = msg.what;
        int multiplier = 3;
        int arg2Value = 1;
        String sequenceName;
        // The bounds check keeps a what outside SEQUENCE_NAME_TAVLE from indexing the array. Such
        // values get a decoded fallback name instead.
        if (what >= 0 && what < StartupController.SEQUENCE_NAME_TAVLE.length) {
            sequenceName = StartupController.SEQUENCE_NAME_TAVLE[what];
        } else {
            int nameSeed;
            int nameDivisor;
            int nameKey;
            if (Integer.parseInt("") != 0) {
                nameSeed = 1;
                nameDivisor = 1;
                nameKey = 1;
            } else {
                nameSeed = XorStringDecoder.seed();
                nameKey = -51;
                nameDivisor = nameSeed;
            }
            sequenceName = XorStringDecoder.decode(nameKey,
                    nameSeed * 3 % nameDivisor == 0 ? "" : TimerTextHelper.decode("", 79));
        }
        StringBuilder builder = new StringBuilder();
        int parsed = Integer.parseInt("");
        int step = 9;
        int nextStep = 4;
        int prefixKey;
        int prefixFlag;
        if (parsed != 0) {
            prefixKey = 1;
            prefixFlag = 9;
        } else {
            prefixKey = 1035;
            prefixFlag = 4;
        }
        int seed;
        if (prefixFlag != 0) {
            seed = XorStringDecoder.seed();
        } else {
            multiplier = 1;
            seed = 1;
        }
        String prefix = XorStringDecoder.decode(prefixKey,
                seed * multiplier % seed != 0 ? TimerTextHelper.decode("", 30) : "");
        int parsedAgain = Integer.parseInt("");
        String numberText = "";
        String flagText;
        if (parsedAgain != 0) {
            flagText = "";
        } else {
            builder.append(prefix);
            builder.append(sequenceName);
            step = 2;
            flagText = "";
        }
        int arg1LabelKey;
        if (step != 0) {
            arg1LabelKey = 68;
            flagText = "";
        } else {
            arg1LabelKey = 1;
        }
        int labelSeed;
        int labelDivisor;
        int labelMultiplier;
        if (Integer.parseInt(flagText) != 0) {
            labelSeed = 1;
            labelDivisor = 1;
            labelMultiplier = 1;
        } else {
            labelSeed = XorStringDecoder.seed();
            labelDivisor = labelSeed;
            labelMultiplier = 4;
        }
        String arg1Label = XorStringDecoder.decode(arg1LabelKey,
                labelSeed * labelMultiplier % labelDivisor != 0 ? TimerTextHelper.decode("", 123) : "");
        int arg1Value;
        if (Integer.parseInt("") != 0) {
            numberText = "";
            arg1Value = 1;
        } else {
            builder.append(arg1Label);
            arg1Value = msg.arg1;
            nextStep = 11;
        }
        int keyBase;
        if (nextStep != 0) {
            builder.append(String.valueOf(arg1Value));
            keyBase = 601;
            numberText = "";
        } else {
            keyBase = 256;
        }
        int arg2LabelKey;
        int arg2Seed;
        if (Integer.parseInt(numberText) != 0) {
            arg2LabelKey = 1;
            arg2Seed = 1;
        } else {
            arg2LabelKey = keyBase / 166;
            arg2Seed = XorStringDecoder.seed();
        }
        String arg2Label = XorStringDecoder.decode(arg2LabelKey,
                arg2Seed * 2 % arg2Seed != 0 ? XorStringDecoder.decode(7, "") : "");
        if (Integer.parseInt("") == 0) {
            builder.append(arg2Label);
            arg2Value = msg.arg2;
        }
        // arg2 is appended last, so the finished line ends with msg.arg2.
        MascotLog.enter(builder.append(String.valueOf(arg2Value)).toString());
    }

    /**
     * システムアラートウインドウ表示の判定が終了かのフラグをセットする。
     */
    private void setSystemAlertWindowShown(@NonNull final AppCompatActivity act) {
        // Records that the system-alert-window decision is done. The flag is stored only outside
        // live UX and only when the launching intent's boolean extra is false or absent.
        int seed;
        int divisor;
        int keyIndex;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            keyIndex = 1;
        } else {
            seed = XorStringDecoder.seed();
            keyIndex = 32;
            divisor = seed;
        }
        int step = 5;
        XorStringDecoder.decode(keyIndex,
                seed * 5 % divisor != 0 ? XorStringDecoder.decode(10, "") : "");
        boolean alreadyDisplayedInGxLive = false;
        boolean isLiveUx;
        if (Integer.parseInt("") != 0) {
            step = 8;
            isLiveUx = false;
        } else {
            isLiveUx = isLiveUx();
        }
        Intent intent;
        if (step != 0) {
            intent = act.getIntent();
        } else {
            intent = null;
            isLiveUx = true;
        }
        if (intent != null) {
            int extraSeed = XorStringDecoder.seed();
            alreadyDisplayedInGxLive = intent.getBooleanExtra(XorStringDecoder.decode(6,
                    extraSeed * 4 % extraSeed != 0 ? TimerTextHelper.decode("", 79) : ""), false);
        }

        // In live UX the flag is left untouched. There, needShowSystemAlertWindow relies on the
        // inherited needShowSystemAlertWindow() instead.
        if (!isLiveUx && !alreadyDisplayedInGxLive) {
            DataStore store = new StartupDataStore(act);
            int storeSeed = XorStringDecoder.seed();
            store.setBoolean(XorStringDecoder.decode(6,
                    storeSeed * 5 % storeSeed == 0 ? "" : XorStringDecoder.decode(10, "")), true);
        }
    }

    /**
     * システムアラートウインドウ表示が必要か判定する。
     *
     * @param act Activity
     * @return システムアラートウインドウの表示が必要な場合true
     */
    private boolean needShowSystemAlertWindow(@NonNull final AppCompatActivity act) {
        // Decides whether sequence 27 should show its guide. It returns false in a private space
        // and when the overlay permission is already granted. In live UX it follows the inherited
        // flag.
        boolean result = false;
        try {
            int seed;
            int divisor;
            int keyIndex;
            if (Integer.parseInt("") != 0) {
                seed = 1;
                divisor = 1;
                keyIndex = 1;
            } else {
                seed = XorStringDecoder.seed();
                keyIndex = 261;
                divisor = seed;
            }
            XorStringDecoder.decode(keyIndex,
                    seed * 2 % divisor != 0 ? TimerTextHelper.decode("", 3) : "");
            if (AppUtils.isPrivateSpace(act)) {
                return false;
            }
            boolean enable = AppUtils.isEnabledSystemAlertWindow(act);
            if (enable) {
                // すでにシステムアラートパーミッションが許可済みの場合は表示しない。
                return false;
            }
            int step;
            boolean isLiveUx;
            if (Integer.parseInt("") != 0) {
                step = 11;
                isLiveUx = true;
            } else {
                isLiveUx = isLiveUx();
                step = 10;
            }
            Intent intent;
            if (step != 0) {
                intent = act.getIntent();
            } else {
                intent = null;
            }
            boolean alreadyDisplayedInGxLive;
            if (intent != null) {
                int extraSeed = XorStringDecoder.seed();
                alreadyDisplayedInGxLive = intent.getBooleanExtra(XorStringDecoder.decode(60,
                        extraSeed * 5 % extraSeed == 0 ? "" : XorStringDecoder.decode(6, "")), false);
            } else {
                alreadyDisplayedInGxLive = false;
            }

            // In live UX the result follows needShowSystemAlertWindow(), which the permission
            // screens set with setNeedShowSystemAlertWindow(true).
            if (isLiveUx) {
                if (!needShowSystemAlertWindow() || enable) {
                    return result;
                }
            } else {
                // Outside live UX, a true intent extra means the guide is needed. The permission
                // is known to be missing at this point, so !enable is true.
                if (alreadyDisplayedInGxLive) {
                    return !enable;
                }
                // Otherwise a stored flag that reads true suppresses the guide, and its absence
                // lets the guide show.
                DataStore store = new StartupDataStore(act);
                int storeSeed = XorStringDecoder.seed();
                if (store.getBoolean(XorStringDecoder.decode(-110,
                        storeSeed * 2 % storeSeed == 0 ? "" : XorStringDecoder.decode(13, "")), false) || enable) {
                    return result;
                }
            }
            result = true;
        } catch (StartupFullSequenceController$ArrayOutOfBoundsException e) {
        }
        return result;
    }

    /**
     * Sequence 28 is the notification-permission step. It shows a guide once under the conditions
     * in phase 0, then requests the permission or continues to sequence 26.
     */
    private void doSequencePostNotifications(final Message msg) {
        int seed;
        int divisor;
        int keyIndex;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            keyIndex = 1;
        } else {
            seed = XorStringDecoder.seed();
            keyIndex = 4;
            divisor = seed;
        }
        XorStringDecoder.decode(keyIndex,
                seed * 2 % divisor == 0 ? "" : XorStringDecoder.decode(95, ""));
        BaseStartupFragment fragment = null;
        Context context = null;
        switch (msg.arg1) {
            case 3:
                // Permission view closed.
                nextStage(26, 0);
                break;
            case 2:
                // The runtime notification request is made only on Android 13 (API 33, TIRAMISU)
                // and later, and only while notifications are disabled. Otherwise the flow goes
                // straight to sequence 26.
                if (msg.arg2 == 1) {
                    // Permission view Exit Request.
                    if (!NotificationUtils.isNotificationEnabled((Context) getWeakReferenceActivity().get())
                            && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        seqNotificationPermissionRequest(msg);
                        nextStage(msg);
                    } else {
                        nextStage(26, 0);
                    }
                }
                break;
            case 1: {
                // ガイド画面を表示します。
                int step;
                StartupSequenceFactory factory;
                Controller controller;
                Controller target;
                if (Integer.parseInt("") != 0) {
                    step = 11;
                    factory = null;
                    controller = null;
                    target = null;
                } else {
                    factory = getStartupSequenceFactory();
                    controller = this;
                    target = controller;
                    step = 8;
                }
                changeFragment(step != 0
                        ? factory.createFragment(target, controller.getWeakReferenceActivity(), msg) : fragment);

                // After the guide is installed, a boolean is stored as true in StartupDataStore.
                DataStore store = new StartupDataStore((Context) getWeakReferenceActivity().get());
                int storeSeed = XorStringDecoder.seed();
                store.setBoolean(XorStringDecoder.decode(-23,
                        storeSeed * 2 % storeSeed != 0 ? TimerTextHelper.decode("", 19) : ""), true);
                break;
            }
            case 0:
                if (isExecSequence(msg.what)) {
                    WeakReference<AppCompatActivity> reference = getWeakReferenceActivity();
                    if (Integer.parseInt("") == 0) {
                        context = reference.get();
                    }
                    StartupDataStore store = new StartupDataStore(context);
                    int storeSeed = XorStringDecoder.seed();
                    boolean showRequire = store.getBoolean(XorStringDecoder.decode(3355,
                            storeSeed * 4 % storeSeed != 0 ? XorStringDecoder.decode(17, "") : ""), false);

                    // The guide shows only when the stored flag is false, the first license has
                    // not been agreed and notifications are disabled. In every other case the flow
                    // skips to sequence 26.
                    if (!showRequire && !AppUtils.isAgreedFirstLicense(context)
                            && !NotificationUtils.isNotificationEnabled(context)) {
                        nextStage(msg);
                    } else {
                        nextStage(26, 0);
                        // When the guide is skipped and the flag was false, a boolean is stored as
                        // true.
                        if (!showRequire) {
                            int flagSeed = XorStringDecoder.seed();
                            store.setBoolean(XorStringDecoder.decode(3,
                                    flagSeed * 3 % flagSeed != 0 ? TimerTextHelper.decode("", 44) : ""), true);
                        }
                    }
                } else {
                    nextStage(26, 0);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Sequence 26 is the exact-alarm step. When exact alarms are already allowed it is skipped to
     * sequence 27; otherwise a guide is shown and the device setting is offered.
     */
    private void doSequenceScheduleAlarm(final Message msg) {
        try {
            switch (msg.arg1) {
                case 3:
                    // Permission view closed.
                    nextStage(27, 0);
                    break;
                case 2:
                    // If exact alarms are still not allowed on the exit request, the device
                    // setting is opened and sequence 26 is entered again at phase 0. The entry
                    // check then skips to sequence 27 once the permission is present.
                    if (msg.arg2 == 1) {
                        // Permission view Exit Request.
                        if (AppUtils.isEnableScheduleExactAlarm((Context) getWeakReferenceActivity().get())) {
                            nextStage(msg);
                        } else {
                            WeakReference<AppCompatActivity> reference = getWeakReferenceActivity();
                            if (Integer.parseInt("") == 0) {
                                StartupSystem.callDeviceScheduleExactAlarm((Context) reference.get());
                            }
                            nextStage(26, 0);
                        }
                    }
                    break;
                case 1: {
                    // ガイド画面を表示します。
                    BaseStartupFragment fragment = null;
                    int step;
                    StartupSequenceFactory factory;
                    Controller controller;
                    Controller target;
                    if (Integer.parseInt("") != 0) {
                        step = 11;
                        factory = null;
                        controller = null;
                        target = null;
                    } else {
                        factory = getStartupSequenceFactory();
                        controller = this;
                        target = controller;
                        step = 8;
                    }
                    changeFragment(step != 0
                            ? factory.createFragment(target, controller.getWeakReferenceActivity(), msg)
                            : fragment);
                    // In live UX, the need for the system-alert-window guide is recorded as in the
                    // other permission screens.
                    if (isLiveUx()) {
                        // システムアラートパーミッション表示必要を保持しておく。
                        setNeedShowSystemAlertWindow(true);
                    }
                    break;
                }
                case 0:
                    if (isExecSequence(msg.what)) {
                        if (AppUtils.isEnableScheduleExactAlarm((Context) getWeakReferenceActivity().get())) {
                            nextStage(27, 0);
                        } else {
                            nextStage(msg);
                        }
                    } else {
                        nextStage(27, 0);
                    }
                    break;
                default:
                    break;
            }
        } catch (StartupFullSequenceController$ArrayOutOfBoundsException e) {
        }
    }

    /**
     * Sequence 27 is the system-alert-window step, and it hands the flow back to sequence 3. Every
     * path that skips or finishes the guide records the decision with setSystemAlertWindowShown.
     */
    private void doSequenceSystemAlertWindow(final Message msg) {
        int seed = TimerTextHelper.seed();
        String text = seed * 2 % seed == 0 ? "" : TimerTextHelper.decode("", 14);
        int parsed = Integer.parseInt("");
        int step = 9;
        int referenceFlag;
        if (parsed != 0) {
            referenceFlag = 12;
        } else {
            TimerTextHelper.decode(text, 198);
            referenceFlag = 9;
        }
        BaseStartupFragment fragment = null;
        AppCompatActivity act = (referenceFlag != 0 ? getWeakReferenceActivity() : null).get();
        // Without a live activity, the whole step is skipped to sequence 3 before any phase is
        // examined.
        if (act == null) {
            nextStage(3, 0);
            return;
        }
        switch (msg.arg1) {
            case 3:
                // Permission view closed.
                nextStage(3, 0);
                break;
            case 2:
                // On the exit request, the overlay setting screen opens only if the permission is
                // still missing, and then the message is handed on.
                if (msg.arg2 == 1) {
                    // Permission view Exit Request.
                    if (!AppUtils.isEnabledSystemAlertWindow(act)) {
                        StartupSystem.callDeviceSystemAlertWindowSetting(act);
                    }
                    nextStage(msg);
                }
                break;
            case 1: {
                // ガイド画面を表示します。
                StartupSequenceFactory factory;
                Controller controller;
                if (Integer.parseInt("") != 0) {
                    factory = null;
                    controller = null;
                } else {
                    factory = getStartupSequenceFactory();
                    step = 7;
                    controller = this;
                }
                changeFragment(step != 0
                        ? factory.createFragment(controller, controller.getWeakReferenceActivity(), msg) : fragment);
                // The decision is recorded as soon as the guide is shown, so a later run outside
                // live UX finds the stored flag.
                setSystemAlertWindowShown(act);
                break;
            }
            case 0:
                if (this.isExecSequence(msg.what)) {
                    // When no guide is needed, the flow moves to sequence 3 and the decision is
                    // recorded as well.
                    if (!needShowSystemAlertWindow(act)) {
                        nextStage(3, 0);
                        setSystemAlertWindowShown(act);
                    } else {
                        nextStage(msg);
                    }
                } else {
                    nextStage(3, 0);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Sequence 25 is the location-permission step and continues to sequence 28. It is skipped
     * below Android 12 (API 31) and when any location permission is already held.
     */
    private void doSequenceLocationPermission(final Message msg) {
        try {
            switch (msg.arg1) {
                case 3:
                    // Location Permission view closed.
                    nextStage(28, 0);
                    break;
                case 2:
                    switch (msg.arg2) {
                        // While no location permission is held, the add-on application gets dialog
                        // 20 first. Its OK code 1012 leads to the request, and other apps request
                        // directly. With any permission held, completion is signalled and the flow
                        // continues.
                        case 1:
                            // Permission view Exit Request.
                            if (AppUtils.getLocationPermissionState(getCurrentFragment().getContext())
                                    == AppUtils.LocationPermissionState.PERMISSION_NONE) {
                                if (AppUtils.isDocomoAddonApplication(getCurrentFragment().getContext())) {
                                    this.showDialog(getCurrentFragment(), msg, 20, 1012, -2, -4);
                                } else {
                                    seqLocationPermissionRequest(msg);
                                }
                            } else {
                                notifyPermissionCompleted();
                                nextStage(msg);
                            }
                            break;
                        case 1012:
                            //  ViewからManufacturePermissionRequest呼び出し依頼があった場合
                            seqLocationPermissionRequest(msg);
                            break;
                        case 2005: {
                            // 2005 re-reads the permission state. If it is still PERMISSION_NONE,
                            // nothing happens and the screen stays.
                            AppUtils.LocationPermissionState state =
                                    AppUtils.getLocationPermissionState(getCurrentFragment().getContext());
                            if (state != AppUtils.LocationPermissionState.PERMISSION_NONE) {
                                // With only coarse location granted, a stored boolean is set to
                                // false before completion is signalled.
                                if (state == AppUtils.LocationPermissionState.PERMISSION_COARSE) {
                                    StartupDataStore store = new StartupDataStore(getCurrentFragment().getContext());
                                    int seed = TimerTextHelper.seed();
                                    store.setBoolean(TimerTextHelper.decode(seed * 5 % seed != 0
                                            ? TimerTextHelper.decode("", 12) : "", 1425), false);
                                }
                                // いずれかの位置情報権限が許可されているため、次のシーケンスへ遷移
                                notifyPermissionCompleted();
                                nextStage(msg);
                            }
                            break;
                        }
                        default:
                            break;
                    }
                    break;
                case 1: {
                    int step = 2;
                    BaseStartupFragment fragment = null;
                    StartupSequenceFactory factory;
                    Controller controller;
                    if (Integer.parseInt("") != 0) {
                        step = 11;
                        factory = null;
                        controller = null;
                    } else {
                        factory = getStartupSequenceFactory();
                        controller = this;
                    }
                    changeFragment(step != 0
                            ? factory.createFragment(controller, controller.getWeakReferenceActivity(), msg)
                            : fragment);
                    if (isLiveUx()) {
                        // As in the other permission screens, live UX records that the
                        // system-alert-window guide will be needed.
                        setNeedShowSystemAlertWindow(true);
                    }
                    break;
                }
                case 0:
                    // Below Android 12 (API 31, VERSION_CODES.S), the sequence is skipped to 28
                    // without checking permissions.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                        nextStage(28, 0);
                    } else if (isExecSequence(msg.what)) {
                        if (AppUtils.getLocationPermissionState((Context) getWeakReferenceActivity().get())
                                == AppUtils.LocationPermissionState.PERMISSION_NONE) {
                            nextStage(msg);
                        } else {
                            // すでに許可済みの場合は画面を表示せず次のシーケンスへ遷移する。
                            notifyPermissionCompleted();
                            nextStage(28, 0);
                        }
                    } else {
                        nextStage(28, 0);
                    }
                    break;
                default:
                    break;
            }
        } catch (StartupFullSequenceController$ArrayOutOfBoundsException e) {
        }
    }
}
