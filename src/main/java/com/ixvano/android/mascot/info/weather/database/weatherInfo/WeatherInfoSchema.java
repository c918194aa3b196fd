/*
 * Names the weatherinfo table and its columns as string constants. By implementing BaseColumns it
 * also inherits the standard _ID and _COUNT column names, so the row id needs no constant here.
 */
package com.ixvano.android.mascot.info.weather.database.weatherInfo;

import android.provider.BaseColumns;

// Schema definition of weatherinfo
public class  WeatherInfoSchema implements BaseColumns {
    public static final String TABLE_NAME = "weatherinfo";
    public static final String DATE = "date";
    public static final String FREEWORD = "freeword";
    public static final String ICON = "icon";
    public static final String RECV_DATE = "recv_date";
    public static final String HIGH_TEMP = "hightemp";
    public static final String MIN_TEMP = "mintemp";
    public static final String CORAIN = "corain";

}
