/*
 * Holds six references for one shake entry: three DefaultEventBaseSlideData maps (slide, fix and
 * random) and three AllEventBaseData entries (evacuating, evacuated and remove). Every field
 * starts null. Each setter stores whatever it is given, null included, so a caller of any getter
 * must allow for null. ShakeEvent keeps a list of these as its basic data.
 */
package com.ixvano.android.mascot.chara.data.parser.event;

/** Basic data of the shake event: the slide, fix and random maps and the evacuate/remove entries. */
public class ShakeEventBaseData {
    /**
     * There is no add method here; each slot holds at most one value, and a second set call
     * replaces the first.
     */
    private DefaultEventBaseSlideData mSlideMap;
    private DefaultEventBaseSlideData mFixMap;
    private DefaultEventBaseSlideData mRandomMap;
    private AllEventBaseData mEvacuating;
    private AllEventBaseData mEvacuated;
    private AllEventBaseData mRemove;

    public final DefaultEventBaseSlideData getSlideMap() {
        return mSlideMap;
    }

    public final void setSlideMap(final DefaultEventBaseSlideData value) {
        mSlideMap = value;
    }

    public final DefaultEventBaseSlideData getFixMap() {
        return mFixMap;
    }

    public final void setFixMap(final DefaultEventBaseSlideData value) {
        mFixMap = value;
    }

    public final DefaultEventBaseSlideData getRandomMap() {
        return mRandomMap;
    }

    public final void setRandomMap(final DefaultEventBaseSlideData value) {
        mRandomMap = value;
    }

    public final AllEventBaseData getEvacuating() {
        return mEvacuating;
    }

    public final void setEvacuating(final AllEventBaseData value) {
        mEvacuating = value;
    }

    public final AllEventBaseData getEvacuated() {
        return mEvacuated;
    }

    public final void setEvacuated(final AllEventBaseData value) {
        mEvacuated = value;
    }

    public final AllEventBaseData getRemove() {
        return mRemove;
    }

    public final void setRemove(final AllEventBaseData value) {
        mRemove = value;
    }
}
