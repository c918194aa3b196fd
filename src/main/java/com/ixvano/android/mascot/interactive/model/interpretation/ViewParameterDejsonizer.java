/*
 * Turns JSON command payloads into view-parameter objects by looking the command name up in
 * DEJSONIZER_MAP and handing the object or array to the registered anonymous CommandDejsonizer.
 * Each handler reads its properties through PropertySpec entries and the inherited get*Property
 * helpers, checks any cross-field rules itself and builds one parameter type. One top-level entry
 * forwards to PV_DEJSONIZER_MAP and picks a preview handler by the first child key it recognizes.
 * The shared constraints and both maps are built in static initializers, so they must stay
 * declared in the order shown; after that, lookups only read the maps.
 */
package com.ixvano.android.mascot.interactive.model.interpretation;

import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.UIViewControl;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.spf.Const;

import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ViewParameterDejsonizer extends CommandParameterDejsonizer {

    /**
     * Value wrapped by SEARCH_RESULT_CONSTRAINT; package-private visibility lets other classes in
     * this package compare against the same number.
     */
    static final int SEARCH_RESULT = 1;

    /**
     * Shared by the search-style preview entries and the timer reference types. It is a static
     * field declared above the map initializers, so it already exists when their anonymous
     * handlers build their PropertySpec fields; moving it below them would leave those specs with
     * a null constraint.
     */
    private static final Constraint SEARCH_RESULT_CONSTRAINT = new ValueConstraint(SEARCH_RESULT);

    /**
     * Pattern check for the schedule invoke start and end, which getCalendarProperty then turns
     * into Calendar values using DATE_FORMATS.
     */
    private static final Constraint DATE_OR_TIME_CONSTRAINT = new PatternConstraint(XorStringDecoder.decode(-57, ""));

    /**
     * Pattern check for the alarm invoke time, which getCalendarProperty then parses using
     * TIME_FORMATS.
     */
    private static final Constraint TIME_CONSTRAINT = new PatternConstraint(XorStringDecoder.decode(-46, ""));

    /**
     * Candidate formats handed to getCalendarProperty for schedule dates, with the date-time
     * format ahead of the date-only one; the array is passed on in this order.
     */
    private static final String[] DATE_FORMATS = {Const.DATE_TIME_FORMAT, Const.DATE_FORMAT};

    /**
     * Single-format list for alarm times, kept as an array so it goes through the same
     * getCalendarProperty call shape as DATE_FORMATS.
     */
    private static final String[] TIME_FORMATS = {Const.TIME_FORMAT};

    /**
     * Kept as a regular-expression string rather than a compiled Pattern; getTaskId compiles it
     * and reads its first capturing group, which must capture text that Integer.parseInt accepts.
     */
    private static final String TASK_ID_PATTERN = XorStringDecoder.decode(3, "");

    private static final Constraint TASK_ID_CONSTRAINT = new PatternConstraint(XorStringDecoder.decode(2475, ""));

    private static final Constraint MAIL_FROM_CONSTRAINT = new PatternConstraint(XorStringDecoder.decode(198, ""));

    /**
     * Assigned in the static block just below rather than inline; either way it is set before the
     * DEJSONIZER_MAP block runs, which the balloon, read-out and action handlers rely on.
     */
    private static final Constraint MASCOT_ID_CONSTRAINT;
    static {
        MASCOT_ID_CONSTRAINT = new PatternConstraint(XorStringDecoder.decode(153, ""));
    }

    /**
     * Constraint for the phone-book name alternative in the balloon and read-out handlers.
     */
    private static final Constraint PHONE_BOOK_NAME_CONSTRAINT = new PatternConstraint(XorStringDecoder.decode(139, ""));

    /**
     * Constraint for the timer-count alternative in the balloon and read-out handlers.
     */
    private static final Constraint TIMER_CONSTRAINT = new PatternConstraint(XorStringDecoder.decode(5, ""));

    /**
     * Despite the name this is a Constraint, applied only to the cooperation specified time of the
     * timer handler; the display specified time uses NOT_EMPTY_CONSTRAINT instead.
     */
    private static final Constraint TIMER_COUNT_PATTERN = new PatternConstraint(XorStringDecoder.decode(12, ""));

    /**
     * Preview handlers, keyed by the child key that the preview entry in DEJSONIZER_MAP finds in
     * its object; each handler receives that child object, not the whole command.
     */
    private static final Map<String, CommandDejsonizer> PV_DEJSONIZER_MAP = new HashMap<String, CommandDejsonizer>();
    static {

        // Contacts-detail preview: reads two integers under SEARCH_RESULT_CONSTRAINT, passing 0 as
        // the fallback to getIntegerProperty, and wraps them unchanged.
        PV_DEJSONIZER_MAP.put(XorStringDecoder.decode(841, ""), new CommandDejsonizer() {
            private final PropertySpec mViewSpec = new PropertySpec(XorStringDecoder.decode(36, ""), true, SEARCH_RESULT_CONSTRAINT);
            private final PropertySpec mInvokeSpec = new PropertySpec(XorStringDecoder.decode(78, ""), true, SEARCH_RESULT_CONSTRAINT);

            @Override
            public CommandParameter dejsonize(final JSONObject jsonObject) throws JSONException {
                int viewValue;
                int invokeValue;
                viewValue = getIntegerProperty(jsonObject, mViewSpec, 0);
                invokeValue = getIntegerProperty(jsonObject, mInvokeSpec, 0);
                return new PreViewParameterContactsDetail(viewValue, invokeValue);
            }
        });

        // Phone-call preview, built the same way as the contacts-detail entry but producing
        // PreViewParameterPhoneCall.
        PV_DEJSONIZER_MAP.put(XorStringDecoder.decode(5, ""), new CommandDejsonizer() {
            private final PropertySpec mViewSpec = new PropertySpec(XorStringDecoder.decode(4, ""), true, SEARCH_RESULT_CONSTRAINT);
            private final PropertySpec mInvokeSpec = new PropertySpec(XorStringDecoder.decode(31, ""), true, SEARCH_RESULT_CONSTRAINT);

            @Override
            public CommandParameter dejsonize(final JSONObject jsonObject) throws JSONException {
                final int viewValue = getIntegerProperty(jsonObject, mViewSpec, 0);
                final int invokeValue = getIntegerProperty(jsonObject, mInvokeSpec, 0);
                return new PreViewParameterPhoneCall(viewValue, invokeValue);
            }
        });

        // Schedule-registry preview: expects two nested objects, one for what is shown and one for
        // what is registered; getJSONObject throws JSONException if either is missing or is not an
        // object.
        PV_DEJSONIZER_MAP.put(XorStringDecoder.decode(4, ""), new CommandDejsonizer() {

            private final String mViewKey = XorStringDecoder.decode(1711, "");

            private final PropertySpec mViewStartSpec =
                    new PropertySpec(XorStringDecoder.decode(1035, ""), true, NOT_EMPTY_CONSTRAINT);

            private final PropertySpec mViewEndSpec =
                    new PropertySpec(XorStringDecoder.decode(1107, ""), true, NOT_EMPTY_CONSTRAINT);

            private final PropertySpec mViewDetailSpec =
                    new PropertySpec(XorStringDecoder.decode(3, ""), true, NOT_EMPTY_CONSTRAINT);

            // Place is the only view field whose PropertySpec flag is false; the other three view
            // fields pass true.
            private final PropertySpec mViewPlaceSpec =
                    new PropertySpec(XorStringDecoder.decode(3, ""), false, NOT_EMPTY_CONSTRAINT);

            private final String mInvokeKey = XorStringDecoder.decode(6, "");

            // Start and end must satisfy DATE_OR_TIME_CONSTRAINT before getCalendarProperty turns
            // them into Calendar values.
            private final PropertySpec mInvokeStartSpec =
                    new PropertySpec(XorStringDecoder.decode(413, ""), true, DATE_OR_TIME_CONSTRAINT);

            private final PropertySpec mInvokeEndSpec =
                    new PropertySpec(XorStringDecoder.decode(151, ""), true, DATE_OR_TIME_CONSTRAINT);

            private final PropertySpec mInvokeDetailSpec =
                    new PropertySpec(XorStringDecoder.decode(2585, ""), true, NOT_EMPTY_CONSTRAINT);

            // The all-day, fix and overlap flags share VALUE_SET_CONSTRAINT and are read only
            // after setInvokeData, each with 0 as the fallback.
            private final PropertySpec mAllDaySpec =
                    new PropertySpec(XorStringDecoder.decode(3, ""), false, VALUE_SET_CONSTRAINT);

            private final PropertySpec mFixSpec =
                    new PropertySpec(XorStringDecoder.decode(149, ""), false, VALUE_SET_CONSTRAINT);

            private final PropertySpec mOverlapSpec =
                    new PropertySpec(XorStringDecoder.decode(3, ""), false, VALUE_SET_CONSTRAINT);

            private final PropertySpec mInvokePlaceSpec =
                    new PropertySpec(XorStringDecoder.decode(-17, ""), false, NOT_EMPTY_CONSTRAINT);

            @Override
            public CommandParameter dejsonize(final JSONObject jsonObject) throws JSONException {
                final PreViewParameterScheduleRegistry result = new PreViewParameterScheduleRegistry();
                // The view side stays as four strings; only the invoke side's start and end are
                // converted to Calendar.
                final JSONObject viewObj = jsonObject.getJSONObject(mViewKey);
                result.setViewData(getStringProperty(viewObj, mViewStartSpec),
                        getStringProperty(viewObj, mViewEndSpec), getStringProperty(
                        viewObj, mViewDetailSpec), getStringProperty(viewObj, mViewPlaceSpec));

                final JSONObject invokeObj = jsonObject.getJSONObject(mInvokeKey);
                final Calendar startDateTime;
                final Calendar endDateTime;
                final String details;
                final String place;
                final int allDay;
                final int fix;
                final int overlap;

                // Both bounds use DATE_FORMATS, so a start may be given as date-time or as a date
                // alone; nothing here compares the start against the end.
                startDateTime = getCalendarProperty(invokeObj, mInvokeStartSpec, DATE_FORMATS);
                endDateTime = getCalendarProperty(invokeObj, mInvokeEndSpec, DATE_FORMATS);
                details = getStringProperty(invokeObj, mInvokeDetailSpec);
                place = getStringProperty(invokeObj, mInvokePlaceSpec);

                // setInvokeData takes the four invoke values in one call, while the three integer
                // flags go through separate setters: fix becomes the status and overlap the
                // redundancy.
                result.setInvokeData(startDateTime, endDateTime, details, place);
                allDay = getIntegerProperty(invokeObj, mAllDaySpec, 0);
                fix = getIntegerProperty(invokeObj, mFixSpec, 0);
                overlap = getIntegerProperty(invokeObj, mOverlapSpec, 0);

                result.setIsAllDay(allDay);
                result.setStatus(fix);
                result.setRedundancy(overlap);

                return result;
            }
        });

        // Schedule-search preview: a single integer under SEARCH_RESULT_CONSTRAINT.
        PV_DEJSONIZER_MAP.put(XorStringDecoder.decode(1, ""), new CommandDejsonizer() {
            private final PropertySpec mViewSpec = new PropertySpec(XorStringDecoder.decode(98, ""), true, SEARCH_RESULT_CONSTRAINT);

            @Override
            public CommandParameter dejsonize(final JSONObject jsonObject) throws JSONException {
                // A ViewParameterDejsonizerNullPointerException from the helper is swallowed and
                // the entry yields null; JSONException and exceptions of any other type still
                // leave the method.
                try {
                    final int viewValue = getIntegerProperty(jsonObject, mViewSpec, 0);
                    return new PreViewParameterScheduleSearch(viewValue);
                } catch (final ViewParameterDejsonizerNullPointerException e) {

                }
                return null;
            }
        });

        // Memo-registry preview: the shown memo sits directly in the preview object, while the
        // registered memo and the fix flag sit in a nested invoke object.
        PV_DEJSONIZER_MAP.put(XorStringDecoder.decode(172, ""), new CommandDejsonizer() {
            private final PropertySpec mViewSpec = new PropertySpec(TimerTextHelper.decode("", 39), true, NOT_EMPTY_CONSTRAINT);

            private final String mInvokeKey = TimerTextHelper.decode("", 6);

            private final PropertySpec mInvokeSpec = new PropertySpec(TimerTextHelper.decode("", 3), true, NOT_EMPTY_CONSTRAINT);

            private final PropertySpec mFixSpec = new PropertySpec(TimerTextHelper.decode("", 3), false, VALUE_SET_CONSTRAINT);

            @Override
            public CommandParameter dejsonize(final JSONObject jsonObject) throws JSONException {
                String viewMemo;
                JSONObject invokeObj;
                String invokeMemo;
                int fix;
                ViewParameter result;

                viewMemo = getStringProperty(jsonObject, mViewSpec);
                invokeObj = jsonObject.getJSONObject(mInvokeKey);
                invokeMemo = getStringProperty(invokeObj, mInvokeSpec);
                // fix is read from the invoke object, not the outer one, and becomes the status of
                // the result.
                fix = getIntegerProperty(invokeObj, mFixSpec, 0);

                result = new PreViewParameterMemoRegistry(viewMemo, invokeMemo);
                result.setStatus(fix);

                return result;
            }
        });

        // Memo-search preview, with the same single-integer shape as the schedule search.
        PV_DEJSONIZER_MAP.put(XorStringDecoder.decode(6, ""), new CommandDejsonizer() {

            private final PropertySpec mViewSpec = new PropertySpec(XorStringDecoder.decode(97, ""), true, SEARCH_RESULT_CONSTRAINT);

            @Override
            public CommandParameter dejsonize(final JSONObject jsonObject) throws JSONException {
                try {
                    final int viewValue = getIntegerProperty(jsonObject, mViewSpec, 0);
                    return new PreViewParameterMemoSearch(viewValue);
                } catch (final ViewParameterDejsonizerNullPointerException e) {

                }
                return null;
            }
        });

        // Alarm-registry preview: keeps the view and invoke time strings as text and, separately,
        // an invoke Calendar parsed with TIME_FORMATS from its own key.
        PV_DEJSONIZER_MAP.put(XorStringDecoder.decode(10, ""), new CommandDejsonizer() {
            private final String mViewKey = XorStringDecoder.decode(1881, "");

            private final PropertySpec mViewTimeSpec = new PropertySpec(XorStringDecoder.decode(435, ""), true, NOT_EMPTY_CONSTRAINT);

            private final PropertySpec mViewTitleSpec = new PropertySpec(XorStringDecoder.decode(6, ""), false, NOT_EMPTY_CONSTRAINT);

            private final String mInvokeKey = XorStringDecoder.decode(2537, "");

            // This time must pass TIME_CONSTRAINT and parse with TIME_FORMATS; mInvokeTimeSpec
            // below reads a second, free-text time from the same invoke object.
            private final PropertySpec mInvokeTimeCalenderSpec = new PropertySpec(XorStringDecoder.decode(5, ""), true, TIME_CONSTRAINT);

            private final PropertySpec mInvokeTimeSpec = new PropertySpec(XorStringDecoder.decode(14, ""), true, NOT_EMPTY_CONSTRAINT);

            private final PropertySpec mFixSpec = new PropertySpec(XorStringDecoder.decode(7, ""), false, VALUE_SET_CONSTRAINT);

            // The invoke title's flag is true, unlike the view title's false.
            private final PropertySpec mInvokeTitleSpec = new PropertySpec(XorStringDecoder.decode(1855, ""), true, NOT_EMPTY_CONSTRAINT);

            @Override
            public CommandParameter dejsonize(final JSONObject jsonObject) throws JSONException {

                final JSONObject viewObj;
                final JSONObject invokeObj;
                final String time1, title1;
                final String time2, title2;
                final Calendar invokeTime;
                final int fix;
                final ViewParameter result;

                viewObj = jsonObject.getJSONObject(mViewKey);
                time1 = getStringProperty(viewObj, mViewTimeSpec);
                title1 = getStringProperty(viewObj, mViewTitleSpec);

                invokeObj = jsonObject.getJSONObject(mInvokeKey);
                invokeTime = getCalendarProperty(invokeObj, mInvokeTimeCalenderSpec, TIME_FORMATS);
                time2 = getStringProperty(invokeObj, mInvokeTimeSpec);
                fix = getIntegerProperty(invokeObj, mFixSpec, 0);
                title2 = getStringProperty(invokeObj, mInvokeTitleSpec);

                // Constructor order is view time, view title, invoke time text, invoke title, then
                // the parsed invoke time; all four leading arguments are String, so swapping the
                // pairs would still compile.
                result = new PreViewParameterAlarmRegistry(time1, title1, time2, title2, invokeTime);
                result.setStatus(fix);

                return result;
            }
        });

        // Shopping-memo registry preview: same layout as the memo registry, but the invoke memo is
        // checked with LIMITED_LEN_STR_CONSTRAINT instead of NOT_EMPTY_CONSTRAINT.
        PV_DEJSONIZER_MAP.put(XorStringDecoder.decode(165, ""), new CommandDejsonizer() {
            private final PropertySpec mViewSpec =
                    new PropertySpec(TimerTextHelper.decode("", 5), true, NOT_EMPTY_CONSTRAINT);

            private final String mInvokeKey = TimerTextHelper.decode("", 1749);

            private final PropertySpec mInvokeSpec = new PropertySpec(TimerTextHelper.decode("", 195), true, LIMITED_LEN_STR_CONSTRAINT);

            private final PropertySpec mFixSpec = new PropertySpec(TimerTextHelper.decode("", 148), false, VALUE_SET_CONSTRAINT);

            @Override
            public CommandParameter dejsonize(final JSONObject jsonObject) throws JSONException {
                final String viewMemo;
                final String invokeMemo;
                final int fix;
                final ViewParameter result;

                viewMemo = getStringProperty(jsonObject, mViewSpec);
                final JSONObject invokeObj = jsonObject.getJSONObject(mInvokeKey);
                invokeMemo = getStringProperty(invokeObj, mInvokeSpec);
                fix = getIntegerProperty(invokeObj, mFixSpec, 0);

                result = new PreViewParameterShoppingMemoRegistry(viewMemo, invokeMemo);
                result.setStatus(fix);

                return result;
            }
        });

        // Shopping-memo search-all preview: a single integer under SEARCH_RESULT_CONSTRAINT,
        // giving null when the helper throws ViewParameterDejsonizerNullPointerException.
        PV_DEJSONIZER_MAP.put(XorStringDecoder.decode(25, ""), new CommandDejsonizer() {

            private final PropertySpec mViewSpec = new PropertySpec(TimerTextHelper.decode("", 2013), true, SEARCH_RESULT_CONSTRAINT);

            @Override
            public CommandParameter dejsonize(final JSONObject jsonObject) throws JSONException {
                try {
                    final int viewValue = getIntegerProperty(jsonObject, mViewSpec, 0);
                    return new PreViewParameterShoppingMemoSearchAll(viewValue);
                } catch (final ViewParameterDejsonizerNullPointerException e) {

                }
                return null;
            }
        });

    }

    /**
     * Top-level handlers keyed by command name and used by both static dejsonize overloads. It is
     * declared after PV_DEJSONIZER_MAP, which the preview entry reads at call time. A later put
     * with a key equal to an earlier one replaces the earlier handler, so registration order
     * decides which handler survives such a clash.
     */
    private static final Map<String, CommandDejsonizer> DEJSONIZER_MAP =
            new HashMap<String, CommandDejsonizer>();
    static {

        // Preview dispatcher: walks the names of the incoming object and hands the child object of
        // the first name registered in PV_DEJSONIZER_MAP to that handler, casting the result to
        // PreViewParameter. Unregistered names are skipped, and the result is null if none
        // matches. For example, with two names where only the second is registered, the first is
        // passed over and the second decides.
        DEJSONIZER_MAP.put(XorStringDecoder.decode(-23, ""), new CommandDejsonizer() {
            @Override
            public CommandParameter dejsonize(final JSONObject jsonObject) throws JSONException {

                String key;

                try {
                    final JSONArray keys = jsonObject.names();
                    for (int i = 0; i < keys.length(); i++) {
                        key = keys.getString(i);
                        // A null name fails with IllegalArgumentException, which the catch below
                        // does not absorb.
                        if (key == null) {
                            throw new IllegalArgumentException();
                        }
                        final CommandDejsonizer dejsonizer = PV_DEJSONIZER_MAP.get(key);
                        if (dejsonizer != null) {
                            // Returns at the first match, so any further recognized names in the
                            // same object are ignored; getJSONObject throws JSONException if that
                            // child is not an object.
                            return (PreViewParameter) dejsonizer.dejsonize(jsonObject.getJSONObject(key));
                        }
                    }
                } catch (final ViewParameterDejsonizerNullPointerException e) {

                }

                return null;
            }
        });

        // News view: optional header and footer objects and a required array of news items, each
        // item turned into a NewsViewParameter.News and kept in array order.
        DEJSONIZER_MAP.put(XorStringDecoder.decode(4, ""), new CommandDejsonizer() {
            private final String mNewsHeaderKey = XorStringDecoder.decode(137, "");

            private final PropertySpec mNewsHeaderTitle =
                    new PropertySpec(XorStringDecoder.decode(131, ""), false, NOT_EMPTY_CONSTRAINT);

            private final String mNewsKey = XorStringDecoder.decode(3, "");

            private final PropertySpec mNewsImageUrlSpec =
                    new PropertySpec(XorStringDecoder.decode(123, ""), false, NOT_EMPTY_CONSTRAINT);

            private final PropertySpec mNewsTitleSpec =
                    new PropertySpec(XorStringDecoder.decode(5, ""), true, NOT_EMPTY_CONSTRAINT);

            private final PropertySpec mNewsReportServiceSpec =
                    new PropertySpec(XorStringDecoder.decode(203, ""), false, NOT_EMPTY_CONSTRAINT);

            private final PropertySpec mNewsTimeStampSpec =
                    new PropertySpec(XorStringDecoder.decode(124, ""), false, NOT_EMPTY_CONSTRAINT);

            private final PropertySpec mNewsUrlSpec =
                    new PropertySpec(XorStringDecoder.decode(943, ""), false, NOT_EMPTY_CONSTRAINT);

            private final String mNewsFooterKey = XorStringDecoder.decode(5, "");

            private final PropertySpec mNewsLinkText =
                    new PropertySpec(XorStringDecoder.decode(-108, ""), false, NOT_EMPTY_CONSTRAINT);

            private final PropertySpec mNewsLinkURL =
                    new PropertySpec(XorStringDecoder.decode(11, ""), false, NOT_EMPTY_CONSTRAINT);

            private final PropertySpec mNewsProvider =
                    new PropertySpec(XorStringDecoder.decode(29, ""), false, NOT_EMPTY_CONSTRAINT);

            @Override
            public CommandParameter dejsonize(final JSONObject jsonObject) throws JSONException {

                String headerTitle;
                String footerText, footerLinkURL, footerProvider;
                JSONObject dataObject;
                JSONArray dataArray;

                List<NewsViewParameter.News> newsList = new ArrayList<NewsViewParameter.News>();

                JSONObject newsObj = null;
                URL newsImageUrl;
                String newsTitle;
                String newsReportService;
                String newsTimeStamp;
                String newsUrl;

                // Header and footer fields start as null and stay null when their objects are
                // absent; NewsViewParameter receives them as they are.
                headerTitle = null;
                footerText = null;
                footerLinkURL = null;
                footerProvider = null;

                // An absent header is allowed, but a key that is present with JSON null is
                // rejected with IllegalArgumentException, so these two cases behave differently;
                // the footer below follows the same rule.
                if (jsonObject.has(mNewsHeaderKey)) {
                    if (jsonObject.isNull(mNewsHeaderKey)) {
                        throw new IllegalArgumentException();
                    }
                    dataObject = jsonObject.getJSONObject(mNewsHeaderKey);
                    headerTitle = getStringProperty(dataObject, mNewsHeaderTitle);
                }

                if (jsonObject.has(mNewsFooterKey)) {
                    if (jsonObject.isNull(mNewsFooterKey)) {
                        throw new IllegalArgumentException();
                    }
                    dataObject = jsonObject.getJSONObject(mNewsFooterKey);
                    footerText = getStringProperty(dataObject, mNewsLinkText);
                    footerLinkURL = getStringProperty(dataObject, mNewsLinkURL);
                    footerProvider = getStringProperty(dataObject, mNewsProvider);
                }

                // The news key is required and may not be JSON null; an empty array passes and
                // yields an empty list.
                if (!jsonObject.has(mNewsKey)) {
                    throw new IllegalArgumentException();
                }

                if (jsonObject.isNull(mNewsKey)) {
                    throw new IllegalArgumentException();
                }

                dataArray = jsonObject.optJSONArray(mNewsKey);
                // Each element must be an object, since getJSONObject throws JSONException
                // otherwise; among the item fields only the title spec passes true.
                for (int i = 0; i < dataArray.length(); i++) {
                    newsObj = dataArray.getJSONObject(i);

                    // The image URL goes through getUrlProperty and becomes a URL, while the
                    // article URL below stays a String from getStringProperty.
                    newsImageUrl = getUrlProperty(newsObj, mNewsImageUrlSpec);
                    newsTitle = getStringProperty(newsObj, mNewsTitleSpec);
                    newsReportService = getStringProperty(newsObj, mNewsReportServiceSpec);
                    newsTimeStamp = getStringProperty(newsObj, mNewsTimeStampSpec);
                    newsUrl = getStringProperty(newsObj, mNewsUrlSpec);

                    NewsViewParameter.News news = new NewsViewParameter.News();
                    news.setNewsImageUrl(newsImageUrl);
                    news.setNewsTitle(newsTitle);
                    news.setNewsReportService(newsReportService);
                    news.setTimeStamp(newsTimeStamp);
                    news.setNewsUrl(newsUrl);
                    newsList.add(news);
                }

                return new NewsViewParameter(headerTitle, footerText, footerLinkURL,
                        footerProvider, newsList);
            }
        });

        // Timer view: two required nested objects, display and cooperation, each resolved to
        // either a reference type or a specified time.
        DEJSONIZER_MAP.put(XorStringDecoder.decode(1425, ""), new CommandDejsonizer() {

            private final String mDisplayContentKey = XorStringDecoder.decode(95, "");

            private final PropertySpec mDisplayReferenceType =
                    new PropertySpec(XorStringDecoder.decode(1311, ""), false, SEARCH_RESULT_CONSTRAINT);

            private final PropertySpec mDisplaySpecifiedTime =
                    new PropertySpec(XorStringDecoder.decode(4, ""), false, NOT_EMPTY_CONSTRAINT);

            private final String mCooperationContentKey = XorStringDecoder.decode(130, "");

            private final PropertySpec mCooperationReferenceType =
                    new PropertySpec(XorStringDecoder.decode(6, ""), false, SEARCH_RESULT_CONSTRAINT);

            private final PropertySpec mCooperationSpecifiedTime =
                    new PropertySpec(XorStringDecoder.decode(245, ""), false, TIMER_COUNT_PATTERN);

            @Override
            public CommandParameter dejsonize(final JSONObject jsonObject) throws JSONException {

                JSONObject obj;
                PropertySpec spec;
                TimerViewParameter result;
                TimerViewParameter.TimerContentParameter contentParameter;

                result = new TimerViewParameter();

                // Absent and JSON-null display content are both rejected before any property is
                // read.
                if (!jsonObject.has(mDisplayContentKey)) {
                    throw new IllegalArgumentException();
                }

                if (jsonObject.isNull(mDisplayContentKey)) {
                    throw new IllegalArgumentException();
                }
                obj = jsonObject.getJSONObject(mDisplayContentKey);

                contentParameter = new TimerViewParameter.TimerContentParameter();
                // getAlternativeProperty reports which of the two specs applies, and the identity
                // comparisons below branch on that same instance; if it returns neither, the
                // content parameter keeps its defaults and is still attached.
                spec = getAlternativeProperty(obj, mDisplayReferenceType, mDisplaySpecifiedTime);
                if (spec == mDisplayReferenceType) {
                    contentParameter.setReferenceType(getIntegerProperty(obj, mDisplayReferenceType, 0));
                } else if (spec == mDisplaySpecifiedTime) {
                    contentParameter.setSpecifiedTime(getStringProperty(obj, mDisplaySpecifiedTime));
                }
                result.setDisplayContentParameter(contentParameter);

                // Cooperation content follows the same steps, except that its specified time must
                // satisfy TIMER_COUNT_PATTERN rather than NOT_EMPTY_CONSTRAINT.
                if (!jsonObject.has(mCooperationContentKey)) {
                    throw new IllegalArgumentException();
                }

                if (jsonObject.isNull(mCooperationContentKey)) {
                    throw new IllegalArgumentException();
                }
                obj = jsonObject.getJSONObject(mCooperationContentKey);
                // A fresh TimerContentParameter is made here so that the display parameter already
                // stored in result is not changed.
                contentParameter = new TimerViewParameter.TimerContentParameter();
                spec = getAlternativeProperty(obj, mCooperationReferenceType, mCooperationSpecifiedTime);
                if (spec == mCooperationReferenceType) {
                    contentParameter.setReferenceType(getIntegerProperty(obj, mCooperationReferenceType, 0));
                } else if (spec == mCooperationSpecifiedTime) {
                    contentParameter.setSpecifiedTime(getStringProperty(obj, mCooperationSpecifiedTime));
                }
                result.setCooperationContentParameter(contentParameter);

                return result;
            }
        });

        // Mascot view: a required, non-null content object holding two integers, display and
        // target, each with 0 as the fallback.
        DEJSONIZER_MAP.put(XorStringDecoder.decode(6, ""), new CommandDejsonizer() {

            private final String mContentKey = TimerTextHelper.decode("", 741);

            private final PropertySpec mDisplaySpec =
                    new PropertySpec(TimerTextHelper.decode("", 1323), true, NOT_EMPTY_CONSTRAINT);

            private final PropertySpec mTargetSpec =
                    new PropertySpec(TimerTextHelper.decode("", 7), true, NOT_EMPTY_CONSTRAINT);

            @Override
            public CommandParameter dejsonize(final JSONObject jsonObject) throws JSONException {

                JSONObject obj;
                int display;
                int target;

                if (!jsonObject.has(mContentKey)) {
                    throw new IllegalArgumentException();
                }

                if (jsonObject.isNull(mContentKey)) {
                    throw new IllegalArgumentException();
                }
                obj = jsonObject.getJSONObject(mContentKey);
                display = getIntegerProperty(obj, mDisplaySpec, 0);
                target = getIntegerProperty(obj, mTargetSpec, 0);

                return new MascotViewParameter(display, target);
            }
        });

        // Phone-history view: accepts only an invoke value of exactly 1.
        DEJSONIZER_MAP.put(XorStringDecoder.decode(5, ""), new CommandDejsonizer() {

            private final PropertySpec mInvokeSpec =
                    new PropertySpec(XorStringDecoder.decode(66, ""), true, NOT_EMPTY_CONSTRAINT);

            @Override
            public CommandParameter dejsonize(final JSONObject jsonObject) throws JSONException {
                try {
                    final int invokeValue = getIntegerProperty(jsonObject, mInvokeSpec, 0);
                    // Any other value, including the fallback 0, raises IllegalArgumentException,
                    // which escapes the catch below because that catch only takes
                    // ViewParameterDejsonizerNullPointerException. For example, 2 throws, while 1
                    // yields PhoneHistoryViewParameter(1).
                    if (invokeValue != 1) {
                        throw new IllegalArgumentException();
                    }
                    return new PhoneHistoryViewParameter(invokeValue);

                } catch (final ViewParameterDejsonizerNullPointerException e) {

                }

                return null;
            }
        });

        // Questionnaire view: optional title and text, then a required array of questions
        // validated one at a time, with extra rules that depend on each question's kind.
        DEJSONIZER_MAP.put(XorStringDecoder.decode(6, ""), new CommandDejsonizer() {

            private final PropertySpec mQuestionnaireTitle
                    = new PropertySpec(XorStringDecoder.decode(5, ""), false, NOT_EMPTY_CONSTRAINT);

            private final PropertySpec mQuestionnaireText =
                    new PropertySpec(XorStringDecoder.decode(837, ""), false, NOT_EMPTY_CONSTRAINT);

            private final String mQuestionnairePreviewKey = XorStringDecoder.decode(4, "");

            private final PropertySpec mPreviewQuestionId =
                    new PropertySpec(XorStringDecoder.decode(-63, ""), true, NOT_EMPTY_CONSTRAINT);

            // Kind must satisfy RangeConstraint(1, 6), and the checks below compare it with
            // ordinal values of QuestionnairePreviewType, so reordering or inserting enum
            // constants changes which kind each number means.
            private final PropertySpec mPreviewQuestionKind =
                    new PropertySpec(XorStringDecoder.decode(975, ""), true, new RangeConstraint(1, 6));

            private final PropertySpec mPreviewQuestionRequiredAnswer =
                    new PropertySpec(XorStringDecoder.decode(12, ""), true, new RangeConstraint(1, 2));

            private final PropertySpec mPreviewQuestionTitle =
                    new PropertySpec(XorStringDecoder.decode(-9, ""), false, NOT_EMPTY_CONSTRAINT);

            private final PropertySpec mPreviewQuestionText =
                    new PropertySpec(XorStringDecoder.decode(741, ""), true, NOT_EMPTY_CONSTRAINT);

            private final PropertySpec mPreviewQuestionOptions =
                    new PropertySpec(XorStringDecoder.decode(495, ""), false, NOT_EMPTY_CONSTRAINT);

            private final PropertySpec mPreviewQuestionDrumPickerKind =
                    new PropertySpec(XorStringDecoder.decode(68, ""), false, new RangeConstraint(1, 2));

            private final PropertySpec mPreviewQuestionUrl =
                    new PropertySpec(XorStringDecoder.decode(1007, ""), false, NOT_EMPTY_CONSTRAINT);

            @Override
            public CommandParameter dejsonize(final JSONObject jsonObject) throws JSONException {

                JSONObject obj;
                String title,text,questionId;
                int questionKind, drumPickerKind;
                List<String> questionOptions;
                String questionUrl;

                List<QuestionnaireViewParameter.Question> list = null;

                title = getStringProperty(jsonObject, mQuestionnaireTitle);
                text = getStringProperty(jsonObject, mQuestionnaireText);

                // The list is created before the preview key is checked, but it is returned only
                // after every question has passed.
                list = new ArrayList<QuestionnaireViewParameter.Question>();

                // The question array is required and may not be JSON null; an empty array passes
                // and gives a questionnaire with no questions.
                if (!jsonObject.has(mQuestionnairePreviewKey)) {
                    throw new IllegalArgumentException();
                }

                if (jsonObject.isNull(mQuestionnairePreviewKey)) {
                    throw new IllegalArgumentException();
                }
                JSONArray dataArray = jsonObject.optJSONArray(mQuestionnairePreviewKey);
                for (int i = 0; i < dataArray.length(); i++) {

                    QuestionnaireViewParameter.Question question = new QuestionnaireViewParameter.Question();
                    obj = dataArray.getJSONObject(i);

                    questionId = getStringProperty(obj, mPreviewQuestionId);
                    questionKind = getIntegerProperty(obj, mPreviewQuestionKind, 0);
                    question.setQuestionId(questionId);
                    question.setQuestionKind(questionKind);

                    question.setQuestionRequiredAnswer(getIntegerProperty(obj, mPreviewQuestionRequiredAnswer, 0));

                    question.setQuestionTitle(getStringProperty(obj, mPreviewQuestionTitle));
                    question.setQuestionText(getStringProperty(obj, mPreviewQuestionText));
                    // Options are read for every kind, but only the radio-button and check-box
                    // kinds require them, and a null or empty list there raises
                    // IllegalArgumentException. Other kinds store whatever list was read, which
                    // may be null.
                    questionOptions = getStringListProperty(obj, mPreviewQuestionOptions);
                    if (questionKind == QuestionnaireViewParameter.QuestionnairePreviewType.RADIO_BUTTON.ordinal()
                            || questionKind == QuestionnaireViewParameter.QuestionnairePreviewType.CHECK_BOX.ordinal()){
                        if(questionOptions == null || questionOptions.isEmpty()) {
                            throw new IllegalArgumentException();
                        }
                    }
                    question.setQuestionOptions(questionOptions);

                    // drumPickerKind falls back to 0, and 0 is rejected only for the drum-picker
                    // kind. For example, a drum-picker question without this property throws,
                    // while a radio-button question without it stores 0.
                    drumPickerKind = getIntegerProperty(obj, mPreviewQuestionDrumPickerKind, 0);
                    if (questionKind == QuestionnaireViewParameter.QuestionnairePreviewType.DRUM_PICKER.ordinal()) {
                        if(drumPickerKind == 0) {
                            throw new IllegalArgumentException();
                        }
                    }
                    question.setQuestionDrumPickerKind(drumPickerKind);

                    // The settings and sense web-view kinds need a non-empty URL string; for other
                    // kinds a missing URL is stored as read.
                    questionUrl = getStringProperty(obj, mPreviewQuestionUrl);
                    if (questionKind == QuestionnaireViewParameter.QuestionnairePreviewType.SETTINGS_WEBVIEW.ordinal()
                            || questionKind == QuestionnaireViewParameter.QuestionnairePreviewType.SENSE_WEBVIEW.ordinal()){
                        if(questionUrl == null || questionUrl.isEmpty()) {
                            throw new IllegalArgumentException();
                        }
                    }
                    question.setQuestionUrl(questionUrl);

                    list.add(question);
                }

                return new QuestionnaireViewParameter(title, text, list);
            }
        });

        // Web view: a URL, a pattern number, a link, and a string whose number getTaskId extracts;
        // that string is also passed on unchanged as mailFrom.
        DEJSONIZER_MAP.put(XorStringDecoder.decode(5, ""), new CommandDejsonizer() {

            private final PropertySpec mUrlSpec =
                    new PropertySpec(TimerTextHelper.decode("", -11), true, NOT_EMPTY_CONSTRAINT);

            private final PropertySpec mDataSpec =
                    new PropertySpec(TimerTextHelper.decode("", 5), false, NOT_EMPTY_CONSTRAINT);

            private final PropertySpec mLinkSpec =
                    new PropertySpec(TimerTextHelper.decode("", 63), false, NOT_EMPTY_CONSTRAINT);

            private final PropertySpec mTaskIdSpec =
                    new PropertySpec(TimerTextHelper.decode("", 3), true, NOT_EMPTY_CONSTRAINT);

            @Override
            public CommandParameter dejsonize(final JSONObject jsonObject) throws JSONException {

                URL url;
                String link;
                String mailFrom;
                int pattern;

                url = getUrlProperty(jsonObject, mUrlSpec);
                // Uses -1 as the fallback, unlike the 0 used by the other integer reads, so an
                // absent pattern can be told apart from an explicit 0.
                pattern = getIntegerProperty(jsonObject, mDataSpec, -1);
                link = getStringProperty(jsonObject, mLinkSpec);
                mailFrom = getStringProperty(jsonObject, mTaskIdSpec);
                // getTaskId parses the string read just above, so the task id and mailFrom always
                // come from the same value.
                int taskId = getTaskId(mailFrom);

                WebViewParameter viewParam = new WebViewParameter(url, link, pattern, taskId, mailFrom);

                return viewParam;
            }
        });

        // Balloon view: one of four alternatives inside a nested target object supplies the
        // content, while the speaker, read-out and design values come from the outer object.
        DEJSONIZER_MAP.put(XorStringDecoder.decode(3, ""), new CommandDejsonizer() {

            private final String mTargetKey = TimerTextHelper.decode("", 3);

            private final PropertySpec mTextSpec =
                    new PropertySpec(TimerTextHelper.decode("", 561), false, NOT_EMPTY_CONSTRAINT);

            private final PropertySpec mFixedSpec =
                    new PropertySpec(TimerTextHelper.decode("", 113), false, MASCOT_ID_CONSTRAINT);

            private final PropertySpec mPhoneBookNameSpec =
                    new PropertySpec(TimerTextHelper.decode("", 84), false, PHONE_BOOK_NAME_CONSTRAINT);

            private final PropertySpec mTimerCountSpec =
                    new PropertySpec(TimerTextHelper.decode("", 4), false, TIMER_CONSTRAINT);

            private final PropertySpec mSpeakerSpec =
                    new PropertySpec(TimerTextHelper.decode("", 157), true, new RangeConstraint(1, 2));

            private final PropertySpec mReadSpec =
                    new PropertySpec(TimerTextHelper.decode("", 78), false, VALUE_SET_CONSTRAINT);


            private final PropertySpec mDesignID =
                    new PropertySpec(TimerTextHelper.decode("", 49), false, NOT_EMPTY_CONSTRAINT);

            @Override
            public CommandParameter dejsonize(final JSONObject jsonObject) throws JSONException {

                BalloonViewParameter viewParam = new BalloonViewParameter();

                JSONObject targetJSon = jsonObject.getJSONObject(mTargetKey);
                if (targetJSon == null) {
                    throw new IllegalArgumentException();
                }

                // Only the spec returned by getAlternativeProperty is read; if it matches none of
                // the four, none of the content setters in this chain runs.
                PropertySpec spec = getAlternativeProperty(targetJSon, mTextSpec, mFixedSpec, mPhoneBookNameSpec, mTimerCountSpec);
                if (spec == mTextSpec) {
                    String text = getStringProperty(targetJSon, mTextSpec);
                    viewParam.setText(text);
                } else if (spec == mFixedSpec) {
                    String fixed = getStringProperty(targetJSon, mFixedSpec);
                    int voiceId;
                    if(Integer.parseInt("") != 0)
                    {
                        voiceId = 1;
                    }
                    else
                    {
                        voiceId = Integer.parseInt(fixed);
                    }

                    viewParam.setVoiceId(voiceId);
                } else if (spec == mPhoneBookNameSpec) {
                    String phoneName = getStringProperty(targetJSon, mPhoneBookNameSpec);
                    viewParam.setPhoneBookName(phoneName);
                } else if(spec == mTimerCountSpec){
                    String timer = getStringProperty(targetJSon, mTimerCountSpec);
                    viewParam.setTimerCount(timer);
                }

                // Speaker is read from the outer object, not the target, and must satisfy
                // RangeConstraint(1, 2).
                int speaker = getIntegerProperty(jsonObject, mSpeakerSpec, 0);
                if(Integer.parseInt("") == 0) {
                    viewParam.setPattern(speaker);
                }
                int readVal;
                readVal = getIntegerProperty(jsonObject, mReadSpec, 0);
                if(Integer.parseInt("") == 0) {
                    viewParam.setReadOut(readVal);
                }
                String tempFeeling = "";
                if(Integer.parseInt("") == 0) {
                    tempFeeling = getStringProperty(jsonObject, mDesignID);
                }
                int feelingID;
                if(Integer.parseInt("") == 0)
                {
                    // The design value is mapped to a feeling id through
                    // UIViewControl.BalloonFeeling.feelingId before it is stored.
                    feelingID = UIViewControl.BalloonFeeling.feelingId(tempFeeling);
                }
                else
                {
                    feelingID = 1;
                }
                viewParam.setFeelings(feelingID);
                return viewParam;
            }
        });

        // Read-out preview: five alternatives read from the top-level object, each routed to its
        // own setter; text, voice id, phone-book name and timer count stay strings, while preview
        // is an integer.
        DEJSONIZER_MAP.put(XorStringDecoder.decode(3, ""), new CommandDejsonizer() {
            private final PropertySpec mTextSpec =
                    new PropertySpec(TimerTextHelper.decode("", 17), false, NOT_EMPTY_CONSTRAINT);

            private final PropertySpec mPreviewSpec =
                    new PropertySpec(TimerTextHelper.decode("", -32), false, VALUE_SET_CONSTRAINT);

            private final PropertySpec mIdSpec =
                    new PropertySpec(TimerTextHelper.decode("", 51), false, MASCOT_ID_CONSTRAINT);

            private final PropertySpec mPhoneBookName =
                    new PropertySpec(TimerTextHelper.decode("", 15), false, PHONE_BOOK_NAME_CONSTRAINT);

            private final PropertySpec mTimerCount =
                    new PropertySpec(TimerTextHelper.decode("", 82), false, TIMER_CONSTRAINT);

            @Override
            public CommandParameter dejsonize(final JSONObject jsonObject) throws JSONException {

                try {
                    ReadOutPreViewParameter drivingMode = new ReadOutPreViewParameter();

                    PropertySpec spec = getAlternativeProperty(jsonObject, mTextSpec, mPreviewSpec, mIdSpec, mPhoneBookName, mTimerCount);

                    if (spec == mTextSpec) {
                        String text = getStringProperty(jsonObject, mTextSpec);
                        drivingMode.setText(text);
                    } else if (spec == mPreviewSpec) {
                        int preview = getIntegerProperty(jsonObject, mPreviewSpec, 0);
                        drivingMode.setPreView(preview);
                    } else if (spec == mIdSpec) {
                        String voiceId = getStringProperty(jsonObject, mIdSpec);
                        drivingMode.setVoiceId(voiceId);
                    } else if (spec == mPhoneBookName) {
                        // The local named voiceId here holds the phone-book name and goes to
                        // setPhoneBookName.
                        String voiceId = getStringProperty(jsonObject, mPhoneBookName);
                        drivingMode.setPhoneBookName(voiceId);
                    } else if (spec == mTimerCount) {
                        String timerCount = getStringProperty(jsonObject, mTimerCount);
                        drivingMode.setTimerCount(timerCount);
                    }
                    return drivingMode;

                } catch (final ViewParameterDejsonizerNullPointerException e) {

                }
                return null;
            }
        });

        // Button view: only the array form produces a result; the object overload always returns
        // null.
        DEJSONIZER_MAP.put(XorStringDecoder.decode(11, ""), new CommandDejsonizer() {

            private final PropertySpec mDisplaySpec =
                    new PropertySpec(XorStringDecoder.decode(1, ""), true, NOT_EMPTY_CONSTRAINT);

            private final PropertySpec mUrlSpec =
                    new PropertySpec(XorStringDecoder.decode(30, ""), false, NOT_EMPTY_CONSTRAINT);

            private final PropertySpec mVerticalFlag =
                    new PropertySpec(XorStringDecoder.decode(12, ""), false, VALUE_SET_CONSTRAINT);

            @Override
            public CommandParameter dejsonize(final JSONObject jsonObject) {
                return null;
            }

            @Override
            public CommandParameter dejsonize(final JSONArray jsonArray) throws JSONException {

                JSONObject buttonJSon;
                String display, url;
                int vertical;

                // A null or empty array raises IllegalArgumentException, so at least one button is
                // required, and each element must be an object.
                if (jsonArray == null || jsonArray.length() < 1) {
                    throw new IllegalArgumentException();
                }

                ArrayList<ButtonParameter> buttonsParam = new ArrayList<ButtonParameter>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    buttonJSon = jsonArray.getJSONObject(i);
                    display = getStringProperty(buttonJSon, mDisplaySpec);
                    url = getStringProperty(buttonJSon, mUrlSpec);
                    // vertical falls back to 0 and must satisfy VALUE_SET_CONSTRAINT; buttons keep
                    // the order of the array.
                    vertical = getIntegerProperty(buttonJSon, mVerticalFlag, 0);
                    ButtonParameter buttonParam = new ButtonParameter(display, url, vertical);
                    buttonsParam.add(buttonParam);
                }

                return new ButtonViewParameter(buttonsParam);
            }
        });

        // Input-support view: same array handling as the button view, without the vertical flag.
        DEJSONIZER_MAP.put(XorStringDecoder.decode(37, ""), new CommandDejsonizer() {

            private final PropertySpec mDisplaySpec =
                    new PropertySpec(TimerTextHelper.decode("", 5), true, NOT_EMPTY_CONSTRAINT);

            private final PropertySpec mUrlSpec =
                    new PropertySpec(TimerTextHelper.decode("", -33), false, NOT_EMPTY_CONSTRAINT);

            @Override
            public CommandParameter dejsonize(final JSONObject jsonObject) {
                return null;
            }

            @Override
            public CommandParameter dejsonize(final JSONArray jsonArray) throws JSONException {

                JSONObject buttonJSon;
                String display, url;

                if (jsonArray == null || jsonArray.length() < 1) {
                    throw new IllegalArgumentException();
                }

                ArrayList<InputSupportParameter> buttonsParam = new ArrayList<InputSupportParameter>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    buttonJSon = jsonArray.getJSONObject(i);
                    display = getStringProperty(buttonJSon, mDisplaySpec);
                    url = getStringProperty(buttonJSon, mUrlSpec);
                    InputSupportParameter buttonParam = new InputSupportParameter(display, url);
                    buttonsParam.add(buttonParam);
                }

                return new InputSupportViewParameter(buttonsParam);
            }
        });

        // Close-button view: one integer under VALUE_SET_CONSTRAINT, giving null when the helper
        // throws ViewParameterDejsonizerNullPointerException.
        DEJSONIZER_MAP.put(XorStringDecoder.decode(123, ""), new CommandDejsonizer() {

            private final PropertySpec mParamSpec =
                    new PropertySpec(TimerTextHelper.decode("", -81), true, VALUE_SET_CONSTRAINT);

            @Override
            public CommandParameter dejsonize(final JSONObject jsonObject) throws JSONException {
                try {
                    int param = getIntegerProperty(jsonObject, mParamSpec, 0);
                    return new CloseButtonParameter(param);
                } catch (final ViewParameterDejsonizerNullPointerException e) {

                }
                return null;
            }
        });

        // Action view: the id is read as a string under MASCOT_ID_CONSTRAINT before an int is
        // built for ActionParameter.
        DEJSONIZER_MAP.put(XorStringDecoder.decode(129, ""), new CommandDejsonizer() {
            private final PropertySpec mIdSpec =
                    new PropertySpec(TimerTextHelper.decode("", 6), true, MASCOT_ID_CONSTRAINT);

            @Override
            public CommandParameter dejsonize(final JSONObject jsonObject) throws JSONException {
                String param = getStringProperty(jsonObject, mIdSpec);
                int id;
                if(Integer.parseInt("") == 0)
                {
                    id = Integer.parseInt(param);
                }
                else
                {
                    id = 1 ;
                }
                return new ActionParameter(id);
            }
        });

        // Mic-on view: a single integer, with null returned when the helper throws
        // ViewParameterDejsonizerNullPointerException.
        DEJSONIZER_MAP.put(XorStringDecoder.decode(155, ""), new CommandDejsonizer() {
            private final PropertySpec mParamSpec =
                    new PropertySpec(XorStringDecoder.decode(6, ""), true, NOT_EMPTY_CONSTRAINT);

            @Override
            public CommandParameter dejsonize(final JSONObject jsonObject) throws JSONException {
                try {
                    int param = getIntegerProperty(jsonObject, mParamSpec, 0);
                    return new MicOnParameter(param);
                } catch (final ViewParameterDejsonizerNullPointerException e) {

                }
                return null;
            }
        });

        // Audio-stream view: a URL, a start position with a lower bound of 0, and a save-position
        // flag.
        DEJSONIZER_MAP.put(XorStringDecoder.decode(5, ""), new CommandDejsonizer() {

            private final PropertySpec mUrl =
                    new PropertySpec(XorStringDecoder.decode(1029, ""), true, NOT_EMPTY_CONSTRAINT);

            private final PropertySpec mPosition =
                    new PropertySpec(XorStringDecoder.decode(4, ""), false, new RangeConstraint(0, null));

            private final PropertySpec mSavePosition =
                    new PropertySpec(XorStringDecoder.decode(5, ""), false, VALUE_SET_CONSTRAINT);

            @Override
            public CommandParameter dejsonize(final JSONObject jsonObject) throws JSONException {
                try {
                    String url = getStringProperty(jsonObject, mUrl);
                    int pos;
                    if(Integer.parseInt("") != 0)
                    {
                        pos = 1;
                    }
                    else
                    {
                        pos = getIntegerProperty(jsonObject, mPosition, 0);
                    }
                    // savePos is true only for the value 1; an absent flag falls back to 0 and
                    // gives false, and so does any other number.
                    final boolean savePos = (getIntegerProperty(jsonObject, mSavePosition, 0) == 1);
                    return new AudioStreamViewParameter(url, pos, savePos);
                } catch (final ViewParameterDejsonizerNullPointerException e) {

                }
                return null;
            }
        });

        DEJSONIZER_MAP.put(XorStringDecoder.decode(187, ""), new CommandDejsonizer() {

            private final PropertySpec mCopyRight =
                    new PropertySpec(XorStringDecoder.decode(-7, ""), false, NOT_EMPTY_CONSTRAINT);

            private final PropertySpec mSmallThumbnail =
                    new PropertySpec(XorStringDecoder.decode(-48, ""), false, NOT_EMPTY_CONSTRAINT);

            private final PropertySpec mLargeThumnail =
                    new PropertySpec(XorStringDecoder.decode(-28, ""), false, NOT_EMPTY_CONSTRAINT);

            @Override
            public CommandParameter dejsonize(final JSONObject jsonObject) throws JSONException {
                String copyRight = getStringProperty(jsonObject, mCopyRight);
                String smallThumbnail = null;
                String largeThumnail = null;

                if(Integer.parseInt("") == 0) {
                    smallThumbnail = getStringProperty(jsonObject, mSmallThumbnail);
                    largeThumnail = getStringProperty(jsonObject, mLargeThumnail);
                }
                return new AudioControlViewParameter(copyRight, smallThumbnail, largeThumnail);
            }
        });

        // Sleep view: one integer read into SleepViewParameter, or null when the helper throws
        // ViewParameterDejsonizerNullPointerException.
        DEJSONIZER_MAP.put(XorStringDecoder.decode(22, ""), new CommandDejsonizer() {

            private final PropertySpec mSleepTime =
                    new PropertySpec(TimerTextHelper.decode("", 1275), true, NOT_EMPTY_CONSTRAINT);

            @Override
            public CommandParameter dejsonize(final JSONObject jsonObject) throws JSONException {
                try {
                    int sleepTime = getIntegerProperty(jsonObject, mSleepTime, 0);
                    return new SleepViewParameter(sleepTime);
                } catch (final ViewParameterDejsonizerNullPointerException e) {

                }
                return null;
            }
        });
    }

    /**
     * Public no-op constructor; every entry point is static, and the maps are filled by the static
     * initializers.
     */
    public ViewParameterDejsonizer() {

    }

    /**
     * Entry point for object payloads: an unknown command name returns null, as does a
     * ViewParameterDejsonizerNullPointerException from the handler, while JSONException and
     * IllegalArgumentException from handlers still reach the caller.
     */
    public static CommandParameter dejsonize(final String cmd, final JSONObject jsonObject) throws JSONException {

        try {
            final CommandDejsonizer dejsonizer = DEJSONIZER_MAP.get(cmd);
            if (dejsonizer != null) {
                return dejsonizer.dejsonize(jsonObject);
            }
        } catch (final ViewParameterDejsonizerNullPointerException e) {

        }

        return null;
    }

    // Parses the number captured by the first group of TASK_ID_PATTERN.
    private static int getTaskId(final String taskId) {

        // The pattern is compiled again on every call, and matches() requires the whole string to
        // fit the pattern, not just part of it.
        final Pattern pattern = Pattern.compile(TASK_ID_PATTERN);
        Matcher matcher;

        matcher = pattern.matcher(taskId);
        matcher.matches();
        return Integer.parseInt(matcher.matches() ? matcher.group(1) : "");
    }

    /**
     * Entry point for array payloads, dispatched through the same DEJSONIZER_MAP; in this class
     * only the button and input-support handlers override the array overload.
     */
    public static CommandParameter dejsonize(final String cmd, final JSONArray jsonArray) throws JSONException {

        try {
            final CommandDejsonizer dejsonizer = DEJSONIZER_MAP.get(cmd);
            if (dejsonizer != null) {
                return dejsonizer.dejsonize(jsonArray);
            }
        } catch (final ViewParameterDejsonizerNullPointerException e) {

        }

        return null;

    }
}
