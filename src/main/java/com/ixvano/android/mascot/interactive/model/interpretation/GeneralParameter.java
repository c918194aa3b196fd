package com.ixvano.android.mascot.interactive.model.interpretation;

/**
 * General command with property ID COMMAND_GENERAL. The command ID picks an action; the IDs run 1
 * to 5, then jump to 30 for SEND_MESSAGE.
 */
public class GeneralParameter extends CommandParameter {

    /** アプリ終了. */
    public static final int FINISH_APPLICATION = 1;

    /** 位置情報取得. */
    public static final int LOCATION_REQUEST = 2;

    /** 端末情報取得. */
    public static final int TERMINAL_INFO_REQUEST = 3;

    /** キーガード表示. */
    public static final int SHOW_KEYGUARD = 4;

    /** 設定変更. */
    public static final int CHANGE_SETTING = 5;

    /** メッセージ送信. */
    public static final int SEND_MESSAGE = 30;

    /** 汎用コマンドID. */
    private int mCommandId;

    /** パターンID. */
    private int mPattern;

    /** 入力種別. */
    private int mInputKind;

    /** 入力情報. */
    private String mInputInfo;

    /** シナリオID. */
    private String mScenarioId;

    /** 読み上げテキスト. */
    private String mReadingDelimited;

    /** 表示テキスト. */
    private String mInscriptionDelimited;

    private boolean mIsDone;

    /**
     * コンストラクタ非表示化.
     */
    private GeneralParameter() {
        // Every instance reports COMMAND_GENERAL as its property ID, whichever public constructor
        // is used.
        super(CommandParameter.COMMAND_GENERAL);
    }

    /**
     * 汎用コマンドIDを取得.
     *
     * @return コマンドID
     */
    public final int getCommandId() {
        return mCommandId;
    }

    /**
     * 入力情報を取得.
     *
     * @return 入力情報
     */
    public final String getInputInfo() {
        return mInputInfo;
    }

    /**
     * 入力種別を取得.
     *
     * @return 入力種別
     */
    public final int getInputKind() {
        return mInputKind;
    }

    /**
     * 表示テキストを取得.
     *
     * @return 表示テキスト
     */
    public String getInscriptionDelimited() {
        return mInscriptionDelimited;
    }

    /**
     * パターンIDを取得.
     *
     * @return パターンID
     */
    public final int getPattern() {
        return mPattern;
    }

    /**
     * 読み上げテキストを取得.
     *
     * @return 読み上げテキスト
     */
    public String getReadingDelimited() {
        return mReadingDelimited;
    }

    /**
     * シナリオIDを取得.
     *
     * @return シナリオID
     */
    public final String getScenarioId() {
        return mScenarioId;
    }

    /**
     * 引数付きコンストラクタ.
     *
     * @param commandId コマンドID
     * @param pattern パターンID
     */
    public GeneralParameter(int commandId, int pattern) {
        // This short form leaves the input kind at 0 and the input, scenario and text fields null.
        this();
        mCommandId = commandId;
        mPattern = pattern;
    }

    /**
     * 引数付きコンストラクタ.
     *
     * @param commandId コマンドID
     * @param pattern パターンID
     * @param inputKind 入力種別
     * @param inputInfo 入力情報
     * @param scenarioId シナリオID
     * @param readingDelimited 読み上げテキスト
     * @param inscriptionDelimited 表示テキスト
     */
    public GeneralParameter(int commandId,
            int pattern,
            int inputKind,
            String inputInfo,
            String scenarioId,
            String readingDelimited,
            String inscriptionDelimited) {
        // Every value is stored as given, with no checks; null strings are kept as they are.
        this();
        mCommandId = commandId;
        mPattern = pattern;
        mInputKind = inputKind;
        mInputInfo = inputInfo;
        mScenarioId = scenarioId;
        mReadingDelimited = readingDelimited;
        mInscriptionDelimited = inscriptionDelimited;
    }

    /** Whether the command (location request) has been carried out. */
    public final boolean isDone() {
        return mIsDone;
    }

    public final void setIsDone(boolean isDone) {
        mIsDone = isDone;
    }
}
