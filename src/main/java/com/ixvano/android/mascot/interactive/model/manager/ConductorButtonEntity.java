/*
 * Button entity variant carrying one integer type, fixed at construction and read back through
 * getType; no setter exists.
 */
package com.ixvano.android.mascot.interactive.model.manager;

public final class ConductorButtonEntity extends ButtonEntity {
    private int mType = 0;

    /**
     * Conductorタイプ
     *
     * @param type
     */
    public ConductorButtonEntity(int type) {
        mType = type;
    }

    /**
     * Get ConductorType
     *
     * @return mType
     */
    public int getType() {
        return mType;
    }
}
