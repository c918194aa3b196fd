/*
 * Holds one contact's id, lookup key, names, reading names, photo URIs, and maps of mail addresses
 * and phone numbers. Each field is filled through its setter and read back through its getter.
 * Every setter stores its argument as given, with no check or copy, so maps and strings stay
 * shared with the caller. getMailAddress(Integer) and getPhoneNo(Integer) read those maps in three
 * ways. With a kind, they look up the single entry under a key derived through PreviewEntity.Key.
 * Without a kind, they take the first value the map yields. For an unset or empty map, they return
 * an empty string.
 */
package com.ixvano.android.mascot.interactive.model.manager;

import android.net.Uri;

import java.util.Map;

/**
 * This class is a data class that holds information of a specific phone book.</br>
 */
public class PhoneBookEntity {

    /**
     * Reads as 0 until setContactId is called, since a long field defaults to zero.
     */
    private long mContactId;
    private String mFirstName;
    /**
     * Each ForCompare field is set and read on its own, and nothing in this class derives it from
     * the matching name field. Whoever fills the entity must keep each pair in step.
     */
    private String mFirstNameForCompare;
    private String mLastName;
    private String mLastNameForCompare;
    private String mLookupKey;

    /**
     * Stays null until setMailAddress is called. Both lookup methods treat null and an empty map
     * alike and return "".
     */
    private Map<Integer,ContactData>	mMailAddress = null;
    private Uri	mPhotoThumbnailUri = null;
    private Uri	mPhotoUri = null;
    /**
     * Keyed the same way as the mail map, so getPhoneNo(Integer) finds entries only under the
     * derived key.
     */
    private Map<Integer,ContactData> mPhoneNo = null;
    private String mReadingFirstName;
    private String mReadingFirstNameForCompare;
    private String mReadingLastName;
    private String mReadingLastNameForCompare;

    public final long getContactId() {return mContactId;	}
    public final String getFirstName() {return mFirstName;	}
    public final String getFirstNameForCompare() {return mFirstNameForCompare;	}
    public final String getLastName() {return mLastName;	}
    public final String getLastNameForCompare() {return mLastNameForCompare;}
    public final String getLookupKey() {return mLookupKey;}
    /**
     * Returns the stored map itself, so changes made through it change this entity.
     */
    public final Map<Integer,ContactData> getMailAddress() {return mMailAddress;}
    public final Map<Integer,ContactData> getPhoneNo() {return mPhoneNo;}
    public final Uri getPhotoThumbnailUri() {return mPhotoThumbnailUri;}
    public final Uri getPhotoUri() {return mPhotoUri;}
    public final String getReadingFirstName(){	return mReadingFirstName;}
    public final String getReadingFirstNameForCompare(){return mReadingFirstNameForCompare;}
    public final String getReadingLastName() {return mReadingLastName;	}
    public final String getReadingLastNameForCompare() {return mReadingLastNameForCompare;}

    public final void setContactId(long mContactId) {try {this.mContactId = mContactId;} catch (PhoneBookEntityNullPointerException e) {}}
    public final void setFirstName(String mFirstName) {try {this.mFirstName = mFirstName;} catch (PhoneBookEntityNullPointerException e) {}}
    public final void setFirstNameForCompare(String mFirstNameForCompare) {try {this.mFirstNameForCompare = mFirstNameForCompare;} catch (PhoneBookEntityNullPointerException e) {}}
    public final void setLastName(String mLastName) {try {this.mLastName = mLastName;} catch (PhoneBookEntityNullPointerException e) {}}
    public final void setLastNameForCompare(String mLastNameForCompare) {try {this.mLastNameForCompare = mLastNameForCompare;} catch (PhoneBookEntityNullPointerException e) {}}
    public final void setLookupKey(String mLookupKey) {try {this.mLookupKey = mLookupKey;} catch (PhoneBookEntityNullPointerException e) {}}
    /**
     * Stores the caller's map reference without copying, so later edits to that map show up here.
     */
    public final void setMailAddress(Map<Integer,ContactData> mailAddress) {try {this.mMailAddress = mailAddress;} catch (PhoneBookEntityNullPointerException e) {}}
    public final void setPhoneNo(Map<Integer,ContactData> phoneNo) {try {this.mPhoneNo = phoneNo;} catch (PhoneBookEntityNullPointerException e) {}}
    public final void setPhotoThumbnailUri(Uri mPhotoThumbnailUri) {try {this.mPhotoThumbnailUri = mPhotoThumbnailUri;} catch (PhoneBookEntityNullPointerException e) {}}
    public final void setPhotoUri(Uri mPhotoUri) {try {this.mPhotoUri = mPhotoUri;} catch (PhoneBookEntityNullPointerException e) {}}
    public final void setReadingFirstName(String mReadingFirstName) {try {this.mReadingFirstName = mReadingFirstName;} catch (PhoneBookEntityNullPointerException e) {}}
    public final void setReadingFirstNameForCompare(String mReadingFirstNameForCompare) {try {this.mReadingFirstNameForCompare = mReadingFirstNameForCompare;} catch (PhoneBookEntityNullPointerException e) {}}
    public final void setReadingLastName(String mReadingLastName) {try {this.mReadingLastName = mReadingLastName;} catch (PhoneBookEntityNullPointerException e) {}}
    public final void setReadingLastNameForCompare(String mReadingLastNameForCompare) {try {this.mReadingLastNameForCompare = mReadingLastNameForCompare;} catch (PhoneBookEntityNullPointerException e) {}}

    /**
     * Get the mail address.
     * If there are a number of mail addresses, depending on the kind of argument, return a specific E-mail address. 
     *
     * @param kind the kind of mail address.
     * @return mail address.
     */
    public final String getMailAddress(Integer kind) {
        // A null map and an empty map both give "", which also keeps the index 0 used below in
        // range.
        if(this.mMailAddress == null || this.mMailAddress.size() == 0) { //Avoid NullPointerException.
            return "";
        }

        String mAddress;
        if(kind != null){

            // The lookup key is not kind itself but the child value of a PreviewEntity.Key built
            // from it. Entries must be stored under that same derived key to be found.
            ContactData contactData = getMailAddress().get(new PreviewEntity.Key(kind).getChild());

            // A missing entry for that derived key gives "".
            mAddress = contactData == null ? "" : contactData.getValue();
        }else{
            // With no kind, the first value in the map's own iteration order is used. Which
            // address comes back therefore depends on the Map implementation passed to
            // setMailAddress.
            mAddress = getMailAddress().values().toArray(new ContactData[0])[0].getValue();
        }

        return mAddress;
    }

    /**
     * Get the phone number.
     * If there are a number of phone numbers, depending on the kind of argument, return a specific phone number. 
     *
     * @param kind the kind of phone number.
     * @return phone number.
     */
    public final String getPhoneNo(Integer kind) {
        // Same guard as for mail: null or empty gives "", so callers such as a length check need
        // no null test.
        if(this.mPhoneNo == null || this.mPhoneNo.size() == 0) { //Avoid NullPointerException.
            return "";
        }

        String phoneNo;
        if(kind != null){
            // Same derived key as for mail addresses. A missing entry gives "".
            ContactData contactData = getPhoneNo().get(new PreviewEntity.Key(kind).getChild());
            phoneNo = contactData == null ? "" : contactData.getValue();
        }else{
            // Same rule as for mail: with no kind, the first value in iteration order is returned.
            // The size check above guarantees there is one.
            phoneNo = getPhoneNo().values().toArray(new ContactData[0])[0].getValue();
        }

        return phoneNo;	
    }

}
