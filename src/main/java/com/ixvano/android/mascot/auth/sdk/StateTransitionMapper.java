/*
 * Adapts one RxJava Function to fourteen static state-mapping methods of SequenceStatemachine,
 * chosen by the index fixed at construction. apply casts its argument to SequenceStatemachine, so
 * it must only be applied to that type, or a ClassCastException follows.
 */
package com.ixvano.android.mascot.auth.sdk;

import io.reactivex.rxjava3.functions.Function;

public final class StateTransitionMapper implements Function {
    /**
     * Fixed per instance, so a given mapper always routes to the same method; indexes 0 through 12
     * pick mapState0 through mapState12 directly.
     */
    public final int caseIndex;

    public StateTransitionMapper(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object apply(Object obj) {
        int caseIndex = this.caseIndex;
        SequenceStatemachine _this = (SequenceStatemachine) obj;

        switch (caseIndex) {
            case 0:
                return SequenceStatemachine.mapState0(_this);
            case 1:
                return SequenceStatemachine.mapState1(_this);
            case 2:
                return SequenceStatemachine.mapState2(_this);
            case 3:
                return SequenceStatemachine.mapState3(_this);
            case 4:
                return SequenceStatemachine.mapState4(_this);
            case 5:
                return SequenceStatemachine.mapState5(_this);
            case 6:
                return SequenceStatemachine.mapState6(_this);
            case 7:
                return SequenceStatemachine.mapState7(_this);
            case 8:
                return SequenceStatemachine.mapState8(_this);
            case 9:
                return SequenceStatemachine.mapState9(_this);
            case 10:
                return SequenceStatemachine.mapState10(_this);
            case 11:
                return SequenceStatemachine.mapState11(_this);
            case 12:
                return SequenceStatemachine.mapState12(_this);
            // Any other index, for example 13, 20 or -1, lands here and calls mapState13, so an
            // out-of-range index never fails.
            default:
                return SequenceStatemachine.mapState13(_this);
        }
    }
}
