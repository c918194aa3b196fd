/*
 * Builds a one-column list of installed apps that both answer a package-manager intent query and
 * appear in the read-aloud database, and puts it into this preference's RecyclerView.
 * getInstalledApps collects package names from the package manager, leaving out this app, and
 * loadDatabaseAppList reads the stored package names. onBindViewHolder keeps the packages found in
 * both and gives the adapter the notification-access state and the read-aloud setting.
 * refreshNotificationReadAloudTargetApp updates only the access state on the adapter made by the
 * latest bind, and item clicks go to the listener passed to setOnItemClickListener.
 */
package com.ixvano.android.mascot.configs;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.readaloud.database.ReadAloudDatabase;
import com.ixvano.android.mascot.utils.readaloud.ReadAloudUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class NotificationReadAloudOtherAppPreference extends Preference {

    private static final boolean DEBUG = false;
    private static final String CLASS = "";
    private final Context mContext;
    private RecyclerView mListView;
    private NotificationReadAloudTargetAppListAdapter mAdapter;
    /**
     * Set only through setOnItemClickListener, which ignores null, so once a listener is set it
     * cannot be cleared.
     */
    private OnPreferenceClickListener mListener;

    public NotificationReadAloudOtherAppPreference(final Context context) {
        super(context);
        this.mContext = context;
    }

    public NotificationReadAloudOtherAppPreference(final Context context,
                                                   final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
    }

    public NotificationReadAloudOtherAppPreference(final Context context,
                                                   final AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
    }

    /**
     * Keyed by package name: when several activities of one package resolve, the later put
     * replaces the earlier, leaving one entry per package. Each TargetApp carries only its package
     * name.
     */
    public HashMap<String, TargetApp> getInstalledApps() {
        final PackageManager pm = getContext().getPackageManager();
        final Intent intent = new Intent(TimerTextHelper.insert("", 3477));
        intent.addCategory(TimerTextHelper.insert("", 4));
        final ArrayList<ResolveInfo> activityList;

        // Below API 33 the query passes flags 0. From API 33 on, the flags come from a separate
        // call.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            activityList = (ArrayList<ResolveInfo>) pm.queryIntentActivities(intent, 0);
        } else {
            activityList = (ArrayList<ResolveInfo>) pm.queryIntentActivities(intent,
                    com.felicanetworks.mfc.a_2.f());
        }
        HashMap<String, TargetApp> appList = new HashMap<>();
        for (final ResolveInfo resolveInfo : activityList) {
            final String pName = resolveInfo.activityInfo.packageName;
            // Skips this app's own activities so that it never lists itself.
            if (pName.equals(getContext().getPackageName())) {
                continue; // スキップ
            }
            final ApplicationInfo ai = resolveInfo.activityInfo.applicationInfo;
            final TargetApp item = new TargetApp();
            item.setPackageName(pName);
            appList.put(pName, item);
        }
        return appList;
    }

    /**
     * Opens a new database helper on each call and returns its list of stored package names.
     */
    public ArrayList<String> loadDatabaseAppList() {
        return new ReadAloudDatabase(getContext()).read(null);
    }

    /**
     * @param holder PreferenceViewHoldar
     */
    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        final Context context = getContext();

        // Every bind queries the package manager and the database again, so the list reflects
        // changes made since the previous bind.
        HashMap<String, TargetApp> installApps = getInstalledApps();
        ArrayList<TargetApp> installedList = new ArrayList<>();
        // 対象アプリだけ表示する候補リストを作成
        ArrayList<String> cadidateList = loadDatabaseAppList();
        // The nested loop adds an installed app once for each matching database entry, so a
        // package listed twice in the database gives two rows. For example, installed {a, b, c}
        // and database [c, a, x] give rows a and c in HashMap iteration order, and x is dropped
        // because it is not installed.
        for (final TargetApp app : installApps.values()) {
            for (final String targetAppPackage : cadidateList) {
                if (app.getPackageName().equals(targetAppPackage)) {
                    installedList.add(app);
                }
            }
        }

        // A new adapter replaces the old one on each bind, and
        // refreshNotificationReadAloudTargetApp works on this latest one.
        mAdapter = new NotificationReadAloudTargetAppListAdapter(context, installedList);

        final boolean isAllowAccessNotificationList =
                ReadAloudUtils.isAccessNotification(mContext);
        mAdapter.setAllowAccessNotification(isAllowAccessNotificationList);

        // バーチャルエージェント設定値を取得
        VoiceAgentConfig mConfig =
                VoiceAgentConfig.getInstance(mContext);
        final boolean isReadAloudSetting =
                mConfig.getNotificationReadAloudSetting();
        mAdapter.setNotificationReaedAloudSetting(isReadAloudSetting);

        // A click on any row reports this preference, not the clicked row, to mListener.
        final View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    mListener.onPreferenceClick(NotificationReadAloudOtherAppPreference.this);
                } catch (final NotificationReadAloudOtherAppPreference$ArrayOutOfBoundsException ignore) {
                    // Do nothing.
                }
            }
        };

        mAdapter.setOnItemClickListener(listener);

        mListView = (RecyclerView) holder.findViewById(R.id.activity_app_list);
        // A span count of 1 makes the grid a single vertical column.
        mListView.setLayoutManager(new GridLayoutManager(context, 1));
        mListView.setAdapter(mAdapter);
        mListView.setFocusable(false);
    }

    /**
     * Re-reads only notification access. The list contents and the read-aloud setting stay as they
     * were at the last bind. Does nothing before the first bind.
     */
    public void refreshNotificationReadAloudTargetApp() {
        if (mAdapter != null) {
            mAdapter.setAllowAccessNotification(ReadAloudUtils.isAccessNotification(mContext));
        }
    }

    /**
     * A null argument is ignored, and any earlier listener is kept.
     */
    public void setOnItemClickListener(
            final OnPreferenceClickListener listener) {
        if (listener != null) {
            this.mListener = listener;
        }
    }
}
