package com.ixvano.android.mascot.alarm;

import android.content.Context;

import com.ixvano.android.mascot.remoteconfig.RemoteConfigManager;
import com.ixvano.android.mascot.remoteconfig.RemoteConfigUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * The holidays for the alarms that skip or follow holidays. They come from the holiday data file that the
 * remote configuration names and keeps (a JSON array of {year, month, day, holiday_name_ja, holiday_name_en});
 * without that file there are no holidays.
 */
public final class HolidayInformation {

    private HolidayInformation() {
    }

    /**
     * @param month 1 to 12
     * @return the holidays of the month (empty when none are known).
     */
    public static HolidayData[] getMonthHolidayList(Context context, int year, int month) {
        int version = RemoteConfigManager.getInstance(context).getHolidayDataVersion();
        File file = RemoteConfigUtils.getHolidayDataFile(context, version);
        List<HolidayData> result = new ArrayList<>();
        if (!file.exists()) {
            return new HolidayData[0];
        }
        try {
            JSONArray array = new JSONArray(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                if (item.optInt("year") == year && item.optInt("month") == month) {
                    result.add(new HolidayData(year, month, item.optInt("day"),
                            item.optString("holiday_name_ja"), item.optString("holiday_name_en")));
                }
            }
        } catch (IOException | JSONException e) {
            return new HolidayData[0];
        }
        return result.toArray(new HolidayData[0]);
    }
}
