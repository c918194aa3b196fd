/*
 * Holds the same record as ScheduleMemoDataParcelable with five fields appended: a shared int,
 * group ID, nickname and shopping memo status strings, and a new flag int. The service returns it
 * from getMemoData2, getMemoDataOnTarget2 and getMemoDataOnNumber. writeToParcel and the private
 * Parcel constructor handle 23 values in one order, the first 18 laid out as in
 * ScheduleMemoDataParcelable. Because the extra values follow, the two formats cannot stand in for
 * each other in a list, where each element must consume exactly its own values.
 */
package com.ixvano.android.schedulememo.model.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * スケジュール・メモ情報 Parcelable.
 */
public class ScheduleMemoDataParcelable2 implements Parcelable {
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
    private List<String> personList;
    /**
     * Fields from here on exist only in this class and are written after personList.
     */
    private int shared;
    private String groupId;
    private String nickname;
    private String shoppingMemoStatus;
    private int newFlag;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public int getCalendarId() {
        return calendarId;
    }

    public String getSubject() {
        return subject;
    }

    public String getDescription() {
        return description;
    }

    public String getDtstart() {
        return dtstart;
    }

    public String getDtend() {
        return dtend;
    }

    public int getAllDay() {
        return allDay;
    }

    public String getBirthdayDate() {
        return birthdayDate;
    }

    public String getRrule() {
        return rrule;
    }

    public int getHasAlarm() {
        return hasAlarm;
    }

    public String getAlarmTime() {
        return alarmTime;
    }

    public String getLocation() {
        return location;
    }

    public String getEventTimezone() {
        return eventTimezone;
    }

    public int getTodo() {
        return todo;
    }

    public String getPeriod() {
        return period;
    }

    public int getTodoStatus() {
        return todoStatus;
    }

    /**
     * Returns the stored list itself, not a copy, so changes by the caller show up in this record
     * and in what writeToParcel later sends.
     */
    public List<String> getPersonList() {
        return personList;
    }

    public int getShared() {
        return shared;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getShoppingMemoStatus() {
        return shoppingMemoStatus;
    }

    public int getNewFlag() {
        return newFlag;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setCalendarId(int calendarId) {
        this.calendarId = calendarId;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDtstart(String dtstart) {
        this.dtstart = dtstart;
    }

    public void setDtend(String dtend) {
        this.dtend = dtend;
    }

    public void setAllDay(int allDay) {
        this.allDay = allDay;
    }

    public void setBirthdayDate(String birthdayDate) {
        this.birthdayDate = birthdayDate;
    }

    public void setRrule(String rrule) {
        this.rrule = rrule;
    }

    public void setHasAlarm(int hasAlarm) {
        this.hasAlarm = hasAlarm;
    }

    public void setAlarmTime(String alarmTime) {
        this.alarmTime = alarmTime;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setEventTimezone(String eventTimezone) {
        this.eventTimezone = eventTimezone;
    }

    public void setTodo(int todo) {
        this.todo = todo;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public void setTodoStatus(int todoStatus) {
        this.todoStatus = todoStatus;
    }

    public void setPersonList(List<String> personList) {
        this.personList = personList;
    }

    public void setShared(int shared) {
        this.shared = shared;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setShoppingMemoStatus(String shoppingMemoStatus) {
        this.shoppingMemoStatus = shoppingMemoStatus;
    }

    public void setNewFlag(int newFlag) {
        this.newFlag = newFlag;
    }

    /**
     * 0 means the record writes no file descriptors or other special objects.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order here is the wire format and must match the Parcel constructor value for value.
     * The flags argument is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(type);
        dest.writeInt(calendarId);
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
        // A null list is written as count -1 and read back as null by createStringArrayList.
        dest.writeStringList(personList);
        // The five extra values come last, so a reader using ScheduleMemoDataParcelable's CREATOR
        // would stop after personList and take these values as the start of the next record.
        dest.writeInt(shared);
        dest.writeString(groupId);
        dest.writeString(nickname);
        dest.writeString(shoppingMemoStatus);
        dest.writeInt(newFlag);
    }

    /**
     * The Proxy's getMemoData2, getMemoDataOnTarget2 and getMemoDataOnNumber pass this creator to
     * createTypedArrayList to rebuild each element of their result lists.
     */
    public static final Creator<ScheduleMemoDataParcelable2> CREATOR = new Creator<ScheduleMemoDataParcelable2>() {
        public ScheduleMemoDataParcelable2 createFromParcel(Parcel in) {
            return new ScheduleMemoDataParcelable2(in);
        }

        public ScheduleMemoDataParcelable2[] newArray(int size) {
            return new ScheduleMemoDataParcelable2[size];
        }
    };

    /**
     * Private so that records are only rebuilt through CREATOR. It reads all 23 values in
     * writeToParcel's order, so the next element in a list starts where this one ends.
     */
    private ScheduleMemoDataParcelable2(Parcel in) {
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
        shared = in.readInt();
        groupId = in.readString();
        nickname = in.readString();
        shoppingMemoStatus = in.readString();
        newFlag = in.readInt();
    }

    /**
     * Creates an empty record to be filled through the setters: ints, including shared and
     * newFlag, start at 0, and strings and the list at null.
     */
    public ScheduleMemoDataParcelable2() {}
}
