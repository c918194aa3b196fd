package com.ixvano.android.mascot.location;

/**
 * The switch map javac makes for LocationAcquirer's switch on LocationConstants.LocationType (the first commit
 * reads it by name): the case number of each type, 1 REGULAR, 2 KEEP_ALIVE, 3 ONESHOT.
 */
final class LocationAcquirer$2 {
    static final int[] $SwitchMap$com$ixvano$android$mascot$location$LocationConstants$LocationType =
            new int[LocationConstants.LocationType.values().length];

    static {
        $SwitchMap$com$ixvano$android$mascot$location$LocationConstants$LocationType[LocationConstants.LocationType.REGULAR.ordinal()] = 1;
        $SwitchMap$com$ixvano$android$mascot$location$LocationConstants$LocationType[LocationConstants.LocationType.KEEP_ALIVE.ordinal()] = 2;
        $SwitchMap$com$ixvano$android$mascot$location$LocationConstants$LocationType[LocationConstants.LocationType.ONESHOT.ordinal()] = 3;
    }

    private LocationAcquirer$2() {
    }
}
