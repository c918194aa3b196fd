/*
 * Holds one schedule or memo record as integer and string fields plus a list of person strings,
 * and converts it to and from an Android Parcel so it can travel in the Binder service's result
 * lists. writeToParcel and the private Parcel constructor, reached through CREATOR, handle the
 * fields in one fixed order. The getters and setters only read and replace fields, without checks.
 */
package com.ixvano.android.schedulememo.model.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * スケジュール・メモ情報 Parcelable.
 */
public class ScheduleMemoDataParcelable implements Parcelable {
    private int id;
    private int type;
    private int calendarId;
    private String subject;
    private String description;
    private String dtstart;
    private String dtend;
    private int allDay;
    private String birthdayDate;
    private String rrule;
    private int hasAlarm;
    private String alarmTime;
    private String location;
    private String eventTimezone;
    private int todo;
    private String period;
    private int todoStatus;
    /**
     * Held by reference: the getter returns and the setter stores the same list object, so a
     * change made through either is visible in this record.
     */
    private List<String> personList;

    public String getAlarmTime() {
        return alarmTime;
    }

    public int getAllDay() {
        return allDay;
    }

    public String getBirthdayDate() {
        return birthdayDate;
    }

    public int getCalendarId() {
        return calendarId;
    }

    public String getDescription() {
        return description;
    }

    public String getDtend() {
        return dtend;
    }

    public String getDtstart() {
        return dtstart;
    }

    public String getEventTimezone() {
        return eventTimezone;
    }

    public int getHasAlarm() {
        return hasAlarm;
    }

    public int getId() {
        return id;
    }

    public String getLocation() {
        return location;
    }

    public String getPeriod() {
        return period;
    }

    public List<String> getPersonList() {
        return personList;
    }

    public String getRrule() {
        return rrule;
    }

    public String getSubject() {
        return subject;
    }

    public int getTodo() {
        return todo;
    }

    public int getTodoStatus() {
        return todoStatus;
    }

    public int getType() {
        return type;
    }

    public void setAlarmTime(String alarmTime) {
        this.alarmTime = alarmTime;
    }

    public void setAllDay(int allDay) {
        this.allDay = allDay;
    }

    public void setBirthdayDate(String birthdayDate) {
        this.birthdayDate = birthdayDate;
    }

    public void setCalendarId(int calendarId) {
        this.calendarId = calendarId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDtend(String dtend) {
        this.dtend = dtend;
    }

    public void setDtstart(String dtstart) {
        this.dtstart = dtstart;
    }

    public void setEventTimezone(String eventTimezone) {
        this.eventTimezone = eventTimezone;
    }

    public void setHasAlarm(int hasAlarm) {
        this.hasAlarm = hasAlarm;
    }

    public void setId(int ID) {
        this.id = ID;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public void setPersonList(List<String> personList) {
        this.personList = personList;
    }

    public void setRrule(String rrule) {
        this.rrule = rrule;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setTodo(int todo) {
        this.todo = todo;
    }

    public void setTodoStatus(int todoStatus) {
        this.todoStatus = todoStatus;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * 0 means the record writes no file descriptors or other special objects.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order here is the wire format. The Parcel constructor reads the same 18 values in the
     * same order, so any new field must be added at the same position on both sides. The flags
     * argument is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(type);
        dest.writeInt(calendarId);
        // writeString accepts null, and readString returns null for it, so unset string fields
        // come back as null.
        dest.writeString(subject);
        dest.writeString(description);
        dest.writeString(dtstart);
        dest.writeString(dtend);
        dest.writeInt(allDay);
        dest.writeString(birthdayDate);
        dest.writeString(rrule);
        dest.writeInt(hasAlarm);
        dest.writeString(alarmTime);
        dest.writeString(location);
        dest.writeString(eventTimezone);
        dest.writeInt(todo);
        dest.writeString(period);
        dest.writeInt(todoStatus);
        // A null list is written as count -1 and read back as null by createStringArrayList, while
        // an empty list stays empty.
        dest.writeStringList(personList);
    }

    /**
     * Used by Parcel.createTypedArrayList on the client side to rebuild each element of a result
     * list.
     */
    public static final Creator<ScheduleMemoDataParcelable> CREATOR = new Creator<ScheduleMemoDataParcelable>() {
        public ScheduleMemoDataParcelable createFromParcel(Parcel in) {
            return new ScheduleMemoDataParcelable(in);
        }

        public ScheduleMemoDataParcelable[] newArray(int size) {
            return new ScheduleMemoDataParcelable[size];
        }
    };

    /**
     * Private so that records are only rebuilt from a Parcel through CREATOR. It must read exactly
     * as many values as writeToParcel wrote, or the next element in a list would start at the
     * wrong position.
     */
    private ScheduleMemoDataParcelable(Parcel in) {
        id = in.readInt();
        type = in.readInt();
        calendarId = in.readInt();
        subject = in.readString();
        description = in.readString();
        dtstart = in.readString();
        dtend = in.readString();
        allDay = in.readInt();
        birthdayDate = in.readString();
        rrule = in.readString();
        hasAlarm = in.readInt();
        alarmTime = in.readString();
        location = in.readString();
        eventTimezone = in.readString();
        todo = in.readInt();
        period = in.readString();
        todoStatus = in.readInt();
        personList = in.createStringArrayList();
    }

    /**
     * Creates an empty record to be filled through the setters: ints start at 0, and strings and
     * the list at null.
     */
    public ScheduleMemoDataParcelable() {}
}
