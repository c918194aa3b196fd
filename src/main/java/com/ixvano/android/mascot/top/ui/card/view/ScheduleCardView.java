/*
 * Renders a top-page card that lists schedule memo entries for one card ID. applyInfo takes the
 * load-time date and the entry list from a CardInfo, then inflates the card body. It shows at most
 * five rows plus an overflow count, and fills the date, weekday and header title. Rows come from a
 * fixed five-slot array that addScheduleContentsPartsView walks until the first empty slot; the
 * first row may record mNextScheduleDate, which setScheduleDateAndWeekDay reads afterwards, so
 * rows must be built before the date header. The card ID chooses whether the time column, date
 * header and click target refer to mToday, the day after it or the first entry's date.
 */
package com.ixvano.android.mascot.top.ui.card.view;

import android.content.Context;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.externals.schedulememo.manager.ScheduleEntity;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.top.ui.card.CardInfo;
import com.ixvano.android.mascot.top.util.ContentsUtils;
import com.ixvano.android.mascot.utils.view.ViewUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * TOPページのカードに表示する、スケジュールメモのカードを表示するビュー
 */
public class ScheduleCardView extends CarouselBaseCardView {
    private static final String CLASS = "";
    private static final boolean DEBUG = false;

    /** スケジュールの表示上限数 */
    private static final int SHOW_SCHEDULE_COUNT_MAX = 5;

    /** スケジュールメモのデータリスト */
    private List<ScheduleEntity> mScheduleMemoDataList;

    /** 本日の日付(カードの初期化時に設定される) */
    private Calendar mToday;

    /** 次のスケジュールの日付(カードの初期化時に設定される) */
    private Calendar mNextScheduleDate = null;

    /**
     * コンストラクタ
     * @param context コンテキスト
     * @param infoList カード情報のリスト
     */
    public ScheduleCardView(@NonNull Context context, @NonNull List<CardInfo> infoList) {
        super(context);
        XorStringDecoder.decode(4, "");
    }

    /**
     * 取得した本日のスケジュールメモのデータを画面上に表示する
     * @param layoutContainer スケジュール情報を表示するViewGroup
     * @param scheduleMemoDataList 表示するスケジュール情報のデータリスト
     */
    private void addScheduleContentsPartsView(@NonNull ViewGroup layoutContainer,
                                              @NonNull ScheduleEntity[] scheduleMemoDataList, @NonNull String cardId) {
        XorStringDecoder.decode(2703, "");

        // Rows are inflated without a parent and added to layoutContainer one at a time in array
        // order, so the screen order matches the list order from CardInfo.
        LayoutInflater inflater = LayoutInflater.from(getBaseContext());
        // index counts the rows actually added; because the loop stops at the first null slot it
        // always equals i, so only the entry in slot zero is treated as the first row.
        int index = 0;
        int size = scheduleMemoDataList.length;
        for (int i = 0; i < size; i++) {
            ScheduleEntity scheduleData = scheduleMemoDataList[i];
            // sortShowScheduleInfo leaves unused slots null, so the first null marks the end; for
            // example three entries arrive as [a, b, c, null, null] and produce three rows.
            if (scheduleData == null) {
                break;
            }
            View view = inflater.inflate(R.layout.ui_card_parts_j_schedule_contents_parts, null, false);

            if (index == 0) {
                // Only the first row has its padding cleared; later rows keep the padding from the
                // row layout.
                view.setPadding(0, 0, 0, 0);
                //先頭スケジュールからスケジュール予定日時保持
                String toDayStr = XorStringDecoder.decode(101, "");
                // Only for the card ID equal to this decoded value is the first entry's start date
                // stored, and setScheduleDateAndWeekDay must run after this loop to see it.
                if (cardId.equals(toDayStr)) {
                    setNextScheduleDate(scheduleData);
                }
            }
            //予定時刻
            TextView textView = view.findViewById(R.id.schedule_plan_time_text);
            setPlanTimeText(scheduleData, cardId, textView);

            //予定名称
            textView = view.findViewById(R.id.schedule_plan_text);
            String text = scheduleData.getInvokeDescription();
            // Data type 3 wraps the description in the birthday-prefix resource and never falls
            // back to the no-title text, even when the description is empty; other types use
            // card_schedule_not_title_setting when the description is null or empty.
            if (scheduleData.getDataType() == 3) {
                text = getBaseContext().getString(R.string.card_schedule_birthday_prefix, text);
                textView.setText(text);
            } else {
                if (text == null || text.equals("")) {
                    text = getBaseContext().getString(R.string.card_schedule_not_title_setting);
                    textView.setText(text);
                } else {
                    textView.setText(text);
                }
            }

            //場所
            textView = view.findViewById(R.id.schedule_plan_location_text);
            String locationText = scheduleData.getLocation();
            // A null or empty location sets the location view to GONE, so it takes no space in the
            // row.
            if (locationText == null || locationText.equals("")) {
                textView.setVisibility(View.GONE);
            } else {
                textView.setVisibility(View.VISIBLE);
                textView.setText(scheduleData.getLocation());
            }

            index++;
            layoutContainer.addView(view);
        }
    }

    /**
     * Formats only the day of the month into card_today_scheduled_date; for example a Calendar on
     * the 7th passes 7, whatever its month or year.
     */
    private String getTodayString(@NonNull Calendar calendar) {
        TimerTextHelper.decode("", 125);
        int date = calendar.get(Calendar.DATE);
        return getBaseContext().getString(R.string.card_today_scheduled_date, date);
    }

    /** 次のスケジュールの日付を設定 */
    private void setNextScheduleDate(@NonNull ScheduleEntity scheduleData) {
        XorStringDecoder.decode(3355, "");
        // toCalendar returns null for an unparsable start string, and then mNextScheduleDate
        // becomes null, so the header keeps its date and weekday texts unchanged.
        Calendar calSchedule = toCalendar(scheduleData.getDtstartStr());
        if (calSchedule == null || mToday == null){
            mNextScheduleDate = calSchedule;
            return;
        }
        // Dates are compared field by field on year, month and day of month, ignoring the time; on
        // a match mNextScheduleDate is set to the mToday object itself, not the parsed Calendar,
        // so it shares mToday's time.
        if (mToday.get(Calendar.YEAR) == calSchedule.get(Calendar.YEAR) &&
                mToday.get(Calendar.MONTH) == calSchedule.get(Calendar.MONTH) &&
                mToday.get(Calendar.DATE) == calSchedule.get(Calendar.DATE)) {
            mNextScheduleDate = mToday;
        } else {
            mNextScheduleDate = calSchedule;
        }
    }

    /**
     * [予定時刻]　予定の開始時間取得処理
     */
    private void setPlanTimeText(@NonNull ScheduleEntity scheduleEntity,
                                 @NonNull String cardId,@NonNull TextView textView) {
        TimerTextHelper.decode("", -45);
        // Center gravity is applied only where the all-day text is shown; a real start time keeps
        // whatever gravity the row layout gives the view.
        int layoutGravity = Gravity.CENTER;
        // All-day entries and data type 3 both show the all-day text, whatever their start time or
        // the card ID.
        if (scheduleEntity.isAllDay()) {
            textView.setText(R.string.card_schedule_all_day_time_display);
            textView.setGravity(layoutGravity);
        } else if (scheduleEntity.getDataType() == 3) {
            textView.setText(R.string.card_schedule_all_day_time_display);
            textView.setGravity(layoutGravity);
        } else {
            String datetime = ContentsUtils.changeFormatForShowDate(scheduleEntity.getDtstartStr());
            // A null result from changeFormatForShowDate is also shown as all-day, before the card
            // ID is consulted.
            if (datetime == null) {
                textView.setText(R.string.card_schedule_all_day_time_display);
                textView.setGravity(layoutGravity);
            } else {
                Calendar calSchedule = toCalendar(scheduleEntity.getDtstartStr());
                // カードIDごとの表示
                if (cardId.equals(TimerTextHelper.decode("", 171))
                        || cardId.equals(TimerTextHelper.decode("", 17))) {
                    // For these two card IDs the time appears only when the start falls on
                    // mToday's calendar date; an unparsable start or a null mToday shows the
                    // all-day text instead.
                    if (calSchedule == null || mToday == null ||
                            mToday.get(Calendar.YEAR) != calSchedule.get(Calendar.YEAR) ||
                            mToday.get(Calendar.MONTH) != calSchedule.get(Calendar.MONTH) ||
                            mToday.get(Calendar.DATE) != calSchedule.get(Calendar.DATE)) {
                        textView.setText(R.string.card_schedule_all_day_time_display);
                        textView.setGravity(layoutGravity);
                    } else {
                        textView.setText(datetime);
                    }
                } else if (cardId.equals(TimerTextHelper.decode("", 4))) {
                    // This card ID shows the formatted time for any start date.
                    textView.setText(datetime);
                } else if (cardId.equals(TimerTextHelper.decode("", 2695))) {
                    // The clone keeps mToday unchanged, and Calendar.add rolls over months and
                    // years; for example 31 December becomes 1 January of the next year. The time
                    // appears only when the start falls on that next day.
                    Calendar calTomorrow = (Calendar) mToday.clone();
                    calTomorrow.add(Calendar.DATE, 1);
                    if (calSchedule == null ||
                            calTomorrow.get(Calendar.YEAR) != calSchedule.get(Calendar.YEAR) ||
                            calTomorrow.get(Calendar.MONTH) != calSchedule.get(Calendar.MONTH) ||
                            calTomorrow.get(Calendar.DATE) != calSchedule.get(Calendar.DATE)) {
                        textView.setText(R.string.card_schedule_all_day_time_display);
                        textView.setGravity(layoutGravity);
                    } else {
                        textView.setText(datetime);
                    }
                } else {
                    // Any other card ID gets the all-day text.
                    textView.setText(R.string.card_schedule_all_day_time_display);
                    textView.setGravity(layoutGravity);
                }
            }
        }
        // Every branch falls through to this size adjustment, which receives the text just set and
        // card_text_size_18dp.
        ViewUtils.changeTextSizeByTextCutOffDevice(getBaseContext(), textView, R.dimen.card_text_size_18dp);
    }

    /**
     * 予定の日付・曜日を表示する処理
     *
     * @param cardView スケジュールカードのView
     * @param cardId   カードID
     */
    private void setScheduleDateAndWeekDay(View cardView, @NonNull String cardId) {
        TimerTextHelper.decode("", -47);
        // A null card view, or a layout without the date or weekday views, ends the method before
        // the header title is touched.
        if (cardView == null) {
            return;
        }
        TextView textDate = cardView.findViewById(R.id.schedule_date);
        TextView textWeek = cardView.findViewById(R.id.schedule_weekday);

        // The title is looked up on the card itself rather than on cardView.
        TextView titleView = findViewById(R.id.card_header_title);
        if (textDate == null || textWeek == null) {
            return;
        }

        // カードIDごとの表示
        if (cardId.equals(TimerTextHelper.decode("", 22))
                || cardId.equals(TimerTextHelper.decode("", 1173))) {
            // This branch shows mToday's day of the month and weekday.
            textDate.setText(getTodayString(mToday));
            textWeek.setText(getWeekdayStringId(mToday));
            titleView.setText(getBaseContext().getString(R.string.card_today_scheduled_title));
        } else if (cardId.equals(TimerTextHelper.decode("", 2907))) {
            // mNextScheduleDate is null unless the first row stored a parsed start date; in that
            // case only the title is changed.
            if (mNextScheduleDate != null) {
                textDate.setText(getTodayString(mNextScheduleDate));
                textWeek.setText(getWeekdayStringId(mNextScheduleDate));
            }
            titleView.setText(getBaseContext().getString(R.string.card_next_scheduled_title));
        } else if (cardId.equals(TimerTextHelper.decode("", 5))) {
            // A clone moved one day past mToday, so mToday itself is not shifted.
            Calendar tomorrow = (Calendar) mToday.clone();
            tomorrow.add(Calendar.DATE, 1);
            textDate.setText(getTodayString(tomorrow));
            textWeek.setText(getWeekdayStringId(tomorrow));
            titleView.setText(getBaseContext().getString(R.string.card_tomorrow_scheduled_title));
        }
    }

    /**
     * スケジュールメモのデータリストを表示上限数までに絞る
     *
     * @return 表示上限までのスケジュールメモのデータリスト
     */
    @NonNull
    private ScheduleEntity[] sortShowScheduleInfo() {
        XorStringDecoder.decode(4, "");

        // No reordering happens here: the first five entries are copied in list order into
        // SHOW_SCHEDULE_COUNT_MAX slots and the rest stay null. For example eight entries give the
        // first five, two entries give two filled slots and three nulls, and a null list gives
        // five nulls.
        ScheduleEntity[] scheduleMemoDataList = new ScheduleEntity[SHOW_SCHEDULE_COUNT_MAX];
        if (mScheduleMemoDataList == null) {
            return scheduleMemoDataList;
        }

        for (int i = 0; i < mScheduleMemoDataList.size(); i++) {
            if (SHOW_SCHEDULE_COUNT_MAX <= i) {
                // 上限件数まで取り出しておく。
                break;
            }
            scheduleMemoDataList[i] = mScheduleMemoDataList.get(i);
        }
        return scheduleMemoDataList;
    }

    /**
     * 日付文字列からCalendarに変換する。
     *
     * @param dateString 日付文字列
     * @return Calendar 変換した Calendar 。変換できなかった場合は null が返る。
     */
    @Nullable
    private Calendar toCalendar(String dateString) {
        XorStringDecoder.decode(-32, "");

        // A new formatter is built on each call with Locale.JAPAN; the parsed Date replaces the
        // time of a fresh Calendar.getInstance(), so the result uses the default time zone.
        DateFormat format = new SimpleDateFormat(XorStringDecoder.decode(58, ""), Locale.JAPAN);
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(format.parse(dateString));
            return calendar;
        } catch (ParseException e) {
            // An unparsable string is logged as a warning and mapped to null, which
            // setNextScheduleDate and setPlanTimeText treat as no matching date.
            MascotLog.warning(XorStringDecoder.decode(3465, ""), e);
            return null;
        }
    }

    /**
     * Calendar(カレンダー)の日付をスケジュールメモ用の日付文字列に変換する。
     *
     * @param calendar calendar 日付を取り出す Calendar
     * @return Calendar の日付を変換した文字列。 Calendar が null の場合は null が返る。(=存在しない日という扱い)
     */
    @Nullable
    private String toScheduleMemoFormat(@Nullable Calendar calendar) {
        XorStringDecoder.decode(3, "");

        // A null Calendar gives null, and transitionScheduleMemoApp then skips the listener call.
        if (calendar == null) {
            return null;
        }

        Date date = calendar.getTime();

        SimpleDateFormat format = new SimpleDateFormat(XorStringDecoder.decode(-22, ""), Locale.JAPAN);
        return format.format(date);
    }

    /**
     * スケジュールメモアプリに遷移する処理
     *
     * @param info カードの情報
     */
    private void transitionScheduleMemoApp(@NonNull CardInfo info) {
        TimerTextHelper.decode("", 165);

        String cardId = info.getCardId();
        // カードIDごとの遷移
        if (cardId.equals(TimerTextHelper.decode("", 69))
                || cardId.equals(TimerTextHelper.decode("", 3969))) {
            // This branch sends mToday in the schedule memo format; the call is skipped if the
            // string is null or no listener is set.
            String scheduleMemoDateStr = toScheduleMemoFormat(mToday);
            if (scheduleMemoDateStr != null && getCardOperationListener() != null) {
                getCardOperationListener().onTransitionDayScheduleCardClick(scheduleMemoDateStr, info);
            }
        } else if (cardId.equals(TimerTextHelper.decode("", 2961))) {
            // The first entry is read before the count is checked. With exactly one entry the
            // listener gets its ID, calendar ID and data type; otherwise it gets the first entry's
            // raw start string, not reformatted through toScheduleMemoFormat.
            ScheduleEntity scheduleData = mScheduleMemoDataList.get(0);
            //1件のみ (予定の詳細で遷移)
            if (mScheduleMemoDataList.size() == 1) {
                int scheduleId = scheduleData.getId();
                int calendarId = scheduleData.getCalendarId();
                int dataType = scheduleData.getDataType();
                if (getCardOperationListener() != null) {
                    getCardOperationListener().onTransitionScheduleDetailCardClick(scheduleId, calendarId, dataType, info);
                }
            }
            //複数件 (スケジュール予定日で遷移)
            else {
                String datetimeStr = scheduleData.getDtstartStr();
                if (getCardOperationListener() != null) {
                    getCardOperationListener().onTransitionDayScheduleCardClick(datetimeStr, info);
                }
            }
        } else if (cardId.equals(TimerTextHelper.decode("", 6))) {
            // Tomorrow is a one-day-later copy of mToday, formatted and reported the same way as
            // in the first branch; a card ID matching no branch does nothing.
            Calendar tomorrow = (Calendar) mToday.clone();
            tomorrow.add(Calendar.DATE, 1);
            String scheduleMemoDateStr = toScheduleMemoFormat(tomorrow);
            if (scheduleMemoDateStr != null && getCardOperationListener() != null) {
                getCardOperationListener().onTransitionDayScheduleCardClick(scheduleMemoDateStr, info);
            }
        }
    }

    /**
     * スケジュールカード共通処理
     *
     * @param info カードの情報を入れるクラス
     * @param tabId カードを格納するタブのID
     * @return スケジュールを表示した場合 true
     */
    @Override
    public boolean applyInfo(@NonNull CardInfo info, int tabId) {
        TimerTextHelper.decode("", 98);

        //　本日の日付を取得
        mToday = info.getTodayWhenLoadSchedule();
        // Without the load-time date nothing is built and the card reports false; mToday must be
        // set first, because row times and the header are compared against it.
        if (mToday == null) {
            return false;
        }

        ViewGroup cardArea;
        String cardId = info.getCardId();
        //カードエリアに本日のスケジュールカードエリアを追加
        cardArea = findViewById(R.id.card_content_area);
        // The body is inflated against cardArea only for layout parameters and attached at the
        // end, after rows and header are filled; each early return leaves it unattached.
        View view = LayoutInflater.from(getBaseContext()).inflate(R.layout.ui_card_parts_j_schedule_contents, cardArea, false);
        // カードクリック時の処理(点滅エフェクト含む)
        view.setBackgroundResource(R.drawable.ui_card_click_selector);
        // カードクリック時の処理
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                XorStringDecoder.decode(170, "");
                // The click runs transitionScheduleMemoApp, which reads mToday and
                // mScheduleMemoDataList at click time, so it sees what the latest applyInfo
                // stored.
                transitionScheduleMemoApp(info);
            }
        });
        mScheduleMemoDataList = info.getScheduleMemoDataList();
        // A null or empty list returns false with the body still unattached.
        if (mScheduleMemoDataList == null || mScheduleMemoDataList.size() <= 0) {
            return false;
        }

        MascotLog.debug(TimerTextHelper.decode("", 51) + mScheduleMemoDataList.size());

        TextView overflowTextView = view.findViewById(R.id.overflow_count_string);
        // Above five entries the overflow text gets the hidden count; for example seven entries
        // show five rows and pass 2. Otherwise the view is set to GONE.
        if (mScheduleMemoDataList.size() > SHOW_SCHEDULE_COUNT_MAX) {
            overflowTextView.setText(getBaseContext().getString(R.string.card_schedule_overflow, (mScheduleMemoDataList.size() - SHOW_SCHEDULE_COUNT_MAX)));
        } else {
            overflowTextView.setVisibility(View.GONE);
        }
        ViewGroup layoutContainer = view.findViewById(R.id.card_schedule_content_area);
        ScheduleEntity[] scheduleEntities = this.sortShowScheduleInfo();
        // Rows are added before setScheduleDateAndWeekDay because building the first row may set
        // mNextScheduleDate, which the header reads.
        addScheduleContentsPartsView(layoutContainer, scheduleEntities, cardId);
        setScheduleDateAndWeekDay(view, cardId);
        cardArea.addView(view);
        return true;
    }

    /**
     * Callback when the card is destroy.
     */
    @Override
    public void destroy() {
        XorStringDecoder.decode(5, "");
        // After the base cleanup the header padding is reset to zero, undoing the start padding
        // that isHeaderOverlay sets.
        super.destroy();

        View headerArea = findViewById(R.id.header_area);
        if (headerArea != null) {
            headerArea.setPadding(0, 0, 0, 0);
        }
    }

    /**
     * カレンダーを曜日に対応した StringResId に変換する。
     *
     * @param calendar 曜日を判定する Calendar
     * @return StringResId
     */
    public int getWeekdayStringId(@NonNull Calendar calendar) {
        TimerTextHelper.decode("", 208);

        // DAY_OF_WEEK runs from SUNDAY to SATURDAY; a value outside these seven cases leaves ret
        // at 0, which is not a usable string resource ID.
        int weekday = calendar.get(Calendar.DAY_OF_WEEK);
        int ret = 0;
        switch (weekday) {
            case Calendar.SUNDAY:
                ret = R.string.card_schedule_sunday;
                break;
            case Calendar.MONDAY:
                ret = R.string.card_schedule_monday;
                break;
            case Calendar.TUESDAY:
                ret = R.string.card_schedule_tuesday;
                break;
            case Calendar.WEDNESDAY:
                ret = R.string.card_schedule_wednesday;
                break;
            case Calendar.THURSDAY:
                ret = R.string.card_schedule_thursday;
                break;
            case Calendar.FRIDAY:
                ret = R.string.card_schedule_friday;
                break;
            case Calendar.SATURDAY:
                ret = R.string.card_schedule_saturday;
                break;
            default:
                break;
        }
        return ret;
    }

    /**
     * カルーセルカードの処理
     *
     * @return カルーセルカードフラグ
     */
    @Override
    public boolean isCarouselCard() {
        // The base result is discarded; this card reports false.
        super.isCarouselCard();
        return false;
    }

    @Override
    public boolean isHeaderOverlay(CardInfo info) {
        super.isHeaderOverlay(info);
        TimerTextHelper.decode("", -8);
        // The header is brought to the front so it draws above the card body, then given start
        // padding from header_overlay_title_padding_start and the overlay title color; returning
        // true reports the header as overlaid.
        View headerContainerView = findViewById(R.id.header_area);
        headerContainerView.bringToFront();

        Resources resources = getContext().getResources();
        int headerTitlePaddingStart = resources.getDimensionPixelSize(R.dimen.header_overlay_title_padding_start);
        headerContainerView.setPadding(headerTitlePaddingStart, 0, 0, 0);

        TextView headerTitle = findViewById(R.id.card_header_title);
        headerTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.card_header_overlay_title_text_color));

        return true;
    }

    @Override
    public boolean loadLayout(@NonNull CardInfo info, int tabId, View v) {
        XorStringDecoder.decode(4, "");

        // init runs first with the same arguments, then applyInfo's result is returned unchanged
        // as the load result.
        init(info, tabId, v);

        return applyInfo(info, tabId);
    }

    @Override
    public void loadLayoutMinusOne() {
        XorStringDecoder.decode(-34, "");
        // Only the base layout is set up here; no CardInfo is applied, so no schedule rows appear.
        initLayout();
    }
}
