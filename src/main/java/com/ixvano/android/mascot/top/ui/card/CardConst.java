package com.ixvano.android.mascot.top.ui.card;

/** Constants of the card screens. */
public final class CardConst {

    private CardConst() {
    }

    /** What the recommended-app card shows. */
    public enum RecommendAppDisplayType {
        /** the recommended apps are shown */
        NORMAL,
        /** the user has not agreed to app-usage access */
        DISAGREE,
        /** no app to recommend: the card is not shown */
        NONE,
        /** the recommendation could not be got */
        ERROR
    }
}
