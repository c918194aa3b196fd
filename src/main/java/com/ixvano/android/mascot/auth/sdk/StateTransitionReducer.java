/*
 * Adapts one RxJava BiFunction to seven static event reducers of SequenceStatemachine, picked by a
 * fixed index. The first argument must be the state machine and the second an EventIntent, or the
 * casts throw ClassCastException.
 */
package com.ixvano.android.mascot.auth.sdk;

import com.ixvano.android.mascot.frameworks.rx.RxStateMachine;

import io.reactivex.rxjava3.functions.BiFunction;

public final class StateTransitionReducer implements BiFunction {
    /**
     * Set once at construction, so each reducer always dispatches to the same method.
     */
    public final int caseIndex;

    public StateTransitionReducer(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        int caseIndex = this.caseIndex;
        SequenceStatemachine _this = (SequenceStatemachine) obj;
        RxStateMachine.EventIntent eventIntent = (RxStateMachine.EventIntent) obj2;

        switch (caseIndex) {
            case 0:
                return SequenceStatemachine.reduceEvent0(_this, eventIntent);
            case 1:
                return SequenceStatemachine.reduceEvent1(_this, eventIntent);
            case 2:
                return SequenceStatemachine.reduceEvent2(_this, eventIntent);
            case 3:
                return SequenceStatemachine.reduceEvent3(_this, eventIntent);
            case 4:
                return SequenceStatemachine.reduceEvent4(_this, eventIntent);
            case 5:
                return SequenceStatemachine.reduceEvent5(_this, eventIntent);
            // Indexes outside 0 to 5, such as 6 or -3, all fall through to reduceEvent6.
            default:
                return SequenceStatemachine.reduceEvent6(_this, eventIntent);
        }
    }
}
