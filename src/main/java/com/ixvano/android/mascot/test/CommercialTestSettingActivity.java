/*
 * A test settings screen for picking which front and which server entries the app connects to. A
 * radio group chooses the front. Each choice builds a FrontControllerBase subclass, which supplies
 * the adapters and current positions for six spinners. The chosen front is saved through
 * TestPreferenceUtil, and so is each spinner selection, keyed per spinner. On creation, the saved
 * front and positions are restored. Changing the front later also clears all stored authentication
 * info and shows ChangeConnectServerDialogFragment.
 */
package com.ixvano.android.mascot.test;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RadioGroup;
import android.widget.Spinner;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.ixvano.android.mascot.ApplicationContext;
import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.auth.SettingAuthentication;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.frameworks.activity.AppCompatBaseActivity;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.test.controller.FrontControllerBase;
import com.ixvano.android.mascot.test.controller.FrontT01Controller;
import com.ixvano.android.mascot.test.controller.FrontT16Controller;
import com.ixvano.android.mascot.test.controller.FrontT24Controller;
import com.ixvano.android.mascot.test.util.TestPreferenceUtil;

public class CommercialTestSettingActivity extends AppCompatBaseActivity
        implements AdapterView.OnItemSelectedListener{
    private static final String CLASS = "";

    private static final boolean DEBUG = false;

    /**
     * The six spinners share this activity as their item-selected listener; each one is paired
     * with a get/set position pair on mFrontController.
     */
    private Spinner mSpinnerMain;
    private Spinner mSpinnerMinusOne;
    private Spinner mSpinnerPoint;
    private Spinner mSpinnerHelp;
    private Spinner mSpinnerUds;
    private Spinner mSpinnerSpf;

    /**
     * Replaced on every front change, so spinner positions are remembered only per controller
     * instance, apart from what TestPreferenceUtil persists.
     */
    private FrontControllerBase mFrontController;

    /**
     * Maps a radio button id to its controller. Any id other than front_t24 or front_t01 falls to
     * the default branch and builds FrontT16Controller; this includes -1, which RadioGroup reports
     * when nothing is checked.
     */
    private void createFrontController(final int inFront) {

        try {
            switch(inFront) {
            case R.id.front_t24:
                mFrontController = new FrontT24Controller(this);
                break;
            case R.id.front_t01:
                mFrontController = new FrontT01Controller(this);
                break;
            case R.id.front_t16:
            default:
                mFrontController = new FrontT16Controller(this);
            }
        } catch (ControllerCreateException e) {
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test_commercial_test_activity);

        RadioGroup group = (RadioGroup) findViewById(
                        R.id.list_front);
        // A stored value of -1 leaves the group without a check, so initPullDown later receives -1
        // and falls back to the T16 controller.
        int current = TestPreferenceUtil.getCurrentFront(
                        this);
        if (-1 != current) {
            // The radio listener is attached only after initPullDown, so restoring the saved front
            // here does not trigger resetConnectServer or wipe authentication info.
            group.check(current);
        }
        // The spinners must be looked up before initPullDown, which dereferences every spinner
        // field to install adapters.
        mSpinnerMain = (Spinner) findViewById(
                        R.id.spinner_magnes_main);
        mSpinnerMain.setOnItemSelectedListener(this);

        mSpinnerMinusOne = (Spinner) findViewById(
                        R.id.spinner_magnes_minus_one);
        mSpinnerMinusOne.setOnItemSelectedListener(this);

        mSpinnerUds = (Spinner) findViewById(
                        R.id.spinner_uds);
        mSpinnerUds.setOnItemSelectedListener(this);

        mSpinnerHelp = (Spinner)findViewById(
                        R.id.spinner_help);
        mSpinnerHelp.setOnItemSelectedListener(this);

        mSpinnerSpf = (Spinner)findViewById(
                        R.id.spinner_spf);
        mSpinnerSpf.setOnItemSelectedListener(this);

        mSpinnerPoint = (Spinner)findViewById(
                        R.id.spinner_magnes_point_seq);
        mSpinnerPoint.setOnItemSelectedListener(this);

        initPullDown(group.getCheckedRadioButtonId());
        group.setOnCheckedChangeListener((radioGroup, checkedId) -> resetConnectServer(radioGroup, checkedId));

        // Runs after initPullDown, so positions saved in preferences override the controller's
        // default positions.
        setDefaultPullDown();
    }

    /**
     * Rebuilds the controller for the given front id and persists that id, then gives each spinner
     * a fresh adapter. Each spinner's selection is set from the matching controller getter, so all
     * six lists reflect the new front.
     */
    private void initPullDown(final int inID) {
        createFrontController(inID);
        TestPreferenceUtil.saveCurrentFront(this, inID);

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
     * Handles a front change from the radio group: spinners are rebuilt first, then the connection
     * state is reset.
     */
    private void resetConnectServer(final RadioGroup group, final int id) {
        initPullDown(id);


        Context context = getApplicationContext();
        // Without an application context, the spinners are still rebuilt, but authentication info
        // is kept and no dialog appears.
        if(null == context) {
            return;
        }
        ApplicationContext appContext = null;
        // Assumes the application object is the app's ApplicationContext; any other type would
        // throw ClassCastException here.
        appContext = (ApplicationContext) context;
        appContext.notifyUserChange(3);
        SettingAuthentication auth = new SettingAuthentication();
        // Stored authentication info is deleted on every front change, so the next connection to
        // the newly selected server must authenticate again.
        auth.deleteAllAuthenticationInfo(context);
        DialogFragment dialog = new ChangeConnectServerDialogFragment();
        FragmentManager manager = getSupportFragmentManager();
        int constant = TimerTextHelper.getSeed();
        // The dialog tag is produced at runtime by TimerTextHelper.decode from a fresh seed rather
        // than written as a literal.
        dialog.show(manager, TimerTextHelper.decode(
                5*constant%constant==0?"":TimerTextHelper.decode("",118),-98));
    }

    /**
     * Restores each spinner from TestPreferenceUtil.getPosition, using a key computed at runtime
     * per spinner. The keys come from TimerTextHelper.decode and a fresh seed, so they are never
     * literals here.
     */
    private void setDefaultPullDown() {
        int constant = TimerTextHelper.getSeed();
        mSpinnerMain.setSelection(
                TestPreferenceUtil.getPosition(this,
                        TimerTextHelper.decode(5*constant%constant==0?"":XorStringDecoder.decode(102,""),-2)));
        constant = TimerTextHelper.getSeed();
        mSpinnerMinusOne.setSelection(
                TestPreferenceUtil.getPosition(this,
                        TimerTextHelper.decode(3*constant%constant==0?"":TimerTextHelper.decode("",112),867)));
        constant = TimerTextHelper.getSeed();
        mSpinnerUds.setSelection(
                TestPreferenceUtil.getPosition(this,
                        TimerTextHelper.decode(4*constant%constant==0?"":TimerTextHelper.decode("",44),3)));

        constant = TimerTextHelper.getSeed();
        mSpinnerHelp.setSelection(
                TestPreferenceUtil.getPosition(this,
                        TimerTextHelper.decode(2*constant%constant==0?"":XorStringDecoder.decode(111,""),295)));
        constant = TimerTextHelper.getSeed();
        mSpinnerSpf.setSelection(
                TestPreferenceUtil.getPosition(this,
                        TimerTextHelper.decode(2*constant%constant==0?"":XorStringDecoder.decode(119,""),1947)));
        constant = TimerTextHelper.getSeed();
        mSpinnerPoint.setSelection(
                TestPreferenceUtil.getPosition(this,
                        TimerTextHelper.decode(2*constant%constant==0?"":XorStringDecoder.decode(84,""),109)));
    }

    @Override
    public boolean canBackTransitionTop() {
        // Fixed hooks for AppCompatBaseActivity: this screen reports false for back-to-top
        // transition and for showing the auth user-change dialog.
        return false;
    }

    @Override
    public boolean isAuthUserChangeShowDialog(){
        return false;
    }

    @Override
    public void notifyShowAuthUserChangeDialog() {
    }

    @Override
    public void onItemSelected(final AdapterView<?> parent, final View view,
            final int position, final long id) {
        // Dispatches on the reporting spinner's view id. For the six server spinners, it stores
        // the new position in the controller, then persists the position and the item's text under
        // that spinner's key.
        switch(parent.getId()) {
        case R.id.spinner_magnes_main:
            mFrontController.setMainPos(position);
            int numb = XorStringDecoder.getSeed();
            TestPreferenceUtil.saveServerData(
                    getApplicationContext(),
                    XorStringDecoder.decode(51,numb*5%numb==0?"":TimerTextHelper.decode("",75)),
                    mSpinnerMain.getSelectedItem().toString(),
                    position);
            break;
        case R.id.spinner_magnes_minus_one:
            mFrontController.setMinusOnePos(position);
            numb = XorStringDecoder.getSeed();
            TestPreferenceUtil.saveServerData(
                    getApplicationContext(),
                    XorStringDecoder.decode(54,numb*2%numb==0?"":XorStringDecoder.decode(10,"")),
                    mSpinnerMinusOne.getSelectedItem().toString(),
                    position);
            break;
        case R.id.spinner_magnes_point_seq:
            mFrontController.setPointPos(position);
            numb = XorStringDecoder.getSeed();
            TestPreferenceUtil.saveServerData(getApplicationContext(),
                    XorStringDecoder.decode(-77,numb*2%numb==0?"":XorStringDecoder.decode(80,"")),
                    mSpinnerPoint.getSelectedItem().toString(),
                    position);
            break;
        case R.id.spinner_help:
            mFrontController.setHelpPos(position);
            numb = XorStringDecoder.getSeed();
            TestPreferenceUtil.saveServerData(getApplicationContext(),
                    XorStringDecoder.decode(38,numb*5%numb==0?"":XorStringDecoder.decode(71,"")),
                    mSpinnerHelp.getSelectedItem().toString(),
                    position);
            break;
        case R.id.spinner_uds:
            mFrontController.setUdsPos(position);
            numb = XorStringDecoder.getSeed();
            TestPreferenceUtil.saveServerData(
                    getApplicationContext(),
                    XorStringDecoder.decode(799,numb*4%numb==0?"":XorStringDecoder.decode(55,"")),
                    mSpinnerUds.getSelectedItem().toString(),
                    position);
            break;
        case R.id.spinner_spf:
            mFrontController.setSpfPos(position);
            numb = XorStringDecoder.getSeed();
            TestPreferenceUtil.saveServerData(
                    getApplicationContext(),
                    XorStringDecoder.decode(-9,numb*4%numb==0?"":XorStringDecoder.decode(49,"")),
                    mSpinnerSpf.getSelectedItem().toString(),
                    position);
            break;
        case R.id.spinner_dagent_reset:
            // For spinner_dagent_reset, the position is saved directly as the contract status,
            // with no controller update and no item text stored.
            TestPreferenceUtil.setMascotContractStatus(this, position);
            break;
        default:
            numb = XorStringDecoder.getSeed();
            // Selections from any unrecognised view only produce a warning log; no state is
            // changed.
            MascotLog.warning(XorStringDecoder.decode(15,numb*3%numb==0?"":TimerTextHelper.decode("",101)));
            break;
        }
    }

    @Override
    public void onNothingSelected(final AdapterView<?> arg0) {

    }

    /**
     * Unchecked exception type; createFrontController catches it and discards it.
     */
    public static class ControllerCreateException extends RuntimeException {
    }

    /** Static entry of RadioCheckedListener (mode 0). */
    static void onRadioChecked(CommercialTestSettingActivity activity, RadioGroup radioGroup, int checkedId) {
        // Delegates to resetConnectServer, so a call from here has the same effects as a user
        // changing the radio selection, including clearing authentication info.
        activity.resetConnectServer(radioGroup, checkedId);
    }
}
