/*
 * Mirrors ShakeEventBaseData field for field, but with the change types: three
 * DefaultEventChangeSlideData maps and three AllEventChangeData entries. All six start null. The
 * setters overwrite them without any null check, so each getter may return null. ShakeEvent
 * gathers these into its change list.
 */
package com.ixvano.android.mascot.chara.data.parser.event;

/** Replacement data of the shake event. */
public class ShakeEventChangeData {
    /**
     * Each map slot holds a single value; setting it again replaces the previous one.
     */
    private DefaultEventChangeSlideData mSlideMap;
    private DefaultEventChangeSlideData mFixMap;
    private DefaultEventChangeSlideData mRandomMap;
    private AllEventChangeData mEvacuating;
    private AllEventChangeData mEvacuated;
    private AllEventChangeData mRemove;

    public final DefaultEventChangeSlideData getSlideMap() {
        return mSlideMap;
    }

    public final void setSlideMap(final DefaultEventChangeSlideData value) {
        mSlideMap = value;
    }

    public final DefaultEventChangeSlideData getFixMap() {
        return mFixMap;
    }

    public final void setFixMap(final DefaultEventChangeSlideData value) {
        mFixMap = value;
    }

    public final DefaultEventChangeSlideData getRandomMap() {
        return mRandomMap;
    }

    public final void setRandomMap(final DefaultEventChangeSlideData value) {
        mRandomMap = value;
    }

    public final AllEventChangeData getEvacuating() {
        return mEvacuating;
    }

    public final void setEvacuating(final AllEventChangeData value) {
        mEvacuating = value;
    }

    public final AllEventChangeData getEvacuated() {
        return mEvacuated;
    }

    public final void setEvacuated(final AllEventChangeData value) {
        mEvacuated = value;
    }

    public final AllEventChangeData getRemove() {
        return mRemove;
    }

    public final void setRemove(final AllEventChangeData value) {
        mRemove = value;
    }
}
