/*
 * Builds and drives the alarm list screen. Alarm rows come from a local database helper into a
 * list view that has a normal header and a separate removal header. The screen switches between a
 * normal mode and a removal mode, in which rows are marked and then deleted after a confirmation
 * dialog. On start it either sends alarm data passed in the launching intent to the server or,
 * when an early-alarm option is on and the contract status is 2, asks the server to compare alarm
 * data; onComplete or onError then ends the exchange and may switch all early-alarm options off.
 * mLoading is non-null while an exchange runs, and interactiveAreaControl reads it with the
 * adapter's own loading flag to choose how the interactive area is shown. getContentView has to
 * run before the list is used, since it creates the view, the adapter and the receiver
 * registration that onDestroy removes.
 */
package com.ixvano.android.mascot.alarm;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.WrapperListAdapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.perf.transport.a_2;
import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.frameworks.view.TinyLoading;
import com.ixvano.android.mascot.interactive.ui.interfaces.InteractiveData;
import com.ixvano.android.mascot.interactive.ui.interfaces.InteractiveInterface;
import com.ixvano.android.mascot.interactive.ui.interfaces.InteractiveShowingModeListener;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.top.data.CardListRequestResponse;
import com.ixvano.android.mascot.top.ui.ContentsFragmentInterface;
import com.ixvano.android.mascot.top.ui.dialog.AuthenticationErrorDialogFragment;
import com.ixvano.android.mascot.utils.app.AppUtils;
import com.ixvano.android.mascot.utils.device.DeviceUtils;
import com.ixvano.android.mascot.utils.notification.NotificationUtils;
import com.ixvano.android.mascot.utils.permission.PermissionUtils;
import com.ixvano.android.mascot.utils.toast.ToastDialogUtils;
import com.ixvano.android.mascot.utils.view.ClickControlManager;

import java.util.ArrayList;

/**
 * 目覚まし一覧画面 UIクラス。
 */
public class AlarmFragment extends Fragment
        implements AdapterView.OnItemClickListener, ContentsFragmentInterface,
                   AlarmServerSyncTask.AlarmInfoDetailListener, AlarmListAdapter.ExecuteSyncAlarmDataListener,
                   InteractiveShowingModeListener, AdapterView.OnItemLongClickListener,
                   AlarmDialog.AlarmOkCancelListener, AlarmListAdapter.NotificationPermissionListener {
    /**
     * Upper bound on alarm rows: at 10 or more rows the add button is disabled and add clicks are
     * ignored.
     */
    private static final int MAX_LIST_SIZE = 10;
    private static final boolean DEBUG = false;
    private static final String CLASS = "";
    private static final String ALARM_DIALOG_TAG = "";

    /**
     * Application context taken from the host activity in getContentView, and only when it is
     * still null; used for the database, local broadcasts and toasts.
     */
    Context mContext;

    /**
     * Host activity, set together with mContext; used where an activity is needed, such as the
     * loading indicator, dialogs, setResult and the launching intent.
     */
    Activity mActivity = null;

    private AlarmListAdapter mAdapter = null;

    ListView mAlarmListView;
    private View mContentView = null;
    private FrameLayout mAlarmLayout;
    /**
     * This list is cleared and refilled in place rather than replaced, so the reference handed to
     * the adapter at creation stays the one that gets updated.
     */
    private ArrayList<AlarmListData> mAlarmDataList = new ArrayList<>();

    /**
     * Package-visible and only read here: when true, onResume and the return from menu or screen
     * mode to the voice area reload the list from the database.
     */
    boolean mIsUpdated;

    /**
     * Set by interactiveAreaControl and cleared by onHideCurrent; updateInteractiveArea does
     * nothing while it is false.
     */
    private boolean mIsShowing = false;

    /**
     * One-shot request for the interactive area: updateInteractiveArea applies it and resets it to
     * null.
     */
    private InteractiveInterface.ShowingMode mInteractiveShowingMode = null;

    /**
     * Text passed with the next showInteractive call; reset together with the requested mode.
     */
    private String mInteractiveSendText = null;

    /**
     * Non-null while a server exchange started by this fragment is running; null checks on it
     * prevent starting a second compare in getAlarmData and make the interactive area hidden.
     */
    TinyLoading mLoading = null;

    /**
     * Alarm data read from the launching intent in onCreateView; onStart syncs it once and then
     * clears it, so later starts fall back to getAlarmData.
     */
    private ArrayList<AlarmData> mOptimizedAlarmData = null;

    /**
     * Created lazily, either in createAlarmListView or in executeSyncAlarmData, whichever runs
     * first.
     */
    AlarmInfoDbHelper mDbHelper;

    /**
     * Normal-mode header holding the add and remove-mode buttons; it is added as a list header,
     * which shifts list positions by one.
     */
    private View mNormalHeaderView;

    /**
     * Removal-mode header taken from the fragment layout itself, not added to the list.
     */
    private View mRemoveHeaderView;

    /**
     * True after a conversation scheme arrives and false after onDisplayCurrent; it makes
     * interactiveAreaControl request the menu instead of the voice area.
     */
    boolean mIsScheme = false;

    private AlarmDefines.ViewMode mViewMode = AlarmDefines.ViewMode.NORMAL;

    /**
     * Last mode reported by onShowingModeChanged; the remove-execute button is ignored while this
     * is the menu or screen mode.
     */
    private InteractiveInterface.ShowingMode mCurrentShowingMode = InteractiveInterface.ShowingMode.VOICE_GONE;

    /**
     * Passed through unchanged to the interactive interface on each update.
     */
    private int mContentsType = 0;

    /**
     * Read from the launching intent; when true, executeDeleteCard sends its local broadcast even
     * on phones.
     */
    private boolean mIsMinusOneVia = false;

    /**
     * True once a notification permission request has been made; onResume checks it once after
     * returning and clears it.
     */
    private boolean mIsNotificationSetting = false;

    /**
     * Registered in getContentView and unregistered in onDestroy.
     */
    private BroadcastReceiver mUpdateReceiver = new AlarmStatusReceiver(this);

    /**
     * Returns whether the mode actually changed: false when it is already current or when the
     * adapter does not exist yet, so back and close handlers can leave the key unhandled.
     * Returning to normal also dismisses an open confirmation dialog of type 10.
     */
    private boolean changeViewMode(AlarmDefines.ViewMode viewMode) {
        if (mViewMode == viewMode) {
            return false;
        }
        if (mAdapter == null) {
            return false;
        }
        mViewMode = viewMode;
        switch (viewMode) {
            case NORMAL:
                mRemoveHeaderView.setVisibility(View.GONE);
                mNormalHeaderView.setVisibility(View.VISIBLE);
                dismissAlarmDialog(10);
                break;
            case REMOVE:
                mRemoveHeaderView.setVisibility(View.VISIBLE);
                // INVISIBLE rather than GONE keeps the normal header's height in the list while
                // the removal header shows, so rows do not shift.
                mNormalHeaderView.setVisibility(View.INVISIBLE);
                break;
            default:
                throw new IllegalArgumentException(TimerTextHelper.insert("", 65) + viewMode);
        }

        // Button enablement is recomputed because the execute button depends on marked rows, and
        // the adapter is told the new mode only after the headers are updated.
        updateHeaderState();
        mAdapter.changeViewMode(viewMode);
        return true;
    }

    /**
     * True when any row has the train or weather early-alarm option on; an empty or null list
     * yields false, which makes getAlarmData skip all server work.
     */
    private boolean checkEarlyAlarmSetting() {
        if (mAlarmDataList != null && mAlarmDataList.size() > 0) {
            for (AlarmListData alarmList : mAlarmDataList) {
                if (alarmList.isEarlyAlarmTrainOnOff() || alarmList.isEarlyAlarmWeatherOnOff()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 目覚ましを一覧表示するViewを作成する。
     */
    @SuppressWarnings("deprecation")
    private void createAlarmListView() {
        mAlarmListView = mContentView.findViewById(R.id.alarm_list);
        // On Android 13 and later, a disabled notification channel causes registered alarms to be
        // unregistered; the toast appears only when unregisterAlarm reports true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (!NotificationUtils.isNotificationChannelEnabled(getContext(), XorStringDecoder.lastIndexOf(2205, ""))) {
                if (AlarmUtils.unregisterAlarm(mContext)) {
                    AlarmUtils.showToast(mActivity, getResources().getString(R.string.alarm_turned_off));
                }
            }
        }
        // アラームステータスチェック
        AlarmUtils.matchingAlarmState(mContext);
        if (mDbHelper == null) {
            mDbHelper = new AlarmInfoDbHelper(mContext);
        }
        // A null result leaves the previous rows in place; otherwise the shared list is replaced
        // by the database contents.
        ArrayList<AlarmListData> alarmDataList = mDbHelper.findAllAlarmListData();
        if (alarmDataList != null) {
            mAlarmDataList.clear();
            mAlarmDataList.addAll(alarmDataList);
        }
        setupHeaderView();
        View alarmFooterView = View.inflate(mActivity, R.layout.alarm_list_footer_item, null);
        // Because a header and a footer are added before setAdapter, the list wraps the adapter,
        // and updateList relies on that when it unwraps getAdapter through WrapperListAdapter.
        mAlarmListView.addFooterView(alarmFooterView);

        mAdapter = new AlarmListAdapter(mContext, mActivity, mAlarmDataList);
        mAdapter.setContractStatus();
        mAdapter.setListener(this);
        mAdapter.setNotificationPermissionListener(this);
        mAlarmListView.setAdapter(mAdapter);
        mAlarmListView.setOnItemClickListener(this);
        mAlarmListView.setOnItemLongClickListener(this);
    }

    /**
     * Looks up the AlarmDialog by tag and dismisses it only when its type matches, so a dialog of
     * another type stays open; dismissAllowingStateLoss lets this run from onStop and onCreate
     * paths after state may already be saved.
     */
    private void dismissAlarmDialog(final int type) {
        FragmentManager manager = getFragmentManager();
        Fragment fragment = manager.findFragmentByTag(XorStringDecoder.lastIndexOf(3, ""));
        if (fragment == null) {
            return;
        }
        AlarmDialog dialog = (AlarmDialog) fragment;
        int dialogType = dialog.getType();
        if (dialogType == type) {
            dialog.dismissAllowingStateLoss();
        }
    }

    /**
     * 選択したカードを削除する通信を開始する。
     */
    final void executeDeleteCard() {
        // Success and failure both continue with getAlarmDataAfterExecuteCard, so the alarm state
        // and the list are refreshed whatever the server answers.
        AlarmServerSyncTask task = new AlarmServerSyncTask(mContext, new AlarmServerSyncTask.AlarmInfoDetailListener() {
            @Override
            public void onComplete(String deleteCardId) {
                getAlarmDataAfterExecuteCard();
            }

            @Override
            public void onError(int errorCode) {
                getAlarmDataAfterExecuteCard();
            }

        });
        task.executeDeleteCard(TimerTextHelper.insert("", 37));
        // The host activity's result is set to RESULT_FIRST_USER as soon as the request is
        // started, before any answer arrives.
        mActivity.setResult(Activity.RESULT_FIRST_USER);

        // タブレット時またはマイナスワン経由の場合は、ローカル通知を送信する。
        if (DeviceUtils.isTabletMode(mContext) || mIsMinusOneVia) {
            Intent intent = new Intent(TimerTextHelper.insert("", 1815));
            LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
        }
    }


    /**
     * サーバーデータの同期処理
     *
     * @param alarmDataList 目覚ましデータ一覧
     */
    private void executeSyncAlarmData(final ArrayList<AlarmData> alarmDataList) {
        // サーバーデータの同期
        executeSyncAlarmData(new AlarmInfoDetailCallback(this, alarmDataList));
    }

    /**
     * 目覚まし削除時のサーバーデータの同期処理
     */
    private void executeSyncAlarmDataWhenDelete() {
        // AlarmFragmentException is swallowed, so the deletion flow in onAlarmDialogPositiveClick
        // continues to the notification update even if starting the sync throws it; the callback
        // is built with an empty list rather than any alarm data.
        try {
            // サーバーデータの同期
            executeSyncAlarmData(new AlarmInfoDetailCallback(this, new ArrayList<AlarmData>()));
        } catch (AlarmFragmentException e) {
            // 問題なし
        }
    }
    

    /**
     * 目覚ましデータ取得開始
     */
    final void getAlarmData() {
        // アラーム状態を合わせる
        AlarmUtils.matchingAlarmState(mContext);

        // 早起きアラームがすべてOFFの場合は何もしない
        if (!checkEarlyAlarmSetting()) {
            return;
        }

        // 契約状態を取得
        int status = AlarmUtils.getContractStatus(mContext);
        // 契約状態判定
        switch (status) {
            // Contract status 2 is the only case that contacts the server; every other status
            // switches the early-alarm options off. A request starts only when mLoading is null,
            // so a running exchange is not duplicated.
            case 2:
                if (mLoading == null) {
                    mLoading = new TinyLoading(mActivity);
                    mLoading.startLoading();
                    // Runs after mLoading is set, so the interactive area is hidden for the
                    // duration of the request.
                    interactiveAreaControl(mIsScheme);

                    AlarmServerSyncTask task = new AlarmServerSyncTask(mContext, this);
                    task.executeCompareAlarmData();
                }
                break;
            default:
                // The toast appears only when the list was non-empty and the database update did
                // not fail.
                if (setEarlyAlarmSettingOff()) {
                    AlarmUtils.showToast(mContext, getResources().getString(R.string.alarm_top_contract_finished));
                }
        }
    }

    /**
     *カード削除実行後に、サーバーデータを取得する。
     */
    private void getAlarmDataAfterExecuteCard() {
        // アラーム状態を合わせる
        AlarmUtils.matchingAlarmState(mContext);

        // 早起きアラームがONの場合のみサーバーデータ取得
        if (checkEarlyAlarmSetting()) {
            // 契約状態を取得
            int status = AlarmUtils.getContractStatus(mContext);
            // 契約状態判定
            switch (status) {
                // With status 2 a compare starts and the method returns without stopping the
                // indicator; this fragment's onComplete or onError stops it later.
                case 2:
                    AlarmServerSyncTask task = new AlarmServerSyncTask(mContext, this);
                    task.executeCompareAlarmData();
                    return;
                default:
                    if (setEarlyAlarmSettingOff()) {
                        AlarmUtils.showToast(mContext, getResources().getString(R.string.alarm_top_contract_finished));
                    }
            }
        }

        // Reached when no compare was started, so any running indicator is stopped here and the
        // interactive area shown again.
        if (mLoading != null) {
            mLoading.stopLoading();
            mLoading = null;
            interactiveAreaControl(mIsScheme);
        }
    }

    /**
     * 対話エリアに対する制御を有効とする。
     *
     * @param isSchemeFlag true：スキーマ経由、false：PUSH経由
     */
    final void interactiveAreaControl(boolean isSchemeFlag) {
        // Precondition: mAdapter must already exist (created in createAlarmListView), because it
        // is dereferenced whenever mLoading is null. Example: no loading and scheme flag true
        // gives the voice menu; a running indicator gives VOICE_GONE whatever the flag.
        mIsShowing = true;
        if (mLoading != null || mAdapter.isLoading()) {
            // ローディング中は非表示
            mInteractiveShowingMode = InteractiveInterface.ShowingMode.VOICE_GONE;
        } else {
            if (isSchemeFlag) {
                // スキーマ経由の場合は、表示メニューを表示する
                mInteractiveShowingMode = InteractiveInterface.ShowingMode.VOICE_MENU;
            } else {
                mInteractiveShowingMode = InteractiveInterface.ShowingMode.VOICE_AREA;
            }
        }
        updateInteractiveArea();
    }

    private boolean isEnableInteractiveShowingMode(InteractiveInterface.ShowingMode showingMode) {
        // Menu and screen modes count as covering the list; they block deletion and close the
        // confirmation dialog.
        if (showingMode == InteractiveInterface.ShowingMode.VOICE_MENU
                || showingMode == InteractiveInterface.ShowingMode.VOICE_SCREEN) {
            return true;
        }
        return false;
    }

    private boolean isListMax() {
        // A null list counts as not full.
        return (mAlarmDataList != null && mAlarmDataList.size() >= MAX_LIST_SIZE);
    }

    /**
     * Uses the shared click throttle: a click inside the throttle window is dropped, and any
     * accepted click is registered before branching, so an add click that is then ignored still
     * starts the window.
     */
    private void handleHeaderClick(View v) {
        ClickControlManager clickControlManager = ClickControlManager.getInstance();
        // 連打抑止中は何もしない
        if (clickControlManager.isDeterrence()) {
            return;
        }
        clickControlManager.notifyClick();
        switch (v.getId()){
        case R.id.alarm_add_button:
            if (isListMax()) {
                return;
            }
            // The detail screen is started only while the fragment is resumed.
            if (!isResumed()) {
                return;
            }
            Intent intent = new Intent(mContext, AlarmContentsDetailActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra(XorStringDecoder.lastIndexOf(63, ""), 0);
            startActivity(intent);
            break;
        case R.id.remove_mode_button:
            changeViewMode(AlarmDefines.ViewMode.REMOVE);
            break;
        case R.id.remove_execute_button:
            // The deletion confirmation is not shown while the interactive menu or screen is on
            // top.
            if (isEnableInteractiveShowingMode(mCurrentShowingMode)) {
                return;
            }
            // Type 10 is the deletion confirmation handled in onAlarmDialogPositiveClick.
            showAlarmDialog(10);
            break;
        case R.id.remove_cancel_button:
            changeViewMode(AlarmDefines.ViewMode.NORMAL);
            break;
        default:
            break;
        }
    }

    /**
     * Clears both early-alarm flags on every in-memory row and then in the database; returns true
     * only when the list was non-empty and the update result was not negative. Example: three rows
     * and an update result of -1 give an error toast, the rows still cleared in memory, and false.
     */
    private boolean setEarlyAlarmSettingOff() {
        boolean isEnable = true;
        if (mAlarmDataList != null && mAlarmDataList.size() > 0) {
            for (int i = 0; i < mAlarmDataList.size(); i++) {
                mAlarmDataList.get(i).setEarlyAlarmWeatherOnOff(false);
                mAlarmDataList.get(i).setEarlyAlarmTrainOnOff(false);
            }
            AlarmInfoDbHelper dbManager = new AlarmInfoDbHelper(mContext);
            int result = dbManager.updateAllEarlyAlarmToOff();
            // DBアクセスエラー
            if (result < 0) {
                AlarmUtils.showToast(mContext, getResources().getString(R.string.alarm_db_error_text));
                isEnable = false;
            }

            // The reload needs the list view, so it is skipped before createAlarmListView;
            // updateList replaces the cleared in-memory rows with the database contents.
            if (mAlarmListView != null) {
                updateList();
            }

            return isEnable;
        }
        return false;
    }
    

    private void setupHeaderView() {
        LayoutInflater layoutInflater = getLayoutInflater();
        // Inflated with the list as parent but not attached, so the view gets layout params from
        // the list; addHeaderView attaches it afterwards.
        mNormalHeaderView = layoutInflater.inflate(R.layout.alarm_list_headler_normal, mAlarmListView, false);
        mNormalHeaderView.findViewById(R.id.alarm_add_button).setOnClickListener(mHeaderAreaClickListener);
        mNormalHeaderView.findViewById(R.id.remove_mode_button).setOnClickListener(mHeaderAreaClickListener);
        mAlarmListView.addHeaderView(mNormalHeaderView);

        mRemoveHeaderView = mContentView.findViewById(R.id.remove_header);
        mRemoveHeaderView.findViewById(R.id.remove_cancel_button).setOnClickListener(mHeaderAreaClickListener);
        mRemoveHeaderView.findViewById(R.id.remove_execute_button).setOnClickListener(mHeaderAreaClickListener);
        // Sets initial button states from the rows loaded just before.
        updateHeaderState();
    }

    /**
     * Delegates to handleHeaderClick and swallows AlarmFragmentException, so a failing click
     * leaves the screen as it is.
     */
    private View.OnClickListener mHeaderAreaClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            try {
                handleHeaderClick (v);
            } catch (AlarmFragmentException e) {
                /* 処理なし */
            }
        }
    };

    private void showAlarmDialog(int type) {
        // This fragment is passed as the listener, so the choice returns to
        // onAlarmDialogPositiveClick.
        DialogFragment dialog = AlarmDialog.newInstance(type, this);
        FragmentManager manager = getFragmentManager();
        dialog.show(manager, XorStringDecoder.lastIndexOf(97, ""));
    }

    /**
     * Tablet-only sizing: width and top and bottom margins come from dimension resources chosen by
     * orientation, while phones keep the layout's own values. Returns early without an activity or
     * before onCreateView has set mAlarmLayout.
     */
    private void updateAlarmLayout() {
        FragmentActivity fromActivity = getActivity();
        if (fromActivity == null) {
            return;
        }
        if (!DeviceUtils.isTabletMode(fromActivity)) {
            return;
        }
        if (mAlarmLayout == null) {
            return;
        }
        // Clips content to the outline of the layout's background.
        mAlarmLayout.setClipToOutline(true);

        int width;
        int top;
        int bottom;
        if (DeviceUtils.isLandscape(fromActivity)) {
            width = getResources()
                    .getDimensionPixelOffset(R.dimen.tablet_usual_contents_layout_landscape_width);
            top = (int) getResources().getDimension(R.dimen.tablet_contents_layout_margin_top);
            bottom = getResources()
                    .getDimensionPixelOffset(R.dimen.tablet_contents_layout_margin_bottom_landscape);
        } else {
            width = getResources()
                    .getDimensionPixelOffset(R.dimen.tablet_usual_contents_layout_portrait_width);
            top = (int) getResources().getDimension(R.dimen.tablet_contents_layout_margin_top);
            bottom = getResources()
                    .getDimensionPixelOffset(R.dimen.tablet_contents_layout_margin_bottom_portrait);
        }

        // Assumes the parent gives margin layout params; the existing params object is changed and
        // set back so the change is applied.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mAlarmLayout
                .getLayoutParams();
        params.width = width;
        params.topMargin = top;
        params.bottomMargin = bottom;
        mAlarmLayout.setLayoutParams(params);
    }

    private void updateHeaderState() {
        View addButton = mNormalHeaderView.findViewById(R.id.alarm_add_button);
        View removeButton = mNormalHeaderView.findViewById(R.id.remove_mode_button);
        View exectionButton = mRemoveHeaderView.findViewById(R.id.remove_execute_button);

        // Example: 10 rows disable the add button, 0 rows disable the remove-mode button, and the
        // execute button is enabled once any row is marked.
        int size = mAlarmDataList.size();
        addButton.setEnabled(!(size >= MAX_LIST_SIZE));
        removeButton.setEnabled((size > 0));

        boolean hasSelected = false;
        for (AlarmListData listData : mAlarmDataList) {
            if (listData.isRemove()) {
                hasSelected = true;
                break;
            }
        }
        exectionButton.setEnabled(hasSelected);
    }

    /**
     * Pushes the default talk data and then shows the pending mode; the pending mode and text are
     * cleared even when nothing was shown, so each request applies at most once. Without an
     * activity or while not showing, it returns without clearing.
     */
    private void updateInteractiveArea() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (!mIsShowing) {
            return;
        }
        if (mInteractiveShowingMode != null && activity instanceof InteractiveInterface) {
            InteractiveInterface interactive = (InteractiveInterface) activity;
            InteractiveData data = new InteractiveData();
            data.setTalkText(getResources().getString(R.string.voice_phrase_default_alarm));
            data.setTalkMascotActionId(TimerTextHelper.insert("", 651));
            data.setContentsId(TimerTextHelper.insert("", 119));
            interactive.updateInteractiveData(data, false, mContentsType);
            interactive.showInteractive(mInteractiveShowingMode, mInteractiveSendText, false, false, mContentsType);
        }
        mInteractiveShowingMode = null;
        mInteractiveSendText = null;
    }

    /**
     * 一覧を更新する。
     */
    final void updateList() {
        // Marks survive the reload by alarm id: ids of marked rows are collected before clearing
        // and reapplied to the fresh rows. Example: rows 3 and 7 marked and row 7 gone from the
        // database leaves only row 3 marked. mDbHelper must exist already.
        ArrayList<AlarmListData> alarmLists = mDbHelper.findAllAlarmListData();
        ArrayList<Integer> removeIdList = new ArrayList<>();

        for (AlarmListData alarmListData : mAlarmDataList) {
            if (alarmListData.isRemove()) {
                removeIdList.add(alarmListData.getAlarmId());
            }
        }

        mAlarmDataList.clear();
        // A null or empty result leaves the list empty.
        if (alarmLists != null && !alarmLists.isEmpty()) {
            mAlarmDataList.addAll(alarmLists);
        }

        for (AlarmListData alarmListData : mAlarmDataList) {
            if (removeIdList.contains(alarmListData.getAlarmId())) {
                alarmListData.setRemove(true);
            }
        }

        updateHeaderState();

        // The adapter is reached through the wrapper the list created for its header and footer,
        // then its listeners and contract status are set again before the redraw.
        mAdapter = (AlarmListAdapter) ((WrapperListAdapter) mAlarmListView.getAdapter()).getWrappedAdapter();
        mAdapter.setContractStatus();
        mAdapter.setListener(this);
        mAdapter.setNotificationPermissionListener(this);
        mAdapter.notifyDataSetChanged();
        mAlarmListView.invalidate();
    }

    @SuppressLint("InflateParams")
    public View getContentView(LayoutInflater inflater) {
        // Context and activity are captured only once; without an activity no view is built and
        // null is returned.
        if (mContext == null) {
            FragmentActivity fragmentActivity = getActivity();
            if (fragmentActivity == null) {
                return null;
            }
            mContext = fragmentActivity.getApplicationContext();
            mActivity = fragmentActivity;
        }

        mContentView = inflater.inflate(R.layout.alarm_list, null);
        IntentFilter intentFilter = new IntentFilter();
        a_2.b(425, "", intentFilter);
        a_2.c(193, "", intentFilter, "");
        // The receiver goes to the local broadcast manager with the filter built just above;
        // onDestroy removes it.
        LocalBroadcastManager.getInstance(mContext).registerReceiver(mUpdateReceiver, intentFilter);

        createAlarmListView();
        return mContentView;
    }
    
    @Override
    public String getTabId() {
        return "";
    }

    /**
     * Public loading status that combines this fragment's indicator with the adapter's own flag; a
     * missing adapter counts as not loading.
     */
    public boolean isLoading() {
        return mLoading != null || (mAdapter != null && mAdapter.isLoading());
    }

    @Override
    public void onAlarmDialogChoice(int type, String id, int[] requestCodeArray) {
        // 未使用
    }

    /**
     * For type 10 each non-null marked row is deleted; only when deleteAlarm does not return -1
     * are the stored early-alarm ring time and the scheduled alarm removed. Then the screen
     * returns to normal mode, reloads, scrolls to the top, syncs with the server and refreshes the
     * notification.
     */
    @Override
    public void onAlarmDialogPositiveClick(int type, String id, int position) {
        switch (type) {
            case 10:
                for (AlarmListData listData : mAlarmDataList) {
                    if (listData == null || !listData.isRemove()) {
                        continue;
                    }
                    int alarmId = listData.getAlarmId();
                    if (mDbHelper.deleteAlarm(alarmId) != -1) {
                        AlarmPreference.deleteEarlyAlarmRingTime(mActivity, alarmId);
                        // アラームを解除
                        AlarmStateManager aManager = new AlarmStateManager(mActivity);
                        aManager.cancelAlarm(alarmId);
                    }
                }
                changeViewMode(AlarmDefines.ViewMode.NORMAL);
                // 更新
                updateList();
                // Position 0 is the header, so this scrolls to the top.
                mAlarmListView.setSelection(0);
                executeSyncAlarmDataWhenDelete();
                AlarmNotificationManager.setNotification(mActivity);
                break;
        }
    }

    @Override
    public void onAlarmDialogNegativeClick() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public boolean onBackButtonPressed() {
        try {
            // Back is consumed only when it leaves removal mode.
            return changeViewMode(AlarmDefines.ViewMode.NORMAL);
        } catch (AlarmFragmentException e) {
            /* 処理なし */
        }
        return false;
    }

    @Override
    public boolean onCloseButtonPressed() {
        try {
            // Close is consumed only when it leaves removal mode.
            return changeViewMode(AlarmDefines.ViewMode.NORMAL);
        } catch (AlarmFragmentException e) {
            /* 処理なし */
        }
        return false;
    }

    @Override
    public void onComplete(String decodedDevid) {
        // A missing local Android ID, or one that differs from the id passed in, switches all
        // early-alarm options off with a toast.
        String androidId = DeviceUtils.getAndroidId(mContext);
        if (TextUtils.isEmpty(androidId)) {
            MascotLog.warning(XorStringDecoder.lastIndexOf(-14, "") + XorStringDecoder.lastIndexOf(156, "")
                    + XorStringDecoder.lastIndexOf(-31, ""));
            if (setEarlyAlarmSettingOff()) {
                AlarmUtils.showToast(mContext, getResources().getString(R.string.alarm_enable_early_alarm));
            }
        } else if (!androidId.equals(decodedDevid)) {
            // 端末のdevidチェックしてエラーの場合、トースト表示する。
            if (setEarlyAlarmSettingOff()) {
                AlarmUtils.showToast(mContext, getResources().getString(R.string.alarm_enable_early_alarm));
            }
        }

        // Reached after each compare, from getAlarmData or getAlarmDataAfterExecuteCard; the
        // indicator is stopped and the interactive area shown again in every case.
        if (mLoading != null) {
            mLoading.stopLoading();
            mLoading = null;
        }
        interactiveAreaControl(mIsScheme);
    }

    @Override
    public void onCompleteLeftMenu() {
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Tablet sizing depends on orientation, so it is applied again on each configuration
        // change.
        updateAlarmLayout();
    }

    @Override
    public void onContentLoadComplete(CardListRequestResponse response) {
        /* 未実装 */

    }

    @Override
    public void onContentLoadFailed() {
        /* 未実装 */

    }

    @Override
    public void onContentLoadStarted() {
        /* 未実装 */

    }

    @Override
    public void onContentRefreshStarted() {
        /* 未実装 */

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Closes a deletion dialog of type 10 the fragment manager may still hold when the
        // fragment is created.
        dismissAlarmDialog(10);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getActivity() != null) {
            try {
                Intent intent = getActivity().getIntent();
                // Unchecked cast from the intent extra; a RuntimeException while reading the
                // extras is logged, and the defaults remain.
                mOptimizedAlarmData = (ArrayList<AlarmData>) intent.getSerializableExtra(TimerTextHelper.insert("", 62));
                Intent tmpIntent = getActivity().getIntent();
                mIsMinusOneVia = tmpIntent.getBooleanExtra(TimerTextHelper.insert("", 1653), false);
            } catch (RuntimeException e) {
                MascotLog.error(TimerTextHelper.insert("", 156), e);
            }
        }

        // getContentView creates the list first; the root layout is then stored and tablet sizing
        // applied.
        mContentView = getContentView(inflater);
        FrameLayout alarmListRoot = mContentView.findViewById(R.id.alarm_list_root);
        mAlarmLayout = alarmListRoot;
        updateAlarmLayout();
        return mContentView;
    }

    @Override
    public void onDestroy() {
        // Matches the registration in getContentView; uses the context stored there.
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mUpdateReceiver);

        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDisplayCurrent() {
        if (getActivity() == null) {
            return;
        }
        // The mode and text set here are overwritten by interactiveAreaControl, which with the
        // scheme flag cleared picks the voice area or VOICE_GONE.
        mInteractiveShowingMode = InteractiveInterface.ShowingMode.VOICE_AREA;
        mInteractiveSendText = null;
        mIsScheme = false;
        interactiveAreaControl(false);
    }


    @Override
    public void onError(int errorCode) {
        // 通信失敗時
        if (mLoading != null) {
            mLoading.stopLoading();
            mLoading = null;
        }
        interactiveAreaControl(mIsScheme);

        // 認証エラーダイアログを表示
        if (errorCode == -4) {
            AuthenticationErrorDialogFragment dialog = new AuthenticationErrorDialogFragment();
            dialog.requestShow(mActivity);
        }
    }

    @Override
    public void onHideCurrent() {
        // Pending mode and text are dropped, and updates stay off until interactiveAreaControl
        // runs again.
        mIsShowing = false;
        mInteractiveShowingMode = null;
        mInteractiveSendText = null;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is the header, and data rows start at 1.
        if (position <= 0) {
            // ヘッダークリック時
            return;
        }
        // Example: list position 3 is row 2; the footer position equals the row count and fails
        // both bounds checks.
        int clickPosition = position - 1;
        // When the adapter's onItemClick returns true, the click is handled there and only the
        // header buttons are refreshed; otherwise the row's detail screen opens.
        if (mAdapter != null && clickPosition < mAdapter.getCount() && mAdapter.onItemClick(clickPosition)) {
            updateHeaderState();
            return;
        }
        if (mAlarmDataList == null || clickPosition >= mAlarmDataList.size() || !isResumed()) {
            return;
        }
        int alarmId = mAlarmDataList.get(clickPosition).getAlarmId();
        Intent intent = new Intent(mContext, AlarmContentsDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(TimerTextHelper.insert("", -43), alarmId);
        intent.putExtra(TimerTextHelper.insert("", 5), 0);
        startActivity(intent);
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            // Returning true from changeViewMode consumes the long press, so no item click follows
            // it; in removal mode it returns false.
            return changeViewMode(AlarmDefines.ViewMode.REMOVE);
        } catch (AlarmFragmentException e) {
            /* 処理なし */
        }
        return false;
    }

    @Override
    public void onNotice() {
        try {
            interactiveAreaControl(mIsScheme);
        } catch (AlarmFragmentException e) {
            /* 処理なし */
        }

    }

    @Override
    public void onPagerScrollStateChanged(boolean isScrolled) {
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onReceiveConversationScheme(String serif, String responseId, String uninstalledPackageName
            , AppUtils.Trigger trigger, boolean isNeedReward) {
        // A conversation scheme shows the voice menu with the given text and keeps the scheme flag
        // for later area updates.
        mInteractiveShowingMode = InteractiveInterface.ShowingMode.VOICE_MENU;
        mInteractiveSendText = serif;
        mIsScheme = true;
        interactiveAreaControl(mIsScheme);
    }

    @Override
    public void onRequestAppealDialog() {
        // Shows the permission appeal as a toast or dialog; closing it requests notification
        // permission.
        ToastDialogUtils.getInstance().showToastOrDialog(mContext, mActivity,
                mContext.getString(R.string.alarm_on_notification_permission_setting),
                true, true, true, new ToastDialogUtils.ToastDialogCloseListener() {
                    @Override
                    public void onCloseDialog() {
                        try {
                            onCloseNotificationPermissionAppealDialog();
                        } catch (AlarmFragmentException e) {
                            /* 処理なし */
                        }
                    }
                });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Request code 11 matches the request made in onCloseNotificationPermissionAppealDialog; a
        // grant registers the alarm through the adapter, and a denial or empty result shows a
        // toast.
        if (requestCode == 11) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                mAdapter.registerAlarm();
            } else {
                AlarmUtils.showToast(getContext(), getContext().getString(R.string.alarm_could_not_on));
            }
        }
    }

    public void onCloseNotificationPermissionAppealDialog() {
        // Stores whether a request was made, so onResume can check the notification channel once
        // after the user returns.
        mIsNotificationSetting = PermissionUtils.requestNotificationPermission(
                getActivity(), this, XorStringDecoder.lastIndexOf(3, ""),
                11);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The reload runs only when the flag is set and the list view exists.
        if (mIsUpdated && mAlarmListView != null) {
            updateList();
        }


        // ロック画面から起動されていないかチェック。
        if (!AlarmUtils.isKeyguard(mContext)) {
            Intent intent = mActivity.getIntent();
            if (intent.getBooleanExtra(TimerTextHelper.insert("", -18), false)) {
                // 上限エラーのトースト表示
                AlarmUtils.showToast(mContext, getResources().getString(R.string.alarm_save_error_limit));
                intent = mActivity.getIntent();
                // フラグを戻す
                intent.putExtra(TimerTextHelper.insert("", 6), false);
            }
        }

        // Android 13 以降、通知許可の設定後に通知チャンネルを確認する
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && mIsNotificationSetting) {
            // Cleared first so the channel check runs once per permission request, even when it
            // fails and returns early.
            mIsNotificationSetting = false;
            if (!NotificationUtils.isNotificationChannelEnabled(getContext(), TimerTextHelper.insert("", -56))) {
                AlarmUtils.showToast(mContext, getResources().getString(R.string.alarm_could_not_on));
                return;
            }
            mAdapter.registerAlarm();
        }
    }

    @Override
    public void onShowingModeChanged(InteractiveInterface.ShowingMode newMode, InteractiveInterface.ShowingMode oldMode) {
        mCurrentShowingMode = newMode;
        // Moving from the menu or screen back to the voice area reloads a changed list and returns
        // early.
        if ((oldMode == InteractiveInterface.ShowingMode.VOICE_MENU
                || oldMode == InteractiveInterface.ShowingMode.VOICE_SCREEN)
                && newMode == InteractiveInterface.ShowingMode.VOICE_AREA) {
                if (mIsUpdated && mAlarmListView != null) {
                    updateList();
                }
                return;
        }

        // Entering the menu or screen from any other mode closes an open deletion dialog.
        if (!isEnableInteractiveShowingMode(oldMode)
                && isEnableInteractiveShowingMode(newMode)) {
            dismissAlarmDialog(10);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Data passed in the intent is synced once and then dropped; otherwise the normal compare
        // path runs.
        if (mOptimizedAlarmData != null && mOptimizedAlarmData.size() > 0) {
            executeSyncAlarmData(mOptimizedAlarmData);
            mOptimizedAlarmData = null;
            return;
        }
        getAlarmData();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Leaving the screen returns to normal mode, which also closes the deletion dialog.
        changeViewMode(AlarmDefines.ViewMode.NORMAL);
    }

    public void setContentsType(int contentsType) {
        mContentsType = contentsType;
    }


    /**
     * サーバーデータの同期処理
     */
    private void executeSyncAlarmData(final AlarmServerSyncTask.AlarmInfoDetailListener listener) {
        // DBが未初期化であれば初期化しておく
        if (mDbHelper == null) {
            // This overload can run from onStart before createAlarmListView has created the
            // helper, so it creates it if needed.
            mDbHelper = new AlarmInfoDbHelper(mContext);
        }

        // A new indicator is started only when none is running, but the sync request is sent in
        // either case.
        if (mLoading == null) {
            mLoading = new TinyLoading(mActivity);
            mLoading.startLoading();
            interactiveAreaControl(mIsScheme);
        }

        // サーバーデータの同期
        AlarmServerSyncTask task = new AlarmServerSyncTask(mContext, listener);
        task.executeSyncAlarmData();
    }

    /** Set while the list was opened from the alarm notification (AlarmStatusReceiver). */
    boolean mIsReceivedAlarmFromNotification = false;

    /** Static entry of AlarmItemClickListener (header buttons). */
    static void dispatchHeaderClick(AlarmFragment fragment, View view) {
        fragment.handleHeaderClick(view);
    }
}
