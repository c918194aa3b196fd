/*
 * Carries a package search order with a package name, a version code and an input kind, all tagged
 * with order kind 18 through the superclass constructor.
 */
package com.ixvano.android.mascot.interactive.model.interpretation;

/**
 * OrderParameterPackageSearch
 *
 */
public final class OrderParameterPackageSearch extends OrderParameter {

    private int mInputKind;

    private String mPackageName;

    private String mVersionCode;

    /**
     * The no-argument form leaves the name and version code null and the input kind 0, so readers
     * of the getters must handle null strings.
     */
    public OrderParameterPackageSearch() {
        super(18);
        mPackageName = null;
        mVersionCode = null;
        mInputKind = 0;
    }

    public int getInputKind() {
        return mInputKind;
    }

    public String getPackageName() {
        return mPackageName;
    }

    public String getVersionCode() {
        return mVersionCode;
    }

    public OrderParameterPackageSearch(String packageName, String versionCode, int inputKind) {
        super(18);
        mPackageName = packageName;
        mVersionCode = versionCode;
        mInputKind = inputKind;
    }
}
