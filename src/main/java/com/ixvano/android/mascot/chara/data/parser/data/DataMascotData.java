/*
 * Pairs a mascot id with its animation data. Both start non-null, an empty id and a fresh
 * DataMascotAnimation, and the setters ignore null, so the getters never return null.
 */
package com.ixvano.android.mascot.chara.data.parser.data;

public class DataMascotData {
    private DataMascotAnimation mAnimation;
    private String mMascotId;

    public final DataMascotAnimation getAnimation() {
        return this.mAnimation;
    }

    public final String getMascotId() {
        return this.mMascotId;
    }

    /**
     * Null is ignored, so the current animation stays.
     */
    public final void setAnimation(DataMascotAnimation animation) {
        if (animation != null) {
            this.mAnimation = animation;
        }
    }

    public final void setMascotId(String mascotId) {
        if (mascotId != null) {
            this.mMascotId = mascotId;
        }
    }

    public DataMascotData() {
        this.mAnimation = new DataMascotAnimation();
        this.mMascotId = "";
    }
}
