/*
 * Wraps a native record holding config and version strings through a long handle, and its getters
 * and setters pass that handle to FSMIJNI. An object built with no arguments owns its record,
 * which release frees once before zeroing the handle. finalize calls release when the object is
 * collected.
 */
package com.brimeto.fsr.jni;

public class FrontEndInfo {
    protected boolean owned;
    private long handle;

    public FrontEndInfo() {
        this(FSMIJNI.new_TFSR_FSFEInfo(), true);
    }

    public static long pointerOf(FrontEndInfo info) {
        return (info == null ? 0L : info.handle);
    }

    public String getVersion() {
        return FSMIJNI.TFSR_FSFEInfo_version_get(this.handle, this);
    }

    /**
     * Adopts an existing handle; owned decides whether release will delete it.
     */
    public FrontEndInfo(long handle, boolean owned) {
        this.owned = owned;
        this.handle = handle;
    }

    public synchronized void release() {
        long handle = this.handle;
        if (handle != 0) {
            if (this.owned) {
                this.owned = false;
                FSMIJNI.delete_TFSR_FSFEInfo(handle);
            }
            this.handle = 0L;
        }
    }

    public void setConfig(String value) {
        FSMIJNI.TFSR_FSFEInfo_config_set(this.handle, this, value);
    }

    public void setVersion(String value) {
        FSMIJNI.TFSR_FSFEInfo_version_set(this.handle, this, value);
    }

    public String getConfig() {
        return FSMIJNI.TFSR_FSFEInfo_config_get(this.handle, this);
    }

    public void finalize() {
        release();
    }
}
