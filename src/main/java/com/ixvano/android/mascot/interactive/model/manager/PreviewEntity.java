package com.ixvano.android.mascot.interactive.model.manager;

import com.ixvano.android.mascot.interactive.model.interpretation.OrderInfo;

import java.util.Map;

/**
 * Preview information: what one preview view shows, with its data keyed by {@link Key}.
 */
public class PreviewEntity {
    /** Registration state of what the preview shows. */
    public enum StoreExecuteStatus {
        NONE,
        PROCESSING,
        REGISTERD,
        CANCELED
    }

    /**
     * Keys of the preview data: a parent number with a child number under it, in one int
     * (parent * {@link #PARENT_UNIT} + child).
     */
    public static final class Key {
        public static final int PARENT_UNIT = 1000;
        private int mParent;
        private int mChild;

        public Key() {
        }

        public Key(int key) {
            mParent = key / PARENT_UNIT;
            mChild = key % PARENT_UNIT;
        }

        /** Starts the next parent entry and returns its key. */
        public int nextParent() {
            mParent++;
            mChild = 0;
            return mParent * PARENT_UNIT;
        }

        /** Starts the next child entry of the current parent and returns its key. */
        public int nextChild() {
            mChild++;
            return mParent * PARENT_UNIT + mChild;
        }

        public int getParent() {
            return mParent * PARENT_UNIT;
        }

        /** The key of the child entry this key names. */
        public int getChild() {
            return mParent * PARENT_UNIT + mChild;
        }

        /** Whether the key names the first parent entry. */
        public static boolean isFirst(Integer key) {
            return key != null && key / PARENT_UNIT <= 1;
        }
    }

    private final OrderInfo mOrderInfo;
    private int mViewType;
    private int mViewSubType;
    private boolean mFixView;
    private boolean mInvokable;
    private boolean mIncomplete;
    private boolean mExistPhoneHistoryView;
    private int mTaskId;
    private String mStringTaskId;
    private StoreExecuteStatus mStoreExecuted = StoreExecuteStatus.NONE;
    private Map<Integer, Object> mPreviewData;

    public PreviewEntity() {
        this(null);
    }

    public PreviewEntity(OrderInfo orderInfo) {
        mOrderInfo = orderInfo;
    }

    public OrderInfo getOrderInfo() {
        return mOrderInfo;
    }

    public int getViewType() {
        return mViewType;
    }

    public void setViewType(int viewType) {
        mViewType = viewType;
    }

    public int getViewSubType() {
        return mViewSubType;
    }

    public void setViewSubType(int viewSubType) {
        mViewSubType = viewSubType;
    }

    /** Whether the preview shows a result already fixed (registered) rather than one to confirm. */
    public boolean isFixView() {
        return mFixView;
    }

    public void setFixView(boolean fixView) {
        mFixView = fixView;
    }

    public void setInvokable(boolean invokable) {
        mInvokable = invokable;
    }

    /** Whether more input (the microphone) follows this preview. */
    public boolean isIncomplete() {
        return mIncomplete;
    }

    public void setIncomplete(boolean incomplete) {
        mIncomplete = incomplete;
    }

    public boolean getExistPhoneHistoryView() {
        return mExistPhoneHistoryView;
    }

    public void setExistPhoneHistoryView(boolean exist) {
        mExistPhoneHistoryView = exist;
    }

    public void setTaskId(int taskId) {
        mTaskId = taskId;
    }

    public void setStringTaskId(String stringTaskId) {
        mStringTaskId = stringTaskId;
    }

    public StoreExecuteStatus getStoreExecuted() {
        return mStoreExecuted;
    }

    public void setStoreExecuted(StoreExecuteStatus status) {
        mStoreExecuted = status;
    }

    public Map<Integer, Object> getPreviewData() {
        return mPreviewData;
    }

    /** The data under a key; with no key, the first data. */
    public Object getPreviewData(Integer key) {
        if (mPreviewData == null || mPreviewData.isEmpty()) {
            return null;
        }
        if (key == null) {
            return mPreviewData.values().iterator().next();
        }
        return mPreviewData.get(key);
    }

    public void setPreviewData(Map<Integer, Object> previewData) {
        mPreviewData = previewData;
    }
}
