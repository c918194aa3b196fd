/*
 * Backs a RecyclerView list of TargetApp entries, copying the given list into one of its own and
 * filling in each entry's icon and label from PackageManager the first time the entry is bound.
 * Binding stores the looked-up values back on the TargetApp, so later binds reuse them instead of
 * querying again. onCreateViewHolder and onBindViewHolder forward to typed methods and turn an
 * AppListAdapterException into a null holder or a skipped bind.
 */
package com.ixvano.android.mascot.configs;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class BaseReadAloudAppListAdapter extends RecyclerView.Adapter {
    /**
     * デバッグログ表示フラグ.
     */
    private static final boolean DEBUG = false;
    private static final String CLASS = "";
    private final Context mContext;
    private ArrayList<TargetApp> mItems = new ArrayList<>();

    public BaseReadAloudAppListAdapter(final @NonNull Context context,
                                       final ArrayList<TargetApp> items) {
        mContext = context;
        // addAll copies the references, so items must be non-null. Later changes to the caller's
        // list are not seen here, while changes to the TargetApp objects are.
        mItems.addAll(items);
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * Returns null when the package is not installed; onBindViewHolder then stores null, so the
     * lookup runs again on the next bind.
     */
    public Drawable getAppIconFromPackageName(@NonNull final String packageName) {
        try {
            final PackageManager packageManager = mContext.getPackageManager();
            final Drawable icon = packageManager.getApplicationIcon(packageName);
            return icon;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * Yields "" when the package is not found, so the name check in onBindViewHolder treats the
     * name as missing and retries on a later bind. On API 33 and up, the flags come from a
     * separate call instead of the GET_META_DATA int.
     */
    public String getAppNameFromPackageName(@NonNull final String packageName) {
        String resolveInfo = "";
        try {
            final PackageManager pm = mContext.getPackageManager();
            ApplicationInfo appInfo = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                appInfo = pm.getApplicationInfo(packageName,
                        com.felicanetworks.mfc.a_2.d());
            } else {
                appInfo = pm.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            }
            resolveInfo = (String)pm.getApplicationLabel(appInfo);
        } catch (PackageManager.NameNotFoundException e) {
        }
        return resolveInfo;
    }

    @Override
    public int getItemCount() {
        return mItems == null ? 0 : mItems.size();
    }

    /**
     * 現在のアイテムを取得
     * @return 既存アイテム
     */
    @NonNull
    public ArrayList<TargetApp> getItems() {
        // Returns the adapter's own list, so a caller that edits it changes what is shown and must
        // notify the adapter itself.
        return mItems;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder,int position) {
        try {
            // The holder is cast to this adapter's ViewHolder type. If the bind throws
            // AppListAdapterException, the row is left partly or wholly unbound.
            onBindViewHolder((ViewHolder) holder, position);
        } catch (AppListAdapterException e) {
        }
    }

    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final TargetApp targetApp = mItems.get(position);
        final String targetPackageName = targetApp.getPackageName();

        if (targetApp.getAppIcon() == null) {
            targetApp.setAppIcon(getAppIconFromPackageName(targetPackageName));
        }
        holder.mAppIconView.setImageDrawable(targetApp.getAppIcon());

        if (TextUtils.isEmpty(targetApp.getAppName())) {
            targetApp.setAppName(getAppNameFromPackageName(targetPackageName));
        }
        holder.mAppNameView.setText(targetApp.getAppName());
    }

    @NonNull
    public ViewHolder onCreateAppViewHolder(@NonNull ViewGroup parent, int viewType) {
        return null;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        try {
            return onCreateAppViewHolder(parent, viewType);
        }  catch (AppListAdapterException e) {
            return null;
        }
    }
}
