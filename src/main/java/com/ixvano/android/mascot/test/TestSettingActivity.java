/*
 * A debug settings screen where a tester picks a front profile with radio buttons, chooses entries
 * in six server spinners and a contract spinner, sets three switches and a session id, and runs
 * PDCA log export or send, three flag resets and token deletion. Picking a front gets a
 * FrontControllerBase from createFrontController, cached per radio id in mContStack. initPullDown
 * then gives each spinner that controller's adapter and position, and onItemSelected writes each
 * new pick back to the controller and to TestPreferenceUtil. Switch and text edits are saved
 * straight to TestPreferenceUtil. In onCreate, initPullDown must run before setDefaultPullDown,
 * because the stored positions are applied to the adapters it installs.
 */
package com.ixvano.android.mascot.test;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.DialogFragment;

import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.messaging.FirebaseMessaging;
import com.ixvano.android.mascot.ApplicationContext;
import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.auth.SettingAuthentication;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.frameworks.activity.AppCompatBaseActivity;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.test.controller.FrontControllerBase;
import com.ixvano.android.mascot.test.controller.FrontSi1Controller;
import com.ixvano.android.mascot.test.controller.FrontSi2Controller;
import com.ixvano.android.mascot.test.controller.FrontSi3Controller;
import com.ixvano.android.mascot.test.controller.StubSettingController;
import com.ixvano.android.mascot.test.util.TestPreferenceUtil;
import com.ixvano.android.mascot.utils.app.AppUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * One OnItemSelectedListener serves all seven spinners, and onItemSelected tells them apart by
 * view id.
 */
public class TestSettingActivity extends AppCompatBaseActivity
        implements AdapterView.OnItemSelectedListener {

    /**
     * Entries of the contract spinner, in the order shown; the selected index (0 to 2) is what
     * gets saved as the contract status, so reordering them changes what each saved number means.
     */
    private static final List<String> DAGENT_CONTRACT_LIST =
            Arrays.asList(TimerTextHelper.insert("", 2209), TimerTextHelper.insert("", 158), TimerTextHelper.insert("", 187));
    private static final boolean DEBUG = false;

    private static final String CLASS_NAME = "";
    /**
     * Passed to both requestPermissions calls and matched in onRequestPermissionsResult; any other
     * request code is ignored there.
     */
    private static final int REQUEST_PERMISSION_WRITE_EXTERNAL_STORAGE = 1000;
    /**
     * Controller for the front currently checked; onItemSelected calls into it, so it must be set
     * before any spinner callback fires, which the initPullDown call in onCreate ensures.
     */
    private FrontControllerBase mFrontController;
    @SuppressLint("UseSparseArrays")
    private final HashMap<Integer, FrontControllerBase> mContStack = new HashMap<>();
    private Spinner mSpinnerMain;
    private Spinner mSpinnerMinusOne;
    private Spinner mSpinnerPoint;
    private Spinner mSpinnerHelp;
    private Spinner mSpinnerUds;
    private Spinner mSpinnerSpf;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test_setting_activity);

        // The switch is set from preferences before its listener is attached, so restoring the
        // state does not write it back.
        Switch sw = (Switch) findViewById(R.id.change_server_switch);
        sw.setChecked(TestPreferenceUtil.getChangeServerSwitch(this));
        sw.setOnCheckedChangeListener(this::onChangeServerSwitchChanged);

        Button btn = (Button) findViewById(R.id.change_connect_server_button);
        btn.setOnClickListener(this::resetUserAuthAndProcessClick);

        RadioGroup radioGroup = (RadioGroup) findViewById(R.id.list_front);
        int currentFront = TestPreferenceUtil.getCurrentFront(this);
        // -1 means no front has been saved, and the group keeps its layout default; the check
        // happens before the group listener is attached, so it does not trigger an auth reset.
        if (currentFront != -1) {
            radioGroup.check(currentFront);
        }

        // Listeners are attached before adapters exist; later setSelection calls in initPullDown
        // and setDefaultPullDown can then reach onItemSelected, which persists the position.
        mSpinnerMain = (Spinner) findViewById(R.id.spinner_magnes_main);
        mSpinnerMain.setOnItemSelectedListener(this);
        mSpinnerMinusOne = (Spinner) findViewById(R.id.spinner_magnes_minus_one);
        mSpinnerMinusOne.setOnItemSelectedListener(this);
        mSpinnerUds = (Spinner) findViewById(R.id.spinner_uds);
        mSpinnerUds.setOnItemSelectedListener(this);
        mSpinnerHelp = (Spinner) findViewById(R.id.spinner_help);
        mSpinnerHelp.setOnItemSelectedListener(this);
        mSpinnerSpf = (Spinner) findViewById(R.id.spinner_spf);
        mSpinnerSpf.setOnItemSelectedListener(this);
        mSpinnerPoint = (Spinner) findViewById(R.id.spinner_magnes_point_seq);
        mSpinnerPoint.setOnItemSelectedListener(this);

        // Set up to reflect the radio button selected when the activity is displayed
        initPullDown(radioGroup.getCheckedRadioButtonId());
        // Attached only after the first initPullDown, so opening the screen never runs
        // resetUserAuthAndProcess; only later user changes do.
        radioGroup.setOnCheckedChangeListener(this::onFrontSelected);
        // Replaces the positions just taken from the controller with per-key positions stored in
        // preferences; it depends on the adapters installed by initPullDown.
        setDefaultPullDown();

        Switch n = (Switch) findViewById(R.id.session_update_switch);
        n.setChecked(TestPreferenceUtil.getSwitchingSessionId(this));
        n.setOnCheckedChangeListener(this::onSessionSwitchChanged);

        EditText editText = (EditText) findViewById(R.id.session_id_input);
        String sessionIdValue = TestPreferenceUtil.getSessionIdValue(this);
        // A saved non-empty value wins; otherwise an unexpired current session id is shown, and
        // failing that the empty saved value. For example, saved "" with a live session whose
        // value is "abc" shows "abc".
        editText.setText(TextUtils.isEmpty(sessionIdValue) && ApplicationContext.getSessionId() != null
                && !ApplicationContext.getSessionId().mExpired ? ApplicationContext.getSessionId().mValue
                : sessionIdValue);
        // Added after setText, so a value prefilled from the current session is not saved until
        // the user edits the field.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The whole field text is stored on every change, so the preference always matches
                // what is shown.
                TestPreferenceUtil.setSessionIdValue(TestSettingActivity.this, editText.getText().toString());
            }
        });

        findViewById(R.id.export_pdca_log).setOnClickListener(this::onExportPdcaClick);
        findViewById(R.id.send_pdca_log).setOnClickListener(this::onSendPdcaClick);

        Switch n2 = (Switch) findViewById(R.id.check_overseas_network_switch);
        n2.setChecked(TestPreferenceUtil.getSwitchingRoaming(this));
        n2.setOnCheckedChangeListener(this::onRoamingSwitchChanged);

        Spinner dagent = (Spinner) findViewById(R.id.spinner_dagent_reset);
        final ArrayAdapter<String> dagentAdapter = new ArrayAdapter<>(this, R.layout.test_setting_server_item, DAGENT_CONTRACT_LIST);
        dagentAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        dagent.setAdapter(dagentAdapter);
        dagent.setOnItemSelectedListener(this);
        // The restored index may fire onItemSelected, which simply stores the same contract status
        // again.
        dagent.setSelection(TestPreferenceUtil.getMascotContractStatus(this));

        findViewById(R.id.reset_flag_guild_btn).setOnClickListener(this::onResetFlag1Click);
        findViewById(R.id.reset_opt_version_up_flag_btn).setOnClickListener(this::onResetFlag2Click);
        findViewById(R.id.reset_service_appeal_flag_btn).setOnClickListener(this::onResetFlag3Click);
        findViewById(R.id.delete_token).setOnClickListener(this::onDeleteTokenClick);
    }

    /**
     * Milliseconds the delete-token button stays disabled after the deletion calls are issued.
     */
    private static final int DELETE_TOKEN_TIMER = 5000;

    /**
     * The button is disabled at once so repeated taps cannot queue more work. A new HandlerThread
     * is started for each click, and a single message to its looper runs the deletion in
     * handleMessage. Re-enabling and the finished toast come after the fixed DELETE_TOKEN_TIMER
     * delay on the main looper, not on completion of the deletion tasks.
     */
    private void onDeleteTokenClick(final View view) {
        view.setEnabled(false);
        Toast.makeText(TestSettingActivity.this, R.string.test_toast_delete_token_processing, Toast.LENGTH_LONG).show();
        HandlerThread handlerThread = new HandlerThread(XorStringDecoder.lastIndexOf(3233, ""));
        handlerThread.start();
        // Deletes the Firebase installation and token off the main thread, then re-enables the button
        Handler handler = new Handler(handlerThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                TimerTextHelper.insert("", 4);
                FirebaseInstallations.getInstance().delete();
                FirebaseMessaging.getInstance().deleteToken();
                // Views and toasts must be touched on the main thread, so the finish step is
                // posted to the main looper rather than run on the worker thread.
                new Handler(Looper.getMainLooper()).postDelayed(
                        () -> onDeleteTokenFinished(view), DELETE_TOKEN_TIMER);
            }

            private void onDeleteTokenFinished(View v) {
                v.setEnabled(true);
                Toast.makeText(TestSettingActivity.this, R.string.test_toast_delete_token_finished, Toast.LENGTH_LONG).show();
            }
        };
        // The message carries no data (what 0, obj null); it only serves to make handleMessage run
        // on the worker thread.
        Message msg = Message.obtain(handler, 0, null);
        handler.sendMessage(msg);
    }

    /**
     * The three reset buttons differ only in the number passed to flagReset: 1, 2 and 3
     * respectively.
     */
    private void onResetFlag1Click(View view) {
        try {
            StubSettingController.getInstance().flagReset(this, 1);
        } catch (TestSettingActivity$IOException e) {
        }
    }

    private void onResetFlag2Click(View view) {
        try {
            StubSettingController.getInstance().flagReset(this, 2);
        } catch (TestSettingActivity$IOException e) {
        }
    }

    private void onResetFlag3Click(View view) {
        try {
            StubSettingController.getInstance().flagReset(this, 3);
        } catch (TestSettingActivity$IOException e) {
        }
    }

    /**
     * If the permission is missing, checkPermission starts a request and returns false; the export
     * then resumes from onRequestPermissionsResult.
     */
    private void onExportPdcaClick(View view) {
        if (checkPermission()) {
            exportPdcaLog();
        }
    }

    /**
     * Shows a toast only when sendPdcaLog returns true; on false the tap shows nothing.
     */
    private void onSendPdcaClick(View view) {
        if (StubSettingController.getInstance().sendPdcaLog(this)) {
            Toast.makeText(this, R.string.test_toast_pdcalog_requested_send, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * PDCA debug log export to External Storage.
     */
    private void exportPdcaLog() {
        // Three outcomes, each with its own toast: storage not writable, export failed, or export
        // succeeded.
        if (isExternalStorageWritable()) {
            if (StubSettingController.getInstance().exportPdcaLogToSdcard(this)) {
                Toast.makeText(this, R.string.test_toast_pdcalog_export_success, Toast.LENGTH_LONG)
                        .show();
            } else {
                Toast.makeText(this, R.string.test_toast_pdcalog_export_failed, Toast.LENGTH_LONG)
                        .show();
            }
        } else {
            Toast.makeText(this, R.string.test_toast_pdcalog_export_not_writable, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Returns true only when already granted; otherwise it fires the permission request and
     * returns false, so the caller does nothing for now.
     */
    private boolean checkPermission() {
        if (AppUtils.isGrantedPermission(this, XorStringDecoder.lastIndexOf(98, ""))) {
            return true;
        }
        requestWriteExternalPermission();
        return false;
    }

    /**
     * The current storage state string is compared to a fixed state, and any exception caught here
     * counts as not writable.
     */
    private boolean isExternalStorageWritable() {
        try {
            String state = Environment.getExternalStorageState();
            return XorStringDecoder.lastIndexOf(65, "").equals(state);
        } catch (TestSettingActivity$IOException e) {
            return false;
        }
    }

    /**
     * Both branches request the same permission with the same request code. When
     * shouldShowRequestPermissionRationale is false, a not-writable toast is shown before the
     * request is made.
     */
    private void requestWriteExternalPermission() {
        final boolean val = ActivityCompat.shouldShowRequestPermissionRationale(
                this, XorStringDecoder.lastIndexOf(-91, ""));
        if (val) {
            ActivityCompat.requestPermissions(this, new String[]{
                            XorStringDecoder.lastIndexOf(4, "")},
                    REQUEST_PERMISSION_WRITE_EXTERNAL_STORAGE);
        } else {
            Toast.makeText(this, R.string.test_toast_pdcalog_export_not_writable,
                    Toast.LENGTH_LONG).show();
            ActivityCompat.requestPermissions(this,
                    new String[]{XorStringDecoder.lastIndexOf(7, "")},
                    REQUEST_PERMISSION_WRITE_EXTERNAL_STORAGE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        if (requestCode == REQUEST_PERMISSION_WRITE_EXTERNAL_STORAGE) {
            // An empty result array, as when the request is cancelled, is handled as a denial. On
            // a grant, the export button is clicked again so checkPermission now passes and
            // exportPdcaLog runs.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                findViewById(R.id.export_pdca_log).performClick();
            } else {
                Toast.makeText(this,
                        R.string.test_toast_pdcalog_attention_for_request_permission_ignored,
                        Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Each of the three switch handlers stores the new checked state right away, with no further
     * action on this screen.
     */
    private void onRoamingSwitchChanged(final CompoundButton cmp, final boolean isCheck) {
        try {
            TestPreferenceUtil.setSwitchingRoaming(this, isCheck);
        } catch (TestSettingActivity$IOException e) {
        }
    }

    private void onSessionSwitchChanged(final CompoundButton cmp, final boolean isCheck) {
        try {
            TestPreferenceUtil.setSwitchingSessionId(this, isCheck);
        } catch (TestSettingActivity$IOException e) {
        }
    }

    private void onChangeServerSwitchChanged(final CompoundButton cmp, final boolean isCheck) {
        try {
            TestPreferenceUtil.setChangeServerSwitch(this, isCheck);
        } catch (TestSettingActivity$IOException e) {
        }
    }

    // Delete authentication information and perform process.
    private void resetUserAuthAndProcessClick(View view) {
        resetUserAuthAndProcess();
    }

    // Delete authentication information and perform process.
    private void resetUserAuthAndProcess() {
        Context context = getApplicationContext();
        if (context == null) {
            return;
        }
        ApplicationContext mContext = (ApplicationContext) context;
        mContext.notifyUserChange(3);
        SettingAuthentication mSettingAuthentication = new SettingAuthentication();
        mSettingAuthentication.deleteAllAuthenticationInfo(context);
        DialogFragment dialog = new ChangeConnectServerDialogFragment();
        dialog.show(getSupportFragmentManager(), TimerTextHelper.insert("", 1075));
    }

    @Override
    public boolean isAuthUserChangeShowDialog() {
        return false;
    }

    @Override
    public void notifyShowAuthUserChangeDialog() {
    }

    @Override
    public boolean canBackTransitionTop() {
        return false;
    }

    /**
     * Only onCreate calls this, so stored positions are applied once when the screen opens. After
     * a front switch, the spinners show the positions held by the chosen controller instead.
     */
    private void setDefaultPullDown() {
        String key_main = XorStringDecoder.lastIndexOf(35, "");
        mSpinnerMain.setSelection(TestPreferenceUtil.getPosition(this, key_main));
        String key_minus_one = XorStringDecoder.lastIndexOf(89, "");
        mSpinnerMinusOne.setSelection(TestPreferenceUtil.getPosition(this, key_minus_one));
        String key_uds = XorStringDecoder.lastIndexOf(175, "");
        mSpinnerUds.setSelection(TestPreferenceUtil.getPosition(this, key_uds));
        String key_help = XorStringDecoder.lastIndexOf(60, "");
        mSpinnerHelp.setSelection(TestPreferenceUtil.getPosition(this, key_help));
        String key_si3 = XorStringDecoder.lastIndexOf(253, "");
        mSpinnerSpf.setSelection(TestPreferenceUtil.getPosition(this, key_si3));
        final String key_point = XorStringDecoder.lastIndexOf(133, "");
        mSpinnerPoint.setSelection(TestPreferenceUtil.getPosition(this, key_point));
    }

    /**
     * A front change first rebuilds all six spinners for the new controller, then clears
     * authentication and shows the connect-server dialog.
     */
    private void onFrontSelected(final RadioGroup radioGroup, final int checkedId) {
        try {
            initPullDown(checkedId);
            resetUserAuthAndProcess();
        } catch (TestSettingActivity$IOException e) {
        }
    }

    /**
     * The front id is saved as passed, including -1. For each spinner, the adapter is set before
     * its position, because a position only applies to the adapter installed at that moment.
     */
    private void initPullDown(int frontId) {
        createFrontController(frontId);
        TestPreferenceUtil.saveCurrentFront(this, frontId);
        mSpinnerMain.setAdapter(mFrontController.getMainAdapter());
        mSpinnerMain.setSelection(mFrontController.getMainPos());
        mSpinnerMinusOne.setAdapter(mFrontController.getMinusOneAdapter());
        mSpinnerMinusOne.setSelection(mFrontController.getMinusOnePos());
        mSpinnerPoint.setAdapter(mFrontController.getPointAdapter());
        mSpinnerPoint.setSelection(mFrontController.getPointPos());
        mSpinnerHelp.setAdapter(mFrontController.getHelpAdapter());
        mSpinnerHelp.setSelection(mFrontController.getHelpPos());
        mSpinnerUds.setAdapter(mFrontController.getUdsAdapter());
        mSpinnerUds.setSelection(mFrontController.getUdsPos());
        mSpinnerSpf.setAdapter(mFrontController.getSpfAdapter());
        mSpinnerSpf.setSelection(mFrontController.getSpfPos());
    }

    /**
     * A cached controller for the id is reused; otherwise one is built from the id.
     */
    private void createFrontController(int id) {
        mFrontController = null;
        if (mContStack.get(id) != null) {
            mFrontController = mContStack.get(id);
        } else {
            switch (id) {
                case R.id.front_si1:
                    mFrontController = new FrontSi1Controller(this);
                    break;
                case R.id.front_si2:
                    mFrontController = new FrontSi2Controller(this);
                    break;
                case R.id.front_si3:
                    mFrontController = new FrontSi3Controller(this);
                    break;
                // An unknown id, such as -1 when nothing is checked, falls back to
                // FrontSi3Controller and is cached under R.id.front_si3, replacing any controller
                // already stored there.
                default:
                    mFrontController = new FrontSi3Controller(this);
                    id = R.id.front_si3;
                    break;
            }
            mContStack.put(id, mFrontController);
        }
    }

    @Override
    public void onItemSelected(final AdapterView<?> adapterView, final View view, final int position, final long id) {
        // Except for the contract spinner, each case stores the position in the current controller
        // and then saves its own key, the selected item text and the position. Any other spinner
        // id only logs a warning.
        switch (adapterView.getId()) {
            case R.id.spinner_dagent_reset:
                TestPreferenceUtil.setMascotContractStatus(this, position);
                break;
            case R.id.spinner_help:
                // getSelectedItem already reflects the new position here, so the text and the
                // position saved together match.
                mFrontController.setHelpPos(position);
                TestPreferenceUtil.saveServerData(getApplicationContext(),
                        XorStringDecoder.lastIndexOf(76, ""),
                        mSpinnerHelp.getSelectedItem().toString(), position);
                break;
            case R.id.spinner_magnes_main:
                mFrontController.setMainPos(position);
                TestPreferenceUtil.saveServerData(getApplicationContext(),
                        XorStringDecoder.lastIndexOf(-78, ""),
                        mSpinnerMain.getSelectedItem().toString(), position);
                break;
            case R.id.spinner_magnes_minus_one:
                mFrontController.setMinusOnePos(position);
                TestPreferenceUtil.saveServerData(getApplicationContext(),
                        XorStringDecoder.lastIndexOf(3, ""),
                        mSpinnerMinusOne.getSelectedItem().toString(), position);
                break;
            case R.id.spinner_magnes_point_seq:
                mFrontController.setPointPos(position);
                TestPreferenceUtil.saveServerData(getApplicationContext(),
                        XorStringDecoder.lastIndexOf(43, ""),
                        mSpinnerPoint.getSelectedItem().toString(), position);
                break;
            case R.id.spinner_spf:
                mFrontController.setSpfPos(position);
                TestPreferenceUtil.saveServerData(getApplicationContext(),
                        XorStringDecoder.lastIndexOf(2013, ""),
                        mSpinnerSpf.getSelectedItem().toString(), position);
                break;
            case R.id.spinner_uds:
                mFrontController.setUdsPos(position);
                TestPreferenceUtil.saveServerData(getApplicationContext(),
                        XorStringDecoder.lastIndexOf(77, ""),
                        mSpinnerUds.getSelectedItem().toString(), position);
                break;
            default:
                MascotLog.warning(XorStringDecoder.lastIndexOf(441, ""));
                break;
        }
    }

    @Override
    public void onNothingSelected(final AdapterView<?> adapterView) {
        // Do Nothing.
    }

    /** Static entry of RadioCheckedListener. */
    static void onFrontSelected(TestSettingActivity activity, RadioGroup radioGroup, int checkedId) {
        activity.onFrontSelected(radioGroup, checkedId);
    }

    /** Static entries of TestSettingClickListener and TestSettingCheckListener. */
    static void onSendPdcaClick(TestSettingActivity activity, View view) {
        activity.onSendPdcaClick(view);
    }

    /**
     * Forwards to the same handler as the change-connect-server button, so it also clears
     * authentication and shows the dialog.
     */
    static void onChangeConnectServerClick(TestSettingActivity activity, View view) {
        activity.resetUserAuthAndProcessClick(view);
    }

    static void onResetFlag1Click(TestSettingActivity activity, View view) {
        activity.onResetFlag1Click(view);
    }

    static void onResetFlag2Click(TestSettingActivity activity, View view) {
        activity.onResetFlag2Click(view);
    }

    static void onResetFlag3Click(TestSettingActivity activity, View view) {
        activity.onResetFlag3Click(view);
    }

    static void onExportPdcaClick(TestSettingActivity activity, View view) {
        activity.onExportPdcaClick(view);
    }

    static void onDeleteTokenClick(TestSettingActivity activity, View view) {
        activity.onDeleteTokenClick(view);
    }

    static void onChangeServerSwitchChanged(TestSettingActivity activity, CompoundButton button, boolean isChecked) {
        activity.onChangeServerSwitchChanged(button, isChecked);
    }

    static void onRoamingSwitchChanged(TestSettingActivity activity, CompoundButton button, boolean isChecked) {
        activity.onRoamingSwitchChanged(button, isChecked);
    }

    static void onSessionSwitchChanged(TestSettingActivity activity, CompoundButton button, boolean isChecked) {
        activity.onSessionSwitchChanged(button, isChecked);
    }
}
