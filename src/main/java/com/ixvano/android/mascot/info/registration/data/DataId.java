/*
 * Holds one data_id string that Gson reads from JSON into the private field, with a getter to read
 * it.
 */
package com.ixvano.android.mascot.info.registration.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DataId {

    @Expose
    @SerializedName("data_id")
    private String mDataId;

    public String getDataId() {
         return  mDataId;
    }
}
