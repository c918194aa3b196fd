/*
 * Runs the read-aloud guide screen: the user can play a sample, then either turn read-aloud on or
 * skip, and the screen then routes to a settings screen chosen by the trigger extra before
 * finishing. onCreate reads the trigger, binds the sample, decide and cancel views to one click
 * listener and registers a local broadcast receiver; onDestroy unregisters it and stops any sample
 * still playing. Sample playback is tracked in mIsSamplePlaying, which flips when the sample
 * button sends a start or stop intent to ReadAloudService and is cleared by the receiver when the
 * service reports an end or an error. On Android 13 and later, turning read-aloud on may first go
 * through a notification permission request, whose outcome arrives either in
 * onRequestPermissionsResult with request code 11 or, through mIsNotificationSetting, in the next
 * onResume. Each way of completing enables both read-aloud settings, removes the guide
 * notification and calls nextView.
 */
package com.ixvano.android.mascot.readaloud;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ixvano.android.mascot.ApplicationContext;
import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.configs.DAgentConfigActivity;
import com.ixvano.android.mascot.configs.VoiceAgentConfig;
import com.ixvano.android.mascot.frameworks.activity.AppCompatBaseActivity;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.utils.notification.NotificationUtils;
import com.ixvano.android.mascot.utils.permission.PermissionUtils;
import com.ixvano.android.mascot.utils.readaloud.ReadAloudUtils;
import com.ixvano.android.mascot.utils.toast.ToastDialogUtils;
import com.ixvano.android.mascot.utils.view.AnimationUtils;
import com.ixvano.android.mascot.utils.view.ClickControlManager;

public class ReadAloudGuideActivity extends AppCompatBaseActivity {
    private static final String CLASS = "";
    private static final boolean DEBUG = false;

    /**
     * Trigger values are read from the intent in onCreate and switched on in nextView: 0 only
     * finishes the screen, while 1 and 2 first open DAgentConfigActivity.
     */
    public static final int READ_ALOUD_GUIDE_NOTIFICATION = 0;
    public static final int READ_ALOUD_GUIDE_DEVICE_CONFIG = 1;
    public static final int READ_ALOUD_GUIDE_NOTIFICATION_CONFIG = 2;

    private static final String EXTRA_KEY_STARTUP_ANIMATION = "";

    /**
     * Holds the trigger extra read in onCreate. The fallback value -1 means the extra was absent,
     * and onCreate then finishes at once.
     */
    private int mExtraTrigger;

    private View mSamplePlay;
    private ImageView mSamplePlayImage;
    private TextView mPositiveButton;
    private TextView mNegativeButton;
    /**
     * True while a sample started here is believed to be playing. It is set as soon as the request
     * is sent, without waiting for the service, and is cleared by the receiver or by
     * requestStopReadAloud.
     */
    private boolean mIsSamplePlaying = false;

    /**
     * Holds the return value of the notification permission request. On Android 13 and later,
     * onResume reads it to finish the decide flow once the user comes back from that request.
     */
    private boolean mIsNotificationSetting = false;

    public static final String READ_ALOUD_GUIDE_TRIGGER = "";

    /**
     * One listener serves the sample, decide and cancel views, and onButtonClick tells them apart
     * by view id.
     */
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            onButtonClick(view);
        }
    };

    private void onButtonClick(View view) {
        int insert = TimerTextHelper.insert();
        String text0 = insert * 2 % insert == 0 ? "" : TimerTextHelper.insert("", 112);
        if (Integer.parseInt(CLASS) == 0) {
            TimerTextHelper.insert(text0, 185);
        }

        // A shared singleton gate for clicks: when it reports deterrence the click is dropped with
        // no effect, and otherwise notifyClick records this click so the gate can judge the next
        // one.
        ClickControlManager clickControlManager = ClickControlManager.getInstance();
        if (clickControlManager.isDeterrence()) {
            return;
        }
        clickControlManager.notifyClick();

        int id = view.getId();
        // The sample button toggles playback. requestSamplePlayProcess reads mIsSamplePlaying
        // itself to choose between start and stop.
        if (id == R.id.sample_button) {
            requestSamplePlayProcess(mIsSamplePlaying);

        } else if (id == R.id.decide_button) {
            // On Android 13 and later a disabled notification channel halts the flow here. A toast
            // or dialog explains that the permission is needed, and only when it closes is the
            // permission requested. Until that request completes, no setting is written and the
            // screen stays open.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                Context applicationContext = getApplicationContext();
                int channelKey = Integer.parseInt(CLASS) != 0 ? 1 : TimerTextHelper.insert();
                if (!NotificationUtils.isNotificationChannelEnabled(applicationContext,
                        TimerTextHelper.insert(channelKey * 5 % channelKey != 0 ? TimerTextHelper.insert("", 86) : "", -22))) {
                    String text = "";
                    ToastDialogUtils.getInstance().showToastOrDialog(
                            (Integer.parseInt(CLASS) != 0 ? null : getApplicationContext()),
                            (Integer.parseInt(CLASS) != 0 ? null : ReadAloudGuideActivity.this),
                            (Integer.parseInt(text) != 0 ? null : getString(R.string.readaloud_pause_notification_permission_setting)),
                            true,
                            true,
                            (Integer.parseInt(text) == 0),
                            new ToastDialogUtils.ToastDialogCloseListener() {
                                @Override
                                public void onCloseDialog() {
                                    try {
                                        onCloseNotificationPermissionAppealDialog();

                                    } catch (ReadAloudGuideException e) {
                                    }
                                }
                            });
                    return;
                }
            }
            if (Integer.parseInt(CLASS) == 0) {
                saveReadAloudGuideState(true);
            }
            // Reached when the channel check passes, or on Android versions before 13. Read-aloud
            // is switched on and the guide notification is removed before the screen is left.
            setReadAloudSetting(true);
            ReadAloudUtils.removeGuideNotificationReadAloud(getApplicationContext());
            nextView();

        } else if (id == R.id.cancel_button) {
            // Skipping clears the guide notification and leaves the screen, but unlike the decide
            // branch it does not touch the read-aloud settings.
            if (Integer.parseInt(CLASS) == 0) {
                saveReadAloudGuideState(true);
            }
            ReadAloudUtils.removeGuideNotificationReadAloud((Integer.parseInt(CLASS) != 0 ? null : getApplicationContext()));
            nextView();
        }
    }

    /**
     * Leaves the guide. Trigger 0 only finishes; trigger 1 first opens DAgentConfigActivity with
     * an int extra of 18, and trigger 2 with 19. Because the switch has no default, any other
     * trigger value also just finishes.
     */
    public void nextView() {
        int insert = TimerTextHelper.insert();
        String text = insert * 2 % insert == 0 ? "" : XorStringDecoder.lastIndexOf(61, "");
        if (Integer.parseInt(CLASS) == 0) {
            TimerTextHelper.insert(text, 173);
        }

        switch (mExtraTrigger) {
            case READ_ALOUD_GUIDE_NOTIFICATION:
                break;

            case READ_ALOUD_GUIDE_DEVICE_CONFIG: {
                Intent intent = new Intent(getApplicationContext(), DAgentConfigActivity.class);
                int extraKey = TimerTextHelper.insert();
                intent.putExtra(TimerTextHelper.insert(extraKey * 5 % extraKey == 0 ? "" : XorStringDecoder.lastIndexOf(77, ""), 805),
                        18);
                // On Android 14 and later the launch intent carries override transition parameters
                // of 0 and 0, set through AnimationUtils.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    AnimationUtils.setOverrideActivityTransitionParams(intent, 0, 0);
                }
                startActivity(intent);
                break;
            }

            case READ_ALOUD_GUIDE_NOTIFICATION_CONFIG: {
                Intent intent = new Intent(getApplicationContext(), DAgentConfigActivity.class);
                int extraKey = TimerTextHelper.insert();
                intent.putExtra(TimerTextHelper.insert(extraKey * 2 % extraKey != 0 ? TimerTextHelper.insert("", 72) : "", 98),
                        19);
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    AnimationUtils.setOverrideActivityTransitionParams(intent, 0, 0);
                }
                startActivity(intent);
                break;
            }
        }
        // finish runs after startActivity, so going back from the config screen does not return to
        // this guide.
        finish();
    }

    /**
     * Called when the permission appeal toast or dialog closes. It asks for notification
     * permission with request code 11, which onRequestPermissionsResult matches, and keeps the
     * boolean result in mIsNotificationSetting for onResume.
     */
    public void onCloseNotificationPermissionAppealDialog() {
        int insert = TimerTextHelper.insert();
        String text = insert * 2 % insert != 0 ? TimerTextHelper.insert("", 74) : "";
        if (Integer.parseInt(CLASS) == 0) {
            TimerTextHelper.insert(text, 2021);
        }
        int permissionKey = Integer.parseInt(CLASS) != 0 ? 1 : TimerTextHelper.insert();
        String text1 = permissionKey * 5 % permissionKey != 0 ? XorStringDecoder.lastIndexOf(57, "") : "";
        mIsNotificationSetting = PermissionUtils.requestNotificationPermission(
                ReadAloudGuideActivity.this,
                null,
                (Integer.parseInt(CLASS) == 0 ? TimerTextHelper.insert(text1, 1197) : text1),
                11);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        int key;
        int shift;
        if (Integer.parseInt(CLASS) != 0) {
            key = 1;
            shift = 1;
        } else {
            key = XorStringDecoder.lastIndexOf();
            shift = -104;
        }
        XorStringDecoder.lastIndexOf(shift, key * 3 % key == 0 ? "" : TimerTextHelper.insert("", 66));

        if (Integer.parseInt(CLASS) == 0) {
            super.onCreate(savedInstanceState);
        }

        Intent intent = getIntent();
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            if (intent != null) {
                int animationKey = XorStringDecoder.lastIndexOf();
                // The int extra falls back to 2, so activity transitions are disabled only when
                // the caller explicitly passed 0. Example: a missing extra gives 2, which is not
                // 0, so nothing is disabled.
                if (intent.getIntExtra(XorStringDecoder.lastIndexOf(36, animationKey * 3 % animationKey != 0 ? TimerTextHelper.insert("", 5) : ""), 2) == 0) {
                    ReadAloudGuideTransition.disableActivityTransition(ReadAloudGuideActivity.this);
                }
            }
        }

        int triggerKey = XorStringDecoder.lastIndexOf();
        // A missing trigger falls back to -1. The screen then ends before the layout is set or the
        // receiver is registered.
        mExtraTrigger = intent.getIntExtra(XorStringDecoder.lastIndexOf(4, triggerKey * 4 % triggerKey == 0 ? "" : TimerTextHelper.insert("", 47)), -1);
        if (mExtraTrigger == -1) {
            finish();
            return;
        }

        if (Integer.parseInt(CLASS) == 0) {
            setContentView(R.layout.read_aloud_guide);
        }

        AppCompatActivity appCompatActivity = this;

        if (Integer.parseInt(CLASS) == 0) {
            mSamplePlay = appCompatActivity.findViewById(R.id.sample_button);
        }

        if (Integer.parseInt(CLASS) == 0) {
            mSamplePlayImage = (ImageView) appCompatActivity.findViewById(R.id.sample_button_image);
        }

        TextView textView;

        if (Integer.parseInt(CLASS) == 0) {
            textView = (TextView) appCompatActivity.findViewById(R.id.decide_button);
        } else {
            textView = null;
        }

        mPositiveButton = textView;

        if (Integer.parseInt(CLASS) == 0) {
            mNegativeButton = (TextView) appCompatActivity.findViewById(R.id.cancel_button);
        } else {
            mNegativeButton = null;
        }

        if (Integer.parseInt(CLASS) == 0) {
            // ORing in the underline flag keeps any paint flags the cancel button already had.
            mNegativeButton.setPaintFlags(mNegativeButton.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        }

        if (Integer.parseInt(CLASS) == 0) {
            mSamplePlay.setOnClickListener(mOnClickListener);
        }

        if (Integer.parseInt(CLASS) == 0) {
            mPositiveButton.setOnClickListener(mOnClickListener);
        }

        if (Integer.parseInt(CLASS) == 0) {
            textView = mNegativeButton;
        } else {
            textView = null;
        }

        // This completes the same listener on all three views. Clicks before this point would not
        // reach onButtonClick.
        textView.setOnClickListener(mOnClickListener);

        IntentFilter intentFilter
                = new IntentFilter();
        int filterKey = XorStringDecoder.lastIndexOf();
        int firstKey = com.google.firebase.perf.transport.a_2.b(299,
                filterKey * 3 % filterKey != 0 ? XorStringDecoder.lastIndexOf(98, "") : "",
                intentFilter);
        int secondKey = com.google.firebase.perf.transport.a_2.b(221,
                firstKey * 3 % firstKey != 0 ? TimerTextHelper.insert("", 120) : "",
                intentFilter);
        LocalBroadcastManager localBroadcastManager = (com.google.firebase.perf.transport.a_2.c(177,
                secondKey * 4 % secondKey != 0 ? TimerTextHelper.insert("", 101) : "",
                intentFilter, "") != 0 ? null : LocalBroadcastManager.getInstance(getApplicationContext()));
        // The receiver is registered app-locally with the filter built above. onDestroy removes
        // it, so the two calls must stay paired.
        localBroadcastManager.
                registerReceiver(mReadAloudFinishReceiver, intentFilter);
    }

    @Override
    public void onDestroy() {
        int insert = TimerTextHelper.insert();
        String text = insert * 5 % insert == 0 ? "" : TimerTextHelper.insert("", 52);
        if (Integer.parseInt(CLASS) == 0) {
            TimerTextHelper.insert(text, 6);
        }

        // The receiver registered in onCreate is removed here. Any sample this screen started is
        // then sent a request through requestStopReadAloud.
        super.onDestroy();

        LocalBroadcastManager localBroadcastManager =
                (Integer.parseInt(CLASS) != 0 ? null : LocalBroadcastManager.getInstance(getApplicationContext()));

        localBroadcastManager.
                unregisterReceiver(mReadAloudFinishReceiver);
        requestStopReadAloud();
    }

    @Override
    public void onNewIntent(Intent intent) {
        int insert = TimerTextHelper.insert();
        String text = insert * 4 % insert != 0 ? TimerTextHelper.insert("", 96) : "";
        if (Integer.parseInt(CLASS) == 0) {
            TimerTextHelper.insert(text, 5);
        }
        // Only delegates to the base class. The new intent is not read, so mExtraTrigger keeps the
        // value it got in onCreate.
        super.onNewIntent(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        try {
            int insert = TimerTextHelper.insert();
            String text = insert * 5 % insert == 0 ? "" : XorStringDecoder.lastIndexOf(92, "");
            if (Integer.parseInt(CLASS) == 0) {
                TimerTextHelper.insert(text, 5);
            }
            // Request code 11 matches the request made in
            // onCloseNotificationPermissionAppealDialog. A denial adds only a long toast, and the
            // flow then completes as in the decide branch. An empty grantResults, as when the
            // request is interrupted, skips the toast but still completes.
            if (requestCode == 11) {
                if ((grantResults.length > 0) && (grantResults[0] != PackageManager.PERMISSION_GRANTED)) {
                    Toast.makeText(getApplicationContext(),
                            (Integer.parseInt(CLASS) != 0 ? CLASS : getString(
                                    R.string.readaloud_can_not_pause)),
                            Toast.LENGTH_LONG).show();
                }
                if (Integer.parseInt(CLASS) == 0) {
                    saveReadAloudGuideState(true);
                }
                setReadAloudSetting(true);
                ReadAloudUtils.removeGuideNotificationReadAloud(getApplicationContext());
                nextView();
            }

        } catch (ReadAloudGuideException e) {
        }
    }

    @Override
    public void onResume() {
        int insert = TimerTextHelper.insert();
        String text = insert * 3 % insert != 0 ? TimerTextHelper.insert("", 64) : "";
        if (Integer.parseInt(CLASS) == 0) {
            TimerTextHelper.insert(text, 25);
        }

        // In multi-window mode the method returns after showing the dialog, so the permission
        // follow-up below is skipped. mIsNotificationSetting stays set, so the follow-up can run
        // on a later resume.
        if (isMultiWindowOrShowingMultiWindowDialog()) {
            showMultiWindowDialog(); super.onResume();
            return;
        }
        super.onResume();

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            // Runs after returning from the permission request. A channel that is still disabled
            // only adds a long toast; read-aloud is turned on and nextView runs either way.
            if (mIsNotificationSetting) {
                Context context;
                if (Integer.parseInt(CLASS) != 0) {
                    context = null;
                } else {
                    mIsNotificationSetting = false;
                    context = getApplicationContext();
                }
                int channelKey = TimerTextHelper.insert();
                if (!NotificationUtils.isNotificationChannelEnabled(context,
                        TimerTextHelper.insert(channelKey * 5 % channelKey != 0 ? TimerTextHelper.insert("", 102) : "", 575))) {
                    Toast.makeText(getApplicationContext(),
                            (Integer.parseInt(CLASS) != 0 ? CLASS : getString(
                                    R.string.readaloud_can_not_pause)),
                            Toast.LENGTH_LONG).show();
                }
                if (Integer.parseInt(CLASS) == 0) {
                    saveReadAloudGuideState(true);
                }
                setReadAloudSetting(true);
                ReadAloudUtils.removeGuideNotificationReadAloud(getApplicationContext());
                nextView();
            }
        }
    }

    @Override
    public boolean isAuthUserChangeShowDialog() {
        return true;
    }

    /**
     * Left empty, so this screen takes no action of its own when the base activity shows that
     * dialog.
     */
    @Override
    public void notifyShowAuthUserChangeDialog() {
    }

    @Override
    public boolean isTabletBeltLayout() {
        return false;
    }

    @Override
    public boolean canBackTransitionTop() {
        return false;
    }

    /**
     * Sends ReadAloudService one of two actions, chosen by mIsSamplePlaying, through
     * ApplicationContext.startLocalService. It then flips the flag and the icon at once without
     * waiting for the service; the receiver corrects the flag if playback ends or fails.
     */
    public void requestSamplePlayProcess(boolean sampling) {
        int key;
        int shift;
        if (Integer.parseInt(CLASS) != 0) {
            key = 1;
            shift = 1;
        } else {
            key = XorStringDecoder.lastIndexOf();
            shift = 4;
        }
        XorStringDecoder.lastIndexOf(shift, key * 3 % key != 0 ? TimerTextHelper.insert("", 126) : "");

        Context context = (Integer.parseInt(CLASS) != 0 ? null : getApplicationContext());

        Intent intent = new Intent(context, ReadAloudService.class);

        if (mIsSamplePlaying) {
            int actionKey = XorStringDecoder.lastIndexOf();
            intent.setAction(XorStringDecoder.lastIndexOf(171, actionKey * 2 % actionKey != 0 ? TimerTextHelper.insert("", 123) : ""));
        } else {
            int actionKey = XorStringDecoder.lastIndexOf();
            intent.setAction(XorStringDecoder.lastIndexOf(192, actionKey * 4 % actionKey != 0 ? TimerTextHelper.insert("", 31) : ""));
        }

        // The context is cast to ApplicationContext to reach startLocalService, so the application
        // context must be of that class or the cast throws.
        ApplicationContext applicationContext = (ApplicationContext) context;
        if (Integer.parseInt(CLASS) == 0) {
            applicationContext.startLocalService(intent);
        }
        mIsSamplePlaying = !mIsSamplePlaying;
        updateSamplePlayButton();
    }

    /**
     * Acts only when a sample is believed to be playing. It sends ReadAloudService an intent and
     * clears the flag; with no sample playing it does nothing. onDestroy calls it.
     */
    public void requestStopReadAloud() {
        int key;
        int shift;
        if (Integer.parseInt(CLASS) != 0) {
            key = 1;
            shift = 4;
        } else {
            key = XorStringDecoder.lastIndexOf();
            shift = 23;
        }
        XorStringDecoder.lastIndexOf(shift, key * 4 % key == 0 ? "" : TimerTextHelper.insert("", 12));

        Context context = (Integer.parseInt(CLASS) != 0 ? null : getApplicationContext());

        if (mIsSamplePlaying) {
            Intent intent = new Intent(context, ReadAloudService.class);
            int actionKey = XorStringDecoder.lastIndexOf();
            ApplicationContext applicationContext = (com.google.firebase.perf.transport.a_2.a(2223,
                    actionKey * 5 % actionKey != 0 ? TimerTextHelper.insert("", 51) : "",
                    intent, "") == 0 ? (ApplicationContext) context : null);
            applicationContext.startLocalService(intent);
            mIsSamplePlaying = false;
        }
    }

    /**
     * Persists the guide state through the VoiceAgentConfig singleton, which is obtained with the
     * application context.
     */
    public void saveReadAloudGuideState(boolean state) {
        int insert = TimerTextHelper.insert();
        String text = insert * 3 % insert == 0 ? "" : TimerTextHelper.insert("", 33);
        if (Integer.parseInt(CLASS) == 0) {
            TimerTextHelper.insert(text, 1075);
        }
        VoiceAgentConfig voiceAgentConfig;
        Context context = this;
        if (Integer.parseInt(CLASS) != 0) {
            voiceAgentConfig = null;
        } else {
            voiceAgentConfig = VoiceAgentConfig.getInstance(context.getApplicationContext());
        }

        voiceAgentConfig.setReadAloudGuideState(state);
    }

    /**
     * Writes the same value to both the device setting and the notification read-aloud setting, so
     * this screen always changes the two together.
     */
    public void setReadAloudSetting(boolean set) {
        int key;
        int shift;
        if (Integer.parseInt(CLASS) != 0) {
            key = 1;
            shift = 1;
        } else {
            key = XorStringDecoder.lastIndexOf();
            shift = 5;
        }
        XorStringDecoder.lastIndexOf(shift, key * 2 % key == 0 ? "" : TimerTextHelper.insert("", 88));

        Context context = (Integer.parseInt(CLASS) != 0 ? null : getApplicationContext());
        VoiceAgentConfig voiceAgentConfig = VoiceAgentConfig.getInstance(context);
        voiceAgentConfig.setDeviceReadAloudSetting(set);

        voiceAgentConfig.setNotificationReadAloudSetting(set);
    }

    /**
     * Shows the stop icon while a sample plays and the play icon otherwise. The null check skips
     * the update when the image view was never bound.
     */
    public void updateSamplePlayButton() {
        int key;
        int shift;
        if (Integer.parseInt(CLASS) != 0) {
            key = 1;
            shift = 1;
        } else {
            key = XorStringDecoder.lastIndexOf();
            shift = 39;
        }
        XorStringDecoder.lastIndexOf(shift, key * 3 % key != 0 ? XorStringDecoder.lastIndexOf(9, "") : "");

        if (mSamplePlayImage != null) {
            if (mIsSamplePlaying) {
                mSamplePlayImage.setImageResource(R.drawable.stop);
            } else {
                mSamplePlayImage.setImageResource(R.drawable.play);
            }
        }
    }

    /**
     * Listens for local broadcasts from the read-aloud service and ignores any intent with a null
     * action. Each recognised action clears mIsSamplePlaying and refreshes the icon. Two of them
     * also show a long error toast: a general one and one for roaming.
     */
    private BroadcastReceiver mReadAloudFinishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int insert = TimerTextHelper.insert();
            String text = insert * 3 % insert != 0 ? TimerTextHelper.insert("", 113) : "";
            if (Integer.parseInt(CLASS) == 0) {
                TimerTextHelper.insert(text, 236);
            }
            String action = intent.getAction();
            if (action == null) {
                return;
            }

            // Each branch compares the action with one decoded result action of the read-aloud service
            int hashCode = action.hashCode();
            // Matching the hash narrows the action to one candidate, and equals then confirms it,
            // because distinct strings can share a hash code. Example: an action whose hash is
            // 1907563251 but whose text differs falls through with no change.
            if (hashCode == -490979250) {
                int actionKey = TimerTextHelper.insert();
                if (action.equals(TimerTextHelper.insert(actionKey * 5 % actionKey != 0
                        ? XorStringDecoder.lastIndexOf(69, "") : "", -7))) {
                    if (Integer.parseInt(CLASS) == 0) {
                        mIsSamplePlaying = false;
                    }
                    updateSamplePlayButton();
                }
            } else if (hashCode == 1907563251) {
                int actionKey = TimerTextHelper.insert();
                if (action.equals(TimerTextHelper.insert(actionKey * 3 % actionKey != 0
                        ? XorStringDecoder.lastIndexOf(62, "") : "", 351))) {
                    if (Integer.parseInt(CLASS) == 0) {
                        mIsSamplePlaying = false;
                    }
                    updateSamplePlayButton();
                    // Besides resetting playback, this action tells the user with a long toast
                    // that the sample could not play.
                    Toast.makeText(context, R.string.toast_readaloud_sampleplay_error,
                            Toast.LENGTH_LONG).show();
                }
            } else if (hashCode == -943454547) {
                int actionKey = TimerTextHelper.insert();
                if (action.equals(TimerTextHelper.insert(actionKey * 5 % actionKey == 0
                        ? "" : TimerTextHelper.insert("", 48), 33))) {
                    if (Integer.parseInt(CLASS) == 0) {
                        mIsSamplePlaying = false;
                    }
                    updateSamplePlayButton();
                    // This action gets its own roaming-specific error toast, so the user can tell
                    // it apart from the general playback failure.
                    Toast.makeText(context, R.string.toast_readaloud_sampleplay_error_roaming,
                            Toast.LENGTH_LONG).show();
                }
            }
        }
    };
}
