/*
 * Mutable record of app, package, service and version identifiers, a music title and artist, and
 * integer fields for boot count, contract status, license agreement and player state. Integer
 * fields start at NO_VALUE (-99) and string fields at null, so an unset field can be told from a
 * set one. Setters store values as given, with no validation, and nothing is synchronized.
 */
package com.ixvano.android.mascot.spf;

public final class ContentProviderLinkageData {
    /**
     * Sentinel for an unset int field. A stored -99 reads exactly the same as a field that was
     * never set.
     */
    public static final int NO_VALUE = -99;
    private String mAppName = null;
    private int mBootCount = -99;
    private String mArtistName = null;
    private int mContractStatus = -99;
    private int mLicenseAgree = -99;
    private String mMusicTitle = null;
    private String mPackageName = null;
    private int mPlayerControllable = -99;
    private int mPlayerStatus = -99;
    private String mServiceId = null;
    private String mVersionCode = null;

    public final String getAppName() {
        return this.mAppName;
    }

    public final String getArtistName() {
        return this.mArtistName;
    }

    /**
     * Returns -99 until setBootCount has been called.
     */
    public final int getBootCount() {
        return this.mBootCount;
    }

    public final int getContractStatus() {
        return this.mContractStatus;
    }

    public final int getLicenseAgree() {
        return this.mLicenseAgree;
    }

    public final String getMusicTitle() {
        return this.mMusicTitle;
    }

    public final String getPackageName() {
        return this.mPackageName;
    }

    public final int getPlayerControllable() {
        return this.mPlayerControllable;
    }

    public final int getPlayerStatus() {
        return this.mPlayerStatus;
    }

    public final String getServiceId() {
        return this.mServiceId;
    }

    public final String getVersionCode() {
        return this.mVersionCode;
    }

    /**
     * Accepts null, which makes the field read as unset again.
     */
    public final void setAppName(String appName) {
        this.mAppName = appName;
    }

    public final void setArtistName(String artistName) {
        this.mArtistName = artistName;
    }

    /**
     * No range check is done, and passing NO_VALUE resets the field to unset. The other int
     * setters behave the same way.
     */
    public final void setBootCount(int bootCount) {
        this.mBootCount = bootCount;
    }

    public final void setContractStatus(int contractStatus) {
        this.mContractStatus = contractStatus;
    }

    public final void setLicenseAgree(int licenseAgree) {
        this.mLicenseAgree = licenseAgree;
    }

    /**
     * Like the other string setters, this stores the reference as given, and null means unset.
     */
    public final void setMusicTitle(String musicTitle) {
        this.mMusicTitle = musicTitle;
    }

    public final void setPackageName(String packageName) {
        this.mPackageName = packageName;
    }

    public final void setPlayerControllable(int playerControllable) {
        this.mPlayerControllable = playerControllable;
    }

    /**
     * Returns nothing. The value replaces any earlier player status, and -99 means unset.
     */
    public final void setPlayerStatus(int playerStatus) {
        this.mPlayerStatus = playerStatus;
    }

    public final void setServiceId(String serviceId) {
        this.mServiceId = serviceId;
    }

    public final void setVersionCode(String versionCode) {
        this.mVersionCode = versionCode;
    }
}
