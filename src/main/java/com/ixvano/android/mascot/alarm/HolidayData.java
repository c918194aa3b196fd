package com.ixvano.android.mascot.alarm;

import java.util.Locale;

/**
 * 祝日データクラス
 */
public class HolidayData {
    /**
     * 日
     */
    private final int mDay;

    /**
     * 月
     */
    private final int mMonth;

    /**
     * 年
     */
    private final int mYear;

    /**
     * 祝日名（英語）
     */
    private final String mHolidayNameEn;

    /**
     * 祝日名（日本語）
     */
    private final String mHolidayNameJa;

    /**
     * コンストラクタ
     * 祝日情報新規作成
     *
     * @param year           年
     * @param month          月
     * @param day            日
     * @param holiday_name_ja 祝日名（日本語）
     * @param holiday_name_en 祝日名（英語）
     */
    public HolidayData(int year, int month, int day, String holiday_name_ja ,String holiday_name_en){
        mYear = year;
        mMonth = month;
        mDay = day;
        mHolidayNameJa = holiday_name_ja;
        mHolidayNameEn = holiday_name_en;
    }

    /**
     * 日を取得
     *
     * @return 日
     */
    public int getDay(){
        return mDay;
    }

    /**
     * 祝日名を取得
     *
     * @return 祝日名
     */
    public String getHolidayName(){
        try{
            Locale locale = Locale.getDefault();
            if( locale.equals(Locale.JAPAN) ){
                return mHolidayNameJa;
            }else{
                return mHolidayNameEn;
            }
        }catch(HolidayDataOutOfBoundsException e){
            return null;
        }
    }

    /**
     * 月を取得
     *
     * @return 月
     */
    public int getMonth(){
        return mMonth;
    }

    /**
     * 年を取得
     *
     * @return 年
     */
    public int getYear(){
        return mYear;
    }
}
