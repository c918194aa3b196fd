/*
 * Describes a trusted home whose package name and minimum version code are set at runtime rather
 * than fixed in code.
 */
package com.ixvano.android.mascot.aom.homeinfo;

public class OtherTrustedHomeInfo extends AbsTrustedHomeInfo {
    private String mPackageName = "";
    /**
     * Until it is set, only an installed version code equal to Integer.MAX_VALUE would pass
     * isInstalledAndTrusted.
     */
    private int mMinVersionCode = Integer.MAX_VALUE;

    public OtherTrustedHomeInfo() {
    }

    @Override
    public final String getPackageName() {
        return mPackageName;
    }

    @Override
    public final int getMinimumVersionCodeForTrusted() {
        return mMinVersionCode;
    }

    public final void setPackageName(String packageName) {
        try {
            mPackageName = new String(packageName);
        } catch (OtherInfoFailure e) {
        }
    }

    public final void setMinimumVersionCodeForTrusted(int minVersionCode) {
        try {
            mMinVersionCode = minVersionCode;
        } catch (OtherInfoFailure e) {
        }
    }
}
