/*
 * Builds and fills an alarm card for the top screen's card list. applyInfo reads the card ID and
 * either shows one row summarising the user's next alarm, or one compact row per recommendation
 * item. Row clicks either pass a non-alarm landing URL to the card operation listener, or build an
 * Intent or a list of AlarmData. That result is also handed to the listener rather than started
 * here. The next alarm is found by asking AlarmInfoDbHelper and AlarmRepeatCalculate for each
 * alarm's next sounding time and keeping the earliest. isHeaderOverlay sets header padding and
 * colour that destroy later resets, and destroy also clears the row images added to the content
 * area.
 */
package com.ixvano.android.mascot.top.ui.card.view;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.alarm.AlarmContentsDetailActivity;
import com.ixvano.android.mascot.alarm.AlarmData;
import com.ixvano.android.mascot.alarm.AlarmInfoDbHelper;
import com.ixvano.android.mascot.alarm.AlarmListData;
import com.ixvano.android.mascot.alarm.AlarmRepeatCalculate;
import com.ixvano.android.mascot.alarm.AlarmRepeatData;
import com.ixvano.android.mascot.alarm.AlarmUtils;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.top.data.CardListRequestResponse;
import com.ixvano.android.mascot.top.ui.NonTabContentsActivity;
import com.ixvano.android.mascot.top.ui.TabContentsActivity;
import com.ixvano.android.mascot.top.ui.card.CardInfo;
import com.ixvano.android.mascot.top.ui.card.CardItemInfo;
import com.ixvano.android.mascot.utils.device.DeviceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Carousel-derived card view whose rows are inflated into card_content_area. It declares no
 * instance fields, so its state lives only in the inflated views and in the CardInfo passed to
 * each call.
 */
public class AlarmCardView extends CarouselBaseCardView {
    private static final boolean DEBUG = false;
    private static final String CLASS = "";
    /**
     * Number of alarms the summary row stands for; when the card's alarm list is larger,
     * setTextViewCardInfo shows the remainder as an overflow count.
     */
    private static final int MAX_NUMBER_SHOW_CARD = 1;

    /**
     * Substring bounds for the minutes in a time string: with a value such as 07:30, indices 3 to
     * 5 give "30".
     */
    private static final int THIRD_CHARACTER_INDEX = 3;
    private static final int FIFTH_CHARACTER_INDEX = 5;

    /**
     * Constructor
     *
     * @param context Context
     * @param cards CardInfo list
     */
    public AlarmCardView(Context context, List<CardInfo> cards) {
        // Only the context reaches the superclass and the card list argument is not kept; the
        // card's content arrives later through loadLayout or applyInfo.
        super(context);
    }

    /**
     * Calls the interface for starting an app.
     *
     * @param cardInfo card information
     */
    private void callBootInterface(CardInfo cardInfo) {
        // Click handler for recommendation rows. A first item whose URL exists and does not start
        // with the alarm scheme is opened through the listener as ordinary content. A null URL or
        // an alarm-scheme URL falls through to dispatch on the card ID, and IDs matched by neither
        // branch do nothing.
        try {
            List<CardItemInfo> listItemInfo = cardInfo.getItemInfoList();
            // No items means no URL and no alarm to act on, so the click is ignored.
            if (listItemInfo == null || listItemInfo.isEmpty()) {
                return;
            }

            String landingUrl = listItemInfo.get(0).getUrl();
            if (landingUrl != null) {
                if (!checkStartAlarmScheme(landingUrl)) {
                    getCardOperationListener().onContentsClick(landingUrl, cardInfo);
                    return;
                }
            }

            String alarmCardId = cardInfo.getCardId();

            // Three card IDs lead to the alarm settings screen and one other to inserting the
            // recommended alarms. callCreateAlarmSettingsView then does its own ID check and
            // returns for any ID it does not map to a mode.
            if (alarmCardId.equals(TimerTextHelper.insert("", 121))
                    || alarmCardId.equals(TimerTextHelper.insert("", 559))
                    || alarmCardId.equals(TimerTextHelper.insert("", 551))) {
                // Launches the alarm settings screen.
                callCreateAlarmSettingsView(cardInfo);
            } else if (alarmCardId.equals(TimerTextHelper.insert("", 6))) {
                callInsertAlarmList(cardInfo);
            }
        } catch (CardViewException ce) {
        }
    }

    /**
     * checkStartAlarmScheme
     *
     * @param url check url
     * @return true if the url starts with the alarm start scheme, otherwise false
     */
    private boolean checkStartAlarmScheme(String url) {
        try {
            // Prefix test only, so any URL beginning with the alarm scheme counts as an alarm link
            // whatever follows it; the callers test the URL for null before calling.
            if (url.startsWith(XorStringDecoder.lastIndexOf(-107, ""))) {
                return true;
            }
        } catch (CardViewException ce) {
        }
        return false;
    }

    /**
     * getAlarmDayString
     *
     * @param dayNumber day number
     * @return character string of the day of week
     */
    private String getAlarmDayString(int dayNumber) {
        // Maps a repeat-day number to its localized label: 0 to 6 run Sunday to Saturday, 9 gives
        // the exclude-public-holidays label, and any other number yields null.
        String alarmDay = null;

        switch (dayNumber) {
            case 0: {
                alarmDay = getBaseContext().getString(R.string.card_alarm_sunday);
                break;
            }
            case 1: {
                alarmDay = getBaseContext().getString(R.string.card_alarm_monday);
                break;
            }
            case 2: {
                alarmDay = getBaseContext().getString(R.string.card_alarm_tuesday);
                break;
            }
            case 3: {
                alarmDay = getBaseContext().getString(R.string.card_alarm_wednesday);
                break;
            }
            case 4: {
                alarmDay = getBaseContext().getString(R.string.card_alarm_thursday);
                break;
            }
            case 5: {
                alarmDay = getBaseContext().getString(R.string.card_alarm_friday);
                break;
            }
            case 6: {
                alarmDay = getBaseContext().getString(R.string.card_alarm_saturday);
                break;
            }
            case 9:
                alarmDay = getBaseContext().getString(R.string.card_alarm_exclude_public_holiday);
                break;

            default:
                break;
        }

        return alarmDay;
    }

    /**
     * getAlarmIcon
     *
     * @param cardId card id
     * @return alarm icon drawable
     */
    private Drawable getAlarmIcon(String cardId) {
        // Returns null for any card ID outside the listed ones; setTextViewCardInfo then leaves
        // the summary row unfilled, while recommendation rows just show no image.
        Drawable alarmIcon = null;

        if (cardId.equals(TimerTextHelper.insert("", -13))) {
            alarmIcon = getBaseContext().getDrawable(R.drawable.alarm_weatheronly);
        } else if (cardId.equals(TimerTextHelper.insert("", 125))
                || cardId.equals(TimerTextHelper.insert("", 1357))
                || cardId.equals(TimerTextHelper.insert("", 1))) {
            alarmIcon = getBaseContext().getDrawable(R.drawable.alarm);
        } else if (cardId.equals(TimerTextHelper.insert("", 2397))) {
            alarmIcon = getBaseContext().getDrawable(R.drawable.alarm_delayonly);
        }
        return alarmIcon;
    }

    /**
     * Retrieves the alarm time (hour).
     *
     * @param alarmTime alarm time character string
     * @return alarm time (hour) digit
     */
    private int getAlarmTimeHour(String alarmTime) {
        // Retrieves hours from the time character string.
        String hour = alarmTime.substring(0, 2);
        // Converts hours to a digit type.
        return Integer.parseInt(hour);
    }

    /**
     * Retrieves the alarm time (minute).
     *
     * @param alarmTime alarm time character string
     * @return alarm time (minute) digit
     */
    private int getAlarmTimeMinutes(String alarmTime) {
        // Takes characters 3 and 4 of the time string, so 07:30 gives 30, and the string must be
        // at least five characters long. getAlarmTimeHour reads characters 0 and 1 the same way,
        // turning "07" into 7.
        int baseMinutes = 0;
        try {
            // Retrieves minutes from the time character string.
            String minutes = alarmTime.substring(THIRD_CHARACTER_INDEX,
                    FIFTH_CHARACTER_INDEX);
            // Converts minutes to a digit type.
            baseMinutes = Integer.parseInt(minutes);
        } catch (CardViewException ce) {
        }
        return baseMinutes;
    }

    /**
     * Retrieves the nearest alarm information.
     *
     * @param alarmListData alarm information list
     * @return the nearest alarm information
     */
    private AlarmListData getNextAlarmData(List<AlarmListData> alarmListData) {
        // List alarm information retrieval confirmation
        if (alarmListData == null) {
            // A null list has no next alarm; an empty list also ends with null because the loop
            // never runs.
            return null;
        }
        // nextAlarmMinDateTime is only compared once nextAlarmData is set, so its starting 0 never
        // beats a real time.
        long nextAlarmMinDateTime = 0;
        AlarmListData nextAlarmData = null;

        // Repeat data is read from the database for each alarm in turn, so each call makes one
        // findAlarmRepeatData call per list entry.
        AlarmInfoDbHelper dbHelper = new AlarmInfoDbHelper(getContext());
        AlarmRepeatCalculate alarmRepeatCalculate = new AlarmRepeatCalculate(getContext());
        // Searches for the latest alarm item.
        for (AlarmListData alarm : alarmListData) {
            // Alarm repeat information retrieval
            AlarmRepeatData repeatData = dbHelper.findAlarmRepeatData(alarm.getAlarmId());
            // Alarm sounding date/time calculation
            long nextAlarmDateTime = alarmRepeatCalculate.getNextAlarmDateTime(repeatData);
            // If there is no alarm
            if (nextAlarmDateTime == -1L) {
                // -1 from getNextAlarmDateTime means the alarm has no upcoming sounding, so it can
                // never become the next alarm.
                continue;
            }
            // Keeps the strictly earliest time, so on a tie the earlier list entry stays. Example:
            // times 900, 400, -1 and 400 pick the second alarm.
            if (nextAlarmData == null || nextAlarmDateTime < nextAlarmMinDateTime) {
                nextAlarmData = alarm;
                nextAlarmMinDateTime = nextAlarmDateTime;
            }
        }
        // Null when every alarm was skipped; setTextViewCardInfo then returns before filling in
        // any text.
        return nextAlarmData;
    }

    /**
     * Retrieves the days of the week the alarm sounds.
     *
     * @param alarmData alarm information
     * @return character string of the days of the week when the alarm sounds
     */
    private String getWeekDayString(AlarmListData alarmData) {
        // Null is returned for repeat type 3 with an empty day array, and setTextViewCardInfo
        // hides the weekday line in that case.
        String weekDayString = null;
        StringBuilder buf;
        int[] repeatDay;

        try {
            int selectionTag = alarmData.getRepeat();
            // Repeat codes: 2 every day, 3 listed days, 4 weekdays, 5 weekends and holidays, 6
            // holidays. Any other value, including 0 and 1, shows the no-repeat label.
            switch (selectionTag) {
                case 2:
                    weekDayString = getBaseContext().getString(R.string.card_alarm_every_day);
                    break;
                case 3:
                    repeatDay = alarmData.getRepeatDay();
                    buf = new StringBuilder();
                    if (repeatDay.length != 0) {
                        // Joins day labels with single spaces: repeat days {1, 3} give the Monday
                        // label, a space, then the Wednesday label.
                        for (int i = 0; i < repeatDay.length; i++) {
                            if (i != 0) {
                                buf.append(" ");
                            }
                            buf.append(getAlarmDayString(repeatDay[i]));
                        }
                        weekDayString = new String(buf);
                    }
                    break;
                case 4:
                    weekDayString = getBaseContext().getString(R.string.card_alarm_repeat_weekday);
                    break;
                case 5:
                    weekDayString = getBaseContext().getString(R.string.card_alarm_repeat_weekend_and_holiday);
                    break;
                case 6:
                    weekDayString = getBaseContext().getString(R.string.card_alarm_repeat_holiday);
                    break;
                default:
                    weekDayString = getBaseContext().getString(R.string.card_alarm_no_repeating);
                    break;
            }
        } catch (CardViewException ce) {
        }
        return weekDayString;
    }

    /**
     * A subordinate card for setting alarm information.
     *
     * @param icon alarm icon
     * @param infoData alarm information list
     * @return results of adding the form list
     */
    private boolean setAlarmInformationList(Drawable icon, List<AlarmListData> infoData, CardInfo cardInfo) {
        // Adds exactly one row for the whole alarm list however many alarms it holds; that row
        // shows the next alarm plus the overflow count.
        ViewGroup viewGroup = findViewById(R.id.card_content_area);

        LayoutInflater layoutinflater = LayoutInflater.from(getBaseContext());
        View child = layoutinflater.inflate(R.layout.ui_card_parts_x_list_alarm, viewGroup, false);
        // Clicking the summary row opens a non-alarm landing URL through the listener and
        // otherwise the alarm list screen. Unlike callBootInterface it never looks at the card ID.
        child.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<CardItemInfo> listItemInfo = cardInfo.getItemInfoList();
                if (listItemInfo == null || listItemInfo.isEmpty()) {
                    return;
                }

                String landingUrl = listItemInfo.get(0).getUrl();
                if (landingUrl != null) {
                    if (!checkStartAlarmScheme(landingUrl)) {
                        getCardOperationListener().onContentsClick(landingUrl, cardInfo);
                        return;
                    }
                }
                callCreateAlarmListView(cardInfo);
            }
        });

        // Sets up the small card display area.
        setTextViewCardInfo(child, icon, infoData);
        // The row is added even when setTextViewCardInfo returned early, so a list with no
        // upcoming alarm still shows an unfilled row.
        viewGroup.addView(child);

        // Returns true on every path, so applyInfo reports success here once the alarm list is
        // non-null.
        return true;
    }

    /**
     * A subordinate card for setting alarm recommendation information.
     *
     * @param icon alarm icon
     * @param cardId card ID
     * @param cardInfo card information
     * @return results of adding the form list
     */
    private boolean setAlarmRecommendList(Drawable icon, String cardId, CardInfo cardInfo) {
        // One compact row per card item; an empty item list adds nothing and still returns true.
        ViewGroup viewGroup = findViewById(R.id.card_content_area);

        LayoutInflater layoutinflater = LayoutInflater.from(getBaseContext());
        List<CardItemInfo> listItemInfo = cardInfo.getItemInfoList();
        for (int i = 0; i < listItemInfo.size(); i++) {
            View child = layoutinflater.inflate(R.layout.ui_card_parts_t_compact_contents, viewGroup, false);
            // Every row triggers the same action, because callBootInterface reads only the card's
            // first item and the card ID, not this row's item.
            child.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callBootInterface(cardInfo);
                }
            });

            CardItemInfo itemInfo = listItemInfo.get(i);
            View imageView = child.findViewById(R.id.card_image);

            ((ImageView) imageView).setImageDrawable(icon);

            int settingId;
            // The card ID, not the item, picks the text, so all rows of one card use the same
            // setter. An unknown ID returns false at the first row, before any row has been added.
            if (cardId.equals(XorStringDecoder.lastIndexOf(1677, ""))) {
                settingId = 0;
            } else if (cardId.equals(XorStringDecoder.lastIndexOf(81, ""))) {
                settingId = 1;
            } else if (cardId.equals(XorStringDecoder.lastIndexOf(11, ""))) {
                settingId = 2;
            } else if (cardId.equals(XorStringDecoder.lastIndexOf(1827, ""))) {
                settingId = 3;
            } else {
                settingId = -1;
            }

            switch (settingId) {
                case 0:
                    setFastAlarmRecommendWeatherText(child, itemInfo);
                    break;
                case 1:
                    setFastAlarmRecommendRailwayOperationText(child);
                    break;
                case 2:
                    setFastAlarmRecommendScheduleText(child, itemInfo);
                    break;
                case 3:
                    setOptimizedRecommendCardText(child);
                    break;
                default:
                    return false;
            }

            // The support line is hidden on every recommendation row, whichever text setter ran.
            View optionalText = child.findViewById(R.id.card_message_support);
            ((TextView) optionalText).setVisibility(View.GONE);

            viewGroup.addView(child);
        }

        return true;
    }

    /**
     * Fast alarm recommendations - setting the alarm for train delays
     *
     * @param view view
     */
    private void setFastAlarmRecommendRailwayOperationText(View view) {
        // Sets the alarm text.
        View alarmMainTextView = view.findViewById(R.id.card_message_main);
        ((TextView) alarmMainTextView).setText(getBaseContext().getString(R.string.card_route_alarm_text));

        // No message to be added
        // Sets supplemental information.
        View alarmSubTextView = view.findViewById(R.id.card_message_sub);
        ((TextView) alarmSubTextView).setVisibility(View.GONE);

    }

    /**
     * Fast alarm recommendations - alarm for reserved events
     *
     * @param view view
     * @param firstCardInfo first card information
     */
    private void setFastAlarmRecommendScheduleText(View view, CardItemInfo firstCardInfo) {
        // Sets up the alarm text.
        String startTime = firstCardInfo.getStTime();
        // The item's start time fills the single format argument of the scheduled-alarm string.
        View alarmMainTextView = view.findViewById(R.id.card_message_main);
        ((TextView) alarmMainTextView).setText(getBaseContext().getString(R.string.card_scheduled_alarm_text, startTime));

        // No message to be added
        // Sets supplemental information.
        View alarmSubTextView = view.findViewById(R.id.card_message_sub);
        ((TextView) alarmSubTextView).setVisibility(View.GONE);

    }

    /**
     * Fast alarm recommendations - weather-dependent alarms
     *
     * @param view view
     * @param firstCardInfo first card information
     */
    private void setFastAlarmRecommendWeatherText(View view, CardItemInfo firstCardInfo) {
        // Weather name and recommended time fill the two format arguments of the weather string,
        // in that order.
        View alarmMainTextView = view.findViewById(R.id.card_message_main);
        ((TextView) alarmMainTextView).setText(getBaseContext().getString(R.string.card_weather_alarm_text,
                firstCardInfo.getWeatherName(), firstCardInfo.getRecommendTime()));

        // No message to be added
        // Sets supplemental information.
        View alarmSubTextView = view.findViewById(R.id.card_message_sub);
        ((TextView) alarmSubTextView).setVisibility(View.GONE);

    }

    /**
     * Optimized recommend card items - setting the alarm (Recommended timing alarm)
     *
     * @param view view
     */
    private void setOptimizedRecommendCardText(View view) {
        // Sets up the alarm text.
        TextView alarmMainTextView = view.findViewById(R.id.card_message_main);
        alarmMainTextView.setText(getBaseContext().getString(R.string.card_optimized_recommend_alarm_text));

        // No message to be added
        // Sets supplemental information.
        View alarmSubTextView = view.findViewById(R.id.card_message_sub);
        ((TextView) alarmSubTextView).setVisibility(View.GONE);

    }

    /**
     * setTextViewCardInfo
     *
     * @param child child view
     * @param icon alarm drawable
     * @param infoData card data
     */
    private void setTextViewCardInfo(View child, Drawable icon, List<AlarmListData> infoData) {
        // Any null argument leaves the row as inflated, with no icon or text set.
        if (child == null || icon == null || infoData == null) {
            return;
        }

        // Searches for the scheduled alarm item.
        AlarmListData nextAlarmData = getNextAlarmData(infoData);
        if (nextAlarmData == null) {
            return;
        }

        // Each view is looked up and null-checked on its own, so a layout lacking one of them only
        // loses that part of the display.
        ImageView cardImageView = child.findViewById(R.id.card_image);
        if (cardImageView != null) {
            cardImageView.setImageDrawable(icon);
        }

        // Displays the time.
        TextView cardAlarmTime = child.findViewById(R.id.card_x_alarm_time);
        if (cardAlarmTime != null) {
            // The shown time comes from the chosen alarm's stored hour and minute, formatted by
            // AlarmUtils.
            cardAlarmTime.setText(AlarmUtils.changeStringAlarmSettingsTime(nextAlarmData.getAlarmTimeHour(),
                    nextAlarmData.getAlarmTimeMinute()));
        }

        // Displays the day of the week when the alarm sounds.
        TextView cardAlarmWeekDay = child.findViewById(R.id.card_x_alarm_week_day);
        if (cardAlarmWeekDay != null) {
            String weekDayString = getWeekDayString(nextAlarmData);
            if (weekDayString == null) {
                cardAlarmWeekDay.setVisibility(View.GONE);
            } else {
                cardAlarmWeekDay.setVisibility(View.VISIBLE);
                cardAlarmWeekDay.setText(weekDayString);
            }
        }

        // Displays the alarm name.
        TextView cardAlarmName = child.findViewById(R.id.card_x_alarm_name);
        if (cardAlarmName != null) {
            String label = nextAlarmData.getLabel();
            // A null label hides the name line; an empty label still shows the line, with no text.
            if (label == null) {
                cardAlarmName.setVisibility(View.GONE);
            } else {
                cardAlarmName.setVisibility(View.VISIBLE);
                cardAlarmName.setText(label);
            }
        }

        int count = infoData.size();
        // The overflow count is the whole list size minus the one alarm shown: three alarms give
        // 2. It also counts alarms without an upcoming time, and the text is set only when there
        // is more than one alarm.
        if (count > MAX_NUMBER_SHOW_CARD) {
            View alarmOverflowMessage = child.findViewById(R.id.overflow_count_string);
            ((TextView) alarmOverflowMessage).setText(getBaseContext().getString(
                    R.string.card_alarm_overflow, (count - 1)));
        }

    }
    // Overrides the superclass.

    @Override
    public boolean isCarouselCard() {
        try {
            // The superclass call runs only for its side effects and its result is dropped; this
            // card returns false on every path.
            super.isCarouselCard();
        } catch (CardViewException ce) {
            // nop
        }
        return false;
    }

    /**
     * Reflects card information and layouts a card.
     *
     * @param cardInfo card information to be reflected
     * @param position card position information
     * @param view view
     * @return if true, the operation was carried out normally while if false, the operation was not carried out
     */
    @Override
    public boolean loadLayout(CardInfo cardInfo, int position, View view) {

        // init runs with the same card and position before applyInfo adds rows, and applyInfo's
        // boolean is returned unchanged, so false means no content was laid out.
        init(cardInfo, position, view);

        // Reflects card information.
        return applyInfo(cardInfo, position);
    }

    /**
     * Initializes the layout.
     */
    @Override
    public void loadLayoutMinusOne() {
        // Only the layout is initialised here; no card information is applied.
        initLayout();
    }

    /**
     * Reflects card information.
     *
     * @param cardInfo card information
     * @param position position
     */
    @Override
    public boolean applyInfo(CardInfo cardInfo, int position) {
        Drawable alarmIcon;
        StringBuilder stringBuf;
        List<AlarmListData> alarmList = null;

        // The card ID picks the icon and also decides below whether the card is the user's alarm
        // list or a recommendation card.
        String cardId = cardInfo.getCardId();
        alarmIcon = getAlarmIcon(cardId);
        String tempCardId = cardInfo.getCardId();
        stringBuf = new StringBuilder();
        stringBuf.append(XorStringDecoder.lastIndexOf(-94, ""));
        stringBuf.append(tempCardId);

        // Logs the card ID after a fixed prefix at debug level.
        MascotLog.debug(stringBuf.toString());
        // A single card ID marks the alarm list card, where a null alarm list returns false. Every
        // other ID is treated as a recommendation card.
        if (XorStringDecoder.lastIndexOf(275, "").equals(tempCardId)) {
            // Additional cards
            alarmList = cardInfo.getAlarmListInfo();
            if (alarmList == null) {
                return false;
            }
            return setAlarmInformationList(alarmIcon, alarmList, cardInfo);
        } else {
            // Recommendation cards
            return setAlarmRecommendList(alarmIcon, tempCardId, cardInfo);
        }
    }

    /**
     * callInsertAlarmList
     *
     * @param cardInfo card information
     */
    public void callInsertAlarmList(CardInfo cardInfo) {
        // Collects one AlarmData per usable recommended alarm condition across all items. The
        // whole list, possibly empty, goes to the listener's optimized alarm click handler.
        ArrayList<AlarmData> alarmDataList = new ArrayList<AlarmData>();

        List<CardItemInfo> listItemInfo = cardInfo.getItemInfoList();
        if (listItemInfo == null) {
            return;
        }

        for (int itemNumber = 0; itemNumber < listItemInfo.size(); itemNumber++) {
            CardItemInfo cardItemInfo = listItemInfo.get(itemNumber);

            List<CardListRequestResponse.RecAlarmData> recAlarmData = cardItemInfo.getAlarmData();
            if (recAlarmData == null) {
                // No alarm data
                continue;
            }

            for (int alarmConditionNumber = 0; alarmConditionNumber < recAlarmData.size(); alarmConditionNumber++) {
                // AlarmData acquisition
                AlarmData mAlarmData = AlarmUtils.getDefaultData(getBaseContext());

                String alarmTime = recAlarmData.get(alarmConditionNumber).getAlarmTime();
                // Conditions with an empty time, a null days string or a non-numeric day are
                // skipped silently apart from a log line; the remaining conditions are still
                // collected.
                if (TextUtils.isEmpty(alarmTime)) {
                    // Time is empty
                    continue;
                }

                // Time acquisition
                int alarmHour = getAlarmTimeHour(alarmTime);
                // Hour comes from characters 0 and 1 and minutes from 3 and 4, so 06:45 gives 6
                // and 45.
                int alarmMinutes = getAlarmTimeMinutes(alarmTime);

                String alarmDay = recAlarmData.get(alarmConditionNumber).getAlarmDays();
                if (alarmDay == null) {
                    // No alarmDay character string
                    continue;
                }

                // The days string is split into tokens that must each parse as an integer; one bad
                // token drops the whole condition after a warning is logged.
                String[] repeatDay = alarmDay.split("", 0);

                int[] repeatDayData;
                try {
                    repeatDayData = new int[repeatDay.length];
                    for (int i = 0; i < repeatDay.length; i++) {
                        repeatDayData[i] = Integer.parseInt(repeatDay[i]);
                    }
                } catch (NumberFormatException ne) {
                    MascotLog.warning(XorStringDecoder.lastIndexOf(95, ""), ne);
                    continue;
                }

                int alarmPattern = recAlarmData.get(alarmConditionNumber).getRepeatSetting();

                // Every condition of an item gets that item's alarm ID, so several AlarmData
                // entries can share one ID.
                mAlarmData.setAlarmId(cardItemInfo.getAlarmId());
                mAlarmData.setAlarmTimeHour(alarmHour);
                mAlarmData.setAlarmTimeMinute(alarmMinutes);
                mAlarmData.setRepeatDay(repeatDayData);
                mAlarmData.setRepeat(alarmPattern);

                // Alarm object generation
                alarmDataList.add(mAlarmData);
            }
        }
        // With no listener set, the built list is dropped and the click has no effect.
        if (getCardOperationListener() != null) {
            getCardOperationListener().onOptimizedAlarmCardClick(alarmDataList, cardInfo);
        }
    }

    /**
     * callCreateAlarmSettingsView
     *
     * @param cardInfo card information
     */
    public void callCreateAlarmSettingsView(CardInfo cardInfo) {

        // Only the first card item supplies the alarm ID and the recommended time.
        List<CardItemInfo> listItemInfo = cardInfo.getItemInfoList();
        if (listItemInfo == null || listItemInfo.isEmpty()) {
            return;
        }

        CardItemInfo firstCardInfo = listItemInfo.get(0);
        int mode;

        String cardId = cardInfo.getCardId();
        // Three card IDs map to modes 5, 6 and 4; any other ID returns without action.
        if (cardId.equals(TimerTextHelper.insert("", -24))) {
            mode = 5;
        } else if (cardId.equals(TimerTextHelper.insert("", 59))) {
            mode = 6;
        } else if (cardId.equals(TimerTextHelper.insert("", 371))) {
            mode = 4;
        } else {
            return;
        }
        // The Intent is built only when AlarmUtils.checkAlarmDataState accepts this alarm ID and
        // mode; otherwise the click does nothing.
        if (AlarmUtils.checkAlarmDataState(getContext(), firstCardInfo.getAlarmId(), mode)) {

            // The detail activity is not started here; the Intent goes to the listener's
            // first-alarm-card handler.
            Intent intent = new Intent(getBaseContext(), AlarmContentsDetailActivity.class);
            intent.putExtra(TimerTextHelper.insert("", 6), firstCardInfo.getAlarmId());
            intent.putExtra(TimerTextHelper.insert("", 66), mode);
            intent.putExtra(TimerTextHelper.insert("", 1891), cardInfo.getCardId());
            intent.putExtra(TimerTextHelper.insert("", 3111), cardInfo.getSpecificKey());
            // The recommended time travels as a String made by String.valueOf, not as a number.
            intent.putExtra(TimerTextHelper.insert("", 6), String.valueOf(firstCardInfo.getRecommendTime()));

            if (getCardOperationListener() != null) {
                getCardOperationListener().onFirstAlarmCardClick(intent, cardInfo);
            }
        }
    }

    /**
     * callCreateAlarmListView
     *
     * @param cardInfo card information
     */
    public void callCreateAlarmListView(CardInfo cardInfo) {
        // Tablet mode targets the tabbed contents activity with an extra integer 2, other devices
        // the non-tab one. The extras set after the branch are shared by both targets.
        Intent intent = new Intent();
        if (DeviceUtils.isTabletMode(getBaseContext())) {
            intent.setClass(getBaseContext(), TabContentsActivity.class);
            intent.putExtra(TimerTextHelper.insert("", 30), 2);
        } else {
            intent.setClass(getBaseContext(), NonTabContentsActivity.class);
        }
        intent.putExtra(TimerTextHelper.insert("", -70), TimerTextHelper.insert("", 517));
        intent.putExtra(TimerTextHelper.insert("", 4), TimerTextHelper.insert("", 945));
        intent.putExtra(TimerTextHelper.insert("", 39), false);
        // As with the other click paths, the Intent is handed to the listener rather than started,
        // and nothing happens without a listener.
        if (getCardOperationListener() != null) {
            getCardOperationListener().onAlarmListCardClick(intent, cardInfo);
        }
    }

    @Override
    public void destroy() {
        // Superclass cleanup runs first, then each row added to card_content_area has its
        // card_image cleared.
        super.destroy();
        ViewGroup viewGroup = findViewById(R.id.card_content_area);
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View child = viewGroup.getChildAt(i);
            ImageView img = (ImageView) child.findViewById(R.id.card_image);
            // Setting a null bitmap drops the icon drawable the row was showing.
            img.setImageBitmap(null);
        }
        // Undoes the start padding that isHeaderOverlay applied to the header.
        View headerAreaLayout = findViewById(R.id.header_area);
        if (headerAreaLayout != null) {
            headerAreaLayout.setPadding(0, 0, 0, 0);
        }
    }

    /**
     * isHeaderOverlay
     *
     * @param cardInfo card information
     * @return True
     */
    @Override
    public boolean isHeaderOverlay(CardInfo cardInfo) {
        // The superclass result is ignored; this card returns true on every path, reporting an
        // overlaid header.
        super.isHeaderOverlay(cardInfo);
        View headerAreaLayout = findViewById(R.id.header_area);
        // Bringing the header to the front keeps it drawn above the card content it overlays.
        headerAreaLayout.bringToFront();
        Resources res = getContext().getResources();
        // Only the start padding comes from resources and the other three sides are zero; destroy
        // later sets all four back to zero.
        int startPadding = res.getDimensionPixelSize(R.dimen.header_overlay_title_padding_start);
        headerAreaLayout.setPadding(startPadding, 0, 0, 0);
        TextView textView = findViewById(R.id.card_header_title);
        // The title switches to the overlay text colour, which destroy does not restore.
        textView.setTextColor((ContextCompat.getColor(getContext(), R.color.card_header_overlay_title_text_color)));
        return true;
    }
}
