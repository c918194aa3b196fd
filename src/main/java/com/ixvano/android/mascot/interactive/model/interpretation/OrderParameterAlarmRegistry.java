/*
 * Holds the parameter of an alarm-registry command: one content item, NONE or PREVIEW, fixed at
 * construction.
 */
package com.ixvano.android.mascot.interactive.model.interpretation;

public final class OrderParameterAlarmRegistry extends OrderParameter {

    // 内容項目
    // 値なし
    public static final int NONE = 0;
    // 下書き情報
    public static final int PREVIEW = 1;

    // 内容項目
    private int mContent;



    // インタンスの作成を禁止
    private OrderParameterAlarmRegistry() {
        super(ALARM_REGISTRY);
    }

    public int getContent() {
        return mContent;
    }

    /**
     * Chains to the private constructor to fix the command id to ALARM_REGISTRY, then stores the
     * content without checking it against NONE or PREVIEW.
     */
    public OrderParameterAlarmRegistry(int content) {
        this();
        this.mContent = content;
    }
}
