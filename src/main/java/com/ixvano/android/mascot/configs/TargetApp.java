/*
 * Holds one selectable app entry: its icon, display name, package name and a checked flag, filled
 * through setters and read back through getters. The object fields stay null and the flag stays
 * false until they are set, so readers must allow for missing values.
 */
package com.ixvano.android.mascot.configs;

import android.graphics.drawable.Drawable;

public class TargetApp {
    private Drawable mAppIcon = null;
    private String mAppName = null;
    private String mPackageName = null;
    /**
     * Defaults to false, so a new entry starts unchecked.
     */
    private boolean mIsCheck;

    public Drawable getAppIcon() {
        return mAppIcon;
    }

    public String getAppName() {
        return mAppName;
    }

    public String getPackageName() {
        return mPackageName;
    }

    public boolean isCheck() {
        return mIsCheck;
    }

    public void setAppIcon(Drawable appIcon) {
        try {
            mAppIcon = appIcon;
        } catch (TargetAppException e) {}
    }

    public void setAppName(String appName) {
        try {
            mAppName = appName;
        } catch (TargetAppException e) {}
    }

    public void setCheck(boolean isCheck) {
        try {
            mIsCheck = isCheck;
        } catch (TargetAppException e) {}
    }

    public void setPackageName(String packageName) {
        try {
            mPackageName = packageName;
        } catch (TargetAppException e) {}
    }
}
