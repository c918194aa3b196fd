/*
 * Gson model for a JSON object holding a ViewCalloutsIcon array. Each element maps to a
 * ViewCalloutsIconList with an image URL, an ordering position, and start and end schedules kept
 * as raw strings.
 */
package com.ixvano.android.mascot.remoteconfig;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ViewCalloutsIconInformation {

    /**
     * Stays null when the JSON has no ViewCalloutsIcon key, so callers check before iterating.
     */
    @SerializedName("ViewCalloutsIcon")
    private List<ViewCalloutsIconList> mViewCalloutsIconList;

    public List<ViewCalloutsIconList> getViewCalloutsIconList() {
        return mViewCalloutsIconList;
    }

    /**
     * 吹き出しアイコンのJsonリストクラス
     */
    public class ViewCalloutsIconList {
        @SerializedName("EndSchedule")
        private String mEndSchedule;
        @SerializedName("ImageURL")
        private String mImageUrl;
        /**
         * Defaults to 0 when Position is missing, so an absent position and an explicit 0 look the
         * same.
         */
        @SerializedName("Position")
        private int mPosition;
        /**
         * Both schedule values are returned as unparsed strings; any date handling happens in the
         * caller.
         */
        @SerializedName("StartSchedule")
        private String mStartSchedule;

        /**
         * 吹き出しアイコン表示終了日時取得
         * @return mEndSchedule 吹き出しアイコン表示終了日時
         */
        public String getEndSchedule() {
            return mEndSchedule;
        }

        /**
         * 吹き出しアイコン画像URL取得
         * @return mImageUrl 吹き出しアイコン画像URL
         */
        public String getImageUrl() {
            return mImageUrl;
        }

        /**
         * 吹き出しアイコン並び順Index取得
         * @return mPosition 吹き出しアイコン並び順Index
         */
        public int getPosition() {
            return mPosition;
        }

        /**
         * 吹き出しアイコン表示開始日時取得
         * @return mStartSchedule 吹き出しアイコン表示開始日時
         */
        public String getStartSchedule() {
            return mStartSchedule;
        }

    }

}
