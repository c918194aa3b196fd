/*
 * Immutable search term made of a whole inscription and reading, plus inscription and reading for
 * the last and first name. All six values come from the public constructor and have no setters.
 * Two checks report whether either part of the last or first name holds text. Null and empty
 * strings count the same in those checks.
 */
package com.ixvano.android.mascot.interactive.model.interpretation;

import android.text.TextUtils;

/**
 * Values may be null; the constructor stores whatever it receives.
 */
public final class SearchKeyword {
    private String inscription;
    private String mFirstNameInscription;
    private String mFirstNameReading;
    private String mLastNameInscription;
    private String mLastNameReading;
    private String reading;

    /**
     * Private, so the six-argument constructor is the only way to build an instance.
     */
    private SearchKeyword() {
    }

    public String getFirstNameInscription() {
        return mFirstNameInscription;
    }

    public String getFirstNameReading() {
        return mFirstNameReading;
    }

    public String getInscription() {
        return inscription;
    }

    public String getLastNameInscription() {
        return mLastNameInscription;
    }

    public String getLastNameReading() {
        return mLastNameReading;
    }

    public String getReading() {
        return reading;
    }

    /**
     * True when at least one of first-name inscription or reading is non-empty; TextUtils.isEmpty
     * treats null and "" alike, so (null, "") gives false and ("", "a") gives true.
     */
    public boolean isFirstNameSet() {
        try {
            if (TextUtils.isEmpty(mFirstNameInscription) && TextUtils.isEmpty(mFirstNameReading)) {
                return false;
            } else {
                return true;
            }
        } catch (SearchKeywordException ignored) {
        }
        // Reached only when the check throws SearchKeywordException; the result then falls back to
        // false.
        return false;
    }

    /**
     * Same rule as isFirstNameSet for the last-name pair; for example (null, null) gives false and
     * ("x", null) gives true.
     */
    public boolean isLastNameSet() {
        if (TextUtils.isEmpty(mLastNameInscription) && TextUtils.isEmpty(mLastNameReading)) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * コンストラクタ
     *
     * @param inscription        刻字
     * @param reading            読み
     * @param lastNameInscription 姓刻字
     * @param lastNameReading     姓読み
     * @param firstNameInscription 名刻字
     * @param firstNameReading     名読み
     */
    public SearchKeyword(final String inscription, final String reading,
                         final String lastNameInscription, final String lastNameReading,
                         final String firstNameInscription, final String firstNameReading) {
        // Chains to the private no-argument constructor before any field is assigned.
        this();
        this.inscription = inscription;
        this.reading = reading;
        this.mLastNameInscription = lastNameInscription;
        this.mLastNameReading = lastNameReading;
        this.mFirstNameInscription = firstNameInscription;
        this.mFirstNameReading = firstNameReading;
    }
}
