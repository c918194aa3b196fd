/*
 * Looks up contacts whose display name, or failing that whose phonetic name, equals or contains a
 * spoken keyword, and collects each hit with its phone numbers and e-mail addresses. query resets
 * the caller's PhoneBookResult and runs search on the written name, and runs it on the reading
 * only when the written name finds nothing. search reads the contacts table and calls details
 * twice for each contact row, once for numbers and once for addresses. details keys each value
 * with PreviewEntity.Key so that the values keep their row order.
 */
package com.ixvano.android.mascot.interactive.model.manager;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import com.ixvano.android.mascot.interactive.model.interpretation.SearchKeyword;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * Search of the phone book (contacts provider) by a spoken name, for the contacts commands.
 */
class PhoneBookDatabase extends AbstractDatabase {
    /** Query failed (no permission, canceled or no keyword). */
    static final int RESULT_FAILED = 0;
    /** Hits found by the reading (phonetic name). */
    static final int RESULT_BY_READING = 1;
    /** Hits found by the written name. */
    static final int RESULT_BY_INSCRIPTION = 2;

    /** How the hits matched the keyword. */
    enum MatchType {
        NONE,
        PERFECT_MATCH,
        PARTIAL_MATCH
    }

    /** The hits of the last search. */
    static final class PhoneBookResult {
        /**
         * Starts as an empty list rather than null, so callers can read it before any query has
         * run.
         */
        private List<PhoneBookEntity> mSavedDataList = new ArrayList<>();
        private MatchType mMatchType = MatchType.NONE;

        List<PhoneBookEntity> getSavedDataList() {
            return mSavedDataList;
        }

        MatchType getMatchType() {
            return mMatchType;
        }

        /**
         * Stores the given list reference as it is; the caller's list becomes the saved list.
         */
        void set(List<PhoneBookEntity> list, MatchType matchType) {
            mSavedDataList = list;
            mMatchType = matchType;
        }
    }

    private final Context mContext;

    PhoneBookDatabase(Context context) {
        mContext = context;
    }

    /**
     * Searches contacts by the keyword's written name, then by its reading.
     *
     * @param exactPattern 1: the whole name must match; otherwise a part is enough
     * @param attribute    what the command wants (unused by the search itself)
     * @param result       gets the hits
     * @return one of RESULT_*
     */
    int query(SearchKeyword keyword, int exactPattern, int attribute, PhoneBookResult result) {
        // Clears the previous hits first, so after a null keyword or a failed query the caller
        // sees an empty list with NONE.
        result.set(new ArrayList<>(), MatchType.NONE);
        if (keyword == null) {
            return RESULT_FAILED;
        }
        // Example: exactPattern 1 gives PERFECT_MATCH with an "=" search; 0 or any other value
        // gives PARTIAL_MATCH with a LIKE search.
        MatchType type = exactPattern == 1 ? MatchType.PERFECT_MATCH : MatchType.PARTIAL_MATCH;
        try {
            List<PhoneBookEntity> hits = search(ContactsContract.Contacts.DISPLAY_NAME, keyword.getInscription(), exactPattern == 1);
            if (!hits.isEmpty()) {
                result.set(hits, type);
                return RESULT_BY_INSCRIPTION;
            }
            // Reached only when the written name found nothing. If the reading also finds nothing,
            // the result holds an empty list with NONE and the method still returns
            // RESULT_BY_INSCRIPTION, so callers need to check the list and not only the code.
            hits = search(ContactsContract.Contacts.PHONETIC_NAME, keyword.getReading(), exactPattern == 1);
            result.set(hits, hits.isEmpty() ? MatchType.NONE : type);
            return hits.isEmpty() ? RESULT_BY_INSCRIPTION : RESULT_BY_READING;
        } catch (SecurityException e) {
            return RESULT_FAILED;
        }
    }

    private List<PhoneBookEntity> search(String column, String name, boolean exact) {
        List<PhoneBookEntity> list = new ArrayList<>();
        // A null or empty name, or a cancellation already reported by isCanceled, skips the query
        // and returns an empty list.
        if (name == null || name.isEmpty() || isCanceled()) {
            return list;
        }
        ContentResolver resolver = mContext.getContentResolver();
        String selection = column + (exact ? " = ?" : " LIKE ?");
        // For a partial match the name is wrapped in wildcards, so "ann" becomes "%ann%" and
        // matches any name containing it. The value goes in as a selection argument, not into the
        // SQL text.
        String arg = exact ? name : "%" + name + "%";
        // Try-with-resources closes the cursor, and it accepts a null resource; the loop guard
        // then treats null as no rows. Rows come sorted by display name, and column indexes 0 to 3
        // follow the projection order.
        try (Cursor cursor = resolver.query(ContactsContract.Contacts.CONTENT_URI,
                new String[] {ContactsContract.Contacts._ID, ContactsContract.Contacts.LOOKUP_KEY,
                        ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.Contacts.PHOTO_THUMBNAIL_URI},
                selection, new String[] {arg}, ContactsContract.Contacts.DISPLAY_NAME)) {
            // Cancellation is checked on every row, so a cancel stops the loop and the hits read
            // so far are still returned.
            while (cursor != null && cursor.moveToNext() && !isCanceled()) {
                PhoneBookEntity entity = new PhoneBookEntity();
                long id = cursor.getLong(0);
                entity.setContactId(id);
                entity.setLookupKey(cursor.getString(1));
                entity.setLastName(cursor.getString(2));
                String thumbnail = cursor.getString(3);
                if (thumbnail != null) {
                    entity.setPhotoThumbnailUri(Uri.parse(thumbnail));
                }
                // Each hit costs two more provider queries for this contact id: one for phone
                // numbers and one for e-mail addresses.
                entity.setPhoneNo(details(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                        ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Phone.TYPE,
                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID, id));
                entity.setMailAddress(details(ContactsContract.CommonDataKinds.Email.CONTENT_URI,
                        ContactsContract.CommonDataKinds.Email.ADDRESS, ContactsContract.CommonDataKinds.Email.TYPE,
                        ContactsContract.CommonDataKinds.Email.CONTACT_ID, id));
                list.add(entity);
            }
        }
        return list;
    }

    /**
     * Reads every value and type of one contact from a data table into a map ordered by key.
     */
    private TreeMap<Integer, ContactData> details(Uri uri, String valueColumn, String typeColumn, String idColumn, long id) {
        TreeMap<Integer, ContactData> map = new TreeMap<>();
        PreviewEntity.Key key = new PreviewEntity.Key();
        // nextParent moves the fresh key to parent 1, so children get keys 1001, 1002, 1003 in row
        // order, and the TreeMap iterates them in that order.
        key.nextParent();
        try (Cursor cursor = mContext.getContentResolver().query(uri, new String[] {valueColumn, typeColumn},
                idColumn + " = ?", new String[] {String.valueOf(id)}, null)) {
            // No sort order is given, so entries follow whatever order the provider returns.
            while (cursor != null && cursor.moveToNext()) {
                ContactData data = new ContactData();
                data.setValue(cursor.getString(0));
                data.setAttribute(cursor.getInt(1));
                map.put(key.nextChild(), data);
            }
        }
        return map;
    }
}
