/*
 * Lists other installed apps found by a package-manager intent query, pre-checks those whose
 * package names are already stored in ReadAloudDatabase, and lets the user save a new selection.
 * onCreateView builds the list through setupAppConfigView, which merges getInstalledApps with
 * loadDatabaseAppList before handing the list to the adapter. The decide button opens an attention
 * dialog, and its positive button rewrites the database on a worker thread, pops the back stack
 * and shows a toast. The dialog is held in mAttentionDialog so that onDestroy and the dismiss
 * handler can report it to the hosting DAgentConfigActivity. onResume leaves the screen whenever
 * notification access is off.
 */
package com.ixvano.android.mascot.configs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.chara.change.BackCallbackRegistrar;
import com.ixvano.android.mascot.frameworks.dialog.DialogFactory;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.readaloud.database.ReadAloudDatabase;
import com.ixvano.android.mascot.utils.readaloud.ReadAloudUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 読み上げ対象選択画面。
 */
public class ReadAloudAppConfigFragment extends ConfigBaseFragment {
    private static final boolean DEBUG = false;
    private static final String CLASS = "";

    /**
     * Each listener is created once per instance and shared: the first serves both buttons and the
     * second serves both dialog buttons, each forwarding to a private handler.
     */
    private View.OnClickListener mButtonOnClickListener
            = view -> handleButtonClick(view);
    private DialogInterface.OnClickListener mDialogOnClickListener
            = (dialog, which) -> handleAttentionDialogButtonClick(dialog, which);

    private TextView mPositiveButton;
    private TextView mNegativeButton;
    private RecyclerView mListView;
    /**
     * Package-private and set in setupAppConfigView; the worker thread started by the positive
     * dialog button reads the selected package names from it.
     */
    ReadAloudOtherAppListAdapter mAdapter;
    /**
     * Holds the attention dialog while it is tracked; both onDestroy and the dismiss handler reset
     * it to null, so null means no dialog is tracked.
     */
    private AlertDialog mAttentionDialog;

    @Override
    public boolean isAuthUserChangeShowDialog() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container
            , Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.read_aloud_app_config_setting
                , container, false);
        setupAppConfigView(view);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Activity activity = getActivity();
        // The finishing and destroyed checks come before the cast, so the toolbar is changed only
        // on a live config activity; other hosts get no title change.
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()
                && activity instanceof DAgentConfigActivity) {
            DAgentConfigActivity dAgentConfigActivity = (DAgentConfigActivity) activity;
            dAgentConfigActivity.setToolbarTitle(
                    getString(R.string.dialog_readaloud_other_app_notification_hedder));
            dAgentConfigActivity.setToolbarCloseButtonVisible(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // This runs on every resume, so returning from system settings with access still off also
        // leaves the screen.
        if (!ReadAloudUtils.isAccessNotification(getContext())) {
            // 設定画面に表示された時点で通知許可設定がOFF
            if (getFragmentManager().getBackStackEntryCount() <= 1) {
                getActivity().finish();
            } else {
                getFragmentManager().popBackStack();
            }
        }
    }

    /**
     * 選択画面終了時の処理
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        FragmentActivity activity = getActivity();
        // The activity is asked to dismiss only when a dialog is still tracked; the field is
        // cleared in every case.
        if (activity != null && (activity instanceof DAgentConfigActivity)
                && mAttentionDialog != null) {
            DAgentConfigActivity dAgentConfigActivity = (DAgentConfigActivity) activity;
            dAgentConfigActivity.configDismissDialog(mAttentionDialog);
        }
        mAttentionDialog = null;
    }

    public void setupAppConfigView(View view) {
        Context context = getContext();
        // Keying by package name makes an app with several matching activities appear once; list
        // order follows HashMap iteration and is not sorted.
        HashMap<String, TargetApp> map = getInstalledApps();
        ArrayList<TargetApp> list = new ArrayList<>();
        list.addAll(map.values());

        ArrayList<String> dbList = loadDatabaseAppList();
        // Every app is compared with every stored name, for example 10 apps and 3 stored names
        // make 30 comparisons; stored names with no installed app are ignored.
        for (TargetApp app : list) {
            for (String dbPackageName : dbList) {
                if (app.getPackageName().equals(dbPackageName)) {
                    app.setCheck(true);
                }
            }
        }

        mAdapter = new ReadAloudOtherAppListAdapter(context, list);

        mListView = view.findViewById(R.id.activity_app_list);
        // A grid with a span count of 1 lays the items out in a single column.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(context, 1);
        mListView.setLayoutManager(layoutManager);
        mListView.setAdapter(mAdapter);

        mPositiveButton = (TextView) view.findViewById(R.id.decide_button);
        mPositiveButton.setOnClickListener(mButtonOnClickListener);
        mNegativeButton = (TextView) view.findViewById(R.id.cancel_button);
        mNegativeButton.setOnClickListener(mButtonOnClickListener);
    }

    private void handleButtonClick(View v) {
        // Views other than the two buttons fall through to the no-op default.
        switch (v.getId()) {
        case R.id.decide_button: {
            showAttentionDialog();
            break;
        }
        case R.id.cancel_button: {
            // Uses the same back-stack rule as onResume: finish at one or fewer entries, otherwise
            // pop.
            if (getFragmentManager().getBackStackEntryCount() <= 1) {
                getActivity().finish();
            } else {
                getFragmentManager().popBackStack();
            }
            break;
        }
        default:
            /* No-op */
        }
    }

    public HashMap<String, TargetApp> getInstalledApps() {
        PackageManager pm = getContext().getPackageManager();
        // The action and category strings come from TimerTextHelper, and the matching activities
        // are filtered in the loop below.
        Intent intent = new Intent(TimerTextHelper.insert("", 83));
        intent.addCategory(TimerTextHelper.insert("", 1653));

        ArrayList<ResolveInfo> appList;
        // Below API 33 the query passes no flags; from API 33 the flags value comes from another
        // class's static method.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            appList = (ArrayList<ResolveInfo>) pm.queryIntentActivities(intent, 0);
        } else {
            appList = (ArrayList<ResolveInfo>) pm.queryIntentActivities(intent
                    , com.felicanetworks.mfc.a_2.f());
        }
        HashMap<String, TargetApp> packageList = new HashMap<>();

        for (ResolveInfo info : appList) {
            String packageName = info.activityInfo.packageName;
            // Excludes this app's own package, so the app cannot select itself.
            if (!packageName.equals(getContext().getPackageName())) {
                ApplicationInfo aplicationInfo = info.activityInfo.applicationInfo;
                TargetApp targetApp = new TargetApp();
                targetApp.setPackageName(packageName);

                // A later ResolveInfo for the same package replaces the earlier entry, which holds
                // the same package name.
                packageList.put(packageName, targetApp);
            }
        }
        return packageList;
    }

    public ArrayList<String> loadDatabaseAppList() {
        ReadAloudDatabase database = new ReadAloudDatabase(getContext());
        // Reads with a null argument and returns the stored package names, which are used to
        // pre-check the list.
        ArrayList<String> list = database.read(null);
        return list;
    }

    /**
     * Replaces the stored selection as a whole: it deletes first and inserts only a non-empty
     * list, so a null or empty selection leaves nothing stored, and the database is closed
     * afterwards.
     */
    public void insertDataBaseAppList(ArrayList<String> list) {
        ReadAloudDatabase database = new ReadAloudDatabase(getContext());
        database.delete();
        if (list != null && list.size() > 0) {
            database.insert(list);
        }
        database.closeDB();
    }

    public void showAttentionDialog() {
        FragmentActivity activity = getActivity();
        AlertDialog.Builder builder = DialogFactory.createDefaultDialog(
                activity,
                getString(R.string.dialog_readaloud_about_notification),
                getString(R.string.dialog_readaloud_notification_other_app_display));
        builder.setPositiveButton(getString(R.string.dialog_readaloud_other_app_ok_button)
                        , mDialogOnClickListener)
                .setNegativeButton(getString(R.string.dialog_readaloud_other_app_cancel_button)
                        , mDialogOnClickListener)
                .setOnDismissListener(dialog -> handleAttentionDialogDismiss(dialog));
        // The dialog does not close on a touch outside it, and the back handling below keeps a
        // back press from closing it too.
        mAttentionDialog = builder.create();
        mAttentionDialog.setCanceledOnTouchOutside(false);
        // 戻るボタンを受け付けないようにするため、OnKeyListenerを登録する。
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            mAttentionDialog.setOnKeyListener(DialogFactory.createIgnoredBackpressDialogKeyListener());
        } else {
            // 戻る操作を受けても何もしない
            BackCallbackRegistrar.registerDrawerCallback(
                    mAttentionDialog.getOnBackInvokedDispatcher(),
                    () -> {
                    });
        }
        // Unlike the other host lookups, this cast has no instanceof check, so the host must be a
        // DAgentConfigActivity, whose configShowDialog displays the dialog.
        DAgentConfigActivity dAgentConfigActivity = (DAgentConfigActivity) activity;
        dAgentConfigActivity.configShowDialog(mAttentionDialog);
    }

    private void handleAttentionDialogButtonClick(DialogInterface dialog, int which) {
        // The negative button needs no action here; AlertDialog closes on either button, and the
        // dismiss listener then runs.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            // The database rewrite runs off the main thread, and the adapter's selection is read
            // when the thread begins running.
            Thread thread = new Thread(new Runnable() {
                public void run() {
                    insertDataBaseAppList(mAdapter.getSelectedAppList());
                    getFragmentManager().popBackStack();
                    Context context;
                    // Looper.prepare gives this worker thread a message queue so the Toast can be
                    // created on it, and Looper.loop then keeps the thread processing messages.
                    Looper.prepare();
                    context = getContext();
                    Toast.makeText(
                            context
                            , R.string.toast_readaloud_other_app_notification
                            , Toast.LENGTH_LONG).show();
                    Looper.loop();
                }
            });
            thread.start();
        }
    }

    private void handleAttentionDialogDismiss(DialogInterface dialog) {
        Activity activity = getActivity();
        // Only a live DAgentConfigActivity is told about the dismissed AlertDialog; the field is
        // cleared regardless.
        if (activity != null && !activity.isFinishing()
                && activity instanceof DAgentConfigActivity
                && dialog instanceof AlertDialog) {
            DAgentConfigActivity dAgentConfigActivity = (DAgentConfigActivity) activity;
            AlertDialog alertDialog = (AlertDialog) dialog;
            dAgentConfigActivity.configDismissDialogInfo(alertDialog);
        }
        mAttentionDialog = null;
    }

    // Bridges of the extracted listeners (ViewClickDispatcher 3, auth.delegate.DialogClickDispatcher 4,
    // DialogDismissListener 1, alarm.BackInvokedRouter 20).
    static void onButtonClick(ReadAloudAppConfigFragment fragment, View view) {
        // These static bridges let code outside the class reach the private handlers by passing a
        // fragment instance explicitly.
        fragment.handleButtonClick(view);
    }

    public static void onAttentionDialogButtonClick(ReadAloudAppConfigFragment fragment, DialogInterface dialog, int which) {
        fragment.handleAttentionDialogButtonClick(dialog, which);
    }

    static void onAttentionDialogDismiss(ReadAloudAppConfigFragment fragment, DialogInterface dialog) {
        fragment.handleAttentionDialogDismiss(dialog);
    }

    /** The attention dialog ignores the back key. */
    public static void doNothing() {
    }
}
