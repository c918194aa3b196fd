/*
 * Gson model for a category list document: a version number, a threshold, and a list of
 * categories. Each category carries a date range, a first word with an image, and pairs of
 * input-assist and interpretation text. Gson fills the fields through their SerializedName keys,
 * and they are read only through getters. Nothing here checks their values.
 */
package com.ixvano.android.mascot.interactive.category;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CategoryList {
    /**
     * Stays 0 if the JSON has no such key, because Gson leaves missing fields at their defaults.
     */
    @SerializedName("Version")
    private int mVersion;

    @SerializedName("Threshold")
    private double mThreshold;

    /**
     * Null when the key is absent. The getter hands out this same list object, so a caller's
     * changes to it show up here too.
     */
    @SerializedName("CategoryList")
    private ArrayList<CategoryItem> mCategoryItemList;

    public int getVersion() {
        return mVersion;
    }

    public double getThreshold() {
        return mThreshold;
    }

    public ArrayList<CategoryItem> getCategoryItemList() {
        return mCategoryItemList;
    }

    public static class CategoryItem {
        @SerializedName("CategoryId")
        private String mCategoryId;

        /**
         * Both dates are kept as raw strings; nothing here parses them or compares them.
         */
        @SerializedName("StartDate")
        private String mStartDate;

        @SerializedName("EndDate")
        private String mEndDate;

        @SerializedName("WordFirst")
        private String mWordFirst;

        @SerializedName("WordFirstImage")
        private String mWordFirstImage;

        @SerializedName("InputAssistList")
        private ArrayList<InputAssist> mInputAssistList;

        public String getCategoryId() {
            return mCategoryId;
        }

        public String getStartDate() {
            return mStartDate;
        }

        public String getEndDate() {
            return mEndDate;
        }

        public String getWordFirst() {
            return mWordFirst;
        }

        public String getWordFirstImage() {
            return mWordFirstImage;
        }

        public ArrayList<InputAssist> getInputAssistList() {
            return mInputAssistList;
        }
    }

    /**
     * One pair of input-assist text and its interpretation text, listed under a CategoryItem.
     */
    public static class InputAssist {
        @SerializedName("InputAssistText")
        private String mInputAssistText;

        @SerializedName("InputAssistInterpretationText")
        private String mInputAssistInterpretationText;

        public String getInputAssistText() {
            return mInputAssistText;
        }

        public String getInputAssistInterpretationText() {
            return mInputAssistInterpretationText;
        }
    }
}
