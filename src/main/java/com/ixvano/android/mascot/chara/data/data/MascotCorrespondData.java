package com.ixvano.android.mascot.chara.data.data;

import com.ixvano.android.mascot.chara.data.parser.data.DataCondition;
import com.ixvano.android.mascot.chara.data.parser.data.DataMascotData;

import java.util.ArrayList;

/**
 * The data part of a character package's setting XML: the mascot image entries and the
 * conditions that the events refer to (the chara-typed form of data.MascotCorrespondData).
 */
public class MascotCorrespondData {
    private final ArrayList<DataMascotData> mMascotDataList = new ArrayList<DataMascotData>();
    private final ArrayList<DataCondition> mDataConditionList = new ArrayList<DataCondition>();

    public final ArrayList<DataMascotData> getMascotDataList() {
        return mMascotDataList;
    }

    public final void addMascotDataList(final DataMascotData mascotData) {
        if (mascotData != null) {
            mMascotDataList.add(mascotData);
        }
    }

    public final ArrayList<DataCondition> getDataConditionList() {
        return mDataConditionList;
    }

    public final void addDataConditionList(final DataCondition condition) {
        if (condition != null) {
            mDataConditionList.add(condition);
        }
    }
}
