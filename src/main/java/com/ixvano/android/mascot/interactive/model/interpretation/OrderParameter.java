/*
 * Base class for command parameters read from request-response messages; each instance records
 * which command it belongs to as one of the ID constants below, which subclasses pass up when they
 * are constructed.
 */
package com.ixvano.android.mascot.interactive.model.interpretation;

// 要求対応メッセージにて想定されるパラメータを保持する。
public abstract class OrderParameter extends CommandParameter {

    // コマンド種別
    // コマンドID
    public static final int CONTACTS_SEARCH = 1;
    // コマンドID
    public static final int CONTACTS_DETAIL = 2;
    // コマンドID
    public static final int PHONE_CALL = 3;
    // コマンドID
    public static final int SCHEDULE_REGISTRY = 4;
    // コマンドID
    public static final int SCHEDULE_SEARCH = 5;
    // コマンドID
    public static final int MEMO_REGISTRY = 7;
    // コマンドID
    public static final int MEMO_SEARCH = 8;
    // コマンドID
    public static final int SHOPPING_MEMO_REGISTRY = 10;
    // コマンドID
    public static final int SHOPPING_MEMO_SEARCH_ALL = 11;
    // コマンドID
    public static final int ALARM_REGISTRY = 12;
    // コマンドID
    public static final int TIMER_SEARCH = 13;
    // コマンドID
    public static final int TIMER_START = 14;
    // コマンドID
    public static final int TIMER_CLEAR = 15;
    // コマンドID
    public static final int LOCK_SEARCH = 16;
    // コマンドID
    public static final int INTENT_START = 17;
    // コマンドID
    public static final int PACKAGE_SEARCH = 18;

    // コマンドID
    private final int commandId;

    /**
     * Every subclass passes 0 to CommandParameter, so the command kind is held only in commandId
     * and is read through getCommandId.
     */
    public OrderParameter(int commandId) {
        super(0);
        this.commandId = commandId;
    }

    // コマンドIDを返す。
    public final int getCommandId() {
        return this.commandId;
    }
}
