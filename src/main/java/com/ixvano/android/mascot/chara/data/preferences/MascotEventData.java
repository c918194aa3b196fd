/*
 * Holds one popup event in sixteen fields and moves it to and from a private preferences file. The
 * constructor opens the file and clears the fields but does not read them. load copies every
 * stored value in, the setters change memory only, and save writes all fields back in one
 * synchronous commit. The has...Event checks compare the kind string with the ids of EventKind.
 * equals and hashCode cover the same sixteen fields, so two instances holding the same event
 * compare equal. Listeners can be registered on the file to hear the changes that save writes.
 */
package com.ixvano.android.mascot.chara.data.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.chara.data.parser.Const;

/**
 * The event that the mascot on the home screen shows as a balloon (popup): what kind of event,
 * its text, where a tap leads (link id/param, dアプリ link), its priority and life time.
 * The current event persists in the private "EventData" preferences (the same file and keys as
 * the older data.MascotEventData used by the widget); popup stacks hold more instances in memory.
 * The kind is kept as its id: the event name in the character data (chara.data.parser.Const).
 */
public class MascotEventData {

    /** Event kinds; the id of each is the character data's event name. */
    public enum EventKind {
        /**
         * The empty id is what clear() stores and what hasEvent() treats as no event, so a stored
         * kind of "" reads back as no event.
         */
        NO_EVENT(""),
        INFORMATION(Const.INFOMATION),
        FCM_INFORMATION(Const.FCM_INFORMATION),
        MAIL_ARRIVING(Const.RECEIVE_MAIL),
        UNREAD_MAIL(Const.UNREAD_MAIL),
        SCHEDULE(Const.TODAY),
        ALARM(Const.ALARM),
        ABSENT_ARRIVING(Const.MISSED_CALL),
        CONTACTS(Const.CONTACTS);

        private final String mKindId;

        EventKind(String kindId) {
            mKindId = kindId;
        }

        public String getKindId() {
            return mKindId;
        }

        /** @return true if the given event kind id is this kind's. */
        public boolean eqaulKindId(String kindId) {
            // equals is called on this kind's id, so a null argument gives false rather than an
            // exception.
            return mKindId.equals(kindId);
        }
    }

    /**
     * The constructor and both listener methods open the file by this name; if the names differ,
     * listeners would watch a different file from the one save writes.
     */
    private static final String PREF_NAME = "EventData";
    /**
     * Each key pairs with one field, and load and save must use the same key for it; otherwise a
     * saved value reads back as its default.
     */
    private static final String KEY_EVENT_KIND = "EVENT_KIND";
    private static final String KEY_ACTION_KIND = "ACTION_KIND";
    private static final String KEY_TEXT = "TEXT";
    private static final String KEY_LINK_ID = "LINK_ID";
    private static final String KEY_LINK_PARAM = "LINK_PARAMD";
    private static final String KEY_DATE = "DATE";
    private static final String KEY_INFO_ID = "INFO_ID";
    private static final String KEY_UNREAD_MAIL = "UNREAD_MAIL";
    private static final String KEY_DM_LINK = "DM_LINK";
    private static final String KEY_REQUEST_ID = "REQUEST_ID";
    private static final String KEY_ICON_PATH = "ICON_PATH";
    private static final String KEY_PRIORITY = "PRIORITY";
    private static final String KEY_CARD_ID = "CARD_ID";
    private static final String KEY_PUSH_ID = "PUSH_ID";
    private static final String KEY_DEL_TIME = "DEL_TIME";
    private static final String KEY_RECEIVE_TIME = "RECEIVE_TIME";

    /**
     * Opened once in the constructor; load and save both go through this handle.
     */
    private final SharedPreferences mPref;

    private String mEventKind;
    private String mActionKind;
    private String mText;
    private String mLinkId;
    private String mLinkParam;
    private String mDate;
    private int mInfoId;
    private int mUnreadMail;
    private String mDmLink;
    private String mRequestId;
    private String mIconPath;
    private String mPriority;
    private String mCardId;
    private String mPushId;
    private long mDelTime;
    private long mReceiveTime;

    /**
     * Fields start cleared here; load() must be called to see the event that was saved.
     */
    public MascotEventData(Context context) {
        mPref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        clear();
    }

    /** Empties every field (no event); the stored event stays until save. */
    public final void clear() {
        // NO_EVENT's id is the empty string, so hasEvent() is false right after clear().
        mEventKind = EventKind.NO_EVENT.getKindId();
        mActionKind = "";
        mText = "";
        mLinkId = "";
        mLinkParam = "";
        mDate = "";
        mInfoId = 0;
        mUnreadMail = 0;
        mDmLink = "";
        mRequestId = "";
        mIconPath = "";
        mPriority = "";
        mCardId = "";
        mPushId = "";
        mDelTime = 0L;
        mReceiveTime = 0L;
    }

    /**
     * Replaces every field with its stored value and discards unsaved changes. A missing key gives
     * "" for strings and 0 for numbers, so an empty file yields the same state as clear().
     */
    public final void load() {
        mEventKind = mPref.getString(KEY_EVENT_KIND, "");
        mActionKind = mPref.getString(KEY_ACTION_KIND, "");
        mText = mPref.getString(KEY_TEXT, "");
        mLinkId = mPref.getString(KEY_LINK_ID, "");
        mLinkParam = mPref.getString(KEY_LINK_PARAM, "");
        mDate = mPref.getString(KEY_DATE, "");
        mInfoId = mPref.getInt(KEY_INFO_ID, 0);
        mUnreadMail = mPref.getInt(KEY_UNREAD_MAIL, 0);
        mDmLink = mPref.getString(KEY_DM_LINK, "");
        mRequestId = mPref.getString(KEY_REQUEST_ID, "");
        mIconPath = mPref.getString(KEY_ICON_PATH, "");
        mPriority = mPref.getString(KEY_PRIORITY, "");
        mCardId = mPref.getString(KEY_CARD_ID, "");
        mPushId = mPref.getString(KEY_PUSH_ID, "");
        mDelTime = mPref.getLong(KEY_DEL_TIME, 0L);
        mReceiveTime = mPref.getLong(KEY_RECEIVE_TIME, 0L);
    }

    /**
     * Stores every field as the current event (synchronously).
     *
     * @param caller who saves, for the log
     */
    public final void save(String caller) {
        // The caller's label goes into the log, e.g. save("popup") logs "MascotEventData.save
        // popup".
        MascotLog.enter("MascotEventData.save " + caller);
        // All sixteen values go through one editor and one commit, so they are written together,
        // and commit blocks the calling thread until the write ends. A null string passed to
        // putString removes that key, so load later reads it back as "".
        mPref.edit()
                .putString(KEY_EVENT_KIND, mEventKind)
                .putString(KEY_ACTION_KIND, mActionKind)
                .putString(KEY_TEXT, mText)
                .putString(KEY_LINK_ID, mLinkId)
                .putString(KEY_LINK_PARAM, mLinkParam)
                .putString(KEY_DATE, mDate)
                .putInt(KEY_INFO_ID, mInfoId)
                .putInt(KEY_UNREAD_MAIL, mUnreadMail)
                .putString(KEY_DM_LINK, mDmLink)
                .putString(KEY_REQUEST_ID, mRequestId)
                .putString(KEY_ICON_PATH, mIconPath)
                .putString(KEY_PRIORITY, mPriority)
                .putString(KEY_CARD_ID, mCardId)
                .putString(KEY_PUSH_ID, mPushId)
                .putLong(KEY_DEL_TIME, mDelTime)
                .putLong(KEY_RECEIVE_TIME, mReceiveTime)
                .commit();
        MascotLog.exit("MascotEventData.save");
    }

    /**
     * Registers on the file opened through the given context under the same name, so the listener
     * hears the keys that any save to this file changes. The platform holds listeners only weakly,
     * so the caller must keep a reference; unregistering needs the very same instance.
     */
    public final void registerOnSharedPreferenceChangeListener(Context context,
            SharedPreferences.OnSharedPreferenceChangeListener listener) {
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).registerOnSharedPreferenceChangeListener(listener);
    }

    public final void unregisterOnSharedPreferenceChangeListener(Context context,
            SharedPreferences.OnSharedPreferenceChangeListener listener) {
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).unregisterOnSharedPreferenceChangeListener(listener);
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so a kind set to null also counts as no
     * event.
     */
    public final boolean hasEvent() {
        return !TextUtils.isEmpty(mEventKind);
    }

    /**
     * Needs a non-empty kind and an exact id match. For example, with the kind set to Const.ALARM,
     * hasAlarmEvent is true and every other has...Event is false. Called with NO_EVENT it would
     * always give false, because of the empty check.
     */
    private boolean hasEvent(EventKind kind) {
        return hasEvent() && kind.eqaulKindId(mEventKind);
    }

    public final boolean hasInformationEvent() {
        return hasEvent(EventKind.INFORMATION);
    }

    public final boolean hasFcmInformationEvent() {
        return hasEvent(EventKind.FCM_INFORMATION);
    }

    public final boolean hasMailArrivingEvent() {
        return hasEvent(EventKind.MAIL_ARRIVING);
    }

    public final boolean hasUnreadMailEvent() {
        return hasEvent(EventKind.UNREAD_MAIL);
    }

    public final boolean hasScheduleEvent() {
        return hasEvent(EventKind.SCHEDULE);
    }

    public final boolean hasAlarmEvent() {
        return hasEvent(EventKind.ALARM);
    }

    public final boolean hasAbsentArrivingEvent() {
        return hasEvent(EventKind.ABSENT_ARRIVING);
    }

    public final boolean hasContactsEvent() {
        return hasEvent(EventKind.CONTACTS);
    }

    public final String getEventKind() {
        return mEventKind;
    }

    /**
     * Accepts any string, not just an EventKind id; a kind outside the enum still makes hasEvent()
     * true but matches none of the typed checks.
     */
    public final void setEventKind(String eventKind) {
        mEventKind = eventKind;
    }

    public final String getActionKind() {
        return mActionKind;
    }

    public final void setActionKind(String actionKind) {
        mActionKind = actionKind;
    }

    public final String getText() {
        return mText;
    }

    public final void setText(String text) {
        mText = text;
    }

    public final String getLinkId() {
        return mLinkId;
    }

    public final void setLinkId(String linkId) {
        mLinkId = linkId;
    }

    public final String getLinkParam() {
        return mLinkParam;
    }

    public final void setLinkParam(String linkParam) {
        mLinkParam = linkParam;
    }

    public final String getDate() {
        return mDate;
    }

    public final void setDate(String date) {
        mDate = date;
    }

    public final int getInfoId() {
        return mInfoId;
    }

    public final void setInfoId(int infoId) {
        mInfoId = infoId;
    }

    public final int getUnreadMail() {
        return mUnreadMail;
    }

    public final void setUnreadMail(int unreadMail) {
        mUnreadMail = unreadMail;
    }

    public final String getDmLink() {
        return mDmLink;
    }

    public final void setDmLink(String dmLink) {
        mDmLink = dmLink;
    }

    public final String getRequestId() {
        return mRequestId;
    }

    public final void setRequestId(String requestId) {
        mRequestId = requestId;
    }

    public final String getIconPath() {
        return mIconPath;
    }

    public final void setIconPath(String iconPath) {
        mIconPath = iconPath;
    }

    public final String getPriority() {
        return mPriority;
    }

    public final void setPriority(String priority) {
        mPriority = priority;
    }

    public final String getCardId() {
        return mCardId;
    }

    public final void setCardId(String cardId) {
        mCardId = cardId;
    }

    public final String getPushId() {
        return mPushId;
    }

    public final void setPushId(String pushId) {
        mPushId = pushId;
    }

    /**
     * Saved with putLong and read back with getLong; it is 0 after clear() or when nothing is
     * stored.
     */
    public final long getDelTime() {
        return mDelTime;
    }

    public final void setDelTime(long delTime) {
        mDelTime = delTime;
    }

    public final long getReceiveTime() {
        return mReceiveTime;
    }

    public final void setReceiveTime(long receiveTime) {
        mReceiveTime = receiveTime;
    }

    /** Two events are the same when every field is. */
    @Override
    public boolean equals(Object o) {
        // Compares all sixteen fields but not the preferences handle, so instances built from
        // different contexts can still be equal; TextUtils.equals lets two null fields match.
        if (this == o) {
            return true;
        }
        if (!(o instanceof MascotEventData)) {
            return false;
        }
        MascotEventData d = (MascotEventData) o;
        return TextUtils.equals(mEventKind, d.mEventKind) && TextUtils.equals(mActionKind, d.mActionKind)
                && TextUtils.equals(mText, d.mText) && TextUtils.equals(mLinkId, d.mLinkId)
                && TextUtils.equals(mLinkParam, d.mLinkParam) && TextUtils.equals(mDate, d.mDate)
                && mInfoId == d.mInfoId && mUnreadMail == d.mUnreadMail
                && TextUtils.equals(mDmLink, d.mDmLink) && TextUtils.equals(mRequestId, d.mRequestId)
                && TextUtils.equals(mIconPath, d.mIconPath) && TextUtils.equals(mPriority, d.mPriority)
                && TextUtils.equals(mCardId, d.mCardId) && TextUtils.equals(mPushId, d.mPushId)
                && mDelTime == d.mDelTime && mReceiveTime == d.mReceiveTime;
    }

    @Override
    public int hashCode() {
        // Hashes the same sixteen fields that equals compares, so equal objects hash alike. Since
        // every field is mutable, an instance must not change while it is a key in a hash
        // collection. A new field has to be added to clear, load, save, equals and this list.
        return java.util.Objects.hash(mEventKind, mActionKind, mText, mLinkId, mLinkParam, mDate, mInfoId,
                mUnreadMail, mDmLink, mRequestId, mIconPath, mPriority, mCardId, mPushId, mDelTime, mReceiveTime);
    }
}
