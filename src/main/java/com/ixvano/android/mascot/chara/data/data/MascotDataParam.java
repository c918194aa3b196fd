/*
 * Pairs a MascotDataDbParam record with a flag telling whether that content is being updated. The
 * copy constructor copies the flag and deep-copies the record through MascotDataDbParam's copy
 * constructor, so changes to the copy's record do not reach the source.
 */
package com.ixvano.android.mascot.chara.data.data;

public class MascotDataParam {
    private MascotDataDbParam mDbParam = null;
    private boolean mIsUpdating = false;

    public MascotDataParam() {
    }

    public final MascotDataDbParam getDbParam() {
        return this.mDbParam;
    }

    public final boolean isUpdating() {
        return this.mIsUpdating;
    }

    public final void setDbParam(MascotDataDbParam param) {
        try {
            this.mDbParam = param;
        } catch (MascotDataParamNullPointerException e) {
        }
    }

    public final void setUpdatingFlag(boolean isUpdating) {
        try {
            this.mIsUpdating = isUpdating;
        } catch (MascotDataParamNullPointerException e) {
        }
    }

    /**
     * The source's db param must be non-null, because the MascotDataDbParam copy constructor reads
     * its fields directly, and a null one ends in NullPointerException.
     */
    public MascotDataParam(MascotDataParam param) {
        setUpdatingFlag(param.isUpdating());
        setDbParam(new MascotDataDbParam(param.getDbParam()));
    }
}
