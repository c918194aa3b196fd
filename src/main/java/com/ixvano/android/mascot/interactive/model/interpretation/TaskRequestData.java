/*
 * Mutable holder for one task request. It carries ids, request and server strings, an input-type
 * code, transaction and view numbers, a text list and an ordered list of slots. Ints default to 0
 * and objects to null until set. Slots are added one at a time through addTaskSlot, and each
 * TaskSlot is a separate holder for one slot's id, main value and string lists. Every list is kept
 * by reference, so callers and this object share the same instance.
 */
package com.ixvano.android.mascot.interactive.model.interpretation;

import java.util.ArrayList;
import java.util.List;

public final class TaskRequestData {

    /** 入力種別（音声） */
    public static final int INPUT_TYPE_VOICE = 1;
    /** 入力種別（文字列） */
    public static final int INPUT_TYPE_TEXT = 2;

    /**
     * Expected to be INPUT_TYPE_VOICE or INPUT_TYPE_TEXT, but any int is stored; the default 0
     * matches neither.
     */
    private int mInputType;
    private String mRequestData;
    private String mRequestSlot;
    private String mRequestTaskId;
    private String mServerData;
    private String mTaskId;
    /**
     * Created lazily by addTaskSlot, so it stays null until the first slot is added.
     */
    private List<TaskSlot> mTaskSlot;
    /**
     * Shared with whoever passed it to setTextList; no copy is made.
     */
    private List<String> mTextList;
    /**
     * Defaults to 0 until setTransactionId is called.
     */
    private int mTransactionId;
    private int mViewInfo;

    /**
     * The first call creates the list, and later calls append in call order. Duplicates and null
     * are kept as given, so three calls leave three entries.
     */
    public void addTaskSlot(final TaskSlot taskSlot) {
        if (mTaskSlot == null) {
            mTaskSlot = new ArrayList<TaskSlot>();
        }
        mTaskSlot.add(taskSlot);
    }

    public int getInputType() {
        return mInputType;
    }

    public String getRequestData() {
        return mRequestData;
    }

    public String getRequestSlot() {
        return mRequestSlot;
    }

    public String getRequestTaskId() {
        return mRequestTaskId;
    }

    public String getServerData() {
        return mServerData;
    }

    public String getTaskId() {
        return mTaskId;
    }

    /**
     * Returns the live list, or null if no slot was ever added, so callers must null-check and
     * their edits change this request.
     */
    public List<TaskSlot> getTaskSlot() {
        return mTaskSlot;
    }

    public List<String> getTextList() {
        return mTextList;
    }

    public int getTransactionId() {
        return mTransactionId;
    }

    public int getViewInfo() {
        return mViewInfo;
    }

    public void setInputType(final int inputType) {
        try {
            mInputType = inputType;
        } catch (final TaskRequestDataException ignored) {
        }
    }

    public void setRequestData(final String requestData) {
        try {
            mRequestData = requestData;
        } catch (final TaskRequestDataException ignored) {
        }
    }

    public void setRequestSlot(final String requestSlot) {
        try {
            mRequestSlot = requestSlot;
        } catch (final TaskRequestDataException ignored) {
        }
    }

    public void setRequestTaskId(final String requestTaskId) {
        try {
            mRequestTaskId = requestTaskId;
        } catch (final TaskRequestDataException ignored) {
        }
    }

    public void setServerData(final String serverData) {
        try {
            mServerData = serverData;
        } catch (final TaskRequestDataException ignored) {
        }
    }

    public void setTaskId(final String taskId) {
        try {
            mTaskId = taskId;
        } catch (final TaskRequestDataException ignored) {
        }
    }

    /**
     * A null argument clears any earlier list; the value is not merged with a previous list.
     */
    public void setTextList(final List<String> textList) {
        try {
            mTextList = textList;
        } catch (final TaskRequestDataException ignored) {
        }
    }

    public void setTransactionId(final int transactionId) {
        try {
            mTransactionId = transactionId;
        } catch (final TaskRequestDataException ignored) {
        }
    }

    public void setViewInfo(final int viewInfo) {
        try {
            mViewInfo = viewInfo;
        } catch (final TaskRequestDataException ignored) {
        }
    }

    /**
     * Holder for one slot: an id, a main value and four string lists (category and three others).
     * Each starts null and is stored and returned by reference. Its setters catch
     * TaskRequestDataException like the outer class.
     */
    public static final class TaskSlot {
        private List<String> mCategory;
        private String mMainValue;
        private List<String> mOther1;
        private List<String> mOther2;
        private List<String> mOther3;
        private String mSlotId;

        public List<String> getCategory() {
            return mCategory;
        }

        public String getMainValue() {
            return mMainValue;
        }

        public List<String> getOther1() {
            return mOther1;
        }

        public List<String> getOther2() {
            return mOther2;
        }

        public List<String> getOther3() {
            return mOther3;
        }

        public String getSlotId() {
            return mSlotId;
        }

        public void setCategory(final List<String> category) {
            try {
                mCategory = category;
            } catch (final TaskRequestDataException ignored) {
            }
        }

        public void setMainValue(final String mainValue) {
            try {
                mMainValue = mainValue;
            } catch (final TaskRequestDataException ignored) {
            }
        }

        public void setOther1(final List<String> other1) {
            try {
                mOther1 = other1;
            } catch (final TaskRequestDataException ignored) {
            }
        }

        public void setOther2(final List<String> other2) {
            try {
                mOther2 = other2;
            } catch (final TaskRequestDataException ignored) {
            }
        }

        public void setOther3(final List<String> other3) {
            try {
                mOther3 = other3;
            } catch (final TaskRequestDataException ignored) {
            }
        }

        public void setSlotId(final String slotId) {
            try {
                mSlotId = slotId;
            } catch (final TaskRequestDataException ignored) {
            }
        }
    }
}
