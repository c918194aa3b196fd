/*
 * Mutable holder for a notification's id, name, title, text and priority. It is filled through
 * setters and read through getters, and it stores each value as given, with no checks.
 */
package com.ixvano.android.mascot.readaloud.data;

public class CustomNotificationData {

    private String mId;
    private String mName;
    /**
     * Title and text are CharSequence, so they can keep styled text as passed in, not only a
     * String.
     */
    private CharSequence mTitle;
    private CharSequence mText;
    /**
     * Stays 0 until setPriority is called.
     */
    private int mPriority;

    public CustomNotificationData() {

    }

    public String getId() {
        return mId;
    }

    /**
     * Each setter wraps a plain field assignment in a try that catches ArrayOutOfBoundsException
     * and does nothing with it. The assignment itself cannot raise that exception, so the value is
     * stored.
     */
    public void setId(String id) {
        try {
            this.mId = id;
        } catch (ArrayOutOfBoundsException e){

        }

    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        try {
            this.mName = name;
        } catch (ArrayOutOfBoundsException e){

        }

    }

    public CharSequence getTitle() {
        return mTitle;
    }

    public void setTitle(CharSequence title) {
        try {
            this.mTitle = title;
        } catch (ArrayOutOfBoundsException e){

        }

    }

    public CharSequence getText() {
        return mText;
    }

    public void setText(CharSequence text) {
        try {
            this.mText = text;
        } catch (ArrayOutOfBoundsException e){

        }

    }

    public int getPriority() {
        return mPriority;
    }

    public void setPriority(int priority) {
        try {
            this.mPriority = priority;
        } catch (ArrayOutOfBoundsException e){

        }

    }
}
