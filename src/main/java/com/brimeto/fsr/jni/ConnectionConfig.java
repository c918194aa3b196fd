/*
 * Wraps a native record through a long handle and exposes its port number, connect limit,
 * encryption mode, backend string and dummy int. Each getter and setter passes the handle to
 * FSMIJNI. The no-argument constructor allocates a record that this object owns, while the
 * two-argument constructor adopts an existing handle. release frees an owned record at most once
 * and zeroes the handle, and finalize calls release when the object is collected.
 */
package com.brimeto.fsr.jni;

public class ConnectionConfig {
    /**
     * True only while this object must free the native record; release clears it before deleting,
     * so the record is deleted at most once.
     */
    protected boolean owned;
    private long handle;

    public ConnectionConfig() {
        this(FSMIJNI.new_TFSR_DtypeInfo(), true);
    }

    /**
     * Returns the raw handle for use in native calls, or 0 when given null.
     */
    public static long pointerOf(ConnectionConfig c) {
        return c == null ? 0L : c.handle;
    }

    public String getBackend() {
        return FSMIJNI.TFSR_DtypeInfo_backend_get(this.handle, this);
    }

    public ConnectionConfig(long handle, boolean owned) {
        this.owned = owned;
        this.handle = handle;
    }

    /**
     * Synchronized so that a manual call and finalize cannot both see owned as true. After the
     * first call the handle is 0, so later calls do nothing. An unowned handle is only cleared and
     * is never deleted.
     */
    public synchronized void release() {
        long handle = this.handle;
        if (handle != 0) {
            if (this.owned) {
                this.owned = false;
                FSMIJNI.delete_TFSR_DtypeInfo(handle);
            }
            this.handle = 0L;
        }
    }

    public void setDummy(int value) {
        FSMIJNI.TFSR_DtypeInfo_dummy_set(this.handle, this, value);
    }

    public void setPortNo(int value) {
        FSMIJNI.TFSR_DtypeInfo_portNo_set(this.handle, this, value);
    }

    public void setConnectLimit(long value) {
        FSMIJNI.TFSR_DtypeInfo_connectLimit_set(this.handle, this, value);
    }

    /**
     * value must not be null, because calling getValue on it would throw NullPointerException.
     */
    public void setEncrypt(ModeKind value) {
        FSMIJNI.TFSR_DtypeInfo_encrypt_set(this.handle, this, value.getValue());
    }

    public void setBackend(String value) {
        FSMIJNI.TFSR_DtypeInfo_backend_set(this.handle, this, value);
    }

    public int getPortNo() {
        return FSMIJNI.TFSR_DtypeInfo_portNo_get(this.handle, this);
    }

    public int getDummy() {
        return FSMIJNI.TFSR_DtypeInfo_dummy_get(this.handle, this);
    }

    public long getConnectLimit() {
        return FSMIJNI.TFSR_DtypeInfo_connectLimit_get(this.handle, this);
    }

    public ModeKind getEncrypt() {
        return ModeKind.fromValue(FSMIJNI.TFSR_DtypeInfo_encrypt_get(this.handle, this));
    }

    public void finalize() {
        release();
    }
}
