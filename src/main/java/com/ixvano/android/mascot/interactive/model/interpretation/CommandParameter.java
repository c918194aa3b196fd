/*
 * Base for every command parameter: it stores the ID of the command kind a subclass belongs to,
 * set once through the public constructor and read back by the final getter. NONE and EXECUTE are
 * a separate value pair that happens to share 0 and 1 with COMMAND_ORDER and COMMAND_VIEW.
 */
package com.ixvano.android.mascot.interactive.model.interpretation;

public abstract class CommandParameter {
    /** オーダーコマンド. */
    public static final int COMMAND_ORDER = 0;

    /** Viewコマンド. */
    public static final int COMMAND_VIEW = 1;

    /** 分岐コマンド. */
    public static final int COMMAND_BRANCH = 2;

    /** 汎用コマンド. */
    public static final int COMMAND_GENERAL = 3;

    /** 項目無し. */
    public static final int NONE = 0;

    /** 実行する. */
    public static final int EXECUTE = 1;

    /** 実装クラスが属するコマンドのID. */
    private int mPropertyId;

    /**
     * コンストラクタ非表示化.
     */
    private CommandParameter() { }

    /**
     * 実装クラスが属するコマンドのIDを取得.
     *
     * @return the property id
     */
    public final int getPropertyId() {
        return mPropertyId;
    }

    /**
     * 引数ありコンストラクタ.
     *
     * @param id 実装クラスが属するコマンドのID
     */
    public CommandParameter(int id) {
        this();
        this.mPropertyId = id;
    }
}
