/*
 * Mutable holder for one message to be read aloud, carrying its text, type, id, id pass, priority
 * and sequence. ReadAloudAdapter fills it through the setters.
 */
package com.ixvano.android.mascot.readaloud;

public class ReadAloudData {
    private String mReadAloudData;
    /**
     * The adapter sets 1 for a device message, 2 for a fixed device message and 3 for a
     * notification.
     */
    private int mType;
    /**
     * This is an empty string when there is no partner id. It stays null when the id is
     * CFDID_UNUSED.
     */
    private String mIdPass;
    private String mId;
    private int mPriority;
    /**
     * The adapter sets this to 0 explicitly only for device messages. Notification messages keep
     * the int default, which is also 0.
     */
    private int mSequence;

    public String getId() {
        return mId;
    }

    public String getIdPass() {
        return mIdPass;
    }

    public int getPriority() {
        return mPriority;
    }

    public String getReadAloudData() {
        return mReadAloudData;
    }

    public int getSequence() {
        return mSequence;
    }

    public int getType() {
        return mType;
    }

    public void setId(String id) {
        try {
            mId = id;
        } catch (ReadAloudDataException cause) {
        }
    }

    public void setIdPass(String idPass) {
        try {
            mIdPass = idPass;
        } catch (ReadAloudDataException cause) {
        }
    }

    public void setPriority(int priority) {
        try {
            mPriority = priority;
        } catch (ReadAloudDataException cause) {
        }
    }

    public void setReadAloudData(String readAloudData) {
        try {
            mReadAloudData = readAloudData;
        } catch (ReadAloudDataException cause) {
        }
    }

    public void setSequence(int sequence) {
        try {
            mSequence = sequence;
        } catch (ReadAloudDataException cause) {
        }
    }

    public void setType(int type) {
        try {
            mType = type;
        } catch (ReadAloudDataException cause) {
        }
    }
}
