package com.ixvano.android.mascot.recommendlearninglog.data;

import com.google.gson.annotations.SerializedName;

/**
 * Parts shared by the recommendation-learning logs (gson DTOs).
 */
public final class RecommendLearningLogCommonData {

    private RecommendLearningLogCommonData() {
    }

    /** An item of a log named by its main id only. */
    public static class LogMainObject {
        @SerializedName("mainId")
        private String mMainId;

        public String getMainId() {
            return mMainId;
        }

        public void setMainId(String mainId) {
            mMainId = mainId;
        }
    }

    /** An item of a log named by its main id and its sub id. */
    public static class LogMainSubObject extends LogMainObject {
        @SerializedName("subId")
        private String mSubId;

        public String getSubId() {
            return mSubId;
        }

        public void setSubId(String subId) {
            mSubId = subId;
        }
    }
}
