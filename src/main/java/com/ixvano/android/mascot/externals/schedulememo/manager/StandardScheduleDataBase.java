/*
 * Reads events from the Android calendar provider and turns them into ScheduleEntity and
 * ProfilingEntity objects for a requested time span. getScheduleList first stores a selection and
 * its arguments in mSelection and mSelectionArgs through createSearchStatement. queryScheduleList
 * then runs that statement against the events table, and recurring events are added by expanding
 * occurrences in getRRuleProfilingDateTimeList and re-reading each parent event in
 * getRRuleScheduleList. getProfilingList, getRRuleProfilingList and getExtendedProperties form a
 * similar chain for ProfilingEntity, and getExtendedProperties adds latitude and longitude from
 * extended properties. Every provider query comes after a calendar permission check, and failures
 * go to the CommandThread through notifyError as code 2 for missing input, 4 for denied permission
 * and 6 for a query that throws.
 */
package com.ixvano.android.mascot.externals.schedulememo.manager;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;

import androidx.annotation.NonNull;

import com.google.firebase.perf.transport.a_2;
import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.externals.schedulememo.ScheduleMemoDetailInformation;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

/**
 * Instances come only from getInstance and keep the context and command thread they were given.
 * The two selection fields make an instance stateful: createSearchStatement and queryScheduleList
 * must run in that order on the same instance, and two getScheduleList calls running at once on
 * one instance would share mSelection and mSelectionArgs.
 */
public class StandardScheduleDataBase extends AbstractDatabase {
    private static final String CLASS = "";
    private static final boolean DEBUG = false;
    private static final String INSTANCES_SORT_ORDER = "";
    /**
     * Column slots of EVENT_PROJECTION, in the order the static block fills the array: event id 0,
     * calendar id 1, title 2, description 3, location 4, start 5, end 6, time zone 7, all-day 8,
     * recurrence rule 9. queryScheduleList reads its cursor by raw positions, so reordering the
     * array without also changing these constants and the literal indexes there shifts every field
     * it reads.
     */
    private static final int PROJECTION_ALL_DAY_INDEX = 8;
    private static final int PROJECTION_CALENDARID_INDEX = 1;
    private static final int PROJECTION_DESCRIPTION_INDEX = 3;
    private static final int PROJECTION_DTEND_INDEX = 6;
    private static final int PROJECTION_DTSTART_INDEX = 5;
    private static final int PROJECTION_EVENTID_INDEX = 0;
    private static final int PROJECTION_EVENT_LOCATION_INDEX = 4;
    private static final int PROJECTION_EVENT_TIMEZONE_INDEX = 7;
    private static final int PROJECTION_RRULE_INDEX = 9;
    private static final int PROJECTION_TITLE_INDEX = 2;
    /**
     * Value of the all-day column that marks an all-day event; every all-day test in this class
     * compares that column with 1.
     */
    private static final int SCHEDULE_ALL_DAY = 1;
    /**
     * Search types for getScheduleList and createSearchStatement: 1 searches a start-to-end span
     * and 2 searches from the current time up to an end. Both methods reject type 3 and any other
     * value: they log a warning and do not build a statement.
     */
    static final int SCHEDULE_SEARCH_BY_DATE = 1;
    static final int SCHEDULE_SEARCH_BY_KEYWORD = 3;
    static final int SCHEDULE_SEARCH_BY_NEXT = 2;
    private static final String SORT_ORDER = "";
    private static final String TAG = "";
    /**
     * Data type stamped on ScheduleEntity objects; both places that build a ScheduleEntity,
     * queryScheduleList and remakeRRuleSchedule, set this value as the literal 5.
     */
    private static final int TYPE_SCHEDULE_STANDARD = 5;
    /**
     * Ten event columns requested by queryScheduleList and getRRuleScheduleList; the array is
     * filled once in the static block below and then only read.
     */
    public static final String[] EVENT_PROJECTION;
    /**
     * Selection text and its ? arguments for the events query, written by createSearchStatement
     * and read by queryScheduleList. They stay set between calls, so a later query reuses the last
     * statement that was built.
     */
    String mSelection;
    String[] mSelectionArgs;
    /**
     * Context used to reach the content resolver and to run the calendar permission checks.
     */
    private Context mContext;
    /**
     * Receives numeric error codes through notifyError when a public query cannot run or fails.
     */
    private CommandThread mCommandThread;

    static {
        // Each column name comes from the decoding helpers: a seed expression picks which encoded
        // source is handed to TimerTextHelper.decode with a per-column key, and the resulting
        // names are stored in slot order.
        int eventIdSeed = TimerTextHelper.seed();
        String eventIdColumn = TimerTextHelper.decode(eventIdSeed * 3 % eventIdSeed == 0 ? ""
                : XorStringDecoder.decode(107, ""), -61);
        int calendarIdSeed = TimerTextHelper.seed();
        String calendarIdColumn = TimerTextHelper.decode(calendarIdSeed * 2 % calendarIdSeed != 0
                ? XorStringDecoder.decode(17, "") : "", 88);
        int titleSeed = TimerTextHelper.seed();
        String titleColumn = TimerTextHelper.decode(titleSeed * 3 % titleSeed != 0
                ? TimerTextHelper.decode("", 113) : "", -30);
        int descriptionSeed = TimerTextHelper.seed();
        String descriptionColumn = TimerTextHelper.decode(descriptionSeed * 3 % descriptionSeed != 0
                ? XorStringDecoder.decode(11, "") : "", 38);
        int locationSeed = TimerTextHelper.seed();
        String locationColumn = TimerTextHelper.decode(locationSeed * 2 % locationSeed == 0 ? ""
                : XorStringDecoder.decode(51, ""), 6);
        int dtstartSeed = TimerTextHelper.seed();
        String dtstartColumn = TimerTextHelper.decode(dtstartSeed * 4 % dtstartSeed == 0 ? ""
                : XorStringDecoder.decode(32, ""), 3);
        int dtendSeed = TimerTextHelper.seed();
        String dtendColumn = TimerTextHelper.decode(dtendSeed * 2 % dtendSeed == 0 ? ""
                : XorStringDecoder.decode(88, ""), 105);
        int timezoneSeed = TimerTextHelper.seed();
        String timezoneColumn = TimerTextHelper.decode(timezoneSeed * 2 % timezoneSeed == 0 ? ""
                : XorStringDecoder.decode(106, ""), 3);
        int allDaySeed = TimerTextHelper.seed();
        String allDayColumn = TimerTextHelper.decode(allDaySeed * 4 % allDaySeed != 0
                ? TimerTextHelper.decode("", 50) : "", 102);
        int rruleSeed = TimerTextHelper.seed();
        String rruleSource = rruleSeed * 4 % rruleSeed != 0
                ? XorStringDecoder.decode(83, "") : "";
        // The slot order here is what the PROJECTION_*_INDEX constants describe; the recurrence
        // rule name is decoded after some slots are filled but still lands in slot 9.
        String[] projection = new String[10];
        projection[0] = eventIdColumn;
        projection[1] = calendarIdColumn;
        projection[2] = titleColumn;
        projection[3] = descriptionColumn;
        projection[4] = locationColumn;
        String rruleColumn = TimerTextHelper.decode(rruleSource, 20);
        projection[5] = dtstartColumn;
        projection[6] = dtendColumn;
        projection[7] = timezoneColumn;
        projection[8] = allDayColumn;
        projection[9] = rruleColumn;
        EVENT_PROJECTION = projection;
    }

    /**
     * Private so that callers go through getInstance; it only stores the two references and runs
     * no query.
     */
    private StandardScheduleDataBase(CommandThread commandThread, Context context) {
        mContext = context;
        mCommandThread = commandThread;
    }

    /**
     * Parses a stored coordinate value for one entity. The text must split into exactly three
     * parts: latitude, longitude, and a location text equal to the entity's current location.
     * Otherwise nothing changes. For example, the parts 35.68, 139.76 and Office on an entity
     * whose location is Office set latitude 35.68 and longitude 139.76.
     */
    private void appendLocationInfomation(ProfilingEntity profilingEntity, String str) {
        if (profilingEntity == null || str == null) {
            return;
        }
        // An entity whose location is empty gets no coordinates. getExtendedProperties calls this
        // method only for entities whose location is non-null and non-empty.
        if (profilingEntity.getLocation() != null) {
            if (profilingEntity.getLocation().isEmpty()) {
                return;
            }
        }
        String[] stringSplit = str.split("");
        // Both number parts must be present and non-empty, and the third part must equal the
        // location exactly, so coordinates stored under a different location text are ignored.
        if (3 != stringSplit.length || !profilingEntity.getLocation().equals(stringSplit[2]) || stringSplit[0] == null || stringSplit[0].isEmpty() || stringSplit[1] == null || stringSplit[1].isEmpty()) {
            return;
        }
        Double latitude;
        Double longitude;
        // Latitude is parsed first; if it fails, the method returns before anything is written to
        // the entity.
        try {
            latitude = Double.valueOf(stringSplit[0]);
        } catch (NumberFormatException e) {
            return;
        }
        // The two setters sit inside this try, after the longitude parse, so both values are
        // applied together or not at all; a bad longitude leaves latitude unset as well.
        try {
            longitude = Double.valueOf(stringSplit[1]);
            profilingEntity.setLatitude(latitude);
            profilingEntity.setLongitude(longitude);
        } catch (NumberFormatException e) {
            return;
        }
    }

    /**
     * Tells whether two spans overlap for a non-zero length, so spans that only touch do not
     * count. With a base of 10:00 to 12:00, an event from 12:00 to 13:00 fails because its start
     * equals the base end. An event from 11:00 to 12:30 passes.
     */
    private boolean compareRange(Calendar baseSTime, Calendar baseETime, Calendar startTime, Calendar endTime) {
        // いずれかの日時が存在しない場合、比較は行わない
        if (baseSTime == null || baseETime == null || startTime == null || endTime == null) {
            return false;
        }

        // 開始日時が基点終了日時以上、または終了日時が基点開始日時以下の場合、false
        if (startTime.compareTo(baseETime) >= 0 || endTime.compareTo(baseSTime) <= 0) {
            return false;
        }

        return true;
    }

    /**
     * Formats epoch milliseconds in the device's default time zone, using a pattern from
     * XorStringDecoder and Locale.JAPAN. A new SimpleDateFormat is built on every call, so
     * concurrent callers never share one formatter; that class is not thread-safe.
     */
    private String convertCustomDate(long j) {
        Calendar calendar = new GregorianCalendar();
        calendar.setTimeInMillis(j);
        int seed;
        return new SimpleDateFormat(XorStringDecoder.decode(2867, (seed = XorStringDecoder.seed()) * 4 % seed != 0 ? XorStringDecoder.decode(117, "") : ""), Locale.JAPAN).format(calendar.getTime());
    }

    /**
     * Stores the selection and arguments that queryScheduleList will run. Type 1 builds six
     * arguments that alternate start and end. Type 2 builds three: the current time, the end and a
     * constant third value. Any other type logs a warning and returns false without touching the
     * fields. The selection text must hold as many ? placeholders as there are arguments, or
     * binding fails when the provider query runs.
     */
    private boolean createSearchStatement(int searchType, String startTime, String endTime, String keyword) {
        int arrayState = 8;
        int argCount = 3;
        String skipText = "";
        int lastArgIndex = 2;
        int result = 0;
        String checkText = "";
        int seed = 1;
        if (searchType != 1) {
            if (searchType != 2) {
                int divisor;
                int key;
                // Only a type other than 1 or 2 gets here. result is still 0, so the method
                // returns false, and getScheduleList then logs and returns null.
                if (Integer.parseInt("") != 0) {
                    divisor = 1;
                    key = 1;
                } else {
                    seed = XorStringDecoder.seed();
                    key = 51;
                    divisor = seed;
                }
                MascotLog.warning(XorStringDecoder.decode(key, seed * 2 % divisor != 0 ? TimerTextHelper.decode("", 61) : ""));
                return result != 0;
            }
            // Type 2 uses the current time in epoch milliseconds as its first argument, so the
            // search runs from now up to endTime; startTime is not read on this path.
            String now = String.valueOf(System.currentTimeMillis());
            int keyBase;
            StandardScheduleDataBase base;
            if (Integer.parseInt("") != 0) {
                keyBase = 256;
                now = null;
                base = null;
            } else {
                base = this;
                keyBase = 231;
            }
            int key = keyBase / 73;
            int selectionSeed = XorStringDecoder.seed();
            // The type 2 selection is decoded here and stored in mSelection in the branch that
            // follows.
            String selection = XorStringDecoder.decode(key, selectionSeed * 2 % selectionSeed == 0 ? "" : XorStringDecoder.decode(89, ""));
            String stateText;
            if (Integer.parseInt("") != 0) {
                arrayState = 13;
                stateText = "";
                argCount = 1;
            } else {
                base.mSelection = selection;
                base = this;
                stateText = "";
            }
            String[] args;
            String[] argsRef;
            int step;
            // On the path that stored the selection, arrayState is 8 and argCount is 3, so a
            // three-slot array is created and argsRef keeps the same array for the writes below.
            if (arrayState != 0) {
                args = new String[argCount];
                argsRef = args;
                step = 0;
                stateText = "";
            } else {
                step = arrayState + 6;
                args = null;
                argsRef = null;
            }
            if (Integer.parseInt(stateText) != 0) {
                step += 9;
                skipText = stateText;
            } else {
                // Slot 0 receives the current time captured at the start of this branch.
                args[0] = now;
                step += 5;
                args = argsRef;
            }
            // After the path that filled slot 0, step is 0 + 5 = 5, so endTime goes into slot 1.
            if (step != 0) {
                args[1] = endTime;
            } else {
                checkText = skipText;
            }
            String[] target;
            String lastArg;
            if (Integer.parseInt(checkText) != 0) {
                lastArgIndex = 1;
                target = null;
                lastArg = null;
            } else {
                lastArg = "";
                target = argsRef;
            }
            // Index 2, the last slot, receives a constant value, and mSelectionArgs then points at
            // the finished array. For example, a current time of 1500 and an endTime of 2000 give
            // [1500, 2000, constant].
            target[lastArgIndex] = lastArg;
            base.mSelectionArgs = argsRef;
        } else {
            // Type 1 (a date span) decodes its own selection, stores it in mSelection and fills a
            // six-slot array.
            int divisor;
            int key;
            if (Integer.parseInt("") != 0) {
                divisor = 1;
                key = 1;
            } else {
                divisor = XorStringDecoder.seed();
                key = 3;
            }
            String selection = XorStringDecoder.decode(key, divisor * 3 % divisor != 0 ? XorStringDecoder.decode(116, "") : "");
            int step;
            int argLength;
            String stateText;
            if (Integer.parseInt("") != 0) {
                step = 15;
                argLength = 0;
                stateText = "";
            } else {
                mSelection = selection;
                step = 14;
                argLength = 6;
                stateText = "";
            }
            String[] args;
            String[] argsRef;
            // On the path that stored the selection, step is 14 and argLength is 6, giving a
            // six-slot array shared through argsRef.
            if (step != 0) {
                args = new String[argLength];
                step = 0;
                argsRef = args;
                stateText = "";
            } else {
                step += 10;
                args = null;
                argsRef = null;
            }
            int step2;
            if (Integer.parseInt(stateText) != 0) {
                step2 = step + 8;
            } else {
                // Slots alternate start and end: 0 start, 1 end, 2 start, 3 end, 4 start, 5 end.
                // With startTime 1000 and endTime 2000 the array becomes [1000, 2000, 1000, 2000,
                // 1000, 2000], which binds the same span to each start/end placeholder pair in the
                // selection.
                args[0] = startTime;
                step2 = step + 2;
                stateText = "";
                args = argsRef;
            }
            int step3;
            // After slot 0 the step is 0 + 2 = 2, so slot 1 is written and step3 starts again from
            // 0.
            if (step2 != 0) {
                args[1] = endTime;
                step3 = 0;
                stateText = "";
            } else {
                step3 = step2 + 6;
            }
            if (Integer.parseInt(stateText) != 0) {
                step3 += 10;
                skipText = stateText;
            } else {
                argsRef[2] = startTime;
                step3 += 7;
            }
            // After slot 2, step3 is 0 + 7 = 7, so slot 3 gets endTime. Slots 4 and 5 follow the
            // same way, with step4 = 0 + 2 before slot 5.
            if (step3 != 0) {
                argsRef[3] = endTime;
            } else {
                result = step3 + 13;
                checkText = skipText;
            }
            int step4;
            if (Integer.parseInt(checkText) != 0) {
                step4 = result + 4;
            } else {
                argsRef[4] = startTime;
                step4 = result + 2;
            }
            if (step4 != 0) {
                argsRef[5] = endTime;
            }
            // The array is stored last, so mSelectionArgs changes only after all six slots are
            // set.
            mSelectionArgs = argsRef;
        }
        return true;
    }

    /**
     * Factory that callers use instead of the private constructor. A
     * StandardScheduleDataBaseException during construction yields null, so callers must check the
     * result before use.
     */
    public static StandardScheduleDataBase getInstance(CommandThread commandThread, Context context) {
        try {
            return new StandardScheduleDataBase(commandThread, context);
        } catch (StandardScheduleDataBaseException e) {
            return null;
        }
    }

    /**
     * Moves the calendar to 23:59:59 of its own day, in place, and returns the same object. It
     * uses the Calendar field numbers 11 (HOUR_OF_DAY), 12 (MINUTE) and 13 (SECOND). The
     * millisecond field keeps its old value, and a null argument is returned unchanged.
     */
    private Calendar makeDayEnd(Calendar calendar) {
        if (calendar != null) {
            calendar.set(11, 23);
            calendar.set(12, 59);
            calendar.set(13, 59);
        }
        return calendar;
    }

    /**
     * Resets the calendar to 00:00:00 of its own day in place; for example, 14:25:40 becomes
     * 00:00:00 on the same day, with milliseconds kept. The object passed in is changed, so
     * callers that still need the original time clone it first.
     */
    private Calendar makeDayStart(Calendar calendar) {
        if (calendar != null) {
            calendar.set(11, 0);
            calendar.set(12, 0);
            calendar.set(13, 0);
        }
        return calendar;
    }

    /**
     * Builds one ProfilingEntity per row of an events cursor, looking columns up by name rather
     * than by position. It keeps only rows that setDateTimeWithAllDay accepts: timed events
     * always, all-day events only when their day overlaps startDateTime to endDateTime. A null
     * cursor logs a warning and an empty cursor is closed; both give an empty list, never null.
     */
    private List<ProfilingEntity> makeProfilingList(Cursor cursor, Calendar startDateTime, Calendar endDateTime) {
        ArrayList<ProfilingEntity> arrayList = new ArrayList<>();
        if (cursor == null) {
            int seed = TimerTextHelper.seed();
            MascotLog.warning(TimerTextHelper.decode(seed * 2 % seed != 0 ? XorStringDecoder.decode(40, "") : "", 50));
        } else if (cursor.getCount() == 0) {
            cursor.close();
        } else {
            // The count check above guarantees a first row, so the do-while reads that row before
            // it advances.
            cursor.moveToFirst();
            do {
                ProfilingEntity profilingEntity = new ProfilingEntity();
                int idSeed = TimerTextHelper.seed();
                profilingEntity.setScheduleId(cursor.getInt(cursor.getColumnIndex(TimerTextHelper.decode(idSeed * 2 % idSeed == 0 ? "" : TimerTextHelper.decode("", 91), 24))));
                int titleSeed = TimerTextHelper.seed();
                profilingEntity.setTitle(cursor.getString(cursor.getColumnIndex(TimerTextHelper.decode(titleSeed * 3 % titleSeed == 0 ? "" : XorStringDecoder.decode(87, ""), 97))));
                int detailSeed = TimerTextHelper.seed();
                profilingEntity.setDetail(cursor.getString(cursor.getColumnIndex(TimerTextHelper.decode(detailSeed * 5 % detailSeed != 0 ? XorStringDecoder.decode(87, "") : "", 48))));
                int locationSeed = TimerTextHelper.seed();
                int columnIndex = cursor.getColumnIndex(TimerTextHelper.decode(locationSeed * 3 % locationSeed != 0 ? XorStringDecoder.decode(76, "") : "", -29));
                if (Integer.parseInt("") == 0) {
                    profilingEntity.setLocation(cursor.getString(columnIndex));
                }
                // The null second argument makes setDateTimeWithAllDay read the start and end from
                // this cursor row rather than from an existing entity.
                if (setDateTimeWithAllDay(cursor, null, profilingEntity, startDateTime, endDateTime)) {
                    arrayList.add(profilingEntity);
                }
            } while (cursor.moveToNext());
            // This method closes the cursor on both the empty path and the filled path, so the
            // caller must not use it afterwards.
            cursor.close();
        }
        return arrayList;
    }

    /**
     * Builds the WHERE text for getProfilingList by appending decoded pieces to one StringBuilder
     * in a fixed order. Each step decodes its piece with its own key and then appends it, so the
     * order of the steps below is the order of the text. The ? placeholders in the result must
     * match the seven entries from makeProfilingListSelectionArgs.
     */
    private String makeProfilingListSelection() {
        StringBuilder builder = new StringBuilder();
        int seed0 = TimerTextHelper.seed();
        // The first piece is passed together with the builder to a_2.l, and the int that call
        // returns chooses the seed values for the next piece.
        int appended = a_2.l(seed0 * 5 % seed0 == 0 ? "" : TimerTextHelper.decode("", 30), 186, builder, "");
        int state21 = 2;
        int seed1;
        int divisor1;
        int factor1;
        if (appended != 0) {
            seed1 = 1;
            divisor1 = 1;
            factor1 = 1;
        } else {
            seed1 = TimerTextHelper.seed();
            divisor1 = seed1;
            factor1 = 2;
        }
        String part1;
        if (seed1 * factor1 % divisor1 != 0) {
            part1 = XorStringDecoder.decode(46, "");
        } else {
            part1 = "";
        }
        int state1;
        if (Integer.parseInt("") != 0) {
            state1 = 7;
        } else {
            part1 = TimerTextHelper.decode(part1, 6);
            state1 = 2;
        }
        int seed2;
        int divisor2;
        // From here on, every piece follows one pattern: a seed expression picks the encoded
        // source, TimerTextHelper.decode turns it into text with a per-piece key, and a state
        // value set in the decode branch decides whether the append runs.
        if (state1 != 0) {
            builder.append(part1);
            seed2 = TimerTextHelper.seed();
            divisor2 = seed2;
        } else {
            seed2 = 1;
            divisor2 = 1;
        }
        String part2;
        if (seed2 * 2 % divisor2 == 0) {
            part2 = "";
        } else {
            part2 = TimerTextHelper.decode("", 106);
        }
        int check2 = Integer.parseInt("");
        int state17 = 15;
        int state2;
        if (check2 != 0) {
            state2 = 15;
        } else {
            // The second piece is decoded with key 87 before it is appended; changing a key
            // changes that piece's text.
            part2 = TimerTextHelper.decode(part2, 87);
            state2 = 7;
        }
        int seed3;
        int divisor3;
        if (state2 != 0) {
            builder.append(part2);
            seed3 = TimerTextHelper.seed();
            divisor3 = seed3;
        } else {
            seed3 = 1;
            divisor3 = 1;
        }
        String part3;
        if (seed3 * 5 % divisor3 != 0) {
            part3 = XorStringDecoder.decode(49, "");
        } else {
            part3 = "";
        }
        int check3 = Integer.parseInt("");
        String skipText = "";
        int state20 = 11;
        String checkText;
        int state3;
        if (check3 != 0) {
            checkText = "";
            state3 = 6;
        } else {
            part3 = TimerTextHelper.decode(part3, 67);
            checkText = "";
            state3 = 11;
        }
        // pendingPart holds the ninth piece when its direct append is skipped, so the piece can
        // still be appended in the step that follows.
        String pendingPart = "";
        if (state3 != 0) {
            builder.append(part3);
            checkText = "";
            part3 = "";
        }
        int seed7;
        int divisor7;
        if (Integer.parseInt(checkText) != 0) {
            seed7 = 1;
            divisor7 = 1;
        } else {
            builder.append(part3);
            seed7 = TimerTextHelper.seed();
            divisor7 = seed7;
        }
        String part7;
        if (seed7 * 5 % divisor7 != 0) {
            part7 = TimerTextHelper.decode("", 52);
        } else {
            part7 = "";
        }
        int check7 = Integer.parseInt("");
        int state10 = 12;
        int state7;
        if (check7 != 0) {
            state7 = 12;
        } else {
            // Pieces are decoded with different keys, here 1887, so moving a piece to another step
            // would also move it away from its key.
            part7 = TimerTextHelper.decode(part7, 1887);
            state7 = 5;
        }
        int seed8;
        int divisor8;
        if (state7 != 0) {
            builder.append(part7);
            seed8 = TimerTextHelper.seed();
            divisor8 = seed8;
        } else {
            seed8 = 1;
            divisor8 = 1;
        }
        String part8;
        if (seed8 * 3 % divisor8 != 0) {
            part8 = XorStringDecoder.decode(76, "");
        } else {
            part8 = "";
        }
        int check8 = Integer.parseInt("");
        int state19 = 9;
        int state8;
        if (check8 != 0) {
            state8 = 9;
        } else {
            part8 = TimerTextHelper.decode(part8, 1845);
            state8 = 12;
        }
        int seed9;
        int divisor9;
        if (state8 != 0) {
            builder.append(part8);
            seed9 = TimerTextHelper.seed();
            divisor9 = seed9;
        } else {
            seed9 = 1;
            divisor9 = 1;
        }
        String part9;
        if (seed9 * 4 % divisor9 == 0) {
            part9 = "";
        } else {
            part9 = TimerTextHelper.decode("", 14);
        }
        int check9 = Integer.parseInt("");
        int state18 = 13;
        int state9;
        if (check9 != 0) {
            skipText = "";
            state9 = 5;
        } else {
            part9 = TimerTextHelper.decode(part9, 140);
            state9 = 13;
        }
        if (state9 != 0) {
            builder.append(part9);
            skipText = "";
        } else {
            pendingPart = part9;
        }
        int seed10;
        int divisor10;
        if (Integer.parseInt(skipText) != 0) {
            seed10 = 1;
            divisor10 = 1;
        } else {
            builder.append(pendingPart);
            seed10 = TimerTextHelper.seed();
            divisor10 = seed10;
        }
        String part10;
        if (seed10 * 3 % divisor10 == 0) {
            part10 = "";
        } else {
            part10 = XorStringDecoder.decode(53, "");
        }
        if (Integer.parseInt("") == 0) {
            // The tenth piece is decoded with key -32, and state10 becomes 15 so that the append
            // below runs.
            part10 = TimerTextHelper.decode(part10, -32);
            state10 = 15;
        }
        int seed11;
        int divisor11;
        if (state10 != 0) {
            builder.append(part10);
            seed11 = TimerTextHelper.seed();
            divisor11 = seed11;
        } else {
            seed11 = 1;
            divisor11 = 1;
        }
        String part11;
        if (seed11 * 5 % divisor11 != 0) {
            part11 = TimerTextHelper.decode("", 52);
        } else {
            part11 = "";
        }
        int state11;
        if (Integer.parseInt("") != 0) {
            state11 = 9;
        } else {
            part11 = TimerTextHelper.decode(part11, 133);
            state11 = 8;
        }
        int seed12;
        if (state11 != 0) {
            builder.append(part11);
            seed12 = TimerTextHelper.seed();
        } else {
            seed12 = 1;
        }
        String part12;
        if (seed12 * 2 % seed12 == 0) {
            part12 = "";
        } else {
            part12 = XorStringDecoder.decode(40, "");
        }
        int state12;
        if (Integer.parseInt("") != 0) {
            state12 = 10;
        } else {
            part12 = TimerTextHelper.decode(part12, 1785);
            state12 = 13;
        }
        int seed13;
        int divisor13;
        if (state12 != 0) {
            builder.append(part12);
            seed13 = TimerTextHelper.seed();
            divisor13 = seed13;
        } else {
            seed13 = 1;
            divisor13 = 1;
        }
        String part13;
        if (seed13 * 2 % divisor13 != 0) {
            part13 = XorStringDecoder.decode(98, "");
        } else {
            part13 = "";
        }
        int state13;
        if (Integer.parseInt("") != 0) {
            state13 = 13;
        } else {
            part13 = TimerTextHelper.decode(part13, 3);
            state13 = 2;
        }
        int seed14;
        int divisor14;
        if (state13 != 0) {
            builder.append(part13);
            seed14 = TimerTextHelper.seed();
            divisor14 = seed14;
        } else {
            seed14 = 1;
            divisor14 = 1;
        }
        String part14;
        if (seed14 * 4 % divisor14 == 0) {
            part14 = "";
        } else {
            part14 = XorStringDecoder.decode(67, "");
        }
        int state14;
        if (Integer.parseInt("") != 0) {
            state14 = 14;
        } else {
            part14 = TimerTextHelper.decode(part14, 4);
            state14 = 2;
        }
        int seed15;
        int divisor15;
        if (state14 != 0) {
            builder.append(part14);
            seed15 = TimerTextHelper.seed();
            divisor15 = seed15;
        } else {
            seed15 = 1;
            divisor15 = 1;
        }
        String part15;
        if (seed15 * 4 % divisor15 == 0) {
            part15 = "";
        } else {
            part15 = TimerTextHelper.decode("", 5);
        }
        int state15;
        if (Integer.parseInt("") != 0) {
            state15 = 9;
        } else {
            part15 = TimerTextHelper.decode(part15, 215);
            state15 = 10;
        }
        int seed16;
        if (state15 != 0) {
            builder.append(part15);
            seed16 = TimerTextHelper.seed();
        } else {
            seed16 = 1;
        }
        String part16;
        if (seed16 * 2 % seed16 == 0) {
            part16 = "";
        } else {
            part16 = TimerTextHelper.decode("", 32);
        }
        int state16;
        if (Integer.parseInt("") != 0) {
            state16 = 9;
        } else {
            part16 = TimerTextHelper.decode(part16, 165);
            state16 = 7;
        }
        int seed17;
        int divisor17;
        if (state16 != 0) {
            builder.append(part16);
            seed17 = TimerTextHelper.seed();
            divisor17 = seed17;
        } else {
            seed17 = 1;
            divisor17 = 1;
        }
        String part17;
        if (seed17 * 4 % divisor17 != 0) {
            part17 = TimerTextHelper.decode("", 10);
        } else {
            part17 = "";
        }
        if (Integer.parseInt("") != 0) {
            state17 = 4;
        } else {
            part17 = TimerTextHelper.decode(part17, 819);
        }
        int seed18;
        int divisor18;
        if (state17 != 0) {
            builder.append(part17);
            seed18 = TimerTextHelper.seed();
            divisor18 = seed18;
        } else {
            seed18 = 1;
            divisor18 = 1;
        }
        String part18;
        if (seed18 * 3 % divisor18 != 0) {
            part18 = TimerTextHelper.decode("", 116);
        } else {
            part18 = "";
        }
        if (Integer.parseInt("") == 0) {
            part18 = TimerTextHelper.decode(part18, 703);
            state18 = 2;
        }
        int seed19;
        int divisor19;
        if (state18 != 0) {
            builder.append(part18);
            seed19 = TimerTextHelper.seed();
            divisor19 = seed19;
        } else {
            seed19 = 1;
            divisor19 = 1;
        }
        String part19;
        if (seed19 * 4 % divisor19 == 0) {
            part19 = "";
        } else {
            part19 = XorStringDecoder.decode(41, "");
        }
        if (Integer.parseInt("") != 0) {
            state19 = 14;
        } else {
            part19 = TimerTextHelper.decode(part19, 6);
        }
        int seed20;
        int divisor20;
        if (state19 != 0) {
            builder.append(part19);
            seed20 = TimerTextHelper.seed();
            divisor20 = seed20;
        } else {
            seed20 = 1;
            divisor20 = 1;
        }
        String part20;
        if (seed20 * 5 % divisor20 == 0) {
            part20 = "";
        } else {
            part20 = TimerTextHelper.decode("", 18);
        }
        if (Integer.parseInt("") == 0) {
            part20 = TimerTextHelper.decode(part20, 168);
            state20 = 8;
        }
        int seed21;
        int divisor21;
        if (state20 != 0) {
            builder.append(part20);
            seed21 = TimerTextHelper.seed();
            divisor21 = seed21;
        } else {
            seed21 = 1;
            divisor21 = 1;
        }
        String part21;
        if (seed21 * 4 % divisor21 == 0) {
            part21 = "";
        } else {
            part21 = TimerTextHelper.decode("", 52);
        }
        if (Integer.parseInt("") != 0) {
            state21 = 5;
        } else {
            part21 = TimerTextHelper.decode(part21, 45);
        }
        int seed22;
        int divisor22;
        if (state21 != 0) {
            builder.append(part21);
            seed22 = TimerTextHelper.seed();
            divisor22 = seed22;
        } else {
            seed22 = 1;
            divisor22 = 1;
        }
        String part22;
        if (seed22 * 4 % divisor22 == 0) {
            part22 = "";
        } else {
            part22 = TimerTextHelper.decode("", 92);
        }
        // The last piece is decoded and appended inside the return expression, and the whole
        // builder becomes the selection text.
        return builder.append(Integer.parseInt("") == 0 ? TimerTextHelper.decode(part22, 3) : part22).toString();
    }

    /**
     * Builds seven arguments: start and end as epoch milliseconds, alternating in slots 0 to 5,
     * and a decoded constant in slot 6. A start of 1000 and an end of 2000 give [1000, 2000, 1000,
     * 2000, 1000, 2000, constant]. Both calendars are required; getProfilingList checks them
     * before calling this method.
     */
    private String[] makeProfilingListSelectionArgs(@NonNull Calendar startDateTime, @NonNull Calendar endDateTime) {
        long timeInMillis = startDateTime.getTimeInMillis();
        String finalCheckText = "";
        int check = Integer.parseInt("");
        String skipText = "";
        String[] target = null;
        String stateText;
        int state;
        String start;
        if (check != 0) {
            stateText = "";
            state = 11;
            start = null;
        } else {
            // start is converted before timeInMillis is reused to hold the end value, so the order
            // of these two lines matters.
            start = String.valueOf(timeInMillis);
            timeInMillis = endDateTime.getTimeInMillis();
            state = 13;
            stateText = "";
        }
        int keyBase = 0;
        String end;
        int length;
        int step;
        if (state != 0) {
            end = String.valueOf(timeInMillis);
            stateText = "";
            length = 7;
            step = 0;
        } else {
            step = state + 5;
            end = null;
            length = 0;
        }
        int step2;
        String[] args;
        String[] result;
        if (Integer.parseInt(stateText) != 0) {
            step2 = step + 11;
            args = null;
            result = null;
        } else {
            // On the path that converted both values, the array has length 7, and result keeps a
            // reference to it for the later writes.
            args = new String[length];
            step2 = step + 7;
            result = args;
            stateText = "";
        }
        if (step2 != 0) {
            args[0] = start;
            stateText = "";
            args = result;
            step2 = 0;
        } else {
            step2 += 9;
        }
        int check2 = Integer.parseInt(stateText);
        int seed = 1;
        if (check2 != 0) {
            step2 += 12;
        } else {
            args[1] = end;
            step2 += 10;
            stateText = "";
        }
        // Each write resets the step to 0 and then adds a constant, so every following check sees
        // a non-zero value along this path: 0 + 10 = 10 before slot 2 and again before slot 4.
        if (step2 != 0) {
            result[2] = start;
            stateText = "";
            step2 = 0;
        } else {
            step2 += 14;
        }
        if (Integer.parseInt(stateText) != 0) {
            step2 += 14;
        } else {
            result[3] = end;
            step2 += 10;
            stateText = "";
        }
        int step3;
        if (step2 != 0) {
            result[4] = start;
            stateText = "";
            step3 = 0;
        } else {
            step3 = step2 + 4;
        }
        if (Integer.parseInt(stateText) != 0) {
            step3 += 8;
            skipText = stateText;
        } else {
            result[5] = end;
            step3 += 5;
        }
        int lastIndex;
        // On the filling path step3 is 0 + 5 = 5, so target becomes the result array, lastIndex
        // becomes 6, and the decode key below becomes 45 + 49 = 94.
        if (step3 != 0) {
            target = result;
            keyBase = 45;
            lastIndex = 6;
        } else {
            finalCheckText = skipText;
            lastIndex = 0;
        }
        int key;
        if (Integer.parseInt(finalCheckText) != 0) {
            key = 1;
        } else {
            seed = XorStringDecoder.seed();
            key = keyBase + 49;
        }
        target[lastIndex] = XorStringDecoder.decode(key, seed * 3 % seed == 0 ? "" : XorStringDecoder.decode(26, ""));
        return result;
    }

    /**
     * Turns each row of an instances cursor into a ProfilingEntity that holds the event id and the
     * raw start and end milliseconds of that occurrence. Nothing is filtered by range here,
     * because the instances query is already bounded by the span in its URI. A null cursor logs a
     * warning and an empty cursor is closed; both return an empty list.
     */
    private List<ProfilingEntity> makeRRuleProfilingDateTimeList(Cursor cursor) {
        ArrayList<ProfilingEntity> arrayList = new ArrayList<>();
        if (cursor == null) {
            int seed;
            int divisor;
            int key;
            if (Integer.parseInt("") != 0) {
                seed = 1;
                divisor = 1;
                key = 1;
            } else {
                seed = XorStringDecoder.seed();
                key = 61;
                divisor = seed;
            }
            MascotLog.warning(XorStringDecoder.decode(key, seed * 2 % divisor != 0 ? XorStringDecoder.decode(114, "") : ""));
        } else if (cursor.getCount() == 0) {
            cursor.close();
        } else {
            cursor.moveToFirst();
            do {
                ProfilingEntity profilingEntity = new ProfilingEntity();
                int idSeed = XorStringDecoder.seed();
                // Columns are looked up by name on each row. Instance rows are per occurrence, so
                // one recurring event can yield several entities in this list.
                profilingEntity.setScheduleId(cursor.getInt(cursor.getColumnIndex(XorStringDecoder.decode(36, idSeed * 4 % idSeed == 0 ? "" : XorStringDecoder.decode(71, "")))));
                int startSeed = XorStringDecoder.seed();
                profilingEntity.setStartDateTime(cursor.getLong(cursor.getColumnIndex(XorStringDecoder.decode(4, startSeed * 2 % startSeed != 0 ? XorStringDecoder.decode(75, "") : ""))));
                int endSeed = XorStringDecoder.seed();
                int columnIndex = cursor.getColumnIndex(XorStringDecoder.decode(-45, endSeed * 4 % endSeed == 0 ? "" : TimerTextHelper.decode("", 69)));
                int state;
                if (Integer.parseInt("") != 0) {
                    state = 12;
                } else {
                    profilingEntity.setEndDateTime(cursor.getLong(columnIndex));
                    state = 14;
                }
                // On the path that set the end time, state is 14, so the entity is added.
                if (state != 0) {
                    arrayList.add(profilingEntity);
                }
            } while (cursor.moveToNext());
            cursor.close();
        }
        return arrayList;
    }

    /**
     * Builds the selection that re-reads one event for the recurrence paths by appending decoded
     * pieces in order to one builder. Its placeholders must match the two entries from
     * makeRRuleProfilingListSelectionArgs. result refers to the same builder object, so every
     * append below also appears in the returned text.
     */
    private String makeRRuleProfilingListSelection() {
        StringBuilder builder = new StringBuilder();
        StringBuilder result;
        int state0;
        if (Integer.parseInt("") != 0) {
            result = null;
            state0 = 9;
        } else {
            builder.append("");
            state0 = 7;
            result = builder;
        }
        int seed14 = 1;
        int seed1;
        int divisor1;
        int factor1;
        if (state0 != 0) {
            seed1 = TimerTextHelper.seed();
            divisor1 = seed1;
            factor1 = 4;
        } else {
            seed1 = 1;
            divisor1 = 1;
            factor1 = 1;
        }
        String part1;
        if (seed1 * factor1 % divisor1 == 0) {
            part1 = "";
        } else {
            part1 = TimerTextHelper.decode("", 61);
        }
        int state1;
        if (Integer.parseInt("") != 0) {
            state1 = 4;
        } else {
            // Each piece is decoded with its own key, here 2805, before the state gate lets the
            // append run.
            part1 = TimerTextHelper.decode(part1, 2805);
            state1 = 9;
        }
        int seed2;
        if (state1 != 0) {
            builder.append(part1);
            seed2 = TimerTextHelper.seed();
        } else {
            seed2 = 1;
        }
        String part2;
        if (seed2 * 2 % seed2 == 0) {
            part2 = "";
        } else {
            part2 = TimerTextHelper.decode("", 28);
        }
        int check2 = Integer.parseInt("");
        int state7 = 8;
        int state12 = 11;
        int state2;
        if (check2 != 0) {
            state2 = 8;
        } else {
            part2 = TimerTextHelper.decode(part2, 11);
            state2 = 4;
        }
        int seed3;
        if (state2 != 0) {
            builder.append(part2);
            seed3 = TimerTextHelper.seed();
        } else {
            seed3 = 1;
        }
        int remainder3 = seed3 * 2 % seed3;
        int state13 = 10;
        String part3;
        if (remainder3 != 0) {
            part3 = TimerTextHelper.decode("", 10);
        } else {
            part3 = "";
        }
        int state3;
        if (Integer.parseInt("") != 0) {
            state3 = 6;
        } else {
            part3 = TimerTextHelper.decode(part3, 137);
            state3 = 5;
        }
        int seed4;
        if (state3 != 0) {
            builder.append(part3);
            seed4 = TimerTextHelper.seed();
        } else {
            seed4 = 1;
        }
        String part4;
        if (seed4 * 3 % seed4 == 0) {
            part4 = "";
        } else {
            part4 = TimerTextHelper.decode("", 54);
        }
        int check4 = Integer.parseInt("");
        int state5 = 12;
        int state10 = 13;
        int state4;
        if (check4 != 0) {
            state4 = 13;
        } else {
            part4 = TimerTextHelper.decode(part4, 4);
            state4 = 12;
        }
        int seed5;
        if (state4 != 0) {
            builder.append(part4);
            seed5 = TimerTextHelper.seed();
        } else {
            seed5 = 1;
        }
        String part5;
        if (seed5 * 2 % seed5 != 0) {
            part5 = TimerTextHelper.decode("", 55);
        } else {
            part5 = "";
        }
        if (Integer.parseInt("") != 0) {
            state5 = 11;
        } else {
            part5 = TimerTextHelper.decode(part5, 585);
        }
        int seed6;
        if (state5 != 0) {
            builder.append(part5);
            seed6 = TimerTextHelper.seed();
        } else {
            seed6 = 1;
        }
        String part6;
        if (seed6 * 3 % seed6 == 0) {
            part6 = "";
        } else {
            part6 = TimerTextHelper.decode("", 21);
        }
        int state6;
        if (Integer.parseInt("") != 0) {
            state6 = 13;
        } else {
            part6 = TimerTextHelper.decode(part6, 6);
            state6 = 6;
        }
        int seed7;
        if (state6 != 0) {
            builder.append(part6);
            seed7 = TimerTextHelper.seed();
        } else {
            seed7 = 1;
        }
        String part7;
        if (seed7 * 2 % seed7 == 0) {
            part7 = "";
        } else {
            part7 = TimerTextHelper.decode("", 24);
        }
        if (Integer.parseInt("") != 0) {
            state7 = 5;
        } else {
            part7 = TimerTextHelper.decode(part7, -6);
        }
        int seed8;
        if (state7 != 0) {
            builder.append(part7);
            seed8 = TimerTextHelper.seed();
        } else {
            seed8 = 1;
        }
        String part8;
        if (seed8 * 5 % seed8 == 0) {
            part8 = "";
        } else {
            part8 = TimerTextHelper.decode("", 40);
        }
        int state8;
        if (Integer.parseInt("") != 0) {
            state8 = 6;
        } else {
            part8 = TimerTextHelper.decode(part8, 2173);
            state8 = 13;
        }
        int seed9;
        if (state8 != 0) {
            builder.append(part8);
            seed9 = TimerTextHelper.seed();
        } else {
            seed9 = 1;
        }
        String part9;
        if (seed9 * 4 % seed9 != 0) {
            part9 = XorStringDecoder.decode(50, "");
        } else {
            part9 = "";
        }
        int state9;
        if (Integer.parseInt("") != 0) {
            state9 = 5;
        } else {
            part9 = TimerTextHelper.decode(part9, 3);
            state9 = 6;
        }
        int seed10;
        if (state9 != 0) {
            builder.append(part9);
            seed10 = TimerTextHelper.seed();
        } else {
            seed10 = 1;
        }
        String part10;
        if (seed10 * 4 % seed10 == 0) {
            part10 = "";
        } else {
            part10 = TimerTextHelper.decode("", 9);
        }
        // The tenth piece sets state10 to 11 in its decode branch, which lets the append below
        // run.
        if (Integer.parseInt("") == 0) {
            part10 = TimerTextHelper.decode(part10, 43);
            state10 = 11;
        }
        int seed11;
        if (state10 != 0) {
            builder.append(part10);
            seed11 = TimerTextHelper.seed();
        } else {
            seed11 = 1;
        }
        String part11;
        if (seed11 * 2 % seed11 != 0) {
            part11 = TimerTextHelper.decode("", 77);
        } else {
            part11 = "";
        }
        int state11;
        if (Integer.parseInt("") != 0) {
            state11 = 14;
        } else {
            part11 = TimerTextHelper.decode(part11, 39);
            state11 = 5;
        }
        int seed12;
        if (state11 != 0) {
            builder.append(part11);
            seed12 = TimerTextHelper.seed();
        } else {
            seed12 = 1;
        }
        String part12;
        if (seed12 * 5 % seed12 != 0) {
            part12 = TimerTextHelper.decode("", 16);
        } else {
            part12 = "";
        }
        if (Integer.parseInt("") != 0) {
            state12 = 5;
        } else {
            part12 = TimerTextHelper.decode(part12, 1551);
        }
        int seed13;
        if (state12 != 0) {
            builder.append(part12);
            seed13 = TimerTextHelper.seed();
        } else {
            seed13 = 1;
        }
        String part13;
        if (seed13 * 5 % seed13 != 0) {
            part13 = TimerTextHelper.decode("", 48);
        } else {
            part13 = "";
        }
        if (Integer.parseInt("") == 0) {
            part13 = TimerTextHelper.decode(part13, 53);
            state13 = 6;
        }
        // seed14 starts at 1, so the modulo below has a non-zero divisor even when this append
        // step is skipped.
        if (state13 != 0) {
            builder.append(part13);
            seed14 = TimerTextHelper.seed();
        }
        String part14;
        if (seed14 * 5 % seed14 == 0) {
            part14 = "";
        } else {
            part14 = XorStringDecoder.decode(48, "");
        }
        // The last piece is appended to builder; result refers to the same builder, so the
        // returned text includes it.
        builder.append(Integer.parseInt("") == 0 ? TimerTextHelper.decode(part14, 799) : part14);
        return result.toString();
    }

    /**
     * Builds two arguments: the schedule id as decimal text and a decoded constant. For id 42 the
     * array is [42, constant]. A StandardScheduleDataBaseException yields null instead of an
     * array.
     */
    private String[] makeRRuleProfilingListSelectionArgs(int scheduleId) {
        try {
            String strValueOf = String.valueOf(scheduleId);
            String[] strArr;
            if (Integer.parseInt("") != 0) {
                strValueOf = null;
                strArr = null;
            } else {
                strArr = new String[2];
            }
            strArr[0] = strValueOf;
            int seed = TimerTextHelper.seed();
            strArr[1] = TimerTextHelper.decode(seed * 4 % seed != 0 ? XorStringDecoder.decode(47, "") : "", 221);
            return strArr;
        } catch (StandardScheduleDataBaseException e) {
            return null;
        }
    }

    /**
     * Runs the events query that createSearchStatement prepared, so mSelection and mSelectionArgs
     * must be set first, and turns each row into a ScheduleEntity with data type 5. Rows are read
     * by fixed EVENT_PROJECTION positions. Rows that setDateTimeWithAllDay rejects are skipped. A
     * missing permission or a null cursor logs a warning and returns an empty list.
     */
    private List<ScheduleEntity> queryScheduleList(Calendar startDateTime, Calendar endDateTime) {
        List<ScheduleEntity> arrayList = new ArrayList<>();
        int state;
        if (Integer.parseInt("") != 0) {
            state = 6;
            arrayList = null;
        } else {
            state = 5;
        }
        // The resolver is fetched before the permission check but is used only when the check
        // passes.
        ContentResolver contentResolver = state != 0 ? mContext.getContentResolver() : null;
        Cursor cursorQuery;
        // The query runs only when the permission check returns zero; otherwise the cursor stays
        // null and the empty list is returned after a warning.
        if (ScheduleMemoDetailInformation.checkStandardCalendarPermission(mContext) == 0) {
            Uri uri = CalendarContract.Events.CONTENT_URI;
            String[] projection = EVENT_PROJECTION;
            String selection = this.mSelection;
            String[] selectionArgs = this.mSelectionArgs;
            int sortSeed = TimerTextHelper.seed();
            cursorQuery = contentResolver.query(uri, projection, selection, selectionArgs, TimerTextHelper.decode(sortSeed * 3 % sortSeed != 0 ? TimerTextHelper.decode("", 50) : "", 4));
        } else {
            cursorQuery = null;
        }
        if (cursorQuery == null) {
            int seed = TimerTextHelper.seed();
            MascotLog.warning(TimerTextHelper.decode(seed * 4 % seed == 0 ? "" : TimerTextHelper.decode("", 4), 66));
        } else if (cursorQuery.getCount() == 0) {
            cursorQuery.close();
        } else {
            cursorQuery.moveToFirst();
            do {
                ScheduleEntity scheduleEntity = new ScheduleEntity();
                int check = Integer.parseInt("");
                String stateText = "";
                int rruleState = 9;
                boolean allDay = false;
                int step;
                String stepText;
                if (check != 0) {
                    step = 4;
                    stepText = "";
                    scheduleEntity = null;
                } else {
                    // Index 0 is PROJECTION_EVENTID_INDEX and index 1 is
                    // PROJECTION_CALENDARID_INDEX.
                    scheduleEntity.setId(cursorQuery.getInt(0));
                    stepText = "";
                    step = 9;
                }
                if (step != 0) {
                    scheduleEntity.setDataType(5);
                    stepText = "";
                    step = 0;
                } else {
                    step += 13;
                }
                if (Integer.parseInt(stepText) == 0) {
                    scheduleEntity.setCalendarId(cursorQuery.getInt(1));
                }
                // step was reset to 0 after the data type was set, so adding 15 makes it non-zero
                // and the description is set along this path.
                step += 15;
                if (step != 0) {
                    scheduleEntity.setInvokeDescription(cursorQuery.getString(2));
                }
                if (setDateTimeWithAllDay(cursorQuery, null, scheduleEntity, startDateTime, endDateTime)) {
                    // Rows that end up with neither a formatted start nor a formatted end are
                    // logged and dropped rather than added.
                    if (scheduleEntity.getDtstartStr() == null && scheduleEntity.getDtendStr() == null) {
                        int seed = TimerTextHelper.seed();
                        MascotLog.warning(TimerTextHelper.decode(seed * 3 % seed != 0 ? TimerTextHelper.decode("", 111) : "", -21));
                    } else {
                        // Slot 8 compared with 1 sets the all-day flag, slot 4 gives the location
                        // and slot 9 the recurrence rule.
                        if (cursorQuery.getInt(8) == 1) {
                            allDay = true;
                        }
                        scheduleEntity.setAllDay(allDay);
                        scheduleEntity.setLocation(cursorQuery.getString(4));
                        if (Integer.parseInt("") != 0) {
                            stateText = "";
                        } else {
                            scheduleEntity.setRrule(cursorQuery.getString(9));
                            rruleState = 2;
                        }
                        if (rruleState != 0) {
                            // The invoke start and end copy the formatted strings written by
                            // setDateTimeWithAllDay, so they must be read after that call.
                            scheduleEntity.setInvokeDtstart(scheduleEntity.getDtstartStr());
                            stateText = "";
                        }
                        if (Integer.parseInt(stateText) == 0) {
                            scheduleEntity.setInvokeDtend(scheduleEntity.getDtendStr());
                        }
                        arrayList.add(scheduleEntity);
                    }
                }
            } while (cursorQuery.moveToNext());
            cursorQuery.close();
        }
        return arrayList;
    }

    /**
     * Re-reads the first row of the event that matches one occurrence and builds a new
     * ProfilingEntity with that event's id, title, detail and location. The start and end come
     * from the occurrence entity that was passed in, not from the event row. Returns null for a
     * null or empty cursor and for an all-day occurrence outside the span. The cursor is closed on
     * every path where it is non-null.
     */
    private ProfilingEntity remakeRRuleProfiling(Cursor cursor, ProfilingEntity profilingEntity, Calendar startDateTime, Calendar endDateTime) {
        ProfilingEntity remade = null;
        if (cursor == null) {
            int seed;
            int divisor;
            int key;
            if (Integer.parseInt("") != 0) {
                seed = 1;
                divisor = 1;
                key = 1;
            } else {
                seed = XorStringDecoder.seed();
                key = 30;
                divisor = seed;
            }
            MascotLog.warning(XorStringDecoder.decode(key, seed * 5 % divisor == 0 ? "" : XorStringDecoder.decode(14, "")));
        } else if (cursor.getCount() == 0) {
            cursor.close();
        } else {
            // Only the first row is used; the query arguments carry a single schedule id.
            cursor.moveToFirst();
            remade = new ProfilingEntity();
            int idSeed = XorStringDecoder.seed();
            remade.setScheduleId(cursor.getInt(cursor.getColumnIndex(XorStringDecoder.decode(1155, idSeed * 5 % idSeed == 0 ? "" : XorStringDecoder.decode(113, "")))));
            int titleSeed = XorStringDecoder.seed();
            remade.setTitle(cursor.getString(cursor.getColumnIndex(XorStringDecoder.decode(198, titleSeed * 2 % titleSeed != 0 ? TimerTextHelper.decode("", 75) : ""))));
            int detailSeed = XorStringDecoder.seed();
            remade.setDetail(cursor.getString(cursor.getColumnIndex(XorStringDecoder.decode(24, detailSeed * 3 % detailSeed == 0 ? "" : TimerTextHelper.decode("", 71)))));
            int locationSeed = XorStringDecoder.seed();
            int columnIndex = cursor.getColumnIndex(XorStringDecoder.decode(3, locationSeed * 3 % locationSeed != 0 ? TimerTextHelper.decode("", 9) : ""));
            if (Integer.parseInt("") == 0) {
                remade.setLocation(cursor.getString(columnIndex));
            }
            // Passing the occurrence entity makes setDateTimeWithAllDay take its times from that
            // entity instead of from this row.
            if (!setDateTimeWithAllDay(cursor, profilingEntity, remade, startDateTime, endDateTime)) {
                cursor.close();
                return null;
            }
            cursor.close();
        }
        return remade;
    }

    /**
     * Same flow as remakeRRuleProfiling, but it builds a ScheduleEntity with the event id,
     * calendar id, description, all-day flag, location and recurrence rule from the first row, and
     * formatted start and end text from the occurrence. Returns null for a null or empty cursor,
     * for an all-day occurrence outside the span, and when neither time string is set.
     */
    private ScheduleEntity remakeRRuleSchedule(Cursor cursor, ProfilingEntity profilingEntity, Calendar startDateTime, Calendar endDateTime) {
        ScheduleEntity scheduleEntity = null;
        if (cursor == null) {
            int seed = TimerTextHelper.seed();
            MascotLog.warning(TimerTextHelper.decode(seed * 4 % seed != 0 ? TimerTextHelper.decode("", 26) : "", -115));
        } else if (cursor.getCount() == 0) {
            cursor.close();
        } else {
            cursor.moveToFirst();
            scheduleEntity = new ScheduleEntity();
            int idSeed = TimerTextHelper.seed();
            int columnIndex = cursor.getColumnIndex(TimerTextHelper.decode(idSeed * 3 % idSeed != 0 ? TimerTextHelper.decode("", 96) : "", 3));
            if (Integer.parseInt("") == 0) {
                scheduleEntity.setId(cursor.getInt(columnIndex));
            }
            // Data type 5 matches TYPE_SCHEDULE_STANDARD, the same value queryScheduleList stamps
            // on single events.
            scheduleEntity.setDataType(5);
            int calendarIdSeed = TimerTextHelper.seed();
            scheduleEntity.setCalendarId(cursor.getInt(cursor.getColumnIndex(TimerTextHelper.decode(calendarIdSeed * 4 % calendarIdSeed == 0 ? "" : TimerTextHelper.decode("", 125), 1295))));
            int descriptionSeed = TimerTextHelper.seed();
            int columnIndex2 = cursor.getColumnIndex(TimerTextHelper.decode(descriptionSeed * 5 % descriptionSeed != 0 ? XorStringDecoder.decode(51, "") : "", -30));
            if (Integer.parseInt("") == 0) {
                scheduleEntity.setInvokeDescription(cursor.getString(columnIndex2));
            }
            if (!setDateTimeWithAllDay(cursor, profilingEntity, scheduleEntity, startDateTime, endDateTime)) {
                cursor.close();
                return null;
            }
            // An occurrence with neither a formatted start nor a formatted end is logged and
            // dropped, and the cursor is closed before returning.
            if (scheduleEntity.getDtstartStr() == null && scheduleEntity.getDtendStr() == null) {
                int warningSeed = TimerTextHelper.seed();
                String warning;
                if (warningSeed * 4 % warningSeed == 0) {
                    warning = "";
                } else {
                    warning = XorStringDecoder.decode(65, "");
                }
                MascotLog.warning(Integer.parseInt("") == 0 ? TimerTextHelper.decode(warning, 27) : warning);
                cursor.close();
                return null;
            }
            int allDaySeed = TimerTextHelper.seed();
            // The all-day flag is true only when the column equals 1, the same test
            // setDateTimeWithAllDay applied to this row.
            scheduleEntity.setAllDay(cursor.getInt(cursor.getColumnIndex(TimerTextHelper.decode(allDaySeed * 5 % allDaySeed == 0 ? "" : TimerTextHelper.decode("", 102), 27))) == 1);
            int locationSeed = TimerTextHelper.seed();
            scheduleEntity.setLocation(cursor.getString(cursor.getColumnIndex(TimerTextHelper.decode(locationSeed * 4 % locationSeed == 0 ? "" : TimerTextHelper.decode("", 33), 30))));
            int rruleSeed = TimerTextHelper.seed();
            int columnIndex3 = cursor.getColumnIndex(TimerTextHelper.decode(rruleSeed * 2 % rruleSeed != 0 ? XorStringDecoder.decode(66, "") : "", -11));
            int state;
            if (Integer.parseInt("") != 0) {
                state = 12;
            } else {
                scheduleEntity.setRrule(cursor.getString(columnIndex3));
                state = 4;
            }
            if (state != 0) {
                // The invoke start and end repeat the formatted strings, which
                // setDateTimeWithAllDay has already set at this point.
                scheduleEntity.setInvokeDtstart(scheduleEntity.getDtstartStr());
            }
            scheduleEntity.setInvokeDtend(scheduleEntity.getDtendStr());
            cursor.close();
        }
        return scheduleEntity;
    }

    /**
     * Decides the start and end for targetEntity and whether it is kept. Without a source entity
     * the times come from the cursor row; with one they come from that entity. Timed events are
     * copied unchanged and always accepted. An all-day event is stretched to 00:00:00 to 23:59:59
     * of its start day and accepted only when compareRange finds an overlap. On rejection
     * targetEntity is not touched.
     */
    private boolean setDateTimeWithAllDay(Cursor cursor, ProfilingEntity profilingEntity, ProfilingEntity targetEntity, Calendar baseSTime, Calendar baseETime) {
        int allDaySeed = XorStringDecoder.seed();
        boolean allDay = cursor.getInt(cursor.getColumnIndex(XorStringDecoder.decode(-107, allDaySeed * 2 % allDaySeed == 0 ? "" : TimerTextHelper.decode("", 58)))) == 1;
        String checkText = "";
        Calendar startDTime;
        Calendar endDTime;
        // A null source entity means a plain event row: start and end are read as epoch
        // milliseconds from the cursor into new calendars.
        if (profilingEntity == null) {
            startDTime = new GregorianCalendar();
            int startSeed = XorStringDecoder.seed();
            int dtstartIndex = cursor.getColumnIndex(XorStringDecoder.decode(53, startSeed * 2 % startSeed != 0 ? TimerTextHelper.decode("", 1) : ""));
            if (Integer.parseInt("") == 0) {
                startDTime.setTimeInMillis(cursor.getLong(dtstartIndex));
            }
            endDTime = new GregorianCalendar();
            int endSeed = XorStringDecoder.seed();
            endDTime.setTimeInMillis(cursor.getLong(cursor.getColumnIndex(XorStringDecoder.decode(-33, endSeed * 4 % endSeed == 0 ? "" : TimerTextHelper.decode("", 106)))));
        } else {
            startDTime = profilingEntity.getStartDateTime();
            endDTime = profilingEntity.getEndDateTime();
        }
        if (allDay) {
            // 終日予定は開始日の 0:00:00 から 23:59:59 までとして扱う
            Object startCopy = startDTime.clone();
            // The clone is taken before makeDayStart changes startDTime in place. Without it,
            // start and end would be one object and setting 23:59:59 would overwrite the start. A
            // stored start of 09:00 becomes 00:00:00 and 23:59:59 of that same day.
            int check = Integer.parseInt("");
            // The stored end is dropped; the end is derived only from the start day, so an all-day
            // event that spans several days is treated as its first day.
            endDTime = null;
            int state;
            String stateText;
            Calendar dayEndSource;
            StandardScheduleDataBase base;
            if (check != 0) {
                state = 7;
                stateText = "";
                dayEndSource = null;
                base = null;
            } else {
                dayEndSource = (Calendar) startCopy;
                stateText = "";
                base = this;
                state = 6;
            }
            if (state != 0) {
                startDTime = base.makeDayStart(startDTime);
            } else {
                startDTime = null;
                checkText = stateText;
            }
            if (Integer.parseInt(checkText) == 0) {
                endDTime = makeDayEnd(dayEndSource);
            }
            // Only all-day events reach the overlap check. With a span of 10:00 to 12:00 on their
            // day they pass, since 00:00:00 is before 12:00 and 23:59:59 is after 10:00.
            if (!compareRange(baseSTime, baseETime, startDTime, endDTime)) {
                return false;
            }
        }
        // Timed events skip the check entirely, so for them any bounding comes from the provider
        // query that produced the row.
        targetEntity.setStartDateTime(startDTime);
        targetEntity.setEndDateTime(endDTime);
        return true;
    }

    /**
     * Adds coordinates from the calendar's extended properties and filters the list. Null or empty
     * input is returned as is; without permission it reports code 4 and returns null. Entities
     * with neither title nor location are dropped. Each entity with a location gets one query, and
     * column 0 of the first row is parsed by appendLocationInfomation. A query that throws reports
     * code 6 and returns null, but earlier entities keep the coordinates already set.
     */
    public List<ProfilingEntity> getExtendedProperties(List<ProfilingEntity> profilingList) {
        if (profilingList != null && !profilingList.isEmpty()) {
            if (ScheduleMemoDetailInformation.checkStandardCalendarPermission(mContext) != 0) {
                CommandThread commandThread = this.mCommandThread;
                int seed;
                if (Integer.parseInt("") != 0) {
                    seed = 1;
                } else {
                    commandThread.notifyError(4);
                    seed = TimerTextHelper.seed();
                }
                MascotLog.warning(TimerTextHelper.decode(seed * 4 % seed == 0 ? "" : TimerTextHelper.decode("", 102), 21));
                return null;
            }
            // The projection, selection, first argument and sort order are built once here and
            // reused for every query in the loop.
            ArrayList<ProfilingEntity> arrayList = new ArrayList<>();
            int projectionSeed = TimerTextHelper.seed();
            int projectionRemainder = projectionSeed * 2 % projectionSeed;
            int selectionState = 8;
            // A single-column projection, which is why the loop reads cursor column 0.
            String[] projection = {TimerTextHelper.decode(projectionRemainder == 0 ? "" : TimerTextHelper.decode("", 8), 146)};
            StringBuilder sb = new StringBuilder();
            int seed1 = TimerTextHelper.seed();
            String part1 = seed1 * 5 % seed1 != 0 ? TimerTextHelper.decode("", 115) : "";
            int factor7 = 5;
            // The selection is assembled through a chain of a_2.l and a_2.k calls on sb, and each
            // int they return feeds the seed test that picks the next piece.
            int appended1 = a_2.l(part1, 5, sb, "");
            int errorFactor = 3;
            int seed2;
            int divisor2;
            int factor2;
            if (appended1 != 0) {
                seed2 = 1;
                divisor2 = 1;
                factor2 = 1;
            } else {
                seed2 = TimerTextHelper.seed();
                divisor2 = seed2;
                factor2 = 3;
            }
            int remainder2 = seed2 * factor2 % divisor2;
            int sortFactor = 2;
            int appended2 = a_2.k(remainder2 != 0 ? XorStringDecoder.decode(2, "") : "", 6, sb);
            int appended3 = a_2.k(appended2 * 5 % appended2 == 0 ? "" : TimerTextHelper.decode("", 65), 315, sb);
            int seed5;
            int divisor5;
            int factor5;
            if (a_2.l(appended3 * 4 % appended3 == 0 ? "" : TimerTextHelper.decode("", 70), 191, sb, "") != 0) {
                seed5 = 1;
                divisor5 = 1;
                factor5 = 1;
            } else {
                seed5 = TimerTextHelper.seed();
                divisor5 = seed5;
                factor5 = 5;
            }
            int appended5 = a_2.k(seed5 * factor5 % divisor5 == 0 ? "" : XorStringDecoder.decode(125, ""), 6, sb);
            int appended6 = a_2.k(appended5 * 4 % appended5 == 0 ? "" : XorStringDecoder.decode(4, ""), 4, sb);
            int seed7;
            int divisor7;
            if (a_2.l(appended6 * 3 % appended6 != 0 ? TimerTextHelper.decode("", 73) : "", 3, sb, "") != 0) {
                seed7 = 1;
                divisor7 = 1;
                factor7 = 1;
            } else {
                seed7 = TimerTextHelper.seed();
                divisor7 = seed7;
            }
            String lastPart;
            if (seed7 * factor7 % divisor7 == 0) {
                lastPart = "";
            } else {
                lastPart = XorStringDecoder.decode(126, "");
            }
            if (Integer.parseInt("") == 0) {
                lastPart = TimerTextHelper.decode(lastPart, 931);
                selectionState = 7;
            }
            // On the path that decoded the last piece, selectionState is 7, so the selection
            // becomes the finished builder text.
            String selection = selectionState != 0 ? sb.append(lastPart).toString() : null;
            int firstArgSeed = TimerTextHelper.seed();
            // Argument 0 of every extended property query is this decoded constant. Argument 1 is
            // the schedule id and argument 2 is a decoded prefix followed by the location.
            String firstArg = TimerTextHelper.decode(firstArgSeed * 4 % firstArgSeed != 0 ? TimerTextHelper.decode("", 90) : "", 2867);
            int sortSeed;
            int sortDivisor;
            if (Integer.parseInt("") != 0) {
                sortSeed = 1;
                sortDivisor = 1;
                sortFactor = 1;
            } else {
                sortSeed = TimerTextHelper.seed();
                sortDivisor = sortSeed;
            }
            String sortPart;
            if (sortSeed * sortFactor % sortDivisor != 0) {
                sortPart = XorStringDecoder.decode(118, "");
            } else {
                sortPart = "";
            }
            int sortState;
            if (Integer.parseInt("") != 0) {
                sortState = 10;
            } else {
                sortPart = TimerTextHelper.decode(sortPart, 144);
                sortState = 3;
            }
            String sortOrder = sortState != 0 ? sortPart : null;
            for (ProfilingEntity profilingEntity : profilingList) {
                // An entity is kept when its title or its location is non-empty, but only the
                // location decides whether a query runs for it.
                if (profilingEntity.getTitle() != null && !profilingEntity.getTitle().isEmpty()
                        || profilingEntity.getLocation() != null && !profilingEntity.getLocation().isEmpty()) {
                    if (profilingEntity.getLocation() != null && !profilingEntity.getLocation().isEmpty()) {
                        String strValueOf = String.valueOf(profilingEntity.getScheduleId());
                        StringBuilder sb2 = new StringBuilder();
                        int valueSeed = TimerTextHelper.seed();
                        // For schedule id 42 and location Office the arguments are [constant, 42,
                        // prefix followed by Office].
                        String[] strArr = {firstArg, strValueOf,
                                sb2.append(TimerTextHelper.decode(valueSeed * 2 % valueSeed != 0 ? XorStringDecoder.decode(90, "") : "", 41))
                                        .append(profilingEntity.getLocation()).toString()};
                        Cursor cursorQuery;
                        try {
                            // The six-argument query form passes null as its CancellationSignal.
                            cursorQuery = mContext.getContentResolver()
                                    .query(CalendarContract.ExtendedProperties.CONTENT_URI, projection, selection, strArr, sortOrder, null);
                        } catch (RuntimeException e) {
                            int errorState;
                            if (Integer.parseInt("") != 0) {
                                errorState = 14;
                            } else {
                                this.mCommandThread.notifyError(6);
                                errorState = 12;
                            }
                            int errorSeed;
                            int errorDivisor;
                            if (errorState != 0) {
                                errorSeed = TimerTextHelper.seed();
                                errorDivisor = errorSeed;
                            } else {
                                errorSeed = 1;
                                errorFactor = 1;
                                errorDivisor = 1;
                            }
                            MascotLog.warning(TimerTextHelper.decode(errorSeed * errorFactor % errorDivisor != 0 ? TimerTextHelper.decode("", 52) : "", 299));
                            return null;
                        }
                        // A null cursor or an empty result leaves the entity without coordinates,
                        // but the entity is still added below.
                        if (cursorQuery != null) {
                            if (cursorQuery.getCount() != 0 && cursorQuery.moveToFirst()) {
                                appendLocationInfomation(profilingEntity, cursorQuery.getString(0));
                            }
                            cursorQuery.close();
                        }
                    }
                    // Entities are added in input order, and the list holds the same objects
                    // passed in, now possibly with latitude and longitude set.
                    arrayList.add(profilingEntity);
                }
            }
            return arrayList;
        }
        return profilingList;
    }

    /**
     * Loads ProfilingEntity rows from the events table for a span. Null bounds report code 2,
     * missing permission reports code 4 and a query that throws reports code 6, and each of those
     * returns null. On success the cursor goes to makeProfilingList, which closes it and filters
     * all-day rows by the span.
     */
    public List<ProfilingEntity> getProfilingList(Calendar startDateTime, Calendar endDateTime) {
        int seed = 1;
        if (startDateTime != null && endDateTime != null) {
            if (ScheduleMemoDetailInformation.checkStandardCalendarPermission(this.mContext) == 0) {
                int errorState = 15;
                Cursor cursorQuery;
                try {
                    // Both statement builders run inside the try, so a RuntimeException while
                    // building the selection or its arguments is reported as code 6, the same as a
                    // failing query.
                    String selection = makeProfilingListSelection();
                    int state;
                    String stateText;
                    String[] selectionArgs;
                    if (Integer.parseInt("") != 0) {
                        state = 11;
                        stateText = "";
                        selectionArgs = null;
                        selection = null;
                    } else {
                        selectionArgs = makeProfilingListSelectionArgs(startDateTime, endDateTime);
                        stateText = "";
                        state = 15;
                    }
                    Context context;
                    if (state != 0) {
                        context = this.mContext;
                        stateText = "";
                    } else {
                        context = null;
                        selectionArgs = null;
                    }
                    ContentResolver contentResolver;
                    Uri uri;
                    String[] projection;
                    if (Integer.parseInt(stateText) != 0) {
                        contentResolver = null;
                        uri = null;
                        projection = null;
                    } else {
                        contentResolver = context.getContentResolver();
                        uri = CalendarContract.Events.CONTENT_URI;
                        // makeProfilingList looks columns up by name, so it depends on the names
                        // in ProfilingEntity.EVENT_PROJECTION rather than on slot positions.
                        projection = ProfilingEntity.EVENT_PROJECTION;
                    }
                    // No sort order and no CancellationSignal are given, so rows come in whatever
                    // order the provider returns them.
                    cursorQuery = contentResolver.query(uri, projection, selection, selectionArgs, null, null);
                } catch (RuntimeException e) {
                    // Code 6 is sent to the command thread before the warning is logged and null
                    // is returned.
                    if (Integer.parseInt("") == 0) {
                        this.mCommandThread.notifyError(6);
                        errorState = 5;
                    }
                    int factor;
                    int divisor;
                    if (errorState != 0) {
                        seed = TimerTextHelper.seed();
                        factor = 3;
                        divisor = seed;
                    } else {
                        factor = 1;
                        divisor = 1;
                    }
                    MascotLog.warning(TimerTextHelper.decode(seed * factor % divisor != 0 ? TimerTextHelper.decode("", 61) : "", 231));
                    return null;
                }
                // Reached only after the query returns; a null cursor still gives an empty list,
                // because makeProfilingList handles null.
                return makeProfilingList(cursorQuery, startDateTime, endDateTime);
            }
            CommandThread commandThread = this.mCommandThread;
            if (Integer.parseInt("") == 0) {
                commandThread.notifyError(4);
                seed = TimerTextHelper.seed();
            }
            MascotLog.warning(TimerTextHelper.decode(seed * 3 % seed != 0 ? TimerTextHelper.decode("", 16) : "", 87));
            return null;
        }
        CommandThread commandThread = this.mCommandThread;
        if (Integer.parseInt("") == 0) {
            commandThread.notifyError(2);
            seed = TimerTextHelper.seed();
        }
        MascotLog.warning(TimerTextHelper.decode(seed * 2 % seed == 0 ? "" : TimerTextHelper.decode("", 36), 495));
        return null;
    }

    /**
     * Lists every occurrence of calendar events inside a span by querying the Instances table,
     * whose URI must end with the begin and end in epoch milliseconds. For a span from 1000 to
     * 2000, the URI gets the segment 1000 and then 2000. makeRRuleProfilingDateTimeList turns the
     * rows into ProfilingEntity objects. Null bounds, missing permission and a throwing query
     * report codes 2, 4 and 6 and return null.
     */
    public List<ProfilingEntity> getRRuleProfilingDateTimeList(Calendar startDateTime, Calendar endDateTime) {
        int nullState = 5;
        int errorFactor = 2;
        String skipText = "";
        String checkText = "";
        if (startDateTime != null && endDateTime != null) {
            // startMillis takes the begin and timeInMillis is then reused for the end, so the two
            // locals hold the span in that order.
            long timeInMillis = startDateTime.getTimeInMillis();
            long startMillis;
            if (Integer.parseInt("") != 0) {
                startMillis = 0L;
            } else {
                long endMillis = endDateTime.getTimeInMillis();
                startMillis = timeInMillis;
                timeInMillis = endMillis;
            }
            int permission = ScheduleMemoDetailInformation.checkStandardCalendarPermission(mContext);
            int errorKey = 4;
            int errorState = 14;
            int step = 13;
            if (permission == 0) {
                Cursor cursorQuery;
                try {
                    Uri.Builder builderBuildUpon = CalendarContract.Instances.CONTENT_URI.buildUpon();
                    String stateText;
                    if (Integer.parseInt("") != 0) {
                        step = 8;
                        builderBuildUpon = null;
                        stateText = "";
                    } else {
                        // The begin segment must be appended before the end segment, because the
                        // provider reads the two by position in the path.
                        ContentUris.appendId(builderBuildUpon, startMillis);
                        stateText = "";
                    }
                    if (step != 0) {
                        ContentUris.appendId(builderBuildUpon, timeInMillis);
                        stateText = "";
                        step = 0;
                    } else {
                        step += 15;
                    }
                    Context context;
                    if (Integer.parseInt(stateText) != 0) {
                        step += 11;
                        context = null;
                    } else {
                        context = mContext;
                        step += 15;
                        stateText = "";
                    }
                    Uri uriBuild;
                    ContentResolver contentResolver;
                    int step2;
                    if (step != 0) {
                        // The URI is built only after both segments have been appended.
                        contentResolver = context.getContentResolver();
                        uriBuild = builderBuildUpon.build();
                        stateText = "";
                        step2 = 0;
                    } else {
                        contentResolver = null;
                        uriBuild = null;
                        step2 = step + 6;
                    }
                    String[] projection;
                    if (Integer.parseInt(stateText) != 0) {
                        step2 += 5;
                        projection = null;
                    } else {
                        // ProfilingEntity.INSTANCES_PROJECTION supplies the instance columns that
                        // makeRRuleProfilingDateTimeList looks up by name.
                        projection = ProfilingEntity.INSTANCES_PROJECTION;
                        step2 += 10;
                        stateText = "";
                    }
                    int sortKey;
                    if (step2 != 0) {
                        sortKey = 6;
                        stateText = "";
                    } else {
                        sortKey = 1;
                    }
                    int sortSeed;
                    int sortDivisor;
                    int sortFactor;
                    if (Integer.parseInt(stateText) != 0) {
                        sortSeed = 1;
                        sortDivisor = 1;
                        sortFactor = 1;
                    } else {
                        sortSeed = XorStringDecoder.seed();
                        sortFactor = 2;
                        sortDivisor = sortSeed;
                    }
                    // No selection or arguments are passed, so the range in the URI alone limits
                    // the rows; the sort order text comes from the decoder.
                    cursorQuery = contentResolver.query(uriBuild, projection, null, null,
                            XorStringDecoder.decode(sortKey, sortSeed * sortFactor % sortDivisor != 0 ? XorStringDecoder.decode(52, "") : ""));
                } catch (RuntimeException e) {
                    if (Integer.parseInt("") != 0) {
                        skipText = "";
                        errorState = 11;
                    } else {
                        // Code 6 is reported before the warning, and the method returns null
                        // without a cursor.
                        this.mCommandThread.notifyError(6);
                    }
                    if (errorState == 0) {
                        checkText = skipText;
                        errorKey = 1;
                    }
                    int errorSeed;
                    int errorDivisor;
                    if (Integer.parseInt(checkText) != 0) {
                        errorFactor = 1;
                        errorSeed = 1;
                        errorDivisor = 1;
                    } else {
                        errorSeed = XorStringDecoder.seed();
                        errorDivisor = errorSeed;
                    }
                    MascotLog.warning(XorStringDecoder.decode(errorKey, errorSeed * errorFactor % errorDivisor == 0 ? "" : TimerTextHelper.decode("", 20)));
                    return null;
                }
                return makeRRuleProfilingDateTimeList(cursorQuery);
            }
            CommandThread commandThread = this.mCommandThread;
            int keyBase;
            if (Integer.parseInt("") != 0) {
                keyBase = 0;
            } else {
                commandThread.notifyError(4);
                keyBase = 45;
                errorState = 9;
            }
            int deniedSeed;
            int deniedKey;
            if (errorState != 0) {
                deniedSeed = XorStringDecoder.seed();
                // On the path that reported code 4, the warning key is 45 * 13 = 585.
                deniedKey = keyBase * 13;
            } else {
                deniedKey = 1;
                deniedSeed = 1;
            }
            MascotLog.warning(XorStringDecoder.decode(deniedKey, deniedSeed * 2 % deniedSeed == 0 ? "" : XorStringDecoder.decode(105, "")));
            return null;
        }
        CommandThread commandThread = this.mCommandThread;
        int nullKey;
        if (Integer.parseInt("") != 0) {
            skipText = "";
            nullKey = 0;
        } else {
            commandThread.notifyError(2);
            nullKey = 119;
            nullState = 12;
        }
        if (nullState != 0) {
            // On the path that reported code 2, nullKey is 119 + 83 = 202 for the warning text.
            nullKey += 83;
        } else {
            checkText = skipText;
            nullKey = 1;
        }
        int nullFactor;
        int nullSeed;
        int nullDivisor;
        if (Integer.parseInt(checkText) != 0) {
            nullFactor = 1;
            nullSeed = 1;
            nullDivisor = 1;
        } else {
            nullSeed = XorStringDecoder.seed();
            nullFactor = 3;
            nullDivisor = nullSeed;
        }
        MascotLog.warning(XorStringDecoder.decode(nullKey, nullSeed * nullFactor % nullDivisor != 0 ? TimerTextHelper.decode("", 46) : ""));
        return null;
    }

    /**
     * For each occurrence from getRRuleProfilingDateTimeList, re-reads its event and builds a full
     * ProfilingEntity with the occurrence's times through remakeRRuleProfiling. Occurrences whose
     * event is not found, and all-day ones outside the span, are left out. A null list reports
     * code 2 and missing permission reports code 4. One failing query reports code 6 and abandons
     * the whole result by returning null.
     */
    public List<ProfilingEntity> getRRuleProfilingList(List<ProfilingEntity> list, Calendar startDateTime, Calendar endDateTime) {
        int errorFactor = 4;
        int seed = 1;
        if (list == null) {
            CommandThread commandThread = this.mCommandThread;
            if (Integer.parseInt("") == 0) {
                commandThread.notifyError(2);
                seed = TimerTextHelper.seed();
            }
            MascotLog.warning(TimerTextHelper.decode(seed * 3 % seed != 0 ? TimerTextHelper.decode("", 4) : "", 6));
            return null;
        }
        ArrayList<ProfilingEntity> arrayList = new ArrayList<>();
        if (ScheduleMemoDetailInformation.checkStandardCalendarPermission(mContext) == 0) {
            // Runs one provider query per occurrence, so a recurring event with many occurrences
            // in the span has its event row read once for each of them.
            for (ProfilingEntity profilingEntity : list) {
                int scheduleId = profilingEntity.getScheduleId();
                Cursor cursorQuery;
                try {
                    // The selection is rebuilt on every pass, although only the arguments depend
                    // on the current occurrence.
                    String rRuleProfilingListSelection = makeRRuleProfilingListSelection();
                    int state;
                    String stateText;
                    StandardScheduleDataBase base;
                    if (Integer.parseInt("") != 0) {
                        state = 15;
                        stateText = "";
                        scheduleId = 1;
                        base = null;
                        rRuleProfilingListSelection = null;
                    } else {
                        stateText = "";
                        state = 11;
                        base = this;
                    }
                    String[] rRuleProfilingListSelectionArgs;
                    if (state != 0) {
                        // The arguments carry this occurrence's schedule id, for example [42,
                        // constant] for id 42.
                        rRuleProfilingListSelectionArgs = base.makeRRuleProfilingListSelectionArgs(scheduleId);
                        base = this;
                        stateText = "";
                    } else {
                        rRuleProfilingListSelectionArgs = null;
                    }
                    ContentResolver contentResolver;
                    Uri uri;
                    if (Integer.parseInt(stateText) != 0) {
                        contentResolver = null;
                        uri = null;
                    } else {
                        contentResolver = base.mContext.getContentResolver();
                        uri = CalendarContract.Events.CONTENT_URI;
                    }
                    // remakeRRuleProfiling looks up title, detail and location by name, so this
                    // query must use ProfilingEntity.EVENT_PROJECTION, which holds those columns.
                    cursorQuery = contentResolver.query(uri, ProfilingEntity.EVENT_PROJECTION, rRuleProfilingListSelection, rRuleProfilingListSelectionArgs, null, null);
                } catch (RuntimeException e) {
                    int errorState;
                    if (Integer.parseInt("") != 0) {
                        errorState = 7;
                    } else {
                        // Code 6 goes to the command thread; entities already remade are discarded
                        // along with the list.
                        this.mCommandThread.notifyError(6);
                        errorState = 9;
                    }
                    int divisor;
                    if (errorState != 0) {
                        seed = TimerTextHelper.seed();
                        divisor = seed;
                    } else {
                        divisor = 1;
                        errorFactor = 1;
                    }
                    MascotLog.warning(TimerTextHelper.decode(seed * errorFactor % divisor == 0 ? "" : XorStringDecoder.decode(106, ""), 75));
                    return null;
                }
                // remakeRRuleProfiling closes any non-null cursor itself, so nothing is closed
                // here.
                ProfilingEntity profilingEntityRemakeRRuleProfiling = remakeRRuleProfiling(cursorQuery, profilingEntity, startDateTime, endDateTime);
                if (profilingEntityRemakeRRuleProfiling != null) {
                    arrayList.add(profilingEntityRemakeRRuleProfiling);
                }
            }
            return arrayList;
        }
        CommandThread commandThread = this.mCommandThread;
        if (Integer.parseInt("") == 0) {
            commandThread.notifyError(4);
            seed = TimerTextHelper.seed();
        }
        MascotLog.warning(TimerTextHelper.decode(seed * 3 % seed != 0 ? TimerTextHelper.decode("", 79) : "", 4));
        return null;
    }

    /**
     * Same per-occurrence loop as getRRuleProfilingList, but it produces ScheduleEntity objects
     * through remakeRRuleSchedule and queries with this class's EVENT_PROJECTION. getScheduleList
     * appends the result after the single events. A null list reports code 2, missing permission
     * code 4, and a throwing query code 6; each returns null.
     */
    public List<ScheduleEntity> getRRuleScheduleList(List<ProfilingEntity> list, Calendar startDateTime, Calendar endDateTime) {
        String skipText = "";
        int keyBase = 0;
        int state = 7;
        int errorFactor = 2;
        String checkText = "";
        int seed = 1;
        if (list == null) {
            CommandThread commandThread = this.mCommandThread;
            if (Integer.parseInt("") != 0) {
                state = 12;
            } else {
                commandThread.notifyError(2);
                keyBase = 19;
            }
            int nullKey;
            if (state != 0) {
                seed = XorStringDecoder.seed();
                // On the path that reported code 2, the warning key is 19 * 47 = 893.
                nullKey = keyBase * 47;
            } else {
                nullKey = 1;
            }
            MascotLog.warning(XorStringDecoder.decode(nullKey, seed * 2 % seed != 0 ? XorStringDecoder.decode(19, "") : ""));
            return null;
        }
        ArrayList<ScheduleEntity> arrayList = new ArrayList<>();
        int permission = ScheduleMemoDetailInformation.checkStandardCalendarPermission(mContext);
        int errorKey = 4;
        if (permission == 0) {
            for (ProfilingEntity profilingEntity : list) {
                int scheduleId = profilingEntity.getScheduleId();
                Cursor cursorQuery;
                try {
                    String selection = makeRRuleProfilingListSelection();
                    String stateText;
                    StandardScheduleDataBase base;
                    int loopState;
                    if (Integer.parseInt("") != 0) {
                        stateText = "";
                        base = null;
                        selection = null;
                        scheduleId = 1;
                        loopState = 6;
                    } else {
                        loopState = 11;
                        stateText = "";
                        base = this;
                    }
                    String[] selectionArgs;
                    if (loopState != 0) {
                        selectionArgs = base.makeRRuleProfilingListSelectionArgs(scheduleId);
                        base = this;
                        stateText = "";
                    } else {
                        selectionArgs = null;
                    }
                    ContentResolver contentResolver;
                    Uri uri;
                    if (Integer.parseInt(stateText) != 0) {
                        contentResolver = null;
                        uri = null;
                    } else {
                        contentResolver = base.mContext.getContentResolver();
                        uri = CalendarContract.Events.CONTENT_URI;
                    }
                    // Each query reads one event by schedule id; remakeRRuleSchedule uses only the
                    // first row and takes the times from the occurrence entity.
                    cursorQuery = contentResolver.query(uri, EVENT_PROJECTION, selection, selectionArgs, null, null);
                } catch (RuntimeException e) {
                    int errorState;
                    if (Integer.parseInt("") != 0) {
                        skipText = "";
                        errorState = 4;
                    } else {
                        // A failure on any single occurrence ends the loop with code 6 and a null
                        // result, discarding schedules already built.
                        this.mCommandThread.notifyError(6);
                        errorState = 14;
                    }
                    if (errorState == 0) {
                        checkText = skipText;
                        errorKey = 1;
                    }
                    int divisor;
                    if (Integer.parseInt(checkText) != 0) {
                        divisor = 1;
                        errorFactor = 1;
                    } else {
                        seed = XorStringDecoder.seed();
                        divisor = seed;
                    }
                    MascotLog.warning(XorStringDecoder.decode(errorKey, seed * errorFactor % divisor == 0 ? "" : TimerTextHelper.decode("", 123)));
                    return null;
                }
                ScheduleEntity scheduleEntityRemakeRRuleSchedule = remakeRRuleSchedule(cursorQuery, profilingEntity, startDateTime, endDateTime);
                if (scheduleEntityRemakeRRuleSchedule != null) {
                    arrayList.add(scheduleEntityRemakeRRuleSchedule);
                }
            }
            return arrayList;
        }
        CommandThread commandThread = this.mCommandThread;
        if (Integer.parseInt("") == 0) {
            commandThread.notifyError(4);
            keyBase = -9;
            state = 15;
        }
        int deniedKey;
        if (state != 0) {
            seed = XorStringDecoder.seed();
            // On the path that reported code 4, the warning key is -9 - 6 = -15.
            deniedKey = keyBase - 6;
        } else {
            deniedKey = 1;
        }
        MascotLog.warning(XorStringDecoder.decode(deniedKey, seed * 4 % seed != 0 ? TimerTextHelper.decode("", 72) : ""));
        return null;
    }

    /**
     * Main entry for schedules. Type 1 needs both bounds and searches that span; type 2 needs only
     * the end and searches from now; any other type logs a warning and returns null. After
     * createSearchStatement stores the statement, queryScheduleList loads the matching events.
     * Occurrences from getRRuleProfilingDateTimeList are then turned into schedules by
     * getRRuleScheduleList and appended. If that step returns null, the single events are returned
     * alone.
     */
    public List<ScheduleEntity> getScheduleList(int searchType, Calendar startDateTime, Calendar endDateTime, String keyword) {
        List scheduleList = null;
        int seed = 1;
        String endTime;
        String startTime;
        if (searchType != 1) {
            if (searchType != 2) {
                int divisor;
                int key;
                if (Integer.parseInt("") != 0) {
                    divisor = 1;
                    key = 1;
                } else {
                    seed = XorStringDecoder.seed();
                    key = 221;
                    divisor = seed;
                }
                MascotLog.warning(XorStringDecoder.decode(key, seed * 5 % divisor == 0 ? "" : TimerTextHelper.decode("", 27)));
                return null;
            }
            // Type 2 checks only endDateTime, so startDateTime may be null. In that case the
            // occurrence lookup below reports code 2, and getRRuleScheduleList then reports code 2
            // for the null list, so no recurring schedules are added.
            if (endDateTime == null) {
                int divisor;
                int key;
                if (Integer.parseInt("") != 0) {
                    divisor = 1;
                    key = 1;
                } else {
                    seed = XorStringDecoder.seed();
                    key = 40;
                    divisor = seed;
                }
                MascotLog.warning(XorStringDecoder.decode(key, seed * 2 % divisor != 0 ? TimerTextHelper.decode("", 50) : ""));
                return null;
            }
            // Only the end is converted, because the type 2 statement uses the current time
            // instead of startTime.
            endTime = String.valueOf(endDateTime.getTimeInMillis());
            startTime = "";
        } else {
            if (startDateTime == null || endDateTime == null) {
                int divisor;
                int key;
                if (Integer.parseInt("") != 0) {
                    divisor = 1;
                    key = 1;
                } else {
                    seed = XorStringDecoder.seed();
                    key = 1305;
                    divisor = seed;
                }
                MascotLog.warning(XorStringDecoder.decode(key, seed * 4 % divisor == 0 ? "" : TimerTextHelper.decode("", 97)));
                return null;
            }
            // Both bounds become epoch millisecond strings, for example 1000 and 2000, which
            // createSearchStatement spreads over six arguments.
            startTime = String.valueOf(startDateTime.getTimeInMillis());
            endTime = String.valueOf(endDateTime.getTimeInMillis());
        }
        // createSearchStatement returns false only for types other than 1 and 2, which the
        // branches above have already rejected.
        if (!createSearchStatement(searchType, startTime, endTime, keyword)) {
            int divisor;
            int key;
            if (Integer.parseInt("") != 0) {
                divisor = 1;
                key = 1;
            } else {
                seed = XorStringDecoder.seed();
                key = 95;
                divisor = seed;
            }
            MascotLog.warning(XorStringDecoder.decode(key, seed * 4 % divisor != 0 ? TimerTextHelper.decode("", 41) : ""));
            return null;
        }
        // The ordinary query must run right after createSearchStatement, because it reads the
        // mSelection and mSelectionArgs just set there.
        List listQueryScheduleList = queryScheduleList(startDateTime, endDateTime);
        if (Integer.parseInt("") == 0) {
            // The two list variables swap roles here: scheduleList takes the single events, and
            // listQueryScheduleList takes the occurrences that are passed on below.
            List<ProfilingEntity> rRuleProfilingDateTimeList = getRRuleProfilingDateTimeList(startDateTime, endDateTime);
            scheduleList = listQueryScheduleList;
            listQueryScheduleList = rRuleProfilingDateTimeList;
        }
        List<ScheduleEntity> rRuleScheduleList = getRRuleScheduleList(listQueryScheduleList, startDateTime, endDateTime);
        if (rRuleScheduleList != null) {
            // Recurring schedules are added after the single events in the same list object that
            // queryScheduleList returned.
            scheduleList.addAll(rRuleScheduleList);
        }
        return scheduleList;
    }

    /**
     * Formats a Calendar's instant with a separately decoded pattern and Locale.JAPAN, building a
     * new SimpleDateFormat on each call like the long overload.
     */
    private String convertCustomDate(Calendar calendar) {
        int seed;
        return new SimpleDateFormat(XorStringDecoder.decode(549, (seed = XorStringDecoder.seed()) * 3 % seed != 0 ? XorStringDecoder.decode(69, "") : ""), Locale.JAPAN).format(calendar.getTime());
    }

    /**
     * Applies the same time rules as the ProfilingEntity overload, but writes the result as text,
     * formatted by convertCustomDate(long), into the entity's start and end strings. Timed events
     * are always accepted. All-day events are stretched to their start day and kept only when they
     * overlap baseSTime to baseETime. Returning false leaves both strings untouched.
     */
    private boolean setDateTimeWithAllDay(Cursor cursor, ProfilingEntity profilingEntity, ScheduleEntity scheduleEntity, Calendar baseSTime, Calendar baseETime) {
        int allDaySeed = TimerTextHelper.seed();
        boolean allDay = cursor.getInt(cursor.getColumnIndex(TimerTextHelper.decode(allDaySeed * 3 % allDaySeed != 0 ? TimerTextHelper.decode("", 94) : "", 110))) == 1;
        String checkText = "";
        Calendar dtstartTime;
        Calendar dtendTime;
        // A null source entity means the times come from this cursor row as epoch milliseconds,
        // loaded into two new calendars.
        if (profilingEntity == null) {
            dtstartTime = new GregorianCalendar();
            int startSeed = TimerTextHelper.seed();
            int dtstartIndex = cursor.getColumnIndex(TimerTextHelper.decode(startSeed * 4 % startSeed == 0 ? "" : TimerTextHelper.decode("", 68), 285));
            if (Integer.parseInt("") == 0) {
                dtstartTime.setTimeInMillis(cursor.getLong(dtstartIndex));
            }
            dtendTime = new GregorianCalendar();
            int endSeed = TimerTextHelper.seed();
            dtendTime.setTimeInMillis(cursor.getLong(cursor.getColumnIndex(TimerTextHelper.decode(endSeed * 5 % endSeed != 0 ? TimerTextHelper.decode("", 71) : "", 190))));
        } else {
            dtstartTime = profilingEntity.getStartDateTime();
            dtendTime = profilingEntity.getEndDateTime();
        }
        if (allDay) {
            // 終日予定は開始日の 0:00:00 から 23:59:59 までとして扱う
            Object startCopy = dtstartTime.clone();
            // As in the other overload, the clone keeps the end from sharing the object that
            // makeDayStart resets in place, so the end becomes 23:59:59 on the start's day.
            int check = Integer.parseInt("");
            // The stored end is discarded, so only the start day counts for an all-day event.
            dtendTime = null;
            int state;
            String stateText;
            Calendar dayEndSource;
            StandardScheduleDataBase base;
            if (check != 0) {
                state = 8;
                stateText = "";
                dayEndSource = null;
                base = null;
            } else {
                dayEndSource = (Calendar) startCopy;
                stateText = "";
                base = this;
                state = 14;
            }
            if (state != 0) {
                dtstartTime = base.makeDayStart(dtstartTime);
            } else {
                dtstartTime = null;
                checkText = stateText;
            }
            if (Integer.parseInt(checkText) == 0) {
                dtendTime = makeDayEnd(dayEndSource);
            }
            // With a span of 09:00 to 18:00 on the event's day, the widened 00:00:00 to 23:59:59
            // overlaps it and the event is kept; a span on the following day does not overlap, so
            // the event is rejected.
            if (!compareRange(baseSTime, baseETime, dtstartTime, dtendTime)) {
                return false;
            }
        }
        // On the cursor path both calendars exist; a null here can only come from the source
        // entity's getters, and it leaves that string unset instead of formatting it.
        if (dtstartTime != null) {
            scheduleEntity.setDtstartStr(convertCustomDate(dtstartTime.getTimeInMillis()));
        }
        if (dtendTime != null) {
            scheduleEntity.setDtendStr(convertCustomDate(dtendTime.getTimeInMillis()));
        }
        return true;
    }
}
