/*
 * Works out the epoch-millisecond time of the next alarm from an AlarmRepeatData's hour, minute
 * and repeat mode (1 or 2 single or daily, 3 chosen weekdays, 4 weekdays, 5 weekends and holidays,
 * 6 holidays). The two public entry points set mCalendar to the current moment and then pick a
 * day. The private date helpers all read that shared mCalendar, so it must be set before they run.
 * Holiday checks fetch one month's list through HolidayInformation and keep it in
 * mHolidayDataList, which is reused only when a caller passes firstNew as false. The chosen day
 * then gets the alarm hour and minute with seconds set to zero.
 */
package com.ixvano.android.mascot.alarm;

import android.content.Context;

import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

import java.util.Arrays;
import java.util.Calendar;

public class AlarmRepeatCalculate {

    /**
     * Lowest year used for holiday lookups in getNextHolidayDate; earlier current years are raised
     * to it.
     */
    private final static int HOLIDAY_SET_MIN_YEAR  = 2014;
    private final static int WEEK_DAYS_COUNT       = 7;
    private final static int MONTH_JANUARY         = 1;
    private final static int MONTH_DECEMBER        = 12;
    
    /**
     * Returned by both public methods for null input, an unknown repeat mode, or a helper that
     * produced no date.
     */
    public  final static int ERROR_NO_VALUE        = -1;
    
    private final static boolean DEBUG = false;
    private static final String CLASS = "";
    
    /**
     * Only the application context is kept, so holding this object does not keep a shorter-lived
     * context such as an Activity alive; it is passed to HolidayInformation.
     */
    private final Context mContext;
    /**
     * The "now" reference shared by every helper; reassigned on each public call, and moved one
     * day ahead in the early-alarm path.
     */
    private Calendar mCalendar = null;
    
    /**
     * Last month's holiday list fetched, reused only when getMonthDefaultHolidayList is called
     * with firstNew false.
     */
    private HolidayData[] mHolidayDataList = null;

    public AlarmRepeatCalculate(Context context) {
        mContext = context.getApplicationContext();
    }
   
    /**
     * 次のアラーム日時を取得
     */
    public long getNextAlarmDateTime(AlarmRepeatData data) {
         // A NullPointerException anywhere below makes the method return 0 rather than
         // ERROR_NO_VALUE.
         try{
            int alarmTimeHour     = -1;
            int alarmTimeMinute  = -1;
            if (data == null) {
                MascotLog.warning(TimerTextHelper.insert("", 141));
                return ERROR_NO_VALUE;
            }
            
            // clear() before setTimeInMillis leaves the calendar holding exactly the current
            // instant; the helpers called below depend on mCalendar being set here first.
            mCalendar = Calendar.getInstance();
            mCalendar.clear();
            mCalendar.setTimeInMillis(System.currentTimeMillis());
            int nowHour      = mCalendar.get(Calendar.HOUR_OF_DAY);
            int nowMinute    = mCalendar.get(Calendar.MINUTE);
            alarmTimeHour    = data.getAlarmTimeHour();
            alarmTimeMinute  = data.getAlarmTimeMinute();

            // The work is done on a clone, so later shifts and field sets never move mCalendar,
            // which the helpers still read as today.
            Calendar time = (Calendar)mCalendar.clone();

            //設定時間を超えていないか
            boolean isBeforeTime = (nowHour < alarmTimeHour ? true : (nowHour == alarmTimeHour && nowMinute < alarmTimeMinute ? true : false));

            // isBeforeTime is true only when the current minute is strictly earlier than the
            // alarm; for an alarm at 7:45 it is true at 7:44 and false at 7:45.
            int repeat = data.getRepeat();

            switch (repeat) {
                case 1://単発・毎日
                case 2:
                    // Once today's time has passed, the alarm moves to the same clock time
                    // tomorrow; otherwise it stays today.
                    if(!isBeforeTime)time.add(Calendar.DATE, 1);
                    break;

                case 3://指定曜日
                    int[] repeatDayList = data.getRepeatDay();
                    // The array is sorted in place, because binarySearch below needs ascending
                    // order; days are stored as DAY_OF_WEEK minus 1 (0 is Sunday, 6 is Saturday)
                    // and 9 flags holiday exclusion.
                    Arrays.sort(repeatDayList);
                    
                    // 現在時間を過ぎていない
                    if (
                        isBeforeTime
                            // 祝日除外の指定があり今日が祝日の時は除く
                            && (
                                Arrays.binarySearch(
                                    repeatDayList,
                                    9
                                ) < 0
                                    || !this.checkHoliday(mCalendar, true)
                            )
                            // 今日が指定曜日に含まれている時
                            && Arrays.binarySearch(
                                repeatDayList,
                                mCalendar.get(Calendar.DAY_OF_WEEK) - 1
                            ) >= 0
                    ) {
                        // Today still qualifies: time not yet reached, today is a chosen weekday,
                        // and either exclusion is off or today is not a holiday, so time stays
                        // today.
                        break;
                    }
                    
                    // Otherwise the search starts from tomorrow, since getNextDayOfWeek always
                    // advances at least one day.
                    time = getNextDayOfWeekDate(data.getRepeatDay());
                    break;
 
                case 4://平日
                    //現時間を過ぎた or 休日
                    if (
                        isBeforeTime
                            //今日が平日という時
                            && !this.checkHoliday(mCalendar, true)
                            && mCalendar.get(Calendar.DAY_OF_WEEK) != Calendar.SATURDAY
                            && mCalendar.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY
                    ) {
                        // Today is kept only if the time is still ahead and today is neither a
                        // holiday nor Saturday or Sunday.
                        break;
                    }
                    
                    // The next weekday is always at least one day after today.
                    time = getNextWeekdayDate();
                    break;

                case 5://週末・祝日
                    //現時間を過ぎた or 休日以外
                    if (
                        isBeforeTime
                            && (
                                //今日が休日という時
                                this.checkHoliday(mCalendar, true)
                                    || mCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY
                                    || mCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY
                            )
                    ) {
                        // Today is kept when the time is still ahead and today is Saturday, Sunday
                        // or a holiday.
                        break;
                    }
                    
                    // The result may be null only if getHolidayUntilSaturday is reached with a
                    // null lookup path; otherwise it is a date after today.
                    time = getNextWeekendAndHolidayDate();
                    break;

                case 6://祝日
                    //現時間を過ぎた or 祝日ではない
                    if (
                        isBeforeTime
                            && (
                                //今日が休日という時
                                this.checkHoliday(mCalendar, true)
                            )
                    ) {
                        // Today is kept only for a holiday whose alarm time is still ahead.
                        break;
                    }
                    
                    // Null when the holiday lookup returns no list, which the null check below
                    // turns into ERROR_NO_VALUE.
                    time = getNextHolidayDate();
                    break;

                default:
                    return ERROR_NO_VALUE;
            }
            
            if(time == null){
                return ERROR_NO_VALUE;
            }

            // Only hour, minute and second are overwritten; the date chosen above is kept.
            time.set(Calendar.HOUR_OF_DAY, alarmTimeHour);
            time.set(Calendar.MINUTE, alarmTimeMinute);
            time.set(Calendar.SECOND, 0);

            return time.getTimeInMillis();
         }catch(NullPointerException e){
        	 // Reached only through the NullPointerException caught above.
        	 return 0L;
         }
    }

    /**
     * 早期アラーム終了後の次のアラーム日時を取得
     */
    public long getNextAlarmDateTimeAfterEarlyAlarmFinished(AlarmRepeatData alarmRepeatData) {

        // Decides which day counts as "today" by comparing now with the last-updated date, year
        // first and then day of year.
        int alarmTimeHour     = -1;
        int alarmTimeMinute  = -1;
        
        if (alarmRepeatData == null) {
            MascotLog.warning(XorStringDecoder.lastIndexOf(5, ""));
            return ERROR_NO_VALUE;
        }

        mCalendar = Calendar.getInstance();
        mCalendar.clear();
        mCalendar.setTimeInMillis(System.currentTimeMillis());
        int nowHour = mCalendar.get(Calendar.HOUR_OF_DAY);
        int nowMinute = mCalendar.get(Calendar.MINUTE);

        Calendar lastUpdateTime = Calendar.getInstance();
        lastUpdateTime.clear();
        lastUpdateTime.setTimeInMillis(alarmRepeatData.getAlarmLastUpdated());

        // If the update date is later than now (for example updated for tomorrow), today is
        // treated as tomorrow before the skip below, so a daily alarm lands two days ahead.
        if (mCalendar.get(Calendar.YEAR) < lastUpdateTime.get(Calendar.YEAR)) {
            // アラームの更新日付の年が現在より後の場合は、現在日付を1日進める
            mCalendar.add(Calendar.DATE, 1);
        } else if (mCalendar.get(Calendar.YEAR) > lastUpdateTime.get(Calendar.YEAR)) {
            // 現在日付がアラームの更新日付の年より後の場合は通常の計算
            return getNextAlarmDateTime(alarmRepeatData);
        } else {
            // Same year: a later update day also advances one day; an equal day leaves mCalendar
            // on today and falls through.
            if (mCalendar.get(Calendar.DAY_OF_YEAR) < lastUpdateTime.get(Calendar.DAY_OF_YEAR)) {
                // アラームの更新日付が現在日付より後の場合は、現在日付を1日進める
                mCalendar.add(Calendar.DATE, 1);
            } else if (mCalendar.get(Calendar.DAY_OF_YEAR) > lastUpdateTime.get(Calendar.DAY_OF_YEAR)) {
                // When today is past the update day, the early alarm no longer affects the
                // schedule, so the normal calculation is used.
                return getNextAlarmDateTime(alarmRepeatData);
            }
        }

        alarmTimeHour     = alarmRepeatData.getAlarmTimeHour();
        alarmTimeMinute  = alarmRepeatData.getAlarmTimeMinute();

        // Unlike getNextAlarmDateTime, no check is made on today's time; the alarm for the chosen
        // "today" is treated as already used up.
        Calendar time = (Calendar)mCalendar.clone();

        switch (alarmRepeatData.getRepeat()) {
            case 1://単発・毎日
            case 2:
                // Modes 1 and 2 always move to the next day, for example updated today at any hour
                // gives tomorrow at the alarm time.
                time.add(Calendar.DATE, 1);
                break;
            case 3://指定曜日
                // Every helper below starts searching after mCalendar, which may already be one
                // day ahead from the branches above.
                time = getNextDayOfWeekDate(alarmRepeatData.getRepeatDay());
                break;
            case 4://平日
                time = getNextWeekdayDate();
                break;
            case 5://週末・祝日
                time = getNextWeekendAndHolidayDate();
                break;
            case 6://祝日
                time = getNextHolidayDate();
                break;
            default:
                return ERROR_NO_VALUE;
        }
        if(time == null){
            return ERROR_NO_VALUE;
        }


        time.set(Calendar.HOUR_OF_DAY, alarmTimeHour);
        time.set(Calendar.MINUTE, alarmTimeMinute);
        time.set(Calendar.SECOND, 0);

        return time.getTimeInMillis();
    }
    
    /**
     * 次の指定曜日を取得
     */
    private Calendar getNextDayOfWeek(int[] repeatDayList){
        try {
            // Variant without holiday exclusion; a NullPointerException from the search is turned
            // into null.
            return getNextDayOfWeek(repeatDayList, false);
        } catch (NullPointerException e) {
            return null;
        }
    }
    
    /**
     * 次の指定曜日の日付を取得
     */
    private Calendar getNextDayOfWeekDate(int[] repeatDayList){

        /*▼▼▼ 指定曜日の日付を取得 ▼▼▼*/

        if (repeatDayList == null) {

            MascotLog.warning(XorStringDecoder.lastIndexOf(987, ""));

            return null;
        }

        // A null or empty list gives null, which callers report as ERROR_NO_VALUE.
        int size = repeatDayList.length;

        if(size == 0){
            return null;
        }

        Calendar time = null;

        // Checks only the last element, which is the largest and so holds 9 when the array is
        // sorted ascending.
        if (repeatDayList[size - 1] == 9) {//祝日除外の指定あり
            time = getNextDayOfWeek(repeatDayList, true);
        } else {
            time = getNextDayOfWeek(repeatDayList);
        }

        return time;
    }
    
    /**
     * 次の祝日取得
     */
    private Calendar getNextHolidayDate() {
        Calendar time = null;

        /*▼▼▼ 祝日の日付を取得 ▼▼▼*/
        int nowYear  = mCalendar.get(Calendar.YEAR);
        int nowMonth = mCalendar.get(Calendar.MONTH) + 1;
        int nowDate  = mCalendar.get(Calendar.DATE);
            
        // Starts from a clone of today so only the date fields are changed on the result.
        time = (Calendar)mCalendar.clone();
            
        //祝日情報の取得
        HolidayData[] holidayList = null;

        // A current year before HOLIDAY_SET_MIN_YEAR is raised to it for the lookups; the month
        // and date still come from mCalendar.
        if (nowYear < HOLIDAY_SET_MIN_YEAR) {
            nowYear = HOLIDAY_SET_MIN_YEAR;
        }

        // Walks month by month from the current one; the loop ends only when a holiday is found or
        // a month's list comes back null.
        int nextLoopMonth = nowMonth;

        // 未来日の祝日がみつかるまで永久にループする
        boolean nextYearLoop = true;
        while (nextYearLoop) {
                
            // firstNew true means every month is fetched fresh, replacing the cached list.
            holidayList = getMonthDefaultHolidayList(nowYear, nextLoopMonth, true);
                
            if (holidayList == null) {
                time = null;
                break;
            }
                
            int size = holidayList.length;
                
            if(size == 0){
                // 祝日の無い月は次月を調べる
            } else {

                // In the current month only holidays strictly after today count, so a holiday
                // today is skipped.
                if (nowMonth == nextLoopMonth) {//今月中の休み探索
                        
                    boolean getHoliday = false;
                        
                    // Takes the first entry in list order whose day is after today.
                    for(HolidayData holiday1 : holidayList){
                        int day = holiday1.getDay();
                        if(nowDate < day){
                            time.set(Calendar.DATE,day);
                            getHoliday = true;
                            break;
                        }
                    }

                    if (getHoliday) {// 休日が見つかった
                        break;
                    }
                        
                    /*▼▼▼ 今月の休日が見つからなかった場合、次月以降を調べる ▼▼▼*/
                } else {
                    // Any later month uses its first entry, setting year and month from the entry
                    // itself (HolidayData months are 1-based, Calendar months 0-based).
                    HolidayData holiday1 = holidayList[0];
                    time.set(holiday1.getYear(), holiday1.getMonth() - 1, holiday1.getDay());
                    break;
                }
            }

            // December rolls over to January of the next year.
            if (nextLoopMonth == MONTH_DECEMBER) {
                nowYear++;
                nextLoopMonth = MONTH_JANUARY;
            } else {
                nextLoopMonth++;
            }
        }
        /*▲▲▲ 祝日の日付を取得 ▲▲▲*/
        return time;
    }
    
    /**
     * 次の平日取得
     */
    private Calendar getNextWeekdayDate() {

        /*▼▼▼ 平日の日付を取得 ▼▼▼*/
        //平日取得は最大3日くらい進める
        boolean dayLoopFlg = true;
        // Starts from today and always advances at least once, so today is never returned.
        Calendar time = (Calendar)mCalendar.clone();
        // True on the first pass so the first check fetches a fresh list; later passes reuse the
        // cache until the month changes.
        boolean yearCheck = true;
            
        while (dayLoopFlg) {
                
            int nowDayOfWeek = time.get(Calendar.DAY_OF_WEEK);
                
            // Sunday through Thursday step one day, Friday jumps three and Saturday two, so each
            // step lands on Monday to Friday; Friday the 10th gives Monday the 13th.
            if (Calendar.SUNDAY <= nowDayOfWeek && nowDayOfWeek <= Calendar.THURSDAY ) {
                // 日、月、火、水、木 の場合
                
                // 次の日
                time.add(Calendar.DATE, 1);
                    
            } else if (nowDayOfWeek == Calendar.FRIDAY) {
                // 金曜の場合
                    
                //月曜の平日
                time.add(Calendar.DATE, 3);
                    
            } else if (nowDayOfWeek == Calendar.SATURDAY) {
                // 土曜の場合
                    
                //月曜の平日
                time.add(Calendar.DATE, 2);
            }
            
            // Once the date crosses into another month, the cached list no longer matches, so
            // every later check fetches fresh.
            if(mCalendar.get(Calendar.MONTH) != time.get(Calendar.MONTH)){
                yearCheck = true;
            }
            
            // A holiday on the candidate weekday repeats the loop; from Monday a holiday leads to
            // Tuesday.
            dayLoopFlg = checkHoliday(time, yearCheck);
            yearCheck = false;
        }
        /*▲▲▲ 平日の日付を取得 ▲▲▲*/
        return time;
    }
    
    /**
     * 次の休日（休日＆祝日）取得
     */
    private Calendar getNextWeekendAndHolidayDate() {

        /*▼▼▼ 週末、祝日の日付を取得 ▼▼▼*/
        int nowDayOfWeek = mCalendar.get(Calendar.DAY_OF_WEEK);
            
        Calendar time = (Calendar)mCalendar.clone();
        // On Saturday the next weekend day is Sunday; any other day, Sunday included, looks ahead
        // to this week's Saturday or an earlier holiday.
        if (nowDayOfWeek == Calendar.SATURDAY) {
            // 土曜の場合は次の日
            time.add(Calendar.DATE, 1);
                
        } else {
            //土曜日までの休日を取得
            time = getHolidayUntilSaturday();
        }
        /*▲▲▲ 週末、祝日の日付を取得 ▲▲▲*/
        return time;
    }
    
    /**
     * キャッシュされている祝日リストを優先します、無ければ取得
     * 
     * @param year
     * @param month
     * @param firstNew キャッシュを使わずに取得する時はtrue
     * @return 祝日リスト
     */
    private HolidayData[] getMonthDefaultHolidayList(int year, int month, boolean firstNew) {

        // With firstNew false any cached list is returned whatever year and month were asked for.
        if (!firstNew && mHolidayDataList != null) {
            return mHolidayDataList;
        }

        // The fetched list, null included, replaces the cache.
        mHolidayDataList = HolidayInformation.getMonthHolidayList(mContext, year, month);
        return mHolidayDataList;
    }
    
    /**
     * 祝日かどうかを判断
     * 
     * @param time
     * @param firstNew
     * @return 祝日の時はtrue
     */
    private boolean checkHoliday(Calendar time, boolean firstNew) {
        boolean isHoliday = false;
        
        int year  = time.get(Calendar.YEAR);
        int month = time.get(Calendar.MONTH) + 1;
        int date  = time.get(Calendar.DATE);
        
        // Only the day of the month is compared below, so the list must belong to the same month
        // as time.
        HolidayData[] holidayDataList = getMonthDefaultHolidayList(year, month, firstNew);
        
        //祝日情報が無い時はチェックしない
        if(holidayDataList == null || holidayDataList.length == 0){
            return false;
        }
        
        // A match on day number alone makes the date a holiday.
        for (HolidayData holiday : holidayDataList) {
            if(date == holiday.getDay()){
                isHoliday = true;
                break;
            }
        }
        
        return isHoliday;
    }
    
    /**
     * 土曜日までの休日を見つける。
     */
    private Calendar getHolidayUntilSaturday() {
        Calendar time = null;
        
        int nowYear  = mCalendar.get(Calendar.YEAR);
        int nowMonth = mCalendar.get(Calendar.MONTH) + 1;
        int nowDate  = mCalendar.get(Calendar.DATE);
        int nowDayOfWeek  = mCalendar.get(Calendar.DAY_OF_WEEK);
            
        time = (Calendar)mCalendar.clone();
        // Adds 7 minus DAY_OF_WEEK to reach Saturday; from Wednesday (4) it adds 3, from Sunday
        // (1) it adds 6.
        time.add(Calendar.DATE, WEEK_DAYS_COUNT - nowDayOfWeek);
            
        //土曜日の日付
        int saturdayMonth = 0;
        int saturdayDate = 0;
            
        // Saturday's month and day decide whether the search stays in this month or spills into
        // the next.
        saturdayMonth = time.get(Calendar.MONTH) + 1;
        saturdayDate  = time.get(Calendar.DAY_OF_MONTH);
            
        //今月の祝日リストから土曜日までの祝日を検索する
        HolidayData[] holidayDataList = getMonthDefaultHolidayList(nowYear, nowMonth, true);
            
        if (holidayDataList == null) {
            return time;
        }
            
        int size = holidayDataList.length;
        
        // Same month: the first holiday strictly between today and Saturday replaces Saturday; if
        // none, Saturday is returned.
        if (nowMonth == saturdayMonth) {//今月中の休み探索
                
            for(HolidayData holidayData : holidayDataList){
                int day = holidayData.getDay();
                // Both bounds are exclusive, so a holiday today or on Saturday itself does not
                // change the result.
                if(nowDate < day && day < saturdayDate){
                    time.set(Calendar.DATE,day);
                    break;
                }
            }
                
            return time;
        }
            
        /*▼▼▼ 土曜日が来月の場合、今月末までと来月の祝日を調べる ▼▼▼*/
            
        Calendar nextMonthfinalDate = Calendar.getInstance();
            
        // 月の最終日を求めるため、今月の1日から1ヶ月進めて1日戻す
            
        nextMonthfinalDate.clear();
        // 今月の1日を設定する
        nextMonthfinalDate.set(nowYear, nowMonth - 1, 1);
            
        // 1ヶ月後
        nextMonthfinalDate.add(Calendar.MONTH, 1);
            
        // 1日前でそのひの日付取得
        nextMonthfinalDate.add(Calendar.DATE, -1);
            
        // Last day of the current month, got from the first of the month plus one month minus one
        // day; for February 2024 it is 29.
        int finalDate = nextMonthfinalDate.get(Calendar.DAY_OF_MONTH);
            
        int i=0;
        for (; i<size; i++) {
            HolidayData holidayData = holidayDataList[i];

            // Holidays from tomorrow to the month's end come first, since they are earlier than
            // anything in the next month.
            if (nowDate < holidayData.getDay() && holidayData.getDay() <= finalDate) {
                time.set(Calendar.DATE,holidayData.getDay());
                break;
            }
        }
            
        // i equals size only when the loop above found nothing, so only then is the next month
        // searched.
        if (i == size) {
                
        /*▼▼▼ 来月の祝日を取得 ▼▼▼*/
                
            int nextMonhtNowYear = nowYear;
            int nextMonthNowMonth = nowMonth;
                
            if (nextMonthNowMonth == MONTH_DECEMBER) {
                    
                nextMonthNowMonth = MONTH_JANUARY;
                nextMonhtNowYear++;
                    
            } else {
                nextMonthNowMonth++;
            }
                
            //来月の祝日情報を取得する
            HolidayData[] nextMonthholidayDataList = getMonthDefaultHolidayList(nextMonhtNowYear, nextMonthNowMonth, true);
                
            if (nextMonthholidayDataList != null) {
                for(HolidayData holidayData : nextMonthholidayDataList){
                    int getNexthDate = holidayData.getDay();

                    // 月始め
                    final int MONTH_BEGINNING_DATE = 1;

                    // Only next-month holidays before Saturday's day count; with none, Saturday
                    // stays the result.
                    if (MONTH_BEGINNING_DATE <= getNexthDate && getNexthDate < saturdayDate) {
                        time.set(holidayData.getYear(), holidayData.getMonth() - 1, holidayData.getDay());
                        break;
                    }
                }
            }
        }
            
        return time;
    }

    /**
     * 次の曜日を取得
     * 
     * @param repeatDayList
     * @param holidayCheck
     * @return 次の指定曜日の日付
     */
    private Calendar getNextDayOfWeek(int[] repeatDayList, boolean holidayCheck){
        
        Calendar time = null;
        
        // Sorting is needed for binarySearch and also places 9 last, where getNextDayOfWeekDate
        // looks for it.
        java.util.Arrays.sort(repeatDayList);
        
        Calendar nowTime = mCalendar;
        
        int firstTimeDayOfWeek = nowTime.get(Calendar.DAY_OF_WEEK);
        int nextDayOfWeek;
        // The search starts from tomorrow's DAY_OF_WEEK, wrapping Saturday (7) to Sunday (1).
        if (firstTimeDayOfWeek < Calendar.SATURDAY) {
            nextDayOfWeek = firstTimeDayOfWeek + 1;
        } else {
            // 土曜の時は日曜にする
            nextDayOfWeek = Calendar.SUNDAY;
        }
        
        time = (Calendar)mCalendar.clone();
         
        // At most seven tries; if no weekday is listed (only 9), the value wraps back to tomorrow.
        for(int i = 0; i < WEEK_DAYS_COUNT; i++){
            
            int result = java.util.Arrays.binarySearch(repeatDayList, nextDayOfWeek-1);
            
            if (result >= 0) {
               break;
            }
            // 一つ進める
            int tempNextDayOfWeek = nextDayOfWeek + 1;
            if ((WEEK_DAYS_COUNT) < tempNextDayOfWeek) {
                // 土曜の次
                nextDayOfWeek = Calendar.SUNDAY;
            } else {
                nextDayOfWeek = tempNextDayOfWeek;
            }
          }
          
        // Turns the weekday into a day offset; from Friday (6) to Monday (2) the else branch adds
        // 7 - 6 + 2 = 3.
        if(firstTimeDayOfWeek < nextDayOfWeek){
            time.add(Calendar.DATE, nextDayOfWeek-firstTimeDayOfWeek);
        }else{
            time.add(Calendar.DATE, (Calendar.SATURDAY-firstTimeDayOfWeek+nextDayOfWeek));
        }
        
        if (holidayCheck) {

            boolean dayLoopFlg = true;
            
            while (dayLoopFlg) {
            
                // While the landed date is a holiday, steps ahead one day at a time, up to seven,
                // to the next listed weekday and checks again.
                if (this.checkHoliday(time, true)) {
                    // 次の指定曜日へ
                    for(int i = 0; i < WEEK_DAYS_COUNT; i++){
                       
                       // 1日後
                       time.add(Calendar.DATE, 1);

                       int result = java.util.Arrays.binarySearch(repeatDayList, time.get(Calendar.DAY_OF_WEEK)-1);
                       if (result >= 0) {
                          break;
                       }                    
                    }
                } else {
                    dayLoopFlg = false;
                }
            }
        } 
        
        return time;
    }
}
