/*
 * Holds the reply to the customize-list request as Gson maps it. The reply is a response code plus
 * a list of content groups. Each group names its contents and carries the widgets it offers, and
 * each widget has an id, a sample image URL and a URL for tapping that sample. Fields are private
 * and have no setters, so their values come only from deserialization and callers read them
 * through getters.
 */
package com.ixvano.android.mascot.home.widget;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * APP0036のレスポンス情報
 * Class : App036Response.
 */
public class App036Response {

    /**
     * Request path paired with this response type; the class itself does not read it.
     */
    public static final String WIDGET_CUSTOMIZE_LIST = "/widget/customizeList";
    /**
     * Success value for mResponseCode; a reply missing the responseCode key leaves the int field
     * at its default 0, which also matches this value.
     */
    public static final int RESPONSE_CODE_OK = 0;

    @SerializedName("responseCode")
    private int mResponseCode;

    @SerializedName("customizeList")
    private ArrayList<CustomizeList> mCustomizeList;

    public ArrayList<CustomizeList> getCustomizeList() {
        // Null when the reply has no customizeList key, since Gson leaves absent fields unset.
        return this.mCustomizeList;
    }

    public int getResponseCode() {
        return this.mResponseCode;
    }

    static public class CustomizeList {
        @SerializedName("contentsName")
        private String mContentsName;

        @SerializedName("widgetList")
        private ArrayList<WidgetList> mWidgetList;

        public String getContentsName() {
            return this.mContentsName;
        }

        public ArrayList<WidgetList> getWidgetList() {
            return this.mWidgetList;
        }

        static public class WidgetList {
            /**
             * One selectable widget; all three values are kept as the strings sent, with no check
             * that the URLs are well formed.
             */
            @SerializedName("sampleImageUrl")
            private String mSampleImageUrl;

            @SerializedName("widgetId")
            private String mWidgetId;

            @SerializedName("sampleImageTapUrl")
            private String mSampleImageTapUrl;

            public String getSampleImageTapUrl() {
                return this.mSampleImageTapUrl;
            }

            public String getSampleImageUrl() {
                return this.mSampleImageUrl;
            }

            public String getWidgetId() {
                return this.mWidgetId;
            }
        }
    }
}
